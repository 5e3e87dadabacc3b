package bralenor.homein.User;

import android.content.Context;
import android.os.AsyncTask;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Parser.Gayo_Parser;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.preference.Gayo_SharedPreferences;

/**
 * Posts the stored phone number, saves the returned building name, latitude and longitude in
 * "gps_info", then always starts the token upload.
 */
public class Gayo_UserLatLng extends AsyncTask<String, Integer, Void> {
    private Context context                        = null;                  //컨텍스트 변수
    //공통
    private Gayo_SharedPreferences mPrefsUser      = null;                  //유저 관련 정보 쉐어드
    private Gayo_SharedPreferences mPrefsGPS       = null;                  //GPS 관련 정보 쉐어드
    //클래스
    private Gayo_Http gayo_Http                 = null;
    private Gayo_UserTokenID gayo_UserTokenID   = null;

    //생성자
    public Gayo_UserLatLng(Context context, Gayo_SharedPreferences mPrefsUser) {
        this.context = context;
        this.mPrefsUser = mPrefsUser;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mPrefsGPS = new Gayo_SharedPreferences(context, "gps_info");
        // Cleared first, so a failed request leaves no location rather than an old one.
        mPrefsGPS.removeAll();
    }//onPreExecute() end

    @Override
    protected Void doInBackground(String... strings) {
        //변수선언
        String response = null;
        try {
            //클래스 선언
            gayo_Http = new Gayo_Http();                                    //새로운 http통신 정리 선언
            //통신에 보낼 데이터 셋팅
            String[] name = {"srch_resi_hp"
            };
            // An empty string is sent when no phone number is stored.
            String[] value = {mPrefsUser.getString("user_phone_number", "")
            };
            response = gayo_Http.PostResponse(Gayo_Url.URL_GET_LATLNG, name, value );   //위치 정보 통신 메소드
            //넘어온 위치 정보 파싱 후 GPS 쉐어드에 저장
            Gayo_Parser.LatLngParser(response, "buil_name",
                                               "buil_lat",
                                               "buil_long", mPrefsGPS);
        } catch (Exception e) {
            e.printStackTrace();                                                //오류 출력
        } finally {
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
        }
        return null;                                                            //백그라운드 결과 값 onPostExecute로 리턴
    }//doInBackground() End

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Runs even when the request failed, because doInBackground catches every exception. The
        // token step follows unless this task was cancelled.
        gayo_UserTokenID = new Gayo_UserTokenID(context);
        gayo_UserTokenID.execute();
    }//onPostExecute() End

    @Override
    protected void onCancelled() {
        super.onCancelled();
        Gayo_HttpDisconnect.Disconnect(gayo_Http);
        if (gayo_UserTokenID != null) {
            // Cancels only a token task that was started and is still running.
            if (gayo_UserTokenID.getStatus() != Status.FINISHED)
                gayo_UserTokenID.cancel(true);
        }
    }//onCancelled() End
}
