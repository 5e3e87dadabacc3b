package bralenor.homein.ImageCache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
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
         * Holds one bitmap with no setter, so an entry never changes after it is cached.
         */
        public SynchronizedBitmap( Bitmap bitmap ) {
            this.bitmap = bitmap;
        }

        public Bitmap get() {
            return bitmap;
        }

        private transient Bitmap bitmap;

        private void writeObject( ObjectOutputStream out ) throws IOException {
            out.defaultWriteObject();
            if ( bitmap == null ) {
                out.writeInt( -1 );
                return;
            }
            ByteArrayOutputStream _stream = new ByteArrayOutputStream();
            bitmap.compress( Bitmap.CompressFormat.PNG, 100, _stream );
            byte[] _bytes = _stream.toByteArray();
            out.writeInt( _bytes.length );
            out.write( _bytes );
        }

        private void readObject( ObjectInputStream in ) throws IOException, ClassNotFoundException {
            in.defaultReadObject();
            int _length = in.readInt();
            if ( _length < 0 ) {
                bitmap = null;
                return;
            }
            byte[] _bytes = new byte[ _length ];
            in.readFully( _bytes );
            bitmap = BitmapFactory.decodeByteArray( _bytes, 0, _length );
        }
    }
}
