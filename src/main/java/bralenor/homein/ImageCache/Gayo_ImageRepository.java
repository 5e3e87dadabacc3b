package bralenor.homein.ImageCache;

import java.io.File;

/**
 *
 * Repository : 데이터를 저장 관리하는 공간
 * Image Cache Repository.
 * Image Cache Data를 관리하는 저장소
 *
 */
public class Gayo_ImageRepository extends Gayo_ImageCacheHandler {

    /**
     * Single instance, created when the class loads.
     */
    public static final Gayo_ImageRepository INSTANCE = new Gayo_ImageRepository();

    private static final String FILE_NAME = "/data/data/bralenor.homein/cache/resource_image.cache";


    /**
     * FILE_NAME에 존재하는 Image Cache Data를 생성한다.
     */
    private Gayo_ImageRepository() {
        // An existing cache file is read back. Otherwise the repository starts with an empty
        // cache.
        super( new File( FILE_NAME ).exists() ? Gayo_ImageCache.ToImageCache( FILE_NAME ) : new Gayo_ImageCache() );
    }


    /**
     * Repository을 file에 저장
     */
    public void Save() {
        final String _path = "/data/data/bralenor.homein/cache";
        File _file = new File( _path, "resource_image.cache" );

        File parentDir = _file.getParentFile();
        // mkdir creates only the last directory, never missing ancestors.
        if ( parentDir.isDirectory() == false ) {
            parentDir.mkdir();
        }

        Gayo_ImageCache.FromImageCache( FILE_NAME, GetImageCache() );
    }
}
