package bralenor.homein.MainLifeInfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import bralenor.homein.Gayo_Activity;
import bralenor.homein.Model.GayoCategory;
import bralenor.homein.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.net.URISyntaxException;

public class MainLifeInfoActivity extends Gayo_Activity {

    @BindView(R.id.toolbar_my_apps)
    Toolbar mToolbar;

    @BindView(R.id.toolbar_title)
    TextView mTextViewTitle;

    @BindView(R.id.webViewLifeInfo)
    WebView mWebViewLifeInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_life_info);
        // Binding must follow setContentView, because the lookup searches the inflated content.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The built-in title is hidden because mTextViewTitle shows the category name instead.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        mToolbar.setNavigationOnClickListener(view -> finish());
        // Stays null when there is no intent or no GayoCategory extra; then nothing is loaded and
        // the title keeps its layout text.
        GayoCategory serviceCategory = null;
        if(getIntent() != null) {
            serviceCategory = (GayoCategory) getIntent().getSerializableExtra("GayoCategory");
        }

        mWebViewLifeInfo.getSettings().setJavaScriptEnabled(true);
        mWebViewLifeInfo.getSettings().setLoadWithOverviewMode(true);
        mWebViewLifeInfo.getSettings().setSupportZoom(true);
        mWebViewLifeInfo.getSettings().setBuiltInZoomControls(true);
        mWebViewLifeInfo.getSettings().setDisplayZoomControls(false);
        // Clears history, cache (including disk files) and form data before the first load, so
        // state from earlier pages does not carry over.
        mWebViewLifeInfo.clearHistory();
        mWebViewLifeInfo.clearCache(true);
        mWebViewLifeInfo.clearFormData();
        mWebViewLifeInfo.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && url.startsWith("intent://")) {
                    try {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        // Web content must not target specific components
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        Intent existPackage = getPackageManager().getLaunchIntentForPackage(intent.getPackage());
                        if (existPackage != null) {
                            startActivity(intent);
                        } else {
                            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                            marketIntent.setData(Uri.parse("market://details?id=" +
                                    intent.getPackage()));
                            startActivity(marketIntent);
                        }
                        // Returning true tells the WebView the link was handled and must not be
                        // loaded in the page.
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (url != null && url.startsWith("market://")) {
                    try {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        if (intent != null) {
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            startActivity(intent);
                        }
                        return true;
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
                // Other schemes, and intent or market links whose handling threw, reach here and
                // are loaded in this WebView.
                view.loadUrl(url);
                return false;
            }
        });
        mWebViewLifeInfo.setWebChromeClient(new WebChromeClient());
        // Fixes text zoom at 100 percent.
        mWebViewLifeInfo.getSettings().setTextZoom(100);
        mWebViewLifeInfo.setOverScrollMode(View.OVER_SCROLL_NEVER);

        if(serviceCategory != null) {
            mTextViewTitle.setText(serviceCategory.getCate_name());
            mWebViewLifeInfo.loadUrl(serviceCategory.getCate_link());
        }
    }
}
