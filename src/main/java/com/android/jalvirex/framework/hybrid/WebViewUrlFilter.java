/*
 * Decides, for each URL a WebView requests, whether a newer copy of a local H5 file exists on a
 * module's server, by comparing two per-module tables of file md5 values. The constructor reads
 * the settings and, when online update is on, posts one parse message to a background handler
 * thread, which loads the local table (from the app files directory, else from assets) and asks
 * the server for the remote table. filter() compares the two entries for a URL, returns the remote
 * address when they differ, and posts a download message. A finished download writes the file
 * under fileDir, then records the new md5 in the local table and rewrites that module's encrypted
 * table file. Reads and writes of the local table are guarded by this object's monitor.
 */
package com.android.jalvirex.framework.hybrid;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.hybrid.Md5Filter;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.config.ModuleConfigBean;
import com.android.jalvirex.framework.util.AESUtil;
import com.android.jalvirex.framework.util.Constant;
import com.android.jalvirex.framework.util.ConvertUtils;
import com.android.jalvirex.framework.util.FileUtil;
import com.android.jalvirex.framework.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Filter Url which Need to update.
 */
public class WebViewUrlFilter extends Md5Filter {
    /**
     * Name of each module's md5 table file, used alike for the files-directory copy, the bundled
     * asset and the server path.
     */
    private static final String H5MD5_JSON = "H5MD5.json";
    private static final int MESSAGE_PARSE_MD5 = 1;
    private static final int MESSAGE_DOWNLOAD_REMOTE_FILE = 3;
    private static WebViewUrlFilter mFilter;
    /**
     * Only created when online update is enabled, so filter() must return before
     * sendDownloadMessage() whenever that switch is off.
     */
    private Handler mAsyncHandler;
    private WebViewFilterSettings mFilterSettings;
    //保存当前使用的H5md5文件
    private Map<String, Map<String, String>> mLocalH5UrlMd5Map;
    //保存线上获取的H5md5Map
    private Map<String, Map<String, String>> mRemoteH5UrlMd5Map;
    /**
     * Root for downloaded files and rewritten md5 tables: the app files directory plus "www", so
     * assets under "www" and downloads share one relative layout.
     */
    private String fileDir;
    /**
     * Stays null when system config "isOpenOKHttpProcess" is "false"; each network method checks
     * that same value before it touches the client.
     */
    private OkHttpClient mClient;
    private List<ModuleConfigBean> modules;

    /**
     * Lazy singleton: the first call runs the constructor, which reads config and may start the
     * background thread.
     */
    public static WebViewUrlFilter getInstance() {
        if (mFilter == null) {
            mFilter = new WebViewUrlFilter();
        }
        return mFilter;
    }

    /**
     * The parse message is the first one posted, and the handler runs messages one at a time in
     * order, so the tables begin loading before any download is handled.
     */
    private WebViewUrlFilter() {
        initMyFilterVariable();
        if (mFilterSettings.isUseOnLineUpdate) {
            initAsyncHandler();
            mAsyncHandler.sendEmptyMessage(MESSAGE_PARSE_MD5);
        }
    }

    /**
     * webview拦截的url进行转化和拦截.
     * 1、子线程解析加密md5 文件，存储本地及远端md5集合；
     * 2、下载完成后，存储本地数据，刷新当前内存中的集合。提供将后续拦截进行判定；
     * 3、判定公式：若本地md5 与远端md5 一致，不做替换；若本地无记录或md5 不一致，载入远程地址，并执行异步下载动作。
     *
     * @param url webview拦截的url地址
     * @return 需要载入的远端地址，无需替换时为null
     */
    @Override
    public String filter(@NonNull String url) {
        // Never reassigned, so every path that reaches the end returns null, meaning "load the URL
        // unchanged".
        String filutedUrl = null;
        if (!mFilterSettings.isUseOnLineUpdate) {
            Log.d(url + "--过滤完成，过滤结果：未配置开启过滤更新逻辑!!!");
            return null;
        }
        //进行本地文件判断逻辑
        UrlImpress impress = getUrlImpress(url);
        if (impress != null) {
            ModuleConfigBean mModule = getMyModule(impress.moduleName);
            // Until the asynchronous server reply has been parsed, the module has no remote entry
            // and every URL of it passes through unchanged.
            if (mModule == null || mRemoteH5UrlMd5Map.get(impress.moduleName) == null || mRemoteH5UrlMd5Map.get(impress.moduleName).size() <= 0) {
                Log.d(url + "--过滤完成，过滤结果： xml未配置该模块需要过滤、或者远端md5Map未能正常载入!!!");
                return null;
            }
            //获得最终拼装结果
            String remoteMd5 = mRemoteH5UrlMd5Map.get(impress.moduleName).get(impress.md5key);
            impress.remoteMd5 = remoteMd5;
            String mRemoteUrl = mModule.getServer() + impress.md5key;
            impress.filterUrl = mRemoteUrl;
            //获取本地是否存在配置文件逻辑
            String localMd5 = "";
            // Locked because combineAndSaveMd5Map() may be adding entries to this same map from a
            // download callback.
            synchronized (this) {
                if (mLocalH5UrlMd5Map.get(impress.moduleName) != null && mLocalH5UrlMd5Map.get(impress.moduleName).size() > 0) {
                    localMd5 = mLocalH5UrlMd5Map.get(impress.moduleName).get(impress.md5key);
                    impress.localMd5 = localMd5;
                    Log.d("localMd5 = " + localMd5 + " remoteMd5 = " + remoteMd5);
                }
            }
            // No local record but a remote one: the file is new on the server.
            if (TextUtils.isEmpty(localMd5) && !TextUtils.isEmpty(remoteMd5)) {
                Log.d(url + "--过滤完成，过滤结果：服务端有新增文件，载入远端地址: " + mRemoteUrl + " 并将执行后续下载动作!!!");
                //进行异步加载动作
                sendDownloadMessage(impress);
                return mRemoteUrl;
            }
            // Both present and different: the server copy is newer. A missing remote md5 falls
            // through to null, so files unknown to the server are never fetched.
            if (!TextUtils.isEmpty(localMd5) && !TextUtils.isEmpty(remoteMd5) && !localMd5.equals(remoteMd5)) {
                Log.d(url + "--过滤完成，过滤结果：该文件服务端有更新，载入远端地址: " + mRemoteUrl + " 并将执行后续下载动作!!!");
                //进行异步加载动作
                sendDownloadMessage(impress);
                return mRemoteUrl;
            }
            Log.d(url + "--过滤完成，过滤结果：该文件服务端没有更新文件，不执行后续动作!!!");
        } else {
            Log.d(url + "--过滤完成，过滤结果： 该文件类型无需过滤!!!");
        }

        return filutedUrl;
    }

    private void initMyFilterVariable() {
        // Downloads are kept under the app files directory, not in the read-only assets.
        fileDir = JalvirexInitializer.getInstance().getContext().getFilesDir().getPath() + File.separator + "www";
        mFilterSettings = new WebViewFilterSettings();
        //获取配置参数配置属性
        mFilterSettings = mFilterSettings.buildSettings(mFilterSettings);
        //builder 当前map
        mLocalH5UrlMd5Map = new HashMap<>();
        mRemoteH5UrlMd5Map = new HashMap<>();
        // Modules listed here are the only ones filtered; getMyModule() returns null for any other
        // module name.
        modules = ConfigManager.getInstance().getWebViewFilterModuleConfig();
        String isOpenOKHttpProcess = ConfigManager.getInstance().getSystemConfigValue("isOpenOKHttpProcess", "true");
        if (!"false".equals(isOpenOKHttpProcess)) {
            //载入okhttpclient
            mClient = new OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }

    }


    private void initAsyncHandler() {
        // A dedicated looper thread, so loading the tables keeps its disk reads off the thread
        // calling filter().
        HandlerThread mHandlerThread = new HandlerThread("WebViewUrlFilter");
        mHandlerThread.start();
        mAsyncHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Only the table loading runs on this thread; a download merely enqueues an OkHttp
                // call here, and the file writing happens on OkHttp's callback thread.
                switch (msg.what) {
                    case MESSAGE_PARSE_MD5:
                        initByMySettings();
                        break;
                    case MESSAGE_DOWNLOAD_REMOTE_FILE:
                        UrlImpress impress = (UrlImpress) msg.obj;
                        downLoadRemoterH5File(impress);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 载入各模块本地及远端的加密md5文件
     */
    private void initByMySettings() {
        // For each module, the local table is read synchronously, while the remote table arrives
        // later through a callback.
        if (modules != null && modules.size() > 0) {
            for (ModuleConfigBean moduleConfig : modules) {
                loadLocalMap(moduleConfig);
                loadRemoteMd5Map(moduleConfig);
            }
        }
    }

    private ModuleConfigBean getMyModule(@NonNull String name) {
        // Linear scan with exact name match; the first configured module with that name wins.
        for (ModuleConfigBean bean : modules) {
            if (bean.getModuleName().equals(name)) {
                return bean;
            }
        }
        return null;
    }

    private void loadLocalMap(@NonNull ModuleConfigBean moduleConfig) {
        // With platRoot "/h5/" and module "trade" this is "/h5/trade/H5MD5.json", found under
        // fileDir or, if that file is empty or absent, as asset "www/h5/trade/H5MD5.json".
        String path = mFilterSettings.platRoot + moduleConfig.getModuleName() + File.separator + H5MD5_JSON;
        String filePath = fileDir + path;
        String localFileString = md5FileToString(new File(filePath));
        if (TextUtils.isEmpty(localFileString)) {
            //本地不存在时读取assets中的md5文件
            InputStream in = null;
            try {
                // The asset tree mirrors fileDir, which itself ends in "www", so the same relative
                // path is prefixed with "www".
                path = "www" + path;
                in = JalvirexInitializer.getInstance().getContext().getAssets().open(path);
            } catch (IOException e) {
                e.printStackTrace();
            }
            localFileString = ConvertUtils.inputStream2String(in, "utf-8");
        }
        //获取md5map
        Map<String, String> localModuleMd5Map = parseEncryptJsonToMd5Map(localFileString, mFilterSettings.encryptKey);
        // Replaces the whole module table under the monitor shared with filter() and
        // combineAndSaveMd5Map().
        synchronized (this) {
            mLocalH5UrlMd5Map.put(moduleConfig.getModuleName(), localModuleMd5Map);
        }
    }

    private void loadRemoteMd5Map(@NonNull ModuleConfigBean moduleConfig) {
        String path = mFilterSettings.platRoot + moduleConfig.getModuleName() + File.separator + H5MD5_JSON;
        // The remote table sits at the same relative path on the module server as the local one.
        String url = moduleConfig.getServer() + path;
        pullRemoteMd5json(moduleConfig.getModuleName(), url);
    }

    /**
     * 获取服务器的md5串并且将其解密成map,注意这是个异步方法.
     */
    private void pullRemoteMd5json(@NonNull final String moduleName, @NonNull String url) {
        String isOpenOKHttpProcess = ConfigManager.getInstance().getSystemConfigValue("isOpenOKHttpProcess", "true");
        if (!"false".equals(isOpenOKHttpProcess)) {
            Request request = new Request.Builder().url(url).build();
            Call mCall = mClient.newCall(request);
            mCall.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.d("WebViewUrlFilter.pullRemoteMd5json() failed : " + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is the encrypted table text; it is trimmed before decryption
                    // because stray whitespace around the payload would corrupt it.
                    String responseData = response.body().string();
                    Log.d("WebViewUrlFilter.pullRemoteMd5json()查询成功！结果：" + responseData);
                    if (!TextUtils.isEmpty(responseData)) {
                        responseData = responseData.trim();
                        Map<String, String> remoteModuleMd5Map = parseEncryptJsonToMd5Map(responseData, mFilterSettings.encryptKey);
                        // Stored from the OkHttp callback thread; from this point filter() starts
                        // comparing for this module.
                        mRemoteH5UrlMd5Map.put(moduleName, remoteModuleMd5Map);
                        response.close();
                    }
                }
            });
        }
    }


    private void sendDownloadMessage(UrlImpress impress) {
        // The UrlImpress travels in msg.obj and carries the remote URL, target path and remote md5
        // the download needs.
        Message msg = Message.obtain();
        msg.what = MESSAGE_DOWNLOAD_REMOTE_FILE;
        msg.obj = impress;
        mAsyncHandler.sendMessage(msg);
    }

    private UrlImpress getUrlImpress(@NonNull String url) {
        UrlImpress impress = null;
        //获取file的md5逻辑
        //1、从第一个www 之后截取到文件后缀为止，支持html、htm、js、css、ttf、png、jpg、jpeg类型的文件
        if ((url.contains(".html") || url.contains(".htm") || url.contains(".js") || url.contains(".css") || url.contains(".ttf") || url.contains(".png") || url.contains(".jpg") || url.contains(".jpeg")) && url.contains("www")) {
            //获取相应的md5key
            int urlStart = url.indexOf("www") + "www".length();
            // Defaults to the end of the string, then each branch cuts just after the first listed
            // extension; ".html" is tested before ".htm" so an ".html" URL keeps its full
            // extension.
            int urlEnd = url.length();
            if (url.contains(".html")) {
                urlEnd = url.indexOf(".html") + ".html".length();
            } else if (url.contains(".htm")) {
                urlEnd = url.indexOf(".htm") + ".htm".length();
            } else if (url.contains(".js")) {
                urlEnd = url.indexOf(".js") + ".js".length();
            } else if (url.contains(".css")) {
                urlEnd = url.indexOf(".css") + ".css".length();
            } else if (url.contains(".ttf")) {
                urlEnd = url.indexOf(".ttf") + ".ttf".length();
            } else if (url.contains(".png")) {
                urlEnd = url.indexOf(".png") + ".png".length();
            } else if (url.contains(".jpg")) {
                urlEnd = url.indexOf(".jpg") + ".jpg".length();
            } else if (url.contains(".jpeg")) {
                urlEnd = url.indexOf(".jpeg") + ".jpeg".length();
            }
            // Keeps the part after the first "www" through the extension, dropping any query;
            // ".../www/h5/trade/index.html?v=2" gives "/h5/trade/index.html".
            String md5Key = url.substring(urlStart, urlEnd);
            impress = new UrlImpress();
            impress.md5key = md5Key;
            //组装最终file 文件地址
            md5Key = md5Key.replace(mFilterSettings.platRoot, "");
            //获取模块名称
            int slashIndex = md5Key.indexOf("/");
            // String.replace removes every occurrence of platRoot; with platRoot "/h5/" the key
            // becomes "trade/index.html" and the module is "trade". No slash left means no module,
            // so the URL is not filtered.
            if (slashIndex < 0) {
                return null;
            }
            String moduleName = md5Key.substring(0, slashIndex);
            impress.moduleName = moduleName;
            String targetFilePath = fileDir + mFilterSettings.platRoot + md5Key;
            // A key holding ".." segments could resolve outside fileDir, so such URLs are rejected
            // before anything is downloaded to them.
            if (!isInsideFileDir(targetFilePath)) {
                Log.w("targetFilePath is outside of " + fileDir + " : " + targetFilePath);
                return null;
            }
            impress.targetFilePath = targetFilePath;
            Log.d("md5Key = " + md5Key + " moduleName = " + moduleName + " targetFilePath = " + targetFilePath);
        }
        return impress;
    }

    private boolean isInsideFileDir(@NonNull String path) {
        try {
            // Canonical paths resolve ".." and symbolic links before comparing; the added
            // separator rejects fileDir itself and sibling directories such as "www2". An
            // IOException counts as outside.
            String base = new File(fileDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 通过okHttp直接下载文件
     *
     * @param impress 需要下载的url
     */
    private void downLoadRemoterH5File(@NonNull final UrlImpress impress) {
        String isOpenOKHttpProcess = ConfigManager.getInstance().getSystemConfigValue("isOpenOKHttpProcess", "true");
        if (!"false".equals(isOpenOKHttpProcess)) {
            // Asks for the same remote address filter() returned to the WebView.
            Request request = new Request.Builder().url(impress.filterUrl).build();
            mClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.w("downLoadRemoterH5File() fair :" + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    InputStream inputStream = null;
                    FileOutputStream fileOutputStream = null;
                    File file = new File(impress.targetFilePath);
                    try {
                        // A non-2xx reply returns early; the finally block still closes the
                        // response.
                        if (!response.isSuccessful()) {
                            Log.w("downLoadRemoterH5File() fair code: " + response.code());
                            return;
                        }
                        inputStream = response.body().byteStream();
                        // An existing target is deleted first, so the new copy never gets mixed
                        // with stale bytes.
                        if (file.exists()) {
                            //删除target源文件
                            FileUtil.deleteFile(file);
                        }
                        boolean fileReady = true;
                        // fileReady is false only when the missing parent directories cannot be
                        // created.
                        if (!file.getParentFile().exists()) {
                            fileReady = file.getParentFile().mkdirs();
                            file.createNewFile();
                        }
                        if (fileReady) {
                            fileOutputStream = new FileOutputStream(file);
                            byte[] buffer = new byte[1024];
                            int len = 0;
                            // Copies in 1 KB chunks until read() returns -1 at end of stream.
                            while ((len = inputStream.read(buffer)) != -1) {
                                //读取inputstream 每次下载
                                fileOutputStream.write(buffer, 0, len);
                            }
                            //下载完成处理本地存储逻辑
                            combineAndSaveMd5Map(impress);
                        } else {
                            Log.w("downLoadRemoterH5File() fair fileReady: " + fileReady);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        response.close();
                        if (fileOutputStream != null) {
                            try {
                                fileOutputStream.flush();
                                fileOutputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
            });
        }

    }

    /**
     * Synchronized on the same monitor as filter() and loadLocalMap(), so the table is not read
     * half-updated.
     */
    private synchronized void combineAndSaveMd5Map(@NonNull UrlImpress impress) {
        if (mLocalH5UrlMd5Map.get(impress.moduleName) == null) {
            Log.w("combineAndSaveMd5Map() failure !!! this module md5 map is null ！！！");
            return;
        }
        // If the module table was never loaded, the method returns early and the downloaded file
        // stays on disk without a recorded md5.
        mLocalH5UrlMd5Map.get(impress.moduleName).put(impress.md5key, impress.remoteMd5);
        FileWriter writer = null;
        try {
            // The whole module table is serialized, so the file written below replaces the old one
            // instead of adding to it.
            JSONObject md5Obj = new JSONObject(mLocalH5UrlMd5Map.get(impress.moduleName));
            //加密使用
            String encryptStr = Base64.encodeToString(AESUtil.encrypt(md5Obj.toString().trim().getBytes(), mFilterSettings.encryptKey.getBytes()), Base64.DEFAULT);
            //对应module 模块的moduleH5Md5 文件
            String oldPath = mFilterSettings.platRoot + impress.moduleName + File.separator + H5MD5_JSON;
            // Written under fileDir at the path loadLocalMap() reads first, so the next load
            // prefers this table to the bundled asset.
            String md5FilePath = fileDir + oldPath;
            File md5File = new File(md5FilePath);
            if (md5File.exists()) {
                //删除md5源文件
                FileUtil.deleteFile(md5File);
            }
            // Parent directories are created when missing, and the old table is deleted before the
            // new encrypted text is written.
            if (!md5File.getParentFile().exists()) {
                md5File.getParentFile().mkdirs();
                md5File.createNewFile();
            }
            writer = new FileWriter(md5File);
            writer.write(encryptStr);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Holds the filter settings; buildSettings() fills them from the WebView filter section of the
     * config.
     */
    private class WebViewFilterSettings {
        String platRoot;
        String encryptKey;
        boolean isUseOnLineUpdate;

        private WebViewFilterSettings buildSettings(WebViewFilterSettings mSettings) {
            // Prefix between "www" and the module name, used to build keys, table paths and target
            // paths.
            mSettings.platRoot = ConfigManager.getInstance().getWebViewFilterConfigValue("platRoot");
            String mKey = ConfigManager.getInstance().getWebViewFilterConfigValue("encryptKey");
            try {
                if (!TextUtils.isEmpty(mKey)) {
                    // The configured value is Base64 of an AES-encrypted key, decrypted with
                    // Constant.AES_KEY; if the value is empty or decryption throws, encryptKey
                    // stays null.
                    mSettings.encryptKey = new String(AESUtil.decrypt(Base64.decode(mKey, Base64.DEFAULT), Constant.AES_KEY.getBytes()));
                }
            } catch (Exception e) {
                //解密失败时encryptKey保持为空
            }
            String updateSwitch = ConfigManager.getInstance().getWebViewFilterConfigValue("isUseOnLineUpdate");
            // Boolean.parseBoolean accepts "true" in any letter case; any other value or a missing
            // value turns filtering off.
            mSettings.isUseOnLineUpdate = !TextUtils.isEmpty(updateSwitch) && Boolean.parseBoolean(updateSwitch);
            return mSettings;
        }
    }

    /**
     * State for one filtered URL, passed from filter() through the handler to the download
     * callback.
     */
    private class UrlImpress {
        /**
         * Path after "www" through the extension, used both as the table key and as the suffix of
         * the remote URL.
         */
        String md5key;
        String moduleName;
        String localMd5;
        String remoteMd5;
        /**
         * Absolute destination under fileDir, already checked by isInsideFileDir().
         */
        String targetFilePath;
        String filterUrl;
    }
}
