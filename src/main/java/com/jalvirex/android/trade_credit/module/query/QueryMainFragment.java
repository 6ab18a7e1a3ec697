/*
 * Main query menu for credit trading: it builds a fixed list of titled entries, each tied to an
 * Activity class, and shows them in a vertical RecyclerView through QueryItemAdapter. Tapping an
 * entry opens its Activity. onActivityCreated runs initData, findViews, initViews and setListeners
 * in that order. The order matters because initViews wraps mDataList in the adapter, and
 * setListeners attaches to that adapter. ButterKnife binds views when the view is created and
 * releases them in onDestroyView.
 */
package com.jalvirex.android.trade_credit.module.query;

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
import com.jalvirex.android.trade_credit.module.query.biaodizhengquan.rongquanbiaodi.RongQuanBiaoDiActivity;
import com.jalvirex.android.trade_credit.module.query.biaodizhengquan.rongzibiaodi.RongZiBiaoDiActivity;
import com.jalvirex.android.trade_credit.module.query.danbaopinzhengquan.DanBaoPinZhengQuanActivity;
import com.jalvirex.android.trade_credit.module.query.dangrichengjiao.DangRiChengJiaoActivity;
import com.jalvirex.android.trade_credit.module.query.dangriweituo.DangRiWeiTuoActivity;
import com.jalvirex.android.trade_credit.module.query.edutiaozheng.EDuTiaoZhengActivity;
import com.jalvirex.android.trade_credit.module.query.gupiaochicang.GuPiaoChiCangActivity;
import com.jalvirex.android.trade_credit.module.query.heyuezhanqi.HeYueZhanQiJieGuoActivity;
import com.jalvirex.android.trade_credit.module.query.lishichengjiao.LiShiChengJiaoActivity;
import com.jalvirex.android.trade_credit.module.query.lishiweituo.LiShiWeiTuoActivity;
import com.jalvirex.android.trade_credit.module.query.lishizijinliushui.LiShiZiJinLiuShuiActivity;
import com.jalvirex.android.trade_credit.module.query.shouxinedu.ShouXinEDuActivity;
import com.jalvirex.android.trade_credit.module.query.weichanghuanheyue.WeiChangHuanHeYueActivity;
import com.jalvirex.android.trade_credit.module.query.yicliaojieheyue.YiLiaoJieHeYueActivity;
import com.jalvirex.android.trade_credit.module.query.zichanfuzhai.ZiChanFuZhaiActivity;
import com.jalvirex.investdtzq.R;

import java.util.ArrayList;

/**
 * 查询首页
 */
public class QueryMainFragment extends TradeBaseFragment {
    /**
     * Set by ButterKnife in createRabbetFragmentView and null before that.
     */
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Kept so onDestroyView can release the bindings.
     */
    Unbinder unbinder;
    private View mRootView;
    private ArrayList<QueryItemBean> mDataList;
    private QueryItemAdapter mQueryItemAdapter;

    /**
     * Stores the title under "title" in the arguments; nothing in this class reads it back.
     */
    public static QueryMainFragment newFragment(String title) {
        QueryMainFragment fragment = new QueryMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is fully qualified from com.jalvirex.android.R because the imported R belongs
        // to a different package.
        mRootView = inflater.inflate(com.jalvirex.android.R.layout.tc_fragment_query_main, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData has to run before initViews, which hands mDataList to the adapter. initViews
        // has to run before setListeners, which would otherwise find mQueryItemAdapter null.
        initData();
        findViews(mRootView);
        initViews();
        setListeners();
    }

    @Override
    protected void initData() {
        // List order is display order: one type 1 spacer at the top, then fifteen type 0 entries,
        // each followed by a type 2 line, for 31 rows. Position 0 is the spacer and position 1 is
        // the first entry.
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

        mDataList.add(new QueryItemBean(0, "未偿还合约", WeiChangHuanHeYueActivity.class));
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
    }

    /**
     * Left empty because ButterKnife already binds mRecycler.
     */
    @Override
    protected void findViews(View contentView) {

    }

    @Override
    protected void setListeners() {
        mQueryItemAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the adapter's list. Only type 0 rows launch a page, so taps
                // on spacers and lines do nothing; for example, position 1 opens
                // ZiChanFuZhaiActivity and position 2 is ignored.
                QueryItemBean itemBean = mQueryItemAdapter.getDataList().get(position);
                if (itemBean.getType() == 0) {
                    startQueryPage(itemBean.getClazz());
                }
            }
        });
    }

    @Override
    protected void initViews() {
        // _mActivity comes from the base fragment.
        mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));
        mQueryItemAdapter = new QueryItemAdapter(_mActivity, mDataList);
        mRecycler.setAdapter(mQueryItemAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the ButterKnife-bound views, so mRecycler must not be used after this.
        unbinder.unbind();
    }

    /**
     * Starts the page by its explicit class, with no extras.
     */
    private void startQueryPage(Class<? extends Activity> cls) {
        Intent intent = new Intent(_mActivity, cls);
        startActivity(intent);
    }
}
