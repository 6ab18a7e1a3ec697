/*
 * Verifies at runtime that the support library class is loadable and that its reported version
 * code parses to at least 10. It throws a RuntimeException with an explanatory message otherwise
 * and returns true on success.
 */
package com.android.jalvirex.framework.util;

import com.jalvirex.framework.support.TKFrameworkSupport;

/**
 * 包版本检测
 * <p>
 * 1.kit组件中如若依赖framework-support，请在启动的时候调用<code>checkFrameworkSupport</code>
 * 方法保证依赖包正确 <p> 2.主项目根据需要可以选择调用，无限制
 */
public class PackageCheckTool {
    /**
     * 检测 support 包是否存在且版本不低于要求
     *
     * @return 检测通过时返回 true，否则抛出 RuntimeException
     */
    public static boolean checkFrameworkSupport() {
        boolean frameSupportIsAvailable;
        try {
            Class<?> clazz = Class.forName( "com.jalvirex.framework.support.TKFrameworkSupport" );
            frameSupportIsAvailable = clazz != null ? true : false;
        } catch (Throwable t) {
            frameSupportIsAvailable = false;
        }
        //依赖不存在，抛出错误
        if (!frameSupportIsAvailable) {
            throw new RuntimeException( "缺少思迪框架 Support 包，请联系思迪框架开发人员添加依赖包：" + " jalvirex-framework-support-xx.aar" );
        }
        //版本检测低版本直接抛出异常
        int frameworkSupportVersionCodeInt = 0;
        int newVersionCodeInt = 1;
        try {
            String frameworkSupportVersionCode = TKFrameworkSupport.getInstance().getSupportVersionCode();
            frameworkSupportVersionCodeInt = Integer.parseInt( frameworkSupportVersionCode );
            newVersionCodeInt = Integer.parseInt( "10" );
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (frameworkSupportVersionCodeInt < newVersionCodeInt) {
            throw new RuntimeException( "思迪框架 Support 包版本过低，请联系思迪框架开发人员更新版本至：" + "jalvirex-framework-support-1.0.8-rc17.aar" );
        }
        return true;
    }
}
