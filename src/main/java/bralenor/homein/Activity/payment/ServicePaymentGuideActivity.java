/*
 * Shows a guide before payment, whose buttons close it, continue toward payment, or save today's
 * date and close. The payment button opens the payment screen only when the stored authsms flag
 * equals "O", ignoring case. Otherwise it opens the certification web view with type "payment",
 * and either way this guide finishes. When fee info is stored, the body text is replaced by a
 * fixed message that embeds its fee date.
 */
package bralenor.homein.Activity.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;

import bralenor.homein.Activity.certified.CertifiedWebViewActivity;
import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityServicePaymentGuideBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ServicePaymentGuideActivity extends BaseActivity<ActivityServicePaymentGuideBinding> {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_service_payment_guide;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Set Click
        binding.imageViewClose.setOnClickListener(view-> {
            finish();
        });
        
        binding.linearLayoutClose.setOnClickListener(view-> {
            finish();
        });
        
        binding.linearLayoutServicePayment.setOnClickListener(view-> {
            Intent intent;
            // Checking for null first sends a missing flag to certification instead of throwing.
            if(Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAuthsms() != null && Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAuthsms().equalsIgnoreCase("O")) {
                intent = new Intent(this, ServicePaymentActivity.class);
            }else {// Authentication
                intent = new Intent(this, CertifiedWebViewActivity.class);
                intent.putExtra("type", "payment");
            }

            startActivity(intent);
            finish();
        });
    
        binding.linearLayoutCloseWeek.setOnClickListener(view-> {
            if(mPrefUser != null) {
                // Stored as yyyy-MM-dd, so only the day of dismissal is kept, not the time.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String authPrevDate = sdf.format(new Date());
                mPrefUser.putString("gayo_payment_guide_auth_date", authPrevDate);
            }
            finish();
        });
        
        // Without stored fee info the layout's own text stays in place.
        final String userFeeInfo = mPrefUser.getString("user_fee_info", "");
        if(userFeeInfo.isEmpty()){
            return;
        }

        RetrofitInterface.UserFeeInfoRes userFeeInfoRes = new RetrofitInterface.UserFeeInfoRes(userFeeInfo);

        binding.textViewContent.setText(Html.fromHtml("해당 아파트는<br><b>" + userFeeInfoRes.getFeeDate() + "</b> 까지<br>무료 사용기간입니다.<br><font color=\"#224172\">우선 과금 동의를 하시면</font><br>실제 결제는<br><font color=\"#224172\">무료 사용기간 만료 이후</font><br>진행됩니다.<br>무료 사용기간 만료 이전에<br>결제 취소를 하시면<br>결제가 자동 취소 됩니다."));
    }
}
