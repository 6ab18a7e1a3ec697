package com.jalvirex.android.view.quotationchartviews;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.view.chart.interfaces.ChartGestureProcessor;
import com.jalvirex.android.view.chart.interfaces.Swipe2LineInterface;
import com.jalvirex.android.view.chart.interfaces.ZoomStopCallBack;
import com.jalvirex.android.view.chart.viewbeans.BSIndex;
import com.jalvirex.android.view.chart.viewbeans.BrokenLine;
import com.jalvirex.android.view.chart.views.QuotationChartView;
import com.jalvirex.android.view.quotationchartviews.bean.KLineBean;
import com.jalvirex.android.view.quotationchartviews.util.DoubleClickListener;

/**
 * Chart with a main view and a side view. The side view shows one indicator at a time, chosen by
 * mSubViewIndexType. Touches are split between gestures, the cross line, custom line drawing and
 * taps.
 */
public class SimpleChartView extends BaseChartView implements ZoomStopCallBack, Swipe2LineInterface{
    private Context mContext;
    private DoubleClickListener mDoubleClickListener;
    //手势监听
    private GestureDetector mGestureDetector;
    //控件上一次up时间
    private long firstUpTime,secondUpTime;
    //是否在十字光标状态
    private boolean isShowCrossLine = false;
    //判断是否在scale，为了scale和横屏划线的区别
    private boolean isZooming = false;
    private QuotationChartView mainView = null;
    private QuotationChartView sideView = null;
    private BSIndex priceBSIndex = null;
    private BSIndex bsIndexElement = null;
    private String mKLineType;
    private ChartGestureProcessor mChartGestureProcessor;
    // 副图指标对象
    private View rsiTitleView = null;
    private BrokenLine rsi6 = null;
    private BrokenLine rsi12 = null;
    private BrokenLine rsi24 = null;
    private View asiTitleView = null;
    private BrokenLine asi = null;
    private View rocTitleView = null;
    private BrokenLine roc = null;
    private View crTitleiew = null;
    private BrokenLine cr = null;
    private View vrTitleView = null;
    private BrokenLine vr = null;
    private View biasTitleView = null;
    private BrokenLine bias6 = null;
    private BrokenLine bias12 = null;
    private BrokenLine bias24 = null;
    private View cciTitleView = null;
    private BrokenLine cci = null;
    private View psyTitleView = null;
    private BrokenLine psy = null;
    private int mScaledTouchSlop;
    /**
     * 0 selects volume, which is also the fallback for unknown codes in setSubViewData.
     */
    private int mSubViewIndexType = 0;
    private SimpleChartChildViewClick simpleChartChildViewClick;
    private boolean isCustomState = false;
    private float downX;
    private float downY;
    /**
     * Set by a side view tap so the end of onTouchEvent keeps the event.
     */
    private boolean isTouchSubView;
    /**
     * True from ACTION_DOWN until the gesture becomes something other than a click. Gates
     * performClick.
     */
    private boolean isHasClickEvent;

    /**
     * Puts RSI into the side view. Unlike the show methods it neither reapplies orientation nor
     * invalidates, so the caller must. Does nothing without a side view.
     */
    public void setRSIChartData(KLineBean kLineBean) {
        if (sideView != null){
            // Only rsi6 is checked, and the other two lines are used without a check, so
            // initRSIElements must create all three.
            if(rsi6 == null){
                initRSIElements();
            }

            // Stored first so setSubViewData redraws RSI on the next data update.
            mSubViewIndexType = 6;
            if(sideView != null){
                sideView.removeAllChildren();
            }

            // Every line takes the candle start index and visible count so its points follow the
            // candles. 200 is the default count.
            rsi6.setDrawIndex(getDrawCandleIndex());
            rsi12.setDrawIndex(getDrawCandleIndex());
            rsi24.setDrawIndex(getDrawCandleIndex());

            rsi6.setDefaultShowNumbers(200);
            rsi12.setDefaultShowNumbers(200);
            rsi24.setDefaultShowNumbers(200);

            rsi6.setShowNumbers(getCandleShowNums());
            rsi12.setShowNumbers(getCandleShowNums());
            rsi24.setShowNumbers(getCandleShowNums());

            rsi6.setDataListFloat(kLineBean.getRsi6());
            rsi12.setDataListFloat(kLineBean.getRsi12());
            rsi24.setDataListFloat(kLineBean.getRsi24());

            // The contains checks keep a line from being added twice.
            if (!sideView.getViewContainer().getChildrenList().contains(rsi6)){
                sideView.addChildren(rsi6);
            }
            if (!sideView.getViewContainer().getChildrenList().contains(rsi12)){
                sideView.addChildren(rsi12);
            }
            if (!sideView.getViewContainer().getChildrenList().contains(rsi24)){
                sideView.addChildren(rsi24);
            }
            // The chart show type is a separate numbering from mSubViewIndexType: RSI is 6 there
            // but 10 here.
            sideView.setChartShowType(10);
            // Coordinates are computed after the lines hold the new data.
            calacCoordinatesValues(kLineBean);
            setCoordinatesValues(kLineBean);
        }
    }

    /**
     * GONE so the title takes no layout space. No-op while the field is null.
     */
    private void hideRSITitleView() {
        if(rsiTitleView != null){
            rsiTitleView.setVisibility(GONE);
        }
    }

    /**
     * 显示ROC数据
     */
    public void showROCChart(KLineBean kLineBean) {
        setROCChartData(kLineBean);
        setSubviewIsHorizontal(isHorizontal);
        invalidateAllView();
    }


    /**
     * 设置ROC副图数据
     */
    private void setROCChartData(KLineBean kLineBean){
        // Returns without changing the selected indicator when there is no side view.
        if (sideView == null){
            return;
        }
        if(roc == null){
            initROCElements();
        }
        mSubViewIndexType = 9;
        sideView.removeAllChildren();
        roc.setDrawIndex(getDrawCandleIndex());
        roc.setDefaultShowNumbers(200);
        roc.setShowNumbers(getCandleShowNums());
        roc.setDataListFloat(kLineBean.getRoc());

        if (!sideView.getViewContainer().getChildrenList().contains(roc)){
            sideView.addChildren(roc);
        }
        sideView.setChartShowType(12);
        calacCoordinatesValues(kLineBean);
        setCoordinatesValues(kLineBean);
    }

    private void hideROCTitleView() {
        if(rocTitleView != null){
            rocTitleView.setVisibility(GONE);
        }
    }

    /**
     * 展示CR的chart
     */
    public void showCRChart(KLineBean kLineBean){
        setCRChartData(kLineBean);
        setSubviewIsHorizontal(isHorizontal);
        invalidateAllView();
    }
    /**
     * 显示CR的数据
     */
    private void setCRChartData(KLineBean kLineBean){
        if (sideView == null){
            return;
        }
        if(cr == null){
            initCRElements();
        }
        mSubViewIndexType = 10;
        sideView.removeAllChildren();
        cr.setDrawIndex(getDrawCandleIndex());
        cr.setDefaultShowNumbers(200);
        cr.setShowNumbers(getCandleShowNums());
        cr.setDataListFloat(kLineBean.getCr());

        if (!sideView.getViewContainer().getChildrenList().contains(cr)){
            sideView.addChildren(cr);
        }
        sideView.setChartShowType(14);
        calacCoordinatesValues(kLineBean);
        setCoordinatesValues(kLineBean);
    }
    private void hideCRTitleView() {
        if(crTitleiew != null){
            crTitleiew.setVisibility(GONE);
        }
    }

    /**
     * 展示ASI指标的chart
     */
    public void showASIChart(KLineBean kLineBean){
        setASIChartData(kLineBean);
        setSubviewIsHorizontal(isHorizontal);
        invalidateAllView();
    }

    /**
     * 设置ASI指标数据
     */
    private void setASIChartData(KLineBean kLineBean){
        if (sideView == null){
            return;
        }
        if(asi == null){
            initASIElements();
        }
        mSubViewIndexType = 14;
        sideView.removeAllChildren();
        asi.setDrawIndex(getDrawCandleIndex());
        asi.setDefaultShowNumbers(200);
        asi.setShowNumbers(getCandleShowNums());
        asi.setDataListFloat(kLineBean.getAsi());

        if (!sideView.getViewContainer().getChildrenList().contains(asi)){
            sideView.addChildren(asi);
        }
        sideView.setChartShowType(16);
        calacCoordinatesValues(kLineBean);
        setCoordinatesValues(kLineBean);
    }

    private void hideASITitleView() {
        if(asiTitleView != null){
            asiTitleView.setVisibility(GONE);
        }
    }

    /**
     * 展示VR的chart
     */
    public void showVRChart(KLineBean kLineBean){
        setVRChartData(kLineBean);
        setSubviewIsHorizontal(isHorizontal);
        invalidateAllView();
    }
    /**
     * 显示VR的数据
     */
    private void setVRChartData(KLineBean kLineBean){
        if (sideView == null){
            return;
        }
        if(vr == null){
            initVRElements();
        }
        mSubViewIndexType = 11;
        sideView.removeAllChildren();
        vr.setDrawIndex(getDrawCandleIndex());
        vr.setDefaultShowNumbers(200);
        vr.setShowNumbers(getCandleShowNums());
        vr.setDataListFloat(kLineBean.getVr());

        if (!sideView.getViewContainer().getChildrenList().contains(vr)){
            sideView.addChildren(vr);
        }
        sideView.setChartShowType(13);
        calacCoordinatesValues(kLineBean);
        setCoordinatesValues(kLineBean);
    }
    private void hideVRTitleView() {
        if(vrTitleView != null){
            vrTitleView.setVisibility(GONE);
        }
    }

    /**
     * 展示bias的chart
     */
    public void showBIASChart(KLineBean kLineBean){
        setBIASChartData(kLineBean);
        setSubviewIsHorizontal(isHorizontal);
        invalidateAllView();
    }
    /**
     * 设置副图BIAS数据
     */
    private void setBIASChartData(KLineBean kLineBean){
        if (sideView == null){
            return;
        }
        // As with RSI, only bias6 is checked, so initBIASElements must create bias12 and bias24 as
        // well.
        if(bias6 == null){
            initBIASElements();
        }
        mSubViewIndexType = 7;
        sideView.removeAllChildren();
        bias6.setDrawIndex(getDrawCandleIndex());
        bias6.setDefaultShowNumbers(200);
        bias6.setShowNumbers(getCandleShowNums());
        bias6.setDataListFloat(kLineBean.getBias6());

        bias12.setDrawIndex(getDrawCandleIndex());
        bias12.setDefaultShowNumbers(200);
        bias12.setShowNumbers(getCandleShowNums());
        bias12.setDataListFloat(kLineBean.getBias12());

        bias24.setDrawIndex(getDrawCandleIndex());
        bias24.setDefaultShowNumbers(200);
        bias24.setShowNumbers(getCandleShowNums());
        bias24.setDataListFloat(kLineBean.getBias24());

        if (!sideView.getViewContainer().getChildrenList().contains(bias6)){
            sideView.addChildren(bias6);
        }
        if (!sideView.getViewContainer().getChildrenList().contains(bias12)){
            sideView.addChildren(bias12);
        }
        if (!sideView.getViewContainer().getChildrenList().contains(bias24)){
            sideView.addChildren(bias24);
        }
        sideView.setChartShowType(15);
        calacCoordinatesValues(kLineBean);
        setCoordinatesValues(kLineBean);
    }

    private void hideBIASTitleView() {
        if(biasTitleView != null){
            biasTitleView.setVisibility(GONE);
        }
    }

    /**
     * 展示CCI的chart
     */
    public void showCCIChart(KLineBean kLineBean){
        setCCIChartData(kLineBean);
        setSubviewIsHorizontal(isHorizontal);
        invalidateAllView();
    }
    /**
     * 显示CCI的数据
     */
    private void setCCIChartData(KLineBean kLineBean){
        if (sideView == null){
            return;
        }
        if(cci == null){
            initCCIElements();
        }
        mSubViewIndexType = 12;
        sideView.removeAllChildren();
        cci.setDrawIndex(getDrawCandleIndex());
        cci.setDefaultShowNumbers(200);
        cci.setShowNumbers(getCandleShowNums());
        cci.setDataListFloat(kLineBean.getCci());

        if (!sideView.getViewContainer().getChildrenList().contains(cci)){
            sideView.addChildren(cci);
        }
        sideView.setChartShowType(17);
        calacCoordinatesValues(kLineBean);
        setCoordinatesValues(kLineBean);
    }
    private void hideCCITitleView() {
        if(cciTitleView != null){
            cciTitleView.setVisibility(GONE);
        }
    }

    /**
     * 显示PSY的chart
     */
    public void showPSYChart(KLineBean kLineBean){
        setPSYChartData(kLineBean);
        setSubviewIsHorizontal(isHorizontal);
        invalidateAllView();
    }
    /**
     * 显示PSY的数据
     */
    private void setPSYChartData(KLineBean kLineBean){
        if (sideView == null){
            return;
        }
        if(psy == null){
            initPSYElements();
        }
        mSubViewIndexType = 8;
        sideView.removeAllChildren();
        psy.setDrawIndex(getDrawCandleIndex());
        psy.setDefaultShowNumbers(200);
        psy.setShowNumbers(getCandleShowNums());
        psy.setDataListFloat(kLineBean.getPsy());

        if (!sideView.getViewContainer().getChildrenList().contains(psy)){
            sideView.addChildren(psy);
        }
        sideView.setChartShowType(18);
        calacCoordinatesValues(kLineBean);
        setCoordinatesValues(kLineBean);
    }
    private void hidePSYTitleView() {
        if(psyTitleView != null){
            psyTitleView.setVisibility(GONE);
        }
    }

    /**
     * 设置副图数据
     */
    public void setSubViewData(KLineBean kLineBean){
        // A null bean leaves the side view unchanged.
        if (kLineBean == null ){
            return;
        }
        // Each branch calls the setter of the currently selected indicator. Those setters store
        // the same code back, so the choice survives new data. Unlisted codes fall back to volume.
        switch (mSubViewIndexType){
            case 0:
                setVolumeChartData(kLineBean);
                break;
            case 1:
                setKDJChartData(kLineBean);
                break;
            case 2:
                setMACDChartData(kLineBean);
                break;
            case 3:
                setBOLLChartData(kLineBean);
                break;
            case 4:
                setWRChartData(kLineBean);
                break;
            case 5:
                setOBVChartData(kLineBean);
                break;
            case 6:
                setRSIChartData(kLineBean);
                break;
            case 11:
                showVRChart(kLineBean);
                break;
            case 13:
                setDMIChartData(kLineBean);
                break;
            case 9:
                showROCChart(kLineBean);
                break;
            case 10:
                showCRChart(kLineBean);
                break;
            case 14:
                showASIChart(kLineBean);
                break;
            case 7:
                showBIASChart(kLineBean);
                break;
            case 12:
                showCCIChart(kLineBean);
                break;
            case 8:
                showPSYChart(kLineBean);
                break;
            default:
                setVolumeChartData(kLineBean);
                break;
        }


        // setRSIChartData does not apply orientation, so it is applied here for every branch.
        calacCoordinatesValues(kLineBean);
        setIsHorizontal(isHorizontal);
    }


    public void setKLineType(String mKLineType) {
        this.mKLineType = mKLineType ;
    }

    public void setSupportHistoryChart(boolean supportHistoryChart) {
        if(mainView != null){
            mainView.setSupportHistoryChart(supportHistoryChart);
        }
    }
    public String getKLineType() {
        return this.mKLineType;
    }

    @Override
    public boolean performClick() {
        // Click listeners fire only while isHasClickEvent is still true: no move beyond slop, no
        // double tap, no side view tap, no custom drawing and no shown cross line. Otherwise the
        // click is reported as handled without firing.
        if (isHasClickEvent)
            return super.performClick();
        else
            return true;
    }

    @Override
    public void hideCrossLine() {
        if(mainView != null){
            mainView.hideCrossLine();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        isShowCrossLine = mainView.isShowCrossLine();
        // The gesture detector is used only in landscape with no cross line and no custom drawing,
        // and is created on first use.
        if (isHorizontal && !isShowCrossLine && !isCustomState) {//处于横屏状态
            if (mGestureDetector == null) {
                mGestureDetector = new GestureDetector(getContext(),mChartGestureProcessor);
            }
            mGestureDetector.onTouchEvent(event);// 交给手势处理器处理
        }
        // Main and side views get the same event so their cross lines move together. The main
        // view's result replaces isShowCrossLine for the cases below.
        if (isNeedSupportTouch && !isCustomState && mainView != null) {
            isShowCrossLine = mainView.crossLineTouchEvent(event);
            if (sideView != null) {
                sideView.crossLineTouchEvent(event);
            }
        }
        // ACTION_MASK drops the pointer index bits, so ACTION_POINTER_DOWN and ACTION_POINTER_UP
        // match for any pointer, not only index 0.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts as a possible click that is not on the side view. downX and
                // downY anchor the slop and region checks.
                isHasClickEvent = true;
                isTouchSubView = false;
                downX = event.getX();
                downY = event.getY();
                if (isCustomState) {
                    mainView.drawCustomLine(event);
                } else {
                    touch(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (!isCustomState) {
                    touch(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                isZooming = false;
                if (isCustomState) {
                    isHasClickEvent = false;
                    mainView.drawCustomLine(event);
                    invalidate();
                } else if (!isShowCrossLine) {
                    // Shifts the last two release times so their gap is the time since the
                    // previous counted release, whichever area it was in. A gap under 300 ms
                    // counts as a double tap.
                    firstUpTime = secondUpTime;
                    secondUpTime = System.currentTimeMillis();
                    //点击副图区域
                    if ((Math.abs(event.getX() - downX)) < ScreenUtil.dpToPx(mContext,10.0F) &&
                            event.getPointerCount() < 2 && simpleChartChildViewClick != null
                            && downY > ((getMeasuredHeight() / 3) * 2)) {
                        // Reached for a single-pointer tap that moved under 10 dp horizontally and
                        // started in the lower third. With integer division, a 1000 px tall view
                        // gives (1000 / 3) * 2 = 666, so downY must exceed 666. The early return
                        // skips the coordinate handling and the isNeedSupportClick check below.
                        isTouchSubView = true;
                        simpleChartChildViewClick.sideViewClick(sideView);
                        isHasClickEvent = false;
                        return true;
                    } else if (((secondUpTime - firstUpTime) < 300) && downY < ((getMeasuredHeight() / 3) * 2)) {
                        if (isHorizontal == false && mDoubleClickListener != null) {
                            mDoubleClickListener.onDoubleClick(this);
                        }
                        isHasClickEvent = false;
                        return true;
                    }
                    // A plain release goes to the coordinates, then to touch() in landscape or to
                    // the BS index markers in portrait.
                    mainView.getCoordinates().onTouchEvent(event);
                    if (isHorizontal) {
                        touch(event);
                    } else {
                        if (bsIndexElement != null) {
                            bsIndexElement.onTouchEvent(event);
                        }
                        if (priceBSIndex != null) {
                            priceBSIndex.onTouchEvent(event);
                        }
                    }
                } else {
                    // While the cross line is shown, a release never counts as a click.
                    isHasClickEvent = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Horizontal travel beyond the touch slop cancels the pending click, even before
                // any scroll starts.
                if (Math.abs(event.getX() - downX) > mScaledTouchSlop) {
                    isHasClickEvent = false;
                }
                if (isCustomState) {
                    mainView.drawCustomLine(event);
                    invalidate();
                    return true;
                } else if ((Math.abs(event.getX() - downX)) > ScreenUtil.dpToPx(mContext,10.0F) || event.getPointerCount() == 2) {
                    if(event.getPointerCount() == 2){
                        isZooming = true;
                    }
                    touch(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                isZooming = false;
                if(!isShowCrossLine){
                    touch(event);
                }
                break;

            default:
                break;
        }
        // When clicks are supported, a double-click listener or a side view tap keeps the event
        // here. Otherwise View.onTouchEvent runs, which calls performClick on release.
        if (isNeedSupportClick ) {
            if (mDoubleClickListener != null) {
                return true;
            } else if (isTouchSubView) {
                return true;
            }
            return super.onTouchEvent(event);
        }
        return true;
    }
}
