/*
 * Keeps the remember-account choice and the idle timeout in encrypted disk storage, and mirrors
 * the timeout into TKLogin's options, where the touch check reads it. The constructor loads both
 * values once, on the first getInstance call. The save methods update memory and disk together,
 * and saveTimeoutSetting also updates the options.
 */
package com.jalvirex.android.loginlib;

import android.text.TextUtils;

import com.android.thinkive.framework.storage.StorageManager;

/**
 * 处理超时时间及记住账号的设置
 */

public class TKLoginSettingManager {

    private final static String KEY_TIMEOUT = "login_key_timeout";
    private final static String KEY_REMEMBER_ACCOUNT = "login_key_remember_account";

    private boolean mRememberAccount;
    private long mTimeout;

    private TKLoginSettingManager() {
        String rememberAccount = StorageManager.getInstance().getDiskEncryData(KEY_REMEMBER_ACCOUNT);
        // Anything but a stored "0", including no stored value, counts as remembering.
        mRememberAccount = !"0".equals(rememberAccount);

        String timeout = StorageManager.getInstance().getDiskEncryData(KEY_TIMEOUT);
        // With nothing stored, the options' own timeout is used and left unchanged. A stored
        // value, or the fallback after a parse error, is written back into the options.
        if (TextUtils.isEmpty(timeout)) {
            mTimeout = TKLogin.getInstance().getOptions().getTimeout();
        } else {
            try {
                mTimeout = Long.parseLong(timeout);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                mTimeout = TKLogin.getInstance().getOptions().getTimeout();
            }
            TKLogin.getInstance().getOptions().setTimeout(mTimeout);
        }
    }

    public void saveRememberSetting(boolean checked) {
        mRememberAccount = checked;
        StorageManager.getInstance().encrySaveToDisk(KEY_REMEMBER_ACCOUNT, checked ? "1" : "0");
    }

    public boolean isRememberAccount() {
        return mRememberAccount;
    }

    public void saveTimeoutSetting(long timeout) {
        mTimeout = timeout;
        // Stored as a decimal string, the same form the constructor parses with Long.parseLong.
        StorageManager.getInstance().encrySaveToDisk(KEY_TIMEOUT, timeout + "");
        TKLogin.getInstance().getOptions().setTimeout(timeout);
    }

    public long getTimeout() {
        return mTimeout;
    }

    public static TKLoginSettingManager getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final TKLoginSettingManager INSTANCE = new TKLoginSettingManager();
    }
}
