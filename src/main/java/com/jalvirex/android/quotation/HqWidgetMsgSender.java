/*
 * Builds widget messages for a quote chart framework, each tagged with a code from w001 to w016,
 * and sends them one of two ways. When a fragment is passed, the message goes through that
 * fragment's sendWidgetMsg; otherwise it goes through the shared HqWidgetMsgHelper instance's
 * call. Payloads are either JSON built from the arguments or the argument objects themselves.
 * Every sender that builds JSON catches any exception and does nothing with it, so a failed put or
 * send drops the message and the caller gets no signal.
 */
package com.jalvirex.android.quotation;

import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.aqf.bean.message.DetailPanKouInfoMessage;
import com.jalvirex.android.aqf.bean.message.TimeKInfoBean;
import com.jalvirex.android.aqf.event.NDOFilterEvent;
import com.jalvirex.android.aqf.event.SmartWatchSearchEvent;
import com.jalvirex.android.aqf.widgetmsg.HqWidgetMsgHelper;
import com.jalvirex.android.aqf.widgetmsg.WidgetMessage;
import com.jalvirex.android.quotation.bases.BaseTkDetailFragment;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.bean.event.DetailMaLineDataBean;
import com.jalvirex.android.view.chart.utils.ChartMsgSender;
import com.jalvirex.android.view.quotationchartviews.bean.KLineBean;

import org.json.JSONObject;

/**
 * 发送图表框架消息的工具类
 */

public class HqWidgetMsgSender extends ChartMsgSender {

    /**
     * 发送明细页的市场代码
     */
    public static void send_w001(BaseTkHqFragment baseTkHqFragment) {
        try {
            JSONObject hintMarketcode = new JSONObject();
            // For a fragment that is not a detail fragment, the payload stays empty and w001 is
            // still sent with {}.
            if(baseTkHqFragment instanceof BaseTkDetailFragment) {
                // Market and code are joined with no separator; for example, market "SH" and code
                // "600000" give "SH600000".
                hintMarketcode.put("marketCode", ((BaseTkDetailFragment) baseTkHqFragment).getMarket()
                        + ((BaseTkDetailFragment) baseTkHqFragment).getCode());
            }
            WidgetMessage w001Message = new WidgetMessage("w001", hintMarketcode);
            baseTkHqFragment.sendWidgetMsg(w001Message);
        } catch (Exception e) {

        }

    }

    /**
     * 刷新详情页面
     */
    public static void send_w003() {
        // Notices that carry no data pass only the code to the helper.
        HqWidgetMsgHelper hqWidgetMsgHelper = HqWidgetMsgHelper.getInstance();
        hqWidgetMsgHelper.call("w003");
    }

    /**
     * 详情返回顶部
     */
    public static void send_w004() {
        HqWidgetMsgHelper hqWidgetMsgHelper = HqWidgetMsgHelper.getInstance();
        hqWidgetMsgHelper.call("w004");
    }

    /**
     * 均线数据变化
     */
    public static void send_w005(BaseTkHqFragment baseTkHqFragment, DetailMaLineDataBean detailMaLineDataBean) {
        try {
            // The single index is read from all five moving-average arrays.
            KLineBean dataBean = detailMaLineDataBean.getkLineBean();
            int index = detailMaLineDataBean.getIndex();
            // A null K-line bean sends nothing.
            if (null != dataBean) {
                // An index past the end of any of the five arrays throws, and the catch drops the
                // whole w005 message, including values already read.
                double ma5 = dataBean.getMa5DataList()[index];
                double ma10 = dataBean.getMa10DataList()[index];
                double ma20 = dataBean.getMa20DataList()[index];
                double ma60 = dataBean.getMa60DataList()[index];
                double ma80 = dataBean.getMa80DataList()[index];
                JSONObject maJsonObject  = new JSONObject();
                // The market code is copied from the event bean as given, not taken from the
                // fragment.
                maJsonObject.put("marketCode", detailMaLineDataBean.getMarketCode());
                maJsonObject.put("ma5", ma5);
                maJsonObject.put("ma10", ma10);
                maJsonObject.put("ma20", ma20);
                maJsonObject.put("ma60", ma60);
                maJsonObject.put("ma80", ma80);
                WidgetMessage w005Message = new WidgetMessage("w005", maJsonObject);
                baseTkHqFragment.sendWidgetMsg(w005Message);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 显示隐藏tab上的四个tab，买卖栏
     */
    public static void send_w006() {
        HqWidgetMsgHelper hqWidgetMsgHelper = HqWidgetMsgHelper.getInstance();
        hqWidgetMsgHelper.call("w006");
    }

    /**
     * 收藏分享按钮背景变化
     */
    public static void send_w007() {
        HqWidgetMsgHelper hqWidgetMsgHelper = HqWidgetMsgHelper.getInstance();
        hqWidgetMsgHelper.call("w007");
    }

    /**
     * 设置显示隐藏
     */
    public static void send_w008(int settingStatus) {
        try {
            JSONObject statusObj = new JSONObject();
            // The status value is sent unchanged.
            statusObj.put("settingStatus", settingStatus);
            HqWidgetMsgHelper hqWidgetMsgHelper = HqWidgetMsgHelper.getInstance();
            hqWidgetMsgHelper.call("w008", statusObj);
        } catch (Exception e) {

        }
    }

    /**
     * 自选操作刷新列表
     */
    public static void send_w009(CustomizeBean data) {
        // Null data sends nothing.
        if (data != null) {
            try {
                JSONObject customizeObj = new JSONObject();
                // The group id and both the new and current names are sent together, so the
                // receiver can match the old name against the new one.
                customizeObj.put("customizeGroupId", data.getCustomizeGroupId());
                customizeObj.put("newCustomizeName", data.getNewCustomizeName());
                customizeObj.put("customizeName", data.getCustomizeName());
                HqWidgetMsgHelper hqWidgetMsgHelper = HqWidgetMsgHelper.getInstance();
                hqWidgetMsgHelper.call("w009", customizeObj);
            } catch (Exception e) {

            }
        }
    }

    /**
     * 显示隐藏三翻页,刷新分时图表角标
     */
    public static void send_w010(BaseTkHqFragment baseTkHqFragment, TimeKInfoBean timeKInfoBean) {
        // A null bean sends nothing; otherwise the bean object itself becomes the payload, with no
        // JSON conversion.
        if (timeKInfoBean != null) {
            WidgetMessage w010Message = new WidgetMessage("w010", timeKInfoBean);
            baseTkHqFragment.sendWidgetMsg(w010Message);
        }
    }

    /**
     * 盘口信息变化
     */
    public static void send_w011(BaseTkHqFragment baseTkHqFragment, DetailPanKouInfoMessage detailPanKouInfoMessage) {
        // As with w010, null input sends nothing, and the message object is passed through as the
        // payload.
        if (detailPanKouInfoMessage != null) {
            WidgetMessage w011Message = new WidgetMessage("w011", detailPanKouInfoMessage);
            baseTkHqFragment.sendWidgetMsg(w011Message);
        }
    }

    /**
     * 修改搜索框默认文字
     */
    public static void send_w012() {
        HqWidgetMsgHelper hqWidgetMsgHelper = HqWidgetMsgHelper.getInstance();
        hqWidgetMsgHelper.call("w012");
    }

    /**
     * 选择过滤条件点击事件
     */
    public static void send_w013(NDOFilterEvent data) {
        // The event object is passed as the payload with no null check and no conversion.
        HqWidgetMsgHelper hqWidgetMsgHelper = HqWidgetMsgHelper.getInstance();
        hqWidgetMsgHelper.call("w013", data);
    }

    /**
     * 搜索点击事件
     */
    public static void send_w014(SmartWatchSearchEvent data) {
        HqWidgetMsgHelper hqWidgetMsgHelper = HqWidgetMsgHelper.getInstance();
        hqWidgetMsgHelper.call("w014", data);
    }

    /**
     * 分时数据请求完成
     */
    public static void send_w015(int serviceType) {
        // The one-argument form always sends isUpdateFsHeight as false.
        send_w015(serviceType, false);
    }

    /**
     * 分时数据请求完成
     */
    public static void send_w015(int serviceType, boolean isUpdateFsHeight) {
        try {
            JSONObject serviceObj = new JSONObject();
            serviceObj.put("serviceType", serviceType);
            // Both fields go in one object, so a receiver reads serviceType and the height flag
            // from the same payload.
            serviceObj.put("isUpdateFsHeight", isUpdateFsHeight);
            HqWidgetMsgHelper hqWidgetMsgHelper = HqWidgetMsgHelper.getInstance();
            hqWidgetMsgHelper.call("w015", serviceObj);
        } catch (Exception e) {

        }
    }

    /**
     * 明细页数据刷新请求
     * @param type 刷新的页面类型
     * @param serviceType 接口类型
     */
    public static void send_w016(int type, int serviceType) {
        try {
            JSONObject refreshObj = new JSONObject();
            // The page type and the service type go in one payload, matching the two parameters.
            refreshObj.put("type", type);
            refreshObj.put("serviceType", serviceType);
            HqWidgetMsgHelper hqWidgetMsgHelper = HqWidgetMsgHelper.getInstance();
            hqWidgetMsgHelper.call("w016", refreshObj);
        } catch (Exception e) {

        }
    }
}
