/*
 * Runs the app's five-tab main screen: a pager of home, quotation, trade, mall and "mine"
 * fragments that cannot be swiped and is driven by a bottom indicator. It also routes app
 * messages, module messages, push intents and RxBus events to those tabs. initViews binds the push
 * service and builds mViewpager, mAdapter and mIndicatorView, which most later methods use without
 * null checks. initData handles the launch intent and asks the trade dispatcher whether new-stock
 * and new-bond lists should be fetched, counting both replies in newStockIndex. The tab order in
 * setupViewPager fixes the indices that listeners, mHandler and pushJump switch to.
 */
package com.jalvirex.investdtzq.ui;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.fragment.BaseWebFragment;
import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.module.IModule;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.thinkive.framework.storage.MemoryStorage;
import com.android.thinkive.framework.storage.StorageManager;
import com.jalvirex.android.paymodule.plugins.Message60354;
import com.jalvirex.android.paymodule.plugins.Message60355;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.TkQuotationFragment;
import com.jalvirex.android.rxandmvplib.event.RxBus;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_bz.TradeMainFragment;
import com.jalvirex.android.trade_bz.add.AcctType;
import com.jalvirex.android.trade_bz.add.ToPageType;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.BasesActivity;
import com.jalvirex.investdtzq.beans.NewStockBean;
import com.jalvirex.investdtzq.event.HomeEvent;
import com.jalvirex.investdtzq.message.handler.Message50101;
import com.jalvirex.investdtzq.message.handler.Message50108;
import com.jalvirex.investdtzq.message.handler.Message60403;
import com.jalvirex.investdtzq.message.handler.Message74500;
import com.jalvirex.investdtzq.message.handler.Message74501;
import com.jalvirex.investdtzq.message.handler.Message74502;
import com.jalvirex.investdtzq.push.PushRequestUtils;
import com.jalvirex.investdtzq.push.PushService;
import com.jalvirex.investdtzq.requests.Request301544;
import com.jalvirex.investdtzq.requests.Request301550;
import com.jalvirex.investdtzq.requests.RequestCallBack;
import com.jalvirex.investdtzq.requests.zhyw.OtherRequest;
import com.jalvirex.investdtzq.sso.HqDispatcher;
import com.jalvirex.investdtzq.sso.SsoLoginUtils;
import com.jalvirex.investdtzq.ui.activitys.PDFActivity;
import com.jalvirex.investdtzq.ui.agreement.AppDialogManager;
import com.jalvirex.investdtzq.ui.fragments.MallFragment;
import com.jalvirex.investdtzq.ui.fragments.SoundFragment;
import com.jalvirex.investdtzq.ui.fragments.YTGWebFragment;
import com.jalvirex.investdtzq.ui.home.HomePagerFragment;
import com.jalvirex.investdtzq.ui.home.HomePresenter;
import com.jalvirex.investdtzq.utils.CommonUtils;
import com.jalvirex.investdtzq.utils.CreateStatusBarHeightViewUtils;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.investdtzq.widget.BaseViewPager;
import com.jalvirex.investdtzq.widget.IndicatorScrollView;
import com.jalvirex.skin.utils.SkinPreferencesUtils;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
Main app main interface
@package com.jalvirex.investdtzq.ui
 */
public class MainActivity extends BasesActivity implements IModule {
    /**
     * Request code for LauncherBannerActivity; onActivityResult only reacts to a RESULT_OK
     * carrying this code.
     */
    private final int REQUEST_CODE_LAUNCHER_BANNER = 10001;
    /**
     * Values of Message.what that mHandler understands: show the indicator, hide it, or act on the
     * tab given in arg1.
     */
    public static final int INDICATOR_SHOW = 1005;
    public static final int INDICATOR_DISMISS = 1006;
    public static final int SET_CURRENT_ITEM = 1007;//切换FragmentViewPager
    public static final int PICK_CONTACT = 0x1000;
    private static final int PERMISSION_REQUEST_CODE_AUTO_OPEN = 8;
    /**
     * Time of the last back press that showed the exit toast. Zero means no pending press, so the
     * next press always shows the toast.
     */
    private long mFirstPressedBackKeyTime = 0;
    /**
     * Window in milliseconds within which a second back press exits the app.
     */
    private static final int INTERVAL_TIME = 2000;

    /**
     * Set once the PushService binding connects and cleared on disconnect. Until then, message
     * 100000 in onMessageReceive is dropped without error.
     */
    private Messenger mServiceMessenger;

    /**
     * Tab label, normal icon and selected icon arrays run in parallel. Index i in each describes
     * the fragment added i-th in setupViewPager, so all three must keep that order and length.
     */
    private int[] mTextIds = new int[]
            {
                    R.string.item1, R.string.item2, R.string.item3,
                    R.string.item4, R.string.item5
            };

    private int[] mNormalIds = new int[]
            {
                    R.drawable.main_home_a, R.drawable.main_hq_a,
                    R.drawable.main_trade_a, R.drawable.main_mall_a,
                    R.drawable.main_me_a
            };
    private int[] mSerlectIds = new int[]
            {
                    R.drawable.main_home_b, R.drawable.main_hq_b,
                    R.drawable.main_trade_b, R.drawable.main_mall_b,
                    R.drawable.main_me_b
            };

    private BaseViewPager mViewpager;
    private IndicatorScrollView mIndicatorView;
    private FragmentAdapter mAdapter;
    private TradeMainFragment mTradeFragment;
    private MallFragment mMallFragment;
    /**
     * Static handle to the running instance, assigned in initData.
     */
    public static MainActivity sMainActivity;//当前Activity实例
    private HomePagerFragment homePagerFragment;

    private MainBroadcastReceiver mMainBroadcastReceiver;
    /**
     * Becomes true once both new-stock and new-bond lookups have finished; exposed through
     * getHasRequestNewStock.
     */
    private boolean newStockRequest = false;
    /**
     * RxBus subscription for HomeEvent made in setListeners and disposed in onDestroy.
     */
    private Disposable mHomeEventDisposable;

    /**获取声音单例
     * @return*/
    public static SoundFragment getSoundFragment() {
        return sSoundFragment;
    }

    /**
     * One SoundFragment shared by every MainActivity instance, created when the class loads.
     */
    public static final SoundFragment sSoundFragment = new SoundFragment();

    /**
     * 初始化frgament
     */
    private void setupViewPager() {
        // Adding order fixes the tab indices: 0 home, 1 quotation, 2 trade, 3 mall, 4 mine. Code
        // elsewhere hard-codes these, such as 1 for quotation, 3 for mall and 4 in onPageSelected.
        mAdapter = new FragmentAdapter(
                getSupportFragmentManager());
        //首页
        homePagerFragment = new HomePagerFragment();
        homePagerFragment.setPresenter(new HomePresenter());
        mAdapter.addFragment(homePagerFragment);
        //行情
        TkQuotationFragment mQuotationFragment = HqDispatcher.getInstance().releaseQuotationFragment()
                .getQuotationFragment();
        mAdapter.addFragment(mQuotationFragment);
        //交易
        mTradeFragment = new TradeMainFragment();
        mAdapter.addFragment(mTradeFragment);
        //商城
        mMallFragment = new MallFragment();
        mAdapter.addFragment(mMallFragment);
        //我的
        mAdapter.addFragment(new YTGWebFragment());
        // Registers the trade fragment as the "trade" module so module messages addressed to it
        // reach it directly.
        ModuleManager.getInstance().registerModule(mTradeFragment,"trade");
        mViewpager.setAdapter(mAdapter);//适配
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Drops the support library's saved fragment state. A recreated activity then builds fresh
        // fragments in setupViewPager instead of restoring old ones, which matches
        // FragmentAdapter.restoreState ignoring its state.
        if (outState != null) {
            String FRAGMENTS_TAG = "android:support:fragments";
            outState.remove(FRAGMENTS_TAG);
        }
    }

    public MallFragment getmMallFragment() {
        return mMallFragment;
    }

    public TradeMainFragment getmTradeFragment() {
        return mTradeFragment;
    }

    public ViewPager getViewPager() {
        return mViewpager;
    }

    /**
     * Filled by initData under the keys "NewStock" and "NewDebt". A key is only present when its
     * request succeeded with a non-null list.
     */
    private HashMap<String, List<NewStockBean>> mNewStockBeanLists = new HashMap<String, List<NewStockBean>>();

    public HashMap<String, List<NewStockBean>> getNewStockLists() {
        return mNewStockBeanLists;
    }

    public void setTabTheme(boolean flag) {
        setTabTheme(flag, "");
    }

    /**
     * An empty themeState falls back to the stored skin name. The night color is used only when
     * flag is true and the skin is "night"; flag false always gives the light color. The original
     * themeState, possibly empty, is still passed to the indicator.
     */
    public void setTabTheme(boolean flag, String themeState) {
        String skinKayName;
        if (TextUtils.isEmpty(themeState)) {
            skinKayName = SkinPreferencesUtils.getSkinKayName(this);
        } else {
            skinKayName = themeState;
        }

        if (flag) {
            if ("night".equals(skinKayName)) {
                mIndicatorView.setBackgroundColor(getResources().getColor(R.color.home_tab_excision_color_night));
            } else {
                mIndicatorView.setBackgroundColor(getResources().getColor(R.color.home_tab_excision_color));
            }
        } else {
            mIndicatorView.setBackgroundColor(getResources().getColor(R.color.home_tab_excision_color));
        }
        mIndicatorView.setTabBackgroundColor(flag, themeState);
    }

    /**
     * Sends message 50107 with an empty JSON body to the web page. onBackPressed uses it so a web
     * tab handles back itself instead of starting the exit countdown.
     */
    private void sendMessage50107(BaseWebFragment baseWebFragment) {
        JSONObject param = new JSONObject();
        AppMessage appMessage = new AppMessage(50107, param);
        baseWebFragment.sendMessageToH5(appMessage);
    }

    @Override
    protected int setContentViewLayoutRes() {
        // Besides naming the layout, makes the window background transparent and registers this
        // activity as module "home". That is the name used as fromModule in the module messages it
        // sends.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ModuleManager.getInstance().registerModule(this,"home");
        return R.layout.activity_thismain;
    }

    //初始化库
    private void initLibs() {
        Intent intent = new Intent(this, PushService.class);

        // The binding is asynchronous, so mServiceMessenger stays null until onServiceConnected
        // runs.
        bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mServiceMessenger = new Messenger(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mServiceMessenger = null;
            }
        }, BIND_AUTO_CREATE);
        //初始化推送消息数据
        PushRequestUtils.init();
    }

    @Override
    protected void initViews() {
        Log.i("启动时间MainActivity:initViews()开始");
        initLibs();

        //工具条
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar is set as the action bar and then hidden at once, so it takes no visible
        // space.
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_menu);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.hide();

        mViewpager = (BaseViewPager) findViewById(R.id.viewpager);
        // Swiping is disabled, so tabs change only through setCurrentItem calls from the
        // indicator, handler, bus events and push jumps.
        mViewpager.setCanScroll(false);
        // A limit of 6 is above the five tabs, so every page stays instantiated once created and
        // the fragments keep their state while other tabs are shown.
        mViewpager.setOffscreenPageLimit(6);
        // Must run before the indicator is bound below, because initTitleAndIcons is given the
        // pager, whose adapter is set here.
        setupViewPager();

        mIndicatorView = (IndicatorScrollView) findViewById(R.id.indicator);
        mIndicatorView.initTitleAndIcons(mViewpager, mTextIds, mNormalIds, mSerlectIds);
        Log.i("启动时间MainActivity:initViews()结束");

    }


    @Override
    protected void initData() {
        Log.i("启动时间MainActivity:initData()开始");

        // Set before any branch so code started from here can reach this instance through
        // sMainActivity.
        sMainActivity = this;
        // A "jump_type" extra marks a push launch. Otherwise the "hasLaunchBanner" flag shows the
        // banner first and defers the notice state to onActivityResult. With neither, assets are
        // preloaded and "noticeState" is set to "1" at once.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("jump_type"))) { // PUSH消息
            PushRequestUtils.openMessage(this);
        } else if (getIntent() != null && getIntent().getBooleanExtra("hasLaunchBanner", false)) {
            //启动图获取
            Intent intent = new Intent(MainActivity.this, LauncherBannerActivity.class);
            startActivityForResult(intent, REQUEST_CODE_LAUNCHER_BANNER);

        } else {
            LauncherActivity.preLoadAssertUrl();
            StorageManager.getInstance().encrySaveToMemory("noticeState", "1");
        }

        // Created before the new-stock callbacks can fire, because showNewStockDialog reads it.
        mMainBroadcastReceiver = new MainBroadcastReceiver(this);

        LauncherActivity.requestLaunchBanner();
        //新股新债弹窗处理
        JSONObject loginJson = new JSONObject();
        ModuleMessage moduleMessage = new ModuleMessage();
        moduleMessage.setFromModule("home");
        moduleMessage.setToModule("tradeDispatcher");
        moduleMessage.setParam(loginJson.toString());
        moduleMessage.setAction(4);
        moduleMessage.setMsgNo("180");

        // An empty reply does nothing, so newStockIndex and newStockRequest keep their values. A
        // JSON parse error is only logged.
        moduleMessage.setModuleCallback(state -> {
            boolean empty = TextUtils.isEmpty(state);
            JSONObject jsonObject = null;
            try {
                if (!empty) {
                    jsonObject = new JSONObject(state);
                    String newStockSwitchStatus = jsonObject.optString("newStockSwitchStatus");
                    String newBondSwitchStatus = jsonObject.optString("newBondSwitchStatus");
                    // Clears earlier results and restarts the two-step counter before new requests
                    // go out.
                    mNewStockBeanLists.clear();
                    newStockIndex = 0;
                    // newStockIndex works as a countdown over two sources: each disabled switch
                    // adds 1 at once and each request adds 1 on success or error. For example,
                    // with stock "1" and bond "0", the bond branch sets the counter to 1 and the
                    // stock reply raises it to 2, which lets showNewStockDialog act. With both
                    // switches off, the counter reaches 2 without showNewStockDialog being called.
                    if ("1".equals(newStockSwitchStatus)) {
                        new Request301544(new RequestCallBack<List<NewStockBean>>() {
                            @Override
                            public void onSuccess(List<NewStockBean> messages) {
                                if (messages != null) {
                                    mNewStockBeanLists.put("NewStock", messages);
                                }
                                newStockIndex++;
                                showNewStockDialog();
                            }

                            @Override
                            public void onError(String error) {
                                newStockIndex++;
                                showNewStockDialog();
                            }
                        }).request();
                    } else {
                        newStockIndex++;
                    }
                    if ("1".equals(newBondSwitchStatus)) {
                        new Request301550(new RequestCallBack<List<NewStockBean>>() {
                            @Override
                            public void onSuccess(List<NewStockBean> messages) {
                                if (messages != null) {
                                    mNewStockBeanLists.put("NewDebt", messages);
                                }
                                newStockIndex++;
                                showNewStockDialog();
                            }

                            @Override
                            public void onError(String error) {
                                newStockIndex++;
                                showNewStockDialog();
                            }
                        }).request();
                    } else {
                        newStockIndex++;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        ModuleManager.getInstance().sendModuleMessage(moduleMessage);


        Log.i("启动时间MainActivity:initData()结束");
        // Stores the startup time, formatted by getSystemTimer, under "appstrat_timer".
        MemoryStorage memoryStorage = new MemoryStorage();
        memoryStorage.saveData("appstrat_timer", getSystemTimer());
    }

    private int newStockIndex = 0;

    /**
     * Acts only when the counter is exactly 2, meaning both lookups are settled. If the receiver
     * has not yet seen its new-stock signal, nothing is shown here and only newStockRequest
     * records that the data is ready.
     */
    private void showNewStockDialog() {
        if (newStockIndex == 2) {
            newStockRequest = true;
            if (mMainBroadcastReceiver != null && mMainBroadcastReceiver.getHasReceiverNewStock()) {
                mMainBroadcastReceiver.showNewStockDialog(mNewStockBeanLists);
            }
        }
    }

    public static String getSystemTimer() {
        // The pattern puts Chinese year, month and day marks after the date parts and several
        // spaces before the time. A new formatter is built on each call.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy年MM月dd日    HH:mm:ss");
        String date = sDateFormat.format(new Date());
        return date;
    }

    public boolean getHasRequestNewStock() {
        return newStockRequest;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mViewpager is null if initViews has not run. Web pages manage the indicator through
        // INDICATOR_SHOW and INDICATOR_DISMISS, so its visibility is only forced for other tabs.
        if (mViewpager != null) {
            refreshMallFragment(mViewpager.getCurrentItem());
            Fragment fragment = mAdapter.getItem(mViewpager.getCurrentItem());
            if (!(fragment instanceof BaseWebFragment)) {
                mIndicatorView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Ends the HomeEvent subscription so the bus no longer calls into a destroyed activity.
        if (mHomeEventDisposable != null) {
            mHomeEventDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Routes the new push extras. setIntent is not called, so getIntent still returns the
        // launch intent.
        pushJump(intent);
    }

    /**
     * Mall tabs get send50113ToH5 and the mine web tab gets message 50113 with an empty body. Any
     * other tab clears the static MallFragment.hasSend50113 flag. An index outside 0–4 throws from
     * the list lookup.
     */
    private void refreshMallFragment(int position) {
        if (mAdapter != null) {
            Fragment fragment = mAdapter.getItem(position);
            if (fragment != null && fragment instanceof MallFragment) {
                ((MallFragment) mAdapter.getItem(position)).send50113ToH5();
            } else if (fragment != null && fragment instanceof YTGWebFragment) {
                ((YTGWebFragment) mAdapter.getItem(position)).sendMessageToH5(new AppMessage(50113, new JSONObject()));
            } else {
                MallFragment.hasSend50113 = false;
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void setListeners() {
        // Indicator taps switch tabs without animation, which fires onPageSelected below.
        mIndicatorView.setOnItemClickListener(index -> {
            mViewpager.setCurrentItem(index, false);
        });

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                refreshMallFragment(position);
                // Tells the "mine" handler whether its tab (index 4) is now visible: 100005 on
                // entering it and 100006 for every other tab.
                if (position == 4) {
                    MessageManager.getInstance(JalvirexInitializer.getInstance().getContext())
                            .sendMessage(new AppMessage("mine", 100005, new JSONObject()));
                } else {
                    MessageManager.getInstance(JalvirexInitializer.getInstance().getContext())
                            .sendMessage(new AppMessage("mine", 100006, new JSONObject()));
                }
                Fragment fragment = mAdapter.getmFragments().get(position);
                // The quotation tab gets the dark-aware status bar and tab theme and shows its
                // guide view. Every other tab resets to the light tab theme.
                if (fragment instanceof TkQuotationFragment) {
                    setHqColor();
                    ((TkQuotationFragment) fragment).showGuidView();
                    setTabTheme(true);
                } else {
                    setTabTheme(false);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        CreateStatusBarHeightViewUtils.getInstance().addStatusBarHeightView(MainActivity.this, true);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                mIndicatorView.onPageScrolled(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Chooses the first tab. A stored value from "KEY_APP_SETTING" must be 0–4, otherwise tab
        // 0 is used. Non-numeric text makes Integer.parseInt throw. With nothing stored, a
        // trade-time request picks quotation (1) when it reports true and home (0) otherwise.
        String diskEncryData = StorageManager.getInstance().getDiskEncryData("KEY_APP_SETTING");
        if (!TextUtils.isEmpty(diskEncryData)) {
            int tabIndex = Integer.parseInt(diskEncryData);
            if (!(tabIndex >= 0 && tabIndex < 5)) {
                mViewpager.setCurrentItem(0, false);
            } else {
                mViewpager.setCurrentItem(tabIndex, false);
                Fragment fragment = mAdapter.getmFragments().get(tabIndex);
                if (fragment instanceof TkQuotationFragment) {
                    setHqColor();
                }
            }
        } else {
            OtherRequest.getInstance().requestTradeTimer(new OtherRequest.RequestonTradeTimerCallback() {
                @Override
                public void onTradeTimer(boolean falg) {
                    if (falg) {
                        mViewpager.setCurrentItem(1, false);
                        setHqColor();
                    } else {
                        mViewpager.setCurrentItem(0, false);
                    }
                }
            });
        }

        mHomeEventDisposable = RxBus.get().toFlowable(HomeEvent.class).subscribe(new Consumer<HomeEvent>() {
            @Override
            public void accept(HomeEvent homeEvent) throws Exception {
                String eventType = homeEvent.getEventType();
                String homeEventParam = homeEvent.getParam();
                // A "tab" event first brings MainActivity to the front if another activity is on
                // top. It then selects the tab named by "index" in the JSON parameter. An empty
                // parameter only brings the activity forward.
                if ("tab".equals(eventType)) {
                    if (!CommonUtils.isTopActivity(MainActivity.class.getName())) {
                        Intent intent = new Intent(JalvirexInitializer.getInstance().getCurActivity(), MainActivity.class);
                        JalvirexInitializer.getInstance().getCurActivity().startActivity(intent);
                    }
                    if (!TextUtils.isEmpty(homeEventParam)) {
                        JSONObject jsonObject = new JSONObject(homeEventParam);
                        String index = jsonObject.optString("index");
                        int tabIndex = DataFormatUtil.formatStringToInt(index);
                        mViewpager.setCurrentItem(tabIndex, false);
                    }
                }
            }
        });
    }

    @Override
    public String onMessageReceive(AppMessage appMessage) {
        IMessageHandler messageHandler = null;
        // Picks a handler for each known message ID. IDs without a case, and 100000, leave
        // messageHandler null so the method returns null.
        switch (appMessage.getMsgId()) {
            case 50101:
                messageHandler = new Message50101(mHandler, mAdapter);
                break;
            case 50108:
                messageHandler = new Message50108(mHandler);
                break;
            case 60403:
                messageHandler = new Message60403();
                break;
            case 60354:
                messageHandler = new Message60354(this);
                break;
            case 60355:
                messageHandler = new Message60355(this);
                break;
            case 74500:
                messageHandler = new Message74500();
                break;
            case 74501:
                messageHandler = new Message74501();
                break;
            case 74502:
                messageHandler = new Message74502();
                break;
            // Forwards the active phone and the "fromMineMsg" flag to PushService as a what-0
            // Message. If the service is not connected yet, the request is skipped. As the last
            // case it needs no break.
            case 100000:
                boolean from = appMessage.getContent().optBoolean("fromMineMsg");
                Message message = Message.obtain(null, 0);
                Bundle bundle = new Bundle();
                bundle.putString("phone", SsoLoginUtils.getActivePhone());
                bundle.putBoolean("fromMineMsg", from);
                message.setData(bundle);
                if (mServiceMessenger != null) {
                    try {
                        mServiceMessenger.send(message);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
        }

        String response = null;
        if (messageHandler != null) {
            response = messageHandler.handlerMessage(this, appMessage);
        }
        return response;
    }

    @Override
    public void onModuleMessage(ModuleMessage moduleMessage) {
        String mMsgNo = moduleMessage.getMsgNo();
        String param = moduleMessage.getParam();
        // Switching on a String needs msgNo to be non-null. "003" returns to the quotation tab,
        // and "B01" applies a theme where type "0" means light and any other value means night.
        switch (mMsgNo) {
            case "003":// 返回行情
                mViewpager.setCurrentItem(1, false);
                break;
            case "B01":
                try {
                    JSONObject jsonObject = new JSONObject(param);
                    String theme = jsonObject.optString("type");
                    if ("0".equals(theme)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            CreateStatusBarHeightViewUtils.getInstance().addStatusBarHeightView(this, true);
                        }
                        setTabTheme(false, "light");
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            CreateStatusBarHeightViewUtils.getInstance().addStatusBarHeightView(this, false);
                        }
                        setTabTheme(true, "night");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Applies the status bar setting that matches the stored skin, with false for "night" and true
     * otherwise, and only on Lollipop or newer.
     */
    private void setHqColor() {
        String skinKayName = SkinPreferencesUtils.getSkinKayName(this);
        if ("night".equals(skinKayName)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CreateStatusBarHeightViewUtils.getInstance().addStatusBarHeightView(this, false);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CreateStatusBarHeightViewUtils.getInstance().addStatusBarHeightView(this, true);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {//切换页面

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case INDICATOR_SHOW:
                    mIndicatorView.setVisibility(View.VISIBLE);
                    break;
                case INDICATOR_DISMISS:
                    mIndicatorView.setVisibility(View.GONE);
                    break;
                case SET_CURRENT_ITEM:
                    // arg1 is the target tab index. Negative values are ignored, and values of 5
                    // or more throw from getItem.
                    if (msg.arg1 >= 0) {
                        Fragment fragment = mAdapter.getItem(msg.arg1);
                        JSONObject content;
                        // A web tab first receives 50113 carrying the "params" object if present,
                        // otherwise the whole content, or an empty object when msg.obj is null.
                        if (fragment instanceof BaseWebFragment) {
                            BaseWebFragment baseWebFragment = (BaseWebFragment) mAdapter.getItem(msg.arg1);
                            content = (JSONObject) msg.obj;
                            JSONObject paramsJb = content == null ? null : content.optJSONObject("params");
                            if (paramsJb != null) {
                                baseWebFragment.sendMessageToH5(new AppMessage(50113, content.optJSONObject("params")));
                            } else {
                                if (content == null) {
                                    content = new JSONObject();
                                }
                                baseWebFragment.sendMessageToH5(new AppMessage(50113, content));
                            }
                        }
                        content = (JSONObject) msg.obj;
                        // With null content the tab does not change. A "60250" funcNo is handed to
                        // the target fragment without switching tabs, and any other content
                        // switches to arg1.
                        if (content != null) {
                            String messageId = content.optString("funcNo");
                            if ("60250".equals(messageId)) {//处理交易页面跳转
                                fragment = mAdapter.getItem(msg.arg1);
                                if (fragment instanceof BaseWebFragment) {
                                    BaseWebFragment webFragment = (BaseWebFragment) fragment;
                                    webFragment.sendMessageToH5(content);
                                } else if (fragment instanceof TradeMainFragment) {
                                    TradeMainFragment tradeFragment = (TradeMainFragment) fragment;
                                    String type = content.optString("type");

                                    // Maps the type to an account and page, ignoring case. For
                                    // example {"funcNo":"60250","type":"sell"} with arg1 2 opens
                                    // COMMON/SELL on the trade fragment. An unmatched type does
                                    // nothing.
                                    if ("dbbuy".equalsIgnoreCase(type)) {
                                        tradeFragment.onClickPage(AcctType.CREDIT, ToPageType.XY_BUY, content);
                                    } else if ("dbsell".equalsIgnoreCase(type)) {
                                        tradeFragment.onClickPage(AcctType.CREDIT, ToPageType.XY_SELL, content);
                                    } else if ("rzbuy".equalsIgnoreCase(type)) {
                                        tradeFragment.onClickPage(AcctType.CREDIT, ToPageType.RZ_BUY, content);
                                    } else if ("quansell".equalsIgnoreCase(type)) {
                                        tradeFragment.onClickPage(AcctType.CREDIT, ToPageType.TICKET_RETURN, content);
                                    } else if ("buy".equalsIgnoreCase(type)) {
                                        tradeFragment.onClickPage(AcctType.COMMON, ToPageType.BUY, content);
                                    } else if ("sell".equalsIgnoreCase(type)) {
                                        tradeFragment.onClickPage(AcctType.COMMON, ToPageType.SELL, content);
                                    } else if ("sg".equalsIgnoreCase(type)) {
                                        tradeFragment.onClickPage(AcctType.COMMON, ToPageType.NEW_STOCK_BUY, content);
                                    } else if ("gzbuy".equalsIgnoreCase(type) || "gzsell".equalsIgnoreCase(type)) {
                                        tradeFragment.onClickPage(AcctType.COMMON, ToPageType.NEW_THIRD_BOARD, content);
                                    }
                                }
                            }else {
                                mViewpager.setCurrentItem(msg.arg1, false);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void onBackPressed() {
        // Back first closes an open custom keyboard. Web tabs get message 50107, and other tabs
        // use a two-press exit.
        if (KeyboardManager.getInstance() != null && KeyboardManager.getInstance().isShowing()) {
            KeyboardManager.getInstance().dismiss();
        } else {
            Fragment item = mAdapter.getItem(mViewpager.getCurrentItem());
            if (item instanceof BaseWebFragment) {
                BaseWebFragment baseWebFragment = (BaseWebFragment) mAdapter.getItem(mViewpager.getCurrentItem());
                sendMessage50107(baseWebFragment);
            } else {
                long secondPressBackKeyTime = System.currentTimeMillis();
                // Exits only if this press comes within 2000 ms of the last toast. For example,
                // presses at t and t+1500 exit. A press at t+2500 shows the toast again and
                // restarts the window from t+2500.
                if (secondPressBackKeyTime - mFirstPressedBackKeyTime > INTERVAL_TIME) {
                    Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
                    mFirstPressedBackKeyTime = secondPressBackKeyTime;
                } else {
                    JalvirexInitializer.getInstance().exit();
                    mFirstPressedBackKeyTime = 0;
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Every branch runs inside one catch-all, so missing extras or a missing mall fragment are
     * logged instead of crashing. For example, "notice" with no extras throws a
     * NullPointerException that the catch-all handles.
     */
    private void pushJump(Intent intent) {
        if (intent != null) {
            try {
                String jumpType = intent.getStringExtra("jump_type");
                String market = intent.getStringExtra("market");
                String code = intent.getStringExtra("code");
                String type = intent.getStringExtra("type");
                String finaBelongs = intent.getStringExtra("fina_belongs");
                String stockName = intent.getStringExtra("stockName");
                String stockType = intent.getStringExtra("stockType");
                // A quote jump needs both market and code. It asks "hqDispatcher" (message "201",
                // action 1) to open the stock, with name and type added only when present.
                if ("hq".equalsIgnoreCase(jumpType) && !TextUtils.isEmpty(market) && !TextUtils.isEmpty(code)) {
                    // 通知行情模块打开个股详情
                    ModuleMessage moduleMessage = new ModuleMessage();
                    JSONObject object = new JSONObject();
                    try {
                        object.put("stockCode", code);
                        object.put("stockMarket", market);
                        if (!TextUtils.isEmpty(stockName)) {
                            object.put("stockName", stockName);
                        }
                        if (!TextUtils.isEmpty(stockType)) {
                            object.put("stockType", stockType);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    moduleMessage.setAction(1);
                    moduleMessage.setParam(object.toString());
                    moduleMessage.setFromModule("home");
                    moduleMessage.setToModule("hqDispatcher");
                    moduleMessage.setMsgNo("201");
                    ModuleManager.getInstance().sendModuleMessage(moduleMessage);
                } else if ("mall".equalsIgnoreCase(jumpType) && !TextUtils.isEmpty(code)) {
                    JSONObject params = new JSONObject();
                    // type "0" opens fund detail. type "1" opens managed detail when fina_belongs
                    // is "1", finance detail when it is "4", and otc detail otherwise. type "2"
                    // opens info detail, and any other type sends only "pdtId" with no "toPage".
                    if ("0".equals(type)) {
                        try {
                            params.put("toPage", "mall/fundDetail");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if ("1".equalsIgnoreCase(type)) {
                        if ("1".equals(finaBelongs)) {
                            try {
                                params.put("toPage", "mall/ziguanDetail");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if ("4".equals(finaBelongs)) {
                            try {
                                params.putOpt("toPage", "mall/finanDetail");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                params.putOpt("toPage", "mall/otcDetail");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if ("2".equalsIgnoreCase(type)) {
                        try {
                            params.putOpt("toPage", "info/detail");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        params.put("pdtId", code);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AppMessage appmessage = new AppMessage(50113, params);
                    mMallFragment.sendMessageToH5(appmessage);
                    // The flag is set before switching to tab 3 because that switch runs
                    // onPageSelected, which calls send50113ToH5 on the mall fragment.
                    MallFragment.hasSend50113 = true;
                    mViewpager.setCurrentItem(3, false);//更新商城详情
                    mMallFragment.setUrlLoadingListener(appmessage);
                } else if ("system".equalsIgnoreCase(jumpType)) {
                    PushRequestUtils.openMessage(this);
                } else if ("notice".equalsIgnoreCase(jumpType)) {
                    Bundle mBundle = intent.getExtras();
                    String url = mBundle.getString("actionValue");
                    String title = mBundle.getString("title");
                    // Only URLs ending in upper-case ".PDF" open the viewer. Other notice URLs are
                    // ignored here.
                    if (!TextUtils.isEmpty(url) && url.endsWith(".PDF")) {
                        Intent noticeIntent = new Intent(this, PDFActivity.class);
                        noticeIntent.putExtra("url", url);
                        noticeIntent.putExtra("title", title);
                        startActivity(noticeIntent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Pager adapter over a fixed list filled by addFragment. getItem returns the stored instance,
     * so the same fragment objects live for the whole activity.
     */
    public class FragmentAdapter extends FragmentStatePagerAdapter {  //应用case:只有Fragment
        private List<Fragment> mFragments = new ArrayList<Fragment>();

        public void addFragment(Fragment fragment) {
            mFragments.add(fragment);
        }

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
            mFragments = new ArrayList<Fragment>();
            // Commits an empty transaction and runs pending transactions so the fragment manager
            // has no queued work before the pager starts adding pages.
            fm.beginTransaction().commitAllowingStateLoss();
            MainActivity.this.getSupportFragmentManager()
                    .executePendingTransactions();
        }

        public List<Fragment> getmFragments() {
            return mFragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        /**
         * Left empty so saved pager state is never restored. The adapter always works from the
         * fragments built in setupViewPager.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public void finishUpdate(ViewGroup container) {
            try {
                // A NullPointerException from the base finishUpdate is logged and swallowed
                // instead of crashing the layout pass.
                super.finishUpdate(container);
            } catch (NullPointerException e) {
                com.android.jalvirex.framework.util.Log.d("Catch the NullPointerException in FdragmentPagerAdapter.finishUpdate");
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // MPermissions routes the result to the method annotated with the matching request code,
        // here the two empty callbacks below.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);


        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(PERMISSION_REQUEST_CODE_AUTO_OPEN)
    public void requestPermissionAutoLoginSuccess() {
    }

    @PermissionDenied(PERMISSION_REQUEST_CODE_AUTO_OPEN)
    public void requestPermissionAutoLoginFailed() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After the banner closes with RESULT_OK, the agreement and mall dialogs are only
        // requested when the home fragment is attached to a fragment manager. Otherwise
        // "noticeState" is set directly. In both cases assets are preloaded.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_LAUNCHER_BANNER) {
            if (homePagerFragment != null && homePagerFragment.isAdded() && homePagerFragment.getFragmentManager() != null) {
                AppDialogManager.getInstance().requestDialog(homePagerFragment, "notice|home", new AppDialogManager.AgreementCallback() {
                    @Override
                    public void onAgreementCallback() {
                        // READ_PHONE_STATE is requested only after the user completes the
                        // agreement callback.
                        String[] permission = {"android.permission.READ_PHONE_STATE"};
                        MPermissions.requestPermissions(MainActivity.this, PERMISSION_REQUEST_CODE_AUTO_OPEN, permission);
                    }
                });
                homePagerFragment.requestMallActivityDialog();
            } else {
                StorageManager.getInstance().encrySaveToMemory("noticeState", "1");
            }
            LauncherActivity.preLoadAssertUrl();
        }
    }
}
