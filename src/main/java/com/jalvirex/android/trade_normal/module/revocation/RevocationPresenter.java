/*
 * Runs the list query through QueryRepository and the cancel request through OrderRepository and
 * forwards their callback results to the attached view. Each callback checks isViewAttached first,
 * so results that arrive after onDestroyView has detached the view are discarded.
 */
package com.jalvirex.android.trade_normal.module.revocation;

import android.content.Context;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.interfaces.TKCallback;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_normal.data.bean.RevocationBean;
import com.jalvirex.android.trade_normal.data.source.OrderRepository;
import com.jalvirex.android.trade_normal.data.source.QueryRepository;

import java.util.List;

public class RevocationPresenter extends TBPresenter<RevocationConstract.IView> implements RevocationConstract.IPresenter {

    @Override
    public void queryRevocationList()
    {
        QueryRepository.getInstance().queryRevocationList(new TKValueCallback<List<RevocationBean>>() {
            @Override
            public void onSuccess(List<RevocationBean> object) {
                if (isViewAttached()) {
                    // The list goes to the view unchanged.
                    getView().onGetRevocationList(object);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (isViewAttached()) {
                    // Shows the error message, then queryError puts the list into its error state
                    // and stops refreshing.
                    getView().showToast(error.getMessage());
                    getView().queryError();
                }
            }
        });
    }

    @Override
    public void submitRevocation(RevocationBean revocationBean) {
        // The cancel request is identified only by the record's entrust_no and exchange_type.
        OrderRepository.getInstance().submitRevocation(revocationBean.getEntrust_no(),revocationBean.getExchange_type(), new TKCallback() {
            @Override
            public void onSuccess() {
                if (isViewAttached())
                {
                    // A successful cancel queries the list again so it reflects the change. The
                    // toast uses the context returned by JalvirexInitializer.
                    getView().refreshList();
                    Context context = JalvirexInitializer.getInstance().getContext();
                    Toast.makeText(context,"撤单成功",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (isViewAttached())
                {
                    // A failure shows the error's message and leaves the list as it is.
                    Context context = JalvirexInitializer.getInstance().getContext();
                    Toast.makeText(context,error.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
