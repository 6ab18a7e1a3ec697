// Plain stand-in for the ShareSDK social sharing service (cn.sharesdk): the service and the social apps are
// not rebuilt, so every share ends in the listener's onError.
package cn.sharesdk.onekeyshare.themes.classic;

import android.content.Context;
import android.content.Intent;

import cn.sharesdk.framework.Platform;

/** 分享内容编辑页：本替身没有编辑界面，show 时直接分享 */
public abstract class EditPage {
    private Platform mPlatform;
    private Platform.ShareParams mShareParams;

    protected EditPage(ClassicTheme theme) {
    }

    public void setPlatform(Platform platform) {
        mPlatform = platform;
    }

    public void setShareParams(Platform.ShareParams shareParams) {
        mShareParams = shareParams;
    }

    public void show(Context context, Intent intent) {
        if (mPlatform != null) {
            mPlatform.share(mShareParams);
        }
    }
}
