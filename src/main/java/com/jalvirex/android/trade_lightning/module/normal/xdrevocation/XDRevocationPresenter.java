/*
 * Drives the revocation popup. It asks the repository for the revocation list and passes either
 * the list or the error to the attached view. When an entry is chosen, it turns that entry into
 * ConfirmData for a confirmation page. It also reads the current account from the login action.
 * initAccount fills mCurClientName, and getEntrustInfo copies it into the confirm data, so calling
 * getEntrustInfo before initAccount leaves the client name null.
 */
package com.jalvirex.android.trade_lightning.module.normal.xdrevocation;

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

public class XDRevocationPresenter extends BasePresenter<XDRevocationContract.IView> implements XDRevocationContract.IPresenter {
    /**
     * Either cust_code or fund_account, chosen by counter type in initAccount.
     */
    private String mCurAccount;
    private String mCurClientName;


    @Override
    public void queryRevocationList() {
        // A new repository is created for each query; both callbacks check isViewAttached because
        // the response can arrive after the view has gone.
        new LightningRepository().queryRevocationList().subscribe(new TradeBaseDisposableSubscriber<List<NormalRevocationBean>>() {
            @Override
            public void onFailed(NetResultErrorException e) {
                if (isViewAttached()) {
                    getView().onQueryError();
                    // On failure the view is told to show its error state and also shows the
                    // server's error text as a toast.
                    getView().showToast(e.getError_info());
                }
            }

            @Override
            public void onNext(List<NormalRevocationBean> listResponseBean) {
                if (isViewAttached()) {
                    getView().onGetDataList(listResponseBean);
                }
            }
        });
    }

    @Override
    public ConfirmData getEntrustInfo(NormalRevocationBean revocationBean) {
        ConfirmData confirmData = new ConfirmData();
        ArrayList<ConfirmAttribute> confirmAttributeList = new ArrayList<>();
        // The confirm page shows four labelled rows in this order: entrust method, deal quantity,
        // entrust price, entrust quantity.
        confirmAttributeList.add(new ConfirmAttribute("委托方式", revocationBean.getEntrust_name()));
        confirmAttributeList.add(new ConfirmAttribute("成交数量", revocationBean.getBusiness_amount()));
        confirmAttributeList.add(new ConfirmAttribute("委托价格", revocationBean.getEntrust_price()));
        confirmAttributeList.add(new ConfirmAttribute("委托数量", revocationBean.getEntrust_amount()));
        confirmData.setStock_name(revocationBean.getStock_name());
        confirmData.setStock_code(revocationBean.getStock_code());
        confirmData.setAccount(revocationBean.getStock_account());
        confirmData.setClient_name(mCurClientName);
        // Marks the confirmation as coming from today's entrust page.
        confirmData.setPageType(PageType.PAGE_TODAY_ENTRUST);
        confirmData.setExchange_type(revocationBean.getExchange_type());
        confirmData.setEntrust_no(revocationBean.getEntrust_no());
        confirmData.setAttributes(confirmAttributeList);
        return confirmData;
    }

    @Override
    public void initAccount() {
        ITradeLoginAction tradeLoginAction = TradeLogin.getTradeLoginAction();
        if (tradeLoginAction != null) {
            // Always reads the info for account type "A".
            JSONObject jsonObject = tradeLoginAction.getAccountInfo("A");
            int counterType = TradeConfigManager.getInstance().getItemConfig().getCounterType();
            String account;
            // Counter type 1 takes cust_code; any other value, for example 2, takes fund_account;
            // a missing key gives empty text.
            if (1 == counterType) {
                account = jsonObject.optString("cust_code", "");
            } else {
                account = jsonObject.optString("fund_account", "");
            }
            mCurAccount = account;
            mCurClientName = jsonObject.optString("client_name", "");
            // The view receives whichever id was chosen above.
            getView().setAccount(mCurAccount);
        } else {
            // With no login action, only the toast "登录异常" (login error) is shown, and the account
            // fields keep their previous values.
            getView().showToast("登录异常");
        }
    }
}
