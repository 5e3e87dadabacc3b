/*
 * Adapter that draws each notice row with its title, date and an optional first image, and opens
 * Gayo_BoardNoticeView for the tapped notice. Rows are recycled through a Holder stored in the
 * view tag, so each getView call resets every field it uses instead of relying on what an earlier
 * row left behind.
 */
package bralenor.homein.BoardNotice;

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

import java.util.ArrayList;

public class Gayo_BoardNoticeListAdapter extends ArrayAdapter<Gayo_BoardNoticeItem>
{
    private Context context                                     =   null;
    private int resource                                        =   -1;
    private ArrayList< Gayo_BoardNoticeItem > items             =   null;

    public Gayo_BoardNoticeListAdapter(Context context, int resource, ArrayList<Gayo_BoardNoticeItem> objects)
    {
        super(context, resource, objects);
        this.context    =   context;
        this.resource   =   resource;
        this.items      =   objects;
    }

    /**
     * Caches the row's child views so that a recycled row skips findViewById.
     */
    class Holder
    {
        TextView title                  =   null;
        TextView date                   =   null;

        LinearLayout image_layout       =   null;
        ImageView image                 =   null;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // Only a new row is inflated and given a Holder; a recycled convertView already carries
        // one in its tag.
        if( convertView == null )
        {
            LayoutInflater inflater =   (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            convertView             =   inflater.inflate( resource, parent, false );

            Holder holder   =   new Holder();

            holder.title        =   (TextView)              convertView.findViewById( R.id.title );
            holder.date         =   (TextView)              convertView.findViewById( R.id.date );

            holder.image_layout =   (LinearLayout)          convertView.findViewById( R.id.image_layout );
            holder.image   =   (ImageView )                  convertView.findViewById( R.id.image );

            convertView.setTag( holder );
        }

        final Holder holder     =   (Holder) convertView.getTag();

        // A null list leaves the row as inflated or recycled, with no text updates and no click
        // listener.
        if( items != null )
        {
            // 제목
            if( items.get( position).getTitle() != null && !items.get( position ).getTitle().equals( "" ) )
            {
                holder  .   title    .  setText( items.get( position ).getTitle() );
            }
            else
            {
                // Cleared so that a recycled row does not keep the previous notice's title.
                holder  .   title    .  setText( "" );
            }

            // 날짜
            holder  .   date    .  setText( items.get( position ).getDate() );

            // 이미지
            holder.     image_layout .  setVisibility( View.VISIBLE );

            // Integer.parseInt needs a numeric image count; null or non-numeric text throws
            // NumberFormatException while the row is drawn.
            if( Integer.parseInt( items.get( position ).getImage_count() ) > 0 )
            {
                if( items.get( position ).getImage1() != null && !items.get( position ).getImage1().equals( "" ) )
                {
                    // Only a non-empty first image name resets the image view to wrap its content;
                    // otherwise it keeps its current layout params.
                    holder.image.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT ) );
                }

                // Loads only the first image into the row; the other image fields are not drawn.
                Gayo_ImageRepository.INSTANCE.SetImageBitmap( context, items.get( position ).getImage1(),holder.image, false );
                holder.     image_layout .  setVisibility( View.VISIBLE );
            }
            else
            {
                // Rows whose count is 0 or below hide the image area.
                holder.     image_layout .  setVisibility( View.GONE );
            }

            // Set on every bind so that a recycled row opens the notice at its current position,
            // passing the notice's idx as the "idx" extra.
            convertView  .   setOnClickListener( new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    Intent intent = new Intent(context, Gayo_BoardNoticeView.class);
                    intent.putExtra("idx", items.get(position).getIdx());
                    context.startActivity(intent);
                }
            });
        }

        return convertView;
    }
}
