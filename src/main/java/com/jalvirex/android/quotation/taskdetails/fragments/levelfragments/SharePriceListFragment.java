/*
 * Shows a stock's price-volume breakdown as a sortable list, where each row holds a price, the
 * volume traded at that price and a horizontal bar scaled against the largest volume. A
 * SharePriceListPresenter drives the data: it is either injected through setPresenter or created
 * in initObject. The presenter copies fetched rows into mArrayList through setDataList, sorts that
 * same list in place through getDataList, then calls changeArrowImg and notifyAdapterChange. The
 * adapter was built around mArrayList, so the list object is never replaced, only cleared and
 * refilled. Resume, pause and release are forwarded to the presenter so that it can start and stop
 * its timed refresh.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.levelfragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.jalvirex.android.quotation.taskdetails.fragments.levelfragments.bean.SharePriceListBean;
import com.jalvirex.android.quotation.views.HorPillarView;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.ArrayList;

public class SharePriceListFragment extends BaseStockLevelTwoFragment implements StockSharePriceFragmentTaskContract.LevelFragment {

    /**
     * Built in initObject over mArrayList itself, so rows are read from that live list and any
     * reordering shows after notifyDataSetChanged.
     */
    private BaseHQListAdapter<SharePriceViewHolder, SharePriceListBean> baseHQListAdapter;

    /**
     * Sort indicators for the price and volume header columns; changeArrowImg swaps their
     * drawables to match the presenter's sort state.
     */
    private ImageView mPriceArrow, mVolumeArrow;

    private PullToRefreshListView mPullToRefreshListView;
    private ListView mListView;
    /**
     * Header area that opens the detail screen when tapped; initViews hides it when delegate is 1
     * (list mode).
     */
    private View mClickView;
    private TextView mPriceArrowTv;
    private TextView mVolArrowTv;

    /**
     * Single backing list shared with the adapter and sorted in place by the presenter; its
     * contents are replaced only through clear and addAll.
     */
    private ArrayList<SharePriceListBean> mArrayList;

    private StockSharePriceFragmentTaskContract.LevelPresenter mPresenter;


    /**
     * Sets the stock bean and display mode straight on the fields, so neither is stored in the
     * arguments bundle; delegate is later returned by getLevelShowType.
     */
    public static SharePriceListFragment newInstance(final BasicStockBean basicStockBean, final int delegate) {

        SharePriceListFragment sharePriceListFragment = new SharePriceListFragment();
        sharePriceListFragment.basicStockBean = basicStockBean;
        sharePriceListFragment.delegate = delegate;

        return sharePriceListFragment;
    }

    /**
     * Passes market and code under the keys "market" and "code"; delegate keeps its default value
     * here.
     */
    public static SharePriceListFragment newInstance(final String market, final String code) {
        Bundle bundle = new Bundle();
        bundle.putString("market", market);
        bundle.putString("code", code);

        SharePriceListFragment sharePriceListFragment = new SharePriceListFragment();
        sharePriceListFragment.setArguments(bundle);

        return sharePriceListFragment;
    }

    public static SharePriceListFragment newInstance(final Bundle bundle, final int delegate) {
        SharePriceListFragment sharePriceListFragment = new SharePriceListFragment();
        sharePriceListFragment.setArguments(bundle);
        sharePriceListFragment.delegate = delegate;
        return sharePriceListFragment;
    }

    /**
     * Any presenter that is not a share-price LevelPresenter fails this cast with a
     * ClassCastException.
     */
    @Override public void setPresenter(Object presenter) {
        mPresenter = (StockSharePriceFragmentTaskContract.LevelPresenter)presenter;
    }

    @Override public int obtainLayoutId() {
        return R.layout.fragment_level_share_price_list_layout;
    }

    @Override public String getFragmentName() {
        return "分价列表";
    }

    @Override public void initObject() {
        super.initObject();
        // The presenter's constructor calls setPresenter(this) back, so mPresenter is set either
        // way. setDataList and setLoadData do nothing until the list and adapter below exist.
        if (mPresenter == null) mPresenter = new SharePriceListPresenter(this);
        mArrayList = new ArrayList<>();
        baseHQListAdapter = new BaseHQListAdapter<>(mActivity, SharePriceViewHolder.class, R.layout.fragment_level_share_price_list_item, mArrayList);
    }

    @Override protected void findViews() {
        mClickView = findViewById(R.id.fragment_level_share_price_list_layout_click);
        mPriceArrow = (ImageView) findViewById(R.id.fragment_level_share_price_list_layout_price_arrow);
        mPriceArrowTv = (TextView) findViewById(R.id.fragment_level_share_price_list_layout_price);
        mVolArrowTv = (TextView) findViewById(R.id.fragment_level_share_price_list_layout_volume);
        mVolumeArrow = (ImageView) findViewById(R.id.fragment_level_share_price_list_layout_volume_arrow);
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.fragment_level_share_price_list_layout_list);
        if (mPullToRefreshListView != null) {
            mListView = mPullToRefreshListView.getRefreshableView();
            mListView.setDivider(null);
            // Stamps the refresh header with the current time in "MM/dd HH:mm:ss" form;
            // refreshComplete updates it after each load.
            mPullToRefreshListView.setLastUpdatedLabel(DateUtils.getDateString("MM/dd HH:mm:ss"));
        }
    }

    @Override protected void setListeners() {
        // Without a presenter no views get listeners, so sorting, pull-to-refresh and detail
        // navigation stay inactive.
        if (mPresenter == null) return;
        // 8: pull-to-refresh listener, 1: click listener, 4: list item click listener
        mPresenter.registerListener(8, mPullToRefreshListView);
        mPresenter.registerListener(1, mPriceArrow);
        mPresenter.registerListener(1, mPriceArrowTv);
        mPresenter.registerListener(1, mVolumeArrow);
        mPresenter.registerListener(1, mVolArrowTv);
        // Row taps and the header click both reach jump2Detail, which acts only in detail mode.
        mPresenter.registerListener(4,
            mListView);
        mPresenter.registerListener(1, mClickView);
    }

    @Override protected void initData() {
        super.initData();
        // The request is asynchronous, so the rows appear later, when the presenter's success
        // callback fills the list.
        mPresenter.loadData();
    }

    @Override public void lazyLoad() {
        // Loads only while the base class's isInitDate flag is unset, so repeated lazyLoad calls
        // do not reload.
        if (!isInitDate) {
            initData();
        }
    }

    @Override protected void initViews() {
        // 1 is LEVEL_LIST; in detail mode (0) the header click area stays visible and navigates.
        if (delegate == 1) {
            mClickView.setVisibility(View.GONE);
        } else {
            mClickView.setVisibility(View.VISIBLE);
        }
        baseHQListAdapter.setUseAdapterCallGetBack(
            new UniversalUseAdapterCallGetBack<SharePriceViewHolder, SharePriceListBean>() {
                @Override
                public void getViewBack(SharePriceViewHolder sharePriceViewHolder, SharePriceListBean sharePriceListBean, int position) {
                    // Compared below with yesterdayPrice, which setYesterdayPrice supplies; before
                    // that call, the field holds whatever the base class gave it.
                    float price = sharePriceListBean.getPrice();

                    // The number of decimals follows the stock type, as converted by
                    // StockTypeUtils.
                    sharePriceViewHolder.mPrice.setText(NumberUtils.format(price,StockTypeUtils.type2int(getStockType())));
                    sharePriceViewHolder.mVolume.setText(NumberUtils.formatToChineseCount(sharePriceListBean.getVolume()));
                    // The bar's maximum is 1.0 and the percentage is volume divided by the largest
                    // volume, so the top row fills the bar. For example, volumes 200 and 50 give
                    // bars of 1.0 and 0.25.
                    sharePriceViewHolder.mPro.setDataValue(1.0, sharePriceListBean.getPercentage());
                    // 条纹处理
                    if (position % 2 == 0) {
                        sharePriceViewHolder.mLayoutLl
                                .setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_list_item_def_bg));
                    } else {
                        sharePriceViewHolder.mLayoutLl
                                .setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_list_item_second_bg));
                    }

                    // 价格颜色处理
                    if (price > yesterdayPrice) {
                        sharePriceViewHolder.mPrice.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
                    } else if (price < yesterdayPrice) {
                        sharePriceViewHolder.mPrice.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
                    } else {
                        sharePriceViewHolder.mPrice.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                    }
                }

                @Override
                public SharePriceViewHolder createViewHolder(Class<SharePriceViewHolder> sharePriceViewHolderClass, View view)
                        throws IllegalAccessException, java.lang.InstantiationException {
                    // Class.newInstance needs an accessible no-argument constructor, which the
                    // public static holder class gets implicitly.
                    SharePriceViewHolder sharePriceViewHolder = sharePriceViewHolderClass.newInstance();
                    sharePriceViewHolder.mLayoutLl = (RelativeLayout) view.findViewById(R.id.fragment_level_share_price_list_item_ll);
                    sharePriceViewHolder.mPrice = (TkAutoTextView) view.findViewById(R.id.fragment_level_share_price_list_item_price);
                    sharePriceViewHolder.mVolume = (TkAutoTextView) view.findViewById(R.id.fragment_level_share_price_list_item_volume);
                    sharePriceViewHolder.mPro = (HorPillarView) view.findViewById(R.id.fragment_level_share_price_list_item_volume_pro);
                    return sharePriceViewHolder;
                }
            });
        mListView.setAdapter(baseHQListAdapter);
    }

    /**
     * Returns the live list rather than a copy; the presenter sorts it in place.
     */
    public ArrayList<SharePriceListBean> getDataList() { return mArrayList; }

    /**
     * Keeps the adapter's list object and only replaces its contents. It does not notify the
     * adapter, so the caller must follow with notifyAdapterChange; arrayList must not be null.
     */
    public void setDataList(ArrayList<SharePriceListBean> arrayList) {
        if (mArrayList != null) {
            mArrayList.clear();
            mArrayList.addAll(arrayList);
        }
    }

    public void notifyAdapterChange() {
        if (baseHQListAdapter != null) baseHQListAdapter.notifyDataSetChanged();
    }

    /**
     * The sorted column shows a down arrow for ORDER_DESC and an up arrow for ORDER_AES, and a
     * neutral arrow for any other order; the other column is always reset to neutral. An unknown
     * sortBy leaves both arrows unchanged.
     */
    public void changeArrowImg(int sortBy, int orderBy) {
        if (sortBy == StockSharePriceFragmentTaskContract.LevelPresenter.SORT_PRICE) {
            if (orderBy == StockSharePriceFragmentTaskContract.LevelPresenter.ORDER_DESC) {
                mPriceArrow.setImageDrawable(SkinCompatResources.getInstance().getDrawable(R.drawable.theme_blue_common_functionbar_arrow_down));
            } else if (orderBy == StockSharePriceFragmentTaskContract.LevelPresenter.ORDER_AES){
                mPriceArrow.setImageDrawable(SkinCompatResources.getInstance().getDrawable(R.drawable.theme_blue_common_functionbar_arrow_up));
            } else {
                mPriceArrow.setImageDrawable(SkinCompatResources.getInstance().getDrawable(R.drawable.theme_blue_common_functionbar_arrow_nomal));
            }
            mVolumeArrow.setImageDrawable(SkinCompatResources.getInstance().getDrawable(R.drawable.theme_blue_common_functionbar_arrow_nomal));
        } else if (sortBy == StockSharePriceFragmentTaskContract.LevelPresenter.SORT_VOL) {
            if (orderBy == StockSharePriceFragmentTaskContract.LevelPresenter.ORDER_DESC) {
                mVolumeArrow.setImageDrawable(SkinCompatResources.getInstance().getDrawable(R.drawable.theme_blue_common_functionbar_arrow_down));
            } else if (orderBy == StockSharePriceFragmentTaskContract.LevelPresenter.ORDER_AES) {
                mVolumeArrow.setImageDrawable(SkinCompatResources.getInstance().getDrawable(R.drawable.theme_blue_common_functionbar_arrow_up));
            } else {
                mVolumeArrow.setImageDrawable(SkinCompatResources.getInstance().getDrawable(R.drawable.theme_blue_common_functionbar_arrow_nomal));
            }
            mPriceArrow.setImageDrawable(SkinCompatResources.getInstance().getDrawable(R.drawable.theme_blue_common_functionbar_arrow_nomal));
        }
    }

    @Override public void onRefresh() {

    }

    /**
     * The presenter registers for timed refresh here and unregisters on pause and release.
     */
    @Override public void fragmentOnResume() {
        mPresenter.onResume();
        super.fragmentOnResume();
    }

    @Override public void fragmentOnPause() {
        mPresenter.onPause();
    }

    @Override public void fragmentOnRelease() {
        super.fragmentOnRelease();
        mPresenter.release();
    }

    /**
     * objs must hold at least one element, and objs[0] must be an ArrayList of SharePriceListBean.
     * A null or empty list keeps the rows already shown.
     */
    @Override public void setLoadData(int loadFlag, Object... objs) {
        ArrayList<SharePriceListBean> sharePriceListBeans = (ArrayList<SharePriceListBean>)objs[0];
        if (sharePriceListBeans != null && sharePriceListBeans.size() > 0 && baseHQListAdapter != null) {
            mArrayList.clear();
            mArrayList.addAll(sharePriceListBeans);
            baseHQListAdapter.notifyDataSetChanged();
        }
    }

    @Override public void showLoading() {

    }

    @Override public void loadMoreComplete() {

    }

    /**
     * Only affects rows bound after this call; rows already drawn keep their colour until the
     * adapter redraws them.
     */
    @Override public void setYesterdayPrice(float yesterdayPrice) {
        this.yesterdayPrice = yesterdayPrice;
    }

    @Override public void showLoadingError() {

    }

    /**
     * The presenter compares this value with LEVEL_DETAIL to decide whether taps navigate.
     */
    @Override public int getLevelShowType() {
        return delegate;
    }

    @Override public String getStockCode() {
        return mCode;
    }

    @Override public String getStockMarket() {
        return mMarket;
    }

    @Override public String getStockType() {
        return mType;
    }

    /**
     * Prefers the long name whenever it is non-empty.
     */
    @Override public String getStockName() {
        return !TextUtils.isEmpty(mLongName) ? mLongName : mName;
    }

    /**
     * Ends both pull directions and updates the timestamp; the presenter calls it after both
     * successful and failed loads.
     */
    @Override public void refreshComplete() {
        if (mPullToRefreshListView != null) {
            mPullToRefreshListView.onPullDownRefreshComplete();
            mPullToRefreshListView.onPullUpRefreshComplete();
            mPullToRefreshListView.setLastUpdatedLabel(DateUtils.getDateString("MM/dd HH:mm:ss"));
        }
    }

    @Override public void push(QuoteItem mQuoteItem, ArrayList<OrderQuantityItem> mQuoteAryOrderQuantityBuyItem,
        ArrayList<OrderQuantityItem> mQuoteAryOrderQuantitySellItem) {

    }

    /**
     * Row view references, filled once per inflated row by createViewHolder.
     */
    public static class SharePriceViewHolder {
        RelativeLayout mLayoutLl;
        TkAutoTextView mPrice, mVolume;
        HorPillarView mPro;
    }

    @Override public void pushHttp(QuoteResponse mQuoteResponse) {

    }
}
