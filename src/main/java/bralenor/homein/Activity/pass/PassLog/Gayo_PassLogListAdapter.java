/*
 * Turns a list of Gayo_PassLogItem into rows of the layout given to the constructor, reusing row
 * views through a Holder stored in each view's tag. Each row shows the title, building info, use
 * date and a send or receive label coloured by the go flag. A tap opens Gayo_PassLogView for that
 * entry with startActivityForResult, passing the entry's fields and its position. DeleteList and
 * GetListCount work on the same list object the adapter was given, and the context must be an
 * Activity because the click handler casts it to one.
 */
package bralenor.homein.Activity.pass.PassLog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bralenor.homein.R;

import java.util.ArrayList;

public class Gayo_PassLogListAdapter extends BaseAdapter {

    private LayoutInflater mLiInflater          = null;
    private Context context                     = null;
    private int resourceId                      = 0;
    private ArrayList<Gayo_PassLogItem> items   = null;
//--------------------------------------------------------------------------------------------------------------------//
    public Gayo_PassLogListAdapter(Context context, int alayout, ArrayList<Gayo_PassLogItem> aarySrc){

        this.context                    = context;
        this.resourceId                 = alayout;
        this.items                      = aarySrc;
        this.mLiInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
//--------------------------------------------------------------------------------------------------------------------//
    @Override
    public int getCount() {
        // The row count follows the list directly, so a removal shows up once notifyDataSetChanged
        // is called.
        return items.size();
    }
//--------------------------------------------------------------------------------------------------------------------//
    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the item; row data is always read from items by
        // index.
        return position;
    }
//--------------------------------------------------------------------------------------------------------------------//
    @Override
    public long getItemId(int position) {
        return position;
    }
//--------------------------------------------------------------------------------------------------------------------//
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new view is inflated only when the ListView has no recycled one; the four TextViews
        // are looked up once and cached in a Holder set as the view's tag.
        if ( convertView == null )
        {
            // view가 null일 경우 커스텀 레이아웃을 얻어 옴
            convertView = mLiInflater.inflate(resourceId, parent, false);

            Holder holder = new Holder();
            holder.name = (TextView)convertView.findViewById(R.id.tv_name);
            holder.sendReceive = (TextView)convertView.findViewById(R.id.tv_send_receive);
            holder.address = (TextView)convertView.findViewById(R.id.tv_address);
            holder.date = (TextView)convertView.findViewById(R.id.tv_date);



            convertView.setTag(holder);
        }
        // New and recycled views alike take their Holder from the tag, so every row binds through
        // the same path.
        Holder holder = (Holder) convertView.getTag();

        if(items != null){

            // Null or empty fields are written as "" instead of being skipped, so a recycled view
            // never keeps the previous row's text.
            if(items.get(position).getTitle() != null && !items.get(position).getTitle().equals("")){
                holder.name.setText(items.get(position).getTitle());
            }else{
                holder.name.setText("");
            }
            if(items.get(position).getBuil_info() != null && !items.get(position).getBuil_info().equals("")){
                holder.address.setText(items.get(position).getBuil_info());
            }else{
                holder.address.setText("");
            }
            if(items.get(position).getUse_date() !=null && !items.get(position).getUse_date().equals("")){
                holder.date.setText(items.get(position).getUse_date());
            }else{
                holder.date.setText("");
            }
            // Both branches set text and colour, since a recycled view may still carry the other
            // direction's style; only "out" gets the issue label.
            if(items.get(position).getGo_flag().equals("out")){
                holder.sendReceive.setText(context.getString(R.string.pass_issue));
                holder.sendReceive.setTextColor(ContextCompat.getColor(context,R.color.text_pass_send));
            }else{
                holder.sendReceive.setText(context.getString(R.string.pass_log_receive));
                holder.sendReceive.setTextColor(ContextCompat.getColor(context,R.color.text_pass_receive));
            }

            // A fresh listener is attached on every bind so the captured position matches the row
            // currently shown in this recycled view.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These extra keys are the ones Gayo_PassLogView reads; "position" lets that
                    // screen hand back which row to remove after a cancel.
                    Intent intent = new Intent(context, Gayo_PassLogView.class);

                    intent.putExtra("name",items.get(position).getTitle());
                    intent.putExtra("address",items.get(position).getBuil_info());
                    intent.putExtra("date",items.get(position).getUse_date());
                    intent.putExtra("week_code",items.get(position).getWeek_code());
                    intent.putExtra("count",items.get(position).getUse_count());
                    intent.putExtra("goflag",items.get(position).getGo_flag());
                    intent.putExtra("image",items.get(position).getUser_image());
                    intent.putExtra("position",position);
                    intent.putExtra("idx",items.get(position).getIdx());

                    ((Activity)context).startActivityForResult(intent,0);
                }
            });

        }
        return convertView;
    }
//--------------------------------------------------------------------------------------------------------------------//
    class Holder
    {
        TextView name = null;
        TextView sendReceive = null;
        TextView address = null;
        TextView date = null;
    }
//--------------------------------------------------------------------------------------------------------------------//
    public void DeleteList(int position){
        // Removing by index shifts later items down by one: removing position 1 from three items
        // leaves the old position 2 at position 1.
        items.remove(position);
    }
//--------------------------------------------------------------------------------------------------------------------//
    public int GetListCount(){
        return items.size();
    }
}
