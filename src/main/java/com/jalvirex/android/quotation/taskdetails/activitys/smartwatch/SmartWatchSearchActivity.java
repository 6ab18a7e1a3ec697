/*
 * Runs a stock search screen with a custom keyboard and a voice input option. While the input is
 * empty, it shows the user's watchlist, filtered by `StockTypeUtils`. Typed text is trimmed into
 * `mEditContent` and searched through the presenter after a 500 ms pause. The presenter returns
 * matches to `showResult`. When a search yields exactly one stock, it is sent out as a
 * `SmartWatchSearchEvent` and the screen closes. Voice results are written into the edit text, and
 * that edit triggers the same text-watcher path as typing.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.smartwatch;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.jalvirex.framework.grand.IPermissionCallback;
import com.android.thinkive.framework.grand.TKPermission;
import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.android.jalvirex.framework.keyboard.KeyboardTools;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.event.SmartWatchSearchEvent;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.HqWidgetMsgSender;
import com.jalvirex.android.quotation.bases.BaseQuotationActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.search.StockSearchTaskContract;
import com.jalvirex.android.quotation.taskdetails.activitys.search.adapter.StockCodeSearchAdapter;
import com.jalvirex.android.quotation.taskdetails.activitys.search.bean.StockSearchYYBean;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.utils.ToastUtils;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.tk_hq_quotation.R;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class SmartWatchSearchActivity extends BaseQuotationActivity implements StockSearchTaskContract.ISearchView {
    /**
     * Header captions for the list: the watchlist state and the search-results state each have one
     * text for data and one for no data. `NO_HISTORY` and `NO_SEARCH` hold the same text.
     */
    private final static String HAVE_HISTORY = "当前自选股";
    private final static String HAVE_SEARCH = "相关股票";
    private final static String NO_HISTORY = "无相关股票";
    private final static String NO_SEARCH = "无相关股票";
    /**
     * Debounce delay in milliseconds for `postDelayed`. Every text change cancels the pending
     * search first, so a search only starts once typing has paused this long.
     */
    private static final int INPUTOUTOFTIME = 500;  //延迟开始执行搜索时间
    private EditText mEditText;
    private StockCodeSearchAdapter mAdapter;
    private ListView mListView;
    private PullToRefreshListView pullToRefreshListView;
    private View mLVCleanHistory;
    private View mFootView;
    private KeyboardManager mKeyboard;
    private View mSearchedImg;
    private View mCleanEditView;
    private View mYYView;
    private ImageView mCancelBt;
    private View mSearchingImg;
    private View mNoDateView;
    private TextView mNoDateViewTv;
    private TextView mHeadTipTv;
    private String mEditContent;
    private Dialog mPermissionDialog;
    /**
     * Bound to the main looper, so the delayed `doSearch` runs on the UI thread and may touch
     * views directly.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared `Runnable` instance is needed so that `removeCallbacks` can find and cancel the
     * search posted by an earlier keystroke.
     */
    private Runnable runnable = this::doSearch;
    private SmartWatchSearchPresenter mPresenter;
    /**
     * Collects the watchlist subscriptions made from the watcher, `cleanEditTv` and `onResume`;
     * `onDestroy` clears them.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    //语音转文字dialog
    private RecognizerDialog mYYDialog;
    /**
     * Called by the speech recognizer once it has started up; any non-zero code is shown to the
     * user as an initialization failure toast.
     */
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            if (code != 0) {
                ToastUtils.Toast(SmartWatchSearchActivity.this, "初始化失败，错误码：" + code);
            }
        }
    };
    /**
     * Collects voice recognition fragments into JSON array text. It starts as "[" and is reset to
     * "[" after the last fragment has been parsed.
     */
    String mResultYYJson = "[";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_code_search_t);
        findViews();
        iniObject();
        initViews();
        setListeners();
        initData();
    }

    /**
     * Must run after `findViews`, because the custom keyboard is bound to `mEditText`, and before
     * `setListeners`, which needs `mPresenter`. The image flag is true unless the extra equals
     * "false" (case ignored), so a missing extra also gives true.
     */
    private void iniObject() {
        //是否需要显示图片
        boolean isNeedAddImg;
        String isNeedAddImgStr = getIntent().getStringExtra("isNeedAddImg");
        if (!"false".equalsIgnoreCase(isNeedAddImgStr)) {
            isNeedAddImg = true;
        } else {
            isNeedAddImg = false;
        }
        // Hides the system keyboard so that the custom keyboard is the one shown for this screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mKeyboard = KeyboardTools.initKeyBoard(this, mEditText, (short) 2);
        // Config value "0" selects keyboard theme 1; any other value, including null, selects
        // theme 2.
        if ("0".equals(QuotationConfigUtils.getConfigValue("STOCK_SEACH_KEYBOARD_STYLE"))) {
            mKeyboard.setTheme((short) 1);
        } else {
            mKeyboard.setTheme((short) 2);
        }
        mKeyboard.setTransSystemKeyboard(SmartWatchSearchActivity.this, true);

        mPresenter = new  SmartWatchSearchPresenter(this);
        mAdapter = new StockCodeSearchAdapter(this, isNeedAddImg);

        // If voice setup throws, `mYYDialog` stays null. `showYYDialog`, `onResume` and
        // `onPostResume` each check for null, so the screen still works without voice input.
        try{
            initYYDialog();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 语音转文字dialog 初始化
     */
    private void initYYDialog() {
        // Creates the recognizer dialog with the init callback above, sets Mandarin Chinese, and
        // routes results to `MyRecognizerDialogListener`.
        mYYDialog = new RecognizerDialog(SmartWatchSearchActivity.this, mInitListener);
        // 设置参数
        mYYDialog.setParameter("language", "zh_cn"); //设置中文
        mYYDialog.setParameter("accent", "mandarin"); //设置普通话
        mYYDialog.setListener(new MyRecognizerDialogListener());
    }

    @Override
    public void setPresenter(StockSearchTaskContract.ISearchPresenter presenter) {
        // The cast throws `ClassCastException` if any other presenter type is passed in.
        mPresenter = (SmartWatchSearchPresenter)presenter;
    }

    // View Init Start
    @Override
    protected void findViews() {
        // The edit text cannot be long-pressed or have its text selected, which keeps the
        // copy/paste selection menu from appearing.
        mEditText = (EditText) findViewById(R.id.search_edittext);
        mEditText.setEnabled(true);
        mEditText.setLongClickable(false);
        mEditText.setTextIsSelectable(false);
        mSearchedImg = findViewById(R.id.search_imageview);
        mSearchingImg = findViewById(R.id.sesrch_pro);
        mCleanEditView = findViewById(R.id.search_imageview_clean);
        mYYView = findViewById(R.id.search_imageview_auodio);
        mCancelBt = (ImageView) findViewById(R.id.btn_cancel);
        mHeadTipTv = (TextView) findViewById(R.id.search_head_tip_tv);
        mNoDateView = findViewById(R.id.tk_hq_activity_search_no_data_ll);
        mNoDateViewTv = (TextView)findViewById(R.id.tk_hq_activity_search_no_data_tv);

        // The inner `ListView` is taken from the pull-to-refresh wrapper. Pull-up loading is on
        // and pull-down refresh is off; `showResult` and `showHistory` later switch pull-up
        // loading per state.
        pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.search_listview);
        mListView = pullToRefreshListView.getRefreshableView();
        pullToRefreshListView.setPullLoadEnabled(true);
        pullToRefreshListView.setPullRefreshEnabled(false);
        mListView.setDivider(null);

        // The footer is inflated without a parent. Only its inner layout, `mFootView`, is
        // registered for clicks below.
        mLVCleanHistory = LayoutInflater.from(this).inflate(R.layout.fragment_search_list_footer, null);
        mFootView = mLVCleanHistory.findViewById(R.id.fragement_search_listfooter_ll);
    }

    @Override
    protected void setListeners() {
        // Click handling for these views is passed to the presenter under the listed codes; the
        // views themselves get no click listeners here.
        mPresenter.registerListener(7974913, mCleanEditView);
        mPresenter.registerListener(7974913, mYYView);
        mPresenter.registerListener(7974913, mCancelBt);
        mPresenter.registerListener(7974913, mFootView);
        mPresenter.registerListener(7974916, mListView);
        mPresenter.registerListener(999, pullToRefreshListView);

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Cancels the search still waiting from the last change before the text changes
                // again.
                handler.removeCallbacks(runnable);
            }

            @SuppressLint("CheckResult")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change resets paging to page 1, so a new keyword never continues the
                // previous keyword's pages.
                mEditContent = s.toString().trim();
                mPresenter.setCurrentPage(1);
                // Empty input: the clear button is hidden, any pending search is dropped, and the
                // watchlist is loaded instead.
                if (mEditContent.length() == 0){
                    mCleanEditView.setVisibility(View.GONE);
                    handler.removeCallbacks(runnable);
                    // The type checks run on the computation scheduler and the result is shown on
                    // the UI thread. Errors are swallowed, so a failed load leaves the list
                    // unchanged.
                    disposable.add(mPresenter.getOptionalList()
                            .observeOn(SchedulerProvider.getInstance().computation())
                            .flatMap(optionalBeanList -> {
                                ArrayList<OptionalBean> abBeans = new ArrayList<>();
                                for (OptionalBean bean : optionalBeanList) {
                                    if (!StockTypeUtils.isNDO(bean.getType()) &&
                                            !StockTypeUtils.isQH(bean.getType()) &&
                                            !StockTypeUtils.isHK(bean.getType()) &&
                                            !StockTypeUtils.isThird(bean.getType()) &&
                                            !StockTypeUtils.isBk(bean.getType()) &&
                                            !StockTypeUtils.isIndex(bean.getType())) {
                                        abBeans.add(bean);
                                    }
                                }
                                return Flowable.just(abBeans);
                            })
                            .observeOn(SchedulerProvider.getInstance().ui())

                            .subscribe(l->{
                                showHistory(l);
                            }, throwable->{})
                    );
                } else {
                    // Non-empty input clears old results and schedules a search. Example: typing
                    // "6", "60" and "600" within 500 ms starts a single search for "600".
                    mPresenter.clearSearchList();
                        mCleanEditView.setVisibility(View.VISIBLE);
                        handler.postDelayed(runnable, INPUTOUTOFTIME);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // For editor action id 5 with at least one result, the soft keyboard is hidden, the first
        // result is saved to history, and the detail screen opens at index 0 with the whole list.
        // The action is consumed in both branches; any other action returns false.
        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId==5){
                if (mPresenter != null && mPresenter.getAdapterList().size() > 0){
                    InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm!=null && imm.isActive()){
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken() , 0);
                    }
                    mPresenter.insertHistory(0);
                    Intent intent = new Intent(this, StockDetailsFragmentsActivity.class);
                    intent.putExtra("StockListIndex", 0);
                    intent.putParcelableArrayListExtra("StockList", mPresenter.getAdapterList());
                    startActivity(intent);
                } else {
                    ToastUtils.Toast(SmartWatchSearchActivity.this, "请搜索一只股票!");
                }
                return true;
            }
            return false;
        });
        // Custom keyboard key -3 takes the same path as the editor action above: open the first
        // result, or show a toast when there are no results.
        mKeyboard.setKeyCodeListener(i -> {
            if (i==-3){
                if (mPresenter != null && mPresenter.getAdapterList().size() > 0){
                    hideKeyboard();
                    mPresenter.insertHistory(0);
                    Intent intent = new Intent(this, StockDetailsFragmentsActivity.class);
                    intent.putExtra("StockListIndex", 0);
                    intent.putParcelableArrayListExtra("StockList", mPresenter.getAdapterList());
                    startActivity(intent);
                } else {
                    ToastUtils.Toast(SmartWatchSearchActivity.this, "请搜索一只股票!");
                }
            }
        });
    }

    /**
     * The "key_word" extra is written into the edit text. Because this runs after `setListeners`,
     * that write fires the watcher and starts a debounced search.
     */
    @Override
    protected void initData(){
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("key_word")) {
            mEditContent = bundle.getString("key_word");
            mEditText.setText(mEditContent);
        }
    }

    @Override
    public BaseAdapter getSearchAdapter() {
        return mAdapter;
    }

    @Override
    protected void initViews() {
        // The empty-state text is set once here; `showHistory(int)` only toggles whether it is
        // visible.
        mNoDateViewTv.setText("暂无自选股数据，请输入代码进行检索");
        mListView.setAdapter(mAdapter);
    }

    @Override
    public Context getContext() {
        return this;
    }

    //键盘操作
    @Override
    public void showKeyboard(){
    }

    //关闭键盘
    @Override
    public void hideKeyboard() {
        // Dismisses only the custom keyboard, not the system one.
        if (mKeyboard!=null && mKeyboard.isShowing()){
            mKeyboard.dismiss();
        }
    }

    /**
     * 执行检索操作
     */
    @Override
    public void doSearch() {
        // `mEditContent` is read on the main thread after the delay, so it holds the latest
        // trimmed text rather than the text at the time the search was posted.
        if(mEditContent.length() > 0) {
            mPresenter.setCurrentPage(1);
            searchStart();
            mPresenter.startSearch(mEditContent,false);
        }
    }

    /**
     * 显示检索结果
     */
    @Override
    public void showResult(ArrayList<OptionalBean> beans , String mSearchKey) {
        // Pull-up loading stays on only when there are results to page through. The empty-state
        // view is hidden in both cases, so the header caption shows instead.
        searchStop();
        if (beans != null && beans.size() != 0) {
            mHeadTipTv.setText(HAVE_SEARCH);
            pullToRefreshListView.setPullLoadEnabled(true);
        } else {
            mHeadTipTv.setText(NO_SEARCH);
            pullToRefreshListView.setPullLoadEnabled(false);
        }
        showHistory(View.GONE);
        mLVCleanHistory.setVisibility(View.GONE);
        if (mAdapter != null) {
            mAdapter.setDataList(beans, mEditContent);
            mAdapter.notifyDataSetChanged();
        }

        // Exactly one match ends the search: the stock is sent as an event of type 1 and the
        // activity closes without waiting for a tap. Two or more matches stay on the list.
        if(beans != null && beans.size() == 1){
            SmartWatchSearchEvent watchEvent = new SmartWatchSearchEvent();
            watchEvent.setType(1);
            watchEvent.setStockBean(beans.get(0));
            HqWidgetMsgSender.send_w014(watchEvent);
            finish();
        }
    }

    /**
     * 取消输入内容
     */
    @SuppressLint("CheckResult")
    @Override
    public void cleanEditTv() {
        // Clearing the edit text fires the watcher's empty-input branch as well. This method then
        // loads the watchlist directly with the same filter.
        mEditContent = "";
        mEditText.setText(mEditContent);
        disposable.add(mPresenter.getOptionalList()
                .observeOn(SchedulerProvider.getInstance().computation())
                .flatMap(optionalBeanList -> {
                    ArrayList<OptionalBean> abBeans = new ArrayList<>();
                    for (OptionalBean bean : optionalBeanList) {
                        if (!StockTypeUtils.isNDO(bean.getType()) &&
                                !StockTypeUtils.isQH(bean.getType()) &&
                                !StockTypeUtils.isHK(bean.getType()) &&
                                !StockTypeUtils.isThird(bean.getType()) &&
                                !StockTypeUtils.isBk(bean.getType()) &&
                                !StockTypeUtils.isIndex(bean.getType())) {
                            abBeans.add(bean);
                        }
                    }
                    return Flowable.just(abBeans);
                })
                .observeOn(SchedulerProvider.getInstance().ui())

                .subscribe(this::showHistory, throwable->{})
        );
    }

    /**
     * 设定检索停止状态
     */
    @Override
    public void searchStop() {
        // Each visibility change is applied only when needed, and ending a search also ends any
        // pull-up loading in progress.
        if(mSearchingImg.getVisibility() == View.VISIBLE)
            mSearchingImg.setVisibility(View.GONE);
        if(mSearchedImg.getVisibility() == View.GONE)
            mSearchedImg.setVisibility(View.VISIBLE);

        refreshComplete();
    }

    /**
     * 设定检索开始状态
     */
    @Override
    public void searchStart() {
        // Swaps the finished icon for the in-progress indicator while a search runs.
        if(mSearchingImg.getVisibility() == View.GONE)
            mSearchingImg.setVisibility(View.VISIBLE);
        if(mSearchedImg.getVisibility() == View.VISIBLE)
            mSearchedImg.setVisibility(View.GONE);
    }

    /**
     * 显示历史记录
     */
    @Override
    public void showHistory(ArrayList<OptionalBean> historyBeans) {
        // A non-empty list shows the watchlist caption and footer; a null or empty list shows the
        // empty-state view instead. Both cases turn off pull-up loading and give the adapter a
        // null keyword, so nothing is highlighted.
        if (historyBeans != null && historyBeans.size()>0){
            if (mSearchingImg.getVisibility() == View.VISIBLE)
                mSearchingImg.setVisibility(View.GONE);
            if (mSearchedImg.getVisibility() == View.GONE)
                mSearchedImg.setVisibility(View.VISIBLE);
            mHeadTipTv.setText(HAVE_HISTORY);
            showHistory(View.GONE);
            mLVCleanHistory.setVisibility(View.VISIBLE);
            pullToRefreshListView.setPullLoadEnabled(false);
        } else {
            if (mSearchingImg.getVisibility() == View.VISIBLE)
                mSearchingImg.setVisibility(View.GONE);
            if (mSearchedImg.getVisibility() == View.GONE)
                mSearchedImg.setVisibility(View.VISIBLE);
            mHeadTipTv.setText(NO_HISTORY);
            showHistory(View.VISIBLE);
            mLVCleanHistory.setVisibility(View.GONE);
            pullToRefreshListView.setPullLoadEnabled(false);
        }
        mAdapter.setDataList(historyBeans, null);
        mAdapter.notifyDataSetChanged();
    }

    private void showHistory(int isVisiable){
        // `View.VISIBLE` shows the empty-state view in place of the header caption; any other
        // value does the reverse.
        if (isVisiable == View.VISIBLE){
            mHeadTipTv.setVisibility(View.GONE);
            mNoDateView.setVisibility(View.VISIBLE);
        }else{
            mHeadTipTv.setVisibility(View.VISIBLE);
            mNoDateView.setVisibility(View.GONE);
        }
    }

    @Override
    public String getSearchKey() {
        // Returns the raw text, untrimmed, unlike `mEditContent`, and "" when the edit text is
        // null.
        return mEditText != null ? mEditText.getText().toString() : "";
    }

    /**
     * 打开语音转文字
     */
    @Override
    public void showYYDialog() {
        // Closes the custom keyboard first so it does not cover the voice dialog, then asks for
        // the microphone permission. A denial does nothing.
        SmartWatchSearchActivity.this.hideKeyboard();
        TKPermission.with(this)
                .callback(new IPermissionCallback() {
                    @Override
                    public void onGrant() {
                        if (mYYDialog != null) {
                            mYYDialog.show();
                            // After showing the dialog, the view tagged "textlink" in its window
                            // is hidden.
                            if (null != mYYDialog.getWindow()){
                                TextView textlink = (TextView)mYYDialog.getWindow().getDecorView().findViewWithTag("textlink");
                                textlink.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions) {

                    }

                    @Override
                    public void needShowRationale(List<String> permissions) {
                        // When a rationale is needed, a choice dialog is shown. Confirming opens
                        // this app's system settings page; either button cancels the dialog and
                        // clears the field.
                        mPermissionDialog = DialogUtils.showChooseDialog(
                                SmartWatchSearchActivity.this, "当前没有权限，是否去管理界面",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent();
                                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                        if (SmartWatchSearchActivity.this.mPermissionDialog != null) {
                                            SmartWatchSearchActivity.this.mPermissionDialog.cancel();
                                            mPermissionDialog = null;
                                        }
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (SmartWatchSearchActivity.this.mPermissionDialog != null) {
                                            SmartWatchSearchActivity.this.mPermissionDialog.cancel();
                                            mPermissionDialog = null;
                                        }
                                    }
                                });

                    }
                })
                .permissions(new String[]{"android.permission.RECORD_AUDIO"}).request();
    }

    /**
     * 语音识别监听
     */
    private class MyRecognizerDialogListener implements RecognizerDialogListener {

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Fragments are joined with commas, and the last one closes the array. Example:
            // fragments A, B and then last fragment C produce "[A,B,C]".
            if (!isLast) {
                mResultYYJson = mResultYYJson + results.getResultString() + ",";
            } else {
                mResultYYJson = mResultYYJson + results.getResultString() + "]";
            }

            if (isLast) {
                Gson gson = new Gson();

                // The JSON text is parsed into beans. The loop appends every element except the
                // last one, so with three elements only the first two are used.
                List<StockSearchYYBean> resultList = gson.fromJson(mResultYYJson,
                        new TypeToken<List<StockSearchYYBean>>() {
                        }.getType());
                StringBuilder result = new StringBuilder();

                for (int i = 0; i < resultList.size() - 1; i++) {
                    result.append(resultList.get(i).toString());
                }

                // Only non-empty text is written back. Writing it fires the text watcher, which
                // starts the debounced search; the cursor is then moved to the end.
                if (mEditText != null
                        && !"".equals(result.toString())) {
                    mEditText.setText(result.toString());
                    mEditText.setSelection(result.length());
                }

                // Reset so that the next utterance starts a fresh array.
                mResultYYJson = "[";
            }
        }

        @Override
        public void onError(SpeechError speechError) {
        }

    }

    @SuppressLint("CheckResult")
    @Override
    protected void onResume() {
        super.onResume();
        // On return to the screen with an empty box, the watchlist is reloaded, so changes made on
        // other screens show up.
        if(mEditText != null && VerifyUtils.isEmptyStr(mEditText.getText().toString())){
            disposable.add(mPresenter.getOptionalList()
                    .observeOn(SchedulerProvider.getInstance().computation())
                    .flatMap(optionalBeanList -> {
                        ArrayList<OptionalBean> abBeans = new ArrayList<>();
                        for (OptionalBean bean : optionalBeanList) {
                            if (!StockTypeUtils.isNDO(bean.getType()) &&
                                    !StockTypeUtils.isQH(bean.getType()) &&
                                    !StockTypeUtils.isHK(bean.getType()) &&
                                    !StockTypeUtils.isThird(bean.getType()) &&
                                    !StockTypeUtils.isBk(bean.getType()) &&
                                    !StockTypeUtils.isIndex(bean.getType())) {
                                abBeans.add(bean);
                            }
                        }
                        return Flowable.just(abBeans);
                    })
                    .observeOn(SchedulerProvider.getInstance().ui())

                    .subscribe(this::showHistory, throwable->{})
            );
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        // Shows the custom keyboard unless it is already up or the voice dialog is open. If voice
        // setup failed and `mYYDialog` is null, the keyboard is not shown here.
        if (!mKeyboard.isShowing()&&mYYDialog!=null&& !mYYDialog.isShowing()) {
            mKeyboard.show();
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (!mKeyboard.isShowing()&&mYYDialog!=null&& !mYYDialog.isShowing()) {
            // Under the same conditions, a fake touch-down and touch-up 20 ms apart at (1,1) are
            // sent to the edit text to give it focus as if the user had tapped it.
            long miTime = System.currentTimeMillis();
            MotionEvent event = MotionEvent.obtain(miTime, miTime, MotionEvent.ACTION_DOWN, 1f, 1f, 1);
            mEditText.onTouchEvent(event);
            event = MotionEvent.obtain(miTime, miTime + 20, MotionEvent.ACTION_UP, 1f, 1f, 1);
            mEditText.onTouchEvent(event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The adapter is released and set to null before `super.onDestroy()`. Subscriptions are
        // cleared afterwards so that pending watchlist results are dropped.
        hideKeyboard();
        if (mAdapter != null) {
            mAdapter.release();
            mAdapter = null;
        }
        super.onDestroy();
        if(disposable != null) {
            disposable.clear();
        }
        ToastUtils.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the custom keyboard, and a second Back closes the screen. `true` is
        // returned for every key, so no key event reaches the default handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mKeyboard != null && mKeyboard.isShowing()) {
                mKeyboard.dismiss();
            } else {
                finish();
            }
        }
        return true;
    }

    /**
     * 刷新完成后的回调
     */
    public void refreshComplete() {
        // Ends both pull directions and stamps the label with the current time in "MM/dd HH:mm:ss"
        // form.
        if (pullToRefreshListView != null){
            pullToRefreshListView.onPullDownRefreshComplete();
            pullToRefreshListView.onPullUpRefreshComplete();
            pullToRefreshListView.setLastUpdatedLabel(DateUtils.getDateString("MM/dd HH:mm:ss"));
        }
    }
}
