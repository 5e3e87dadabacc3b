/*
 * Shows the household members of the user's selected building entry, taken from the "member"
 * intent extra, and lets the user edit, cancel or delete them. Rows whose member has no resident
 * id can be swiped; the menu stores the tapped row in point, and the edit and cancel dialogs later
 * read that index in their button listeners and Retrofit callbacks. Rows with a resident id
 * instead get a delete checkbox for a householder. The delete button sends one Volley request per
 * checked member and refreshes the list after a fixed delay. Whether the add/delete panel is shown
 * comes from the fee info JSON stored in shared preferences and from the selected entry's dong.
 */
package bralenor.homein.Member;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import bralenor.homein.Dialog.Gayo_DialogAddFamily;
import bralenor.homein.Dialog.Gayo_DialogOne;
import bralenor.homein.Dialog.Gayo_DialogTwo;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.Activity.tenant.JoinTenantPlusSelect;
import bralenor.homein.Permission.Gayo_Permission;
import bralenor.homein.R;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;
import bralenor.homein.Swipe.BaseSwipListAdapter;
import bralenor.homein.Swipe.SwipeMenu;
import bralenor.homein.Swipe.SwipeMenuCreator;
import bralenor.homein.Swipe.SwipeMenuItem;
import bralenor.homein.Swipe.SwipeMenuListView;
import bralenor.homein.restApi.volley.VolleyRequestHelper;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every list operation works on memberList in place and then calls notifyDataSetChanged, because
 * the adapter reads that list directly rather than keeping its own copy.
 */
public class Gayo_MemberListView extends AppCompatActivity {
    /**
     * The tag is the "[NEAR]" prefix followed by the runtime class name, so log lines from this
     * screen can be filtered by either part.
     */
    private final String TAG = "[NEAR]" + getClass().getName();

    /**
     * Filled from the intent in onCreate and shrunk by the cancel and delete callbacks; getCount
     * and getItem read it on every redraw.
     */
    private ArrayList<Gayo_Member> memberList;
    private Gayo_MemberAdapter mAdapter;
    private Gayo_DialogAddFamily gayo_DialogAddFamily = null;
    private Gayo_DialogOne gayo_DialogOne = null;
    private Gayo_DialogTwo gayo_DialogTwo = null;
    /**
     * Set in onMenuItemClick before open() or delete() runs, and read again by the ok and confirm
     * listeners and their network callbacks, so it must still point at the same row when a
     * response arrives.
     */
    private int point = 0;
    private RetrofitInterface.Resident resident;
    private SwipeMenuListView mListView;
    private LinearLayout mLinearLayoutEditMember;
    private Button mButtonAddMember;
    private Button mButtonDeleteMember;
    /**
     * Resident id of the current user's selected building entry; getView compares it with each row
     * so the user never gets a checkbox on their own row.
     */
    private String mUserResidentId = "";
    private ProgressBar mProgressBar;
    private Gayo_DialogTwo gayo_UserDeleteDialog = null;
    /**
     * Fee type and result are read from the stored fee info in onCreate and decide whether the
     * edit panel becomes visible.
     */
    private String mFeeType = "";
    private String mFeeResult = "";
    /**
     * Read from the "isHouseholder" extra, false when absent; it gates both the delete button and
     * whether checkboxes are shown.
     */
    private boolean mIsHouseholder = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.swipe_listview);
        mLinearLayoutEditMember = findViewById(R.id.linearLayoutEditMember);
        mButtonAddMember = findViewById(R.id.buttonAddMember);
        mButtonDeleteMember = findViewById(R.id.buttonDeleteMember);
        mProgressBar = findViewById(R.id.progressBar);
        memberList = new ArrayList<>();
        // The parcelable list from the "member" extra replaces the empty list created just above.
        memberList = getIntent().getParcelableArrayListExtra("member");
        mIsHouseholder = getIntent().getBooleanExtra("isHouseholder", false);
        // gayo_user_building_sel is used as an index into the resident list, so it must be within
        // that list's bounds or get() throws.
        this.resident = Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel);
        mListView = findViewById(R.id.listView);
        mUserResidentId = Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel).getResidentId();
        int position = Gayo_Pref.gayo_user_building_sel;
        // The fee info is a JSON string stored under "user_fee_info" in the "user_info"
        // preferences; when it is missing the default "" makes the JSONObject constructor throw,
        // the catch below swallows it, and the panel keeps its layout visibility.
        Gayo_SharedPreferences sp = new Gayo_SharedPreferences(getApplicationContext(), "user_info");
        String user_building_info = sp.GetString("user_fee_info", "");
        JSONObject jsonObject_info;
        try {
            jsonObject_info = new JSONObject(user_building_info);
            // These reads discard their results, but each still throws JSONException when its key
            // is absent, which skips the whole block, including the panel decision.
            jsonObject_info.getString("fee_Date");
            mFeeResult = jsonObject_info.getString("feeResult");
            mFeeType = jsonObject_info.getString("feeType");
            jsonObject_info.getString("feeFamily");
            jsonObject_info.getString("feeUseMember");
            jsonObject_info.getString("resiName");
            String accountId = jsonObject_info.getString("accountId");
            // Without a logged-in user that has an account id, onCreate ends here, so the adapter,
            // toolbar and all the listeners set up below are never attached.
            if (Gayo_Pref.gayo_new_user == null || Gayo_Pref.gayo_new_user.getAccountId() == null) return;
            // For fee type "1" the panel appears only when feeResult is "O" and accountId is the
            // literal text "null", for example {"feeType":"1","feeResult":"O","accountId":"null"};
            // any other fee type, such as "2", shows the panel with no further check.
            if (mFeeType.equalsIgnoreCase("1")) {
                if(mFeeResult.equalsIgnoreCase("O") && accountId.equalsIgnoreCase("null"))
                    mLinearLayoutEditMember.setVisibility(View.VISIBLE);
            } else {
                mLinearLayoutEditMember.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For the dong values "관리자" and "9999" the panel is hidden even when the fee check above
        // made it visible; this runs after the fee block so it wins.
        String dong = Gayo_Pref.gayo_new_building_info.residentList.get(position).getDong().trim();
        if (dong.equals("관리자") || dong.equals("9999")) {
            if(mLinearLayoutEditMember.getVisibility() == View.VISIBLE){
                mLinearLayoutEditMember.setVisibility(View.GONE);
            }
        }
        // The adapter must be set after the panel decision, because getView reads the panel's
        // visibility to decide whether checkboxes appear.
        mAdapter = new Gayo_MemberAdapter();
        mListView.setAdapter(mAdapter);
        // The empty view is shown by the list whenever memberList has no entries.
        mListView.setEmptyView(findViewById(R.id.emptyElement));
        Toolbar toolbar = findViewById(R.id.toolbar_my_apps);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Builds two menu items per swipeable row: index 0 is a grey "edit" text item and index 1
        // a red delete icon, each 90 dp wide; the switch in onMenuItemClick depends on this order.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // 메뉴 생성
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getApplicationContext());
                openItem.setBackground(new ColorDrawable(Color.rgb(0xC9,0xC9, 0xCE)));
                openItem.setWidth(dp2px(90));
                openItem.setTitle(R.string.edit);
                openItem.setTitleSize(18);
                openItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(openItem);
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                deleteItem.setWidth(dp2px(90));
                deleteItem.setIcon(R.drawable.ic_delete);
                menu.addMenuItem(deleteItem);
            }
        };
        mListView.setMenuCreator(creator);
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // point is stored before dispatch because open() and delete() and their later
                // callbacks look the member up by this index.
                point = position;
                switch (index) {
                    case 0:
                        open();
                        break;
                    case 1:
                        delete();
                        break;
                }
                return false;
            }
        });
        mListView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {

            }

            @Override
            public void onSwipeEnd(int position) {

            }
        });
        mListView.setOnMenuStateChangeListener(new SwipeMenuListView.OnMenuStateChangeListener() {
            @Override
            public void onMenuOpen(int position) {

            }

            @Override
            public void onMenuClose(int position) {

            }
        });
        mListView
                .setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                                   int position, long id) {
                        // Long press only shows the row position as a toast; returning false
                        // leaves the event unconsumed.
                        Toast.makeText(
                                getApplicationContext(),
                                position + " long click",
                                Toast.LENGTH_SHORT
                        ).show();
                        return false;
                    }
                });
        // The add button first asks for the contacts permission through the helper; only on grant
        // does it start JoinTenantPlusSelect, and a denial does nothing.
        mButtonAddMember.setOnClickListener(view ->
            PermissionsHelper.checkPermissions(this, new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    Intent intent = new Intent(getApplicationContext(), JoinTenantPlusSelect.class);
                    startActivity(intent);
                }

                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {

                }
            }, "세대원 추가를 위하여 권한 허용이 필요합니다.", Gayo_Permission.CONTACTS_PERMISSION)
        );
        mButtonDeleteMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Non-householders get a single-button message dialog and no delete request is
                // possible.
                if(!mIsHouseholder){
                    CreateDialogOne("세대주만 세대원을 삭제 하실 수 있습니다.");
                } else {
                    boolean checkedState = false;
                    // The loop stops at the first checked member, so checkedState ends true if any
                    // member is checked and false otherwise, including for an empty list.
                    for (Gayo_Member item : memberList){
                        if(item.isChecked()){
                            checkedState = true;
                            break;
                        } else {
                            checkedState = false;
                        }
                    }
                    // The confirmation dialog opens only with at least one selection; otherwise a
                    // toast asks the user to pick members.
                    if(checkedState)
                        showDeleteUserDialog();
                    else
                        Toast.makeText(Gayo_MemberListView.this,  "삭제할 세대원을 선택해주세요.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * True when the selected building entry's application id is the empty string; a null id would
     * make equals throw.
     */
    private boolean isApproval() {
        int position = Gayo_Pref.gayo_user_building_sel;
        RetrofitInterface.Resident resident = Gayo_Pref.gayo_new_building_info.getResidentList().get(position);
        return resident.getApplicationId().equals("");
    }

    /**
     * Builds the cancel question from the name of the member at point and wires the ok and no
     * listeners; the dialog cannot be cancelled by back or outside touch, so one of the two
     * buttons must close it.
     */
    private void delete(){
        String chRes = memberList.get(point).getName()+ "님의 "+getString(R.string.tenant_remove_qs);
        gayo_DialogTwo = new Gayo_DialogTwo(this,chRes,getString(R.string.confirm),getString(R.string.close),ok,no);
        gayo_DialogTwo.setCancelable(false);
        gayo_DialogTwo.setCanceledOnTouchOutside(false);
        gayo_DialogTwo.show();
    }

    /**
     * Opens the edit dialog prefilled with the name and phone of the member at point; cancel and
     * confirm handle its two buttons.
     */
    private void open(){
        Gayo_Member member = memberList.get(point);
        gayo_DialogAddFamily = new Gayo_DialogAddFamily(this,cancel,confirm,member.getName(),member.getPhoneNumber(),getString(R.string.tenant_edit_qs));
        gayo_DialogAddFamily.setCancelable(false);
        gayo_DialogAddFamily.setCanceledOnTouchOutside(false);
        gayo_DialogAddFamily.show();
    }

    private View.OnClickListener ok = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // The request carries the member's application id and the current user's authorization
            // value as its header argument.
            Gayo_Member member = memberList.get(point);
            RetrofitInterface.CancelTenantFamilyInterface ctfi = RetrofitInterface.CancelTenantFamilyInterface.retrofit.create(RetrofitInterface.CancelTenantFamilyInterface.class);
            RetrofitInterface.CancelTenantFamily cancelTenantFamily = new RetrofitInterface.CancelTenantFamily(member.getApplicationId());
            Call<Void> res = ctfi.sendPOST(Gayo_Pref.gayo_new_user.getAuthorization(), cancelTenantFamily);
            res.enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful()){
                            Log.d(TAG, "onResponse: [Success]");
                            // On success the entry at point is removed by index, so the list must
                            // not have shifted since the swipe menu set point.
                            memberList.remove(point);
                            mAdapter.notifyDataSetChanged();
                            gayo_DialogTwo.dismiss();
                            Toast.makeText(Gayo_MemberListView.this, getString(R.string.tenant_remove_success), Toast.LENGTH_SHORT).show();
                        }else {
                            try {
                                // A non-success response is expected to carry a JSON body with a
                                // "message" field; if reading or parsing fails the exception is
                                // only printed and the dialog stays open.
                                String acc = response.errorBody().string();
                                JSONObject jsonObject = new JSONObject(acc);
                                gayo_DialogTwo.dismiss();
                                Toast.makeText(getApplicationContext(),jsonObject.getString("message"),Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        // On a transport failure the dialog is closed and the throwable's message
                        // is shown.
                        Log.e(TAG, "onFailure: [Fail]"+t.getMessage() );
                        gayo_DialogTwo.dismiss();
                        Toast.makeText(getApplicationContext(), "Error !"+t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
        }
    };

    private View.OnClickListener no = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // Closes the cancel dialog without sending anything.
            gayo_DialogTwo.dismiss();
        }
    };

    private View.OnClickListener cancel = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closes the edit dialog without saving; the list is unchanged.
            gayo_DialogAddFamily.dismiss();
        }
    };

    private View.OnClickListener confirm = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Validation order: non-empty name, at least two characters, only Hangul syllables or
            // Latin letters, non-empty phone, phone of at least five characters; the first failing
            // rule shows its toast and returns with the dialog still open.
            if(gayo_DialogAddFamily.GetName().trim().equals("")){
                Toast.makeText(getApplicationContext(), "이름을 입력해주세요.",Toast.LENGTH_SHORT).show();
                return;
            }
            if(gayo_DialogAddFamily.GetName().trim().length() <= 1){
                Toast.makeText(getApplicationContext(), "이름을 입력해주세요.",Toast.LENGTH_SHORT).show();
                return;
            }

            // The pattern allows no spaces or digits, so "Kim" passes while "Kim Lee" and "Kim2"
            // are rejected.
            if(!Pattern.matches("^[가-힣a-zA-Z]+$",gayo_DialogAddFamily.GetName().trim())){
                Toast.makeText(getApplicationContext(), "이름을 정확히 입력해주세요.",Toast.LENGTH_SHORT).show();
                return;
            }

            if(gayo_DialogAddFamily.GetPhone().trim().equals("")){
                Toast.makeText(getApplicationContext(), "전화번호를 입력해주세요.",Toast.LENGTH_SHORT).show();
                return;
            }

            // The length is taken after trimming, so " 1234 " counts as four characters and is
            // rejected.
            if(gayo_DialogAddFamily.GetPhone().trim().length() < 5 ){
                Toast.makeText(getApplicationContext(), "전화번호를 정확히 입력해주세요.",Toast.LENGTH_SHORT).show();
                return;
            }

            final Gayo_Member item = memberList.get(point);

            // A member without an application id cannot be updated; the toast is shown, the dialog
            // stays open and no request is sent.
            if(item.getApplicationId().equals("")){
                Toast.makeText(getApplicationContext(), "잘못된 접근입니다. 관리자에게 문의하세요",Toast.LENGTH_LONG).show();
            }else{
                RetrofitInterface.UpdateTenantFamilyInterface utfi = RetrofitInterface.UpdateTenantFamilyInterface.retrofit.create(RetrofitInterface.UpdateTenantFamilyInterface.class);
                // Name and phone are trimmed before sending, so the server receives the same
                // values that the success branch later writes into the item.
                RetrofitInterface.UpdateTenantFamily updateTenantFamily = new RetrofitInterface.UpdateTenantFamily(
                        item.getApplicationId(),
                        gayo_DialogAddFamily.GetName().trim(),
                        gayo_DialogAddFamily.GetPhone().trim()
                );
                Call<Void> res = utfi.sendPOST(Gayo_Pref.gayo_new_user.getAuthorization(), updateTenantFamily);
                res.enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            if (response.isSuccessful()){
                                Log.d(TAG, "onResponse: [Success]");
                                // The item is updated only after the server accepts the change,
                                // reading the dialog fields again, so they must not be cleared
                                // before the response arrives.
                                item.setName(gayo_DialogAddFamily.GetName().trim());
                                item.setPhoneNumber(gayo_DialogAddFamily.GetPhone().trim());
                                // The modified item is written back at point and the adapter
                                // notified so the row shows the new name and phone.
                                memberList.set(point, item);
                                mAdapter.notifyDataSetChanged();
                                gayo_DialogAddFamily.dismiss();
                                Toast.makeText(Gayo_MemberListView.this, getString(R.string.tenant_edit_success), Toast.LENGTH_SHORT).show();
                            }else {
                                try {
                                    // Same error handling as the cancel request: the "message"
                                    // field is shown, and a parse failure leaves the dialog open.
                                    String acc = response.errorBody().string();
                                    JSONObject jsonObject = new JSONObject(acc);
                                    gayo_DialogAddFamily.dismiss();
                                    Toast.makeText(getApplicationContext(),jsonObject.getString("message"),Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            Log.e(TAG, "onFailure: [Fail]"+t.getMessage() );
                            gayo_DialogAddFamily.dismiss();
                            Toast.makeText(getApplicationContext(), "Error !"+t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
            }
        }
    };

    /**
     * Converts dp to pixels with the display density and truncates; at density 2.0, 90 dp becomes
     * 180 px, and at 1.5 it becomes 135 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * Adapter over memberList; rows whose member has no resident id are swipeable, and rows with
     * one use the delete checkbox instead.
     */
    class Gayo_MemberAdapter extends BaseSwipListAdapter {

        @Override
        public boolean getSwipEnableByPosition(int position){
            Gayo_Member user = getItem(position);
            // Swipe is allowed only for members whose resident id is null, matching the rows
            // getView draws with the swipe icon.
            return user.getResidentId() == null;
        }

        @Override
        public int getCount() {
            return memberList.size();
        }

        @Override
        public Gayo_Member getItem(int position) {
            return memberList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is simply the position, so ids change when entries are removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // The ViewHolder constructor stores itself as the view's tag, so getTag returns a
            // holder for both freshly inflated and recycled views.
            if (convertView == null) {
                convertView = View.inflate(getApplicationContext(),
                    R.layout.item_listview, null);
                new ViewHolder(convertView);
            }
            holder = (ViewHolder) convertView.getTag();
            final Gayo_Member item = getItem(position);

            // On API 21 and above the drawable is loaded with the app theme, and older versions
            // use the single-argument overload.
            if (Build.VERSION.SDK_INT >= 21) {
                holder.iv_icon.setImageDrawable(getResources().getDrawable(R.drawable.face_black_18dp, getApplicationContext().getTheme()));
            } else {
                holder.iv_icon.setImageDrawable(getResources().getDrawable(R.drawable.face_black_18dp));
            }

            if (item.getResidentId() == null) {
                holder.tv_name.setText(item.getName());
                // The checked-change listener is cleared first so a recycled view does not keep a
                // listener bound to another row's member.
                holder.checkBoxDelete.setOnCheckedChangeListener(null);
                holder.checkBoxDelete.setVisibility(View.GONE);
                holder.tv_state.setVisibility(View.VISIBLE);
                holder.iv_icon_swipe.setVisibility(View.VISIBLE);
            } else {
                holder.tv_name.setText(item.getName());
                holder.tv_state.setVisibility(View.GONE);
                holder.iv_icon_swipe.setVisibility(View.GONE);
                // The checkbox is reset to unchecked on every bind, so a recycled row does not
                // carry a tick from another member.
                holder.checkBoxDelete.setChecked(false);
                // A hidden edit panel hides every checkbox; otherwise the user's own row is
                // skipped, and only a householder sees checkboxes whose state is written into the
                // member.
                if(mLinearLayoutEditMember.getVisibility() == View.GONE) {
                    holder.checkBoxDelete.setVisibility(View.GONE);
                }else{
                    if(mUserResidentId.equals(item.getResidentId())){
                        holder.checkBoxDelete.setVisibility(View.GONE);
                    } else {
                        if(mIsHouseholder) {
                            holder.checkBoxDelete.setVisibility(View.VISIBLE);
                            holder.checkBoxDelete.setOnCheckedChangeListener((compoundButton, b) -> item.setChecked(b));
                        }
                    }
                }
                // The first row is treated as the householder and gets the householder label.
                if(position == 0){
                    holder.tv_householder.setVisibility(View.VISIBLE);
                }
            }
            // The phone number is set for both kinds of row, after the branch.
            holder.tv_phone.setText(item.getPhoneNumber());
            return convertView;
        }

        /**
         * Caches the row's child views so getView avoids repeated lookups.
         */
        class ViewHolder {
            ImageView iv_icon;
            ImageView iv_icon_swipe;
            TextView tv_state;
            TextView tv_name;
            TextView tv_phone;
            TextView tv_householder;
            CheckBox checkBoxDelete;

            public ViewHolder(View view) {
                iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
                iv_icon_swipe = (ImageView) view.findViewById(R.id.iv_icon_swipe);
                tv_state = (TextView) view.findViewById(R.id.tv_state);
                tv_name = (TextView) view.findViewById(R.id.tv_name);
                tv_phone = (TextView) view.findViewById(R.id.tv_phone);
                tv_householder = (TextView) view.findViewById(R.id.tv_householder);
                checkBoxDelete = view.findViewById(R.id.checkBoxDelete);
                view.setTag(this);
            }
        }
    }

    /**
     * Sends a delete request for one member; it returns without a request when there is no
     * logged-in user, no authorization value or no item.
     */
    private void httpDeleteUse(Gayo_Member item){
        if (Gayo_Pref.gayo_new_user != null) {
            if (Gayo_Pref.gayo_new_user.getAuthorization() == null) return;
        } else {
            return;
        }
        if(item == null){
            return;
        }
        JSONObject params = new JSONObject();
        try {
            // dong and ho are sent as integers, so they must be numeric strings; Integer.valueOf
            // throws NumberFormatException otherwise, which the JSONException catch does not
            // handle.
            params.put("residentId", item.getResidentId());
            params.put("buildingCode", item.getBuildingCode());
            params.put("dong", Integer.valueOf(item.getDong()));
            params.put("ho", Integer.valueOf(item.getHo()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // POST with the user's authorization and the JSON above as the body; the response listener
        // handles the reply.
        VolleyRequestHelper volleyRequestHelper = new VolleyRequestHelper.Builder(this, "https://api.residence.example/DeleteApplicationU")
            .method(Request.Method.POST)
            .authorization(Gayo_Pref.gayo_new_user.getAuthorization())
            .body(params.toString())
            .responseListener(new VolleyRequestHelper.ResponseListener() {
                @Override
                public void onSuccess(String response) {
                    try {
                        // A response that is not JSON or has no "result" field is only printed,
                        // and the member stays in the list.
                        JSONObject jsonObject = new JSONObject(response);
                        String status = jsonObject.getString("result");
                        if (status.equals("OK")){
                            // The member leaves the list only when the server answers result "OK";
                            // the adapter is notified right after.
                            memberList.remove(item);
                            mAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Network errors and request completion are ignored, so a failed delete leaves the
                // member listed with no message.
                @Override
                public void onFailure(VolleyError volleyError) {

                }

                @Override
                public void onEnded() {

                }
            })
            .build();
        volleyRequestHelper.request();
    }

    View.OnClickListener deleteOK = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // The progress bar is shown before the requests and hidden by the delayed runnable
            // below, not by any response.
            mProgressBar.setVisibility(View.VISIBLE);
            // One independent request goes out per checked member, so a multi-member delete can
            // partly succeed.
            for (Gayo_Member item : memberList){
                if(item.isChecked()){
                    httpDeleteUse(item);
                }
            }
            // The confirmation dialog closes immediately, before any response arrives.
            gayo_UserDeleteDialog.dismiss();
            // refresh the list after giving the delete requests time to complete
            Handler handler = new Handler();
            // After 1200 ms the list redraws with whatever removals have arrived. A response
            // arriving later still changes memberList and notifies the adapter itself.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mProgressBar.setVisibility(View.GONE);
                    mAdapter.notifyDataSetChanged();
                }
            },1200);

        }
    };

    View.OnClickListener deleteCancel = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // Cancelling only closes the dialog; the checked states on the members stay as they
            // were.
            gayo_UserDeleteDialog.dismiss();
        }
    };

    View.OnClickListener dialogConfirm = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Closes the single-button message dialog opened by CreateDialogOne.
            gayo_DialogOne.dismiss();
        }
    };

    /**
     * The dialog is kept in a field because deleteOK and deleteCancel dismiss it through that
     * field, so it must be assigned before either button can be pressed.
     */
    private void showDeleteUserDialog()
    {
        String chUseMmb =
            "선택하신 세대원을 삭제하시겠습니까?";
        // deleteOK sends the delete requests for all checked members and deleteCancel only closes
        // the dialog.
        gayo_UserDeleteDialog = new Gayo_DialogTwo(this, chUseMmb, getString(R.string.confirm), getString(R.string.close), deleteOK, deleteCancel);
        gayo_UserDeleteDialog.setCancelable(false);
        gayo_UserDeleteDialog.setCanceledOnTouchOutside(false);
        gayo_UserDeleteDialog.show();

    }

    /**
     * Shows a one-button message dialog; it is kept in gayo_DialogOne because dialogConfirm
     * dismisses it through that field, and it cannot be closed by back or outside touch.
     */
    private void CreateDialogOne(String message){
        gayo_DialogOne = new Gayo_DialogOne(this, message, getString(R.string.confirm), dialogConfirm);
        gayo_DialogOne.setCancelable(false);
        gayo_DialogOne.setCanceledOnTouchOutside(false);
        gayo_DialogOne.show();
    }
}
