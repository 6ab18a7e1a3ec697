/*
 * Shows a paged list of info items for one stock, fetched through StockDetailInfoModuleImpl and
 * drawn by InfoListAdapter. onCreate reads the stock, service type, catalog and query flag from
 * the intent, builds the views and helpers, then initData starts with a pull-down load of page 1.
 * A pull-down resets to page 1 and replaces the adapter's list, while a pull-up moves to the next
 * page and appends to it. While a load runs, the refresh button is swapped for a progress bar, and
 * both pull states are ended when the callback returns. Events from the back button, refresh
 * button, list and swipe-back layout go to InfoListMoreController through registerListener.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.info;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.StringUtils;
import com.jalvirex.android.quotation.bases.BaseQuotationActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.info.adapter.InfoListAdapter;
import com.jalvirex.android.quotation.taskdetails.activitys.info.controller.InfoListMoreController;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.InfoBean;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.parameter.InfoParam;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.module.StockDetailInfoModuleImpl;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.quotation.views.swipeback.SwipeBackLinearLayout;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

public class InfoListMoreActivity extends BaseQuotationActivity {

    /**
     * Number of rows asked for in each request, sent as the page size.
     */
    private final static int PAGESIZE = 20;
    private ImageView mBackImg;
    private TextView mTitleView;
    private PullToRefreshListView mPullToRefreshListView;
    private ListView mListView;
    private ImageView mRefreshView;
    private ProgressBar mProgressBar;
    private SwipeBackLinearLayout mSwipeBackLinearLayout;
    private RelativeLayout mRlTopBar;

    /**
     * Page number of the latest request, starting at 1: onDownRefresh resets it, onUpRefresh
     * advances it before loading, and a failed later page rolls it back.
     */
    private int mCurrentPage = 1;

    private InfoListAdapter mInfoListAdapter;
    private InfoListMoreController mInfoListMoreController;
    private StockDetailInfoModuleImpl mInfoService;


    private String mTitle;
    private String stockMarket;
    private String stockCode;
    private int serviceType;
    private String catalogId;
    private int queryFlag;
    /**
     * Decides how a successful result is applied: true replaces the adapter's list, false appends
     * to it.
     */
    private boolean isDownRefresh;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mInfoListMoreController = null;
        mInfoListAdapter = null;
        mInfoService = null;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_list_more);
        mTitle = getIntent().getStringExtra("title");
        stockMarket = getIntent().getStringExtra("stockMarket");
        stockCode = getIntent().getStringExtra("stockCode");
        // When the extras are missing, serviceType falls back to 0 and queryFlag to 2.
        serviceType = getIntent().getIntExtra("serviceType", 0);
        catalogId = getIntent().getStringExtra("catalogId");
        queryFlag = getIntent().getIntExtra("queryFlag", 2);
        // The order matters: initViews attaches the adapter made in initObject, setListeners hands
        // over the controller, and initData sends a request through mInfoService, so all three
        // need initObject to have run first.
        findViews();
        initObject();
        initViews();
        initData();
        setListeners();
    }


    private void initObject() {
        mInfoService = new StockDetailInfoModuleImpl();
        mInfoListMoreController = new InfoListMoreController(this);
        // The false argument turns off the price-change badge, so these rows never show a ratio.
        mInfoListAdapter = new InfoListAdapter(this, false);
    }

    @Override
    protected void findViews() {
        mRlTopBar = findViewById(R.id.rl_title_info_list_more);
        mBackImg = findViewById(R.id.activity_info_list_more_btn_back);
        mTitleView =findViewById(R.id.activity_info_list_more_tv_title);
        mPullToRefreshListView = findViewById(R.id.activity_info_list_more_lv);
        // The pull-to-refresh widget wraps an inner ListView, and the adapter and divider settings
        // go on that inner view.
        mListView = mPullToRefreshListView.getRefreshableView();
        mListView.setDivider(null);
        mRefreshView =findViewById(R.id.activity_info_list_more_btn_refresh);
        mProgressBar = findViewById(R.id.activity_info_list_more_pb_progressbar_btn);
        mSwipeBackLinearLayout = findViewById( R.id.activity_info_list_more_ll);
    }

    @Override
    protected void setListeners() {
        // The back and refresh buttons register under the same listener kind, while the list and
        // the swipe-back layout each use their own.
        registerListener(7974913,mBackImg, mInfoListMoreController);
        registerListener(7974913,mRefreshView, mInfoListMoreController);
        registerListener(999,mPullToRefreshListView, mInfoListMoreController);
        registerListener(1000,mSwipeBackLinearLayout, mInfoListMoreController);

    }

    @Override
    protected void initViews() {
        // Allows pulling up at the end of the list, as well as pulling down, so further pages can
        // be loaded.
        mPullToRefreshListView.setPullLoadEnabled(true);
        mListView.setAdapter(mInfoListAdapter);
        // When the title extra is missing or empty, the layout's own title text stays.
        if (StringUtils.isNotEmptyAsString(mTitle)){
            mTitleView.setText(mTitle);
        }
    }

    private void loadListData() {

        startRefresh();

        InfoParam param = new InfoParam();
        param.setIsNeedCach(false);
        param.setMarket(stockMarket);
        param.setServiceType(serviceType);
        param.setStockCode(stockCode);
        param.setPageSize(PAGESIZE);
        param.setCurPage(mCurrentPage);
        // The requested page is kept so the failure callback can tell whether mCurrentPage has
        // moved since this request went out.
        final int requestedPage = mCurrentPage;
        param.setCatalogId(catalogId);
        param.setQueryFlag(queryFlag);
        mInfoService.setDetailParam(param);
        mInfoService.getDataList(new ICallBack() {
            @Override
            public void successCallBack(Object o) {
                // The module's result is cast to a list of InfoBean, so the callback relies on it
                // being that type.
                ArrayList<InfoBean> result = (ArrayList<InfoBean>) o;
                if (isDownRefresh) {
                    // 将下拉刷新点击的setList
                    mInfoListAdapter.setList(result);
                } else {
                    // 将上拉加载点击的加载
                    for (InfoBean infoBean : result) {
                        // Items are appended into the adapter's own list, because getList returns
                        // that same instance, and one notify afterwards redraws all rows.
                        mInfoListAdapter.getList().add(infoBean);
                    }
                }
                // The service type is passed on because the adapter uses it to choose the time
                // format and the detail mapping used on click.
                mInfoListAdapter.setServiceType(serviceType);
                mInfoListAdapter.notifyDataSetChanged();
                refreshComplete();
                stopRefresh();
            }

            @Override
            public void failCallBack(String errorCode, String errorInfo) {
                // Only a failed later page whose number is still current is rolled back. If page 3
                // fails, mCurrentPage becomes 2, so the next pull-up asks for page 3 again. If a
                // pull-down has already reset the page to 1, nothing changes, and a failed page 1
                // stays at 1.
                if (requestedPage > 1 && mCurrentPage == requestedPage) {
                    mCurrentPage = requestedPage - 1;
                }
                refreshComplete();
                stopRefresh();
            }
        });
    }


    /**
     * Ends both pull states, whichever one started the load, and stamps the label with the current
     * time in MM/dd HH:mm:ss form.
     */
    public void refreshComplete() {
        mPullToRefreshListView.onPullDownRefreshComplete();
        mPullToRefreshListView.onPullUpRefreshComplete();
        mPullToRefreshListView.setLastUpdatedLabel(DateUtils.getDateString("MM/dd HH:mm:ss"));
    }

    public void onDownRefresh() {
        isDownRefresh = true;
        mCurrentPage = 1;
        loadListData();
    }

    public void onUpRefresh() {
        isDownRefresh = false;
        mCurrentPage++;
        loadListData();
    }

    public void startRefresh() {
        // The visibility check makes repeated calls do nothing, and the button is made unclickable
        // so it cannot start a second load.
        if (mRefreshView.getVisibility() == View.VISIBLE) {
            mRefreshView.setVisibility(View.GONE);
            mRefreshView.setClickable(false);
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    public void stopRefresh() {
        // Reverses startRefresh; it does nothing if the button is already visible.
        if (mRefreshView.getVisibility() == View.GONE) {
            mRefreshView.setVisibility(View.VISIBLE);
            mRefreshView.setClickable(true);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // The first load goes through the pull-down path, so it requests page 1 and replaces the
        // list.
        onDownRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Read-only access to the values taken from the intent in onCreate.
     */
    public int getServiceType() {
        return serviceType;
    }

    public String getStockMarket() {
        return stockMarket;
    }

    public String getStockCode() {
        return stockCode;
    }
}
