/*
 * Lets a tenant choose which of their stored residences the app should be built around.
 * initActivity reads the residence list from preferences, turns each entry into an AptChoiceList
 * row, and shows the rows through AptListAdapter. A row tap records the index in mPosition and
 * redraws the check marks. The register button asks for confirmation in the shared popup dialog,
 * and its next-step callback saves mPosition under "take_build_select" and returns RESULT_OK. An
 * empty residence list instead shows an error popup whose close finishes the activity.
 */
package bralenor.homein.Activity.tenant;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.Model.AptChoiceList;
import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.base.BaseRecyclerAdapter;
import bralenor.homein.databinding.ActivityAptListBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.util.ArrayList;
import java.util.List;

public class AptChoiceActivity extends BaseActivity<ActivityAptListBinding> {

    private List<AptChoiceList> aptList;
    private AptListAdapter adapter;
    private List<RetrofitInterface.ResidenceInfoV2> mResidentList;
    /**
     * Index of the tapped row; -1 means nothing is chosen yet, which the register button checks
     * before reading aptList.
     */
    private int mPosition = -1;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_apt_list;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {

        binding.btnRegister.setOnClickListener(v -> {
            if (mPosition != -1) {
                showPopupDialog("선택하신 "+aptList.get(mPosition).getAptName()+"로 화면을 재구성 합니다.", "아니오", "예");
            } else {
                showPopupDialog("아파트를 선택해주세요.");
            }
        });

        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override public void onReturn(boolean isSelect) { }

            @Override
            public void onFinish() {
                // mIsFinish is set only on the empty-list path, so closing the error popup leaves
                // the screen while closing the confirmation popup does not.
                if (mIsFinish) {
                    finish();
                }
            }

            @Override
            public void onNextStep() {
                // The saved value is a position in mResidentList, e.g. 1 for the second residence.
                mPrefUser.putInteger("take_build_select", mPosition);

                setResult(RESULT_OK);
                finish();
            }

        });

        mResidentList = Gayo_SharedPreferences.PrefResidenceList.prefItem.getResidentList();
        // With no residences there is nothing to choose; the popup's onFinish will close the
        // activity because mIsFinish is now true.
        if (mResidentList.isEmpty()) {
            mIsFinish = true;
            showPopupDialog(getString(R.string.network_status_error));
            return;
        }

        aptList = new ArrayList<>();
        for (int i = 0; i < mResidentList.size(); i++) {
            // A dong of "9999" or "관리자" gives the info text 관리자; any other dong becomes e.g. "101동
            // 1203호" for dong 101, ho 1203. The last flag marks the residence at index mSelBuild
            // as the current one.
            aptList.add(i, new AptChoiceList(mResidentList.get(i).getBuildingName(),
                    (!mResidentList.get(i).getDong().equals("9999") && !mResidentList.get(i).getDong().equals("관리자"))? mResidentList.get(i).getDong() + "동 " + mResidentList.get(i).getHo() + "호" : "관리자",
                    false,
                    i == mSelBuild));
        }

        if (adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            binding.recyclerView.setLayoutManager(layoutManager);
            adapter = new AptListAdapter(mContext, R.layout.item_apt_choice_list);
        } else {
            adapter.onlyClearItems();
        }

        adapter.setOnItemClickListener(position -> {
            mPosition = position;
            // Exactly one row ends up checked: tapping row 2 sets check on index 2 and clears
            // every other, then the adapter is refilled so all rows rebind.
            for (int i = 0; i < aptList.size(); i++) {
                aptList.get(i).setCheck(i == position);
            }
            adapter.onlyClearItems();
            adapter.addItems(aptList);
        });

        adapter.addItems(aptList);
        binding.recyclerView.setAdapter(adapter);
    }

    public static class AptListAdapter extends BaseRecyclerAdapter<AptChoiceList, AptListAdapter.ViewHolder> {
        private OnItemClickListener listener;
        public AptListAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        public void setOnItemClickListener(OnItemClickListener lis) {
            listener = lis;
        }


        @Override
        protected ViewHolder onCreateViewHolderBase(View view) {
            return new ViewHolder(view);
        }

        @Override
        protected void onBindViewHolderBase(ViewHolder holder, int position) {
            // The check mark and the current-residence label are independent flags, so a row can
            // show both.
            holder.tvAptName.setText(mData.get(position).getAptName());
            holder.tvAptInfo.setText(mData.get(position).getAptInfo());
            holder.ivCheck.setVisibility(mData.get(position).isCheck() ? View.VISIBLE : View.GONE);
            holder.tvCurrApt.setVisibility(mData.get(position).isSetApt() ? View.VISIBLE: View.GONE);
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            ConstraintLayout layMain;
            TextView tvCurrApt;
            TextView tvAptName;
            TextView tvAptInfo;
            ImageView ivCheck;

            ViewHolder(View v) {
                super(v);
                layMain = v.findViewById(R.id.lay_main);
                tvCurrApt = v.findViewById(R.id.tv_set_apt);
                tvAptName = v.findViewById(R.id.tv_apt_name);
                tvAptInfo = v.findViewById(R.id.tv_apt_info);
                ivCheck = v.findViewById(R.id.iv_check);

                layMain.setOnClickListener(v12 -> {
                    int pos = getAdapterPosition();
                    // getAdapterPosition returns NO_POSITION while the holder is not bound to a
                    // current item, so such taps are ignored.
                    if(pos != RecyclerView.NO_POSITION) {
                        listener.onClickItem(pos);
                    }
                });
            }
        }

        public interface OnItemClickListener {
            void onClickItem(int position);
        }
    }
}
