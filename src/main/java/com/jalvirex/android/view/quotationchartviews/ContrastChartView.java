/*
 * Comparison chart view that draws up to five change-percentage polylines on a single
 * ContrastQuotationChartView inside a full-size frame. Construction builds the main view with the
 * colors and text size the base class has resolved, then creates five lines with a fixed palette.
 * setContrasrtChartData binds each code in the bean to a line through lineMap and loads its data.
 * calacCoordinatesValues computes the y range from the lines marked to show, and
 * setCoordinatesValues pushes that range and the scale labels to the main view. setChartType
 * attaches the lines to the main view. Touch handling turns a press held past 100ms into
 * cross-line mode, which follows the finger and keeps the parent from intercepting the gesture.
 */
package com.jalvirex.android.view.quotationchartviews;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.view.chart.contrastchart.ContrastBrokenLine;
import com.jalvirex.android.view.chart.interfaces.CrossLineCallBack;
import com.jalvirex.android.view.chart.viewbeans.ViewContainer;
import com.jalvirex.android.view.chart.views.ContrastQuotationChartView;
import com.jalvirex.android.view.quotationchartviews.bean.ContrastChartBean;
import com.jalvirex.android.view.quotationchartviews.bean.ContrastLineBean;
import com.jalvirex.android.view.quotationchartviews.bean.StockDetailChartBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * des:对比图表
 */

public class ContrastChartView extends BaseChartView {
  private static final String TAG = "zk_ContrastChartView";
  private Context mContext;
  /**
   * Only stored and returned through its accessors.
   */
  private int mType = -1;        //大盘or个股
  /**
   * -1 means unset, and getChartPointNum then uses the chart type's count.
   */
  private int pointNums = -1;        //画图点数
  private ChartType chartType = ChartType.AB_ONE_DAY;   // 当前的k线类型
  /**
   * When true, onTouchEvent returns false for the event that clears an active cross line.
   */
  private boolean isSupportTouchEvent = false; // 控制图表是否支持缩放和移动拖动操作
  /**
   * Set by LongClickRunnable and cleared by any touch event that reaches the end of onTouchEvent.
   */
  private boolean isShowCrossLine = false;   // 控制十字线的显示
  /**
   * Redeclared here, so this class reads its own copy set by setIsHorizontal, not the XML-read
   * field of BaseChartView.
   */
  private boolean isHorizontal = false;    // 控制横屏竖屏

  private RelativeLayout frameLayout;
  private ContrastQuotationChartView mainView = null;   // 主图

  //加载动画
  private PopupWindow mLoadingPop = null;
  private TextView loadTv = null;

  private ContrastBrokenLine contrastOneLine = null;
  private ContrastBrokenLine contrastTwoLine = null;
  private ContrastBrokenLine contrastThereLine = null;
  private ContrastBrokenLine contrastFourLine = null;
  private ContrastBrokenLine contrastFiveLine = null;

  //定义一个长按的handler以及对应的点击标记
  private LongClickRunnable longClickRunnable = new LongClickRunnable();
  /**
   * The no-argument Handler binds to the Looper of the constructing thread, so the long-press
   * runnable runs on that thread.
   */
  private Handler longClickHandler = new Handler();
  private float downX = 0;      //按下的x坐标


  private int lastIndex = 0;
  /**
   * Records the last show or hide request per code, including codes with no line.
   */
  private HashMap<String, Boolean> codeShowMap = new HashMap<>();

  /**
   * Maps code to line; entries are added by setContrasrtChartData and never removed in this class.
   */
  HashMap<String, ViewContainer> lineMap = new HashMap<>();
  /**
   * Creation order here is also the order of the free-line search.
   */
  private ArrayList<ContrastBrokenLine> linesArray = new ArrayList<>();
  /**
   * Offset used when placing the loading popup: 50dp if horizontal during init, else 0.
   */
  private int PADING_LEFT = 0;

  public ContrastChartView(Context context) {
    super(context);
    // super() has already set the base colors and text size, so init can hand them to the main
    // view.
    init(context);
  }

  public ContrastChartView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public ContrastChartView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  /**
   * 获取画图点数
   *
   * @return
   */
  private int getChartPointNum() {
    // Example: pointNums of -1 with AB_ONE_DAY gives 242; after setPointNums(120) it gives 120 for
    // any type.
    return pointNums == -1 ? chartType.getPointNum() : pointNums;
  }

  private void init(Context context) {
    this.mContext = context;
    setOrientation(LinearLayout.VERTICAL);
    // Clears existing children so the layout holds only the frame that initViews adds.
    removeAllViews();
    initViews(context);
    // Lines are created after mainView but are attached to it only by setChartType.
    initLargeRetailElments();
    if (isHorizontal) {
      PADING_LEFT = (int) ScreenUtil.dpToPx(mContext, 50f);
    }
  }


  /**
   * 初始化控件
   *
   * @param context
   */
  private void initViews(Context context) {

    frameLayout = new RelativeLayout(context);
    LayoutParams frameLayoutParam = new LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT);
    frameLayoutParam.weight = 1;
    frameLayout.setLayoutParams(frameLayoutParam);

    // 主图
    mainView = new ContrastQuotationChartView(context);
    mainView.setIsSubView(false);
    // These are the color values at construction; this view is not given them again later.
    mainView.setBaseColor(mCoorTextColor, mCoordLineColor, mCrossLineColor,
        mCrossRectBg, mCrossRectTv);
    LayoutParams priceParam = new LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT);
    priceParam.weight = 1;
    mainView.setLayoutParams(priceParam);
    // With the single-argument constructor no attributes are read, so the size passed here is 0.
    mainView.setCoordinateTextSize(coordinateTextSize);
    frameLayout.addView(mainView, 0);

    addView(frameLayout, 0);
  }

  //初始化对比折线
  private void initLargeRetailElments() {
    // Exactly five lines exist, in this order; setContrasrtChartData gives each new code the first
    // free one, so at most five codes get a line.
    contrastOneLine = new ContrastBrokenLine();
    contrastOneLine.setFill(false);
    contrastOneLine.isNeedDrawZeroPoint(true);
    contrastOneLine.setLineColor(Color.parseColor("#ffc600"),
        ScreenUtils.dp2px(mContext, 1));
    // At this point pointNums is still -1 and chartType is AB_ONE_DAY, so all five lines start at
    // 242 points; setContrasrtChartData overwrites this for each line it loads.
    contrastOneLine.setDefaultShowNumbers(getChartPointNum()); //设置分时，默认展示个数
    linesArray.add(contrastOneLine);

    contrastTwoLine = new ContrastBrokenLine();
    contrastTwoLine.isNeedDrawZeroPoint(true);
    contrastTwoLine.setFill(false);
    contrastTwoLine.setLineColor(Color.parseColor("#ff5027"),
        ScreenUtils.dp2px(mContext, 1));
    contrastTwoLine.setDefaultShowNumbers(getChartPointNum()); //设置分时，默认展示个数
    linesArray.add(contrastTwoLine);

    contrastThereLine = new ContrastBrokenLine();
    contrastThereLine.isNeedDrawZeroPoint(true);
    contrastThereLine.setFill(false);
    contrastThereLine.setLineColor(Color.parseColor("#0093ff"),
        ScreenUtils.dp2px(mContext, 1));
    contrastThereLine.setDefaultShowNumbers(chartType.getPointNum()); //设置分时，默认展示个数
    linesArray.add(contrastThereLine);

    contrastFourLine = new ContrastBrokenLine();
    contrastFourLine.isNeedDrawZeroPoint(true);
    contrastFourLine.setFill(false);
    contrastFourLine.setLineColor(Color.parseColor("#8900fe"),
        ScreenUtils.dp2px(mContext, 1));
    contrastFourLine.setDefaultShowNumbers(chartType.getPointNum()); //设置分时，默认展示个数
    linesArray.add(contrastFourLine);

    contrastFiveLine = new ContrastBrokenLine();
    contrastFiveLine.isNeedDrawZeroPoint(true);
    contrastFiveLine.setFill(false);
    contrastFiveLine.setLineColor(Color.parseColor("#0acc0a"),
        ScreenUtils.dp2px(mContext, 1));
    contrastFiveLine.setDefaultShowNumbers(chartType.getPointNum()); //设置分时，默认展示个数
    linesArray.add(contrastFiveLine);

  }


  /**
   * 设置对比图表的数据
   */
  public void setContrasrtChartData(ContrastChartBean chartBean) {
    // A null bean changes nothing.
    if (chartBean != null) {
      HashMap<String, ContrastLineBean> maps = chartBean.getLines();
      Set<String> keys = maps.keySet();
      // HashMap iteration order is unspecified, so which of the five lines a new code receives
      // depends on it. An unmapped key takes the first line not yet mapped to any code, and
      // linesArray.get throws when all five lines are already mapped.
      for (String key : keys) {
        ContrastLineBean lineBean = maps.get(key);
        ContrastBrokenLine line;
        if (lineMap.containsKey(key)) {
          line = (ContrastBrokenLine) lineMap.get(key);
        } else {
          int free = 0;
          while (lineMap.containsValue(linesArray.get(free))) {
            free++;
          }
          line = linesArray.get(free);
          lineMap.put(key, line);
        }
        // The line draws the zdf array, and the bean's color replaces the palette color given at
        // creation.
        line.setDataList(lineBean.getZdf());
        line.setDrawIndex(0);
        // Both counts come from the current chart type or pointNums, and drawing starts at index
        // 0.
        line.setShowNumbers(getChartPointNum());
        line.setDefaultShowNumbers(getChartPointNum());
        line.setLineColor(lineBean.getLineColor());
      }
      // The cross line gets the whole bean and the same start index and point count as the lines.
      mainView.setCrossLinePointData(chartBean);
      mainView.setDrawIndex(0);
      mainView.setCrossLineShowNums(getChartPointNum());
    }
  }

  /**
   * 设置：主图的标尺值以及坐标极值
   */
  public void setMainCoordinatesExtremum(float max, float min) {
    mainView.setYMax(max);
    mainView.setYMin(min);
  }

  public void setMainChartScale(String[] left, String[] right,
      String[] bottom, Float[] bottomIndex) {
    mainView.setLeftScaleTextArray(left);
    mainView.setRightScaleTextArray(right);
    // bottomIndex gives the positions for the bottom labels.
    mainView.setBottomScaleTextArray(bottom, bottomIndex);    //设置底部标尺的值
  }

  public ChartType getChartType() {
    return chartType;
  }

  public void setChartType(ChartType chartType) {
    // The type is stored first, so later data loads use its point count; lines already loaded keep
    // their old counts until setContrasrtChartData runs again.
    this.chartType = chartType;
    switch (chartType) {
      case AB_ONE_DAY:   // 分时图
        oneDay();
        break;
      case FIVE_DAY:   // 五日图
      case MONTH_DAY:
      case QUARTER_DAY:
      case HALF_YEAR_DAY:
      case YEAR_DAY:
        fiveDay();
        break;
    }
  }

  /**
   * 分时需要的组合
   */
  private void oneDay() {
    // Clearing first keeps lines from being added twice; all five are re-added, including lines
    // hidden by hideLine, since codeShowMap is not consulted.
    mainView.removeAllChildren();
    mainView.setCrossLineStyle(true, false, true);
    mainView.addChildren(contrastOneLine);
    mainView.addChildren(contrastTwoLine);
    mainView.addChildren(contrastThereLine);
    mainView.addChildren(contrastFourLine);
    mainView.addChildren(contrastFiveLine);
    mainView.setChartShowType(22);
    longClickHandler.post(new Runnable() {
      @Override public void run() {
      }
    });
  }

  /**
   * 五日图
   */
  private void fiveDay() {
    // Same composition as oneDay: the multi-day types share this layout.
    mainView.removeAllChildren();
    mainView.setCrossLineStyle(true, false, true);
    mainView.addChildren(contrastOneLine);
    mainView.addChildren(contrastTwoLine);
    mainView.addChildren(contrastThereLine);
    mainView.addChildren(contrastFourLine);
    mainView.addChildren(contrastFiveLine);
    mainView.setChartShowType(22);
    longClickHandler.post(new Runnable() {
      @Override public void run() {
      }
    });
  }


  //隐藏某根折线
  public void hideLine(String marketCode) {
    // The request is recorded even if the code has no line yet; only a mapped line is detached
    // from the main view.
    codeShowMap.put(marketCode, false);
    ViewContainer child = lineMap.get(marketCode);
    if (child != null) {
      mainView.removeChildren(child);
    }
  }

  //显示某根折线
  public void showLine(String marketCode) {
    // Only a code already mapped in lineMap gets its line attached again.
    codeShowMap.put(marketCode, true);
    ViewContainer child = lineMap.get(marketCode);
    if (child != null) {
      mainView.addChildren(child);
    }
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    // Defaults to true so the view keeps receiving the gesture after ACTION_DOWN.
    boolean result = true;
    super.onTouchEvent(event);
    // Masking drops the pointer index; extra-finger down and up actions match no case and fall
    // through.
    switch (event.getAction() & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN: // 第一个手指放下去，手指触屏
        // If the finger lifts or the gesture is cancelled within 100ms, the runnable is removed
        // and cross-line mode never starts.
        longClickHandler.postDelayed(longClickRunnable, 100);
        break;
      case MotionEvent.ACTION_UP:        // 第一根手指放开屏幕
        longClickHandler.removeCallbacks(longClickRunnable);
        if (isShowCrossLine) {
          isShowCrossLine = false;
        }
        // The main view gets the UP event even when no cross line was active.
        mainView.crossLineMove(event);
        invalidateAllView();
        if (!isHorizontal) {
          // Returns interception to the parent, undoing the long-press request.
          getParent().requestDisallowInterceptTouchEvent(false);
        }
        break;
      case MotionEvent.ACTION_MOVE:
        if (isShowCrossLine) {
          mainView.crossLineMove(event);
          invalidateAllView();
          // Returning early skips the reset below, so cross-line mode survives a stream of MOVE
          // events and ends with the next UP or CANCEL.
          return true;
        }
        break;
      case MotionEvent.ACTION_CANCEL:
        longClickHandler.removeCallbacks(longClickRunnable);
        if (isShowCrossLine) {
          isShowCrossLine = false;
        }
        if (!isHorizontal) {
          getParent().requestDisallowInterceptTouchEvent(false);
        }
        break;
    }
    invalidateAllView();
    // Example: a long press then UP clears the flag in the UP case, so result stays true; the
    // false result happens only for an event that reaches here with the flag still set.
    if (!isSupportTouchEvent) {
      if (isShowCrossLine) {
        isShowCrossLine = false;
      }
    } else {//是否是长按后的move事件
      if (isShowCrossLine) {
        isShowCrossLine = false;
        result = false;
      }
    }
    return result;
  }

  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    boolean handled = super.dispatchTouchEvent(ev);
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        break;
    }
    return handled;
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
    boolean intercepted = super.onInterceptTouchEvent(ev);
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        break;
    }
    return intercepted;
  }

  /**
   * 触屏相应操作
   */
  private void touch(MotionEvent event) {

  }

  public void invalidateAllView() {
    // postInvalidate schedules a redraw on the UI thread and can be called from other threads.
    mainView.postInvalidate();
  }

  public boolean isSupportTouchEvent() {
    return isSupportTouchEvent;
  }

  public void setSupportTouchEvent(boolean isSupportZoomAndMove) {
    this.isSupportTouchEvent = isSupportZoomAndMove;
  }

  /**
   * 计算图表极值
   */
  public void calacCoordinatesValues(StockDetailChartBean chartBean) {
    // Beans of other types are ignored, leaving their extremes unchanged.
    if (chartBean instanceof ContrastChartBean) {
      ContrastChartBean bean = (ContrastChartBean) chartBean;
      calculateBeanExtremum(bean);
    }
  }

  public void setCoordinatesValues(StockDetailChartBean chartBean) {
    // Extremes are applied before the labels; if building the label arrays throws, the new range
    // stays with the old labels.
    try {
      float maxPrice = chartBean.getYMaxPrice();
      float minPrice = chartBean.getYMinPrice();
      setMainCoordinatesExtremum(maxPrice, minPrice);
      setMainChartScale(chartBean.getLeftScale().toArray(new String[0]),
          chartBean.getRightScale().toArray(new String[0]),
          chartBean.getBottomScale().toArray(new String[0]),
          chartBean.getBottomScaleIndex().toArray(new Float[0]));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  //计算对比的极值
  private void calculateBeanExtremum(ContrastChartBean bean) {
    try {
      long start = System.currentTimeMillis();
      HashMap<String, ContrastLineBean> maps = bean.getLines();
      Set<String> keys = maps.keySet();
      ArrayList<Float>
          maxZdfsA = new ArrayList<>(),
          miniZdfsA = new ArrayList<>(),
          maxPricesA = new ArrayList<>(),
          miniPricesA = new ArrayList<>();

      for (String k : keys) {
        ContrastLineBean lineBean = maps.get(k);
        float[]
            zdfs = lineBean.getZdf(),
            price = lineBean.getPrice();
        // Lines not marked to show add nothing to the range.
        if (lineBean.isNeedShow()) {
          maxZdfsA.add(NumberUtils.max(zdfs));
          miniZdfsA.add(NumberUtils.mini(zdfs));
          maxPricesA.add(NumberUtils.max(price));
          miniPricesA.add(NumberUtils.mini(price, true));
        }
      }

      // The y axis uses the zdf extremes, while the price extremes are only stored in the bean;
      // calling this before setCoordinatesValues makes that method read the new range.
      bean.setYMaxPrice(NumberUtils.max(maxZdfsA));
      bean.setYMinPrice(NumberUtils.mini(miniZdfsA));
      bean.setMaxPrice(NumberUtils.max(maxPricesA));
      bean.setMiniPrice(NumberUtils.mini(miniPricesA));
      Log.e("zk_图表计算极值耗时="+(System.currentTimeMillis()-start));
    } catch (Exception e) {
      // Setters that already ran keep their values when a later step throws.
      e.printStackTrace();
    }
  }


  /**
   * 如果图表数据为空设置空值分时的值
   */
  public void setFenshiSimpleChartViewEmpty() {
    // Five labels per side and no bottom positions, with a 0..0 range.
    setMainChartScale(new String[] { "0.00", "0.00", "0.00", "0.00", "0.00" },
        new String[] { "0.00%", "0.00%", "0.00%", "0.00%", "0.00%" },
        new String[] { "9:30", "", "11:30/13:00", "", "15:00" }, new Float[0]);
    setMainCoordinatesExtremum(0, 0);
  }

  /**
   * 如果图表数据为空设置空值五日图的值
   */
  public void setFiveSimpleChartViewEmpty() {
    setMainChartScale(new String[] { "0.00", "0.00", "0.00", "0.00", "0.00" },
        new String[] { "0.00%", "0.00%", "0.00%", "0.00%", "0.00%" },
        new String[] { "", "", "", "", "" }, new Float[0]);
    setMainCoordinatesExtremum(0, 0);
  }

  /**
   * 隐藏View
   */
  public void hideView() {
    hideLoadingPop();      //隐藏加载动画
  }

  /**
   * 显示加载动画
   */
  public void showLoadingPop() {
    if (mLoadingPop != null) {
      //计算popWindow位置
      mLoadingPop.showAtLocation(mainView, Gravity.CENTER,
          (mainView.getWidth() / 2 - PADING_LEFT) * -1, 0);
    }
  }

  public void hideLoadingPop() {
    if (mLoadingPop != null) {
      mLoadingPop.dismiss();
    }
  }

  public boolean isShowPop() {
    // False when no popup exists.
    return mLoadingPop != null && mLoadingPop.isShowing();
  }

  public void resetHorDrawIndexCount() {
    lastIndex = 100;
  }

  public void destroy() {

  }

  /**
   * Each constant carries the default number of chart points for that period.
   */
  public enum ChartType {
    AB_ONE_DAY(242),                    // 分时
    FIVE_DAY(5),                        // 5日线
    HALF_YEAR_DAY(180),           // halfyearline
    YEAR_DAY(365),                        // 年线
    MONTH_DAY(30),                    // 月线
    QUARTER_DAY(90);                // 季线

    private int pointNum = 0;

    ChartType(int num) {
      this.pointNum = num;
    }

    public int getPointNum() {
      return pointNum;
    }
  }

  public void setIsHorizontal(boolean isHorizontal) {
    this.isHorizontal = isHorizontal;
    // mainView can still be null if this runs before init, since super() runs first.
    if (mainView != null) {
      mainView.setIsHorizontal(isHorizontal);
    }
  }

  public void setShowCrossLineCallBack(CrossLineCallBack showCrossLineCallBack) {
    mainView.setCrossLineCallBack(showCrossLineCallBack);
  }

  public ContrastQuotationChartView getMainView() {
    return mainView;
  }

  //长按响应逻辑
  private class LongClickRunnable implements Runnable {
    @Override public void run() {
      // Cross-line mode starts here; while not horizontal, the parent is asked not to intercept
      // the rest of the gesture.
      isShowCrossLine = true;
      if (!isHorizontal) {
        getParent().requestDisallowInterceptTouchEvent(true); //设置true，即请求父类中的，事件拦截方法,不能把touch事件拦截掉
      }
    }
  }

  public int getmType() {
    return mType;
  }

  public void setmType(int mType) {
    this.mType = mType;
  }

  public int getPointNums() {
    return pointNums;
  }

  public void setPointNums(int pointNums) {
    this.pointNums = pointNums;
  }

  public float getViewMainWidth() {
    // Returns 0 when there is no main view.
    return mainView != null ? mainView.getCoordinateWidth() : 0;
  }

  public ContrastBrokenLine getContrastOneLine() {
    return contrastOneLine;
  }

  public ContrastBrokenLine getContrastTwoLine() {
    return contrastTwoLine;
  }

  public ContrastBrokenLine getContrastThereLine() {
    return contrastThereLine;
  }

  public ContrastBrokenLine getContrastFourLine() {
    return contrastFourLine;
  }

  public ContrastBrokenLine getContrastFiveLine() {
    return contrastFiveLine;
  }
}
