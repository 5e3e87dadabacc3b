/*
 * Adapter that feeds the image rows to the grid as square cells, each with a check box. Bitmaps
 * load lazily: a cell whose row has no bitmap yet starts a Gayo_AlbumMultiLoadImage task, and that
 * task caches its result in the same row list. A tap toggles a row's select flag and mirrors the
 * change in select_items, which is capped at three entries. Every change, and every selection
 * refused at the cap, is announced by broadcast.
 */
package bralenor.homein.Album;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import bralenor.homein.R;

import java.util.ArrayList;

//멀티 형 앨범롤 어댑터
public class Gayo_AlbumMultiListAdapter extends BaseAdapter {
    private Context                   context = null;

    private int                      resourceId      = 0;
    private ArrayList<Gayo_AlbumMultiItem> items           = null;
    /**
     * Selected rows in tap order. This list must stay in step with the "true" select flags in
     * items; the click handler and RemoveSelect both maintain it.
     */
    private ArrayList<Gayo_AlbumMultiSelectItem> select_items = null;
    private LayoutInflater            mLiInflater     = null;

    private Gayo_AlbumMultiLoadImage gayo_AlbumMultiLoadImage  = null;

    public Gayo_AlbumMultiListAdapter(Context context, int resource, ArrayList<Gayo_AlbumMultiItem> objects)
    {
        this.context = context;
        this.resourceId = resource;
        this.items = objects;
        this.select_items = new ArrayList<Gayo_AlbumMultiSelectItem>();
        mLiInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int location) {
        // Returns the position itself rather than a row, as getItemId does.
        return location;
    }

    @Override
    public long getItemId(int location) {
        return location;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        Holder holder = null;

        // 현재 뷰가 없을 때만 새로 인플레이션 한다.
        if(v == null)
        {
            v = mLiInflater.inflate(resourceId, parent, false);
            holder = new Holder();

            //사진을 4분할로 화면에 보여주기 위해
            holder.image = (ImageView)v.findViewById(R.id.image);
            // Width and height are both a quarter of the screen width; for example, a 1080 px wide
            // screen gives 270 x 270 cells.
            holder.image.setLayoutParams(new LinearLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels / 4, context.getResources().getDisplayMetrics().widthPixels / 4));

            holder.check = (Button)v.findViewById(R.id.check);

            v.setTag(holder);
        }

        holder = (Holder)v.getTag();

        if(items != null)
        {
            // Without a cached bitmap, a loader task starts on every bind. Once one task finishes,
            // it stores the bitmap in the row, and later binds take the else branch.
            if(items.get(position).getBitmap() == null)
            {
                gayo_AlbumMultiLoadImage = new Gayo_AlbumMultiLoadImage(context, items.get(position).getId(), items.get(position).getPath(), holder.image, position, items);
                gayo_AlbumMultiLoadImage.execute();
            }
            else
                holder.image.setImageBitmap(items.get(position).getBitmap());

            if(items.get(position).getSelect().equals("true"))
                holder.check.setBackgroundResource(R.drawable.select_box_on);
            else
                holder.check.setBackgroundResource(R.drawable.select_box);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 최대 3장까지 선택 가능
                    switch(select_items.size())
                    {
                        // With 0 to 2 rows selected, a tap toggles the row. With 3 selected, a tap
                        // can only deselect; a tap on an unselected row leaves the state unchanged
                        // and sends the "_max" broadcast instead. Example: with A, B and C
                        // selected, tapping D sends take_board_free_album_select_max, while
                        // tapping B drops B and sends take_board_free_album_select.
                        case 0:
                        case 1:
                        case 2:
                            if(items.get(position).getSelect().equals("true"))
                            {
                                items.get(position).setSelect("false");
                                for(int k = 0; k < select_items.size(); k++)
                                    if(select_items.get(k).getId().equals(items.get(position).getId()))
                                        select_items.remove(k);
                            }
                            else
                            {
                                items.get(position).setSelect("true");
                                select_items.add(new Gayo_AlbumMultiSelectItem(items.get(position).getId(), items.get(position).getName(), items.get(position).getPath(), items.get(position).getRotation()));
                            }

                            Intent i = new Intent("take_board_free_album_select");
                            context.sendBroadcast(i);

                            break;
                        case 3:
                            if(items.get(position).getSelect().equals("true"))
                            {
                                items.get(position).setSelect("false");
                                for(int k = 0; k < select_items.size(); k++)
                                    if(select_items.get(k).getId().equals(items.get(position).getId()))
                                        select_items.remove(k);

                                Intent intent = new Intent("take_board_free_album_select");
                                context.sendBroadcast(intent);
                            }
                            else
                            {
                                Intent intent = new Intent("take_board_free_album_select_max");
                                context.sendBroadcast(intent);
                            }

                            break;
                    }
                }
            });
        }

        return v;
    }

    public int GetSelectCount()
    {
        return select_items.size();
    }

    public String GetSelectName(int select_idx)
    {
        return select_items.get(select_idx).getName();
    }

    /**
     * Finds selections by file name and removes them, then clears the select flag of the row whose
     * id was removed last. If no name matches, id stays null, nothing equals it and no flag
     * changes. The grid shows the change only after notifyDataSetChanged, which ListUpdate calls.
     */
    public void RemoveSelect(String name)
    {
        String id = null;

        for(int i = 0; i < select_items.size(); i++)
            if(select_items.get(i).getName().equals(name))
            {
                id = select_items.get(i).getId();
                select_items.remove(i);
            }

        for(int i = 0; i < items.size(); i++)
            if(items.get(i).getId().equals(id))
                items.get(i).setSelect("false");
    }

    public ArrayList<Gayo_AlbumMultiSelectItem> GetSelectList()
    {
        // Returns the live list rather than a copy, so any change the caller makes also changes
        // the adapter's selection.
        if(select_items == null)
            select_items = new ArrayList<Gayo_AlbumMultiSelectItem>();

        return select_items;
    }

    /**
     * View holder stored as the cell's tag, so recycled cells skip findViewById and the size
     * setup.
     */
    class Holder
    {
        ImageView image = null;
        Button check    = null;
    }
}
