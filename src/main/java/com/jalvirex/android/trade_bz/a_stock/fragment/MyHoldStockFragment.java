/*
 * Builds the ordinary-account holdings screen: a HoldPagerFragment child for money type 0 at the
 * top, with a stock holdings list and a financing product list below it. MyHoldStockServiceImpl is
 * created with this fragment. onResume asks it for both lists every time the screen returns, and
 * the answers come back through getStoreData and getProductData. Tapping a holding opens
 * CostPriceDialog, and the cost price entered there is sent back to the service together with that
 * holding's stock code.
 */
package com.jalvirex.android.trade_bz.a_stock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_fund.choose_my_hold.ChooseMyHoldAdapter;
import com.jalvirex.android.trade_bz.a_stock.CostPriceDialog;
import com.jalvirex.android.trade_bz.a_stock.adapter.MyProductyListViewAdapter;
import com.jalvirex.android.trade_bz.a_stock.bean.FinancingProductBean;
import com.jalvirex.android.trade_bz.a_stock.bean.MyStoreStockBean;
import com.jalvirex.android.trade_bz.a_stock.bll.MyHoldStockServiceImpl;

import java.util.ArrayList;

/**
 * 普通账户持仓：上方人民币资金，下方证券持仓（点一行可修改成本价）和理财产品
 */
public class MyHoldStockFragment extends AbsBaseFragment implements AdapterView.OnItemClickListener {

    private ListView mLvStock;
    private ListView mLvProduct;
    private View mTvNoData;
    private ChooseMyHoldAdapter mStockAdapter;
    private MyProductyListViewAdapter mProductAdapter;
    private MyHoldStockServiceImpl mService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_a_my_hold_stock, container, false);
        findViews(view);
        initData();
        setListeners();
        // On recreation the child fragment manager restores the existing pager, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            HoldPagerFragment pager = new HoldPagerFragment();
            Bundle args = new Bundle();
            // Money type 0 selects the renminbi figures for the pager.
            args.putInt(HoldPagerFragment.MONEY_TYPE, 0);
            pager.setArguments(args);
            getChildFragmentManager().beginTransaction().add(R.id.fl_hold_pager, pager).commit();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mService != null) {
            mService.requestMyHoldStock();
            mService.requestFinancingProduct();
        }
    }

    @Override
    protected void findViews(View view) {
        mLvStock = (ListView) view.findViewById(R.id.lv_hold_stock);
        mLvProduct = (ListView) view.findViewById(R.id.lv_hold_product);
        mTvNoData = view.findViewById(R.id.tv_no_hold);
    }

    @Override
    protected void initData() {
        mService = new MyHoldStockServiceImpl(this);
        mStockAdapter = new ChooseMyHoldAdapter(getActivity());
        mProductAdapter = new MyProductyListViewAdapter(getActivity());
        mLvStock.setAdapter(mStockAdapter);
        mLvProduct.setAdapter(mProductAdapter);
    }

    @Override
    protected void setListeners() {
        mLvStock.setOnItemClickListener(this);
    }

    public void getStoreData(ArrayList<MyStoreStockBean> dataList) {
        if (!isAdded()) {
            return;
        }
        // The no-holdings view appears for null or empty data; the stock list itself stays
        // visible.
        mTvNoData.setVisibility(dataList == null || dataList.isEmpty() ? View.VISIBLE : View.GONE);
        // setLists returns the adapter, so the refresh call is chained onto it.
        mStockAdapter.setLists(dataList).notifyDataSetChanged();
    }

    public void getProductData(ArrayList<FinancingProductBean> dataList) {
        if (!isAdded()) {
            return;
        }
        // Unlike the stock list, the product list is hidden completely when it has nothing to
        // show.
        mLvProduct.setVisibility(dataList == null || dataList.isEmpty() ? View.GONE : View.VISIBLE);
        mProductAdapter.setListData(dataList);
        mProductAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No header offset is subtracted, so position maps directly to the adapter row.
        final MyStoreStockBean bean = mStockAdapter.getItem(position);
        CostPriceDialog dialog = new CostPriceDialog(getActivity());
        dialog.setOnConfirmClickListener(new CostPriceDialog.CostPriceConfirmListener() {
            @Override
            public void onClickConfirm(String costPrice) {
                // bean is final so that the listener can still use its stock code when the dialog
                // is confirmed.
                mService.costPrice(bean.getStock_code(), costPrice);
            }
        });
        dialog.show();
    }
}
