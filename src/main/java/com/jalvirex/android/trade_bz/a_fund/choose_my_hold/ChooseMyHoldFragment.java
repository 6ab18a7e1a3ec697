/*
 * Shows a list of the user's holdings fetched by Request301503 and returns the tapped one to the
 * host activity as a result. onCreateView finds the views, builds the adapter and starts the
 * request, then wires the item click. initData and onItemClick use the activity stored in
 * onAttach, so onAttach must have run first. The request callbacks switch between three panels
 * (loading, error and data) so that exactly one is visible at a time.
 */
package com.jalvirex.android.trade_bz.a_fund.choose_my_hold;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.MyStoreStockBean;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.Request301503;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ChooseMyHoldFragment extends AbsBaseFragment implements AdapterView.OnItemClickListener {

    private ChooseMyHoldAdapter mAdapter;
    private ListView mListView;
    private Activity mActivity;
    private LinearLayout mLlLoadingError;
    private LinearLayout mLlShowData;
    private LinearLayout mLlLoading;
    /**
     * Public bundle key under which onItemClick puts the chosen MyStoreStockBean in the result
     * intent.
     */
    public static final String MY_HOLD_BEAN = "myHoldBean";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_my_hold, null);
        findViews(view);
        initData();
        setListeners();
        return view;
    }

    @Override
    protected void findViews(View view) {
        mLlShowData = view.findViewById(R.id.ll_show_data);
        mListView = view.findViewById(R.id.lv_my_hold);
        mLlLoadingError = view.findViewById(R.id.ll_loading_error);
        mLlLoading = view.findViewById(R.id.ll_loading);
    }

    @Override
    protected void setListeners() {
        mListView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        mAdapter = new ChooseMyHoldAdapter(mActivity);
        mListView.setAdapter(mAdapter);
        loadingData();
    }

    /**
     * Switches to the loading panel before sending, so an earlier list or error is hidden while
     * the request is in flight. The tag entry carries this class's simple name.
     */
    private void loadingData() {
        showLoading();
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("tag", ChooseMyHoldFragment.class.getSimpleName());
        new Request301503(paramMap, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                // The result list is read from the bundle key Request301503_result. A null or
                // empty list falls through to the error panel rather than showing an empty list.
                ArrayList<MyStoreStockBean> resultList = bundle.getParcelableArrayList("Request301503_result");
                if (resultList != null && resultList.size() > 0) {
                    for (MyStoreStockBean bean : resultList) {
                        // market_value and float_yk are rewritten in place with
                        // TradeUtils.formatDouble2, so a bean handed back by onItemClick carries
                        // the formatted values.
                        bean.setMarket_value(TradeUtils.formatDouble2(bean.getMarket_value()));
                        bean.setFloat_yk(TradeUtils.formatDouble2(bean.getFloat_yk()));
                    }
                    showData();
                    mAdapter.setLists(resultList).notifyDataSetChanged();
                } else {
                    showLoadingError();
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                // A failure shows the error_info text from the bundle and then the error panel.
                showError(bundle.getString("error_info"));
                showLoadingError();
            }
        }).request();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // getItem(position) is the bean in the clicked row. Finishing the activity with RESULT_OK
        // delivers it to whichever activity started this one for a result.
        bundle.putParcelable(MY_HOLD_BEAN,mAdapter.getItem(position));
        intent.putExtras(bundle);
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
    }

    /**
     * Each of the three show methods sets one panel VISIBLE and the other two GONE.
     */
    private void showLoading() {
        mLlLoading.setVisibility(View.VISIBLE);
        mLlLoadingError.setVisibility(View.GONE);
        mLlShowData.setVisibility(View.GONE);
    }

    private void showLoadingError() {
        mLlLoading.setVisibility(View.GONE);
        mLlLoadingError.setVisibility(View.VISIBLE);
        mLlShowData.setVisibility(View.GONE);
    }

    private void showData() {
        mLlLoading.setVisibility(View.GONE);
        mLlLoadingError.setVisibility(View.GONE);
        mLlShowData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }
}
