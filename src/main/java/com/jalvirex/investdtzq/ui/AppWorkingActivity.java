/*
 * Shows a diagnostic page of app and device details above a tabbed pager of five module-info
 * pages. onCreate binds views first in findViews, then builds the tabs in initView and fills the
 * fields in initData, so both later steps find their views set. Most fields are filled at once on
 * the main thread. The device IP is looked up on a background thread and handed back through
 * mHandler, which writes it only while the bound view is still present. onDestroy releases the
 * ButterKnife bindings, which sets the view fields back to null.
 */
package com.jalvirex.investdtzq.ui;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.network.NetWorkState;
import com.android.thinkive.framework.storage.MemoryStorage;
import com.android.jalvirex.framework.util.AppUtil;
import com.android.jalvirex.framework.util.DeviceUtil;
import com.android.jalvirex.framework.util.NetWorkUtil;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.adapters.ModuleInfoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：app信息
 */

public class AppWorkingActivity extends AbsNavBarActivity implements View.OnClickListener{

    /**
     * Message code that mHandler matches to recognise the IP result posted by the worker thread in
     * initData.
     */
    private static final int APP_INFO_IP_TYPE = 1004;//app ip

    @BindView(R.id.app_info_name)
    TextView mApp_info_name;//应用名称
    @BindView(R.id.tv_start_timer)
    TextView tv_start_timer;//启动时间
    @BindView(R.id.tv_app_function_version)
    TextView tv_app_function_version;//版本信息

    @BindView(R.id.tv_app_function_device_id)
    TextView tv_app_function_device_id;//设备码

    @BindView(R.id.tv_app_function_device_ip)
    TextView tv_app_function_device_ip;//设备ip

    @BindView(R.id.tv_app_function_push_token)
    TextView tv_app_function_push_token;//推送token
    @BindView(R.id.tv_app_function_device_type)
    TextView tv_app_function_device_type;//设备类型
    @BindView(R.id.tv_app_function_type)
    TextView tv_app_function_type;//手机机型
    @BindView(R.id.tv_app_function_network_environment)
    TextView tv_app_function_network_environment;//环境信息
    @BindView(R.id.tv_app_function_network_type)
    TextView tv_app_function_network_type;//网络接入点
    private Unbinder unbinder;

    private TabLayout mTabLayout;
    private ViewPager mVpView;
    private ModuleInfoAdapter mModuleInfoAdapterr;

    public static final String URL_NAME="URL_NAME";
    public static final String APPSTRAT_TIMER="appstrat_timer";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appworking);

        findViews();//绑定控件
        initView();//初始化控件
        initData();

        setListeners();//设置监听
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        // A new MemoryStorage is created on each call, and the start time shown is whatever it
        // returns for the APPSTRAT_TIMER key.
        MemoryStorage mMemoryStorage=new MemoryStorage();
            mApp_info_name.setText(AppUtil.getAppName(this));
        tv_start_timer.setText(mMemoryStorage.loadData(APPSTRAT_TIMER));//app启动时间
        // Joins version name and code with a full-width colon, e.g. name 1.2.0 and code 35 give
        // "1.2.0 ：35".
        tv_app_function_version.setText(AppUtil.getVersionName(this) + " ："+AppUtil.getVersionCode(this));//app版本信息
        tv_app_function_device_id.setText(DeviceUtil.getDeviceId(this));//app设备码

        // The IP lookup runs off the main thread, and the result reaches the view only through
        // mHandler, because views must be updated on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String netWorkIpAddress = DeviceUtil.getNetWorkIpAddress();
                Message msg = new Message();
                msg.what = APP_INFO_IP_TYPE;
                msg.obj = netWorkIpAddress;
                mHandler.sendMessage(msg);
            }
        }).start();

        tv_app_function_push_token.setText(TKLogin.getInstance().getActivePhone());
        tv_app_function_device_type.setText("Android");//手机类型
        tv_app_function_type.setText(Build.BRAND + "："+Build.MODEL + "："+Build.VERSION.RELEASE);//手机机型
        tv_app_function_network_environment.setText(getNetWirkType());//环境信息

        tv_app_function_network_type.setText(NetWorkUtil.getNetWorkAgent(this).getDescription());//网络接入点
    }

    /**
     * 获取网络类型
     */
    public static String getNetWirkType() {
        String netwirktype = "";
        NetWorkState net_work_status = NetWorkUtil.getNetWorkStatus(JalvirexInitializer.getInstance().getContext());
        // Unknown status is mapped to 9 before the checks, and every other status uses its enum
        // ordinal, so the labels depend on the declaration order of NetWorkState.
        int netType = NetWorkState.NET_WORK_UNKNOWN == net_work_status ? 9 : net_work_status.ordinal();
        // Only ordinals 0 to 4 and the value 9 get a label, and any other ordinal leaves the
        // initial empty string; e.g. ordinal 3 returns "4G".
        if (0 == netType) {
            netwirktype = "断网";
        } else if (1 == netType) {
            netwirktype = "2G";
        } else if (2 == netType) {
            netwirktype = "3G";
        } else if (3 == netType) {
            netwirktype = "4G";
        } else if (4 == netType) {
            netwirktype = "WIFI";
        } else if (9 == netType) {
            netwirktype = "未定义";
        }
        return netwirktype;
    }

    //几个fragment模块显示
    protected void initView(){
        // Builds one ModuleInfoFragment per tab; the list order must stay in step with mTitles,
        // which is passed to the adapter alongside it, and the last page receives an empty key.
        List<Fragment> mFragments;
        String[] mTitles = {"综合","行情","交易","资讯","消息"};
        //初始化模块界面
        mFragments = new ArrayList<>();
        ModuleInfoFragment mModuleInfoZHYW= ModuleInfoFragment.newInstance("ZHYW_SOCKET_URL");
        mFragments.add(mModuleInfoZHYW);
        ModuleInfoFragment mModuleInfoHq= ModuleInfoFragment.newInstance("HQ_URL_SOCKET");
        mFragments.add(mModuleInfoHq);
        ModuleInfoFragment mModuleInfoTrade= ModuleInfoFragment.newInstance("TRADE_SOCKET_URL");
        mFragments.add(mModuleInfoTrade);
        ModuleInfoFragment mModuleInfoInfo= ModuleInfoFragment.newInstance("HQ_INFO_URL");
        mFragments.add(mModuleInfoInfo);
        ModuleInfoFragment mModuleInfoPush= ModuleInfoFragment.newInstance("");
        mFragments.add(mModuleInfoPush);
        mModuleInfoAdapterr = new ModuleInfoAdapter(getSupportFragmentManager());
        mModuleInfoAdapterr.setDataList(mFragments, mTitles);
        mVpView.setAdapter(mModuleInfoAdapterr);
        // The limit equals the page count of 5, so every page stays alive once created instead of
        // being destroyed when the user moves away.
        mVpView.setOffscreenPageLimit(mFragments.size());//缓存个数
        // Called after setAdapter, so the tabs are built from the adapter already in place.
        mTabLayout.setupWithViewPager(mVpView);//tab和viewPager 联动
    }

    @Override
    protected void findViews() {
        // Fills every @BindView field; it must run before initView and initData, which read those
        // fields.
        unbinder=ButterKnife.bind(this);
        mTabLayout=(TabLayout) findViewById(R.id.tabs);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mVpView=(ViewPager) findViewById(R.id.vp_view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is torn down; a second unbind would throw
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    protected void setListeners() {
        findViewById(R.id.iv_backToMe).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_backToMe) {//返回
            finish();

        }
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case APP_INFO_IP_TYPE: {
                    String netWorkIpAddress = (String) msg.obj;
                    // The worker thread may finish after onDestroy has unbound the views, so a
                    // null field means the result is dropped.
                    if (tv_app_function_device_ip != null) {
                        tv_app_function_device_ip.setText(netWorkIpAddress );
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };
}
