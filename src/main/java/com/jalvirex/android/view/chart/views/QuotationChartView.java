/*
 * Renders one quotation chart pane, main or sub, as an Android view that owns a Coordinates grid,
 * a CrossLine cursor and a ChartContainer of child layers, and forwards configuration calls to
 * them. Children register through addChildren, which at once gives them the last measured size and
 * the current YMax and YMin; onMeasure later pushes the real size to all of them. onDraw paints in
 * a fixed order: optional freehand lines, the grid, the child layers, axis text, extra info, the
 * child keyed BS_INDEX, and finally the cross line. A main-looper Handler and the
 * RadarMapRedrawInterface callback let a radar map ask for full or partial redraws.
 */
package com.jalvirex.android.view.chart.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.view.chart.interfaces.CrossCursorMoveCallBack;
import com.jalvirex.android.view.chart.interfaces.CrossLineCallBack;
import com.jalvirex.android.view.chart.interfaces.ICrossLineCursor;
import com.jalvirex.android.view.chart.interfaces.RadarMapRedrawInterface;
import com.jalvirex.android.view.chart.interfaces.Swipe2LineInterface;
import com.jalvirex.android.view.chart.viewbeans.CandleLine;
import com.jalvirex.android.view.chart.viewbeans.ChartContainer;
import com.jalvirex.android.view.chart.viewbeans.ChartView;
import com.jalvirex.android.view.chart.viewbeans.Coordinates;
import com.jalvirex.android.view.chart.viewbeans.CrossLine;
import com.jalvirex.android.view.chart.viewbeans.RadarMap;
import com.jalvirex.android.view.chart.viewbeans.ViewContainer;
import com.jalvirex.android.view.quotationchartviews.bean.ContrastChartBean;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;

import java.util.Iterator;
import java.util.List;

/**
 * 
 * <p>
 * 行情图形主视图分图/子视图
 * </p>
 */
public class QuotationChartView extends View implements ChartView,
        RadarMapRedrawInterface, Swipe2LineInterface {

    /**
     * Context passed in by the constructor; it is used to build Coordinates and CrossLine and for
     * the dp conversion in setIsHorizontal.
     */
    private Context context = null;
    // 视图容器
    private ChartContainer viewContainer = null;

    // 坐标系
    private Coordinates coordinates = null;
    /**
     * Last text size given to setCoordinateTextSize, which also forwards it to coordinates; 18 is
     * only the starting value of the field.
     */
    private float coordinateTextSize = 18;
    // 十字线
    private CrossLine crossLine = null;
    // 数据最大值
    private float YMax = 0;
    // 数据最小值
    private float YMin = 0;

    /**
     * Region used by the invalidate and postInvalidate overrides; it stays empty until onMeasure
     * sets it to (0, 0, width, height).
     */
    private Rect mContentRect = new Rect();

    /**
     * When false, children get the measured height minus Coordinates.MARGIN_BOTTOM; when true they
     * get the full height. Set it before the view is measured, because only onMeasure and
     * addChildren read it.
     */
    private boolean isSubView = false;
    /**
     * Last measured size, cached so that children added after layout get the same size at once in
     * addChildren; both stay 0 before the first onMeasure.
     */
    private int width = 0;
    private int height = 0;

    /**
     * The most recent RadarMap added through the unkeyed addChildren; rePostInvalidateDelayed uses
     * its centre and radius, and removeAllChildren clears it.
     */
    private RadarMap radarMap;
    /**
     * Red, anti-aliased 1.5 px stroke used for both freehand paths.
     */
    private Paint customLinePaint;
    /**
     * Anchor point recorded on ACTION_DOWN in drawCustomLine; every later move draws one straight
     * segment from here.
     */
    float customLineDownX;
    float customLineDownY;
    /**
     * Latest finger position during ACTION_MOVE.
     */
    float customLineMoveX;
    float customLineMoveY;
    /**
     * Gate for onDraw: the freehand paths are kept whether or not this is set, but they are
     * painted only while it is true.
     */
    private boolean isCustom = false;
    /**
     * customDrawPath collects every finished segment; customDrawTempPath holds only the segment
     * being dragged and is emptied on release.
     */
    private Path customDrawPath = new Path();
    private Path customDrawTempPath = new Path();
    /**
     * Left padding in dp that is applied in landscape; at 0 it adds no extra inset when
     * horizontal.
     */
    public static final int PADDING_LEFT_DB = 0;
    /**
     * Main-looper handler for rePostDelayed; release sets it to null and rePostDelayed creates it
     * again when needed.
     */
    private Handler mHandler;


    /**
     * Integer codes for what a pane shows, passed through setChartShowType to the coordinates, the
     * cross line and every child; each constant holds a distinct value.
     */
    public static class ChartShowType {
        // 五日走势
        public static final int TIME_FIVE_DAY = 11;
        // 历史分时
        public static final int TIME_268_DAY = 27;
        // 分时
        public static final int TIME_DAY = 1;
        // 走势
        public static final int TIME_HG_DAY = 26;
        // 港股通
        public static final int TIME_DAY_GGT = 19;
        // K线
        public static final int CANDLE_DAY = 2;
        // 成交量
        public static final int TIME_VOLUM = 20;
        // MACD
        public static final int MACD = 5;
        // KDJ
        public static final int KDJ = 4;
        // RSI
        public static final int RSI = 10;
        // BOLL
        public static final int BOLL = 9;
        // 对比分组
        public static final int CONTRAST_VIEW = 22;
        // 融资融券
        public static final int RONG_VIEW = 23;
        // 限售股解禁
        public static final int RESTRICTED_VIEW = 24;
        public static final int PROFIT_LINE = 25;
        //VOLUM
        public static final int VOLUM = 3;
        //DMI
        public static final int DMI = 6;
        // WR
        public static final int WR = 7;
        // OBV
        public static final int OBV = 8;
        //VR
        public static final int VR = 13;
        // ROC
        public static final int ROC = 12;
        // CR
        public static final int CR = 14;
        // BIAS
        public static final int BIAS = 15;
        // ASI
        public static final int ASI = 16;
        // CCI
        public static final int CCI = 17;
        // PSY
        public static final int PSY = 18;

        /**
         * True only for the fifteen indicator codes listed. For example, isIndex(VOLUM) with 3 is
         * true, while isIndex(TIME_VOLUM) with 20 is false, as are the time-sharing, candle,
         * contrast, margin-trading, restricted-share and profit codes.
         */
        public static boolean isIndex(int chartShowType) {
            return chartShowType == VOLUM
                    || chartShowType == KDJ
                    || chartShowType == MACD
                    || chartShowType == DMI
                    || chartShowType == WR
                    || chartShowType == OBV
                    || chartShowType == BOLL
                    || chartShowType == RSI
                    || chartShowType == ROC
                    || chartShowType == VR
                    || chartShowType == CR
                    || chartShowType == BIAS
                    || chartShowType == ASI
                    || chartShowType == CCI
                    || chartShowType == PSY;
        }
    }

    /**
     * All three constructors call super first and then initObject, so coordinates, crossLine and
     * the handler exist before any setter can run.
     */
    public QuotationChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initObject();
    }


    public QuotationChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initObject();
    }


    public QuotationChartView(Context context) {
        super(context);
        this.context = context;
        initObject();
    }


    /**
     * 相关对象初始化
     */
    private void initObject() {
        // Forces software rendering for this view, so every draw call here and in the child layers
        // goes to a software layer instead of the hardware pipeline.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // 容器初始化
        viewContainer = new ChartContainer();

        // Coordinates is not registered in viewContainer: it lives in its own field, onDraw draws
        // it directly, and any method that should reach it calls it explicitly.
        coordinates = new Coordinates(context);
        crossLine = new CrossLine(context);
        // The cross line starts hidden and is registered as an ordinary child, which is why
        // removeChildren and removeAllChildren skip it by name.
        crossLine.setShow(false);
        addChildren(crossLine);
        customLinePaint = new Paint();
        customLinePaint.setColor(Color.parseColor("#ff0000"));
        customLinePaint.setAntiAlias(true);
        customLinePaint.setStyle(Paint.Style.STROKE);
        customLinePaint.setStrokeWidth(1.5f);
        // The handler is always null at this point because the field has no initializer; the check
        // matches the lazy creation in rePostDelayed.
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
    }


    /**
     * 添加子分图
     * 
     * @param vc
     *            分图视图
     */
    public void addChildren(ViewContainer vc) {
        // A RadarMap gets this view as its redraw callback, so its redraw requests come back
        // through reDraw below.
        if(vc instanceof RadarMap){
            ((RadarMap) vc).setRadarMapInterface(this);
            radarMap = (RadarMap) vc;
        }
        // Size is pushed right after the child is inserted. Before the first onMeasure, width and
        // height are 0, so an early child starts at zero size until onMeasure sizes all children
        // again.
        viewContainer.addChildren(vc);
        setCoordinateHeightAndWidth(vc, width, height);
        // Applying the stored range again sends YMax and YMin to every child, not only the new
        // one, as well as to coordinates and crossLine.
        setYMax(YMax);
        setYMin(YMin);
    }


    /**
     * Keyed variant for layers that onDraw looks up by key, such as BS_INDEX. It wires the
     * RadarMap callback but does not store the map in radarMap, so rePostInvalidateDelayed ignores
     * a radar map added this way.
     */
    public void addChildren(String key, ViewContainer vc) {
        if(vc instanceof RadarMap){
            ((RadarMap) vc).setRadarMapInterface(this);
        }
        viewContainer.addChildren(key, vc);
        setCoordinateHeightAndWidth(vc, width, height);
        setYMax(YMax);
        setYMin(YMin);
    }


    /**
     * 是否已经包含子分图
     * 
     * @param vc
     *            子分图视图
     * @return true:包含 false:不包含
     */
    public boolean hasChildren(ViewContainer vc) {
        return viewContainer.hasChildren(vc);
    }


    public void removeChildren(ViewContainer vc) {
        // Requests to remove the coordinates or the cross line are ignored, so the pane keeps its
        // grid and its cursor.
        if (vc.equals(coordinates) || vc.equals(crossLine)) {
            return;
        }
        viewContainer.removeChildren(vc);
    }

    public void removeAllChildren() {
        // The iterator's own remove lets entries be dropped while walking the list; null entries,
        // the coordinates and the cross line stay, and every other child goes.
        Iterator<ViewContainer> iterator = viewContainer.getChildrenList().iterator();
        while(iterator.hasNext()){
            ViewContainer vc = iterator.next();
            if(vc != null && !vc.equals(coordinates) && !vc.equals(crossLine)){
                iterator.remove();
            }
        }
        // The radar reference is cleared together with the children, so rePostInvalidateDelayed
        // stops targeting a map that is no longer held.
        radarMap = null;
    }


    /**
     * 设置视图坐标系的高度,宽度
     */
    private void setCoordinateHeightAndWidth(int width, int height) {

        // Each child is sized on its own; an exception from one child is swallowed, so the
        // remaining children still get the new size.
        for (int i = 0; i < viewContainer.getChildrenList().size(); i++) {
            try {
                ViewContainer vc = viewContainer.getChildrenList().get(i);
                setCoordinateHeightAndWidth(vc, width, height);
            } catch (Exception e) {

            }
        }
    }


    private void setCoordinateHeightAndWidth(ViewContainer vc, int width, int height) {
        if (vc != null) {
            if (!isSubView) {
                // Example: a main pane measured at 600 px tall gives each child 600 minus
                // MARGIN_BOTTOM, leaving that bottom margin out of the height, while a sub pane
                // passes on all 600 px.
                vc.setCoordinateHeight(height - Coordinates.MARGIN_BOTTOM);
            }
            else {
                vc.setCoordinateHeight(height);
            }
            vc.setCoordinateWidth(width);
        }
    }

    /**
     * 设置最高值YMax
     * 
     * @param YMax
     */
    public void setYMax(float YMax) {
        // The value is stored first so that addChildren can apply it again to layers added later.
        this.YMax = YMax;
        List<ViewContainer> listContainers = viewContainer.getChildrenList();
        for (ViewContainer vc : listContainers) {
            if (vc != null) {
                vc.setYMax(this.YMax);
            }
        }
        // coordinates is not in the child list, so it needs its own call to receive the same
        // maximum.
        coordinates.setYMax(this.YMax);
        crossLine.setYMax(this.YMax);
    }

    /**
     * @param coor_line_color
     *            设置坐标线颜色
     * @param cross_line_color
     *            设置十字线颜色
     * @param cross_bg_color
     *            设置十字线背景颜色
     */
    public void setBaseColor(int coor_line_color, int cross_line_color,
            int cross_bg_color, int cross_tv_color) {
        // On both the grid and the cross line, restBaseColor comes after the individual colour
        // setters on the same object; keep any new setter ahead of that call.
        coordinates.setCoordinatesLineColor(coor_line_color);
        coordinates.restBaseColor();
        crossLine.setCrossLineColor(cross_line_color);
        crossLine.setCrossBgColor(cross_bg_color);
        crossLine.setCrossTvColor(cross_tv_color);
        crossLine.restBaseColor();
    }

    /**
     * @param coor_text_color
     *            设置坐标文字颜色
     * @param coor_line_color
     *            设置坐标线颜色
     * @param cross_line_color
     *            设置十字线颜色
     * @param his_dash_line_color
     *            设置历史虚线颜色
     * @param cross_bg_color
     *            设置十字线背景颜色
     */
    public void setBaseColor(int coor_text_color, int coor_line_color, int cross_line_color,
            int his_dash_line_color, int cross_bg_color, int cross_tv_color) {
        // The six-colour variant also sets the coordinate text colour and the cross line's history
        // dash colour; otherwise it follows the same order of setters, then restBaseColor.
        coordinates.setCoordinateTextColor(coor_text_color);
        coordinates.setCoordinatesLineColor(coor_line_color);
        coordinates.restBaseColor();
        crossLine.setCrossLineColor(cross_line_color);
        crossLine.setHisDashLineColor(his_dash_line_color);
        crossLine.setCrossBgColor(cross_bg_color);
        crossLine.setCrossTvColor(cross_tv_color);
        crossLine.restBaseColor();
    }

    /**
     * Padding is chosen in two steps: isNdoProfit sets 100 px, then landscape replaces it with the
     * dp conversion of PADDING_LEFT_DB. So (false, true) gives 100, (true, true) and (true, false)
     * both give the converted PADDING_LEFT_DB value, and (false, false) gives 0.
     */
    public void setIsHorizontal(boolean isHorizontal,boolean isNdoProfit) {
        int PADDING_LEFT=0;
        if(isNdoProfit){
            PADDING_LEFT=100;
        }
        if (isHorizontal) {
            PADDING_LEFT = (int)ScreenUtil.dpToPx(context,PADDING_LEFT_DB);
        }
        // The same orientation and padding go to every child, the grid and the cross line, so
        // their left offsets match.
        List<ViewContainer> listContainers = viewContainer.getChildrenList();
        for (ViewContainer vc : listContainers) {
            vc.setIsHorizontal(isHorizontal);
            vc.setPADING_LEFT(PADDING_LEFT);
        }
        coordinates.setIsHorizontal(isHorizontal);
        coordinates.setPADING_LEFT(PADDING_LEFT);
        crossLine.setIsHorizontal(isHorizontal);
        crossLine.setPADING_LEFT(PADDING_LEFT);
    }
    /**
     * 设置最低值YMin
     * 
     * @param YMin
     */
    public void setYMin(float YMin) {
        // Works like setYMax: the stored minimum is applied again to children added later through
        // addChildren.
        this.YMin = YMin;

        List<ViewContainer> listContainers = viewContainer.getChildrenList();
        for (ViewContainer vc : listContainers) {
            if (vc != null) {
                vc.setYMin(this.YMin);
            }
        }
        coordinates.setYMin(this.YMin);
        crossLine.setYMin(this.YMin);
    }

    /**
     * 设置底部刻度数据
     * 
     * @param bottomScaleTextArray
     */
    public void setBottomScaleTextArray(String[] bottomScaleTextArray,
            Float[] bottomScaleTextindexArray) {
        // Labels and their positions are passed together, and only the coordinates receive them,
        // not the child layers or the cross line.
        coordinates.setBottomScaleTextArray(bottomScaleTextArray);
        coordinates.setBottomScaleTextindexArray(bottomScaleTextindexArray);
    }


    /**
     * 横向显示
     * 
     * @param isHorizontal
     */
    public void setIsHorizontal(boolean isHorizontal) {
        // Same result as the two-argument overload with isNdoProfit false: portrait gives 0
        // padding and landscape gives the converted PADDING_LEFT_DB.
        int PADDING_LEFT=0;
        if (isHorizontal) {
            PADDING_LEFT = (int)ScreenUtil.dpToPx(context,PADDING_LEFT_DB);
        }
        List<ViewContainer> listContainers = viewContainer.getChildrenList();
        for (ViewContainer vc : listContainers) {
            vc.setIsHorizontal(isHorizontal);
            vc.setPADING_LEFT(PADDING_LEFT);
        }
        coordinates.setIsHorizontal(isHorizontal);
        coordinates.setPADING_LEFT(PADDING_LEFT);
        crossLine.setIsHorizontal(isHorizontal);
        crossLine.setPADING_LEFT(PADDING_LEFT);
    }

    /**
     * 设置左侧刻度数据
     * 
     * @param leftScaleTextArray
     */
    public void setLeftScaleTextArray(String[] leftScaleTextArray) {
        coordinates.setLeftScaleTextArray(leftScaleTextArray);
    }


    /**
     * 设置右侧刻度数据
     * 
     * @param rightScaleTextArray
     */
    public void setRightScaleTextArray(String[] rightScaleTextArray) {
        coordinates.setRightScaleTextArray(rightScaleTextArray);
    }


    /**
     * Forwards the extra texts and colours that onDraw later paints through drawSomethingInfo.
     */
    public void setSomethingInfo(List<String> mTexts, List<Integer> colors) {
        coordinates.setSomethingInfo(mTexts, colors);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // super.onMeasure resolves the measure specs first, so getMeasuredWidth and
        // getMeasuredHeight below return the size from this pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // The loop sizes every registered child; crossLine is then sized once more directly, and
        // coordinates, which is not a child, gets its only sizing here.
        setCoordinateHeightAndWidth(width, height);
        setCoordinateHeightAndWidth(crossLine, width, height);
        setCoordinateHeightAndWidth(coordinates, width, height);

        // The content rectangle follows the full measured size, and that is the area the
        // invalidate overrides redraw.
        mContentRect.set(0, 0, width, height);
    }

    @Override
    final protected void onDraw(Canvas canvas) {

        try {
            // The freehand paths are painted before the save and before the grid, so the grid, the
            // series, the text and the cross line all paint over them.
            if(isCustom){
                canvas.drawPath(customDrawPath,customLinePaint);
                canvas.drawPath(customDrawTempPath,customLinePaint);
            }
            int saveCount = canvas.save();

            // 画坐标系
            coordinates.draw(canvas);
            // 画分图
            try {
                // A failing child layer is ignored, so the axis text, the info and the cross line
                // are still drawn in the same frame.
                viewContainer.drawContainers(canvas);
            } catch (Exception e) {

            }

            // 画坐标轴刻度文字
            coordinates.drawLatitudeText(canvas);
            // 画other信息
            coordinates.drawSomethingInfo(canvas, 0);

            // The layer registered under the key BS_INDEX is fetched and drawn after the axis text
            // and info, so it appears above them; a missing key simply skips this step.
            ViewContainer vc = viewContainer.getChild("BS_INDEX");
            if(vc != null){
                vc.draw(canvas);
            }

            // 画十字线
            crossLine.draw(canvas);

            // 还原画布大小
            canvas.clipRect(mContentRect);
            // restoreToCount returns the canvas to the state saved before the grid was drawn, so
            // matrix or clip changes made by the layers do not carry past onDraw.
            canvas.restoreToCount(saveCount);
        } catch (Exception e) {
            // Any drawing exception is caught and printed, so a bad frame does not propagate out
            // of onDraw.
            e.printStackTrace();
        }
    }
    /**
     * Builds a straight line from touch events: DOWN records the anchor, each MOVE replaces the
     * temporary path with one segment from the anchor to the finger, and UP or CANCEL appends that
     * segment to the kept path. Example: down at (10, 20), moves to (60, 80) and then (90, 40),
     * then up leaves one segment from (10, 20) to (90, 40). The caller must pass events here,
     * since nothing in this class calls it.
     */
    public void drawCustomLine(MotionEvent event){
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                customLineDownX = event.getX();
                customLineDownY = event.getY();
                // There is no invalidate on DOWN, because a single point draws nothing until the
                // first MOVE.
                customDrawTempPath.moveTo(customLineDownX,customLineDownY);
                break;
            case MotionEvent.ACTION_MOVE:
                customLineMoveX = event.getX();
                customLineMoveY = event.getY();
                // Resetting before each move keeps only the latest segment, not a trail of every
                // position the finger passed.
                customDrawTempPath.reset();
                customDrawTempPath.moveTo(customLineDownX,customLineDownY);
                customDrawTempPath.lineTo(customLineMoveX,customLineMoveY);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The finished segment is added to customDrawPath and the temporary path is
                // cleared, so the next DOWN starts fresh.
                customDrawPath.addPath(customDrawTempPath);
                customDrawTempPath.reset();
                invalidate();
                break;
            default:
                break;
        }
    }

    @Override
    public void invalidate() {
        // Every plain invalidate is narrowed to mContentRect, which is the full measured area once
        // onMeasure has run.
        invalidate(mContentRect);
    }

    public void postInvalidate() {
        // Posted variant of the same narrowing, callable from a background thread like the
        // framework's postInvalidate.
        postInvalidate(mContentRect.left, mContentRect.top, mContentRect.right, mContentRect.bottom);
    }

    /**
     * 是否显示十字线
     * 
     * @return true:显示 false:没显示
     */
    public boolean isShowCrossLine() {
        // Reports the cross line's own visibility flag, which initObject sets to false.
        return crossLine.isShow();
    }

    /**
     * 十字线的触摸事件
     * 
     * @param ev
     *            触摸消息
     */
    public boolean crossLineTouchEvent(MotionEvent ev) {
        // Returns whatever the cross line returns, so the caller can use it as the consumed result
        // of its own touch handling.
        return crossLine.touchEvent(ev);
    }

    /**
     * 隐藏十字线
     */
    public void hideCrossLine() {
        crossLine.hideCrossLine();
    }

    /**
     * 设置是否请求历史分时数据
     *
     * @param supportHistoryChart
     */
    public void setSupportHistoryChart(boolean supportHistoryChart) {
        crossLine.setSupportHistoryChart(supportHistoryChart);
    }

    /**
     * Prices and dates are taken from the same bean and passed to the cross line as two separate
     * lists.
     */
    public void setCrossLinePointData(TimeSharingBean timeSharingBean) {
        crossLine.setPointList(timeSharingBean.getPrices());
        crossLine.setPointTimeList(timeSharingBean.getDates());
    }

    public void setCrossLinePointData(ContrastChartBean chartBean) {
        crossLine.setCrossDataBean(chartBean);
    }
    
    public void setCrossLineCandleData(List<CandleLine.CandleLineBean> kList) {
        crossLine.setCandleList(kList);
    }

    /**
     * The visible count, the cell width and the start x are each set on both the cross line and
     * the coordinates, but not on the child layers.
     */
    public void setCrossLineShowNums(int nums) {
        crossLine.setShowNumbers(nums);
        coordinates.setShowNumbers(nums);
    }

    public void setCrossLineCellwidth(float cellwidth) {
        crossLine.setCellWidth(cellwidth);
        coordinates.setCellWidth(cellwidth);
    }

    public void setCrossLineStartX(float start) {
        crossLine.setStartX(start);
        coordinates.setStartX(start);
    }

    public void setDefaultShowNumbers(int defaultShowNumbers) {
        crossLine.setDefaultShowNumbers(defaultShowNumbers);
        coordinates.setDefaultShowNumbers(defaultShowNumbers);
    }
    
    public void setCrossLineStyle(boolean isLongitude, boolean isLatitude,boolean isPoint) {
        crossLine.setShowLongitude(isLongitude);
        crossLine.setShowLatitude(isLatitude);
        crossLine.setShowPoint(isPoint);
    }
    
    /**
     * Every child, the grid and the cross line get the same ChartShowType code. Set it after the
     * children are added, because addChildren does not apply it again.
     */
    public void setChartShowType(int type) {
        List<ViewContainer> listContainers = viewContainer.getChildrenList();
        for (ViewContainer vc : listContainers) {
            if (vc != null) {
                vc.setChartShowType(type);
            }
        }
        coordinates.setChartShowType(type);
        crossLine.setChartShowType(type);
    }

    /**
     * 图表重置为原始比例大小
     */
    public void resetZoom() {
        // Zoom state is held separately by the coordinates and by each child; resetZoom, zoomIn
        // and zoomOut reach those but not the cross line directly.
        if (null != coordinates) {
            coordinates.setZoomInOutResult(ViewContainer.ZoomInOutResult.NORMAL);
        }
        List<ViewContainer> listContainers = viewContainer.getChildrenList();
        for (ViewContainer vc : listContainers) {
            if (vc != null) {
                vc.setZoomInOutResult(ViewContainer.ZoomInOutResult.NORMAL);
            }
        }
    }

    /**
     * 图表放大
     */
    public void zoomIn() {
        if (null != coordinates) {
            coordinates.zoomIn();
        }

        List<ViewContainer> listContainers = viewContainer.getChildrenList();
        for (ViewContainer vc : listContainers) {
            if (vc != null) {
                vc.zoomIn();
            }
        }
    }

    /**
     * 图表缩小
     */
    public void zoomOut() {
        if (null != coordinates) {
            coordinates.zoomOut();
        }

        List<ViewContainer> listContainers = viewContainer.getChildrenList();
        for (ViewContainer vc : listContainers) {
            if (vc != null) {
                vc.zoomOut();
            }
        }
    }

    public void setCrossLineCallBack(CrossLineCallBack showCrossLineCallBack) {
        crossLine.setCrossLineCallBack(showCrossLineCallBack);
    }

    public void setCrossLineCursor(ICrossLineCursor iCursor) {
        crossLine.setCrossLineCursor(iCursor);
    }

    /**
     * Sent to each child, then the grid and the cross line in the same way as setChartShowType;
     * layers added later do not receive it by themselves.
     */
    public void setStockType(int stockType) {
        List<ViewContainer> listContainers = viewContainer.getChildrenList();
        for (ViewContainer vc : listContainers) {
            if (vc != null) {
                vc.setStockType(stockType);
            }
        }
        coordinates.setStockType(stockType);
        crossLine.setStockType(stockType);
    }

    /**
     * Resets base values on every child, then on the grid, then on the cross line.
     */
    public void resetBaseValues() {
        List<ViewContainer> listContainers = viewContainer.getChildrenList();
        for (ViewContainer vc : listContainers) {
            if (vc != null) {
                vc.resetBaseValues();
            }
        }
        coordinates.resetBaseValues();
        crossLine.resetBaseValues();
    }

    /**
     * The loading flag goes to the children and the grid; the cross line is reached only as one of
     * the registered children.
     */
    public void setPageLoading(boolean result) {
        List<ViewContainer> listContainers = viewContainer.getChildrenList();
        for (ViewContainer vc : listContainers) {
            if (vc != null) {
                vc.setPageLoading(result);
            }
        }
        coordinates.setPageLoading(result);
    }

    /**
     * The flow limits reach the children and the cross line but not the coordinates.
     */
    public void setYMaxFlow(float yMaxFlow) {
        List<ViewContainer> listContainers = viewContainer.getChildrenList();
        for (ViewContainer vc : listContainers) {
            if (vc != null) {
                vc.setYMaxFlow(yMaxFlow);
            }
        }
        crossLine.setYMaxFlow(yMaxFlow);
    }

    public void setYMinFlow(float yMinFlow) {
        List<ViewContainer> listContainers = viewContainer.getChildrenList();
        for (ViewContainer vc : listContainers) {
            if (vc != null) {
                vc.setYMinFlow(yMinFlow);
            }
        }
        crossLine.setYMinFlow(yMinFlow);
    }

    public void setCrossLineHide(boolean result) {
        crossLine.setShowHide(result);
    }

    public void setDrawIndex(int index) {
        crossLine.setDrawIndex(index);
    }

    public void setEndIndex(int index) {
        crossLine.setEndIndex(index);
    }

    public boolean isSubView() {
        return isSubView;
    }

    public void setIsSubView(boolean isSubView) {
        this.isSubView = isSubView;
    }

    public ChartContainer getViewContainer() {
        return viewContainer;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public float getCoordinateWidth() {
        return coordinates.getCoordinateWidth();
    }

    /**
     * The field is updated even when coordinates is absent; after construction coordinates is
     * always set, so the size is forwarded as well.
     */
    public void setCoordinateTextSize(float coordinateTextSize) {
        this.coordinateTextSize = coordinateTextSize;
        if (null != coordinates) {
            coordinates.setCoordinateTextSize(coordinateTextSize);
        }
    }

    /**
     * resetCellWidth is called on every child, then on the cross line, then on the grid.
     */
    public void setCellWidth(float cellWidth) {

        List<ViewContainer> listContainers = viewContainer.getChildrenList();
        for (ViewContainer vc : listContainers) {
            if (vc != null) {
                vc.resetCellWidth();
            }
        }
        crossLine.resetCellWidth();
        coordinates.resetCellWidth();
    }
    
    /**
     * 绘制持仓线
     *
     * @param positionPrice
     */
    public void drawPositionLine(float positionPrice) {
        // Stores the position price on the cross line only.
        crossLine.setPositionPrice(positionPrice);
    }

    /**
     * 绘制压力线
     *
     * @param topPress1
     * @param topPress2
     * @param downSupport1
     * @param downSupport2
     */
    public void drawPressureLine(float topPress1, float topPress2, int downSupport1, int downSupport2) {
        if(null != coordinates){
            coordinates.drawPressureLine(topPress1,topPress2,downSupport1,downSupport2);
        }
    }


    /**
     * A RadarMap calls this through the callback set in addChildren, and it repaints the whole
     * content rectangle through the invalidate override.
     */
    @Override
    public void reDraw() {
        //来自RadarMap的重绘请求
        invalidate();
    }

    /**
     * Creates the handler again if release has run, so posting still works afterwards; returns the
     * Handler's own result.
     */
    public boolean rePostDelayed(Runnable r, long delayMillis) {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler.postDelayed(r,delayMillis);
    }

    /**
     * After the delay, redraws only the square that bounds the radar map: with centre (200, 150)
     * and radius 50 the area is (150, 100, 250, 200). Nothing happens if no radar map was added
     * through the unkeyed addChildren, or after removeAllChildren.
     */
    public void rePostInvalidateDelayed(long delayMilliseconds) {
        if (radarMap != null) {
            float centerX = radarMap.getCenterX();
            float centerY = radarMap.getCenterY();
            float radius = radarMap.getRadius();
            int left = (int) (centerX - radius);
            int top = (int) (centerY - radius);
            int right = (int) (centerX + radius);
            int bottom = (int) (centerY + radius);
            postInvalidateDelayed(delayMilliseconds, left, top, right, bottom);
        }
    }

    public void restCustomPath(){
        if(customDrawPath != null && customDrawTempPath != null){
            // Rewinding and then resetting empties both paths, so no freehand line shows on the
            // next draw.
            customDrawTempPath.rewind();
            customDrawPath.rewind();
            customDrawTempPath.reset();
            customDrawPath.reset();
        }
    }

    public void setCustomState(boolean state){
        this.isCustom = state;
    }
    /**
     * Drops the runnables and messages posted through rePostDelayed, then lets go of the handler.
     */
    public void release(){
        if(mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = null;
    }


    public void keepCursorSite(){
        if(null != crossLine){
            crossLine.keepCursorSite();
        }
    }

    /**
     * The distance variants move only the grid and the children; the variants without an argument
     * also move the cross line.
     */
    public void swipe2Right(int finalDis){
        if(null != coordinates){
            coordinates.swipe2Right(finalDis);
        }
        if(null != viewContainer){
            List<ViewContainer> listContainers = viewContainer.getChildrenList();
            for (ViewContainer vc : listContainers) {
                if (vc != null) {
                    vc.swipe2Right(finalDis);
                }
            }
        }
    }
    /**
     * Swipe2LineInterface callback with no distance; it moves the cross line first, then the grid,
     * then each child.
     */
    @Override
    public void swipe2Right(){
        if(null != crossLine){
            crossLine.swipe2Right();
        }
        if(null != coordinates){
            coordinates.swipe2Right();
        }
        if(null != viewContainer){
            List<ViewContainer> listContainers = viewContainer.getChildrenList();
            for (ViewContainer vc : listContainers) {
                if (vc != null) {
                    vc.swipe2Right();
                }
            }
        }
    }

    /**
     * Works like swipe2Right(int) in the other direction, again without the cross line.
     */
    @Override
    public void swipe2Left(int finalDis){
        if(null != coordinates){
            coordinates.swipe2Left(finalDis);
        }
        if(null != viewContainer){
            List<ViewContainer> listContainers = viewContainer.getChildrenList();
            for (ViewContainer vc : listContainers) {
                if (vc != null) {
                    vc.swipe2Left(finalDis);
                }
            }
        }
    }
    @Override
    public void swipe2Left(){
        if(null != crossLine){
            crossLine.swipe2Left();
        }
        if(null != coordinates){
            coordinates.swipe2Left();
        }
        if(null != viewContainer){
            List<ViewContainer> listContainers = viewContainer.getChildrenList();
            for (ViewContainer vc : listContainers) {
                if (vc != null) {
                    vc.swipe2Left();
                }
            }
        }
    }

    public CrossLine getCrossLine() {
        return crossLine;
    }

    public void setCrossLineClick(CrossLine.CrossLineClick crossLineClick) {
        if(crossLine != null){
            crossLine.setCrossLineClick(crossLineClick);
        }
    }

    public void setCrossCursorMoveCallBack(CrossCursorMoveCallBack crossCursorMoveCallBack) {
        if(crossLine != null){
            crossLine.setCrossCursorMoveCallBack(crossCursorMoveCallBack);
        }
    }

    public void setPressureLineClick(Coordinates.PressureLineClick pressureLineClick) {
        if(coordinates != null){
            coordinates.setPressureLineClick(pressureLineClick);
        }
    }

    /**
     * Each cursor move returns the cross line's result, or 0 when there is no cross line; the
     * boolean overloads pass the scroll flag through.
     */
    public int leftMoveCrossCursor() {
        return crossLine != null ? crossLine.leftMoveCursor() : 0;
    }

    public int leftMoveCrossCursor(boolean needScroll) {
        return crossLine != null ? crossLine.leftMoveCursor(needScroll) : 0;
    }

    public int rightMoveCrossCursor() {
        return crossLine != null ? crossLine.rightMoveCursor() : 0;
    }

    public int rightMoveCrossCursor(boolean needScroll) {
        return crossLine != null ? crossLine.rightMoveCursor(needScroll) : 0;
    }

    public int resetCursorToFirstPosition() {
        return crossLine != null ? crossLine.resetCursorToFirstPosition() : 0;
    }

    public int resetCursorToFirstPosition(boolean needScroll) {
        return crossLine != null ? crossLine.resetCursorToFirstPosition(needScroll) : 0;
    }

    /**
     * Gives false when there is no cross line.
     */
    public boolean isCrosslineExceedLeft() {
        return crossLine != null && crossLine.isCrosslineExceedLeft();
    }

    /**
     * 绑定与副图的十字线对象
     * @param quotationChartView
     */
    public void bindingSubCrossLine(QuotationChartView quotationChartView) {
        // Links this cursor to the other pane's cross line by reading that view's field directly,
        // so the argument must not be null.
        if(null != crossLine){
            crossLine.bindingSubCrossLine(quotationChartView.crossLine);
        }
    }

    /**
     * The mode setter does nothing without a cross line, and the getter below then returns 0.
     */
    public void setCrossLineMode(int type) {
        if(null != crossLine){
            crossLine.setCrossLineMode(type);
        }
    }

    public int getCrossLineMode() {
        return crossLine != null ? crossLine.getCrossLineMode() : 0;
    }

    public void setInvalidateViewRequestListener(CrossLine.RequestInvalidateView listener) {
        if(null != crossLine){
            crossLine.setInvalidateViewRequestListener(listener);
        }
    }

    public void setCrossLineShowHideListener(CrossLine.CrossLineShowHide listener) {
        if(null != crossLine){
            crossLine.setCrossLineShowHideListener(listener);
        }
    }
    /**
     * The current volume goes only to the coordinates.
     */
    public void setCurrentVolume(double volume) {
       if(null != coordinates){
           coordinates.setCurrentVolume(volume);
       }
    }
}
