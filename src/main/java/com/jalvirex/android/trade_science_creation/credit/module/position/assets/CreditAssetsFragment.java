/*
 * Shows a credit account's totals in one of two modes, assets or liabilities, chosen by the int
 * that newFragment stores in the arguments. After the view is inflated and bound,
 * onActivityCreated runs initData, which reads that mode and writes the total's caption and the
 * four row labels. Later calls to onRefresh fill the matching values from a ZiCangFuZhaiBean. Both
 * steps share the mode field, so onRefresh must come after onActivityCreated and before
 * onDestroyView, while the bound TextViews are non-null. A click on the bank transfer view sends a
 * module message rather than opening a screen itself.
 */
package com.jalvirex.android.trade_science_creation.credit.module.position.assets;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.jalvirex.android.trade_science_creation.credit.data.bean.ZiCangFuZhaiBean;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditAssetsFragment extends TradeBaseFragment implements OnAssetsInfoRefresh {

    /**
     * Mode values stored under FRAGMENT_TYPE. Any other value leaves the layout's own labels in
     * place and makes onRefresh write nothing.
     */
    public static final int TYPE_ASSETS = 0;
    public static final int TYPE_LIABILITIES = 1;

    private static final String FRAGMENT_TYPE = "fragment_type";

    private View mRootView;

    /**
     * The mode is kept in the arguments Bundle, not only in a field, so initData can read it back
     * even after the system recreates the fragment.
     */
    public static CreditAssetsFragment newFragment(int fragment_type) {
        CreditAssetsFragment fragment = new CreditAssetsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(FRAGMENT_TYPE, fragment_type);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Filled by ButterKnife.bind in createRabbetFragmentView and set back to null by
     * unbinder.unbind in onDestroyView.
     */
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
     * Kept from the bind call so that onDestroyView can release the view references.
     */
    Unbinder unbinder;

    /**
     * Mode read from the arguments. It stays 0 (TYPE_ASSETS) until initData runs, so an earlier
     * onRefresh would be treated as assets mode.
     */
    private int mType;



    /**
     * Inflates without attaching, since the container adds the view itself. Then binds the
     * annotated fields and the click handler against the new root.
     */
    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.kc_fragment_assets, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must run after binding because it writes into the bound label views. The three
        // hooks after it do nothing in this class.
        initData();
        findViews(mRootView);
        initViews();
        setListeners();
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void findViews(View rootView) {

    }

    @Override
    protected void initData() {
        // getArguments is null when the fragment was built without newFragment, so this line would
        // then throw.
        mType = getArguments().getInt(FRAGMENT_TYPE);
        switch (mType) {
            case TYPE_ASSETS:
                mTvTotalAssetsText.setText("总资产（人民币）");
                mTvText1.setText("可用保证资金");
                mTvText2.setText("维持担保比例");
                mTvText3.setText("现金");
                mTvText4.setText("冲抵证券市值");
                break;
            case TYPE_LIABILITIES:
                mTvTotalAssetsText.setText("总负债（人民币）");
                mTvText1.setText("融资负债");
                mTvText2.setText("融资息费");
                mTvText3.setText("融券负债");
                mTvText4.setText("融券息费");
                break;
        }
    }

    @Override
    protected void initViews() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_bank_transfer})
    public void onViewClicked() {
        // Passes account_type "B" as a JSON string. If put fails, the trace is printed and the
        // message is still sent with whatever the object holds.
        JSONObject params = new JSONObject();
        try {
            params.put("account_type", "B");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Hands the request to ModuleManager, addressed to the module named tradeDispatcher with
        // message number 107 and action 4.
        ModuleMessage mModuleMsg = new ModuleMessage();
        mModuleMsg.setToModule("tradeDispatcher");
        mModuleMsg.setMsgNo("107");
        mModuleMsg.setAction(4);
        mModuleMsg.setParam(params.toString());
        ModuleManager.getInstance().sendModuleMessage(mModuleMsg);
    }

    /**
     * Picks which bean getters fill the four value rows according to the mode. Money amounts go
     * through formatSplitComma2, while the maintenance ratio and both fee fields are shown exactly
     * as the bean returns them.
     */
    @Override
    public void onRefresh(ZiCangFuZhaiBean bean) {
        switch (mType) {
            case TYPE_ASSETS:
                mTvTotalAssets.setText(DataFormatUtil.formatSplitComma2(bean.getAssure_asset()));
                mTvValue1.setText(DataFormatUtil.formatSplitComma2(bean.getEnable_bail_balance()));
                mTvValue2.setText(bean.getPer_assurescale_value());
                mTvValue3.setText(DataFormatUtil.formatSplitComma2(bean.getFund_asset()));
                mTvValue4.setText(DataFormatUtil.formatSplitComma2(bean.getMarket_value()));
                break;
            case TYPE_LIABILITIES:
                mTvTotalAssets.setText(DataFormatUtil.formatSplitComma2(bean.getTotal_debit()));
                mTvValue1.setText(DataFormatUtil.formatSplitComma2(bean.getFin_debit()));
                mTvValue2.setText(bean.getFfee());
                mTvValue3.setText(DataFormatUtil.formatSplitComma2(bean.getSlo_debit()));
                mTvValue4.setText(bean.getDfee());
                break;
        }
    }
}
