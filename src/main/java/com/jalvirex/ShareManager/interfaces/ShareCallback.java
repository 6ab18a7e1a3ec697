/*
 * Restates ShareSDK's three PlatformActionListener callbacks (complete, error, cancel) under one
 * local type, which the share helpers here accept as their callback argument.
 */
package com.jalvirex.ShareManager.interfaces;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public interface ShareCallback extends PlatformActionListener {

    public void onComplete(Platform platform, int action,
            HashMap<String, Object> paramHashMap);

    public void onError(Platform platform, int action,
            Throwable throwable);

    public void onCancel(Platform platform, int action);
}
