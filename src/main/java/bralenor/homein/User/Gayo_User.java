/*
 * Runs the sign-up screen. It collects name, email, birth date, gender and five consent
 * checkboxes, checks them in InputCheck, and on the register button starts a chain of four
 * asynchronous Retrofit calls. The chain runs join, then authorization check, then resident-list
 * fetch, then a device-details PATCH, and each call is started from the previous one's success
 * callback; on full success it opens Gayo_Main. The shared Gayo_Pref objects (gayo_new_user,
 * gayo_new_building_info, gayo_new_phone_build_info) carry account data between the steps and are
 * saved to preferences along the way. Each consent box opens Gayo_UserView for a result that
 * decides whether the box stays checked, and a private BroadcastReceiver turns some broadcast
 * actions into notice or error dialogs.
 */
package bralenor.homein.User;

import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import bralenor.homein.Album.Gayo_AlbumSingle;
import bralenor.homein.Camera.Gayo_Camera;
import bralenor.homein.Certified.UserCertified;
import bralenor.homein.Dialog.Gayo_Dialog;
import bralenor.homein.Gayo_Activity;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.ImageUtil.Gayo_ImageUtil;
import bralenor.homein.Login.Gayo_Login;
import bralenor.homein.Main.Gayo_Main;
import bralenor.homein.Permission.Gayo_Permission;
import bralenor.homein.R;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;
import bralenor.homein.TelephonyManager.Gayo_TelephonyManager;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.Util.version.AppOldVersionCheck;

import com.google.firebase.iid.FirebaseInstanceId;
import com.gun0912.tedpermission.PermissionListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class Gayo_User extends Gayo_Activity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener
{
    /**
     * Log tag made of "[NEAR]" plus this class's runtime name, used by every Log call in the
     * network chain.
     */
    private final String TAG = "[NEAR]" + getClass().getName();
    private EditText input_name = null;
    private EditText input_email = null;
    private EditText input_birthday = null;
    private CheckBox man = null;
    private CheckBox woman = null;
    private CheckBox terms_check = null;
    private CheckBox service_check = null;
    private CheckBox gps_check = null;
    private CheckBox gps_business_check = null;
    private CheckBox user_person_check = null;
    private TextView terms_desc = null;
    private TextView service_desc = null;
    private TextView gps_desc = null;
    private TextView gps_business_desc = null;
    private TextView user_person_desc = null;
    private ImageButton terms_view = null;
    private ImageButton service_view = null;
    private ImageButton gps_view = null;
    private ImageButton gps_business_view = null;
    private ImageButton user_person_view = null;
    private Button register = null;
    private ProgressBar loading = null;
    /**
     * Gender code kept by onCheckedChanged: "M" for man, "G" for woman, "" after a box is
     * unchecked, and null until either box is touched. The register handler sends "M" as "male"
     * and any other value as "female".
     */
    private String sex = null;
    /**
     * Name of the captured image file, set by CameraConfirm and cleared by the delete option of
     * ImageMenu; CreateProfileDialog offers the delete entry only while this is non-null.
     */
    private String fileName = null;
    private String filePath = null;
    /**
     * EXIF orientation of the captured image as a decimal string, set together with fileName and
     * cleared with it.
     */
    private String rotation = null;
    /**
     * Value of the "sns" extra; "naver" and "kakao" change how onCreate prepares the name field.
     */
    private String stringExtra = null;
    private boolean isShow = false;
    private InputMethodManager imm = null;
    /**
     * Shared by every launcher of Gayo_UserView; each click overwrites it before
     * startActivityForResult, so it holds only the latest request.
     */
    private Intent intent = null;
    /**
     * Holds the most recently created single-button dialog; every validation failure and handled
     * broadcast replaces it, and Confirm dismisses whatever it holds at click time.
     */
    private Gayo_Dialog gayo_Dialog = null;
    private Gayo_Camera gayo_Camera = null;
    private Gayo_AlbumSingle gayo_AlbumSingle = null;
    /**
     * Read only by onKeyUp, which cancels the task on Back while it has not finished; while null,
     * Back goes straight to the default handling.
     */
    private Gayo_UserRegister gayo_UserRegister = null;
    private Gayo_UserReceiver gayo_UserReceiver = null;
    private TextView mTextViewBirth;
    /**
     * Birth date as eight digits in yyyyMMdd form, filled from the certification extra or from the
     * date picker; InputCheck rejects it while empty or when its length is not 8.
     */
    private String mBirth = "";

    /**
     * Shared confirm action for every single-button dialog on this screen; because gayo_Dialog is
     * reassigned before each dialog is built, it closes the latest one.
     */
    private View.OnClickListener Confirm = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            gayo_Dialog.DismissDialogOne();
        }
    };

    /**
     * Runs when the user accepts a photo. It reads the orientation from the saved file, turns the
     * camera screen off, closes the dialog and resets capture. It then records the file name and
     * its path, so CreateProfileDialog will offer the delete option.
     */
    private View.OnClickListener CameraConfirm = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), gayo_Camera.GetBitmap());
            roundedBitmapDrawable.setCircular(true);

            rotation = Integer.toString(Gayo_ImageUtil.GetExifOrientation(gayo_Camera.GetFilePath(gayo_Camera.GetFileName())));
            gayo_Camera.ScreenOff();
            gayo_Camera.dismiss();

            gayo_Camera.CaptureInit();

            fileName = gayo_Camera.GetFileName();
            filePath = gayo_Camera.GetFilePath(fileName);
        }
    };

    /**
     * Stops the preview before closing, so ImageMenu case 0 can reopen it later with OpenPreview
     * on the same Gayo_Camera instance.
     */
    private View.OnClickListener CameraCancel = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            gayo_Camera.StopPreview();
            gayo_Camera.ScreenOff();
            gayo_Camera.dismiss();
        }
    };

    private View.OnClickListener AlbumCancel = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            gayo_AlbumSingle.dismiss();
        }
    };

    /**
     * Builds the form and prefills it from the launching intent: the "sns" extra and a
     * UserCertified object can supply the name, birth date and gender. Each consent box is wired
     * so that checking it opens the matching document screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // mPrefsUser is declared outside this class; here it is bound to the "user_info"
        // preferences, which later supply user_phone_number and expiration_date.
        mPrefsUser = new Gayo_SharedPreferences(getApplicationContext(), "user_info");
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        LayoutDisplay();

        // The receiver is registered here, so the null check in onResume normally finds an
        // instance already present and does not register it a second time.
        gayo_UserReceiver = new Gayo_UserReceiver();
        gayo_UserReceiver.RegisterReceiver();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_my_apps);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true); // Enable Up Button
            getSupportActionBar().setDisplayShowTitleEnabled(false); // Disable Title
        }

        // The toolbar's up arrow just closes this screen without sending anything.
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        input_name = (EditText) findViewById(R.id.input_name);
        input_email = (EditText) findViewById(R.id.input_email);

        // The email field is filled with the device's Google account address only after the
        // contacts permission is granted; on denial the field is left for the user to type.
        PermissionsHelper.checkPermissions(this, new PermissionListener()
        {
            @Override
            public void onPermissionGranted()
            {
                input_email.setText(Gayo_TelephonyManager.GetGmail(Gayo_User.this));
            }
            @Override
            public void onPermissionDenied(List<String> deniedPermissions)
            {
            }
        }, "\ud68c\uc6d0\uac00\uc785\uc744 \uc704\ud558\uc5ec \uad8c\ud55c \ud5c8\uc6a9\uc774 \ud544\uc694\ud569\ub2c8\ub2e4.", Gayo_Permission.CONTACTS_PERMISSION);
        // Puts the cursor after whatever text the field holds at this moment; if the grant
        // callback fills the field later, this call has already run.
        input_email.setSelection(input_email.length());

        input_birthday = (EditText) findViewById(R.id.input_birthday);

        man = (CheckBox) findViewById(R.id.man);
        man.setOnCheckedChangeListener(this);

        woman = (CheckBox) findViewById(R.id.woman);
        woman.setOnCheckedChangeListener(this);

        terms_check = (CheckBox) findViewById(R.id.terms_check);
        service_check = (CheckBox) findViewById(R.id.service_check);
        gps_check = (CheckBox) findViewById(R.id.gps_check);
        gps_business_check = (CheckBox) findViewById(R.id.gps_business_check);
        user_person_check = (CheckBox) findViewById(R.id.user_person_check);

        terms_desc = (TextView) findViewById(R.id.terms_desc);
        service_desc = (TextView) findViewById(R.id.service_desc);
        gps_desc = (TextView) findViewById(R.id.gps_desc);
        gps_business_desc = (TextView) findViewById(R.id.gps_business_desc);
        user_person_desc = (TextView) findViewById(R.id.user_person_desc);

        terms_view = (ImageButton) findViewById(R.id.terms_view);
        terms_view.setOnClickListener(this);
        service_view = (ImageButton) findViewById(R.id.service_view);
        service_view.setOnClickListener(this);
        gps_view = (ImageButton) findViewById(R.id.gps_view);
        gps_view.setOnClickListener(this);
        gps_business_view = (ImageButton) findViewById(R.id.gps_business_view);
        gps_business_view.setOnClickListener(this);
        user_person_view = (ImageButton) findViewById(R.id.user_person_view);
        user_person_view.setOnClickListener(this);

        register = (Button) findViewById(R.id.register);
        register.setOnClickListener(this);
        loading = (ProgressBar) findViewById(R.id.loading);

        mTextViewBirth = findViewById(R.id.textViewBirth);

        if (getIntent() != null)
        {
            // Only "naver" and "kakao" are handled; any other value, or no extra at all, leaves
            // the name field as the layout defines it.
            stringExtra = getIntent().getStringExtra("sns");
            if (stringExtra != null)
            {
                if (stringExtra.equals("naver"))
                {
                    // Naver sign-ups only move focus to the name field for the user to type.
                    input_name.requestFocus();
                }
                else if (stringExtra.equals("kakao"))
                {
                    // For Kakao sign-ups the name is taken from the shared Gayo_Pref.gayo_new_user
                    // object, the cursor is moved to its end, and that object is saved to
                    // preferences right away.
                    input_name.setText(Gayo_Pref.gayo_new_user.getName());
                    input_name.setSelection(input_name.getText().length());

                    Gayo_Pref.saveUserPref(getApplicationContext(), Gayo_Pref.gayo_new_user);
                }
            }

            // A certification result, when present, sets the name, birth date and gender. It is
            // applied after the "sns" branch, so its name replaces the Kakao one.
            UserCertified userCertified = (UserCertified) getIntent().getSerializableExtra("UserCertified");
            if (userCertified != null)
            {
                input_name.setText(userCertified.getName());
                // Dashes are removed to reach the yyyyMMdd form InputCheck expects. For example,
                // "1990-01-05" becomes "19900105", which passes the length-8 check.
                mBirth = userCertified.getDob().replace("-", "");
                mTextViewBirth.setText(mBirth);
                // Any value other than "male" (case ignored) checks woman. Checking a box runs
                // onCheckedChanged, which is what sets sex.
                if (userCertified.getSex().equalsIgnoreCase("male"))
                {
                    man.setChecked(true);
                }
                else
                {
                    woman.setChecked(true);
                }
            }
        }

        // The click listener runs after the box has toggled, so isChecked is the new state.
        // Checking opens the terms screen with request code 0, and onActivityResult keeps or
        // clears the tick from its result. Unchecking only grays the label.
        terms_check.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (terms_check.isChecked())
                {
                    intent = new Intent(Gayo_User.this, Gayo_UserView.class);
                    intent.putExtra("terms_url", Gayo_Url.URL_TERMS_VIEW);
                    startActivityForResult(intent, 0);
                }
                // The label color follows the box: black when checked, gray when not. The four
                // boxes below repeat this pattern with request codes 1, 2, 4 and 5.
                terms_desc.setTextColor(terms_check.isChecked() ? ContextCompat.getColor(Gayo_User.this, R.color.black) : ContextCompat.getColor(Gayo_User.this, R.color.gray));
            }
        });

        service_check.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (service_check.isChecked())
                {
                    intent = new Intent(Gayo_User.this, Gayo_UserView.class);
                    intent.putExtra("service_url", Gayo_Url.URL_SERVICE_VIEW);
                    startActivityForResult(intent, 1);
                }
                service_desc.setTextColor(service_check.isChecked() ? ContextCompat.getColor(Gayo_User.this, R.color.black) : ContextCompat.getColor(Gayo_User.this, R.color.gray));
            }
        });

        gps_check.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (gps_check.isChecked())
                {
                    intent = new Intent(Gayo_User.this, Gayo_UserView.class);
                    intent.putExtra("gps_url", Gayo_Url.URL_GPS_VIEW);
                    startActivityForResult(intent, 2);
                }
                gps_desc.setTextColor(gps_check.isChecked() ? ContextCompat.getColor(Gayo_User.this, R.color.black) : ContextCompat.getColor(Gayo_User.this, R.color.gray));
            }
        });

        gps_business_check.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (gps_business_check.isChecked())
                {
                    intent = new Intent(Gayo_User.this, Gayo_UserView.class);
                    intent.putExtra("gps_business_url", Gayo_Url.URL_GPS_BUSINESS_VIEW);
                    startActivityForResult(intent, 4);
                }
                gps_business_desc.setTextColor(gps_business_check.isChecked() ? ContextCompat.getColor(Gayo_User.this, R.color.black) : ContextCompat.getColor(Gayo_User.this, R.color.gray));
            }
        });

        user_person_check.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (user_person_check.isChecked())
                {
                    intent = new Intent(Gayo_User.this, Gayo_UserView.class);
                    intent.putExtra("user_person_url", Gayo_Url.URL_USER_PERSON_VIEW);
                    startActivityForResult(intent, 5);
                }
                user_person_desc.setTextColor(user_person_check.isChecked() ? ContextCompat.getColor(Gayo_User.this, R.color.black) : ContextCompat.getColor(Gayo_User.this, R.color.gray));
            }
        });

        // Tapping the birth text opens the date picker; mBirth changes only when a date is
        // actually chosen.
        mTextViewBirth.setOnClickListener(v -> showBirthDialog());
    }

    /**
     * Opens a Holo-themed date picker that starts at today's date, and writes the picked date into
     * both mBirth and the birth text view.
     */
    private void showBirthDialog()
    {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, android.R.style.Theme_Holo_Dialog,
                (datePicker, y, m, d) ->
                {
                    // DatePicker months are zero-based, hence m + 1. Picking 5 January 1990 gives
                    // y=1990, m=0, d=5, so the result is "1990" + "01" + "05" = "19900105". The
                    // zero padding keeps four-digit years at eight characters.
                    String str = String.format("%04d", y) + String.format("%02d", (m + 1)) + String.format("%02d", d);
                    mBirth = str;
                    mTextViewBirth.setText(str);

                }, year, month, day);

        // Clears the window background, so only the Holo dialog's own frame shows.
        datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        datePickerDialog.show();
    }

    /**
     * Inflates the "user" layout; this must run before any findViewById call in onCreate.
     */
    private void LayoutDisplay()
    {
        setContentView(R.layout.user);
    }

    /**
     * Returns true when the whole string matches the pattern; the regex is compiled again on every
     * call.
     */
    private boolean IsValidEmail(String email)
    {
        boolean err = false;
        String regex = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(email);

        if (m.matches())
        {
            err = true;
        }
        return err;
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing one dialog for it
     * and returning false. The order is name, email, birth date, gender, then the terms, service,
     * location, location-business and personal-info consents. It returns true only when every
     * check passes.
     */
    private boolean InputCheck()
    {
        // Surrounding whitespace and every inner space are removed before the checks, so " Hong
        // Gil " is tested as "HongGil"; the register handler applies the same cleanup before
        // sending.
        String name = input_name.getText().toString().trim().replace(" ", "");

        if (name.length() == 0)
        {
            gayo_Dialog = new Gayo_Dialog();
            gayo_Dialog.CreateDialogOne(this, getString(R.string.user_name_empty), getString(R.string.confirm), Confirm);
            return false;
        }
        else
        {
            // Accepts only Hangul syllables and Latin letters, at least one character long; a name
            // such as "Kim1" or one with punctuation gets the format error.
            if (!Pattern.matches("^[가-힣a-zA-Z]+$", name))
            {
                gayo_Dialog = new Gayo_Dialog();
                gayo_Dialog.CreateDialogOne(this, getString(R.string.user_name_format_error), getString(R.string.confirm), Confirm);
                return false;
            }
        }

        // IsValidEmail sees the raw, untrimmed text, and that same text is sent, so a trailing
        // space fails the format check.
        if (input_email.length() == 0)
        {
            gayo_Dialog = new Gayo_Dialog();
            gayo_Dialog.CreateDialogOne(this, getString(R.string.user_account_empty), getString(R.string.confirm), Confirm);
            return false;
        }
        else
        {
            if (!IsValidEmail(input_email.getText().toString()))
            {
                gayo_Dialog = new Gayo_Dialog();
                gayo_Dialog.CreateDialogOne(this, getString(R.string.user_email_format_error), getString(R.string.confirm), Confirm);
                return false;
            }
        }

        // A picked or certified date has eight characters; the length check below catches any
        // other form, such as a certification date laid out differently.
        if (mBirth.isEmpty() || mBirth.length() == 0)
        {
            gayo_Dialog = new Gayo_Dialog();
            gayo_Dialog.CreateDialogOne(this, getString(R.string.user_birth_empty), getString(R.string.confirm), Confirm);
            return false;
        }
        else
        {
            if (mBirth.length() != 8)
            {
                gayo_Dialog = new Gayo_Dialog();
                gayo_Dialog.CreateDialogOne(this, getString(R.string.user_birth_valiid), getString(R.string.confirm), Confirm);
                return false;
            }
        }

        // At most one box can be checked, because onCheckedChanged unchecks the other.
        if (!man.isChecked() && !woman.isChecked())
        {
            gayo_Dialog = new Gayo_Dialog();
            gayo_Dialog.CreateDialogOne(this, getString(R.string.user_sex_empty), getString(R.string.confirm), Confirm);
            return false;
        }

        // Each of the five consents is required; their checked state is set by onActivityResult
        // when the document screen returns.
        if (!terms_check.isChecked())
        {
            gayo_Dialog = new Gayo_Dialog();
            gayo_Dialog.CreateDialogOne(this, getString(R.string.user_terms_uncheck), getString(R.string.confirm), Confirm);
            return false;
        }

        if (!service_check.isChecked())
        {
            gayo_Dialog = new Gayo_Dialog();
            gayo_Dialog.CreateDialogOne(this, getString(R.string.user_service_uncheck), getString(R.string.confirm), Confirm);
            return false;
        }

        if (!gps_check.isChecked())
        {
            gayo_Dialog = new Gayo_Dialog();
            gayo_Dialog.CreateDialogOne(this, getString(R.string.user_gps_uncheck), getString(R.string.confirm), Confirm);
            return false;
        }

        if (!gps_business_check.isChecked())
        {
            gayo_Dialog = new Gayo_Dialog();
            gayo_Dialog.CreateDialogOne(this, getString(R.string.user_gps_business_uncheck), getString(R.string.confirm), Confirm);
            return false;
        }

        if (!user_person_check.isChecked())
        {
            gayo_Dialog = new Gayo_Dialog();
            gayo_Dialog.CreateDialogOne(this, getString(R.string.user_user_person_uncheck), getString(R.string.confirm), Confirm);
            return false;
        }

        mPrefsUser.GetString("user_phone_number", "").isEmpty();

        return true;
    }

    /**
     * Handles the profile-image menu: 0 opens the camera, 1 opens the album picker, and 2 forgets
     * the chosen image. These positions match the item order built in CreateProfileDialog.
     */
    private void ImageMenu(int position)
    {
        switch (position)
        {
            case 0:
                // The first camera use builds the Gayo_Camera dialog and also shows a notice
                // dialog with the camera_horizontal text. Later uses reuse the same instance and
                // only reopen the preview.
                if (gayo_Camera == null)
                {
                    gayo_Camera = new Gayo_Camera(this, CameraCancel, CameraConfirm);
                    gayo_Camera.setCanceledOnTouchOutside(false);
                    gayo_Camera.ScreenOn();
                    gayo_Camera.show();

                    gayo_Dialog = new Gayo_Dialog();
                    gayo_Dialog.CreateDialogOne(this, getString(R.string.camera_horizontal), getString(R.string.confirm), Confirm);
                }
                else
                {
                    gayo_Camera.OpenPreview();
                    gayo_Camera.ScreenOn();
                    gayo_Camera.show();
                }
                break;
            case 1:
                // The album dialog is created once and reused; outside touches do not cancel it,
                // so AlbumCancel is the way to close it.
                if (gayo_AlbumSingle == null)
                {
                    gayo_AlbumSingle = new Gayo_AlbumSingle(this, AlbumCancel);
                    gayo_AlbumSingle.setCanceledOnTouchOutside(false);
                }
                gayo_AlbumSingle.show();
                break;
            // Clearing these three makes CreateProfileDialog show the two-item menu again.
            case 2:
                fileName = null;
                filePath = null;
                rotation = null;
                break;
        }
    }

    /**
     * Shows a single-choice list of camera and album, plus delete while an image is set. The
     * chosen index goes straight to ImageMenu, and the dialog closes.
     */
    private void CreateProfileDialog()
    {
        final CharSequence[] pre_items = { getString(R.string.user_camera),
                getString(R.string.user_album), getString(R.string.user_delete) };
        final CharSequence[] items = { getString(R.string.user_camera),
                getString(R.string.user_album) };

        AlertDialog.Builder ab = new AlertDialog.Builder(this);

        // Delete is the third entry, index 2, so it lines up with case 2 of ImageMenu only in the
        // three-item list.
        if (fileName == null)
        {
            ab.setSingleChoiceItems(items, -1,
                    new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int whichButton)
                        {
                            ImageMenu(whichButton);

                            dialog.dismiss();
                        }
                    });
        }
        else
        {
            ab.setSingleChoiceItems(pre_items, -1,
                    new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int whichButton)
                        {
                            ImageMenu(whichButton);

                            dialog.dismiss();
                        }
                    });
        }

        AlertDialog ad = ab.create();

        ad.show();
    }

    /**
     * Makes the two gender boxes act as a pair and keeps sex in step with them. Order matters:
     * when woman is checked, man.setChecked(false) first runs this method for man, which sets sex
     * to "", and only then is sex set to "G". The reverse case works the same way and ends with
     * "M".
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        switch (buttonView.getId())
        {
            case R.id.man:
                if (isChecked)
                {
                    woman.setChecked(false);
                    sex = "M";
                }
                else
                {
                    sex = "";
                }
                break;
            case R.id.woman:
                if (isChecked)
                {
                    man.setChecked(false);
                    sex = "G";
                }
                else
                {
                    sex = "";
                }
                break;
        }
    }

    /**
     * Creates and registers a receiver only if none exists yet.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        if (gayo_UserReceiver == null)
        {
            gayo_UserReceiver = new Gayo_UserReceiver();
            gayo_UserReceiver.RegisterReceiver();
        }
    }

    /**
     * Unregisters the receiver registered in onCreate or onResume.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        gayo_UserReceiver.UnregisterReceiver();
    }

    /**
     * Handles the document-view buttons and the register button. Each view button opens
     * Gayo_UserView with the same extra key and request code as its checkbox, so the result
     * updates that checkbox in the same way.
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.terms_view:
                intent = new Intent(this, Gayo_UserView.class);
                intent.putExtra("terms_url", Gayo_Url.URL_TERMS_VIEW);
                startActivityForResult(intent, 0);
                break;
            case R.id.service_view:
                intent = new Intent(this, Gayo_UserView.class);
                intent.putExtra("service_url", Gayo_Url.URL_SERVICE_VIEW);
                startActivityForResult(intent, 1);
                break;
            case R.id.gps_view:
                intent = new Intent(this, Gayo_UserView.class);
                intent.putExtra("gps_url", Gayo_Url.URL_GPS_VIEW);
                startActivityForResult(intent, 2);
                break;
            case R.id.gps_business_view:
                intent = new Intent(this, Gayo_UserView.class);
                intent.putExtra("gps_business_url", Gayo_Url.URL_GPS_BUSINESS_VIEW);
                startActivityForResult(intent, 4);
                break;
            case R.id.user_person_view:
                intent = new Intent(this, Gayo_UserView.class);
                intent.putExtra("user_person_url",
                        Gayo_Url.URL_USER_PERSON_VIEW);
                startActivityForResult(intent, 5);
                break;
            // Starts the sign-up chain: join, then checkAuthorization, then getResidence, then
            // sendUpdateAccountDetails, each started from the previous step's success callback.
            // The spinner is shown here and hidden when the join call returns.
            case R.id.register:
                if (InputCheck())
                {
                    loading.setVisibility(View.VISIBLE);
                    RetrofitInterface.JoinInterface joinInterface =
                            RetrofitInterface.JoinInterface.retrofit.create(RetrofitInterface.JoinInterface.class);

                    String gender;
                    // After InputCheck passes, one gender box is checked, so sex is "M" or "G"
                    // here; "G" is sent as "female".
                    if(sex.equals("M")) {
                        gender = "male";
                    } else {
                        gender = "female";
                    }

                    // The phone number comes from the "user_info" preferences, and is "" when the
                    // key is absent.
                    String phone_number = mPrefsUser.GetString("user_phone_number", "");
                    String name = input_name.getText().toString().trim().replace(" ", "");

                    // The join request carries the name, email, gender, yyyyMMdd birth date, phone
                    // number, and the SIM's IMSI and ICCID as read at this moment.
                    Call<RetrofitInterface.MyAccount> call = joinInterface.sendPost
                            (new RetrofitInterface.Join(name, input_email.getText().toString(), gender
                                    , mBirth, phone_number
                                    , Gayo_TelephonyManager.GetIMSI(getApplicationContext())
                                    , Gayo_TelephonyManager.GetIccid(getApplicationContext())));

                    // Retrofit on Android delivers these callbacks on the main thread, so they can
                    // touch views and start activities.
                    call.enqueue(new Callback<RetrofitInterface.MyAccount>()
                    {
                        @Override
                        public void onResponse(Call<RetrofitInterface.MyAccount> call, retrofit2.Response<RetrofitInterface.MyAccount> response)
                        {
                            loading.setVisibility(View.GONE);
                            if (response.isSuccessful())
                            {
                                // The returned account overwrites the fields of the shared
                                // gayo_new_user object, which is then saved; the later steps read
                                // those fields back.
                                RetrofitInterface.MyAccount account = response.body();

                                Gayo_Pref.gayo_new_user.setName(account.getName());
                                Gayo_Pref.gayo_new_user.setIccid(account.getIccId());
                                Gayo_Pref.gayo_new_user.setImsi(account.getImsi());
                                Gayo_Pref.gayo_new_user.setPhoneNumber(account.getPhoneNumber());
                                Gayo_Pref.gayo_new_user.setAccountId(account.getAccountId());
                                Gayo_Pref.gayo_new_user.setBirth(account.getBirth());
                                Gayo_Pref.gayo_new_user.setEmail(account.getEmail());
                                Gayo_Pref.gayo_new_user.setSex(account.getSex());
                                // Sets the authsms flag to "O" before the object is saved.
                                Gayo_Pref.gayo_new_user.setAuthsms("O");

                                Gayo_Pref.saveUserPref(getApplicationContext(), Gayo_Pref.gayo_new_user);
                                Log.d(TAG, "onResponse: [Success]" + account.toString());

                                // The authorization check starts only after the saved preferences
                                // hold the new phone number and IMSI, because checkAuthorization
                                // reads them back from preferences.
                                checkAuthorization();
                            }
                            else
                            {
                                // For an error status, the error body is parsed as JSON and its
                                // "message" field is shown in a toast. A body that is not JSON or
                                // lacks "message" is only printed.
                                try
                                {
                                    String msg = response.errorBody().string();
                                    JSONObject reader = new JSONObject(msg);

                                    Toast.makeText(getApplicationContext(), reader.getString("message"), Toast.LENGTH_LONG).show();
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<RetrofitInterface.MyAccount> call, Throwable t)
                        {
                            // Network or conversion failures hide the spinner and show the
                            // exception message in a toast.
                            loading.setVisibility(View.GONE);
                            Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                            Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });

                }
                break;
        }
    }

    /**
     * Second step: posts the saved phone number and IMSI, stores the returned authorization value
     * in gayo_new_user and in preferences, then fetches the resident list. An error response or a
     * failure sends the user to Gayo_Login and closes this screen.
     */
    private void checkAuthorization()
    {
        RetrofitInterface.CheckAuthorizationInterface checkAuthorizationInterface =
                RetrofitInterface.CheckAuthorizationInterface.retrofit.create(RetrofitInterface.CheckAuthorizationInterface.class);

        // loadUserPref is called once per field; both calls read what the join step just saved.
        Call<RetrofitInterface.CheckAuthorization> call = checkAuthorizationInterface.sendPost(new RetrofitInterface.CheckLogin(Gayo_Pref.loadUserPref(getApplicationContext()).getPhoneNumber(), Gayo_Pref.loadUserPref(getApplicationContext()).getImsi()));

        call.enqueue(new Callback<RetrofitInterface.CheckAuthorization>()
        {
            @Override
            public void onResponse(Call<RetrofitInterface.CheckAuthorization> call, retrofit2.Response<RetrofitInterface.CheckAuthorization> response)
            {
                if (response.isSuccessful())
                {
                    Log.d(TAG, "onResponse: [Success]");
                    RetrofitInterface.CheckAuthorization account = response.body();
                    Gayo_Pref.gayo_new_user.setAuthorization(account.getAuthorization());
                    Gayo_Pref.saveUserPref(getApplicationContext(), Gayo_Pref.gayo_new_user);
                    // The resident-list request uses the authorization value that was just stored
                    // in gayo_new_user.
                    getResidence();
                }
                else
                {
                    // An error response also routes to Gayo_Login. The redirect sits in the same
                    // try block as reading the error body, so if that read throws, the redirect
                    // does not happen.
                    try
                    {
                        Log.d(TAG, "onResponse: [Fail]" + response.errorBody().string());
                        Intent intent = new Intent(getApplicationContext(), Gayo_Login.class);
                        startActivity(intent);
                        finish();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.CheckAuthorization> call, Throwable t)
            {
                Log.d(TAG, "onFailure: " + t.getMessage());
                Toast.makeText(getApplicationContext(), getString(R.string.network_status_error), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getApplicationContext(), Gayo_Login.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Third step: gets the resident list with the stored authorization value, saves it in the
     * building-info preferences, then sends the device details. Failures are only logged, so the
     * chain stops without leaving this screen.
     */
    public void getResidence()
    {
        RetrofitInterface.GetResidentInterface getResidentInterface =
                RetrofitInterface.GetResidentInterface.retrofit.create(RetrofitInterface.GetResidentInterface.class);

        Call<List<RetrofitInterface.Resident>> call = getResidentInterface.sendGet(Gayo_Pref.gayo_new_user.getAuthorization());

        call.enqueue(new Callback<List<RetrofitInterface.Resident>>()
        {
            @Override
            public void onResponse(Call<List<RetrofitInterface.Resident>> call, retrofit2.Response<List<RetrofitInterface.Resident>> response)
            {
                if (response.isSuccessful())
                {
                    Gayo_Pref.gayo_new_building_info.setResidentList(response.body());
                    Log.d(TAG, "onResponse: [Success]" + Gayo_Pref.gayo_new_building_info.getResidentList().toString());
                    Gayo_Pref.saveUserBuildingPref(getApplicationContext(), Gayo_Pref.gayo_new_building_info);
                    // The device-details step starts only after the resident list has been saved.
                    sendUpdateAccountDetails();
                }
                else
                {
                    try
                    {
                        Log.d(TAG, "onResponse: [Fail]" + response.errorBody().string());
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                // Runs after both a success and an error status, but not in onFailure. The
                // "expiration_date" key is written once, as the current time of day in "HH:mm:ss"
                // form such as "14:03:27", and is left alone afterwards.
                if (mPrefsUser.GetString("expiration_date", "").isEmpty())
                {
                    long time = System.currentTimeMillis();
                    Date date = new Date(time);
                    String strDate = new SimpleDateFormat("HH:mm:ss").format(date);
                    mPrefsUser.PutString("expiration_date", strDate);
                }
            }

            @Override
            public void onFailure(Call<List<RetrofitInterface.Resident>> call, Throwable t)
            {
                Log.d(TAG, "onFailure: [Fail]" + t.getMessage());
            }
        });
    }

    /**
     * Last step: sends the device details as a PATCH with the authorization value, then records
     * those details in gayo_new_phone_build_info, saves them and opens Gayo_Main. Failures are
     * logged and leave the user on this screen.
     */
    private void sendUpdateAccountDetails()
    {
        // The request body is built from the stored IMEI, the current Firebase token, "ANDROID",
        // the OS release, the device model and the app version. The carrier comes from
        // gayo_new_user, or from the stored service provider when that is null.
        RetrofitInterface.SendPhonebuildInfoInterface updateProfileInterface =
                RetrofitInterface.SendPhonebuildInfoInterface.retrofit.create(RetrofitInterface.SendPhonebuildInfoInterface.class);
        // PhoneBuild for Sending Details to Server
        RetrofitInterface.PhoneBuildInfo phoneBuildInfo =
                new RetrofitInterface.PhoneBuildInfo(Gayo_Pref.gayo_new_phone_build_info.getImei(),
                        FirebaseInstanceId.getInstance().getToken(),
                        "ANDROID", android.os.Build.VERSION.RELEASE, Build.MODEL,
                        AppOldVersionCheck.getAppVersion(getApplicationContext()), Gayo_Pref.gayo_new_user.getCarrier() != null ? Gayo_Pref.gayo_new_user.getCarrier() : Gayo_Pref.gayo_new_phone_build_info.getServiceProvider());

        // The authorization value obtained in checkAuthorization is sent along with the PATCH.
        Call<Void> call = updateProfileInterface.sendPatch(Gayo_Pref.gayo_new_user.getAuthorization(), phoneBuildInfo);
        call.enqueue(new Callback<Void>()
        {
            @Override
            public void onResponse(Call<Void> call, retrofit2.Response<Void> response)
            {
                if (response.isSuccessful())
                {
                    Log.d(TAG, "onResponse: [Success]");
                    // The IMEI saved here is read fresh from the telephony manager rather than
                    // copied from the request. The app version comes from GetVersionName, and the
                    // service provider becomes "" when gayo_new_user has no carrier.
                    Gayo_Pref.gayo_new_phone_build_info.setImei(Gayo_TelephonyManager.GetIMEINumber(getApplicationContext()));
                    Gayo_Pref.gayo_new_phone_build_info.setToken(phoneBuildInfo.getToken());
                    Gayo_Pref.gayo_new_phone_build_info.setOs(android.os.Build.VERSION.RELEASE);
                    Gayo_Pref.gayo_new_phone_build_info.setOsVersion(phoneBuildInfo.getOsVersion());
                    Gayo_Pref.gayo_new_phone_build_info.setPhoneModel(Build.MODEL);
                    Gayo_Pref.gayo_new_phone_build_info.setApplicationVersion(Gayo_TelephonyManager.GetVersionName(getApplicationContext()));
                    Gayo_Pref.gayo_new_phone_build_info.setServiceProvider(Gayo_Pref.gayo_new_user.getCarrier() != null ? Gayo_Pref.gayo_new_user.getCarrier() : "");

                    // Copies the phone number from the "user_info" preferences into the shared
                    // gayo_new_user object.
                    String strPhoneNumber = mPrefsUser.GetString("user_phone_number", "");
                    Gayo_Pref.gayo_new_user.setPhoneNumber(strPhoneNumber);

                    Gayo_Pref.savePhoneBuildInfoPref(getApplicationContext(), Gayo_Pref.gayo_new_phone_build_info);

                    // finish removes this screen, so Back from the main screen does not return to
                    // sign-up.
                    Intent intent = new Intent(getApplicationContext(), Gayo_Main.class);
                    startActivity(intent);
                    finish();

                }
                else
                {
                    try
                    {
                        Log.d(TAG, "onResponse: [Fail]" + response.errorBody().string());
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t)
            {
                Log.d(TAG, "onFailure: [Fail]" + t.getMessage());
            }
        });
    }

    /**
     * Maps each document screen's result onto its checkbox: RESULT_OK checks it, and any other
     * result, including leaving with Back, unchecks it; the label color follows. The request codes
     * match those used at launch: 0 terms, 1 service, 2 location, 4 location-business, 5 personal
     * info.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            case 0:
                if (resultCode == RESULT_OK)
                {
                    terms_check.setChecked(true);
                }
                else
                {
                    terms_check.setChecked(false);
                }
                terms_desc.setTextColor(terms_check.isChecked() ? ContextCompat.getColor(Gayo_User.this, R.color.black) : ContextCompat.getColor(Gayo_User.this, R.color.gray));
                break;
            case 1:
                if (resultCode == RESULT_OK)
                {
                    service_check.setChecked(true);
                }
                else
                {
                    service_check.setChecked(false);
                }
                service_desc.setTextColor(service_check.isChecked() ? ContextCompat.getColor(Gayo_User.this, R.color.black) : ContextCompat.getColor(Gayo_User.this, R.color.gray));
                break;
            case 2:
                if (resultCode == RESULT_OK)
                {
                    gps_check.setChecked(true);
                }
                else
                {
                    gps_check.setChecked(false);
                }
                gps_desc.setTextColor(gps_check.isChecked() ? ContextCompat.getColor(Gayo_User.this, R.color.black) : ContextCompat.getColor(Gayo_User.this, R.color.gray));
                break;
            // Code 3 shares the branch of code 4.
            case 3:
            case 4:
                if (resultCode == RESULT_OK)
                {
                    gps_business_check.setChecked(true);
                }
                else
                {
                    gps_business_check.setChecked(false);
                }
                gps_business_desc.setTextColor(gps_business_check.isChecked() ? ContextCompat.getColor(Gayo_User.this, R.color.black) : ContextCompat.getColor(Gayo_User.this, R.color.gray));
                break;
            case 5:
                if (resultCode == RESULT_OK)
                {
                    user_person_check.setChecked(true);
                }
                else
                {
                    user_person_check.setChecked(false);
                }
                user_person_desc.setTextColor(user_person_check.isChecked() ? ContextCompat.getColor(Gayo_User.this, R.color.black) : ContextCompat.getColor(Gayo_User.this, R.color.gray));
                break;
        }
    }

    /**
     * On release of Back, cancels gayo_UserRegister if it exists and is still pending or running,
     * then lets the default key handling run.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (gayo_UserRegister != null && gayo_UserRegister.getStatus()
                    != AsyncTask.Status.FINISHED)
            {
                gayo_UserRegister.cancel(true);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /////////////////////////////////////////////////////////////////////////////////////
    // Class
    /////////////////////////////////////////////////////////////////////////////////////
    private class Gayo_UserReceiver extends BroadcastReceiver
    {
        /**
         * Turns known broadcast actions into dialogs: the email-ready action shows a notice, and
         * the three error actions show the network error text. Each handled action hides the
         * spinner and returns. Any other admitted action, such as the image-select one, only hides
         * the spinner.
         */
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // The filter admits only the five actions listed in RegisterReceiver, so getAction()
            // returns one of them here.
            boolean email_check = intent.getAction().equals("take_user_register_email_ready");
            if (email_check)
            {
                loading.setVisibility(View.GONE);

                gayo_Dialog = new Gayo_Dialog();
                gayo_Dialog.CreateDialogOne(context, context.getString(R.string.user_email_ready), context.getString(R.string.confirm), Confirm);
                return;
            }

            boolean register_error = intent.getAction().equals("take_user_register_error");
            if (register_error)
            {
                loading.setVisibility(View.GONE);

                gayo_Dialog = new Gayo_Dialog();
                gayo_Dialog.CreateDialogOne(context, context.getString(R.string.network_status_error), context.getString(R.string.confirm), Confirm);
                return;
            }

            boolean login_error = intent.getAction().equals("take_user_login_error");
            if (login_error)
            {
                loading.setVisibility(View.GONE);

                gayo_Dialog = new Gayo_Dialog();
                gayo_Dialog.CreateDialogOne(context, context.getString(R.string.network_status_error), context.getString(R.string.confirm), Confirm);
                return;
            }

            boolean profile_error = intent.getAction().equals("take_user_register_profile_error");
            if (profile_error)
            {
                loading.setVisibility(View.GONE);

                gayo_Dialog = new Gayo_Dialog();
                gayo_Dialog.CreateDialogOne(context, context.getString(R.string.network_status_error), context.getString(R.string.confirm), Confirm);
                return;
            }

            loading.setVisibility(View.GONE);
        }

        /**
         * Builds a filter for the five sign-up actions and registers this receiver on the
         * activity.
         */
        public void RegisterReceiver()
        {
            IntentFilter filter = new IntentFilter();

            // 이미지 설정
            filter.addAction("take_user_image_select");
            // 이메일 생성 확인 성공
            filter.addAction("take_user_register_email_ready");
            // 회원가입 요청 실패
            filter.addAction("take_user_register_error");
            // 로그인 요청 실패
            filter.addAction("take_user_login_error");
            // 프로파일 정보 요청 실패
            filter.addAction("take_user_register_profile_error");

            // Registers the outer field rather than this. That works because callers assign
            // gayo_UserReceiver before calling RegisterReceiver.
            registerReceiver(gayo_UserReceiver, filter);
        }

        /**
         * Must pair with one earlier registration; unregistering a receiver that is not registered
         * throws IllegalArgumentException.
         */
        public void UnregisterReceiver()
        {
            unregisterReceiver(gayo_UserReceiver);
        }
    }
}
