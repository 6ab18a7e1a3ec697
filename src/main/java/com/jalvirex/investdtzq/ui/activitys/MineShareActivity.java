/*
 * Shows the user's share history in a pull-to-refresh list, fetched 20 rows per page through
 * Request1001960. initData builds the adapter and makes the first request. Pull-down resets page
 * to 1 and sets ifDownRefresh; pull-up raises page and clears it. Both go through loadingShared,
 * whose callback reads ifDownRefresh to choose between replacing and appending rows. The show*
 * helpers switch three overlay layouts (loading, error, no shares), refreshComplete ends either
 * pull gesture, and tapping a row opens a product page chosen by the row's product_sub_type.
 */
package com.jalvirex.investdtzq.ui.activitys;

import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.adapters.CommonBaseAdapter;
import com.jalvirex.investdtzq.adapters.ViewHolder;
import com.jalvirex.investdtzq.base.BasesActivity;
import com.jalvirex.investdtzq.beans.MineShareBean;
import com.jalvirex.investdtzq.controllers.MineShareController;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.investdtzq.requests.RequestCallBack;
import com.jalvirex.investdtzq.requests.mall.Request1001960;
import com.jalvirex.investdtzq.utils.JumpToMallUtil;

import java.util.List;

/**
 * 我的分享
 */
public class MineShareActivity extends BasesActivity implements PullToRefreshBase.OnRefreshListener<ListView> {

    private PullToRefreshListView pullRefreshView;
    private LinearLayout llLoading;
    private LinearLayout llLoadingError;
    private LinearLayout llNoShare;
    private ImageView ivBack;
    private ListView listView;
    private CommonBaseAdapter<MineShareBean> mAdapter;
    /**
     * Page number sent with each request, counted from 1. Pull-down resets it to 1, and each
     * pull-up raises it by one before the request is sent.
     */
    private int page = 1;
    /**
     * Set before every request and read later in that request's callback: true replaces the list
     * and false appends to it. It is a single flag, so the callback sees the value left by the
     * most recent pull.
     */
    private boolean ifDownRefresh = true;
    private MineShareController mController;

    @Override
    protected int setContentViewLayoutRes() {
        return R.layout.activity_mine_share;
    }

    @Override
    protected void initViews() {
        ivBack = (ImageView) getViewById(R.id.back);
        ((TextView)getViewById(R.id.title)).setText("我的分享");
        pullRefreshView = (PullToRefreshListView) getViewById(R.id.pull_lv_activity_mine_share_list_view);
        llLoading = (LinearLayout) getViewById(R.id.ll_activity_mine_share_loading);
        llLoadingError = (LinearLayout) getViewById(R.id.ll_activity_mine_share_loading_error);
        llNoShare = (LinearLayout) getViewById(R.id.ll_activity_mine_share_loading_no_share);

        //允许上拉
        pullRefreshView.setScrollLoadEnabled(true);

        listView = pullRefreshView.getRefreshableView();
    }

    @Override
    protected void initData() {

        mController = new MineShareController(this);
        // Each row shows the product name, the share time and a label that getShareType builds
        // from the share_type code.
        mAdapter = new CommonBaseAdapter<MineShareBean>(this, R.layout.item_mine_share) {
            @Override
            protected void setViewContent(ViewHolder holder, MineShareBean bean) {
                holder.setText(R.id.tv_item_mine_share_title, bean.getProduct_name())
                        .setText(R.id.tv_item_mine_share_time, bean.getShare_time())
                        .setText(R.id.tv_item_mine_share_type, getShareType(bean.getShare_type()));
            }
        };
        listView.setAdapter(mAdapter);

        // Only the first load shows the full-screen loading layout; later pulls use the list's own
        // refresh header instead.
        showLoading();

        //第一次进入触发一个下拉刷新
        loadingShared();

    }

    /*
    分享数据拉取
     */
    private void loadingShared() {
        // The page number is sent as a string, and the page size is fixed at "20".
        new Request1001960(String.valueOf(page), "20", new RequestCallBack<List<MineShareBean>>() {

            @Override
            public void onSuccess(List<MineShareBean> mineShareBeen) {
                // A null result and an empty list are handled the same way.
                if (mineShareBeen != null && mineShareBeen.size() > 0) {
                    if (ifDownRefresh) {
                        // On pull-down the fresh first page replaces every row already shown.
                        mAdapter.setLists(mineShareBeen).notifyDataSetChanged();
                    } else {
                        // On pull-up the new rows are appended to the adapter's own list in place,
                        // so earlier pages stay visible.
                        mAdapter.getmLists().addAll(mineShareBeen);
                        mAdapter.notifyDataSetChanged();
                    }
                    showLoadingFinish();
                    refreshComplete();
                } else {
                    //当没有数据
                    if (ifDownRefresh) {
                        // An empty result right after a pull-down means the user has no shares, so
                        // the no-share layout is shown.
                        showNoShare();
                    } else {
                        // An empty result on pull-up only ends the gesture; the rows already shown
                        // stay.
                        showLoadingFinish();
                        refreshComplete();
                    }
                }
            }

            @Override
            public void onError(@StringRes String error) {
                showToast(error);
                showLoadingError();
                refreshComplete();
            }
        }).request();

    }

    /**
     * Maps share_type codes "0" to "3" to four fixed platform labels, each behind the same prefix.
     * Null or any other code gets the unknown label. For example, "1" returns the prefix followed
     * by the second label.
     */
    private String getShareType(String shareType) {
        String typePrefix = "分享了";

        if ("0".equals(shareType)) {
            return typePrefix + "微信好友";
        } else if ("1".equals(shareType)) {
            return typePrefix + "朋友圈";
        } else if ("2".equals(shareType)) {
            return typePrefix + "新浪微博";
        } else if ("3".equals(shareType)) {
            return typePrefix + "QQ空间";
        } else {
            return typePrefix + "未知";
        }

    }

    private void showNoShare() {
        llLoadingError.setVisibility(View.GONE);
        llLoading.setVisibility(View.GONE);
        llNoShare.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setListeners() {
        pullRefreshView.setOnRefreshListener(this);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineShareActivity.this.onBackPressed();
            }
        });

        // Routes a tap by product_sub_type: "0" opens the fund page with the product id, while "1"
        // and "2" pass the small type and the id to two other mall pages. An empty id, an empty
        // sub type or any other code does nothing.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //根据商品类型跳转数据
                MineShareBean item = mAdapter.getItem(position);
                //大类型
                String subType = item.getProduct_sub_type();
                String id1 = item.getProduct_id();
                //小类型
                String smallType = item.getPro_small_type();

                if(!TextUtils.isEmpty(id1)){
                    if(!TextUtils.isEmpty(subType)){
                        if("0".equalsIgnoreCase(subType)){
                            JumpToMallUtil.toFund(MineShareActivity.this,id1);
                        } else if("1".equalsIgnoreCase(subType)){
                            JumpToMallUtil.toMatters(MineShareActivity.this,smallType,id1);
                        } else if("2".equalsIgnoreCase(subType)){
                            JumpToMallUtil.toMallInfo(MineShareActivity.this,smallType,id1);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        onDownRefresh();
    }

    /**
     * Resets paging to the first page and marks the next result as a full replacement.
     */
    public void onDownRefresh() {
        ifDownRefresh = true;

        page = 1;

        loadingShared();


    }


    /**
     * Closes both the pull-down and the pull-up indicators, because callers do not track which one
     * is active. It then stamps the header with the current time in HH:mm:ss form.
     */
    public void refreshComplete() {
        pullRefreshView.onPullDownRefreshComplete();
        pullRefreshView.onPullUpRefreshComplete();
        pullRefreshView.setLastUpdatedLabel(DateUtils.getDateString("HH:mm:ss"));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        onUpRefresh();
    }

    /**
     * Advances before requesting. For example, after two pull-ups from a fresh load the request
     * asks for page 3.
     */
    private void onUpRefresh() {
        ifDownRefresh = false;
        page++;

        loadingShared();
    }

    /**
     * Each of these helpers shows at most one overlay and hides the other two.
     */
    private void showLoading() {
        llLoadingError.setVisibility(View.GONE);
        llLoading.setVisibility(View.VISIBLE);
        llNoShare.setVisibility(View.GONE);
    }

    /**
     * Hides all three overlays so that the list itself is visible.
     */
    private void showLoadingFinish() {
        llLoading.setVisibility(View.GONE);
        llLoadingError.setVisibility(View.GONE);
        llNoShare.setVisibility(View.GONE);
    }

    private void showLoadingError() {
        llLoading.setVisibility(View.GONE);
        llLoadingError.setVisibility(View.VISIBLE);
        llNoShare.setVisibility(View.GONE);
    }
}
