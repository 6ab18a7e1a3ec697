/*
 * Decides whether the user may use each of four chart indicators, tracks which indicator is
 * selected, and opens the related mall and introduction pages. getPermissionsState returns a
 * cached HAVE, or else checks login and asks the server through requestPermissions. Only HAVE is
 * cached, and loginOut clears the cache. changeIndexCheckState stores the chosen type in
 * preferences and rewrites the switch flags in BSChartRequestHelper, whose class loading reads
 * that preference back through getSaveState. requestIndexMallState refreshes four flags, read
 * through getMallShow and getAllMallShowState, that say which indicators are listed in the mall.
 */
package com.jalvirex.android.quotation.utils.bangsun;

import android.content.Intent;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.compatible.Parameter;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.network.CacheType;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.requests.RequestHeadConstant;
import com.jalvirex.android.aqf.requests.RequestObservableHelper;
import com.jalvirex.android.aqf.requests.ResponseBean;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;
import com.jalvirex.android.quotation.utils.bangsun.introduce.BsIntroduceActivity;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 指标(实时画线, 三牛开泰, 易道乾坤, 筹码神器) 权限校验
 */
public class BSPermissionsHelper {
    /**
     * Product codes pair with BSChartRequestHelper types as follows: HQ0004 with the pressure
     * line, HQ0003 with SNKT, HQ0002 with YDQK and HQ0001 with the real-time chip type.
     */
    public static final String CMSQ_PRODUCT_ID = "HQ0001";
    public static final String YDQK_PRODUCT_ID = "HQ0002";
    public static final String SNKT_PRODUCT_ID = "HQ0003";
    public static final String ZDHX_PRODUCT_ID = "HQ0004";
    /**
     * Matches a colon followed by one or more digits. openIntroduce takes the last match as the
     * port of the host URL.
     */
    public static Pattern p1 = Pattern.compile("\\:(\\d+)");

    /**
     * NO means not permitted or the reply could not be read. HAVE means permitted. UNLOGIN means
     * no user is logged in, so no request was sent.
     */
    public enum State {
        NO, HAVE, UNLOGIN
    }

    /**
     * Permission cache, one field per indicator. Null means unknown and triggers a server request.
     * Only HAVE is ever stored here, so NO and UNLOGIN answers are asked again on the next call.
     */
    private static State BS_ZDHX;
    private static State BS_SNKT;
    private static State BS_YDQK;
    private static State BS_CMFB;

    /**
     * 获取 当前选中的指标类型, 未登录时清除选中状态
     */
    public static int recursiveBSIndexCheckState() {
        // -1 means no indicator is selected. When several flags are true, the first in this order
        // wins: pressure line, SNKT, YDQK, real-time chip.
        int state = -1;
        if (BSChartRequestHelper.PRESSURE_LINE_SWITCH_STATE) {
            state = BSChartRequestHelper.PRESSURE_LINE_TYPE;
        } else if (BSChartRequestHelper.SNKT_SWITCH_STATE) {
            state = BSChartRequestHelper.SNKT_TYPE;
        } else if (BSChartRequestHelper.YDQK_SWITCH_STATE) {
            state = BSChartRequestHelper.YDQK_TYPE;
        } else if (BSChartRequestHelper.REALTIME_CHIP_STATE)
            state = BSChartRequestHelper.REALTIME_CHIP_TYPE;
        // isLogin(false) checks the login state without opening the login page. When the user is
        // logged out, the saved preference is reset to -1 so the next class load of
        // BSChartRequestHelper selects nothing, and -1 is returned. The in-memory switch flags are
        // not changed here.
        if (!isLogin(false) && state != -1) {
            saveState(state, false);
            state = -1;
        }
        return state;
    }

    /**
     * 判断 某个指标 是否 处于打开状态
     *
     * @param voiceIndexType 指标类型
     */
    public static boolean isOpenedBSIndex(int voiceIndexType) {
        // An unknown type reports closed.
        boolean isOpen = false;
        switch (voiceIndexType) {
            case BSChartRequestHelper.PRESSURE_LINE_TYPE:
                isOpen = BSChartRequestHelper.PRESSURE_LINE_SWITCH_STATE;
                break;
            case BSChartRequestHelper.SNKT_TYPE:
                isOpen = BSChartRequestHelper.SNKT_SWITCH_STATE;
                break;
            case BSChartRequestHelper.YDQK_TYPE:
                isOpen = BSChartRequestHelper.YDQK_SWITCH_STATE;
                break;
            case BSChartRequestHelper.REALTIME_CHIP_TYPE:
                isOpen = BSChartRequestHelper.REALTIME_CHIP_STATE;
                break;
        }
        return isOpen;
    }

    /**
     * 获取 指标的 权限状态
     *
     * @param showAlert    未登录时是否跳转登录
     * @param voiceIndexId 指标类型
     */
    public static Flowable<State> getPermissionsState(boolean showAlert, int voiceIndexId) {
        Flowable<State> flowable;
        switch (voiceIndexId) {
            case BSChartRequestHelper.PRESSURE_LINE_TYPE:
                // A cached HAVE is returned at once, with no network call and no login check. The
                // other three cases follow the same pattern.
                flowable = BS_ZDHX == null ? requestPermissions(showAlert, voiceIndexId) : Flowable.just(BS_ZDHX);
                break;
            case BSChartRequestHelper.SNKT_TYPE:
                flowable = BS_SNKT == null ? requestPermissions(showAlert, voiceIndexId) : Flowable.just(BS_SNKT);
                break;
            case BSChartRequestHelper.YDQK_TYPE:
                flowable = BS_YDQK == null ? requestPermissions(showAlert, voiceIndexId) : Flowable.just(BS_YDQK);
                break;
            case BSChartRequestHelper.REALTIME_CHIP_TYPE:
                flowable = BS_CMFB == null ? requestPermissions(showAlert, voiceIndexId) : Flowable.just(BS_CMFB);
                break;
            default:
                // Types outside 1 to 4 are refused without any request.
                flowable = Flowable.just(State.NO);
                break;
        }
        return flowable;
    }

    /**
     * 请求接口 获取权限
     *
     * @param showAlert    未登录时是否跳转登录
     * @param voiceIndexId 指标类型
     */
    private static Flowable<State> requestPermissions(boolean showAlert, int voiceIndexId) {
        Flowable flowable;
        // With showAlert true, a logged-out user is also sent to the login flow, but this call
        // still returns UNLOGIN straight away.
        boolean isLogin = isLogin(showAlert);
        if (isLogin) {
            Parameter parameter = new Parameter();
            // The server identifies the user by the login phone number from the external call
            // interface.
            parameter.addParameter("mobile_phone", TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone());
            parameter.addParameter("funcNo", "398005");
            parameter.addParameter("urlName", "ZHYW_SOCKET_URL");
            parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_HQCL);

            flowable = RequestObservableHelper.requestStr(
                    false,
                    CacheType.DISK_W,
                    false,
                    false,
                    parameter).toFlowable(BackpressureStrategy.BUFFER)
                    .flatMap(o -> {
                        {
                            if (o instanceof ResponseBean) {
                                ResponseBean<String> responseBean = (ResponseBean) o;
                                // Concatenating with an empty string turns a null body into the
                                // text null. That text is not a JSON array, so parsing throws and
                                // the result is NO.
                                String json = "" + responseBean.getT();
                                try {
                                    JSONArray jsonArray = new JSONArray(json);
                                    // An entry counts only when rights_flag is "1" and
                                    // product_code is the code of the requested indicator. For
                                    // example, a request for SNKT_TYPE succeeds on an entry with
                                    // product_code HQ0003 and rights_flag 1, which caches HAVE in
                                    // BS_SNKT. The first matching entry ends the scan.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // A non-object element yields null here. The optString
                                        // call on it then throws, and the catch below turns that
                                        // into NO.
                                        JSONObject product_info = jsonArray.optJSONObject(i);
                                        String fund_code = product_info.optString("product_code");
                                        String rights_flag = product_info.optString("rights_flag");
                                        if ("1".equals(rights_flag)) {
                                            if (SNKT_PRODUCT_ID.equals(fund_code) && voiceIndexId == BSChartRequestHelper.SNKT_TYPE) {
                                                BS_SNKT = State.HAVE;
                                                return Flowable.just(BS_SNKT);
                                            }
                                            if (YDQK_PRODUCT_ID.equals(fund_code) && voiceIndexId == BSChartRequestHelper.YDQK_TYPE) {
                                                BS_YDQK = State.HAVE;
                                                return Flowable.just(BS_YDQK);
                                            }
                                            if (ZDHX_PRODUCT_ID.equals(fund_code) && voiceIndexId == BSChartRequestHelper.PRESSURE_LINE_TYPE) {
                                                BS_ZDHX = State.HAVE;
                                                return Flowable.just(BS_ZDHX);
                                            }
                                            if (CMSQ_PRODUCT_ID.equals(fund_code) && voiceIndexId == BSChartRequestHelper.REALTIME_CHIP_TYPE) {
                                                BS_CMFB = State.HAVE;
                                                return Flowable.just(BS_CMFB);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    return Flowable.just(State.NO);
                                }
                            }
                        }
                        // Reached when no entry grants the requested right or the item is not a
                        // ResponseBean. NO is returned but not cached.
                        return Flowable.just(State.NO);
                    });
        } else {
            flowable = Flowable.just(State.UNLOGIN);
        }
        return flowable;
    }

    /**
     * Record whether each indicator is listed in the mall. All four start true, so every indicator
     * counts as shown until requestIndexMallState gets a readable reply. mall_sshx_state pairs
     * with ZDHX_PRODUCT_ID and the pressure line type.
     */
    private static boolean mall_cmfb_state = true;
    private static boolean mall_snkt_state = true;
    private static boolean mall_ydqk_state = true;
    private static boolean mall_sshx_state = true;

    public static void requestIndexMallState() {
        // A lambda can only capture effectively final locals, so mutable holders collect the
        // results inside flatMap.
        AtomicBoolean tempCmfb = new AtomicBoolean(false);
        AtomicBoolean tempYdqk = new AtomicBoolean(false);
        AtomicBoolean temSnkt = new AtomicBoolean(false);
        AtomicBoolean tempZdhx = new AtomicBoolean(false);
        Parameter parameter = new Parameter();
        // Asks about all four product codes in a single request, separated by semicolons.
        parameter.addParameter("product_codes", CMSQ_PRODUCT_ID + ";" + YDQK_PRODUCT_ID
                + ";" + SNKT_PRODUCT_ID + ";" + ZDHX_PRODUCT_ID);
        parameter.addParameter("channel_source", "2");
        parameter.addParameter("funcNo", "398006");
        parameter.addParameter("urlName", "ZHYW_SOCKET_URL");
        parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_HQCL);
        RequestObservableHelper.requestStr(
                false,
                CacheType.DISK_W,
                false,
                false,
                parameter).toFlowable(BackpressureStrategy.BUFFER)
                .flatMap(o -> {
                    {
                        if (o instanceof ResponseBean) {
                            ResponseBean<String> responseBean = (ResponseBean) o;
                            String json = "" + responseBean.getT();
                            try {
                                JSONArray jsonArray = new JSONArray(json);
                                // A product counts as shown only if its code appears in the reply,
                                // and any code that is absent leaves its flag false. For a reply
                                // listing only HQ0001 and HQ0003, cmfb and snkt become true while
                                // ydqk and sshx become false.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject product_info = jsonArray.optJSONObject(i);
                                    String fund_code = product_info.optString("product_code");
                                    if (CMSQ_PRODUCT_ID.equals(fund_code)) {
                                        tempCmfb.set(true);
                                    } else if (YDQK_PRODUCT_ID.equals(fund_code)) {
                                        tempYdqk.set(true);
                                    } else if (SNKT_PRODUCT_ID.equals(fund_code)) {
                                        temSnkt.set(true);
                                    } else if (ZDHX_PRODUCT_ID.equals(fund_code)) {
                                        tempZdhx.set(true);
                                    }
                                }
                                // The four flags are written only after the whole array has been
                                // read. A reply that throws partway through therefore leaves all
                                // previous values in place.
                                mall_cmfb_state = tempCmfb.get();
                                mall_ydqk_state = tempYdqk.get();
                                mall_snkt_state = temSnkt.get();
                                mall_sshx_state = tempZdhx.get();
                            } catch (Exception e) {
                                return Flowable.just(State.NO);
                            }
                        }
                    }
                    // The emitted State is discarded by the bare subscribe(). Only the flag
                    // updates above have any effect.
                    return Flowable.just(State.NO);
                }).subscribe();
    }

    /**
     * 判断 当前 用户是否 登录
     *
     * @param isDialogLogin 未登录时是否跳转登录
     */
    public static boolean isLogin(boolean isDialogLogin) {
        // Login state comes from the external call interface. With isDialogLogin true, a
        // logged-out user is also sent to the login page through toLogin, and false is still
        // returned at once.
        boolean loginState = true;
        if (!TransactionJumpHelper.getInstance().getExternalCall().getLoginState()) {
            if (isDialogLogin)
                TransactionJumpHelper.getInstance().getExternalInteraction().toLogin(null, null);
            loginState = false;
        }
        return loginState;
    }

    /**
     * 退出登录 清空保存的状态
     */
    public static void loginOut() {
        // Clearing the cache forces the next getPermissionsState call for each indicator to ask
        // the server again.
        BS_ZDHX = null;
        BS_YDQK = null;
        BS_SNKT = null;
        BS_CMFB = null;
    }

    /**
     * 打开商城
     *
     * @param voiceIndexId 指标类型
     */
    public static void openMall(int voiceIndexId, boolean isFromDetail, String code, String market, String name,
            String typeString) {
        // An unknown type leaves the product code empty in the URL.
        String id = "";
        switch (voiceIndexId) {
            case BSChartRequestHelper.PRESSURE_LINE_TYPE:
                id = ZDHX_PRODUCT_ID;
                break;
            case BSChartRequestHelper.SNKT_TYPE:
                id = SNKT_PRODUCT_ID;
                break;
            case BSChartRequestHelper.YDQK_TYPE:
                id = YDQK_PRODUCT_ID;
                break;
            case BSChartRequestHelper.REALTIME_CHIP_TYPE:
                id = CMSQ_PRODUCT_ID;
                break;
        }
        String hostUrl = ConfigManager.getInstance().getAddressConfigValue("MALL_URL");
        if (!TextUtils.isEmpty(hostUrl)) {
            // Removes the JSON servlet suffix, with or without the trailing question mark, so the
            // mall page path can be appended to what remains.
            if (hostUrl.endsWith("/servlet/json?")) {
                hostUrl = hostUrl.replace("/servlet/json?", "");
            } else if (hostUrl.endsWith("/servlet/json")) {
                hostUrl = hostUrl.replace("/servlet/json", "");
            }
        }
        // isFrom tells the mall page whether it was opened from the stock detail screen or from
        // settings. The stock fields are inserted as given.
        hostUrl += "/android/m/mall/index.html#!/info/infodetail.html?" + "isFrom=" + (isFromDetail? "HQDetail":
                "HQSetting") + "&product_code=" + id + "&stockCode=" + code + "&stockMarket=" + market + "&stockName=" + name + "&stockType=" + typeString;
        // The page is opened by sending an app message that carries the module name, the URL, an
        // empty title and openLoadBar 0, instead of starting an activity directly.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("moduleName", "bsMallOpen");
            jsonObject.put("url", hostUrl);
            jsonObject.put("title", "");
            jsonObject.put("openLoadBar", "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMessage appMessage = new AppMessage(50115, jsonObject);
        appMessage.setTargetModule("*");
        appMessage.setSourceModule("hqDispatcher");
        MessageManager.getInstance().sendMessage(appMessage);
    }

    /**
     * Opens an in-app web page that explains the given indicator. Its URL is the URL_TRADE address
     * cut back to its last port, followed by a page path for that indicator; an unknown type
     * leaves both the title and the path empty.
     */
    public static void openIntroduce(int voiceIndexId) {
        String title = "";
        String urlMiddle = "";
        String hostUrl = ConfigManager.getInstance().getAddressConfigValue("URL_TRADE");
        switch (voiceIndexId) {
            case BSChartRequestHelper.PRESSURE_LINE_TYPE:
                title = "实时画线功能说明";
                urlMiddle = "/hqcl/sshx.html";
                break;
            case BSChartRequestHelper.SNKT_TYPE:
                title = "三牛开泰功能说明";
                urlMiddle = "/hqcl/snkt.html";
                break;
            case BSChartRequestHelper.YDQK_TYPE:
                title = "易道乾坤功能说明";
                urlMiddle = "/hqcl/ydqk.html";
                break;
            case BSChartRequestHelper.REALTIME_CHIP_TYPE:
                title = "筹码神器功能说明";
                urlMiddle = "/hqcl/cmsq.html";
                break;
        }
        // 截取到最后一个端口号为止, 去掉后面的路径
        if (!VerifyUtils.isEmptyStr(hostUrl)) {
            Matcher m1 = p1.matcher(hostUrl);
            String portS = "";
            // Keeps the last match. For a URL whose authority ends in :8080 and is followed by a
            // path, the result is :8080; the colon after the scheme is skipped because no digits
            // follow it.
            while (m1.find()) {
                portS = m1.group();
            }
            if (!VerifyUtils.isEmptyStr(portS)) {
                // Splitting on the port keeps the text before it, and the port is then appended
                // back, so everything after the port is dropped. A URL with no port is used whole.
                String hostname = hostUrl.split(portS)[0];
                hostUrl = hostname + portS;
            }
        }
        hostUrl += urlMiddle;
        Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), BsIntroduceActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("webUrl", hostUrl);
        // The activity is started from the application context, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JalvirexInitializer.getInstance().getContext().startActivity(intent);
    }

    /**
     * 上一次 点击 的 指标type
     */
    public static int lastClickType = -1;

    /**
     * 更改 选中状态
     *
     * @param type     指标type
     * @param isSelect 是否 选中
     */
    public static void changeIndexCheckState(int type, boolean isSelect) {
        // The preference is written first, then the flags. Selecting one indicator turns the other
        // three off, and deselecting turns all four off. For example, (3, true) stores 3 and
        // leaves only YDQK_SWITCH_STATE true, while (3, false) stores -1 and clears every flag. An
        // unknown type still updates the preference and lastClickType but changes no flag.
        saveState(type, isSelect);
        lastClickType = type;
        switch (type) {
            case BSChartRequestHelper.PRESSURE_LINE_TYPE:
                BSChartRequestHelper.PRESSURE_LINE_SWITCH_STATE = isSelect;
                BSChartRequestHelper.SNKT_SWITCH_STATE = false;
                BSChartRequestHelper.YDQK_SWITCH_STATE = false;
                BSChartRequestHelper.REALTIME_CHIP_STATE = false;
                break;
            case BSChartRequestHelper.SNKT_TYPE:
                BSChartRequestHelper.PRESSURE_LINE_SWITCH_STATE = false;
                BSChartRequestHelper.SNKT_SWITCH_STATE = isSelect;
                BSChartRequestHelper.YDQK_SWITCH_STATE = false;
                BSChartRequestHelper.REALTIME_CHIP_STATE = false;
                break;
            case BSChartRequestHelper.YDQK_TYPE:
                BSChartRequestHelper.PRESSURE_LINE_SWITCH_STATE = false;
                BSChartRequestHelper.SNKT_SWITCH_STATE = false;
                BSChartRequestHelper.YDQK_SWITCH_STATE = isSelect;
                BSChartRequestHelper.REALTIME_CHIP_STATE = false;
                break;
            case BSChartRequestHelper.REALTIME_CHIP_TYPE:
                BSChartRequestHelper.PRESSURE_LINE_SWITCH_STATE = false;
                BSChartRequestHelper.SNKT_SWITCH_STATE = false;
                BSChartRequestHelper.YDQK_SWITCH_STATE = false;
                BSChartRequestHelper.REALTIME_CHIP_STATE = isSelect;
                break;
        }
    }

    /**
     * 保存 选中状态
     *
     * @param state    type
     * @param isSelect 是否选中
     */
    private static void saveState(int state, boolean isSelect) {
        // Deselecting stores -1 whatever the type, which is the same value getSaveState returns
        // when nothing was saved.
        int save = isSelect ? state : -1;
        PreferencesUtil.putInt(JalvirexInitializer.getInstance().getContext(), "BS_SELECT_TYPE", save);
    }

    /**
     * 获取保存的状态
     */
    static int getSaveState() {
        // Package-private so BSChartRequestHelper's static block can restore the selection when
        // the class loads.
        return PreferencesUtil.getInt(JalvirexInitializer.getInstance().getContext(), "BS_SELECT_TYPE", -1);
    }

    public static boolean getMallShow(int bsIndexType) {
        // Unknown types report true, matching the defaults that hold before the mall reply
        // arrives.
        boolean result = true;
        switch (bsIndexType) {
            case BSChartRequestHelper.PRESSURE_LINE_TYPE:
                result = mall_sshx_state;
                break;
            case BSChartRequestHelper.SNKT_TYPE:
                result = mall_snkt_state;
                break;
            case BSChartRequestHelper.YDQK_TYPE:
                result = mall_ydqk_state;
                break;
            case BSChartRequestHelper.REALTIME_CHIP_TYPE:
                result = mall_cmfb_state;
                break;
        }
        return result;
    }

    //获取四个指标中是否有一个在商城显示
    public static boolean getAllMallShowState() {
        // Stays true until a readable reply has left all four codes out of the mall.
        return mall_cmfb_state || mall_sshx_state || mall_snkt_state || mall_ydqk_state;
    }
}
