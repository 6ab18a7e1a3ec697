/*
 * A custom view that shows either a thin separator bar or an error block with an icon, a red line
 * and wrapped text. The constructor reads styled attributes into paints and sizes. setErrorInfo
 * and release flip mIsError and request a new layout and redraw. onMeasure then picks the height:
 * one density unit when normal, or margin plus wrapped text height when in error. onDraw paints
 * the matching state. When the login options' error display type is 1, errors go to a dialog
 * instead and this view's state is left untouched.
 */
package com.jalvirex.android.login.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.login.R;
import com.jalvirex.android.login.dialog.MessageDialogFragment;
import com.jalvirex.android.loginlib.TKLogin;

public class ErrorLine extends View {

    private final Context mContext;
    private boolean mIsError;
    private Drawable mErrorImage;
    private final Paint mErrorPaint;
    private final Paint mNormalPaint;
    private final Paint mImagePaint;
    private final TextPaint mErrorTextPaint;
    private int mErrorColor;
    private int mNormalColor;
    private int mWidthSize;
    private int mHeightSize;

    /**
     * Set together with mIsError and cleared to null by release, so it holds text only while in
     * the error state.
     */
    private String mErrorInfo;
    private final float mTextLeft;
    private final int mTextMargin;
    private final float mLineHeight;
    /**
     * Recomputed on every measure pass from the current width, and reused by onDraw.
     */
    private int mMaxTextWidth;
    private int mTextSize;
    private int mTextErrorColor;

    public ErrorLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ErrorLine, 0, 0);
        int indexCount = array.getIndexCount();
        int index;
        // Only attributes actually set in XML are visited, so any attribute not given leaves its
        // field at 0, meaning a transparent color or a zero text size.
        for (int i = 0; i < indexCount; i++) {
            index = array.getIndex(i);
            if (index == R.styleable.ErrorLine_hzq_errorImage) {
                mErrorImage = array.getDrawable(index);
            } else if (index == R.styleable.ErrorLine_hzq_lineErrorColor) {
                mErrorColor = array.getColor(index, Color.RED);
            } else if (index == R.styleable.ErrorLine_hzq_textErrorColor) {
                mTextErrorColor = array.getColor(index, Color.RED);
            } else if (index == R.styleable.ErrorLine_hzq_lineNormalColor) {
                mNormalColor = array.getColor(index, Color.GRAY);
            } else if (index == R.styleable.ErrorLine_hzq_textSize) {
                mTextSize = array.getDimensionPixelSize(index, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
            }
        }
        array.recycle();

        float density = getDensity(context);

        mErrorPaint = new Paint();
        mErrorPaint.setAntiAlias(true);
        mErrorPaint.setColor(mErrorColor);
        mErrorPaint.setStrokeWidth(1 * density);

        mErrorTextPaint = new TextPaint();
        mErrorTextPaint.setAntiAlias(true);
        mErrorTextPaint.setColor(mTextErrorColor);
        mErrorTextPaint.setTextSize(mTextSize);

        mNormalPaint = new Paint();
        mNormalPaint.setAntiAlias(true);
        mNormalPaint.setColor(mNormalColor);
        mErrorPaint.setStrokeWidth(1 * density);

        mImagePaint = new Paint();
        mImagePaint.setAntiAlias(true);

        // The density is truncated to an int before scaling: at density 2.75 the margin is 2 * 10
        // = 20 px, not 27.5.
        mTextMargin = ((int) (density)) * 10;
        // The text starts right of the square icon, whose side equals the text size, plus a 5 dp
        // gap; e.g. 42 + 5 * 3 = 57 px at density 3.
        mTextLeft = mTextSize + 5 * density;
        // The icon sits at the left edge, offset down by the same margin onDraw gives the text, so
        // both tops line up.
        mErrorImage.setBounds(0, mTextMargin, 0 + mTextSize, mTextMargin + mTextSize);
        mLineHeight = 1 * density;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode;
        int size;
        // Only the spec sizes are used, so the view takes the offered width whatever the mode.
        mode = MeasureSpec.getMode(widthMeasureSpec);
        size = MeasureSpec.getSize(widthMeasureSpec);
        mWidthSize = size;
        mode = MeasureSpec.getMode(heightMeasureSpec);
        size = MeasureSpec.getSize(heightMeasureSpec);
        mHeightSize = size;
        // Width left for the wrapped text: measured width minus the icon column and a 10 dp right
        // gap, e.g. 1080 - 57 - 30 = 993 px at density 3.
        mMaxTextWidth = (int) (mWidthSize - mTextLeft - 10 * getDensity(mContext));
        if (isError()) {
            // Built with the same text, paint and width as in onDraw, so the measured height
            // equals the drawn text height; adding mTextMargin leaves room for the line and gap
            // above it.
            StaticLayout layout = new StaticLayout(mErrorInfo, mErrorTextPaint, mMaxTextWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
            float height = layout.getHeight();
            mHeightSize = (int) (mTextMargin + height);
        } else {
            // In the normal state the view is a 1 dp strip whose background color forms the line.
            mHeightSize = (int) (1 * getDensity(mContext));
        }
        setMeasuredDimension(mWidthSize, mHeightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isError()) {
            // Clears the normal-state background so only the line, icon and text show.
            setBackgroundDrawable(null);
            Paint paint = mErrorPaint;
            canvas.save();
            // Shifts the text right of the icon and below the line; restore comes before the icon
            // is drawn because the icon's bounds already carry their own offset.
            canvas.translate(mTextLeft,mTextMargin);
            StaticLayout layout = new StaticLayout(mErrorInfo, mErrorTextPaint, mMaxTextWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
            layout.draw(canvas);
            canvas.restore();
            mErrorImage.draw(canvas);
            // The error line runs across the full width at y equal to one density unit.
            canvas.drawLine(0, mLineHeight, mWidthSize, mLineHeight, paint);
        } else {
            setBackgroundColor(mNormalColor);
        }
    }

    /**
     * 设置错误信息
     *
     * @param errorInfo 错误信息
     */
    public void setErrorInfo(String errorInfo) {
        // A value of 1 selects dialog display; any other value shows the message inline.
        int errorInfoDisplayType = TKLogin.getInstance().getOptions().getErrorInfoDisplayType();
        if (1 == errorInfoDisplayType) {
            //弹窗提示
            Activity curAct = JalvirexInitializer.getInstance().getCurActivity();
            // If the current activity is not a FragmentActivity, no dialog is shown and the
            // message is not displayed.
            if (curAct instanceof FragmentActivity) {
                FragmentManager supportFragmentManager = ((FragmentActivity) curAct).getSupportFragmentManager();
                MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
                messageDialogFragment.setContentText(errorInfo);
                messageDialogFragment.setCancelVisiable(false);
                messageDialogFragment.show("errorDialog", supportFragmentManager.beginTransaction());
            }
        } else {
            mIsError = true;
            mErrorInfo = errorInfo;
            // requestLayout is needed because the height changes between 1 dp and the text block;
            // invalidate repaints the new state.
            requestLayout();
            invalidate();
        }
    }

    /**
     * 是否有错误信息
     */
    public boolean isError() {
        return mIsError;
    }

    /**
     * 释放(隐藏错误信息)
     */
    public void release() {
        int errorInfoDisplayType = TKLogin.getInstance().getOptions().getErrorInfoDisplayType();
        // In dialog mode the view never entered the error state, so there is nothing to clear.
        if (1 != errorInfoDisplayType) {
            mIsError = false;
            mErrorInfo = null;
            requestLayout();
            invalidate();
        }
    }

    private float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

}
