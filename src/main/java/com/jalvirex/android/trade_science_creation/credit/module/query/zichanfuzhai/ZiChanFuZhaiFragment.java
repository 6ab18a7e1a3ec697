/*
 * Shows a credit account's asset, debt and quota figures as a list beneath a three-button tab
 * header, with a refresh icon in the title bar. A refresh marks the fragment busy, spins the title
 * icon and asks the presenter to query. The presenter answers through onGetResult or queryError,
 * which clear the busy flag and stop the animation. After the first successful load, switching
 * tabs only re-reads the presenter's cached list for the newly checked tab, with no new query. The
 * presenter must be injected through setPresenter before the view is created, since
 * beforeCreateView attaches to it.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.zichanfuzhai;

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

import com.jalvirex.android.trade_base.base.TradeListFragment;
import com.jalvirex.android.trade_base.base.wrapper.RichTitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_credit.module.query.zichanfuzhai.ZiChanFuZhaiItemBean;
import com.jalvirex.investdtzq.R;

import java.util.List;

public class ZiChanFuZhaiFragment extends TradeListFragment<ZiChanFuZhaiItemBean> implements ZiChanFuZhaiContract.IView
{
    @BindView(R.id.rb_zc)
    RadioButton                        mRbZc;
    @BindView(R.id.rb_fz)
    RadioButton                        mRbFz;
    @BindView(R.id.rb_ed)
    RadioButton                        mRbEd;
    @BindView(R.id.rg_zcfz)
    RadioGroup                         mRgZcfz;
    /**
     * Holds the header binding created in onCreateListView and released in onDestroyView.
     */
    Unbinder                           unbinder;

    private ZiChanFuZhaiContract.IPresenter mPresenter;
    private View                            mHeaderView;
    private RichTitleFragmentWrapper        mWrapper;

    private ZiChanFuZhaiAdapter mAdapter;
    /**
     * True from doRefresh until a success or error callback; it stops the title icon from starting
     * a second query while one is pending.
     */
    private boolean             mIsRefresh;
    /**
     * Created on the first startLoading call and reused by later ones.
     */
    private Animation           mLoadingAnim;
    /**
     * Set after the first successful result. Until then a tab change does nothing, because the
     * presenter has no lists to return.
     */
    private boolean mHasLoadData;

    /**
     * Builds the fragment with a title wrapper carrying the screen title and a status bar wrapper.
     * initData later looks the title wrapper up again by class to put the refresh icon on it.
     */
    static ZiChanFuZhaiFragment newFragment()
    {
        ZiChanFuZhaiFragment fragment = new ZiChanFuZhaiFragment();
        RichTitleFragmentWrapper wrapper = new RichTitleFragmentWrapper(fragment, "资产负债");
        fragment.addWrapper(wrapper);
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        return fragment;
    }

    @Override
    public void onAttach(Activity context)
    {
        super.onAttach(context);
        // The adapter and layout manager are set at attach time, before the list view is created.
        mAdapter = new ZiChanFuZhaiAdapter(context);
        setListAdapter(mAdapter);
        setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void beforeCreateView()
    {
        super.beforeCreateView();
        // Needs mPresenter already set through setPresenter, or this call has no presenter to
        // attach to.
        mPresenter.attachView(this);
    }

    @Override
    protected void onCreateListView(LayoutInflater inflater, View view, Bundle savedInstanceState)
    {
        // The tab header is inflated without a parent and bound here. The radio fields therefore
        // exist before onActivityCreated runs, and findViews has nothing left to do.
        mHeaderView = inflater.inflate(com.jalvirex.android.R.layout.kc_fragment_zi_chan_fu_zhai, null, false);
        unbinder = ButterKnife.bind(this, mHeaderView);
        addTradeView(mHeaderView);
    }

    @Override
    protected void doRefresh()
    {
        mIsRefresh = true;
        startLoading();
        mPresenter.query();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // initData must run before initViews. initViews triggers the first doRefresh, and
        // startLoading only animates the icon once mWrapper has been looked up.
        initData();
        findViews(mHeaderView);
        initViews();
        setListeners();
    }

    @Override
    protected void initData()
    {
        mWrapper = getWrapper(RichTitleFragmentWrapper.class);
        if (mWrapper != null)
        {
            mWrapper.setRightImage(com.jalvirex.android.R.drawable.tb_refresh_icon);
            mWrapper.setOnClickRightIcon(new RichTitleFragmentWrapper.OnClickRightIcon()
            {
                @Override
                public void onClick(View view)
                {
                    // Ignores the tap while this fragment's own query or the list's refresh is in
                    // progress, so repeated taps do not start overlapping queries.
                    if (!mIsRefresh && !isRefreshing())
                    {
                        doRefresh();
                    }
                }
            });
        }
    }

    @Override
    protected void setListeners()
    {
        mRgZcfz.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId)
            {
                // Before the first successful load the presenter's lists are still null, so the
                // change is ignored. Afterwards onGetResult re-reads the list for the newly
                // checked tab.
                if (mHasLoadData)
                {
                    onGetResult();
                }
            }
        });
    }

    /**
     * Left empty because the header views are bound in onCreateListView.
     */
    @Override
    protected void findViews(View rootView)
    {

    }

    @Override
    protected void initViews()
    {
        // The first load starts as soon as the views are set up, with no user action.
        doRefresh();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Releases the header bindings and detaches the presenter, which then drops any late query
        // callback because no view is attached.
        unbinder.unbind();
        mPresenter.detachView();
    }

    @Override
    public void setPresenter(ZiChanFuZhaiContract.IPresenter presenter)
    {
        this.mPresenter = presenter;
    }

    @Override
    public void onGetResult()
    {
        // Clears the busy state and records that data exists so later tab changes can redraw. It
        // then shows the presenter's list for whichever tab is checked.
        mIsRefresh = false;
        stopLoading();
        mHasLoadData = true;
        List<ZiChanFuZhaiItemBean> dataList = mPresenter.getCurrentResult();
        setDataList(dataList);
        notifyDataSetChanged();
        stopRefreshing();
    }

    @Override
    public void queryError(String error)
    {
        mIsRefresh = false;
        stopLoading();
        stopRefreshing();
        // Puts the list into its error state and shows the server's error text in a short toast.
        error();
        //加载出错提示
        Toast.makeText(_mActivity, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getCurrentTab()
    {
        int type;
        // With the debt button checked this returns TYPE_FU_ZHAI (1). When no button is checked
        // the id is -1, and the default picks the asset tab.
        int id = mRgZcfz.getCheckedRadioButtonId();
        switch (id)
        {
            case R.id.rb_zc:
                type = ZiChanFuZhaiContract.TYPE_ZI_CHAN;
                break;
            case R.id.rb_fz:
                type = ZiChanFuZhaiContract.TYPE_FU_ZHAI;

                break;
            case R.id.rb_ed:
                type = ZiChanFuZhaiContract.TYPE_E_DU;

                break;
            default:
                type = ZiChanFuZhaiContract.TYPE_ZI_CHAN;
                break;
        }
        return type;
    }

    /**
     * 开始加载
     */
    private void startLoading()
    {
        // Does nothing when the title wrapper or its right image view is absent. Otherwise it
        // swaps in the loading drawable and spins it with a linear interpolator.
        if (mWrapper != null)
        {
            ImageView view = mWrapper.getRightImageView();
            if (view != null)
            {
                view.setImageResource(com.jalvirex.android.R.drawable.trade_lightning_loading);
                if (null == mLoadingAnim)
                {
                    mLoadingAnim = AnimationUtils.loadAnimation(_mActivity, com.jalvirex.android.R.anim.tb_anim_refresh_loading);
                    LinearInterpolator linearInterpolator = new LinearInterpolator();
                    mLoadingAnim.setInterpolator(linearInterpolator);
                }
                // A new no-op listener replaces the previous one on every call.
                mLoadingAnim.setAnimationListener(new Animation.AnimationListener()
                {
                    @Override
                    public void onAnimationStart(Animation animation)
                    {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation)
                    {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation)
                    {
                    }
                });
                view.startAnimation(mLoadingAnim);
            }
        }
    }

    /**
     * 停止加载
     */
    private void stopLoading()
    {
        // Reverses startLoading by stopping the spin, restoring the refresh icon and cancelling
        // the shared animation.
        if (mWrapper != null)
        {
            final ImageView imageView = mWrapper.getRightImageView();
            if (imageView != null)
            {
                imageView.clearAnimation();
                imageView.setImageResource(com.jalvirex.android.R.drawable.tb_refresh_icon);
            }
            if (null != mLoadingAnim)
            {
                mLoadingAnim.cancel();
            }
        }
    }
}
