/*
 * Draws a crosshair overlay on a chart and works out which data slot it points at. Touch events
 * set a finger point. draw() turns that point into a data index and draws the horizontal line with
 * a value label, the vertical line with a time label, and a dot. For time-share chart types it
 * reads the float array pointList; for all other types it reads candleList. A second cursor path
 * (leftMoveCursor, rightMoveCursor, resetCursorToFirstPosition) steps the stored mCrossPosition by
 * one data index, and draw then places the vertical line from that stored index. Showing and
 * hiding run through a main-looper Handler with delayed runnables, and hideCrossLine cascades to
 * each bound sub-crossline.
 */
package com.jalvirex.android.view.chart.viewbeans;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.chart.R;
import com.jalvirex.android.view.chart.interfaces.CrossCursorMoveCallBack;
import com.jalvirex.android.view.chart.interfaces.CrossLineCallBack;
import com.jalvirex.android.view.chart.interfaces.ICrossLineCursor;
import com.jalvirex.android.view.chart.utils.ChartMsgSender;
import com.jalvirex.android.view.quotationchartviews.bean.ContrastChartBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 1、十字星组件： 控制十字星的位置，绘制十字星
 * 2、可以绑定子十字星，如K线和VOL已经UP的十字星不是同一个
 *
 */

public class CrossLine extends ViewContainer {

    //长按处理
    private Handler longClickHandler = new Handler(Looper.getMainLooper());

    /**
     * Solid stroke, width 2, used for both crosshair lines.
     */
    private Paint linePaint = null;// 线画笔
    /**
     * Draws the vertical line while the crosshair is hidden in mode 1. Its colour can differ from
     * linePaint through mHisDashLineColor in restBaseColor.
     */
    private Paint dashLinePaint = null;// 虚线画笔
    private Paint pointPaint = null;// 点画笔
    /**
     * Fills the rounded label boxes. It is also passed as the paint for the cost-price bitmap.
     */
    private Paint rectPaint = null;// 文本背景画笔
    private Paint textPaint = null;// 文字画笔
    /**
     * Fills the ex-rights/dividend notice box with a fixed orange colour.
     */
    private Paint bonusRectPaint = null;//当日除权除息背景面板画笔
    private Paint bonusInfoPaint = null;// 当日除权除息文字画笔

    /**
     * Tag image drawn at the left end of the cost-price line while the crosshair is open. It is
     * recycled in release().
     */
    private Bitmap mCostPriceBg;//持仓成本价背景
    private Paint positionPricePaint = null;//持仓成本价画笔
    private Paint rectPaint2 = null;
    private Paint positionTextPaint = null;//持仓成本价文字画笔
    /**
     * Allocated in initPaint; no method here draws it.
     */
    private Path positionPricePath;
    /**
     * Short 3-on/3-off dash applied to the cost-price line only while the crosshair is hidden.
     */
    private PathEffect effects;

    /**
     * Text size of the crosshair labels, set to 9sp in initPaint.
     */
    private float RECT_TEXT_SIZE; //文本字体大小

    /**
     * Defaults that initPaint and restBaseColor use only when the base colour fields
     * mCrossLineColor, mCrossBgColor and mCrossTvColor are zero.
     */
    private int lineColor = 0xFF555555;// 线颜色
    private int rectColor = 0x99000000;// 文本背景颜色
    private int textColor = 0xFFFFFFFF;// 文字颜色

    /**
     * Finger position relative to the plot. The x value has PADING_LEFT removed and is clamped by
     * setPointF(float, float).
     */
    private PointF pointF = new PointF(); //当前点数据
    /**
     * Time-share price values, one per slot. pointTimeList is indexed by the same slot index to
     * fetch the time label.
     */
    private float pointList[] = new float[0]; //当前点列表数据
    private List<String> pointTimeList = new ArrayList<String>(); //当前点时间列表数据
    /**
     * Candle data for non-time-share charts. It is indexed by absolute position, so drawIndex plus
     * the in-screen slot gives the candle.
     */
    private List<CandleLine.CandleLineBean> candleList = new ArrayList<CandleLine.CandleLineBean>();//绘制K线列表数据
    //显示绘制坐标点 针点 / 圆点
    private int radius = 5;// 半径

    private boolean isShowPoint = true;// 是否显示点
    private boolean isShowLatitude = true; // 是否显示纬线
    private boolean isShowLongitude = true; // 是否显示经线
    /**
     * Controls whether the time label under the vertical line is drawn.
     */
    private boolean isShowLongituteRect = true;
    /**
     * Set when the current gesture has just hidden the crosshair, so touchEvent still returns true
     * and keeps consuming that gesture.
     */
    private boolean isNowHide = false;
    /**
     * Gates crossLineHideCallBack in draw. The candle branch of draw sets it back to true each
     * time the crosshair is drawn shown.
     */
    private boolean isShowHide = true;

    private ContrastChartBean crossDataBean;

    /**
     * Cost price. A value of -1 or any value not strictly inside (YMin, YMax) makes
     * drawPositionPrice draw nothing.
     */
    private float positionPrice = -1;//持仓成本价格

    //记录经线所在的坐标
    private int mCrossPosition = -1;

    /**
     * Set by a second finger going down. It blocks showCrossLine until the next ACTION_DOWN clears
     * it through resetInit.
     */
    private boolean isHasPointerDown = false;

    // 绑定其他十字星控制（联动）
    private List<CrossLine> bindingCrossList = new ArrayList<CrossLine>();

    /**
     * Builds a hidden crosshair for a value range YMin..YMax with showNums visible slots; the
     * paints are created right away.
     */
    public CrossLine(float YMin, float YMax, int showNums) {
        this.YMin = YMin;//坐标最小/大值
        this.YMax = YMax;
        this.showNumbers = showNums;//显示个数
        this.isShow = false;

        initPaint();
    }

    /**
     * Context-based constructor: the range and slot count are left to the base class, and the
     * crosshair starts hidden.
     */
    public CrossLine(Context context) {
        super(context);

        this.isShow = false;
        initPaint();
    }


    /**
     * When true, the time label is shortened, suffixed with " 分时 " and drawn with an arrow icon. A
     * tap on that label then fires onClickBottomLine.
     */
    public void setSupportHistoryChart(boolean supportHistoryChart) {
        isSupportHistoryChart = supportHistoryChart;
    }

    private boolean isSupportHistoryChart; //是否支持历史分时图

    @Override
    public void restBaseColor() {
        super.restBaseColor();
        lineColor = mCrossLineColor == 0 ? lineColor : mCrossLineColor;
        rectColor = mCrossBgColor == 0 ? rectColor : mCrossBgColor;
        textColor = mCrossTvColor == 0 ? textColor : mCrossTvColor;

        if (linePaint != null) {
            linePaint.setColor(lineColor);
        }

        if (dashLinePaint != null) {
            dashLinePaint.setColor(mHisDashLineColor == 0 ? lineColor : mHisDashLineColor);
        }

        if (pointPaint != null) {
            pointPaint.setColor(lineColor);
        }

        if (rectPaint != null) {
            rectPaint.setColor(rectColor);
        }

        if (textPaint != null) {
            textPaint.setColor(textColor);
        }
    }

    /**
     * 画笔初始化
     */
    private void initPaint() {
        // The text size and the bitmaps below depend on mContext. That is why initPaint runs only
        // after the fields are set in each constructor.
        RECT_TEXT_SIZE = ScreenUtil.spToPx(mContext, 9);
        if (mCrossLineColor != 0) {
            lineColor = mCrossLineColor;
        }
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);//空心
        linePaint.setStrokeWidth(2);
        linePaint.setColor(lineColor);

        dashLinePaint = new Paint();
        dashLinePaint.setStyle(Paint.Style.FILL);
        dashLinePaint.setColor(lineColor);
        dashLinePaint.setStrokeWidth(3);
        // Dash pattern of 10px on and 10px off, started at phase 10.
        dashLinePaint.setPathEffect(new DashPathEffect(new float[]{10, 10, 10, 10}, 10));

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL);//实心
        pointPaint.setColor(lineColor);

        if (mCrossBgColor != 0) {
            rectColor = mCrossBgColor;
        }
        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);//实心
        rectPaint.setColor(rectColor);

        if (mCrossTvColor != 0) {
            textColor = mCrossTvColor;
        }
        textPaint = new Paint();
        textPaint.setTextSize(RECT_TEXT_SIZE);
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);//实心

        //bonus info
        bonusInfoPaint = new Paint();
        bonusInfoPaint.setTextSize(ScreenUtil.spToPx(mContext, 10));
        bonusInfoPaint.setColor(0xFFFFFFFF);
        bonusInfoPaint.setAntiAlias(true);
        bonusInfoPaint.setStyle(Paint.Style.FILL);//实心

        bonusRectPaint = new Paint();
        bonusRectPaint.setTextSize(ScreenUtil.spToPx(mContext, 10));
        bonusRectPaint.setColor(0xFFF5A623);
        bonusRectPaint.setAntiAlias(true);
        bonusRectPaint.setStyle(Paint.Style.FILL);//实心

        //pos price
        positionPricePaint = new Paint();
        positionTextPaint = new Paint();
        positionTextPaint.setTextSize(ScreenUtil.spToPx(mContext, 8));
        positionTextPaint.setColor(Color.parseColor("#ffffff"));
        positionPricePath = new Path();
        //虚线效果
        effects = new DashPathEffect(new float[]{3, 3}, 1);

        // Both bitmaps are decoded once here and kept until release().
        mCostPriceBg = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.hq_chart_costprice);
        mCacheHisTimeShareRectf = new RectF();
        mRightArrowIcon = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.hq_crossline_history_chart_right_arrow);
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            super.draw(canvas);

            // Hidden state: draw the dashed cost-price line and, in mode 1, a dashed vertical
            // line. Then tell the cursor listener whether it is shown or hidden, fire the hide
            // callback, and stop.
            if (!isShow) {
                //绘制持仓成本价虚线
                drawPositionPrice(canvas, false);
                if (mShowMode == 1) {
                    //同时绘制显示虚线
                    if (cursorMoveDirection == 0 && !isKeepCursorStite) {
                        //处于当前十字星状态，隐藏十字星绘制虚线竖线显示
                        drawDashLongitude(canvas);
                    } else {
                        moveDashLongitude(canvas);
                    }
                    if (mICrossLineCursor != null) {
                        mICrossLineCursor.onShowCrossLineCursor(mShowMode, mCrossPosition);
                    }
                } else {
                    if (mICrossLineCursor != null) {
                        mICrossLineCursor.onHideCrossLineCursor(mShowMode, mCrossPosition);
                    }
                }

                if (isShowHide && mCrossLineCallBack != null) {
                    mCrossLineCallBack.crossLineHideCallBack();
                }
                return;
            }
            // Shown state draws the cost-price line solid, with its price tag.
            drawPositionPrice(canvas, true);

            // 分时类图表使用点列表数据，其余图表使用K线数据
            if (chartShowType == 1
                    || chartShowType == 11
                    || chartShowType == 19
                    || chartShowType == 20
                    || chartShowType == 26
                    || chartShowType == 27
            ) {

                // Time-share branch. The finger x, offset by startX and divided by the cell width,
                // gives the slot. Example: finger x 42, startX 0, cell width 4 gives slot 10.
                float pointWidth = getCellWidth();//获取每个点的宽度
                int index = (int) ((pointF.x - startX) / pointWidth);// 获取数据索引
                int lenght = pointList.length;
                // An empty point list draws only the cost-price line, with no crosshair and no
                // callbacks.
                if (lenght == 0) {
                    return;
                }

                // 绘制纬线
                if (isShowLatitude) {
                    float y;
                    try {
                        // A finger past the last point snaps the value to the last point. Price
                        // maps to y with value YMin at the bottom. Example: YMin 10, YMax 20,
                        // value 15, height 200 gives y 100.
                        if (pointF.x >= lenght * pointWidth) {
                            index = lenght - 1;
                            y = (1 - (pointList[index] - YMin) / (YMax - YMin)) * coordinateHeight;
                        } else {
                            y = (1 - (pointList[index] - YMin) / (YMax - YMin)) * coordinateHeight;
                        }
                    } catch (NumberFormatException e) {
                        y = pointF.y;
                    }

                    drawLatitude(canvas, y);
                    // 绘制纬线数字矩形
                    if (index > (showNumbers / 2)) {
                        drawLatitudeRect(canvas, y, NumberUtils.format(pointList[index], stockType), false);
                    } else {
                        drawLatitudeRect(canvas, y, NumberUtils.format(pointList[index], stockType), true);
                    }
                }

                //绘制经线
                float currX = 0;// 经线
                // Default (finger-driven) state: the vertical line snaps to the middle of its
                // cell. Example: slot 10 with cell width 4 gives x 42 before startX is added.
                if (cursorMoveDirection == 0 && !isKeepCursorStite) {
                    // 绘制经线
                    if (isShowLongitude) {
                        currX = pointF.x + startX;
                        if (currX >= lenght * pointWidth) {
                            index = lenght - 1;
                            currX = (index * pointWidth + pointWidth / 2);// 指针到达最后一屏时
                        } else {
                            currX = (index * pointWidth + pointWidth / 2);// 将指针显示在中间
                        }
                        drawLongitude(canvas, currX + startX);
                    }
                    mCrossPosition = index;
                } else {
                    // 移动十字星时，重新绝对位置计算
                    index = mCrossPosition - drawIndex;
                    currX = (index * pointWidth + pointWidth / 2);
                    drawLongitude(canvas, currX + startX);
                }

                // 绘制圆点
                if (isShowPoint) {
                    float px;// 当前点X坐标
                    float py;// 当前点Y坐标
                    // The dot uses the same cell-centre x as the line and the price at that slot
                    // for its y. It falls back to the last point when the finger is past the data.
                    if (pointF.x >= lenght * pointWidth) {// 移动到最后一屏时
                        px = ((lenght - 1) * pointWidth + pointWidth / 2);
                    } else {
                        px = (index * pointWidth + pointWidth / 2);
                    }
                    try {
                        if (px >= lenght * pointWidth) {
                            py = ((1 - (pointList[lenght - 1] - YMin)
                                    / (YMax - YMin)) * coordinateHeight);
                        } else {
                            py = ((1 - (pointList[index] - YMin)
                                    / (YMax - YMin)) * coordinateHeight);
                        }
                    } catch (NumberFormatException e) {
                        py = pointF.y;
                    }

                    //圆点
                    drawCircle(canvas, px, py);
                    // pointTimeList must have an entry for every index pointList has, since the
                    // same index reads both.
                    if (isShowLongituteRect && pointTimeList != null) {
                        // 绘制经线日期矩形
                        drawLongitudeRect(canvas, pointTimeList.get(index), px + startX);
                    }
                }
                // Listeners receive the in-screen slot as the cross position in this branch.
                if (mCrossLineCallBack != null) {
                    mCrossLineCallBack.crossLineShowCallBack(mCrossPosition);
                }
                if (mICrossLineCursor != null) {
                    mICrossLineCursor.onShowCrossLineCursor(mShowMode, mCrossPosition);
                }

            } else {
                isShowHide = true;
                // Candle branch. The raw slot is clamped so drawIndex + slot stays inside
                // candleList. Example: 100 candles, showNumbers 60, drawIndex 50 and a raw slot of
                // 55 hit the last test and become 49, candle 99.
                int lenght = candleList.size();
                CandleLine.CandleLineBean candleBean = null;// K线对应Bean
                float pointWidth = getCellWidth();// 获取每个点的宽度
                int index = (int) ((pointF.x - startX) / pointWidth);// 获取数据索引
                if (index < 0) {// index作为drawIndex的校验
                    index = 0;
                } else if (lenght >= showNumbers && index > showNumbers - 1) {
                    index = showNumbers - 1;
                } else if (lenght < showNumbers && index > lenght) {
                    index = lenght - 1;
                } else if (lenght == index) {
                    index = lenght - 1;
                } else if (index >= candleList.size() - drawIndex) {
                    index = candleList.size() - drawIndex - 1;
                }

                // 绘制纬线
                float y = 0;// 纬线
                float latitudeValues = 0;
                if (isShowLatitude) {
                    // The horizontal line follows the finger's y, clamped to the plot height. Its
                    // value is read back linearly. Example: YMax 20, YMin 10, y 50, height 200
                    // gives 17.5.
                    y = pointF.y;
                    if (y > coordinateHeight) {
                        y = coordinateHeight;
                    } else if (y < 0) {
                        y = 0;
                    }
                    float x = pointF.x - startX;// 由于x轴默认位于屏幕0点上，所以减去startX
                    int candleIndex = drawIndex + index;
                    // candleBean is only fetched here when isShowLatitude is true. Without it, the
                    // date label and the dividend notice below are skipped.
                    if (candleIndex < candleList.size()) {
                        candleBean = candleList.get(candleIndex);
                        latitudeValues = YMax - (YMax - YMin) * y / coordinateHeight;
                    }
                    drawLatitude(canvas, y);

                    // 绘制纬线数字矩形
                    int number = showNumbers / 2;
                    if (index > number) {
                        drawLatitudeRect(canvas, y, NumberUtils.format(latitudeValues, stockType), false);
                    } else {
                        drawLatitudeRect(canvas, y, NumberUtils.format(latitudeValues, stockType), true);
                    }
                }

                //绘制经线
                float currX = 0;// 经线
                // Finger-driven state: snap to the cell centre, draw the date label under it, and
                // show the ex-rights notice when that candle has one.
                if (cursorMoveDirection == 0 && !isKeepCursorStite) {
                    // 绘制经线
                    if (isShowLongitude) {
                        currX = pointF.x - startX;
                        if (currX >= lenght * pointWidth) {
                            index = lenght - 1;
                            currX = (index * pointWidth + pointWidth / 2);
                        } else {
                            currX = (index * pointWidth + pointWidth / 2);
                        }
                        //十字星中间轴线
                        drawLongitude(canvas, currX + startX);
                        if (isShowLongituteRect && candleBean != null) {
                            // 绘制经线日期矩形
                            drawLongitudeRectByTimeShare(canvas, candleBean.getCandleTime(), currX + startX);
                        }

                        //当日除权除息时显示提示
                        if (candleBean != null && candleBean.getbIsXR()) {
                            drawBonusIssueInfo(canvas, candleBean);
                        }
                    }
                    // Stores the absolute candle index so the cursor step methods and listeners
                    // work in candleList positions.
                    mCrossPosition = drawIndex + index;
                } else {
                    // 移动十字星时，重新绝对位置计算
                    index = mCrossPosition - drawIndex;
                    currX = (index * pointWidth + pointWidth / 2);
                    //十字星中间轴线
                    drawLongitude(canvas, currX + startX);

                    if (isShowLatitude) {
                        candleBean = candleList.get(mCrossPosition);
                    }
                    if (isShowLongituteRect && candleBean != null) {
                        // 绘制经线日期矩形
                        drawLongitudeRectByTimeShare(canvas, candleBean.getCandleTime(), currX + startX);
                    }
                    if (candleBean != null && candleBean.getbIsXR()) {
                        drawBonusIssueInfo(canvas, candleBean);
                    }

                }

                //联动通知
                if (mCrossLineCallBack != null) {
                    mCrossLineCallBack.crossLineShowCallBack(mCrossPosition);
                }

                if (mICrossLineCursor != null) {
                    mICrossLineCursor.onShowCrossLineCursor(mShowMode, mCrossPosition);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Dashed vertical line for the hidden crosshair in mode 1. It uses the same slot clamping and
     * cell-centre snap as the candle branch of draw. It also stores mCrossPosition, so a later
     * cursor step starts from where the finger last was.
     */
    private void drawDashLongitude(Canvas canvas) {
        int lenght = candleList.size();
        float pointWidth = getCellWidth();// 获取每个点的宽度
        int index = (int) ((pointF.x - startX) / pointWidth);// 获取数据索引
        if (index < 0) {// index作为drawIndex的校验
            index = 0;
        } else if (lenght >= showNumbers && index > showNumbers - 1) {
            index = showNumbers - 1;
        } else if (lenght < showNumbers && index > lenght) {
            index = lenght - 1;
        } else if (lenght == index) {
            index = lenght - 1;
        } else if (index >= candleList.size() - drawIndex) {
            index = candleList.size() - drawIndex - 1;
        }

        //绘制经线
        float currX = 0;// 经线
        // 绘制经线
        currX = pointF.x - startX;
        if (currX >= lenght * pointWidth) {
            index = lenght - 1;
            currX = (index * pointWidth + pointWidth / 2);
        } else {
            currX = (index * pointWidth + pointWidth / 2);
        }
        mCrossPosition = drawIndex + index;
        //十字星中间轴线
        drawDashLongitude(canvas, currX + startX);
    }


    /**
     * Draws the dashed line at the stored mCrossPosition, converted to an in-screen slot by
     * subtracting drawIndex.
     */
    private void moveDashLongitude(Canvas canvas) {
        float currX = 0;// 经线
        // 移动十字星时，重新绝对位置计算
        int index = mCrossPosition - drawIndex;
        float pointWidth = getCellWidth();// 获取每个点的宽度
        currX = (index * pointWidth + pointWidth / 2);
        drawDashLongitude(canvas, currX + startX);
    }


    /*****************************
     * 左右移动十字星功能
     * start
     ********************/
    //十字星移动回调
    private CrossCursorMoveCallBack cursorMoveCallBack;
    //十字星指针移动标记值 0 默认状态 （无移动状态） :-1:向左移动 1：向右移动
    private int cursorMoveDirection = 0;
    //十字星点击，指针等状态时，不允许移动十字星（控制）
    private boolean isKeepCursorStite = false;
    /**
     * Mode 0 makes the step methods no-ops, shows the crosshair after a delayed press, and hides
     * it on release. Mode 1 shows it on touch, draws a dashed line while hidden, and hides it
     * after the configured delay.
     */
    private int mShowMode;

    public void setCrossCursorMoveCallBack(CrossCursorMoveCallBack cursorMoveCallBack) {
        this.cursorMoveCallBack = cursorMoveCallBack;
    }
    /**
     * 保持十字星状态
     */
    public void keepCursorSite() {
        isKeepCursorStite = true;
    }

    /**
     * 十字星左移
     */
    public int leftMoveCursor() {
        if (mShowMode == 0) {
            return mCrossPosition;
        }
        mCrossPosition -= 1;
        if (checkBorderSpan(mCrossPosition)) {
            mCrossPosition++;

            if (cursorMoveCallBack != null) {
                cursorMoveCallBack.crossCursorLeftMoveStop();
            }
        } else if (mCrossPosition < drawIndex) {
            mCrossPosition = drawIndex;
            if (cursorMoveCallBack != null) {
                cursorMoveCallBack.crossCursorLeftMoveStop();
            }
        }

        // A non-zero direction makes the next draw place the line from mCrossPosition.
        cursorMoveDirection = -1;
        isKeepCursorStite = false;
        return mCrossPosition;
    }


    /**
     * 十字星左移
     */
    public int leftMoveCursor(boolean isShowCrossline) {
        setShow(isShowCrossline);
        return leftMoveCursor();
    }

    /**
     * 十字星右移
     */
    public int rightMoveCursor() {
        if (mShowMode == 0) {
            return mCrossPosition;
        }
        mCrossPosition += 1;
        if (checkBorderSpan(mCrossPosition)) {
            mCrossPosition--;
            if (cursorMoveCallBack != null) {
                cursorMoveCallBack.crossCursorRightMoveStop();
            }
        } else if (mCrossPosition > endIndex) {
            mCrossPosition = endIndex;
            if (cursorMoveCallBack != null) {
                cursorMoveCallBack.crossCursorRightMoveStop();
            }
        }
        cursorMoveDirection = 1;
        isKeepCursorStite = false;
        return mCrossPosition;
    }

    /**
     * 十字星右移
     */
    public int rightMoveCursor(boolean isShowCrossline) {
        setShow(isShowCrossline);
        return rightMoveCursor();
    }


    /**
     * 十字星定位到第一个点（K线图）
     */
    public int resetCursorToFirstPosition() {
        if (mShowMode == 0) {
            return mCrossPosition;
        }
        mCrossPosition = drawIndex;
        if (checkBorderSpan(mCrossPosition)) {
            mCrossPosition++;
        }
        cursorMoveDirection = -1;
        isKeepCursorStite = false;
        return mCrossPosition;
    }

    /**
     * 十字星定位到第一个点（K线图）
     */
    public int resetCursorToFirstPosition(boolean isShowCrossline) {
        setShow(isShowCrossline);
        return resetCursorToFirstPosition();
    }


    /**
     * 十字星是否超出了左边
     */
    public boolean isCrosslineExceedLeft() {
        if (mCrossPosition - drawIndex < 0) {
            return true;
        }
        return false;
    }


    @Override
    public void checkParameter() {

    }

    /**
     * 绘制纬线
     */
    private void drawLatitude(Canvas canvas, float y) {
        canvas.drawLine(PADING_LEFT, y, coordinateWidth, y, linePaint);
    }


    /**
     * 绘制矩形右和左边
     */
    private void drawLatitudeRect(Canvas canvas, float y, String values, boolean isRight) {

        Paint.FontMetrics fm = textPaint.getFontMetrics();

        float textWidth = textPaint.measureText(values);// 文本宽度
        float textHeight = fm.descent - fm.ascent;// 文本高度

        RectF rectF = new RectF();// 绘制矩形

        // Near the top, the box is pinned to y 0 instead of being centred on y.
        if (y - textHeight / 2 < 0) {// 文本超出顶部

            if (isRight) {
                rectF.set(coordinateWidth - textWidth - 30,//
                        0, //
                        coordinateWidth, //
                        textHeight);

                // 绘制矩形
                canvas.drawRoundRect(rectF, 5, 5, rectPaint);
                // 绘制文本
                canvas.drawText(values,//
                        coordinateWidth - textWidth - 15,
                        textHeight - fm.descent,
                        textPaint);
            } else {
                rectF = new RectF(PADING_LEFT, //
                        0,//
                        textWidth + 30 + PADING_LEFT,//
                        textHeight);

                // 绘制矩形
                canvas.drawRoundRect(rectF, 5, 5, rectPaint);
                // 绘制文本
                canvas.drawText(values, //
                        PADING_LEFT + 15,//
                        textHeight - fm.descent,
                        textPaint);
            }

        } else if (textHeight / 2 + y > coordinateHeight) {

            if (isRight) {
                rectF.set(coordinateWidth - textWidth - 30,//
                        coordinateHeight - textHeight, //
                        coordinateWidth, //
                        coordinateHeight);
                // 绘制矩形
                canvas.drawRoundRect(rectF, 5, 5, rectPaint);
                // 绘制文本
                canvas.drawText(values,//
                        coordinateWidth - textWidth - 15,
                        coordinateHeight - fm.descent,
                        textPaint);
            } else {
                rectF.set(PADING_LEFT, //
                        coordinateHeight - textHeight,//
                        textWidth + 30 + PADING_LEFT,//
                        coordinateHeight);

                // 绘制矩形
                canvas.drawRoundRect(rectF, 5, 5, rectPaint);
                // 绘制文本
                canvas.drawText(values, //
                        PADING_LEFT + 15,//
                        coordinateHeight - fm.descent,
                        textPaint);
            }

        } else {
            if (isRight) {
                rectF.set(coordinateWidth - textWidth - 30,//
                        y - textHeight / 2,//
                        coordinateWidth,//
                        textHeight / 2 + y);

                // 绘制矩形
                canvas.drawRoundRect(rectF, 5, 5, rectPaint);
                // 绘制文本
                canvas.drawText(values, //
                        coordinateWidth - textWidth - 15,//
                        fm.bottom + y,
                        textPaint);

            } else {
                rectF.set(PADING_LEFT, //
                        y - textHeight / 2,//
                        textWidth + 30 + PADING_LEFT,//
                        textHeight / 2 + y);

                // 绘制矩形
                canvas.drawRoundRect(rectF, 5, 5, rectPaint);
                // 绘制文本
                canvas.drawText(values, //
                        PADING_LEFT + 15,//
                        fm.bottom + y,
                        textPaint);
            }
        }
    }


    /**
     * 判断该位置是否超出绘制区域左右边界
     */
    private boolean checkBorderSpan(int index) {
        index = (index - drawIndex);
        float x = (index * getCellWidth() + getCellWidth() / 2);
        float startPaddingPx = x + startX + PADING_LEFT;
        if (startPaddingPx <= 0) {
            return true;
        }
        if (startPaddingPx >= coordinateWidth) {
            return true;
        }
        return false;
    }

    /**
     * Same border test for an x that is already on screen.
     */
    private boolean checkBorderSpan(float x) {
        if (x <= 0) {
            return true;
        }
        if (x >= coordinateWidth) {
            return true;
        }
        return false;
    }

    /**
     * 绘制经线
     */
    private void drawLongitude(Canvas canvas, float x) {
        // Extends below the plot through the bottom margin, so the line reaches the date label.
        canvas.drawLine(x + PADING_LEFT, 0, x + PADING_LEFT,
                coordinateHeight + Coordinates.MARGIN_BOTTOM, linePaint);
    }

    private void drawDashLongitude(Canvas canvas, float x) {
        canvas.drawLine(x + PADING_LEFT, 0, x + PADING_LEFT,
                coordinateHeight + Coordinates.MARGIN_BOTTOM, dashLinePaint);
    }

    /**
     * 绘制经线日期矩形
     */
    private void drawLongitudeRect(Canvas canvas, String time, float x) {
        if (!TextUtils.isEmpty(time)) {

            float textSize = textPaint.measureText(time);
            float rectLeft = x - textSize / 2 + PADING_LEFT - 15;
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float rectHeight = fm.descent - fm.ascent;
            float retRight = x + textSize / 2 + PADING_LEFT + 15;

            if (rectLeft < PADING_LEFT) {
                rectLeft = PADING_LEFT;
                retRight = textSize + PADING_LEFT + 30;
            } else if (retRight > coordinateWidth) {
                rectLeft = coordinateWidth - textSize - 30;
                retRight = coordinateWidth;
            }
            // Places the box in the MARGIN_BOTTOM strip under the plot, centred by the text's
            // top-to-bottom height.
            float rectTop = coordinateHeight + (Coordinates.MARGIN_BOTTOM - Math.abs(fm.bottom - fm.top)) / 2;
            float rectBottom = rectTop + Math.abs(fm.bottom - fm.top);// 矩形的bottom

            RectF rectF = new RectF(rectLeft,
                    rectTop,
                    retRight,
                    rectBottom);
            // 绘制矩形
            canvas.drawRoundRect(rectF, 5, 5, rectPaint);
            // 绘制text
            float texty = rectBottom - fm.bottom;
            canvas.drawText(time, rectLeft + 15, texty, textPaint);

        }
    }

    //当日除权除息提示框文字片段
    private void drawBonusIssueInfo(Canvas canvas, CandleLine.CandleLineBean bean) {
        String stockInfo = null;
        if (bean != null && bean.getbIsXR()) {
            StringBuilder builder = new StringBuilder();
            builder.append(bean.getCandleTime());
            builder.append("(每十股");
            float fIntoShares = bean.getfIntoShares() * 10;//转增
            // The bonus-share part is added only when it is positive; the dividend part is always
            // written, even when it is zero.
            if (fIntoShares > 0) {
                builder.append("转增").append(NumberUtils.format(fIntoShares, 2, true)).append("股，");
            }
            float fenhong = bean.getfFenHong() * 10;//分红
            builder.append("红利").append(NumberUtils.format(fenhong, 2, true)).append("元)  ");

            stockInfo = builder.toString();
        }
        if (!TextUtils.isEmpty(stockInfo)) {

            float textSize = bonusInfoPaint.measureText(stockInfo);
            float rectLeft = PADING_LEFT;
            float retRight = PADING_LEFT + textSize + 15;

            Paint.FontMetrics fm = bonusInfoPaint.getFontMetrics();
            // Vertically centred in a strip as tall as MARGIN_BOTTOM, measured from the top of the
            // canvas.
            float rectTop = (Coordinates.MARGIN_BOTTOM - Math.abs(fm.bottom - fm.top)) / 2;
            float rectBottom = rectTop + Math.abs(fm.bottom - fm.top);

            RectF rectF = new RectF(rectLeft,
                    rectTop,
                    retRight,
                    rectBottom);
            // 绘制矩形
            canvas.drawRect(rectF, bonusRectPaint);
            // 绘制text
            float texty = rectBottom - fm.bottom;
            canvas.drawText(stockInfo, rectLeft + 15, texty, bonusInfoPaint);
        }
    }

    /**
     * 绘制经线日期矩形
     */
    private void drawLongitudeRectByTimeShare(Canvas canvas, String time, float x) {
        if (!TextUtils.isEmpty(time)) {
            String drawStr = time;
            if (isSupportHistoryChart) {
                // Times of five characters or fewer are kept whole. Longer ones keep everything
                // from index 5 on; a 10-character time keeps its last five.
                drawStr = time.length() > 5 ? time.substring(5, time.length()) : time;
                drawStr += " 分时 ";
            }
            float textSize = textPaint.measureText(drawStr);
            float rectLeft = x - textSize / 2 + PADING_LEFT - 15;
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float rectHeight = fm.descent - fm.ascent;
            float retRight = x + textSize / 2 + PADING_LEFT + 15 + 8;//右侧多留8


            if (rectLeft < PADING_LEFT) {
                rectLeft = PADING_LEFT;
                retRight = textSize + PADING_LEFT + 30 + 8;//右侧多留8
            } else if (retRight > coordinateWidth) {
                rectLeft = coordinateWidth - textSize - 30 - 8;//右侧多留8
                retRight = coordinateWidth;
            }

            float rectTop = coordinateHeight + (Coordinates.MARGIN_BOTTOM - Math.abs(fm.bottom - fm.top)) / 2;
            float rectBottom = rectTop + Math.abs(fm.bottom - fm.top);// 矩形的bottom
            // The box is cached so ACTION_DOWN can test whether a touch landed on this label.
            mCacheHisTimeShareRectf.set(rectLeft, rectTop, retRight, rectBottom);

            // 绘制矩形
            canvas.drawRoundRect(mCacheHisTimeShareRectf, 5, 5, rectPaint);


            // 绘制text
            float texty = rectBottom - fm.bottom;
            canvas.drawText(drawStr, rectLeft + 15, texty, textPaint);
            if (isSupportHistoryChart) {
                // The arrow sits right after the text, with its top offset from the box top by
                // fm.bottom.
                canvas.drawBitmap(mRightArrowIcon, rectLeft + 15 + textPaint.measureText(drawStr), rectTop + fm.bottom, textPaint);
            }
        }
    }

    /**
     * 绘制圆点
     */
    private void drawCircle(Canvas canvas, float x, float y) {
        // Dot centred at the given plot x, shifted by PADING_LEFT, with the configurable radius.
        canvas.drawCircle(x + PADING_LEFT, y, radius, pointPaint);
    }


    /**
     * 设置pointf参数
     */
    private void setPointF(float x, float y) {
        pointF.y = y;
        pointF.x = x;
        // 当触摸到屏幕边缘时
        if (pointF.x <= 0) {
            pointF.x = 0;
        } else if (pointF.x >= coordinateWidth + PADING_LEFT) {
            pointF.x = coordinateWidth;
        }
    }

    /**
     * 显示十字星
     */
    public void showCrossLine() {
        if (isHasPointerDown) {
            return;
        }
        longClickHandler.removeCallbacks(mShowRunnable);
        longClickHandler.removeCallbacks(mHideRunnable);
        setShow(true);
        ChartMsgSender.send_w002(true);
        if (mInvalidateViewCallback != null) {
            mInvalidateViewCallback.onInvalidateAllView();
        }
        if (mCrossLineShowHide != null) {
            mCrossLineShowHide.onShowed();
        }
    }

    /**
     * 隐去十字星
     */
    public void hideCrossLine() {
        longClickHandler.removeCallbacks(mShowRunnable);
        longClickHandler.removeCallbacks(mHideRunnable);
        setShow(false);
        ChartMsgSender.send_w002(false);
        for (CrossLine crossLine : bindingCrossList) {
            crossLine.hideCrossLine();
        }

        if (mInvalidateViewCallback != null) {
            mInvalidateViewCallback.onInvalidateAllView();
        }
        if (mCrossLineShowHide != null) {
            mCrossLineShowHide.onHided();
        }
    }

    /**
     * 延时显示十字星
     */
    public void delayShowCrossLine() {
        longClickHandler.removeCallbacks(mShowRunnable);
        longClickHandler.postDelayed(mShowRunnable, 350);
    }

    /**
     * 延时隐藏十字星
     */
    public void delayHideCrossLine() {
        longClickHandler.removeCallbacks(mHideRunnable);
        longClickHandler.postDelayed(mHideRunnable, QuotationConfigUtils.sCrossLineDismissTime);
    }

    /**
     * The delayed show is dropped if the chart started flinging or scrolling during the wait.
     */
    private Runnable mShowRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isFling && !isScrolling) {
                showCrossLine();
            }

        }
    };

    /**
     * Hides the crosshair and clears isNowHide, so later touches stop being consumed because of
     * that earlier hide.
     */
    private Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hideCrossLine();
            isNowHide = false;
        }
    };


    /**
     * Runs on every accepted ACTION_DOWN: the crosshair follows the finger again and the
     * multi-touch block is lifted.
     */
    private void resetInit() {
        //重置状态
        cursorMoveDirection = 0;
        isKeepCursorStite = false;
        isNowHide = false;
        isHasPointerDown = false;
    }

    /**
     * Set when a down lands on the history date label. The rest of that gesture is then ignored,
     * and the flag is cleared on the following up or cancel.
     */
    private boolean isIntercepted; //是否被拦截了
    /**
     * Time of the last accepted ACTION_DOWN, used to tell a short tap from a press.
     */
    private long downTime; //按下时间

    /**
     * 触摸事件
     */
    public boolean touchEvent(MotionEvent event) {
        switch (event.getAction() & 0xff) {
            case MotionEvent.ACTION_POINTER_DOWN:
                isHasPointerDown = true;
                break;
            case MotionEvent.ACTION_DOWN:
                // The cached label box includes PADING_LEFT, and the touch x is tested after
                // subtracting PADING_LEFT. The click fires only when a listener is set and history
                // support is on.
                if (mCacheHisTimeShareRectf.contains(event.getX() - PADING_LEFT, event.getY())) {
                    if (crossLineClick != null) {
                        if (isSupportHistoryChart) {
                            crossLineClick.onClickBottomLine(true, mCrossPosition);
                            isIntercepted = true;
                            // Bound sub-crosslines get the same intercept flag, so they also
                            // ignore this gesture.
                            for (CrossLine crossLine : bindingCrossList) {
                                crossLine.setIntercepted(isIntercepted);
                            }
                        }
                    }
                }
                if (!isIntercepted) {
                    setPointF(event.getX() - PADING_LEFT, event.getY());
                    //重置状态
                    resetInit();

                    downTime = System.currentTimeMillis();
                    // Mode 1 shows the crosshair at once. Mode 0 first hides a visible crosshair,
                    // then waits 350ms so only a held press brings it back.
                    if (mShowMode == 1) {
                        longClickHandler.removeCallbacks(mHideRunnable);
                        showCrossLine();
                    } else {
                        // 已显示时先隐藏，再延时显示
                        if (isShow()) {
                            longClickHandler.removeCallbacks(mHideRunnable);
                            hideCrossLine();
                            isNowHide = true;
                        }
                        delayShowCrossLine();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isIntercepted) {
                    // Moves update the point only while shown. Each move redraws all views and
                    // reports onShowing.
                    if (isShow()) {
                        setPointF(event.getX() - PADING_LEFT, event.getY());

                        if (mInvalidateViewCallback != null) {
                            mInvalidateViewCallback.onInvalidateAllView();
                        }
                        if (mCrossLineShowHide != null && isShow) {
                            mCrossLineShowHide.onShowing();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isIntercepted) {
                    isIntercepted = false;
                    break;
                }
                longClickHandler.removeCallbacks(mShowRunnable);
                longClickHandler.removeCallbacks(mHideRunnable);

                // Mode 1 hides after the configured delay. Mode 0 hides at once on a tap shorter
                // than 300ms, or on a longer press when the dismiss time is zero or less;
                // otherwise it hides after the delay.
                if (mShowMode == 1) {
                    if (isShow()) {
                        delayHideCrossLine();
                    }
                } else {
                    if (isShow()) {
                        if (System.currentTimeMillis() - downTime < 300) {
                            hideCrossLine();
                            isNowHide = true;
                        } else {
                            //根据配置的隐藏时间处理十字星隐藏
                            if (QuotationConfigUtils.sCrossLineDismissTime <= 0) {
                                hideCrossLine();
                                isNowHide = true;
                            } else {
                                delayHideCrossLine();
                            }
                        }
                    }
                }
                break;
        }

        return isShow || isNowHide;
    }


    /**
     * 绘制持仓成本价线
     */
    private void drawPositionPrice(Canvas canvas, boolean isOpen) {
        if (!QuotationConfigUtils.mIsCCCB || positionPrice <= 0 || positionPrice <= YMin || positionPrice >= YMax)
            return;

        Paint.FontMetrics fm = new Paint.FontMetrics();
        positionTextPaint.getFontMetrics(fm);
        float height = Math.abs(fm.ascent);

        float x = PADING_LEFT;
        float y = coordinateHeight - (positionPrice - YMin) / (YMax - YMin) * coordinateHeight;

        // The paint is reset on every call, so the dash effect set in the hidden state does not
        // carry over to the solid line drawn when open.
        positionPricePaint.reset();
        positionPricePaint.setStrokeWidth(3);
        positionPricePaint.setStyle(Paint.Style.STROKE);
        positionPricePaint.setColor(0xFFAEC9E9);
        positionPricePaint.setAntiAlias(true);
        // Open state draws the tag bitmap centred on y, the price text centred over the bitmap's
        // width, and a solid line from the bitmap's right edge. Hidden state draws one dashed line
        // across the plot.
        if (isOpen) {//开启十字星状态
            //左侧的图片
            canvas.drawBitmap(mCostPriceBg, x, y - mCostPriceBg.getHeight() / 2.0f, rectPaint);
            //中间金额
            String drawStr = NumberUtils.format(positionPrice, stockType);
            float textWidth = positionTextPaint.measureText(drawStr);
            canvas.drawText(drawStr, (mCostPriceBg.getWidth() - textWidth) / 2.0f, y + (height / 2 - 1), positionTextPaint);
            //右侧的线
            canvas.drawLine((x + mCostPriceBg.getWidth()), (y), coordinateWidth, (y), positionPricePaint);
        } else {
            positionPricePaint.setPathEffect(effects);
            canvas.drawLine(x, y, coordinateWidth, y, positionPricePaint);
        }
    }


    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }


    /**
     * Replaces the stored point object itself, with none of the clamping done by the float
     * overload.
     */
    public void setPointF(PointF pointF) {
        this.pointF = pointF;
    }


    /**
     * Only updates the field; the paints pick it up on the next restBaseColor, and only when
     * mCrossLineColor is zero.
     */
    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    /**
     * The time-share branch of draw returns early while this array is empty.
     */
    public void setPointList(float[] pointList) {
        this.pointList = pointList;
    }

    public void setShowPoint(boolean isShowPoint) {
        this.isShowPoint = isShowPoint;
    }

    public void setShowLatitude(boolean isShowLatitude) {
        this.isShowLatitude = isShowLatitude;
    }

    public void setShowLongitude(boolean isShowLongitude) {
        this.isShowLongitude = isShowLongitude;
    }


    /**
     * Indexed by absolute position in draw, so it must cover drawIndex plus every visible slot.
     */
    public void setCandleList(List<CandleLine.CandleLineBean> candleList) {
        this.candleList = candleList;
    }


    //十字星回调通知
    private CrossLineCallBack mCrossLineCallBack;
    //十字星点击处理
    private CrossLineClick crossLineClick;

    //十字星回调通知
    public void setCrossLineCallBack(CrossLineCallBack crossLineCallBack) {
        this.mCrossLineCallBack = crossLineCallBack;
    }

    //十字星光标显示
    private ICrossLineCursor mICrossLineCursor;

    public void setCrossLineCursor(ICrossLineCursor iCrossLineCursor) {
        mICrossLineCursor = iCrossLineCursor;
    }


    /**
     * Absolute index of the first visible candle; it is subtracted from mCrossPosition to get the
     * in-screen slot.
     */
    private int drawIndex;
    /**
     * Absolute index of the last visible candle; rightMoveCursor never goes past it.
     */
    private int endIndex;

    //设置当前展示第一个K线索引
    @Override
    public void setDrawIndex(int drawIndex) {
        this.drawIndex = drawIndex;
    }

    //设置当前展示最后一个K线索引
    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }


    /**
     * Must line up by index with the array given to setPointList.
     */
    public void setPointTimeList(List<String> pointTimeList) {
        this.pointTimeList = pointTimeList;
    }

    @Override
    public boolean isShowHide() {
        return isShowHide;
    }

    @Override
    public void setShowHide(boolean showHide) {
        this.isShowHide = showHide;
    }

    /**
     * Stored only.
     */
    public void setCrossDataBean(ContrastChartBean bean) {
        this.crossDataBean = bean;
    }

    @Override
    public void onFlingAnimator(float currentX, float endX, int duration) {

    }

    @Override
    public void onMoveInScreenRecove() {

    }

    public void setPositionPrice(float positionPrice) {
        this.positionPrice = positionPrice;
    }

    /**
     * Entries are added without a duplicate check; each entry is hidden once per hideCrossLine.
     */
    public void bindingSubCrossLine(CrossLine subCrossLine) {
        bindingCrossList.add(subCrossLine);
    }

    /**
     * Lets a master crossline pass its intercept state to this one for the current gesture.
     */
    public void setIntercepted(boolean intercepted) {
        isIntercepted = intercepted;
    }

    /**
     * Switches between mode 0 and mode 1, then requests a redraw so the dashed line appears or
     * disappears at once.
     */
    public void setCrossLineMode(int mode) {
        mShowMode = mode;
        if (mInvalidateViewCallback != null) {
            mInvalidateViewCallback.onInvalidateAllView();
        }
    }

    public int getCrossLineMode() {
        return mShowMode;
    }

    public CrossLineClick getCrossLineClick() {
        return crossLineClick;
    }

    public void setCrossLineClick(CrossLineClick crossLineClick) {
        this.crossLineClick = crossLineClick;
    }

    /**
     * Callback for the history date label. onClickBottomLine receives true and the current
     * mCrossPosition.
     */
    public interface CrossLineClick {
        boolean isShowHisPop();

        void onClickBottomLine(boolean isShow, int xRect);
    }

    /**
     * Asks the host to redraw every chart view after a show, hide or move.
     */
    public interface RequestInvalidateView {
        void onInvalidateAllView();
    }

    private RequestInvalidateView mInvalidateViewCallback;

    //请求刷新所有视图的回调
    public void setInvalidateViewRequestListener(RequestInvalidateView listener) {
        mInvalidateViewCallback = listener;
    }

    /**
     * onShowed follows showCrossLine, onShowing follows each finger move while shown, and onHided
     * follows hideCrossLine.
     */
    public interface CrossLineShowHide {
        void onShowed();

        void onShowing();

        void onHided();
    }

    private CrossLineShowHide mCrossLineShowHide;

    public void setCrossLineShowHideListener(CrossLineShowHide listener) {
        mCrossLineShowHide = listener;
    }

    private Bitmap mRightArrowIcon;
    /**
     * Bounds of the last drawn history date label, reused by touch hit testing.
     */
    private RectF mCacheHisTimeShareRectf;

    @Override
    public void release() {
        super.release();
        if (mCostPriceBg != null) {
            mCostPriceBg.recycle();
            mCostPriceBg = null;
        }
        if (mRightArrowIcon != null) {
            mRightArrowIcon.recycle();
            mRightArrowIcon = null;
        }
    }
}
