package bralenor.homein.ImageCache;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Image Cache 특정 Url 주소를 key로 Bitmap Cache수행.
 *
 */
public class Gayo_ImageCache implements Serializable {

    /**
     * Keyed by image address. A second put for the same address replaces the earlier entry.
     */
    private final Map<String, SynchronizedBitmap> synchronizedMap;


    public Gayo_ImageCache() {
        synchronizedMap = new HashMap<String, SynchronizedBitmap>();
    }


    /**
     * Address와 Bitmap Image를 Cache수행
     * @param address Bitmap 이미지의 Url 주소
     * @param bit Bitmap 이미지
     */
    void AddBitmapToCache( String address, Bitmap bit ) {
        synchronizedMap.put( address, new SynchronizedBitmap( bit ) );
    }


    /**
     * Url주소를 이용하여 Bitmap 이미지 Return
     * @param address 이미지 주소
     * @return Bitmap
     */
    Bitmap GetBitmapFromCache( String address ) {
        // Returns null both for an unknown address and for an entry holding a null bitmap.
        SynchronizedBitmap _sync = synchronizedMap.get( address );
        if ( _sync != null ) {
            return _sync.get();
        }

        return null;
    }


    /**
     * Cache Remove
     */
    public void ClearCache() {
        synchronizedMap.clear();
    }


    /**
     * File Name을 이용하여 Image Cache Return
     * @param filename file name
     * @return Gayo_ImageCache
     */
    public static Gayo_ImageCache ToImageCache( final String filename ) {
        // Any failure yields null instead of an exception. This includes a missing file, a read
        // error and a cast to the wrong type.
        Gayo_ImageCache _result = null;
        try {
            _result = ( Gayo_ImageCache ) Gayo_ObjectRepository.ReadObject( filename );
        }
        catch ( Exception e ) {
        }

        return _result;
    }


    /**
     * Image Cache를 파일에 write하는 함수
     * @param filename file name
     * @param cache Image Cache Data
     * @return boolean
     */
    public static boolean FromImageCache ( final String filename, Gayo_ImageCache cache ) {
        // Any failure is reported only as false. The exception itself is dropped.
        try {
            Gayo_ObjectRepository.SaveObject( cache, filename );

            return true;
        }
        catch ( Exception e ) {
        }

        return false;
    }


    /**
     * Synchronized Bitmap
     * Synchronized( Serializable ) Interface Class
     */
    static final class SynchronizedBitmap implements Serializable {

        /**
         * Holds one bitmap behind a final field, so an entry never changes after it is cached.
         */
        public SynchronizedBitmap( Bitmap bitmap ) {
            this.bitmap = bitmap;
        }

        public Bitmap get() {
            return bitmap;
        }

        private final Bitmap bitmap;
    }
}
