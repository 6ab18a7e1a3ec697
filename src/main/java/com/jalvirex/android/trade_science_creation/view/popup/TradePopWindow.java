/*
 * PopupWindow subclass built through create and chained setters. apply copies those settings onto
 * the window and must run before showAtAnchorView, which measures the content, works out offsets
 * from the anchor's size and shows the window as a drop-down. With dimming on, a black drawable is
 * laid over the anchor's root view when shown and taken off in onDismiss, which apply registers as
 * the dismiss listener.
 */
package com.jalvirex.android.trade_science_creation.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 依附于锚点视图显示的弹窗：链式设置内容、外部点击关闭与背景变暗，apply() 后用 showAtAnchorView 显示。
 */
public class TradePopWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    private final Context mContext;
    private View mContentView;
    /**
     * True by default, so the window takes focus and closes on outside touches unless the caller
     * turns this off before apply.
     */
    private boolean mFocusAndOutsideEnable = true;
    private boolean mBackgroundDimEnable;
    /**
     * Used only when dimming is on; 0.7 gives alpha 178 once showDim truncates 255 × 0.7.
     */
    private float mDimValue = 0.7f;
    private ColorDrawable mDimDrawable;
    private ViewGroup mDimParent;

    private TradePopWindow(Context context) {
        super(context);
        mContext = context;
    }

    public static TradePopWindow create(Context context) {
        return new TradePopWindow(context);
    }

    public TradePopWindow setContentView(int layoutId) {
        // Inflated with no parent, so the root layout params in the XML are dropped and the
        // window's size comes from the WRAP_CONTENT values set in apply.
        mContentView = LayoutInflater.from(mContext).inflate(layoutId, null);
        return this;
    }

    public TradePopWindow setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutsideEnable = enable;
        return this;
    }

    public TradePopWindow setBackgroundDimEnable(boolean enable) {
        mBackgroundDimEnable = enable;
        return this;
    }

    /**
     * 背景变暗程度，0 为不变暗，1 为全黑
     */
    public TradePopWindow setDimValue(float dimValue) {
        mDimValue = dimValue;
        return this;
    }

    public TradePopWindow apply() {
        // Hands the view inflated by setContentView(int) to PopupWindow's own setContentView, so
        // the layout must be set before apply.
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(mFocusAndOutsideEnable);
        setOutsideTouchable(mFocusAndOutsideEnable);
        // Transparent, so the window adds no visible frame around the content.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window is its own dismiss listener; if a caller later sets another listener,
        // onDismiss here no longer runs and the dim stays.
        setOnDismissListener(this);
        return this;
    }

    public View findViewById(int id) {
        // Returns null before a content layout is set, instead of throwing.
        return mContentView == null ? null : mContentView.findViewById(id);
    }

    /**
     * @param yGravity 纵向位置，取值见 {@link YGravity}
     * @param xGravity 横向位置，取值见 {@link XGravity}
     * @param x        在计算出的位置上再横向偏移
     * @param y        在计算出的位置上再纵向偏移
     */
    public void showAtAnchorView(View anchor, @YGravity int yGravity, @XGravity int xGravity, int x, int y) {
        // UNSPECIFIED measuring gives the content's natural size, which is needed because it has
        // not been laid out before it is first shown.
        mContentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = mContentView.getMeasuredWidth();
        int h = mContentView.getMeasuredHeight();
        int aw = anchor.getWidth();
        int ah = anchor.getHeight();
        // showAsDropDown 以锚点左下角为原点
        int yOff;
        switch (yGravity) {
            case YGravity.ABOVE:
                // Example: an anchor 100 high and content 50 high give yOff -150, which puts the
                // content's bottom at the anchor's top.
                yOff = -(ah + h);
                break;
            case YGravity.BELOW:
                yOff = 0;
                break;
            case YGravity.ALIGN_TOP:
                yOff = -ah;
                break;
            case YGravity.ALIGN_BOTTOM:
                yOff = -h;
                break;
            case YGravity.CENTER:
            default:
                // With ah 100 and h 50, yOff is -75, which lines up the content's middle with the
                // anchor's middle; unknown yGravity values also end up here.
                yOff = -(ah + h) / 2;
                break;
        }
        int xOff;
        switch (xGravity) {
            case XGravity.LEFT:
                xOff = -w;
                break;
            case XGravity.RIGHT:
                xOff = aw;
                break;
            case XGravity.ALIGN_LEFT:
                xOff = 0;
                break;
            case XGravity.ALIGN_RIGHT:
                xOff = aw - w;
                break;
            case XGravity.CENTER:
            default:
                // An anchor 200 wide and content 80 wide give xOff 60, leaving 60 pixels on each
                // side; integer division drops any odd pixel.
                xOff = (aw - w) / 2;
                break;
        }
        showDim(anchor);
        // The caller's x and y shift the computed position, so (0, 0) keeps it exactly where the
        // two gravities put it.
        showAsDropDown(anchor, xOff + x, yOff + y, Gravity.NO_GRAVITY);
    }

    private void showDim(View anchor) {
        // Stops when dimming is off, or when the root view is not a ViewGroup, because the cast
        // below needs one.
        if (!mBackgroundDimEnable || !(anchor.getRootView() instanceof ViewGroup)) {
            return;
        }
        mDimParent = (ViewGroup) anchor.getRootView();
        mDimDrawable = new ColorDrawable(Color.BLACK);
        // Bounds come from the root's size at show time, so the dim does not follow a later resize
        // of the root.
        mDimDrawable.setBounds(0, 0, mDimParent.getWidth(), mDimParent.getHeight());
        // Alpha is 255 × mDimValue, truncated: 0.5 gives 127. The value is passed on as computed,
        // so dimValue is kept between 0 and 1.
        mDimDrawable.setAlpha((int) (255 * mDimValue));
        // The overlay draws over the root view's content without changing its layout.
        mDimParent.getOverlay().add(mDimDrawable);
    }

    @Override
    public void onDismiss() {
        if (mDimParent != null && mDimDrawable != null) {
            // Removes the same drawable showDim added, then clears both references, so the next
            // show makes a fresh one and the root view is not held after dismissal.
            mDimParent.getOverlay().remove(mDimDrawable);
        }
        mDimParent = null;
        mDimDrawable = null;
    }
}
