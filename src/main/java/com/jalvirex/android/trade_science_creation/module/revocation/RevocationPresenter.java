/*
 * Turns the view's requests into repository calls and reports the results back to IView. Every
 * callback checks isViewAttached first, so results that arrive after detachView are dropped. List
 * queries end in onGetRevocationList, or in a toast followed by queryError. Submissions end in
 * showInfoDialog, whose flags tell the view whether to refresh and whether to call positionJump.
 * positionJump sends a module message to trade.normal.multi.
 */
package com.jalvirex.android.trade_science_creation.module.revocation;

import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.interfaces.TKCallback;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_normal.data.bean.RevocationBean;
import com.jalvirex.android.trade_science_creation.data.bean.RevocationResultBean;
import com.jalvirex.android.trade_science_creation.data.source.OrderRepository;
import com.jalvirex.android.trade_science_creation.data.source.QueryRepository;
import com.jalvirex.android.trade_science_creation.tool.NormalTradeTool;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RevocationPresenter extends TBPresenter<RevocationConstract.IView> implements RevocationConstract.IPresenter {

    @Override
    public void queryRevocationList() {
        // On failure the view gets the throwable's message as a toast, then queryError to stop its
        // indicators.
        QueryRepository.getInstance().queryRevocationList(new TKValueCallback<List<RevocationBean>>() {
            @Override
            public void onSuccess(List<RevocationBean> data) {

                if (isViewAttached()) {
                    getView().onGetRevocationList(data);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (isViewAttached()) {
                    getView().showToast(throwable.getMessage());
                    getView().queryError();
                }
            }
        });
    }

    @Override
    public void queryKCRevocationList() {
        // Handled the same way as queryRevocationList, but through the repository's KC list query.
        QueryRepository.getInstance().queryKCRevocationList(new TKValueCallback<List<RevocationBean>>() {
            @Override
            public void onSuccess(List<RevocationBean> data) {
                if (isViewAttached()) {
                    getView().onGetRevocationList(data);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (isViewAttached()) {
                    getView().showToast(throwable.getMessage());
                    getView().queryError();
                }
            }
        });
    }

    @Override
    public void submitRevocation(RevocationBean data) {
        // Passes a null bean, so dismissing the result dialog can refresh but never jump. A null
        // or empty result list shows no dialog at all.
        OrderRepository.getInstance().submitKCRevocation(data.getEntrust_no(), data.getExchange_type(), data.getStock_account(), new TKValueCallback<List<RevocationResultBean>>() {
            @Override
            public void onSuccess(List<RevocationResultBean> data) {
                if (isViewAttached() && data != null && data.size() > 0) {
                    RevocationResultBean resultBean = data.get(0);
                    // Message: the cancel order was submitted, followed by the contract number
                    // from the first result.
                    String message = "撤单委托成功，合同号是：" + resultBean.getEntrust_no();
                    getView().showInfoDialog(message, null, true, false);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (isViewAttached()) {
                    getView().showInfoDialog(throwable.getMessage(), null, false, false);
                }
            }
        });
    }

    @Override
    public void submitNormalRevocation(RevocationBean data) {
        // The callback parameter is named resultList so that data still refers to the submitted
        // order, which is then passed to showInfoDialog.
        OrderRepository.getInstance().submitNormalRevocation(data.getEntrust_no(), data.getExchange_type(), data.getStock_account(), new TKValueCallback<List<RevocationResultBean>>() {
            @Override
            public void onSuccess(List<RevocationResultBean> resultList) {
                if (isViewAttached() && resultList != null && resultList.size() > 0) {
                    RevocationResultBean resultBean = resultList.get(0);
                    String message = "撤单委托成功，合同号是：" + resultBean.getEntrust_no();
                    // needJump is false, so dismissing the dialog only refreshes the list.
                    getView().showInfoDialog(message, data, true, false);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (isViewAttached()) {
                    getView().showInfoDialog(throwable.getMessage(), data, false, false);
                }
            }
        });
    }

    @Override
    public void submitContinueBuy(RevocationBean data) {
        // This repository call returns no result, so the message uses the original order's
        // entrust_no.
        OrderRepository.getInstance().submitRevocation(data.getEntrust_no(), data.getExchange_type(), data.getStock_account(), new TKCallback() {
            @Override
            public void onSuccess() {
                if (isViewAttached()) {
                    // The list is refreshed at once and again when the dialog is dismissed,
                    // because isSuccess is true. The jump follows, because needJump is true.
                    getView().refreshList();
                    String message = "撤单委托成功，合同号是：" + data.getEntrust_no();
                    getView().showInfoDialog(message, data, true, true);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (isViewAttached()) {
                    getView().showInfoDialog(throwable.getMessage(), data, false, false);
                }
            }
        });
    }

    @Override
    public void positionJump(RevocationBean data) {
        ModuleMessage moduleMessage = new ModuleMessage();
        JSONObject param = new JSONObject();
        // 0 means buy and 1 means sell. The two branches below differ only in trade_type, "0" or
        // "1".
        int entrustType = NormalTradeTool.transEntrustBs(data.getEntrust_bs());
        // 0 = buy, 1 = sell
        if (entrustType == 0) {
            try {
                moduleMessage.setMsgNo("810");
                moduleMessage.setToModule("trade.normal.multi");
                param.put("stock_code", data.getStock_code());
                param.put("stock_name", data.getStock_name());
                // The market code comes from the order's exchange type through
                // StockInfoTool.transferMarket.
                param.put("market", StockInfoTool.transferMarket(data.getExchange_type()));
                param.put("trade_type", "0");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (entrustType == 1) {
            try {
                moduleMessage.setMsgNo("810");
                moduleMessage.setToModule("trade.normal.multi");
                param.put("stock_code", data.getStock_code());
                param.put("stock_name", data.getStock_name());
                param.put("market", StockInfoTool.transferMarket(data.getExchange_type()));
                param.put("trade_type", "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // These lines run for every type. For types other than 0 and 1, the message has no number
        // or target and its param is "{}".
        moduleMessage.setAction(4);
        moduleMessage.setParam(param.toString());
        ModuleManager.getInstance().sendModuleMessage(moduleMessage);
    }
}
