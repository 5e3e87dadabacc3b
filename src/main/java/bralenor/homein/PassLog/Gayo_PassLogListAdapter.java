/*
 * Draws Gayo_PassLogItem rows with a view holder, so each recycled row looks up its text views
 * only once. Each row shows title, building info and use date, plus a send or receive label whose
 * text and color depend on go_flag. A tap opens Gayo_PassLogView through startActivityForResult,
 * passing the item's fields, its index and idx, so the context must be an Activity. DeleteList and
 * GetListCount act on the list passed to the constructor, which is the caller's own list object.
 */
package bralenor.homein.PassLog;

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
    private Context context = null;
    private int resourceId = 0;

    private ArrayList<Gayo_PassLogItem> items = null;
    private LayoutInflater mLiInflater = null;

    // 생성자
    public Gayo_PassLogListAdapter(Context context, int resId, ArrayList<Gayo_PassLogItem> items) {
        this.context = context;
        this.resourceId = resId;
        this.items = items;

        // The inflater is fetched once here and reused for every new row.
        mLiInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position instead of the item, so callers of getItem get an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates and builds a holder only when no recycled row is supplied; a reused row keeps
        // its holder in the tag.
        if (convertView == null) {
            convertView = mLiInflater.inflate(resourceId, parent, false);
            Holder holder = new Holder();

            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.sendReceive = (TextView) convertView.findViewById(R.id.sendReceive);
            holder.address = (TextView) convertView.findViewById(R.id.address);
            holder.date = (TextView) convertView.findViewById(R.id.date);

            convertView.setTag(holder);
        }

        final Holder holder = (Holder) convertView.getTag();

        if (items != null) {
            // Null or empty values are set to "" explicitly so a recycled row never keeps text
            // from the item it showed before.
            if (items.get(position).getTitle() != null && !items.get(position).getTitle().equals("")) {
                holder.name.setText(items.get(position).getTitle());
            } else {
                holder.name.setText("");
            }

            if (items.get(position).getBuil_info() != null && !items.get(position).getBuil_info().equals("")) {
                holder.address.setText(items.get(position).getBuil_info());
            } else {
                holder.address.setText("");
            }

            if (items.get(position).getUse_date() != null && !items.get(position).getUse_date().equals("")) {
                holder.date.setText(items.get(position).getUse_date());
            } else {
                holder.date.setText("");
            }

            // Only the exact value "out" gives the send label and color; any other value, such as
            // "in", shows as receive.
            if (items.get(position).getGo_flag().equals("out")) {
                holder.sendReceive.setText(context.getString(R.string.passlog_send));
                holder.sendReceive.setTextColor(ContextCompat.getColor(context, R.color.text_pass_send));
            } else {
                holder.sendReceive.setText(context.getString(R.string.passlog_receive));
                holder.sendReceive.setTextColor(ContextCompat.getColor(context, R.color.text_pass_receive));
            }

            // The listener is replaced on every bind, so a recycled row opens the item at its
            // current position, not at the one it first showed.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Gayo_PassLogView.class);

                    intent.putExtra("name", items.get(position).getTitle());
                    intent.putExtra("address", items.get(position).getBuil_info());
                    intent.putExtra("date", items.get(position).getUse_date());
                    intent.putExtra("week_code", items.get(position).getWeek_code());
                    intent.putExtra("count", items.get(position).getUse_count());
                    intent.putExtra("goflag", items.get(position).getGo_flag());
                    intent.putExtra("image", items.get(position).getUser_image());
                    intent.putExtra("position", position);
                    // idx is passed along with position, so the opened screen gets both the row
                    // index and the entry's own id.
                    intent.putExtra("idx", items.get(position).getIdx());

                    ((Activity) context).startActivityForResult(intent, 0);
                }
            });
        }

        return convertView;
    }

    class Holder {
        TextView name = null;
        TextView sendReceive = null;
        TextView address = null;
        TextView date = null;
    }

    /* 출입증 로그 리스트 삭제 */
    public void DeleteList(int position) {
        // Removes by index, so later items shift down by one; an index outside 0..size-1 throws
        // IndexOutOfBoundsException.
        items.remove(position);
    }

    /* 출입증 로그 리스트 개수 반환 */
    public int GetListCount() {
        // Reflects removals at once, because it reads the live list rather than a saved count.
        return items.size();
    }
}
