/*
 * Draws each group item as a row with profile image, name, number and a select box, and keeps the
 * user's selection. A click on a row's box, enabled only when the build count is above zero, flips
 * the item's select flag and updates a separate list of selected copies. It also turns on a redraw
 * mode limited to that row and broadcasts "group_select". GetSelectFriendInfo condenses the
 * selected copies into joined name and number strings, plus SMS strings for friends flagged "X",
 * which the getters then return.
 */
package bralenor.homein.Group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bralenor.homein.ImageCache.Gayo_ImageRepository;
import bralenor.homein.R;
import bralenor.homein.Url.Gayo_Url;

import java.util.ArrayList;

public class Gayo_GroupListAdapter extends ArrayAdapter<Gayo_GroupItem> {

    private Context context = null;
    private int resourceId = 0;
    private int buildCount = 0;
    /**
     * Row of the last box click; in the limited redraw mode only this row's look is updated.
     */
    private int selectPosition = 0;
    /**
     * These four strings stay empty until GetSelectFriendInfo fills them.
     */
    private String name = "";
    private String sms_name = "";
    private String sms_number = "";
    private String number = "";
    /**
     * When true, getView restyles only the selectPosition row and leaves the rest of a recycled
     * view as it was.
     */
    private boolean select_flag = false;
    private Intent intent = null;
    /**
     * The caller's list itself, also given to the superclass, so flag changes here show up in the
     * caller's items.
     */
    private ArrayList<Gayo_GroupItem> items = null;
    /**
     * Copies of selected items in click order; its size is the selection count.
     */
    private ArrayList<Gayo_GroupItem> select_items = null;
    private LayoutInflater mLiInflater = null;

    public Gayo_GroupListAdapter (Context context, int resource, ArrayList<Gayo_GroupItem> obj, int count) {

        super(context, resource, obj);
        this.context = context;
        this.resourceId = resource;
        this.items = obj;
        this.buildCount = count;
        this.select_items = new ArrayList<>();
        this.mLiInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    class Holder {

        LinearLayout layout = null;
        ImageView image = null;
        TextView name = null;
        Button select = null;

        TextView phone = null;
    }


    @Override

    public View getView (final int position, View convertView, ViewGroup parent) {

        View v = convertView;

        if (v == null) {

            v = mLiInflater.inflate(resourceId, parent, false);
            Holder holder = new Holder();
            holder.phone = v.findViewById(R.id.tv_phone);
            holder.layout = v.findViewById(R.id.lay_main);
            holder.image = v.findViewById(R.id.image);
            holder.name = v.findViewById(R.id.name);
            holder.select = v.findViewById(R.id.select);

            v.setTag(holder);

            // 리스트 내용
            // convertview 하나에 리스트를 재활용하는 형태
            // convertview 가 null 일 때만 새로 생성, 아닐 때는 있는거 그대로 다시 사용
        }

        Holder holder = (Holder)v.getTag();
        if (items != null) {

            if (select_flag == false) {

                // With img_flag "O" the image address is built from the row's number placed
                // between the two profile URL parts.
                if (items.get(position).getImg_flag().equals("O")) {

                    Gayo_ImageRepository.INSTANCE.SetProfileImageBitmap(context, Gayo_Url.URL_FRIEND_PROFILE + items.get(position).getNumber() + Gayo_Url.URL_FRIEND_PROFILE_IMAGE, holder.image, true);
                } else {

                    // Clearing matters because a recycled view may still show another row's image.
                    holder.image.setImageBitmap(null);
                }
                holder.name.setText(items.get(position).getName());
                holder.phone.setText(items.get(position).getNumber());

                if (items.get(position).getSelect_flag().equals("true")) {

                    holder.select.setBackgroundResource(R.drawable.select_box_on);
                    holder.layout.setBackgroundColor(Color.parseColor("#F2F2F2"));
                } else {

                    holder.select.setBackgroundResource(R.drawable.select_box);
                    holder.layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }

                // 그룹생성단계(buildCount > 0)에서만 선택 리스너를 등록
                if (buildCount > 0) {

                    // Setting a listener on each full bind replaces the one a recycled view
                    // carried from an earlier row.
                    holder.select.setOnClickListener(new View.OnClickListener() {

                        public void onClick (View v) {

                            selectPosition = position;

                            if (items.get(position).getSelect_flag().equals("false")) {

                                // The flag is set before copying, so the copy added to
                                // select_items already carries "true", which GetSelectFriendInfo
                                // checks.
                                items.get(position).setSelect_flag("true");
                                select_items.add(new Gayo_GroupItem(
                                        items.get(position).getIdx()
                                        , items.get(position).getName()
                                        , items.get(position).getNumber()
                                        , items.get(position).getImg_flag()
                                        , items.get(position).getUse_flag()
                                        , items.get(position).getSelect_flag()));
                            } else {

                                items.get(position).setSelect_flag("false");

                                // Removal matches by idx, since select_items holds copies rather
                                // than the row objects.
                                for (int i = 0; i < select_items.size(); i++) {

                                    if (select_items.get(i).getIdx().equals(items.get(position).getIdx())) {

                                        select_items.remove(i);
                                    }
                                }
                            }

                            // Turning on limited redraw before the broadcast means the next redraw
                            // touches only this row's box and background.
                            SetSelectFlag(true);

                            Intent intent = new Intent("group_select");
                            context.sendBroadcast(intent);
                        }
                    });
                }
            } else {

                // In limited mode other rows, and this row's text and image, are left untouched.
                if (position == selectPosition) {

                    if (items.get(selectPosition).getSelect_flag().equals("true")) {

                        holder.select.setBackgroundResource(R.drawable.select_box_on);
                        holder.layout.setBackgroundColor(Color.parseColor("#F2F2F2"));
                    } else {

                        holder.select.setBackgroundResource(R.drawable.select_box);
                        holder.layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                }
            }
        }

        return v;

    }

    public boolean GetSelectFlag () {

        return select_flag;
    }

    public void SetSelectFlag (boolean flag) {

        select_flag = flag;
    }

    /**
     * Resets every item, not only filtered ones, and empties the selected copies; selectPosition
     * and the redraw mode stay as they are.
     */
    public void SetSelectClear () {

        for (int i = 0; i < items.size(); i++) {

            items.get(i).setSelect_flag("false");
        }

        select_items.clear();
    }

    public int GetSelectCount () {

        return select_items.size();
    }

    public ArrayList<Gayo_GroupItem> GetSelectList () {

        // Returns the live list, so changes by the caller alter the count and later summaries.
        return select_items;
    }

    /**
     * Example with copies A (number 1, use "O"), B (number 2, use "X") and C (number 3, use "X"):
     * name becomes "A,B,C", number "1*^*2*^*3*^*", sms_name "B, C" and sms_number "2*^*3*^*".
     * Every number is followed by "*^*", names are joined with "," and SMS names with ", ".
     */
    public void GetSelectFriendInfo() {

        name = "";
        number = "";
        sms_name = "";
        sms_number = "";
        for (int i = 0; i < select_items.size(); i++) {

            if (i != 0) {

                if (select_items.get(i).getSelect_flag().equals("true")) {

                    // If the name is still empty here, this name is written with a trailing comma
                    // instead of a leading one.
                    if (name.length() == 0) {

                        name = select_items.get(i).getName() + ",";
                    } else {

                        name += "," + select_items.get(i).getName();
                    }

                    if (number.length() == 0) {

                        number = select_items.get(i).getNumber() + "*^*";
                    } else {

                        number += select_items.get(i).getNumber() + "*^*";
                    }

                    // 친구가 카카오 사용을 안할경우
                    // 그만큼 문자보내기위한 정보를 추가하기위해
                    if (select_items.get(i).getUse_flag().equals("X")) {

                        // Whether to start or append is decided by sms_number, not by sms_name.
                        if(sms_number.length() == 0){

                            sms_name = select_items.get(i).getName();
                            sms_number = select_items.get(i).getNumber() + "*^*";
                        } else {

                            sms_name += ", " + select_items.get(i).getName();
                            sms_number += select_items.get(i).getNumber() + "*^*";
                        }
                    }
                }
            } else {

                if (select_items.get(i).getSelect_flag().equals("true")) {

                    name = select_items.get(i).getName();
                    number = select_items.get(i).getNumber() + "*^*";
                    sms_number = "";

                    // 친구가 카카오 사용을 안할경우
                    // 그만큼 문자보내기위한 정보를 추가하기위해
                    if (select_items.get(i).getUse_flag().equals("X")) {

                        sms_name = select_items.get(i).getName();
                        sms_number = select_items.get(i).getNumber() + "*^*";
                    }
                }
            }
        }
    }

    public String GetSelectName() {

        return name;
    }

    public String GetSelectNumber() {

        return number;
    }

    /**
     * Example: after the summary above sms_number is "2*^*3*^*", so this returns "X"; with no "X"
     * friends selected it returns "O".
     */
    public String GetSelectKakao() {

        if (sms_number.length() > 0) {

            return "X";
        } else {

            return "O";
        }
    }

    public String GetSelectSmsName() {

        return sms_name;
    }

    public String GetSelectSmsNumber() {

        return sms_number;
    }
}
