/*
 * Drives the quote-summary panel for one security. A StockPanKouPresenter, created in initObject,
 * feeds it field beans, plate maps and underlying quotes through the StockPanKouTaskView
 * callbacks. showData turns each bean into price text, colours, a short flash of the price frame,
 * a widget message and the field grid laid out by StockPanKouStructureUtil. The current bean lives
 * in the inherited fieldBean and the one before it in lastFieldBean, while mObject keeps the last
 * pushed raw object so live display can be restored after a cross-line preview delivered by a w010
 * widget message. Clicks open the plate dialog built by DialogUtils or start detail activities,
 * and presenter lifecycle calls follow the fragment's resume, pause, release and destroy.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.aqf.actions.GlobalActionBus;
import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.bean.message.DetailPanKouInfoMessage;
import com.jalvirex.android.aqf.bean.message.NdoUnderlyingPriBean;
import com.jalvirex.android.aqf.bean.message.TimeKInfoBean;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.widgetmsg.WidgetMessage;
import com.jalvirex.android.quotation.HqWidgetMsgSender;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.equityoffer.EquityOfferListFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.adapter.StockPlateDialogContainer;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.views.LineRadioButton;
import com.jalvirex.android.quotation.views.twowaylistview.RecyclerListAdapter;
import com.jalvirex.android.quotation.views.utilView.SelfAdaptionDialog;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import io.reactivex.internal.operators.flowable.FlowableError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lint's fragment check is suppressed because instances come from the static newInstance
 * factories, which assign fields directly rather than through an arguments Bundle, so those fields
 * are not restored if the system recreates the fragment.
 */
@SuppressLint("ValidFragment")
public class StockNewPanKouFragment extends BaseStockPanKouDetailFragment implements StockPanKouTaskContract.StockPanKouTaskView, DialogInterface.OnDismissListener, View.OnClickListener {

    /**
     * Dialog returned by DialogUtils.showPlateDialog; it is passed back on every rebuild so the
     * same instance is reused, and its isShowing state decides whether new pushes refresh its
     * content.
     */
    private SelfAdaptionDialog mPlateDialog;

    /**
     * True only on the initObject call that found a new stockInfoType; forwarded to the
     * StockPanKouStructureUtil display calls.
     */
    private boolean isChange = false;
    /**
     * Dialog rows, cleared and refilled by createViewMapData on each dialog build; LinkedHashMap
     * keeps them in insertion order.
     */
    private LinkedHashMap<String, String> viewMapData = new LinkedHashMap<>();
    /**
     * Compared in showData against "2" for Hong Kong and "1" for everything else to decide the
     * suspended display; initObject resets it to empty for each new security.
     */
    private String isSuspend = "";//判断停牌标志
    /**
     * Only "T", in any case, makes the offer-information row visible.
     */
    private String isYYSGFlag = "";
    /**
     * Underlying security read by the getNdo* getters and the underlying click handler;
     * showNdoUnderlyingData overwrites its name, market, code and type.
     */
    private StockFieldBean mNdoBean;
    private View mEquityOfferLl, mKzzRl;
    private TextView mKzzNameTv, mKzzNowTv, mKzzPercentTv, mKzzYjlTv;
    private RecyclerListAdapter mPlateDialogRecycleAdapter;
    private StockPlateDialogContainer mPlateDialogContainer;
    private LinearLayout mLayoutLl;
    /**
     * 0 means live display. A w010 message with isShow sets it to the preview type, and showData
     * ignores every call whose showType differs, so live pushes (type 0) are dropped while a
     * preview of type 1 or 2 is on screen.
     */
    private int showType = 0;
    /**
     * Bean that was current before the latest one; makeFieldBean receives it through
     * getLastFieldBean.
     */
    private BaseFieldBean lastFieldBean;
    /**
     * Copied from every w010 message; while true, showData leaves the offer row and the Kzz row
     * untouched.
     */
    private boolean isShowCrossLine;
    public static StockNewPanKouFragment newInstance() {
        return new StockNewPanKouFragment();
    }

    /**
     * The basic bean supplies last close and, for OptionalBean, the default grid values shown
     * before the first push.
     */
    public static StockNewPanKouFragment newInstance(BasicStockBean basicStockBean) {
        StockNewPanKouFragment fragment = new StockNewPanKouFragment();
        fragment.basicStockBean = basicStockBean;
        return fragment;
    }

    public static StockNewPanKouFragment newInstance(int tagNumber) {
        StockNewPanKouFragment fragment = new StockNewPanKouFragment();
        fragment.tagNumber = tagNumber;
        return fragment;
    }

    /**
     * Also sets the underlying bean that the getNdo* getters read.
     */
    public static StockNewPanKouFragment newInstance(int tagNumber,StockFieldBean stockFieldBean) {
        StockNewPanKouFragment fragment = new StockNewPanKouFragment();
        fragment.tagNumber = tagNumber;
        fragment.mNdoBean=stockFieldBean;
        return fragment;
    }


    public void setNdoBean(StockFieldBean stockFieldBean){
        mNdoBean=stockFieldBean;
    }

    /**
     * Created once by initObject; setListeners and every lifecycle forward check it for null, so
     * views set up before initObject get no click listeners.
     */
    private StockPanKouPresenter presenter;

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_new_ab_pankou_layout;
    }

    @Override
    public void findViews() {
        super.findViews();
        mLayoutLl = (LinearLayout) findViewById(R.id.fragment_tk_hq_pk_mid_ll);
        mEquityOfferLl = findViewById(R.id.fragment_new_ab_pankou_yy_rl);
        mKzzRl = findViewById(R.id.fragment_new_ab_pankou_kzz_rl);
        mKzzNameTv = (TextView) findViewById(R.id.fragment_new_ab_pankou_kzz_name_tv);
        mKzzNowTv = (TextView) findViewById(R.id.fragment_new_ab_pankou_kzz_now_tv);
        mKzzPercentTv = (TextView) findViewById(R.id.fragment_new_ab_pankou_kzz_percent_tv);
        mKzzYjlTv = (TextView) findViewById(R.id.fragment_new_ab_pankou_kzz_yjl_tv);
    }

    @Override
    protected void initViews() {
        // Visibility is reapplied for both branches because the fragment can be reinitialised for
        // another security type.
        super.initViews();

        // Hong Kong securities force the info layout visible when it is currently gone.
        if (StockTypeUtils.isHK(mTypeInt) && mLayoutInfo != null && mLayoutInfo.getVisibility() == View.GONE) {
            mLayoutInfo.setVisibility(View.VISIBLE);
        }
        // NDO types show the underlying row in place of text cells 3 and 7; other types hide the
        // row and restore both cells.
        if (StockTypeUtils.isNDO(mTypeInt)) {
            mNdoPlateLl.setVisibility(View.VISIBLE);
            mTextsLl[3].setVisibility(View.GONE);
            mTextsLl[7].setVisibility(View.GONE);
        } else {
            mNdoPlateLl.setVisibility(View.GONE);
            mTextsLl[3].setVisibility(View.VISIBLE);
            mTextsLl[7].setVisibility(View.VISIBLE);
        }
        // Fills the grid from cached data so it is not blank before the first push arrives.
        initPankouDefValue();
    }

    /**
     * Builds a default StockFieldBean from basicStockBean. Only an OptionalBean contributes high,
     * low, open, volume, turnover and turnover rate. A QuoteListItemBean or a missing basic bean
     * leaves an empty bean, and a missing basic bean also leaves last close at 0.
     */
    private void initPankouDefValue() {
        double lastClosePrice = 0;
        StockFieldBean stockFieldBean = new StockFieldBean();
        if (basicStockBean != null) {
            lastClosePrice = basicStockBean.getLastClosePrice();
            if (basicStockBean instanceof OptionalBean) {
                OptionalBean bean = (OptionalBean) basicStockBean;
                stockFieldBean.setHighPri(bean.getHeightPrice());
                stockFieldBean.setLowPri(bean.getLowPrice());
                stockFieldBean.setOpenPri(bean.getOpen());
                stockFieldBean.setVolume(bean.getVolume());
                stockFieldBean.setAmount(bean.getTurnover());
                stockFieldBean.setHsl(bean.getHsl());
            } else if (basicStockBean instanceof QuoteListItemBean) {
            }
        }

        StockPanKouStructureUtil.showPanKouData(stockInfoType, mTypeInt, mTitlesTv, mValuesTv, stockFieldBean, lastClosePrice, isChange);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        // Listeners are attached only when the presenter exists, because the click handlers depend
        // on data it delivers.
        if (null != presenter) {
            //弹出或关闭 板块行情
            mPlantRl.setOnClickListener(this);
            mNdoPlateLl.setOnClickListener(this);
            mLayoutLl.setOnClickListener(this);
            mEquityOfferLl.setOnClickListener(this);
            mKzzRl.setOnClickListener(this);
        }
    }

    @Override
    public void initObject() {
        // The presenter is created and subscribed only once; later calls for another security
        // reuse it.
        if (presenter==null){
            presenter = new StockPanKouPresenter();
            presenter.subscriber(this);
        }

        // The info-type category is recomputed from mTypeInt. Example: if the previous type mapped
        // to 1 and the new one maps to 2, isChange becomes true and the presenter is
        // reinitialised; if both map to 1, isChange is false and the presenter keeps its state.
        int stockInfoTypeTemp = StockTypeUtils.getStockInfoType(mTypeInt);
        // Clears the suspension flag and the stored push so nothing from the previous security
        // reaches the first showData call.
        isSuspend = "";
        mObject = null;
        if (stockInfoType != stockInfoTypeTemp) {
            isChange = true;
            presenter.init();
            stockInfoType = stockInfoTypeTemp;
        } else {
            isChange = false;
        }
    }

    @Override
    public void fragmentOnReset() {
        if (basicStockBean != null) {
            // -1 marks the cached last close as unknown, so showData's check (last close <= 0 and
            // prec > 0) adopts the first pushed prec.
            basicStockBean.setLastClosePrice(-1);
        }
        super.fragmentOnReset();
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
        if (null != presenter) {
            // Pausing stops the presenter's work; fragmentOnResume restarts it.
            presenter.onStop();
        }
    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
        if (null != presenter) {
            presenter.onResume();
        }
    }

    @Override
    public void onDestroy() {
        if (null != presenter) {
            // Detaches the view from the presenter before the fragment is torn down.
            presenter.unSubscribe();
        }
        if (null != viewMapData) {
            viewMapData.clear();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        super.initData();
        if (null != presenter) {
            // Loading starts only after the base class has prepared its data.
            presenter.loadData();
        }
    }

    //点击事件
    @Override
    public void onClick(View v) {
        // Every click first broadcasts a global action that hides the chart cross-line, whichever
        // view was clicked.
        GlobalActionBus.getInstance().sendGlobalAction("GLOBAL_ACTION_HIDE_CHART_CROSSLINE");
        // Both the plate header and the middle layout open the dialog through getDialogPlateData,
        // which builds and shows it; only the isPlant flag differs.
        if (v.getId() == R.id.fragment_pankou_head_layout_plate_rl) {
            getDialogPlateData(true);
        } else if (v.getId() == R.id.fragment_tk_hq_pk_mid_ll) {
            getDialogPlateData(false);
        } else if(v.getId()==R.id.fragment_pankou_head_layout_biaodi_ll){
            // Opens the detail screen for the underlying as a one-element list at index 0.
            // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an
            // Activity.
            Intent i = new Intent(JalvirexInitializer.getInstance().getContext(), StockDetailsFragmentsActivity.class);
            ArrayList<OptionalBean> list = new ArrayList<>();
            OptionalBean optionalBean = new OptionalBean();
            optionalBean.setCode(getNdoStockCode());
            optionalBean.setMarket(getNdoStockMarket());
            optionalBean.setType(getNdoStockType());
            optionalBean.setName(getNdoStockName());
            list.add(optionalBean);
            i.putExtra("StockListIndex", 0);
            i.putParcelableArrayListExtra("StockList", list);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            JalvirexInitializer.getInstance().getContext().startActivity(i);
        } else if (v.getId() == R.id.fragment_new_ab_pankou_yy_rl) { //要约信息
            // The generic list activity hosts the offer list, named by its class in fragmentPath,
            // for the current code and market.
            Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), OthersListShowInfoActivity.class);
            intent.putExtra("isShowTitle", true);
            intent.putExtra("isNeedRefresh", false);
            intent.putExtra("title", "要约信息");
            intent.putExtra("stock_code", mCode);
            intent.putExtra("stock_market", mMarket);
            intent.putExtra("fragmentPath", EquityOfferListFragment.class.getName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            JalvirexInitializer.getInstance().getContext().startActivity(intent);
        } else if (v.getId() == R.id.fragment_new_ab_pankou_kzz_rl) {
            Intent i = new Intent(JalvirexInitializer.getInstance().getContext(),StockDetailsFragmentsActivity.class);
            ArrayList<OptionalBean> list = new ArrayList<>();
            // The Kzz target's code, market, type and name come from the current fieldBean, cast
            // to StockFieldBean.
            StockFieldBean sfb = (StockFieldBean)fieldBean;
            OptionalBean optionalBean = new OptionalBean();
            optionalBean.setCode(sfb.getKzzStockCode());
            optionalBean.setMarket(sfb.getKzzStockMarket());
            optionalBean.setType(sfb.getKzzStockType());
            optionalBean.setName(sfb.getKzzName());
            list.add(optionalBean);
            i.putExtra("StockListIndex", 0);
            i.putParcelableArrayListExtra("StockList", list);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            JalvirexInitializer.getInstance().getContext().startActivity(i);
        }
    }

    /**
     * Central renderer, synchronized because pushes, widget messages and plate callbacks all call
     * it. isShowObj stores obj in mObject, which live pushes do and previews do not. showLast true
     * means live rendering: flash, widget message and full grid. showLast false renders a preview
     * through the type 1 or type 2 grid call.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public synchronized void showData(Object obj,boolean isShowObj,boolean showLast,int showType) {
        // FlowableError objects and null are ignored entirely.
        if (!(obj instanceof FlowableError) && obj != null) {
            if (isShowObj){
                mObject = obj;
            }

            // Calls for a display type other than the current one are dropped; see the showType
            // field.
            if (showType == this.showType){
                //解析数据
                double curPri = 0.0;
                double change = 0.0;
                double changePer = 0.0;
                double prec = 0;
                double lastCloesPrice = 0;
                double limitUpRate = 0, limitDownRate = 0;

                // Any other object type skips parsing: all prices stay 0 and the previously stored
                // fieldBean is rendered.
                if (obj instanceof StockFieldBean) {
                    StockFieldBean fieldBean = (StockFieldBean) obj;
                    curPri = fieldBean.getCurPri();
                    change = fieldBean.getChange();
                    changePer = fieldBean.getChangePer();
                    prec = fieldBean.getPrec();
                    lastCloesPrice = fieldBean.getPrec();
                    limitUpRate = fieldBean.getLimitUpRate();
                    limitDownRate = fieldBean.getLimitDownRate();
                    // The flag is replaced whenever the stored value is empty or differs, ignoring
                    // case, from the pushed one.
                    if (TextUtils.isEmpty(isSuspend)
                            || !("" + isSuspend).equalsIgnoreCase(fieldBean.getIssuspend())) {
                        //刷新停牌状态
                        isSuspend = fieldBean.getIssuspend();
                    }

                    // Example: after fragmentOnReset sets last close to -1, a push with prec 12.5
                    // stores 12.5 in basicStockBean, and the grid then uses it as last close.
                    if (null != basicStockBean && basicStockBean.getLastClosePrice() <= 0 && prec > 0) {
                        //当本地缓存没有收盘价时，更新这个值
                        basicStockBean.setLastClosePrice((float) prec);
                    }
                    // The old current bean becomes the previous one before the new bean replaces
                    // it, so makeFieldBean can compare the two.
                    lastFieldBean = this.fieldBean;
                    this.fieldBean = fieldBean;
                    isYYSGFlag = fieldBean.getYYSGFlag();
                }

                // fieldBean is null only until a StockFieldBean has been accepted or after
                // resetCache.
                if (null != this.fieldBean) {
                    viewMapData.clear();

                    // Offer and Kzz rows are refreshed only when no cross-line preview is active.
                    if (!isShowCrossLine){
                        if ("T".equalsIgnoreCase(isYYSGFlag)) {
                            mEquityOfferLl.setVisibility(View.VISIBLE);
                        } else {
                            mEquityOfferLl.setVisibility(View.GONE);
                        }
                        showKzzData();
                    }

                    // nowPriceFB of -1, as setTagNumber leaves it, means there is no reference
                    // price, so the first price becomes the reference without a flash.
                    if (showLast){
                        // 最新价fb涨跌框边  start
                        if (nowPriceFB == -1) {
                            nowPriceFB = curPri;
                        } else {
                            // A rise flashes red and a fall flashes green, swapped when
                            // sPriceChange is set, and only when isShowZdTips is on. 500 ms later
                            // the frame returns to gray. Example: reference 10.00, push 10.05
                            // gives a red flash (without the swap), then 10.05 becomes the
                            // reference.
                            if (curPri > nowPriceFB) {
                                if (QuotationConfigUtils.isShowZdTips) {
                                    if (!QuotationConfigUtils.sPriceChange) {
                                        ViewCompat.setBackground(mBackground,
                                                SkinCompatResources.getInstance().getDrawable(R.drawable.theme_rect_red_pankou_change));
                                    } else {
                                        ViewCompat.setBackground(mBackground,
                                                SkinCompatResources.getInstance().getDrawable(R.drawable.theme_rect_green_pankou_change));
                                    }
                                    JalvirexInitializer.getInstance().getHandler().postDelayed(() ->
                                                    ViewCompat.setBackground(mBackground,
                                                            SkinCompatResources.getInstance().getDrawable(R.drawable.theme_rect_gray_pankou_change))
                                            , 500);
                                }
                            } else if (curPri < nowPriceFB) {
                                if (QuotationConfigUtils.isShowZdTips) {
                                    if (!QuotationConfigUtils.sPriceChange) {
                                        ViewCompat.setBackground(mBackground,
                                                SkinCompatResources.getInstance().getDrawable(R.drawable.theme_rect_green_pankou_change));
                                    } else {
                                        ViewCompat.setBackground(mBackground,
                                                SkinCompatResources.getInstance().getDrawable(R.drawable.theme_rect_red_pankou_change));
                                    }
                                    JalvirexInitializer.getInstance().getHandler().postDelayed(() ->
                                                    ViewCompat.setBackground(mBackground,
                                                            SkinCompatResources.getInstance().getDrawable(R.drawable.theme_rect_gray_pankou_change))
                                            , 500);
                                }
                            }
                            // The reference is updated after every comparison, including equal
                            // prices and cases where flashing is off.
                            nowPriceFB = curPri;
                        }
                    }
                    // 最新价fb涨跌框边  end

                    String nowStr = NumberUtils.format(curPri, mTypeInt);
                    String upStr;
                    String percentStr;

                    // An empty formatted price is shown as "0.00" with zero change, which routes
                    // to the neutral colour branch below.
                    if (TextUtils.isEmpty(nowStr)) {
                        nowStr = "0.00";
                        changePer = 0;
                        change = 0;
                    }

                    // Only positive values get an explicit "+". changePer is a fraction multiplied
                    // by 100 before formatting, so 0.0123 is formatted from 1.23.
                    if (change > 0) {
                        upStr = "+" + NumberUtils.format(change, mTypeInt);
                        percentStr = "+" + NumberUtils.format(changePer * 100, 2, false) + "%";
                        mNowTv.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
                        mUpAmountTv.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
                        mUpPercentTv.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
                    } else if (change < 0) {
                        upStr = NumberUtils.format(change, mTypeInt);
                        percentStr = NumberUtils.format(changePer * 100, 2, false) + "%";
                        mNowTv.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
                        mUpAmountTv.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
                        mUpPercentTv.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
                    } else {
                        upStr = NumberUtils.format(change, mTypeInt);
                        percentStr = NumberUtils.format(changePer * 100, 2, false) + "%";
                        int color = SkinCompatResources.getInstance().getColor(R.color.tk_hq_price_nor_color);
                        mNowTv.setTextColor(color);
                        mUpAmountTv.setTextColor(color);
                        mUpPercentTv.setTextColor(color);
                    }
                    // 指数的涨跌值由现价与昨收价重新计算
                    if (StockTypeUtils.isIndex(mTypeInt)) {
                        // For indexes the change text is recomputed by getChangeValue from the
                        // formatted current price and formatted last close, with the pushed change
                        // text passed as its third argument.
                        String strpri = NumberUtils.format(lastCloesPrice, mTypeInt);
                        upStr = StockPanKouStructureUtil.getChangeValue(nowStr, strpri, upStr);
                    }
                    // A suspended security keeps its price text in the main colour, hides the
                    // change amount with INVISIBLE so its space is kept, and shows the suspension
                    // label in place of the percent.
                    if (( isHK && "2".equals(isSuspend) ) ||  ( !isHK && "1".equals(isSuspend) )) {
                        mNowTv.setText(nowStr);
                        mNowTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color));
                        mUpAmountTv.setText(upStr);
                        mUpAmountTv.setVisibility(View.INVISIBLE);
                        mUpPercentTv.setText("停牌");
                        mUpPercentTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color));
                    } else {
                        mNowTv.setText(nowStr);
                        mUpAmountTv.setText(upStr);
                        mUpAmountTv.setVisibility(View.VISIBLE);
                        mUpPercentTv.setText(percentStr);
                    }
                    // 涨跌幅限制均为20%时显示涨跌幅限制
                    String upLimit = NumberUtils.format(limitUpRate * 100, 0, false);
                    String downLimit = NumberUtils.format(limitDownRate * 100, 0, false);
                    // The rates are fractions formatted as whole percents, so a limitUpRate of 0.2
                    // must format to "20". The label appears only for fund types whose up and down
                    // limits are both 20.
                    if (StockTypeUtils.isfound(mTypeInt) && "20".equals(upLimit) && "20".equals(downLimit)) {
                        mUpdownRateRoot.setVisibility(View.VISIBLE);
                        mUpDownTextView.setText("涨跌20%");
                    } else {
                        mUpdownRateRoot.setVisibility(View.GONE);
                    }
                    //发送小部件数据
                    if (showLast){
                        // A single widget message object is reused and updated, then sent as w011
                        // on live updates only.
                        if (infoMessage == null) {
                            infoMessage = new DetailPanKouInfoMessage(mCode, mMarket, tagNumber, nowStr, percentStr, upStr);
                        } else {
                            infoMessage.setCode(mCode);
                            infoMessage.setMarket(mMarket);
                            infoMessage.setTagNumber(tagNumber);
                            infoMessage.setCurPri(nowStr);
                            infoMessage.setChange(upStr);
                            infoMessage.setChangePer(percentStr);
                        }
                        infoMessage.setFieldBean(fieldBean);
                        HqWidgetMsgSender.send_w011(this, infoMessage);
                    }

                    // Live updates: makeFieldBean compares the bean with the previous one, the
                    // grid uses the cached last close (0 without a basic bean), and an open dialog
                    // is rebuilt with its plate radio state preserved.
                    if (showLast){
                        //数据整理
                        StockPanKouStructureUtil.makeFieldBean(stockInfoType, fieldBean,getLastFieldBean());
                        //控件展示
                        StockPanKouStructureUtil.showPanKouData(stockInfoType, mTypeInt, mTitlesTv, mValuesTv, fieldBean, (null == basicStockBean ? 0 : basicStockBean.getLastClosePrice()), isChange);
                        if (null != mPlateDialog && mPlateDialog.isShowing()) {
                            LineRadioButton lb = (LineRadioButton) mPlateDialog.findViewById(R.id.dialog_stock_plate_plant_radio_button);
                            getDialogPlateData((null != lb && lb.isChecked()));
                        }
                    }else{
                        // Preview type 1 uses the cached last close with a false change flag. Type
                        // 2 uses prec from the preview bean itself with isChange. Any other type
                        // leaves the grid untouched.
                        if (showType ==1){
                            StockPanKouStructureUtil.showPanKouDataPrd(stockInfoType, mTypeInt, mTitlesTv, mValuesTv, fieldBean, (null == basicStockBean ? 0 : basicStockBean.getLastClosePrice()), false);

                        }else if (showType ==2){
                            StockPanKouStructureUtil.showPanKouDataPrdK(stockInfoType, mTypeInt, mTitlesTv, mValuesTv, fieldBean, prec, isChange);
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void showKzzData() {
        // Reads the current fieldBean, which showData has just set, as a StockFieldBean.
        StockFieldBean stockFieldBean = (StockFieldBean) fieldBean;
        if (!TextUtils.isEmpty(stockFieldBean.getGzData())) {
            // Worked example: curPri 2.0 and zkDays 3 give 2.0 × 10000 × 3 / 100 / 365 = 600 / 365
            // ≈ 1.644, stored as GzWanProfit.
            stockFieldBean.setGzWanProfit(stockFieldBean.getCurPri() * 10000 * stockFieldBean.getZkDays() / 100 / 365);
        }
        // The Kzz row appears only when the bean carries Kzz data; otherwise it is hidden.
        if (!TextUtils.isEmpty(stockFieldBean.getKzzData())) {
            mKzzRl.setVisibility(View.VISIBLE);
            mKzzNameTv.setText(stockFieldBean.getKzzName());
            double kzzNow = stockFieldBean.getKzzNow();
            mKzzNowTv.setText(NumberUtils.format(kzzNow, stockFieldBean.getKzzStockType()));
            double kzzYesterPrice = stockFieldBean.getKzzYesterPrice();
            double percent;
            // A zero previous price yields 0% to avoid dividing by zero. Example: now 110 and
            // previous 100 give (110 − 100) / 100 = 0.10, formatted from 10 with a leading "+".
            if (kzzYesterPrice == 0) {
                percent= 0;
            } else {
                percent = (kzzNow - kzzYesterPrice) / kzzYesterPrice;
            }
            if (percent > 0) {
                mKzzPercentTv.setText("+" + NumberUtils.format(percent * 100, 2, false) + "%");
            } else {
                mKzzPercentTv.setText(NumberUtils.format(percent * 100, 2, false) + "%");
            }
            // The premium rate is stored as a fraction and shown multiplied by 100.
            mKzzYjlTv.setText(NumberUtils.format(stockFieldBean.getKzzPremiumRate() * 100, 2, false) + "%");
            int color;
            // Price and percent share one colour: up colour above zero, down colour below, normal
            // colour at exactly zero.
            if (percent > 0) {
                color = QuotationConfigUtils.sPriceUpColorInt;
            } else if (percent < 0) {
                color = QuotationConfigUtils.sPriceDownColorInt;
            } else {
                color = QuotationConfigUtils.sPriceNorColorInt;
            }
            mKzzNowTv.setTextColor(color);
            mKzzPercentTv.setTextColor(color);
        } else {
            mKzzRl.setVisibility(View.GONE);
        }

    }

    /**
     * 显示板块信息
     *
     * @param obj 板块对象
     */
    @Override
    public void showPlant(Object obj) {
        // Shows the header row for one plate bean, then refreshes the plate dialog if it is
        // already open.
        if (obj == null) {
            return;
        }
        // The header shows the plate's name and its signed change percent.
        StockFieldBean stockFieldBean = (StockFieldBean) obj;
        mPlantRl.setVisibility(View.VISIBLE);
        //板块名称
        if (null != mPlantNametv) {
            mPlantNametv.setText(stockFieldBean.getStockName());
        }
        //板块涨跌幅
        String up = NumberUtils.format(stockFieldBean.getChangePer() * 100, 2, true) + "%";
        // Positive change adds "+" and the up colour, negative the down colour, and zero uses
        // sPricelowColorInt.
        if (stockFieldBean.getChangePer() > 0) {
            up = "+" + up;
            mPlantUppercenttv.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
        } else if (stockFieldBean.getChangePer() < 0) {
            mPlantUppercenttv.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
        } else {
            mPlantUppercenttv.setTextColor(QuotationConfigUtils.sPricelowColorInt);
        }
        if (null != mPlantUppercenttv) {
            mPlantUppercenttv.setText(up);
        }

        // With isFirst false this only rebuilds a dialog that is already showing and never opens a
        // new one.
        showPlantPanKouDialog(false, plantData, false);
    }

    /**
     * 获取板块数据
     */
    @Override
    public void getDialogPlateData(boolean isPlant) {
        // isFirst true makes showPlantPanKouDialog build and show the dialog even when it is
        // closed.
        showPlantPanKouDialog(isPlant, plantData, true);
    }

    /**
     * 标的的现价-涨跌幅
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showNdoUnderlyingData(Object o) {
        // Copies the underlying's identity into mNdoBean, so the click handler and getters follow
        // whatever security the presenter last reported.
        if (o == null) return;
        StockFieldBean baseFieldBean = (StockFieldBean) o;

        if (null != mNdoPlateNameTv) {
            mNdoBean.setStockName(baseFieldBean.getStockName());
            mNdoBean.setMarket(baseFieldBean.getMarket());
            mNdoBean.setStockCode(baseFieldBean.getStockCode());
            mNdoBean.setType(baseFieldBean.getType());
            mNdoPlateNameTv.setText(baseFieldBean.getStockName());
        }

        if (null != mNdoPlateNowTv) {
            String nowPrice = NumberUtils.format(baseFieldBean.getCurPri(), mNdoBean.getType());
            String upPercent = NumberUtils.format(baseFieldBean.getChangePer() * 100, 2, true) + "%";

            double change = baseFieldBean.getChange();
            // The price text and percent text are joined with " +" for a positive change and with
            // a single space otherwise. Colour is up for positive, normal for zero and down for
            // negative.
            mNdoPlateNowTv.setText(nowPrice + (change > 0 ? " +" : " ") + upPercent);
            mNdoPlateNowTv.setTextColor(change > 0 ? QuotationConfigUtils.sPriceUpColorInt : (change == 0 ? QuotationConfigUtils.sPriceNorColorInt : QuotationConfigUtils.sPriceDownColorInt));
            // 推送标的现价
            EventBus.getDefault().postSticky(new NdoUnderlyingPriBean(baseFieldBean.getCurPri() + "", tagNumber));
        }
    }

    @Override
    public StockFieldBean getFieldBean() {
        // Returns the last live push only; previews are never stored in mObject, and
        // non-StockFieldBean objects give null.
        return mObject instanceof StockFieldBean ? (StockFieldBean) mObject : null;
    }

    @Override
    public int getStockInfoType() {
        return stockInfoType;
    }

    @Override
    public int getStockTypeInt() {
        return mTypeInt;
    }

    @Override
    public String getStockMarket() {
        return mMarket;
    }

    @Override
    public String getStockCode() {
        return mCode;
    }

    @Override
    public String getNdoStockMarket() {
        // The getNdo* getters read mNdoBean, which must first come from newInstance(int,
        // StockFieldBean) or setNdoBean.
        return mNdoBean.getMarket();
    }

    @Override
    public String getNdoStockCode() {
        return mNdoBean.getStockCode();
    }

    @Override
    public int getNdoStockType() {
        return mNdoBean.getType();
    }

    @Override
    public String getNdoStockName() {
        return mNdoBean.getStockName();
    }

    @Override
    public String getStockType() {
        return mType;
    }

    /**
     * Plate lists keyed "GN", "HY" and "DY", as set by setPlantData.
     */
    private HashMap<String, List<StockFieldBean>> plantData;

    // 缓存板块数据
    private List<StockFieldBean> cacheGnPlant = new ArrayList<>();
    /**
     * Per-key copies of the last non-empty plate lists, used to fill later responses that arrive
     * empty.
     */
    private List<StockFieldBean> cacheHyPlant = new ArrayList<>();
    private List<StockFieldBean> cacheDyPlant = new ArrayList<>();

    /**
     * 显示板块以及盘口dialog统一样式
     */
    @Override
    public void showPlantPanKouDialog(boolean isPlant, HashMap<String, List<StockFieldBean>> plantData, boolean isFirst) {
        // Normalises the map in place. A non-empty list replaces its cache. A null or empty list
        // is filled from the cache and put back into the caller's map. Example: HY arrives empty
        // while cacheHyPlant holds 3 beans, so the map's HY list ends up with those 3.
        if (plantData != null) {
            List<StockFieldBean> gn = plantData.get("GN");
            List<StockFieldBean> hy = plantData.get("HY");
            List<StockFieldBean> dy = plantData.get("DY");
            // 无数据时使用缓存，有数据时更新缓存
            if (gn == null || gn.size() == 0) {
                if (gn == null) {
                    gn = new ArrayList<>();
                }
                gn.addAll(cacheGnPlant);
                plantData.put("GN", gn);
            } else {
                cacheGnPlant.clear();
                cacheGnPlant.addAll(gn);
            }

            if (hy == null || hy.size() == 0) {
                if (hy == null) {
                    hy = new ArrayList<>();
                }
                hy.addAll(cacheHyPlant);
                plantData.put("HY", hy);
            } else {
                cacheHyPlant.clear();
                cacheHyPlant.addAll(hy);
            }

            if (dy == null || dy.size() == 0) {
                if (dy == null) {
                    dy = new ArrayList<>();
                }
                dy.addAll(cacheDyPlant);
                plantData.put("DY", dy);
            } else {
                cacheDyPlant.clear();
                cacheDyPlant.addAll(dy);
            }
        }

        try {
            // Building happens only when the dialog is opened (isFirst) or is already visible, so
            // pushes do not create hidden dialogs.
            if (isFirst || (mPlateDialog != null && mPlateDialog.isShowing())) {
                // Rows are rebuilt from the current bean, the cached last close and the suspension
                // flag; the lineIndex list is created lazily and reused.
                if (null != fieldBean) {
                    if (lineIndex == null) {
                        lineIndex = new ArrayList<>();
                    }
                    viewMapData.clear();
                    StockPanKouStructureUtil.createViewMapData(lineIndex, viewMapData, stockInfoType, mTypeInt,
                            basicStockBean.getLastClosePrice(), isSuspend, fieldBean);
                }

                List<StockFieldBean> gn = null,hy = null,dy = null;
                boolean isA = StockTypeUtils.isA(mTypeInt);
                boolean isB = StockTypeUtils.isB(mTypeInt);
                // A and B shares need plate lists, and an empty or missing map returns without
                // building a dialog. The adapter is created once around the GN list, and later
                // builds pass new GN data to the same container.
                if (isA || isB) {
                    if (plantData == null || plantData.isEmpty()) {
                        return;
                    }
                    gn = plantData.get("GN");
                    hy = plantData.get("HY");
                    dy = plantData.get("DY");

                    if (gn == null) {
                        gn = new ArrayList();
                    }
                    if (hy == null) {
                        hy = new ArrayList();
                    }
                    if (dy == null) {
                        dy = new ArrayList();
                    }

                    if (mPlateDialogRecycleAdapter == null) {
                        mPlateDialogContainer = new StockPlateDialogContainer(mActivity, null, gn);
                        mPlateDialogRecycleAdapter = new RecyclerListAdapter(mPlateDialogContainer);
                    } else {
                        mPlateDialogContainer.setData(gn);
                    }
                }

                // Other security types get a dialog without plate lists or adapter.
                if (isA || isB) {
                    mPlateDialog = DialogUtils.showPlateDialog(mPlateDialog, isFirst, isPlant, false, hy,
                            dy, mActivity, mPlateDialogRecycleAdapter, viewMapData, lineIndex, isNDO, (StockFieldBean) fieldBean);
                } else {
                    mPlateDialog = DialogUtils.showPlateDialog(mPlateDialog, isFirst, isPlant, false, null,
                            null, mActivity, null, viewMapData, lineIndex, isNDO, (StockFieldBean) fieldBean);
                }
                // Opening registers this fragment for dismissal and asks the presenter to force
                // panel refreshes; onDismiss turns this off again.
                if (isFirst && mPlateDialog != null) {
                    mPlateDialog.setOnDismissListener(this);
                    mPlateDialog.show();
                    presenter.setForceRefreshPankou(true);
                }
            }
        } catch (Exception e) {
            // Any failure while building the dialog is printed and swallowed so a push cannot
            // crash the fragment.
            e.printStackTrace();
        }
    }

    /**
     * 设置板块数据，并显示第一个行业板块
     *
     * @param object 当前股票所属的板块信息
     */
    @Override
    public void setPlantData(HashMap<String, List<StockFieldBean>> object) {
        // A null map is ignored. Otherwise the map is stored and its first HY plate, if any, is
        // shown in the header.
        if (object != null) {
            plantData = object;
            List<StockFieldBean> hy = plantData.get("HY");
            if (hy != null && hy.size() > 0) {
                showPlant(plantData.get("HY").get(0));
            }
        }
    }

    @Override
    public void showLoadPlantDialogDataError(String errorCode, String errorInfo, boolean isPlant) {
        // Error codes "-1" and "2" close an open dialog. Code "3" opens the dialog in its error
        // mode (fourth argument true) with no data. Any other code is ignored.
        switch (errorCode) {
            case "-1":
            case "2":
                if (null != mPlateDialog) {
                    if (mPlateDialog.isShowing()) {
                        mPlateDialog.dismiss();
                    }
                }
                break;
            case "3":
                mPlateDialog = DialogUtils.showPlateDialog(mPlateDialog, true, isPlant, true, null, null, mActivity, null, null, null, isNDO, null);
                mPlateDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void fragmentOnRelease() {
        // Releases the presenter and hides the plate row so the next security starts without the
        // old plate.
        super.fragmentOnRelease();
        if (null != presenter) {
            presenter.release();
        }
        if (null != mPlantRl) {
            mPlantRl.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTagNumber(int tagNumber) {
        // Resets the flash reference so the first price under the new tag is not compared with the
        // old one.
        nowPriceFB = -1;
        super.setTagNumber(tagNumber);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Stops the dialog's periodic task and ends the forced refresh that opening the dialog
        // requested.
        if (null != presenter) {
            presenter.stopPlateDialogTimeTask();
            presenter.setForceRefreshPankou(false);
        }
    }


    @Override
    public void onWidgetMsgHandler(WidgetMessage message) {
        super.onWidgetMsgHandler(message);
        // Only w010 messages are handled here, beyond what the base class does.
        switch (message.getMsgNo()) {
            case "w010":
                Object ob = message.getObject();
                if (ob != null && ob instanceof TimeKInfoBean) {
                    TimeKInfoBean infoBean = (TimeKInfoBean) ob;
                    showInfoData(infoBean);
                }
                break;
        }
    }

    private void showInfoData(TimeKInfoBean infoBean){
        // The cross-line flag is taken from every w010 message, even one whose tag belongs to
        // another panel.
        isShowCrossLine = infoBean.isShowCrossLine();
        if (tagNumber == infoBean.getTagNumber()){
            if (infoBean.isShow()){
                showType = infoBean.getShowType();
                // The preview bean borrows subType and the limit prices from the live bean, then
                // renders without being stored and without live effects.
                StockFieldBean stockFieldBean =(StockFieldBean)infoBean.getFieldBean();
                if (null != fieldBean){
                    stockFieldBean.setSubType(((StockFieldBean) fieldBean).getSubType());
                    stockFieldBean.setLimitDownPri(((StockFieldBean) fieldBean).getLimitDownPri());
                    stockFieldBean.setLimitUpPri(((StockFieldBean) fieldBean).getLimitUpPri());
                }
                showData(stockFieldBean,false,false,infoBean.getShowType());
            }else{
                // Leaving the preview switches back to type 0 and re-renders the stored live push.
                showType =0;
                showData(mObject,false,true,showType);
            }
        }
    }

    @Override
    public void showPanKouData(int pushId, BaseFieldBean fieldBean) {
        super.showPanKouData(pushId, fieldBean);
        // Pushes 10004, 10005 and 10008 carry only the up, down and flat counts, which are merged
        // into the stored live bean. If either object is not a StockFieldBean, returnbean stays
        // null and showData ignores it.
        if (pushId == 10004 || pushId == 10005 || pushId == 10008) {
            // 只更新上涨、下跌、平盘家数
            StockFieldBean returnbean = null;
            if (fieldBean instanceof StockFieldBean && mObject instanceof StockFieldBean) {
                returnbean = (StockFieldBean) mObject;
                returnbean.setUpAmount(((StockFieldBean) fieldBean).getUpAmount());
                returnbean.setDownAmount(((StockFieldBean) fieldBean).getDownAmount());
                returnbean.setFlatAmount(((StockFieldBean) fieldBean).getFlatAmount());
            }
            showData(returnbean,true,true,0);
        } else {
            // Every other push is rendered whole as live data of type 0.
            showData(fieldBean, true,true,0);
        }
    }

    @Override
    public void resetCache() {
        // Clears both beans so the next push starts without a previous one.
        lastFieldBean = null;
        fieldBean = null;
    }

    @Override
    public int getPushServiceType() {
        return 0;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public BaseFieldBean getLastFieldBean(){
        // Falls back to the current bean while no previous bean exists, so makeFieldBean always
        // receives a bean once one push has arrived.
        return ( null == lastFieldBean ) ? fieldBean : lastFieldBean;
    }
}
