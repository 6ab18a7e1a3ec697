/*
 * Fetches the account's appropriateness records from STQueryRepository and builds a fixed list of
 * four category rows. Each record whose is_open is "1" and whose type is not empty selects one
 * row: type codes "3" to "6" map in order to rows one to four, and other codes are ignored.
 * Failures hand the error info to the view, and both outcomes reach it only while it is attached.
 */
package com.jalvirex.android.trade_stock_transfer.module.query.appropriateness;

import android.text.TextUtils;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_stock_transfer.data.bean.Appropriateness;
import com.jalvirex.android.trade_stock_transfer.data.source.STQueryRepository;

import java.util.ArrayList;
import java.util.List;

public class AppropriatenessPresenter extends TBPresenter<AppropriatenessContract.IView> implements AppropriatenessContract.IPresenter {
    @Override
    public void query() {
        STQueryRepository
                .getInstance()
                .queryAppropriatenessType()
                .subscribe(new TradeBaseDisposableSubscriber<List<Appropriateness>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        // Skips the callback if the view was detached while the request ran.
                        if (isViewAttached()) {
                            getView().onError(e.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<Appropriateness> appropriatenesses) {
                        // A null response delivers nothing to the view.
                        if (appropriatenesses != null) {
                            List<Appropriateness> list = new ArrayList<>();
                            // Rows start unselected and are always added in this order, so an
                            // empty response still yields four unselected rows.
                            Appropriateness type1 = new Appropriateness("一类合格投资者", "可交易所有挂牌公司股票", false);
                            Appropriateness type2 = new Appropriateness("二类合格投资者", "只能交易创新层和精选层挂牌公司股票", false);
                            Appropriateness type3 = new Appropriateness("三类合格投资者", "只能交易精选层挂牌公司股票", false);
                            Appropriateness type4 = new Appropriateness("四类合格投资者", "可交易优先股", false);
                            for (Appropriateness appropriateness : appropriatenesses) {
                                // "1".equals tolerates a null is_open, and the isEmpty check
                                // (which also covers null) keeps a null type out of the switch,
                                // which would throw on it.
                                if ("1".equals(appropriateness.getIs_open()) && !TextUtils.isEmpty(appropriateness.getAppropriatenes_type())) {
                                    // Example: records {is_open "1", type "4"} and {is_open "0",
                                    // type "3"} select only row two; a repeated type just sets the
                                    // same row true again.
                                    switch (appropriateness.getAppropriatenes_type()) {
                                        case "3":
                                            type1.setSelected(true);
                                            break;
                                        case "4":
                                            type2.setSelected(true);
                                            break;
                                        case "5":
                                            type3.setSelected(true);
                                            break;
                                        case "6":
                                            type4.setSelected(true);
                                            break;
                                    }
                                }
                            }

                            list.add(type1);
                            list.add(type2);
                            list.add(type3);
                            list.add(type4);
                            if (isViewAttached()) {
                                getView().onGetList(list);
                            }
                        }
                    }
                });
    }
}
