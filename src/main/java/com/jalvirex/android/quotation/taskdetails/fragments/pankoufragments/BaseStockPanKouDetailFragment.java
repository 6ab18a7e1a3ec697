/*
 * Abstract base for the quote header on a stock detail page. findViews binds the price, change and
 * plate views, plus two rows of four title/value cells held in fixed eight-slot arrays. initViews
 * reads the current price, change value and change rate from whichever bean type the page was
 * opened with, fills and colors the header by the sign of the rate, and sends a
 * DetailPanKouInfoMessage through HqWidgetMsgSender. That message is built once and reused, with
 * its type fields refreshed on each call. initBundle runs the base bundle handling and then the
 * subclass's resetCache. Most push-callback methods return null or do nothing here.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.bean.message.DetailPanKouInfoMessage;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.quotation.HqWidgetMsgSender;
import com.jalvirex.android.quotation.bases.BaseTkDetailFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListItemBean;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.chart.interfaces.IPushDataCallBack;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;

import java.util.ArrayList;

public abstract class BaseStockPanKouDetailFragment extends BaseTkDetailFragment implements IPushDataCallBack {
    protected TkAutoTextView mLayoutInfo;// 包含盘口信息

    protected RelativeLayout mBackground;
    protected TextView mNowTv;
    protected TextView mUpPercentTv;
    protected TextView mUpAmountTv;

    protected TextView mPlantNametv;
    protected TextView mPlantUppercenttv;
    protected View mPlantRl;

    protected View mNdoPlateLl;
    protected TextView mNdoPlateNameTv;
    protected TextView mNdoPlateNowTv;

    protected ImageView mPanKouMoreImg;

    // 测试持有状态，frgment内部数据缓存，进行对象还原
    protected DetailPanKouInfoMessage infoMessage;

    protected BaseFieldBean fieldBean;

    protected double nowPriceFB = -1;
    protected boolean isLoaded = false;
    protected int stockInfoType = -1;
    /**
     * Passed into the DetailPanKouInfoMessage only when it is first built; changing it afterwards
     * does not reach the existing message.
     */
    protected int tagNumber;
    protected ArrayList<Integer> lineIndex = null;

    /**
     * Slots 0 to 3 are the first row and 4 to 7 the second. The same index in mTitlesTv, mValuesTv
     * and mTextsLl refers to the same cell.
     */
    protected TextView[] mTitlesTv = new TextView[8];
    protected TkAutoTextView[] mValuesTv = new TkAutoTextView[8];
    protected LinearLayout[] mTextsLl = new LinearLayout[8];
    /**
     * getBaseFieldBean casts this to BaseFieldBean, so it must be null or a BaseFieldBean, or that
     * call throws ClassCastException.
     */
    protected Object mObject;

    protected LinearLayout mUpdownRateRoot;
    protected TextView mUpDownTextView;

    @Override
    protected void findViews() {
        mLayoutInfo = (TkAutoTextView) findViewById(R.id.fragment_pankou_head_layout_info);
        mBackground = (RelativeLayout) findViewById(R.id.fragment_pankou_head_layout_bg);
        mNowTv = (TextView) findViewById(R.id.fragment_pankou_head_layout_now);
        mUpAmountTv = (TextView) findViewById(R.id.fragment_pankou_head_layout_up);
        mUpPercentTv = (TextView) findViewById(R.id.fragment_pankou_head_layout_uppercent);

        mPlantNametv = (TextView) findViewById(R.id.fragment_pankou_head_layout_plate_name);
        mPlantUppercenttv = (TextView) findViewById(R.id.fragment_pankou_head_layout_plate_uppercent);
        mPlantRl = findViewById(R.id.fragment_pankou_head_layout_plate_rl);

        mNdoPlateLl = findViewById(R.id.fragment_pankou_head_layout_biaodi_ll);
        mNdoPlateNameTv = (TextView) findViewById(R.id.fragment_pankou_head_layout_ndo_plate_name);
        mNdoPlateNowTv = (TextView) findViewById(R.id.fragment_pankou_head_layout_ndo_plate_now);

        mPanKouMoreImg = (ImageView) findViewById(R.id.fragment_new_bond_pankou_more_img);

        // 第一栏
        mTitlesTv[0] = (TextView) findViewById(R.id.fragment_tk_hq_pk_mid_title_11);
        // Each cell's title, value and container ids share the same two-digit suffix: row number,
        // then column.
        mTitlesTv[1] = (TextView) findViewById(R.id.fragment_tk_hq_pk_mid_title_12);
        mTitlesTv[2] = (TextView) findViewById(R.id.fragment_tk_hq_pk_mid_title_13);
        mTitlesTv[3] = (TextView) findViewById(R.id.fragment_tk_hq_pk_mid_title_14);

        mValuesTv[0] = (TkAutoTextView) findViewById(R.id.fragment_tk_hq_pk_mid_value_11);
        mValuesTv[1] = (TkAutoTextView) findViewById(R.id.fragment_tk_hq_pk_mid_value_12);
        mValuesTv[2] = (TkAutoTextView) findViewById(R.id.fragment_tk_hq_pk_mid_value_13);
        mValuesTv[3] = (TkAutoTextView) findViewById(R.id.fragment_tk_hq_pk_mid_value_14);

        mTextsLl[0] = (LinearLayout) findViewById(R.id.fragment_tk_hq_pk_mid_ll_11);
        mTextsLl[1] = (LinearLayout) findViewById(R.id.fragment_tk_hq_pk_mid_ll_12);
        mTextsLl[2] = (LinearLayout) findViewById(R.id.fragment_tk_hq_pk_mid_ll_13);
        mTextsLl[3] = (LinearLayout) findViewById(R.id.fragment_tk_hq_pk_mid_ll_14);

        // 第二栏
        mTitlesTv[4] = (TextView) findViewById(R.id.fragment_tk_hq_pk_mid_title_21);
        mTitlesTv[5] = (TextView) findViewById(R.id.fragment_tk_hq_pk_mid_title_22);
        mTitlesTv[6] = (TextView) findViewById(R.id.fragment_tk_hq_pk_mid_title_23);
        mTitlesTv[7] = (TextView) findViewById(R.id.fragment_tk_hq_pk_mid_title_24);

        mValuesTv[4] = (TkAutoTextView) findViewById(R.id.fragment_tk_hq_pk_mid_value_21);
        mValuesTv[5] = (TkAutoTextView) findViewById(R.id.fragment_tk_hq_pk_mid_value_22);
        mValuesTv[6] = (TkAutoTextView) findViewById(R.id.fragment_tk_hq_pk_mid_value_23);
        mValuesTv[7] = (TkAutoTextView) findViewById(R.id.fragment_tk_hq_pk_mid_value_24);

        mTextsLl[4] = (LinearLayout) findViewById(R.id.fragment_tk_hq_pk_mid_ll_21);
        mTextsLl[5] = (LinearLayout) findViewById(R.id.fragment_tk_hq_pk_mid_ll_22);
        mTextsLl[6] = (LinearLayout) findViewById(R.id.fragment_tk_hq_pk_mid_ll_23);
        mTextsLl[7] = (LinearLayout) findViewById(R.id.fragment_tk_hq_pk_mid_ll_24);

        mUpdownRateRoot = (LinearLayout) findViewById(R.id.ll_fragment_pankou_head_layout_updown20);
        mUpDownTextView = (TextView) findViewById(R.id.tv_fragment_pankou_head_layout_updown20);
        
    }

    @Override
    protected void setListeners() {
    }

    @Override
    public void onRefresh() {
        // Data is reloaded only after the view exists, so views bound in findViews are never
        // touched before they are found. initData is empty here and is meant to be overridden.
        if (isOnCreateView()) {
            this.initData();
        }
    }

    @Override
    protected void initData() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViews() {
        // These start empty. Beans of a type other than the two handled below leave them empty,
        // and the zero fallback further down then applies.
        String nowPrice = "";
        String changeValue = "";
        String lastPrice = "";
        double changeRate = 0;

        if (basicStockBean instanceof OptionalBean) {
            OptionalBean optionalBean = (OptionalBean) basicStockBean;
            nowPrice = "" + NumberUtils.format(optionalBean.getNow(), mTypeInt);
            changeValue = "" + NumberUtils.format(optionalBean.getChangeValue(), mTypeInt);
            changeRate = optionalBean.getChangeRatio();
            // lastPrice is filled only for OptionalBean; for QuoteListItemBean it stays empty when
            // passed to the index calculation below.
            lastPrice = NumberUtils.format(optionalBean.getLastClosePrice(), mTypeInt);
        } else if (basicStockBean instanceof QuoteListItemBean) {
            QuoteListItemBean quoteListItemBean = (QuoteListItemBean) basicStockBean;

            if (isBk) {
                // For a plate quote, cache column 4 is parsed as the change ratio, and the price
                // and change value are not read.
                changeRate = NumberUtils.parseDouble(quoteListItemBean.getCacheCol4());
            } else {
                nowPrice = nowPrice + NumberUtils.format(quoteListItemBean.getCacheCol1(), mTypeInt);
                changeValue = NumberUtils.format(quoteListItemBean.getChangeValue(), mTypeInt);
                changeRate = quoteListItemBean.getChangeRate();
            }
        }

        // An empty price means nothing usable was read, so price, change and rate all fall back to
        // zero ("0.00", "0.00", 0).
        if (TextUtils.isEmpty(nowPrice)) {
            nowPrice = "0.00";
            changeValue = "0.00";
            changeRate = 0;
        }
        mNowTv.setText(nowPrice);

        // Only a positive parsed value gets a sign. For example, "1.25" becomes "+1.25", while
        // "-0.30" and "0.00" stay as they are.
        if (NumberUtils.parseFloat(changeValue) > 0) {
            changeValue = "+" + changeValue;
        }
        if (StockTypeUtils.isIndex(mTypeInt)) {
            // For index codes, the shown change comes from StockPanKouStructureUtil, which gets
            // the price, last close and signed change.
            changeValue = StockPanKouStructureUtil.getChangeValue(nowPrice, lastPrice, changeValue);
        }
        mUpAmountTv.setText(changeValue);
        String rate;

        // changeRate is a ratio and is scaled by 100 before formatting to two decimals. For
        // example, 0.0123 becomes 1.23, shown as "+1.23%" in the up color. Zero uses the normal
        // color and negatives use the down color; the three views always share one color.
        if (changeRate > 0) {
            rate = "+" + NumberUtils.format((changeRate * 100), 2, true);
            mUpPercentTv.setText(rate + "%");
            mNowTv.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
            mUpAmountTv.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
            mUpPercentTv.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
        } else if (changeRate == 0) {
            rate = NumberUtils.format((changeRate * 100), 2, true);
            mUpPercentTv.setText(rate + "%");
            mNowTv.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
            mUpAmountTv.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
            mUpPercentTv.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
        } else {
            rate = NumberUtils.format((changeRate * 100), 2, true);
            mUpPercentTv.setText(rate + "%");
            mNowTv.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
            mUpAmountTv.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
            mUpPercentTv.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
        }

        // The message is built only on the first call. Later calls reuse it, and this method does
        // not refresh its price, rate or change text.
        if (infoMessage == null) {
            infoMessage = new DetailPanKouInfoMessage(
                    mCode,
                    mMarket,
                    tagNumber,
                    nowPrice,
                    rate + "%",
                    changeValue);
        }
        // The field bean must be a StockFieldBean, or the cast throws. Type and subtype are copied
        // from the current bean on each call, so they follow the bean even though the message is
        // reused.
        StockFieldBean stockFieldBean = (StockFieldBean)infoMessage.getFieldBean();
        if (stockFieldBean != null) {
            stockFieldBean.setSubType(basicStockBean.getSubType());
            stockFieldBean.setType(basicStockBean.getType());
        }
        // The message is sent on every initViews call, including when it is reused.
        HqWidgetMsgSender.send_w011(this, infoMessage);
    }

    @Override
    public TimeSharingBean getTimeShareBean() {
        // This base supplies no time-sharing, deal or chart data to the push callback; subclasses
        // that have such data override these getters.
        return null;
    }

    @Override
    public DealDetailsBean getDealBean() {
        return null;
    }

    @Override
    public DealDetailsBean getDetailsBean() {
        return null;
    }

    @Override
    public SimpleChartView getPushSimpleChartView() {
        return null;
    }

    @Override
    public boolean isAllowPushDetails() {
        // Detail pushes are always allowed at this level.
        return true;
    }

    @Override
    public void showDetailsData(int indexInList, DealDetailsBean dealDetailsBean) {

    }

    @Override
    public BaseFieldBean getBaseFieldBean() {
        return (BaseFieldBean) mObject;
    }

    @Override
    public void showPanKouData(int point, BaseFieldBean baseFieldBean) {

    }

    @Override
    public void showServiceTime(int point, String serviceTime) {

    }

    @Override
    public double getLastPrice() {
        // Reads basicStockBean directly, so it must already be set when the push code asks for the
        // last price.
        return basicStockBean.getLastClosePrice();
    }

    @Override
    public void onChartRefresh() {

    }

    @Override
    public void updateDetailsUi(int nHandPosition) {

    }

    @Override
    public void initBundle() {
        super.initBundle();
        // resetCache runs after the base bundle handling, so a subclass clears its cached state
        // for the stock that was just read.
        resetCache();
    }

    /**
     * Called from initBundle; subclasses drop any state cached for a previously shown stock.
     */
    public abstract void  resetCache();
}
