/*
 * Checks the signed-in user against the server and routes the app from the result. onPreExecute
 * opens the user, build, global and admin preference stores and empties the build and admin ones.
 * doInBackground posts the app version, the stored phone, email and telecom values and OS details,
 * then passes the response, key names and the user and build stores to Gayo_Parser, which returns
 * a result code. onPostExecute uses that code to start the Gayo_BuildInfo task, open the login
 * screen or show a dialog, and then checks the global "version_update" flag. The context must be
 * an Activity, because several paths cast it in order to finish it.
 */
package bralenor.homein.User;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

import bralenor.homein.Activity.login.LoginActivity;
import bralenor.homein.Build.Gayo_BuildInfo;
import bralenor.homein.Dialog.Gayo_Dialog;
import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Parser.Gayo_Parser;
import bralenor.homein.R;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.Util.version.AppOldVersionCheck;
import bralenor.homein.preference.Gayo_SharedPreferences;

/*유저 정보 체크 통신 및 파서*/

public class Gayo_UserCheck extends AsyncTask<String, Integer, Integer> {
    /**
     * Used for preferences, strings, dialogs and starting activities, and cast to Activity
     * whenever the screen has to close.
     */
    private Context context                     = null;                         //액티비티 컨텍스트
    private Intent intent                       = null;                         //인텐트
    private String store_version                = "";                           //스토어 버전
    private String device_version               = "";                           //기기 버전
    //공통
    private Gayo_SharedPreferences mPrefsUser   = null;                         //유저 정보 저장 쉐어드
    private Gayo_SharedPreferences mPrefsBuild  = null;                         //빌드 정보 저장 쉐어드
    private Gayo_SharedPreferences mPrefsGlobal = null;                         //글로벌 변수 정보 저장 쉐어드
    /**
     * Emptied in onPreExecute and not read again in this class.
     */
    private Gayo_SharedPreferences mPrefsAdmin = null;
    //클래스
    private Gayo_Dialog gayo_Dialog             = null;                         //다이얼로그 클래스
    /**
     * Kept as a field so that both the finally block and onCancelled can disconnect the same
     * connection.
     */
    private Gayo_Http gayo_Http                 = null;                         //Http 클래스
    /**
     * Held so that onCancelled can cancel the build task this one started.
     */
    private Gayo_BuildInfo gayo_BuildInfo       = null;

    //생성자
    public Gayo_UserCheck(Context context) {
        this.context = context;                             //컨텍스트 넘겨받기
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        //사용할 쉐어드 선언
        mPrefsUser   = new Gayo_SharedPreferences(context, "user_info");    //유저 정보 쉐어드 선언
        mPrefsBuild  = new Gayo_SharedPreferences(context, "build_info");   //빌드 정보 저장 쉐어드 선언
        mPrefsGlobal = new Gayo_SharedPreferences(context, "global_info");  //글로벌 변수 정보 저장 쉐어드 선언
        mPrefsAdmin  = new Gayo_SharedPreferences(context, "admin_info");
        // Clearing before the request means the build store handed to the parser starts empty, so
        // entries from an earlier run remain only if they are written again.
        mPrefsBuild.removeAll();
        mPrefsAdmin.removeAll();
    }//onPreExecute() END

    @Override
    protected Integer doInBackground(String... strings) {
        //변수 선언
        int result = 5;                                                         //결과값 저장 (기본값: 네트워크 오류)
        String response = null;                                                 //서버에서 넘어온 값 저장
        // If the request or the parsing throws, result keeps its default of 5 and onPostExecute
        // shows the network-error dialog that closes the screen.
        try {
            //클래스 선언
            gayo_Http = new Gayo_Http();                                        //새로운 http통신 정리 선언
            //통신에 보낼 데이터 셋팅
            String[] name = {"srch_resi_ver", "srch_resi_hp", "srch_resi_imei", "srch_resi_imsi",
                             "srch_os_value","srch_resi_email","srch_resi_iccid","srch_tel_co",
                             "os_version","phone_model"
            };
            // Values pair with names by index, so both arrays must keep the same length and order.
            // For example, name[4] "srch_os_value" is sent as "ANDROID", and empty strings fill
            // the IMEI, IMSI and ICCID slots.
            String[] value = {AppOldVersionCheck.getAppVersion(context),
                              mPrefsUser.getString("user_phone_number",""),"",
                    "","ANDROID",mPrefsUser.getString("user_email",""),"",
                              mPrefsUser.getString("user_telecom",""),
                              Build.VERSION.RELEASE, Build.MODEL
            };
            response = gayo_Http.PostResponse(Gayo_Url.URL_USER_INFO, name, value );    //멤버 정보 통신 메소드
            // The parser receives both preference stores and the key names to use, and its return
            // value becomes the code that onPostExecute switches on.
            result = Gayo_Parser.UserCheckParser(response, "user_flag",
                                                "user_email", "user_pwd",
                                                "user_name", "user_img",
                                                "user_visit", "user_notice",
                                                "user_msg", "user_imei",
                                                "user_idx",   "bralenor_tel",
                                                "buil_url",  "resi_buil_no",
                                                mPrefsUser, mPrefsBuild);
        } catch (Exception e) {
            e.printStackTrace();                                                //오류 출력
        } finally {
            // Runs on both success and failure, so the connection is released even when the post
            // or the parse throws.
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
        }

        return result;                                                          //결과값 리턴
    }//doInBackground() END

    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
        //백그라운드에서 넘어온 값 처리
        int result = integer;                                                   //결과값 복사
        Intent intent = null;
        // Codes other than 0, 1, 2, 5 and 6 take no action here; only the version check below
        // still runs for them.
        switch (result) {
            case 0:
                // Starts the next task instead of changing screens, and that task continues the
                // flow.
                BuildInfo();                                                    //빌드 정보 통신 실행
                break;
            case 1:
                //로그인 화면 이동
                intent = new Intent(context, LoginActivity.class);
                // Starting login and then finishing this Activity removes the current screen from
                // the back stack.
                context.startActivity(intent);
                ((Activity)context).finish();
                break;
            case 2:
                //회원 이용 불가능 안내
                gayo_Dialog = new Gayo_Dialog();
                // Confirming only dismisses the dialog, so the user stays on this screen.
                gayo_Dialog.CreateDialogOne(context,
                                            context.getString(R.string.member_not_use),
                                            context.getString(R.string.confirm),
                                            Cancel);
                break;
            // 5 is also the default from doInBackground, so any exception there ends up in this
            // case.
            case 5:
            case 6:
                //네트워크 연결 오류
                gayo_Dialog = new Gayo_Dialog();
                // Confirming closes the Activity through FinishCancel.
                gayo_Dialog.CreateDialogOne(context,
                                            context.getString(R.string.network_status_error_finish),
                                            context.getString(R.string.confirm),
                                            FinishCancel);
                break;
        }/*switch End*/
        // Runs after the switch whatever the result code is, so this dialog can appear in addition
        // to one shown above.
        if (mPrefsGlobal.getBoolean("version_update", false)) {
            gayo_Dialog = new Gayo_Dialog();
            gayo_Dialog.CreateDialogOne(context,
                    context.getString(R.string.network_version_error),
                    context.getString(R.string.confirm),
                    versionok);
        }
    }//onPostExecute() END

    @Override
    protected void onCancelled() {
        // Runs instead of onPostExecute once the task is cancelled, so no routing happens. It
        // closes this task's connection and stops the child task.
        super.onCancelled();
        //연결된 http 통신 끊고 객체가 존재할 경우 객체 해제
        Gayo_HttpDisconnect.Disconnect(gayo_Http);
        if (gayo_BuildInfo != null) {
            // A task that has already finished needs no cancel; one that is still pending or
            // running is cancelled with interruption allowed.
            if (gayo_BuildInfo.getStatus() != Status.FINISHED)
                gayo_BuildInfo.cancel(true);
        }
    }//onCancelled() END

    /*사용할 메소드 정리================================================================================================*/

    //리스너 메소드
    private View.OnClickListener Cancel = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only closes the dialog and leaves the Activity open.
            gayo_Dialog.DismissDialogOne();
        }
    };

    private View.OnClickListener FinishCancel = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            gayo_Dialog.DismissDialogOne();
            ((Activity)context).finish();
        }
    };

    /**
     * Confirming sends the user to this app's Google Play listing, built from the package name,
     * and closes the current Activity.
     */
    private View.OnClickListener versionok = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            gayo_Dialog.DismissDialogOne();
            final Intent market_link = new Intent(Intent.ACTION_VIEW);
            context.startActivity(market_link.setData(Uri.parse("https://play.google.com/store/apps/details?id="+context.getPackageName())));
            ((Activity)context).finish();
        }
    };

    //빌드 리스트 통신 메소드
    private void BuildInfo() {
        //클래스 선언
        gayo_BuildInfo = new Gayo_BuildInfo(context, mPrefsBuild, mPrefsUser);
        // Stored in gayo_BuildInfo before execute so that onCancelled can reach it. It receives
        // mPrefsBuild after the parser has used it.
        gayo_BuildInfo.execute();
    }//BuildInfo() END

}
