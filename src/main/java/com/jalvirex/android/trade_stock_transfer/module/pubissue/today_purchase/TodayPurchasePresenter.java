/*
 * Runs the two network calls behind the today-purchase screen and sends each result to the
 * attached view. Both calls go through the STQueryRepository singleton. Every callback checks
 * isViewAttached first, so results that arrive after detachView are dropped.
 */
package com.jalvirex.android.trade_stock_transfer.module.pubissue.today_purchase;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_stock_transfer.data.bean.InquiryBean;
import com.jalvirex.android.trade_stock_transfer.data.source.STQueryRepository;

import java.util.List;

public class TodayPurchasePresenter extends TBPresenter<TodayPurchaseContract.IView> implements TodayPurchaseContract.IPresenter {
    @Override
    public void query() {
        // A failed load sends the server's error_info to setError. A successful load passes the
        // list unchanged to onGetList.
        STQueryRepository.getInstance().queryTodayPurchase()
                .subscribe(new TradeBaseDisposableSubscriber<List<InquiryBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (isViewAttached()) {
                            getView().setError(e.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<InquiryBean> inquiryBeans) {
                        if (isViewAttached()) {
                            getView().onGetList(inquiryBeans);
                        }
                    }
                });
    }

    @Override
    public void submit(InquiryBean data) {
        // Submits the issue code, stock account, exchange type, inquiry price and inquiry amount
        // from the bean. It relies on the confirm dialogs having filled these fields.
        STQueryRepository.getInstance().submitPurchase(data.getIssue_code(), data.getStock_account(), data.getExchange_type(),
                data.getInquiry_price(), data.getInquiry_amount())
                .subscribe(new TradeBaseDisposableSubscriber<String>() {
                    // Failure and success both open an info dialog with doQuery true, so
                    // dismissing it reloads today's list either way.
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (isViewAttached()) {
                            getView().showInfoDialog(e.getError_info(), true);
                        }
                    }

                    @Override
                    public void onNext(String o) {
                        if (isViewAttached()) {
                            // The returned string is shown as the contract number after the fixed
                            // success text.
                            getView().showInfoDialog("委托已提交成功，合同号是" + o, true);
                        }
                    }
                });
    }
}
