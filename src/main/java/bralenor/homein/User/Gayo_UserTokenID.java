package bralenor.homein.User;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import bralenor.homein.Main.Gayo_Main;
import bralenor.homein.Contact.Gayo_Contact;
import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.preference.Gayo_SharedPreferences;

/**
 * Sends the stored phone number and push token. On "OK" it opens Gayo_Main if contacts were
 * already uploaded, otherwise Gayo_Contact, and closes the current activity.
 */
public class Gayo_UserTokenID extends AsyncTask<String, Integer, String> {
    private Context context                         = null;                         //컨텍스트 변수
    private boolean contactFlag                     = false;                        //연락처 정보 업로드 여부 변수
    private Intent intent                           = null;                         //인텐트 변수
    //공통
    private Gayo_SharedPreferences mPrefsUser       = null;                         //기본 정보 쉐어드
    private Gayo_SharedPreferences mPrefsToken      = null;                         //토큰 정보 쉐어드
    private Gayo_SharedPreferences mPrefsGlobal     = null;                         //글로벌 정보 쉐어드
    //클래스
    private Gayo_Http gayo_Http                     = null;

    //생성자
    public Gayo_UserTokenID(Context context) {
        this.context = context;                                 //컨텍스트 받기
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mPrefsUser = new Gayo_SharedPreferences(context, "user_info");    //기본 정보 쉐어드
        mPrefsToken = new Gayo_SharedPreferences(context, "token_info"); //토큰 정보 쉐어드
        mPrefsGlobal= new Gayo_SharedPreferences(context, "global_info");//글로벌 정보 쉐어드
    }//onPreExecute() END

    @Override
    protected String doInBackground(String... strings) {
        //변수선언
        String response = null;
        try {
            //클래스 선언
            gayo_Http = new Gayo_Http();                                        //새로운 http통신 정리 선언
            //통신에 보낼 데이터 셋팅
            String[] name = {"srch_resi_hp", "srch_resi_push"
            };
            // Missing phone number or token are sent as empty strings.
            String[] value = {mPrefsUser.getString("user_phone_number", ""),
                mPrefsToken.getString("token_id", "")
            };
            response = gayo_Http.PostResponse(Gayo_Url.URL_TOKENID_SERVER, name, value );//토큰 정보 통신 메소드
        } catch (Exception e) {
            e.printStackTrace();                                                //오류 출력
        } finally {
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
        }
        return response;                                                        //결과 리턴
    }//doInBackground() END

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        //넘어온 데이터 처리
        contactFlag = mPrefsGlobal.getBoolean("contact_upload", false);
        if (s != null) {
            // Any other reply, or null after a failed request, leaves the user on the current
            // screen with no message.
            if (s.equals("OK")) {
                if (contactFlag)
                    intent = new Intent(context, Gayo_Main.class);
                else
                    intent = new Intent(context, Gayo_Contact.class);
                context.startActivity(intent);
                ((Activity)context).finish();                                   //액티비티 종료
            }
        }
    }//onPostExecute() END

    @Override
    protected void onCancelled() {
        super.onCancelled();
        //연결된 http 통신 끊기
        Gayo_HttpDisconnect.Disconnect(gayo_Http);
    }//onCancelled() END
}
