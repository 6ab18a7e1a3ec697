/*
 * Shows bank transfer-in and transfer-out as two ViewPager pages, switched by swiping or by the
 * left and right tabs. Both pages are TransferBankInOrOutFragment instances, told apart by
 * setInOrOut (0 for in, 1 for out) and given the same intent extras. onCreate registers
 * page-change and swipe events for BankActivityController after initViews. The title bar's right
 * button always acts on the transfer-in page.
 */
package com.jalvirex.android.trade_bz.a_stock.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.adapter.MultiTradeFragmentPagerAdapter;
import com.jalvirex.android.trade_bz.a_stock.controll.BankActivityController;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.a_stock.fragment.TransferBankFragment;
import com.jalvirex.android.trade_bz.a_stock.fragment.TransferBankInOrOutFragment;
import com.jalvirex.android.trade_bz.views.swipeback.SwipeBackLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class TransferBankActivity extends AbsSwitchActivity {
    private MultiTradeFragmentPagerAdapter mPagerAdapter = null;
    private List<AbsBaseFragment> mFragmentList = null;
    private ViewPager mViewPager = null; //viewpager
    private BankActivityController mController = null;
    private TransferBankFragment transferBankFragment;
    private TransferBankInOrOutFragment mTransferBankInFragment;
    private TransferBankInOrOutFragment mTransferBankOutFragment;

    private SwipeBackLinearLayout mSwipeBackLinearLayout;
    private String userType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_title_content_query,true);
        findViews();
        initData();
        initViews();
        setListeners();
    }

    @Override
    protected void findViews() {
        mViewPager = (ViewPager) findViewById(R.id.vp_for_activity);
        mSwipeBackLinearLayout =  (SwipeBackLinearLayout) findViewById(R.id.sll_for_activity);
    }

    @Override
    protected void initViews() {
        // With two pages this is 1, so the page that is not on screen is kept rather than rebuilt
        // on each switch.
        mViewPager.setOffscreenPageLimit(mFragmentList.size() - 1); //设置viewPager加载相邻页的个数
        mPagerAdapter.notifyDataSetChanged(); //分发改变
        mViewPager.setAdapter(mPagerAdapter);
        // The tab labels use the same strings as the fragment names; no start page is set here, so
        // the pager opens on page 0, transfer-in.
        setLeftText(R.string.bank_in);
        setRightText(R.string.bank_out);


    }

    @Override
    protected void initData() {
        mFragmentList = new ArrayList<AbsBaseFragment>();
        //转账转入标签页
        mTransferBankInFragment = new TransferBankInOrOutFragment();
        mTransferBankInFragment.setName(getResources().getString(R.string.bank_in));
        // 0 marks this fragment as the transfer-in page; the transfer-out page below uses 1.
        mTransferBankInFragment.setInOrOut(0);
        // Both pages receive the same intent extras as their arguments.
        mTransferBankInFragment.setArguments(getIntent().getExtras());

        //转账转出标签页
        mTransferBankOutFragment = new TransferBankInOrOutFragment();
        mTransferBankOutFragment.setName(getResources().getString(R.string.bank_out));
        mTransferBankOutFragment.setInOrOut(1);
        mTransferBankOutFragment.setArguments(getIntent().getExtras());

        mFragmentList.add(mTransferBankInFragment);
        mFragmentList.add(mTransferBankOutFragment);

        mPagerAdapter = new MultiTradeFragmentPagerAdapter(getSupportFragmentManager());
        mPagerAdapter.setFragmentsData(mFragmentList);
        mController = new BankActivityController(this);

        // 设置后退按钮显示，文本显示
        setBackBtnVisibility(RelativeLayout.VISIBLE);
        setBackBtnRightText(R.string.trade);

        // 设置注销按钮，文本显示
        setLogoutBtnVisibility(RelativeLayout.VISIBLE);
        // The right-hand title button gets its own label here, and this class handles its event in
        // onLogouBtEvent below.
        setLogoutBtnText(R.string.bank_title_right);
    }

    /**
     * Called after initViews in onCreate, so the controller is attached once the adapter is
     * already on the pager.
     */
    protected void setListeners() {
        //注册listener（3: 页面切换, 4: 滑动返回）
        registerListener(3, mViewPager, mController);
        registerListener(4, mSwipeBackLinearLayout, mController);
    }

    @Override
    protected void onLogouBtEvent() {
        // Forwards to the transfer-in fragment whichever page is showing, so the transfer-out page
        // never receives this event.
        mTransferBankInFragment.clickTitleRightText();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onSwipe() {
        finish();
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

   /**
    * Resumes only the page at the given position and pauses the other; for position 0, transfer-in
    * resumes and transfer-out pauses.
    */
   public void notifyFragmentIsResume(int position) {
        for (int i = 0, size = mFragmentList.size(); i < size; i++) {
            if (position != i) {
                mFragmentList.get(i).onPause();
            } else {
                mFragmentList.get(i).onResume();
            }
        }
    }
    @Override
    public void onSelectLeft() {
        super.onSelectLeft();
        mViewPager.setCurrentItem(0);//转账转入
    }

    @Override
    public void onSelectRight() {
        super.onSelectRight();
        mViewPager.setCurrentItem(1);//转账转出
    }
}
