package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jalvirex.android.quotation.bases.BasePresenter;
import com.jalvirex.android.quotation.bases.BaseView;
import com.jalvirex.android.quotation.views.SwitchView;

/**
 * Contract between the chart settings screen and the presenter that validates and saves its
 * values.
 */
public interface StockChartSettingContract {

    interface ChartSettingView extends BaseView<ChartSettingPresenter> {

        /**
         * 返回键监听
         *
         * @return
         */
        boolean backPress(Activity activity);

        /**
         * 对switchView的状态进行修改
         * @param toggleView
         * @param onOff 状态
         */
        void changeSwitchButton(SwitchView toggleView, boolean onOff);

        /**
         * 改变输入框字体颜色
         *
         * @param inputView
         */
        void changeInputViewTextColor(TextView inputView, int headColor);

        /**
         * 初始化输入框
         *  @param checkBox
         * @param viewID
         * @param isHead
         * @param toggleView
         * @param position
         */
        void initInputSwitchView(TextView checkBox, int viewID, boolean isHead,
                                 SwitchView toggleView, int position);


        /**
         * 点击头部图标
         *
         * @param viewID
         */
        void clickHeadRadioButton(int viewID);

        /**
         * 改变控件值状态
         */
        void doCheckChangeView(CompoundButton buttonView, boolean isChecked);

        void doTargetCheckChangeSave(String userChecked, boolean isMainView);

        void doMaQekouCheckChangeSave(String value, int position);

        /**
         * 显示提示框
         */
        void showPromptDialog(int msgID);

        /**
         * 设置底部的图标状态
         * @param toggleView
         * @param onOff
         */
        void setToggleViewStatus(SwitchView toggleView, boolean onOff);

        /**
         * 获取View的Key，通过控件Id
         * @param associatedViewId 相关联的ViewId
         */
        String getKayByAssociatedViewId(int associatedViewId);

        /**
         * 获取组合指标设置的临时Key，通过控件ID
         * @param associatedViewId
         * @return
         */
        String getTempKayByAssociatedViewId(int associatedViewId);

        /**
         * 获取View根据相关联的ViewId
         * @param associatedViewId
         * @return
         */
        View getViewByAssociatedViewId(int associatedViewId);

        Context getViewContext();
    }

    /**
     * Validates setting values by event kind before they are applied.
     */
    interface ChartSettingPresenter extends BasePresenter {

        /**
         * Event kinds passed as mEventOf to checkValueLegal. The four values must stay distinct.
         */
        public static final int ON_TEXT_CHANGE = 0x996;
        public static final int ON_CHECKED_CHANGE = 0x997;
        public static final int ON_STATE_CHANGE = 0x998;
        public static final int ON_FOCUS_CHANGE = 0x999;

        /**
         * 判断格式是否正确
         *
         * @param eventView view
         * @param mEventOf  做什么判断的，可写一下{@link ChartSettingPresenter <br>#ON_TEXT_CHANGE <br>#ON_CHECKED_CHANGE
         *                  <br>#ON_STATE_CHANGE<br>#ON_FOCUS_CHANGE}
         * @return
         */
        boolean checkValueLegal(View eventView, int mEventOf);

        /**
         * 执行设置图标设置的方法
         * @param eventView
         * @return
         */
        boolean checkValueOfView(View eventView);

    }

}
