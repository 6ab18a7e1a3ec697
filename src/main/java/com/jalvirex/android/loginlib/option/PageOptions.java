/*
 * Holds the account types a page supports, plus the actual account types for each category.
 * OptionHelper.setXmlPageOptions fills both from the page config: supportAccountTypes gets one
 * entry per category that has children, and AcctTypeOption gets the child lists.
 * supportAccountTypes is null until set, while the three category lists start empty.
 */
package com.jalvirex.android.loginlib.option;

import com.jalvirex.android.loginlib.config.AccountTypeItem;

import java.util.ArrayList;
import java.util.List;

public class PageOptions {

    private AcctTypeOption mAcctTypeOption;
    private List<AccountTypeItem> supportAccountTypes;

    public List<AccountTypeItem> getSupportAccountTypes() {
        return supportAccountTypes;
    }

    public void setSupportAccountTypes(List<AccountTypeItem> supportAccountTypes) {
        this.supportAccountTypes = supportAccountTypes;
    }

    public PageOptions() {
        mAcctTypeOption = new AcctTypeOption();
    }

    public AcctTypeOption getAcctTypeOption() {
        // mAcctTypeOption is assigned in the constructor and never reassigned, so callers get the
        // same instance each time, and changes made through it persist.
        return mAcctTypeOption == null ? new AcctTypeOption() : mAcctTypeOption;
    }


    /**
     * Three per-category lists of AcctTypeInfo. Each starts as an empty ArrayList, and the setters
     * store the given list reference without copying it.
     */
    public static class AcctTypeOption {
        private List<AcctTypeInfo> mFundAcctTypes = new ArrayList<>();

        private List<AcctTypeInfo> mCreditAcctTypes = new ArrayList<>();

        private List<AcctTypeInfo> mOptionAcctTypes = new ArrayList<>();

        public List<AcctTypeInfo> getFundAcctTypes() {
            return mFundAcctTypes;
        }

        public void setFundAcctTypes(List<AcctTypeInfo> fundAcctTypes) {
            this.mFundAcctTypes = fundAcctTypes;
        }

        public List<AcctTypeInfo> getCreditAcctTypes() {
            return mCreditAcctTypes;
        }

        public void setCreditAcctTypes(List<AcctTypeInfo> creditAcctTypes) {
            this.mCreditAcctTypes = creditAcctTypes;
        }

        public List<AcctTypeInfo> getOptionAcctTypes() {
            return mOptionAcctTypes;
        }

        public void setOptionAcctTypes(List<AcctTypeInfo> optionAcctTypes) {
            this.mOptionAcctTypes = optionAcctTypes;
        }

        /**
         * Pairs an account-type value with its description; OptionHelper takes them from a config
         * child's value and name.
         */
        public static class AcctTypeInfo {
            private String acctType;

            private String description;

            public AcctTypeInfo(String acctType, String description) {
                this.acctType = acctType;
                this.description = description;
            }

            public String getAcctType() {
                return acctType;
            }

            public void setAcctType(String acctType) {
                this.acctType = acctType;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }

    }
}
