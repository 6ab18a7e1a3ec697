/*
 * Groups AccountLoginInfo entries into three lists, normal, credit and option, which start empty.
 * The getters hand out the live lists, so adding to a returned list changes the table itself.
 */
package com.jalvirex.android.loginlib.data.bean;

import java.util.ArrayList;
import java.util.List;

public class HasLoginAccountInfoTable {
    private List<AccountLoginInfo> normalAccountList;
    private List<AccountLoginInfo> creditAccountList;
    private List<AccountLoginInfo> optionAccountList;

    /**
     * Creating the lists here means a new table never returns null from a getter. Only passing
     * null to a setter can make one null.
     */
    public HasLoginAccountInfoTable(){
        normalAccountList = new ArrayList<>();
        creditAccountList = new ArrayList<>();
        optionAccountList = new ArrayList<>();
    };

    public List<AccountLoginInfo> getNormalAccountList() {
        return normalAccountList;
    }

    /**
     * Replaces the list by reference: the caller's list becomes the table's list, with no copy,
     * and the same holds for the other two setters.
     */
    public void setNormalAccountList(List<AccountLoginInfo> normalAccountList) {
        this.normalAccountList = normalAccountList;
    }

    public List<AccountLoginInfo> getCreditAccountList() {
        return creditAccountList;
    }

    public void setCreditAccountList(List<AccountLoginInfo> creditAccountList) {
        this.creditAccountList = creditAccountList;
    }

    public List<AccountLoginInfo> getOptionAccountList() {
        return optionAccountList;
    }

    public void setOptionAccountList(List<AccountLoginInfo> optionAccountList) {
        this.optionAccountList = optionAccountList;
    }
}
