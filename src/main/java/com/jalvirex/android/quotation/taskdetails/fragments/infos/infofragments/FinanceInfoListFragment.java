/*
 * Shows a stock's profit, debt and cash-flow summary tables and opens a detail screen when a table
 * or one of its rows is tapped. initObject creates the presenter, subscribes this view to it and
 * builds one adapter per table. findViews binds and titles the three tables. initData asks the
 * presenter for data, and the result comes back through showListData into showData as a Bundle,
 * read under different keys and row-label arrays for HK/GGT stocks than for others. onDestroy
 * unsubscribes the presenter, and fragmentOnRelease releases its service.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.BaseStockInfoFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.LimitedInfoListContract;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.FinanceTableCol2Value;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.activity.FinanceDetailFragmentActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.adapter.FinanceListAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.view.SimpleFinanceTable;
import com.jalvirex.android.tk_hq_quotation.R;

/**
 *
 *  描述：个股详情 --> 信息 --> 财务
 *
 */
public class FinanceInfoListFragment extends BaseStockInfoFragment implements LimitedInfoListContract.LimitedInfoListView,View.OnClickListener,AdapterView.OnItemClickListener{


    /**
     * Filled by findViews. findViews checks them for null, but showData and setListeners use them
     * without checks, so the layout must contain all three ids.
     */
    private SimpleFinanceTable mSimpleProfitTable;
    private SimpleFinanceTable mSimpleDebtTable;
    private SimpleFinanceTable mSimpleCashFlowTable;
    /**
     * One adapter per table, created once in initObject and refilled on every showData call rather
     * than replaced.
     */
    private FinanceListAdapter mProfitListAdapter;
    private FinanceListAdapter mDebtListAdapter;
    private FinanceListAdapter mCashFlowListAdapter;

    /**
     * Remains null until initObject runs, and setListeners and initData do nothing while it is
     * null.
     */
    private FinanceInfoListFragmentPresenter presenter;
    /**
     * Defaults to 8 unless newInstance overrides it. getShowType hands it to the presenter, which
     * sends it as the request's service type.
     */
    public int showType = 8;

    /**
     * Sets the stock and the service type directly on the new instance before the fragment is
     * used.
     */
    public static FinanceInfoListFragment newInstance(BasicStockBean basicStockBean , int showType) {
        FinanceInfoListFragment mfinanceInfoListFragment = new FinanceInfoListFragment();
        mfinanceInfoListFragment.basicStockBean = basicStockBean;
        mfinanceInfoListFragment.showType = showType;
        return mfinanceInfoListFragment;
    }

    @Override
    public void onDestroy() {
        // Unsubscribing makes the presenter's hasViewSubscribers check drop any response that
        // arrives after this fragment is destroyed.
        if(presenter != null){
            presenter.unSubscribe();
        }
        super.onDestroy();
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_info_financial_affairs;
    }

    @Override
    public void initObject() {
        super.initObject();

        // The presenter is created and subscribed only once. init still runs on every call, so a
        // service cleared by fragmentOnRelease is rebuilt here.
        if(presenter == null){
            presenter = new FinanceInfoListFragmentPresenter(this);
            presenter.subscriber(this);
        }

        presenter.init();
        if(mProfitListAdapter == null){
            mProfitListAdapter = new FinanceListAdapter(mActivity);
        }
        if(mDebtListAdapter == null){
            mDebtListAdapter = new FinanceListAdapter(mActivity);
        }
        if( mCashFlowListAdapter == null){
            mCashFlowListAdapter = new FinanceListAdapter(mActivity);
        }
    }

    @Override
    protected void findViews() {
        mSimpleProfitTable = (SimpleFinanceTable) findViewById(R.id.sft_profit);
        mSimpleDebtTable = (SimpleFinanceTable) findViewById(R.id.sft_debt);
        mSimpleCashFlowTable = (SimpleFinanceTable) findViewById(R.id.sft_cashFlow);
        if(mSimpleProfitTable != null){
            mSimpleProfitTable.setTableTitle(R.string.finance_table_profit);
        }
        if(mSimpleDebtTable != null){
            mSimpleDebtTable.setTableTitle(R.string.finance_table_debt);
        }
        if(mSimpleCashFlowTable != null){
            mSimpleCashFlowTable.setTableTitle(R.string.finance_table_cashFlow);
        }

    }

    @Override
    protected void initViews() {
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void showData(Object object) {
        super.showData(object);
        // Only a Bundle payload fills the tables. Any other object goes to the superclass alone.
        if(object instanceof Bundle){
            Bundle mBundle = (Bundle) object;
            FinanceTableCol2Value financeTableCol2Value;

            // Non-HK stocks read the "bundle_key_*" entries and choose row labels by mark. HK and
            // GGT stocks read the "bundle_hk_key_*" entries with a single label set.
            if (!isGGT && !isHK){



                financeTableCol2Value = (FinanceTableCol2Value) mBundle.getSerializable("bundle_key_profit");

                if (financeTableCol2Value != null) {



                    // Mark "2" selects the notfinance row labels and "1" the finance ones. For
                    // example, mark "1" pairs R.array.table_finance_col1_profit labels with
                    // getCol2 values. Any other mark leaves the adapter's earlier column data in
                    // place, but the table is still refreshed.
                    if (financeTableCol2Value.getMark().equals("2")) {
                        mProfitListAdapter.setColsData(R.array.table_notfinance_col1_profit, financeTableCol2Value.getCol2());
                    } else if (financeTableCol2Value.getMark().equals("1")) {
                        mProfitListAdapter.setColsData(R.array.table_finance_col1_profit, financeTableCol2Value.getCol2());
                    }

                    mSimpleProfitTable.getTableBodyListView().setAdapter(mProfitListAdapter);
                    mSimpleProfitTable.setViews(mActivity);
                    mSimpleProfitTable.setTableKind(financeTableCol2Value.getTableSeason());
                }
                // The debt entry is stored under the key "bundle_key_deft", spelled as it stands.
                financeTableCol2Value = (FinanceTableCol2Value) mBundle.getSerializable("bundle_key_deft");
                if (financeTableCol2Value != null) {

                    if (financeTableCol2Value.getMark().equals("2")) {
                        mDebtListAdapter.setColsData(R.array.table_notfinance_col1_debt, financeTableCol2Value.getCol2());
                    } else if (financeTableCol2Value.getMark().equals("1")) {
                        mDebtListAdapter.setColsData(R.array.table_finance_col1_debt, financeTableCol2Value.getCol2());
                    }

                    mSimpleDebtTable.getTableBodyListView().setAdapter(mDebtListAdapter);
                    mSimpleDebtTable.setViews(mActivity);
                    mSimpleDebtTable.setTableKind(financeTableCol2Value.getTableSeason());

                }
                financeTableCol2Value = (FinanceTableCol2Value) mBundle.getSerializable("bundle_key_cash_flow");
                if (financeTableCol2Value != null) {

                    if (financeTableCol2Value.getMark().equals("2")) {
                        mCashFlowListAdapter.setColsData(R.array.table_notfinance_col1_cashFlow, financeTableCol2Value.getCol2());
                    } else if (financeTableCol2Value.getMark().equals("1")) {
                        mCashFlowListAdapter.setColsData(R.array.table_finance_col1_cashFlow, financeTableCol2Value.getCol2());
                    }

                    mSimpleCashFlowTable.getTableBodyListView().setAdapter(mCashFlowListAdapter);
                    mSimpleCashFlowTable.setViews(mActivity);
                    mSimpleCashFlowTable.setTableKind(financeTableCol2Value.getTableSeason());
                }
            }else{


                // The HK path attaches the adapter through the table's own setAdapter instead of
                // its body ListView.
                financeTableCol2Value = (FinanceTableCol2Value) mBundle.getSerializable("bundle_hk_key_profit");
                if (financeTableCol2Value != null) {


                    mProfitListAdapter.setColsData(R.array.table_hk_finance_col1_profit, financeTableCol2Value.getCol2());
                    mSimpleProfitTable.setAdapter(mProfitListAdapter);
                    mSimpleProfitTable.setViews(mActivity);
                    mSimpleProfitTable.setTableKind(financeTableCol2Value.getTableSeason());
                }
                financeTableCol2Value = (FinanceTableCol2Value) mBundle.getSerializable("bundle_hk_key_deft");
                if (financeTableCol2Value != null) {

                    mDebtListAdapter.setColsData(R.array.table_hk_finance_col1_debt, financeTableCol2Value.getCol2());
                    mSimpleDebtTable.setAdapter(mDebtListAdapter);
                    mSimpleDebtTable.setViews(mActivity);
                    mSimpleDebtTable.setTableKind(financeTableCol2Value.getTableSeason());

                }
                financeTableCol2Value = (FinanceTableCol2Value) mBundle.getSerializable("bundle_hk_key_cash_flow");
                if (financeTableCol2Value != null) {

                    mCashFlowListAdapter.setColsData(R.array.table_hk_finance_col1_cashFlow, financeTableCol2Value.getCol2());
                    mSimpleCashFlowTable.setAdapter(mCashFlowListAdapter);
                    mSimpleCashFlowTable.setViews(mActivity);
                    mSimpleCashFlowTable.setTableKind(financeTableCol2Value.getTableSeason());
                }


            }
        }
    }

    @Override
    protected void setListeners() {
        // A tap on a whole table goes to onClick, and a tap on one of its rows goes to
        // onItemClick. Both open the same detail activity.
        if(presenter != null){
            mSimpleProfitTable.setOnClickListener(this);
            mSimpleDebtTable.setOnClickListener(this);
            mSimpleCashFlowTable.setOnClickListener(this);

            mSimpleProfitTable.getTableBodyListView().setOnItemClickListener(this);
            mSimpleDebtTable.getTableBodyListView().setOnItemClickListener(this);
            mSimpleCashFlowTable.getTableBodyListView().setOnItemClickListener(this);
        }
    }

    @Override
    protected void initData() {
        // The request is asynchronous, and its result arrives later through showListData.
        if(presenter != null){
            presenter.getInfoData();
        }
    }

    @Override
    public void showListLoadingError() {

    }

    @Override
    public void showListLoadingFinish() {

    }

    @Override
    public void fragmentOnRelease() {
        super.fragmentOnRelease();
        // After release, the presenter's getInfoData does nothing until initObject calls init
        // again.
        if(presenter != null){
            presenter.release();
        }
    }

    @Override
    public void onClick(View v) {
        // Each table's view id maps to its localized title, which is passed to the detail screen
        // as "tableTitle".
        int id = v.getId();
        if(mActivity != null){
            if(id == R.id.sft_profit){
                startFinanceTableDetailActivity(mActivity.getResources().getString(R.string.finance_table_profit));
            }else if(id == R.id.sft_debt){
                startFinanceTableDetailActivity(mActivity.getResources().getString(R.string.finance_table_debt));
            }else if(id == R.id.sft_cashFlow){
                startFinanceTableDetailActivity(mActivity.getResources().getString(R.string.finance_table_cashFlow));
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The body list's tag supplies the table title. The tag must be set, because toString is
        // called on it.
        ListView listView = (ListView) parent;
        String tableTitle = listView.getTag().toString();
        startFinanceTableDetailActivity(tableTitle);
    }

    private void startFinanceTableDetailActivity(String tableTitle){
        // The activity is started from the context held by JalvirexInitializer rather than from an
        // Activity, which is why FLAG_ACTIVITY_NEW_TASK is required.
        Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), FinanceDetailFragmentActivity.class);
        intent.putExtra("tableTitle", tableTitle);
        intent.putExtra("stockName", getName());
        intent.putExtra("market", getStockMarket());
        intent.putExtra("stockCode", getStockCode());
        intent.putExtra("stockType", getStockType());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JalvirexInitializer.getInstance().getContext().startActivity(intent);
    }

    @Override
    public void showListData(Object bean) {
        showData(bean);
    }

    @Override
    public int getShowType() {
        return showType;
    }

    @Override
    public String getStockMarket() {
        return mMarket;
    }

    @Override
    public String getStockCode() {
        return mCode;
    }

    @Override
    public String getStockType() {
        return mType;
    }

}
