/*
 * Shows the holdings list under a header of account totals and reloads both on a timer while the
 * view lives. newFragment pairs the fragment with HKSCPositionAdapter and HKSCPositionPresenter.
 * Each query sends the holdings to the list and the first assets record to onGetAssets.
 * onCreateListView inflates the header, binds its views and hooks up the adapter's buy, sell and
 * quote clicks, so it must run before any click or assets callback. The timer starts in onResume
 * and stops in onDestroyView, which also clears the header bindings.
 */
package com.jalvirex.android.hksc.module.position;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.hksc.data.bean.HKSCAssetsBean;
import com.jalvirex.android.hksc.data.bean.HKSCPositionBean;
import com.jalvirex.android.hksc.module.order.buysell.HKSCBuyOrSellActivity;
import com.jalvirex.android.hksc.utils.HKSCTools;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.investdtzq.R;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 港股通我的持仓
 */

public class HKSCPositionFragment extends TradeQueryFragment<HKSCPositionBean, HKSCPositionContract.IPresenter> implements HKSCPositionContract.IView {

    //---------------------view---------------------
    @BindView(R.id.tv_total_assets_text)
    TextView mTvTotalAssetsText;
    @BindView(R.id.tv_total_assets)
    TextView mTvTotalAssets;
    @BindView(R.id.tv_bank_transfer)
    TextView mTvBankTransfer; //银证转账
    @BindView(R.id.tv_text1)
    TextView mTvText1;        //参考市值
    @BindView(R.id.tv_value1)
    TextView mTvValue1;
    @BindView(R.id.tv_text2)
    TextView mTvText2;        //可用余额
    @BindView(R.id.tv_value2)
    TextView mTvValue2;
    @BindView(R.id.tv_text3)
    TextView mTvText3;        //持仓盈亏
    @BindView(R.id.tv_value3)
    TextView mTvValue3;
    @BindView(R.id.tv_text4)
    TextView mTvText4;        //可取余额
    @BindView(R.id.tv_value4)
    TextView mTvValue4;

    private boolean mIsInit;
    /**
     * Set in onCreateListView by binding the header view. onDestroyView calls unbind on it, and a
     * second unbind throws.
     */
    Unbinder unbinder;
    /**
     * Null means no timer is running. onResume only creates one when it is null, so repeated
     * resumes don't stack timers.
     */
    private Timer    mTimer;        //返回页面时开启定时器，视图销毁时结束定时器

    /**
     * The adapter is built with the context from JalvirexInitializer, not an Activity, because no
     * Activity is attached yet.
     */
    public static HKSCPositionFragment newFragment() {
        HKSCPositionFragment fragment = new HKSCPositionFragment();
        fragment.setAdapter(new HKSCPositionAdapter(JalvirexInitializer.getInstance().getContext()));
        fragment.setPresenter(new HKSCPositionPresenter());
        return fragment;
    }

    @Override protected void onCreateListView(LayoutInflater inflater, View root, Bundle savedInstanceState) {
        super.onCreateListView(inflater, root, savedInstanceState);

        // The header is inflated without a parent, so its layout params are set by hand before it
        // is added as a head view.
        View titleView = LayoutInflater.from(_mActivity).inflate(com.jalvirex.android.R.layout.hksc_item_header_position, null, false);

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(lp);
        // Binds the @BindView fields and the bank transfer click to views inside the header, not
        // the fragment root.
        unbinder = ButterKnife.bind(this, titleView);
        addTradeHeadView(titleView);
        mIsInit = true;

        // The cast holds only because newFragment installs an HKSCPositionAdapter.
        HKSCPositionAdapter adapter = (HKSCPositionAdapter) getAdapter();
        adapter.setOnPositionItemClickListener(new HKSCPositionAdapter.OnPositionItemClickListener() {
            @Override
            public void onClickBuy(HKSCPositionBean item) {
                startHKSCEntrustPage(true, item);
            }

            @Override
            public void onClickSell(HKSCPositionBean item) {
                startHKSCEntrustPage(false, item);
            }

            @Override
            public void onClickQuotation(HKSCPositionBean item) {
                // Sends the holding's code, name, market and quote stock type to the module
                // "hqDispatcher" as message 201 with action 4. If a JSON put fails, the error is
                // printed and the message is still sent.
                ModuleMessage moduleMessage = new ModuleMessage();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("stockCode", item.getStock_code());
                    jsonObject.put("stockName", item.getStock_name());
                    jsonObject.put("stockMarket", StockInfoTool.transferMarket(item.getExchange_type()));
                    jsonObject.put("stockType", HKSCTools.transHQStockTypeByExchangeType(item.getExchange_type()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                moduleMessage.setMsgNo("201");
                moduleMessage.setToModule("hqDispatcher");
                moduleMessage.setAction(4);
                moduleMessage.setParam(jsonObject.toString());
                ModuleManager.getInstance().sendModuleMessage(moduleMessage);
            }
        });
    }

    /**
     * Opens HKSCBuyOrSellActivity with the stock in trade_business_data and index "0" for buy or
     * "1" for sell; for example, selling a holding passes index "1".
     */
    private void startHKSCEntrustPage(boolean isBuy, HKSCPositionBean item) {
        Intent intent = new Intent(_mActivity, HKSCBuyOrSellActivity.class);
        Bundle bundle = new Bundle();
        JSONObject param = new JSONObject();
        try {
            param.put("stock_name", item.getStock_name());
            param.put("stock_code", item.getStock_code());
            param.put("market", StockInfoTool.transferMarket(item.getExchange_type()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bundle.putString("trade_business_data", param.toString());
        bundle.putString("index", isBuy ? "0" : "1");
        intent.putExtras(bundle);
        startActivity(intent);
    }
    @Override protected void onFragmentVisible() {
        super.onFragmentVisible();
    }

    @Override protected void onFragmentUnVisible() {
        super.onFragmentUnVisible();
    }
    @Override public void onResume() {
        super.onResume();
        /*每次返回页面需要开启定时器*/
        if (mTimer == null) {
            mTimer = new Timer();
            // The task runs on the Timer's own thread, not the main thread, so query() is called
            // from that thread.
            TimerTask timerTask = new TimerTask() {
                @Override public void run() {
                    Log.d("tester_定时任务开启");
                    mPresenter.query();
                }
            };
            // The first run has no delay. The period is the configured interval in seconds times
            // 1000, so 5 becomes 5000 ms. Timer.schedule rejects a period of zero or less, so the
            // interval must be positive.
            mTimer.schedule(timerTask, 0, TradeConfigManager.getInstance().getItemConfig().getPositionRefreshInterval() * 1000);
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        /*离开页面需要关闭定时器*/
        if (mTimer != null) {
            Log.d("定时任务关闭");
            // Cancelled and cleared so the next onResume starts a fresh Timer; a cancelled Timer
            // can't take new tasks.
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Bound through the header binding. It sends account_type "A" to the module "tradeDispatcher"
     * as message 107 with action 4.
     */
    @OnClick(R.id.tv_bank_transfer)
    public void onViewClicked() {
        JSONObject params = new JSONObject();
        try {
            params.put("account_type", "A");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleMessage moduleMessage = new ModuleMessage();
        moduleMessage.setToModule("tradeDispatcher");
        moduleMessage.setMsgNo("107");
        moduleMessage.setAction(4);
        moduleMessage.setParam(params.toString());
        ModuleManager.getInstance().sendModuleMessage(moduleMessage);
    }

    @Override
    public void onGetAssets(HKSCAssetsBean assetsBean) {
        // Writes the header totals as the returned strings; only the profit field gets a color.
        String profitVal = assetsBean.getTotal_income_balance();
        mTvTotalAssets.setText(assetsBean.getAssert_val());
        mTvValue1.setText(assetsBean.getMarket_val());
        mTvValue2.setText(assetsBean.getEnable_balance());
        mTvValue3.setText(profitVal); //持仓盈亏
        mTvValue4.setText(assetsBean.getFetch_cash());
        // Positive profit is red, negative is green, and zero or unparseable text is black; empty
        // text keeps the current color.
        if (!TextUtils.isEmpty(profitVal)) {
            double value = 0;
            try {
                value = Double.parseDouble(profitVal);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            int color = com.jalvirex.android.R.color.trade_black;
            if (value > 0) {
                color = com.jalvirex.android.R.color.trade_up_red;
            } else if (value < 0) {
                color = com.jalvirex.android.R.color.trade_down_green;
            }
            mTvValue3.setTextColor(_mActivity.getResources().getColor(color));
        }
    }
}
