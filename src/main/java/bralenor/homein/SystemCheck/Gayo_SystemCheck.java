/*
 * Screen that collects a logcat dump and uploads it for a system diagnosis. The send button first
 * checks for storage permission and then shows a confirm dialog. Its confirm button writes "logcat
 * -d" into a timestamped file under "MyDir" on external storage. Ten seconds later the file is
 * read into a string and posted by Sendsystemlog, which then shows a completion dialog. The
 * dialogs, the progress spinner and mLogFile are shared fields across these callbacks, so the
 * steps must run in this order.
 */
package bralenor.homein.SystemCheck;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import bralenor.homein.Dialog.Gayo_DialogOne;
import bralenor.homein.Dialog.Gayo_DialogTwo;
import bralenor.homein.Gayo_Activity;
import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Main.Gayo_Main;
import bralenor.homein.Permission.Gayo_Permission;
import bralenor.homein.R;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;
import bralenor.homein.Url.Gayo_Url;

import com.gun0912.tedpermission.PermissionListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.logging.Logger;

public class Gayo_SystemCheck extends Gayo_Activity {

    private Button bt_systemcheck = null;
    private Button bt_logsend = null;
    private Button bt_config = null;
    private Gayo_DialogTwo gayo_DialogTwo = null;
    private Gayo_DialogOne gayo_dialogOne = null;
    private TextView tv_state = null;
    private Gayo_Main gayo_main = null;
    /**
     * This is set once by createLogFile, and later runs in the same activity instance reuse the
     * same file.
     */
    public File mLogFile = null;
    private ProgressBar loading = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
setContentView(R.layout.systemcheck);


        Toolbar toolbar = findViewById(R.id.toolbar_my_apps);

        setSupportActionBar(toolbar);

        // This assigns the preferences field inherited from Gayo_Activity, using the "user_info"
        // store.
        mPrefsUser = new Gayo_SharedPreferences(getApplicationContext(), "user_info");


        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

// The toolbar's back arrow closes the screen.
toolbar.setNavigationOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        finish();
    }
});


tv_state = findViewById(R.id.systemcheckstate);
        tv_state.setText("정상구동중입니다.");

         bt_systemcheck = findViewById(R.id.bt_check);

         bt_logsend = findViewById(R.id.bt_send);
         // Storage permission is checked before the dialog because the log is written to external
         // storage.
         bt_logsend.setOnClickListener(view -> {
             PermissionsHelper.checkPermissions(Gayo_SystemCheck.this, new PermissionListener() {
                 @Override
                 public void onPermissionGranted() {
                     Logger.getGlobal().toString();
                    // Passing "2" wires the dialog's confirm button to ok, which starts the
                    // logging.
                    dialogshow("시스템 진단을 시작하시겠습니까?  \n 출입문 앞 모듈앞에서 사람을 인식하여 불이 깜빡일때 진행해주세요", "2");


                 }

                 // Denial does nothing, so the user must press the button again to be asked again.
                 @Override
                 public void onPermissionDenied(List<String> deniedPermissions) {

                 }
             }, "시스템 진단을 위하여 권한 허용이 필요합니다.", Gayo_Permission.STORAGE_PERMISSION);
         }

         );
         bt_config = findViewById(R.id.config);

         // This button only closes the screen.
         bt_config.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {

finish();
             }
         });

         loading = findViewById(R.id.loading);
        // The spinner stays hidden until the user confirms the diagnosis.
        loading.setVisibility(View.GONE);


    }
    /**
     * gb selects the confirm-button listener: "1" makes both buttons only dismiss, and "2" makes
     * confirm start logging. The dialog cannot be closed by back or by an outside touch.
     */
    final void dialogshow(String ApiCode, String gb) {
    if(gb.equals("1")){
        gayo_DialogTwo = new Gayo_DialogTwo(Gayo_SystemCheck.this, ApiCode, getString(R.string.confirm),
                getString(R.string.close), no, no);
    }
    else if(gb.equals("2")) {
        gayo_DialogTwo = new Gayo_DialogTwo(Gayo_SystemCheck.this, ApiCode, getString(R.string.confirm),
                getString(R.string.close), ok, no);
    }
        gayo_DialogTwo.setCancelable(false);
        gayo_DialogTwo.setCanceledOnTouchOutside(false);
        gayo_DialogTwo.show();
}

/**
 * ok dismisses the dialog and shows the spinner before logging starts. The spinner is hidden again
 * either when no log file can be made or by the upload's completion handler.
 */
private View.OnClickListener ok = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        Log.e("NOVATEC", "okclivk");
        gayo_DialogTwo.dismiss();
        loading.setVisibility(View.VISIBLE);
        startFileLogging();
    }
};
    private View.OnClickListener no = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            gayo_DialogTwo.dismiss();

        }
    };

    /**
     * The file is created only when none exists yet. If the folder can neither be made nor found,
     * mLogFile stays null, and startFileLogging stops. If createNewFile throws, mLogFile is
     * already assigned, so the path is still used.
     */
    private void createLogFile(){
        if(mLogFile == null) {
            String Foldername = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "MyDir";
            File folder = new File(Foldername);
            Log.e("NOVATEC", "log1");
            if (folder.mkdir() || folder.isDirectory()) {
                Log.e("NOVATEC", "log2");
                // 로그를 저장할 파일을 생성합니다.
                String filename = "log_" + System.currentTimeMillis() + ".txt";
                mLogFile = new File(Foldername, filename);

                try {
                    boolean check = mLogFile.createNewFile();
                    if (check) {
                        Log.e("NOVATEC", "CreateFile");
                    }
                } catch (IOException e) {
                    Log.e("NOVATEC", e.toString());
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runtime.exec starts logcat and returns without waiting. The fixed 10000 ms delay on the main
     * looper gives "logcat -d", which dumps the buffer and exits, time to finish writing before
     * the file is read.
     */
    public void startFileLogging() {

        try {
            Log.e("NOVATEC", "CreateFilestart");
                createLogFile();
            if (mLogFile == null) {
                loading.setVisibility(View.GONE);
                return;
            }

            // 만든 파일에 로그를 기록하도록 Runtime 객체를 가져옵니다.
            Runtime runtime = Runtime.getRuntime();

            // "-f" points logcat at the file made by createLogFile.
            String cmds[] = {"logcat", "-d", "-f", mLogFile.getPath() };
                // logcat 명령을 수행하여 로그를 파일에 기록합니다.

                runtime.exec(cmds);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This rebuilds the same path that createLogFile gave mLogFile: the
                        // external storage root, then "/MyDir/", then the file name.
                        String LogText = ReadTextFile(Environment.getExternalStorageDirectory().getAbsolutePath()
                                + "/MyDir/" + mLogFile.getName());
                        Log.e("NOVATEC", "ReadText");
                        // The upload runs off the main thread because this Runnable executes on
                        // the main looper.
                        new Sendsystemlog(LogText).execute();
                    }
                }, 10000);
        } catch (IOException e) {
            Log.e("NOVATEC", e.toString());
            e.printStackTrace();
        }

    }



    /**
     * The file is read line by line with "\n" appended to each line, so the last line also ends in
     * a newline. On an IOException the result is "", not the partial text read so far.
     */
    public String ReadTextFile(String filePath){
        StringBuffer strbuffer = new StringBuffer();
        try {
            InputStream is = new FileInputStream(filePath);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line = null;
            while((line=reader.readLine())!=null){
                strbuffer.append(line+"\n");
            }
            reader.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return  strbuffer.toString();
    }

    /**
     * Posts the collected log text under the key "deviceLog" and reports completion on the UI
     * thread. The connection is kept in a field for the finally block and onCancelled.
     */
    private class Sendsystemlog extends AsyncTask<String, Integer, String> {

        private Gayo_Http       gayo_Http   = null;

        private String dataval = "";
        public Sendsystemlog(String value)
        {
            super();
            dataval=value;
        }

        protected String doInBackground(String... params) {
            String html = null;
            try {

                String api  = Gayo_Url.URL_DEVICELOG;
                String[] key    = {"deviceLog"};
                String [] value = {dataval};

                gayo_Http   = new Gayo_Http();
                // Unlike the SMS tasks, this upload uses PostResponsenew with the application
                // context.
                html        = gayo_Http.PostResponsenew(api, key, value,getApplicationContext());
                if (html.equals("O")) {

                } else {

                }

            } catch (Exception e) {

                e.printStackTrace();
                // A null result makes onPostExecute skip the completion dialog.
                return null;

            }finally {
                Gayo_HttpDisconnect.Disconnect(gayo_Http);
            }
            return html;

        }
        protected void onPostExecute(String html) {

            super.onPostExecute(html);
            if(html != null){
                try{

                    // INVISIBLE hides the spinner but keeps its layout space, unlike the GONE used
                    // in onCreate.
                    loading.setVisibility(View.INVISIBLE);
                     // The completion dialog cannot be cancelled, and its only button runs
                     // confirm, which just dismisses it.
                     gayo_dialogOne = new Gayo_DialogOne(Gayo_SystemCheck.this, "시스템 점검후 에러정보는 노바텍으로 수집됩니다. \n 점검이 완료되었습니다.", getString(R.string.confirm),
                             confirm);
                            gayo_dialogOne.setCancelable(false);
                             gayo_dialogOne.setCanceledOnTouchOutside(false);
                    gayo_dialogOne.show();

                } catch (Exception e) {

                }
            }
        }

        @Override
        protected void onCancelled() {

            super.onCancelled();

            // On cancel onPostExecute is skipped, so neither the spinner nor the dialog changes.
            Gayo_HttpDisconnect.Disconnect(gayo_Http);

        }
    }

    private View.OnClickListener confirm = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gayo_dialogOne.dismiss();
        }
    };

}
