/*
 * Order-entry page for page types 6 and 7, where an order can optionally target specific
 * contracts. lazyLoad reads page_type and the credit configuration. When the configuration enables
 * designated contracts for that type, it adds a header with normal/assign radio buttons and asks
 * the presenter to load the contract list. In assign mode, tapping the header row opens
 * CompactSelectActivity with the loaded list and any previous indices. The result goes back to the
 * presenter, which turns it into the debt list sent with the order.
 */
package com.jalvirex.android.trade_credit.module.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_credit.config.CreditConfigEntry;
import com.jalvirex.android.trade_credit.config.CreditConfigurationHelper;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;
import com.jalvirex.android.trade_credit.module.select.CompactSelectActivity;
import com.jalvirex.android.trade_entrust.EntrustFragment;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 融资融券 下单
 */

public class CreditEntrustFragment extends EntrustFragment<CreditEntrustContract.IPresenter> implements
        CreditEntrustContract.IView, RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    //合约页面header
    private LinearLayout mLlCompactSelect;
    private TextView mTvCompactCount;
    private LoadingDialog mLoadingDialog;

    /**
     * Tags the picker launch so onActivityResult handles only that activity's reply.
     */
    private static final int REQUEST_CODE = 0X21;

    //还款类型
    private int mRepayType;
    // 选择哪个字段
    private int mSelectMode;
    /**
     * Filled by onGetCompact; it stays null until the first contract query succeeds and is handed
     * to the picker as is.
     */
    private ArrayList<HeYueXinXiBean> mCompactList;

    public static CreditEntrustFragment newFragment(int page_type){
        CreditEntrustFragment creditEntrustFragment = new CreditEntrustFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page_type", page_type);
        creditEntrustFragment.setArguments(bundle);
        return creditEntrustFragment;
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // getArguments must be non-null here, so the page should be created through newFragment,
        // which always sets page_type.
        int page_type = getArguments().getInt("page_type");

        CreditConfigEntry creditConfigEntry = CreditConfigurationHelper.getInstance().getCreditConfigEntry();
        // Any page_type other than 6 or 7 leaves repay type and select mode at 0 and adds no
        // header. mRepayType follows the same 6→0, 7→1 mapping that the presenter's queryCompact
        // applies to the entrust type.
        switch (page_type){
            case 6: //卖券还款
                mRepayType = 0;
                mSelectMode = creditConfigEntry.getSelect_mode().voucher;
                if(creditConfigEntry.getDesignate_compact().voucher){
                    addEntrustHeader("卖券还款");
                    mPresenter.queryCompact();
                }
                break;
            case 7:  //买券还券
                mRepayType = 1;
                mSelectMode = creditConfigEntry.getSelect_mode().buycoupons;
                if(creditConfigEntry.getDesignate_compact().buycoupons) {
                    addEntrustHeader("买券还券");
                    mPresenter.queryCompact();
                }
                break;
        }
    }



    private void addEntrustHeader(String title){
        releaseEntrustHeader();
        View headerView = LayoutInflater.from(_mActivity).inflate(R.layout.tc_credit_entrust_header_compact_select,
                null, false);
        addEntrustHeader(headerView);

        RadioGroup rg = (RadioGroup) headerView.findViewById(R.id.rg);
        mLlCompactSelect = (LinearLayout) headerView.findViewById(R.id.ll_compact_select);
        mTvCompactCount = (TextView) headerView.findViewById(R.id.tv_compact_count);

        RadioButton rbNormal = (RadioButton) headerView.findViewById(R.id.rb_normal);
        rbNormal.setText(title);
        rg.setOnCheckedChangeListener(this);
        mLlCompactSelect.setOnClickListener(this);

        // Starts in normal mode: the selection row is hidden and the presenter is told NORMAL, so
        // view and presenter agree before the user touches the radio group.
        mLlCompactSelect.setVisibility(View.GONE);
        mPresenter.setCompactEntrustType(CreditEntrustContract.TYPE_COMPACT_ENTRUST_NORMAL);
    }

    //普通委托时，合约选择隐藏
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id changes nothing.
        if(checkedId == R.id.rb_normal) {
            mLlCompactSelect.setVisibility(View.GONE);
            mPresenter.setCompactEntrustType(CreditEntrustContract.TYPE_COMPACT_ENTRUST_NORMAL);
        }
        else if(checkedId == R.id.rb_assign) {
            mLlCompactSelect.setVisibility(View.VISIBLE);
            mPresenter.setCompactEntrustType(CreditEntrustContract.TYPE_COMPACT_ENTRUST_ASSIGN);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.ll_compact_select){
            // REQUEST and NO_DATA match no case, so clicks while loading or on an empty list are
            // ignored.
            int status = mPresenter.getCompactSelectStatus();
            switch (status) {
                case CreditEntrustContract.COMPACT_STATUS_SELECTED:
                    startCompactSelect();
                    break;
                case CreditEntrustContract.COMPACT_STATUS_ERROR:
                    mPresenter.queryCompact();
                    break;
            }
        }
    }

    private void startCompactSelect() {
        Intent intent = new Intent(_mActivity, CompactSelectActivity.class);
        Bundle bundle = new Bundle();
        // Indices are null until a selection has come back, and in that case the key is left out.
        if (mPresenter.getSelectedIndex() != null) {
            bundle.putIntegerArrayList("key_data_index_list", mPresenter.getSelectedIndex());
        }
        // When status is SELECTED the presenter has already called onGetCompact with a non-empty
        // list, so this list is set.
        bundle.putParcelableArrayList("key_data_list", mCompactList);
        bundle.putInt("key_repay_type", mRepayType);
        bundle.putInt("key_select_mode", mSelectMode);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);
    }


    @Override
    public void onGetCompact(List<HeYueXinXiBean> heYueXinXiBeanList) {
        // The cast requires an ArrayList, which putParcelableArrayList in startCompactSelect
        // needs; a null list is stored as null.
        mCompactList = (ArrayList<HeYueXinXiBean>) heYueXinXiBeanList;
    }

    @Override
    public void setCompactText(String compactText) {
        // The text view exists only after addEntrustHeader, so calls on pages without the header
        // are dropped.
        if(mTvCompactCount!=null) {
            mTvCompactCount.setText(compactText);
        }
    }

    @Override
    public void showLoading(String msg) {
        // One dialog is created lazily and reused; it is shown only while the presenter still has
        // this view attached.
        if(mLoadingDialog == null){
            mLoadingDialog = new LoadingDialog(_mActivity);
        }
        if (mPresenter != null && mPresenter.isViewAttached()) {
            mLoadingDialog.show(msg);
        }
    }

    @Override
    public void closeLoading() {
        if(mLoadingDialog!=null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses any open dialog so it does not outlive the page's view.
        closeLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE){
            // Only result code 22 carries a selection; other codes leave the previous choice in
            // place.
            if(resultCode == 22){
                ArrayList<HeYueXinXiBean> selectedList = data.getParcelableArrayListExtra("key_data_list");
                ArrayList<Integer> selectedIndexs = data.getIntegerArrayListExtra("key_data_index_list");
                if(mPresenter.isViewAttached()) {
                    mPresenter.setSelectedCompact(selectedList, selectedIndexs);
                    if (selectedList.size() > 0) {
                        // For example, three picked contracts give "已选3项". An empty selection
                        // resets the prompt, and the presenter then holds an empty debt list.
                        setCompactText(String.format("已选%s项", selectedList.size()));
                    } else {
                        setCompactText("请选择合约");
                    }
                }
            }
        }
    }
}
