/*
 * Presenter that runs the RongZiBiaoDi query when the fragment's query button is pressed. It reads
 * the stock code from the view and asks QueryRepository for BiaoDiZhengQuanBean records. It then
 * passes the list, or the server's error text, back to the view. Nothing is delivered once the
 * view has detached.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.biaodizhengquan.rongzibiaodi;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_science_creation.credit.data.bean.BiaoDiZhengQuanBean;
import com.jalvirex.android.trade_science_creation.credit.data.source.QueryRepository;
import com.jalvirex.android.trade_science_creation.credit.module.query.StockCodeSearchContract;

import java.util.List;

public class RongZiBiaoDiPresenter extends TBPresenter<StockCodeSearchContract.IView> implements StockCodeSearchContract.IPresenter {

    @Override
    public void query() {
        // The code is read from the view right away, so query() needs an attached view; an empty
        // code goes to the repository as "".
        new QueryRepository().queryBiaoDiZhengQuan(getView().getStockCode())
                .subscribe(new TradeBaseDisposableSubscriber<List<BiaoDiZhengQuanBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        // Guards against a reply arriving after the fragment is gone.
                        if(isViewAttached()){
                            getView().setQueryError(e.getError_info());
                        }

                    }

                    @Override
                    public void onNext(List<BiaoDiZhengQuanBean> dataList) {
                        // The list goes to the view as received, but only while it is still
                        // attached.
                        if(isViewAttached()){
                            getView().onGetDataList(dataList);
                        }
                    }
                });
    }
}
