/*
 * Binds an EditText to a keyboard built by TkKeyboardManager and does the editing itself. Delete,
 * clear and cursor keys are handled in editInput through the key interceptor. Other keys arrive as
 * text through the results listener and are inserted at the cursor. The static sInstance tracks
 * the most recently shown manager, so showing one marks any previous one as not showing. Theme and
 * the system-keyboard hint are read only when show builds the keyboard, while a confirm-key style
 * set during display is applied at once.
 */
package com.android.jalvirex.framework.keyboard;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.keyboard2.Key;
import com.android.jalvirex.framework.keyboard2.KeyBoardOptions;
import com.android.jalvirex.framework.keyboard2.KeyboardService;
import com.android.jalvirex.framework.keyboard2.OnKeyCodeInterceptor;
import com.android.jalvirex.framework.keyboard2.OnKeyboardResultsListener;
import com.android.jalvirex.framework.keyboard2.OnShowStateChangeListener;
import com.android.jalvirex.framework.keyboard2.TkKeyboardManager;

/**
 * 输入框的自定义键盘：键盘类型为 TkKeyboardManager 的 KEYBOARD_TYPE_*（如 2 股票、3 数字、5 随机通用、7 通用），
 * 键盘布局与切换由 keyboard2 完成；按键输入写入绑定的输入框，并通知 KeyCodeListener
 */
public class KeyboardManager {

    /** 键盘高度（dp） */
    public static final int KEYBOARD_HEIGHT = 216;

    /**
     * Any value other than THEME_BLACK gives the white skin, both here and in IOSBaseKeyboard.
     */
    public static final short THEME_WHITE = 1;
    public static final short THEME_BLACK = 2;

    /** 按键回调，keyCode 为按键的 tk_codes */
    public interface KeyCodeListener {
        void onKeyCode(int keyCode);
    }

    /** 键盘显示、隐藏回调，参数为键盘高度（像素） */
    public interface KeyboardVisibleListener {
        void onShow(int keyboardHeight);

        void onDismiss(int keyboardHeight);
    }

    /**
     * Set by each show and never cleared by dismiss, so it can still refer to a dismissed manager.
     */
    private static KeyboardManager sInstance;

    private final Context mContext;
    private final EditText mEditText;
    private final short mKeyboardType;
    private short mTheme = THEME_WHITE;
    private boolean mTransSystemKeyboard = false;
    /**
     * Set true by show; set false by dismiss, by a hide callback, or by another manager's show.
     */
    private boolean mIsShowing = false;
    private KeyCodeListener mKeyCodeListener;
    private KeyboardVisibleListener mKeyboardVisibleListener;
    /**
     * Stays -1 until setStockKeyboardConfirmText runs; the null style check returns early before
     * then anyway.
     */
    private int mConfirmKeyboardType = -1;
    private int mConfirmKeyCode;
    private KeyButtonStyleBean mConfirmStyle;
    /**
     * Replaced with a newly built keyboard on every show and null before the first one, which
     * dismiss checks.
     */
    private TkKeyboardManager mTkKeyboardManager;

    public KeyboardManager(Context context, EditText editText, short keyboardType) {
        mContext = context;
        mEditText = editText;
        mKeyboardType = keyboardType;
    }

    /** 最近一次显示的键盘，没有时为 null */
    public static KeyboardManager getInstance() {
        return sInstance;
    }

    /** iOS 风格键盘头部的图标（配置项 iOSKeyboardIcon，drawable 名称） */
    public static String getConfig_iOSKeyboardIcon() {
        // Falls back to an empty string, so callers get "" rather than null when the item is
        // missing.
        return ConfigManager.getInstance().getSystemConfigValue("iOSKeyboardIcon", "");
    }

    public void setTheme(short theme) {
        mTheme = theme;
    }

    /** 是否在键盘顶部显示切换到系统键盘的提示条 */
    public void setTransSystemKeyboard(Context context, boolean transSystemKeyboard) {
        // Only stored; it takes effect at the next show.
        mTransSystemKeyboard = transSystemKeyboard;
    }

    public void setKeyCodeListener(KeyCodeListener listener) {
        mKeyCodeListener = listener;
    }

    public void setKeyboardVisibleListener(KeyboardVisibleListener listener) {
        mKeyboardVisibleListener = listener;
    }

    /** 为 keyboardType 类型键盘中键码为 keyCode 的按键设置文字与颜色 */
    public void setStockKeyboardConfirmText(short keyboardType, int keyCode, KeyButtonStyleBean style) {
        // Stored even when it names another keyboard type; applyConfirmStyle ignores it unless the
        // type equals this manager's type.
        mConfirmKeyboardType = keyboardType;
        mConfirmKeyCode = keyCode;
        mConfirmStyle = style;
        // While shown, the new style goes onto the visible keys at once; otherwise the next show
        // applies it.
        if (mIsShowing) {
            applyConfirmStyle();
        }
    }

    public boolean isShowing() {
        // Both this manager's flag and KeyboardService's static flag must be true; either one
        // false gives false.
        return mIsShowing && KeyboardService.hasShowUserKeyBoard;
    }

    public void show() {
        // Only the previous manager's flag is cleared; its TkKeyboardManager is not closed here.
        if (sInstance != null && sInstance != this && sInstance.mIsShowing) {
            sInstance.mIsShowing = false;
        }
        sInstance = this;
        mIsShowing = true;
        KeyBoardOptions options = new KeyBoardOptions();
        options.hasTopSwitchSysKeyboard = mTransSystemKeyboard;
        // A fresh keyboard is built on every call, reading mTheme and the options as they are at
        // this moment.
        mTkKeyboardManager = TkKeyboardManager.builder(mContext)
                .initBlackSkinEnable(mTheme == THEME_BLACK)
                .setOnKeyCodeInterceptor(new OnKeyCodeInterceptor() {
                    @Override
                    public boolean onKeyInterceptor(int currentXmlId, int primaryCode, Editable editable, int start, int end) {
                        // Only the delete, clear and cursor codes make editInput return true;
                        // every other code is reported as not handled.
                        return editInput(primaryCode);
                    }
                })
                .setOnKeyboardResultsListener(new OnKeyboardResultsListener() {
                    @Override
                    public void onKeyboardResults(int primaryCode, String keyValue) {
                        // Insert before notifying, so a KeyCodeListener that reads the field
                        // already sees the new text.
                        insertInput(keyValue);
                        notifyKeyCode(primaryCode);
                    }
                })
                .setOnShowStateChangeListener(new OnShowStateChangeListener() {
                    @Override
                    public void onShowStateChanged(View keyboardView, int keyboardHeight, boolean isShow) {
                        // Only a hide event clears the flag; a show event leaves it as show set
                        // it.
                        if (!isShow) {
                            mIsShowing = false;
                        }
                        if (mKeyboardVisibleListener != null) {
                            if (isShow) {
                                mKeyboardVisibleListener.onShow(keyboardHeight);
                            } else {
                                mKeyboardVisibleListener.onDismiss(keyboardHeight);
                            }
                        }
                    }
                });
        // 不传输入框：键盘立即显示，输入由本类写入输入框
        mTkKeyboardManager.bindingKeyboard(null, mKeyboardType, options);
        // Runs after binding so the confirm key already carries its text and colours when first
        // seen; it finds keys in the service's content view.
        applyConfirmStyle();
    }

    public void dismiss() {
        if (mTkKeyboardManager != null) {
            // Closing leaves sInstance pointing at this manager.
            mTkKeyboardManager.close();
        }
        // Cleared even when show was never called.
        mIsShowing = false;
    }

    /** 删除、清空、移动光标由本类对输入框处理，返回 true 表示已处理 */
    private boolean editInput(int primaryCode) {
        // Without a bound field every key is reported as not handled.
        if (mEditText == null) {
            return false;
        }
        Editable editable = mEditText.getText();
        // getSelectionStart is -1 when there is no selection; the start > 0 guards keep delete and
        // left move idle then, while -9 moves the cursor to 0.
        int start = mEditText.getSelectionStart();
        switch (primaryCode) {
            // Deletes the character before the cursor: "123" with the cursor at 3 becomes "12".
            case -5:
                if (start > 0) {
                    editable.delete(start - 1, start);
                }
                break;
            // Clears the whole field regardless of the cursor.
            case -2:
                editable.clear();
                break;
            // -8 moves the cursor one step left and -9 one step right, each stopping at the ends
            // of the text.
            case -8:
                if (start > 0) {
                    mEditText.setSelection(start - 1);
                }
                break;
            case -9:
                if (start < editable.length()) {
                    mEditText.setSelection(start + 1);
                }
                break;
            default:
                // Any other code is left to the keyboard and not reported from here.
                return false;
        }
        // Handled codes are reported here, just as typed keys are reported after insertion.
        notifyKeyCode(primaryCode);
        return true;
    }

    private void insertInput(String keyValue) {
        if (mEditText == null || keyValue == null || keyValue.length() == 0) {
            return;
        }
        // -11 至 -14 只回传键码，不输入
        if (keyValue.startsWith("-1") && keyValue.length() == 3) {
            return;
        }
        // A start of -1 becomes 0, so the text then goes to the front of the field.
        int start = Math.max(mEditText.getSelectionStart(), 0);
        // Inserts at the selection start only; a selected range is not replaced.
        mEditText.getText().insert(start, keyValue);
    }

    private void notifyKeyCode(int primaryCode) {
        if (mKeyCodeListener != null) {
            mKeyCodeListener.onKeyCode(primaryCode);
        }
    }

    private void applyConfirmStyle() {
        // Returns early when no style is set or the style targets another keyboard type.
        if (mConfirmStyle == null || mConfirmKeyboardType != mKeyboardType) {
            return;
        }
        // Only direct children of the content view are checked, so keys nested inside child
        // layouts are not matched.
        ViewGroup content = KeyboardService.getKeyboardService(mContext).getContentView();
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            // Every direct child whose codes equal mConfirmKeyCode is styled, not just the first.
            if (child instanceof Key && ((Key) child).codes == mConfirmKeyCode) {
                Key key = (Key) child;
                // Each part applies only when non-null, so a bean with only text keeps the key's
                // existing colours.
                if (mConfirmStyle.getText() != null) {
                    key.setText(mConfirmStyle.getText());
                }
                if (mConfirmStyle.getTextColor() != null) {
                    key.setTextColor(mConfirmStyle.getTextColor());
                }
                if (mConfirmStyle.getBackgroundColor() != null) {
                    key.keyBackgroundColor = mConfirmStyle.getBackgroundColor();
                }
                // Redraws so the changed background field shows.
                key.invalidate();
            }
        }
    }
}
