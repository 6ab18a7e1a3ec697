/*
 * Builds the credit repayment order form on top of the shared voucher entrust form and adds an
 * optional contract-selection header. On lazy load it reads the page type from its arguments. It
 * maps that type to a repayment type and a selection mode from the credit configuration. If the
 * configuration enables designated contracts, it inflates the header and asks the presenter to
 * query contracts. The presenter sends back the queried list through onGetCompact and the label
 * text through setCompactText. The radio group switches between normal and assigned entrusting,
 * and the chosen contracts return through onActivityResult to the presenter and the count label.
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
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class CreditEntrustVoucherFragment extends EntrustVoucherFragment<CreditEntrustContract.IPresenter>
        implements CreditEntrustContract.IView, RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Matched in onActivityResult to recognize the reply from the contract selection screen.
     */
    private static final int REQUEST_CODE = 0x21;
    /**
     * Assigned only when the header is inflated, so it stays null for page types or configurations
     * without designated contracts.
     */
    private LinearLayout mLlCompactSelect;
    private TextView mTvCompactCount;
    //所选合约列表数据
    private ArrayList<HeYueXinXiBean> mCompactList;
    /**
     * Created on the first showLoading call and then reused; dismissed in onDestroyView.
     */
    private LoadingDialog mLoadingDialog;
    //还款类型：0 卖券还款，1 买券还券
    private int mRepayType;
    //指定合约选择模式
    private int mSelectMode;


    /**
     * page_type 参数
     * @param pageType 6 卖券还款
     *                 7 买券还券
     */
    public static CreditEntrustVoucherFragment newFragment(int pageType) {
        CreditEntrustVoucherFragment entrustVoucherFragmentVoucher = new CreditEntrustVoucherFragment();
        Bundle bundle = new Bundle();
        // Only values 6 and 7 are handled in lazyLoad; any other value leaves the repay type and
        // select mode at 0 and adds no header.
        bundle.putInt("page_type", pageType);
        entrustVoucherFragmentVoucher.setArguments(bundle);
        return entrustVoucherFragmentVoucher;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Requires arguments to be set; instances made by newFragment always carry page_type.
        int pageType = getArguments().getInt("page_type");
        CreditConfigEntry creditConfigEntry = CreditConfigurationHelper.getInstance().getCreditConfigEntry();
        switch (pageType) {
            case 6: //卖券还款
                mRepayType = 0;
                mSelectMode = creditConfigEntry.getSelect_mode().voucher;
                // The header and the contract query appear only when designated contracts are
                // enabled for this kind of repayment; otherwise the screen stays the plain voucher
                // form.
                if (creditConfigEntry.getDesignate_compact().voucher) {
                    addEntrustHeader("卖券还款");
                    mPresenter.queryCompact();
                }
                break;
            case 7: //买券还券
                mRepayType = 1;
                mSelectMode = creditConfigEntry.getSelect_mode().buycoupons;
                if (creditConfigEntry.getDesignate_compact().buycoupons) {
                    addEntrustHeader("买券还券");
                    mPresenter.queryCompact();
                }
                break;
        }
    }

    private void addEntrustHeader(String text) {
        releaseEntrustHeader();
        View header = LayoutInflater.from(_mActivity).inflate(R.layout.tc_credit_entrust_header_compact_select, null, false);
        addEntrustHeader(header);
        RadioGroup rg = header.findViewById(R.id.rg);
        mLlCompactSelect = header.findViewById(R.id.ll_compact_select);
        mTvCompactCount = header.findViewById(R.id.tv_compact_count);
        RadioButton rb = header.findViewById(R.id.rb_normal);
        rb.setText(text);
        rg.setOnCheckedChangeListener(this);
        mLlCompactSelect.setOnClickListener(this);

        // The header starts in normal mode: the selector row is hidden and the presenter gets
        // entrust type 0, the same as onCheckedChanged does for rb_normal.
        mLlCompactSelect.setVisibility(View.GONE);
        mPresenter.setCompactEntrustType(0);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rb_normal maps to entrust type 0 with the selector hidden, and rb_assign maps to type 1
        // with it shown; other ids are ignored.
        if (checkedId == R.id.rb_normal) {
            mLlCompactSelect.setVisibility(View.GONE);
            mPresenter.setCompactEntrustType(0);
        } else if (checkedId == R.id.rb_assign) {
            mLlCompactSelect.setVisibility(View.VISIBLE);
            mPresenter.setCompactEntrustType(1);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_compact_select) {
            int compactSelectStatus = mPresenter.getCompactSelectStatus();
            // Status 2 runs the contract query again and status 3 opens the selection screen; with
            // any other status the tap does nothing.
            switch (compactSelectStatus) {
                case 2: //合约查询失败，重新查询
                    mPresenter.queryCompact();
                    break;
                case 3:
                    startCompactSelect();
                    break;
            }
        }
    }

    private void startCompactSelect() {
        Intent intent = new Intent(_mActivity, CompactSelectActivity.class);
        Bundle bundle = new Bundle();
        // Earlier selection indices go into the bundle only when the presenter has some.
        if (mPresenter.getSelectedIndex() != null) {
            bundle.putIntegerArrayList("key_data_index_list", mPresenter.getSelectedIndex());
        }
        // Holds whatever onGetCompact last stored, and is null until a query result has arrived.
        bundle.putParcelableArrayList("key_data_list", mCompactList);
        bundle.putInt("key_repay_type", mRepayType);
        bundle.putInt("key_select_mode", mSelectMode);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onGetCompact(List<HeYueXinXiBean> list) {
        // Keeps the presenter's list by reference; the cast requires an ArrayList, which
        // startCompactSelect later puts into the bundle as parcelables.
        mCompactList = (ArrayList<HeYueXinXiBean>) list;
    }

    @Override
    public void setCompactText(String text) {
        // The count label exists only after the header is inflated, so calls made without a header
        // are ignored.
        if (mTvCompactCount != null) {
            mTvCompactCount.setText(text);
        }
    }

    @Override
    public void showLoading(String text) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(_mActivity);
        }
        // The dialog is always created, but it is shown only while the presenter still has its
        // view attached.
        if (mPresenter != null && mPresenter.isViewAttached()) {
            mLoadingDialog.show(text);
        }
    }

    @Override
    public void closeLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the loading dialog so it does not outlive the view.
        closeLoading();
    }

    public void setSelectedCompact(ArrayList<HeYueXinXiBean> heYueBeans, ArrayList<Integer> selectIndex) {
        // Ignored unless the presenter's view is attached. For example, two selected beans give
        // the label 已选2项, and a null or empty list gives 请选择合约.
        if (mPresenter != null && mPresenter.isViewAttached()) {
            mPresenter.setSelectedCompact(heYueBeans, selectIndex);
            if(heYueBeans != null && heYueBeans.size() > 0) {
                setCompactText(String.format("已选%s项", heYueBeans.size()));
            } else {
                setCompactText("请选择合约");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 22 for this fragment's request carries a selection; both extras are
        // read and passed to setSelectedCompact.
        if (requestCode == REQUEST_CODE && resultCode == 22) {
            ArrayList<HeYueXinXiBean> heYueXinXiBeans = data.getParcelableArrayListExtra("key_data_list");
            ArrayList<Integer> selectedIndex = data.getIntegerArrayListExtra("key_data_index_list");
            setSelectedCompact(heYueXinXiBeans, selectedIndex);
        }
    }
}
