/*
 * Shows one notice: it takes the announcement id from the launching intent, asks the REST client
 * for that notice, and fills in the title, view count, HTML body and date when the reply arrives.
 */
package bralenor.homein.Community;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.restApi.retrofit.RetrofitInterface;
import bralenor.homein.restApi.retrofit.retrofitUtil.URLImageParser;

import butterknife.BindView;

public class NoticeDetailActivity extends BaseActivity {
    private final String TAG = "NoticeDetailActivity";

    private String announcementId;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.view_count)
    TextView view_count;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        if (getIntent() != null) {
            if (!getIntent().getStringExtra("announcementId").isEmpty()) {
                announcementId = getIntent().getStringExtra("announcementId");
            }
        }

        // The callback is registered before the request, so the reply has a handler to reach.
        mRetrofitCallInstance.onNoticeDetailCallBack((noticeDetail) -> {
            setActivity(noticeDetail);
        });
        mRetrofitCallInstance.getNoticeDetail(announcementId);
    }

    private void setActivity(RetrofitInterface.NoticeDetail noticeDetail){
        title.setText(noticeDetail.getTitle());
        view_count.setText(noticeDetail.getView() + "");
        // Passed as the image getter, the parser supplies drawables for img tags in the HTML body.
        URLImageParser parser = new URLImageParser(getApplicationContext(), content);
        Spanned htmlSpan = Html.fromHtml(noticeDetail.getContent(), parser, null);
        content.setText(htmlSpan);
        // A null or empty date leaves whatever text the layout gives the date view.
        if (noticeDetail.getDate() != null && !noticeDetail.getDate().isEmpty()) {
            date.setText(noticeDetail.getDate());
        }
    }
}
