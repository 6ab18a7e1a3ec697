/*
 * Declares the contract for the repay-coupons order screen: shared constants, the view the
 * presenter drives, and the presenter the view calls. The presenter manages two selectable
 * sources. Contracts use queryCompact, getCompactDataList and setCurCompactDataList, and positions
 * use queryPosition, getStockDataList and setCurStockData. Each source reports a status drawn from
 * the STATUS_ constants. The presenter also offers a linkage query plus submit and orderEntrust.
 * The view supplies the entered amounts and receives the computed fields, the entrust dialog, page
 * refreshes and toasts.
 */
package com.jalvirex.android.trade_credit.module.order.repaycoupons;

import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;
import com.jalvirex.android.trade_credit.data.bean.ZhengQuanChiCangBean;
import com.jalvirex.android.trade_credit.data.bean.ZhiJieHuanQuanLianDongBean;
import com.jalvirex.android.trade_entrust.dialog.EntrustConfirmDialog;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.ArrayList;
import java.util.List;

public interface RepayCouponsContract {
    //合约类型
    String TYPE_COMPACT_KEY = "type_compact_key";
    //合约委托类型: 普通
    int TYPE_COMPACT_ENTRUST_NORMAL = 0;
    //合约委托类型: 指定合约
    int TYPE_COMPACT_ENTRUST_ASSIGN = 1;

    //无数据
    int STATUS_NO_DATA = 1;
    //请求中
    int STATUS_REQUEST = 0;
    //请求失败
    int STATUS_ERROR = 2;
    //已选中
    int STATUS_SELECTED = 3;

    /**
     * The view both reports user input (getEntrustAmount, getMaxAmount) and receives presenter
     * results through the setters, with all amounts passed as strings.
     */
    interface IView extends IBaseView<IPresenter> {

        int getCompactType();

        void showLoading(String msg);

        void closeLoading();

        String getEntrustAmount();

        String getMaxAmount();

        void setCompactId(String compactId);

        void setEntrustAmount(String amount);

        void setMaxAmount(String amount);

        void setRealAmount(String amount);

        void setStockCode(String stockCode);

        //显示委托弹出框
        void showEntrustDialog(EntrustConfirmDialog.EntrustConfirmData entrustData);

        //刷新页面数据
        void refreshPage();

        void showToast(String msg);

    }

    /**
     * Selected contracts travel alongside their positions in the full list, as parallel lists
     * passed to setCurCompactDataList and returned by getSelectedIndex.
     */
    interface IPresenter extends IBasePresenter<IView> {
        void queryLinkage();

        ZhiJieHuanQuanLianDongBean getCurLinkageData();

        //查询合约接口
        void queryCompact();

        int getCompactStatus();

        List<HeYueXinXiBean> getCompactDataList();

        ArrayList<Integer> getSelectedIndex();

        //设置当前选中的合约信息
        void setCurCompactDataList(ArrayList<HeYueXinXiBean> selectedCompactDataList, ArrayList<Integer> selectedIndex);

        void queryPosition();

        int getStockStatus();

        List<ZhengQuanChiCangBean> getStockDataList();

        void setCurStockData(ZhengQuanChiCangBean stockData);

        void orderEntrust();

        void submit();

    }
}
