/*
 * Lets the user search for a stock to compare, and hands the chosen one back by storing its code,
 * market, name and type in StockContrastListActiivity.CallBackCacheMap before finishing. Typing is
 * debounced: every edit cancels the pending runnable, and non-empty text schedules it again 500 ms
 * later, so searchStockCach runs once the user pauses. Each search asks StockCodeSearchModuleImpl
 * for page 1 with 20 rows, fills the adapter from its callback, and switches between the spinner,
 * the result view and the no-result view. A custom keyboard replaces the system one; it is shown
 * on resume and dismissed on pause.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.constract.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.android.jalvirex.framework.keyboard.KeyboardTools;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.quotation.bases.BaseQuotationActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.search.adapter.StockCodeSearchAdapter;
import com.jalvirex.android.quotation.taskdetails.activitys.search.module.StockCodeSearchModuleImpl;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

/**
 * 描述:个股对比个股搜索页面
 */
public class StockConstrastSearchActivity extends BaseQuotationActivity implements View.OnClickListener, AdapterView.OnItemClickListener, View.OnTouchListener {
    private static final String TAG = "zk_StockConstrastSearchActivity_";

    /**
     * Debounce delay, in milliseconds, between the last edit and the search request.
     */
    private static final int INPUT_OUT_OF_TIME = 500;
    private View mAboutTv;
    private View mNoSearchView;
    private ImageButton cancalBt;//取消按钮
    private EditText mEditText; //输入框
    private ImageView cleanlImg; //清空按钮
    private ImageView searchImg; //搜索图标
    private ProgressBar progressBar;//进度条
    private ListView listView;//搜索结果列表
    private String mEditContent;//输入框文本值
    private StockCodeSearchModuleImpl mStockCodeSearchService;
    private StockCodeSearchAdapter mAdapter;
    private KeyboardManager mKeyboard;
    private Handler handler = new Handler();
    /**
     * Market filter passed to each search. It switches to 1 once IS_NEED_GG_SEARCH is false and
     * does not go back to 3 while this activity lives.
     */
    private int marketType = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stockcontrast_search);

        // findViews must run before initObj, which binds the keyboard to mEditText. initObj must
        // run before initViews, which sets mAdapter on the list.
        findViews();
        initObj();
        initViews();
        setListeners();
    }

    private void initObj() {
        mStockCodeSearchService = new StockCodeSearchModuleImpl();
        mAdapter = new StockCodeSearchAdapter(this, false);
        //设置类型
        mStockCodeSearchService.setSearchStockType(QuotationConfigUtils.getConfigValue("CONTRAST_SEARCH_TYPE"));
        //隐藏系统软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mKeyboard = KeyboardTools.initKeyBoard(this, mEditText, (short) 2);
        // Theme 1 is used only for the config value 0; any other value, including none, selects
        // theme 2.
        if ("0".equals(QuotationConfigUtils.getConfigValue("STOCK_SEACH_KEYBOARD_STYLE"))) {
            mKeyboard.setTheme((short) 1);
        } else {
            mKeyboard.setTheme((short) 2);
        }
        mKeyboard.setTransSystemKeyboard(this, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The keyboard is shown only when it is not already visible, so returning to the page does
        // not show it a second time.
        if (mKeyboard != null) {
            if (!mKeyboard.isShowing())
                mKeyboard.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mKeyboard != null) {
            if (mKeyboard.isShowing())
                mKeyboard.dismiss();
        }
    }

    @Override
    protected void findViews() {
        cancalBt = (ImageButton) findViewById(R.id.btn_cancel);
        progressBar = (ProgressBar) findViewById(R.id.sesrch_pro);
        searchImg = (ImageView) findViewById(R.id.search_imageview);
        mEditText = (EditText) findViewById(R.id.search_edittext);
        cleanlImg = (ImageView) findViewById(R.id.search_imageview_clean);
        listView = (ListView) findViewById(R.id.stockcontrast_listview);
        mAboutTv = findViewById(R.id.stockcontrast_about_fl);
        mNoSearchView = findViewById(R.id.search_nohistory);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void setListeners() {
        cleanlImg.setOnClickListener(this);
        cancalBt.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnTouchListener(this);
        mEditText.setOnTouchListener(this);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before every edit, so a search queued for the previous text is dropped;
                // typing 6, 60 and 600 within 500 ms of each other yields one search, for 600.
                handler.removeCallbacks(runnable);

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mEditContent = mEditText.getText().toString();
                // Empty text cancels any queued search and lets searchStockCach restore the search
                // icon and hide the no-result view; the adapter's list is then emptied directly.
                if (mEditContent.length() == 0) {
                    cleanlImg.setVisibility(View.GONE);
                    handler.removeCallbacks(runnable);
                    searchStockCach();
                    mAdapter.getDataList().clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    cleanlImg.setVisibility(View.VISIBLE);
                    handler.postDelayed(runnable, INPUT_OUT_OF_TIME);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initViews() {
        listView.setAdapter(mAdapter);

    }

    private void searchStockCach() {
        // Every search starts again at page 1.
        mStockCodeSearchService.setCurrentPage(1);
        if (mEditContent.length() > 0) {

            startSearching();
            // Previous results are cleared before the new request is sent.
            mStockCodeSearchService.clearSearchList();
            mAdapter.notifyDataSetChanged();
            if ("false".equals(QuotationConfigUtils.getConfigValue("IS_NEED_GG_SEARCH"))) {
                marketType = 1;
            }

            mStockCodeSearchService.setPageSize(20);
            mStockCodeSearchService.getSearchList(mEditContent, mStockCodeSearchService.getmCurrentPage(), mStockCodeSearchService.getPageSize(), false, null, marketType, new ICallBack() {
                @SuppressWarnings("unchecked")
                @Override
                public void successCallBack(Object obj) {
                    try {
                        if (obj != null) {
                            ArrayList<OptionalBean> list = (ArrayList<OptionalBean>) obj;
                            // A non-empty result shows the header view and hides the no-result
                            // view; an empty list does the reverse.
                            if (list.size() > 0) {
                                mAboutTv.setVisibility(View.VISIBLE);
                                mNoSearchView.setVisibility(View.GONE);
                            } else {
                                mAboutTv.setVisibility(View.GONE);
                                mNoSearchView.setVisibility(View.VISIBLE);
                            }

                            mAdapter.setDataList(list, mEditContent);
                            mAdapter.notifyDataSetChanged();
                            stopSearching();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void failCallBack(String errorNo, String errorMsg) {
                    // A failed request only swaps the spinner back for the search icon.
                    stopSearching();
                }
            });
        } else {
            int len = mEditContent.length();
            stopSearching();
            mNoSearchView.setVisibility(View.GONE);
        }


    }


    /**
     * 正在搜索
     */
    private void startSearching() {
        searchImg.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 完成搜索
     */
    private void stopSearching() {
        searchImg.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_imageview_clean) {//清空文本框的文字
            // Clearing the text fires afterTextChanged with empty content, which hides this icon
            // and empties the result list.
            mEditText.setText("");
        }
        if (v.getId() == R.id.btn_cancel) {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OptionalBean tableBean;

        tableBean = (OptionalBean) parent.getAdapter().getItem(position);


        // The extras are put on this activity's own launch Intent and no setResult is made, so the
        // choice reaches the caller through CallBackCacheMap.
        Intent intent = getIntent();
        intent.putExtra("stock_code", tableBean.getCode());
        intent.putExtra("stock_name", tableBean.getName());
        intent.putExtra("stock_market", tableBean.getMarket());
        // The numeric type becomes a string by concatenation with an empty string.
        intent.putExtra("stock_type", "" + tableBean.getType());

        // 使用Map存放选中结果
        StockContrastListActiivity.CallBackCacheMap.setCallBackData(tableBean.getCode(), tableBean.getMarket(), tableBean.getName(), tableBean.getType());
        finish();
    }

    /**
     * Created along with the instance, before setListeners runs, so the TextWatcher always has a
     * non-null runnable to cancel or post.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            searchStockCach();
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key is consumed without calling super, so the back key does not close the page;
        // only the cancel button or a picked result calls finish here.
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves touches on the list and on the input to their normal handling.
        return false;
    }
}
