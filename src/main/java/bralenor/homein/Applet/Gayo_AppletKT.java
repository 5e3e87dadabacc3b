/*
 * Manages an applet on the phone's USIM through UsimLib and shows whether it is installed. Once
 * the library's service connects, the screen opens a channel, selects the applet and sends a
 * verification command, then shows either the install or the delete button. Install and delete ask
 * the library to create or remove the applet, and the result comes back through
 * SendMessageHandler. After a create, Gayo_AppletSendID fetches a code from the server, writes it
 * to the card and stores it in preferences. Every card exchange runs in the same order (get
 * handle, open, select, verify, act, close) and shares bHandle and output.
 */
package bralenor.homein.Applet;

import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import bralenor.homein.Dialog.Gayo_Dialog;
import bralenor.homein.Gayo_Activity;
import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Parser.Gayo_Parser;
import bralenor.homein.R;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.Preferences.Gayo_Preferences;
import bralenor.homein.preference.Gayo_SharedPreferences;

import com.kt.ollehusimmanager.otaclient.UFinConnection;
import com.kt.ollehusimmanager.otaclient.UsimLib;

public class Gayo_AppletKT extends Gayo_Activity implements View.OnClickListener{
    private final String TAG = Gayo_AppletKT.class.getSimpleName();

    /**
     * Values for appletFlag, which records the last button pressed so the handler knows how to
     * react; the starting value 0 matches neither, so a result before any click does nothing.
     */
    private final int DOWN = 1;
    private final int DELETE = 2;
    private ImageView applet_bg = null;
    private TextView desc_1 = null;
    private TextView desc_2 = null;
    private Button install = null;
    private Button delete = null;
    private ProgressBar loading = null;
    private ProgressBar waiting = null;
    private int appletFlag = 0;
    private UsimLib usimLib = null;
    /**
     * Session handle buffer filled by GetHandle and passed to every later library call; nHandleLen
     * is a one-element out-parameter for its length.
     */
    private byte[] bHandle = new byte[57];
    private int[] nHandleLen = new int[1];
    /**
     * One-byte buffer handed to UFIN_Open and UFIN_Select; its first byte is reused as the first
     * byte of every command and as the argument to UFIN_Close, so commands built before an open
     * would carry a stale value.
     */
    byte[] output = new byte[1];
    private Handler handler = null;

    private Gayo_Dialog gayo_Dialog = null;
    private Gayo_SharedPreferences mPrefsUser = null;

    private Gayo_AppletSendID gayo_AppletSendID = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try{
            // A failure to fix the orientation is only logged, so the screen still builds when the
            // call throws IllegalStateException.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (IllegalStateException e){
            e.printStackTrace();
            Log.e(TAG,"Android Version 8 Error");
        }

        // The content view must be set before the findViewById calls below, or they would find no
        // views.
        LayoutDisplay();

        mPrefsUser = new Gayo_SharedPreferences(Gayo_AppletKT.this,"user_info");

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar_my_apps);
        setSupportActionBar(toolbar);

        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        applet_bg = (ImageView)findViewById(R.id.applet_bg);
        desc_1 = (TextView)findViewById(R.id.desc_1);
        desc_2 = (TextView)findViewById(R.id.desc_2);
        install = (Button)findViewById(R.id.install);
        install.setOnClickListener(this);
        delete = (Button)findViewById(R.id.delete);
        delete.setOnClickListener(this);
        loading = (ProgressBar)findViewById(R.id.loading);
        waiting = (ProgressBar)findViewById(R.id.waiting);

        handler = new SendMessageHandler();

        // Runs last because the connection callbacks write to the views and buttons looked up
        // above.
        UFIN_Init();
    }

    /**
     * Receives the outcome of the create and delete requests sent from onClick; what 200 branches
     * on appletFlag, and what 300 only hides the spinner.
     */
    class SendMessageHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what){
                case 200:
                    // After a create, the server code is fetched in the background and written to
                    // the card in onPostExecute; after a delete, the screen returns to the install
                    // state at once.
                    if(appletFlag == DOWN){
                        gayo_AppletSendID = new Gayo_AppletSendID(mPrefsUser.getString("user_idx",""),"");
                        gayo_AppletSendID.execute();
                    }else if(appletFlag == DELETE){
                        install.setVisibility(View.VISIBLE);
                        delete.setVisibility(View.GONE);
                        loading.setVisibility(View.GONE);

                        gayo_Dialog = new Gayo_Dialog();
                        gayo_Dialog.CreateDialogOne(Gayo_AppletKT.this,getString(R.string.nfc_desc4) + "\n\n" + getString(R.string.nfc_desc8),getString(R.string.confirm),Confirm);
                    }
                    break;
                case 300:
                    loading.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Posts to the applet-create URL, reads the "code" field from the JSON reply, and on the UI
     * thread writes it to the card and switches the screen to the installed state.
     */
    private class Gayo_AppletSendID extends AsyncTask<String,Integer,String>{
        private String user_idx = null;
        private String issueId = null;
        private Gayo_Http gayo_Http = null;

        public Gayo_AppletSendID(String user_idx, String issueId){
            this.user_idx = user_idx;
            this.issueId = issueId;
        }

        @Override
        protected String doInBackground(String... strings) {
            try{
                String[] cookie_body = {""};
                String[] cookie_cookies = {""};
                String[] parsingJSON = {"code"};
                gayo_Http = new Gayo_Http();
                String json		= gayo_Http.PostResponsenew(Gayo_Url.URL_APPLET_CREATE_NEW, cookie_body, cookie_cookies, Gayo_AppletKT.this);
                String[] parser	= Gayo_Parser.JsonParsernew(json, parsingJSON);
                // Drops one character from each end of the parsed value, e.g. a quoted "AB12"
                // becomes AB12; any exception on the way makes the task return null.
                return parser[0].substring(1, Gayo_Parser.JsonParser(json, parsingJSON)[0].length()-1);
            }catch(Exception e){
                e.printStackTrace();
            }finally{
                // Runs whether the request succeeded or threw, so the connection is released on
                // both paths.
                Gayo_HttpDisconnect.Disconnect(gayo_Http);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // A null result skips the card write and leaves the screen in its current state.
            if(s == null){
                loading.setVisibility(View.GONE);
                waiting.setVisibility(View.GONE);
                return;
            }
            if(s != null){
                // The card write is attempted only if every step returns success (handle and open
                // return 0, select and verify return the status word 9000); the channel is closed
                // whenever a handle was obtained.
                if(GetHandle() == 0){
                    if(UFIN_Open() == 0){
                        if(UFIN_Select().equals("9000")){
                            if(UFIN_Certification().equals("9000")){
                                UFIN_Save(Gayo_Preferences.KT_APPLET_SAVE,s);
                            }
                        }
                    }
                    UFIN_Close();
                }
            }

            // The code is stored and the screen switches to the installed state even when the card
            // write above was skipped.
            mPrefsUser.putString("user_enter_code",s);

            desc_1.setText(getString(R.string.nfc_desc6));
            desc_2.setText(getString(R.string.nfc_desc7));
            applet_bg.setBackgroundResource(R.drawable.id_img2);
            install.setVisibility(View.GONE);
            delete.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
            waiting.setVisibility(View.GONE);

            gayo_Dialog = new Gayo_Dialog();
            gayo_Dialog.CreateDialogOne(Gayo_AppletKT.this,getString(R.string.nfc_desc2),getString(R.string.confirm),Confirm);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();

            // A cancelled task never reaches the finally block's normal end, so the connection is
            // also released here.
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
        }
    }

    /**
     * Shared by every dialog on this screen; it dismisses whichever Gayo_Dialog was created last,
     * since each new dialog replaces the field.
     */
    private View.OnClickListener Confirm = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gayo_Dialog.DismissDialogOne();
        }
    };

    private void LayoutDisplay(){
        int widthpixels = getResources().getDisplayMetrics().widthPixels;

        // Only a display exactly 480 pixels wide gets the alternate layout; every other width uses
        // the default one.
        if(widthpixels != 480){
            setContentView(R.layout.applet);
        }else{
            setContentView(R.layout.applet_480);
        }
    }

    private void UFIN_Init(){
        usimLib = new UsimLib();
        // ufinConnection is a field initialized at construction, so it already exists when it is
        // passed here; the library reports back through its callbacks.
        usimLib.UFIN_Initialize( this,"YOUR_USIM_LICENSE_KEY",true,ufinConnection );
    }

    /**
     * Decides the initial screen state. If status and verification both return 9000, the installed
     * state is shown; if status fails, the install state is shown; if only verification fails, the
     * layout is left as it is.
     */
    private UFinConnection ufinConnection = new UFinConnection() {
        @Override
        public void onServiceConnected() {
            if(GetHandle() == 0){
                if(UFIN_Open() == 0){
                    if(UFIN_Status().equals("9000")){
                        if(UFIN_Certification().equals("9000")){
                            desc_1.setText(getString(R.string.nfc_desc6));
                            desc_2.setText(getString(R.string.nfc_desc7));
                            applet_bg.setBackgroundResource(R.drawable.id_img2);
                            install.setVisibility(View.GONE);
                            delete.setVisibility(View.VISIBLE);
                        }
                    }else{
                        desc_1.setText(getString(R.string.nfc_desc));
                        desc_2.setText(getString(R.string.nfc_desc5));
                        applet_bg.setBackgroundResource(R.drawable.id_img1);
                        install.setVisibility(View.VISIBLE);
                        delete.setVisibility(View.GONE);
                    }
                }
                UFIN_Close();
                loading.setVisibility(View.GONE);
                waiting.setVisibility(View.GONE);
            }
        }

        @Override
        public void onServiceConnectFail(String s) {
            install.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
            loading.setVisibility(View.GONE);
            waiting.setVisibility(View.GONE);
        }
    };

    private long GetHandle(){
        return usimLib.UFIN_GetHandle(bHandle,nHandleLen);
    }

    private void UFIN_Close(){
        usimLib.UFIN_Close(bHandle,output[0]);
    }

    private long	UFIN_Open()
    {
        int[] nRespLen = new int[1];
        return usimLib.UFIN_Open(bHandle,output,nRespLen);
    }

    /**
     * Sends the same select request as UFIN_Select and returns the first two response bytes as
     * four lowercase hex digits, the status word.
     */
    private String UFIN_Status()
    {
        byte[] response		= new byte[512];
        int[] nRespLen 		= new int[1];

        usimLib.UFIN_Select(bHandle, Gayo_Preferences.KT_AID, "YOUR_APPLET_AUTH_KEY", response, nRespLen,output);

        int i;
        String txt_UFIN_Status = "";

        // status word (first two response bytes) as hex
        for(i=0;i<2;i++)
            txt_UFIN_Status += Integer.toString( (0xFF & response[i]) + 0x100, 16).substring(1);

        return txt_UFIN_Status;
    }

    private String UFIN_Select()
    {
        byte[] response		= new byte[512];
        int[] nRespLen 		= new int[1];

        usimLib.UFIN_Select(bHandle, Gayo_Preferences.KT_AID, "YOUR_APPLET_AUTH_KEY", response, nRespLen,output);

        int i;
        String txt_UFIN_Status = "";

        for(i=0;i<2;i++)
            txt_UFIN_Status += Integer.toString( (0xFF & response[i]) + 0x100, 16).substring(1);

        return txt_UFIN_Status;
    }

    /**
     * Builds a nine-byte command, a four-byte header followed by four data bytes, sends it on the
     * open channel and returns the response status word as hex.
     */
    private String UFIN_Certification()
    {
        byte[] command 		= new byte[512];
        byte[] response		= new byte[512];
        int[] nRespLen 		= new int[1];

        command[0] = output[0];
        command[1] = (byte)0x15;		//인스트럭션
        command[2] = (byte)0x00;		//P1
        command[3] = (byte)0x00;		//P2
        command[4] = (byte)0x04;		//길이
        command[5] = (byte)0x12;
        command[6] = (byte)0x33;
        command[7] = (byte)0x92;
        command[8] = (byte)0x2B;

        int Command_len = 9;

        usimLib.UFIN_Transmit(bHandle, command, Command_len, response, nRespLen);

        int i;
        String txt_UFIN_Status = "";

        for(i=0;i<2;i++)
            txt_UFIN_Status += Integer.toString( (0xFF & response[i]) + 0x100, 16).substring(1);

        return txt_UFIN_Status;
    }

    /**
     * Writes a 20-byte value from s into a 25-byte command after the four header bytes taken from
     * bytes; s must hold at least 40 hex digits, because shorter input throws
     * StringIndexOutOfBoundsException and non-hex input throws NumberFormatException.
     */
    private void UFIN_Save(byte[] bytes,String s)
    {
        byte[] command 		= new byte[512];
        byte[] response		= new byte[512];
        int[] nRespLen 		= new int[1];

        command[0] = output[0];
        command[1] = bytes[0];		//인스트럭션
        command[2] = bytes[1];		//P1
        command[3] = bytes[2];		//P2
        command[4] = bytes[3];		//P3
        // Each pair of hex digits becomes one byte, e.g. "0A" parses to 10 and "FF" to 255, and
        // the cast turns 255 into -1.
        command[5] = (byte)Integer.parseInt(s.substring(0,2),16);
        command[6] = (byte)Integer.parseInt(s.substring(2,4),16);
        command[7] = (byte)Integer.parseInt(s.substring(4,6),16);
        command[8] = (byte)Integer.parseInt(s.substring(6,8),16);
        command[9] = (byte)Integer.parseInt(s.substring(8,10),16);
        command[10] = (byte)Integer.parseInt(s.substring(10,12),16);
        command[11] = (byte)Integer.parseInt(s.substring(12,14),16);
        command[12] = (byte)Integer.parseInt(s.substring(14,16),16);
        command[13] = (byte)Integer.parseInt(s.substring(16,18),16);
        command[14] = (byte)Integer.parseInt(s.substring(18,20),16);
        command[15] = (byte)Integer.parseInt(s.substring(20,22),16);
        command[16] = (byte)Integer.parseInt(s.substring(22,24),16);
        command[17] = (byte)Integer.parseInt(s.substring(24,26),16);
        command[18] = (byte)Integer.parseInt(s.substring(26,28),16);
        command[19] = (byte)Integer.parseInt(s.substring(28,30),16);
        command[20] = (byte)Integer.parseInt(s.substring(30,32),16);
        command[21] = (byte)Integer.parseInt(s.substring(32,34),16);
        command[22] = (byte)Integer.parseInt(s.substring(34,36),16);
        command[23] = (byte)Integer.parseInt(s.substring(36,38),16);
        command[24] = (byte)Integer.parseInt(s.substring(38,40),16);

        int Command_len = 25;

        usimLib.UFIN_Transmit(bHandle, command, Command_len, response, nRespLen);
    }

    /**
     * Sends a five-byte read command and turns the first 20 response bytes into 40 hex digits; it
     * returns an empty string when all of them are FF, otherwise the first ten bytes, a newline
     * and the next ten bytes, in upper case.
     */
    private String UFIN_Read(byte[] bytes)
    {
        byte[] command 		= new byte[512];
        byte[] response		= new byte[512];
        int[] nRespLen 		= new int[22];

        String Reader_UserID = "";

        command[0] = output[0];
        command[1] = bytes[0];		//인스트럭션
        command[2] = bytes[1];		//P1
        command[3] = bytes[2];		//P2
        command[4] = bytes[3];		//길이

        int Command_len = 5;

        usimLib.UFIN_Transmit(bHandle, command, Command_len, response, nRespLen);

        String Hex = "";
        int i = 0;
        for(i=0;i<20; i++)
        {
            Hex += Integer.toString( (0xFF & response[i]) + 0x100, 16).substring(1);
        }

        // all 0xFF means nothing stored
        if(!Hex.substring(0, 40).toUpperCase().equals("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF"))
        {
            Reader_UserID = Hex.substring(0, 20).toUpperCase();
            String Reader_UserDATA = Hex.substring(20, 40).toUpperCase();

            Reader_UserID += "\n"+Reader_UserDATA;
        }

        return Reader_UserID;
    }

    @Override
    protected void onDestroy() {
        if(usimLib != null){
            // The library is released before the activity finishes tearing down; the null check
            // covers a destroy that happens before UFIN_Init ran.
            usimLib.UFIN_Finalize();
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Back cancels a running fetch so that its result does not act on a closing screen,
            // while the key still passes to the default handling.
            if(gayo_AppletSendID != null && gayo_AppletSendID.getStatus() != AsyncTask.Status.FINISHED){
                gayo_AppletSendID.cancel(true);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.title_left :
                // While the spinner is visible a card operation is still pending, so leaving is
                // refused.
                if(loading.getVisibility() == View.VISIBLE) return;

                if(gayo_AppletSendID != null && gayo_AppletSendID.getStatus() != AsyncTask.Status.FINISHED){
                    gayo_AppletSendID.cancel(true);
                }

                finish();
                break;
            case R.id.install :
                loading.setVisibility(View.VISIBLE);
                // The flag must be set before the request, because the handler reads it when the
                // library reports back.
                appletFlag = DOWN;

                if(GetHandle() == 0){
                    // Asynchronous: the result arrives later through handler, which starts the
                    // server fetch.
                    usimLib.UFIN_SD_Create(bHandle, Gayo_Preferences.KT_AID, "YOUR_APPLET_AUTH_KEY", "DK", "0103",handler);
                }
                break;
            case R.id.delete :
                loading.setVisibility(View.VISIBLE);
                appletFlag = DELETE;

                if(GetHandle() == 0){
                    usimLib.UFIN_SD_Delete(bHandle, Gayo_Preferences.KT_AID, "YOUR_APPLET_AUTH_KEY", "DK", "0103",handler);
                }
                break;
            case R.id.read :
                loading.setVisibility(View.VISIBLE);
                // Runs synchronously on the UI thread, so the spinner set just above is hidden
                // again before the screen redraws.
                if(GetHandle() == 0){
                    if(UFIN_Open() == 0){
                        if(UFIN_Select().equals("9000")){
                            if(UFIN_Certification().equals("9000")){
                                UFIN_Read(Gayo_Preferences.KT_APPLET_READ);
                            }
                        }
                        UFIN_Close();
                    }
                }
                loading.setVisibility(View.GONE);
                break;
        }
    }
}
