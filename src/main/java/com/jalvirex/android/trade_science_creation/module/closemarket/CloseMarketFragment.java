/*
 * Shows the after-hours fixed-price buy or sell screen by embedding one AfterNormalEntrustFragment
 * chosen by the "index" argument. newInstance builds the fragment and adds title and status-bar
 * wrappers. The activity then supplies the presenter, which createRabbetFragmentView attaches and
 * onDestroyView detaches. Setup of the child runs from onActivityCreated, posted to the shared
 * handler, in the order findViews, initData, initViews, setListeners. A page-visit statistic is
 * sent during setup, and a back event plus a page-finish call are sent on destroy.
 */
package com.jalvirex.android.trade_science_creation.module.closemarket;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_science_creation.module.after.AfterNormalEntrustFragment;
import com.jalvirex.android.trade_science_creation.module.after.AfterNormalEntrustPositionAdapter;
import com.jalvirex.android.trade_science_creation.module.after.AfterNormalEntrustPresenter;
import com.jalvirex.android.trade_science_creation.tool.TradeStatisticAgent;

/**
 * 科创普通交易页面
 */
public class CloseMarketFragment extends TradeBaseFragment implements CloseMarketConstract.IView {
    private AfterNormalEntrustFragment entrustFragment;
    private CloseMarketConstract.IPresenter mPresenter;
    private View mView;
    /**
     * Stays "0" (buy) when there are no arguments or no "index" key. It is also the child
     * fragment's tag, so buy and sell children never share a tag.
     */
    private String index = "0";

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            index = bundle.getString("index", "0");
            // The argument bundle is changed in place before it becomes the child's arguments, so
            // the child sees page_type 0 for "0" and 1 for "1". Any other index leaves page_type
            // unset and sends no visit event.
            if ("0".equals(index)) {
                bundle.putInt("page_type", 0);
                TradeStatisticAgent.getmStatisticEvent().visitPage("hldjnew.cfb.trade.101150");
            } else if ("1".equals(index)) {
                bundle.putInt("page_type", 1);
                TradeStatisticAgent.getmStatisticEvent().visitPage("hldjnew.cfb.trade.101187");
            }
            // Reusing a child that the child manager restored under this tag avoids stacking a
            // second copy into the container. The adapter, presenter and root fragment are set
            // again in both cases.
            entrustFragment = (AfterNormalEntrustFragment) getChildFragmentManager().findFragmentByTag(index);
            if (entrustFragment == null) {
                entrustFragment = AfterNormalEntrustFragment.newFragment(bundle);
            }
            entrustFragment.setAdapter(new AfterNormalEntrustPositionAdapter(_mActivity));
            AfterNormalEntrustPresenter afterNormalBuyPresenter = new AfterNormalEntrustPresenter();
            entrustFragment.setPresenter(afterNormalBuyPresenter);
            entrustFragment.setRootFragment(this);
        }
        // Adding only when the child is not yet added keeps repeated setup runs from adding the
        // same fragment twice.
        if (!entrustFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_trade_close_market, entrustFragment, index).commit();
        }
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void findViews(View view) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // setPresenter must have been called before the view is created, since the presenter is
        // attached here.
        mPresenter.attachView(this);
        // The view is inflated once and kept, so later calls return the same instance, together
        // with its child container.
        if (null == mView) {
            mView = layoutInflater.inflate(R.layout.fragment_trade_close_kc_market, null);
        }
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup is deferred by one millisecond on the handler, so it runs after onActivityCreated
        // has returned rather than inside it.
        JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("huangzq_multiFragment1");
                findViews(mView);
                Log.d("huangzq_multiFragment2");
                initData();
                Log.d("huangzq_multiFragment3");
                initViews();
                Log.d("huangzq_multiFragment4");
                setListeners();
                Log.d("huangzq_multiFragment5");
            }
        }, 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachView();
        // Any index other than "0" sends the sell-side back event.
        if ("0".equals(index)) {
            TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101151", "hldjnew.cfb.0.103", "i_group_name", "返回");
        } else {
            TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101188", "hldjnew.cfb.0.103", "i_group_name", "返回");
        }
        TradeStatisticAgent.getmStatisticEvent().visitPageFinish();
    }

    public static CloseMarketFragment newInstance(Bundle bundle) {
        CloseMarketFragment mMultiFragment = new CloseMarketFragment();
        mMultiFragment.setArguments(bundle);
        // Here the index only picks the title: "0" gives the fixed-price buy title, and any other
        // value, including null, gives the sell title. The bundle itself must not be null, because
        // it is read directly.
        String transName = bundle.getString("index");
        if ("0".equals(transName)) {
            mMultiFragment.addWrapper(new TitleFragmentWrapper(mMultiFragment, "盘后固定价格买入"));
        } else {
            mMultiFragment.addWrapper(new TitleFragmentWrapper(mMultiFragment, "盘后固定价格卖出"));
        }
        mMultiFragment.addWrapper(new TradeStatusBarWrapper(mMultiFragment));
        return mMultiFragment;
    }

    @Override
    public void setPresenter(CloseMarketConstract.IPresenter iPresenter) {
        mPresenter = iPresenter;
    }
}
