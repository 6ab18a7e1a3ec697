/*
 * Checks a server for a newer app version and drives the download and install of either a native
 * APK or a zipped H5 web bundle. checkUpgradeInfo sends a socket request whose listener parses the
 * reply on the main handler and hands the first version entry to startUpgradeProcessor. That
 * method fills the shared type, mode and URL fields, then downloads at once in silent mode or
 * shows an info dialog. mDownloadListener reports progress to the dialogs and, when the download
 * finishes, launches the APK installer or queues H5FileUpgradeThread to unzip and copy the bundle.
 * All of this state lives on one lazily created instance, so fields set early are read by later
 * callbacks.
 */
package com.jalvirex.framework.support.upgrade;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.ThreadManager;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.thinkive.framework.download.DownloadItemBean;
import com.android.thinkive.framework.download.DownloadListener;
import com.android.thinkive.framework.download.DownloadManager;
import com.android.jalvirex.framework.network.NetWorkService;
import com.android.jalvirex.framework.network.ProtocolType;
import com.android.jalvirex.framework.network.RequestBean;
import com.android.jalvirex.framework.network.ResponseListener;
import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.android.jalvirex.framework.util.AppUtil;
import com.android.jalvirex.framework.util.FileUtil;
import com.android.jalvirex.framework.util.FormatUtil;
import com.android.jalvirex.framework.util.JsonParseUtil;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.NetWorkUtil;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.framework.support.util.TKHeaderUtil;
import com.jalvirex.framework.support.util.TKNetReqParams;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import net.lingala.zip4j.exception.ZipException;

import org.json.JSONObject;

/**
 * @Description: 检查更新，H5包处理，原生包处理
 * 以及其他UI接入（简单）等逻辑
 */
public class NewUpgradeManager implements UpgradeAction {
    /**
     * Action of the broadcast sent after an H5 bundle has been copied into place, only while
     * isH5ShouldRefresh is true.
     */
    public static final String BROADCAST_H5_UPGRADE_COMPLETE_NOTIFY_REFRESH = "com.jalvirex.android.h5.upgrade.complete.notify.refresh";

    /**
     * Whichever getInstance overload runs first creates this instance; a context passed to a later
     * call is ignored.
     */
    private static NewUpgradeManager mInstance;
    /**
     * Used to start the installer activity and to send the refresh broadcast; when null, both
     * steps are skipped without error.
     */
    private Context currentActivity;
    /**
     * Set by onDownLoadFinished, so the public installApkFile() can only launch an install after a
     * download has completed.
     */
    private String mFilePath;
    private UpgradeMode mUpgradeMode;
    private UpgradeType mUpgradeType;
    private String mDownloadUrl;
    /**
     * Starts true and is overwritten by the h5Refresh config value only when that value is
     * non-empty.
     */
    private boolean isH5ShouldRefresh = true;
    /**
     * While true, H5FileUpgradeThread sleeps in one-second steps before it unzips anything.
     */
    private boolean isH5UpgradeWaiting = false;
    /**
     * Size parsed from a "?content-length=" URL suffix in startUpgradeProcessorFromH5Info; it is
     * used only when the download reports no total size of its own.
     */
    private long mDownloadFileTotalSize;

    /**
     * The version entry currently being processed; saveVersionInfo persists it after an H5 install
     * succeeds.
     */
    private UpgradeInfoBean.VersionInfoBean mVersionInfoBean;
    /**
     * Callback asked first for every dialog; when one of its methods returns true, the matching
     * default dialog is shown as well.
     */
    private OnUserDefineDialog mOnUserDefineDialog;
    private UpgradeDefaultDialogManager mDefaultDialogManager;

    /**
     * On a fresh instance currentActivity is still null, so this block always runs: it takes the
     * initializer's current activity and makes the default dialog the active callback.
     */
    public NewUpgradeManager() {
        if (currentActivity == null) {
            currentActivity = JalvirexInitializer.getInstance().getCurActivity();
            mDefaultDialogManager = new UpgradeDefaultDialogManager(currentActivity);

            mOnUserDefineDialog = mDefaultDialogManager.getDefaultDialog();
        }
    }

    /**
     * Falls back to the initializer's current activity when no context is given, so the dialog
     * manager always receives some context.
     */
    public NewUpgradeManager(Context context) {
        if (context != null) {
            currentActivity = context;
        } else {
            currentActivity = JalvirexInitializer.getInstance().getCurActivity();
        }

        mDefaultDialogManager = new UpgradeDefaultDialogManager(currentActivity);

        mOnUserDefineDialog = mDefaultDialogManager.getDefaultDialog();
    }


    /**
     * Double-checked creation under the class lock, so concurrent first calls build a single
     * instance.
     */
    public static NewUpgradeManager getInstance() {
        if (mInstance == null) {
            synchronized (NewUpgradeManager.class) {
                if (mInstance == null) {
                    mInstance = new NewUpgradeManager();
                }
            }
        }

        return mInstance;
    }

    public static NewUpgradeManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (NewUpgradeManager.class) {
                if (mInstance == null) {
                    mInstance = new NewUpgradeManager(context);
                }
            }
        }

        return mInstance;
    }

    /**
     * Silent mode suppresses all download dialogs. Otherwise the custom callback runs first, and a
     * true return also shows the default download dialog.
     */
    private void downloadDialog(ProgressInfo progressInfo, DownLoadState downLoadState) {
        if (mUpgradeMode != UpgradeMode.SILENCE && mOnUserDefineDialog != null) {
            if (mOnUserDefineDialog.onDownloadDialog(progressInfo, downLoadState, mUpgradeMode, mUpgradeType, this)) {
                mDefaultDialogManager.downloadDialog(progressInfo, downLoadState, mUpgradeMode, mUpgradeType, this);
            }
        }
    }

    /**
     * Install states are also reported from the unzip worker thread, so off the main thread the
     * dialog work is posted to the initializer's handler. On the main thread it runs directly.
     * Silent mode shows nothing.
     */
    private void installH5Dialog(final InstallState installState) {
        if (mUpgradeMode != UpgradeMode.SILENCE) {
            if (!isMainThread()) {

                JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mOnUserDefineDialog != null) {
                            if (mOnUserDefineDialog.onInstallDialog(installState)) {
                                mDefaultDialogManager.installDialog(installState);
                            }
                        }
                    }
                });

            } else {
                if (mOnUserDefineDialog != null) {
                    if (mOnUserDefineDialog.onInstallDialog(installState)) {
                        mDefaultDialogManager.installDialog(installState);
                    }
                }
            }

        }
    }

    /**
     * 下载完成后调用此方法
     * 安装升级包，H5文件放在临时文件夹中，等待解压以后拷贝到有效的目录
     */
    private void installUpgradeFile(String filePath) {
        // A null type, from an isH5 value other than 0 or 1, makes this method do nothing. For H5,
        // the unzip is queued before INSTALLING is reported. For native, exceptions from launching
        // the installer are swallowed.
        if (mUpgradeType == UpgradeType.H5) {
            installH5File(filePath);

            if (mOnUserDefineDialog != null) {
                installH5Dialog(InstallState.INSTALLING);
            }
        } else if (mUpgradeType == UpgradeType.NATIVE) {
            try {
                installApkFile(filePath);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 安装H5文件，H5文件放在临时文件夹中，等待解压以后拷贝到有效的目录
     *
     * @param filePath
     */
    private void installH5File(String filePath) {
        // The unzip and copy run on the ThreadManager pool, off the caller's thread.
        ThreadManager.getInstance().submit(new H5FileUpgradeThread(filePath));
    }

    /**
     * Returns false when no download path is stored, the file is gone, or launching the installer
     * throws; otherwise it returns true. Launching with a null context counts as success.
     */
    public boolean installApkFile() {
        boolean result = false;
        if (!TextUtils.isEmpty(mFilePath)) {
            if (!TextUtils.isEmpty(mFilePath)) {
                File file = new File(mFilePath);
                if (!file.exists()) {
                    return result;
                }
                try {
                    installApkFile(mFilePath);
                } catch (Exception e) {
                    return result;
                }
            }
            result = true;
        }
        return result;
    }

    /**
     * 启动下载的APK
     *
     * @param _filePath
     * @throws Exception
     */
    private void installApkFile(String _filePath) throws Exception {

        // AppUtil builds the install intent for the given file; it is started from currentActivity
        // only when that context exists.
        Intent intent = AppUtil.getInstallIntent(_filePath);
        if (currentActivity != null) {
            currentActivity.startActivity(intent);
        }

    }

    /**
     * H5下载包解压处理
     */
    private void upgradeProcess(String h5FileDownloadPath) {
        // Unzips into the directory that holds the downloaded archive. With no unZipPwd
        // configured, a plain unzip is tried first. Steps then run in order: copy the "www"
        // folder, save the version, report SUCCEED, possibly broadcast, and delete the extracted
        // folder. Only IOException and ZipException report FAILED.
        File h5DownloadedFile = new File(h5FileDownloadPath);
        if (h5DownloadedFile.exists()) {
            try {
                String downloadedFileParentDir = h5DownloadedFile.getParent();
                String unZipPwd = ConfigManager.getInstance().getSystemConfigValue("unZipPwd");
                if (TextUtils.isEmpty(unZipPwd)) {
                    try {
                        FileUtil.upZipFile(h5DownloadedFile, downloadedFileParentDir);
                    } catch (Exception e) {
                        // 再试一次
                        FileUtil.unZip(h5DownloadedFile, downloadedFileParentDir, unZipPwd);
                    }
                } else {
                    // When a password is configured, only the password-aware unzip is used.
                    FileUtil.unZip(h5DownloadedFile, downloadedFileParentDir, unZipPwd);
                }

                // The archive is expected to unpack a top-level "www" folder, which is copied
                // whole into the app's internal files directory.
                File unZipFile = new File(downloadedFileParentDir, "www");
                FileUtil.copyDirectoryToDirectory(unZipFile, JalvirexInitializer.getInstance().getContext().getFilesDir());
                // The version is saved only after the copy returns, so a failed copy leaves the
                // stored version as it was.
                saveVersionInfo(mVersionInfoBean);
                if (mOnUserDefineDialog != null) {
                    installH5Dialog(InstallState.SUCCEED);
                }
                // The refresh flag is re-read from config on every install, just before it is
                // checked.
                initH5Refresh();
                if (isH5ShouldRefresh) {
                    Intent intent = new Intent();
                    intent.setAction(BROADCAST_H5_UPGRADE_COMPLETE_NOTIFY_REFRESH);
                    if (currentActivity != null) {
                        currentActivity.sendBroadcast(intent);
                    }
                }

                // Only the extracted temporary folder is removed; the copy in the files directory
                // and the downloaded archive remain.
                FileUtil.deleteFile(unZipFile);// 删除解压后的文件

            } catch (IOException e) {
                e.printStackTrace();
                if (mOnUserDefineDialog != null) {
                    installH5Dialog(InstallState.FAILED);
                }
            } catch (ZipException e) {
                e.printStackTrace();
                if (mOnUserDefineDialog != null) {
                    installH5Dialog(InstallState.FAILED);
                }
            }

        } else {
            if (mOnUserDefineDialog != null) {
                installH5Dialog(InstallState.FAILED);
            }
        }
    }

    /**
     * 保存版本号和版本名称
     * 该数据在H5接入文档中要求处理
     *
     * @param versionInfoBean
     */
    private void saveVersionInfo(UpgradeInfoBean.VersionInfoBean versionInfoBean) {

        // A null entry writes nothing. Otherwise one code and one name are stored under both the
        // native and the h5 preference keys.
        if (versionInfoBean != null) {
            int versionCode = versionInfoBean.getVersion_code();
            String versionName = versionInfoBean.getVersion_name();
            Log.d("save versionCode = " + versionCode + " versionName = " + versionName);
            // 保存原生版本号和版本名称
            PreferencesUtil.putInt(JalvirexInitializer.getInstance().getContext(), "native_version_code", versionCode);
            // 保存H5版本号和版本名称
            PreferencesUtil.putInt(JalvirexInitializer.getInstance().getContext(), "h5_version_code", versionCode);

            PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(), "native_version_name", versionName);
            PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(), "h5_version_name", versionName);

        }
    }

    /**
     * 获取刷新标识符
     */
    private void initH5Refresh() {

        // Boolean.parseBoolean yields true only for "true" in any letter case; any other non-empty
        // value sets false, and an empty value keeps the previous setting.
        String value = ConfigManager.getInstance().getSystemConfigValue("h5Refresh");

        if (!TextUtils.isEmpty(value)) {
            isH5ShouldRefresh = Boolean.parseBoolean(value);
        }
    }

    /**
     * True when the calling thread's looper is the main looper; a thread with no looper gets null
     * and so returns false.
     */
    private boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public boolean isH5UpgradeWaiting() {
        return isH5UpgradeWaiting;
    }

    /**
     * Callers set this while other unpacking is still running; according to the log in
     * H5FileUpgradeThread, that is the m.zip inside the APK.
     */
    public void setH5UpgradeWaiting(boolean h5UpgradeWaiting) {
        this.isH5UpgradeWaiting = h5UpgradeWaiting;
    }

    /**
     * 升级核心逻辑实现
     *
     * @param versionInfoBean 从服务器获取到的最新的版本信息
     */
    public void startUpgradeProcessor(final UpgradeInfoBean.VersionInfoBean versionInfoBean) {

        // 更新的数据实体
        mVersionInfoBean = versionInfoBean;

        // Type, mode and URL are stored first, because the dialogs and download callbacks read
        // these fields later. For FORCE, adjustParamAndReturnCurNum may still change the mode to
        // TIP.
        mUpgradeType = initUpgradeType(versionInfoBean);
        mUpgradeMode = initUpgradeMode(versionInfoBean);
        mDownloadUrl = initDownloadUrl(versionInfoBean);

        // Silent mode downloads immediately and shows no dialogs at all, because downloadDialog
        // and installH5Dialog both check for SILENCE.
        if (mUpgradeMode == UpgradeMode.SILENCE) {
            startDownload(mUpgradeType != UpgradeType.H5);
        } else {
            // The server-check path shows the dialog's bottom layout; the H5-info path hides it.
            mDefaultDialogManager.isHideBottomLayout = false;
            int md_update_num = 0;
            // The countdown applies only to forced updates; for TIP it stays 0, and the later call
            // with -1 is ignored.
            if (mUpgradeMode == UpgradeMode.FORCE) {
                md_update_num = adjustParamAndReturnCurNum(versionInfoBean);
            }

            if (mOnUserDefineDialog != null) {

                VersionBaseInfo info = new VersionBaseInfo();
                info.setDescription(versionInfoBean.getDescription());
                info.setSoft_name(versionInfoBean.getSoft_name());
                info.setSoft_no(versionInfoBean.getSoft_no());
                info.setVersion_code(versionInfoBean.getVersion_code());
                info.setVersion_name(versionInfoBean.getVersion_name());
                info.setmd_update_num(md_update_num);
                info.setDownload_size(versionInfoBean.getDownload_size());

                if (mOnUserDefineDialog.onShowInfoDialog(info, mUpgradeMode, mUpgradeType, this)) {
                    mDefaultDialogManager.showDefaultInfoDialog(info, mUpgradeMode, mUpgradeType, this);
                }

                // Each shown prompt counts one down. Example: a server value of "3" gives TIP
                // prompts with counts 3, 2 and 1, storing 2, 1 and 0. The next check reads 0 and
                // stays FORCE. Saving -1 is ignored, so the count remains 0.
                setCurrentMdUpdateNum(md_update_num - 1);
            }
        }
    }

    /**
     * When the server's count differs from the cached total, both the total and the current count
     * are reset to it; an empty server value counts as "0". A current count above 0 turns FORCE
     * into TIP for this prompt.
     */
    private int adjustParamAndReturnCurNum(UpgradeInfoBean.VersionInfoBean versionInfoBean) {
        String serverUpdateNum = "0";
        if (!TextUtils.isEmpty(versionInfoBean.getMd_update_num())) {
            serverUpdateNum = versionInfoBean.getMd_update_num();
        }

        String cacheTotalMd_update_num = PreferencesUtil.getString(JalvirexInitializer.getInstance().getContext(), "total_md_update_num", "0");

        if (!cacheTotalMd_update_num.equals(serverUpdateNum)) {
            PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(), "total_md_update_num", serverUpdateNum);
            PreferencesUtil.putInt(JalvirexInitializer.getInstance().getContext(), "current_md_update_num", strToInt(serverUpdateNum));
        }
        int md_update_num = getCurrentMdUpdateNum();
        if (md_update_num > 0) {
            mUpgradeMode = UpgradeMode.TIP;
        }
        return md_update_num;
    }

    /**
     * Called when the server reports no newer version, so a later forced update starts a fresh
     * countdown.
     */
    private void resetMdUpdateNumDatas(){
        PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(), "total_md_update_num", "0");
        setCurrentMdUpdateNum(0);
    }

    /**
     * Negative values are dropped, which keeps the stored count at 0 or above.
     */
    private void setCurrentMdUpdateNum(int curMdUpdateNum) {
        if (curMdUpdateNum >= 0) {
            PreferencesUtil.putInt(JalvirexInitializer.getInstance().getContext(), "current_md_update_num", curMdUpdateNum);
        }
    }

    private int getCurrentMdUpdateNum() {
        return PreferencesUtil.getInt(JalvirexInitializer.getInstance().getContext(), "current_md_update_num", 0);
    }

    /**
     * A non-numeric or null text yields 0 rather than throwing.
     */
    private int strToInt(String numberText) {
        int result = 0;
        try {
            result = Integer.parseInt(numberText);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 升级核心逻辑实现
     *
     * @param versionInfoBean 从服务器获取到的最新的版本信息
     */
    public void startUpgradeProcessorFromH5Info(final UpgradeInfoBean.VersionInfoBean versionInfoBean) {

        // Runs on the main handler and skips the info dialog entirely, downloading whatever the
        // mode is. Example: a URL ending in "/a.zip?content-length=1024" becomes "/a.zip" with a
        // known total of 1024 bytes.
        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {

                // 更新的数据实体
                mVersionInfoBean = versionInfoBean;

                mUpgradeType = initUpgradeType(versionInfoBean);
                mUpgradeMode = initUpgradeMode(versionInfoBean);
                mDownloadUrl = initDownloadUrl(versionInfoBean);
                mDefaultDialogManager.isHideBottomLayout = true;
                if (mDownloadUrl.contains("?content-length=")) {
                    String[] strArray = mDownloadUrl.split("\\?content-length=");
                    mDownloadUrl = strArray[0];
                    mDownloadFileTotalSize = Long.parseLong(strArray[1]);
                }

                startDownload();
            }
        });
    }

    /**
     * isH5 0 maps to NATIVE and 1 to H5; any other value gives null, and a finished download then
     * installs nothing.
     */
    private UpgradeType initUpgradeType(UpgradeInfoBean.VersionInfoBean versionInfoBean) {

        UpgradeType type;
        if (versionInfoBean.getIsH5() == 0) {
            type = UpgradeType.NATIVE;
        } else if (versionInfoBean.getIsH5() == 1) {
            type = UpgradeType.H5;
        } else {
            type = null;
        }
        return type;
    }

    /**
     * update_flag 2, or a silenceUpdate config of "true", forces SILENCE whatever the flag says;
     * otherwise 1 means FORCE and every other value means TIP.
     */
    private UpgradeMode initUpgradeMode(UpgradeInfoBean.VersionInfoBean versionInfoBean) {
        UpgradeMode mode;

        if (2 == versionInfoBean.getUpdate_flag()) {

            mode = UpgradeMode.SILENCE;

        } else if (initSilenceUpdate()) {
            mode = UpgradeMode.SILENCE;
        } else {

            if (versionInfoBean.getUpdate_flag() == 0) {
                mode = UpgradeMode.TIP;
            } else if (1 == versionInfoBean.getUpdate_flag()) {
                mode = UpgradeMode.FORCE;
            } else { // 这一步，当获取不到版本标记的情况下，现在处理成提示更新
                mode = UpgradeMode.TIP;
            }
        }
        return mode;
    }

    private String initDownloadUrl(UpgradeInfoBean.VersionInfoBean versionInfoBean) {
        return versionInfoBean.getDownload_url();
    }

    /**
     * 测试升级对话框
     *
     * @param onUserDefineDialog
     */
    public  void testUpgrade(OnUserDefineDialog onUserDefineDialog){
        if (onUserDefineDialog == null) {
            mOnUserDefineDialog = mDefaultDialogManager.getDefaultDialog();
        } else {
            mOnUserDefineDialog = onUserDefineDialog;
        }
        UpgradeInfoBean.VersionInfoBean versionInfoBean = new UpgradeInfoBean.VersionInfoBean();
        versionInfoBean.setUpdate_flag(0);
        versionInfoBean.setDownload_url("http://203.0.113.10:8002/soft/com.example.app/h5file/881-1.zip");
        versionInfoBean.setDescription("版本更新测试！");
        versionInfoBean.setIsH5(1);
        versionInfoBean.setmd_update_num("0");
        versionInfoBean.setDownload_size("15429841");
        startUpgradeProcessor(versionInfoBean);
    }

    /**
     * A null argument restores the default dialog rather than clearing the callback.
     */
    public void creatUserDialog(OnUserDefineDialog onUserDefineDialog) {
        if (onUserDefineDialog == null) {
            mOnUserDefineDialog = mDefaultDialogManager.getDefaultDialog();
        } else {
            mOnUserDefineDialog = onUserDefineDialog;
        }
    }

    /**
     * 去检查升级信息，使用默认的UI
     */
    public void checkUpgradeInfo() {
        // Uses the "SOCKET_ZHYW_URL" URL name and the default dialog.
        checkUpgradeInfo("SOCKET_ZHYW_URL", null);
    }

    /**
     * 去检查升级信息
     *
     * @param onUserDefineDialog 对话框实现接口，实现下载各个进度过程中显示的UI
     */
    public void checkUpgradeInfo(OnUserDefineDialog onUserDefineDialog) {
        checkUpgradeInfo("SOCKET_ZHYW_URL", onUserDefineDialog);
    }

    /**
     * 直接传入Socket连接的urlName
     *
     * @param socketUrlOrUrlName
     */
    public void checkUpgradeInfo(String socketUrlOrUrlName) {
        checkUpgradeInfo(socketUrlOrUrlName, null);
    }

    /**
     * 直接传入Socket连接的urlName，适用于自定义UI。
     *
     * @param socketUrlOrUrlName
     */
    public void checkUpgradeInfo(String socketUrlOrUrlName, OnUserDefineDialog onUserDefineDialog) {

        if (TextUtils.isEmpty(socketUrlOrUrlName)) {
            Log.d("socket server urlName empty!!!,stop check upgrade info!!!");
            return;
        }
        // 去掉 socket:// 前缀和 ? 之后的参数，得到 urlName
        String urlName = socketUrlOrUrlName;
        if (urlName.startsWith("socket://")) {
            urlName = urlName.substring("socket://".length());
        }
        if (urlName.contains("?")) {
            urlName = urlName.substring(0, urlName.indexOf('?'));
        }
        SocketRequestBean requestBean = new SocketRequestBean();
        requestBean.setUrlName(urlName);
        requestBean.setProtocolType(ProtocolType.SOCKET);
        requestBean.setHeader(TKHeaderUtil.getZHYWHeader());
        HashMap<String, String> params = TKNetReqParams.getInstance().initGrayControlParam("funcNo", "1108001").get();
        requestBean.setParam(params);
        checkUpgradeInfo(requestBean, onUserDefineDialog);
    }

    /**
     * 获取升级信息，传入新的requestBean
     *
     * @param requestBean
     */
    public void checkUpgradeInfo(RequestBean requestBean) {
        checkUpgradeInfo(requestBean, null);
    }

    /**
     * 获取升级信息，传入新的requestBean。。可以指定自定义UI
     *
     * @param requestBean
     */
    public void checkUpgradeInfo(RequestBean requestBean, OnUserDefineDialog onUserDefineDialog) {
        // The network check runs before the dialog callback is replaced, so an offline call leaves
        // the previous callback in place.
        if (!NetWorkUtil.isNetworkConnected(JalvirexInitializer.getInstance().getContext())) {
            Log.d("net work  unavailable!!!,stop check upgrade info!!!");
            return;
        }

        if (onUserDefineDialog == null) {
            mOnUserDefineDialog = mDefaultDialogManager.getDefaultDialog();
        } else {
            mOnUserDefineDialog = onUserDefineDialog;
        }
        NetWorkService.getInstance().request(requestBean, mUpgradeInfoListener);
    }

    /**
     * 升级版本信息请求监听器
     */
    private ResponseListener<JSONObject> mUpgradeInfoListener = new ResponseListener<JSONObject>() {
        // Parsing and all later dialog work happen on the initializer's handler. Only the first
        // entry in results is processed.
        @Override
        public void onResponse(final JSONObject jsonObject) {
            Log.d("upgrade version info = " + jsonObject);
            // 返回到主线程处理信息
            JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    UpgradeInfoBean upgradeInfoBean = JsonParseUtil.parseJsonToObject(jsonObject, UpgradeInfoBean.class);
                    if (upgradeInfoBean == null) {
                        Log.d("parse upgrage version info json data error !!!");
                        return;
                    }
                    ArrayList<UpgradeInfoBean.VersionInfoBean> versionInfoBeans = upgradeInfoBean.getResults();

                    if (versionInfoBeans != null && versionInfoBeans.size() > 0) {

                        UpgradeInfoBean.VersionInfoBean versionInfoBean = versionInfoBeans.get(0);
                        startUpgradeProcessor(versionInfoBean);
                    } else {
                        // With no results, a null info is shown, carrying whatever mode and type
                        // an earlier run left (null if none). The countdown data is then cleared.
                        if (mOnUserDefineDialog.onShowInfoDialog(null, mUpgradeMode, mUpgradeType, NewUpgradeManager.this)) {
                            mDefaultDialogManager.showDefaultInfoDialog(null, mUpgradeMode, mUpgradeType, NewUpgradeManager.this);
                        }
                        //置空本地缓存数据
                        resetMdUpdateNumDatas();
                    }
                }
            });
        }

        @Override
        public void onErrorResponse(Exception e) {

            if (mOnUserDefineDialog != null) {
                mOnUserDefineDialog.onCheckErrorResponse(e);
            }
        }
    };

    @Override
    public void startDownload() {
        startDownload(true);
    }

    /**
     * 开始下载升级包，开启断点续传
     *
     * @param isExternalStorage 当前未使用
     */
    @Override
    public void startDownload(boolean isExternalStorage) {

        // Any Throwable from enabling resume is ignored, so the download still starts without it.
        try {
            DownloadManager.getInstance().setSupportBreakpoint(true);
        }catch (Throwable e){

        }
        // The task is keyed by mDownloadUrl, which cancelDownload uses to stop the same task.
        DownloadManager.getInstance().startDownloadTask(mDownloadUrl, mDownloadListener);
        if (mOnUserDefineDialog != null) {
            downloadDialog(null, DownLoadState.STARTED);
        }
    }

    @Override
    public void cancelDownload() {
        DownloadManager.getInstance().cancelDownload(mDownloadUrl);
    }

    private DownloadListener mDownloadListener = new DownloadListener() {
        // The path is stored for later install retries. The install starts before the 100% SUCCEED
        // dialog is shown.
        @Override
        public void onDownLoadFinished(DownloadItemBean itemBean) {
            String filePath = itemBean.getSavePath();
            mFilePath = filePath;
            Log.d("upgrade file path = " + filePath);
            installUpgradeFile(filePath);

            if (mOnUserDefineDialog != null) {
                ProgressInfo progressInfo = new ProgressInfo();
                progressInfo.progressValue = 100;
                progressInfo.percent = "100%";
                downloadDialog(progressInfo, DownLoadState.SUCCEED);
            }
        }

        @Override
        public void onProgressUpdate(DownloadItemBean itemBean) {
            // Falls back to the size from the URL suffix. Example: 5,000,000 of 15,429,841 bytes
            // gives 500,000,000 / 15,429,841, which is 32. The multiplication is done in long
            // before the division. An unknown total shows 0.
            if(itemBean.getTotalSize() <= 0 && mDownloadFileTotalSize > 0){
                itemBean.setTotalSize(mDownloadFileTotalSize);
            }
            int progressValue = itemBean.getTotalSize() > 0 ? (int) (itemBean
                    .getFinishedSize() * 100 / itemBean.getTotalSize()) : 0;

            long finishedSize = itemBean.getFinishedSize();
            long totalSize = itemBean.getTotalSize();

            if (mOnUserDefineDialog != null) {
                ProgressInfo progressInfo = new ProgressInfo();
                progressInfo.totalSize = FormatUtil.getAppSize(totalSize);
                progressInfo.finishedSize = FormatUtil.getAppSize(finishedSize);
                progressInfo.progressValue = progressValue;
                progressInfo.percent = FormatUtil.getPercent(finishedSize, totalSize);
                downloadDialog(progressInfo, DownLoadState.DOWNLOADING);
            }
        }

        // The library's error text is passed to the dialog through ProgressInfo.
        @Override
        public void onDownloadFailed(DownloadItemBean itemBean, String errorInfo) {
            if (mOnUserDefineDialog != null) {
                ProgressInfo progressInfo = new ProgressInfo();
                progressInfo.failedErrorInfo = errorInfo;
                downloadDialog(progressInfo, DownLoadState.FAILED);
            }
        }

        // Pause and resume update no dialog.
        @Override
        public void onDownloadPaused(DownloadItemBean itemBean) {
        }

        @Override
        public void onDownloadResumed(DownloadItemBean itemBean) {
        }

        // Reached after cancelDownload; reports CANCEL unless the mode is silent.
        @Override
        public void onDownloadCanceled(DownloadItemBean itemBean) {
            if (mOnUserDefineDialog != null) {
                downloadDialog(null, DownLoadState.CANCEL);
            }
        }

        // STARTED is already reported by startDownload, so nothing is shown here.
        @Override
        public void onDownloadStarted(DownloadItemBean itemBean) {
        }
    };

    /**
     * 判定静默升级
     *
     * @return
     */
    private boolean initSilenceUpdate() {
        // Only the exact, case-sensitive value "true" enables silent mode; empty or any other
        // value disables it.
        String silenceUpdate = ConfigManager.getInstance().getSystemConfigValue("silenceUpdate");
        boolean isSilenceUpdate;
        if (!TextUtils.isEmpty(silenceUpdate)) {
            isSilenceUpdate = "true".equals(silenceUpdate);
        } else {
            isSilenceUpdate = false;
        }
        return isSilenceUpdate;
    }

    /**
     * Chosen from the entry's isH5 field and decides whether a finished download is unzipped or
     * installed as an APK.
     */
    public enum UpgradeType {

        /**
         * H5
         */
        H5,
        /**
         * 原生
         */
        NATIVE
    }

    /**
     * TIP and FORCE show the info dialog; SILENCE suppresses every download and install dialog.
     */
    public enum UpgradeMode {
        /**
         * 提示升级
         */
        TIP,
        /**
         * 强制升级
         */
        FORCE,
        /**
         * 静默升级
         */
        SILENCE
    }

    /**
     * Passed to the download dialogs; STARTED comes from startDownload, the rest from
     * mDownloadListener.
     */
    public enum DownLoadState {
        STARTED, DOWNLOADING, SUCCEED, FAILED, CANCEL
    }

    /**
     * INSTALLING and the final SUCCEED or FAILED state apply only to H5 bundles.
     */
    public enum InstallState{
        INSTALLING,SUCCEED,FAILED
    }

    /**
     * Carries one downloaded archive path to upgradeProcess on a pool thread.
     */
    private class H5FileUpgradeThread implements Runnable {
        private String h5FileDownloadPath;

        private H5FileUpgradeThread(String filePath) {
            h5FileDownloadPath = filePath;
        }

        @Override
        public void run() {
            // An interrupt is logged and the loop continues, so only clearing isH5UpgradeWaiting
            // lets the unzip proceed.
            while (isH5UpgradeWaiting) {
                try{
                    Thread.sleep(1000);
                    Log.i("H5FileUpgradeThread，正在等待apk中的m.zip解压完成。");
                }catch (InterruptedException e){
                    e.printStackTrace();
                }
            }
            upgradeProcess(h5FileDownloadPath);
        }
    }
}
