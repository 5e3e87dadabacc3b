/*
 * Full-screen translucent dialog that previews one image, with a left button and a right button
 * bound to listeners supplied by the caller. onCreate inflates the layout, wires the buttons and
 * starts Gayo_AlbumSingleLoadImageView to fill the ImageView. ShowLoading and HiddenLoading toggle
 * the spinner; the views exist only after onCreate, which runs when the dialog is first shown.
 */
package bralenor.homein.Album;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import bralenor.homein.R;

public class Gayo_AlbumSingleView extends Dialog
{
	private Button toolbar_right_btn = null;
	private Button toolbar_left_btn= null;
	private View.OnClickListener cancel = null;
	private View.OnClickListener select = null;
	private ImageView image = null;
	private ProgressBar loading = null;
	private Gayo_AlbumSingleLoadImageView gayo_AlbumSingleLoadImageView = null;

	private Context context;
	private String imageName;
	private String imagePath;
	
	public Gayo_AlbumSingleView(Context context, String imageName, String imagePath, View.OnClickListener cancel, View.OnClickListener select)
	{
		// The translucent, title-less theme lets the preview cover the whole screen over the album
		// grid.
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		this.context = context;
		this.imageName = imageName;
		this.imagePath = imagePath;
		this.cancel = cancel;
		this.select = select;
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_single_view);
        getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
            
        
        image = (ImageView)findViewById(R.id.image);
        
        toolbar_right_btn = (Button)findViewById(R.id.toolbar_right_btn);
        toolbar_left_btn = (Button)findViewById(R.id.toolbar_left_btn);
        // The left button gets the cancel listener and the right button the select listener,
        // matching the adapter's ViewCancel and ViewSelect.
        toolbar_left_btn.setOnClickListener(cancel);
        toolbar_right_btn.setOnClickListener(select);
        
        loading = (ProgressBar)findViewById(R.id.loading);
        
        // The loader hides the spinner itself once a bitmap is decoded.
        gayo_AlbumSingleLoadImageView = new Gayo_AlbumSingleLoadImageView(image, loading, imagePath);
		gayo_AlbumSingleLoadImageView.execute();
    }
	
	public void ShowLoading()
	{
		loading.setVisibility(View.VISIBLE);
	}
	
	public void HiddenLoading()
	{
		loading.setVisibility(View.GONE);
	}
}
