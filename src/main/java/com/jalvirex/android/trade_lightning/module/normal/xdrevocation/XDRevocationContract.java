/*
 * Declares the view and presenter contracts for the revocable-entrust list popup, together with
 * the row width used by the adapter's rows.
 */
package com.jalvirex.android.trade_lightning.module.normal.xdrevocation;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.trade_lightning.data.bean.NormalRevocationBean;
import com.jalvirex.android.trade_lightning.module.normal.confirm.ConfirmData;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

public interface XDRevocationContract {

    /**
     * As an interface field this is static and final, and it is computed once, on first use, from
     * the application context. That context must already be set up when it is computed. The value
     * is 1.34 screen widths plus 10dp: for example, a 1080px screen at density 3 gives 1447.2 +
     * 30, and the whole sum is cast to 1477.
     */
    int REVOCATION_LIST_WITH = (int) (ScreenUtil.getScreenWidth(JalvirexInitializer.getInstance().getContext())
            * 1.34 + ScreenUtil.dpToPx(JalvirexInitializer.getInstance().getContext(), 10));

    interface IView extends IBaseView<IPresenter> {

        /**
         * 查询失败
         */
        void onQueryError();

        void showToast(String errorInfo);

        void setAccount(String currentAccount);

        void onGetDataList(List<NormalRevocationBean> dataList);

    }

    interface IPresenter extends IBasePresenter<IView> {

        /**
         * 查询可撤单委托列表
         */
        void queryRevocationList();

        /**
         * Builds the data for the confirm popup from the row the user tapped.
         */
        ConfirmData getEntrustInfo(NormalRevocationBean pcEntrustBean);

        void initAccount();

    }

}
