/*
 * Builds the public-issue main screen: a horizontal strip of configured shortcut items on top and
 * four tabbed child pages in a ViewPager below. createRabbetFragmentView binds views, and initData
 * loads the shortcut config and creates the four pages. initViews connects the adapters and the
 * TabLayout, setListeners wires clicks and tab colouring, and createTableLayout puts a custom
 * title view on each tab. Child pages call back into stopRefreshIcon and showRedPoint, and
 * refreshPosition forwards a refresh to the current page. Shortcut taps either open the history
 * screen or send a module message to the trade dispatcher.
 */
package com.jalvirex.android.trade_stock_transfer.module.pubissue.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.rxandmvplib.event.RxBus;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_gate.tool.HomeConfigHelper;
import com.jalvirex.android.trade_gate.tool.HomeConfigItem;
import com.jalvirex.android.trade_login.TradeLoginStatus;
import com.jalvirex.android.trade_stock_transfer.module.pubissue.history.PubIssueHistoryActivity;
import com.jalvirex.android.trade_stock_transfer.module.pubissue.inquery_ensure.InquiryConfirmFragment;
import com.jalvirex.android.trade_stock_transfer.module.pubissue.my_purchase.MyPurchaseFragment;
import com.jalvirex.android.trade_stock_transfer.module.pubissue.recent_inquiry.RecentInquiryFragment;
import com.jalvirex.android.trade_stock_transfer.module.pubissue.today_purchase.TodayPurchaseFragment;
import com.jalvirex.invest_base.ui.fragments.wrappers.IInvestFragmentWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PubIssueMainFragment extends TradeBaseFragment implements
        PubIssueMainContract.IView, MultiItemTypeAdapter.OnItemClickListener{

    @BindView(com.jalvirex.investdtzq.R.layout.fragment_dialog_privacy_agreement)
    ImageView mIvTopMore;
    @BindView(com.jalvirex.investdtzq.R.layout.fragment_r_order_contract)
    RecyclerView mRcvTopIndcator;
    @BindView(com.jalvirex.investdtzq.R.layout.include_equity_name_code_item_layout)
    TabLayout mTlOfferingMain;
    @BindView(com.jalvirex.investdtzq.R.layout.tc_header_text_dan_bao_pin)
    ViewPager mVpMultiOfferingMain;

    @BindView(R.layout.fragment_tn_revocation)
    View mViewTip;

    /**
     * Tab titles by position. Their order must match the order pages are added in initData, since
     * createTableLayout labels tab i with entry i.
     */
    private int[] mTitleStringRes = new int[]{R.string.public_issue_inquiry,
            R.string.public_issue_today_subscribe, R.string.public_issue_my_declare,R.string.public_issue_inquiry_ensure};
    private PubIssueFragmentAdapter<TradeBaseFragment> mAdapter;
    private TitleFragmentWrapper mToolBarFragmentWrapper;
    private PubIssueTopAdapter mTopAdapter;

    private List<HomeConfigItem> mTopItemData;

    protected PubIssueMainContract.IPresenter mPresenter;

    /**
     * Subscription to login-status events, disposed in onDestroyView.
     */
    private Disposable mLoginDisposable;

    public static PubIssueMainFragment newInstance() {
        PubIssueMainFragment fragment = new PubIssueMainFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        // The title wrapper added here is later found by initViews and kept as
        // mToolBarFragmentWrapper for the refresh control.
        fragment.addWrapper(new TitleFragmentWrapper(fragment,
                R.string.stock_trans_public_issue));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        return fragment;
    }


    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_pubissue_main, container, false);

        // This order is required. Views must be bound before initData sets the layout manager, and
        // initViews needs the adapters made by initData. setListeners needs mTopAdapter, and
        // createTableLayout needs the tabs that setupWithViewPager creates in initViews.
        findViews(view);
        initData();
        initViews();
        setListeners();

        createTableLayout();

        return view;
    }

    @Override
    protected void initData() {
        Bundle          bundle   = getArguments();
        // Every config item becomes one entry in the top strip; onItemClick later reads it back by
        // position.
        mTopItemData = HomeConfigHelper.getPubIssueConfig();

        mTopAdapter = new PubIssueTopAdapter(getContext());
        mTopAdapter.setDataList(mTopItemData);
        mRcvTopIndcator.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // The child fragment manager makes this fragment own the pages. The add order sets tab
        // positions 0 to 3, and InquiryConfirmFragment's showRedPoint(3, ...) relies on it being
        // last.
        mAdapter = new PubIssueFragmentAdapter<>(getChildFragmentManager());

        mAdapter.addFragments(RecentInquiryFragment.newInstance());
        mAdapter.addFragments(TodayPurchaseFragment.newInstance());
        mAdapter.addFragments(MyPurchaseFragment.newInstance());
        mAdapter.addFragments(InquiryConfirmFragment.newInstance());

    }

    private void createTableLayout() {

        // Assumes the ViewPager produced at least as many tabs as titles; with fewer, getTabAt
        // returns null and the next line throws. Tab 0 starts red because the pager opens on the
        // first page; the rest start black.
        for (int i = 0; i < mTitleStringRes.length ; i++) {

            TabLayout.Tab tab = mTlOfferingMain.getTabAt(i);
            tab.setCustomView(R.layout.fragment_pubissue_tab_item);
            View customView = tab.getCustomView();
            TextView tv_tab_title = (TextView) customView.findViewById(R.id.tv_tab_title);
            if (i == 0) {
                tv_tab_title.setTextColor(getColor(R.color.trade_red_text));
            } else {
                tv_tab_title.setTextColor(getColor(R.color.trade_black));
            }
            tv_tab_title.setText(mTitleStringRes[i]);
        }
    }

    @Override
    protected void initViews() {

        //绑定标题栏相关的view
        ArrayList<IInvestFragmentWrapper> wrappers = getWrappers();
        for (IInvestFragmentWrapper wrapper : wrappers) {
            if (wrapper instanceof TitleFragmentWrapper) {
                mToolBarFragmentWrapper = (TitleFragmentWrapper) wrapper;
                mToolBarFragmentWrapper.setRefreshVisibility(View.VISIBLE);
            }
        }

        mRcvTopIndcator.setAdapter(mTopAdapter);

        mVpMultiOfferingMain.setAdapter(mAdapter);
        // With four pages, a limit of 3 keeps every other page alive, so no child is destroyed and
        // rebuilt when switching tabs.
        mVpMultiOfferingMain.setOffscreenPageLimit(3);
        mTlOfferingMain.setupWithViewPager(mVpMultiOfferingMain);
        refreshUIState();
    }

    /**
     * 顶部更多显示
     *
     */
    private void refreshUIState() {

        // The more icon appears only for more than four items, for example five. With four or
        // fewer, its visibility stays as the layout sets it.
        if (mTopItemData != null && mTopItemData.size() > 4) {
            mIvTopMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setListeners() {
        mTopAdapter.setOnItemClickListener(this);
        mTlOfferingMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Colours are swapped by hand because each tab uses a custom view. setCurrentItem
                // with smoothScroll false jumps straight to the matching page.
                TextView tv_tab_title = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
                tv_tab_title.setTextColor(getColor(R.color.trade_red_text));
                mVpMultiOfferingMain.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv_tab_title = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
                tv_tab_title.setTextColor(getColor(R.color.trade_black));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });

        //登录事件变化监听
        mLoginDisposable = RxBus.get().toFlowable(TradeLoginStatus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tradeLoginStatus -> {

                });
    }


    @Override
    protected void findViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The login subscription's handler does nothing, and disposing it here ends it together
        // with the view.
        if (mLoginDisposable != null && !mLoginDisposable.isDisposed()) {
            mLoginDisposable.dispose();
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

        // The position indexes the adapter's current data, which initData filled from the shortcut
        // config.
        HomeConfigItem item = mTopAdapter.getDataList().get(position);


        Intent intent = new Intent(_mActivity, PubIssueHistoryActivity.class);
        // HISTORY_CONFIRM opens the history screen with pageType 1 and HISTORY_SUB with pageType
        // 0. Any other pageId, including null, goes to the module dispatcher.
        if ("HISTORY_CONFIRM".equals(item.getPageId())) {
            intent.putExtra("pageType", 1);
            _mActivity.startActivity(intent);

        } else if ("HISTORY_SUB".equals(item.getPageId())) {
            intent.putExtra("pageType", 0);
            _mActivity.startActivity(intent);
        } else {
            JSONObject json = new JSONObject();

            // If put fails, the exception is only logged, and the message is still sent with an
            // object lacking pageId.
            try {
                json.put("pageId", item.getPageId());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            //给交易分发界面发消息
            ModuleMessage moduleMessage = new ModuleMessage();
            moduleMessage.setAction(4);
            moduleMessage.setMsgNo("132");
            moduleMessage.setToModule("tradeDispatcher");
            moduleMessage.setParam(json.toString());

            // The message is addressed to the tradeDispatcher module, with the pageId as its JSON
            // parameter.
            ModuleManager.getInstance().sendModuleMessage(moduleMessage);
        }
    }

    @Override
    public void refreshPosition() {

        //这里一共四个界面
        int current = mVpMultiOfferingMain.getCurrentItem();

        // Only the page currently shown is refreshed; a page of any other type is ignored.
        Fragment fragment = mAdapter.getItem(current);

        if (fragment instanceof MyPurchaseFragment) {
            ((MyPurchaseFragment) fragment).onQuery();
        } else if (fragment instanceof InquiryConfirmFragment) {
            ((InquiryConfirmFragment) fragment).onQuery();
        }
        else if (fragment instanceof RecentInquiryFragment) {
            ((RecentInquiryFragment) fragment).onQuery();
        }
        else if (fragment instanceof TodayPurchaseFragment) {
            ((TodayPurchaseFragment) fragment).onQuery();
        }

    }

    @Override
    public void stopRefreshIcon() {
        // The wrapper is null until initViews finds it, so a call before that does nothing.
        if (mToolBarFragmentWrapper != null) {
            mToolBarFragmentWrapper.stopLoading();
        }
    }

    @Override
    public void setPresenter(PubIssueMainContract.IPresenter iPresenter) {
        mPresenter = iPresenter;
    }

    @Override
    public void showRedPoint(int pos, boolean isShow) {

        // pos must be a valid tab index, 0 to 3 here, since getTabAt returns null otherwise.
        if (mTlOfferingMain != null) {
            TabLayout.Tab tabAt = mTlOfferingMain.getTabAt(pos);
            tabAt.getCustomView().findViewById(R.id.iv_tab_red).setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    public void setTipVisible(boolean visible) {
        // Requires views to be bound, since mViewTip is set by ButterKnife in findViews.
        mViewTip.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick(2131493129)
    void closeTips() {
        mViewTip.setVisibility(View.GONE);
    }

}
