/*
 * Pairs the view and presenter interfaces of the average setting screen. The view looks up views
 * and keys by associated view id, saves switch and numeric changes, and updates input colours,
 * toggles and tip dialogs. The presenter adds event codes and a check that validates an input
 * together with its toggle view.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.setting;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvirex.android.quotation.bases.BasePresenter;
import com.jalvirex.android.quotation.bases.BaseView;
import com.jalvirex.android.quotation.views.SwitchView;

public interface StockSettingAverageContract {
    interface StockSettingAverageView extends BaseView<StockSettingAveragePresenter>{
        Context getContext();

        View getViewByAssociatedViewId(final int associatedViewId);

        String getKayByAssociatedViewId(final int associatedViewId);

        void doMaSwitchCheckChangeSave(final String key, final boolean isChecked);

        void doMaQekouCheckChangeSave(final String key, final int value);

        void changeInputViewTextColor(final TextView viewOfEvent, final int colorRes);

        void setToggleViewStatus(final SwitchView assoContreoV, final boolean isOn);

        void initInputSwitchView(final TextView etNum, final int hintRes, final boolean isMain, final SwitchView assoContreoV, final int value);

        void showTipDialog(final String title, final String message, final String leftText);
    }

    interface StockSettingAveragePresenter extends BasePresenter{
         /**
          * Four distinct event codes, 2454 to 2457, one each for text, checked-state, state and
          * focus changes. As interface fields they are implicitly public static final.
          */
         int ON_TEXT_CHANGE = 2454;
         int ON_CHECKED_CHANGE = 2455;
         int ON_STATE_CHANGE = 2456;
         int ON_FOCUS_CHANGE = 2457;

        boolean checkInputLegal(final EditText editText, final SwitchView toggleView);
    }
}
