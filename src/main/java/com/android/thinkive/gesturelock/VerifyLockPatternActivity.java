/*
 * Shows a pattern-entry screen that checks the drawn pattern against the one stored for the
 * account named in the launch intent. Failures are counted in shared preferences, so the count
 * carries across visits. Launch extras choose between a login layout (masked account, avatar,
 * forget-password and switch-account links) and a plain re-entry layout. Outcomes go to the static
 * mCallBack, which GestureLockManager sets before starting the screen; the limit and the avatar
 * path and bitmap are also static and set from outside. A correct pattern resets the count and
 * closes the screen, while reaching the limit deletes the stored pattern and closes it as well.
 */
package com.android.thinkive.gesturelock;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.android.thinkive.framework.CoreApplication;
import com.android.jalvirex.gesturelock.LockPatternView;
import com.android.thinkive.viewlibrary.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * 手势解锁界面
 *
 */
public class VerifyLockPatternActivity extends Activity implements LockPatternView.OnPatternListener {
    
    private static final String TAG = "GestureLock";
    
    /** 失败次数存储键 */
    private static final String VERIFY_FAILED_COUNT = "verify_failed_count_";
    
    /**
     * The message code posted to mHandler to clear a wrong pattern; the handler does not check the
     * code and clears on any message.
     */
    private final int PATTERN_WRONG = 0x1000;

    private LockPatternView mLockPatternView;

    /** 最大手势失败解锁次数 */
    protected static int mMaxVerifyCount = 5;
    
    /** 失败次数 */
    private int mVerifyFailedCount = 0;

    /** 显示用户信息 */
    private TextView mAccountInfoTv;
    
    /** 忘记密码 */
    private TextView mForgetPasswordTv;

    /**
     * Assigned in onResume through initData, which runs before the user can draw or tap, so the
     * pattern and click handlers can rely on it being set.
     */
    private SharedPreferences mPref;

    /**
     * Re-read from preferences on every detected pattern rather than cached once at start.
     */
    private String mGesturePwd;

    /** 用户账号 */
    private String mAccount;

    /** 使用其他账号登录 / 忘记手势密码 */
    private TextView mUseOtherAccountTv;

    /** 用户头像 */
    private CircleThumbnail mHeaderPhoto;
    /** 返回按钮 */
    private TextView backTv;
    /** 是否可以返回 */
    private String isCanBack;
    
    /** 手势密码是否用于登录解锁 */
    private boolean isLogin;
    
    /** 是否显示账户名 true:是 false:否 */
    private boolean showAccount = false;
    
    /** 回调 */
    protected static  CallBack mCallBack;
    
    /** 用户logo图片文件的绝对路径或网络地址 */
    protected static  String mUserImagePath;
    
    /** 用户logo图Bitmap */
    protected static  Bitmap mUserImageBitmap;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tk_vlb_activity_verify_lock_pattern);
        mAccount = getIntent().getStringExtra("account");
        isCanBack = getIntent().getStringExtra("isCanBack");
        // islogin defaults to true, so a launch without this extra shows the login layout.
        isLogin = getIntent().getBooleanExtra("islogin", true);
        // Any exception while reading show_account leaves it at its default of false.
        try {
            showAccount =  getIntent().getBooleanExtra("show_account", false);
        } catch (Exception e) {
        }
        initView();
        setListener();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLockPatternView.clear();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        initData();
        if(isLogin){
            if(isMobile(mAccount)){
                // An 11-digit mobile account keeps its first three and last four characters, e.g.
                // "13812345678" becomes "138****5678"; any other account is shown unchanged.
                mAccountInfoTv.setText(mAccount.substring(0, 3)+"****"+mAccount.substring(7, mAccount.length()));
            }else{
                mAccountInfoTv.setText(mAccount);
            }          
            mHeaderPhoto.setVisibility(View.VISIBLE);
        }else{
            mAccountInfoTv.setText("请输入密码");
            mHeaderPhoto.setVisibility(View.GONE);
        }
        mAccountInfoTv.setTextColor(Color.parseColor("#1199EE"));
    }
    
    /**
     * Clears the drawn pattern whenever a message arrives; updateErrorNum posts one 500 ms after a
     * wrong attempt, so the red error state stays visible briefly.
     */
    private Handler mHandler = new Handler(){
        public void handleMessage(Message msg) {
            mLockPatternView.clearPattern();
        };
    };

    private void initView() {
        backTv = (TextView)findViewById(R.id.back);
        backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Only the exact string "1" shows the back button; null or any other value hides it.
        if(isCanBack != null && isCanBack.equals("1")){
            backTv.setVisibility(View.VISIBLE);
        }else{
            backTv.setVisibility(View.GONE);
        }
        mAccountInfoTv = (TextView) findViewById(R.id.tv_account);

        mLockPatternView = (LockPatternView) findViewById(R.id.lock_pattern_view);        
        
        mLockPatternView.setDefaultInnerCircleColor(Color.parseColor("#EEEEEE"));       
        mLockPatternView.setDefaultOuterCircleColor(Color.parseColor("#EEEEEE"));
        mLockPatternView.setTouchedInnerCircleColor(Color.parseColor("#1199EE"));        
        mLockPatternView.setTouchedOuterCircleColor(Color.parseColor("#1199EE"));
        mLockPatternView.setErrorInnerCircleColor(Color.RED);       
        mLockPatternView.setErrorOuterCircleColor(Color.RED);
        String lineStyle = getIntent().getStringExtra("lineStyle");
        // lineStyle "0" makes the direction arrows transparent; null or any other value draws them
        // blue, and red on error.
        if(lineStyle != null && lineStyle.equals("0")){
        	mLockPatternView.setMoveAspectArrowColor(Color.TRANSPARENT);
        	mLockPatternView.setErrorAspectArrorColor(Color.TRANSPARENT);
        }else {
        	mLockPatternView.setMoveAspectArrowColor(Color.parseColor("#1199EE"));
        	mLockPatternView.setErrorAspectArrorColor(Color.RED);
		}
        mLockPatternView.setMovePathLineWidth(4);
        
        mUseOtherAccountTv = (TextView) findViewById(R.id.tv_use_other_account);
        mUseOtherAccountTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the login layout this link means switching account and leaves stored data
                // alone. Otherwise it acts as forget-pattern and deletes the account's pattern and
                // failure count before reporting.
                if(isLogin){
                    if(mCallBack != null){
                        mCallBack.onClickUseOtherAccount();
                    }
                }else{
                    if(mCallBack != null){
                        mPref.edit().remove(GestureLockManager.GESTURE_PWD+mAccount).remove(VERIFY_FAILED_COUNT+mAccount).commit();
                        mCallBack.onClickForgetPassword();
                    }
                }
                finish();
            }
        });
        
        mForgetPasswordTv = (TextView) findViewById(R.id.tv_forget_password);
        mForgetPasswordTv.setOnClickListener(new View.OnClickListener() {            
            @Override
            public void onClick(View v) {
                // Data is deleted only when a callback is set, but the screen closes either way.
                if(mCallBack != null){
                    mPref.edit().remove(GestureLockManager.GESTURE_PWD+mAccount).remove(VERIFY_FAILED_COUNT+mAccount).commit();
                    mCallBack.onClickForgetPassword();
                }
                finish();
            }
        });
        
        if(isLogin){
            mUseOtherAccountTv.setText(R.string.use_other_account_login);
            mForgetPasswordTv.setVisibility(View.VISIBLE);
        }else{
            mUseOtherAccountTv.setText(R.string.forget_gesture_pwd);
            mForgetPasswordTv.setVisibility(View.GONE);
        }
        
        mHeaderPhoto = (CircleThumbnail)findViewById(R.id.account_large_photo);
        if(mUserImageBitmap != null){
            mHeaderPhoto.setImage(mUserImageBitmap);
        }else if(!TextUtils.isEmpty(mUserImagePath)) {            
            if(mUserImagePath.startsWith("http://")){            
               ImageDownloadTask downloadTask = new ImageDownloadTask();
               downloadTask.execute(mUserImagePath);
            }else{    
               Bitmap bitmap = BitmapFactory.decodeFile(mUserImagePath);
               mHeaderPhoto.setImage(bitmap);
            }
        }else{
            mHeaderPhoto.setVisibility(View.GONE);
        }
    }
    
    /**
     * 
     * 从网络获取头像
     * 
     */
    class ImageDownloadTask extends AsyncTask<String, Void, Bitmap>{

        @Override
        protected Bitmap doInBackground(String... params) {
            URL myFileUrl = null;
            Bitmap bitmap = null;
            try {
                myFileUrl = new URL(params[0]);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            InputStream is = null;
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) myFileUrl.openConnection();
                conn.setDoInput(true);
                conn.connect();
                is = conn.getInputStream();
                // decodeStream returns null when the data cannot be decoded, and that null is
                // passed on to setImage in onPostExecute.
                bitmap = BitmapFactory.decodeStream(is);
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The finally block closes the stream and disconnects whether or not the download
                // succeeded.
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return bitmap;
        }
        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // Runs on the UI thread, so the avatar view can be updated directly.
            mHeaderPhoto.setImage(result);
        }
    }
    
    public static boolean isMobile(String str) { 
        Pattern p = null;
        Matcher m = null;
        boolean b = false; 
        // Matches the whole string: a 1, one character from the bracketed set, then nine digits,
        // for 11 characters in all.
        p = Pattern.compile("^[1][3,4,5,6,7,8,9][0-9]{9}$"); //验证手机号  
        m = p.matcher(str); 
        b = m.matches(); 
        return b; 
    } 
    
    @Override
    public void onBackPressed() {
        // When show_account was set, back exits the whole application through CoreApplication
        // instead of returning to the previous screen.
        if(showAccount){            
            CoreApplication.getInstance().exit();
        }else{            
            super.onBackPressed();
        }
    }
    
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    private void initData() {
        mPref = getSharedPreferences("lock_pattern", MODE_PRIVATE);
    }

    private void setListener() {
        mLockPatternView.setOnPatternListener(this);
    }

    @Override
    public void onPatternStart() {
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
    }

    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        // The drawn cells are turned into a string and compared with the value stored for this
        // account; a missing value reads as "" here.
        String pwd = LockPatternView.patternToString(pattern);
        mGesturePwd = mPref.getString(GestureLockManager.GESTURE_PWD+mAccount, "");
        // 判断手势密码是否正确
        if (pwd.equals(mGesturePwd)) {
            // A success resets the saved failure count before the callback runs, so the next visit
            // starts again from zero.
            mPref.edit().remove(VERIFY_FAILED_COUNT+mAccount).commit();
            if(mCallBack != null){
                // The callback fires before the screen closes; in GestureLockManager's modify flow
                // it opens the editor.
                mCallBack.onVerifySucceed();
            }            
            LockPatternCorrect();
        } else {
            // The count is read from and written back to preferences, so it survives leaving the
            // screen. With the default limit of 5 and 4 earlier misses stored, this miss makes 5
            // and triggers the reset below.
            mVerifyFailedCount = mPref.getInt(VERIFY_FAILED_COUNT+mAccount, 0) + 1;
            mPref.edit().putInt(VERIFY_FAILED_COUNT+mAccount, mVerifyFailedCount).commit();
            // 达到最大次数清除手势密码，需要使用账号登录页解锁
            if (isVerifyCountExceed(mVerifyFailedCount)) {
                // At the limit, both the pattern and the count are deleted, the failure callback
                // fires and the screen closes.
                showToast("你的手势密码已经失效，请重新登录！");
                // 清除密码
                mPref.edit().remove(GestureLockManager.GESTURE_PWD+mAccount).commit();
                mPref.edit().remove(VERIFY_FAILED_COUNT+mAccount).commit();
                
                if(mCallBack != null){
                    mCallBack.onVerifyFailed();
                }
                finish();
            }
            // This also runs after finish() in the limit case, so the message briefly shows 0
            // attempts left.
            updateErrorNum();
        }
       
    }

    private boolean isVerifyCountExceed(int verifyFailedCount) {
        // Uses >= so the attempt that reaches the limit already counts as exceeded; with a limit
        // of 1, the first miss fails.
        return verifyFailedCount >= mMaxVerifyCount;
    }

    private void updateErrorNum() {
        String sAgeFormat = getResources().getString(R.string.unlock_pattern_fail);
        // Remaining attempts are the limit minus the failures, e.g. 5 - 3 = 2, filled into the
        // resource's format string.
        String sFinalAge = String.format(sAgeFormat,
                mMaxVerifyCount - mVerifyFailedCount);
        mAccountInfoTv.setText(sFinalAge);
        mAccountInfoTv.setTextColor(Color.RED);
        Animation shakeAnimation = AnimationUtils.loadAnimation(this,
                R.anim.shake);
        mAccountInfoTv.startAnimation(shakeAnimation);
        mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        // Shows the pattern in Wrong mode, then clears it after 500 ms through mHandler.
        mHandler.sendEmptyMessageDelayed(PATTERN_WRONG, 500);
    }
    
    private void LockPatternCorrect() {
        showToast(getString(R.string.unlock_pattern_suc));
        Log.i("lxp", "----in LockPatternCorrect--this->"+this);
        finish();
    }

    private void showToast(String string) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
    }
    
    /**
     * Outcomes the screen reports through the static mCallBack; each method is called only when
     * that field is non-null.
     */
    public interface CallBack{
        void onVerifySucceed();
        void onVerifyFailed();
        void onClickForgetPassword();
        void onClickUseOtherAccount();
    }
}
