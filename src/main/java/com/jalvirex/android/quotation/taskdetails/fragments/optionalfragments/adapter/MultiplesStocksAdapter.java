/*
 * Binds a list of stock cards, each with a name, price and change percent, a header tinted by the
 * direction of change, and a small chart run by an AsynchronousSimpleChartUtil cached per market
 * plus code. The owner reports the visible range through setVisibleInterval, which drops the
 * current quote subscriptions, loads time-share charts for visible rows and subscribes only their
 * codes, in one of two code formats picked by sourceType. Quotes then arrive through
 * pushQuotationData or push and are routed by code to the cached chart utility. clockRegister
 * guards subscription rebuilds and clockPushData guards incoming pushes.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.thinkive.framework.push.interfaces.IPush;
import com.android.thinkive.framework.push.interfaces.IPushLifeCycle;
import com.android.thinkive.framework.push.utils.SubscribePrice;
import com.android.thinkive.framework.push.utils.manger.PushMangerHelper;
import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.network.NetworkManager;
import com.drateto.core.network.TCPManager;
import com.drateto.core.response.QuoteResponse;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.util.AsynchronousSimpleChartUtil;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.quotation.views.adapter.BaseItemDraggableAdapter;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class MultiplesStocksAdapter extends BaseItemDraggableAdapter<OptionalBean, MultiplesStocksAdapter.MultiplesStocksViewHolder> implements IPushLifeCycle, IPush, NetworkManager.IPush {
    private static final String TAG = "MultiplesStocksAdapter";
    private final Object clockRegister = new Object();
    private final Object clockPushData = new Object();

    /**
     * Chart utilities keyed by market followed by code, so market AB and code 123 give AB123;
     * entries are created on first bind or first visibility and never removed here, so chart state
     * survives row recycling.
     */
    private Map<String, AsynchronousSimpleChartUtil> mCatchUtils = new ConcurrentHashMap<>();
    private ArrayList<String> sdList = new ArrayList<>();
    private ArrayList<String> szList = new ArrayList<>();

    // 1: 使用 sdList 订阅推送, 2: 使用 szList 通过 TCPManager 订阅
    private int sourceType;
    /**
     * Scratch buffer shared by makeSDPushStr and makeSZPushStr; each clears it first, and only its
     * string copy is stored in the lists.
     */
    private StringBuilder pushSDRegistered = new StringBuilder();

    public MultiplesStocksAdapter(int layoutResId, @Nullable Context mContext) {
        super(layoutResId, mContext);
        sourceType = DataSource.getInstance().getSourceType();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(MultiplesStocksViewHolder helper, OptionalBean item) {
        String name = item.getName();
        if (!TextUtils.isEmpty(name)) {
            // Keeps the text before the first |, and a non-empty long name then replaces it
            // entirely.
            name = name.split("\\|")[0];
        }

        if (!TextUtils.isEmpty(item.getStockLongName())){
            name = item.getStockLongName();
        }

        helper.mStockName.setText(VerifyUtils.isEmptyStrEx(name) ? "--" : name);

        String priceAndRangePercent;
        // A zero price shows a fixed placeholder instead of formatting 0; otherwise changeRatio is
        // a fraction, so 0.0123 becomes 1.23 before formatting and a % sign is appended.
        if (item.getNow() == 0D) {
            priceAndRangePercent = "0.00  0.00%";
        } else {
            String now = NumberUtils.format(item.getNow(), item.getType());
            double changeRatio = item.getChangeRatio() * 100;
            String changeRatioStr = NumberUtils.format(changeRatio, 2, false) + "%";
            priceAndRangePercent = now + "  " + changeRatioStr;
        }
        helper.mStockPriceChangeRate.setText(priceAndRangePercent);

        // 设置红涨绿跌
        if (item.getChangeRatio() > 0) {
            ViewCompat.setBackground(helper.mHeadRl, new ColorDrawable(QuotationConfigUtils.sPriceUpColorInt));
        } else if (item.getChangeRatio() < 0) {
            ViewCompat.setBackground(helper.mHeadRl, new ColorDrawable(QuotationConfigUtils.sPriceDownColorInt));
        } else {
            ViewCompat.setBackground(helper.mHeadRl, new ColorDrawable(QuotationConfigUtils.sPricelowColorInt));
        }

        // 获取默认空图表的数据
        String marketCode = item.getMarket() + item.getCode();
        // Reuses the cached utility so a recycled row keeps the same chart object; loadEmptyChart
        // only draws the placeholder, and real data is loaded in setVisibleInterval.
        AsynchronousSimpleChartUtil mChartUtil = mCatchUtils.get(marketCode);
        if (mChartUtil == null){
            mChartUtil = new AsynchronousSimpleChartUtil(item);
            mCatchUtils.put(marketCode,mChartUtil);
        }
        mChartUtil.loadEmptyChart(helper);
    }

    @Override
    protected MultiplesStocksViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return new MultiplesStocksViewHolder(getItemView(layoutResId, parent));
    }

    /**
     * Both bounds are inclusive adapter positions. Rows outside them are marked not visible so
     * pushQuotationData ignores them, and the whole rebuild runs under clockRegister so two calls
     * to this method cannot interleave their clearing and subscribing.
     */
    public void setVisibleInterval(int firstVisibleInteger, int lastVisibleInteger) {
        synchronized (clockRegister) {
            // 先取消已订阅的行情推送
            sdList.clear();
            cancelPush();

            RecyclerView recyclerView = getRecyclerView();
            for (int i = 0; i < getItemCount(); i++) {
                OptionalBean optionalBean = getItem(i);
                if (ObjectUtil.isNUll(optionalBean)) {
                    continue;
                }

                // 判断当前是否可见，
                String marketCode = optionalBean.getMarket() + optionalBean.getCode();
                AsynchronousSimpleChartUtil mChartUtil = mCatchUtils.get(marketCode);
                if (i >= firstVisibleInteger && i <= lastVisibleInteger) {
                    // Can be null when the row at i is not laid out; it is passed to
                    // loadChartTimeShareData as is.
                    MultiplesStocksViewHolder viewHolder = (MultiplesStocksViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
                    if (mChartUtil == null){
                        mChartUtil = new AsynchronousSimpleChartUtil(optionalBean);
                        mCatchUtils.put(marketCode,mChartUtil);
                    }
                    mChartUtil.setVisible(true);
                    mChartUtil.loadChartTimeShareData(viewHolder);
                    if (sourceType == 1){
                        makeSDPushStr(optionalBean);
                    }else if (sourceType == 2){
                        makeSZPushStr(optionalBean);
                    }
                } else if (mChartUtil != null) {
                    mChartUtil.setVisible(false);
                }
            }

            // 行情订阅
            initPush();
        }
    }

    /**
     * Builds one subscription code and adds it to sdList once. isHK types use the bare code padded
     * with \0 characters to eight, so 12345 gets three; isGGT types put 0 between market and code;
     * isNDO types use the code alone; isBk types append nothing, so the empty buffer adds nothing;
     * all others use market plus code.
     */
    private void makeSDPushStr(OptionalBean optionalBean){
        pushSDRegistered.delete(0, pushSDRegistered.length());
        if (StockTypeUtils.isHK(optionalBean.getType())) {
            // 港股单独处理
            pushSDRegistered.append(optionalBean.getCode());
            // 港股代码用 \0 补足 8 位
            while (pushSDRegistered.length() < 8) {
                pushSDRegistered.append("\0");
            }
        } else if (StockTypeUtils.isGGT(optionalBean.getType())) {
            pushSDRegistered.append(optionalBean.getMarket()).append("0").append(optionalBean.getCode());
        } else if (StockTypeUtils.isNDO(optionalBean.getType())) {
            pushSDRegistered.append(optionalBean.getCode());
        } else if (!StockTypeUtils.isBk(optionalBean.getType())) {
            pushSDRegistered.append(optionalBean.getMarket()).append(optionalBean.getCode());
        }
        if (!TextUtils.isEmpty(pushSDRegistered.toString()) && !sdList.contains(pushSDRegistered.toString())) {
            sdList.add(pushSDRegistered.toString());
        }
    }

    /**
     * Builds a code.market id for TCPManager, so code 123 in market AB gives 123.ab; isHK and
     * isGGT types use hk as the suffix whatever their market. Duplicates are skipped.
     */
    private void makeSZPushStr(OptionalBean optionalBean){
        pushSDRegistered.delete(0, pushSDRegistered.length());
        if (StockTypeUtils.isHK(optionalBean.getType()) || StockTypeUtils.isGGT(optionalBean.getType())){
            pushSDRegistered.append(optionalBean.getCode()).append(".").append("hk");
        }else{
            pushSDRegistered.append(optionalBean.getCode()).append(".").append(optionalBean.getMarket().toLowerCase());
        }
        if (!TextUtils.isEmpty(pushSDRegistered.toString()) && !szList.contains(pushSDRegistered.toString())) {
            szList.add(pushSDRegistered.toString());
        }
    }

    @Override
    public void initPush() {
        if (sourceType == 2) {
            if (ObjectUtil.isEmpty(szList)) {
                return;
            }
            TCPManager.getInstance().subscribe(szList.toArray(new String[0]));
        } else if (sourceType == 1) {
            if (ObjectUtil.isEmpty(sdList)) {
                return;
            }
            SubscribePrice.sendSubRequest(sdList);
        }
    }

    @Override
    public void cancelPush() {
        // Unsubscribes before clearing, since the TCP call needs the current codes;
        // cleanDisposable then runs on every cached chart utility whatever the source type.
        if (sourceType == 2) {
            TCPManager.getInstance().unsubscribe(szList.toArray(new String[0]));
            szList.clear();
        } else if (sourceType == 1) {
            SubscribePrice.cancelRequest();
            sdList.clear();
        }
        cleanDisposable();
    }

    @Override
    public void register() {
        // Registers under TAG, so unRegister must use the same key to remove this adapter.
        PushMangerHelper.getInstance().register(TAG, this);
    }

    @Override
    public void unRegister() {
        PushMangerHelper.getInstance().unRegister((TAG));
    }

    @Override
    public void pushQuotationData(int fixId, @NonNull JSONObject jsonObject) {
        // Matches the mStockCode field against the market-plus-code keys and forwards only while
        // that chart is marked visible.
        synchronized (clockPushData) {
            String marketCode = jsonObject.optString("mStockCode");
            AsynchronousSimpleChartUtil mChartUtil = mCatchUtils.get(marketCode);
            if (mChartUtil != null && mChartUtil.isVisible()) {
                mChartUtil.pushQuotationData(fixId, jsonObject);
            }
        }
    }

    /**
     * Locks the adapter itself, not clockRegister or clockPushData.
     */
    public synchronized void cleanDisposable(){
        for (Map.Entry<String, AsynchronousSimpleChartUtil> entry : mCatchUtils.entrySet()) {
            entry.getValue().cleanDisposable();
        }
    }

    @Override
    public void push(QuoteItem quoteItem, ArrayList<OrderQuantityItem> orderQuantityItemBuys, ArrayList<OrderQuantityItem> orderQuantityItemSells) {
        synchronized (clockPushData) {
            if (ObjectUtil.isNUll(quoteItem)) {
                return;
            }

            // Turns an id such as 123.ab back into AB123, the key convert builds from market AB
            // and code 123; ids without exactly one dot are ignored, and unlike pushQuotationData
            // there is no visibility check.
            String[] codes = quoteItem.id.split("\\.");
            if (codes.length == 2) {
                String marketCode = codes[1].toUpperCase() + codes[0];
                AsynchronousSimpleChartUtil optionalUtil = mCatchUtils.get(marketCode);
                if (optionalUtil != null) {
                    optionalUtil.push(quoteItem, orderQuantityItemBuys, orderQuantityItemSells);
                }
            }
        }
    }

    @Override
    public void pushHttp(QuoteResponse quoteResponse) {

    }

    public static class MultiplesStocksViewHolder extends BaseViewHolder {

        public LinearLayout mHeadRl;
        public SimpleChartView simpleChartView;
        public TkAutoTextView mStockName;
        public TkAutoTextView mStockPriceChangeRate;

        MultiplesStocksViewHolder(View view) {
            super(view);
            mHeadRl = itemView.findViewById(R.id.fragment_tk_hq_multiple_stocks_item_rl);
            simpleChartView = itemView.findViewById(R.id.fragment_tk_hq_multiple_stocks_item_chart);
            mStockName = itemView.findViewById(R.id.fragment_tk_hq_multiple_stocks_item_name);
            mStockPriceChangeRate = itemView.findViewById(R.id.fragment_tk_hq_multiple_stocks_item_price_and_change_rate);
        }
    }
}
