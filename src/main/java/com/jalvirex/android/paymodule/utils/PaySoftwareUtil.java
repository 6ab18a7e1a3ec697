/*
 * Helpers for the payment plugins. One opens an app-store page for the "com.tencent.mm" package,
 * and the others check whether a package is installed by asking the PackageManager for its
 * ApplicationInfo.
 */
package com.jalvirex.android.paymodule.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

/**
 * Describe：判断是否安装了微信 或者 支付宝
 */

public class PaySoftwareUtil {


    /**
     * 应用市场打开微信应用详情准备下载
     */
    public static void openWechatDownloadPage(Context context){
        // A null context does nothing.
        if(context!=null){
            try{
                Uri uri = Uri.parse("http://sj.qq.com/myapp/detail.htm?apkName=com.tencent.mm");
                Intent downloadIntent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(downloadIntent);

                // The Toast is shown only when startActivity did not throw. Any exception skips it
                // and is only printed.
                Toast.makeText(context, "请安装微信", Toast.LENGTH_LONG).show();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    /**
     * 检测该包名所对应的应用是否存在
     */
    public static boolean isAvilible(Context context, String packageName){
        // Same result as isAppExist.
        return isAppExist(context, packageName);
    }

    public static boolean isAppExist(Context context, String packageName) {
        // Null or empty names return false without querying the PackageManager.
        if (null == packageName || "".equals(packageName))
            return false;
        android.content.pm.ApplicationInfo info = null;
        try {
            // GET_UNINSTALLED_PACKAGES also matches packages that were uninstalled but kept their
            // data.
            info = context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name gives false, not an exception.
            return false;
        }
        if (info == null)
            return false;
        else
            return true;
    }
}
