package lib.visanet.com.pe.visanetlib;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean DEBUG_LOG = false;
  public static final String APPLICATION_ID = "lib.visanet.com.pe.visanetlib";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 20;
  public static final String VERSION_NAME = "2.1.28";
}
