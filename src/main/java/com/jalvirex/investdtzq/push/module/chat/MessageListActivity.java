/*
 * Screen listing the messages of one push topic, paged through a presenter. The topic id, name,
 * icon URL and unread count come from intent extras; the presenter is built with the topic id and
 * calls back into this view when a page loads, when no pages remain, on failure and after
 * clearing. Pull-down reloads page one, pull-up requests the next page, and onResume reloads page
 * one as well. A header row holds the topic icon, unread-count text and a delete-all button, and
 * TKPush is told the topic is on screen between onResume and onPause.
 */
package com.jalvirex.investdtzq.push.module.chat;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.android.thinkive.framework.storage.MemoryStorage;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.bumptech.glide.Glide;
import com.jalvirex.im.push.TKPush;
import com.jalvirex.im.push.message.ListTextMessageBean;
import com.jalvirex.im.push.message.MessageBean;
import com.jalvirex.im.push.message.RichtxtMessageBean;
import com.jalvirex.im.push.message.TextMessageBean;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.push.core.ui.BaseToolBarActivity;
import com.jalvirex.investdtzq.push.core.ui.IToolBar;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.investdtzq.utils.DialogUtil;
import com.jalvirex.investdtzq.views.ChoseDialog;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseToolBarActivity implements MessageListContract.MessageListView, PullToRefreshBase.OnRefreshListener<ListView> {

    // 聊天室ID
    public static final String EXTRA_TOPIC_ID = "topic_id";
    public static final String Extra_TOPIC_IOCN = "topic_ioc";
    public static final String Extra_TOPIC_NAME = "topic_name";
    public static final String NO_READ_NUMBER = "No_read_number";

    private String topicId;

    private String topicName;

    private MessageListContract.MessageListPresenter presenter;

    private MessageListAdapter adapter;

    private TKPush push;

    /**
     * Bound by ButterKnife; onCreate uses it right after super.onCreate, so binding must already
     * be done by then.
     */
    @BindView(R.id.rlv_push_message_list)
    PullToRefreshListView mRefreshLayout;

    /**
     * The ListView inside mRefreshLayout; the header and the adapter are attached to it.
     */
    ListView mLvMessageList;

    /**
     * Header inflated from activity_message; hidden until a page result or a no-more-pages result
     * arrives.
     */
    private View mViewRoot;

    /**
     * Unread count exactly as passed in the intent; also handed to the adapter.
     */
    private String mNo_read_number;

    private TextView tv_not_message,tv_notice,mTvDelete;

    /**
     * Parsed unread count; stays 0 when the extra is missing or not a number.
     */
    private int mParseInt;

    /**
     * Holds the "ismessage" flag read in onResume; it is created in initView, so nothing may touch
     * it before that call.
     */
    private MemoryStorage mMemoryStorage;

    private ImageView mIv_message_ioc;

    private String mTopicIocn;

    private boolean ispulldown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ispulldown = false;
        // These literal keys equal the values of EXTRA_TOPIC_ID and Extra_TOPIC_NAME.
        topicId = getIntent().getStringExtra("topic_id");
        topicName = getIntent().getStringExtra("topic_name");
        mTopicIocn = getIntent().getStringExtra(Extra_TOPIC_IOCN);
        mNo_read_number = getIntent().getStringExtra(NO_READ_NUMBER);

        push = TKPush.getInstance();
        presenter = new MessageListPresenterImpl(topicId);
        // The view is attached before any load is requested from the presenter.
        presenter.attachView(this);

        mViewRoot = View.inflate(this,R.layout.activity_message,null);
        mLvMessageList = mRefreshLayout.getRefreshableView();
        mLvMessageList.setDividerHeight(0);
        // The header is added before initView sets the adapter; older Android versions reject
        // addHeaderView after setAdapter.
        mLvMessageList.addHeaderView(mViewRoot);
        mViewRoot.setVisibility(View.GONE);
        // Order matters: header views must be found before initView and initViews use them, and
        // initView creates mMemoryStorage, which setNotMessageNumbler needs.
        initViews(mViewRoot);
        initView();
        initViews();
        showLoading();
        try {
            // Integer.parseInt throws NumberFormatException for null too, so a missing extra
            // leaves the layout's default text.
            mParseInt = Integer.parseInt(mNo_read_number);
            setNotMessageNumbler(mParseInt);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        setListeners();
    }

    private void initViews(View viewRoot) {
        mIv_message_ioc = (ImageView) viewRoot.findViewById(R.id.iv_message_ioc);
        tv_not_message = (TextView) viewRoot.findViewById(R.id.tv_not_message);
        tv_notice = (TextView) viewRoot.findViewById(R.id.tv_notice);
        mTvDelete = (TextView) viewRoot.findViewById(R.id.tv_delete);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null){
            // Records the conversation time on entry; onDestroy does the same on exit.
            presenter.updateConversationTime(topicId);
        }
        // Marks the topic as on screen; onPause clears the in-room flag but leaves the
        // conversation id set.
        push.setInChatRoom(true);
        push.setCurrentConversationId(topicId);
        /**
         * 从另一个界面返回时，刷新列表
         */
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
        if (presenter != null){
            // Reloads page one on every resume, including the first, so returning from another
            // screen shows new messages.
            presenter.loadFirstMessagePageList();
        }

        String loadData = mMemoryStorage.loadData("ismessage");
        // A stored "0" forces zero unread; otherwise the intent count is shown again, e.g. extra
        // "3" gives "有3条未读消息".
        if ("0".equals(loadData)){
            setNotMessageNumbler(0);
        }else{
            if (!TextUtils.isEmpty(mNo_read_number)){
                try {
                    mParseInt = Integer.parseInt(mNo_read_number);
                    setNotMessageNumbler(mParseInt);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        push.setInChatRoom(false);
    }

    @Override
    protected void findViews() {
    }

    @Override
    protected void setListeners() {
        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a topic id no confirmation is shown; confirming calls
                // cleanConversationMessage, whose outcome arrives in onCleanMessageComplete.
                if (!TextUtils.isEmpty(topicId)) {
                    DialogUtil.showChoseDialog(MessageListActivity.this,"确定删除所有消息",new ChoseDialog.OnClickListener() {
                        @Override
                        public void ensure() {
                            presenter.cleanConversationMessage(topicId);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        if (!TextUtils.isEmpty(topicName)){
            // E.g. topic name "资讯" gives header text "资讯列表".
            tv_notice.setText(topicName+"列表");
        }
    }

    /**
     * Stores "1" under "ismessage" on every call, including zero. The label depends only on
     * numbler <= 0, because numbler + "" is never empty: 0 or -1 shows the no-unread text and 5
     * shows "有5条未读消息".
     */
    private void setNotMessageNumbler(int numbler) {
        mMemoryStorage.saveData("ismessage", "1");
        try {
            if (TextUtils.isEmpty(numbler + "") || numbler <= 0) {
                tv_not_message.setText("没有未读数据");
            } else {
                tv_not_message.setText("有" + numbler + "条未读消息");
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            tv_not_message.setText("没有未读数据");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null){
            // Records the conversation time again as the screen goes away.
            presenter.updateConversationTime(topicId);
        }
    }

    @Override
    protected View onCreateContentView() {
        // Layout the base class uses as this screen's content.
        return View.inflate(this, R.layout.activity_message_list, null);
    }

    @Override
    protected void onInitToolBar(IToolBar toolBar) {
        toolBar.setNavigationIcon(R.mipmap.icon_back);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Title, refresh listeners and adapter are set here; the adapter gets the raw unread-count
     * string.
     */
    private void initView() {
        IToolBar toolBar = getToolBar();
        toolBar.setTitle(topicName);
        initRefreshLayout();
        adapter = new MessageListAdapter(this,mNo_read_number);
        mMemoryStorage = new MemoryStorage();
        mLvMessageList.setAdapter(adapter);
    }

    /**
     * 初始化消息，下拉，上拉加载view
     */
    private void initRefreshLayout() {
        // Both directions are enabled and routed to onPullDownToRefresh and onPullUpToRefresh.
        mRefreshLayout.setPullLoadEnabled(true);
        mRefreshLayout.setPullRefreshEnabled(true);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onLoadMessagePageComplete(List<MessageBean> list, int pageNo) {
        if (adapter != null) {
            // A non-empty page enables delete; an empty first page disables it; an empty later
            // page leaves it as it was.
            if (list != null && list.size() > 0){
                setDeleteState(true);
            } else if (pageNo == 1){
                setDeleteState(false);
            }
            // Page one replaces what is shown and later pages append, e.g. page 1 with 20 messages
            // then page 2 with 20 gives 40 rows.
            if(pageNo == 1) {
                adapter.getMessageList().clear();
            }
            mViewRoot.setVisibility(View.VISIBLE);
            adapter.addList(list).notifyDataSetChanged();
            // Pull-up is re-enabled because onNoMoreMessagePage switches it off.
            mRefreshLayout.setPullLoadEnabled(true);
        }
    }

    private void setMessageType(List<MessageBean> messagePageList) {
        if (messagePageList != null){
            for (int i = 0; i < messagePageList.size(); i++) {
                MessageBean messageBean = messagePageList.get(i);
                if (messageBean.getType() == MessageBean.Type.txt) {
                    TextMessageBean textMessageBean = (TextMessageBean) messageBean;
                } else if (messageBean.getType() == MessageBean.Type.richtxt) {
                    RichtxtMessageBean richtxtMessageBean = (RichtxtMessageBean) messageBean;
                    ArrayList<RichtxtMessageBean.RichtxtItem> list = richtxtMessageBean.getList();
                    for (int j = 0; j < list.size(); j++) {
                        RichtxtMessageBean.RichtxtItem richtxtItem = list.get(j);
                        if (TextUtils.isEmpty(mParseInt + "") || mParseInt <= 0) {
                            PreferencesUtil.putString(this,richtxtItem.getLinkUrl(),"1");
                        } else {
                            PreferencesUtil.putString(this,richtxtItem.getLinkUrl(),"0");
                        }
                    }
                } else if (messageBean.getType() == MessageBean.Type.singlerichtxt) {
                    RichtxtMessageBean richtxtMessageBean = (RichtxtMessageBean) messageBean;
                    ArrayList<RichtxtMessageBean.RichtxtItem> list = richtxtMessageBean.getList();
                    for (int j = 0; j < list.size(); j++) {
                        RichtxtMessageBean.RichtxtItem richtxtItem = list.get(j);
                        if (TextUtils.isEmpty(mParseInt + "") || mParseInt <= 0) {
                            PreferencesUtil.putString(this,richtxtItem.getLinkUrl(),"1");
                        } else {
                            PreferencesUtil.putString(this,richtxtItem.getLinkUrl(),"0");
                        }
                    }
                } else if (messageBean.getType() == MessageBean.Type.listtxt) {
                    ListTextMessageBean listTextMessageBean = (ListTextMessageBean) messageBean;
                    if (TextUtils.isEmpty(mParseInt + "") || mParseInt <= 0) {
                        PreferencesUtil.putString(this,listTextMessageBean.getUrl(),"1");
                    } else {
                        PreferencesUtil.putString(this,listTextMessageBean.getUrl(),"0");
                    }
                }
            }
        }
    }

    @Override
    public void onNoMoreMessagePage(int currPageNo) {
        // Stops both refresh indicators and blocks pull-up until a later page result turns it back
        // on.
        mRefreshLayout.onPullUpRefreshComplete();
        mRefreshLayout.onPullDownRefreshComplete();
        mRefreshLayout.setPullLoadEnabled(false);
        mViewRoot.setVisibility(View.VISIBLE);
        // Delete is disabled here even if earlier pages are still shown.
        setDeleteState(false);
    }

    @Override
    public void onFailure(@NonNull Throwable error) {
        Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showLoading() {
        if (mRefreshLayout != null){
            // Puts the list into its pull-down refreshing state from code.
            mRefreshLayout.doPullRefreshing(true, 500);
        }
        // The topic icon loads only when a URL was passed, falling back to default_friend on a
        // load error.
        if(!TextUtils.isEmpty(mTopicIocn)) {
            Glide.with(this).load(mTopicIocn).centerCrop().crossFade()
                    .error(R.mipmap.default_friend)
                    .into(mIv_message_ioc);
        }
    }

    @Override
    public void hideLoading() {
        if (mRefreshLayout != null){
            mRefreshLayout.onPullUpRefreshComplete();
            mRefreshLayout.onPullDownRefreshComplete();
            // The last-updated label shows the current time as month/day and clock time.
            String label = DateUtils.getDateString("MM/dd HH:mm:ss");
            mRefreshLayout.setLastUpdatedLabel(label);
        }
    }

    @Override
    public void hideLoadingMore() {
        // Like hideLoading but leaves the last-updated label unchanged.
        if (mRefreshLayout != null){
            mRefreshLayout.onPullUpRefreshComplete();
            mRefreshLayout.onPullDownRefreshComplete();
        }
    }

    @Override
    public void onCleanMessageComplete(String conversationId, boolean succeed) {
        // A failed clear changes nothing; on success the rows are emptied at once, delete is
        // disabled and the list is requested again.
        if(succeed) {
            adapter.getMessageList().clear();
            adapter.notifyDataSetChanged();
            setDeleteState(false);
            if (presenter != null){
                presenter.loadMessageList();
            }
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (presenter != null){
            presenter.loadFirstMessagePageList();
            ispulldown = true;
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (presenter != null){
            presenter.loadNextMessagePageList();
        }
    }

    /**
     * The enabled and disabled states differ in text color and background, and a disabled button
     * ignores clicks.
     */
    private void setDeleteState(boolean state) {
        if (state){
            mTvDelete.setTextColor(getResources().getColor(R.color.im_message));
            mTvDelete.setBackgroundDrawable(getResources().getDrawable(R.drawable.solid_corner_but_im));
            mTvDelete.setEnabled(true);
        }else {
            mTvDelete.setTextColor(getResources().getColor(R.color.message_no));
            mTvDelete.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_no_corner));
            mTvDelete.setEnabled(false);
        }
    }
}
