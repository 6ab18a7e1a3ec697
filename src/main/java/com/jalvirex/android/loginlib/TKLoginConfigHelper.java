/*
 * Reads login entries from TKLoginConfigManager and turns them into yes/no answers about face
 * login and the account login page. Comma-separated entries are split as they are, with no
 * trimming, so "A, B" yields "A" and " B"; a missing entry yields an empty array.
 */
package com.jalvirex.android.loginlib;

import com.jalvirex.android.loginlib.config.TKLoginConfigManager;

/**
 * 方便外面设置一些方法
 */

public class TKLoginConfigHelper {

    public static String[] getFaceSupportAccountType() {
        String accountType = TKLoginConfigManager.getInstance().getItemConfigValue("openFaceLoginAccountType");
        if (accountType != null) {
            return accountType.split(",");
        } else {
            return new String[0];
        }
    }

    public static String[] getFaceSupportModule(){
        String module = TKLoginConfigManager.getInstance().getItemConfigValue("openFaceLoginModule");
        if (module != null){
            // "all" in any letter case becomes the single wildcard entry that isFaceSupportModule
            // checks first.
            if ("all".equalsIgnoreCase(module)){
                return new String[]{"all"};
            }else {
                return module.split(",");
            }
        }else {
            return new String[0];
        }
    }

    public static boolean isShowAccountLoginPageWithDialog(){
        // Only the exact string "1" returns true; any other value or a missing entry returns
        // false.
        return "1".equals(TKLoginConfigManager.getInstance().getItemConfigValue("showAccountLoginPageType"));
    }

    public static boolean isFaceSupportModule(String module){
        String[] supportModules = getFaceSupportModule();
        // Example: the config "ALL" gives {"all"}, so any module, even null, returns true before
        // the loop runs.
        if (supportModules.length > 0 && "all".equalsIgnoreCase(supportModules[0])){
            return true;
        }

        for (String supportModule : supportModules){
            if (module != null && module.equals(supportModule)){
                return true;
            }
        }

        return false;
    }

    public static boolean isFacceSupportAccountType(String accountType) {
        String[] validAccountTypes = getFaceSupportAccountType();
        for (String validAccountType : validAccountTypes) {
            if (accountType != null && accountType.equals(validAccountType)) {
                return true;
            }
        }

        return false;
    }
}
