/*
 * Shows the day's orders in a bottom popup over the current activity and acts as the view for its
 * presenter. The constructor binds the layout's views, attaches a presenter and loads the account.
 * It then nests the row adapter inside an empty-state wrapper inside an error wrapper and gives
 * the outer wrapper to the list, so every change is notified on that outer wrapper. Each show()
 * queries the list again; results arrive through onGetTodayEntrustList or onQueryError. Tapping a
 * cancellable row swaps this popup for a confirmation popup, and the back-key handler can return
 * from it.
 */
package com.jalvirex.android.trade_lightning.module.normal.today;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.R2;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.recyclerviewlib.wrapper.EmptyWrapper;
import com.jalvirex.android.recyclerviewlib.wrapper.ErrorWrapper;
import com.jalvirex.android.trade_base.dialog.TradeMessageDialog;
import com.jalvirex.android.trade_lightning.LightningTrade;
import com.jalvirex.android.trade_lightning.data.bean.TodayEntrustBean;
import com.jalvirex.android.trade_lightning.module.normal.OptimalHorizontalScrollview;
import com.jalvirex.android.trade_lightning.module.normal.StickHeaderItemDecoration;
import com.jalvirex.android.trade_lightning.module.normal.confirm.ConfirmData;
import com.jalvirex.android.trade_lightning.module.normal.confirm.ConfirmPop;

import java.util.List;

/**
 * 当日委托弹出框
 * TodayEntrustPop class
 *
 */
public class TodayEntrustPop extends PopupWindow implements TodayEntrustContract.IView {
    private final Activity mActivity;
    private final Unbinder mUnbinder;
    @BindView(R2.id.iv_close)
    ImageView mIvClose;
    @BindView(R2.id.iv_refresh)
    ImageView mIvRefresh;
    @BindView(R2.id.iv_right_more)
    ImageView mIvRightMore;
    @BindView(R2.id.scrollView)
    OptimalHorizontalScrollview mScrollView;
    @BindView(R2.id.recy_today_entrust)
    RecyclerView mRecyTodayEntrust;
    private TodayEntrustContract.IPresenter mPresenter;
    private final TodayEntrustAdapter mTodayEntrustAdapter;
    private final ErrorWrapper<TodayEntrustBean> mErrorWrapper;
    private Animation mLoadingAnim;
    /**
     * True while the refresh animation runs; refresh taps are ignored meanwhile.
     */
    private boolean mIsRefresh;
    @BindView(R2.id.tv_account)
    TextView mTvAccount;
    /**
     * Non-null from a row tap until the confirmation popup reports its dismissal;
     * closeTodayEntrustPop reads it.
     */
    private ConfirmPop mConfirmPop;

    public TodayEntrustPop() {
        setOutsideTouchable(false);
        setFocusable(false);
        setBackgroundDrawable(null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.trade_lightning_pop_anim);
        // The popup belongs to whichever activity is current at construction, and show() anchors
        // to that activity's decor view.
        mActivity = JalvirexInitializer.getInstance().getCurActivity();
        LayoutInflater li = LayoutInflater.from(mActivity);
        View view = li.inflate(R.layout.trade_lightning_pop_today_entrust, null, false);
        // Views must be bound before the setup below touches mRecyTodayEntrust, mTvAccount or
        // mScrollView.
        mUnbinder = ButterKnife.bind(this, view);
        setContentView(view);
        TodayEntrustPresenter todayEntrustPresenter = new TodayEntrustPresenter();
        setPresenter(todayEntrustPresenter);
        mPresenter.attachView(this);
        mPresenter.initAccount();
        mTodayEntrustAdapter = new TodayEntrustAdapter(mActivity);
        ViewGroup.LayoutParams emptyLayoutParams = new ViewGroup.LayoutParams((int) ScreenUtil.getScreenWidth(mActivity),
                ViewGroup.LayoutParams.MATCH_PARENT);
        EmptyWrapper<TodayEntrustBean> emptyWrapper = new EmptyWrapper<>(mActivity, mTodayEntrustAdapter);
        View emptyView = li.inflate(R.layout.trade_lightning_item_empty_today_view, null);
        emptyView.setLayoutParams(emptyLayoutParams);
        emptyWrapper.setEmptyView(emptyView);
        ViewGroup.LayoutParams errorLayoutParams = new ViewGroup.LayoutParams((int) ScreenUtil.getScreenWidth(mActivity),
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The error and empty views are as wide as the screen and fill the height, unlike rows,
        // which use the wider shared width.
        mErrorWrapper = new ErrorWrapper<>(mActivity, emptyWrapper);
        View errorView = li.inflate(R.layout.trade_lightning_item_error_view, null);
        errorView.setLayoutParams(errorLayoutParams);
        mErrorWrapper.setErrorView(errorView);
        StickHeaderItemDecoration stickHeaderItemDecoration = new StickHeaderItemDecoration(new TodayEntrustItemDecoration());
        mRecyTodayEntrust.addItemDecoration(stickHeaderItemDecoration);
        mRecyTodayEntrust.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyTodayEntrust.setAdapter(mErrorWrapper);

        mTodayEntrustAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the inner adapter's data list directly.
                TodayEntrustBean todayEntrustBean = mTodayEntrustAdapter.getDataList().get(position);
                // A cancel flag of "1" only shows a non-cancelable notice. Any other value, null
                // included, hides this popup without releasing it and opens the confirmation popup
                // with the presenter's data for the record.
                if("1".equals(todayEntrustBean.getCancel_flag())){
                    TradeMessageDialog dialog = new TradeMessageDialog(mActivity);
                    dialog.setContentText("该委托无法撤单");
                    dialog.setCancelable(false);
                    dialog.setConfirmColor(mActivity.getResources().getColor(R.color.trade_black));
                    dialog.show();
                }else{
                    dismiss();
                    ConfirmData entrustInfo = mPresenter.getEntrustInfo(todayEntrustBean);
                    mConfirmPop = new ConfirmPop(mActivity);
                    mConfirmPop.setEntrustInfo(entrustInfo);
                    mConfirmPop.setOnConfirmDismissListener(new ConfirmPop.OnConfirmDismissListener() {
                        @Override
                        public void dismiss() {
                            mConfirmPop = null;
                        }
                    });
                    mConfirmPop.show();
                }
            }
        });

        // Without multi-account support the account text loses its compound drawables, and taps on
        // it do nothing.
        if(!LightningTrade.getInstance().isSupportMultiAccount()){
            mTvAccount.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        mScrollView.setOnScrollChangeListener(new OptimalHorizontalScrollview.OnScrollChangeListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // The right-hand hint arrow is visible only while the horizontal scroll offset is
                // 0.
                if(l != 0 && mIvRightMore.getVisibility() == View.VISIBLE){
                    mIvRightMore.setVisibility(View.GONE);
                }else if (l == 0 && mIvRightMore.getVisibility() == View.GONE){
                    mIvRightMore.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void setPresenter(TodayEntrustContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * 弹出框弹出及刷新委托信息
     */
    public void show() {
        // Anchored at the bottom of the decor view with no offset; the list is queried again on
        // every show, including when returning from the confirmation popup.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        mPresenter.queryRevocationList();
    }

    /**
     * 对回退按钮的支持
     */
    public boolean closeTodayEntrustPop() {
        // Returns false only when the confirmation popup is showing, this one is hidden, and
        // closeConfirmPop() returns true; this popup is then shown again. In every other case this
        // popup is dismissed and released, and true is returned.
        boolean close = true;
        if(mConfirmPop != null && mConfirmPop.isShowing() && !isShowing()){
            if(mConfirmPop.closeConfirmPop()){
                close = false;
                show();
            }
        }
        if(close){
            dismiss();
            release();
        }
        return close;
    }

    public void release() {
        // unbind throws IllegalStateException once the bindings are cleared, so a second release
        // only logs the exception; the presenter is still detached.
        try{
            mUnbinder.unbind();
        }catch (Exception e){
            e.printStackTrace();
        }
        mPresenter.detachView();

    }

    @OnClick(R2.id.tv_account)
    public void onMTvAccountClicked() {
        if(LightningTrade.getInstance().isSupportMultiAccount()){
            LightningTrade.getInstance().switchAccount("A");
        }
    }

    @OnClick(R2.id.iv_close)
    public void onMIvCloseClicked() {
        dismiss();
        release();
    }

    @OnClick(R2.id.iv_refresh)
    public void onMIvRefreshClicked() {
        // The flag is set by the animation listener, not by this method.
        if (!mIsRefresh){
            mPresenter.queryRevocationList();
            startLoading();
        }
    }

    @Override
    public void onQueryError() {
        stopLoading();
        mErrorWrapper.error();
        mErrorWrapper.notifyDataSetChanged();
    }

    @Override
    public void showToast(String error_info) {
        Toast.makeText(mActivity,error_info,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setAccount(String failureInfo) {
        // Values of 6 or more characters keep the first three and last three around four
        // asterisks, e.g. "12345678" becomes "123****678". Shorter values show in full, and null
        // leaves the text unchanged.
        String account = failureInfo;
        if (account != null) {
            if(account.length() >= 6){
                account = account.substring(0,3) +  "****" + account.substring(account.length() - 3, account.length());
            }
            mTvAccount.setText(String.format("账号 %s", account));
        }
    }

    @Override
    public void onGetTodayEntrustList(List<TodayEntrustBean> dataList) {
        stopLoading();
        // New rows go into the inner adapter, and the error state is cleared before the outer
        // wrapper is refreshed.
        mTodayEntrustAdapter.setDataList(dataList);
        mErrorWrapper.releaseErrorStatus();
        mErrorWrapper.notifyDataSetChanged();
    }

    /**
     * The animation is loaded once and reused, while a new listener is set on each start.
     */
    private void startLoading() {
        mIvRefresh.setImageResource(R.drawable.trade_lightning_loading);
        if (mLoadingAnim == null) {
            mLoadingAnim = AnimationUtils.loadAnimation(mActivity, R.anim.trade_lightning_loading);
            mLoadingAnim.setInterpolator(new LinearInterpolator());
        }
        mLoadingAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsRefresh = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsRefresh = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mIvRefresh.startAnimation(mLoadingAnim);
    }

    private void stopLoading() {
        // The null check covers results that arrive after release() has cleared the bound views.
        if (mIvRefresh != null) {
            mIvRefresh.clearAnimation();
            mIvRefresh.setImageResource(R.drawable.trade_lightning_refresh);
        }
        if (mLoadingAnim != null) {
            mLoadingAnim.cancel();
        }
    }
}
