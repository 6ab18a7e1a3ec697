/*
 * Loads the cancellable quota applications and runs a two-step cancel. submit stores the chosen
 * record's entrust number and asks the view to confirm, showing the record's three amounts. cancel
 * later sends that stored number to OrderRepository.cancelQuota. Network callbacks touch the view
 * only while it is attached.
 */
package com.jalvirex.android.trade_credit.module.order.quotaapply.cancel;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_credit.data.bean.ShenQingTiaoEKeQuXiaoBean;
import com.jalvirex.android.trade_credit.data.source.OrderRepository;
import com.jalvirex.android.trade_credit.data.source.QueryRepository;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuotaCancelPresenter extends TBPresenter<QuotaCancelContract.IView> implements QuotaCancelContract.IPresenter {

    /**
     * State shared between submit and cancel, null until submit first runs. A second submit before
     * confirming overwrites it, so cancel sends whichever record was staged last.
     */
    private String mWillCancelEntrustNo;

    @Override
    public void query() {
        QueryRepository repo = new QueryRepository();
        repo.queryShenQingTiaoEKeQuXiao("").subscribe(new TradeBaseDisposableSubscriber<List<ShenQingTiaoEKeQuXiaoBean>>() {
            @Override
            public void onFailed(NetResultErrorException e) {
                if (isViewAttached()) {
                    getView().setQueryError(e.getError_info());
                }
            }

            @Override
            public void onNext(List<ShenQingTiaoEKeQuXiaoBean> list) {
                if (isViewAttached()) {
                    getView().onGetDataList(list);
                }
            }
        });
    }

    @Override
    public void submit(ShenQingTiaoEKeQuXiaoBean bean) {
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("申请总额度", bean.getTotal_apply_quota());
            jsonData.put("申请融资额度", bean.getFin_apply_quota());
            jsonData.put("申请融券额度", bean.getSlo_apply_quota());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mWillCancelEntrustNo = bean.getEntrust_no();

        getView().showCancelDialog(jsonData);
    }

    @Override
    public void cancel() {
        OrderRepository orderRepository = new OrderRepository();
        orderRepository.cancelQuota(mWillCancelEntrustNo).subscribe(new TradeBaseDisposableSubscriber<BaseJsonbean>() {
            @Override
            public void onFailed(NetResultErrorException e) {
                if (isViewAttached()) {
                    getView().showToast(e.getError_info());
                }
            }

            @Override
            public void onNext(BaseJsonbean bean) {
                if (isViewAttached()) {
                    // On success, the response's error_info text becomes the toast message, and
                    // the list is then reloaded through the view.
                    getView().showToast(bean.getError_info());
                    getView().refresh();
                }
            }
        });
    }
}
