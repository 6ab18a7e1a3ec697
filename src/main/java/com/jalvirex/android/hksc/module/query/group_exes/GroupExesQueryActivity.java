/*
 * Hosts the query screen for GroupExesQueryBean rows. onCreate runs initData, which reuses the
 * fragment from findFragment or makes a new one. It then sets a GroupExesQueryAdapter and a
 * GroupExesQueryPresenterImpl, adds a date selector, sets the title and calls create() before
 * putFragment.
 */
package com.jalvirex.android.hksc.module.query.group_exes;

import android.os.Bundle;

import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.GroupExesQueryBean;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;

public class GroupExesQueryActivity extends TradeBaseActivity {

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        initData();
        initViews();
    }

    @Override
    protected void onSaveInstanceState( Bundle outState ) {
        super.onSaveInstanceState( outState );
    }

    @Override
    protected void initData() {
        super.initData();

        // The unchecked cast assumes any fragment findFragment returns is a TradeQueryFragment,
        // and a null result leads to newInstance.
        TradeQueryFragment<GroupExesQueryBean, GroupExesQueryPresenterImpl> fragment = ( TradeQueryFragment<GroupExesQueryBean, GroupExesQueryPresenterImpl> ) findFragment();

        if ( fragment == null ) {
            fragment = TradeQueryFragment.newInstance();
        }

        fragment.setAdapter( new GroupExesQueryAdapter( this ) );
        fragment.setPresenter( new GroupExesQueryPresenterImpl() );
        // GroupExesQueryPresenterImpl reads begin and end dates from the view on each query, and
        // unlike the fund-stock screen this one adds a date selector.
        fragment.addDateSelector()
                .setTitle( getString( R.string.hksc_group_exes_query ) )
                .create();

        putFragment( fragment );
    }

    @Override
    protected void initViews() {
        super.initViews();
    }
}
