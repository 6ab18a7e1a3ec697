/*
 * Draws a row of bars around a horizontal centre line, with a value label beside each bar and a
 * label along the bottom. Each RectChartData's direction sign picks the colour and whether its bar
 * rises above or hangs below the line, and its percentage scales the bar height. onMeasure derives
 * the centre line and maximum bar height from the view height, initRectLocationData supplies
 * horizontal placement, and setRectChartDatas triggers the redraw. updateSkin refreshes only the
 * centre line colour.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.money.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;
import com.jalvirex.skin.widget.SkinningInterface;
import com.jalvirex.skin.widget.helper.SkinCompatHelper;

import java.util.List;

/**
 * 资金流向柱状图，涨跌分色
 */

public class RectDirectionView extends View implements SkinningInterface {
    private float screenW, screenH;
    private Context context;
    private Paint rectPaint, textPaint, bottomPaint, linePaint;

    private Path path = new Path();// 图path
    /**
     * mSpace is the gap kept between the top of the tallest bar and the view top. mRectWidth
     * starts at 30dp until initRectLocationData replaces it, and mRectMaxHeigh is derived in
     * onMeasure.
     */
    private float mSpace, mRectWidth, mRectMaxHeigh;
    /**
     * Both heights are the absolute font ascent, that is, the text height above its baseline.
     */
    private float valueTextHeight, bottmTextHeight;
    private Paint.FontMetrics fm;

    private float baseLineY, baseLineStartX, baseLineEndX;
    private float bottomTextY;
    private float start = 0;

    private int centerLineColor;    //  中心线颜色

    private int centerLineColorID ;    //  中心线颜色ID 资源

    /**
     * The colours are ordered by index: 0 for positive direction, 1 for negative, and 2 for zero.
     */
    private int[] mPieColors; // 柱形颜色：流入、流出、持平

    private List<RectChartData> rectChartDatas;

    /**
     * These stay 0 until initRectLocationData sets them, so bars would then start at x 0 with no
     * gaps between them.
     */
    private float rectStart, rectSpace; // 第一个矩形的起始位置、矩形间距

    private int showRectNums; //要展示的矩形的数量


    public RectDirectionView(Context context) {
        this(context, null);
    }

    public RectDirectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectDirectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @SuppressLint("ObsoleteSdkInt")
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        mSpace = ScreenUtils.dp2px(context, 10);

        fm = new Paint.FontMetrics();

        mRectWidth = ScreenUtils.dp2px(context, 30);


        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(ScreenUtils.dp2px(context, 14));
        // fm is shared between both paints, so each ascent is copied out before the next
        // getFontMetrics overwrites it.
        textPaint.getFontMetrics(fm);
        valueTextHeight = Math.abs(fm.ascent);

        bottomPaint = new Paint();
        bottomPaint.setAntiAlias(true);
        bottomPaint.setTextSize(ScreenUtils.dp2px(context, 14));
        // The bottom label colour is resolved once here and is not refreshed by updateSkin.
        bottomPaint.setColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color));
        bottomPaint.getFontMetrics(fm);
        bottmTextHeight = Math.abs(fm.ascent);

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(1);


        int DrawableColors[] = new int[3];

        int redColors = context.getResources().getColor(R.color.tk_hq_money_map_theme_main_red);
        int greenColors = context.getResources().getColor(R.color.tk_hq_money_map_theme_main_green);
        int plainColor = SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color);
        DrawableColors[0] = redColors;
        DrawableColors[1] = greenColors;
        DrawableColors[2] = plainColor;
        mPieColors = DrawableColors;

        centerLineColorID = R.color.tk_hq_money_map_chart_annular_color;

        // This runs after linePaint exists, so the centre line receives its skin colour straight
        // away.
        updateSkin();

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        screenW = getMeasuredWidth();
        screenH = getMeasuredHeight();

        // For a height of 200 px and an ascent of 16, bottomTextY is 184 and the centre line is at
        // 92; if mSpace is 20 px, bars can reach 72 px.
        bottomTextY = screenH - bottmTextHeight;

        baseLineY = bottomTextY / 2;
        baseLineStartX = 0;
        baseLineEndX = screenW - baseLineStartX;

        mRectMaxHeigh = baseLineY - mSpace;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null list draws nothing at all, not even the centre line.
        if (rectChartDatas != null) {

            path.reset();
            canvas.drawLine(baseLineStartX, baseLineY, baseLineEndX, baseLineY, linePaint);

            for (int i = 0; i < rectChartDatas.size(); i++) {

                // Bars are spaced by width plus gap; with rectStart 20, rectSpace 10 and width 40,
                // bar 2 spans x 120 to 160.
                float sx = rectStart + i * rectSpace + i * mRectWidth;  //左上点的X值
                float ex = sx + mRectWidth; //右下点X值

                //判断大于0，小于0，分色

                if (rectChartDatas.get(i).getDirection() > 0) {
                    rectPaint.setColor(mPieColors[0]);
                    // The percentage is a fraction of mRectMaxHeigh, so 1 reaches the full height
                    // and 0.5 reaches half.
                    canvas.drawRect(sx, baseLineY - (rectChartDatas.get(i).getPercentage() * mRectMaxHeigh), ex, baseLineY, rectPaint);
                    String str = rectChartDatas.get(i).getValue();
                    float strLength = textPaint.measureText(str);
                    float startX = sx + (mRectWidth / 2) - (strLength / 2);

                    float startY = baseLineY + valueTextHeight;
                    textPaint.setColor(mPieColors[0]);
                    canvas.drawText(str, startX, startY, textPaint);

                } else if (rectChartDatas.get(i).getDirection() < 0) {
                    rectPaint.setColor(mPieColors[1]);
                    canvas.drawRect(sx, baseLineY, ex, baseLineY + (rectChartDatas.get(i).getPercentage() * mRectMaxHeigh), rectPaint);
                    String str = rectChartDatas.get(i).getValue();
                    float strLength = textPaint.measureText(str);
                    float startX = sx + (mRectWidth / 2) - (strLength / 2);
                    float startY = baseLineY - (valueTextHeight / 2);
                    textPaint.setColor(mPieColors[1]);
                    canvas.drawText(str, startX, startY, textPaint);
                } else {
                    rectPaint.setColor(mPieColors[2]);
                    canvas.drawRect(sx, baseLineY - (rectChartDatas.get(i).getPercentage() * mRectMaxHeigh), ex, baseLineY, rectPaint);
                    String str = rectChartDatas.get(i).getValue();
                    float strLength = textPaint.measureText(str);
                    float startX = sx + (mRectWidth / 2) - (strLength / 2);

                    float startY = baseLineY + valueTextHeight;
                    textPaint.setColor(mPieColors[2]);
                    canvas.drawText(str, startX, startY, textPaint);
                }


                String str = rectChartDatas.get(i).getBottomValue();

                float rectBottomStrLength = bottomPaint.measureText(str);
                float rectBottomStrStartX = sx + (mRectWidth - rectBottomStrLength) / 2;
                // The label baseline is half an ascent below bottomTextY, which is half an ascent
                // above the view bottom.
                float rectBottomStrStartY = bottomTextY + bottmTextHeight / 2;


                canvas.drawText(str, rectBottomStrStartX, rectBottomStrStartY, bottomPaint);

                start += mRectWidth * 2;
            }
        }
    }


    private int restTextPlantSzie(Paint textPaint, int textSize, String num) {
        textPaint.setTextSize(ScreenUtils.dp2px(context, textSize));
        float numsize = textPaint.measureText(num);
        if (numsize >= mRectWidth + (3 * mRectWidth / 4)) {
            restTextPlantSzie(textPaint, textSize - 1, num);
        }
        return textSize;
    }


    /**
     * <p>皮肤切换时刷新颜色</p>
     */
    @Override
    public void updateSkin() {
        SkinCompatResources resources = SkinCompatResources.getInstance();

        // The line colour is changed only when checkResourceId returns a nonzero id for the fixed
        // resource.
        if (SkinCompatHelper.checkResourceId(this.centerLineColorID) != 0) {
            this.centerLineColor = resources.getColor(this.centerLineColorID);
            if (linePaint != null) linePaint.setColor(this.centerLineColor);
        }
        invalidate();
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void setSkinning(Resources.Theme themeId) {

    }


    /**
     * One bar: value is the text drawn next to the bar, percentage its height fraction,
     * direction's sign its colour and side, and bottomValue the label under the chart.
     */
    public static class RectChartData {
        private String value;
        private float percentage;
        private int direction;
        private String bottomValue;


        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public float getPercentage() {
            return percentage;
        }

        public void setPercentage(float percentage) {
            this.percentage = percentage;
        }

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public String getBottomValue() {
            return bottomValue;
        }

        public void setBottomValue(String bottomValue) {
            this.bottomValue = bottomValue;
        }
    }

    public List<RectChartData> getRectChartDatas() {
        return rectChartDatas;
    }

    /**
     * The list reference itself is stored, so later changes to it appear at the next redraw.
     */
    public void setRectChartDatas(List<RectChartData> rectChartPiems) {
        this.rectChartDatas = rectChartPiems;
        invalidate();
    }

    /**
     * No redraw happens here, so call this before setRectChartDatas or force a redraw afterwards;
     * rectWidth replaces the 30dp default.
     */
    public void initRectLocationData(int showRectNums, float rectStart, float rectSpace, float rectWidth) {
        this.showRectNums = showRectNums;
        this.rectStart = rectStart;
        this.rectSpace = rectSpace;
        this.mRectWidth = rectWidth;
    }


}
