/*
 * Shows one apartment announcement whose id arrives in the "announcementId" intent extra. onCreate
 * sets up the toolbar and text views, then sends an asynchronous request with the stored user's
 * authorization and that id. A successful response fills title, view count, date and HTML content,
 * with images in the content loaded through URLImageParser into the same TextView. A failed
 * response shows the server's JSON "message" as a toast, and a transport failure shows the error
 * text.
 */
package bralenor.homein;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.restApi.retrofit.retrofitUtil.URLImageParser;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeDetail extends AppCompatActivity {
    private final String TAG = "[NEAR]" + this.getClass().getName();

    private RetrofitInterface.TenantDetailNotice tenantDetailNotice;

    private TextView title, date, content, view_count;

    private String announcementId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);

        Toolbar toolbar = findViewById(R.id.toolbar_my_apps);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The toolbar's up arrow just closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        title = findViewById(R.id.title);
        date = findViewById(R.id.date);
        content = findViewById(R.id.content);
        view_count = findViewById(R.id.view_count);

        // announcementId stays null when the check fails, and the request below is still sent with
        // it.
        if (getIntent() != null && !getIntent().getStringExtra("announcementId").isEmpty()) {
            announcementId = getIntent().getStringExtra("announcementId");
        }

        Call<RetrofitInterface.TenantDetailNotice> call = RetrofitInterface.GetTenantDetailNoticeInterface.retrofit.create(RetrofitInterface.GetTenantDetailNoticeInterface.class).
                sendGet(Gayo_Pref.gayo_new_user.getAuthorization(), announcementId);

        // Retrofit calls these callbacks on the main thread on Android, so the views can be set
        // directly.
        call.enqueue(new Callback<RetrofitInterface.TenantDetailNotice>() {
            @Override
            public void onResponse(Call<RetrofitInterface.TenantDetailNotice> call, Response<RetrofitInterface.TenantDetailNotice> response) {
                if (response.isSuccessful()) {
                    tenantDetailNotice = response.body();

                    title.setText(tenantDetailNotice.getTitle());
                    // The view count is turned into a string by concatenation so setText takes it
                    // as text.
                    view_count.setText(tenantDetailNotice.getView() + "");
                    URLImageParser imageParser = new URLImageParser(getApplicationContext(), content);
                    // The parser is bound to the content view, which lets images that finish
                    // loading later show up in the already-set text.
                    Spanned htmlSpan = Html.fromHtml(tenantDetailNotice.getContent(), imageParser, null);
                    content.setText(htmlSpan);
                    // The date view keeps its layout text when the response has no date or an
                    // empty one.
                    if (tenantDetailNotice.getDate() != null && !tenantDetailNotice.getDate().isEmpty())
                        date.setText(tenantDetailNotice.getDate());

                } else {
                    String error;
                    try {
                        // The error body is parsed as JSON; if it is unreadable or lacks
                        // "message", the stack trace is printed and no toast appears.
                        error = response.errorBody().string();
                        JSONObject jsonObj = new JSONObject(error);
                        Toast.makeText(getApplicationContext(), jsonObj.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.TenantDetailNotice> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
