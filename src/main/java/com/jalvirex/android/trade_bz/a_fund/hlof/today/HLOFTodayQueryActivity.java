/*
 * Hosts two ViewPager pages, today's entrusts at index 0 and today's trades at index 1, and keeps
 * a radio group in step with them as tabs. onCreate binds the views, builds the pages and then
 * registers listeners. Page swipes and radio checks both go through onPageSelect, which sets the
 * page and checks the matching button. The intent extra "type" picks the first page shown.
 */
package com.jalvirex.android.trade_bz.a_fund.hlof.today;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;
import com.jalvirex.android.trade_bz.add.ClickUtil;
import com.jalvirex.android.trade_bz.add.FragmentAdapter;

/**
 * LOF当日查询Activity
 */
public class HLOFTodayQueryActivity extends AbsNavBarActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener, View.OnClickListener {

    private ViewPager mViewPager;
    private RadioGroup mRgType;
    private RadioButton mRbTurnover;
    private RadioButton mRbEntrust;
    private ImageView mIvBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hlof_today);
        mViewPager = (ViewPager) findViewById(R.id.vp_type);
        mRgType = (RadioGroup) findViewById(R.id.rg_type);
        mRbTurnover = (RadioButton) findViewById(R.id.rb_turnover);
        mRbEntrust = (RadioButton) findViewById(R.id.rb_entrust);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        initViews();
        setListeners();
    }

    @Override
    protected void initViews() {
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());

        // The order sets the indexes that onPageSelect and onCheckedChanged use: entrust must stay
        // first and turnover second.
        adapter.addFragment(HLOFTodayQueryFragment.create(new HLOFTodayEntrustPresenterImpl(), HLOFTodayQueryFragment.ENTRUST_TYPE));
        adapter.addFragment(HLOFTodayQueryFragment.create(new HLOFTodayTurnoverPresenterImpl(), HLOFTodayQueryFragment.TURNOVER_TYPE));

        mViewPager.setAdapter(adapter);

        // Only the value of TURNOVER_TYPE, matched without case, opens the trade page; a missing
        // or other value opens the entrust page. Listeners are not registered yet, so this first
        // selection fires no callbacks.
        String type = getIntent().getStringExtra("type");
        if(HLOFTodayQueryFragment.TURNOVER_TYPE.equalsIgnoreCase(type)){
            onPageSelect(1);
        }else{
            onPageSelect(0);
        }
    }

    @Override
    protected void setListeners() {
        mRgType.setOnCheckedChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        mIvBack.setOnClickListener(this);
    }

    /**
     * Page切换改变RadioGroup
     */
    private void onPageSelect(int position){
        // Both listeners call this method, and it re-enters once when setChecked changes the
        // button. It stops there because a RadioButton that is already checked does not notify
        // again. A position other than 0 or 1 only moves the pager.
        mViewPager.setCurrentItem(position);
        if(position == 0){
            mRbEntrust.setChecked(true);
        }else if(position == 1){
            mRbTurnover.setChecked(true);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        onPageSelect(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(checkedId == R.id.rb_entrust){
            onPageSelect(0);
        }else if(checkedId == R.id.rb_turnover){
            onPageSelect(1);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Returns early unless ClickUtil.isRightClick accepts this id.
        if(!ClickUtil.isRightClick(id)){
            return;
        }
        if(id == R.id.iv_back){
            finish();
        }
    }
}
