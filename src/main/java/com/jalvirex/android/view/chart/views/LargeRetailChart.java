/*
 * Draws a chart built from three kinds of layer: a coordinate layer, a container of child layers,
 * and a cross-line layer painted last, on top. Most setters store or forward a value, then fan it
 * out to every child in the container and to the coordinate and cross-line objects directly, so
 * all layers share the same Y range, orientation, stock type and display counts. onMeasure sizes
 * every layer and reserves a bottom margin unless the view is a sub-view. RadarMap children get
 * this view as their redraw callback. Their delayed work posts to a main-looper Handler, which
 * release() clears.
 */
package com.jalvirex.android.view.chart.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.view.chart.interfaces.CrossLineCallBack;
import com.jalvirex.android.view.chart.interfaces.RadarMapRedrawInterface;
import com.jalvirex.android.view.chart.largeretail.LargeRetailCoordinates;
import com.jalvirex.android.view.chart.largeretail.LargeRetailCrossLine;
import com.jalvirex.android.view.chart.viewbeans.ChartContainer;
import com.jalvirex.android.view.chart.viewbeans.ChartView;
import com.jalvirex.android.view.chart.viewbeans.RadarMap;
import com.jalvirex.android.view.chart.viewbeans.ViewContainer;
import com.jalvirex.android.view.quotationchartviews.bean.LargeRetailBean;

import java.util.Iterator;
import java.util.List;

public class LargeRetailChart extends View implements ChartView, RadarMapRedrawInterface {
	/**
	 * 左边距
	 */
	public static final int PADDING_LEFT_DB = 0;
	/**
	 * Used to build the coordinate and cross-line objects and to convert dp to px in
	 * setIsHorizontal.
	 */
	private Context context = null;

	private ChartContainer viewContainer = null;
	private LargeRetailCoordinates largeRetailCoordinates = null;
	private LargeRetailCrossLine crossLine = null;
	//==========坐标轴最大值、最小值
	private float YMax = 0;
	/**
	 * Together with YMax, this is cached so that addChildren can push the current range onto a
	 * newly added layer.
	 */
	private float YMin = 0;
	/**
	 * Holds the full measured bounds, set in onMeasure, and serves as the area for invalidate()
	 * and the clip in onDraw.
	 */
	private Rect mContentRect = new Rect();
	//是否是附图
	private boolean isSubView = false;
	/**
	 * Default applied in initObject; setCoordinateTextSize updates both this field and the
	 * coordinate layer.
	 */
	private float coordinateTextSize = 18f;

	public LargeRetailChart(Context context) {
		super(context);
		this.context = context;
		initObject();
	}

	public LargeRetailChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initObject();
	}

	public LargeRetailChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initObject();
	}

	private void initObject() {
		this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		viewContainer = new ChartContainer();
		largeRetailCoordinates = new LargeRetailCoordinates(context);
		largeRetailCoordinates.setCoordinateTextSize(coordinateTextSize);
		crossLine = new LargeRetailCrossLine(context);
		// The cross line starts hidden, and crossLineMove makes it visible on the first touch
		// routed to it.
		crossLine.setShow(false);

		// mHandler is declared further down without an initializer, so it is null here.
		// rePostDelayed recreates it the same way after release() has cleared it.
		if (mHandler == null){
			mHandler = new Handler(Looper.getMainLooper());
		}
	}

	public void addChildren(ViewContainer vc) {
		// set radar map callback
		if (vc instanceof RadarMap) {
			((RadarMap) vc).setRadarMapInterface(this);
		}
		viewContainer.addChildren(vc);
		// Before the first measure pass the measured size is 0, so the child gets a zero size
		// until onMeasure resizes all children. The two setters that follow re-push the cached Y
		// range so that the new child matches the others.
		setCoordinateHeightAndWidth(vc, getMeasuredWidth(), getMeasuredHeight());
		setYMax(YMax);
		setYMin(YMin);
	}

	/**
	 * 删除指定的容器
	 *
	 * @param vc
	 */
	public void removeChildren(ViewContainer vc) {
		// The coordinate and cross-line objects are never removed through this method or
		// removeAllChildren, even if they were added as children.
		if (!vc.equals(largeRetailCoordinates) && !vc.equals(crossLine)) {
			viewContainer.removeChildren(vc);
		}
	}

	/**
	 * 删除所有容器
	 */
	public void removeAllChildren() {
		// Removal goes through the iterator so the list can shrink during the walk, which a
		// for-each loop with list.remove on a standard List would not allow.
		Iterator<ViewContainer> it = viewContainer.getChildrenList().iterator();
		while (it.hasNext()) {
			ViewContainer vc = it.next();
			if (!vc.equals(largeRetailCoordinates) && !vc.equals(crossLine)) {
				it.remove();
			}
		}
	}

	public void setBaseColor(int coorLineColor, int crossLineColor, int hisDashLineColor, int crossBgColor, int crossTvColor) {
		largeRetailCoordinates.setCoordinatesLineColor(coorLineColor);
		largeRetailCoordinates.restBaseColor();
		crossLine.setCrossLineColor(crossLineColor);
		crossLine.setHisDashLineColor(hisDashLineColor);
		crossLine.setCrossBgColor(crossBgColor);
		crossLine.setCrossTvColor(crossTvColor);
		crossLine.restBaseColor();
	}

	/**
	 * 设置所有容器高度和宽度
	 *
	 * @param width
	 * @param height
	 */
	private void setCoordinateHeightAndWidth(int width, int height) {
		// Each child is sized on its own. An exception from one child is swallowed so that the
		// remaining children are still sized.
		for (int i = 0; i < viewContainer.getChildrenList().size(); i++) {
			try {
				setCoordinateHeightAndWidth(viewContainer.getChildrenList().get(i), width, height);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 设置容器高度和宽度
	 *
	 * @param vc
	 * @param width
	 * @param height
	 */
	private void setCoordinateHeightAndWidth(ViewContainer vc, int width, int height) {
		if (vc != null) {
			// A main chart reserves LargeRetailCoordinates.MARGIN_BOTTOM at the bottom, so a 400px
			// view gives each layer 400 - MARGIN_BOTTOM. A sub-view gives them the full height.
			if (!isSubView) {
				vc.setCoordinateHeight(height - LargeRetailCoordinates.MARGIN_BOTTOM);
			} else {
				vc.setCoordinateHeight(height);
			}
			vc.setCoordinateWidth(width);
		}
	}

	/**
	 * 设置Y轴最大值
	 *
	 * @param YMax
	 */
	public void setYMax(float YMax) {
		// Stored before the fan-out so that later addChildren calls reuse the same maximum.
		this.YMax = YMax;
		List<ViewContainer> childrenList = viewContainer.getChildrenList();
		for (ViewContainer vc : childrenList) {
			if (vc != null) {
				vc.setYMax(this.YMax);
			}
		}
		largeRetailCoordinates.setYMax(this.YMax);
		crossLine.setYMax(this.YMax);
	}

	/**
	 * 设置Y轴最小值
	 *
	 * @param YMin
	 */
	public void setYMin(float YMin) {
		this.YMin = YMin;
		List<ViewContainer> childrenList = viewContainer.getChildrenList();
		for (ViewContainer vc : childrenList) {
			if (vc != null) {
				vc.setYMin(this.YMin);
			}
		}
		largeRetailCoordinates.setYMin(this.YMin);
		crossLine.setYMin(this.YMin);
	}

	public void setBottomScaleTextArray(String bottomScaleTextArray[], Float bottomScaleTextindexArray[]) {
		largeRetailCoordinates.setBottomScaleTextArray(bottomScaleTextArray);
		largeRetailCoordinates.setBottomScaleTextindexArray(bottomScaleTextindexArray);
	}

	public void setIsHorizontal(boolean isHorizontal) {
		// Vertical layout always gets zero padding. Horizontal layout uses PADDING_LEFT_DB
		// converted from dp to px.
		int PADDING_LEFT = 0;
		if (isHorizontal) {
			PADDING_LEFT = (int) ScreenUtil.dpToPx(context, PADDING_LEFT_DB);
		}
		List<ViewContainer> childrenList = viewContainer.getChildrenList();
		for (ViewContainer vc : childrenList) {
			if (vc != null) {
				vc.setIsHorizontal(isHorizontal);
				vc.setPADING_LEFT(PADDING_LEFT);
			}
		}
		largeRetailCoordinates.setIsHorizontal(isHorizontal);
		largeRetailCoordinates.setPADING_LEFT(PADDING_LEFT);
		crossLine.setIsHorizontal(isHorizontal);
		crossLine.setPADING_LEFT(PADDING_LEFT);
	}

	public void setLeftScaleTextArray(String leftScaleTextArray[]) {
		largeRetailCoordinates.setLeftScaleTextArray(leftScaleTextArray);
	}

	public void setRightScaleTextArray(String rightScaleTextArray[]) {
		largeRetailCoordinates.setRightScaleTextArray(rightScaleTextArray);
	}

	/**
	 * 设置其它信息及对应颜色
	 *
	 * @param info
	 * @param color
	 */
	public void setSomethingInfo(List<String> info, List<Integer> color) {
		largeRetailCoordinates.setSomethingInfo(info, color);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final int w = getMeasuredWidth();
		final int h = getMeasuredHeight();
		// The container's children are sized first. The cross line and coordinates are then sized
		// explicitly because this method does not assume they are in the container.
		setCoordinateHeightAndWidth(w, h);
		setCoordinateHeightAndWidth(crossLine, w, h);
		setCoordinateHeightAndWidth(largeRetailCoordinates, w, h);
		mContentRect.set(0, 0, w, h);
	}

	@Override
	protected final void onDraw(final Canvas canvas) {
		try {
			// Coordinates draw first so that child layers paint over the axes. The saved count
			// lets restoreToCount undo canvas state left by the layers.
			final int drawingTime = canvas.save();
			largeRetailCoordinates.draw(canvas);
			viewContainer.drawContainers(canvas);
			canvas.clipRect(mContentRect);
			// The cross line draws after the restore, on top of all layers, on the canvas as it
			// was before onDraw.
			canvas.restoreToCount(drawingTime);
			// 画十字线
			crossLine.draw(canvas);
		} catch (Exception e) {
			// A failure in any layer is printed and the frame stays partly drawn rather than
			// crashing the view.
			e.printStackTrace();
		}
	}

	@Override
	public void invalidate() {
		// Every invalidate, including reDraw from RadarMap children, is limited to the measured
		// content area.
		invalidate(mContentRect);
	}

	/**
	 * 十字线事件处理
	 *
	 * @param ev
	 */
	public void crossLineMove(MotionEvent ev) {
		// Showing is forced on each move, separately from the hide flag set through
		// setCrossLineHide.
		crossLine.setShow(true);
		crossLine.lineMove(ev);
	}

	/**
	 * 十字线加载坐标形成的数据
	 *
	 * @param data
	 */
	public void setCrossLinePointData(LargeRetailBean data) {
		// Only the date list is handed over, and data must not be null.
		crossLine.setPointTimeList(data.getDates());
	}

	/**
	 * 驻线显示的k线根数
	 *
	 * @param showNums
	 */
	public void setCrossLineShowNums(int showNums) {
		// Cross line and coordinates get the same count so that their indices line up.
		crossLine.setShowNumbers(showNums);
		largeRetailCoordinates.setShowNumbers(showNums);
	}

	/**
	 * 默认一开始k线条根
	 *
	 * @param defaultShowNumbers
	 */
	public void setDefaultShowNumbers(int defaultShowNumbers) {
		crossLine.setDefaultShowNumbers(defaultShowNumbers);
		largeRetailCoordinates.setDefaultShowNumbers(defaultShowNumbers);
	}

	/**
	 * 十字线显示设置。 有横线，竖线，点三个选项选择。
	 *
	 * @param isShowH
	 * @param isShowV
	 * @param isShowPoint
	 */
	public void setCrossLineStyle(boolean isShowH, boolean isShowV, boolean isShowPoint) {
		crossLine.setShowLongitude(isShowH);
		crossLine.setShowLatitude(isShowV);
		crossLine.setShowPoint(isShowPoint);
	}

	/**
	 * 设置图形显示的状态
	 *
	 * @param chartShowType
	 */
	public void setChartShowType(int chartShowType) {
		List<ViewContainer> childrenList = viewContainer.getChildrenList();
		for (ViewContainer vc : childrenList) {
			// Unlike the other fan-outs, there is no null check on each child here, so a null
			// entry throws.
			vc.setChartShowType(chartShowType);
		}
		largeRetailCoordinates.setChartShowType(chartShowType);
		crossLine.setChartShowType(chartShowType);
	}

	/**
	 * 放大
	 */
	public void zoomIn() {
		// Zoom reaches the coordinates and the children but not the cross line.
		if (largeRetailCoordinates != null) {
			largeRetailCoordinates.zoomIn();
		}
		List<ViewContainer> childrenList = viewContainer.getChildrenList();
		for (ViewContainer vc : childrenList) {
			if (vc != null) {
				vc.zoomIn();
			}
		}
	}

	/**
	 * 缩小
	 */
	public void zoomOut() {
		if (largeRetailCoordinates != null) {
			largeRetailCoordinates.zoomOut();
		}
		List<ViewContainer> childrenList = viewContainer.getChildrenList();
		for (ViewContainer vc : childrenList) {
			if (vc != null) {
				vc.zoomOut();
			}
		}
	}

	/**
	 * 设置十字线回调
	 *
	 * @param showCrossLineCallBack
	 */
	public void setCrossLineCallBack(CrossLineCallBack showCrossLineCallBack) {
		crossLine.setCrossLineCallBack(showCrossLineCallBack);
	}

	/**
	 * 设置商品类型
	 *
	 * @param stockType
	 */
	public void setStockType(int stockType) {
		List<ViewContainer> childrenList = viewContainer.getChildrenList();
		for (ViewContainer vc : childrenList) {
			if (vc != null) {
				vc.setStockType(stockType);
			}
		}
		largeRetailCoordinates.setStockType(stockType);
		crossLine.setStockType(stockType);
	}

	/**
	 * 设置正在加载状态
	 *
	 * @param isPageLoading
	 */
	public void setPageLoading(boolean isPageLoading) {
		List<ViewContainer> childrenList = viewContainer.getChildrenList();
		for (ViewContainer vc : childrenList) {
			if (vc != null) {
				vc.setPageLoading(isPageLoading);
			}
		}
		// The cross line is not told about the loading state.
		largeRetailCoordinates.setPageLoading(isPageLoading);
	}

	/**
	 * 设置流向图形数据的最大值
	 *
	 * @param yMax
	 */
	public void setYMaxFlow(float yMax) {
		// The flow range reaches the children and the cross line, but not the coordinate layer.
		List<ViewContainer> childrenList = viewContainer.getChildrenList();
		for (ViewContainer vc : childrenList) {
			if (vc != null) {
				vc.setYMaxFlow(yMax);
			}
		}
		crossLine.setYMaxFlow(yMax);
	}

	/**
	 * 设置流向图形数据的最小值
	 *
	 * @param yMin
	 */
	public void setYMinFlow(float yMin) {
		List<ViewContainer> childrenList = viewContainer.getChildrenList();
		for (ViewContainer vc : childrenList) {
			if (vc != null) {
				vc.setYMinFlow(yMin);
			}
		}
		crossLine.setYMinFlow(yMin);
	}

	/**
	 * 设置十字线是否隐藏
	 *
	 * @param isHide
	 */
	public void setCrossLineHide(boolean isHide) {
		crossLine.setShowHide(isHide);
	}

	/**
	 * 设置drawindex
	 */
	public void setDrawIndex(int drawIndex) {
		crossLine.setDrawIndex(drawIndex);
	}

	public boolean isSubView() {
		return isSubView;
	}

	public void setIsSubView(boolean isSubView) {
		// Takes effect only at the next sizing pass (onMeasure or addChildren), because layer
		// heights are computed there.
		this.isSubView = isSubView;
	}

	/**
	 * 显示图形模式
	 */
	public class ChartShowType {
		/**
		 * 分时图
		 */
		public static final int TIME_DAY = 1;
		/**
		 * 美港股分时图 显示盘前盘后
		 */
		public static final int TIME_DAY_GGT = 2;
		/**
		 * 恒、国、道指数分时图
		 */
		public static final int TIME_HG_DAY = 3;
	}

	public ChartContainer getViewContainer() {
		return viewContainer;
	}

	public LargeRetailCoordinates getCoordinates() {
		return largeRetailCoordinates;
	}

	public float getCoordinateWidth() {
		return largeRetailCoordinates.getCoordinateWidth();
	}

	public void setCoordinateTextSize(float size) {
		coordinateTextSize = size;
		if (largeRetailCoordinates != null) {
			largeRetailCoordinates.setCoordinateTextSize(size);
		}
	}

	/**
	 * RadarMapRedrawInterface callback
	 */

	@Override
	public void reDraw() {
		invalidate();
	}

	@Override
	public boolean rePostDelayed(Runnable action, long delayMillis) {
		// Recreates the handler if release() nulled it, so that posts made after release still run
		// on the main looper.
		if (mHandler == null){
			mHandler = new Handler(Looper.getMainLooper());
		}
		// Returns Handler.postDelayed's result, which is false when the message could not be
		// queued.
		return mHandler.postDelayed(action, delayMillis);
	}

	@Override
	public void rePostInvalidateDelayed(long delayMilliseconds) {
		// View.postInvalidateDelayed may be called from a non-UI thread.
		postInvalidateDelayed(delayMilliseconds);
	}

	/**
	 * A main-looper Handler shared by rePostDelayed. It is created in initObject and cleared by
	 * release().
	 */
	private Handler mHandler;

	public void release(){
		if (mHandler != null){
			// A null token matches every pending callback and message, so all queued delayed work
			// is dropped.
			mHandler.removeCallbacksAndMessages(null);
		}
		mHandler = null;
	}
}
