package bralenor.homein.Main;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import bralenor.homein.Dialog.Gayo_Dialog;
import bralenor.homein.Gayo_Activity;
import bralenor.homein.R;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;

public class Gayo_Main extends Gayo_Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Mode code that picks the door layout. "1" shows NFC only; "2", "4", "5" and "6" show
     * Bluetooth only; "3" and any other value show NFC + Bluetooth. It is static, so every
     * instance of this screen reads the same value.
     */
    public static String nfc_bt = "1";

    private Gayo_SharedPreferences mPrefsUser = null;
    private TextView main_sub_4 = null;
    private FrameLayout nfc_bt_layout = null;
    private FrameLayout nfc_layout = null;
    private FrameLayout bt_layout = null;

    // 값
    Intent intent = null;
    private String buildPosition = null;
    private String telecom = null;
    int buildCount = 0;

    // 장치
    private NfcAdapter nfcAdapter = null;

    // 다이얼로그
    private Gayo_Dialog gayo_Dialog = null;

    // 리시버
    private Gayo_MainReceiver gayo_MainReceiver = null;

    //건물변경 펑션 레이아웃
    private RelativeLayout change_building = null;

    class MainCardAdapter extends RecyclerView.Adapter<MainCardAdapter.MainCardHolder> {
        @Override
        public MainCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the item view itself. Passing
            // true would add it twice.
            return new MainCardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.z_recycler_main_apt_card, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MainCardHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            // Reports Integer.MAX_VALUE so the list never runs out while scrolling; positions can
            // reach 2147483646. Any binding that indexes real data has to wrap the position, for
            // example position % size.
            return Integer.MAX_VALUE;
        }

        public class MainCardHolder extends RecyclerView.ViewHolder{
            LinearLayout linearLayoutParent;
            LinearLayout linearLayoutMainCard;
            ImageView imageViewAptLogo;
            TextView textViewAptState;
            LinearLayout linearLayoutChangeService;
            TextView textViewChangeService;
            TextView textViewAptName;
            LinearLayout linearLayoutAptDongHo;
            TextView textViewAptDong;
            TextView textViewAptHo;
            LinearLayout linearLayoutCreateApt;
            TextView textViewCreateApt;
            LinearLayout linearLayoutElevatorCall;
            LinearLayout linearLayoutElevatorCallButton;
            Switch switchElevatorCallOnOff;
            ImageView imageViewPass;
            ImageView imageViewAddFamily;
            ImageView imageViewParking;

            /**
             * Looks up every view once per holder. Each id must exist in z_recycler_main_apt_card,
             * or the matching field stays null.
             */
            public MainCardHolder(View itemView){
                super(itemView);

                linearLayoutParent = itemView.findViewById(R.id.linearLayoutBackground);
                linearLayoutMainCard = itemView.findViewById(R.id.linearLayoutMainCard);
                imageViewAptLogo = itemView.findViewById(R.id.imageViewAptLogo);
                textViewAptState = itemView.findViewById(R.id.textViewAptState);
                linearLayoutChangeService = itemView.findViewById(R.id.linearLayoutChangeService);
                textViewChangeService = itemView.findViewById(R.id.textViewChangeService);
                textViewAptName = itemView.findViewById(R.id.textViewAptName);
                linearLayoutAptDongHo = itemView.findViewById(R.id.linearLayoutAptDongHoInfo);
                textViewAptDong = itemView.findViewById(R.id.textViewDong);
                textViewAptHo = itemView.findViewById(R.id.textViewHo);
                linearLayoutCreateApt = itemView.findViewById(R.id.linearLayoutCreateApt);
                textViewCreateApt = itemView.findViewById(R.id.textViewCreateApt);
                linearLayoutElevatorCall = itemView.findViewById(R.id.linearLayoutElevatorCall);
                linearLayoutElevatorCallButton = itemView.findViewById(R.id.linearLayoutElevatorCallButton);
                switchElevatorCallOnOff = itemView.findViewById(R.id.switchElevatorCallOnOff);
                imageViewPass = itemView.findViewById(R.id.imageViewPass);
                imageViewAddFamily = itemView.findViewById(R.id.imageViewAddFamily);
                imageViewParking = itemView.findViewById(R.id.imageViewParking);
            }//end MainCardHolder(View itemView)
        }//end MainCardHolder extends RecyclerView.ViewHolder
    }//end class MainCardAdapter extends RecyclerView.Adapter<MainCardAdapter.MainCardHolder>

    /**
     * Listens for the string actions added in RegisterReceiver and switches the screen layout, or
     * shows carrier dialogs, on the UI thread.
     */
    private class Gayo_MainReceiver extends BroadcastReceiver {
        public void RegisterReceiver() {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("take_build_select");
            intentFilter.addAction("take_gayo_bluetooth_main_apply");
            intentFilter.addAction("take_gayo_bluetooth_main_apply_update");
            intentFilter.addAction("take_usim_kt");
            intentFilter.addAction("take_usim_kt_error");
            intentFilter.addAction("take_usim_sk");
            intentFilter.addAction("take_usim_sk_error");
            intentFilter.addAction("take_usim_lg");
            intentFilter.addAction("take_usim_lg_error");
            // Registers the gayo_MainReceiver field rather than this object, so that field must
            // already point to this receiver. The same instance must later go through
            // UnregisterReceiver.
            registerReceiver(gayo_MainReceiver,intentFilter);
        }

        public void UnregisterReceiver() {
            // Android throws IllegalArgumentException if this receiver was never registered, so
            // call this only once and only after RegisterReceiver.
            unregisterReceiver(gayo_MainReceiver);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an action are ignored.
            if(intent != null && intent.getAction() != null) {
                if(intent.getAction().equals("take_build_select")) {
                    // The three layouts are mutually exclusive. Every branch shows one, hides the
                    // other two and sets the matching description in main_sub_4. Keep all three
                    // visibility calls when adding a mode.
                    if(nfc_bt.equals("1")){
                        // NFC 동작
                        nfc_layout.setVisibility(View.VISIBLE);
                        main_sub_4.setText(getString(R.string.option_nfc_desc));
                        bt_layout.setVisibility(View.GONE);
                        nfc_bt_layout.setVisibility(View.GONE);
                    } else if(nfc_bt.equals("2")) {
                        // BLE 동작
                        bt_layout.setVisibility(View.VISIBLE);
                        main_sub_4.setText(getString(R.string.option_bt_desc));
                        nfc_layout.setVisibility(View.GONE);
                        nfc_bt_layout.setVisibility(View.GONE);
                    } else if(nfc_bt.equals("3")) {
                        // NFC + BLE 동작
                        nfc_bt_layout.setVisibility(View.VISIBLE);
                        main_sub_4.setText(getString(R.string.option_nfc_bt_desc));
                        nfc_layout.setVisibility(View.GONE);
                        bt_layout.setVisibility(View.GONE);

                    } else if(nfc_bt.equals("4")) {
                        // BLE 동작
                        bt_layout.setVisibility(View.VISIBLE);
                        main_sub_4.setText(getString(R.string.option_bt_desc));
                        nfc_layout.setVisibility(View.GONE);
                        nfc_bt_layout.setVisibility(View.GONE);

                    } else if(nfc_bt.equals("5")) {
                        bt_layout.setVisibility(View.VISIBLE);
                        main_sub_4.setText(getString(R.string.option_bt_desc));
                        nfc_layout.setVisibility(View.GONE);
                        nfc_bt_layout.setVisibility(View.GONE);

                    } else if(nfc_bt.equals("6")) {
                        bt_layout.setVisibility(View.VISIBLE);
                        main_sub_4.setText(getString(R.string.option_bt_desc));
                        nfc_layout.setVisibility(View.GONE);
                        nfc_bt_layout.setVisibility(View.GONE);

                    } else {
                        // ALL 동작
                        nfc_bt_layout.setVisibility(View.VISIBLE);
                        main_sub_4.setText(getString(R.string.option_nfc_bt_desc));
                        nfc_layout.setVisibility(View.GONE);
                        bt_layout.setVisibility(View.GONE);
                    }
                    // Closes the building picker once the new mode is applied. The field is null
                    // if no dialog was ever created.
                    if(gayo_Dialog != null) {
                        gayo_Dialog.DismissDialogBuild();
                    }

                }else if(intent.getAction().equals("take_gayo_bluetooth_main_apply")) {
                    // Only logs; the screen is not changed for this action.
                    Log.e("sin", "sin ->TAKE_GAYO_BLUETOOTH_MAIN_APPLY");

                } else if(intent.getAction().equals("take_gayo_bluetooth_main_apply_update")) {
                    // The stored selection and buildPosition are both reset to the first building,
                    // so they stay in step.
                    mPrefsUser.PutInteger("take_build_select", 0);
                    buildPosition = "0";
                    // The change-building button gets its click listener only when buildCount is
                    // above zero. With zero buildings, tapping it does nothing.
                    if(buildCount > 0){
                        change_building = (RelativeLayout) findViewById(R.id.change_building);
                        change_building.setOnClickListener(Gayo_Main.this);
                    }

                    // Same mode-to-layout mapping as the build-select branch, except for mode "3"
                    // below.
                    if(nfc_bt.equals("1")){
                        // NFC 동작
                        nfc_layout.setVisibility(View.VISIBLE);
                        main_sub_4.setText(getString(R.string.option_nfc_desc));
                        bt_layout.setVisibility(View.GONE);
                        nfc_bt_layout.setVisibility(View.GONE);
                    } else if(nfc_bt.equals("2")) {
                        // BLE 동작
                        bt_layout.setVisibility(View.VISIBLE);
                        main_sub_4.setText(getString(R.string.option_bt_desc));
                        nfc_layout.setVisibility(View.GONE);
                        nfc_bt_layout.setVisibility(View.GONE);
                    } else if(nfc_bt.equals("3")) {
                        // NFC + BLE 동작
                        if(nfcAdapter != null) {
                            nfc_bt_layout.setVisibility(View.VISIBLE);
                            main_sub_4.setText(getString(R.string.option_nfc_bt_desc));
                            nfc_layout.setVisibility(View.GONE);
                            bt_layout.setVisibility(View.GONE);
                        } else {
                            bt_layout.setVisibility(View.VISIBLE);
                            main_sub_4.setText(getString(R.string.option_bt_desc));
                            nfc_layout.setVisibility(View.GONE);
                            nfc_bt_layout.setVisibility(View.GONE);
                        }

                    } else if(nfc_bt.equals("4")) {
                        // BLE 동작
                        bt_layout.setVisibility(View.VISIBLE);
                        main_sub_4.setText(getString(R.string.option_bt_desc));
                        nfc_layout.setVisibility(View.GONE);
                        nfc_bt_layout.setVisibility(View.GONE);

                    } else if(nfc_bt.equals("5")) {
                        bt_layout.setVisibility(View.VISIBLE);
                        main_sub_4.setText(getString(R.string.option_bt_desc));
                        nfc_layout.setVisibility(View.GONE);
                        nfc_bt_layout.setVisibility(View.GONE);

                    } else if(nfc_bt.equals("6")) {
                        bt_layout.setVisibility(View.VISIBLE);
                        main_sub_4.setText(getString(R.string.option_bt_desc));
                        nfc_layout.setVisibility(View.GONE);
                        nfc_bt_layout.setVisibility(View.GONE);

                    } else {
                        // ALL 동작
                        nfc_bt_layout.setVisibility(View.VISIBLE);
                        main_sub_4.setText(getString(R.string.option_nfc_bt_desc));
                        nfc_layout.setVisibility(View.GONE);
                        bt_layout.setVisibility(View.GONE);
                    }

                } else if(intent.getAction().equals("take_usim_kt") || intent.getAction().equals("take_usim_sk") || intent.getAction().equals("take_usim_lg")) {
                    // USIM 정상
                    AppletCheck(telecom);

                } else if(intent.getAction().equals("take_usim_sk_error")) {
                    // USIM 에러
                    gayo_Dialog = new Gayo_Dialog();
                    // Each carrier error builds a new dialog with that carrier's confirm handler.
                    // The new dialog replaces gayo_Dialog, so a later dismiss acts on this one.
                    gayo_Dialog.CreateDialogOne(context, getString(R.string.applet_seio_agent), getString(R.string.confirm), SK_Confirm);

                } else if(intent.getAction().equals("take_usim_kt_error")) {
                    // USIM 에러
                    gayo_Dialog = new Gayo_Dialog();
                    gayo_Dialog.CreateDialogOne(context, getString(R.string.applet_seio_agent), getString(R.string.confirm), KT_Confirm);

                } else if(intent.getAction().equals("take_usim_lg_error")) {
                    // USIM 에러
                    gayo_Dialog = new Gayo_Dialog();
                    gayo_Dialog.CreateDialogOne(context, getString(R.string.applet_seio_agent), getString(R.string.confirm), LG_Confirm);

                }
            }
        }
    }

}//end public class Gayo_Main
