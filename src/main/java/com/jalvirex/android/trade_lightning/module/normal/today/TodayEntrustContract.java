/*
 * Defines the view and presenter roles for the day's order list, plus the row width shared by the
 * row and header layouts.
 */
package com.jalvirex.android.trade_lightning.module.normal.today;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.trade_lightning.data.bean.TodayEntrustBean;
import com.jalvirex.android.trade_lightning.module.normal.confirm.ConfirmData;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

/**
 * 当日委托契约接口
 *
 */
public interface TodayEntrustContract {
    /**
     * Computed once when the interface is first used, so the initializer's context must be ready
     * by then. For example, a 1080px screen at density 3 gives (int)(1447.2 + 30) = 1477px.
     */
    int TODAY_ENTRUST_LIST_WITH = (int) ((
            ScreenUtil.getScreenWidth(JalvirexInitializer.getInstance().getContext()) * 1.34)
            + ScreenUtil.dpToPx(JalvirexInitializer.getInstance().getContext(),10));
    interface IPresenter extends IBasePresenter<IView> {
        void initAccount();
        void queryRevocationList();
        ConfirmData getEntrustInfo(TodayEntrustBean data);
    }

    interface IView extends IBaseView<IPresenter> {

        void onGetTodayEntrustList(List<TodayEntrustBean> dataList);

        void showToast(String error_info);

        void setAccount(String failureInfo);

        void onQueryError();
    }
}
