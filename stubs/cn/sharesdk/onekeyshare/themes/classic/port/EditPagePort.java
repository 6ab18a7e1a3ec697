// Plain stand-in for the ShareSDK social sharing service (cn.sharesdk): the service and the social apps are
// not rebuilt, so every share ends in the listener's onError.
package cn.sharesdk.onekeyshare.themes.classic.port;

import cn.sharesdk.onekeyshare.themes.classic.ClassicTheme;
import cn.sharesdk.onekeyshare.themes.classic.EditPage;

public class EditPagePort extends EditPage {
    public EditPagePort(ClassicTheme theme) {
        super(theme);
    }
}
