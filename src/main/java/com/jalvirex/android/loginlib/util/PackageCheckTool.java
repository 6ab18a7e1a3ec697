package com.jalvirex.android.loginlib.util;

import com.jalvirex.framework.support.TKFrameworkSupport;

public class PackageCheckTool {

    /**
     * 提供 Support 包 校验方法
     */
    public static boolean checkFrameworkSupport() {
        boolean frameSupportIsAvailable;
        try {
            // Loading the class by name detects whether the support library is on the classpath;
            // any error, including a missing class, counts as absent.
            Class clazz = Class.forName("com.jalvirex.framework.support.TKFrameworkSupport");
            frameSupportIsAvailable = clazz != null;
        } catch (Throwable e) {
            frameSupportIsAvailable = false;
        }

        if (!frameSupportIsAvailable)
            throw new RuntimeException("缺少星海框架 Support 包，请联系星海框架开发人员添加依赖包： jalvirex-framework-support-xx.aar");

        // These defaults make a parse failure fail the check as well: curVersionCode stays 0 and
        // newVersionCode stays 1, so the check throws.
        int curVersionCode = 0;
        int newVersionCode = 1;
        try {
            String versionCode = TKFrameworkSupport.getInstance().getSupportVersionCode();
            curVersionCode = Integer.parseInt(versionCode);
            newVersionCode = Integer.parseInt("8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The support version must be at least 8. A version of "7" throws here, while "8" or "12"
        // passes.
        if (curVersionCode < newVersionCode)
            throw new RuntimeException("星海框架 Support 包版本过低，请联系星海框架开发人员更新版本至：jalvirex-framework-support-1.0.7-rc2.aar");

        return true;
    }

}
