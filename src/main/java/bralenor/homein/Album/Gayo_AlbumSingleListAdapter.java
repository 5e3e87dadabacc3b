/*
 * Shows album images as a grid of square cells a quarter of the screen wide, and opens a preview
 * dialog when a cell is tapped. Each cell's thumbnail is loaded off the UI thread by
 * Gayo_AlbumSingleLoadImage, which stores the finished bitmap back into items so that later
 * getView calls reuse it. A tap records select_position and opens a Gayo_AlbumSingleView wired to
 * ViewCancel and ViewSelect; ViewSelect broadcasts the chosen item. AlbumViewDismiss, ShowLoading
 * and HiddenLoading act on the most recently opened dialog, so a cell must have been tapped first.
 */
package bralenor.homein.Album;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import bralenor.homein.R;

import java.util.ArrayList;

public class Gayo_AlbumSingleListAdapter extends BaseAdapter
{ 
	/**
	 * Index of the most recently tapped item; ViewSelect reads it to pick which item to broadcast.
	 */
	private int select_position = 0;
	
    private Context context = null;
    private int resourceId = 0;
    private ArrayList<Gayo_AlbumItem> items = null;
    private LayoutInflater mLiInflater = null;
    private Gayo_AlbumSingleLoadImage gayo_AlbumSingleLoadImage = null;
	/**
	 * Replaced on every cell tap, so it always refers to the latest preview dialog.
	 */
	private Gayo_AlbumSingleView gayo_AlbumSingleView = null;
    
    private View.OnClickListener ViewCancel = new View.OnClickListener()
    {
		@Override
		public void onClick(View v)
		{
			gayo_AlbumSingleView.dismiss();
		}
	};
	
	private View.OnClickListener ViewSelect = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// The dialog stays open with its spinner showing after the broadcast; HiddenLoading or
			// AlbumViewDismiss can later hide it.
			ShowLoading();
			
			Intent intent = new Intent("take_user_image_select");
			// The rotation holds whatever the thumbnail loader stored for this item, as a string,
			// once that load finished.
			intent.putExtra("rotation", items.get(select_position).getRotation());
			intent.putExtra("filename", items.get(select_position).getName());
			intent.putExtra("filepath", items.get(select_position).getPath());
		   	context.sendBroadcast(intent);
		}
	};

    public Gayo_AlbumSingleListAdapter(Context context, int resource, ArrayList<Gayo_AlbumItem> objects)
    {
        this. context = context;
        this.resourceId = resource;
        this.items = objects;
        this.mLiInflater = (LayoutInflater) context.getSystemService(Context. LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
    	return items.size();
    }
  
    @Override
	public Object getItem(int position)
    {
    	// Returns the position index itself, not the Gayo_AlbumItem.
    	return position;
	}

	@Override
    public long getItemId(int position)
    {
    	return position;
    }
    
    /**
     * Kept as the cell's tag so a recycled view carries its ImageView and any load still running
     * for it.
     */
    class ImageViewHolder
    {
    	ImageView image = null;
    	Gayo_AlbumSingleLoadImage task = null;
    }

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
    {
		if(convertView == null)
		{
			convertView = mLiInflater.inflate(this. resourceId, parent, false );
			ImageViewHolder holder = new ImageViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			// Sets both sides to a quarter of the screen width, e.g. 1080 px wide gives 270 x 270
			// cells.
			holder.image.setLayoutParams(new LinearLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels/4, context.getResources().getDisplayMetrics().widthPixels/4));

			convertView.setTag(holder);
		}

		ImageViewHolder holder = (ImageViewHolder) convertView.getTag();
        
		if(items != null)
		{
			// A recycled view may still be loading an earlier position's image; cancelling stops
			// onPostExecute, so that old bitmap never lands in this cell.
			if(holder.task != null)
			{
				holder.task.cancel(true);
				holder.task = null;
			}
			if(items.get(position).getBitmap() == null)
			{
				// Clears the previous position's picture so the cell is blank until the new load
				// finishes.
				holder.image.setImageBitmap(null);
		        // The task gets items and position so it can cache its bitmap and rotation into
		        // this item.
		        gayo_AlbumSingleLoadImage = new Gayo_AlbumSingleLoadImage(context, items.get(position).getId(), items.get(position).getPath(), holder.image, position, items);
				holder.task = gayo_AlbumSingleLoadImage;
				gayo_AlbumSingleLoadImage.execute();
			}
			
			else
			{
				holder.image.setImageBitmap(items.get(position).getBitmap());
			}
			
			convertView.setOnClickListener(new View.OnClickListener()
	        {
				@Override
				public void onClick(View v)
				{
					select_position = position;
					
					gayo_AlbumSingleView = new Gayo_AlbumSingleView(context, items.get(position).getName(), items.get(position).getPath(), ViewCancel, ViewSelect);
					// Outside touches do not close the preview; the back key cancels it, and the
					// listener below dismisses it.
					gayo_AlbumSingleView.setCanceledOnTouchOutside(false);
					gayo_AlbumSingleView.setOnCancelListener(new DialogInterface.OnCancelListener()
					{
						@Override
						public void onCancel(DialogInterface dialog)
						{
							gayo_AlbumSingleView.dismiss();
						}
					});
					
					gayo_AlbumSingleView.show();
				}
			});
		}

        return convertView;
	}
    
    public void AlbumViewDismiss()
    {
    	gayo_AlbumSingleView.dismiss();
    }
    
    public void ShowLoading()
    {
    	gayo_AlbumSingleView.ShowLoading();
    }
    
    public void HiddenLoading()
    {
    	gayo_AlbumSingleView.HiddenLoading();
    }
}
