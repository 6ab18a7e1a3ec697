/*
 * Holds at most one AccountLoginInfo in each of three slots: normal, credit and option. Each slot
 * is null until its setter runs. The setters store the given object itself, so later changes to
 * that object show through the getters.
 */
package com.jalvirex.android.loginlib.data.bean;

public class CurrentAccountInfoTable {
    private AccountLoginInfo normalAccount;
    private AccountLoginInfo creditAccount;
    private AccountLoginInfo optionAccount;

    public AccountLoginInfo getNormalAccount() {
        return normalAccount;
    }

    public void setNormalAccount(AccountLoginInfo normalAccount) {
        this.normalAccount = normalAccount;
    }

    public AccountLoginInfo getCreditAccount() {
        return creditAccount;
    }

    public void setCreditAccount(AccountLoginInfo creditAccount) {
        this.creditAccount = creditAccount;
    }

    public AccountLoginInfo getOptionAccount() {
        return optionAccount;
    }

    public void setOptionAccount(AccountLoginInfo optionAccount) {
        this.optionAccount = optionAccount;
    }
}
