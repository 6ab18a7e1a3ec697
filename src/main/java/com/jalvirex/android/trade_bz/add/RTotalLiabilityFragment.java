/*
 * Shows the credit account's total debt, financing debt, securities-lending debt and combined
 * interest and fees, and passes taps on to a host through ClickInterface. onCreateView inflates
 * the layout, binds the views in initView and only then attaches listeners, so setListener relies
 * on initView having run first. The host pushes figures in with setData, which shows numbers only
 * while TradeLoginUtil reports the credit account as logged in, and dashes otherwise. Taps on the
 * login panels or the detail row become ToPageType requests on the registered interface.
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
 * 融资融券   总负债 列表
 */

public class RTotalLiabilityFragment extends Fragment implements View.OnClickListener {
    private LinearLayout mllTotalDebitLogin;
    private TextView mTvInterstAndFare;
    private TextView mTvSloDebit;
    private TextView mTvFindDebit;
    private LinearLayout mllDebitLogin;
    private TextView mTvTotalDebit;
    private RelativeLayout mRlSeeDetail;

    /**
     * Host callback set through setInterface; while it is null, clicks do nothing.
     */
    private ClickInterface mInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.i("启动时间RTotalLiabilityFragment:onCreateView()开始");
        View view = inflater.inflate(R.layout.fragment_total_liability_r, container, false);
        initView(view);
        setListener();
        Log.i("启动时间RTotalLiabilityFragment:onCreateView()结束");
        return view;
    }

    /**
     * Looks up every view this fragment writes to or listens on; these fields stay null until this
     * runs, and the view passed in is returned unchanged.
     */
    protected View initView(View view) {
        mllTotalDebitLogin = (LinearLayout) view.findViewById(R.id.ll_total_debit_login);
        mTvInterstAndFare = (TextView) view.findViewById(R.id.tv_interest_and_fare);
        mTvSloDebit = (TextView) view.findViewById(R.id.tv_slo_debit);
        mTvFindDebit = (TextView) view.findViewById(R.id.tv_fin_debit);
        mllDebitLogin = (LinearLayout) view.findViewById(R.id.ll_debit_login);
        mTvTotalDebit = (TextView) view.findViewById(R.id.tv_total_debit);
        mRlSeeDetail = (RelativeLayout) view.findViewById(R.id.rl_rr_see_detail);
        return view;
    }

    protected void setListener() {
        mllDebitLogin.setOnClickListener(this);
        mllTotalDebitLogin.setOnClickListener(this);
        mRlSeeDetail.setOnClickListener(this);
    }

    /**
     * A null bean or a logged-out credit account both show dashes. Interest adds financing and
     * lending compact interest, and fare does the same for fees. For example, interest 1.5 + 2 =
     * 3.5 and fare 0.2 + 0.3 = 0.5, so the label gets the formatted interest, a slash, then the
     * formatted fare.
     */
    public void setData(RSelectPropertBean rSelectPropertBean) {
        if (rSelectPropertBean != null && TradeLoginUtil.getLoginState(AcctType.CREDIT)) {
            setTextData(mTvTotalDebit, rSelectPropertBean.getTotal_debit());
            setTextData(mTvFindDebit, rSelectPropertBean.getFin_debit());
            setTextData(mTvSloDebit, rSelectPropertBean.getSlo_debit());
            try {
                double interst = TradeUtils.formatString(rSelectPropertBean.getFin_compact_interest()) + TradeUtils.formatString(rSelectPropertBean.getSlo_compact_interest());
                double fare = TradeUtils.formatString(rSelectPropertBean.getFin_compact_fare()) + TradeUtils.formatString(rSelectPropertBean.getSlo_compact_fare());
                String str = TradeUtils.formatDouble2(interst) + "/" + TradeUtils.formatDouble2(fare);
                mTvInterstAndFare.setText(str);
            } catch (Exception e) {
                e.printStackTrace();
                if (mTvInterstAndFare != null) {
                    mTvInterstAndFare.setText("0.00" + "/" + "0.00");
                }
            }
        } else {
            setTextData(mTvTotalDebit, "--");
            setTextData(mTvFindDebit, "--");
            setTextData(mTvSloDebit, "--");
            if (mTvInterstAndFare != null) {
                mTvInterstAndFare.setText("--" + "/" + "--");
            }
        }

    }

    /**
     * Null or empty text shows 0.00, the placeholder -- passes through as is, and any other value
     * is formatted by TradeUtils.formatDouble2. A null view is skipped, so calls made before
     * initView change nothing here.
     */
    void setTextData(TextView textView, String str) {
        if (textView == null) return;
        if (TextUtils.isEmpty(str)) {
            textView.setText("0.00");
        } else {
            if ("--".equalsIgnoreCase(str)) {
                textView.setText("--");
            } else {
                textView.setText(TradeUtils.formatDouble2(str));
            }
        }
    }

    public void setInterface(ClickInterface anInterface) {
        mInterface = anInterface;
    }

    @Override
    public void onClick(View v) {
        // Both login panels share one case and ask for the login page only while the credit
        // account is logged out; the detail row always asks for the total liability page.
        switch (v.getId()) {
            case R.id.ll_debit_login:
            case R.id.ll_total_debit_login:
                if (!TradeLoginUtil.getLoginState(AcctType.CREDIT)) {
                    if (mInterface != null) {
                        mInterface.onClickFromChild(ToPageType.LOGIN,null);
                    }
                }
                break;
            case R.id.rl_rr_see_detail:
                if (mInterface != null) {
                    mInterface.onClickFromChild(ToPageType.SEE_TOTAL_LIABILITY,null);
                }
                break;
        }
    }
}
