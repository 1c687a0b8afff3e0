package com.elrevo.twelve;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "wmkk.wmsj.zyhdwdx";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "ApkBuild";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.1";
    public static final String APP_NAME = "完美看看";
    public static final String COMPANY = "Example Media Co.";
    public static final Boolean ENVIRONMENT = Boolean.parseBoolean("true");
}
