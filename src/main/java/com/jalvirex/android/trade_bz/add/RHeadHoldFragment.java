/*
 * Shows the credit account's asset figures. On view creation it binds the text views and reads the
 * money type from the arguments. For type "0" only, it sets the CNY label and requests the asset
 * data with RR303026. The request's success callback fills the views from an RSelectPropertBean,
 * while the float field is filled separately through setFloatYksData.
 */
package com.jalvirex.android.trade_bz.add;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.bean.RSelectPropertBean;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.RR303026;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

import java.util.HashMap;

/**
 * Description : 信用版702页
 */

public class RHeadHoldFragment extends AbsBaseFragment {

    private TextView mTvAssertVal;
    private TextView mTvFundAsset;
    private TextView mTvEnableBailBalance;
    private TextView mTvFetchBalance;
    private TextView mTvFrozenBalance;
    private TextView mTvMarketValue;
    TextView mTvMoneyType;
    private TextView mTvFloatYks;
    private TextView mTvEnadleOutAsset;
    private TextView mTvMoneyTypeName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_head_page_r, null);

        // findViews must come first, since initData writes to mTvMoneyType and triggers a request
        // whose callback writes to the other views.
        findViews(contentView);
        initData();
        setListeners();

        return contentView;
    }

    @Override
    protected void findViews(View contentView) {
        mTvMoneyType = (TextView) contentView.findViewById(R.id.tv_money_type);
        mTvAssertVal = (TextView) contentView.findViewById(R.id.tv_assert_val);
        mTvFundAsset = (TextView) contentView.findViewById(R.id.tv_fund_asset);
        mTvEnableBailBalance = (TextView) contentView.findViewById(R.id.tv_enable_bail_balance);
        mTvFetchBalance = (TextView) contentView.findViewById(R.id.tv_fetch_balance);
        mTvFrozenBalance = (TextView) contentView.findViewById(R.id.tv_frozen_balance);
        mTvMarketValue = (TextView) contentView.findViewById(R.id.tv_market_value);
        mTvFloatYks = (TextView) contentView.findViewById(R.id.tv_float_yks);
        mTvEnadleOutAsset = (TextView) contentView.findViewById(R.id.tv_enable_out_asset);
        mTvMoneyTypeName = (TextView) contentView.findViewById(R.id.tv_money_type_name);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Missing arguments act like an empty bundle, so the money type defaults to "0" and the
        // request still goes out.
        if (bundle == null) {
            bundle = new Bundle();
        }
        String moneyType = bundle.getString("moneyType", "0");
        // Any other money type leaves the label at its layout value and sends no request, so the
        // figures stay unfilled.
        if ("0".equalsIgnoreCase(moneyType)) {
            mTvMoneyType.setText("( CNY元 )");
            request303026();
        }
    }

    @Override
    protected void setListeners() {

    }

    /**
     * A null bean leaves all views as they were; mTvFloatYks is not touched here, and the money
     * type name is shown as given without number formatting.
     */
    private void setData(RSelectPropertBean propertBean) {
        if (propertBean != null) {
            setTextViewString(mTvAssertVal, propertBean.getAssert_val());
            setTextViewString(mTvFundAsset, propertBean.getFundavl());
            setTextViewString(mTvEnableBailBalance, propertBean.getEnable_bail_balance());
            setTextViewString(mTvFetchBalance, propertBean.getFetch_balance());
            setTextViewString(mTvFrozenBalance, propertBean.getFrozen_balance());
            setTextViewString(mTvMarketValue, propertBean.getMarket_value());
            setTextViewString(mTvEnadleOutAsset, propertBean.getEnable_out_asset());
            mTvMoneyTypeName.setText(propertBean.getMoney_type_name());
        }
    }

    private void setTextViewString(TextView textView, String value) {
        if (textView != null) {
            // Null or empty values are shown as the formatted form of "0", so every figure keeps
            // the same formatDouble2 style.
            if (!TextUtils.isEmpty(value)) {
                textView.setText(TradeUtils.formatDouble2(value));
            } else {
                textView.setText(TradeUtils.formatDouble2("0"));
            }
        }
    }

    // 获取资产信息
    private void request303026() {
        HashMap<String,String> mapParams = new HashMap<String,String>();
        // The request carries this class's fully qualified name under the key "name".
        mapParams.put("name", getClass().getName());
        new RR303026(mapParams, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                // The result is read from the bundle as a serialized RSelectPropertBean; a failed
                // request leaves the views unchanged.
                RSelectPropertBean propertBean = (RSelectPropertBean)bundle.getSerializable("Request303026_result");
                setData(propertBean);
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {

            }
        }).request();
    }

    /**
     * Lets the owner push the float value in; it goes through the same empty-to-zero formatting as
     * the other figures.
     */
    public void setFloatYksData(String value) {
        setTextViewString(mTvFloatYks, value);
    }
}
