/*
 * Static Android helpers shared by the app: conversion between dp, sp and pixels, soft-keyboard
 * control, number and money formatting, URL host extraction, a small PNG file cache for bitmaps
 * keyed by URL, messages and broadcasts to other modules, and a top-activity check. No instance
 * state is held; each method works from its arguments or from framework singletons.
 * getPackageCache and setPackageCache build the same file path through convertUrlToFileName, so an
 * image saved for a URL is found again by that URL. isTopActivity delegates to the private
 * getTopActivity.
 */
package com.jalvirex.investdtzq.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.trade_bz.utils.LogUtil;
import com.jalvirex.fxc.open.base.common.TKOpenPluginManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URI;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.json.JSONObject;

/**
 * 工具类
 */
public class CommonUtils {
    /**
     * dip转pix
     *
     * @param context
     * @param dpValue
     * @return
     */
    public static int dip2px(Context context, float dpValue) {
        // Density is the pixels-per-dp factor, and adding 0.5 before the int cast rounds positive
        // values to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    public static int px2sp(Context context, float pxValue) {
        // scaledDensity also includes the user's font-size setting, so the same pixel count gives
        // fewer sp when large fonts are on: 42 px at scaledDensity 3.0 gives 14 + 0.5, cast to 14.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * pix转dip
     *
     * @param context
     * @param pxValue
     * @return
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dip2px with the same round-half-up step: 28 px at density 2.75 is about
        // 10.18, and adding 0.5 then truncating gives 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 隐藏系统键盘
     */
    public static void hideSystemKeyBoard(Activity activity) {
        // A null activity does nothing. The decor view's window token is used, so the keyboard
        // closes whichever child view holds focus.
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                View view = activity.getWindow().getDecorView();
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }


    /**
     * 把成交量换成xx万，xx亿
     *
     * @param numbler
     * @return
     */
    public static String getNumberConvert(String numbler) {
        String retStr;
        StringBuffer stringBuffer = new StringBuffer();
        BigDecimal b1 = new BigDecimal("10000");
        BigDecimal b2 = new BigDecimal("100000000");
        // The input must be a plain decimal string. Non-numeric text makes the BigDecimal
        // constructor throw NumberFormatException, and this method does not catch it.
        BigDecimal b3 = new BigDecimal(numbler);
        String formatNumStr = "";
        String nuit = "";
        // Below 10000 the number is echoed unchanged, including negatives and decimals, so
        // "9876.5" stays "9876.5".
        if (b3.compareTo(b1) == -1) {
            stringBuffer.append(b3.toString());
        } else if (b3.compareTo(b1) == 0 && b3.compareTo(b1) == 1 || b3.compareTo(b2) == -1) {
            formatNumStr = b3.divide(b1, 1, BigDecimal.ROUND_HALF_UP).toString();
            nuit = "万";
        } else if (b3.compareTo(b2) == 0 || b3.compareTo(b2) == 1) {
            formatNumStr = b3.divide(b2, 1, BigDecimal.ROUND_HALF_UP).toString();
            nuit = "亿";
        }
        if (!TextUtils.isEmpty(formatNumStr)) {
            int i = formatNumStr.indexOf(".");
            if (i == -1) {
                stringBuffer.append(formatNumStr).append(nuit);
            } else {
                // A zero tenths digit is dropped together with the point, so 100000 gives "10.0"
                // and becomes "10万". Any other kept decimal stays.
                if (!formatNumStr.substring(i + 1, i + 2).equals("0")) {
                    stringBuffer.append(formatNumStr.substring(0, i + 2)).append(nuit);
                } else {
                    stringBuffer.append(formatNumStr.substring(0, i)).append(nuit);
                }
            }
        }
        if (stringBuffer.length() == 0) {
            retStr = "0";
        } else {
            retStr = stringBuffer.toString();
        }

        return retStr;
    }

    /**
     * 格式化购买费用：每3位以逗号分隔+ 2位小数
     *
     * @param num
     * @return
     */
    public static String formatSplitComma2(String num) {
        if (num == null) {
            num = "";
        }
        String value = num;
        try {
            // The pattern groups thousands with commas and always prints exactly two decimals; the
            // formatter rounds half up.
            DecimalFormat df = new DecimalFormat(",##0.00");
            df.setRoundingMode(RoundingMode.HALF_UP);
            double number = Double.parseDouble(num);
            // The parsed value is multiplied by 100 before formatting, so "12.345" becomes 1234.5
            // and prints as "1,234.50".
            number = number * 100;
            value = df.format(number);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 获取异常信息
     *
     * @param e
     * @return
     */
    public static String getExceptionError(Exception e) {
        String error;
        StringWriter sw = null;
        PrintWriter pw = null;
        try {
            sw = new StringWriter();
            pw = new PrintWriter(sw);
            // The full stack trace, including any causes, is written into the in-memory
            // StringWriter.
            e.printStackTrace(pw);
            pw.flush();
            sw.flush();
        } finally {
            if (sw != null) {
                try {
                    sw.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (pw != null) {
                pw.close();
            }
        }
        // Reading after close still works, because closing a StringWriter has no effect on its
        // buffer.
        error = sw.toString();
        return error;
    }

    /**
     * 打开软键盘
     */
    public static void showKeyBoard(final Activity activity, final EditText editText) {
        // The edit text is made focusable and given focus first, so the delayed call below has a
        // focused view for the keyboard to attach to.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, normally the main thread. The keyboard is requested 100 ms later.
        Handler  mHandler = new Handler();
        mHandler.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }, 100);
    }

    /**
     * 发送广播给同步行情
     * 信达
     */
    public static void senSynchronusHq(Activity act, String phone) {
        // Sends an implicit broadcast with a fixed action and the phone number in the "phone"
        // extra. Any receiver registered for that action receives it.
        Intent quotationIntent = new Intent();
        quotationIntent.setAction("action.synchronous.stock.quotation.xinda");
        quotationIntent.putExtra("phone", phone);
        act.sendBroadcast(quotationIntent);
    }

    /**
     * 通过URL获取域名
     */
    public static String getHost(String url) {
        if (!StringUtils.startsWithIgnoreCase(url, "http://") && !StringUtils.startsWithIgnoreCase(url, "https://")) {
            url = "http://" + url;
        }
        String returnVal = "";
        try {
            URI uri = new URI(url);
            // Parse errors are swallowed and leave the empty string. URI.getHost can also return
            // null when it finds no host, and that null is what reaches the caller.
            returnVal = uri.getHost();
        } catch (Exception e) {
        }
        // An input that was only a page name, such as "index.html", becomes the host after the
        // prefix is added. Such results are rejected and "" is returned.
        if (StringUtils.endsWithIgnoreCase(returnVal, ".html") || StringUtils.endsWithIgnoreCase(returnVal, ".htm")) {
            return "";
        } else {
            return returnVal;
        }
    }

    /**
     * 公共基础模块二级功能直接访问交易模块某个功能的入口
     *
     * @param jsonObject
     */
    public static void sendTradeMessage(String msgNo, JSONObject jsonObject) {
        // A null payload is sent as an empty JSON object instead of failing.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        ModuleMessage moduleMessage = new ModuleMessage();
        // The message goes from the "home" module to the "tradeDispatcher" module with the
        // caller's message number. The payload is sent as the JSON's string form.
        moduleMessage.setAction(4);
        moduleMessage.setToModule("tradeDispatcher");
        moduleMessage.setMsgNo(msgNo);
        moduleMessage.setFromModule("home");
        moduleMessage.setParam(jsonObject.toString());
        ModuleManager.getInstance().sendModuleMessage(moduleMessage);
    }

    /**
     * 获取缓存
     */
    public static Bitmap getPackageCache(Context context, String url) {
        //获取当前程序的存储路径
        String mPath = context.getFilesDir() + "home/";
        // Only the URL's last path segment names the file, so two URLs that end in the same name
        // share one cache file.
        mPath = mPath + convertUrlToFileName(url);
        File mFile = new File(mPath);
        if (mFile.exists()) {
            // A file that exists but cannot be decoded is deleted, so the next call misses and the
            // image can be cached again.
            Bitmap mBitmap = BitmapFactory.decodeFile(mPath);
            if (mBitmap != null) {
                return mBitmap;
            } else {
                mFile.delete();
            }
        }
        return null;
    }

    /**
     * 缓存文件
     *
     * @param context
     * @param bm
     * @param url
     */
    public static void setPackageCache(Context context, Bitmap bm, String url) {
        String filename = convertUrlToFileName(url);
        //获取当前程序的存储路径
        String mPath = context.getFilesDir() + "home/";
        try {
            File mFile = new File(mPath + filename);
            // The cache directory is created on first use.
            if (!mFile.getParentFile().exists()) {
                mFile.getParentFile().mkdirs();
            }
            // Failures are only logged, so the caller cannot tell whether the image was saved.
            FileOutputStream fos = new FileOutputStream(mFile);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless and ignores the quality argument. The whole image is encoded into
            // memory and then written in one call, replacing any earlier file of that name.
            bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
            fos.write(stream.toByteArray());
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            //除去报错
            LogUtil.printLog("e", "FileNotFoundException");
        } catch (IOException e) {
            //除去报错
            LogUtil.printLog("e", "IOException");
        }
    }

    /**
     * 转换url为本地文件路径
     *
     * @param imageUrl
     * @return
     */
    public static String convertUrlToFileName(String imageUrl) {
        // lastIndexOf keeps the slash, so "img/logo.png" yields "/logo.png". A string with no
        // slash is returned whole.
        int fileNameStartPos = imageUrl.lastIndexOf('/');
        if (fileNameStartPos < 0) {
            fileNameStartPos = 0;
        }
        return imageUrl.substring(fileNameStartPos);
    }

    public static String getCurrentDate(Long timer) {
        // Only the month and day are kept, joined by a vertical bar, in the default time zone:
        // month 3, day 7 formats as "03|07". A null timer throws when it is unboxed.
        SimpleDateFormat formatter = new SimpleDateFormat("MM|dd");
        Date curDate = new Date(timer);
        String formattedDate = formatter.format(curDate);
        return formattedDate;

    }

    public static void jumpOpen() {
        // Opens the account-opening plugin on the framework's current activity. It passes the open
        // URL and puts the active login phone under "phone".
        final String url = AppUrlUtils.getOpenUrl();
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("phone", TKLogin.getInstance().getActivePhone());
        TKOpenPluginManager.start(JalvirexInitializer.getInstance().getCurActivity(), url, "fxcAccountInfo", hashMap);
    }

    /**
     * 指定类名和activity相比较，判断其是否在栈顶
     *
     * @param activityClassName
     * @return
     */
    public static boolean isTopActivity(String activityClassName) {
        boolean isTop = false;
        // An empty or null name is never on top. Otherwise the match uses the full class name, so
        // a simple class name never matches.
        if (TextUtils.isEmpty(activityClassName)) {
            return isTop;
        }
        String topActivityName = getTopActivity();
        if (activityClassName.equals(topActivityName)) {
            isTop = true;
        }
        return isTop;
    }


    /**
     * 得到栈顶activity的类名
     *
     * @return
     */
    private static String getTopActivity() {
        String className = null;
        ActivityManager am = (ActivityManager) JalvirexInitializer.getInstance().getContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is requested, and the class name of its top activity is
        // returned. A null list leaves the result null, which isTopActivity treats as not on top.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        if (null != runningTaskInfos) {
            ComponentName componentName = runningTaskInfos.get(0).topActivity;
            className = componentName.getClassName();
        }
        return className;
    }


}
