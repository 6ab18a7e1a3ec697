/*
 * Fetches the stock holdings list from the repository and passes either the list or the error text
 * back to the query view.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.gupiaochicang;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_credit.data.bean.ZhengQuanChiCangBean;
import com.jalvirex.android.trade_science_creation.credit.data.source.QueryRepository;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.List;

public class GuPiaoChiCangPresenter extends BasePresenter<TradeQueryContract.IView>
        implements TradeQueryContract.IPresenter<TradeQueryContract.IView> {

    @Override
    public void query() {
        // This call takes no arguments, so the view's date range plays no part here; a new
        // repository is created for each query.
        new QueryRepository()
                .queryZhengQuanChiCang()
                .subscribe(new TradeBaseDisposableSubscriber<List<ZhengQuanChiCangBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException exception) {
                        // Both callbacks check attachment first, so a result that arrives after
                        // the view has detached is dropped rather than applied.
                        if (isViewAttached()) {
                            getView().setQueryError(exception.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<ZhengQuanChiCangBean> dataList) {
                        if (isViewAttached()) {
                            getView().onGetDataList(dataList);
                        }
                    }

                });
    }
}
