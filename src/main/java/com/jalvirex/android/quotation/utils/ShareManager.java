/*
 * Shows a bottom share sheet with WeChat, Moments, QQ, QZone and cancel buttons, dims the host
 * window while it is open, and hands the chosen target to ShareSDK. There are two sharing modes:
 * when url is empty and the context is an Activity, it shares the screenshot image file from
 * ShareFileUtils.getShareImagePath; otherwise it shares a link card built from title, summary, url
 * and the launcher logo. A caller opens the sheet through one of the show methods, which store or
 * clear the link fields. A button click (ShareOnNonFastDoubleClickListener) or a menu click
 * (onMenuClick) then goes to wrappedShare, which picks the mode and calls the per-platform method.
 * All of this state lives in one eagerly built singleton, so each show call overwrites the
 * previous caller's fields, and release drops the stored Activity.
 */
package com.jalvirex.android.quotation.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.android.thinkive.framework.CoreApplication;
import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.framework.support.share.util.ShareFileUtils;
import com.jalvirex.android.aqf.bean.MenuBean;
import com.jalvirex.android.aqf.utils.HQMenuPFUtil;
import com.jalvirex.android.aqf.utils.ThreadUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.quotation.views.BadgeImageView;
import com.jalvirex.android.quotation.views.menu.MenuCreateIUtil;
import com.jalvirex.android.quotation.views.utils.UnDoubleClickListener;
import com.jalvirex.android.tk_hq_quotation.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * Description: 分享弹窗封装
 */

public final class ShareManager implements PlatformActionListener, MenuCreateIUtil.MenuClickCallBack {

    /**
     * The launcher drawable is decoded into the logo bitmap and also written out as the PNG at
     * logoPath.
     */
    private static final int              SHARE_ICON_DRAWABLE_RES = R.drawable.ic_launcher;
    /**
     * Created eagerly when the class loads, so the constructor inflates the popup layout and writes
     * the logo file at that moment. The framework context returned by JalvirexInitializer must
     * already be available before anything touches this class.
     */
    private static final ShareManager     sSingleton              = new ShareManager(ShareFileUtils.getDiskCacheDir(JalvirexInitializer.getInstance().getContext(), "share_logo.png"));
    /**
     * Set only by the three-argument showSharePopupWindow and read only by onMenuClick; release
     * sets it back to null.
     */
    private              Activity         mActivity;
    private              PopupWindow      mPopupWindow;
    /**
     * Looked up once in initPopupWindow; the click listener tells the buttons apart by comparing
     * references with these fields.
     */
    private              View             weChat, weChatZone, qq, qqZone, cancel;
    /**
     * Told true when a share target is chosen from the popup and false on cancel. The link-sharing
     * entry point and the caller-supplied popup variant clear it.
     */
    private              SubClickListener subClickListener;
    /**
     * An empty value selects screenshot mode in wrappedShare. Every show method overwrites it, so
     * a link from an earlier call cannot leak into a later screenshot share.
     */
    private              String           url        = "";
    private              String           title      = "";
    private              String           image_url  = "";
    private              String           summary    = "";
    /**
     * File path of the written logo, used as the image for QQ and QZone link shares; reset to
     * empty when writing the file fails.
     */
    private              String           logoPath   = "";
    /**
     * Bitmap sent as image data in the WeChat, Moments and Weibo webpage shares.
     */
    private              Bitmap           logo;

    /**
     * Returns the single instance built when the class loaded; there is no lazy creation.
     */
    @NonNull
    public static ShareManager getInstance() {
        return sSingleton;
    }

    private ShareManager() {
        initPopupWindow();
    }

    /**
     * The popup is built before the logo, and the logo file is written here, so constructing the
     * singleton has disk side effects.
     */
    private ShareManager(String logoPaths) {
        initPopupWindow();
        initLogo(logoPaths);
    }

    /**
     * Inflated with the framework context rather than an Activity, so the same content view and
     * popup can be shown over whichever Activity calls a show method next.
     */
    private void initPopupWindow() {
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(JalvirexInitializer.getInstance().getContext()).inflate(R.layout.hq_share_pop, null);
        weChat = contentView.findViewById(R.id.share_pop_wechart);
        weChatZone = contentView.findViewById(R.id.share_pop_wechart_zone);
        qqZone = contentView.findViewById(R.id.share_pop_qq_zone);
        qq = contentView.findViewById(R.id.share_pop_qq);
        cancel = contentView.findViewById(R.id.share_pop_cancel);
        // Full screen width, with the height taken from the layout's content.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background drawable lets PopupWindow dismiss itself on outside touches and
        // the back key; without it, setOutsideTouchable has no effect on older platform versions.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.pop_menu_animstyle);

    }

    /**
     * Decodes the launcher icon, deletes any stale file at the path and writes the icon there as
     * PNG. For PNG, Bitmap.compress ignores the quality argument of 85. An empty path skips the
     * write, so logoPath stays empty while the bitmap is still kept.
     */
    private void initLogo(String logoPaths) {
        logo = BitmapFactory.decodeResource(
                CoreApplication.getInstance().getResources(), SHARE_ICON_DRAWABLE_RES);
        logoPath = logoPaths;
        if (!VerifyUtils.isEmptyStr(logoPaths)) {
            File file = new File(logoPaths);
            if (file.exists()) {
                file.delete();
            }
            OutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(logoPaths);
                logo.compress(Bitmap.CompressFormat.PNG, 85, outputStream);
            } catch (IOException e) {
                // If the file cannot be opened, the path is cleared so QQ shares send an empty
                // image path instead of one pointing to a missing file; the bitmap stays usable
                // for WeChat and Weibo.
                logoPath = "";
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ioException) {
                        /* ignore */
                    }
                }
            }
        }
    }

    @NonNull
    public PopupWindow showSharePopupWindow(@NonNull Activity activity, SubClickListener mSubClickListener) {
        subClickListener = mSubClickListener;
        url = "";
        setListeners(activity);
        showPopupWindow(activity);
        return mPopupWindow;
    }

    @NonNull
    public void showSharePopupWindow(PopupWindow mSharePop, Context activity, View anchorView) {
        subClickListener = null;
        url = "";
        mPopupWindow = mSharePop;
        mSharePop.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        // Only a real Activity is stored for onMenuClick and has its window dimmed; any other
        // context skips both steps.
        if (activity instanceof Activity) {
            mActivity = (Activity) activity;
            WindowManager.LayoutParams windowLayoutParams = mActivity.getWindow().getAttributes();
            windowLayoutParams.alpha = 0.6f;
            mActivity.getWindow().setAttributes(windowLayoutParams);
        }
    }

    /**
     * Link entry point: stores the card fields before showing. Because url is then non-empty,
     * wrappedShare always takes the link branch. The tracking callback is cleared after showing,
     * so link shares report nothing.
     */
    @NonNull
    public PopupWindow showSharePopupWindowWithUrl(@NonNull Activity activity, @NonNull String url, @NonNull String title,
                                                   @NonNull String image_url, @NonNull String summary) {
        this.url = url;
        this.title = title;
        this.image_url = image_url;
        this.summary = summary;
        setListeners(activity);
        showPopupWindow(activity);
        subClickListener = null;
        return mPopupWindow;
    }

    /**
     * Each call replaces the dismiss listener and all five click listeners. The buttons therefore
     * act for the most recent activity, and dismissing restores alpha 1 on that same window.
     */
    private void setListeners(@NonNull Activity activity) {
        mPopupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams windowLayoutParams = activity.getWindow().getAttributes();
            windowLayoutParams.alpha = 1f;
            activity.getWindow().setAttributes(windowLayoutParams);
        });
        ShareOnNonFastDoubleClickListener listener = new ShareOnNonFastDoubleClickListener(activity);
        weChat.setOnClickListener(listener);
        weChatZone.setOnClickListener(listener);
        qqZone.setOnClickListener(listener);
        qq.setOnClickListener(listener);
        cancel.setOnClickListener(listener);
    }



    /**
     * Screenshot share to WeChat chats. A toast is shown instead when the client is missing, and
     * no action listener is attached in image mode.
     */
    private void shareWeChat(@NonNull Activity activity) {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        if (!platform.isClientValid()) {
            Toast.makeText(activity, "微信未安装,请先安装微信", Toast.LENGTH_LONG).show();
        } else {
            Platform.ShareParams params = new Platform.ShareParams();
            params.setShareType(Platform.SHARE_IMAGE);
            params.setImagePath(ShareFileUtils.getShareImagePath(activity));
            platform.share(params);
        }
    }

    /**
     * Webpage card for WeChat: title, summary and url, with the logo bitmap as thumbnail. Results
     * go to this class's listener callbacks, which are empty.
     */
    private void shareWeChatWithUrl(Context context) {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        if (!platform.isClientValid()) {
            Toast.makeText(context, "微信未安装,请先安装微信", Toast.LENGTH_LONG).show();
        } else {
            Platform.ShareParams params = new Platform.ShareParams();
            params.setShareType(Platform.SHARE_WEBPAGE);
            params.setTitle(title);
            params.setText(summary);
            params.setUrl(url);
            params.setImageData(logo);
            platform.setPlatformActionListener(this);
            platform.share(params);

        }
    }

    /**
     * Same as shareWeChat but sent to the Moments platform.
     */
    private void shareWeChatZone(@NonNull Activity activity) {
        Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
        if (!platform.isClientValid()) {
            Toast.makeText(activity, "微信未安装,请先安装微信", Toast.LENGTH_LONG).show();
        } else {
            Platform.ShareParams params = new Platform.ShareParams();
            params.setShareType(Platform.SHARE_IMAGE);
            params.setImagePath(ShareFileUtils.getShareImagePath(activity));
            platform.share(params);
        }
    }

    private void shareWeChatZoneWithUrl(@NonNull Context context) {
        Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
        if (!platform.isClientValid()) {
            Toast.makeText(context, "微信未安装,请先安装微信", Toast.LENGTH_LONG).show();
        } else {
            Platform.ShareParams params = new Platform.ShareParams();
            params.setShareType(Platform.SHARE_WEBPAGE);
            params.setTitle(title);
            params.setText(summary);
            params.setImageData(logo);
            params.setUrl(url);
            platform.setPlatformActionListener(this);
            platform.share(params);
        }
    }

    /**
     * Weibo image share. The popup has no Weibo button, so only onMenuClick reaches this and
     * shareSinaWithUrl.
     */
    private void shareSina(@NonNull Activity activity) {
        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        if (!platform.isClientValid()) {
            Toast.makeText(activity, "微博未安装,请先安装微博", Toast.LENGTH_LONG).show();
        } else {
            Platform.ShareParams params = new Platform.ShareParams();
            params.setShareType(Platform.SHARE_IMAGE);
            params.setImagePath(ShareFileUtils.getShareImagePath(activity));
            platform.share(params);
        }
    }

    private void shareSinaWithUrl(@NonNull Context activity) {
        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        if (!platform.isClientValid()) {
            Toast.makeText(activity, "微博未安装,请先安装微博", Toast.LENGTH_LONG).show();
        } else {
            Platform.ShareParams params = new Platform.ShareParams();
            params.setShareType(Platform.SHARE_WEBPAGE);
            params.setTitle(title);
            params.setText(summary);
            params.setImageData(logo);
            params.setUrl(url);
            platform.setPlatformActionListener(this);
            platform.share(params);
        }
    }

    /**
     * QQ image share. Only the image path is set; no share type is given.
     */
    private void shareQq(@NonNull Activity activity) {
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        if (!platform.isClientValid()) {
            Toast.makeText(activity, "QQ未安装,请先安装QQ", Toast.LENGTH_LONG).show();
        } else {
            Platform.ShareParams params = new Platform.ShareParams();
            params.setImagePath(ShareFileUtils.getShareImagePath(activity));
            platform.share(params);
        }
    }

    /**
     * QQ分享路径
     */
    private void shareQqWithUrl(@NonNull Context context) {
        // QQ link share: the url is both the title link and the site link, and the image comes
        // from the logo file path instead of the bitmap. An empty logoPath is passed through
        // unchanged.
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        if (!platform.isClientValid()) {
            Toast.makeText(context, "QQ未安装,请先安装QQ", Toast.LENGTH_LONG).show();
        } else {
            Platform.ShareParams params = new Platform.ShareParams();
            params.setTitle(ShareManager.this.title);
            params.setTitleUrl(ShareManager.this.url); // 标题的超链接
            params.setText(ShareManager.this.summary);
            params.setImagePath(ShareManager.this.logoPath);
            params.setSite(context.getString(R.string.app_name));
            params.setSiteUrl(ShareManager.this.url);
            platform.setPlatformActionListener(this);
            platform.share(params);
        }
    }

    private void shareQqZone(@NonNull Activity activity) {
        Platform platform = ShareSDK.getPlatform(QZone.NAME);
        if (!platform.isClientValid()) {
            Toast.makeText(activity, "QQ未安装,请先安装QQ", Toast.LENGTH_LONG).show();
        } else {
            Platform.ShareParams params = new Platform.ShareParams();
            params.setImagePath(ShareFileUtils.getShareImagePath(activity));
            platform.share(params);
        }
    }

    private void shareQqZoneWithUrl(@NonNull Context context) {
        Platform platform = ShareSDK.getPlatform(QZone.NAME);
        if (!platform.isClientValid()) {
            Toast.makeText(context, "QQ未安装,请先安装QQ", Toast.LENGTH_LONG).show();
        } else {
            Platform.ShareParams params = new Platform.ShareParams();
            params.setTitle(ShareManager.this.title);
            params.setText(summary);
            // The link and logo are added only when url is set. When the link branch is reached
            // because the context is not an Activity, with url empty, only title and text are
            // sent.
            if (!TextUtils.isEmpty(url)) {
                params.setTitleUrl(ShareManager.this.url); // 标题的超链接
                params.setImagePath(ShareManager.this.logoPath);
            }
            platform.share(params);
        }
    }

    /**
     * Dimming and showing happen only when the popup is not already visible, so repeated calls do
     * not stack. The popup is anchored to the bottom of the activity's decor view with alpha 0.8.
     */
    private void showPopupWindow(@NonNull Activity activity) {
        if (!mPopupWindow.isShowing()) {

            WindowManager.LayoutParams windowLayoutParams = activity.getWindow().getAttributes();
            windowLayoutParams.alpha = 0.8f;
            activity.getWindow().setAttributes(windowLayoutParams);
            mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        }
    }

    private void dismissPopupWindow() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onMenuClick(MenuBean entity, View view) {
        // Keys not listed here fall to default: nothing is shared, but the popup is still
        // dismissed and the badge step below still runs.
        switch (entity.getMenuEnum()) {
            case "shareMenuWeChat":
                /*微信*/
                wrappedShare(mActivity, new WrappedShareListener() {
                    @Override
                    public void shareScreenshot(@NonNull Activity activity) {
                        shareWeChat(activity);
                    }

                    @Override
                    public void shareUrl(@NonNull Context context) {
                        shareWeChatWithUrl(context);
                    }
                });
                break;
            case "shareMenuWeZone":
                /*朋友圈*/
                wrappedShare(mActivity, new WrappedShareListener() {
                    @Override
                    public void shareScreenshot(@NonNull Activity activity) {
                        shareWeChatZone(activity);
                    }

                    @Override
                    public void shareUrl(@NonNull Context context) {
                        shareWeChatZoneWithUrl(context);
                    }
                });
                break;
            case "shareMenuWeiBo":
                /*微博*/
                wrappedShare(mActivity, new WrappedShareListener() {
                    @Override
                    public void shareScreenshot(@NonNull Activity activity) {
                        shareSina(activity);
                    }

                    @Override
                    public void shareUrl(@NonNull Context context) {
                        shareSinaWithUrl(context);
                    }
                });
                break;
            case "shareMenuQQ":
                /*QQ*/
                wrappedShare(mActivity, new WrappedShareListener() {
                    @Override
                    public void shareScreenshot(@NonNull Activity activity) {
                        shareQq(activity);
                    }

                    @Override
                    public void shareUrl(@NonNull Context context) {
                        shareQqWithUrl(context);
                    }
                });
                break;
            case "shareMenuQZone":
                /*QQ空间*/
                wrappedShare(mActivity, new WrappedShareListener() {
                    @Override
                    public void shareScreenshot(@NonNull Activity activity) {
                        shareQqZone(activity);
                    }

                    @Override
                    public void shareUrl(@NonNull Context context) {
                        shareQqZoneWithUrl(context);
                    }
                });
                break;
            default:
                break;
        }
        // This runs right after a delayed screenshot share is scheduled, so the popup is already
        // gone when the 600 ms task fires.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        try {
            // The view's tag is expected to be a BadgeImageView. If the tag is missing or of
            // another type, the exception is caught and false is stored directly under the menu
            // key instead.
            BadgeImageView imageView = (BadgeImageView) view.getTag();
            imageView.hideBadge(entity.getMenuEnum());
        } catch (Exception e) {
            HQMenuPFUtil.putBoolean(mActivity, entity.getMenuEnum(), false);
        }
    }

    /**
     * Screenshot mode needs both an Activity context and an empty url. With a tracking callback,
     * the callback is told true first and the share runs 600 ms later on the UI thread; without
     * one, the share runs at once. The link branch never reports to the callback.
     */
    private void wrappedShare(Context activity, @NonNull WrappedShareListener listener, String actionId, String instID, String btnName) {
        if (activity instanceof Activity && TextUtils.isEmpty(url)) {

            if (subClickListener != null) {//埋点的时候，需要适时触发。
                subClickListener.OnTopicClickListener(true, actionId, instID, btnName);
                ThreadUtils.postRunOnUiThread(() -> listener.shareScreenshot((Activity) activity), 600);
            } else {
                listener.shareScreenshot((Activity) activity);
            }
        } else {
            listener.shareUrl(activity);
        }
    }

    /**
     * Menu-path variant with no tracking arguments: screenshot shares are always delayed 600 ms,
     * and the link branch runs immediately.
     */
    private void wrappedShare(Context activity, @NonNull WrappedShareListener listener) {
        if (activity instanceof Activity && TextUtils.isEmpty(url)) {
            ThreadUtils.postRunOnUiThread(() -> listener.shareScreenshot((Activity) activity), 600);
        } else {
            listener.shareUrl(activity);
        }
    }

    /**
     * Bound to all five popup buttons by setListeners. Its own mActivity field hides the outer
     * one, so button clicks use the activity captured at show time and not the one onMenuClick
     * reads.
     */
    private class ShareOnNonFastDoubleClickListener extends UnDoubleClickListener {
        private Activity mActivity;

        private ShareOnNonFastDoubleClickListener(@NonNull Activity activity) {
            mActivity = activity;
        }

        @Override
        public void onDoubleClick(@NonNull View view) {
            if (view == weChat) {
                // Each target passes the same identifier as both action id and instance id, with
                // the button's label as its name; only the label differs between branches.
                wrappedShare(mActivity, new WrappedShareListener() {
                             @Override
                             public void shareScreenshot(@NonNull Activity activity) {
                                 shareWeChat(activity);
                             }

                             @Override
                             public void shareUrl(@NonNull Context activity) {
                                 shareWeChatWithUrl(activity);
                             }
                         }, "tk.hq.app.1.100001",
                        "tk.hq.app.1.100001", "微信");
            } else if (view == weChatZone) {
                wrappedShare(mActivity, new WrappedShareListener() {
                             @Override
                             public void shareScreenshot(@NonNull Activity activity) {
                                 shareWeChatZone(activity);
                             }

                             @Override
                             public void shareUrl(@NonNull Context activity) {
                                 shareWeChatZoneWithUrl(activity);
                             }
                         }, "tk.hq.app.1.100001",
                        "tk.hq.app.1.100001", "朋友圈");
            } else if (view == qq) {
                wrappedShare(mActivity, new WrappedShareListener() {
                             @Override
                             public void shareScreenshot(@NonNull Activity activity) {
                                 shareQq(activity);
                             }

                             @Override
                             public void shareUrl(@NonNull Context activity) {
                                 shareQqWithUrl(activity);
                             }
                         }, "tk.hq.app.1.100001",
                        "tk.hq.app.1.100001", "QQ");
            } else if (view == qqZone) {
                wrappedShare(mActivity, new WrappedShareListener() {
                             @Override
                             public void shareScreenshot(@NonNull Activity activity) {
                                 shareQqZone(activity);
                             }

                             @Override
                             public void shareUrl(@NonNull Context activity) {
                                 shareQqZoneWithUrl(activity);
                             }
                         }, "tk.hq.app.1.100001",
                        "tk.hq.app.1.100001", "QQ空间");
            } else if (view == cancel) {
                // Cancel shares nothing and reports false with null ids to the tracking callback.
                if (subClickListener != null) {//埋点的时候，需要适时触发。-取消分享
                    subClickListener.OnTopicClickListener(false, null, null, null);
                }
            }
            // Runs for every button, including cancel. The dismissal fires the dismiss listener,
            // which restores the window alpha.
            dismissPopupWindow();
        }
    }

    /*分享接口*/
    private interface WrappedShareListener {
        /**
         * shareScreenshot needs an Activity for the image path and the toast. shareUrl accepts any
         * Context, because the link branch is also taken for non-Activity contexts.
         */
        void shareScreenshot(@NonNull Activity activity);

        void shareUrl(@NonNull Context activity);
    }

    public interface SubClickListener {
        /**
         * isChoose is true with the target's ids and label when a share button is pressed, and
         * false with nulls on cancel.
         */
        void OnTopicClickListener(boolean isChoose, String actionId, String instID, String bntName);
    }


    /**
     * Results of link shares, the only ones that attach this listener, are ignored, as are errors
     * and cancellations below.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

    /**
     * 清除Activity引用
     */
    public void release() {
        // Clears only the outer field. The dismiss and click listeners keep the activity they
        // captured until the next show call rebinds them.
        this.mActivity = null;
    }
}
