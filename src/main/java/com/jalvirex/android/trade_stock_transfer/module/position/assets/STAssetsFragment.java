/*
 * Shows an account's total assets and four figures (market value, available funds, total profit
 * and loss, withdrawable funds) for one currency given as an argument. newFragment stores the
 * currency and a presenter; createRabbetFragmentView inflates and binds the views and attaches the
 * presenter; onActivityCreated then runs initData, which sets the labels and issues the first
 * query, and onResume queries again. The presenter answers through onGetAssetsInfo or showToast,
 * and onDestroyView unbinds the views and detaches the presenter. A tap on the bank transfer view
 * sends a module message to the tradeDispatcher module.
 */
package com.jalvirex.android.trade_stock_transfer.module.position.assets;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_stock_transfer.data.bean.STAssetsInfoBean;
import com.jalvirex.invest_base.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class STAssetsFragment extends TradeBaseFragment implements STAssetContract.IView{

    /**
     * Argument key for the currency code, written by newFragment and read in initData.
     */
    private static final String MONEY_TYPE = "money_type";
    /**
     * Currency codes for newFragment; initData gives the dollar label to any code other than RMB.
     */
    public static final String RMB = "0"; // 人民币
    public static final String USA = "1";    // 美元
    @BindView(R.id.tv_total_assets)
    TextView mTvTotalAssets;
    @BindView(R.id.tv_total_assets_text)
    TextView mTvTotalAssetsText;
    @BindView(R.id.tv_text1)
    TextView mTvText1;
    @BindView(R.id.tv_value1)
    TextView mTvValue1;
    @BindView(R.id.tv_text2)
    TextView mTvText2;
    @BindView(R.id.tv_value2)
    TextView mTvValue2;
    @BindView(R.id.tv_text3)
    TextView mTvText3;
    @BindView(R.id.tv_value3)
    TextView mTvValue3;
    @BindView(R.id.tv_text4)
    TextView mTvText4;
    @BindView(R.id.tv_value4)
    TextView mTvValue4;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which nulls the bound fields.
     */
    Unbinder unbinder;

    private View mRootView;

    private STAssetContract.IPresenter mPresenter;

    /**
     * Currency read in initData and reused by every onResume refresh.
     */
    private String moneyType;

    /**
     * Stores the currency in the arguments and gives the fragment a presenter; the presenter is
     * attached only later, when the view is created.
     */
    public static STAssetsFragment newFragment(String moneyType){
        STAssetsFragment fragment = new STAssetsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MONEY_TYPE,moneyType);
        STAssetPresenter mPresenter = new STAssetPresenter();
        fragment.setPresenter(mPresenter);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.tc_fragment_assets,container,false);
        unbinder=ButterKnife.bind(this,mRootView);
        // A fragment the system recreates through its no-argument constructor has no presenter, so
        // one is made here before attaching.
        if (mPresenter == null){
            setPresenter(new STAssetPresenter());
        }
        if (mPresenter != null){
            mPresenter.attachView(this);
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initData must run after the view is bound, because it writes to the bound labels and
        // calls the presenter.
        initData();
        findViews(mRootView);
        initViews();
        setListeners();
    }

    @Override
    protected void initData() {

        // A missing argument falls back to RMB; for example newFragment(USA), code "1", gets the
        // dollar label.
        moneyType = getArguments().getString(MONEY_TYPE,RMB);
        mTvTotalAssetsText.setText(RMB.equals(moneyType)?"总资产(人民币)":"总资产(美元)");
        mTvText1.setText("证券市值");
        mTvText2.setText("可用资金");
        mTvText3.setText("总盈亏");
        mTvText4.setText("可取资金");

        // onResume also queries, so on first display the request goes out twice: once here and
        // once from onResume.
        mPresenter.queryAssetsInfo(moneyType);

    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void findViews(View parentView) {

    }

    @Override
    protected void initViews() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound TextView fields are null, so no view update may run past this
        // point.
        unbinder.unbind();
        // Pairs with attachView in createRabbetFragmentView, so a late answer finds no view.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @OnClick(R.id.tv_bank_transfer)
    public void onViewClicked() {

        // Builds the parameter {"account_type":"A"} and sends it as message 107 with action 4 to
        // the tradeDispatcher module.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account_type","A");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ModuleMessage moduleMessage = new ModuleMessage();
        moduleMessage.setToModule("tradeDispatcher");
        moduleMessage.setMsgNo("107");
        moduleMessage.setAction(4);
        moduleMessage.setParam(jsonObject.toString());
        ModuleManager.getInstance().sendModuleMessage(moduleMessage);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.queryAssetsInfo(moneyType);
        }
    }

    @Override
    public void onGetAssetsInfo(String type,STAssetsInfoBean stAssetsListBean) {
        mTvTotalAssets.setText(DataFormatUtil.formatSplitComma2(stAssetsListBean.getAssert_val()));
        mTvValue1.setText(DataFormatUtil.formatSplitComma2(stAssetsListBean.getMarket_val()));
        mTvValue2.setText(DataFormatUtil.formatSplitComma2(stAssetsListBean.getEnable_balance()));
        mTvValue3.setText(DataFormatUtil.formatSplitComma2(stAssetsListBean.getTotal_income_balance()));
        // Colours profit and loss: red above zero, green below, neutral at zero or when empty. For
        // example "-12.5" parses to -12.5 and turns green, while an unparsable string leaves total
        // at 0 and gets the neutral colour.
        String totalIncome = stAssetsListBean.getTotal_income_balance();
        if (!TextUtils.isEmpty(totalIncome)) {
            double total = 0;
            try {
                total = Double.parseDouble(totalIncome);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (total > 0) {
                mTvValue3.setTextColor(_mActivity.getResources().getColor(R.color.trade_red_text));
            } else if (total < 0) {
                mTvValue3.setTextColor(_mActivity.getResources().getColor(R.color.trade_down_green));
            } else {
                mTvValue3.setTextColor(_mActivity.getResources().getColor(R.color.trade_zero_color));
            }
        } else {
            mTvValue3.setTextColor(_mActivity.getResources().getColor(R.color.trade_zero_color));
        }
        mTvValue4.setText(DataFormatUtil.formatSplitComma2(stAssetsListBean.getFetch_balance()));
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.toast(_mActivity,msg);
    }

    @Override
    public void setPresenter(STAssetContract.IPresenter iPresenter) {
        mPresenter = iPresenter;
    }
}
