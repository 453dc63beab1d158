package com.quavarix.soutantivy;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.quavarix.soutantivy";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "tenxun";
    public static final int VERSION_CODE = 10;
    public static final String VERSION_NAME = "";
}
