package com.jalvirex.ShareManager.interfaces;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Redeclares the three ShareSDK listener callbacks so the share helpers can take one named
 * callback type.
 */
public interface ShareCallback extends PlatformActionListener {

    public void onComplete(Platform paramPlatform, int paramInt,
            HashMap<String, Object> paramHashMap);

    public void onError(Platform paramPlatform, int paramInt,
            Throwable paramThrowable);

    public void onCancel(Platform paramPlatform, int paramInt);
}
