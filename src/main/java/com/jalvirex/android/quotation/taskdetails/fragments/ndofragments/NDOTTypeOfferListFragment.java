/*
 * Shows a T-type quote board. A middle list sits between a left and a right list that scroll
 * vertically together, under two horizontally scrolling headers whose columns can be sorted. The
 * presenter reads request settings from getBasicServiceParameter and getTimeListParameter and
 * hands results back through showTimeData and showLoadData. Clicking a header column stores
 * sortBy, order and shRGFLag and reloads; confirming a month in the wheel dialog stores month and
 * reloads. Setup needs findViews to run before initObject, because initObject builds the
 * presenter, adapters and header beans that setListeners and initViews then use.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.ndofragments;

import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.NdoListListener.VerticalSynScrollChangedListener;
import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.parameter.BasicServiceParameter;
import com.jalvirex.android.aqf.bean.parameter.NDONTypeListParam;
import com.jalvirex.android.aqf.bean.parameter.NDOTargetContractTimeListServiceParam;
import com.jalvirex.android.aqf.bean.reflection.HighEfficiencyAnalysisListObjectBean;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.adapter.TTypeMidRecyclerGeneralContainer;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.adapter.TTypeRecyclerGeneralContainer;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.bean.NDOTTypeBean;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.bean.NDOTargetContractTimeBean;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.views.SynAndAsynHorizontalScrollView;
import com.jalvirex.android.quotation.views.twowaylistview.RecyclerListAdapter;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayHeadView;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayHeadBean;
import com.jalvirex.android.quotation.views.utilView.SelfAdaptionDialog;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 期权 T 型报价Fragment
 */
public class NDOTTypeOfferListFragment extends BaseTkHqFragment
        implements NDONTypeOfferTaskContract.TTypeOfferView, SynAndAsynHorizontalScrollView.ScrollViewListener {

    private BasicStockBean mBasicStockBean; //此报价所属的基本信息

    private TTypeRecyclerGeneralContainer leftRecyclerGeneralContainer; //左的recycle数据绑定界面类
    private TTypeRecyclerGeneralContainer rightRecyclerGeneralContainer; //右的recycle数据绑定界面类
    private TTypeMidRecyclerGeneralContainer midRecyclerGeneralContainer; //中间的recycle数据绑定界面类

    private RecyclerListAdapter leftRecyclerListAdapter; //左的recycle适配器
    private RecyclerListAdapter rightRecyclerListAdapter; //右的recycle适配器
    private RecyclerListAdapter midRecyclerListAdapter; //中间的recycle适配器
    private TextView mHeadTv; //此购期权表头的显示

    private RecyclerView mLeftRecyclerView;// 左边的recyclerview
    private RecyclerView mRightRecyclerView;// 右边的recyclerview
    private RecyclerView mMidRecyclerView;// 中间月份的recyclerview

    private NDOTNOfferListFragment mNdoTNFragment; //买入 卖出的fragment
    private TextView mLoadingTv;//显示加载信息的tv

    private TwoWayHeadView mRBuyHeadView; //买入期权表头
    private TwoWayHeadView mRSellHeadView; //卖出期权表头
    private ArrayList<TwoWayHeadBean> mRBuyHeadBeans; //买入表头数据
    private ArrayList<TwoWayHeadBean> mRSellHeadBeans; //卖出表头数据
    private NDOTTypeOfferPresenter presenter; //数据获取层

    private PopupWindow mChoosePop = null; //显示 标的合约月份对应的时间
    private ArrayList<String> timePopDates = new ArrayList<>(); //合约月份对应的时间
    private ArrayList<String> yearMonthList; //年月 对应的list

    private NDOTargetContractTimeListServiceParam mTimeServiceParam; //获取标的合约的所有月份

    /**
     * Result of the last showLoadData(Object) call; it is read only for the empty check there.
     */
    private HighEfficiencyAnalysisListObjectBean<NDOTTypeBean> ndotTypeBeanHighEfficiencyAnalysisObjectBean;
    /**
     * Created once and reused; getBasicServiceParameter overwrites all of its fields before each
     * request.
     */
    private NDONTypeListParam serviceParameter;
    private ArrayList<BasicStockBean> basicStockBeans;
    /**
     * Header scroll views for the buy side (left) and the sell side (right). Both are also held in
     * mScrollViewList so that onScrollChanged can link them.
     */
    private SynAndAsynHorizontalScrollView mScrollLeftHead;
    private SynAndAsynHorizontalScrollView mScrollRightHead;

    //具体查询参数和界面参数的设置
    private RelativeLayout mTopRl;// 顶部的标的选择
    private TextView mTitleMonthTv; //顶部显示的合约月份
    private RelativeLayout mTitleMonthRl;


    /**
     * Defaults used by the first list request. sortBy and order are replaced by the clicked header
     * column, and serviceType stays at 2 for list requests, while the time list request sends 1.
     */
    private int serviceType = 2;// 购或是沽
    private int curPage = 1;
    private int rowOfPage = 10000;
    private int sortBy = 35;
    private int order = 1;
    private String market = "SH";
    private String stockCode = "510050";
    /**
     * 2 按买入表头排序，1 按卖出表头排序
     */
    private int shRGFLag = 2;
    /**
     * Placeholder until showTimeData replaces it with the first contract month from the time list;
     * if that list is empty, this value stays.
     */
    private String month = "12";

    /**
     * Built lazily on the first showTimePOP call and reused after that.
     */
    private SelfAdaptionDialog timeDialog;

    /**
     * Android needs a public no-argument constructor to re-create the fragment. newInstance
     * assigns fields directly instead of using arguments.
     */
    public NDOTTypeOfferListFragment() {

    }

    /**
     * A null bean leaves market and stockCode at their defaults "SH" and "510050", and the null is
     * still passed to both side containers in initObject.
     */
    public static NDOTTypeOfferListFragment newInstance(BasicStockBean bean, ArrayList<BasicStockBean> basicStockBeans) {
        NDOTTypeOfferListFragment fragment = new NDOTTypeOfferListFragment();
        fragment.mBasicStockBean = bean;
        if (bean != null) {
            fragment.market = bean.getMarket();
            fragment.stockCode = bean.getCode();
        }
        fragment.basicStockBeans = basicStockBeans;
        return fragment;
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_ndo_t_type_offer_list_layout;
    }

    /**
     * Dereferences mRBuyHeadView and mRSellHeadView, so findViews must already have run. It also
     * fills yearMonthList, which showTimeData and the month dialog require to be non-null.
     */
    @Override
    public void initObject() {
        if (presenter == null) {
            presenter = new NDOTTypeOfferPresenter(this);
        }
        // One shared column width for both header views and both side lists, so header cells line
        // up with the row cells below them.
        float itemWidth = calItemWidth(getContext());
        mRBuyHeadView.setItemWidth(itemWidth);
        mRSellHeadView.setItemWidth(itemWidth);

        yearMonthList = new ArrayList<>();
        // The boolean tells the two side containers apart; left and right otherwise share the same
        // width and the same stock bean.
        leftRecyclerGeneralContainer = new TTypeRecyclerGeneralContainer(true, itemWidth);
        rightRecyclerGeneralContainer = new TTypeRecyclerGeneralContainer(false, itemWidth);
        midRecyclerGeneralContainer = new TTypeMidRecyclerGeneralContainer();
        leftRecyclerListAdapter = new RecyclerListAdapter<>(leftRecyclerGeneralContainer);
        rightRecyclerListAdapter = new RecyclerListAdapter<>(rightRecyclerGeneralContainer);
        midRecyclerListAdapter = new RecyclerListAdapter<>(midRecyclerGeneralContainer);

        leftRecyclerGeneralContainer.setNdoBean(mBasicStockBean);
        rightRecyclerGeneralContainer.setNdoBean(mBasicStockBean);

        // The buy header must be built first, because the sell header is made from this list.
        initRBuyHeadDate();
        initRSellHeadDate();
    }

    /**
     * Builds nine sortable columns in display order. Each head field number becomes sortBy when
     * that column is clicked.
     */
    private void initRBuyHeadDate() {
        mRBuyHeadBeans = new ArrayList<>();

        TwoWayHeadBean bean7 = new TwoWayHeadBean();
        bean7.setNeedShow(true);
        bean7.setCanSort(true);
        bean7.setHeadName(getContext().getResources().getString(R.string.tk_hq_ndo_option_real_leverage));
        bean7.setHeadField(27);
        mRBuyHeadBeans.add(bean7);

        TwoWayHeadBean bean6 = new TwoWayHeadBean();
        bean6.setNeedShow(true);
        bean6.setCanSort(true);
        bean6.setHeadName(getContext().getResources().getString(R.string.tk_hq_ndo_option_leverage));
        bean6.setHeadField(26);
        mRBuyHeadBeans.add(bean6);

        TwoWayHeadBean bean5 = new TwoWayHeadBean();
        bean5.setNeedShow(true);
        bean5.setCanSort(true);
        bean5.setHeadName(getContext().getResources().getString(R.string.tk_hq_ndo_option_warehouse_differ));
        bean5.setHeadField(45);
        mRBuyHeadBeans.add(bean5);

        TwoWayHeadBean bean4 = new TwoWayHeadBean();
        bean4.setNeedShow(true);
        bean4.setCanSort(true);
        bean4.setHeadName(getContext().getResources().getString(R.string.tk_hq_ndo_option_position));
        bean4.setHeadField(44);
        mRBuyHeadBeans.add(bean4);

        TwoWayHeadBean bean3 = new TwoWayHeadBean();
        bean3.setNeedShow(true);
        bean3.setCanSort(true);
        bean3.setHeadName(getContext().getResources().getString(R.string.tk_hq_ndo_option_master_hand));
        bean3.setHeadField(6);
        mRBuyHeadBeans.add(bean3);

        TwoWayHeadBean bean2 = new TwoWayHeadBean();
        bean2.setNeedShow(true);
        bean2.setCanSort(true);
        bean2.setHeadName(getContext().getResources().getString(R.string.tk_hq_ndo_option_premium_rate));
        bean2.setHeadField(31);
        mRBuyHeadBeans.add(bean2);

        TwoWayHeadBean bean8 = new TwoWayHeadBean();
        bean8.setNeedShow(true);
        bean8.setCanSort(true);
        bean8.setHeadName(getContext().getResources().getString(R.string.tk_hq_ndo_option_increase));
        bean8.setHeadField(1);
        // Only this column starts with sort type -1; every other column keeps the bean's default.
        bean8.setSortType("-1");
        mRBuyHeadBeans.add(bean8);

        TwoWayHeadBean bean1 = new TwoWayHeadBean();
        bean1.setNeedShow(true);
        bean1.setCanSort(true);
        bean1.setHeadName(getContext().getResources().getString(R.string.tk_hq_ndo_option_rise_fall));
        bean1.setHeadField(3);
        mRBuyHeadBeans.add(bean1);

        TwoWayHeadBean bean01 = new TwoWayHeadBean();
        bean01.setNeedShow(true);
        bean01.setCanSort(true);
        bean01.setHeadName(getContext().getResources().getString(R.string.tk_hq_ndo_option_newest));
        bean01.setHeadField(2);
        mRBuyHeadBeans.add(bean01);

        mRBuyHeadView.setTwoChoiceTextViews(mRBuyHeadBeans, true);
    }

    private void initRSellHeadDate() {
        // 卖出表头为买入表头的倒序
        mRSellHeadBeans = new ArrayList<>();
        // addAll copies the references, so both headers hold the same nine TwoWayHeadBean
        // instances, and a change to a bean through one list is visible through the other.
        mRSellHeadBeans.addAll(mRBuyHeadBeans);
        Collections.reverse(mRSellHeadBeans);
        // After the reverse, index 2 of the nine entries is bean8, the head field 1 column. This
        // is the same instance already given sort type -1 in initRBuyHeadDate.
        mRSellHeadBeans.get(2).setSortType("-1");
        mRSellHeadView.setTwoChoiceTextViews(mRSellHeadBeans, true);

    }

    /**
     * Splits the screen width minus 75dp into four column widths. Example: a 1080 px screen where
     * 75dp is 225 px gives (1080 - 225) / 4 + 0.5 = 214.25.
     */
    private float calItemWidth(Context mContext) {
        return (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2px(mContext, 75.0F)) / 4.0F + 0.5F;
    }

    @Override
    protected void findViews() {
        mTitleMonthTv = (TextView) findViewById(R.id.fragment_ndo_t_type_offer_list_layout_title_month);
        mTitleMonthRl = (RelativeLayout) findViewById(R.id.fragment_ndo_t_type_offer_list_layout_title_month_rl);

        mLoadingTv = (TextView) findViewById(R.id.fragment_ndo_t_type_offer_list_layout_loading);

        mLeftRecyclerView = (RecyclerView) findViewById(R.id.fragment_ndo_t_type_offer_list_layout_scroll_left_recycle);
        mMidRecyclerView = (RecyclerView) findViewById(R.id.fragment_ndo_t_type_offer_list_layout_scroll_mid_recycle);
        mRightRecyclerView = (RecyclerView) findViewById(R.id.fragment_ndo_t_type_offer_list_layout_scroll_right_recycle);

        mScrollLeftHead = (SynAndAsynHorizontalScrollView) findViewById(R.id.fragment_ndo_t_type_offer_list_layout_scroll_head_left);
        mScrollRightHead = (SynAndAsynHorizontalScrollView) findViewById(R.id.fragment_ndo_t_type_offer_list_layout_scroll_head_right);

        mRBuyHeadView = (TwoWayHeadView) findViewById(R.id.fragment_ndo_t_type_rbuy_head_view);
        mRSellHeadView = (TwoWayHeadView) findViewById(R.id.fragment_ndo_t_type_rsell_head_view);
    }

    private ArrayList<SynAndAsynHorizontalScrollView> mScrollViewList = new ArrayList<>();

    @Override
    protected void setListeners() {

        // Hands the month row to the presenter under id 1. Only done when initObject has created
        // the presenter.
        if (presenter != null) {
            presenter.registerListener(1, mTitleMonthRl);
        }

        // Each list gets a listener that also holds the other two lists and this fragment, so a
        // vertical scroll on any one of the three can be passed on to the rest.
        mLeftRecyclerView.addOnScrollListener(new VerticalSynScrollChangedListener(this, mMidRecyclerView, mRightRecyclerView));
        mRightRecyclerView.addOnScrollListener(new VerticalSynScrollChangedListener(this, mLeftRecyclerView, mMidRecyclerView));
        mMidRecyclerView.addOnScrollListener(new VerticalSynScrollChangedListener(this, mLeftRecyclerView, mRightRecyclerView));

        mScrollLeftHead.setOnScrollStateChangedListener(this);
        mScrollRightHead.setOnScrollStateChangedListener(this);

        // Passes the horizontal offset l to the header inside this scroll view: the right scroll
        // view pairs with the sell header, the left with the buy header.
        mScrollRightHead.setLinkScrollChangedListener((l, t, oldl, oldt) -> {
            if (mRSellHeadView != null) {
                mRSellHeadView.scrollChangeArrowIcon(l);
            }
        });
        mScrollLeftHead.setLinkScrollChangedListener((l, t, oldl, oldt) -> {
            if (mRBuyHeadView != null) {
                mRBuyHeadView.scrollChangeArrowIcon(l);
            }
        });


        // Stores the clicked column's field and sort direction and marks the buy side (shRGFLag
        // 2). The reload then picks these up through getBasicServiceParameter. If the presenter is
        // null, none of the three values change.
        mRBuyHeadView.setSortTextClickListener((view, position, bean, sortType) -> {
            if (presenter != null) {
                sortBy = bean.getHeadField();
                order = sortType;
                shRGFLag = 2;
                presenter.loadData(0);
            }
            // Clears the last clicked state on the other header, so only one header holds an
            // active sort.
            if (mRSellHeadView != null) {
                mRSellHeadView.setTwoChoiceLastClickNormal();
            }
        });

        mRSellHeadView.setSortTextClickListener((view, position, bean, sortType) -> {
            if (presenter != null) {
                sortBy = bean.getHeadField();
                order = sortType;
                // Marks the sell side (shRGFLag 1); showLoadData then swaps the left and right
                // data sets.
                shRGFLag = 1;
                presenter.loadData(0);
            }
            if (mRBuyHeadView != null) {
                mRBuyHeadView.setTwoChoiceLastClickNormal();
            }
        });
    }

    @Override
    protected void initData() {
        if (presenter != null) {
            // Initial load uses mode 2; reloads elsewhere in this class use mode 0.
            presenter.loadData(2);
        }
    }

    @Override
    protected void initViews() {
        mLeftRecyclerView.setAdapter(leftRecyclerListAdapter);
        mLeftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mLeftRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        mRightRecyclerView.setAdapter(rightRecyclerListAdapter);
        mRightRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRightRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        mMidRecyclerView.setAdapter(midRecyclerListAdapter);
        mMidRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mMidRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        //滚动head都加入到list中
        mScrollViewList.add(mScrollLeftHead);
        mScrollViewList.add(mScrollRightHead);
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void fragmentOnResume() {
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void fragmentOnPause() {
        // Unlike fragmentOnResume, this calls the base class before forwarding to the presenter.
        super.fragmentOnPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void goBack() {
        // getActivity is null once the fragment is detached, so the null check avoids a crash.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Writes the current paging, market, month, sort and side fields into the reused parameter, so
     * any change made by a click or the month picker takes effect on the next load. rowOfPage
     * 10000 with curPage 1 requests one large page.
     */
    @Override
    public BasicServiceParameter getBasicServiceParameter() {
        if (serviceParameter == null) {
            serviceParameter = new NDONTypeListParam();
        }

        serviceParameter.setCurPage(curPage);
        serviceParameter.setMarket(market);
        serviceParameter.setOrder(order);
        serviceParameter.setRowOfPage(rowOfPage);
        serviceParameter.setMonth(month);
        serviceParameter.setServiceType(serviceType);
        serviceParameter.setShRGFLag(shRGFLag);
        serviceParameter.setSortBy(sortBy);
        serviceParameter.setStockCode(stockCode);

        return serviceParameter;
    }

    @Override
    public void showLoadData(Object bean) {
        // Unchecked cast: bean must be a non-null HighEfficiencyAnalysisListObjectBean. When
        // results exist and the first one is not empty, this method changes nothing on screen.
        ndotTypeBeanHighEfficiencyAnalysisObjectBean = (HighEfficiencyAnalysisListObjectBean<NDOTTypeBean>) bean;
        if (ObjectUtil.isEmpty(ndotTypeBeanHighEfficiencyAnalysisObjectBean.getResults())) {
            showLoading("暂无数据");
        } else if (ObjectUtil.isEmpty(ndotTypeBeanHighEfficiencyAnalysisObjectBean.getResults().get(0))) {
            showLoading("暂无数据");
        }
    }

    @Override
    public void showLoadData(ArrayList<NDOTTypeBean> leftBeanList, ArrayList<NDOTTypeBean> rightBeanList, ArrayList<NDOTTypeBean> midBeanList) {
        // Set to false by onScrollChanged during a touch scroll or fling. Data arriving then is
        // dropped, not queued, and only the next load after IDLE shows up.
        if (!isCanFreshListData) { //手指滑动不刷新数据
            return;
        }
        // If any one of the three lists is empty, nothing is shown and the previous rows stay in
        // the adapters.
        if ((ObjectUtil.isEmpty(leftBeanList) || ObjectUtil.isEmpty(rightBeanList) || ObjectUtil.isEmpty(midBeanList))) {
            showLoading("暂无数据");
            return;
        }

        closeLoading();

        //获得 等于标的资产的位置
        int equalExpriPosition = -1;
        // Finds the row whose absolute real-virtual value is smallest. Because the loop starts at
        // 0 with <=, index 0 always matches first, so the result is never -1. On a tie, the later
        // index wins. Example: values -0.3, 0.1, -0.1, 0.5 give absolute values 0.3, 0.1, 0.1, 0.5
        // and a result of 2.
        float lowValues = Math.abs(rightBeanList.get(0).getRealVirtualValue());
        for (int i = 0; i < rightBeanList.size(); i++) {
            float current = rightBeanList.get(i).getRealVirtualValue();
            float abs = Math.abs(current);
            if (abs <= lowValues) {
                lowValues = abs;
                equalExpriPosition = i;
            }
        }
        //刷新数据开始
        leftRecyclerGeneralContainer.setEqualNdoPriPositon(equalExpriPosition);// 设置 虚实值 为0之前的 颜色和 其他颜色区别化显示
        rightRecyclerGeneralContainer.setEqualNdoPriPositon(equalExpriPosition);// 设置 虚实值 为0之前的 颜色和 其他颜色区别化显示
        midRecyclerGeneralContainer.setEqualNdoPriPositon(equalExpriPosition); // 设置 虚实值 为0之前的 颜色和 其他颜色区别化显示

        //按卖出表头排序时左右数据交换显示
        if (shRGFLag == 2) {
            leftRecyclerGeneralContainer.setData(leftBeanList);
            leftRecyclerListAdapter.notifyDataSetChanged();

            rightRecyclerGeneralContainer.setData(rightBeanList);
            rightRecyclerListAdapter.notifyDataSetChanged();
        } else {
            leftRecyclerGeneralContainer.setData(rightBeanList);
            leftRecyclerListAdapter.notifyDataSetChanged();

            rightRecyclerGeneralContainer.setData(leftBeanList);
            rightRecyclerListAdapter.notifyDataSetChanged();
        }

        // The middle list gets its data through the adapter's setData rather than through its
        // container, unlike the two side lists.
        midRecyclerListAdapter.setData(midBeanList);
        midRecyclerListAdapter.notifyDataSetChanged();


    }

    @Override
    public void showLoadDataError(String errorCode, String errorInfo) {
        // Every error code and message shows the same "暂无数据" text; errorCode and errorInfo are not
        // read.
        showLoading("暂无数据");
    }

    @Override
    public void changeContractType(int changeType) {

    }

    @Override
    public void showLoading(String message) {
        // Does nothing when mLoadingTv has not been found yet.
        if (mLoadingTv != null) {
            mLoadingTv.setVisibility(View.VISIBLE);
            mLoadingTv.setText(message);
        }
    }

    @Override
    public void closeLoading() {
        if (mLoadingTv != null) {
            mLoadingTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(NDONTypeOfferTaskContract.NTypeOfferViewPresenter Presenter) {
        // Throws ClassCastException for any presenter that is not an NDOTTypeOfferPresenter.
        presenter = (NDOTTypeOfferPresenter) Presenter;
    }

    @Override
    public BasicServiceParameter getTimeListParameter() {
        if (mTimeServiceParam == null) {
            mTimeServiceParam = new NDOTargetContractTimeListServiceParam();
        }
        // Market and code are joined with no separator, for example "SH" + "510050" gives
        // "SH510050".
        mTimeServiceParam.setMarketCodes(market + stockCode);
        mTimeServiceParam.setServiceType(1);

        return mTimeServiceParam;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showTimeData(Object bean) {
        // Unchecked cast to a list of NDOTargetContractTimeBean. Each month string must have at
        // least four characters, or substring throws.
        ArrayList<NDOTargetContractTimeBean> targetContractTimeBeen = (ArrayList<NDOTargetContractTimeBean>) bean;
        if (!ObjectUtil.isEmpty(targetContractTimeBeen)) {
            // The first contract month becomes the current month, and the title shows it with "20"
            // in front.
            month = targetContractTimeBeen.get(0).getMonth();
            mTitleMonthTv.setText("20" + month);
            if (timePopDates == null) {
                timePopDates = new ArrayList<>(targetContractTimeBeen.size());
            } else {
                timePopDates.clear();
            }
            // timePopDates and yearMonthList are filled in the same order, so a picker position
            // indexes both. The first two characters become the year after "20", and characters 2
            // and 3 become the month.
            yearMonthList.clear();
            for (NDOTargetContractTimeBean tempBean : targetContractTimeBeen) {
                String year = tempBean.getMonth().substring(0, 2);
                String month = tempBean.getMonth().substring(2, 4);
                timePopDates.add("20" + year + "年" + month + "月");
                yearMonthList.add(tempBean.getMonth());
            }
        } else {
            // On an empty list, month keeps its earlier value; the list load below still runs with
            // it.
            mTitleMonthTv.setText("无");
        }
        // Runs whether or not months arrived, so the list always loads after the time request.
        if (presenter != null) {
            presenter.loadData(0);
        }
    }

    /**
     * Public reload using the current month, sort and side.
     */
    public void loadTListData() {
        if (presenter != null) {
            presenter.loadData(0);
        }
    }

    @Override
    public void hideTimeData() {
        // A missing time list is shown the same way as a failed list load.
        showLoadDataError("", "");
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showTimePOP() {
        // One-element slots that the dialog lambdas can write to: index 0 holds the picked month
        // code and index 1 holds its position as text. Since the dialog is built only on the first
        // call, its lambdas keep this first array, so a pick from one opening is still held in
        // later ones.
        final String[] tempMonth = {"", ""};
        if (timeDialog == null) {
            timeDialog = DialogUtils.showWheelPickerDialog(getContext(), "", "取消", "确定", false, view -> timeDialog.dismiss(),
                    view -> {
                        // Confirming without ever picking leaves month and the title unchanged.
                        // The title is looked up again from yearMonthList using the stored
                        // position.
                        if (!VerifyUtils.isEmptyStr(tempMonth[0])) {
                            month = tempMonth[0];
                            mTitleMonthTv.setText("20" + yearMonthList.get(NumberUtils.parseInt(tempMonth[1])));
                            if (presenter != null) {
                                presenter.loadData(0);
                            }
                        }
                        timeDialog.dismiss();
                    }, timePopDates, (picker, data, position) -> {
                        // Fires as the wheel moves; it only records the choice, and nothing is
                        // applied until the confirm button.
                        tempMonth[0] = yearMonthList.get(position);
                        tempMonth[1] = position + "";
                    });
            timeDialog.setGravity(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        timeDialog.showDialog();
    }

    @Override
    public void closeTimePOP() {

    }

    @Override
    public void selectTimePOP(int position) {


    }

    public String getMonth() {
        return month;
    }

    /**
     * Changes the month used by the next load only; the title is not updated and no reload starts.
     */
    public void setMonth(String month) {
        this.month = month;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * Set to true on IDLE and false during a touch scroll or fling; showLoadData checks it before
     * touching the lists.
     */
    private boolean isCanFreshListData = true;

    // 横向滚动期间暂停刷新列表数据；触摸滚动时由当前滚动的表头联动其他表头
    @Override
    public void onScrollChanged(SynAndAsynHorizontalScrollView.ScrollType scrollType, HorizontalScrollView scrollView) {
        switch (scrollType) {
            case IDLE:
                isCanFreshListData = true;
                break;
            case TOUCH_SCROLL:
                isCanFreshListData = false;
                // The touched header registers each other header as its scroll-changed listener,
                // while each other header drops all of its own listeners. That leaves the touched
                // header as the only one holding listeners.
                for (SynAndAsynHorizontalScrollView scrollView1 : mScrollViewList) {
                    if (scrollView != scrollView1) {
                        ((SynAndAsynHorizontalScrollView) scrollView).addScrollChangedListener(scrollView1);
                        ((SynAndAsynHorizontalScrollView) scrollView)
                                .setSynAndAsynHorizontalScrollView((SynAndAsynHorizontalScrollView) scrollView);
                        scrollView1.removeAllViewListener();
                    }
                }
                break;
            case FLING:
                // A fling pauses refreshing but keeps whatever header links the last touch scroll
                // set up.
                isCanFreshListData = false;
                break;
            default:
                break;
        }
    }

}
