/*
 * Manages a SIM-card applet from one screen: it checks whether the applet is present, asks a TSM
 * client to install or delete it, and after an install fetches a code from a server and writes it
 * into the applet over an Open Mobile API channel. Startup is a callback chain: the SEService
 * callback calls AppletConnect, the TSM connect listener calls AppletStatus, and mRequestListener
 * turns each reply into an install-shown or delete-shown screen. The readers, session and channel
 * fields carry the card connection through AppletOpenChannel, AppletReadCompanyData, the save or
 * read step and AppletCloseChannel, in that order.
 */
package bralenor.homein.Applet;

import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

import com.lguplus.usimlib.TsmClient;
import com.lguplus.usimlib.TsmClientConnectListener;
import com.lguplus.usimlib.TsmClientRequestListener;
import com.lguplus.usimlib.TsmRequest;
import com.lguplus.usimlib.TsmResponse;

import org.json.JSONException;
import org.json.JSONObject;
import org.simalliance.openmobileapi.Channel;
import org.simalliance.openmobileapi.Reader;
import org.simalliance.openmobileapi.SEService;
import org.simalliance.openmobileapi.Session;

public class Gayo_AppletLG extends Gayo_Activity implements View.OnClickListener {
    private ImageView applet_bg = null;
    private TextView desc_1 = null;
    private TextView desc_2 = null;
    private Button install = null;
    private Button delete = null;
    private ProgressBar loading = null;
    private ProgressBar waiting = null;

    private SEService mSEService = null;
    /**
     * Set by AppletOpenChannel, which uses only reader 0; if opening fails, session keeps its
     * previous value and the later openLogicalChannel call fails inside AppletReadCompanyData's
     * catch.
     */
    private Reader[] readers = null;
    private Session session = null;
    /**
     * Opened by AppletReadCompanyData and reused by AppletSaveData and AppletReadData, so those
     * two transmit only after a company read has run in the same session.
     */
    private Channel channel = null;

    private final String TAG = "Gayo_AppletLG";
    /**
     * Refilled from the hex strings in Gayo_Preferences on every company read; its length follows
     * LG_APPLET_AID, so each string maps to one byte.
     */
    private byte[] APPLET_AID_COMMAND = new byte[Gayo_Preferences.LG_APPLET_AID.length];
    /**
     * Holds 25 bytes: the leading bytes come from the save_command strings and indexes 5 to 24
     * hold the decoded code.
     */
    private byte[] APPLET_SAVE_COMMAND = new byte[25];
    /**
     * Holds five bytes, so AppletReadData accepts at most five command strings.
     */
    private byte[] APPLET_READ_COMMAND = new byte[5];
    private byte[] APPLET_READ_COMPANY_COMMAND = new byte[Gayo_Preferences.LG_APPLET_READ_COMPANY.length];

    private TsmClient mClient = null;
    /**
     * Set only in the connect listener and never reset here; AppletStatus, AppletDown and
     * AppletDelete send nothing while it is false.
     */
    private boolean mTsmClientConnected = false;
    /**
     * Gates the read button, so a session is opened only after the SEService callback has reported
     * a connection.
     */
    private boolean mSEServiceConnected = false;

    private Gayo_Dialog gayo_Dialog = null;
    private Gayo_SharedPreferences mPrefsUser = null;
    private Gayo_AppletSendID gayo_AppletSendID = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // setRequestedOrientation can throw IllegalStateException; catching it lets the rest
            // of onCreate run.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Log.e(TAG, "Android Version 8 Error");
        }

        // Must come before every findViewById below, because it calls setContentView.
        LayoutDisplay();

        mPrefsUser = new Gayo_SharedPreferences(Gayo_AppletLG.this, "user_info");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_my_apps);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        applet_bg = (ImageView) findViewById(R.id.applet_bg);
        desc_1 = (TextView) findViewById(R.id.desc_1);
        desc_2 = (TextView) findViewById(R.id.desc_2);
        install = (Button) findViewById(R.id.install);
        install.setOnClickListener(this);
        delete = (Button) findViewById(R.id.delete);
        delete.setOnClickListener(this);
        loading = (ProgressBar) findViewById(R.id.loading);
        waiting = (ProgressBar) findViewById(R.id.waiting);

        // Starts the connection chain only after every view is bound, because the callbacks it
        // triggers update those views.
        ServiceConnection();
    }

    private void LayoutDisplay() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // Only a display exactly 480 pixels wide gets the alternate layout; widths such as 479,
        // 720 or 1080 all use the default one.
        if( width != 480 ) {
            setContentView(R.layout.applet);
        } else {
            setContentView(R.layout.applet_480);
        }
    }

    /**
     * The callback fires once the service binds, and only a connected service leads to
     * AppletConnect, so the TSM client is never created without the secure element service.
     */
    private void ServiceConnection() {
        mSEService = new SEService(this, new SEService.CallBack() {
            @Override
            public void serviceConnected(SEService seService) {
                if (seService.isConnected() == true) {
                    mSEServiceConnected = true;
                    AppletConnect();
                }
            }
        });
    }

    private void AppletConnect() {
        mClient = new TsmClient(this);
        mClient.setServerType(0);

        mClient.setConnectListener(mConnectListener);
        mClient.setRequestListener(mRequestListener);

        mClient.setClientId("CLIENT_ID_PLACEHOLDER");
        mClient.setAppKey("APP_KEY_PLACEHOLDER");
        mClient.setUiccIdEncKey("UICC_ID_ENC_KEY_PLACEHOLDER");
        mClient.setIssueType(0);
        // Asynchronous; mConnectListener.onServiceConnected follows and sends the first status
        // query.
        mClient.connectToService();
    }

    /**
     * Fires after each successful connectToService, including the reconnects in the catch blocks
     * below, so every reconnect re-queries the applet status.
     */
    TsmClientConnectListener mConnectListener = new TsmClientConnectListener() {
        @Override
        public void onServiceConnected() {
            mTsmClientConnected = true;
            AppletStatus();
        }
    };

    /**
     * Asks for the lifecycle of the applet with this AID; the reply arrives in mRequestListener
     * under type appletStatus. On IllegalStateException the client reconnects, and the connect
     * listener then repeats this query.
     */
    private void AppletStatus() {
        try {
            if (mTsmClientConnected == true) {
                mClient.requestAppletStatus("A000000662000100019A");
            }
        } catch (IllegalStateException ex) {
            mClient.connectToService();
            ex.printStackTrace();
        }
    }

    /**
     * The reply comes back under type issueApplet, which starts Gayo_AppletSendID when the error
     * code is "0000". The spinner shown by the install button stays visible until that reply
     * arrives.
     */
    private void AppletDown() {
        try {
            if (mTsmClientConnected == true) {
                mClient.requestIssueApplet("A000000662000100019A");
            }
        } catch (IllegalStateException ex) {
            mClient.connectToService();
            ex.printStackTrace();
        }
    }

    /**
     * The reply comes back under type deleteApplet; the spinner shown by the delete button stays
     * visible until then.
     */
    private void AppletDelete() {
        try {
            if (mTsmClientConnected == true) {
                mClient.requestDeleteApplet("A000000662000100019A");
            }
        } catch (IllegalStateException ex) {
            mClient.connectToService();
            ex.printStackTrace();
        }
    }

    /**
     * Shared OK handler for the one-button dialogs; it dismisses whichever dialog was last
     * assigned to gayo_Dialog.
     */
    private View.OnClickListener Confirm = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            gayo_Dialog.DismissDialogOne();
        }
    };

    /**
     * Dispatches each TSM reply by its request type string. A reply whose error code is not "0000"
     * only hides the spinner for issue and delete, and leaves the screen untouched for a status
     * query.
     */
    TsmClientRequestListener mRequestListener = new TsmClientRequestListener() {
        @Override
        public void onRequestStopped(TsmRequest tsmRequest, TsmResponse tsmResponse) {
            if (tsmRequest.getType().equals("issueApplet") == true) {
                if (tsmResponse.getErrorCode().equals("0000") == true) {
                    // Passes the stored user index, or "" when none is saved; the network step and
                    // the card write both run from this task.
                    gayo_AppletSendID = new Gayo_AppletSendID(mPrefsUser.getString("user_idx", ""), "");
                    gayo_AppletSendID.execute();
                } else {
                    loading.setVisibility(View.GONE);
                }
            } else if (tsmRequest.getType().equals("deleteApplet") == true) {
                if (tsmResponse.getErrorCode().equals("0000") == false) {
                    loading.setVisibility(View.GONE);
                    return;
                }
                // A successful delete returns the screen to the install state and shows a
                // confirmation dialog.
                desc_1.setText(getString(R.string.nfc_desc));
                desc_2.setText(getString(R.string.nfc_desc5));
                applet_bg.setBackgroundResource(R.drawable.id_img1);
                install.setVisibility(View.VISIBLE);
                delete.setVisibility(View.GONE);
                loading.setVisibility(View.GONE);
                waiting.setVisibility(View.GONE);
                gayo_Dialog = new Gayo_Dialog();
                gayo_Dialog.CreateDialogOne(Gayo_AppletLG.this, getString(R.string.nfc_desc4) + "\n\n" +  getString(R.string.nfc_desc8), getString(R.string.confirm), Confirm);
            } else if (tsmRequest.getType().equals("appletStatus") == true) {
                if (tsmResponse.getErrorCode().equals("0000") == true) {
                    try {
                        // NONE or DELETED maps to the install state and INSTALLED or PERSONALIZED
                        // to the delete state; any other lifecycle value leaves both buttons as
                        // they are, and a missing key lands in the JSONException catch.
                        if (tsmResponse.getString("lifecycle").equals("NONE") == true || tsmResponse.getString("lifecycle").equals("DELETED") == true) {
                            desc_1.setText(getString(R.string.nfc_desc));
                            desc_2.setText(getString(R.string.nfc_desc5));
                            applet_bg.setBackgroundResource(R.drawable.id_img1);
                            install.setVisibility(View.VISIBLE);
                            delete.setVisibility(View.GONE);
                            loading.setVisibility(View.GONE);
                            waiting.setVisibility(View.GONE);
                        } else if (tsmResponse.getString("lifecycle").equals("INSTALLED") == true ||
                                tsmResponse.getString("lifecycle").equals("PERSONALIZED") == true) {
                            desc_1.setText(getString(R.string.nfc_desc6));
                            desc_2.setText(getString(R.string.nfc_desc7));
                            applet_bg.setBackgroundResource(R.drawable.id_img2);
                            install.setVisibility(View.GONE);
                            delete.setVisibility(View.VISIBLE);
                            loading.setVisibility(View.GONE);
                            waiting.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onProgressChanged(JSONObject jsonObject) {
        }
    };

    /**
     * Decodes the AID and read-company strings to bytes, opens a logical channel for that AID,
     * sends the read-company command and returns the reply as lowercase hex, two digits per byte.
     * Callers go on only when the result is exactly "9000", a two-byte reply. Any exception,
     * including a null session or channel, yields "".
     */
    private String AppletReadCompanyData() {
        String read_hex_company = "";
        for (int i = 0; i < APPLET_AID_COMMAND.length; i++) {
            APPLET_AID_COMMAND[i] = (byte) Integer.parseInt(Gayo_Preferences.LG_APPLET_AID[i].toString(), 16);
        }

        for (int i = 0; i < Gayo_Preferences.LG_APPLET_READ_COMPANY.length; i++) {
            APPLET_READ_COMPANY_COMMAND[i] = (byte) Integer.parseInt(Gayo_Preferences.LG_APPLET_READ_COMPANY[i].toString(), 16);
        }

        try {
            byte[] cmd;
            channel = session.openLogicalChannel(APPLET_AID_COMMAND);
            if (channel != null) {
                cmd = channel.transmit(APPLET_READ_COMPANY_COMMAND);
            } else {
                cmd = null;
            }
            for (int i = 0; i < cmd.length; i++) {
                // Adding 0x100 forces three hex digits, so substring(1) keeps a zero-padded pair:
                // byte 0x05 gives 0x105, then "105", then "05"; byte -1 gives 0x1ff, then "1ff",
                // then "ff".
                read_hex_company += Integer.toString((cmd[i] & 0xff) + 0x100, 16).substring(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return read_hex_company;
    }

    /**
     * Precondition: save_command has at most 25 hex strings and user_id has at least 40 hex
     * characters; the decoding is outside the try, so a short or non-hex code throws out of this
     * method. A code starting "0A1B" puts 0x0A at index 5 and 0x1B at index 6. With no open
     * channel the transmit is skipped, and its reply is not read.
     */
    private void AppletSaveData(String[] save_command, String user_id) {
        for (int i = 0; i < save_command.length; i++) {
            APPLET_SAVE_COMMAND[i] = (byte) Integer.parseInt(save_command[i].toString(), 16);
        }
        // Bytes 5..24 carry the 40-digit hex code, two digits per byte
        APPLET_SAVE_COMMAND[5] = (byte) Integer.parseInt(user_id.substring(0, 2), 16);
        APPLET_SAVE_COMMAND[6] = (byte) Integer.parseInt(user_id.substring(2, 4), 16);
        APPLET_SAVE_COMMAND[7] = (byte) Integer.parseInt(user_id.substring(4, 6), 16);
        APPLET_SAVE_COMMAND[8] = (byte) Integer.parseInt(user_id.substring(6, 8), 16);
        APPLET_SAVE_COMMAND[9] = (byte) Integer.parseInt(user_id.substring(8, 10), 16);
        APPLET_SAVE_COMMAND[10] = (byte) Integer.parseInt(user_id.substring(10, 12), 16);
        APPLET_SAVE_COMMAND[11] = (byte) Integer.parseInt(user_id.substring(12, 14), 16);
        APPLET_SAVE_COMMAND[12] = (byte) Integer.parseInt(user_id.substring(14, 16), 16);
        APPLET_SAVE_COMMAND[13] = (byte) Integer.parseInt(user_id.substring(16, 18), 16);
        APPLET_SAVE_COMMAND[14] = (byte) Integer.parseInt(user_id.substring(18, 20), 16);
        APPLET_SAVE_COMMAND[15] = (byte) Integer.parseInt(user_id.substring(20, 22), 16);
        APPLET_SAVE_COMMAND[16] = (byte) Integer.parseInt(user_id.substring(22, 24), 16);
        APPLET_SAVE_COMMAND[17] = (byte) Integer.parseInt(user_id.substring(24, 26), 16);
        APPLET_SAVE_COMMAND[18] = (byte) Integer.parseInt(user_id.substring(26, 28), 16);
        APPLET_SAVE_COMMAND[19] = (byte) Integer.parseInt(user_id.substring(28, 30), 16);
        APPLET_SAVE_COMMAND[20] = (byte) Integer.parseInt(user_id.substring(30, 32), 16);
        APPLET_SAVE_COMMAND[21] = (byte) Integer.parseInt(user_id.substring(32, 34), 16);
        APPLET_SAVE_COMMAND[22] = (byte) Integer.parseInt(user_id.substring(34, 36), 16);
        APPLET_SAVE_COMMAND[23] = (byte) Integer.parseInt(user_id.substring(36, 38), 16);
        APPLET_SAVE_COMMAND[24] = (byte) Integer.parseInt(user_id.substring(38, 40), 16);

        try {
            if (channel != null) {
                channel.transmit(APPLET_SAVE_COMMAND);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the read command on the channel opened by AppletReadCompanyData and encodes the reply
     * as hex in the same way. The first 40 hex digits are uppercased and split into two lines of
     * 20, and forty F digits return "". For a 22-byte reply the last 4 hex digits are dropped.
     */
    private String AppletReadData(String[] read_command) {
        String read_hex = "";
        for (int i = 0; i < read_command.length; i++) {
            APPLET_READ_COMMAND[i] = (byte) Integer.parseInt(read_command[i].toString(), 16);
        }

        try {
            byte[] cmd;
            if (channel != null) {
                cmd = channel.transmit(APPLET_READ_COMMAND);
            } else {
                cmd = null;
            }
            for (int i = 0; i < cmd.length; i++) {
                read_hex += Integer.toString((cmd[i] & 0xff) + 0x100, 16).substring(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!read_hex.substring(0, 40).toUpperCase().equals("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF")) {
            return read_hex.substring(0, 20).toUpperCase() + "\n" + read_hex.substring(20, 40).toUpperCase();
        } else {
            return "";
        }
    }

    /**
     * Exceptions are logged, so callers always continue to the company read.
     */
    private void AppletOpenChannel() {
        try {
            readers = mSEService.getReaders();
            session = readers[0].openSession();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes every session on reader 0, then the channels of the current session; exceptions are
     * logged so callers always go on.
     */
    private void AppletCloseChannel() {
        try {
            readers[0].closeSessions();
            session.closeChannels();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The null checks let onDestroy run before either connection was created.
     */
    private void ServiceDisconnect() {
        if (mSEService != null)
            mSEService.shutdown();
    }

    private void ClientDisconnect() {
        if (mClient != null)
            mClient.disconnectFromService();
    }

    /**
     * Shuts down the secure element service, then disconnects the TSM client, before the activity
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        ServiceDisconnect();
        ClientDisconnect();
        super.onDestroy();
    }

    /**
     * Runs the code request on a worker thread and does the card write and screen update in
     * onPostExecute on the main thread. Cancelling it from the back key or the title button runs
     * onCancelled, which disconnects the HTTP object, in place of onPostExecute.
     */
    private class Gayo_AppletSendID extends AsyncTask<String, Integer, String> {
        private String user_idx = null;
        private String issueId = null;
        private Gayo_Http gayo_Http = null;

        public Gayo_AppletSendID(String user_idx, String issueId) {
            this.user_idx = user_idx;
            this.issueId = issueId;
        }

        /**
         * Posts to URL_APPLET_CREATE_NEW with one empty header pair, parses the code field and
         * drops its first and last characters, so a 42-character value returns 40. Any exception
         * returns null, and the finally block disconnects the HTTP object in both cases.
         */
        @Override
        protected String doInBackground(String... strings) {
            try {
                String[] headerName = {""};
                String[] headerValue = {""};
                String[] jsonName = {"code",};
                gayo_Http = new Gayo_Http();
                String resonse_data = gayo_Http.PostResponsenew(Gayo_Url.URL_APPLET_CREATE_NEW, headerName, headerValue, Gayo_AppletLG.this);
                return Gayo_Parser.JsonParsernew(resonse_data, jsonName)[0].substring(1, Gayo_Parser.JsonParser(resonse_data, jsonName)[0].length() - 1);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
              Gayo_HttpDisconnect.Disconnect(gayo_Http);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // When s is null the SE write is skipped and the screen stays in its current state.
            if (s == null) {
                loading.setVisibility(View.GONE);
                waiting.setVisibility(View.GONE);
                return;
            }
            if (s != null) {
                // The code is written only when the company read returns "9000"; either way the
                // session is closed and the screen switches to the delete state.
                AppletOpenChannel();
                if (AppletReadCompanyData().equals("9000") == true) {
                    AppletSaveData(Gayo_Preferences.LG_APPLET_SAVE, s);
                }
                AppletCloseChannel();
            }

            // Stores the code under user_enter_code even when the card write was skipped.
            mPrefsUser.putString("user_enter_code", s);
            desc_1.setText(getString(R.string.nfc_desc6));
            desc_2.setText(getString(R.string.nfc_desc7));
            applet_bg.setBackgroundResource(R.drawable.id_img2);
            install.setVisibility(View.GONE);
            delete.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
            waiting.setVisibility(View.GONE);
            gayo_Dialog = new Gayo_Dialog();
            gayo_Dialog.CreateDialogOne(Gayo_AppletLG.this, getString(R.string.nfc_desc2), getString(R.string.confirm), Confirm);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
        }

    }

    /**
     * Back is swallowed while the spinner is visible, so no navigation happens during an install,
     * delete or read; otherwise a running send task is cancelled before the default key handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (loading.getVisibility() == View.VISIBLE) {
                return true;
            }

            if (gayo_AppletSendID != null && gayo_AppletSendID.getStatus() != AsyncTask.Status.FINISHED) {
                gayo_AppletSendID.cancel(true);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        // Only title_left finishes the activity, after the same spinner and task checks as the
        // back key.
        switch (view.getId()) {
            case R.id.title_left:
                if (loading.getVisibility() == View.VISIBLE) {
                    return;
                }

                if (gayo_AppletSendID != null && gayo_AppletSendID.getStatus() != AsyncTask.Status.FINISHED) {
                    gayo_AppletSendID.cancel(true);
                }

                finish();

                break;
            case R.id.install:
                // This spinner is hidden by mRequestListener or by
                // Gayo_AppletSendID.onPostExecute.
                loading.setVisibility(View.VISIBLE);
                AppletDown();
                break;
            case R.id.delete:
                loading.setVisibility(View.VISIBLE);

                AppletDelete();

                break;
            // Runs the open, check, read and close sequence synchronously on the main thread and
            // only logs the result.
            case R.id.read:
                if (mSEServiceConnected == true) {
                    loading.setVisibility(View.VISIBLE);
                    AppletOpenChannel();
                    if (AppletReadCompanyData().equals("9000") == true) {
                        Log.e(TAG, "id = " + AppletReadData(Gayo_Preferences.LG_APPLET_READ));
                    }
                    AppletCloseChannel();
                    loading.setVisibility(View.GONE);
                }
                break;
        }
    }

}
