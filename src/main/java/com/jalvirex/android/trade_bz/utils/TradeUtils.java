/*
 * Static helpers for the trade module, holding no state beyond constants. setOpStation2 builds the
 * op_station string from device and preference data, the number formatters delegate to
 * DataFormatUtil, and the date helpers format the device clock as yyyy-MM-dd. Keyboard helpers go
 * through InputMethodManager. showTechnologyDialog maps a permission type to a tip text and, where
 * one exists, an event that is posted to the tradeDispatcher module when the user confirms.
 */
package com.jalvirex.android.trade_bz.utils;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.android.jalvirex.framework.util.AppUtil;
import com.android.jalvirex.framework.util.DeviceUtil;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.jalvirex.android.trade_base.dialog.TradeBaseDialog;
import com.jalvirex.android.trade_base.dialog.TradeMessageDialog;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_bz.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易模块的格式化、日期、键盘和权限提示工具
 */
public class TradeUtils {

    /** 交易站点串里的 APP 标识 */
    public static final String OP_STATION_APP = "2";

    /**
     * Shared by getCurrentDate, getYesterday and getLastWeek through formatDate.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * 交易站点(op_station)：APP标识|IP|手机号|版本号|ANDROID_ID，取不到的项为空串
     */
    public static String setOpStation2(Context context) {
        String ip = DeviceUtil.getNetWorkIpAddress();
        String phone = PreferencesUtils.getString(context, "KEY_ACTIVATE_PHOEN");
        String versionCode = String.valueOf(AppUtil.getVersionCode(context));
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Five parts joined by '|' in a fixed order; an unavailable IP, phone or ANDROID_ID
        // becomes an empty part, so with no IP the string starts "2||" and later positions do not
        // shift.
        return OP_STATION_APP + "|" + emptyIfNull(ip) + "|" + emptyIfNull(phone) + "|" + versionCode
                + "|" + emptyIfNull(androidId);
    }

    /**
     * Keeps the literal "null" out of the station string.
     */
    private static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }

    public static void printTradeLog(String msgType, String msg) {
        LogUtil.printLog(msgType, msg);
    }

    /** 两位小数 */
    public static String formatDouble(String value) {
        // Same result as formatDouble2(String).
        return DataFormatUtil.formatDouble2(value);
    }

    public static String formatDouble0(String value) {
        return DataFormatUtil.formatDouble0(value);
    }

    public static String formatDouble0(double value) {
        return DataFormatUtil.formatDouble0(value);
    }

    public static String formatDouble2(String value) {
        return DataFormatUtil.formatDouble2(value);
    }

    public static String formatDouble2(double value) {
        return DataFormatUtil.formatDouble2(value);
    }

    public static String formatDouble3(String value) {
        return DataFormatUtil.formatDouble3(value);
    }

    public static String formatDouble3(double value) {
        return DataFormatUtil.formatDouble3(value);
    }

    public static String formatDouble4(String value) {
        // Empty or null input is replaced with "0" before formatting, unlike formatDoubleByCount,
        // which hands it on as is.
        return DataFormatUtil.formatDoubleByPoint(TextUtils.isEmpty(value) ? "0" : value, 4);
    }

    /**
     * 保留 count 位小数（四舍五入）；空或非数字原样返回
     */
    public static String formatDoubleByCount(String value, int count) {
        return DataFormatUtil.formatDoubleByPoint(value, count);
    }

    /** 空或非数字为 0 */
    public static double formatString(String value) {
        return DataFormatUtil.formatStringToDouble(value);
    }

    /** 小数部分截去，空或非数字为 0 */
    public static int formatStringToInt(String value) {
        // Delegates to DataFormatUtil.formatStringToInt.
        return DataFormatUtil.formatStringToInt(value);
    }

    /**
     * 数量带单位：不足一万原样（去掉小数），一万以上以"万"、一亿以上以"亿"为单位保留两位小数
     */
    public static String formateDataWithQUnit(String value) {
        // formatString turns empty or non-numeric input into 0, which then prints through
        // formatDouble0.
        double number = formatString(value);
        double abs = Math.abs(number);
        // Thresholds compare the absolute value so negatives keep their sign: 123456789 gives
        // "1.23亿", -25000 gives "-2.50万", and 9999 falls to formatDouble0; HALF_UP rounds and
        // toPlainString avoids exponent notation.
        if (abs >= 100000000d) {
            return BigDecimal.valueOf(number / 100000000d).setScale(2, RoundingMode.HALF_UP).toPlainString() + "亿";
        } else if (abs >= 10000d) {
            return BigDecimal.valueOf(number / 10000d).setScale(2, RoundingMode.HALF_UP).toPlainString() + "万";
        }
        return formatDouble0(number);
    }

    /**
     * 隐藏银行卡号：只显示末四位，例如 "6222020200112233" 为 "**** 2233"；不足四位原样返回
     */
    public static String HideSomeData(String data) {
        // A card of exactly four characters is also returned unchanged, and null stays null.
        if (data == null || data.length() <= 4) {
            return data;
        }
        return "**** " + data.substring(data.length() - 4);
    }

    public static String getCurrentDate() {
        return formatDate(Calendar.getInstance());
    }

    public static String getYesterday() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls across months and years, so on the first of a month this yields the
        // previous month's last day.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return formatDate(calendar);
    }

    public static String getLastWeek() {
        Calendar calendar = Calendar.getInstance();
        // Seven days back, with the same month and year rollover.
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        return formatDate(calendar);
    }

    private static String formatDate(Calendar calendar) {
        // A new SimpleDateFormat per call, because that class is not thread-safe; Locale.CHINA
        // fixes the formatting locale.
        return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 由数字和字母组成的随机串
     */
    public static String getRandomStr(int length) {
        // 62 candidate characters; a length of 0 or less gives "".
        String chars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        Random random = new Random();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // Each character is drawn independently, so characters may repeat.
            builder.append(chars.charAt(random.nextInt(chars.length())));
        }
        return builder.toString();
    }

    public static void hideSystemKeyBoard(Activity activity) {
        if (activity == null) {
            return;
        }
        // hideSoftInputFromWindow needs a window token, so nothing is hidden when no view has
        // focus.
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * 输入框取得焦点，showSystemKeyboard 为 true 时弹出系统键盘
     */
    public static void showKeyBoard(Activity activity, EditText editText, boolean showSystemKeyboard) {
        if (activity == null || editText == null) {
            return;
        }
        // Focus is requested regardless of showSystemKeyboard; SHOW_IMPLICIT lets the system
        // decline to show the keyboard.
        editText.requestFocus();
        if (showSystemKeyboard) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    public static void showTechnologyDialog(Activity activity, int type, String userType) {
        // Delegates to the two-argument form.
        showTechnologyDialog(activity, type);
    }

    /**
     * 交易权限提示框：2、4 科创板，3 科创板存托凭证，5 创业板，6 创业板注册制，7 深市风险警示，8 沪市风险警示；
     * 可开通的权限点"开通权限"后请交易调度模块打开对应业务页面
     */
    public static void showTechnologyDialog(Activity activity, final int type) {
        if (activity == null) {
            return;
        }
        int contentRes;
        // Final so the anonymous listener below can capture it.
        final String event;
        // Types not listed, such as 0 or 1, return without showing a dialog.
        switch (type) {
            case 2:
            case 4:
                contentRes = R.string.tn_entrust_technology_innovation_permission_tip_content;
                event = "2";
                break;
            case 3:
                contentRes = R.string.tn_entrust_technology_innovation_cdr_permission_tip_content;
                // With no event, the dialog has a single confirm button, and onClickConfirm
                // returns without sending anything.
                event = null;
                break;
            case 5:
                contentRes = R.string.tn_entrust_technology_innovation_gem_permission_tip_content;
                // Types 5 and 6 share event "9", and 7 and 8 share "12"; they differ only in the
                // tip text.
                event = "9";
                break;
            case 6:
                contentRes = R.string.tn_entrust_technology_innovation_gem_reg_permission_tip_content;
                event = "9";
                break;
            case 7:
                contentRes = R.string.tn_entrust_risk_warning_sz_tip_content;
                event = "12";
                break;
            case 8:
                contentRes = R.string.tn_entrust_risk_warning_sh_tip_content;
                event = "12";
                break;
            default:
                return;
        }
        TradeMessageDialog dialog = new TradeMessageDialog(activity);
        dialog.setTitleVisibility(true);
        dialog.setTitleText("温馨提示");
        dialog.setContentText(contentRes);
        if (event != null) {
            dialog.setConfirmText("开通权限");
            dialog.setCancelVisibility(true);
        } else {
            dialog.setConfirmText("确定");
            dialog.setCancelVisibility(false);
        }
        dialog.setTitleColor(ContextCompat.getColor(activity, R.color.trade_black));
        dialog.setConfirmColor(ContextCompat.getColor(activity, R.color.trade_theme_color));
        dialog.setOnClickListener(new TradeBaseDialog.OnClickListener() {
            // Cancel adds no action of its own.
            @Override
            public void onClickCancel(TradeBaseDialog dialog) {
            }

            @Override
            public void onClickConfirm(TradeBaseDialog dialog) {
                if (event == null) {
                    return;
                }
                // The event is wrapped as {"event": value} and posted from "trade" to
                // "tradeDispatcher" with action 4 and message number "123".
                JSONObject param = new JSONObject();
                try {
                    param.put("event", event);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ModuleMessage message = new ModuleMessage();
                message.setFromModule("trade");
                message.setToModule("tradeDispatcher");
                message.setParam(param.toString());
                message.setAction(4);
                message.setMsgNo("123");
                ModuleManager.getInstance().sendModuleMessage(message);
            }
        });
        dialog.show();
    }
}
