/*
 * On creation, encrypts a fixed phone number with CryptoHelper's v2 scheme and its older scheme
 * under the same key, and decrypts each result back. It then logs the v2 ciphertext and posts it
 * to the CheckAuthorization_v2 endpoint. The request runs asynchronously through Retrofit: a
 * successful reply is only logged, a rejected reply logs its error body, and a transport failure
 * is logged and shown in a short toast.
 */
package bralenor.homein.Activity.webRtcCall;

import android.os.Bundle;
import android.util.Log;

import bralenor.homein.R;
import bralenor.homein.Util.Helper.CryptoHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityQrCreateBinding;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QRCreateActivity extends BaseActivity<ActivityQrCreateBinding> {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_qr_create;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Any exception from encryption, decryption or request setup is rethrown unchecked, so
        // activity initialisation fails rather than continuing without a ciphertext.
        try {
            String key = "YOUR_ENCRYPTION_KEY";
            String phone = "01012345678";
            final String encData = CryptoHelper.encrypt_v2(phone, key);
            final String decData = CryptoHelper.decrypt_v2(encData, key);

            final String encData_pre = CryptoHelper.encrypt(phone, key);
            final String decData_pre = CryptoHelper.decrypt(encData_pre, key);

            Log.i("test", encData);
            checkAuthorization(encData);

        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    private void checkAuthorization(String encoded) {
        RetrofitInterface.CheckAuthorization_v2 service = RetrofitInterface.CheckAuthorization_v2.retrofit.create(RetrofitInterface.CheckAuthorization_v2.class);
        // enqueue returns immediately, and the outcome arrives later in one of the two callbacks
        // below.
        service.sendPost(new RetrofitInterface.LoginData(encoded))
        .enqueue(new Callback<RetrofitInterface.AuthRes>() {
            @Override
            public void onResponse(Call<RetrofitInterface.AuthRes> call, Response<RetrofitInterface.AuthRes> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Log.i(getClass().getName(), "onResponse: checkAuthorization[Success]");
                    RetrofitInterface.AuthRes data = response.body();

                } else {
                    // errorBody().string() reads the response body and can throw, so it is guarded
                    // here. The log tag is the anonymous callback's class name.
                    try {
                        Log.e(getClass().getName(), "onResponse: checkAuthorization[Fail]"+ response.errorBody().string());
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.AuthRes> call, Throwable t) {
                Log.e(getClass().getName(), "onFailure: checkAuthorization[Fail]" + t.getMessage());
                showToastShort("Error! " + t.getMessage());
            }
        });
    }
}
