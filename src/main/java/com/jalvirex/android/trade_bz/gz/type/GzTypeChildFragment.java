/*
 * Shows one market's list in a pull-to-refresh list view and opens GzBuyActivity for the tapped
 * row. onCreateView runs findViews, initData and setListeners in that order, because initData
 * needs the list view found first and starts the first load. loadList sends RequestHQ22000 with a
 * code picked from the "type" argument. It sorts the result by the day count GzUtils.getDate takes
 * from each stock name and hands it to GzTypeListAdapter. GzTypeChildController calls back
 * onClickItem and onPullDown.
 */
package com.jalvirex.android.trade_bz.gz.type;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.thinkive.framework.compatible.TKFragmentActivity;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.gz.GzUtils;
import com.jalvirex.android.trade_bz.gz.buy.GzBuyActivity;
import com.jalvirex.android.trade_bz.gz.request.RequestHQ22000;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.aqf.utils.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class GzTypeChildFragment extends AbsBaseFragment implements IGzTypeChildView {

    /**
     * Values passed through getInstance; loadList only tests for TYPE_HU (ignoring case), so
     * TYPE_SHEN or any other value gets the other request code.
     */
    public static final String TYPE_SHEN = "shen";
    public static final String TYPE_HU = "hu";

    private TKFragmentActivity mActivity;
    private GzTypeChildController mController;
    private GzTypeListAdapter mAdapter;
    private ListView mListView;
    private PullToRefreshListView mPullListView;
    private String mType;

    /**
     * Stores the type under "type" in the arguments bundle, which initData reads back with
     * getArguments(), so instances are meant to be built here.
     */
    public static GzTypeChildFragment getInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        GzTypeChildFragment gzTypeChildFragment = new GzTypeChildFragment();
        gzTypeChildFragment.setArguments(args);
        return gzTypeChildFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gz_hu_shen_type, null);
        findViews(view);
        initData();
        setListeners();
        return view;
    }

    @Override
    protected void findViews(View view) {
        mPullListView = (PullToRefreshListView) view.findViewById(R.id.pull_list_view);
    }

    @Override
    protected void initData() {
        // The host activity must be a TKFragmentActivity or this cast throws; it is also the
        // context for the adapter and the buy Intent.
        mActivity = (TKFragmentActivity) getActivity();
        mController = new GzTypeChildController(this);
        mType = getArguments().getString("type");
        mAdapter = new GzTypeListAdapter(mActivity, mType);
        // The adapter goes on the inner ListView, which is also the view the item-click listener
        // is registered on.
        mListView = mPullListView.getRefreshableView();
        mListView.setAdapter(mAdapter);
        // The first load starts here, before listeners are registered; its result arrives later
        // through the request callback.
        onPullDown();
    }

    @Override
    protected void setListeners() {
        registerListener(7974916, mListView, mController);
        registerListener(5, mPullListView, mController);
    }

    @Override
    public void onClickItem(GzTypeBean gzTypeBean) {
        // Passes the tapped bean's name, code, market and date to the buy screen as extras under
        // those keys.
        Intent intent = new Intent(mActivity, GzBuyActivity.class);
        intent.putExtra("name", gzTypeBean.getStockName());
        intent.putExtra("code", gzTypeBean.getStockCode());
        intent.putExtra("market", gzTypeBean.getMarket());
        intent.putExtra("date", gzTypeBean.getDate());
        startActivity(intent);
    }

    @Override
    public void onPullDown() {
        loadList();
    }


    /**
     * 刷新回调
     */
    private void refreshComplete() {
        // Both pull states are ended whichever gesture started the refresh, and the label shows
        // the finish time as HH:mm:ss.
        if (mPullListView != null) {
            mPullListView.onPullDownRefreshComplete();
            mPullListView.onPullUpRefreshComplete();
            mPullListView.setLastUpdatedLabel(DateUtils.getDateString("HH:mm:ss"));
        }
    }

    /**
     * 获取国债列表
     */
    private void loadList() {
        // Example: mType "HU" matches TYPE_HU and sends "3", while "shen" or null sends "4".
        String type = "";
        if (TYPE_HU.equalsIgnoreCase(mType)){
            type = "3";
        } else {
            type = "4";
        }
        RequestHQ22000 request = new RequestHQ22000(type, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                // Runs first in both success and failure, so the refresh indicator stops even when
                // no list comes back.
                refreshComplete();
                final ArrayList<GzTypeBean> list = bundle.getParcelableArrayList("RequestHQ22000_result");
                // A null or empty result leaves the rows already shown unchanged.
                if (list != null && list.size() > 0) {
                    // Sorts ascending by the day count in the name, so counts 7 and 1 end up as 1
                    // then 7; Collections.sort is stable, so equal counts keep their received
                    // order.
                    Collections.sort(list, new Comparator<GzTypeBean>() {
                        @Override
                        public int compare(GzTypeBean gzTypeBean, GzTypeBean t1) {
                            int date1 = GzUtils.getDate(gzTypeBean.getStockName());
                            int date2 = GzUtils.getDate(t1.getStockName());
                            if (date1 > date2) {
                                return 1;
                            } else if (date2 == date1){
                                return 0;
                            }else {
                                return -1;
                            }
                        }
                    });
                    mAdapter.setLists(list).notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                refreshComplete();
            }
        });
        request.request();
    }

}
