/*
 * Lists profit and loss rows for an NDO stock in a ListView, fed by an NDOInfoChildPresenter.
 * newInstance sets the stock bean and builds the presenter. initObject creates a presenter if none
 * arrived, then builds the adapter with an empty list and this fragment as its callback. initViews
 * attaches that adapter, so initObject has to run before initViews. initData, onRefresh and resume
 * request data with code 5, and showData replaces the adapter rows.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.ndofragments;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.interfaces.UniversalUseAdapterCallGetBack;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.quotation.bases.BaseHQListAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.BaseStockInfoFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.bean.NDOProfitBean;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

public class NDOInfoProfitLossFragment extends BaseStockInfoFragment implements INDOInfoTaskContract.INDOInfoChildView ,UniversalUseAdapterCallGetBack<NDOInfoProfitLossFragment.DetailsHolder,NDOProfitBean>{

    private INDOInfoTaskContract.INDOInfoChildPresenter mPresenter;
    private View mPriceLl;
    private ListView mListView;
    /**
     * Neither string is reassigned in this class; getPriceChangeRatio strips the percent sign,
     * turning "10%" into "10".
     */
    private String mPriceRatio = "10%";
    private String mPriceLevel = "5";
    private BaseHQListAdapter<DetailsHolder,NDOProfitBean> mAdapter;
    public static NDOInfoProfitLossFragment newInstance(BasicStockBean basicStockBean) {
        NDOInfoProfitLossFragment instance = new NDOInfoProfitLossFragment();
        instance.basicStockBean = basicStockBean;
        // the presenter registers itself on the fragment
        new NDOInfoChildPresenter(instance);
        return instance;
    }
    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_hq_ndo_info_profit_loss_layout;
    }

    @Override
    public void setPresenter(INDOInfoTaskContract.INDOInfoChildPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Expects an ArrayList of NDOProfitBean. The adapter's list is cleared and refilled in place;
     * null or empty input keeps the rows already shown.
     */
    @Override
    public void showData(Object data) {
        if(null != data) {
            ArrayList<NDOProfitBean> list = (ArrayList<NDOProfitBean>)data;
            if(list.size() > 0){
                mAdapter.getDataList().clear();
                mAdapter.getDataList().addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initObject() {
        super.initObject();
        if(mPresenter == null){
            mPresenter = new NDOInfoChildPresenter(this);
        }

        // The adapter starts with an empty list and the profit-loss row layout; this fragment is
        // registered as its callback, which supplies createViewHolder and getViewBack.
        mAdapter = new BaseHQListAdapter<DetailsHolder,NDOProfitBean>(getActivity(), DetailsHolder.class, R.layout.item_fragment_ndo_profit_loss,new ArrayList<NDOProfitBean>());
        mAdapter.setUseAdapterCallGetBack(this);
    }

    @Override
    protected void findViews() {
        mListView = (ListView)findViewById(R.id.fragment_ndo_infoProfitLoss_lv);
        mPriceLl = findViewById(R.id.fragment_ndo_price_ll);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initData() {
        if (mPresenter != null) {
            mPresenter.getData(5);
        }
    }

    @Override
    protected void initViews() {
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        if (mPresenter != null) {
            mPresenter.getData(5);

        }
    }

    /**
     * The base resume runs first, then a fresh request with code 5, then the presenter's onResume.
     */
    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
        initData();
        if(mPresenter != null){
            mPresenter.onResume();
        }
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
        if(mPresenter != null){
            mPresenter.onStop();
        }
    }

    /**
     * Formats one row: the price to three decimals, the profit ratio times 100 with two decimals
     * and a '%' suffix (0.125 becomes 12.5 first), and the profit through NdoformatToChinesePri.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void getViewBack(DetailsHolder viewHolder, NDOProfitBean object, int position) {
        viewHolder.mPriceTv.setText(NumberUtils.format(object.getPrice(),3,true));
        double ratio = object.getProfitRatio();
        viewHolder.mProfitRatioTv.setText(NumberUtils.format(ratio * 100,2,true)+"%");
        viewHolder.mProfitTv.setText(NumberUtils.NdoformatToChinesePri(object.getProfit()));
    }

    /**
     * The cls argument is not used; the holder is built directly, and its three text views are
     * looked up once in the row root.
     */
    @Override
    public DetailsHolder createViewHolder(Class cls, View root) throws Fragment.InstantiationException, IllegalAccessException {
        DetailsHolder holder = new DetailsHolder();
        holder.mPriceTv = (TextView) root.findViewById(R.id.item_ndo_profit_loss_price_tv);
        holder.mProfitRatioTv = (TextView) root.findViewById(R.id.item_ndo_profit_loss_ProfitRatio_tv);
        holder.mProfitTv = (TextView) root.findViewById(R.id.item_ndo_profit_loss_Profit_tv);
        return holder;
    }

    static class DetailsHolder{
        TextView mPriceTv;
        TextView mProfitRatioTv;
        TextView mProfitTv;
    }

    /**
     * mCode, mMarket and mType are inherited; this class does not declare them.
     */
    @Override
    public String getCode() {
        return mCode;
    }

    @Override
    public String getMarket() {
        return mMarket;
    }

    @Override
    public String getType() {
        return mType;
    }
    public String getPriceChangeRatio(){
        return mPriceRatio.replace("%","");
    }

    public String getPriceLevel(){
        return mPriceLevel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
