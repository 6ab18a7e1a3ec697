/*
 * Downloads files over HTTP, one worker thread per URL, and reports each stage to a
 * DownloadListener on the main thread. startDownloadTask resolves the target file, registers a
 * DownloadTask in mTasks and starts it. The task streams the body to disk, updates its shared
 * DownloadItemBean and posts numbered events that dispatch maps to listener methods. Only finished
 * downloads are written to SharedPreferences, keyed by URL, and getDownloadItemInfo reads them
 * once no task is running. With breakpoint support on, an existing partial file is resumed with a
 * Range request and kept after a failure; otherwise a failed file is deleted.
 */
package com.android.thinkive.framework.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.jalvirex.framework.util.Log;
import com.android.thinkive.framework.JalvirexInitializer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * 文件下载：每个地址一个下载线程，回调在主线程；下载记录按地址保存，已完成的文件可直接复用。
 * 支持断点续传时，已下载的部分用Range请求续传
 */
public class DownloadManager {

    private static final String PREFS_NAME = "tk_download_items";
    private static final String DEFAULT_DIR = "download";
    private static DownloadManager sInstance;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds a task per URL only while its thread runs. The worker removes its own entry in
     * finally, which lets the same URL be started again.
     */
    private final Map<String, DownloadTask> mTasks = new ConcurrentHashMap<String, DownloadTask>();
    /**
     * volatile because worker threads read these flags when they begin a transfer, so a change
     * affects only downloads that start later.
     */
    private volatile boolean mSupportBreakpoint;
    private volatile boolean mIgnoreSsl;

    private DownloadManager(Context context) {
        // The application context is kept so the singleton does not pin an activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The first caller's context is used for good; later calls ignore their argument.
     */
    public static synchronized DownloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DownloadManager(context);
        }
        return sInstance;
    }

    public static DownloadManager getInstance() {
        // Falls back to the context held by JalvirexInitializer, which must be available before
        // the first call.
        return getInstance(JalvirexInitializer.getInstance().getContext());
    }

    public void setSupportBreakpoint(boolean supportBreakpoint) {
        // When true, an existing file at the target path counts as a partial download to resume,
        // and it is kept after a failure.
        mSupportBreakpoint = supportBreakpoint;
    }

    /**
     * https下载时是否不校验证书
     */
    public void setIgnoreSsl(boolean ignoreSsl) {
        mIgnoreSsl = ignoreSsl;
    }

    /**
     * 下载到外部存储(不可用时为内部存储)的download目录
     */
    public void startDownloadTask(String url, DownloadListener listener) {
        startDownloadTask(url, listener, true);
    }

    public void startDownloadTask(String url, DownloadListener listener, boolean isExternalStorage) {
        File dir = null;
        // getExternalFilesDir can return null even when storage is mounted, so the null check
        // below covers both cases.
        if (isExternalStorage && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = mContext.getExternalFilesDir(DEFAULT_DIR);
        }
        if (dir == null) {
            dir = new File(mContext.getFilesDir(), DEFAULT_DIR);
        }
        startDownloadTask(url, dir.getPath(), listener);
    }

    /**
     * @param savePath 保存的文件路径；是目录(或末段不带扩展名)时保存为该目录下以地址末段命名的文件
     */
    public void startDownloadTask(String url, String savePath, DownloadListener listener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        File target = new File(savePath);
        if (target.isDirectory() || !target.getName().contains(".")) {
            target = new File(target, getFileName(url));
        }
        DownloadTask running = mTasks.get(url);
        // A URL that is already downloading only gets its listener replaced. The new savePath is
        // ignored and no second thread starts.
        if (running != null) {
            running.listener = listener;
            return;
        }
        DownloadItemBean itemBean = new DownloadItemBean(url, target.getPath());
        DownloadTask task = new DownloadTask(itemBean, listener);
        mTasks.put(url, task);
        task.start();
    }

    static String getFileName(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        return TextUtils.isEmpty(name) ? String.valueOf(url.hashCode()) : name;
    }

    public void cancelDownload(String url) {
        DownloadTask task = mTasks.get(url);
        if (task != null) {
            // The flag is set before the interrupt so that an interrupted start-up wait sees
            // canceled and the read loop stops at its next chunk.
            task.canceled = true;
            task.interrupt();
        }
    }

    /**
     * 下载记录，没有下载过时为null
     */
    public DownloadItemBean getDownloadItemInfo(String url) {
        // A running task's live bean wins over the stored record.
        DownloadTask task = mTasks.get(url);
        if (task != null) {
            return task.itemBean;
        }
        String json = getPrefs().getString(url, null);
        DownloadItemBean bean = json == null ? null : DownloadItemBean.fromJson(json);
        // A finished record whose file has been deleted from disk is removed and reported as null,
        // so callers will download again.
        if (bean != null && bean.getStatus() == DownloadStatus.STATUS_FINISHED && !new File(bean.getSavePath()).exists()) {
            getPrefs().edit().remove(url).apply();
            return null;
        }
        return bean;
    }

    /**
     * 删除下载的文件及下载记录
     */
    public void deleteDownloadFile(String url, String savePath) {
        if (!TextUtils.isEmpty(savePath)) {
            File file = new File(savePath);
            if (file.exists() && !file.delete()) {
                Log.w("删除下载文件失败：" + savePath);
            }
        }
        // The record is removed even if the file could not be deleted.
        getPrefs().edit().remove(url).apply();
    }

    private SharedPreferences getPrefs() {
        return mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private void save(DownloadItemBean itemBean) {
        // apply writes asynchronously, but the in-memory preferences see the record at once.
        getPrefs().edit().putString(itemBean.getUrl(), itemBean.toJson()).apply();
    }

    private static void trustAll(HttpsURLConnection connection) throws Exception {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, new TrustManager[]{new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }}, null);
        connection.setSSLSocketFactory(sslContext.getSocketFactory());
        connection.setHostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return true;
            }
        });
    }

    /**
     * One thread per URL. It owns its bean and talks to the main thread only through mHandler
     * posts.
     */
    private class DownloadTask extends Thread {
        final DownloadItemBean itemBean;
        /**
         * volatile because startDownloadTask can swap the listener from another thread while
         * callbacks are being posted.
         */
        volatile DownloadListener listener;
        volatile boolean canceled;

        DownloadTask(DownloadItemBean itemBean, DownloadListener listener) {
            super("download-" + itemBean.getUrl());
            this.itemBean = itemBean;
            this.listener = listener;
        }

        @Override
        public void run() {
            itemBean.setStatus(DownloadStatus.STATUS_DOWNLOADING);
            // 等开始回调执行完(回调里可能删除旧文件)再写文件
            final CountDownLatch started = new CountDownLatch(1);
            post(0, started);
            try {
                started.await(3, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // An interruption here comes from cancelDownload, so the task continues only far
                // enough to report the cancel.
                canceled = true;
            }
            File file = new File(itemBean.getSavePath());
            HttpURLConnection connection = null;
            try {
                File parent = file.getParentFile();
                if (parent != null && !parent.exists() && !parent.mkdirs()) {
                    throw new Exception("无法创建下载目录：" + parent);
                }
                // Resumes from the current file length; for example, a 4096-byte partial file
                // sends "Range: bytes=4096-". With breakpoints off it always starts at 0.
                long start = mSupportBreakpoint && file.exists() ? file.length() : 0;
                connection = (HttpURLConnection) new URL(itemBean.getUrl()).openConnection();
                if (mIgnoreSsl && connection instanceof HttpsURLConnection) {
                    trustAll((HttpsURLConnection) connection);
                }
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                if (start > 0) {
                    connection.setRequestProperty("Range", "bytes=" + start + "-");
                }
                // getResponseCode sends the request and blocks within the 15 s connect and 30 s
                // read timeouts.
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new Exception("下载失败，响应码：" + code);
                }
                // Only 206 appends to the file. A 200 means the server ignored Range and sent the
                // whole body, so the offset is reset and the file is overwritten.
                boolean append = code == HttpURLConnection.HTTP_PARTIAL;
                if (!append) {
                    start = 0;
                }
                long length = connection.getContentLength();
                // Total is offset plus body length; for example, 4096 + 6000 gives 10096. An
                // unknown length (-1) gives 0, which is filled in after the transfer.
                itemBean.setTotalSize(length > 0 ? start + length : 0);
                itemBean.setFinishedSize(start);
                InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(file, append);
                byte[] buffer = new byte[8192];
                int len;
                long lastPost = 0;
                try {
                    while ((len = in.read(buffer)) != -1) {
                        // The flag is checked after a read, so the chunk just read when a cancel
                        // lands is not written.
                        if (canceled) {
                            break;
                        }
                        out.write(buffer, 0, len);
                        itemBean.setFinishedSize(itemBean.getFinishedSize() + len);
                        // Progress posts are throttled to about one per 200 ms. The first chunk
                        // always posts, because lastPost starts at 0.
                        if (System.currentTimeMillis() - lastPost > 200) {
                            lastPost = System.currentTimeMillis();
                            post(1);
                        }
                    }
                } finally {
                    out.close();
                    in.close();
                }
                // A canceled download keeps its partial file and is not saved as a record.
                if (canceled) {
                    itemBean.setStatus(DownloadStatus.STATUS_CANCELED);
                    post(3);
                } else {
                    if (itemBean.getTotalSize() <= 0) {
                        // With an unknown length, the bytes received become the total, so
                        // listeners see 100%.
                        itemBean.setTotalSize(itemBean.getFinishedSize());
                    }
                    itemBean.setStatus(DownloadStatus.STATUS_FINISHED);
                    // The record is saved before the events are posted, so getDownloadItemInfo
                    // finds it during onDownLoadFinished. A final progress event precedes the
                    // finish event.
                    save(itemBean);
                    post(1);
                    post(4);
                }
            } catch (Exception e) {
                Log.e("下载失败：" + itemBean.getUrl(), e);
                itemBean.setStatus(canceled ? DownloadStatus.STATUS_CANCELED : DownloadStatus.STATUS_FAILED);
                // With breakpoints on, the partial file stays on disk so the next start resumes it
                // with a Range request.
                if (!mSupportBreakpoint) {
                    file.delete();
                }
                // Set before post, because post captures failMessage when the event is queued.
                failMessage = e.getMessage();
                post(canceled ? 3 : 2);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                // Runs on every path, so a later startDownloadTask for this URL creates a new task
                // rather than reattaching.
                mTasks.remove(itemBean.getUrl());
            }
        }

        private String failMessage;

        /**
         * 0开始 1进度 2失败 3取消 4完成
         */
        private void post(int event) {
            post(event, null);
        }

        private void post(final int event, final CountDownLatch done) {
            // The message is read on the worker thread at post time, so each event carries the
            // failure text as it was when queued.
            final String message = failMessage;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The listener is read when the Runnable runs, so one swapped in by
                    // startDownloadTask receives every event that is still queued.
                    DownloadListener l = listener;
                    if (l != null) {
                        dispatch(l, event, message);
                    }
                    // The latch is released even with no listener, so the worker is not held for
                    // the full 3 seconds.
                    if (done != null) {
                        done.countDown();
                    }
                }
            });
        }

        private void dispatch(DownloadListener l, int event, String message) {
            switch (event) {
                case 0:
                    l.onDownloadStarted(itemBean);
                    break;
                case 1:
                    l.onProgressUpdate(itemBean);
                    break;
                case 2:
                    l.onDownloadFailed(itemBean, message);
                    break;
                case 3:
                    l.onDownloadCanceled(itemBean);
                    break;
                // Event 4, and any value outside 0-3, is reported as finished.
                default:
                    l.onDownLoadFinished(itemBean);
                    break;
            }
        }
    }
}
