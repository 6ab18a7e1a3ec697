package com.jalvirex.android.view.quotationchartviews;

import android.view.MotionEvent;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.view.chart.interfaces.ChartDatasChangedCallBack;
import com.jalvirex.android.view.chart.interfaces.ChartGestureProcessor;
import com.jalvirex.android.view.chart.interfaces.CrossLineCallBack;
import com.jalvirex.android.view.chart.interfaces.ICrossLineCursor;
import com.jalvirex.android.view.chart.interfaces.Swipe2LineInterface;
import com.jalvirex.android.view.chart.interfaces.ZoomMoveCallBack;
import com.jalvirex.android.view.chart.interfaces.ZoomStopCallBack;
import com.jalvirex.android.view.chart.viewbeans.BSIndex;
import com.jalvirex.android.view.chart.viewbeans.Boll;
import com.jalvirex.android.view.chart.viewbeans.BrokenLine;
import com.jalvirex.android.view.chart.viewbeans.CandleLine;
import com.jalvirex.android.view.chart.viewbeans.Histogram;
import com.jalvirex.android.view.chart.viewbeans.MidHistogram;
import com.jalvirex.android.view.chart.viewbeans.TrendInvestmentLawLine;
import com.jalvirex.android.view.chart.views.QuotationChartView;
import com.jalvirex.android.view.quotationchartviews.bean.KLineBean;
import com.jalvirex.android.view.quotationchartviews.bean.StockDetailChartBean;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;

/**
 * 行情图表视图：包含主图和副图，把触摸事件分发给各指标元素，并根据图表数据设置坐标极值和刻度
 */
public class SimpleChartView extends BaseChartView implements ZoomStopCallBack, Swipe2LineInterface {

    private ChartGestureProcessor mChartGestureProcessor;

    /**
     * The default is AB_ONE_DAY, which touch excludes from K-line dispatch but includes for
     * priceBSIndex.
     */
    private ChartType chartType = ChartType.AB_ONE_DAY;

    public enum ChartType {

        /**
         * The number passed here is returned unchanged by getPointNum. Entries that share a number
         * are still different constants, and touch compares the constants, not the counts.
         */
        AB_ONE_DAY(242),        // A股
        GGT_ONE_DAY(342),       // 港股通
        HK_ONE_DAY(342),        // 港股
        FF_ONE_DAY(270),
        FIVE_DAY(305),          // A股五日
        HG_DAY(272),
        PO268_DAY(268),
        GGT_FIVE_DAY(345),      // 港股通五日
        HK_FIVE_DAY(350),       // 港股五日
        HG_FIVE_DAY(345),
        LARGE_RETAIL(242),      // A股主力散户
        PROFIT(4),               // 盈亏


        // 纵屏K线
        VERTICAL_K_DAY(55),
        // 横屏K线
        LANDSPACE_K_DAY(100);

        private int pointNum = 0;

        private ChartType(int num) {
            pointNum = num;
        }

        public int getPointNum(){
            return pointNum;
        }

    }

    private QuotationChartView mainView = null; //主图

    private QuotationChartView sideView = null; //副图

    private MidHistogram riseLineElement = null; //涨跌率线型图

    private BSIndex priceBSIndex = null; //买卖指示图

    private Histogram turnoverLineElement = null; //成交量柱状图

    private Histogram turnoverLineKElement = null; //K线成交量柱状图

    private Histogram mainTrendElement = null; //主力趋势图

    private CandleLine kLineElement = null; //K线图

    private BSIndex bsIndexElement = null; //BS指示图符

    private BrokenLine ma5 = null; //MA5

    private BrokenLine ma10 = null; //MA10

    private BrokenLine ma20 = null; //MA20

    private BrokenLine ma60 = null; //MA60

    private BrokenLine ma80 = null; //MA80

    private BrokenLine volumeMa5 = null; //成交量MA5

    private BrokenLine volumeMa10 = null; //成交量MA10

    private BrokenLine volumeMa20 = null; //成交量MA20

    private BrokenLine volumeMa60 = null; //成交量MA60

    private BrokenLine volumeMa80 = null; //成交量MA80

    private BrokenLine klineBroken = null; //K线折线图

    private BrokenLine k = null; //KDJ-K

    private BrokenLine d = null; //KDJ-D

    private BrokenLine j = null; //KDJ-J

    private Histogram macdHistogram = null; //MACD

    private BrokenLine dif = null; //MACD-Dif

    private BrokenLine ema = null; //MACD-EMA

    private BrokenLine pdi = null; //+DI

    private BrokenLine mdi = null; //-DI

    private BrokenLine adx = null; //ADX

    private BrokenLine adxr = null; //ADXR

    private BrokenLine wr = null; //WR

    private BrokenLine obv = null; //OBV

    private BrokenLine rsi6 = null; //RSI6

    private BrokenLine rsi12 = null; //RSI12

    private BrokenLine rsi24 = null; //RSI24

    private BrokenLine up = null; //BOLL UP

    private BrokenLine middle = null; //BOLL MIDDLE

    private BrokenLine down = null; //BOLL DOWN

    private Boll boll = null; //BOLL

    private BrokenLine asi = null; //ASI

    private BrokenLine roc = null; //ROC

    private BrokenLine cr = null; //CR

    private BrokenLine vr = null; //VR

    private BrokenLine bias6 = null; //BIAS6

    private BrokenLine bias12 = null; //BIAS12

    private BrokenLine bias24 = null; //BIAS24

    private BrokenLine cci = null; //CCI

    private BrokenLine psy = null; //PSY


    private TrendInvestmentLawLine trendInvestmentLawLine;

    /**
     * Selects the sub chart indicator: 0 volume, 1 KDJ, 2 MACD, 3 BOLL, 4 WR, 5 OBV, 6 RSI, 7
     * BIAS, 8 PSY, 9 ROC, 10 CR, 11 VR, 12 CCI, 13 DMI, 14 ASI, matching the cases in
     * setCoordinatesValues. A value outside 0 to 14 dispatches no sub events and leaves the sub
     * chart axis untouched.
     */
    private int mSubViewIndexType = 0; //副图指标类型

    /**
     * Every non-null element for the current chart type and sub type gets the same event in turn.
     * No return value is checked, so one element handling a gesture does not stop the others from
     * seeing it.
     */
    private void touch(MotionEvent event) {

        // The containers are passed again on every event, so a view created or cleared later is
        // picked up. Either one may be passed as null.
        mChartGestureProcessor.setChartContainer(sideView == null ? null : sideView.getViewContainer(),
                mainView == null ? null : mainView.getViewContainer());

        //非分时图：把触摸事件分发给K线相关元素
        if (chartType != ChartType.AB_ONE_DAY && chartType != ChartType.FIVE_DAY
                && chartType != ChartType.GGT_FIVE_DAY && chartType != ChartType.GGT_ONE_DAY
                && chartType != ChartType.FF_ONE_DAY && chartType != ChartType.HK_FIVE_DAY
                && chartType != ChartType.HK_ONE_DAY && chartType != ChartType.HG_FIVE_DAY
                && chartType != ChartType.HG_DAY) {
            if (kLineElement != null) {
                kLineElement.onTouchEvent(event);
            }
            if (bsIndexElement != null) {
                bsIndexElement.onTouchEvent(event);
            }
            if (ma5 != null) {
                ma5.onTouchEvent(event);
            }
            if (ma10 != null) {
                ma10.onTouchEvent(event);
            }
            if (ma20 != null) {
                ma20.onTouchEvent(event);
            }
            if (ma60 != null) {
                ma60.onTouchEvent(event);
            }
            if (ma80 != null) {
                ma80.onTouchEvent(event);
            }
            if (volumeMa5 != null) {
                volumeMa5.onTouchEvent(event);
            }
            if (volumeMa10 != null) {
                volumeMa10.onTouchEvent(event);
            }
            if (volumeMa20 != null) {
                volumeMa20.onTouchEvent(event);
            }
            if (volumeMa60 != null) {
                volumeMa60.onTouchEvent(event);
            }
            if (volumeMa80 != null) {
                volumeMa80.onTouchEvent(event);
            }

            if (trendInvestmentLawLine != null) {
                trendInvestmentLawLine.onTouchEvent(event);
            }

            if (klineBroken != null) {
                klineBroken.onTouchEvent(event);
            }

            // Under sub type 0 the volume bars get events only when trendInvestmentLawLine exists,
            // while mainTrendElement gets them whenever it is non-null.
            if (mSubViewIndexType == 0) {
                if (trendInvestmentLawLine != null) {
                    if (turnoverLineElement != null) {
                        turnoverLineElement.onTouchEvent(event);
                    }

                    if (turnoverLineKElement != null) {
                        turnoverLineKElement.onTouchEvent(event);
                    }
                }

                if (mainTrendElement != null) {
                    mainTrendElement.onTouchEvent(event);
                }
            }

            if (mSubViewIndexType == 1) {
                if (k != null) {
                    k.onTouchEvent(event);
                }
                if (d != null) {
                    d.onTouchEvent(event);
                }
                if (j != null) {
                    j.onTouchEvent(event);
                }
            }

            if (mSubViewIndexType == 2) {
                if (macdHistogram != null) {
                    macdHistogram.onTouchEvent(event);
                }
                if (dif != null) {
                    dif.onTouchEvent(event);
                }
                if (ema != null) {
                    ema.onTouchEvent(event);
                }
            }

        }

        // Sub index types from 3 up are dispatched outside the block above, so they receive events
        // for every chart type, the listed ones included.
        if (mSubViewIndexType == 13) {
            if (pdi != null) {
                pdi.onTouchEvent(event);
            }
            if (mdi != null) {
                mdi.onTouchEvent(event);
            }
            if (adx != null) {
                adx.onTouchEvent(event);
            }
            if (adxr != null) {
                adxr.onTouchEvent(event);
            }
        }

        if (mSubViewIndexType == 4) {
            if (wr != null) {
                wr.onTouchEvent(event);
            }
        }

        if (mSubViewIndexType == 5) {
            if (obv != null) {
                obv.onTouchEvent(event);
            }
        }

        if (mSubViewIndexType == 6) {
            if (rsi6 != null) {
                rsi6.onTouchEvent(event);
            }
            if (rsi12 != null) {
                rsi12.onTouchEvent(event);
            }
            if (rsi24 != null) {
                rsi24.onTouchEvent(event);
            }
        }

        if (mSubViewIndexType == 3) {
            if (up != null) {
                up.onTouchEvent(event);
            }
            if (middle != null) {
                middle.onTouchEvent(event);
            }
            if (down != null) {
                down.onTouchEvent(event);
            }
            if (boll != null) {
                boll.onTouchEvent(event);
            }
        }

        if (mSubViewIndexType == 9) {
            if (roc != null) {
                roc.onTouchEvent(event);
            }
        }

        if (mSubViewIndexType == 10) {
            if (cr != null) {
                cr.onTouchEvent(event);
            }
        }

        if (mSubViewIndexType == 11) {
            if (vr != null) {
                vr.onTouchEvent(event);
            }
        }
        if (mSubViewIndexType == 14) {
            if (asi != null) {
                asi.onTouchEvent(event);
            }
        }

        if (mSubViewIndexType == 7) {
            if (bias6 != null) {
                bias6.onTouchEvent(event);
            }

            if (bias12 != null) {
                bias12.onTouchEvent(event);
            }

            if (bias24 != null) {
                bias24.onTouchEvent(event);
            }

        }

        if (mSubViewIndexType == 12) {
            if (cci != null) {
                cci.onTouchEvent(event);
            }
        }

        if (mSubViewIndexType == 8) {
            if (psy != null) {
                psy.onTouchEvent(event);
            }
        }

        // The price buy/sell marker gets events only for these three types, independently of the
        // K-line block above.
        if (chartType == ChartType.AB_ONE_DAY || chartType == ChartType.PO268_DAY || chartType == ChartType.HG_DAY) {
            if (priceBSIndex != null) {
                priceBSIndex.onTouchEvent(event);
            }
        }
    }


    /**
     * The flag goes to setCrossLineHide on both views before the redraw is queued, so the next
     * frame already uses it.
     */
    public void invalidateAllView(boolean isShowHide) {
        if (mainView != null) {
            mainView.setCrossLineHide(isShowHide);
        }
        if (sideView != null) {
            sideView.setCrossLineHide(isShowHide);
        }
        invalidateMainView();
        invalidateSubView();
    }

    public void invalidateAllView() {
        invalidateMainView();
        invalidateSubView();
    }

    public void invalidateMainView() {
        if (mainView != null) {
            // postInvalidate only queues a redraw and may be called from a background thread.
            mainView.postInvalidate();
        }
    }

    private void invalidateSubView() {
        if (sideView != null) {
            sideView.postInvalidate();
        }
    }

    public void resetBaseValues() {
        if (mainView != null) {
            // The main and sub views are reset together so neither keeps base values from the
            // previous data.
            mainView.resetBaseValues();
        }
        if (sideView != null) {
            sideView.resetBaseValues();
        }
    }

    public void isNeedSupportClick(boolean isNeedSupportClick) {
        this.isNeedSupportClick = isNeedSupportClick;
    }

    public void setCellWidth(float cellWidth) {
        // Both views get the same cell width so candles and sub bars stay in the same columns.
        if (mainView != null) {
            mainView.setCellWidth(cellWidth);
        }
        if (sideView != null) {
            sideView.setCellWidth(cellWidth);
        }
    }

    public void setShowCrossLineCallBack(CrossLineCallBack showCrossLineCallBack) {
        // Only the main view takes the cross line callback, and mainView must already be set or
        // this throws NullPointerException.
        this.mainView.setCrossLineCallBack(showCrossLineCallBack);
    }

    public void setCrossLineCursor(ICrossLineCursor crossLineCursor) {
        // The cursor also goes to the main view only, with the same need for mainView to be set.
        this.mainView.setCrossLineCursor(crossLineCursor);
    }

    public void setCandleZoomMoveCallBack(ZoomMoveCallBack zoomMoveCallBack) {
        // Both elements are dereferenced right after this, so initKElements has to leave both
        // non-null. It runs again if either one is missing.
        if (kLineElement == null || bsIndexElement == null) {
            initKElements();
        }
        kLineElement.setZoomMoveCallBack(zoomMoveCallBack);
        // Both callbacks push the same start and end index into the main and sub views, so panning
        // or zooming either element keeps the two charts on the same candles.
        kLineElement.setDatasChangedCallBack(new ChartDatasChangedCallBack() {
            @Override
            public void drawStartEndIndex(int startIndex, int endIndex) {
                if (mainView != null) {
                    mainView.setDrawIndex(startIndex);
                    mainView.setEndIndex(endIndex);
                }
                if (sideView != null) {
                    sideView.setDrawIndex(startIndex);
                    sideView.setEndIndex(endIndex);
                }
            }
        });
        bsIndexElement.setZoomMoveCallBack(zoomMoveCallBack);
        bsIndexElement.setDatasChangedCallBack(new ChartDatasChangedCallBack() {
            @Override
            public void drawStartEndIndex(int startIndex, int endIndex) {
                if (mainView != null) {
                    mainView.setDrawIndex(startIndex);
                    mainView.setEndIndex(endIndex);
                }
                if (sideView != null) {
                    sideView.setDrawIndex(startIndex);
                    sideView.setEndIndex(endIndex);
                }
            }
        });
    }

    /**
     * Dereferences kLineElement with no null fallback, unlike getCellWidth, so call this only
     * after the K-line elements exist.
     */
    public int getDrawCandleIndex() {
        return kLineElement.getDrawIndex();
    }

    /**
     * 获取当前绘制的最后一根K线的索引
     * <p>
     * 绘制起点为0时返回数据总数，否则为绘制起点加上显示条数
     */
    public int getDrawLastIndexByKline() {
        // For example, draw index 0 with 300 candles returns 300, and draw index 40 with 60 shown
        // returns 100.
        return getDrawCandleIndex() == 0 ? kLineElement.getDataSize() : getDrawCandleIndex() + getCandleShowNums();
    }

    /**
     * Like getDrawCandleIndex, this needs kLineElement to exist.
     */
    public int getCandleShowNums() {
        return kLineElement.getShowNumbers();
    }

    public float getCellWidth() {
        return kLineElement == null ? 0 : kLineElement.getCellWidth();
    }

    /**
     * Like getDrawCandleIndex, this needs kLineElement to exist.
     */
    public float getStartX() {
        return kLineElement.getStartX();
    }



    /**
     * 根据图表数据设置主图和副图的坐标极值与刻度
     */
    public void setCoordinatesValues(StockDetailChartBean chartBean) {
        // Everything below runs in one try block. If any getter or scale list throws, the stack
        // trace is printed and the later steps are skipped, so the main chart may already hold new
        // extremes while the sub chart keeps the old ones.
        try {
            float maxPrice = chartBean.getYMaxPrice();
            float minPrice = chartBean.getYMinPrice();

            // 主图
            setMainCoordinatesExtremum(maxPrice, minPrice);
            setMainChartScale(chartBean.getLeftScale().toArray(new String[]{}),
                    chartBean.getRightScale().toArray(new String[]{}),
                    chartBean.getBottomScale().toArray(new String[]{}),
                    chartBean.getBottomScaleIndex().toArray(new Float[]{}));

            // kLineBean stays null for any bean that is not a KLineBean, and that is what turns
            // off cases 1 to 14.
            KLineBean kLineBean = null;
            if (chartBean instanceof KLineBean) {
                kLineBean = (KLineBean) chartBean;
            } else if (chartBean instanceof TimeSharingBean) {
                // riseLineElement gets a Y maximum only from time-sharing data, and K-line data
                // leaves its previous value.
                if (riseLineElement != null) {
                    riseLineElement.setYMax(chartBean.getMaxRise());
                }
            }

            // Cases 1 to 14 act only when chartBean is a KLineBean. For a TimeSharingBean only
            // case 0 changes the sub chart, and every other case leaves it as it was.
            switch (mSubViewIndexType) {
                case 0: // 成交量
                    // 副图成交量数据
                    String volumes[] = {NumberUtils.formatToChineseCount(chartBean.getYMaxTurnover()), ""};

                    String[] strBottom = chartBean.getBottomScale().toArray(new String[]{});
                    setSubChartScale(volumes, new String[]{"", ""}, strBottom, chartBean.getBottomScaleIndex().toArray(new Float[]{}));
                    setSubCoordinatesExtremum(chartBean.getYMaxTurnover(), 0);
                    break;
                case 1: // KDJ
                    if (kLineBean != null) {
                        // KDJ
                        String kdJ[] = {NumberUtils.formatToChinese(kLineBean.getMaxkdj(), 2, true),
                                NumberUtils.formatToChinese(kLineBean.getMinkdj(), 2, true)
                        };
                        setSubChartScale(kdJ, new String[]{"", "", ""}, chartBean.getBottomScale().toArray(new String[]{}), chartBean.getBottomScaleIndex().toArray(new Float[]{}));
                        setSubCoordinatesExtremum(kLineBean.getMaxkdj(), kLineBean.getMinkdj());
                    }
                    break;

                case 2: // MACD
                    if (kLineBean != null) {
                        // MACD
                        String macd[] = {NumberUtils.formatToChinese(kLineBean.getMaxMacd(), 2, true),
                                NumberUtils.formatToChinese(kLineBean.getMinMacd(), 2, true)
                        };
                        setSubChartScale(macd, new String[]{"", "", ""}, chartBean.getBottomScale().toArray(new String[]{}), chartBean.getBottomScaleIndex().toArray(new Float[]{}));
                        setSubCoordinatesExtremum(kLineBean.getMaxMacd(), kLineBean.getMinMacd());
                    }
                    break;

                case 3: // BOLL
                    if (kLineBean != null) {
                        String bollMax = NumberUtils.formatToChinese(
                                kLineBean.getMaxBoll(), 2, true);
                        String bollMin = NumberUtils.formatToChinese(
                                kLineBean.getMinBoll(), 2, true);
                        String boll[] = {bollMax, bollMin};
                        setSubChartScale(boll, new String[]{"", "", ""}, chartBean.getBottomScale().toArray(new String[]{}), chartBean.getBottomScaleIndex().toArray(new Float[]{}));

                        setSubCoordinatesExtremum(kLineBean.getMaxBoll(),
                                kLineBean.getMinBoll());
                    }
                    break;

                case 4: // WR
                    if (kLineBean != null) {
                        // WR uses a fixed 100 to 0 axis instead of the data extremes.
                        String wr[] = {"100",
                                "0"
                        };
                        setSubChartScale(wr, new String[]{"", "", ""}, chartBean.getBottomScale().toArray(new String[]{}), chartBean.getBottomScaleIndex().toArray(new Float[]{}));
                        setSubCoordinatesExtremum(100, 0);
                    }
                    break;

                case 5: // OBV
                    if (kLineBean != null) {
                        String obv = NumberUtils.formatToChinese(kLineBean.getMaxObv(), 2, true);
                        String obvUnit = "";
                        // 把末尾的单位拆出来，单独显示在下一行
                        if (obv.endsWith("万") || obv.endsWith("亿")) {
                            obvUnit = obv.substring(obv.length() - 1, obv.length());
                            obv = obv.replace(obvUnit, "");
                        } else if (obv.endsWith("万亿")) {
                            obvUnit = obv.substring(obv.length() - 1, obv.length());
                            obv = obv.replace(obvUnit, "");
                        }
                        String obvs[] = {obv, obvUnit};
                        setSubChartScale(obvs, new String[]{"", "", ""}, chartBean.getBottomScale().toArray(new String[]{}), chartBean.getBottomScaleIndex().toArray(new Float[]{}));

                        setSubCoordinatesExtremum(kLineBean.getMaxObv(),
                                kLineBean.getMinObv());
                    }
                    break;

                case 6: // RSI
                    if (kLineBean != null) {
                        String rsi[] = {NumberUtils.formatToChinese(kLineBean.getMaxRsi(), 2, true),
                                NumberUtils.formatToChinese(kLineBean.getMinRsi(), 2, true)
                        };
                        setSubChartScale(rsi, new String[]{"", ""}, chartBean.getBottomScale().toArray(new String[]{}), chartBean.getBottomScaleIndex().toArray(new Float[]{}));
                        setSubCoordinatesExtremum(kLineBean.getMaxRsi(),
                                kLineBean.getMinRsi());
                    }
                    break;

                case 7: // BIAS
                    if (kLineBean != null) {
                        String bias[] = {NumberUtils.formatToChinese(kLineBean.getMaxBias(), 2, true),
                                NumberUtils.formatToChinese(kLineBean.getMinBias(), 2, true)
                        };
                        setSubChartScale(bias, new String[]{"", "", ""}, chartBean.getBottomScale().toArray(new String[]{}), chartBean.getBottomScaleIndex().toArray(new Float[]{}));
                        setSubCoordinatesExtremum(kLineBean.getMaxBias(), kLineBean.getMinBias());
                    }
                    break;

                case 8: // PSY
                    if (kLineBean != null) {
                        // PSY uses the same fixed 100 to 0 axis as WR.
                        String psy[] = {"100",
                                "0"
                        };
                        setSubChartScale(psy, new String[]{"", "", ""}, chartBean.getBottomScale().toArray(new String[]{}), chartBean.getBottomScaleIndex().toArray(new Float[]{}));
                        setSubCoordinatesExtremum(100, 0);
                    }
                    break;

                case 9: // ROC
                    if (kLineBean != null) {
                        String roc[] = {NumberUtils.formatToChinese(kLineBean.getMaxRoc(), 2, true),
                                NumberUtils.formatToChinese(kLineBean.getMinRoc(), 2, true)
                        };
                        setSubChartScale(roc, new String[]{"", "", ""}, chartBean.getBottomScale().toArray(new String[]{}), chartBean.getBottomScaleIndex().toArray(new Float[]{}));
                        setSubCoordinatesExtremum(kLineBean.getMaxRoc(),
                                kLineBean.getMinRoc());
                    }
                    break;

                case 10: // CR
                    if (kLineBean != null) {
                        String cr[] = {NumberUtils.formatToChinese(kLineBean.getMaxCr(), 2, true),
                                NumberUtils.formatToChinese(kLineBean.getMinCr(), 2, true)
                        };
                        setSubChartScale(cr, new String[]{"", "", ""}, chartBean.getBottomScale().toArray(new String[]{}), chartBean.getBottomScaleIndex().toArray(new Float[]{}));
                        setSubCoordinatesExtremum(kLineBean.getMaxCr(), kLineBean.getMinCr());
                    }
                    break;

                case 11: // VR
                    if (kLineBean != null) {
                        String vr[] = {NumberUtils.formatToChinese(kLineBean.getMaxVr(), 2, true),
                                NumberUtils.formatToChinese(kLineBean.getMinVr(), 2, true)
                        };
                        setSubChartScale(vr, new String[]{"", "", ""}, chartBean.getBottomScale().toArray(new String[]{}), chartBean.getBottomScaleIndex().toArray(new Float[]{}));
                        setSubCoordinatesExtremum(kLineBean.getMaxVr(),
                                kLineBean.getMinVr());
                    }
                    break;

                case 12: // CCI
                    if (kLineBean != null) {
                        String cci[] = {NumberUtils.formatToChinese(kLineBean.getMaxCci(), 2, true),
                                NumberUtils.formatToChinese(kLineBean.getMinCci(), 2, true)
                        };
                        setSubChartScale(cci, new String[]{"", "", ""}, chartBean.getBottomScale().toArray(new String[]{}), chartBean.getBottomScaleIndex().toArray(new Float[]{}));
                        setSubCoordinatesExtremum(kLineBean.getMaxCci(),
                                kLineBean.getMinCci());
                    }
                    break;

                case 13: // DMI
                    if (kLineBean != null) {
                        String dmi[] = {NumberUtils.formatToChinese(kLineBean.getMaxMacd(), 2, true),
                                "-" + NumberUtils.formatToChinese((kLineBean.getMaxDmi() + kLineBean.getMinDmi()) / 2.0F, 2, true)
                        };
                        setSubChartScale(dmi, new String[]{"", "", ""}, chartBean.getBottomScale().toArray(new String[]{}), chartBean.getBottomScaleIndex().toArray(new Float[]{}));
                        setSubCoordinatesExtremum(kLineBean.getMaxMacd(), -1 * kLineBean.getMaxMacd());
                    }
                    break;

                case 14: // ASI
                    if (kLineBean != null) {
                        String asi[] = {NumberUtils.formatToChinese(kLineBean.getMaxAsi(), 2, true),
                                NumberUtils.formatToChinese(kLineBean.getMinAsi(), 2, true)
                        };
                        setSubChartScale(asi, new String[]{"", "", ""}, chartBean.getBottomScale().toArray(new String[]{}), chartBean.getBottomScaleIndex().toArray(new Float[]{}));
                        setSubCoordinatesExtremum(kLineBean.getMaxAsi(),
                                kLineBean.getMinAsi());
                    }
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
