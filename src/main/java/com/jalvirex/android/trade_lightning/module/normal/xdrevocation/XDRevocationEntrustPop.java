/*
 * A bottom popup that lists revocable entrusts and lets the user pick one to confirm. It acts as
 * the view for an XDRevocationPresenter. The constructor binds the layout, attaches the presenter
 * and asks it for the account header, then wraps XDRevocationAdapter in an EmptyWrapper and an
 * ErrorWrapper. show() displays the window and starts a query, whose result or error comes back
 * through the IView callbacks. Tapping a row hides the list and opens a ConfirmPop, and
 * closeXDRevocationPop decides whether closing returns to the list or releases everything through
 * release().
 */
package com.jalvirex.android.trade_lightning.module.normal.xdrevocation;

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
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.recyclerviewlib.wrapper.EmptyWrapper;
import com.jalvirex.android.recyclerviewlib.wrapper.ErrorWrapper;
import com.jalvirex.android.trade_lightning.LightningTrade;
import com.jalvirex.android.trade_lightning.data.bean.NormalRevocationBean;
import com.jalvirex.android.trade_lightning.module.normal.OptimalHorizontalScrollview;
import com.jalvirex.android.trade_lightning.module.normal.StickHeaderItemDecoration;
import com.jalvirex.android.trade_lightning.module.normal.confirm.ConfirmData;
import com.jalvirex.android.trade_lightning.module.normal.confirm.ConfirmPop;
import com.jalvirex.investdtzq.R;

import java.util.List;

public class XDRevocationEntrustPop extends PopupWindow implements XDRevocationContract.IView {

    /* 标题栏 */
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.iv_refresh)
    ImageView mIvRefresh;
    @BindView(R.id.iv_close)
    ImageView mIvClose;

    /* 委托列表 */
    @BindView(R.id.recy_revocation)
    RecyclerView mRecyRevocation;
    @BindView(R.id.scroll_view)
    OptimalHorizontalScrollview mScrollView;
    @BindView(R.id.iv_right_more)
    ImageView mIvRightMore;

    private final Activity mActivity;
    private final Unbinder mUnbinder;
    private XDRevocationContract.IPresenter mPresenter;
    /**
     * Non-null only while a confirm popup opened from this list has not been dismissed; its
     * dismiss listener sets it back to null.
     */
    private ConfirmPop mConfirmPop;
    private final XDRevocationAdapter mRevocationAdapter;
    private final ErrorWrapper<NormalRevocationBean> mErrorWrapper;
    private Animation mLoadingAnim;
    /**
     * True while the refresh animation runs. The animation listener sets and clears it, and it
     * blocks repeated refresh taps.
     */
    private boolean mIsRefresh;

    public XDRevocationEntrustPop() {
        // The popup is not focusable, so it does not take key focus from the activity window
        // underneath.
        setOutsideTouchable(false);
        setFocusable(false);
        setBackgroundDrawable(null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.trade_lightning_pop_anim);

        // The popup uses the activity that is current at construction time for inflating, showing
        // and toasts.
        mActivity = JalvirexInitializer.getInstance().getCurActivity();
        LayoutInflater layoutInflater = LayoutInflater.from(mActivity);

        View view = layoutInflater.inflate(R.layout.trade_lightning_pop_today_entrust, null, false);
        // Views are bound before the presenter is attached and asked for the account, because view
        // callbacks such as setAccount write to these bound fields.
        mUnbinder = ButterKnife.bind(this, view);
        setContentView(view);

        XDRevocationContract.IPresenter presenter = new XDRevocationPresenter();
        setPresenter(presenter);
        mPresenter.attachView(this);
        mPresenter.initAccount();

        mRevocationAdapter = new XDRevocationAdapter(mActivity);
        ViewGroup.LayoutParams emptyParam = new ViewGroup.LayoutParams((int) ScreenUtil.getScreenWidth(mActivity),
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The inner adapter holds the data, the EmptyWrapper adds a screen-wide empty view, and
        // the outer ErrorWrapper adds the error view. The RecyclerView gets the outermost wrapper,
        // so change notifications below go through mErrorWrapper.
        EmptyWrapper<NormalRevocationBean> mEmptyWrapper = new EmptyWrapper<>(mActivity, mRevocationAdapter);
        View emptyView = layoutInflater.inflate(R.layout.trade_lightning_item_empty_view, null);
        emptyView.setLayoutParams(emptyParam);
        mEmptyWrapper.setEmptyView(emptyView);

        ViewGroup.LayoutParams errorParam = new ViewGroup.LayoutParams((int) ScreenUtil.getScreenWidth(mActivity),
                ViewGroup.LayoutParams.MATCH_PARENT);
        mErrorWrapper = new ErrorWrapper<>(mActivity, mEmptyWrapper);
        View errorView = layoutInflater.inflate(R.layout.trade_lightning_item_error_view, null);
        errorView.setLayoutParams(errorParam);
        mErrorWrapper.setErrorView(errorView);

        StickHeaderItemDecoration stickDecoration = new StickHeaderItemDecoration(new XDRevocationItemDecoration());
        mRecyRevocation.addItemDecoration(stickDecoration);
        mRecyRevocation.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyRevocation.setAdapter(mErrorWrapper);
        mRevocationAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the inner adapter's data list. The list popup is dismissed
                // first, and the confirm popup takes its place carrying the entry's details as
                // ConfirmData.
                NormalRevocationBean entrustBean = mRevocationAdapter.getDataList().get(position);
                XDRevocationEntrustPop.this.dismiss();
                ConfirmData confirmData = mPresenter.getEntrustInfo(entrustBean);
                mConfirmPop = new ConfirmPop(mActivity);
                mConfirmPop.setEntrustInfo(confirmData);
                mConfirmPop.setOnConfirmDismissListener(new ConfirmPop.OnConfirmDismissListener() {
                    @Override
                    public void dismiss() {
                        mConfirmPop = null;
                    }
                });
                mConfirmPop.show();
            }
        });

        // Without multi-account support, the account label loses its compound drawable, and taps
        // on it do nothing in onMTvAccountClicked.
        if (!LightningTrade.getInstance().isSupportMultiAccount()) {
            mTvAccount.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        mScrollView.setOnScrollChangeListener(new OptimalHorizontalScrollview.OnScrollChangeListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                if (l != 0 && mIvRightMore.getVisibility() == View.VISIBLE) {//如果有右滑和右滑标识在显示就隐藏它
                    mIvRightMore.setVisibility(View.GONE);
                } else if (l == 0 && mIvRightMore.getVisibility() == View.GONE) {//如果在最左端并且右滑标识没有显示就显示它
                    mIvRightMore.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void setPresenter(XDRevocationContract.IPresenter iPresenter) {
        mPresenter = iPresenter;
    }

    public void show() {
        // The popup is anchored to the bottom of the activity's decor view. Every showing requests
        // a fresh list, including the return from the confirm popup in closeXDRevocationPop.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        mPresenter.queryRevocationList();
    }

    public boolean closeXDRevocationPop() {
        boolean needRelease = true;
        // 确认框关闭后回到列表
        if (mConfirmPop != null && mConfirmPop.isShowing() && !isShowing() && mConfirmPop.closeConfirmPop()) {
            needRelease = false;
            show();
        }
        if (needRelease) {
            dismiss();
            release();
        }
        return needRelease;
    }

    public void release() {
        try {
            // An exception from unbinding is only printed, so the presenter is still detached
            // afterwards.
            mUnbinder.unbind();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPresenter.detachView();
    }

    @OnClick(R.id.tv_account)
    public void onMTvAccountClicked() {
        if (LightningTrade.getInstance().isSupportMultiAccount()) {
            LightningTrade.getInstance().switchAccount("A");
        }
    }

    @OnClick(R.id.iv_close)
    public void onMIvCloseClicked() {
        dismiss();
        release();
    }

    @OnClick(R.id.iv_refresh)
    public void onMIvRefreshClicked() {
        // Taps are ignored while the flag is set. The query is sent first, then startLoading swaps
        // in the loading image and starts the animation.
        if (!mIsRefresh) {
            mPresenter.queryRevocationList();
            startLoading();
        }
    }

    @Override
    public void onQueryError() {
        stopLoading();
        // The error wrapper switches to its error view, and the outermost wrapper is notified so
        // the change is redrawn.
        mErrorWrapper.error();
        mErrorWrapper.notifyDataSetChanged();
    }

    @Override
    public void showToast(String errorInfo) {
        Toast.makeText(mActivity, errorInfo, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setAccount(String currentAccount) {
        if (currentAccount != null) {
            String content;
            // Accounts of 6 or more characters show the first three, four stars and the last
            // three, so 12345678 becomes 123****678; shorter ones are shown whole. A null account
            // leaves the label unchanged.
            if (currentAccount.length() >= 6) {
                content = currentAccount.substring(0, 3) + "****"
                        + currentAccount.substring(currentAccount.length() - 3, currentAccount.length());
            } else {
                content = currentAccount;
            }
            mTvAccount.setText(String.format("账号 %s", content));
        }
    }

    @Override
    public void onGetDataList(List<NormalRevocationBean> dataList) {
        stopLoading();
        // New data goes to the inner adapter, the error state is cleared, and the outermost
        // wrapper is notified so the list or the empty view is redrawn.
        mRevocationAdapter.setDataList(dataList);
        mErrorWrapper.releaseErrorStatus();
        mErrorWrapper.notifyDataSetChanged();
    }

    private void startLoading() {
        mIvRefresh.setImageResource(R.drawable.trade_lightning_loading);
        // The animation is loaded once and reused, with a linear interpolator for an even pace;
        // its listener is replaced on every call.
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
        // The null checks let this run even if the image view is gone. Clearing the animation puts
        // the refresh icon back in place of the loading image.
        if (mIvRefresh != null) {
            mIvRefresh.clearAnimation();
            mIvRefresh.setImageResource(R.drawable.trade_lightning_refresh);
        }
        if (mLoadingAnim != null) {
            mLoadingAnim.cancel();
        }
    }

}
