/*
 * Pairs the view and presenter roles of the cancel screen: the presenter runs the list query and
 * the cancel request, and reports back through the view callbacks.
 */
package com.jalvirex.android.trade_normal.module.revocation;

import com.jalvirex.android.trade_normal.data.bean.RevocationBean;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

public interface RevocationConstract {
    interface IView extends IBaseView<IPresenter>
    {
        /**
         * 获取撤单列表
         * @param dataList
         */
        void onGetRevocationList( List<RevocationBean> dataList);

        void refreshList();

        void showToast(String toast);

        /**
         * Called when the list query fails, after showToast has shown the error message.
         */
        void queryError();
    }

    interface IPresenter extends IBasePresenter<IView>
    {
        /**
         * 查询撤单列表
         */
        void queryRevocationList();

        /**
         * 撤单
         * @param revocationBean
         */
        void submitRevocation(RevocationBean revocationBean);
    }
}
