/*
 * Fetches fund details for the reverse-repo screen by sending Request301504 with the given
 * money_type and the tag reverse. It then hands the bean to the view's moneySuccess, or the error
 * text to moneyError.
 */
package com.jalvirex.android.trade_bz.gz.reverse;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_stock.bean.MoneySelectBean;
import com.jalvirex.android.trade_bz.gz.AbsPresenter;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.Request301504;

import java.util.HashMap;

/**
 * 描述：  国债逆回购presenter
 */
public class GzReversePresenterImpl extends AbsPresenter<IGzReverseView> implements IGzReversePresenter {
    /**
     * 构造方法
     *
     * @param view 显示view
     */
    public GzReversePresenterImpl(IGzReverseView view) {
        super(view);
    }

    /**
     * 请求可查询的资金
     */
    @Override
    public void requestMyHoldPager(int moneyType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("money_type", String.valueOf(moneyType));
        map.put("tag", "reverse");
        Request301504 request301504 = new Request301504(map, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                // The key must match the one Request301504 stores under. If the bean is missing,
                // neither view callback runs, so the view's loading dialog stays as it is.
                MoneySelectBean moneySelectBean = (MoneySelectBean) bundle.getSerializable("Request301504_result");
                if (moneySelectBean != null && getView() != null) {
                    getView().moneySuccess(moneySelectBean);
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                // If error_info is absent from the bundle, getString returns null and the view
                // receives null.
                if (getView() != null) {
                    getView().moneyError(bundle.getString("error_info"));
                }
            }
        });
        request301504.request();
    }
}
