/*
 * Shows one notice. It takes the notice id from the launching intent and fetches the notice
 * through Retrofit with the stored authorization. On success, setActivity fills the title, view
 * count, date and an HTML body shown in a WebView; an error reply or a failed call ends in a toast
 * instead.
 */
package bralenor.homein.Activity.notice;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityNoticeDetailBinding;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeDetailActivity extends BaseActivity<ActivityNoticeDetailBinding> {
    private String announcementId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // The launching intent must carry a non-null announcementId extra, because requireNonNull
        // throws before isEmpty is reached.
        if (getIntent() != null && !Objects.requireNonNull(getIntent().getStringExtra("announcementId")).isEmpty()) {
            announcementId = getIntent().getStringExtra("announcementId");
        }
        getNoticeDetail(announcementId);

    }
    private void setActivity(RetrofitInterface.NoticeDetail result){
        binding.title.setText(result.getTitle());
        binding.viewCount.setText(result.getView()+"");

        WebSettings webSettings = binding.contentWebView.getSettings();
        // Scripts in the notice content are not run, and pinch zoom stays on while the on-screen
        // zoom buttons are hidden.
        webSettings.setJavaScriptEnabled(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);   // 컨텐츠가 웹뷰보다 클 경우 스크린 크기에 맞게 조정
        webSettings.setUseWideViewPort(true);        // 큰 이미지를 load 하기 위해
        webSettings.setDefaultFontSize(16);

        // The server content is only a body fragment, so it is wrapped in a page with a
        // device-width viewport and CSS that caps images at the view width; for example, a
        // 1200px-wide image shrinks to fit a narrower screen.
        String mHtml =  "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">" +
                "<style>" +
                "body { font-size:16px; color:#000; line-height:1.6; }" +
                "p { margin:0; }" +
                "img { display:block; max-width:100%; height:auto; margin:10px 0; }" +
                "</style>" +
                "</head><body>"
                + result.getContent() + "</body></html>";

        // A null base URL and history URL load the string directly as UTF-8 HTML.
        binding.contentWebView.loadDataWithBaseURL(null, mHtml, "text/html", "UTF-8", null);
        binding.contentWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true keeps the WebView on the notice and hands the tapped link to
                // whichever app handles ACTION_VIEW for that URI.
                Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                view.getContext().startActivity(intent);
                return true;
            }
        });

        // A null or empty date leaves the date view with its layout text.
        if(result.getDate()!= null && !result.getDate().isEmpty()) {
            binding.date.setText(result.getDate());
        }
    }

    private void getNoticeDetail(String announcementId){
        // The service is built on each call, and the request runs asynchronously; Retrofit on
        // Android delivers these callbacks on the main thread, so they can update views.
        RetrofitInterface.NoticeDetailInterface.retrofit.create(RetrofitInterface.NoticeDetailInterface.class).sendGet(mPrefGlobal.getAuthorization(), announcementId).enqueue(new Callback<RetrofitInterface.NoticeDetail>() {
            @Override
            public void onResponse(Call<RetrofitInterface.NoticeDetail> call, Response<RetrofitInterface.NoticeDetail> response) {

                // A successful status with an empty body also falls to the error branch.
                if (response.isSuccessful() && response.body() != null) {
                    Log.i(this.getClass().getName(), "onResponse: " + "getNoticeDetail[Success]");
                    RetrofitInterface.NoticeDetail result = response.body();
                    setActivity(result);

                } else {
                    try {
                        // The error body is expected to be JSON with a message field; if that read
                        // fails, the exception is only printed and no toast appears.
                        String error = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(error);
                        showToastShort(jsonObject.getString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.NoticeDetail> call, Throwable t) {
                Log.e(this.getClass().getName(), "onFailure: " + "getNoticeDetail[Fail]" + t.getMessage());
                showToastShort(t.getMessage());
            }
        });

    }


}
