/*
 * Screen where a resident draws a signature for the building and unit passed in by the caller.
 * onCreate reads the building name, dong and ho extras, labels the pad with them, and wires the
 * clear, cancel and OK controls. The pad's listener keeps mIsSigned in step with whether anything
 * is drawn. OK refuses to finish until something is signed, while cancel or leaving the screen
 * finishes with no result set.
 */
package bralenor.homein.User;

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

/**
 * -  유저 서명 패드 Activity
 * - 서명을 PNG 바이트 배열로 변환하여 "signature" 결과값으로 돌려준다
 */
public class Gayo_UserSignaturePad extends Gayo_Activity {
    private final static String TAG = "Gayo_UserSignaturePad";

    private SignaturePad mSignaturePad;
    private TextView mTextViewAptInfo, mTextViewCancel, mTextViewOK;
    private LinearLayout mLinearLayoutClear;

    /**
     * True only between an onSigned and the next onClear; the OK button checks it.
     */
    private boolean mIsSigned = false;

    /**
     * These start as empty strings so the label has text when no extras arrive.
     */
    private String mBuildingName = "";
    private String mBuildingDong = "";
    private String mBuildingHo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fixing portrait can throw IllegalStateException on some Android 8 devices; the exception
        // is caught and logged so the screen still opens.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Log.e(TAG, "Android Version 8 Error");
        }

        setContentView(R.layout.activity_gayo__user_signature_pad);

        Intent intent = getIntent();

        // Without extras, the three fields keep their empty defaults.
        if(intent != null && intent.getExtras() != null) {
            mBuildingName = intent.getExtras().getString("buildingName");
            mBuildingDong = intent.getExtras().getString("dong");
            mBuildingHo   = intent.getExtras().getString("ho");
        }

        mSignaturePad       = (SignaturePad) findViewById(R.id.signaturePad);
        mLinearLayoutClear  = (LinearLayout) findViewById(R.id.linearLayoutClear);
        mTextViewAptInfo    = (TextView) findViewById(R.id.textViewAptInfo);
        mTextViewCancel     = (TextView) findViewById(R.id.textViewCancel);
        mTextViewOK         = (TextView) findViewById(R.id.textViewOK);

        // For example, name "A", dong "101" and ho "1203" give "A 101동 1203호".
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
                // Clears the drawing; the onClear callback above is where mIsSigned goes back to
                // false.
                mSignaturePad.clear();
            }
        });

        mTextViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No setResult call is made, so the caller gets RESULT_CANCELED with no data.
                finish();
            }
        });

        mTextViewOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops an empty pad from being returned, and a short toast tells the user why.
                if(!mIsSigned) {
                    Toast.makeText(Gayo_UserSignaturePad.this, getString(R.string.user_signature_pad_empty_signed), Toast.LENGTH_SHORT).show();
                    return;
                }

                Bitmap signatureBitmap = mSignaturePad.getSignatureBitmap();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 100 does not change the output.
                signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] signature = stream.toByteArray();

                Intent data = new Intent();
                data.putExtra("signature", signature);

                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause means that switching to another app or turning the screen off ends
        // signing. Unless OK has already set a result, the caller sees a cancel.
        finish();
    }

}
