/*
 * Hosts the margin short-sell screen: an entrust form child fragment in fl_entrust and a query
 * area in fl_query that the radio group toggles between a compact list and an underling list. The
 * two query fragments are built lazily and then kept, hidden and shown rather than replaced.
 * Tapping a row in either list pushes its stock code and market into the entrust form, and a
 * successful order refreshes whichever lists exist. onActivityCreated runs initData, initViews and
 * setListeners in that order.
 */
package com.jalvirex.android.trade_credit.module.order.marginsell;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalvirex.android.R;
import com.jalvirex.android.R2;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;
import com.jalvirex.android.trade_credit.data.bean.KeRongQuanXinXiBean;
import com.jalvirex.android.trade_credit.module.order.CreditEntrustFragment;
import com.jalvirex.android.trade_credit.module.order.CreditEntrustPresenter;
import com.jalvirex.android.trade_entrust.EntrustFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class MarginSellFragment extends TradeBaseFragment {

    /**
     * Selectors for showFragment; the values only need to differ.
     */
    private static final int TYPE_QUERY_COMPACT = 0;
    private static final int TYPE_QUERY_UNDERLING = 1;

    @BindView(R2.id.rg)
    RadioGroup mRg;

    @BindView(R2.id.fl_entrust)
    FrameLayout mFlEntrust;

    @BindView(R2.id.rb_compact)
    RadioButton mRbCompact;
    @BindView(R2.id.rb_underling)
    RadioButton mRbUnderling;

    @BindView(R2.id.fl_query)
    FrameLayout mFlQuery;
    Unbinder unbinder;

    private CreditEntrustFragment mEntrustFragment;
    /**
     * Created on first use by getCompactFragment and null until then, which the order callback
     * checks.
     */
    private TradeQueryFragment<HeYueXinXiBean, TradeQueryContract.IPresenter> mCompactFragment;
    private TradeQueryFragment<KeRongQuanXinXiBean, TradeQueryContract.IPresenter> mUnderlingFragment;

    /**
     * Adds title and status-bar wrappers before the arguments are set; the bundle may carry a
     * trade_business_data JSON string that addEntrustFragment reads.
     */
    public static MarginSellFragment newFragment(Bundle bundle) {
        MarginSellFragment fragment = new MarginSellFragment();
        fragment.addWrapper(new TitleFragmentWrapper(fragment, "融券卖出"));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tc_fragment_margin_sell, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Child fragments are added before the listener is set, so the compact list is already on
        // screen before any radio change can run showFragment.
        initData();

        initViews();

        setListeners();
    }

    @Override
    protected void initData() {
        addEntrustFragment();

        addQueryFragment();
    }

    private void addEntrustFragment() {
        // The same value 5 is given to both the fragment and its presenter, which are created
        // together here.
        mEntrustFragment = CreditEntrustFragment.newFragment(5);
        CreditEntrustPresenter presenter = new CreditEntrustPresenter(5);
        mEntrustFragment.setPresenter(presenter);

        // After a successful order both lists refresh; a list that was never opened is still null
        // and is skipped.
        mEntrustFragment.setEntrustAction(new EntrustFragment.EntrustAction() {
            @Override
            public void onOrdderSuccess() {
                //融券卖出成功时刷新对应查询
                if(null != mCompactFragment){
                    mCompactFragment.doRefresh();
                }

                if(null != mUnderlingFragment){
                    mUnderlingFragment.doRefresh();
                }
            }
        });
        getChildFragmentManager().beginTransaction().add(R.id.fl_entrust, mEntrustFragment).commit();

        //获取委托页面传来的stock_code,stock_name,market,stock_type
        if (null != getArguments()) {

            String data = getArguments().getString("trade_business_data", "");
            if (TextUtils.isEmpty(data)) {
                return;
            }

            try {
                JSONObject jsonObject = new JSONObject(data);
                String stockCode = jsonObject.optString("stock_code", "");
                String stockName = jsonObject.optString("stock_name", "");
                String exchangeType = jsonObject.optString("market", "");
                String stockType = jsonObject.optString("stock_type", "");

                mEntrustFragment.onTransmitStockInfo(
                        stockCode,
                        stockName,
                        exchangeType,
                        stockType
                );

            } catch (JSONException e) {
                // Malformed JSON only logs the stack trace, and the form stays blank.
                e.printStackTrace();
            }
        }
    }

    private void addQueryFragment() {
        // Only the compact list is added at start; the underling list is added by showFragment on
        // its first selection.
        getChildFragmentManager().beginTransaction().add(R.id.fl_query, getCompactFragment()).commit();
    }

    @Override
    protected void setListeners() {
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Ids other than the two buttons fall through and change nothing.
                if (checkedId == R.id.rb_compact) {
                    showFragment(TYPE_QUERY_COMPACT);
                } else if (checkedId == R.id.rb_underling) {
                    showFragment(TYPE_QUERY_UNDERLING);
                }
            }
        });
    }

    /**
     * Hides the other list if it is already added, then shows the chosen one, adding it to
     * fl_query on first use; each step is its own transaction. For example, the first switch to
     * underling hides the compact list and adds the new underling fragment, and switching back
     * shows the compact list again without rebuilding it.
     */
    private void showFragment(int type) {
        Fragment showFragment = null;
        Fragment hideFragment = null;

        switch (type) {
            case TYPE_QUERY_COMPACT:
                showFragment = getCompactFragment();
                hideFragment = getUnderlingFragment();
                break;
            case TYPE_QUERY_UNDERLING:
                showFragment = getUnderlingFragment();
                hideFragment = getCompactFragment();
                break;
            default:
                break;
        }

        // The fragment to hide may not be added yet, as with the underling list before its first
        // selection, so isAdded guards the hide.
        if (null != hideFragment && hideFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().hide(hideFragment).commit();
        }

        if (null != showFragment) {
            if (showFragment.isAdded()) {
                getChildFragmentManager().beginTransaction().show(showFragment).commit();
            } else {
                getChildFragmentManager().beginTransaction().add(R.id.fl_query, showFragment).commit();
            }
        }
    }

    /**
     * Lazily builds and caches the compact list with its adapter, polling presenter and fixed
     * header; refresh is switched off through setRefreshEnable(false).
     */
    private Fragment getCompactFragment() {
        if (null == mCompactFragment) {
            mCompactFragment = TradeQueryFragment.newInstance();

            final CompactAdapter adapter = new CompactAdapter(_mActivity);
            mCompactFragment.setAdapter(adapter);
            mCompactFragment.setPresenter(new CompactPresenter());
            View headerView = LayoutInflater.from(_mActivity).inflate(R.layout.tc_header_margin_sell_compact, null, false);
            mCompactFragment.setRefreshEnable(false).addHeader(headerView);

            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // The position indexes the adapter's current data list; a tap only prefills
                    // the code and market, not the name.
                    HeYueXinXiBean bean = adapter.getDataList().get(position);
                    onClickQuery(bean.getStock_code(), bean.getExchange_type());
                }
            });
        }

        return mCompactFragment;
    }

    /**
     * Works like getCompactFragment, but the header layout depends on the counter type: type 1
     * uses the dingdian header and any other value the default one, matching the column that
     * UnderlingAdapter chooses.
     */
    private Fragment getUnderlingFragment() {
        if (null == mUnderlingFragment) {
            mUnderlingFragment = TradeQueryFragment.newInstance();

            final UnderlingAdapter adapter = new UnderlingAdapter(_mActivity);
            mUnderlingFragment.setAdapter(adapter);
            mUnderlingFragment.setPresenter(new UnderlingPresenter());

            View headerView = null;
            if(TradeConfigManager.getInstance().getItemConfig().getCounterType() == 1){
                headerView = LayoutInflater.from(_mActivity).inflate(R.layout.tc_header_margin_sell_underling_dingdian, null, false);
            }else{
                headerView = LayoutInflater.from(_mActivity).inflate(R.layout.tc_header_margin_sell_underling, null, false);
            }
            mUnderlingFragment.setRefreshEnable(false).addHeader(headerView);

            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    KeRongQuanXinXiBean bean = adapter.getDataList().get(position);
                    onClickQuery(bean.getStock_code(), bean.getExchange_type());
                }
            });
        }

        return mUnderlingFragment;
    }

    @Override
    protected void findViews(View view) {
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so the fragment does not hold them after its view is destroyed.
        unbinder.unbind();
    }

    /**
     * 子View点击
     *
     * @param stockCode
     * @param market
     */
    private void onClickQuery(String stockCode, String market) {
        // Only the code and market are passed and the name and type are empty; the market is first
        // converted by StockInfoTool.transferMarket, unlike the raw market used for the JSON
        // prefill.
        mEntrustFragment.onTransmitStockInfo(
                stockCode,
                "",
                StockInfoTool.transferMarket(market),
                ""
        );
    }

}
