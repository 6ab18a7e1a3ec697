/*
 * Screen for declaring repayment against order contracts. ROrderContractServiceImpl loads the
 * linked stock and balance figures, which onGetCanUseMoney shows, and also handles submission.
 * ROrderContractController routes clicks here. The user picks contracts in
 * RChooseContractActivity, whose result updates the chooser label. The user then enters a number
 * and commits it through the service, and onGetRecultOk clears the input.
 */
package com.jalvirex.android.trade_bz.a_rr.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.thinkive.framework.compatible.TKFragmentActivity;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.activity.RChooseContractActivity;
import com.jalvirex.android.trade_bz.a_rr.bean.RChooseContractBean;
import com.jalvirex.android.trade_bz.a_rr.bean.RStockToStockLinkBean;
import com.jalvirex.android.trade_bz.a_rr.bll.ROrderContractServiceImpl;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.invest_base.utils.ToastUtils;

import java.util.ArrayList;

public class ROrderContractFragment extends AbsBaseFragment {
    private TextView mTvCanUseCash;
    private TextView mTvOtherCash;
    private TextView mTvOrderContract;//订单合同
    private TextView mTvChooseContract;
    private EditText mEdtInputNum;
    private Button mBtnCommit;
    private ROrderContractServiceImpl mService;
    private ROrderContractController mController;
    private TKFragmentActivity mActivity;
    private ArrayList<RChooseContractBean> mSelectContractList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_r_order_contract,
                null);
        // Views are found first and setListeners runs last, because it hands over mController,
        // which only exists after initData.
        findViews(rootView);
        initData();
        initViews();
        setListeners();
        return rootView;
    }

    @Override
    protected void findViews(View view) {
        mTvCanUseCash = (TextView) view.findViewById(R.id.tv_r_order_can_use);
        mTvOtherCash = (TextView) view.findViewById(R.id.tv_r_order_other);
        mTvOrderContract = (TextView) view.findViewById(R.id.tv_r_order_contract);
        mTvChooseContract = (TextView) view.findViewById(R.id.tv_r_order_choose_contract);
        mEdtInputNum = (EditText) view.findViewById(R.id.edt_r_order_return_num);
        mBtnCommit = (Button) view.findViewById(R.id.btn_r_order_commit);
    }

    @Override
    protected void setListeners() {
        // Both views go through the same mode; the controller then tells them apart by view id.
        registerListener(7974913, mBtnCommit, mController);
        registerListener(7974913, mTvChooseContract, mController);
    }

    @Override
    protected void initData() {
        mActivity = (TKFragmentActivity) getActivity();
        mService = new ROrderContractServiceImpl(this);
        mController = new ROrderContractController(this);
    }

    @Override
    protected void initViews() {
        // Starts loading the balance and contract figures as soon as the views exist.
        mService.requestStockLink();
        setTheme();
    }

    @Override
    protected void setTheme() {

    }

    /**
     * 获取可用资金
     */
    public void onGetCanUseMoney(RStockToStockLinkBean bean) {
        // Shows the bean's raw strings without formatting; the contract label is the stock name
        // followed directly by the stock code.
        mTvCanUseCash.setText(bean.getFin_enrepaid_balance());//可用金额
        mTvOtherCash.setText(bean.getReal_compact_balance());//其他费用
        mTvOrderContract.setText(bean.getStock_name() + bean.getStock_code());//合同订单
    }


    public void onClickTvChoose() {
        Intent intent = new Intent(getActivity(), RChooseContractActivity.class);
        // Opens the contract picker with request code 3; the reply is read in onActivityResult.
        startActivityForResult(intent, 3);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获取已选择的合约列表
        if (data != null && resultCode == 99) {
            mSelectContractList = data.getParcelableArrayListExtra("select_save");
            if (mSelectContractList != null && mSelectContractList.size() > 0) {
                // Label text is the contract_not21 string followed by the number of selected
                // contracts, e.g. three picks append "3".
                mTvChooseContract.setText(mActivity.getResources().getString(R.string.contract_not21) + mSelectContractList.size());
            }
        }
    }

    /**
     * 立即申报
     */
    public void onClickBtnCommit() {
        // The input is trimmed first, so input made only of spaces counts as empty and shows the
        // toast instead of being submitted.
        String entrustNum = mEdtInputNum.getText().toString().trim();
        if (TextUtils.isEmpty(entrustNum)) {
            ToastUtils.toast(mActivity, mActivity.getResources().getString(R.string.r_property_list6));
        } else {
            mService.requrstCommit(entrustNum);
        }
    }

    public void onGetRecultOk() {
        // Clears the entered number so the same amount is not sent twice by accident.
        mEdtInputNum.setText("");
    }
}
