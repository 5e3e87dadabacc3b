/*
 * Shows the announcement list for the building the user has currently selected, with a banner area
 * below it. initActivity runs initView first, which reads the selected building from the shared
 * Gayo_Pref state and sets up the banners, and then getNotice, which requests that building's
 * notices asynchronously. Only a successful response fills tenantNotices and attaches a
 * TenantAdapter, so the adapter reads a list that has already been set. Tapping a row opens
 * NoticeDetail with that notice's date, title and announcement id.
 */
package bralenor.homein.Community;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface.GetTenantNoticeInterface;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface.TenantNotice;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.NoticeDetail;
import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class Gayo_Community extends BaseActivity {

    /**
     * The tag is built from the runtime class name, so a subclass would log under its own name.
     */
    private final String TAG = "[NEAR]" + getClass().getName();
    private ListView my_tenant_list;
    private TextView board_notice;
    private String build_name;
    /**
     * Holds the last successful response body; it stays null until getNotice succeeds, and
     * TenantAdapter reads this field directly instead of keeping its own copy.
     */
    private List<TenantNotice> tenantNotices = null;


    /**
     * The order matters: getNotice's callback uses my_tenant_list, which initView looks up, so the
     * views must be found before any response can arrive.
     */
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        initView();
        getNotice();
    }

    private void initView() {

        my_tenant_list = (ListView) findViewById(R.id.my_tenant_list);
        board_notice = (TextView) findViewById(R.id.board_notice);
        // gayo_user_building_sel indexes the resident list, and getNotice uses the same index for
        // the building code, so the title and the fetched notices refer to the same building as
        // long as the selection is not changed in between.
        build_name = Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel).getBuildingName();
        board_notice.setText(build_name);


        // 광고 배너
        AdView adView = (AdView) findViewById(R.id.adView);
        // The image banner in layMainBanner stays visible until an ad loads; onAdLoaded then shows
        // adView and hides the banner layout, and if no ad loads the image banner remains.
        LinearLayout layMainBanner = (LinearLayout) findViewById(R.id.lay_main_banner);
        ImageView img = (ImageView) findViewById(R.id.img_bottom_banner);
        postBottomBanner(img);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                layMainBanner.setVisibility(View.GONE);
            }
        });

    }



    /**
     * Sends the user's authorization value and the selected building's code; the result arrives
     * through the callback, not as a return value.
     */
    private void getNotice() {
        Retrofit retrofit = GetTenantNoticeInterface.retrofit;

        GetTenantNoticeInterface getTenantNoticeInterface = retrofit.create(GetTenantNoticeInterface.class);

        Call<List<TenantNotice>> call = getTenantNoticeInterface.sendGet(
                Gayo_Pref.gayo_new_user.getAuthorization(),
                Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel).getBuildingCode());
        call.enqueue(new Callback<List<TenantNotice>>() {
            @Override
            public void onResponse(Call<List<TenantNotice>> call, Response<List<TenantNotice>> response) {
                // A 2xx response replaces tenantNotices with the body and installs a fresh
                // adapter; the ListView shows the empty view whenever the adapter reports zero
                // rows.
                if (response.isSuccessful()) {
                    tenantNotices = response.body();
                    Log.e(TAG, "onResponse: [Success]" + tenantNotices.toString());
                    my_tenant_list.setAdapter(new TenantAdapter());
                    my_tenant_list.setEmptyView(findViewById(R.id.emptyElement));
                } else {
                    // For a non-2xx response the error body is parsed as a JSON object and its
                    // "message" field is shown as a long toast; if the body cannot be read or
                    // parsed, or has no such field, the exception is only printed and the user
                    // sees nothing.
                    try {
                        String errorStr = response.errorBody().string();
                        JSONObject errorObj = new JSONObject(errorStr);
                        Toast.makeText(getApplicationContext(), errorObj.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<TenantNotice>> call, Throwable t) {
                // Connection errors and responses that cannot be converted end here; the
                // throwable's message is logged and shown in a short toast.
                Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.community;
    }


    /**
     * Reads rows straight from the activity's tenantNotices; it is only created after that list
     * has been set, so getCount does not see the initial null.
     */
    private class TenantAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return tenantNotices.size();
        }

        @Override
        public TenantNotice getItem(int position) {
            return tenantNotices.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is simply the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // ListView recycles rows, so a new row is inflated only when no old view is passed in.
            if (convertView == null) {
                // 캐시된 뷰가 없을 경우 새로 생성하고 뷰홀더를 설정
                convertView = View.inflate(getApplicationContext(), R.layout.gayo_near_tenant_notice_item, null);
                // Constructing the holder is enough: its constructor stores itself as the view's
                // tag, which getTag reads back below for new and recycled rows alike.
                ViewHolder viewHolder = new ViewHolder(convertView);
            }

            ViewHolder holder = (ViewHolder) convertView.getTag();

            // item is final so each row's click listener keeps that row's notice; the listener is
            // set again on every bind because a recycled row may have shown a different notice.
            final TenantNotice item = getItem(position);
            holder.notice_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), NoticeDetail.class);
                    intent.putExtra("date" , item.getCreatedDate());
                    intent.putExtra("title" , item.getTitle());
                    intent.putExtra("announcementId" , item.getAnnouncementId());

                    startActivity(intent);
                }
            });
            holder.date.setText(tenantNotices.get(position).getCreatedDate());
            holder.title.setText(tenantNotices.get(position).getTitle());
            // Appending "" turns the view count into a String before it is set as text.
            holder.hit_count.setText(tenantNotices.get(position).getView() + "");
            return convertView;
        }

        /**
         * Caches a row's child views once per inflated row, so rebinding a recycled row skips the
         * findViewById lookups.
         */
        class ViewHolder {
            LinearLayout notice_item;
            TextView date;
            TextView title;
            TextView state;
            TextView hit_count;

            public ViewHolder(View itemView) {

                notice_item = (LinearLayout) itemView.findViewById(R.id.linear_notice_item);
                date = (TextView) itemView.findViewById(R.id.date);
                title = (TextView) itemView.findViewById(R.id.title);
                state = (TextView) itemView.findViewById(R.id.state);
                hit_count = (TextView) itemView.findViewById(R.id.hit_count);
                itemView.setTag(this);              // 각각의 뷰와 뷰홀더를 짝을 지어줌
            }
        }
    }

}
