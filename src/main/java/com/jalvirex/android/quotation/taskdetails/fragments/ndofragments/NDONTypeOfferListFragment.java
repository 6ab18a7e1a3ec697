/*
 * Displays a sortable, two-way scrolling table of option contracts for one underlying stock and
 * wires it to a presenter through the NDONTypeOfferTaskContract view interface. The presenter
 * reads the query from getBasicServiceParameter(). That query is built from the current stock, the
 * sort column, the checked tab and the filter-panel values. Results come back through
 * showLoadData, and transData flattens each NDOTTypeBean into parallel lists of cell texts and
 * colours for NtypeTwoWayGenerlContainer. Sort-header clicks and filter events delivered as widget
 * message "w013" change the shared query fields and then call presenter.loadData(0) again.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.ndofragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.parameter.BasicServiceParameter;
import com.jalvirex.android.aqf.bean.parameter.NDONTypeListParam;
import com.jalvirex.android.aqf.event.NDOFilterEvent;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.widgetmsg.WidgetMessage;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.adapter.NtypeTwoWayGenerlContainer;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.bean.NDOTTypeBean;
import com.jalvirex.android.quotation.views.twowaylistview.RecyclerListAdapter;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayHeadView;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayHeadBean;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayItemBean;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.ArrayList;

/**
 * The lifecycle hooks call the presenter only when it is non-null. All query state lives in the
 * fields below, so any reload after a field change picks up the new value.
 */
public class NDONTypeOfferListFragment extends BaseTkHqFragment implements NDONTypeOfferTaskContract.NTypeOfferView {

    /**
     * Either injected through setPresenter or created in initObject when nothing was injected
     * beforehand.
     */
    private NDONTypeOfferTaskContract.NTypeOfferViewPresenter presenter;
    private BasicStockBean mBasicStockBean;

    private int serviceType = 1;//期权list
    private int curPage = 1;//页数
    /**
     * A very large page size, so one request with curPage 1 carries effectively the whole list.
     */
    private int rowOfPage = 10000;//每页条数
    /**
     * The default 1 matches the head field of the third column built in initHeadDate, which is
     * also the one given sortType "0", consistent with order 0 here.
     */
    private int sortBy = 1;//按哪个字段排序
    private int order = 0;//升序降序
    private String market = "";
    private String stockCode = "";
    /**
     * Used by the tab-driven branches of getBasicServiceParameter. The presenter overwrites it
     * through changeContractType.
     */
    private int shRGFLag = 0;//期权权利方权益类型

    private TextView mLoadingTv;

    private RecyclerView mRecyclerView;
    private RecyclerListAdapter mAdapter;
    private NtypeTwoWayGenerlContainer mNontainer;
    private NDONTypeListParam serviceParameter;
    /**
     * Candidate underlying stocks; onFilterResult indexes into it with the filter's checkIndex.
     */
    private ArrayList<BasicStockBean> basicStockBeans;
    private ArrayList<TwoWayHeadBean> headBeans;
    private RadioGroup mNdoCheckRadio;//tabLayout:全部认购认沽
    private TwoWayHeadView mTwoWayHeadView;
    /**
     * Last RecyclerView scroll state, set by the listener in initViews and checked by showLoadData
     * to skip updates while the list is moving.
     */
    private int mRecycleState = 0;

    /**
     * The allListFitter* fields hold the filter-panel choices. getBasicServiceParameter uses them
     * only when the "all" tab is checked.
     */
    private int allListFitterShRGFLag = 0;//全部列表筛选的期权权利方权益类型
    /**
     * Twelve-character strings; the default is all '1'. onFilterResult swaps in other patterns for
     * the "all" list.
     */
    private String month = "111111111111";//到期月份
    private String allListFitterMonth = "111111111111";//全部列表中筛选出当前的到期月份
    private String chaGGRate = "A";
    private String allListFitterChaGGRate = "A";//全部列表筛选出当前的杠杠比列
    private boolean allListFitterLiveType = false;

    /**
     * The fields are assigned directly on the new instance. basicStockBean must be non-null
     * because its market and code are read immediately, and initObject reads them again.
     */
    public static NDONTypeOfferListFragment newInstance(BasicStockBean basicStockBean, ArrayList<BasicStockBean> beans) {
        NDONTypeOfferListFragment ndotTypeOfferListFragment = new NDONTypeOfferListFragment();
        ndotTypeOfferListFragment.mBasicStockBean = basicStockBean;
        ndotTypeOfferListFragment.basicStockBeans = beans;
        ndotTypeOfferListFragment.market = basicStockBean.getMarket();
        ndotTypeOfferListFragment.stockCode = basicStockBean.getCode();
        return ndotTypeOfferListFragment;
    }

    @Override
    public void setPresenter(NDONTypeOfferTaskContract.NTypeOfferViewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_ndo_n_type_offer_list_layout;
    }

    /**
     * Builds the adapter and the container that owns the row data. The container captures the
     * current mTwoWayHeadView reference, and the adapter and container are linked in both
     * directions so setDataList can refresh the list.
     */
    @Override
    public void initObject() {
        if (presenter == null) {
            presenter = new NDONTypeOfferPresenter(this);
        }
        mNontainer = new NtypeTwoWayGenerlContainer(mTwoWayHeadView, getContext());
        mAdapter = new RecyclerListAdapter(mNontainer);
        mNontainer.setAdapter(mAdapter);
        // Re-derives market and code from mBasicStockBean, so they always match the bean handed to
        // the container on the next line.
        this.market = mBasicStockBean.getMarket();
        this.stockCode = mBasicStockBean.getCode();
        mNontainer.setNdoBean(mBasicStockBean);
    }

    @Override
    protected void findViews() {
        mNdoCheckRadio = (RadioGroup) findViewById(R.id.fragment_ndo_n_type_offer_list_layout_check_group);
        mLoadingTv = (TextView) findViewById(R.id.fragment_ndo_n_type_offer_list_layout_loading);
        mRecyclerView = (RecyclerView) findViewById(R.id.fragment_ndo_n_type_offer_list_layout_scroll_left_recycle);
        mTwoWayHeadView = (TwoWayHeadView) findViewById(R.id.fragment_ndo_n_type_headview);
    }

    @Override
    protected void setListeners() {
        if (presenter != null) {
            // Hands the tab group to the presenter, which reacts to tab changes;
            // getBasicServiceParameter later reads the checked id to decide the filter set.
            presenter.registerListener(2, mNdoCheckRadio);
        }
        // A header sort click stores the sort direction and the column's head field, then reloads
        // page 0. Clicks are ignored when there is no presenter.
        mTwoWayHeadView.setSortTextClickListener((view, position, bean, sortType) -> {
            if (presenter != null) {
                order = sortType;
                sortBy = bean.getHeadField();
                presenter.loadData(0);
            }
        });
    }

    @Override
    protected void initData() {
        // Shows the loading text before the first request, so the empty list is never shown on its
        // own while data is pending.
        showLoading("正在加载数据");
        if (presenter != null) {
            presenter.loadData(0);
        }
    }

    @Override
    public void onRefresh() { }

    @Override
    protected void initViews() {
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        initHeadDate();
        // Only the scroll state is recorded here; the state is what lets showLoadData drop results
        // that arrive mid-scroll.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mRecycleState = newState;
            }
        });
    }

    /**
     * Defines the 22 table columns in display order. transData must add exactly one cell and one
     * colour per row in this same order, or values land under the wrong header. Each head field is
     * the sortBy value sent when that column is clicked.
     */
    private void initHeadDate() {
        headBeans = new ArrayList<>();
        TwoWayHeadBean headBean1 = new TwoWayHeadBean();
        headBean1.setNeedShow(true);
        headBean1.setCanSort(true);
        headBean1.setHeadName(getContext().getResources().getString(R.string.tk_hq_ndo_option_newest));
        headBean1.setHeadField(2);
        headBeans.add(headBean1);

        TwoWayHeadBean headBean2 = new TwoWayHeadBean();
        headBean2.setNeedShow(true);
        headBean2.setCanSort(true);
        headBean2.setHeadName(getContext().getResources().getString(R.string.tk_hq_ndo_option_rise_fall));
        headBean2.setHeadField(3);
        headBeans.add(headBean2);

        TwoWayHeadBean headBean3 = new TwoWayHeadBean();
        headBean3.setNeedShow(true);
        headBean3.setCanSort(true);
        // Marks this column as the initially sorted one, in line with the default sortBy 1 and
        // order 0.
        headBean3.setSortType("0"); // 默认倒序
        headBean3.setHeadName(getContext().getResources().getString(R.string.tk_hq_ndo_option_increase));
        headBean3.setHeadField(1);
        headBeans.add(headBean3);

        TwoWayHeadBean headBean4 = new TwoWayHeadBean();
        headBean4.setNeedShow(true);
        headBean4.setCanSort(true);
        headBean4.setHeadName(getContext().getResources().getString(R.string.tk_hq_ndo_option_premium_rate));
        headBean4.setHeadField(31);
        headBeans.add(headBean4);

        TwoWayHeadBean headBean5 = new TwoWayHeadBean();
        headBean5.setNeedShow(true);
        headBean5.setCanSort(true);
        headBean5.setHeadName(getContext().getResources().getString(R.string.tk_hq_ndo_option_master_hand));
        headBean5.setHeadField(6);
        headBeans.add(headBean5);

        TwoWayHeadBean headBean6 = new TwoWayHeadBean();
        headBean6.setNeedShow(true);
        headBean6.setCanSort(true);
        headBean6.setHeadName(getContext().getResources().getString(R.string.tk_hq_ndo_option_position));
        headBean6.setHeadField(44);
        headBeans.add(headBean6);

        TwoWayHeadBean headBean7 = new TwoWayHeadBean();
        headBean7.setNeedShow(true);
        headBean7.setCanSort(true);
        headBean7.setHeadName(getContext().getResources().getString(R.string.tk_hq_ndo_option_warehouse_differ));
        headBean7.setHeadField(45);
        headBeans.add(headBean7);

        TwoWayHeadBean headBean8 = new TwoWayHeadBean();
        headBean8.setNeedShow(true);
        headBean8.setCanSort(true);
        headBean8.setHeadName(getContext().getResources().getString(R.string.tk_hq_ndo_option_leverage));
        headBean8.setHeadField(26);
        headBeans.add(headBean8);

        TwoWayHeadBean headBean9 = new TwoWayHeadBean();
        headBean9.setNeedShow(true);
        headBean9.setCanSort(true);
        headBean9.setHeadName(getContext().getResources().getString(R.string.tk_hq_ndo_option_real_leverage));
        headBean9.setHeadField(27);
        headBeans.add(headBean9);

        TwoWayHeadBean headBean10 = new TwoWayHeadBean();
        headBean10.setNeedShow(true);
        headBean10.setCanSort(true);
        headBean10.setHeadName(getContext().getResources().getString(R.string.tk_hq_ndo_option_buy1));
        headBean10.setHeadField(51);
        headBeans.add(headBean10);

        TwoWayHeadBean headBean11 = new TwoWayHeadBean();
        headBean11.setNeedShow(true);
        headBean11.setCanSort(true);
        headBean11.setHeadName(getContext().getResources().getString(R.string.tk_hq_ndo_option_sell1));
        headBean11.setHeadField(56);
        headBeans.add(headBean11);

        TwoWayHeadBean headBean12 = new TwoWayHeadBean();
        headBean12.setNeedShow(true);
        headBean12.setCanSort(true);
        headBean12.setHeadName(getContext().getResources().getString(R.string.tk_hq_ndo_option_buyVolume1));
        headBean12.setHeadField(61);
        headBeans.add(headBean12);

        TwoWayHeadBean headBean13 = new TwoWayHeadBean();
        headBean13.setNeedShow(true);
        headBean13.setCanSort(true);
        headBean13.setHeadName(getContext().getResources().getString(R.string.tk_hq_ndo_option_sellVolume1));
        headBean13.setHeadField(66);
        headBeans.add(headBean13);

        TwoWayHeadBean headBean14 = new TwoWayHeadBean();
        headBean14.setNeedShow(true);
        headBean14.setCanSort(true);
        headBean14.setHeadName(getContext().getResources().getString(R.string.tk_hq_ndo_option_settle_present_quantity));
        headBean14.setHeadField(25);
        headBeans.add(headBean14);

        //状态
        TwoWayHeadBean headBean15 = new TwoWayHeadBean();
        headBean15.setNeedShow(true);
        // The only column that cannot be sorted; every other header sets canSort true.
        headBean15.setCanSort(false);
        headBean15.setHeadName(getContext().getResources().getString(R.string.tk_hq_ndo_option_status));
        headBean15.setHeadField(43);
        headBeans.add(headBean15);

        //时间价值
        TwoWayHeadBean headBean16 = new TwoWayHeadBean();
        headBean16.setNeedShow(true);
        headBean16.setCanSort(true);
        headBean16.setHeadName(getContext().getResources().getString(R.string.tk_hq_ndo_option_time_value));
        headBean16.setHeadField(29);
        headBeans.add(headBean16);

        //内涵价值
        TwoWayHeadBean headBean17 = new TwoWayHeadBean();
        headBean17.setNeedShow(true);
        headBean17.setCanSort(true);
        headBean17.setHeadName(getContext().getResources().getString(R.string.tk_hq_ndo_option_intrinsic_value));
        headBean17.setHeadField(28);
        headBeans.add(headBean17);

        //开盘
        TwoWayHeadBean headBean18 = new TwoWayHeadBean();
        headBean18.setNeedShow(true);
        headBean18.setCanSort(true);
        headBean18.setHeadName(getContext().getResources().getString(R.string.tk_hq_ndo_option_openPri));
        headBean18.setHeadField(9);
        headBeans.add(headBean18);

        //昨收
        TwoWayHeadBean headBean19 = new TwoWayHeadBean();
        headBean19.setNeedShow(true);
        headBean19.setCanSort(true);
        headBean19.setHeadName(getContext().getResources().getString(R.string.tk_hq_ndo_option_yesPri));
        headBean19.setHeadField(21);
        headBeans.add(headBean19);

        //最高
        TwoWayHeadBean headBean20 = new TwoWayHeadBean();
        headBean20.setNeedShow(true);
        headBean20.setCanSort(true);
        headBean20.setHeadName(getContext().getResources().getString(R.string.tk_hq_ndo_option_highPri));
        headBean20.setHeadField(10);
        headBeans.add(headBean20);

        //最低
        TwoWayHeadBean headBean21 = new TwoWayHeadBean();
        headBean21.setNeedShow(true);
        headBean21.setCanSort(true);
        headBean21.setHeadName(getContext().getResources().getString(R.string.tk_hq_ndo_option_lowPri));
        headBean21.setHeadField(11);
        headBeans.add(headBean21);

        TwoWayHeadBean headBean22 = new TwoWayHeadBean();
        headBean22.setNeedShow(true);
        headBean22.setCanSort(true);
        headBean22.setHeadName(getContext().getResources().getString(R.string.tk_hq_ndo_option_expireDate));
        headBean22.setHeadField(37);
        headBeans.add(headBean22);

        // One width is computed and given to both the header view and the row container, so header
        // cells and row cells stay aligned while scrolling horizontally.
        float itemWidth = ScreenUtils.dp2pxTwoTextWidth(getContext(), 140, 2);
        mTwoWayHeadView.setItemWidth(itemWidth);
        mNontainer.setItemWidth(itemWidth);
        // Must run after headBeans is fully built, because the header view renders from this list.
        mTwoWayHeadView.setTwoChoiceTextViews(headBeans, false);
    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void goBack() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Reuses one parameter object across requests and overwrites every field on each call, so the
     * values always reflect the current fields. If the tab group is still null, the tab-dependent
     * fields keep whatever an earlier call set.
     */
    @Override
    public BasicServiceParameter getBasicServiceParameter() {
        if (serviceParameter == null) {
            serviceParameter = new NDONTypeListParam();
        }
        serviceParameter.setCurPage(this.curPage);
        serviceParameter.setMarket(this.market);
        serviceParameter.setOrder(this.order);
        serviceParameter.setRowOfPage(this.rowOfPage);
        serviceParameter.setServiceType(this.serviceType);
        serviceParameter.setShRGFLag(this.shRGFLag);
        serviceParameter.setSortBy(this.sortBy);
        serviceParameter.setStockCode(this.stockCode);

        if (mNdoCheckRadio != null) {
            // The "all" tab takes the filter-panel values, including the flag from
            // allListFitterShRGFLag. For example, after filter tactics 4 it sends month
            // "100000000000" and flag 1.
            if (mNdoCheckRadio.getCheckedRadioButtonId() == R.id.fragment_ndo_n_type_offer_list_layout_all) {
                serviceParameter.setIsLive(String.valueOf(allListFitterLiveType));
                serviceParameter.setChaGGRate(allListFitterChaGGRate);
                serviceParameter.setMonth(allListFitterMonth);
                serviceParameter.setShRGFLag(allListFitterShRGFLag);
            } else if (mNdoCheckRadio.getCheckedRadioButtonId() == R.id.fragment_ndo_n_type_offer_list_layout_rengou || mNdoCheckRadio.getCheckedRadioButtonId() == R.id.fragment_ndo_n_type_offer_list_layout_rengu) {
                serviceParameter.setIsLive("false");
                serviceParameter.setChaGGRate(chaGGRate);
                serviceParameter.setMonth(month);
                serviceParameter.setShRGFLag(shRGFLag);
            } else {
                serviceParameter.setIsLive("true");
                serviceParameter.setChaGGRate(chaGGRate);
                serviceParameter.setMonth(month);
                serviceParameter.setShRGFLag(shRGFLag);
            }
        }
        return serviceParameter;
    }

    @Override
    public void showLoading(String title) {
        if (mLoadingTv != null) {
            mLoadingTv.setVisibility(View.VISIBLE);
            mLoadingTv.setText(title);
        }
    }

    @Override
    public void closeLoading() {
        if (mLoadingTv != null) {
            mLoadingTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadData(Object obj) {
        // 0 is RecyclerView.SCROLL_STATE_IDLE. A result that arrives while the user is dragging or
        // flinging is dropped rather than swapping data under the finger, and the next load shows
        // fresh data.
        if (this.mRecycleState == 0) {
            // The presenter is expected to pass an ArrayList of NDOTTypeBean; another list type
            // would only fail later, when elements are read.
            ArrayList<NDOTTypeBean> results = (ArrayList<NDOTTypeBean>) obj;
            // Both a null and an empty result show the no-data text instead of clearing the table.
            // Rows from an earlier load therefore stay in the container.
            if (!ObjectUtil.isEmpty(results)) {
                //隐藏，展示数据
                closeLoading();
                transData(results);
            } else {
                showLoading("暂无数据");
            }
        }
    }

    /**
     * Builds one TwoWayItemBean per result in the same order as the results. Its beans and colors
     * lists are parallel, one entry per header column in initHeadDate order, and the finished list
     * replaces the container's data in one call.
     */
    private void transData(ArrayList<NDOTTypeBean> results) {
        // Up and down colours come from the shared quotation config; the neutral colour comes from
        // the current skin, so it follows theme changes.
        int sPriceUpColor = QuotationConfigUtils.sPriceUpColorInt;
        // 绿色
        int sPriceDownColor = QuotationConfigUtils.sPriceDownColorInt;
        // 白色
        int sPriceNorColor = SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color);


        ArrayList<TwoWayItemBean> dataList = new ArrayList<>();
        for (int i = 0; i < results.size(); i++) {
            NDOTTypeBean ndotTypeBean = results.get(i);
            TwoWayItemBean twoWayItemBean = new TwoWayItemBean();
            twoWayItemBean.setName(ndotTypeBean.getName());
            twoWayItemBean.setType(ndotTypeBean.getType());
            twoWayItemBean.setCode(ndotTypeBean.getCode());
            twoWayItemBean.setMarket(ndotTypeBean.getMarket());
            ArrayList<String> beans = new ArrayList<>();
            ArrayList<Integer> colors = new ArrayList<>();
            //以涨跌幅决定颜色
            int textColor;
            // The sign of the change percentage colours the first three cells only. For example,
            // 0.0123 gives the up colour, and it is shown as 1.23% after scaling by 100.
            if (ndotTypeBean.getUpDownPercentage() > 0) {
                textColor = sPriceUpColor;
            } else if (ndotTypeBean.getUpDownPercentage() < 0) {
                textColor = sPriceDownColor;
            } else {
                textColor = sPriceNorColor;
            }

            //结算价
            double settleAccounts = ndotTypeBean.getSettleAccounts();

            beans.add(NumberUtils.format(ndotTypeBean.getLatestPrice(), 4, true));
            colors.add(textColor);

            beans.add(NumberUtils.format(ndotTypeBean.getUpDownAmount(), 4, true));
            colors.add(textColor);

            beans.add(NumberUtils.format(ndotTypeBean.getUpDownPercentage() * 100, 2, true) + "%");
            colors.add(textColor);

            String premiumRate = NumberUtils.format(ndotTypeBean.getPremiumRate() * 100, 4, true);
            // A tiny negative rate can format to a negative zero, for example -0.0000001 × 100
            // giving "-0.0000". It is shown as "0.0000" so no minus sign appears on zero.
            premiumRate = "-0.0000".equals(premiumRate) ? "0.0000" : premiumRate;
            beans.add(premiumRate + "%");
            colors.add(sPriceNorColor);

            beans.add(NumberUtils.formatToChinesePri(ndotTypeBean.getTradeVolume()));
            colors.add(sPriceNorColor);

            beans.add(NumberUtils.formatToChineseCount(ndotTypeBean.getPosition()));
            colors.add(sPriceNorColor);

            beans.add(NumberUtils.format(ndotTypeBean.getGap(), 0, true));
            colors.add(sPriceNorColor);

            beans.add(NumberUtils.format(ndotTypeBean.getLeverage(), 2, true));
            colors.add(sPriceNorColor);

            beans.add(NumberUtils.format(ndotTypeBean.getRealLeverage(), 2, true));
            colors.add(sPriceNorColor);

            // buy1 and sell1 are floats compared with the double settlement price. Java widens
            // them, so a value whose float rounding differs from the settlement may not test as
            // equal.
            float buy1 = ndotTypeBean.getBuy1();
            beans.add(NumberUtils.format(buy1, 4, true));
            colors.add(buy1 > settleAccounts ? sPriceUpColor : (buy1 < settleAccounts ? sPriceDownColor : sPriceNorColor));
            float sell1 = ndotTypeBean.getSell1();
            beans.add(NumberUtils.format(sell1, 4, true));
            colors.add(sell1 > settleAccounts ? sPriceUpColor : (sell1 < settleAccounts ? sPriceDownColor : sPriceNorColor));

            beans.add(NumberUtils.formatToChinesePri(ndotTypeBean.getBuyVolume1()));
            colors.add(sPriceNorColor);

            beans.add(NumberUtils.formatToChinesePri(ndotTypeBean.getSellVolume1()));
            colors.add(sPriceNorColor);

			beans.add(NumberUtils.formatToChinesePri(ndotTypeBean.getPresentQuantity()));
			colors.add(sPriceNorColor);

            //状态 白色
            beans.add(DateUtils.getNdoState(ndotTypeBean.getStatus()));
            colors.add(sPriceNorColor);
            //时间价值 白色
            beans.add(NumberUtils.format(ndotTypeBean.getTimeValue(), 4, true));
            colors.add(sPriceNorColor);
            //内涵价值 白色
            beans.add(NumberUtils.format(ndotTypeBean.getInnerValue(), 4, true));
            colors.add(sPriceNorColor);

            //开盘
            double openPri = ndotTypeBean.getOpenPri();
            beans.add(NumberUtils.format(openPri, 4, true));
            colors.add(openPri > settleAccounts ? sPriceUpColor : (openPri < settleAccounts ? sPriceDownColor : sPriceNorColor));

            //昨收
            beans.add(NumberUtils.format(ndotTypeBean.getYesPri(), 4, true));
            colors.add(sPriceNorColor);

            //最高
            double highPri = ndotTypeBean.getHighPri();
            beans.add(NumberUtils.format(highPri, 4, true));
            colors.add(highPri > settleAccounts ? sPriceUpColor : (highPri < settleAccounts ? sPriceDownColor : sPriceNorColor));
            //最低
            double lowPri = ndotTypeBean.getLowPri();
            beans.add(NumberUtils.format(lowPri, 4, true));
            colors.add(lowPri > settleAccounts ? sPriceUpColor : (lowPri < settleAccounts ? sPriceDownColor : sPriceNorColor));

            // The expiry date is turned into a string before formatting, whatever numeric type the
            // bean returns.
            beans.add(DateUtils.getFormatTimeTypeOne(ndotTypeBean.getExpireDate() + ""));
            colors.add(sPriceNorColor);

            // colors and beans both hold 22 entries here, one per header.
            twoWayItemBean.setColorsInt(colors);
            twoWayItemBean.setItemDatas(beans);
            dataList.add(twoWayItemBean);
        }
        mNontainer.setDataList(dataList);
    }

    /**
     * Every error code is treated like an empty result. The error details are ignored, and earlier
     * rows stay visible behind the message.
     */
    @Override
    public void showLoadDataError(String errorNo, String errorInfo) {
        showLoading("暂无数据");
    }

    @Override
    public void changeContractType(int contractType) {
        // Only the non-"all" tabs send this flag; the "all" tab sends allListFitterShRGFLag
        // instead.
        this.shRGFLag = contractType;
    }

    private FilterStateChangeInterface filterStateChangeInterface;

    @Override
    public void setFilterStateChangeInterface(FilterStateChangeInterface filterStateChangeInterface) {
        this.filterStateChangeInterface = filterStateChangeInterface;
    }

    @Override
    public void changeFilterState(boolean isNeedShow) {
        // Keeps the state even when no listener is set yet, so getFilterShowState can report it
        // later.
        this.filterShowState = isNeedShow;
        // Notifies the host, if one is registered, so it can show or hide its filter icon.
        if (filterStateChangeInterface != null) {
            filterStateChangeInterface.showFilterIcon(isNeedShow);
        }
    }

    private boolean filterShowState = true;

    @Override
    public boolean getFilterShowState() {
        return filterShowState;
    }

    @Override
    public void onWidgetMsgHandler(WidgetMessage message) {
        super.onWidgetMsgHandler(message);
        // Only message "w013" is handled, and only when it carries an NDOFilterEvent; other
        // payloads and message numbers fall through with no effect.
        switch (message.getMsgNo()) {
            case "w013":
                Object object = message.getObject();
                if (object != null) {
                    if (object instanceof NDOFilterEvent) {
                        NDOFilterEvent filterEvent = (NDOFilterEvent) object;
                        onFilterResult(filterEvent);
                    }
                }
                break;
        }
    }

    /**
     * 筛选返回结果
     *
     * @param filterEvent filterEvent
     */
    private void onFilterResult(NDOFilterEvent filterEvent) {
        // checkIndex must be a valid index into basicStockBeans, which must be non-null, or this
        // line throws. The stock code and market sent in the next request follow the chosen entry.
        mBasicStockBean = this.basicStockBeans.get(filterEvent.getCheckIndex());
        this.stockCode = this.basicStockBeans.get(filterEvent.getCheckIndex()).getCode();
        this.market = this.basicStockBeans.get(filterEvent.getCheckIndex()).getMarket();
        //到期月份
        switch (filterEvent.getTactics()) {
            case 1:
                //一月
                this.allListFitterMonth = "100000000000";
                allListFitterShRGFLag = 2;
                break;
            case 2:
                //两月
                this.allListFitterMonth = "111000000000";
                allListFitterShRGFLag = 2;
                break;
            case 3:
                //两月以上
                this.allListFitterMonth = "001111111111";
                allListFitterShRGFLag = 2;
                break;
            case 4:
                //一月
                this.allListFitterMonth = "100000000000";
                allListFitterShRGFLag = 1;
                break;
            case 5:
                //两月
                this.allListFitterMonth = "111000000000";
                allListFitterShRGFLag = 1;
                break;
            case 6:
                //两月以上
                this.allListFitterMonth = "001111111111";
                allListFitterShRGFLag = 1;
                break;
        }

        //杠杠比列
        switch (filterEvent.getLever()) {
            case 7:
                this.allListFitterChaGGRate = "A";
                break;
            case 8:
                this.allListFitterChaGGRate = "B";
                break;
            case 9:
                this.allListFitterChaGGRate = "C";
                break;
            case 10:
                this.allListFitterChaGGRate = "D";
                break;
        }

        // 11 and 12 switch the live flag off and on, and it is sent as "false" or "true" only
        // while the "all" tab is checked. Other values keep it unchanged.
        switch (filterEvent.getDoing()) {
            case 11:
                allListFitterLiveType = false;
                break;
            case 12:
                allListFitterLiveType = true;
                break;
        }
        // The reload uses the new filter fields because getBasicServiceParameter reads them on
        // each call.
        if (presenter != null) {
            presenter.loadData(0);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter release whatever it holds, after the base fragment has been
        // destroyed.
        if (this.presenter != null) {
            this.presenter.onDestroy();
        }
    }
}
