package com.belbeza.bellelia;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belbeza.bellelia";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 32019004;
  public static final String VERSION_NAME = "2.19.4";
}
