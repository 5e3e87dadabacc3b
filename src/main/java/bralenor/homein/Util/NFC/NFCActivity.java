/*
 * Runs the screen's lifecycle around NFC. initActivity wires the popup callbacks, checks for an
 * adapter and requests fresh card data. onResume then sets the preferred service as the screen
 * comes forward, and onPause clears it as the screen leaves. mNfcAdapter, set once in
 * initActivity, gates both, so on a device without NFC the user only sees the popup.
 */
package bralenor.homein.Util.NFC;

import android.content.ComponentName;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;
import android.os.Bundle;
import android.provider.Settings;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityGayoNfcBinding;

import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * NFC 출입 화면
 *
 * Shown while the user holds the phone to the gate's NFC reader. The card list is refreshed from
 * the server (UserCardInfo -> NFCService), NFCService is made the preferred card-emulation service
 * while this screen is in front, and the user is sent to the NFC settings when NFC is off. The
 * confirm button (bound by NFCActivity_ViewBinding) closes the screen.
 */
public class NFCActivity extends BaseActivity<ActivityGayoNfcBinding> {

    /**
     * Null on devices without NFC hardware. Nothing sets it again, so it stays null for the
     * screen's life.
     */
    private NfcAdapter mNfcAdapter;

    @OnClick(R.id.confirm)
    void onClickConfirm() {
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gayo__nfc;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Binding attaches the @OnClick handler to the confirm button.
        ButterKnife.bind(this);

        // Cancel or the single confirm closes the screen; the confirm of the NFC-off popup opens the
        // NFC settings.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onReturn(boolean isSuccess) {

            }

            @Override
            public void onFinish() {
                finish();
            }

            @Override
            public void onNextStep() {
                // When the user comes back from the NFC settings, onResume runs again and checks
                // isEnabled once more.
                startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
            }
        });

        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (mNfcAdapter == null) {
            // Returning here skips the card request, and onResume and onPause then do nothing
            // because mNfcAdapter is null.
            showPopupDialog("NFC 기능이 활성화 되지 않습니다.\nA/S센터로 문의바랍니다.");
            return;
        }

        // 최신 NFC 카드 정보 요청
        mRetrofitCallInstance.postNFCCardInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mNfcAdapter == null) {
            return;
        }

        // This check runs on every resume, so coming back from the settings screen with NFC
        // switched on goes straight to setting the preferred service.
        if (!mNfcAdapter.isEnabled()) {
            showPopupDialog("NFC 기능이 꺼져 있습니다.\nNFC를 켜주세요.", getString(R.string.cancel), getString(R.string.confirm));
            return;
        }

        // setPreferredService only takes effect while the activity is in the foreground, which is
        // why it is set here and undone in onPause.
        CardEmulation.getInstance(mNfcAdapter).setPreferredService(this, new ComponentName(this, NFCService.class));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isEnabled is checked again because NFC may have been turned off while the screen was
        // showing.
        if (mNfcAdapter != null && mNfcAdapter.isEnabled()) {
            CardEmulation.getInstance(mNfcAdapter).unsetPreferredService(this);
        }
    }
}
