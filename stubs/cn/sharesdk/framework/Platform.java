// Plain stand-in for the ShareSDK social sharing service (cn.sharesdk): the service and the social apps are
// not rebuilt, so every share ends in the listener's onError.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

/** 一个分享平台 */
public abstract class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    /** 分享动作 */
    public static final int ACTION_SHARE = 9;

    /** 分享的内容 */
    public static class ShareParams {
        private String mTitle;
        private String mText;
        private String mTitleUrl;
        private String mUrl;
        private String mSite;
        private String mSiteUrl;
        private String mImagePath;
        private String mImageUrl;
        private Bitmap mImageData;
        private int mShareType;

        public void setTitle(String title) {
            mTitle = title;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setText(String text) {
            mText = text;
        }

        public String getText() {
            return mText;
        }

        public void setTitleUrl(String titleUrl) {
            mTitleUrl = titleUrl;
        }

        public void setUrl(String url) {
            mUrl = url;
        }

        public void setSite(String site) {
            mSite = site;
        }

        public void setSiteUrl(String siteUrl) {
            mSiteUrl = siteUrl;
        }

        public void setImagePath(String imagePath) {
            mImagePath = imagePath;
        }

        public void setImageUrl(String imageUrl) {
            mImageUrl = imageUrl;
        }

        public void setImageData(Bitmap imageData) {
            mImageData = imageData;
        }

        public void setShareType(int shareType) {
            mShareType = shareType;
        }
    }

    private PlatformActionListener mListener;

    public abstract String getName();

    /** 本机是否装有该平台的客户端：本替身下没有 */
    public boolean isClientValid() {
        return false;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    /** 分享服务不可用，直接以 onError 结束 */
    public void share(ShareParams params) {
        // params is never read, and onError runs at once on the caller's thread; ShareSDK instead
        // sends the content to the platform and reports the outcome to the listener later, off the
        // calling thread.
        if (mListener != null) {
            mListener.onError(this, ACTION_SHARE, new IllegalStateException(getName() + " sharing is not available"));
        }
    }
}
