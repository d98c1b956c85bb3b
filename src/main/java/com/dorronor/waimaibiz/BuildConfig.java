package com.dorronor.waimaibiz;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.daochaoren.waimaibiz";
  public static final String BUILD_TYPE = "release";
  public static final String API = "wm.shop.example";
  public static final int VERSION_CODE = 21042111;
  public static final String VERSION_NAME = "6.0.20210421";
}
