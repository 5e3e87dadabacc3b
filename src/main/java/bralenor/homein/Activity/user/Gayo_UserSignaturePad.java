/*
 * Captures a handwritten signature and returns it to the calling screen as PNG bytes. The building
 * name, dong and ho from the starting intent's extras are shown as a label above the pad. A
 * listener on the pad keeps a signed flag up to date; the OK button refuses to finish until that
 * flag is true, then puts the compressed bitmap under the "signature" extra with RESULT_OK. Cancel
 * and leaving the screen both close it without a result.
 */
package bralenor.homein.Activity.user;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import bralenor.homein.Gayo_Activity;
import bralenor.homein.R;

import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.ByteArrayOutputStream;

public class Gayo_UserSignaturePad extends Gayo_Activity {
    /**
     * Log tag used when locking the orientation fails.
     */
    private static final String TAG = Gayo_UserSignaturePad.class.getSimpleName();

    private SignaturePad mSignaturePad;
    private LinearLayout mLinearLayoutClear;
    private TextView mTextViewAptInfo;
    private TextView mTextViewCancel;
    private TextView mTextViewOK;

    /**
     * Written only by the pad listener: true after onSigned, false after onClear (including a
     * clear from the clear button). The OK handler reads it to decide whether a signature exists.
     */
    private boolean mIsSigned = false;

    /**
     * These empty defaults remain only when the intent has no extras; otherwise each field takes
     * getString's result, which is null for a missing key.
     */
    private String mBuildingName = "";
    private String mBuildingDong = "";
    private String mBuildingHo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setRequestedOrientation can throw IllegalStateException on some platform versions, so
        // the error is only logged and the screen stays in its current orientation.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException e){
            e.printStackTrace();
            Log.e(TAG, "Android Version 8 Error");
        }


        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_gayo__user_signature_pad);

        Intent intent = getIntent();

        if(intent != null && intent.getExtras() != null){
            mBuildingName = intent.getExtras().getString("buildingName");
            mBuildingDong = intent.getExtras().getString("dong");
            mBuildingHo = intent.getExtras().getString("ho");
        }

        mSignaturePad = (SignaturePad) findViewById(R.id.signaturePad);
        mLinearLayoutClear = (LinearLayout) findViewById(R.id.linearLayoutClear);
        mTextViewAptInfo = (TextView) findViewById(R.id.textViewAptInfo);
        mTextViewCancel = (TextView) findViewById(R.id.textViewCancel);
        mTextViewOK = (TextView) findViewById(R.id.textViewOK);

        // Example: name "A", dong "101", ho "1203" gives the label "A 101동 1203호".
        mTextViewAptInfo.setText(mBuildingName + " " + mBuildingDong + "동 " + mBuildingHo + "호");
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                mIsSigned = true;
            }

            @Override
            public void onClear() {
                mIsSigned = false;
            }
        });

        mLinearLayoutClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clearing the pad fires onClear, which resets mIsSigned so OK is blocked again.
                mSignaturePad.clear();
            }
        });

        mTextViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No setResult call here, so the caller receives RESULT_CANCELED and no data.
                finish();
            }
        });


        
        mTextViewOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!mIsSigned) {
                    Toast.makeText(Gayo_UserSignaturePad.this, getString(R.string.user_signature_pad_empty_signed), Toast.LENGTH_SHORT).show();
                } else {

                    
                    Bitmap signatureBitmap = mSignaturePad.getSignatureBitmap();

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality argument of 100 has no effect on the output.
                    signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byteArray = stream.toByteArray();

                    Intent intent = new Intent();
                    // The caller reads the raw PNG bytes back from the "signature" extra.
                    intent.putExtra("signature", byteArray);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });


    }

    /**
     * Because finish runs on every pause, a half-drawn signature is discarded and nothing is
     * returned unless OK was already pressed.
     */
    @Override
    protected void onPause() {
        super.onPause();

        // 화면을 벗어나면 서명 화면을 닫는다.
        finish();
    }
}
