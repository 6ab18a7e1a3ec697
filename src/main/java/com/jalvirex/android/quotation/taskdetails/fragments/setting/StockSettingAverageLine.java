/*
 * Shows five moving-average rows, each an EditText period paired with a SwitchView, and saves them
 * to preferences. initObject loads the switch states and periods, findViews binds the rows, and
 * initViews pushes the loaded values into them. setListeners hands every input and switch to the
 * presenter, which reacts to typing, focus and toggling. The presenter calls back into the two
 * id-lookup methods here to find a row's partner view and its preference key. Periods are written
 * on a switch toggle and, for rows that pass checkInputLegal, on back press.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.views.SwitchView;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

/**
 * 描述：均线设置页面
 */
public class StockSettingAverageLine extends BaseTkHqFragment implements
        StockSettingAverageContract.StockSettingAverageView, BackPressInterface {
    @Override
    public int obtainLayoutId() {
        return R.layout.tk_hq_fragment_setting_k_average_layout;
    }

    /**
     * Enabled state of each row as loaded in initObject; the fields are read only by initViews, so
     * later toggles change the preferences and the switches but not these fields.
     */
    private boolean mABooleanFirst;
    private boolean mABooleanSecond;
    private boolean mABooleanThird;
    private boolean mABooleanFour;
    private boolean mABooleanFif;

    private EditText mFirstEt;
    private SwitchView mFirstSv;
    private EditText mSecondEt;
    private SwitchView mSecondSv;
    private EditText mThirdEt;
    private SwitchView mThirdSv;
    private EditText mFourEt;
    private SwitchView mFourSv;
    private EditText mFifEt;
    private SwitchView mFifSv;


    /**
     * Periods as loaded in initObject. The defaults 5, 10, 20 and 60 apply when nothing was saved;
     * the fifth defaults to 0 and its switch to off.
     */
    private int firstMaNum = 0;
    private int secondMaNum = 0;
    private int thirdMaNum = 0;
    private int fourthMaNum = 0;
    private int fifthMaNum = 0;

    /**
     * Held in a field so the dialog's own click listener can dismiss it and clear the reference.
     */
    private Dialog dialog;

    private StockSettingAverageContract.StockSettingAveragePresenter presenter;

    @Override
    public void initObject() {

        // The presenter constructor calls setPresenter(this), so presenter is assigned a second
        // time through that callback; the null check keeps a presenter injected earlier through
        // setPresenter.
        if (null == presenter) {
            presenter = new StockSettingAveragePresenter(this);
        }

        // The first four rows default to on and the fifth to off; these keys match the switch keys
        // returned by getKayByAssociatedViewId, so the presenter's saves are read back here.
        mABooleanFirst = PreferencesUtil.getBoolean(getContext(),
                "TK_HQ_K_SETTING_MA_FIRST", true);
        mABooleanSecond = PreferencesUtil.getBoolean(getContext(),
                "TK_HQ_K_SETTING_MA_SECOND", true);
        mABooleanThird = PreferencesUtil.getBoolean(getContext(),
                "TK_HQ_K_SETTING_MA_THIRD", true);
        mABooleanFour = PreferencesUtil.getBoolean(getContext(),
                "TK_HQ_K_SETTING_MA_FOUR", true);
        mABooleanFif = PreferencesUtil.getBoolean(getContext(),
                "TK_HQ_K_SETTING_MA_FIF", false);

        firstMaNum = PreferencesUtil.getInt(getContext(), "first_option_average", 5);
        secondMaNum = PreferencesUtil.getInt(getContext(), "second_option_average", 10);
        thirdMaNum = PreferencesUtil.getInt(getContext(), "third_option_average", 20);
        fourthMaNum = PreferencesUtil.getInt(getContext(), "fourth_option_average", 60);
        fifthMaNum = PreferencesUtil.getInt(getContext(), "fifth_option_average", 0);
    }

    @Override
    protected void findViews() {
        mFirstEt = (EditText) findViewById(R.id.tk_hq_fragment_setting_k_average_fir_et);
        mFirstSv = (SwitchView) findViewById(R.id.tk_hq_fragment_setting_k_average_fir_sch);

        mSecondEt = (EditText) findViewById(R.id.tk_hq_fragment_setting_k_average_sec_et);
        mSecondSv = (SwitchView) findViewById(R.id.tk_hq_fragment_setting_k_average_sec_sch);

        mThirdEt = (EditText) findViewById(R.id.tk_hq_fragment_setting_k_average_the_et);
        mThirdSv = (SwitchView) findViewById(R.id.tk_hq_fragment_setting_k_average_the_sch);

        mFourEt = (EditText) findViewById(R.id.tk_hq_fragment_setting_k_average_four_et);
        mFourSv = (SwitchView) findViewById(R.id.tk_hq_fragment_setting_k_average_four_sch);

        mFifEt = (EditText) findViewById(R.id.tk_hq_fragment_setting_k_average_fif_et);
        mFifSv = (SwitchView) findViewById(R.id.tk_hq_fragment_setting_k_average_fif_sch);
    }

    @Override
    protected void setListeners() {
        // Each EditText gets both a text watcher and a focus listener, and each switch a checked
        // listener, all served by the one presenter instance.
        if (null != presenter) {
            // 2454: text change
            presenter.registerListener(2454, mFirstEt);
            presenter.registerListener(2454, mSecondEt);
            presenter.registerListener(2454, mThirdEt);
            presenter.registerListener(2454, mFourEt);
            presenter.registerListener(2454, mFifEt);

            // 2457: focus change
            presenter.registerListener(2457, mFirstEt);
            presenter.registerListener(2457, mSecondEt);
            presenter.registerListener(2457, mThirdEt);
            presenter.registerListener(2457, mFourEt);
            presenter.registerListener(2457, mFifEt);

            // 2455: switch checked change
            presenter.registerListener(2455, mFirstSv);
            presenter.registerListener(2455, mSecondSv);
            presenter.registerListener(2455, mThirdSv);
            presenter.registerListener(2455, mFourSv);
            presenter.registerListener(2455, mFifSv);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // Relies on initObject having loaded the values and findViews having bound the views. The
        // last argument is passed as 0 for every row.
        initInputSwitchView(mFirstEt, firstMaNum, mABooleanFirst, mFirstSv, 0);
        initInputSwitchView(mSecondEt, secondMaNum, mABooleanSecond, mSecondSv, 0);
        initInputSwitchView(mThirdEt, thirdMaNum, mABooleanThird, mThirdSv, 0);
        initInputSwitchView(mFourEt, fourthMaNum, mABooleanFour, mFourSv, 0);
        initInputSwitchView(mFifEt, fifthMaNum, mABooleanFif, mFifSv, 0);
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
    public void setPresenter(StockSettingAverageContract.StockSettingAveragePresenter presenter) {
        this.presenter = presenter;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initInputSwitchView(TextView input, int tv, boolean checked, SwitchView check, int defaultValue) {
        // Both branches write the period as text, so a disabled row still shows its number; for
        // example the default fifth row shows "0" with its switch closed and the secondary colour.
        if (checked) {
            if (null != check) {
                check.setOpened(true);
            }
            if (null != input) {
                input.setEnabled(true);
                input.setText(tv + "");
            }
            // Called even when input is null, because changeInputViewTextColor checks for null
            // itself.
            changeInputViewTextColor(input, SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color));
        } else {
            if (null != check) {
                check.setOpened(false);
            }
            if (null != input) {
                input.setEnabled(false);
                input.setText(tv + "");
            }
            changeInputViewTextColor(input, SkinCompatResources.getInstance().getColor(R.color.tk_hq_other_tv_color));
        }
    }

    @Override
    public void changeInputViewTextColor(TextView v, int color) {
        if (v != null) {
            v.setTextColor(color);
        }
    }

    @Override
    public void setToggleViewStatus(SwitchView toggleView, boolean ifSwitch) {
        if (toggleView != null) {
            toggleView.setOpened(ifSwitch);
        }
    }

    @Override
    public View getViewByAssociatedViewId(int id) {
        View view = null;

        // Maps each input id to its row's switch and each switch id to its row's input; any other
        // id gives null. The presenter casts the result to EditText or SwitchView depending on
        // which side it passed in, so both halves must stay paired.
        if (id == R.id.tk_hq_fragment_setting_k_average_fir_et)
            view = mFirstSv;
        else if (id == R.id.tk_hq_fragment_setting_k_average_sec_et)
            view = mSecondSv;
        else if (id == R.id.tk_hq_fragment_setting_k_average_the_et)
            view = mThirdSv;
        else if (id == R.id.tk_hq_fragment_setting_k_average_four_et)
            view = mFourSv;
        else if (id == R.id.tk_hq_fragment_setting_k_average_fif_et)
            view = mFifSv;

        else if (id == R.id.tk_hq_fragment_setting_k_average_fir_sch)
            view = mFirstEt;
        else if (id == R.id.tk_hq_fragment_setting_k_average_sec_sch)
            view = mSecondEt;
        else if (id == R.id.tk_hq_fragment_setting_k_average_the_sch)
            view = mThirdEt;
        else if (id == R.id.tk_hq_fragment_setting_k_average_four_sch)
            view = mFourEt;
        else if (id == R.id.tk_hq_fragment_setting_k_average_fif_sch)
            view = mFifEt;

        return view;
    }

    @Override
    public String getKayByAssociatedViewId(int id) {
        String kay = null;

        // Input ids map to the int period keys and switch ids to the boolean enabled keys, the
        // same keys initObject reads. An unknown id gives null, which the two save methods skip.
        if (id == R.id.tk_hq_fragment_setting_k_average_fir_et)
            kay = "first_option_average";
        else if (id == R.id.tk_hq_fragment_setting_k_average_sec_et)
            kay = "second_option_average";
        else if (id == R.id.tk_hq_fragment_setting_k_average_the_et)
            kay = "third_option_average";
        else if (id == R.id.tk_hq_fragment_setting_k_average_four_et)
            kay = "fourth_option_average";
        else if (id == R.id.tk_hq_fragment_setting_k_average_fif_et)
            kay = "fifth_option_average";

        else if (id == R.id.tk_hq_fragment_setting_k_average_fir_sch)
            kay = "TK_HQ_K_SETTING_MA_FIRST";
        else if (id == R.id.tk_hq_fragment_setting_k_average_sec_sch)
            kay = "TK_HQ_K_SETTING_MA_SECOND";
        else if (id == R.id.tk_hq_fragment_setting_k_average_the_sch)
            kay = "TK_HQ_K_SETTING_MA_THIRD";
        else if (id == R.id.tk_hq_fragment_setting_k_average_four_sch)
            kay = "TK_HQ_K_SETTING_MA_FOUR";
        else if (id == R.id.tk_hq_fragment_setting_k_average_fif_sch)
            kay = "TK_HQ_K_SETTING_MA_FIF";
        return kay;
    }

    @Override
    public void doMaQekouCheckChangeSave(String kay, int value) {
        // A null or empty key writes nothing, so a lookup miss is silently ignored.
        if (!TextUtils.isEmpty(kay)) {
            PreferencesUtil.putInt(getContext(), kay, value);
        }
    }

    @Override
    public void doMaSwitchCheckChangeSave(String kay, boolean value) {
        if (!TextUtils.isEmpty(kay)) {
            PreferencesUtil.putBoolean(getContext(), kay, value);
        }
    }

    @Override
    public void showTipDialog(String title, String content, String confirmStr) {
        // The dialog is shown only when title, content and button text are all non-empty.
        if (!TextUtils.isEmpty(title)
                && !TextUtils.isEmpty(content) && !TextUtils.isEmpty(confirmStr)) {
            dialog = DialogUtils.showPromptDialog(getContext(), title, content, confirmStr,
                    v -> {
                        // The lambda reads the dialog field when clicked, not when it was created,
                        // so it acts on whichever dialog the field holds at that moment.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                            dialog.cancel();
                            dialog = null;
                        }
                    });

        }
    }

    @Override
    public boolean onBackPressed(Activity activity) {
        // The rows are checked in order and && stops at the first failure, so only one error
        // dialog appears and rows after the bad one are neither checked nor saved. The result is
        // true when there is no presenter or when every row passes.
        return presenter == null || (presenter.checkInputLegal(mFirstEt, mFirstSv) &&
                presenter.checkInputLegal(mSecondEt, mSecondSv) &&
                presenter.checkInputLegal(mThirdEt, mThirdSv) &&
                presenter.checkInputLegal(mFourEt, mFourSv) &&
                presenter.checkInputLegal(mFifEt, mFifSv));
    }
}
