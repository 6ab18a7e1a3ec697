/*
 * Shows the credit account's query menu as a vertical list and opens the chosen query screen.
 * onActivityCreated runs three dependent steps in order. initData builds the item list, initViews
 * wraps that list in a QueryItemAdapter on the RecyclerView, and setListeners attaches a click
 * listener to that adapter. Changing that order leaves the list or the adapter null when it is
 * used. Tapping an entry item starts the Activity class stored in that item, while spacer and
 * divider items ignore taps.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_science_creation.credit.module.query.biaodizhengquan.rongquanbiaodi.RongQuanBiaoDiActivity;
import com.jalvirex.android.trade_science_creation.credit.module.query.biaodizhengquan.rongzibiaodi.RongZiBiaoDiActivity;
import com.jalvirex.android.trade_science_creation.credit.module.query.danbaopinzhengquan.DanBaoPinZhengQuanActivity;
import com.jalvirex.android.trade_science_creation.credit.module.query.dangrichengjiao.DangRiChengJiaoActivity;
import com.jalvirex.android.trade_science_creation.credit.module.query.dangriweituo.DangRiWeiTuoActivity;
import com.jalvirex.android.trade_science_creation.credit.module.query.edutiaozheng.EDuTiaoZhengActivity;
import com.jalvirex.android.trade_science_creation.credit.module.query.gupiaochicang.GuPiaoChiCangActivity;
import com.jalvirex.android.trade_science_creation.credit.module.query.heyuezhanqi.HeYueZhanQiJieGuoActivity;
import com.jalvirex.android.trade_science_creation.credit.module.query.jiaogedan.JiaoGeDanActivity;
import com.jalvirex.android.trade_science_creation.credit.module.query.lishichengjiao.LiShiChengJiaoActivity;
import com.jalvirex.android.trade_science_creation.credit.module.query.lishiweituo.LiShiWeiTuoActivity;
import com.jalvirex.android.trade_science_creation.credit.module.query.lishizijinliushui.LiShiZiJinLiuShuiActivity;
import com.jalvirex.android.trade_science_creation.credit.module.query.shouxinedu.ShouXinEDuActivity;
import com.jalvirex.android.trade_science_creation.credit.module.query.yicliaojieheyue.YiLiaoJieHeYueActivity;
import com.jalvirex.android.trade_credit.module.query.zichanfuzhai.ZiChanFuZhaiActivity;
import com.jalvirex.android.trade_credit.module.query.QueryItemBean;
import com.jalvirex.investdtzq.R;

import java.util.ArrayList;

public class QueryMainFragment extends TradeBaseFragment {

    private View mRootView;

    private ArrayList<QueryItemBean> mDataList;

    /**
     * Stores the given title in the arguments under the key "title".
     */
    public static QueryMainFragment newFragment(String title) {
        QueryMainFragment fragment = new QueryMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Created in initViews. setListeners dereferences it, so setListeners must run after
     * initViews.
     */
    private QueryItemAdapter mQueryItemAdapter;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    /**
     * Kept from the bind call and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is referenced through com.jalvirex.android.R. R.id.recycler above resolves to
        // the imported com.jalvirex.investdtzq.R.
        mRootView = inflater.inflate(com.jalvirex.android.R.layout.kc_fragment_query_main, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        findViews(mRootView);
        initViews();
        setListeners();
    }

    /**
     * Builds 30 items: one spacer at the top, then 15 entries with a divider before every entry
     * except the first. For example, position 0 is the spacer, 1 opens ZiChanFuZhaiActivity, 2 is
     * a divider and 3 opens GuPiaoChiCangActivity.
     */
    @Override
    protected void initData() {
        // item types: 0 = entry, 1 = blank spacer, 2 = divider line
        mDataList = new ArrayList<>();

        mDataList.add(new QueryItemBean(1));
        mDataList.add(new QueryItemBean(0, "资产负债", ZiChanFuZhaiActivity.class));

        mDataList.add(new QueryItemBean(2));
        mDataList.add(new QueryItemBean(0, "股份持仓", GuPiaoChiCangActivity.class));

        mDataList.add(new QueryItemBean(2));
        mDataList.add(new QueryItemBean(0, "当日委托", DangRiWeiTuoActivity.class));

        mDataList.add(new QueryItemBean(2));
        mDataList.add(new QueryItemBean(0, "当日成交", DangRiChengJiaoActivity.class));

        mDataList.add(new QueryItemBean(2));
        mDataList.add(new QueryItemBean(0, "已了结合约", YiLiaoJieHeYueActivity.class));

        mDataList.add(new QueryItemBean(2));
        mDataList.add(new QueryItemBean(0, "历史委托", LiShiWeiTuoActivity.class));

        mDataList.add(new QueryItemBean(2));
        mDataList.add(new QueryItemBean(0, "历史成交", LiShiChengJiaoActivity.class));

        mDataList.add(new QueryItemBean(2));
        mDataList.add(new QueryItemBean(0, "历史资金流水", LiShiZiJinLiuShuiActivity.class));

        mDataList.add(new QueryItemBean(2));
        mDataList.add(new QueryItemBean(0, "融资标的证券", RongZiBiaoDiActivity.class));

        mDataList.add(new QueryItemBean(2));
        mDataList.add(new QueryItemBean(0, "融券标的证券", RongQuanBiaoDiActivity.class));

        mDataList.add(new QueryItemBean(2));
        mDataList.add(new QueryItemBean(0, "担保品证券", DanBaoPinZhengQuanActivity.class));

        mDataList.add(new QueryItemBean(2));
        mDataList.add(new QueryItemBean(0, "授信额度查询", ShouXinEDuActivity.class));

        mDataList.add(new QueryItemBean(2));
        mDataList.add(new QueryItemBean(0, "额度调整查询", EDuTiaoZhengActivity.class));

        mDataList.add(new QueryItemBean(2));
        mDataList.add(new QueryItemBean(0, "合约展期结果查询", HeYueZhanQiJieGuoActivity.class));

        mDataList.add(new QueryItemBean(2));
        mDataList.add(new QueryItemBean(0, "交割单", JiaoGeDanActivity.class));
    }


    @Override
    protected void setListeners() {
        // Looks up the tapped item by its position in the adapter's data list and acts only on
        // type 0. Tapping a spacer or a divider does nothing.
        mQueryItemAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                QueryItemBean itemBean = mQueryItemAdapter.getDataList().get(position);
                if (itemBean.getType() == 0) {
                    startQueryPage(itemBean.getClazz());
                }
            }
        });
    }

    @Override
    protected void findViews(View rootView) {

    }

    @Override
    protected void initViews() {
        mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));

        // The adapter receives mDataList as built by initData, so initData must already have run.
        mQueryItemAdapter = new QueryItemAdapter(_mActivity, mDataList);
        mRecycler.setAdapter(mQueryItemAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound mRecycler field, so the view must not be touched after this.
        unbinder.unbind();
    }

    /**
     * Starts the given Activity from the host activity, using an Intent with no extras.
     */
    private void startQueryPage(Class<? extends Activity> clazz) {
        Intent intent = new Intent(_mActivity, clazz);
        startActivity(intent);
    }
}
