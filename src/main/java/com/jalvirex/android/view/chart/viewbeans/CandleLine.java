/*
 * Draws a candlestick chart inside the coordinate area that ViewContainer manages. For each
 * visible data index from drawIndex up to drawEnd it paints a body and a wick. It marks the first
 * candles holding the visible highest and lowest prices with an icon and a formatted price, and
 * can also draw buy, sell or T icons and an ex-rights letter. Before any candle, draw scans the
 * same window from right to left and shades up to queKou unfilled price gaps, so the candles paint
 * over the shading. Prices map to pixels through the linear YMin–YMax scale shared with the
 * parent, and a screen column counter sets the x positions. setDataList must run before
 * setBuySellList, because the latter writes flags into the beans already held, and a fling
 * animation feeds per-frame displacements to a registered listener.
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
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.chart.R;
import com.jalvirex.android.view.chart.interfaces.IFlingAnimatorListener;
import com.jalvirex.android.view.chart.interfaces.IMoveInScreenRecoveListener;
import com.jalvirex.android.view.quotationchartviews.bean.BuySellPointBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <ul>Description: K线图</ul>
 */

public class CandleLine extends ViewContainer {

    /**
     * 上涨颜色
     */
    private int upColor;
    /**
     * 下跌颜色
     */
    private int downColor;
    /**
     * 平盘颜色
     */
    private int evenColor;
    /**
     * 蜡烛线条
     */
    private RectF candleRectF;
    /**
     * 缺口矩形
     */
    private RectF qkRect;

    /**
     * 画笔
     */
    private Paint bonusPaint = null;
    /**
     * textPaint draws the extreme-price labels and is also passed to every drawBitmap call; fm
     * holds its metrics, read once in initPaint.
     */
    private Paint textPaint = null;
    /**
     * qkPaint fills the gap rectangles; it starts light gray and setQueKouColor can replace it.
     */
    private Paint qkPaint = null;
    private Paint candlePaint = null;

    /**
     * 是否是实心轴
     */
    private boolean isFill = true;
    /**
     * 蜡烛柱子实际宽度
     */
    private float candleWidth;
    /**
     * k线Bean集合
     */
    private List<CandleLineBean> dataList = new ArrayList<>();
    /**
     * 买卖点数据集合
     * 0：买  1：卖  2：T
     */
    private List<BuySellPointBean> buySellList = new ArrayList<>();
    /**
     * 蜡烛柱两侧的间距
     */
    private float space = 0;
    /**
     * 价格偏移量
     */
    private int mPriceOffset;

    // 字体测量
    private Paint.FontMetrics fm;

    /**
     * 是否已经画了最高点
     */
    private boolean isHadDrawHeightPrice = false;
    /**
     * 是否已经画了最低点
     */
    private boolean isHadDrawLowPrice = false;
    /**
     *缺口个数
     */
    private int queKou = 3;
    /**
     * 坐标轴个数的 一半
     */
    private int showMidNumber = 2;
    /**
     * 缺口矩形上下要留的白色竖向边距
     */
    private int queKouPadding = 1;
    //引入图片
    private Bitmap mKchartIconLeft;
    /**
     * Each buy, sell and T type has a plain icon for its preferred side of the wick and a rotate
     * variant for the other side, used when the preferred side does not fit; the left and right
     * icons mark the extreme prices.
     */
    private Bitmap mKchartIconRight;
    private Bitmap mKchartIconBuyRotate;
    private Bitmap mKchartIconSellRotate;
    private Bitmap mKchartIconTRotate;
    private Bitmap mKchartIconBuy;
    private Bitmap mKchartIconSell;
    private Bitmap mKchartIconT;
    /**
     * When false, drawCandle draws no buy/sell icons even if beans carry a type.
     */
    private boolean isShowBuySellPoint = false;

    /*动画--->*/
    private float preAnimatedValue = 0;
    /**
     * Fling frames report displacements to the first listener; onMoveInScreenRecove only forwards
     * to the second; either may be null.
     */
    private IFlingAnimatorListener iFlingAnimatorListener;
    private IMoveInScreenRecoveListener iMoveInScreenRecoveListener;
    //动画结束时Y是错误的标志
    private boolean isAnimatorError = false;
    /*//动画---<*/

    /**
     * 是否隐藏蜡烛
     */
    private boolean isHideCandle;

    /**
     * 默认构造方法
     */
    public CandleLine() {
        // Each constructor runs init and then initPaint; both read mContext for dp conversion and
        // resource decoding.
        this.init();
        this.initPaint();
    }

    /**
     * @param YMin 最小Y值
     * @param YMax 最大Y值
     */
    public CandleLine(float YMin, float YMax) {
        // These bounds seed the price range that drawCandle and calculationQk use to map prices to
        // pixels.
        this.YMin = YMin;
        this.YMax = YMax;
        this.init();
        this.initPaint();
    }

    /**
     * @param context 上下文
     */
    public CandleLine(Context context) {
        super(context);
        this.init();
        this.initPaint();
    }


    /**
     * 对一些变量及图片进行初始化
     */
    private void init() {
        // mPriceOffset is the horizontal gap, 3dp in pixels, between an extreme-price icon and its
        // text.
        mPriceOffset = (int) ScreenUtil.dpToPx(mContext, 3);
        mPriceOffset1 = ScreenUtil.dpToPx(mContext, 0.8f);
        // 缺口两端的白色间隔
        queKouPadding = 2;
        //矩形，定义如何绘制蜡烛线条
        candleRectF = new RectF();
        // qkRect and candleRectF are reused for every gap and body, so drawing allocates no
        // rectangles.
        qkRect=new RectF();
        // Bitmaps are decoded only here; once release recycles them, this instance does not decode
        // them again.
        mKchartIconLeft = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.hq_kchart_height_icon_left);
        mKchartIconRight = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.hq_kchart_height_icon_right);
        mKchartIconBuy = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.hq_kchart_height_icon_buy);
        mKchartIconSell = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.hq_kchart_height_icon_sell);
        mKchartIconBuyRotate = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.hq_kchart_height_icon_buy_rotate);
        mKchartIconSellRotate = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.hq_kchart_height_icon_sell_rotate);
        mKchartIconT = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.hq_kchart_height_icon_t);
        mKchartIconTRotate = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.hq_kchart_height_icon_t_rotate);
    }

    /**
     * mPriceOffset1 is 0.8dp in pixels: the minimum body height that drawCandle enforces for flat
     * and very thin bodies.
     */
    float mPriceOffset1;

    /**
     * 初始化画笔
     */
    private void initPaint() {
        // Colors come from the shared quotation config strings; Color.parseColor throws
        // IllegalArgumentException on a malformed one, which would abort construction.
        upColor = Color.parseColor(QuotationConfigUtils.sPriceUpColor);
        downColor = Color.parseColor(QuotationConfigUtils.sPriceDownColor);
        evenColor = Color.parseColor(QuotationConfigUtils.sPriceNorColor);
        //画笔宽度
        float strokeWidth = ScreenUtil.dpToPx(mContext, 0.8f);
        //实例化一个画笔对象
        candlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        candlePaint.setAntiAlias(true);
        //设置笔的宽度
        candlePaint.setStrokeWidth(strokeWidth);
        //设置画笔的颜色
        candlePaint.setColor(Color.BLACK);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //设置画笔样式为填充
        textPaint.setStyle(Paint.Style.FILL);
        //设置抗锯齿
        textPaint.setAntiAlias(true);
        //设置笔的宽度
        textPaint.setStrokeWidth(ScreenUtil.dpToPx(mContext, 1.5f));
        //设置字体大小
        textPaint.setTextSize(ScreenUtil.dpToPx(mContext, 10));
        //设置文字颜色
        textPaint.setColor(Color.parseColor("#ff666666"));
        // Metrics are taken once at the 10dp size; drawMinRect uses the ascent to place the
        // low-price label below its marker.
        fm = new Paint.FontMetrics();
        textPaint.getFontMetrics(fm);

        qkPaint = new Paint();
        qkPaint.setAntiAlias(true);
        qkPaint.setStrokeWidth(strokeWidth);
        qkPaint.setColor(Color.parseColor("#ffdddddd"));

        // bonusPaint draws the ex-rights letter at 13sp in a fixed red.
        bonusPaint = new Paint();
        // 字体像素，与普通文字一样，都转成像素计算
        bonusPaint.setTextSize(ScreenUtil.spToPx(mContext, 13));
        // 字体颜色
        bonusPaint.setColor(0xffde4b39);
        bonusPaint.setAntiAlias(true);
        bonusPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 设置缺口颜色
     *
     * @param queKouColor 有缺口就使用该颜色
     */
    public void setQueKouColor(int queKouColor) {
        // Replaces the default gray gap fill; it applies from the next draw.
        this.qkPaint.setColor(queKouColor);
    }

    @Override
    public void draw(final Canvas canvas) {
        // Any exception in the frame, for example an index outside dataList, is caught below and
        // printed, and the rest of that frame is skipped.
        try {
            super.draw(canvas);
            // Each candle takes one cell. space is derived from it only when unset or no longer
            // narrower than the cell: for example, a 12px cell with spaceProportion 6 gives 2px on
            // each side of the body.
            candleWidth = getCellWidth();
            //给space赋值
            if (space == 0 || space >= getCellWidth()) {
                space = (candleWidth / spaceProportion);
            }
            // Columns up to showMidNumber put extreme labels to the right of the marker and later
            // columns to the left; for example, showNumbers 60 gives 30.
            showMidNumber = showNumbers / 2;
            // Clearing both flags each frame lets drawCandle mark each extreme once per frame, on
            // the first matching candle.
            if (isHadDrawHeightPrice) {
                isHadDrawHeightPrice = false;
            }
            if (isHadDrawLowPrice) {
                isHadDrawLowPrice = false;
            }

            //计算缺口
            calculationQk(drawIndex, drawEnd, canvas);

            // Gaps were shaded above so candles paint over them. j counts drawn columns from 0,
            // keeping x positions relative to the screen while i indexes dataList; negative i are
            // skipped without advancing j.
            int j = 0;
            for (int i = drawIndex; i < drawEnd; i++) {
                if (i >= 0) {
                    CandleLineBean candleLineBean = dataList.get(i);
                    // Hiding candles still leaves the ex-rights letter drawn.
                    if (!isHideCandle) {
                        // 画蜡烛
                        drawCandle(candleLineBean,j, canvas);
                    }
                    //除权点画点
                    drawBonusIssuePointer(candleLineBean,j, canvas);
                    j++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean isShowBuySellPoint() {
        return isShowBuySellPoint;
    }

    public void setShowBuySellPoint(boolean showBuySellPoint) {
        isShowBuySellPoint = showBuySellPoint;
    }

    /**
     * 画蜡烛
     *
     * @param candleLineBean
     * @param i
     * @param canvas
     */
    private void drawCandle(CandleLineBean candleLineBean, int i, Canvas canvas) {
        // heightPrice and downPrice are the body's top and bottom prices, the larger and smaller
        // of open and close.
        float heightPrice;
        if (candleLineBean.getClosePrice() >= candleLineBean.getOpenPrice()) {
            heightPrice = candleLineBean.getClosePrice();
        } else {
            heightPrice = candleLineBean.getOpenPrice();
        }
        float downPrice;
        if (candleLineBean.getClosePrice() <= candleLineBean.getOpenPrice()) {
            downPrice = candleLineBean.getClosePrice();
        } else {
            downPrice = candleLineBean.getOpenPrice();
        }
        // The bottom is clamped to YMin. The next four values then use y = (1 - (p - YMin) / (YMax
        // - YMin)) * coordinateHeight, so higher prices get smaller y: with YMin 10, YMax 20 and
        // height 200, price 15 maps to 100 and price 20 maps to 0.
        if (downPrice <= YMin) {
            downPrice = YMin;
        }
        //最高点
        float topY = (1 - (candleLineBean.getHeightPrice() - YMin) / (YMax - YMin)) * coordinateHeight;
        //底部
        float bottomY = (1 - (candleLineBean.getLowPrice() - YMin) / (YMax - YMin)) * coordinateHeight;
        //最高点绘制的地方
        float yh = (1 - (heightPrice - YMin) / (YMax - YMin)) * coordinateHeight;
        //最下点绘制的地方
        float yl = (1 - (downPrice - YMin) / (YMax - YMin)) * coordinateHeight;

        //根据开盘和收盘价设置k线柱的  填充方式  空心或者实心  颜色
        if (candleLineBean.getClosePrice() == candleLineBean.getOpenPrice()) {
            //上涨或者平盘
            if (candleLineBean.getZdf() >= 0) {
                // A body with open equal to close takes its color from the bean's zdf. Zero or
                // positive uses the rise color and honors isFill; negative uses the fall color.
                // Falling candles are always filled, whatever isFill says.
                candlePaint.setColor(upColor);
                if (isFill) {
                    candlePaint.setStyle(Paint.Style.FILL);
                } else {
                    candlePaint.setStyle(Paint.Style.STROKE);
                }
            } else {
                //下跌
                candlePaint.setColor(downColor);
                candlePaint.setStyle(Paint.Style.FILL);
            }
        } else if (candleLineBean.getClosePrice() > candleLineBean.getOpenPrice()) {
            //上涨
            candlePaint.setColor(upColor);
            if (isFill) {
                candlePaint.setStyle(Paint.Style.FILL);
            } else {
                candlePaint.setStyle(Paint.Style.STROKE);
            }
        } else {
            //下跌
            candlePaint.setColor(downColor);
            candlePaint.setStyle(Paint.Style.FILL);
        }
        // Both values are NaN, for example, when YMax equals YMin and both body prices equal YMin
        // (0/0). The body then becomes a bar one stroke thick at half the plot height.
        if (Float.isNaN(yh) && Float.isNaN(yl)) {
            //如果 收盘 开盘 最高  最低 相同  也就是一字涨停或者跌停
            candleRectF.set(i * candleWidth + space + PADING_LEFT, coordinateHeight / 2.0f, (i * candleWidth + candleWidth - space) + PADING_LEFT, coordinateHeight / 2.0f + candlePaint.getStrokeWidth());
        } else {
            // A flat body gets a height of the stroke width plus mPriceOffset1 below yh, so it
            // stays visible.
            if (yh == yl) {
                //实心线
                candleRectF.set(startX + (i * candleWidth + space) + PADING_LEFT, yh, startX + (i * candleWidth + candleWidth - space) + PADING_LEFT, candlePaint.getStrokeWidth() + yl + mPriceOffset1);
            } else {
                // For bodies thinner than mPriceOffset1, the smaller y moves up by mPriceOffset1:
                // yh 100, yl 100.5 and offset 2 give a body from 98 to 100.5.
                if (Math.abs(yh - yl) < mPriceOffset1) {
                    if (yh > yl) {
                        // 若高点y值大于低点，像素会叠掉半个像素
                        yl -= mPriceOffset1;
                    } else if (yh < yl) {
                        yh -= mPriceOffset1;
                    }
                }
                //正常的 蜡烛柱
                candleRectF.set(startX + (i * candleWidth + space) + PADING_LEFT, yh, startX + (i * candleWidth + candleWidth - space) + PADING_LEFT, yl);
            }
        }
        // startY is the column's horizontal centre, the x of the wick; drawMaxRect, drawMinRect
        // and drawBuySellPoint receive the same expression.
        float startY = startX + i * candleWidth + candleWidth / 2 + PADING_LEFT;
        //判断实心还是空心
        if (isFill) {
            // A filled candle draws one wick from high to low behind the body. A hollow one draws
            // two segments that stop at the body edges, so no line crosses the empty body.
            canvas.drawLine(startY, topY, startY, bottomY, candlePaint);
        } else {
            //当为空心线时分段绘制
            //最高点绘制到开盘收盘值的y点
            canvas.drawLine(startY, topY, startY, yh, candlePaint);
            //开盘收盘值的y点到 最后点
            canvas.drawLine(startY, yl, startY, bottomY, candlePaint);
        }
        //画k线柱
        canvas.drawRect(candleRectF, candlePaint);
        //画最高点以及最低点的点以及k线柱的中心点的线
        //判断如果是最高点  且k线柱最高点没有画线就进行画线
        if (candleLineBean.getHeightPrice() == YMaxFlow && !isHadDrawHeightPrice) {
            //最高点
            isHadDrawHeightPrice = true;
            // Exact float equality with YMaxFlow picks the candle holding the visible maximum, and
            // the flag limits the marker to the first such candle. The column i decides which side
            // the label goes.
            drawMaxRect(canvas, i, candleLineBean.getHeightPrice(), startX + i * candleWidth + candleWidth / 2 + PADING_LEFT, topY);
        }
        //最低点
        if (candleLineBean.getLowPrice() == YMinFlow && !isHadDrawLowPrice) {
            // Same rule for the visible minimum, measured against YMinFlow and placed below
            // bottomY.
            isHadDrawLowPrice = true;
            drawMinRect(canvas, i, candleLineBean.getLowPrice(), startX + i * candleWidth + candleWidth / 2 + PADING_LEFT, bottomY);
        }
        //买卖点
        if (isShowBuySellPoint) {
            // Icons come after the body so they are not covered by it.
            drawBuySellPoint(canvas, candleLineBean, i, startX + i * candleWidth + candleWidth / 2 + PADING_LEFT, topY, bottomY);
        }

    }

    /**
     * 画除权点
     *
     * @param canvas 画布
     */
    private void drawBonusIssuePointer(CandleLineBean candleLineBean,int i, Canvas canvas) {
        if (candleLineBean.bIsXR) {
            // Ex-rights candles get the letter q near the bottom of the plot. x is the column
            // centre shifted right by space, then centred by half the text width; the baseline
            // sits half a line height above coordinateHeight.
            float fxxX = PADING_LEFT + startX + (i * candleWidth + space + candleWidth * 0.5f);

            Paint.FontMetrics ff = bonusPaint.getFontMetrics();
            float textHeight = ff.descent - ff.ascent;

            canvas.drawText("q", fxxX - bonusPaint.measureText("q") / 2, coordinateHeight - textHeight / 2, bonusPaint);
        }
    }

    /**
     * 画买卖点
     *
     * @param canvas
     * @param candleLineBean
     * @param i
     * @param centerX        k线柱最中心点的x值
     * @param topY
     * @param bottomY
     */
    private void drawBuySellPoint(Canvas canvas, CandleLineBean candleLineBean, int i, float centerX, float topY, float bottomY) {
        // Sell ("1") prefers the plain icon above the wick top. If that would cross y 0, it tries
        // the rotated icon below bottomY; if that would pass coordinateHeight, it draws above
        // anyway. Rotated icons are placed with the plain icon's size. Any other type, including
        // null, draws nothing.
        if ("1".equals(candleLineBean.getBuySellType())) {
            //卖-箭头向下
            if (topY - mKchartIconSell.getHeight() >= 0) {
                canvas.drawBitmap(mKchartIconSell, centerX - mKchartIconSell.getWidth() / 2, topY - mKchartIconSell.getHeight(), textPaint);
            } else {
                if (mKchartIconSell.getHeight() + bottomY <= coordinateHeight) {
                    canvas.drawBitmap(mKchartIconSellRotate, centerX - mKchartIconSell.getWidth() / 2, bottomY, textPaint);
                } else {
                    canvas.drawBitmap(mKchartIconSell, centerX - mKchartIconSell.getWidth() / 2, topY - mKchartIconSell.getHeight(), textPaint);
                }
            }
        } else if ("0".equals(candleLineBean.getBuySellType())) {
            //买-箭头向上
            if (mKchartIconBuy.getHeight() + bottomY <= coordinateHeight) {
                // Buy ("0"), like T ("2") below, prefers the plain icon under the wick, then the
                // rotated icon above, otherwise under anyway. For example, with bottomY 180, icon
                // height 30 and plot height 200, 210 exceeds 200, so the rotated icon goes above
                // if topY is at least 30.
                canvas.drawBitmap(mKchartIconBuy, centerX - mKchartIconBuy.getWidth() / 2, bottomY, textPaint);
            } else {
                if (topY - mKchartIconBuy.getHeight() >= 0) {
                    canvas.drawBitmap(mKchartIconBuyRotate, centerX - mKchartIconBuy.getWidth() / 2, topY - mKchartIconBuy.getHeight(), textPaint);
                } else {
                    canvas.drawBitmap(mKchartIconBuy, centerX - mKchartIconBuy.getWidth() / 2, bottomY, textPaint);
                }
            }
        } else if ("2".equals(candleLineBean.getBuySellType())) {
            if (mKchartIconT.getHeight() + bottomY <= coordinateHeight) {
                canvas.drawBitmap(mKchartIconT, centerX - mKchartIconT.getWidth() / 2, bottomY, textPaint);
            } else {
                if (topY - mKchartIconT.getHeight() >= 0) {
                    canvas.drawBitmap(mKchartIconTRotate, centerX - mKchartIconT.getWidth() / 2, topY - mKchartIconT.getHeight(), textPaint);
                } else {
                    canvas.drawBitmap(mKchartIconT, centerX - mKchartIconT.getWidth() / 2, bottomY, textPaint);
                }
            }
        }
    }

    /**
     * 计算缺口y
     *
     * @param drawCandleIndex 开始画蜡烛的索引
     * @param drawEnd         结束画蜡烛的索引
     * @param canvas
     */
    private void calculationQk(int drawCandleIndex, int drawEnd, Canvas canvas) {
        //从后往前找前一根k线的最低价（最高价）在当前k线的最高价以上（最低价以下）的位置，即为一个缺口
        if (dataList.size() > 1) {
            //画的缺口条数
            int drawQkNum = 0;
            //i 代表k线或者缺口的左边初始位置
            for (int i = drawEnd - 1; i >= drawCandleIndex; i--) {
                //i-1最后一条k线上一条
                if (i - 1 >= 0) {
                    // Starting from the last visible candle and moving left, each candle i is
                    // compared with i-1, even when i-1 lies left of the window. Scanning stops
                    // once queKou gaps are drawn, so the gaps nearest the right edge win. Lists of
                    // one item or none draw nothing.
                    CandleLineBean lastBean = dataList.get(i - 1);
                    //i最后一条k线
                    CandleLineBean nowBean = dataList.get(i);
                    //判断缺口数量是否比设定的数量多
                    if (drawQkNum >= queKou) {
                        break;
                    }
                    //判断是不是向下缺口
                    if (lastBean.lowPrice > nowBean.heightPrice) {
                        //判断有没有回补
                        boolean isLowQK = true;
                        // A downward gap is one where the previous low is above this high. Each
                        // visible candle from i onward is checked, and the gap counts as filled
                        // once any high reaches that low. qkMaxPrice tracks the highest high seen,
                        // which becomes the lower edge: a previous low of 12 with later highs 11
                        // and 11.5 shades 11.5 to 12. Candles past drawEnd are not checked.
                        float qkMaxPrice = nowBean.heightPrice;
                        //如果上一根k线的最低价>后面的k线中的最高价 就是一个缺口的起点价
                        for (int j = i; j < drawEnd; j++) {
                            CandleLineBean nowBeanJ = dataList.get(j);
                            qkMaxPrice = qkMaxPrice > nowBeanJ.heightPrice ? qkMaxPrice : nowBeanJ.heightPrice;
                            if (lastBean.lowPrice <= nowBeanJ.heightPrice) {
                                //被回补了就不做缺口处理了
                                isLowQK = false;
                                break;
                            }
                        }
                        //如果缺口没有被回补存在缺口,绘制缺口
                        if (isLowQK) {
                            // The band starts at the left edge of column i plus space and runs to
                            // coordinateWidth. queKouPadding trims the top downward and the bottom
                            // upward, since y grows downward.
                            int drawIndex = i -drawCandleIndex;
                            float left = drawIndex * candleWidth + space + PADING_LEFT;
                            float right=coordinateWidth;
                            float qkLowPrice = (1 - (lastBean.lowPrice - YMin) / (YMax - YMin)) * coordinateHeight;//上一个k线的最低价
                            float qkHeightPrice = (1 - (qkMaxPrice - YMin) / (YMax - YMin)) * coordinateHeight;//后面k线的缺口最高点
                            qkRect.set(startX +left , qkLowPrice + queKouPadding, startX+ right, qkHeightPrice - queKouPadding);
                            canvas.drawRect(qkRect, qkPaint);
                            drawQkNum++;
                        }
                    } else if (lastBean.heightPrice < nowBean.lowPrice) {
                        //判断向上缺口有没有回补
                        boolean isLowQK = true;
                        //缺口最低价
                        float qkminprice = nowBean.lowPrice;
                        //如果上一根k线的最高价 < 后面的k线的最低价 则是一个缺口
                        for (int j = i; j < drawEnd; j++) {
                            // An upward gap mirrors this: the previous high is below this low, and
                            // the gap is filled once any later visible low drops to it. qkminprice
                            // tracks the lowest low seen: a previous high of 10 with later lows 11
                            // and 10.5 gives a band from 10 to 10.5.
                            CandleLineBean nowBeanJ = dataList.get(j);
                            qkminprice = qkminprice < nowBeanJ.lowPrice ? qkminprice : nowBeanJ.lowPrice;
                            if (lastBean.heightPrice >= nowBeanJ.lowPrice) {
                                //被回补了就不做缺口处理了
                                isLowQK = false;
                                break;
                            }
                        }
                        //如果缺口没有被回补存在缺口,绘制缺口
                        if (isLowQK) {
                            int drawIndex = i - drawCandleIndex;
                            float left = drawIndex * candleWidth + space + PADING_LEFT;
                            float right=coordinateWidth;

                            // Here qkMaxPrice is the pixel y of the previous high and
                            // qkHeightPrice that of the lowest later low.
                            float qkMaxPrice = (1 - (lastBean.heightPrice - YMin) / (YMax - YMin)) * coordinateHeight;//上一个k线的最高价
                            float qkHeightPrice = (1 - (qkminprice - YMin) / (YMax - YMin)) * coordinateHeight;//后面k线的缺口最低点
                            qkRect.set(startX + left, qkMaxPrice + queKouPadding, startX + right, qkHeightPrice - queKouPadding);
                            canvas.drawRect(qkRect, qkPaint);
                            drawQkNum++;
                        }
                    }
                }
            }
        }

    }

    /**
     * 画最高点
     * @param canvas
     * @param index              数据索引
     * @param price
     * @param x
     * @param y
     */
    private void drawMaxRect(Canvas canvas, int index, float price, float x, float y) {
        // Columns up to showMidNumber put the icon right of x and the price after it, mPriceOffset
        // apart. Later columns mirror this, ending the text, measured from the raw float string,
        // just before the icon. The icon top sits 1.5 icon heights above y with the baseline half
        // an icon height above y, both sized from the right icon.
        float textWidth = textPaint.measureText(price + "");
        float textHeight = Math.abs(fm.ascent);
        //画上价格
        if ( showMidNumber >= index) {
            canvas.drawBitmap(mKchartIconLeft, x, y - mKchartIconRight.getHeight() * 1.5f, textPaint);
            //画价格
            canvas.drawText(NumberUtils.format(price, stockType), mPriceOffset + x + mKchartIconRight.getWidth(), y - mKchartIconRight.getHeight()/2, textPaint);
        } else {
            canvas.drawBitmap(mKchartIconRight, x - mKchartIconRight.getWidth(), y - mKchartIconRight.getHeight() * 1.5f, textPaint);
            //画价格
            canvas.drawText(NumberUtils.format(price, stockType), x - mKchartIconRight.getWidth() - mPriceOffset - textWidth, y - mKchartIconRight.getHeight()/2, textPaint);
        }
    }
    /**
     * 画最低点
     * @param canvas
     * @param index              数据索引
     * @param price
     * @param x
     * @param y
     */
    private void drawMinRect(Canvas canvas, int index, float price, float x, float y) {
        // Mirrors drawMaxRect below the wick. The icon top sits half an icon height under y, and
        // the label baseline one ascent under y, so the text starts at about y.
        float textWidth = textPaint.measureText(price + "");
        float textHeight = Math.abs(fm.ascent);
        //画上价格
        if ( showMidNumber >= index ) {
            canvas.drawBitmap(mKchartIconLeft, x, mKchartIconRight.getHeight() / 2 + y, textPaint);
            //画价格
            canvas.drawText(NumberUtils.format(price, stockType), mPriceOffset + x+mKchartIconLeft.getWidth(), 1 * textHeight + y, textPaint);
        } else {
            canvas.drawBitmap(mKchartIconRight, x - mKchartIconRight.getWidth(), mKchartIconRight.getHeight() / 2 + y, textPaint);
            //画价格
            canvas.drawText(NumberUtils.format(price, stockType), x - mKchartIconRight.getWidth() - mPriceOffset - textWidth, y + textHeight, textPaint);
        }
    }

    @Override
    public void checkParameter() {

    }

    /**
     * 设置是否是实心k线
     *
     * @param isFill 是否实心
     */
    public void setFill(boolean isFill) {
        this.isFill = isFill;
    }

    /**
     * Argument order is rise, even, fall.
     */
    public void setColor(int upColor, int evenColor, int downColor) {
        this.upColor = upColor;
        this.downColor = downColor;
        this.evenColor = evenColor;
    }

    @Override
    public int getDataSize() {
        // A null list, as left by cleanData, reports zero items.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void cleanData() {
        // Drops the reference rather than clearing the list, so the caller's list and beans are
        // untouched.
        dataList = null;
    }

    /**
     * @param upColor 上涨颜色
     */
    public void setUpColor(int upColor) {
        this.upColor = upColor;
    }

    /**
     * @param evenColor 平盘颜色
     */
    public void setEvenColor(int evenColor) {
        this.evenColor = evenColor;
    }

    /**
     * @param downColor 下跌颜色
     */
    public void setDownColor(int downColor) {
        this.downColor = downColor;
    }

    /**
     * @return K线Bean集合
     */
    public List<CandleLineBean> getDataList() {
        return dataList;
    }

    /**
     * @param dataList K线Bean集合
     */
    public void setDataList(List<CandleLineBean> dataList) {
        // The list is held by reference, so setBuySellList later writes into the caller's beans;
        // resetBaseValues runs only for a non-null list.
        this.dataList = dataList;
        if (dataList != null) {
            resetBaseValues();
        }
    }
    public int getQueKou() {
        return queKou;
    }

    /**
     * Caps the gaps shaded per frame; 0 or below shades none, because the cap is checked before
     * the first gap.
     */
    public void setQueKou(int queKou) {
        this.queKou = queKou;
    }

    /**
     * @return 蜡烛宽度
     */
    public float getCandleWidth() {
        // Set on each draw from the cell width; 0 before the first draw.
        return candleWidth;
    }

    /**
     * <ul>Description: K线Bean</ul>
     */
    public static class CandleLineBean implements Cloneable {
        /**
         * Defaults: index -1, prices 0 and lastClose NaN.
         */
        public CandleLineBean() {
        }

        /**
         * @param index      数据索引
         * @param heightPrice 最高点
         * @param lowPrice    最低点
         * @param openPrice   开盘点
         * @param closePrice  收盘点
         * @param turnover    成交量
         */
        public CandleLineBean(int index, float heightPrice, float lowPrice, float openPrice, float closePrice, long turnover) {
            // turnover arrives as a long but is stored in a float, so very large volumes lose
            // low-order digits, since a float keeps 24 significant bits.
            this.index = index;
            this.heightPrice = heightPrice;
            this.lowPrice = lowPrice;
            this.openPrice = openPrice;
            this.closePrice = closePrice;
            this.turnover = turnover;
        }

        /**
         * 日期2
         */
        private String candleTimeStype2;
        //是否是除权日
        private boolean bIsXR;
        private float fIntoShares;  //送股 或 转股
        private float fFenHong;  //派息


        private int index = -1; // 当前点的索引
        private float heightPrice = 0; // 最高点
        private float lowPrice = 0; // 最低点
        private float openPrice = 0; // 开盘点
        private float closePrice = 0; // 收盘点
        private float turnover = 0; // 成交量
        private String candleTime; // 时间
        private float tradeAmount;// 分时交易额
        private int tradeVolume;// 分时成交量
        private float amount = 0; // 成交额
        private double zdf = 0; // 涨跌幅
        private float flux = 0; // 振幅
        private float zd = 0; //涨跌
        private float lastClose = Float.NaN; // 前收
        private float hsl = 0; // 换手率
        /**
         * Holds "0", "1" or "2", which drawBuySellPoint compares as strings; setBuySellList fills
         * it.
         */
        private String buySellType;
        private float position;//仓位

        public void setbIsXR(boolean bIsXR) {
            this.bIsXR = bIsXR;
        }

        public boolean getbIsXR() {
            return bIsXR;
        }

        public float getfFenHong() {
            return fFenHong;
        }

        public void setfFenHong(float fFenHong) {
            this.fFenHong = fFenHong;
        }

        public float getfIntoShares() {
            return fIntoShares;
        }

        public void setfIntoShares(float fIntoShares) {
            this.fIntoShares = fIntoShares;
        }

        public String getCandleTimeStype2() {
            return candleTimeStype2;
        }

        public void setCandleTimeStype2(String candleTimeStype2) {
            this.candleTimeStype2 = candleTimeStype2;
        }

        public String getBuySellType() {
            return buySellType;
        }

        public void setBuySellType(String buySellType) {
            this.buySellType = buySellType;
        }

        public String getCandleTime() {
            return candleTime;
        }

        public void setCandleTime(String candleTime) {
            this.candleTime = candleTime;
        }

        /**
         * @return 数据索引
         */
        public int getIndex() {
            return index;
        }

        /**
         * @param index 数据索引
         */
        public void setIndex(int index) {
            this.index = index;
        }

        /**
         * @return 最高点
         */
        public float getHeightPrice() {
            return heightPrice;
        }

        /**
         * @param heightPrice 最高点
         */
        public void setHeightPrice(float heightPrice) {
            this.heightPrice = heightPrice;
        }

        /**
         * @return 最低点
         */
        public float getLowPrice() {
            return lowPrice;
        }

        /**
         * @param lowPrice 最低点
         */
        public void setLowPrice(float lowPrice) {
            this.lowPrice = lowPrice;
        }

        /**
         * @return 开盘点
         */
        public float getOpenPrice() {
            return openPrice;
        }

        /**
         * @param openPrice 开盘点
         */
        public void setOpenPrice(float openPrice) {
            this.openPrice = openPrice;
        }

        /**
         * @return 收盘点
         */
        public float getClosePrice() {
            return closePrice;
        }

        /**
         * @param closePrice 收盘点
         */
        public void setClosePrice(float closePrice) {
            this.closePrice = closePrice;
        }

        /**
         * @return 成交量
         */
        public float getTurnover() {
            return turnover;
        }

        /**
         * @param turnover 成交量
         */
        public void setTurnover(float turnover) {
            this.turnover = turnover;
        }

        public float getAmount() {
            return amount;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }

        public double getZdf() {
            return zdf;
        }

        public void setZdf(double zdf) {
            this.zdf = zdf;
        }

        public float getFlux() {
            return flux;
        }

        public void setFlux(float flux) {
            this.flux = flux;
        }

        public float getZd() {
            return zd;
        }

        public void setZd(float zd) {
            this.zd = zd;
        }

        public float getLastClose() {
            return lastClose;
        }

        public void setLastClose(float lastClose) {
            this.lastClose = lastClose;
        }

        public float getHsl() {
            return hsl;
        }

        public void setHsl(float hsl) {
            this.hsl = hsl;
        }

        public float getPosition() {
            return position;
        }

        public void setPosition(float position) {
            this.position = position;
        }

        public float getTradeAmount() {
            return tradeAmount;
        }

        public void setTradeAmount(float tradeAmount) {
            this.tradeAmount = tradeAmount;
        }

        public int getTradeVolume() {
            return tradeVolume;
        }

        public void setTradeVolume(int tradeVolume) {
            this.tradeVolume = tradeVolume;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // super.clone() is called only for its contract and its result is discarded. A new
            // bean is built and every field is copied through the setters, with the String fields
            // shared.
            super.clone();
            CandleLineBean candleLineBean = new CandleLineBean();
            candleLineBean.setLowPrice(this.getLowPrice());
            candleLineBean.setClosePrice(this.getClosePrice());
            candleLineBean.setHeightPrice(this.getHeightPrice());
            candleLineBean.setOpenPrice(this.getOpenPrice());
            candleLineBean.setIndex(this.getIndex());
            candleLineBean.setTurnover(this.getTurnover());
            candleLineBean.setCandleTime(this.getCandleTime());
            candleLineBean.setAmount(this.getAmount());
            candleLineBean.setFlux(this.getFlux());
            candleLineBean.setZd(this.getZd());
            candleLineBean.setZdf(this.getZdf());
            candleLineBean.setLastClose(this.getLastClose());
            candleLineBean.setHsl(this.getHsl());
            candleLineBean.setCandleTimeStype2(this.getCandleTimeStype2());
            candleLineBean.setBuySellType(this.getBuySellType());
            candleLineBean.setPosition(this.getPosition());
            candleLineBean.setTradeAmount(this.getTradeAmount());
            candleLineBean.setTradeVolume(this.getTradeVolume());
            candleLineBean.setbIsXR(this.getbIsXR());
            candleLineBean.setfIntoShares(this.getfIntoShares());
            candleLineBean.setfFenHong(this.getfFenHong());
            return candleLineBean;
        }
    }

    /**
     * 是否自动获取极值
     *
     * @param isCalculateDataExtremum 是否自动获取极值
     */
    @Override
    public void setCalculateDataExtremumber(boolean isCalculateDataExtremum) {
        // Stores the flag in the inherited isCalculateDataExtremumber field.
        isCalculateDataExtremumber = isCalculateDataExtremum;
    }

    @Override
    public void release() {
        // After the parent's release, each bitmap is recycled and nulled; the null checks let this
        // part run again without error.
        super.release();

        if (null != mKchartIconLeft) {
            mKchartIconLeft.recycle();
            mKchartIconLeft = null;
        }
        if (null != mKchartIconRight) {
            mKchartIconRight.recycle();
            mKchartIconRight = null;
        }
        if (null != mKchartIconBuy) {
            mKchartIconBuy.recycle();
            mKchartIconBuy = null;
        }
        if (null != mKchartIconSell) {
            mKchartIconSell.recycle();
            mKchartIconSell = null;
        }
        if (null != mKchartIconT) {
            mKchartIconT.recycle();
            mKchartIconT = null;
        }
        if (null != mKchartIconBuyRotate) {
            mKchartIconBuyRotate.recycle();
            mKchartIconBuyRotate = null;
        }
        if (null != mKchartIconSellRotate) {
            mKchartIconSellRotate.recycle();
            mKchartIconSellRotate = null;
        }
        if (null != mKchartIconTRotate) {
            mKchartIconTRotate.recycle();
            mKchartIconTRotate = null;
        }
    }

    /*惯性动画--->*/
    @Override
    public void onFlingAnimator(float startPosition, float endPosition, int duration) {
        // preAnimatedValue resets to 0, so the first delta equals the first animated value. With
        // startPosition 0, the forwarded deltas add up toward endPosition: 0 to -300 yields only
        // negative steps.
        preAnimatedValue = 0;
        ValueAnimator anim = ValueAnimator.ofFloat(startPosition, endPosition);
        if (anim != null) {
            anim.setDuration(duration);
            anim.setInterpolator(new LinearInterpolator());//线性插值
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float currentValue = (float) animation.getAnimatedValue();
                    float currentDisplacement = currentValue - preAnimatedValue;//当前的动画偏移量
                    preAnimatedValue = currentValue;

                    // The flag is cleared each frame, so only the last frame decides whether
                    // animEnd fires. A delta whose sign opposes endPosition, such as a positive
                    // step while flinging to -300, is flagged and not forwarded.
                    isAnimatorError = false;
                    //假设：当要往左滑，currentDisplacement就应该是负数，否则就不正常了。
                    //假设：当要往右滑，currentDisplacement就应该是正数，否则就不正常了。
                    if (endPosition > 0 && currentDisplacement < 0 || endPosition < 0 && currentDisplacement > 0) {
                        isAnimatorError = true;
                    } else {
                        //currentDisplacement大于0，说明值是变大了，向右移动。currentDisplacement小于0，说明值变小了，向左移动。
                        if (iFlingAnimatorListener != null) {
                            iFlingAnimatorListener.animUpdated(currentDisplacement);//给最新的偏移量
                        }
                    }
                }
            });
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Clears isFling and calls animEnd only when the final frame was not flagged.
                    isFling = false;//惯性动画结束
                    if (iFlingAnimatorListener != null && !isAnimatorError) {
                        iFlingAnimatorListener.animEnd();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // Clears isFling; ValueAnimator also calls onAnimationEnd after a cancel.
                    isFling = false;//惯性动画结束
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            anim.start();
        }
    }
    /*//惯性动画---<*/

    @Override
    public void onMoveInScreenRecove() {
        // Only forwards the recovery request; nothing happens without a listener.
        if (iMoveInScreenRecoveListener != null) {
            iMoveInScreenRecoveListener.startRecove();//开始回复
        }
    }

    public void setOnFlingAnimatorListener(IFlingAnimatorListener flingAnimatorListener) {
        this.iFlingAnimatorListener = flingAnimatorListener;
    }

    public void setOnMoveInScreenRecoveListener(IMoveInScreenRecoveListener moveInScreenRecoveListener) {
        this.iMoveInScreenRecoveListener = moveInScreenRecoveListener;
    }

    public void setHideCandle(boolean hideCandle) {
        isHideCandle = hideCandle;
    }

    public List<BuySellPointBean> getBuySellList() {
        return buySellList;
    }

    public void setBuySellList(List<BuySellPointBean> buySellList) {
        // Each point's dealDate is compared with every bean's candleTimeStype2, costing points ×
        // candles, and a match copies the point's flag into buySellType. Beans with no match keep
        // any earlier type, and beans from a list set later carry none.
        this.buySellList = buySellList;
        for (int i = 0; i < buySellList.size(); i++) {
            //dealDate 成交时间  buySellFlag 0买1卖2T
            BuySellPointBean buySellPointBean = buySellList.get(i);
            for (int j = 0; j < dataList.size(); j++) {
                CandleLineBean candleLineBean = dataList.get(j);
                if (candleLineBean != null && buySellPointBean != null) {
                    if (buySellPointBean.getDealDate().equals(candleLineBean.getCandleTimeStype2())) {
                        candleLineBean.setBuySellType(buySellPointBean.getBuySellFlag());
                    }
                }
            }
        }
    }
}
