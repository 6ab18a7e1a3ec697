/*
 * Runs a five-tab new-share subscription screen: a NavigatorView tab strip sits over a ViewPager
 * whose pages come from a MultiTradeFragmentPagerAdapter. onCreate calls findViews, initData,
 * setListeners and initViews in that order, because initData builds the fragment list, tab titles,
 * adapter and controller that the later steps use. The launching Intent's extras choose the first
 * page through "ViewPagerFragmentPos" and are also passed as arguments to four of the five
 * fragments. Tab, page and swipe-back events go to NewStockScribeActivityController through
 * registerListener. The public methods expose the tab strip and pager, set the title per tab and
 * drive fragment pause/resume by index.
 */
package com.jalvirex.android.trade_bz.a_stock.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.android.thinkive.framework.fragment.BaseWebFragment;
import com.android.thinkive.framework.view.MyWebView;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.adapter.MultiTradeFragmentPagerAdapter;
import com.jalvirex.android.trade_bz.a_stock.controll.NewStockScribeActivityController;
import com.jalvirex.android.trade_bz.a_stock.fragment.DistributeNumFragment;
import com.jalvirex.android.trade_bz.a_stock.fragment.NewOneKeySubFragment;
import com.jalvirex.android.trade_bz.a_stock.fragment.NewSubscribeMoreFragment;
import com.jalvirex.android.trade_bz.a_stock.fragment.NumberWinningFragment;
import com.jalvirex.android.trade_bz.a_stock.fragment.TkTradeWebH5LoadNewStockListFragment;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.android.trade_bz.views.NavigatorView;
import com.jalvirex.android.trade_bz.views.swipeback.SwipeBackLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class NewStockScribeActivity extends AbsNavBarActivity{
    private NewStockScribeActivityController mController = null ;
    private NavigatorView mNavSlide = null ;
    private ViewPager mViewPager = null ;
    private MultiTradeFragmentPagerAdapter mPagerAdapter = null ;
    private List<Fragment> mFragmentList = null ;
    /**
     * Created eagerly and filled in initData; entry i is the title for page i of mFragmentList,
     * and setTitleByTab depends on that parallel order.
     */
    private List<String> mTabLists = new ArrayList<String>();
    /**
     * Index of the page shown first, read from the extras key "ViewPagerFragmentPos"; it is 0 when
     * the key is absent.
     */
    private int defaultViewPagerPos ;
    private SwipeBackLinearLayout mSwipeBackLinearLayout;
    private DistributeNumFragment mDistributeNumFragment;
    private NewSubscribeMoreFragment mNewSubscribeMoreFragment;
    private NumberWinningFragment mNumberWinningFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TradeUtils.printTradeLog("d","NewStockScribeActivity-onCreate");
        setContentView(R.layout.activity_common_title_content, true);
        // initData must run before setListeners and initViews: registerListener is passed
        // mController, and initViews reads mFragmentList and mPagerAdapter, all of which are null
        // until initData sets them.
        findViews() ;
        initData() ;
        setListeners() ;
        initViews() ;
    }

    @Override
    protected void onResume() {
        super.onResume();
        TradeUtils.printTradeLog("d","NewStockScribeActivity-onResume");
    }

    @Override
    protected void initViews() {
        mNavSlide.setTabNormalTextColor(getResources().getColor(R.color.trade_color9));
        mNavSlide.setTabLightTextColor(getResources().getColor(R.color.trade_color1));
        mNavSlide.setTabLightBackGroundColor(getResources().getColor(R.color.trade_color1));
        mNavSlide.setBackgroundColor(Color.WHITE,Color.WHITE);
        mNavSlide.setAutoFixSpace(true);

        mViewPager.setAdapter(null);
        // A limit of size minus one keeps every page alive. With five fragments the limit is 4, so
        // switching tabs never destroys a page's view.
        mViewPager.setOffscreenPageLimit(mFragmentList.size() - 1);
        mPagerAdapter.notifyDataSetChanged();

        mViewPager.setAdapter(mPagerAdapter);

        // Tabs are added in mTabLists order, so tab i lines up with pager page i.
        for (String s : mTabLists){
            mNavSlide.addTab(s);
        }
        setBackBtnVisibility(View.VISIBLE);
        setLogoutBtnBackground(R.drawable.kong_blue_corner_white) ;
        setLogoutBtnText(R.string.trade_logout);
        setBackBtnRightText(R.string.select_actionbar_text);
        mViewPager.setCurrentItem(defaultViewPagerPos);
        // Only position 0 gets a title here; for any other starting position this method sets no
        // title.
        if(defaultViewPagerPos == 0){
            setTitleStr(getResources().getString(R.string.subscribe_title));
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web history of the H5 list page. If the web view can go back it
        // does; if not, the activity finishes directly. Example: after two link taps, two back
        // presses go back through the pages and a third closes the screen. Every other page, or a
        // null web view, falls back to the default back handling.
        if(mViewPager != null && mPagerAdapter.getItem(mViewPager.getCurrentItem()) instanceof TkTradeWebH5LoadNewStockListFragment){
            BaseWebFragment baseWebFragment = (BaseWebFragment) mPagerAdapter.getItem(mViewPager.getCurrentItem());
            MyWebView myWebView = baseWebFragment.getWebView();
            if(myWebView != null){
                if (myWebView.canGoBack()){
                    myWebView.goBack();
                }else{
                    finish();
                }
            }else{
                super.onBackPressed();
            }
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void initData() {

        mFragmentList = new ArrayList<Fragment>();
        NewOneKeySubFragment newStockFragment = new NewOneKeySubFragment();
        // Position 1 holds the web list fragment. Unlike the other four pages, it gets no setName
        // call and no shared arguments.
        TkTradeWebH5LoadNewStockListFragment newStockHtmlSelectFragment = TkTradeWebH5LoadNewStockListFragment.newInstance();
        mDistributeNumFragment = new DistributeNumFragment();
        mDistributeNumFragment.setFrom(1);
        mNumberWinningFragment = new NumberWinningFragment();
        mNumberWinningFragment.setFrom(1);
        mNewSubscribeMoreFragment = new NewSubscribeMoreFragment();
        newStockFragment.setName(getResources().getString(R.string.new_stock0));
        mDistributeNumFragment.setName(getResources().getString(R.string.distributeNum_title));
        mNumberWinningFragment.setName(getResources().getString(R.string.number_winning_title));
        mNewSubscribeMoreFragment.setName(getResources().getString(R.string.subscribe_more));
        // The add order fixes the page positions: 0 one-key subscribe, 1 web list, 2 distribute
        // number, 3 winning number, 4 subscribe more.
        mFragmentList.add(newStockFragment);
        mFragmentList.add(newStockHtmlSelectFragment);
        mFragmentList.add(mDistributeNumFragment);
        mFragmentList.add(mNumberWinningFragment);
        mFragmentList.add(mNewSubscribeMoreFragment);

        // These titles must stay in the same order as the fragment list above, because tab i and
        // setTitleByTab(i) both use entry i.
        mTabLists.add(getResources().getString(R.string.subscribe_title));
        mTabLists.add(getResources().getString(R.string.new_calendar));
        mTabLists.add(getResources().getString(R.string.distributeNum_title));
        mTabLists.add(getResources().getString(R.string.number_winning_title));
        mTabLists.add(getResources().getString(R.string.subscribe_more));

        mController = new NewStockScribeActivityController(this) ;
        mPagerAdapter = new MultiTradeFragmentPagerAdapter(getSupportFragmentManager());
        mPagerAdapter.setFragmentsData(mFragmentList);

        // The launch must carry extras. getExtras() returns null without them, and getInt would
        // then throw a NullPointerException.
        Bundle bundle = getIntent().getExtras();
        this.defaultViewPagerPos = bundle.getInt("ViewPagerFragmentPos",0);

        // The same Bundle instance is given to all four fragments; the web list fragment at
        // position 1 is not given it.
        newStockFragment.setArguments(bundle);
        mDistributeNumFragment.setArguments(bundle);
        mNumberWinningFragment.setArguments(bundle);
        mNewSubscribeMoreFragment.setArguments(bundle);

    }

    @Override
    protected void findViews() {
        super.findViews();
        mViewPager = (ViewPager) findViewById(R.id.vp_for_activity) ;
        mNavSlide = (NavigatorView) findViewById(R.id.nsv_for_activity) ;
        mSwipeBackLinearLayout = (SwipeBackLinearLayout) findViewById(R.id.sll_for_activity) ;
    }

    @Override
    protected void setListeners() {
        super.setListeners() ;
        // The integer codes tell the controller which listener to attach. The tab strip is
        // registered twice, under codes 1 and 2.
        registerListener(1, mNavSlide, mController);
        registerListener(2, mNavSlide, mController);
        registerListener(3, mViewPager, mController);
        registerListener(4, mSwipeBackLinearLayout, mController);
    }

    public void onSwipe() {
        this.finish();
    }

    public NavigatorView getNavSlide() {
        return mNavSlide;
    }

    /**
     * 除了index的其它,全部都onPause
     * @param index
     */
    public void notifyFragmentIsResume(int index){
        // The fragments' lifecycle methods are called directly. Example with five fragments and
        // index 2: fragments 0, 1, 3 and 4 get onPause and fragment 2 gets onResume. An index
        // outside 0..4 pauses all of them.
        for (int i = 0 ; i < mFragmentList.size(); i ++){
            if(index != i){
                mFragmentList.get(i).onPause();
            }else{
                mFragmentList.get(i).onResume();
            }
        }
    }

    public void setTitleStr(String title){
        setTitleText(title);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    /**
     * position must be within 0..4, the size of mTabLists; anything else throws
     * IndexOutOfBoundsException.
     */
    public void setTitleByTab(int position){
        setTitleStr(mTabLists.get(position));
    }
}
