/*
 * Decides whether a once-a-day reminder dialog may show for a trading account, and shows it.
 * Per-account state lives in DatabaseStorage as a JSON DialogInfo keyed by the account string. The
 * record holds the last shown date, the account and an on/off switch. recordDialogInfo stamps
 * today's date, saveStatusByAccount changes the switch, and allowDialogShow reads both to gate the
 * subscribe dialog in showDialog. showDialog itself writes nothing, so the same-day check only
 * blocks a second dialog once a caller has called recordDialogInfo.
 */
package com.jalvirex.android.trade_bz.utils;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.IntDef;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import com.android.thinkive.framework.storage.DatabaseStorage;
import com.android.jalvirex.framework.util.JsonParseUtil;
import com.jalvirex.android.trade_bz.a_stock.activity.CommonWebViewActivity;
import com.jalvirex.android.trade_bz.a_stock.bean.DialogInfo;
import com.jalvirex.android.trade_bz.a_stock.bean.InquiryRemind;
import com.jalvirex.android.trade_bz.dialog.InquiryRemindDialog;
import com.jalvirex.android.trade_bz.dialog.NewStockRemindDialog;
import com.jalvirex.android.trade_login.TradeLogin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * @Description 弹框管理类
 */
public class DialogManager {

    /**
     * Holder idiom: the JVM initializes Holder, and so builds the single instance, only on the
     * first call here.
     */
    public static DialogManager getInstance() {
        return Holder.INSTANCE;
    }

    private static final class Holder {
        private static final DialogManager INSTANCE = new DialogManager();
    }

    /**
     * 更新记录信息
     *
     * @param mContext
     * @param account
     * @param expire
     */
    public void recordDialogInfo(Context mContext, String account, boolean expire) {
        DatabaseStorage memoryStorage = new DatabaseStorage(mContext);// 持久化存储类
        try {
            // Replaces the account's whole stored record with today's date and the given flag, so
            // any earlier stored value is lost.
            DialogInfo dialogInfo = new DialogInfo(dateFormat(System.currentTimeMillis()), account, expire);
            String json = JsonParseUtil.beanToJson(dialogInfo);
            memoryStorage.saveData(account, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否允许弹框
     *
     * @return
     */
    public boolean allowDialogShow(Context mContext, String account) {
        // Starts as true, so if storage or parsing throws, the dialog is allowed rather than
        // suppressed.
        boolean isAllowShow = true;
        try {
            DatabaseStorage memoryStorage = new DatabaseStorage(mContext);// 持久化存储类
            String lastLoginInfo = memoryStorage.loadData(account);
            DialogInfo info = null;
            if (!TextUtils.isEmpty(lastLoginInfo)) {
                info = JsonParseUtil.parseJsonToObject(lastLoginInfo, DialogInfo.class);
            }
            String lastTime = info == null ? "" : info.getLastTime();
            // Both dates come from dateFormat's day string, so a record stamped this morning
            // equals a check made this evening and blocks it; a missing record gives an empty
            // lastTime, which the date test skips.
            String curTime = dateFormat(System.currentTimeMillis());
            Log.i("zzz", "上次记录日期：" + lastTime + "本次日期：" + curTime);
            Log.i("zzz", "开关状态：" + (info == null ? true : info.isOpen()));
            // 上次信息不为空且(开关关闭或账号不一致)，或当天已记录过，则不弹框
            if ((info != null && (!info.isOpen() || !account.equals(info.getAccount())))
                    || (!TextUtils.isEmpty(lastTime) && curTime.equals(lastTime))) {
                isAllowShow = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isAllowShow;
    }

    /**
     * 根据账号获取开关状态
     *
     * @param mContext
     * @param account
     * @return
     */
    public boolean readStatusByAccount(Context mContext, String account) {
        DatabaseStorage memoryStorage = new DatabaseStorage(mContext);// 持久化存储类
        String lastLoginInfo = memoryStorage.loadData(account);
        DialogInfo info = null;
        if (!TextUtils.isEmpty(lastLoginInfo)) {
            info = JsonParseUtil.parseJsonToObject(lastLoginInfo, DialogInfo.class);
        }
        // A missing or empty record counts as switched on, and only a stored record with the
        // switch off returns false. Unlike the other methods, a storage or parse exception here
        // reaches the caller.
        return info == null || info.isOpen();
    }

    /**
     * 根据账号存储开关状态
     *
     * @param mContext
     * @param account
     * @param status
     */
    public void saveStatusByAccount(Context mContext, String account, boolean status) {
        DatabaseStorage memoryStorage = new DatabaseStorage(mContext);// 持久化存储类
        String lastLoginInfo = memoryStorage.loadData(account);
        try {
            DialogInfo info = null;
            // An existing record keeps its lastTime and only its switch changes. A new record gets
            // an empty lastTime, so allowDialogShow's same-day check still passes that day.
            if (!TextUtils.isEmpty(lastLoginInfo)) {
                info = JsonParseUtil.parseJsonToObject(lastLoginInfo, DialogInfo.class);
                info.setOpen(status);
                String json = JsonParseUtil.beanToJson(info);
                memoryStorage.saveData(account, json);
            } else {
                DialogInfo dialogInfo = new DialogInfo("", account, status);
                String json = JsonParseUtil.beanToJson(dialogInfo);
                memoryStorage.saveData(account, json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String dateFormat(long timeStamp) {
        // Day-granularity text in the device's default time zone, so every time within one
        // calendar day maps to the same string.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(timeStamp);
        return format.format(date);
    }

    /**
     * Source retention makes this a lint-only limit on showDialog's type; nothing checks it at run
     * time, and any other int matches neither branch and shows nothing.
     */
    @IntDef({DialogType.INQUIRY, DialogType.SUBSCRIBE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DialogType {
        int INQUIRY = 0;//询价
        int SUBSCRIBE = 1;//申购
    }

    /**
     * 显示弹框
     *
     * @param type
     */
    public void showDialog(FragmentActivity mActivity,@DialogType int type, List<InquiryRemind> inquiryReminds) {
        // Inquiry reminders show at once, with no per-day or switch check; only the subscribe
        // branch consults allowDialogShow.
        if (DialogType.INQUIRY == type) {
            InquiryRemindDialog dialog = new InquiryRemindDialog(mActivity, inquiryReminds);
            dialog.show();
        } else if (DialogType.SUBSCRIBE == type) {
            // The gate is keyed by the fund_account of the account info returned for "A". That key
            // must match the one passed to recordDialogInfo and saveStatusByAccount.
            String account = TradeLogin.getTradeLoginAction().getAccountInfo("A").optString("fund_account");
            boolean showDialog = DialogManager.getInstance().allowDialogShow(mActivity, account);
            if (mActivity != null && showDialog) {
                NewStockRemindDialog dialog = new NewStockRemindDialog();
                dialog.setDateList(inquiryReminds)
                        .setOnConfirmClickListener(new NewStockRemindDialog.OnConfirmClickListener() {
                            @Override
                            public void onClickConfirm(int position) {
                                Intent intent = new Intent(mActivity, CommonWebViewActivity.class);
                                intent.putExtra("webViewName", "ST_Subscribe");
                                intent.putExtra("params", "");
                                // Position 0 sends funcModule "20"; any other position sends "21".
                                intent.putExtra("funcModule", position == 0 ? "20" : "21");
                                intent.putExtra("h5_url", AddressUtils.getStockTransferUrl());
                                mActivity.startActivity(intent);
                            }
                        });
                // commitAllowingStateLoss lets the dialog be added even after the activity has
                // saved its state, where a plain commit would throw.
                mActivity.getSupportFragmentManager()
                        .beginTransaction()
                        .add(dialog, "ST_SUB_DIALOG")
                        .commitAllowingStateLoss();


            } else {
                Log.i("zzz", "不允许弹框");
            }
        }

    }
}
