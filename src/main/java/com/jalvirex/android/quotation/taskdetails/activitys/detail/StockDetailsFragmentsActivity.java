/*
 * Shows a swipeable pager of stock detail pages, one page per stock in the list passed by the
 * caller, with the list taken from DetailStateCache when the intent has none. At most four
 * StockDetailsFragment instances are created, and page N always reuses fragment N % 4, which gets
 * new stock data each time its page is built. positionAction holds the shown page; it is restored
 * from saved state, otherwise read from the intent, and kept current by page selection and by a
 * global position action. Rotating to landscape opens StockDetailsHorizontalFragmentActivity, and
 * every startActivity is routed through startActivityForResult so a returned JumpTradeBean can
 * start the matching trade call.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.jalvirex.framework.util.OrientationChangedHelper;
import com.jalvirex.android.aqf.actions.GlobalActionBus;
import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.JumpTradeBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.quotation.bases.BaseQuotationActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.search.StockSearchActivityT;
import com.jalvirex.android.quotation.taskdetails.fragments.detailsfragments.StockDetailsFragment;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;
import com.jalvirex.android.quotation.utils.cache.DetailStateCache;
import com.jalvirex.android.quotation.views.ScrollEnableViewPager;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StockDetailsFragmentsActivity extends BaseQuotationActivity implements OrientationChangedHelper
        .OrientationChangedListener {
    /**
     * Request code that the startActivity override always uses; onActivityResult only acts when
     * the result code equals RESULT_CODE.
     */
    public static final int    REQUEST_CODE     = 1;
    public static final int    RESULT_CODE      = 2;
    public static final String CHART_TYPE       = "chart_type";
    public static final String STRATEGY_TYPE    = "strategy_type";
    public static final String JUMP_TRADE_BEAN  = "jump_trade_bean";
    /**
     * Stays -1 when the intent has neither CHART_TYPE nor a known STRATEGY_TYPE; read by fragments
     * through getChartType.
     */
    private             int    mChartType       = -1;
    /**
     * Size of the fragment pool; pages are mapped to fragments with position % 4, so a fifth page
     * reuses the first fragment.
     */
    private static final int   MAX_DETAIL_FRAGMENT_SIZE = 4;
    private ViewPager viewPager;
    private DetailsPagerAdapter   mPagerAdapter;
    private ArrayList<BasicStockBean> stockBeanList;

    /**
     * Index of the shown page in stockBeanList; -1 means not yet set, which lets initData read
     * StockListIndex only when no saved state was restored.
     */
    private int  positionAction    = -1;
    private int  chanagedPosition;
    /**
     * Index into the fragment pool for the first shown page; set in initData and not read
     * elsewhere in this class.
     */
    private int  viewInPosition    = -1;
    private ImageView mBackImg         = null;
    /**
     * Makes onResume skip the refresh on the first resume, which follows onCreate where the pages
     * were just built.
     */
    private boolean isFirstResume = true;
    private boolean isSecondGuideViewAdd = false;
    private StockFieldBean mNdoBean;
    //缓存fragments
    private List<StockDetailsFragment> mStockDetailsFragments;

    /**
     * Maps a page position to the pool index of the fragment last built for it, so lookups by page
     * go through what instantiateItem recorded and not through recomputed modulo values.
     */
    private HashMap<Integer, Integer> positionCacheIndexMap = new HashMap<>();
    private ImageView mSearchIv;

    /**
     * Only a clockwise turn reported as degree 0 opens the landscape activity, and only when a
     * fragment for the current page exists. The stock identity is copied from that fragment, while
     * StockList is copied from the launching intent as is, so it is null when this activity got
     * its list from DetailStateCache. The launch goes through the startActivity override below, so
     * it also starts for a result.
     */
    @Override
    public void onOrientationChanged(boolean isClockWise, int degree) {
        if (isClockWise&&degree==0){
            StockDetailsFragment currentShowFragment = getCurrentShowFragment();
            if (currentShowFragment!=null){
                Intent intent=new Intent(this,StockDetailsHorizontalFragmentActivity.class);
                intent.putExtra("stockName", currentShowFragment.getName());
                intent.putExtra("stockMarket",currentShowFragment.getMarket() );
                intent.putExtra("stockCode",currentShowFragment.getCode() );
                intent.putExtra("stockType", currentShowFragment.getType());
                intent.putExtra("serviceType", currentShowFragment.getServiceType());
                intent.putExtra("subType", currentShowFragment.getSubType());
                Intent oldIntent = getIntent();
                ArrayList<BasicStockBean> stockList = oldIntent.getParcelableArrayListExtra("StockList");
                intent.putExtra("StockList", stockList);
                startActivity(intent);
            }
        }
    }


    /**
     * Returns null until the fragments exist and instantiateItem has recorded a pool index for
     * positionAction.
     */
    private StockDetailsFragment getCurrentShowFragment() {
        StockDetailsFragment currentFragment=null;
        if (mStockDetailsFragments != null && positionCacheIndexMap.containsKey(positionAction)) {
            int cacheIndex = positionCacheIndexMap.get(positionAction);
            currentFragment = mStockDetailsFragments.get(cacheIndex);
        }
        return currentFragment;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved state must be read before initData, because initData only takes StockListIndex
        // from the intent while positionAction is still -1.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quntations_detial_wrap);
        getInstanceState(savedInstanceState);
        findViews();
        initData();
        initViews();
        setListeners();
    }

    @Override
    protected void findViews() {
        viewPager = this.findViewById(R.id.tkhq_quntation_detial_wrap_frame);
        mSearchIv = this.findViewById(R.id.tkhq_quntation_detial_wrap_search);
        mBackImg = (ImageView) this.findViewById(R.id.tkhq_quntation_detial_wrap_back);
    }

    /**
     * Sends the module message before closing, then hides the index chart popup on the fragment
     * currently marked primary by the adapter.
     */
    @Override
    public void finish() {
        ModuleMessage msg = new ModuleMessage();
        msg.setAction(4);
        msg.setMsgNo("115");
        msg.setToModule("tradeDispatcher");
        msg.setFromModule("self_stock");
        ModuleManager.getInstance().sendModuleMessage(msg);
        if (viewPager != null && mPagerAdapter != null && mPagerAdapter.mCurrentPrimaryItem != null) {
            ((StockDetailsFragment) mPagerAdapter.mCurrentPrimaryItem).hideIndexChartPop();
        }
        super.finish();
    }

    @Override
    protected void setListeners() {
        mBackImg.setOnClickListener(v -> finish());
        mSearchIv.setOnClickListener(v -> startActivity(new Intent(StockDetailsFragmentsActivity.this, StockSearchActivityT.class)));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fetched with position % 4, the same mapping instantiateItem uses. A fully
                // settled offset of 0 sends the same module message as finish and sets scroll
                // state 2; an offset of exactly 1 sets scroll state 1; values in between change
                // nothing.
                StockDetailsFragment stockDetailsFragment = mStockDetailsFragments.get(position % MAX_DETAIL_FRAGMENT_SIZE);
                if (positionOffset == 0) {
                    ModuleMessage msg = new ModuleMessage();
                    msg.setAction(4);
                    // 设置消息ID
                    msg.setMsgNo("115");
                    // 设置是向哪个模块发的消息
                    msg.setToModule("tradeDispatcher");
                    // 设置是哪个模块发送的指令
                    msg.setFromModule("self_stock");
                    ModuleManager.getInstance().sendModuleMessage(msg);
                    if (stockDetailsFragment != null) {
                        stockDetailsFragment.setScrollState(2);
                    }
                } else if (positionOffset == 1) {
                    if (stockDetailsFragment != null) {
                        stockDetailsFragment.setScrollState(1);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Both position fields follow the selection, so a later global position action
                // equal to this page does not trigger another switch.
                positionAction = position;
                chanagedPosition = positionAction;
                // The page may not have been built yet, in which case no fragment is told that it
                // is loading.
                if (mStockDetailsFragments != null && positionCacheIndexMap.containsKey(position)) {
                    int cacheIndex = positionCacheIndexMap.get(position);
                    StockDetailsFragment thisFragment = mStockDetailsFragments.get(cacheIndex);
                    thisFragment.onCurrentPageLoading(position);
                }
                // Broadcast on every page change, whether or not a fragment was found.
                GlobalActionBus.getInstance().sendGlobalAction("ACTION_TIMER_SHARE_POP_CLOSE");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        OrientationChangedHelper.getInstance().registerRotationListener(this);
        // Refreshes the fragment for positionAction % 4 when coming back to this activity; the
        // bounds check covers lists shorter than four, where the pool has fewer fragments.
        if (!isFirstResume) {
            int fragmentSize = positionAction % MAX_DETAIL_FRAGMENT_SIZE;
            if (fragmentSize >= 0 && fragmentSize < mStockDetailsFragments.size()) {
                StockDetailsFragment stockDetailsFragment = mStockDetailsFragments.get(fragmentSize);
                stockDetailsFragment.refresh(true);
            }
        }
        isFirstResume = false;
    }

    @Override
    protected void onPause() {
        // Exceptions from the superclass pause are dropped so the rotation listener is still
        // unregistered, which keeps a paused activity from reacting to rotation.
        try {
            super.onPause();
        }catch (Exception e){
        }
        OrientationChangedHelper.getInstance().unRegisterRotationListener(this);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // CHART_TYPE wins over STRATEGY_TYPE when both are present. Appending "" turns a null
            // strategy into the string "null", which falls to the default and keeps the switch
            // from throwing.
            if (intent.hasExtra(CHART_TYPE)) {
                mChartType = intent.getIntExtra(CHART_TYPE, -1);
            } else if (intent.hasExtra(STRATEGY_TYPE)) {
                String strategyType = intent.getStringExtra(STRATEGY_TYPE);
                switch (strategyType + "") {
                    case "yd":
                        mChartType = 0;
                        break;
                    case "ps":
                    case "sn":
                        mChartType = 2;
                        break;
                    default:
                        mChartType = -1;
                }
            }
            if (positionAction == -1) {
                positionAction = intent.getIntExtra("StockListIndex", 0);
            }
            chanagedPosition = positionAction;
            ArrayList<BasicStockBean> detailListDatas = intent.getParcelableArrayListExtra("StockList");
            if (detailListDatas == null){
                detailListDatas = DetailStateCache.getInstance().getDetailListDatas();
            }
            // The same StockFieldBean is handed to every page in instantiateItem; a missing
            // NdoType gives -1.
            mNdoBean = new StockFieldBean();
            mNdoBean.setMarket(intent.getStringExtra("NdoMarket"));
            mNdoBean.setStockCode(intent.getStringExtra("NdoCode"));
            mNdoBean.setType(intent.getIntExtra("NdoType", -1));
            mStockDetailsFragments = new ArrayList<>();
            // An empty or absent list closes the activity right away, with no adapter set.
            if (detailListDatas != null && detailListDatas.size() != 0) {
                stockBeanList = new ArrayList<>(detailListDatas);
                int size = stockBeanList.size();
                // Pool size is the list size capped at four. Example: ten stocks opened at index 6
                // give four fragments, and fragment 6 % 4 = 2 also gets tag number 2. Three stocks
                // give three fragments, and positions 0 to 2 map to pool indices 0 to 2.
                int fragmentSize = size<MAX_DETAIL_FRAGMENT_SIZE ? size : 4;
                int fragmentIndex = positionAction % 4;
                for (int i = 0; i < fragmentSize; i++) {
                    StockDetailsFragment detailsFragment;
                    if (fragmentIndex==i){
                        detailsFragment = StockDetailsFragment.newInstance(i);
                        detailsFragment.setTagNumber(i);
                    }else{
                        detailsFragment = StockDetailsFragment.newInstance(i);
                    }
                    // Each fragment receives the pager so it can act on it directly.
                    detailsFragment.setViewPager(viewPager);
                    mStockDetailsFragments.add(detailsFragment);
                }
                viewInPosition = positionAction % fragmentSize;//可显示的显示Fragment具体索引
                mPagerAdapter = new DetailsPagerAdapter(this, getSupportFragmentManager(), this.stockBeanList, mStockDetailsFragments);
                // The adapter must be set before setCurrentItem, or the requested start page would
                // be lost.
                viewPager.setOffscreenPageLimit(0);
                viewPager.setAdapter(mPagerAdapter);
                viewPager.setCurrentItem(positionAction);
                mPagerAdapter.notifyDataSetChanged();
                // Unregistering first leaves only this activity's listener on the action. The
                // payload is cast to int, so senders must post an Integer, and the pager jumps
                // only when the position differs from the shown page.
                GlobalActionBus.getInstance().unRegisterGlobalAction("GLOBAL_ACTION_CUR_POSITION_CHANCHED");
                GlobalActionBus.getInstance().registerGlobalAction("GLOBAL_ACTION_CUR_POSITION_CHANCHED", new GlobalActionBus.OnActionListener() {
                    @Override
                    public void onAction(String actionId, Object data) {
                        chanagedPosition = (int) data;
                        if (chanagedPosition != positionAction) {
                            switchToPosition(chanagedPosition);
                        }
                    }
                });
            } else {
                finish();
            }
        }
    }

    /**
     * Moves without animation; the change still reaches onPageSelected, which updates
     * positionAction.
     */
    public void switchToPosition(int action) {
        if (viewPager != null) {
            viewPager.setCurrentItem(action, false);
        }
    }

    /**
     * Only the page index is saved; fragments and the list are rebuilt from the intent or cache in
     * onCreate.
     */
    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("positionAction", positionAction);
    }

    private void getInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // getInt gives 0 when the key is absent, so a bundle without it restores the first
            // page.
            positionAction = savedInstanceState.getInt("positionAction");
            chanagedPosition = positionAction;
        }
    }

    @Override
    protected void onDestroy() {
        // The adapter holds the same list objects as this activity, so release clears the stock
        // list and the fragment pool that mStockDetailsFragments also points to, even though the
        // activity field is nulled first.
        DetailStateCache.getInstance().resetDetailServiceType();
        super.onDestroy();
        stockBeanList = null;
        if (mPagerAdapter != null) {
            mPagerAdapter.release();
            mPagerAdapter = null;
        }
    }

    public int getPositionAction() {
        return positionAction;
    }

    public boolean isSecondGuideViewAdd() {
        return isSecondGuideViewAdd;
    }

    public void setSecondGuideViewAdd(boolean secondGuideViewAdd) {
        isSecondGuideViewAdd = secondGuideViewAdd;
    }

    /**
     * The cast requires the layout's pager to be a ScrollEnableViewPager.
     */
    public void enableScrollPage(boolean b) {
        if (viewPager != null) {
            ((ScrollEnableViewPager) viewPager).enableHorScroll(b);
        }
    }

    /**
     * Builds pages from the shared fragment pool instead of creating a fragment per page.
     * Fragments are added to the manager once and never removed, because destroyItem does nothing;
     * later rebuilds of the same pool slot only swap the stock data.
     */
    private class DetailsPagerAdapter extends PagerAdapter {
        private FragmentManager mFragmentManager;
        private BaseQuotationActivity mActivity;
        private FragmentTransaction mCurTransaction = null;
        private Fragment mCurrentPrimaryItem = null;
        private List<BasicStockBean> stockBeanList;
        private List<StockDetailsFragment> stockDetailsFragments;

        public DetailsPagerAdapter(BaseQuotationActivity activity, FragmentManager fm,
                                   List<BasicStockBean> stockBeanList, List<StockDetailsFragment> stockDetailsFragments) {
            this.mActivity                 = activity;
            this.mFragmentManager           = fm;
            this.stockBeanList            = stockBeanList;
            this.stockDetailsFragments = stockDetailsFragments;
        }

        /**
         * Clears the lists it was given rather than copies, so the activity loses its data too;
         * getCount then returns 0.
         */
        public void release() {
            mActivity = null;
            if (null != stockBeanList) {
                stockBeanList.clear();
                stockBeanList = null;
            }
            if (null != stockDetailsFragments) {
                stockDetailsFragments.clear();
                stockDetailsFragments = null;
            }
            mCurrentPrimaryItem = null;
        }

        @Override public int getCount() {
            return null == stockBeanList ? 0 : stockBeanList.size();
        }

        /**
         * Matches a page view to its fragment through the fragment's own view, which only works
         * once the fragment has created it.
         */
        @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object s) {
            return ((Fragment) s).getView() == view;
        }

        @SuppressLint("CommitTransaction")
        @NonNull
        @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Binds the page's stock to the pool fragment and records the page to pool index
            // mapping used by getCurrentShowFragment, onPageSelected and the orientation handler.
            BasicStockBean stockBean = stockBeanList.get(position);
            int fragmentIndex = position % MAX_DETAIL_FRAGMENT_SIZE;
            StockDetailsFragment detailsFragment = stockDetailsFragments.get(fragmentIndex);
            detailsFragment.setStockData(stockBean, fragmentIndex);
            detailsFragment.setNdoBean(mNdoBean);
            if (null == detailsFragment.getFragmentActivity()) {
                detailsFragment.setFragmentActivity(mActivity);
            }
            positionCacheIndexMap.put(position, fragmentIndex);
            // A first use adds the fragment to a pending transaction committed in finishUpdate,
            // tagged by pool index so each slot has a fixed tag. A fragment that is not primary
            // and has not created its view is hidden from the user.
            if (!detailsFragment.isAdded()) {
                if (mCurTransaction == null) {
                    mCurTransaction = mFragmentManager.beginTransaction();
                }
                mCurTransaction.add(container.getId(), detailsFragment, "DETAIL_TAG" + fragmentIndex);
                if (detailsFragment != mCurrentPrimaryItem) {
                    if (!detailsFragment.isOnCreateView()) {
                        detailsFragment.setUserVisibleHint(false);
                    }
                }
            } else {
                // An already added fragment is being reused for another stock, so it is released
                // and reset on the shared handler after this call returns, not inside the pager's
                // layout pass.
                JalvirexInitializer.getInstance().getHandler().post(() -> {
                    detailsFragment.fragmentOnRelease();
                    detailsFragment.fragmentOnReset();
                });
            }
            // Every built page starts marked as not resumed and paused; setPrimaryItem then marks
            // the shown one visible.
            detailsFragment.setFragmentOnResume(false);
            detailsFragment.setFragmentOnPause(true);
            return detailsFragment;
        }

        /**
         * Left empty on purpose so pooled fragments stay attached and can be rebound later without
         * a new transaction.
         */
        @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }

        @Override public void finishUpdate(@NonNull ViewGroup container) {
            super.finishUpdate(container);
            if (mCurTransaction != null) {
                // The commit allows state loss, so a commit that runs after state is saved does
                // not throw.
                mCurTransaction.commitAllowingStateLoss();
                mCurTransaction = null;
            }
        }

        /**
         * Moves the visible hint from the old primary fragment to the new one, and only when the
         * primary page actually changes.
         */
        @Override public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (object != mCurrentPrimaryItem) {
                Fragment fragment = (Fragment) object;
                if (null != mCurrentPrimaryItem) {
                    mCurrentPrimaryItem.setUserVisibleHint(false);
                }
                fragment.setUserVisibleHint(true);
                mCurrentPrimaryItem = fragment;
            }
        }
    }

    /**
     * Every start from this activity, including search and landscape view, becomes a start for
     * result with REQUEST_CODE, so any of those screens can return a trade request here.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_CODE with a JumpTradeBean extra; a null menu type becomes "null"
        // and, like any unlisted type, does nothing.
        if (resultCode == RESULT_CODE) {
            if (null != data) {
                JumpTradeBean mTradeBean = (JumpTradeBean) data.getSerializableExtra(JUMP_TRADE_BEAN);
                if (null != mTradeBean) {
                    switch (mTradeBean.getMenuType() + "") {
                        // 买入
                        case "menu_buy_stock":
                        case "menu_buy_stock_hasicon":
                            TransactionJumpHelper.getInstance().getExternalInteraction().buyStockEx(mTradeBean.getMarket(), mTradeBean.getStockCode(),
                                    mTradeBean.getStockName(), mTradeBean.getType(), mTradeBean.getSubType(),
                                    mTradeBean.getTradeStatus());
                            break;
                        // 卖出
                        case "menu_sell_stock":
                        case "menu_sell_stock_hasicon":
                            TransactionJumpHelper.getInstance().getExternalInteraction().sellStockEx(mTradeBean.getMarket(), mTradeBean.getStockCode(),
                                    mTradeBean.getStockName(), mTradeBean.getType(), mTradeBean.getSubType(),
                                    mTradeBean.getTradeStatus());
                            break;
                        // 撤单
                        case "menu_cancel_trade":
                            // isNormal picks the plain cancel call, otherwise the rong cancel call
                            // is made with the same stock fields.
                            if (mTradeBean.isNormal()) {
                                TransactionJumpHelper.getInstance().getExternalInteraction().cancelStockEx(mTradeBean.getMarket(), mTradeBean.getStockCode(),
                                        mTradeBean.getStockName(), mTradeBean.getType());
                            } else {
                                TransactionJumpHelper.getInstance().getExternalInteraction().rongCancelStockEx(mTradeBean.getMarket(), mTradeBean.getStockCode(),
                                        mTradeBean.getStockName(), mTradeBean.getType());
                            }
                            break;
                        // 融资买入
                        case "menu_financing_buy":
                            // The financing buy and sell calls are shared by several menu types,
                            // which differ only in the type string passed: finance_type,
                            // guarantee_type or ticket_type.
                            TransactionJumpHelper.getInstance().getExternalInteraction().financingBuyEx(mTradeBean.getMarket(), mTradeBean.getStockCode(),
                                    mTradeBean.getStockName(), mTradeBean.getType(), "finance_type",
                                    mTradeBean.getSubType(), mTradeBean.getTradeStatus());
                            break;
                        // 担保品买入
                        case "menu_guarantee_buy":
                            TransactionJumpHelper.getInstance().getExternalInteraction().financingBuyEx(mTradeBean.getMarket(), mTradeBean.getStockCode(),
                                    mTradeBean.getStockName(), mTradeBean.getType(), "guarantee_type",
                                    mTradeBean.getSubType(), mTradeBean.getTradeStatus());
                            break;
                        // 卖券还款
                        case "menu_securities_sell":
                            TransactionJumpHelper.getInstance().getExternalInteraction().financingSellEx(mTradeBean.getMarket(), mTradeBean.getStockCode(),
                                    mTradeBean.getStockName(), mTradeBean.getType(), "finance_type",
                                    mTradeBean.getSubType(), mTradeBean.getTradeStatus());
                            break;
                        // 担保品卖出
                        case "menu_guarantee_sell":
                            TransactionJumpHelper.getInstance().getExternalInteraction().financingSellEx(mTradeBean.getMarket(), mTradeBean.getStockCode(),
                                    mTradeBean.getStockName(), mTradeBean.getType(), "guarantee_type",
                                    mTradeBean.getSubType(), mTradeBean.getTradeStatus());
                            break;
                        //券证买入
                        case "menu_coupons_buy":
                            TransactionJumpHelper.getInstance().getExternalInteraction().financingBuyEx(mTradeBean.getMarket(), mTradeBean.getStockCode(),
                                    mTradeBean.getStockName(), mTradeBean.getType(), "ticket_type",
                                    mTradeBean.getSubType(), mTradeBean.getTradeStatus());
                            break;
                        //券钱卖出
                        case "menu_coupon_payments_sell":
                            TransactionJumpHelper.getInstance().getExternalInteraction().financingSellEx(mTradeBean.getMarket(), mTradeBean.getStockCode(),
                                    mTradeBean.getStockName(), mTradeBean.getType(), "ticket_type",
                                    mTradeBean.getSubType(), mTradeBean.getTradeStatus());
                            break;
                        case "menu_after_trade_buy":
                            // Both after-trade cases pass "8" when isNormal is true and "9"
                            // otherwise, with the other arguments unchanged.
                            if (mTradeBean.isNormal()) {
                                TransactionJumpHelper.getInstance().getExternalInteraction().cybAfterBuyStockEx(mTradeBean.getMarket(), mTradeBean.getStockCode(),
                                        mTradeBean.getStockName(), mTradeBean.getType(), mTradeBean.getSubType(),
                                        mTradeBean.getTradeStatus(), "8");
                            } else {
                                TransactionJumpHelper.getInstance().getExternalInteraction().cybAfterBuyStockEx(mTradeBean.getMarket(), mTradeBean.getStockCode(),
                                        mTradeBean.getStockName(), mTradeBean.getType(), mTradeBean.getSubType(),
                                        mTradeBean.getTradeStatus(), "9");
                            }
                            break;
                        case "menu_after_trade_sell":
                            if (mTradeBean.isNormal()) {
                                TransactionJumpHelper.getInstance().getExternalInteraction().cybAfterSellStockEx(mTradeBean.getMarket(), mTradeBean.getStockCode(),
                                        mTradeBean.getStockName(), mTradeBean.getType(), mTradeBean.getSubType(),
                                        mTradeBean.getTradeStatus(), "8");
                            } else {
                                TransactionJumpHelper.getInstance().getExternalInteraction().cybAfterSellStockEx(mTradeBean.getMarket(), mTradeBean.getStockCode(),
                                        mTradeBean.getStockName(), mTradeBean.getType(), mTradeBean.getSubType(),
                                        mTradeBean.getTradeStatus(), "9");
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * Returns the value worked out in initData, or -1 when none applied.
     */
    public int getChartType() {
        return mChartType;
    }
}
