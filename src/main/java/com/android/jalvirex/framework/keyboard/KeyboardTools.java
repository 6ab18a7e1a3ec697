/*
 * Binds a custom KeyboardManager to an EditText so that gaining focus or a tap shows it in place
 * of the system soft keyboard, and losing focus dismisses it. The shorter overloads all funnel
 * into the six-argument initKeyBoard. That method turns off the soft keyboard on focus, then
 * installs focus and click listeners that call the caller's callbacks first. The static
 * isFirstHideKeyboard flag is shared by every bound field and lets one focus gain pass without
 * showing the keyboard. getSystemKeyboardHeight measures how much of the window the soft keyboard
 * covers.
 */
package com.android.jalvirex.framework.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;

/**
 * 为输入框绑定自定义键盘：获得焦点或点击时显示键盘并隐藏系统键盘，失去焦点时关闭
 */
public class KeyboardTools {

    /** 为 true 时，下一次获得焦点不弹出键盘（之后自动恢复） */
    public static boolean isFirstHideKeyboard = false;

    /**
     * The caller hears about a focus change before the keyboard is shown or dismissed, including
     * the focus gain that isFirstHideKeyboard swallows.
     */
    public interface OnFocusChangeWithKeyboard {
        void onFocusChange(boolean hasFocus);
    }

    /**
     * Invoked on a tap of the bound field, before the keyboard is shown.
     */
    public interface OnClickWithKeyboard {
        void onClick();
    }

    /**
     * Uses the white theme and no callbacks.
     */
    public static KeyboardManager initKeyBoard(Activity activity, EditText edit, short type) {
        return initKeyBoard(activity, edit, type, KeyboardManager.THEME_WHITE, null, null);
    }

    public static KeyboardManager initKeyBoard(Activity activity, EditText edit, short type, short theme) {
        return initKeyBoard(activity, edit, type, theme, null, null);
    }

    public static KeyboardManager initKeyBoard(Activity activity, EditText edit, short type,
                                               OnFocusChangeWithKeyboard focusListener, OnClickWithKeyboard onClick) {
        return initKeyBoard(activity, edit, type, KeyboardManager.THEME_WHITE, focusListener, onClick);
    }

    /**
     * The keyboard is created and themed even when edit is null; in that case no listeners are
     * attached. Setting the focus and click listeners replaces any the field already had, so
     * callers must route their own handling through focusListener and onClick.
     */
    public static KeyboardManager initKeyBoard(final Activity activity, final EditText edit, short type, short theme,
                                               final OnFocusChangeWithKeyboard focusListener,
                                               final OnClickWithKeyboard onClick) {
        // 子 Activity 的键盘挂在父 Activity 上
        final KeyboardManager keyboard = new KeyboardManager(
                activity.getParent() == null ? activity : activity.getParent(), edit, type);
        keyboard.setTheme(theme);
        if (edit == null) {
            return keyboard;
        }
        // 获得焦点时不弹出系统软键盘
        try {
            // Reflection means a missing or inaccessible setShowSoftInputOnFocus only prints a
            // stack trace; the explicit hideSystemKeyBoard calls below still hide the soft
            // keyboard.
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
                // Consumes the flag on the first focus gain, so exactly one gain is skipped; a
                // focus loss leaves the flag set.
                if (hasFocus && isFirstHideKeyboard) {
                    isFirstHideKeyboard = false;
                    return;
                }
                // The isShowing checks keep repeated focus events from showing the keyboard twice
                // or dismissing one that is already hidden.
                if (hasFocus && !keyboard.isShowing()) {
                    hideSystemKeyBoard(activity);
                    keyboard.show();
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
                // A tap clears any pending skip, so tapping shows the keyboard unless the activity
                // is finishing or the keyboard is already visible.
                isFirstHideKeyboard = false;
                if (!activity.isFinishing() && !keyboard.isShowing()) {
                    hideSystemKeyBoard(activity);
                    keyboard.show();
                }
            }
        });
        return keyboard;
    }

    /**
     * Hides the soft keyboard through the view that currently holds focus; it does nothing when no
     * view has focus or the service is unavailable.
     */
    private static void hideSystemKeyBoard(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * 系统软键盘当前占用的高度（像素），未显示时为 0
     */
    public static int getSystemKeyboardHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        View decorView = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        // The root view height minus the bottom of the visible frame is the covered strip. For
        // example, a root of 1920 px and a visible bottom of 1200 px give 720. A negative
        // difference is clamped to 0.
        int height = decorView.getRootView().getHeight() - visible.bottom;
        return Math.max(height, 0);
    }
}
