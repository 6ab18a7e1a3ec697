/*
 * Lets a logged-in user set a price-point or change-ratio alert on one security, either creating a
 * new one or editing an existing one passed in as "bringInInfoBean". Stock identity comes in
 * through setArguments and is copied into a presenter made in initObject. The presenter fetches
 * quotes and calls back into this view through showQuotationData, selectEffectiveTime,
 * resetRatioViewLayout and checkIsCanCreate. setListeners and initData dereference mPresenter, so
 * initObject must run before them. A "w014" search message can swap in another stock, which pushes
 * the new identity to the presenter and refetches.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.smartwatch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.event.SmartWatchSearchEvent;
import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.widgetmsg.WidgetMessage;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.bean.SmartWatchListItemBean;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;
import com.jalvirex.android.quotation.views.utils.KeyboardChangeListener;
import com.jalvirex.android.tk_hq_quotation.R;

public class SmartWatchIndexSettingFragment extends BaseTkHqFragment implements BackPressInterface, SmartWatchIndexSettingTaskContract.SettingView<SmartWatchIndexSettingTaskContract
        .SettingPresenter>
{
    /**
     * Identity of the security being watched. It is set from arguments and replaced wholesale in
     * onSearchEvent, and each change must also be pushed to the presenter's setters.
     */
    private String mStockMarket;
    private String mStockCode, mStockName, mStockType;

    private TextView mChangeStockTv, mStockNameTv, mStockCodeTv, mStockNowPriceTv, mStockNowRatioTv;
    private TextView priceEditUnitTv, priceEditErrorTv;
    private TextView ratioSelectTv, ratioTitleTv, mRatioEditUnitTv, mRatioEditErrorTv;
    private EditText mPriceEdit, mRatioEdit;
    private TextView effectiveTimeTv, effectiveTimeErrorTv;
    private CheckBox mCheckBox;
    private TextView mCreateView;

    /**
     * Guards the one-time seeding of the inputs from the first quote of a new alert. onSearchEvent
     * resets it so that a newly chosen stock is seeded again.
     */
    private boolean isShowedInfo = false;
    /**
     * Created only once, in initObject; setPresenter ignores its argument, so this field is the
     * only presenter reference.
     */
    private SmartWatchIndexSettingTaskContract.SettingPresenter mPresenter;

    //来自列表的编辑
    private SmartWatchListItemBean bringInInfoBean;


    /**
     * Copies the stock fields out of the bundle, and runs whenever arguments are set, before any
     * view exists.
     */
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            mStockName = args.getString("stockName");
            mStockCode = args.getString("stockCode");
            mStockMarket = args.getString("stockMarket");
            // stockType may have been stored as a String or as an int. If getString yields null,
            // it falls back to getInt with default 7 and turns the result into text, so an int 9
            // becomes "9". If the key is absent, mStockType stays null.
            if (args.containsKey("stockType")) {
                mStockType = (args.getString("stockType") == null) ? ("" + args.getInt("stockType", 7)) : args.getString("stockType");
            }

            // A non-null bean means edit mode: initViews fills the form from it, and
            // showQuotationData will not overwrite the price input.
            bringInInfoBean = args.getParcelable("bringInInfoBean");
        }
    }

    /**
     * Builds the view only when a login phone is present and the login state is true. Otherwise it
     * starts the login flow, finishes the host (the cast requires the context to be an Activity)
     * and returns a null view.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View onCreateView = null;

        //统一判断 跳登录
        if (!VerifyUtils.isEmptyStr(TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone()) && TransactionJumpHelper.getInstance().getExternalCall().getLoginState()) {
            onCreateView = super.onCreateView(inflater, container, savedInstanceState);
        } else {
            TransactionJumpHelper.getInstance().getExternalInteraction().toLogin(null, null);
            ((Activity) getContext()).finish();
        }

        return onCreateView;
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_hq_smartwatch_index_setting_layout;
    }

    @Override
    public void initObject() {
        // The null check keeps repeated calls from replacing the presenter and losing its state.
        if (mPresenter == null) {
            mPresenter = new SmartWatchIndexSettingPresenter(this);
            mPresenter.setStockType(mStockType);
            mPresenter.setStockCode(mStockCode);
            mPresenter.setStockMarket(mStockMarket);
            mPresenter.setStockName(mStockName);
        }
    }

    @Override
    protected void findViews() {
        mChangeStockTv = (TextView) findViewById(R.id.fg_hq_smartWatch_entrance_stockChange_tv);

        mStockNameTv = (TextView) findViewById(R.id.fg_hq_smartWatch_entrance_stockName_tv);
        mStockCodeTv = (TextView) findViewById(R.id.fg_hq_smartWatch_entrance_stockCode_tv);
        mStockNowPriceTv = (TextView) findViewById(R.id.fg_hq_smartWatch_entrance_stockPriceValue_tv);
        mStockNowRatioTv = (TextView) findViewById(R.id.fg_hq_smartWatch_entrance_stockRatioValue_tv);

        // The banner is optional in the layout, so it is hidden only when present.
        View smartImg =  findViewById(R.id.fg_hq_smartWatch_entrance_banner_img);
        if (smartImg!=null){
                smartImg.setVisibility(View.GONE);
        }

        mPriceEdit = (EditText) findViewById(R.id.fg_hq_smartWatch_index_price_edit);
        priceEditUnitTv = (TextView) findViewById(R.id.fg_hq_smartWatch_index_price_edit_unitTv);
        priceEditErrorTv = (TextView) findViewById(R.id.fg_hq_smartWatch_index_price_edit_errorTv);

        ratioSelectTv = (TextView) findViewById(R.id.fg_hq_smartWatch_index_ratio_tv);
        ratioTitleTv = (TextView) findViewById(R.id.fg_hq_smartWatch_index_ratio_titleTv);
        mRatioEdit = (EditText) findViewById(R.id.fg_hq_smartWatch_index_ratio_edit);
        mRatioEditUnitTv = (TextView) findViewById(R.id.fg_hq_smartWatch_index_ratio_edit_unitTv);
        mRatioEditErrorTv = (TextView) findViewById(R.id.fg_hq_smartWatch_index_ratio_edit_errorTv);
        mRatioEdit = (EditText) findViewById(R.id.fg_hq_smartWatch_index_ratio_edit);

        effectiveTimeTv = (TextView) findViewById(R.id.fg_hq_smartWatch_index_effectiveTime);
        effectiveTimeErrorTv = (TextView) findViewById(R.id.fg_hq_smartWatch_index_effectiveTime_errorTv);

        mCheckBox = (CheckBox) findViewById(R.id.fg_hq_smartWatch_index_setting_checkBox);
        mCreateView = (TextView) findViewById(R.id.fg_hq_smartWatch_index_setting_create_tv);
    }

    @Override
    protected void setListeners() {
        // The clickable text views and the create button share one listener kind, while the
        // checkbox is registered with a different kind.
        mPresenter.registerListener(1, ratioSelectTv);
        mPresenter.registerListener(1, mStockNameTv);
        mPresenter.registerListener(1, effectiveTimeTv);
        mPresenter.registerListener(1, mChangeStockTv);
        mPresenter.registerListener(1, mCreateView);

        mPresenter.registerListener(2, mCheckBox);

        // Only when hosted by OthersListShowInfoActivity, the right title button opens another
        // instance of that activity showing SmartWatchMyselfFragment, with the title shown and no
        // refresh requested.
        if (getContext() instanceof OthersListShowInfoActivity) {
            ((OthersListShowInfoActivity) getContext()).setRightButtonClick("我的盯盘", (v) -> {
                Intent intent = new Intent(getContext(), OthersListShowInfoActivity.class);
                intent.putExtra("isShowTitle", true);
                intent.putExtra("isNeedRefresh", false);
                intent.putExtra("title", "我的盯盘");
                intent.putExtra("fragmentPath", SmartWatchMyselfFragment.class.getName());
                intent.putExtra("actionBarTightTitle", "");
                getContext().startActivity(intent);
            });
        }

        (new KeyboardChangeListener(getActivity())).setKeyBoardListener((isShow, keyboardHeight) -> {
            // On every keyboard show or hide, both inputs are rechecked: the price against the
            // decimal length for the current stock type, the ratio against two decimals.
            SmartABSettingHelper.checkInputSize(mPriceEdit, StockTypeUtils.getDecimalLength(mStockType), isShow);
            SmartABSettingHelper.checkInputSize(mRatioEdit, 2, isShow);
        });
    }

    @Override
    protected void initData() {
        // Only asks for data; the result comes back through showQuotationData.
        mPresenter.getStockData();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViews() {
        mStockNameTv.setText(mStockName);
        mStockCodeTv.setText(mStockCode);

        // The price must lie between 0 and Float.MAX_VALUE; messages and unit text go to the price
        // unit and error views.
        SmartABSettingHelper.checkBuyPrice(this, mPriceEdit, Float.MAX_VALUE, 0, "请输入触发点位", priceEditUnitTv, priceEditErrorTv);
        // Starts the ratio input as a rising ratio, keeping the hint already in the layout;
        // resetRatioViewLayout later rebinds it when a direction is chosen.
        SmartABSettingHelper.checkBuyRatio(this, mRatioEdit, mRatioEdit.getHint(), true, mStockNowRatioTv, mRatioEditUnitTv, mRatioEditErrorTv);
        // Edit mode puts the saved end time into the presenter and the view; selectEffectiveTime
        // then re-evaluates the create button.
        if (bringInInfoBean != null) {
            mPresenter.setEffectiveTime(bringInInfoBean.getEffect_end());
            selectEffectiveTime(bringInInfoBean.getEffect_end());

            // Strategy "16" is a price point. Strategies "6" to "11" map in order to entries 0 to
            // 5 of the ratio dialog list, and even entries are rising while odd entries are
            // falling. For example, strategy "7" with warn value "3" picks entry 1, falling, and
            // shows "-3". Any other strategy leaves both inputs empty.
            switch (bringInInfoBean.getStrategy()) {
                case "16":
                    mPriceEdit.setText(bringInInfoBean.getWarnValue());
                    break;
                case "6":
                    mPresenter.setRatioTipType(1010);
                    resetRatioViewLayout(SmartABSettingHelper.getRatioSelectDialogValue().get(0), true, "+" + bringInInfoBean.getWarnValue());
                    if (mRatioEdit != null) {
                        mRatioEdit.setText("+" + bringInInfoBean.getWarnValue());
                    }
                    break;
                case "7":
                    mPresenter.setRatioTipType(1010);
                    resetRatioViewLayout(SmartABSettingHelper.getRatioSelectDialogValue().get(1), false, "-" + bringInInfoBean.getWarnValue());
                    if (mRatioEdit != null) {
                        mRatioEdit.setText("-" + bringInInfoBean.getWarnValue());
                    }
                    break;
                case "8":
                    mPresenter.setRatioTipType(1010);
                    resetRatioViewLayout(SmartABSettingHelper.getRatioSelectDialogValue().get(2), true, "+" + bringInInfoBean.getWarnValue());
                    if (mRatioEdit != null) {
                        mRatioEdit.setText("+" + bringInInfoBean.getWarnValue());
                    }
                    break;
                case "9":
                    mPresenter.setRatioTipType(1010);
                    resetRatioViewLayout(SmartABSettingHelper.getRatioSelectDialogValue().get(3), false, "-" + bringInInfoBean.getWarnValue());
                    if (mRatioEdit != null) {
                        mRatioEdit.setText("-" + bringInInfoBean.getWarnValue());
                    }
                    break;
                case "10":
                    mPresenter.setRatioTipType(1010);
                    resetRatioViewLayout(SmartABSettingHelper.getRatioSelectDialogValue().get(4), true, "+" + bringInInfoBean.getWarnValue());
                    if (mRatioEdit != null) {
                        mRatioEdit.setText("+" + bringInInfoBean.getWarnValue());
                    }
                    break;
                case "11":
                    mPresenter.setRatioTipType(1010);
                    resetRatioViewLayout(SmartABSettingHelper.getRatioSelectDialogValue().get(5), false, "-" + bringInInfoBean.getWarnValue());
                    if (mRatioEdit != null) {
                        mRatioEdit.setText("-" + bringInInfoBean.getWarnValue());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Paired with fragmentOnPause, which calls onStop; the null checks cover a presenter that was
     * never created.
     */
    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();

        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
        if (mPresenter != null) {
            mPresenter.onStop();
        }
    }

    /**
     * Fills the name only if none is known yet. The price is formatted with the decimals for the
     * stock type. The ratio arrives as a fraction, so 0.0123 becomes 1.23 and shows "+1.23%" in
     * the up color. Zero shows without a sign in the neutral color. A negative value gets its
     * minus sign from formatting and the down color, and the price text takes the same color as
     * the ratio.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showQuotationData(String stockName, double nowPrice, double ratio, double yesterdayClose) {
        if (VerifyUtils.isEmptyStr(mStockName)) {
            mStockName = stockName;
            mStockNameTv.setText(stockName);
        }

        mStockNowPriceTv.setText(NumberUtils.format(nowPrice, StockTypeUtils.type2int(mStockType)));
        double ratioF = ratio * 100;
        if (ratioF > 0) {
            mStockNowRatioTv.setText("+" + NumberUtils.format(ratioF, 2, true) + "%");
            mStockNowRatioTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
            mStockNowPriceTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
        } else if (ratioF == 0) {
            mStockNowRatioTv.setText(NumberUtils.format(ratioF, 2, true) + "%");
            mStockNowRatioTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
            mStockNowPriceTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
        } else {
            mStockNowRatioTv.setText(NumberUtils.format(ratioF, 2, true) + "%");
            mStockNowRatioTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
            mStockNowPriceTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
        }

        // 没有bean代表新增，首次进行初始化
        if (bringInInfoBean == null && !isShowedInfo) {
            isShowedInfo = true;
            if (mPriceEdit != null) {
                mPriceEdit.setText(NumberUtils.format(nowPrice, StockTypeUtils.type2int(mStockType)));
            }
            mPresenter.ratioPopConfirm(null, null);
        }
    }

    /**
     * Only the two input error views can be looked up here; any other id yields null.
     */
    @Override
    public View getViewByID(int id) {
        if (id == R.id.fg_hq_smartWatch_index_price_edit_errorTv) {
            return priceEditErrorTv;
        } else if (id == R.id.fg_hq_smartWatch_index_ratio_edit_errorTv) {
            return mRatioEditErrorTv;
        } else {
            return null;
        }
    }

    @Override
    public SmartWatchIndexSettingTaskContract.SettingPresenter getPresenter() {
        return null;
    }

    @Override
    public String getStockCode() {
        return null;
    }

    @Override
    public String getStockName() {
        return null;
    }

    @Override
    public String getStockMarket() {
        return null;
    }

    @Override
    public String getStockType() {
        return null;
    }

    @Override
    public Context getFragmentContext() {
        return getContext();
    }

    /**
     * Choosing a time clears any earlier time error before the create button is rechecked.
     */
    @Override
    public void selectEffectiveTime(String selectEffectiveTime) {
        effectiveTimeTv.setText(selectEffectiveTime);
        effectiveTimeErrorTv.setVisibility(View.GONE);
        checkIsCanCreate();
    }

    //选好 跌幅类型 后摄入数值需要做的事情
    @SuppressLint("SetTextI18n")
    @Override
    public void resetRatioViewLayout(String ratioTitleString, boolean isUpRatio, String needShowText) {
        // Rebinds ratio validation with the new hint and direction, so the sign rules follow the
        // chosen ratio type. The text is colored up or down to match, the given text is shown and
        // the cursor goes to its end.
        if (ratioSelectTv != null) {
            ratioSelectTv.setText("按" + ratioTitleString);
        }
        if (ratioTitleTv != null) {
            ratioTitleTv.setText(ratioTitleString);
        }
        if (mRatioEdit != null) {
            SmartABSettingHelper.checkBuyRatio(this, mRatioEdit, "请输入" + ratioTitleString + "(%)", isUpRatio, mStockNowRatioTv, mRatioEditUnitTv, mRatioEditErrorTv);
            mRatioEdit.setTextColor(isUpRatio ? Color.parseColor(QuotationConfigUtils.sPriceUpColor) : Color.parseColor
                    (QuotationConfigUtils.sPriceDownColor));

            mRatioEdit.setText("" + needShowText);
            mRatioEdit.setSelection(((needShowText + "").length())); //将光标移至文字末尾
            mRatioEdit.setHint("请输入" + ratioTitleString + "%");
        }
    }

    /**
     * The create button is enabled only when the checkbox is ticked, the effective time text is
     * not empty, and either the price or the ratio input has text. For example, ticked with a time
     * and only a ratio of "+2" enables it, while unticked always disables it. Any exception, such
     * as views not yet found, is printed and the button state is left unchanged.
     */
    @Override
    public void checkIsCanCreate() {
        try {
            if (mCheckBox.isChecked()) {
                if (!VerifyUtils.isEmptyStr(effectiveTimeTv.getText() + "")) {
                    mCreateView.setEnabled(!VerifyUtils.isEmptyStr(mPriceEdit.getText() + "") || !VerifyUtils.isEmptyStr
                            (mRatioEdit.getText() + ""));
                } else {
                    mCreateView.setEnabled(false);
                }
            } else {
                mCreateView.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPresenter(SmartWatchIndexSettingTaskContract.SettingPresenter presenter) {

    }

    /**
     * Only "w014" messages carrying a SmartWatchSearchEvent reach onSearchEvent; every message
     * still goes to the base handler first.
     */
    @Override
    public void onWidgetMsgHandler(WidgetMessage message) {
        super.onWidgetMsgHandler(message);

        switch (message.getMsgNo()) {
            case "w014":
                Object object = message.getObject();
                if (object != null && object instanceof SmartWatchSearchEvent) {
                    SmartWatchSearchEvent event = (SmartWatchSearchEvent) object;
                    onSearchEvent(event);
                }
                break;
            default:
                break;
        }
    }

    // 处理搜索事件
    private void onSearchEvent(SmartWatchSearchEvent event) {
        // Only type 2 events switch the stock, and only when market or code differs from the
        // current ones. Both mStockMarket and mStockCode must be non-null, since equals is called
        // on them. The integer type is stored as text to match how setArguments keeps it.
        if (event.getType() == 2) {
            BasicStockBean bean = event.getStockBean();
            if (bean != null && (!mStockMarket.equals(bean.getMarket()) || !mStockCode.equals(bean.getCode()))) {
                // Reset so that the new stock's first quote seeds the price input again.
                isShowedInfo = false;
                mStockName = bean.getName();
                mStockCode = bean.getCode();
                mStockMarket = bean.getMarket();
                mStockType = "" + bean.getType();


                mPresenter.setStockType(mStockType);
                mPresenter.setStockCode(mStockCode);
                mPresenter.setStockMarket(mStockMarket);
                mPresenter.setStockName(mStockName);

                mStockNameTv.setText(mStockName);
                mStockCodeTv.setText(mStockCode);

                // Refetches with the new identity; the view is then updated through
                // showQuotationData.
                mPresenter.getStockData();
            }
        }
    }

    @Override
    public SmartWatchListItemBean getBringInInfoBean() {
        return bringInInfoBean;
    }

    /**
     * The error stays visible until selectEffectiveTime hides it.
     */
    @Override
    public void showEffectiveTimeErrorTv(String errorTip) {
        effectiveTimeErrorTv.setText(errorTip);
        effectiveTimeErrorTv.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onBackPressed(Activity activity) {
        //这里主要是拦截返回键
        return true;
    }

    public EditText getmPriceEdit() {
        return mPriceEdit;
    }

    public EditText getmRatioEdit() {
        return mRatioEdit;
    }

    public TextView getChangeStockTv() {
        return mChangeStockTv;
    }

    @Override
    public TextView getCreateView() {
        return mCreateView;
    }

    public TextView getPriceEditErrorTv() {
        return priceEditErrorTv;
    }

    public TextView getRatioEditErrorTv() {
        return mRatioEditErrorTv;
    }
}
