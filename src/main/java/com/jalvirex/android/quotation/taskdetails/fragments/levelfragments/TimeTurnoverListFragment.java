/*
 * Shows a stock's tick-by-tick trades in a pull-to-refresh list, with rows filled from
 * DealDetailsBean items. Market and code travel in the fragment arguments; the presenter reads
 * them through the getters, loads the trades and returns them through setLoadData, then calls
 * refreshComplete to end the pull gesture. initObject creates the presenter if none was injected,
 * along with the adapter, and findViews must set mListView before initViews attaches the adapter
 * to it. The resume and pause callbacks are forwarded to the presenter so that its refresh work
 * follows the fragment's visibility.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.levelfragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.response.QuoteResponse;
import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.interfaces.UniversalUseAdapterCallGetBack;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.quotation.bases.BaseHQListAdapter;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.ArrayList;

public class TimeTurnoverListFragment extends BaseStockLevelTwoFragment implements StockTimeTurnoverFragmentTaskContract.LevelFragment {

    /**
     * listview
     */
    private PullToRefreshListView mPullToRefreshListView;
    /**
     * listview
     */
    private ListView mListView;

    /**
     * Set either by the presenter's constructor through setPresenter or by initObject when none
     * was set; setListeners, initData and the lifecycle callbacks all dereference it.
     */
    private StockTimeTurnoverFragmentTaskContract.LevelPresenter mPresenter;
    /**
     * 分时成交适配器
     */
    private BaseHQListAdapter<ViewHolder, DealDetailsBean> baseHQListAdapter;

    /**
     * 数据集合
     */
    private ArrayList<DealDetailsBean> mArrayList;
    /**
     * 通过参数创建本类对象
     *
     * @param market 市场
     * @param code   代码
     * @return LevelFragment
     */
    public static TimeTurnoverListFragment newInstance(String market, String code) {
        // Only market and code go into the arguments; the bundle overload below passes a caller's
        // bundle through unchanged.
        final Bundle args = new Bundle();
        args.putString("market", market);
        args.putString("code", code);
        final TimeTurnoverListFragment fragment = new TimeTurnoverListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static TimeTurnoverListFragment newInstance(Bundle bundle) {
        TimeTurnoverListFragment fragment = new TimeTurnoverListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setPresenter(Object presenter) {
        mPresenter = (StockTimeTurnoverFragmentTaskContract.LevelPresenter) presenter;
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_level_time_turnover_list_layout;
    }


    @Override
    public String getFragmentName() {
        return "分时成交界面";
    }

    @Override
    public void initObject() {
        // Keeps an injected presenter; otherwise the presenter created here registers itself.
        if (mPresenter == null) {
            mPresenter = new TimeTurnoverListPresenter(this);
        }
        mArrayList = new ArrayList<>();
        // The adapter is built over mArrayList with the row layout, and rows are bound through the
        // callback set in initViews.
        baseHQListAdapter = new BaseHQListAdapter<>(mActivity, ViewHolder.class, R.layout.fragment_level_time_turnover_list_item, mArrayList);
    }

    @Override
    protected void findViews() {
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.fragment_level_time_turnover_list_layout_list);
        if (mPullToRefreshListView != null) {
            mListView = mPullToRefreshListView.getRefreshableView();
            mListView.setDivider(null);
            // Pull-up loading is enabled, and the "last updated" label starts at the current time;
            // refreshComplete sets the label again.
            mPullToRefreshListView.setLastUpdatedLabel(DateUtils.getDateString("MM/dd HH:mm:ss"));
            mPullToRefreshListView.setPullLoadEnabled(true);
        }
    }

    @Override
    protected void setListeners() {
        // Flag 8 and the pull-to-refresh view are passed on so the presenter can attach its own
        // refresh handling.
        mPresenter.registerListener(8, mPullToRefreshListView);
    }

    @Override
    protected void initData() {
        mPresenter.loadData();
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    protected void initViews() {
        baseHQListAdapter.setUseAdapterCallGetBack(new UniversalUseAdapterCallGetBack<ViewHolder, DealDetailsBean>() {
            @Override
            public void getViewBack(ViewHolder viewHolder, DealDetailsBean object, int position) {
                // The mark is parsed as an int, so a non-numeric mark throws
                // NumberFormatException. Mark 0 adds "B" in the rise color, mark 1 adds "S" in the
                // fall color, and any other value adds "-" with no color.
                int mark = Integer.parseInt(object.getMark());
                SpannableString temp = null;
                String tempStr = "";
                if (mark == 0) {
                    tempStr = NumberUtils.formatToChinese2(object.getHandAmount(), 2, true) + "B";
                    temp = new SpannableString(tempStr);
                    // The span covers only the last character, so just the B/S letter is colored,
                    // not the volume figure.
                    temp.setSpan(new ForegroundColorSpan(Color.parseColor(QuotationConfigUtils.sPriceUpColor)), tempStr.length() - 1, tempStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (mark == 1) {
                    tempStr = NumberUtils.formatToChinese2(object.getHandAmount(), 2, true) + "S";
                    temp = new SpannableString(tempStr);
                    temp.setSpan(new ForegroundColorSpan(Color.parseColor(QuotationConfigUtils.sPriceDownColor)), tempStr.length() - 1, tempStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    tempStr = NumberUtils.formatToChinese2(object.getHandAmount(), 2, true) + "-";
                    temp = new SpannableString(tempStr);
                }
                viewHolder.turnover.setText(temp);
                viewHolder.minute.setText(object.getMinute());
                viewHolder.price.setText(object.getPrice());

                // Even positions use the second background and odd positions the default one,
                // which gives alternating row shading.
                if (position % 2 == 0) {
                    viewHolder.mLayoutLl.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_list_item_second_bg));
                } else {
                    viewHolder.mLayoutLl.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_list_item_def_bg));
                }
            }

            @Override
            public ViewHolder createViewHolder(Class<ViewHolder> viewHolderClass, View view) throws IllegalAccessException, java.lang.InstantiationException {
                // The holder is made by reflection, so ViewHolder has to stay a public static
                // class with a no-argument constructor.
                ViewHolder viewHolder = viewHolderClass.newInstance();
                viewHolder.mLayoutLl = (LinearLayout) view.findViewById(R.id.fragment_level_time_turnover_list_item_ll);
                viewHolder.minute = (TextView) view.findViewById(R.id.fragment_level_time_turnover_list_item_time);
                viewHolder.price = (TextView) view.findViewById(R.id.fragment_level_time_turnover_list_item_price);
                viewHolder.turnover = (TextView) view.findViewById(R.id.fragment_level_time_turnover_list_item_turnover);
                return viewHolder;
            }
        });
        mListView.setAdapter(baseHQListAdapter);
    }


    public static class ViewHolder {
        /**
         * 成交时间
         */
        TextView minute;
        /**
         * 成交价格
         */
        TextView price;
        /**
         * 成交量
         */
        TextView turnover;

        /**
         * 线性布局
         */
        LinearLayout mLayoutLl;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
        // Forwarding lets the presenter start its refresh work when the fragment becomes visible
        // and stop it on pause.
        mPresenter.onResume();
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
        mPresenter.onPause();
    }

    @Override
    public void loadMoreComplete() {

    }

    @Override
    public void setYesterdayPrice(float close) {
        this.yesterdayPrice = close;
        float yesterdayPrice = close;
        if (this.yesterdayPrice != yesterdayPrice) {
            this.yesterdayPrice = yesterdayPrice;
            baseHQListAdapter.notifyDataSetChanged();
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
        // Returns the show type held in the inherited delegate field.
        return delegate;
    }

    @Override
    public void refreshComplete() {
        if (null != mPullToRefreshListView) {
            // Both pull directions are ended, so the call works whichever gesture started the
            // load.
            mPullToRefreshListView.onPullDownRefreshComplete();
            mPullToRefreshListView.onPullUpRefreshComplete();
            mPullToRefreshListView.setLastUpdatedLabel(DateUtils.getDateString("MM/dd HH:mm:ss"));
        }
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
        // Uses the long name when it is present and falls back to the short name otherwise.
        return !TextUtils.isEmpty(mLongName) ? mLongName : mName;
    }


    @Override
    public void setLoadData(int flag, Object... objects) {
        // Only objects[0] is read and cast to a list, and a null list is ignored. Flag 1 replaces
        // the shown rows, while any other flag appends the new rows after the existing ones.
        ArrayList arrayList = (ArrayList) objects[0];
        if (baseHQListAdapter != null && arrayList != null) {
            ArrayList<DealDetailsBean> srcList = baseHQListAdapter.getDataList();
            if (flag == 1) {
                srcList.clear();
            }
            srcList.addAll(arrayList);
            baseHQListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void push(QuoteItem quoteItem, ArrayList<OrderQuantityItem> buyItems, ArrayList<OrderQuantityItem> sellItems) {

    }

    @Override
    public void pushHttp(QuoteResponse quoteResponse) {

    }
}
