/*
 * Binds friend entries to list rows, each showing a name and number plus a hidden panel of two
 * send buttons that a row tap reveals. Selection lives in each item's select_flag string, and the
 * adapter's selectFlag switches getView between two modes: a full bind that sets text, panel
 * visibility and click listeners, and a select mode that only animates the tapped row's panel and
 * collapses the others. A row tap updates the flags, turns select mode on and broadcasts
 * "friend_select". The two buttons broadcast issue requests carrying the item's name, number and
 * use_flag. A contact photo loader and a bitmap resizer sit alongside.
 */
package bralenor.homein.Friend;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bralenor.homein.R;

import java.util.ArrayList;

public class Gayo_FriendListAdapter extends ArrayAdapter<Gayo_FriendSearchItem> {

    private Context context = null;
    private int resourceId = 0;
    /**
     * Row index of the most recent tap, starting at 0; in select mode it is the one row whose
     * panel follows its own select_flag.
     */
    private int select_position = 0;                    // 선택한 포지션
    /**
     * Row handled by the previous tap, also starting at 0, so a first tap on row 0 counts as a
     * repeat tap and simply toggles that row.
     */
    private int pre_select_position = 0;                // 이전에 선택한 포지션
    /**
     * When false, getView does a full bind; a row tap calls SetSelectFlag(true) and switches it to
     * animation-only binding until it is set back to false.
     */
    private boolean selectFlag = false;                 // 포지션 선택 여부

    private ArrayList<Gayo_FriendSearchItem> items = null;
    private LayoutInflater mLiInflater = null;

    /**
     * Loaded once in the constructor and shared by every row's panel rather than created per row.
     */
    public Animation rightIn = null;
    public Animation rightOut = null;

    public Gayo_FriendListAdapter(Context context, int resourceId, ArrayList<Gayo_FriendSearchItem> items) {
        super(context, resourceId, items);

        this.context = context;
        this.resourceId = resourceId;
        this.items = items;
        this.mLiInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        rightIn = AnimationUtils.loadAnimation(context, R.anim.right_in);
        rightOut = AnimationUtils.loadAnimation(context, R.anim.right_out);
    }

    /**
     * Caches a row's child views so a recycled row skips findViewById; it is stored as the row
     * view's tag.
     */
    class Holder {
        LinearLayout layout = null;
        ImageView image = null;
        TextView name = null;
        TextView phone = null;
        Button one_pass = null;
        Button during = null;
        LinearLayout send_layout = null;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = convertView;

        // Inflate and build the holder only for a fresh row; a recycled convertView already
        // carries its holder in the tag.
        if (view == null) {

            view = mLiInflater.inflate(resourceId, parent, false);

            Holder holder = new Holder();

            holder.layout = view.findViewById(R.id.lay_main);
            holder.image = view.findViewById(R.id.image);
            holder.name = view.findViewById(R.id.name);
            holder.phone = view.findViewById(R.id.tv_phone);
            holder.one_pass = view.findViewById(R.id.one_pass);
            holder.during = view.findViewById(R.id.during);
            holder.send_layout = view.findViewById(R.id.send_layout);

            view.setTag(holder);

        }

        final Holder holder = (Holder) view.getTag();

        if(items != null) {

            // Full bind: each call reapplies text, panel state and listeners, because a recycled
            // view may still hold another position's data and handlers.
            if (!selectFlag) {

                holder.name.setText(items.get(position).getName());

                holder.phone.setText(items.get(position).getNumber());

                // select_flag is compared as a string, so it must be non-null or equals throws
                // NullPointerException; "true" shows the panel on a grey row, any other value
                // hides it on a white row.
                if (items.get(position).getSelect_flag().equals("true")) {

                    holder.send_layout.setVisibility(View.VISIBLE);
                    holder.layout.setBackgroundColor(Color.parseColor("#F2F2F2"));

                } else {

                    holder.send_layout.setVisibility(View.GONE);
                    holder.layout.setBackgroundColor(Color.parseColor("#FFFFFF"));

                }

                // one_pass 클릭 시 발급 요청 전달
                holder.one_pass.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Clearing the flag makes the next full bind show this row collapsed.
                        items.get(position).setSelect_flag("false");

                        Intent intent = new Intent("take_friend_issue");
                        intent.putExtra("issue_name", items.get(position).getName());
                        intent.putExtra("issue_number", items.get(position).getNumber());
                        intent.putExtra("issue_kakao", items.get(position).getUse_flag());

                        context.sendBroadcast(intent);

                    }
                });

                // during 클릭 시 발급 요청 전달
                holder.during.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        items.get(position).setSelect_flag("false");

                        Intent intent = new Intent("take_friend_during_issue");
                        intent.putExtra("during_issue_name", items.get(position).getName());
                        intent.putExtra("during_issue_number", items.get(position).getNumber());
                        intent.putExtra("during_issue_kakao", items.get(position).getUse_flag());

                        // The extra sms name is added only when use_flag is exactly "X"; any other
                        // value sends just the three base extras.
                        if(items.get(position).getUse_flag().equals("X")) {

                            intent.putExtra("during_issue_sms_name", items.get(position).getName());

                        }

                        context.sendBroadcast(intent);

                    }
                });

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Example: previous 0, tap row 3, so row 0 is set to "false", row 3 is
                        // flipped and previous becomes 3; tapping row 3 again then flips only row
                        // 3.
                        select_position = position;

                        // 이전에 선택한 포지션과 지금 선택한 포지션이 동일할 경우
                        if (pre_select_position == select_position) {

                            if (items.get(select_position).getSelect_flag().equals("false")) {

                                // 처음 선택한 포지션으로 다시 클릭시 색깔 변경
                                items.get(select_position).setSelect_flag("true");

                            } else {

                                // 처음 선택한 포지션으로 다시 클릭시 색깔 변경
                                items.get(select_position).setSelect_flag("false");

                            }

                        } else {

                            // 이전 클릭 포지션의 색깔 원래대로 변경
                            items.get(pre_select_position).setSelect_flag("false");

                            // 첫 클릭과 장소가 다를경우
                            if (items.get(select_position).getSelect_flag().equals("false")) {

                                // 선택 상태 반전
                                items.get(select_position).setSelect_flag("true");

                            } else {

                                // 선택 상태 반전
                                items.get(select_position).setSelect_flag("false");

                            }

                            // Recorded only in this branch, because on a repeat tap the previous
                            // position already equals the selected one.
                            pre_select_position = select_position;

                        }

                        // Switch to select mode before broadcasting, so later getView calls
                        // animate the panels instead of rebinding rows.
                        SetSelectFlag(true);

                        Intent intent = new Intent("friend_select");
                        context.sendBroadcast(intent);

                    }
                });

            } else {

                // Select mode: the tapped row slides its panel in or out according to its new
                // flag, while text and listeners stay as last bound.
                if(position == select_position) {

                    if (items.get(select_position).getSelect_flag().equals("true")) {

                        holder.send_layout.startAnimation(rightIn);
                        holder.send_layout.setVisibility(View.VISIBLE);
                        holder.layout.setBackgroundColor(Color.parseColor("#F2F2F2"));

                    } else {

                        holder.send_layout.startAnimation(rightOut);
                        holder.send_layout.setVisibility(View.GONE);
                        holder.layout.setBackgroundColor(Color.parseColor("#FFFFFF"));

                    }

                } else {

                    // Any other row with an open panel is slid closed; its select_flag is not
                    // changed here, since the tap handler already cleared the previous row's flag.
                    if (holder.send_layout.getVisibility() == View.VISIBLE) {

                        holder.send_layout.startAnimation(rightOut);
                        holder.send_layout.setVisibility(View.GONE);
                        holder.layout.setBackgroundColor(Color.parseColor("#FFFFFF"));

                    }

                }

            }

        }

        return view;

    }

    /**
     * Looks up the ContactsContract.Data row whose _ID equals the given id and reads its PHOTO
     * blob from column 0. It returns null when the cursor is null or empty or the blob is null,
     * and it closes the cursor before decoding.
     */
    private Bitmap loadContactsPhoto(String contact_id) {

        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(ContactsContract.Data.CONTENT_URI,
                new String[]{Photo.PHOTO}, ContactsContract.Data._ID + "=?",
                new String[]{contact_id}, null);
        byte[] data = null;

        if(cursor != null) {

            if (cursor.moveToFirst()){

                data = cursor.getBlob(0);

            }

            cursor.close();

        }

        if (data != null) {

            return BitmapFactory.decodeByteArray(data, 0, data.length);

        }else {

            return null;

        }

    }

    /**
     * Scales the first oversize side to 120 and keeps the aspect ratio. A 240x180 bitmap gives
     * mWidth 2.4, mScale 50 and a factor of 0.5, so 120x90. Width is checked first, so a 200x300
     * bitmap becomes 120x180. A bitmap with both sides at most 120 is re-created at the same size,
     * and null returns null.
     */
    public Bitmap resizingBitmap(Bitmap oBitmap){

        if(oBitmap == null) {

            return null;

        }

        float width = oBitmap.getWidth();
        float height = oBitmap.getHeight();

        if(width > 120){

            float mWidth = width / 100;
            float mScale = 120 / mWidth;
            width *= (mScale / 100);
            height *= (mScale / 100);

        }else if(height > 120){

            float mHeight = height / 100;
            float mScale = 120 / mHeight;
            width *= (mScale / 100);
            height *= (mScale / 100);

        }

        return Bitmap.createScaledBitmap(oBitmap, (int)width, (int)height, true);

    }

    public boolean GetSelectFlag() {

        return this.selectFlag;

    }

    public void SetSelectFlag(boolean selectFlag) {

        this.selectFlag = selectFlag;

    }

    /**
     * Resets every item to "false" but leaves selectFlag and both position fields unchanged and
     * does not refresh the list.
     */
    public void SetSelectClear() {

        for(int i = 0; i < items.size(); i++) {

            items.get(i).setSelect_flag("false");

        }

    }

}
