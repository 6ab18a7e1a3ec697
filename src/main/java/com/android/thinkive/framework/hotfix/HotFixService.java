/*
 * Checks a remote catalog for a hot-fix package, downloads it, and installs the classes2.dex it
 * contains into the hot-fix dex directory. openHotfixService is the entry point: it stops in debug
 * mode or when the catalog switch is "0", then sends the locally stored version, and on a response
 * with a different version and a non-empty URL calls downLoadHotfixDex. The finished download is
 * handed to HotFixUnZipRunnable on ThreadManager, which unzips it, replaces the old dex and stores
 * the new version under HOT_FIX_UPDATE_VERSION. That stored version is what the next check sends
 * and compares against.
 */
package com.android.thinkive.framework.hotfix;

import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.ThreadManager;
import com.android.jalvirex.framework.config.CatalogBean;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.thinkive.framework.download.DownloadItemBean;
import com.android.thinkive.framework.download.DownloadListener;
import com.android.thinkive.framework.download.DownloadManager;
import com.android.jalvirex.framework.network.CatalogReqService;
import com.android.jalvirex.framework.network.ResponseListener;
import com.android.jalvirex.framework.util.FileUtil;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.PreferencesUtil;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotFixService {

    public static void openHotfixService() {
        if (Log.isDebug) {
            // 调试模式不热更新
            return;
        }

        String catalogName = "hotfix";

        CatalogBean bean = ConfigManager.getInstance().getCatalogConfig(catalogName, "isOpen");
        // A missing isOpen entry is treated as "0", so the service stays off; any other value,
        // such as "1", lets the check go on.
        String isOpen = (bean == null) ? "0" : bean.getValue();
        if (isOpen.equals("0")) {
            //热更新服务未开启
            return;
        }
        // Read once and captured by the listener, so onResponse compares against the version
        // stored when the request was sent; an empty value is sent to the server as "0".
        final String curHotUpdateVersion = PreferencesUtil.getString(JalvirexInitializer.getInstance().getContext(), "HOT_FIX_UPDATE_VERSION");
        CatalogReqService.with(catalogName)
                .addParam("hot_update_version", TextUtils.isEmpty(curHotUpdateVersion) ? "0" : curHotUpdateVersion)
                .request(new ResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        // An absent or empty response body ends the check without any download.
                        if (jsonObject == null || TextUtils.isEmpty(jsonObject.toString())) {
                            return;
                        }
                        try {
                            JSONArray array = jsonObject.optJSONArray("results");
                            if (array != null && array.length() != 0) {
                                // Only the first element of results is read; any further entries
                                // are ignored.
                                JSONObject results = array.optJSONObject(0);
                                String zipUrl = results.optString("hot_update_file");
                                String zipVersion = results.optString("hot_update_version");
                                // Downloads when nothing is stored yet or the stored version
                                // differs from the server's, e.g. stored "3" and server "4"; any
                                // difference counts, not only a higher number, and an empty
                                // hot_update_file stops here.
                                if ((TextUtils.isEmpty(curHotUpdateVersion) || (!curHotUpdateVersion.equals(zipVersion))) //版本号为空 或者 版本号不一致时
                                        && (!TextUtils.isEmpty(zipUrl))) { //URL 不为空
                                    downLoadHotfixDex(zipUrl, zipVersion);
                                }

                            }
                        } catch (Exception e) {
                        }

                    }

                    // Request errors are dropped; no state changes, so a later call to
                    // openHotfixService checks again.
                    @Override
                    public void onErrorResponse(Exception e) {
                    }
                });
    }

    private static void downLoadHotfixDex(final String url, final String version) {
        DownloadManager.getInstance().setIgnoreSsl(false);
        DownloadManager.getInstance().setSupportBreakpoint(false); //不支持断点下载
        DownloadManager.getInstance().startDownloadTask(url, new DownloadListener() {
            // On start, any file already on disk at this item's save path for the URL is deleted,
            // so the new download does not land on an old copy.
            @Override
            public void onDownloadStarted(DownloadItemBean downloadItemBean) {
                //删除磁盘上已有的同名下载文件
                DownloadManager.getInstance().deleteDownloadFile(url, (downloadItemBean.getSavePath()));
            }

            @Override
            public void onProgressUpdate(DownloadItemBean downloadItemBean) {

            }

            @Override
            public void onDownloadFailed(DownloadItemBean downloadItemBean, String s) {
            }

            @Override
            public void onDownloadPaused(DownloadItemBean downloadItemBean) {
            }

            @Override
            public void onDownloadResumed(DownloadItemBean downloadItemBean) {

            }

            @Override
            public void onDownloadCanceled(DownloadItemBean downloadItemBean) {

            }

            @Override
            public void onDownLoadFinished(DownloadItemBean downloadItemBean) {
                // The zip is unpacked on a ThreadManager thread; version is set on the runnable
                // before submit because run() stores it after a successful copy.
                String filePath = downloadItemBean.getSavePath();//.zip file path
                HotFixUnZipRunnable unZipRunnable = new HotFixUnZipRunnable(filePath);
                unZipRunnable.hotFixVersion = version;
                ThreadManager.getInstance().submit(unZipRunnable);
            }
        }, false);

    }

    /**
     * 解压热更新 zip，将其中的 classes2.dex 复制到热更新 dex 目录
     */
    private static class HotFixUnZipRunnable implements Runnable {
        /**
         * Path of the downloaded zip, given by the constructor.
         */
        private String hotFixZipPathFile;
        /**
         * Assigned by downLoadHotfixDex after construction; if it were left unset, run() would
         * store null as the version.
         */
        private String hotFixVersion;

        private HotFixUnZipRunnable(String path) {
            hotFixZipPathFile = path;
        }

        @Override
        public void run() {
            File hotZipFile = new File(hotFixZipPathFile);
            // A missing zip means nothing happens: the dex and the stored version stay as they
            // were.
            if (hotZipFile.exists()) {
                //文件存在,解压该Zip文件，拿到 classes2.dex
                try {
                    String fileHomeDir = hotZipFile.getParent();//得到 zip 存放的文件夹
                    String targetAbsPath = FileUtil.getTkHotFixDexDir(JalvirexInitializer.getInstance().getContext()) + File.separator + "classes2.dex";
                    // Unpacks next to the zip, so classes2.dex is expected in the same folder as
                    // the download.
                    FileUtil.unZip(hotZipFile, fileHomeDir, ""); //解压下载的zip
                    File dex2File = new File(fileHomeDir, "classes2.dex");
                    // The previous dex is deleted first, so after a failed copy no stale file
                    // remains at the target and the existence check below leaves the stored
                    // version unchanged.
                    FileUtil.deleteFile(new File(targetAbsPath)); //先删除上次热更新下载的 dex
                    FileUtil.copyFile(dex2File.getAbsolutePath(), targetAbsPath); //复制到热更新 dex 目录下
                    // The version is recorded only when the copied dex exists, so a failed copy
                    // leads to another download on the next check.
                    if (new File(targetAbsPath).exists()) {
                        PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(), "HOT_FIX_UPDATE_VERSION", hotFixVersion);//将 version 存储到本地，与中心做比较
                    }
                    // These deletes run only if nothing above threw; an exception skips them and
                    // is swallowed by the empty catch.
                    FileUtil.deleteFile(dex2File); //删除解压获得的 classes2.dex
                    FileUtil.deleteFile(hotZipFile); //删除下载的ZIP
                } catch (Exception e) {
                }
            }

        }
    }

}
