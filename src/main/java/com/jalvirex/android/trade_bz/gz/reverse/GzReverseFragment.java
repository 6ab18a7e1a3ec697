/*
 * Reverse-repo home screen that shows the available balance and two actions. onCreateView runs
 * findViews, initData and then setListeners. initData builds the controller, loading dialog and
 * presenter, shows the dialog and requests funds with money type 0; moneySuccess or moneyError
 * later close the dialog. Taps come back from GzReverseController as onClickSell, which opens
 * GzTypeActivity, or onClickRevocation, which opens MultiTradeActivity with pager position 2.
 */
package com.jalvirex.android.trade_bz.gz.reverse;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.MultiTradeActivity;
import com.jalvirex.android.trade_bz.a_stock.bean.MoneySelectBean;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.gz.type.GzTypeActivity;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;

/**
 * 描述：  国债逆回购主页
 */
public class GzReverseFragment extends AbsBaseFragment implements IGzReverseView {
    private TextView mTvStartSell;
    private TextView mTvRevocation;
    private TextView mTvCanUseMoney;

    private GzReverseController mController;
    private FragmentActivity mActivity;
    private LoadingDialog mLoadingDialog;
    private GzReversePresenterImpl mPresenter;
    private LinearLayout mLlProductInfo, mLlTradeHelp;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gz_reverse, null);
        findViews(view);
        // Must run before setListeners, because that step registers mController, which is created
        // here.
        initData();
        setListeners();
        return view;
    }

    @Override
    protected void findViews(View view) {
        mTvStartSell = (TextView) view.findViewById(R.id.tv_start_sell);
        mTvRevocation = (TextView) view.findViewById(R.id.tv_revocation);
        mTvCanUseMoney = (TextView) view.findViewById(R.id.tv_can_use_money);
    }

    @Override
    protected void initData() {
        mActivity = getActivity();
        mController = new GzReverseController(this);
        mLoadingDialog = new LoadingDialog(mActivity);
        mPresenter = new GzReversePresenterImpl(this);
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
        mPresenter.requestMyHoldPager(0);
    }

    @Override
    protected void setListeners() {
        // 7974913 must equal the type GzReverseController.register accepts, or the buttons get no
        // listener.
        registerListener(7974913, mTvStartSell, mController);
        registerListener(7974913, mTvRevocation, mController);
    }


    @Override
    public void onClickSell() {
        startActivity(GzTypeActivity.class);
    }

    @Override
    public void onClickRevocation() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(mActivity, MultiTradeActivity.class);
        bundle.putInt("ViewPagerFragmentPos", 2);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    @Override
    public void moneySuccess(MoneySelectBean info) {
        if (mLoadingDialog != null) {
            if (mLoadingDialog != null && mLoadingDialog.isShowing())
                mLoadingDialog.dismiss();
        }
        // The balance string is shown exactly as received, with no formatting. info is used
        // without a null check, and the presenter only calls this with a non-null bean.
        mTvCanUseMoney.setText(info.getEnable_balance());
    }

    @Override
    public void moneyError(String errorInfo) {
        if (mLoadingDialog != null) {
            if (mLoadingDialog != null && mLoadingDialog.isShowing())
                mLoadingDialog.dismiss();
        }
        showError(errorInfo);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mLoadingDialog != null) {
            // The showing dialog marks a request in flight. initData has already shown it, so a
            // resume that comes while that first request is pending adds no second request. Once a
            // reply dismisses it, a later resume shows it again and refreshes the balance.
            if (mLoadingDialog != null && !mLoadingDialog.isShowing() && mPresenter != null) {
                mLoadingDialog.show();
                mPresenter.requestMyHoldPager(0);
            }

        }
    }
}
