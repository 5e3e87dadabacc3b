/*
 * Shows an advertisement-consent screen locked to portrait, where the cancel button closes the
 * activity and the OK button branches on the agreement checkbox. ButterKnife wires the views and
 * both click handlers once the layout is set. If the box is unchecked, a one-button notice dialog
 * appears; if it is checked, a two-button confirmation dialog appears. Both dialogs are kept in
 * fields so the shared button listeners can dismiss whichever instance was created last. Neither
 * dialog can be cancelled by back press or an outside touch.
 */
package bralenor.homein.Activity.payment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import bralenor.homein.Dialog.Gayo_DialogOne;
import bralenor.homein.Dialog.Gayo_DialogTwo;
import bralenor.homein.Gayo_Activity;
import bralenor.homein.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class AgreeAdvertisementActivity extends Gayo_Activity {

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.checkBoxAgree)
    CheckBox mCheckBoxAgree;
    @BindView(R.id.textViewAgree)
    TextView mTextViewAgree;


    private Gayo_DialogOne gayo_DialogOne = null;
    private Gayo_DialogTwo gayo_DialogTwo = null;

    @OnClick(R.id.textViewCancel)
    void onClickDisagree() {
        finish();
    }

    @OnClick(R.id.textViewOK)
    void onClickAgree() {
        // The checkbox is the gate: without it only the notice dialog is shown and nothing else
        // happens.
        if (!mCheckBoxAgree.isChecked()) {
            CreateDialogOne(getString(R.string.user_agreement_unchecked));
        } else {
            dialogShow("마케팅 활용 동의 및 광고 수신에 동의하시겠습니까?");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The orientation request can throw IllegalStateException on some platform versions;
        // catching it lets the screen still open, just without the portrait lock.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Log.e("AdvertisementActivity", "Android Version 8 Error");
        }




        // bind must follow setContentView, because it looks the annotated views up in the inflated
        // layout.
        setContentView(R.layout.activity_agree_advertisement);
        ButterKnife.bind(this);
    }

    private void CreateDialogOne(String msg) {
        gayo_DialogOne = new Gayo_DialogOne(this, msg, getString(R.string.confirm), confirm);
        gayo_DialogOne.setCancelable(false);
        gayo_DialogOne.setCanceledOnTouchOutside(false);
        gayo_DialogOne.show();
    }


    // 버튼 클릭시
    View.OnClickListener confirm = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            // Dismisses the dialog held in the field, so it relies on CreateDialogOne having
            // stored one first.
            gayo_DialogOne.dismiss();
        }
    };



    private void dialogShow(String msg) {
        gayo_DialogTwo = new Gayo_DialogTwo(this, msg, getString(R.string.confirm), getString(R.string.close), ok, no);
        gayo_DialogTwo.setCancelable(false);
        gayo_DialogTwo.setCanceledOnTouchOutside(false);
        gayo_DialogTwo.show();
    }

    // 버튼 클릭시
    View.OnClickListener ok = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    // 버튼 클릭시
    View.OnClickListener no = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            // Dismisses the most recently created confirmation dialog, the one stored by
            // dialogShow.
            gayo_DialogTwo.dismiss();
        }
    };
}
