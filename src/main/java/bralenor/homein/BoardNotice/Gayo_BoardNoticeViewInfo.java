/*
 * Loads one board notice from the server and fills the notice screen with it. doInBackground posts
 * the notice index and phone number, then parses the reply into an array of field values.
 * onPostExecute finds the views in the hosting Activity and shows the date, the content and up to
 * three images. The HTTP object is kept in a field so that onCancelled and the close button can
 * disconnect it from the UI thread.
 */
package bralenor.homein.BoardNotice;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.ImageCache.Gayo_ImageRepository;
import bralenor.homein.Parser.Gayo_Parser;
import bralenor.homein.R;
import bralenor.homein.Url.Gayo_Url;

public class Gayo_BoardNoticeViewInfo extends AsyncTask <String, Integer, String[]> implements View.OnClickListener{
	
	private TextView date = null;
	private TextView content = null;
	private LinearLayout image_layout = null;
	private ImageView image_one = null, image_two = null, image_three = null;
	
	private ProgressBar loading = null;
	private Button close = null;
	
	/**
	 * Written on the background thread and read by onCancelled and onClick, which disconnect it to
	 * cut short a request that is still running.
	 */
	private Gayo_Http gayo_Http = null;
	
	private Context context = null;
	private String idx = null;
	private String phone_number = null;
	
	public Gayo_BoardNoticeViewInfo(Context context, String idx, String phone_number) {
		this.context = context;
		this.idx = idx;
		this.phone_number = phone_number;
	}
	
	@Override
	protected String[] doInBackground(String... arg) {
		
		String[] boardnotice_view = null;
		
		try {
			
			gayo_Http = new Gayo_Http();
			
			String[] name = {"srch_idx", "srch_resi_hp"};
			String[] value = {idx, phone_number};
			String result = gayo_Http.PostResponse(Gayo_Url.URL_BOARD_VIEW, name, value);
			
			// onPostExecute reads the result by position to match this key order: indexes 2 to 4
			// are the image files, 5 is the date, 6 is the content and 7 is the image count.
			boardnotice_view = Gayo_Parser.BoardNoticeViewParser(
					result, "idx", "title", "img_file1", "img_file2", "img_file3",
					"reg_date", "content", "img_count", "buil_name");
		
		} catch (Exception e) {
			// On any failure the array stays null, and onPostExecute then leaves the screen
			// untouched.
			e.printStackTrace();
		} finally {
			Gayo_HttpDisconnect.Disconnect(gayo_Http);
		}
		return boardnotice_view;
	}

	@Override
	protected void onPostExecute(String[] boardnotice_view) {
		super.onPostExecute(boardnotice_view);
		
		// With a null result nothing is bound, so the loading indicator stays visible and the
		// close button gets no listener.
		if(boardnotice_view != null){
			date = (TextView) ((Activity) context).findViewById(R.id.date);
			content = (TextView) ((Activity) context).findViewById(R.id.content);
			image_layout = (LinearLayout) ((Activity) context).findViewById(R.id.image_layout);
			image_one = (ImageView) ((Activity) context).findViewById(R.id.image_one);
			image_two = (ImageView) ((Activity) context).findViewById(R.id.image_two);
			image_three = (ImageView) ((Activity) context).findViewById(R.id.image_three);
			loading = (ProgressBar) ((Activity) context).findViewById(R.id.loading);
			close = (Button) ((Activity) context).findViewById(R.id.close);
			close.setOnClickListener(this);
			
			// A count of exactly "0" hides the whole image row. Any other value shows the row,
			// even when all three file names are empty.
			if(!boardnotice_view[7].equals("0")) {
				
				// A slot is shown only when its file name is non-null and non-empty. It is then
				// sized to its content and its bitmap is set through the shared image repository.
				if(boardnotice_view[2] != null && !boardnotice_view[2].equals("")){
					image_one = (ImageView) ((Activity) context).findViewById(R.id.image_one);
					image_one.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
					Gayo_ImageRepository.INSTANCE.SetImageBitmap(context, boardnotice_view[2], image_one, false);
					image_one.setVisibility(View.VISIBLE);
				}
				
				if(boardnotice_view[3] != null && !boardnotice_view[3].equals("")){
					image_two = (ImageView) ((Activity) context).findViewById(R.id.image_two);
					image_two.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
					Gayo_ImageRepository.INSTANCE.SetImageBitmap(context, boardnotice_view[3], image_two, false);
					image_two.setVisibility(View.VISIBLE);
				}

				if(boardnotice_view[4] != null && !boardnotice_view[4].equals("")){
					image_three = (ImageView) ((Activity) context).findViewById(R.id.image_three);
					image_three.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
					Gayo_ImageRepository.INSTANCE.SetImageBitmap(context, boardnotice_view[4], image_three, false);
					image_three.setVisibility(View.VISIBLE);
				}

				image_layout.setVisibility(View.VISIBLE);
				
			} else {
				image_layout.setVisibility(View.GONE);
			}
			
			date.setText(boardnotice_view[5]);
			content.setText(boardnotice_view[6]);
			
			loading.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onCancelled() {
		super.onCancelled();
		Gayo_HttpDisconnect.Disconnect(gayo_Http);
	}
	
	@Override
	public void onClick(View v) {
		// Disconnects first so that a running request does not go on after the Activity finishes;
		// the context must be an Activity for the cast.
		if(v.getId() == R.id.close){
			Gayo_HttpDisconnect.Disconnect(gayo_Http);
			((Activity) context).finish();
		}
	}
}
