/*
 * Shows two choices and sends the user onward depending on whether the stored user's SMS auth
 * value is "O". With that value, the yes choice opens AgreeAdvertisementActivity and the no choice
 * opens ServicePaymentActivity. Otherwise both choices open CertifiedWebViewActivity with a type
 * extra naming the path taken. Every choice, and the close button, finishes this screen.
 */
package bralenor.homein.Payment;

import android.content.Intent;
import android.os.Bundle;

import bralenor.homein.Certified.CertifiedWebViewActivity;
import bralenor.homein.Gayo_Activity;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.R;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class SelectServicePaymentActivity extends Gayo_Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_service_payment);

        // Must follow setContentView, because the click handlers are attached to views in the
        // inflated layout.
        ButterKnife.bind(this);

        // Fills the user preferences field inherited from Gayo_Activity.
        mPrefsUser = new Gayo_SharedPreferences(getApplicationContext(), "user_info");
    }

    @OnClick(R.id.imageViewClose)
    void onClickClose()
    {
        finish();
    }

    @OnClick(R.id.linearLayoutYesAD)
    void onClickYesAD()
    {
        // The null check comes first, so a user with no stored value goes to verification instead
        // of throwing. The match ignores case, so "o" also counts.
        if (Gayo_Pref.gayo_new_user.getAuthsms() != null && Gayo_Pref.gayo_new_user.getAuthsms().equalsIgnoreCase("O"))
        {
            startActivity(new Intent(SelectServicePaymentActivity.this, AgreeAdvertisementActivity.class));
            finish();
        }
        else
        {
            // 본인인증으로
            Intent intent = new Intent(SelectServicePaymentActivity.this, CertifiedWebViewActivity.class);
            // Marks this path as "advertisement". onClickNoAD sends "payment" to the same screen.
            intent.putExtra("type", "advertisement");
            startActivity(intent);
            finish();
        }
    }

    @OnClick(R.id.linearLayoutNoAD)
    void onClickNoAD()
    {
        if (Gayo_Pref.gayo_new_user.getAuthsms() != null && Gayo_Pref.gayo_new_user.getAuthsms().equalsIgnoreCase("O"))
        {
            startActivity(new Intent(SelectServicePaymentActivity.this, ServicePaymentActivity.class));
            finish();
        }
        else
        {
            // 본인인증으로
            Intent intent = new Intent(SelectServicePaymentActivity.this, CertifiedWebViewActivity.class);
            intent.putExtra("type", "payment");
            startActivity(intent);
            finish();
        }
    }
}
