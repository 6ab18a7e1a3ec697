/*
 * Drives the batch subscription screen through the repository. queryLimit and queryCalendar
 * forward server results to the view. commitBuy turns the checked rows into one order string,
 * confirms it in a dialog and submits it. openPermission sends a row's accounts_list to the
 * permission handler and refreshes on success. Each async callback checks isViewAttached first, so
 * results that arrive after detachView are dropped, and errors with a null Throwable are dropped
 * too.
 */
package com.jalvirex.android.trade_offering.module.order;

import android.text.TextUtils;

import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_cdr.CDRCard;
import com.jalvirex.android.trade_cdr.CDRPermissionCallback;
import com.jalvirex.android.trade_cdr.TradeCDRPermissionHelper;
import com.jalvirex.android.trade_offering.data.bean.OfferingBuyBean;
import com.jalvirex.android.trade_offering.data.bean.OfferingCalendarBean;
import com.jalvirex.android.trade_offering.data.bean.OfferingLimitBean;
import com.jalvirex.android.trade_offering.data.source.OfferingSourceRepository;
import com.jalvirex.android.trade_offering.module.dialogs.OfferingOrderEnsureDialog;

import java.util.HashMap;
import java.util.List;

/**
 * MVP模式中的P层，处理V层的逻辑，同时调用M层的数据接口
 */
public class OfferingOrderPresenterImpl extends TBPresenter<IOfferingOrderContract.IView> implements IOfferingOrderContract.IPresenter {

    @Override
    public void queryLimit() {
        //调用M层查询额度，通过TKValueCallback获取服务器返回数据
        OfferingSourceRepository.getInstance().queryLimit(new TKValueCallback<List<OfferingLimitBean>>() {
            @Override
            public void onSuccess(List<OfferingLimitBean> list) {
                if(isViewAttached()) { //界面仍绑定时才回调
                    getView().setLimitList(list);
                }
            }

            @Override
            public void onError(Throwable t) {
                if(isViewAttached() && t != null) {
                    getView().setLimitError(t.getMessage());
                }
            }
        });
    }

    @Override
    public void queryCalendar() {
        //查询新股日历
        OfferingSourceRepository.getInstance().queryCalendar("5", "", new TKValueCallback<List<OfferingCalendarBean>>() {
            @Override
            public void onSuccess(List<OfferingCalendarBean> list) {
                if(isViewAttached()) {
                    getView().setCalendarList(list);
                }
            }

            @Override
            public void onError(Throwable t) {
                if(isViewAttached() && t != null) {
                    getView().setCalendarError(t.getMessage());
                }
            }
        });
    }

    @Override
    public void commitBuy() {
        //从V层取得申购列表
        List<OfferingCalendarBean> calendarList = getView().getCalendarList();
        if (calendarList == null || calendarList.size() == 0) {
            getView().setBuyError("今日暂无可申购新股！");
            return;
        }
        // An empty string means that no row is checked.
        final String entrustCodes = getEntrustCodes(calendarList);
        if (TextUtils.isEmpty(entrustCodes)) {
            getView().setBuyError("请勾选要申购的代码！");
            return;
        }

        // The dialog receives the full list, not only the checked rows. The submit runs only on
        // confirm, and it sends the entrustCodes built here, so any change made while the dialog
        // is open is not included.
        OfferingOrderEnsureDialog ensureDialog = new OfferingOrderEnsureDialog(getView().getThisContext(), new OfferingOrderEnsureDialog.IEnsureListener() {
            @Override
            public void onEnsure() {
                OfferingSourceRepository.getInstance().submitBuy(entrustCodes, new TKValueCallback<List<OfferingBuyBean>>() {
                    @Override
                    public void onSuccess(List<OfferingBuyBean> list) {
                        if(isViewAttached()) {
                            getView().setBuySuccess(list);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if(isViewAttached() && t != null) {
                            getView().setBuyError(t.getMessage());
                        }
                    }
                });
            }
        }, calendarList);
        ensureDialog.show();
    }

    @Override
    public void openPermission(OfferingCalendarBean calendarBean) {
        //开通交易权限，完成后刷新页面
        HashMap<String, String> requestParamMap = new HashMap<>();
        // accounts_list is the only request parameter, while the card's account type and type are
        // fixed values.
        requestParamMap.put("accounts_list", calendarBean.getAccounts_list());

        CDRCard cdrCard = new CDRCard();
        cdrCard.setAccountType("A");
        cdrCard.setType(2);
        cdrCard.setParams(requestParamMap);

        TradeCDRPermissionHelper.getInstance().getTradeCDRPermissionHandler().openPermission(cdrCard, new CDRPermissionCallback() {
            @Override
            public void next(CDRCard cdrCard) {
                // On success the view re-runs the full limit-then-calendar refresh. Cancel leaves
                // the screen unchanged.
                if(isViewAttached()) {
                    getView().doRefresh();
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 根据勾选的信息整理为一个字符串
     */
    private String getEntrustCodes(List<OfferingCalendarBean> calendarList) {
        // Each checked row adds code:exchange:price:amount:account:name plus "|". Example: one
        // checked row with "600001", "2", "10.00", "1000", "A1" and "X" gives
        // "600001:2:10.00:1000:A1:X". A null field is appended as the text "null".
        StringBuilder codes = new StringBuilder();
        if (calendarList != null) {
            for (OfferingCalendarBean calendarBean : calendarList) {
                if (calendarBean.isChecked()) {
                    codes.append(calendarBean.getStock_code())
                            .append(":")
                            .append(calendarBean.getExchange_type())
                            .append(":")
                            .append(calendarBean.getLast_price())
                            .append(":")
                            .append(calendarBean.getEntrustAmount())
                            .append(":")
                            .append(calendarBean.getStock_account())
                            .append(":")
                            .append(calendarBean.getStock_name())
                            .append("|");
                }
            }
            // Dropping the last character removes the trailing "|". An empty builder is skipped,
            // so when no row is checked the result is "".
            if (codes.length() > 0) {
                codes.deleteCharAt(codes.length() - 1);//去掉|
            }
        }
        return codes.toString();
    }

}
