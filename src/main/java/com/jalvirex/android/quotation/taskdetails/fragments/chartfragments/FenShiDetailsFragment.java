/*
 * Shows one stock's intraday trade-detail screen: a header with name, latest price, change percent
 * and volume, and a list of individual trades below it. The stock identity is read from the
 * fragment arguments in initObject. The presenter then reads it back through the getters when it
 * loads data. Base quotes arrive in showBaseData and fill the header. Trade rows arrive in
 * showDetailsData and go into the adapter silently; updateDetailsUi later repaints the list on the
 * UI thread. Lifecycle callbacks are forwarded to the presenter so it can start, stop and release
 * its work.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.SzyTransUtil;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.adapter.FenShiDetailsAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.controller.MyLinearLayoutManager;
import com.jalvirex.android.quotation.views.DividerGridItemDecoration;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.tk_hq_quotation.R;

import io.reactivex.internal.operators.flowable.FlowableError;

/**
 * 分时成交页面
 */

public class FenShiDetailsFragment extends BaseTkHqFragment implements FenShiDetailsContract.DetailsView,
        BackPressInterface {
    /**
     * Header and list views, looked up once in findViews; the show methods null-check them before
     * use.
     */
    private ImageView mBackIv;
    private TkAutoTextView mStockName;
    private TextView mNowPrice, mUpPercent;
    private TkAutoTextView mAmount;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private FenShiDetailsAdapter mAdapter;

    /**
     * Can be injected through setPresenter before initObject runs; otherwise initObject creates a
     * default presenter.
     */
    private FenShiDetailsContract.DetailsPresenter mPresenter;

    private Bundle mBundle;

    /**
     * Latest base quote and trade list, kept so the presenter can read them back through
     * getBaseFieldBean and getDealBean.
     */
    private StockFieldBean fieldBean;
    private DealDetailsBean detailsBean;

    /**
     * Empty defaults apply only when no arguments are set; Bundle.getString returns null for a
     * missing key, so these fields can end up null.
     */
    private String mName = "", mCode = "", mMarket = "", mSzyMarket = "", mType = "", mSubtype = "";
    /**
     * Stays 9 when there are no arguments; otherwise it is derived from the stock type string.
     */
    private int mTypeInt = 9;
    /**
     * Chooses whether the header price is compared with the previous settlement price or the
     * previous close.
     */
    private boolean isNdo;

    /**
     * Holds -1 until the first base quote arrives; after that the first previous close is kept and
     * later quotes never overwrite it.
     */
    private double yesterdayPrice = -1;

    @Override
    public void setPresenter(FenShiDetailsContract.DetailsPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_fenshi_details_layout;
    }

    @Override
    public void initObject() {
        mBundle = getArguments();
        if (mBundle != null) {
            mName = mBundle.getString("stockName");
            mMarket = mBundle.getString("stockMarket");
            mCode = mBundle.getString("stockCode");
            mType = mBundle.getString("stockType");
            mSubtype = mBundle.getString("subType");
            mTypeInt = StockTypeUtils.type2int(mType);
            // Needs mType and mMarket, so it must run after both are read.
            mSzyMarket = SzyTransUtil.transMarketToSzy(mType, mMarket);
            isNdo = StockTypeUtils.isNDO(mTypeInt);
        }
        // Keeps an injected presenter and only builds a default one when none was given.
        if (mPresenter == null) {
            mPresenter = new FenShiDetailsPresenter(this, getContext());
        }
    }

    @Override
    protected void findViews() {
        mBackIv = (ImageView) findViewById(R.id.fragment_hq_fenshi_details_layout_back_iv);
        mStockName = (TkAutoTextView) findViewById(R.id.fragment_hq_fenshi_details_layout_stock_name_tv);
        mNowPrice = (TextView) findViewById(R.id.fragment_hq_fenshi_details_layout_stock_now_tv);
        mUpPercent = (TextView) findViewById(R.id.fragment_hq_fenshi_details_layout_stock_percent_tv);
        mAmount = (TkAutoTextView) findViewById(R.id.fragment_hq_fenshi_details_layout_stock_amount_tv);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.fragment_hq_fenshi_details_layout_refresh);
        mRecyclerView = (RecyclerView) findViewById(R.id.fragment_hq_fenshi_details_layout_recycle_view);
    }

    @Override
    protected void setListeners() {
        // Each view is registered under a numeric id; the presenter decides what each id does.
        if (mPresenter != null) {
            mPresenter.registerListener(1, mBackIv);
            mPresenter.registerListener(9997, mSmartRefreshLayout);
            mPresenter.registerListener(9996, mSmartRefreshLayout);
            mPresenter.registerListener(9995, mRecyclerView);
        }
    }

    @Override
    protected void initData() {
        if (mPresenter != null) {
            // Loads the header quote first, then the trade list.
            mPresenter.loadPanKouData();
            mPresenter.loadDetailsData();
        }
    }

    @Override
    protected void initViews() {
        //去除item点击的动画
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        // All animation durations are set to zero and change animations are turned off, so a full
        // notifyDataSetChanged redraws rows in place without animating them.
        if (animator != null) {
            animator.setAddDuration(0);
            animator.setChangeDuration(0);
            animator.setMoveDuration(0);
            animator.setRemoveDuration(0);
        }
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        DividerGridItemDecoration mDecoration = new DividerGridItemDecoration(getContext());
        // The divider is inset 15dp from the left, and it is also drawn under the last row.
        mDecoration.setPaddingLeft((int) ScreenUtils.dp2px(getContext(), 15));
        mAdapter = new FenShiDetailsAdapter(R.layout.fragment_fenshi_details_list_item, getContext());
        mRecyclerView.setLayoutManager(new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mDecoration.setLastItemDraw(true);
        mRecyclerView.addItemDecoration(mDecoration);
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    /**
     * 这是基本信息的部分
     *
     * @param obj 底层实体类，需要再次转换
     * @see StockFieldBean
     * @see FlowableError error状态下的数据实体类
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void showBaseData(Object obj) {
        // Error wrappers, nulls and unexpected types are ignored, so the header keeps whatever it
        // showed before.
        if (!(obj instanceof FlowableError) && obj != null) {
            if (obj instanceof StockFieldBean) {
                fieldBean = (StockFieldBean) obj;
                if (yesterdayPrice == -1) {
                    yesterdayPrice = fieldBean.getPrec();
                }
                if (mStockName != null) {
                    // Prefers the long name. It falls back to the short name only when nothing
                    // usable is set, and otherwise keeps the name from the arguments.
                    if (!TextUtils.isEmpty(fieldBean.getStockLongName())) {
                        mName = fieldBean.getStockLongName();
                    }
                    if (TextUtils.isEmpty(mName)) {
                        mName = fieldBean.getStockName();
                    }
                    mStockName.setText(mName);
                }
                if (mNowPrice != null) {
                    // The price is formatted according to the stock type int, and the result is
                    // placed after a two-character label and a space.
                    String spanStr = "\u6700\u65b0 " + NumberUtils.format(fieldBean.getCurPri(),
                            mTypeInt);
                    SpannableString spannableString = new SpannableString(spanStr);
                    double compareData;
                    // Previous settlement is used for NDO types and the previous close for all
                    // others.
                    if(isNdo){
                        compareData = fieldBean.getPreSettPri();
                    }else {
                        compareData = fieldBean.getPrec();
                    }
                    // Picks the color by comparing the current price with the base: for example,
                    // current 10.5 against base 10.2 gives the up color, and equal prices give the
                    // neutral color.
                    int i = fieldBean.getCurPri() > compareData
                            ? QuotationConfigUtils.sPriceUpColorInt : fieldBean.getCurPri() < compareData
                            ? QuotationConfigUtils.sPriceDownColorInt : QuotationConfigUtils.sPriceNorColorInt;
                    // The span starts at index 2, so the space and the number are colored and the
                    // two-character label keeps the default color.
                    spannableString.setSpan(new ForegroundColorSpan(i), 2, spanStr.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    mNowPrice.setText(spannableString);
                }

                if (mUpPercent != null) {
                    // The change is a fraction that is scaled to a percentage before formatting:
                    // for example, 0.0123 becomes 1.23 and is shown with a trailing percent sign.
                    String spanStr = "\u6da8\u5e45 " + NumberUtils.format(fieldBean
                            .getChangePer() * 100, 2) + "%";
                    SpannableString spannableString = new SpannableString(spanStr);

                    // The color follows the sign of the change ratio itself, not a price
                    // comparison.
                    int i = fieldBean.getChangePer() > 0 ? QuotationConfigUtils.sPriceUpColorInt :
                            fieldBean.getChangePer() < 0 ? QuotationConfigUtils.sPriceDownColorInt :
                                    QuotationConfigUtils.sPriceNorColorInt;
                    spannableString.setSpan(new ForegroundColorSpan(i), 2, spanStr.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    mUpPercent.setText(spannableString);
                }
                if (mAmount != null) {
                    // Volume is converted by formatToChineseCount before being shown.
                    mAmount.setText("\u91cf " + NumberUtils.formatToChineseCount(fieldBean
                            .getVolume()));
                }
            }
        }
    }

    @Override
    public void showDetailsData(Object obj) {
        if (!(obj instanceof FlowableError) && obj != null) {
            if (obj instanceof DealDetailsBean) {
                detailsBean = (DealDetailsBean) obj;
                // The rows are replaced without notifying the adapter; updateDetailsUi must run
                // afterwards for the list to repaint.
                mAdapter.replaceDataNotNotify(detailsBean.getTransactionDetailsBeans());
                mAdapter.setType(mTypeInt);
                // The adapter takes its reference price from the trade bean, separately from the
                // yesterdayPrice field.
                mAdapter.setYesterdayPrice(detailsBean.getYesterdayPrice());
            }
        }
    }

    /**
     * Intentionally empty; refresh gestures are handled by the listeners the presenter registers
     * on the refresh layout.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
        if (mPresenter != null) {
            // Resume and pause are mapped onto the presenter's onResume and onStop.
            mPresenter.onResume();
        }
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
        if (mPresenter != null) {
            mPresenter.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Releases presenter resources when the fragment is destroyed.
            mPresenter.release();
        }
    }

    @Override
    public void goBack() {
        ((Activity) getContext()).finish();
    }

    @Override
    public boolean onBackPressed(Activity activity) {
        // Always returns true and performs no action of its own.
        return true;
    }

    @Override
    public int getStockTypeInt() {
        // The getters below supply the presenter with the stock identity and cached state it needs
        // for requests.
        return mTypeInt;
    }

    @Override
    public String getStockCode() {
        return mCode;
    }

    @Override
    public String getStockMarket() {
        return mMarket;
    }

    @Override
    public String getSzyStockMarket() {
        return mSzyMarket;
    }

    @Override
    public String getSubType() {
        return mSubtype;
    }

    @Override
    public RefreshLayout getSmartRefreshLayout() {
        return mSmartRefreshLayout;
    }

    @Override
    public BaseFieldBean getBaseFieldBean() {
        return fieldBean;
    }

    @Override
    public DealDetailsBean getDealBean() {
        return detailsBean;
    }

    /**
     * Only service type 4 is forwarded to the list; any other type is ignored.
     */
    @Override
    public void showDetailsData(int serviceType, DealDetailsBean data) {
        if (serviceType == 4) {
            showDetailsData(data);
        }
    }

    @Override
    public void updateDetailsUi(int serviceType) {
        if (serviceType == 4) {
            // Skipped when the fragment is detached. Otherwise the notify is posted to the UI
            // thread, where RecyclerView updates must happen.
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    @Override
    public double getLastPrice() {
        // Returns the first previous close seen, or -1 if no base quote has arrived yet.
        return yesterdayPrice;
    }
}
