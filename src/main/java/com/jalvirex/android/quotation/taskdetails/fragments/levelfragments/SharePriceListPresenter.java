/*
 * Fetches the price-volume rows for the fragment's stock, scales each volume against the largest
 * one and keeps the fragment's list ordered by the chosen column and direction. A load runs
 * request, then bean building, then setDataList, then sortList, which updates the arrows and the
 * adapter, then refreshComplete. The same reload path is started by pull-down, by the timed
 * refresh helper while the fragment is resumed, and by the first data load. Header clicks change
 * sortBy and orderBy and re-sort, and row or header taps open LevelTwoListsActivity in detail
 * mode. The fragment is cast to SharePriceListFragment throughout, so this presenter only works
 * with that class.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.levelfragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.drateto.core.response.MorePriceResponse;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.SzyRequestUtil;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.tkrxjave.RxRefreshMangerHelper;
import com.jalvirex.android.quotation.taskdetails.activitys.level2.LevelTwoListsActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.levelfragments.bean.SharePriceListBean;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;
import java.util.Collections;

public class SharePriceListPresenter implements AdapterView.OnItemClickListener, StockSharePriceFragmentTaskContract.LevelPresenter, PullToRefreshBase.OnRefreshListener, View.OnClickListener, RxRefreshMangerHelper.RxRefreshCall {
    private StockSharePriceFragmentTaskContract.LevelFragment mLevelFragment;

    /**
     * The sort starts as volume descending and is reapplied after every load, so a refresh keeps
     * whatever ordering the user chose.
     */
    private int orderBy = ORDER_DESC;
    private int sortBy = SORT_VOL;
    /**
     * Keeps rows in server order; setDataList copies them into the fragment's own list, so sorting
     * never reorders this one.
     */
    private ArrayList<SharePriceListBean> unSortTempList = new ArrayList<>();

    /**
     * Registers itself with the fragment, so constructing the presenter wires both sides.
     */
    public SharePriceListPresenter(StockSharePriceFragmentTaskContract.LevelFragment mLevelFragment) {
        this.mLevelFragment = mLevelFragment;
        this.mLevelFragment.setPresenter(this);
    }

    /**
     * Flag 8 needs a PullToRefreshBase view and flag 4 needs a ListView, or the cast fails; any
     * other flag is ignored.
     */
    @Override public void registerListener(int listenerFlag, View view) {
        switch (listenerFlag) {
            // click listener
            case 1 :
                view.setOnClickListener(this);
                break;
            // pull-to-refresh listener
            case 8:
                ((PullToRefreshBase) view).setOnRefreshListener(this);
                break;
            // list item click listener
            case 4:
                ((ListView)view).setOnItemClickListener(this);
                break;
        }
    }

    @Override public void loadData() {
        if (mLevelFragment != null) {
            // The market is lowercased for the request, so getStockMarket must not return null.
            SzyRequestUtil.getInstance().requestSharePriceList(mLevelFragment.getStockMarket().toLowerCase(), mLevelFragment.getStockCode(), new ICallBack() {
                @Override public void successCallBack(Object obj) {
                    // When the response or its strs array is null, the list and the refresh
                    // indicator are left unchanged.
                    if (obj != null) {
                        MorePriceResponse mResponse = (MorePriceResponse)obj;
                        if (mResponse.strs != null) {
                            ArrayList<SharePriceListBean> sharePriceListBeans = new ArrayList<>();
                            // Starting at -1 lets the first parsed volume of zero or more become
                            // the running maximum.
                            double maxVol = -1;
                            for (int i = 0; i < mResponse.strs.length; i++) {
                                SharePriceListBean bean = new SharePriceListBean();
                                // Each row is a string array holding the price at index 0 and the
                                // volume at index 1.
                                String[] item = mResponse.strs[i];
                                String price = item[0];
                                String vol = item[1];
                                double volD = NumberUtils.parseDouble(vol);
                                if (volD > maxVol) {
                                    maxVol = volD;
                                }
                                bean.setPrice(NumberUtils.parseFloat(price));
                                bean.setVolume(NumberUtils.parseFloat(vol));
                                sharePriceListBeans.add(bean);
                            }
                            for (SharePriceListBean bean : sharePriceListBeans) {
                                // When there are no rows or every volume is zero or less, the
                                // divisor becomes 1 so no division by zero happens; all-zero
                                // volumes then give bars of 0.
                                if (maxVol <= 0) maxVol = 1;
                                // Example: volumes 300, 150 and 60 give a maximum of 300 and
                                // percentages 1.0, 0.5 and 0.2.
                                bean.setPercentage((float)(bean.getVolume() / maxVol));
                            }
                            unSortTempList = sharePriceListBeans;
                            ((SharePriceListFragment) mLevelFragment).setDataList(unSortTempList);
                            sortList(sortBy);
                            mLevelFragment.refreshComplete();
                        }
                    }
                }

                @Override public void failCallBack(String resultNo, String errorCode) {
                    // Only stops the refresh indicator; rows from the previous load stay on
                    // screen.
                    mLevelFragment.refreshComplete();
                }
            });
        }
    }

    @Override public void onResume() {
        RxRefreshMangerHelper.getInstance().register(this);
    }

    @Override public void onPause() {
        RxRefreshMangerHelper.getInstance().unRegister(this);
    }

    /**
     * Unregisters again for the case where release runs without a prior pause.
     */
    @Override public void release() {
        RxRefreshMangerHelper.getInstance().unRegister(this);
    }

    @Override public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        loadData();
    }

    @Override public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    /**
     * Tapping the active column flips direction through (orderBy + 1) % 2, from 0 to 1 and back.
     * Tapping the other column switches to it with descending order. For example, from volume
     * descending, a price tap gives price descending and a second price tap gives price ascending.
     */
    @Override public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fragment_level_share_price_list_layout_price
                || id == R.id.fragment_level_share_price_list_layout_price_arrow) {
                if (sortBy == SORT_PRICE) {
                    orderBy = (orderBy + 1) % 2;
                } else if (sortBy == SORT_VOL) {
                    orderBy = ORDER_DESC;
                    sortBy = SORT_PRICE;
                }
                sortList(sortBy);
        } else if (id == R.id.fragment_level_share_price_list_layout_volume
                || id == R.id.fragment_level_share_price_list_layout_volume_arrow) {
                if (sortBy == SORT_VOL) {
                    orderBy = (orderBy + 1) % 2;
                } else if (sortBy == SORT_PRICE){
                    orderBy = ORDER_DESC;
                    sortBy = SORT_VOL;
                }
                sortList(sortBy);
        } else if (id == R.id.fragment_level_share_price_list_layout_click) {
                jump2Detail();
        }
    }

    /**
     * The parameter shadows the field, while orderBy is read from the field. The comparators
     * return the sign of the float difference, so close prices still order: 10.05 against 10.02
     * gives 0.03, which would be 0 if cast to int.
     */
    private void sortList(int sortBy) {
        if (sortBy == SORT_PRICE) {
            ArrayList<SharePriceListBean> srcList = ((SharePriceListFragment)mLevelFragment).getDataList();
            if (orderBy == ORDER_DESC) {
                Collections.sort(srcList, (o1, o2) -> {
                    float tempPrice = o2.getPrice() - o1.getPrice();
                    return tempPrice > 0 ? 1 : tempPrice < 0 ? -1 : 0;
                });
            } else if(orderBy == ORDER_AES){
                Collections.sort(srcList, (o1, o2) -> {
                    float tempPrice = o1.getPrice() - o2.getPrice();
                    return tempPrice > 0 ? 1 : tempPrice < 0 ? -1 : 0;
                });
            } else {
                // Restores server order from unSortTempList instead of sorting.
                srcList.clear();
                srcList.addAll(unSortTempList);
            }
            ((SharePriceListFragment)mLevelFragment).changeArrowImg(sortBy, orderBy);
            ((SharePriceListFragment)mLevelFragment).notifyAdapterChange();

        } else if (sortBy == SORT_VOL) {
            ArrayList<SharePriceListBean> srcList = ((SharePriceListFragment)mLevelFragment).getDataList();
            if (orderBy == ORDER_DESC) {
                Collections.sort(srcList, (o1, o2)->{
                    float tempVol = o2.getVolume() - o1.getVolume();
                    return tempVol > 0 ? 1 : tempVol < 0 ? -1 : 0;
                });
            } else if (orderBy == ORDER_AES){
                Collections.sort(srcList, (o1, o2) -> {
                    float tempVol = o1.getVolume() - o2.getVolume();
                    return tempVol > 0 ? 1 : tempVol < 0 ? -1 : 0;
                });
            } else {
                srcList.clear();
                srcList.addAll(unSortTempList);
            }
            ((SharePriceListFragment)mLevelFragment).changeArrowImg(sortBy, orderBy);
            ((SharePriceListFragment)mLevelFragment).notifyAdapterChange();
        }
    }

    /**
     * Every row tap does the same thing as a header tap; the position is not used.
     */
    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        jump2Detail();
    }

    private void jump2Detail() {
        // Navigates only in LEVEL_DETAIL mode (0); list-mode fragments ignore the tap.
        if ( mLevelFragment == null || mLevelFragment.getLevelShowType() != this.mLevelFragment.LEVEL_DETAIL) return;
        Intent intent = new Intent(mLevelFragment.getContext(), LevelTwoListsActivity.class);
        intent.putExtra("stockMarket", mLevelFragment.getStockMarket());
        intent.putExtra("stockCode", mLevelFragment.getStockCode());
        intent.putExtra("stockName", mLevelFragment.getStockName());
        intent.putExtra("stockType", mLevelFragment.getStockType());
        intent.putExtra("position", 4);
        // Lets startActivity succeed even when getContext() is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mLevelFragment.getContext().startActivity(intent);
    }

    /**
     * Called by the refresh helper while registered; loadData runs only when
     * DateUtils.isRefreshTime accepts the current time for "AB". Exceptions are caught so that a
     * failing load does not escape the timed callback.
     */
    @Override public void refreshable(long intervalTime, long delayTime) {
        if (DateUtils.isRefreshTime(System.currentTimeMillis(),"AB",false)) {
            try {
                loadData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
