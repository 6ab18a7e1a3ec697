/*
 * Supplies the cancel-order popup with its data. initAccount reads the logged-in account and
 * client name, each query fetches cancellable orders from LightningRepository, and a chosen order
 * is turned into the rows a confirmation popup lists. Query results reach the view only while it
 * is still attached, so a popup released mid-request gets nothing. getEntrustInfo reuses the
 * client name stored by initAccount, so initAccount should run first.
 */
package com.jalvirex.android.trade_lightning.module.normal.revocation;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_lightning.data.bean.NormalRevocationBean;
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

public class RevocationPresenter extends BasePresenter<RevocationContract.IView> implements RevocationContract.IPresenter {
    /**
     * 当前账号
     */
    private String mCurAccount;
    /**
     * 当前客户名称
     */
    private String mCurClientName;

    @Override
    public void queryRevocationList() {
        // A new repository is built on each call, and the list arrives through onNext.
        new LightningRepository().queryRevocationList()
                .subscribe(new TradeBaseDisposableSubscriber<List<NormalRevocationBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        // On failure the view switches to its error state and then shows a toast
                        // with the server's error text.
                        if (isViewAttached()) {
                            getView().onQueryError();
                            getView().showToast(e.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<NormalRevocationBean> list) {
                        if (isViewAttached()) {
                            getView().onGetRevocationList(list);
                        }
                    }
                });
    }

    @Override
    public ConfirmData getEntrustInfo(NormalRevocationBean data) {
        ConfirmData confirmData = new ConfirmData();
        // The confirmation lists these four rows in this order: entrust method, filled amount,
        // price, entrusted amount.
        ArrayList<ConfirmAttribute> attributes = new ArrayList<>();
        attributes.add(new ConfirmAttribute("委托方式", data.getEntrust_name()));
        attributes.add(new ConfirmAttribute("成交数量", data.getBusiness_amount()));
        attributes.add(new ConfirmAttribute("委托价格", data.getEntrust_price()));
        attributes.add(new ConfirmAttribute("委托数量", data.getEntrust_amount()));

        confirmData.setStock_name(data.getStock_name());
        confirmData.setStock_code(data.getStock_code());
        // The account shown comes from the order's own stock account, not from mCurAccount.
        confirmData.setAccount(data.getStock_account());
        // This is null if initAccount has not run.
        confirmData.setClient_name(mCurClientName);
        confirmData.setPageType(PageType.PAGE_REVOCATION);
        confirmData.setExchange_type(data.getExchange_type());
        confirmData.setEntrust_no(data.getEntrust_no());
        confirmData.setAttributes(attributes);
        return confirmData;
    }

    @Override
    public void initAccount() {
        ITradeLoginAction loginAction = TradeLogin.getTradeLoginAction();
        if (loginAction != null) {
            String account;
            // Reads account slot "A", the same key the popup passes when switching accounts.
            JSONObject jsonObject = loginAction.getAccountInfo("A");
            int counterTYpe = TradeConfigManager.getInstance().getItemConfig().getCounterType();
            // Counter type 1 selects the customer code; any other value selects the fund account.
            // A missing key yields an empty string.
            if (1 == counterTYpe) {
                account = jsonObject.optString("cust_code", "");
            } else {
                account = jsonObject.optString("fund_account", ""); // 资金账号
            }
            mCurAccount = account;
            mCurClientName = jsonObject.optString("client_name", "");
            // Called without an attachment check, so this must run after attachView, as the
            // popup's constructor does.
            getView().setAccount(mCurAccount);
        } else {
            // Without a login action the account stays null and the view only shows a toast.
            getView().showToast("登录异常");
        }
    }
}
