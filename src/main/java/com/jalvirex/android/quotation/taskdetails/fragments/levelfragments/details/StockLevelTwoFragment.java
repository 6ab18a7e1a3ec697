/*
 * Hosts three child fragments for a stock's level-two data (DelegateQueueListFragment,
 * DetailedDetailsListFragment and SharePriceListFragment) and switches between them with three
 * radio buttons. initObject builds each child once from the inherited basicStockBean. When
 * mYesterdayClose is not -1, initObject also hands each child the previous close. The setters
 * further down pass later changes of tag number, stock data and previous close to every child that
 * already exists. showChildFragment keeps one child visible and records it in mCurrentFragment,
 * which is the child onRefresh targets, while live pushes reach only the DelegateQueueListFragment
 * child.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.levelfragments.details;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;

import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.response.QuoteResponse;
import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.levelfragments.BaseStockLevelTwoFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.levelfragments.DelegateQueueListFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.levelfragments.DetailedDetailsListFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.levelfragments.SharePriceListFragment;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

public class StockLevelTwoFragment extends BaseStockLevelTwoFragment {

    /**
     * Child currently shown in the frame; it is null until the first showChildFragment call.
     */
    private BaseTkHqFragment mCurrentFragment;

    private DelegateQueueListFragment entrustQueueFragment;
    private DetailedDetailsListFragment everyDetailFragment;
    private SharePriceListFragment timePriceFragment;

    private RadioButton mEntrustQueueRb;
    private RadioButton mEveryDetailRb;
    private RadioButton mTimePriceRb;


    /**
     * The tag number stored here later becomes the suffix of each child's fragment-manager tag, so
     * tag string plus 2 for tagNumb 2.
     */
    public static StockLevelTwoFragment newInstance(int tagNumb){
        StockLevelTwoFragment stockLevelTwoFragment = new StockLevelTwoFragment();
        stockLevelTwoFragment.tagNumber = tagNumb;
        return stockLevelTwoFragment;
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_detail_level_two_layout;
    }

    @Override
    protected void findViews() {
        mEntrustQueueRb = (RadioButton) findViewById(R.id.stock_detail_level_two_entrust_queue_rb);
        mEveryDetailRb = (RadioButton) findViewById(R.id.stock_detail_level_two_every_detail_rb);
        mTimePriceRb = (RadioButton) findViewById(R.id.stock_detail_level_two_time_price_rb);

    }

    @Override
    public String getFragmentName() {
        return "level2";
    }

    /**
     * A child is built only while its field is null, so a repeated call keeps the existing
     * instances and their state. The -1 check skips setYesterdayPrice while no previous close is
     * known.
     */
    @SuppressLint("CommitTransaction")
    @Override
    public void initObject() {
        super.initObject();

        if(entrustQueueFragment==null){
            entrustQueueFragment = DelegateQueueListFragment.newInstance(basicStockBean, 0);
            if (mYesterdayClose != -1){
                entrustQueueFragment.setYesterdayPrice(mYesterdayClose);
            }
        }
        if(everyDetailFragment==null){
            everyDetailFragment = DetailedDetailsListFragment.newInstance(basicStockBean, 0);
            if (mYesterdayClose != -1){
                everyDetailFragment.setYesterdayPrice(mYesterdayClose);
            }
        }
        if(timePriceFragment==null){
            timePriceFragment = SharePriceListFragment.newInstance(basicStockBean, 0);
            if (mYesterdayClose != -1){
                timePriceFragment.setYesterdayPrice(mYesterdayClose);
            }
        }
    }

    /**
     * Each button shows its matching child, and the string is the tag prefix given to
     * showChildFragment. The children are created in initObject, so that has to run before any
     * click.
     */
    @Override
    protected void setListeners() {

        mEntrustQueueRb.setOnClickListener((v) -> {
            showChildFragment(entrustQueueFragment,"委托队列");
        });

        mEveryDetailRb.setOnClickListener((v) -> {
            showChildFragment(everyDetailFragment,"逐笔明细");
        });

        mTimePriceRb.setOnClickListener((v) -> {
            showChildFragment(timePriceFragment,"分价统计");
        });

    }

    /**
     * Opens on the DelegateQueueListFragment child, the same one the first button selects.
     */
    @Override
    protected void initViews() {
        showChildFragment(entrustQueueFragment,"委托队列");
    }

    @Override
    protected void initData() {

    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Only the visible child is refreshed; hidden children are left as they are.
     */
    @Override
    public void onRefresh() {
        if(mCurrentFragment != null){
            mCurrentFragment.onRefresh();
        }
    }

    /**
     * Hides the previous child unless it is the same one, adds the new child to the frame on first
     * use under tagName+tagNumber, then shows it. commitAllowingStateLoss lets the switch go
     * through even after the host saved its state, but then the transaction is not part of that
     * saved state. Picking the current child again just shows it again.
     */
    private void showChildFragment(BaseTkHqFragment childFragment,String tagName){
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();

        if( mCurrentFragment != null){
            if( mCurrentFragment != childFragment){
                ft.hide(mCurrentFragment);
            }
        }

        if(! childFragment.isAdded()){
            ft.add(R.id.stock_detail_level_two_frame,childFragment,tagName+tagNumber);
        }

        ft.show(childFragment).commitAllowingStateLoss();

        mCurrentFragment = childFragment;

    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
    }

    /**
     * Streamed quote and buy/sell quantity lists go only to the DelegateQueueListFragment child,
     * and they are dropped while that child does not exist yet.
     */
    @Override
    public void push(QuoteItem quoteItem,
                     ArrayList<OrderQuantityItem> orderQuantityBuyItemList,
                     ArrayList<OrderQuantityItem> orderQuantitySellItemList) {

        if(entrustQueueFragment!=null){
            entrustQueueFragment.push( quoteItem, orderQuantityBuyItemList, orderQuantitySellItemList);
        }

    }

    /**
     * HTTP quote responses take the same single route as push.
     */
    @Override
    public void pushHttp(QuoteResponse quoteResponse) {

        if(entrustQueueFragment!=null){
            entrustQueueFragment.pushHttp(quoteResponse);
        }
    }

    /**
     * The inherited tag number is updated first, then each child already built; children still
     * null are skipped.
     */
    @Override
    public void setTagNumber(int tagNumber) {
        super.setTagNumber(tagNumber);
        if(entrustQueueFragment != null){
            entrustQueueFragment.setTagNumber(tagNumber);
        }
        if(everyDetailFragment != null){
            everyDetailFragment.setTagNumber(tagNumber);
        }
        if(timePriceFragment != null){
            timePriceFragment.setTagNumber(tagNumber);
        }
    }

    /**
     * Forwards the new stock to each child that already exists, after the base class has stored
     * it.
     */
    @Override
    public void setStockData(BasicStockBean basicStockBean, int TagNumber) {
        super.setStockData(basicStockBean, TagNumber);
        if(entrustQueueFragment != null){
            entrustQueueFragment.setStockData(basicStockBean,TagNumber);
        }
        if(everyDetailFragment != null){
            everyDetailFragment.setStockData(basicStockBean,TagNumber);
        }
        if(timePriceFragment != null){
            timePriceFragment.setStockData(basicStockBean,TagNumber);
        }
    }

    /**
     * If parsing throws, the trace is printed and mYesterdayClose keeps its earlier value, which
     * is still forwarded. Unlike initObject, no -1 check happens here.
     */
    public void setYesterdayClose(String yesterdayClose){

        try {
            mYesterdayClose = NumberUtils.parseFloat(yesterdayClose);
        }catch (Exception e){
            e.printStackTrace();
        }

        if(entrustQueueFragment!=null){
            entrustQueueFragment.setYesterdayPrice(mYesterdayClose);
        }

        if(everyDetailFragment!=null){
            everyDetailFragment.setYesterdayPrice(mYesterdayClose);
        }

        if(timePriceFragment!=null){
            timePriceFragment.setYesterdayPrice(mYesterdayClose);
        }
    }

}
