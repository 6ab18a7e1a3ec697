/*
 * Turns clicks, switch toggles, focus changes and text edits on the stock settings screen into
 * view calls, screen launches and saved settings. Each widget must first go through
 * registerListener, which uses an invoke-type code to choose the listener kind. After that, every
 * callback lands here and branches on the view id. Clicks open sub-setting fragments inside
 * OthersListShowInfoActivity, themed help pages in HQWebFragmentActivity, or feature pages through
 * BSPermissionsHelper. Most switches set a static flag in QuotationConfigUtils and ask the view to
 * persist it. The gap-count field, valid from 1 to 3, is shared by onFocusChange, which records
 * the focused field in mFocusView, and onTextChanged, which saves valid values typed there.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.quotation.bases.HQWebFragmentActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.utils.bangsun.BSPermissionsHelper;
import com.jalvirex.android.quotation.views.SwitchView;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;
import com.jalvirex.skin.utils.SkinPreferencesUtils;

/**
 * @Description 股票设置页面 Presenter
 */

public class StockSettingPresenter implements StockSettingContract.StockSettingPresenter, View.OnClickListener, SwitchView.OnSwitchCheckedChangeListener, View.OnFocusChangeListener, TextWatcher {

    /**
     * Set once in the constructor. It supplies the context, the mapping from a view id to its
     * associated view and storage key, and the save and dialog methods the handlers call back
     * into.
     */
    private StockSettingContract.StockSettingView stockSettingView;
    /**
     * The text field that last gained focus, set in onFocusChange and read by onTextChanged. It
     * stays null until a field registered with type 2457 gains focus, so text changes before then
     * are ignored. Losing focus does not clear it, so it keeps pointing at the last focused field.
     */
    private TextView mFocusView = null;

    public StockSettingPresenter(StockSettingContract.StockSettingView stockSettingView) {
        this.stockSettingView = stockSettingView;

    }

    /**
     * 注册事件
     *
     * @param invokeType
     * @param view
     */
    public void registerListener(final int invokeType, final View view) {
        // Codes: 1 adds a click listener, 2454 a text watcher, 2456 a switch listener, 2457 a
        // focus listener; any other value registers nothing. For 2454 the view must be a TextView
        // and for 2456 a SwitchView, or the cast throws ClassCastException.
        switch (invokeType) {
            case 1:
                view.setOnClickListener(this);
                break;
            case 2454:
                ((TextView) view).addTextChangedListener(this);
                break;
            case 2456:
                ((SwitchView) view).setSwitchOnCheckedChangeListener(this);
                break;
            case 2457:
                view.setOnFocusChangeListener(this);
                break;
        }

    }


    /**
     * 按钮点击
     *
     * @param v
     */
    public void onClick(final View v) {
        // Ids that match no branch below are ignored.
        int vId = v.getId();
        // The three top tabs only ask the view to show the time-share, K-line or other section;
        // nothing is saved.
        if (vId == R.id.tk_hq_setting_fragment_layout_top_tb) {
            if (stockSettingView != null) {
                stockSettingView.showTimeShareRb();
            }
        } else if (vId == R.id.tk_hq_setting_fragment_layout_top_kb) {
            if (stockSettingView != null) {
                stockSettingView.showKLineRb();
            }
        } else if (vId == R.id.tk_hq_setting_fragment_layout_top_ob) {
            if (stockSettingView != null) {
                stockSettingView.showOtherRb();
            }
        } else if (vId == R.id.tk_hq_setting_fragment_layout_top_wd) {
            // Sub-setting screens all use this pattern: the generic host activity receives the
            // fragment class name in "fragmentPath" plus a title and two flags.
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the view's context is not
            // an Activity.
            if (stockSettingView != null && stockSettingView.getContext() != null) {
                Intent intent = new Intent(stockSettingView.getContext(), OthersListShowInfoActivity.class);
                intent.putExtra("fragmentPath", StockSettingWDFragment.class.getName());
                intent.putExtra("title", "五档位置设置");
                intent.putExtra("isNeedRefresh", false);
                intent.putExtra("isShowTitle", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                stockSettingView.getContext().startActivity(intent);
            }
        } else if (vId == R.id.tk_hq_setting_fragment_layout_top_back) {
            if (stockSettingView != null) {
                // The view must also implement BackPressInterface and its context must be an
                // Activity, or the casts throw. The activity is finished only when onBackPressed
                // returns true.
                if (((BackPressInterface) stockSettingView).onBackPressed(((Activity) stockSettingView.getContext()))) {
                    ((Activity) stockSettingView.getContext()).finish();
                }
            }
        } else if (vId == R.id.tk_hq_setting_fragment_layout_K_setting_mmd_iv) {
            // Each help link picks a page theme from the skin name: "night" maps to black_theme,
            // and any other name, null included, maps to red_theme. "themeType=" is appended to
            // the configured URL with no separator added, so any "?" or "&" must already end the
            // configured value.
            String skinKey = SkinPreferencesUtils.getSkinKayName(stockSettingView.getContext());
            String theme;
            if ("night".equals(skinKey)) {
                theme = "black_theme";
            } else {
                theme = "red_theme";
            }
            String url = QuotationConfigUtils.getConfigValue("MAI_MAI_DIAN_DESCRIPTION");
            url = url + "themeType=" + theme;
            Intent intent = new Intent(stockSettingView.getContext(), HQWebFragmentActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", "买卖点说明");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            stockSettingView.getContext().startActivity(intent);
        } else if (vId == R.id.tk_hq_setting_fragment_layout_K_setting_qk_iv) {
            // Same theme-and-URL steps as the buy/sell-point help, using the gap description key.
            String skinKey = SkinPreferencesUtils.getSkinKayName(stockSettingView.getContext());
            String theme;
            if ("night".equals(skinKey)) {
                theme = "black_theme";
            } else {
                theme = "red_theme";
            }
            String url = QuotationConfigUtils.getConfigValue("QUE_KOU_DESCRIPTION");
            url = url + "themeType=" + theme;
            Intent intent = new Intent(stockSettingView.getContext(), HQWebFragmentActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", "缺口说明");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            stockSettingView.getContext().startActivity(intent);
        } else if (vId == R.id.tk_hq_setting_fragment_layout_other_cccb_iv) {
            // Same steps, using the holding-cost-line description key.
            String skinKey = SkinPreferencesUtils.getSkinKayName(stockSettingView.getContext());
            String theme;
            if ("night".equals(skinKey)) {
                theme = "black_theme";
            } else {
                theme = "red_theme";
            }
            String url = QuotationConfigUtils.getConfigValue("CHI_CANG_CHEN_BEN_XIAN_DESCRIPTION");
            url = url + "themeType=" + theme;
            Intent intent = new Intent(stockSettingView.getContext(), HQWebFragmentActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", "持仓成本线说明");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            stockSettingView.getContext().startActivity(intent);
        } else if (vId == R.id.tk_hq_setting_fragment_layout_other_sbzd_tv_iv) {
            // Same steps, using the rise/fall tip description key.
            String skinKey = SkinPreferencesUtils.getSkinKayName(stockSettingView.getContext());
            String theme;
            if ("night".equals(skinKey)) {
                theme = "black_theme";
            } else {
                theme = "red_theme";
            }
            String url = QuotationConfigUtils.getConfigValue("ZAHNG_DIE_TIP_DESCRIPTION");
            url = url + "themeType=" + theme;
            Intent intent = new Intent(stockSettingView.getContext(), HQWebFragmentActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", "涨跌提示说明");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            stockSettingView.getContext().startActivity(intent);
        } else if (vId == R.id.tk_hq_setting_fragment_layout_k_kline) {
            // The K-line style, adjustment, moving-average and indicator screens below all follow
            // the same launch pattern as the five-level branch.
            if (stockSettingView != null && stockSettingView.getContext() != null) {
                Intent intent = new Intent(stockSettingView.getContext(), OthersListShowInfoActivity.class);
                intent.putExtra("fragmentPath", StockSettingKlineStyleFragment.class.getName());
                intent.putExtra("title", "K线样式");
                intent.putExtra("isNeedRefresh", false);
                intent.putExtra("isShowTitle", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                stockSettingView.getContext().startActivity(intent);
            }
        } else if (vId == R.id.tk_hq_setting_fragment_layout_k_fq) {
            if (stockSettingView != null && stockSettingView.getContext() != null) {
                Intent intent = new Intent(stockSettingView.getContext(), OthersListShowInfoActivity.class);
                intent.putExtra("fragmentPath", StockSettingFQFragment.class.getName());
                intent.putExtra("title", "复权设置");
                intent.putExtra("isNeedRefresh", false);
                intent.putExtra("isShowTitle", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                stockSettingView.getContext().startActivity(intent);
            }
        } else if (vId == R.id.tk_hq_setting_fragment_layout_k_jx) {
            if (stockSettingView != null && stockSettingView.getContext() != null) {
                Intent intent = new Intent(stockSettingView.getContext(), OthersListShowInfoActivity.class);
                intent.putExtra("fragmentPath", StockSettingAverageLine.class.getName());
                intent.putExtra("title", "均线设置");
                intent.putExtra("isNeedRefresh", false);
                intent.putExtra("isShowTitle", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                stockSettingView.getContext().startActivity(intent);
            }
        } else if (vId == R.id.tk_hq_setting_fragment_layout_k_zb) {
            if (stockSettingView != null && stockSettingView.getContext() != null) {
                Intent intent = new Intent(stockSettingView.getContext(), OthersListShowInfoActivity.class);
                intent.putExtra("fragmentPath", StockSettingIndex.class.getName());
                intent.putExtra("title", "指标设置");
                intent.putExtra("isNeedRefresh", false);
                intent.putExtra("isShowTitle", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                stockSettingView.getContext().startActivity(intent);
            }
        } else if (vId == R.id.tk_hq_setting_fragment_layout_other_hq_show) {
            // The display and refresh-rate screens also reuse that launch pattern.
            if (stockSettingView != null && stockSettingView.getContext() != null) {
                Intent intent = new Intent(stockSettingView.getContext(), OthersListShowInfoActivity.class);
                intent.putExtra("fragmentPath", ColorSettingFragment.class.getName());
                intent.putExtra("title", "行情显示设置");
                intent.putExtra("isNeedRefresh", false);
                intent.putExtra("isShowTitle", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                stockSettingView.getContext().startActivity(intent);
            }
        } else if (vId == R.id.tk_hq_setting_fragment_layout_other_refresh) {
            if (stockSettingView != null && stockSettingView.getContext() != null) {
                Intent intent = new Intent(stockSettingView.getContext(), OthersListShowInfoActivity.class);
                intent.putExtra("fragmentPath", RefreshSettingFragment.class.getName());
                intent.putExtra("title", "移动网络刷新频率");
                intent.putExtra("isNeedRefresh", false);
                intent.putExtra("isShowTitle", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                stockSettingView.getContext().startActivity(intent);
            }

        } else if (vId == R.id.tk_hq_setting_fragment_layout_other_jc_cmsq_openTv) {
            if (stockSettingView != null) {
                // Each feature has an "open" id and a "tip" id sharing one numeric code: cmsq 4,
                // snkt 2, ydqk 3, sshx 1. "Open" calls openMall with that code, false and empty
                // strings; "tip" calls openIntroduce with the same code.
                BSPermissionsHelper.openMall(4, false, "", "", "", "");
            }
        } else if (vId == R.id.tk_hq_setting_fragment_layout_other_jc_cmsq_tipTv) {
            if (stockSettingView != null) {
                BSPermissionsHelper.openIntroduce(4);
            }
        } else if (vId == R.id.tk_hq_setting_fragment_layout_other_jc_snkt_openTv) {
            if (stockSettingView != null) {
                BSPermissionsHelper.openMall(2, false, "", "", "", "");
            }
        } else if (vId == R.id.tk_hq_setting_fragment_layout_other_jc_snkt_tipTv) {
            if (stockSettingView != null) {
                BSPermissionsHelper.openIntroduce(2);
            }
        } else if (vId == R.id.tk_hq_setting_fragment_layout_other_jc_ydqk_openTv) {
            if (stockSettingView != null) {
                BSPermissionsHelper.openMall(3, false, "", "", "", "");
            }
        } else if (vId == R.id.tk_hq_setting_fragment_layout_other_jc_ydqk_tipTv) {
            if (stockSettingView != null) {
                BSPermissionsHelper.openIntroduce(3);
            }
        } else if (vId == R.id.tk_hq_setting_fragment_layout_other_jc_sshx_openTv) {
            if (stockSettingView != null) {
                BSPermissionsHelper.openMall(1, false, "", "", "", "");
            }
        } else if (vId == R.id.tk_hq_setting_fragment_layout_other_jc_sshx_tipTv) {
            if (stockSettingView != null) {
                BSPermissionsHelper.openIntroduce(1);
            }
        }

    }


    /**
     * 开关状态变更
     *
     * @param view
     * @param isChecked
     */
    public void onSwitchCheckedChanged(SwitchView view, boolean isChecked) {
        // With no view attached, every switch change is dropped.
        if (stockSettingView != null) {
            int id = view.getId();
            if (id == R.id.tk_hq_setting_fragment_layout_K_setting_mmd_switch) {
                // The static flag is written before the save, so code reading QuotationConfigUtils
                // sees the new state at once. The view then persists it under the key associated
                // with this switch's id.
                QuotationConfigUtils.isShowBuySellPoint = isChecked;
                stockSettingView.doTargetCheckChangeSave(stockSettingView.getKayByAssociatedViewId(id), isChecked);
            } else if (id == R.id.tk_hq_setting_fragment_layout_K_setting_qk_switch) {
                // The gap switch has no static flag; its state is the count in the associated
                // EditText. Switching off disables the field, greys any non-empty text and saves 0
                // as the count.
                if (!isChecked) {
                    // The view associated with this switch id must be an EditText, or the cast
                    // throws.
                    EditText mTv = (EditText) stockSettingView.getViewByAssociatedViewId(id);
                    if (mTv != null) {
                        mTv.setEnabled(false);
                        String value = mTv.getText().toString().trim();
                        if (!TextUtils.isEmpty(value)) {
                            mTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_other_tv_color));
                        }
                    }
                    stockSettingView.doMaQkCheckChangeSave(stockSettingView.getKayByAssociatedViewId(id), 0);
                } else {
                    EditText mTv = (EditText) stockSettingView.getViewByAssociatedViewId(id);
                    if (mTv != null) {
                        mTv.setEnabled(true);
                        String value = mTv.getText().toString().trim();
                        // Switching on saves only when the field holds a number from 1 to 3. With
                        // an empty, non-numeric or out-of-range field nothing is saved, and the
                        // stored value stays 0 from the last switch-off.
                        if (!TextUtils.isEmpty(value) && StockTypeUtils.isNumeric(value)) {
                            int v = NumberUtils.parseInt(value);
                            // Example: "2" passes, turns the text to the main colour and saves 2.
                            // "5" or "0" saves nothing and leaves the colour unchanged.
                            if (v <= 3 && v > 0) {
                                mTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color));
                                stockSettingView.doMaQkCheckChangeSave(stockSettingView.getKayByAssociatedViewId(id), v);
                            }
                        }
                    }
                }
            } else if (id == R.id.tk_hq_setting_fragment_layout_other_sbzd_switch) {
                QuotationConfigUtils.isShowZdTips = isChecked;
                stockSettingView.doTargetCheckChangeSave(stockSettingView.getKayByAssociatedViewId(id), isChecked);
            } else if (id == R.id.tk_hq_setting_fragment_layout_other_cccb_switch) {
                QuotationConfigUtils.mIsCCCB = isChecked;
                stockSettingView.doTargetCheckChangeSave(stockSettingView.getKayByAssociatedViewId(id), isChecked);
            } else if (id == R.id.tk_hq_setting_fragment_layout_other_smsm_switch) {
                QuotationConfigUtils.isShowSSTips = isChecked;
                stockSettingView.doTargetCheckChangeSave(stockSettingView.getKayByAssociatedViewId(id), isChecked);
            }
        }

    }


    /**
     * 输入框焦点变更
     *
     * @param v
     * @param hasFocus
     */
    public void onFocusChange(View v, boolean hasFocus) {
        // The text is read before the null check, so v must be an EditText whenever this listener
        // is attached.
        String value = ((EditText) v).getText().toString().trim();
        if (stockSettingView != null) {
            SwitchView mSwitchView = (SwitchView) stockSettingView.getViewByAssociatedViewId(v.getId());
            // Gaining focus records the field for onTextChanged and calls setToggleViewStatus with
            // true for the associated switch. Losing focus calls it with false only when the field
            // is empty, so a field left holding any text, even an invalid count, keeps its toggle
            // status.
            if (hasFocus) {
                mFocusView = ((TextView) v);
                stockSettingView.setToggleViewStatus(mSwitchView, true);
            } else {
                if (TextUtils.isEmpty(value)) {
                    stockSettingView.setToggleViewStatus(mSwitchView, false);
                }
            }
        }

    }

    /**
     * 输入框监听
     */
    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        if (stockSettingView != null) {
            if (mFocusView != null) {
                // Deletions arrive with count 0, so they also pass this check and are validated
                // like insertions.
                if (count >= 0) {
                    // s is the whole field content, not just the inserted part. Typing "2" into an
                    // empty field gives "2", which sets the main colour and saves 2. Typing "7"
                    // greys the text and saves nothing. Empty or non-numeric text leaves the
                    // colour alone. The save uses mFocusView's key, not the key of the field that
                    // fired the event.
                    String value = s.toString();
                    if (!TextUtils.isEmpty(value) && StockTypeUtils.isNumeric(value)) {
                        int v = NumberUtils.parseInt(value);
                        if (v <= 3 && v > 0) {
                            mFocusView.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color));
                            stockSettingView.doMaQkCheckChangeSave(stockSettingView.getKayByAssociatedViewId(mFocusView.getId()), v);
                        } else {
                            mFocusView.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_other_tv_color));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void afterTextChanged(final Editable s) {

    }

    /**
     * Returns false and shows a tip dialog only when both views exist, the switch is open, and the
     * trimmed text parses outside 1 to 3. Example: switch open with "4" gives the dialog and
     * false; with "3" it gives true. A closed switch gives true whatever the text.
     */
    public boolean showPanKouInputError(EditText mInputTxtView, SwitchView mFocusView) {
        if (mInputTxtView != null) {
            if (mFocusView != null) {
                if (mFocusView.isOpened()) {
                    String inputSt = mInputTxtView.getText().toString().trim();
                    int inputInt = NumberUtils.parseInt(inputSt);
                    if (inputInt > 3 || inputInt <= 0) {
                        String title = stockSettingView.getContext().getResources().getString(R.string.tk_hq_k_setting_name_qk);
                        String content = "缺口设置的个数只能是 1 ～ 3";
                        String rightName = "知道了";
                        stockSettingView.showTipDialog(title, content, rightName);
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        }
        // Missing views or a closed switch count as valid input.
        return true;
    }
}
