/*
 * Binds each family member to a row showing the name, a masked phone number and a check box, and
 * starts server requests from those rows. Toggling the box writes "O" or "X" into the item,
 * broadcasts the start action so the screen shows the spinner, and runs Gayo_FamilyActFlag.
 * Tapping a row records its position and opens a name input dialog; Confirm runs
 * Gayo_FamilyEditName. Only after the success broadcast does the activity call FamilyListEditName,
 * refresh the rows and call DismissDialog, and both of those use the stored position and dialog.
 */
package bralenor.homein.Family;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import bralenor.homein.Dialog.Gayo_DialogFamilyInput;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.KeyboardHelper;

import java.util.ArrayList;

/**
 * 패밀리 어댑터
 */
public class Gayo_FamilyListAdapter extends BaseAdapter {

    private Context                    context                 = null;   // 문맥
    private int                        resourceId              = 0;      // 리소스 아이디 정보
    /**
     * Set when a row is tapped and read later by Confirm and FamilyListEditName, so both act on
     * the last tapped row.
     */
    private int                        selectPosition          = 0;      // 선택한 포지션
    private String                     srch_resi_no            = null;   // 호수
    private ArrayList<Gayo_FamilyItem> items                   = null;   // 아이템 정보
    private LayoutInflater             mLiInflater             = null;
    private Gayo_FamilyActFlag         gayo_FamilyActFlag      = null;
    private Intent                     intent                  = null;
    private Gayo_DialogFamilyInput     gayo_DialogFamilyInput  = null;
    private Gayo_FamilyEditName        gayo_FamilyEditName     = null;

    public Gayo_FamilyListAdapter(Context context, int resourceId, ArrayList<Gayo_FamilyItem> items, String srch_resi_no) {
        this.context = context;
        this.resourceId = resourceId;
        this.items = items;
        this.srch_resi_no = srch_resi_no;
        mLiInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the member; the code here reads members straight
        // from items.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        Holder holder = null;
        // Child views are looked up only when a new row is inflated; a recycled row reuses the
        // Holder stored in its tag.
        if (view == null) {
            view = mLiInflater.inflate(resourceId, parent, false);
            holder = new Holder();
            holder.name = view.findViewById(R.id.name);
            holder.number = view.findViewById(R.id.number);
            holder.onoff = view.findViewById(R.id.onoff);
            view.setTag(holder);
        }
        holder = (Holder) view.getTag();
        if (items != null) {
            // A null or empty name sets blank text, so a recycled row never keeps the previous
            // member's name.
            if (items.get(position).getResi_name() != null && !items.get(position).getResi_name().equals("")) {
                holder.name.setText(items.get(position).getResi_name());
            } else {
                holder.name.setText("");
            }
            if (items.get(position).getResi_hp() != null && !items.get(position).getResi_hp().equals("")) {
                holder.number.setText(GetHp(items.get(position).getResi_hp()));
            } else {
                holder.number.setText("");
            }
            // 재사용된 뷰의 이전 리스너가 상태 설정에 반응하지 않도록 해제
            holder.onoff.setOnCheckedChangeListener(null);
            // Only an exact "O" checks the box; null, empty or any other value leaves it
            // unchecked.
            if (items.get(position).getAct_flag() != null && !items.get(position).getAct_flag().equals("")) {
                if (items.get(position).getAct_flag().equals("O")) {
                    holder.onoff.setChecked(true);
                } else {
                    holder.onoff.setChecked(false);
                }
            } else {
                holder.onoff.setChecked(false);
            }
            // Each bind installs a new listener that captures this row's position. The flag is
            // written into the item before the request is sent, so a redraw shows the new state
            // whatever the server later replies.
            holder.onoff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        items.get(position).setAct_flag("O");
                    } else {
                        items.get(position).setAct_flag("X");
                    }
                    // The start broadcast goes out before the task runs, so the spinner is already
                    // visible when the result arrives.
                    intent = new Intent("take_family_act_flag_start");
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                    gayo_FamilyActFlag = new Gayo_FamilyActFlag(context, srch_resi_no,
                            items.get(position).getResi_no(), isChecked ? "O" : "X");
                    gayo_FamilyActFlag.execute();
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectPosition = position;
                    // The dialog opens with the member's current name and uses the Confirm and
                    // Cancel listeners that all rows share.
                    gayo_DialogFamilyInput = new Gayo_DialogFamilyInput(context, items.get(position).getResi_name(),
                            context.getString(R.string.confirm), context.getString(R.string.cancel), Confirm, Cancel);
                    // Outside touches and the back key are both disabled, so the dialog closes
                    // only through Cancel or a successful rename.
                    gayo_DialogFamilyInput.setCanceledOnTouchOutside(false);
                    gayo_DialogFamilyInput.setCancelable(false);
                    gayo_DialogFamilyInput.show();
                }
            });
        }
        return view;
    }

    class Holder {
        TextView name = null;
        TextView number = null;
        CheckBox onoff = null;
    }

    private View.OnClickListener Cancel = new View.OnClickListener() {
        public void onClick(View view) {
            gayo_DialogFamilyInput.dismiss();
        }
    };

    /**
     * Confirm does not close the dialog; it stays open while the request runs and also after an
     * error. The member's current act_flag is sent together with the new name.
     */
    private View.OnClickListener Confirm = new View.OnClickListener() {
        public void onClick(View view) {
            // 키보드 감춤
            KeyboardHelper.hiddenKeyboard(context, gayo_DialogFamilyInput.HiddenKeyboard());
            // 서버에 이름 변경 요청
            gayo_FamilyEditName = new Gayo_FamilyEditName(context,
                    srch_resi_no, items.get(selectPosition).getResi_no(),
                    gayo_DialogFamilyInput.GetName(), items.get(selectPosition).getAct_flag());
            gayo_FamilyEditName.execute();
        }
    };

    /**
     * 핸드폰 번호 변환
     */
    private String GetHp(String str) {
        // Masks the middle digits by length. 10 chars: "0123456789" becomes "012***6789".
        // 11 chars: "01234567890" becomes "012****7890". Any other length is returned
        // unchanged.
        StringBuffer stringBuffer = new StringBuffer(str);
        int length = str.length();
        switch (length) {
            case 10:
                stringBuffer.replace(3, 6, "***");
                break;
            case 11:
                stringBuffer.replace(3, 7, "****");
                break;
        }
        return stringBuffer.toString();
    }

    /**
     * 이름 변경
     */
    public void FamilyListEditName(String name) {
        // This is called only after the success broadcast, and it updates the row chosen by the
        // last tap.
        items.get(selectPosition).setResi_name(name);
    }

    /**
     * 다이얼로그 제거
     */
    public void DismissDialog() {
        // This closes the input dialog opened by the most recent row tap.
        gayo_DialogFamilyInput.dismiss();
    }
}
