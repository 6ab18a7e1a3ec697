/*
 * Raises a container view when a keyboard covers a chosen child view and lowers it again when the
 * keyboard closes. Two sources drive it. A global layout listener on the activity content measures
 * the system keyboard as screen height minus the bottom of the visible frame. Each KeyboardManager
 * passed to onCreate reports its own show and dismiss events. Both sources call scrollLayout,
 * which shifts the container's top margin after 10 ms, or recoveryLayout, which resets the margin
 * to 0 after 50 ms unless a newer scroll intervenes. onDestroy removes the layout listener and
 * dismisses any showing managed keyboards.
 */
package com.jalvirex.android.login.tool;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.android.jalvirex.framework.util.ScreenUtil;

public class KeyBoardHelper {

    private final Activity mActivity;
    private final int mScreenHeight;
    private View mContainer;
    private View mChild;
    /**
     * Last system keyboard height seen by the layout listener, 0 when hidden. Comparing against it
     * makes only changes trigger moves.
     */
    private int keyboardHeight = 0;

    /**
     * Request times of the latest scroll and recovery, compared inside recoveryLayout's delayed
     * task.
     */
    private long mLastScrollTime;
    private long mLastRecoveryTime;
    private KeyboardManager[] mKeyboardManagers;
    /**
     * Height from the last KeyboardManager onShow, or -1 after onDismiss. refreshLayout reapplies
     * it only when positive.
     */
    private int mLastKeyboardHeight;

    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener =
        new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前界面可视部分
                mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                //如果两次高度不一致
                int h = mScreenHeight - r.bottom;
                // Example: with a 1920 px screen and a visible frame ending at 1200, h is 720. A
                // drop to 0 restores the layout only when no KeyboardManager keyboard is still
                // showing, so an open managed keyboard keeps the container raised.
                if (h != keyboardHeight) {
                    if (h == 0) {
                        if (!hasJalvirexKeyboardShowing(mKeyboardManagers)) {
                            recoveryLayout(mContainer);
                        }
                    } else {
                        scrollLayout(mContainer, mChild, h);
                    }
                }
                // Stored on every pass, including passes where nothing changed.
                keyboardHeight = h;
            }
        };
    /**
     * Each manager's onShow and onDismiss drive the same scroll and recovery as the system
     * keyboard, using the height the manager reports.
     */
    private void setJalvirexKeyBoardListener(KeyboardManager keyboardManager) {
        if(keyboardManager != null) {
            keyboardManager.setKeyboardVisibleListener(
                    new KeyboardManager.KeyboardVisibleListener() {
                        @Override
                        public void onShow(int keyboardHeight) {
                            scrollLayout(mContainer, mChild, keyboardHeight);
                            mLastKeyboardHeight = keyboardHeight;
                        }

                        @Override
                        public void onDismiss(int keyboardHeight) {
                            recoveryLayout(mContainer);
                            mLastKeyboardHeight = -1;
                        }
                    });
        }
    }
    /**
     * mScreenHeight is read once here from the display metrics. The activity is also switched to
     * portrait, and ADJUST_RESIZE makes the window resize when the system keyboard opens.
     */
    public KeyBoardHelper(Activity activity) {
        this.mActivity = activity;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // 获取屏幕的高
        mScreenHeight = metrics.heightPixels;
        //软键盘默认隐藏，弹出时调整窗口大小
        activity.getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * keyboardManagers may be null or hold null entries; both are skipped. The listener is added
     * to the content view's tree, so the activity's content view must already exist.
     */
    public void onCreate(View container, View child, KeyboardManager... keyboardManagers) {
        this.mContainer = container;
        this.mChild = child;
        this.mKeyboardManagers = keyboardManagers;

        View content = mActivity.findViewById(android.R.id.content);
        ViewTreeObserver vto = content.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(mOnGlobalLayoutListener);

        if(keyboardManagers != null) {
            for(KeyboardManager keyboardManager : keyboardManagers) {
                setJalvirexKeyBoardListener(keyboardManager);
            }
        }
    }

    public void onDestroy() {
        View content = mActivity.findViewById(android.R.id.content);
        // removeOnGlobalLayoutListener needs API 16, so on older versions the listener stays
        // registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            content.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }

        if(mKeyboardManagers != null && mKeyboardManagers.length > 0) {
            for(KeyboardManager keyboardManager : mKeyboardManagers) {
                if(keyboardManager != null && keyboardManager.isShowing()) {
                    keyboardManager.dismiss();
                }
            }
        }
    }

    /**
     * Returns true as soon as any non-null manager reports it is showing. A null array gives
     * false.
     */
    private boolean hasJalvirexKeyboardShowing(KeyboardManager[] keyboardManagers) {
        boolean flag = false;
        if(keyboardManagers != null) {
            for(KeyboardManager keyboardManager : keyboardManagers) {
                if(keyboardManager != null && keyboardManager.isShowing()) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    /**
     * Reapplies the last KeyboardManager height, for example after the child view moves while a
     * managed keyboard is open. Does nothing before any onShow or after onDismiss.
     */
    public void refreshLayout() {
        if(mLastKeyboardHeight > 0) {
            scrollLayout(mContainer, mChild, mLastKeyboardHeight);
        }
    }
    /**
     * 输入法如果挡住按钮，自动上推到完全露出为止
     *
     * @param container ：键盘弹出时上移的区域，一般是Activity的根布局
     * @param child     ：要露出来的按钮
     */
    public void scrollLayout(final View container, final View child, final int keyBoardHeight) {
        // Stamped when the scroll is requested, not when it runs, so a recovery task already
        // pending sees it.
        mLastScrollTime = System.currentTimeMillis();

        JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
            @Override public void run() {
                int[] location = new int[2];
                // The container's layout params must be MarginLayoutParams or this cast throws.
                ViewGroup.MarginLayoutParams lp =
                        (ViewGroup.MarginLayoutParams) container.getLayoutParams();
                int topMargin = lp.topMargin;
                child.getLocationOnScreen(location);

                //计算按钮到屏幕底部的距离
                int distance = (int)ScreenUtil.getScreenHeight(mActivity) - location[1] - child.getHeight();
                //做移动
                int dst = keyBoardHeight - distance;
                // Example: a 1920 px screen, child top at 1500 and height 100 give a distance of
                // 320. A 720 px keyboard gives dst 400, so a margin of 0 becomes -400. If the
                // child already clears the keyboard, dst is negative and the margin would grow, so
                // it is capped at 0.
                topMargin -= dst;
                //修正
                if (topMargin > 0) {
                    topMargin = 0;
                }
                lp.topMargin = topMargin;
                container.setLayoutParams(lp);
            }
        }, 10);
    }

    /**
     * 恢复容器布局
     *
     * @param container
     */
    private void recoveryLayout(final View container) {
        mLastRecoveryTime = System.currentTimeMillis();
        // The reset runs if no scroll was requested after this recovery, or if one came more than
        // 50 ms later. For example, recovery at t=1000 and scroll at t=1030 skip the reset and
        // keep the scrolled margin.
        JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
            @Override public void run() {
                // 50毫秒后再调，两种判断当前是否是弹出键盘的状态
                // 另一种方式是程序中已经隐藏键盘，但还没立即恢复container时，这样控制可以避免在键盘隐藏动画时做开始做移动，引起闪屏
                if (mLastScrollTime <= mLastRecoveryTime
                        || mLastScrollTime - mLastRecoveryTime > 50) {
                    ViewGroup.MarginLayoutParams linearParams =
                        (ViewGroup.MarginLayoutParams) container.getLayoutParams();
                    // Writes the params only when the margin is not already 0.
                    if (linearParams.topMargin != 0) {
                        linearParams.topMargin = 0;
                        container.setLayoutParams(linearParams);
                    }
                }
            }
        }, 50);
    }

    /**
     * Hides the system keyboard using the decor view's window token, then dismisses any
     * KeyboardManager keyboard that is showing.
     */
    public void closeKeyBoard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // 隐藏软键盘
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
        // jalvirex keyboardmanager
        if(mKeyboardManagers != null && mKeyboardManagers.length > 0) {
            for(KeyboardManager keyboardManager : mKeyboardManagers) {
                if(keyboardManager != null && keyboardManager.isShowing()) {
                    keyboardManager.dismiss();
                }
            }
        }
    }

}
