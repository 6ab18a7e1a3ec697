/*
 * Hosts the Level-2 order queue screen for one stock passed in by intent extras. It shows the
 * stock's name, price and change rate in a header, and embeds a LevelListsFragment that displays
 * the queues. onCreate reads the extras and prepares the fragment; initData then requests the
 * header quote and the user's Level-2 permission, and initViews attaches the fragment. While
 * resumed, the activity is NetworkManager's push receiver and subscribes over TCP to a key built
 * from code and market; onPause unsubscribes that key and clears the receiver. Pushed quotes reach
 * the header and fragment only when their id matches that key.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.level2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.thinkive.framework.storage.MemoryStorage;
import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.network.NetworkManager;
import com.drateto.core.network.TCPManager;
import com.drateto.core.response.QuoteResponse;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.SzyRequestUtil;
import com.jalvirex.android.aqf.utils.DateFormantUtil;
import com.jalvirex.android.quotation.bases.BaseQuotationActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.levelfragments.LevelListsFragment;
import com.jalvirex.android.quotation.utils.level2.HQLevel2Helper;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

/**
 * @des: Level-2买卖队列。
 */
public class LevelTwoListsActivity extends BaseQuotationActivity implements NetworkManager.IPush {
    /**
     * Market and code are combined as code + "." + lowercased market to form the subscription and
     * push key; for example, code 600000 with market SH gives 600000.sh.
     */
    private String mMarket;
    private String mCode;
    private String mName;
    private String mType;
    /**
     * The one fragment instance that receives refresh calls, the previous close and all forwarded
     * pushes.
     */
    private LevelListsFragment levelListsFragment;




    private ImageView mBackIV = null;
    private RelativeLayout mTitleLayout;

    private TextView mTitle;
    private ImageView mRefreshIv;
    private ProgressBar mProBar;
    private ImageView mLv2Introduce;

    private TextView mTextNameTv; // 个股名称
    private TextView mTextPriceTv; // 个股最新价
    private TextView mTextChangeRateTv; // 个股涨跌幅


    /**
     * Banner showing the remaining Level-2 days; initData's permission callback shows or hides it,
     * and the close icon hides it.
     */
    private RelativeLayout mLv2UsefulTimeRl;
    private TextView mLv2UsefulTimeTv;
    private ImageView mLv2UsefulTimeCloseIv;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_two_lists_layout);
        findViews();
        initObject();
        initData();
        initViews();
        setListeners();
    }

    private void initObject() {
        Intent intent = getIntent();
        mMarket = intent.getStringExtra("stockMarket");
        mCode = intent.getStringExtra("stockCode");
        mName = intent.getStringExtra("stockName");
        mType = intent.getStringExtra("stockType");
        // A fresh fragment is always built with the activity's extras. If the frame already holds
        // a LevelListsFragment, such as one the FragmentManager restored after recreation, that
        // instance replaces it, so initViews does not add a second copy.
        levelListsFragment = LevelListsFragment.newInstance();
        levelListsFragment.setArguments(intent.getExtras());
        if (getSupportFragmentManager().findFragmentById(R.id.activity_level_two_lists_frame) instanceof LevelListsFragment) {
            levelListsFragment = (LevelListsFragment) getSupportFragmentManager().findFragmentById(R.id.activity_level_two_lists_frame);
        }


    }

    @Override
    protected void findViews() {
        mTitleLayout = (RelativeLayout) findViewById(R.id.activity_level_two_lists_title_rl);
        mBackIV = (ImageView) findViewById(R.id.activity_level_two_lists_title_back);
        mTitle = (TextView) findViewById(R.id.activity_level_two_lists_title_tv);
        mRefreshIv = (ImageView) findViewById(R.id.activity_level_two_lists_title_refresh);
        mProBar = (ProgressBar) findViewById(R.id.activity_level_two_lists_title_progressbar_btn);
        mLv2Introduce = (ImageView) findViewById(R.id.activity_level_two_lists_introduce_refresh);

        mTextNameTv = (TextView) findViewById(R.id.activity_level_two_lists_name_tv);
        mTextPriceTv = (TextView) findViewById(R.id.activity_level_two_lists_price_tv);
        mTextChangeRateTv = (TextView) findViewById(R.id.activity_level_two_lists_change_rate_tv);


        mLv2UsefulTimeRl = (RelativeLayout) findViewById(R.id.activity_level_two_lists_useful_time_rl);
        mLv2UsefulTimeTv = (TextView) findViewById(R.id.activity_level_two_lists_useful_time_tv);
        mLv2UsefulTimeCloseIv = (ImageView) findViewById(R.id.activity_level_two_lists_useful_time_close_iv);
    }

    @Override
    protected void setListeners() {
        mBackIV.setOnClickListener(v -> finish());
        mRefreshIv.setOnClickListener(v -> {
                    // The spinner replaces the icon and the fragment is told to refresh; the icon
                    // comes back after a fixed 500 ms, whether or not the fragment's refresh has
                    // finished.
                    starRefresh();
                    doRefresh();
                    Handler handler = new Handler();
                    handler.postDelayed(this::stopRefresh, 500);
                }

        );
        mLv2Introduce.setOnClickListener(v -> {
            Intent intent = new Intent(LevelTwoListsActivity.this, LevelTwoIntroduceActivity.class);
            startActivity(intent);
        });
        // Closing only hides the banner for this activity instance; a new launch evaluates the
        // permission again.
        mLv2UsefulTimeCloseIv.setOnClickListener(v -> mLv2UsefulTimeRl.setVisibility(View.GONE));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registering as the push receiver before subscribing means the first pushes already find
        // this activity. The subscription is skipped when code or market is empty.
        NetworkManager.getInstance().setIPush(this);
        if (!TextUtils.isEmpty(mCode) && !TextUtils.isEmpty(mMarket)) {
            TCPManager.getInstance().subscribe(mCode + "." + mMarket.toLowerCase());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //退出此界面后取消订阅，不再接收推送
        if (!TextUtils.isEmpty(mCode) && !TextUtils.isEmpty(mMarket)) {
            // The key is built exactly as in onResume so the unsubscribe matches the earlier
            // subscription.
            TCPManager.getInstance().unsubscribe(new String[]{mCode + "." + mMarket.toLowerCase()});
        }
        // Clears the receiver so pushes stop reaching this activity while it is paused.
        NetworkManager.getInstance().setIPush(null);
    }

    /**
     * 刷新买卖队列数据
     */
    private void doRefresh() {
        // The refresh button delegates to the fragment; the header itself is refreshed only by
        // initData and by pushes.
        levelListsFragment.onRefresh();
    }

    private void starRefresh() {
        mRefreshIv.setVisibility(View.GONE);
        mProBar.setVisibility(View.VISIBLE);
    }

    private void stopRefresh() {
        mRefreshIv.setVisibility(View.VISIBLE);
        mProBar.setVisibility(View.GONE);
    }




    @Override
    protected void initData() {
        //刷新标题头的内容。
        SzyRequestUtil.getInstance().getStockSubType(mMarket, mCode, new ICallBack() {
            @Override
            public void successCallBack(Object object) {
                // The first quote item in the response is treated as this stock; its previous
                // close goes to the fragment, presumably as the reference price for the queues.
                QuoteResponse quoteResponse = (QuoteResponse) object;
                QuoteItem item = quoteResponse.quoteItems.get(0);
                showStockDetail(item.lastPrice, item.changeRate, item.upDownFlag);
                if (levelListsFragment != null) {
                    levelListsFragment.setYesterdayClose(item.preClosePrice);
                }
            }

            @Override
            public void failCallBack(String errorCode, String errorMsg) {

            }
        });

        //用户权限查询
        HQLevel2Helper.queryUserHSPermissions(this, new ICallBack() {
            @Override
            public void successCallBack(Object object) {
                MemoryStorage ms = HQLevel2Helper.getMemoryStorage();
                if (ms != null) {
                    // The stored expiry is decrypted and compared with today's short date to get
                    // the remaining days.
                    String expireTime = ms.getDecryptData(HQLevel2Helper.LEVEL2_EXPIRE_TIME_KEY);
                    String currentDate = DateFormantUtil.getStringDateShort();
                    long day = DateFormantUtil.getDays(expireTime, currentDate);
                    // Zero or negative days hides the banner; a positive count shows it, so 5 days
                    // displays "level-2剩余5天".
                    if (day <= 0) {
                        //权限到期，权限不足，不显示产品到期内容
                        runOnUiThread(() -> {
                            // Null checks guard the UI update, which runOnUiThread posts to the
                            // main thread.
                            if (mLv2UsefulTimeRl != null) {
                                mLv2UsefulTimeRl.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        //权限正常，显示产品到期内容
                        runOnUiThread(() -> {
                            if (mLv2UsefulTimeRl != null) {
                                mLv2UsefulTimeRl.setVisibility(View.VISIBLE);
                                mLv2UsefulTimeTv.setText("level-2" + "剩余" + day + "天");
                            }
                        });
                    }
                }

            }

            @Override
            public void failCallBack(String errorCode, String errorMsg) {
                // A failed permission query also hides the banner, so it never stays visible after
                // an error.
                runOnUiThread(() -> {
                    if (mLv2UsefulTimeRl != null) {
                        mLv2UsefulTimeRl.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void showStockDetail(String price, String rate, String upDown) {
        // The name is set only when non-empty, leaving any earlier text in place.
        if (mTextNameTv != null && !TextUtils.isEmpty(mName)) {
            mTextNameTv.setText(mName);
        }

        if (mTextPriceTv != null) {
            // An empty price shows the tk_hq_bars placeholder string instead of blank text.
            mTextPriceTv.setText(TextUtils.isEmpty(price) ? getResources().getString(R.string.tk_hq_bars) : price);
        }

        // The rate is written only when both it and the flag are non-empty, and the flag is
        // exactly "-" or "+"; for example, rate 1.25 with "+" shows "+1.25%", while any other flag
        // keeps the previous text.
        if (mTextChangeRateTv != null && !TextUtils.isEmpty(rate) && !TextUtils.isEmpty(upDown)) {
            if ("-".equals(upDown)) {
                mTextChangeRateTv.setText("-" + rate + "%");
            } else if ("+".equals(upDown)) {
                mTextChangeRateTv.setText("+" + rate + "%");
            }
        }
    }

    @Override
    protected void initViews() {
        if (!TextUtils.isEmpty(mName)) {
            mTextNameTv.setText(mName);
        }
        // Adds the fragment only if the frame does not already hold this instance, which pairs
        // with the reuse check in initObject.
        if (getSupportFragmentManager().findFragmentById(R.id.activity_level_two_lists_frame) != levelListsFragment) {
            getSupportFragmentManager().beginTransaction().add(R.id.activity_level_two_lists_frame, levelListsFragment).commit();
        }
    }





    /**
     * 此界面的tcp socket请求回调
     */
    @Override
    public void push(QuoteItem quoteItem, ArrayList<OrderQuantityItem> arrayList, ArrayList<OrderQuantityItem> arrayList1) {
        //刷新头部数据
        if (quoteItem != null && !TextUtils.isEmpty(mCode) && !TextUtils.isEmpty(mMarket)
                && !checkLV2PushID(quoteItem.id, mCode + "." + mMarket.toLowerCase())) {
            // Reached only for a non-null quote whose id equals this screen's code.market key,
            // because checkLV2PushID returns false only on a match. The header is updated and the
            // fragment receives the quote together with both order lists.
            showStockDetail(quoteItem.lastPrice, quoteItem.changeRate, quoteItem.upDownFlag);
            if (levelListsFragment != null) {
                levelListsFragment.push(quoteItem, arrayList, arrayList1);
            }
        }
    }

    @Override
    public void pushHttp(QuoteResponse quoteResponse) {
        // HTTP pushes go straight to the fragment, with no id check and no header update.
        if (levelListsFragment != null) {
            levelListsFragment.pushHttp(quoteResponse);
        }
    }

    /**
     * Returns true, meaning reject, when either id is empty or when the ids differ. For example,
     * 600000.sh against 600000.sz returns true, while two equal non-empty ids return false.
     */
    private boolean checkLV2PushID(String stockId1, String stockId2) {
        if (TextUtils.isEmpty(stockId1) || TextUtils.isEmpty(stockId2))
            return true;
        else if (!stockId1.equals(stockId2))
            return true;
        else return false;
    }


}
