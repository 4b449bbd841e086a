package com.sytebex.www.yangguangxinfang.anhui;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
