/*
 * Shows the consent screen for marketing use and advertising messages. Views and click handlers
 * are attached by ButterKnife in onCreate. The cancel text closes the screen. The OK text first
 * checks the agreement box. If the box is unchecked, a one-button notice appears; if it is
 * checked, a two-button confirmation dialog appears. Both dialogs can be closed only with their
 * buttons.
 */
package bralenor.homein.Payment;

import android.os.Bundle;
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
    void onClickDisagree(){
        finish();
    }

    @OnClick(R.id.textViewOK)
    void onClickAgree(){
        // Consent cannot be confirmed until the box is ticked.
        if(!mCheckBoxAgree.isChecked()){
            CreateDialogOne(getString(R.string.user_agreement_unchecked));
        }
        else {
            dialogShow("마케팅 활용 동의 및 광고 수신에 동의하시겠습니까?");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agree_advertisement);
        // Must follow setContentView, so the bound views exist in the layout.
        ButterKnife.bind(this);
    }

    private void CreateDialogOne(String title)
    {
        gayo_DialogOne = new Gayo_DialogOne(this, title, getString(R.string.confirm), confirm);
        // Neither the back key nor a touch outside closes the dialog, so the user must press its
        // button.
        gayo_DialogOne.setCancelable(false);
        gayo_DialogOne.setCanceledOnTouchOutside(false);
        gayo_DialogOne.show();
    }
    private void dialogShow(String info) {
        gayo_DialogTwo = new Gayo_DialogTwo(this, info, getString(R.string.confirm), getString(R.string.close), ok, no);
        gayo_DialogTwo.setCancelable(false);
        gayo_DialogTwo.setCanceledOnTouchOutside(false);
        gayo_DialogTwo.show();
    }

    View.OnClickListener confirm = new View.OnClickListener()
    {
        public void onClick(View v)
        {
            gayo_DialogOne.dismiss();
        }
    };

    View.OnClickListener ok = new View.OnClickListener()
    {
        public void onClick(View v)
        {

        }
    };

    /**
     * Closes the confirmation dialog and leaves the checkbox as it was.
     */
    View.OnClickListener no = new View.OnClickListener()
    {
        public void onClick(View v)
        {
            gayo_DialogTwo.dismiss();
        }
    };
}
