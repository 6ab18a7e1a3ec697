/*
 * Hosts the multi trading screen: a tab strip over a pager of five trade pages, set up only after
 * the activity exists. onActivityCreated posts a task that looks up the views, builds the pages,
 * attaches the adapter and wires the listeners, in that order. Page building reuses any pages the
 * child fragment manager kept. The fragment also registers as a module, so other modules can
 * switch it to the buy or sell page with stock details. Page visits, tab changes, the query click
 * and leaving the screen are recorded through TradeStatisticAgent, and refreshPosition forwards to
 * the current page.
 */
package com.jalvirex.android.trade_science_creation.module.multi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.thinkive.framework.module.IModule;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_science_creation.module.entrust.NormalEntrustFragment;
import com.jalvirex.android.trade_science_creation.module.entrust.NormalEntrustPositionAdapter;
import com.jalvirex.android.trade_science_creation.module.entrust.NormalEntrustPresenter;
import com.jalvirex.android.trade_science_creation.module.position.PositionFragment;
import com.jalvirex.android.trade_science_creation.module.query.AfterHoursTradingFragment;
import com.jalvirex.android.trade_science_creation.module.revocation.RevocationFragment;
import com.jalvirex.android.trade_science_creation.tool.TradeStatisticAgent;
import com.jalvirex.invest_base.ui.fragments.wrappers.IInvestFragmentWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 科创板-做多 首页。
 */

public class MultiKCFragment extends TradeBaseFragment implements MultiConstract.IView, IModule, View.OnClickListener {

    private TabLayout mTabMulti;
    private ViewPager mVpMulti;
    private MultiFragmentAdapter mFragmentAdapter;
    private List<TradeBaseFragment> fragmentList;
    private MultiConstract.IPresenter mPresenter;

    /**
     * The buy and sell pages are kept as fields so that module messages can switch to them and
     * hand them stock details.
     */
    private NormalEntrustFragment mBuyFragment;
    private NormalEntrustFragment mSellFragment;

    private View mView;
    /**
     * Holds the tab chosen by the caller through the "index" argument, and stays 0 without
     * arguments. It also decides which back event onDestroyView records.
     */
    private int mIndex = 0;
    private TextView mTvQuery;

    public MultiKCFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param extras
     * @return A new instance of fragment MultiKCFragment.
     */
    public static MultiKCFragment newInstance(Bundle extras) {
        MultiKCFragment multiFragment = new MultiKCFragment();
        multiFragment.setArguments(extras);
        // initViews later finds the title wrapper added here and keeps it as mToolBarWrapper,
        // which drives the refresh icon.
        multiFragment.addWrapper(new TitleFragmentWrapper(multiFragment, "科创板专区"));
        multiFragment.addWrapper(new TradeStatusBarWrapper(multiFragment));
        return multiFragment;
    }


    @Override
    protected void findViews(View view) {
        // Must run before initData, which reads the pager's id to build the fragment tags.
        mTabMulti = (TabLayout) view.findViewById(R.id.tab_multi);
        mVpMulti = (ViewPager) view.findViewById(R.id.vp_multi);
        mTvQuery = (TextView) view.findViewById(R.id.tv_query);
    }

    @Override
    protected void initData() {
        // Registers under the same name that onModuleMessage checks, so buy and sell callbacks
        // from other modules reach this fragment.
        ModuleManager.getInstance().registerModule(this, "trade.normal.multi");
        mFragmentAdapter = new MultiFragmentAdapter(getChildFragmentManager());

        fragmentList = new ArrayList<>();

        /**模块跳转，点买、卖入口**/
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The index arrives as a string, and a non-numeric value makes parseInt throw.
            String indexStr = arguments.getString("index", "0");
            mIndex = Integer.parseInt(indexStr);
        }


        Bundle buyArgument = new Bundle();
        // Caller arguments go only to the page being opened, so stock details meant for one side
        // do not prefill the other. For example, index 1 forwards them to the sell page, and buy
        // receives only page_type 0.
        if (arguments != null && mIndex == 0) {
            buyArgument.putAll(arguments);
        }

        buyArgument.putInt("page_type", 0);


        // After recreation, the child manager may still hold this page under the tag the pager
        // adapter gave it, so the page is reused rather than duplicated. The adapter, presenter,
        // name and root are reattached either way.
        mBuyFragment = (NormalEntrustFragment) getChildFragmentManager().findFragmentByTag(makeFragmentName(mVpMulti.getId(), 0));
        if (mBuyFragment == null) {
            mBuyFragment = NormalEntrustFragment.newFragment(buyArgument);
        }
        mBuyFragment.setAdapter(new NormalEntrustPositionAdapter(_mActivity));
        NormalEntrustPresenter buyPresenter = new NormalEntrustPresenter();
        mBuyFragment.setPresenter(buyPresenter);
        mBuyFragment.setName(getString(R.string.tn_multi_buy_title_text));
        mBuyFragment.setRootFragment(this);

        Bundle sellArgument = new Bundle();
        if (arguments != null && mIndex == 1) {
            sellArgument.putAll(arguments);
        }
        sellArgument.putInt("page_type", 1);


        mSellFragment = (NormalEntrustFragment) getChildFragmentManager().findFragmentByTag(makeFragmentName(mVpMulti.getId(), 1));
        if (mSellFragment == null) {
            mSellFragment = NormalEntrustFragment.newFragment(sellArgument);
        }
        mSellFragment.setAdapter(new NormalEntrustPositionAdapter(_mActivity));
        NormalEntrustPresenter sellPresenter = new NormalEntrustPresenter();
        mSellFragment.setPresenter(sellPresenter);
        mSellFragment.setName(getString(R.string.tn_multi_sell_title_text));
        mSellFragment.setRootFragment(this);

        // The revocation, position and after-hours pages always receive the full arguments,
        // whatever index was chosen.
        RevocationFragment revocationFragment = (RevocationFragment) getChildFragmentManager().findFragmentByTag(makeFragmentName(mVpMulti.getId(), 2));
        if (revocationFragment == null) {
            revocationFragment = RevocationFragment.newInstance(arguments, this);
        }
        revocationFragment.setName(getString(R.string.tn_multi_revocation_title_text));


        PositionFragment positionFragment = (PositionFragment) getChildFragmentManager().findFragmentByTag(makeFragmentName(mVpMulti.getId(), 3));
        if (positionFragment == null) {
            positionFragment = PositionFragment.newInstance(arguments, this);
        }
        positionFragment.setName(getString(R.string.tn_multi_position_title_text));


        AfterHoursTradingFragment afterHoursTradingFragment = (AfterHoursTradingFragment) getChildFragmentManager().findFragmentByTag(makeFragmentName(mVpMulti.getId(), 4));
        if (afterHoursTradingFragment == null) {
            afterHoursTradingFragment = AfterHoursTradingFragment.newInstance(arguments);
        }
        afterHoursTradingFragment.setName(getString(R.string.tn_multi_kc_title_query));


        // This order fixes the positions used by eventStatistic, the refresh-icon rule and
        // refreshPosition: 0 buy, 1 sell, 2 revocation, 3 position, 4 after-hours.
        fragmentList.add(mBuyFragment);
        fragmentList.add(mSellFragment);
        fragmentList.add(revocationFragment);
        fragmentList.add(positionFragment);
        fragmentList.add(afterHoursTradingFragment);

        mFragmentAdapter.setDataList(fragmentList);
    }

    @Override
    protected void setListeners() {
        mVpMulti.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages 0 to 3 show the refresh icon and page 4 hides it. Any running refresh
                // animation is stopped on every page change.
                if (0 == position || 1 == position || 2 == position || 3 == position) {
                    mToolBarWrapper.setIvRefreshVisibility(View.VISIBLE);
                } else {
                    mToolBarWrapper.setIvRefreshVisibility(View.GONE);
                }
                mToolBarWrapper.stopLoading();
                eventStatistic(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mTvQuery.setOnClickListener(this);
    }

    /**
     * Maps a position to an action label and event id and records them. Position 5 is not a tab
     * but the query click from onClick, and any other value records empty strings.
     */
    private void eventStatistic(int position) {
        String action = "";
        String objId = "";
        switch (position) {
            case 0:
                action = "买入";
                objId = "hldjnew.cfb.trade.100761";
                break;
            case 1:
                action = "卖出";
                objId = "hldjnew.cfb.trade.100762";
                break;
            case 2:
                action = "撤单";
                objId = "hldjnew.cfb.trade.100763";
                break;
            case 3:
                action = "持仓";
                objId = "hldjnew.cfb.trade.100764";
                break;
            case 4:
                action = "盘后";
                objId = "hldjnew.cfb.trade.100765";
                break;
            case 5:
                action = "查询";
                objId = "hldjnew.cfb.trade.100766";
                break;
            default:
                break;
        }
        TradeStatisticAgent.getmStatisticEvent().put(objId, "hldjnew.cfb.0.103", "i_group_name", action);
    }

    @Override
    protected void initViews() {
        mVpMulti.setAdapter(mFragmentAdapter);
        // With five pages, a limit of 4 keeps every page alive, so switching tabs does not rebuild
        // them.
        mVpMulti.setOffscreenPageLimit(4);
        mTabMulti.setupWithViewPager(mVpMulti);
        // Runs after setupWithViewPager so that the tab strip also shows the caller's chosen page.
        mVpMulti.setCurrentItem(mIndex);
        // Only the title wrapper is picked up. Its refresh icon follows the same 0-to-3 rule as
        // onPageSelected, applied to the starting page.
        for (IInvestFragmentWrapper wrapper : getWrappers()) {
            if (wrapper instanceof TitleFragmentWrapper) {
                mToolBarWrapper = (TitleFragmentWrapper) wrapper;
                mToolBarWrapper.setIvRefresh(R.drawable.tb_refresh_icon);
                int position = mVpMulti.getCurrentItem();
                if (0 == position || 1 == position || 2 == position || 3 == position) {
                    mToolBarWrapper.setIvRefreshVisibility(View.VISIBLE);
                } else {
                    mToolBarWrapper.setIvRefreshVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void setPresenter(MultiConstract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // mPresenter is null until setPresenter runs, so the hosting activity must set it before
        // the view is created.
        mPresenter.attachView(this);

        // The inflated view is cached, so a recreated view returns the same hierarchy. Its widgets
        // are looked up later, in the posted setup task.
        if (mView == null) {
            mView = layoutInflater.inflate(R.layout.fragment_trade_kc_multi, null);

        }
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup runs in a task posted with a 1 ms delay. Its order matters: findViews supplies the
        // pager id that initData needs, initData builds the adapter that initViews attaches, and
        // initViews sets the mToolBarWrapper that the page listener uses.
        JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                com.android.jalvirex.framework.util.Log.d("devuser_multiFragment1");
                findViews(mView);
                com.android.jalvirex.framework.util.Log.d("devuser_multiFragment2");
                initData();
                com.android.jalvirex.framework.util.Log.d("devuser_multiFragment3");
                initViews();
                com.android.jalvirex.framework.util.Log.d("devuser_multiFragment4");
                setListeners();
                com.android.jalvirex.framework.util.Log.d("devuser_multiFragment5");
            }
        }, 1);

        // The page visit is recorded right away, before the posted setup has run.
        TradeStatisticAgent.getmStatisticEvent().visitPage("hldjnew.cfb.trade.100760");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachView();

        // The back event is chosen by mIndex, the tab the screen was opened on, not the tab
        // showing when it closes. For example, a screen opened with index 2 and left on tab 0
        // still records the event for case 2.
        switch (mIndex) {
            case 0:
                TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.100767", "hldjnew.cfb.0.103", "i_group_name", "返回");
                break;
            case 1:
                TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101069", "hldjnew.cfb.0.103", "i_group_name", "返回");
                break;
            case 2:
                TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101103", "hldjnew.cfb.0.103", "i_group_name", "返回");
                break;
            case 3:
                TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101126", "hldjnew.cfb.0.103", "i_group_name", "返回");
                break;
            case 4:
                TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101146", "hldjnew.cfb.0.103", "i_group_name", "返回");
                break;
            default:break;
        }
        TradeStatisticAgent.getmStatisticEvent().visitPageFinish();
    }

    @Override
    public String onMessageReceive(AppMessage appMessage) {
        // App messages are not handled, and null is returned as the reply.
        return null;
    }

    @Override
    public void onModuleMessage(ModuleMessage moduleMessage) {
        String msgNo = moduleMessage.getMsgNo();
        String toModule = moduleMessage.getToModule();
        // Acts only on messages addressed to this fragment's registered name with number 810. An
        // empty param is ignored, and malformed JSON is printed and dropped.
        if ("trade.normal.multi".equals(toModule)) {
            switch (msgNo) {
                //(买卖持仓点击回调)
                case "810":
                    String param = moduleMessage.getParam();
                    if (!TextUtils.isEmpty(param)) {
                        try {
                            JSONObject paramJson = new JSONObject(param);
                            selectBuyOrSell(paramJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;

            }
        }
    }


    /**
     *
     * 持仓页面跳转，对应的买卖页面。
     * @param paramJson
     */
    private void selectBuyOrSell(JSONObject paramJson) {
        // optString returns an empty string for absent keys, so missing fields pass through as
        // empty values.
        String tradeType = paramJson.optString("trade_type");
        String stockCode = paramJson.optString("stock_code");
        String stockName = paramJson.optString("stock_name");
        String stockType = paramJson.optString("stock_type");
        String market = paramJson.optString("market");
        String stock_account = paramJson.optString("stock_account");

        // Only trade_type "0" opens the buy tab. Any other value, including a missing one, opens
        // the sell tab and also passes the stock account.
        if ("0".equals(tradeType)) {
            mVpMulti.setCurrentItem(0);
            //回调,设置股票代码、名称
            mBuyFragment.onTransmitStockInfo(stockCode, stockName, market, stockType);
        } else {
            mVpMulti.setCurrentItem(1);
            //回调,设置股票代码、名称
            mSellFragment.onTransmitStockInfo(stockCode, stockName, market, stockType);
            mSellFragment.setSellStockAccount(stock_account);
        }

    }

    /**
     * Reproduces the tag format FragmentPagerAdapter gives its pages, so the lookups in initData
     * find pages it added earlier. For example, pager id 7 and position 2 give
     * "android:switcher:7:2".
     */
    private String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    /**
     * 如果是整合页面，自己调用自己的刷新
     */
    @Override
    public void refreshPosition() {
        // Forwards to the current page's own refresh and skips the after-hours page at 4.
        // fragmentList stays null until the posted setup has run.
        int postion = mVpMulti.getCurrentItem();

        if (fragmentList != null && fragmentList.get(postion) != null && postion < 4) {
            TradeBaseFragment fragment = fragmentList.get(postion);
            fragment.refreshPosition();
        }
    }

    /**
     *
     * 停止标题栏刷新按钮的加载动画。
     */
    @Override
    public void stopRefreshIcon() {
        // The wrapper is null until initViews has run.
        if (mToolBarWrapper != null) {
            mToolBarWrapper.stopLoading();
        }
    }

    /**
     * Assigned in initViews. The page listener uses it without a check, which relies on initViews
     * running before setListeners.
     */
    private TitleFragmentWrapper mToolBarWrapper;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_query) {
            // Sends message 124 with business_type "0" and action 4 to the trade dispatcher
            // module, then records the query event as position 5.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("business_type","0");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ModuleMessage moduleMessage = new ModuleMessage();
            moduleMessage.setFromModule("trade");
            moduleMessage.setMsgNo("124");
            moduleMessage.setToModule("tradeDispatcher");
            moduleMessage.setAction(4);
            moduleMessage.setParam(jsonObject.toString());
            ModuleManager.getInstance().sendModuleMessage(moduleMessage);
            eventStatistic(5);
        }
    }
}
