package bralenor.homein.ImageCache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream 정보를 Byte Array로 변환.
 *
 */

public class Gayo_IOUtils {


    /**
     * stream 정보를 이용하여 ByteArray Return
     * @param input inputStream
     * @return byte[]
     * @throws IOException error
     */
    public static byte[] ToByteArray( InputStream input ) throws IOException {
        // Reads until end of stream and collects everything in memory. An empty stream gives a
        // zero-length array. The caller still owns the stream and must close it.
        ByteArrayOutputStream _output = new ByteArrayOutputStream();

        final int len = 1024;
        byte[] _bytes    = new byte[ len ];
        int    _readSize = 0;

        while( true ) {
            // read may return fewer than len bytes, so only _readSize bytes are copied each pass.
            _readSize = input.read( _bytes, 0, len );

            if ( _readSize == -1 )
                break;

            _output.write( _bytes, 0, _readSize );
        }

        _output.flush();

        return _output.toByteArray();
    }
}
