/*
 * Polls a quote service on a fixed period for one security's five buy and five sell price levels
 * and hands each result to a registered listener. The constructor fixes the protocol and URL name
 * from TradeNetWorkManager. startRefreshWudang cancels any earlier timer, resets the tick counter
 * and schedules a TimerTask whose ticks are posted to the handler from JalvirexInitializer, so the
 * counter update and the request run there. On success the first item is reformatted by
 * formatWudangData and reported as initial data on the first tick or as a refresh afterwards.
 * cancel stops the polling, and successes that arrive while no timer is set are dropped.
 */
package com.jalvirex.android.trade_base.tool;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.network.ProtocolType;
import com.android.thinkive.framework.storage.StorageManager;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_base.view.WudangBean;
import com.jalvirex.invest_base.tools.network.TKRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WudangdRefresh {

    private WudangRefreshListener mWudangRefreshListener;
    private ProtocolType mProtocolType;
    private String       mUrlName;
    /**
     * Ticks run since the last start; the value 1 marks the first request, which the success
     * callback uses to pick onGetWudangData over onWudangRefresh.
     */
    private int mRefreshCount;
    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * Only HTTP and SOCKET set mUrlName; any other protocol leaves it null for every request this
     * instance makes.
     */
    public WudangdRefresh() {
        TradeNetWorkManager netWorkManager = TradeNetWorkManager.getInstance();
        mProtocolType = netWorkManager.getProtocolType();
        switch (mProtocolType) {
            case HTTP:
                mUrlName = netWorkManager.getHttpUrlName();
                break;

            case SOCKET:
                mUrlName = netWorkManager.getSocketUrlName();
                break;
        }
    }

    /**
     * The period is in milliseconds and the initial delay is zero, so the first request goes out
     * at once; Timer.schedule rejects a period of zero or less with IllegalArgumentException.
     */
    public void startRefreshWudang(final String stockCode, final String market, long preiod) {
        // Stopping the old timer first keeps one poll loop per instance, so a second start with
        // another stock switches to it and restarts the counter.
        cancel();
        mRefreshCount = 0;
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask.run executes on the Timer's own thread, so the counter update and
                // request are posted to run on the handler's thread instead.
                JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshCount++;
                        requestWudang(stockCode, market);
                    }
                });
            }
        };
        mTimer.schedule(mTimerTask, 0, preiod);
    }

    private void requestWudang(final String stockCode, final String market) {
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, String> header = new HashMap<>();
        header.put("msgType", "3");
        header.put("companyId", "JALVIREX");
        header.put("systemId", "TRADE");

        // A stored station string takes priority; the TradeTool value is only computed when
        // storage returns null or empty.
        String opStation = StorageManager.getInstance().getMemoryEncryData("trade_op_station");
        if (TextUtils.isEmpty(opStation)) {
            opStation = TradeTool.getOpStation(JalvirexInitializer.getInstance().getContext(), "ANDROID");
        }
        params.put("funcNo", "380001");
        // Market and code are joined with a colon, e.g. market "SH" and code "600000" give
        // "SH:600000".
        params.put("stock_list", market + ":" + stockCode);
        params.put("op_station", opStation);
        params.put("flag", "0");
        TKRequest.with().header(header).protocolType(mProtocolType).shouldSign(false).urlName(mUrlName).param(params).dataModel(WudangBean.class).requestCallback(new TKRequest.RequestCallback<List<WudangBean>>() {
            @Override
            public void onSuccess(Context context, List<WudangBean> dataList) {
                // Only the first item is used; an empty or null list, a missing listener or a
                // cancelled timer turns the response into a no-op.
                if (mWudangRefreshListener != null && null != mTimer && dataList != null && dataList.size() > 0) {
                    WudangBean data =  formatWudangData(dataList.get(0));
                    // The counter is read when the response arrives, not when the request left, so
                    // a first response that returns after the second tick is reported as a
                    // refresh.
                    if (mRefreshCount == 1) {
                        mWudangRefreshListener.onGetWudangData(stockCode, market, data);
                    } else {
                        mWudangRefreshListener.onWudangRefresh(stockCode, market, data);
                    }
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                // Failures skip the timer check, so an error can still reach the listener after
                // cancel.
                if (mWudangRefreshListener != null) {
                    mWudangRefreshListener.onWudangError(bundle);
                }
            }
        }).request();
    }

    /**
     * Mutates the given bean and returns the same instance; e.g. a security whose type maps to 2
     * loses its limit prices, and with precision 3 every price field goes through
     * formatDouble3NoData.
     */
    private WudangBean formatWudangData(WudangBean wudangBean) {
        int stockPoint = StockInfoTool.getStockPoint(wudangBean.getStktype());
        int stockType = StockInfoTool.getStockType(wudangBean.getStktype());
        // 这些证券类型不显示涨跌停价
        switch (stockType) {
            case 2:
            case 3:
            case 6:
            case 9:
                wudangBean.setLimitDown("");
                wudangBean.setLimitUp("");
                break;
        }
        // 按证券的小数位数格式化价格
        switch (stockPoint) {
            // Precision values other than 2 and 3 leave all prices as received.
            case 2:
                wudangBean.setBuyprice1(DataFormatUtil.formatDouble2NoData(wudangBean.getBuyprice1()));
                wudangBean.setBuyprice2(DataFormatUtil.formatDouble2NoData(wudangBean.getBuyprice2()));
                wudangBean.setBuyprice3(DataFormatUtil.formatDouble2NoData(wudangBean.getBuyprice3()));
                wudangBean.setBuyprice4(DataFormatUtil.formatDouble2NoData(wudangBean.getBuyprice4()));
                wudangBean.setBuyprice5(DataFormatUtil.formatDouble2NoData(wudangBean.getBuyprice5()));
                wudangBean.setSellprice1(DataFormatUtil.formatDouble2NoData(wudangBean.getSellprice1()));
                wudangBean.setSellprice2(DataFormatUtil.formatDouble2NoData(wudangBean.getSellprice2()));
                wudangBean.setSellprice3(DataFormatUtil.formatDouble2NoData(wudangBean.getSellprice3()));
                wudangBean.setSellprice4(DataFormatUtil.formatDouble2NoData(wudangBean.getSellprice4()));
                wudangBean.setSellprice5(DataFormatUtil.formatDouble2NoData(wudangBean.getSellprice5()));
                wudangBean.setLimitUp(DataFormatUtil.formatDouble2NoData(wudangBean.getLimitUp()));
                wudangBean.setLimitDown(DataFormatUtil.formatDouble2NoData(wudangBean.getLimitDown()));
                wudangBean.setNow(DataFormatUtil.formatDouble2NoData(wudangBean.getNow()));
                break;
            case 3:
                wudangBean.setBuyprice1(DataFormatUtil.formatDouble3NoData(wudangBean.getBuyprice1()));
                wudangBean.setBuyprice2(DataFormatUtil.formatDouble3NoData(wudangBean.getBuyprice2()));
                wudangBean.setBuyprice3(DataFormatUtil.formatDouble3NoData(wudangBean.getBuyprice3()));
                wudangBean.setBuyprice4(DataFormatUtil.formatDouble3NoData(wudangBean.getBuyprice4()));
                wudangBean.setBuyprice5(DataFormatUtil.formatDouble3NoData(wudangBean.getBuyprice5()));
                wudangBean.setSellprice1(DataFormatUtil.formatDouble3NoData(wudangBean.getSellprice1()));
                wudangBean.setSellprice2(DataFormatUtil.formatDouble3NoData(wudangBean.getSellprice2()));
                wudangBean.setSellprice3(DataFormatUtil.formatDouble3NoData(wudangBean.getSellprice3()));
                wudangBean.setSellprice4(DataFormatUtil.formatDouble3NoData(wudangBean.getSellprice4()));
                wudangBean.setSellprice5(DataFormatUtil.formatDouble3NoData(wudangBean.getSellprice5()));
                wudangBean.setLimitUp(DataFormatUtil.formatDouble3NoData(wudangBean.getLimitUp()));
                wudangBean.setLimitDown(DataFormatUtil.formatDouble3NoData(wudangBean.getLimitDown()));
                wudangBean.setNow(DataFormatUtil.formatDouble3NoData(wudangBean.getNow()));
                break;
        }
        return wudangBean;
    }

    /**
     * Only stops future ticks; a Runnable already posted to the handler still runs. A second call
     * finds mTimer null and does nothing.
     */
    public void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void setWudangRefreshListener(WudangRefreshListener wudangRefreshListener) {
        this.mWudangRefreshListener = wudangRefreshListener;
    }

    public interface WudangRefreshListener {
        void onGetWudangData(String code, String market, WudangBean wudangBean);

        void onWudangRefresh(String code, String market, WudangBean wudangBean);

        void onWudangError(Bundle bundle);
    }
}
