/*
 * Radio button that draws a coloured line under its text, switches background and text colours
 * with its checked state, and can draw an icon beside the text. The constructor reads sizes,
 * colour resource ids and the icon flag from XML, builds the paints and loads the icon bitmap.
 * updateSkin then resolves the ids through SkinCompatResources and calls setChecked to apply the
 * colours. onMeasure stores the size that onDraw uses to centre the line, and setChecked triggers
 * a redraw so the line colour follows the state.
 */
package com.jalvirex.android.quotation.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.view.View;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;
import com.jalvirex.skin.widget.SkinningInterface;
import com.jalvirex.skin.widget.helper.SkinCompatHelper;

public class LineRadioButton extends AppCompatRadioButton implements SkinningInterface {

    private static final String TAG = "zk_IconRadioButton_";
    private int mLineCheckColorId;
    private int mLineunCheckColorId;

    private int checkTVColorId;
    private int unCheckTVColorId;

    private int checkBackgroundColorId;
    private int unCheckBackgroundColorId;

    //控件内容宽
    private int mRbWidth;

    //控件高
    private int mRbHeight;

    //底边长
    private float mLineWidth;

    //底边颜色
    private int mLineCheckColor;
    private int mLineunCheckColor;

    //底边线画笔
    private Paint mLinePaint;
    private Context mContext;

    //文字长
    private float mTextWidth;

    //底边超过文字的长
    private float mOverWidth = 0;

    //直线高度
    private float mPaintWidth = 1;

    private int checkBackgroundColor = 0;
    private int checkTVColor = 0;
    private int unCheckBackgroundColor = 0;
    private int unCheckTVColor = 0;

    /**
     * 是否展示引导图标
     */
    private boolean showIcon;
    private Bitmap iconBitmap;
    private Paint mDrawablePaint;

    public LineRadioButton(Context context) {
        this(context , null);
    }

    public LineRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LineRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        mContext = context;
        if (null != attrs) {
            // Attributes are read only when attrs are given; a button built in code keeps line
            // height 1, no over-width and no icon.
            TypedArray typeArr = context.obtainStyledAttributes(attrs, R.styleable.LineRadioButton);
            mOverWidth = typeArr.getDimension(R.styleable.LineRadioButton_overWidthHQ, 0);
            mPaintWidth = typeArr.getDimension(R.styleable.LineRadioButton_lineHeightHQ, 1);
            //底边线颜色，默认透明
            mLineCheckColorId = typeArr.getResourceId(R.styleable.LineRadioButton_checkLineColorHQ, 0);
            mLineunCheckColorId = typeArr.getResourceId(R.styleable.LineRadioButton_unCheckLineColorHQ, 0);

            checkTVColorId = typeArr.getResourceId(R.styleable.LineRadioButton_checkTextColorHQ, 0);
            unCheckTVColorId = typeArr.getResourceId(R.styleable.LineRadioButton_unCheckTextColorHQ, 0);

            checkBackgroundColorId = typeArr.getResourceId(R.styleable.LineRadioButton_checkBackgroundColor, 0);
            unCheckBackgroundColorId = typeArr.getResourceId(R.styleable.LineRadioButton_unCheckBackgroundColor, 0);

            showIcon = typeArr.getBoolean(R.styleable.LineRadioButton_showIcon,false);
            //完成创建后回收
            typeArr.recycle();
        }
        //笔刷初始化
        initPaint();
        updateSkin();
    }

    private void initPaint(){
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.FILL);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStrokeWidth(mPaintWidth);

        mDrawablePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDrawablePaint.setStyle(Paint.Style.FILL);
        mDrawablePaint.setAntiAlias(true);
        mDrawablePaint.setStrokeWidth(mPaintWidth);

        // The icon bitmap is decoded for every button, whether or not showIcon is set, and is
        // freed only by release().
        iconBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.tk_hq_yd_other_list_icon);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //测量文字宽度
        mTextWidth = getPaint().measureText(getText().toString());

        //若wrap_content，底边长等于文字宽
        mLineWidth = mTextWidth > mRbWidth ? mRbWidth : mTextWidth;

        //如果是match_parent,即置-1.底边长等于控件宽
        if(mOverWidth < 0){
            mLineWidth = mRbWidth;
        } else if (mOverWidth > 0) {
            mLineWidth += (2 * mOverWidth);
        }

        float start = (mRbWidth - mLineWidth) / 2;
        float stop = start + mLineWidth;
        // The line sits at the bottom edge, raised by its thickness less one pixel; height 48 and
        // thickness 2 put it at y = 47.
        float y = mRbHeight - mPaintWidth + 1;
        if(null != mLinePaint) {
            if(isChecked()){
                mLinePaint.setColor(mLineCheckColor);
                canvas.drawLine(start, y, stop, y, mLinePaint);
            } else{
                mLinePaint.setColor(mLineunCheckColor);
                canvas.drawLine(start, y, stop, y, mLinePaint);
            }
        }

        //绘制引导图标
        if (showIcon){
            // The icon's left edge is at (width + text width) / 2, where centred text ends, and
            // its top is half the bitmap height.
            canvas.drawBitmap(iconBitmap,(mRbWidth + mTextWidth) / 2 ,iconBitmap.getHeight() / 2 ,mDrawablePaint);
        }

        // Drawing the line and icon before super.onDraw puts the text on top of them.
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Size is stored here because onDraw positions the line from it; before the first measure
        // both values are 0.
        mRbWidth = getMeasuredWidth();
        mRbHeight = getMeasuredHeight();
    }

    @Override
    public void setChecked(boolean checked) {

        super.setChecked(checked);
        // Colours come from updateSkin and are 0 until it has run; requestLayout and invalidate
        // make the line redraw in the new state's colour.
        if (checked){
            setBackgroundColor(checkBackgroundColor);
            setTextColor(checkTVColor);
        }else {
            setBackgroundColor(unCheckBackgroundColor);
            setTextColor(unCheckTVColor);
        }
        requestLayout();
        invalidate();

    }

    @Override
    public void updateSkin() {
        // Each colour is replaced only when its id passes SkinCompatHelper.checkResourceId;
        // otherwise the previous value, 0 at first, is kept.
        if (SkinCompatHelper.checkResourceId(checkBackgroundColorId) != 0){
            checkBackgroundColor = SkinCompatResources.getInstance().getColor(checkBackgroundColorId);
        }
        if (SkinCompatHelper.checkResourceId(checkTVColorId) != 0){
            checkTVColor = SkinCompatResources.getInstance().getColor(checkTVColorId);
        }
        if (SkinCompatHelper.checkResourceId(unCheckBackgroundColorId) != 0){
            unCheckBackgroundColor = SkinCompatResources.getInstance().getColor(unCheckBackgroundColorId);
        }
        if (SkinCompatHelper.checkResourceId(unCheckTVColorId) != 0){
            unCheckTVColor = SkinCompatResources.getInstance().getColor(unCheckTVColorId);
        }

        if (SkinCompatHelper.checkResourceId(mLineCheckColorId) != 0){
            mLineCheckColor = SkinCompatResources.getInstance().getColor(mLineCheckColorId);
        }
        if (SkinCompatHelper.checkResourceId(mLineunCheckColorId) != 0){
            mLineunCheckColor = SkinCompatResources.getInstance().getColor(mLineunCheckColorId);
        }
        // Re-applying the current state pushes the newly resolved background and text colours onto
        // the view, which also covers a skin change after construction.
        setChecked(isChecked());
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setSkinning(Resources.Theme theme) {
    }

    public void setOverWidth(float mOverWidth) {
        this.mOverWidth = mOverWidth;
    }

    private boolean isCanCloseIcon(){
        if (!showIcon) {
            return true;
        }
        // A stored time of 0 means no click was recorded, and the icon then cannot close; 5 days
        // is 1000 × 60 × 60 × 24 × 5 = 432,000,000 ms.
        long oldTime = PreferencesUtil.getLong(mContext, "TK_HQ_LINE_RADIO_ICON_CLICK_TIME", 0L);
        long nowTime = System.currentTimeMillis();
        //记录的点击时间已超过5天才可关闭
        return oldTime > 0 && nowTime - oldTime >= 1000L * 60 * 60 * 24 * 5;
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    /**
     * showIcon must be false from then on, since onDraw draws iconBitmap without a null check.
     */
    public void release(){
        if (iconBitmap != null){
            iconBitmap.recycle();
            iconBitmap = null;
        }
    }
}
