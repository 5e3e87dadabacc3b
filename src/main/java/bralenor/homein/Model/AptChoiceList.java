/*
 * Holds one apartment row for a choice list: a name, an info string and two separate flags, one
 * marking the row as checked and one marking it as the set apartment.
 */
package bralenor.homein.Model;

/**
 * 아파트 선택 리스트
 */
public class AptChoiceList {
    private String aptName;
    private String aptInfo;
    private boolean isCheck;
    private boolean isSetApt; //해당 아파트 설정

    public AptChoiceList(String aptName, String aptInfo, boolean isCheck, boolean isSetApt) {
        this.aptName = aptName;
        this.aptInfo = aptInfo;
        this.isCheck = isCheck;
        this.isSetApt = isSetApt;
    }
    public String getAptName() {
        return aptName;
    }
    public String getAptInfo() {
        return aptInfo;
    }
    public boolean isCheck() {
        return isCheck;
    }
    public boolean isSetApt() {
        return isSetApt;
    }
    /**
     * Only the two flags can change after construction, and changing one leaves the other as it
     * was.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }
    public void setSetApt(boolean setApt) {
        isSetApt = setApt;
    }
}
