/*
 * Holds the process-wide trade login state: one current account slot for each of the normal,
 * credit and option kinds, plus a table of lists of accounts that have logged in. The slot and
 * list-add methods take a user type of "1A", "1B" or "1C". isTradeLogin, logoutTrade and
 * removeAccountInfo take the bare letter "A", "B" or "C"; the first two map it to a number that is
 * checked against, or removed from, LoginFlags. logoutTrade ties these together: it empties the
 * letter's list, removes its flag, then resets its slot by prefixing "1" to the letter. The single
 * instance is created lazily through a holder class, and no method takes a lock.
 */
package com.jalvirex.android.loginlib.extra.trade;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalvirex.android.loginlib.data.LoginFlags;
import com.jalvirex.android.loginlib.data.bean.AccountLoginInfo;
import com.jalvirex.android.loginlib.data.bean.CurrentAccountInfoTable;
import com.jalvirex.android.loginlib.data.bean.HasLoginAccountInfoTable;

import java.util.List;

/**
 * 描述	      交易登录管理类
 */

public class LoginTradeManager {
    /**
     * 交易当前账户信息表
     */
    private final CurrentAccountInfoTable mCurrentAccountInfoTable;

    /**
     * 交易这些账户登录表
     */
    private final HasLoginAccountInfoTable mTradeLoginAccountTable;

    /**
     * Seeds all three slots with empty AccountLoginInfo objects, so getCurrentAccountLoginInfo
     * returns an object for a known type even before any setAccountInfo call.
     */
    private LoginTradeManager() {
        mCurrentAccountInfoTable = new CurrentAccountInfoTable();
        mCurrentAccountInfoTable.setNormalAccount(new AccountLoginInfo());
        mCurrentAccountInfoTable.setCreditAccount(new AccountLoginInfo());
        mCurrentAccountInfoTable.setOptionAccount(new AccountLoginInfo());
        mTradeLoginAccountTable = new HasLoginAccountInfoTable();
    }

    /**
     * The Holder class is initialized only on the first call here, and class initialization runs
     * once, so exactly one manager is built, on first use.
     */
    public static LoginTradeManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Stores the given object in the slot matching userType. Any other value, including a bare
     * letter such as "A", is ignored without error, and a null userType throws from the string
     * switch.
     */
    public void setAccountInfo(AccountLoginInfo accountInfo, @NonNull String userType) {
        switch (userType) {
            case "1A":
                mCurrentAccountInfoTable.setNormalAccount(accountInfo);
                break;
            case "1B":
                mCurrentAccountInfoTable.setCreditAccount(accountInfo);
                break;
            case "1C":
                mCurrentAccountInfoTable.setOptionAccount(accountInfo);
                break;
        }
    }

    /**
     * Known types return the stored object itself, so changes made to it show up in the shared
     * slot. Unknown types get a fresh empty object that is never stored, so writes to it are lost.
     */
    public AccountLoginInfo getCurrentAccountLoginInfo(@NonNull String userType) {
        AccountLoginInfo accountLoginInfo;
        switch (userType) {
            case "1A":
                accountLoginInfo = mCurrentAccountInfoTable.getNormalAccount();
                break;
            case "1B":
                accountLoginInfo = mCurrentAccountInfoTable.getCreditAccount();
                break;
            case "1C":
                accountLoginInfo = mCurrentAccountInfoTable.getOptionAccount();
                break;
            default:
                accountLoginInfo = new AccountLoginInfo();
                break;
        }

        return accountLoginInfo;
    }

    /**
     * Replaces the slot object instead of clearing it in place, so references obtained earlier
     * from getCurrentAccountLoginInfo keep their old contents.
     */
    public void clearCurAccountInfo(@NonNull String userType) {
        switch (userType) {
            case "1A":
                mCurrentAccountInfoTable.setNormalAccount(new AccountLoginInfo());
                break;
            case "1B":
                mCurrentAccountInfoTable.setCreditAccount(new AccountLoginInfo());
                break;
            case "1C":
                mCurrentAccountInfoTable.setOptionAccount(new AccountLoginInfo());
                break;
        }
    }

    /**
     * Returns false for null and for any letter other than A, B or C. For example, "B" maps to
     * 131072, and the result is whatever LoginFlags.check reports for that value.
     */
    public boolean isTradeLogin(String accountType) {
        boolean flag = false;

        if (accountType != null) {
            int type = -1;
            switch (accountType) {
                case "A":
                    type = 65536;
                    break;
                case "B":
                    type = 131072;
                    break;
                case "C":
                    type = 262144;
                    break;
            }

            if (type != -1) {
                flag = LoginFlags.check(type) ? true : false;
            }
        }

        return flag;
    }

    public CurrentAccountInfoTable getCurrentAccountInfoTable() {
        return mCurrentAccountInfoTable;
    }

    /**
     * Null or empty input does nothing. An unknown letter leaves the lists and flags untouched but
     * still reaches clearCurAccountInfo, where the prefixed value matches no slot.
     */
    public void logoutTrade(String accountType) {
        if (!TextUtils.isEmpty(accountType)) {
            int type = -1;
            switch (accountType) {
                case "A":
                    type = 65536;
                    mTradeLoginAccountTable.getNormalAccountList().clear();
                    break;
                case "B":
                    type = 131072;
                    mTradeLoginAccountTable.getCreditAccountList().clear();
                    break;
                case "C":
                    type = 262144;
                    mTradeLoginAccountTable.getOptionAccountList().clear();
                    break;
            }

            if (type != -1) {
                LoginFlags.removeFlag(type);
            }

            // The slot methods expect the prefixed form, so "A" becomes "1A" here.
            clearCurAccountInfo("1" + accountType);
        }
    }

    public HasLoginAccountInfoTable getTradeLoginAccountTable() {
        return mTradeLoginAccountTable;
    }

    /**
     * Inserts at index 0, so the most recently added account comes first. Duplicates are not
     * checked, so the same account can appear more than once.
     */
    public void addAccountInfo(AccountLoginInfo accountLoginInfo, String userType) {
        switch (userType) {
            case "1A":
                mTradeLoginAccountTable.getNormalAccountList().add(0, accountLoginInfo);
                break;
            case "1B":
                mTradeLoginAccountTable.getCreditAccountList().add(0, accountLoginInfo);
                break;
            case "1C":
                mTradeLoginAccountTable.getOptionAccountList().add(0, accountLoginInfo);
                break;
        }
    }

    /**
     * Takes the bare letter, unlike addAccountInfo. An unknown letter leaves accountInfoList null,
     * so nothing happens.
     */
    public void removeAccountInfo(String accountType, String account) {
        List<AccountLoginInfo> accountInfoList = null;
        switch (accountType) {
            case "A":
                accountInfoList = mTradeLoginAccountTable.getNormalAccountList();
                break;
            case "B":
                accountInfoList = mTradeLoginAccountTable.getCreditAccountList();
                break;
            case "C":
                accountInfoList = mTradeLoginAccountTable.getOptionAccountList();
                break;
        }

        if (accountInfoList != null) {
            for (int i = 0; i < accountInfoList.size(); i++) {
                AccountLoginInfo accountLoginInfo = accountInfoList.get(i);
                if (accountLoginInfo.getAcct_value().equals(account)) {
                    // Only the first match is removed; since addAccountInfo inserts at the front,
                    // that is the most recently added entry for the account. Breaking right away
                    // also stops the loop from walking indices that the removal has shifted.
                    accountInfoList.remove(i);
                    break;
                }
            }
        }
    }

    private static class Holder {
        private static final LoginTradeManager INSTANCE = new LoginTradeManager();
    }

}
