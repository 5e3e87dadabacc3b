package bralenor.homein.DoorLock.PublicSystem.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import bralenor.homein.DoorLock.PublicSystem.ApplyForItemDetails;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.TextHelper;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.util.List;

/**
 * 공용시설 관련 테이블 아이템을 구성하는 Adapter
 */
public class ApplyListAdapter extends ArrayAdapter {
    /**
     * Holds the same list instance that is passed to super, so items added to or cleared from the
     * ArrayAdapter show up here too.
     */
    private List<RetrofitInterface.CommBuildListReqBody> itemsList;
    private Context mContext;

    /**
     * Resource id 0 is passed because getView always inflates its own row layout; the superclass's
     * default row creation is never used.
     */
    public ApplyListAdapter(Context context, List items) {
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
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_doorlock_apply_list, parent, false);
        }

        // Lookup view for data population
        TextView itemName = convertView.findViewById(R.id.apply_item_name);
        TextView fee = convertView.findViewById(R.id.apply_item_fee);
        ImageButton clickBtn = convertView.findViewById(R.id.apply_item_btn);

        // Read once per bind, so the click listener below opens the item this row currently shows,
        // even after the row is recycled for another position.
        String serialCode = itemsList.get(position).getSerialCode();

        // Populate the data into the template view using the data object
        itemName.setText(itemsList.get(position).getFacilityName());
        fee.setText(TextHelper.formatFeeString(String.valueOf(itemsList.get(position).getUseFee())));
        // A new listener is set on every bind, replacing the one left from the row's previous
        // item.
        clickBtn.setOnClickListener(view -> {
            Intent popup = new Intent(mContext, ApplyForItemDetails.class);
            popup.putExtra("serialCode", serialCode);
            mContext.startActivity(popup);
        });

        // Return the completed view to render on screen
        return convertView;
    }
}
