/*
 * Hosts the shared stock search fragment, set up for voting registrations. It reuses a fragment
 * that is already present or creates a new one, attaches the voting adapter and
 * HKSCVotingSelectPresenter, turns on refresh and load-more, then adds the fragment. Tapping a row
 * returns that registration to the caller and closes the screen.
 */
package com.jalvirex.android.hksc.module.order.voting_declaration;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvirex.android.hksc.data.bean.VotingRegistrationBean;
import com.jalvirex.android.hksc.module.order.select.HKSCStockSearchContract;
import com.jalvirex.android.hksc.module.order.select.HKSCStockSearchFragment;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;

/**
 * Usage : 投票选股界面
 */
public class HKSCVotingSelectActivity extends TradeBaseActivity {

    public static final String HKSV_VOTING_SELECT_DATALIST = "hksv_voting_select_datalist";
    public static final String HKSV_VOTING_SELECTED_KEY = "hksv_voting_selected_key";
    /**
     * The caller must check for this code rather than RESULT_OK when reading the selection.
     */
    public static final int HKSC_VOTING_RESULT_CODE = 22;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HKSCStockSearchFragment<VotingRegistrationBean, HKSCStockSearchContract.IPrenseter> fragment = (HKSCStockSearchFragment) findFragment();
        if (fragment == null) {
            fragment = HKSCStockSearchFragment.newFragment();
        }
        // A new adapter and presenter are set even on a reused fragment, so the fragment's earlier
        // adapter and presenter are replaced on each onCreate.
        final HKSCVotingSelectAdapter adapter = new HKSCVotingSelectAdapter(this);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                VotingRegistrationBean data = adapter.getDataList().get(position);
                Intent intent = new Intent();
                // This putExtra call needs VotingRegistrationBean to be Serializable or
                // Parcelable; the caller reads it back under HKSV_VOTING_SELECTED_KEY.
                intent.putExtra(HKSV_VOTING_SELECTED_KEY, data);
                setResult(HKSC_VOTING_RESULT_CODE, intent);
                finish();
            }
        });
        fragment.setAdapter(adapter);
        fragment.setPresenter(new HKSCVotingSelectPresenter());
        // The setters are chained before create(), so the title and the refresh and load-more
        // flags are set before the fragment is built.
        fragment.setTitle("投票信息查询").setRefreshEnable(true).setLoadMoreEnable(true).create();
        putFragment(fragment);
    }
}
