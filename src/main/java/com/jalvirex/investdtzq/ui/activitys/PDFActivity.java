/*
 * Displays a PDF named by the "url" intent extra, with an optional "title" extra for the header.
 * initData first asks the shared download manager whether that url has already finished
 * downloading with a nonzero size, and if so opens the saved file directly. Otherwise loadingPdf
 * downloads the file into the app's files directory and opens it when the download finishes.
 * openPdf loads the file into the PDF view starting at page 0 with swiping enabled, and three
 * helpers switch between the loading layout, the viewer and the error layout.
 */
package com.jalvirex.investdtzq.ui.activitys;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.thinkive.framework.download.DownloadItemBean;
import com.android.thinkive.framework.download.DownloadListener;
import com.android.thinkive.framework.download.DownloadManager;
import com.android.thinkive.framework.download.DownloadStatus;
import com.github.barteksc.pdfviewer.PDFView;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.BasesActivity;

import java.io.File;

/**
 * PDF预览
 */
public class PDFActivity extends BasesActivity implements View.OnClickListener {

    private PDFView mPDFView;
    private ImageView ivBack;
    private TextView tvTitle;
    private LinearLayout llLoading;
    private LinearLayout llLoadingError;

    @Override
    protected int setContentViewLayoutRes() {
        return R.layout.activity_pdf;
    }

    @Override
    protected void initViews() {
        mPDFView = (PDFView) getViewById(R.id.pdfview);
        ivBack = (ImageView) getViewById(R.id.iv_activity_pdf_back);
        tvTitle = (TextView) getViewById(R.id.tv_title);
        llLoading = (LinearLayout) getViewById(R.id.ll_activity_pdf_loading);
        llLoadingError = (LinearLayout) getViewById(R.id.ll_activity_pdf_loading_error);
    }

    @Override
    protected void initData() {
        // The loading layout stays up until openPdf or one of the error paths replaces it.
        showLoading();

        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        // A missing or empty url goes straight to the error layout, and no download is attempted.
        if (TextUtils.isEmpty(url)) {
            showLoadingError();
        } else {
            DownloadItemBean downloadItemBean = DownloadManager.getInstance(this).getDownloadItemInfo(url);
            // A record marked finished but with zero total size is shown as an error and is not
            // downloaded again.
            if (downloadItemBean != null && downloadItemBean.getStatus() == DownloadStatus.STATUS_FINISHED) {
                if (downloadItemBean.getTotalSize() > 0) {
                    //已经下载完成,本地已有
                    openPdf(downloadItemBean.getSavePath());
                } else {
                    showLoadingError();
                }
            } else {
                loadingPdf(url);
            }
        }
    }

    private void loadingPdf(String fileUrl) {
        final String loadUrl = fileUrl;
        // A url with no slash is used whole as the file name.
        String pdfName = fileUrl;
        if (fileUrl.contains("/")) {
            // The slash is kept, so ".../doc/a.pdf" gives "/a.pdf". Files land directly under
            // filesDir/jalvirex, named by the last path segment, so two urls ending in the same
            // name share one path.
            pdfName = fileUrl.substring(fileUrl.lastIndexOf("/"), fileUrl.length());
        }

        // For example, a url ending in "/doc/a.pdf" gives the files directory plus
        // "/jalvirex//a.pdf"; java.io.File collapses the doubled separator.
        final String savePath = getApplicationContext().getFilesDir().getAbsolutePath() + "/jalvirex/" + pdfName;

        // Only the failed, canceled and finished callbacks change the screen. The started,
        // progress, paused and resumed callbacks are empty, so the loading layout stays up
        // meanwhile.
        DownloadManager.getInstance(PDFActivity.this).startDownloadTask(loadUrl, savePath, new DownloadListener() {
            @Override
            public void onDownloadStarted(DownloadItemBean downloadItemBean) {

            }

            @Override
            public void onProgressUpdate(DownloadItemBean downloadItemBean) {

            }

            @Override
            public void onDownloadFailed(DownloadItemBean downloadItemBean, String s) {
                showLoadingError();
            }

            @Override
            public void onDownloadPaused(DownloadItemBean downloadItemBean) {

            }

            @Override
            public void onDownloadResumed(DownloadItemBean downloadItemBean) {

            }

            @Override
            public void onDownloadCanceled(DownloadItemBean downloadItemBean) {
                showLoadingError();
            }

            @Override
            public void onDownLoadFinished(DownloadItemBean downloadItemBean) {
                // Uses the same nonzero-size check as the cached path in initData.
                if (downloadItemBean != null && downloadItemBean.getTotalSize() > 0) {
                    openPdf(downloadItemBean.getSavePath());
                } else {
                    showLoadingError();
                }
            }
        });
    }

    /**
     * Any exception thrown while building the file or configuring and loading the view falls
     * through to the error layout. showContent runs as soon as load() returns without throwing.
     */
    private void openPdf(String pdfFile) {
        try {
            File file = new File(pdfFile);
            mPDFView.fromFile(file)
                    .defaultPage(0)
                    .enableSwipe(true)
                    .load();
            showContent();
        } catch (Exception e) {
            e.printStackTrace();
            showLoadingError();
        }
    }

    private void showLoading() {
        llLoading.setVisibility(View.VISIBLE);
        llLoadingError.setVisibility(View.GONE);
        mPDFView.setVisibility(View.GONE);
    }

    private void showContent() {
        llLoading.setVisibility(View.GONE);
        llLoadingError.setVisibility(View.GONE);
        mPDFView.setVisibility(View.VISIBLE);
    }

    private void showLoadingError() {
        llLoading.setVisibility(View.GONE);
        llLoadingError.setVisibility(View.VISIBLE);
        mPDFView.setVisibility(View.GONE);
    }

    @Override
    protected void setListeners() {
        ivBack.setOnClickListener(this);
    }

    /**
     * Only the back icon is registered with this listener; any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_activity_pdf_back) {
            PDFActivity.this.onBackPressed();
        }
    }
}
