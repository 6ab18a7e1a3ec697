/*
 * Helpers for login accounts: checking whether a given fund account and customer code belong to
 * the account currently logged in, and masking an account number for display.
 */
package com.jalvirex.android.loginlib.util;

import android.text.TextUtils;

import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.data.bean.AccountLoginInfo;

public class AccountTool {
    /**
     * 是否当前登录的帐号
     * @param moneyType   资金账户类别的编号
     * @param custCode   资金账号
     * @param occurBelong 客户号
     */

    public static boolean isCurrentAccount(String moneyType, String custCode, String occurBelong)
    {
        boolean isCurrentAcc = false;
        // The lookup key is "1" followed by moneyType, so type "2" looks up "12", and a null
        // moneyType becomes "1null".
        AccountLoginInfo accountLoginInfo= TKLogin.getInstance()
                .getCurrentAccountLoginInfo("1"+moneyType);
        // This returns true only when a login record exists and both IDs match exactly. custCode
        // is compared with the fund account and occurBelong with the customer code, and a null
        // argument gives false.
        if (accountLoginInfo!=null&&custCode!=null&&occurBelong!=null
                && custCode.equals(accountLoginInfo.getFund_account())
                && occurBelong.equals(accountLoginInfo.getCust_code()))
        {
            isCurrentAcc = true;
        }
        return isCurrentAcc;
    }
    /**
     * 是否当前登录的帐号
     * @param moneyType   资金账户类别的编号
     * @param custCode   资金账号
     * @param occurBelong 客户号
     * @param protocal    查询登录信息所用的渠道
     */

    public static boolean isCurrentAccount(String moneyType, String custCode, String occurBelong,String protocal)
    {
        boolean isCurrentAcc = false;
        // Does the same as the three-argument version, but also passes protocal to the lookup so
        // the login record is chosen for that channel.
        AccountLoginInfo accountLoginInfo= TKLogin.getInstance()
                .getCurrentAccountLoginInfo("1"+moneyType,protocal);
        if (accountLoginInfo!=null&&custCode!=null&&occurBelong!=null
                && custCode.equals(accountLoginInfo.getFund_account())
                && occurBelong.equals(accountLoginInfo.getCust_code()))
        {
            isCurrentAcc = true;
        }
        return isCurrentAcc;
    }

    /**
     * 把用户输入的账户明文显示为**
     * @param account     用户输入的登陆帐号
     * @param num         中间替换成 * 的个数
     */
    public static String formatAccount(String account,int num){

        // Builds num asterisks; if num is zero or negative, the loop adds none.
        String snum="";
        for(int i=0;i<num;i++){
            snum+="*";
        }

        String newAccount=account;
        // Keeps the first three and last three characters around the stars. "12345678" with num 4
        // becomes "123****678". Null, empty, or input shorter than six characters is returned
        // unchanged.
        if(!TextUtils.isEmpty(account)&&account.length()>=6){
            newAccount=account.substring(0, 3)+snum+account.substring(account.length()-3, account.length());
        }
        return  newAccount;
    }
}
