/*
 * Carries out the actions behind a stock's menu entries: it records a click as an analytics event,
 * and it opens screens such as price alerts, smart watch settings, stock comparison, several web
 * pages and a quote settings page. Screen-opening methods build an Intent with the stock
 * identifiers as extras and start it from the framework's shared context, which need not be an
 * Activity, so each sets FLAG_ACTIVITY_NEW_TASK. The web-page methods share one recipe: a base
 * address read from ConfigManager under HQ_ZNTG_URL_HTTP, a page path, the stock fields as query
 * parameters, and a skin parameter chosen from the current skin preference. The alert screen first
 * routes through login when no login phone is known.
 */
package com.jalvirex.android.quotation.utils.handler;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.config.ConfigManager;
import com.jalvirex.android.aqf.actions.GlobalLoginSuccess;
import com.jalvirex.android.aqf.bean.MenuBean;
import com.jalvirex.android.aqf.interfaces.IMenuClickCallBack;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.utils.event.EventHelper;
import com.jalvirex.android.quotation.taskdetails.activitys.constract.activitys.StockContrastListActiivity;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.activity.EarlyWarnActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.others.TkHqWebLoadFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.setting.StockSettingFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.SmartWatchABEntranceFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.SmartWatchIndexSettingFragment;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.utils.SkinPreferencesUtils;

import java.util.Map;

/**
 * Holds no fields, so one instance can serve any number of calls. MenuClickCallBackImpl creates it
 * as its default target.
 */
public class MenuClickCallBackHandler implements IMenuClickCallBack {
    @Override
    public void callEventHelper(MenuBean menuBean, Map<String, String> mapParams, String stockMarket, String stockCode, String
            stockName, String stockType) {
        // A missing bean means nothing to report, so the click is dropped without recording.
        if (menuBean == null) {
            return;
        }
        // Both the object ID and the action ID must be present. If either is empty by VerifyUtils'
        // test, no event is sent and the map is never read.
        if (VerifyUtils.isEmptyStr(menuBean.getEvenObjectID()) || VerifyUtils.isEmptyStr(menuBean.getEvenActionID())) {
            return;
        }
        // The IDs are set on the shared EventHelper instance before any parameter is added, so
        // this call's event carries this bean's IDs.
        EventHelper mEventHelper = EventHelper.getInstance().setObjID(menuBean.getEvenObjectID())
                .setActionID(menuBean.getEvenActionID());
        // A null map is allowed and simply sends the event with no extra parameters. The stock
        // arguments are not added on their own; only what the map holds is attached.
        if (mapParams != null) {
            for (String key : mapParams.keySet()) {
                mEventHelper.addEventParamValue(key, mapParams.get(key));
            }
        }
        // The event is sent only after every map entry has been added.
        mEventHelper.putEvent(1);
    }

    @Override
    public void openDiagnose(MenuBean menuBean, String stockMarket, String stockCode, String stockName, String stockType) {
    }

    @Override
    public void openWarn(MenuBean menuBean, String stockMarket, String stockCode, String stockName, String stockType) {
        // A blank login phone is treated as not signed in. In that case the login flow is started,
        // and the alert screen opens only after login succeeds.
        if(TextUtils.isEmpty(TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone())){
            // The key and value are passed to the login flow as parallel single-element arrays.
            TransactionJumpHelper.getInstance().getExternalInteraction().toLogin(new String[]{"tk_hq_create_group_key"},new String[]{"tk_hq_early_warn"});
            // The lambda captures the stock arguments, so the screen opens for the stock that was
            // tapped even though it runs later. It releases the shared callback before starting
            // the screen, so the registration does not linger after its first success.
            GlobalLoginSuccess.getInstance().setLoginSuccessCallBack(() ->  {
                GlobalLoginSuccess.getInstance().releaseLoginSuccessCallBack();
                Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), EarlyWarnActivity.class);
                intent.putExtra("stockName", stockName);
                intent.putExtra("stockCode", stockCode);
                intent.putExtra("stockMarket", stockMarket);
                intent.putExtra("type", stockType);
                // EXCLUDE_FROM_RECENTS keeps the alert screen out of the recent-apps list. Note
                // that the stock type travels under the key type here, not stockType.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                JalvirexInitializer.getInstance().getContext().startActivity(intent);
            });
        }else{
            // Already signed in: this starts the same screen with the same extras as the callback
            // above, at once. Any change to the extras has to be made in both branches.
            Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), EarlyWarnActivity.class);
            intent.putExtra("stockName", stockName);
            intent.putExtra("stockCode", stockCode);
            intent.putExtra("stockMarket", stockMarket);
            intent.putExtra("type", stockType);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            JalvirexInitializer.getInstance().getContext().startActivity(intent);
        }
    }

    @Override
    public void openSmartWarn(MenuBean menuBean, String stockMarket, String stockCode, String stockName, String stockType) {
        // Indexes and other stocks open the same host activity with different fragments and
        // titles. An index gets the index reminder settings; anything else gets the smart watch
        // entrance. The extras are otherwise identical.
        if(StockTypeUtils.isIndex(stockType)){
            Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(),
                    OthersListShowInfoActivity.class);
            // The host activity receives the fragment by class name in fragmentPath, not as an
            // instance.
            intent.putExtra("fragmentPath", SmartWatchIndexSettingFragment.class.getName());
            intent.putExtra("title",
                    "指数提醒");
            intent.putExtra("isNeedRefresh", false);

            intent.putExtra("stockCode",stockCode);
            intent.putExtra("stockMarket",stockMarket);
            intent.putExtra("stockName",stockName);
            intent.putExtra("stockType",stockType);

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            JalvirexInitializer.getInstance().getContext().startActivity(intent);
        }else {
            Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(),
                    OthersListShowInfoActivity.class);
            intent.putExtra("fragmentPath", SmartWatchABEntranceFragment.class.getName());
            intent.putExtra("title",
                    "智能盯盘");
            intent.putExtra("isNeedRefresh", false);

            intent.putExtra("stockCode",stockCode);
            intent.putExtra("stockMarket",stockMarket);
            intent.putExtra("stockName",stockName);
            intent.putExtra("stockType",stockType);

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            JalvirexInitializer.getInstance().getContext().startActivity(intent);
        }
    }

    @Override
    public void openCMFB(MenuBean menuBean, String stockMarket, String stockCode, String stockName, String stockType) {

    }

    @Override
    public void openStockContrast(MenuBean menuBean, String stockMarket, String stockCode, String stockName, String stockType) {
        // Unlike the other screens, the extras here use snake_case keys such as stock_code, so
        // whatever reads this Intent has to use those exact keys.
        Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), StockContrastListActiivity.class);
        intent.putExtra("stock_code", stockCode);
        intent.putExtra("stock_name", stockName);
        intent.putExtra("stock_type", stockType);
        intent.putExtra("stock_market", stockMarket);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        JalvirexInitializer.getInstance().getContext().startActivity(intent);
    }

    @Override
    public void openXSKX(MenuBean menuBean, String stockMarket, String stockCode, String stockName, String stockType) {
        Intent mOthersListShowIntent = new Intent(JalvirexInitializer.getInstance().getContext(),
                OthersListShowInfoActivity.class);
        mOthersListShowIntent.putExtra("isShowTitle", true);
        mOthersListShowIntent.putExtra("isNeedRefresh", false);
        mOthersListShowIntent.putExtra("title",
                JalvirexInitializer.getInstance().getContext().getResources()
                        .getString(R.string.tk_hq_name_xskl));
        // Only the class name goes into the extra; the fragment instance made here is discarded.
        mOthersListShowIntent.putExtra("fragmentPath",
                TkHqWebLoadFragment.newInstance().getClass().getName());
        String netStr = SkinPreferencesUtils.getSkinKayName(JalvirexInitializer.getInstance().getContext());
        // Example: with base address B, code C, market M, type T and name N, this yields
        // B/xskx/similarKlineRes.html?code=C&market=M&type=T&name=N&need_head=false&need_search=false&need_gotohq=false,
        // and then a skin parameter is appended.
        String url = ConfigManager.getInstance().getAddressConfigBean("HQ_ZNTG_URL_HTTP")
                .getPriorityValue()
                + "/xskx/similarKlineRes.html?code="
                + stockCode + "&market=" + stockMarket
                + "&type=" + stockType + "&name="
                + stockName + "&need_head=false&need_search=false&need_gotohq=false";
        // Any skin name other than night, including null, yields skin=red, because equals is
        // called on the literal.
        if ("night".equals(netStr)) {
            url += "&skin=black";
        } else {
            url += "&skin=red";
        }
        mOthersListShowIntent.putExtra("webUrl", url);
        mOthersListShowIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JalvirexInitializer.getInstance().getContext()
                .startActivity(mOthersListShowIntent);
    }

    @Override
    public void openRZZJ(MenuBean menuBean, String stockMarket, String stockCode, String stockName, String stockType) {
        Intent mOthersListShowIntent = new Intent(JalvirexInitializer.getInstance().getContext(),
                OthersListShowInfoActivity.class);
        mOthersListShowIntent.putExtra("isShowTitle", true);
        mOthersListShowIntent.putExtra("isNeedRefresh", false);
        // The title appends the stock name after a hyphen, so a resource title X and name N give
        // X-N. A null name would show as the text null.
        mOthersListShowIntent.putExtra("title",
                (JalvirexInitializer.getInstance().getContext().getResources()
                        .getString(R.string.tk_hq_name_rzzj) + "-" + stockName));
        mOthersListShowIntent.putExtra("fragmentPath",
                TkHqWebLoadFragment.newInstance().getClass().getName());
        String netStr = SkinPreferencesUtils.getSkinKayName(JalvirexInitializer.getInstance().getContext());
        // Same recipe as the other web pages, using the rzrq/buyDetails.html path.
        String url = ConfigManager.getInstance().getAddressConfigBean("HQ_ZNTG_URL_HTTP")
                .getPriorityValue()
                + "/rzrq/buyDetails.html?code=" + stockCode + "&market="
                + stockMarket + "&type=" + stockType + "&name="
                + stockName + "&need_head=false&need_search=false&need_gotohq=false";
        if ("night".equals(netStr)) {
            url += "&skin=black";
        } else {
            url += "&skin=red";
        }
        mOthersListShowIntent.putExtra("webUrl", url);
        mOthersListShowIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JalvirexInitializer.getInstance().getContext()
                .startActivity(mOthersListShowIntent);
    }

    @Override
    public void openZNZG(MenuBean menuBean, String stockMarket, String stockCode, String stockName, String stockType) {
        Intent mOthersListShowIntent = new Intent(JalvirexInitializer.getInstance().getContext(),
                OthersListShowInfoActivity.class);
        mOthersListShowIntent.putExtra("isShowTitle", true);
        mOthersListShowIntent.putExtra("isNeedRefresh", false);
        mOthersListShowIntent.putExtra("title",
                (JalvirexInitializer.getInstance().getContext().getResources()
                        .getString(R.string.tk_hq_name_znzg)));
        mOthersListShowIntent.putExtra("fragmentPath",
                TkHqWebLoadFragment.newInstance().getClass().getName());
        String netStr = SkinPreferencesUtils.getSkinKayName(JalvirexInitializer.getInstance().getContext());
        // This page's query leaves out need_search, unlike the sibling pages, so the page receives
        // only the need_head and need_gotohq flags.
        String url = ConfigManager.getInstance().getAddressConfigBean("HQ_ZNTG_URL_HTTP")
                .getPriorityValue()
                + "/znzg/zgDetails.html?code=" + stockCode + "&market="
                + stockMarket + "&type=" + stockType + "&name="
                + stockName + "&need_head=false&need_gotohq=false";
        if ("night".equals(netStr)) {
            url += "&skin=black";
        } else {
            url += "&skin=red";
        }
        mOthersListShowIntent.putExtra("webUrl", url);
        mOthersListShowIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JalvirexInitializer.getInstance().getContext()
                .startActivity(mOthersListShowIntent);
    }

    @Override
    public void openLSHK(MenuBean menuBean, String stockMarket, String stockCode, String stockName, String stockType) {
        Intent mOthersListShowIntent = new Intent(JalvirexInitializer.getInstance().getContext(),
                OthersListShowInfoActivity.class);
        mOthersListShowIntent.putExtra("isShowTitle", true);
        mOthersListShowIntent.putExtra("isNeedRefresh", false);
        mOthersListShowIntent.putExtra("title",
                (JalvirexInitializer.getInstance().getContext().getResources()
                        .getString(R.string.tk_hq_name_lshk)));
        mOthersListShowIntent.putExtra("fragmentPath",
                TkHqWebLoadFragment.newInstance().getClass().getName());
        String netStr = SkinPreferencesUtils.getSkinKayName(JalvirexInitializer.getInstance().getContext());
        // Parameters and skin handling match the other web pages; only the path and the title
        // resource differ.
        String url = ConfigManager.getInstance().getAddressConfigBean("HQ_ZNTG_URL_HTTP")
                .getPriorityValue()
                + "/lshk/stockDetails.html?code="
                + stockCode + "&market=" + stockMarket + "&type="
                + stockType + "&name=" + stockName + "&need_head=false&need_search=false&need_gotohq=false";
        if ("night".equals(netStr)) {
            url += "&skin=black";
        } else {
            url += "&skin=red";
        }
        mOthersListShowIntent.putExtra("webUrl", url);
        mOthersListShowIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JalvirexInitializer.getInstance().getContext()
                .startActivity(mOthersListShowIntent);
    }

    @Override
    public void openStockDetailsSet(MenuBean pMenuBean, String code, String type, String stockType) {
        // Nothing is launched when the framework reports no current activity. The activity is used
        // only to build the Intent, while the start still goes through the framework context.
        Activity mActivity = JalvirexInitializer.getInstance().getCurActivity();
        if (mActivity != null) {
            Intent intent = new Intent(mActivity,
                    OthersListShowInfoActivity.class);
            intent.putExtra("fragmentPath", StockSettingFragment.class.getName());
            intent.putExtra("title",
                    "五档位置设置");
            intent.putExtra("isNeedRefresh", false);
            // The title bar is hidden here even though a title string is supplied, and no stock
            // extras are attached.
            intent.putExtra("isShowTitle", false);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            JalvirexInitializer.getInstance().getContext().startActivity(intent);
        }
    }

    @Override
    public void openEditClass(MenuBean pMenuBean, String code, String type, String stockName, String stockType) {

    }
}
