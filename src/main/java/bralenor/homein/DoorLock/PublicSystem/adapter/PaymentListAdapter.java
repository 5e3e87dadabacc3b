/*
 * Builds rows of monthly payment records, each showing the pay year, the month and the fee
 * formatted by TextHelper. Tapping a row opens PaymentListDetail for that year and month and plays
 * a slide-in transition on the hosting PaymentList screen.
 */
package bralenor.homein.DoorLock.PublicSystem.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import bralenor.homein.DoorLock.PublicSystem.PaymentList;
import bralenor.homein.DoorLock.PublicSystem.PaymentListDetail;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.TextHelper;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.util.ArrayList;

/**
 * 월 납부 내역 Table 아이템 구성 adapter.
 */
public class PaymentListAdapter extends ArrayAdapter {
    /**
     * Same list object passed to the ArrayAdapter superclass; getView reads rows from it by
     * position.
     */
    private ArrayList<RetrofitInterface.PaymentResBody> itemsList;
    private Context mContext;

    public PaymentListAdapter(Context context, ArrayList items) {
        super(context, 0, items);
        itemsList = items;
        mContext = context;
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_doorlock_payment_list, parent, false);
        }
        // Lookup view for data population
        TextView year = convertView.findViewById(R.id.payment_all_item_year);
        TextView month = convertView.findViewById(R.id.payment_all_item_month);
        TextView useFee = convertView.findViewById(R.id.payment_all_item_use_fee);
        LinearLayout clickBtn = convertView.findViewById(R.id.payment_month_details_btn);

        // Populate the data into the template view using the data object
        year.setText(itemsList.get(position).getPayYear());
        month.setText(itemsList.get(position).getPayMonth());
        useFee.setText(TextHelper.formatFeeString(String.valueOf(itemsList.get(position).getUseFee())));
        // The listener captures only the position, so a tap reads the record at that index when
        // the tap happens, not when the row was drawn.
        clickBtn.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, PaymentListDetail.class);
            // NEW_TASK lets the start succeed from a non-Activity context, although the cast below
            // still requires the context to be a PaymentList.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("year", itemsList.get(position).getPayYear());
            intent.putExtra("month", itemsList.get(position).getPayMonth());
            // Right after this start, the host PaymentList's overridePendingTransition applies the
            // right-in animation; the cast throws ClassCastException if the adapter was built with
            // any other context.
            mContext.startActivity(intent);

            ((PaymentList)mContext).overridePendingTransition(R.anim.right_in, R.anim.not_move);

        });
        // Return the completed view to render on screen
        return convertView;
    }
}
