/*
 * Drives the live-detection screen. The constructor binds views from the activity by resource
 * name, reads the launch arguments, wires the back and password-login clicks, and then shows
 * either the entry area or the login area according to the business type. After that, the observer
 * callback update changes views according to the numeric type carried by each UiParams: tip
 * visibility, action hints, progress, the success animation and a photo capture. The shared
 * Handler runs delayed view work and also receives numbered messages: 6001 at startup, and 6000
 * after an action-cancel type. FileUtils.init must run before any resource lookup, and initData
 * must run before initView.
 */
package com.garrador;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.dravelin.facelivedetection.anim.Rotate3dAnimation;
import com.garrador.observer.Observer;
import com.garrador.observer.UiParams;
import com.garrador.utils.CameraUtils;
import com.garrador.utils.DensityUtils;
import com.garrador.utils.FileUtils;
import com.jalvirex.android.login_face.view.ArcProgress;
import com.jalvirex.android.loginlib.LoginParam;
import com.jalvirex.android.loginlib.TKLogin;

/**
 * 界面更新
 */
public class UiUpdater implements Observer {

    private final String TAG = UiUpdater.class.getSimpleName();
    private final TextView mTvTitle;
    /**
     * Title from the launch bundle, shown in tv_title by initView.
     */
    private String mTitle;
    /**
     * 0 shows the entry area and enables the action hints in update; 1 shows the login area.
     */
    private int mBusinessType;
    private String mAcctType;
    /**
     * Account value shown in tv_account and passed as the account to the password login.
     */
    private String mAcctValue;
    private Activity mActivity;
    private Handler mHandler;
    /**
     * Used only when passwordLogin builds a new LoginParam.
     */
    private String mAccountType;
    // 进度条
    private ArcProgress mRoundProgressBar;

    private ImageView ivGuider, ivStart;
    private RelativeLayout rlForTip;
    private TextView tvTip;


    /**
     * 其他提示信息
     ***/
    private ImageView ivNod, ivLeft, ivRight, ivBlink, ivOpenMouth, ivSucceed;

    /**
     * 登录
     **/
    private final LinearLayout mLlLoginArea;
    private final TextView mTvAccount;

    /**
     * 进入
     **/
    private final LinearLayout mLlEntryArea;

    /**
     * 识别信息
     **/
    private final TextView mTvMainHint;
    private final TextView mTvSecondaryHint;

    /**
     * Every view is found with findViewById on the activity, so its layout must already be in
     * place; an id that isn't found yields null, which fails on first use, such as the
     * setOnClickListener calls below.
     */
    public UiUpdater(GarraDorActivity activityIn, Handler handler) {
        mActivity = activityIn;
        mHandler = handler;
        // Initialized with the activity before any getResIdByTypeAndName lookup below.
        FileUtils.init(mActivity);
        // Reads the bundle before initView, which needs mTitle, mBusinessType and mAcctValue.
        initData(activityIn);

        mTvTitle = (TextView) mActivity.findViewById(FileUtils.getResIdByTypeAndName("id", "tv_title"));
        // 载入进度条
        mRoundProgressBar = (ArcProgress) mActivity.findViewById(FileUtils.getResIdByTypeAndName("id", "round_progressbar"));

        // Guide image, start icon, tip container and tip text; message 6018 may later set all of
        // these to null.
        ivGuider = (ImageView) mActivity.findViewById(FileUtils.getResIdByTypeAndName("id", "iv_guider"));
        ivStart = (ImageView) mActivity.findViewById(FileUtils.getResIdByTypeAndName("id", "iv_start"));
        rlForTip = (RelativeLayout) mActivity.findViewById(FileUtils.getResIdByTypeAndName("id", "rl_tip"));
        tvTip = (TextView) mActivity.findViewById(FileUtils.getResIdByTypeAndName("id", "tv_tip"));

        // 动作
        ivNod = (ImageView) mActivity.findViewById(FileUtils.getResIdByTypeAndName("id", "img_nod"));
        ivLeft = (ImageView) mActivity.findViewById(FileUtils.getResIdByTypeAndName("id", "img_left"));
        ivRight = (ImageView) mActivity.findViewById(FileUtils.getResIdByTypeAndName("id", "img_right"));
        ivBlink = (ImageView) mActivity.findViewById(FileUtils.getResIdByTypeAndName("id", "img_blink"));
        ivOpenMouth = (ImageView) mActivity.findViewById(FileUtils.getResIdByTypeAndName("id", "img_openmouth"));
        // 成功动画
        ivSucceed = (ImageView) mActivity.findViewById(FileUtils.getResIdByTypeAndName("id", "iv_succeed"));

        // 登录
        mLlLoginArea = (LinearLayout) mActivity.findViewById(FileUtils.getResIdByTypeAndName("id", "ll_login_area"));
        mTvAccount = (TextView) mActivity.findViewById(FileUtils.getResIdByTypeAndName("id", "tv_account"));
        // 密码登录
        View tvPasswordLogin = mActivity.findViewById(FileUtils.getResIdByTypeAndName("id", "tv_password_login"));
        // The password-login link hands off to the login flow and closes this screen.
        tvPasswordLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordLogin();
            }
        });

        // 进入
        mLlEntryArea = (LinearLayout) mActivity.findViewById(FileUtils.getResIdByTypeAndName("id", "ll_entry_area"));
        mTvMainHint = (TextView) mActivity.findViewById(FileUtils.getResIdByTypeAndName("id", "tv_main_hint"));
        mTvSecondaryHint = (TextView) mActivity.findViewById(FileUtils.getResIdByTypeAndName("id", "tv_secondary_hint"));

        initAnimForR2LOut();

        // The iv_succeed background must be an AnimationDrawable, or this cast throws
        // ClassCastException; message type 6010 starts it.
        adSucceed = (AnimationDrawable) ivSucceed.getBackground();

        // The back button only finishes the activity.
        mActivity.findViewById(FileUtils.getResIdByTypeAndName("id", "iv_back")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mActivity.finish();
            }
        });
        // Sends message 6001 after 100 ms; in update, that type shows the tip with the
        // htjc_guide_remind_dark string.
        mHandler.sendEmptyMessageDelayed(6001, 100);
        // Runs last, after all views are bound and the bundle has been read.
        initView();
    }

    private AnimationDrawable adSucceed;

    /**
     * R2L退出动画
     **/
    private Animation animForR2LOut;

    /**
     * 初始化数据
     **/
    private void initData(GarraDorActivity activityIn) {
        // The "jalvirex_argument" bundle must be present, or the reads below throw. A missing key
        // gives null for strings and 0 for business_type.
        Bundle bundle = activityIn.getIntent().getBundleExtra("jalvirex_argument");
        mTitle = bundle.getString("title");
        mBusinessType = bundle.getInt("business_type");
        mAccountType = bundle.getString("account_type");
        mAcctType = bundle.getString("acct_type");
        mAcctValue = bundle.getString("acct_value");
    }

    /**
     * 初始化布局
     **/
    private void initView() {
        mTvTitle.setText(mTitle);
        // There is no default branch, so any other business type keeps the visibilities from the
        // layout file.
        switch (mBusinessType) {
            case 0:
                mLlEntryArea.setVisibility(View.VISIBLE);
                mLlLoginArea.setVisibility(View.GONE);
                break;
            case 1:
                mLlEntryArea.setVisibility(View.GONE);
                mLlLoginArea.setVisibility(View.VISIBLE);
                break;
        }
        // Set regardless of business type; it is null when the bundle lacks acct_value.
        mTvAccount.setText(mAcctValue);
    }

    @Override
    public void update(UiParams params) {
        // Types not listed here are ignored. The null checks on rlForTip, tvTip, ivStart and
        // mRoundProgressBar matter because message 6018 clears those references; 6018 never
        // touches ivSucceed or the hint views.
        switch (params.getType()) {
            case 6001:
                if (rlForTip != null) {
                    rlForTip.setVisibility(View.VISIBLE);
                }
                if (tvTip != null) {
                    tvTip.setText(mActivity.getResources().getString(FileUtils.getResIdByTypeAndName("string", "htjc_guide_remind_dark")));
                }
                break;
            // INVISIBLE keeps the tip's layout space, unlike 6002 and 6009, which use GONE.
            case 6000:
                if (rlForTip != null) {
                    rlForTip.setVisibility(View.INVISIBLE);
                }
                break;


            case 6002:

                if (rlForTip != null) {
                    rlForTip.setVisibility(View.GONE);
                }
                if (ivStart != null) {
                    // Swaps ivStart's background to the htjc_normal drawable.
                    ivStart.setBackgroundResource(FileUtils.getResIdByTypeAndName("drawable", "htjc_normal"));
                }
                break;
            case 6003:
                int[] actionsA = params.getActions();
                String actionName = "";
                // Action code at the current index; the index must lie within the actions array,
                // or this throws. Example: actions {9, 2} with index 1 picks 2, giving the hints
                // 请缓慢点头 and 当前动作-缓慢点头.
                switch (actionsA[params.getIndex()]) {

                    // Codes map to labels as follows: 9 blink, 0 look at the screen, 1 slowly
                    // shake the head, 2 slowly nod, 7 open the mouth. Any other code leaves the
                    // label empty.
                    case 9:
                        actionName = "眨眼";
                        break;
                    case 0:
                        actionName = "注视屏幕";
                        break;
                    case 1:
                        actionName = "缓慢摇头";
                        break;
                    case 2:
                        actionName = "缓慢点头";
                        break;
                    case 7:
                        actionName = "张嘴";
                        break;
                }

                // Hints change only on the entry screen; on the login screen the label is still
                // looked up but nothing is shown.
                if (mBusinessType == 0) {
                    mTvMainHint.setText(String.format("请%s", actionName));
                    mTvSecondaryHint.setText(String.format("当前动作-%s", actionName));
                }
                break;
            case 6005:

                int[] actionsB = params.getActions();
                String actionBName = "";
                // Same code-to-label table as type 6003.
                switch (actionsB[params.getIndex()]) {

                    case 9:
                        actionBName = "眨眼";
                        break;
                    case 0:
                        actionBName = "注视屏幕";
                        break;
                    case 1:
                        actionBName = "缓慢摇头";
                        break;
                    case 2:
                        actionBName = "缓慢点头";
                        break;
                    case 7:
                        actionBName = "张嘴";
                        break;
                }

                if (mBusinessType == 0) {
                    // Unlike 6003, the main hint is the caller's text as given; only the secondary
                    // hint is built from the action label.
                    mTvMainHint.setText(params.getText());
                    mTvSecondaryHint.setText(String.format("当前动作-%s", actionBName));
                }
                break;

            case 6006:
                // The reset is delayed by 300 ms and checks the field when it runs, so a 6018
                // handled within that delay turns it into a no-op.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mRoundProgressBar == null) {
                            return;
                        }
                        // The scale runs from 0 to 1000, and progress values sent with 6007 are
                        // measured against that maximum.
                        mRoundProgressBar.setMax(1000);
                        mRoundProgressBar.setProgress(0f);
                    }
                }, 300);
                break;
            case 6007:
                if (mRoundProgressBar != null) {
                    // The progress value from params.getArg() is applied on the handler's thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mRoundProgressBar.setProgress(params.getArg());
                        }
                    });
                }
                break;

            case 6009:
                // Same effect as the rlForTip part of 6002, without touching ivStart.
                if (rlForTip != null) {
                    rlForTip.setVisibility(View.GONE);
                }
                break;

            case 6012:

                if (rlForTip != null) {
                    rlForTip.setVisibility(View.VISIBLE);
                }

                if (tvTip != null) {
                    // Same container as 6001, but with the htjc_guide_remind_bright string.
                    tvTip.setText(mActivity.getResources().getString(FileUtils.getResIdByTypeAndName("string", "htjc_guide_remind_bright")));
                }

                break;

            case 6010:
                ivSucceed.setVisibility(View.VISIBLE);
                // Starts the frame animation of the iv_succeed background obtained in the
                // constructor; 6016 hides the view again.
                adSucceed.start();
                break;
            case 6016:
                ivSucceed.setVisibility(View.GONE);
                break;
            case 6014:
                int[] actionsC = params.getActions();
                // Each listed code (0, 1, 2, 7, 9, 3 and 4) sends message 6000 to the handler
                // after 300 ms; update handles that type by hiding the tip. Other codes do
                // nothing.
                switch (actionsC[params.getIndex()]) {

                    case 0://注视屏幕
                        mHandler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                mHandler.obtainMessage(6000).sendToTarget();
                            }
                        }, 300);

                        break;

                    case 1://摇头取消
                        mHandler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                mHandler.obtainMessage(6000).sendToTarget();
                            }
                        }, 300);
                        break;
                    case 2://点头取消
                        mHandler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                mHandler.obtainMessage(6000).sendToTarget();
                            }
                        }, 300);
                        break;
                    case 7://张嘴取消
                        mHandler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                mHandler.obtainMessage(6000).sendToTarget();
                            }
                        }, 300);
                        break;
                    case 9://眨眼取消
                        mHandler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                mHandler.obtainMessage(6000).sendToTarget();
                            }
                        }, 300);
                        break;
                    case 3://up
                        mHandler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                mHandler.obtainMessage(6000).sendToTarget();
                            }
                        }, 300);
                        break;
                    case 4://down
                        mHandler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                mHandler.obtainMessage(6000).sendToTarget();
                            }
                        }, 300);
                        break;
                }
                break;

            case 6015:
                int[] actionsD = params.getActions();
                switch (actionsD[params.getIndex()]) {
                    case 0://注视屏幕
                        break;
                    case 1://摇头
                        break;
                    case 2://点头
                        break;
                    case 7://张嘴
                        break;
                    case 9://眨眼
                        break;
                    case 3://up
                        break;
                    case 4://down
                        break;
                }
                break;
            case 6017:
                // Requires mRoundProgressBar to still be set, that is, this type must be handled
                // before any 6018.
                mRoundProgressBar.setVisibility(View.VISIBLE);
                break;
            case 6018:
                // Drops the cached view and animation references so that the null-guarded branches
                // above skip them from then on; ivSucceed and the title, hint and area views are
                // kept.
                if (ivNod != null) {
                    ivNod = null;
                }
                if (ivLeft != null) {
                    ivLeft = null;
                }
                if (ivRight != null) {
                    ivRight = null;
                }
                if (ivBlink != null) {
                    ivBlink = null;
                }
                if (ivOpenMouth != null) {
                    ivOpenMouth = null;
                }
                if (ivGuider != null) {
                    ivGuider = null;
                }
                if (ivStart != null) {
                    ivStart = null;
                }
                if (tvTip != null) {
                    tvTip = null;
                }
                if (rlForTip != null) {
                    rlForTip = null;
                }
                if (animForR2LOut != null) {
                    animForR2LOut = null;
                }
                if (mRoundProgressBar != null) {
                    mRoundProgressBar = null;
                }
                break;
            case 6019:
                Log.i(TAG, "519 isLivePassed = " + params.getText());
                // Boolean.valueOf returns true only for "true" in any letter case; null or any
                // other text skips the capture.
                if (Boolean.valueOf(params.getText())) {
                    CameraUtils.takePicture(new Camera.PictureCallback() {

                        @Override
                        public void onPictureTaken(byte[] data, Camera camera) {
                            Log.i(TAG, "528 arg0.length = " + data.length);
                            // The camera data is decoded into a bitmap, rotated by -90 degrees and
                            // saved as 11.jpg in the app's internal files directory.
                            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                            FileUtils.bitmapToJpeg(FileUtils.bitmapRotate(bitmap, -90), mActivity.getFilesDir() + "/11.jpg");
                        }
                    });
                }
                break;
            case 6020:
                // Applies the platform slide-in-left and slide-out-right animations to the pending
                // activity transition.
                mActivity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                break;
        }
    }

    /**
     * 初始化R2L退出动画
     **/
    private void initAnimForR2LOut() {
        // Builds a 3D flip from 0 to 180 degrees over 300 ms with an accelerating curve; the end
        // state is not held after it finishes.
        final int DURATION = 300;
        final float FROM_DEGREE = 0;
        final float TO_DEGREE = 180;
        final float DEPTH = 0;
        final boolean REVERSE = false;
        int widthAction = DensityUtils.dp2px(mActivity, 140);
        int height = DensityUtils.dp2px(mActivity, 140);
        // The pivot is the center of a 140 dp square, converted to pixels by DensityUtils.
        float centerXAction = widthAction / 2f;
        float centerY = height / 2;
        animForR2LOut = new Rotate3dAnimation(FROM_DEGREE, TO_DEGREE, centerXAction, centerY, DEPTH, REVERSE);
        animForR2LOut.setDuration(DURATION);
        animForR2LOut.setFillAfter(false);
        animForR2LOut.setInterpolator(new AccelerateInterpolator());
    }

    /**
     * 密码登录
     */
    private void passwordLogin() {
        // An existing LoginParam from TKLogin is reused, and only its page type, account type and
        // account are overwritten. Otherwise a new one is filled in, also setting account_type and
        // login type "1".
        LoginParam tkLoginParam = TKLogin.getInstance().getLoginParam();
        if (TKLogin.getInstance().getLoginParam() != null) {
            tkLoginParam.setPage_type("1");
            tkLoginParam.setAcct_type(mAcctType);
            tkLoginParam.setAccount(mAcctValue);
            // Login starts with the initializer's context rather than this activity, which is
            // finished right after the call.
            TKLogin.getInstance().startLogin(JalvirexInitializer.getInstance().getContext(), tkLoginParam);
        } else {
            LoginParam loginParam = new LoginParam();
            loginParam.setAccount_type(mAccountType);
            loginParam.setAcct_type(mAcctType);
            loginParam.setAccount(mAcctValue);
            loginParam.setLogin_type("1");
            loginParam.setPage_type("1");
            TKLogin.getInstance().startLogin(JalvirexInitializer.getInstance().getContext(), loginParam);
        }
        // Closes the detection screen after the hand-off to login, in both branches.
        mActivity.finish();
    }
}
