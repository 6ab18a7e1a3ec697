/*
 * Shows the individual trades of one security as a two-column list inside a pull-to-refresh view,
 * each half-row holding a time, a price, a direction icon and a volume with a buy or sell marker.
 * The fragment is the view side of a presenter contract. initObject supplies a presenter if none
 * was injected and builds the adapter over a shared list, findViews and setListeners hand views to
 * the presenter, and initData asks it to load. The presenter sends rows back through setLoadData
 * and the previous close through setYesterdayPrice, which decides price colours when rows bind.
 * Lifecycle calls are forwarded to the presenter.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.levelfragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.response.QuoteResponse;
import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.interfaces.UniversalUseAdapterCallGetBack;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.quotation.bases.BaseHQListAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.levelfragments.bean.DetailedDetailsListBean;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

/**
 * 逐笔明细界面
 */
public class DetailedDetailsListFragment extends BaseStockLevelTwoFragment implements StockDetailedFragmentTaskContract.LevelFragment {

    /**
     * Either injected through setPresenter or created in initObject; loading, listeners and
     * lifecycle handling are all delegated to it.
     */
    private StockDetailedFragmentTaskContract.LevelPresenter mPresenter;
    private PullToRefreshListView mPullToRefreshListView;
    private ListView mListView;
    /**
     * Renders arrayList through the callback installed in initViews, which both creates holders
     * and binds rows.
     */
    private BaseHQListAdapter<DetailedViewHolder, DetailedDetailsListBean> mListAdapter;
    /**
     * The same list object the adapter was built with, so setLoadData changes its contents in
     * place instead of assigning a new list.
     */
    private ArrayList<DetailedDetailsListBean> arrayList;
    /**
     * Hidden when delegate is 1 and shown otherwise; its clicks go to the presenter under key 1.
     */
    private View mClickView;

    /**
     * delegate is written straight to the field, not into the bundle, so it is set only on this
     * instance and not carried in the arguments.
     */
    public static DetailedDetailsListFragment newInstance(Bundle args, int delegate) {
        DetailedDetailsListFragment fragment = new DetailedDetailsListFragment();
        fragment.setArguments(args);
        fragment.delegate = delegate;
        return fragment;
    }

    /**
     * Sets basicStockBean directly instead of going through setArguments.
     */
    public static DetailedDetailsListFragment newInstance(BasicStockBean basicStockBean, int delegate) {
        DetailedDetailsListFragment fragment = new DetailedDetailsListFragment();
        fragment.basicStockBean = basicStockBean;
        fragment.delegate = delegate;
        return fragment;
    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException if the object is not a LevelPresenter.
        mPresenter = (StockDetailedFragmentTaskContract.LevelPresenter) presenter;
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_level_detailed_details_list_layout;
    }

    @Override
    public String getFragmentName() {
        return "逐笔明细界面";
    }

    @Override
    public void initObject() {
        super.initObject();
        if (mPresenter == null) {
            mPresenter = new DetailedDetailsListPresenter(this);
        }
        arrayList = new ArrayList<>();
        mListAdapter = new BaseHQListAdapter<>(mActivity,
                DetailedViewHolder.class,
                R.layout.fragment_level_detailed_details_list_item,
                arrayList);
    }

    @Override
    protected void findViews() {
        // If the pull-to-refresh view is absent, mListView stays null and none of the list setup
        // runs. Pull-up loading is enabled, and the label starts at the current time.
        mClickView = findViewById(R.id.fragment_level_detailed_details_list_layout_click);
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.fragment_level_detailed_details_list_layout_list);
        if (mPullToRefreshListView != null) {
            mListView = mPullToRefreshListView.getRefreshableView();
            mListView.setDivider(null);
            mPullToRefreshListView.setPullLoadEnabled(true);
            mPullToRefreshListView.setLastUpdatedLabel(DateUtils.getDateString("MM/dd HH:mm:ss"));
        }
    }

    @Override
    protected void setListeners() {
        // Each view is passed with an integer key the presenter receives with it. Nothing is
        // registered while mPresenter is null.
        if (mPresenter != null) {
            mPresenter.registerListener(8, mPullToRefreshListView);
            mPresenter.registerListener(4, mListView);
            mPresenter.registerListener(1, mClickView);
        }
    }

    @Override
    protected void initData() {
        // Runs the base initialisation before the presenter starts loading.
        super.initData();
        mPresenter.loadData();
    }

    @Override
    public void lazyLoad() {
        // Skips loading when the inherited isInitDate flag is already set.
        if (!isInitDate) {
            initData();
        }
    }

    @Override
    protected void initViews() {
        // Only the exact value 1 hides the click view; any other delegate value shows it.
        if (delegate == 1) {
            mClickView.setVisibility(View.GONE);
        } else {
            mClickView.setVisibility(View.VISIBLE);
        }
        mListAdapter.setUseAdapterCallGetBack(new UniversalUseAdapterCallGetBack<DetailedViewHolder, DetailedDetailsListBean>() {
            @Override
            public DetailedViewHolder createViewHolder(Class<DetailedViewHolder> viewHolderClass, View convertView) throws IllegalAccessException, java.lang.InstantiationException {
                // The holder is built by reflection, so DetailedViewHolder needs an accessible
                // no-argument constructor, which a static nested class with no declared
                // constructor has. Child views are looked up once here and reused on later binds.
                DetailedViewHolder detailedViewHolder = viewHolderClass.newInstance();
                detailedViewHolder.mLayoutLl = (LinearLayout) convertView.findViewById(R.id.fragment_level_delegate_details_list_item_ll);
                detailedViewHolder.minuteLeft = (TextView) convertView.findViewById(R.id.fragment_level_detailed_details_list_item_time_left);
                detailedViewHolder.priceLeft = (TextView) convertView.findViewById(R.id.fragment_level_detailed_details_list_item_price_left);
                detailedViewHolder.iconLeft = (ImageView) convertView.findViewById(R.id.fragment_level_detailed_details_list_item_icon_left);
                detailedViewHolder.volumeLeft = (TextView) convertView.findViewById(R.id.fragment_level_detailed_details_list_item_volume_left);
                detailedViewHolder.minuteRight = (TextView) convertView.findViewById(R.id.fragment_level_detailed_details_list_item_time_right);
                detailedViewHolder.priceRight = (TextView) convertView.findViewById(R.id.fragment_level_detailed_details_list_item_price_right);
                detailedViewHolder.iconRight = (ImageView) convertView.findViewById(R.id.fragment_level_detailed_details_list_item_icon_right);
                detailedViewHolder.volumeRight = (TextView) convertView.findViewById(R.id.fragment_level_detailed_details_list_item_volume_right);
                return detailedViewHolder;
            }

            @Override
            public void getViewBack(DetailedViewHolder detailedViewHolder, DetailedDetailsListBean detailedDetailsListBean, int position) {

                // A price is coloured against yesterdayPrice. With a close of 10.00, a price of
                // 9.80 gets the down colour, 10.20 gets the up colour, and 10.00 gets the low
                // colour. A close of 0 always gives the low colour, whatever the price.
                detailedViewHolder.minuteLeft.setText(detailedDetailsListBean.getMinuteLeft());
                detailedViewHolder.priceLeft.setText(NumberUtils.format(detailedDetailsListBean.getPriceLeft(), StockTypeUtils.type2int(getStockType())));
                if (yesterdayPrice == 0) {
                    detailedViewHolder.priceLeft.setTextColor(Color.parseColor(QuotationConfigUtils.sPricelowColor));
                } else {
                    if (yesterdayPrice > detailedDetailsListBean.getPriceLeft()) {
                        detailedViewHolder.priceLeft.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
                    } else if (yesterdayPrice < detailedDetailsListBean.getPriceLeft()) {
                        detailedViewHolder.priceLeft.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
                    } else {
                        detailedViewHolder.priceLeft.setTextColor(Color.parseColor(QuotationConfigUtils.sPricelowColor));
                    }
                }

                // Icon code 0 shows the down drawable and 1 the up drawable. Any other code makes
                // the icon INVISIBLE, so it keeps its space and the columns stay aligned.
                if (detailedDetailsListBean.getIconLeft() == 0) {
                    detailedViewHolder.iconLeft.setVisibility(View.VISIBLE);
                    detailedViewHolder.iconLeft.setBackgroundResource(R.drawable.tk_hq_detailed_five_down);
                } else if (detailedDetailsListBean.getIconLeft() == 1) {
                    detailedViewHolder.iconLeft.setVisibility(View.VISIBLE);
                    detailedViewHolder.iconLeft.setBackgroundResource(R.drawable.tk_hq_detailed_five_up);
                } else {
                    detailedViewHolder.iconLeft.setVisibility(View.INVISIBLE);
                }
                SpannableString spannableString;
                String strLeft;
                // The marker is matched case-insensitively, so "b" also counts as B. Only the last
                // character is coloured: if the formatted volume is "1200", the text "1200B" has
                // length 5 and the span covers index 4 to 5. Any other mark appends an uncoloured
                // "-".
                if ("B".equalsIgnoreCase(detailedDetailsListBean.getMarkLeft())) {
                    strLeft = NumberUtils.formatToChineseCount(detailedDetailsListBean.getVolumeLeft()) + "B";
                    spannableString = new SpannableString(strLeft);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(QuotationConfigUtils.sPriceUpColor)), strLeft.length() - 1, strLeft.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                } else if ("S".equalsIgnoreCase(detailedDetailsListBean.getMarkLeft())) {
                    strLeft = NumberUtils.formatToChineseCount(detailedDetailsListBean.getVolumeLeft()) + "S";
                    spannableString = new SpannableString(strLeft);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(QuotationConfigUtils.sPriceDownColor)), strLeft.length() - 1, strLeft.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    strLeft = NumberUtils.formatToChineseCount(detailedDetailsListBean.getVolumeLeft()) + "-";
                    spannableString = new SpannableString(strLeft);
                }
                detailedViewHolder.volumeLeft.setText(spannableString);
                // The right column follows the left column's rules, using the right-side getters.
                detailedViewHolder.minuteRight.setText(detailedDetailsListBean.getMinuteRight());
                detailedViewHolder.priceRight.setText(NumberUtils.format(detailedDetailsListBean.getPriceRight(), StockTypeUtils.type2int(getStockType())));

                if (yesterdayPrice == 0) {
                    detailedViewHolder.priceRight.setTextColor(Color.parseColor(QuotationConfigUtils.sPricelowColor));
                } else {
                    if (yesterdayPrice > detailedDetailsListBean.getPriceRight()) {
                        detailedViewHolder.priceRight.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
                    } else if (yesterdayPrice < detailedDetailsListBean.getPriceRight()) {
                        detailedViewHolder.priceRight.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
                    } else {
                        detailedViewHolder.priceRight.setTextColor(Color.parseColor(QuotationConfigUtils.sPricelowColor));
                    }
                }

                if (detailedDetailsListBean.getIconRight() == 0) {
                    detailedViewHolder.iconRight.setVisibility(View.VISIBLE);
                    detailedViewHolder.iconRight.setBackgroundResource(R.drawable.tk_hq_detailed_five_down);
                } else if (detailedDetailsListBean.getIconRight() == 1) {
                    detailedViewHolder.iconRight.setVisibility(View.VISIBLE);
                    detailedViewHolder.iconRight.setBackgroundResource(R.drawable.tk_hq_detailed_five_up);
                } else {
                    detailedViewHolder.iconRight.setVisibility(View.INVISIBLE);
                }

                String strRight;
                SpannableString spanStrRight;
                if ("B".equalsIgnoreCase(detailedDetailsListBean.getMarkRight())) {
                    strRight = NumberUtils.formatToChineseCount(detailedDetailsListBean.getVolumeRight()) + "B";
                    spanStrRight = new SpannableString(strRight);
                    spanStrRight.setSpan(new ForegroundColorSpan(Color.parseColor(QuotationConfigUtils.sPriceUpColor)), strRight.length() - 1, strRight.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if ("S".equalsIgnoreCase(detailedDetailsListBean.getMarkRight())) {
                    strRight = NumberUtils.formatToChineseCount(detailedDetailsListBean.getVolumeRight()) + "S";
                    spanStrRight = new SpannableString(strRight);
                    spanStrRight.setSpan(new ForegroundColorSpan(Color.parseColor(QuotationConfigUtils.sPriceDownColor)), strRight.length() - 1, strRight.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    strRight = NumberUtils.formatToChineseCount(detailedDetailsListBean.getVolumeRight()) + "-";
                    spanStrRight = new SpannableString(strRight);
                }
                detailedViewHolder.volumeRight.setText(spanStrRight);
            }
        });
        // The adapter is attached only after its callback is installed, so the first bind already
        // has a way to create holders.
        mListView.setAdapter(mListAdapter);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void fragmentOnResume() {
        // On resume the presenter is told first and then the base class; on pause the order is
        // reversed.
        mPresenter.onResume();
        super.fragmentOnResume();
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
        mPresenter.onPause();
    }

    @Override
    public void fragmentOnRelease() {
        // Unlike resume and pause, release is guarded against a null presenter.
        super.fragmentOnRelease();
        if (mPresenter != null) {
            mPresenter.release();
        }
    }

    @Override
    public void setLoadData(int dataType, Object... data) {

        if (mListAdapter != null) {
            ArrayList<DetailedDetailsListBean> detailedDetailsListBeans = (ArrayList<DetailedDetailsListBean>) data[0];
            if (detailedDetailsListBeans != null && detailedDetailsListBeans.size() > 0) {
                arrayList.clear();
                arrayList.addAll(detailedDetailsListBeans);
                mListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void loadMoreComplete() {

    }

    @Override
    public void setYesterdayPrice(float close) {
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
        return !TextUtils.isEmpty(mLongName) ? mLongName : mName;
    }

    @Override
    public void refreshComplete() {
        if (mPullToRefreshListView != null) {
            mPullToRefreshListView.onPullDownRefreshComplete();
            mPullToRefreshListView.onPullUpRefreshComplete();
            mPullToRefreshListView.setLastUpdatedLabel(DateUtils.getDateString("MM/dd HH:mm:ss"));
        }
    }

    @Override
    public void push(QuoteItem item, ArrayList<OrderQuantityItem> arrayListBuy, ArrayList<OrderQuantityItem> arrayListSell) {

    }

    @Override
    public void pushHttp(final QuoteResponse quoteResponse) {

    }

    /**
     * Fields are package-private so the adapter callback in this class can assign and read them
     * directly.
     */
    public static class DetailedViewHolder {
        LinearLayout mLayoutLl;
        TextView minuteLeft;
        TextView priceLeft;
        ImageView iconLeft;
        TextView volumeLeft;
        TextView minuteRight;
        TextView priceRight;
        ImageView iconRight;
        TextView volumeRight;
    }
}
