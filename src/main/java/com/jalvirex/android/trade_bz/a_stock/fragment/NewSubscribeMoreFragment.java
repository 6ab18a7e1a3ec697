/*
 * Shows a menu of five new-share subscription entries and opens the matching screen when one is
 * tapped, passing on the user type it was given. onCreateView finds the views and runs initData
 * before setListeners, so the controller already exists when it is registered as the handler for
 * each entry. onClickItem is the public entry that maps a tapped view's id to a target activity.
 * The "userType" argument read at start is the only state carried from this fragment into the
 * screens it opens.
 */
package com.jalvirex.android.trade_bz.a_stock.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.DistributeHistoryActivity;
import com.jalvirex.android.trade_bz.a_stock.activity.NewStockScribeActivity;
import com.jalvirex.android.trade_bz.a_stock.activity.NumWinningHistoryActivity;
import com.jalvirex.android.trade_bz.a_stock.activity.SubscribeGiveUpActivity;
import com.jalvirex.android.trade_bz.a_stock.activity.SubscribeGiveUpRevocationActivity;
import com.jalvirex.android.trade_bz.a_stock.activity.SubscribePaymentHistoryActivity;

public class NewSubscribeMoreFragment extends AbsBaseFragment {

    /**
     * Read from the fragment's "userType" argument and forwarded unchanged under the same extra
     * key to every activity started from onClickItem.
     */
    private String mUserType;
    private TextView mTvGiveUp, mTvGiveUpRevacation, mTvPaymentHistory, mTvDistributeHistory, mTvNumberWinningHistory;
    private NewSubscribeMoreController mNewSubscribeMoreController;
    /**
     * Set by a cast in initData, so the fragment must be hosted by a NewStockScribeActivity or
     * that cast throws ClassCastException; used as the Intent context.
     */
    private NewStockScribeActivity mActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_subsrcible_more, null);
        findViews(view);
        // Must run before setListeners: it creates the controller, and registering before that
        // point would hand null as the handler for all five entries.
        initData();
        setListeners();
        initViews();
        return view;
    }

    @Override
    protected void findViews(View view) {
        mTvGiveUp = (TextView) view.findViewById(R.id.tv_give_up);
        mTvGiveUpRevacation = (TextView) view.findViewById(R.id.tv_give_up_revacation);
        mTvPaymentHistory = (TextView) view.findViewById(R.id.tv_payment_history);
        mTvDistributeHistory = (TextView) view.findViewById(R.id.tv_distribute_history);
        mTvNumberWinningHistory = (TextView) view.findViewById(R.id.tv_number_winning_history);
    }

    @Override
    protected void setListeners() {
        // All five entries share the same event code and the same controller, so they are told
        // apart only by their view id when onClickItem runs.
        registerListener(7974913, mTvGiveUp, mNewSubscribeMoreController);
        registerListener(7974913, mTvGiveUpRevacation, mNewSubscribeMoreController);
        registerListener(7974913, mTvPaymentHistory, mNewSubscribeMoreController);
        registerListener(7974913, mTvDistributeHistory, mNewSubscribeMoreController);
        registerListener(7974913, mTvNumberWinningHistory, mNewSubscribeMoreController);
    }

    @Override
    protected void initData() {
        // getArguments() must return a Bundle here; a fragment created without arguments fails
        // with a NullPointerException at this line.
        mUserType = getArguments().getString("userType");
        mActivity = (NewStockScribeActivity) getActivity();
        mNewSubscribeMoreController = new NewSubscribeMoreController(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setTheme() {

    }

    /**
     * Any id other than the five menu entries leaves intent null, so nothing is started and no
     * extras are built.
     */
    public void onClickItem(int viewId) {
        Intent intent = null;
        if (viewId == R.id.tv_give_up) {
            intent = new Intent(mActivity, SubscribeGiveUpActivity.class);
        } else if (viewId == R.id.tv_give_up_revacation) {
            intent = new Intent(mActivity, SubscribeGiveUpRevocationActivity.class);
        } else if (viewId == R.id.tv_payment_history) {
            intent = new Intent(mActivity, SubscribePaymentHistoryActivity.class);
        } else if (viewId == R.id.tv_distribute_history) {
            intent = new Intent(mActivity, DistributeHistoryActivity.class);
        } else if (viewId == R.id.tv_number_winning_history) {
            intent = new Intent(mActivity, NumWinningHistoryActivity.class);
        }
        // Example: tapping tv_payment_history builds an Intent for
        // SubscribePaymentHistoryActivity, adds the stored user type as "userType" and starts it.
        if (intent != null) {
            Bundle extras = new Bundle();
            extras.putString("userType", mUserType);
            intent.putExtras(extras);
            startActivity(intent);
        }
    }
}
