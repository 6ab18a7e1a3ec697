/*
 * Base activity for the screens. onCreate runs a fixed sequence of setContentView(getLayoutId),
 * findViews, initData, initViews, setListeners and initReceiver. initData fills transformer from
 * the Intent, so subclass code from initViews on can read it. The class lazily builds a
 * full-screen lock overlay with a circular spinner and animated tip text, shown by showProgress
 * and hidden by dismissProgress. It also re-syncs WebView cookies on each onStart and reports
 * results to H5 through the message manager. The overlay fields mProgress, circularProgressBar,
 * lockTips, titanic and tipsString are shared by these methods and changed inside runnables posted
 * to the UI thread.
 */
package com.jalvirex.fxc.open.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.compatible.TKActivity;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.storage.MemoryStorage;
import com.jalvirex.fxc.open.base.common.BaseConstant;
import com.jalvirex.fxc.open.base.tools.MyLogger;
import com.jalvirex.fxc.open.base.tools.SystemUtil;
import com.jalvirex.fxc.open.base.tools.WebViewCompat;
import com.jalvirex.fxc.open.base.widget.CommonAlertDialog;
import com.jalvirex.fxc.open.base.widget.Titanic;
import com.jalvirex.fxc.open.base.widget.TitanicTextView;
import com.jalvirex.fxc.open.base.widget.circularprogressbar.CircularProgressBar;
import com.jalvirex.fxc.open.base.widget.circularprogressbar.CircularProgressDrawable;
import com.jalvirex.fxc.open.base.widget.circularprogressbar.FastOutSlowInInterpolator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses must supply getLayoutId. The view and listener hooks here are empty, so subclasses
 * override only the ones they need.
 */
public abstract class OpenAcBaseActivity extends TKActivity {

    protected static final int MSG_SELECT_SUCCESS = 0;
    protected static final int MSG_SELECT_FAILED = 1;

    /**
     * Null before initData runs, and null if the Intent lacks the extra; getCookieUrl and
     * postResultToH5 both check for null.
     */
    protected IntentTransformer transformer;//传递的参数

    protected FrameLayout mProgress;
    private CircularProgressBar circularProgressBar;
    /**
     * Measured in dp; updateValues converts it with dpToPx. Example: 4 dp at density 2.0 gives 8
     * px.
     */
    private int mStrokeWidth = 4;
    private float mSpeed = 1.0f;
    protected TitanicTextView lockTips;
    /**
     * Keeps text that was set before the overlay existed, so that showProgress can apply it once
     * it inflates the tip view.
     */
    protected String tipsString;

    private Titanic titanic;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /**
         * < 兼容安卓8.0透明主题Activity 方向设置错误异常 >
         */
        if (Build.VERSION.SDK_INT >= 26 && SystemUtil.isTranslucentOrFloating(this)) {
            SystemUtil.fixOrientation(this);
            MyLogger.d("api 26 全屏横竖屏切换 crash");
        }


        super.onCreate(savedInstanceState);
        // initData must run before initViews for transformer to be ready. A subclass that
        // overrides initData without calling super leaves transformer null.
        setContentView(this.getLayoutId());
        this.findViews();
        this.initData();
        this.initViews();
        this.setListeners();
        initReceiver();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        //不可指定竖屏
        if (Build.VERSION.SDK_INT >= 26 && SystemUtil.isTranslucentOrFloating(this)) {
            MyLogger.d("api 26 全屏横竖屏切换 crash");
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    /**
     * @Description: 同步 cookie 使用的地址
     **/
    protected String getCookieUrl() {
        String urlString;
        // Example: if transformer is null or its url is empty, the value comes from the stored key
        // "serverUrl". That value may be null, and syncMyCookies then skips the sync.
        if (transformer != null && !TextUtils.isEmpty(transformer.getUrl())) {
            urlString = transformer.getUrl();
        } else {
            MemoryStorage storage = new MemoryStorage();
            urlString = storage.loadData("serverUrl");
        }
        return urlString;
    }

    protected abstract int getLayoutId();

    @Override
    protected boolean enableStatusBarColor() {
        return false;
    }

    private void syncMyCookies() {
        String serverUrl = getCookieUrl();

        if (serverUrl != null) {
            WebViewCompat.syncCookie(this, serverUrl);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The sync repeats on every start, including when the user returns from another activity,
        // not only on the first launch.
        syncMyCookies();
    }

    @Override
    protected void findViews() {
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void initData() {
        // The cast yields null when the extra is absent.
        transformer = (IntentTransformer) getIntent().getSerializableExtra(BaseConstant.INTENT_TRANS_PARAMS);
    }

    @Override
    protected void initViews() {
    }

    /**
     * @Description: 注册广播
     **/
    protected void initReceiver() {
    }

    /**
     * Returns true only while the overlay is shown. It is false before the first showProgress and
     * after dismissProgress sets GONE. An error is logged and reported as unlocked.
     */
    public boolean isLocked() {
        boolean result = false;
        try {
            if (mProgress != null) {
                result = mProgress.isShown();
            }
        } catch (Exception e) {
            Log.e("asos", "get lock status error: " + e.getMessage());
        }
        return result;
    }

    /**
     * Updates the visible tip if the overlay exists, and always stores the text so that a later
     * first inflation can pick it up.
     */
    public void setLockTips(String tips) {
        if (lockTips != null) {
            lockTips.setText(tips);
        }
        tipsString = tips;
    }

    public int dpToPx(int dp) {
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // applyDimension returns a float, and the cast truncates it. Example: 3 dp at density 1.5
        // gives 4.5, which becomes 4 px.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        return px;
    }

    /**
     * Needs circularProgressBar to be set already; showProgress calls it only after looking up the
     * bar in the inflated layout.
     */
    protected void updateValues() {
        //sweepSpeed,rotationSpeed,strokeWidth,style
        CircularProgressDrawable.Builder builder = new CircularProgressDrawable.Builder(this)
                .colors(getResources().getIntArray(R.array.gplus_colors))
                .sweepSpeed(mSpeed)
                .rotationSpeed(mSpeed)
                .strokeWidth(dpToPx(mStrokeWidth))
                .style(1);

        builder.sweepInterpolator(new FastOutSlowInInterpolator());

        circularProgressBar.setIndeterminateDrawable(builder.build());
    }

    public void showProgress() {
        // The lock check runs on the calling thread, while all view work happens in the runnable
        // on the UI thread.
        if (!isLocked()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reuse path for an overlay that was inflated earlier: it restarts the spinner
                    // and the text animation and makes the overlay visible again.
                    if (mProgress != null && circularProgressBar != null && lockTips != null) {
                        ((CircularProgressDrawable) circularProgressBar.getIndeterminateDrawable()).start();
                        titanic.start(lockTips);
                        mProgress.setVisibility(View.VISIBLE);
                    } else {
                        LayoutInflater inflater = (LayoutInflater) getSystemService
                                (Context.LAYOUT_INFLATER_SERVICE);
                        // First-time path: the layout is inflated with no parent, and
                        // addContentView then places it over the existing content at full width
                        // and height.
                        mProgress = (FrameLayout) inflater.inflate(R.layout.fxc_kh_frame_lock, null);
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT);
                        //环型加载
                        circularProgressBar = (CircularProgressBar) mProgress.findViewById(R.id.progressbar_circular);
                        updateValues();

                        //锁定提示
                        lockTips = (TitanicTextView) mProgress.findViewById(R.id.fxc_kh_lock_tips);
                        // Applies text saved by setLockTips before the overlay existed.
                        if (!TextUtils.isEmpty(tipsString)) {
                            lockTips.setText(tipsString);
                        }
                        addContentView(mProgress, params);
                        ((CircularProgressDrawable) circularProgressBar.getIndeterminateDrawable()).start();
                        //设置文字颜色渐变
                        titanic = new Titanic();
                        titanic.start(lockTips);
                        mProgress.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    public void dismissProgress() {
        // Does nothing when showProgress has never inflated the overlay.
        if (mProgress == null) {
            return;
        } else {
            runOnUiThread(new Runnable() {
                public void run() {
                    if (titanic != null) {
                        titanic.cancel();
                    }
                    if (circularProgressBar != null) {
                        ((CircularProgressDrawable) circularProgressBar.getIndeterminateDrawable()).progressiveStop();
                    }
                    // GONE makes isShown false, so isLocked reports unlocked and the next
                    // showProgress can run again.
                    mProgress.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * @Description: 展示登录失效消息
     **/
    public void showLogoutNoticeDialog(final int errorNo, final String msg) {
        // The listener is registered on CommonAlertDialog before showDialog. Only the button code
        // 24 acts: it posts the result and finishes this activity. Every click returns true.
        CommonAlertDialog.setOnClickListener(
                new CommonAlertDialog.OnUserClickListener() {
                    @Override
                    public boolean onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 24:
                                postResultToH5(errorNo, msg);
                                finish();
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                });
        CommonAlertDialog.showDialog(this, "因为客户端长时间没有操作，您需要重新登陆!", "确定", null);
    }


    /**
     * @Description: 退出时传递信息给H5
     **/
    protected void postResultToH5(final int errorNo, final String rejectReason) {
        // Runs on the framework handler, not the caller's thread. The message goes to the module
        // named in transformer, or OPEN_MODEL_NAME without one, with id 60051.
        JalvirexInitializer.getInstance().getHandler()
                .post(new Runnable() {
                    public void run() {
                        JSONObject jsonObject = new JSONObject();
                        AppMessage h5Msg = new AppMessage(transformer != null ? transformer.getModuleName() : BaseConstant.OPEN_MODEL_NAME,
                                60051, jsonObject);
                        try {
                            // errorNo is added only for -999; videoFlag always carries the code.
                            // Example: -999 gives {"errorNo":-999,"videoFlag":-999,...}, and 1
                            // gives only videoFlag 1. The JSONObject is filled before sendMessage,
                            // so h5Msg carries these fields. A null rejectReason leaves that key
                            // out, because org.json's put removes the key on null.
                            if (-999 == errorNo) {
                                jsonObject.put("errorNo", -999);
                            }
                            jsonObject.put("videoFlag", errorNo);
                            jsonObject.put("rejectReason", rejectReason);
                            MessageManager.getInstance(OpenAcBaseActivity.this)
                                    .sendMessage(h5Msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The overlay is hidden before the framework tears the activity down.
        dismissProgress();
        super.onDestroy();
    }


}
