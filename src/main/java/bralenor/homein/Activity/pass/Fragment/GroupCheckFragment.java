/*
 * Lets the user pick up to ten contacts from the device phone book for a group pass issue. The
 * full contact list is kept in originalPhoneBookArrayList, while phoneBookArrayList holds the
 * search-filtered rows shown by PhoneBookListAdapter. Both lists hold the same PhoneBook objects,
 * so ticking a row in the filtered view also marks the full-list entry. Each tick broadcasts
 * "group_select", and GroupIssueReceiver then shows the issue button only while some contact is
 * marked. Pressing the button gathers the marked contacts into sendGroupList and asks for
 * confirmation; confirming runs onNextStep, which opens PeriodSettingActivity, and an OK result
 * from it closes the host activity.
 */
package bralenor.homein.Activity.pass.Fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import bralenor.homein.Activity.pass.PeriodSettingActivity;
import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.Model.PrefUserPhoneBookList;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.DeviceInfoHelper;
import bralenor.homein.Util.Helper.KeyboardHelper;
import bralenor.homein.Util.Helper.TextHelper;
import bralenor.homein.base.BaseFragment;
import bralenor.homein.databinding.FragmentPassGroupListBinding;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GroupCheckFragment extends BaseFragment<FragmentPassGroupListBinding> {
    @BindView(R.id.list_phonebook)
    ListView phoneBookList;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.btn_pass_issue)
    public Button btnPassIssue;
    @BindView(R.id.tv_empty_element) //리스트 내용이 비어 있을 때 나타나는 텍스트
            TextView tvEmptyElement;

    /**
     * Mirrors the search box focus: it is set true when the box gains focus and false when it
     * loses focus or Done is pressed.
     */
    public boolean isSearch;  //키보드 보이기,안보이기
    private PhoneBookListAdapter adapter;
    /**
     * Full contact list that is never filtered; the selection scans in onClickPassIssue and
     * GroupIssueReceiver read the flags from here.
     */
    private ArrayList<PrefUserPhoneBookList.PhoneBook> originalPhoneBookArrayList;
    /**
     * Filtered rows; the adapter keeps this same reference, so searchText must refill it in place
     * rather than replace it.
     */
    private ArrayList<PrefUserPhoneBookList.PhoneBook> phoneBookArrayList;
    private GroupIssueReceiver groupIssueReceiver;
    /**
     * While false, every row the adapter renders has its selection reset to "false".
     */
    private boolean isSetting; //group 멤버 나열 사인
    /**
     * Rebuilt from the marked contacts on each button press and sent to PeriodSettingActivity as
     * the "group_list" extra.
     */
    private //그룹발행에 선택된 멤버리스트
            ArrayList<PrefUserPhoneBookList.PhoneBook> sendGroupList;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pass_group_list;
    }

    @Override
    protected void initFragment() {

    }

    @Override
    protected void initFragmentView() {
        ButterKnife.bind(this, binding.getRoot());
        initCallBack();
        // The receiver is registered at most once per fragment instance and unregistered in
        // onDestroy; on API 33 and up it only accepts broadcasts from this app.
        if (groupIssueReceiver == null) {
            groupIssueReceiver = new GroupIssueReceiver();
            IntentFilter filter = new IntentFilter("group_select");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                activity.registerReceiver(groupIssueReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            else
                activity.registerReceiver(groupIssueReceiver, filter);
        }

        //폰북 라이스트 어레이 생성
        phoneBookArrayList = new ArrayList<>();
        // The empty list created just above is replaced by the helper's result.
        phoneBookArrayList = DeviceInfoHelper.getContactList(appContext);
        //폰북리스트 오리지널보존
        originalPhoneBookArrayList = new ArrayList<>();
        // Copies the references, so later filtering of phoneBookArrayList never drops contacts
        // from the full list.
        originalPhoneBookArrayList.addAll(phoneBookArrayList);

        //선택된폰북 어레이 생성
        sendGroupList = new ArrayList<>();

        //키보드에서 엔터를 누르면 키보드가 없어지게 하기
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The Done action hides the keyboard, clears focus and consumes the event; other
            // actions return false and keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardHelper.hiddenKeyboard(appContext, editSearch);
                editSearch.clearFocus();
                isSearch = false;
                return true;
            }
            return false;
        });
        //입력정보에 따라 리스트 내용 갱신
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The list is filtered again after every edit, including deletions down to an
                // empty box.
                String value = editSearch.getText().toString();
                searchText(value);
            }
        });

        //어댑터 설정
        adapter = new PhoneBookListAdapter(phoneBookArrayList, appContext);
        phoneBookList.setAdapter(adapter);
        // tvEmptyElement appears whenever the current filter matches no contact.
        phoneBookList.setEmptyView(tvEmptyElement);

    }

    public void initCallBack() {
        // If activity is null here, no dialog callback is set and confirming the popup does
        // nothing in this fragment.
        if (activity != null) {
            //팝업메시지인터페이스
            activity.popupDialog.onCallBack(new PopupDialog.DialogCallback() {
                @Override
                public void onNextStep() {
                    Intent intent = new Intent(appContext, PeriodSettingActivity.class);
                    intent.putExtra("pass_issue_type", 1);  //1 : 단체발행
                    intent.putExtra("group_list", sendGroupList);
                    // The result of this request arrives in onActivityResult below.
                    startActivityForResult(intent, 0);
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onReturn(boolean isVisitingIssue) {

                }
            });
        }
    }

    @OnFocusChange(R.id.edit_search)
    void onFocusSearchEdit(View v, boolean b) {
        isSearch = b;
    }

    @OnClick(R.id.btn_pass_issue)
    void onClickPassIssue() {
        // The list is cleared first so that repeated presses do not pile up the same members.
        sendGroupList.clear();
        int count = 0;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < originalPhoneBookArrayList.size(); i++) {
            if (originalPhoneBookArrayList.get(i).getSelectFlag().equalsIgnoreCase("true")) {
                count++;
                sendGroupList.add(originalPhoneBookArrayList.get(i));
                sb.append(TextHelper.addColor(originalPhoneBookArrayList.get(i).getUserName(), "#00ace6")).append(", ");
            }

            // The check runs after each contact. For example, the 11th marked contact makes count
            // 11 > 10, so the limit popup shows and the method returns; exactly ten marked
            // contacts pass.
            if (count > 10) {
                activity.mIsFinish = false;
                activity.showPopupDialog(getString(R.string.pass_issue_check_max));
                return;
            }
        }
        // When no contact is marked, the popup shows the network_status_error string and no
        // confirmation is offered.
        if (sb.length() == 0) {
            activity.mIsFinish = false;
            activity.showPopupDialog(getString(R.string.network_status_error));
            return;
        }
        // Drops the trailing ", ", so "A, B, " becomes "A, B".
        sb.delete(sb.length() - 2, sb.length());
        // Confirming opens the period setting for the collected members (onNextStep).
        activity.showPopupDialog(getString(R.string.pass_issue_string_1) + " " + sb + " " + getString(R.string.pass_issue_string_2),
                getString(R.string.cancel), getString(R.string.confirm));
    }

    public void searchText(String value) {
        // Cleared in place because the adapter shares this list. An empty query restores every
        // contact; otherwise only names accepted by TextHelper.matchString are kept.
        phoneBookArrayList.clear();
        if (value.length() == 0) {
            phoneBookArrayList.addAll(originalPhoneBookArrayList);
        } else {
            for (int i = 0; i < originalPhoneBookArrayList.size(); i++) {
                if (TextHelper.matchString(originalPhoneBookArrayList.get(i).getUserName(), value)) {
                    phoneBookArrayList.add(originalPhoneBookArrayList.get(i));
                }
            }
        }
        // The same reference is passed back, so in effect this only triggers notifyDataSetChanged.
        adapter.listChange(phoneBookArrayList);
    }

    /**
     * Passing false clears the flag on every contact in the full list; passing true only lets rows
     * show their marks. A checkbox click always passes true.
     */
    public void settingAdapter(boolean flag) {
        isSetting = flag;
        if (!flag) {
            if (originalPhoneBookArrayList != null) {
                for (int i = 0; i < originalPhoneBookArrayList.size(); i++) {
                    originalPhoneBookArrayList.get(i).setSelectFlag("false");
                }
            }
        }
    }

    public PhoneBookListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (groupIssueReceiver != null) activity.unregisterReceiver(groupIssueReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an OK result from period setting is passed on to the host activity, which then
        // finishes; any other result leaves the screen open.
        if (resultCode == Activity.RESULT_OK) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    public class PhoneBookListAdapter extends BaseAdapter {
        private List<PrefUserPhoneBookList.PhoneBook> list;
        private Context context;
        /**
         * Set anew in each getView call; listEventCallBack uses it, so it must run after the
         * holder for the current row is assigned.
         */
        private Holder holder;

        public PhoneBookListAdapter(List<PrefUserPhoneBookList.PhoneBook> list, Context context) {
            super();
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() {

            return list.size();
        }

        public void listChange(List<PrefUserPhoneBookList.PhoneBook> phoneBooks) {
            list = phoneBooks;
            notifyDataSetChanged();
        }

        @Override
        public PrefUserPhoneBookList.PhoneBook getItem(int position) {

            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a new row is inflated and tagged with a Holder only when no
            // convertView is supplied.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.item_phone_book_checkbox, parent, false);
                holder = new Holder();
                holder.layMain = convertView.findViewById(R.id.lay_item);
                holder.tvName = convertView.findViewById(R.id.tv_name);
                holder.tvPhone = convertView.findViewById(R.id.tv_phone);
                holder.checkBoxSelect = convertView.findViewById(R.id.checkBox_select);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            // The click listener is reassigned on every bind, so a recycled checkbox always acts
            // on the position it currently shows.
            holder.tvPhone.setText(list.get(position).getUserPhoneNumber());
            holder.tvName.setText(list.get(position).getUserName());

            //CheckBox enable 상태 변경 이벤트
            holder.checkBoxSelect.setOnClickListener(v -> checkEventCallBack(position));

            //선택 상태에 따라 항목 표시 갱신
            listEventCallBack(position);

            return convertView;
        }

        //checkbox에 대한 콜백
        private void checkEventCallBack(int position) {
            // Positions refer to the filtered list. Since list and phoneBookArrayList are the same
            // object after listChange, both writes hit the same PhoneBook, which is also the one
            // in the full list.
            if (list.get(position).getSelectFlag().equalsIgnoreCase("true")) {
                (list.get(position)).setSelectFlag("false");
                phoneBookArrayList.get(position).setSelectFlag("false");
            } else {
                (list.get(position)).setSelectFlag("true");
                phoneBookArrayList.get(position).setSelectFlag("true");
            }
            // Switching isSetting on stops later renders from wiping the marks.
            settingAdapter(true);

            //pass issue button 활성화
            Intent intent = new Intent("group_select");
            // The receiver then rescans the full list and shows or hides the issue button.
            context.sendBroadcast(intent);
        }

        //리스트 콜백
        private void listEventCallBack(int position) {
            // While not in setting mode, rendering a row also clears that contact's stored flag.
            if (!isSetting) {
                (list.get(position)).setSelectFlag("false");
                holder.layMain.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.checkBoxSelect.setChecked(false);
            } else {
                if (list.get(position).getSelectFlag().equals("true")) {
                    holder.checkBoxSelect.setChecked(true);
                    // Selected rows get a grey background; unselected rows stay white.
                    holder.layMain.setBackgroundColor(Color.parseColor("#F2F2F2"));
                } else {
                    holder.checkBoxSelect.setChecked(false);
                    holder.layMain.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            }
        }
    }

    /**
     * Caches a row's views and is stored as the row's tag, so recycled rows skip findViewById.
     */
    class Holder {
        LinearLayout layMain;
        TextView tvName;
        TextView tvPhone;
        CheckBox checkBoxSelect;
    }

    public class GroupIssueReceiver extends BroadcastReceiver {
        private static final String TAG = "GroupIssueReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), "group_select")) {
                Log.i(TAG, "FRAGMENT_GROUP_SELECT");

                //어레이의 checked 정보에 따라 편집중 btnPassIssue visibility change
                boolean isCheck = false;
                // The scan covers the full list, so contacts hidden by the current search still
                // keep the button visible.
                for (int i = 0; i < originalPhoneBookArrayList.size(); i++) {
                    //전체 리스트를 돌면서 체크 여부 확인
                    if (originalPhoneBookArrayList.get(i).getSelectFlag().equalsIgnoreCase("true")) {
                        isCheck = true;
                        break;
                    }
                }

                if (isCheck) {
                    btnPassIssue.setVisibility(View.VISIBLE);
                } else {
                    btnPassIssue.setVisibility(View.GONE);
                }
            }
        }
    }
}
