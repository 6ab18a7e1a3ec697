package com.jalvirex.android.view.quotationchartviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.chart.R;
import com.jalvirex.android.view.chart.interfaces.ChartGestureProcessor;
import com.jalvirex.android.view.chart.interfaces.Swipe2LineInterface;
import com.jalvirex.android.view.chart.interfaces.ZoomStopCallBack;
import com.jalvirex.android.view.chart.viewbeans.BSIndex;
import com.jalvirex.android.view.chart.viewbeans.Boll;
import com.jalvirex.android.view.chart.viewbeans.BrokenLine;
import com.jalvirex.android.view.chart.viewbeans.CandleLine;
import com.jalvirex.android.view.chart.viewbeans.Histogram;
import com.jalvirex.android.view.chart.viewbeans.MidHistogram;
import com.jalvirex.android.view.chart.viewbeans.ProfitLossLine;
import com.jalvirex.android.view.chart.viewbeans.RadarMap;
import com.jalvirex.android.view.chart.viewbeans.TrendInvestmentLawLine;
import com.jalvirex.android.view.chart.views.QuotationChartView;
import com.jalvirex.android.view.quotationchartviews.util.DoubleClickListener;

/**
 *@Description 分时/K线图表视图
 */
public class SimpleChartView extends BaseChartView implements ZoomStopCallBack,
        Swipe2LineInterface {

    public static final int VOLUME_TYPE = 0;
    public static final int KDJ_TYPE = 1;
    public static final int MACD_TYPE = 2;
    public static final int BOLL_TYPE = 3;
    public static final int WR_TYPE = 4;
    public static final int OBV_TYPE = 5;
    public static final int RSI_TYPE = 6;
    public static final int BIAS_TYPE = 7;
    public static final int PSY_TYPE = 8;
    public static final int ROC_TYPE = 9;
    public static final int CR_TYPE = 10;
    public static final int VR_TYPE = 11;
    public static final int CCI_TYPE = 12;
    public static final int DMI_TYPE = 13;
    public static final int ASI_TYPE = 14;
    /**
     * No constant here uses the value 15, so the sub-chart type codes are not contiguous.
     */
    public static final int MAIN_TREND_TYPE = 16;//主力控盘
    public static final int TREND_INVEST_LAW = 17;  //趋势投资
    private static final String TAG = "SimpleChartView";
    public static String SH_INDEX_LINT_ELEMENT_COLOR = "#8222cc";
    public static String SZ_INDEX_LINT_ELEMENT_COLOR = "#cc227a";
    public static String CY_INDEX_LINT_ELEMENT_COLOR = "#22aacc";

    /**
     * Each chart type fixes how many points the chart spans. GGT_ONE_DAY and HK_ONE_DAY both hold
     * 242 + 100 = 342 points, HG_FIVE_DAY holds 242 + 103 = 345 (the same as GGT_FIVE_DAY), and
     * PROFIT holds only 4.
     */
    public enum ChartType {
        AB_ONE_DAY(242),
        GGT_ONE_DAY(242 + 100),
        HK_ONE_DAY(242 + 100),
        FF_ONE_DAY(270),
        FIVE_DAY(305),
        HG_DAY(272),
        PO268_DAY(268),
        GGT_FIVE_DAY(345),
        HK_FIVE_DAY(350),
        HG_FIVE_DAY(242 + 103), //北向资金（沪股通和深股通）
        LARGE_RETAIL(242),//大中小单
        PROFIT(4),//历史持仓收益率
        VERTICAL_K_DAY(55),//竖屏k线
        LANDSPACE_K_DAY(100);//横屏k线

        private int pointNum = 0;

        private ChartType(int num) {
            this.pointNum = num;
        }

        public int getPointNum() {
            return pointNum;
        }
    }

    // 默认分时
    private ChartType chartType = ChartType.AB_ONE_DAY;
    private boolean isShowCrossLine = false;

    private boolean isOnlyShowFirstOne = false;
    //是否显示开关
    private boolean isShowFunction = true;
    /**
     * Set while a zoom gesture is in progress.
     */
    private boolean isZooming = false;

    /***
     ***** 控件
     ***/
    // 主视图
    private QuotationChartView mainView = null;
    // 副视图
    private QuotationChartView sideView = null;
    private PopupWindow mLoadingPop = null;
    private TextView mSideIndexTv;
    /*** 一些开关 */
    private boolean isExpend = false;
    private RelativeLayout frameLayout;
    private ImageView mSwitchButton;
    private ImageView mPromptTilView;
    private View tilPromptView;
    private boolean mSwitchOpen = false;
    private boolean mExpendHor = true;
    private int queKouNumber = 0;
    private TextView loadTv = null;
    /***
     ***** 指数走向(当日)
     ***/
    private BrokenLine shIndexRatioElement = null;//上证指数
    private BrokenLine szIndexRatioElement = null;//深证指数
    private BrokenLine cyIndexRatioElement = null;//创业板指数
    /*** 雷达图 */
    private RadarMap radarMap = null;
    /*** 量线图(当日) */
    private BrokenLine lxLineElement = null;
    /*** 涨跌个数柱状图 */
    private MidHistogram riseLineElement = null;
    /***
     ***** 走势图
     **/
    private BrokenLine priceLineElement = null;
    private BSIndex priceBSIndex = null;
    private BrokenLine averageLineElement = null;
    private Histogram turnoverLineElement = null;
    private Histogram turnoverLineKElement = null;
    private Histogram mainTrendElement = null;
    private boolean isCustomState = false;

    private View turnoverTitleView = null;
    /*** K线及均线 */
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
    /*** 副图指标 */
    private View kdjTitleView = null;
    private BrokenLine k = null;
    private BrokenLine d = null;
    private BrokenLine j = null;
    private View macdTitleView = null;
    private BrokenLine dif = null;
    private BrokenLine ema = null;
    private Histogram macdHistogram = null;
    private View dmiTitleView = null;
    private BrokenLine pdi = null;
    private BrokenLine mdi = null;
    private BrokenLine adx = null;
    private BrokenLine adxr = null;
    private View wrTitleView = null;
    private BrokenLine wr = null;
    private View obvTitleView = null;
    private BrokenLine obv = null;
    private View rsiTitleView = null;
    private BrokenLine rsi6 = null;
    private BrokenLine rsi12 = null;
    private BrokenLine rsi24 = null;
    private View bollTitleView = null;
    private BrokenLine up = null;
    private BrokenLine middle = null;
    private BrokenLine down = null;
    private Boll boll = null;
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
    private TrendInvestmentLawLine trendInvestmentLawLine;
    private int mSubViewIndexType = 0;
    private boolean isNeedSHIndexLine = false;
    private boolean isNeedSZIndexLine = false;
    private boolean isNeedCYIndexLine = false;
    /**
     * The handler is bound to the main looper, so anything posted to it runs on the UI thread no
     * matter which thread posts it.
     */
    private Handler longClickHandler = new Handler(Looper.getMainLooper());
    private int lastIndex = 0;
    private boolean showLIT = false;
    //===========================================
    /*** 其他 */
    private int maHeight = 0;
    /** k线图 */
    private boolean isKChartView = false;
    private boolean isRadarMapView = true;

    /** 缩放计算回调 **/
    private ZoomCalculate zoomCalculate;

    /** 小指标回调 */
    private SimpleViewThereIndexClick simpleViewThereIndexClick;
    /** 子视图点击回调 */
    private SimpleChartChildViewClick simpleChartChildViewClick;
    /** 展开视图 */
    private SimpleExpandClick simpleExpandClick;
    private ProfitLossLine profitLossElement;
    private ImageView expendHorIv;
    private View expendView;
    private ImageView expendViewIg;
    private View zoomView;
    /** 底部指标按钮view */
    private LinearLayout mSlideIndexLl;
    private ImageView mZoomInIv;
    private ImageView mZoomOutIv;

    private LongClickImageView mSlideLeftTv;
    private LongClickImageView mSlideRightTv;

    private ChartGestureProcessor mChartGestureProcessor;
    private Context mContext;
    private DoubleClickListener mDoubleClickListener;
    private GestureDetector mGestureDetector;
    private long firstUpTime;
    private long secondUpTime;
    private boolean isMoveLeftStop;
    private boolean isMoveRightStop;

    /**
     * Fixed height shares of the two chart areas, assigned once in the constructor.
     */
    private final float MAIN_VIEW_WEIGHT;
    private final float SIDE_VIEW_WEIGHT;
    private float downX;
    private float downY;
    private boolean isTouchSubView;
    private boolean isHasClickEvent;
    private LayoutInflater layoutInflater;

    public interface ZoomCalculate {
        void calculateData();
    }

    public SimpleChartView(Context context) {
        this(context, null);
    }

    public SimpleChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // These weights are final, so the constructor is the only place they can be assigned.
        MAIN_VIEW_WEIGHT = 0.25F;
        SIDE_VIEW_WEIGHT = 0.75F;
        downX = 0.0F;
        downY = 0.0F;
        isTouchSubView = false;
        isHasClickEvent = true;
        // The inflater, the XML flags and mContext are all set before init runs, so everything
        // init calls can rely on them.
        layoutInflater = LayoutInflater.from(context);
        initStyle(context, attrs);
        init(context);
    }

    private void initStyle(Context context, AttributeSet attrs) {
        mContext = context;
        // The one- and two-argument constructors can pass null attrs. In that case every flag
        // keeps the default given below.
        TypedArray ta = mContext.obtainStyledAttributes(attrs,
                R.styleable.SimpleChartView);
        // 初始化xml配置信息
        isOnlyShowFirstOne = ta.getBoolean(
                R.styleable.SimpleChartView_isOnlyShowFirstOne, false);
        isShowFunction = ta.getBoolean(
                R.styleable.SimpleChartView_function, true);
        mExpendHor = ta.getBoolean(R.styleable.SimpleChartView_expendHor, true);
        isKChartView = ta
                .getBoolean(R.styleable.SimpleChartView_isKChart, false);
        // The TypedArray is recycled only after every attribute has been read; reading from it
        // after recycle is not allowed.
        ta.recycle();
    }

    public interface SimpleViewThereIndexClick {
        void clickShenzhenIndex(boolean state);

        void clickHuIndex(boolean state);

        void clickGEMIndex(boolean state);
    }

    private SimpleChartSideIndexClick chartSideIndexClick;

    public interface SimpleChartSideIndexClick {
        /**
         * 附图点击
         */
        void sideViewIndexClick(View v);
    }

    public interface SimpleChartChildViewClick {
        /**
         * 主视图点击
         */
        void mainViewClick(View v);

        /**
         * 附视图点击
         */
        void sideViewClick(View v);

    }

    public interface SimpleExpandClick {
        /**
         * 横向展开
         */
        void expandHorView(View v);

        /**
         * 展开或收起视图
         */
        void expandView(boolean isExpand);

    }

    /**
     * 重新初始化
     */
    public void reInitView() {
        // Settings are read again from preferences before kDay() runs, so changes saved since
        // construction take effect.
        loadMAData(mContext);
        kDay();
    }

    private String mKLineType;
    private CheckBox mShenZhengIndexTv;
    private CheckBox mHuIndexTv;
    /** 创业板指数 */
    private CheckBox mGEMIndexTv;
    private int mViewWidth;
    /**
     * -1 means no stock type has been set yet.
     */
    private int mStockType = -1;
    private String mSubType = "";
    private int pointNums = -1;

    private int getChartPointNum() {
        // A pointNums of -1 means no explicit count was set, so the count comes from the current
        // chartType, e.g. 242 for AB_ONE_DAY.
        return pointNums == -1 ? chartType.getPointNum() : pointNums;
    }

    private int mScaledTouchSlop;
    private boolean mABooleanFirst;

    private boolean mABooleanFour;
    private boolean mABooleanFif;
    private boolean mABooleanThird;
    private boolean mABooleanSecond;
    private int maFirst = 0;
    private int maSecond = 0;
    private int maThird = 0;
    private int maFourth = 0;
    private int maFifth = 0;
    private boolean kStyle = false;

    private LinearLayout mSlideMoreLt;

    private void loadMAData(Context context) {
        // The first four MA lines are on by default and the fifth is off. The periods default to
        // 5, 10, 20, 60 and 0.
        mABooleanFirst = PreferencesUtil.getBoolean(context, "TK_HQ_K_SETTING_MA_FIRST", true);
        mABooleanSecond = PreferencesUtil.getBoolean(context, "TK_HQ_K_SETTING_MA_SECOND", true);
        mABooleanThird = PreferencesUtil.getBoolean(context, "TK_HQ_K_SETTING_MA_THIRD", true);
        mABooleanFour = PreferencesUtil.getBoolean(context, "TK_HQ_K_SETTING_MA_FOUR", true);
        mABooleanFif = PreferencesUtil.getBoolean(context, "TK_HQ_K_SETTING_MA_FIF", false);

        maFirst = PreferencesUtil.getInt(context, "first_option_average", 5);
        maSecond = PreferencesUtil.getInt(context, "second_option_average", 10);
        maThird = PreferencesUtil.getInt(context, "third_option_average", 20);
        maFourth = PreferencesUtil.getInt(context, "fourth_option_average", 60);
        maFifth = PreferencesUtil.getInt(context, "fifth_option_average", 0);
        // Defaults to 3 when the preference has never been saved.
        queKouNumber = PreferencesUtil.getInt(context, "quekou_option_setting", 3);
        kStyle = PreferencesUtil.getBoolean(context, "TK_HQ_K_LINE_KXSX_PART", false);
    }

    /**
     * 初始化
     */
    private void init(Context context) {
        // The gesture processor is created only once and kept if init runs again.
        if (mChartGestureProcessor == null) {
            mChartGestureProcessor = new ChartGestureProcessor();
        }
        // 初始化参数
        setOrientation(LinearLayout.VERTICAL);
        // All child views are cleared first so that building the views again does not add a second
        // copy.
        removeAllViews();
        loadMAData(context);
        initViews(context);
        initObj(context);
    }

    private void initObj(Context context) {
        // 15 dp converted to pixels. At a density of 3.0 this gives 45 px.
        maHeight = (int) ScreenUtils.dp2px(context, 15.0F);
        // 得到一个ViewConfiguration
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // 从中得到系统规定的最小滑动距离
        mScaledTouchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public void updateSkin() {
        // reSetBaseColor reads the color fields inherited from BaseChartView, so it runs after
        // super.updateSkin().
        super.updateSkin();
        reSetBaseColor();
    }

    private void reSetBaseColor() {
        // The main view, side view and candle element may not exist yet, so each one is
        // null-checked before its colors are set.
        if (mainView != null) {
            mainView.setBaseColor(mCoorTextColor, mCoordLineColor, mCrossLineColor, mHisDashLineColor, mCrossRectBg,
                    mCrossRectTv);
        }
        if (sideView != null) {
            sideView.setBaseColor(mCoorTextColor, mCoordLineColor, mCrossLineColor, mHisDashLineColor, mCrossRectBg,
                    mCrossRectTv);
        }
        if (kLineElement != null) {
            kLineElement.setQueKouColor(queKouColor);
        }
        // Everything is redrawn once, after all colors have been applied.
        invalidateAllView();
    }

    /**
     * 竖屏时逐级请求所有父控件不拦截触摸事件
     */
    private void requestAllDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Nothing is done when isHorizontal is true. Otherwise the loop walks from the direct
        // parent up to the root and gives every ancestor the same flag. It stops at the first null
        // parent, so a view that is not attached returns at once.
        if (!isHorizontal) {
            ViewParent curViewParent = null;
            // The first pass starts at getParent(); every later pass moves one level up from the
            // ancestor just handled.
            while (true) {
                if (curViewParent == null) {
                    curViewParent = getParent();
                } else {
                    curViewParent = curViewParent.getParent();
                }
                if (curViewParent == null) {
                    return;
                }
                curViewParent.requestDisallowInterceptTouchEvent(disallowIntercept);
            }
        }
    }

}
