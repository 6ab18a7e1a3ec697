/*
 * Hosts the quota-cancel list on a query fragment and wires the adapter's cancel button to the
 * presenter. A row tap calls presenter.submit, which calls back into showCancelDialog. Confirming
 * that dialog calls presenter.cancel, whose outcome returns through showToast and refresh.
 */
package com.jalvirex.android.trade_credit.module.order.quotaapply.cancel;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_credit.data.bean.ShenQingTiaoEKeQuXiaoBean;
import com.jalvirex.android.trade_credit.module.order.quotaapply.QuotaApplyDialog;

import org.json.JSONObject;

/**
 * 调额取消界面
 */
public class QuotaCancelChildFragment extends TradeQueryFragment<ShenQingTiaoEKeQuXiaoBean, QuotaCancelContract.IPresenter> implements QuotaCancelContract.IView {

    public static QuotaCancelChildFragment newFragment() {
        QuotaCancelChildFragment quotaCancelFragment = new QuotaCancelChildFragment();
        return quotaCancelFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after super.onActivityCreated. The cast throws ClassCastException if getAdapter
        // returns any other adapter type.
        QuotaCancelAdapter adapter = (QuotaCancelAdapter) getAdapter();
        adapter.setOnCancelClickListener(new QuotaCancelAdapter.OnCancelClickListener() {
            @Override
            public void cancelClick(ShenQingTiaoEKeQuXiaoBean bean) {
                mPresenter.submit(bean);
            }
        });
    }

    @Override
    public void showCancelDialog(JSONObject jsonData) {
        QuotaApplyDialog dialog = new QuotaApplyDialog();
        Bundle bundle = new Bundle();
        // The title travels as the "title" argument in the Bundle, attached before updateData and
        // show.
        bundle.putString("title", "取消调额确认");
        dialog.setArguments(bundle);
        dialog.updateData(jsonData);
        dialog.setConfirmListener(new QuotaApplyDialog.OnConfirmClickListener() {
            @Override
            public void onClick() {
                mPresenter.cancel();
            }
        });
        // The "quota_cancel" tag identifies this dialog within the child fragment manager.
        dialog.show(getChildFragmentManager(), "quota_cancel");
    }

    @Override
    public void showToast(String info) {
        Toast.makeText(_mActivity, info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void refresh() {
        // Called by the presenter after a successful cancel and delegates to the base fragment's
        // doRefresh.
        doRefresh();
    }
}
