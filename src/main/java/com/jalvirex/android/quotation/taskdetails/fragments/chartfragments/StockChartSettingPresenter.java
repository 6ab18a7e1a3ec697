/*
 * Handles user input on a K-line chart settings screen and turns it into calls on the
 * ChartSettingView it was built with. registerListener attaches this one object as a click, focus,
 * text, checkbox or SwitchView listener depending on a type code, so every callback below runs
 * through the same instance and shares its fields. Focus and text callbacks track the edit box
 * most recently focused (mFocusView) and colour it. Switch callbacks enable or disable the edit
 * box paired with each moving-average or gap switch and save its value. checkValueOfView checks a
 * box against its switch and a range before saving, raising at most one error dialog at a time.
 * The view supplies paired views and preference keys by view id, and most callbacks do nothing
 * once that view is null.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.setting.ColorSettingFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.setting.RefreshSettingFragment;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.views.SwitchView;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

public class StockChartSettingPresenter implements StockChartSettingContract.ChartSettingPresenter,
                                                    TextWatcher,View.OnFocusChangeListener,
                                                    View.OnClickListener,SwitchView.OnSwitchCheckedChangeListener,
                                                    CompoundButton.OnCheckedChangeListener {

	/**
	 * The screen this presenter drives; most methods return early, or return false, when it is
	 * null.
	 */
	private StockChartSettingContract.ChartSettingView settingView 	= null;
	/**
	 * Edit box that most recently gained focus. onTextChanged colours this box rather than the one
	 * passed to it, so no colouring happens until some box has had focus.
	 */
	private TextView mFocusView = null;
    /**
     * Error dialog currently on screen, or null; showCheckedErrorDialog opens a new one only while
     * this is null.
     */
    private Dialog		dialog									= null;
	public StockChartSettingPresenter(StockChartSettingContract.ChartSettingView view){
		this.settingView  = view;
	}

    @Override
    public void registerListener(int type , View view) {

        // The type code picks the listener: 2456 expects a SwitchView, 2455 a CheckBox, 1 any
        // clickable view, 2457 focus changes and 2454 a TextView's text edits. Any other code
        // attaches nothing, and a view passed with the wrong code fails on the cast.
        switch (type) {
            case 2456:
                //开关状态监听
                ((SwitchView)view).setSwitchOnCheckedChangeListener(this);
                break;
            case 2455:
                ((CheckBox)view).setOnCheckedChangeListener(this);
                break;
            case 1:
                view.setOnClickListener(this);
                break;
            case 2457:
                //焦点监听
                view.setOnFocusChangeListener(this);
                break;
            case 2454:
                //文本内容改变监听
                ((TextView) view).addTextChangedListener(this);
                break;
            default:
                break;
        }

    }

    /**
     * 编辑框获得或失去焦点回调
     * @param v
     * @param hasFocus
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

	    // The cast is unconditional, so only EditTexts should be registered with code 2457. The
	    // text is trimmed, so a box holding only spaces counts as empty.
	    String value = ((EditText)v).getText().toString().trim();

        if (settingView != null){
            //得到关联view
            SwitchView switchView = (SwitchView)settingView.getViewByAssociatedViewId(v.getId());

            // Focusing a box turns its switch on, and leaving it empty turns the switch off;
            // leaving it with text keeps the switch as it was. Nothing is saved here; saving is
            // checkValueOfView's job.
            if (hasFocus){
                mFocusView = (TextView)v;
                settingView.setToggleViewStatus(switchView, true);
            }else{
                //失去焦点，判断
               if (TextUtils.isEmpty(value)){
                   //判断是否非输入状态
                   settingView.setToggleViewStatus(switchView, false);
               }
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //相关操作交给View 处理
        if (settingView != null){
            // CheckBox changes go straight to the view, and no state is kept here.
            settingView.doCheckChangeView(buttonView,isChecked);
        }
    }

    /****************************************************编辑框文本回调*********************************************************/

    @Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Typing is ignored until some box has gained focus.
        if (mFocusView == null || count < 0)
            return;
        String value = s.toString();
        // Empty or non-numeric text leaves the colour as it was; for example, '12a' changes
        // nothing.
        if (TextUtils.isEmpty(value) || !StockTypeUtils.isNumeric(value))
            return;
        // A positive number such as 5 gets the main text colour. 0 gets the secondary colour, the
        // same one a switched-off box uses.
        if (NumberUtils.parseInt(value) > 0){
            mFocusView.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color));
        }else{
            mFocusView.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_other_tv_color));
        }

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

    /**********************************************************单选点击回调**************************************************/

    @Override
    public void onClick(View v) {

        int viewID = v.getId();
        if (settingView != null) {
            // The back button finishes the activity only when backPress returns true, so the view
            // can refuse to leave.
            if (viewID == R.id.activity_dialog_kline_setting_back) {
                //返回按钮
                if (settingView.backPress((Activity) settingView.getViewContext())) {
                    ((Activity) settingView.getViewContext()).finish();
                }
            } else if (viewID == R.id.activity_dialog_kline_setting_xs_sz_rl) {
                // Both settings rows open the same host activity. fragmentPath names the fragment
                // class it shows, and the title extra is its header text.
                Intent intent = new Intent(settingView.getViewContext(),
                        OthersListShowInfoActivity.class);
                intent.putExtra("isShowTitle", true);
                intent.putExtra("isNeedRefresh", false);
                intent.putExtra("title", "行情显示设置");
                intent.putExtra("fragmentPath", ColorSettingFragment.class.getName());
                settingView.getViewContext().startActivity(intent);
            } else if (viewID == R.id.activity_dialog_kline_setting_sx_pl_rl) {
                Intent intent = new Intent(settingView.getViewContext(),
                        OthersListShowInfoActivity.class);
                intent.putExtra("isShowTitle", true);
                intent.putExtra("isNeedRefresh", false);
                intent.putExtra("title", "行情刷新频率");
                intent.putExtra("fragmentPath", RefreshSettingFragment.class.getName());
                settingView.getViewContext().startActivity(intent);
            } else if (viewID == R.id.activity_dialog_kline_setting_qk_iv
                    || viewID == R.id.activity_dialog_kline_setting_mmd_iv
                    || viewID == R.id.activity_dialog_kline_setting_cccb_iv
                    || viewID == R.id.activity_dialog_kline_setting_sbzd_iv
                    ) {
                // Each of the four icon ids shows a prompt; the view chooses the text from the id.
                settingView.showPromptDialog(viewID);
            } else {

                // Every click not matched above is treated as a header radio-button choice, so a
                // newly registered clickable view lands here unless it gets its own branch.
                settingView.clickHeadRadioButton(viewID);
            }
        }

    }

    /**
     * 开关改变回调
     * @param v
     * @param isChecked
     */
    @Override
    public void onSwitchCheckedChanged(SwitchView v, boolean isChecked) {

        if (settingView == null)
            return;

        int viewId = v.getId();

        // The five moving-average switches and the gap switch each have a paired edit box.
        if (viewId == R.id.activity_dialog_kline_setting_EditText_first_ma_checkbox
                || viewId == R.id.activity_dialog_kline_setting_EditText_second_ma_checkbox
                || viewId == R.id.activity_dialog_kline_setting_EditText_third_ma_checkbox
                || viewId == R.id.activity_dialog_kline_setting_EditText_fourth_ma_checkbox
                || viewId == R.id.activity_dialog_kline_setting_EditText_fifth_ma_checkbox
                || viewId == R.id.activity_dialog_kline_setting_EditText_que_kou_checkbox ) {

            // Turning one off disables its box, greys any text in it and saves 0 under its key, so
            // 0 is the stored value for 'off'.
            if (!isChecked) {

                EditText editText = (EditText)settingView.getViewByAssociatedViewId(v.getId());
                if (editText != null) {
                    editText.setEnabled(false);
                    //改变填空痕迹颜色
                    String value = editText.getText().toString().trim();
                    if (!TextUtils.isEmpty(value)) {
                        editText.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_other_tv_color));
                    }
                }
                //保存设置状态和相关值
                settingView.doMaQekouCheckChangeSave(settingView.getKayByAssociatedViewId(viewId), 0);

            }else{

                // Turning one on re-enables the box. It saves only when the box already holds a
                // number; an empty or non-numeric box is left for checkValueOfView to save.
                EditText editText = (EditText)settingView.getViewByAssociatedViewId(v.getId());
                if (editText != null) {
                    editText.setEnabled(true);
                    String value = editText.getText().toString().trim();
                    if (!TextUtils.isEmpty(value) && StockTypeUtils.isNumeric(value)){
                        editText.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color));
                        //保存设置状态和相关值
                        settingView.doMaQekouCheckChangeSave(settingView.getKayByAssociatedViewId(viewId)
                                ,NumberUtils.parseInt(value));
                    }
                }

            }
        } else if (viewId == R.id.activity_dialog_kline_setting_sbzd_switch) {

            // The two remaining switches store a boolean under their key instead of a number.
            settingView.doTargetCheckChangeSave(settingView.getKayByAssociatedViewId(viewId)
                    , isChecked);

        }else if (viewId == R.id.activity_dialog_kline_setting_cccb_switch){

            // Only this switch also writes the process-wide static flag, and it does so before the
            // save.
            QuotationConfigUtils.mIsCCCB = isChecked;
            settingView.doTargetCheckChangeSave(settingView.getKayByAssociatedViewId(viewId)
                    , isChecked);

        }

    }

    /**
     * 检查文本输入值
     * @param view
     * @param value
     * @return
     */
    @Override
    public boolean checkValueLegal(View view, int value) {
        if (settingView != null) {
            // The view's preference key decides the range: the gap key accepts 0 to 3 inclusive,
            // and every other key accepts 0 to 249. For example, 250 fails for a moving average
            // and 4 fails for the gap setting.
            String kay = settingView.getKayByAssociatedViewId(view.getId());
            //判断当前是要检测均线还是缺口
            if ("quekou_option_setting".equals(kay)) {
                if (value < 0 || value > 3) {
                    return false;
                }
            } else {
                if (value < 0 || value >= 250) {
                    return false;
                }
            }
        }else{
            // Without a view no key can be looked up, so every value is rejected.
            return false;
        }

        return true;
    }

    /**
     * 检查文本输入的正确性
     * @param view
     */
    @Override
    public boolean checkValueOfView(View view) {
        EditText editText = (EditText)view;
        if (editText == null)
            return false;


        // While the paired switch is closed, the box counts as valid whatever it holds, and 0 is
        // saved. With the switch open, an empty box or an out-of-range number shows the error
        // dialog and returns false; otherwise the number is saved and true is returned.
        if (settingView != null) {
            //得到输入值
            String value = editText.getText().toString().trim();
            //得到关联view
            SwitchView switchView = (SwitchView)settingView
                    .getViewByAssociatedViewId(editText.getId());

            //检查关联view是否为打开状态
            if (!switchView.isOpened()) {
                //该view没有打开
                String kay = settingView.getKayByAssociatedViewId(editText.getId());
                // Saving 0 here matches what turning the switch off saves in
                // onSwitchCheckedChanged.
                settingView.doMaQekouCheckChangeSave(kay, 0);
                return true;
            }
            //保存新的均线值或者缺口设置
            String kay = settingView.getKayByAssociatedViewId(editText.getId());
            if (!TextUtils.isEmpty(value)){
                // The parsed number goes through checkValueLegal with the same box, so the box's
                // key picks the range.
                int valueInt = NumberUtils.parseInt(value);
                if (checkValueLegal(editText,valueInt)) {

                    //保存设置状态和相关值
                    settingView.doMaQekouCheckChangeSave(kay, valueInt);
                    return true;
                }else{


                    //弹出提示对话框
                    showCheckedErrorDialog(kay);

                }

            }else{
                //显示错误提示框
                showCheckedErrorDialog(kay);
            }
        }

        // Reached after an error dialog has been requested, or when the view is gone.
        return false;
    }

    private void showCheckedErrorDialog(String kay) {

        // The message gives the moving-average range unless the key is the gap key.
        String dialogTitle = "输入的均线值范围应在1-250之间";
        if ("quekou_option_setting".equals(kay)) {
            dialogTitle = "输入的缺口数值范围应在0-3之间";
        }


        //弹出提示对话框
        if (dialog == null) {

            // While a dialog is open, further errors show nothing. Its confirm button dismisses it
            // and clears the field, so the next failed check can open a new dialog.
            dialog = DialogUtils.showConfirmDialog(settingView.getViewContext(), dialogTitle, v -> {
                dialog.dismiss();
                dialog = null;
            });

        }

    }
}
