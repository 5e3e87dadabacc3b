/*
 * Loads one free-board post with its replies in the background and fills the detail screen of the
 * activity passed as context. doInBackground posts the post key and the user's phone number and
 * parses the response into a Gayo_BoardFreeViewItem. onPostExecute looks up the views and shows up
 * to three images, the text fields, the counts and the reply rows, then hides the progress bar.
 * After that the object also serves as click listener for the register and like controls, which
 * start the reply and like tasks. The hosting activity calls ReplyListUpdate and SetHitCount when
 * those tasks broadcast, and the getters read the counts back from the views.
 */
package bralenor.homein.BoardFree;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.ImageCache.Gayo_ImageRepository;
import bralenor.homein.Parser.Gayo_Parser;
import bralenor.homein.R;
import bralenor.homein.Url.Gayo_Url;

/**
 * 자유게시판 상세정보 가져오는 AsyncTask
 */
public class Gayo_BoardFreeViewInfo extends AsyncTask<String,Integer,Gayo_BoardFreeViewItem> implements View.OnClickListener {

    private Context context = null;
    private Gayo_Http gayo_Http = null;
    private String idx = null;
    /**
     * Sent as srch_resi_hp on the load and passed on to the reply and like tasks.
     */
    private String phone_number = null;

    private ScrollView scroll = null;

    private TextView date = null;
    private TextView title = null;

    private TextView content = null;
    private LinearLayout image_layout = null;
    private ImageView image_one = null;
    private ImageView image_two = null;
    private ImageView image_three = null;

    private LinearLayout hit_layout = null;
    private TextView hit_count = null;
    private TextView reply_count = null;
    private TextView view_count = null;

    /**
     * Holds one inflated row per reply; it is filled on load and rebuilt by ReplyListUpdate.
     */
    private LinearLayout reply_list_layout = null;

    private EditText input = null;
    private TextView register = null;

    private ProgressBar loading = null;

    private Gayo_BoardFreeViewItem gayo_BoardFreeViewItem = null;
    /**
     * The last reply task started from the register button. ReplyListUpdate reads its result, so
     * every new reply replaces it.
     */
    private Gayo_BoardFreeViewReplyRegister gayo_BoardFreeViewReplyRegister = null;

    /**
     * Gayo_BoardFreeViewInfo 의 생성자
     *
     * @param  c    Context     호출되는 context
     * @param  i    String      게시판 idx
     * @param  p    String      사용자 전화번호
     */
    public Gayo_BoardFreeViewInfo(Context c, String i, String p) {
        context = c;
        idx = i;
        phone_number = p;
    }

    @Override
    protected Gayo_BoardFreeViewItem doInBackground(String... strings) {

        try {
            gayo_Http = new Gayo_Http();
            String[] key = {"srch_idx", "srch_resi_hp"};
            String[] value = {idx, phone_number};

            String json = gayo_Http.PostResponse(Gayo_Url.URL_BOARD_VIEW, key, value);
            // The key order fixes the array positions read later: each index used in onPostExecute
            // matches the key's place in this list. For example, "img_count" is the ninth key and
            // is read as getItem()[8], and "view_count" is the twelfth, read as getItem()[11].
            // "reg_date" appears twice, once among the post fields and once among the reply
            // fields.
            gayo_BoardFreeViewItem = Gayo_Parser.BoardFreeViewParser(
                    json,
                    "idx",
                    "title",
                    "img_file1",
                    "img_file2",
                    "img_file3",
                    "reg_date",
                    "mod_flag",
                    "content",
                    "img_count",
                    "like_count",
                    "comment_count",
                    "view_count",
                    "buil_name",
                    "seq_no",
                    "comment",
                    "reg_date",
                    "del_flag"
            );
        } catch (Exception e) {
            // Any failure in the request or the parsing yields null, which onPostExecute treats as
            // nothing to show.
            gayo_BoardFreeViewItem = null;
            e.printStackTrace();
        } finally {
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
        }

        return gayo_BoardFreeViewItem;
    }

    @Override
    protected void onPostExecute(Gayo_BoardFreeViewItem gayo_BoardFreeViewItem) {
        super.onPostExecute(gayo_BoardFreeViewItem);

        // On failure only the progress bar is hidden. The other views are never looked up, so
        // their fields stay null.
        if (gayo_BoardFreeViewItem == null) {
            loading = (ProgressBar)((Activity)context).findViewById(R.id.loading);
            loading.setVisibility(ProgressBar.GONE);
            return;
        }

        scroll = (ScrollView)((Activity) context).findViewById(R.id.scroll);
        date = (TextView)((Activity) context).findViewById(R.id.date);
        title = (TextView)((Activity) context).findViewById(R.id.title);
        content = (TextView)((Activity) context).findViewById(R.id.content);
        image_layout = (LinearLayout)((Activity) context).findViewById(R.id.image_layout);
        image_one = (ImageView)((Activity) context).findViewById(R.id.image_one);
        image_two = (ImageView)((Activity) context).findViewById(R.id.image_two);
        image_three = (ImageView)((Activity) context).findViewById(R.id.image_three);

        reply_list_layout = (LinearLayout)((Activity) context).findViewById(R.id.reply_list_layout);
        input = (EditText)((Activity) context).findViewById(R.id.input);
        hit_layout = (LinearLayout)((Activity) context).findViewById(R.id.hit_layout);
        // This object becomes the click listener only here, so likes and replies can be started
        // only after a successful load.
        hit_layout.setOnClickListener(this);
        hit_count = (TextView)((Activity) context).findViewById(R.id.hit_count);
        reply_count = (TextView)((Activity) context).findViewById(R.id.reply_count);
        view_count = (TextView)((Activity) context).findViewById(R.id.view_count);
        register = (TextView)((Activity) context).findViewById(R.id.btn_register);
        register.setOnClickListener(this);

        loading = (ProgressBar)((Activity)context).findViewById(R.id.loading);

        // 첨부 이미지(img_count)가 있는 경우에만
        if (!gayo_BoardFreeViewItem.getItem()[8].equals("0")) {
            // Each image slot is shown only when its path is non-null and non-empty. A post with
            // paths in slots 1 and 3, for example, shows image_one and image_three and leaves
            // image_two untouched.
            if (gayo_BoardFreeViewItem.getItem()[2] != null
                    && !gayo_BoardFreeViewItem.getItem()[2].equals("")) {

                image_one = (ImageView)((Activity) context).findViewById(R.id.image_one);
                // Wrap-content params replace the size the layout gave the view, so the loaded
                // bitmap decides its size.
                image_one.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                ));
                Gayo_ImageRepository.INSTANCE.SetImageBitmap(context, gayo_BoardFreeViewItem.getItem()[2], image_one, false);
                image_one.setVisibility(ImageView.VISIBLE);
            }

            if (gayo_BoardFreeViewItem.getItem()[3] != null
                    && !gayo_BoardFreeViewItem.getItem()[3].equals("")) {
                image_two = (ImageView)((Activity) context).findViewById(R.id.image_two);
                image_two.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                ));
                Gayo_ImageRepository.INSTANCE.SetImageBitmap(context, gayo_BoardFreeViewItem.getItem()[3], image_two, false);
                image_two.setVisibility(ImageView.VISIBLE);
            }

            if (gayo_BoardFreeViewItem.getItem()[4] != null
                    && !gayo_BoardFreeViewItem.getItem()[4].equals("")) {
                image_three = (ImageView)((Activity) context).findViewById(R.id.image_three);
                image_three.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                ));
                Gayo_ImageRepository.INSTANCE.SetImageBitmap(context, gayo_BoardFreeViewItem.getItem()[4], image_three, false);
                image_three.setVisibility(ImageView.VISIBLE);
            }

            image_layout.setVisibility(LinearLayout.VISIBLE);
        }

        date.setText(gayo_BoardFreeViewItem.getItem()[5]);
        title.setText(gayo_BoardFreeViewItem.getItem()[1]);
        content.setText(gayo_BoardFreeViewItem.getItem()[7]);
        // hit_count shows the like_count value at index 9. SetHitCount overwrites it later from
        // the like-update broadcast.
        hit_count.setText(gayo_BoardFreeViewItem.getItem()[9]);
        reply_count.setText(gayo_BoardFreeViewItem.getItem()[10]);
        view_count.setText(gayo_BoardFreeViewItem.getItem()[11]);

        //리스트 응답값이 null이 아닌경우에만
        if (gayo_BoardFreeViewItem.getGayo_BoardFreeReplyList() != null) {
            if (gayo_BoardFreeViewItem.getGayo_BoardFreeReplyList().size() > 0) {
                // Each reply is inflated into its own row and appended in list order.
                for (Gayo_BoardFreeReplyItem reply_item : gayo_BoardFreeViewItem.getGayo_BoardFreeReplyList()) {

                    LayoutInflater reply_inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View reply_v = reply_inflater.inflate(R.layout.board_free_reply_row, null);

                    // Reuses the date and content fields for the row's views, so after this loop
                    // those fields point at the last reply row, not at the post header.
                    date = (TextView) reply_v.findViewById(R.id.date);
                    content = (TextView) reply_v.findViewById(R.id.content);

                    date.setText(reply_item.getReply_date());
                    content.setText(reply_item.getReply_contents());

                    reply_list_layout.addView(reply_v);
                }
                reply_list_layout.setVisibility(LinearLayout.VISIBLE);
            } else {
                reply_list_layout.setVisibility(LinearLayout.GONE);
            }
        } else {
            reply_list_layout.setVisibility(LinearLayout.GONE);
        }

        // Hidden only at the end, after every view has been filled.
        loading.setVisibility(ProgressBar.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register: {
                // An empty input does nothing and leaves the progress bar hidden.
                if (input.length() > 0) {
                    loading.setVisibility(ProgressBar.VISIBLE);
                    // Stored in a field so that ReplyListUpdate can read this task's parsed list
                    // after its broadcast arrives. The act flag "O" and an empty seq_no are passed
                    // as given.
                    gayo_BoardFreeViewReplyRegister = new Gayo_BoardFreeViewReplyRegister(
                            context,
                            "O",
                            idx,
                            "",
                            input.getText().toString(),
                            phone_number
                    );
                    gayo_BoardFreeViewReplyRegister.execute();
                }
                break;
            }
            case R.id.hit_layout: {
                // The progress bar stays visible until SetHitCount runs from the like-update
                // broadcast.
                loading.setVisibility(ProgressBar.VISIBLE);
                Gayo_BoardFreeLike gayo_BoardFreeLike = new Gayo_BoardFreeLike(
                        context,
                        idx,
                        phone_number
                );

                gayo_BoardFreeLike.execute();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Called by the activity's receiver after the reply task broadcasts, which the task does only
     * with a non-null list. All existing rows are removed and rebuilt from that list, so the
     * screen shows exactly the returned replies.
     */
    public void ReplyListUpdate() {
        reply_list_layout.removeAllViews();

        //리스트 응답값이 null이 아닌경우에만
        if (gayo_BoardFreeViewReplyRegister.GetReplyList() != null) {
            if (gayo_BoardFreeViewReplyRegister.GetReplyList().size() > 0) {
                for (Gayo_BoardFreeReplyItem reply_item : gayo_BoardFreeViewReplyRegister.GetReplyList()) {
                    LayoutInflater reply_inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View reply_v = reply_inflater.inflate(R.layout.board_free_reply_row, null);

                    date = (TextView) reply_v.findViewById(R.id.date);
                    content = (TextView) reply_v.findViewById(R.id.content);
                    content.setText(reply_item.getReply_contents());
                    date.setText(reply_item.getReply_date());

                    reply_list_layout.addView(reply_v);

                    // Set inside the loop, so the count of the last reply item is the one left on
                    // screen.
                    reply_count.setText(reply_item.getReply_count());
                }

                reply_list_layout.setVisibility(LinearLayout.VISIBLE);
                // The input is cleared only when the returned list has items.
                input.setText("");
            }
        }
        // Scrolls to the bottom so the newest row, appended last, is in view. This runs even when
        // the list is empty.
        scroll.fullScroll(ScrollView.FOCUS_DOWN);
        scroll.invalidate();

        // Hides the progress bar that the register click showed.
        loading.setVisibility(ProgressBar.GONE);
    }

    /**
     * Takes the count from the like-update broadcast and ends the loading state that the like
     * click started.
     */
    public void SetHitCount(final String count) {
        hit_count.setText(count);
        loading.setVisibility(ProgressBar.GONE);
    }

    /**
     * Read by the activity when it leaves, to hand the current count back to the list.
     */
    public String GetHitCount() {
        return hit_count.getText().toString();
    }

    public String GetReplyCount() {
        return reply_count.getText().toString();
    }

    public String GetViewCount() {
        return view_count.getText().toString();
    }
}
