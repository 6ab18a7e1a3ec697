/*
 * Loads a stock's minute-by-minute trades one page at a time and hands them to a fragment for
 * display. The constructor registers itself as the fragment's presenter. registerListener connects
 * the pull-to-refresh view of module 8 to this object, so a pull-down reloads page 0 and a pull-up
 * asks for the next page. Both paths request 20 rows for the fragment's lower-cased market, its
 * code and a page index, then turn each row into a DealDetailsBean and pass the list with a
 * refresh or load-more flag. nowPage is the only shared state: a refresh resets it, and a
 * load-more advances it only when rows come back.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.levelfragments;

import android.view.View;

import com.drateto.core.response.TickDetailResponse;
import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.SzyRequestUtil;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;

import java.util.ArrayList;

public class TimeTurnoverListPresenter implements StockTimeTurnoverFragmentTaskContract.LevelPresenter, PullToRefreshBase.OnRefreshListener{

    private StockTimeTurnoverFragmentTaskContract.LevelFragment levelFragment;

    /**
     * Flags passed to setLoadData so the fragment can tell a full reload (1) from an appended page
     * (2). The second is defined from the first so the two values stay distinct.
     */
    public static final int REQUEST_FLAG_REFRES = 1;
    public static final int REQUEST_FLAG_LOADE_MORE = REQUEST_FLAG_REFRES + 1;
    /**
     * Index of the last page shown. The next pull-up requests nowPage + 1, so after a refresh (0)
     * it asks for page 1.
     */
    private int nowPage = 0;
    /**
     * Rows per page, kept as a string because the request call takes its page arguments as
     * strings.
     */
    private String onePageCount = "20";

    public TimeTurnoverListPresenter(StockTimeTurnoverFragmentTaskContract.LevelFragment fragmentTask) {
        this.levelFragment = fragmentTask;
        levelFragment.setPresenter(this);
    }


    @Override
    public void registerListener(int modulelId, View result) {
        // Only module id 8 is handled, and its view is cast to PullToRefreshBase, so any other
        // view type under id 8 throws ClassCastException. All other ids are ignored.
        switch (modulelId) {
            // time-turnover list module
            case 8:
                ((PullToRefreshBase) result).setOnRefreshListener(this);
                break;
        }
    }

    @Override
    public void loadData() {
        // The first load is the same as a pull-down: page 0 replaces whatever the list held.
        refreshDate();
    }


    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void release() {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down always restarts from page 0 and does not append.
        refreshDate();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pull-up appends the page after nowPage.
        loadNextPage();
    }


    private void refreshDate() {
        if (levelFragment != null) {
            // Reset before the request so the counter matches the list that is about to replace
            // the old one.
            nowPage = 0;
            SzyRequestUtil.getInstance().requestMinuteTrade(levelFragment.getStockMarket().toLowerCase(),
                    levelFragment.getStockCode(), nowPage + "", onePageCount, new ICallBack() {
                        @Override
                        public void successCallBack(Object o) {
                            String[][] tickItems;
                            String[][] trdItems;
                            // The result is cast to TickDetailResponse, and each trdItems row is
                            // read by position as kind, time, volume, price. A row shorter than
                            // four entries throws.
                            TickDetailResponse resp = (TickDetailResponse) o;
                            trdItems = resp.trdItems;
                            tickItems = resp.tickItems;
                            if (trdItems != null) {
                                ArrayList<DealDetailsBean> datas = new ArrayList<DealDetailsBean>();
                                for (String[] trdItem : trdItems) {
                                    DealDetailsBean bean = new DealDetailsBean();
                                    String _kind = trdItem[0];
                                    String time = trdItem[1];
                                    String volume = trdItem[2];
                                    String price = trdItem[3];
                                    // Builds HH:MM from the first four characters of the time, for
                                    // example "093105" becomes "09:31". A time shorter than four
                                    // characters throws StringIndexOutOfBoundsException.
                                    bean.setMinute(time.substring(0, 2) + ":" + time.substring(2, 4));
                                    // The number of price decimals is chosen from the fragment's
                                    // stock type.
                                    bean.setPrice(NumberUtils.format(price, StockTypeUtils.type2int(levelFragment.getStockType())));
                                    // Volume is parsed to a double and then formatted as a count
                                    // with Chinese units.
                                    bean.setHandAmount(NumberUtils.formatToChineseCount(NumberUtils.parseDouble(volume)));
                                    // Kind "b" in any case gives mark "0"; every other kind,
                                    // including an unexpected one, gives "1".
                                    bean.setMark("b".equalsIgnoreCase(_kind) ? "0" : "1");
                                    datas.add(bean);
                                }
                                // The refresh flag tells the fragment to replace its list;
                                // refreshComplete then ends the pull-down indicator.
                                levelFragment.setLoadData(REQUEST_FLAG_REFRES, datas);
                                levelFragment.refreshComplete();
                            } else {
                                levelFragment.refreshComplete();
                            }
                        }

                        @Override
                        public void failCallBack(String errorCode, String errorInfo) {
                            // On failure only the indicator stops; nowPage is already 0.
                            levelFragment.refreshComplete();
                        }
                    });
        }
    }

    private void loadNextPage() {
        if (levelFragment != null) {
            SzyRequestUtil.getInstance().requestMinuteTrade(levelFragment.getStockMarket().toLowerCase(),
                    levelFragment.getStockCode(), (nowPage + 1) + "", onePageCount, new ICallBack() {
                        @Override
                        public void successCallBack(Object o) {
                            String[][] tickItems;
                            String[][] trdItems;
                            TickDetailResponse resp = (TickDetailResponse) o;
                            trdItems = resp.trdItems;
                            tickItems = resp.tickItems;
                            if (trdItems != null) {
                                ArrayList<DealDetailsBean> datas = new ArrayList<DealDetailsBean>();
                                for (String[] trdItem : trdItems) {
                                    DealDetailsBean bean = new DealDetailsBean();
                                    String _kind = trdItem[0];
                                    String time = trdItem[1];
                                    String volume = trdItem[2];
                                    String price = trdItem[3];
                                    bean.setMinute(time.substring(0, 2) + ":" + time.substring(2, 4));
                                    bean.setPrice(NumberUtils.format(price, StockTypeUtils.type2int(levelFragment.getStockType())));
                                    bean.setHandAmount(NumberUtils.formatToChineseCount(NumberUtils.parseDouble(volume)));
                                    bean.setMark("b".equalsIgnoreCase(_kind) ? "0" : "1");
                                    datas.add(bean);
                                }
                                // The load-more flag tells the fragment to append. The counter
                                // advances only after the fragment has been given the rows.
                                levelFragment.setLoadData(REQUEST_FLAG_LOADE_MORE, datas);
                                levelFragment.refreshComplete();
                                // 增加过当前页面 page
                                nowPage++;
                            } else {
                                // No rows came back: this ends the load-more indicator, and
                                // nowPage is not advanced.
                                levelFragment.loadMoreComplete();
                            }
                        }

                        @Override
                        public void failCallBack(String errorCode, String errorInfo) {
                            levelFragment.loadMoreComplete();
                        }
                    });
        }
    }
}
