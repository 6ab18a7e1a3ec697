/*
 * Shows a stock-quote settings screen with three tabs (time-share, K-line and other), each a panel
 * of switches, a numeric input and labels backed by stored preferences. initObject creates the
 * presenter if none was injected, reads the starting tab from the "location" argument and loads
 * preference values into fields. findViews binds the widgets and setListeners hands them to the
 * presenter with numeric codes. initViews needs both of those steps done before it writes the
 * loaded values into the widgets and picks a tab. The presenter calls back into the view methods
 * here to look up a preference key or a partner widget for a view id and to store new values.
 * Pressing back asks the presenter to check the input and posts a sticky EventBus event when that
 * check returns true, while widget message "w008" reloads one section or the whole screen.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.widgetmsg.WidgetMessage;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.bean.event.EventBusState;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.utils.bangsun.BSPermissionsHelper;
import com.jalvirex.android.quotation.views.SwitchView;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import org.greenrobot.eventbus.EventBus;

public class StockSettingFragment extends BaseTkHqFragment implements BackPressInterface, StockSettingContract.StockSettingView {

    /**
     * The values 1, 2 and 3 match the section statuses that refreshLayout handles: 1 time-share, 2
     * K-line, 3 other. The tab chosen from the "location" argument uses 0, 1 and 2 instead.
     */
    public final static int STOCK_SETTING_TIME_SHARE_IN = 1;
    public final static int STOCK_SETTING_K_LINE_IN = 2;
    public final static int STOCK_SETTING_OTHER_IN = 3;

    /**
     * Created in initObject only when nothing was injected through setPresenter. Every listener
     * registration and the back-press input check go through it.
     */
    private StockSettingContract.StockSettingPresenter presenter;

    private ImageView mBackImg;

    private RadioButton mRadioTb;
    private RadioButton mRadioKb;
    private RadioButton mRadioOb;

    private RelativeLayout mTimeRl;
    private TextView       mTimeWdTv;

    private LinearLayout mKlineRl;
    private ImageView    mMmdTipIm;
    private ImageView    mQkTipIm;
    private RelativeLayout mKLineStyleRL;
    private RelativeLayout mFqRl;
    private RelativeLayout mAverageRl;
    private RelativeLayout mIndexRl;
    private EditText       mQkEditText;
    private SwitchView   mQkSwitch;
    private SwitchView   mMmdSwitch;
    private TextView       mKsxKlineTv;
    private TextView       mFqTv;

    private LinearLayout mOtherRl;
    private ImageView    mCccbTipIm;
    private ImageView    mSbzdTipIm;
    private RelativeLayout mHqShowRl;
    private RelativeLayout mRefreshRl;
    private SwitchView   mSbSwitch;
    private SwitchView   mCcSwitch;
    private SwitchView   mSmSmSwitch;

    private View mBSSettingLl;
    private View mCmsqLl;
    private View mSnktLl;
    private View mSshxLl;
    private View mYdqkLl;
    private View mCmsqOpenTv;
    private View mCmsqTipTv;
    private View mSnktOpenTv;
    private View mSnktTipTv;
    private View mYdqkOpenTv;
    private View mYdqkTipTv;
    private View mSshxTipTv;
    private View mSshxOpenTv;

    /**
     * Nothing in this class assigns it, so it stays 0. It is passed in the sticky event and
     * returned by getTarNumber.
     */
    private int tarNumber = 0;

    /**
     * Stored int for the que-kou input. A value above 0 opens its switch and fills the field, and
     * 0 closes the switch.
     */
    private int queKouNum     = 0;
    private int queKouNumTemp = 0;
    private boolean mSwitchMMD;
    private boolean mSwithSmSm;
    private TextView              mHqShowTv;
    private boolean               mSwitchZD;
    private boolean               mSwithCc;
    private TextView              mRefreshTv;
    private String                mColorState;
    private int                   mRefreshTime;
    private Dialog                dialog; // 确认弹窗
    private boolean               mKLineSKX; // k线实心虚心

    /**
     * Only 1, 2 and 3 have a label in initKLineViews. Any other stored value leaves the label text
     * as the layout set it.
     */
    private int fqInt = 2;
    /**
     * Selects the starting tab in initViews: 0 time-share, 1 K-line, 2 other. Any other value
     * checks no radio button and changes no panel visibility.
     */
    private int location = 0;

    @Override
    public int obtainLayoutId() {
        return R.layout.tk_hq_setting_fragment_layout;
    }

    @Override
    public void initObject() {
        // The null check keeps a presenter injected earlier. It also stops a second presenter from
        // being built when refreshLayout's default case calls initObject again.
        if (presenter == null) {
            presenter = new StockSettingPresenter(this);
        }
        Bundle bundle = getArguments();
        if (bundle != null){
            // A missing argument falls back to 0, the time-share tab.
            location = bundle.getInt("location",0);
        }
        initKLineObject();
        initOtherObject();
    }

    private void initKLineObject() {
        // With the default of 3 and nothing stored yet, initKLineViews opens the que-kou switch
        // and shows "3" in the field.
        queKouNum = PreferencesUtil.getInt(getContext(), "quekou_option_setting", 3);
        queKouNumTemp = PreferencesUtil.getInt(getContext(), "quekou_option_setting_temp", 0);
        mSwitchMMD = PreferencesUtil.getBoolean(getContext(), "mmd_option_setting", false);
        mKLineSKX = PreferencesUtil.getBoolean(getContext(), "TK_HQ_K_LINE_KXSX_PART", false);
        fqInt = PreferencesUtil.getInt(getContext(), "ror_option_setting_new", 2);

    }

    private void initOtherObject() {
        mSwitchZD = PreferencesUtil.getBoolean(getContext(), "hq_jsybzd_setting", true);
        mSwithCc = PreferencesUtil.getBoolean(getContext(), "cccb_option_setting", false);
        // The default is true only when the config value NEED_SHOW_SMSM is exactly "true". A null
        // or any other text gives false, because equals is called on the literal.
        mSwithSmSm = PreferencesUtil.getBoolean(getContext(),"hq_smsm_setting","true".equals(QuotationConfigUtils.getConfigValue("NEED_SHOW_SMSM")));
        // Read as a string, not an int. initOtherViews treats "0" as one colour label and anything
        // else as the other.
        mColorState = PreferencesUtil.getString(getContext(), "IS_CHANGED_HQ_COLOR","0");
        // -1 marks that nothing is stored. initOtherViews shows it with the same label as 3000.
        mRefreshTime = PreferencesUtil.getInt(getContext(), "KEY_NET_REF_TIME",-1);
    }

    @Override
    protected void findViews() {
        mBackImg = findViewById(R.id.tk_hq_setting_fragment_layout_top_back);
        mRadioTb = findViewById(R.id.tk_hq_setting_fragment_layout_top_tb);
        mRadioKb = findViewById(R.id.tk_hq_setting_fragment_layout_top_kb);
        mRadioOb = findViewById(R.id.tk_hq_setting_fragment_layout_top_ob);
        mTimeRl = findViewById(R.id.tk_hq_setting_fragment_layout_top_wd);
        mKlineRl = findViewById(R.id.tk_hq_setting_fragment_layout_K_setting);
        mOtherRl = findViewById(R.id.tk_hq_setting_fragment_layout_other);
        mTimeWdTv = findViewById(R.id.tk_hq_setting_fragment_layout_top_wd_tv);


        mMmdTipIm = findViewById(R.id.tk_hq_setting_fragment_layout_K_setting_mmd_iv);
        mQkTipIm = findViewById(R.id.tk_hq_setting_fragment_layout_K_setting_qk_iv);
        mCccbTipIm = findViewById(R.id.tk_hq_setting_fragment_layout_other_cccb_iv);
        mSbzdTipIm = findViewById(R.id.tk_hq_setting_fragment_layout_other_sbzd_tv_iv);


        mMmdSwitch = findViewById(R.id.tk_hq_setting_fragment_layout_K_setting_mmd_switch);
        mQkSwitch = findViewById(R.id.tk_hq_setting_fragment_layout_K_setting_qk_switch);
        mQkEditText = findViewById(R.id.tk_hq_setting_fragment_layout_K_setting_EditText_que_kou);
        mSbSwitch = findViewById(R.id.tk_hq_setting_fragment_layout_other_sbzd_switch);
        mCcSwitch = findViewById(R.id.tk_hq_setting_fragment_layout_other_cccb_switch);
        mSmSmSwitch = findViewById(R.id.tk_hq_setting_fragment_layout_other_smsm_switch);

        mKLineStyleRL = findViewById(R.id.tk_hq_setting_fragment_layout_k_kline);
        mKsxKlineTv = findViewById(R.id.tk_hq_setting_fragment_layout_k_kline_tv);
        mFqTv = findViewById(R.id.tk_hq_setting_fragment_layout_k_fq_tv);

        mFqRl = findViewById(R.id.tk_hq_setting_fragment_layout_k_fq);
        mAverageRl = findViewById(R.id.tk_hq_setting_fragment_layout_k_jx);
        mIndexRl = findViewById(R.id.tk_hq_setting_fragment_layout_k_zb);


        mHqShowRl = findViewById(R.id.tk_hq_setting_fragment_layout_other_hq_show);
        mHqShowTv = findViewById(R.id.tk_hq_setting_fragment_layout_other_hq_show_tv);
        mRefreshRl = findViewById(R.id.tk_hq_setting_fragment_layout_other_refresh);
        mRefreshTv = findViewById(R.id.tk_hq_setting_fragment_layout_other_refresh_tv);
        mBSSettingLl = findViewById(R.id.tk_hq_setting_fragment_layout_other_jc_layout);
        mCmsqLl = findViewById(R.id.tk_hq_setting_fragment_layout_other_jc_cmsq_ll);
        mCmsqOpenTv = findViewById(R.id.tk_hq_setting_fragment_layout_other_jc_cmsq_openTv);
        mCmsqTipTv = findViewById(R.id.tk_hq_setting_fragment_layout_other_jc_cmsq_tipTv);
        mSnktLl = findViewById(R.id.tk_hq_setting_fragment_layout_other_jc_snkt_ll);
        mSnktOpenTv = findViewById(R.id.tk_hq_setting_fragment_layout_other_jc_snkt_openTv);
        mSnktTipTv = findViewById(R.id.tk_hq_setting_fragment_layout_other_jc_snkt_tipTv);
        mYdqkLl = findViewById(R.id.tk_hq_setting_fragment_layout_other_jc_ydqk_ll);
        mYdqkOpenTv = findViewById(R.id.tk_hq_setting_fragment_layout_other_jc_ydqk_openTv);
        mYdqkTipTv = findViewById(R.id.tk_hq_setting_fragment_layout_other_jc_ydqk_tipTv);
        mSshxLl = findViewById(R.id.tk_hq_setting_fragment_layout_other_jc_sshx_ll);
        // These two ids are bound crosswise: the field named Tip gets the openTv id and the field
        // named Open gets the tipTv id. Both are registered with code 1, so clicks reach the
        // presenter either way.
        mSshxTipTv = findViewById(R.id.tk_hq_setting_fragment_layout_other_jc_sshx_openTv);
        mSshxOpenTv = findViewById(R.id.tk_hq_setting_fragment_layout_other_jc_sshx_tipTv);



    }

    @Override
    protected void setListeners() {
        // The presenter interprets the numeric code. Code 1 covers the clickable rows, images and
        // tabs, and code 2456 covers every SwitchView. The que-kou EditText is registered twice,
        // with 2457 and 2454.
        if (presenter != null) {
            presenter.registerListener(1, mBackImg);
            presenter.registerListener(1, mRadioTb);
            presenter.registerListener(1, mRadioKb);
            presenter.registerListener(1, mRadioOb);
            presenter.registerListener(1, mTimeRl);

            presenter.registerListener(1, mQkTipIm);
            presenter.registerListener(1, mMmdTipIm);
            presenter.registerListener(1, mCccbTipIm);
            presenter.registerListener(1, mSbzdTipIm);

            presenter.registerListener(1, mKLineStyleRL);
            presenter.registerListener(1, mFqRl);
            presenter.registerListener(1, mAverageRl);
            presenter.registerListener(1, mIndexRl);

            presenter.registerListener(1, mHqShowRl);
            presenter.registerListener(1, mRefreshRl);


            presenter.registerListener(2457, mQkEditText);
            presenter.registerListener(2454, mQkEditText);
            presenter.registerListener(2456, mMmdSwitch);
            presenter.registerListener(2456, mQkSwitch);
            presenter.registerListener(2456, mSbSwitch);
            presenter.registerListener(2456, mCcSwitch);
            presenter.registerListener(2456, mSmSmSwitch);

            presenter.registerListener(1, mCmsqOpenTv);
            presenter.registerListener(1, mCmsqTipTv);
            presenter.registerListener(1, mSnktOpenTv);
            presenter.registerListener(1, mSnktTipTv);
            presenter.registerListener(1, mYdqkOpenTv);
            presenter.registerListener(1, mYdqkTipTv);
            presenter.registerListener(1, mSshxOpenTv);
            presenter.registerListener(1, mSshxTipTv);

        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        iniTimeShareViews();
        initKLineViews();
        initOtherViews();

        // Each show method also checks its own radio button, so the setChecked calls here repeat
        // what those methods do.
        if (location == 0) {
            mRadioTb.setChecked(true);
            showTimeShareRb();
        } else if (location == 1){
            mRadioKb.setChecked(true);
            showKLineRb();
        } else if (location == 2){
            mRadioOb.setChecked(true);
            showOtherRb();
        }


    }

    private void iniTimeShareViews() {
        // Reads a static flag directly instead of a preference, which is why refreshLayout status
        // 1 reloads no fields before calling this.
        if (QuotationConfigUtils.lowerPart) {
            if (mTimeWdTv != null) {
                mTimeWdTv.setText(getContext().getResources().getString(R.string.tk_hq_wd_setting_wz_down));
            }
        } else {
            if (mTimeWdTv != null) {
                mTimeWdTv.setText(getContext().getResources().getString(R.string.tk_hq_wd_setting_wz_right));
            }
        }
    }

    private void initKLineViews() {
        // The checked flag comes from the stored number. For example, 3 gives an opened switch and
        // an enabled field reading "3", and 0 gives a closed switch and a disabled field reading
        // "0".
        initInputSwitchView(mQkEditText, queKouNum, queKouNum > 0, mQkSwitch, queKouNumTemp);
        changeSwitchButton(mMmdSwitch, mSwitchMMD);
        if (mKLineSKX) {
            mKsxKlineTv.setText(getContext().getResources().getString(R.string.tk_hq_k_setting_k_style_ky));
        } else {
            mKsxKlineTv.setText(getContext().getResources().getString(R.string.tk_hq_k_setting_k_style_sy));
        }
        // 复权
        if (fqInt == 1) {
            mFqTv.setText(getContext().getResources().getString(R.string.tk_hq_k_setting_fq_nor));
        } else if (fqInt == 2) {
            mFqTv.setText(getContext().getResources().getString(R.string.tk_hq_k_setting_fq_qf));
        } else if (fqInt == 3) {
            mFqTv.setText(getContext().getResources().getString(R.string.tk_hq_k_setting_fq_hf));
        }
    }

    private void initOtherViews() {
        changeSwitchButton(mSbSwitch, mSwitchZD);
        changeSwitchButton(mCcSwitch, mSwithCc);
        changeSwitchButton(mSmSmSwitch,mSwithSmSm);

        // Any value other than "0", including text the app never writes, shows the second colour
        // label.
        if ("0".equals(mColorState)) {
            mHqShowTv.setText(getContext().getResources().getString(R.string.tk_hq_color_setting_red));
        } else {
            mHqShowTv.setText(getContext().getResources().getString(R.string.tk_hq_color_setting_green));
        }
        // Both -1 (nothing stored) and 3000 show the 3 s label. A value not listed here leaves the
        // previous text in place.
        switch (mRefreshTime){
            case -1:
                mRefreshTv.setText(getContext().getResources().getString(R.string.net_refresh_3s));
                break;
            case 3000:
                mRefreshTv.setText(getContext().getResources().getString(R.string.net_refresh_3s));
                break;
            case 5000:
                mRefreshTv.setText(getContext().getResources().getString(R.string.net_refresh_5s));
                break;
            case 15000:
                mRefreshTv.setText(getContext().getResources().getString(R.string.net_refresh_15s));
                break;
            case 30000:
                mRefreshTv.setText(getContext().getResources().getString(R.string.net_refresh_30s));
                break;
            case 60000:
                mRefreshTv.setText(getContext().getResources().getString(R.string.net_refresh_60s));
                break;
            case 600000:
                mRefreshTv.setText(getContext().getResources().getString(R.string.net_refresh_no));
                break;
            default:
                break;
        }

        // The whole block shows only when the overall state is true. Each row is then hidden if
        // its own index (4, 3, 1, 2) reports false. This method only hides rows and never sets one
        // back to VISIBLE.
        if (BSPermissionsHelper.getAllMallShowState()){
            if (mBSSettingLl != null)mBSSettingLl.setVisibility(View.VISIBLE);
            if (mCmsqLl != null && !BSPermissionsHelper.getMallShow(4)) mCmsqLl.setVisibility(View.GONE);
            if (mYdqkLl != null && !BSPermissionsHelper.getMallShow(3)) mYdqkLl.setVisibility(View.GONE);
            if (mSshxLl != null && !BSPermissionsHelper.getMallShow(1)) mSshxLl.setVisibility(View.GONE);
            if (mSnktLl != null && !BSPermissionsHelper.getMallShow(2)) mSnktLl.setVisibility(View.GONE);
        }else{
            if (mBSSettingLl != null)mBSSettingLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
    }

    @Override
    public boolean onBackPressed(Activity activity) {
        // Needs the presenter set, by initObject or setPresenter, because it is not null-checked.
        // The presenter's result is both the trigger for the event and the value returned to the
        // caller.
        boolean isCheckedQK = presenter.showPanKouInputError(mQkEditText, mQkSwitch);
        if (isCheckedQK) {
            // A sticky post stays cached by EventBus, so a subscriber that registers after this
            // fragment closes still receives it.
            EventBus.getDefault().postSticky(new EventBusState(tarNumber, 2, new Message()));
        }
        return isCheckedQK;
    }

    @Override
    public void setPresenter(StockSettingContract.StockSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showTimeShareRb() {
        // The three show methods follow one pattern: check one radio button, uncheck the other
        // two, show its panel and hide the other two. Each widget is null-checked so a call before
        // findViews does nothing.
        if (mRadioTb != null) mRadioTb.setChecked(true);
        if (mRadioKb != null) mRadioKb.setChecked(false);
        if (mRadioOb != null) mRadioOb.setChecked(false);
        if (mTimeRl != null) mTimeRl.setVisibility(View.VISIBLE);
        if (mKlineRl != null) mKlineRl.setVisibility(View.GONE);
        if (mOtherRl != null) mOtherRl.setVisibility(View.GONE);
    }

    @Override
    public void showKLineRb() {
        if (mRadioTb != null) mRadioTb.setChecked(false);
        if (mRadioKb != null) mRadioKb.setChecked(true);
        if (mRadioOb != null) mRadioOb.setChecked(false);
        if (mTimeRl != null) mTimeRl.setVisibility(View.GONE);
        if (mKlineRl != null) mKlineRl.setVisibility(View.VISIBLE);
        if (mOtherRl != null) mOtherRl.setVisibility(View.GONE);
    }

    @Override
    public void showOtherRb() {
        if (mRadioTb != null) mRadioTb.setChecked(false);
        if (mRadioKb != null) mRadioKb.setChecked(false);
        if (mRadioOb != null) mRadioOb.setChecked(true);
        if (mTimeRl != null) mTimeRl.setVisibility(View.GONE);
        if (mKlineRl != null) mKlineRl.setVisibility(View.GONE);
        if (mOtherRl != null) mOtherRl.setVisibility(View.VISIBLE);
    }


    @Override
    public void showTipDialog(String title, String content, String confirmStr) {
        // Nothing is shown if any text is empty. The confirm handler closes the dialog it
        // belongs to.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content) || TextUtils.isEmpty(confirmStr)) return;
        // The one-element array lets the click lambda reach the dialog returned by the same call
        // that creates the lambda. A local assigned afterwards could not be captured.
        final Dialog[] shown = new Dialog[1];
        shown[0] = dialog = DialogUtils.showPromptDialog(getContext(), title,
                content, confirmStr, v -> {
                    if (shown[0].isShowing()) {
                        shown[0].dismiss();
                        shown[0].cancel();
                        // The field may already point at a dialog from a later call. It is cleared
                        // only when it still holds this one, so a newer dialog's reference
                        // survives.
                        if (dialog == shown[0]) dialog = null;
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initInputSwitchView(TextView input, int tv, boolean checked, SwitchView check,int defaultValue){
        // The checked state drives the switch, the field's enabled state, its text and its colour
        // together. The colour is set even when input is null, because changeInputViewTextColor
        // does its own null check.
        if (checked){
            if (check != null) check.setOpened(true);
            if (input != null){
                input.setEnabled(true);
                input.setText(tv+"");
            }
            changeInputViewTextColor(input, SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color));
        }else{
            if (check != null) check.setOpened(false);
            if (input != null){
                input.setEnabled(false);
                input.setText("0");
            }
            changeInputViewTextColor(input,SkinCompatResources.getInstance().getColor(R.color.tk_hq_other_tv_color));
        }
    }

    @Override
    public void changeInputViewTextColor(TextView v, int color){
        if (v != null) v.setTextColor(color);
    }

    @Override
    public View getViewByAssociatedViewId(int id1) {
        View view = null;
        // Pairs the que-kou field and its switch so the presenter can find one from the other's
        // id. Any other id gives null.
        if (id1 == R.id.tk_hq_setting_fragment_layout_K_setting_EditText_que_kou) {
            view = mQkSwitch;
        } else if(id1 == R.id.tk_hq_setting_fragment_layout_K_setting_qk_switch) {
            view = mQkEditText;
        }
        return view;
    }

    @Override
    public void doMaQkCheckChangeSave(String kay, int value) {
        // Nothing is stored when the key is null or empty. Views with no key in
        // getKayByAssociatedViewId are therefore ignored.
        if (!TextUtils.isEmpty(kay))
            PreferencesUtil.putInt(getContext(), kay, value);
    }

    @Override
    public String getKayByAssociatedViewId(int id1) {
        String kay = null;
        // The switch and the field share one int key, the same key initKLineObject reads back.
        // Turning the switch off and saving 0 makes the next load show it closed.
        if (id1 == R.id.tk_hq_setting_fragment_layout_K_setting_qk_switch || id1 == R.id.tk_hq_setting_fragment_layout_K_setting_EditText_que_kou){
            kay = "quekou_option_setting";
        }else if (id1 == R.id.tk_hq_setting_fragment_layout_K_setting_mmd_switch){
            kay = "mmd_option_setting";
        }else if (id1 == R.id.tk_hq_setting_fragment_layout_other_cccb_switch){
            kay = "cccb_option_setting";
        }else if (id1 == R.id.tk_hq_setting_fragment_layout_other_sbzd_switch){
            kay = "hq_jsybzd_setting";
        } else if (id1 == R.id.tk_hq_setting_fragment_layout_other_smsm_switch) {
            kay = "hq_smsm_setting";
        }
        return kay;
    }

    @Override
    public void doTargetCheckChangeSave(String kay, boolean value){
        // Same guard as the int save: a null or empty key stores nothing.
        if (!TextUtils.isEmpty(kay))
            PreferencesUtil.putBoolean(getContext(), kay, value);
    }

    @Override
    public void changeSwitchButton(SwitchView view, boolean isChecked){
        // Uses setChecked, while initInputSwitchView and setToggleViewStatus use setOpened on the
        // same widget type.
        if (view != null)
            view.setChecked(isChecked);
    }

    @Override
    public void setToggleViewStatus(SwitchView toggleView, boolean ifSwitch) {
        if (toggleView != null)
            toggleView.setOpened(ifSwitch);
    }

    @Override
    public int getTarNumber(){
        // Always 0 here, as no code in this class changes tarNumber.
        return tarNumber;
    }

    @Override
    public void onWidgetMsgHandler(WidgetMessage message) {
        super.onWidgetMsgHandler(message);
        switch (message.getMsgNo()){
            case "w008":
                // The status is passed unchanged to refreshLayout, so any value other than 1, 2 or
                // 3 rebuilds the whole screen.
                int status = message.getParam().optInt("settingStatus");
                refreshLayout(status);
                break;
            default:
                break;
        }
    }

    /**
     * @param status 0 1 2 3 设置页
     */
    private void refreshLayout(int status) {
        // Statuses 2 and 3 reload their preference fields before redrawing, so values saved
        // elsewhere appear. The default case re-runs initObject and initViews, which also re-reads
        // the "location" argument and selects that tab again.
        switch (status){
            case 1:
                iniTimeShareViews();
                break;
            case 2:
                initKLineObject();
                initKLineViews();
                break;
            case 3:
                initOtherObject();
                initOtherViews();
                break;
            default:
                initObject();
                initViews();
                break;
        }
    }

    @Override
    public void onStart(){
        super.onStart();
    }

    @Override
    public void onStop(){
        super.onStop();
    }
}
