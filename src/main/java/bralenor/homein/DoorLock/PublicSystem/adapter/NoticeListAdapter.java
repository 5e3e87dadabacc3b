/*
 * Shows facility notices as list rows and narrows them by facility name through a Filter. Two
 * lists are kept: itemsList holds every notice and is what the filter searches, while
 * filteredItemList holds the rows actually counted and drawn; both start as the same list object.
 * The filter builds a list of matches off the UI thread and swaps it into filteredItemList when
 * the results are published. Tapping a row opens NoticeDetails with that notice's seq.
 */
package bralenor.homein.DoorLock.PublicSystem.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import bralenor.homein.DoorLock.PublicSystem.NoticeDetails;
import bralenor.homein.R;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.util.ArrayList;

/**
 * 공용시설 공지사항 Table 아이템 구성 adapter
 */
public class NoticeListAdapter extends ArrayAdapter implements Filterable {
    private ArrayList<RetrofitInterface.NoticeListReqBody.CommunityNotice> itemsList;
    private Context mContext;

    public NoticeListAdapter(Context context, ArrayList items) {
        super(context, 0, items);
        itemsList = items;
        filteredItemList = items;
        mContext = context;
    }

    /**
     * Rows counted by getCount and read by getView; each time filter results are published, this
     * field is replaced with a different list rather than modified.
     */
    private ArrayList<RetrofitInterface.NoticeListReqBody.CommunityNotice> filteredItemList;
    /**
     * Replaces the contents of itemsList in place, so the filter searches the new notices;
     * filteredItemList sees them only while it is still the same list object as itemsList.
     */
    public void refreshAdapter(ArrayList<RetrofitInterface.NoticeListReqBody.CommunityNotice> list) {
        this.itemsList.clear();
        this.itemsList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return filteredItemList.size() ;
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_doorlock_notice_list, parent, false);
        }

        // Lookup view for data population
        LinearLayout noticeLayout = convertView.findViewById(R.id.notice_item_lay);

        TextView noticeCategoryText = convertView.findViewById(R.id.notice_category);
        TextView noticeTitleText = convertView.findViewById(R.id.notice_title);
        TextView noticeRegDateText = convertView.findViewById(R.id.notice_date);

        // Populate the data into the template view using the data object
        noticeCategoryText.setText("[ " + filteredItemList.get(position).getFacilityName() + " ]");
        noticeTitleText.setText(filteredItemList.get(position).getNoticeTitle());
        noticeRegDateText.setText(filteredItemList.get(position).getRegDate());

        noticeLayout.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, NoticeDetails.class);
            // NEW_TASK lets the start succeed even when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("seq", filteredItemList.get(position).getSeq());
            mContext.startActivity(intent);
        });

        // Return the completed view to render on screen
        return convertView;
    }

    ListFilter listFilter;

    @Override
    public Filter getFilter() {
        // A single filter instance is created on first use and reused for every later call.
        if (listFilter == null) {
            listFilter = new ListFilter();
        }
        return listFilter;
    }

    private class ListFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // A null or empty constraint shows every notice by returning itemsList itself;
            // otherwise a case-sensitive substring match on the facility name is used, so "Gym"
            // keeps "Gym B" but not "gym".
            if (constraint == null || constraint.length() == 0) {
                results.values = itemsList;
                results.count = itemsList.size();

            } else {
                ArrayList<RetrofitInterface.NoticeListReqBody.CommunityNotice> filterList = new ArrayList<>();
                for (RetrofitInterface.NoticeListReqBody.CommunityNotice data : itemsList) {
                    if (data.getFacilityName().contains(constraint.toString())) {
                        filterList.add(data);
                    }
                }
                results.values = filterList;
                results.count = filterList.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            filteredItemList = (ArrayList<RetrofitInterface.NoticeListReqBody.CommunityNotice>) results.values;
            // With no matches the adapter is marked invalid rather than changed, so the list view
            // treats the data as unavailable.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
