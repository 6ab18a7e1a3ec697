package com.jalvirex.android.login.tool;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.android.jalvirex.framework.keyboard.KeyboardManager;

import java.lang.reflect.Method;

/**
 * Description: <登录页的自绘键盘工具：输入框获得焦点时弹出自绘键盘、不弹系统输入法。
 * isFirstHideKeyboard 为 true 时，页面打开后输入框第一次自动获得焦点不弹键盘（之后恢复正常）><br>
 */
public class KeyboardTools {

    /**
     * 页面打开时置为true：第一次获得焦点不弹键盘，用过一次即复位
     */
    public static boolean isFirstHideKeyboard = false;

    public interface OnFocusChangeWithKeyboard {
        void onFocusChange(boolean hasFocus);
    }

    public interface OnClickWithKeyboard {
        void onClick();
    }

    public static KeyboardManager initKeyBoard(final Activity activity, final EditText edit, short type,
                                               final OnFocusChangeWithKeyboard focusListener,
                                               final OnClickWithKeyboard onClick) {
        final KeyboardManager keyboard;
        // 子Activity的键盘挂在父Activity上
        if (activity.getParent() == null) {
            keyboard = new KeyboardManager(activity, edit, type);
        } else {
            keyboard = new KeyboardManager(activity.getParent(), edit, type);
        }
        // 获得焦点时不弹出系统软键盘
        try {
            Method setShowSoftInputOnFocus = edit.getClass().getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(edit, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (focusListener != null) {
                    focusListener.onFocusChange(hasFocus);
                }
                if (hasFocus && isFirstHideKeyboard) {
                    isFirstHideKeyboard = false;
                    return;
                }
                if (hasFocus && !keyboard.isShowing()) {
                    keyboard.show();
                    hideSystemKeyBoard(activity);
                } else if (!hasFocus && keyboard.isShowing()) {
                    keyboard.dismiss();
                }
            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.onClick();
                }
                isFirstHideKeyboard = false;
                if (!activity.isFinishing() && !keyboard.isShowing()) {
                    hideSystemKeyBoard(activity);
                    keyboard.show();
                }
            }
        });
        return keyboard;
    }

    private static void hideSystemKeyBoard(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
