/*
 * A menu of seven text entries, each of which opens an HLOF activity. onCreateView inflates the
 * layout, binds the entries and registers this fragment as their click listener. onClick maps the
 * clicked id to an activity and starts it only when ClickUtil.isRightClick accepts that id. Today
 * entrust and today turnover share HLOFTodayQueryActivity and are told apart by a "type" extra of
 * "0" or "1". mActivity, captured in onAttach, is the context for every intent.
 */
package com.jalvirex.android.trade_bz.a_fund.hlof;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_fund.hlof.buy.HLOFBuyActivity;
import com.jalvirex.android.trade_bz.a_fund.hlof.history.HLOFHistoryEntrustActivity;
import com.jalvirex.android.trade_bz.a_fund.hlof.ransom.HLOFRansomActivity;
import com.jalvirex.android.trade_bz.a_fund.hlof.revocation.HLofRevocationActivity;
import com.jalvirex.android.trade_bz.a_fund.hlof.subscribe.HLOFSubscribeActivity;
import com.jalvirex.android.trade_bz.a_fund.hlof.today.HLOFTodayQueryActivity;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.add.ClickUtil;

public class HLOFMainFragment extends AbsBaseFragment implements View.OnClickListener {
    private TextView tvBuy;
    private TextView tvSubscribe;
    private TextView tvRansom;
    private TextView tvTodayEntrust;
    private TextView tvTodayTurnover;
    private TextView tvHistoryEntrust;
    private TextView tvRevocation;

    private Activity mActivity;

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout parameters are not applied to the
        // root.
        View view = inflater.inflate(R.layout.fragment_hlof_main, null);
        findViews(view);
        initData();
        setListeners();
        return view;
    }

    @Override protected void findViews(View view) {
        // The generic findViewById infers TextView from the field type, so no cast is written.
        tvBuy = view.findViewById(R.id.tv_buy);
        tvSubscribe = view.findViewById(R.id.tv_subscribe);
        tvRansom = view.findViewById(R.id.tv_ransom);
        tvTodayEntrust = view.findViewById(R.id.tv_today_entrust);
        tvTodayTurnover = view.findViewById(R.id.tv_today_turnover);
        tvHistoryEntrust = view.findViewById(R.id.tv_history_entrust);
        tvRevocation = view.findViewById(R.id.tv_revocation);
    }

    /**
     * Nothing to prepare, since every entry only opens another screen.
     */
    @Override protected void initData() {
    }

    @Override protected void setListeners() {
        tvBuy.setOnClickListener(this);
        tvSubscribe.setOnClickListener(this);
        tvRansom.setOnClickListener(this);
        tvTodayEntrust.setOnClickListener(this);
        tvTodayTurnover.setOnClickListener(this);
        tvHistoryEntrust.setOnClickListener(this);
        tvRevocation.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
        final int vId = v.getId();
        // A click whose id is rejected here is ignored entirely.
        if (ClickUtil.isRightClick(vId)) {
            // Stays null for an id not listed below, and then nothing is started.
            Intent intent = null;
            if (vId == R.id.tv_buy) {
                intent = new Intent(mActivity, HLOFBuyActivity.class);
            } else if (vId == R.id.tv_ransom) {
                intent = new Intent(mActivity, HLOFRansomActivity.class);
            } else if (vId == R.id.tv_subscribe) {
                intent = new Intent(mActivity, HLOFSubscribeActivity.class);
            } else if (vId == R.id.tv_revocation) {
                intent = new Intent(mActivity, HLofRevocationActivity.class);
            } else if (vId == R.id.tv_today_entrust) {
                intent = new Intent(mActivity, HLOFTodayQueryActivity.class);
                // "0" selects the entrust listing in the shared query activity; the turnover
                // branch passes "1".
                intent.putExtra("type", "0");
            } else if (vId == R.id.tv_today_turnover) {
                intent = new Intent(mActivity, HLOFTodayQueryActivity.class);
                intent.putExtra("type", "1");
            } else if (vId == R.id.tv_history_entrust) {
                intent = new Intent(mActivity, HLOFHistoryEntrustActivity.class);
            }
            // Guards against ids that matched no branch.
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for building intents in onClick, which runs after the fragment is attached.
        mActivity = activity;
    }
}
