/*
 * Entry menu for the Shenzhen fund screens, with three text items that open the purchase,
 * redemption and subscription activities. Each click is filtered through ClickUtil.isRightClick,
 * then the view id selects which activity to start. The context for the intent is the activity
 * captured in onAttach.
 */
package com.jalvirex.android.trade_bz.a_fund.slof;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_fund.slof.buy.SLOFBuyActivity;
import com.jalvirex.android.trade_bz.a_fund.slof.ransom.SLOFRansomActivity;
import com.jalvirex.android.trade_bz.a_fund.slof.subscribe.SLOFSubscribeActivity;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.add.ClickUtil;

/**
 * 深圳基金Fragment
 */
public class SLOFMainFragment extends AbsBaseFragment implements View.OnClickListener
{
    /**
     * Clickable entries, one per target activity; their ids select the screen in onClick.
     */
    private TextView tvSlofBuy, tvSlofSubscribe, tvSlofRansom;

    /**
     * Set in onAttach and used as the Intent context in onClick, so clicks depend on the fragment
     * already being attached.
     */
    private Activity mActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // The ids below must exist in this layout, or findViews leaves the fields null and
        // setListeners throws.
        View view = inflater.inflate(R.layout.fragment_slof_main, null);
        findViews(view);
        initData();
        setListeners();
        return view;
    }

    @Override
    protected void findViews(View view)
    {
        tvSlofBuy = (TextView) view.findViewById(R.id.tv_slof_buy);
        tvSlofSubscribe = (TextView) view.findViewById(R.id.tv_slof_subscribe);
        tvSlofRansom = (TextView) view.findViewById(R.id.tv_slof_ransom);
    }

    /**
     * Nothing to load here; the menu is static.
     */
    @Override
    protected void initData()
    {

    }

    @Override
    protected void setListeners()
    {
        tvSlofBuy.setOnClickListener(this);
        tvSlofSubscribe.setOnClickListener(this);
        tvSlofRansom.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        // Nothing opens unless ClickUtil.isRightClick accepts this id.
        if (ClickUtil.isRightClick(id)) {
            // Stays null for any id other than the three entries, so no activity is started.
            Intent intent = null;
            if (id == R.id.tv_slof_buy) {
                intent = new Intent(mActivity, SLOFBuyActivity.class);
            } else if (id == R.id.tv_slof_ransom) {
                intent = new Intent(mActivity, SLOFRansomActivity.class);
            } else if (id == R.id.tv_slof_subscribe) {
                intent = new Intent(mActivity, SLOFSubscribeActivity.class);
            }
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        mActivity = activity;
    }
}
