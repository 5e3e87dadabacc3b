/*
 * Fills each row of a list of the user's own facility records from MyPageResBody items, showing
 * the facility name, the use period and a day counter. Each row's layout switches between a
 * pending-application look and an in-use look according to the item's use state. The detail button
 * opens MyCommDetails for a result from the hosting activity, passing the item's serial code and
 * the whole record.
 */
package bralenor.homein.DoorLock.PublicSystem.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import bralenor.homein.Activity.doorlock.publicService.MyCommDetails;
import bralenor.homein.R;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.util.ArrayList;

/**
 * 내 공용시설 Table 아이템 구성 Adapter
 */
public class MyPageListAdapter extends ArrayAdapter {
    /**
     * Same list object handed to the ArrayAdapter superclass, so positions read here match the
     * adapter's count.
     */
    private ArrayList<RetrofitInterface.MyPageResBody> itemsList;
    private Context mContext;

    public MyPageListAdapter(Context context, ArrayList items) {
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
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_doorlock_my_page, parent, false);
        }

        // Lookup view for data population
        TextView itemName = convertView.findViewById(R.id.my_page_item_name);
        TextView myPageStatus = convertView.findViewById(R.id.my_page_status);
        TextView myPageStartDate = convertView.findViewById(R.id.my_page_start_date);
        TextView myPageEndDate = convertView.findViewById(R.id.my_page_end_date);
        TextView myPageBeforeMessage = convertView.findViewById(R.id.before_message);
        TextView myPageUseDay = convertView.findViewById(R.id.my_page_use_day);
        ImageButton btnDetail = convertView.findViewById(R.id.my_page_usage_info_btn);

        // Populate the data into the template view using the data object
        itemName.setText(itemsList.get(position).getFacilityName());
        myPageStartDate.setText(itemsList.get(position).getUseDateFrom());
        myPageEndDate.setText(itemsList.get(position).getUseDateTo());

        // A use-day value of "0000" marks a monthly subscription and shows a fixed monthly-use
        // label; any other value is shown as a countdown, e.g. "3" becomes "D-3".
        if (itemsList.get(position).getUseDay().equalsIgnoreCase("0000")) {
            myPageUseDay.setText("월 정기 이용");
        } else {
            myPageUseDay.setText(String.format("D-%s", itemsList.get(position).getUseDay()));
        }

        // A pending application hides the dates and the counter and makes the detail button
        // invisible while keeping its space; an item in use shows them again, which matters
        // because a recycled row may still carry the hidden state from an earlier pending row.
        if (itemsList.get(position).getAsUseState().equalsIgnoreCase("Apply")) {
            myPageStartDate.setVisibility(View.GONE);
            myPageEndDate.setVisibility(View.GONE);
            myPageUseDay.setVisibility(View.GONE);
            myPageBeforeMessage.setText("이용신청이 접수되어 있습니다.");
            myPageStatus.setText("승인대기중");
            btnDetail.setVisibility(View.INVISIBLE);
        } else if (itemsList.get(position).getAsUseState().equalsIgnoreCase("Use")) {
            myPageStartDate.setVisibility(View.VISIBLE);
            myPageEndDate.setVisibility(View.VISIBLE);
            myPageUseDay.setVisibility(View.VISIBLE);
            myPageBeforeMessage.setText("~");
            myPageStatus.setText("이용중");
            btnDetail.setVisibility(View.VISIBLE);
        }

        btnDetail.setOnClickListener(view -> {
            // The context must be an Activity, since the result of MyCommDetails is delivered back
            // to it under request code 0; any other context throws ClassCastException here.
            Activity activity = (Activity)mContext;
            Intent popup = new Intent(mContext, MyCommDetails.class);
            popup.putExtra("serialCode", itemsList.get(position).getSerialCode());
            popup.putExtra("selectedCommunity", itemsList.get(position));
            activity.startActivityForResult(popup, 0);
        });

        // Return the completed view to render on screen
        return convertView;
    }
}
