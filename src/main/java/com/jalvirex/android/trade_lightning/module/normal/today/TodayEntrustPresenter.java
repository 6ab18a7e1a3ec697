/*
 * Fetches the list of today's entrusts from LightningRepository and passes either the list or an
 * error to the attached view. It also turns one selected TodayEntrustBean into ConfirmData for the
 * confirmation page, and loads the current account from the trade login module. initAccount fills
 * mCurClientName, which getEntrustInfo copies into every ConfirmData it builds, so initAccount
 * should run before any entry is converted.
 */
package com.jalvirex.android.trade_lightning.module.normal.today;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_lightning.data.bean.TodayEntrustBean;
import com.jalvirex.android.trade_lightning.data.source.LightningRepository;
import com.jalvirex.android.trade_lightning.module.normal.PageType;
import com.jalvirex.android.trade_lightning.module.normal.confirm.ConfirmAttribute;
import com.jalvirex.android.trade_lightning.module.normal.confirm.ConfirmData;
import com.jalvirex.android.trade_login.ITradeLoginAction;
import com.jalvirex.android.trade_login.TradeLogin;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TodayEntrustPresenter extends BasePresenter<TodayEntrustContract.IView> implements TodayEntrustContract.IPresenter {

    private String mCurAccount;
    /**
     * Client name from the login account info; it stays null until initAccount runs while a login
     * action is available, and is empty when the key is absent.
     */
    private String mCurClientName;

    @Override
    public void queryRevocationList() {
        // The subscription reports back only through the two callbacks below; the presenter keeps
        // no copy of the list.
        new LightningRepository().queryTodayEntrust()
                .subscribe(new TradeBaseDisposableSubscriber<List<TodayEntrustBean>>() {
            @Override
            public void onFailed(NetResultErrorException e) {
                // The response can arrive after the view has detached, so both callbacks check
                // attachment first and a late result or error is dropped.
                if (isViewAttached()) {
                    TodayEntrustPresenter.this.getView().onQueryError();
                    TodayEntrustPresenter.this.getView().showToast(e.getError_info());
                }
            }

            @Override
            public void onNext(List<TodayEntrustBean> data) {
                if (isViewAttached()) {
                    TodayEntrustPresenter.this.getView().onGetTodayEntrustList(data);
                }
            }
        });
    }

    @Override
    public ConfirmData getEntrustInfo(TodayEntrustBean bean) {
        ConfirmData data = new ConfirmData();
        ArrayList<ConfirmAttribute> attributes = new ArrayList<>();
        // These four rows appear on the confirmation page in this order: entrust method, traded
        // amount, entrust price, entrust amount.
        attributes.add(new ConfirmAttribute("委托方式", bean.getEntrust_name()));
        attributes.add(new ConfirmAttribute("成交数量", bean.getBusiness_amount()));
        attributes.add(new ConfirmAttribute("委托价格", bean.getEntrust_price()));
        attributes.add(new ConfirmAttribute("委托数量", bean.getEntrust_amount()));
        data.setStock_name(bean.getStock_name());
        data.setStock_code(bean.getStock_code());
        data.setAccount(bean.getStock_account());

        data.setClient_name(mCurClientName);
        // The page type tells the confirmation page that the data comes from the today-entrust
        // list.
        data.setPageType(PageType.PAGE_TODAY_ENTRUST);
        data.setExchange_type(bean.getExchange_type());
        data.setEntrust_no(bean.getEntrust_no());
        data.setAttributes(attributes);
        return data;
    }

    @Override
    public void initAccount() {
        ITradeLoginAction loginAction = TradeLogin.getTradeLoginAction();
        if (loginAction != null) {
            JSONObject accountInfo = loginAction.getAccountInfo("A");
            // Counter type 1 takes the account from cust_code, and any other value takes it from
            // fund_account; a missing key yields an empty string rather than null.
            int counterType = TradeConfigManager.getInstance().getItemConfig().getCounterType();
            String userName;
            if (1 == counterType) {
                userName = accountInfo.optString("cust_code", "");
            } else {
                userName = accountInfo.optString("fund_account", "");
            }
            mCurAccount = userName;
            mCurClientName = accountInfo.optString("client_name", "");
            getView().setAccount(userName);
        } else {
            // Without a login action no account fields are set, and the view only gets a toast.
            getView().showToast("登录异常");
        }
    }


}
