/*
 * Links the cancel-order view and its presenter. The presenter loads the account and the
 * cancellable orders and sends results back through the view callbacks. The view asks the
 * presenter to build confirmation data for one chosen order.
 */
package com.jalvirex.android.trade_lightning.module.normal.revocation;

import com.jalvirex.android.trade_lightning.data.bean.NormalRevocationBean;
import com.jalvirex.android.trade_lightning.module.normal.confirm.ConfirmData;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

public interface RevocationContract {
    interface IView extends IBaseView<IPresenter> {

        void onQueryError();

        void onGetRevocationList(List<NormalRevocationBean> dataList);

        void showToast(String error_info);

        void setAccount(String account);
    }

    interface IPresenter extends IBasePresenter<IView> {

        void queryRevocationList();

        ConfirmData getEntrustInfo(NormalRevocationBean data);

        void initAccount();
    }
}
