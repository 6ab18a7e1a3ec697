/*
 * Reacts to two broadcasts whose action strings are built from the host package name: one
 * refreshes the user's optional-stock list and the other clears locally held user data. Both paths
 * report their outcome by sending a local ACTION_OPTIONAL_RESUME broadcast with an isSuccess flag,
 * and the clear path also tags it with actionType delete. Several steps are switched on by string
 * config values read through QuotationConfigUtils.getConfigValue. The Disposable array belongs to
 * each receiver instance: slot 0 holds the optional sync or delete subscription and slot 1 the
 * group cleanup. Each slot is disposed before it is replaced, and again by its own subscriber once
 * a result arrives.
 */
package com.jalvirex.android.quotation.receivers;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.DisposableUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.HqWidgetMsgSender;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.cache.TkHqWarnCache;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.CustomizeModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.OptionalModuleImpl;
import com.jalvirex.android.quotation.utils.bangsun.BSPermissionsHelper;
import com.jalvirex.android.quotation.utils.level2.HQLevel2Helper;

import org.reactivestreams.Publisher;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public class ActiveReceiver extends BroadcastReceiver {

    private Disposable[] disposables = new Disposable[2];

    @Override
    public void onReceive(Context context, Intent intent) {

        //同步删除/添加
        sync(context, intent);
    }

    /**
     * 自选股同步删除/添加
     */
    @SuppressLint("CheckResult")
    private void sync(Context context, Intent intent) {
        String IntentStr_syn;
        String IntentStr_del;
        // Prefixing the package name scopes both actions to this app: for a package p, the sync
        // action is p.action.stock.synchronous and the delete action adds .del to it.
        IntentStr_syn = context.getPackageName() + ".action.stock.synchronous";
        IntentStr_del = context.getPackageName() + ".action.stock.synchronous.del";

        if (IntentStr_syn.equals(intent.getAction())) {

            final Intent intentResume = new Intent("ACTION_OPTIONAL_RESUME");
            // Any earlier sync or delete still running in slot 0 is disposed first, so only the
            // newest request can broadcast a result.
            DisposableUtils.disposableClear(disposables[0]);
            disposables[0] = OptionalModuleImpl.getInstance().optionalSynQuery()
                    .observeOn(SchedulerProvider.getInstance().computation())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            intentResume.putExtra("isSuccess", aBoolean);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intentResume);
                            DisposableUtils.disposableClear(disposables[0]);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed query still broadcasts, with isSuccess false, so listeners
                            // hear back even when the sync fails.
                            intentResume.putExtra("isSuccess", false);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intentResume);
                            DisposableUtils.disposableClear(disposables[0]);
                        }
                    });

            // The Level2 flag is compared ignoring case, so TRUE also enables it, while the two
            // delete flags below need exactly lowercase true.
            if ("true".equalsIgnoreCase(QuotationConfigUtils.getConfigValue("IS_USE_LEVEL2_QUOTATION"))) {
                HQLevel2Helper.queryUserHSPermissions(context, new ICallBack() {
                    @Override
                    public void successCallBack(Object obj) {

                    }

                    @Override
                    public void failCallBack(String errorNo, String errorMsg) {

                    }
                });
            }
        } else if (IntentStr_del.equals(intent.getAction())) {
            TkHqWarnCache.getInstance().clearCache();
            // The in-memory warning cache and its persisted copy in preferences are both emptied,
            // so neither keeps the previous early-warning data.
            PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(), "TK_HQ_EARLY_WARN_DATA", "");
            if ("true".equalsIgnoreCase(QuotationConfigUtils.getConfigValue("IS_USE_LEVEL2_QUOTATION"))) {
                HQLevel2Helper.sendUnRegisterLevel2(context, new ICallBack() {
                    @Override
                    public void successCallBack(Object obj) {

                    }

                    @Override
                    public void failCallBack(String errorNo, String errorMsg) {

                    }
                });
            }
            //清除cookie
            cleanCRHLevel2WebCookie(context);
            //清除 BS 权限缓存
            BSPermissionsHelper.loginOut();
            if (detectionApplicationId()) {
                //清空自选股表
                final Intent intentResume = new Intent("ACTION_OPTIONAL_RESUME");
                DisposableUtils.disposableClear(disposables[0]);
                // firstElement takes only the first Boolean the delete emits. The broadcast adds
                // actionType delete so receivers can tell it apart from a sync result.
                disposables[0] = OptionalModuleImpl.getInstance().deleteOptionalAll(OptionalType.ALL)
                        .observeOn(SchedulerProvider.getInstance().io()).firstElement()
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                intentResume.putExtra("isSuccess", aBoolean);
                                intentResume.putExtra("actionType", "delete");
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intentResume);
                                DisposableUtils.disposableClear(disposables[0]);
                            }
                        });
            }

            if ("true".equals(QuotationConfigUtils.getConfigValue("IS_NEED_LO_DEL_GROUP_DB"))) {
                DisposableUtils.disposableClear(disposables[1]);
                // Every saved group is read and its optional rows are deleted group by group, and
                // only then are the group records removed through deleteAll; an empty group list
                // goes straight to deleteAll.
                disposables[1] = CustomizeModuleImpl.getInstance().query()
                        .observeOn(SchedulerProvider.getInstance().io())
                        .flatMap(new Function<List<CustomizeBean>, Publisher<Boolean>>() {
                            @Override
                            public Publisher<Boolean> apply(List<CustomizeBean> customizeBeans) throws Exception {
                                for (CustomizeBean mCustomizeBean : customizeBeans) {
                                    OptionalModuleImpl.getInstance().optionalDbDelete(OptionalType.ALL, mCustomizeBean.getCustomizeName());
                                }
                                return CustomizeModuleImpl.getInstance().deleteAll();
                            }
                        }).firstElement()
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                DisposableUtils.disposableClear(disposables[1]);
                            }
                        });
                // Called right after subscribing, so it is not ordered after the group deletion
                // above, which goes on running on the io scheduler.
                HqWidgetMsgSender.send_w009(
                        new CustomizeBean("\u6211\u7684\u81ea\u9009")
                );
            }
        }
    }

    /**
     * True only when IS_NEED_LO_DEL_DB is exactly lowercase true; a missing or other value skips
     * clearing the optional table.
     */
    private boolean detectionApplicationId() {
        return "true".equals(QuotationConfigUtils.getConfigValue("IS_NEED_LO_DEL_DB"));
    }

    private void cleanCRHLevel2WebCookie(Context ctx) {
        // createInstance runs first so the getInstance calls after it have an instance to return,
        // and all cookies are removed between startSync and sync.
        CookieSyncManager.createInstance(ctx);
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }
}
