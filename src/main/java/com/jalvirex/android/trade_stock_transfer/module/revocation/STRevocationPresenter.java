/*
 * Connects the revocation view to STQueryRepository: queryRevocationList forwards the loaded list
 * or reports an error, and submitRevocation shows the server's reply in an info dialog. Every
 * callback first checks isViewAttached, so replies arriving after detachView are dropped.
 */
package com.jalvirex.android.trade_stock_transfer.module.revocation;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_stock_transfer.data.bean.STRevocationBean;
import com.jalvirex.android.trade_stock_transfer.data.source.STQueryRepository;

import java.util.List;

public class STRevocationPresenter extends TBPresenter<STRevocationContract.IView> implements STRevocationContract.IPresenter {

    @Override
    public void queryRevocationList() {
        // Uses the repository singleton; results arrive through the callback, not a return value.
        STQueryRepository.getInstance().queryRevocationList(new TKValueCallback<List<STRevocationBean>>() {
            @Override
            public void onSuccess(List<STRevocationBean> dataList) {
                if (isViewAttached()){
                    getView().onGetRevocationList(dataList);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (isViewAttached()){
                    // A failure shows the throwable's message as a toast, then queryError puts the
                    // list in its error state and stops both refresh indicators.
                    getView().showToast(t.getMessage());
                    getView().queryError();
                }
            }
        });
    }

    @Override
    public void submitRevocation(STRevocationBean revocationBean) {
        // Cancels by entrust number and exchange type; no other field of the bean is sent.
        STQueryRepository.getInstance().submitRevocation(revocationBean.getEntrust_no(), revocationBean.getExchange_type(), new TKValueCallback<BaseJsonbean>() {
            @Override
            public void onSuccess(BaseJsonbean baseJsonbean) {
                // A null response body shows nothing and triggers no refresh.
                if (isViewAttached() && baseJsonbean != null) {
                    // The reply's error_info text is shown as the result message even on success,
                    // and true makes the list reload once the dialog is dismissed.
                    getView().showInfoDialog(baseJsonbean.getError_info(), true);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (isViewAttached()){
                    // false: after a failed request the dialog shows the error and the list is not
                    // reloaded.
                    getView().showInfoDialog(t.getMessage(), false);
                }
            }
        });
    }
}
