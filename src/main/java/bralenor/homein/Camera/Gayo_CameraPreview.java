/*
 * Provides the SurfaceView that opens a camera when its surface appears, sizes and starts the
 * preview when the surface changes, and stops and releases the camera when the surface goes away.
 * mCamera is null whenever no camera is open, and the callbacks that use it return early in that
 * case.
 */
package bralenor.homein.Camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

public class Gayo_CameraPreview extends SurfaceView  implements SurfaceHolder.Callback
{
	public Camera mCamera;
	public SurfaceHolder mHolder;
	
    public Gayo_CameraPreview(Context context) 
    {
        super(context);
        
        mHolder = getHolder();
        mHolder.addCallback(this);
        // Push buffers are required for camera preview surfaces on older Android versions.
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) 
    {
    	int n = 0, i = 0, cameraId = 0;
    	Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

    	n = Camera.getNumberOfCameras();

    	// Use the last front-facing camera, or camera 0 if there is none
    	for(i = 0; i < n; i++)
    	{
    		Camera.getCameraInfo(i, cameraInfo);
    		if(cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
    			cameraId = i;
    	}

    	try 
        {
            mCamera = Camera.open(cameraId);
            mCamera.setPreviewDisplay(holder);
            // Rotates the preview 90 degrees for portrait display.
            mCamera.setDisplayOrientation(90);
        } 
        catch (Exception exception) 
        {
        	// Leaves mCamera null on failure, so the other callbacks skip all camera calls.
        	if (mCamera != null) 
        	{
	            mCamera.release();
	            mCamera = null;
        	}
        }
    }
    
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) 
    {
		if (mCamera == null) return;
		mCamera.stopPreview();
		mCamera.release();
		mCamera = null;
    }
    
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h)
    {
        if (mCamera == null) return;
        Camera.Parameters parameters = mCamera.getParameters();

        Camera.Size optimalSize = GetOptimalPreviewSize(parameters.getSupportedPreviewSizes(), w, h);
        parameters.setPreviewSize(optimalSize.width, optimalSize.height);

        mCamera.setParameters(parameters);
        mCamera.startPreview();
    }
    
    /**
     * Prefers sizes within 0.05 of the surface's width-to-height ratio and takes the one whose
     * height is closest to the surface height; if no size passes the ratio test, it picks by
     * height alone. Ties keep the first size listed. Example: a 1080x1920 surface has ratio
     * 0.5625, so 1920x1080, 1280x720 and 640x480 all fail the ratio test, and the fallback picks
     * 1920x1080, whose height differs by 840.
     */
    public Camera.Size GetOptimalPreviewSize(List<Camera.Size> sizes, int w, int h)
    {
        final double ASPECT_TOLERANCE = 0.05;
        double targetRatio = (double) w / h;
        if(sizes == null) return null;

        Camera.Size optimalSize = null;

        double minDiff = Double.MAX_VALUE;

        int targetHeight = h;

        for(Camera.Size size : sizes)
        {
            double ratio = (double) size.width / size.height;
            if(Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
            if(Math.abs(size.height - targetHeight) < minDiff) 
            {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetHeight);
            }
        }

        if(optimalSize == null)
        {
            minDiff = Double.MAX_VALUE;

            for(Camera.Size size : sizes)
            { 
                if(Math.abs(size.height - targetHeight) < minDiff)
                {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }

        return optimalSize;
    }
}
