/*
 * Shows a menu of four query entries. Each tap opens QueryListActivity with a page type from 0 to
 * 3 and a page title. All wiring happens in findViews, which makes this fragment the click
 * listener of each entry; the other setup hooks are empty.
 */
package com.jalvirex.android.trade_gem.module.query;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;

public class GemQueryFragment extends TradeBaseFragment implements View.OnClickListener {
    View rootView;

    public static GemQueryFragment newInstance() {
        GemQueryFragment gemQueryFragment = new GemQueryFragment();
        return gemQueryFragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            // Passing the container with attachToRoot false gives the root proper layout params
            // while leaving the actual attaching to the fragment manager.
            rootView = inflater.inflate(R.layout.gem_query_fragment, container, false);
        }
        // Setup runs on every view creation even when rootView is reused; setting the click
        // listeners again simply replaces them.
        findViews(rootView);
        initData();
        initViews();
        setListeners();
        return rootView;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void findViews(View view) {
        view.findViewById(R.id.tv_trans_buy).setOnClickListener(this);
        view.findViewById(R.id.tv_trans_sale).setOnClickListener(this);
        view.findViewById(R.id.tv_history_entrust).setOnClickListener(this);
        view.findViewById(R.id.tv_history_deal).setOnClickListener(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onClick(View v) {
        // The page type numbers must match the indexes QueryListFragment uses for its adapters and
        // function number arrays. The title passed along becomes the toolbar title of the list
        // screen.
        if (v.getId() == R.id.tv_trans_buy) {
            // 当日委托
            QueryListActivity.startQueryListActivity(_mActivity, 0, "当日委托");

        } else if (v.getId() == R.id.tv_trans_sale) {

            QueryListActivity.startQueryListActivity(_mActivity, 1, "当日成交");
        } else if (v.getId() == R.id.tv_history_entrust) {

            QueryListActivity.startQueryListActivity(_mActivity, 2, "历史委托");
        } else if (v.getId() == R.id.tv_history_deal) {

            QueryListActivity.startQueryListActivity(_mActivity, 3, "历史成交");
        }

    }
}
