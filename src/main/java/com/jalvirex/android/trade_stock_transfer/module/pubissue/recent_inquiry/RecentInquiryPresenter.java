/*
 * Calls STQueryRepository to fetch the recent inquiry list and to submit an inquiry, and routes
 * each result to the attached view. Every callback checks isViewAttached first, so a reply
 * arriving after detachView is dropped. Query failures go to setError; submit results, success or
 * failure, go to showInfoDialog with a refresh request.
 */
package com.jalvirex.android.trade_stock_transfer.module.pubissue.recent_inquiry;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_stock_transfer.data.bean.InquiryBean;
import com.jalvirex.android.trade_stock_transfer.data.source.STQueryRepository;

import java.util.List;

/**
 * Each request subscribes a fresh subscriber and nothing is stored, so a result goes to whichever
 * view is attached when it arrives.
 */
public class RecentInquiryPresenter extends TBPresenter<RecentInquiryContract.IView> implements RecentInquiryContract.IPresenter {
    @Override
    public void query() {
        STQueryRepository.getInstance().queryRecentInquire()
                .subscribe(new TradeBaseDisposableSubscriber<List<InquiryBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        // A failed list query only marks the list as errored; error_info is
                        // passed, but the fragment's setError does not show it.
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
        // 询价以发行代码报价，价格与数量取自询价弹框填写的值
        STQueryRepository.getInstance().submitInquiry(data.getIssue_code(), data.getStock_account(), data.getExchange_type(),
                data.getInquiry_price(), data.getInquiry_amount())
                .subscribe(new TradeBaseDisposableSubscriber<String>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (isViewAttached()) {
                            // Failures show the server's error_info and still ask for a refresh
                            // once the message is tapped.
                            getView().showInfoDialog(e.getError_info(), true);
                        }
                    }

                    @Override
                    public void onNext(String entrustNo) {
                        if (isViewAttached()) {
                            // The reply string is shown as the contract number, e.g.
                            // "委托已提交成功，合同号是123", and the list reloads after the message is tapped.
                            getView().showInfoDialog("委托已提交成功，合同号是" + entrustNo, true);
                        }
                    }
                });
    }
}
