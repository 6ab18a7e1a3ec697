/*
 * Shows one news item whose id, title, source and date arrive as intent extras. The header views
 * are filled from the extras first. A detail request then overwrites the source and date with
 * server values and renders the body twice: once as HTML in a TextView, with images from a shared
 * bitmap cache, and once as a WebView page. The favourite toggle keeps its state only in its label
 * text, which changeCollect reads to choose between the add and remove requests; a login-success
 * broadcast queries that state again. initViews must run before initData, which resizes text
 * through the found views, and initData must run before setListeners, which passes on the
 * controller that initData creates.
 */
package com.jalvirex.investdtzq.ui.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jalvirex.android.trade_bz.utils.ImageCacheUtils;
import com.jalvirex.invest_base.tools.imageloader.ImageLoader;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.BasesActivity;
import com.jalvirex.investdtzq.beans.InfoDetailBean;
import com.jalvirex.investdtzq.controllers.InformationDetailsController;
import com.jalvirex.investdtzq.requests.Request200001;
import com.jalvirex.investdtzq.requests.RequestCallBack;
import com.jalvirex.investdtzq.requests.zhyw.Request902202;
import com.jalvirex.investdtzq.requests.zhyw.Request902206;
import com.jalvirex.investdtzq.requests.zhyw.Request902207;
import com.jalvirex.investdtzq.sso.SsoLoginUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class InfoDetailsActivity extends BasesActivity {

    private TextView     tvInforTitle;//资讯标题
    private TextView     tvInforMedia;
    private TextView     tvTitleName;//标题栏文字
    private TextView     tvInforUpdateTime; //咨询更新时间
    private TextView     tvInforContent;
    private TextView     tvCollectState; //收藏状态
    private ImageView    ivCollectState;//收藏状态imageview
    private WebView      webViewContent;
    private LinearLayout llCollect;
    private LinearLayout llLoading;
    private LinearLayout llLoadingError;
    private RadioGroup   radioGroup;

    private ImageView ivBack; // 标题栏返回
    /**
     * Read from the "id" extra and sent with the detail request and with every favourite request.
     */
    private String mInfroId; //资讯id
    private InformationDetailsController mController;
    private BroadcastReceiver mReceiver;
    private final int SMALL_TEXT_SIZE = 16;
    private final int BIG_TEXT_SIZE   = 20;
    public static final int TO_LOGIN_REQUEST = 100;

    @Override
    protected int setContentViewLayoutRes() {
        return R.layout.activity_information_details;
    }

    @Override
    protected void initViews() {
        tvTitleName = getViewById(R.id.title);
        ivBack = getViewById(R.id.back);
        tvInforTitle = getViewById(R.id.tv_activity_information_details_infor_title);
        tvInforMedia = getViewById(R.id.tv_activity_information_details_media);
        tvInforUpdateTime = getViewById(R.id.tv_activity_information_details_update_time);
        llLoading = getViewById(R.id.ll_activity_information_details_loading);
        llLoadingError = getViewById(R.id.ll_activity_information_details_loading_error);
        tvInforContent = getViewById(R.id.tv_activity_information_details_infor_content);
        tvCollectState = getViewById(R.id.tv_collect_state);
        ivCollectState = getViewById(R.id.iv_collect_state);
        llCollect = getViewById(R.id.ll_collect);
        webViewContent = (WebView) getViewById(R.id.wb_activity_information_details_infor_content);
        radioGroup = getViewById(R.id.radio_group_info);
        webViewContent.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);//滚动条样式
        webViewContent.setVerticalScrollBarEnabled(false);//设置滚动条是否显示
    }

    @Override
    protected void initData() {

        // Applied before the extras are read, so the radio group background and the WebView zoom
        // start in their small state whatever the layout set.
        setTextSizeSmall();
        // Assumes the launching intent carries extras; each value inside may still be absent, and
        // each one is checked before use.
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        String media = bundle.getString("media");
        String updateTime = bundle.getString("updateTime");
        bundle.getString("type");
        mInfroId = bundle.getString("id");
        String titleName = bundle.getString("titleName");

        if (!TextUtils.isEmpty(titleName)) {
            tvTitleName.setText(titleName);
        } else {
            // Used when no "titleName" extra is given or it is empty.
            tvTitleName.setText(R.string.activity_infor_details_title_name);
        }
        //判断咨询标题是否为空
        if (!TextUtils.isEmpty(title)) {
            tvInforTitle.setText(title);
        }
        //判断来源是否为空
        if (!TextUtils.isEmpty(media)) {
            tvInforMedia.setText(media);
        }
        //判断资讯更新时间是否为空
        if (!TextUtils.isEmpty(updateTime) && updateTime.length() >= 10) {
            tvInforUpdateTime.setText(updateTime.substring(0, 10));
        }

        //登录成功广播
        mController = new InformationDetailsController(this);
        // After a login, the favourite query runs again so the toggle matches the signed-in
        // account; other actions are ignored.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    final String action = intent.getAction();
                    switch (action) {
                        case "com.jalvirex.investdtzq.action.phone.login.success":
                            loadingIsCollect();
                            break;

                        default:
                            break;
                    }
                }
            }
        };
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.jalvirex.investdtzq.action.phone.login.success");
        // Stays registered for the activity's lifetime and is removed in onDestroy.
        registerReceiver(mReceiver, intentFilter);

        // Both requests start together; only the detail load drives the loading and error panels,
        // and the favourite query only touches the toggle.
        loading200001Content();
        loadingIsCollect();
    }

    @Override
    protected void setListeners() {
        // 注册点击事件
        registerListener(7974913, ivBack, mController);
        registerListener(7974913, llCollect, mController);
        // The left button selects the small text zoom and the right button the big one; any other
        // id changes nothing.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_button_left) {
                    setTextSizeSmall();
                } else if (checkedId == R.id.radio_button_right) {
                    setTextSizeBig();
                }
            }
        });
    }


    /**
     * Requests the item detail and, through the framework handler, either fills the views and
     * hides both panels or shows the error panel; a null bean counts as an error.
     */
    private void loading200001Content() {
        showLoading();
        new Request200001(mInfroId, new RequestCallBack<InfoDetailBean>() {
            @Override
            public void onSuccess(final InfoDetailBean bean) {
                // Both outcomes are posted to the framework handler, and view updates happen only
                // from there.
                JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {

                        if (bean != null) {
                            // Overrides the source and date taken from the extras; the source gets
                            // a label prefix and the date is shown as the server sends it.
                            tvInforMedia.setText("来源：" + bean.getMedia());
                            tvInforUpdateTime.setText(bean.getInfopubldate());

                            //Html格式化数据
                            final String content = formatInfoContent(bean.getContent());
                            // First render: cached images appear at once, and a missing one
                            // renders with no picture while a load starts. Each bitmap that
                            // arrives is cached, and the whole content is rendered again with
                            // HtmlImageGetter, so an item with three uncached images can render up
                            // to four times.
                            tvInforContent.setText(Html.fromHtml(content, new Html.ImageGetter() {
                                @Override
                                public Drawable getDrawable(final String source) {
                                    Drawable d = null;
                                    Bitmap bitmap = ImageCacheUtils.get(source);
                                    if (bitmap != null) {
                                        d = new BitmapDrawable(bitmap);
                                        d.setBounds(0, 0, d.getIntrinsicWidth(),
                                                d.getIntrinsicHeight());
                                    } else {
                                        ImageLoader.getBitmap(JalvirexInitializer.getInstance().getContext(), source, new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                                ImageCacheUtils.put(source, resource);
                                                tvInforContent.setText(Html.fromHtml(content,
                                                        new HtmlImageGetter(), null));
                                            }
                                        });
                                    }


                                    // Null makes Html draw no picture for this image tag on this
                                    // pass.
                                    return d;
                                }
                            }, null));

                            webViewContent.getSettings().setDefaultTextEncodingName("utf-8");
                            webViewContent.getSettings().setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
                            //隐藏滚动条
                            webViewContent.setHorizontalScrollBarEnabled(false);
                            webViewContent.setVerticalScrollBarEnabled(false);
                            webViewContent.getSettings().setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
                            //去除缩放控件
                            webViewContent.getSettings().setDisplayZoomControls(false);
                            // The wide viewport together with overview mode scales the page to the
                            // view width, and SINGLE_COLUMN reflows the text to fit that width.
                            webViewContent.getSettings().setUseWideViewPort(true); //扩大比例的缩放
                            webViewContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置布局方式
                            webViewContent.getSettings().setLoadWithOverviewMode(true); //自适应屏幕
                            // The charset is passed as the encoding so non-ASCII text decodes, and
                            // the wrapper lets long unbroken strings wrap. The WebView receives
                            // the raw content, not the <br>-converted copy used for the TextView.
                            webViewContent.loadDataWithBaseURL(null, "<p style='word-break:break-all'>" + bean.getContent() + "</p>", "text/html", "UTF-8", null);//这种写法可以正确解码

                            showLoadingFinish();
                        } else {
                            showLoadingError();
                        }
                    }
                });
            }

            @Override
            public void onError(final String error) {
                JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        showLoadingError();
                    }
                });
            }
        }).request();
    }


    /**
     * URL-encodes text as UTF-8, e.g. "a b" becomes "a+b"; if the encoding is reported
     * unsupported, it returns an empty string.
     */
    private String fmtString(String text) {
        String notice = "";
        try {
            notice = URLEncoder.encode(text, "utf-8");
        } catch (UnsupportedEncodingException e) {
        }
        return notice;
    }


    /**
     * Together with the two helpers below, keeps at most one of the loading and error panels
     * visible.
     */
    private void showLoading() {
        llLoadingError.setVisibility(View.GONE);
        llLoading.setVisibility(View.VISIBLE);
    }

    private void showLoadingFinish() {
        llLoading.setVisibility(View.GONE);
        llLoadingError.setVisibility(View.GONE);
    }

    private void showLoadingError() {
        llLoading.setVisibility(View.GONE);
        llLoadingError.setVisibility(View.VISIBLE);
    }

    /**
     * 设置字体大小
     */
    public void setTextSizeSmall() {
        radioGroup.setBackgroundResource(R.drawable.info_text_size_small);
        // Text zoom is a percentage, so 250 draws WebView text at two and a half times its normal
        // size; the big setting uses 350.
        webViewContent.getSettings().setTextZoom(250);

    }

    /**
     * 设置字体大小
     */
    public void setTextSizeBig() {
        radioGroup.setBackgroundResource(R.drawable.info_text_size_big);
        webViewContent.getSettings().setTextZoom(350);

    }

    /**
     * The "\n\r" pair is replaced first so that it becomes a single <br>, e.g. "a\n\rb\nc" becomes
     * "a<br>b<br>c"; replacing "\n" first would leave a stray "\r".
     */
    private String formatInfoContent(String originalContent) {
        return originalContent.replaceAll("\n\r", "<br>").replaceAll("\n", "<br>");
    }

    //收藏资讯
    public void collectInformation() {
        // Disabled while the request is pending so repeated taps cannot send duplicate adds; both
        // outcomes enable it again.
        llCollect.setEnabled(false);
        // The title sent is whatever the title view shows, which comes only from the extra.
        new Request902202(mInfroId, tvInforTitle.getText().toString(), "", "", new RequestCallBack<Void>() {
            @Override
            public void onSuccess(Void messages) {
                llCollect.setEnabled(true);
                // Setting this label is what makes the next changeCollect call remove rather than
                // add.
                tvCollectState.setText("已收藏");
                ivCollectState.setImageDrawable(getResources().getDrawable(R.drawable.info_collect_yes));
                showToast("收藏成功");
            }

            @Override
            public void onError(String error) {
                InfoDetailsActivity.this.showToast(error);
                llCollect.setEnabled(true);
            }
        }).request();
    }

    //加载是否被收藏
    private void loadingIsCollect() {
        // 根据登录标志来判断登录状态(true 为登录 false为未登录)
        final boolean loginState = SsoLoginUtils.getActiveState();
        if (loginState) {
            new Request902206(mInfroId, "", new RequestCallBack<Void>() {
                @Override
                public void onSuccess(Void messages) {
                    tvCollectState.setText("已收藏");
                    ivCollectState.setImageDrawable(getResources().getDrawable(R.drawable.info_collect_yes));
                }

                @Override
                public void onError(String error) {
                }
            }).request();
        }
    }

    //取消收藏资讯
    public void removeCollectInformation() {
        llCollect.setEnabled(false);
        new Request902207(mInfroId, "", new RequestCallBack<Void>() {
            @Override
            public void onSuccess(Void messages) {
                llCollect.setEnabled(true);
                // Restores the exact "收藏" text that changeCollect compares against.
                tvCollectState.setText("收藏");
                ivCollectState.setImageDrawable(getResources().getDrawable(R.drawable.ic_info_collect_no));
                showToast("取消收藏成功");
            }

            @Override
            public void onError(String error) {
                // Re-enabling is posted to the UI thread; no toast is shown for a failed removal.
                InfoDetailsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        llCollect.setEnabled(true);
                    }
                });
            }
        }).request();
    }

    public void changeCollect() {
        // Exactly "收藏" means not collected, so the item is added; any other label text, such as
        // "已收藏", leads to removal.
        if ("收藏".equals(tvCollectState.getText())) {
            collectInformation();
        } else {
            removeCollectInformation();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, for example when initData stopped before registering; the catch keeps
            // that from failing teardown.
            unregisterReceiver(mReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used for the renders that follow a bitmap's arrival. It returns cached bitmaps at their own
     * size, and on a miss it only fills the cache without starting another render.
     */
    class HtmlImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(final String source) {
            Drawable d = null;
            Bitmap bitmap = ImageCacheUtils.get(source);
            if (bitmap != null) {
                d = new BitmapDrawable(bitmap);
                d.setBounds(0, 0, d.getIntrinsicWidth(),
                        d.getIntrinsicHeight());
            } else {
                ImageLoader.getBitmap(JalvirexInitializer.getInstance().getContext(), source, new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        ImageCacheUtils.put(source, resource);
                    }
                });
            }


            return d;
        }
    }
}
