/*
 * Shows one summary page of the credit account, either assets or liabilities, chosen by the
 * integer type that newFragment stores in the arguments. The layout is inflated and bound in
 * createRabbetFragmentView. onActivityCreated then reads the type and sets the total caption and
 * the four label texts. Values arrive later through onRefresh, which picks the record fields
 * matching the same type. A tap on the bank transfer view sends a module message, and bindings are
 * released in onDestroyView.
 */
package com.jalvirex.android.trade_credit.module.position.assets;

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
import com.jalvirex.android.trade_credit.data.bean.ZiCangFuZhaiBean;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditAssetsFragment extends TradeBaseFragment implements OnAssetsInfoRefresh {
    /**
     * Page type codes stored under FRAGMENT_TYPE; any other value leaves labels and values
     * untouched.
     */
    public static final int TYPE_ASSETS = 0;
    public static final int TYPE_LIABILITIES = 1;
    private static final String FRAGMENT_TYPE = "fragment_type";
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
    private View mRootView;
    /**
     * Read in initData; onRefresh uses the same value to choose which record fields to show.
     */
    private int mType;

    /**
     * Returned by ButterKnife.bind. Calling unbind in onDestroyView clears the view fields and the
     * click listener.
     */
    Unbinder unbinder;

    public static CreditAssetsFragment newFragment(int type) {
        CreditAssetsFragment fragment = new CreditAssetsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(FRAGMENT_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        mRootView = layoutInflater.inflate(R.layout.tc_fragment_assets, viewGroup, false);
        // Binding here fills the @BindView fields before onActivityCreated uses them.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs first and writes label texts to the views bound in
        // createRabbetFragmentView. The three hooks after it are empty here.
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
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // getInt returns 0 when the key is absent, which selects TYPE_ASSETS.
        mType = getArguments().getInt(FRAGMENT_TYPE);
        switch (mType) {
            case TYPE_ASSETS:
                mTvTotalAssetsText.setText("总资产（人民币）");
                mTvText1.setText("可用保证资金");
                mTvText2.setText("维持担保比例");
                mTvText3.setText("可取资金");
                mTvText4.setText("证券市值");
                break;
            case TYPE_LIABILITIES:
                mTvTotalAssetsText.setText("总负债（人民币）");
                mTvText1.setText("融资负债");
                mTvText2.setText("融资息费");
                mTvText3.setText("融券负债");
                mTvText4.setText("融券息费");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Handles taps on the bank transfer view; the binding debounces repeated taps.
     */
    @OnClick(R.id.tv_bank_transfer)
    public void onViewClicked() {
        JSONObject params = new JSONObject();
        // put declares a checked JSONException. It is only logged here, and the message is sent
        // either way.
        try {
            params.put("account_type", "B");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleMessage moduleMessage = new ModuleMessage();
        moduleMessage.setToModule("tradeDispatcher");
        moduleMessage.setMsgNo("107");
        moduleMessage.setAction(4);
        // The parameter goes as JSON text, for example {"account_type":"B"}.
        moduleMessage.setParam(params.toString());
        ModuleManager.getInstance().sendModuleMessage(moduleMessage);
    }

    @Override
    public void onRefresh(ZiCangFuZhaiBean bean) {
        // Labels set in initData line up with these fields by row. For assets, row 2 (维持担保比例) is
        // shown as received; for liabilities, rows 2 and 4 (the two 息费 fields) are shown as
        // received. Every other amount goes through DataFormatUtil.formatSplitComma2.
        switch (mType) {
            case TYPE_ASSETS:
                mTvTotalAssets.setText(DataFormatUtil.formatSplitComma2(bean.getAssure_asset()));
                mTvValue1.setText(DataFormatUtil.formatSplitComma2(bean.getEnable_bail_balance()));
                mTvValue2.setText(bean.getPer_assurescale_value());
                mTvValue3.setText(DataFormatUtil.formatSplitComma2(bean.getFetch_balance()));
                mTvValue4.setText(DataFormatUtil.formatSplitComma2(bean.getMarket_value()));
                break;
            case TYPE_LIABILITIES:
                mTvTotalAssets.setText(DataFormatUtil.formatSplitComma2(bean.getTotal_debit()));
                mTvValue1.setText(DataFormatUtil.formatSplitComma2(bean.getFin_debit()));
                mTvValue2.setText(bean.getFfee());
                mTvValue3.setText(DataFormatUtil.formatSplitComma2(bean.getSlo_debit()));
                mTvValue4.setText(bean.getDfee());
                break;
            default:
                break;
        }
    }
}
