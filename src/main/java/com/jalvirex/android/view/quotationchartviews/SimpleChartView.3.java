package com.jalvirex.android.view.quotationchartviews;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.chart.R;
import com.jalvirex.android.view.chart.interfaces.DrawBeforeCallBack;
import com.jalvirex.android.view.chart.interfaces.IFlingAnimatorListener;
import com.jalvirex.android.view.chart.interfaces.IMoveInScreenRecoveListener;
import com.jalvirex.android.view.chart.interfaces.Swipe2LineInterface;
import com.jalvirex.android.view.chart.interfaces.ZoomStopCallBack;
import com.jalvirex.android.view.chart.viewbeans.BSIndex;
import com.jalvirex.android.view.chart.viewbeans.Boll;
import com.jalvirex.android.view.chart.viewbeans.BrokenLine;
import com.jalvirex.android.view.chart.viewbeans.CandleLine;
import com.jalvirex.android.view.chart.viewbeans.Histogram;
import com.jalvirex.android.view.chart.viewbeans.MidHistogram;
import com.jalvirex.android.view.chart.viewbeans.RadarMap;
import com.jalvirex.android.view.chart.viewbeans.TrendInvestmentLawLine;
import com.jalvirex.android.view.chart.viewbeans.ViewContainer;
import com.jalvirex.android.view.chart.views.QuotationChartView;
import java.util.List;

/**
 * Chart view that owns the drawable elements for the time-share, K line and indicator panels and
 * builds each group in its own init method. Its K line element reports zoom stops back to this
 * view through ZoomStopCallBack.
 */
public class SimpleChartView extends BaseChartView implements ZoomStopCallBack, Swipe2LineInterface {
    /**
     * Public and mutable, but read only when initPriceElements runs. A change after that does not
     * recolor lines already built. Each value must parse with Color.parseColor, or initialization
     * throws IllegalArgumentException.
     */
    public static String SH_INDEX_LINT_ELEMENT_COLOR = "#8222cc";
    public static String SZ_INDEX_LINT_ELEMENT_COLOR = "#cc227a";
    public static String CY_INDEX_LINT_ELEMENT_COLOR = "#22aacc";
    private Context mContext;
    private QuotationChartView mainView = null;
    private QuotationChartView sideView = null;

    private PopupWindow mLoadingPop = null;
    private TextView loadTv = null;
    private BrokenLine shIndexRatioElement = null;
    private BrokenLine szIndexRatioElement = null;
    private BrokenLine cyIndexRatioElement = null;
    private RadarMap radarMap = null;
    private BrokenLine lxLineElement = null;
    private MidHistogram riseLineElement = null;
    private BrokenLine priceLineElement = null;
    private BSIndex priceBSIndex = null;
    private BrokenLine averageLineElement = null;
    private Histogram turnoverLineElement = null;
    private Histogram turnoverLineKElement = null;
    private Histogram mainTrendElement = null;
    private CandleLine kLineElement = null;
    private BSIndex bsIndexElement = null;
    private BrokenLine ma5 = null;
    private BrokenLine ma10 = null;
    private BrokenLine ma20 = null;
    private BrokenLine ma60 = null;
    private BrokenLine ma80 = null;
    private BrokenLine volumeMa5 = null;
    private BrokenLine volumeMa10 = null;
    private BrokenLine volumeMa20 = null;
    private BrokenLine volumeMa60 = null;
    private BrokenLine volumeMa80 = null;
    private BrokenLine klineBroken = null;

    private BrokenLine k = null;
    private BrokenLine d = null;
    private BrokenLine j = null;
    private BrokenLine dif = null;
    private BrokenLine ema = null;
    private Histogram macdHistogram = null;
    private BrokenLine pdi = null;
    private BrokenLine mdi = null;
    private BrokenLine adx = null;
    private BrokenLine adxr = null;
    private BrokenLine wr = null;
    private BrokenLine obv = null;
    private BrokenLine rsi6 = null;
    private BrokenLine rsi12 = null;
    private BrokenLine rsi24 = null;
    private BrokenLine up = null;
    private BrokenLine middle = null;
    private BrokenLine down = null;
    private Boll boll = null;
    private BrokenLine asi = null;
    private BrokenLine roc = null;
    private BrokenLine cr = null;
    private BrokenLine vr = null;
    private BrokenLine bias6 = null;
    private BrokenLine bias12 = null;
    private BrokenLine bias24 = null;
    private BrokenLine cci = null;
    private BrokenLine psy = null;
    /**
     * Stays 0 unless assigned before the init methods run. Every element built with maHeight gets
     * the value current at construction.
     */
    private int maHeight = 0;

    /**
     * Builds the time-share elements. Every one has setDefaultShowNumbers(200), so they all share
     * the same default point count. brokenLineWidth, timeSharePriceLineColor and
     * timeSharePriceFillAlpha are read when this method runs, so they must be set first.
     */
    private void initPriceElements() {
        radarMap = new RadarMap(mContext);
        radarMap.setDefaultShowNumbers(200);
        radarMap.setCalculateDataExtremumber(false);
        // Resources.getColor(int, Theme) exists only from API 23. Older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= 23) {
            radarMap.setColor(mContext.getResources().getColor(R.color.tk_hq_theme_color_blue, mContext.getTheme()));
        } else {
            radarMap.setColor(mContext.getResources().getColor(R.color.tk_hq_theme_color_blue));
        }

        lxLineElement = new BrokenLine();
        lxLineElement.setFill(false);
        lxLineElement.setLineColor(Color.parseColor("#d79e15"), brokenLineWidth);
        lxLineElement.setDefaultShowNumbers(200);
        lxLineElement.setCalculateDataExtremumber(false);

//        递增显示
        riseLineElement = new MidHistogram();
        riseLineElement.setFill(true);
        // The up and down colors come from QuotationConfigUtils at call time. Those strings must
        // already hold parseable colors.
        riseLineElement.setColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor),
                Color.parseColor("#fc4638"), Color.parseColor(QuotationConfigUtils.sPriceDownColor));
        riseLineElement.setDefaultShowNumbers(200);

        averageLineElement = new BrokenLine(BrokenLine.DrawBrokenType.AVERAGE);
        averageLineElement.setFill(false);
        averageLineElement.setLineColor(Color.parseColor("#d79e15"), brokenLineWidth);
        averageLineElement.setDefaultShowNumbers(200);
        averageLineElement.setCalculateDataExtremumber(false);

        priceBSIndex = new BSIndex(mContext, false);
        priceBSIndex.setDefaultShowNumbers(200);
        priceBSIndex.setCalculateDataExtremumber(false);

        priceLineElement = new BrokenLine();
        priceLineElement.setFill(true);
        priceLineElement.setLineColor(timeSharePriceLineColor, brokenLineWidth);
        priceLineElement.setDefaultShowNumbers(200);
        priceLineElement.setLineFillColor(timeSharePriceLineColor, timeSharePriceFillAlpha);
        priceLineElement.setCalculateDataExtremumber(false);
        // All three color arguments are identical, so these bars get one color whichever argument
        // the Histogram picks.
        mainTrendElement = new Histogram(true);
        mainTrendElement.setFill(true);
        mainTrendElement.setColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor), Color.parseColor(QuotationConfigUtils.sPriceDownColor), Color.parseColor(QuotationConfigUtils.sPriceDownColor));
        mainTrendElement.setDefaultShowNumbers(200);

        // Built with maHeight, like the K line volume bars, unlike the price lines above.
        turnoverLineElement = new Histogram(false, maHeight);
        turnoverLineElement.setFill(true);
        turnoverLineElement.setColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor),
                Color.parseColor("#fc4638"), Color.parseColor(QuotationConfigUtils.sPriceDownColor));
        turnoverLineElement.setDefaultShowNumbers(200);

        shIndexRatioElement = new BrokenLine();
        shIndexRatioElement.setFill(false);
        shIndexRatioElement.setLineColor(Color.parseColor(SH_INDEX_LINT_ELEMENT_COLOR), brokenLineWidth);
        shIndexRatioElement.setDefaultShowNumbers(200);
        shIndexRatioElement.setCalculateDataExtremumber(false);

        szIndexRatioElement = new BrokenLine();
        szIndexRatioElement.setFill(false);
        szIndexRatioElement.setLineColor(Color.parseColor(SZ_INDEX_LINT_ELEMENT_COLOR), brokenLineWidth);
        szIndexRatioElement.setDefaultShowNumbers(200);
        szIndexRatioElement.setCalculateDataExtremumber(false);

        cyIndexRatioElement = new BrokenLine();
        cyIndexRatioElement.setFill(false);
        cyIndexRatioElement.setLineColor(Color.parseColor(CY_INDEX_LINT_ELEMENT_COLOR), brokenLineWidth);
        cyIndexRatioElement.setDefaultShowNumbers(200);
        cyIndexRatioElement.setCalculateDataExtremumber(false);
    }

    private TrendInvestmentLawLine trendInvestmentLawLine;

    /**
     * Builds the loading popup and the K line panel elements. The listeners set here reach into
     * mainView and sideView, so both must be assigned before the K line element can scroll, fling
     * or recover.
     */
    private void initKElements() {

        loadTv = new TextView(mContext);
        loadTv.setTextSize(12);
        loadTv.setTextColor(Color.parseColor("#999999"));
        loadTv.setText("加载中...");
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup sizes itself to the loading
        // text.
        mLoadingPop = new PopupWindow(loadTv, -2, -2);

        kLineElement = new CandleLine(mContext);
        kLineElement.setUpColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
        kLineElement.setEvenColor(Color.parseColor("#fc4638"));
        kLineElement.setDownColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
        kLineElement.setQueKouColor(queKouColor);
        kLineElement.setCalculateDataExtremumber(false);
        // Zoom stops come back to this view, which implements ZoomStopCallBack.
        kLineElement.setZoomStopCallBack(this);

        // Runs hideCancleShowOneLine before every K line draw. klineBroken below registers the
        // same hook.
        kLineElement.setOnDrawBeforeCallBack(new DrawBeforeCallBack() {
            @Override
            public void onDrawBefore() {
                hideCancleShowOneLine();
            }
        });
        // When the K line starts recovering its on-screen position, every child container of both
        // views gets the same recover call, so the panels stay aligned. sideView is handled before
        // mainView.
        kLineElement.setOnMoveInScreenRecoveListener(new IMoveInScreenRecoveListener() {
            @Override
            public void startRecove() {
                if (sideView.getViewContainer() != null) {
                    List<ViewContainer> childrenList = sideView.getViewContainer().getChildrenList();
                    for (ViewContainer viewContainer : childrenList) {
                        // Null children are skipped, and so is a view whose container is null.
                        if (viewContainer != null) {
                            viewContainer.moveInScreenStartRecove();
                        }
                    }
                }

                if (mainView.getViewContainer() != null) {
                    List<ViewContainer> childrenList = mainView.getViewContainer().getChildrenList();
                    for (ViewContainer viewContainer : childrenList) {
                        if (viewContainer != null) {
                            viewContainer.moveInScreenStartRecove();
                        }
                    }
                }
            }
        });
        // Passes each fling frame's displacement to every child of both views, so the indicator
        // panels scroll with the K line. The true flag goes to every child alike.
        kLineElement.setOnFlingAnimatorListener(new IFlingAnimatorListener() {
            @Override
            public void animUpdated(float currentDisplacement) {
                if (sideView.getViewContainer() != null) {
                    List<ViewContainer> childrenList = sideView.getViewContainer().getChildrenList();
                    for (ViewContainer viewContainer : childrenList) {
                        if (viewContainer != null) {
                            viewContainer.startMoving(currentDisplacement, true);
                        }
                    }
                }

                if (mainView.getViewContainer() != null) {
                    List<ViewContainer> childrenList = mainView.getViewContainer().getChildrenList();
                    for (ViewContainer viewContainer : childrenList) {
                        if (viewContainer != null) {
                            viewContainer.startMoving(currentDisplacement, true);
                        }
                    }
                }
            }

            @Override
            public void animEnd() {
                if (sideView.getViewContainer() != null) {
                    List<ViewContainer> childrenList = sideView.getViewContainer().getChildrenList();
                    for (ViewContainer viewContainer : childrenList) {
                        if (viewContainer != null) {
                            viewContainer.moveInScreenStartRecove();
                        }
                    }
                }

                if (mainView.getViewContainer() != null) {
                    List<ViewContainer> childrenList = mainView.getViewContainer().getChildrenList();
                    for (ViewContainer viewContainer : childrenList) {
                        if (viewContainer != null) {
                            viewContainer.moveInScreenStartRecove();
                        }
                    }
                }
            }
        });
        bsIndexElement = new BSIndex(mContext, true);
        bsIndexElement.setCalculateDataExtremumber(false);

        // Price moving averages use the no-argument constructor. The volume averages below use
        // (true, maHeight), so the two sets cannot be swapped.
        ma5 = new BrokenLine();
        ma5.setFill(false);
        ma5.setLineColor(Color.parseColor("#fe4365"), brokenLineWidth);
        ma5.setCalculateDataExtremumber(false);

        ma10 = new BrokenLine();
        ma10.setFill(false);
        ma10.setLineColor(Color.parseColor("#FFC730"), brokenLineWidth);
        ma10.setCalculateDataExtremumber(false);

        ma20 = new BrokenLine();
        ma20.setFill(false);
        ma20.setLineColor(Color.parseColor("#00CCFA"), brokenLineWidth);
        ma20.setCalculateDataExtremumber(false);

        ma60 = new BrokenLine();
        ma60.setFill(false);
        ma60.setLineColor(Color.parseColor("#DF79F7"), brokenLineWidth);
        ma60.setCalculateDataExtremumber(false);

        ma80 = new BrokenLine();
        ma80.setFill(false);
        ma80.setLineColor(Color.parseColor("#8D8D8D"), brokenLineWidth);
        ma80.setCalculateDataExtremumber(false);

        // Same color order as ma5 through ma80, so each volume average matches its price average.
        volumeMa5 = new BrokenLine(true, maHeight);
        volumeMa5.setFill(false);
        volumeMa5.setLineColor(Color.parseColor("#fe4365"), brokenLineWidth);
        volumeMa5.setCalculateDataExtremumber(false);

        volumeMa10 = new BrokenLine(true, maHeight);
        volumeMa10.setFill(false);
        volumeMa10.setLineColor(Color.parseColor("#FFC730"), brokenLineWidth);
        volumeMa10.setCalculateDataExtremumber(false);

        volumeMa20 = new BrokenLine(true, maHeight);
        volumeMa20.setFill(false);
        volumeMa20.setLineColor(Color.parseColor("#00CCFA"), brokenLineWidth);
        volumeMa20.setCalculateDataExtremumber(false);

        volumeMa60 = new BrokenLine(true, maHeight);
        volumeMa60.setFill(false);
        volumeMa60.setLineColor(Color.parseColor("#DF79F7"), brokenLineWidth);
        volumeMa60.setCalculateDataExtremumber(false);

        volumeMa80 = new BrokenLine(true, maHeight);
        volumeMa80.setFill(false);
        volumeMa80.setLineColor(Color.parseColor("#8D8D8D"), brokenLineWidth);
        volumeMa80.setCalculateDataExtremumber(false);

        // Built here, next to the K line, but configured only with the shared extremum flag.
        trendInvestmentLawLine = new TrendInvestmentLawLine(mContext);
        trendInvestmentLawLine.setCalculateDataExtremumber(false);

        turnoverLineKElement = new Histogram(true, maHeight, mContext);
        turnoverLineKElement.setColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor),
                Color.parseColor("#fc4638"), Color.parseColor(QuotationConfigUtils.sPriceDownColor));
        turnoverLineKElement.setDefaultShowNumbers(200);

        // klineBroken has its line hidden. It still registers the pre-draw hook, so
        // hideCancleShowOneLine also runs when it draws.
        klineBroken = new BrokenLine();
        klineBroken.setFill(false);
        klineBroken.setLineColor(Color.parseColor("#FF00A1F7"), brokenLineWidth);
        klineBroken.setCalculateDataExtremumber(false);
        klineBroken.setHideLine(true);
        klineBroken.setOnDrawBeforeCallBack(new DrawBeforeCallBack() {
            @Override
            public void onDrawBefore() {
                hideCancleShowOneLine();
            }
        });
    }

    /**
     * Three lines on the maHeight layout, each with a different color.
     */
    private void initKDJElements() {
        k = new BrokenLine(true, maHeight);
        k.setFill(false);
        k.setLineColor(Color.parseColor("#DCC244"), brokenLineWidth);
        k.setCalculateDataExtremumber(false);

        d = new BrokenLine(true, maHeight);
        d.setFill(false);
        d.setLineColor(Color.parseColor("#5AC3FB"), brokenLineWidth);
        d.setCalculateDataExtremumber(false);

        j = new BrokenLine(true, maHeight);
        j.setFill(false);
        j.setLineColor(Color.parseColor("#D939FA"), brokenLineWidth);
        j.setCalculateDataExtremumber(false);
    }

    /**
     * Colors are int literals with a 0xff alpha, so nothing is parsed and nothing can throw here.
     */
    private void initMACDElements() {
        dif = new BrokenLine(true, maHeight);
        dif.setFill(false);
        dif.setLineColor(0xffDCC244, brokenLineWidth);
        dif.setCalculateDataExtremumber(false);

        ema = new BrokenLine(true, maHeight);
        ema.setFill(false);
        ema.setLineColor(0xff5AC3FB, brokenLineWidth);
        ema.setCalculateDataExtremumber(false);

        macdHistogram = new Histogram(true, maHeight, getContext());
        macdHistogram.setFill(true);
        macdHistogram.setShowMANumber(true);
        // Takes the int forms of the configured up and down colors rather than parsing the
        // strings.
        macdHistogram.setColor(QuotationConfigUtils.sPriceUpColorInt, 0xfffc4638, QuotationConfigUtils.sPriceDownColorInt);
        macdHistogram.setCalculateDataExtremumber(false);
    }

    private void initDMIElements() {
        pdi = new BrokenLine(true, maHeight);
        pdi.setFill(false);
        pdi.setLineColor(Color.parseColor("#95E2F7"), brokenLineWidth);
        pdi.setCalculateDataExtremumber(false);

        mdi = new BrokenLine(true, maHeight);
        mdi.setFill(false);
        mdi.setLineColor(Color.parseColor("#F888A6"), brokenLineWidth);
        mdi.setCalculateDataExtremumber(false);

        adx = new BrokenLine(true, maHeight);
        adx.setFill(false);
        adx.setLineColor(Color.parseColor("#FFB415"), brokenLineWidth);
        adx.setCalculateDataExtremumber(false);

        adxr = new BrokenLine(true, maHeight);
        adxr.setFill(false);
        adxr.setLineColor(Color.parseColor("#4CB649"), brokenLineWidth);
        adxr.setCalculateDataExtremumber(false);
    }

    private void initWRElements() {
        wr = new BrokenLine(true, maHeight);
        wr.setFill(false);
        wr.setLineColor(Color.parseColor("#DCC244"), brokenLineWidth);
        wr.setCalculateDataExtremumber(false);
    }

    private void initOBVElements() {
        obv = new BrokenLine(true, maHeight);
        obv.setFill(false);
        obv.setLineColor(Color.parseColor("#DCC244"), brokenLineWidth);
        obv.setCalculateDataExtremumber(false);
    }

    private void initRSIElements() {
        rsi6 = new BrokenLine(true, maHeight);
        rsi6.setFill(false);
        rsi6.setLineColor(Color.parseColor("#DCC244"), brokenLineWidth);
        rsi6.setCalculateDataExtremumber(false);

        rsi12 = new BrokenLine(true, maHeight);
        rsi12.setFill(false);
        rsi12.setLineColor(Color.parseColor("#5AC3FB"), brokenLineWidth);
        rsi12.setCalculateDataExtremumber(false);

        rsi24 = new BrokenLine(true, maHeight);
        rsi24.setFill(false);
        rsi24.setLineColor(Color.parseColor("#D939FA"), brokenLineWidth);
        rsi24.setCalculateDataExtremumber(false);
    }

    /**
     * Builds the three band lines and the filled Boll element.
     */
    private void initBOLLElements() {
        up = new BrokenLine(true, maHeight);
        up.setFill(false);
        up.setLineColor(Color.parseColor("#2bdc00"), brokenLineWidth);
        up.setCalculateDataExtremumber(false);

        middle = new BrokenLine(true, maHeight);
        middle.setFill(false);
        middle.setLineColor(Color.parseColor("#d939fa"), brokenLineWidth);
        middle.setCalculateDataExtremumber(false);

        down = new BrokenLine(true, maHeight);
        down.setFill(false);
        down.setLineColor(Color.parseColor("#dcc244"), brokenLineWidth);
        down.setCalculateDataExtremumber(false);

        boll = new Boll(true, maHeight);
        boll.setFill(true);

        // Call order matters. If initMACDElements ran first, its Histogram is kept. Otherwise a
        // plain Histogram with parsed colors is created. Running initMACDElements afterwards
        // replaces it.
        if(null == macdHistogram){
            macdHistogram = new Histogram();
            macdHistogram.setFill(false);
            macdHistogram.setColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor),
                    Color.parseColor("#fc4638"), Color.parseColor(QuotationConfigUtils.sPriceDownColor));
            macdHistogram.setCalculateDataExtremumber(false);
        }
        // Applied in both branches, so a reused MACD histogram ends up with the same extremum
        // setting.
        macdHistogram.setCalculateDataExtremumber(false);
    }

    /**
     * This method and the single-line initializers below differ only in the field they fill. All
     * use the maHeight layout and the same color.
     */
    private void initASIElements() {
        asi = new BrokenLine(true, maHeight);
        asi.setFill(false);
        asi.setLineColor(Color.parseColor("#DCC244"), brokenLineWidth);
        asi.setCalculateDataExtremumber(false);
    }

    private void initVRElements() {
        vr = new BrokenLine(true, maHeight);
        vr.setFill(false);
        vr.setLineColor(Color.parseColor("#DCC244"), brokenLineWidth);
        vr.setCalculateDataExtremumber(false);
    }

    private void initCRElements() {
        cr = new BrokenLine(true, maHeight);
        cr.setFill(false);
        cr.setLineColor(Color.parseColor("#DCC244"), brokenLineWidth);
        cr.setCalculateDataExtremumber(false);
    }

    private void initROCElements() {
        roc = new BrokenLine(true, maHeight);
        roc.setFill(false);
        roc.setLineColor(Color.parseColor("#DCC244"), brokenLineWidth);
        roc.setCalculateDataExtremumber(false);
    }

    private void initBIASElements() {
        bias6 = new BrokenLine(true, maHeight);
        bias6.setFill(false);
        bias6.setLineColor(Color.parseColor("#DCC244"), brokenLineWidth);
        bias6.setCalculateDataExtremumber(false);

        bias12 = new BrokenLine(true, maHeight);
        bias12.setFill(false);
        bias12.setLineColor(Color.parseColor("#5AC3FB"), brokenLineWidth);
        bias12.setCalculateDataExtremumber(false);

        bias24 = new BrokenLine(true, maHeight);
        bias24.setFill(false);
        bias24.setLineColor(Color.parseColor("#D939FA"), brokenLineWidth);
        bias24.setCalculateDataExtremumber(false);
    }

    private void initCCIElements() {
        cci = new BrokenLine(true, maHeight);
        cci.setFill(false);
        cci.setLineColor(Color.parseColor("#DCC244"), brokenLineWidth);
        cci.setCalculateDataExtremumber(false);
    }

    private void initPSYElements() {
        psy = new BrokenLine(true, maHeight);
        psy.setFill(false);
        psy.setLineColor(Color.parseColor("#DCC244"), brokenLineWidth);
        psy.setCalculateDataExtremumber(false);
    }
}
