// Small working replacement of the SmartRefreshLayout pull-to-refresh library (com.scwang.smartrefresh):
// the shared body of the classic header and footer (an arrow or a spinner beside a status text).
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

@SuppressWarnings("unchecked")
public abstract class ClassicsAbstract<T extends ClassicsAbstract> extends LinearLayout implements RefreshInternal {

    protected final TextView mTitleText;
    protected final ImageView mArrowView;
    protected final ProgressBar mProgressView;
    protected final ArrowDrawable mArrowDrawable = new ArrowDrawable();
    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;
    /** 结束状态停留的毫秒数 */
    protected int mFinishDuration = 500;

    public ClassicsAbstract(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(dp(60));
        int size = dp(20);
        mArrowView = new ImageView(context);
        mArrowView.setImageDrawable(mArrowDrawable);
        addView(mArrowView, new LayoutParams(size, size));
        // A platform ProgressBar spins here, where the library's classic header and footer draw
        // their own spinning drawable in an image view.
        mProgressView = new ProgressBar(context);
        mProgressView.setIndeterminate(true);
        mProgressView.setVisibility(GONE);
        addView(mProgressView, new LayoutParams(size, size));
        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleText.setTextColor(0xff666666);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = dp(20);
        addView(mTitleText, lp);
        mArrowDrawable.setColor(0xff666666);
    }

    protected int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public T setSpinnerStyle(SpinnerStyle style) {
        mSpinnerStyle = style;
        return (T) this;
    }

    /** 图标（箭头、进度）的边长，单位 dp */
    public T setDrawableSize(float size) {
        int px = dp(size);
        mArrowView.getLayoutParams().width = px;
        mArrowView.getLayoutParams().height = px;
        mProgressView.getLayoutParams().width = px;
        mProgressView.getLayoutParams().height = px;
        mArrowView.requestLayout();
        mProgressView.requestLayout();
        return (T) this;
    }

    @NonNull
    @Override
    public android.view.View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return mSpinnerStyle;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length == 0) {
            return;
        }
        setBackgroundColor(colors[0]);
        int accent;
        if (colors.length > 1) {
            accent = colors[1];
        } else {
            // 只给了背景色时，深色背景配白字，浅色背景配深灰字
            int c = colors[0];
            double luminance = (0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c)) / 255;
            accent = luminance < 0.5 ? Color.WHITE : 0xff666666;
        }
        mTitleText.setTextColor(accent);
        mArrowDrawable.setColor(accent);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        showProgress(true);
    }

    protected void showProgress(boolean progress) {
        mArrowView.setVisibility(progress ? GONE : VISIBLE);
        mProgressView.setVisibility(progress ? VISIBLE : GONE);
    }

    /** 箭头朝向：up 为 true 时朝上 */
    protected void pointArrow(boolean up) {
        mArrowView.animate().rotation(up ? 180 : 0).setDuration(150).start();
    }

    /** 一个朝下的箭头 */
    protected static class ArrowDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        void setColor(int color) {
            mPaint.setColor(color);
            invalidateSelf();
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            float stroke = Math.max(1, w / 10);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPath.reset();
            mPath.moveTo(w / 2, stroke);
            mPath.lineTo(w / 2, h - stroke);
            mPath.moveTo(w / 2 - w / 3, h - w / 3 - stroke);
            mPath.lineTo(w / 2, h - stroke);
            mPath.lineTo(w / 2 + w / 3, h - w / 3 - stroke);
            canvas.save();
            canvas.translate(getBounds().left, getBounds().top);
            canvas.drawPath(mPath, mPaint);
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
