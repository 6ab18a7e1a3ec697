/*
 * Binds a custom on-screen keyboard to EditText fields and turns its key presses into edits of the
 * field's text. bindingKeyboard maps a type constant to a keyboard XML layout and picks a header.
 * It then installs focus and click listeners that load the layout into the KeyboardService for the
 * context, attach a key listener and call show. A focus counter and a 120 ms timer close the
 * keyboard once no bound field holds focus. show attaches the keyboard root to the current
 * activity's content view, optionally with a top strip that a global layout listener flips between
 * the custom keyboard and the system input method. Each key goes first to an optional interceptor,
 * then to keyEventHandler, which edits the field at the selection start and reports the value to
 * the results listener.
 */
package com.android.jalvirex.framework.keyboard2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.jalvirex.framework.R;
import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.android.jalvirex.framework.keyboard.KeyboardTools;
import com.android.jalvirex.framework.keyboard2.header.BaseKeyHeader;
import com.android.jalvirex.framework.keyboard2.header.ComKeyboardHeader;
import com.android.jalvirex.framework.keyboard2.header.IOSKeyboardHeader;
import com.android.jalvirex.framework.keyboard2.header.WarnKeyboardHeader;
import com.android.jalvirex.framework.util.NotchScreenUtil;
import com.android.jalvirex.framework.util.ScreenUtil;

import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Each builder call creates a new instance, so the focus counter, timer and listeners belong to
 * one instance, while the keyboard views come from KeyboardService.getKeyboardService for the same
 * context.
 */
public class TkKeyboardManager {
    private Context mContext;
    /**
     * 英文
     */
    public static final short KEYBOARD_TYPE_ENGLISH = 1;
    /**
     * 股票
     */
    public static final short KEYBOARD_TYPE_STOCK = 2;
    /**
     * 数字
     */
    public static final short KEYBOARD_TYPE_DIGITAL = 3;
    /**
     * 随机数字
     */
    public static final short KEYBOARD_TYPE_RANDOM_DIGITAL = 4;
    /**
     * 随机通用
     */
    public static final short KEYBOARD_TYPE_RANDOM_COMMON = 5;

    /**
     * 商品
     */
    public static final short KEYBOARD_TYPE_MERCHANDISE = 6;
    /**
     * 通用
     */
    public static final short KEYBOARD_TYPE_COMMON = 7;

    /**
     * 新三板
     */
    public static final short KEYBOARD_TYPE_THIRD_BOARD = 8;
    /**
     * 新三板 688
     */
    public static final short KEYBOARD_TYPE_THIRD_BOARD_688X = 30;

    /**
     * 新版 普通数字
     */
    public static final short KEYBOARD_TYPE_TF_DIGITAL_NUMBER = 23;
    /**
     * 新版 股票类型
     */
    public static final short KEYBOARD_TYPE_TF_STOCK = 21;
    /**
     * 新版 价格类型
     */
    public static final short KEYBOARD_TYPE_TF_DIGITAL_PRICE = 22;
    /**
     * 新版 字母类型
     */
    public static final short KEYBOARD_TYPE_TF_ALPHABET = 24;

    /**
     * IOS 数字
     */
    public static final short KEYBOARD_TYPE_IOS_DIGITAL = 10;
    /**
     * IOS 数字随机
     */
    public static final short KEYBOARD_TYPE_IOS_DIGITAL_RANDOM = 11;
    /**
     * IOS 字母
     */
    public static final short KEYBOARD_TYPE_IOS_ALPHABET = 12;
    /**
     * IOS 标点 数字切换
     */
    public static final short KEYBOARD_TYPE_IOS_SIGN_DIGITAL = 13;
    /**
     * IOS 标点
     */
    public static final short KEYBOARD_TYPE_IOS_SIGN = 14;

    /**
     * 期货 英文
     */
    public static final short KEYBOARD_TYPE_QH_ENGLISH = 40;
    /**
     * 期货 数字
     */
    public static final short KEYBOARD_TYPE_QH_DIGITAL = 41;
    /**
     * 期货 标点
     */
    public static final short KEYBOARD_TYPE_HQ_SIGN = 42;

    /**
     * 新版 动态键盘 登录数字
     */
    public static final short KEYBOARD_TYPE_TF_DIGITAL_LOGIN = 20;

    /**
     * 新版 动态键盘 标点 数字切换
     */
    public static final short KEYBOARD_TYPE_TF_SIGN_DIGITAL = 25;

    /**
     * 新版 动态键盘 标点
     */
    public static final short KEYBOARD_TYPE_TF_SIGN = 26;

    private OnFocusChangeListener onFocusChangeListener;

    private OnShowStateChangeListener mOnShowStateChangeListener;
    private OnKeyCodeInterceptor mOnKeyCodeInterceptor;
    private OnKeyboardResultsListener mOnKeyboardResultsListener;
    private KeyboardService keyBoardService;
    /**
     * Label shown on the top strip while the system input method is hidden and the custom keyboard
     * is visible; tapping the strip in that state opens the system keyboard.
     */
    private static final String TEXT_TRANS_VIEW_FRAMEWORK = "<中文输入";
    /**
     * Label shown on the top strip while the system input method is visible; tapping the strip in
     * that state brings back the custom keyboard through show.
     */
    private static final String TEXT_TRANS_VIEW_SYSTEM = "<股票输入";
    /**
     * Height in pixels of the top strip, set from 45 dp in creatExternalHeaderView; it stays 0
     * until a strip has been built, which is what getExternalHeaderHeight returns before then.
     */
    private int externalHeight;
    /**
     * Set to true 500 ms after showSystemKeyboard asks for the input method, and reset to false by
     * closeSystemKeyBoard; the layout listener closes the custom keyboard only while this is true.
     */
    private boolean hasLoadSystemKeyboard;
    /**
     * Holds the one pending focus check; each focus loss cancels it and schedules a fresh one, so
     * only the latest loss decides whether to close.
     */
    private Timer mTimer;
    /**
     * Focus gains minus focus losses across the fields bound through this instance; the timer
     * closes the keyboard when it reads 0.
     */
    private int hasFocusNum = 0;
    /**
     * The layout listener last registered by creatExternalHeaderView, kept with its decor view so
     * it can be removed before a new one is added and listeners do not pile up over repeated show
     * calls.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;
    private View mGlobalLayoutDecorView;

    /**
     * True when the user last chose the custom keyboard from the strip and false after choosing
     * the system keyboard; the layout listener checks it before closing the custom keyboard.
     */
    private boolean hasClickShowUserKeyboard = true;

    /**
     * Only an Activity context is changed: its window is set to resize with the input method and
     * to start with it hidden, and it is forced to portrait. Other contexts skip both steps.
     */
    private TkKeyboardManager(Context context) {
        mContext = context;

        if (mContext instanceof Activity) {
            Activity vActivity = (Activity) mContext;
            vActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

            if (vActivity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                vActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    public static TkKeyboardManager builder(Context context) {
        return new TkKeyboardManager(context);
    }

    /**
     * 初始化键盘时是否启用黑色皮肤
     *
     * @param isBlackSkin
     * @return
     */
    public TkKeyboardManager initBlackSkinEnable(boolean isBlackSkin) {
        // The skin is stored on the KeyboardService, and getConfigHeader reads it through
        // isBlackSkin, so this must run before bindingKeyboard for the header to pick up the skin.
        KeyboardService.getKeyboardService(mContext).initBlackSkinEnable(isBlackSkin);
        return this;
    }

    /**
     * 绑定键盘
     *
     * @param editText
     * @param keyType
     * @return
     */
    public final TkKeyboardManager bindingKeyboard(EditText editText, int keyType) {
        // Converts the type constant to an XML layout id before anything else, because both the
        // header choice and the key listener's switch rules are keyed on layout ids, not on type
        // constants.
        keyType = getKeyboardXml(keyType);
        // Must be set before getConfigHeader below, which calls keyBoardService.isBlackSkin() and
        // on a new instance would otherwise read a null field.
        keyBoardService = KeyboardService.getKeyboardService(this.mContext);
        // Passing null for the switch set makes the key listener fall back to
        // getConfigKeyboSwitchSet, and null options means every focus gain shows the keyboard and
        // no top strip is added.
        this.bindingKeyboard(editText, keyType, getConfigHeader(keyType), null, null);
        return this;
    }

    /**
     * Same as the two-argument form, but options decide whether the first focus gain shows the
     * keyboard and whether a top strip for the system keyboard is added.
     */
    public final TkKeyboardManager bindingKeyboard(EditText editText, int keyType, KeyBoardOptions options) {
        keyType = getKeyboardXml(keyType);
        keyBoardService = KeyboardService.getKeyboardService(this.mContext);
        this.bindingKeyboard(editText, keyType, getConfigHeader(keyType), null, options);
        return this;
    }

    /**
     * 绑定键盘
     *
     * @param editText
     * @param srcXmlId
     * @return
     */
    public final TkKeyboardManager bindingKeyboard(EditText editText, final int srcXmlId, final BaseKeyHeader keyHeader, final KeyboSwitchSet keyboSwitchSet, final KeyBoardOptions options) {
        // On a field, this stops the system keyboard from opening when the field gets focus. With
        // no field (the keyboard shown at once, as KeyboardManager does) there is nothing to stop.
        if (editText != null) {
            setSystemKeyboardFocusEnable(editText, false);
        }

        // Fetched here again because the five-argument overload can be called directly, without
        // going through the overloads that set it.
        keyBoardService = KeyboardService.getKeyboardService(this.mContext);

        if (editText != null) {
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                // Runs only when the field itself is visible and its direct parent, if any, is
                // visible too. In the other cases the method returns before touching hasFocusNum,
                // so such a focus change is neither counted nor reported to onFocusChangeListener.
                @Override
                public void onFocusChange(final View v, final boolean hasFocus) {
                    if (v.getVisibility() == View.VISIBLE) {
                        ViewGroup parent = (ViewGroup) v.getParent();
                        if (parent != null) {
                            if (parent.getVisibility() != View.VISIBLE) {
                                return;
                            }
                        }
                        // For a ComKeyboardHeader, the tab selected at the moment overrides
                        // srcXmlId, so focusing the field again restores the tab the user left on:
                        // index 0 gives the English layout, 1 digital and 2 sign, and any other
                        // index keeps srcXmlId.
                        int newXmlId = srcXmlId;
                        if (hasFocus) {
                            if (keyHeader != null && keyHeader instanceof ComKeyboardHeader) {
                                ComKeyboardHeader comKeyboardHeader = (ComKeyboardHeader) keyHeader;
                                if (comKeyboardHeader.getCurrentIndex() == 0) {
                                    newXmlId = R.xml.tk_framework_keyboard_type_qh_english;
                                } else if (comKeyboardHeader.getCurrentIndex() == 1) {
                                    newXmlId = R.xml.tk_framework_type_qh_digital;
                                } else if (comKeyboardHeader.getCurrentIndex() == 2) {
                                    newXmlId = R.xml.tk_framework_type_qh_sign;
                                }
                            }
                            // The layout is loaded again on every focus gain because the
                            // KeyboardService is shared, and another bound field may have loaded a
                            // different layout in the meantime.
                            keyBoardService.initLoadKeboard(editText, keyHeader, newXmlId);
                            // The key listener gets srcXmlId, not newXmlId, so switch rules stay
                            // keyed on the layout the field was bound with, whichever tab is
                            // showing.
                            keyBoardService.getContentView().setOnKeyClickListener(
                                    new OnKeyboardActionListener(editText, srcXmlId, keyboSwitchSet == null ? getConfigKeyboSwitchSet() : keyboSwitchSet));

                            // The hide button sits in the header view, so its click handler is set
                            // again after each load, in case the header has been replaced.
                            View childView = keyBoardService.getHeaderView().findViewById(R.id.tk_keyboard_hide_btn);
                            if (childView != null) {
                                childView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        close();
                                    }
                                });
                            }
                            // With isFirstBindingShow false, the first focus gain loads the layout
                            // but does not show it and sets the flag, so later gains show it. For
                            // example, after a programmatic requestFocus the keyboard stays hidden
                            // until the user taps the field.
                            if (options != null) {
                                if (options.isFirstBindingShow) {
                                    show(options);
                                } else {
                                    options.isFirstBindingShow = true;
                                }
                            } else {
                                show(null);
                            }

                            // Counted even when the show was skipped above, so a later focus loss
                            // brings the count back to where it was.
                            hasFocusNum++;
                        } else {
                            if (options != null) {
                                options.isFirstBindingShow = true;
                            }
                            // If focus moves from field A to field B within 120 ms, the count goes
                            // 1→0→1 in whichever order the callbacks arrive, so the timer finds 1
                            // and leaves the keyboard open.
                            hasFocusNum--;
                            timerCheckFocusNumClose();
                        }

                        // Called on both gain and loss, with the header passed along so the caller
                        // can tell which keyboard style is bound.
                        if (onFocusChangeListener != null) {
                            onFocusChangeListener.onFocusChange(v, hasFocus, keyHeader);
                        }
                    }
                }
            });

            // Tapping a field that already has focus fires no focus change, so this handler is
            // what reopens the keyboard after the user closed it without leaving the field.
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editText.hasFocus()) {
                        show(options);

                        if (onFocusChangeListener != null) {
                            onFocusChangeListener.onFocusChange(v, true, keyHeader);
                        }
                    }
                }
            });
        } else {
            // With no field, the layout is loaded and shown at once, with the same tab override as
            // the focus path.
            int newXmlId = srcXmlId;
            if (keyHeader != null && keyHeader instanceof ComKeyboardHeader) {
                ComKeyboardHeader comKeyboardHeader = (ComKeyboardHeader) keyHeader;
                if (comKeyboardHeader.getCurrentIndex() == 0) {
                    newXmlId = R.xml.tk_framework_keyboard_type_qh_english;
                } else if (comKeyboardHeader.getCurrentIndex() == 1) {
                    newXmlId = R.xml.tk_framework_type_qh_digital;
                } else if (comKeyboardHeader.getCurrentIndex() == 2) {
                    newXmlId = R.xml.tk_framework_type_qh_sign;
                }
            }

            // The null field reaches the key listener too, so keyEventHandler edits no text and
            // only returns values to the results listener.
            keyBoardService.initLoadKeboard(null, keyHeader, newXmlId);
            keyBoardService.getContentView().setOnKeyClickListener(
                    new OnKeyboardActionListener(null, srcXmlId, keyboSwitchSet == null ? getConfigKeyboSwitchSet() : keyboSwitchSet));

            View childView = keyBoardService.getHeaderView().findViewById(R.id.tk_keyboard_hide_btn);
            if (childView != null) {
                childView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        close();
                    }
                });
            }

            show(options);

            if (onFocusChangeListener != null) {
                // No field exists here, so a new throwaway View stands in as the view argument of
                // the callback.
                onFocusChangeListener.onFocusChange(new View(mContext), true, keyHeader);
            }
        }
        return this;
    }

    /**
     * Any value not listed is returned unchanged, so a caller may pass an R.xml layout id directly
     * as keyType and it is used as is.
     */
    private int getKeyboardXml(int keyType) {
        int keyXmlId;
        switch (keyType) {
            case KEYBOARD_TYPE_ENGLISH:
                keyXmlId = R.xml.tk_framework_keyboard_type_english;
                break;
            case KEYBOARD_TYPE_STOCK:
                keyXmlId = R.xml.tk_framework_keyboard_type_stock;
                break;
            case KEYBOARD_TYPE_DIGITAL:
                keyXmlId = R.xml.tk_framework_keyboard_type_digital;
                break;
            case KEYBOARD_TYPE_QH_ENGLISH:
                keyXmlId = R.xml.tk_framework_keyboard_type_qh_english;
                break;
            case KEYBOARD_TYPE_QH_DIGITAL:
                keyXmlId = R.xml.tk_framework_type_qh_digital;
                break;
            case KEYBOARD_TYPE_HQ_SIGN:
                keyXmlId = R.xml.tk_framework_type_qh_sign;
                break;
            case KEYBOARD_TYPE_COMMON:
                keyXmlId = R.xml.tk_framework_keyboard_type_common;
                break;
            case KEYBOARD_TYPE_MERCHANDISE:
                keyXmlId = R.xml.tk_framework_keyboard_type_merchandise;
                break;
            // Both third-board type codes share one layout.
            case KEYBOARD_TYPE_THIRD_BOARD://新三板
            case KEYBOARD_TYPE_THIRD_BOARD_688X:
                keyXmlId = R.xml.tk_framework_keyboard_type_third_board;
                break;
            case KEYBOARD_TYPE_RANDOM_DIGITAL:
                keyXmlId = R.xml.tk_framework_keyboard_type_random_digital;
                break;
            case KEYBOARD_TYPE_RANDOM_COMMON:
                keyXmlId = R.xml.tk_framework_keyboard_type_random_common;
                break;
            case KEYBOARD_TYPE_IOS_DIGITAL:
                keyXmlId = R.xml.tk_framework_keyboard_type_ios_digital;
                break;
            case KEYBOARD_TYPE_IOS_DIGITAL_RANDOM:
                keyXmlId = R.xml.tk_framework_keyboard_type_ios_digital_random;
                break;
            case KEYBOARD_TYPE_IOS_ALPHABET:
                keyXmlId = R.xml.tk_framework_keyboard_type_ios_alphabet;
                break;
            case KEYBOARD_TYPE_IOS_SIGN_DIGITAL:
                keyXmlId = R.xml.tk_framework_keyboard_type_ios_sign_digital;
                break;
            case KEYBOARD_TYPE_IOS_SIGN:
                keyXmlId = R.xml.tk_framework_keyboard_type_ios_sign;
                break;
            default:
                keyXmlId = keyType;
                break;
        }
        return keyXmlId;
    }

    /**
     * The check runs 120 ms later on the Timer's own thread and only reads hasFocusNum there.
     * close is posted to the framework handler instead of being called directly, because it
     * changes view visibility.
     */
    private void timerCheckFocusNumClose() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (hasFocusNum == 0) {
                    JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            close();
                        }
                    });
                }
            }
        }, 120);
    }

    /**
     * 设置系统键盘是否显示
     *
     * @param editText
     */
    private void setSystemKeyboardFocusEnable(EditText editText, boolean focusEnable) {
        // Looks up setShowSoftInputOnFocus on the field's class by reflection. If the lookup or
        // the call throws, the exception is only printed, binding carries on and the system
        // keyboard may open on focus.
        try {
            Method method = editText.getClass().getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(editText, focusEnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭系统键盘
     */
    public void closeSystemKeyBoard() {
        // Works on the current activity from JalvirexInitializer, not on mContext. When there is
        // no current activity nothing happens, and hasLoadSystemKeyboard keeps its value.
        Activity vCurActivity = JalvirexInitializer.getInstance().getCurActivity();
        if (vCurActivity != null) {
            InputMethodManager imm = (InputMethodManager) vCurActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(vCurActivity.getWindow().getDecorView().getWindowToken(), 0);
            }

            hasLoadSystemKeyboard = false;
        }

    }

    /**
     * 键盘切换配置，主要设置键盘切换逻辑
     *
     * @return
     */
    private KeyboSwitchSet getConfigKeyboSwitchSet() {
        // A new set is built on each call. Each rule reads as (current layouts, key code, target
        // layouts), and getSwitchToXmlId also receives the bound source id, so a target list may
        // hold alternatives for different bound layouts.
        KeyboSwitchSet configKeyboSwitchSet = KeyboSwitchSet.creat();
        configKeyboSwitchSet.setSwitchAction(
                new int[]{R.xml.tk_framework_keyboard_type_ios_digital, R.xml.tk_framework_keyboard_type_ios_digital_random}
                , -19/*主键盘切换*/, new int[]{R.xml.tk_framework_keyboard_type_ios_alphabet});

        // Shift key -1 on the iOS alphabet or sign layout leads to the sign-and-digit layout; -1
        // also appears in the last rule, for the English layout.
        configKeyboSwitchSet.setSwitchAction(
                new int[]{R.xml.tk_framework_keyboard_type_ios_alphabet, R.xml.tk_framework_keyboard_type_ios_sign}
                , -1/*主键盘shift*/, new int[]{R.xml.tk_framework_keyboard_type_ios_sign_digital});

        configKeyboSwitchSet.setSwitchAction(
                new int[]{R.xml.tk_framework_keyboard_type_ios_alphabet
                        , R.xml.tk_framework_keyboard_type_ios_sign_digital
                        , R.xml.tk_framework_keyboard_type_ios_sign}
                , -15/*主键盘123*/, new int[]{R.xml.tk_framework_keyboard_type_ios_digital, R.xml.tk_framework_keyboard_type_ios_digital_random});
        // Key -7 is used in two rules with different current layouts: here it returns from the iOS
        // sign layouts to the iOS alphabet, and below it goes from the stock-style layouts to
        // English.
        configKeyboSwitchSet.setSwitchAction(
                new int[]{R.xml.tk_framework_keyboard_type_ios_sign_digital
                        , R.xml.tk_framework_keyboard_type_ios_sign}
                , -7, new int[]{R.xml.tk_framework_keyboard_type_ios_alphabet});/*切换字母*/

        configKeyboSwitchSet.setSwitchAction(
                new int[]{R.xml.tk_framework_keyboard_type_ios_sign_digital}
                , -17/*辅键盘#+=*/, new int[]{R.xml.tk_framework_keyboard_type_ios_sign});
        //股票键盘切换

        configKeyboSwitchSet.setSwitchAction(
                new int[]{
                        R.xml.tk_framework_keyboard_type_stock
                        , R.xml.tk_framework_keyboard_type_random_common
                        , R.xml.tk_framework_keyboard_type_common
                        , R.xml.tk_framework_keyboard_type_third_board

                }
                , -7, new int[]{R.xml.tk_framework_keyboard_type_english});

        // The way back from English with -1 lists all four stock-style layouts; which one applies
        // is left to KeyboSwitchSet, which also knows the bound source layout.
        configKeyboSwitchSet.setSwitchAction(
                new int[]{R.xml.tk_framework_keyboard_type_english}
                , -1, new int[]{R.xml.tk_framework_keyboard_type_stock
                        , R.xml.tk_framework_keyboard_type_random_common
                        , R.xml.tk_framework_keyboard_type_common
                        , R.xml.tk_framework_keyboard_type_third_board

                });
        return configKeyboSwitchSet;
    }

    /**
     * 获取配置的头；使用者可根据xml ID返回对应的需要的头的样式
     *
     * @param keyboardIndex
     * @return
     */
    private BaseKeyHeader getConfigHeader(int keyboardIndex) {
        // Returns null for any layout not named here, so those keyboards get no custom header. The
        // iOS header is created only when the configured title or icon is non-empty; if both are
        // empty, null is returned for the iOS layouts as well.
        BaseKeyHeader keyHeader = null;
        if (keyboardIndex == R.xml.tk_framework_type_qh_sign
                ||
                keyboardIndex == R.xml.tk_framework_type_qh_digital
                ||
                keyboardIndex == R.xml.tk_framework_keyboard_type_qh_english) {
            ComKeyboardHeader keyBoardHeader = new ComKeyboardHeader(mContext);
            keyBoardHeader.setBlackSkinEnable(keyBoardService.isBlackSkin());
            if (keyboardIndex == R.xml.tk_framework_keyboard_type_qh_english) {
                keyBoardHeader.clickItem(0);
            } else if (keyboardIndex == R.xml.tk_framework_type_qh_digital) {
                keyBoardHeader.clickItem(1);
            } else if (keyboardIndex == R.xml.tk_framework_type_qh_sign) {
                keyBoardHeader.clickItem(2);
            }
            keyBoardHeader.setOnClickListener(new ComKeyboardHeader.OnClickListener() {
                @Override
                public void onClick(int index) {
                    switch (index) {
                        case 0:
                            switchKeyboard(R.xml.tk_framework_keyboard_type_qh_english);
                            break;
                        case 1:
                            switchKeyboard(R.xml.tk_framework_type_qh_digital);
                            break;
                        case 2:
                            switchKeyboard(R.xml.tk_framework_type_qh_sign);
                            break;
                        default:
                            break;
                    }
                }
            });
            keyHeader = keyBoardHeader;
        } else if (keyboardIndex == R.xml.tk_framework_keyboard_warn_set) {
            WarnKeyboardHeader keyboardHeader = new WarnKeyboardHeader(mContext);
            keyboardHeader.setBlackSkinEnable(keyBoardService.isBlackSkin());
            keyHeader = keyboardHeader;
        } else if (keyboardIndex == R.xml.tk_framework_keyboard_type_ios_alphabet
                || keyboardIndex == R.xml.tk_framework_keyboard_type_ios_digital
                || keyboardIndex == R.xml.tk_framework_keyboard_type_ios_digital_random
                || keyboardIndex == R.xml.tk_framework_keyboard_type_ios_sign
                || keyboardIndex == R.xml.tk_framework_keyboard_type_ios_sign_digital) {
            String titleStr = mContext.getResources().getString(R.string.tk_ios_keyboard_title);
            String keyboardIconResStr = KeyboardManager.getConfig_iOSKeyboardIcon();
            if (!TextUtils.isEmpty(keyboardIconResStr)
                    || !TextUtils.isEmpty(titleStr)) {
                keyHeader = new IOSKeyboardHeader(mContext);
            }

        }
        return keyHeader;
    }

    /**
     * With no options, no top strip is added and any strip left from an earlier show is removed.
     */
    public void show() {
        show(null);
    }

    /**
     * 显示键盘
     */
    public void show(KeyBoardOptions options) {
        // The system input method is hidden first so the two keyboards do not overlap. Header and
        // content are made visible again because the layout listener may have left them INVISIBLE
        // in system keyboard mode.
        closeSystemKeyBoard();
        KeyboardService.hasShowUserKeyBoard = true;
        keyBoardService = KeyboardService.getKeyboardService(this.mContext);
        keyBoardService.getKeyboardRoot().setVisibility(View.VISIBLE);
        keyBoardService.getHeaderView().setVisibility(View.VISIBLE);
        keyBoardService.getContentView().setVisibility(View.VISIBLE);
        // The keyboard root is detached from its current parent and added to the content view of
        // the current activity, so one shared keyboard follows whichever activity is in front.
        // Adding it last draws it above the other content children.
        ViewGroup root = (ViewGroup) JalvirexInitializer.getInstance().getCurActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        ViewGroup viewGroup = (ViewGroup) keyBoardService.getKeyboardRoot().getParent();
        if (viewGroup != null) {
            viewGroup.removeView(keyBoardService.getKeyboardRoot());
        }
        root.removeView(keyBoardService.getKeyboardRoot());
        root.addView(keyBoardService.getKeyboardRoot());

        // Any old strip is removed before a new one is inserted at index 0, so the keyboard parent
        // never holds two strips.
        if (options != null && options.hasTopSwitchSysKeyboard) {
            removeExternalHeaderView();
            ViewGroup externalHeaderView = creatExternalHeaderView(options);
            keyBoardService.getKeyboardParent().addView(externalHeaderView, 0);

        } else {
            removeExternalHeaderView();
        }

        if (mOnShowStateChangeListener != null) {
            // The listener is called 20 ms later through the handler, not on the spot, and any
            // exception it throws is swallowed.
            JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        mOnShowStateChangeListener.onShowStateChanged(keyBoardService.getKeyboardParent(), keyBoardService.getKeyboardHeight(), true);
                    } catch (Exception e) {

                    }
                }
            }, 20);
        }
    }

    /**
     * 隐藏软键盘
     */
    public void close() {
        // The root is set to GONE but stays attached to the content view, so the next show only
        // moves it and makes it visible again. Any exception in these steps is dropped, so close
        // never throws.
        try {
            KeyboardService.getKeyboardService(this.mContext).getKeyboardRoot().setVisibility(View.GONE);
            KeyboardService.hasShowUserKeyBoard = false;

            if (mOnShowStateChangeListener != null) {
                mOnShowStateChangeListener.onShowStateChanged(keyBoardService.getKeyboardParent(), keyBoardService.getKeyboardHeight(), false);
            }
        } catch (Exception e) {
        }
    }

    public int getExternalHeaderHeight() {
        return externalHeight;
    }

    /**
     * Only a first child tagged "externalHeaderView" is removed, so the keyboard's own first child
     * is never taken out. The keyboard parent is expected to have at least one child.
     */
    private void removeExternalHeaderView() {
        View view = keyBoardService.getKeyboardParent().getChildAt(0);
        Object oTag = view.getTag();
        if (oTag instanceof String) {
            String s = (String) view.getTag();
            if ("externalHeaderView".equals(s)) {
                keyBoardService.getKeyboardParent().removeViewAt(0);
            }
        }
    }

    /**
     * Returns null once the strip is gone, which turns later runs of the layout listener into
     * no-ops without unregistering it.
     */
    private ViewGroup getCurrentExternalHeaderView() {
        ViewGroup viewGroup = (ViewGroup) keyBoardService.getKeyboardParent().getChildAt(0);
        Object oTag = viewGroup.getTag();
        if (oTag instanceof String) {
            String s = (String) viewGroup.getTag();
            if ("externalHeaderView".equals(s)) {
                return (ViewGroup) keyBoardService.getKeyboardParent().getChildAt(0);
            }
        }
        return null;
    }

    /**
     * The strip is a FrameLayout holding one TextView and tagged "externalHeaderView", the tag the
     * two lookup methods above rely on. Building it also replaces the global layout listener that
     * keeps it in step with the system keyboard.
     */
    private ViewGroup creatExternalHeaderView(final KeyBoardOptions options) {
        externalHeight = (int) ScreenUtil.dpToPx(mContext, 45);
        FrameLayout externalHeaderView = new FrameLayout(mContext);
        externalHeaderView.setTag("externalHeaderView");
        TextView textView = new TextView(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, externalHeight);
        textView.setPadding((int) ScreenUtil.dpToPx(mContext, 15), 0, 0, 0);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        externalHeaderView.addView(textView);

        Activity activity = JalvirexInitializer.getInstance().getCurActivity();
        final View decorView = activity.getWindow().getDecorView();
        // Runs on every layout pass of the window. A system keyboard height above 0 counts as the
        // input method being visible, and the strip, label, colours and keyboard height are
        // switched to match.
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Activity activity = JalvirexInitializer.getInstance().getCurActivity();
                //判断键盘是否显示
                int justHeight = NotchScreenUtil.getNotchDimensionPixelSize(activity)[1];
                int systemKeybHeight = KeyboardTools.getSystemKeyboardHeight(activity);
                int i = systemKeybHeight + justHeight;
                // System keyboard visible: the custom keys are hidden and the keyboard parent
                // shrinks to the strip height, so only the strip sits above the input method. The
                // static flag is cleared because the custom keyboard is no longer in use.
                if (systemKeybHeight > 0) {
                    ViewGroup viewGroup = getCurrentExternalHeaderView();
                    if (viewGroup != null) {
                        viewGroup.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hasClickShowUserKeyboard = true;
                                show(options);
                            }
                        });

                        keyBoardService.getHeaderView().setVisibility(View.INVISIBLE);
                        keyBoardService.getContentView().setVisibility(View.INVISIBLE);

                        viewGroup.setBackgroundColor(0xff666666);
                        TextView textView = (TextView) viewGroup.getChildAt(0);
                        textView.setTextColor(Color.WHITE);
                        // Text and height are set only when they change: setting them requests a
                        // new layout pass, which would call this listener again without end.
                        if (!TEXT_TRANS_VIEW_SYSTEM.contentEquals(textView.getText())) {
                            textView.setText(TEXT_TRANS_VIEW_SYSTEM);
                        }

                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) keyBoardService.getKeyboardParent().getLayoutParams();
                        if (layoutParams.height != externalHeight) {
                            layoutParams.height = externalHeight;
                            keyBoardService.getKeyboardParent().setLayoutParams(layoutParams);
                        }
                        KeyboardService.hasShowUserKeyBoard = false;
                    }
                } else {
                    // System keyboard hidden: the custom keys are shown and the parent is set to
                    // keyboard height plus strip, for example 600 + 135 = 735 px.
                    ViewGroup viewGroup = getCurrentExternalHeaderView();
                    if (viewGroup != null) {

                        viewGroup.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hasClickShowUserKeyboard = false;
                                showSystemKeyboard();
                            }
                        });
                        keyBoardService.getHeaderView().setVisibility(View.VISIBLE);
                        keyBoardService.getContentView().setVisibility(View.VISIBLE);

                        viewGroup.setBackgroundColor(Color.WHITE);
                        TextView textView = (TextView) viewGroup.getChildAt(0);
                        textView.setTextColor(Color.BLACK);
                        if (!TEXT_TRANS_VIEW_FRAMEWORK.contentEquals(textView.getText())) {
                            textView.setText(TEXT_TRANS_VIEW_FRAMEWORK);
                        }

                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) keyBoardService.getKeyboardParent().getLayoutParams();
                        int height = keyBoardService.getKeyboardHeight() + externalHeight;
                        if (layoutParams.height != height) {
                            layoutParams.height = height;
                            keyBoardService.getKeyboardParent().setLayoutParams(layoutParams);
                        }

                        // Closes the custom keyboard when the system keyboard had fully come up
                        // and is now gone, unless the user had picked the custom keyboard. The 500
                        // ms delay on hasLoadSystemKeyboard keeps the passes while the input
                        // method is still rising from closing it.
                        if (hasLoadSystemKeyboard && !hasClickShowUserKeyboard) {
                            close();
                        }
                    }
                }
            }
        };

        // Only the newest strip's listener stays registered, and it captures the options of the
        // show call that built it.
        if (mGlobalLayoutListener != null && mGlobalLayoutDecorView != null) {
            mGlobalLayoutDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        }
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        mGlobalLayoutListener = globalLayoutListener;
        mGlobalLayoutDecorView = decorView;

        return externalHeaderView;
    }

    /**
     * 弹出系统键盘
     */
    public void showSystemKeyboard() {
        // Does nothing unless the KeyboardService has a current field to aim the input method at.
        // SHOW_FORCED asks for the input method even though the field was set not to show it on
        // focus.
        if (KeyboardService.getKeyboardService(mContext).getCurrentEditText() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(KeyboardService.getKeyboardService(mContext).getCurrentEditText(), InputMethodManager.SHOW_FORCED);
            JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hasLoadSystemKeyboard = true;
                }
            }, 500);
        }
    }

    /**
     * Read each time the keyboard is shown or closed, so it can be set before or after binding.
     */
    public TkKeyboardManager setOnShowStateChangeListener(OnShowStateChangeListener listener) {
        mOnShowStateChangeListener = listener;
        return this;
    }

    public TkKeyboardManager setOnFocusChangeListener(OnFocusChangeListener listener) {
        onFocusChangeListener = listener;
        return this;
    }

    /**
     * Read on every key press; when the interceptor returns true, the key is consumed: the field
     * is not edited and the results listener is not called.
     */
    public TkKeyboardManager setOnKeyCodeInterceptor(OnKeyCodeInterceptor interceptor) {
        mOnKeyCodeInterceptor = interceptor;
        return this;
    }

    public TkKeyboardManager setOnKeyboardResultsListener(OnKeyboardResultsListener resultsListener) {
        mOnKeyboardResultsListener = resultsListener;
        return this;
    }

    //响应keyboardService的切换
    public void switchKeyboard(int resource) {
        // Passes straight to the shared KeyboardService, which is used both by header tab clicks
        // and by switch keys.
        KeyboardService.getKeyboardService(mContext).switchKeyboard(resource);
    }

    /**
     * One instance per binding, holding the bound field (or null), the layout it was bound with,
     * and the switch rules used by the switch keys.
     */
    private class OnKeyboardActionListener implements OnClickKeyListener {
        private EditText editText;
        private KeyboSwitchSet keyboSwitchSet;
        private int keySrcXmlId;

        public OnKeyboardActionListener(EditText editText, int keySrcXmlId, KeyboSwitchSet keyboSwitchSet) {
            this.editText = editText;
            this.keySrcXmlId = keySrcXmlId;
            this.keyboSwitchSet = keyboSwitchSet;
        }

        /**
         * Reads the field text and selection once and hands them to the interceptor and then the
         * handler. With no field, the Editable is null and start and end are -1.
         */
        @Override
        public void onKeyEvent(int currentXmlId, int primaryCode) {
            Editable editable = null;
            int start = -1;
            int end = -1;
            if (editText != null) {
                editable = editText.getText();
                start = editText.getSelectionStart();
                end = editText.getSelectionEnd();
            }

            if (mOnKeyCodeInterceptor == null || !mOnKeyCodeInterceptor.onKeyInterceptor(currentXmlId, primaryCode, editable, start, end)) {
                String keyValue = keyEventHandler(currentXmlId, primaryCode, editable, start, end);

                if(mOnKeyboardResultsListener != null) {
                    mOnKeyboardResultsListener.onKeyboardResults(primaryCode, keyValue);
                }
            }
        }

        /**
         * Returns the text inserted for the key, or "" for keys that only act. The insert is made
         * at the selection start and does not replace a selected range.
         */
        private String keyEventHandler(int currentXmlId, int primaryCode, Editable editable, int start, int end) {
            String keyValue = "";
            if (primaryCode == -26) { // 小数点
                keyValue = ".";
            } else if (primaryCode == -4 || primaryCode == -3) { // 关闭键盘
                // Close keys return "", so the results listener still receives an empty string for
                // them.
                close();
            } else if (primaryCode == -5) { // 删除前一个字符
                // Removes the one character just before the selection start; when the cursor is at
                // position 0 nothing happens.
                if (editable != null && editable.length() > 0 && start > 0) {
                    editable.delete(start - 1, start);
                }

            } else if (primaryCode == -2) { // 全部清除
                if (editable != null) {
                    editable.clear();
                }

            } else if (primaryCode == -8) { // 左移光标
                if (editText != null) {
                    if (start > 0) {
                        // Moves the cursor one place left and collapses any selection; at position
                        // 0 it stays put.
                        editText.setSelection(start - 1);
                    }
                }
            } else if (primaryCode == -9) { // 右移光标
                if (editText != null && editable != null) {
                    // Bound by the text length, so at the end of the text the cursor does not
                    // move.
                    if (start < editable.length()) {
                        editText.setSelection(start + 1);
                    }
                }
            } else if (primaryCode == -6) { // 大小写切换
                keyBoardService.switchKeyDxXie();

            } else if (primaryCode == -7
                    || primaryCode == -17
                    || primaryCode == -1
                    || primaryCode == -15
                    || primaryCode == -19) { // 切换键盘
                // Switch keys insert nothing; if no rule matches, the layout stays as it is.
                diyKeyboardSwitch(keySrcXmlId, currentXmlId, primaryCode);

            } else if (primaryCode == -21) { // 股票 600
                keyValue = "600";
            } else if (primaryCode == -22) { // 股票 601
                keyValue = "601";
            } else if (primaryCode == -23) { // 股票 000
                keyValue = "000";
            } else if (primaryCode == -24) { // 股票 002
                keyValue = "002";
            } else if (primaryCode == -25) { // 股票 300
                keyValue = "300";
            } else if (primaryCode == -27) { // 两个 0
                keyValue = "00";
            } else if (primaryCode == -14) { // 以下按键原样回传键码
                // These codes come back as their own digits in text form, and since the string is
                // non-empty the insert step below also writes it into the field.
                keyValue = "-14";
            } else if (primaryCode == -13) {
                keyValue = "-13";
            } else if (primaryCode == -12) {
                keyValue = "-12";
            } else if (primaryCode == -11) {
                keyValue = "-11";
            } else if (primaryCode != -10000) { // -10000 不输入字符
                // Any other code is taken as a character code, for example 49 gives "1" and 65
                // gives "A"; -10000 yields "" and inserts nothing.
                keyValue = Character.toString((char) primaryCode);
            }

            // start >= 0 is false only when there is no field, so a keyboard shown without a field
            // reports values without editing anything.
            if (!TextUtils.isEmpty(keyValue) && editable != null && start >= 0) {
                editable.insert(start, keyValue);
            }
            return keyValue;
        }

        /**
         * A switch happens only for a positive target id; 0 or a negative id means no rule matched
         * and the keyboard stays unchanged.
         */
        private boolean diyKeyboardSwitch(int keySrcXmlId, int currentXmlId, int keyCode) {
            if (keyboSwitchSet == null) {
                return false;
            }

            int switchToXmlId = keyboSwitchSet.getSwitchToXmlId(keySrcXmlId, currentXmlId, keyCode);
            if (switchToXmlId > 0) {
                switchKeyboard(switchToXmlId);
                return true;
            }
            return false;
        }
    }
}
