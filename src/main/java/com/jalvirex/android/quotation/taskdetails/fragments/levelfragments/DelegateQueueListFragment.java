/*
 * Shows the order queue of a stock as a grid, with three sell columns and three buy columns, plus
 * summary figures for each side. A LevelPresenter, either injected or created here, loads and
 * pushes data. It hands sell and buy OrderQuantityItem lists to setLoadData, which turns them into
 * DelegateQueueBean rows through the presenter and refreshes the title figures. The delegate field
 * picks the mode: 0 swaps the pull-to-refresh list for an embedded list, and 1 hides the click
 * view. Lifecycle calls are forwarded to the presenter, and quote pushes reach it only when it
 * implements NetworkManager.IPush.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.levelfragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.network.NetworkManager;
import com.drateto.core.response.QuoteResponse;
import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.interfaces.UniversalUseAdapterCallGetBack;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.quotation.bases.BaseHQListAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.levelfragments.bean.DelegateQueueBean;
import com.jalvirex.android.quotation.views.HorPillarView;
import com.jalvirex.android.quotation.views.ListViewInLinearLayout;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.ArrayList;

/**
 * PS: 委托队列-列表
 */
public class DelegateQueueListFragment extends BaseStockLevelTwoFragment implements StockDelegateFragmentTaskContract.LevelFragment {
    private LinearLayout mChildRootView;
    private HorPillarView mSellHorPillarView;
    private HorPillarView mBuyHorPillarView;
    private TextView mSellBigHandNum;
    private TextView mBuyBigHandNum;
    private PullToRefreshListView mPullToRefreshListView;
    private ListView mListView;
    private View mClickView;
    private TextView mBuyTradeNum;
    private TextView mBuyTradeHandRatio;
    private TextView mSellTradeNum;
    private TextView mSellTradeHandRatio;
    private StockDelegateFragmentTaskContract.LevelPresenter mPresenter;
    private ArrayList<DelegateQueueBean> mArrayList;
    private BaseHQListAdapter<ViewHolder, DelegateQueueBean> mBaseHQListAdapter;
    /**
     * Volume threshold for highlighting a cell. A volume of 1000 gets a tinted background, while
     * 999 stays transparent.
     */
    private final int MAX_VOL = 999;
    /**
     * Set only by the single-argument factory. That factory leaves arguments, stock and delegate
     * at their defaults, so delegate stays 1.
     */
    private int tagNumb = -1;

    public DelegateQueueListFragment() {
    }

    /**
     * The stock comes from the Bundle arguments. delegate selects the display mode read in
     * findViews, initViews and setLoadData.
     */
    public static DelegateQueueListFragment newInstance(Bundle args, int delegate) {
        DelegateQueueListFragment delegateQueueListFragment = new DelegateQueueListFragment();
        delegateQueueListFragment.setArguments(args);
        delegateQueueListFragment.delegate = delegate;
        return delegateQueueListFragment;
    }

    public static DelegateQueueListFragment newInstance(int tagNumb) {
        DelegateQueueListFragment delegateQueueListFragment = new DelegateQueueListFragment();
        delegateQueueListFragment.tagNumb = tagNumb;
        return delegateQueueListFragment;
    }

    /**
     * Same as the Bundle factory, but the stock bean is assigned straight to the inherited field.
     */
    public static DelegateQueueListFragment newInstance(BasicStockBean stockBean, int delegate) {
        DelegateQueueListFragment delegateQueueListFragment = new DelegateQueueListFragment();
        delegateQueueListFragment.basicStockBean = stockBean;
        delegateQueueListFragment.delegate = delegate;
        return delegateQueueListFragment;
    }

    @Override
    public void setPresenter(Object presenter) {
        // Any presenter passed in must implement LevelPresenter, or the cast throws
        // ClassCastException.
        mPresenter = (StockDelegateFragmentTaskContract.LevelPresenter) presenter;
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_level_delegate_queue_list_layout;
    }

    @Override
    public String getFragmentName() {
        return "委托队列";
    }

    @Override
    public void initObject() {
        super.initObject();
        // A default presenter is created only when none was injected through setPresenter
        // beforehand.
        if (mPresenter == null) {
            mPresenter = new DelegateQueueListPresenter(this);
        }
        // The adapter keeps this list instance. setLoadData therefore clears and refills it in
        // place instead of replacing it, so notifyDataSetChanged sees the new rows.
        mArrayList = new ArrayList<>();
        mBaseHQListAdapter = new BaseHQListAdapter<>(mActivity, ViewHolder.class, R.layout.fragment_level_delegate_queue_list_item, mArrayList);
    }

    @Override
    protected void findViews() {
        mClickView = findViewById(R.id.fragment_level_delegate_queue_list_layout_click);
        mChildRootView = (LinearLayout) findViewById(R.id.fragment_level_delegate_queue_list_layout_ll);
        mSellTradeNum = (TextView) findViewById(R.id.fragment_level_entrust_queue_sell_trade_num);
        mSellTradeHandRatio = (TextView) findViewById(R.id.fragment_level_entrust_queue_sell_trade_hand_ratio);
        mBuyTradeNum = (TextView) findViewById(R.id.fragment_level_entrust_queue_buy_trade_num);
        mBuyTradeHandRatio = (TextView) findViewById(R.id.fragment_level_entrust_queue_buyl_trade_hand_ratio);
        mSellHorPillarView = (HorPillarView) findViewById(R.id.fragment_level_delegate_queue_list_layout_big_sell_hand_horPillar);
        mBuyHorPillarView = (HorPillarView) findViewById(R.id.fragment_level_delegate_queue_list_layout_big_buy_hand_horPillar);
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.fragment_level_delegate_queue_list_layout_list);
        mSellBigHandNum = (TextView) findViewById(R.id.fragment_level_delegate_queue_list_layout_big_sell_hand);
        mBuyBigHandNum = (TextView) findViewById(R.id.fragment_level_delegate_queue_list_layout_big_buy_hand);
        // mListView first points at the inner list of the pull-to-refresh view. In delegate 0 it
        // is replaced below.
        mListView = mPullToRefreshListView.getRefreshableView();
        // 刷新和加载设置
        mPullToRefreshListView.setPullRefreshEnabled(false);
        mPullToRefreshListView.setPullLoadEnabled(false);
        mListView.setDivider(null);
        mPullToRefreshListView.setLastUpdatedLabel(DateUtils.getDateString("MM/dd HH:mm:ss"));

        // In embedded mode the pull-to-refresh view is replaced by a ListViewInLinearLayout. It
        // goes at the same child index and has wrap_content height, so the layout order is
        // unchanged. Nulling the field makes setListeners and refreshComplete skip the removed
        // view. The presenter is created here if still null, so the new list can get its listener
        // at once.
        if (delegate == 0) {
            // 用不可下拉的ListViewInLinearLayout替换原来的下拉列表
            int refIndex = mChildRootView.indexOfChild(mPullToRefreshListView);
            mListView = new ListViewInLinearLayout(mChildRootView.getContext());
            mListView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            mChildRootView.removeView(mPullToRefreshListView);
            mChildRootView.addView(mListView, refIndex);
            mPullToRefreshListView = null;
            if (mPresenter == null) {
                mPresenter = new DelegateQueueListPresenter(this);
            }
            mPresenter.registerListener(4, mListView);
        }
        // Repeated here because in embedded mode mListView is a new list, which has not had its
        // divider cleared.
        mListView.setDivider(null);
    }

    @Override
    protected void setListeners() {
        // Listeners are registered on the list, on the click view, and on the pull-to-refresh view
        // when it still exists, which is any delegate other than 0.
        if (mPresenter != null) {
            mPresenter.registerListener(4, mListView);
            if (mPullToRefreshListView != null) {
                mPresenter.registerListener(8, mPullToRefreshListView);
            }
            mPresenter.registerListener(1, mClickView);
        }
    }

    @Override
    protected void initData() {
        // super sets isInitDate before the load starts. A later lazyLoad from a resume therefore
        // does not trigger a second loadData.
        super.initData();
        mPresenter.loadData();
    }

    @Override
    public void lazyLoad() {
        // Reached from the base fragmentOnResume. Data is loaded only on the first resume after
        // the fragment is created.
        if (!isInitDate) {
            initData();
        }
    }

    @Override
    protected void initViews() {
        // Only delegate 1 hides the click view. Every other value, including 0, shows it.
        if (delegate == 1) {
            mClickView.setVisibility(View.GONE);
        } else {
            mClickView.setVisibility(View.VISIBLE);
        }
        mBaseHQListAdapter.setUseAdapterCallGetBack(new UniversalUseAdapterCallGetBack<ViewHolder, DelegateQueueBean>() {

            @Override
            public ViewHolder createViewHolder(Class<ViewHolder> viewHolderClass, View view) throws IllegalAccessException, java.lang.InstantiationException {
                // Reflective construction relies on ViewHolder having an accessible no-argument
                // constructor.
                ViewHolder viewHolder = viewHolderClass.newInstance();
                viewHolder.mLayoutLl = (LinearLayout) view.findViewById(R.id.fragment_level_delegate_queue_list_item_ll);
                viewHolder.mSellTv1 = (TextView) view.findViewById(R.id.fragment_level_delegate_queue_list_item_sell1);
                viewHolder.mSellTv2 = (TextView) view.findViewById(R.id.fragment_level_delegate_queue_list_item_sell2);
                viewHolder.mSellTv3 = (TextView) view.findViewById(R.id.fragment_level_delegate_queue_list_item_sell3);
                viewHolder.mBuyTv1 = (TextView) view.findViewById(R.id.fragment_level_delegate_queue_list_item_buy1);
                viewHolder.mBuyTv2 = (TextView) view.findViewById(R.id.fragment_level_delegate_queue_list_item_buy2);
                viewHolder.mBuyTv3 = (TextView) view.findViewById(R.id.fragment_level_delegate_queue_list_item_buy3);
                return viewHolder;
            }

            @Override
            public void getViewBack(ViewHolder viewHolder, DelegateQueueBean delegateQueueBean, int position) {
                // Rule for every cell: a value of 0 leaves the cell blank. Any other value is
                // shown with zero decimals, with a green tint on the sell side (red on the buy
                // side) above MAX_VOL. Every branch sets the background, because recycled views
                // would otherwise keep the previous row's tint.
                if (delegateQueueBean.getSell1() == 0) {
                    viewHolder.mSellTv1.setText("");
                    viewHolder.mSellTv1.setBackgroundColor(Color.parseColor("#00000000"));
                } else {
                    float vol = delegateQueueBean.getSell1();
                    viewHolder.mSellTv1.setText(NumberUtils.format(vol, 0, false));
                    if (vol > MAX_VOL) {
                        viewHolder.mSellTv1.setBackgroundColor(Color.parseColor("#5546a32d"));
                    } else {
                        viewHolder.mSellTv1.setBackgroundColor(Color.parseColor("#00000000"));
                    }
                }
                if (delegateQueueBean.getSell2() == 0) {
                    viewHolder.mSellTv2.setText("");
                    viewHolder.mSellTv2.setBackgroundColor(Color.parseColor("#00000000"));
                } else {
                    float vol = delegateQueueBean.getSell2();
                    viewHolder.mSellTv2.setText(NumberUtils.format(vol, 0, false));
                    if (vol > MAX_VOL) {
                        viewHolder.mSellTv2.setBackgroundColor(Color.parseColor("#5546a32d"));
                    } else {
                        viewHolder.mSellTv2.setBackgroundColor(Color.parseColor("#00000000"));
                    }
                }

                // The third column has one extra case: -2 shows a "•••" marker in green instead of
                // a volume. The other branches reset the text colour to the skin colour so a
                // recycled marker cell loses its green.
                if (delegateQueueBean.getSell3() == 0) {
                    viewHolder.mSellTv3.setText("");
                    viewHolder.mSellTv3.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color));
                    viewHolder.mSellTv3.setBackgroundColor(Color.parseColor("#00000000"));
                } else if (delegateQueueBean.getSell3() == -2) {
                    viewHolder.mSellTv3.setText("•••");
                    viewHolder.mSellTv3.setTextColor(Color.parseColor("#46a32d"));
                    viewHolder.mSellTv3.setBackgroundColor(Color.parseColor("#00000000"));
                } else {
                    float vol = delegateQueueBean.getSell3();
                    viewHolder.mSellTv3.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color));
                    viewHolder.mSellTv3.setText(NumberUtils.format(vol, 0, false));
                    if (vol > MAX_VOL) {
                        viewHolder.mSellTv3.setBackgroundColor(Color.parseColor("#5546a32d"));
                    } else {
                        viewHolder.mSellTv3.setBackgroundColor(Color.parseColor("#00000000"));
                    }
                }

                if (delegateQueueBean.getBuy1() == 0) {
                    viewHolder.mBuyTv1.setText("");
                    viewHolder.mBuyTv1.setBackgroundColor(Color.parseColor("#00000000"));
                } else {
                    float vol = delegateQueueBean.getBuy1();
                    viewHolder.mBuyTv1.setText(NumberUtils.format(vol, 0, false));
                    if (vol > MAX_VOL) {
                        viewHolder.mBuyTv1.setBackgroundColor(Color.parseColor("#55de4c39"));
                    } else {
                        viewHolder.mBuyTv1.setBackgroundColor(Color.parseColor("#00000000"));
                    }
                }
                if (delegateQueueBean.getBuy2() == 0) {
                    viewHolder.mBuyTv2.setText("");
                    viewHolder.mBuyTv2.setBackgroundColor(Color.parseColor("#00000000"));
                } else {
                    float vol = delegateQueueBean.getBuy2();
                    viewHolder.mBuyTv2.setText(NumberUtils.format(vol, 0, false));
                    if (vol > MAX_VOL) {
                        viewHolder.mBuyTv2.setBackgroundColor(Color.parseColor("#55de4c39"));
                    } else {
                        viewHolder.mBuyTv2.setBackgroundColor(Color.parseColor("#00000000"));
                    }
                }

                if (delegateQueueBean.getBuy3() == 0) {
                    viewHolder.mBuyTv3.setText("");
                    viewHolder.mBuyTv3.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color));
                    viewHolder.mBuyTv3.setBackgroundColor(Color.parseColor("#00000000"));
                } else if (delegateQueueBean.getBuy3() == -2) {
                    viewHolder.mBuyTv3.setText("•••");
                    viewHolder.mBuyTv3.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color));
                    viewHolder.mBuyTv3.setTextColor(Color.parseColor("#de4c39"));
                    viewHolder.mBuyTv3.setBackgroundColor(Color.parseColor("#00000000"));
                } else {
                    float vol = delegateQueueBean.getBuy3();
                    viewHolder.mBuyTv3.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color));
                    viewHolder.mBuyTv3.setText(NumberUtils.format(vol, 0, false));
                    if (vol > MAX_VOL) {
                        viewHolder.mBuyTv3.setBackgroundColor(Color.parseColor("#55de4c39"));
                    } else {
                        viewHolder.mBuyTv3.setBackgroundColor(Color.parseColor("#00000000"));
                    }
                }
            }
        });
        // The adapter is attached only after its callback is set, so the first rows already bind
        // through it.
        mListView.setAdapter(mBaseHQListAdapter);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void fragmentOnResume() {
        // The presenter resumes before super, which calls lazyLoad. On the first resume, loadData
        // therefore runs against an already resumed presenter.
        mPresenter.onResume();
        super.fragmentOnResume();
    }

    @Override
    public void fragmentOnPause() {
        // Pause order is the reverse of resume: the fragment pauses first, then the presenter.
        super.fragmentOnPause();
        mPresenter.onPause();
    }

    @Override
    public void loadMoreComplete() {

    }

    @Override
    public void setLoadData(int flag, Object... objects) {
        // objects[0] is the sell list and objects[1] the buy list. Calls with fewer than two
        // objects are ignored. Only the last sell item and the first buy item reach the presenter,
        // and either may be null when its list is empty.
        if (objects.length > 1) {
            ArrayList<OrderQuantityItem> sellList = (ArrayList<OrderQuantityItem>) objects[0];
            ArrayList<OrderQuantityItem> buyList = (ArrayList<OrderQuantityItem>) objects[1];
            // Embedded mode fills placeholder rows from createEmptyData when both lists are empty
            // and nothing is shown yet. If rows are already shown, they stay.
            if (delegate == 0) {
                if ((sellList != null && sellList.size() > 0) || (buyList != null && buyList.size() > 0)) {
                    mArrayList.clear();
                    mArrayList.addAll(mPresenter.transDetailLateBuySell((sellList != null && sellList.size() > 0) ?
                            sellList.get(sellList.size() - 1) : null, (buyList != null && buyList.size() > 0) ? buyList.get(0) : null));
                } else if (mArrayList.size() == 0) {
                    mArrayList.clear();
                    mArrayList.addAll(mPresenter.createEmptyData());
                }
            } else {
                // List mode uses transListLateBuySell instead. When both lists are empty, it
                // leaves the previous rows untouched.
                if ((sellList != null && sellList.size() > 0) || (buyList != null && buyList.size() > 0)) {
                    mArrayList.clear();
                    mArrayList.addAll(mPresenter.transListLateBuySell((sellList != null && sellList.size() > 0) ?
                            sellList.get(sellList.size() - 1) : null, (buyList != null && buyList.size() > 0) ? buyList.get(0) : null));
                }
            }
            // Runs after every accepted call, even when the rows did not change.
            mBaseHQListAdapter.notifyDataSetChanged();
            // Title figures are only updated when at least one side has data, so empty pushes keep
            // the last shown numbers.
            if ((sellList != null && sellList.size() > 0) || (buyList != null && buyList.size() > 0)) {
                setDelegateTitle(mPresenter.getDelegateTitle((sellList != null && sellList.size() > 0) ?
                        sellList.get(sellList.size() - 1) : null, (buyList != null && buyList.size() > 0) ? buyList.get(0) : null));
            }
        }
    }

    /**
     * 设置委托队列标题内容
     *
     * @param delegateTitle sellHandSize, buyHandSize, sellNewHandSize, buyNewHandSize, sumSellSize, sumBuySize, sumSellBigOrderSize, sumBuyBigOrderSize
     */

    private void setDelegateTitle(float[] delegateTitle) {
        // Each figure is formatted with zero decimals and parsed back to a float before it is
        // used. The rounded values feed both the text and the ratios.
        float sellHandSize = NumberUtils.parseFloat(NumberUtils.format(delegateTitle[0], 0, true));
        float buyHandSize = NumberUtils.parseFloat(NumberUtils.format(delegateTitle[1], 0, true));
        NumberUtils.parseFloat(NumberUtils.format(delegateTitle[2], 0, true));
        NumberUtils.parseFloat(NumberUtils.format(delegateTitle[3], 0, true));
        float sumSellSize = NumberUtils.parseFloat(NumberUtils.format(delegateTitle[4], 0, true));
        float sumBuySize = NumberUtils.parseFloat(NumberUtils.format(delegateTitle[5], 0, true));
        float sumSellBigOrderSize = NumberUtils.parseFloat(NumberUtils.format(delegateTitle[6], 0, true));
        float sumBuyBigOrderSize = NumberUtils.parseFloat(NumberUtils.format(delegateTitle[7], 0, true));
        if (mSellTradeNum != null) {
            mSellTradeNum.setText(NumberUtils.format(sellHandSize, 0, false));
        }
        if (mSellTradeHandRatio != null) {
            //防止除数为0
            mSellTradeHandRatio.setText(NumberUtils.format
                    ((sellHandSize == 0 ? 0.0 : sumSellSize / sellHandSize),
                            1, false));
        }
        if (mSellBigHandNum != null) {
            mSellBigHandNum.setText(NumberUtils.format(sumSellBigOrderSize, 0, false));
        }
        if (mSellHorPillarView != null) {
            // The pillar compares the side's total size with its big-order size. It is coloured
            // green for sell and red for buy.
            mSellHorPillarView.setDataValue(sumSellSize, sumSellBigOrderSize);
            mSellHorPillarView.setPillarColor(Color.parseColor("#46a32d"));
        }
        if (mBuyTradeNum != null) {
            mBuyTradeNum.setText(NumberUtils.format(buyHandSize, 0, false));
        }
        if (mBuyTradeHandRatio != null) {
            mBuyTradeHandRatio.setText(NumberUtils.format
                    ((buyHandSize == 0 ? 0.0 : sumBuySize / buyHandSize), 1, false));
        }
        if (mBuyBigHandNum != null) {
            mBuyBigHandNum.setText(NumberUtils.format(sumBuyBigOrderSize, 0, false));
        }
        if (mBuyHorPillarView != null) {
            mBuyHorPillarView.setDataValue(sumBuySize, sumBuyBigOrderSize);
            mBuyHorPillarView.setPillarColor(Color.parseColor("#de4c39"));
        }
    }

    @Override
    public void setYesterdayPrice(float close) {
        // Stores into the inherited yesterdayPrice field. The base class field mYesterdayClose is
        // not written here.
        yesterdayPrice = close;
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void showLoadingError() {

    }

    @Override
    public int getLevelShowType() {
        // Lets the presenter read the same delegate mode that selects the layout and the row
        // conversion here.
        return delegate;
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
        // Prefers the long name and falls back to the short name when the long one is null or
        // empty.
        return !TextUtils.isEmpty(mLongName) ? mLongName : mName;
    }

    @Override
    public void refreshComplete() {
        // Does nothing in embedded mode, where the pull-to-refresh view has been removed.
        // Otherwise it ends both refresh directions and stamps the update time.
        if (mPullToRefreshListView != null) {
            mPullToRefreshListView.onPullDownRefreshComplete();
            mPullToRefreshListView.onPullUpRefreshComplete();
            mPullToRefreshListView.setLastUpdatedLabel(DateUtils.getDateString("MM/dd HH:mm:ss"));
        }
    }

    @Override
    public void fragmentOnRelease() {
        super.fragmentOnRelease();
        // The presenter is released after the fragment's own release.
        if (mPresenter != null) {
            mPresenter.release();
        }
    }

    @Override
    public void push(QuoteItem quoteItem, ArrayList<OrderQuantityItem> sellQuantity, ArrayList<OrderQuantityItem> buyQuantity) {
        // Pushes are dropped silently unless the presenter also implements NetworkManager.IPush.
        if (mPresenter != null && mPresenter instanceof NetworkManager.IPush) {
            ((NetworkManager.IPush) mPresenter).push(quoteItem, sellQuantity, buyQuantity);
        }
    }

    @Override
    public void pushHttp(QuoteResponse quoteResponse) {
        if (mPresenter != null && mPresenter instanceof NetworkManager.IPush) {
            ((NetworkManager.IPush) mPresenter).pushHttp(quoteResponse);
        }
    }

    /**
     * Must stay public and static with an implicit no-argument constructor, because
     * createViewHolder builds it through Class.newInstance.
     */
    public static class ViewHolder {
        LinearLayout mLayoutLl;

        TextView mSellTv1;
        TextView mSellTv2;
        TextView mSellTv3;

        TextView mBuyTv1;
        TextView mBuyTv2;
        TextView mBuyTv3;
    }
}
