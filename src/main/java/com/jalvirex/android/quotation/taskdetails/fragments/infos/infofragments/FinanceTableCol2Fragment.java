/*
 * Displays one second column of the finance detail table, holding the values for one reporting
 * period, and keeps its scrolling linked with the activity's first column and with every other
 * such column. The caller must call setFinanceTableCol2Value before the view is created, because
 * initData reads it at once. onMyCreateView runs initData, which builds the adapter and fetches
 * the first-column list from the host. It then runs findViews and initViews, which attaches the
 * adapter and links the lists. updateData refills the column after its value object has changed.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.bases.IBaseFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.FinanceTableCol2Value;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.activity.FinanceDetailFragmentActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.view.RelationActionListView;
import com.jalvirex.android.tk_hq_quotation.R;

/**
 *
 * 描述：财务详细表格的第2列数据项fragment
 *
 */

public class FinanceTableCol2Fragment extends BaseTkHqFragment implements IBaseFragment{

    private TextView mTvTableSeason;

    private RelationActionListView mLvCol2;
    private RelationActionListView mLvCol1;

    private ArrayAdapter<String> mAdapter;

    private FinanceDetailFragmentActivity mActivity;
    private FinanceTableCol2Value mFinanceTableCol2Value;

    /**
     * The number of "--" placeholders used when the value has no data. For example, a value of 3
     * with an empty getCol2 produces three "--" rows.
     */
    private int oneTableShowNumber = 0;

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_finance_tablle_col2;
    }

    @Override
    public void initObject() {

    }

    @Override
    public boolean onMyCreateView(@NonNull LayoutInflater inflater, View rootView, Bundle savedInstanceState) {
        initData();
        findViews();
        initViews();
        setListeners();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the references to the host activity and the data once the fragment is destroyed.
        mAdapter = null;
        mActivity = null;
        mFinanceTableCol2Value = null;
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void findViews() {
        mTvTableSeason = (TextView) findViewById(R.id.tv_tableSeason);
        mLvCol2 = (RelationActionListView) findViewById(R.id.lv_detailTableCol_2);
    }

    @Override
    protected void initData() {
        // The cast requires the host to be FinanceDetailFragmentActivity, which also supplies
        // mLvCol1 and the fragment list.
        mActivity = (FinanceDetailFragmentActivity) getActivity();
        mAdapter = new ArrayAdapter<>(mActivity, R.layout.item_finance_table_col_2);
        // The placeholders go into the value's own list, so later getCol2 calls see them and
        // updateData does not add them a second time.
        if(mFinanceTableCol2Value.getCol2().size() == 0){
            for( int i=0;i < oneTableShowNumber;i++){
                mFinanceTableCol2Value.getCol2().add("--");
            }
        }
        mAdapter.addAll(mFinanceTableCol2Value.getCol2());
        mLvCol1 = mActivity.getLvCol1();
    }

    @Override
    protected void initViews() {
        mLvCol2.setSelected(true);
        mTvTableSeason.setText(mFinanceTableCol2Value.getTableSeason());
        mLvCol2.setAdapter(mAdapter);
        registerRelationAction();
    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
    }

    @Override
    public void fragmentOnRelease() {
        super.fragmentOnRelease();
    }

    @Override
    public void fragmentOnReset() {
        super.fragmentOnReset();
    }

    @Override
    public void onRefresh() {

    }

    // Links this column's scrolling with the first column and the other second-column lists
    private void registerRelationAction(){
        // The link runs both ways, so scrolling either column moves the other.
        mLvCol2.addPuppetListView(mLvCol1);
        mLvCol1.addPuppetListView(mLvCol2);
        // Fragments whose views do not exist yet return null and are skipped. Each links itself to
        // this one when it registers later, so every pair ends up linked.
        for(FinanceTableCol2Fragment mFragmentList : mActivity.getFragmentList()){
            RelationActionListView mLvCol2_other = mFragmentList.getLvCol2();
            if(mLvCol2_other != null) {
                if(mFragmentList != FinanceTableCol2Fragment.this){
                    mLvCol2_other.addPuppetListView(mLvCol2);
                    mLvCol2.addPuppetListView(mLvCol2_other);
                }
            }
        }
    }

    public void updateData(){
        // Does nothing before initData has created the adapter.
        if(mAdapter != null){
            mAdapter.clear();
            if(mFinanceTableCol2Value.getCol2().size() == 0){
                for( int i=0;i < oneTableShowNumber;i++){
                    mFinanceTableCol2Value.getCol2().add("--");
                }
            }
            mAdapter.addAll(mFinanceTableCol2Value.getCol2());
            mAdapter.notifyDataSetChanged();
            mTvTableSeason.setText(mFinanceTableCol2Value.getTableSeason());
        }
    }

    public FinanceTableCol2Value getFinanceTableCol2Value() {
        return mFinanceTableCol2Value;
    }

    /**
     * Must be called before the view is created. The count should match the number of first-column
     * rows so that empty columns line up.
     */
    public void setFinanceTableCol2Value(FinanceTableCol2Value financeTableCol2Value,int oneTableShowNumber) {
        this.oneTableShowNumber = oneTableShowNumber;
        this.mFinanceTableCol2Value = financeTableCol2Value;
    }

    public RelationActionListView getLvCol2() {
        return mLvCol2;
    }
}
