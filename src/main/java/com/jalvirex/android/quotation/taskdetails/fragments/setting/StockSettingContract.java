package com.jalvirex.android.quotation.taskdetails.fragments.setting;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvirex.android.quotation.bases.BasePresenter;
import com.jalvirex.android.quotation.bases.BaseView;
import com.jalvirex.android.quotation.views.SwitchView;

/**
 * Pairs the settings view with its presenter. The view exposes row lookups and persistence, and
 * the presenter drives listeners and validation.
 */
public interface StockSettingContract {

    interface StockSettingView extends BaseView<StockSettingPresenter> {

        /**
         * 展现时分
         */
        void showTimeShareRb();

        /**
         * 展现日K
         */
        void showKLineRb();

        /**
         * 展现其它
         */
        void showOtherRb();

        /**
         * 改变中间数值
         *
         * @param tv
         * @param tx
         * @param bt
         * @param vl
         * @param pV
         */
        void initInputSwitchView(TextView tv, int tx, boolean bt, SwitchView vl, int pV);

        /**
         * 改变输入框的字符样式
         *
         * @param v
         * @param i
         */
        void changeInputViewTextColor(TextView v, int i);

        /**
         * 改变开关按钮状态
         *
         * @param toggleView
         * @param ifSwitch
         */
        void changeSwitchButton(SwitchView toggleView, boolean ifSwitch);

        /**
         * 设置开关状态
         *
         * @param toggleView
         * @param ifSwitch
         */
        void setToggleViewStatus(SwitchView toggleView, boolean ifSwitch);

        /**
         * 获取SwitchView
         *
         * @param associatedViewId ：对应的
         * @return
         */
        View getViewByAssociatedViewId(int associatedViewId);

        /**
         * 根据View的ID得到设置的KEY
         *
         * @param viewId
         * @return
         */
        String getKayByAssociatedViewId(int viewId);

        /**
         * 保存均线和前口的修改
         *
         * @param kay
         * @param mNum
         */
        void doMaQkCheckChangeSave(String kay, int mNum);

        /**
         * 保存复选框的修改
         *
         * @param kay
         * @param ifSwitch
         */
        void doTargetCheckChangeSave(String kay, boolean ifSwitch);

        /**
         * Returns an int from the view, with no further contract stated here.
         */
        int getTarNumber();

        /**
         * 获取上下文
         *
         * @return
         */
        Context getContext();

        /**
         * tips 提醒窗口
         */
        void showTipDialog(String title, String content, String confirmStr);

    }

    /**
     * Listener flag codes. The average-line screen passes the same numbers as literals, so
     * changing a value here does not change those calls.
     */
    interface StockSettingPresenter extends BasePresenter {

        /**
         * 监听输入框
         */
        public static final int ON_TEXT_CHANGE = 2454;

        /**
         * 状态改变
         */
        public static final int ON_STATE_CHANGE = 2456;

        /**
         * 焦点改变
         */
        public static final int ON_FOCUS_CHANGE = 2457;

        /**
         * checkbox切换
         */
        public static final int ON_CHECKED_CHANGE = 2455;

        /**
         * @param editText
         * @param sch      ：sch是否开启
         * @return
         */
        boolean showPanKouInputError(EditText editText, SwitchView sch);

    }
}
