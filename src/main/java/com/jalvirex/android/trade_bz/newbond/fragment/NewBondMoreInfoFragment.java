/*
 * Shows a screen with two text entries, each of which opens a history activity: one for number
 * distribution and one for winning numbers. Both click handlers forward the fragment's own
 * arguments unchanged as extras to the activity they start. Whatever the host put into those
 * arguments therefore reaches the history screen.
 */
package com.jalvirex.android.trade_bz.newbond.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.newbond.NewBondDistributeHistoryActivity;
import com.jalvirex.android.trade_bz.newbond.NewBondLuckyNumberHistoryActivity;

/**
 * 新债的更多页面放在fragment里面
 */

public class NewBondMoreInfoFragment extends AbsBaseFragment {
    private TextView mTvDistributeHistory;
    private TextView mTvNumberWinningHistory;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // findViews must run before setListeners, because the listeners dereference the two
        // TextViews that findViews assigns.
        View root = inflater.inflate(R.layout.fragment_new_bond_more, null);
        findViews(root);
        initData();
        setListeners();
        initViews();
        return root;
    }

    @Override
    protected void findViews(View view) {
        mTvDistributeHistory = (TextView) view.findViewById(R.id.tv_distribute_history);
        mTvNumberWinningHistory = (TextView) view.findViewById(R.id.tv_number_winning_history);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {
        mTvDistributeHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //配号历史
                Intent intent = new Intent(getActivity(), NewBondDistributeHistoryActivity.class);
                // Copies every entry of the fragment arguments into the intent. This expects the
                // fragment to have been created with an arguments Bundle.
                intent.putExtras(getArguments());
                startActivity(intent);
            }
        });

        mTvNumberWinningHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //新债中签历史
                Intent intent = new Intent(getActivity(), NewBondLuckyNumberHistoryActivity.class);
                // Gets the same arguments as the distribution history, so both history screens see
                // identical extras.
                intent.putExtras(getArguments());
                startActivity(intent);
            }
        });
    }


}
