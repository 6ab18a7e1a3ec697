/*
 * Screen for searching stocks, with a custom keyboard in place of the system one. Each edit to the
 * search field cancels any pending search and posts a new one 500 ms later, so only the last
 * keystroke in a burst reaches the presenter. An empty field shows the saved history list instead.
 * Results and history share one adapter and one header text view. A single hit, the keyboard
 * confirm key or the IME next action opens the details screen with the whole list and index 0.
 * Voice input is gated by the RECORD_AUDIO permission; recognized text goes into the field, which
 * drives the same debounced search.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.search;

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
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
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
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.quotation.bases.BaseQuotationActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.search.adapter.StockCodeSearchAdapter;
import com.jalvirex.android.quotation.taskdetails.activitys.search.bean.StockSearchYYBean;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.utils.ToastUtils;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;
import java.util.List;

public class StockSearchActivityT extends BaseQuotationActivity implements StockSearchTaskContract.ISearchView {
    private KeyboardManager mKeyboard;
    private EditText mEditText;
    private View mCleanEditView, mSearchedImg, mSearchingImg;
    private View mYYView;
    /**
     * Trimmed copy of the field text, set in onTextChanged, initData and cleanEditTv. doSearch
     * reads it without a null check; it is non-null there because the runnable is only posted
     * after onTextChanged has assigned it.
     */
    private String mEditContent;
    private RecognizerDialog mYYDialog;
    private ImageView mCancelBt;
    private StockCodeSearchAdapter mAdapter;
    private StockSearchPresenter mPresenter;

    /**
     * Debounce delay in milliseconds. Typing "600" quickly reposts the runnable on each key, so
     * the search runs once, 500 ms after the final "0".
     */
    private static final int INPUTOUTOFTIME = 500;

    private PullToRefreshListView pullToRefreshListView;

    private ListView mListView;
    private TextView mHeadTipTv;
    private LinearLayout mNoHistoryLl;
    private View mLVCleanHistory, mFootView;
    private static final String NO_HISTORY = "暂无历史记录";
    private static final String HAVE_HISTORY = "查询记录";
    private static final String NO_SEARCH = "无相关股票";
    private static final String HAVE_SEARCH = "相关股票";

    private Dialog mPermissionDialog;

    /**
     * Static lambda, so it holds no reference to an activity instance. It reports a non-zero init
     * code with a toast on the initializer's context.
     */
    private static final InitListener M_INIT_LISTENER = code -> {
        if (code != 0) {
            Toast.makeText(JalvirexInitializer.getInstance().getContext(), "初始化失败，错误码：" + code, Toast.LENGTH_SHORT).show();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // findViews must run before iniObject, because the keyboard binds to mEditText. iniObject
        // must run before setListeners, which dereferences mPresenter and mKeyboard.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_code_search_t);
        findViews();
        iniObject();
        initViews();
        setListeners();
        initData();
    }

    private void iniObject() {
        // Defaults to true; only the exact extra string "false" turns it off.
        boolean isNeedAddImg = true;
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("isNeedAddImg")) {
            String isNeedAddImgstr = intent.getStringExtra("isNeedAddImg");
            if ("false".equals(isNeedAddImgstr)) {
                isNeedAddImg = false;
            } else {
                isNeedAddImg = true;
            }
        }
        // Keeps the system soft keyboard hidden, so the custom keyboard below is the one the user
        // sees.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mKeyboard = KeyboardTools.initKeyBoard(this, mEditText, (short) 2);
        String keyboardStyle = QuotationConfigUtils.getConfigValue("STOCK_SEACH_KEYBOARD_STYLE");
        // A config value of "0" selects theme 1; any other value, including a missing one, selects
        // theme 2.
        if ("0".equals(keyboardStyle)) {
            mKeyboard.setTheme((short) 1);
        } else {
            mKeyboard.setTheme((short) 2);
        }
        mKeyboard.setTransSystemKeyboard(this, true);
        mPresenter = new StockSearchPresenter(this);
        mAdapter = new StockCodeSearchAdapter(this, isNeedAddImg);
        // If the recognizer cannot be built, mYYDialog stays null. showYYDialog then shows
        // nothing, and onResume and onPostResume no longer auto-open the keyboard, since both
        // require a non-null dialog.
        try {
            initYYDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initYYDialog() {
        mYYDialog = new RecognizerDialog(this, M_INIT_LISTENER);
        mYYDialog.setParameter("language", "zh_cn");
        mYYDialog.setParameter("accent", "mandarin");
        mYYDialog.setListener(dialogListener);
    }

    @Override
    public void setPresenter(StockSearchTaskContract.ISearchPresenter presenter) {
        // The cast throws ClassCastException for any ISearchPresenter that is not a
        // StockSearchPresenter.
        mPresenter = (StockSearchPresenter) presenter;
    }

    /**
     * Posts to the main looper so doSearch touches views on the UI thread. The single runnable
     * instance lets every removeCallbacks call cancel the pending search.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable runnable = this::doSearch;

    @Override
    protected void findViews() {
        mEditText = findViewById(R.id.search_edittext);
        mEditText.setEnabled(true);
        mSearchedImg = findViewById(R.id.search_imageview);
        mSearchingImg = findViewById(R.id.sesrch_pro);
        mCleanEditView = findViewById(R.id.search_imageview_clean);
        mYYView = findViewById(R.id.search_imageview_auodio);
        mCancelBt = findViewById(R.id.btn_cancel);
        mHeadTipTv = findViewById(R.id.search_head_tip_tv);
        mNoHistoryLl = findViewById(R.id.tk_hq_activity_search_no_data_ll);

        pullToRefreshListView = findViewById(R.id.search_listview);
        // Both pull directions start disabled. showResult turns pull-load on only when results are
        // non-empty, and showHistory turns it off again.
        mListView = pullToRefreshListView.getRefreshableView();
        pullToRefreshListView.setPullLoadEnabled(false);
        pullToRefreshListView.setPullRefreshEnabled(false);

        mListView.setDivider(null);
        // The footer is inflated and added here, before initViews calls setAdapter. Only its inner
        // layout is registered with the presenter, while the outer view's visibility is toggled to
        // show or hide it.
        mLVCleanHistory = LayoutInflater.from(this).inflate(R.layout.fragment_search_list_footer, null);
        mFootView = mLVCleanHistory.findViewById(R.id.fragement_search_listfooter_ll);
        mListView.addFooterView(mLVCleanHistory);


    }

    @Override
    protected void setListeners() {
        mPresenter.registerListener(7974913, mCleanEditView);
        mPresenter.registerListener(7974913, mYYView);
        mPresenter.registerListener(7974913, mCancelBt);
        mPresenter.registerListener(7974913, mFootView);
        mPresenter.registerListener(7974916, mListView);

        mPresenter.registerListener(999, pullToRefreshListView);

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Cancels the pending search before the text changes, so a search never runs
                // against text that is being edited.
                handler.removeCallbacks(runnable);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mEditContent = s.toString().trim();
                // Every edit restarts paging at page 1, whether or not a search follows.
                mPresenter.setCurrentPage(1);
                if (mEditContent.length() == 0) {// The Text of mEditText has
                    // cleaned
                    mYYView.setVisibility(View.GONE);
                    mCleanEditView.setVisibility(View.GONE);

                    handler.removeCallbacks(runnable);
                    // Title "历史记录"
                    showHistory(mPresenter.getHistoryList());
                } else {
                    // Clears stale results at once, so the old list is not acted on during the 500
                    // ms wait.
                    mPresenter.clearSearchList();
                    mYYView.setVisibility(View.GONE);
                    mCleanEditView.setVisibility(View.VISIBLE);
                    // Search after the input delay
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, INPUTOUTOFTIME);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {

                //对应是否收起键盘
                if (mPresenter != null && mPresenter.getAdapterList().size() > 0) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null && imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    mPresenter.insertHistory(0);
                    Intent intent1 = new Intent(StockSearchActivityT.this, StockDetailsFragmentsActivity.class);
                    intent1.putExtra("StockListIndex", 0);
                    intent1.putParcelableArrayListExtra("StockList", mPresenter.getAdapterList());
                    startActivity(intent1);
                } else {
                    ToastUtils.Toast(StockSearchActivityT.this, "请搜索一只股票!");
                }
                return true;
            }
            return false;
        });

        mKeyboard.setKeyCodeListener(keyCode -> {
            // 对应键盘窗口的确认按钮事件
            if (keyCode == -3) {
                // Same path as the IME next action, except hideKeyboard also dismisses the custom
                // keyboard.
                if (mPresenter != null && mPresenter.getAdapterList().size() > 0) {
                    hideKeyboard();
                    mPresenter.insertHistory(0);
                    Intent intent1 = new Intent(StockSearchActivityT.this, StockDetailsFragmentsActivity.class);
                    intent1.putExtra("StockListIndex", 0);
                    intent1.putParcelableArrayListExtra("StockList", mPresenter.getAdapterList());
                    startActivity(intent1);
                } else {
                    ToastUtils.Toast(StockSearchActivityT.this, "请搜索一只股票!");
                }
            }
        });

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // if we scrolling the listview, we hide the keyboard
                if (mKeyboard != null && mKeyboard.isShowing()) {
                    mKeyboard.dismiss();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    protected void initData() {
        // Runs after setListeners, so setText fires onTextChanged and a passed key_word gets the
        // normal debounced search.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null
                && bundle.containsKey("key_word")) {
            mEditContent = bundle.getString("key_word");
            mEditText.setText(mEditContent);
        }
    }

    @Override
    protected void initViews() {
        mListView.setAdapter(mAdapter);
    }

    @Override
    public Context getContext() {
        return this;
    }



    @Override
    public void showKeyboard() {

    }

    @Override
    public void hideKeyboard() {
        // Dismisses both keyboards, because either may be up depending on theme and
        // system-keyboard switching.
        if (mKeyboard != null && mKeyboard.isShowing()) {
            mKeyboard.dismiss();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    @Override
    public void doSearch() {
        // Skips empty text. This guards direct calls as well as the debounced runnable.
        if (mEditContent.length() > 0) {
            mPresenter.setCurrentPage(1);
            searchStart();// Showing Progress
            mPresenter.startSearch(mEditContent, false);
        }
    }

    @Override
    public void showResult(ArrayList<OptionalBean> beans, String mSearchKey) {
        // Ends the progress icon and completes any pull state before the list is updated.
        searchStop();
        if (beans == null || beans.size() == 0) {
            mHeadTipTv.setText(NO_SEARCH);
        } else {
            mHeadTipTv.setText(HAVE_SEARCH);
            // Paging is allowed only when there is something to page past.
            pullToRefreshListView.setPullLoadEnabled(true);
        }
        // Argument GONE shows the header and hides the empty-history panel; the footer is hidden
        // too, since it belongs to the history list.
        showHistory(View.GONE);

        mLVCleanHistory.setVisibility(View.GONE);

        if (mAdapter != null) {
            // Passes the current trimmed field text, not the mSearchKey argument, to the adapter.
            mAdapter.setDataList(beans, mEditContent);
            mAdapter.notifyDataSetChanged();
        }

        // Exactly one hit skips the list: it is saved to history and its details open at once.
        if (beans != null && beans.size() == 1) {
            mPresenter.insertHistory(0);
            Intent intent = new Intent(StockSearchActivityT.this, StockDetailsFragmentsActivity.class);
            intent.putExtra("StockListIndex", 0);
            intent.putParcelableArrayListExtra("StockList", beans);
            startActivity(intent);
        }
    }

    @Override
    public void cleanEditTv() {
        // setText fires onTextChanged, which already shows history for empty text. The call below
        // shows it a second time.
        mEditContent = "";
        mEditText.setText(mEditContent);
        showHistory(mPresenter.getHistoryList());
    }



    @Override
    public void searchStop() {
        // Progress icon hidden and static search icon shown. searchStart does the reverse.
        if (mSearchingImg.getVisibility() == View.VISIBLE) {
            mSearchingImg.setVisibility(View.GONE);
        }
        if (mSearchedImg.getVisibility() == View.GONE) {
            mSearchedImg.setVisibility(View.VISIBLE);
        }
        refreshComplete();
    }

    @Override
    public void searchStart() {
        if (mSearchingImg.getVisibility() == View.GONE) {
            mSearchingImg.setVisibility(View.VISIBLE);
        }
        if (mSearchedImg.getVisibility() == View.VISIBLE) {
            mSearchedImg.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHistory(ArrayList<OptionalBean> historyBeans) {
        // History is not paged, so pull-load is always turned off here.
        pullToRefreshListView.setPullLoadEnabled(false);
        // A null or empty list shows the empty-history panel and hides the footer.
        if (historyBeans == null || historyBeans.size() <= 0) {
            // No history records: show the empty tip
            if (mSearchingImg.getVisibility() == View.VISIBLE) {
                mSearchingImg.setVisibility(View.GONE);
            }
            if (mSearchedImg.getVisibility() == View.GONE) {
                mSearchedImg.setVisibility(View.VISIBLE);
            }
            showHistory(View.VISIBLE);
            mLVCleanHistory.setVisibility(View.GONE);

        } else {
            // Title "查询记录"
            if (mSearchingImg.getVisibility() == View.VISIBLE) {
                mSearchingImg.setVisibility(View.GONE);
            }
            if (mSearchedImg.getVisibility() == View.GONE) {
                mSearchedImg.setVisibility(View.VISIBLE);
            }

            // A non-empty list gets the history header and the visible footer.
            mHeadTipTv.setText(HAVE_HISTORY);
            showHistory(View.GONE);
            mLVCleanHistory.setVisibility(View.VISIBLE);
        }
        // A null key tells the adapter these rows are history, not matches for a search term.
        mAdapter.setDataList(historyBeans, null);
        mAdapter.notifyDataSetChanged();
    }

    private void showHistory(int isVisiable) {
        // VISIBLE shows the empty-history panel and hides the header; any other value does the
        // opposite.
        if (isVisiable == View.VISIBLE) {
            mHeadTipTv.setVisibility(View.GONE);
            mNoHistoryLl.setVisibility(View.VISIBLE);
        } else {
            mHeadTipTv.setVisibility(View.VISIBLE);
            mNoHistoryLl.setVisibility(View.GONE);
        }
    }

    @Override
    public String getSearchKey() {
        // Returns the raw untrimmed text, unlike mEditContent, or "" when the field is missing.
        return mEditText != null ? mEditText.getText().toString() : "";
    }

    @Override
    public BaseAdapter getSearchAdapter() {
        return mAdapter;
    }

    private RecognizerDialogListener dialogListener = new RecognizerDialogListener() {
        public void onResult(RecognizerResult results, boolean isLast) {
            // Builds a JSON array from the partial results. Each non-final chunk ends with ",",
            // and the final one closes with "]", so chunks A then B (last) give "[A,B]".
            if (!isLast) {
                mResultYYJson = mResultYYJson + results.getResultString() + ",";
            } else {
                mResultYYJson = mResultYYJson + results.getResultString() + "]";
            }
            if (isLast) {
                Gson gson = new Gson();
                List<StockSearchYYBean> resultList = gson.fromJson(mResultYYJson, new TypeToken<List<StockSearchYYBean>>() {
                }.getType());
                StringBuilder result = new StringBuilder();
                // Joins the toString of every parsed segment except the final one.
                for (int i = 0; i < resultList.size() - 1; i++) {
                    StockSearchYYBean stockSearchYYBean = resultList.get(i);
                    result.append(stockSearchYYBean.toString());
                }

                if (mEditText != null) {
                    // Empty recognized text leaves the field as it is. Otherwise setText triggers
                    // the debounced search, and the cursor moves to the end.
                    if (!"".equals(result.toString())) {
                        mEditText.setText(result.toString());
                        mEditText.setSelection(result.length());
                    }
                }
                // Resets the buffer to an open bracket for the next recognition session.
                mResultYYJson = "[";
            }
        }

        public void onError(SpeechError error) {
        }

    };

    /**
     * Accumulator for recognizer chunks. It must start as "[" so the joined text parses as an
     * array.
     */
    String mResultYYJson = "[";

    @Override
    public void showYYDialog() {
        // Closes both keyboards before the permission prompt or the voice dialog appears.
        hideKeyboard();
        TKPermission
                .with(this)
                .callback(
                        new IPermissionCallback() {
                            @Override
                            public void onGrant() {
                                if (mYYDialog != null) {
                                    mYYDialog.show();

                                    // The lookup by tag runs after show(), when the dialog window
                                    // and its views exist; the view is hidden only if found.
                                    if (mYYDialog.getWindow() != null) {
                                        TextView txt = (TextView) mYYDialog.getWindow().getDecorView().findViewWithTag("textlink");
                                        if (txt != null) {
                                            txt.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onDenied(List<String> deniedPermissions) {
                            }

                            @Override
                            public void needShowRationale(List<String> permissions) {
                                // Offers the app's system details settings. Both buttons cancel
                                // the dialog and clear the field, so a later rationale builds a
                                // fresh one.
                                mPermissionDialog = DialogUtils.showChooseDialog(StockSearchActivityT.this, "当前没有权限，是否去管理界面", v -> {
                                    Intent intent = new Intent();
                                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    Uri uri = Uri.fromParts("package",
                                            getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);

                                    if (mPermissionDialog != null) {
                                        mPermissionDialog.cancel();
                                        mPermissionDialog = null;
                                    }
                                }, v -> {
                                    if (mPermissionDialog != null) {
                                        mPermissionDialog.cancel();
                                        mPermissionDialog = null;
                                    }
                                });
                            }
                        })
                .permissions(
                        new String[]{android.Manifest.permission.RECORD_AUDIO})
                .request();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning with an empty field rebuilds the history list, which may have changed while
        // details were open.
        if (mEditText != null && VerifyUtils.isEmptyStr(mEditText.getText().toString())) {
            showHistory(mPresenter.getHistoryList());
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // The keyboard auto-opens only when no voice dialog or adapter dialog is showing. A null
        // recognizer dialog also suppresses it.
        if (!mKeyboard.isShowing() && mYYDialog != null && !mYYDialog.isShowing() && mAdapter != null && !mAdapter.isShowDialog()) {
            mKeyboard.show();
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (!mKeyboard.isShowing() && mYYDialog != null && !mYYDialog.isShowing() && mAdapter != null && !mAdapter.isShowDialog()) {
            // Under the same conditions, sends a synthetic down and up touch at (1,1), 20 ms
            // apart, to the field so it handles a tap after resume.
            long downTime = System.currentTimeMillis();
            MotionEvent downEvent = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 1f, 1f, KeyEvent.META_SHIFT_ON);
            mEditText.onTouchEvent(downEvent);
            MotionEvent upEvent = MotionEvent.obtain(downTime, downTime + 20, MotionEvent.ACTION_UP, 1f, 1f, KeyEvent.META_SHIFT_ON);
            mEditText.onTouchEvent(upEvent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending search first; otherwise doSearch could run after mPresenter is set
        // to null below.
        handler.removeCallbacks(runnable);
        hideKeyboard();
        if (mAdapter != null) {
            mAdapter.release();
            mAdapter = null;
        }
        if (mPresenter != null) {
            mPresenter.release();
            mPresenter = null;
        }
        // Detaches the listener from the recognizer dialog and drops both references.
        dialogListener = null;
        if (mYYDialog != null) {
            mYYDialog.setListener(null);
        }
        mYYDialog = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //当点击的是返回键的时候，让键盘消失
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back press closes the keyboard, and a second one finishes the screen.
            if (mKeyboard != null && mKeyboard.isShowing()) {
                mKeyboard.dismiss();
            } else {
                finish();
            }
        }
        return true;
    }

    /**
     * 下来刷新完成
     */
    public void refreshComplete() {
        // Completes both pull directions and stamps the label with the current time in MM/dd
        // HH:mm:ss form.
        if (pullToRefreshListView != null) {
            pullToRefreshListView.onPullDownRefreshComplete();
            pullToRefreshListView.onPullUpRefreshComplete();
            pullToRefreshListView.setLastUpdatedLabel(DateUtils.getDateString("MM/dd HH:mm:ss"));
        }
    }
}
