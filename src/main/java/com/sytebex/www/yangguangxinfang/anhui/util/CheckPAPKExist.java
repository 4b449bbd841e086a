package com.sytebex.www.yangguangxinfang.anhui.util;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * 判断某个应用是否已安装
 */
public class CheckPAPKExist {

    public static boolean isAvilible(Context context, String packageName) {
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            if (info.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
