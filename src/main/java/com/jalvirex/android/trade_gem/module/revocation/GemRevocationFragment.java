/*
 * Shows the cancellable-orders list inside a GemMainFragment parent and drives it through
 * GemRevocationPresenter. newInstance wires the presenter, and onAttach installs the adapter and
 * layout manager. onActivityCreated loads the first list and hooks up the cancel buttons. Tapping
 * cancel opens GemRevocationDialog; the choice goes to submitRevocation, and the result returns
 * through showInfoDialog, whose dismissal either re-queries or switches the parent page.
 * onDestroyView detaches the presenter.
 */
package com.jalvirex.android.trade_gem.module.revocation;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.jalvirex.android.trade_base.base.TradeListFragment;
import com.jalvirex.android.trade_base.dialog.TradeMessageDialog;
import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_gem.data.bean.GemRevocationBean;
import com.jalvirex.android.trade_gem.dialog.GemRevocationDialog;
import com.jalvirex.android.trade_gem.module.multi.GemMainFragment;
import com.jalvirex.android.trade_science_creation.tool.NormalTradeTool;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创业板 可撤单列表页
 */
public class GemRevocationFragment extends TradeListFragment<GemRevocationBean> implements GemRevocationContract.IView {

    private GemRevocationContract.IPresenter mPresenter;
    /**
     * True only between onActivityCreated and onDestroyView; it keeps onFragmentVisible from
     * querying before setup has run.
     */
    private boolean mAfterCreateView;

    /**
     * The presenter is created here, so a fragment built any other way has a null mPresenter, and
     * the null checks skip every query.
     */
    public static GemRevocationFragment newInstance(Bundle bundle) {
        GemRevocationFragment fragment = new GemRevocationFragment();
        fragment.setArguments(bundle);

        GemRevocationPresenter presenter = new GemRevocationPresenter();
        fragment.setPresenter(presenter);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The adapter must exist before setListeners casts getAdapter() to GemRevocationAdapter
        // during onActivityCreated.
        GemRevocationAdapter adapter = new GemRevocationAdapter(activity);
        setListAdapter(adapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void beforeCreateView() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onCreateListView(LayoutInflater inflater, View root, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews starts the first query through refreshList, and setListeners then attaches the
        // cancel-button callback; the flag is set last.
        initData();
        initViews();
        setListeners();
        mAfterCreateView = true;
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Re-queries each time the page becomes visible again after setup, so the list is current
        // when shown.
        if (mAfterCreateView) {
            refreshList();
        }
    }

    @Override
    public void refreshPosition() {
        doRefresh();
    }

    @Override
    protected void doRefresh() {
        if (mPresenter != null) {
            mPresenter.queryRevocationList();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {
        GemRevocationAdapter adapter = (GemRevocationAdapter) getAdapter();
        if (adapter != null) {
            adapter.setOnRevocationClickListener(( revocationBean, position ) -> showRevocationDialog(revocationBean));
        }
    }

    private void showRevocationDialog(GemRevocationBean revocationBean) {
        GemRevocationDialog revocationDialog = new GemRevocationDialog(_mActivity);
        revocationDialog.setData(revocationBean);
        revocationDialog.setOnConfirmClickListener(new GemRevocationDialog.OnConfirmClickListener() {
            @Override
            public void onClickConfirm(GemRevocationBean bean) {
                // Both choices submit the bean captured when the dialog opened; the true flag also
                // asks the result dialog to jump to a trade page.
                mPresenter.submitRevocation(revocationBean, false);
            }

            @Override
            public void onClickConfirmThenBuy(GemRevocationBean bean) {
                mPresenter.submitRevocation(revocationBean, true);
            }
        });
        revocationDialog.show();
    }

    @Override
    protected void findViews(View root) {

    }

    @Override
    protected void initViews() {
        refreshList();
    }

    @Override
    public void setPresenter(GemRevocationContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mAfterCreateView = false;
    }

    /**
     * Replaces the whole list, then stops both this list's pull-to-refresh and the parent's
     * refresh icon.
     */
    @Override
    public void onGetRevocationList(List<GemRevocationBean> list) {
        setDataList(list);
        notifyDataSetChanged();
        stopRefreshing();
        stopRefreshIcon();
    }

    @Override
    public void refreshList() {
        doRefresh();
    }

    @Override
    public void showToast( String msg) {
        Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * On a failed query, the same two refresh indicators are stopped so neither keeps spinning.
     */
    @Override
    public void queryError() {
        error();
        stopRefreshing();
        stopRefreshIcon();
    }

    @Override
    public void stopRefreshIcon() {
        // Only a GemMainFragment parent has an icon to stop; with any other parent, or none,
        // nothing happens.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && parentFragment instanceof GemMainFragment) {
            ((GemMainFragment) parentFragment).stopRefreshIcon();
        }
    }

    @Override
    public void showInfoDialog ( GemRevocationBean revocationBean, String msg, boolean refresh, boolean jump) {
        TradeMessageDialog mDialog = new TradeMessageDialog(_mActivity);
        mDialog.setContentText(msg);
        // Example: submitRevocation(bean, true) succeeds, so refresh and jump are both true; on
        // dismiss the jump branch runs and this path does not re-query. transEntrustBs gives the
        // page index for setCurrentItem, and stock_code plus the converted market go into the
        // bundle as JSON under trade_business_data. If building the JSON throws, the bundle is
        // sent without that key.
        mDialog.setOnDismissListener(dialog -> {
            if (jump) {
                Fragment parentFragment = getParentFragment();
                Bundle bundle = new Bundle();
                int transType = NormalTradeTool.transEntrustBs(revocationBean.getEntrust_bs());
                JSONObject object = new JSONObject();
                try {
                    object.put("stock_code", revocationBean.getStock_code());
                    object.put("market", StockInfoTool.transferMarket(revocationBean.getExchange_type()));
                    bundle.putString("trade_business_data", object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((GemMainFragment)parentFragment).setCurrentItem(transType, bundle);
            } else if (refresh) {
                refreshList();
            }
        });
        mDialog.show();

    }
}
