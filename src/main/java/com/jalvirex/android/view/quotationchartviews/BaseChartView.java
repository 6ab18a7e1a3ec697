/*
 * Abstract vertical-layout base for quotation chart views that holds the shared styling state
 * subclasses draw with: colors, their resource ids, text size, line width, candle width, touch and
 * click flags and the cross-line dismiss time. Every constructor first fills hard-coded default
 * colors. Constructors given attributes then read ids and sizes from the BaseChartView styleable
 * and call updateSkin. updateSkin replaces each default color with the skin resource's color for
 * every id that passes the resource-id check. Being public through the skinning interface,
 * updateSkin can be called again later to re-resolve colors from the stored ids.
 */
package com.jalvirex.android.view.quotationchartviews;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.chart.R;
import com.jalvirex.skin.content.res.SkinCompatResources;
import com.jalvirex.skin.widget.SkinningInterface;
import com.jalvirex.skin.widget.helper.SkinCompatHelper;

public abstract class BaseChartView extends LinearLayout implements
    SkinningInterface {
  protected boolean
        isHorizontal = false, //是否是大图的横图
        isShowExpendImg = false,    //是否显示展开图标
        isMeasured = true          //是否已经初始化
      ;

  /**
   * initBaseColor does not touch the two time-share colors, so their field defaults stand unless
   * updateSkin finds a usable id for them.
   */
  protected int
      mCoordLineColor,           //坐标线的颜色
      mCoorTextColor,           //坐标值的颜色
      queKouColor,
      timeSharePriceLineColor = Color.parseColor("#2277CC"), //分时价格线的颜色
      timeShareAvgLineColor = Color.parseColor("#FF860E"),  //分时均价线的颜色
      mCrossLineColor,        //十字线的颜色
      mCrossRectBg,
      mCrossRectTv,
      mHisDashLineColor;      //虚线颜色

  /**
   * The ids stay 0 unless an XML attribute supplies them, and getResourceId also returns 0 when
   * the attribute is absent; updateSkin overrides only the colors whose id passes the resource
   * check.
   */
  protected int mCoorTextColorID,  //坐标值颜色的资源id
      mCoordLineColorID,
      mCrossLineColorID,
      mHisDashLineColorID,
      mCrossRectBgID,
      mCrossRectTvID,
      queKouColorID,
      timeSharePriceLineColorID = 0, //分时价格线颜色的资源id
      timeShareAvgLineColorID = 0,  //分时均价线颜色的资源id
      candleCustomWidth = -1      //自定义蜡烛宽度
      ;

  /**
   * This field default applies only without attributes; when attributes are parsed the fallback
   * becomes 30.
   */
  protected int
      timeSharePriceFillAlpha = 20   //分时价格线填充的透明度
      ;

  /**
   * coordinateTextSize stays 0 with the single-argument constructor, and with attributes it falls
   * back to 9dp; brokenLineWidth is 2.0 raw units here but falls back to 1dp when attributes are
   * read.
   */
  protected float
      coordinateTextSize,
      brokenLineWidth = 2.0f                     //折线宽度
      ;

  protected long mRemoveCrossTime = QuotationConfigUtils.sCrossLineDismissTime;  //十字线自动消失的时间

  protected boolean
      isFixedCandleWidth = false, //是否固定蜡烛宽度
      isNeedSupportTouch = true,        //是否支持touch
      isNeedSupportClick = true;      //是否支持点击

  //初始化基本的颜色值
  protected void initBaseColor() {
    // Colors are ARGB ints: 0x99000000 is black at alpha 0x99 (153 of 255, about 60% opaque), and
    // 0xfeffffff is white at alpha 254.
    mCoorTextColor = 0xff666666;
    mCoordLineColor = 0xffcccccc;    //坐标线的颜色
    mCrossLineColor = 0xff000000;        //十字线的颜色
    mHisDashLineColor = 0xff666666;      //虚线颜色
    mCrossRectBg = 0x99000000;
    mCrossRectTv = 0xfeffffff;
    queKouColor = 0xffdddddd;
  }

  public BaseChartView(Context context) {
    super(context);
    // This constructor reads no attributes and never calls updateSkin, so every id stays 0 and the
    // hard-coded colors remain.
    initBaseColor();
  }

  public BaseChartView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // Defaults must be set before initTypeArray, because updateSkin leaves a color at its default
    // whenever its id is unusable.
    initBaseColor();
    initTypeArray(context, attrs);
  }

  public BaseChartView(Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initBaseColor();
    initTypeArray(context, attrs);
  }

  /**
   * Copies styleable values into the protected fields, then resolves skin colors; with null attrs
   * only the updateSkin call runs, and all ids are still 0.
   */
  private void initTypeArray(Context context, AttributeSet attrs) {
    if (attrs != null) {
      TypedArray array = context.obtainStyledAttributes(attrs,
          R.styleable.BaseChartView);
      isHorizontal = array.getBoolean(R.styleable.BaseChartView_isHorizontal, false);

      mCoordLineColorID = array.getResourceId(
          R.styleable.BaseChartView_coordinatesLineColor, 0);
      isNeedSupportTouch = array.getBoolean(
          R.styleable.BaseChartView_supportTouch, true);
      isNeedSupportClick = array.getBoolean(
          R.styleable.BaseChartView_supportClick, true);
      mCrossLineColorID = array.getResourceId(
          R.styleable.BaseChartView_crossLineColor, 0);
      mHisDashLineColorID = array.getResourceId(
          R.styleable.BaseChartView_hisDashLineColor, 0);
      mCrossRectBgID = array.getResourceId(
          R.styleable.BaseChartView_crossRectBgColor, 0);
      mCrossRectTvID = array.getResourceId(
          R.styleable.BaseChartView_crossRectTvColor, 0);
      mCoorTextColorID = array.getResourceId(
          R.styleable.BaseChartView_coordinatesTextColor, 0);

      // The -1 fallback marks "not set"; getDimensionPixelOffset truncates the dimension to whole
      // pixels.
      candleCustomWidth = array.getDimensionPixelOffset(
          R.styleable.BaseChartView_candleCustomWidth, -1);
      isShowExpendImg = array.getBoolean(
          R.styleable.BaseChartView_showExpendImg, false);
      queKouColorID = array.getResourceId(
          R.styleable.BaseChartView_quekouColor, 0);
      coordinateTextSize = array.getDimension(
          R.styleable.BaseChartView_coordinatesTextSize,
          ScreenUtils.dp2px(context, 9));
      timeSharePriceLineColorID = array.getResourceId(
          R.styleable.BaseChartView_timeSharePriceLineColor, 0);
      timeShareAvgLineColorID = array.getResourceId(
          R.styleable.BaseChartView_timeShareAvgLineColor, 0);
      timeSharePriceFillAlpha = array.getInt(
          R.styleable.BaseChartView_timeSharePriceFillAlpha, 30);
      brokenLineWidth = array.getDimension(
          R.styleable.BaseChartView_brokenLineWidth,
          ScreenUtils.dp2px(context, 1));

      // For example, 12px sets the fixed flag, while 0 or the -1 fallback leaves it false; nothing
      // here ever resets it to false.
      if (candleCustomWidth > 0) {
        isFixedCandleWidth = true;    //如果有自定义宽度，以自定义宽度优先
      }
      // The attribute is read as an int and widened into the long field.
      mRemoveCrossTime = array.getInt(
          R.styleable.BaseChartView_removeCrossTime,
          QuotationConfigUtils.sCrossLineDismissTime);
      // A TypedArray must be recycled after use, so every read has to happen above this line.
      array.recycle();
    }
    updateSkin();
  }

  /**
   * Each color is re-read through the skin resources only when its id passes checkResourceId, so a
   * missing id keeps the current color rather than writing a bad one.
   */
  @Override public void updateSkin() {
    SkinCompatResources resources = SkinCompatResources
        .getInstance();
    if (SkinCompatHelper.checkResourceId(mCoordLineColorID) != 0) {
      mCoordLineColor =
          resources.getColor(mCoordLineColorID);
    }
    if (SkinCompatHelper.checkResourceId(mCrossLineColorID) != 0) {
      mCrossLineColor =
          resources.getColor(mCrossLineColorID);
    }
    if (SkinCompatHelper.checkResourceId(mHisDashLineColorID) != 0) {
      mHisDashLineColor =
          resources.getColor(mHisDashLineColorID);
    }
    if (SkinCompatHelper.checkResourceId(mCrossRectBgID) != 0) {
      mCrossRectBg =
          resources.getColor(mCrossRectBgID);
    }
    if (SkinCompatHelper.checkResourceId(mCrossRectTvID) != 0) {
      mCrossRectTv =
          resources.getColor(mCrossRectTvID);
    }
    if (SkinCompatHelper.checkResourceId(queKouColorID) != 0) {
      queKouColor =
          resources.getColor(queKouColorID);
    }

    if (SkinCompatHelper.checkResourceId(timeSharePriceLineColorID) != 0) {
      timeSharePriceLineColor = resources.getColor(timeSharePriceLineColorID);
    }
    if (SkinCompatHelper.checkResourceId(timeShareAvgLineColorID) != 0) {
      timeShareAvgLineColor = resources.getColor(timeShareAvgLineColorID);
    }
    if (SkinCompatHelper.checkResourceId(mCoorTextColorID) != 0) {
      mCoorTextColor = resources.getColor(mCoorTextColorID);
    }
  }

  /**
   * No-op: theme changes are ignored, and colors change only through updateSkin.
   */
  @Override public void setSkinning(Resources.Theme themeId) {
  }

  /**
   * Returns the view itself as the skinnable view.
   */
  @Override public View getView() {
    return this;
  }

  /**
   * 隐藏十字线
   */
  public void hideCrossLine() {

  }
}
