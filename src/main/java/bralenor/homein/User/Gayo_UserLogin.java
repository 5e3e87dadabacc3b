package bralenor.homein.User;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.preference.Gayo_SharedPreferences;

/**
 * Start-up check that posts the stored phone number and email. A reply of "O" starts
 * Gayo_UserCheck; anything else, or no reply, broadcasts "take_user_login_error".
 */
public class Gayo_UserLogin extends AsyncTask<String, Integer, String> {
    private Context context                     = null;                 //액티비티에서 넘어온 컨텍스트
    private String phoneNumber                  = null;                 //휴대폰 번호
    private String email                        = null;                 //이메일
    private Gayo_SharedPreferences mPrefsUser   = null;                 //유저 정보 쉐어드
    private Intent intent                       = null;                 //인텐트
    //클래스
    private Gayo_Http gayo_Http                 = null;
    private Gayo_UserCheck gayo_UserCheck       = null;

    //생성자
    public Gayo_UserLogin(Context context) {
        this.context = context;                 //컨텍스트 처리
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mPrefsUser = new Gayo_SharedPreferences(context, "user_info");
        // Read on the UI thread before the background step; missing values become empty strings.
        phoneNumber = mPrefsUser.getString("user_phone_number", "");
        email = mPrefsUser.getString("user_email", "");
    }//onPreExecute() End

    @Override
    protected String doInBackground(String... strings) {
        //변수 선언
        String response = null;                                         //서버 통신 응답 값 받을 변수
        try {
            //클래스 선언
            gayo_Http = new Gayo_Http();
            //보낼 데이터 정리
            String name[] = {"srch_resi_hp", "srch_resi_email"};
            String value[] = {phoneNumber, email};
            response = gayo_Http.PostResponse(Gayo_Url.URL_START_APP, name, value); //응답 값 받기
        } catch (Exception e) {
            e.printStackTrace();                                        //오류 출력
        } finally {
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
        }
        // Null when the request threw, which onPostExecute treats as a login error.
        return response;                                                //결과 값 리턴
    }//doInBackground() END

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        //넘어온값 처리
        if (s != null) {
            // Exact, case-sensitive match, so a reply such as "OK" or "O\n" is reported as an
            // error.
            if (s.equals("O")) {
                gayo_UserCheck = new Gayo_UserCheck(context);           //유저 정보 통신 + 파서 클래스 선언 및 실행
                gayo_UserCheck.execute();
            } else {
                //로그인 오류 브로드캐스트
                intent = new Intent("take_user_login_error");
                context.sendBroadcast(intent);
            }
        } else {
            intent = new Intent("take_user_login_error");
            context.sendBroadcast(intent);
        }
    }//onPostExecute() END

    @Override
    protected void onCancelled() {
        super.onCancelled();
        Gayo_HttpDisconnect.Disconnect(gayo_Http);                      //http 작업해제
        if (gayo_UserCheck != null) {
            // Cancels the chained user check only if it was started and is still running.
            if (gayo_UserCheck.getStatus() != Status.FINISHED)
                gayo_UserCheck.cancel(true);                            //작업 해제
        }
    }//onCancelled() END

}
