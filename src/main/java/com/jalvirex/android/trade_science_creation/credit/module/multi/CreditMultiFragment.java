/*
 * Hosts the science-and-technology-board credit trading screen as a tab strip over a ViewPager
 * whose pages are built in initData: collateral buy and sell, credit buy, an optional credit sell,
 * order cancellation and positions. onActivityCreated runs setup in a fixed order, because
 * initViews reads the page list, and the title wrapper it finds is then used by the page listener
 * and by stopRefreshIcon. The fragment registers itself with ModuleManager under
 * "trade.credit.multi" so that message "810" can switch to the buy, sell or credit-buy tab and
 * hand that page a stock; the registration is dropped in onDestroyView. refreshPosition forwards a
 * position refresh to whichever page is showing.
 */
package com.jalvirex.android.trade_science_creation.credit.module.multi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.thinkive.framework.module.IModule;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_science_creation.credit.module.creditBuyOrSell.KCNormalEntrustFragment;
import com.jalvirex.android.trade_science_creation.credit.module.creditBuyOrSell.KCNormalEntrustPositionAdapter;
import com.jalvirex.android.trade_science_creation.credit.module.order.revocation.RevocationFragment;
import com.jalvirex.android.trade_science_creation.credit.module.position.CreditKCPositionFragment;
import com.jalvirex.android.trade_credit.module.multi.CreditMultiFragmentAdapter;
import com.jalvirex.invest_base.ui.fragments.wrappers.IInvestFragmentWrapper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信用科创板
 */
public class CreditMultiFragment extends TradeBaseFragment implements IModule {

    /**
     * Root view inflated in createRabbetFragmentView, kept so onActivityCreated can pass it on to
     * findViews.
     */
    private View                    mRootView;
    /**
     * The first three pages are held in fields because selectBuyOrSell addresses them directly;
     * the optional credit-sell, cancellation and position pages live only in fragments.
     */
    private KCNormalEntrustFragment mBuyFragment;
    private KCNormalEntrustFragment mSellFragment;
    private KCNormalEntrustFragment mCreditEntrustFragment;

    @BindView(R.id.tl_multi)
    TabLayout mTlMulti;
    @BindView(R.id.viewpage)
    ViewPager mViewpage;

    /**
     * Returned by ButterKnife.bind in createRabbetFragmentView and released in onDestroyView,
     * which nulls the bound tab and pager fields.
     */
    Unbinder unbinder;
    /**
     * Stays null until initViews finds the title wrapper, so initViews must run before any page is
     * selected or the listener below fires.
     */
    private TitleFragmentWrapper mToolBarWrapper;
    /**
     * Pages in tab order: 0 buy, 1 sell, 2 credit buy, then credit sell if configured,
     * cancellation and positions, giving five or six pages.
     */
    private ArrayList<Fragment>  fragments;

    public CreditMultiFragment() {
    }

    /**
     * 工厂方法
     */
    public static CreditMultiFragment newFragment(Bundle arg) {
        CreditMultiFragment multiFragment = new CreditMultiFragment();
        multiFragment.setArguments(arg);

        TitleFragmentWrapper titleFragmentWrapper = new TitleFragmentWrapper(multiFragment,
                R.string.tn_multi_kc_title);
        multiFragment.addWrapper(titleFragmentWrapper);

        TradeStatusBarWrapper tradeStatusBarWrapper = new TradeStatusBarWrapper(multiFragment);
        multiFragment.addWrapper(tradeStatusBarWrapper);

        return multiFragment;
    }

    @Nullable
    @Override
    protected View createRabbetFragmentView(LayoutInflater layoutInflater, @Nullable
            ViewGroup viewGroup, @Nullable Bundle bundle) {

        // Inflated without attaching to viewGroup; the view is handed back to the caller instead.
        mRootView = layoutInflater.inflate(R.layout.kc_fragment_multi, viewGroup, false);
        unbinder = ButterKnife.bind(this, mRootView);

        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initData builds fragments and the adapter, initViews reads fragments.size() and captures
        // the title wrapper, and setListeners installs a listener that uses that wrapper, so this
        // order must be kept.
        super.onActivityCreated(savedInstanceState);
        initData();
        findViews(mRootView);
        initViews();
        setListeners();
    }

    @Override
    protected void initData() {
        // Registered first so module messages addressed to "trade.credit.multi" reach
        // onModuleMessage; the same name is unregistered in onDestroyView.
        ModuleManager.getInstance().registerModule(this, "trade.credit.multi");
        fragments = new ArrayList<>();

        // page_type 0 goes to buy-side pages and 1 to sell-side pages; the collateral presenter
        // serves plain buy and sell.
        Bundle buyArgument = new Bundle();
        buyArgument.putInt("page_type", 0);
        mBuyFragment = KCNormalEntrustFragment.newFragment(buyArgument);
        mBuyFragment.setName("买入");
        mBuyFragment.setAdapter(new KCNormalEntrustPositionAdapter(getActivity()));
        mBuyFragment.setPresenter(new KCCollateralBuyOrSellPresenter());
        mBuyFragment.setRootFragment(this);
        fragments.add(mBuyFragment);

        Bundle sellArgument = new Bundle();
        sellArgument.putInt("page_type", 1);
        mSellFragment = KCNormalEntrustFragment.newFragment(sellArgument);
        mSellFragment.setName("卖出");
        mSellFragment.setAdapter(new KCNormalEntrustPositionAdapter(getActivity()));
        mSellFragment.setPresenter(new KCCollateralBuyOrSellPresenter());
        mSellFragment.setRootFragment(this);
        fragments.add(mSellFragment);

        // Credit buy reuses page_type 0 but gets the credit presenter, which submits entrust type
        // "6" or "7" instead of "0".
        Bundle creditbundle = new Bundle();
        creditbundle.putInt("page_type", 0);
        mCreditEntrustFragment = KCNormalEntrustFragment.newFragment(creditbundle);
        mCreditEntrustFragment.setName("融买");
        mCreditEntrustFragment.setAdapter(new KCNormalEntrustPositionAdapter(getActivity()));
        mCreditEntrustFragment.setPresenter(new KCCredBuyOrSellPresenter());
        mCreditEntrustFragment.setRootFragment(this);
        fragments.add(mCreditEntrustFragment);

        // When this config switch is on, a credit-sell page is inserted at index 3, pushing
        // cancellation and positions one place to the right.
        boolean isNeedKCCreditSell = TradeConfigManager.getInstance().getItemConfig()
                .isNeedKCCreditSell();
        if (isNeedKCCreditSell) {
            Bundle creditSell = new Bundle();
            creditSell.putInt("page_type", 1);
            KCNormalEntrustFragment fragment = KCNormalEntrustFragment.newFragment(creditSell);
            fragment.setName("融卖");
            fragment.setAdapter(new KCNormalEntrustPositionAdapter(getActivity()));
            fragment.setPresenter(new KCCredBuyOrSellPresenter());
            fragment.setRootFragment(this);
            fragments.add(fragment);
        }

        // The cancellation and position pages receive this fragment's own arguments.
        RevocationFragment revocationFragment = RevocationFragment.newFragment(getArguments(), "撤单");
        revocationFragment.setRootFragment(this);
        fragments.add(revocationFragment);


        CreditKCPositionFragment creditKCPositionFragment = CreditKCPositionFragment.newInstance
                (getArguments(), this);
        creditKCPositionFragment.setName("持仓");
        fragments.add(creditKCPositionFragment);

        // Built on the child fragment manager so the pages are nested under this fragment.
        CreditMultiFragmentAdapter adapter = new CreditMultiFragmentAdapter(getChildFragmentManager());
        adapter.setFragments(fragments);
        mViewpage.setAdapter(adapter);

        // The start tab arrives as a string under "index" and defaults to "0"; text that is not a
        // number is logged and leaves tab 0. Example: "3" opens cancellation without credit sell,
        // but opens credit sell when it is configured.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String indexStr = arguments.getString("index", "0");
            int index = 0;
            try {
                index = Integer.parseInt(indexStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            mViewpage.setCurrentItem(index);
        }
    }

    @Override
    protected void setListeners() {
        mViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Any tab change shows the refresh icon again and stops its loading state, so a
            // spinner left by the previous page does not carry over.
            @Override
            public void onPageSelected(int position) {
                mToolBarWrapper.setIvRefreshVisibility(View.VISIBLE);
                mToolBarWrapper.stopLoading();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void findViews(View view) {

    }

    @Override
    protected void initViews() {
        // The offscreen limit equals the page count, so every page stays alive once created
        // instead of being recreated on swipe.
        mViewpage.setOffscreenPageLimit(fragments.size());
        // Tab titles come from the adapter, which was given the named fragments in initData.
        mTlMulti.setupWithViewPager(mViewpage);

        ArrayList<IInvestFragmentWrapper> wrappers = getWrappers();
        // Picks up the title wrapper added by newFragment and sets its refresh icon; if several
        // were added, the last one wins.
        for (IInvestFragmentWrapper wrapper : wrappers) {
            if (wrapper instanceof TitleFragmentWrapper) {

                mToolBarWrapper = (TitleFragmentWrapper) wrapper;
                mToolBarWrapper.setIvRefresh(R.drawable.tb_refresh_icon);
                mToolBarWrapper.setIvRefreshVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the views are torn down, so no module message reaches
        // selectBuyOrSell after the pager is unbound.
        ModuleManager.getInstance().unRegisterModule("trade.credit.multi");
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public String onMessageReceive(AppMessage appMessage) {
        return null;
    }

    @Override
    public void onModuleMessage(ModuleMessage moduleMessage) {
        String msgNo = moduleMessage.getMsgNo();
        String moduleName = moduleMessage.getToModule();
        // Only messages addressed to this module with number "810" are acted on; an empty param is
        // ignored and malformed JSON is logged and dropped.
        if ("trade.credit.multi".equals(moduleName)) {
            switch (msgNo) {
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
     * Picks the tab by trade_type: "0" goes to buy (tab 0), "2" to credit buy (tab 2), and
     * anything else, including a missing key that optString turns into an empty string, goes to
     * sell (tab 1). That page then receives code, name, market and type; the fixed indices match
     * the first three pages built in initData.
     */
    private void selectBuyOrSell(JSONObject paramJson) {
        String tradeType = paramJson.optString("trade_type");
        String stockCode = paramJson.optString("stock_code");
        String stockName = paramJson.optString("stock_name");
        String stockType = paramJson.optString("stock_type");
        String market = paramJson.optString("market");

        if ("0".equals(tradeType)) {
            mViewpage.setCurrentItem(0);
            mBuyFragment.onTransmitStockInfo(stockCode, stockName, market, stockType);
        } else if ("2".equals(tradeType)) {
            mViewpage.setCurrentItem(2);
            mCreditEntrustFragment.onTransmitStockInfo(stockCode, stockName, market, stockType);
        } else {
            mViewpage.setCurrentItem(1);
            mSellFragment.onTransmitStockInfo(stockCode, stockName, market, stockType);
        }
    }

    /**
     * Forwards the refresh to the visible page, which is cast to TradeBaseFragment; pages at index
     * 6 or above are skipped.
     */
    @Override
    public void refreshPosition() {

        // 页数上限为硬编码
        int postion = mViewpage.getCurrentItem();
        if (fragments != null && fragments.get(postion) != null && postion < 6) {
            ((TradeBaseFragment) fragments.get(postion)).refreshPosition();
        }
    }

    /**
     * Does nothing while initViews has not yet found the title wrapper.
     */
    @Override
    public void stopRefreshIcon() {
        if (mToolBarWrapper != null) {
            mToolBarWrapper.stopLoading();
        }
    }

}
