package com.ixdelin.GGBondrunning.huawei;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixdelin.GGBondrunning.ssjj";
  public static final String BUILD_TYPE = "四三九九";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 399;
  public static final String VERSION_NAME = "3.9.9";
}
