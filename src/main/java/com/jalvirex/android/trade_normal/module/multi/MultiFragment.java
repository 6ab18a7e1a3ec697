/*
 * Hosts a five-tab trading screen (buy, sell, revocation, position, query) in a ViewPager linked
 * to a TabLayout, and registers as the module "trade.normal.multi" to receive messages. Setup is
 * deferred: onActivityCreated posts a task that runs findViews, initData, initViews and
 * setListeners in that order, because initData reads the pager's id and initViews installs the
 * adapter that initData filled. The toolbar title follows the selected page through mTitleNameRes,
 * whose order matches the fragment list. A module message "810" switches to the buy or sell tab
 * and hands stock details to that tab's fragment.
 */
package com.jalvirex.android.trade_normal.module.multi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.thinkive.framework.module.IModule;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_normal.module.buyorsell.BuyOrSellFragment;
import com.jalvirex.android.trade_normal.module.position.PositionFragment;
import com.jalvirex.android.trade_normal.module.query.QueryFragment;
import com.jalvirex.android.trade_normal.module.revocation.RevocationFragment;
import com.jalvirex.invest_base.ui.fragments.wrappers.IInvestFragmentWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiFragment extends TradeBaseFragment implements MultiConstract.IView, IModule {
    private TabLayout mTabMulti;
    private ViewPager mVpMulti;
    private MultiFragmentAdapter mFragmentAdapter;
    private MultiConstract.IPresenter mPresenter;
    private List<TradeBaseFragment> mFragmentList;
    private BuyOrSellFragment mBuyFragment;
    private BuyOrSellFragment mSellFragment;
    private View mView;
    private TitleFragmentWrapper mToolBarWrapper;
    /**
     * Tab to open first, parsed from the "index" argument string; it stays 0 when there are no
     * arguments.
     */
    private int mIndex;//初始页签下标 0:买入 1:卖出
    /**
     * Title per pager position, so entries must stay in the same order as the fragments added to
     * mFragmentList.
     */
    private int[] mTitleNameRes = {
            R.string.tn_multi_title_buy,
            R.string.tn_multi_title_sell,
            R.string.tn_multi_title_revocation,
            R.string.tn_multi_title_position,
            R.string.tn_multi_title_query
    };

    /**
     * Builds the fragment with the caller's arguments and attaches a title-bar wrapper with empty
     * text and a status-bar wrapper; initViews later finds the title wrapper in getWrappers() to
     * drive the title.
     */
    public static MultiFragment newInstance(Bundle bundle) {
        MultiFragment fragment = new MultiFragment();
        fragment.setArguments(bundle);
        fragment.addWrapper(new TitleFragmentWrapper(fragment, ""));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        return fragment;
    }

    @Override
    protected void initData() {
        // Registering under this name is what lets onModuleMessage receive messages addressed to
        // "trade.normal.multi".
        ModuleManager.getInstance().registerModule(this, "trade.normal.multi");
        mFragmentAdapter = new MultiFragmentAdapter(getChildFragmentManager());
        mFragmentList = new ArrayList<>();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The index argument is read as a string, not an int, and must parse as a decimal
            // integer; when the key is absent it falls back to "0".
            String index = bundle.getString("index", "0");
            mIndex = Integer.parseInt(index);
        }
        Bundle buyArgument = new Bundle();
        // Only the tab named by mIndex gets a copy of all incoming arguments; e.g. index "1" gives
        // the sell fragment the full bundle plus page_type 1, while the buy fragment gets
        // page_type 0 alone.
        if (bundle != null && mIndex == 0) {
            buyArgument.putAll(bundle);
        }
        buyArgument.putInt("page_type", 0);
        // Looks up a child fragment that FragmentPagerAdapter may already have added under its own
        // tag, so a recreated screen reuses it instead of adding a duplicate; this reads mVpMulti,
        // so findViews must have run first.
        mBuyFragment = (BuyOrSellFragment) getChildFragmentManager().findFragmentByTag(makeFragmentName(mVpMulti.getId(), 0));
        if (mBuyFragment == null) {
            mBuyFragment = BuyOrSellFragment.newInstance(buyArgument);
        }
        mBuyFragment.setName(getString(R.string.tn_multi_buy_title_text));
        Bundle sellArgument = new Bundle();
        if (bundle != null && mIndex == 1) {
            sellArgument.putAll(bundle);
        }
        sellArgument.putInt("page_type", 1);
        mSellFragment = (BuyOrSellFragment) getChildFragmentManager().findFragmentByTag(makeFragmentName(mVpMulti.getId(), 1));
        if (mSellFragment == null) {
            mSellFragment = BuyOrSellFragment.newInstance(sellArgument);
        }
        mSellFragment.setName(getString(R.string.tn_multi_sell_title_text));
        // The remaining tabs receive the raw arguments, which may be null.
        RevocationFragment revocationFragment = (RevocationFragment) getChildFragmentManager().findFragmentByTag(makeFragmentName(mVpMulti.getId(), 2));
        if (revocationFragment == null) {
            revocationFragment = RevocationFragment.newInstance(bundle);
        }
        revocationFragment.setName(getString(R.string.tn_multi_revocation_title_text));
        PositionFragment positionFragment = (PositionFragment) getChildFragmentManager().findFragmentByTag(makeFragmentName(mVpMulti.getId(), 3));
        if (positionFragment == null) {
            positionFragment = PositionFragment.newInstance(bundle);
        }
        positionFragment.setName(getString(R.string.tn_multi_position_title_text));
        QueryFragment queryFragment = (QueryFragment) getChildFragmentManager().findFragmentByTag(makeFragmentName(mVpMulti.getId(), 4));
        if (queryFragment == null) {
            queryFragment = QueryFragment.newInstance(bundle);
        }
        queryFragment.setName(getString(R.string.tn_multi_query_title_fragment));
        // List order defines pager positions 0 to 4 and must match mTitleNameRes and the 0/1
        // buy/sell positions used by refreshPosition and selectBuyOrSell.
        mFragmentList.add(mBuyFragment);
        mFragmentList.add(mSellFragment);
        mFragmentList.add(revocationFragment);
        mFragmentList.add(positionFragment);
        mFragmentList.add(queryFragment);
        // The list is handed over before initViews sets the adapter on the pager, so the pager's
        // first layout already sees all five pages.
        mFragmentAdapter.setDataList(mFragmentList);
    }

    @Override
    protected void setListeners() {
        mVpMulti.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the toolbar title in step with swipes and tab taps; mToolBarWrapper was
                // set in initViews, which runs before this listener is added.
                mToolBarWrapper.setTitleText(mTitleNameRes[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void findViews(View view) {
        mTabMulti = view.findViewById(R.id.tab_multi);
        mVpMulti = view.findViewById(R.id.vp_multi);
    }

    @Override
    protected void initViews() {
        mVpMulti.setAdapter(mFragmentAdapter);
        // With five pages, a limit of 4 keeps every page alive whichever one is selected, so tabs
        // keep their state when switching.
        mVpMulti.setOffscreenPageLimit(4);
        // Tab labels come from the adapter's getPageTitle, that is, the name each fragment
        // received through setName.
        mTabMulti.setupWithViewPager(mVpMulti);
        mVpMulti.setCurrentItem(mIndex);
        List<IInvestFragmentWrapper> wrappers = getWrappers();
        // Picks the title wrapper attached in newInstance and sets the initial title for the page
        // chosen by mIndex; if several title wrappers exist, the last one wins.
        for (IInvestFragmentWrapper wrapper : wrappers) {
            if (wrapper instanceof TitleFragmentWrapper) {
                mToolBarWrapper = (TitleFragmentWrapper) wrapper;
                mToolBarWrapper.setTitleText(mTitleNameRes[mVpMulti.getCurrentItem()]);
            }
        }
    }

    @Override
    public void setPresenter(MultiConstract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter is attached on every view creation and detached in onDestroyView, so
        // setPresenter must be called before the view is created.
        mPresenter.attachView(this);
        // The inflated view is cached, so a later view recreation returns the same instance
        // instead of inflating again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_tn_multi, null);
        }
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup runs on the framework handler one millisecond later rather than inline; findViews
        // must come first because initData and initViews use the pager.
        JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("devuser_multiFragment1");
                findViews(mView);
                Log.d("devuser_multiFragment2");
                initData();
                Log.d("devuser_multiFragment3");
                initViews();
                Log.d("devuser_multiFragment4");
                setListeners();
                Log.d("devuser_multiFragment5");
            }
        }, 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachView();
    }

    @Override
    public void stopRefreshIcon() {
        // Null until initViews has found the title wrapper, so earlier calls do nothing.
        if (mToolBarWrapper != null) {
            mToolBarWrapper.stopLoading();
        }
    }

    @Override
    public void refreshPosition() {
        int postion = mVpMulti.getCurrentItem();
        if (mFragmentList != null && mFragmentList.get(postion) != null) {
            // Only the buy (0) and sell (1) tabs are asked to refresh their position entrust data;
            // the other tabs are left alone.
            if (postion < 2) {
                mFragmentList.get(postion).refreshPositionNormalEntrust();
            }
        }
    }

    @Override
    public String onMessageReceive(AppMessage msg) {
        return null;
    }

    @Override
    public void onModuleMessage(ModuleMessage msg) {
        String msgNo = msg.getMsgNo();
        String toModule = msg.getToModule();
        // Messages for other modules and other message numbers are ignored; for "810" the param
        // must be a JSON object string, and malformed JSON is printed and dropped.
        if ("trade.normal.multi".equals(toModule)) {
            switch (msgNo) {
                case "810":
                    String param = msg.getParam();
                    if (!TextUtils.isEmpty(param)) {
                        try {
                            JSONObject paramJson = new JSONObject(param);
                            selectBuyOrSell(paramJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    }

    private void selectBuyOrSell(JSONObject paramJson) {
        // optString yields an empty string for a missing key, so absent stock fields are passed on
        // as empty strings.
        String tradeType = paramJson.optString("trade_type");
        String stockCode = paramJson.optString("stock_code");
        String stockName = paramJson.optString("stock_name");
        String stockType = paramJson.optString("stock_type");
        String market = paramJson.optString("market");
        // Only trade_type "0" selects the buy tab; any other value, including a missing one,
        // selects sell. Switching the page also fires onPageSelected, which updates the title.
        if ("0".equals(tradeType)) {
            mVpMulti.setCurrentItem(0);
            mBuyFragment.onTransmitStockInfo(stockCode, stockName, market, stockType);
        } else {
            mVpMulti.setCurrentItem(1);
            mSellFragment.onTransmitStockInfo(stockCode, stockName, market, stockType);
        }
    }
    /**
     * Reproduces the tag format FragmentPagerAdapter gives its fragments, e.g. pager id 123 and
     * position 2 give "android:switcher:123:2".
     */
    private String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }
}
