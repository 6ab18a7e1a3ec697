// Plain stand-in for the ShareSDK social sharing service (cn.sharesdk): the service and the social apps are
// not rebuilt, so every share ends in the listener's onError.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
