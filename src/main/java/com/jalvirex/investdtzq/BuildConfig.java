package com.jalvirex.investdtzq;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalvirex.investdtzq";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "_prd";
  public static final int VERSION_CODE = 39;
  public static final String VERSION_NAME = "2.2.0";
  // Fields from product flavor: _prd
}
