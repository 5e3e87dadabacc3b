/*
 * Shows the details of a received issue: the sender's photo, name, building info, start and end
 * date and time, and the selected weekdays. onCreate first broadcasts an issue-received notice,
 * then reads the values from the Intent. It tries the notification extra keys first, and if those
 * hold no start date it reads the plain keys from the extras Bundle. The toolbar title depends on
 * whether a delete value came in. The close button, the title_left view and the toolbar navigation
 * all finish the screen.
 */
package bralenor.homein.Receive;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import bralenor.homein.Gayo_Activity;
import bralenor.homein.ImageCache.Gayo_ImageRepository;
import bralenor.homein.R;

public class Gayo_IssueReceive extends Gayo_Activity implements View.OnClickListener {

    private TextView toolbar_title = null;
    private Button week_code_btn[];
    private int week_id[];
    private ImageView image = null;
    private TextView name = null;
    private TextView address = null;
    private Button stdate = null;
    private Button sttime = null;
    private Button eddate = null;
    private Button edtime = null;
    private Button close = null;
    private String delete = null;
    private String st_date = null;
    private String ed_date = null;
    private String title = null;
    private String buil_info = null;
    private String user_img = null;
    private String user_name = null;
    private String week_code = null;
    private String count = null;
    private String number = null;
    private Handler mHandler = null;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arrays are sized 8 so a weekday code can be used directly as the index: slot 0 is
        // unused, and codes 1 to 7 map to sun through sat.
        week_code_btn = new Button[8];
        week_id = new int[]{0, R.id.sun, R.id.mon, R.id.tue, R.id.wed, R.id.thu, R.id.fri, R.id.sat};
        setContentView(R.layout.issue_receive);
        SendIntent();
        delete = getIntent().getStringExtra("intent_receive_issue_delete_noti");
        st_date = getIntent().getStringExtra("intent_receive_issue_stdate_noti");
        ed_date = getIntent().getStringExtra("intent_receive_issue_eddate_noti");
        title = getIntent().getStringExtra("intent_receive_issue_title_noti");
        buil_info = getIntent().getStringExtra("intent_receive_issue_buil_info_noti");
        user_img = getIntent().getStringExtra("intent_receive_issue_user_img_noti");
        user_name = getIntent().getStringExtra("intent_receive_issue_user_name_noti");
        week_code = getIntent().getStringExtra("intent_receive_issue_week_code_noti");
        count = getIntent().getStringExtra("intent_receive_issue_use_count_noti");
        number = getIntent().getStringExtra("intent_receive_issue_number_noti");

        // A null start date means the notification keys were absent, so every field is reloaded
        // from the second set of keys. This replaces all of them, including any that the first set
        // did fill.
        if(st_date == null) {
            delete = getIntent().getExtras().getString("delete");
            st_date = getIntent().getExtras().getString("st_date");
            ed_date = getIntent().getExtras().getString("ed_date");
            title = getIntent().getExtras().getString("title");
            buil_info = getIntent().getExtras().getString("buil_info");
            user_img = getIntent().getExtras().getString("user_img");
            user_name = getIntent().getExtras().getString("user_name");
            week_code = getIntent().getExtras().getString("week_code");
            count = getIntent().getExtras().getString("use_counter");
            number = getIntent().getExtras().getString("number");
        }
        //======================
        //	상단바 셋팅
        //======================
        toolbar_title = findViewById(R.id.toolbar_title);
        Toolbar toolbar = findViewById(R.id.toolbar_my_apps);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // The title is drawn by the toolbar_title TextView, so the default ActionBar title is
        // hidden and only the up arrow is shown.
        if(actionBar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // 좌측 버튼 클릭 이벤트
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Any delete value that is not null, even an empty string, selects the delete title.
        if(delete == null) {
            toolbar_title.setText(getString(R.string.receive_issue_title));
        }
        else {
            toolbar_title.setText(getString(R.string.receive_issue_delete_title));
        }

        image = findViewById(R.id.image);
        // An empty or null image name clears the view so that no earlier bitmap is left showing.
        if(user_img != null && !user_img.equals("")) {
            Gayo_ImageRepository.INSTANCE.SetProfileImageBitmap(this, user_img, image, true);
        }
        else {
            image.setImageBitmap(null);
        }

        name = findViewById(R.id.name);
        name.setText(user_name);

        address = findViewById(R.id.address);
        address.setText(buil_info);

        stdate = findViewById(R.id.stdate);
        // Each date string must have at least one space: for "<day> <time>", the part before the
        // first space goes on the date button and the part after it on the time button. A string
        // without a space throws at index 1.
        stdate.setText(st_date.split(" ")[0]);

        sttime = findViewById(R.id.sttime);
        sttime.setText(st_date.split(" ")[1]);

        eddate = findViewById(R.id.eddate);
        eddate.setText(ed_date.split(" ")[0]);

        edtime = findViewById(R.id.edtime);
        edtime.setText(ed_date.split(" ")[1]);

        // Starts at 1 because slot 0 has no view; SetWeekCode depends on these seven buttons being
        // found first.
        for(int i = 1; i < 8; i++) {
            week_code_btn[i] = findViewById(week_id[i]);
        }

        SetWeekCode(week_code);

        close = findViewById(R.id.close);
        close.setOnClickListener(this);
    }

    /**
     * Marks the weekday buttons named in a comma-separated list as selected. For example, "1,3"
     * selects the sun and tue buttons, and "" selects none. Each entry must parse as an integer
     * from 1 to 7, because 0 indexes a null slot and 8 or more is outside the array. A null
     * week_code throws on equals.
     */
    private void SetWeekCode(String week_code) {
        if(!week_code.equals("")) {
            String[] temp = week_code.split(",");
            for (int i = 0; i < temp.length; i++) {
                week_code_btn[Integer.parseInt(temp[i])].setSelected(true);
            }
        }
    }

    /**
     * Posts through a Handler created on the main thread, so the broadcast is sent from the main
     * thread after onCreate returns. Unlike the apply screens, it writes no preference.
     */
    private void SendIntent(){
        mHandler = new Handler();
        Thread intentThread = new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent("take_gayo_bluetooth_issue_receive_push");
                        sendBroadcast(intent);
                    }
                });
            }
        });
        intentThread.start();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.close:
            // title_left shares the close branch, so either one finishes the activity.
            case R.id.title_left:
                finish();
                break;
        }
    }
}
