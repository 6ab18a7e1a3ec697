/*
 * Shows the subscription settings screen: a pull-to-refresh list of topics, each with a switch,
 * plus a logout button. onCreate builds the list and starts the spinner, then attaches a
 * SettingPresenterImpl and requests the topics; the presenter's callbacks stop the spinner and
 * fill the adapter. A switch change flips the topic's state at once and asks the presenter to save
 * it. The presenter's completion callback then redraws the list, so a reverted state becomes
 * visible.
 */
package com.jalvirex.investdtzq.push.module.setting;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvirex.im.push.code.data.model.TKTopicBean;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.push.core.ui.BaseToolBarActivity;
import com.jalvirex.investdtzq.push.core.ui.IToolBar;
import com.jalvirex.investdtzq.push.module.setting.holder.TopicItemHolder;

import java.util.List;

public class SettingActivity extends BaseToolBarActivity
        implements SettingContract.SettingView,
        SwipeRefreshLayout.OnRefreshListener,
        TopicItemHolder.OnItemCheckedChangeListener {

    SettingContract.SettingPresenter presenter;
    @BindView(R.id.srl_topic_list)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.lv_topic_list)
    ListView mLvTopicList;

    private TopicListAdapter adapter;
    @BindView(R.id.tv_message_setting)
    TextView tv_message_setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView only configures views, so it can run before the presenter exists. The presenter
        // is attached before loadSettingDate so that its callbacks have a view to reach.
        initView();
        presenter = new SettingPresenterImpl();
        presenter.attachView(this);
        presenter.loadSettingDate();
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected View onCreateContentView() {
        return View.inflate(this, R.layout.activity_setting, null);
    }

    @Override
    protected void onInitToolBar(IToolBar toolBar) {
        toolBar.setNavigationIcon(R.mipmap.icon_back);
        toolBar.setTitle("设置");
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);


        TypedValue typed_value = new TypedValue();
        getTheme().resolveAttribute(R.attr.actionBarSize, typed_value, true);
        // Resolves the theme's action bar height and uses it as the spinner's end offset, so the
        // refresh indicator settles one toolbar height down from the top.
        mRefreshLayout.setProgressViewOffset(false, 0, getResources().getDimensionPixelSize(typed_value.resourceId));

        adapter = new TopicListAdapter(this);
        mLvTopicList.setAdapter(adapter);

        mRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemCheckedChangeListener(this);
        // Starts the spinner up front, so the first load requested from onCreate shows as in
        // progress until hideLoading or onFailure clears it.
        mRefreshLayout.setRefreshing(true);
    }

    @OnClick(R.id.btn_logout)
    public void logout(View v) {
        if (presenter != null) {
            presenter.logout();
        }
    }

    @Override
    public void onRefreshTopicList(List<TKTopicBean> topicList) {

        // Expects a non-null list. An empty list hides the header text and leaves the adapter's
        // previous rows in place.
        if (adapter != null && topicList.size() > 0) {
            tv_message_setting.setVisibility(View.VISIBLE);
            adapter.setTopicList(topicList);
            adapter.notifyDataSetChanged();
        } else {
            tv_message_setting.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(@NonNull Throwable error) {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onChangeTopicStatusComplete(TKTopicBean topic, boolean result) {
        // The result is ignored because the bean already holds its final state, whether saved or
        // reverted, so only a redraw is needed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLogoutComplete(boolean result) {
        SettingActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.loadSettingDate();
        }
    }

    /**
     * Updates the bean before the request is sent, setting 1 for checked and 0 for unchecked. If
     * the request fails, the presenter flips the state back and onChangeTopicStatusComplete
     * redraws the row.
     */
    @Override
    public void onCheckedChanged(int position, boolean checked) {
        TKTopicBean topicBean = adapter.getTopicList().get(position);
        topicBean.setState(checked ? 1 : 0);
        presenter.changeTopicStatus(topicBean, checked);
    }
}
