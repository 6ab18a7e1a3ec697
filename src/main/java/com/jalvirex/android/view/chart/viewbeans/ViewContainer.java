/*
 * Keeps the horizontal viewport of a chart whose data items are drawn as equal-width cells: which
 * index range is visible (drawIndex up to the exclusive drawEnd), where the first visible cell
 * starts (startX) and how wide each cell is (cellWidth). One-finger scrolls arrive through
 * onScroll and go into startMoving, which shifts drawIndex and startX and damps overscroll at
 * either end; moveInScreenStartRecove snaps the overscroll back when the finger lifts. Flings are
 * measured in onFling and handed to the abstract onFlingAnimator. Button zoom (zoomIn/zoomOut) and
 * pinch zoom (onTouchEvent with onTowPointerTapDown/Move) change cellWidth; zoomInOutProcessor
 * then picks an anchor cell, and calculateFixLrNums with setDrawData rebuild the visible range
 * around it. draw must run before each render to refresh cellWidth and drawEnd and to find the
 * cell under the pinch centre, and the registered callbacks are told about index ranges, edges and
 * zoom limits.
 */
package com.jalvirex.android.view.chart.viewbeans;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import com.jalvirex.android.view.chart.interfaces.ChartDatasChangedCallBack;
import com.jalvirex.android.view.chart.interfaces.DrawBeforeCallBack;
import com.jalvirex.android.view.chart.interfaces.Swipe2LineInterface;
import com.jalvirex.android.view.chart.interfaces.ZoomMoveCallBack;
import com.jalvirex.android.view.chart.interfaces.ZoomStopCallBack;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * As a GestureDetector listener it receives onDown, onScroll and onFling for one-finger panning,
 * while pinch zoom comes only through onTouchEvent, so a host has to forward raw events to both.
 */
public abstract class ViewContainer implements Swipe2LineInterface, GestureDetector.OnGestureListener {
    protected int PADING_LEFT = 0;
    protected int SUB_VIEW_INFO_HEIGHT = 0;
    public static final int KLINE_DEFAULT_SHOW_NUMBER = 200;

    /**
     * 分时相关参数
     */
    protected Context mContext;
    /**
     * Height and width of the drawing area in pixels; coordinateWidth is the reference for
     * cell-width limits, fling distances, the 5% swipes and overscroll thresholds.
     */
    protected float coordinateHeight = 0;//坐标高
    protected float coordinateWidth = 0;//坐标宽

    int spaceProportion = 8;//柱状图是空格占宽度的比例
    protected float YMax = 0;
    protected float YMin = 0;
    protected boolean isShow = true;
    protected int chartShowType;// 排版的数据显示的类型
    protected boolean isHorizontal = false;
    //数据
    protected int drawIndex = 0;//绘图开始数据
    /**
     * Exclusive end index: draw loops run i < drawEnd, and callbacks are usually given drawEnd - 1
     * as the last visible index.
     */
    protected int drawEnd;//绘图结束数据
    int defaultShowNumbers = 100;//默认显示个数
    // 是否函数dataExtremumer方法获取最大值最小值
    boolean isCalculateDataExtremumber = true;

    /**
     * Set to MOVE on first touch, ZOOM once a second pointer lands and NONE when a pointer lifts;
     * only ZOOM is checked, to gate pinch handling in ACTION_MOVE.
     */
    private int mode = 0; // 初始化事件
    private static final int NONE = 0;// 无
    private static final int MOVE = 1;// 单指按下移动
    private static final int ZOOM = 2;// 双指移动
    private final static int MIN_FINGER_DISTANCE = 10;// 双指之间的最小距离
    /**
     * Pinch spacing at which zoom was last applied, so a new zoom step happens only after the
     * spacing changes by at least MIN_FINGER_DISTANCE from it.
     */
    private float distance = 0;// 双指之间的距离 高亮
    float YMaxFlow = 0;
    float YMinFlow = 0;
    private DrawBeforeCallBack beforeCallBack;//初始化结束后的回调
    private ZoomStopCallBack zoomStopCallBack;//放大缩小停止后的回调
    private ZoomMoveCallBack zoomMoveCallBack;//左右移动的回调
    private ChartDatasChangedCallBack datasChangedCallBack;//当前屏幕显示的开始位置与结束位置
    boolean isShowHide = true;//是否显示趋势图和时间 true 显示 false 不显示
    protected int mCoordinateTextColor = 0XFF666666; //刻度字体的颜色
    protected boolean isShowMANumber = false;//是否显示ma数据
    protected int maHeight = 0;//ma数据的高度
    //macd数据两项计算居中用到的参数
    protected int showNumbers;// 一屏显示多少数据
    protected int fixedIndex;//需要固定的cell的index
    protected float fixedCellX;//固定点所在cell的中间X坐标;
    protected int leftCount;//固定点左边显示的个数
    protected int rightCount;//固定点右边显示的个数
    /**
     * First non-zero cell width seen by setCellWidth; realZoomOutRatio is measured against it and
     * it resets whenever the cell width becomes 0.
     */
    protected float defCellWidth = 0;//默认的宽度
    protected float realZoomOutRatio = 1.0F;//缩小的比例
    //双指点击中心变量
    protected float towPoCenterX; //双指按下点的中心点X坐标
    protected int towPoCenterCellIndex;//双指按下点中心X所在Cell的index
    protected float towPoCenterCellCenterX; //维双指按下中心点在的CellX的中心X坐标

    //评论的背景线和字体的颜色
    protected int mHisDashLineColor;
    protected int mCoordinatesLineColor;


    //全局变量
    protected int stockType;//股票的类型
    private boolean isPageLoading = false;//是否正在加载数据

    /**
     * The no-argument constructor leaves mContext null until setContext is called.
     */
    public ViewContainer() {
        init();
    }

    public ViewContainer(Context context) {
        super();
        this.mContext = context;
        init();
    }

    /**
     * 内部的初始化方法
     */
    private void init() {
        // showNumbers is seeded from defaultShowNumbers only here, so a later
        // setDefaultShowNumbers does not change the current showNumbers.
        showNumbers = defaultShowNumbers;
    }

    /**
     * 初始化结束后的回调
     *
     * @param beforeCallBack
     */
    public void setOnDrawBeforeCallBack(DrawBeforeCallBack beforeCallBack) {
        this.beforeCallBack = beforeCallBack;
    }

    /**
     * 设置基础数据
     */
    public void checkParameter() {
    }

    /**
     * 设置需要绘制数据的startindex 和 endIndex
     */
    private void setDrawData() {
        // Places the anchor cell (fixedIndex) at fixedCellX with leftCount cells to its left.
        // Example: fixedCellX 970, leftCount 33, cellWidth 30 gives startX = 970 - 990 = -20, so
        // the first cell is 20 px off screen. drawEnd is not recomputed here, so the callback
        // below receives the drawEnd from the last draw or move.
        startX = fixedCellX - leftCount * getCellWidth();
        //计算需要绘制数据的startIndex and  endIndex
        if (getCellWidth() > 0) {
            drawIndex = fixedIndex - leftCount;
            // Runs only when showNumbers cells cannot fill the width. showNumbers then becomes the
            // rounded-up cell count that covers it, for example 1000 / 30 = 33.33 gives 34. During
            // a zoom it may only grow, so a zoom step never shrinks the visible count here.
            if (!(showNumbers * getCellWidth() >= coordinateWidth)) {
                float showNumbersf = coordinateWidth / getCellWidth();
                int tempNums;
                //判断是否有余数
                if (existDecimal(showNumbersf)) {
                    tempNums = (int) (showNumbersf) + 1;
                } else {
                    tempNums = (int) (showNumbersf);
                }
                if (zoomInOutStatus == ZoomInOutStatus.ZOOM_OUT || zoomInOutStatus == ZoomInOutStatus.ZOOM_IN) {
                    if (tempNums > showNumbers) {
                        showNumbers = tempNums;
                    }
                } else {
                    showNumbers = tempNums;
                }


            }
        }
        if (datasChangedCallBack != null) {
            datasChangedCallBack.drawStartEndIndex(drawIndex, drawEnd);
        }
    }

    /**
     * 绘制
     *
     * @param canvas
     */
    public void draw(Canvas canvas) {
        // Hidden charts skip all viewport bookkeeping, and onDrawBefore is not fired for them.
        if (isShow) {
            checkParameter();
            // 一屏数据显示数量

            setCellWidth(cellWidth);
            //结束绘制的index
            drawEnd = drawToEndIndex(drawIndex);
            // Reports the visible range as inclusive indices, which is why one is subtracted from
            // the exclusive drawEnd.
            if (datasChangedCallBack != null) {
                datasChangedCallBack.drawStartEndIndex(drawIndex, drawEnd - 1);
            }
            //存值双指按下点变量初始值
           towPoCenterCellIndex = 0;
           // Defaults to the first cell of the data (index 0, centre at half a cell) when the
           // pinch centre lies on no visible cell, for example before any pinch has happened.
           towPoCenterCellCenterX= getCellWidth()/2.0F;
            // j counts visible cells from startX, so cell j covers [startX + j*w, startX +
            // (j+1)*w]. On a shared boundary the left cell wins because the loop breaks at the
            // first match.
            for (int i = drawIndex,j=0; i < drawEnd; i++,j++) {
                if(towPoCenterX>=startX+j*getCellWidth()&&towPoCenterX<=startX+(j+1)*getCellWidth()){
                    towPoCenterCellIndex=i;
                    towPoCenterCellCenterX=startX+j*getCellWidth()+getCellWidth()/2;
                    break;
                }
            }
            if (beforeCallBack != null) {
                beforeCallBack.onDrawBefore();
            }
        }
    }

    /**
     * moveInScreen右侧回滚结束后加载数据
     *
     * @return
     */
    public boolean loadMoreDatas() {
        // Requests another page only when a listener is set, the view is at the very first item
        // and there is more data than one screen. The return value tells the caller whether a
        // request was made.
        boolean onPageLoadFinish = false;
        if (zoomMoveCallBack != null) {
            if (drawIndex == 0 && getDataSize() > showNumbers) {
                zoomMoveCallBack.pageLoadChart();
                onPageLoadFinish = true;
            }
        }
        return onPageLoadFinish;
    }

    /**
     * 右侧超出屏幕后的回收
     */
    private void leftMoveInScreenAndBack(float trueMoveDisplacement) {
        // Used while overscrolling at the start of the data: drawIndex is only clamped and the
        // displacement moves startX, so a positive startX opens a gap on the left instead of
        // changing which items are drawn.
        if (trueMoveDisplacement != 0) {
            drawIndex = adjustDrawIndex(drawIndex);
            startX -= trueMoveDisplacement;
            if (datasChangedCallBack != null) {
                datasChangedCallBack.drawStartEndIndex(drawIndex, drawEnd);
            }
        }
    }

    /**
     * 左侧超出屏幕后的回收
     *
     * @param trueMoveDisplacement
     */
    private void rightMoveInScreenAndBack(float trueMoveDisplacement) {
        if (trueMoveDisplacement != 0) {
            // Splits the scroll into whole cells and a remainder. Example: cellWidth 10, startX
            // -4, drawIndex 50, displacement 25 gives 0.4 + 50 + 2.5 = 52.9, so drawIndex becomes
            // 52 and startX becomes -9.
            float moveCount = trueMoveDisplacement / getCellWidth();
            float moveDrawIndex = Math.abs(startX) / getCellWidth() + drawIndex + moveCount;
            drawIndex = (int) moveDrawIndex;
            startX = -(moveDrawIndex - ((int) moveDrawIndex)) * (getCellWidth());
            // Unlike normalMoveOnScreen, drawIndex is not clamped here, which lets the last screen
            // move past the end of the data while overscrolling on the right.
            drawEnd = drawToEndIndex(drawIndex);
            startX = adjustStartX(drawIndex, startX);
            if (datasChangedCallBack != null) {
                datasChangedCallBack.drawStartEndIndex(drawIndex, drawEnd - 1);
            }
        }
    }

    /**
     * 正常滑动
     *
     * @param trueMoveDisplacement
     */
    private void normalMoveOnScreen(float trueMoveDisplacement) {
        // Same cell-and-remainder split as rightMoveInScreenAndBack, but drawIndex is clamped to
        // [0, size - showNumbers] before drawEnd is recomputed, and adjustStartX then pins startX
        // at either end.
        if (trueMoveDisplacement != 0) {
            float moveCount = trueMoveDisplacement / getCellWidth();
            float moveDrawIndex = Math.abs(startX) / getCellWidth() + drawIndex + moveCount;
            drawIndex = (int) moveDrawIndex;
            startX = -(moveDrawIndex - ((int) moveDrawIndex)) * getCellWidth();
            drawIndex = adjustDrawIndex(drawIndex);
            drawEnd = drawToEndIndex(drawIndex);
            startX = adjustStartX(drawIndex, startX);
            if (datasChangedCallBack != null) {
                datasChangedCallBack.drawStartEndIndex(drawIndex, drawEnd - 1);
            }

        }
    }

    /**
     * These bounds limit the cell width to between coordinateWidth / 250 and coordinateWidth / 20.
     * On a 1000 px wide area that is 4 px to 50 px, so 20 to 250 cells fit on screen.
     */
    private final int MIN_KLINE_NUM = 20;
    private final int MAX_KLINE_NUM = 250;
    /**
     * When false, startMoving zeroes any push further past an edge, and left-edge recovery only
     * tries to load more data.
     */
    private boolean isHasLrRecove = false;


    /**
     * Called on finger up when no fling or zoom is in progress; it only acts when the last touch
     * move left the view overscrolled at one end, and it always clears isFling.
     */
    public void moveInScreenStartRecove() {
        if (moveInScreenStatus == MoveInScreenStatus.MOVE_LEFT_IN_SCREEN//属于左侧
                || moveInScreenStatus == MoveInScreenStatus.MOVE_RIGHT_IN_SCREEN) {//属于右侧
            preAnimatedValue = 0;
            ValueAnimator anim = null;
            if (moveInScreenStatus == MoveInScreenStatus.MOVE_LEFT_IN_SCREEN) {
                if (isHasLrRecove) {
                    // With left recovery, the gap |startX| is scrolled back. If the gap exceeds a
                    // tenth of the width, a tenth of the width is kept and more data is requested.
                    // Example: width 1000, startX 150 gives a move of 50 and a load call; startX
                    // 80 moves back the full 80 px with no load.
                    float moves = Math.abs(startX);
                    //左侧移动超越屏幕后恢复，超过十分之一宽度时加载更多数据
                    float loadWidth = coordinateWidth / 10;
                    if (moves > loadWidth) {
                        moves = moves - loadWidth;
                        startMoving(moves, true);
                        loadMoreDatas();
                    } else {
                        startMoving(moves, true);
                    }
                } else {
                    loadMoreDatas();
                }
            } else if (moveInScreenStatus == MoveInScreenStatus.MOVE_RIGHT_IN_SCREEN) {
                // Negative of the empty space to the right of the last item. Example: width 1000,
                // startX -5, 30 items left from drawIndex at 30 px gives 1000 + 5 - 900 = 105, so
                // moves is -105, scrolling back toward earlier items.
                float moves = -(coordinateWidth - startX - ((getDataSize() - drawIndex) * getCellWidth()));
                // If the gesture started with startX at 0, the snap-back is applied in one step;
                // otherwise it is animated.
                if (downStartX == 0) {
                    startMoving(moves, true);
                } else {
                    anim = ValueAnimator.ofFloat(0, moves);
                }
            }
            if (anim != null) {
                // Animates from 0 to moves over 200 ms with deceleration, and each frame passes
                // only the change since the previous frame to startMoving, using preAnimatedValue.
                anim.setDuration(200);
                anim.addUpdateListener(animation -> {
                    float currentValue = (Float) animation.getAnimatedValue();
                    float currentDisplacement = currentValue - preAnimatedValue;
                    startMoving(currentDisplacement, true);
                    preAnimatedValue = currentValue;
                });
                anim.setInterpolator(new DecelerateInterpolator());
                anim.start();
            }
        }
        // Clearing isFling lets the next ACTION_UP trigger recovery again.
        isFling = false;
    }

    /**
     * fling动画开始
     *
     * @param startValue
     * @param distance
     * @param time
     */
    public abstract void onFlingAnimator(float startValue, float distance, int time);

    public abstract void onMoveInScreenRecove();

    //记录内部moveInScreen恢复的前一值
    private float preAnimatedValue = 0;
    //设置一个值，计算
    private ZoomInOutResult zoomInOutResult = ZoomInOutResult.NORMAL;//放大或者缩小是否达到最大值
    /**
     * ZOOM_IN or ZOOM_OUT during a button or pinch zoom; it decides how zoomInOutProcessor picks
     * the anchor and whether setDrawData may shrink showNumbers. ACTION_UP resets it to NORMAL.
     */
    protected ZoomInOutStatus zoomInOutStatus = ZoomInOutStatus.NORMAL;//放大或者缩小的状态
    /**
     * Records which edge the last touch move overscrolled, so moveInScreenStartRecove knows which
     * snap-back to run.
     */
    private MoveInScreenStatus moveInScreenStatus = MoveInScreenStatus.NORMAL;//滑动超出屏幕的状态

    /**
     * 左右位移
     *
     * @param moveDisplacement
     */
    public void startMoving(float moveDisplacement, boolean isTouchEvent) {
        //数据大于上下界值的时候才可以左右滑动
        if ((getDataSize() > drawEnd - drawIndex) && (moveDisplacement != 0)) {
            //在滑出屏幕后做后的回收时使用到
            float changedRo = 1;
            // Positive displacements move toward later items (onScroll passes distanceX, which is
            // positive when the finger moves left), and negative ones move toward earlier items.
            // Moves not from touch (isTouchEvent false, as from the swipe2 methods) skip the edge
            // checks and always use the clamped normal move.
            boolean isNormalMoving = true;
            try {
                if (isTouchEvent) {
                    // Left edge: pushing back while already at the first item, or scrolling
                    // forward while a left gap is still open (startX > 0).
                    if (((moveDisplacement < 0) && (drawIndex <= 0)) || ((moveDisplacement > 0) && (startX > 0))) {
                        isNormalMoving = false;
                        moveInScreenStatus = MoveInScreenStatus.MOVE_LEFT_IN_SCREEN;
                        //不支持左侧超过屏幕后移动回弹
                        if (!isHasLrRecove) {
                            if (moveDisplacement < 0) {
                                moveDisplacement = 0;
                            }
                        }
                        //无论是左移还是右移，只要超出屏幕都均衡移动
                        if (moveDisplacement > 0 && startX > 0) {
                            // Closing an existing left gap moves at full rate; pushing further
                            // past the edge is damped to a quarter of the finger movement.
                            changedRo = 1;
                        } else {
                            changedRo = 0.25F;
                        }
                        //超出屏幕后的回弹
                        leftMoveInScreenAndBack(moveDisplacement * changedRo);
                    } else if (((moveDisplacement > 0) && (drawEnd == getDataSize())) || (((moveDisplacement < 0) && ((drawEnd - drawIndex) < showNumbers)))) {
                        // Right edge: pushing forward while the last item is already visible, or
                        // scrolling back while fewer than showNumbers items are visible.
                        isNormalMoving = false;
                        moveInScreenStatus = MoveInScreenStatus.MOVE_RIGHT_IN_SCREEN;
                        //不支持右侧超过屏幕时移动回弹
                        if (!isHasLrRecove) {
                            if (moveDisplacement > 0) {
                                moveDisplacement = 0;
                            }
                        }
                        //无论是左移还是右移，只要超出屏幕都均衡移动
                        if (moveDisplacement < 0 && (drawEnd - drawIndex) < showNumbers) {
                            // Closing the right gap moves at full rate; pushing further past the
                            // end is damped to a quarter.
                            changedRo = 1;
                        } else {
                            changedRo = 0.25F;
                        }

                        rightMoveInScreenAndBack(moveDisplacement * changedRo);
                    } else {
                        isNormalMoving = true;
                        moveInScreenStatus = MoveInScreenStatus.NORMAL;
                    }
                }
                // Reached for non-touch moves and for touch moves away from both edges; changedRo
                // is still 1 here.
                if (isNormalMoving) {
                    normalMoveOnScreen(moveDisplacement * changedRo);
                }
                if (zoomStopCallBack != null) {
                    // moveIng receives the displacement with its sign flipped, and edge callbacks
                    // follow from checkMoveState. These run even when an edge case zeroed the
                    // displacement.
                    zoomStopCallBack.moveIng(-moveDisplacement);
                    checkMoveState();
                }
                if (zoomMoveCallBack != null) {
                    zoomMoveCallBack.calacCoordinates();
                }
            } catch (Exception e) {
                // Any exception is printed and swallowed, leaving whatever index and offset
                // changes were made before it.
                e.printStackTrace();
            }
        }
    }

    /**
     * Clamps a start index to [0, size - showNumbers], so the last screen can still show
     * showNumbers items.
     */
    private int adjustDrawIndex(int drawIndex) {
        if (drawIndex < 0) {
            drawIndex = 0;
        }
        int maxDrawIndex = getDataSize() - showNumbers;
        if (drawIndex > maxDrawIndex) {
            drawIndex = maxDrawIndex;
        }
        return drawIndex;
    }

    /**
     * On the last screen startX is set so the last cell ends at the right edge. Example: width
     * 1000, showNumbers 34, cellWidth 30 gives 1000 - 1020 = -20. At index 0 startX becomes 0, and
     * that rule wins when both hold.
     */
    private float adjustStartX(int drawIndex, float startX) {
        float adjustedStartX = startX;
        int maxDrawIndex = getDataSize() - showNumbers;

        //当滑动到最后一屏的时候，不允许再继续往左边滑动
        adjustedStartX = drawIndex == maxDrawIndex ? coordinateWidth - (showNumbers * getCellWidth()) : adjustedStartX;
        //startX 小于0的时候，不允许再继续往右边滑动
        adjustedStartX = drawIndex == 0 ? 0 : adjustedStartX;
        return adjustedStartX;
    }

    /**
     * Returns drawIndex plus the visible count, capped at the data size. Example: size 300,
     * showNumbers 34, drawIndex 280 gives 314, capped to 300.
     */
    private int drawToEndIndex(int drawIndex) {
        int drawEnd;
        if (getDataSize() > showNumbers) {
            drawEnd = drawIndex + showNumbers;
        } else {
            drawEnd = drawIndex + getDataSize();
        }

        if (drawEnd >= getDataSize()) {
            drawEnd = getDataSize();
        }

        return drawEnd;
    }

    /**
     * Moves forward by a whole number of cells without touch edge handling, so the clamped normal
     * move applies.
     */
    @Override
    public void swipe2Right(int cellNum) {
        float moveDisplacement = getCellWidth() * cellNum;
        startMoving(moveDisplacement, false);
    }

    /**
     * Moves forward by 5% of the chart width, for example 50 px on a 1000 px wide area.
     */
    @Override
    public void swipe2Right() {
        float moveDisplacement = coordinateWidth * 0.05f;
        startMoving(moveDisplacement, false);
    }

    /**
     * Moves back by a whole number of cells, as a negative displacement.
     */
    @Override
    public void swipe2Left(int cellNum) {
        float moveDisplacement = -1 * getCellWidth() * cellNum;
        startMoving(moveDisplacement, false);
    }

    /**
     * Moves back by 5% of the chart width.
     */
    @Override
    public void swipe2Left() {
        float moveDisplacement = -coordinateWidth * 0.05f;
        startMoving(moveDisplacement, false);
    }

    /**
     * Returns 0 in this class. With a size of 0, startMoving's size check never passes and many
     * bounds collapse to zero.
     */
    public int getDataSize() {
        return 0;
    }


    /**
     * 清除y轴的最值，小值，
     */
    public void cleanData() {
    }

    /**
     * 清除数据 和 缩放到默认的位置的恢复
     */
    public void release() {

    }


    /**
     * Two-finger distance and cell width captured at pointer down. Pinch zoom scales from these,
     * so each move sets an absolute width rather than adding to the previous step.
     */
    private double firstTowPDistance = 0;//开始两点之间的距离
    private float firstCellWidth = 0;//记录开始放大缩小时的cellWidth
    protected float startX = 0.0f;
    /**
     * 0 means the width is not computed yet; setCellWidth then derives it from the chart width and
     * showNumbers.
     */
    private float cellWidth = 0;

    /**
     * Each call widens cells by 6%, for example 30 to 31.8, clamped by adjustZoomInOutResult. It
     * then re-anchors: if the items from drawIndex to the end fit on screen, the first item is
     * pinned to the left edge, otherwise the last visible item is pinned to the right edge. It
     * always returns true, even at the limit.
     */
    public boolean zoomIn() {
        zoomInOutStatus = ZoomInOutStatus.ZOOM_IN;
        if (zoomInOutResult != ZoomInOutResult.ZOOM_MAX) {
            zoomInOutResult = ZoomInOutResult.NORMAL;
            float newCellWidth = getCellWidth() * 1.06F;
            newCellWidth = adjustZoomInOutResult(newCellWidth);
            setCellWidth(newCellWidth);
            zoomInOutProcessor();
            if ((getDataSize() - drawIndex) * getCellWidth() <= coordinateWidth) {
                mFixedType = FixedType.LEFT;
                fixedIndex = 0;
                fixedCellX = 0;
            } else {
                // drawEnd here still comes from before the zoom, so the anchor is the item that
                // was last on screen.
                fixedIndex = drawEnd - 1;
                fixedCellX = coordinateWidth - cellWidth;
            }
            calculateFixLrNums(fixedIndex, fixedCellX);
            if (zoomStopCallBack != null) {
                zoomStopCallBack.zoomIng();
            }
            if (zoomMoveCallBack != null) {
                zoomMoveCallBack.calacCoordinates();
            }
        } else {
            if (zoomStopCallBack != null) {
                zoomStopCallBack.zoomInStop();
            }
        }
        return true;
    }

    /**
     * Mirror of zoomIn: cells shrink by 6% per call, for example 30 to 28.2, and zoomOutStop fires
     * instead of applying the step once ZOOM_MIN is reached.
     */
    public boolean zoomOut() {
        zoomInOutStatus = ZoomInOutStatus.ZOOM_OUT;
        if (zoomInOutResult != ZoomInOutResult.ZOOM_MIN) {
            zoomInOutResult = ZoomInOutResult.NORMAL;
            float newCellWidth = getCellWidth() * 0.94F;
            newCellWidth = adjustZoomInOutResult(newCellWidth);
            setCellWidth(newCellWidth);
            zoomInOutProcessor();
            if ((getDataSize() - drawIndex) * getCellWidth() <= coordinateWidth) {
                mFixedType = FixedType.LEFT;
                fixedIndex = 0;
                fixedCellX = 0;
            } else {
                fixedIndex = drawEnd - 1;
                fixedCellX = coordinateWidth - cellWidth;
            }
            calculateFixLrNums(fixedIndex, fixedCellX);
            if (zoomStopCallBack != null) {
                zoomStopCallBack.zoomIng();
            }
            if (zoomMoveCallBack != null) {
                zoomMoveCallBack.calacCoordinates();
            }
        } else {
            if (zoomStopCallBack != null) {
                zoomStopCallBack.zoomOutStop();
            }
        }
        return true;
    }

    /**
     * Clamps a proposed cell width and records whether a limit was hit. Example: width 1000,
     * proposal 55 becomes 50 with ZOOM_MAX, proposal 3 becomes 4 with ZOOM_MIN, and 30 stays with
     * NORMAL.
     */
    private float adjustZoomInOutResult(float zoomCellWidth) {

        if (zoomCellWidth >= coordinateWidth / MIN_KLINE_NUM) {//放大到最大
            zoomCellWidth = coordinateWidth / MIN_KLINE_NUM;
            zoomInOutResult = ZoomInOutResult.ZOOM_MAX;
        } else if (zoomCellWidth <= coordinateWidth / MAX_KLINE_NUM) {//缩小到最小

            zoomCellWidth = coordinateWidth / MAX_KLINE_NUM;
            zoomInOutResult = ZoomInOutResult.ZOOM_MIN;
        } else {
            zoomInOutResult = ZoomInOutResult.NORMAL;
        }

        return zoomCellWidth;
    }

    /**
     * 双指点击
     *
     * @param event
     * @return
     */
    private float spacing(MotionEvent event) {
        // Distance between the first two pointers. The PADING_LEFT terms cancel out, so the
        // padding does not change the result.
        float x = 0;
        float y = 0;
        // If the event has fewer than two pointers, getX(1) throws, the exception is printed, and
        // the distance returned is 0.
        try {
            x = event.getX(0) - PADING_LEFT - (event.getX(1) - PADING_LEFT);
            y = event.getY(0) - event.getY(1);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();

        }

        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 设置图表的高度
     *
     * @param coordinateHeight
     */
    public void setCoordinateHeight(float coordinateHeight) {
        this.coordinateHeight = coordinateHeight;
    }

    /**
     * 设置图表的宽度
     *
     * @param coordinateWidth
     */
    public void setCoordinateWidth(float coordinateWidth) {
        this.coordinateWidth = coordinateWidth;
    }

    /**
     * 设置该图最大点
     */
    public void setYMax(float YMax) {
        this.YMax = YMax;
    }

    /**
     * 设置该图最小点
     */
    public void setYMin(float YMin) {
        this.YMin = YMin;
    }

    /**
     * 单图默认是显示的 true
     */
    public boolean isShow() {
        return this.isShow;
    }

    /**
     * 设置该图是否显示
     */
    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    /**
     * 缩放的固定点类型
     */
    enum FixedType {
        RIGHT,// 右侧
        LEFT,// 左侧
        POINTER_CENTER,//手势点的index所在的中心
    }

    protected FixedType mFixedType;


    /**
     * 获取该图的显示类型
     */
    public int getChartShowType() {
        return chartShowType;
    }

    /**
     * 设置该图的显示类型
     */
    public void setChartShowType(int chartShowType) {
        this.chartShowType = chartShowType;
    }

    /**
     * 获取运行该控件的布局
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * 设置该控件的布局引用
     */
    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * 是否横向显示
     */
    public boolean isHorizontal() {
        return isHorizontal;
    }

    /**
     * 设置显示方向
     */
    public void setIsHorizontal(boolean isHorizontal) {
        this.isHorizontal = isHorizontal;
    }

    /**
     * 获取坐标宽度
     *
     * @return
     */
    public float getCoordinateWidth() {
        return coordinateWidth;
    }

    /**
     * 获取开始的坐标
     *
     * @return
     */
    public int getDrawIndex() {
        return drawIndex;
    }

    /**
     * 设置开始坐标
     *
     * @param drawIndex
     */
    public void setDrawIndex(int drawIndex) {
        // Only stores the index and reports it with the current drawEnd; startX and drawEnd are
        // not recomputed here.
        this.drawIndex = drawIndex;
        if (datasChangedCallBack != null) {
            datasChangedCallBack.drawStartEndIndex(drawIndex, drawEnd);
        }
    }

    /**
     * 设置默认加载的数据
     *
     * @param defaultShowNumbers
     */
    public void setDefaultShowNumbers(int defaultShowNumbers) {
        this.defaultShowNumbers = defaultShowNumbers;
    }

    /**
     * 重置基础参数
     */
    public void resetBaseValues() {
        // Resets so the last screen of data starts at the left edge. With fewer items than
        // showNumbers, all items are shown starting at index 0. Otherwise, for example with 300
        // items and showNumbers 100, the anchor becomes index 200 with 99 items to its right.
        cellWidth = 0;
        if (getDataSize() - showNumbers < 0) {
            mFixedType = FixedType.LEFT;
            fixedIndex = 0;
            leftCount = 0;
            rightCount = getDataSize() - 1;
            fixedCellX = 0;
        } else {
            mFixedType = FixedType.RIGHT;
            fixedIndex = getDataSize() - showNumbers;
            leftCount = 0;
            rightCount = showNumbers - 1;
            fixedCellX = 0;
        }
        // cellWidth is 0 at this point, so setDrawData only sets startX to 0 and leaves drawIndex
        // as it was; the width is recomputed on the next draw.
        setDrawData();
    }

    public void setCalculateDataExtremumber(boolean isCalculateDataExtremumber) {
        this.isCalculateDataExtremumber = isCalculateDataExtremumber;
    }

    public void setZoomStopCallBack(ZoomStopCallBack mCallBack) {
        this.zoomStopCallBack = mCallBack;
    }

    /**
     * 设置移动结束后调用的回调函数
     */
    public void setZoomMoveCallBack(ZoomMoveCallBack mCallBack) {
        this.zoomMoveCallBack = mCallBack;
    }

    /**
     * 设置显示值变化的回调函数,
     *
     * @param datasChangedCallBack
     */
    public void setDatasChangedCallBack(ChartDatasChangedCallBack datasChangedCallBack) {
        this.datasChangedCallBack = datasChangedCallBack;
    }

    public int getShowNumbers() {
        return this.showNumbers;
    }

    public void setShowNumbers(int showNumbers) {
        this.showNumbers = showNumbers;
    }

    /**
     * 设置是否正在加载数据
     *
     * @param pageLoading
     */
    public void setPageLoading(boolean pageLoading) {
        isPageLoading = pageLoading;
    }

    /**
     * 获取股票的类型
     *
     * @return
     */
    public int getStockType() {
        return stockType;
    }

    /**
     * 设置股票的类型
     */
    public void setStockType(int stockType) {
        this.stockType = stockType;
    }

    /**
     * 设置左侧的边距
     */
    public void setPADING_LEFT(int PADING_LEFT) {
        this.PADING_LEFT = PADING_LEFT;
    }

    public boolean isShowHide() {
        return isShowHide;
    }

    public void setShowHide(boolean showHide) {
        isShowHide = showHide;
    }

    public void setYMaxFlow(float yMaxFlow) {
        YMaxFlow = yMaxFlow;
    }

    public void setYMinFlow(float YMinFlow) {
        this.YMinFlow = YMinFlow;
    }

    //设置K线子图的坐标线颜色和文字颜色
    public void setCoordinatesLineColor(int mCoordinatesLineColor) {
        this.mCoordinatesLineColor = mCoordinatesLineColor;
    }

    public void setSUB_VIEW_INFO_HEIGHT(int maHeight) {
        this.SUB_VIEW_INFO_HEIGHT = maHeight;
    }

    protected int mCrossLineColor;

    public void setCrossLineColor(int mCrossLineColor) {
        this.mCrossLineColor = mCrossLineColor;
    }

    public void setHisDashLineColor(int mHisDashLineColor) {
        this.mHisDashLineColor = mHisDashLineColor;
    }

    protected int mCrossBgColor;

    public void setCrossBgColor(int mCrossBgColor) {
        this.mCrossBgColor = mCrossBgColor;
    }

    protected int mCrossTvColor;

    public void setCrossTvColor(int mCrossTvColor) {
        this.mCrossTvColor = mCrossTvColor;
    }

    public boolean isShowMANumber() {
        return isShowMANumber;
    }

    public void setShowMANumber(boolean showMANumber) {
        isShowMANumber = showMANumber;
    }

    public int getMaHeight() {
        return maHeight;
    }

    public void setMaHeight(int maHeight) {
        this.maHeight = maHeight;
    }

    public void restBaseColor() {
    }

    /**
     * Pinch handling only. Single-finger panning and flings come through the GestureDetector
     * callbacks, and this method clears the zoom status on finger up.
     */
    public void onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mode = MOVE;
                break;
            // Snap-back is skipped when a fling is running, which lets the fling animation handle
            // the edge, and skipped during a zoom.
            case MotionEvent.ACTION_UP:
                //当fling没发生的时候，才会是否推动回弹
                if (!isFling && zoomInOutStatus == ZoomInOutStatus.NORMAL) {
                    moveInScreenStartRecove();
                }
                zoomInOutStatus = ZoomInOutStatus.NORMAL;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only gestures with exactly two fingers zoom. A step is taken only when the
                // spacing changed by at least 10 px since the last applied step, and the sign of
                // the change picks zoom in or out.
                if (mode == ZOOM && event.getPointerCount() == 2) {
                    float spacing = spacing(event) - distance;
                    if (Math.abs(spacing) >= MIN_FINGER_DISTANCE) {
                        distance = spacing(event);
                        //手势缩放
                        if (spacing < 0) {// 缩小
                            zoomInOutStatus = ViewContainer.ZoomInOutStatus.ZOOM_OUT;
                        } else if (spacing > 0) { // 放大
                            zoomInOutStatus = ViewContainer.ZoomInOutStatus.ZOOM_IN;
                        } else {
                            zoomInOutStatus = ViewContainer.ZoomInOutStatus.NORMAL;
                        }
                        // onTowPointerTapMove returns true when it set a new cell width, which is
                        // then re-anchored around the pinch centre; false means a limit was hit,
                        // so the matching stop callback fires.
                        if (onTowPointerTapMove(event)) {
                            zoomInOutProcessor();
                            if (zoomStopCallBack != null) {
                                zoomStopCallBack.zoomIng();
                            }
                        } else { //当有最大等情况的时候，就会返回
                            if (zoomInOutStatus == ViewContainer.ZoomInOutStatus.ZOOM_OUT) {
                                if (zoomStopCallBack != null) {
                                    zoomStopCallBack.zoomOutStop();
                                }
                            } else if (zoomInOutStatus == ViewContainer.ZoomInOutStatus.ZOOM_IN) {
                                if (zoomStopCallBack != null) {
                                    zoomStopCallBack.zoomInStop();
                                }
                            }
                        }
                        if (zoomMoveCallBack != null) {
                            zoomMoveCallBack.calacCoordinates();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Captures the baseline spacing, cell width and centre only when the second finger
                // lands. A third finger still switches mode to ZOOM, but ACTION_MOVE ignores it
                // because the pointer count is no longer 2.
                if (event.getPointerCount() == 2) {
                    zoomInOutStatus = ViewContainer.ZoomInOutStatus.NORMAL;
                    onTowPointerTapDown(event);
                }
                distance = spacing(event);
                mode = ZOOM;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any one finger ends pinch mode until another pointer goes down.
                mode = NONE;
                break;
            default:
                break;
        }
    }

    //是否K线支持上下边界的移动回弹,拥有放大缩小滑动触发刷新的父类不支持上下边界的移动回弹
    public void setIsHasBorderKickBack(boolean isHas) {
        // Turns on damped overscroll past both ends and the animated snap-back used in startMoving
        // and moveInScreenStartRecove.
        this.isHasLrRecove = isHas;
    }

    /**
     * 获取每个cell的宽
     */
    public float getCellWidth() {
        return cellWidth;
    }

    /**
     * 设置每个cell的宽
     */
    public void setCellWidth(float cellWidth) {
        // For these chartShowType values the argument is ignored and the width always divides the
        // padded chart width evenly by showNumbers, so zoom has no lasting effect on them. For
        // other types, an argument of 0 gets that same default, for example (1000 - 0) / 100 = 10.
        if (chartShowType == 1 ||
                chartShowType == 11 ||
                chartShowType == 19 ||
                chartShowType == 20 ||
                chartShowType == 26 ||
                chartShowType == 27) {
            this.cellWidth = (coordinateWidth - PADING_LEFT) / showNumbers;
        } else {
            if (cellWidth == 0 && coordinateWidth > 0 && showNumbers != 0) {
                this.cellWidth = (coordinateWidth - PADING_LEFT) / showNumbers;
            } else {
                this.cellWidth = cellWidth;
            }

        }
         // The first non-zero width becomes the baseline, and realZoomOutRatio is current over
         // baseline. Example: baseline 10, current 12 gives 1.2.
         if (this.cellWidth == 0) {
             defCellWidth=0;
        } else if(defCellWidth==0){
            defCellWidth=this.cellWidth;
        }
        if (this.cellWidth > 0 && defCellWidth > 0) {
            realZoomOutRatio = this.cellWidth / defCellWidth;
        }

    }

    /**
     * 重置cellWidth
     */
    public void resetCellWidth() {
        // The next draw then recomputes the default width from showNumbers.
        cellWidth = 0;
    }

    /**
     * 获取画线的开始的x值
     */
    public float getStartX() {
        return startX;
    }

    /**
     * 设置画线的开始的x值
     */
    public void setStartX(float startX) {
        this.startX = startX;
    }

    /**
     * 缩放或者平移的状态
     */
    enum MoveInScreenStatus {
        NORMAL, // 普通
        MOVE_LEFT_IN_SCREEN,
        MOVE_RIGHT_IN_SCREEN
    }

    /**
     * 缩放的状态
     */
    enum ZoomInOutStatus {
        NORMAL, // 普通
        ZOOM_IN,// 放大
        ZOOM_OUT;
    }

    /**
     * 缩放结果：普通 最大值  最小值
     */
    public enum ZoomInOutResult {
        NORMAL, // 普通
        ZOOM_MAX,// 放大的最大值
        ZOOM_MIN;
    }

    /****缩放****/

    /**
     * 处理缩放的结果
     *
     */
    private void zoomInOutProcessor() {
        // Zooming out keeps the pinch cell fixed only if there is enough data on both sides to
        // fill the screen around it; otherwise it pins the data start to the left edge or the data
        // end to the right edge. Example: fixedIndex 40, cellWidth 10, fixedCellX 300, size 200
        // gives 400 > 300 and 1600 > 700, so the pinch cell is kept.
        if (zoomInOutStatus == ViewContainer.ZoomInOutStatus.ZOOM_OUT) {
            if (fixedIndex * cellWidth > fixedCellX && (getDataSize() - fixedIndex) * cellWidth > (coordinateWidth - fixedCellX)) {
                mFixedType = ViewContainer.FixedType.POINTER_CENTER;
            } else if (fixedIndex * cellWidth <= fixedCellX) {
                mFixedType = ViewContainer.FixedType.LEFT;
            } else {
                mFixedType = ViewContainer.FixedType.RIGHT;
            }
        } else if (zoomInOutStatus == ViewContainer.ZoomInOutStatus.ZOOM_IN) {
            // Zooming in keeps the pinch cell fixed if all the data is wider than the screen, and
            // otherwise pins the first item to the left edge.
            if (getDataSize() * cellWidth > coordinateWidth) {
                mFixedType = ViewContainer.FixedType.POINTER_CENTER;
            } else {
                mFixedType = ViewContainer.FixedType.LEFT;
            }
        }

        // With status NORMAL the previous mFixedType is reused.
        if (mFixedType == ViewContainer.FixedType.LEFT) {
            fixedIndex = 0;
            fixedCellX = 0;
        } else if (mFixedType == ViewContainer.FixedType.RIGHT) {
            // RIGHT puts the last item's cell flush with the right edge.
            fixedIndex = getDataSize() - 1;
            fixedCellX = coordinateWidth - cellWidth;
        } else if (mFixedType == ViewContainer.FixedType.POINTER_CENTER){
            // The pinch cell's centre was measured at the old width during draw, so subtracting
            // half the new width keeps the same centre after the zoom.
            fixedIndex = towPoCenterCellIndex;
            fixedCellX = towPoCenterCellCenterX-cellWidth/2;
        }

        calculateFixLrNums(fixedIndex, fixedCellX);
    }

    /**
     * 根据缩放后的固定点，固定cell距离左边的距离，和固定cell的index
     *
     * @param fixedIndex
     * @param fixedCellX
     */
    private void calculateFixLrNums(int fixedIndex, float fixedCellX) {
        // Counts the cells needed to the left and right of the anchor to cover the width, rounding
        // any fraction up. Example: width 1000, cellWidth 30, fixedCellX 970 gives 32.33, so 33 to
        // the left, and 0 to the right.
        float lcf = fixedCellX / cellWidth;
        float rcf = (coordinateWidth - (cellWidth + fixedCellX)) / cellWidth;
        leftCount = existDecimal(lcf) ? (int) lcf + 1 : (int) lcf;
        rightCount = existDecimal(rcf) ? (int) rcf + 1 : (int) rcf;
        //考虑左右边界的情况(极少出现) ;左右边界的数据个数
        int leftMaxNum = fixedIndex;
        // Both counts are capped by the items that actually exist on each side, so near the ends
        // of the data the screen is filled only as far as the data goes.
        int rightMaxNum = getDataSize() - fixedIndex - 1;
        leftCount = leftCount > leftMaxNum ? leftMaxNum : leftCount;
        rightCount = rightCount > rightMaxNum ? rightMaxNum : rightCount;
        // 一屏显示多少数据
        showNumbers = leftCount + rightCount + 1;
        // Example continued: with fixedIndex 299 and size 300, showNumbers becomes 34, and
        // setDrawData gives drawIndex 266 and startX 970 - 990 = -20.
        setDrawData();
    }

    /**
     * 传入一个Float判断是否有小数
     *
     * @param fNum
     * @return
     */
    public boolean existDecimal(float fNum) {
        // Infinity, NaN and 0 count as having no fraction, so the callers' counts are not rounded
        // up in those cases.
        if (Float.isInfinite(fNum) || Float.isNaN(fNum) || fNum == 0) {
            return false;
        } else {
            // Rounds to two decimals (half up) before testing, so values within 0.005 of a whole
            // number count as whole. Example: 33.004 gives false and 32.333 gives true.
            BigDecimal bd = new BigDecimal(fNum);
            float fNum2 = bd.setScale(2, RoundingMode.HALF_UP).floatValue();
            float deci = fNum2 - (int) fNum2;
            if (deci != 0.0f) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Distance between the first two pointers, used as the pinch baseline and the current pinch
     * spread.
     */
    private double hypot(MotionEvent event) {
        float deltaX = event.getX(0) - event.getX(1);
        float deltaY = event.getY(0) - event.getY(1);
        return Math.hypot(deltaX, deltaY);
    }

    /**
     * Midpoint x of the first two pointers, x0 - (x0 - x1) / 2, which draw uses to find the cell
     * under the pinch.
     */
    private float towPoCenterX(MotionEvent event) {
        float deltaX = event.getX(0) - event.getX(1);
        float towPoCenterX = event.getX(0) - deltaX / 2;
        return towPoCenterX;
    }

    /**
     * 两点按下
     *
     * @param e
     * @return
     */
    public boolean onTowPointerTapDown(MotionEvent e) {
        // Records the zoom baseline. The return value is always false and is ignored by
        // onTouchEvent.
        firstTowPDistance = hypot(e);
        firstCellWidth = getCellWidth();
        towPoCenterX = towPoCenterX(e);
        return false;
    }

    /**
     * 两点移动
     *
     * @param e2
     * @return
     */
    public boolean onTowPointerTapMove(MotionEvent e2) {
        float zoomOutRatio = 0;
        // Does nothing until a non-zero cell width was captured at pointer down.
        if (firstCellWidth > 0) {
            double towPDistance = hypot(e2);
            double changeDistance = towPDistance - firstTowPDistance;
            if (changeDistance > 0) {//放大
                if (zoomInOutResult != ZoomInOutResult.ZOOM_MAX) {
                    zoomInOutResult = ZoomInOutResult.NORMAL;
                    // Spreading scales by the spread over a tenth of the width. Example: width
                    // 1000, spread +50 px gives a ratio of 0.5, so a width of 10 becomes 15.
                    float baseOutDis = coordinateWidth / 10;
                    zoomOutRatio = (float) changeDistance / baseOutDis;
                }
            } else { //缩小
                if (zoomInOutResult != ZoomInOutResult.ZOOM_MIN) {
                    zoomInOutResult = ZoomInOutResult.NORMAL;
                    // Pinching scales by the relative change in distance. Example: 400 px down to
                    // 300 px gives -0.25, so 10 becomes 7.5. No change in distance also lands
                    // here, with a ratio of 0.
                    zoomOutRatio = (float) (changeDistance / firstTowPDistance);
                }
            }

            // A prior ZOOM_MAX or ZOOM_MIN blocks only its own direction; moving the other way
            // resets it to NORMAL above, so the width can change again.
            if (zoomInOutResult == ZoomInOutResult.NORMAL) {
                float newCellWidth = firstCellWidth * (1 + zoomOutRatio);
                newCellWidth = adjustZoomInOutResult(newCellWidth);
                setCellWidth(newCellWidth);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    /**
     * startX at the start of the gesture; moveInScreenStartRecove uses it to choose between an
     * immediate and an animated right-edge snap-back.
     */
    private float downStartX = 0;

    @Override
    public boolean onDown(MotionEvent e) {
        downStartX = startX;
        isScrolling = false;
        isFling = false;
        return false;
    }

    /**
     * Time of the last one-finger scroll step; onFling only flings if the lift came within 20 ms
     * of it.
     */
    private long scrollEventTimeMillis = 0;
    protected boolean isScrolling = false;
    protected boolean isFling = false;

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Two-finger scrolls do not pan, because those events belong to the pinch handling.
        if (e2.getPointerCount() == 1) {
            isScrolling = true;
            scrollEventTimeMillis = System.currentTimeMillis();
            startMoving(distanceX, true);
        } else {
            isScrolling = false;
        }
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        long onFlingMin = 20;
        // A pause longer than 20 ms between the last scroll and the lift counts as a release
        // without a fling, and the isFling check stops a second fling from starting while one is
        // active.
        if (System.currentTimeMillis() - scrollEventTimeMillis > onFlingMin) {
            isFling = false;
        } else {
            if (!isFling) {
                isFling = true;
                int minDuration = 200;
                velocityX = Math.abs(velocityX);
                // A left fling, with the finger travelling more than 20 px leftward, scrolls
                // toward later items. The cap is the width of the remaining data plus a fifth of
                // the screen.
                if (e1.getX() - e2.getX() > 20 && velocityX > 0) {// 向左fling

                    float maxDistance = (getDataSize() - drawIndex) * getCellWidth() + coordinateWidth / 5;
                    // Example: width 1000, drag 200 px gives 250; velocity 4800 gives speed 2;
                    // distance is 250 * 2 * 0.6 = 300, so the recomputed duration is 150, raised
                    // to the 200 ms minimum.
                    int duration = (int) (coordinateWidth / 800 * Math.abs(e2.getX() - e1.getX()));
                    float speed = velocityX / 2400;
                    float distance = duration * speed * 0.6f;
                    if (distance > maxDistance) {
                        distance = maxDistance;
                    }
                    duration = (int) (distance / speed);
                    if (duration >= minDuration) {
                        minDuration = duration;
                    }
                    onFlingAnimator(0, distance, minDuration);
                } else if (e2.getX() - e1.getX() > 20 && velocityX > 0) {// 向右fling

                    // A right fling is capped at the width of the items before the view plus a
                    // fifth of the screen, and its distance is made negative to scroll toward
                    // earlier items.
                    float maxDistance = (drawIndex + 1) * getCellWidth() + coordinateWidth / 5;
                    int duration = (int) (coordinateWidth / 800 * Math.abs(e2.getX() - e1.getX()));
                    float speed = velocityX / 2400;
                    float distance = duration * speed * 0.6f;
                    if (distance > maxDistance) {
                        distance = maxDistance;
                    }
                    duration = (int) (distance / speed);
                    distance = -distance;
                    if (duration >= minDuration) {
                        minDuration = duration;
                    }
                    onFlingAnimator(0, distance, minDuration);
                } else {
                    isFling = false;
                }
            }
        }

        return false;
    }

    /**
     * Lets a caller clear or set the zoom limit state directly, which re-enables or blocks the
     * matching zoom direction.
     */
    public void setZoomInOutResult(ZoomInOutResult mzIOR) {
        this.zoomInOutResult = mzIOR;
    }

    public int getCoordinateTextColor() {
        return mCoordinateTextColor;
    }

    public void setCoordinateTextColor(int mTextColor) {
        this.mCoordinateTextColor = mTextColor;
    }

    /**
     * Reports which edge the view rests on: start only, end only, both (all data visible), or
     * neither, in which case no callback fires.
     */
    public void checkMoveState() {
        if (zoomStopCallBack != null) {
            if (drawIndex == 0 && getDataSize() != drawEnd) {
                zoomStopCallBack.moveLeftStop();
            } else if (drawIndex != 0 && getDataSize() == drawEnd) {
                zoomStopCallBack.moveRightStop();
            } else if (drawIndex == 0 && getDataSize() == drawEnd) {
                zoomStopCallBack.moveLeftRightStop();
            }
        }


    }
}
