// Plain stand-in for the ShareSDK social sharing service (cn.sharesdk): the service and the social apps are
// not rebuilt, so every share ends in the listener's onError.
package cn.sharesdk.onekeyshare.themes.classic;

/** 经典界面风格 */
public class ClassicTheme {
}
