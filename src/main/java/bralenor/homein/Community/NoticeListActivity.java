/*
 * Lists notices for the selected building: it shows the building name from stored residence data,
 * requests the notice list and, when the callback delivers it, fills the ListView through
 * TenantAdapter. Tapping a row opens NoticeDetailActivity with that notice's id, title and date as
 * extras. The adapter reads the activity's noticeList field, which only the callback sets, so the
 * adapter is attached only after that.
 */
package bralenor.homein.Community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.util.List;

public class NoticeListActivity extends BaseActivity {
    private final String TAG = "NoticeListActivity";

    private ListView my_tenant_list;
    private TextView board_notice;
    private String build_name;

    private List<RetrofitInterface.NoticeList> noticeList = null;

    @Override
    protected int getLayoutResId() {
        return R.layout.community;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        initView();

        mRetrofitCallInstance.onNoticeListCallBack((noticeList_) -> {
            getNotice(noticeList_);
        });

        mRetrofitCallInstance.getNoticeList();
    }

    private void initView() {
        my_tenant_list = (ListView) findViewById(R.id.my_tenant_list);
        board_notice = (TextView) findViewById(R.id.board_notice);
        // mSelBuild indexes the stored resident list to pick the building whose name heads the
        // screen.
        build_name = ((RetrofitInterface.ResidenceInfo) Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild)).getBuildingName();
        board_notice.setText(build_name);
    }

    private void getNotice(List<RetrofitInterface.NoticeList> noticeList) {
        this.noticeList = noticeList;
        my_tenant_list.setAdapter(new TenantAdapter());
        // The empty element appears in place of the list when the returned list has no notices.
        my_tenant_list.setEmptyView(findViewById(R.id.emptyElement));
    }

    private class TenantAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return noticeList.size();
        }

        @Override
        public RetrofitInterface.NoticeList getItem(int position) {
            return noticeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the row position as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a new row stores its ViewHolder as its tag, and a reused row
            // reads it back instead of repeating the view lookups.
            if (convertView == null) {
                convertView = View.inflate(getApplicationContext(), R.layout.gayo_near_tenant_notice_item, null);
                holder = new ViewHolder(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            RetrofitInterface.NoticeList noticeList = getItem(position);

            // The listener is set on every bind, because a recycled row would otherwise open the
            // notice it showed before.
            holder.notice_item.setOnClickListener(view -> {
                Intent goDetail = new Intent(getApplicationContext(), NoticeDetailActivity.class);

                goDetail.putExtra("date", noticeList.getCreatedDate());
                goDetail.putExtra("title", noticeList.getTitle());
                goDetail.putExtra("announcementId", noticeList.getAnnouncementId());
                startActivity(goDetail);
            });

            // The local noticeList holds a single item and shadows the field, hence the qualified
            // field access here.
            holder.date.setText(NoticeListActivity.this.noticeList.get(position).getCreatedDate());
            holder.title.setText(NoticeListActivity.this.noticeList.get(position).getTitle());
            holder.hit_count.setText(NoticeListActivity.this.noticeList.get(position).getView() + "");
            return convertView;
        }


        class ViewHolder {
            LinearLayout notice_item;
            TextView date;
            TextView title;
            TextView state;
            TextView hit_count;

            public ViewHolder(View v) {
                notice_item = (LinearLayout) v.findViewById(R.id.linear_notice_item);
                date = (TextView) v.findViewById(R.id.date);
                title = (TextView) v.findViewById(R.id.title);
                state = (TextView) v.findViewById(R.id.state);
                hit_count = (TextView) v.findViewById(R.id.hit_count);
                v.setTag(this);
            }
        }

    }
}
