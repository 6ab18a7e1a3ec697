/*
 * Launches the pattern-setting and pattern-verification screens and reports their results back to
 * the caller, as one shared object for the whole process. Patterns are kept in the "lock_pattern"
 * preferences under GESTURE_PWD plus the current account. setAccountName must therefore be called
 * before any launch or state query, or the key will not match. Listeners are handed over by
 * writing static fields of the two screen classes, so each set, modify or cancel call replaces the
 * listener an earlier call installed. Modify and cancel first verify the existing pattern, then
 * either reopen the editor or delete the stored pattern.
 */
package com.android.thinkive.gesturelock;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.android.jalvirex.gesturelock.EditLockPatternActivity;
import com.android.thinkive.gesturelock.util.Utils;

public class GestureLockManager {
    
    /**
     * Key prefix for a stored pattern; the full key adds the account, e.g. "gesture_pwd_" + "abc"
     * gives "gesture_pwd_abc", and the verify screen reads and deletes the same key.
     */
    public final static String GESTURE_PWD = "gesture_pwd_";
    
    private Context mContext;
    
    /**
     * Created on the first getInstance call; the Context passed then is kept for every later
     * launch and preference lookup.
     */
    private static GestureLockManager sInstance;

    /** 账号系统,用于区分手势密码 */
    public String mAccount = "";
    
    private GestureListener mCallBack;
    
    /**
     * Opened once in the constructor from the same "lock_pattern" file the verify screen writes,
     * so deletions made there show up in getPatternLockState.
     */
    private SharedPreferences mPref;
    
    private  GestureLockManager(Context context) {
        mContext = context;
        if (mPref == null) {
            mPref = mContext.getSharedPreferences("lock_pattern",
                    Context.MODE_PRIVATE);
        }
    }
    
    /**
     * Synchronized so that concurrent first calls build only one manager; the context argument of
     * every later call is ignored.
     */
    public synchronized static GestureLockManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GestureLockManager(context);
        }
        return sInstance;
    }
    
    @Deprecated
    /**
     * Description：设置回调<br>
     * @see 
     */
    public void setGestureListener(GestureListener listener){        
        mCallBack = listener;
        
        // Writing both static fields makes this one listener receive edit and verify events from
        // any screen started afterwards, until another method overwrites them.
        EditLockPatternActivity.mCallBack = listener;
        VerifyLockPatternActivity.mCallBack = listener;
    }
    
    /**
     * Description:(开启手势设置界面)<br>
     * @see
     */
    @Deprecated
    public void startEditPattenLock(){
        // Passing null leaves the lineStyle extra unset, so the editor falls back to its default
        // line style.
        startEditPattenLock(null);
    }
    
    /**
     * Description:(开启手势设置界面)<br>
     * @param lineStyle	
     * @see
     */
    public void startEditPattenLock(String lineStyle) {
        Intent intent = new Intent(mContext, EditLockPatternActivity.class);
        intent.putExtra("account", mAccount);
        // The line style is forwarded only when given; on the verify screen "0" hides the
        // direction arrows.
        if(lineStyle != null){
        	intent.putExtra("lineStyle", lineStyle);
        }
        mContext.startActivity(intent);
    }
    
    /**
     * Description:(开启去掉功能按键的手势密码界面)<br>
     * 
     * @see
     */
    @Deprecated
    public void startVerifyPatternLock() {
        // Skips the launch when the verify screen is already on top, so repeated calls do not
        // stack duplicate screens.
        if(Utils.isTopActivity(mContext, VerifyLockPatternActivity.class.getName())){
            Log.d("jalvirex", "istop");
        }else {
            Intent intent = new Intent(mContext, VerifyLockPatternActivity.class);
            intent.putExtra("account", mAccount);
            mContext.startActivity(intent);
        }
    }
    
    /**
     * Description:(开启手势界面 )<br>
     * 
     * @see com.android.thinkive.gesturelock.GestureLockManager#startVerifyPatternLock()
     */
    @Deprecated
    public void startVerifyPatternLock(boolean showAccount){
    	// Delegates with isCanBack "0" (back button hidden), no line style and isLogin true, which
    	// selects the login layout with avatar and forget-password link.
    	startVerifyPatternLock(showAccount,"0",null,true);
    }
    
    /**
     * 
     * Description:(开启手势界面)<br>
     * 
     * @param isLogin  true 需要登陆密码解锁 false 需要手势密码解锁
     * @see
     */
    public void startVerifyPatternLock(boolean showAccount,boolean isLogin){
        startVerifyPatternLock(showAccount,"0",null,isLogin);
    }
    
    /**
     * Description:(开启验证手势密码界面)<br>
     * 
     * @see
     */
    public void startVerifyPatternLock(boolean showAccount,String isCanBack,String lineStyle,boolean isLogin) {
        if(Utils.isTopActivity(mContext, VerifyLockPatternActivity.class.getName())){
            Log.d("jalvirex", "istop");
        }else {
            Intent intent = new Intent(mContext, VerifyLockPatternActivity.class);
            intent.putExtra("account", mAccount);
            if(isCanBack != null){
                intent.putExtra("isCanBack", isCanBack);
            }
            if(lineStyle != null){
            	intent.putExtra("lineStyle", lineStyle);
            }
            // show_account true makes the back key on the verify screen exit the whole app instead
            // of closing the screen; islogin selects the login layout and the masked account
            // display.
            intent.putExtra("show_account", showAccount); 
            intent.putExtra("islogin", isLogin); 
            mContext.startActivity(intent);
        }
    }

    /**
     * 
     * Description:（设置解锁密码允许的最大错误次数）<br>
     * @param count 允许的最大错误次数
     * @see 
     */
    public void setMaxVerifyCount(int count) {
        // Values below 1 are ignored and the previous limit (default 5) stays. The limit is
        // static, so it applies to every verify screen opened afterwards.
        if (count >= 1) {
            VerifyLockPatternActivity.mMaxVerifyCount = count;
        }
    }

    /**
     * 
     * Description:（设置账户信息）<br>
     * 
     * @param accountName
     * @see
     */
    public void setAccountName(String accountName) {
        mAccount = accountName;        
    }
    
    /**
     * 
     * Description:（设置用户logo,为文件路径）<br>
     * 
     * @param path
     * @see
     */
    public void setUserImage(String path) {
        VerifyLockPatternActivity.mUserImagePath = path;        
    }
    
    /**
     * 
     * Description:（设置用户logo，为Bitmap）<br>
     * 
     * @param bitmap
     * @see
     */
    public void setUserImage(Bitmap bitmap) {
        VerifyLockPatternActivity.mUserImageBitmap = bitmap;        
    }
    
    /**
     * Description:(获取当前是否存在手势密码)<br>
     * 
     * @return 1存在 0 不存在
     * @see
     */
    public String  getPatternLockState(){
        // Reads the pattern for the current account; a missing or empty value gives "0", and
        // anything else gives "1".
        String gesturePwd = mPref.getString(GESTURE_PWD+mAccount, "");
        return  TextUtils.isEmpty(gesturePwd) ? "0" : "1";
    }
    
    /**
     * Combines both screens' callback sets with the modify and cancel results, so one object can
     * be passed to every method of the manager.
     */
    public interface GestureListener  extends VerifyLockPatternActivity.CallBack, EditLockPatternActivity.CallBack{
        /**
         * Description:(手势密码取消回调)<br>
         * @param isCancel true 取消成功/false 取消失败
         * @see
         */
        void onCancelGestureLock(boolean isCancel);
        /**
         * Description:(手势密码修改回调)<br>
         * 
         * @param isModify true 修改成功/false 修改失败
         * @see
         */
        void onModifyGestureLock(boolean isModify);
    }
    
    /**
     * Description:(手势密码修改)<br>
     * 
     * @param listener
     * @param isCanBack 是否可以返回
     * @param position 开始位置
     * @param lineStyle 折线样式(1 普通样式 0 无折线)
     * @see
     */
    public void modifyGestureLock(final GestureListener listener,String isCanBack,String position,String lineStyle){
        // The state is read before launching. With no stored pattern ("0"), the callbacks below
        // are still installed, but no screen starts and the listener is never called.
        String state = getPatternLockState();
        // Turns the editor's results into onModifyGestureLock, so after a successful verify the
        // outcome of the new pattern reaches the caller as a modify result.
        EditLockPatternActivity.mCallBack = new EditLockPatternActivity.CallBack() {

            @Override
            public void setPatternLockSucceed() {
                if(listener != null){
                    listener.onModifyGestureLock(true);
                }
            }
            
            @Override
            public void setPatternLockFailed() {
                if(listener != null){
                    listener.onModifyGestureLock(false);
                }
            }
        };
        VerifyLockPatternActivity.mCallBack = new VerifyLockPatternActivity.CallBack(){

            @Override
            public void onVerifySucceed() {
                // A correct old pattern opens the editor through the no-argument overload, so the
                // isCanBack and lineStyle given to this call do not reach the editor.
                startEditPattenLock();
            }

            @Override
            public void onVerifyFailed() {
                if(listener != null){
                    listener.onVerifyFailed();
                }                
            }

            @Override
            public void onClickForgetPassword() {
                if(listener !=null){
                    listener.onClickForgetPassword();
                }
            }

            @Override
            public void onClickUseOtherAccount() {
                if(listener !=null){
                    listener.onClickUseOtherAccount();
                }
            }
            
        };
        if("1".equals(state)){
            // Verifies in the non-login layout (no avatar, forget-pattern link) with show_account
            // false, so back only closes the screen when isCanBack allows it.
            startVerifyPatternLock(false,isCanBack,lineStyle,false);
        }
    }
    
    /**
     * Description:(手势密码解锁)<br>
     * 
     * @param listener
     * @param isCanBack 是否可以返回
     * @param position 开始位置
     * @param lineStyle 折线样式(1 普通样式 0 无折线)
     * @see
     */
    public void cancelGestureLock(final GestureListener listener,String isCanBack,String position,String lineStyle){
        String state = getPatternLockState();
        VerifyLockPatternActivity.mCallBack = new VerifyLockPatternActivity.CallBack(){

            @Override
            public void onVerifySucceed() {
                if(listener != null){
                    // The stored pattern is removed here only when a listener was passed; commit
                    // writes synchronously before the caller is told the cancel succeeded.
                    mPref.edit().remove(GESTURE_PWD+mAccount).commit();
                    listener.onCancelGestureLock(true);
                }
            }

            @Override
            public void onVerifyFailed() {
                if(listener != null){
                    listener.onVerifyFailed();
                }               
            }

            @Override
            public void onClickForgetPassword() {
                if(listener !=null){
                    listener.onClickForgetPassword();
                }
            }

            @Override
            public void onClickUseOtherAccount() {
                if(listener !=null){
                    listener.onClickUseOtherAccount();
                }
            }
            
        };
        if("1".equals(state)){
            startVerifyPatternLock(false,isCanBack,lineStyle,false);
        }
    }
    
    /**
     * Description:(设置手势密码)<br>
     * 
     * @see
     */
    public void setGestureLock(GestureListener listener){
        // Only the editor callback is replaced; the verify screen keeps whatever callback an
        // earlier call installed.
        EditLockPatternActivity.mCallBack = listener;
        startEditPattenLock();
    }
    /**
     * Description:(设置手势密码)<br>
     * 
     * @param isCanBack 是否可以返回
     * @param position 开始位置
     * @param lineStyle 折线样式(1 普通样式 0 无折线)
     * @see
     */
    public void setGestureLock(GestureListener listener,String isCanBack,String position,String lineStyle){
        EditLockPatternActivity.mCallBack = listener;
        Intent intent = new Intent(mContext, EditLockPatternActivity.class);
        // position is forwarded only when isCanBack is exactly "1"; isCanBack itself is not put in
        // the intent.
        if(isCanBack != null && isCanBack.equals("1")){
            intent.putExtra("position", position);
        }
        if(lineStyle != null){
        	intent.putExtra("lineStyle", lineStyle);
        }
        intent.putExtra("account", mAccount);
        mContext.startActivity(intent);
    }

}
