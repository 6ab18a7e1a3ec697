/*
 * Lists the account's real-time contracts in a pull-to-refresh list, one row per contract.
 * loadData sends an RR303008 request with no parameters; its success callback hands the parcelable
 * list to setData, and its failure callback shows the error and calls setData(null) to show the
 * no-data view. setData switches between the loading, no-data and list views and ends the refresh
 * through refreshComplete in every case. Only pull-down refresh is active: pull-up loading is
 * turned off in initViews and its callback does nothing.
 */
package com.jalvirex.android.trade_bz.a_rr.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.activity.RRealTimeContractActivity;
import com.jalvirex.android.trade_bz.a_rr.bean.RealTimeBean;
import com.jalvirex.android.trade_bz.a_stock.adapter.AbsBaseAdapter;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.others.tools.FontManager;
import com.jalvirex.android.trade_bz.request.RR303008;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 实时合同
 */

public class RRealTimeContractFragment extends AbsBaseFragment implements PullToRefreshBase.OnRefreshListener<ListView> {

    private RRealTimeContractActivity mActivity;
    private PullToRefreshListView mRefreshListView;
    private ListView mListView;
    private LinearLayout mLinLoading;
    private LinearLayout mLinNoData;
    /**
     * Anonymous adapter created in initData; its onFillComponentData formats each row.
     */
    private AbsBaseAdapter<RealTimeBean> mAdapter;
    /**
     * Shared font helper fetched in initData; the row binder applies it to every text field.
     */
    private FontManager               mFontManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View returnView = inflater.inflate(R.layout.fragment_common_refresh_list, null);

        // findViews must run first, because setData later uses mListView, mLinLoading and
        // mLinNoData, and setListeners needs the refresh widget.
        findViews(returnView);

        initData();

        setListeners();

        initViews();

        return returnView;
    }

    @Override
    protected void findViews(View view) {
        mRefreshListView = (PullToRefreshListView) view.findViewById(R.id.lv_refresh_list);
        // Rows live in the inner ListView of the pull-to-refresh widget, which is where setData
        // attaches the adapter.
        mListView = mRefreshListView.getRefreshableView();
        mListView.setDivider(null);
        mLinLoading = (LinearLayout) view.findViewById(R.id.lin_loading_set);
        mLinNoData = (LinearLayout) view.findViewById(R.id.lin_not_data_set);
    }

    @Override
    protected void setListeners() {
        // Pull gestures come back to onPullDownToRefresh and onPullUpToRefresh on this fragment.
        mRefreshListView.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // The cast throws ClassCastException if the host is any other activity type.
        mActivity = (RRealTimeContractActivity) getActivity();
        mFontManager = FontManager.getInstance(mActivity);
        mAdapter = new AbsBaseAdapter<RealTimeBean>(mActivity, R.layout.item_real_time) {

            @Override
            protected void onFillComponentData(ViewHolder holder, RealTimeBean bean) {
                TextView tv_compact_type = (TextView) holder.getComponentById(R.id.tv_compact_type);
                // Maps compact_type "0", "1" and "2" to financing, securities lending and other
                // debt labels; any other value, null included, shows 未知, since equalsIgnoreCase
                // called on a literal never throws.
                if ("0".equalsIgnoreCase(bean.getCompact_type())) {
                    tv_compact_type.setText("融资");
                } else if ("1".equalsIgnoreCase(bean.getCompact_type())) {
                    tv_compact_type.setText("融券");
                } else if ("2".equalsIgnoreCase(bean.getCompact_type())) {
                    tv_compact_type.setText("其他负债");
                } else {
                    tv_compact_type.setText("未知");
                }
                // Every field in the row gets the same setTextFont call with style 3, so a font
                // change has to be repeated for each field.
                mFontManager.setTextFont(tv_compact_type, (short) 3);

                TextView tv_compact_id = (TextView) holder.getComponentById(R.id.tv_compact_id);
                // A null compact_id is shown as "编号 null" through string concatenation.
                tv_compact_id.setText("编号 " + bean.getCompact_id());
                mFontManager.setTextFont(tv_compact_id, (short) 3);

                TextView tv_stock_name = (TextView) holder.getComponentById(R.id.tv_stock_name);
                tv_stock_name.setText(bean.getStock_name());
                mFontManager.setTextFont(tv_stock_name, (short) 3);

                TextView tv_stock_code = (TextView) holder.getComponentById(R.id.tv_stock_code);
                tv_stock_code.setText(bean.getStock_code());
                mFontManager.setTextFont(tv_stock_code, (short) 3);

                TextView tv_open_date = (TextView) holder.getComponentById(R.id.tv_open_date);
                tv_open_date.setText(bean.getOpen_date());
                mFontManager.setTextFont(tv_open_date, (short) 3);

                TextView tv_business_amount = (TextView) holder.getComponentById(R.id.tv_business_amount);
                tv_business_amount.setText(bean.getBusiness_amount());
                mFontManager.setTextFont(tv_business_amount, (short) 3);

                TextView tv_business_price = (TextView) holder.getComponentById(R.id.tv_business_price);
                // Price, fees, interest and balances all pass through TradeUtils.formatDouble3,
                // while quantity, date, name, code and business_flag are shown as received.
                tv_business_price.setText(TradeUtils.formatDouble3(bean.getBusiness_price()));
                mFontManager.setTextFont(tv_business_price, (short) 3);

                TextView tv_occur_fare = (TextView) holder.getComponentById(R.id.tv_occur_fare);
                tv_occur_fare.setText(TradeUtils.formatDouble3(bean.getOccur_fare()));
                mFontManager.setTextFont(tv_occur_fare, (short) 3);

                TextView tv_occur_interest = (TextView) holder.getComponentById(R.id.tv_occur_interest);
                tv_occur_interest.setText(TradeUtils.formatDouble3(bean.getOccur_interest()));
                mFontManager.setTextFont(tv_occur_interest, (short) 3);

                TextView tv_post_balance = (TextView) holder.getComponentById(R.id.tv_post_balance);
                tv_post_balance.setText(TradeUtils.formatDouble3(bean.getPost_balance()));
                mFontManager.setTextFont(tv_post_balance, (short) 3);

                TextView tv_post_fare = (TextView) holder.getComponentById(R.id.tv_post_fare);
                tv_post_fare.setText(TradeUtils.formatDouble3(bean.getPost_fare()));
                mFontManager.setTextFont(tv_post_fare, (short) 3);

                TextView tv_post_interest = (TextView) holder.getComponentById(R.id.tv_post_interest);
                tv_post_interest.setText(TradeUtils.formatDouble3(bean.getPost_interest()));
                mFontManager.setTextFont(tv_post_interest, (short) 3);

                TextView tv_business_flag = (TextView) holder.getComponentById(R.id.tv_business_flag);
                tv_business_flag.setText(bean.getBusiness_flag());
                mFontManager.setTextFont(tv_business_flag, (short) 3);
            }
        };
    }

    @Override
    protected void initViews() {
        // Requests data on first display; the same loadData runs again on each pull-down.
        loadData();
        // Disables pull-up loading, leaving pull-down refresh as the only gesture.
        mRefreshListView.setPullLoadEnabled(false);
        setTheme();
    }

    /**
     * No theme changes for this screen, but initViews still calls it.
     */
    @Override
    protected void setTheme() {
    }

    private void setData(ArrayList<RealTimeBean> dataList) {
        // Null and empty results both take the no-data branch, and the failure callback relies on
        // this by passing null.
        if (dataList != null && dataList.size() != 0) {
            mAdapter.setListData(dataList);
            // The adapter is given the new list and reattached on every successful load rather
            // than notified of a change.
            mListView.setAdapter(mAdapter);
            mLinLoading.setVisibility(View.GONE);
            mLinNoData.setVisibility(View.GONE);
            mRefreshListView.setVisibility(View.VISIBLE);
        } else {
            // With no data the whole refresh widget is hidden along with its list, and only the
            // no-data view is shown.
            mRefreshListView.setVisibility(View.GONE);
            mLinLoading.setVisibility(View.GONE);
            mLinNoData.setVisibility(View.VISIBLE);
        }
        // Runs on both branches so a pending pull-down spinner stops even after a failure.
        refreshComplete();
    }

    /**
     * 刷新完毕
     */
    public void refreshComplete() {
        // Ends both directions because the method takes no hint of which gesture started the load;
        // the label then shows the finish time as HH:mm:ss.
        mRefreshListView.onPullDownRefreshComplete();
        mRefreshListView.onPullUpRefreshComplete();
        mRefreshListView.setLastUpdatedLabel(DateUtils.getDateString("HH:mm:ss"));
    }

    /**
     * 请求数据
     */
    private void loadData() {
        // The request carries no parameters, so the map stays empty.
        HashMap<String, String> map = new HashMap<>();
        RR303008 request = new RR303008(map, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle result) {
                // Reads the list stored under "Request303008_result"; if the key is absent this is
                // null and setData shows the no-data view.
                ArrayList<RealTimeBean> dataList = result.getParcelableArrayList("Request303008_result");
                setData(dataList);
            }

            @Override
            public void onFailed(Context context, Bundle result) {
                // Shows the error text, then switches to the no-data view so the loading view does
                // not stay up.
                showError(result.getString("error_info"));
                setData(null);
            }
        });
        request.request();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadData();
    }

    /**
     * Left empty because pull-up loading is disabled in initViews.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }
}
