/*
 * Lists the notices for the selected building. initView puts the building name in the header, and
 * then a Retrofit request fetches the notices for a building code. The reply is stored in
 * noticeList, which the inner adapter reads to fill the ListView. Tapping a row opens
 * NoticeDetailActivity with that notice's id; failures end in a toast.
 */
package bralenor.homein.Activity.notice;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityNoticeListBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeListActivity extends BaseActivity<ActivityNoticeListBinding> {

    private ListView my_tenant_list;
    private List<RetrofitInterface.NoticeList> noticeList = null;
    private TextView board_notice;

    private String build_name;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
         // initView must run before the request, because the response handler uses the ListView it
         // looks up.
         initView();
         getNoticeList();
    }

    private void initView() {
        my_tenant_list = findViewById(R.id.my_tenant_list);
        board_notice = findViewById(R.id.board_notice);

        // Reads the building at index mSelBuild of the stored resident list; an index past the end
        // throws from get.
        build_name = Gayo_SharedPreferences.PrefResidence
                .prefItem
                .getResidentList()
                .get(mSelBuild)
                .getBuildingName();
        board_notice.setText(build_name);
    }

    private void getNotice(List<RetrofitInterface.NoticeList> resut){
        noticeList = resut;
        // Each reply replaces the field and installs a fresh adapter, and the ListView shows
        // emptyElement whenever the adapter reports 0 rows.
        my_tenant_list.setAdapter(new TenantAdapter());
        my_tenant_list.setEmptyView(findViewById(R.id.emptyElement));
    }

    private void getNoticeList(){
        // The building code comes from the index saved under take_build_select (default 0), not
        // from mSelBuild as the header does, so both indices must name the same entry for the
        // header and the list to match.
        RetrofitInterface.NoticeListGet.retrofit.create(RetrofitInterface.NoticeListGet.class).sendGet(mPrefGlobal.getAuthorization(),Gayo_SharedPreferences.PrefResidence
                .prefItem
                .getResidentList()
                .get(mPrefUser.getInteger("take_build_select",0))
                .getBuildingCode()).enqueue(new Callback<List<RetrofitInterface.NoticeList>>() {
            @Override
            public void onResponse(Call<List<RetrofitInterface.NoticeList>> call, Response<List<RetrofitInterface.NoticeList>> response) {

                // A successful reply with no body passes null on, which getCount turns into 0 rows
                // and so into the empty view.
                if (response.isSuccessful()) {
                    Log.i(this.getClass().getName(), "onResponse: " + "getNoticeList[Success]");
                    List<RetrofitInterface.NoticeList> result = response.body();
                    getNotice(result);

                } else {
                    try {
                        // Error replies are read as JSON with a message field for the toast;
                        // anything else is only printed.
                        String error = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(error);
                        showToastShort(jsonObject.getString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<RetrofitInterface.NoticeList>> call, Throwable t) {
                Log.e(this.getClass().getName(), "onFailure: " + "getNoticeList[Fail]" + t.getMessage());
                showToastShort(t.getMessage());
            }
        });
    }



    private class TenantAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Before the first reply the field is null, which counts as 0 rows.
            return  noticeList == null ? 0 : noticeList.size();
        }

        @Override
        public RetrofitInterface.NoticeList getItem(int index) {
            return noticeList.get(index);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated only when no recycled view is offered. The ViewHolder constructor
            // stores itself as the view's tag, so getTag below works for new and recycled rows
            // alike.
            if (convertView == null) {
                convertView = View.inflate(getApplicationContext(), R.layout.item_notice_list, null);
                new ViewHolder(convertView);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            RetrofitInterface.NoticeList notice = getItem(position);

            // The listener is set again on every bind, so a recycled row opens the notice it now
            // shows, captured as notice when the row is bound.
            holder.notice_item.setOnClickListener(v ->{
                Intent intent = new Intent(getApplicationContext(), NoticeDetailActivity.class);
                intent.putExtra("date", notice.getCreatedDate());
                intent.putExtra("title", notice.getTitle());
                intent.putExtra("announcementId", notice.getAnnouncementId());
                startActivity(intent);
            });
            holder.date.setText(noticeList.get(position).getCreatedDate());
            holder.title.setText(noticeList.get(position).getTitle());
            // Concatenating with an empty string turns the count into text for setText.
            holder.hit_count.setText(noticeList.get(position).getView() + "");



            return convertView;
        }

        /**
         * Holds the four child views, looked up once per inflated row.
         */
        class ViewHolder {
            LinearLayout notice_item;
            TextView date;
            TextView title;
            TextView hit_count;
            public ViewHolder(View itemView) {
                notice_item = itemView.findViewById(R.id.linear_notice_item);
                date = itemView.findViewById(R.id.date);
                title = itemView.findViewById(R.id.title);
                hit_count = itemView.findViewById(R.id.hit_count);
                itemView.setTag(this);
            }
        }
    }
}
