/*
 * Shows an account's asset balance figures and opens a transfer flow when the transfer row is
 * tapped. The view is inflated and wired once in createRabbetFragmentView; a caller then fills it
 * through setMoneyType, which formats the amounts, and setPositionType, which labels the currency.
 * Both setters write to views that findViews assigns, so they must only run after the view has
 * been created.
 */
package com.jalvirex.android.trade_normal.module.position;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_normal.data.bean.AssetsInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description : 资产余额
 */
public class AssetsBalanceFragment extends TradeBaseFragment implements View.OnClickListener {


    private View mView;
//        币种
    private TextView mTvMoneyType;
//        总资产
    private TextView mTvAssertVal;
//        可用余额
    private TextView mTvEnableBalance;
//        可取余额
    private TextView mTvFetchBalance;
//        总盈亏
    private TextView mTvTotalIncomeBalance;
//        总市值
    private TextView mTvMarketVal;
//        转帐账户
    private LinearLayout mLlTransferAccounts;

    @Nullable
    @Override
    public View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in mView, so a later call returns the same view without
        // inflating or wiring it again.
        if (mView == null){
            // It is inflated with no parent, so it is not attached to the container here.
            mView = inflater.inflate(R.layout.fragment_tn_assets,null);
            initData();
            // findViews has to run before setListeners, which reads mLlTransferAccounts and would
            // hit a null field if the order were swapped.
            findViews(mView);
            initViews();
            setListeners();
        }
        return mView;


    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListeners() {
        mLlTransferAccounts.setOnClickListener(this);
    }


    /**
     * Fills in every amount from the bean, with each value formatted by
     * DataFormatUtil.formatSplitComma2.
     */
    public void setMoneyType(AssetsInfoBean assetsInfoBean) {
        mTvAssertVal.setText(DataFormatUtil.formatSplitComma2(assetsInfoBean.getAssert_val()));
        mTvEnableBalance.setText(DataFormatUtil.formatSplitComma2(assetsInfoBean.getEnable_balance()));
        mTvFetchBalance.setText(DataFormatUtil.formatSplitComma2(assetsInfoBean.getFetch_balance()));

        String total_income_balance = assetsInfoBean.getTotal_income_balance();
        // An empty income value skips both the text and the color, so the view keeps whatever it
        // showed before.
        if (!TextUtils.isEmpty(total_income_balance)){
            mTvTotalIncomeBalance.setText(DataFormatUtil.formatSplitComma2(total_income_balance));
            // The sign of the raw value picks the color: "-12.5" gives the loss color, "8" gives
            // the profit color, and "0" gives trade_black.
            double income_balance = Double.parseDouble(total_income_balance);
//            设置文字颜色
            if (income_balance < 0) {
                mTvTotalIncomeBalance.setTextColor(_mActivity.getResources().getColor(R.color.tn_position_loss_color));
            } else if (income_balance > 0) {
                mTvTotalIncomeBalance.setTextColor(_mActivity.getResources().getColor(R.color.tn_position_profit_color));
            } else {
                mTvTotalIncomeBalance.setTextColor(_mActivity.getResources().getColor(R.color.trade_black));
            }
        }
        mTvMarketVal.setText(DataFormatUtil.formatSplitComma2(assetsInfoBean.getMarket_val()));
    }

    /**
     * Only "0", "1" and "2" are mapped, to the rmb, dollar and hongkong name strings; any other
     * code, null included, leaves the previous label unchanged.
     */
    public void setPositionType(String money_type) {
        if ("0".equals(money_type)) {
            mTvMoneyType.setText(getResources().getString(R.string.tn_position_moneytype_rmb_name_text));
        } else if ("1".equals(money_type)) {
            mTvMoneyType.setText(getResources().getString(R.string.tn_position_moneytype_dollar_name_text));
        } else if ("2".equals(money_type)) {
            mTvMoneyType.setText(getResources().getString(R.string.tn_position_moneytype_hongkong_name_text));
        }
    }

    @Override
    protected void findViews(View v) {
        mTvMoneyType = (TextView) v.findViewById(R.id.tv_money_type);
        mTvAssertVal = (TextView) v.findViewById(R.id.tv_assert_val);
        mTvEnableBalance = (TextView) v.findViewById(R.id.tv_enable_balance);
        mTvFetchBalance = (TextView) v.findViewById(R.id.tv_fetch_balance);
        mTvTotalIncomeBalance = (TextView) v.findViewById(R.id.tv_total_income_balance);
        mTvMarketVal = (TextView) v.findViewById(R.id.tv_market_val);
        mLlTransferAccounts = (LinearLayout) v.findViewById(R.id.ll_transfer_accounts);
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_transfer_accounts) {//点击转账
            // The parameter sent with the message is a JSON object whose only field is
            // account_type set to "A".
            JSONObject jb = new JSONObject();
            try {
                jb.put("account_type", "A");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            ModuleMessage message = new ModuleMessage();
            message.setToModule("tradeDispatcher");
            message.setMsgNo("107");
            message.setAction(4);
            message.setParam(jb.toString());
            // The message is addressed to the "tradeDispatcher" module and sent through the shared
            // ModuleManager instance.
            ModuleManager.getInstance().sendModuleMessage(message);
        }
    }
}
