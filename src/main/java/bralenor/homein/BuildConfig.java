package bralenor.homein;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "bralenor.homein";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.18.39";
  public static final int VERSION_CODE = 415;
}
