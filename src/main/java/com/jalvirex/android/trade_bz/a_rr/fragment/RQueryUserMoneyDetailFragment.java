/*
 * Shows the user's current holdings inside a detail screen. A one-page ViewPager hosts a header
 * fragment for totals, and a height-capped expandable list shows one row per holding. onCreateView
 * runs findViews, initData, setListeners and initViews in that order, and initViews asks
 * RQueryMoneyService for the hold list. getStoreData takes a holding list, fills the adapter and
 * writes the summed floating profit/loss into the header fragment. Row action buttons come back
 * through onClick, which opens a trade screen or requests quote data for the tapped holding.
 */
package com.jalvirex.android.trade_bz.a_rr.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.activity.RCollaterBuyOrSaleActivity;
import com.jalvirex.android.trade_bz.a_rr.activity.RCreditBuyActivity;
import com.jalvirex.android.trade_bz.a_rr.activity.RQueryDetailActivity;
import com.jalvirex.android.trade_bz.a_rr.activity.RSaleStockToMoneyActivity;
import com.jalvirex.android.trade_bz.a_rr.adapter.RHoldJumpAdapter;
import com.jalvirex.android.trade_bz.a_rr.bll.RQueryMoneyService;
import com.jalvirex.android.trade_bz.a_stock.bean.MyStoreStockBean;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.add.FragmentAdapter;
import com.jalvirex.android.trade_bz.add.RHeadHoldFragment;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.others.tools.TradeTools;
import com.jalvirex.android.trade_bz.request.RequestHqMark20003;
import com.jalvirex.android.trade_bz.utils.MutualHqUtils;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.invest_base.utils.ToastUtils;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.android.trade_bz.views.ListViewInScrollview;
import com.jalvirex.android.trade_bz.views.slideexpandlistview.ActionSlideExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own page-change listener for the pager and its own action-click listener for the
 * list rows, and both are hooked up in setListeners.
 */
public class RQueryUserMoneyDetailFragment extends AbsBaseFragment
        implements ViewPager.OnPageChangeListener, ActionSlideExpandableListView.OnActionClickListener {

    /**
     * 当期持有数据列表
     */
    private RHoldJumpAdapter mMyHoldAdapter;

    /**
     * 加载刷新框
     */
    private LinearLayout mLoading;
    /**
     * 无数据
     */
    private LinearLayout mLiNoData;

    /**
     * viewpager组件
     */
    private ViewPager      mViewPage;
    /**
     * 标点所在ViewGroup
     */
    private ViewGroup      mGroup;
    /**
     * 标点数组
     */
    private View[]         mPointForViewPager;
    /**
     * Host activity, cast in initData; the cast throws ClassCastException if the fragment is
     * placed in any other activity type.
     */
    private RQueryDetailActivity mActivity;
    /**
     * Header page built in initData; getStoreData writes the floating profit/loss total into it,
     * so it must exist before any holding data arrives.
     */
    private RHeadHoldFragment mRmbFragment;
    private ListViewInScrollview mLvMyStore = null;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 获取布局
        View returnView = inflater.inflate(R.layout.fragment_r_query_money_detail, null);

        // Views are looked up first because initData configures the pager and list and
        // setListeners attaches to them, so either would hit null fields if run earlier.
        findViews(returnView);

        initData();

        // 设置事件监听
        setListeners();

        // 加载数据
        initViews();
        return returnView;
    }

    @Override
    protected void findViews(View view) {
        mLoading = (LinearLayout) view.findViewById(R.id.ll_buy_or_sell_list_loading);
        mLiNoData = (LinearLayout) view.findViewById(R.id.lin_not_data_set);
        mLvMyStore = (ListViewInScrollview) view.findViewById(R.id.lv_show_stock);
        mViewPage = (ViewPager) view.findViewById(R.id.vp_multi_trade);
        mGroup = (ViewGroup) view.findViewById(R.id.ll_points);
        // Keeps the list from taking focus inside its scrolling parent.
        mLvMyStore.setFocusable(false);
    }

    @Override
    protected void setListeners() {
        // Page changes go to onPageSelected, which recolors the page dots.
        mViewPage.addOnPageChangeListener(this);
        // Only these five row button ids are reported to onClick; a button left out of this list
        // never reaches its handler.
        mLvMyStore.setItemActionListener(this, R.id.tv_credit_buy, R.id.tv_credit_sell, R.id.tv_ticket_sell,
                R.id.tv_rz_buy, R.id.tv_hq);
    }

    @Override
    protected void initData() {
        mActivity = (RQueryDetailActivity) getActivity();
        mMyHoldAdapter = new RHoldJumpAdapter(mActivity);
        // The service is handed this fragment, and initViews calls it right after, so it must be
        // created here before initViews runs.
        mService = new RQueryMoneyService(this);
        FragmentAdapter pageTradeAdapter = new FragmentAdapter(getChildFragmentManager());

        // Only this one page is added, so the pager holds just the header and the dot array below
        // gets length 1.
        mRmbFragment = new RHeadHoldFragment();
        Bundle bd = new Bundle();
        bd.putString("moneyType", "0");
        mRmbFragment.setArguments(bd);
        pageTradeAdapter.addFragment(mRmbFragment);

        mViewPage.setAdapter(pageTradeAdapter);
        // One slot per pager page, indexed by page position and read by onPageSelected.
        mPointForViewPager = new View[pageTradeAdapter.getCount()];

        // Caps the list height to the screen space left after the status bar and a 383 dp
        // allowance: e.g. if the three calls return 1920, 60 and 1149 px, the list may grow to 711
        // px.
        float height = ScreenUtils.getScreenHeight(mActivity) - ScreenUtils.getStatusBarHeight(mActivity) - ScreenUtils.dp2px(mActivity, 383.0F);

        mLvMyStore.setMaxHeight((int) height);

        mLvMyStore.setDivider(null);
        mLvMyStore.setAdapter(mMyHoldAdapter, mLvMyStore, R.id.ll_parent, R.id.ll_hold_expand);
    }

    @Override
    protected void initViews() {
        // Starts the holdings request through the service created in initData.
        mService.getHoldList();
    }

    /**
     * 获取持仓列表数据
     *
     * @param storeList 持仓列表
     */
    public void getStoreData(ArrayList<MyStoreStockBean> storeList) {
        // A null list and an empty list both take the no-data branch.
        if (storeList != null && storeList.size() != 0) {
            mLvMyStore.setVisibility(View.VISIBLE);
            mLiNoData.setVisibility(View.GONE);
            mLoading.setVisibility(View.GONE);
            // 加载当前持仓列表
            mMyHoldAdapter.setListData(storeList);
            mMyHoldAdapter.notifyDataSetChanged();

            // Sums floating profit/loss over every row: e.g. converted values 12.5 and -3.0 give
            // 9.5, sent to the header as "9.5"; the double is not rounded, so 0.1 plus 0.2 would
            // arrive as 0.30000000000000004.
            double floatYKS = 0d;
            for (MyStoreStockBean storeStockBean : storeList) {
                floatYKS = floatYKS + TradeUtils.formatString(storeStockBean.getFloat_yk());
            }
            mRmbFragment.setFloatYksData(String.valueOf(floatYKS));
        } else {
            mLvMyStore.setVisibility(View.GONE);
            mLiNoData.setVisibility(View.VISIBLE);
            mLoading.setVisibility(View.GONE);
            // An empty string clears the header's total rather than showing zero.
            mRmbFragment.setFloatYksData("");
        }
    }

    /**
     * Required by OnPageChangeListener; scrolling and scroll-state changes need no handling here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Paints the dot at the selected position dark and every other dot light; with the single
        // page built in initData the loop runs once.
        for (int i = 0; i < mPointForViewPager.length; i++) {
            if (position == i) {
                mPointForViewPager[position].setBackgroundResource(R.drawable.radio_dark);
            }
            if (position != i) {
                mPointForViewPager[i].setBackgroundResource(R.drawable.radio_light);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 持仓查询服务
     */
    RQueryMoneyService mService;

    @Override
    public void onClick(View itemView, View clickedView, int position) {
        // Routes by the id of the tapped button; position is the row index used to fetch the
        // holding from the adapter.
        int viewId = clickedView.getId();
        if (viewId == R.id.tv_credit_buy) {
            // 担保品买入
            onCreditBuy(position);
        } else if (viewId == R.id.tv_credit_sell) {
            // 担保品卖出
            onCreditSale(position);
        } else if (viewId == R.id.tv_ticket_sell) {
            // 卖券还款
            onTicketSell(position);
        } else if (viewId == R.id.tv_rz_buy) {
            // 融资买入
            onRzBuy(position);
        } else if (viewId == R.id.tv_hq) {
            // 行情
            onHq(position);
        }
    }

    /**
     * Takes the code and converted market of the tapped holding and starts
     * RCollaterBuyOrSaleActivity with "buyOrSale" 0.
     */
    public void onCreditBuy(int location) {
        String stock_code = mMyHoldAdapter.getItem(location).getStock_code();
        String market = TradeTools.transferMarket(mMyHoldAdapter.getItem(location).getExchange_type());
        Bundle data = new Bundle();
        data.putString("code", stock_code);
        data.putString("market", market);
        Intent intent = new Intent(mActivity, RCollaterBuyOrSaleActivity.class);
        data.putInt("buyOrSale", 0);
        intent.putExtras(data);
        startActivity(intent);
    }

    /**
     * Identical to onCreditBuy except that "buyOrSale" is 1.
     */
    public void onCreditSale(int location) {
        String stock_code = mMyHoldAdapter.getItem(location).getStock_code();
        String market = TradeTools.transferMarket(mMyHoldAdapter.getItem(location).getExchange_type());
        Bundle data = new Bundle();
        data.putString("code", stock_code);
        data.putString("market", market);
        Intent intent = new Intent(mActivity, RCollaterBuyOrSaleActivity.class);
        data.putInt("buyOrSale", 1);
        intent.putExtras(data);
        startActivity(intent);
    }

    /**
     * Starts RSaleStockToMoneyActivity with the same code and market extras and a fixed
     * "buyOrSale" of 1.
     */
    private void onTicketSell(int location) {
        String stock_code = mMyHoldAdapter.getItem(location).getStock_code();
        String market = TradeTools.transferMarket(mMyHoldAdapter.getItem(location).getExchange_type());
        Bundle data = new Bundle();
        data.putString("code", stock_code);
        data.putString("market", market);
        Intent intent = new Intent(mActivity, RSaleStockToMoneyActivity.class);
        data.putInt("buyOrSale", 1);
        intent.putExtras(data);
        startActivity(intent);
    }

    /**
     * Sends only code and market, with no "buyOrSale" extra, and starts the activity through the
     * host activity rather than through the fragment.
     */
    private void onRzBuy(int location) {
        String stock_code = mMyHoldAdapter.getItem(location).getStock_code();
        String market = TradeTools.transferMarket(mMyHoldAdapter.getItem(location).getExchange_type());
        Bundle data = new Bundle();
        data.putString("code", stock_code);
        data.putString("market", market);
        Intent intent = new Intent(mActivity, RCreditBuyActivity.class);
        intent.putExtras(data);
        mActivity.startActivity(intent);
    }

    /**
     * Looks up the quote record for the tapped holding and, on success, opens its stock page with
     * trade type "1".
     */
    public void onHq(int location) {
        MyStoreStockBean bean = mMyHoldAdapter.getItem(location);
        HashMap<String, String> map = new HashMap<>();
        // The request key is the converted market, a colon, then the stock code, so each request
        // asks for one stock.
        String stockList = TradeTools.transferMarket(bean.getExchange_type()) + ":" + bean.getStock_code();
        map.put("stock_list", stockList);
        map.put("version", "1");
        RequestHqMark20003 requestHqMark = new RequestHqMark20003(map, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle result) {
                // The reply is a JSON array string; an empty string or an empty array opens
                // nothing.
                String value = result.getString("RequestHqMark20003");
                try {
                    if (!TextUtils.isEmpty(value)) {
                        JSONArray array = new JSONArray(value);
                        if (array.length() > 0) {
                            // Fields are read by position, 0 code, 1 name and 3 market, with index
                            // 2 skipped; optString yields an empty string for any index that is
                            // missing.
                            String stockCode = array.optString(0);
                            String stockName = array.optString(1);
                            String stockMarket = array.optString(3);
                            JSONObject object = new JSONObject();
                            object.put("stockCode", stockCode);
                            object.put("stockName", stockName);
                            object.put("stockMarket", stockMarket);
                            object.put("tradeType", "1");
                            // The page is opened with the source tag "trade" and the object
                            // holding the three fields plus tradeType.
                            MutualHqUtils.getInstance().startStockPage("trade", object);
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed to the log; the user sees no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Context context, Bundle result) {
                // A failure shows the error_info text from the result as a toast.
                ToastUtils.toast(context, result.getString("error_info"));
            }
        });
        requestHqMark.request();
    }

}
