/*
 * Contract for a title bar that pairs a RadioGroup of tabs with an optional right view, so a pager
 * and the tabs can keep the same selection.
 */
package com.jalvirex.android.trade_base.base;

import android.view.View;

public interface IRadioGroupWrapper<T extends View> {

    /**绑定RadioGroup选择状态的监听*/
    void setRadioGroupChangerListener(IRadioGroupCheckListener listener);

    /**绑定TitleRightView点击监听事件*/
    void setRightViewClickListener(IRightViewClickListener listener);

    /**viewPager切换时，修改对应选择*/
    void onViewPagerChanger(int pagerSelect);

    /**获取右侧view，此方法返回空时，setRightViewClickListener()不会绑定监听*/
    T getRightView();

    interface IRadioGroupCheckListener {
        /**
         * Receives the zero-based position of the checked tab, not its view id.
         */
        void onCheckedChanged(int checkedViewIndex);
    }

    interface IRightViewClickListener {
        void onClickListener();
    }


}
