/*
 * Loads images into ImageViews through a Gayo_ImageCache keyed by URL and downloads misses on an
 * AsyncTask. Each request puts a placeholder DownloaderBitmapDrawable on the view that weakly
 * points to its task, so a later request for the same view can find, keep or cancel it. The task
 * fetches bytes over HTTP, decodes them, caches any non-null result and shows it only if the view
 * still points to that same task.
 */
package bralenor.homein.ImageCache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Image Cache Image Url주소가 존재하면 Bitmap으로 변경, 이미지가 없을 경우 해당 Url주소 parsing하여 Bitmap으로 저장.
 */
public class Gayo_ImageCacheHandler {

    /**
     * Shared with each BitmapDownloaderTask, which adds finished downloads to it on the main
     * thread.
     */
    private final Gayo_ImageCache mImageCache;
    /**
     * Placeholder shown while downloading; null until SetDefaultBitmap is called, and read per
     * request, so a change affects only later requests.
     */
    private Bitmap mDefaultBitmap;


    public Gayo_ImageCacheHandler( Gayo_ImageCache cache ) {
        mImageCache = cache;
    }


    /**
     * Cache 유무에 따라서 BitmapDownloaderTask를 생성하여 Downloading수행
     * @param address Url 주소
     * @param imageView Image Object
     * @return void
     */
    public void SetImageBitmap( Context context, String address, ImageView imageView, boolean p_flag ) {
        Bitmap _bit = mImageCache.GetBitmapFromCache( address );

        // On a miss a task starts only when CancelDownloaderTask allows it; if the view is already
        // fetching this address the call does nothing.
        if (_bit == null) {
            if ( CancelDownloaderTask( address, imageView ) ) {
                BitmapDownloaderTask _task = new BitmapDownloaderTask( context, imageView, p_flag );

                // Setting the placeholder before execute makes the view the place where later
                // calls and onPostExecute find the running task.
                DownloaderBitmapDrawable _drawable = new DownloaderBitmapDrawable( mDefaultBitmap, _task );
                imageView.setImageDrawable( _drawable );

                _task.execute( address );
            }
        }
        else {
            imageView.setImageBitmap( _bit );
        }
    }


    /**
     * CancelDownloaderTask가 수행되었다면 BitmapDownloaderTask를 새로이 생성하여 이미지 Downloading최신으로 수행.
     * @param address 이미지 주소
     * @param imageView imageView
     */
    public void SetProfileImageBitmap( Context context, String address, ImageView imageView, boolean p_flag ) {
        // Unlike SetImageBitmap this never reads the cache, so it downloads every time, though the
        // result is still cached.
        if ( CancelDownloaderTask( address, imageView ) ) {
            BitmapDownloaderTask _task = new BitmapDownloaderTask( context, imageView, p_flag );
            DownloaderBitmapDrawable _drawable = new DownloaderBitmapDrawable( mDefaultBitmap, _task );

            imageView.setImageDrawable( _drawable );

            _task.execute( address );
        }
    }


    /**
     * Default Bitmap Setting
     * @param bitmap default Image Bitmap
     */
    public void SetDefaultBitmap( Bitmap bitmap ) {
        mDefaultBitmap = bitmap;
    }


    /**
     * mImageCache Return.
     * @return mImageCache
     */
    public Gayo_ImageCache GetImageCache() {
        return mImageCache;
    }


    /**
     * 같은 주소를 이미 Downloading 중이면 false, 다른 주소의 Task는 취소하고 true Return.
     * @param address 이미지 주소
     * @param imageView ImageView Object
     * @return boolean
     */
    static boolean CancelDownloaderTask( String address, ImageView imageView ) {
        BitmapDownloaderTask _task = GetBitmapDownloaderTask( imageView );

        if ( _task != null ) {
            // downloaderAddress is assigned only once doInBackground runs, so a task that has not
            // started has a null address and is cancelled even for the same URL.
            final String _address = _task.downloaderAddress;

            if ( _address != null && _address.equals( address ) == true ) {
                return false;
            }
            else {
                // cancel(true) may interrupt the download, and a cancelled AsyncTask does not call
                // onPostExecute, so it cannot overwrite the view.
                _task.cancel( true );
            }
        }

        return true;
    }


    /**
     * ImageView를 이용하여 BitmapDownloaderTask Return
     * @param imageView ImageView Object
     * @return BitmapDownloaderTask
     */
    static BitmapDownloaderTask GetBitmapDownloaderTask( ImageView imageView ) {
        if ( imageView != null ) {
            Drawable _drawable = imageView.getDrawable();
            // Any other drawable, such as a finished image, means no linked task; the weak
            // reference can also yield null once the task is collected.
            if ( _drawable instanceof DownloaderBitmapDrawable ) {
                DownloaderBitmapDrawable _downloadedDrawable = ( DownloaderBitmapDrawable ) _drawable;
                return _downloadedDrawable.getBitmapDownloaderTask();
            }
        }

        return null;
    }


    /**
     * Address에서 이미지를 바이트로 받아서 Bitmap으로 Return해줌.
     * @param address Url주소
     * @return Bitmap
     */
    Bitmap DownloadBitmap( String address ) {
        return BitmapFromUrl( address );
    }


    /**
     * address에서 이미지 Data를 받아서 Bitmap으로 변환.
     * @param address 이미지 주소
     * @return Bitmap
     */
    private Bitmap BitmapFromUrl( String address ) {
        Bitmap _result = null;

        try {
            URL _address = new URL( address );
            byte [] _data = GetImageDataFromUrl( _address );

            // After a failed fetch _data is empty and cannot decode, so the result is null.
            _result = BitmapFactory.decodeByteArray( _data, 0, _data.length, null);
        }
        catch ( OutOfMemoryError e ) {

            if ( _result != null ) {
                _result.recycle();
            }
            // Running out of memory while decoding yields null instead of ending the background
            // work with an error.
            return null;
        }
        catch ( IOException e ) {
        }

        return _result;
    }


    /**
     * 주소를 이용하여 Http Connection을 이용하여 이미지를 byte[]로 변환
     * @param address Url주소
     * @return byte[]
     */
    private byte[] GetImageDataFromUrl( URL address ) {
        // Starts empty so an IOException during connect or read returns a zero-length array, not
        // null.
        byte [] _data = new byte[0];

        try {
            HttpURLConnection _conn = ( HttpURLConnection ) address.openConnection();

            _conn.setDoInput( true );
            _conn.connect();

            InputStream is = _conn.getInputStream();
            _data = Gayo_IOUtils.ToByteArray( is );

            is.close();
            _conn.disconnect();
        }
        catch ( IOException e ) {
        }

        return _data;
    }


    /**
     * DownloaderBitmapDrawable
     */
    static class DownloaderBitmapDrawable extends BitmapDrawable {

        DownloaderBitmapDrawable( Bitmap bitmap, BitmapDownloaderTask downloadedBitmapDrawable ) {
            super( bitmap );
            // Held weakly so the drawable kept by the view does not keep the task alive.
            bitmapDownloaderTaskReference = new WeakReference<BitmapDownloaderTask>( downloadedBitmapDrawable );
        }

        public BitmapDownloaderTask getBitmapDownloaderTask() {
            return bitmapDownloaderTaskReference.get();
        }

        private final WeakReference<BitmapDownloaderTask> bitmapDownloaderTaskReference;
    }

    /**
     * AsyncTask Downloader Task Class
     * 실제 Bitmap Downloading하는 객체
     */
    class BitmapDownloaderTask extends AsyncTask<String, Void, Bitmap> {

        /**
         * The view is held weakly so a pending download does not keep it alive; p_flag selects
         * circular rendering in onPostExecute.
         */
        public BitmapDownloaderTask( Context p_content, ImageView imageView, boolean p_flag) {
            mContext = p_content;
            imageViewReference = new WeakReference<ImageView>( imageView );
            mProfile_flag = p_flag;
        }

        @Override
        protected Bitmap doInBackground( String... params ) {
            downloaderAddress = params[ 0 ];

            return DownloadBitmap( downloaderAddress );
        }

        @Override
        protected void onPostExecute( Bitmap bitmap) {
            if ( bitmap != null ) {
                // Cached even when the view has since moved on to another request.
                mImageCache.AddBitmapToCache( downloaderAddress, bitmap );
                if ( imageViewReference != null ) {
                    ImageView _imageView = imageViewReference.get();
                    BitmapDownloaderTask _task = GetBitmapDownloaderTask( _imageView );
                    // Identity check: only if the view's placeholder still points to this task is
                    // the image shown; a reused or already finished view is left alone.
                    if ( this == _task ) {
                        if ( bitmap != null ) {
                            if ( mProfile_flag ) {
                                RoundedBitmapDrawable _drawable = RoundedBitmapDrawableFactory.create( mContext.getResources(), bitmap );
                                _drawable.setCircular( true );
                                _imageView.setImageDrawable( _drawable );
                             } else {
                                _imageView.setImageBitmap( bitmap );
                            }
                        }
                    }
                }
            }
        }


        private String                      downloaderAddress;
        private Context                     mContext;
        private final WeakReference<ImageView> imageViewReference;
        private boolean                     mProfile_flag = false;
    }
}
