/*
 * Holds one list of RetrofitInterface.Resident entries in a public field, with an empty
 * constructor and list accessors, extending MyGson.
 */
package bralenor.homein.Gayo_Near.Retrofit_Pref_DataModel;

import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface;
import bralenor.homein.Gayo_Near.RetrofitUtil.MyGson;

import java.util.List;

public class Gayo_New_Building_info extends MyGson {

    public List<RetrofitInterface.Resident> residentList;

    public Gayo_New_Building_info() { }

    public Gayo_New_Building_info(List<RetrofitInterface.Resident> residentList) {
        this.residentList = residentList;
    }

    public List<RetrofitInterface.Resident> getResidentList() {
        return residentList;
    }

    public void setResidentList(List<RetrofitInterface.Resident> residentList) {
        this.residentList = residentList;
    }

    /**
     * Takes precedence over MyGson's JSON form, so printing this object shows the label text and
     * each Resident's toString rather than JSON.
     */
    @Override
    public String toString() {
        return "Gayo_New_Building_info{" +
                "residentList=" + residentList +
                '}';
    }

}
