// Plain stand-in for the ShareSDK social sharing service (cn.sharesdk): the service and the social apps are
// not rebuilt, so every share ends in the listener's onError.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

/** 分享前按平台改写内容 */
public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
