/*
 * Runs a full-screen translucent dialog that shows a live camera preview and takes one photo at a
 * time. When captureFlag is false, a tap on the capture button autofocuses and then takes a
 * picture. The JPEG callback starts a background save, stops the preview, shows the confirm button
 * and relabels the capture button for a retake. The next tap restarts the preview and clears
 * captureFlag. The preview view owns the Camera object, and this class reads it through the view's
 * public mCamera field. onCreate must run before the other methods, because it binds the views
 * they use.
 */
package bralenor.homein.Camera;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import bralenor.homein.R;

public class Gayo_Camera extends Dialog implements View.OnClickListener
{
	private Context				context = null;
	private Button				title_left = null;
	private Button				title_right = null;
	private TextView			title_center = null;
	private FrameLayout			preview = null;
	private Button				capture = null;
	/**
	 * Supplied by the caller and attached in onCreate to the left and right title buttons.
	 */
	private View.OnClickListener	cancel = null;
	private View.OnClickListener	confirm = null;
	private String				filename = null;

	/**
	 * False while the button takes a picture, and true after a capture while the button offers a
	 * retake.
	 */
	private boolean				captureFlag = false;

	private Gayo_CameraSave		gayo_CameraSave = null;
	private Gayo_CameraPreview	gayo_CameraPreview = null;

	public Gayo_Camera(Context context, View.OnClickListener cancel, View.OnClickListener confirm)
	{
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		
		this.context = context;
		this.cancel = cancel;
		this.confirm = confirm;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera);
        
    	this.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
        title_center = (TextView) findViewById(R.id.title_center);
    	title_center.setText(R.string.camera_title);
    	
    	title_left = (Button) findViewById(R.id.title_left);
    	title_left.setOnClickListener(cancel);
    	
    	title_right = (Button) findViewById(R.id.title_right);
    	title_right.setOnClickListener(confirm);

    	preview = (FrameLayout) findViewById(R.id.preview);
    	gayo_CameraPreview = new Gayo_CameraPreview(context);
    	preview.addView(gayo_CameraPreview);
    	
		capture = (Button) findViewById(R.id.capture);
		capture.setOnClickListener(this);
	}
    
    public void OpenPreview()
	{
    	// mCamera is null after the surface was destroyed or the camera failed to open; swapping
    	// in a new preview view lets its surfaceCreated open the camera again.
    	if(gayo_CameraPreview.mCamera==null)
    	{
        	preview.removeView(gayo_CameraPreview);
        	gayo_CameraPreview = new Gayo_CameraPreview(context);
        	preview.addView(gayo_CameraPreview);
    	}
    	else
    		gayo_CameraPreview.mCamera.startPreview();
	}
    
    public void StopPreview()
    {
    	gayo_CameraPreview.mCamera.stopPreview();
    }
    
    public void ScreenOn()
	{
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
    
    public void ScreenOff()
	{
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
    
    public String GetFileName()
    {
    	return filename; 
    }
    
    public String GetFilePath(String filename)
    {
    	return Environment.getExternalStorageDirectory() + "/Gayo/" + filename;
    }

    public Bitmap GetBitmap()
    {
    	// Comes from the latest save task, whose bitmap stays null until its background decode has
    	// run.
    	return gayo_CameraSave.GetBitmap();
    }
    
    public void CaptureInit()
    {
		// Resets the button to its first state, so the next tap takes a picture.
		capture.setText(context.getString(R.string.camera_capture));
		capture.setEnabled(true);
    	captureFlag = false;
    }
    
    Camera.PictureCallback mPictureCallbackJpeg = new Camera.PictureCallback()
    {
		@Override
		public void onPictureTaken(byte [] data, Camera camera) 
		{
	    	// A millisecond timestamp names each photo, so captures taken in different
	    	// milliseconds get distinct files.
	    	filename = String.format("%d.jpg", System.currentTimeMillis());
	    	gayo_CameraSave = new Gayo_CameraSave(context, filename, data);
	    	gayo_CameraSave.execute();

	    	// The preview stays stopped until the next tap on the capture button restarts it in
	    	// onClick.
	    	gayo_CameraPreview.mCamera.stopPreview();
	    	
    		title_right.setVisibility(View.VISIBLE);
			capture.setText(context.getString(R.string.camera_recapture));
			capture.setEnabled(true);
	    	captureFlag = true;
		}
    };
    
    Camera.PictureCallback mPictureCallbackRaw = new Camera.PictureCallback()
    {
		@Override
		public void onPictureTaken(byte [] data, Camera camera) 
		{
		}
    };
	
	Camera.ShutterCallback mShutterCallback = new Camera.ShutterCallback() 
	{
		public void onShutter() 
		{
		}
	};
	
	Camera.AutoFocusCallback mAutoFocus = new Camera.AutoFocusCallback()
	{
		@Override
		public void onAutoFocus(boolean success, Camera camera) 
		{
			// Takes the picture whether or not focusing succeeded; only the JPEG callback does any
			// work.
			gayo_CameraPreview.mCamera.takePicture(mShutterCallback, mPictureCallbackRaw, mPictureCallbackJpeg);
		}
	};
	
	@Override
	public void onClick(View v) 
	{
		if(v.getId()==R.id.capture)
		{			
			if(captureFlag==false)
			{
				// Disabled so repeated taps cannot start a second autofocus before the JPEG
				// callback re-enables the button.
				capture.setEnabled(false);
				gayo_CameraPreview.mCamera.autoFocus(mAutoFocus);
			}
			else
			{
				gayo_CameraPreview.mCamera.startPreview();
			
				title_right.setVisibility(View.GONE);
				capture.setText(context.getString(R.string.camera_capture));
		    	captureFlag = false;
			}
		}
	}
}
