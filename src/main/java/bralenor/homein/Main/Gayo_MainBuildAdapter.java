/*
 * List adapter that shows one building name per row from a string array, reusing row views through
 * a Holder stored in each view's tag. Tapping a row calls changeApt on the hosting Gayo_Main with
 * the row position, then broadcasts a "take_build_select" intent carrying that position. The
 * Context passed in must be a Gayo_Main, because the click handler casts it.
 */
package bralenor.homein.Main;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import bralenor.homein.R;

public class Gayo_MainBuildAdapter extends BaseAdapter
{
    private Context context = null;
    private int resourceId = 0;
    private String[] items = null;
    private Intent intent = null;

    private LayoutInflater mLiInflater = null;

    class Holder
    {
        TextView name = null;
    }

    public Gayo_MainBuildAdapter(Context context, int resource, String[] objects)
    {
        this.context = context;
        this.resourceId = resource;
        this.items = objects;

        this.mLiInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        return items.length;
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the position itself rather than the name string.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        View view = convertView;
        final Holder holder;

        // Inflates and builds a Holder only when there is no recycled row; a recycled row already
        // carries its Holder in the tag.
        if(view == null)
        {
            view = mLiInflater.inflate(resourceId, parent, false);

            holder = new Holder();

            holder.name = (TextView) view.findViewById(R.id.name);

            view.setTag(holder);
        }

        else
        {
            holder = (Holder) view.getTag();
        }

        holder.name.setText(items[position]);

        // The listener is replaced on every bind, so a recycled row captures the position it now
        // shows and not the one it was first built for.
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ((Gayo_Main) context).changeApt(position);

                intent = new Intent("take_build_select");
                // The position is sent as a String, for example 2 becomes "2", so receivers have
                // to parse it back to a number.
                intent.putExtra("position", Integer.toString(position));
                context.sendBroadcast(intent);
            }
        });

        return view;
    }
}
