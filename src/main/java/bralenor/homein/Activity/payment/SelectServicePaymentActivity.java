/*
 * Lets the user choose how to continue to the service payment. One option opens the certification
 * web page for the advertisement flow. The other goes straight to ServicePaymentActivity when the
 * stored account's SMS authorization is O, and otherwise to the certification page for payment.
 * Each choice finishes this screen, so going back does not return here.
 */
package bralenor.homein.Activity.payment;

import android.content.Intent;
import android.os.Bundle;

import bralenor.homein.Activity.certified.CertifiedWebViewActivity;
import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivitySelectServicePaymentBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;

public class SelectServicePaymentActivity extends BaseActivity<ActivitySelectServicePaymentBinding> {


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_service_payment;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {

        binding.imageViewClose.setOnClickListener(v -> finish());
        binding.linearLayoutYesAD.setOnClickListener(view -> {
            Intent intent = new Intent(SelectServicePaymentActivity.this, CertifiedWebViewActivity.class);
            intent.putExtra("type", "advertisement");
            startActivity(intent);
            finish();
        });
        binding.linearLayoutNoAD.setOnClickListener(view -> {
            Intent intent;
            // prefItem is dereferenced without a null check, so account info must be loaded before
            // this screen opens. A null authsms counts as not authorized.
            if(Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAuthsms() != null
                    && Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAuthsms().equalsIgnoreCase("O")){
                intent = new Intent(SelectServicePaymentActivity.this, ServicePaymentActivity.class);
            }else {
                intent = new Intent(SelectServicePaymentActivity.this, CertifiedWebViewActivity.class);
                intent.putExtra("type", "payment");
            }
            startActivity(intent);
            finish();
        });
    }
}
