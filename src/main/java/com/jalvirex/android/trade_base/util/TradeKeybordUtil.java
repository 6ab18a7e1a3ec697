/*
 * Attaches a KeyboardManager keyboard to an EditText and wires its events so that the custom
 * keyboard opens and the system input method stays closed. The two short overloads pass null
 * listeners to the full initKeyBoard. That method creates the manager, turns off soft input on
 * focus by reflection, installs focus and click listeners, and returns the manager. These
 * listeners replace any focus or click listener already set on the EditText, so callers hook in
 * through the optional callbacks.
 */
package com.jalvirex.android.trade_base.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.android.jalvirex.framework.keyboard.KeyboardManager;

import java.lang.reflect.Method;

/**
 * 交易输入框绑定自绘键盘：输入框获得焦点或被点击时弹出自绘键盘并收起系统输入法，失去焦点时收起
 */
public class TradeKeybordUtil {

    public static KeyboardManager initKeyBoard(Context context, EditText editText, short keyboardType) {
        return initKeyBoard(context, editText, keyboardType, null, null);
    }

    public static KeyboardManager initKeyBoard(Context context, EditText editText, short keyboardType,
                                               OnFocusChangeWithKeyboard focusChangeListener) {
        return initKeyBoard(context, editText, keyboardType, focusChangeListener, null);
    }

    /**
     * @param focusChangeListener 焦点变化时在键盘处理之后回调，可为 null
     * @param clickListener       点击输入框时在键盘处理之后回调，可为 null
     */
    public static KeyboardManager initKeyBoard(final Context context, EditText editText, short keyboardType,
                                               final OnFocusChangeWithKeyboard focusChangeListener,
                                               final OnClickWithKeyboard clickListener) {
        // 子 Activity 中键盘挂在父 Activity 上
        Context host = context;
        // When the Activity is hosted in another Activity (getParent is not null), the keyboard is
        // attached to the parent; otherwise the given context is used.
        if (context instanceof Activity && ((Activity) context).getParent() != null) {
            host = ((Activity) context).getParent();
        }
        final KeyboardManager manager = new KeyboardManager(host, editText, keyboardType);

        // 禁止输入框获取焦点时弹出系统输入法
        try {
            // If the lookup or the call fails, the error is printed and setup continues; the
            // listeners still call hideSystemKeyboard whenever they open the custom keyboard.
            Method setShowSoftInputOnFocus = editText.getClass().getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(editText, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The isShowing check stops a second show and hide when focus and click both
                    // fire for one tap.
                    if (!manager.isShowing()) {
                        manager.show();
                        hideSystemKeyboard(context, v);
                    }
                } else {
                    // Losing focus always dismisses, even when the keyboard is already hidden.
                    manager.dismiss();
                }
                if (focusChangeListener != null) {
                    focusChangeListener.onFocusChange(hasFocus);
                }
            }
        });
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an already focused field fires no focus change, so this path reopens a
                // keyboard that was closed while the field kept focus.
                if (!manager.isShowing()) {
                    manager.show();
                    hideSystemKeyboard(context, v);
                }
                if (clickListener != null) {
                    clickListener.onClick();
                }
            }
        });
        return manager;
    }

    private static void hideSystemKeyboard(Context context, View view) {
        // The service comes from the original context, not the parent host, and the window token
        // comes from the tapped view.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 输入框焦点变化回调
     */
    public interface OnFocusChangeWithKeyboard {
        void onFocusChange(boolean isFocus);
    }

    /**
     * 输入框点击回调
     */
    public interface OnClickWithKeyboard {
        void onClick();
    }
}
