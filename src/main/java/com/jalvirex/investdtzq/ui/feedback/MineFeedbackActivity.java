/*
 * Shows the user's feedback in two pull-to-refresh tabs, one for the user's own entries and one
 * for all published entries. Each refresh sends two socket requests with the same function number,
 * one with an empty client_id and one with the signed-in client id. Both parse the feedback_info
 * and reply_info arrays with Gson and attach each reply's text to the feedback whose feedback_id
 * matches the reply's root_feedback_id. The first result goes through spitList into the second
 * tab, and the second result, filtered to the user's own entries, fills the first tab. initData
 * relies on the views found in initViews, and onRefresh runs only after initData has built
 * mServices.
 */
package com.jalvirex.investdtzq.ui.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.jalvirex.framework.network.ProtocolType;
import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.trade_bz.utils.RequestNetFactory;
import com.jalvirex.invest_base.tools.network.TKRequest;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.BasesActivity;
import com.jalvirex.investdtzq.sso.SsoLoginUtils;
import com.jalvirex.investdtzq.utils.ClickCheckUtils;
import com.jalvirex.investdtzq.utils.GsonParsingUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MineFeedbackActivity extends BasesActivity implements OnRefreshListener, View.OnClickListener {
    private ImageView ivBack;
    private TabLayout tabLayout;
    private SmartRefreshLayout smartRefresh;
    private ViewPager viewpager;
    /**
     * Built in code rather than taken from the layout; these two views are the pager's pages and
     * are added and removed by the PagerAdapter below.
     */
    private ListView myTeaseListView;
    private ListView allTeaseListView;
    /**
     * Adapter for page 0, the signed-in user's own feedback; only the second request in onRefresh
     * fills it.
     */
    private MineFeedbackTypeAdapter myTeaseAdapter;
    /**
     * Adapter for page 1, published feedback; only spitList fills it.
     */
    private MineFeedbackTypeAdapter allTeaseAdapter;
    /**
     * Replaced on each spitList call with the published entries that also have a dispose time.
     */
    private ArrayList<FeedbackJsonBean.MineFeedback> mRepliedTeaseList;
    private IFeedbackService mServices;
    private TextView tvLoadingError;
    private TextView tvWantFeedback;

    @Override
    protected int setContentViewLayoutRes() {
        return R.layout.activity_mine_feedback;
    }

    @Override
    protected void initViews() {

        ivBack = (ImageView) findViewById(R.id.iv_back);
        smartRefresh = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        tvLoadingError = (TextView) findViewById(R.id.tv_loading_error);
        tvWantFeedback = (TextView) findViewById(R.id.tv_want_feedback);
        myTeaseListView = new ListView(this);
        allTeaseListView = new ListView(this);
        // Load-more is off, so the layout only supports pull-to-refresh, and only onRefresh
        // fetches data.
        smartRefresh.setEnableLoadMore(false);

    }

    @Override
    protected void initData() {
        myTeaseListView.setAdapter(myTeaseAdapter = new MineFeedbackTypeAdapter(this));
        allTeaseListView.setAdapter(allTeaseAdapter = new MineFeedbackTypeAdapter(this));
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count is fixed at two: position 0 is the user's own list and position 1
                // is the published list.
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is the ListView itself, so the view and the key are matched by
                // identity.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Any position other than 1 falls to the default branch and gets the page 0 list.
                switch (position) {
                    case 1:
                        container.addView(allTeaseListView);
                        return allTeaseListView;
                    case 0:
                    default:
                        container.addView(myTeaseListView);
                        return myTeaseListView;
                }
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Only positions 0 and 1 remove a view; any other position removes nothing.
                switch (position) {
                    case 0:
                        container.removeView(myTeaseListView);
                        break;
                    case 1:
                        container.removeView(allTeaseListView);
                        break;
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Position 1 gets its own escaped title, and every other position gets the other
                // title.
                String title;
                switch (position) {
                    case 1:
                        title = "\u6700\u70ed\u53cd\u9988";
                        break;
                    default:
                        title = "\u6211\u7684\u53cd\u9988";
                        break;
                }
                return title;
            }
        });

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager creates one tab per page and takes the tab labels from getPageTitle.
        tabLayout.setupWithViewPager(viewpager);

        // Built with the feedback network factory; the requests in onRefresh go through TKRequest
        // instead, and this service only gates them.
        mServices = new NetWorkBuilder().setNetFactory(new FeedbackNetWorkFactory()).create(IFeedbackService.class);
    }

    @Override
    protected void setListeners() {
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setOnRefreshListener(this);
        tvWantFeedback.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        // autoRefresh puts the layout into its refreshing state and calls onRefresh through the
        // listener registered just above.
        smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Skipped until initData has created the service, so an early refresh sends nothing.
        if (mServices != null) {
            //请求参数
            final HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("funcNo", "1108011");
            // This request sends an empty client_id, and the second request sends the signed-in
            // id.
            hashMap.put("client_id", "");
            SocketRequestBean bean = new SocketRequestBean();
            // The timeout is in milliseconds, so 30 * 1000 gives 30 seconds.
            bean.setTimeOut(30 * 1000);
            TKRequest.with(bean)
                    .protocolType(ProtocolType.SOCKET)
                    .header(RequestNetFactory.getZHYWHeader())
                    .param(hashMap)
                    .urlName("ZHYW_SOCKET_URL")
                    .requestCallback(new TKRequest.RequestCallback<JSONObject>() {
                        @Override
                        public void onSuccess(Context context, final JSONObject jSONObject) {
                            if (jSONObject != null) {
                                try {
                                    FeedbackJsonBean jsonBean = new FeedbackJsonBean();

                                    // optString returns an empty string rather than null when a
                                    // key is missing.
                                    String feedbackInfo = jSONObject.optString("feedback_info");
                                    String replyInfo = jSONObject.optString("reply_info");

                                    jsonBean.setFeedback_info(GsonParsingUtils.getGsonToList(feedbackInfo, FeedbackJsonBean.MineFeedback[].class));
                                    jsonBean.setReply_info(GsonParsingUtils.getGsonToList(replyInfo, FeedbackJsonBean.ReplyBean[].class));
                                    // The refresh header is closed before the emptiness check, so
                                    // it closes whether or not any feedback came back.
                                    stopRefreshing();
                                    // The lists are shown only when at least one feedback entry
                                    // was parsed. For example, with 3 entries both pages become
                                    // visible and spitList runs; with 0 entries the message is
                                    // shown instead.
                                    if(jsonBean != null && jsonBean.getFeedback_info() != null && jsonBean.getFeedback_info().size() > 0 ){
                                        tvLoadingError.setVisibility(View.GONE);
                                        allTeaseListView.setVisibility(View.VISIBLE);
                                        myTeaseListView.setVisibility(View.VISIBLE);
                                        spitList(jsonBean);
                                    }else{
                                        // When there is no feedback, both pages are hidden and the
                                        // escaped message takes their place.
                                        tvLoadingError.setVisibility(View.VISIBLE);
                                        allTeaseListView.setVisibility(View.GONE);
                                        myTeaseListView.setVisibility(View.GONE);
                                        tvLoadingError.setText("\u60a8\u8fd8\u672a\u5bf9\u6211\u4eec\u7684APP\u8fdb\u884c\u53cd\u9988\uff01");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailed(Context context, Bundle bundle) {
                            // On failure the refresh only stops, and both lists keep their
                            // previous contents.
                            stopRefreshing();
                        }
                    }).request();

            final HashMap<String, String> myMap = new HashMap<String, String>();
            myMap.put("funcNo", "1108011");
            // The signed-in client id is used both as the request filter here and again in the
            // loop below.
            myMap.put("client_id", SsoLoginUtils.getClientId());

            SocketRequestBean bean1 = new SocketRequestBean();
            // This call uses a longer timeout: 50 * 1000 ms, or 50 seconds.
            bean1.setTimeOut(50*1000);
            TKRequest.with(bean1).protocolType(ProtocolType.SOCKET).header(RequestNetFactory.getZHYWHeader()).param(myMap)
                    .urlName("ZHYW_SOCKET_URL").requestCallback(new TKRequest.RequestCallback<JSONObject>() {

                @Override
                public void onSuccess(Context context, final JSONObject jSONObject) {
                    // The list is created before any parsing. If the response is null, empty or
                    // fails to parse, the adapter is still given this list below, which clears
                    // page 0.
                    final List<FeedbackJsonBean.MineFeedback> mineFeedbackList = new ArrayList<>();
                    if (jSONObject != null) {
                        try {
                            FeedbackJsonBean jsonBean = new FeedbackJsonBean();

                            String feedbackInfo = jSONObject.optString("feedback_info");
                            String replyInfo = jSONObject.optString("reply_info");

                            jsonBean.setFeedback_info(GsonParsingUtils.getGsonToList(feedbackInfo, FeedbackJsonBean.MineFeedback[].class));
                            jsonBean.setReply_info(GsonParsingUtils.getGsonToList(replyInfo, FeedbackJsonBean.ReplyBean[].class));
                            // Applies the same rule for showing the pages or the message as the
                            // first request, so whichever response arrives last decides what is
                            // visible.
                            if (jsonBean != null && jsonBean.getFeedback_info() != null && jsonBean.getFeedback_info().size() > 0 ) {
                                tvLoadingError.setVisibility(View.GONE);
                                allTeaseListView.setVisibility(View.VISIBLE);
                                myTeaseListView.setVisibility(View.VISIBLE);
                                for (FeedbackJsonBean.MineFeedback mineFeedback : jsonBean.getFeedback_info()) {
                                    List<FeedbackJsonBean.ReplyBean> reply_info = jsonBean.getReply_info();
                                    // The reply list is replaced on every pass, so repeated
                                    // refreshes never pile up old replies on the same object.
                                    mineFeedback.setReplyList(new ArrayList<String>());
                                    if (reply_info != null && !reply_info.isEmpty()) {
                                        for (FeedbackJsonBean.ReplyBean replyBean : reply_info) {
                                            // The match ignores case. For example, a feedback_id
                                            // of "A7" collects every reply whose root_feedback_id
                                            // is "a7" or "A7", in reply_info order.
                                            if (mineFeedback.getFeedback_id().equalsIgnoreCase(replyBean.getRoot_feedback_id())) {
                                                mineFeedback.getReplyList().add(replyBean.getReply_content());
                                            }
                                        }
                                    }
                                    // Only entries whose client_id matches the signed-in id,
                                    // ignoring case, go to page 0.
                                    if (SsoLoginUtils.getClientId().equalsIgnoreCase(mineFeedback.getClient_id())) {
                                        mineFeedbackList.add(mineFeedback);
                                    }
                                }
                            }else{
                                tvLoadingError.setVisibility(View.VISIBLE);
                                allTeaseListView.setVisibility(View.GONE);
                                myTeaseListView.setVisibility(View.GONE);
                                tvLoadingError.setText("\u60a8\u8fd8\u672a\u5bf9\u6211\u4eec\u7684APP\u8fdb\u884c\u53cd\u9988\uff01");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // This runs on every successful callback, including after a caught exception,
                    // and it hands page 0 whatever was collected up to that point.
                    myTeaseAdapter.setLists(mineFeedbackList).notifyDataSetChanged();
                }

                // Failure leaves page 0 unchanged; closing the refresh header is left to the first
                // request.
                @Override
                public void onFailed(Context context, Bundle bundle) {
                }
            }).request();

        }
    }

    /**
     * Attaches replies to every feedback entry and splits the entries by publish state. Only the
     * published list reaches an adapter here, because page 0 is filled by the second request in
     * onRefresh.
     */
    private void spitList(FeedbackJsonBean jsonBean) {
        List<FeedbackJsonBean.MineFeedback> mineFeedbackList = new ArrayList<>();
        List<FeedbackJsonBean.MineFeedback> allTeaseList = new ArrayList<>();
        mRepliedTeaseList = new ArrayList<>();
        List<FeedbackJsonBean.ReplyBean> reply_info = jsonBean.getReply_info();

        // The loop is nested, so its cost grows with the number of feedback entries times the
        // number of replies.
        for (FeedbackJsonBean.MineFeedback mineFeedback : jsonBean.getFeedback_info()) {
            // Every entry gets a non-null reply list, which MineFeedbackTypeAdapter relies on when
            // it calls isEmpty.
            mineFeedback.setReplyList(new ArrayList<String>());
            if (reply_info != null && !reply_info.isEmpty()) {
                for (FeedbackJsonBean.ReplyBean replyBean : reply_info) {
                    if (mineFeedback.getFeedback_id().equalsIgnoreCase(replyBean.getRoot_feedback_id())) {
                        mineFeedback.getReplyList().add(replyBean.getReply_content());
                    }

                }
            }
            if (SsoLoginUtils.getClientId().equalsIgnoreCase(mineFeedback.getClient_id())) {
                mineFeedbackList.add(mineFeedback);
            }
            // An entry is counted as published only when is_publish is exactly "1"; null or any
            // other value leaves it off page 1.
            if ("1".equals(mineFeedback.getIs_publish())) {
                allTeaseList.add(mineFeedback);
                // Among published entries, those with a non-empty dispose time are also kept in
                // mRepliedTeaseList.
                if (!TextUtils.isEmpty(mineFeedback.getDispose_time())) {
                    mRepliedTeaseList.add(mineFeedback);
                }
            }
        }
        allTeaseAdapter.setLists(allTeaseList).notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {
        // A click is handled only when isRightClick accepts the view's id.
        if (ClickCheckUtils.isRightClick(v.getId())) {
            switch (v.getId()) {
                case R.id.tv_want_feedback:
                    // Returning from this screen triggers onResume, which refreshes both lists.
                    startActivity(new Intent(MineFeedbackActivity.this, WantFeedbackActivity.class));
                    break;
                case R.id.iv_back:
                    finish();
                    break;
            }
        }
    }
    private void stopRefreshing() {
        if (smartRefresh != null) {
            // finishRefresh is called only while the layout is in the Refreshing state, so a stray
            // call from a late callback does nothing.
            if (smartRefresh.getState() == RefreshState.Refreshing) {
                smartRefresh.finishRefresh();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (smartRefresh != null) {
            // The data is reloaded every time the screen returns to the foreground.
            smartRefresh.autoRefresh();
        }
    }
}
