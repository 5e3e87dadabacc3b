/*
 * Lets the user install, delete and read an applet on the phone's secure element, and shows
 * whether it is installed. The first library object sends install, delete and status requests.
 * onCreate and each button press set appletFlag and call PersoInit, and onServiceConnected picks
 * the request from that flag, so the flag must be set before PersoInit runs. onResultAPI turns the
 * replies into screen state. After an install succeeds, Gayo_AppletSendID gets a code from the
 * server and writes it into the applet through the second library object (SEIO), using select,
 * company check and save commands. Disconnect errors are posted to the server by Gayo_AppletError.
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

import com.skp.smarttouch.sem.SEManagerConnection;
import com.skp.smarttouch.sem.applet.Perso;
import com.skp.smarttouch.sem.applet.SEIO;
import com.skp.smarttouch.sem.telco.SEUtility;
import com.skp.smarttouch.sem.tools.LibraryFeatures;
import com.skp.smarttouch.sem.tools.common.APIResultCode;
import com.skp.smarttouch.sem.tools.common.APITypeCode;
import com.skp.smarttouch.sem.tools.dao.SEMDispatchData;
import com.skp.smarttouch.sem.tools.dao.SEMResultData;

public class Gayo_AppletSK extends Gayo_Activity implements View.OnClickListener
{
   private final String TAG = this.getClass().getSimpleName();

   /**
    * Command buffer for selecting the applet, sized from the preference AID array so that
    * SeioSelect can copy that array into it one byte per element.
    */
   private final byte[] APPLET_SELECT = new byte[Gayo_Preferences.SK_APPLET_SELECT_AID.length];

   /**
    * Five command header bytes followed by 20 data bytes, filled by SeioSave from the header array
    * and 40 hex characters of the code.
    */
   private final byte[] APPLET_SAVE = new byte[25];

   private final byte[] APPLET_READ = new byte[5];

   private final byte[] APPLET_READ_COMPANY = new byte[Gayo_Preferences.SK_APPLET_READ_COMPANY_CODE.length];

   private final byte[] APPLET_SELECT_RPDU = new byte[2];

   private final byte[] APPLET_SAVE_RPDU = new byte[2];

   /**
    * Room for 22 response bytes; SeioRead turns them into 44 hex characters and keeps only the
    * first 40.
    */
   private final byte[] APPLET_READ_RPDU = new byte[22];

   private final byte[] APPLET_READ_COMPANY_RPDU = new byte[2];

   private ImageView applet_bg = null;

   private TextView desc_1 = null, desc_2 = null;

   private Button install = null, delete = null, read = null;

   private ProgressBar loading = null, waiting = null;

   /**
    * Tells onServiceConnected which request to send, and is read again in onResultAPI. It starts
    * at 0, which is STATUS, so the first connection asks for the status.
    */
   private int appletFlag = 0;

   /**
    * Values are single bits or zero; COMPLETE marks that the pending request has already been
    * sent.
    */
   private final int STATUS = 0x00, DOWN = 0x01, DELETE = 0x02, COMPLETE = 0x04;

   private Perso m_objPerso = null;

   private SEIO m_objSeio = null;

   private Gayo_Dialog gayo_Dialog = null;

   private Gayo_SharedPreferences mPrefsUser = null;

   private Gayo_AppletSendID gayo_AppletSendID = null;

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);

      try
      {
         // On some platform versions a fixed orientation throws IllegalStateException; it is
         // logged and the activity goes on without the portrait lock.
         setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      }
      catch (IllegalStateException e)
      {
         e.printStackTrace();

         Log.e(TAG, "Android Version 8 Error");
      }

      LayoutDisplay();

      mPrefsUser = new Gayo_SharedPreferences(this, "user_info");

      Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_my_apps);
      setSupportActionBar(toolbar);

      if (getSupportActionBar() != null)
      {
         getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         getSupportActionBar().setDisplayShowTitleEnabled(false);
      }

      toolbar.setNavigationOnClickListener(new View.OnClickListener()
      {

         @Override
         public void onClick(View v)
         {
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

      read = (Button) findViewById(R.id.read);
      read.setOnClickListener(this);

      loading = (ProgressBar) findViewById(R.id.loading);

      waiting = (ProgressBar) findViewById(R.id.waiting);

      // The server type and release flags are set before PersoInit so that the first connection
      // uses them.
      SEUtility.setServerType(getApplicationContext(), true);

      LibraryFeatures.setREAL_SERVER(true);

      LibraryFeatures.setRELEASE(true);

      // appletFlag is still STATUS here, so the connection callback asks for the current status
      // and the screen starts in the right state.
      PersoInit();
   }

   private void LayoutDisplay()
   {
      DisplayMetrics dm = getResources().getDisplayMetrics();

      // Only a display exactly 480 pixels wide gets the applet_480 layout; any other width, larger
      // or smaller, gets the default layout.
      switch (dm.widthPixels)
      {
         case (480):
            setContentView(R.layout.applet_480);
            break;

         default:
            setContentView(R.layout.applet);
            break;
      }
   }

   /**
    * One callback object serves both library objects, so each method has to tell the sources apart
    * by the applet name or the result type.
    */
   private SEManagerConnection connection = new SEManagerConnection()
   {
      @Override
      public void onServiceDisconnected(String applet, int error)
      {
         if (loading.getVisibility() == View.VISIBLE)
            loading.setVisibility(View.GONE);

         // For the perso service only error -10 is reported to the server; for any other applet
         // name every error is reported.
         if (applet.equals("APPLET_PERSO"))
         {
            if (error == -10)
            {
               new Gayo_AppletError("APPLET_PERSO = " + Integer.toString(error)).execute();
            }
         }
         else
         {
            new Gayo_AppletError("APPLET_SEIO = " + Integer.toString(error)).execute();
         }
      }

      @Override
      public void onServiceConnected(String applet)
      {
         // STATUS, DOWN and DELETE each map to one request. COMPLETE matches no case, so a later
         // reconnect sends nothing until the flag is set again.
         switch (appletFlag)
         {
            case STATUS:
               PersoAppletStatus();
               break;

            case DOWN:
               PersoAppletDown();
               break;

            case DELETE:
               PersoAppletDelete();
               break;
         }

         appletFlag = COMPLETE;
      }

      @Override
      public void onResultAPI(SEMResultData resultData)
      {
         // The data is cast straight to String, so a non-string payload would throw
         // ClassCastException here.
         String result = (String) resultData.getData();

         APIResultCode apiresultCode = (APIResultCode) resultData.getResultCode();

         int code = apiresultCode.getCode();

         String msg = apiresultCode.getMessage();

         int apiCode = resultData.getType();

         // Status strings are checked first; only when the result is none of them are the code and
         // message examined.
         if (result != null)
         {
            if (result.equals("INSTALLED"))
            {
               desc_1.setText(getString(R.string.nfc_desc6));
               desc_2.setText(getString(R.string.nfc_desc7));

               applet_bg.setBackgroundResource(R.drawable.id_img2);

               install.setVisibility(View.GONE);

               delete.setVisibility(View.VISIBLE);

               loading.setVisibility(View.GONE);

               waiting.setVisibility(View.GONE);
            }
            else if (result.equals("NONE"))
            {
               desc_1.setText(getString(R.string.nfc_desc));
               desc_2.setText(getString(R.string.nfc_desc5));

               applet_bg.setBackgroundResource(R.drawable.id_img1);

               install.setVisibility(View.VISIBLE);

               delete.setVisibility(View.GONE);

               loading.setVisibility(View.GONE);

               waiting.setVisibility(View.GONE);
            }
            else if (result.equals("DELETED"))
            {
               desc_1.setText(getString(R.string.nfc_desc));
               desc_2.setText(getString(R.string.nfc_desc5));

               applet_bg.setBackgroundResource(R.drawable.id_img1);

               install.setVisibility(View.VISIBLE);

               delete.setVisibility(View.GONE);

               loading.setVisibility(View.GONE);

               waiting.setVisibility(View.GONE);

               // The dialog appears only if appletFlag still equals DELETE when this result
               // arrives. onServiceConnected sets the flag to COMPLETE right after it sends the
               // request.
               if (appletFlag == DELETE)
               {
                  gayo_Dialog = new Gayo_Dialog();

                  gayo_Dialog.CreateDialogOne(Gayo_AppletSK.this, getString(R.string.nfc_desc4) + "\n\n" + getString(R.string.nfc_desc8), getString(R.string.confirm), Confirm);
               }
            }
            else if (code == 0)
            {
               // Success needs code 0 and also an exact match on the message text; any other
               // message with code 0 changes nothing on the screen.
               if (APITypeCode.APPLET_PERSO_REQUEST_ISSUE_APPLET == apiCode && msg.equals("Success !!"))
               {
                  // The user index is passed in, but the background task sends empty keys and
                  // values to the server.
                  gayo_AppletSendID = new Gayo_AppletSendID(mPrefsUser.getString("user_idx", ""));

                  gayo_AppletSendID.execute();
               }
               else if (APITypeCode.APPLET_PERSO_REQUEST_DELETE_APPLET == apiCode && msg.equals("Success !!"))
               {
                  // The stored entry code is cleared so that no code is kept for a deleted applet.
                  mPrefsUser.putString("user_enter_code", "");

                  desc_1.setText(getString(R.string.nfc_desc));
                  desc_2.setText(getString(R.string.nfc_desc5));

                  applet_bg.setBackgroundResource(R.drawable.id_img1);

                  install.setVisibility(View.VISIBLE);

                  delete.setVisibility(View.GONE);

                  loading.setVisibility(View.GONE);

                  waiting.setVisibility(View.GONE);

                  gayo_Dialog = new Gayo_Dialog();

                  gayo_Dialog.CreateDialogOne(Gayo_AppletSK.this, getString(R.string.nfc_desc4) + "\n\n" + getString(R.string.nfc_desc8), getString(R.string.confirm), Confirm);
               }
            }
         }
         else
         {
            // A null status reply resets the flag and initializes again, so the status is asked
            // for once more when the service reconnects.
            if (APITypeCode.APPLET_PERSO_GET_FIRST_PERSO_STATUS == apiCode)
            {
               appletFlag = STATUS;

               PersoInit();
            }
         }
      }

      @Override
      public void onDispatchAPI(SEMDispatchData data)
      {

      }
   };

   /**
    * Each call gets the shared instance and initializes it again; the requested action follows
    * from the onServiceConnected callback, not from this call.
    */
   private void PersoInit()
   {
      m_objPerso = Perso.getInstance(getApplicationContext());

      m_objPerso.initialize("YOUR_SERVICE_ID", "YOUR_API_KEY", connection);
   }

   private void PersoAppletStatus()
   {
      m_objPerso.getFirstPersoStatus("A000000662000100019A");
   }

   private void PersoAppletDown()
   {
      m_objPerso.requestIssueApplet("A000000662000100019A", "1.2");
   }

   private void PersoAppletDelete()
   {
      m_objPerso.requestDeleteApplet("A000000662000100019A", "1.2");
   }

   /**
    * The null check lets this run even if the object was never created or was already released.
    */
   private void PersoNull()
   {
      if (m_objPerso != null)
      {
         m_objPerso.finalize();

         m_objPerso = null;
      }
   }

   /**
    * SEIO is created only when it is needed, by the read button or after the code arrives, so
    * m_objSeio stays null until then.
    */
   private void SeioInit()
   {
      m_objSeio = SEIO.getInstance(getApplicationContext());

      m_objSeio.initialize("YOUR_SERVICE_ID", "YOUR_API_KEY", connection);
   }

   private int SeioConnect()
   {
      return m_objSeio.connect();
   }

   private void SeioDisconnect()
   {
      m_objSeio.disconnect();
   }

   /**
    * Safe to call when the read and save paths never ran, because m_objSeio is then still null.
    */
   private void SeioNull()
   {
      if (m_objSeio != null)
      {
         m_objSeio.finalize();

         m_objSeio = null;
      }
   }

   /**
    * The AID array must not be longer than APPLET_SELECT or the copy throws; each element must be
    * a hex byte such as "A0". An empty string means transmit returned -1.
    */
   private String SeioSelect(String[] aid)
   {
      String select = "";

      for (int i = 0; i < aid.length; i++)
      {
         APPLET_SELECT[i] = (byte) Integer.parseInt(aid[i].toString(), 16);
      }

      int result = m_objSeio.transmit(APPLET_SELECT, APPLET_SELECT_RPDU);

      if (result != -1)
      {
         for (int i = 0; i < APPLET_SELECT_RPDU.length; i++)
         {
            // Adding 0x100 forces three hex digits so that substring(1) always keeps two. For
            // example 0x09 gives 265, "109", "09", and 0x90 (-112 as a byte) gives 400, "190",
            // "90". The status bytes 90 00 therefore come out as "9000".
            select = select + Integer.toString((APPLET_SELECT_RPDU[i] & 0xff) + 0x100, 16).substring(1);
         }
      }

      return select;
   }

   /**
    * save needs at least five hex elements and save_data at least 40 hex characters. Less throws
    * StringIndexOutOfBoundsException, and non-hex text throws NumberFormatException.
    */
   private void SeioSave(String[] save, String save_data)
   {
      String save_rpdu = "";

      APPLET_SAVE[0] = (byte) Integer.parseInt(save[0].toString(), 16);

      APPLET_SAVE[1] = (byte) Integer.parseInt(save[1].toString(), 16);

      APPLET_SAVE[2] = (byte) Integer.parseInt(save[2].toString(), 16);

      APPLET_SAVE[3] = (byte) Integer.parseInt(save[3].toString(), 16);

      APPLET_SAVE[4] = (byte) Integer.parseInt(save[4].toString(), 16);

      APPLET_SAVE[5] = (byte) Integer.parseInt(save_data.substring(0, 2), 16);

      APPLET_SAVE[6] = (byte) Integer.parseInt(save_data.substring(2, 4), 16);

      APPLET_SAVE[7] = (byte) Integer.parseInt(save_data.substring(4, 6), 16);

      APPLET_SAVE[8] = (byte) Integer.parseInt(save_data.substring(6, 8), 16);

      APPLET_SAVE[9] = (byte) Integer.parseInt(save_data.substring(8, 10), 16);

      APPLET_SAVE[10] = (byte) Integer.parseInt(save_data.substring(10, 12), 16);

      APPLET_SAVE[11] = (byte) Integer.parseInt(save_data.substring(12, 14), 16);

      APPLET_SAVE[12] = (byte) Integer.parseInt(save_data.substring(14, 16), 16);

      APPLET_SAVE[13] = (byte) Integer.parseInt(save_data.substring(16, 18), 16);

      APPLET_SAVE[14] = (byte) Integer.parseInt(save_data.substring(18, 20), 16);

      APPLET_SAVE[15] = (byte) Integer.parseInt(save_data.substring(20, 22), 16);

      APPLET_SAVE[16] = (byte) Integer.parseInt(save_data.substring(22, 24), 16);

      APPLET_SAVE[17] = (byte) Integer.parseInt(save_data.substring(24, 26), 16);

      APPLET_SAVE[18] = (byte) Integer.parseInt(save_data.substring(26, 28), 16);

      APPLET_SAVE[19] = (byte) Integer.parseInt(save_data.substring(28, 30), 16);

      APPLET_SAVE[20] = (byte) Integer.parseInt(save_data.substring(30, 32), 16);

      APPLET_SAVE[21] = (byte) Integer.parseInt(save_data.substring(32, 34), 16);

      APPLET_SAVE[22] = (byte) Integer.parseInt(save_data.substring(34, 36), 16);

      APPLET_SAVE[23] = (byte) Integer.parseInt(save_data.substring(36, 38), 16);

      APPLET_SAVE[24] = (byte) Integer.parseInt(save_data.substring(38, 40), 16);

      // The two response bytes are read as hex, but the method returns nothing, so callers cannot
      // see whether the save worked.
      int result = m_objSeio.transmit(APPLET_SAVE, APPLET_SAVE_RPDU);

      if (result != -1)
      {
         for (int i = 0; i < APPLET_SAVE_RPDU.length; i++)
         {
            save_rpdu = save_rpdu + Integer.toString((APPLET_SAVE_RPDU[i] & 0xff) + 0x100, 16).substring(1);
         }
      }
   }

   /**
    * The command array must have at most five elements. The result is the first 40 hex characters
    * (20 bytes) in upper case, or an empty string if transmit failed.
    */
   private String SeioRead(String[] read)
   {
      String read1 = "", read2 = "";

      for (int i = 0; i < read.length; i++)
      {
         APPLET_READ[i] = (byte) Integer.parseInt(read[i].toString(), 16);
      }

      int result = m_objSeio.transmit(APPLET_READ, APPLET_READ_RPDU);

      if (result != -1)
      {
         for (int i = 0; i < APPLET_READ_RPDU.length; i++)
         {
            read1 = read1 + Integer.toString((APPLET_READ_RPDU[i] & 0xff) + 0x100, 16).substring(1);
         }
      }

      // A 22-byte response gives 44 characters, so the last two bytes are dropped here.
      read2 = read1.length() >= 40 ? read1.substring(0, 40) : read1;

      return read2.toUpperCase();
   }

   private String SeioReadCompany()
   {
      String read = "";

      for (int i = 0; i < Gayo_Preferences.SK_APPLET_READ_COMPANY_CODE.length; i++)
      {
         APPLET_READ_COMPANY[i] = (byte) Integer.parseInt(Gayo_Preferences.SK_APPLET_READ_COMPANY_CODE[i].toString(), 16);
      }

      // A reply of "9000" is what lets the callers go on to read or save; anything else, or a
      // failed transmit that gives "", stops them.
      int result = m_objSeio.transmit(APPLET_READ_COMPANY, APPLET_READ_COMPANY_RPDU);

      if (result != -1)
      {
         for (int i = 0; i < APPLET_READ_COMPANY_RPDU.length; i++)
         {
            read = read + Integer.toString((APPLET_READ_COMPANY_RPDU[i] & 0xff) + 0x100, 16).substring(1);
         }
      }

      return read;
   }

   @Override
   protected void onDestroy()
   {
      // Both library objects are released before the activity is torn down; the null checks inside
      // make this safe when one was never created.
      PersoNull();

      SeioNull();

      super.onDestroy();
   }

   @Override
   public boolean onKeyUp(int keyCode, KeyEvent event)
   {
      switch (keyCode)
      {
         case KeyEvent.KEYCODE_BACK:
            // While the spinner is shown the back key is consumed, so the user cannot leave in the
            // middle of an operation.
            if (loading.getVisibility() == View.VISIBLE)
               return true;

            // A send task that has not finished is cancelled, which also closes its HTTP
            // connection through onCancelled.
            if (gayo_AppletSendID != null && gayo_AppletSendID.getStatus() != AsyncTask.Status.FINISHED)
               gayo_AppletSendID.cancel(true);
            break;
      }

      return super.onKeyUp(keyCode, event);
   }

   private View.OnClickListener Confirm = new View.OnClickListener()
   {
      @Override
      public void onClick(View v)
      {
         gayo_Dialog.DismissDialogOne();
      }
   };

   @Override
   public void onClick(View view)
   {
      switch (view.getId())
      {
         case R.id.title_left:
            if (loading.getVisibility() == View.VISIBLE)
               return;

            if (gayo_AppletSendID != null && gayo_AppletSendID.getStatus() != AsyncTask.Status.FINISHED)
               gayo_AppletSendID.cancel(true);

            finish();
            break;

         case R.id.install:
            loading.setVisibility(View.VISIBLE);

            appletFlag = DOWN;

            // The flag must be set before PersoInit, because the connection callback reads it to
            // pick the request.
            PersoInit();
            break;

         case R.id.delete:
            loading.setVisibility(View.VISIBLE);

            appletFlag = DELETE;

            PersoInit();
            break;

         case R.id.read:
            loading.setVisibility(View.VISIBLE);

            SeioInit();
            // The && chain stops at the first failure: no connection, a select that is not "9000"
            // or a company check that is not "9000" skips the read. The disconnect below runs in
            // every case.
            if (SeioConnect() != -1 && SeioSelect(Gayo_Preferences.SK_APPLET_SELECT_AID).equals("9000") && SeioReadCompany().equals("9000"))
            {
               SeioRead(Gayo_Preferences.SK_APPLET_READ_APDU);
            }

            SeioDisconnect();

            loading.setVisibility(View.GONE);
            break;
      }
   }

   /**
    * Runs only after the install result succeeds. It fetches an entry code from the server and, on
    * the UI thread, writes it into the applet and stores it in preferences.
    */
   private class Gayo_AppletSendID extends AsyncTask<String, Integer, String>
   {
      private String user_idx = null;

      private Gayo_Http gayo_Http = null;

      public Gayo_AppletSendID(String user_idx)
      {
         this.user_idx = user_idx;
      }

      @Override
      protected String doInBackground(String... arg0)
      {
         String EnterCode = null;

         try
         {
            String[] key = {""}, value = {""}, parsekey = {"code"};

            gayo_Http = new Gayo_Http();

            // Keys and values are single empty strings, so the request carries no user fields.
            String result = gayo_Http.PostResponsenew(Gayo_Url.URL_APPLET_CREATE_NEW, key, value, Gayo_AppletSK.this);

            // The first element of the parsed "code" value still has its surrounding quote
            // characters at this point.
            EnterCode = Gayo_Parser.JsonParsernew(result, parsekey)[0];

            // Strips the surrounding quotes; the end index comes from the older parser's output
            EnterCode = EnterCode.substring(1, Gayo_Parser.JsonParser(result, parsekey)[0].length() - 1);
         }
         catch (Exception e)
         {
            e.printStackTrace();
         }
         finally
         {
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
         }

         // Exceptions are only printed, so the result is null when the request or the parse fails;
         // a null result makes onPostExecute stop early.
         return EnterCode;
      }

      @Override
      protected void onPostExecute(String result)
      {
         super.onPostExecute(result);

         if (result == null)
         {
            loading.setVisibility(View.GONE);

            waiting.setVisibility(View.GONE);

            return;
         }

         if (result != null)
         {
            SeioInit();

            // The same select and company check as the read button must both return "9000" before
            // the 20-byte code is saved.
            if (SeioConnect() != -1 && SeioSelect(Gayo_Preferences.SK_APPLET_SELECT_AID).equals("9000") && SeioReadCompany().equals("9000"))
            {
               SeioSave(Gayo_Preferences.SK_APPLET_SAVE_APDU, result);
            }

            SeioDisconnect();
         }

         // The stored value and the installed-state screen below are updated only when a code
         // came back.
         mPrefsUser.putString("user_enter_code", result);

         desc_1.setText(getString(R.string.nfc_desc6));
         desc_2.setText(getString(R.string.nfc_desc7));

         applet_bg.setBackgroundResource(R.drawable.id_img2);

         install.setVisibility(View.GONE);

         delete.setVisibility(View.VISIBLE);

         loading.setVisibility(View.GONE);

         waiting.setVisibility(View.GONE);

         gayo_Dialog = new Gayo_Dialog();

         // Each dialog replaces the one held in gayo_Dialog, so Confirm always dismisses the most
         // recent one.
         gayo_Dialog.CreateDialogOne(Gayo_AppletSK.this, getString(R.string.nfc_desc2), getString(R.string.confirm), Confirm);
      }

      @Override
      protected void onCancelled()
      {
         super.onCancelled();

         // The HTTP connection is closed here too, because a cancelled task does not reach
         // onPostExecute and the request may still be open.
         Gayo_HttpDisconnect.Disconnect(gayo_Http);
      }
   }

   /**
    * Posts the given error text with a fixed app code and the stored phone number. It returns
    * nothing and has no onPostExecute, so a failure is only printed.
    */
   private class Gayo_AppletError extends AsyncTask<String, Integer, Void>
   {
      private String error_code = null;

      private Gayo_Http gayo_Http = null;

      public Gayo_AppletError(String error_code)
      {
         this.error_code = error_code;
      }

      @Override
      protected Void doInBackground(String... arg0)
      {
         try
         {
            String[] key = {"app_code", "user_hp", "error_code"};

            // The phone number is read from the shared account preferences each time the task
            // runs.
            String[] value = {"ht", Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber(), error_code};

            gayo_Http = new Gayo_Http();

            gayo_Http.PostResponse(Gayo_Url.URL_APPLET_ERROR, key, value);
         }
         catch (Exception e)
         {
            e.printStackTrace();
         }
         finally
         {
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
         }

         return null;
      }
   }
}
