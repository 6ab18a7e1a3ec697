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
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.jalvirex.android.aqf.utils.event.EventHelper;
import com.jalvirex.android.view.chart.viewbeans.CrossLine;
import android.graphics.Color;
import android.os.Build;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.view.chart.interfaces.DrawBeforeCallBack;
import com.jalvirex.android.view.chart.interfaces.IFlingAnimatorListener;
import com.jalvirex.android.view.chart.interfaces.IMoveInScreenRecoveListener;
import com.jalvirex.android.view.chart.viewbeans.ViewContainer;
import java.util.List;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.view.quotationchartviews.bean.KLineBean;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;
import android.view.MotionEvent;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.view.chart.interfaces.ChartDatasChangedCallBack;
import com.jalvirex.android.view.chart.interfaces.CrossLineCallBack;
import com.jalvirex.android.view.chart.interfaces.ICrossLineCursor;
import com.jalvirex.android.view.chart.interfaces.ZoomMoveCallBack;
import com.jalvirex.android.view.quotationchartviews.bean.StockDetailChartBean;
import java.util.Arrays;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.view.Gravity;
import com.jalvirex.android.aqf.bean.bs.BSSnktYdqkBean;
import com.jalvirex.android.view.chart.interfaces.CrossCursorMoveCallBack;
import com.jalvirex.android.view.chart.viewbeans.Coordinates;
import com.jalvirex.android.view.quotationchartviews.bean.BuySellPointBean;
import java.util.ArrayList;

/**
 *@Description 分时/K线图表视图
 */
public class SimpleChartView extends BaseChartView implements ZoomStopCallBack,
        Swipe2LineInterface {

    /**
     * Codes for the side-chart indicator. The set*ChartData methods write these same numbers into
     * mSubViewIndexType, and touch, setSubViewData, calacCoordinatesValues and
     * setCoordinatesValues branch on them; e.g. setMACDChartData stores 2, matching MACD_TYPE.
     */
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
     * setMainTrendChartData stores this code. setSubViewData sends it to its default volume
     * branch, and the two range methods have no side-axis case for it.
     */
    public static final int MAIN_TREND_TYPE = 16;//主力控盘
    public static final int TREND_INVEST_LAW = 17;  //趋势投资
    private static final String TAG = "SimpleChartView";
    /**
     * Colours of the three index ratio lines. They are parsed only when initPriceElements builds
     * those lines, so a new value assigned to these public fields reaches the chart only if it is
     * set before the first time-sharing chart is built.
     */
    public static String SH_INDEX_LINT_ELEMENT_COLOR = "#8222cc";
    public static String SZ_INDEX_LINT_ELEMENT_COLOR = "#cc227a";
    public static String CY_INDEX_LINT_ELEMENT_COLOR = "#22aacc";

    /**
     * Chart modes, each holding the number of x positions the chart is laid out for. Time-sharing
     * types pass it as the show count through getChartPointNum, and VERTICAL_K_DAY also uses it as
     * the fixed candle window in setKData.
     */
    public enum ChartType {
        AB_ONE_DAY(242),
        /**
         * Counts written as sums are still compile-time constants; e.g. 242 + 100 is stored as
         * 342.
         */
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
        /**
         * PROFIT goes to profit() in setChartType, and touch() treats it like a K-line type
         * because it is not in the time-sharing list there.
         */
        PROFIT(4),//历史持仓收益率
        VERTICAL_K_DAY(55),//竖屏k线
        LANDSPACE_K_DAY(100);//横屏k线

        /**
         * Assigned once by the enum constructor and read through getPointNum.
         */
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
    /**
     * Refreshed from mainView at the start of every onTouchEvent and overwritten by
     * crossLineTouchEvent when touch support is on, so the ACTION_UP and ACTION_POINTER_UP
     * branches see the state after this event.
     */
    private boolean isShowCrossLine = false;

    /**
     * Read from the isOnlyShowFirstOne attribute. When true, initViews builds no side part and
     * sideView stays null, which is why side-view calls in this class check for null.
     */
    private boolean isOnlyShowFirstOne = false;
    //是否显示开关
    private boolean isShowFunction = true;
    /**
     * True while two pointers move. It is set in ACTION_MOVE, cleared on ACTION_UP and
     * ACTION_POINTER_UP, and exposed through isZooming().
     */
    private boolean isZooming = false;
    /**
     * Created in initKElements, so showLoadingPop does nothing and isShowPop must not be called
     * until a K-line chart has been built.
     */
    private PopupWindow mLoadingPop = null;
    private TextView mSideIndexTv;
    /*** 一些开关 */
    private boolean isExpend = false;
    /**
     * Upper part of the view: a RelativeLayout stacking mainView, the zoom toolbar and the
     * optional expand strip.
     */
    private RelativeLayout frameLayout;
    /**
     * Opens and closes the toolbar panel; setZoomViewVisibility changes only this button.
     */
    private ImageView mSwitchButton;
    private ImageView mPromptTilView;
    private View tilPromptView;
    /**
     * Whether a toolbar panel is open. The switch button flips it once it has started its scale
     * animation, and resetSwitchButton forces it back to closed.
     */
    private boolean mSwitchOpen = false;
    /**
     * From the expendHor attribute. When false, initViews hides the horizontal expand button and
     * the toolbar animations leave its margin alone.
     */
    private boolean mExpendHor = true;
    /**
     * Passed to CandleLine.setQueKou by kDay; loadMAData reads it from preferences with 3 as the
     * default.
     */
    private int queKouNumber = 0;
    /**
     * Text view of the loading pop-up, built together with mLoadingPop in initKElements.
     */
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
    /**
     * BS marks on the time-sharing chart, fed from the price array. They are kept separate from
     * bsIndexElement, which reads candles.
     */
    private BSIndex priceBSIndex = null;
    private BrokenLine averageLineElement = null;
    /**
     * Turnover bars for time-sharing charts, created with maHeight reserved; turnoverLineKElement
     * plays the same part for candles.
     */
    private Histogram turnoverLineElement = null;
    private Histogram turnoverLineKElement = null;
    /**
     * Histogram of the main-trend indicator. It is created in initPriceElements, so
     * setMainTrendChartData builds the price elements when it is missing.
     */
    private Histogram mainTrendElement = null;
    /**
     * While true, touches draw a custom line on mainView instead of scrolling, zooming, showing
     * the cross line or clicking.
     */
    private boolean isCustomState = false;

    private View turnoverTitleView = null;
    /*** K线及均线 */
    private CandleLine kLineElement = null;
    /**
     * BS marks on candles. They are added to mainView under the BS_INDEX key and receive touches
     * on a portrait ACTION_UP.
     */
    private BSIndex bsIndexElement = null;
    /**
     * Close-price line that replaces the candles when cells become very narrow; see
     * hideCancleShowOneLine.
     */
    private BrokenLine klineBroken = null;
    /*** 副图指标 */
    private View kdjTitleView = null;
    private View macdTitleView = null;
    private Histogram macdHistogram = null;
    private View dmiTitleView = null;
    private View wrTitleView = null;
    private BrokenLine wr = null;
    private View obvTitleView = null;
    private View rsiTitleView = null;
    private View bollTitleView = null;
    private Boll boll = null;
    private View asiTitleView = null;
    private View rocTitleView = null;
    private View crTitleiew = null;
    private View vrTitleView = null;
    private View biasTitleView = null;
    private View cciTitleView = null;
    private View psyTitleView = null;
    private BrokenLine psy = null;
    private TrendInvestmentLawLine trendInvestmentLawLine;
    /**
     * Indicator code now on the side chart, using the values of VOLUME_TYPE to MAIN_TREND_TYPE. It
     * starts at 0, so before any indicator is chosen the side chart is handled as volume.
     */
    private int mSubViewIndexType = 0;
    /**
     * These three flags decide whether oneDay and fiveDay add the index ratio lines and whether
     * setPriceData feeds them, so they must be set before setChartType and setPriceData.
     */
    private boolean isNeedSHIndexLine = false;
    private boolean isNeedSZIndexLine = false;
    private boolean isNeedCYIndexLine = false;
    /**
     * Bound to the main looper, so posted layout changes run on the UI thread after the current
     * call; destroy removes every pending message.
     */
    private Handler longClickHandler = new Handler(Looper.getMainLooper());
    /**
     * Size of the candle list at the previous setKData call; the growth since then decides where
     * the drawing window starts.
     */
    private int lastIndex = 0;
    /**
     * When true, kDay adds the trend investment line to the main chart and calacCoordinatesValues
     * includes its ma6 and ma18 lists in the price range.
     */
    private boolean showLIT = false;
    //===========================================
    /*** 其他 */
    private int maHeight = 0;
    /** k线图 */
    private boolean isKChartView = false;
    /**
     * When true, oneDay and fiveDay also add the radar map to the main chart.
     */
    private boolean isRadarMapView = true;

    /** 缩放计算回调 **/
    private ZoomCalculate zoomCalculate;

    /** 小指标回调 */
    private SimpleViewThereIndexClick simpleViewThereIndexClick;
    /** 子视图点击回调 */
    private SimpleChartChildViewClick simpleChartChildViewClick;
    /** 展开视图 */
    private SimpleExpandClick simpleExpandClick;
    /**
     * Created on first use by profit(); setProfitLossValues and setNdoNowPrice need profit() to
     * have run first.
     */
    private ProfitLossLine profitLossElement;
    /**
     * Horizontal expand button inside the toolbar; its left margin follows the panel during the
     * open and close animations.
     */
    private ImageView expendHorIv;
    /**
     * Expand strip at the right edge, inflated only when isShowExpendImg is true during initViews.
     */
    private View expendView;
    private ImageView expendViewIg;
    /**
     * Toolbar inflated from hq_simpleview_zoom; setIsHorizontal removes it and adds it back with
     * fresh layout params.
     */
    private View zoomView;
    /** 底部指标按钮view */
    private LinearLayout mSlideIndexLl;

    /**
     * Step buttons. A tap moves one cell and a long press repeats, while the move callbacks dim
     * them when the chart reaches an end.
     */
    private LongClickImageView mSlideLeftTv;
    private LongClickImageView mSlideRightTv;

    /**
     * Gesture listener handed to the GestureDetector in onTouchEvent; touch() gives it both
     * element containers before forwarding events.
     */
    private ChartGestureProcessor mChartGestureProcessor;
    private Context mContext;
    /**
     * When set, onTouchEvent consumes events even with click support on, and portrait double taps
     * on the upper area call it.
     */
    private DoubleClickListener mDoubleClickListener;
    private GestureDetector mGestureDetector;
    /**
     * Set by moveLeftStop and moveRightStop when the chart reaches an end; moveIng then skips
     * cursor steps in that direction until a move clears it.
     */
    private boolean isMoveLeftStop;
    private boolean isMoveRightStop;

    /**
     * Set to 0.25 and 0.75 by the constructor, the same numbers initViews gives the two parts as
     * layout weights.
     */
    private final float MAIN_VIEW_WEIGHT;
    private final float SIDE_VIEW_WEIGHT;
    /**
     * Position of the last ACTION_DOWN. Horizontal travel is measured from downX, and downY
     * decides which part a tap belongs to.
     */
    private float downX;
    private float downY;
    /**
     * Set when a tap is handed to sideViewClick, so the end of onTouchEvent consumes the event
     * even with click support on.
     */
    private boolean isTouchSubView;
    /**
     * Cleared when the finger passes the touch slop, when a custom line is drawn, when a tap is
     * consumed, or when the cross line is up; performClick skips the click listener while it is
     * false.
     */
    private boolean isHasClickEvent;
    private LayoutInflater layoutInflater;


    /**
     * Called after each zoom button press so the owner can recompute data for the new candle
     * window.
     */
    public interface ZoomCalculate {
        void calculateData();
    }

    /**
     * Code-only constructor. It passes no attributes, so every XML flag keeps its default.
     */
    public SimpleChartView(Context context) {
        this(context, null);
    }

    /**
     * XML constructor with no default style.
     */
    public SimpleChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The final weights and touch defaults are set first. initStyle must run before init, because
     * initViews reads isOnlyShowFirstOne, mExpendHor and isKChartView.
     */
    public SimpleChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        MAIN_VIEW_WEIGHT = 0.25F;
        SIDE_VIEW_WEIGHT = 0.75F;
        downX = 0.0F;
        downY = 0.0F;
        isTouchSubView = false;
        isHasClickEvent = true;
        layoutInflater = LayoutInflater.from(context);
        initStyle(context, attrs);
        init(context);
    }

    /**
     * Reads the XML attributes into flags, and a missing attribute gets the default given here.
     * The TypedArray is recycled afterwards, as the framework expects.
     */
    private void initStyle(Context context, AttributeSet attrs) {
        mContext = context;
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
        ta.recycle();
    }

    /**
     * Receives the checked state of the three index check boxes. Each change of a box calls the
     * matching method, including changes made through setHuIndexChecked and its siblings.
     */
    public interface SimpleViewThereIndexClick {
        void clickShenzhenIndex(boolean state);

        void clickHuIndex(boolean state);

        void clickGEMIndex(boolean state);
    }

    /**
     * Receives taps on the side-index label; setChartSideIndexClick stores it and rebinds the
     * label's listener.
     */
    private SimpleChartSideIndexClick chartSideIndexClick;

    public interface SimpleChartSideIndexClick {
        /**
         * 附图点击
         */
        void sideViewIndexClick(View v);
    }

    /**
     * Tap handlers for the two chart parts; onTouchEvent calls sideViewClick with sideView for a
     * short tap on the lower third.
     */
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

    /**
     * Callbacks for the toolbar's horizontal expand button and for the expand strip at the right
     * edge.
     */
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
        // Preferences are reloaded first, because kDay reads the MA flags, kStyle and queKouNumber
        // while choosing and styling children.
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
     * -1 until setStockType is called. oneDay, fiveDay, the price padding in
     * calacCoordinatesValues and the empty-chart labels branch on it.
     */
    private int mStockType = -1;
    private String mSubType = "";
    /**
     * Overrides the enum's point count when it is not -1; see getChartPointNum.
     */
    private int pointNums = -1;

    /**
     * -1 means no override, so AB_ONE_DAY gives 242; after setPointNumbers(240), every type gives
     * 240.
     */
    private int getChartPointNum() {
        return pointNums == -1 ? chartType.getPointNum() : pointNums;
    }

    /**
     * System touch slop in pixels. A horizontal move past it turns a possible click into a drag.
     */
    private int mScaledTouchSlop;
    /**
     * MA periods from preferences, exposed only through getters; the line values themselves come
     * from the KLineBean lists.
     */
    private int maFirst = 0;
    private int maSecond = 0;
    private int maThird = 0;
    private int maFourth = 0;
    private int maFifth = 0;
    /**
     * When true, kDay turns off fill for the candles and for the candle volume bars.
     */
    private boolean kStyle = false;

    /**
     * Panel of zoom and step buttons used by K-line types; the index panel mSlideIndexLl serves
     * time-sharing types.
     */
    private LinearLayout mSlideMoreLt;

    /**
     * Reads from preferences the five MA on/off flags, the five periods, the gap count and the
     * candle style. Flags default to on for the first four and off for the fifth; periods default
     * to 5, 10, 20, 60 and 0.
     */
    private void loadMAData(Context context) {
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
        queKouNumber = PreferencesUtil.getInt(context, "quekou_option_setting", 3);
        kStyle = PreferencesUtil.getBoolean(context, "TK_HQ_K_LINE_KXSX_PART", false);
    }

    /**
     * 初始化
     */
    private void init(Context context) {
        // Kept if it already exists, so the GestureDetector built later in onTouchEvent and the
        // container setup in touch() use the same processor.
        if (mChartGestureProcessor == null) {
            mChartGestureProcessor = new ChartGestureProcessor();
        }
        // 初始化参数
        setOrientation(LinearLayout.VERTICAL);
        // Clears children so initViews builds both parts from scratch.
        removeAllViews();
        loadMAData(context);
        initViews(context);
        initObj(context);
    }

    private void initObj(Context context) {
        // 15 dp in pixels, e.g. 45 px at a density factor of 3. Every histogram and indicator line
        // built later reserves this height.
        maHeight = (int) ScreenUtils.dp2px(context, 15.0F);
        // 得到一个ViewConfiguration
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // 从中得到系统规定的最小滑动距离
        mScaledTouchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public void updateSkin() {
        super.updateSkin();
        reSetBaseColor();
    }

    /**
     * Reapplies the six base colours to both parts and the gap colour to the candles, then posts a
     * redraw; parts not yet built are skipped.
     */
    private void reSetBaseColor() {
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
        invalidateAllView();
    }

    /**
     * 竖屏时逐级请求所有父控件不拦截触摸事件
     */
    private void requestAllDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Runs only in portrait; in landscape the parents keep their interception. The loop starts
        // at the direct parent, climbs one level per pass and returns once getParent yields null
        // at the root.
        if (!isHorizontal) {
            ViewParent curViewParent = null;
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
    private ImageView mZoomInIv,mZoomOutIv;

    /**
     * Shows or hides the whole toolbar; oneDay, fiveDay and kDay call it with isShowFunction from
     * the XML attributes.
     */
    public void setSlideOtherVisibility(int visibility,boolean animation) {
        if (zoomView != null) {
            zoomView.setVisibility(visibility);
        }
    }

    /**
     * Toggles the three index check boxes. The time-sharing close animation hides them at its end,
     * and the open branch shows them as it starts.
     */
    private void setSlideIndexButtonVisibility(int visibility) {
        if (mHuIndexTv != null) {
            mHuIndexTv.setVisibility(visibility);
        }
        if (mShenZhengIndexTv != null) {
            mShenZhengIndexTv.setVisibility(visibility);
        }
        if (mGEMIndexTv != null) {
            mGEMIndexTv.setVisibility(visibility);
        }
    }
    /**
     * Toggles the zoom and step buttons. The K-line close animation hides them at its end, and the
     * open branch shows them as it starts.
     */
    private void setSlideMoreButtonVisibility(int visibility) {
        if (mZoomInIv != null) {
            mZoomInIv.setVisibility(visibility);
        }
        if (mZoomOutIv != null) {
            mZoomOutIv.setVisibility(visibility);
        }
        if (mSlideLeftTv != null) {
            mSlideLeftTv.setVisibility(visibility);
        }
        if (mSlideRightTv != null) {
            mSlideRightTv.setVisibility(visibility);
        }
    }

    /**
     * Does nothing when expendView was not inflated, i.e. when isShowExpendImg was false during
     * initViews.
     */
    public void showOrHidenExpendView(int v){
        if(expendView != null){
            expendView.setVisibility(v);
        }
    }

    /**
     * Builds both parts and the toolbar and wires every toolbar listener. isShowExpendImg and
     * isHorizontal are read from the base class at this moment, so changing them later does not
     * add or remove the views they control.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViews(Context context){
        frameLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams frameLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Both parts are MATCH_PARENT in a vertical LinearLayout, so with an exact height the
        // negative leftover is shared by weight. The 0.25 part ends with about three quarters of
        // the height and the 0.75 part with about one quarter.
        frameLayoutParam.weight = 0.25f;
        frameLayout.setLayoutParams(frameLayoutParam);
        // Main part; isSubView false tells the chart code it is not the side part.
        mainView = new QuotationChartView(context);
        mainView.setIsSubView(false);
        LinearLayout.LayoutParams priceParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainView.setLayoutParams(priceParam);
        mainView.setBaseColor(mCoorTextColor,mCoordLineColor,mCrossLineColor,mHisDashLineColor,mCrossRectBg,mCrossRectTv);
        mainView.setCoordinateTextSize(coordinateTextSize);
        // Any redraw the main cross line asks for redraws both parts, keeping the side cross line
        // in step.
        mainView.setInvalidateViewRequestListener(new CrossLine.RequestInvalidateView() {
            @Override
            public void onInvalidateAllView() {
                invalidateAllView();
            }
        });
        mainView.setCrossLineShowHideListener(new CrossLine.CrossLineShowHide() {

            @Override
            public void onShowing() {

            }

            @Override
            public void onShowed() {
                // While the cross line is up no ancestor may intercept, so a drag moves the cursor
                // instead of scrolling the page. The show is then recorded through EventHelper.
                requestAllDisallowInterceptTouchEvent(true);
                EventHelper.getInstance()
                        .setObjID("tk.hq.app.4.103077").setActionID("tk.hq.app.4.13012")
                        .addEventParamValue("i_chart_type", "")
                        .putEvent(1);
            }

            @Override
            public void onHided() {
                // Interception is handed back to the ancestors once the cross line hides.
                requestAllDisallowInterceptTouchEvent(false);
            }
        });

        // Inflated with attachToRoot false, so the RelativeLayout params set below apply when it
        // is added to frameLayout.
        zoomView =  layoutInflater.inflate(R.layout.hq_simpleview_zoom,this,false);
        RelativeLayout.LayoutParams zoomParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pinned to the bottom left of the main chart with a 40 px bottom margin; setIsHorizontal
        // builds the same params again.
        zoomParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        zoomParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        zoomParam.setMargins(0,0,0,40);
        zoomView.setLayoutParams(zoomParam);


        /**
         * 构造扩展view
         */
        if(isShowExpendImg){
            // A 15 by 45 dp strip, vertically centred at the right edge of the main chart.
            expendView = layoutInflater.inflate(R.layout.hq_simpleview_expend,this,false);
            RelativeLayout.LayoutParams expendParam = new RelativeLayout.LayoutParams((int)ScreenUtils.dp2px(getContext(),15),(int)ScreenUtils.dp2px(getContext(),45));
            expendParam.addRule(RelativeLayout.CENTER_VERTICAL);
            expendParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            expendView.setLayoutParams(expendParam);
            expendViewIg = expendView.findViewById(R.id.hq_simple_view_expend_img);
        }

        // In a RelativeLayout later children draw on top, so the chart goes at 0, the toolbar at 1
        // over it and the strip at 2. setIsHorizontal adds zoomView back at index 1 to keep this
        // order.
        frameLayout.addView(mainView,0);
        frameLayout.addView(zoomView,1);
        if(expendView != null) {
            frameLayout.addView(expendView,2);
        }
        addView(frameLayout,0);


        if(!isOnlyShowFirstOne){
            // Lower part; skipped when isOnlyShowFirstOne is set.
            FrameLayout subFrameLayout = new FrameLayout(getContext());
            LinearLayout.LayoutParams subframeLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            subframeLayoutParam.weight = 0.75f;
            subFrameLayout.setLayoutParams(subframeLayoutParam);
            sideView = new QuotationChartView(context);
            // Binds the side cross line to the main one so both track the same point.
            mainView.bindingSubCrossLine(sideView);
            sideView.setIsSubView(true);
            sideView.setBaseColor(mCoorTextColor,mCoordLineColor,mCrossLineColor,mHisDashLineColor,mCrossRectBg,mCrossRectTv);
            LinearLayout.LayoutParams turnoverParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            sideView.setLayoutParams(turnoverParam);
            sideView.setCoordinateTextSize(coordinateTextSize);
            subFrameLayout.addView(sideView);

            // Portrait K-line layout only: a 44 by 13 dp label at the top left of the side chart
            // that forwards taps to chartSideIndexClick.
            if(!isHorizontal && isKChartView) {//竖排体且isKChartView = true的时候添加按钮
                mSideIndexTv = (TextView) layoutInflater.inflate(R.layout.hq_simpleview_side_index, null, false);
                FrameLayout.LayoutParams sideIndexTvLP = new FrameLayout.LayoutParams(
                        (int) ScreenUtils.dp2px(getContext(), 44), (int) ScreenUtils.dp2px(getContext(), 13));
                sideIndexTvLP.setMargins((int) ScreenUtils.dp2px(getContext(), 2), (int) ScreenUtils.dp2px(getContext(), 2), 0, 0);
                mSideIndexTv.setLayoutParams(sideIndexTvLP);
                mSideIndexTv.setOnClickListener(v -> {
                    if(chartSideIndexClick != null){
                        chartSideIndexClick.sideViewIndexClick(mSideIndexTv);
                    }
                });
                // Tells the side coordinates that the top-left 48 dp belong to the label, which
                // covers its 44 dp width plus its 2 dp left margin.
                sideView.getCoordinates().setLeftTopButtonWidth((int) ScreenUtils.dp2px(getContext(), 48));
                subFrameLayout.addView(mSideIndexTv);
            }
            addView(subFrameLayout,1);
        }


        // These lookups expect hq_simpleview_zoom to contain every id, because the listeners below
        // use the views without null checks.
        expendHorIv = zoomView.findViewById(R.id.hq_k_chart_simple_expend);
        mZoomInIv =  zoomView.findViewById(R.id.hq_k_chart_simple_big);
        mZoomOutIv =  zoomView.findViewById(R.id.hq_k_chart_simple_small);
        mSlideLeftTv = zoomView.findViewById(R.id.hq_k_chart_simple_left);
        mSlideRightTv = zoomView.findViewById(R.id.hq_k_chart_simple_right);
        mSwitchButton = zoomView.findViewById(R.id.hq_k_chart_simple_switch);
        mSlideMoreLt = zoomView.findViewById(R.id.hq_k_chart_simple_more_layout);
        mHuIndexTv = zoomView.findViewById(R.id.hq_k_chart_simple_hu);
        mShenZhengIndexTv = zoomView.findViewById(R.id.hq_k_chart_simple_shen);
        mGEMIndexTv = zoomView.findViewById(R.id.hq_k_chart_simple_chuang);
        mSlideIndexLl = zoomView.findViewById(R.id.hq_k_chart_simple_there_index_layout);
        /**
         * 展开事件
         */
        if(expendView != null){
            // Flips isExpend, swaps the arrow image to match and reports the new state. The
            // callback fires only when the image view was found.
            expendView.setOnClickListener(v -> {
                isExpend = !isExpend;
                if(expendViewIg != null){
                    if(isExpend){
                        expendViewIg.setImageResource(R.drawable.hq_simple_chart_view_expend_left);
                    }else{
                        expendViewIg.setImageResource(R.drawable.hq_simple_chart_view_expend_right);
                    }
                    if(simpleExpandClick != null){
                        simpleExpandClick.expandView(isExpend);
                    }
                }
            });
        }
        // Zoom in handles the side part first, then the main part: each one zooms, hides its cross
        // line and keeps its cursor site. zoomCalculate then lets the owner recompute data for the
        // new window, and the press is recorded.
        mZoomInIv.setOnClickListener(v -> {
            if(sideView != null){
                sideView.zoomIn();
                sideView.hideCrossLine();//强制隐形
                sideView.keepCursorSite();
            }
            if(mainView !=null){
                mainView.zoomIn();
                mainView.hideCrossLine();//强制隐形
                mainView.keepCursorSite();
            }
            if(zoomCalculate !=null){
                zoomCalculate.calculateData();
            }

            EventHelper.getInstance()
                    .setObjID("tk.hq.app.4.103081").setActionID("tk.hq.app.4.13013")
                    .addEventParamValue("i_btn_type", "放大")
                    .putEvent(1);
        });
        // Zoom out follows the same order as zoom in but records no event.
        mZoomOutIv.setOnClickListener(v -> {
            if(sideView != null){
                sideView.zoomOut();
                sideView.hideCrossLine();//强制隐形
                sideView.keepCursorSite();
            }
            if(mainView !=null){
                mainView.zoomOut();
                mainView.hideCrossLine();//强制隐形
                mainView.keepCursorSite();
            }
            if(zoomCalculate !=null){
                zoomCalculate.calculateData();
            }
        });
        // Lets owners that turn the feature off in XML hide the horizontal expand button.
        if(!mExpendHor){
            expendHorIv.setVisibility(GONE);
        }else{
            expendHorIv.setVisibility(VISIBLE);
        }

        // Hands the whole view to the owner for the horizontal expand action.
        expendHorIv.setOnClickListener(v -> {
            if(simpleExpandClick != null){
                simpleExpandClick.expandHorView(SimpleChartView.this);
            }
        });
        // A tap steps one cell in both parts through swipe2Left or swipe2Right.
        mSlideLeftTv.setOnClickListener(v -> swipe2Left(1));
        mSlideRightTv.setOnClickListener(v -> swipe2Right(1));

        // On a long press, each response steps one cell and then calls loopHandler on the same
        // button.
        mSlideLeftTv.setLongClickResponseInterface(() -> {
            swipe2Left(1);
            mSlideLeftTv.loopHandler();
        });

        mSlideRightTv.setLongClickResponseInterface(() -> {
            swipe2Right(1);
            mSlideRightTv.loopHandler();
        });

        // Each box reports its new checked state through simpleViewThereIndexClick when a listener
        // is set.
        mHuIndexTv.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(simpleViewThereIndexClick != null){
                simpleViewThereIndexClick.clickHuIndex(isChecked);
            }
        });
        mShenZhengIndexTv.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(simpleViewThereIndexClick != null){
                simpleViewThereIndexClick.clickShenzhenIndex(isChecked);
            }
        });

        mGEMIndexTv.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(simpleViewThereIndexClick !=null){
                simpleViewThereIndexClick.clickGEMIndex(isChecked);
            }
        });

        // 10 dp resting left margin of the horizontal expand button, captured by the animation
        // listeners below.
        int leftMargin = (int) ScreenUtils.dp2px(getContext(), 10);
        // Opens or closes the toolbar panel with a 500 ms scale along x from the left edge.
        // Time-sharing types animate the index panel and K-line types the zoom and step panel;
        // PROFIT, HG_DAY and LARGE_RETAIL hit the default branch and nothing happens.
        mSwitchButton.setOnClickListener(v -> {

            switch (chartType) {

                case AB_ONE_DAY:
                case GGT_ONE_DAY:
                case FF_ONE_DAY:
                case HK_ONE_DAY:
                case PO268_DAY:
                case HK_FIVE_DAY:
                case FIVE_DAY:
                case GGT_FIVE_DAY:
                case HG_FIVE_DAY:
                    // Only one panel is visible at a time, so the K-line panel is hidden before
                    // the index panel animates.
                    mSlideMoreLt.setVisibility(View.GONE);
                    mSlideIndexLl.setVisibility(View.VISIBLE);
                    if (mSwitchOpen) {
                        mSwitchButton.setImageResource(R.drawable.hq_kchart_func_close);
                        // Pivot at the left edge, so the panel shrinks toward its left side.
                        mSlideIndexLl.setPivotY(0);
                        mSlideIndexLl.setPivotX(0);

                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mSlideIndexLl, View.SCALE_X, 1, 0);
                        objectAnimator.addUpdateListener(animation -> {
                            if(expendHorIv != null){
                                if(mExpendHor){
                                    float f = animation.getAnimatedFraction();
                                    if (f > 0 && f < 1) {
                                        // The expand button follows the shrinking panel with
                                        // margin = (1 - f) * w - w + leftMargin; e.g. w = 300 px,
                                        // leftMargin = 30 px and f = 0.5 give 150 - 300 + 30 =
                                        // -120 px. The cast requires the button's parent in the
                                        // toolbar layout to be a LinearLayout.
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                                                expendHorIv.getLayoutParams();
                                        layoutParams.setMargins((int) ((1 - f) * mSlideIndexLl.getWidth()
                                                - mSlideIndexLl.getWidth()) + leftMargin
                                                , 0, 0, 0);
                                        expendHorIv.setLayoutParams(layoutParams);
                                    } else if (f == 1) {
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                                                expendHorIv.getLayoutParams();
                                        layoutParams.setMargins(leftMargin, 0, 0, 0);
                                        expendHorIv.setLayoutParams(layoutParams);
                                        // Only now are the index boxes hidden, so they stay
                                        // visible while the panel scales away.
                                        setSlideIndexButtonVisibility(View.GONE);
                                    }
                                }
                            }
                        });
                        objectAnimator.setDuration(500);
                        objectAnimator.start();
                        // The flag flips as soon as the animation starts, so a second tap within
                        // the 500 ms runs the opposite branch.
                        mSwitchOpen = false;
                    } else {

                        // The candle element checks its move state before the panel opens.
                        if(kLineElement != null){
                            kLineElement.checkMoveState();
                        }
                        mSwitchButton.setImageResource(R.drawable.hq_kchart_func_open);

                        mSlideIndexLl.setPivotY(0);
                        mSlideIndexLl.setPivotX(0);
                        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(mSlideIndexLl, View.SCALE_X, 0, 1);
                        objectAnimator1.setDuration(500);
                        objectAnimator1.addUpdateListener(animation -> {
                            if(expendHorIv != null){
                                if(mExpendHor){
                                    float f = animation.getAnimatedFraction();
                                    if (f > 0 && f < 1) {
                                        expendHorIv.setVisibility(VISIBLE);
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                                                expendHorIv.getLayoutParams();
                                        // Opening uses the same formula with f in place of 1 - f;
                                        // f = 0.5, w = 300 px and leftMargin = 30 px give 150 -
                                        // 300 + 30 = -120 px, rising to leftMargin at f = 1.
                                        layoutParams.setMargins((int) (f * mSlideIndexLl.getWidth()
                                                - mSlideIndexLl.getWidth()) + leftMargin
                                                , 0, 0, 0);
                                        expendHorIv.setLayoutParams(layoutParams);

                                    } else if (f == 1) {
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                                                expendHorIv.getLayoutParams();
                                        layoutParams.setMargins(leftMargin, 0, 0, 0);
                                        expendHorIv.setLayoutParams(layoutParams);
                                    } else {
                                        expendHorIv.setVisibility(GONE);
                                    }
                                }
                            }
                        });
                        objectAnimator1.start();
                        // The boxes appear at once while the panel scales in; when closing, they
                        // are hidden only after the animation ends.
                        setSlideIndexButtonVisibility(View.VISIBLE);
                        mSwitchOpen = true;

                    }

                    break;

                case VERTICAL_K_DAY:
                case LANDSPACE_K_DAY:
                    // The K-line branch mirrors the time-sharing one, using mSlideMoreLt and the
                    // zoom and step buttons.
                    mSlideIndexLl.setVisibility(View.GONE);
                    mSlideMoreLt.setVisibility(View.VISIBLE);

                    if (mSwitchOpen) {
                        mSwitchButton.setImageResource(R.drawable.hq_kchart_func_close);
                        mSlideMoreLt.setPivotY(0);
                        mSlideMoreLt.setPivotX(0);
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mSlideMoreLt, View.SCALE_X, 1, 0);
                        objectAnimator.setDuration(500);
                        objectAnimator.addUpdateListener(animation -> {
                            if(expendHorIv != null){
                                if(mExpendHor){
                                    float f = animation.getAnimatedFraction();
                                    if (f > 0 && f < 1) {
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                                                expendHorIv.getLayoutParams();
                                        layoutParams.setMargins((int) ((1 - f) * mSlideMoreLt.getWidth()
                                                - mSlideMoreLt.getWidth()) + leftMargin
                                                , 0, 0, 0);
                                        expendHorIv.setLayoutParams(layoutParams);
                                    } else if (f == 1) {
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                                                expendHorIv.getLayoutParams();
                                        layoutParams.setMargins(leftMargin, 0, 0, 0);
                                        expendHorIv.setLayoutParams(layoutParams);

                                        setSlideMoreButtonVisibility(View.GONE);
                                    }
                                }
                            }
                        });
                        objectAnimator.start();

                        mSwitchOpen = false;
                    } else {
                        kLineElement.checkMoveState();
                        mSwitchButton.setImageResource(R.drawable.hq_kchart_func_open);
                        mSlideMoreLt.setPivotY(0);
                        mSlideMoreLt.setPivotX(0);
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mSlideMoreLt, View.SCALE_X, 0, 1);
                        objectAnimator.setDuration(500);
                        objectAnimator.addUpdateListener(animation -> {
                            if(expendHorIv != null){
                                if(mExpendHor){
                                    float f = animation.getAnimatedFraction();
                                    if (f > 0 && f < 1) {
                                        expendHorIv.setVisibility(VISIBLE);
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                                                expendHorIv.getLayoutParams();
                                        layoutParams.setMargins((int) (f * mSlideMoreLt.getWidth()
                                                - mSlideMoreLt.getWidth()) + leftMargin
                                                , 0, 0, 0);
                                        expendHorIv.setLayoutParams(layoutParams);

                                    } else if (f == 1) {
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                                                expendHorIv.getLayoutParams();
                                        layoutParams.setMargins(leftMargin, 0, 0, 0);
                                        expendHorIv.setLayoutParams(layoutParams);
                                    } else {
                                        expendHorIv.setVisibility(GONE);
                                    }
                                }
                            }
                        });
                        objectAnimator.start();

                        setSlideMoreButtonVisibility(View.VISIBLE);
                        mSwitchOpen = true;

                    }
                    break;

                default:
                    break;
            }

        });

    }

    /**
     * Builds every element the time-sharing charts use, plus the main-trend histogram. Each starts
     * with a default show count of 200, and the lines get setCalculateDataExtremumber(false),
     * leaving their ranges to the values this class passes on.
     */
    private void initPriceElements() {
        radarMap = new RadarMap(mContext);
        radarMap.setDefaultShowNumbers(200);
        radarMap.setCalculateDataExtremumber(false);
        // Resources.getColor(int, Theme) exists from API 23; older levels use the one-argument
        // form.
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
        riseLineElement.setColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor),
                Color.parseColor("#fc4638"), Color.parseColor(QuotationConfigUtils.sPriceDownColor));
        riseLineElement.setDefaultShowNumbers(200);

        // Average line built with the AVERAGE draw type, unfilled and in the same colour as the lx
        // line.
        averageLineElement = new BrokenLine(BrokenLine.DrawBrokenType.AVERAGE);
        averageLineElement.setFill(false);
        averageLineElement.setLineColor(Color.parseColor("#d79e15"), brokenLineWidth);
        averageLineElement.setDefaultShowNumbers(200);
        averageLineElement.setCalculateDataExtremumber(false);

        // The second constructor argument is false here and true for the candle BS element.
        priceBSIndex = new BSIndex(mContext, false);
        priceBSIndex.setDefaultShowNumbers(200);
        priceBSIndex.setCalculateDataExtremumber(false);

        // Filled price line. Line and fill share timeSharePriceLineColor, with
        // timeSharePriceFillAlpha for the fill.
        priceLineElement = new BrokenLine();
        priceLineElement.setFill(true);
        priceLineElement.setLineColor(timeSharePriceLineColor, brokenLineWidth);
        priceLineElement.setDefaultShowNumbers(200);
        priceLineElement.setLineFillColor(timeSharePriceLineColor, timeSharePriceFillAlpha);
        priceLineElement.setCalculateDataExtremumber(false);
        // All three colours are the down colour, so every main-trend bar looks the same whichever
        // way it points.
        mainTrendElement = new Histogram(true);
        mainTrendElement.setFill(true);
        mainTrendElement.setColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor), Color.parseColor(QuotationConfigUtils.sPriceDownColor), Color.parseColor(QuotationConfigUtils.sPriceDownColor));
        mainTrendElement.setDefaultShowNumbers(200);

        // Built with maHeight. initObj has set that value before any element is created, because
        // elements are built lazily after the constructor.
        turnoverLineElement = new Histogram(false, maHeight);
        turnoverLineElement.setFill(true);
        turnoverLineElement.setColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor),
                Color.parseColor("#fc4638"), Color.parseColor(QuotationConfigUtils.sPriceDownColor));
        turnoverLineElement.setDefaultShowNumbers(200);

        // The three index ratio lines share one setup and differ only in colour.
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

    /**
     * Builds the loading pop-up, the candle element with its listeners, the candle BS marks, five
     * price MA lines, five volume MA lines, the trend investment line, the candle volume bars and
     * the close-price line. kDay and setCandleZoomMoveCallBack call it lazily, and a second call
     * replaces every element and listener.
     */
    private void initKElements() {

        loadTv = new TextView(mContext);
        loadTv.setTextSize(12);
        loadTv.setTextColor(Color.parseColor("#999999"));
        loadTv.setText("加载中...");
        // -2 is WRAP_CONTENT for both width and height.
        mLoadingPop = new PopupWindow(loadTv, -2, -2);

        kLineElement = new CandleLine(mContext);
        kLineElement.setUpColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
        kLineElement.setEvenColor(Color.parseColor("#fc4638"));
        kLineElement.setDownColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
        kLineElement.setQueKouColor(queKouColor);
        kLineElement.setCalculateDataExtremumber(false);
        // Zoom limits reported by the candle element come back through zoomInStop, zoomOutStop and
        // the move callbacks of this view.
        kLineElement.setZoomStopCallBack(this);

        // Before each candle draw, hideCancleShowOneLine decides between candles and the close
        // line from the cell width.
        kLineElement.setOnDrawBeforeCallBack(new DrawBeforeCallBack() {
            @Override
            public void onDrawBefore() {
                hideCancleShowOneLine();
            }
        });
        // When the candle element starts pulling content back on screen, the children of both
        // parts start the same recovery, so indicators stay aligned with the candles.
        kLineElement.setOnMoveInScreenRecoveListener(new IMoveInScreenRecoveListener() {
            @Override
            public void startRecove() {
                if (sideView != null && sideView.getViewContainer() != null) {
                    List<ViewContainer> childrenList = sideView.getViewContainer().getChildrenList();
                    for (ViewContainer viewContainer : childrenList) {
                        if (viewContainer != null) {
                            viewContainer.moveInScreenStartRecove();
                        }
                    }
                }

                // mainView always exists after initViews, so only its container is checked here.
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
        // Each fling frame moves every child of both parts by the candle element's current
        // displacement.
        kLineElement.setOnFlingAnimatorListener(new IFlingAnimatorListener() {
            @Override
            public void animUpdated(float currentDisplacement) {
                if (sideView != null && sideView.getViewContainer() != null) {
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

            // At the end of a fling, the children of both parts run the same recovery as in
            // startRecove.
            @Override
            public void animEnd() {
                if (sideView != null && sideView.getViewContainer() != null) {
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
        // BS marks for candles. setKData and setBSSnktYdqk feed them, and setPressureLine clears
        // them.
        bsIndexElement = new BSIndex(mContext, true);
        bsIndexElement.setCalculateDataExtremumber(false);

        // Five price MA lines named by slot. Their values come from the bean, and mABooleanFirst
        // to mABooleanFif decide which are drawn.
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

        // Volume MA lines in the same five colours as the price lines, built with maHeight like
        // the histograms.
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

        // Draws the ma6 and ma18 lists; kDay adds it only while showLIT is true.
        trendInvestmentLawLine = new TrendInvestmentLawLine(mContext);
        trendInvestmentLawLine.setCalculateDataExtremumber(false);

        // Candle volume bars. Unlike the time-sharing turnover bars, the constructor also takes a
        // Context.
        turnoverLineKElement = new Histogram(true, maHeight, mContext);
        turnoverLineKElement.setColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor),
                Color.parseColor("#fc4638"), Color.parseColor(QuotationConfigUtils.sPriceDownColor));
        turnoverLineKElement.setDefaultShowNumbers(200);

        // Hidden at first; hideCancleShowOneLine shows it in place of the candles once cells get
        // narrow.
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
     * Builds the k, d and j lines; setKDJChartData calls it while k is null.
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
     * Builds the dif and ema lines and a filled histogram that shows MA numbers, in up, even and
     * down colours.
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
        macdHistogram.setColor(QuotationConfigUtils.sPriceUpColorInt, 0xfffc4638, QuotationConfigUtils.sPriceDownColorInt);
        macdHistogram.setCalculateDataExtremumber(false);
    }

    /**
     * Builds the four DMI lines; setDMIChartData calls it while pdi is null.
     */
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

    /**
     * Builds the WR line; setWRChartData calls it while wr is null.
     */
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
     * Builds the three band lines and the boll fill. It also makes sure macdHistogram exists,
     * creating a plain unfilled one when MACD was never shown; a later initMACDElements replaces
     * it.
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

        // Runs only when initMACDElements has not built the histogram yet.
        if(null == macdHistogram){
            macdHistogram = new Histogram();
            macdHistogram.setFill(false);
            macdHistogram.setColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor),
                    Color.parseColor("#fc4638"), Color.parseColor(QuotationConfigUtils.sPriceDownColor));
            macdHistogram.setCalculateDataExtremumber(false);
        }
        macdHistogram.setCalculateDataExtremumber(false);
    }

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

    /**
     * Loads one time-sharing bean into every price element, each starting at index 0 with
     * getChartPointNum points. It is synchronized on the view like setKData, so the two never run
     * at once. The bean must be non-null; before oneDay or fiveDay has built the elements, only
     * the two parts are updated.
     */
    public synchronized void setPriceData(TimeSharingBean timeSharingBean) {
        if(shIndexRatioElement != null){
            // An index line gets data only when its flag is set and the bean has that list.
            // Otherwise it is given null, so turning a flag off empties the line on the next
            // update.
            if(isNeedSHIndexLine && timeSharingBean.getSHRelativePrice() != null){
                shIndexRatioElement.setDataListFloat(timeSharingBean.getSHRelativePrice());
            }else{
                shIndexRatioElement.setDataListFloat(null);
            }
            // Draw index 0 with the chart's point count puts every point on its fixed x slot; 200
            // is the default show count used throughout this class.
            shIndexRatioElement.setDrawIndex(0);
            shIndexRatioElement.setShowNumbers(getChartPointNum());
            shIndexRatioElement.setDefaultShowNumbers(200);
        }
        if(szIndexRatioElement != null){
            if(isNeedSZIndexLine && timeSharingBean.getSZRelativePrice() != null){
                szIndexRatioElement.setDataListFloat(timeSharingBean.getSZRelativePrice());
            }else{
                szIndexRatioElement.setDataListFloat(null);
            }
            szIndexRatioElement.setDrawIndex(0);
            szIndexRatioElement.setShowNumbers(getChartPointNum());
            szIndexRatioElement.setDefaultShowNumbers(200);
        }
        if(cyIndexRatioElement != null){
            if(isNeedCYIndexLine && timeSharingBean.getCYRelativePrice() != null){
                cyIndexRatioElement.setDataListFloat(timeSharingBean.getCYRelativePrice());
            }else{
                cyIndexRatioElement.setDataListFloat(null);
            }
            cyIndexRatioElement.setDrawIndex(0);
            cyIndexRatioElement.setShowNumbers(getChartPointNum());
            cyIndexRatioElement.setDefaultShowNumbers(200);
        }
        if(radarMap != null){
            radarMap.setDataList(timeSharingBean.getPrices());
            radarMap.setDrawIndex(0);
            radarMap.setShowNumbers(getChartPointNum());
            radarMap.setDefaultShowNumbers(200);
        }
        if(priceLineElement != null){
            priceLineElement.setDataListFloat(timeSharingBean.getPrices());
            priceLineElement.setDrawIndex(0);
            priceLineElement.setShowNumbers(getChartPointNum());
            priceLineElement.setDefaultShowNumbers(200);
        }
        // isDrawIndexLxx selects the lx line and rise histogram; otherwise the average line is
        // fed. The set not chosen keeps whatever it held before.
        if(timeSharingBean.isDrawIndexLxx()){
            if(lxLineElement != null){
                lxLineElement.setDataListFloat(timeSharingBean.getLxValues());
                lxLineElement.setDrawIndex(0);
                lxLineElement.setShowNumbers(getChartPointNum());
                lxLineElement.setDefaultShowNumbers(200);
            }
            if(riseLineElement != null){
                riseLineElement.setDataList(timeSharingBean.getRise());
                riseLineElement.setDrawIndex(0);
                riseLineElement.setShowNumbers(getChartPointNum());
                riseLineElement.setDefaultShowNumbers(200);
            }
        }else{
            if(averageLineElement != null){
                averageLineElement.setDataListFloat(timeSharingBean.getAverages());
                averageLineElement.setDrawIndex(0);
                averageLineElement.setShowNumbers(getChartPointNum());
                averageLineElement.setDefaultShowNumbers(200);
            }
        }
        // The time-sharing BS marks take the price array as their reference.
        if(priceBSIndex != null){
            priceBSIndex.setTimeShareList(timeSharingBean.getPrices());
            priceBSIndex.setDrawIndex(0);
            priceBSIndex.setShowNumbers(getChartPointNum());
            priceBSIndex.setDefaultShowNumbers(200);
        }

        if(turnoverLineElement != null){
            // Show-MA-number and maHeight are applied again on each update.
            turnoverLineElement.setShowMANumber(true);
            turnoverLineElement.setMaHeight(maHeight);
            turnoverLineElement.setDataList(timeSharingBean.getTurnovers());
            turnoverLineElement.setDrawIndex(0);
            turnoverLineElement.setShowNumbers(getChartPointNum());
            turnoverLineElement.setDefaultShowNumbers(200);
        }
        mainView.setDefaultShowNumbers(200);
        if(sideView != null){
            sideView.setDefaultShowNumbers(200);
        }
        // Both parts get the same bean and point count, so the cross line maps to the same point
        // in each.
        mainView.setCrossLinePointData(timeSharingBean);
        if(sideView != null){
            sideView.setCrossLinePointData(timeSharingBean);
        }
        mainView.setDrawIndex(0);
        if(sideView != null){
            sideView.setDrawIndex(0);
        }
        mainView.setCrossLineShowNums(getChartPointNum());
        if(sideView != null){
            sideView.setCrossLineShowNums(getChartPointNum());
        }
    }

    /**
     * Loads a candle bean and moves every K-line element to one shared drawing window. The
     * page-loading state of both parts is cleared even when the bean is null.
     */
    public synchronized void setKData(KLineBean kLineBean, boolean reSetLastIndex) {
        if(sideView != null){
            sideView.setPageLoading(false);
        }
        if(mainView != null){
            mainView.setPageLoading(false);
        }
        if(kLineBean != null){

            List<CandleLine.CandleLineBean> kList = kLineBean.getCandleLineDataList();
            // Resetting makes the whole list count as new, so drawing starts from its end, less
            // any fixed window.
            if(reSetLastIndex){
                lastIndex = 0;
            }
            // The start defaults to the candle element's current start and becomes the growth
            // since the last call when the list grew. A reset call with 300 candles gives 300 - 0
            // = 300, a later call with 350 gives 350 - 300 = 50, and an unchanged list keeps the
            // current start.
            int drawIndex = 0;
            if(kLineElement != null){
                drawIndex = kLineElement.getDrawIndex();
            }
            if((kList.size() - lastIndex) > 0){
                drawIndex = (kList.size() - lastIndex);
            }
            lastIndex = kList.size();
            // Portrait K-line shows a fixed 55 candles, so the start moves back by that count and
            // is clamped at 0: 300 becomes 245 and 50 becomes 0.
            if (chartType == ChartType.VERTICAL_K_DAY){
                drawIndex = drawIndex - chartType.getPointNum();
                if (drawIndex <= 0){
                    drawIndex = 0;
                }
            }
            if (kLineElement != null) {
                kLineElement.setDataList(kList);
                kLineElement.setDrawIndex(drawIndex);
                // Portrait uses the fixed 55; landscape keeps the candle element's current show
                // count, which zooming changes.
                kLineElement.setShowNumbers(chartType == ChartType.VERTICAL_K_DAY ? chartType.getPointNum() : getCandleShowNums());
                kLineElement.setDefaultShowNumbers(200);
            }

            if (bsIndexElement != null) {
                bsIndexElement.setCandleList(kList);
                bsIndexElement.setDrawIndex(drawIndex);
                bsIndexElement.setShowNumbers(chartType == ChartType.VERTICAL_K_DAY ? chartType.getPointNum(): getCandleShowNums());
                bsIndexElement.setDefaultShowNumbers(200);
            }
            // MA lines take data only when enabled. A disabled line keeps its old data and is not
            // a child after kDay.
            if(ma5 != null && mABooleanFirst){
                ma5.setDataListFloat(kLineBean.getMa5DataList());
                ma5.setDrawIndex(drawIndex);
                ma5.setShowNumbers(chartType == ChartType.VERTICAL_K_DAY ? chartType.getPointNum() : getCandleShowNums());
                ma5.setDefaultShowNumbers(200);
            }
            if (ma10 != null && mABooleanSecond) {
                ma10.setDataListFloat(kLineBean.getMa10DataList());
                ma10.setDrawIndex(drawIndex);
                ma10.setShowNumbers(chartType == ChartType.VERTICAL_K_DAY ? chartType.getPointNum() : getCandleShowNums());
                ma10.setDefaultShowNumbers(200);
            }
            if (ma20 != null && mABooleanThird) {
                ma20.setDataListFloat(kLineBean.getMa20DataList());
                ma20.setDrawIndex(drawIndex);
                ma20.setShowNumbers(chartType == ChartType.VERTICAL_K_DAY ? chartType.getPointNum() : getCandleShowNums());
                ma20.setDefaultShowNumbers(200);
            }
            if (ma60 != null && mABooleanFour) {
                ma60.setDataListFloat(kLineBean.getMa60DataList());
                ma60.setDrawIndex(drawIndex);
                ma60.setShowNumbers(chartType == ChartType.VERTICAL_K_DAY ? chartType.getPointNum() : getCandleShowNums());
                ma60.setDefaultShowNumbers(200);
            }
            if (ma80 != null && mABooleanFif) {
                ma80.setDataListFloat(kLineBean.getMa80DataList());
                ma80.setDrawIndex(drawIndex);
                ma80.setShowNumbers(chartType == ChartType.VERTICAL_K_DAY ? chartType.getPointNum() : getCandleShowNums());
                ma80.setDefaultShowNumbers(200);
            }
            // Fed whatever showLIT is; it is a child only when showLIT was set at the last kDay.
            if (trendInvestmentLawLine != null) {
                trendInvestmentLawLine.setData(kLineBean.getMa6DataList(), kLineBean.getMa18DataList());
                trendInvestmentLawLine.setDrawIndex(drawIndex);
                trendInvestmentLawLine.setShowNumbers(chartType == ChartType.VERTICAL_K_DAY ? chartType.getPointNum() : getCandleShowNums());
                trendInvestmentLawLine.setDefaultShowNumbers(200);
            }

            if (klineBroken != null) {
                klineBroken.setDataListFloat(kLineBean.getKlineCloseDataList());
                klineBroken.setDrawIndex(drawIndex);
                klineBroken.setShowNumbers(chartType == ChartType.VERTICAL_K_DAY ? chartType.getPointNum() : getCandleShowNums());
                klineBroken.setDefaultShowNumbers(200);
            }
            // The candle volume bars take the same window as the candles, so each bar sits under
            // its candle.
            if(turnoverLineKElement != null){
                turnoverLineKElement.setShowMANumber(true);
                turnoverLineKElement.setMaHeight(maHeight);
                turnoverLineKElement.setDataList(kLineBean.getTurnovers());
                turnoverLineKElement.setDrawIndex(drawIndex);
                turnoverLineKElement.setShowNumbers(chartType == ChartType.VERTICAL_K_DAY ? chartType.getPointNum() : getCandleShowNums());
                turnoverLineKElement.setDefaultShowNumbers(200);
            }
            //5日成交量均线
            if(volumeMa5 != null && mABooleanFirst){
                volumeMa5.setDataListFloat(kLineBean.getVolumeMa5DataList());
                volumeMa5.setDrawIndex(drawIndex);
                volumeMa5.setShowNumbers(chartType == ChartType.VERTICAL_K_DAY ? chartType.getPointNum() : getCandleShowNums());
                volumeMa5.setDefaultShowNumbers(200);
            }
            //10日成交量均线
            if (volumeMa10 != null && mABooleanSecond) {
                volumeMa10.setDataListFloat(kLineBean.getVolumeMa10DataList());
                volumeMa10.setDrawIndex(drawIndex);
                volumeMa10.setShowNumbers(chartType == ChartType.VERTICAL_K_DAY ? chartType.getPointNum() : getCandleShowNums());
                volumeMa10.setDefaultShowNumbers(200);
            }
            //20日成交量均线
            if (volumeMa20 != null && mABooleanThird) {
                volumeMa20.setDataListFloat(kLineBean.getVolumeMa20DataList());
                volumeMa20.setDrawIndex(drawIndex);
                volumeMa20.setShowNumbers(chartType == ChartType.VERTICAL_K_DAY ? chartType.getPointNum() : getCandleShowNums());
                volumeMa20.setDefaultShowNumbers(200);
            }
            //60日成交量均线
            if (volumeMa60 != null && mABooleanFour) {
                volumeMa60.setDataListFloat(kLineBean.getVolumeMa60DataList());
                volumeMa60.setDrawIndex(drawIndex);
                volumeMa60.setShowNumbers(chartType == ChartType.VERTICAL_K_DAY ? chartType.getPointNum() : getCandleShowNums());
                volumeMa60.setDefaultShowNumbers(200);
            }
            //80日成交量均线
            if (volumeMa80 != null && mABooleanFif) {
                volumeMa80.setDataListFloat(kLineBean.getVolumeMa80DataList());
                volumeMa80.setDrawIndex(drawIndex);
                volumeMa80.setShowNumbers(chartType == ChartType.VERTICAL_K_DAY ? chartType.getPointNum() : getCandleShowNums());
                volumeMa80.setDefaultShowNumbers(200);
            }
            // The parts themselves draw from index 0. The window lives in the elements, and the
            // cross line gets the candle show count.
            mainView.setDefaultShowNumbers(200);
            if(sideView != null){
                sideView.setDefaultShowNumbers(200);
            }
            mainView.setCrossLineCandleData(kList);
            if(sideView != null){
                sideView.setCrossLineCandleData(kList);
            }
            mainView.setDrawIndex(0);
            if(sideView != null){
                sideView.setDrawIndex(0);
            }

            // Read after the setShowNumbers calls above, so it is the count just applied.
            int showNumbers = getCandleShowNums();

            if(sideView != null){
                sideView.setCrossLineShowNums(showNumbers);
            }
            mainView.setCrossLineShowNums(showNumbers);
        }
    }

    /**
     * Sets the main axis limits directly. mainView exists after initViews, so there is no null
     * check.
     */
    public void setMainCoordinatesExtremum(float max, float min) {
        mainView.setYMax(max);
        mainView.setYMin(min);
    }

    public void setSubCoordinatesExtremum(float max, float min) {
        if(sideView != null){
            sideView.setYMax(max);
            sideView.setYMin(min);
        }
    }

    /**
     * Left, right and bottom labels go straight to mainView; bottomIndex gives positions for the
     * bottom labels.
     */
    public void setMainChartScale(String[] left, String[] right, String[] bottom, Float[] bottomIndex) {
        mainView.setLeftScaleTextArray(left);
        mainView.setRightScaleTextArray(right);
        mainView.setBottomScaleTextArray(bottom,bottomIndex);
    }

    /**
     * Same as setMainChartScale for the side part; ignored when there is no side part.
     */
    public void setSubChartScale(String[] left, String[] right, String[] bottom, Float[] bottomIndex) {
        if(sideView != null){
            sideView.setLeftScaleTextArray(left);
            sideView.setRightScaleTextArray(right);
            sideView.setBottomScaleTextArray(bottom,bottomIndex);
        }
    }

    /*****************************
     * 类型切换
     *****************************/
    public ChartType getChartType() {
        return chartType;
    }

    /**
     * Stores the type before building, because oneDay reads chartType to choose the show type and
     * touch() routes by it. Orientation is then applied again to both parts, with the second flag
     * true only for PROFIT; LARGE_RETAIL matches no case and only re-applies orientation.
     */
    public void setChartType(ChartType chartType) {
        this.chartType = chartType;
        boolean isNdoProfit = false;
        switch (chartType) {
            case AB_ONE_DAY:
            case HG_DAY:
            case FF_ONE_DAY://显示和ab一日一样
            case HK_ONE_DAY:
            case GGT_ONE_DAY:
            case PO268_DAY:
                oneDay();
                break;
            case HG_FIVE_DAY:
            case HK_FIVE_DAY:
            case FIVE_DAY:
            case GGT_FIVE_DAY:
                fiveDay();
                break;
            case VERTICAL_K_DAY:
            case LANDSPACE_K_DAY:
                kDay();
                break;
            case PROFIT:
                profit();
                isNdoProfit = true;
                break;
            default:
                break;
        }
        // isHorizontal is the base-class field, passed on unchanged; only the positive flag
        // depends on the type.
        setIsHorizontal(isHorizontal, isNdoProfit);
    }

    /**
     * Rebuilds both parts for one-day time-sharing types. Price elements are built on first use,
     * and the average, price, turnover and radar data are cleaned so old values do not show before
     * the next setPriceData.
     */
    private void oneDay() {
        if (null == priceLineElement)
            initPriceElements();
        mainView.removeAllChildren();
        if(sideView != null){
            sideView.removeAllChildren();
        }
        averageLineElement.cleanData();
        priceLineElement.cleanData();
        turnoverLineElement.cleanData();
        radarMap.cleanData();
        mainView.setCrossLineStyle(true,true,true);
        if(sideView != null){
            sideView.setCrossLineStyle(true,false,false);
        }
        // The lx line and rise histogram are children of every one-day chart; setPriceData feeds
        // them only when the bean asks for them.
        mainView.addChildren(lxLineElement);
        mainView.addChildren(riseLineElement);
        if(sideView != null){
            sideView.addChildren(turnoverLineElement);
        }
        // Index lines are added only while their flags are set, so changing a flag later needs
        // another setChartType.
        if(isNeedCYIndexLine){
            mainView.addChildren(cyIndexRatioElement);
        }
        if(isNeedSHIndexLine){
            mainView.addChildren(shIndexRatioElement);
        }
        if(isNeedSZIndexLine){
            mainView.addChildren(szIndexRatioElement);
        }
        // No average line for stock types 30 and 24.
        if (mStockType != 30 && mStockType != 24) {
            mainView.addChildren(averageLineElement);
        }
        mainView.addChildren(priceLineElement);
        if(isRadarMapView){
            mainView.addChildren(radarMap);
        }
        // BS marks only for stock types that StockTypeUtils.isA accepts, added under the BS_INDEX
        // key.
        if(StockTypeUtils.isA(mStockType)){
            mainView.addChildren("BS_INDEX", priceBSIndex);
        }
        // The main show type depends on the chart type, while the side part keeps 20 for every
        // time-sharing type.
        if (chartType == ChartType.GGT_ONE_DAY || chartType == ChartType.HK_ONE_DAY) {
            mainView.setChartShowType(19);
        } else if (chartType == ChartType.HG_DAY) {
            mainView.setChartShowType(26);
        } else if (chartType == ChartType.PO268_DAY) {
            mainView.setChartShowType(27);
        } else {
            mainView.setChartShowType(1);
        }
        if(sideView != null){
            sideView.setChartShowType(20);
        }
        // Posted to the main looper, so the toolbar changes run after this call; the title prompt
        // is hidden for time-sharing charts.
        longClickHandler.post(() -> {
            if (isShowFunction)
                setSlideOtherVisibility(VISIBLE, false);
            else
                setSlideOtherVisibility(GONE, true);
            if (tilPromptView!=null){
                tilPromptView.setVisibility(GONE);
            }

        });
    }
    /**
     * Like oneDay but without the lx line and rise histogram, and only the average data is
     * cleaned. The switch button is hidden, so the toolbar panel cannot be opened on five-day
     * charts.
     */
    private void fiveDay() {
        if (null == priceLineElement)
            initPriceElements();
        mainView.removeAllChildren();
        if(sideView != null){
            sideView.removeAllChildren();
        }
        averageLineElement.cleanData();
        mainView.setCrossLineStyle(true,true,true);
        if(sideView != null){
            sideView.setCrossLineStyle(true,false,false);
        }
        if(isNeedCYIndexLine){
            mainView.addChildren(cyIndexRatioElement);
        }
        if(isNeedSHIndexLine){
            mainView.addChildren(shIndexRatioElement);
        }
        if(isNeedSZIndexLine){
            mainView.addChildren(szIndexRatioElement);
        }
        if (mStockType != 30 && mStockType != 24) {
            mainView.addChildren(averageLineElement);
        }
        mainView.addChildren(priceLineElement);
        if(isRadarMapView){
            mainView.addChildren(radarMap);
        }
        if(sideView != null){
            sideView.addChildren(turnoverLineElement);
        }
        mainView.setChartShowType(11);
        if(sideView != null){
            sideView.setChartShowType(20);
        }
        longClickHandler.post(() -> {
            if (isShowFunction)
                setSlideOtherVisibility(VISIBLE, false);
            else
                setSlideOtherVisibility(GONE, true);
            setZoomViewVisibility(GONE);
            if (tilPromptView!=null){
                tilPromptView.setVisibility(GONE);
            }
        });
    }

    /**
     * 显示日K指标 *
     */
    private void kDay() {
        // Rebuilds both parts for K-line types, creating the K elements on first use; kStyle turns
        // off candle and volume fill.
        if (kLineElement == null) {
            initKElements();
        }
        if (kLineElement != null) {
            kLineElement.setFill(!kStyle);
        }
        if (turnoverLineKElement != null) {
            turnoverLineKElement.setFill(!kStyle);
        }
        mainView.removeAllChildren();
        if (sideView != null) {
            sideView.removeAllChildren();
        }
        mainView.setCrossLineStyle(true, true, true);
        if (sideView != null) {
            sideView.setCrossLineStyle(true, false, false);
        }
        // Gap count and colours are applied again on every switch, so preference and skin changes
        // show. The even colour becomes the down colour here, replacing the fixed hex value set in
        // initKElements.
        kLineElement.setQueKou(queKouNumber);
        kLineElement.setColor(QuotationConfigUtils.sPriceUpColorInt, QuotationConfigUtils.sPriceDownColorInt, QuotationConfigUtils.sPriceDownColorInt);
        turnoverLineKElement.setColor(QuotationConfigUtils.sPriceUpColorInt, QuotationConfigUtils.sPriceDownColorInt, QuotationConfigUtils.sPriceDownColorInt);
        mainView.addChildren(kLineElement);
        // Each MA line, price and volume alike, is a child only while its preference flag is on.
        if (mABooleanFirst) {
            mainView.addChildren(ma5);
        }
        if (mABooleanSecond) {
            mainView.addChildren(ma10);
        }
        if (mABooleanThird) {
            mainView.addChildren(ma20);
        }
        if (mABooleanFour) {
            mainView.addChildren(ma60);
        }
        if (mABooleanFif) {
            mainView.addChildren(ma80);
        }
        if (showLIT) {
            mainView.addChildren(trendInvestmentLawLine);
        }
        // The close line is always a child; its hide flag, driven by hideCancleShowOneLine,
        // decides whether it draws.
        mainView.addChildren(klineBroken);
        mainView.addChildren("BS_INDEX",bsIndexElement);
        if (sideView != null) {
            sideView.addChildren(turnoverLineKElement);
            if (mABooleanFirst) {
                sideView.addChildren(volumeMa5);
            }
            if (mABooleanSecond) {
                sideView.addChildren(volumeMa10);
            }
            if (mABooleanThird) {
                sideView.addChildren(volumeMa20);
            }
            if (mABooleanFour) {
                sideView.addChildren(volumeMa60);
            }
            if (mABooleanFif) {
                sideView.addChildren(volumeMa80);
            }
        }
        mainView.setChartShowType(2);
        if (sideView != null) {
            sideView.setChartShowType(3);
        }

        // Shows the switch button again, undoing the hide from fiveDay.
        longClickHandler.post(() -> {
            if (isShowFunction) {
                setSlideOtherVisibility(View.VISIBLE, false);
            } else {
                setSlideOtherVisibility(View.GONE, true);
            }
            setZoomViewVisibility(View.VISIBLE);
        });
    }


    /**
     * 显示主力趋势指标
     */
    public void showMainTrendChart(KLineBean kLineBean) {
        // Each show method sets the data, applies orientation again to the side part and posts a
        // redraw of both parts.
        setMainTrendChartData(kLineBean);
        setSubviewIsHorizontal(isHorizontal);
        invalidateAllView();
    }

    /**
     * 设置主力趋势指标数据
     */
    public void setMainTrendChartData(KLineBean kLineBean) {
        // Stores 16 and puts the bean's turnover items into the main-trend histogram, aligned to
        // the candle window. calacCoordinatesValues still refreshes the price range of the main
        // part.
        if (sideView == null || kLineBean == null) {
            return;
        }
        mSubViewIndexType = 16;
        sideView.removeAllChildren();
        if (null == mainTrendElement)
            initPriceElements();
        mainTrendElement.setDrawIndex(getDrawCandleIndex());
        mainTrendElement.setShowNumbers(getCandleShowNums());
        mainTrendElement.setDefaultShowNumbers(200);
        mainTrendElement.setDataList(kLineBean.getTurnovers());
        // The contains check keeps the element from being added twice to the side container.
        if (!sideView.getViewContainer().getChildrenList()
                .contains(mainTrendElement)) {
            sideView.addChildren(mainTrendElement);
        }
        sideView.setChartShowType(3);
        calacCoordinatesValues(kLineBean);
        setCoordinatesValues(kLineBean);
    }

    /**
     * 显示趋势投资法则线
     */
    public void showTIL(KLineBean kLineBean) {
        // Only recomputes ranges and redraws. The trend line itself is a child only when showLIT
        // was set before the last kDay.
        if (mainView == null || kLineBean == null) {
            return;
        }
        calacCoordinatesValues(kLineBean);
        setCoordinatesValues(kLineBean);
        invalidateAllView();
    }

    /**
     * 显示成交量指标
     */
    public void showVolumeChart(KLineBean kLineBean) {
        setVolumeChartData(kLineBean);
        setSubviewIsHorizontal(isHorizontal);
        invalidateAllView();
    }


    /**
     * 设置成交量指标数据
     */
    public void setVolumeChartData(KLineBean kLineBean) {
        // K-line types feed the candle volume bars and other types the time-sharing bars, both
        // with the candle window. Every existing volume MA line gets data, but only enabled ones
        // are added. The window is read from kLineElement, so the K elements must exist.
        if (sideView == null || kLineBean == null) {
            return;
        }
        mSubViewIndexType = 0;
        sideView.removeAllChildren();
        // 日K图表使用K线成交量柱
        if (chartType == ChartType.VERTICAL_K_DAY || chartType == ChartType.LANDSPACE_K_DAY) {
            // turnoverLineKElement exists only after initKElements; K-line types build it in kDay.
            turnoverLineKElement.setShowMANumber(true);
            turnoverLineKElement.setMaHeight(maHeight);
            turnoverLineKElement.setDrawIndex(getDrawCandleIndex());
            turnoverLineKElement.setShowNumbers(getCandleShowNums());
            turnoverLineKElement.setDefaultShowNumbers(200);
            turnoverLineKElement.setDataList(kLineBean.getTurnovers());
        } else {
            turnoverLineElement.setShowMANumber(true);
            turnoverLineElement.setMaHeight(maHeight);
            turnoverLineElement.setDrawIndex(getDrawCandleIndex());
            turnoverLineElement.setShowNumbers(getCandleShowNums());
            turnoverLineElement.setDefaultShowNumbers(200);
            turnoverLineElement.setDataList(kLineBean.getTurnovers());
        }

        if (volumeMa5 != null) {
            volumeMa5.setDrawIndex(getDrawCandleIndex());
            volumeMa5.setShowNumbers(getCandleShowNums());
            volumeMa5.setDefaultShowNumbers(200);
            volumeMa5.setDataListFloat(kLineBean.getVolumeMa5DataList());
        }
        if (volumeMa10 != null) {
            volumeMa10.setDrawIndex(getDrawCandleIndex());
            volumeMa10.setShowNumbers(getCandleShowNums());
            volumeMa10.setDefaultShowNumbers(200);
            volumeMa10.setDataListFloat(kLineBean.getVolumeMa10DataList());
        }
        if (volumeMa20 != null) {
            volumeMa20.setDrawIndex(getDrawCandleIndex());
            volumeMa20.setShowNumbers(getCandleShowNums());
            volumeMa20.setDefaultShowNumbers(200);
            volumeMa20.setDataListFloat(kLineBean.getVolumeMa20DataList());
        }
        if (volumeMa60 != null) {
            volumeMa60.setDrawIndex(getDrawCandleIndex());
            volumeMa60.setShowNumbers(getCandleShowNums());
            volumeMa60.setDefaultShowNumbers(200);
            volumeMa60.setDataListFloat(kLineBean.getVolumeMa60DataList());
        }
        if (volumeMa80 != null) {
            volumeMa80.setDrawIndex(getDrawCandleIndex());
            volumeMa80.setShowNumbers(getCandleShowNums());
            volumeMa80.setDefaultShowNumbers(200);
            volumeMa80.setDataListFloat(kLineBean.getVolumeMa80DataList());
        }

        if (chartType == ChartType.VERTICAL_K_DAY || chartType == ChartType.LANDSPACE_K_DAY) {
            if (!sideView.getViewContainer().getChildrenList().contains(turnoverLineKElement)) {
                sideView.addChildren(turnoverLineKElement);
            }
        } else {
            if (!sideView.getViewContainer().getChildrenList().contains(turnoverLineElement)) {
                sideView.addChildren(turnoverLineElement);
            }
        }
        // Enabled volume MA lines are added after the bars.
        if (volumeMa5 != null && mABooleanFirst) {
            if (!sideView.getViewContainer().getChildrenList().contains(volumeMa5)) {
                sideView.addChildren(volumeMa5);
            }
        }
        if (volumeMa10 != null && mABooleanSecond) {
            if (!sideView.getViewContainer().getChildrenList().contains(volumeMa10)) {
                sideView.addChildren(volumeMa10);
            }
        }
        if (volumeMa20 != null && mABooleanThird) {
            if (!sideView.getViewContainer().getChildrenList().contains(volumeMa20)) {
                sideView.addChildren(volumeMa20);
            }
        }
        if (volumeMa60 != null && mABooleanFour) {
            if (!sideView.getViewContainer().getChildrenList().contains(volumeMa60)) {
                sideView.addChildren(volumeMa60);
            }
        }
        if (volumeMa80 != null && mABooleanFif) {
            if (!sideView.getViewContainer().getChildrenList().contains(volumeMa80)) {
                sideView.addChildren(volumeMa80);
            }
        }
        sideView.setChartShowType(3);
        calacCoordinatesValues(kLineBean);
        setCoordinatesValues(kLineBean);
    }

    public void hideVolumeTitleView() {
        if(turnoverTitleView!=null){
            turnoverTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示MACD指标 *
     */
    public void showMACDChart(KLineBean kLineBean) {
        // Any exception while setting MACD data is caught and dropped, leaving the side part in
        // whatever state setMACDChartData had reached.
        try {
            setMACDChartData(kLineBean);
            setSubviewIsHorizontal(isHorizontal);
            invalidateAllView();

        } catch (Exception e) {
        }
    }

    /**
     * 设置MACD指标数据 *
     */
    public void setMACDChartData(KLineBean kLineBean) {
        // kLineBean must be non-null here, and the window comes from kLineElement, so the K
        // elements must exist.
        if (sideView == null) {
            return;
        }
        // dif serves as the marker that all three MACD elements exist.
        if (dif == null) {
            initMACDElements();
        }
        mSubViewIndexType = 2;
        if (sideView != null)
            sideView.removeAllChildren();
        dif.setDrawIndex(getDrawCandleIndex());
        ema.setDrawIndex(getDrawCandleIndex());
        macdHistogram.setDrawIndex(getDrawCandleIndex());
        dif.setDefaultShowNumbers(200);
        ema.setDefaultShowNumbers(200);
        macdHistogram.setDefaultShowNumbers(200);
        dif.setShowNumbers(getCandleShowNums());
        ema.setShowNumbers(getCandleShowNums());
        macdHistogram.setShowNumbers(getCandleShowNums());
        dif.setDataListFloat(kLineBean.getDIF());
        ema.setDataListFloat(kLineBean.getEMA());
        // The histogram takes the bean's bar items; the two lines take float arrays.
        macdHistogram.setDataList(kLineBean.getMacdTurnoversList());
        if (!sideView.getViewContainer().getChildrenList()
                .contains(macdHistogram)) {
            sideView.addChildren(macdHistogram);
        }
        if (!sideView.getViewContainer().getChildrenList().contains(dif)) {
            sideView.addChildren(dif);
        }
        if (!sideView.getViewContainer().getChildrenList().contains(ema)) {
            sideView.addChildren(ema);
        }
        // Ranges are computed into the bean first, then turned into side-axis labels and limits.
        sideView.setChartShowType(5);
        calacCoordinatesValues(kLineBean);
        setCoordinatesValues(kLineBean);
    }

    private void hideMACDTitleView() {
        if(macdTitleView != null){
            macdTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示DMI指标 *
     */
    public void showDMIChart(KLineBean kLineBean) {
        setDMIChartData(kLineBean);
        setSubviewIsHorizontal(isHorizontal);
        invalidateAllView();
    }

    /**
     * 设置DMI指标数据 *
     */
    public void setDMIChartData(KLineBean kLineBean) {
        // The four DMI lines share the candle window; setCoordinatesValues makes the side axis
        // symmetric around zero.
        if (sideView == null) {
            return;
        }
        // pdi serves as the marker for the four DMI lines.
        if (pdi == null) {
            initDMIElements();
        }
        mSubViewIndexType = 13;
        sideView.removeAllChildren();
        pdi.setDrawIndex(getDrawCandleIndex());
        mdi.setDrawIndex(getDrawCandleIndex());
        adx.setDrawIndex(getDrawCandleIndex());
        adxr.setDrawIndex(getDrawCandleIndex());
        pdi.setDefaultShowNumbers(200);
        mdi.setDefaultShowNumbers(200);
        adx.setDefaultShowNumbers(200);
        adxr.setDefaultShowNumbers(200);
        pdi.setShowNumbers(getCandleShowNums());
        mdi.setShowNumbers(getCandleShowNums());
        adx.setShowNumbers(getCandleShowNums());
        adxr.setShowNumbers(getCandleShowNums());
        pdi.setDataListFloat(kLineBean.getPdi());
        mdi.setDataListFloat(kLineBean.getMdi());
        adx.setDataListFloat(kLineBean.getAdx());
        adxr.setDataListFloat(kLineBean.getAdxr());
        if (!sideView.getViewContainer().getChildrenList().contains(pdi)) {
            sideView.addChildren(pdi);
        }
        if (!sideView.getViewContainer().getChildrenList().contains(mdi)) {
            sideView.addChildren(mdi);
        }
        if (!sideView.getViewContainer().getChildrenList().contains(adx)) {
            sideView.addChildren(adx);
        }
        if (!sideView.getViewContainer().getChildrenList().contains(adxr)) {
            sideView.addChildren(adxr);
        }
        sideView.setChartShowType(6);
        calacCoordinatesValues(kLineBean);
        setCoordinatesValues(kLineBean);
    }

    private void hideDMITitleView() {
        if(dmiTitleView != null){
            dmiTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示KDJ指标 *
     */
    public void showKDJChart(KLineBean kLineBean) {
        setKDJChartData(kLineBean);
        setSubviewIsHorizontal(isHorizontal);
        invalidateAllView();
    }

    /**
     * 设置KDJ指标数据 *
     */
    public void setKDJChartData(KLineBean kLineBean) {
        // The k, d and j lines share the candle window; k serves as the marker that all three
        // exist.
        if (sideView == null) {
            return;
        }
        if (k == null) {
            initKDJElements();
        }
        mSubViewIndexType = 1;
        if (sideView != null)
            sideView.removeAllChildren();
        k.setDrawIndex(getDrawCandleIndex());
        d.setDrawIndex(getDrawCandleIndex());
        j.setDrawIndex(getDrawCandleIndex());
        k.setDefaultShowNumbers(200);
        d.setDefaultShowNumbers(200);
        j.setDefaultShowNumbers(200);
        k.setShowNumbers(getCandleShowNums());
        d.setShowNumbers(getCandleShowNums());
        j.setShowNumbers(getCandleShowNums());
        k.setDataListFloat(kLineBean.getK());
        d.setDataListFloat(kLineBean.getD());
        j.setDataListFloat(kLineBean.getJ());
        if (!sideView.getViewContainer().getChildrenList().contains(k)) {
            sideView.addChildren(k);
        }
        if (!sideView.getViewContainer().getChildrenList().contains(d)) {
            sideView.addChildren(d);
        }
        if (!sideView.getViewContainer().getChildrenList().contains(j)) {
            sideView.addChildren(j);
        }
        sideView.setChartShowType(4);
        calacCoordinatesValues(kLineBean);
        setCoordinatesValues(kLineBean);
    }

    private void hideKDJTitleView() {
        if(kdjTitleView != null){
            kdjTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示BOLL指标 *
     */
    public void showBOLLChart(KLineBean kLineBean) {
        setBOLLChartData(kLineBean);
        setSubviewIsHorizontal(isHorizontal);
        invalidateAllView();
    }

    /**
     * 设置BOLL指标数据 *
     */
    public void setBOLLChartData(KLineBean kLineBean) {
        // The three band lines take band arrays, while boll takes the candle list itself.
        if (sideView == null) {
            return;
        }
        if (up == null) {
            initBOLLElements();
        }
        mSubViewIndexType = 3;
        sideView.removeAllChildren();
        up.setDrawIndex(getDrawCandleIndex());
        middle.setDrawIndex(getDrawCandleIndex());
        down.setDrawIndex(getDrawCandleIndex());
        boll.setDrawIndex(getDrawCandleIndex());
        up.setDefaultShowNumbers(200);
        middle.setDefaultShowNumbers(200);
        down.setDefaultShowNumbers(200);
        boll.setDefaultShowNumbers(200);
        up.setShowNumbers(getCandleShowNums());
        middle.setShowNumbers(getCandleShowNums());
        down.setShowNumbers(getCandleShowNums());
        boll.setShowNumbers(getCandleShowNums());
        up.setDataListFloat(kLineBean.getUp());
        middle.setDataListFloat(kLineBean.getMiddle());
        down.setDataListFloat(kLineBean.getDown());
        boll.setDataList(kLineBean.getCandleLineDataList());
        // boll is added before the three lines.
        if (!sideView.getViewContainer().getChildrenList().contains(boll)) {
            sideView.addChildren(boll);
        }
        if (!sideView.getViewContainer().getChildrenList().contains(up)) {
            sideView.addChildren(up);
        }
        if (!sideView.getViewContainer().getChildrenList().contains(middle)) {
            sideView.addChildren(middle);
        }
        if (!sideView.getViewContainer().getChildrenList().contains(down)) {
            sideView.addChildren(down);
        }
        sideView.setChartShowType(9);
        calacCoordinatesValues(kLineBean);
        setCoordinatesValues(kLineBean);
    }

    private void hideBOLLTitleView() {
        if(bollTitleView != null){
            bollTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示WR指标 *
     */
    public void showWRChart(KLineBean kLineBean) {
        setWRChartData(kLineBean);
        setSubviewIsHorizontal(isHorizontal);
        invalidateAllView();
    }

    /**
     * 设置WR指标数据 *
     */
    public void setWRChartData(KLineBean kLineBean) {
        // WR has no range case in calacCoordinatesValues; setCoordinatesValues fixes the side axis
        // at 0 to 100.
        if (sideView == null) {
            return;
        }
        if (wr == null) {
            initWRElements();
        }
        mSubViewIndexType = 4;
        sideView.removeAllChildren();
        wr.setDrawIndex(getDrawCandleIndex());
        wr.setDefaultShowNumbers(200);
        wr.setShowNumbers(getCandleShowNums());
        wr.setDataListFloat(kLineBean.getWr());
        if (!sideView.getViewContainer().getChildrenList().contains(wr)) {
            sideView.addChildren(wr);
        }
        sideView.setChartShowType(7);
        calacCoordinatesValues(kLineBean);
        setCoordinatesValues(kLineBean);
    }

    private void hideWRTitleView() {
        if(wrTitleView != null){
            wrTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示OBV指标 *
     */
    public void showOBVChart(KLineBean kLineBean) {
        setOBVChartData(kLineBean);
        setSubviewIsHorizontal(isHorizontal);
        invalidateAllView();
    }

    /**
     * 设置OBV指标数据 *
     */
    public void setOBVChartData(KLineBean kLineBean) {
        // OBV data is a double array, hence setDataListDouble.
        if (sideView == null) {
            return;
        }
        if (obv == null) {
            initOBVElements();
        }
        mSubViewIndexType = 5;
        sideView.removeAllChildren();
        obv.setDrawIndex(getDrawCandleIndex());
        obv.setDefaultShowNumbers(200);
        obv.setShowNumbers(getCandleShowNums());
        obv.setDataListDouble(kLineBean.getObv());
        if (!sideView.getViewContainer().getChildrenList().contains(obv)) {
            sideView.addChildren(obv);
        }
        sideView.setChartShowType(8);
        calacCoordinatesValues(kLineBean);
        setCoordinatesValues(kLineBean);
    }

    private void hideOBVTitleView() {
        if(obvTitleView != null){
            obvTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示RSI指标 *
     */
    public void showRSIChart(KLineBean kLineBean) {
        setRSIChartData(kLineBean);
        setSubviewIsHorizontal(isHorizontal);
        invalidateAllView();
    }
    /**
     * Chart with a main view and a side view. The side view shows one indicator at a time, chosen by
     * mSubViewIndexType. Touches are split between gestures, the cross line, custom line drawing and
     * taps.
     */
    //控件上一次up时间
    private long firstUpTime,secondUpTime;

    /**
     * Unlike the other set methods, the whole body sits inside the sideView check; rsi6 marks that
     * the three RSI lines exist.
     */
    public void setRSIChartData(KLineBean kLineBean) {
        if (sideView != null){
            if(rsi6 == null){
                initRSIElements();
            }

            mSubViewIndexType = 6;
            if(sideView != null){
                sideView.removeAllChildren();
            }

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

            if (!sideView.getViewContainer().getChildrenList().contains(rsi6)){
                sideView.addChildren(rsi6);
            }
            if (!sideView.getViewContainer().getChildrenList().contains(rsi12)){
                sideView.addChildren(rsi12);
            }
            if (!sideView.getViewContainer().getChildrenList().contains(rsi24)){
                sideView.addChildren(rsi24);
            }
            sideView.setChartShowType(10);
            calacCoordinatesValues(kLineBean);
            setCoordinatesValues(kLineBean);
        }
    }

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
        // One ROC line over the candle window; its range comes from its visible values.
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
        // One CR line over the candle window; its range comes from its visible values.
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
        // One ASI line over the candle window; its range comes from its visible values.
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
        // One VR line over the candle window; its range comes from its visible values.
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
        // Three BIAS lines over the candle window; bias6 marks the group.
        if (sideView == null){
            return;
        }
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
        // One CCI line over the candle window; its range comes from its visible values.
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
        // Like WR, PSY has no range case in calacCoordinatesValues and gets a fixed 0 to 100 side
        // axis.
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
        // Feeds the current indicator again with a new bean, for example after more candles
        // arrive. Codes 7 to 12 and 14 go through show methods, which also redraw; the others only
        // set data, and any code not listed, 16 included, falls back to volume.
        if (kLineBean == null ){
            return;
        }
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


        calacCoordinatesValues(kLineBean);
        // Orientation is applied again to both parts, not only to the side part as the show
        // methods do.
        setIsHorizontal(isHorizontal);
    }


    public void setKLineType(String mKLineType) {
        this.mKLineType = mKLineType ;
    }

    /**
     * Passed to mainView only.
     */
    public void setSupportHistoryChart(boolean supportHistoryChart) {
        if(mainView != null){
            mainView.setSupportHistoryChart(supportHistoryChart);
        }
    }
    public String getKLineType() {
        return this.mKLineType;
    }

    /**
     * A touch this view already consumed, such as a drag, a double tap, a side tap or a custom
     * line, skips the normal click listener.
     */
    @Override
    public boolean performClick() {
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

    /**
     * Splits each touch. In landscape, with no cross line and no custom drawing, the gesture
     * detector sees it; with touch support, the cross lines of both parts see it; the action
     * switch then handles custom drawing, taps, double taps and element touches.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        isShowCrossLine = mainView.isShowCrossLine();
        if (isHorizontal && !isShowCrossLine && !isCustomState) {//处于横屏状态
            if (mGestureDetector == null) {
                mGestureDetector = new GestureDetector(getContext(),mChartGestureProcessor);
            }
            // The GestureDetector is built lazily around the shared processor.
            mGestureDetector.onTouchEvent(event);// 交给手势处理器处理
        }
        // isShowCrossLine takes the main cross line's answer; the side part gets the same event
        // and its answer is ignored.
        if (isNeedSupportTouch && !isCustomState && mainView != null) {
            isShowCrossLine = mainView.crossLineTouchEvent(event);
            if (sideView != null) {
                sideView.crossLineTouchEvent(event);
            }
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // Every gesture starts as a possible click, and the down position is stored for the
            // later distance checks.
            case MotionEvent.ACTION_DOWN:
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
            // A second finger goes to the elements so a pinch zoom can start, except while a
            // custom line is being drawn.
            case MotionEvent.ACTION_POINTER_DOWN:
                if (!isCustomState) {
                    touch(event);
                }
                break;
            // On release the zoom ends. Then either a custom line is finished or, with no cross
            // line up, the up is checked for a side tap, a double tap or an element touch.
            case MotionEvent.ACTION_UP:
                isZooming = false;
                if (isCustomState) {
                    isHasClickEvent = false;
                    mainView.drawCustomLine(event);
                    invalidate();
                } else if (!isShowCrossLine) {
                    // firstUpTime takes the previous up time, so the difference is the gap between
                    // the last two ups that reached this branch; e.g. ups at 1000 and 1250 ms give
                    // 250, under the 300 ms double-tap limit.
                    firstUpTime = secondUpTime;
                    secondUpTime = System.currentTimeMillis();
                    //点击副图区域
                    if ((Math.abs(event.getX() - downX)) < ScreenUtil.dpToPx(mContext,10.0F) &&
                            event.getPointerCount() < 2 && simpleChartChildViewClick != null
                            && downY > ((getMeasuredHeight() / 3) * 2)) {
                        // A side tap needs under 10 dp of horizontal travel, one pointer, a
                        // listener and a down below two thirds of the height; e.g. height 900
                        // needs downY > 600, and integer division makes 901 give 600 too.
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
                    // A plain up goes to the main coordinates. Landscape also forwards it to the
                    // elements, while portrait gives it only to the two BS mark elements.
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
                    // With the cross line up, the release is not treated as a click.
                    isHasClickEvent = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving past the touch slop horizontally means the gesture is no longer a click.
                if (Math.abs(event.getX() - downX) > mScaledTouchSlop) {
                    isHasClickEvent = false;
                }
                // Custom drawing takes every move and consumes it.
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
                // Lifting one of two fingers ends the zoom; the elements see it unless the cross
                // line is up.
                isZooming = false;
                if(!isShowCrossLine){
                    touch(event);
                }
                break;

            default:
                break;
        }
        // With click support on, a double-tap listener or a side tap consumes the event, and
        // anything else goes to View.onTouchEvent for normal clicks. Without click support, every
        // event is consumed.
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
    /**
     * 行情图表视图：包含主图和副图，把触摸事件分发给各指标元素，并根据图表数据设置坐标极值和刻度
     */ //副图指标类型

    private void touch(MotionEvent event) {

        // The gesture processor gets both containers, side first, before each event; either may be
        // null.
        mChartGestureProcessor.setChartContainer(sideView == null ? null : sideView.getViewContainer(),
                mainView == null ? null : mainView.getViewContainer());

        //非分时图：把触摸事件分发给K线相关元素
        if (chartType != ChartType.AB_ONE_DAY && chartType != ChartType.FIVE_DAY
                && chartType != ChartType.GGT_FIVE_DAY && chartType != ChartType.GGT_ONE_DAY
                && chartType != ChartType.FF_ONE_DAY && chartType != ChartType.HK_FIVE_DAY
                && chartType != ChartType.HK_ONE_DAY && chartType != ChartType.HG_FIVE_DAY
                && chartType != ChartType.HG_DAY) {
            // PO268_DAY, LARGE_RETAIL, PROFIT and the two K-line types pass the test above, and
            // the listed time-sharing types skip the candle and MA elements. Each element is
            // checked for null because it may never have been built.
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

            // For the volume code, the two turnover bar sets get the event only when
            // trendInvestmentLawLine exists, and initKElements builds it alongside them; the
            // main-trend bars get the event too.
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

        // These indicator checks run for every chart type, time-sharing ones included; elements
        // never built are skipped by their null checks.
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

        // The time-sharing BS marks take events for AB_ONE_DAY, PO268_DAY and HG_DAY.
        if (chartType == ChartType.AB_ONE_DAY || chartType == ChartType.PO268_DAY || chartType == ChartType.HG_DAY) {
            if (priceBSIndex != null) {
                priceBSIndex.onTouchEvent(event);
            }
        }
    }


    /**
     * Passes the flag to setCrossLineHide on both parts, then posts a redraw of each.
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

    /**
     * Posts redraws of both parts without changing the cross lines.
     */
    public void invalidateAllView() {
        invalidateMainView();
        invalidateSubView();
    }

    public void invalidateMainView() {
        if (mainView != null) {
            // postInvalidate may be called from any thread; the redraw happens later on the UI
            // thread.
            mainView.postInvalidate();
        }
    }

    private void invalidateSubView() {
        if (sideView != null) {
            sideView.postInvalidate();
        }
    }

    /**
     * Asks both parts to reset their base values; parts not built are skipped.
     */
    public void resetBaseValues() {
        if (mainView != null) {
            mainView.resetBaseValues();
        }
        if (sideView != null) {
            sideView.resetBaseValues();
        }
    }

    /**
     * Sets the base-class flag that decides whether onTouchEvent hands events to View.onTouchEvent
     * for clicks.
     */
    public void isNeedSupportClick(boolean isNeedSupportClick) {
        this.isNeedSupportClick = isNeedSupportClick;
    }

    /**
     * Both parts get one cell width so their x positions line up.
     */
    public void setCellWidth(float cellWidth) {
        if (mainView != null) {
            mainView.setCellWidth(cellWidth);
        }
        if (sideView != null) {
            sideView.setCellWidth(cellWidth);
        }
    }

    /**
     * The callback is attached to mainView only; the side cross line is bound to the main one in
     * initViews.
     */
    public void setShowCrossLineCallBack(CrossLineCallBack showCrossLineCallBack) {
        this.mainView.setCrossLineCallBack(showCrossLineCallBack);
    }

    public void setCrossLineCursor(ICrossLineCursor crossLineCursor) {
        this.mainView.setCrossLineCursor(crossLineCursor);
    }

    /**
     * Creates the K elements when either is missing. The candles and BS marks then report zoom and
     * move through the given callback and push each new start and end index to both parts.
     */
    public void setCandleZoomMoveCallBack(ZoomMoveCallBack zoomMoveCallBack) {
        if (kLineElement == null || bsIndexElement == null) {
            initKElements();
        }
        kLineElement.setZoomMoveCallBack(zoomMoveCallBack);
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
     * Start of the visible candle window, which every indicator copies. kLineElement must exist,
     * or this throws.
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
        // E.g. start 245 with 55 shown gives 300, while start 0 gives the data size.
        return getDrawCandleIndex() == 0 ? kLineElement.getDataSize() : getDrawCandleIndex() + getCandleShowNums();
    }

    /**
     * Visible candle count, also read through kLineElement, so the K elements must exist.
     */
    public int getCandleShowNums() {
        return kLineElement.getShowNumbers();
    }

    /**
     * Returns 0 before any K-line chart, so hideCancleShowOneLine then computes a zero ratio and
     * changes nothing.
     */
    public float getCellWidth() {
        return kLineElement == null ? 0 : kLineElement.getCellWidth();
    }

    public float getStartX() {
        return kLineElement.getStartX();
    }



    /**
     * 根据图表数据设置主图和副图的坐标极值与刻度
     */
    public void setCoordinatesValues(StockDetailChartBean chartBean) {
        // Reads the ranges calacCoordinatesValues stored in the bean, so that method must run
        // first for each new bean or window. The main axis gets the price limits and label lists,
        // and the side axis depends on mSubViewIndexType; any exception is printed and the
        // remaining steps are skipped.
        try {
            float maxPrice = chartBean.getYMaxPrice();
            float minPrice = chartBean.getYMinPrice();

            // 主图
            setMainCoordinatesExtremum(maxPrice, minPrice);
            // The label lists must be non-null. toArray with an empty typed array returns an array
            // of the list's own size.
            setMainChartScale(chartBean.getLeftScale().toArray(new String[]{}),
                    chartBean.getRightScale().toArray(new String[]{}),
                    chartBean.getBottomScale().toArray(new String[]{}),
                    chartBean.getBottomScaleIndex().toArray(new Float[]{}));

            KLineBean kLineBean = null;
            // Only candle beans carry indicator ranges; a time-sharing bean instead sets the rise
            // histogram's maximum.
            if (chartBean instanceof KLineBean) {
                kLineBean = (KLineBean) chartBean;
            } else if (chartBean instanceof TimeSharingBean) {
                if (riseLineElement != null) {
                    riseLineElement.setYMax(chartBean.getMaxRise());
                }
            }

            // Side labels and limits per indicator; codes without a case, such as 16, leave the
            // side axis as it was.
            switch (mSubViewIndexType) {
                case 0: // 成交量
                    // 副图成交量数据
                    String volumes[] = {NumberUtils.formatToChineseCount(chartBean.getYMaxTurnover()), ""};

                    // Left labels are the formatted maximum turnover on top and an empty bottom,
                    // and the axis spans 0 to that maximum.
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
                        String wr[] = {"100",
                                "0"
                        };
                        // WR and PSY use a fixed 100 to 0 scale whatever the data.
                        setSubChartScale(wr, new String[]{"", "", ""}, chartBean.getBottomScale().toArray(new String[]{}), chartBean.getBottomScaleIndex().toArray(new Float[]{}));
                        setSubCoordinatesExtremum(100, 0);
                    }
                    break;

                case 5: // OBV
                    if (kLineBean != null) {
                        // The last character of the max OBV label is split off when it is 万 or 亿
                        // and shown on the second line; e.g. 12.5万 gives 12.5 and 万.
                        String obv = NumberUtils.formatToChinese(kLineBean.getMaxObv(), 2, true);
                        String obvUnit = "";
                        // 把末尾的单位拆出来，单独显示在下一行
                        if (obv.endsWith("万") || obv.endsWith("亿")) {
                            obvUnit = obv.substring(obv.length() - 1, obv.length());
                            // replace removes every copy of the unit character, not only the last
                            // one.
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
                        String dmi[] = {NumberUtils.formatToChinese(kLineBean.getMaxDmi(), 2, true),
                                "-" + NumberUtils.formatToChinese((kLineBean.getMaxDmi() + kLineBean.getMinDmi()) / 2.0F, 2, true)
                        };
                        setSubChartScale(dmi, new String[]{"", "", ""}, chartBean.getBottomScale().toArray(new String[]{}), chartBean.getBottomScaleIndex().toArray(new Float[]{}));
                        // The side axis runs symmetrically from the DMI maximum to its negative;
                        // e.g. 40 gives 40 to -40.
                        setSubCoordinatesExtremum(kLineBean.getMaxDmi(), -1 * kLineBean.getMaxDmi());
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
    /**
     * MA on/off flags from preferences; the first four default to on and the fifth to off.
     */
    private boolean mABooleanFirst, mABooleanSecond, mABooleanThird, mABooleanFour, mABooleanFif;
    /**
     * Both parts are created in initViews; sideView stays null when isOnlyShowFirstOne is set.
     */
    private QuotationChartView mainView = null, sideView = null;
    /**
     * Created lazily by the init methods. Each group is checked through one member before it is
     * built, e.g. dif for MACD or k for KDJ.
     */
    private BrokenLine
            ma5 = null, ma10 = null, ma20 = null, ma60 = null, ma80 = null,
            volumeMa5 = null, volumeMa10 = null, volumeMa20 = null, volumeMa60 = null, volumeMa80 = null,
            k = null, d = null, j = null,
            dif = null, ema = null,
            pdi  = null, mdi  = null, adx  = null, adxr = null,
            obv = null,
            rsi6 = null, rsi12 = null, rsi24 = null,
            up = null, middle = null, down = null,
            asi = null,
            roc = null,
            cr = null,
            vr = null, bias6 = null, bias12 = null, bias24 = null,
            cci = null;

    /**
     * Works out the value ranges (max and min prices, turnover and indicator values) of the
     * visible candles, stores them in the chart data and passes the resulting limits and
     * draw settings on to the main and side views.
     */
    public void calacCoordinatesValues(KLineBean chartBean) {
        try {
            // Eight slots each for the largest (mA2) and smallest (mAb2) visible values: slot 0
            // for candle highs and lows, 1 to 5 for the enabled MA lines, and 6 and 7 for ma6 and
            // ma18 when showLIT is set. -1 marks a slot with no data.
            float[] mA2 = new float[]{-1, -1, -1, -1, -1, -1, -1, -1};
            float[] mAb2 = new float[]{-1, -1, -1, -1, -1, -1, -1, -1};
            float topPrice = 0;
            float bottomPrice = 0;
            // Largest turnover or volume MA value in the window; it becomes the side axis maximum
            // for volume.
            float volumeTop = 0;
            float yMaxFlow = 0;
            float yMinFlow = 0;
            // All these lists must exist and be at least as long as the candle list, because they
            // are indexed by candle position.
            List<CandleLine.CandleLineBean> candleLines = chartBean.getCandleLineDataList();
            float[] mA5 = chartBean.getMa5DataList();
            float[] mA10 = chartBean.getMa10DataList();
            float[] mA20 = chartBean.getMa20DataList();
            float[] mA60 = chartBean.getMa60DataList();
            float[] mA80 = chartBean.getMa80DataList();

            float[] ma6 = chartBean.getMa6DataList();
            float[] ma18 = chartBean.getMa18DataList();


            float[] volumeADataList = chartBean.getVolumeMa5DataList();
            float[] volumeBDataList = chartBean.getVolumeMa10DataList();
            float[] volumeCDataList = chartBean.getVolumeMa20DataList();
            float[] volumeDDataList = chartBean.getVolumeMa60DataList();
            float[] volumeEDataList = chartBean.getVolumeMa80DataList();
            // Walks the visible window from getDrawCandleIndex for getCandleShowNums candles.
            // Positions outside the candle list are skipped, so a window running past the end
            // still works.
            for (int i = getDrawCandleIndex(); i < getDrawCandleIndex() + getCandleShowNums(); i++) {
                //下标超出数据范围时跳过
                if (i < 0 || i >= candleLines.size()) {
                } else {
                    // The candle at this position supplies the turnover, high and low values for
                    // the window.
                    CandleLine.CandleLineBean candleChartBean = candleLines.get(i);
                    //取成交量及成交量均线中的最大值
                    if (!(volumeTop > candleChartBean.getTurnover())) {
                        // !(a > b) also replaces on equal values, which leaves the maximum
                        // unchanged for numbers.
                        volumeTop = candleChartBean.getTurnover();
                    }
                    if (!(volumeTop > volumeADataList[i])) {
                        volumeTop = volumeADataList[i];
                    }
                    if (!(volumeTop > volumeBDataList[i])) {
                        volumeTop = volumeBDataList[i];
                    }

                    if (!(volumeTop > volumeCDataList[i])) {
                        volumeTop = volumeCDataList[i];
                    }

                    if (!(volumeTop > volumeDDataList[i])) {
                        volumeTop = volumeDDataList[i];
                    }

                    if (!(volumeTop > volumeEDataList[i])) {
                        volumeTop = volumeEDataList[i];
                    }

                    /** 股票价格设置 */
                    if (mA2[0] < candleChartBean.getHeightPrice()) {
                        // yMaxFlow and yMinFlow track only candle highs and lows, not MA lines,
                        // and go to both parts at the end.
                        mA2[0] = candleChartBean.getHeightPrice();
                        yMaxFlow = candleChartBean.getHeightPrice();
                    }
                    // The -1 marker makes the first low seed the minimum.
                    if (mAb2[0] == -1) {
                        mAb2[0] = candleChartBean.getLowPrice();
                        yMinFlow = candleChartBean.getLowPrice();
                    } else if (mAb2[0] > candleChartBean.getLowPrice()) {
                        mAb2[0] = candleChartBean.getLowPrice();
                        yMinFlow = candleChartBean.getLowPrice();
                    }

                    // Values at or below 0 and Float.MIN_VALUE mark missing MA points and are
                    // skipped; a disabled line leaves its slot at -1.
                    if (mA5[i] > 0 && mA5[i] != Float.MIN_VALUE) {
                        if (mA2[1] < mA5[i] && mABooleanFirst) {
                            mA2[1] = mA5[i];
                        }
                    }
                    if (mA10[i] > 0 && mA10[i] != Float.MIN_VALUE) {
                        if (mA2[2] < mA10[i] && mABooleanSecond) {
                            mA2[2] = mA10[i];
                        }
                    }
                    if (mA20[i] > 0 && mA20[i] != Float.MIN_VALUE) {
                        if (mA2[3] < mA20[i] && mABooleanThird) {
                            mA2[3] = mA20[i];
                        }
                    }
                    if (mA60[i] > 0 && mA60[i] != Float.MIN_VALUE) {
                        if (mA2[4] < mA60[i] && mABooleanFour) {
                            mA2[4] = mA60[i];
                        }
                    }
                    if (mA80[i] > 0 && mA80[i] != Float.MIN_VALUE) {
                        if (mA2[5] < mA80[i] && mABooleanFif) {
                            mA2[5] = mA80[i];
                        }
                    }

                    if (mA5[i] > 0 && mA5[i] != Float.MIN_VALUE) {
                        if (mABooleanFirst) {
                            if (mAb2[1] == -1) {
                                mAb2[1] = mA5[i];
                            } else if (mAb2[1] > mA5[i]) {
                                mAb2[1] = mA5[i];
                            }
                        }
                    }
                    if (mA10[i] > 0 && mA10[i] != Float.MIN_VALUE) {
                        if (mABooleanSecond) {
                            if (mAb2[2] == -1) {
                                mAb2[2] = mA10[i];
                            } else if (mAb2[2] > mA10[i]) {
                                mAb2[2] = mA10[i];
                            }
                        }
                    }
                    if (mA20[i] > 0 && mA20[i] != Float.MIN_VALUE) {
                        if (mABooleanThird) {
                            if (mAb2[3] == -1) {
                                mAb2[3] = mA20[i];
                            } else if (mAb2[3] > mA20[i]) {
                                mAb2[3] = mA20[i];
                            }
                        }
                    }
                    if (mA60[i] > 0 && mA60[i] != Float.MIN_VALUE) {
                        if (mABooleanFour) {
                            if (mAb2[4] == -1) {
                                mAb2[4] = mA60[i];
                            } else if (mAb2[4] > mA60[i]) {
                                mAb2[4] = mA60[i];
                            }
                        }
                    }
                    if (mA80[i] > 0 && mA80[i] != Float.MIN_VALUE) {
                        if (mABooleanFif) {
                            if (mAb2[5] == -1) {
                                mAb2[5] = mA80[i];
                            } else if (mAb2[5] > mA80[i]) {
                                mAb2[5] = mA80[i];
                            }
                        }
                    }


                    //LIT 均线 (ma6, ma18)
                    if(showLIT) {
                        // LIT lines join the range only when showLIT is set, matching when kDay
                        // adds the line.
                        if (ma6[i] > 0 && ma6[i] != Float.MIN_VALUE) {
                            if (mA2[6] < ma6[i]) {
                                mA2[6] = ma6[i];
                            }
                        }
                        if (ma18[i] > 0 && ma18[i] != Float.MIN_VALUE) {
                            if (mA2[7] < ma18[i]) {
                                mA2[7] = ma18[i];
                            }
                        }

                        if(ma6[i] > 0 && ma6[i] != Float.MIN_VALUE){
                            if (mAb2[6] == -1) {
                                mAb2[6] = ma6[i];
                            } else if (mAb2[6] > ma6[i]) {
                                mAb2[6] = ma6[i];
                            }
                        }

                        if(ma18[i] > 0 && ma18[i] != Float.MIN_VALUE){
                            if (mAb2[7] == -1) {
                                mAb2[7] = ma18[i];
                            } else if (mAb2[7] > ma18[i]) {
                                mAb2[7] = ma18[i];
                            }
                        }
                    }
                }
            }
            // After an ascending sort, the scan from the top stops at the first entry that is a
            // number of at least 0, which is the largest value; -1 markers sort to the front.
            Arrays.sort(mA2);
            for (int i = mA2.length - 1; i >= 0; i--) {
                if (Float.isNaN(mA2[i])){
                    continue;
                }
                if(mA2[i] >= 0){
                    if (mA2[i] > topPrice) {
                        topPrice = mA2[i];
                    }
                    break;
                }
            }
            // After sorting, -1 markers come first, so the first number of at least 0 is the
            // smallest real value; e.g. {9.8, -1, 9.5, -1...} sorts to the -1s, then 9.5 and 9.8,
            // and gives 9.5.
            Arrays.sort(mAb2);
            for (int i = 0, l = mAb2.length; i < l; i++) {
                if (Float.isNaN(mAb2[i])){
                    continue;
                }
                if(mAb2[i] >= 0){
                    if (mAb2[i] >= 0) {
                        bottomPrice = mAb2[i];
                        break;
                    }
                }
            }

            float[] nota;
            switch (mSubViewIndexType) {
                case 0: //成交量
                    // For volume, the bean keeps the top for setCoordinatesValues, and every
                    // volume MA line is scaled from 0 to it.
                    chartBean.setYMaxTurnover(volumeTop);
                    if(volumeMa5 != null) {
                        volumeMa5.setYMax(volumeTop);
                        volumeMa5.setYMin(0);
                    }
                    if(volumeMa10 != null){
                        volumeMa10.setYMax(volumeTop);
                        volumeMa10.setYMin(0);
                    }
                    if(volumeMa20 != null){
                        volumeMa20.setYMax(volumeTop);
                        volumeMa20.setYMin(0);
                    }
                    if(volumeMa60 != null){
                        volumeMa60.setYMax(volumeTop);
                        volumeMa60.setYMin(0);
                    }
                    if(volumeMa80 != null){
                        volumeMa80.setYMax(volumeTop);
                        volumeMa80.setYMin(0);
                    }
                    break;
                case 1: //KDJ
                    // The three KDJ maxima and three minima start at 0 and are filled from each
                    // line's visible values.
                    float[] maxkdjtest = new float[3];
                    float[] minkdjtest = new float[3];

                    if(chartBean.getK() != null
                            && chartBean.getD() != null
                            && chartBean.getJ() != null){
                        float[] kcopy;
                        float[] dcopy;
                        float[] jcopy;
                        // A line shorter than the show count is copied for its own length from the
                        // draw index. Arrays.copyOfRange pads with zeros past the source end; e.g.
                        // 60 values, start 10 and 55 shown copy indexes 10 to 64, the last 5 as
                        // zeros.
                        if(chartBean.getK().length < getCandleShowNums()){
                            kcopy = Arrays.copyOfRange(chartBean.getK(), getDrawCandleIndex(), getDrawCandleIndex() + chartBean.getK().length);
                            dcopy = Arrays.copyOfRange(chartBean.getD(), getDrawCandleIndex(), getDrawCandleIndex() + chartBean.getD().length);
                            jcopy = Arrays.copyOfRange(chartBean.getJ(), getDrawCandleIndex(), getDrawCandleIndex() + chartBean.getJ().length);
                        }else {
                            kcopy = Arrays.copyOfRange(chartBean.getK(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                            dcopy = Arrays.copyOfRange(chartBean.getD(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                            jcopy = Arrays.copyOfRange(chartBean.getJ(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());

                        }

                        // The code reads the helper's result as ascending: index 0 as the minimum
                        // and the last index as the maximum.
                        kcopy = NumberUtils.maxMiniWithoutMiniValue(kcopy);
                        dcopy = NumberUtils.maxMiniWithoutMiniValue(dcopy);
                        jcopy = NumberUtils.maxMiniWithoutMiniValue(jcopy);

                        if(kcopy != null){
                            maxkdjtest[0] = kcopy[kcopy.length - 1];
                        }
                        if(dcopy != null){
                            maxkdjtest[1] = dcopy[dcopy.length - 1];
                        }
                        if(jcopy != null){
                            maxkdjtest[2] = jcopy[jcopy.length - 1];
                        }

                        if(kcopy != null){
                            minkdjtest[0] = kcopy[0];
                        }
                        if(dcopy != null){
                            minkdjtest[1] = dcopy[0];
                        }
                        if(jcopy != null){
                            minkdjtest[2] = jcopy[0];
                        }

                        // The three maxima and the three minima go through the same helper, so the
                        // largest maximum ends up last and the smallest minimum first.
                        maxkdjtest = NumberUtils.maxMiniWithoutMiniValue(maxkdjtest);
                        minkdjtest = NumberUtils.maxMiniWithoutMiniValue(minkdjtest);
                    }

                    if (maxkdjtest != null) {
                        chartBean.setMaxkdj(maxkdjtest[maxkdjtest.length - 1]);
                    }
                    if (minkdjtest != null) {
                        chartBean.setMinkdj(minkdjtest[0]);
                    }
                    break;
                case 2: //MACD
                    // The overall MACD minimum and maximum are taken over the dif, ema and bar
                    // values of the window; both stay 0 when any array is missing.
                    float maxMacdToalTest = 0;
                    float minMacdToalTest = 0;
                    if(chartBean.getDIF() != null
                            && chartBean.getEMA() != null
                            && chartBean.getMACD() != null){

                        float[] dif = Arrays.copyOfRange(chartBean.getDIF(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                        float[] ema = Arrays.copyOfRange(chartBean.getEMA(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                        float[] macd = Arrays.copyOfRange(chartBean.getMACD(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                        // Sorting the copies leaves the bean's arrays untouched; index 0 and the
                        // last index are then each array's minimum and maximum.
                        Arrays.sort(dif);
                        Arrays.sort(ema);
                        Arrays.sort(macd);

                        if(dif[0] < ema[0] ){
                            minMacdToalTest = dif[0];
                        }else{
                            minMacdToalTest = ema[0];
                        }
                        if(minMacdToalTest < macd[0]) {

                        }else{
                            minMacdToalTest = macd[0];
                        }



                        if(dif[dif.length - 1] > ema[ema.length - 1]){
                            maxMacdToalTest = dif[dif.length - 1];
                        }else {
                            maxMacdToalTest = ema[ema.length - 1];
                        }
                        if (maxMacdToalTest > macd[macd.length - 1]){

                        }else{
                            maxMacdToalTest = macd[macd.length - 1];
                        }
                    }

                    chartBean.setMaxMacd(maxMacdToalTest);
                    chartBean.setMinMacd(minMacdToalTest);
                    break;
                case 3: //BOLL
                    // BOLL band extremes of the window, later merged with the price range.
                    float[] maxtest = new float[3], mintest = new float[3];

                    if(chartBean.getUp()!= null && chartBean.getMiddle() != null && chartBean.getDown() != null){
                        float[] upcopy;
                        float[] middlecopy;
                        float[] downcopy;
                        if(chartBean.getUp().length < getCandleShowNums()){
                            upcopy = Arrays.copyOfRange(chartBean.getUp(), getDrawCandleIndex(), getDrawCandleIndex() + chartBean.getUp().length);
                            middlecopy = Arrays.copyOfRange(chartBean.getMiddle(), getDrawCandleIndex(), getDrawCandleIndex() + chartBean.getMiddle().length);
                            downcopy = Arrays.copyOfRange(chartBean.getDown(), getDrawCandleIndex(), getDrawCandleIndex() + chartBean.getDown().length);
                        }else {
                            upcopy = Arrays.copyOfRange(chartBean.getUp(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                            middlecopy = Arrays.copyOfRange(chartBean.getMiddle(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                            downcopy = Arrays.copyOfRange(chartBean.getDown(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());

                        }

                        upcopy = NumberUtils.maxMiniWithoutMiniValue(upcopy);
                        middlecopy = NumberUtils.maxMiniWithoutMiniValue(middlecopy);
                        downcopy = NumberUtils.maxMiniWithoutMiniValue(downcopy);

                        if(upcopy != null){
                            maxtest[0] = upcopy[upcopy.length - 1];
                        }
                        if(middlecopy != null){
                            maxtest[1] = middlecopy[middlecopy.length - 1];
                        }
                        if(downcopy != null){
                            maxtest[2] = downcopy[downcopy.length - 1];
                        }

                        if(upcopy != null){
                            mintest[0] = upcopy[0];
                        }
                        if(middlecopy != null){
                            mintest[1] = middlecopy[0];
                        }
                        if(downcopy != null){
                            mintest[2] = downcopy[0];
                        }

                        Arrays.sort(maxtest);
                        Arrays.sort(mintest);
                    }

                    // miz takes the first nonzero sorted minimum, so zero entries left by missing
                    // data are passed over.
                    float miz = 0;
                    for (int i = 0; i < mintest.length; i++) {
                        if (miz == 0 && mintest[i] != 0) {
                            miz = mintest[i];
                        }

                    }

                    // The band range widens to cover the price range; e.g. a band max of 10.5 with
                    // topPrice 11 gives 11, and a band min of 9.2 with bottomPrice 9 gives 9.
                    chartBean.setMaxBoll(maxtest[2] < topPrice ? topPrice : maxtest[2]);
                    chartBean.setMinBoll(miz > bottomPrice ? bottomPrice : miz);
                    break;
                case 5: //OBV
                    // OBV values are doubles; the extremes of the visible slice are cast to float.
                    if(chartBean.getObv() != null){
                        double[] objcopys = Arrays.copyOfRange(chartBean.getObv(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                        objcopys = NumberUtils.maxMiniWithoutMiniValue(objcopys);
                        chartBean.setMaxObv((float) objcopys[objcopys.length - 1]);
                        chartBean.setMinObv((float) objcopys[0]);
                    }
                    break;
                case 6: //RSI
                    float[] maxtest3 = new float[3], mintest3 = new float[3];
                    if(chartBean.getRsi6()!= null && chartBean.getRsi12() != null && chartBean.getRsi24() != null){
                        float[] rsi6copy;
                        float[] rsi12copy;
                        float[] rsi24copy;
                        if(chartBean.getRsi6().length < getCandleShowNums()){
                            rsi6copy = Arrays.copyOfRange(chartBean.getRsi6(), getDrawCandleIndex(), getDrawCandleIndex() + chartBean.getRsi6().length);
                            rsi12copy = Arrays.copyOfRange(chartBean.getRsi12(), getDrawCandleIndex(), getDrawCandleIndex() + chartBean.getRsi12().length);
                            rsi24copy = Arrays.copyOfRange(chartBean.getRsi24(), getDrawCandleIndex(), getDrawCandleIndex() + chartBean.getRsi24().length);
                        }else {
                            rsi6copy = Arrays.copyOfRange(chartBean.getRsi6(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                            rsi12copy = Arrays.copyOfRange(chartBean.getRsi12(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                            rsi24copy = Arrays.copyOfRange(chartBean.getRsi24(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                        }

                        rsi6copy = NumberUtils.maxMiniWithoutMiniValue(rsi6copy);
                        rsi12copy = NumberUtils.maxMiniWithoutMiniValue(rsi12copy);
                        rsi24copy = NumberUtils.maxMiniWithoutMiniValue(rsi24copy);

                        if(rsi6copy != null){
                            maxtest3[0] = rsi6copy[rsi6copy.length - 1];
                        }
                        if(rsi12copy != null){
                            maxtest3[1] = rsi12copy[rsi12copy.length - 1];
                        }
                        if(rsi24copy != null){
                            maxtest3[2] = rsi24copy[rsi24copy.length - 1];
                        }

                        if(rsi6copy != null){
                            mintest3[0] = rsi6copy[0];
                        }
                        if(rsi12copy != null){
                            mintest3[1] = rsi12copy[0];
                        }
                        if(rsi24copy != null){
                            mintest3[2] = rsi24copy[0];
                        }

                        maxtest3 = NumberUtils.maxMiniWithoutMiniValue(maxtest3);
                        mintest3 = NumberUtils.maxMiniWithoutMiniValue(mintest3);
                    }

                    if (maxtest3 != null) {
                        chartBean.setMaxRsi(maxtest3[maxtest3.length - 1]);
                    }
                    if (mintest3 != null) {
                        chartBean.setMinRsi(mintest3[0]);
                    }
                    break;
                case 7: //BIAS
                    float[] maxtest4 = new float[3], mintest4 = new float[3];
                    if(chartBean.getBias6() != null && chartBean.getBias12() != null && chartBean.getBias24() != null){
                        float[] bias6copy ;
                        float[] bias12copy;
                        float[] bias24copy;
                        bias6copy = Arrays.copyOfRange(chartBean.getBias6(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                        bias12copy = Arrays.copyOfRange(chartBean.getBias12(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                        bias24copy = Arrays.copyOfRange(chartBean.getBias24(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());

                        bias6copy = NumberUtils.maxMiniWithoutMiniValue(bias6copy);
                        bias12copy = NumberUtils.maxMiniWithoutMiniValue(bias12copy);
                        bias24copy = NumberUtils.maxMiniWithoutMiniValue(bias24copy);

                        if(bias6copy != null){
                            maxtest4[0] = bias6copy[bias6copy.length - 1];
                        }
                        if(bias12copy != null){
                            maxtest4[1] = bias12copy[bias12copy.length - 1];
                        }
                        if(bias24copy != null){
                            maxtest4[2] = bias24copy[bias24copy.length - 1];
                        }

                        if(bias6copy != null){
                            mintest4[0] = bias6copy[0];
                        }
                        if(bias12copy != null){
                            mintest4[1] = bias12copy[0];
                        }
                        if(bias24copy != null){
                            mintest4[2] = bias24copy[0];
                        }

                        maxtest4 = NumberUtils.maxMiniWithoutMiniValue(maxtest4);
                        mintest4 = NumberUtils.maxMiniWithoutMiniValue(mintest4);
                    }

                    if (maxtest4 != null) {
                        chartBean.setMaxBias(maxtest4[maxtest4.length - 1]);
                    }
                    if (mintest4 != null) {
                        chartBean.setMinBias(mintest4[0]);
                    }
                    break;
                case 9: //ROC
                    if(chartBean.getRoc() != null) {
                        float maxtest8, mintest8;
                        float[] rocCopy;
                        // A ROC array shorter than the show count is copied for its own length, as
                        // with KDJ.
                        if(chartBean.getRoc().length < getCandleShowNums()){
                            rocCopy = Arrays.copyOfRange(chartBean.getRoc(), getDrawCandleIndex(), getDrawCandleIndex() + chartBean.getRoc().length);
                        }else {
                            rocCopy = Arrays.copyOfRange(chartBean.getRoc(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                        }
                        rocCopy = NumberUtils.maxMiniWithoutMiniValue(rocCopy);
                        if (rocCopy != null) {
                            maxtest8 = rocCopy[rocCopy.length - 1];
                            chartBean.setMaxRoc(maxtest8);
                        }

                        if (rocCopy != null) {
                            mintest8 = rocCopy[0];
                            chartBean.setMinRoc(mintest8);
                        }
                    }
                    break;
                case 10: //CR
                    nota = chartBean.getCr();
                    if (nota != null) {
                        nota = Arrays.copyOfRange(chartBean.getCr(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                        nota = NumberUtils.maxMiniWithoutMiniValue(nota);
                        chartBean.setMaxCr(nota[nota.length - 1]);
                        chartBean.setMinCr(nota[0]);
                    }
                    break;
                case 11: //VR
                    nota = chartBean.getVr();
                    if (nota != null) {
                        nota = Arrays.copyOfRange(chartBean.getVr(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                        nota = NumberUtils.maxMiniWithoutMiniValue(nota);
                        chartBean.setMaxVr(nota[nota.length - 1]);
                        chartBean.setMinVr(nota[0]);
                    }
                    break;
                case 12: //CCI
                    if(chartBean.getCci() != null) {
                        float mincci, maxcci;
                        float[] cciCopy;
                        if(chartBean.getCci().length < getCandleShowNums()){
                            cciCopy = Arrays.copyOfRange(chartBean.getCci(), getDrawCandleIndex(), getDrawCandleIndex() + chartBean.getCci().length);
                        }else {
                            cciCopy = Arrays.copyOfRange(chartBean.getCci(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                        }
                        cciCopy = NumberUtils.maxMiniWithoutMiniValue(cciCopy);
                        if (cciCopy != null) {
                            maxcci = cciCopy[cciCopy.length - 1];
                            chartBean.setMaxCci(maxcci);
                        }

                        if (cciCopy != null) {
                            mincci = cciCopy[0];
                            chartBean.setMinCci(mincci);
                        }
                    }
                    break;
                case 13: //DMI
                    // Largest of the four DMI lines' maxima; stays 0 when any list is missing.
                    float[] maxtest5 = new float[4];
                    if(chartBean.getPdi() != null
                        && chartBean.getMdi() != null
                        && chartBean.getAdx() != null
                        && chartBean.getAdxr() != null){
                        float[] pdicopy;
                        float[] mdicopy;
                        float[] adxcopy;
                        float[] adxrcopy;
                        if(chartBean.getPdi().length < getCandleShowNums()){
                            pdicopy = Arrays.copyOfRange(chartBean.getPdi(), getDrawCandleIndex(), getDrawCandleIndex() + chartBean.getPdi().length);
                            mdicopy = Arrays.copyOfRange(chartBean.getMdi(), getDrawCandleIndex(), getDrawCandleIndex() + chartBean.getMdi().length);
                            adxcopy = Arrays.copyOfRange(chartBean.getAdx(), getDrawCandleIndex(), getDrawCandleIndex() + chartBean.getAdx().length);
                            adxrcopy = Arrays.copyOfRange(chartBean.getAdxr(), getDrawCandleIndex(), getDrawCandleIndex() + chartBean.getAdxr().length);
                        }else {
                            pdicopy = Arrays.copyOfRange(chartBean.getPdi(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                            mdicopy = Arrays.copyOfRange(chartBean.getMdi(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                            adxcopy = Arrays.copyOfRange(chartBean.getAdx(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                            adxrcopy = Arrays.copyOfRange(chartBean.getAdxr(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                        }

                        Arrays.sort(pdicopy);
                        Arrays.sort(mdicopy);
                        Arrays.sort(adxcopy);
                        Arrays.sort(adxrcopy);

                        maxtest5[0] = pdicopy[pdicopy.length - 1];
                        maxtest5[1] = mdicopy[mdicopy.length - 1];
                        maxtest5[2] = adxcopy[adxcopy.length - 1];
                        maxtest5[3] = adxrcopy[adxrcopy.length - 1];

                        Arrays.sort(maxtest5);

                    }

                    // After sorting the four values, the last one is the largest.
                    chartBean.setMaxDmi(maxtest5[3]);
                    break;
                case 14: //ASI
                    nota = chartBean.getAsi();
                    if (nota != null) {
                        nota = Arrays.copyOfRange(chartBean.getAsi(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                        nota = NumberUtils.maxMiniWithoutMiniValue(nota);
                        chartBean.setMaxAsi(nota[nota.length - 1]);
                        chartBean.setMinAsi(nota[0]);
                    }
                    break;
            }
            // The candle high and low of the window go to both parts.
            mainView.setYMaxFlow(yMaxFlow);
            if(sideView != null) {
                sideView.setYMaxFlow(yMaxFlow);
            }
            mainView.setYMinFlow(yMinFlow);
            if(sideView != null) {
                sideView.setYMinFlow(yMinFlow);
            }
            // Padding makes the price span fill 80 percent of the height, with 10 percent above
            // and below; e.g. top 11 and bottom 9 give 2 / 0.8 * 0.1 = 0.25 and limits of 11.25
            // and 8.75.
            float distance = topPrice - bottomPrice;
            float mx = 0.01f;
            // A NumberUtils.format result n of 2, 3 or 4 gives a minimum span of 10 to the power
            // -n; anything else uses 0.01.
            switch (NumberUtils.format(mStockType)) {
                case 2:
                    mx = 0.01f;
                    break;
                case 3:
                    mx = 0.001f;
                    break;
                case 4:
                    mx = 0.0001f;
                    break;
                default:
                    mx = 0.01f;
                    break;
            }

            // Flat or tiny spans are scaled instead; e.g. top and bottom both 10 give 11 and 9.
            if (distance == 0 || distance < mx) {
                chartBean.setYMaxPrice(topPrice * 1.1f);
                chartBean.setYMinPrice(bottomPrice * 0.9f);

            } else {
                float text = distance / 0.8f * 0.1f;
                chartBean.setYMaxPrice(topPrice + text);
                chartBean.setYMinPrice(bottomPrice - text);
            }
            // Both parts take the candle window, so the cross line maps to the drawn candles.
            mainView.setDrawIndex(getDrawCandleIndex());
            if(sideView != null){
                sideView.setDrawIndex(getDrawCandleIndex());
            }
            mainView.setCrossLineShowNums(getCandleShowNums());
            if(sideView != null){
                sideView.setCrossLineShowNums(getCandleShowNums());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getSubViewIndexType() {
        return mSubViewIndexType;
    }

    public void setSubViewIndexType(int mSubViewIndexType) {
        this.mSubViewIndexType = mSubViewIndexType;
    }

    /**
     * Widens the bean's price range to cover prices, averages or lx values and the three index
     * ratio lines, and stores the largest rise and turnover values. The bean's current limits are
     * the starting range: a maximum only raises yMax, and a minimum lowers yMin or replaces a yMin
     * of 0 or below.
     */
    public void calacCoordinatesValues(TimeSharingBean timeSharingBean) {
        float total1 = 0.0f;
        try {
            float maxRise = 0.0f;
            float[] data = timeSharingBean.getPrices();
            float[] pingData = timeSharingBean.getAverages();
            float[] shrPrice = timeSharingBean.getSHRelativePrice();
            float[] szrPrice = timeSharingBean.getSZRelativePrice();
            float[] cyrPrice = timeSharingBean.getCYRelativePrice();
            float[] lxPrice = timeSharingBean.getLxValues();
            // Float.MIN_VALUE is the smallest positive float and serves as the unset marker; zero
            // and marker values never become minima.
            float[] mins = {Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE};
            float[] maxs = {Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE};
            List<Histogram.HistogramBean> histogramBeanArrayListRise;
            List<Histogram.HistogramBean> histogramBeanArrayList = timeSharingBean.getTurnovers();
            histogramBeanArrayListRise = timeSharingBean.getRise();
            // Runs over the turnover list; price, average and lx entries are read only at
            // positions their arrays reach.
            for (int i = 0; i < histogramBeanArrayList.size(); i++) {
                if (i <= data.length - 1) {
                    maxs[0] = (maxs[0] < data[i] ? data[i] : maxs[0]);
                    if (data[i] != 0 && data[i] != Float.MIN_VALUE) {
                        if (mins[0] == Float.MIN_VALUE) {
                            mins[0] = data[i];
                        } else {
                            if (mins[0] > data[i])
                                mins[0] = data[i];
                        }
                    }
                }
                // Average and lx values are alternatives, chosen by isDrawIndexLxx as in
                // setPriceData.
                if (!timeSharingBean.isDrawIndexLxx()) {
                    if (i <= pingData.length - 1) {
                        maxs[1] = (maxs[1] < pingData[i] ? pingData[i] : maxs[1]);
                        if (pingData[i] != 0 && pingData[i] != Float.MIN_VALUE) {
                            if (mins[1] == Float.MIN_VALUE) {
                                mins[1] = pingData[i];
                            } else {
                                if (mins[1] > pingData[i])
                                    mins[1] = pingData[i];
                            }
                        }
                    }
                } else {
                    if (lxPrice != null) {
                        if (i <= lxPrice.length - 1) {
                            maxs[2] = (maxs[2] < lxPrice[i] ? lxPrice[i] : maxs[2]);
                            if (lxPrice[i] != 0 && lxPrice[i] != Float.MIN_VALUE) {
                                if (mins[2] == Float.MIN_VALUE) {
                                    mins[2] = lxPrice[i];
                                } else {
                                    if (mins[2] > lxPrice[i])
                                        mins[2] = lxPrice[i];
                                }
                            }
                        }
                    }
                }
                // Largest rise bar seen, stored as the bean's max rise for setCoordinatesValues.
                if (histogramBeanArrayListRise != null && histogramBeanArrayListRise.size() > 0) {
                    if (histogramBeanArrayListRise.size() > i) {
                        if (maxRise < histogramBeanArrayListRise.get(i).getTurnover()) {
                            maxRise = histogramBeanArrayListRise.get(i).getTurnover();

                        }
                    }
                }
                if (total1 < histogramBeanArrayList.get(i).getTurnover()) {
                    total1 = histogramBeanArrayList.get(i).getTurnover();
                }

            }
            // A missing or empty index list leaves its two slots at the marker.
            if (shrPrice != null && shrPrice.length > 0) {
                for (int i = 0; i < shrPrice.length; i++) {
                    if (i <= shrPrice.length - 1) {
                        maxs[3] = (maxs[3] < shrPrice[i] ? shrPrice[i] : maxs[3]);
                        if (shrPrice[i] != 0 && shrPrice[i] != Float.MIN_VALUE) {
                            if (mins[3] == Float.MIN_VALUE) {
                                mins[3] = shrPrice[i];
                            } else {
                                if (mins[3] > shrPrice[i])
                                    mins[3] = shrPrice[i];
                            }
                        }
                    }
                }
            } else {
                maxs[3] = Float.MIN_VALUE;
                mins[3] = Float.MIN_VALUE;
            }
            
            if (szrPrice != null && szrPrice.length > 0) {
                for (int i = 0; i < szrPrice.length; i++) {
                    if (i <= szrPrice.length - 1) {
                        maxs[4] = (maxs[4] < szrPrice[i] ? szrPrice[i] : maxs[4]);
                        if (szrPrice[i] != 0 && szrPrice[i] != Float.MIN_VALUE) {
                            if (mins[4] == Float.MIN_VALUE) {
                                mins[4] = szrPrice[i];
                            } else {
                                if (mins[4] > szrPrice[i])
                                    mins[4] = szrPrice[i];
                            }
                        }
                    }
                }
            } else {
                maxs[4] = Float.MIN_VALUE;
                mins[4] = Float.MIN_VALUE;
            }
            if (cyrPrice != null && cyrPrice.length > 0) {
                for (int i = 0; i < cyrPrice.length; i++) {
                    if (i <= cyrPrice.length - 1) {
                        maxs[5] = (maxs[5] < cyrPrice[i] ? cyrPrice[i] : maxs[5]);
                        if (cyrPrice[i] != 0 && cyrPrice[i] != Float.MIN_VALUE) {
                            if (mins[5] == Float.MIN_VALUE) {
                                mins[5] = cyrPrice[i];
                            } else {
                                if (mins[5] > cyrPrice[i])
                                    mins[5] = cyrPrice[i];
                            }
                        }
                    }
                }
            } else {
                maxs[5] = Float.MIN_VALUE;
                mins[5] = Float.MIN_VALUE;
            }
            // Arrays.sort puts NaN after all numbers, so the chain below takes the largest maximum
            // that is a number.
            Arrays.sort(maxs);
            Arrays.sort(mins);
            float yMaxPrice = timeSharingBean.getYMaxPrice();
            float yMinPrice = timeSharingBean.getYMinPrice();
            if (!Float.isNaN(maxs[5])) {
                if (maxs[5] > yMaxPrice) {
                    timeSharingBean.setYMaxPrice(maxs[5]);
                }
            } else if (!Float.isNaN(maxs[4])) {
                if (maxs[4] > yMaxPrice) {
                    timeSharingBean.setYMaxPrice(maxs[4]);
                }
            } else if (!Float.isNaN(maxs[3])) {
                if (maxs[3] > yMaxPrice) {
                    timeSharingBean.setYMaxPrice(maxs[3]);
                }
            } else if (!Float.isNaN(maxs[2])) {
                if (maxs[2] > yMaxPrice) {
                    timeSharingBean.setYMaxPrice(maxs[2]);
                }
            } else if (!Float.isNaN(maxs[1])) {
                if (maxs[1] > yMaxPrice) {
                    timeSharingBean.setYMaxPrice(maxs[1]);
                }
            } else {
                if (maxs[0] > yMaxPrice) {
                    timeSharingBean.setYMaxPrice(maxs[0]);
                }
            }

            // Minimum chain: entries are tried from the smallest. One is applied when it is above
            // the marker and yMin is 0 or less, or larger than it.
            if (!Float.isNaN(mins[0]) && mins[0] > Float.MIN_VALUE) {
                if (yMinPrice <= 0.0f || yMinPrice > mins[0]) {
                    timeSharingBean.setYMinPrice(mins[0]);
                }
            } else if (!Float.isNaN(mins[1]) && mins[1] > Float.MIN_VALUE) {
                if (yMinPrice <= 0.0f || yMinPrice > mins[1]) {
                    timeSharingBean.setYMinPrice(mins[1]);
                }
            } else if (!Float.isNaN(mins[1]) && mins[2] > Float.MIN_VALUE) {
                if (yMinPrice <= 0.0f || yMinPrice > mins[2]) {
                    timeSharingBean.setYMinPrice(mins[2]);
                }
            } else if (!Float.isNaN(mins[3]) && mins[3] > Float.MIN_VALUE) {
                if (yMinPrice <= 0.0f || yMinPrice > mins[3]) {
                    timeSharingBean.setYMinPrice(mins[3]);
                }
            } else if (!Float.isNaN(mins[4]) && mins[4] > Float.MIN_VALUE) {
                if (yMinPrice <= 0.0f || yMinPrice > mins[4]) {
                    timeSharingBean.setYMinPrice(mins[4]);
                }
            } else {
                if (yMinPrice <= 0.0f || yMinPrice > mins[5]) {
                    timeSharingBean.setYMinPrice(mins[5]);
                }
            }

            // If one limit is still the marker, it copies the other, giving a single-point range
            // instead of a marker value.
            if (timeSharingBean.getYMinPrice() == Float.MIN_VALUE) {
                timeSharingBean.setYMinPrice(timeSharingBean.getYMaxPrice());
            } else if (timeSharingBean.getYMaxPrice() == Float.MIN_VALUE) {
                timeSharingBean.setYMaxPrice(timeSharingBean.getYMinPrice());
            }
            // Both totals are read later by setCoordinatesValues and the turnover scale.
            timeSharingBean.setMaxRise(maxRise);
            timeSharingBean.setYMaxTurnover(total1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets placeholder axes for a one-day chart without data. With a previous close such as 10,
     * the labels are about 10.006, 10.003, 10, 9.997 and 9.994, rounded to pointNums decimals,
     * with rates of ±0.06% and ±0.03%; without one, every label and rate is zero. preClose must
     * parse as a float.
     */
    public void setFenshiSimpleChartViewEmpty(int pointNums, String preClose) {
        String[] data = new String[5];
        String[] rates = new String[5];
        float data1 = 0f;
        double data2;
        double data3;
        double data4;
        double data5;
        String rate1;
        String rate2;
        String rate3;
        String rate4;
        String rate5;
        if (!TextUtils.isEmpty(preClose)) {
            data1 = Float.parseFloat(preClose);
            rate1 = "0.06%";
            rate2 = "0.03%";
            rate3 = "0.00%";
            rate4 = "-0.03%";
            rate5 = "-0.06%";
        } else {
            rate1 = "0.00%";
            rate2 = "0.00%";
            rate3 = "0.00%";
            rate4 = "0.00%";
            rate5 = "0.00%";
        }
        data2 = data1 * 1.0005999999865889;
        data3 = data1 * 1.0002999999932944;
        data4 = data1 * 0.9997000000067056;
        data5 = data1 * 0.999400000013411;
        data[0] = NumberUtils.format(data2, pointNums);
        data[1] = NumberUtils.format(data3, pointNums);
        data[2] = NumberUtils.format(data1, pointNums);
        data[3] = NumberUtils.format(data4, pointNums);
        data[4] = NumberUtils.format(data5, pointNums);

        rates[0] = rate1;
        rates[1] = rate2;
        rates[2] = rate3;
        rates[3] = rate4;
        rates[4] = rate5;
        // Bottom time labels follow the StockTypeUtils checks. CYB and KCB types get an extra
        // label and also switch the chart to PO268_DAY, which rebuilds the children.
        if (StockTypeUtils.isHK(mStockType)) {
            setMainChartScale(data, rates, new String[]{"9:30", "", "12:00/13:00", "", "16:10"}, new Float[]{});
        } else if (StockTypeUtils.isNDO(mStockType)) {
            setMainChartScale(data, rates, new String[]{"9:30", "", "11:30/13:00", "", "15:00"}, new Float[]{});
        } else if (StockTypeUtils.isGGT(mStockType)) {
            setMainChartScale(data, rates, new String[]{"9:30", "", "12:00/13:00", "", "16:10"}, new Float[]{});
        } else if (StockTypeUtils.isQH(mStockType)) {
            setMainChartScale(data, rates, new String[]{"9:30", "", "11:30/13:00", "", "15:00"}, new Float[]{});
        } else if (StockTypeUtils.isCYB(mStockType, mSubType) || StockTypeUtils.isKCB(mStockType, mSubType)) {
            setMainChartScale(data, rates, new String[]{"9:30", "", "11:30/13:00", "", "15:05", "15:30"}, new Float[]{});
            setChartType(SimpleChartView.ChartType.PO268_DAY);
        } else {
            setMainChartScale(data, rates, new String[]{"9:30", "", "11:30/13:00", "", "15:00"}, new Float[]{});
        }
        // Both axes get 0 to 0 limits until real data arrives.
        setMainCoordinatesExtremum(0, 0);
        setSubChartScale(new String[]{"0", "0", "0"}, new String[]{"", "", ""}, new String[]{"", ""}, new Float[]{});
        setSubCoordinatesExtremum(0, 0);
    }

    /**
     * Placeholder axes for an empty five-day chart: zero labels and rates, blank times and 0 to 0
     * limits.
     */
    public void setFiveSimpleChartViewEmpty() {
        String[] data = new String[5];
        String[] rates = new String[5];
        data[0] = "0.00";
        data[1] = "0.00";
        data[2] = "0.00";
        data[3] = "0.00";
        data[4] = "0.00";

        rates[0] = "0.00%";
        rates[1] = "0.00%";
        rates[2] = "0.00%";
        rates[3] = "0.00%";
        rates[4] = "0.00%";
        setMainChartScale(data, rates, new String[]{"", "", "", "", ""}, new Float[]{});
        setMainCoordinatesExtremum(0, 0);
        setSubChartScale(new String[]{"0", "0", "0"}, new String[]{"", "", ""}, new String[]{"", ""}, new Float[]{});
        setSubCoordinatesExtremum(0, 0);
    }

    /**
     * Moves only the candles, the first three price MA lines and the candle volume bars; the other
     * lines and the BS marks keep their start. All five must exist.
     */
    public void setDrawCandleIndex(int drawCandleIndex) {
        kLineElement.setDrawIndex(drawCandleIndex);
        ma5.setDrawIndex(drawCandleIndex);
        ma10.setDrawIndex(drawCandleIndex);
        ma20.setDrawIndex(drawCandleIndex);
        turnoverLineKElement.setDrawIndex(drawCandleIndex);
    }

    /**
     * Hides every indicator title view that exists and dismisses the loading pop-up.
     */
    public void hideView() {
        hideMACDTitleView();
        hideDMITitleView();
        hideKDJTitleView();
        hideWRTitleView();
        hideOBVTitleView();
        hideRSITitleView();
        hideBOLLTitleView();
        hideASITitleView();
        hideBIASTitleView();
        hideCCITitleView();
        hidePSYTitleView();
        hideROCTitleView();
        hideCRTitleView();
        hideVRTitleView();
        hideLoadingPop();
    }

    /**
     * centerX is 0 in both orientations, so the pop-up is shifted left from the centre by half the
     * main width; e.g. a width of 1080 gives an x offset of -540.
     */
    public void showLoadingPop() {
        if (mLoadingPop != null) {
            int centerX = 0;
            if (isHorizontal) {
                centerX = (int) ScreenUtil.dpToPx(mContext, 0);
            }
            mLoadingPop.showAtLocation(mainView, Gravity.CENTER, (mainView.getWidth() / 2 - centerX) * -1, 0);
        }
    }

    /**
     * PopupWindow.dismiss does nothing when the pop-up is not showing, so this can be called at
     * any time after creation.
     */
    public void hideLoadingPop() {
        if (mLoadingPop != null) {
            mLoadingPop.dismiss();
        }
    }

    /**
     * mLoadingPop must exist, i.e. initKElements must have run.
     */
    public boolean isShowPop() {
        return mLoadingPop.isShowing();
    }

    /**
     * Prepares for landscape. lastIndex becomes 100, so the next setKData without reset starts at
     * the list size minus 100 (e.g. 300 candles give 200), and the candles and BS marks show 100
     * from index 0.
     */
    public void resetHorDrawIndexCount() {
        lastIndex = ChartType.LANDSPACE_K_DAY.getPointNum();
        if (kLineElement != null) {
            kLineElement.setShowNumbers(ChartType.LANDSPACE_K_DAY.getPointNum());
            kLineElement.setDrawIndex(0);
        }
        if (bsIndexElement != null) {
            bsIndexElement.setShowNumbers(ChartType.LANDSPACE_K_DAY.getPointNum());
            bsIndexElement.setDrawIndex(0);
        }
    }

    /**
     * Drops posted layout work before releasing both parts, so no posted runnable runs against
     * released views.
     */
    public void destroy() {
        if (longClickHandler != null) {
            longClickHandler.removeCallbacksAndMessages(null);
        }
        release();
    }

    /**
     * Releases both parts without touching the handler; destroy also clears pending posts.
     */
    public void release() {
        if (mainView != null) {
            mainView.release();
        }
        if (sideView != null) {
            sideView.release();
        }
    }

    public QuotationChartView getMainView() {
        return mainView;
    }

    public QuotationChartView getSideView() {
        return sideView;
    }

    public int getMaFifth() {
        return maFifth;
    }

    public int getMaFirst() {
        return maFirst;
    }

    public int getMaSecond() {
        return maSecond;
    }

    public int getMaThird() {
        return maThird;
    }

    public int getMaFourth() {
        return maFourth;
    }

    /**
     * Stores the orientation, passes it to mainView with isPositive and to sideView without it,
     * then posts a new layout for the toolbar.
     */
    public void setIsHorizontal(boolean isHorizontal, boolean isPositive) {
        this.isHorizontal = isHorizontal;
        if (mainView != null) {
            mainView.setIsHorizontal(isHorizontal, isPositive);
        }
        if (sideView != null) {
            sideView.setIsHorizontal(isHorizontal);
        }
        // zoomView is removed and added back at index 1 with fresh params. centerX is 0 in both
        // orientations, so the toolbar stays at the bottom left with a 40 px bottom margin.
        longClickHandler.post(() -> {

            int centerX = 0;
            if (isHorizontal) {
                centerX = (int) ScreenUtil.dpToPx(getContext(), 0);
            }
            frameLayout.removeView(zoomView);
            RelativeLayout.LayoutParams relParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            relParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            relParam.setMargins(centerX, 0, 0, 40);
            zoomView.setLayoutParams(relParam);
            frameLayout.addView(zoomView, 1);
        });
    }

    /**
     * Same as the two-argument form, without the positive flag for mainView.
     */
    public void setIsHorizontal(boolean isHorizontal) {
        this.isHorizontal = isHorizontal;
        if (mainView != null) {
            mainView.setIsHorizontal(isHorizontal);
        }
        if (sideView != null) {
            sideView.setIsHorizontal(isHorizontal);
        }
        longClickHandler.post(() -> {
            int centerX = 0;
            if (isHorizontal) {
                centerX = (int) ScreenUtil.dpToPx(getContext(), 0);
            }
            frameLayout.removeView(zoomView);
            RelativeLayout.LayoutParams relParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            relParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            relParam.setMargins(centerX, 0, 0, 40);
            zoomView.setLayoutParams(relParam);
            frameLayout.addView(zoomView, 1);
        });
    }


    /**
     * Entering or leaving custom mode also resets mainView's custom path, so a new drawing starts
     * empty.
     */
    public void setCustomState(boolean custom) {
        isCustomState = custom;
        if (mainView != null) {
            mainView.setCustomState(custom);
            mainView.restCustomPath();
        }
    }

    public boolean isShowLIT() {
        return showLIT;
    }

    /**
     * Takes effect at the next kDay, which adds or leaves out the line, and at the next
     * calacCoordinatesValues, which includes or leaves out its range.
     */
    public void setShowLIT(boolean showLIT) {
        this.showLIT = showLIT;
    }


    /**
     * Changes only sideView's orientation; the field and mainView keep theirs.
     */
    public void setSubviewIsHorizontal(boolean isHorizontal) {
        if (sideView != null) {
            sideView.setIsHorizontal(isHorizontal);
        }
    }

    public int getType() {
        return mStockType;
    }


    /**
     * Passed to both parts and kept for the type checks in this class.
     */
    public void setStockType(int type) {
        this.mStockType = type;
        if (mainView != null) {
            mainView.setStockType(type);
        }
        if (sideView != null) {
            sideView.setStockType(type);
        }
    }

    public String getSubType() {
        return mSubType;
    }

    public void setSubType(String subType) {
        this.mSubType = subType;
    }

    public int getPointNumbers() {
        return pointNums;
    }

    /**
     * Used from the next setPriceData on; -1 returns to the enum's count.
     */
    public void setPointNumbers(int pointNums) {
        this.pointNums = pointNums;
    }


    public void setZoomCalculate(ZoomCalculate zoomCalculate) {
        this.zoomCalculate = zoomCalculate;
    }


    /**
     * Changes only the price line colour; resetTimePriceLineColor restores the skin colour.
     */
    public void changTimePriceLineColor(@ColorInt int aimsColor) {
        if (priceLineElement != null) {
            priceLineElement.setLineColor(aimsColor);
        }
    }

    public void resetTimePriceLineColor() {
        if (priceLineElement != null) {
            priceLineElement.setLineColor(timeSharePriceLineColor);
        }
    }

    /**
     * Lets the owner set the base for the next setKData growth calculation.
     */
    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }

    /**
     * Draws a horizontal position line at the given price on mainView, then redraws.
     */
    public void setPositionPrice(float price) {
        if (mainView != null) {
            mainView.drawPositionLine(price);
        }
        invalidateAllView();
    }

    /**
     * Width of the main coordinates, or 0 without a main part.
     */
    public float getViewMainWidth() {
        return mainView != null ? mainView.getCoordinateWidth() : 0.0f;
    }

    /**
     * Chooses candles or the close line from the cell width as a percentage of the view width. A 5
     * px cell in a 1080 px view is 0.46, under 0.57, so the line is drawn; an 8 px cell gives 0.74
     * and candles. Before measurement the width is 0: a nonzero cell gives Infinity and keeps
     * candles, and a zero cell gives NaN and changes nothing.
     */
    private void hideCancleShowOneLine() {
        float width = getCellWidth();
        float rade = width / getMeasuredWidth() * 100f;
        if (rade > 0.0f) {
            // very narrow cells: draw a single line instead of candles
            if (rade < 0.57f) {
                klineBroken.setHideLine(false);
                kLineElement.setHideCandle(true);
            } else {
                klineBroken.setHideLine(true);
                kLineElement.setHideCandle(false);
            }
        }

    }

    /**
     * Zoom in has reached its limit, so the zoom-in icon is dimmed to alpha 100 of 255 and zoom
     * out is restored.
     */
    @Override
    public void zoomInStop() {
        if (mZoomInIv != null) {
            // setImageAlpha exists from API 16; earlier levels use setAlpha(int).
            if (Build.VERSION.SDK_INT >= 16) {
                mZoomInIv.setImageAlpha(100);
            } else {
                mZoomInIv.setAlpha(100);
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
     * Zoom out has reached its limit: the mirror of zoomInStop.
     */
    @Override
    public void zoomOutStop() {
        if (mZoomInIv != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                mZoomInIv.setImageAlpha(255);
            } else {
                mZoomInIv.setAlpha(255);
            }
        }

        if (mZoomOutIv != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                mZoomOutIv.setImageAlpha(100);
            } else {
                mZoomOutIv.setAlpha(100);
            }
        }
    }
    /**
     * Simple chart view
     */


    @Override
    public void zoomIng() {
        // During a zoom, both cross lines take the new cell width and start x, and both zoom icons
        // are restored.
        mainView.setCrossLineCellwidth(getCellWidth());
        if (sideView != null) {
            sideView.setCrossLineCellwidth(getCellWidth());
        }
        mainView.setCrossLineStartX(getStartX());
        if (sideView != null) {
            sideView.setCrossLineStartX(getStartX());
        }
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

    @Override
    public void moveIng(float moveDisAndDir) {
        if (moveDisAndDir < 0) {
            if (!isMoveRightStop) {
                rightMoveCrossCursor();
            }
        } else if (moveDisAndDir > 0) {
            if (!isMoveLeftStop) {
                leftMoveCrossCursor();
            }
        }
        mainView.setCrossLineCellwidth(getCellWidth());
        if (sideView != null) {
            sideView.setCrossLineCellwidth(getCellWidth());
        }
        mainView.setCrossLineStartX(getStartX());
        if (sideView != null) {
            sideView.setCrossLineStartX(getStartX());
        }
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

    /**
     * Left end reached: the left button is dimmed and flagged, and the right one restored.
     */
    @Override
    public void moveLeftStop() {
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

    /**
     * Right end reached: the mirror of moveLeftStop.
     */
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

    /**
     * Both ends reached: both buttons are dimmed and flagged, so moveIng steps the cursor in
     * neither direction.
     */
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
        // info and color are passed to the main part as they are.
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
        // Both parts scroll by the same number of cells, so they stay aligned.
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
        // Both parts scroll to the right end together.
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
        // Both parts scroll left by the same number of cells.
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

    /**
     * Read by oneDay and fiveDay when adding children and by setPriceData when feeding data; set
     * it before setChartType for the line to appear.
     */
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

    /**
     * setChecked fires the box's change listener when the state changes, so the owner's callback
     * runs too.
     */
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
        // Hides both panels without changing mSwitchButton or mSwitchOpen; resetSwitchButton
        // resets those.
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
        mSwitchOpen = false;
    }

    /**
     * Restores both zoom icons and resets zoom in both parts.
     */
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
        if (mainView != null) {
            mainView.resetZoom();
        }
        if (sideView != null) {
            sideView.resetZoom();
        }
    }

    /**
     * Changes only the switch button; fiveDay hides it and kDay shows it again.
     */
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
        // Replaces the label's listener with one that calls the given callback directly.
        this.chartSideIndexClick = chartSideIndexClick;
        if (mSideIndexTv != null) {
            mSideIndexTv.setOnClickListener(view -> chartSideIndexClick.sideViewIndexClick(mSideIndexTv));
        }
    }

    public TextView getSubViewTv() {
        return mSideIndexTv;
    }

    public void setSubViewTv(String subViewTv) {
        if (mSideIndexTv != null) {
            // Posts through the view's handler, which exists only while the view is attached;
            // getHandler returns null otherwise.
            getHandler().post(() -> mSideIndexTv.setText(subViewTv));
        }
    }

    /**
     * Show or hide the buy and sell points of the candle line
     *
     * @param isShow true to show the points
     */
    public void setIsShowBuySellPoint(boolean isShow) {
        // Has effect only once the K elements are built.
        if (kLineElement != null) {
            kLineElement.setShowBuySellPoint(isShow);
        }
    }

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
        // Draws the pressure line on mainView and clears the candle BS marks, so the two are not
        // shown together.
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
            // -1 prices and 0 scores clear the pressure line.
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
        // BS marks are set on the candles and on the time-sharing price line wherever both the
        // element and its bean exist; the three time strings pass through unchanged.
        if (mainView != null) {
            mainView.drawPressureLine(-1, -1, 0, 0);
        }

        if (bsIndexElement != null && kLineBean != null) {
            bsIndexElement.setBSSnktYdqk(dbQuotationTime,fromTime,toTime,kLineBean.getCandleLineDataList(),bsBean);
        }

        if (priceBSIndex != null && timeSharingBean != null) {
            priceBSIndex.setBSSnktYdqk(dbQuotationTime,fromTime,toTime,timeSharingBean,bsBean);
        }

        invalidateAllView();
    }

    /**
     * Clears both sets of BS marks and redraws.
     */
    public void cleanBSSnktYdqk() {
        if (bsIndexElement != null) {
            bsIndexElement.cleanData();
        }
        if (priceBSIndex != null) {
            priceBSIndex.cleanData();
        }
        invalidateAllView();
    }

    /**
     * One callback for both BS mark elements. An element not yet built does not get it, so call
     * this after the charts are built.
     */
    public void setBSIndexClickCallBack(BSIndex.BSIndexClickCallBack callBack) {
        if (bsIndexElement != null) {
            bsIndexElement.setBsIndexClickCallBack(callBack);
        }
        if (priceBSIndex != null) {
            priceBSIndex.setBsIndexClickCallBack(callBack);
        }
    }

    /**
     * 主图只显示获利损失图形
     */
    private void profit() {
        // The main part shows only the profit and loss curve with show type 25; the side part
        // keeps its children.
        if (profitLossElement == null) {
            profitLossElement = new ProfitLossLine();
        }
        mainView.removeAllChildren();
        mainView.addChildren(profitLossElement);
        mainView.setChartShowType(25);
    }

    /**
     * 设置获利损失数据值.
     */
    public void setProfitLossValues(ProfitLossLine.ProfitLossBean profitLossBean) {
        // profit() must have run first. Labels come from the larger absolute rate: 9 left labels
        // with a caption first, then values stepping down from +max to -max; e.g. max 0.2 gives
        // 0.15, 0.1, 0.05, 0, -0.05, -0.1, -0.15 and -0.2.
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

        for (int i = 0; i < leftNum; i++) {
            float rate = 2 * dProfitMax / 8 * i - dProfitMax;
            if (i == 0) {
                leftStr[i] = "收益";
            } else {
                // Negating flips the order so the upper labels are positive. 0 is left alone so it
                // does not become -0.0, which String.valueOf would print with a sign.
                if (rate != 0)
                    rate = -rate;
                leftStr[i] = NumberUtils.formatToChinese(String.valueOf(rate), 4, true);
            }
        }

        double rHeightPrice;
        // The bottom scale runs from the low price to whichever of high and low has the larger
        // absolute value.
        if (Math.abs(profitLossBean.getdHighPrice()) > Math.abs(profitLossBean.getdLowPrice())) {
            rHeightPrice = profitLossBean.getdHighPrice();
        } else {
            rHeightPrice = profitLossBean.getdLowPrice();
        }

        // 价格刻度
        int bottomNum = 7;
        String[] bottomStr = new String[bottomNum];

        double rlLowPrice = profitLossBean.getdLowPrice();
        for (int i = 0; i < bottomNum; i++) {
            if (i == bottomNum - 1) {
                bottomStr[i] = "价格";
            } else {
                // Six equal steps from the low price up to that value, then a caption in the last
                // slot; e.g. low 8 and top 14 give 8, 9, 10, 11, 12 and 13.
                bottomStr[i] = NumberUtils.formatToChinese(String.valueOf((rHeightPrice - rlLowPrice) / 6 * i + rlLowPrice), 4, true);
            }

        }

        setMainChartScale(leftStr, new String[0], bottomStr, new Float[0]);
    }


    /**
     * profitLossElement must exist, i.e. profit() must have run.
     */
    public void setNdoNowPrice(double ndoNowPrice) {
        profitLossElement.setNdoPrice(ndoNowPrice);
    }

    /**
     * Set buy and sell point list
     *
     * @param list point list
     */
    public void setBuySellPointList(ArrayList<BuySellPointBean> list) {
        // The list reaches the candles only once the K elements are built; the redraw happens
        // either way.
        if (kLineElement != null) {
            kLineElement.setBuySellList(list);
        }
        invalidateAllView();
    }

    /**
     * Both parts get the same callback.
     */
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
        // Both parts move; when a side part exists, its position is the one returned.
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
        // Same as the overload without arguments, plus a redraw.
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
        // Both parts reset; when a side part exists, its position is the one returned.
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
        // Asks the main part, and the side part only when there is no main part.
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
        // Both parts get the same mode, so their cursors move alike.
        if (mainView != null) {
            mainView.setCrossLineMode(mode);
        }
        if (sideView != null) {
            sideView.setCrossLineMode(mode);
        }
    }

    /**
     * Returns 0 when there is no main part.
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

    /**
     * Given to the side part only.
     */
    public void setCurrentVolume(double volume) {
        if (sideView != null) {
            sideView.setCurrentVolume(volume);
        }
    }
}
