/*
 * Shows long toasts through one shared Toast instance, changing its text on later calls. A global
 * switch can turn toasts off, and the message then goes to the debug log instead.
 */
package com.jalvirex.invest_base.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * <p>类描述: Toast 工具类</p>
 */
public class ToastUtils {
    private static Toast sToast;
    public static boolean sToastEnable = true;

    public static void toast(Context context, String msg) {
        if (sToastEnable == false) {
            BaseLogUtil.printLog("d", "已禁用toast，内容为：“" + msg + "”的toast将不弹出。");
        } else {
            // Reusing one toast makes a new message replace the visible text instead of queuing a
            // second toast.
            if (sToast == null) {
                sToast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
            } else {
                sToast.setText(msg);
            }
            sToast.show();
        }
    }

    public static void toast(Context context, int resMsgId) {
        toast(context, context.getResources().getString(resMsgId));
    }
}
