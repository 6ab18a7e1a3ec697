/*
 * Shows a ten-level order book, with sell and buy levels side by side in a pull-to-refresh list
 * and total volumes and average prices above it. The presenter comes from setPresenter or, failing
 * that, is created in initObject; setListeners and initData call it, so it must be set by then.
 * The presenter fills the screen through setLoadData with the rows, the largest volume and the
 * previous close. Each row's price is coloured against yesterdayPrice, and setYesterdayPrice
 * rebinds the rows when that close changes. Quote pushes are passed to the presenter only when it
 * implements NetworkManager.IPush.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.levelfragments;

import android.annotation.SuppressLint;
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
import com.jalvirex.android.aqf.interfaces.UniversalUseAdapterCallGetBack;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.quotation.bases.BaseHQListAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.levelfragments.bean.TenStallsBean;
import com.jalvirex.android.quotation.views.HorPillarView;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.ArrayList;

/**
 *
 * 十档界面
 */

public class TenStallsListFragment extends BaseStockLevelTwoFragment
    implements StockTenShellsFragmentTaskContract.LevelFragment {

  /**
   * Typed as the contract, but setLoadData casts it to TenStallsListPresenter, so an injected
   * presenter of any other class fails there with a ClassCastException.
   */
  private StockTenShellsFragmentTaskContract.LevelPresenter levelPresenter;
  private TextView mTotleBuyNumTv;
  private TextView mAvgBuyPriceTv;
  private TextView mTotleSellNumTv;
  private TextView mAvgSellPriceTv;
  /**
   * Backing list that listAdapter holds; setLoadData refills it in place rather than replacing it,
   * so the adapter keeps seeing the current rows.
   */
  private ArrayList<TenStallsBean> mDataList;
  private BaseHQListAdapter<ViewHolder, TenStallsBean> listAdapter;

  private ListView mListView;
  private PullToRefreshListView pullToRefreshListView;
  /**
   * Largest volume as a string, taken from obj[1] in setLoadData; each row parses it as the full
   * scale for both pillar bars.
   */
  private String mMaxVol;

  /**
   * Stores market and code under the keys "market" and "code"; delegate keeps its default, unlike
   * the other factory.
   */
  public static TenStallsListFragment newInstance(String mMarket, String mCode) {
    Bundle args = new Bundle();
    args.putString("market", mMarket);
    args.putString("code", mCode);
    TenStallsListFragment fragment = new TenStallsListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public static TenStallsListFragment newInstance( Bundle args, int pageType) {
    TenStallsListFragment fragment = new TenStallsListFragment();
    fragment.setArguments(args);
    // getLevelShowType returns this value.
    fragment.delegate = pageType;
    return fragment;
  }


  @Override
  public void setPresenter(Object presenter) {
    // Casts at once, so a presenter of the wrong type fails here rather than later.
    levelPresenter = (StockTenShellsFragmentTaskContract.LevelPresenter) presenter;
  }

  @Override
  public int obtainLayoutId() {
    return R.layout.fragment_level_ten_stalls_list_layout;
  }

  @Override
  public String getFragmentName() {
    return "十档界面";
  }

  @Override
  public void initObject() {
    super.initObject();
    // Only builds the default presenter when setPresenter has not already supplied one.
    if (levelPresenter == null) {
      levelPresenter = new TenStallsListPresenter(this);
    }

    mDataList = new ArrayList<>();
    // The adapter wraps mDataList itself, so rows appear only after that list is filled and
    // notifyDataSetChanged is called.
    listAdapter = new BaseHQListAdapter<>(mActivity, ViewHolder.class,
        R.layout.fragment_level_ten_stalls_list_item, mDataList);
  }

  @Override
  protected void findViews() {

    pullToRefreshListView = (PullToRefreshListView) findViewById(
        R.id.fragment_level_ten_stalls_list_layout_list);
    mTotleBuyNumTv = (TextView) findViewById(R.id.fragment_level_ten_stalls_total_buy_vol);
    mAvgBuyPriceTv = (TextView) findViewById(R.id.fragment_level_ten_stalls_total_buy_price);
    mTotleSellNumTv = (TextView) findViewById(R.id.fragment_level_ten_stalls_total_sell_vol);
    mAvgSellPriceTv = (TextView) findViewById(R.id.fragment_level_ten_stalls_total_sell_price);
    // The ListView inside the pull-to-refresh wrapper is the one that receives listAdapter in
    // initViews.
    mListView = pullToRefreshListView.getRefreshableView();
    mListView.setDivider(null);
    pullToRefreshListView.setLastUpdatedLabel(
        DateUtils.getDateString("MM/dd HH:mm:ss"));

  }

  @Override
  protected void setListeners() {
    // Hands the pull-to-refresh view to the presenter with the constant 8; any refresh handling is
    // left to the presenter, since onRefresh here does nothing.
    levelPresenter.registerListener(8,pullToRefreshListView);
  }

  @Override
  protected void initData() {
    super.initData();
    levelPresenter.loadData();
  }

  @Override
  protected void initViews() {

    // Binds one level per row: the sell side and the buy side each get a label with the level
    // number, a price, a volume and a pillar bar.
    listAdapter.setUseAdapterCallGetBack(new UniversalUseAdapterCallGetBack<ViewHolder, TenStallsBean>() {
      @Override
      @SuppressLint("SetTextI18n")
      public void getViewBack( ViewHolder mHolder, final TenStallsBean item, int position) {
        if (item != null) {
          mHolder.mSellTv.setText(mActivity.getResources().getString(R.string.tk_hq_level_sell)  + item.getPosition());
          // A value of -1 marks an empty level: the price shows "--" and its bar is hidden, and
          // the same sentinel turns the volume into "--".
          if (item.getSellPrice() == -1){
            mHolder.mSellPriceTv.setText("--");
            mHolder.mSellVw.setVisibility(View.GONE);
          }else {
            mHolder.mSellVw.setVisibility(View.VISIBLE);
            // The number of decimals comes from the stock type through StockTypeUtils.type2int.
            mHolder.mSellPriceTv.setText(NumberUtils.format(item.getSellPrice(),StockTypeUtils.type2int(getStockType())));
          }
          if (item.getSellVolume() == -1){
            mHolder.mSellVolumeTv.setText("--");
          }else {
            mHolder.mSellVolumeTv.setText(NumberUtils.formatToChineseCount(item.getSellVolume()));
          }
          mHolder.mBuyTv.setText(mActivity.getResources().getString(R.string.tk_hq_level_buy) + item.getPosition());
          if (item.getBuyPrice() == -1){
            mHolder.mBuyPriceTv.setText("--");
            mHolder.mBuyVw.setVisibility(View.GONE);
          }else {
            mHolder.mBuyVw.setVisibility(View.VISIBLE);
            mHolder.mBuyPriceTv.setText(NumberUtils.format(item.getBuyPrice(),StockTypeUtils.type2int(getStockType())));
          }
          if (item.getBuyVolume() == -1){
            mHolder.mBuyVolumeTv.setText("--");
          }else {
            mHolder.mBuyVolumeTv.setText(NumberUtils.formatToChineseCount(item.getBuyVolume()));
          }
          // Both bars are scaled against the same mMaxVol, so their lengths can be compared across
          // rows and sides.
          mHolder.mBuyVw.setDataValue(NumberUtils.parseDouble(mMaxVol),item.getBuyVolume());
          mHolder.mSellVw.setDataValue(NumberUtils.parseDouble(mMaxVol),item.getSellVolume());
          // Prices are coloured against the previous close. With yesterdayPrice 10.00, a buy price
          // of 9.98 takes the down colour, 10.02 the up colour, and 10.00 the skin's normal
          // colour. Empty levels (-1) are left as they are.
          if (item.getBuyPrice() != -1){
            if (item.getBuyPrice() < yesterdayPrice) {
              mHolder.mBuyVw.setPillarColor(QuotationConfigUtils.sPriceDownColorInt);
              mHolder.mBuyPriceTv.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
            } else if (item.getBuyPrice() > yesterdayPrice) {
              mHolder.mBuyVw.setPillarColor(QuotationConfigUtils.sPriceUpColorInt);
              mHolder.mBuyPriceTv.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
            } else {
              // 红蓝条和数值的初始颜色
              int mNormalClr = SkinCompatResources.getInstance().getColor(
                  R.color.tk_hq_price_nor_color);
              mHolder.mBuyVw.setPillarColor(mNormalClr);
              mHolder.mBuyPriceTv.setTextColor(mNormalClr);
            }
          }

          // Same three-way comparison for the sell price.
          if (item.getSellPrice() != -1){

            if (item.getSellPrice() < yesterdayPrice) {
              mHolder.mSellVw.setPillarColor(QuotationConfigUtils.sPriceDownColorInt);
              mHolder.mSellPriceTv.setTextColor(
                  QuotationConfigUtils.sPriceDownColorInt);
            } else if (item.getSellPrice() > yesterdayPrice) {
              mHolder.mSellVw.setPillarColor(QuotationConfigUtils.sPriceUpColorInt);
              mHolder.mSellPriceTv.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
            } else {
              // 红蓝条和数值的初始颜色
              int mNormalClr = SkinCompatResources.getInstance().getColor(
                  R.color.tk_hq_price_nor_color);
              mHolder.mSellVw.setPillarColor(mNormalClr);
              mHolder.mSellPriceTv.setTextColor(mNormalClr);
            }
          }

        }
      }

      @Override
      public ViewHolder createViewHolder(Class<ViewHolder> holderClass, View v)
          throws IllegalAccessException, java.lang.InstantiationException {
        // Created reflectively through newInstance, which needs a no-argument constructor; the
        // public static ViewHolder has the implicit one.
        ViewHolder holder = holderClass.newInstance();
        holder.mLayoutLl = (LinearLayout) v.findViewById(R.id.fragment_level_ten_stalls_list_item_ll);
        holder.mSellTv = (TextView) v.findViewById(R.id.fragment_level_ten_stalls_list_item_sell_title);
        holder.mSellPriceTv = (TkAutoTextView) v.findViewById(R.id.fragment_level_ten_stalls_list_item_sell_price);
        holder.mSellVolumeTv = (TkAutoTextView) v.findViewById(R.id.fragment_level_ten_stalls_list_item_sell_volume);
        holder.mSellVw = (HorPillarView) v.findViewById(R.id.fragment_level_ten_stalls_list_item_sell_view);
        holder.mBuyTv = (TextView) v.findViewById(R.id.fragment_level_ten_stalls_list_item_buy_title);
        holder.mBuyPriceTv = (TkAutoTextView) v.findViewById(R.id.fragment_level_ten_stalls_list_item_buy_price);
        holder.mBuyVolumeTv = (TkAutoTextView) v.findViewById(R.id.fragment_level_ten_stalls_list_item_buy_view);
        holder.mBuyVw = (HorPillarView) v.findViewById(R.id.fragment_level_ten_stalls_list_item_buy_volume);
        return holder;
      }
    });

    mListView.setAdapter(listAdapter);

  }

  @Override
  public void onRefresh() {

  }

  @Override
  public void fragmentOnResume() {
    super.fragmentOnResume();
  }

  @Override
  public void fragmentOnPause() {
    super.fragmentOnPause();
  }

  @Override
  public void fragmentOnRelease() {
    super.fragmentOnRelease();

    // Releases the presenter after the base class has done its own release.
    levelPresenter.release();
  }

  @Override
  public void setLoadData(int what, Object... obj) {
    // obj[0] holds the rows, obj[1] the largest volume as a string and obj[2] the previous close
    // as a string. A null or empty list skips everything, so the screen keeps what it showed
    // before.
    ArrayList<TenStallsBean> dataList = (ArrayList<TenStallsBean>) obj[0];
    if (dataList != null && dataList.size() > 0){

      mMaxVol = (String) obj[1];
      // Replaces yesterdayPrice directly, without the early return in setYesterdayPrice; the rows
      // are redrawn by the notify at the end.
      yesterdayPrice = NumberUtils.parseFloat((String) obj[2]);

      // Totals come from the presenter, so it must have worked them out before this callback; a
      // total of exactly 0.0 shows "--".
      if (((TenStallsListPresenter)levelPresenter).getTotleBuyNum() == 0.0){
        mTotleBuyNumTv.setText("--");
      }else {
        mTotleBuyNumTv.setText(NumberUtils.formatToChineseCount(((TenStallsListPresenter)levelPresenter).getTotleBuyNum()));
      }

      if (((TenStallsListPresenter)levelPresenter).getTotleSellNum() == 0.0){
        mTotleSellNumTv.setText("--");
      }else {
        mTotleSellNumTv.setText(NumberUtils.formatToChineseCount(((TenStallsListPresenter)levelPresenter).getTotleSellNum()));
      }

      // An average of 0.0 means there is none: the text becomes "--" and, because the colour
      // checks need a value above 0, it takes the normal colour.
      double buyPrice = ((TenStallsListPresenter)levelPresenter).getAvgBuyPrice();
      double sellPrice = ((TenStallsListPresenter)levelPresenter).getAvgSellPrice();

      // 红蓝条和数值的初始颜色
      int mNormalClr = SkinCompatResources.getInstance().getColor(
          R.color.tk_hq_price_nor_color);

      if (buyPrice == 0.0){
        mAvgBuyPriceTv.setText("--");
      }else {
        mAvgBuyPriceTv.setText(NumberUtils.format(buyPrice,StockTypeUtils.type2int(mType)));
      }

      if (sellPrice == 0.0){
        mAvgSellPriceTv.setText("--");
      }else {
        mAvgSellPriceTv.setText(NumberUtils.format(sellPrice,StockTypeUtils.type2int(mType)));
      }

      // The header uses the string colour configs through Color.parseColor, while the rows use the
      // int versions. For example, an average buy of 10.05 against 10.00 gives the up colour.
      if (buyPrice > 0){
        if (buyPrice > yesterdayPrice) {
          mAvgBuyPriceTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
        } else if (buyPrice < yesterdayPrice) {
          mAvgBuyPriceTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
        } else {
          mAvgBuyPriceTv.setTextColor(mNormalClr);
        }
      }else {
        mAvgBuyPriceTv.setTextColor(mNormalClr);
      }



      if (sellPrice > 0){

        if (sellPrice > yesterdayPrice) {
          mAvgSellPriceTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
        } else if (sellPrice < yesterdayPrice) {
          mAvgSellPriceTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
        } else {
          mAvgSellPriceTv.setTextColor(mNormalClr);
        }
      }else {
        mAvgSellPriceTv.setTextColor(mNormalClr);
      }

      // Copies into the shared mDataList and then notifies, so the adapter rebinds every row with
      // the new mMaxVol and yesterdayPrice.
      if (listAdapter != null){
        mDataList.clear();
        mDataList.addAll(dataList);
        listAdapter.notifyDataSetChanged();
      }
    }

  }

  @Override
  public void showLoading() {

  }

  @Override
  public void showLoadingError() {

  }

  @Override
  public void loadMoreComplete() {

  }

  @Override
  public void setYesterdayPrice(float yesterdayClose) {

    // Returns early when the close is unchanged to avoid a redraw. Only the list rows are
    // recoloured; the header averages keep their colour until the next setLoadData.
    if (yesterdayPrice == yesterdayClose){
      return;
    }
    yesterdayPrice = yesterdayClose;

    listAdapter.notifyDataSetChanged();

  }

  @Override
  public int getLevelShowType() {
    // Set only by newInstance(Bundle, int); the market/code factory leaves it at its default.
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
    // Prefers the long name and falls back to mName when the long name is null or empty.
    return !TextUtils.isEmpty(mLongName) ? mLongName : mName;
  }

  @Override
  public void refreshComplete() {

    // Null-checked so a call before findViews does nothing. Ends both pull directions and stamps
    // the current time.
    if (pullToRefreshListView != null) {
      pullToRefreshListView.onPullDownRefreshComplete();
      pullToRefreshListView.onPullUpRefreshComplete();
      pullToRefreshListView.setLastUpdatedLabel(
          DateUtils.getDateString("MM/dd HH:mm:ss"));
    }
  }

  @Override
  public void lazyLoad() {
    // Loads only while isInitDate is false, so later lazy calls do not reload.
    if (!isInitDate){
      initData();
    }
  }

  @Override
  public void push( QuoteItem quoteItem,  ArrayList<OrderQuantityItem> buy,
       ArrayList<OrderQuantityItem> sale) {

    // Socket pushes go straight to the presenter; if it does not implement IPush, they are dropped
    // here.
    if (levelPresenter != null && levelPresenter instanceof NetworkManager.IPush){
      ((NetworkManager.IPush) levelPresenter).push(quoteItem,buy,sale);
    }
  }

  @Override
  public void pushHttp(QuoteResponse quoteResponse) {

    // HTTP quote responses are forwarded the same way, under the same IPush condition.
    if (levelPresenter != null && levelPresenter instanceof NetworkManager.IPush){
      ((NetworkManager.IPush) levelPresenter).pushHttp(quoteResponse);
    }
  }

  /**
   * Views of one row, looked up in createViewHolder and reused by getViewBack.
   */
  public static class ViewHolder{
    LinearLayout mLayoutLl;
    TextView mSellTv;
    TkAutoTextView mSellPriceTv;
    TkAutoTextView mSellVolumeTv;
    HorPillarView mSellVw;
    TextView mBuyTv;
    TkAutoTextView mBuyPriceTv;
    TkAutoTextView mBuyVolumeTv;
    HorPillarView mBuyVw;
  }


}
