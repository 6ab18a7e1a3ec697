/*
 * Fetches the Hong Kong broker-seat table and delivers it parsed. When the reply yields entries,
 * it also saves the raw text to XmlModel. Success and failure both reach the caller through
 * deliverResponse or deliverError on the given callback.
 */
package com.drateto.core.request;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.model.XmlModel;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.HkParticipantParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.HKParticipantResponse;
import com.drateto.core.response.IResponseCallback;

/**
 * 取港股经纪席位表(/hk_participant)。应答为记录(0x03)分隔、字段(0x02)分隔的 "席位号_席位号…" 与名称；
 * 解析出数据后原文保存到 XmlModel，下次注册时直接载入。
 */
public class HKParticipantRequest extends Request {

    public void send(final IResponseCallback callback) {
        IRequestInfoCallback requestCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                HKParticipantResponse response = HkParticipantParser.parseHkParticipants(httpData.data);
                // The table is saved only when it is non-empty, so an empty or unparseable reply
                // never overwrites a saved table.
                if (response.HkParticipantItems != null && !response.HkParticipantItems.isEmpty()) {
                    XmlModel.getInstance().putAllHkParticipant(httpData.data);
                }
                // The response is delivered even when it is empty, so callers must check
                // HkParticipantItems themselves.
                deliverResponse(callback, response);
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };
        // The same permission string is both sent as the permis header and used to choose the
        // market site, so the two always match.
        String permission = MarketPermission.getInstance().takeHkFirstPermission();
        String[][] headers = new String[][]{{"Token", AppInfo.token}, {"permis", permission}};
        get(MarketPermission.getInstance().getMarket(permission), "/hk_participant", headers, requestCallback, "v1");
    }
}
