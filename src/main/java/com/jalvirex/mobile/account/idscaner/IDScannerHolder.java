/*
 * Wraps the dalravex ID-card recognition engine with a custom overlay view and reports accepted
 * card results to a ScannerEventListener. The expected order is: construct, set options, init,
 * then start(isFont). init inflates the overlay and wires its buttons. start sets the tip text and
 * frame, schedules the scan-line animation, and opens the engine, which also arms a timeout task
 * on the JalvirexInitializer handler. CustomViewEvent receives engine callbacks, filters results
 * by side and occlusion, and forwards accepted ones. Leaving the scan through back, album, take, a
 * result, onPause, stop or release cancels the shared showTimeoutTask.
 */
package com.jalvirex.mobile.account.idscaner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.fxc.open.base.common.Common;

import dalravex.engine.EngineManager;
import dalravex.exocrengine.EXIDCardResult;
import dalravex.idcard.IDCardManager;
import dalravex.idcard.ViewEvent;

public class IDScannerHolder {

    /**
     * Milliseconds before the overlay's timeout notice appears, 30000 being 30 seconds.
     */
    public static final long DEFAULT_TIMEOUT = 30000;
    private ScannerEventListener viewEvent;
    private boolean useAlbum;
    private boolean useTake;
    private String topTips;
    private String bottomTips;
    private View back;
    private View take;
    private Activity activity;
    private View customView;
    /**
     * isStop and isRelease are only ever set to true, so stop and release each act at most once
     * per holder.
     */
    private boolean isStop;
    private boolean isRelease;
    private boolean isFont;
    private View btnAlbum;
    /**
     * Read each time postDelayedTimeout arms the task, so a change applies from the next arming
     * on.
     */
    private long timeout = DEFAULT_TIMEOUT;
    /**
     * Looked up lazily on the first timeout and reused after that.
     */
    private View timeoutNotice;
    /**
     * When true, a result whose isComplete is 1 is rejected as occluded instead of delivered.
     */
    private boolean enableCheckComplete = false;
    private View scanLine;
    private ImageView scannerFrame;
    private TextView tvTopTips;

    /**
     * Caches the default tips for both sides here, so the activity's resources must be available
     * at construction.
     */
    public IDScannerHolder(Activity activity) {
        this.activity = activity;
        defFrontIDTopTips = activity.getResources().getString(R.string.fxc_id_front_toptips);
        defFrontIDBottomTips = activity.getResources().getString(R.string.fxc_id_front_bottomtips);
        defBackIDTopTips = activity.getResources().getString(R.string.fxc_id_back_toptips);
        defBackIDBottomTips = activity.getResources().getString(R.string.fxc_id_back_bottomtips);
    }

    public void setViewEvent(ScannerEventListener viewEvent) {
        this.viewEvent = viewEvent;
    }

    public boolean isUseAlbum() {
        return useAlbum;
    }

    public void setUseAlbum(boolean useAlbum) {
        this.useAlbum = useAlbum;
    }

    public boolean isUseTake() {
        return useTake;
    }

    public void setUseTake(boolean useTake) {
        this.useTake = useTake;
    }

    public void setTopTips(String topTips) {
        this.topTips = topTips;
    }

    public void setBottomTips(String bottomTips) {
        this.bottomTips = bottomTips;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        // Values at or below 15000 ms are ignored; for example setTimeout(10000) leaves the
        // timeout at 30000.
        if (timeout > 15 * 1000) {
            this.timeout = timeout;
        }
    }


    public void setCheckComplete(boolean enable) {
        enableCheckComplete = enable;
    }

    /**
     * Must run before start, because start reads tvTopTips, scannerFrame, scanLine and customView,
     * which initScannerView assigns; setUseAlbum and setUseTake must also come first, since their
     * visibility is applied only here.
     */
    public void init() {
        initScannerView();
        initThemeColor();
    }

    public void start(boolean isFont) {
        this.isFont = isFont;

        // A tip set through setTopTips or setBottomTips takes priority over the default for the
        // side. The default for the side is used only while the field is null.
        String shownTopTips = topTips;
        if (shownTopTips == null) {
            shownTopTips = isFont ? defFrontIDTopTips : defBackIDTopTips;
        }
        String shownBottomTips = bottomTips;
        if (shownBottomTips == null) {
            shownBottomTips = isFont ? defFrontIDBottomTips : defBackIDBottomTips;
        }
        tvTopTips.setText(shownTopTips);
        scannerFrame.setImageResource(isFont ? R.drawable.fxc_kh_new_photograph_main_bg : R.drawable.fxc_kh_new_photograph_emblem_bg);

        // The animation is built after layout, because createScanAnim reads scannerFrame's window
        // position and right edge, which are not final until the view has been laid out.
        scanLine.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener makes it fire once per start; each call to start registers
                // a new one.
                scanLine.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                Animation scanAnimation = scanLine.getAnimation();
                // On a repeated start the existing animation is rewound and restarted rather than
                // replaced.
                if (scanAnimation != null) {
                    scanAnimation.cancel();
                    scanAnimation.reset();
                } else {
                    scanAnimation = createScanAnim();
                    scanLine.setAnimation(scanAnimation);
                }
                scanAnimation.startNow();
            }
        });

        openScanner(customView, isFont);
    }

    private void initScannerView() {
        // customview
        customView = View.inflate(activity, R.layout.fxc_kh_id_scan_customview, null);
        // back
        back = customView.findViewById(R.id.btn_back_id);
        take = customView.findViewById(R.id.btn_take_id);
        scannerFrame = customView.findViewById(R.id.fxc_kh_photograph_main_bg);
        tvTopTips = customView.findViewById(R.id.tips1);

        btnAlbum = customView.findViewById(R.id.btn_album_id);
        btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the engine's scan activity if one exists and cancels the timeout before
                // the listener is told to switch to the album.
                Activity scanActivity = IDCardManager.getInstance().getActivity();
                if (scanActivity != null) {
                    scanActivity.finish();
                }
                onPause();
                if (viewEvent != null) {
                    viewEvent.onSwitchAlbum(view);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timeout is cancelled only when a listener is set.
                if (viewEvent != null) {
                    viewEvent.onBack(v);
                    onPause();
                }
            }
        });

        take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch2Take(v);
            }
        });

        // The album button, its label and the take-mode layout are hidden unless their flags were
        // set before init.
        btnAlbum.setVisibility(useAlbum ? View.VISIBLE : View.GONE);
        customView.findViewById(R.id.tv_album).setVisibility(useAlbum ? View.VISIBLE : View.GONE);
        customView.findViewById(R.id.take_mode_layout).setVisibility(useTake ? View.VISIBLE : View.GONE);

        scanLine = customView.findViewById(R.id.scanline);

    }

    private void initThemeColor() {

    }

    private void switch2Take(View v) {
        Activity scanActivity = IDCardManager.getInstance().getActivity();
        if (scanActivity != null) {
            scanActivity.finish();
        }
        onPause();
        if (viewEvent != null) {
            viewEvent.onSwitchTake(v);
        }
    }

    private Animation createScanAnim() {
        // Offsets the line horizontally from the frame's window x to that x plus its right edge
        // minus 10; for example x 40 and right 680 give a translation from 40 to 710, repeated
        // every 3000 ms without end.
        int[] locInWind = new int[2];
        scannerFrame.getLocationInWindow(locInWind);

        float fromX = locInWind[0];
        float toX = locInWind[0] + scannerFrame.getRight() - 10;
        Animation scanAnimation = new TranslateAnimation(fromX, toX, 0, 0);

        scanAnimation.setDuration(3000);
        scanAnimation.setRepeatCount(Animation.INFINITE);
        return scanAnimation;
    }

    public void openScanner(View customView, boolean isFront) {
        // Initialises the engine on every open; release calls finishEngine as its counterpart.
        EngineManager.getInstance().initEngine(activity);
        IDCardManager.getInstance().setView(customView);
        IDCardManager.getInstance().setScanLine(activity.getResources(), R.drawable.fxc_kh_idscaner_scanline);
        IDCardManager.getInstance().setScanMode(2, 30);

        // A new CustomViewEvent is passed on each open; all engine callbacks for this scan arrive
        // through it.
        IDCardManager.getInstance().recognizeWithSide(new CustomViewEvent(), activity, isFront);// 使用区分正反面的识别接口
        postDelayedTimeout();
    }

    private void postDelayedTimeout() {
        // Clearing first keeps a single pending timeout, so re-arming restarts the full delay
        // instead of adding a second task.
        removeTimeoutTask();
        JalvirexInitializer.getInstance().getHandler().postDelayed(showTimeoutTask, timeout);
    }

    private void removeTimeoutTask() {
        if (timeoutNotice != null) {
            timeoutNotice.setVisibility(View.GONE);
        }
        JalvirexInitializer.getInstance().getHandler().removeCallbacks(showTimeoutTask);
    }

    /**
     * One shared Runnable instance lets removeCallbacks find and cancel the pending post.
     */
    private Runnable showTimeoutTask = new Runnable() {
        @Override
        public void run() {
            showTimeoutDialog();
        }
    };

    private void showTimeoutDialog() {
        // Views are looked up and listeners wired only on the first timeout; later timeouts just
        // show the notice again.
        if (timeoutNotice == null) {
            timeoutNotice = customView.findViewById(R.id.timeout_notice);
            View continueScan = customView.findViewById(R.id.continue_scan);
            View continueToTake = customView.findViewById(R.id.continue_to_take);

            continueScan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-arming also hides the notice, because postDelayedTimeout calls
                    // removeTimeoutTask first.
                    postDelayedTimeout();
                }
            });
            continueToTake.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeoutNotice.setVisibility(View.GONE);
                    switch2Take(v);
                }
            });
        }
        timeoutNotice.setVisibility(View.VISIBLE);
    }

    /**
     * Only cancels the timeout and hides the notice; recognition itself is not stopped here.
     */
    public void onPause() {
        removeTimeoutTask();
    }

    public void stop() {
        if (!isStop) {
            IDCardManager.getInstance().stopRecognize();
            removeTimeoutTask();
            isStop = true;
        }
    }

    public void release() {
        if (!isRelease) {
            EngineManager.getInstance().finishEngine();
            removeTimeoutTask();
            isRelease = true;
        }
    }

    public void alertNotCameraUnSupport(Context context, DialogInterface.OnCancelListener cancelListener) {
        // The dialog cannot be dismissed by back or an outside tap; Confirm cancels it, which runs
        // cancelListener, so cancelListener is the only exit path. The message says the camera is
        // unsupported or in use by another app.
        new AlertDialog.Builder(context).setTitle("提示")
                .setMessage("系统检测到您的手机摄像头不支持或被其他应用占用，请先检查或确认关闭相关应用后再重新尝试。")
                .setCancelable(false)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).setOnCancelListener(cancelListener).show();
    }

    /**
     * Defaults for each side, filled in by the constructor and used by start only while topTips or
     * bottomTips is null.
     */
    private String defFrontIDTopTips;
    private String defFrontIDBottomTips;
    private String defBackIDTopTips;
    private String defBackIDBottomTips;


    public interface ScannerEventListener {
        void onResult(EXIDCardResult result);
        void onSwitchAlbum(View view);
        void onSwitchTake(View view);
        void onBack(View view);
    }

    /**
     * Declared as an inner class so its callbacks can read isFont, activity and viewEvent from the
     * enclosing holder.
     */
    public class CustomViewEvent implements ViewEvent {
        @Override
        public void refreshScanViewByRecoContnueWithSide(boolean isFront) {

        }

        @Override
        public void onCameraDenied() {// 相机访问权限不够
            // Confirming the camera dialog leads to onBack, which hands control back to the
            // listener.
            alertNotCameraUnSupport(activity, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onBack();
                }
            });
        }

        @Override
        public void onLightChanged(float v) { // 亮度更改回调

        }

        @Override
        public void onTimeOut() { // 超时回调
            // Shows a recognition-failure tip, then leaves the scan the same way back does.
            Common.tips(activity, "识别失败");
            onBack();
        }

        @Override
        public void onPauseRecognize() { // 暂停识别后的回调

        }

        @Override
        public void onRecoErrorWithWrongSide() {// 识别身份证时正反面错误
            // The tip names the side that was asked for: the emblem side when isFont is false and
            // the portrait side when it is true. It is posted to the UI thread.
            if (!isFont) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Common.tips(activity, "请扫描身份证国徽面");
                    }
                });
            }

            if (isFont) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Common.tips(activity, "请扫描身份证人像面");
                    }
                });
            }
        }

        @Override
        public void onBack() {
            // Passes a null view to the listener, and the timeout is cancelled only when a
            // listener is set.
            if (viewEvent != null) {
                viewEvent.onBack(null);
                onPause();
            }
        }

        @Override
        public void onCardDetected(Parcelable parcelable) { // parcelable:EXIDCardResult
            // A null result only shows a failure tip; any non-null result goes through
            // handleResult.
            EXIDCardResult result = (EXIDCardResult) parcelable;
            if (result != null) {
                // Only status 1 closes the scan activity; -2 and -3 leave it open.
                if (1 == handleResult(result)) {
                    Activity scanActivity = IDCardManager.getInstance().getActivity();
                    if (scanActivity != null) {
                        scanActivity.finish();
                    }
                }
            } else {
                Common.tips(activity, "识别失败");
            }
        }

        /**
         * @param result 识别完成返回的结果
         * @return 1：识别完成，结果已回调，可关闭扫描界面
         * -2：识别到的证件面与当前要求的面不符
         * -3：识别完成,但检测到身份证图像有遮挡
         */
        private byte handleResult(EXIDCardResult result) {
            // Starts at -2, so both side-mismatch branches return -2 without assigning it.
            int statusCode = -2;

            Log.e("asos", "handleResult orientation imgType：" + isFont + ", isComplete:" + result.isComplete);

            // The back side expects type 2 and the front side type 1; for example isFont true with
            // type 2 shows the portrait-side tip and returns -2.
            if (!isFont && result.type != 2) {// 需要国徽面但识别到的不是国徽面
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Common.tips(activity, "请扫描身份证国徽面");
                    }
                });
            } else if (isFont && result.type != 1) {// 需要人像面但识别到的不是人像面
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Common.tips(activity, "请扫描身份证人像面");
                    }
                });
            } else {
                // The occlusion check runs only after the side matches, and only when
                // setCheckComplete(true) was called.
                if (enableCheckComplete && (result.isComplete == 1)) { // 检测到遮挡错误，需调整位置后重新识别
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Common.tips(activity, "检测到身份证图像有遮挡");
                        }
                    });
                    statusCode = -3;
                } else {
                    // Status 1 is returned even when no listener is set, so the scan activity
                    // still closes.
                    if (viewEvent != null) {
                        viewEvent.onResult(result);
                        onPause();
                    }
                    statusCode = 1;
                }
            }
            // Each possible value (1, -2 or -3) fits in a byte unchanged.
            return (byte) statusCode;
        }
    }
}
