/*
 * Draws a colored strip the height of the system status bar at the top of an activity's window.
 * addStatusBarHeightView makes the status bar translucent so content can extend behind it. It then
 * builds the strip through createStatusView and adds it to the decor view. One lazily created
 * singleton serves all callers and keeps no per-activity state.
 */
package com.jalvirex.investdtzq.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.jalvirex.investdtzq.R;

/*代码为了让不支持原版沉浸模式，状态栏颜色的手机显示统一的颜色。
          给状态栏添加一个跟状态栏同样高度的颜色条 ****代码越少越好****/
public class CreateStatusBarHeightViewUtils {

    private static CreateStatusBarHeightViewUtils mCreateStatusBarHeightViewUtils = null;

    /**
     * 构造方法
     * 单例模式
     */
    private CreateStatusBarHeightViewUtils() {
    }

    public static final CreateStatusBarHeightViewUtils getInstance() {
        if (mCreateStatusBarHeightViewUtils == null) {
            // The null check is repeated inside the lock, so two threads that both pass the first
            // test still create only one instance.
            synchronized (CreateStatusBarHeightViewUtils.class) {
                if (mCreateStatusBarHeightViewUtils == null) {
                    mCreateStatusBarHeightViewUtils = new CreateStatusBarHeightViewUtils();
                }
            }
        }
        return mCreateStatusBarHeightViewUtils;
    }

    /**
     * Each call adds another strip, so it should be called once per activity, after its window
     * exists.
     */
    public void addStatusBarHeightView(Activity mContext, boolean isflag) {
        //1 给Actvity添加flag 标识
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //2 创建一个状态栏颜色一样高度的view
        View mStatusView = createStatusView(mContext, isflag);
        //3 添加view到Window
        ViewGroup mDecorView = (ViewGroup) mContext.getWindow().getDecorView();
        // The strip becomes the decor view's last child, so it draws above the existing content at
        // the top.
        mDecorView.addView(mStatusView);
    }

    /**
     * 创建状态栏颜色
     */
    private View createStatusView(Activity mContext, boolean isflag) {
        // The height is looked up by name from the platform's dimensions. If the lookup fails, the
        // id is 0 and getDimensionPixelSize throws.
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = mContext.getResources().getDimensionPixelSize(resourceId);
        //创建一个跟状态栏一样高度的View
        View statusView = new View(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        statusView.setLayoutParams(params);

        // true uses app_theme_color and false uses app_hq_theme_color.
        if (isflag) {
            statusView.setBackgroundResource(R.drawable.app_theme_color);
        } else {
            statusView.setBackgroundResource(R.drawable.app_hq_theme_color);
        }
        return statusView;
    }


}
