/*
 * Shows a stock's tender-offer records as a table with a fixed five-column header and a list of
 * rows below it. initObject reads the stock code and market from the arguments and builds the
 * header beans. initViews gives the header view and the TwoWayRecycleAdapter the same column
 * widths. initData asks EquityOfferModule for rows and switches between the list and the
 * empty-data view. Tapping the empty-data view runs initData again, which serves as the retry
 * after an empty or failed load.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.equityoffer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvirex.android.aqf.bean.parameter.StockDetailPanKouServiceParam;
import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.views.DividerGridItemDecoration;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayHeadView;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayRecycleAdapter;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayHeadBean;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayItemBean;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

/**
 * 模块名称：要约收购列表Fragment
 * 模块描述：
 * 自定义头部view，内容滚动
 */

public class EquityOfferListFragment extends BaseTkHqFragment implements BackPressInterface {
    private String stockCode;
    private String stockMarket;
    private String stockName;
    private String stockType;
    //视图
    private TwoWayHeadView mHeadView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRcyclerView;
    private TwoWayRecycleAdapter mWayListAdapter;
    private View mNoDataLl;
    private View mNoDataIv;
    private TextView mNoDataTv;
    //数据
    private EquityOfferModule dataModule;
    /**
     * The header order must match the five cell values that EquityOfferModule builds per row:
     * status, price, quantity, start date and end date.
     */
    private ArrayList<TwoWayHeadBean> mHeadBeans;

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_hq_equity_offer_layout;
    }

    @Override
    public void initObject() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Whoever creates the fragment must supply both keys. If the arguments bundle is
            // missing, both fields stay null and the request carries "null:null" as its stock.
            stockCode = arguments.getString("stock_code");
            stockMarket = arguments.getString("stock_market");
        }
        dataModule = new EquityOfferModule();

        //初始化表头顺序数据
        mHeadBeans = new ArrayList<TwoWayHeadBean>();
        //表头第一项信息
        TwoWayHeadBean headBean_0 = new TwoWayHeadBean();
        // No column can be sorted, so all five headers set canSort to false.
        headBean_0.setCanSort(false);
        headBean_0.setNeedShow(true);
        headBean_0.setHeadName("要约状态");
        mHeadBeans.add(headBean_0);
        //表头第二项信息
        TwoWayHeadBean headBean_1 = new TwoWayHeadBean();
        headBean_1.setNeedShow(true);
        headBean_1.setCanSort(false);
        headBean_1.setHeadName("要约价格");
        mHeadBeans.add(headBean_1);
        //表头第三项信息
        TwoWayHeadBean headBean_2 = new TwoWayHeadBean();
        headBean_2.setNeedShow(true);
        headBean_2.setCanSort(false);
        headBean_2.setHeadName("拟收购/回购数量");
        mHeadBeans.add(headBean_2);
        //表头第四项信息
        TwoWayHeadBean headBean_3 = new TwoWayHeadBean();
        headBean_3.setNeedShow(true);
        headBean_3.setCanSort(false);
        headBean_3.setHeadName("开始日期");
        mHeadBeans.add(headBean_3);
        //表头第五项信息
        TwoWayHeadBean headBean_4 = new TwoWayHeadBean();
        headBean_4.setNeedShow(true);
        headBean_4.setCanSort(false);
        headBean_4.setHeadName("截止日期");
        mHeadBeans.add(headBean_4);
    }

    /**
     * 计算每一项的宽度
     */
    private float calItemWidth(Context mContext) {
        // With a screen 1080 px wide and 95 dp equal to 285 px, the result is (1080 - 285) / 2.2 +
        // 0.5 = about 361.86.
        float itemWidth = (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2px(mContext, 95.0f)) / 2.2f + 0.5f;
        return itemWidth;
    }

    @Override
    protected void findViews() {
        //头部视图
        mHeadView = (TwoWayHeadView) findViewById(R.id.fragment_hq_list_more_head_view);
        //内容刷新加载框架
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.fragment_hq_list_more_refresh);
        //内容列表
        mRcyclerView = (RecyclerView) findViewById(R.id.fragment_hq_list_more_recycle_view);
        //空数据视图
        mNoDataLl = findViewById(R.id.fragment_hq_list_more_no_data_ll);
        mNoDataTv = (TextView) findViewById(R.id.fragment_hq_list_more_no_data);
        mNoDataIv = findViewById(R.id.fragment_hq_list_more_no_data_iv);
    }

    @Override
    protected void setListeners() {
        // Tapping the empty or failure view reloads the data.
        mNoDataLl.setOnClickListener(view -> {
            initData();
        });

    }

    @Override
    @SuppressLint("CheckResult")
    protected void initData() {
        StockDetailPanKouServiceParam param = new StockDetailPanKouServiceParam();
        param.setStockMarket(stockMarket);
        param.setStockCode(stockCode);
        param.setStockType(stockType);

        // The module delivers on the UI scheduler, so the views can be updated directly here. The
        // subscription is not stored, which is why CheckResult is suppressed.
        dataModule.getDataList(stockMarket, stockCode).subscribe(o -> {
            ArrayList<TwoWayItemBean> dataList = (ArrayList<TwoWayItemBean>) o;
            if (dataList != null && dataList.size() > 0) {
                mNoDataLl.setVisibility(View.GONE);
                mSmartRefreshLayout.setVisibility(View.VISIBLE);
                // Rows are shown only once initViews has created the adapter; a result that
                // arrives before that is not displayed.
                if (mWayListAdapter != null) {
                    mWayListAdapter.replaceData(dataList);
                }
            } else {
                // An empty result shows the no-data text, while a failed request below shows the
                // load-failed text. Both hide the list.
                mNoDataTv.setText("暂无数据");
                mNoDataIv.setVisibility(View.VISIBLE);
                mNoDataLl.setVisibility(View.VISIBLE);
                mSmartRefreshLayout.setVisibility(View.GONE);
            }
        }, throwable -> {
            mNoDataTv.setText("数据加载失败");
            mSmartRefreshLayout.setVisibility(View.GONE);
            mNoDataIv.setVisibility(View.VISIBLE);
            mNoDataLl.setVisibility(View.VISIBLE);
        });
    }

    @Override
    protected void initViews() {
        // Pull-to-refresh and load-more are both off, so rows come only from initData.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(false);
        float itemWidth = calItemWidth(getContext());
        // The first two columns get 75% of the item width; for example, 361.86 becomes 271 px. The
        // same widths are set on both the header and the adapter so the cells line up under their
        // titles.
        int indexTextWidth = (int) (itemWidth * 0.75f);
        if (mHeadView != null) {
            mHeadView.setItemWidth(itemWidth);
            //前两项做特殊处理
            mHeadView.setIndexTextDPWidth(0, indexTextWidth);
            mHeadView.setIndexTextDPWidth(1, indexTextWidth);
            mHeadView.setIsRealRightMargin(true);
            mHeadView.setTextViews(mHeadBeans);
        }
        //初始化RecycleView的适配器
        mWayListAdapter = new TwoWayRecycleAdapter
                (R.layout.hq_item_equity_offer_layout, getContext(), mHeadView);
        //设置每一项的宽度
        mWayListAdapter.setItemWidth(itemWidth);
        //前两项做特殊处理
        mWayListAdapter.setIndexTextDPWidth(0, indexTextWidth);
        mWayListAdapter.setIndexTextDPWidth(1, indexTextWidth);
        mWayListAdapter.setIndexTextIsBold(0, false);

        mRcyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerGridItemDecoration dividerGridItemDecoration = new DividerGridItemDecoration(getContext());
        mRcyclerView.addItemDecoration(dividerGridItemDecoration);
        mWayListAdapter.bindToRecyclerView(mRcyclerView);
    }

    @Override
    public boolean onBackPressed(Activity mActivity) {
        // Returns true for every activity.
        return true;
    }

    @Override
    public void onRefresh() {

    }
}
