/*
 * Loads Level-2 tick-by-tick trade records for the fragment's stock and turns them into two-column
 * rows for display. Pull-down, pull-up and the periodic refresh callback each set the paging
 * fields (lastItemIndex, onePageCount, order, pullRefresh) and then call loadData. On success,
 * loadData passes the response to detailsAnalysis and hands the resulting rows to the fragment.
 * detailsAnalysis keeps a running tick array across calls, putting pull-down results in front and
 * pull-up results behind, and stores the response's headerParams, whose bounds become the request
 * index of the next pull. The periodic refresh only runs between onResume and onPause or release.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.levelfragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.drateto.core.response.L2TickResponse;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.SzyRequestUtil;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.tkrxjave.RxRefreshMangerHelper;
import com.jalvirex.android.quotation.taskdetails.activitys.level2.LevelTwoListsActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.levelfragments.bean.DetailedDetailsListBean;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 逐笔明细
 */
public class DetailedDetailsListPresenter implements AdapterView.OnItemClickListener, StockDetailedFragmentTaskContract.LevelPresenter,PullToRefreshBase.OnRefreshListener , View.OnClickListener , RxRefreshMangerHelper.RxRefreshCall {

    /**
     * Fragment that supplies the stock market, code and show type and receives the parsed rows;
     * the constructor makes it point back at this presenter.
     */
    private StockDetailedFragmentTaskContract.LevelFragment levelFragment;
    /**
     * Request sizes are kept as strings because they go straight into the request: 10 for the
     * short non-paged view, 50 for pull-up pages and 1000 for pull-down.
     */
    private String LEVEL_DETAIL_COUNT = "10" ; //数据集条数
    private String LEVEL_LIST_COUNT_PULL_UP = "50" ; //数据集条数
    private String LEVEL_LIST_COUNT_PULL_DOWN = "1000" ; //数据集条数
    /**
     * lastItemIndex, onePageCount and order are the arguments of the next loadData request; only
     * the two pull handlers change them.
     */
    private String lastItemIndex = "0" ;
    private String onePageCount = LEVEL_LIST_COUNT_PULL_UP ;
    private String order = "-1" ;//-1向下 0原地 1向上
    /**
     * Every tick loaded so far, in display order; each tick is read as [0] mark, [1] time, [2]
     * volume, [3] price.
     */
    private String[][] tickItemsAll ;
    /**
     * headerParams of the latest response, read as a comma list whose first two fields give the
     * paging bounds; cleared in onPause.
     */
    private String headerParamsAll ;
    /**
     * Tells detailsAnalysis how to merge the new ticks into tickItemsAll.
     */
    private int pullRefresh = -1 ; // 1为下拉 2为上拉 -1为重置
    /**
     * Running maximum and minimum of the header bounds, with -1 meaning none seen yet; pull-down
     * requests from maxParams and pull-up from lowParams.
     */
    private double maxParams = -1 ;
    private double lowParams = -1 ;
    public DetailedDetailsListPresenter(StockDetailedFragmentTaskContract.LevelFragment levelFragment) {
        this.levelFragment = levelFragment;
        this.levelFragment.setPresenter(this);
    }

    @Override
    public void registerListener(int type, View view) {
        // Type codes: 4 is the ListView for item clicks, 8 the pull-to-refresh view and 1 any view
        // for plain clicks; other codes are ignored, and the view must be of the cast type.
        switch (type){
            case 4: {
                ((ListView) view).setOnItemClickListener(this);
                break;
            }
            case 8:{
                ((PullToRefreshBase) view).setOnRefreshListener(this);
                break;
            }
            case 1:{
                view.setOnClickListener(this);
                break;
            }
        }
    }
    @Override
    public void loadData() {
        if (levelFragment != null) {
            // The mode is captured at request time and written back on success, so detailsAnalysis
            // merges the response by the pull that asked for it even if another pull changed
            // pullRefresh while the request was in flight.
            final int mode = pullRefresh;
            // Nothing is requested when there is no fragment.
            SzyRequestUtil.getInstance().requestDetailedDetailsList(levelFragment.getStockMarket().toLowerCase(),levelFragment.getStockCode(),lastItemIndex,onePageCount,order, new ICallBack() {
                @Override
                public void successCallBack(Object calbackObj) {
                    L2TickResponse response = (L2TickResponse)calbackObj;
                    pullRefresh = mode;
                    ArrayList<DetailedDetailsListBean> mDetailedDetailsBeanList = detailsAnalysis(response);
                    levelFragment.setLoadData(0,mDetailedDetailsBeanList);
                    levelFragment.refreshComplete();
                }

                @Override
                public void failCallBack(String errorCoed, String errorMsg) {
                    // On failure the stored data stays as it was and only the refresh indicator is
                    // stopped.
                    levelFragment.refreshComplete();
                }
            });
        }
    }


    /**
     *  明细解析实现方法
     */
    @Override
    public ArrayList<DetailedDetailsListBean> detailsAnalysis(L2TickResponse response ){
        ArrayList<DetailedDetailsListBean> mDetailedDetailsListBeanList = new ArrayList<DetailedDetailsListBean>();
        // An empty or missing response returns an empty list and leaves tickItemsAll and
        // headerParamsAll unchanged.
        if (response == null ||response.tickItems == null || response.tickItems.length == 0) {
            return mDetailedDetailsListBeanList;
        }

        String headerParams = response.headerParams;
        String[][] tickItems = response.tickItems;

        // true builds the full two-column list from all stored ticks; false builds the fixed
        // four-row preview.
        boolean isRight = true ;//判断数据是否需要整合

        if (tickItemsAll == null){
            // On the first response the array is taken as is; show type 0 picks the preview
            // layout, and a missing fragment picks the full list.
            isRight =  levelFragment != null && levelFragment.getLevelShowType() == 0 ? false : true;
            tickItemsAll = tickItems ;
        }else {
            // The preview never pages, so it always replaces the stored ticks with the latest
            // response.
            if (levelFragment != null && levelFragment.getLevelShowType() == 0) { //4条为不分页不需要加载 item为缓存一份
                isRight = false;
                tickItemsAll = tickItems ;
            }else {
                if (pullRefresh == 1) { //下拉
                    // A pull-down response is reversed and placed in front of the stored ticks, a
                    // pull-up response is appended after them, and any other mode replaces them.
                    tickItemsAll = NumberUtils.stitchingArrayA2B(String[].class, NumberUtils.arrayReverse(tickItems), tickItemsAll);
                } else if (pullRefresh == 2) {// 上拉
                    tickItemsAll = NumberUtils.stitchingArrayA2B(String[].class, tickItemsAll, tickItems);
                } else { //重置
                    tickItemsAll = tickItems;
                }
            }
        }

        headerParamsAll = headerParams;
        if (isRight) {
            // Ticks are split into two columns: the left holds the first half rounded up and the
            // right holds the rest, one pair per row. For 5 ticks roundedLength is 3, so the rows
            // are (0,3), (1,4) and (2), and the last row has no right side.
            int length = tickItemsAll.length;
            int roundedLength = length / 2;
            if (length % 2 != 0) {
                roundedLength += 1;
            }
            // Maps each formatted time to the column where it is currently shown, so each time is
            // shown once and repeats are left blank.
            TreeMap<String, String> isTimeMap = new TreeMap<String, String>();
            for (int i = 0; i < roundedLength; i++) {
                DetailedDetailsListBean detailedDetailsListBean = new DetailedDetailsListBean();
                DetailedDetailsListBean preDetailedDetailsBean = null;
                if (i>0) {
                    preDetailedDetailsBean = mDetailedDetailsListBeanList.get(i - 1); //获取上一条记录
                }

                if (length > i) {
                    String stockMarkStringLeft = tickItemsAll[i][0];
                    String stockMinuteLeft = formatString(tickItemsAll[i][1]);
                    String stockVolumeLeft = tickItemsAll[i][2];
                    String stockPriceLeft = tickItemsAll[i][3];
                    detailedDetailsListBean.setMarkLeft(stockMarkStringLeft);
                    // A time first shown in the right column moves to the left when it turns up
                    // again on the left: this left cell shows it and the earlier right cell that
                    // held it is blanked. A time already shown on the left is not set again.
                    if (isTimeMap.containsKey(stockMinuteLeft)){
                        String type = isTimeMap.get(stockMinuteLeft);
                        if ("right".equals(type)) {
                            isTimeMap.put(stockMinuteLeft, "left");
                            detailedDetailsListBean.setMinuteLeft(stockMinuteLeft);
                            DetailedDetailsListBean preDetailedDetailsBeanContains = getDetailedDetailsListBean(stockMinuteLeft, mDetailedDetailsListBeanList);
                            if (preDetailedDetailsBeanContains != null) {
                                preDetailedDetailsBeanContains.setMinuteRight("");  //当前时间后一条为最新时间从左边开始
                            }
                        }
                    }else {
                        isTimeMap.put(stockMinuteLeft, "left");
                        detailedDetailsListBean.setMinuteLeft(stockMinuteLeft);
                    }

                    detailedDetailsListBean.setPriceLeft(NumberUtils.parseFloat(stockPriceLeft));
                    detailedDetailsListBean.setVolumeLeft(NumberUtils.parseFloat(stockVolumeLeft));
                    // The arrow is stored on the previous row by comparing this row's price with
                    // it: 0 when this price is higher, 1 when lower and -1 when equal. Nothing is
                    // set when the previous price is not above zero.
                    if (preDetailedDetailsBean != null) {
                        float priceLeft = preDetailedDetailsBean.getPriceLeft();
                        if (priceLeft > 0 ) {
                            float currentPriceLeft = NumberUtils.parseFloat(stockPriceLeft);
                            if (currentPriceLeft > priceLeft) {
                                preDetailedDetailsBean.setIconLeft(0);
                            } else if (currentPriceLeft < priceLeft) {
                                preDetailedDetailsBean.setIconLeft(1);
                            } else {
                                preDetailedDetailsBean.setIconLeft(-1);
                            }
                        }
                    }
                }
                if (length > i + roundedLength) {
                    String stockMarkStringRight = tickItemsAll[i + roundedLength][0];
                    String stockMinuteRight = formatString(tickItemsAll[i + roundedLength][1]);
                    String stockVolumeRight = tickItemsAll[i + roundedLength][2];
                    String stockPriceRight = tickItemsAll[i + roundedLength][3];
                    // The right column only shows a time not yet shown anywhere in the list;
                    // otherwise the cell gets an empty string.
                    if (!isTimeMap.containsKey(stockMinuteRight)) {
                        isTimeMap.put(stockMinuteRight, "right");
                        detailedDetailsListBean.setMinuteRight(stockMinuteRight);
                    } else {
                        detailedDetailsListBean.setMinuteRight("");
                    }
                    detailedDetailsListBean.setMarkRight(stockMarkStringRight);
                    detailedDetailsListBean.setPriceRight(NumberUtils.parseFloat(stockPriceRight));
                    detailedDetailsListBean.setVolumeRight(NumberUtils.parseFloat(stockVolumeRight));

                    if (preDetailedDetailsBean != null) {
                        float priceRight = preDetailedDetailsBean.getPriceRight();
                        if (priceRight > 0) {
                            float currentPriceRight = NumberUtils.parseFloat(stockPriceRight);
                            if (currentPriceRight > priceRight) {
                                preDetailedDetailsBean.setIconRight(0);
                            } else if (currentPriceRight < priceRight) {
                                preDetailedDetailsBean.setIconRight(1);
                            } else {
                                preDetailedDetailsBean.setIconRight(-1);
                            }
                        }
                    }
                }
                if (preDetailedDetailsBean != null) {
                    mDetailedDetailsListBeanList.remove(i - 1);
                    mDetailedDetailsListBeanList.add(i - 1, preDetailedDetailsBean) ;
                }

                mDetailedDetailsListBeanList.add(i, detailedDetailsListBean);
            }
        }else {
            // Preview layout: always four rows, with the left column from ticks 0 to 3 and the
            // right column from ticks 4 to 7. Ticks past the eighth are not shown, and missing
            // ticks leave empty beans. Each time is shown only where it first appears, scanning
            // the left column first.
            ArrayList<String> timeList = new ArrayList<>();
            for (int i = 0 ; i<4 ; i++){
                DetailedDetailsListBean detailedDetailsListBean  = new DetailedDetailsListBean();
                if (i < tickItemsAll.length){
                    String stockMarkStringLeft = tickItemsAll[i][0];
                    String stockMinuteLeft = formatString(tickItemsAll[i][1]);
                    if (timeList.contains(stockMinuteLeft)){
                        stockMinuteLeft = "";
                    }else {
                        timeList.add(stockMinuteLeft);
                    }
                    String stockVolumeLeft = tickItemsAll[i][2];
                    String stockPriceLeft = tickItemsAll[i][3];
                    // Unlike the full list, the arrow is set on this cell itself by comparing with
                    // the next tick's price; the last tick compares with itself and gets -1.
                    String stockPriceLeftNext = stockPriceLeft;
                    if ((i+1)<tickItemsAll.length){
                        stockPriceLeftNext = tickItemsAll[i+1][3];
                    }

                    detailedDetailsListBean.setMarkLeft(stockMarkStringLeft);
                    detailedDetailsListBean.setMinuteLeft(stockMinuteLeft);
                    detailedDetailsListBean.setPriceLeft(NumberUtils.parseFloat(stockPriceLeft));
                    detailedDetailsListBean.setVolumeLeft(NumberUtils.parseFloat(stockVolumeLeft));

                    float priceLast = detailedDetailsListBean.getPriceLeft() ;
                    if (priceLast>0) {
                        float priceCurrent = NumberUtils.parseFloat(stockPriceLeftNext) ;
                        if (priceCurrent>priceLast){
                            detailedDetailsListBean.setIconLeft(0);
                        } else if (priceCurrent<priceLast){
                            detailedDetailsListBean.setIconLeft(1);
                        } else {
                            detailedDetailsListBean.setIconLeft(-1);
                        }
                    }
                }
                mDetailedDetailsListBeanList.add(detailedDetailsListBean) ;
            }

            // The second pass fills the right side of the four beans built above.
            for (int i = 0 ; i<4 ; i++){
                DetailedDetailsListBean detailedDetailsListBean = mDetailedDetailsListBeanList.get(i) ;
                if (detailedDetailsListBean == null){
                    return mDetailedDetailsListBeanList ;
                }
                if ((i+4)<tickItemsAll.length){
                    String stockMarkStringRight = tickItemsAll[i+4][0];
                    String stockMinuteRight = formatString(tickItemsAll[i+4][1]);
                    if (timeList.contains(stockMinuteRight)){
                        stockMinuteRight = "";
                    }else {
                        timeList.add(stockMinuteRight);
                    }
                    String stockVolumeRight = tickItemsAll[i+4][2];
                    String stockPriceRight = tickItemsAll[i+4][3];
                    String stockPriceRightNext = stockPriceRight;
                    if ((i+4+1)<tickItemsAll.length){
                        stockPriceRightNext = tickItemsAll[i+4+1][3];
                    }

                    detailedDetailsListBean.setMarkRight(stockMarkStringRight);
                    detailedDetailsListBean.setMinuteRight(stockMinuteRight);
                    detailedDetailsListBean.setPriceRight(NumberUtils.parseFloat(stockPriceRight));
                    detailedDetailsListBean.setVolumeRight(NumberUtils.parseFloat(stockVolumeRight));

                    float priceLast = detailedDetailsListBean.getPriceRight() ;
                    if (priceLast>0) {
                        float priceCurrent = NumberUtils.parseFloat(stockPriceRightNext) ;
                        if (priceCurrent>priceLast){
                            detailedDetailsListBean.setIconRight(0);
                        } else if (priceCurrent<priceLast){
                            detailedDetailsListBean.setIconRight(1);
                        }else {
                            detailedDetailsListBean.setIconRight(-1);
                        }
                    }
                }
            }
        }

        return mDetailedDetailsListBeanList ;
    }

    /**
     * Turns a time string of more than six characters into HH:MM:SS from its first six characters,
     * so "0930150" gives "09:30:15". Null, empty or six-or-fewer-character input gives "".
     */
    private String formatString(String timeString  ){
        String timeStr = "";
        if (!TextUtils.isEmpty(timeString) && timeString.length()>6){
            timeStr = timeString.substring(0,2) + ":" + timeString.substring(2,4) + ":" + timeString.substring(4,6) ;
        }
        return  timeStr ;
    }

    /**
     * Returns the first row whose right-column time equals the given time, or null if none
     * matches.
     */
    private DetailedDetailsListBean getDetailedDetailsListBean(String minuteTime ,ArrayList<DetailedDetailsListBean> mDetailedDetailsListBeanList){
        for (DetailedDetailsListBean bean : mDetailedDetailsListBeanList){
            if (bean.getMinuteRight().equals(minuteTime)){
                return bean ;
            }
        }
        return null ;
    }

    @Override
    public void onResume() {
        RxRefreshMangerHelper.getInstance().register(this);
    }

    /**
     * Clearing headerParamsAll makes the next pull-down after resuming reset the bounds and reload
     * from index "0" in reset mode, replacing the stored ticks instead of stitching onto them.
     */
    @Override
    public void onPause() {
        headerParamsAll = null ;//数据置空
        RxRefreshMangerHelper.getInstance().unRegister(this);
    }

    @Override
    public void release() {
        RxRefreshMangerHelper.getInstance().unRegister(this);
    }

    /**
     * 下拉刷新
     * @param refreshView
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // The request index becomes the larger of the first two header fields, kept as a running
        // maximum; the header needs at least two comma fields. For example, header "1200,1350"
        // gives maxParams 1350.0, so the paged list requests from "1350.0" with order "0".
        pullRefresh = 1 ;
        if (!TextUtils.isEmpty(headerParamsAll)){
            String[] headMsg = headerParamsAll.split(",");
            double maxP = NumberUtils.parseDouble(headMsg[0]) > NumberUtils.parseDouble(headMsg[1]) ? NumberUtils.parseDouble(headMsg[0]) : NumberUtils.parseDouble(headMsg[1]);
            if (maxParams == -1){
                maxParams = maxP ;
            }else {
                maxParams = maxP >  maxParams ? maxP : maxParams ;
            }
        }else {
            // With no header yet, all bounds are cleared and the mode is reset, so the request
            // starts from index "0" with order "-1".
            maxParams = -1 ;
            lowParams = -1 ;
            pullRefresh = -1 ;
        }

        if (levelFragment != null){
            // The preview always asks for the latest 10 ticks from index "0", whatever bounds are
            // stored.
            if (levelFragment.getLevelShowType() == 0) { //不分页不需要加载
                lastItemIndex = "0" ;
                onePageCount = LEVEL_DETAIL_COUNT;
                order = "-1" ;
            }else {
                lastItemIndex = maxParams == -1 ? "0" : maxParams + "" ;
                onePageCount =  LEVEL_LIST_COUNT_PULL_DOWN ;
                order = maxParams == -1 ? "-1" : "0" ;
            }
        }else {
            // Without a fragment only the fields change, because loadData then sends nothing.
            onePageCount = LEVEL_DETAIL_COUNT;
            lastItemIndex = maxParams == -1 ? "0" : maxParams + "" ;
            order = maxParams == -1 ? "-1" : "0" ;
        }

        loadData();
    }

    /**
     * 上拉加载
     * @param refreshView
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        pullRefresh = 2 ;

        // Pull-up uses the smaller of the first two header fields as a running minimum; for
        // example, "1200,1350" gives lowParams 1200.0 and order "1". Unlike pull-down, an empty
        // header keeps the old lowParams and leaves pullRefresh at 2.
        if (!TextUtils.isEmpty(headerParamsAll)){
            String[] headMsg = headerParamsAll.split(",");
            double minP = NumberUtils.parseDouble(headMsg[0]) > NumberUtils.parseDouble(headMsg[1]) ? NumberUtils.parseDouble(headMsg[1]) : NumberUtils.parseDouble(headMsg[0]) ;
            if(lowParams == -1){
                lowParams = minP ;
            }else {
                lowParams = minP <   lowParams ? minP : lowParams ;
            }
        }

        lastItemIndex = lowParams == -1 ? "0" : lowParams + "" ;

        if (levelFragment != null){
            if (levelFragment.getLevelShowType() == 0) { //不分页不需要加载
                onePageCount = LEVEL_DETAIL_COUNT ;
            }else {
                onePageCount = LEVEL_LIST_COUNT_PULL_UP ;
            }
        }else {
            onePageCount = LEVEL_DETAIL_COUNT ;
        }
        order = lowParams == -1 ? "-1" : "1" ;
        loadData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        jump2Detail();
    }



    @Override
    public void onClick(View v) {
        jump2Detail();
    }

    private void jump2Detail(){
        // Only the preview opens the full list; in the paged view clicks do nothing. The extras
        // carry the stock identity and position 2 for the page to show, and FLAG_ACTIVITY_NEW_TASK
        // allows starting from a context that is not an Activity.
        if (levelFragment != null && levelFragment.getLevelShowType() == 0) { //不分页时点击进入完整列表
            Intent intent = new Intent(levelFragment.getContext() , LevelTwoListsActivity.class);
            intent.putExtra("stockMarket", levelFragment.getStockMarket());
            intent.putExtra("stockCode", levelFragment.getStockCode());
            intent.putExtra("stockName", levelFragment.getStockName());
            intent.putExtra("stockType",  levelFragment.getStockType() );
            intent.putExtra("position",2);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            levelFragment.getContext().startActivity(intent);
        }
    }

    @Override
    public void refreshable(long loopCount, long countTime) {
        // Called by RxRefreshMangerHelper while registered. When DateUtils.isRefreshTime allows
        // it, this runs a pull-down with a null view, which that handler never reads, and any
        // exception is printed instead of escaping the timer callback.
        boolean canRefresh = DateUtils.isRefreshTime(System.currentTimeMillis(),"AB",false);
        if( canRefresh ) {
            try {
                onPullDownToRefresh(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
