/*
 * Shows the launch screen, waits, and then sends the user to the guide on the first start of a
 * version or to MainActivity otherwise. onCreate shows a cached launch image, reads the wait time
 * from the cached launch-setting list, and schedules LAUNCHER_FLAG on mHandler when
 * RoomVelocityReceiverManger invokes the registered callback, or at once if ROOMLODING is already
 * set. The handler then calls startHomePage, which picks the destination. The static
 * requestLaunchBanner fetches banner and setting data, stores their image URLs and lists, and
 * downloads missing images through saveLunchBanner, so these caches feed the next start rather
 * than the current one.
 */
package com.jalvirex.investdtzq.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.network.http.MyImageRequest;
import com.android.jalvirex.framework.util.AppUtil;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalvirex.android.trade_bz.TradeMainFragment;
import com.jalvirex.android.trade_bz.utils.LogUtil;
import com.jalvirex.android.trade_bz.utils.PreferencesUtils;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.beans.MenuBean;
import com.jalvirex.investdtzq.requests.RequestCallBack;
import com.jalvirex.investdtzq.requests.zhyw.Request1108004;
import com.jalvirex.investdtzq.utils.AppUrlUtils;
import com.jalvirex.investdtzq.utils.BitmapCacheUtil;
import com.jalvirex.investdtzq.utils.FileCacheToSdcardUtil;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.investdtzq.utils.RoomVelocityReceiverManger;
import com.jalvirex.investdtzq.utils.SplitUrlUtil;

import java.util.List;

/**
 * 类描述：launcher页面
 */

public class LauncherActivity extends FragmentActivity {

    /**
     * The key includes the version code, e.g. "is_first_launcher35". Each new version code
     * therefore shows the guide once. It is built at class load and needs the JalvirexInitializer
     * context by then.
     */
    public static final String IS_FIRST_LAUNCHER = "is_first_launcher"+ AppUtil.getPackageInfo(JalvirexInitializer.getInstance().getContext()).versionCode;
    /**
     * Message code for the delayed navigation message; the same value is checked in handleMessage
     * and removed on back and on destroy.
     */
    private final static int LAUNCHER_FLAG = 4096;
    /**
     * Delay in milliseconds before navigating. Because it is static, a value parsed in onCreate
     * carries over to later instances in the same process, and 0 means navigate as soon as the
     * message is handled.
     */
    private static int LAUNCHER_TIME = 0; //默认启动停留时间
    /**
     * File-cache key of the launch-setting MenuBean list; the first item's description supplies
     * the delay.
     */
    public static final String  LAUNCH_SETTING_KEY = "launchSettingKey";//配置参数集合
    /**
     * Preference key of the full URL of the launch-setting image, read back in onCreate to show
     * the cached bitmap.
     */
    public static final String  LAUNCH_SETTING_URL_KEY = "launchSettingUrlKey";//配置图片

    public static final String  LAUNCH_BANNER_BEAN_KEY = "launchBannerBeanKey";//广告集合
    /**
     * Preference key of the banner image URL; startMainActivity checks for a cached bitmap under
     * this URL to set hasLaunchBanner.
     */
    public static final String  LAUNCH_BANNER_URL_KEY = "launchBannerUrlKey";//广告url keyi

    /**
     * 开始加载启动页面
     */
    private void startHomePage(){
        // isFirstLauncher defaults to true, so a missing key, as after a fresh install or a new
        // version code, leads to the guide.
        boolean isFirst = isFirstLauncher(this);
        if (isFirst) {
            //进入引导页面
            startGuidePage();
        }else {
            //进入首页
            startMainActivity();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("启动时间LauncherActivity:onCreate()");
        Intent biz = getIntent();
        // When the launch only brought an existing task to the front, the activity closes at once
        // and schedules no navigation.
        if ((biz.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }else {
            setContentView(R.layout.activity_launcher);
            ImageView iv_launcher= (ImageView) findViewById(R.id.iv_launcher);
            String launchSettingUrlKey = PreferencesUtils.getString(this, LAUNCH_SETTING_URL_KEY);
            // An empty or missing URL skips the cache lookup and leaves the layout's default
            // image.
            if (!TextUtils.isEmpty(launchSettingUrlKey)){
                //获取本地缓存的图片
                Bitmap bitmap = BitmapCacheUtil.getBitmap(this, launchSettingUrlKey);
                if (bitmap!=null){
                    iv_launcher.setImageBitmap(bitmap);
                }

            }
            //读取缓存的启动页配置，首项描述为停留时间
            List<MenuBean> menuBeanList = FileCacheToSdcardUtil.getList(this,
                    LAUNCH_SETTING_KEY, MenuBean.class);
            if (menuBeanList != null && menuBeanList.size() > 0) {
                MenuBean mMenuBean = menuBeanList.get(0);
                if (mMenuBean!=null){
                    String description = mMenuBean.getDescription();
                    try {
                        // E.g. a description of "2000" gives a two second wait; a non-numeric or
                        // null description throws NumberFormatException and keeps the previous
                        // value.
                        LAUNCHER_TIME=Integer.valueOf(description);
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                }
            }

            //判断是否进入首页还是引导页面
            RoomVelocityReceiverManger.getInstance(JalvirexInitializer.getInstance().getContext()).addRegisterReceiver(
                    () -> mHandler.sendEmptyMessageDelayed(LAUNCHER_FLAG,LAUNCHER_TIME));//发送消息
            // When ROOMLODING is already true, the message is also posted directly without waiting
            // for the registered callback.
            if (RoomVelocityReceiverManger.ROOMLODING){
                mHandler.sendEmptyMessageDelayed(LAUNCHER_FLAG,LAUNCHER_TIME);//发送消息
            }

        }
    }
    //提前加载WebView
    public static void preLoadAssertUrl(){
        TradeMainFragment.preLoadWebView();
    }

    /**
     * Created on the main thread, so startHomePage runs there once the delay ends.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LAUNCHER_FLAG:
                    Log.i("启动时间mHandler:LAUNCHER_FLAG()");
                    startHomePage();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removing the pending message stops the app from navigating after the user has backed
        // out; exit is then requested from JalvirexInitializer.
        if (mHandler.hasMessages(LAUNCHER_FLAG)){
            mHandler.removeMessages(LAUNCHER_FLAG);//移除消息;防止异常退出启动一直停留
        }
        JalvirexInitializer.getInstance().exit();//退出应用
    }
    /**
     * 进入主页面
     */
    private void startMainActivity() {
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Extras of the launching intent are passed on to MainActivity, and a fresh Bundle is used
        // when there are none.
        Bundle bundle = getIntent().getExtras();
        if (bundle==null){
            bundle=new Bundle();
        }
        String launchBannerUrl = PreferencesUtil.getString(this, LAUNCH_BANNER_URL_KEY);
        // hasLaunchBanner is true only when a bitmap for the stored banner URL is already in the
        // cache.
        Bitmap bitmap = BitmapCacheUtil.getBitmap(this, launchBannerUrl);
        if (bitmap!=null){
            bundle.putBoolean("hasLaunchBanner",true);
        }else {
            bundle.putBoolean("hasLaunchBanner",false);
        }
        Log.i("启动时间LauncherActivity:startMainActivity()");
        mainIntent.putExtras(bundle);
        startActivity(mainIntent);
        overridePendingTransition(R.anim.activity_in_left, R.anim.activity_in_right);
        if (!isFinishing()) {
            finish();
        }
    }
    @Override
    public void finish() {
        Log.i("启动时间,LauncherActivity:finish");
        super.finish();
    }

    /**
     * 进入引导模块
     */
    private void startGuidePage() {
        Intent mainIntent = new Intent(this, GuideActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainIntent);
        if (!isFinishing()) {
            finish();
        }
        Log.i("launcher结束finish时间");
    }

    @Override
    protected void onDestroy() {
        RoomVelocityReceiverManger.getInstance(JalvirexInitializer.getInstance().getContext()).unregisterReceiver(JalvirexInitializer.getInstance().getContext());
        super.onDestroy();

        // A message still pending at destroy is removed so a destroyed launcher cannot open the
        // next screen.
        if (mHandler.hasMessages(LAUNCHER_FLAG)){
            mHandler.removeMessages(LAUNCHER_FLAG);//移除消息;防止异常退出启动一直停留
        }
        Log.i("launcher结束onDestroy时间");
    }

    public static boolean isFirstLauncher(Context context){
        // Returns true until the guide's start button writes false under IS_FIRST_LAUNCHER.
        return PreferencesUtil.getBoolean(context,IS_FIRST_LAUNCHER,true);
    }

    /**
     * 请求Launch启动页配置参数和启动页广告
     */
    public static void  requestLaunchBanner(){
        //请求启动广告页
        Request1108004 launch = new Request1108004("launch", new RequestCallBack<List<MenuBean>>() {
            // Handles the banner reply: with a non-null first item it stores the full image URL
            // and the list, then downloads the image only if it is not cached yet; an empty reply
            // stores an empty URL.
            @Override
            public void onSuccess(List<MenuBean> result) {
                if (result != null && result.size() > 0&&result.get(0)!=null) {
                    String feedbackUploadUrl = AppUrlUtils.getFeedbackUploadUrl();
                    String IP= SplitUrlUtil.formatUrlToIp(feedbackUploadUrl);
                    // The banner is kept only when the host derived from the feedback upload URL
                    // is non-empty; the launch-setting reply below has no such check.
                    if (!TextUtils.isEmpty(IP)){
                        String imageUrl = IP +result.get(0).getImage_url();
                        PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(),LAUNCH_BANNER_URL_KEY,imageUrl);
                        FileCacheToSdcardUtil.saveList(JalvirexInitializer.getInstance().getContext(), result, LAUNCH_BANNER_BEAN_KEY);
                        //保存广告背景图片文件
                        Bitmap bitmap = BitmapCacheUtil.getBitmap(JalvirexInitializer.getInstance().getContext(), imageUrl);
                        if (bitmap==null){
                            LauncherActivity.saveLunchBanner(imageUrl);
                        }
                    }
                } else {
                    PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(),LAUNCH_BANNER_URL_KEY,"");
                }

            }

            // Errors are ignored, so the URL and list cached earlier stay in use.
            @Override
            public void onError(String error) {
            }
        });
        // The two requests are sent one after the other, and each callback writes only its own
        // keys: the banner under the LAUNCH_BANNER keys and the settings under the LAUNCH_SETTING
        // keys.
        launch.request();
        //请求启动页配置参数配置
        Request1108004 launchSetting = new Request1108004("launchSetting", new RequestCallBack<List<MenuBean>>() {
            @Override
            public void onSuccess(List<MenuBean> result) {
                if (result != null && result.size() > 0&&result.get(0)!=null) {
                    String feedbackUploadUrl = AppUrlUtils.getFeedbackUploadUrl();
                    String IP= SplitUrlUtil.formatUrlToIp(feedbackUploadUrl);
                    // The host prefix plus the first item's image_url gives the full URL, which is
                    // stored under LAUNCH_SETTING_URL_KEY and serves as the bitmap cache key.
                    String imageUrl = IP +result.get(0).getImage_url();
                    PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(),LAUNCH_SETTING_URL_KEY,imageUrl);
                    // onCreate reads this list on the next start to get the wait time from the
                    // first description.
                    FileCacheToSdcardUtil.saveList(JalvirexInitializer.getInstance().getContext(), result, LAUNCH_SETTING_KEY);
                    //保存配置图片
                    Bitmap bitmap = BitmapCacheUtil.getBitmap(JalvirexInitializer.getInstance().getContext(), imageUrl);
                    if (bitmap==null){
                        LauncherActivity.saveLunchBanner(imageUrl);
                    }
                } else {
                    // An empty reply stores an empty URL, so onCreate skips the cached image on
                    // the next start.
                    PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(),LAUNCH_SETTING_URL_KEY,"");
                }

            }

            @Override
            public void onError(String error) {
            }
        });
        launchSetting.request();
    }
    /**
     *保存launcher广告页图片
     *
     */
    private static void saveLunchBanner(final String url) {
        //保存文件
        int height= (int) ScreenUtil.getScreenHeight(JalvirexInitializer.getInstance().getContext());
        // Downloads the image, passing the screen width, the screen height and RGB_565 to the
        // request, and caches the bitmap under its URL so that BitmapCacheUtil.getBitmap(url)
        // finds it on a later start.
        int width = (int) ScreenUtil.getScreenWidth(JalvirexInitializer.getInstance().getContext());
        MyImageRequest myImageRequest = new MyImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                BitmapCacheUtil.saveBitmap(JalvirexInitializer.getInstance().getContext(), bitmap, url);
            }
        }, width, height, Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Failures are only logged; a later requestLaunchBanner reply tries again because
                // the cache check still finds no bitmap.
                LogUtil.printLog("e", "请求启动广告图片的时候报错，错误信息："+volleyError.getMessage()+"错误堆栈：");
            }
        });
        // Sent through the shared request queue, so the listeners fire after this method has
        // returned.
        JalvirexInitializer.getInstance().addToRequestQueue(myImageRequest);
    }


}
