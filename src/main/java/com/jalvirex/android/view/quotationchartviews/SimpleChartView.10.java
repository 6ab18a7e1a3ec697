package com.jalvirex.android.view.quotationchartviews;

import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jalvirex.android.aqf.bean.bs.BSSnktYdqkBean;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.chart.R;
import com.jalvirex.android.view.chart.interfaces.CrossCursorMoveCallBack;
import com.jalvirex.android.view.chart.interfaces.Swipe2LineInterface;
import com.jalvirex.android.view.chart.interfaces.ZoomStopCallBack;
import com.jalvirex.android.view.chart.viewbeans.BSIndex;
import com.jalvirex.android.view.chart.viewbeans.CandleLine;
import com.jalvirex.android.view.chart.viewbeans.Coordinates;
import com.jalvirex.android.view.chart.viewbeans.CrossLine;
import com.jalvirex.android.view.chart.viewbeans.ProfitLossLine;
import com.jalvirex.android.view.chart.views.QuotationChartView;
import com.jalvirex.android.view.quotationchartviews.bean.BuySellPointBean;
import com.jalvirex.android.view.quotationchartviews.bean.KLineBean;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;
import com.jalvirex.android.view.quotationchartviews.util.DoubleClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple chart view
 */
public class SimpleChartView extends BaseChartView implements ZoomStopCallBack, Swipe2LineInterface {
    private boolean isZooming = false;

    private QuotationChartView mainView = null;
    private QuotationChartView sideView = null;

    private SimpleChartSideIndexClick chartSideIndexClick;

    private TextView mSideIndexTv;
    private CheckBox mHuIndexTv;
    private CheckBox mShenZhengIndexTv;
    private CheckBox mGEMIndexTv;
    private LinearLayout mSlideIndexLl;
    private LinearLayout mSlideMoreLt;
    private LongClickImageView mSlideLeftTv;
    private LongClickImageView mSlideRightTv;
    private ImageView mSwitchButton;
    private boolean mSwitchOpen = false;
    private ImageView mZoomInIv;
    private ImageView mZoomOutIv;


    private SimpleChartChildViewClick simpleChartChildViewClick;
    private SimpleExpandClick simpleExpandClick;
    private SimpleViewThereIndexClick simpleViewThereIndexClick;


    private BSIndex priceBSIndex = null;

    private CandleLine kLineElement = null;
    private BSIndex bsIndexElement = null;
    /*获利损失 图形*/
    private ProfitLossLine profitLossElement = null;

    private DoubleClickListener mDoubleClickListener;

    private boolean isNeedSHIndexLine = false;
    private boolean isNeedSZIndexLine = false;
    private boolean isNeedCYIndexLine = false;
    private boolean isRadarMapView = true;


    @Override
    public void zoomIng() {
        // Zooming changes cell width and start x, so both cross lines get the new values to stay
        // aligned with the rescaled chart.
        mainView.setCrossLineCellwidth(getCellWidth());
        if (sideView != null) {
            sideView.setCrossLineCellwidth(getCellWidth());
        }
        mainView.setCrossLineStartX(getStartX());
        if (sideView != null) {
            sideView.setCrossLineStartX(getStartX());
        }
        // Zooming restores both zoom buttons to full opacity.
        if (mZoomInIv != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                mZoomInIv.setImageAlpha(255);
            } else {
                mZoomInIv.setAlpha(255);
            }

        }
        if (mZoomOutIv != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                mZoomOutIv.setImageAlpha(255);
            } else {
                mZoomOutIv.setAlpha(255);
            }

        }
    }

    /**
     * These flags are set by the stop callbacks and cleared by any move. A flag changes only while
     * its slide button exists, so with no buttons moveIng never blocks a direction.
     */
    private boolean isMoveLeftStop;
    private boolean isMoveRightStop;

    @Override
    public void moveIng(float moveDisAndDir) {
        // A negative distance moves the cursor right and a positive one moves it left. A move
        // toward a side that has reached its stop is dropped, and a zero distance moves nothing.
        if (moveDisAndDir < 0) {
            if (!isMoveRightStop) {
                rightMoveCrossCursor();
            }
        } else if (moveDisAndDir > 0) {
            if (!isMoveLeftStop) {
                leftMoveCrossCursor();
            }
        }
        // Cell width and start x are pushed to both views after every move so the cross lines of
        // the main and side charts stay on the same columns.
        mainView.setCrossLineCellwidth(getCellWidth());
        if (sideView != null) {
            sideView.setCrossLineCellwidth(getCellWidth());
        }
        mainView.setCrossLineStartX(getStartX());
        if (sideView != null) {
            sideView.setCrossLineStartX(getStartX());
        }
        // Any move re-enables both slide buttons; a following stop callback dims the one at the
        // edge again.
        if (mSlideLeftTv != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                mSlideLeftTv.setImageAlpha(255);
            } else {
                mSlideLeftTv.setAlpha(255);
            }

            isMoveLeftStop = false;
        }
        if (mSlideRightTv != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                mSlideRightTv.setImageAlpha(255);
            } else {
                mSlideRightTv.setAlpha(255);
            }
            isMoveRightStop = false;
        }
    }

    @Override
    public void moveLeftStop() {
        // Alpha 100 dims the button at the reached edge and 255 shows it fully. setImageAlpha
        // exists from API 16, so older releases fall back to setAlpha(int).
        if (mSlideLeftTv != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                mSlideLeftTv.setImageAlpha(100);
            } else {
                mSlideLeftTv.setAlpha(100);
            }
            isMoveLeftStop = true;
        }
        if (mSlideRightTv != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                mSlideRightTv.setImageAlpha(255);
            } else {
                mSlideRightTv.setAlpha(255);
            }
            isMoveRightStop = false;
        }
    }

    @Override
    public void moveRightStop() {
        if (mSlideLeftTv != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                mSlideLeftTv.setImageAlpha(255);
            } else {
                mSlideLeftTv.setAlpha(255);
            }

            isMoveLeftStop = false;
        }
        if (mSlideRightTv != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                mSlideRightTv.setImageAlpha(100);
            } else {
                mSlideRightTv.setAlpha(100);
            }

            isMoveRightStop = true;
        }
    }

    @Override
    public void moveLeftRightStop() {
        if (mSlideLeftTv != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                mSlideLeftTv.setImageAlpha(100);
            } else {
                mSlideLeftTv.setAlpha(100);
            }

            isMoveLeftStop = true;
        }
        if (mSlideRightTv != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                mSlideRightTv.setImageAlpha(100);
            } else {
                mSlideRightTv.setAlpha(100);
            }
            isMoveRightStop = true;
        }
    }

    /**
     * set crosscursor top line corner show motai info
     */
    public void setMainSomethingInfo(List<String> info, List<Integer> color) {
        if (mainView != null) {
            mainView.setSomethingInfo(info, color);
        }
    }

    /**
     * set crosscursor top line corner show motai info
     */
    public void setSubSomethingInfo(List<String> info, List<Integer> color) {
        if (sideView != null) {
            sideView.setSomethingInfo(info, color);
        }
    }

    /**
     * 滚动距离为指定值
     *
     * @param cellNum
     *         滚动距离为指定单元格数
     */
    @Override
    public void swipe2Right(int cellNum) {
        if (mainView != null) {
            mainView.swipe2Right(cellNum);
        }
        if (sideView != null) {
            sideView.swipe2Right(cellNum);
        }
    }

    /**
     * 向右滚动到最右端
     */
    @Override
    public void swipe2Right() {
        if (mainView != null) {
            mainView.swipe2Right();
        }
        if (sideView != null) {
            sideView.swipe2Right();
        }
    }

    /**
     * 滚动距离为指定值
     *
     * @param cellNum
     *         滚动距离为指定单元格数
     */
    @Override
    public void swipe2Left(int cellNum) {
        if (mainView != null) {
            mainView.swipe2Left(cellNum);
        }
        if (sideView != null) {
            sideView.swipe2Left(cellNum);
        }
    }

    /**
     * 向左滚动到最左端
     */
    @Override
    public void swipe2Left() {
        if (mainView != null) {
            mainView.swipe2Left();
        }
        if (sideView != null) {
            sideView.swipe2Left();
        }
    }

    public boolean isNeedSHIndexLine() {
        return isNeedSHIndexLine;
    }

    public void setNeedSHIndexLine(boolean needSHIndexLine) {
        isNeedSHIndexLine = needSHIndexLine;
    }

    public boolean isNeedSZIndexLine() {
        return isNeedSZIndexLine;
    }

    public void setNeedSZIndexLine(boolean needSZIndexLine) {
        isNeedSZIndexLine = needSZIndexLine;
    }

    public boolean isNeedCYIndexLine() {
        return isNeedCYIndexLine;
    }

    public void setNeedCYIndexLine(boolean needCYIndexLine) {
        isNeedCYIndexLine = needCYIndexLine;
    }

    public void setSimpleChartChildViewClick(SimpleChartChildViewClick simpleChartChildViewClick) {
        this.simpleChartChildViewClick = simpleChartChildViewClick;
    }

    public SimpleExpandClick getSimpleExpandClick() {
        return simpleExpandClick;
    }

    public void setSimpleExpandClick(SimpleExpandClick simpleExpandClick) {
        this.simpleExpandClick = simpleExpandClick;
    }

    public void setSimpleViewThereIndexClick(SimpleViewThereIndexClick simpleViewThereIndexClick) {
        this.simpleViewThereIndexClick = simpleViewThereIndexClick;
    }

    public void setRadarMapView(boolean radarMapView) {
        isRadarMapView = radarMapView;
    }

    public void setHuIndexChecked(boolean isChecked) {
        if (mHuIndexTv != null) {
            mHuIndexTv.setChecked(isChecked);
        }
    }

    public void setShenZhengIndexChecked(boolean isChecked) {
        if (mShenZhengIndexTv != null) {
            mShenZhengIndexTv.setChecked(isChecked);
        }
    }

    public void setGEMIndexChecked(boolean isChecked) {
        if (mGEMIndexTv != null) {
            mGEMIndexTv.setChecked(isChecked);
        }
    }

    /**
     * reset simpleChart function view status
     */
    public void reSetSimpleChartFunction() {
        if (mSlideIndexLl != null) {
            mSlideIndexLl.setVisibility(GONE);
        }
        if (mSlideMoreLt != null) {
            mSlideMoreLt.setVisibility(GONE);
        }
    }

    public void resetSwitchButton() {
        if (mSwitchButton != null) {
            mSwitchButton.setImageResource(R.drawable.hq_kchart_func_close);
        }
        // The open flag is reset even when there is no switch button.
        mSwitchOpen = false;
    }

    public void resetKLineFunction() {
        if (mZoomInIv != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                mZoomInIv.setImageAlpha(255);
            } else {
                mZoomInIv.setAlpha(255);
            }

        }
        if (mZoomOutIv != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                mZoomOutIv.setImageAlpha(255);
            } else {
                mZoomOutIv.setAlpha(255);
            }

        }
        // Zoom is reset in both charts after the zoom buttons are restored.
        if (mainView != null) {
            mainView.resetZoom();
        }
        if (sideView != null) {
            sideView.resetZoom();
        }
    }

    public void setZoomViewVisibility(int visibility) {
        if (mSwitchButton != null) {
            mSwitchButton.setVisibility(visibility);
        }
    }

    public void setDoubleClickListener(DoubleClickListener mDoubleClickListener) {
        this.mDoubleClickListener = mDoubleClickListener;
    }

    /**
     * Set index click listener
     *
     * @param chartSideIndexClick click event
     */
    public void setChartSideIndexClick(SimpleChartSideIndexClick chartSideIndexClick) {
        this.chartSideIndexClick = chartSideIndexClick;
        if (mSideIndexTv != null) {
            // The listener is attached only if the text view exists at this point; otherwise the
            // callback is merely stored.
            mSideIndexTv.setOnClickListener(view -> chartSideIndexClick.sideViewIndexClick(mSideIndexTv));
        }
    }

    public TextView getSubViewTv() {
        return mSideIndexTv;
    }

    public void setSubViewTv(String subViewTv) {
        if (mSideIndexTv != null) {
            // The text is set through a posted runnable, so it lands on the view's thread after
            // the current message rather than immediately.
            getHandler().post(() -> mSideIndexTv.setText(subViewTv));
        }
    }

    /**
     * Show or hide the buy and sell points of the candle line
     *
     * @param isShow true to show the points
     */
    public void setIsShowBuySellPoint(boolean isShow) {
        if (kLineElement != null) {
            kLineElement.setShowBuySellPoint(isShow);
        }
    }

    private boolean mABooleanFirst;
    private boolean mABooleanSecond;
    private boolean mABooleanThird;
    private boolean mABooleanFour;
    private boolean mABooleanFif;

    public boolean isABooleanFirst() {
        return mABooleanFirst;
    }

    public boolean isABooleanSecond() {
        return mABooleanSecond;
    }

    public boolean isABooleanThird() {
        return mABooleanThird;
    }

    public boolean isABooleanFour() {
        return mABooleanFour;
    }

    public boolean isABooleanFif() {
        return mABooleanFif;
    }


    /**
     * set pressure line
     *
     * @param heightPrice
     *         pressure max price
     * @param lowPrice
     *         pressure min price
     * @param heightScroe
     *         pressure max score
     * @param lowScroe
     *         pressure min score
     */
    public void setPressureLine(float heightPrice, float lowPrice, int heightScroe, int lowScroe) {
        // Showing a pressure line clears the B/S index on the candle chart, while priceBSIndex
        // keeps its data.
        if (mainView != null) {
            mainView.drawPressureLine(heightPrice, lowPrice, heightScroe, lowScroe);
        }
        if (bsIndexElement != null) {
            bsIndexElement.cleanData();
        }
        invalidateAllView();
    }


    public void cleanPressureLine() {
        if (mainView != null) {
            // The values -1, -1, 0, 0 are what this class passes to remove the pressure line;
            // setBSSnktYdqk uses the same values.
            mainView.drawPressureLine(-1, -1, 0, 0);
        }
        invalidateAllView();
    }

    /**
     * 设置买卖点, 同时清除压力线
     * @param timeSharingBean 分时数据
     * @param kLineBean k线数据
     */
    public void setBSSnktYdqk(TimeSharingBean timeSharingBean,KLineBean kLineBean, String dbQuotationTime, String fromTime, String toTime,
                              List<BSSnktYdqkBean.TriggersBean> bsBean) {
        // B/S points and the pressure line are not shown together, so the pressure line is cleared
        // first.
        if (mainView != null) {
            mainView.drawPressureLine(-1, -1, 0, 0);
        }

        // Each index updates only when its own bean is given; a null bean leaves that index's
        // previous data in place.
        if (bsIndexElement != null && kLineBean != null) {
            bsIndexElement.setBSSnktYdqk(dbQuotationTime,fromTime,toTime,kLineBean.getCandleLineDataList(),bsBean);
        }

        if (priceBSIndex != null && timeSharingBean != null) {
            priceBSIndex.setBSSnktYdqk(dbQuotationTime,fromTime,toTime,timeSharingBean,bsBean);
        }

        invalidateAllView();
    }

    public void cleanBSSnktYdqk() {
        if (bsIndexElement != null) {
            bsIndexElement.cleanData();
        }
        if (priceBSIndex != null) {
            priceBSIndex.cleanData();
        }
        invalidateAllView();
    }

    public void setBSIndexClickCallBack(BSIndex.BSIndexClickCallBack callBack) {
        if (bsIndexElement != null) {
            bsIndexElement.setBsIndexClickCallBack(callBack);
        }
        if (priceBSIndex != null) {
            priceBSIndex.setBsIndexClickCallBack(callBack);
        }
    }

    public enum ChartType {
        /**
         * pointNum is the per-type count returned by getPointNum; several types share the same
         * count.
         */
        AB_ONE_DAY(242),
        GGT_ONE_DAY(342),
        HK_ONE_DAY(342),
        FF_ONE_DAY(270),
        FIVE_DAY(305),
        HG_DAY(272),
        PO268_DAY(268),
        GGT_FIVE_DAY(345),
        HK_FIVE_DAY(350),
        HG_FIVE_DAY(345),
        LARGE_RETAIL(242),
        PROFIT(4),
        VERTICAL_K_DAY(55),
        LANDSPACE_K_DAY(100);

        private int pointNum = 0;

        ChartType(int num) {
            pointNum = num;
        }

        public int getPointNum() {
            return pointNum;
        }
    }

    /**
     * 主图只显示获利损失图形
     */
    private void profit() {
        if (profitLossElement == null) {
            profitLossElement = new ProfitLossLine();
        }
        // Every existing child is removed so the main chart shows only the profit/loss element,
        // which is reused across calls.
        mainView.removeAllChildren();
        mainView.addChildren(profitLossElement);
        mainView.setChartShowType(25);
    }

    /**
     * 设置获利损失数据值.
     */
    public void setProfitLossValues(ProfitLossLine.ProfitLossBean profitLossBean) {
        // profitLossElement is created only by profit(), so profit() must run before this method
        // or setNdoNowPrice, otherwise the call throws a NullPointerException.
        profitLossElement.setData(profitLossBean);
        setMainCoordinatesExtremum((float) profitLossBean.getdHighRate(), (float) profitLossBean.getdLowRate());

        // 获得收益刻度
        int leftNum = 9;
        String[] leftStr = new String[leftNum];
        float dHighRate = Math.abs((float) profitLossBean.getdHighRate());
        float dLowRate = Math.abs((float) profitLossBean.getdLowRate());

        float dProfitMax;
        if (dHighRate > dLowRate) {
            dProfitMax = dHighRate;
        } else {
            dProfitMax = dLowRate;
        }

        // Nine left labels cover a range symmetric about zero, from -max to +max in eight equal
        // steps of max/4, where max is the larger magnitude of the high and low rates. Index 0
        // holds the caption instead of a number.
        for (int i = 0; i < leftNum; i++) {
            float rate = 2 * dProfitMax / 8 * i - dProfitMax;
            if (i == 0) {
                leftStr[i] = "收益";
            } else {
                // The sign is flipped so the labels run from +max down to -max. Zero is skipped so
                // it prints as 0.0 rather than -0.0. With max 0.08 the labels after the caption
                // are 0.06, 0.04, 0.02, 0.0, -0.02, -0.04, -0.06, -0.08.
                if (rate != 0)
                    rate = -rate;
                leftStr[i] = NumberUtils.formatToChinese(String.valueOf(rate), 4, true);
            }
        }

        // The upper price bound is whichever of the high and low prices has the larger magnitude,
        // and it keeps its sign.
        double rHeightPrice;
        if (Math.abs(profitLossBean.getdHighPrice()) > Math.abs(profitLossBean.getdLowPrice())) {
            rHeightPrice = profitLossBean.getdHighPrice();
        } else {
            rHeightPrice = profitLossBean.getdLowPrice();
        }

        // 价格刻度
        int bottomNum = 7;
        String[] bottomStr = new String[bottomNum];

        double rlLowPrice = profitLossBean.getdLowPrice();
        // Six numeric labels step from the low price toward that bound in sixths, and the last
        // slot holds the caption. With low 10 and bound 16 they read 10 to 15 in steps of 1, so
        // the bound itself is never printed.
        for (int i = 0; i < bottomNum; i++) {
            if (i == bottomNum - 1) {
                bottomStr[i] = "价格";
            } else {
                bottomStr[i] = NumberUtils.formatToChinese(String.valueOf((rHeightPrice - rlLowPrice) / 6 * i + rlLowPrice), 4, true);
            }

        }

        // Only the left and bottom scales are supplied; the right labels and their positions are
        // passed as empty arrays.
        setMainChartScale(leftStr, new String[0], bottomStr, new Float[0]);
    }


    public void setNdoNowPrice(double ndoNowPrice) {
        profitLossElement.setNdoPrice(ndoNowPrice);
    }

    /**
     * Set buy and sell point list
     *
     * @param list point list
     */
    public void setBuySellPointList(ArrayList<BuySellPointBean> list) {
        if (kLineElement != null) {
            kLineElement.setBuySellList(list);
        }
        invalidateAllView();
    }

    public void setCrossCursorMoveCallBack(CrossCursorMoveCallBack cursorMoveCallBack) {
        if (mainView != null) {
            mainView.setCrossCursorMoveCallBack(cursorMoveCallBack);
        }
        if (sideView != null) {
            sideView.setCrossCursorMoveCallBack(cursorMoveCallBack);
        }
    }

    /**
     * 十字光标左移一个位置
     *
     * @return 十字光标的位置
     */
    public int leftMoveCrossCursor() {
        // When both views exist, the side view's position is returned and overrides the main
        // view's; 0 is returned when neither exists. Unlike the boolean overload, this one does
        // not call invalidateAllView.
        int position = 0;
        if (mainView != null) {
            position = mainView.leftMoveCrossCursor();
        }
        if (sideView != null) {
            position = sideView.leftMoveCrossCursor();
        }
        return position;
    }

    /**
     * 十字光标左移一个位置
     *
     * @param showOrHideCrossLine
     *         是否显示十字光线 true 显示 false 不显示
     * @return 十字光标的位置
     */
    public int leftMoveCrossCursor(boolean showOrHideCrossLine) {
        int position = 0;
        if (mainView != null) {
            position = mainView.leftMoveCrossCursor(showOrHideCrossLine);
        }
        if (sideView != null) {
            position = sideView.leftMoveCrossCursor(showOrHideCrossLine);
        }
        invalidateAllView();
        return position;
    }

    /**
     * 十字光标右移一个位置
     *
     * @return 十字光标的位置
     */
    public int rightMoveCrossCursor() {
        // Same rule as leftMoveCrossCursor(): the side view's position wins, 0 without views, and
        // no redraw.
        int position = 0;
        if (mainView != null) {
            position = mainView.rightMoveCrossCursor();
        }
        if (sideView != null) {
            position = sideView.rightMoveCrossCursor();
        }
        return position;
    }

    /**
     * 十字光标右移一个位置
     *
     * @param showOrHideCrossLine
     *         是否显示十字光线 true 显示 false 不显示
     * @return 十字光标的位置
     */
    public int rightMoveCrossCursor(boolean showOrHideCrossLine) {
        int position = 0;
        if (mainView != null) {
            position = mainView.rightMoveCrossCursor(showOrHideCrossLine);
        }
        if (sideView != null) {
            position = sideView.rightMoveCrossCursor(showOrHideCrossLine);
        }
        invalidateAllView();
        return position;
    }


    /**
     * 重置十字光标到第一个位置
     *
     * @return 十字光标的位置
     */
    public int resetCursorToFirstPosition() {
        // When both views exist the side view's position is returned; 0 when neither exists.
        int position = 0;
        if (mainView != null) {
            position = mainView.resetCursorToFirstPosition();
        }
        if (sideView != null) {
            position = sideView.resetCursorToFirstPosition();
        }
        invalidateAllView();
        return position;
    }

    /**
     * 重置十字光标到第一个位置
     *
     * @param showOrHideCrossLine
     *         是否显示十字光线 true 显示 false 不显示
     * @return 十字光标的位置
     */
    public int resetCursorToFirstPosition(boolean showOrHideCrossLine) {
        int position = 0;
        if (mainView != null) {
            position = mainView.resetCursorToFirstPosition(showOrHideCrossLine);
        }
        if (sideView != null) {
            position = sideView.resetCursorToFirstPosition(showOrHideCrossLine);
        }
        invalidateAllView();
        return position;
    }

    /**
     * 判断最左端的十字光标移动到屏幕最左端
     *
     * @return true 移动到左端
     */
    public boolean isCrosslineExceedLeft() {
        // The main view decides whenever it exists. The side view is consulted only when main is
        // null, and the result is false when both are null.
        return mainView != null ? mainView.isCrosslineExceedLeft() : (sideView != null && sideView.isCrosslineExceedLeft());
    }

    public void setCrossLineClick(CrossLine.CrossLineClick crossLineClick) {
        if (mainView != null) {
            mainView.setCrossLineClick(crossLineClick);
        }
    }

    public void setPressureLineClick(Coordinates.PressureLineClick pressureLineClick) {
        if (mainView != null) {
            mainView.setPressureLineClick(pressureLineClick);
        }
    }

    /**
     * 设置十字光标滑动方式
     */
    public void setCrossLineMode(int mode) {
        if (mainView != null) {
            mainView.setCrossLineMode(mode);
        }
        if (sideView != null) {
            sideView.setCrossLineMode(mode);
        }
    }

    /**
     * Only the main view is read; the side view's mode is ignored, and 0 is returned without a
     * main view.
     */
    public int getCrossLineMode() {
        if (mainView != null) {
            return mainView.getCrossLineMode();
        }
        return 0;
    }

    public boolean isZooming() {
        return isZooming;
    }


    public interface SimpleViewThereIndexClick {
        void clickHuIndex(boolean isCheck);

        void clickShenzhenIndex(boolean isCheck);

        void clickGEMIndex(boolean isCheck);
    }

    public interface SimpleExpandClick {
        void expandView(boolean expand);

        void expandHorView(View v);
    }

    public interface SimpleChartSideIndexClick {
        void sideViewIndexClick(View v);
    }

    public interface SimpleChartChildViewClick {
        void mainViewClick(View v);

        void sideViewClick(View v);
    }


    public interface ZoomCalculate {
        void calculateData();
    }

    public void setCurrentVolume(double volume) {
        if (sideView != null) {
            sideView.setCurrentVolume(volume);
        }
    }

}
