/*
 * Presenter for the moving-average page: it listens to every row input and switch of the view and
 * turns those events into colour changes, enable states and preference writes. The view supplies a
 * row's partner view and preference key from a view id, so one listener instance can serve all
 * five rows. Focus is tracked in mFocusView so shared text-change callbacks know which input to
 * recolour. checkInputLegal validates a row against the 1 to 250 range and saves it when valid.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.quotation.views.SwitchView;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

public class StockSettingAveragePresenter implements StockSettingAverageContract.StockSettingAveragePresenter,
        TextWatcher, SwitchView.OnSwitchCheckedChangeListener, View.OnFocusChangeListener {

    private StockSettingAverageContract.StockSettingAverageView settingAverageView;
    /**
     * Last input to gain focus; the shared TextWatcher is not told which input changed, so it
     * recolours this one. Until the first focus it is null and typing changes no colour.
     */
    private TextView mFocusView = null;

    public StockSettingAveragePresenter(
            StockSettingAverageContract.StockSettingAverageView view) {
        super();
        settingAverageView = view;
        // Registers itself with the view, so building the presenter is enough to wire both sides.
        settingAverageView.setPresenter(this);
    }

    @Override
    public void registerListener(int flag, View view) {
        // The flag decides the cast: 2454 needs an EditText and 2455 a SwitchView, or the cast
        // throws ClassCastException; any other flag is ignored.
        switch (flag) {
            // text change
            case 2454:
                EditText input = (EditText) view;
                input.addTextChangedListener(this);
                break;
            // switch checked change
            case 2455:
                SwitchView sch = (SwitchView) view;
                sch.setSwitchOnCheckedChangeListener(this);
                break;
            // focus change
            case 2457:
                view.setOnFocusChangeListener(this);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (null != settingAverageView) {
            if (null != mFocusView) {
                if (count >= 0) {
                    String value = s.toString().trim();
                    // Empty text keeps the current colour. Otherwise "12" gives the main colour
                    // and "0" gives the secondary colour.
                    if (!TextUtils.isEmpty(value)) {
                        int number = NumberUtils.parseInt(value);
                        if (number > 0) {
                            mFocusView.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color));
                        } else {
                            mFocusView.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_other_tv_color));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onSwitchCheckedChanged(SwitchView view, boolean isChecked) {
        if (null != settingAverageView) {
            int viewId = view.getId();
            // The switch id yields the row's input from the view; a null result means the switch
            // has no paired input, and only its on or off state is saved.
            EditText mInput = (EditText) settingAverageView
                    .getViewByAssociatedViewId(viewId);

            if (null == mInput) {
                settingAverageView
                        .doMaSwitchCheckChangeSave(
                                settingAverageView.getKayByAssociatedViewId(viewId),
                                isChecked);
            } else {
                String value = mInput.getText().toString().trim();

                // Disabling greys the text only when it is non-empty, while enabling restores the
                // main colour only when the text is numeric.
                if (!isChecked) {
                    mInput.setEnabled(false);
                    if (!TextUtils.isEmpty(value)) {
                        mInput.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_other_tv_color));
                    }

                } else {
                    mInput.setEnabled(true);
                    if (!TextUtils.isEmpty(value) && StockTypeUtils.isNumeric(value)) {
                        mInput.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color));
                    }
                }
                settingAverageView
                        .doMaSwitchCheckChangeSave(
                                settingAverageView.getKayByAssociatedViewId(viewId),
                                isChecked);

                // The period typed so far is saved together with the switch state, under the
                // input's own key.
                settingAverageView
                        .doMaQekouCheckChangeSave(
                                settingAverageView.getKayByAssociatedViewId(mInput
                                        .getId()), NumberUtils.parseInt(value));
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The cast runs before the null check, so this listener must only be registered on
        // EditText views.
        String str = ((EditText) v).getText().toString().trim();
        if (null != settingAverageView) {
            SwitchView sch = (SwitchView) settingAverageView
                    .getViewByAssociatedViewId(v.getId());
            // Gaining focus opens the row's switch; losing focus closes it only when the input was
            // left empty, so a non-empty row stays open.
            if (hasFocus) {
                mFocusView = (TextView) v;
                settingAverageView.setToggleViewStatus(sch, true);
            } else {
                if (TextUtils.isEmpty(str)) {
                    settingAverageView.setToggleViewStatus(sch, false);
                }
            }
        }
    }

    /**
     * 描述：检查输入合法性
     *
     * @param editText
     * @param sch
     * @return
     */
    @Override
    public boolean checkInputLegal(EditText editText, SwitchView sch) {
        // A closed row always passes. An open but empty row fails without a dialog, while an open
        // row outside 1 to 250 fails with the tip dialog: 300 or 0 fails, and 60 in the fourth row
        // is saved under "fourth_option_average" and passes.
        if (sch.isOpened()) {
            String tv = editText.getText().toString().trim();
            if (!TextUtils.isEmpty(tv)) {
                int number = NumberUtils.parseInt(tv);

                if (number > 250 || number <= 0) {
                    String title = settingAverageView.getContext().getResources().getString(R.string.tk_hq_k_setting_average_setting);
                    String content = "输入的均线值范围应在1-250之间";
                    String confirmStr = "知道了";
                    settingAverageView.showTipDialog(title, content, confirmStr);

                    return false;
                } else {
                    settingAverageView
                            .doMaQekouCheckChangeSave(
                                    settingAverageView.getKayByAssociatedViewId(editText
                                            .getId()), number);
                    return true;
                }
            } else {
                return false;
            }
        }
        return true;
    }
}
