/*
 * Builds the home screen inside a pull-to-refresh scroll view: a paged, draggable menu grid with a
 * dot indicator, a horizontally snapping mall carousel with its own dots, a list of followed items
 * and an embedded news web page. onCreateView wires the views in initViews, then initData, then
 * setListener, and initData starts the first load through onDownRefresh. The presenter answers
 * through the IView callbacks setMenuLists, setHotFollow, setBannerLists and onRequestAfter. Those
 * callbacks update the shared menu list, the adapters and the dot arrays. View clicks go to a
 * HomePagerController through the host activity, and a "menuChangeAction" broadcast reloads the
 * menu from local data. Once the user agreement is accepted, the fragment also asks for
 * phone-state permission and may request a mall activity for a logged-in user.
 */
package com.jalvirex.investdtzq.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.WebViewManager;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.thinkive.framework.storage.StorageManager;
import com.android.jalvirex.framework.util.DeviceUtil;
import com.android.thinkive.framework.view.MyWebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.jalvirex.android.loginlib.TKLogin;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshScrollView;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.activities.WebViewActivity;
import com.jalvirex.investdtzq.adapters.HomeFollowAdapter;
import com.jalvirex.investdtzq.adapters.HomeMallRVAdapter;
import com.jalvirex.investdtzq.adapters.MenuHomeAdapter;
import com.jalvirex.investdtzq.base.BasesActivity;
import com.jalvirex.investdtzq.beans.HomeHostFollowBean;
import com.jalvirex.investdtzq.beans.MenuBean;
import com.jalvirex.investdtzq.controllers.HomePagerController;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.investdtzq.sso.SsoLoginUtils;
import com.jalvirex.investdtzq.ui.MainActivity;
import com.jalvirex.investdtzq.ui.agreement.AppDialogManager;
import com.jalvirex.investdtzq.ui.menu.DragGridViewPager;
import com.jalvirex.investdtzq.utils.CommonUtils;
import com.jalvirex.investdtzq.utils.InfoInjectionH5;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.investdtzq.utils.MenuHomeUtil;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.List;

/**
 * setPresenter must run before onCreateView, because the presenter is used on its first line. The
 * host activity must be a BasesActivity, and the item click handlers further cast it to
 * MainActivity.
 */
public class HomePagerFragment extends Fragment implements IHomeContract.IView{

    /**
     * Holds the value 8, which matches the literal 0x08 passed when requesting the permission and
     * the case handled by the permission proxy.
     */
    private static final int PERMISSION_REQUEST_CODE_AUTO_OPEN = 0x08;
    private DragGridViewPager gvMenu;
    private ViewGroup llMenuIndicator;
    private TextView ivCallPhone;
    private RelativeLayout mHomePageTsukkomiRl;
    private ImageView mHomePageMessageNotficationIv;
    private LinearLayout mHomePageSearchLl;
    private TextView mHomePageSearchTv;
    private ImageView llMoreProduct;
    private LinearLayout llMoreKuaiXun;
    private LinearLayout llWebviewInfo;
    private MyWebView mLlAddViewInfo;
    private ImageView mIvHomeMi;
    private ImageView mIvMallMore;
    private ImageView mIvKcbInfoMore;

    private RecyclerView mRvFollowList;

    private PullToRefreshScrollView pullRefreshScrollView;

    /**
     * Backing list for the menu grid. It is handed to the adapter once in initData and afterwards
     * only refilled in place by setMenuLists.
     */
    private List<MenuBean> mMenuLists = new ArrayList<>();

    private MenuHomeAdapter mMenuAdapter;

    private HomeFollowAdapter mHomeFollowAdapter;

    private IHomeContract.IPresenter mPresenter;
    private ScrollView mRefreshableView;
    private HomePagerController mController;
    private RecyclerView mRclMall;
    private HomeMallRVAdapter mHomeMallRVAdapter;
    private LinearLayout mLlMallAddview;
    /**
     * The host activity, cast once in onCreateView. It is used to register the receiver and click
     * listeners and to build the adapters and dot views.
     */
    private BasesActivity mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Attaching the view first lets presenter callbacks reach this fragment, including any
        // that arrive during the initData call below.
        mPresenter.attachView(this);
        mContext = (BasesActivity) getActivity();
        View rootView = inflater.inflate(R.layout.fragment_home_pager, container, false);
        ivCallPhone = (TextView) rootView
                .findViewById(R.id.call_phone);
        mHomePageMessageNotficationIv = (ImageView) rootView.findViewById(R.id.home_page_message_notification_iv);
        mHomePageSearchLl = (LinearLayout) rootView.findViewById(R.id.home_page_search_ll);
        mIvHomeMi = (ImageView) rootView.findViewById(R.id.iv_home_me);
        mHomePageSearchTv = (TextView) rootView.findViewById(R.id.home_page_search_tv);
        pullRefreshScrollView = (PullToRefreshScrollView) rootView.findViewById(R.id.pull_refresh_scroll_view_homepage);
        // The scrolling content is inflated without a parent and placed inside the ScrollView
        // owned by the pull-to-refresh widget, so the whole page scrolls and refreshes as one.
        View mRoot = LayoutInflater.from(getActivity()).inflate(R.layout.home_page_layout, null);
        mRefreshableView = pullRefreshScrollView.getRefreshableView();
        mRefreshableView.addView(mRoot);

        // The order matters: initData uses the views found here, and setListener needs the
        // adapters and controller that initData creates.
        initViews(mRoot);

        initData();
        setListener();

        //如果同意了用户协议，隐私政策
        if ("1".equals(StorageManager.getInstance().getMemoryEncryData("noticeState"))) {
            //协议弹窗回调后申请读取手机状态权限
            AppDialogManager.getInstance().requestDialog(this, "home", new AppDialogManager.AgreementCallback() {
                @Override
                public void onAgreementCallback() {
                    // This callback runs only when the stored "noticeState" is "1", that is, after
                    // the agreement has been accepted. It then asks for READ_PHONE_STATE under
                    // request code 8.
                    String[] permission = new String[]{
                            Manifest.permission.READ_PHONE_STATE,
                    };
                    // Falls back to the initializer's current activity when the fragment is no
                    // longer attached and getActivity() returns null.
                    MPermissions.requestPermissions(getActivity() == null ? JalvirexInitializer.getInstance().getCurActivity()
                            : getActivity(), 0x08, permission);
                }
            });
            //运营广告弹框
            requestMallActivityDialog();
        }

        return rootView;
    }

    /**
     * Hands the result to MPermissions first, which routes request code 8 to the two annotated
     * methods below through the permission proxy.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Both permission outcomes are accepted with no further action here.
     */
    @PermissionGrant(PERMISSION_REQUEST_CODE_AUTO_OPEN)
    public void requestPermissionAutoLoginSuccess() {

    }

    @PermissionDenied(PERMISSION_REQUEST_CODE_AUTO_OPEN)
    public void requestPermissionAutoLoginFailed() {
    }

    //运营广告dialog
    public void requestMallActivityDialog() {
        //判断活动相关
        boolean login = TKLogin.getInstance().isLogin("2", "C");
        // The mall activity is requested only for a logged-in user who has a non-empty active
        // phone number.
        if (login) {
            String activePhone = TKLogin.getInstance().getActivePhone();
            if (!TextUtils.isEmpty(activePhone)) {
                // The storage key is the phone number followed by today's date, so a value stored
                // for one day does not apply to the next day.
                String diskEncryData = StorageManager.getInstance().getDiskEncryData(activePhone +
                        CommonUtils.getCurrentDate(System.currentTimeMillis()));
                // The request is made only while nothing is stored under that key for the current
                // phone and day.
                if (TextUtils.isEmpty(diskEncryData)) {
                    mPresenter.requestMallActivity(this, activePhone);
                }
            }
        }

    }

    /**
     * Looks up the views in the inner home layout and sets up the mall carousel. It must run
     * before initData, because initData binds adapters to these views.
     */
    protected void initViews(View view) {
        llMoreProduct = (ImageView) view.findViewById(R.id.ll_fragment_home_pager_more_hot_product);
        gvMenu = (DragGridViewPager) view.findViewById(R.id.dgvp_home_page_menu);
        llMenuIndicator = (ViewGroup) view.findViewById(R.id.ll_home_page_menu_indicator);
        mHomePageTsukkomiRl = (RelativeLayout) view.findViewById(R.id.home_page_tsukkomi_rl);
        llWebviewInfo = view.findViewById(R.id.ll_webview_info);
        llMoreKuaiXun = view.findViewById(R.id.ll_more_kuaixun);

        mIvMallMore = view.findViewById(R.id.iv_mall_more);
        mRvFollowList = view.findViewById(R.id.rv_follow_list);
        mLlAddViewInfo = view.findViewById(R.id.ll_addView_info);
        mIvKcbInfoMore = view.findViewById(R.id.iv_kcb_info_more);

        mRclMall = view.findViewById(R.id.rcl_mall);
        mLlMallAddview = view.findViewById(R.id.ll_mall_addview);

        // The snap helper makes the horizontal mall list stop on one whole item, which the scroll
        // listener in setListener relies on to pick the highlighted dot.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mRclMall);

        mRclMall.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL, false));

        mHomeMallRVAdapter = new HomeMallRVAdapter(getActivity());
        mRclMall.setAdapter(mHomeMallRVAdapter);
    }

    //加载快讯H5页面
    private void initLoadUrl() {
        // The device id is read once per load and sent as the "u" query parameter of the news
        // page.
        String deviceId = DeviceUtil.getDeviceId(JalvirexInitializer.getInstance().getContext());
        if(llMoreKuaiXun != null) {
            // Posted with a 10 ms delay on the shared handler, so the web view is built after the
            // current work on that handler's thread has finished.
            JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public void run() {
                    // A new web view is created on every refresh and replaces whatever was in the
                    // container before.
                    MyWebView newsWebView = WebViewManager.getInstance().getNewWebView(mContext);
                    llMoreKuaiXun.removeAllViews();
                    llMoreKuaiXun.addView(newsWebView);
                    newsWebView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // Links containing "newsletter" open in a separate WebViewActivity
                            // titled 快讯. All other links load in this same embedded view.
                            if (url.contains("newsletter")) {
                                Intent intentToWebView = new Intent(JalvirexInitializer.getInstance().getContext(), WebViewActivity.class);
                                // The new-task flag is required because the activity is started
                                // from the initializer's context rather than from this fragment's
                                // activity.
                                intentToWebView.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intentToWebView.putExtra("url", url);
                                intentToWebView.putExtra("title", "快讯");
                                JalvirexInitializer.getInstance().getContext().startActivity(intentToWebView);
                            } else {
                                view.loadUrl(url);
                            }
                            // Returning true tells the web view that navigation was handled here,
                            // in both branches.
                            return true;
                        }
                    });

                    new InfoInjectionH5().addJavascriptInterface(getActivity(), newsWebView);
                    // The page address is the configured HOME_INFO_H5 base plus a fixed path, with
                    // the device id inserted as a query parameter.
                    String url = ConfigManager.getInstance().getAddressConfigValue("HOME_INFO_H5") +
                            "/newsletters_dt.html?p=hsjy_1046&u="+deviceId+"#/marketinfo/newsletters_dt";
                    // The layer type is set before loadUrl, so the first render already uses the
                    // chosen layer.
                    setWebviewLayerType(newsWebView);
                    newsWebView.loadUrl(url);
                }
            }, 10);
        }
    }

    /**
     * Uses a hardware layer on KitKat (API 19) and newer, and a software layer on older versions.
     * A null web view is ignored.
     */
    private void setWebviewLayerType(WebView webview) {
        if(webview != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else {
                webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        }
    }

    /**
     * Reloads the menu from local data whenever a "menuChangeAction" broadcast arrives. The action
     * name is compared without regard to case. The receiver is registered in initData and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("menuChangeAction".equalsIgnoreCase(intent.getAction())) {
                mPresenter.reloadListsFromLocal();
            }
        }
    };

    /**
     * Registers the receiver, creates the click controller and binds the menu and follow adapters.
     * It then starts a cached load and an automatic login.
     */
    protected void initData() {
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("menuChangeAction");
        mContext.registerReceiver(mReceiver, mIntentFilter);
        mController = new HomePagerController(mContext, this);

        mMenuAdapter = new MenuHomeAdapter(mContext);
        // The adapter gets the fragment's own list, which setMenuLists later refills before asking
        // the adapter to redraw.
        mMenuAdapter.setLists(mMenuLists);
        gvMenu.setAdapter(mMenuAdapter);

        mHomeFollowAdapter = new HomeFollowAdapter(getActivity());
        mRvFollowList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvFollowList.setAdapter(mHomeFollowAdapter);
        // The first load passes true, so the presenter is asked for cached menu and follow data.
        onDownRefresh(true);

        // 自动登录
        SsoLoginUtils.autoLogin();
    }

    /**
     * Routes view events to the shared controller through the host activity, then installs the
     * adapter and scroll callbacks.
     */
    protected void setListener() {

        Log.i("启动时间HomePagerFragment:setListener()开始");

        // Every view uses the same controller. Each one is registered with a numeric code, and the
        // pull-to-refresh view and the menu grid use codes different from the clickable views.
        mContext.registerListener(7974913,ivCallPhone,mController);
        mContext.registerListener(7974913,mHomePageMessageNotficationIv,mController);
        mContext.registerListener(7974913,mHomePageTsukkomiRl,mController);
        mContext.registerListener(7974913,mHomePageSearchLl,mController);
        mContext.registerListener(7974913,mHomePageSearchTv,mController);
        mContext.registerListener(7974924,pullRefreshScrollView,mController);
        mContext.registerListener(7974913,llMoreProduct,mController);
        mContext.registerListener(7974913,mIvHomeMi,mController);
        mContext.registerListener(7974913,mIvMallMore,mController);
        mContext.registerListener(7974913,mIvKcbInfoMore,mController);
        // The menu grid is registered twice, under two separate codes.
        mContext.registerListener(7974925,gvMenu,mController);
        mContext.registerListener(7974926,gvMenu,mController);


        // Deleting a menu item marks it non-default, leaves delete mode, saves the list, removes
        // the item and rebuilds the page dots.
        mMenuAdapter.setOnDeleteListener(new MenuHomeAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                MenuBean bean = mMenuAdapter.getItem(position);
                bean.setIs_default("0");
                mMenuAdapter.setShowDelete( false, -1);
                // The save happens before the removal, so the saved list still holds the deleted
                // item, with its default flag now "0".
                MenuHomeUtil.changeMenuToSave(mContext, mMenuAdapter.getmLists(), true);
                // Removing the item can shrink the page count. addMenuIndicator then drops a dot
                // and steps back one page when needed.
                mMenuAdapter.getmLists().remove(bean);
                mMenuAdapter.notifyDataSetChanged();
                addMenuIndicator();
            }
        });

        mHomeFollowAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Follow items are taken directly from the adapter's data list by position, with
                // no null check.
                HomeHostFollowBean homeHostFollowBean = mHomeFollowAdapter.getDataList().get(position);
                MenuHomeUtil.onClickMallItem((MainActivity) mContext,homeHostFollowBean);
            }

        });

        mHomeMallRVAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int postion) {
                HomeHostFollowBean homeHostFollowBean = mHomeMallRVAdapter.getDataList().get(postion);
                // A null mall item at the clicked position is ignored.
                if (homeHostFollowBean != null) {
                    MenuHomeUtil.onClickMallItem((MainActivity) mContext,homeHostFollowBean);
                }

            }
        });

        mRclMall.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                // State 0 is RecyclerView's idle state, so the dots are updated only after a swipe
                // has settled on an item.
                if(newState == 0)// 0表示为停止滚动
                {
                    // With the snap helper, one item is normally fully visible here. If none is,
                    // the position is -1 and onMallPagerSelect dims every dot.
                    int itemPostion = layoutManager.findLastCompletelyVisibleItemPosition();
                    onMallPagerSelect(itemPostion);
                }
            }
        });
    }

    /**
     * Reloads the menu and followed items, using the cache when isCache is true, and rebuilds the
     * news web view. Completion is reported later through onRequestAfter.
     */
    public void onDownRefresh(boolean isCache) {
        mPresenter.requestMenuLists(isCache);
        mPresenter.requestHotFollow(isCache);
        initLoadUrl();
    }

    /**
     * Undoes the receiver registration from initData and detaches the presenter before the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        mContext.unregisterReceiver(mReceiver);
        mPresenter.detachView();
        super.onDestroy();
    }

    private void refreshComplete() {
        // Posted to the shared handler rather than run directly by the caller. It ends both pull
        // directions and stamps the label with the current HH:mm:ss.
        JalvirexInitializer.getInstance().getHandler().post(() -> {
            pullRefreshScrollView.onPullDownRefreshComplete();
            pullRefreshScrollView.onPullUpRefreshComplete();
            pullRefreshScrollView.setLastUpdatedLabel(DateUtils.getDateString("HH:mm:ss"));
        });
    }

    /**
     * 设置商城轮播列表的数据
     * *
     */
    @Override
    public void setBannerLists(List<HomeHostFollowBean> lists) {
        // A null list leaves the carousel unchanged. Otherwise the data is replaced and the old
        // dots are cleared.
        if(lists != null) {
            mHomeMallRVAdapter.setDataList(lists);
            mLlMallAddview.removeAllViews();
            // Dots are shown only for two or more items. For example, 3 items give 3 dots of 20×20
            // px with 10 px side margins, and the first dot is lit. Fewer than two items hide the
            // dot row.
            if (lists.size() >= 2) {
                mLlMallAddview.setVisibility(View.VISIBLE);
                // A new dot array is created for each update, and onMallPagerSelect later reads
                // it.
                mMallViewList = new View[lists.size()];
                for (int i = 0; i < lists.size(); i++) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
                    params.setMargins(10, 0, 10, 0);// 设置小圆点左右之间的间隔
                    TextView textView = new TextView(getActivity());
                    mMallViewList[i] = textView;
                    if (i == 0) {
                        mMallViewList[i].setBackgroundResource(R.drawable.point_indicator_enable_true);
                    } else {
                        mMallViewList[i].setBackgroundResource(R.drawable.point_indicator_enable_false);
                    }
                    mMallViewList[i].setLayoutParams(params);
                    mLlMallAddview.addView(mMallViewList[i]);
                }
            }else{
                mLlMallAddview.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Dot views of the mall carousel, in item order. The array is null until setBannerLists has
     * built dots for two or more items.
     */
    private View[] mMallViewList;

    private void onMallPagerSelect(int position) {
        // Lights only the dot whose index equals the position and dims the rest. Layout params are
        // reapplied on each call.
        if(mMallViewList != null && mMallViewList.length >= 1) {
            for (int i = 0; i < mMallViewList.length; i++) {
                LinearLayout.LayoutParams params = new
                        LinearLayout.LayoutParams(20, 20);// 创建一个宽高均为20 的布局
                params.setMargins(10, 0, 10, 0);// 设置小圆点左右之间的间隔
                if (position == i) {
                    mMallViewList[i]
                            .setBackgroundResource(R.drawable.point_indicator_enable_true);// 给每个
                    // 小圆点设置状态选择器
                } else {
                    mMallViewList[i]
                            .setBackgroundResource(R.drawable.point_indicator_enable_false);// 给每个
                    // 小圆点设置状态选择器
                }
                mMallViewList[i].setLayoutParams(params);// 将布局设置给小圆点 TextView 对象
            }
        }
    }

    /**
     * 设置主页菜单
     */
    @Override
    public void setMenuLists(List<MenuBean> showLists, boolean flag) {
        // The list is refilled in place rather than replaced, so the instance given to the adapter
        // stays the same. The adapter is refreshed only once it has been created in initData.
        mMenuLists.clear();
        mMenuLists.addAll(showLists);
        if (mMenuAdapter != null) {
            mMenuAdapter.notifyDataSetChanged();
            addMenuIndicator();
        }
    }

    @Override
    public void setHotFollow(List<HomeHostFollowBean> showLists) {
        // Replaces the follow list data and redraws it.
        mHomeFollowAdapter.setDataList(showLists);
        mHomeFollowAdapter.notifyDataSetChanged();
    }

    /**
     * 主页菜单Indicator的小圆点
     **/
    private View[] mPointsForViewPager;

    private void addMenuIndicator() {
        boolean flag = false;
        // When the row holds more dots than the grid now has pages, a page was lost. For example,
        // 3 dots and 2 pages set the flag, and the current page moves back by one below.
        if(llMenuIndicator.getChildCount() > gvMenu.getPageCount())
            flag =true;
        llMenuIndicator.removeAllViews();
        // A single page gets no dots and is reset to page 0.
        if (gvMenu.getPageCount() == 1) {
            gvMenu.setCurrentItem(0);
        } else {
            mPointsForViewPager = new View[gvMenu.getPageCount()];
            for (int i = 0; i < gvMenu.getPageCount(); i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);// 创建一个宽高均为20 的布局
                params.setMargins(10, 0, 10, 0);// 设置小圆点左右之间的间隔
                TextView textView = new TextView(mContext);
                textView.setLayoutParams(params);
                mPointsForViewPager[i] = textView;
                if (i == 0) { // 默认进入页面pager被选中,第一个点设置为亮
                    mPointsForViewPager[i].setBackgroundResource(R.drawable.point_indicator_enable_true);// 给每个
                    // 小圆点设置状态选择器
                } else { // 其他的设置为暗色
                    mPointsForViewPager[i].setBackgroundResource(R.drawable.point_indicator_enable_false);// 给每个
                    // 小圆点设置状态选择器
                }
                llMenuIndicator.addView(mPointsForViewPager[i]);
            }
            // Without a lost page, the current page is set again to itself after the dots are
            // rebuilt.
            if(flag)
                gvMenu.setCurrentItem(gvMenu.getCurrentItem()-1);
            else
                gvMenu.setCurrentItem(gvMenu.getCurrentItem());
        }
    }

    public void onPagerSelected(int position) {
        // Lights the dot at the given menu page and dims the others. Nothing happens before
        // addMenuIndicator has built dots for more than one page.
        if(mPointsForViewPager != null) {
            for (int i = 0; i < mPointsForViewPager.length; i++) {
                if (position == i) {
                    mPointsForViewPager[i].setBackgroundResource(R.drawable.point_indicator_enable_true);// 给每个
                    // 小圆点设置状态选择器
                } else {
                    mPointsForViewPager[i].setBackgroundResource(R.drawable.point_indicator_enable_false);// 给每个
                    // 小圆点设置状态选择器
                }
            }
        }
    }


    @Override
    public void onRequestAfter() {
        refreshComplete();
    }

    @Override
    public void setPresenter(IHomeContract.IPresenter iPresenter) {
        // Stores the presenter that onCreateView, the loads and onDestroy use.
        this.mPresenter = iPresenter;
    }


}
