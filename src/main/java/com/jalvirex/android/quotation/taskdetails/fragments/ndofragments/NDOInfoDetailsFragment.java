/*
 * Shows a paged list of deal records for one instrument, newest first, with time, price, hand
 * amount, added position and a status label per row; code, market, type and name come from the
 * fragment arguments. The presenter fetches data and passes it to showData, which loads the whole
 * DealDetailsBean into the adapter. The adapter then calls createViewHolder for each new row view
 * and getViewBack for each row. A "load more" footer appears once a non-empty time list arrives,
 * and tapping it moves the presenter's page forward and fetches again, stepping the page back when
 * nothing new comes or the call fails.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.ndofragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.interfaces.UniversalUseAdapterCallGetBack;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.quotation.bases.BaseHQListAdapter;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.utils.ToastUtils;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshInScrollListView;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.List;

public class NDOInfoDetailsFragment extends BaseTkHqFragment implements INDOInfoTaskContract.INDOInfoChildView,
        UniversalUseAdapterCallGetBack<NDOInfoDetailsFragment.DetailsHolder, DealDetailsBean> {

    private ListView                                                          mListView;
    private INDOInfoTaskContract.INDOInfoChildPresenter                       mPresenter;
    private PullToRefreshInScrollListView                                     mRefreshView;
    private BaseHQListAdapter<DetailsHolder, DealDetailsBean> mAdapter;
    private String                                                            mName;
    private String                                                            mMarket;
    private String                                                            mCode;
    private String                                                            mType;
    /**
     * Created in initViews and added as the list footer; it stays hidden until showData receives a
     * non-empty time list.
     */
    private LinearLayout                                                      mFootView;
    private TextView                                                          mFootTextView;
    /**
     * Numeric form of mType, passed to NumberUtils.format when prices are shown.
     */
    private int                                                               mTypeInt;

    /**
     * The Bundle must hold the stockName, stockMarket, stockCode and stockType strings that
     * initObject reads.
     */
    public static NDOInfoDetailsFragment newInstance(Bundle args){
        NDOInfoDetailsFragment fragment = new NDOInfoDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_hq_ndo_info_details_layout;
    }

    @Override
    public void setPresenter(INDOInfoTaskContract.INDOInfoChildPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Any exception, such as a data object that is not a DealDetailsBean or a null list, is
     * printed and swallowed rather than thrown.
     */
    @Override
    public void showData(Object data) {
        try {
            DealDetailsBean bean = (DealDetailsBean) data;
            if (bean.getDealTimeList().size() > 0 && mFootView.getVisibility() == View.GONE){
                mFootView.setVisibility(View.VISIBLE);
            }
            // The row count comes from the price list, while getViewBack indexes every list using
            // the time list size, so all five lists are expected to have the same length.
            this.mAdapter.setDataBean(bean,bean.getDealPriceList().size());
            this.mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initObject() {
        this.mName = getArguments().getString("stockName");
        this.mMarket = getArguments().getString("stockMarket");
        this.mCode = getArguments().getString("stockCode");
        this.mType = getArguments().getString("stockType");

        mTypeInt = StockTypeUtils.type2int(mType);

        // A presenter given earlier through setPresenter is kept; paging and refresh cast it to
        // NDOInfoChildPresenter, so it must be that class.
        if (this.mPresenter == null){
            this.mPresenter = new NDOInfoChildPresenter(this);
        }
        // The adapter starts with no data and a count of 0, and its rows are built and filled
        // through this fragment's callbacks.
        this.mAdapter = new BaseHQListAdapter<DetailsHolder,DealDetailsBean>(this.getActivity(),
                DetailsHolder.class,R.layout.item_fragment_ndo_details,null,0);

        mAdapter.setUseAdapterCallGetBack(this);

    }

    @Override
    protected void findViews() {
        // The pull-to-refresh wrapper holds the real ListView, and initViews depends on mListView
        // being found here.
        this.mRefreshView = (PullToRefreshInScrollListView) findViewById(R.id.fragment_ndo_infoDetails_lv);
        if (mRefreshView != null) {
            this.mListView = mRefreshView.getRefreshableView();
        }
    }

    @Override
    protected void setListeners() {
        // mFootView is created in initViews, so this must run after it.
        mFootView.setOnClickListener(v -> this.getNextPageData());
    }

    @Override
    protected void initData() {
        if (mPresenter != null) {
            mPresenter.getData(1);
        }
    }

    /**
     * Advances the page stored in the presenter before the fetch, and the callbacks step it back
     * when no new rows come or the call fails.
     */
    private void getNextPageData(){
        int page = ((NDOInfoChildPresenter)mPresenter).getPage();
        page ++;
        ((NDOInfoChildPresenter)mPresenter).setPage(page);
        // This copy is needed because page changes above, so the callbacks cannot capture it. For
        // example, with a page count of 20, moving to page 3 needs more than 40 entries. A result
        // of 40 shows the toast and resets the page to 2.
        int finalPage = page;
        this.mPresenter.getData(1, new ICallBack() {
            @Override
            public void successCallBack(Object obj) {
                DealDetailsBean bean = (DealDetailsBean)obj;
                // No entries beyond the earlier pages means there is nothing more to load
                if (bean.getDealTimeList().size() <= ((finalPage - 1) * ((NDOInfoChildPresenter)mPresenter).getPageCount())){
                    ToastUtils.Toast(NDOInfoDetailsFragment.this.getActivity(),"暂无更多数据");
                    ((NDOInfoChildPresenter)mPresenter).setPage(finalPage - 1);
                }else {
                    showData(obj);
                }
            }

            // Stepping back means the next tap asks for the same page again.
            @Override
            public void failCallBack(String errorCode, String errorInfo) {
                ((NDOInfoChildPresenter)mPresenter).setPage(finalPage -1);
            }
        });
    }

    @Override
    protected void initViews() {
        this.mListView.setAdapter(mAdapter);
        // The footer is built in code as a full-width, 46dp, centered bar holding one 12sp text in
        // the theme color.
        this.mFootView = new LinearLayout(getActivity());
        ViewGroup.LayoutParams footViewParam = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,(int) ScreenUtil.dpToPx(getActivity(),46));
        mFootView.setGravity(Gravity.CENTER);
        mFootView.setLayoutParams(footViewParam);
        mFootTextView = new TextView(getActivity());
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        mFootTextView.setLayoutParams(textParam);
        mFootTextView.setText("点击加载更多");
        mFootTextView.setTextColor(getResources().getColor(R.color.tk_hq_theme_color));
        mFootTextView.setTextSize(12);
        mFootView.addView(mFootTextView);
        mFootView.setVisibility(View.GONE);
        this.mListView.addFooterView(mFootView);
    }

    /**
     * Resets paging to the first page before reloading, so the next load-more asks for page 2
     * again.
     */
    @Override
    public void onRefresh() {
        if (mPresenter != null){
            ((NDOInfoChildPresenter)mPresenter).setPage(1);
            this.mPresenter.getData(1);
        }
    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
        initData();
        mPresenter.getData(1);
    }

    /**
     * Stops the presenter while the fragment is paused, and resuming fetches again.
     */
    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
        mPresenter.onStop();
    }

    /**
     * Row position maps to entry size-1-position; for example, with 5 entries row 0 shows entry 4
     * and row 4 shows entry 0.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void getViewBack(DetailsHolder viewHolder, DealDetailsBean bean, int position) {
        List<String> timeList = bean.getDealTimeList();
        int size = timeList.size();
        List<Double> priceList = bean.getDealPriceList();
        List<Long> handList = bean.getDealHandAmountList();
        List<Integer> addPositionList = bean.getAddPositionList();
        List<Integer> shStatusList = bean.getShStatusList();

        // Lists are read from the end so the newest entry is shown first
        viewHolder.mTimeTv.setText(timeList.get(size -1 - position));
        viewHolder.mPriceTv.setText(NumberUtils.format(priceList.get(size -1 - position),mTypeInt));
        viewHolder.mHandTv.setText(""+handList.get(size -1 - position));
        viewHolder.mAddDepotTv.setText(""+ addPositionList.get(size -1 - position));

        // Status codes 0 to 7 and -1 get fixed labels, and any other code leaves the label empty.
        String state = "";
        switch (shStatusList.get(size -1 - position)){
            case 0:
                state = "多开";
                break;
            case 1:
                state = "空开";
                break;
            case 2:
                state = "多平";
                break;
            case 3:
                state = "空平";
                break;
            case 4:
                state = "双开";
                break;
            case 5:
                state = "双平";
                break;
            case 6:
                state = "多换";
                break;
            case 7:
                state = "空换";
                break;
            case -1:
                state = "未知";
                break;
        }
        viewHolder.mMultiLevelTv.setText(state);
    }

    /**
     * Builds the holder directly instead of through the class argument, caching the five text
     * views of one item_fragment_ndo_details row.
     */
    @Override
    public DetailsHolder createViewHolder(Class clazz, View root) throws Fragment.InstantiationException, IllegalAccessException{
        DetailsHolder holder = new DetailsHolder();
        holder.mTimeTv = root.findViewById(R.id.item_ndo_details_time_tv);
        holder.mPriceTv = root.findViewById(R.id.item_ndo_details_price_tv);
        holder.mHandTv = root.findViewById(R.id.item_ndo_details_hand_tv);
        holder.mAddDepotTv = root.findViewById(R.id.item_ndo_details_addDepot_tv);
        holder.mMultiLevelTv = root.findViewById(R.id.item_ndo_details_multiLevel_tv);
        return holder;
    }

    /**
     * These getters return the values read from the arguments in initObject and are null before it
     * runs.
     */
    @Override
    public String getCode() {
        return this.mCode;
    }

    @Override
    public String getMarket() {
        return this.mMarket;
    }

    @Override
    public String getType() {
        return this.mType;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null){
            mPresenter.onDestroy();
        }
    }

    /**
     * Per-row cache of text views, filled in createViewHolder and read in getViewBack.
     */
    static class DetailsHolder{
        TextView mTimeTv;
        TextView mPriceTv;
        TextView mHandTv;
        TextView mAddDepotTv;
        TextView mMultiLevelTv;
    }
}
