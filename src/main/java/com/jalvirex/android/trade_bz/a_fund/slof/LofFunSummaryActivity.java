/*
 * Shows a fund product summary web page inside a navigation-bar activity and reports the user's
 * choice to TradeApsDispatcher with the code 13. The back button calls cancel(13) and the confirm
 * button calls next(13), and each then finishes the activity. The page itself comes from
 * LofFunSummaryFragment, which reads its address from this activity's intent.
 */
package com.jalvirex.android.trade_bz.a_fund.slof;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;
import com.jalvirex.android.trade_bz.aps.TradeApsDispatcher;

public class LofFunSummaryActivity extends AbsNavBarActivity implements View.OnClickListener
{
    private TextView mTVTitle;
    private Button mBack;
    private Button mConfirm;

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        setContentView( R.layout.activity_lof_summary, false );
        initViews();
    }

    @Override
    protected void initViews()
    {
        mTVTitle = (TextView) findViewById( R.id.tv_title );
        mBack = (Button) findViewById( R.id.btn_back );
        mConfirm = (Button) findViewById( R.id.btn_confirm );
        mBack.setOnClickListener( this );
        mConfirm.setOnClickListener( this );

        // The fragment reads the "h5_url" extra from this activity's intent, so whoever starts
        // this activity must put the page address there.
        mWebCacheFragment = new LofFunSummaryFragment();
        addFragment( R.id.fl_container, mWebCacheFragment );
        mTVTitle.setText( "基金产品资料概要" );
    }

    LofFunSummaryFragment mWebCacheFragment;

    @Override
    public void onClick( View v )
    {
        if ( v.getId() == R.id.btn_back )
        {
            // Back and confirm differ only in whether the dispatcher gets cancel or next; both
            // close the screen right after.
            TradeApsDispatcher.getInstance().cancel( 13 );
            finish();
        }
        else if ( v.getId() == R.id.btn_confirm )
        {
            TradeApsDispatcher.getInstance().next( 13 );
            finish();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // This runs on every destroy, including after a button has already called next(13) or
        // cancel(13), and when the system closes the activity.
        TradeApsDispatcher.getInstance().cancel( 13 );
    }
}
