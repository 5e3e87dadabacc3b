package bralenor.homein.ImageCache;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * Repository에 Object를 저장, 읽어오는 역할 수행.
 *
 */
public class Gayo_ObjectRepository {


    /**
     * Obejct를 file에 write
     * @param ref Object
     * @param filename file name
     * @throws FileNotFoundException error
     * @throws IOException error
     */
    public static void SaveObject( Object ref, String filename ) throws FileNotFoundException, IOException {
        // Replaces the file's contents with ref in Java serialization format. Every object
        // reachable from ref must be Serializable, or writeObject throws.
        ObjectOutputStream _oos = new ObjectOutputStream( new FileOutputStream( filename ) );
        _oos.writeObject( ref );
        _oos.flush();
        _oos.close();
    }


    /**
     * File Name을 이용하여 Object Return
     * @param filename file name
     * @return Object
     * @throws StreamCorruptedException error
     * @throws FileNotFoundException error
     * @throws IOException error
     * @throws ClassNotFoundException error
     */
    public static Object ReadObject( String filename ) throws StreamCorruptedException, FileNotFoundException, IOException, ClassNotFoundException {
        // Reads back exactly one object in the format SaveObject writes. The caller casts it, and
        // classes changed since the save fail with an exception.
        ObjectInputStream _ois = new ObjectInputStream( new FileInputStream( filename ) );
        Object _ref = _ois.readObject();
        _ois.close();

        return _ref;
    }
}
