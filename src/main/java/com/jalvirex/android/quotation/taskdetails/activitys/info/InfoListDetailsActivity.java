/*
 * Shows one information item either as text fetched through StockDetailInfoModuleImpl or as a PDF
 * that is downloaded and then rendered. onCreate runs findViews, initObject, initViews, initData
 * and setListeners in that order. initViews reads the intent extras, decides whether PDF mode is
 * on and fills the header; initData then loads the body. The loading and error panels are switched
 * by three small helpers. The chosen text size is stored in preferences under PRE_KAY, and clicks
 * and swipes are handed to InfoListDetailsController.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.info;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.thinkive.framework.download.DownloadDialog;
import com.android.thinkive.framework.download.DownloadItemBean;
import com.android.thinkive.framework.download.DownloadListener;
import com.android.thinkive.framework.download.DownloadManager;
import com.android.thinkive.framework.download.DownloadStatus;
import com.android.jalvirex.framework.grand.IPermissionCallback;
import com.android.thinkive.framework.grand.TKPermission;
import com.android.jalvirex.framework.util.FormatUtil;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.github.barteksc.pdfviewer.PDFView;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.DateFormantUtil;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.quotation.bases.BaseQuotationActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.info.controller.InfoListDetailsController;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.InfoBean;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.parameter.InfoParam;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.module.StockDetailInfoModuleImpl;
import com.jalvirex.android.quotation.utils.ToastUtils;
import com.jalvirex.android.quotation.views.swipeback.SwipeBackLinearLayout;
import com.jalvirex.android.tk_hq_quotation.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 咨询列表详情
 *
 */
public class InfoListDetailsActivity extends BaseQuotationActivity {

	// ==============================================================
	// Object
	// ==============================================================
	public static final int BIG_TEXT_SIZE = 18;
	/**
	 * Sizes are passed to TextView.setTextSize(float), so they are in sp; changeTextBT checks a
	 * button only for exactly 14 or 18.
	 */
	public static final int SMILE_TEXT_SIZE = 14;
	/**
	 * Preference key for the saved text size; initObject reads it with SMILE_TEXT_SIZE as the
	 * default.
	 */
	public static final String PRE_KAY = "InfoList_TextSize";

	private InfoListDetailsController mInfoListDetailsController;
	private StockDetailInfoModuleImpl mInfoService;
	private RadioGroup mTextSizeRg;// 字体大小布局
	private TextView mTitle;
	private TextView mContentTv;// 内容
	private TextView mTitleTv;// 标题
	private TextView mMediaTv;// 媒体信息
	private TextView mPubDateTv;// 发布日期
	private ImageView mBackImg;// 返回按钮
	private LinearLayout mLoading;// 加载内容布局
	private LinearLayout mLoadingError;// 加载失败内容布局
	private View mContentLL;// 内容布局
	private ProgressBar mProgressBar = null;
	private SwipeBackLinearLayout mSwipeBackLinearLayout;
	private RadioButton smileTextBT;
	private RadioButton bigTextBT;

	/**
	 * Starts equal to SMILE_TEXT_SIZE and is replaced by the saved preference in initObject.
	 */
	private int textSizeTemp = 14;
	private String title;
	private String filepath;
	private int serviceType;
	private boolean isPDF = false;
	private PDFView mPDFView;
	private RelativeLayout mRlTopBar;
	private DownloadDialog mDownloadDialog;
	private ImageView mImageViewBig;
	private Dialog dialog;

	/**
	 * Releases the info module and drops the references to it and to the controller.
	 */
	@Override
    protected void onDestroy() {
        super.onDestroy();
        ToastUtils.release();
        mInfoService.onRelease();
        mInfoService = null;
        mInfoListDetailsController = null;
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_info_list_details);
		// findViews must come first, because initObject's changeTextSize and changeTextBT use
		// mContentTv and the radio buttons.
		findViews();
		initObject();
		initViews();
		initData();
		setListeners();
	}

	private void initObject() {
		mInfoService = new StockDetailInfoModuleImpl();
		mInfoListDetailsController = new InfoListDetailsController(this);

		// Example: a saved 18 sets the body to 18sp and checks bigTextBT; with nothing saved, 14
		// is used and smileTextBT is checked.
		textSizeTemp = PreferencesUtil.getInt(this, PRE_KAY, SMILE_TEXT_SIZE);
		changeTextSize(textSizeTemp);
		changeTextBT(textSizeTemp);
	}

	@Override
	protected void findViews() {
		mRlTopBar = (RelativeLayout) findViewById(R.id.rl_title_list_details);
		mContentTv = (TextView) findViewById(R.id.activity_info_list_details_content_tv);
		mTitleTv = (TextView) findViewById(R.id.activity_info_list_details_title_tv);
		mMediaTv = (TextView) findViewById(R.id.activity_info_list_details_media_tv);
		mPubDateTv = (TextView) findViewById(R.id.activity_info_list_details_publate_tv);
		mBackImg = (ImageView) findViewById(R.id.activity_info_list_details_back_img);
		mLoading = (LinearLayout) findViewById(R.id.activity_info_list_details_loading);
		mLoadingError = (LinearLayout) findViewById(R.id.activity_info_list_details_loading_error);
		mSwipeBackLinearLayout = (SwipeBackLinearLayout) findViewById(R.id.activity_info_list_details_ll);
		mProgressBar = (ProgressBar) findViewById(R.id.activity_info_list_pb_progressbar_btn);
		mTextSizeRg = (RadioGroup) findViewById(R.id.activity_info_list_details_textsize);
		smileTextBT = (RadioButton) findViewById(R.id.activity_info_list_details_simtext);
		bigTextBT = (RadioButton) findViewById(R.id.activity_info_list_details_bigtext);
		mPDFView = (PDFView) findViewById(R.id.activity_info_list_details_pdfview);
		mContentLL = findViewById(R.id.activity_info_list_details_latout);
		mTitle = (TextView) findViewById(R.id.activity_info_list_details_total_title_tv);
	}

	@Override
	protected void setListeners() {
		// The controller gets each view together with a flag: the back image and both size buttons
		// share 7974913, and the swipe layout uses 1000. The controller's register decides what
		// each flag does.
		registerListener(7974913, mBackImg, mInfoListDetailsController);
		registerListener(1000, mSwipeBackLinearLayout, mInfoListDetailsController);
		registerListener(7974913, smileTextBT, mInfoListDetailsController);
		registerListener(7974913, bigTextBT, mInfoListDetailsController);
	}

	public void changeTextSize(float size) {
		getContentTv().setTextSize(size);
	}

	/**
	 * A size other than 14 or 18 leaves both buttons as they are.
	 */
	public void changeTextBT(int size) {
		switch (size) {
		case SMILE_TEXT_SIZE:
			smileTextBT.setChecked(true);
			break;

		case BIG_TEXT_SIZE:
			bigTextBT.setChecked(true);
			break;
		}
	}

	@Override
	protected void initViews() {
		Intent intent = getIntent();
		title = intent.getStringExtra("title");
		String media = intent.getStringExtra("media");
		String updateTime = intent.getStringExtra("updateTime");
		String is_message = intent.getStringExtra("is_message");
		filepath = intent.getStringExtra("filepath");
		serviceType = intent.getIntExtra("serviceType", 0);

		// PDF mode needs is_message to be exactly "1" and a non-empty filepath; it shows the PDF
		// view and hides both the text layout and the size selector.
		if ("1".equals(is_message) && !VerifyUtils.isEmptyStr(filepath)) {
			isPDF = true;
			if (mPDFView != null) {
				mPDFView.setVisibility(View.VISIBLE);
			}
			if (mContentLL != null) {
				mContentLL.setVisibility(View.GONE);
			}

			if (mTextSizeRg != null) {
				mTextSizeRg.setVisibility(View.GONE);
			}
		}

		// A missing title or media extra leaves the layout's default text in place.
		if (!TextUtils.isEmpty(title)) {
			mTitleTv.setText(title);
		}
		if (!TextUtils.isEmpty(media)) {
			mMediaTv.setText(media);
		}
		// Types 2 and any unlisted type, including 0 when the extra is missing, get the news
		// heading and dateFormat. Types 6 and 4 get their own headings and dateFormatNorHHmm. A
		// missing updateTime clears the date.
		switch (serviceType) {
		case 2:
			mTitle.setText(( this.getResources().getString(R.string.tk_hq_info_details_news) ));
			if(!TextUtils.isEmpty(updateTime)){
				mPubDateTv.setText(DateFormantUtil.dateFormat(updateTime));
			}else{
				mPubDateTv.setText("");
			}

			break;
		case 6:
			mTitle.setText((this.getResources().getString(R.string.tk_hq_info_details_notice)));
			if(!TextUtils.isEmpty(updateTime)){
				mPubDateTv.setText(DateFormantUtil.dateFormatNorHHmm(updateTime));
			}else{
				mPubDateTv.setText("");
			}

			break;
		case 4:
			mTitle.setText((this.getResources().getString(R.string.tk_hq_info_details_export)));
			if(!TextUtils.isEmpty(updateTime)){
				mPubDateTv.setText(DateFormantUtil.dateFormatNorHHmm(updateTime));
			}else{
				mPubDateTv.setText("");
			}
			break;
		default:
			mTitle.setText((this.getResources().getString(R.string.tk_hq_info_details_news)));
			if(!TextUtils.isEmpty(updateTime)){
				mPubDateTv.setText(DateFormantUtil.dateFormat(updateTime));
			}else{
				mPubDateTv.setText("");
			}

			break;
		}
	}

	@Override
	protected void initData() {
		// Every path below ends in showLoadingFinish or showLoadingError, either at once or from a
		// callback.
		showLoading();
		if (isPDF) {
			if (!TextUtils.isEmpty(filepath)) {
				// Reading external storage must be granted before the PDF is fetched or opened; a
				// denial, or a request for a rationale, shows the error panel instead.
				TKPermission.with(this).callback(new IPermissionCallback() {
					@Override
					public void onGrant() {
						sendMsgTo50240(filepath,title);
					}

					@Override
					public void onDenied(List<String> reqPermissions) {
						showLoadingError();
					}

					@Override
					public void needShowRationale(List<String> reqPermissions) {
						showLoadingError();
					}
				})
						.permissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"})
						.request();

			} else {
				showLoadingError();
			}
		} else {
			InfoParam infoParam = new InfoParam();
			// serviceType is read again from the intent and the id extra is passed on as is, so a
			// missing id is sent as null.
			infoParam.setServiceType(getIntent().getIntExtra("serviceType", 0));
			infoParam.setId(getIntent().getStringExtra("id"));
			mInfoService.setDetailParam(infoParam);
			mInfoService.getDataList(new ICallBack() {
				@Override
				public void successCallBack(Object obj) {
					// Only the first item's content is shown; an empty list counts as a failure.
					ArrayList<InfoBean> list = (ArrayList<InfoBean>) obj;
					if (list.size() > 0) {
						mContentTv.setText(list.get(0).getContent());
						showLoadingFinish();
					} else {
						showLoadingError();
					}
				}

				@Override
				public void failCallBack(String errorCode, String errorInfo) {
					showLoadingError();
				}

			});
		}
	}

	private void showLoading() {
		mLoadingError.setVisibility(View.GONE);
		mLoading.setVisibility(View.VISIBLE);
	}

	/**
	 * Hides both panels and leaves whichever content view initViews chose visible.
	 */
	private void showLoadingFinish() {
		mLoading.setVisibility(View.GONE);
		mLoadingError.setVisibility(View.GONE);
	}

	private void showLoadingError() {
		mLoading.setVisibility(View.GONE);
		mLoadingError.setVisibility(View.VISIBLE);
	}

	/**
	 * The download manager is looked up by url: a download already finished for this url opens its
	 * saved file with no new download, while anything else (none recorded, or not finished) starts
	 * loadPdf.
	 */
	private void sendMsgTo50240(String url,String title) {
		DownloadItemBean downloadItemBean = DownloadManager.getInstance().getDownloadItemInfo(url);
		if (downloadItemBean != null && downloadItemBean.getStatus() == DownloadStatus.STATUS_FINISHED) {
			String filePath = downloadItemBean.getSavePath();
			openPDF(filePath,title);
		} else {
			loadPdf(url,title);
		}
	}

	/**
	 * The bar's maximum of 100 matches the integer percent computed in onProgressUpdate.
	 */
	private void newDownloadDialog(final String url) {
		mDownloadDialog = new DownloadDialog(this, url);
		mDownloadDialog.setProgressBarMax(100);
		mDownloadDialog.setProgressBarVaule(0);
		mDownloadDialog.show();
	}

	private void loadPdf(final String url,final String title) {
		DownloadManager.getInstance().startDownloadTask(url, new DownloadListener() {

			@Override
			public void onDownloadStarted(DownloadItemBean downloadItemBean) {

			}

			@Override
			public void onProgressUpdate(DownloadItemBean itemBean) {
				// Multiplying before dividing keeps the precision; for example, 512000 of 2048000
				// bytes gives 51200000 / 2048000 = 25.
				int percent = (int) ((itemBean.getFinishedSize() * 100) / itemBean.getTotalSize());
				long finishedSize = itemBean.getFinishedSize();
				long totalSize = itemBean.getTotalSize();
				// If no dialog exists yet, one is created here, so progress always has a dialog to
				// show in.
				if (mDownloadDialog != null) {
					mDownloadDialog.setTitleContent("下载中...");
					mDownloadDialog.setProgressBarVaule(percent);
					mDownloadDialog.setDownLoadFinishedSize("已完成: "+FormatUtil.getAppSize(finishedSize)+"/"+FormatUtil.getAppSize(totalSize));
					mDownloadDialog.setDownloadPercent(FormatUtil.getPercent(finishedSize, totalSize));
				} else {
					newDownloadDialog(url);
					mDownloadDialog.setTitleContent("下载中...");
					mDownloadDialog.setProgressBarVaule(percent);
					mDownloadDialog.setDownLoadFinishedSize("已完成: "+FormatUtil.getAppSize(finishedSize)+"/"+FormatUtil.getAppSize(totalSize));
					mDownloadDialog.setDownloadPercent(FormatUtil.getPercent(finishedSize, totalSize));
				}
			}

			@Override
			public void onDownloadFailed(DownloadItemBean downloadItemBean, String s) {
				// A failure keeps the dialog open with failure text and a right button label, and
				// leaves the loading panel as it is.
				if (mDownloadDialog != null) {
					mDownloadDialog.setTitleContent("下载失败");
					mDownloadDialog.setRightButtonContent("我知道了");
				} else {
					newDownloadDialog(url);
					mDownloadDialog.setTitleContent("下载失败");
					mDownloadDialog.setRightButtonContent("我知道了");
				}
			}

			@Override
			public void onDownloadPaused(DownloadItemBean downloadItemBean) {

			}

			@Override
			public void onDownloadResumed(DownloadItemBean downloadItemBean) {

			}

			@Override
			public void onDownloadCanceled(DownloadItemBean downloadItemBean) {
				// Only a dialog that is showing is dismissed; a cancel with no visible dialog does
				// nothing here.
				if (mDownloadDialog != null && mDownloadDialog.isShowing()) {
					mDownloadDialog.dismiss();
				}
			}

			@Override
			public void onDownLoadFinished(DownloadItemBean downloadItemBean) {
				// The dialog is closed before the downloaded file is opened, using the title
				// captured by loadPdf.
				if (mDownloadDialog != null && mDownloadDialog.isShowing()) {
					mDownloadDialog.dismiss();
				}
				String filePath = downloadItemBean.getSavePath();
				openPDF(filePath,title);
			}
		});

		// The dialog is created on the UI thread after the task has been started.
		runOnUiThread(() -> newDownloadDialog(url));
	}

	/**
	 * Loads the file from page 0 with swipe enabled; an exception thrown here, or a missing PDF
	 * view, shows a toast and finishes the activity.
	 */
	private  void openPDF(String filePath,String title){
		File file = new File(filePath);
		if (mPDFView != null) {
			try {
				mPDFView.fromFile(file).defaultPage(0).enableSwipe(true).load();
				showLoadingFinish();
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtils.Toast(this,"打开PDF失败，文件已经损坏！");
				finish();
			}
		} else {
			ToastUtils.Toast(this,"打开PDF失败，请重试！");
			finish();
		}
	}

	public TextView getContentTv() {
		return mContentTv;
	}

	public ImageView getImageViewBig() {
		return mImageViewBig;
	}

    public int getTextSizeTemp() {
        return textSizeTemp;
    }

    /**
     * Only stores the value; it neither applies the size nor saves it to preferences, so callers
     * must do both separately.
     */
    public void setTextSizeTemp(int textSizeTemp) {
        this.textSizeTemp = textSizeTemp;
    }
}
