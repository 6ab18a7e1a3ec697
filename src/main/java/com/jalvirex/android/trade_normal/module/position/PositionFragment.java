/*
 * Shows the account's stock positions in a pull-to-refresh list above a three-page pager of
 * per-currency balance pages with dot indicators. A posted Runnable repeats the position-list
 * query and the three balance queries at a configured interval. It runs only while the fragment is
 * visible and resumed. Results come back from the presenter through onGetPositionList and
 * onGetAssetsInfo. Each row's buy, sell and quote actions become a ModuleMessage sent through
 * ModuleManager. Before the quote action is sent, the stock's type and market are looked up in a
 * cached quote list and fetched again when missing.
 */
package com.jalvirex.android.trade_normal.module.position;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.wrapper.EmptyWrapper;
import com.jalvirex.android.recyclerviewlib.wrapper.ErrorWrapper;
import com.jalvirex.android.recyclerviewlib.wrapper.LoadingWrapper;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_base.tool.fuzzyquery.QueryStockMarket;
import com.jalvirex.android.trade_base.view.MyViewPager;
import com.jalvirex.android.trade_base.view.WudangBean;
import com.jalvirex.android.trade_normal.data.bean.AssetsInfoBean;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;
import com.jalvirex.invest_base.ui.fragments.InvestBaseFragment;
import com.jalvirex.invest_base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view, as the row action listener of the list adapter and as the
 * pull-to-refresh listener, so all of these callbacks arrive at this one object.
 */
public class PositionFragment extends TradeBaseFragment implements PositionConstract.IView, PositionListAdapter.OnRecyclerViewPositionOnClickListener, OnRefreshListener {

    private SmartRefreshLayout mRefresh;

    private MyViewPager mVpTnPosition;
    private RecyclerView mRlPosition;
    private ViewGroup mViewGroup;

    private PositionListAdapter mPositionListAdapter;
    private AssetsBalanceFragment mAssetsBalanceFragmentOne;
    private AssetsBalanceFragment mAssetsBalanceFragmentTwo;
    private AssetsBalanceFragment mAssetsBalanceFragmentThird;

    private EmptyWrapper<PositionBean> mEmptyWrapper;
    private ErrorWrapper<PositionBean> mErrorWrapper;
    private LoadingWrapper<PositionBean> mLoadingWrapper;

    private PositionConstract.IPresenter mPresenter;

    /**
     * Set at the end of lazyLoad and cleared in onDestroyView. The periodic Runnable checks it so
     * it never queries the presenter before the views exist or after they are gone.
     */
    private boolean mAfterCreateView;

    /**
     * Money-type codes passed to queryAssetsInfo. The same code comes back in onGetAssetsInfo and
     * picks which balance page gets the result.
     */
    private final String moneyTypeRMB = "0";
    private final String moneyTypeDollar = "1"; // 美元
    private final String moneyTypeHongKong = "2"; // 港币


    /**
     * One dot view per pager page, indexed like the pages; filled by setDotNumber and recoloured
     * by setPositionCurrentItem.
     */
    private View[] mPointDotNumber;
    private AssetsBalanceAdapter mAssetsBalanceAdapter;
    /**
     * Quote records from the latest successful requestWudang call. Each success replaces the
     * contents, and SelectPosition reads them to fill a position's stock type and market.
     */
    private List<WudangBean> mWudangBeans = new ArrayList<>();
    private QueryStockMarket mQueryStockMarket;
    /**
     * True while no refresh loop is scheduled. It stops onFragmentVisible and onResume, which can
     * both fire, from posting the Runnable twice. Pausing or hiding the fragment resets it to
     * true.
     */
    private boolean isRefresh = true;
    private AnimationDrawable mLoadingDrawable;
    /**
     * The presenter is injected here before the fragment is attached. createRabbetFragmentView
     * calls attachView on it, so building this fragment any other way leaves mPresenter null.
     */
    public static PositionFragment newInstance(Bundle argument) {
        PositionFragment tabThreeFragment = new PositionFragment();
        tabThreeFragment.setArguments(argument);
        PositionConstract.IPresenter positionPresenter = new PositionPresenter();
        tabThreeFragment.setPresenter(positionPresenter);
        return tabThreeFragment;
    }

    @Override
    protected int getFragmentViewRes() {
        return R.layout.fragment_tn_position;
    }

    @Override
    protected boolean lazyLoadEnable() {
        return true;
    }


    /**
     * The order matters: findViews must set mRlPosition and mRefresh before initData gives the
     * RecyclerView its adapter, and the adapters must exist before initViews and setListeners use
     * them.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        findViews(getFragmentView());
        initData();
        initViews();
        setListeners();
        mAfterCreateView = true;
    }

    @Nullable
    @Override
    public View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mPresenter.attachView(this);
        return super.createRabbetFragmentView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // A zero delay runs the first refresh at once; the Runnable then reschedules itself.
        if (isRefresh && handler != null) {
            handler.postDelayed(runnable, 0);
            isRefresh = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isRefresh && handler != null) {
            handler.postDelayed(runnable, 0);
            isRefresh = false;
        }
    }

    @Override
    protected void onFragmentUnVisible() {
        super.onFragmentUnVisible();


        // Stops the repeat loop while hidden and marks it for restart on the next visible or
        // resume event.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            isRefresh = true;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeCallbacks(runnable);
            isRefresh = true;
        }
    }

    final Handler handler = new Handler();
    /**
     * Self-rescheduling refresh loop. With an interval setting of 5 the next run is posted 5 ×
     * 1000 = 5000 ms later. It keeps rescheduling even when mAfterCreateView is false, but then it
     * sends no request.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mAfterCreateView) {
                requestPositionData();
            }
            handler.postDelayed(this, TradeConfigManager.getInstance().getItemConfig().getPositionRefreshInterval() * 1000);
        }
    };

    /**
     * The adapters are nested outermost first: loading, then error, then empty, then the position
     * list. The outermost wrapper is set on the RecyclerView and is the one notified on every
     * change. This replaces the layout manager set in findViews with a plain LinearLayoutManager.
     */
    @Override
    protected void initData() {
        mQueryStockMarket = new QueryStockMarket();
        mAssetsBalanceAdapter = new AssetsBalanceAdapter(getFragmentManager());
        mPositionListAdapter = new PositionListAdapter(_mActivity);
        mEmptyWrapper = new EmptyWrapper<>(_mActivity, mPositionListAdapter);
        mEmptyWrapper.setEmptyView(R.layout.item_empty_view);
        mErrorWrapper = new ErrorWrapper<>(_mActivity, mEmptyWrapper);
        mErrorWrapper.setErrorView(R.layout.item_error_view);
        mLoadingWrapper = new LoadingWrapper<>(_mActivity, mErrorWrapper);
        initLoading(mLoadingWrapper);

        mPositionListAdapter.setOnPositionClickListener(this);
        mPositionListAdapter.setIsShowItem(true);
        mRlPosition.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRlPosition.setAdapter(mLoadingWrapper);
    }

    /**
     * The loading row fills the list's whole area and starts its frame animation at once. The
     * drawable in iv_loading must be an AnimationDrawable, or the cast fails.
     */
    private void initLoading(LoadingWrapper<PositionBean> loadingWrapper) {
        View inflate = LayoutInflater.from(_mActivity).inflate(R.layout.item_tb_loading_view, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingWrapper.setLoadingView(inflate);
        ImageView ivLoading = (ImageView) inflate.findViewById(R.id.iv_loading);
        mLoadingDrawable = (AnimationDrawable) ivLoading.getDrawable();
        mLoadingDrawable.start();
    }

    @Override
    protected void setListeners() {
        mRefresh.setOnRefreshListener(this);
        // Only page selection matters here. It keeps the dot indicators in step with the swiped
        // page.
        mVpTnPosition.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                onPageSelectedChecked(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void findViews(View view) {
        mRefresh = (SmartRefreshLayout) view.findViewById(R.id.refresh);
        mRefresh.setEnableLoadMore(false);

        mVpTnPosition = (MyViewPager) view.findViewById(R.id.vp_tn_position);
        mViewGroup = (ViewGroup) view.findViewById(R.id.ll_tn_dot);

        // 股票持仓
        mRlPosition = (RecyclerView) view.findViewById(R.id.rl_tn_list);
        // This layout manager gives item views full width and wrapped height by default. initData
        // later replaces it on the same RecyclerView.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRlPosition.setLayoutManager(layoutManager1);
    }

    /**
     * Pages are added in the order One, Third, Two. Going by the routing in onGetAssetsInfo, page
     * 0 shows RMB, page 1 Hong Kong dollars and page 2 US dollars. The offscreen limit of size − 1
     * (2 here) keeps all three pages alive, so balances pushed into off-screen pages are not lost.
     * It also requests data once right away, before the refresh loop's first run.
     */
    @Override
    protected void initViews() {
        List<InvestBaseFragment> mFragmentsList = new ArrayList<>();
        mAssetsBalanceFragmentOne = new AssetsBalanceFragment();
        mAssetsBalanceFragmentOne.setArguments(new Bundle());
        mFragmentsList.add(mAssetsBalanceFragmentOne);

        mAssetsBalanceFragmentThird = new AssetsBalanceFragment();
        mAssetsBalanceFragmentThird.setArguments(new Bundle());
        mFragmentsList.add(mAssetsBalanceFragmentThird);

        mAssetsBalanceFragmentTwo = new AssetsBalanceFragment();
        mAssetsBalanceFragmentTwo.setArguments(new Bundle());
        mFragmentsList.add(mAssetsBalanceFragmentTwo);
        mAssetsBalanceAdapter.setFragmentsData(mFragmentsList);
        mVpTnPosition.setAdapter(mAssetsBalanceAdapter);
        mVpTnPosition.setOffscreenPageLimit(mFragmentsList.size() - 1);
        setDotNumber();
        requestPositionData();
    }

    /**
     * Builds one 20×20 px dot with 10 px side margins for each pager page. Only the first starts
     * dark, matching the initial page 0.
     */
    private void setDotNumber() {
        mPointDotNumber = new View[mAssetsBalanceAdapter.getCount()];
        for (int i = 0; i < mAssetsBalanceAdapter.getCount(); i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
            layoutParams.setMargins(10, 0, 10, 0);
            TextView textView = new TextView(getActivity());
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(layoutParams);
            mPointDotNumber[i] = textView;
            if (i == 0) {
                mPointDotNumber[i].setBackgroundResource(R.drawable.th_shape_radio_dark);
            } else {
                mPointDotNumber[i].setBackgroundResource(R.drawable.th_shape_radio_light);
            }
            mViewGroup.addView(mPointDotNumber[i]);
        }
    }

    /**
     * Sends four independent requests: the position list, then one balance query per money type.
     * Each answer arrives separately through onGetPositionList or onGetAssetsInfo, in no order
     * this code fixes.
     */
    private void requestPositionData() {
        // 持仓列表
        mPresenter.queryPositionList("2");
        // RMB
        mPresenter.queryAssetsInfo(moneyTypeRMB);
        // USD
        mPresenter.queryAssetsInfo(moneyTypeDollar);
        // HKD
        mPresenter.queryAssetsInfo(moneyTypeHongKong);
    }

    @Override
    public void setPresenter(PositionConstract.IPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Detaching the presenter and clearing the flag stop later refresh ticks from calling into a
     * destroyed view hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachView();
        mAfterCreateView = false;
    }

    public void onPageSelectedChecked(int position) {
        mVpTnPosition.setCurrentItem(position, false);
        setPositionCurrentItem(position);
    }

    /**
     * Darkens the dot at the selected index and lightens all others. Exactly one dot is dark after
     * each call.
     */
    private void setPositionCurrentItem(int position) {
        for (int i = 0; i < mAssetsBalanceAdapter.getCount(); i++) {
            if (position == i) {
                mPointDotNumber[position].setBackgroundResource(R.drawable.th_shape_radio_dark);
            }
            if (position != i) {
                mPointDotNumber[i].setBackgroundResource(R.drawable.th_shape_radio_light);
            }
        }
    }

    /**
     * The list is shown first and only then are the quote records requested, so rows appear before
     * stock types are known. A running pull-to-refresh is ended only on this success path.
     */
    @Override
    public void onGetPositionList(List<PositionBean> dataList) {
        mPositionListAdapter.setDataList(dataList);
        mLoadingWrapper.finishLoading();
        mErrorWrapper.releaseErrorStatus();
        mLoadingWrapper.notifyDataSetChanged();
        if (mRefresh != null && mRefresh.getState() == RefreshState.Refreshing) {
            mRefresh.finishRefresh();
        }

        // Maps each stock code to its converted market. A code held on two exchanges keeps only
        // the last one's market, because the HashMap overwrites by key. An empty list sends no
        // quote request.
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        for (int i = 0; i < dataList.size(); i++) {
            PositionBean positionBean = dataList.get(i);
            stringStringHashMap.put(positionBean.getStock_code(), StockInfoTool.transferMarket(positionBean.getExchange_type()));
        }

        if (stringStringHashMap.size() > 0) {
            requserStockType(stringStringHashMap, null, null);
        }
    }

    /**
     * Fetches quote records for the given code-to-market map and replaces the cache. With null
     * type and bean, as after a list load, it only refreshes the cache. With both given, as from a
     * quote tap, it then performs that jump. Errors only show a toast; the cache keeps its
     * previous contents.
     */
    private void requserStockType(HashMap<String, String> hashMap, final String type, final PositionBean positionBean) {
        mQueryStockMarket.requestWudang(hashMap, new TKValueCallback<List<WudangBean>>() {
            @Override
            public void onSuccess(List<WudangBean> data) {
                mWudangBeans.clear();
                mWudangBeans.addAll(data);
                if (positionBean != null && !TextUtils.isEmpty(type)) {
                    positionJump(type, positionBean);
                }
            }

            @Override
            public void onError(Throwable error) {
                ToastUtils.toast(_mActivity, error.getMessage());
            }
        });
    }

    /**
     * Copies stock type and market from every cached record whose trimmed code and trimmed name
     * both equal the position's. A later match overwrites an earlier one. Any exception while
     * comparing an entry, such as a null field, is printed and the loop goes on to the next entry.
     */
    private void SelectPosition(List<WudangBean> list, PositionBean bean) {

        for (int i = 0; i < list.size(); i++) {
            WudangBean wudangBean = list.get(i);
            try {
                if (bean.getStock_code().trim().equals(wudangBean.getCode().trim())
                        && bean.getStock_name().trim().equals(wudangBean.getName().trim())) {
                    bean.setStktype(wudangBean.getStktype());
                    bean.setMarket(wudangBean.getMarket());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The type is stored on the matching page even when dataList is null or empty. Any other money
     * type is ignored.
     */
    @Override
    public void onGetAssetsInfo(String moneyType, List<AssetsInfoBean> dataList) {
        if (moneyTypeRMB.equals(moneyType)) {
            mAssetsBalanceFragmentOne.setPositionType(moneyType);
        } else if (moneyTypeDollar.equals(moneyType)) {
            mAssetsBalanceFragmentTwo.setPositionType(moneyType);
        } else if (moneyTypeHongKong.equals(moneyType)) {
            mAssetsBalanceFragmentThird.setPositionType(moneyType);
        }
        // Each entry is handed to the same page in list order.
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                AssetsInfoBean assetsInfoBean = dataList.get(i);
                if (moneyTypeRMB.equals(moneyType)) {
                    mAssetsBalanceFragmentOne.setMoneyType(assetsInfoBean);
                } else if (moneyTypeDollar.equals(moneyType)) {
                    mAssetsBalanceFragmentTwo.setMoneyType(assetsInfoBean);
                } else if (moneyTypeHongKong.equals(moneyType)) {
                    mAssetsBalanceFragmentThird.setMoneyType(assetsInfoBean);
                }
            }
        }
    }

    /**
     * Switches the list to its error row and shows the message as a toast.
     */
    @Override
    public void onPositionError(String errorText) {
        mLoadingWrapper.finishLoading();
        mErrorWrapper.error();
        mLoadingWrapper.notifyDataSetChanged();
        Toast.makeText(_mActivity, errorText, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only the quote action needs stock type and market. If matching against the cache leaves the
     * type empty, a one-stock lookup is made and the jump is deferred to its success callback. Buy
     * and sell jump at once with whatever the bean holds.
     */
    @Override
    public void onPositionClick(String type, int position, PositionBean positionBean) {

        if (PositionListAdapter.TRADE_TYPE_HQ.equals(type)) {

            SelectPosition(mWudangBeans, positionBean);
            if (TextUtils.isEmpty(positionBean.getStktype())) {
                HashMap<String, String> stringStringHashMap = new HashMap<>();
                stringStringHashMap.put(positionBean.getStock_code(), StockInfoTool.transferMarket(positionBean.getExchange_type()));
                requserStockType(stringStringHashMap, type, positionBean);
            } else {
                positionJump(type, positionBean);
            }
        } else {
            positionJump(type, positionBean);
        }

    }

    /**
     * Called by the adapter after a row tap changes which row is expanded. Rebinding every row
     * through the outermost wrapper lets each row show or hide its action panel.
     */
    @Override
    public void onNotifyDataSetChanged(View rootView) {
        mLoadingWrapper.notifyDataSetChanged();
    }

    /**
     * Builds a module message from the row action. Buy and sell send the same fields to the same
     * module and differ only in trade_type ("0" for buy, "1" for sell). The quote action uses
     * camel-case keys for its target module. For any other type the message carries an empty JSON
     * object and no target is set. The action value 4 is set the same way for every type.
     */
    private void positionJump(String type, PositionBean positionBean) {

        // Runs the cache match again, since the deferred quote path reaches this point after the
        // cache was just refreshed.
        SelectPosition(mWudangBeans, positionBean);

        ModuleMessage message = new ModuleMessage();
        JSONObject o = new JSONObject();
        try {
            if (PositionListAdapter.TRADE_TYPE_BUY.equals(type)) {
                message.setMsgNo("810");
                message.setToModule("trade.normal.multi");

                o.put("stock_code", positionBean.getStock_code());
                o.put("stock_name", positionBean.getStock_name());
                o.put("stock_type", positionBean.getStktype());
                o.put("market", positionBean.getMarket());
                o.put("trade_type", "0");
            } else if (PositionListAdapter.TRADE_TYPE_HQ.equals(type)) {
                // hqdispatcher
                o.put("stockCode", positionBean.getStock_code());
                o.put("stockName", positionBean.getStock_name());
                o.put("stockMarket", positionBean.getMarket());
                o.put("stockType", positionBean.getStktype());
                message.setMsgNo("201");
                message.setToModule("hqDispatcher");
            } else if (PositionListAdapter.TRADE_TYPE_SELL.equals(type)) {
                message.setMsgNo("810");
                message.setToModule("trade.normal.multi");
                o.put("stock_code", positionBean.getStock_code());
                o.put("stock_name", positionBean.getStock_name());
                o.put("stock_type", positionBean.getStktype());
                o.put("market", positionBean.getMarket());
                o.put("trade_type", "1");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAction(4);
        message.setParam(o.toString());
        ModuleManager.getInstance().sendModuleMessage(message);
    }

    /**
     * A pull reuses the same four requests as the timer; onGetPositionList ends the refresh
     * animation.
     */
    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {
        requestPositionData();
    }
}
