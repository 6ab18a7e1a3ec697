/*
 * Shows the credit account's available funds with a title that doubles as a login prompt,
 * forwarding taps to a parent ClickInterface. setData switches between the logged-in figure with
 * the can_user title and "--" with the login title. Taps pass through ClickUtil's debounce before
 * becoming LOGIN or SEE_TOTAL_BALANCE requests.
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
import android.widget.TextView;

import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.trade_bz.ClickInterface;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.bean.RSelectPropertBean;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

/**
 * Description : 总资产，剩余可用额度 RR
 */

public class RTotalBalanceFragment extends Fragment implements View.OnClickListener {

    private LinearLayout mllSeeDetail;
    private TextView mTvMoney;
    ClickInterface mInterface;
    private TextView mTvTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Log.i("启动时间RTotalBalanceFragment:onCreateView()开始");
        View contentView = inflater.inflate(R.layout.fragment_total_balance_r, container, false);

        initView(contentView);
        setListener();
        Log.i("启动时间RTotalBalanceFragment:onCreateView()结束");

        return contentView;
    }

    protected View initView(View contentView) {
        mllSeeDetail = (LinearLayout) contentView.findViewById(R.id.ll_rr_see_detail);
        mTvTitle = (TextView) contentView.findViewById(R.id.tv_can_user_money_title);
        mTvMoney = (TextView) contentView.findViewById(R.id.tv_can_user_money);
        return contentView;
    }

    protected void setListener() {
        // Title, amount and detail row share this listener; onClick tells them apart by view id.
        mllSeeDetail.setOnClickListener(this);
        mTvTitle.setOnClickListener(this);
        mTvMoney.setOnClickListener(this);
    }

    public void setInterface(ClickInterface clickInterface) {
        mInterface = clickInterface;
    }


    public void setData(RSelectPropertBean bean) {
        // A null bean or a logged-out credit account shows "--" and swaps the title to the login
        // string, so the same title text invites login.
        if (bean != null && TradeLoginUtil.getLoginState(AcctType.CREDIT)) {
            setTextData(mTvMoney, bean.getFundavl());
            if (mTvTitle != null) {
               // getResources needs the fragment attached to an activity, so setData must only be
               // called while it is added.
               mTvTitle.setText(getResources().getString(R.string.can_user));
            }
        } else {
            setTextData(mTvMoney, "--");
            if (mTvTitle != null) {
                mTvTitle.setText(getResources().getString(R.string.login));
            }
        }
    }

    /**
     * Empty or null values show "0.00", the "--" placeholder passes through unchanged, and
     * anything else is formatted by formatDouble2.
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
        // ClickUtil's state is static and app-wide, so a second tap on the same id within 800 ms
        // is dropped, while a tap on any other view in between resets the check.
        if (ClickUtil.isRightClick(id)) {
            if (id == R.id.tv_can_user_money || id == R.id.tv_can_user_money_title) {
                // Title and amount open login only while logged out; when logged in these taps do
                // nothing.
                if (!TradeLoginUtil.getLoginState(AcctType.CREDIT)) {
                    if (mInterface != null) {
                        mInterface.onClickFromChild(ToPageType.LOGIN, null);
                    }
                }
            } else if (id == R.id.ll_rr_see_detail) {
                if (mInterface != null) {
                    mInterface.onClickFromChild(ToPageType.SEE_TOTAL_BALANCE, null);
                }
            }
        }

    }
}
