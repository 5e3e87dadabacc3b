/*
 * Shows community notices (facility name, title, registration date) and filters them by facility
 * name. itemsList holds every notice, while filteredItemList is what getCount and getView read.
 * The filter builds a new filtered list and publishResults swaps it in. Tapping a row opens
 * NoticeDetails with that notice's seq.
 */
package bralenor.homein.Activity.doorlock.publicService.adapter;

import android.app.Activity;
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

import androidx.annotation.NonNull;

import bralenor.homein.Activity.doorlock.publicService.NoticeDetails;
import bralenor.homein.R;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.util.ArrayList;
import java.util.List;

public class NoticeListAdapter extends ArrayAdapter implements Filterable {

    private List<RetrofitInterface.NoticeListReqBody.CommunityNotice> itemsList;
    /**
     * Starts as the same object as itemsList, so until a filter runs, changes to the full list
     * show straight away.
     */
    private List<RetrofitInterface.NoticeListReqBody.CommunityNotice> filteredItemList;
    private Context context;
    ListFilter listFilter;

    public NoticeListAdapter(@NonNull Context context, List _itemList) {
        super(context, 0, _itemList);
        itemsList = _itemList;
        filteredItemList = itemsList;
        this.context = context;

    }

    /**
     * Replaces the contents of the full list in place rather than the reference, so any view
     * sharing that object sees the new notices. A filtered list keeps its own items until the
     * filter runs again.
     */
    public void refreshAdapter(List<RetrofitInterface.NoticeListReqBody.CommunityNotice> _itemList) {
        itemsList.clear();
        itemsList.addAll(_itemList);
        notifyDataSetChanged();
    }

    /**
     * Row count follows the filtered list, not the full list held by the superclass.
     */
    public int getCount() {
        return filteredItemList.size();
    }

    @Override
    public Filter getFilter() {
        // Created lazily and then reused, so every call returns the same filter instance.
        if (listFilter == null) {
            listFilter = new ListFilter();
        }
        return listFilter;
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public View getView(int index, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_doorlock_notice_list, parent, false);
        }

        LinearLayout layNoticeItem = view.findViewById(R.id.lay_notice_item);
        TextView facilityName = view.findViewById(R.id.tv_notice_category);
        TextView title = view.findViewById(R.id.notice_title);
        TextView date = view.findViewById(R.id.notice_date);

        facilityName.setText(filteredItemList.get(index).getFacilityName());
        title.setText(filteredItemList.get(index).getNoticeTitle());
        date.setText(filteredItemList.get(index).getRegDate());

        layNoticeItem.setOnClickListener(e -> {
            Intent detailsIntent = new Intent(this.context, NoticeDetails.class);
            // The NEW_TASK flag lets the start succeed from a non-activity context. The transition
            // call after it still needs the context to be an Activity.
            detailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            detailsIntent.putExtra("seq", filteredItemList.get(index).getSeq());
            context.startActivity(detailsIntent);
            ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.not_move);
        });

        return view;
    }

    private class ListFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {

            FilterResults results = new FilterResults();
            // A null or empty query restores the whole list. Otherwise a notice is kept when its
            // facility name contains the query as a case-sensitive substring, so the query Gym
            // keeps My Gym but not gym room.
            if (charSequence == null || charSequence.length() == 0) {
                results.values = itemsList;
                results.count = itemsList.size();
            } else {
                List<RetrofitInterface.NoticeListReqBody.CommunityNotice> itemList = new ArrayList<>();
                for (RetrofitInterface.NoticeListReqBody.CommunityNotice item : itemsList) {
                    if (item.getFacilityName().contains(charSequence.toString())) {
                        itemList.add(item);
                    }
                }
                results.values = itemList;
                results.count = itemList.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            filteredItemList = (List<RetrofitInterface.NoticeListReqBody.CommunityNotice>) filterResults.values;
            // A non-empty result redraws the rows. An empty one marks the data invalid, which is
            // the ListView signal that nothing valid remains to show.
            if (filterResults.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

}
