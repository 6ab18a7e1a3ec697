/*
 * Shows one stock's financial statement as a two-part table: a fixed list of row labels on the
 * left, and up to four value columns as fragments in a ViewPager on the right. onCreate reads the
 * intent extras, builds the views, hands its listeners to the controller and then requests the
 * table. The success callback fills the label adapter and builds the column fragments from the
 * loaded FinanceTable, which is kept in mDataFinanceTable. Season radio changes come back through
 * the controller into setDataToFragments. That method filters the loaded values by season, then
 * either refreshes the existing fragments or rebuilds them.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.thinkive.framework.compatible.ITheme;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.quotation.bases.BaseQuotationActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.FinanceTable;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.FinanceTableCol2Value;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.parameter.InfoParam;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.FinanceTableCol2Fragment;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.adapter.TableCol2ViewPagerAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.module.FinanceDetailTableServiceImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.util.CalendarUtils;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.view.RelationActionListView;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;
import java.util.HashMap;

public class FinanceDetailFragmentActivity extends BaseQuotationActivity implements ITheme {

    public static final int MAX_RIGHT_FRAGMENT_PAGER_NUM = 4;//最大联动fragment数量

    private TextView mTvStockName,mTvTitle,mNovalues;
    private ImageView mIvBack;
    private RelativeLayout mRlTitle;
    private LinearLayout mLlRootSwipBack,mLlLoading;
    private RadioGroup mRgSeason;
    private RelationActionListView mLvCol1;
    private ViewPager mVpDetailTableCol2;
    private FinanceDetailTableServiceImpl mService;
    private FinanceTableDetailsController mController;
    private ArrayAdapter<String> mAdapter;
    private FinanceTable mDataFinanceTable;
    private TableCol2ViewPagerAdapter mPagerAdapter;
    private ArrayList<FinanceTableCol2Fragment> mFragmentList;
    private HashMap<String,ArrayList<FinanceTableCol2Fragment>> mFragmentCache;
    private String mStockName,mTableName,mMarket,mStockCode,mStockType;
    /**
     * Count of row labels in the loaded table, handed to every column fragment along with its
     * values; it stays 0 until data arrives.
     */
    private int tabOneShowNumbers = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acrivity_info_finance_detail);
        // initData must run first because it creates mController, which setListeners passes on;
        // findViews must run before initViews and setListeners, which use the found views.
        initData();
        findViews();
        initViews();
        setListeners();
        setTheme();
        getDataForTable();
    }

    @Override
    protected void findViews() {
        mRlTitle = (RelativeLayout) findViewById(R.id.rl_title_finance_details);
        mLlRootSwipBack = (LinearLayout) findViewById(R.id.activity_finance_details_ll);
        mIvBack = (ImageView) findViewById(R.id.activity_info_finance_details_back_img);
        mTvTitle = (TextView) findViewById(R.id.tv_tableTitle);
        mLvCol1 = (RelationActionListView) findViewById(R.id.lv_detailTableCol_1);
        mTvStockName = (TextView) findViewById(R.id.tv_stockNameInFinanceTable);
        mLlLoading = (LinearLayout) findViewById(R.id.ll_finance_detail_list_loading);
        mVpDetailTableCol2 = (ViewPager) findViewById(R.id.vp_detailTableCol_2);
        mRgSeason = (RadioGroup) findViewById(R.id.rg_season);
        mNovalues = (TextView) findViewById(R.id.ll_finance_detail_list_no);
    }

    @Override
    protected void setListeners() {
        // These IDs match the cases in the controller's register: the first attaches a click
        // listener, the second a checked-change listener.
        registerListener(7974913, mIvBack, mController);
        registerListener(7974914, mRgSeason, mController);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The service is released through CalendarUtils before the references are dropped.
        CalendarUtils.reMoveQuntationService(mService);
        mService = null;
        mController = null;
        mFragmentList = null;
        mPagerAdapter = null;
        mAdapter = null;
        mFragmentCache = null;
    }

    @Override
    protected void initData() {
        mController = new FinanceTableDetailsController(this);
        mService = new FinanceDetailTableServiceImpl();
        mPagerAdapter = new TableCol2ViewPagerAdapter(getSupportFragmentManager());
        mFragmentList = new ArrayList<FinanceTableCol2Fragment>();
        Intent intent = getIntent();
        mStockName = intent.getStringExtra("stockName");
        mTableName = intent.getStringExtra("tableTitle");
        mMarket = intent.getStringExtra("market");
        mStockCode = intent.getStringExtra("stockCode");
        mStockType = intent.getStringExtra("stockType");

        mAdapter = new ArrayAdapter<String>(this,R.layout.item_finance_table_col_1);
        mFragmentCache = new HashMap<String, ArrayList<FinanceTableCol2Fragment>>();
    }


    @Override
    protected void initViews() {
        mTvTitle.setText(mTableName);
        mTvStockName.setText(mStockName);
        mLvCol1.setAdapter(mAdapter);
        mLvCol1.setSelected(true);
        // With at most four pages, keeping three pages on each side means every column fragment
        // stays alive while the user swipes.
        mVpDetailTableCol2.setOffscreenPageLimit(3);
    }

    /**
     * 获取接口数据
     */
    private void getDataForTable(){
        InfoParam infoParam = new InfoParam();
        infoParam.setMarket(mMarket);
        infoParam.setStockCode(mStockCode);
        infoParam.setStockType(mStockType);
        // The service type is chosen by comparing the intent's table title with three resource
        // strings; if none matches, no service type is set on the request.
        if(mTableName.equals(getResources().getString(R.string.finance_table_profit))){
            infoParam.setServiceType(11);
        }else if(mTableName.equals(getResources().getString(R.string.finance_table_debt))){
            infoParam.setServiceType(22);
        }else if(mTableName.equals(getResources().getString(R.string.finance_table_cashFlow))){
            infoParam.setServiceType(33);
        }
        mService.setDetailParam(infoParam);
        mService.getDataList(new ICallBack() {
            @Override
            public void successCallBack(Object obj) {
                try {
                    // Any exception while building the table, such as obj not being a
                    // FinanceTable, leads to the same no-data view as a failed request.
                    showDataToListView(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                    mLlLoading.setVisibility(View.GONE);
                    mNovalues.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void failCallBack(String errorCode, String errorInfo) {
                mLlLoading.setVisibility(View.GONE);
                mNovalues.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * @param obj 能够显示在ListView上的二维表实体类
     */
    private void showDataToListView(Object obj) throws Exception{
        mLlLoading.setVisibility(View.GONE);
        mNovalues.setVisibility(View.GONE);
        mDataFinanceTable = (FinanceTable) obj;
        tabOneShowNumbers = mDataFinanceTable.getCol1().size();
        // addAll appends to the adapter without clearing it first, so this is meant to run once
        // per load.
        mAdapter.addAll(mDataFinanceTable.getCol1());
        mAdapter.notifyDataSetChanged();

        ArrayList<FinanceTableCol2Value> col2List = mDataFinanceTable.getValueList();
        // For example, seven reporting periods give four fragments, while two periods give two.
        int fragmentListSize = Math.min(MAX_RIGHT_FRAGMENT_PAGER_NUM, col2List.size());
        for (int i =0; i < fragmentListSize;i++) {
            FinanceTableCol2Fragment financeTableCol2Fragment = new FinanceTableCol2Fragment();
            financeTableCol2Fragment.setFinanceTableCol2Value(col2List.get(i), tabOneShowNumbers);
            mFragmentList .add(financeTableCol2Fragment);
        }
        mPagerAdapter.setCol2FragmentList(mFragmentList);
        mVpDetailTableCol2.setAdapter(mPagerAdapter);
        mVpDetailTableCol2.setCurrentItem(0);
    }

    /**
     * @param season 更改财报时候的季度数据
     */
    public void setDataToFragments(String season){
        // Season changes made before the data has loaded are ignored.
        if (mDataFinanceTable == null) {
            return;
        }
        // The values are copied so that removing entries here leaves the loaded table intact.
        ArrayList<FinanceTableCol2Value> col2List = new ArrayList<FinanceTableCol2Value>();
        col2List.addAll(mDataFinanceTable.getValueList());
        if(!season.equals(getResources().getString(R.string.finance_table_season_all))){//判断是否为全选
            // An entry is kept when its season text contains the selected season string; i--
            // offsets the shift after remove, so the next entry is not skipped.
            for (int i = 0;i<col2List.size(); i++) {
                if (!col2List.get(i).getTableSeason().contains(season)){
                    col2List.remove(i);//移除不相干的季度数据
                    i--;
                }
            }
        }

        final int fragmentListSize = Math.min(MAX_RIGHT_FRAGMENT_PAGER_NUM, col2List.size());
        // Example: four fragments exist and the filter leaves five entries, so min gives 4 and the
        // fragments are refilled in place with the first four values; if it leaves three, the else
        // branch rebuilds three fragments.
        if ( fragmentListSize == 4  && mFragmentList.size() == 4) {//若fragment数量为4并且需要面板数量为4,则不需要重新获取
            for(int i = 0;i<fragmentListSize;i++){
                FinanceTableCol2Fragment finaFragment = mFragmentList.get(i);
                finaFragment.setFinanceTableCol2Value(col2List.get(i),tabOneShowNumbers);
                finaFragment.updateData();
            }
        }else{
            mLvCol1.clearPuppetListView();
            // Old fragments whose list is still null are skipped.
            for (FinanceTableCol2Fragment col2Fragment : mFragmentList) {//清除不需要的缓存
                if(col2Fragment.getLvCol2() != null){
                    col2Fragment.getLvCol2().clearPuppetListView();
                }
            }
            mFragmentList = new ArrayList<FinanceTableCol2Fragment>();
            if(fragmentListSize > 0){//若大于0
                for (int i = 0;i<fragmentListSize;i++) {
                    FinanceTableCol2Fragment financeTableCol2Fragment = new FinanceTableCol2Fragment();
                    financeTableCol2Fragment.setFinanceTableCol2Value(col2List.get(i), tabOneShowNumbers);
                    mFragmentList .add(financeTableCol2Fragment);
                }
            }else{//若为0
                FinanceTableCol2Fragment financeTableCol2Fragment = new FinanceTableCol2Fragment();
                financeTableCol2Fragment.setFinanceTableCol2Value(new FinanceTableCol2Value(), tabOneShowNumbers);
                mFragmentList.add(financeTableCol2Fragment);
            }
            mFragmentCache.put(season, mFragmentList);//对结果做缓存
            // Setting the adapter again makes the ViewPager build its pages from the new list; the
            // label list is then scrolled back to the top.
            mPagerAdapter.replaceCol2FragmentList(mFragmentList);
            mVpDetailTableCol2.setAdapter(mPagerAdapter);
            mLvCol1.setSelection(0);
        }
    }


    @Override
    public void setTheme() {
    }
    public RelationActionListView getLvCol1() {
        return mLvCol1;
    }

    /**
     * This list is replaced on each rebuild, so a caller holding an old reference will not see
     * later changes.
     */
    public ArrayList<FinanceTableCol2Fragment> getFragmentList(){
        return mFragmentList;
    }


}
