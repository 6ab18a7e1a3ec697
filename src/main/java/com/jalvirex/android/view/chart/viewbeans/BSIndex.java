/*
 * Draws buy/sell-point icons as a layer of a ViewContainer chart, over either candles (showInK
 * true) or a time-sharing price line, and reports taps on them. The setBSSnktYdqk overloads first
 * turn the raw trigger list into one entry per bar, with a blank TriggersBean where no trigger
 * matched. That lets draw read triggersBeans and either dataList or timeShareList at the same
 * index from drawIndex to drawEnd. Each draw rebuilds mPxCacheMap with the hit rectangle of every
 * placed icon. onTouchEvent tracks the finger and, on release, hit-tests those rectangles and
 * passes the matching strategy to the click callback.
 */
package com.jalvirex.android.view.chart.viewbeans;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.aqf.bean.bs.BSSnktYdqkBean;
import com.jalvirex.android.chart.R;
import com.jalvirex.android.view.chart.interfaces.IFlingAnimatorListener;
import com.jalvirex.android.view.chart.interfaces.IMoveInScreenRecoveListener;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;
import com.jalvirex.skin.utils.SkinPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 自定义买卖点指标
 */

public class BSIndex extends ViewContainer {


    /**
     * Shared paint for every drawBitmap call; its text settings also fill fm.
     */
    private Paint textPaint = null;
    /**
     * Candle data for candle mode; draw reads it at the same index as triggersBeans, so both must
     * hold one entry per bar.
     */
    private List<CandleLine.CandleLineBean> dataList = new ArrayList<>();
    /**
     * Triggers aligned to bars by setBSSnktYdqk; bars without a trigger hold a blank TriggersBean
     * rather than null.
     */
    private List<BSSnktYdqkBean.TriggersBean> triggersBeans = new ArrayList<>();
    /**
     * Only the Context constructor sets this; the other two constructors leave the layer in
     * time-sharing mode.
     */
    private boolean showInK = false;//买卖点标注和分时显示的判断条件
    /**
     * Hit rectangles, in view coordinates, for the icons of the last draw, keyed by trigger;
     * cleared and refilled when a draw has triggers to place.
     */
    private HashMap<BSSnktYdqkBean.TriggersBean, RectF> mPxCacheMap = new HashMap<>();
    /**
     * Last touch position; x is measured from PADING_LEFT and clamped to 0..coordinateWidth.
     */
    private PointF tempTouchPoint = new PointF();
    private Paint.FontMetrics fm;
    private Bitmap mBSJIcon, mBSTIcon, mBSHIcon, mBSSellIcon, mBSBuyIcon;
    private Bitmap mBSJRotateIcon, mBSTRotateIcon, mBSHRotateIcon, mBSBuyRotateIcon, mBSSellRotateIcon;
    /**
     * Price per time-sharing point, indexed like triggersBeans.
     */
    private float[] timeShareList;
    /**
     * Reused output of getCoordinatePointFloat, so it keeps its last position whenever that method
     * leaves it unchanged.
     */
    private PointF point = new PointF();

    public BSIndex() {
        super();
        init();
        initPaint();
    }

    /**
     * Fixes the price range used by the y mapping in draw and getCoordinatePointFloat.
     */
    public BSIndex(float YMin, float YMax) {
        super();
        this.YMin = YMin;
        this.YMax = YMax;
        init();
        initPaint();
    }

    /**
     * The only constructor that picks the mode: true marks candles, false marks a time-sharing
     * line.
     */
    public BSIndex(Context context, boolean showInK) {
        super(context);
        this.showInK = showInK;
        init();
        initPaint();
    }

    /**
     * Decodes every icon once per instance. Rotated variants are drawn when an icon has to sit
     * above its point. Only the buy pair depends on the skin, using the night drawables when the
     * stored skin key is "night".
     */
    private void init() {
        mBSJIcon = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.hq_kchart_bs_j_icon);
        mBSJRotateIcon = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.hq_kchart_bs_j_rotate_icon);
        mBSTIcon = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.hq_kchart_bs_t_icon);
        mBSTRotateIcon = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.hq_kchart_bs_t_rotate_icon);
        mBSHIcon = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.hq_kchart_bs_h_icon);
        mBSHRotateIcon = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.hq_kchart_bs_h_rotate_icon);

        if ("night".equals(SkinPreferencesUtils.getSkinKayName(mContext))) {
            mBSBuyIcon = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.hq_kchart_bs_buy_icon_night);
            mBSBuyRotateIcon = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.hq_kchart_bs_buy_rotate_icon_night);
        } else {
            mBSBuyIcon = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.hq_kchart_bs_buy_icon);
            mBSBuyRotateIcon = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.hq_kchart_bs_buy_rotate_icon);
        }
    }


    private void initPaint() {
        //公用Paint
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(1.5f);
        textPaint.setTextSize(ScreenUtil.dpToPx(mContext, 10));
        textPaint.setColor(Color.parseColor("#ff666666"));
        fm = new Paint.FontMetrics();
        textPaint.getFontMetrics(fm);
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Masking drops the pointer-index bits before the action is compared.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // y is refreshed only when x lies inside both clamps, so a touch past either edge
                // keeps the previous y.
                tempTouchPoint.x = event.getX() - PADING_LEFT;
                if (tempTouchPoint.x <= 0) {
                    tempTouchPoint.x = 0;
                } else if (tempTouchPoint.x >= coordinateWidth + PADING_LEFT) {
                    tempTouchPoint.x = coordinateWidth;
                } else {
                    tempTouchPoint.y = event.getY();
                }
                break;

            case MotionEvent.ACTION_UP:
                // Turns the release x into a bar offset from drawIndex, then clamps it to the
                // visible and available bars. Example: startX 0, cell width 10 and x 35 give
                // offset 3; with count 100 and showNumbers 60, an offset of 70 becomes 59.
                float candleWidth = getCellWidth();
                int index = (int) ((tempTouchPoint.x - startX) / candleWidth);
                int count = triggersBeans.size();

                if (index < 0) {
                    index = 0;
                } else if (count >= showNumbers && index > showNumbers - 1) {
                    index = showNumbers - 1;
                } else if (count < showNumbers && index > count) {
                    index = count - 1;
                } else if (count == index) {
                    index = count - 1;
                } else if (index >= count - drawIndex) {
                    index = count - drawIndex - 1;
                }

                // The index only decides whether hit-testing runs. The trigger itself comes from
                // the cached rectangles, so a tap reports whichever icon lies under it. Example:
                // drawIndex 20 plus offset 3 gives 23, which must be below triggersBeans.size().
                index = drawIndex + index;
                if (triggersBeans.size() > index && index >= 0) {
                    // PADING_LEFT is added back because the cached rectangles include it.
                    BSSnktYdqkBean.TriggersBean triggersBean = isClickIcon(tempTouchPoint.x + PADING_LEFT, tempTouchPoint.y);
                    if (triggersBean != null && bsIndexClickCallBack != null) {
                        // Concatenating with an empty string passes "null" when the strategy is
                        // null.
                        bsIndexClickCallBack.onBSIndexClick(triggersBean.getStrategy() + "");
                    }
                }
                break;
        }
    }

    /**
     * Returns the first cached rectangle that contains the point, in HashMap iteration order, so
     * the winner among overlapping icons is unspecified. The empty RectF stored for unknown
     * strategies never contains a point.
     */
    private BSSnktYdqkBean.TriggersBean isClickIcon(float x, float y) {
        BSSnktYdqkBean.TriggersBean triggersBean = null;
        Iterator<BSSnktYdqkBean.TriggersBean> iterator = mPxCacheMap.keySet().iterator();
        while (iterator.hasNext()) {
            triggersBean = iterator.next();
            RectF rectF = mPxCacheMap.get(triggersBean);
            if (rectF.contains(x, y)) {
                return triggersBean;
            }
        }
        return null;
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            super.draw(canvas);
            // Each mode clears the hit cache only when it has triggers to draw; with no triggers,
            // the old rectangles stay.
            float candleWidth = getCellWidth();
            //买卖点标注表现形式
            int j = 0;
            if (showInK) {//k线中显示
                if (dataList != null && dataList.size() != 0 && triggersBeans != null && triggersBeans.size() != 0) {
                    //清除数据
                    mPxCacheMap.clear();
                    for (int i = drawIndex; i < drawEnd; i++) {
                        CandleLine.CandleLineBean candleLineBean = dataList.get(i);
                        BSSnktYdqkBean.TriggersBean triggersBean = triggersBeans.get(i);

                        float baseY = coordinateHeight;
                        // Maps the high to openY and the low to closeY with y = (1 - (p - YMin) /
                        // (YMax - YMin)) * coordinateHeight. Example: YMin 10, YMax 20 and height
                        // 200 put a high of 18 at 40 and a low of 12 at 160.
                        float openY = (1 - (candleLineBean.getHeightPrice() - YMin) / (YMax - YMin)) * baseY;
                        float closeY = (1 - (candleLineBean.getLowPrice() - YMin) / (YMax - YMin)) * baseY;

                        //点坐标
                        float currentX = startX + j * candleWidth + candleWidth / 2 + PADING_LEFT;
                        drawSnktYdqk(canvas, triggersBean, i, currentX, openY, closeY);
                        j++;
                    }
                }
            } else {
                if (triggersBeans != null && triggersBeans.size() != 0) {
                    //清除数据
                    mPxCacheMap.clear();
                    // Only strategies ending in 买 get an icon here, but j advances for every bar
                    // so x stays on that bar's column.
                    for (int i = drawIndex; i < drawEnd; i++) {
                        BSSnktYdqkBean.TriggersBean triggersBean = triggersBeans.get(i);
                        // A null entry ends the whole pass, so later triggers are neither drawn
                        // nor added to the hit cache.
                        if (triggersBean == null) {
                            return;
                        }
                        if (triggersBean.getStrategy().endsWith("买")) {
                            //点坐标
                            getCoordinatePointFloat(point, i, j, drawEnd);
                            RectF rectF = null;
                            // The upright icon goes below the point if its bottom stays within
                            // coordinateHeight. Otherwise the rotated icon goes above the point if
                            // its top stays at or below 0, and failing both the upright icon goes
                            // below anyway. Example: icon height 30, coordinateHeight 200 and
                            // point.y 180 put the icon above, spanning 150 to 180.
                            if ((point.y + mBSBuyIcon.getHeight()) <= coordinateHeight) {
                                rectF = new RectF(point.x - mBSBuyIcon.getWidth() / 2.0f, point.y,
                                        point.x + mBSBuyIcon.getWidth(), point.y + mBSBuyIcon.getHeight());
                                canvas.drawBitmap(mBSBuyIcon, point.x - mBSBuyIcon.getWidth() / 2.0f, point.y, textPaint);
                            } else if (point.y - (mBSBuyIcon.getHeight()) >= 0) {
                                rectF = new RectF(point.x - mBSBuyIcon.getWidth() / 2.0f, point.y - mBSBuyIcon.getHeight(),
                                        point.x + mBSBuyIcon.getWidth(), point.y);
                                canvas.drawBitmap(mBSBuyRotateIcon, point.x - mBSBuyIcon.getWidth() / 2.0f, point.y - mBSBuyIcon.getHeight(), textPaint);
                            } else {
                                rectF = new RectF(point.x - mBSBuyIcon.getWidth() / 2.0f, point.y,
                                        point.x + mBSBuyIcon.getWidth(), point.y + mBSBuyIcon.getHeight());
                                canvas.drawBitmap(mBSBuyIcon, point.x - mBSBuyIcon.getWidth() / 2.0f, point.y, textPaint);
                            }
                            //存储用于点击机制
                            mPxCacheMap.put(triggersBean, rectF);
                        }
                        j++;
                    }
                }
            }
        } catch (Exception e) {
            // An exception is printed and dropped, so it does not leave draw, but the remaining
            // bars of that pass are skipped.
            e.printStackTrace();
        }

    }

    /**
     * 获取当前坐标点
     *
     * @param pointF
     */
    private void getCoordinatePointFloat(PointF pointF, int dataIndex, int i, int end) {
        // Leaves pointF unchanged when timeShareList is missing or has no entry at dataIndex, so
        // the caller draws at the previous position. dataIndex selects the price, while i is the
        // visible column and gives x.
        if (timeShareList != null && timeShareList.length > dataIndex) {
            float x, y;
            //获取单位宽度
            float xPointWidth = getCellWidth();
            float price = timeShareList[dataIndex];
            // For these chartShowType values x is the cell centre; for 22 below it is the cell's
            // left edge.
            if (chartShowType == 1 || chartShowType == 11 || chartShowType == 19
                    || chartShowType == 26 || chartShowType == 27) {
                x = xPointWidth / 2 + i * xPointWidth + PADING_LEFT;
                y = (1 - ((price - YMin) / (YMax - YMin))) * coordinateHeight;
                // NaN arises as 0/0 when YMax equals YMin and the price equals both; the point
                // then sits at mid-height.
                if (Double.isNaN(y)) {
                    y = (float) (coordinateHeight * 0.5);
                }
            } else if (chartShowType == 22) {
                x = i * xPointWidth + PADING_LEFT;
                y = (1 - ((price - YMin) / (YMax - YMin))) * coordinateHeight;
                if (Double.isNaN(y)) {
                    y = (float) (coordinateHeight * 0.5);
                }

            } else {
                x = xPointWidth / 2 + i * xPointWidth + PADING_LEFT;
                // With MA numbers shown, the top maHeight pixels are reserved: the price maps into
                // the remaining height and is shifted down. Example: height 200, maHeight 20 and a
                // price halfway through the range give 0.5 * 180 + 20 = 110.
                if (isShowMANumber) {
                    y = (1 - ((price - YMin) / (YMax - YMin))) * (coordinateHeight - maHeight) + maHeight;
                    if (Double.isNaN(y)) {
                        y = (float) (coordinateHeight * 0.5) + maHeight;
                    }
                } else {
                    y = (1 - ((price - YMin) / (YMax - YMin))) * coordinateHeight;
                    if (Double.isNaN(y)) {
                        y = (float) (coordinateHeight * 0.5);
                    }
                }
            }
            // startX is added after the column math, as in the candle path.
            pointF.set(x + startX, y);
        }
    }

    /**
     * Value of the fling animator at its previous update; reset to 0 when a fling starts.
     */
    private float preAnimatedValue = 0.0f;

    /**
     * Picks the icon pair by the last character of the strategy (突, 积, 回, 买). Placement follows
     * the time-sharing rule, with closeY (the low) used for below and openY (the high) used for
     * above. A strategy matching none still gets an empty rectangle in the cache, which no tap can
     * hit. A null strategy throws, and draw catches it and ends that pass.
     */
    private void drawSnktYdqk(Canvas canvas, BSSnktYdqkBean.TriggersBean triggersBean, int index, float x, float openY, float closeY) {
        if (triggersBean != null) {
            RectF rectF = null;
            if (triggersBean.getStrategy().endsWith("突")) {
                if ((closeY + mBSTIcon.getHeight()) <= coordinateHeight) {
                    rectF = new RectF(x - mBSTIcon.getWidth() / 2.0f, closeY,
                            x + mBSTIcon.getWidth(), closeY + mBSTIcon.getHeight());
                    canvas.drawBitmap(mBSTIcon, x - mBSTIcon.getWidth() / 2.0f, closeY, textPaint);
                } else if (openY - mBSTIcon.getHeight() >= 0) {
                    rectF = new RectF(x - mBSTIcon.getWidth() / 2.0f, openY - mBSTIcon.getHeight(),
                            x + mBSTIcon.getWidth(), openY);
                    canvas.drawBitmap(mBSTRotateIcon, x - mBSTIcon.getWidth() / 2.0f, openY - mBSTIcon.getHeight(), textPaint);
                } else {
                    rectF = new RectF(x - mBSTIcon.getWidth() / 2.0f, closeY,
                            x + mBSTIcon.getWidth(), closeY + mBSTIcon.getHeight());
                    canvas.drawBitmap(mBSTIcon, x - mBSTIcon.getWidth() / 2.0f, closeY, textPaint);
                }
            } else if (triggersBean.getStrategy().endsWith("积")) {
                if ((closeY + mBSJIcon.getHeight()) <= coordinateHeight) {
                    rectF = new RectF(x - mBSJIcon.getWidth() / 2.0f, closeY,
                            x + mBSJIcon.getWidth(), closeY + mBSJIcon.getHeight());
                    canvas.drawBitmap(mBSJIcon, x - mBSJIcon.getWidth() / 2.0f, closeY, textPaint);
                } else if (openY - mBSJIcon.getHeight() >= 0) {
                    rectF = new RectF(x - mBSJIcon.getWidth() / 2.0f, openY - mBSJIcon.getHeight(),
                            x + mBSJIcon.getWidth(), openY);
                    canvas.drawBitmap(mBSJRotateIcon, x - mBSJIcon.getWidth() / 2.0f, openY - mBSJIcon.getHeight(), textPaint);
                } else {
                    rectF = new RectF(x - mBSJIcon.getWidth() / 2.0f, closeY,
                            x + mBSJIcon.getWidth(), closeY + mBSJIcon.getHeight());
                    canvas.drawBitmap(mBSJIcon, x - mBSJIcon.getWidth() / 2.0f, closeY, textPaint);
                }
            } else if (triggersBean.getStrategy().endsWith("回")) {
                if ((closeY + mBSHIcon.getHeight()) <= coordinateHeight) {
                    rectF = new RectF(x - mBSHIcon.getWidth() / 2.0f, closeY,
                            x + mBSHIcon.getWidth(), closeY + mBSHIcon.getHeight());
                    canvas.drawBitmap(mBSHIcon, x - mBSHIcon.getWidth() / 2.0f, closeY, textPaint);
                } else if (openY - mBSHIcon.getHeight() >= 0) {
                    rectF = new RectF(x - mBSHIcon.getWidth() / 2.0f, openY - mBSHIcon.getHeight(),
                            x + mBSHIcon.getWidth(), openY);
                    canvas.drawBitmap(mBSHRotateIcon, x - mBSHIcon.getWidth() / 2.0f, openY - mBSHIcon.getHeight(), textPaint);
                } else {
                    rectF = new RectF(x - mBSHIcon.getWidth() / 2.0f, closeY,
                            x + mBSHIcon.getWidth(), closeY + mBSHIcon.getHeight());
                    canvas.drawBitmap(mBSHIcon, x - mBSHIcon.getWidth() / 2.0f, closeY, textPaint);
                }
            } else if (triggersBean.getStrategy().endsWith("买")) {
                if ((closeY + mBSBuyIcon.getHeight()) <= coordinateHeight) {
                    rectF = new RectF(x - mBSBuyIcon.getWidth() / 2.0f, closeY,
                            x + mBSBuyIcon.getWidth(), closeY + mBSBuyIcon.getHeight());
                    canvas.drawBitmap(mBSBuyIcon, x - mBSBuyIcon.getWidth() / 2.0f, closeY, textPaint);
                } else if (openY - mBSBuyIcon.getHeight() >= 0) {
                    rectF = new RectF(x - mBSBuyIcon.getWidth() / 2.0f, openY - mBSBuyIcon.getHeight(),
                            x + mBSBuyIcon.getWidth(), openY);
                    canvas.drawBitmap(mBSBuyRotateIcon, x - mBSBuyIcon.getWidth() / 2.0f, openY - mBSBuyIcon.getHeight(), textPaint);
                } else {
                    rectF = new RectF(x - mBSBuyIcon.getWidth() / 2.0f, closeY,
                            x + mBSBuyIcon.getWidth(), closeY + mBSBuyIcon.getHeight());
                    canvas.drawBitmap(mBSBuyIcon, x - mBSBuyIcon.getWidth() / 2.0f, closeY, textPaint);
                }
            } else {
                rectF = new RectF();
            }

            mPxCacheMap.put(triggersBean, rectF);
        }
    }

    @Override
    public void checkParameter() {

    }

    /**
     * Clears both lists but not timeShareList or the hit cache, so taps can still match icons from
     * the last draw until a draw clears the cache.
     */
    @Override
    public void cleanData() {
        triggersBeans.clear();
        dataList.clear();
    }

    @Override
    public int getDataSize() {
        // Reports the length of the series that drives the current mode.
        if (!showInK) {
            return timeShareList != null ? timeShareList.length : 0;
        }
        return dataList.size();
    }

    @Override
    public void setCalculateDataExtremumber(boolean calculateDataExtremum) {
        isCalculateDataExtremumber = calculateDataExtremum;
    }

    /**
     * 设置k线数据
     *
     * @param dataList
     */
    public void setCandleList(List<CandleLine.CandleLineBean> dataList) {
        // A null list is ignored. Only dataList is replaced; triggersBeans stays as the last
        // setBSSnktYdqk aligned it, and draw reads both at the same index, so their lengths must
        // match.
        if (dataList != null) {
            resetBaseValues();
            this.dataList.clear();
            this.dataList.addAll(dataList);
        }
    }

    public void setTimeShareList(float[] timeShareList) {
        // The array is kept by reference, so later changes to it show up in the next draw.
        this.timeShareList = timeShareList;
    }

    /**
     * 设置买卖点数据
     *
     * @param quotationTime
     * @param beginDate     开始时间
     * @param endDate
     * @param triggersBeans
     */
    public void setBSSnktYdqk(String quotationTime, String beginDate, String endDate, List<CandleLine.CandleLineBean> dataList, List<BSSnktYdqkBean.TriggersBean> triggersBeans) {
        // A null trigger list clears the triggers, and a null dataList clears only dataList and
        // leaves the triggers as they were. Otherwise each candle gets the first trigger whose
        // time starts with getCandleTimeStype2(), or a blank bean. Example: candles A, B and C
        // with one trigger matching B give [blank, trigger, blank].
        if (triggersBeans == null) {
            this.triggersBeans.clear();
        } else if (dataList == null) {
            this.dataList.clear();
        } else {
            this.dataList.clear();
            this.dataList.addAll(dataList);
            List<BSSnktYdqkBean.TriggersBean> tempTriggersBeans = new ArrayList<>();
            // The triggers are scanned once per candle, so the cost grows with both sizes. A
            // trigger may be reused by several candles, while each candle keeps only its first
            // match.
            for (int i = 0; i < dataList.size(); i++) {
                CandleLine.CandleLineBean candleLineBean = dataList.get(i);
                boolean isHave = false;
                for (int j = 0; j < triggersBeans.size(); j++) {
                    BSSnktYdqkBean.TriggersBean triggersBean = triggersBeans.get(j);
                    if (triggersBean.getTime().startsWith(candleLineBean.getCandleTimeStype2())) {
                        isHave = true;
                        tempTriggersBeans.add(triggersBean);
                        break;
                    }
                }
                if (!isHave) {
                    tempTriggersBeans.add(new BSSnktYdqkBean.TriggersBean());
                }
            }
            // The field is replaced by the new list, so a list passed earlier is not modified.
            this.triggersBeans = tempTriggersBeans;
        }
    }

    /**
     * Aligns triggers to time-sharing points, with dates and days read at the same index. Each
     * point keeps the first matching trigger or a blank bean. A null contentBean, or null dates or
     * days, leaves the current triggers unchanged. Trigger times need a space, and days must be at
     * least as long as dates, or the loop throws.
     */
    public void setBSSnktYdqk(String quotationTime, String beginDate, String endDate, TimeSharingBean contentBean, List<BSSnktYdqkBean.TriggersBean> triggersBeans) {
        if (triggersBeans == null) {
            this.triggersBeans.clear();
        } else if (contentBean != null) {
            List<String> dates = contentBean.getDates();
            List<String> days = contentBean.getDays();
            if (dates == null || days == null) {
                return;
            }

            List<BSSnktYdqkBean.TriggersBean> tempTriggersBeans = new ArrayList<>();
            for (int i = 0; i < dates.size(); i++) {
                String date = dates.get(i);
                boolean isHave = false;
                for (int j = 0; j < triggersBeans.size(); j++) {
                    BSSnktYdqkBean.TriggersBean triggersBean = triggersBeans.get(j);
                    // Example: time "D T" gives sysDay "D" and sysDate "T"; it matches point i
                    // when days[i] equals "D" and "T" starts with dates[i].
                    String sysDate = triggersBean.getTime().split(" ")[1];
                    String sysDay = triggersBean.getTime().split(" ")[0];
                    if (sysDate.startsWith(date) && sysDay.equals(days.get(i))) {
                        isHave = true;
                        tempTriggersBeans.add(triggersBeans.get(j));
                        break;
                    }
                }
                if (!isHave) {
                    tempTriggersBeans.add(new BSSnktYdqkBean.TriggersBean());
                }
            }
            this.triggersBeans = tempTriggersBeans;
        }
    }

    @Override
    public void release() {
        super.release();
    }

    /**
     * Runs a linear ValueAnimator from startP to endP and sends the listener the change since the
     * previous update, not the absolute value. Example: 0 to 100 with updates at 30, 70 and 100
     * sends 30, 40 and 30.
     */
    @Override
    public void onFlingAnimator(float startP, float endP, int duration) {
        preAnimatedValue = 0.0f;
        ValueAnimator anim = ValueAnimator.ofFloat(startP, endP);
        if (anim != null) {
            anim.setDuration(duration);
            anim.setInterpolator(new LinearInterpolator());
            anim.addUpdateListener(animation -> {
                float animatedValue = (float) animation.getAnimatedValue();
                float currentDisplacement = animatedValue - preAnimatedValue;
                preAnimatedValue = animatedValue;
                if (iFlingAnimatorListener != null) {
                    iFlingAnimatorListener.animUpdated(currentDisplacement);
                }
            });

            // isFling is cleared when the animation ends or is cancelled; animEnd is sent from
            // onAnimationEnd.
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isFling = false;
                    if (iFlingAnimatorListener != null) {
                        iFlingAnimatorListener.animEnd();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    isFling = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            anim.start();
        }
    }

    @Override
    public void onMoveInScreenRecove() {
        // Forwards to the recover listener only if one is set.
        if (iMoveInScreenRecoveListener != null) {
            iMoveInScreenRecoveListener.startRecove();
        }
    }

    private IFlingAnimatorListener iFlingAnimatorListener;
    private IMoveInScreenRecoveListener iMoveInScreenRecoveListener;

    public void setOnFlingAnimatorListener(IFlingAnimatorListener iFlingAnimatorListener) {
        this.iFlingAnimatorListener = iFlingAnimatorListener;
    }

    public void setOnMoveInScreenRecoveListener(IMoveInScreenRecoveListener iMoveInScreenRecoveListener) {
        this.iMoveInScreenRecoveListener = iMoveInScreenRecoveListener;
    }

    /**
     * Receives the tapped trigger's strategy from onTouchEvent; with none set, taps are ignored.
     */
    private BSIndexClickCallBack bsIndexClickCallBack;

    public void setBsIndexClickCallBack(BSIndexClickCallBack bsIndexClickCallBack) {
        this.bsIndexClickCallBack = bsIndexClickCallBack;
    }

    /**
     * Implemented by the host to react to a tapped icon; name is the trigger's strategy text.
     */
    public interface BSIndexClickCallBack {
        void onBSIndexClick(String name);
    }


}
