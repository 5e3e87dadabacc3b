/*
 * Shows a guide screen before paid service sign-up. On creation it reads the stored fee info and
 * fills the text view with an HTML message giving the end of the free use period. Its buttons
 * either move on to payment or record today's date under a preference key. Payment opens directly
 * when the user's SMS auth flag is "O"; otherwise it goes through the certification web view with
 * type "payment". Every button handler finishes this screen, so it never stays behind the next
 * one.
 */
package bralenor.homein.Payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import bralenor.homein.Certified.CertifiedWebViewActivity;
import bralenor.homein.Gayo_Activity;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.Model.UserFeeInfo;
import bralenor.homein.R;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ServicePaymentGuideActivity extends Gayo_Activity {

    @BindView(R.id.textViewContent)
    TextView mTextViewContent;

    @OnClick(R.id.imageViewClose)
    void onClickClose() {

        finish();
    }

    @OnClick(R.id.linearLayoutServicePayment)
    void onClickServicePayment() {

        // The null check comes first, so a missing flag falls to the certification branch instead
        // of throwing. The comparison ignores case, so "o" also counts.
        if(Gayo_Pref.gayo_new_user.getAuthsms() != null && Gayo_Pref.gayo_new_user.getAuthsms().equalsIgnoreCase("O")) {

            startActivity(new Intent(ServicePaymentGuideActivity.this, ServicePaymentActivity.class));
            finish();
        } else {

            Intent intent = new Intent(ServicePaymentGuideActivity.this, CertifiedWebViewActivity.class);
            intent.putExtra("type", "payment");
            startActivity(intent);
            finish();
        }
    }

    @OnClick(R.id.linearLayoutCloseWeek)
    void onClickCloseWeek() {

        if(mPrefsUser != null) {

            // The date is written as yyyy-MM-dd in the default locale. When the preferences object
            // is absent nothing is stored, but the screen still closes.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String authDateStr = dateFormat.format(new Date());
            mPrefsUser.PutString("gayo_payment_guide_auth_date", authDateStr);
        }
        finish();
    }

    @OnClick(R.id.linearLayoutClose)
    void onClickCloseText() {

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_service_payment_guide);
        ButterKnife.bind(this);

        mPrefsUser = new Gayo_SharedPreferences(getApplicationContext(), "user_info");

        // The empty-string default stands for no stored fee info; in that case the text view keeps
        // whatever text the layout gives it.
        String userFeeInfoStr = mPrefsUser.GetString("user_fee_info", "");

        if(!userFeeInfoStr.isEmpty()) {

            UserFeeInfo userFeeInfo = new UserFeeInfo(userFeeInfoStr);
            String endFreeUseDay = userFeeInfo.getFee_Date();
            // fromHtml turns the br, b and font tags into line breaks, bold and colored spans. The
            // date is inserted in bold exactly as getFee_Date returns it, so a null date prints as
            // "null".
            mTextViewContent.setText(Html.fromHtml("해당 아파트는"
                    + "<br>"
                    + "<b>" + endFreeUseDay + "</b>" + " 까지"
                    + "<br>"
                    + "무료 사용기간입니다."
                    + "<br>"
                    + "<font color=\"#224172\">우선 과금 동의를 하시면</font>"
                    + "<br>"
                    + "실제 결제는"
                    + "<br>"
                    + "<font color=\"#224172\">무료 사용기간 만료 이후</font>"
                    + "<br>"
                    + "진행됩니다."
                    + "<br>"
                    + "무료 사용기간 만료 이전에"
                    + "<br>"
                    + "결제 취소를 하시면"
                    + "<br>"
                    + "결제가 자동 취소 됩니다."));
        }
    }
}
