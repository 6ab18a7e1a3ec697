package com.torvora.app.sjkh;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torvora.app.sjkh";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dtzq";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
