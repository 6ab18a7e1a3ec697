/*
 * Draws a ring-shaped pie chart in which each positive item gets a colored sector, a leader line
 * from its arc midpoint and a two-line label: a large percentage above a small name. onMeasure
 * derives the center, radius and bounding oval that onDraw uses. setPieItems filters and adjusts
 * the values, may reorder items and move the start angle, computes whole-number percentages, then
 * requests a redraw. During drawing, the ChartAnimator phases scale the sector angles, the label
 * alpha and the growth of the leader lines. updateSkin swaps colors from skin resource IDs read
 * from XML attributes.
 */
package com.jalvirex.android.quotation.views.info;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;
import com.jalvirex.skin.widget.SkinningInterface;
import com.jalvirex.skin.widget.helper.SkinCompatHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：自定义饼图
 */
public class PieChartView extends View implements SkinningInterface {
    private boolean DEBUG = true;

    private Context context;
    private Paint piePaint;
    private Paint textPaint;
    private Paint linePaint;
    private Paint midPaint;
    //饼图外切矩形
    private RectF pieOval;
    //线长度
    private float pieRadLine = (float) 30.0;

    //饼图中心点x(y)
    private float pieCenterX;
    private float pieCenterY;
    //饼图半径
    private float pieRadius;
    /**
     * Angle in degrees where the first sector begins, with Android's clockwise-from-3-o'clock
     * convention, so the default 90 starts at the bottom; setPieItems resets it and may override
     * it.
     */
    private float startPic = (float) 90.0;

    //pie表格项
    private List<PieItemBean> mPieItems = new ArrayList<>();

    //控件的宽(高)
    private float screenW;
    private float screenH;
    //小量距离 目前5dp
    private float smallMargin;

    private ChartAnimator mAnimator;
    /**
     * One Path is reused for every item's leader line and reset each time, so onDraw allocates no
     * path per frame.
     */
    private Path path = new Path();

    /**
     * Sum of the positive item values, set in setPieItems and used as the divisor for every sweep
     * in onDraw; it is only used in a division when at least one positive item exists.
     */
    private float totalValue;
    private int pieCoreBgColor;
    /**
     * Resource IDs from XML are kept beside the resolved colors so updateSkin can resolve them
     * again when the skin changes.
     */
    private int pieCoreBgColorID;
    private int pieAnnularColor;
    private int pieAnnularColorID;
    /**
     * Caption drawn at the center of the inner circle; it is public, and a change only shows on
     * the next redraw.
     */
    public String midString = "今日资金";
    private int pieCoreTvColor;
    private int pieCoreTvColorID;
    /**
     * Midpoint angle of the sector being drawn, reduced modulo 360, which picks the leader-line
     * direction in onDraw.
     */
    private float lastMidDegree = 0;
    private float lastDegree = 0;
    private int addTimes = 0;

    /**
     * Runs once from the three-argument constructor, so every paint, the oval and the animator
     * exist before measure or draw.
     */
    @SuppressLint("ObsoleteSdkInt")
    private void init(Context context, AttributeSet attrs) {
        //平台低于属性动画版本时使用普通动画，否则在动画更新时重绘view
        this.context = context;
        // Below API 11 the animator is built without an update listener; otherwise each animation
        // frame calls postInvalidate, so onDraw reads fresh phase values.
        if (android.os.Build.VERSION.SDK_INT < 11) {
            mAnimator = new ChartAnimator();
        } else {
            mAnimator = new ChartAnimator(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    postInvalidate();
                }
            });
        }

        //小量数量设置
        this.smallMargin = ScreenUtils.dp2px(context, 5);
        //外切矩形初始化为0
        pieOval = new RectF();

        //获取文本画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(ScreenUtils.dp2px(context, 18));

        piePaint = new Paint();
        piePaint.setAntiAlias(true);
        piePaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(ScreenUtils.dp2px(context, 0.5f));

        // Hard-coded defaults that stay in use unless updateSkin finds a usable resource ID for
        // the same color.
        pieCoreTvColor = Color.parseColor("#333333");
        midPaint = new Paint();
        midPaint.setColor(pieCoreTvColor);
        midPaint.setAntiAlias(true);
        midPaint.setTextSize(ScreenUtils.dp2px(context, 16));

        pieCoreBgColor = Color.parseColor("#DCDBDB");
        pieAnnularColor = Color.parseColor("#DCDBDB");

        // Attributes are only read when the view is inflated from XML; with a null set the IDs
        // stay 0 and updateSkin is not called here.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PieChartView);
            pieCoreTvColorID = typedArray.getResourceId(R.styleable.PieChartView_pieTextColor, 0);
            pieCoreBgColorID = typedArray.getResourceId(R.styleable.PieChartView_pieCoreColor, 0);
            pieAnnularColorID = typedArray.getResourceId(R.styleable.PieChartView_pieAnnularColor, 0);
            typedArray.recycle();
            //根据取到的资源id换肤改变颜色
            updateSkin();
        }
    }

    /**
     * Radius is a quarter of the smaller side, which leaves margin outside the circle for the
     * leader lines and labels; e.g. a 400x300 px view gives center (200,150), radius 75 and oval
     * (125,75,275,225).
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取最后的宽度和高度
        this.screenW = getMeasuredWidth();
        this.screenH = getMeasuredHeight();
        this.pieCenterX = screenW / 2;
        this.pieCenterY = screenH / 2;
        this.pieRadius = (screenH > screenW ? screenW : screenH) / 4;
        //饼图外切矩形
        this.pieOval.left = pieCenterX - pieRadius;
        this.pieOval.top = pieCenterY - pieRadius;
        this.pieOval.right = pieCenterX + pieRadius;
        this.pieOval.bottom = pieCenterY + pieRadius;

    }

    /**
     * Paints in layers: the base circle, then each item's sector, label and leader line, then the
     * inner circle that hides the pie center and turns it into a ring, then the caption.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //先画大圆--底部
        piePaint.setColor(pieAnnularColor);
        canvas.drawCircle(pieCenterX, pieCenterY, pieRadius, piePaint);

        //起始角度
        float startAngle = getStartPic();
        // If the list is empty, only the two circles and the caption are drawn.
        if (mPieItems != null && mPieItems.size() > 0) {
            for (int i = 0; i < mPieItems.size(); i++) {
                piePaint.setColor(mPieItems.get(i).getColor());
                textPaint.setColor(mPieItems.get(i).getColor());
                linePaint.setColor(mPieItems.get(i).getColor());
                // Label alpha follows phaseX. Each sector's start angle is scaled by phaseX and
                // its sweep by phaseY, so sectors swing and grow into place as the animation runs;
                // e.g. a 25% item has a sweep of 90 degrees.
                textPaint.setAlpha((int) (255 * mAnimator.getPhaseX()));

                //sweep就是角度，
                float sweep = mPieItems.get(i).getItemValue() / totalValue * 360;
                //间隔角度--可以加2°
                float disanceSweep = 0;
                //扇形区域
                canvas.drawArc(pieOval, (startAngle + disanceSweep / 2) * mAnimator.getPhaseX(), (sweep - disanceSweep / 2) * mAnimator.getPhaseY(), true, piePaint);
                float lineStopX = 0;
                float lineStopY = 0;

                //弧中点上的x坐标
                float lineStartX = (float) (pieCenterX + pieRadius * Math.cos((startAngle + sweep / 2) / 180 * Math.PI));
                //弧中点上的y坐标
                float lineStartY = (float) (pieCenterY + pieRadius * Math.sin((startAngle + sweep / 2) / 180 * Math.PI));

                //文字是否向右偏移
                boolean direction = false;
                // The cases compare this angle exactly against an axis (within 0.01 degrees) or
                // place it strictly inside a quadrant. Because y grows downward, 90 is straight
                // down and 270 is straight up.
                lastMidDegree = (startAngle + sweep / 2) % 360;
                float k = ((lineStartY - pieCenterY)) / (pieRadius);
                k = 1 - Math.abs(k);
                //根据弧中点角度确定折线终点坐标
                if (Math.abs(lastMidDegree - 90) < 0.01f) {
                    direction = false;
                    lineStopX = lineStartX;

                    // Straight down by pieRadLine dp (30 dp by default), with the label to the
                    // left of the line end.
                    lineStopY = lineStartY + ScreenUtils.dp2px(context, pieRadLine);
                } else if (Math.abs(lastMidDegree - 0) < 0.01f || Math.abs(lastMidDegree - 360) < 0.01f) {
                    direction = true;
                    lineStopX = lineStartX + ScreenUtils.dp2px(context, pieRadLine);
                    lineStopY = lineStartY;
                } else if (Math.abs(lastMidDegree - 270) < 0.01f) {
                    direction = false;
                    lineStopX = lineStartX;
                    lineStopY = lineStartY - ScreenUtils.dp2px(context, pieRadLine);
                    // At the top, the line end is moved left by its vertical length times tan 30
                    // degrees, about 0.58 times it, so the line slants instead of running
                    // vertically.
                    lineStopX -= (lineStartY - lineStopY) * Math.tan(30 * Math.PI / 180);
                } else if (Math.abs(lastMidDegree - 180) < 0.01f) {
                    direction = false;
                    lineStopX = lineStartX - ScreenUtils.dp2px(context, pieRadLine);
                    lineStopY = lineStartY;
                } else if (0 < lastMidDegree && lastMidDegree < 90) {
                    direction = true;
                    // Quadrant cases go (pieRadLine - 5) dp sideways and (pieRadLine + 5) dp
                    // vertically, i.e. 25 dp and 35 dp with the default, away from the center;
                    // here that is right and down.
                    lineStopX = lineStartX + ScreenUtils.dp2px(context, pieRadLine - 5);
                    lineStopY = lineStartY + ScreenUtils.dp2px(context, (pieRadLine + 5));
                } else if (90 < lastMidDegree && lastMidDegree < 180) {
                    direction = false;
                    lineStopX = lineStartX - ScreenUtils.dp2px(context, pieRadLine - 5);
                    lineStopY = lineStartY + ScreenUtils.dp2px(context, (pieRadLine + 5));
                } else if (180 < lastMidDegree && lastMidDegree < 270) {
                    direction = false;
                    lineStopX = lineStartX - ScreenUtils.dp2px(context, pieRadLine - 5);
                    lineStopY = lineStartY - ScreenUtils.dp2px(context, (pieRadLine + 5));
                } else if (270 < lastMidDegree && lastMidDegree < 360) {
                    direction = true;
                    lineStopX = lineStartX + ScreenUtils.dp2px(context, pieRadLine - 5);
                    lineStopY = lineStartY - ScreenUtils.dp2px(context, (pieRadLine + 5));
                }

                //文字的总长度
                float lineTextWidth = 0;
                // Both strings are measured at the sizes they are drawn with (18 dp for the
                // percentage, 11 dp for the name); the wider one sets lineTextWidth, which places
                // the text and the length of the horizontal connector.
                String itemName = mPieItems.get(i).getItemType();
                String itemPercentageStr =
                        formatFloat(((float) mPieItems.get(i).getItemPercentage()) / 100) + "%";
                //测量文本长度所需的设置
                textPaint.setTextSize(ScreenUtils.dp2px(context, 18));
                float lineTextWidthPercent = textPaint.measureText(itemPercentageStr);
                textPaint.setTextSize(ScreenUtils.dp2px(context, 11));
                float lineTextWidthName = textPaint.measureText(itemName);
                lineTextWidth = (lineTextWidthPercent > lineTextWidthName) ? lineTextWidthPercent : lineTextWidthName;

                // Percentage baseline sits smallMargin above the line end.
                float tvXPercent = lineStopX;
                //大的字体的y信息
                float tvYPercent = lineStopY - smallMargin;

                // textPaint still holds the 11 dp size here, so the name baseline sits one
                // small-text height below the line end.
                float tvX = lineStopX;
                //小的字体的y信息
                float tvY = lineStopY + textPaint.getTextSize();

                //中心右方
                if (lineStartX > pieCenterX) {
                    //向右偏移时按两段文字的宽度差对齐
                    if (direction) {
                        // When the label runs rightward, the narrower string is shifted right by
                        // the width difference so both lines end at the same x; e.g. widths 60 and
                        // 40 give the name an extra 20 px.
                        float offsetX = Math.abs(lineTextWidthPercent - lineTextWidthName);
                        if (lineTextWidthName < lineTextWidthPercent) {
                            tvX = tvX + smallMargin + offsetX;
                            tvXPercent = tvXPercent + smallMargin;
                        } else {
                            tvX = tvX + smallMargin;
                            tvXPercent = tvXPercent + smallMargin + offsetX;
                        }
                    } else {
                        tvX = tvX + smallMargin;
                        tvXPercent = tvXPercent + smallMargin;
                    }
                } else {//中心左方
                    if (direction) {
                        float offsetX = Math.abs(lineTextWidthPercent - lineTextWidthName);
                        if (lineTextWidthName < lineTextWidthPercent) {
                            tvX = tvX + smallMargin + offsetX;
                            tvXPercent = tvXPercent + smallMargin;
                        } else {
                            tvX = tvX + smallMargin;
                            tvXPercent = tvXPercent + smallMargin + offsetX;
                        }
                    } else {
                        // Left of center with a leftward label, both strings start lineTextWidth
                        // plus smallMargin left of the line end, so the wider one ends smallMargin
                        // before it.
                        tvX = tvX - smallMargin - lineTextWidth;
                        tvXPercent = tvXPercent - smallMargin - lineTextWidth;
                    }
                }
                // Size and color are set again before drawing, because the measuring above left
                // the paint at 11 dp; the name then switches to the text color.
                textPaint.setAlpha((int) (255 * mAnimator.getPhaseX()));
                //大字体的大小
                textPaint.setTextSize(ScreenUtils.dp2px(context, 18));
                canvas.drawText(itemPercentageStr, tvXPercent, tvYPercent, textPaint);
                textPaint.setTextSize(ScreenUtils.dp2px(context, 11));
                //小字体的颜色
                textPaint.setColor(pieCoreTvColor);
                canvas.drawText(itemName, tvX, tvY, textPaint);

                //连接线
                float textLineStopX = lineStopX;
                // The horizontal connector runs from the line end to beyond the label, away from
                // the center, by smallMargin plus the wider text width.
                if (lineStartX > pieCenterX) {
                    textLineStopX = textLineStopX + smallMargin + lineTextWidth;
                } else {
                    textLineStopX = textLineStopX - smallMargin - lineTextWidth;
                }
                // Path starts at the arc midpoint. In the first half of phaseY, the slanted
                // segment grows toward the line end at twice the phase rate.
                path.reset();
                path.moveTo(lineStartX, lineStartY);
                //上面0.5  下面是0.5-1
                if (mAnimator.getPhaseY() <= 0.5f) {
                    path.lineTo(lineStartX + (lineStopX - lineStartX) * mAnimator.getPhaseX() * 2, lineStartY + (lineStopY - lineStartY) * mAnimator.getPhaseY() * 2);
                }

                // Once phaseX passes 0.5, the slanted segment is drawn whole, and the path is
                // replaced by the horizontal connector, whose length is scaled by phaseX.
                if (mAnimator.getPhaseX() > 0.5f && mAnimator.getPhaseX() <= 1f) {
                    canvas.drawLine(lineStartX, lineStartY, lineStopX, lineStopY, linePaint);
                    path.reset();
                    path.moveTo(lineStopX, lineStopY);
                    path.lineTo(lineStopX + (textLineStopX - lineStopX) * mAnimator.getPhaseX(), lineStopY);
                }

                canvas.drawPath(path, linePaint);

                //记录中点角度并推进到下一次的开始角度
                lastDegree = startAngle + sweep / 2;
                // The next sector starts where this one ended, so sectors follow one another
                // clockwise in list order.
                startAngle += sweep;
            }
        }

        //再画小圆
        piePaint.setColor(pieCoreBgColor);
        // Inner circle at two thirds of the radius leaves a ring one third of the radius thick.
        // The caption starts at the center minus the width of its first half of characters, and
        // its baseline is 10 px below the center.
        canvas.drawCircle(pieCenterX, pieCenterY, pieRadius / 3 * 2, piePaint);
        //画文字
        canvas.drawText(midString, pieCenterX - midPaint.measureText(midString.substring(0, midString.length() / 2)), pieCenterY + 10, midPaint);


    }

    //外部传参
    public void setPieItems(List<PieItemBean> pieItems) {

        // A null or empty list returns at once, keeping the previous items and not redrawing.
        if (pieItems == null || pieItems.size() == 0) {
            return;
        }
        //初始化startAngle
        setStartPic((float) 90.0);

        // If every value is 0 or less, the list ends up empty and only the circles and caption are
        // drawn.
        this.totalValue = 0;
        //过滤掉资金流不大于0的项，得到一个新的list
        List<PieItemBean> TEMP = new ArrayList<>();

        // Only items with a value above 0 are kept, in their original order; totalValue is their
        // sum.
        for (int i = 0; i < pieItems.size(); i++) {
            //当itemValue不大于0时不参与计算
            if (pieItems.get(i).getItemValue() > 0) {
                totalValue += pieItems.get(i).getItemValue();
                TEMP.add(pieItems.get(i));
            }
        }
        mPieItems.clear();
        mPieItems.addAll(TEMP);

        int count = mPieItems.size();
        float[] percent = new float[count];
        // Each share is taken before any value is changed, so the adjustments below compare
        // against the original proportions.
        for (int i = 0; i < count; i++) {
            percent[i] = (mPieItems.get(i).getItemValue()) / totalValue;
        }

        float indexSum = 0;
        float distribute = 0;
        //整合规则
        for (int i = 0; i < count; i++) {
            //太小了且大于0
            if (percent[i] > 0 && percent[i] < 0.0001f) {
                // Shares below 0.0001 are raised to exactly 0.0001 of the total so the sector
                // stays visible. This rewrites itemValue on the caller's own bean objects.
                mPieItems.get(i).setItemValue(0.0001f * totalValue);
                indexSum += mPieItems.get(i).getItemValue();
            } else {
                distribute += mPieItems.get(i).getItemValue();
            }
        }

        for (int i = 0; i < count; i++) {
            // Larger items are rescaled to fill what the raised items left; e.g. total 1000 with
            // 999.95 and 0.05 raises the small one to 0.1, and the large one becomes (1000 - 0.1)
            // * 999.95 / 999.95 = 999.9, so the sum stays 1000.
            if (percent[i] > 0.0001f) {
                float temp = ((totalValue - indexSum) * (mPieItems.get(i).getItemValue() / distribute));
                mPieItems.get(i).setItemValue(temp);
            }
        }

        //是否需要重新排列
        boolean mark = false;
        //哪块变到开头
        int changeChart = -1;
        //是否由单块占比超过0.6触发
        boolean changeUpto = false;
        // With four items, one item above 60% takes priority; only if there is none is the
        // adjacent pair (1,2) checked before the pair (2,3) for a combined share below 25%.
        if (count == 4) {
            //单块占比超过0.6
            for (int i = 0; i < count; i++) {
                float pvalue = mPieItems.get(i).getItemValue();
                float itemperc = pvalue / totalValue;
                if (itemperc > 0.6f) {
                    changeChart = i;
                    changeUpto = true;
                    mark = true;
                    break;
                }
            }
            if (!mark) {
                for (int i = 0; i < count; i++) {
                    if (i == 1) {
                        float pvalue = mPieItems.get(i).getItemValue() + mPieItems.get(i + 1).getItemValue();
                        float itemperc = pvalue / totalValue;
                        if (itemperc < 0.25) {
                            changeChart = i;
                            mark = true;
                            changeUpto = false;
                        }
                        if (mark) {
                            // Start angle is set so the midpoint of item i falls at 180 degrees
                            // (left side); the rotation below moves item i to the front.
                            setStartPic(180 - mPieItems.get(i).getItemValue() / totalValue * 360 / 2);
                            break;
                        }
                    } else if (i == 2) {
                        float pvalue = mPieItems.get(i).getItemValue() + mPieItems.get(i + 1).getItemValue();
                        float itemperc = pvalue / totalValue;
                        if (itemperc < 0.25) {
                            changeChart = i;
                            mark = true;
                            changeUpto = false;
                        }
                        if (mark) {
                            setStartPic(180 - mPieItems.get(i).getItemValue() / totalValue * 360 / 2);
                            break;
                        }
                    }
                }
            }
        } else if (count == 3) {
            // With three items, the pairs (0,1) and (1,2) are checked in that order; changeChart 0
            // only moves the start angle, since the rotation loop below then has nothing to move.
            for (int i = 0; i < count; i++) {
                if (i == 0 || i == 1) {
                    float pvalue = mPieItems.get(i).getItemValue() + mPieItems.get(i + 1).getItemValue();
                    //相邻两块之和小于1/4
                    float itemperc = pvalue / totalValue;
                    if (itemperc < 0.25) {
                        changeChart = i;
                        mark = true;
                        changeUpto = false;
                    }
                    if (mark) {
                        setStartPic(180 - mPieItems.get(i).getItemValue() / totalValue * 360 / 2);
                        break;

                    }
                }
            }
        }
        if (mark) {
            // List is rotated so the items after the dominant one come first and the dominant one
            // ends up last; the start angle then puts the midpoint of the new second item at 180
            // degrees.
            if (changeUpto) {
                List<PieItemBean> tempPieItems = new ArrayList<>();
                for (int i = changeChart + 1; i < count; i++) {
                    PieItemBean tempPieItemBean = mPieItems.get(i);
                    tempPieItems.add(tempPieItemBean);
                }
                for (int i = 0; i <= changeChart; i++) {
                    PieItemBean tempPieItemBean = mPieItems.get(i);
                    tempPieItems.add(tempPieItemBean);
                }
                mPieItems.clear();
                mPieItems.addAll(tempPieItems);
                float itemValue = mPieItems.get(0).getItemValue();
                float changeStartV = itemValue + mPieItems.get(1).getItemValue() / 2;
                setStartPic(180 - changeStartV / totalValue * 360);
            } else {
                // Each earlier item is removed and appended, last index first; e.g. with
                // changeChart 2, [0,1,2,3] becomes [2,3,1,0], and with changeChart 1 it becomes
                // [1,2,3,0].
                for (int i = changeChart - 1; i >= 0; i--) {
                    PieItemBean tempPieItemBean = mPieItems.get(i);
                    mPieItems.remove(i);
                    mPieItems.add(tempPieItemBean);
                }
            }
        }
        //保证各项百分比之和为100%
        int[] percents = new int[count];
        for (int i = 0; i < count; i++) {
            float pieValue = mPieItems.get(i).getItemValue();
            // Percentages are stored in hundredths of a percent, so 10000 means 100%; e.g. a 0.25
            // share stores 2500, shown as "25.00%".
            percents[i] = Math.round(pieValue / totalValue * 10000);
        }
        int maxPer = 0;
        int maxIndex = 0;

        //找出百分比最大的那项，用来校验总百分比
        for (int i = 0; i < count; i++) {
            // The comparison uses <=, so among equal maxima the last index wins.
            if (maxPer <= percents[i]) {
                maxPer = percents[i];
                maxIndex = i;
            }
        }
        //求出除去这个最大百分比后的总百分比
        int leftPer = 0;
        for (int i = 0; i < count; i++) {
            if (i != maxIndex) {
                leftPer += percents[i];
            }
            mPieItems.get(i).setItemPercentage(percents[i]);
        }
        if (count > 0) {
            // The largest item absorbs the rounding error so the stored values add up to exactly
            // 10000; e.g. three equal items round to 3333 each, and the last gets 10000 - 6666 =
            // 3334.
            mPieItems.get(maxIndex).setItemPercentage(10000 - leftPer);
        }
        invalidate();
    }

    /**
     * Returns the internal list itself, so changes made through it show on the next draw without
     * going through setPieItems.
     */
    public List<PieItemBean> getPieItems() {
        return mPieItems;
    }

    /**
     * Each color is replaced only when checkResourceId gives a nonzero ID; the text color also
     * goes to midPaint at once, while the sector, label and line colors come from each item when
     * drawn.
     */
    @Override
    public void updateSkin() {
        SkinCompatResources skinCompatResources = SkinCompatResources.getInstance();

        //大小圆的文字颜色
        if (SkinCompatHelper.checkResourceId(pieCoreTvColorID) != 0) {
            pieCoreTvColor = skinCompatResources.getColor(pieCoreTvColorID);
            if (midPaint != null) {
                midPaint.setColor(pieCoreTvColor);
            }
        }
        //内圆颜色
        if (SkinCompatHelper.checkResourceId(pieCoreBgColorID) != 0) {
            pieCoreBgColor = skinCompatResources.getColor(pieCoreBgColorID);
        }
        //大圆颜色
        if (SkinCompatHelper.checkResourceId(pieAnnularColorID) != 0) {
            pieAnnularColor = skinCompatResources.getColor(pieAnnularColorID);
        }
        invalidate();
    }

    @Override
    public void setSkinning(Resources.Theme theme) {
    }

    @Override
    public View getView() {
        return null;
    }

    /**
     * Item fields hold the label text, the value used for the sweep, the color, and the percentage
     * written by setPieItems.
     */
    public static class PieItemBean {
        private String itemType;
        /**
         * setPieItems may overwrite this value when it raises tiny shares and rescales the others.
         */
        private float itemValue;
        /**
         * Hundredths of a percent, e.g. 2500 for 25%, filled in by setPieItems; it is 0 until
         * then.
         */
        private int itemPercentage;
        private int color;

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public PieItemBean(String itemName, float itemValue, int color) {
            this.itemType = itemName;
            this.itemValue = itemValue;
            this.color = color;
        }

        public int getItemPercentage() {
            return itemPercentage;
        }

        public void setItemPercentage(int itemPercentage) {
            this.itemPercentage = itemPercentage;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public float getItemValue() {
            return itemValue;
        }

        public void setItemValue(float itemValue) {
            this.itemValue = itemValue;
        }
    }

    /**
     * Every constructor passes through to init, with a null attribute set and a default style of 0
     * where omitted.
     */
    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * These forward to the animator; the update listener installed in init redraws the view on
     * each frame.
     */
    public void AnimalY(int duration, TimeInterpolator interpolator) {
        mAnimator.animateY(duration, interpolator);
    }

    public void AnimalX(int duration, TimeInterpolator interpolator) {
        mAnimator.animateX(duration, interpolator);
    }

    public void AnimalXY(int durationX, int durationY, TimeInterpolator interpolator) {
        mAnimator.animateXY(durationX, durationY, interpolator);
    }


    /**
     * Two decimals are always shown, e.g. 2500 / 100 = 25.0 gives "25.00".
     */
    public String formatFloat(double f) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(f);
    }

    public float getStartPic() {
        return startPic;
    }

    /**
     * An angle set here is used on the next draw, but a later setPieItems call resets it to 90 or
     * to a computed value.
     */
    public void setStartPic(float startPic) {
        this.startPic = startPic;
    }

}
