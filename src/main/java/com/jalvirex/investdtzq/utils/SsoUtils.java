/*
 * Maps acct_type strings to AcctType values, filters the cached account list by type, builds a
 * distinct list of types from accounts, and names account-type codes. Each lookup compares the
 * getLoginType of each AcctType value with the string and returns the first match. The public
 * two-argument lookup falls back to a module default, and the other lookups return null when
 * nothing matches.
 */
package com.jalvirex.investdtzq.utils;

import com.jalvirex.investdtzq.beans.AccountBean;
import com.jalvirex.investdtzq.requests.uums.AcctType;
import com.jalvirex.investdtzq.requests.uums.LoginUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SsoUtils {
    /**
     * 默认，根据module模块跳转到相应登录界面
     *
     * @param module
     * @return
     */
    public static AcctType getSsoLoginType(String module) {
        // Every module value, whether trade, mall or any other, gives FUND_ACCOUNT.
        AcctType acctType;
        if ("trade".equals(module)) {
            acctType = AcctType.FUND_ACCOUNT;
        } else if ("mall".equals(module)) {
            acctType = AcctType.FUND_ACCOUNT;
        } else {
            acctType = AcctType.FUND_ACCOUNT;
        }
        return acctType;
    }

    /**
     * 获取登录方式
     *
     * @param acctType
     * @param module
     * @return
     */
    public static AcctType getLoginType(String acctType, String module) {
        // An unmatched acctType falls back to getSsoLoginType, so this lookup returns FUND_ACCOUNT
        // rather than null.
        AcctType[] values = AcctType.values();
        for (AcctType temp : values) {
            if (temp.getLoginType().equals(acctType)) {
                return temp;
            }
        }
        //如果产品接口返回类型错误，无法找到，按照默认处理
        return getSsoLoginType(module);
    }

    /**
     * 获取登录方式  AcctType 和接口返回的acct_type相对应关系，取不到则返回null
     *
     * @param acctType
     * @return
     */
    public static AcctType getLoginType(String acctType) {
        // Returns null when no AcctType has this login type, so callers must check the result.
        AcctType[] values = AcctType.values();
        for (AcctType temp : values) {
            if (temp.getLoginType().equals(acctType)) {
                return temp;
            }
        }
        return null;
    }

    /**
     * 筛选同一登录方式list
     * @param acctType
     * @return
     */
    public static List<AccountBean> getListByType(AcctType acctType){
        // Keeps, in list order, the accounts from LoginUtil.getAcctList whose acct_type equals the
        // login type of acctType; all others are skipped.
        List<AccountBean> accountBeanList=new ArrayList<>();
        List<AccountBean> acctList = LoginUtil.getAcctList();
        for(AccountBean bean:acctList){
            if(acctType.getLoginType().equals(bean.getAcct_type())){
                accountBeanList.add(bean);
            }
        }
        return accountBeanList;
    }

    /**
     * 根据账号列表返回类型list
     *
     * @param assetsAcctTypeList AccountBean 集合
     * @return acctTypeList 对应的登录类型集合
     */
    public static List<AcctType> getTypeList(List<AccountBean> assetsAcctTypeList) {
        // Null or empty input gives an empty list.
        List<AcctType> acctTypeList = new ArrayList<>();
        if (assetsAcctTypeList != null && assetsAcctTypeList.size() > 0) {
            // The set removes duplicates, so two accounts of one type give one entry; the result
            // follows HashSet iteration order, not the input order.
            Set<AcctType> loginTypeSet = new HashSet<>();
            for (AccountBean acctBean : assetsAcctTypeList) {
                AcctType type = getType(acctBean.getAcct_type());
                if (type != null) {
                    loginTypeSet.add(type);//利用set不存在重复元素特性对登录方式去重
                }
            }
            if (loginTypeSet != null && loginTypeSet.size() > 0) {
                for (AcctType temp : loginTypeSet) {
                    acctTypeList.add(temp);
                }
            }
        }
        return acctTypeList;
    }

    /**
     * Same lookup as the one-argument getLoginType, returning null when nothing matches.
     */
    private static AcctType getType(String acctType) {
        AcctType[] values = AcctType.values();
        for (AcctType temp : values) {
            if (temp.getLoginType().equals(acctType)) {
                return temp;
            }
        }
        return null;
    }

    /**
     * 根据 AcctTyp 获取账号名称
     *
     * @param acctType
     * @return
     */
    public static String getNameByAccountType(String acctType) {
        // Codes 104, 201, 203, 206 and 202 have names; any other code, or null, returns an empty
        // string.
        String name = "";

        if ("104".equals(acctType)) {
            name = "手机号码";
        } else if ("201".equals(acctType)) {
            name = "资金账号";
        } else if ("203".equals(acctType)) {
            name = "理财账号";
        } else if ("206".equals(acctType)) {
            name = "客户号";
        } else if ("202".equals(acctType)) {
            name = "融资融券账号";
        }

        return name;
    }
}
