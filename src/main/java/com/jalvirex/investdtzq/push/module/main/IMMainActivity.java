/*
 * Runs the message home screen: a list of conversations merged with topic entries, a hint shown
 * when there is no network, and a settings menu. A presenter loads data when the screen is
 * created, 2 s after each resume, on swipe-to-refresh and through MessageListInterface. Its
 * callbacks onRefreshConversationList and onRefreshTopicList each store their list in a field and
 * then merge the two in setImHomeData. A connectivity receiver is registered in onCreate and
 * unregistered in onDestroy. A long press offers to clear a conversation's messages, with a
 * progress dialog and a result toast.
 */
package com.jalvirex.investdtzq.push.module.main;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.thinkive.framework.storage.MemoryStorage;
import com.jalvirex.im.push.TKPush;
import com.jalvirex.im.push.code.data.model.TKConversationBean;
import com.jalvirex.im.push.code.data.model.TKTopicBean;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.push.core.ui.BaseToolBarActivity;
import com.jalvirex.investdtzq.push.core.ui.IToolBar;
import com.jalvirex.investdtzq.push.core.utils.NetUtils;
import com.jalvirex.investdtzq.push.module.MessageListAgentInterface;
import com.jalvirex.investdtzq.push.module.chat.MessageListActivity;
import com.jalvirex.investdtzq.push.module.setting.SettingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * IM 主页模块
 */

public class IMMainActivity extends BaseToolBarActivity implements MainContract.MainView,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, MessageListAgentInterface {

    public static final String TAG = "message";

    /**
     * Static flag; within this class it is only set, to true, in onBackPressed.
     */
    public static boolean isimmessage = true;

    @BindView(R.id.lv_conversation_list)
    ListView mLvConversationList;
    @BindView(R.id.tv_net_alert)
    TextView mTvNetHint;
    @BindView(R.id.tv_main_noting)
    TextView mNothingView;

    private ConversationAdapter mAdapter;

    /**
     * Menu id of the settings icon; onRightMenuItemClicked matches it to open SettingActivity.
     */
    private static final int INDEX_SETTING = 0;
    private MainContract.MainPresenter presenter;

    @BindView(R.id.srl_conversation_list)
    SwipeRefreshLayout refreshLayout;

    /**
     * Created together with the activity. It is registered in onCreate and unregistered in
     * onDestroy, so each happens once per instance.
     */
    private NetChangeReceiver netChangeReceiver = new NetChangeReceiver();

    /**
     * Created on the first clear request and reused for later ones.
     */
    private ProgressDialog cleanMsgProgressDialog = null;
    /**
     * Maps a topic's msg_type_id to its login status. It is rebuilt on each topic refresh, and
     * when two topics share an id the later one wins.
     */
    private HashMap<String, String> mHashMap;

    /**
     * Latest conversations from the presenter, cleared and refilled on each refresh.
     */
    final List<TKConversationBean> mTKConversationBeen = new ArrayList<>();

    /**
     * Latest topics. setImHomeData removes from this list any topic that matches a conversation,
     * so it changes during a merge until the next topic refresh refills it.
     */
    final List<TKTopicBean> mTKTopicBeen = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHashMap = new HashMap<>();
        initView();
        registerListeners();

        // The presenter is attached before requestImMessage, which would otherwise create one
        // itself.
        presenter = new MainPresenterImpl();
        presenter.attachView(this);


        requestImMessage();

    }

    private void requestImMessage() {
        // Creates and attaches a presenter if none exists. Both the main and the settings loads
        // are requested on every call.
        if (presenter == null) {
            presenter = new MainPresenterImpl();
            presenter.attachView(this);
        }
        presenter.loadMainDate();
        presenter.loadSettingDate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads 2000 ms after every resume, including the first one right after onCreate, so
        // opening the screen requests data twice.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestImMessage();
            }
        }, 2000);
    }

    /**
     * These base-class hooks are left empty; setup happens in initView and onInitToolBar.
     */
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

    private void initView() {
        mAdapter = new ConversationAdapter(this);
        mLvConversationList.setAdapter(mAdapter);
        mLvConversationList.setOnItemClickListener(this);
        mLvConversationList.setOnItemLongClickListener(this);
        refreshLayout.setEnabled(true);
        // A swipe re-runs the same loads; the spinner is turned on and off through showLoading and
        // hideLoading.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestImMessage();
            }
        });
    }

    @Override
    protected View onCreateContentView() {
        return View.inflate(this, R.layout.activity_main_im, null);
    }

    @Override
    protected void onInitToolBar(IToolBar toolBar) {
        toolBar.setTitle("我的消息");
        toolBar.addRightImageMenu(INDEX_SETTING, R.mipmap.icon_setting, "我的消息");
        toolBar.setOnMenuItemClickListener(new IToolBar.OnMenuItemClickListener() {
            @Override
            public boolean onLeftMenuItemClicked(int menuId) {
                return false;
            }

            @Override
            public boolean onRightMenuItemClicked(int menuId) {
                // Returns true only for a handled id, so unknown menu ids report that they were
                // not consumed.
                boolean result = true;
                switch (menuId) {
                    case INDEX_SETTING:
                        openSettingPage();
                        break;
                    default:
                        result = false;
                        break;
                }
                return result;
            }
        });
        toolBar.setNavigationIcon(R.mipmap.icon_back);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterListeners();
    }

    private void openSettingPage() {
        Intent setIntent = new Intent(this, SettingActivity.class);
        startActivity(setIntent);
    }

    @Override
    public void onRefreshConversationList(List<TKConversationBean> conversationList) {
        mTKConversationBeen.clear();
        mTKConversationBeen.addAll(conversationList);
        // The merge runs only for a non-empty list. An empty result clears the field but leaves
        // the adapter showing its previous rows.
        if (conversationList != null && conversationList.size() > 0) {
            setImHomeData();
        }
    }

    /**
     * 合并会话列表与公共号列表
     */
    private void setImHomeData() {
        // Merges the two lists. Topics whose msg_type_id matches a conversation are removed, then
        // each remaining topic is appended as a new TKConversationBean with its icon, type id,
        // name and user id copied over. Example: conversations A and B with topics B and C give
        // rows A, B and C, where C is built from the topic.
        int i;
        List<TKConversationBean> mMTkConversationBeen = new ArrayList<>();
        for (i = 0; i < mTKConversationBeen.size(); i++) {
            TKConversationBean mTKConversationBean = mTKConversationBeen.get(i);
            for (int j = 0; j < mTKTopicBeen.size(); j++) {
                TKTopicBean mTKTopicBean = mTKTopicBeen.get(j);
                if (mTKConversationBean.getMsg_type_id().equals(mTKTopicBean.getMsg_type_id())) {
                    mTKTopicBeen.remove(j);
                }
            }
        }
        mMTkConversationBeen.addAll(mTKConversationBeen);
        for (i = 0; i < mTKTopicBeen.size(); i++) {
            TKTopicBean mTKTopicBean = mTKTopicBeen.get(i);
            TKConversationBean mMTKConversationBean = new TKConversationBean();
            mMTKConversationBean.setIcon(mTKTopicBean.getIcon());
            mMTKConversationBean.setMsg_type_id(mTKTopicBean.getMsg_type_id());
            mMTKConversationBean.setName(mTKTopicBean.getName());
            mMTKConversationBean.setUser_id(mTKTopicBean.getUser_id());
            mMTkConversationBeen.add(mMTKConversationBean);
        }
        // A fresh list is built on each merge and given to the adapter, so the adapter never
        // shares the mTKConversationBeen field.
        if (mMTkConversationBeen != null &&
                mMTkConversationBeen.size() >= 0) {
            mNothingView.setVisibility(View.GONE);
            mLvConversationList.setVisibility(View.VISIBLE);
            mAdapter.setConversationList(mMTkConversationBeen);
            mAdapter.notifyDataSetChanged();
        } else {
            mNothingView.setVisibility(View.VISIBLE);
            mLvConversationList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefreshTopicList(List<TKTopicBean> topicList) {
        mTKTopicBeen.clear();
        // The map and the topic list are both rebuilt from topicList, so they describe the same
        // refresh.
        mHashMap.clear();
        for (int i = 0; i < topicList.size(); i++) {
            TKTopicBean mTKTopic = topicList.get(i);
            mHashMap.put(mTKTopic.getMsg_type_id(), mTKTopic.getLogin_status());
        }
        mTKTopicBeen.addAll(topicList);
        if (topicList != null && topicList.size() > 0) {
            setImHomeData();
        }
    }

    @Override
    public void onFailure(@NonNull Throwable t) {
        // After a failed load, what is shown depends on what the adapter already holds: earlier
        // rows stay visible, and the empty view is shown only when there are none.
        List<TKConversationBean> conversationList = mAdapter.getConversationList();
        if (conversationList != null) {
            if (conversationList.size() > 0) {
                mNothingView.setVisibility(View.GONE);
                mLvConversationList.setVisibility(View.VISIBLE);
            } else {
                mNothingView.setVisibility(View.VISIBLE);
                mLvConversationList.setVisibility(View.GONE);
            }
        } else {
            mNothingView.setVisibility(View.VISIBLE);
            mLvConversationList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        // refreshLayout is set to null by the binding's unbind, hence the check here and in
        // hideLoading.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onCleanMessageStarted(String conversationId) {
        if (cleanMsgProgressDialog == null) {
            cleanMsgProgressDialog = new ProgressDialog(this);
            cleanMsgProgressDialog.setMessage("清空会话消息...");
            cleanMsgProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        cleanMsgProgressDialog.show();
    }

    @Override
    public void onCleanMessageComplete(String conversationId, boolean result) {
        // Dismisses only a dialog that is showing, so completing without a start does not fail.
        if (cleanMsgProgressDialog != null && cleanMsgProgressDialog.isShowing()) {
            cleanMsgProgressDialog.dismiss();
        }
        // The toast text depends on result: success or failure with a request to try again later.
        Toast.makeText(this, result ? "清空会话消息成功" : "清空会话消息失败，请稍后再试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (mAdapter != null) {
            TKConversationBean conversationBean = (TKConversationBean) mAdapter.getItem(i);
            Intent intent = new Intent(IMMainActivity.this, MessageListActivity.class);
            intent.putExtra("topic_name", conversationBean.getName());
            intent.putExtra("topic_ioc", conversationBean.getIcon());
            // The unread count is sent as a String built by concatenation; for example, 3 becomes
            // "3".
            intent.putExtra("No_read_number", "" + conversationBean.getNo_read_number());
            intent.putExtra("topic_id", conversationBean.getMsg_type_id());
            MemoryStorage mMemoryStorage = new MemoryStorage();
            String mDataSource = "user_login";
            mMemoryStorage.loadData(mDataSource);

            String mStatus = mHashMap.get(conversationBean.getMsg_type_id());
            startActivity(intent);
            // The shown row's unread count is set to 0 and the list is redrawn after the chat page
            // is started.
            resetUnreadNum(conversationBean);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
        // The dialog offers one choice, which asks the presenter to clear messages for the row's
        // msg_type_id. Returning true consumes the long press, so onItemClick does not also fire.
        final TKConversationBean item = (TKConversationBean) mAdapter.getItem(position);
        AlertDialog.Builder builder = new AlertDialog.Builder(IMMainActivity.this);
        builder.setItems(new String[]{
                "清空会话消息"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 清空会话消息
                presenter.cleanConversationMessage(item.getMsg_type_id());
            }
        });
        builder.show();
        return true;
    }

    private void resetUnreadNum(TKConversationBean conversationBean) {
        conversationBean.setNo_read_number(0);
        mAdapter.notifyDataSetChanged();
    }

    private void registerListeners() {
        IntentFilter filter = new IntentFilter();
        // The network hint is refreshed on each connectivity broadcast.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netChangeReceiver, filter);
    }

    private void unregisterListeners() {
        unregisterReceiver(netChangeReceiver);
    }

    @Override
    public void MessageListInterface() {
        if (presenter == null) {
            presenter = new MainPresenterImpl();
            presenter.attachView(this);
        }
        String userLoginKey = TKPush.getInstance().getUserId();
        if (!TextUtils.isEmpty(userLoginKey)) {
            presenter.loadMainDate();
        }
    }

    public class NetChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshNetworkHint();
        }
    }

    private void refreshTitle(String title) {
        IToolBar toolBar = getToolBar();
        if (toolBar != null) {
            toolBar.setTitle(title);
        }
    }

    private void refreshNetworkHint() {
        // The hint is shown only when no network is available; tapping it runs onNetHintClick,
        // which opens the network settings.
        if (NetUtils.isNetAvailable(this)) {
            mTvNetHint.setVisibility(View.GONE);
        } else {
            mTvNetHint.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_net_alert)
    public void onNetHintClick(View v){
        NetUtils.openSettingActivity(this);
    }

    @Override
    public void onBackPressed() {
        // Sets the static flag before the activity finishes.
        isimmessage = true;
        finish();
    }

}
