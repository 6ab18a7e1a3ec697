/*
 * Shows a time-sharing game page made of three parts: a list of inflow, outflow and net rows, four
 * net-inflow figures by order size, and a chart. A presenter is created here if none was set. The
 * fragment's resume, pause and release are forwarded to it. The presenter sends data back through
 * setLoadData with dataType 0 for rows, 1 for the size-class flows and 2 for the chart. Pull
 * refresh is turned off in findViews, yet the refresh listener is still registered and
 * refreshComplete still updates the label.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.levelfragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.core.AddValueModel;
import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.response.QuoteResponse;
import com.jalvirex.android.aqf.interfaces.UniversalUseAdapterCallGetBack;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.quotation.bases.BaseHQListAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.levelfragments.bean.TimeShareGameBean;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.quotationchartviews.LargeRetailChartView;
import com.jalvirex.android.view.quotationchartviews.bean.LargeRetailBean;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.ArrayList;

/**
 * 分时博弈
 */
public class TimeSharingGameFragment extends BaseStockLevelTwoFragment implements StockTimeSharingFragmentTaskContract.LevelFragment{

    /**
     * Set either through setPresenter or by initObject when still null.
     */
    private StockTimeSharingFragmentTaskContract.LevelPresenter mPresenter;

    // 列表
    private PullToRefreshListView mPullToRefreshListView;
    /**
     * The adapter is bound to timeShareGameBeans, and setLoadData replaces that same list's
     * contents in place, so the adapter shows new rows without being rebuilt.
     */
    private BaseHQListAdapter<TimeSharingGameFragment.ViewHolder, TimeShareGameBean> mBaseHQListAdapter;
    private ListView mListView;
    private ArrayList<TimeShareGameBean> timeShareGameBeans;
    //图表显示
    private LargeRetailChartView mChartView;
    //金额流向
    private TkAutoTextView ultraLargeTv;
    private TkAutoTextView largeTv;
    private TkAutoTextView mediumTv;
    private TkAutoTextView smallTv;

    /**
     * The delegate value is stored on the instance and returned by getLevelShowType.
     */
    public static TimeSharingGameFragment newInstance(Bundle bundle, int delegate){
        TimeSharingGameFragment timeSharingGameFragment = new TimeSharingGameFragment();
        timeSharingGameFragment.setArguments(bundle);
        timeSharingGameFragment.delegate = delegate;
        return timeSharingGameFragment;
    }

    @Override
    public void setPresenter(Object presenter) {
        // The argument must be a StockTimeSharingFragmentTaskContract.LevelPresenter or the cast
        // throws ClassCastException.
        mPresenter = (StockTimeSharingFragmentTaskContract.LevelPresenter)presenter;
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_level_time_game_list_layout;
    }

    @Override
    public String getFragmentName() {
        return "分时博弈";
    }

    @Override
    public void initObject() {
        super.initObject();
        // A presenter set earlier through setPresenter is kept; a new one is made only when none
        // exists.
        if (mPresenter == null)
            mPresenter = new TimeSharingGamePresenter(this);

        // The list must exist before the adapter, because the adapter is handed this same list
        // instance.
        timeShareGameBeans = new ArrayList<>();
        mBaseHQListAdapter = new BaseHQListAdapter<>(mActivity, TimeSharingGameFragment.ViewHolder.class, R.layout.fragment_level_time_share_game_list_item, timeShareGameBeans);
    }

    @Override
    protected void findViews() {
        // Pull refresh and scroll loading are disabled and the footer hidden. The divider takes
        // its colour from the skin and is 0.5dp high.
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.fragment_level_game_list_layout_list);
        if (mPullToRefreshListView != null) {
            mPullToRefreshListView.setPullRefreshEnabled(false);
            mPullToRefreshListView.setScrollLoadEnabled(false);
            mPullToRefreshListView.setHasMoreData(false);
            mPullToRefreshListView.getFooterLoadingLayout().setVisibility(View.GONE);
            mPullToRefreshListView.setScrollLoadEnabled(false);
            //---去除线,改成皮肤
            mListView = mPullToRefreshListView.getRefreshableView();
            mListView.setDivider(new ColorDrawable(SkinCompatResources.getInstance().getColor(R.color.tk_hq_divide_line)));
            mListView.setDividerHeight((int) ScreenUtils.dp2px(mActivity, 0.5f));
        }

        mChartView = (LargeRetailChartView) findViewById(R.id.fragment_level_game_list_chart_view);
        if(mChartView != null){
            // Enables click support on the chart.
            mChartView.isNeedSupportClick(true);
        }

        ultraLargeTv = (TkAutoTextView) findViewById(R.id.time_share_game_very_large_tv);
        largeTv = (TkAutoTextView) findViewById(R.id.time_share_game_large_tv);
        mediumTv = (TkAutoTextView) findViewById(R.id.time_share_game_mid_tv);
        smallTv = (TkAutoTextView) findViewById(R.id.time_share_game_small_tv);

    }

    @Override
    protected void setListeners() {
        // Id 8 is the value the presenter's registerListener switches on for the refreshable list.
        mPresenter.registerListener(8, mPullToRefreshListView);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadData();
    }

    @Override
    public void lazyLoad() {
        // Runs initData only while the inherited isInitDate flag is false.
        if (!isInitDate)
            initData();

    }

    @Override
    protected void initViews() {
        // The chart type follows the stock type: StockTypeUtils.isHG gives HG_ONE_DAY, isGGT gives
        // HK_ONE_DAY, and any other type gives AB_ONE_DAY. The chart is then reset to its empty
        // state with "0".
        mChartView.setType(typeInt);

        if(StockTypeUtils.isHG(typeInt)){//沪港通
            mChartView.setChartType(LargeRetailChartView.ChartType.HG_ONE_DAY);

        }else if (StockTypeUtils.isGGT(typeInt)){//港股通
            mChartView.setChartType(LargeRetailChartView.ChartType.HK_ONE_DAY);
        }else {
            mChartView.setChartType(LargeRetailChartView.ChartType.AB_ONE_DAY);
        }
        mChartView.setFenshiSimpleChartViewEmpty(typeInt, "0");


        //初始化adapter
        mBaseHQListAdapter.setUseAdapterCallGetBack(new UniversalUseAdapterCallGetBack<TimeSharingGameFragment.ViewHolder, TimeShareGameBean>() {
            @Override
            public void getViewBack(TimeSharingGameFragment.ViewHolder holder, TimeShareGameBean bean, int position) {
                // A null bean leaves the row view as it was.
                if (bean == null)
                    return;
                holder.mNameTypeTv.setText(bean.getNameType());

                // Each amount follows the same rule: an empty string shows "--", a parsed zero
                // shows "0.00", and anything else is formatted by formatToChinesePri. Inflow
                // always uses the up colour and outflow always the down colour.
                if (VerifyUtils.isEmptyStr(bean.getInFlow()))
                    holder.mInFlowTv.setText("--");
                else if((NumberUtils.parseDouble (bean.getInFlow())) == 0)
                    holder.mInFlowTv.setText("0.00");
                else
                    holder.mInFlowTv.setText(NumberUtils.formatToChinesePri(NumberUtils.parseDouble (bean.getInFlow())));
                holder.mInFlowTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));

                if (VerifyUtils.isEmptyStr(bean.getOutFlow()))
                    holder.mOutFlowTv.setText("--");
                else if(NumberUtils.parseDouble (bean.getOutFlow()) == 0)
                    holder.mOutFlowTv.setText("0.00");
                else
                    holder.mOutFlowTv.setText(NumberUtils.formatToChinesePri(NumberUtils.parseDouble (bean.getOutFlow())));
                holder.mOutFlowTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));




                if (VerifyUtils.isEmptyStr(bean.getNetInFlow()))
                    holder.mNetInFlowTv.setText("--");
                else if (NumberUtils.parseDouble (bean.getNetInFlow()) == 0)
                    holder.mNetInFlowTv.setText("0.00");
                else
                    holder.mNetInFlowTv.setText(NumberUtils.formatToChinesePri(NumberUtils.parseDouble (bean.getNetInFlow())));
                // Net inflow is coloured by sign: positive uses the up colour, negative the down
                // colour, zero the normal colour.
                if(NumberUtils.parseDouble (bean.getNetInFlow()) > 0){
                    holder.mNetInFlowTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
                }else if(NumberUtils.parseDouble (bean.getNetInFlow()) < 0){
                    holder.mNetInFlowTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
                }else {
                    holder.mNetInFlowTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                }
            }

            @Override
            public TimeSharingGameFragment.ViewHolder createViewHolder(Class<TimeSharingGameFragment.ViewHolder> targetClass, View convertView) throws IllegalAccessException, java.lang.InstantiationException {
                // The holder is built by reflection with newInstance, so ViewHolder must stay a
                // public static class with a no-argument constructor.
                TimeSharingGameFragment.ViewHolder viewHolder = targetClass.newInstance();
                viewHolder.mNameTypeTv = convertView.findViewById(R.id.fragmet_level_time_share_game_list_item_name_type);
                viewHolder.mInFlowTv = convertView.findViewById(R.id.fragment_level_delegate_queue_list_item_in_flow);
                viewHolder.mOutFlowTv = convertView.findViewById(R.id.fragment_level_delegate_queue_list_item_out_flow);
                viewHolder.mNetInFlowTv = convertView.findViewById(R.id.fragment_level_delegate_queue_list_item_net_in_flow);
                return viewHolder;
            }
        });
        // mListView is assigned in findViews only when the list view is found, so that method must
        // run first.
        mListView.setAdapter(mBaseHQListAdapter);

    }

    @Override
    public void onRefresh() {
        mPresenter.loadData();
    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
        mPresenter.onResume();
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
        mPresenter.onPause();
    }

    @Override
    public void fragmentOnRelease() {
        super.fragmentOnRelease();
        mPresenter.release();
    }

    @Override
    public void loadMoreComplete() {

    }


    @Override
    public void setYesterdayPrice(float yesterdayClose) {
        yesterdayPrice = yesterdayClose;
        if (yesterdayPrice != yesterdayClose) {
            yesterdayPrice = yesterdayClose;
            mBaseHQListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoadingError() {

    }

    @Override
    public int getLevelShowType() {
        return delegate;
    }

    @Override
    public void refreshComplete() {
        // Completes both pull directions and stamps the label with the current time in MM/dd
        // HH:mm:ss form.
        if (mPullToRefreshListView != null) {
            mPullToRefreshListView.onPullDownRefreshComplete();
            mPullToRefreshListView.onPullUpRefreshComplete();
            mPullToRefreshListView.setLastUpdatedLabel(DateUtils.getDateString("MM/dd HH:mm:ss"));
        }
    }

    @Override
    public void setLoadData(int dataType, Object... args) {
        // args[0] must match the dataType: a TimeShareGameBean list for 0, an AddValueModel for 1,
        // a LargeRetailBean for 2. Other dataType values do nothing.
        if (dataType == 0){//显示表格
            ArrayList<TimeShareGameBean> timeShareGameBeansTmp = (ArrayList<TimeShareGameBean>) args[0];
            // A null or empty list keeps the rows already on screen.
            if(timeShareGameBeansTmp != null && timeShareGameBeansTmp.size() > 0){
                timeShareGameBeans.clear();
                timeShareGameBeans.addAll(timeShareGameBeansTmp);
                mBaseHQListAdapter.notifyDataSetChanged();
            }
            return;
        }else if (dataType == 1){//显示金额流向数据
            AddValueModel addValueModel = (AddValueModel) args[0];
            // Each of the four size classes uses the row rule: empty shows "--", zero shows "0.00"
            // in the normal colour, and any other value is formatted. For example "-1500" is
            // formatted and shown in the down colour.
            if (VerifyUtils.isEmptyStr(addValueModel.getUltraLargeNetInflow())){
                ultraLargeTv.setText("--");
            }else {
                double netInflowTmp = NumberUtils.parseDouble(addValueModel.getUltraLargeNetInflow());
                ultraLargeTv.setText(netInflowTmp == 0 ? "0.00" : NumberUtils.formatToChinesePri(netInflowTmp));

                if(netInflowTmp > 0){
                    ultraLargeTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
                }else if(netInflowTmp < 0){
                    ultraLargeTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
                }else {
                    ultraLargeTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                }
            }

            if (VerifyUtils.isEmptyStr(addValueModel.getLargeNetInflow())){
                largeTv.setText("--");
            }else {
                double netInflowTmp = NumberUtils.parseDouble(addValueModel.getLargeNetInflow());
                largeTv.setText(netInflowTmp == 0 ? "0.00" : NumberUtils.formatToChinesePri(netInflowTmp));
                if(netInflowTmp > 0){
                    largeTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
                }else if(netInflowTmp < 0){
                    largeTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
                }else {
                    largeTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                }
            }

            if (VerifyUtils.isEmptyStr(addValueModel.getMediumNetInflow())){
                mediumTv.setText("--");
            }else {
                double netInflowTmp = NumberUtils.parseDouble(addValueModel.getMediumNetInflow());
                mediumTv.setText(netInflowTmp == 0 ? "0.00" : NumberUtils.formatToChinesePri(netInflowTmp));

                if(netInflowTmp > 0){
                    mediumTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
                }else if(netInflowTmp < 0){
                    mediumTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
                }else {
                    mediumTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                }
            }

            if (VerifyUtils.isEmptyStr(addValueModel.getSmallNetInflow())){
                smallTv.setText("--");
            }else {
                double netInflowTmp = NumberUtils.parseDouble(addValueModel.getSmallNetInflow());
                smallTv.setText(netInflowTmp == 0 ? "0.00" : NumberUtils.formatToChinesePri(netInflowTmp));

                if(netInflowTmp > 0){
                    smallTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
                }else if(netInflowTmp < 0){
                    smallTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
                }else {
                    smallTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                }
            }
        }else if (dataType == 2){//图表显示
            // The order matters: the chart takes the data and computes coordinates, the presenter
            // then works on the bean with its Y max and min, setCoordinatesValues applies the
            // result, and invalidateAllView redraws.
            LargeRetailBean largeRetailBean = (LargeRetailBean) args[0];
            mChartView.setChartData(largeRetailBean);
            mChartView.calacCoordinatesValues(largeRetailBean);
            mPresenter.calacTimeChartCoordinatesValues(largeRetailBean, largeRetailBean.getYMaxPrice(), largeRetailBean.getYMinPrice());
            mChartView.setCoordinatesValues(largeRetailBean);

            mChartView.invalidateAllView();
        }
    }




    /**
     * Pushes are ignored here; updates reach this fragment only through setLoadData.
     */
    @Override
    public void push(QuoteItem quoteItem, ArrayList<OrderQuantityItem> arrayList, ArrayList<OrderQuantityItem> arrayList1) {

    }

    @Override
    public void pushHttp(QuoteResponse quoteResponse) {

    }



    /**
     * Its public fields are filled by createViewHolder and read by getViewBack.
     */
    public static class ViewHolder {
        public TextView mNameTypeTv;
        public TextView mInFlowTv;
        public TextView mOutFlowTv;
        public TextView mNetInFlowTv;

    }

    @Override
    public String getStockCode() {
        return mCode;
    }

    @Override
    public String getStockMarket() {
        return mMarket;
    }

    @Override
    public String getStockType() {
        return mType;
    }

    @Override
    public String getStockName() {
        // Uses the long name unless it is empty, in which case it falls back to the short name.
        return !TextUtils.isEmpty(mLongName) ? mLongName : mName;
    }
}
