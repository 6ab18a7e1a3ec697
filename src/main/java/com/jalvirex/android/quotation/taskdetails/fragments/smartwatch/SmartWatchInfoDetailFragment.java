/*
 * Shows one news article in a fragment. initObject reads the request url from the arguments and
 * applies the saved body text size. initData fetches that url off the main thread, then on the UI
 * thread writes the first JSON result's content, title, source and date into the views. A loading
 * panel shows while the request runs and is then either hidden or swapped for an error panel. The
 * body text size is one of two presets, stored in preferences under PRE_KAY and mirrored by two
 * radio buttons whose clicks save, apply and log the new size.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.smartwatch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.CacheType;
import com.android.thinkive.framework.network.http.RequestMethod;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.github.barteksc.pdfviewer.PDFView;
import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.aqf.requests.RequestObservableHelper;
import com.jalvirex.android.aqf.utils.event.EventHelper;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.views.swipeback.SwipeBackLinearLayout;
import com.jalvirex.android.tk_hq_quotation.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class SmartWatchInfoDetailFragment extends BaseTkHqFragment implements BackPressInterface, View.OnClickListener {
    /** 文字大小的偏好设置键 */
    public static final String PRE_KAY = "InfoList_TextSize";

    /**
     * Larger preset for the body text, passed to TextView.setTextSize(float) and so read as sp;
     * changeTextBT recognises only this value and SMILE_TEXT_SIZE.
     */
    public static final int BIG_TEXT_SIZE = 18;

    /**
     * Smaller preset, and the fallback when no size has been saved under PRE_KAY.
     */
    public static final int SMILE_TEXT_SIZE = 14;
    /**
     * @mRlTopBar 顶部视图
     */
    private RelativeLayout mRlTopBar;
    /**
     * 文章内容
     */
    private TextView mContentTv;
    /**
     * 文章标题
     */
    private TextView mTitleTv;

    /**
     * Page heading; the loaded article title is written here, while mTitleTv is only looked up.
     */
    private TextView mTitle;

    /**
     * 文章媒体来源
     */
    private TextView mMediaTv;
    /**
     * 文章发布时间
     */
    private TextView mPubDateTv;
    /**
     * 返回图标
     */
    private ImageView mBackImg;
    /**
     * @mSwipeBackLinearLayout 仿照前置视图 内容视图
     */
    private SwipeBackLinearLayout mSwipeBackLinearLayout;
    private LinearLayout mLoading;

    private LinearLayout mLoadingError;
    private ProgressBar mProgressBar;

    private RadioGroup mTextSizeRg;
    private RadioButton smileTextBT;
    private RadioButton bigTextBT;
    /** pdf视图 */
    private PDFView mPDFView;

    /**
     * Size currently applied to the body, kept equal to the stored preference by initObject and by
     * each size click.
     */
    private int textSizeTemp;

    /**
     * Created once in the constructor and sent unchanged with the GET request in initData.
     */
    private Parameter parameter;
    private String[] paramSrc;

    private String url;
    private String title;
    private String content;
    private String source;
    private String infopubldate;
    private View mContentLL;
    private String baseURL;


    public SmartWatchInfoDetailFragment() {
        parameter = new Parameter();
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.activity_info_list_details;
    }

    @Override
    public void initObject() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Appending "" turns a missing "url" key into the literal text "null"; with no
            // arguments at all, url stays null.
            url = bundle.getString("url") + "";
        }
        // Reads mContentTv and the radio buttons, so findViews must already have run; e.g. with
        // nothing saved, 14 is applied and the smaller button is checked.
        textSizeTemp = PreferencesUtil.getInt(getContext(), PRE_KAY, SMILE_TEXT_SIZE);
        changeTextSize(textSizeTemp);
        changeTextBT(textSizeTemp);
    }

    public void changeTextSize(float size) {
        mContentTv.setTextSize(size);
    }

    /**
     * Any size other than 14 or 18 leaves both buttons unchanged, though initObject still applies
     * that size to the text.
     */
    public void changeTextBT(int size){
        switch (size){
            case SMILE_TEXT_SIZE:
                smileTextBT.setChecked(true);
                break;
            case BIG_TEXT_SIZE:
                bigTextBT.setChecked(true);
                break;
            default:
                break;
        }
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
        mBackImg.setOnClickListener(this);
        smileTextBT.setOnClickListener(this);
        bigTextBT.setOnClickListener(this);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        // The loading view shows first. The callbacks then switch to either the finished
        // state or the error state.
        showLoading();
        // Runs the GET with CacheType.DISK_W on the io scheduler and delivers on the ui scheduler,
        // so both callbacks may update views directly.
        RequestObservableHelper.requestCustomHttpStr(
                false,
                CacheType.DISK_W,
                false,
                false,
                url,
                RequestMethod.GET,
                parameter
        ).subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(result -> {
                    try {
                        // A non-String result or malformed JSON throws here and is handled by the
                        // catch below as an error state.
                        JSONObject resultObject = new JSONObject((String) result);
                        JSONArray results = resultObject.optJSONArray("results");
                        // Only the first result is used; a missing "results" array or an empty one
                        // yields null, the following dereference throws, and the catch shows the
                        // error panel.
                        JSONObject objItem = results.optJSONObject(0);
                        // optString does not throw on a missing key, so an article without some
                        // field still loads with that view blank.
                        content = objItem.optString("content");
                        title = objItem.optString("title");
                        source = objItem.optString("source");
                        infopubldate = objItem.optString("infopubldate");
                        mContentTv.setText(content);
                        mTitle.setText(title);
                        mMediaTv.setText(source);
                        mPubDateTv.setText(infopubldate);
                        // Reached only after every view is filled, so any failure while filling
                        // lands in the catch instead of hiding the loading panel.
                        showLoadingFinish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        showLoadingError();
                    }
                }, throwable -> {
                    ((Throwable) throwable).printStackTrace();
                    // Request failures end in the same error state as parse failures; nothing in
                    // this class retries.
                    showLoadingError();
                });
    }

    @Override
    protected void initViews() {
           // Fixed heading; a successful response in initData writes the article title into this
           // same view.
           mTitle.setText("资 讯");
    }


    private void showLoading() {
        mLoadingError.setVisibility(View.GONE);
        mLoading.setVisibility(View.VISIBLE);
    }

    private void showLoadingFinish() {
        mLoading.setVisibility(View.GONE);
        mLoadingError.setVisibility(View.GONE);
    }

    private void showLoadingError() {
        mLoading.setVisibility(View.GONE);
        mLoadingError.setVisibility(View.VISIBLE);
    }

    /**
     * Refresh has no effect; the article is requested only from initData.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
    }

    @Override
    public boolean onBackPressed(Activity activity) {
        return true;
    }

    /**
     * The back icon finishes the host activity. Each size button saves its size first, then syncs
     * the radio buttons, body text and textSizeTemp, and logs a tracking event.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.activity_info_list_details_back_img) {
            // getActivity() is null while the fragment is detached, so finish is skipped then.
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (id == R.id.activity_info_list_details_simtext) {
            PreferencesUtil.putInt(getContext(), PRE_KAY, SMILE_TEXT_SIZE);
            changeTextBT(SMILE_TEXT_SIZE);
            changeTextSize(SMILE_TEXT_SIZE);
            textSizeTemp = SMILE_TEXT_SIZE;
            // Both size buttons send the same object and action IDs; only i_type differs, 小 for
            // the small size and 大 for the large one.
            EventHelper.getInstance()
                    .setObjID("tk.hq.app.1.100008")
                    .setActionID("tk.hq.app.1.10007")
                    .addEventParamValue("i_type", "小")
                    .putEvent(1);
        } else if (id == R.id.activity_info_list_details_bigtext) {
            PreferencesUtil.putInt(getContext(), PRE_KAY, BIG_TEXT_SIZE);
            changeTextBT(BIG_TEXT_SIZE);
            changeTextSize(BIG_TEXT_SIZE);
            textSizeTemp = BIG_TEXT_SIZE;
            EventHelper.getInstance()
                    .setObjID("tk.hq.app.1.100008")
                    .setActionID("tk.hq.app.1.10007")
                    .addEventParamValue("i_type", "大")
                    .putEvent(1);
        }
    }
}
