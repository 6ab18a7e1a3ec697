/*
 * Defines the view and presenter roles for the reverse-repo list tab: the presenter registers view
 * listeners, loads the list for a given flag, and is told when the screen shows or hides; the view
 * displays the rows or an empty-data tip and hides that tip again.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.debtreverse;

import android.view.View;

import com.jalvirex.android.quotation.bases.BasePresenter;
import com.jalvirex.android.quotation.bases.BaseView;
import com.jalvirex.android.quotation.taskdetails.fragments.debtreverse.bean.DebtReverseBean;

import java.util.ArrayList;

public interface DebtReverseChildFragmentTaskContract {

    interface DebtReverseChildView<T extends DebtReverseChildFragmentPresenter> extends BaseView<DebtReverseChildFragmentPresenter> {
        void showData(ArrayList<DebtReverseBean> data); // 显示数据
        void showNOData(); // 数据为空时的处理
        void closeNOData(); // 终止提示
    }

    interface DebtReverseChildFragmentPresenter extends BasePresenter {
        @Override
        void registerListener(int type, View view); // 注册监听
        void onResume();// 界面进入
        void onHide();// 界面退出
        /**
         * 获取逆回购列表数据
         */
        void getReverseListData(String flag);
    }

}
