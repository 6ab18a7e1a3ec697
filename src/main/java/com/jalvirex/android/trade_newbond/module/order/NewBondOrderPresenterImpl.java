/*
 * Loads limit and calendar data from NewBondSourceRepository and turns the checked rows into one
 * order, submitted only after the user confirms. Every repository callback checks isViewAttached
 * first, because the fragment detaches in onDestroyView and a reply can arrive afterwards. Errors
 * with a null Throwable are dropped. commitBuy reads the rows from the view, so it sends whatever
 * amounts and checked flags the list holds at that moment.
 */
package com.jalvirex.android.trade_newbond.module.order;

import android.text.TextUtils;

import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_newbond.data.bean.NewBondBuyBean;
import com.jalvirex.android.trade_newbond.data.bean.NewBondCalendarBean;
import com.jalvirex.android.trade_newbond.data.bean.NewBondLimitBean;
import com.jalvirex.android.trade_newbond.data.source.NewBondSourceRepository;
import com.jalvirex.android.trade_newbond.module.dialogs.NewBondOrderEnsureDialog;

import java.util.List;

public class NewBondOrderPresenterImpl extends TBPresenter<NewBondOrderContract.IView>
        implements NewBondOrderContract.IPresenter{

    public NewBondOrderPresenterImpl(){

    }

    @Override
    public void queryLimit() {
        NewBondSourceRepository.getInstance().queryLimit(new TKValueCallback<List<NewBondLimitBean>>(){
            @Override
            public void onSuccess(List<NewBondLimitBean> limitList) {
                if (isViewAttached()){
                    getView().setLimitList(limitList);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (isViewAttached() && error!=null){
                    getView().setLimitError(error.getMessage());
                }
            }
        });
    }

    @Override
    public void queryCalendar() {
        // On success the view replaces its list and shows or hides the footer; on failure it marks
        // the list as errored and shows the message.
        NewBondSourceRepository.getInstance().queryCalendar("5", "", new TKValueCallback<List<NewBondCalendarBean>>(){
            @Override
            public void onSuccess(List<NewBondCalendarBean> calendarList) {
                if (isViewAttached()){
                    getView().setCalendarList(calendarList);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (isViewAttached() && error != null) {
                    getView().setCalendarError(error.getMessage());
                }
            }
        });
    }

    @Override
    public void commitBuy() {
        // Expects an attached view, since getView() is used directly here without the check the
        // callbacks make.
        List<NewBondCalendarBean> list = getView().getCalendarList();
        if (list == null || list.size() == 0) {
            getView().setBuyError("今日暂无可申购新债！");
            return;
        }
        // An empty string means no row is checked, which gets its own message, separate from the
        // empty-list case above.
        final String entrustCodes = getEntrustCodes(list);
        if (TextUtils.isEmpty(entrustCodes)) {
            getView().setBuyError("请勾选要申购的代码！");
            return;
        }

        // Nothing is sent until the user confirms, and the dialog also receives the full row list.
        // entrustCodes is captured as built here, so edits made while the dialog is open are not
        // sent.
        NewBondOrderEnsureDialog orderEnsureDialog = new NewBondOrderEnsureDialog(getView().getThisContext(), new NewBondOrderEnsureDialog.IEnsureListener() {
            @Override
            public void onEnsure() {
                NewBondSourceRepository.getInstance().submitBuy(entrustCodes, new TKValueCallback<List<NewBondBuyBean>>() {
                    @Override
                    public void onSuccess(List<NewBondBuyBean> list) {
                        if (isViewAttached()) {
                            getView().setBuySuccess(list);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (isViewAttached() && error != null) {
                            getView().setBuyError(error.getMessage());
                        }
                    }
                });
            }
        }, list);
        orderEnsureDialog.show();
    }

    /**
     * Each checked row becomes six fields joined by ':' in this order: code, exchange type, price,
     * entrust amount, stock account and name. Rows are joined by '|'. For two checked rows the
     * result is "codeA:…:nameA|codeB:…:nameB", because the trailing '|' is removed. Unchecked rows
     * are skipped, and if none is checked the result is an empty string.
     */
    private String getEntrustCodes(List<NewBondCalendarBean> list) {
        StringBuilder stringBuilder = new StringBuilder();
        if(list != null) {
            for(NewBondCalendarBean bean : list) {
                if(bean.isChecked()) {
                    stringBuilder.append(bean.getStock_code()).append(":")
                            .append(bean.getExchange_type()).append(":")
                            .append(bean.getLast_price()).append(":")
                            .append(bean.getEntrustAmount()).append(":")
                            .append(bean.getStock_account()).append(":")
                            .append(bean.getStock_name()).append("|");
                }
            }

            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
        }

        return stringBuilder.toString();
    }
}
