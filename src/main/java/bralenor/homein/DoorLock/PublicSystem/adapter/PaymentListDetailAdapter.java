package bralenor.homein.DoorLock.PublicSystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import bralenor.homein.R;
import bralenor.homein.Util.Helper.TextHelper;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.util.ArrayList;

/**
 * 월 납부 내역 디테일 Tabel 아이템 구성  Adapter
 */
public class PaymentListDetailAdapter extends ArrayAdapter {
    /**
     * Same list instance as the one given to super; rows are display-only and have no click
     * handling.
     */
    private ArrayList<RetrofitInterface.PaymentResBody.AccountCommInfo> itemsList;
    private Context mContext;

    /**
     * Resource id 0 because getView always inflates item_doorlock_payment_detail itself.
     */
    public PaymentListDetailAdapter(Context context, ArrayList items) {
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
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_doorlock_payment_detail, parent, false);
        }

        // Lookup view for data population
        TextView accountDate = convertView.findViewById(R.id.payment_month_item_date);
        TextView usageItem = convertView.findViewById(R.id.payment_month_item_name);
        TextView useFee = convertView.findViewById(R.id.payment_month_item_use_fee);

        // Populate the data into the template view using the data object
        accountDate.setText(itemsList.get(position).getAccountMonth());
        usageItem.setText(itemsList.get(position).getFacilityName());
        // The numeric fee is turned into its decimal string before formatting, e.g. 15000 is
        // passed as "15000".
        useFee.setText(TextHelper.formatFeeString(String.valueOf(itemsList.get(position).getUseFee())));

        // Return the completed view to render on screen
        return convertView;
    }
}
