/*
 * Shows the cancellable-order list as a bottom popup over the current activity and serves as the
 * view for RevocationPresenter. The constructor inflates and binds the layout, attaches the
 * presenter and loads the account. It then wraps the row adapter in an empty-state wrapper and
 * that in an error-state wrapper. Each show queries the list again, and the result or error
 * callbacks stop the refresh spinner and redraw. Tapping a row's cancel button hides this popup
 * and opens a ConfirmPop for that order. closeRevocationPop lets a back action step from that
 * confirmation back to the list.
 */
package com.jalvirex.android.trade_lightning.module.normal.revocation;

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
import com.jalvirex.android.recyclerviewlib.wrapper.EmptyWrapper;
import com.jalvirex.android.recyclerviewlib.wrapper.ErrorWrapper;
import com.jalvirex.android.trade_lightning.LightningTrade;
import com.jalvirex.android.trade_lightning.data.bean.NormalRevocationBean;
import com.jalvirex.android.trade_lightning.module.normal.confirm.ConfirmData;
import com.jalvirex.android.trade_lightning.module.normal.confirm.ConfirmPop;

import java.util.List;

/**
 * Describe:快速交易  订单撤单
 */

public class RevocationPop extends PopupWindow implements RevocationContract.IView {
    /**
     * 当前账号
     */
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    /**
     * 关闭按钮
     */
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    /**
     * 刷新界面
     */
    @BindView(R.id.iv_refresh)
    ImageView mIvRefresh;
    /**
     * 撤单列表
     */
    @BindView(R.id.recy_revocation)
    RecyclerView mRecyRevocation;

    private final Activity mActivity;
    private final Unbinder mUnbinder;
    private final RevocationAdapter mRevocationAdapter;
    private final ErrorWrapper<NormalRevocationBean> mErrorWrapper;
    private RevocationContract.IPresenter mPresenter;
    private Animation mLoadingAnim;
    /**
     * True while the refresh spinner animation runs; it blocks repeated refresh queries.
     */
    private boolean mIsRefresh;
    /**
     * The confirmation popup opened from a row. It is reset to null when dismissed, so
     * closeRevocationPop can tell whether one is still live.
     */
    private ConfirmPop mConfirmPop;

    public RevocationPop() {
        setOutsideTouchable(false);
        setFocusable(false);
        setBackgroundDrawable(null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.trade_lightning_pop_anim);

        // The popup anchors to whatever activity the framework reports as current at construction,
        // so it must be built while that activity is on screen.
        mActivity = JalvirexInitializer.getInstance().getCurActivity();
        View v = LayoutInflater.from(mActivity).inflate(R.layout.trade_lightning_pop_revocation, null, false);
        // Binding must come before setContentView and before any use of the bound views below;
        // release later undoes it.
        mUnbinder = ButterKnife.bind(this, v);
        setContentView(v);

        //初始化presenter
        setPresenter(new RevocationPresenter());
        // Attaching must come before initAccount, because initAccount writes the account back
        // through the view without checking attachment.
        mPresenter.attachView(this);
        mPresenter.initAccount();

        // Views inflated with a null parent get no layout size from XML. So the empty and error
        // views get explicit params: full screen width and the parent's height.
        ViewGroup.LayoutParams emptyViewLp = new ViewGroup.LayoutParams((int) ScreenUtil.getScreenWidth(mActivity), ViewGroup.LayoutParams.MATCH_PARENT);
        mRevocationAdapter = new RevocationAdapter(mActivity);
        EmptyWrapper<NormalRevocationBean> emptyWrapper = new EmptyWrapper<>(mActivity, mRevocationAdapter);
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.trade_lightning_item_empty_view, null);
        emptyView.setLayoutParams(emptyViewLp);
        emptyWrapper.setEmptyView(emptyView);

        ViewGroup.LayoutParams errorViewLp = new ViewGroup.LayoutParams((int) ScreenUtil.getScreenWidth(mActivity), ViewGroup.LayoutParams.MATCH_PARENT);
        // The recycler is given only the outermost wrapper, so later redraws are sent through
        // mErrorWrapper rather than the row adapter.
        mErrorWrapper = new ErrorWrapper<>(mActivity, emptyWrapper);
        View errorView = LayoutInflater.from(mActivity).inflate(R.layout.trade_lightning_item_error_view, null);
        errorView.setLayoutParams(errorViewLp);
        mErrorWrapper.setErrorView(errorView);

        mRecyRevocation.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyRevocation.setAdapter(mErrorWrapper);
        mRevocationAdapter.setOnRevocationClickListener(new RevocationAdapter.OnRevocationClickListener() {
            @Override
            public void revocation(NormalRevocationBean data, int position) {
                // The list is hidden first so that only the confirmation is on screen;
                // closeRevocationPop relies on this to decide whether to reopen the list.
                RevocationPop.this.dismiss();
                ConfirmData confirmData = mPresenter.getEntrustInfo(data);

                mConfirmPop = new ConfirmPop(mActivity);
                mConfirmPop.setEntrustInfo(confirmData);
                mConfirmPop.setOnConfirmDismissListener(new ConfirmPop.OnConfirmDismissListener() {
                    @Override
                    public void dismiss() {
                        // Clearing the reference on dismiss keeps closeRevocationPop from acting
                        // on a confirmation that is already gone.
                        RevocationPop.this.mConfirmPop = null;
                    }
                });
                mConfirmPop.show();
            }
        });
        //支持多账户的时候加一个箭头
        if (!LightningTrade.getInstance().isSupportMultiAccount()) {
            // With a single account, removes the account text's compound drawables so the line
            // does not look switchable.
            mTvAccount.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    public void setPresenter(RevocationContract.IPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Every showing re-queries the list, so returning from the confirmation displays current
     * orders.
     */
    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        mPresenter.queryRevocationList();
    }

    /**
     * 关闭撤单
     *
     * @return true 关闭撤单close; false 不关闭撤单open
     */
    public boolean closeRevocationPop() {
        // Example: after a row tap the list is hidden and the confirmation is showing. If the
        // confirmation agrees to close, the list is shown again and false is returned. In every
        // other case, such as when the list itself is visible, this popup is dismissed, released
        // and true is returned.
        boolean isRevocation = true;
        if (mConfirmPop != null && mConfirmPop.isShowing() && !RevocationPop.this.isShowing()
                && mConfirmPop.closeConfirmPop()) {
            isRevocation = false;
            show();
        }
        //撤单未显示  撤单确认已经关闭
        if (!isRevocation) {
            return false;
        } else {
            RevocationPop.this.dismiss();
            release();
        }
        return true;
    }

    /**
     * 解绑
     */
    public void release() {
        // unbind throws once bindings are already cleared. So a second release, for example close
        // button then closeRevocationPop, only prints that exception before detaching the
        // presenter.
        try {
            mUnbinder.unbind();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPresenter.detachView();
    }

    @OnClick(R.id.tv_account)
    public void onMTvAccountClicked() {
        if (LightningTrade.getInstance().isSupportMultiAccount()) {
            // Switches only when multiple accounts are supported, passing the same account key
            // that initAccount reads.
            LightningTrade.getInstance().switchAccount("A");
        }
    }

    @OnClick(R.id.iv_close)
    public void onMIvCloseClicked() {
        RevocationPop.this.dismiss();
        release();
    }

    @OnClick(R.id.iv_refresh)
    public void onMIvRefreshClicked() {
        // The flag is set when the spin animation starts and cleared when it ends, so taps during
        // a spin do not start another query.
        if (!mIsRefresh) {
            mPresenter.queryRevocationList();
            startLoading();
        }
    }

    /**
     * The animation is loaded once and reused. Its listener is reattached on each start, replacing
     * the earlier one.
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
        // The view field may already be null after release when a late result arrives, hence the
        // check.
        if (mIvRefresh != null) {
            mIvRefresh.clearAnimation();
            mIvRefresh.setImageResource(R.drawable.trade_lightning_refresh);
        }
        if (mLoadingAnim != null) {
            mLoadingAnim.cancel();
        }
    }

    @Override
    public void onQueryError() {
        stopLoading();
        // Puts the wrappers into error state and redraws through the outermost adapter.
        mErrorWrapper.error();
        mErrorWrapper.notifyDataSetChanged();
    }

    @Override
    public void onGetRevocationList(List<NormalRevocationBean> dataList) {
        stopLoading();
        mRevocationAdapter.setDataList(dataList);
        // Clears any earlier error state so a previous failure does not keep hiding the new rows.
        mErrorWrapper.releaseErrorStatus();
        mErrorWrapper.notifyDataSetChanged();
    }

    @Override
    public void showToast(String error_info) {
        Toast.makeText(mActivity, error_info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setAccount(String account) {
        if (account != null) {
            // Accounts of six or more characters keep the first and last three, so 12345678
            // becomes 123****678. Shorter ones are shown whole, and null leaves the text
            // unchanged.
            if (account.length() >= 6) {
                account = account.substring(0, 3) + "****" + account.substring(account.length() - 3, account.length());
            }
            mTvAccount.setText(String.format("账号 %s", account));
        }
    }
}
