/*
 * Gives the share helpers their own listener type by extending ShareSDK's PlatformActionListener
 * and redeclaring its cancel, complete and error callbacks unchanged.
 */
package com.jalvirex.framework.support.share.interfaces;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public interface ShareCallback extends PlatformActionListener {
    @Override
    void onCancel(Platform platform, int i);

    @Override
    void onComplete(Platform platform, int i, HashMap<String, Object> hashMap);

    @Override
    void onError(Platform platform, int i, Throwable throwable);
}
