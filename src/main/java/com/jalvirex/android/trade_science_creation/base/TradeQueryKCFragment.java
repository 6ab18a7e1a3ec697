/*
 * A generic query-list fragment that asks a presenter for data and shows the rows in a refreshable
 * list. Chained setters write into a private Builder, and create() then adds the title and
 * status-bar wrappers from that Builder. The presenter attaches in beforeCreateView and detaches
 * in onDestroyView; the adapter given to setAdapter is installed in onAttach. Because
 * lazyLoadEnable returns true, lazyLoad runs initData, initViews and setListeners, and initViews
 * ends with doRefresh, which calls presenter.query(). The presenter answers through onGetDataList,
 * addDataList or the error callbacks, which reset the refresh flag and the loading indicators.
 */
package com.jalvirex.android.trade_science_creation.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.base.wrapper.RichTitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_base.dialog.TradeBaseDialog;
import com.jalvirex.android.trade_base.dialog.TradeMessageDialog;
import com.jalvirex.android.trade_base.view.SelectDateView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @param <T> 数据实体类型
 */
public class TradeQueryKCFragment<T, P extends TradeQueryContract.IPresenter>
        extends TradeListKCFragment<T>
        implements TradeQueryContract.IView<T, P>, SelectDateView.OnClickQueryListener {

    /**
     * Optional enclosing fragment. When it is set, onGetDataList also calls its stopRefreshIcon,
     * so the outer fragment's indicator stops when this list receives data.
     */
    private TradeBaseFragment mRootFragment;

    public void setRootFragment(TradeBaseFragment rootFragment){
        this.mRootFragment = rootFragment;
    }

    /**
     * Holds every configuration value the setters write. create() reads the title and status-bar
     * flags once, and initViews reads the date, header, footer, text and image values once. A
     * setter therefore only has an effect if it is called before the step that reads its value.
     */
    private static class Builder {

        //标题
        private String title;
        //右侧刷新按钮是否启用
        private boolean refreshIconEnable;
        //刷新是否启用
        private boolean refreshEnable;
        //拖拽列表是否启用
        private boolean overScrollDragEnable;
        //加载更多是否启用
        private boolean loadMoreEnable;
        //重试提示文字
        private CharSequence errorHintText;
        //空数据提示
        private CharSequence emptyHintText;
        //状态栏是否启用
        private boolean statusBarEnable;
        //标题是否启用
        private boolean titleBarEnable;
        //错误图片
        private int errorImageRes;
        //空数据图片
        private int emptyImageRes;
        //是否需要日期选择 默认不需要
        private boolean needDateSelector;
        //筛选日期
        private String beginDate;
        private String endDate;
    //RecyclerView的头视图（集成在RecyclerView中）
        private View recyclerHeader;
        //RecyclerView的尾视图（集成在RecyclerView中）
        private View recyclerFooter;
        //头视图（集成在RecyclerLayout中）
        private View header;
        /**
         * Defaults turn on the title bar, status bar, pull refresh and the title's refresh icon,
         * and turn off load more and over-scroll drag. Image resources start at -1, which
         * initViews treats as "keep the list's own image". needDateSelector stays false through
         * the Java default.
         */
        public Builder() {
            titleBarEnable = true;
            title = "";
            refreshEnable = true;
            loadMoreEnable = false;
            statusBarEnable = true;
            errorImageRes = -1;
            emptyImageRes = -1;
            refreshIconEnable = true;
            overScrollDragEnable = false;
        }
    }

    /**
     * Returns a fragment holding the default Builder; callers chain setters on it and then call
     * create().
     */
    public static <T, P extends TradeQueryContract.IPresenter> TradeQueryKCFragment<T, P> newInstance() {
        TradeQueryKCFragment<T, P> entrustQueryFragment = new TradeQueryKCFragment<>();
        return entrustQueryFragment;
    }

    private Builder mBuilder;

    /**
     * Installs a Builder at construction so that every setter can write mBuilder without a null
     * check.
     */
    public TradeQueryKCFragment() {
        setBuilder();
    }

    /**
     * Returning true makes onActivityCreated skip setup and leaves initData, initViews and
     * setListeners to lazyLoad.
     */
    @Override
    protected boolean lazyLoadEnable() {
        return true;
    }

    protected void setBuilder(Builder builder) {
        mBuilder = builder;
    }

    protected void setBuilder() {
        mBuilder = new Builder();
    }

    public TradeQueryKCFragment setTitleBarEnable(boolean titleBarEnable) {
        mBuilder.titleBarEnable = titleBarEnable;
        return this;
    }

    public TradeQueryKCFragment setStatusBarEnable(boolean statusBarEnable) {
        mBuilder.statusBarEnable = statusBarEnable;
        return this;
    }

    public TradeQueryKCFragment setTitle(String title) {
        mBuilder.title = title;
        return this;
    }

    /**
     * The date view is created in initViews with no initial range, so it keeps its own default
     * dates.
     */
    public TradeQueryKCFragment addDateSelector() {
        mBuilder.needDateSelector = true;
        return this;
    }

    /**
     * initViews applies these dates only when both are non-empty. If either is null or "", the
     * view keeps its defaults.
     */
    public TradeQueryKCFragment addDateSelector(String beginDate, String endDate) {
        mBuilder.needDateSelector = true;
        mBuilder.beginDate = beginDate;
        mBuilder.endDate = endDate;
        return this;
    }

    public TradeQueryKCFragment addRecyclerHeader(View view) {
        mBuilder.recyclerHeader = view;
        return this;
    }

    public TradeQueryKCFragment addHeader(View view) {
        mBuilder.header = view;
        return this;
    }

    public TradeQueryKCFragment addRecyclerFooter(View view) {
        mBuilder.recyclerFooter = view;
        return this;
    }

    public TradeQueryKCFragment setoverScrollDragEnable(boolean overScrollDragEnable) {
        mBuilder.overScrollDragEnable = overScrollDragEnable;
        return this;
    }

    public TradeQueryKCFragment setRefreshEnable(boolean refreshEnable) {
        mBuilder.refreshEnable = refreshEnable;
        return this;
    }

    public TradeQueryKCFragment setLoadMoreEnable(boolean loadMoreEnable) {
        mBuilder.loadMoreEnable = loadMoreEnable;
        return this;
    }

    public TradeQueryKCFragment setErrorHintText(CharSequence text) {
        mBuilder.errorHintText = text;
        return this;
    }

    public TradeQueryKCFragment setEmptyHintText(CharSequence text) {
        mBuilder.emptyHintText = text;
        return this;
    }

    public TradeQueryKCFragment setEmptyImageRes(@DrawableRes int drawable) {
        mBuilder.emptyImageRes = drawable;
        return this;
    }

    public TradeQueryKCFragment setErrorImageRes(@DrawableRes int drawable) {
        mBuilder.errorImageRes = drawable;
        return this;
    }

    /**
     * 是否启用右侧刷新
     */
    public TradeQueryKCFragment setRefreshIconEnable(boolean enable) {
        mBuilder.refreshIconEnable = enable;
        return this;
    }

    /**
     * Builds the wrappers from the current Builder values, so title, title-bar, refresh-icon and
     * status-bar setters must come before this call. Title-bar setters called afterwards change
     * nothing already added.
     */
    public TradeQueryKCFragment create() {
        //判断是否开启标题栏
        if (mBuilder.titleBarEnable) {
            //如果开启就新建
            mTitleWrapper = new RichTitleFragmentWrapper(this, mBuilder.title);
            //添加到装饰上
            addWrapper(mTitleWrapper);
            if (mBuilder.refreshIconEnable) {
                mTitleWrapper.setRightImage(R.drawable.tb_refresh_icon);
                mTitleWrapper.setOnClickRightIcon(new RichTitleFragmentWrapper.OnClickRightIcon() {
                    @Override
                    public void onClick(View view) {
                        // Ignores the tap while a query started by doRefresh is still pending or a
                        // pull refresh is running, so one tap cannot issue a second query.
                        if (!mIsRefresh && !isRefreshing()) {
                            doRefresh();
                        }
                    }
                });
            }
        }
        //判断是否要开启状态栏
        if (mBuilder.statusBarEnable) {
            addWrapper(new TradeStatusBarWrapper(this));
        }
        return this;
    }

    /**
     * Adapters are stored by setAdapter and handed to the list only in onAttach.
     */
    private MultiItemTypeAdapter<T> mAdapter;
    private MultiItemTypeAdapter<T> mInnerAdapter;
    /**
     * Set to true by doRefresh and cleared by onGetDataList and both setQueryError methods. While
     * it is true, taps on the title icon do nothing.
     */
    private boolean mIsRefresh;

    private RichTitleFragmentWrapper mTitleWrapper;

    private Animation mLoadingAnim;
    //开始加载
    private void startLoading() {
        // Animates only when create() added a title wrapper and the refresh icon is enabled;
        // otherwise this method has no effect.
        if (null != mTitleWrapper && mBuilder.refreshIconEnable) {
            ImageView imageView = mTitleWrapper.getRightImageView();
            if (null != imageView) {
                imageView.setImageResource(R.drawable.trade_lightning_loading);
                // The animation is loaded once and reused on later refreshes. The linear
                // interpolator keeps its rate constant instead of easing in and out.
                if (null == mLoadingAnim) {
                    mLoadingAnim = AnimationUtils.loadAnimation(_mActivity, R.anim.tb_anim_refresh_loading);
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
                imageView.startAnimation(mLoadingAnim);
            }
        }
    }
    //结束加载
    private void stopLoading() {
        // Clears the running animation and puts the static refresh icon back, undoing what
        // startLoading changed.
        if (null != mTitleWrapper  && mBuilder.refreshIconEnable) {
            ImageView imageView = mTitleWrapper.getRightImageView();
            if (null != imageView) {
                imageView.clearAnimation();
                imageView.setImageResource(R.drawable.tb_refresh_icon);
            }
            if (null != mLoadingAnim) {
                mLoadingAnim.cancel();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The adapter is installed only if setAdapter ran before attach. The LinearLayoutManager
        // built from a context lays the rows out vertically.
        if (null != mAdapter) {
            setListAdapter(mAdapter, mInnerAdapter);
            setLayoutManager(new LinearLayoutManager(_mActivity));
        }
    }

    @Override
    protected void beforeCreateView() {
        super.beforeCreateView();

        // Attaches before the view is built, so the presenter is bound by the time lazyLoad
        // triggers the first query.
        if (null != mPresenter) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onCreateListView(LayoutInflater inflater, View rootView, Bundle savedInstanceState) {

    }

    protected P mPresenter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //如果非懒加载，常规加载流程
        if (!lazyLoadEnable()) {
            initData();
            initViews();
            setListeners();
        }
    }

//如果为懒加载
    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        if (lazyLoadEnable()) {
            initData();
            initViews();
            setListeners();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Paired with attachView in beforeCreateView, so each view creation has a matching detach.
        if (null != mPresenter) {
            mPresenter.detachView();
        }
    }

    @Override
    public void doRefresh() {
        // The flag is set before the query starts, so taps on the title icon are ignored until a
        // result or an error arrives.
        mIsRefresh = true;
        startLoading();

        if (null != mPresenter) {
            mPresenter.query();
        }
    }

    @Override
    protected void doLoadMore() {
        super.doLoadMore();

        // Loads more only when the presenter implements ILoadMorePresenter; otherwise only the
        // parent class's load-more handling runs. Results come back through addDataList or
        // setLoadMoreError.
        if (mPresenter instanceof TradeQueryContract.ILoadMorePresenter) {
            ((TradeQueryContract.ILoadMorePresenter) mPresenter).queryMore();
        }
    }

    @Override
    protected void initData() {

    }

    //日期选择布局
    private SelectDateView mDateView;
    //绑定监听事件
    @Override
    protected void setListeners() {
        // mDateView is non-null only when a date selector was requested. initViews creates it, and
        // it runs before this method in lazyLoad.
        if (null != mDateView) {
            mDateView.setQueryListener(this);
        }
    }

    @Override
    protected void findViews(View rootView) {

    }

    @Override
    protected void initViews() {
        //如果需要日期选择按钮
        if (mBuilder.needDateSelector) {
            //创建
            mDateView = new SelectDateView(_mActivity);
            //如果起始日期和结束日期存在
            if (!TextUtils.isEmpty(mBuilder.beginDate) && !TextUtils.isEmpty(mBuilder.endDate)) {
                //传递值
                mDateView.setInitDate(mBuilder.beginDate, mBuilder.endDate);
            }
            //添加到布局上
            addTradeView(mDateView);
        }
        //添加布局
        if (null != mBuilder.header) {
            addTradeView(mBuilder.header);
        }
        if (null != mBuilder.recyclerHeader) {
            addTradeHeadView(mBuilder.recyclerHeader);
        }
        if (null != mBuilder.recyclerFooter) {
            addFootView(mBuilder.recyclerFooter);
        }
        if (null != mBuilder.emptyHintText) {
            setEmptyText(mBuilder.emptyHintText);
        }
        if (null != mBuilder.errorHintText) {
            setErrorText(mBuilder.errorHintText);
        }
        // -1 is the Builder's "not set" value, so only an image resource that was set replaces the
        // default.
        if (mBuilder.emptyImageRes != -1) {
            setEmptyImage(mBuilder.emptyImageRes);
        }
        if (mBuilder.errorImageRes != -1) {
            setErrorImage(mBuilder.errorImageRes);
        }
        //默认执行刷新
        doRefresh();
    }
    //获取刷新是否开启
    @Override
    protected boolean getEnabled() {
        return mBuilder.refreshEnable;
    }
    //拖拽列表是否开启(到底时是否允许拉去)
    @Override
    protected boolean getOverScrollDragEnable() {
        return mBuilder.overScrollDragEnable;
    }
    //是否开启加载更多
    @Override
    protected boolean getLoadMoreEnable() {
        return mBuilder.loadMoreEnable;
    }

    @Override
    public void setAdapter(MultiItemTypeAdapter<T> adapter) {
        // The single-adapter form stores null as the inner adapter.
        setAdapter(adapter, null);
    }
    //创建好适配器传递过来
    @Override
    public void setAdapter(MultiItemTypeAdapter<T> adapter, MultiItemTypeAdapter<T> innerAdapter) {
        mAdapter = adapter;
        mInnerAdapter = innerAdapter;
    }

    @Override
    public void onGetDataList(List<T> data) {
        // Clears the pending flag and the title spinner before replacing the rows, stops the
        // pull-refresh indicator, then redraws the list.
        mIsRefresh = false;
        stopLoading();
        setDataList(data);
        stopRefreshing();
        notifyDataSetChanged();
        //如果此fragment有嵌套
        if(mRootFragment != null){
            mRootFragment.stopRefreshIcon();
        }
    }

    @Override
    public void addDataList(List<T> data) {
        //停止加载数据
        stopLoadMore();
        // A null or empty page only stops the load-more indicator. Otherwise the rows are
        // appended: for example, 20 shown plus a page of 10 gives 30.
        if (null == data || data.size() == 0) {
            return;
        }
        //否则插入数据
        getAdapter().getDataList().addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void setQueryError(String error) {
        // Shows the error state and a toast with the message. The no-argument version below only
        // resets the flag and indicators, with no error state or toast.
        mIsRefresh = false;
        stopLoading();
        error();
        stopRefreshing();

        Toast.makeText(_mActivity, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setQueryError() {
        mIsRefresh = false;
        stopLoading();
        stopRefreshing();
    }

    @Override
    public void setLoadMoreError(String error) {
        // A failed load-more stops the indicator and keeps the rows already shown.
        stopLoadMore();
        Toast.makeText(_mActivity, error, Toast.LENGTH_SHORT).show();
    }
    //获取选择日期的起始时间
    @Override
    public String getBeginDate() {
        // Returns "" when there is no date selector, so a presenter that reads these dates gets
        // empty strings in that case.
        if (mBuilder.needDateSelector && null != mDateView) {
            return mDateView.getCurrentStartDate();
        }
        return "";
    }
    //获取结束时间
    @Override
    public String getEndDate() {
        if (mBuilder.needDateSelector && null != mDateView) {
            return mDateView.getCurrentEndDate();
        }
        return "";
    }
    //绑定一个功能实体
    @Override
    public void setPresenter(P iPresenter) {
        mPresenter = iPresenter;
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onQuery() {
        // Called when the date view's query is clicked, through the listener bound in
        // setListeners; it starts an automatic refresh so the new range is queried.
        setAutoRefresh();
    }

    /**
     * 显示风险协议Dialog
     */
    protected void showCDRDialog(final int permission) {
        // Only permission 7 or 8 selects a content string; any other value returns before a dialog
        // is created.
        int dialogContent;
        if (7 == permission) {
            dialogContent = R.string.tn_entrust_risk_warning_sz_tip_content;
        } else if (8 == permission) {
            dialogContent = R.string.tn_entrust_risk_warning_sh_tip_content;
        } else {
            return;
        }
        final TradeMessageDialog dialog = new TradeMessageDialog(_mActivity);
        dialog.setTitleVisibility(true);
        dialog.setTitleText("温馨提示");
        //设置弹框按钮
        if (7 != permission && 8 != permission) {
            dialog.setCancelVisibility(false);
            dialog.setConfirmText("确定");
        } else {
            dialog.setConfirmText("开通权限");
            dialog.setCancelVisibility(true);
        }
        dialog.setContentText(dialogContent);
        dialog.setTitleColor(getColor(R.color.trade_black));
        dialog.setConfirmColor(getColor(R.color.trade_theme_color));
        dialog.setOnClickListener(new TradeBaseDialog.OnClickListener() {
            @Override
            public void onClickCancel(TradeBaseDialog dialog) {

            }

            @Override
            public void onClickConfirm(TradeBaseDialog dialog) {
                // For 7 or 8 the payload is {"event":"12"}, and it is sent as a string in the
                // module message below.
                JSONObject object = new JSONObject();
                try {
                    if (7 == permission || 8 == permission) {
                        //签署风险协议
                        object.put("event", "12");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Confirm sends a ModuleMessage from module "trade" to "tradeDispatcher" through
                // ModuleManager's singleton. The cancel handler above does nothing.
                ModuleMessage moduleMessage = new ModuleMessage();
                moduleMessage.setFromModule("trade");
                moduleMessage.setToModule("tradeDispatcher");
                moduleMessage.setParam(String.valueOf(object));
                moduleMessage.setAction(4);
                moduleMessage.setMsgNo("123");
                ModuleManager.getInstance().sendModuleMessage(moduleMessage);
            }
        });
        dialog.show();
    }
}
