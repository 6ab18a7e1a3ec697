/*
 * Builds a socket request describing the app, device and network, passes it to
 * NewUpgradeManager.checkUpgradeInfo, and answers that manager's callbacks with this app's own
 * dialogs. When a version is found and dialogs are enabled, a VersionUpdatePromptDialog is shown.
 * In silent mode the download starts at once with no prompt. Pressing update creates an
 * ApkDownloadDialog and stores it in mDownloadDialog, and the later download-state callbacks write
 * into that field, so they depend on the update click having come first. Results go back to the
 * caller through UpdateListener.
 */
package com.jalvirex.investdtzq.upgrade;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.android.jalvirex.framework.network.ProtocolType;
import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.android.jalvirex.framework.util.AppUtil;
import com.android.jalvirex.framework.util.DeviceUtil;
import com.android.jalvirex.framework.util.NetWorkUtil;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.trade_bz.utils.RequestNetFactory;
import com.jalvirex.framework.support.upgrade.NewUpgradeManager;
import com.jalvirex.framework.support.upgrade.OnUserDefineDialog;
import com.jalvirex.framework.support.upgrade.ProgressInfo;
import com.jalvirex.framework.support.upgrade.UpgradeAction;
import com.jalvirex.framework.support.upgrade.VersionBaseInfo;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.requests.RequestUrlName;

import java.util.HashMap;

/**
 * 升级信息管理类
 */
public class UpgradeManager{
    /**
     * Download progress dialog, assigned only in the prompt's update handler and read by
     * onDownloadDialog; as one field on the singleton, each new update click replaces the previous
     * dialog.
     */
    private ApkDownloadDialog mDownloadDialog;

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and JVM class
     * initialization makes that creation happen once.
     */
    private static class UpgradeManagerHolder{
        private static final UpgradeManager INSTANCE = new UpgradeManager();
    }

    public static UpgradeManager getInstance(){
        return UpgradeManagerHolder.INSTANCE;
    }

    /**
     * Overload that always passes true for isShowDialog.
     */
    public void requestForNewVersions(Context context, final UpdateListener mUpdateListener){
        requestForNewVersions(context, true, mUpdateListener);
    }

    /**
     * 检查新版本
     * @param mContext
     * @param isShowDialog 是否显示升级对话框
     */
    public void requestForNewVersions(final Context mContext, final boolean isShowDialog, final UpdateListener mUpdateListener){
        // Every parameter is a String, so numbers are turned into text with concatenation or
        // String.valueOf before being put in the map.
        SocketRequestBean socketRequestBean = new SocketRequestBean();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("funcNo", "1108001");
        params.put("channel", "1");
        params.put("version_code", AppUtil.getPackageInfo(mContext).versionCode+"");
        params.put("ip", DeviceUtil.getNetWorkIpAddress());
        params.put("device_id", DeviceUtil.getDeviceId(mContext));
        params.put("phone_num", TKLogin.getInstance().getActivePhone());
        // name() sends the enum constant's name, and the same applies to the network operator
        // below.
        params.put("device_network_type", NetWorkUtil.getNetWorkStatus(mContext).name());
        params.put("device_model", DeviceUtil.getDeviceModel());
        // Resolution is sent as height*width; for example, a 1080x1920 portrait screen gives
        // "1920*1080".
        params.put("device_showp", ScreenUtil.getScreenHeight(mContext) + "*" + ScreenUtil.getScreenWidth(mContext));
        params.put("device_os_version", Build.VERSION.RELEASE);
        params.put("device_network_operator", NetWorkUtil.getNetWorkAgent(mContext).name());
        params.put("native_version_code", String.valueOf(AppUtil.getVersionCode(mContext)));
        params.put("soft_no", mContext.getPackageName());
        params.put("native_version", String.valueOf(AppUtil.getAppName(mContext)));
        socketRequestBean.setParam(params);
        socketRequestBean.setUrlName(RequestUrlName.ZHYW_SOCKET.getUrlName());
        socketRequestBean.setProtocolType(ProtocolType.SOCKET);
        socketRequestBean.setHeader(RequestNetFactory.getZHYWHeader());
        // The anonymous OnUserDefineDialog decides all UI: the framework calls it with the check
        // result, and then with download and install states.
        NewUpgradeManager.getInstance().checkUpgradeInfo(socketRequestBean, new OnUserDefineDialog() {
            @Override
            public boolean onShowInfoDialog( final VersionBaseInfo versionBaseInfo, final NewUpgradeManager.UpgradeMode upgradeMode, NewUpgradeManager.UpgradeType upgradeType, final UpgradeAction upgradeAction ){

                //自定义版本提示对话框
                if( isShowDialog ){
                    // A null versionBaseInfo is treated as no new version.
                    if( null != versionBaseInfo ){
                        // Silent mode starts the download with no prompt, and no download dialog
                        // is created on this path.
                        if( NewUpgradeManager.UpgradeMode.SILENCE == upgradeMode ){
                            upgradeAction.startDownload();
                        }else{
                            VersionUpdatePromptDialog mUpDateDialog = new VersionUpdatePromptDialog(mContext);
                            mUpDateDialog.setAppVersionBean(versionBaseInfo, upgradeMode);
                            mUpDateDialog.setCanceledOnTouchOutside(false);
                            mUpDateDialog.setListener(new VersionUpdatePromptDialog.UpdataListener() {
                                @Override
                                public void onClickUpdate(VersionBaseInfo bean) {
                                    // A fresh download dialog is made on each update click and
                                    // receives the upgrade mode.
                                    mDownloadDialog = new ApkDownloadDialog(mContext);
                                    mDownloadDialog.init(upgradeMode);
                                    mDownloadDialog.show();
                                    // The dialog is shown before the download starts, so it is
                                    // already in place when the STARTED and DOWNLOADING callbacks
                                    // arrive.
                                    upgradeAction.startDownload();
                                }

                                @Override
                                public void cancelDownload() {
                                    upgradeAction.cancelDownload();
                                }
                            });
                            mUpDateDialog.show();
                        }
                        // Reports true as soon as a version is found and the prompt is shown,
                        // before the user chooses anything.
                        if( null != mUpdateListener ){
                            mUpdateListener.callbackSuccess(true, versionBaseInfo);
                        }
                    }else{
                        if( null != mUpdateListener ){
                            mUpdateListener.callbackSuccess(false, null);
                        }
                    }
                }else{
                    // With dialogs off, isUpdate is always false, but versionBaseInfo is passed
                    // through and may be non-null.
                    if( null != mUpdateListener ){
                        mUpdateListener.callbackSuccess(false, versionBaseInfo);
                    }
                }
                // Returns false in every branch of this callback.
                return false;
            }

            @Override
            public void onCheckErrorResponse( Exception exception ){
                if( null != mUpdateListener ){
                    // Only the exception's message is forwarded, and getMessage() can return null.
                    mUpdateListener.callbackFailed(exception.getMessage());
                }
            }

            @Override
            public boolean onDownloadDialog(ProgressInfo progressInfo, NewUpgradeManager.DownLoadState downLoadState, NewUpgradeManager.UpgradeMode upgradeMode, NewUpgradeManager.UpgradeType upgradeType, final UpgradeAction upgradeAction) {
                //自定义版本下载进度对话框
                if (NewUpgradeManager.DownLoadState.FAILED == downLoadState) {
                    mDownloadDialog.updateDownState(R.string.upgrade_download_state_failed);
                }else if (NewUpgradeManager.DownLoadState.SUCCEED == downLoadState) {
                    mDownloadDialog.updateDownState(R.string.upgrade_download_state_finish);

                    // In forced mode the dialog stays open with the install control visible. In
                    // any other mode the install control is hidden and the dialog is closed.
                    if (NewUpgradeManager.UpgradeMode.FORCE == upgradeMode) {
                        mDownloadDialog.setInstallVisibility(true);
                    }else{
                        mDownloadDialog.setInstallVisibility(false);

                        //非强制升级并且下载dialog存在，dismiss
                        if (null != mDownloadDialog && mDownloadDialog.isShowing()) {
                            mDownloadDialog.dismiss();
                        }
                    }

                    //非强制升级或H5升级时，关闭正在显示的下载对话框
                    if( (NewUpgradeManager.UpgradeMode.FORCE != upgradeMode
                            || NewUpgradeManager.UpgradeType.H5 == upgradeType)
                            && null != mDownloadDialog
                            && mDownloadDialog.isShowing() ){
                        // For non-forced modes this finds the dialog already closed, because
                        // isShowing is false after the dismiss above. It also closes the dialog
                        // for H5 upgrades even in forced mode.
                        mDownloadDialog.dismiss();
                    }

                } else if (NewUpgradeManager.DownLoadState.STARTED == downLoadState) {
                    mDownloadDialog.updateDownState(R.string.upgrade_download_state_downloading);
                    // Button handlers are attached when the download starts. Cancel and exit both
                    // cancel the download, and install calls startDownload again.
                    mDownloadDialog.setDownListener(new ApkDownloadDialog.updateDownListener() {
                        @Override
                        public void onClickCancel() {
                            upgradeAction.cancelDownload();
                        }

                        @Override
                        public void onClickExit() {
                            upgradeAction.cancelDownload();
                        }

                        @Override
                        public void onClickInstall() {
                            upgradeAction.startDownload();
                        }
                    });
                }else if (NewUpgradeManager.DownLoadState.CANCEL == downLoadState) {
                    mDownloadDialog.updateDownState(R.string.upgrade_download_state_cancel);
                } else if (NewUpgradeManager.DownLoadState.DOWNLOADING == downLoadState) {
                    // Progress is shown only when both the finished and total size strings are
                    // non-empty; progressValue is passed between them.
                    if (null != progressInfo) {
                        CharSequence downloadSize = progressInfo.finishedSize;
                        CharSequence totalSize = progressInfo.totalSize;
                        if( !TextUtils.isEmpty(downloadSize) && !TextUtils.isEmpty(totalSize) ){
                            mDownloadDialog.setProgress( progressInfo.finishedSize, progressInfo.progressValue, progressInfo.totalSize );
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean onInstallDialog(NewUpgradeManager.InstallState installState) {
                // Returns true for every install state, unlike the other callbacks, which always
                // return false.
                return true;
            }
        });
    }

    /**
     * Sends an implicit broadcast with the action appUploadCancelOrNo and no extras;
     * VersionUpdatePromptDialog calls this when "later" is pressed.
     */
    public void sendBroadcastAppNoUploading(Context context){
        Intent intent = new Intent();
        intent.setAction("appUploadCancelOrNo");
        context.sendBroadcast(intent);
    }

    /**
     * callbackSuccess reports whether an update was offered, along with the version info;
     * callbackFailed carries the error message from the check.
     */
    public interface UpdateListener {
        void callbackSuccess(boolean isUpdate, VersionBaseInfo versionBaseInfo);
        void callbackFailed(String message);
    }
}
