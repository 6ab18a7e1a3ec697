// Plain stand-in for the ShareSDK social sharing service (cn.sharesdk): the service and the social apps are
// not rebuilt, so every share ends in the listener's onError.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * 一键分享：指定了平台时直接分享到该平台（以 onError 结束）；
 * 未指定时本应弹出平台九宫格，这里只提示分享服务不可用。
 */
public class OnekeyShare {
    private final Platform.ShareParams mParams = new Platform.ShareParams();
    private String mPlatform;
    private PlatformActionListener mCallback;
    private ShareContentCustomizeCallback mCustomizeCallback;

    public void setTitle(String title) {
        mParams.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        mParams.setTitleUrl(titleUrl);
    }

    public void setText(String text) {
        mParams.setText(text);
    }

    public void setImagePath(String imagePath) {
        mParams.setImagePath(imagePath);
    }

    public void setImageUrl(String imageUrl) {
        mParams.setImageUrl(imageUrl);
    }

    public void setUrl(String url) {
        mParams.setUrl(url);
    }

    public void setSiteUrl(String siteUrl) {
        mParams.setSiteUrl(siteUrl);
    }

    public void setPlatform(String platform) {
        mPlatform = platform;
    }

    /** 不显示编辑页直接分享；本替身本就没有编辑页 */
    public void setSilent(boolean silent) {
    }

    /** 授权时不用客户端的单点登录；本替身不做授权 */
    public void disableSSOWhenAuthorize() {
    }

    public void setCallback(PlatformActionListener callback) {
        mCallback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        mCustomizeCallback = callback;
    }

    public void show(Context context) {
        Platform platform = mPlatform == null ? null : ShareSDK.getPlatform(mPlatform);
        if (platform == null) {
            // A platform name outside the seven that this stub's ShareSDK.getPlatformList builds
            // also gives null and ends here. The ShareSDK library also offers platforms such as
            // Facebook and Twitter.
            Toast.makeText(context, "分享服务不可用", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mCustomizeCallback != null) {
            mCustomizeCallback.onShare(platform, mParams);
        }
        platform.setPlatformActionListener(mCallback);
        platform.share(mParams);
    }
}
