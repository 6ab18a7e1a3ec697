/*
 * Hosts two tabbed pages over the position list: a transfer page and a resale page. newFragment
 * attaches a title wrapper and a status-bar wrapper and stores the caller's arguments. The view is
 * inflated and bound in createRabbetFragmentView. onActivityCreated then builds both child
 * TransferStockFragment pages, each paired with its own TransferPositionAdapter and a
 * TransferStockPresenter of the same type, and feeds them to the ViewPager, whose tabs follow it.
 * The binding made on view creation is released in onDestroyView.
 */
package com.jalvirex.android.trade_transfer_stock.module.transferstock;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.wrapper.RichTitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_transfer_stock.module.transferstock.child.TransferPositionAdapter;
import com.jalvirex.android.trade_transfer_stock.module.transferstock.child.TransferStockContract;
import com.jalvirex.android.trade_transfer_stock.module.transferstock.child.TransferStockFragment;
import com.jalvirex.android.trade_transfer_stock.module.transferstock.child.TransferStockPresenter;
import com.jalvirex.investdtzq.R;

import java.util.ArrayList;

public class TransferStockMainFragment extends TradeBaseFragment
{

    @BindView(R.id.tab_transfer_stock)
    TabLayout mTabTransferStock;
    @BindView(R.id.vp_transfer_stock)
    ViewPager mVpTransferStock;
    Unbinder unbinder;

    /**
     * The arguments, here the activity's intent extras, are later passed on to both child pages in
     * initData. The wrappers supply this screen's title bar and status bar.
     */
    public static TransferStockMainFragment newFragment(Bundle argument)
    {
        TransferStockMainFragment fragment = new TransferStockMainFragment();

        fragment.addWrapper(new RichTitleFragmentWrapper(fragment, "转股回售"));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));

        fragment.setArguments(argument);
        return fragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle)
    {
        View view = layoutInflater.inflate(com.jalvirex.android.R.layout.tts_fragment_transfer_stock_main, viewGroup, false);
        // Keep the Unbinder: onDestroyView needs it to clear the bound TabLayout and ViewPager
        // fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // initData runs only after the view exists, because it writes into the bound ViewPager and
        // TabLayout fields.
        initData();
        initViews();
        setListeners();
    }

    @Override
    protected void findViews(View view)
    {

    }

    @Override
    protected void initData()
    {
        ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
        // Each page gets the same type constant for its fragment and its presenter. Each page also
        // receives its own copy of this fragment's arguments.
        TransferStockFragment transferStockFragment = TransferStockFragment.newFragment(getArguments(), TransferStockContract.TYPE_TRANSFER);
        TransferPositionAdapter stockTransferAdapter = new TransferPositionAdapter(_mActivity);
        transferStockFragment.setAdapter(stockTransferAdapter);
        transferStockFragment.setPresenter(new TransferStockPresenter(TransferStockContract.TYPE_TRANSFER));
        // Title bar, status bar and refresh are turned off on the page, since this parent's
        // wrappers already supply title and status bar. create() comes last, after all settings.
        transferStockFragment
                .setTitleBarEnable(false)
                .setStatusBarEnable(false)
                .setRefreshEnable(false)
                .create();

        TransferStockFragment resaleFragment = TransferStockFragment.newFragment(getArguments(), TransferStockContract.TYPE_RESALE);
        TransferPositionAdapter resaleAdapter = new TransferPositionAdapter(_mActivity);
        resaleFragment.setAdapter(resaleAdapter);
        resaleFragment.setPresenter(new TransferStockPresenter(TransferStockContract.TYPE_RESALE));
        resaleFragment
                .setTitleBarEnable(false)
                .setStatusBarEnable(false)
                .setRefreshEnable(false)
                .create();

        // List order sets page order: transfer is position 0 and resale is position 1.
        fragmentList.add(transferStockFragment);
        fragmentList.add(resaleFragment);

        // The child fragment manager is used because the pages live inside this fragment.
        // setupWithViewPager then builds the tabs from the pager's adapter.
        TransferStockFragmentAdapter transferStockFragmentAdapter = new TransferStockFragmentAdapter(getChildFragmentManager(), fragmentList);
        mVpTransferStock.setAdapter(transferStockFragmentAdapter);
        mTabTransferStock.setupWithViewPager(mVpTransferStock);
    }

    @Override
    protected void initViews()
    {

    }

    @Override
    protected void setListeners()
    {

    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        unbinder.unbind();
    }
}
