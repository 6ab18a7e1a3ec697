/*
 * Shows one account statement entry in a fixed set of text views. The entry is a parcelable
 * StatementAccountBean read from the fragment's arguments under the key "data". onCreateView runs
 * the steps in a set order: findViews binds the views, initData reads the bean, initViews copies
 * its fields into the views, and setListeners does nothing here. The remark view also gets a text
 * size chosen from the remark's length, so longer remarks are drawn smaller.
 */
package com.jalvirex.android.trade_bz.a_stock.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.StatementAccountBean;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

public class StatementDetailFragment extends AbsBaseFragment {

    private TextView mTvAmount;
    private TextView mTvBalance;
    private TextView mTvFare0;
    private TextView mTvFare1;
    private TextView mTvFare2;
    private TextView mTvStockName;
    private TextView mTvStockCode;
    private TextView mTvDate;
    private TextView mTvTime;
    private TextView mTvPrice;
    private TextView mTvType;
    private TextView mTvMoneyType;
    private TextView mTvRemark;
    /**
     * Entry shown by this screen. It stays null when the arguments hold no "data" parcelable, and
     * then every view keeps its layout text.
     */
    private StatementAccountBean mBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statement_detail, null);
        // The order matters: initViews reads both the bound views and mBean, so findViews and
        // initData must run before it.
        findViews(view);
        initData();
        initViews();
        setListeners();
        return view;
    }

    @Override
    protected void setTheme() {

    }

    @Override
    protected void findViews(View view) {
        mTvStockCode = (TextView) view.findViewById(R.id.tv_statement_stock_code);
        mTvStockName = (TextView) view.findViewById(R.id.tv_statement_stock_name);
        mTvDate = (TextView) view.findViewById(R.id.tv_statement_stock_date);
        mTvTime = (TextView) view.findViewById(R.id.tv_statement_stock_time);
        mTvType = (TextView) view.findViewById(R.id.tv_statement_stock_type);
        mTvAmount = (TextView) view.findViewById(R.id.tv_statement_stock_amount);
        mTvPrice = (TextView) view.findViewById(R.id.tv_statement_stock_price);
        mTvBalance = (TextView) view.findViewById(R.id.tv_statement_stock_balance);
        mTvFare0 = (TextView) view.findViewById(R.id.tv_statement_stock_fare0);
        mTvFare1 = (TextView) view.findViewById(R.id.tv_statement_stock_fare1);
        mTvFare2 = (TextView) view.findViewById(R.id.tv_statement_stock_fare2);
        mTvMoneyType = (TextView) view.findViewById(R.id.tv_statement_stock_money_type);
        mTvRemark = (TextView) view.findViewById(R.id.tv_statement_stock_remark);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initData() {
        mBean = getArguments().getParcelable("data");
    }

    @Override
    protected void initViews() {
        // A missing bean leaves the screen unfilled instead of calling getters on null.
        if (mBean == null) return;
        mTvStockCode.setText(mBean.getStock_code());
        mTvStockName.setText(mBean.getStock_name());
        mTvDate.setText(mBean.getBusiness_date());
        mTvType.setText(mBean.getBusiness_name());
        // The occurred amount is the only field passed through TradeUtils.formatDouble0. Price,
        // balance, the three fares and the rest are set exactly as the bean returns them.
        mTvAmount.setText(TradeUtils.formatDouble0(mBean.getOccur_amount()));
        mTvPrice.setText(mBean.getBusiness_price());
        mTvBalance.setText(mBean.getOccur_balance());
        mTvFare0.setText(mBean.getFare0());
        mTvFare1.setText(mBean.getFare1());
        mTvFare2.setText(mBean.getFare2());
        mTvMoneyType.setText(mBean.getMoney_type_name());
        mTvRemark.setText(mBean.getRemark());
        // setTextSize(float) takes the value from autoMatchTextSize in scaled pixels.
        mTvRemark.setTextSize(autoMatchTextSize(mBean.getRemark()));

    }

    /**
     * Maps remark length to a text size. Under 18 characters gives 14, exactly 18 gives 12, and
     * anything longer gives 10; for example, a 25-character remark returns 10. The string must be
     * non-null, since its length is read directly.
     */
    private float autoMatchTextSize(String str) {
        int strLength = str.length();
        float textSize = 14;
        if (strLength == 18) {
            textSize = 12;
        } else if (strLength > 18) {
            textSize = 10;
        }
        return textSize;
    }
}
