/*
 * Checks runtime permissions and requests the denied ones through a headless fragment, optionally
 * showing an explanation dialog first. A caller starts with with(activity), adds permissions,
 * optional per-permission tips and a callback, then calls request(). request() moves to the main
 * thread, collects the denied permissions and their tip texts, and then either shows a custom
 * dialog, shows the built-in scroll dialog, or goes straight to the system request. The global
 * tips, the tip prefix and the global custom dialog are static and shared by every builder, so
 * they should be set before any request is made.
 */
package com.jalvirex.framework.support.grand;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.view.View;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.framework.support.dialog.TkNormalDialog;
import com.jalvirex.framework.support.dialog.TkScrollDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TKPermission {
    private static final String TAG = "TKSupportPermission";
    private static HashMap<String,String> mPermissonTips=null;//提前定义的授权提示公共内容，我们公共模块定义的为没有模块名称前缀，各个模块自己定义的需要带自己模块名称
    private static String mTagName="";//提示内容的前缀
    public static Builder with(@NonNull Activity activity){
        return new Builder(activity);
    }
    /**
     * Returns true on devices below Android M, where there is no runtime check. Apps targeting M
     * or later use ContextCompat. Older targets use PermissionChecker, which also takes app-op
     * state into account.
     */
    public static boolean isGranted(String permission,Context context){
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M){
                granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            }else {
                granted = PermissionChecker.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED;
            }
        }
        return granted;
    }

    private  static IUserDefineDialog mUserDefineDialog=null;
    /**
     * Only the first non-null dialog is stored. After that, later calls are ignored, so this
     * method cannot replace or clear it.
     */
    public static void setUserDefineTipDialog(IUserDefineDialog userDefineDialog){
        if(mUserDefineDialog==null) {
            mUserDefineDialog = userDefineDialog;
        }
    }

    /**
     * Replaces the shared tip map and clears the prefix. The map is looked up by permission string
     * when a builder has no tip of its own for that permission.
     */
    public static void setGlobalPermissonTips(HashMap<String,String> permissonTips){
         mTagName="";
         mPermissonTips=permissonTips;
    }
    /**
     * Same as above, but the non-empty tip text shown in the built-in dialog is preceded by
     * tagName.
     */
    public static void setGlobalPermissonTips(String tagName,HashMap<String,String> permissonTips){
        mTagName=tagName;
        mPermissonTips=permissonTips;
    }


    /**
     * Lets a custom tip dialog resume the flow: it receives the builder and can call startRequest
     * once the user agrees.
     */
    public interface IBuilder{
        void startRequest();
    }

    public static class Builder implements IBuilder{
        private Activity mActivity;
        private PermissionFragment mPermissionFragment;
        /**
         * Maps permission to tip text. Entries are only added, so they accumulate across repeated
         * requests made with the same builder.
         */
        private HashMap<String,String> dialogTipMaps=new HashMap<>();
        private String[] permissions = new String[0];
        private IPermissionCallback callback = null;
        private List<String> mDeniedPermissions;
        private String[] dialogTips;
        private IUserDefineDialog userDefineDialog;
        public Builder(@NonNull Activity activity){
            mActivity = activity;
        }
        /**
         * 需要的权限
         * @param permissions
         * @return
         */
        public Builder permissions(String... permissions){
            this.permissions = permissions;
            return this;
        }

        /**
         * 需要的权限
         * @param permissions
         * @return
         */
        public Builder permissions(String[] permissions,String[] dialogTips){
            // dialogTips is matched to permissions by index. A missing or empty entry falls back
            // to the global tip map.
            this.dialogTips=dialogTips;
            return permissions(permissions);
        }

        public Builder setUserDefineTipDialog(IUserDefineDialog userDefineDialog){
            this.userDefineDialog=userDefineDialog;
            return this;
        }

        /**
         * 设置回调
         * @param callback
         * @return
         */
        public Builder callback(IPermissionCallback callback){
            this.callback = callback;
            return this;
        }

        /**
         * 请求权限
         */
        public void request(){
            // Fragment transactions and dialogs must run on the main thread, so calls made from
            // other threads are posted there with runOnUiThread.
            if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        requestPermissions();
                    }
                });
            }else {
                requestPermissions();
            }
        }


        /**
         * 请求权限
         * @param callback 回调
         */
        public void request(IPermissionCallback callback){
            callback(callback);
            request();
        }

        /**
         * Reuses the headless fragment tagged TAG, or adds a new one. executePendingTransactions
         * attaches a new fragment at once, so it can be asked about rationale and used for the
         * request in the same call.
         */
        private PermissionFragment getPermissionFragment(Activity activity) {
            FragmentManager fragmentManager = activity.getFragmentManager();
            PermissionFragment fragment = (PermissionFragment) fragmentManager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new PermissionFragment();
                fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
            }
            return fragment;
        }

        /**
         * Example: permissions [CAMERA, LOCATION] with tips ["A", ""] and a global map {LOCATION:
         * "B"}. If both are denied, the result is [CAMERA, LOCATION] and the tip map gets CAMERA→A
         * and LOCATION→B. Granted permissions are skipped entirely.
         */
        private List<String> getDeniedPermissions(@NonNull String[] permissions,String dialogTips[]) {
            List<String> deniedPermissions = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (!isGranted(permissions[i],mActivity)) {
                    deniedPermissions.add(permissions[i]);
                    if(dialogTips!=null&&dialogTips.length>i&&!TextUtils.isEmpty(dialogTips[i])){
                        dialogTipMaps.put(permissions[i],dialogTips[i]);
                    }else if(mPermissonTips!=null&&!TextUtils.isEmpty(mPermissonTips.get(permissions[i]))){
                        dialogTipMaps.put(permissions[i],mPermissonTips.get(permissions[i]));
                    }
                }
            }
            return deniedPermissions;
        }

        private void requestPermissions(){
            mPermissionFragment = getPermissionFragment(mActivity);
            mDeniedPermissions = getDeniedPermissions(permissions,dialogTips);
            List<String> shouldShowDeniedPermissions=new ArrayList<>();
            //标记过的权限只在系统建议说明理由时才提示
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M&&mDeniedPermissions!=null&&!mDeniedPermissions.isEmpty()){
                for(String permission:mDeniedPermissions){
                    boolean isNeedShowRationale= PreferencesUtil.getBoolean(mActivity,"needShowRationale_"+permission,false);
                    if(isNeedShowRationale) {
                        if (mPermissionFragment.shouldShowRequestPermissionRationale(permission)) {
                            shouldShowDeniedPermissions.add(permission);
                        }
                    }else {
                        shouldShowDeniedPermissions.add(permission);
                    }
                }
            }
            // Tip texts are joined in denied-list order with no separator. Denied permissions
            // without a tip add nothing.
            StringBuilder content=new StringBuilder();
            if(!shouldShowDeniedPermissions.isEmpty()) {
                for (String perimision : shouldShowDeniedPermissions) {
                    String dialogTip = dialogTipMaps.get(perimision);
                    if (!TextUtils.isEmpty(dialogTip)) {
                        content.append(dialogTip );
                    }
                }
            }
            String dialogTipStr="";
            String contentStr=content.toString();
            // The prefix is added only when there is tip text. Empty content therefore means no
            // dialog and a direct request.
            if(!TextUtils.isEmpty(contentStr)){
                dialogTipStr=mTagName+contentStr;
            }
            // Dialogs are offered only for FragmentActivity hosts, because the built-in dialog
            // needs the support fragment manager. Other activities go straight to startRequest.
            if(!TextUtils.isEmpty(dialogTipStr)&&(mActivity instanceof FragmentActivity)) {
                // The builder's dialog is tried first, then the global one. Each receives the
                // unprefixed text. Returning false means that dialog handles the flow itself and
                // this method ends; returning true falls through to the next dialog.
                if (this.userDefineDialog != null) {
                    boolean isDefaultDialog=this.userDefineDialog.showMyTipDialog(mDeniedPermissions, contentStr, this);
                    if(!isDefaultDialog)
                        return;
                }
                if(mUserDefineDialog!=null&&!TextUtils.isEmpty(contentStr)) {
                    boolean isDefaultDialog=mUserDefineDialog.showMyTipDialog(mDeniedPermissions, contentStr, this);
                    if(!isDefaultDialog)
                        return;
                }
                // The left button's handler is empty, so declining never calls startRequest. Only
                // the right button continues to the system request.
                if(!TextUtils.isEmpty(contentStr)) {
                    TkScrollDialog.with().setTitleText("温馨提示")
                            .setContentText("" + dialogTipStr + "")
                            .setLeftBtnTextOrColor("不允许", Color.parseColor("#FF000000"))
                            .setRightBtnTextOrColor("允许", Color.parseColor("#FFE14F3C"))
                            .setButtonMode(TkNormalDialog.ButtonMode.DOUBLE)
                            .setOnLeftBtnClickListener(new TkNormalDialog.OnLeftBtnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .setOnRightBtnClickListener(new TkNormalDialog.OnRightBtnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startRequest();
                                }
                            })
                            .show(((FragmentActivity) mActivity).getSupportFragmentManager());
                    return;
                }
            }
            // Reached when no dialog was shown. This includes the case where every permission is
            // already granted and the denied list is empty.
            startRequest();
        }
        @Override
        public void startRequest() {
            if(mPermissionFragment!=null)
                mPermissionFragment.requestPermissions(mDeniedPermissions,callback);
        }
    }

}
