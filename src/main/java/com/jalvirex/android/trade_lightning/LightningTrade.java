/*
 * Process-wide singleton that opens and tracks the lightning-trade popups: an entrust popup for
 * buy and sell, two revocation variants, and a today-entrust popup. showLightning maps a URI path
 * to one of them after a 200 ms delay on the framework handler. The other methods close the
 * popups, push quote updates into the entrust popup, and report multi-account support. The four
 * popup fields hold whichever popups were created, and each method nulls a field once its popup is
 * closed.
 */
package com.jalvirex.android.trade_lightning;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.config.TradeConfigurationEntry;
import com.jalvirex.android.trade_lightning.config.LightningConfigurationHelper;
import com.jalvirex.android.trade_lightning.module.normal.PageType;
import com.jalvirex.android.trade_lightning.module.normal.entrust.EntrustPop;
import com.jalvirex.android.trade_lightning.module.normal.revocation.RevocationPop;
import com.jalvirex.android.trade_lightning.module.normal.today.TodayEntrustPop;
import com.jalvirex.android.trade_lightning.module.normal.xdrevocation.XDRevocationEntrustPop;
import com.jalvirex.android.trade_login.TradeLogin;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LightningTrade {

    private LightningTrade() {

    }

    public static LightningTrade getInstance() {
        return Holder.INSTANCE;
    }

    private static final class Holder {
        private static final LightningTrade INSTANCE = new LightningTrade();
    }

    /**
     * Read once when the singleton is built. isSupportMultiAccount reads its "page" section.
     */
    private final Map<String, TradeConfigurationEntry> mLightningConfig = TradeConfigManager.getInstance().getConfigurationsByXmlFileId("lightning");

    /**
     * Kept across buy and sell requests, so a request that comes while it is showing updates it
     * instead of opening another.
     */
    private EntrustPop curEntrustPop;

    private RevocationPop mRevocationPop;

    private TodayEntrustPop mTodayEntrustPop;

    private XDRevocationEntrustPop mXdRevocationEntrustPop;

    public void showLightning(final Uri uri, final Bundle argument) {
        // The body runs 200 ms later, so popup state is read at that time, not at call time.
        JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String path = uri.getPath();
                PageType beginType = null;

                // Only revocation and today popups are closed before routing. An open entrust
                // popup is left for startEntrust to reuse.
                if (mRevocationPop != null && mRevocationPop.isShowing()) {
                    mRevocationPop.dismiss();
                    mRevocationPop = null;
                }
                if (mXdRevocationEntrustPop != null && mXdRevocationEntrustPop.isShowing()) {
                    mXdRevocationEntrustPop.dismiss();
                    mXdRevocationEntrustPop = null;
                }
                if (mTodayEntrustPop != null && mTodayEntrustPop.isShowing()) {
                    mTodayEntrustPop.dismiss();
                    mTodayEntrustPop = null;
                }
                // path must be non-null, since a switch on a null String throws
                // NullPointerException.
                switch (path) {
                    case "/trade_lightning/buy":
                        beginType = PageType.PAGE_BUY;
                        break;
                    case "/trade_lightning/sell":
                        beginType = PageType.PAGE_SELL;
                        break;
                    case "/trade_lightning/revocation":
                        String xdRevocation = LightningConfigurationHelper.getInstance().getConfigValue("page", "revocation");
                        // Any value other than "1", including null, selects RevocationPop.
                        if ("1".equals(xdRevocation)) {
                            mXdRevocationEntrustPop = new XDRevocationEntrustPop();
                            mXdRevocationEntrustPop.show();
                        } else {
                            mRevocationPop = new RevocationPop();
                            mRevocationPop.show();
                        }
                        // The revocation and today routes return here, and only buy and sell reach
                        // startEntrust. Unknown paths leave beginType null and do nothing.
                        return;
                    case "/trade_lightning/query/todayentrust": //今日委托
                        mTodayEntrustPop = new TodayEntrustPop();
                        mTodayEntrustPop.show();
                        return;
                    default:
                        break;
                }
                if (beginType != null) {
                    startEntrust(argument, beginType);
                }
            }
        }, 200);
    }

    /**
     * 开始委托
     *
     * @param argument  委托参数
     * @param beginType 委托类型  买入、卖出
     */
    private void startEntrust(Bundle argument, PageType beginType) {
        // A popup that exists but is no longer showing is replaced by a new one tied to the
        // current activity. One that is showing only gets the new argument and updateData, and
        // setPageType is not called on it.
        if (curEntrustPop == null || !curEntrustPop.isShowing()) {
            curEntrustPop = new EntrustPop(getActivity());
            curEntrustPop.setArgument(argument);
            curEntrustPop.setPageType(beginType);
            curEntrustPop.show();
        } else {
            curEntrustPop.setArgument(argument);
            curEntrustPop.updateData();
        }
    }

    /**
     * @return true:存在lightning的Pop并已尝试关闭, false:无Pop
     */
    public boolean releaseLightningPop() {
        // Acts only on the first non-null popup, in this fixed order. A field is cleared only when
        // its close method returns true, so a later call can retry. true is returned whenever a
        // popup object existed, even if closing returned false.
        if (curEntrustPop != null) {
            if (curEntrustPop.closeEntrustPop()) {
                curEntrustPop = null;
            }
            return true;
        } else if (mRevocationPop != null) {
            if (mRevocationPop.closeRevocationPop()) {
                mRevocationPop = null;
            }
            return true;
        } else if (mTodayEntrustPop != null) {
            if (mTodayEntrustPop.closeTodayEntrustPop()) {
                mTodayEntrustPop = null;
            }
            return true;
        } else if (mXdRevocationEntrustPop != null) {
            if (mXdRevocationEntrustPop.closeXDRevocationPop()) {
                mXdRevocationEntrustPop = null;
            }
            return true;
        }
        return false;
    }

    /**
     * 删除lightning的pop
     */
    public void closeLightningPop() {
        // Unlike releaseLightningPop, this handles every popup, but only those currently showing.
        // A popup that exists but is hidden keeps its field.
        if (curEntrustPop != null && curEntrustPop.isShowing()) {
            curEntrustPop.dismiss();
            curEntrustPop.release();
            curEntrustPop = null;
        }
        if (mRevocationPop != null && mRevocationPop.isShowing()) {
            mRevocationPop.dismiss();
            mRevocationPop.release();
            mRevocationPop = null;
        }
        if (mTodayEntrustPop != null && mTodayEntrustPop.isShowing()) {
            mTodayEntrustPop.dismiss();
            mTodayEntrustPop.release();
            mTodayEntrustPop = null;
        }
        if (mXdRevocationEntrustPop != null && mXdRevocationEntrustPop.isShowing()) {
            mXdRevocationEntrustPop.dismiss();
            mXdRevocationEntrustPop.release();
            mXdRevocationEntrustPop = null;
        }
    }

    /**
     * 更新五档
     *
     * @param wudangParams 五档参数
     * @return true:委托Pop正在显示, false:委托Pop未显示
     */
    public boolean updateLightningWudang(String wudangParams) {
        // The result depends only on whether the entrust popup is showing, not on whether the
        // params parse. With the popup showing, "" returns true and forwards nothing.
        boolean ret = false;
        if (curEntrustPop != null && curEntrustPop.isShowing()) {
            ret = true;
            if (!TextUtils.isEmpty(wudangParams)) {
                try {
                    JSONObject param = new JSONObject(wudangParams);
                    curEntrustPop.updateEntrustInfo(param, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    /**
     * Held weakly so a waiting activity can still be garbage-collected.
     */
    private WeakReference<Activity> waitLoginActivity;

    public void setWaitLoginActivity(Activity activity) {
        waitLoginActivity = new WeakReference<>(activity);
    }

    /**
     * Works once: the stored activity is consumed and cleared on first read. Later calls, or a
     * collected reference, fall back to the framework's current activity.
     */
    private Activity getActivity() {
        Activity activity = null;
        if (waitLoginActivity != null) {
            activity = waitLoginActivity.get();
            waitLoginActivity.clear();
            waitLoginActivity = null;
        }
        if (activity == null) {
            activity = JalvirexInitializer.getInstance().getCurActivity();
        }

        return activity;
    }

    public boolean isSupportMultiAccount() {
        boolean isSupportMultiAccount = true;
        try {
            // A missing section or item throws inside the try and leaves the default true. Only
            // the exact value "false" disables support.
            String config = mLightningConfig.get("page").getItem("multiAccount").getValue();
            isSupportMultiAccount = !"false".equals(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both checks must pass. For example, a config of "true" with getSupportMultiAccount()
        // returning 0 gives false.
        return isSupportMultiAccount && 1 == TradeConfigManager.getInstance().getItemConfig().getSupportMultiAccount();
    }

    public void switchAccount(String loginType) {
        // Delegates to the login action, passing loginType as the second argument.
        TradeLogin.getTradeLoginAction().login("1", loginType, "", null);
    }
}
