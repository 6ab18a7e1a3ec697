/*
 * Shows intraday net inflow for four order sizes as four unfilled broken lines drawn inside one
 * LargeRetailChart child, and shows a cross line while a finger is held on the chart. The host
 * picks the chart type, which fixes the points per day and the time-axis style. It then fills the
 * Y range into the bean with calacCoordinatesValues, pushes range and labels with
 * setCoordinatesValues, and passes the series with setChartData; setFenshiSimpleChartViewEmpty
 * replaces those steps when there is no data. Touch state lives in isShowCrossLine, which the
 * delayed longClickRunnable sets and ACTION_UP, ACTION_CANCEL or hideCrossLine clear.
 */
package com.jalvirex.android.view.quotationchartviews;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.view.chart.largeretail.LargeRetailBrokenLine;
import com.jalvirex.android.view.chart.views.LargeRetailChart;
import com.jalvirex.android.view.quotationchartviews.bean.LargeRetailBean;

/**
 * des:大单资金动向图表（超大单、大单、中单、小单四条净流入折线），长按显示十字线
 */
public class LargeRetailChartView extends BaseChartView {
  private int mType = -1;        //股票类型
  private ChartType chartType = ChartType.AB_ONE_DAY;
  private boolean isShowCrossLine = false;   // 控制十字线的显示
  private LargeRetailChart mainView = null;   // 主图

  private LargeRetailBrokenLine veryBigLine = null;
  private LargeRetailBrokenLine bigLine = null;
  private LargeRetailBrokenLine middleLine = null;
  private LargeRetailBrokenLine smallLine = null;

  //长按的handler
  private Runnable longClickRunnable = () -> {
    isShowCrossLine = true;
    if (getParent() != null) {
      // Stops the parent, such as a scrolling container, from intercepting the following move
      // events, so a drag moves the cross line instead of scrolling; ACTION_UP and ACTION_CANCEL
      // hand interception back.
      getParent().requestDisallowInterceptTouchEvent(true);
    }
  };
  /**
   * Created with no looper argument, so it posts to the looper of the thread that builds the view,
   * the same thread that receives its touch events.
   */
  private Handler longClickHandler = new Handler();

  public LargeRetailChartView(Context context) {
    super(context);
    init(context);
  }

  public LargeRetailChartView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public LargeRetailChartView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  private void init(Context context) {
    setOrientation(LinearLayout.VERTICAL);
    // Clears any children first so the main chart is the only child; MATCH_PARENT with a weight of
    // 1 lets it fill the vertical layout.
    removeAllViews();
    mainView = new LargeRetailChart(context);
    mainView.setIsSubView(false);
    mainView.setBaseColor(mCoordLineColor, mCrossLineColor, mHisDashLineColor, mCrossRectBg,
        mCrossRectTv);
    mainView.getCoordinates().setCoordinateTextColor(mCoorTextColor);
    mainView.setCoordinateTextSize(coordinateTextSize > 0 ? coordinateTextSize
        : ScreenUtils.dp2px(context, 9));
    mainView.setCrossLineStyle(true, true, true);
    LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    params.weight = 1;
    mainView.setLayoutParams(params);
    addView(mainView, 0);

    float width = ScreenUtils.dp2px(context, 1);
    veryBigLine = newLine(Color.parseColor("#e93030"), width);
    bigLine = newLine(Color.parseColor("#ff9800"), width);
    middleLine = newLine(Color.parseColor("#2277cc"), width);
    smallLine = newLine(Color.parseColor("#0acc0a"), width);
    // Must run after the four lines exist, because setChartType loops over them; here it applies
    // the default AB_ONE_DAY point count to the chart and to each line.
    setChartType(chartType);
  }

  private LargeRetailBrokenLine newLine(int color, float width) {
    LargeRetailBrokenLine line = new LargeRetailBrokenLine();
    line.setFill(false);
    line.isNeedDrawZeroPoint(true);
    line.setLineColor(color, width);
    // Each line becomes a child of the main chart, which draws it; the field keeps the object so
    // its data can be replaced later.
    mainView.addChildren(line);
    return line;
  }

  /**
   * 股票类型
   */
  public void setType(int type) {
    this.mType = type;
    mainView.setStockType(type);
  }

  public ChartType getChartType() {
    return chartType;
  }

  /**
   * 设置图表类型：决定一屏的点数和十字线的显示方式
   */
  public void setChartType(ChartType chartType) {
    this.chartType = chartType;
    int showType;
    switch (chartType) {
      case HK_ONE_DAY:
        showType = LargeRetailChart.ChartShowType.TIME_DAY_GGT;
        break;
      case HG_ONE_DAY:
        showType = LargeRetailChart.ChartShowType.TIME_HG_DAY;
        break;
      default:
        showType = LargeRetailChart.ChartShowType.TIME_DAY;
        break;
    }
    mainView.setChartShowType(showType);
    // Both the default visible count and the cross-line range take the full day's point count,
    // e.g. 342 for HK_ONE_DAY, so one screen spans the whole day.
    mainView.setDefaultShowNumbers(chartType.getPointNum());
    mainView.setCrossLineShowNums(chartType.getPointNum());
    for (LargeRetailBrokenLine line : new LargeRetailBrokenLine[]{veryBigLine, bigLine, middleLine, smallLine}) {
      line.setDefaultShowNumbers(chartType.getPointNum());
      line.setShowNumbers(chartType.getPointNum());
    }
  }

  /**
   * 设置四条资金线的数据
   */
  public void setChartData(LargeRetailBean bean) {
    // A null bean leaves the lines showing their previous data.
    if (bean == null) {
      return;
    }
    setLineData(veryBigLine, bean.getVeryBigFlows(), bean.isSuspension());
    setLineData(bigLine, bean.getBigFlows(), bean.isSuspension());
    setLineData(middleLine, bean.getMiddleFlows(), bean.isSuspension());
    setLineData(smallLine, bean.getSmallFlows(), bean.isSuspension());
    // The cross line reads its values from the same bean, and the draw index goes back to 0 so
    // drawing starts at the first point.
    mainView.setCrossLinePointData(bean);
    mainView.setDrawIndex(0);
  }

  private void setLineData(LargeRetailBrokenLine line, float[] data, boolean isSuspension) {
    // A null series becomes an empty array, so the line draws nothing instead of keeping old data;
    // the show count follows the current chartType, so the type should be set before the data.
    line.setDataList(data == null ? new float[0] : data);
    line.setSuspension(isSuspension);
    line.setDrawIndex(0);
    line.setShowNumbers(chartType.getPointNum());
  }

  /**
   * 计算四条资金线的极值，写入 bean 的 Y 轴最大、最小值
   */
  public void calacCoordinatesValues(LargeRetailBean bean) {
    // Starts from the widest bounds so the first counted value replaces both; bean must not be
    // null. Example: series {1.5, -2} and {3} give max 3 and min -2.
    float max = -Float.MAX_VALUE;
    float min = Float.MAX_VALUE;
    for (float[] flows : new float[][]{bean.getVeryBigFlows(), bean.getBigFlows(),
        bean.getMiddleFlows(), bean.getSmallFlows()}) {
      if (flows == null) {
        continue;
      }
      for (float f : flows) {
        // Values equal to Float.MIN_VALUE, the smallest positive float, are left out of the range,
        // as are null series.
        if (f == Float.MIN_VALUE) {
          continue;
        }
        max = Math.max(max, f);
        min = Math.min(min, f);
      }
    }
    // max below min means nothing was counted (all series null, empty or skipped), so the range
    // collapses to 0..0.
    if (max < min) {
      max = 0;
      min = 0;
    }
    bean.setYMaxPrice(max);
    bean.setYMinPrice(min);
  }

  /**
   * 把 bean 中的极值和刻度设置到图表上
   */
  public void setCoordinatesValues(LargeRetailBean bean) {
    // Any exception, such as a null scale list, is printed and swallowed; setters that ran before
    // it stay applied, so the Y range can change while the labels keep their old text.
    try {
      mainView.setYMax(bean.getYMaxPrice());
      mainView.setYMin(bean.getYMinPrice());
      mainView.setLeftScaleTextArray(bean.getLeftScale().toArray(new String[0]));
      mainView.setRightScaleTextArray(bean.getRightScale().toArray(new String[0]));
      mainView.setBottomScaleTextArray(bean.getBottomScale().toArray(new String[0]),
          bean.getBottomScaleIndex().toArray(new Float[0]));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 没有数据时显示空的刻度
   *
   * @param pointNums 小数位数
   * @param value     中间刻度的值
   */
  public void setFenshiSimpleChartViewEmpty(int pointNums, String value) {
    // All five left labels show the same formatted value, and the Y range below is 0..0, so the
    // empty chart has a flat axis.
    String zero = NumberUtils.format(NumberUtils.parseFloat(value), pointNums);
    String[] left = new String[]{zero, zero, zero, zero, zero};
    String[] bottom;
    // Bottom labels follow the chart type's session times; the empty strings leave the second and
    // fourth of five ticks unlabelled, and no position array is passed.
    if (chartType == ChartType.HK_ONE_DAY) {
      bottom = new String[]{"9:30", "", "12:00/13:00", "", "16:10"};
    } else if (chartType == ChartType.HG_ONE_DAY) {
      bottom = new String[]{"9:30", "", "11:30/13:00", "", "15:30"};
    } else {
      bottom = new String[]{"9:30", "", "11:30/13:00", "", "15:00"};
    }
    mainView.setLeftScaleTextArray(left);
    mainView.setRightScaleTextArray(new String[0]);
    mainView.setBottomScaleTextArray(bottom, new Float[0]);
    mainView.setYMax(0);
    mainView.setYMin(0);
  }

  public void isNeedSupportClick(boolean isNeedSupportClick) {
    this.isNeedSupportClick = isNeedSupportClick;
  }

  public void invalidateAllView() {
    mainView.postInvalidate();
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    // The base handling runs even when touch is turned off; returning false then leaves the event
    // to other views.
    super.onTouchEvent(event);
    if (!isNeedSupportTouch) {
      return false;
    }
    switch (event.getAction() & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN:
        // 按住100ms后才显示十字线
        longClickHandler.postDelayed(longClickRunnable, 100);
        // The touch point reaches the chart at once, before the delay has passed.
        mainView.crossLineMove(event);
        break;
      case MotionEvent.ACTION_MOVE:
        // Until the delay ends, moves are ignored here, so the parent can still take the gesture
        // as a scroll.
        if (isShowCrossLine) {
          mainView.crossLineMove(event);
          invalidateAllView();
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // Cancelling first stops a late runnable from turning the cross line back on after
        // release; the release event still goes to crossLineMove so the chart can react to it.
        longClickHandler.removeCallbacks(longClickRunnable);
        isShowCrossLine = false;
        mainView.crossLineMove(event);
        invalidateAllView();
        if (getParent() != null) {
          getParent().requestDisallowInterceptTouchEvent(false);
        }
        break;
    }
    // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to this
    // view.
    return true;
  }

  @Override public void hideCrossLine() {
    // Clearing the flag as well as hiding means later moves in the same touch no longer move the
    // cross line.
    isShowCrossLine = false;
    mainView.setCrossLineHide(true);
    invalidateAllView();
  }

  public LargeRetailChart getMainView() {
    return mainView;
  }

  public int getmType() {
    return mType;
  }

  /**
   * 一天的点数
   */
  public enum ChartType {
    /**
     * Each value carries the number of points in one trading day, used by setChartType and
     * setLineData as the visible point count.
     */
    AB_ONE_DAY(242),    // A股
    HG_ONE_DAY(272),    // 沪港通
    HK_ONE_DAY(342);    // 港股

    private int pointNum = 0;

    ChartType(int num) {
      this.pointNum = num;
    }

    public int getPointNum() {
      return pointNum;
    }
  }
}
