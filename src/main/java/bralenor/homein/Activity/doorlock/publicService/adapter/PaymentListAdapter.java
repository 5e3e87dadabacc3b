/*
 * Backs a list of payment summaries, with one row per entry showing its year, month and formatted
 * usage fee. getView fills each row from the entry at its position. It also wires the row's
 * details button to open PaymentListDetails for that year and month, passed as "year" and "month"
 * extras, with a slide-in transition. The count, item and id methods treat a null list as empty.
 */
package bralenor.homein.Activity.doorlock.publicService.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import bralenor.homein.Activity.doorlock.publicService.PaymentListDetails;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.TextHelper;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.util.List;

/**
 * 입주민 커뮤니티 - 관리비 보여주는 리스트 아답터
 */
public class PaymentListAdapter extends BaseAdapter {
    /**
     * This is a typed view of the list given to the constructor, which takes a raw List and stores
     * it without checking its element type.
     */
    private List<RetrofitInterface.PaymentResBody> itemsList;
    private Context context;

    public PaymentListAdapter(Context context, List itemsList) {
        this.itemsList = itemsList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return (itemsList != null) ? itemsList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (itemsList != null) ? itemsList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return (itemsList != null) ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is passed, so every field and the click listener are
        // set again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_doorlock_payment_list, parent, false);
        }

        TextView payYear = convertView.findViewById(R.id.payment_all_item_year);
        TextView payMonth = convertView.findViewById(R.id.payment_all_item_month);
        TextView useFee = convertView.findViewById(R.id.payment_all_item_use_fee);
        LinearLayout detailsButton = convertView.findViewById(R.id.payment_month_details_btn);

        // 데이터 설정
        payYear.setText(itemsList.get(position).getPayYear());
        payMonth.setText(itemsList.get(position).getPayMonth());
        useFee.setText(TextHelper.formatFeeString(String.valueOf(itemsList.get(position).getUseFee())));

        // The listener captures this call's position and is replaced on each bind, so a recycled
        // row always opens the month it currently shows.
        detailsButton.setOnClickListener(v -> {
            Intent intent = new Intent(context, PaymentListDetails.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("year", itemsList.get(position).getPayYear());
            intent.putExtra("month", itemsList.get(position).getPayMonth());
            context.startActivity(intent);
            ((Activity)context).overridePendingTransition(R.anim.right_in, R.anim.not_move);
        });

        return convertView;
    }
}
