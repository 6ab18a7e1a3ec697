/*
 * Opens a PDF named by URL in TkPDFActivity, downloading it first when no finished download
 * exists. handlerMessage registers a callback, reads display options into fields and picks a
 * route. MyDownloadListener shows progress in a dialog and calls openPDF once the download
 * finishes. openPDF passes the options and callback id to the activity. When the activity reports
 * back through TkCallbackManager, sendToH5 returns the flag to native and JavaScript callers as a
 * 50241 message. The fields hold the options of the latest request.
 */
package com.android.thinkive.framework.message.handler;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.jalvirex.framework.activity.TkPDFActivity;
import com.android.thinkive.framework.download.DownloadDialog;
import com.android.thinkive.framework.download.DownloadItemBean;
import com.android.thinkive.framework.download.DownloadListener;
import com.android.thinkive.framework.download.DownloadManager;
import com.android.thinkive.framework.download.DownloadStatus;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.message.MessageService;
import com.android.thinkive.framework.message.TkCallbackManager;
import com.android.jalvirex.framework.util.FormatUtil;
import com.android.jalvirex.framework.util.Log;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打开PDF模块
 */
public class Message50240 implements IMessageHandler {

    private Context mContext;

    /**
     * Identifies this request's callback and is passed to the PDF activity, which uses it to
     * report back.
     */
    private String mCallbackId;

    private String url;
    private String title;
    private String titleColor;
    private String statusColor;
    private String btnMode;
    private String okBtnReadText;
    private String okBtnReadBgColor;
    private String readTime;

    /**
     * Shared by every download started by this handler instance, and created only once.
     */
    private DownloadDialog mDownloadDialog;

    @Override
    public String handlerMessage(Context context, final AppMessage appMessage) {
        mContext = context;

        // A new callback is registered on each request. The flag extra the PDF activity returns is
        // relayed as-is.
        mCallbackId = TkCallbackManager.getInstance().register(new TkCallbackManager.OnCallbackListener<Intent>() {

            @Override
            public void onCallback(Intent data, Map userInfo) {
                String flag = data.getStringExtra("flag");
                sendToH5(flag, appMessage);
            }
        });

        JSONObject params = appMessage.getContent();
        url = params.optString("url");
        title = params.optString("title");
        titleColor = params.optString("titleColor", "#FFFFFF");
        statusColor = params.optString("statusColor", "#3E6193");
        btnMode = params.optString("btnMode", "0");
        readTime = params.optString("readTime", "0");
        okBtnReadText = params.optString("okBtnReadText");
        // Falls back to statusColor after that field's own default, so with neither key given it
        // is "#3E6193".
        okBtnReadBgColor = params.optString("okBtnReadBgColor", statusColor);

        String funcReturn;
        if (TextUtils.isEmpty(url)) {
            funcReturn = MessageManager.getInstance().buildMessageReturn(-5024001, "pdf文件链接不能为空", null);
        } else {
            DownloadItemBean dlBean = DownloadManager.getInstance().getDownloadItemInfo(url);
            // Any known download that has not reached STATUS_FINISHED, such as a paused or failed
            // one, is started again rather than opened.
            if (dlBean == null || dlBean.getStatus() != DownloadStatus.STATUS_FINISHED) {// 如果以前没有下载过，就要开启下载任务
                loadPdf(url, title);
            } else { // 如果下载过，则直接打开pdf文件
                String filePath = dlBean.getSavePath();
                openPDF(filePath, title);
            }
            // A non-empty URL returns 1 even when a download is still pending, so this does not
            // mean the PDF is open.
            funcReturn = MessageManager.getInstance().buildMessageReturn(1, null, null);
        }
        return funcReturn;

    }

    private void loadPdf(String url, String title) {
        DownloadManager.getInstance().startDownloadTask(url, new MyDownloadListener(title, url), false);
    }

    /**
     * 开启PDF文件阅读界面
     */
    private void openPDF(String filePath, String title) {
        int readTimes = 0;
        try {
            // A non-numeric readTime leaves readTimes at 0.
            readTimes = Integer.valueOf(readTime);
        } catch (Exception ignored) {}
        Intent intent = new Intent(mContext, TkPDFActivity.class);
        intent.setType("application/pdf");
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("filePath", filePath);
        intent.putExtra("title", title);
        intent.putExtra("titleColor", titleColor);
        intent.putExtra("statusColor", statusColor);
        intent.putExtra("btnMode", btnMode);
        intent.putExtra("okBtnReadText", okBtnReadText);
        intent.putExtra("okBtnReadBgColor", okBtnReadBgColor);
        // Pre-increment sends one more than the parsed value. "0" becomes 1, "5" becomes 6, and an
        // unparsable value also becomes 1.
        intent.putExtra("readTime", ++readTimes);
        intent.putExtra("callbackId", mCallbackId);
        mContext.startActivity(intent);

        Log.i("下载成功，正在打开PDF文件：" + filePath);
    }

    /**
     * 回调发送h5信息
     */
    private void sendToH5(String flag, AppMessage appMessage) {
        JSONObject msgContentJson = new JSONObject();
        try {
            msgContentJson.put("flag", flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The id is changed before removeMsgHandler, so the handler removed is the one for
        // "50241", and both callbacks carry 50241.
        appMessage.setMsgId(50241);
        MessageManager.getInstance().onNativeCallback(appMessage, msgContentJson);
        MessageManager.getInstance().onJsAsynCallback(appMessage, msgContentJson);
        MessageService.getInstance().removeMsgHandler(appMessage.getMsgId() + "");
    }

    /**
     * Keeps the URL and title of its own download, while the dialog and display options come from
     * the enclosing instance.
     */
    class MyDownloadListener implements DownloadListener {
        String  url;
        String  title;

        public MyDownloadListener(String title, String url) {
            this.url = url;
            this.title = title;
        }

        @Override
        public void onDownloadStarted(DownloadItemBean itemBean) {
            if (null == mDownloadDialog) {
                mDownloadDialog = new DownloadDialog(mContext, url);
                mDownloadDialog.setProgressBarMax(100);
                mDownloadDialog.setProgressBarVaule(0);
                mDownloadDialog.show();
            }
        }

        @Override
        public void onDownloadFailed(DownloadItemBean itemBean, String errorInfo) {
            // A failed download leaves the dialog open and only changes its title and button text.
            if (mDownloadDialog != null) {
                mDownloadDialog.setTitleContent("下载失败");
                mDownloadDialog.setRightButtonContent("我知道了");
            }
        }

        @Override
        public void onDownloadPaused(DownloadItemBean itemBean) {}

        @Override
        public void onDownloadResumed(DownloadItemBean itemBean) {}

        @Override
        public void onDownloadCanceled(DownloadItemBean itemBean) {
            if ((null != mDownloadDialog) && (mDownloadDialog.isShowing())) {
                mDownloadDialog.dismiss();
            }
        }

        @Override
        public void onDownLoadFinished(DownloadItemBean itemBean) {
            if (mDownloadDialog.isShowing()) {
                mDownloadDialog.dismiss();
            }

            String filePath = itemBean.getSavePath();
            // 打开PDF文件
            openPDF(filePath, title);
        }

        @Override
        public void onProgressUpdate(DownloadItemBean itemBean) {
            if (itemBean == null) {
                return;
            }

            // When the total size is unknown, the bytes received so far stand in as the total. For
            // example, 300 received gives 300/300, shown as 100%. If nothing has arrived either,
            // the size stays 0 and the dialog is not updated.
            if (itemBean.getTotalSize() <= 0) {
                itemBean.setTotalSize(itemBean.getFinishedSize());
            }

            if (itemBean.getTotalSize() > 0) {

                int progressPercent = 0;
                if (itemBean.getTotalSize() > 0) {
                    // Multiplying before dividing keeps long precision. For example, 512 of 2048
                    // bytes gives 51200 / 2048 = 25.
                    progressPercent = (int) (itemBean.getFinishedSize() * 100 / itemBean.getTotalSize());
                }

                long finishedSize = itemBean.getFinishedSize();
                long totalSize = itemBean.getTotalSize();
                if (mDownloadDialog != null) {
                    mDownloadDialog.setTitleContent("下载中...");
                    mDownloadDialog.setProgressBarVaule(progressPercent);
                    mDownloadDialog.setDownLoadFinishedSize("已完成: " + FormatUtil.getAppSize(finishedSize) + "/"
                            + FormatUtil.getAppSize(totalSize));
                    mDownloadDialog.setDownloadPercent(FormatUtil.getPercent(finishedSize, totalSize));
                }
            }
        }
    }

}
