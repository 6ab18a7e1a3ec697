// Plain stand-in for the ShareSDK social sharing service (cn.sharesdk): the service and the social apps are
// not rebuilt, so every share ends in the listener's onError.
package cn.sharesdk.framework;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    public static Platform[] getPlatformList() {
        return new Platform[]{new SinaWeibo(), new TencentWeibo(), new QZone(), new Wechat(), new WechatMoments(),
                new QQ(), new ShortMessage()};
    }

    /** 按名字取平台，没有时为 null */
    public static Platform getPlatform(String name) {
        for (Platform p : getPlatformList()) {
            if (p.getName().equals(name)) {
                return p;
            }
        }
        return null;
    }
}
