/*
 * Binds each free-board post to a row view and routes row taps. getView reuses recycled rows
 * through a Holder tag and shows the first image only when the image count is above zero. It fills
 * the date, title and counts, then installs fresh click listeners for the like area and the whole
 * row. HitCount changes one item's like count without redrawing, so a caller must follow it with
 * notifyDataSetChanged. AddList appends decoded copies of a new page to the list the adapter was
 * built with.
 */
package bralenor.homein.BoardFree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bralenor.homein.ImageCache.Gayo_ImageRepository;
import bralenor.homein.R;

import java.net.URLDecoder;
import java.util.ArrayList;

public class Gayo_BoardFreeListAdapter extends ArrayAdapter<Gayo_BoardFreeItem> {
    private int resource = 0;
    private Context context = null;
    private ArrayList<Gayo_BoardFreeItem> items = null;
    private Intent intent = null;

    public Gayo_BoardFreeListAdapter(Context context, int resource, ArrayList<Gayo_BoardFreeItem> items) {
        super(context, resource, items);
        this.context = context;
        this.resource = resource;
        this.items = items;
    }

    @Override
    public View getView(final int position, View rowView, ViewGroup parent) {
        Holder holder = null;

        // Only a freshly inflated row needs lookups; a recycled row already carries its Holder as
        // its tag.
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(resource, parent, false);
            holder = new Holder();
            holder.date = (TextView) rowView.findViewById(R.id.date);
            holder.more = (LinearLayout) rowView.findViewById(R.id.more);
            holder.title = (TextView) rowView.findViewById(R.id.title);
            holder.image_layout = (LinearLayout) rowView.findViewById(R.id.image_layout);
            holder.image = (ImageView) rowView.findViewById(R.id.image);
            holder.hit_layout = (LinearLayout) rowView.findViewById(R.id.hit_layout);
            holder.hit_count = (TextView) rowView.findViewById(R.id.hit_count);
            holder.reply_layout = (LinearLayout) rowView.findViewById(R.id.reply_layout);
            holder.reply_count = (TextView) rowView.findViewById(R.id.reply_count);
            holder.view_count= (TextView) rowView.findViewById(R.id.view_count);
            rowView.setTag(holder);
        }

        holder = (Holder) rowView.getTag();

        if(items != null) {
            // The image count must be a numeric string, since parseInt throws otherwise; at 0 the
            // image area is hidden, so a recycled row shows no leftover picture.
            if(Integer.parseInt(items.get(position).getImage_count()) > 0 ) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                holder.image.setLayoutParams(params);
                Gayo_ImageRepository.INSTANCE.SetImageBitmap(context, items.get(position).getImage1(), holder.image, false);
                holder.image_layout.setVisibility(View.VISIBLE);
            } else {
                holder.image_layout.setVisibility(View.GONE);
            }

            holder.date.setText(items.get(position).getDate());
            holder.title.setText(items.get(position).getTitle());
            holder.hit_count.setText(items.get(position).getLike_count());
            holder.reply_count.setText(items.get(position).getComment_count());
            holder.view_count.setText(items.get(position).getView_count());

            // Listeners are replaced on every bind so a recycled row reports its current position,
            // not the one it was first built for.
            holder.hit_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The like is only announced by a broadcast carrying position and idx; this
                    // adapter does not send the request itself.
                    intent = new Intent("take_board_free_list_like");
                    intent.putExtra("position", position);
                    intent.putExtra("idx", items.get(position).getIdx());
                    context.sendBroadcast(intent);
                }
            });

            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The context must be an Activity, since it is cast to call
                    // startActivityForResult with request code 0.
                    intent = new Intent(context, Gayo_BoardFreeView.class);
                    intent.putExtra("idx", items.get(position).getIdx());
                    intent.putExtra("position", position);
                    ((Activity) context).startActivityForResult(intent, 0);
                }
            });
        }
        return rowView;
    }

    /**
     * Changes only the stored value; the row text updates on the next notifyDataSetChanged.
     */
    public void HitCount(int position, String like_count) {
        items.get(position).setLike_count(like_count);
    }

    public void AddList(ArrayList<Gayo_BoardFreeItem> items) {
        // Only appended items get their titles URL-decoded as UTF-8 (a%20b+c becomes a b c);
        // first-page titles are shown as the parser returned them. If decoding throws, items added
        // before the failing one stay and the rest of the page is dropped.
        try {
            for (Gayo_BoardFreeItem item : items) {
                this.items.add(new Gayo_BoardFreeItem(item.getIdx(),
                                                      item.getBuild_name(),
                                                      URLDecoder.decode(item.getTitle(), "UTF-8"),
                                                      item.getImage1(),
                                                      item.getImage2(),
                                                      item.getImage3(),
                                                      item.getDate(),
                                                      item.getMod(),
                                                      item.getImage_count(),
                                                      item.getLike_count(),
                                                      item.getComment_count(),
                                                      item.getView_count())
                );
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches a row's child views so findViewById runs only when the row is first inflated.
     */
    class Holder {
        TextView date = null;
        LinearLayout more = null;
        TextView title = null;
        LinearLayout image_layout = null;
        ImageView image = null;
        LinearLayout hit_layout = null;
        TextView hit_count = null;
        LinearLayout reply_layout = null;
        TextView reply_count = null;
        TextView  view_count= null;
    }
}
