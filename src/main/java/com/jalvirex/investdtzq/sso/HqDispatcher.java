/*
 * Routes incoming app and module messages for the quotation screens to the matching jump, query,
 * dialog or settings action. The single instance registers itself with ModuleManager under
 * MODULE_NAME when it is first built, so calls to onMessageReceive and onModuleMessage arrive
 * here. Both handlers read a JSON payload, switch on a message code, and mostly forward the raw
 * payload string to the external-call object from TransactionJumpHelper. The lazily created
 * TkQuotationFragment is kept in a field and passed to the option-stock and quote jumps and to
 * skin changes, so it may be null if it was never requested or was released. Some handlers store
 * state in preferences or QuotationConfigUtils, and the settings query in message 233 reads that
 * state back.
 */
package com.jalvirex.investdtzq.sso;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.module.IModule;
import com.android.thinkive.framework.module.ModuleCallback;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.actions.GlobalLoginSuccess;
import com.jalvirex.android.aqf.bean.QuotationListOthersBean;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.HqWidgetMsgSender;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.GlobalIndexListFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.HKListFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.ListMoreFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.TkQuotationFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.TkQuotationFragmentController;
import com.jalvirex.android.quotation.taskdetails.fragments.setting.ColorSettingFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.setting.RefreshSettingFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.setting.StockSettingFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.setting.StockSettingKlineStyleFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.setting.StockSettingWDFragment;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;
import com.jalvirex.android.quotation.utils.agent.HQModuleProxy;
import com.jalvirex.android.quotation.utils.agent.OptionalAgent;
import com.jalvirex.android.quotation.utils.bangsun.BSPermissionsHelper;
import com.jalvirex.investdtzq.R;
import com.jalvirex.skin.content.res.SkinCompatResources;
import com.jalvirex.skin.utils.SkinPreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class HqDispatcher implements IModule {
    public static final String MODULE_NAME = "hqDispatcher";

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance to another thread.
     */
    private static volatile HqDispatcher hqAgentModule = null;

    /**
     * Private because construction registers the module. A second instance would register a second
     * handler under the same name.
     */
    private HqDispatcher() {
        ModuleManager.getInstance().registerModule(this, MODULE_NAME);
        HQModuleProxy.regProxy("hq");
    }

    /**
     * The first check skips the lock once the instance exists. The second check, inside the lock,
     * stops two threads that both saw null from each building one.
     */
    public static HqDispatcher getInstance() {
        if (hqAgentModule == null) {
            synchronized (HqDispatcher.class){
                if (hqAgentModule == null) {
                    hqAgentModule = new HqDispatcher();
                }
            }
        }
        return hqAgentModule;
    }

    /**
     * Shared by getQuotationFragment, releaseQuotationFragment and the message handlers. The
     * handlers never create it, so they get null until getQuotationFragment has been called.
     */
    private TkQuotationFragment quotationFragment = null;

    /**
     * 释放持有的TkQuotationFragment
     **/
    public HqDispatcher releaseQuotationFragment() {
        // After release, handlers pass null to the jump methods, and message 228 only stores the
        // skin choice without applying it. The next getQuotationFragment call builds a new
        // fragment.
        this.quotationFragment = null;
        // Returns this so the release can be chained, for example with getQuotationFragment to
        // swap in a fresh fragment.
        return this;
    }

    /**
     * 获取TkQuotationFragment,不存在时创建
     **/
    public TkQuotationFragment getQuotationFragment() {
        // Not synchronized, so it relies on being called from one thread at a time.
        if (quotationFragment == null) {
            quotationFragment = TkQuotationFragment.newInstance();
        }
        return quotationFragment;
    }

    /**
     * @param msg 消息
     * @return 处理结果消息,未处理时为null
     */
    @Override
    public String onMessageReceive(AppMessage msg) {
        // Stays null for 60259 and for unknown codes, so only 60105 and 60109 send a built return
        // message back.
        String result = null;
        int controlCode = msg.getMsgId();
        JSONObject jsonObject = msg.getContent();
        jsonObject.has("params");
        switch (controlCode) {
            case 60105:
                // The whole content object, not just a params field, is passed on as a JSON
                // string.
                TransactionJumpHelper.getInstance().getExternalCall().OpenDetails(jsonObject.toString());
                // The return is built with code 0 and no extra data, right after the jump is
                // issued. It does not wait for the jump to finish.
                result = MessageManager.getInstance(JalvirexInitializer.getInstance().getContext()
                ).buildMessageReturn(
                        0,
                        null, null);
                break;
            case 60109:
                TransactionJumpHelper.getInstance().getExternalCall().openNewStockCalendar(jsonObject.toString());
                result = MessageManager.getInstance(JalvirexInitializer.getInstance().getContext()
                ).buildMessageReturn(
                        0,
                        null, null);
                break;
            case 60259:
                // toPage "0" opens the option-stock module, "1" opens the quotes module, and
                // "NewShareDateList" (any letter case) opens the new-stock calendar. A missing or
                // other value does nothing.
                if (jsonObject.has("toPage")) {
                    if (jsonObject.optString("toPage").equals("0")) {
                        TransactionJumpHelper.getInstance().getExternalCall().jumpOptionStockModule(jsonObject.toString(), quotationFragment);
                    } else if (jsonObject.optString("toPage").equals("1")) {
                        TransactionJumpHelper.getInstance().getExternalCall().jumpQuotesModule(jsonObject.toString(), quotationFragment);
                    } else if (jsonObject.optString("toPage").equalsIgnoreCase("NewShareDateList")) {
                        TransactionJumpHelper.getInstance().getExternalCall().openNewStockCalendar(jsonObject.toString());
                    }
                }
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Parses the parameter string once into paramObj for the cases that read fields, while most
     * cases forward the original string unchanged.
     */
    @Override
    public void onModuleMessage(ModuleMessage moduleMessage) {
        String paramStr = moduleMessage.getParam();
        JSONObject paramObj;
        try {
            paramObj = new JSONObject(paramStr);
        } catch (Exception e) {
            // On a parse failure an empty object is used, so later optString and optInt calls
            // return their defaults instead of throwing. For example, a malformed payload in 224
            // yields type "0".
            paramObj = new JSONObject();
        }
        switch (moduleMessage.getMsgNo()) {

            case "201":
                TransactionJumpHelper.getInstance().getExternalCall().OpenDetails(paramStr);
                break;
            case "202":
                TransactionJumpHelper.getInstance().getExternalCall().addOptional(paramStr);
                break;
            case "203":
                TransactionJumpHelper.getInstance().getExternalCall().deleteOptional(paramStr);
                break;
            case "204":
                // First tells the home module, with message 003, that this module is the active
                // one. The jump still runs if sending that message throws.
                try {
                    ModuleMessage message = new ModuleMessage();
                    message.setAction(1);
                    message.setMsgNo("003");
                    message.setToModule("home");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("module", MODULE_NAME);
                    message.setParam(jsonObject.toString());
                    ModuleManager.getInstance().sendModuleMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // When isOnlyChange is "1", only the home notice is sent and no page is opened.
                if (!"1".equals(paramObj.optString("isOnlyChange")))
                    TransactionJumpHelper.getInstance().getExternalCall().jumpOptionStockModule(paramStr, quotationFragment);
                break;
            case "205":
                // Same home notice as 204, followed by the quotes-module jump unless isOnlyChange
                // is "1".
                try {
                    ModuleMessage message = new ModuleMessage();
                    message.setAction(1);
                    message.setMsgNo("003");
                    message.setToModule("home");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("module", MODULE_NAME);
                    message.setParam(jsonObject.toString());
                    ModuleManager.getInstance().sendModuleMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!"1".equals(paramObj.optString("isOnlyChange")))
                    TransactionJumpHelper.getInstance().getExternalCall().jumpQuotesModule(paramStr, quotationFragment);
                break;
            case "206":
                // The caller's callback goes along with the payload, so the result goes straight
                // to the caller and not through this method.
                TransactionJumpHelper.getInstance().getExternalCall().getOptionalStock(moduleMessage.getModuleCallback(), paramStr);
                break;
            case "207":
                TransactionJumpHelper.getInstance().getExternalCall().openSearchView(paramStr);
                break;
            case "208":
                TransactionJumpHelper.getInstance().getExternalCall().getSearchList(moduleMessage.getModuleCallback(), paramStr);
                break;
            case "209":
                try {
                    // Only the stocks array is forwarded. If it is missing, optJSONArray returns
                    // null and the NullPointerException is caught, so the callback is never
                    // called.
                    TransactionJumpHelper.getInstance().getExternalCall().queryStockData(moduleMessage.getModuleCallback(),
                            ((new JSONObject(paramStr)).optJSONArray("stocks").toString()));
                } catch (JSONException | NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case "210":
                TransactionJumpHelper.getInstance().getExternalCall().openOptionalStockInformation(paramStr);
                break;
            case "211":
                TransactionJumpHelper.getInstance().getExternalCall().openNewStockCalendar(paramStr);
                break;
            case "212":
                TransactionJumpHelper.getInstance().getExternalCall().openLargeTransactions(paramStr);
                break;
            case "213":
                TransactionJumpHelper.getInstance().getExternalCall().openMainPositions(paramStr);
                break;
            case "214":
                TransactionJumpHelper.getInstance().getExternalCall().openTwoFinancialScale(paramStr);
                break;
            case "215":
                TransactionJumpHelper.getInstance().getExternalCall().openRestricted(paramStr);
                break;
            case "216":
                TransactionJumpHelper.getInstance().getExternalCall().openAHSharePrice(paramStr);
                break;
            case "217":
                TransactionJumpHelper.getInstance().getExternalCall().openNewShares(paramStr);
                break;
            case "218":
                // Defaults are a ListMoreFragment page. Types 0 and 1 replace the class with their
                // own fragment and turn the list-more flag off.
                QuotationListOthersBean bean = new QuotationListOthersBean();
                bean.setClassPath(ListMoreFragment.class.getName());
                bean.setUseListMoreFragment(true);
                // An unknown or missing type still opens the list, with only the defaults set
                // above.
                switch (paramObj.optString("type")) {
                    case "2":
                        bean.setDescription("重要指数");
                        bean.setParamType("110");
                        bean.setType("3001");
                        break;
                    case "0":
                        bean.setName("港股");
                        bean.setClassPath(HKListFragment.class.getName());
                        bean.setDescription("港股");
                        bean.setUseListMoreFragment(false);
                        break;
                    case "1":
                        bean.setName("全球指数列表");
                        bean.setDescription("全球指数列表");
                        bean.setClassPath(GlobalIndexListFragment.class.getName());
                        bean.setUseListMoreFragment(false);
                        break;
                    case "3":
                        bean.setDescription("热门外汇");
                        bean.setParamType("117");
                        bean.setType("8007");
                        break;
                    case "4":
                        bean.setDescription("沪深A股");
                        bean.setParamType("0:9:2:18|SHSZ1001");
                        bean.setType("8001");
                        break;
                }
                // One call for every type, so the bean must be fully set up before this point.
                TransactionJumpHelper.getInstance().getExternalCall().openQuotesList(bean);
                break;
            case "221":
                try {
                    // The callback answers "1" when the stock is already in the optional list and
                    // "0" otherwise. If param is absent or not an object, no answer is sent.
                    if (paramObj.has("param")) {
                        JSONObject jsonObject = paramObj.optJSONObject("param");
                        if (jsonObject != null)
                            OptionalAgent.get().isAddedOptional(jsonObject.optString("stockMarket"), jsonObject.optString("stockCode"))
                                    .observeOn(SchedulerProvider.getInstance().ui())
                                    .subscribe(b -> {
                                        if (moduleMessage.getModuleCallback() != null)
                                            moduleMessage.getModuleCallback().onModuleMessageCallback(b ? "1" : "0");
                                    });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "224":
                // Defaults to "0" when type is absent.
                String type = paramObj.optString("type", "0");
                TransactionJumpHelper.getInstance().getExternalCall().changeColor(type);
                break;
            case "225": {
                String title = paramObj.optString("title");
                String content = paramObj.optString("content");
                // Kept in a field so the button listener can reach the dialog it belongs to. A
                // newer 225 message replaces the reference.
                dialog = DialogUtils.showPromptDialog(JalvirexInitializer.getInstance().getCurActivity(), title, content, "我知道了",
                        v -> {
                            // The check stops a second tap from acting on a dialog that is already
                            // closed. Clearing the field afterwards drops the reference.
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                                dialog.cancel();
                                dialog = null;
                            }
                        });
                break;
            }
            case "229":
                TransactionJumpHelper.getInstance().getExternalCall().openWarnManager();
                break;
            case "230":
                // A missing or non-numeric type opens the first tab, index 0.
                int currentJumpTab = paramObj.optInt("type", 0);
                TransactionJumpHelper.getInstance().getExternalCall().openQuoteSetting(currentJumpTab);
                break;

            case "231":
                try {
                    // Sent before any parsing, so it goes out even when a later step throws.
                    HqWidgetMsgSender.send_w006();
                    String title = paramObj.optString("title");
                    String content = paramObj.optString("content");
                    // param holds a nested JSON string. If it is missing, parsing the empty string
                    // throws and the catch below skips the dialog.
                    JSONObject objJson = new JSONObject(paramObj.optString("param"));
                    String creatGroupStockName = objJson.optString("stockName");
                    String creatGroupStockCode = objJson.optString("stockCode");
                    String creatGroupStockMarket = objJson.optString("stockMarket");
                    String creatGroupStockType = objJson.optString("stockType");
                    String warnType = objJson.optString("strategyType");
                    String warnId = objJson.optString("warnId");
                    // 内容中两个<red>标记之间的文字用主题色显示
                    int startRedShowIndex = content.indexOf("<red>");
                    // The end offset allows for the first marker's five characters being removed.
                    // For "a<red>bc<red>d", start is 1 and the last marker is at 8, so end is 3.
                    // After removal the text is "abcd", and the span [1,3) colours "bc". The
                    // content needs two markers; with fewer, setSpan rejects the range and the
                    // catch skips the dialog.
                    int endRedShowIndex = content.lastIndexOf("<red>") - 5;
                    content = content.replace("<red>", "");
                    SpannableString spannableString = new SpannableString(content);
                    spannableString.setSpan(new ForegroundColorSpan(SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_color)),
                            startRedShowIndex, endRedShowIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    // With no current activity there is nothing to attach the dialog to, so
                    // nothing is shown.
                    if (JalvirexInitializer.getInstance().getCurActivity() != null) {
                        // Dialogs must be created on the UI thread. A call from any other thread
                        // is posted with runOnUiThread, and the field is assigned when that runs.
                        if ("main".equalsIgnoreCase(Thread.currentThread().getName())) {
                            // A strategyType of "0" is passed as the boolean flag. Any other value
                            // passes false.
                            smartDialog = TransactionJumpHelper.getInstance().getExternalCall().showSmartWatchDialog(JalvirexInitializer.getInstance().getCurActivity(),
                                    title, spannableString, "0".equals(warnType), creatGroupStockName, creatGroupStockCode, creatGroupStockMarket, creatGroupStockType);

                        } else {
                            JalvirexInitializer.getInstance().getCurActivity().runOnUiThread(() ->
                                    smartDialog = TransactionJumpHelper.getInstance().getExternalCall().showSmartWatchDialog(JalvirexInitializer.getInstance().getCurActivity(),
                                            title, spannableString, "0".equals(warnType), creatGroupStockName, creatGroupStockCode, creatGroupStockMarket, creatGroupStockType)
                            );
                        }
                    }


                } catch (Exception exce) {
                    exce.printStackTrace();
                }

                break;
            case "228":
                // Built before the null checks below, but it is only used after they have
                // confirmed the fragment exists.
                TkQuotationFragmentController ctr = new TkQuotationFragmentController(quotationFragment);
                String currentTheme = SkinPreferencesUtils.getSkinKayName(JalvirexInitializer.getInstance().getContext());
                String hqCurrentSkinString = paramObj.optString("type");
                // An empty type turns off time-based switching and stores "2" when the current
                // skin is night, otherwise "1", before applying the current theme.
                if (TextUtils.isEmpty(hqCurrentSkinString)) {
                    QuotationConfigUtils.sAutoAlarmSkin = false;
                    if ("night".equals(currentTheme)) {

                        PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(), "TK_HQ_SKIN_CHANGE_TYPE", "2");
                    } else {
                        PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(), "TK_HQ_SKIN_CHANGE_TYPE", "1");
                    }
                    if (quotationFragment == null) {
                        break;
                    }
                    ctr.changeSkin(currentTheme);
                } else if ("3".equals(hqCurrentSkinString)) {
                    // 按时间自动切换:6点到19点为日间
                    QuotationConfigUtils.sAutoAlarmSkin = true;
                    PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(), "TK_HQ_SKIN_CHANGE_TYPE", "3");
                    if (quotationFragment == null) {
                        break;
                    }
                    int nowHour = DateUtils.getHourNow();
                    if (nowHour < 19 && nowHour >= 6) {
                        if ("night".equals(currentTheme)) {
                            ctr.changeSkin(currentTheme);
                        } else {
                            quotationFragment.changeSkinIcon();
                        }
                    } else {
                        if ("night".equals(currentTheme)) {
                            quotationFragment.changeSkinIcon();
                        } else {
                            ctr.changeSkin(currentTheme);
                        }
                    }
                } else {
                    // An explicit type is stored as given. A request that matches the current
                    // theme ("1" with night, "2" otherwise) only refreshes the icon, and any other
                    // value calls changeSkin.
                    QuotationConfigUtils.sAutoAlarmSkin = false;
                    PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(), "TK_HQ_SKIN_CHANGE_TYPE", hqCurrentSkinString);
                    if (quotationFragment == null) {
                        break;
                    }
                    if ("night".equals(currentTheme)) {
                        if ("1".equals(hqCurrentSkinString)) {
                            quotationFragment.changeSkinIcon();
                        } else {
                            ctr.changeSkin(currentTheme);
                        }
                    } else {
                        if ("2".equals(hqCurrentSkinString)) {
                            quotationFragment.changeSkinIcon();
                        } else {
                            ctr.changeSkin(currentTheme);
                        }
                    }
                }

                break;
            case "232": {
                String setType = paramObj.optString("setType");
                String settingTitle = "";
                String fragmentPath = "";
                // An unknown setType leaves fragmentPath empty, so no activity is started.
                switch (setType) {
                    case "0":
                        settingTitle = "五档位置设置";
                        fragmentPath = StockSettingWDFragment.class.getName();
                        break;
                    case "1":
                        settingTitle = "K线样式";
                        fragmentPath = StockSettingKlineStyleFragment.class.getName();
                        break;
                    case "2":
                        settingTitle = "行情显示设置";
                        fragmentPath = ColorSettingFragment.class.getName();
                        break;
                    case "3":
                        settingTitle = "移动网络刷新频率";
                        fragmentPath = RefreshSettingFragment.class.getName();
                        break;
                }
                if (!TextUtils.isEmpty(fragmentPath)) {
                    Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), OthersListShowInfoActivity.class);
                    intent.putExtra("fragmentPath", fragmentPath);
                    intent.putExtra("title", settingTitle);
                    intent.putExtra("isNeedRefresh", false);
                    intent.putExtra("isShowTitle", true);
                    // Needed because the activity is started from the app Context rather than from
                    // an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    JalvirexInitializer.getInstance().getContext().startActivity(intent);
                }
                break;
            }
            case "233":
                ModuleCallback moduleCallback = moduleMessage.getModuleCallback();
                // Without a callback nothing is computed, since the answer has nowhere to go. An
                // unknown type returns an empty string.
                if (moduleCallback != null) {
                    String infoType = paramObj.optString("type");
                    Context context = JalvirexInitializer.getInstance().getContext();
                    String paramReturn = "";
                    switch (infoType + "") {
                        case "fiveType":
                            // The codes are "1" and "2" for each two-way setting. For displayType,
                            // a stored colour flag of "0" or a missing one gives "1".
                            paramReturn = QuotationConfigUtils.lowerPart ? "2" : "1";
                            break;
                        case "displayType":
                            String changeColor = PreferencesUtil.getString(context, "IS_CHANGED_HQ_COLOR", "0");
                            paramReturn = "0".equals(changeColor) ? "1" : "2";
                            break;
                        case "klineType":
                            boolean isKlineKx = PreferencesUtil.getBoolean(context, "TK_HQ_K_LINE_KXSX_PART", false);
                            paramReturn = isKlineKx ? "2" : "1";
                            break;
                        case "refreshType":
                            int mRefreshTime = PreferencesUtil.getInt(context, "KEY_NET_REF_TIME", -1);
                            // Turns the stored interval in milliseconds into the code sent back.
                            // For example, 15000 gives "15" and 600000 gives "0". The unset value
                            // -1 and any interval not listed give "3", the same as 3000.
                            switch (mRefreshTime) {
                                case -1:
                                    paramReturn = "3";
                                    break;
                                case 600000:
                                    paramReturn = "0";
                                    break;
                                case 3000:
                                    paramReturn = "3";
                                    break;
                                case 5000:
                                    paramReturn = "5";
                                    break;
                                case 15000:
                                    paramReturn = "15";
                                    break;
                                case 30000:
                                    paramReturn = "30";
                                    break;
                                case 60000:
                                    paramReturn = "60";
                                    break;
                                default:
                                    paramReturn = "3";
                                    break;
                            }
                            break;
                        case "skinType":
                            String preferencesSkinType = PreferencesUtil.getString(context, "TK_HQ_SKIN_CHANGE_TYPE");
                            // Time-based switching ("3") wins over the current theme. Otherwise
                            // night gives "1" and any other skin gives "2".
                            if ("3".equals(preferencesSkinType)) {
                                paramReturn = "3";
                            } else if ("night".equalsIgnoreCase(SkinPreferencesUtils.getSkinKayName(context))) {
                                paramReturn = "1";
                            } else {
                                paramReturn = "2";
                            }
                            break;
                        case "hqSourceType":
                            paramReturn = DataSource.getInstance().getSourceType() + "";
                            break;
                    }
                    moduleCallback.onModuleMessageCallback(paramReturn);
                }
                break;

            case "234":
                try {
                    String type1 = paramObj.optString("type");
                    // Only "1" and "2" are accepted. The choice is applied to DataSource and also
                    // saved in preferences. Any other value changes nothing.
                    if ("1".equals(type1)) {
                        DataSource.getInstance().setSourceType(1);
                        PreferencesUtil.putInt(JalvirexInitializer.getInstance().getContext(), "TK_HQ_DATA_SOURCE_TYPE", 1);
                    } else if ("2".equals(type1)) {
                        DataSource.getInstance().setSourceType(2);
                        PreferencesUtil.putInt(JalvirexInitializer.getInstance().getContext(), "TK_HQ_DATA_SOURCE_TYPE", 2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "280":
                // Acts only when the request comes from the quotation settings. An unlisted
                // product code sets no index but still closes the settings page.
                if (paramObj.optString("isFrom").equals("HQSetting")) {
                    String productID = paramObj.optString("product_code");
                    switch (productID) {
                        case "HQ0001":
                            BSPermissionsHelper.changeIndexCheckState(4, true);
                            break;
                        case "HQ0002":
                            BSPermissionsHelper.changeIndexCheckState(3, true);
                            break;
                        case "HQ0003":
                            BSPermissionsHelper.changeIndexCheckState(2, true);
                            break;
                        case "HQ0004":
                            BSPermissionsHelper.changeIndexCheckState(1, true);
                            break;
                    }
                    // 关闭正在显示的行情设置页
                    Activity activity = JalvirexInitializer.getInstance().getActivity(OthersListShowInfoActivity.class.getName());
                    if (activity != null) {
                        OthersListShowInfoActivity settingActivity = (OthersListShowInfoActivity) activity;
                        // Only a settings activity showing StockSettingFragment is finished, so
                        // other pages hosted by the same activity stay open.
                        if (StockSettingFragment.class.getName().equals(settingActivity.getFragmentPath())) {
                            settingActivity.finish();
                        }
                    }
                }
                break;
            case "902":
                String lt = paramObj.optString("login_type");
                String aT = paramObj.optString("account_type");
                JSONObject jsonObject = paramObj.optJSONObject("param");
                String target = (jsonObject == null ? "" : jsonObject.optString("tk_hq_create_group_key"));
                // The two fields are joined and compared ignoring case, so login_type "2" with
                // account_type "C" or "c" passes.
                if ("2C".equalsIgnoreCase(lt + aT)) {
                    TransactionJumpHelper.getInstance().getExternalCall().sendLoginSuccess();
                    // Both targets run the same registered login callback, and only when one is
                    // set. Any other target only sends the login success notice.
                    if ("tk_hq_create_group".equals(target)) {
                        if (GlobalLoginSuccess.getInstance().getLoginSuccessCallBack() != null)
                            GlobalLoginSuccess.getInstance().getLoginSuccessCallBack().loginSuccess();
                    } else if ("tk_hq_early_warn".equals(target)) {
                        if (GlobalLoginSuccess.getInstance().getLoginSuccessCallBack() != null)
                            GlobalLoginSuccess.getInstance().getLoginSuccessCallBack().loginSuccess();
                    }
                }
                break;
            case "905":
                String lyt = paramObj.optString("login_type");
                String aTt = paramObj.optString("account_type");
                // The same joined-field check as 902 decides whether the logged-out state is
                // passed on.
                if ("2C".equalsIgnoreCase(lyt + aTt)) {
                    TransactionJumpHelper.getInstance().getExternalCall().sendUnLogin();
                }
                break;
            // These codes are accepted but deliberately ignored, like any unknown code.
            case "220":
            case "223":
            case "226":
            case "227":
            default:
                break;
        }
    }

    /**
     * Holds the prompt dialog from message 225 so its button listener can dismiss it. It is
     * cleared after dismissal.
     */
    private Dialog dialog;
    /**
     * Holds the dialog most recently shown by message 231. When the call arrives off the UI
     * thread, it is set only once the posted task runs.
     */
    private Dialog smartDialog;
}
