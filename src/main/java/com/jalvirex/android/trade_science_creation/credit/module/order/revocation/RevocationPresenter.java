/*
 * Loads today's cancellable orders through QueryRepository and hands the list or error text to the
 * view. The cancel flow centres on one stored order, mCurRevocationData. It must be set through
 * setCurRevocationData first, because each submit method does nothing while it is null and submit
 * passes it straight to the dialog. Cancels go through OrderRepository.orderRevocation with the
 * order's number, order type "0" and exchange type. Success shows the returned message and reloads
 * the list; the continue path instead reloads at once and sends a module message that opens the
 * credit trade screen for the same stock and direction. Every callback checks isViewAttached
 * before touching the view.
 */
package com.jalvirex.android.trade_science_creation.credit.module.order.revocation;

import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_login.TradeLogin;
import com.jalvirex.android.trade_credit.data.bean.DangRiKeCheDanWeiTuoBean;
import com.jalvirex.android.trade_science_creation.credit.data.source.OrderRepository;
import com.jalvirex.android.trade_science_creation.credit.data.source.QueryRepository;
import com.jalvirex.android.trade_science_creation.module.dialog.EntrustConfirmDialog;
import com.jalvirex.android.trade_science_creation.tool.NormalTradeTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RevocationPresenter extends TBPresenter<RevocationContract.IView> implements RevocationContract.IPresenter {
    /**
     * Set to an EntrustOrderAdapter by the constructor; its getters read mCurRevocationData each
     * time they are called.
     */
    public EntrustConfirmDialog.EntrustConfirmData mOrderDataAdapter;

    /**
     * The one order that the dialog, the cancel requests and the trade-screen jump all act on; a
     * later setCurRevocationData call replaces it.
     */
    private DangRiKeCheDanWeiTuoBean mCurRevocationData;

    public RevocationPresenter() {
        // The field is still null here, so every instance gets its own EntrustOrderAdapter.
        if (mOrderDataAdapter == null) {
            this.mOrderDataAdapter = new EntrustOrderAdapter();
        }
    }

    @Override
    public void query() {
        // A new repository is built for each query; a failure passes only the error_info text to
        // setQueryError.
        new QueryRepository().queryDangRiKeCheDanWeiTuo().subscribe(new TradeBaseDisposableSubscriber<List<DangRiKeCheDanWeiTuoBean>>() {
            @Override
            public void onNext(List<DangRiKeCheDanWeiTuoBean> dangRiKeCheDanWeituoList) {
                if (isViewAttached()) {
                    getView().onGetDataList(dangRiKeCheDanWeituoList);
                }
            }

            @Override
            public void onFailed(NetResultErrorException exception) {
                if (isViewAttached()) {
                    getView().setQueryError(exception.getError_info());
                }
            }
        });
    }

    @Override
    public void submitRevocation() {
        if (mCurRevocationData != null) {
            String order_no = mCurRevocationData.getEntrust_no();
            // The order number and market come from the stored order, and the order type is fixed
            // at "0".
            String order_type = "0";
            String market = mCurRevocationData.getExchange_type();
            new OrderRepository().orderRevocation(order_no, order_type, market).subscribe(new TradeBaseDisposableSubscriber<JSONObject>() {
                @Override
                public void onNext(JSONObject jsonObject) {

                    if (isViewAttached()) {
                        // On success the server's error_info text is shown as the message, or ""
                        // if it is missing. true makes the fragment reload the list once the
                        // dialog is dismissed.
                        getView().showInfoDialog(jsonObject.optString("error_info"), true);
                    }

                }

                @Override
                public void onFailed(NetResultErrorException mNetResultErrorException) {
                    if (isViewAttached()) {
                        // On failure the error is shown with false, so the list is not reloaded.
                        getView().showInfoDialog(mNetResultErrorException.getError_info(), false);
                    }

                }
            });
        }

    }

    @Override
    public void setCurRevocationData(DangRiKeCheDanWeiTuoBean data) {
        this.mCurRevocationData = data;
    }

    @Override
    public void submitRevocation(DangRiKeCheDanWeiTuoBean revocationBean) {
        // Sends the same request and handles the result the same way as the no-argument form,
        // using the stored order.
        if (mCurRevocationData != null) {
            String order_no = mCurRevocationData.getEntrust_no();
            String order_type = "0";
            String market = mCurRevocationData.getExchange_type();
            new OrderRepository().orderRevocation(order_no, order_type, market).subscribe(new TradeBaseDisposableSubscriber<JSONObject>() {
                @Override
                public void onNext(JSONObject jsonObject) {
                    if (isViewAttached()) {
                        getView().showInfoDialog(jsonObject.optString("error_info"), true);
                    }

                }

                @Override
                public void onFailed(NetResultErrorException mNetResultErrorException) {
                    if (isViewAttached()) {
                        getView().showInfoDialog(mNetResultErrorException.getError_info(), false);
                    }

                }
            });
        }

    }

    @Override
    public void submitContinueBuy(DangRiKeCheDanWeiTuoBean revocationBean) {
        // Sends the same cancel request; only the success handling differs from submitRevocation.
        if (mCurRevocationData != null) {
            String order_no = mCurRevocationData.getEntrust_no();
            String order_type = "0";
            String market = mCurRevocationData.getExchange_type();
            new OrderRepository().orderRevocation(order_no, order_type, market).subscribe(new TradeBaseDisposableSubscriber<JSONObject>() {
                @Override
                public void onNext(JSONObject jsonObject) {
                    if (isViewAttached()) {
                        // The list reload and the trade-screen jump happen only on success; a
                        // failure shows the error and neither happens.
                        getView().refreshRevocation();
                        positionJump(mCurRevocationData);
                    }

                }

                @Override
                public void onFailed(NetResultErrorException mNetResultErrorException) {
                    if (isViewAttached()) {
                        getView().showInfoDialog(mNetResultErrorException.getError_info(), false);
                    }

                }
            });
        }
    }

    /**
     * Builds a module message whose JSON param holds the stock code and name, the market converted
     * by transferMarket, and trade_type "0" for buy or "1" for sell, then sends it through
     * ModuleManager.
     */
    private void positionJump(DangRiKeCheDanWeiTuoBean bean) {
        ModuleMessage moduleMsg = new ModuleMessage();
        JSONObject object = new JSONObject();
        // Direction is read with NormalTradeTool here, while both adapters use StockInfoTool.
        int trade_type = NormalTradeTool.transEntrustBs(bean.getEntrust_bs());
        // 0: buy, 1: sell
        if (trade_type == 0) {
            try {
                moduleMsg.setMsgNo("810");
                moduleMsg.setToModule("trade.credit.multi");
                object.put("stock_code", bean.getStock_code());
                object.put("stock_name", bean.getStock_name());
                object.put("market", StockInfoTool.transferMarket(bean.getExchange_type()));
                object.put("trade_type", "0");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (trade_type == 1) {
            try {
                moduleMsg.setMsgNo("810");
                moduleMsg.setToModule("trade.credit.multi");
                object.put("stock_code", bean.getStock_code());
                object.put("stock_name", bean.getStock_name());
                object.put("market", StockInfoTool.transferMarket(bean.getExchange_type()));
                object.put("trade_type", "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The action and param are set after either branch, so both directions share them.
        moduleMsg.setAction(4);
        moduleMsg.setParam(object.toString());
        ModuleManager.getInstance().sendModuleMessage(moduleMsg);
    }

    @Override
    public void submit() {
        if (isViewAttached()) {
            // Whatever order is stored is passed on, which is null if setCurRevocationData was
            // never called.
            getView().showRevocationDialog(mCurRevocationData);
        }
    }

    /**
     * Confirmation content for the cancel: a fixed title, the logged-in client's name, and
     * attributes read from the current order at call time.
     */
    private class EntrustOrderAdapter implements EntrustConfirmDialog.EntrustConfirmData {
        @Override
        public CharSequence getTitle() {
            return "撤单确认";
        }

        @Override
        public CharSequence getClientName() {
            // The client name is read from the account info that TradeLogin returns for "B".
            JSONObject account = TradeLogin.getTradeLoginAction().getAccountInfo("B");
            return account.optString("client_name");
        }

        @Override
        public CharSequence getStockAccount() {
            return mCurRevocationData != null ? mCurRevocationData.getStock_account() : null;
        }

        @Override
        public List<EntrustConfirmDialog.EntrustAttribute> getAttributes() {
            ArrayList<EntrustConfirmDialog.EntrustAttribute> list = new ArrayList<>();
            // When no order is stored, each attribute value falls back to "", while
            // getStockAccount returns null.
            list.add(new EntrustConfirmDialog.EntrustAttribute("业务名称", mCurRevocationData != null ? mCurRevocationData.getEntrust_name() : ""));
            list.add(new EntrustConfirmDialog.EntrustAttribute("证券简称", mCurRevocationData != null ? mCurRevocationData.getStock_name() : ""));
            list.add(new EntrustConfirmDialog.EntrustAttribute("证券代码", mCurRevocationData != null ? mCurRevocationData.getStock_code() : ""));
            list.add(new EntrustConfirmDialog.EntrustAttribute("委托价格", mCurRevocationData != null ? mCurRevocationData.getEntrust_price() : ""));
            list.add(new EntrustConfirmDialog.EntrustAttribute("委托数量", mCurRevocationData != null ? mCurRevocationData.getEntrust_amount() : ""));
            list.add(new EntrustConfirmDialog.EntrustAttribute("成交数量", mCurRevocationData != null ? mCurRevocationData.getBusiness_amount() : ""));
            return list;
        }

        @Override
        public CharSequence getTips() {
            // No tips text is supplied.
            return null;
        }
    }
}
