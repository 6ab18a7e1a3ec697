/*
 * Shows the credit account's total assets, market value, per-assure-scale value and available
 * funds, and turns taps into page requests for a parent ClickInterface. The owner calls
 * setInterface and setData after the view exists. setData shows real figures only when the credit
 * account is logged in. Taps on the two login areas or the detail row are passed up as LOGIN or
 * SEE_TOTAL_ASSETS.
 */
package com.jalvirex.android.trade_bz.add;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.trade_bz.ClickInterface;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.bean.RSelectPropertBean;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

/**
 * Description : 总资产，信用账户
 */

public class RTotalAssetsFragment extends Fragment implements View.OnClickListener {

    private LinearLayout mllTotalAssetsLogin;
    private TextView mTvMoney;
    private TextView mTvPerAssureScaleValue;
    private TextView mTvMarketValue;
    private LinearLayout mllAssetsLogin;
    private TextView mTvTotalAssets;
    private RelativeLayout mRlSeeDetail;

    private ClickInterface mInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Log.i("启动时间RTotalAssetsFragment:onCreateView()开始");
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned view itself.
        View contentView = inflater.inflate(R.layout.fragment_total_assets_r, container, false);

        initView(contentView);
        // setListener dereferences the views found by initView, so the two must run in this order.
        setListener();
        Log.i("启动时间RTotalAssetsFragment:onCreateView()结束");

        return contentView;
    }

    protected View initView(View contentView) {

        mllTotalAssetsLogin = (LinearLayout) contentView.findViewById(R.id.ll_total_assets_login);
        mTvMoney = (TextView) contentView.findViewById(R.id.tv_money);
        mTvPerAssureScaleValue = (TextView) contentView.findViewById(R.id.tv_per_assurescale_value);
        mTvMarketValue = (TextView) contentView.findViewById(R.id.tv_market_value);
        mllAssetsLogin = (LinearLayout) contentView.findViewById(R.id.ll_assets_login);
        mTvTotalAssets = (TextView) contentView.findViewById(R.id.tv_total_assets);
        mRlSeeDetail = (RelativeLayout) contentView.findViewById(R.id.rl_rr_see_detail);

        return contentView;
    }
    protected void setListener() {
        mllAssetsLogin.setOnClickListener(this);
        mllTotalAssetsLogin.setOnClickListener(this);
        mRlSeeDetail.setOnClickListener(this);
    }

    public void setInterface(ClickInterface clickInterface) {
        mInterface = clickInterface;
    }

    public void setData(RSelectPropertBean bean) {
        // Both a non-null bean and a logged-in credit account are needed; otherwise all four
        // figures show "--". Example: a bean present while logged out still shows "--" everywhere.
        if (bean != null && TradeLoginUtil.getLoginState(AcctType.CREDIT)) {
            setTextData(mTvTotalAssets, bean.getAssert_val());
            setTextData(mTvMarketValue, bean.getMarket_value());
            if (mTvPerAssureScaleValue != null) {
                // This value is formatted by formatDouble4, unlike the others, and skips the
                // empty-to-"0.00" rule of setTextData.
                mTvPerAssureScaleValue.setText(TradeUtils.formatDouble4(bean.getPer_assurescale_value()));
            }
            setTextData(mTvMoney, bean.getFundavl());
        } else {
            setTextData(mTvTotalAssets, "--");
            setTextData(mTvMarketValue, "--");
            setTextData(mTvPerAssureScaleValue, "--");
            setTextData(mTvMoney, "--");
        }


    }

    /**
     * Empty or null values show "0.00", the "--" placeholder is kept as is, and anything else is
     * formatted by formatDouble2; a null view is ignored.
     */
    void setTextData(TextView textView, String value) {
        if (textView != null) {
            if (TextUtils.isEmpty(value)) {
                textView.setText("0.00");
            } else {
                if ("--".equalsIgnoreCase(value)) {
                    textView.setText("--");
                } else {
                    textView.setText(TradeUtils.formatDouble2(value));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_assets_login || id == R.id.ll_total_assets_login) {
            // Login areas act only while the credit account is logged out, and every tap is
            // dropped if no interface was set.
            if (!TradeLoginUtil.getLoginState(AcctType.CREDIT)) {
                if (mInterface != null) {
                    mInterface.onClickFromChild(ToPageType.LOGIN, null);
                }
            }
        } else if (id == R.id.rl_rr_see_detail) {
            if (mInterface != null) {
                mInterface.onClickFromChild(ToPageType.SEE_TOTAL_ASSETS, null);
            }
        }
    }
}
