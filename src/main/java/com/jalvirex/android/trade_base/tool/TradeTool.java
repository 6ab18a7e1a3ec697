/*
 * Helpers for the trade screens: random digit strings, number parsing that returns 0 on failure, a
 * pipe-separated operator station string, activity launches from the current activity, a main or
 * secondary label, and account masking.
 */
package com.jalvirex.android.trade_base.tool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.storage.StorageManager;
import com.android.jalvirex.framework.util.DeviceUtil;

import java.security.SecureRandom;

public class TradeTool {
    /**
     * 随机生成length的数字
     */
    public static String getRandomStr(int length) {
        SecureRandom random = new SecureRandom();
        String returnstr = "";
        for (int i = 0; i < length; i++) {
            // Each pass appends one digit from 0 to 9, so length 6 gives six digits with leading
            // zeros kept. Zero or a negative length gives an empty string.
            returnstr += random.nextInt(10);
        }
        return returnstr;
    }

    /**
     * 解析int
     */
    public static int getParseInt(String value) {
        // Null, blank or out-of-range text all return 0, which looks the same as a real 0.
        int result = 0;
        try {
            result = Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 拼接操作站点信息，MAC 地址无效时用空格代替
     */
    public static String getOpStation(Context context, String loginRandomNumber) {

        String phoneNo = StorageManager.getInstance().getMemoryEncryData("activePhone");

        String macAddr = DeviceUtil.getMacAddress(context);

        boolean hasNum = false;
        // A null or empty MAC is replaced by a single space, and so is one made only of zeros and
        // colons.
        if (!TextUtils.isEmpty(macAddr)) {
            for (char macChar : macAddr.toCharArray()) {
                if (macChar != '0' && macChar != ':') {
                    hasNum = true;
                }
            }
        }
        if (!hasNum) {
            macAddr = " ";
        }

        // Joins random number, phone, IP and MAC with "|". A null phone shows up as the text
        // "null".
        String opStation = loginRandomNumber + "|" + phoneNo + "|" + DeviceUtil.getIpAddress(context)
                + "|" + macAddr;

        return opStation;
    }

    /**
     * 打开指定页面
     *
     * @param activity
     */
    public static void startActivity(Class activity) {
        startActivity(new Bundle(), activity);
    }

    /**
     * 带参数打开指定页面
     *
     * @param bundle
     * @param activity
     */
    public static void startActivity(Bundle bundle, Class activity) {
        // Launching from the current activity, not an application context, means no new-task flag
        // is needed.
        Intent intent = new Intent(JalvirexInitializer.getInstance().getCurActivity(), activity);
        intent.putExtras(bundle);
        JalvirexInitializer.getInstance().getCurActivity().startActivity(intent);
    }

    public static String getType(String value) {
        String result = "";
        // Only "1" and "0" get a label; any other value gives an empty string.
        if ("1".equals(value)) {
            result = "主";
        } else if ("0".equals(value)) {
            result = "辅";
        }
        return result;
    }

    /**
     * 隐藏账号
     *
     * @param len
     * @param accountInfo
     * @param sublen
     * @return
     */
    public static String getAccountHide(int len, String accountInfo, int sublen) {
        String str = "";
        // With len 4, sublen 4 and an 8-character account, the result is four asterisks followed
        // by the last four characters. An account shorter than len comes back unmasked, and a
        // sublen larger than the account length throws.
        if (accountInfo.length() >= len) {
            for (int i = 0; i < len; i++) {
                str += "*";
            }
            str += accountInfo.substring(accountInfo.length() - sublen, accountInfo.length());
        } else {
            str = accountInfo;
        }
        return str;
    }

    public static double getFormatDouble(String value) {
        // Uses the same fallback as getParseInt: null or unparsable input gives 0.0.
        double result = 0.00;
        try {
            result = Double.parseDouble(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
