package com.jalvirex.im.push;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {

    public static final class style {
        public static final int KeepLiveActivityStyle=2131820758;
    }

    public static final class string {
        public static final int app_name=2131755152;
    }
}
