/*
 * Shows a refreshable list of label and value rows under a header of three radio tabs, fetching
 * data through the presenter and showing whichever tab is checked. The presenter must be set with
 * setPresenter before the view is created, because beforeCreateView attaches it. Once the activity
 * is created, the title bar's right icon becomes a refresh button and a first refresh starts.
 * doRefresh spins that icon, and onGetResult or queryError stops it. Switching tabs after a load
 * re-reads the presenter's cached list for the new tab without querying again.
 */
package com.jalvirex.android.trade_credit.module.query.zichanfuzhai;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeListFragment;
import com.jalvirex.android.trade_base.base.wrapper.RichTitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;

import java.util.List;

public class ZiChanFuZhaiFragment extends TradeListFragment<ZiChanFuZhaiItemBean> implements ZiChanFuZhaiContract.IView {

    @BindView(R.id.rb_zc)
    RadioButton mRbZc;

    @BindView(R.id.rb_fz)
    RadioButton mRbFz;

    @BindView(R.id.rb_ed)
    RadioButton mRbEd;

    @BindView(R.id.rg_zcfz)
    RadioGroup mRgZcfz;

    Unbinder unbinder;

    private View mHeaderView;

    private ZiChanFuZhaiAdapter mAdapter;

    private ZiChanFuZhaiContract.IPresenter mPresenter;

    /**
     * Set on the first successful result; until then tab changes do nothing, since the presenter
     * has no lists to give.
     */
    private boolean mHasLoadData;

    private RichTitleFragmentWrapper mWrapper;

    private Animation mLoadingAnim;

    /**
     * True from doRefresh until a result or error arrives; it keeps the title icon from starting a
     * second query while one is running.
     */
    private boolean mIsRefresh;

    /**
     * Builds the fragment with its title and status bar wrappers; initData later looks the title
     * wrapper up by class to put the refresh icon on it.
     */
    static ZiChanFuZhaiFragment newFragment() {
        ZiChanFuZhaiFragment fragment = new ZiChanFuZhaiFragment();
        fragment.addWrapper(new RichTitleFragmentWrapper(fragment, "资产负债"));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        return fragment;
    }

    /**
     * The adapter and layout manager are set here, before any view exists, so the list is ready
     * when the view is built.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mAdapter = new ZiChanFuZhaiAdapter(activity);
        setListAdapter(mAdapter);
        setLayoutManager(new LinearLayoutManager(activity));
    }

    /**
     * Attaches this view to the presenter before the layout is made; mPresenter is null here, and
     * this throws, if setPresenter was not called first.
     */
    @Override
    protected void beforeCreateView() {
        super.beforeCreateView();
        mPresenter.attachView(this);
    }

    /**
     * The radio group lives in this separately inflated header, so ButterKnife binds against the
     * header rather than the fragment layout.
     */
    @Override
    protected void onCreateListView(LayoutInflater inflater, View layout, Bundle savedInstanceState) {
        mHeaderView = inflater.inflate(R.layout.tc_fragment_zi_chan_fu_zhai, null, false);
        unbinder = ButterKnife.bind(this, mHeaderView);
        addTradeView(mHeaderView);
    }

    /**
     * Used for both the first load and later refreshes; the answer comes back through onGetResult
     * or queryError.
     */
    @Override
    protected void doRefresh() {
        mIsRefresh = true;
        startLoading();
        mPresenter.query();
    }

    /**
     * Order matters: initData must set up the wrapper before initViews starts the first refresh,
     * so that startLoading can find the title icon.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        findViews(mHeaderView);
        initViews();
        setListeners();
    }

    @Override
    protected void initData() {
        mWrapper = getWrapper(RichTitleFragmentWrapper.class);
        if (mWrapper != null) {
            mWrapper.setRightImage(R.drawable.tb_refresh_icon);
            mWrapper.setOnClickRightIcon(new RichTitleFragmentWrapper.OnClickRightIcon() {
                @Override
                public void onClick(View view) {
                    // Skips a tap while a query is in flight, whether it was started from this
                    // icon or the list reports it is refreshing.
                    if (!mIsRefresh && !isRefreshing()) {
                        doRefresh();
                    }
                }
            });
        }
    }

    @Override
    protected void setListeners() {
        mRgZcfz.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // A tab change before the first result is ignored; after it, onGetResult is reused
                // to swap in the cached list for the new tab.
                if (mHasLoadData) {
                    onGetResult();
                }
            }
        });
    }

    @Override
    protected void findViews(View layout) {

    }

    /**
     * The first query starts as soon as the views are set up.
     */
    @Override
    protected void initViews() {
        doRefresh();
    }

    /**
     * Detaching makes the presenter drop later callbacks, so a response arriving after the views
     * are unbound never reaches them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mPresenter.detachView();
    }

    @Override
    public void setPresenter(ZiChanFuZhaiContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Reads only cached data, so calling it again on a tab change repeats these steps with no
     * network request.
     */
    @Override
    public void onGetResult() {
        mIsRefresh = false;
        stopLoading();
        mHasLoadData = true;
        // Null when the presenter has never received a non-empty response.
        List<ZiChanFuZhaiItemBean> beans = mPresenter.getCurrentResult();
        setDataList(beans);
        notifyDataSetChanged();
        stopRefreshing();
    }

    /**
     * Ends both loading indicators like onGetResult but leaves mHasLoadData and the shown list as
     * they were, then shows the message as a short toast.
     */
    @Override
    public void queryError(String errorInfo) {
        mIsRefresh = false;
        stopLoading();
        stopRefreshing();
        error();
        Toast.makeText(_mActivity, errorInfo, Toast.LENGTH_SHORT).show();
    }

    /**
     * Maps the checked button to a tab code; with no button checked, getCheckedRadioButtonId
     * returns -1 and the first tab code is returned.
     */
    @Override
    public int getCurrentTab() {
        int type = ZiChanFuZhaiContract.TYPE_ZI_CHAN;
        int id = mRgZcfz.getCheckedRadioButtonId();
        if (id == R.id.rb_zc) {
            type = ZiChanFuZhaiContract.TYPE_ZI_CHAN;
        } else if (id == R.id.rb_fz) {
            type = ZiChanFuZhaiContract.TYPE_FU_ZHAI;
        } else if (id == R.id.rb_ed) {
            type = ZiChanFuZhaiContract.TYPE_E_DU;
        }
        return type;
    }

    /**
     * Swaps the title icon for the loading image and spins it; the animation is loaded once and
     * reused on later refreshes. Nothing happens without the title wrapper or its image view.
     */
    private void startLoading() {
        if (mWrapper != null) {
            ImageView rightIv = mWrapper.getRightImageView();
            if (rightIv != null) {
                rightIv.setImageResource(R.drawable.trade_lightning_loading);
                if (mLoadingAnim == null) {
                    mLoadingAnim = AnimationUtils.loadAnimation(_mActivity,
                            R.anim.tb_anim_refresh_loading);
                    mLoadingAnim.setInterpolator(new LinearInterpolator());
                }
                mLoadingAnim.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                rightIv.startAnimation(mLoadingAnim);
            }
        }
    }

    /**
     * Undoes startLoading: restores the refresh icon and cancels the shared animation so the next
     * startLoading can restart it.
     */
    private void stopLoading() {
        if (mWrapper != null) {
            ImageView rightIv = mWrapper.getRightImageView();
            if (rightIv != null) {
                rightIv.clearAnimation();
                rightIv.setImageResource(R.drawable.tb_refresh_icon);
            }
            if (mLoadingAnim != null) {
                mLoadingAnim.cancel();
            }
        }
    }
}
