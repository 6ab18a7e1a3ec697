/*
 * Calls IDCardManager's setScanMode through reflection so that either of two signatures works. The
 * two-int form taking mode and side is tried first, then the one-int form taking only mode, in
 * which case side is ignored.
 */
package com.jalvirex.mobile.account.idscaner;

import com.android.jalvirex.framework.util.logger.Logger;

import dalravex.idcard.IDCardManager;

import java.lang.reflect.Method;

/**
 * 兼容不同版本的 API 实现
 */
@Deprecated
public class IDCardManagerCompat {
    public static void setScanMode(int mode, int side) {
        Method method;
        boolean isNew = false;
        /*
            IDCardManager.getInstance().setScanMode(int, int)
         */
        try {
            method = IDCardManager.class.getMethod("setScanMode", int.class, int.class);
            isNew = true;
            Logger.d("IDCardManagerCompat", "new setScanMode method");
        } catch (NoSuchMethodException e) {
            /*
                IDCardManager.getInstance().setScanMode(int)
             */
            try {
                method = IDCardManager.class.getMethod("setScanMode", int.class);
                Logger.d("IDCardManagerCompat", "old setScanMode method");
            } catch (NoSuchMethodException e1) {
                // Neither signature exists, so the first lookup failure is wrapped and thrown.
                throw new RuntimeException(e);
            }
        }

        try {
            if (isNew) {
                method.invoke(IDCardManager.getInstance(), mode, side);
            } else {
                method.invoke(IDCardManager.getInstance(), mode);
            }
        } catch (Exception e) {
            // Any failure while getting the instance or invoking the method is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
