/*
 * Sends the three agreement requests (configuration, details and signing) as socket requests that
 * share one header and url name, and hands each reply to an optional caller callback. Signing also
 * maintains a pending list in disk storage. A reply whose error_no is "0" clears the stored list.
 * Any other reply, or a failed request, appends the signed numbers to the list through
 * AppDialogManager, which resends them later. Each public method only builds parameters and starts
 * the request, and results arrive later on the callbacks.
 */
package com.jalvirex.investdtzq.ui.agreement;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.network.ProtocolType;
import com.android.thinkive.framework.storage.StorageManager;
import com.android.jalvirex.framework.util.AppUtil;
import com.android.jalvirex.framework.util.DeviceUtil;
import com.jalvirex.android.trade_bz.utils.RequestNetFactory;
import com.jalvirex.invest_base.tools.network.TKRequest;

import java.util.HashMap;

import org.json.JSONObject;

public class AgreementRepository {

    /**
     * Url name passed to every request in this class, so all three calls target the same
     * configured server entry.
     */
    public static final String ZHYW_SOCKET_URL = "ZHYW_SOCKET_URL";


    /**
     * 单例实例
     * 使用内部静态类实现单例模式
     */
    private static class Holder {
        /**
         * Holder is only loaded when getInstance first touches it, and JVM class initialisation
         * then creates the instance exactly once, even with concurrent callers, without explicit
         * locking.
         */
        private final static AgreementRepository INSTANCE = new AgreementRepository();
    }

    /**
     * 隐私协议配置
     */
    public void requestAgreemetConfig(final TKRequest.RequestCallback<JSONObject> callback) {
        // The reply is passed through unchanged, and AppDialogManager reads error_no and results
        // from it.
        HashMap<String, String> params = new HashMap();
        params.put("funcNo", "1108025");
        params.put("agreement_config_no", "user_privacy_protocol");
        TKRequest.with()
                .protocolType(ProtocolType.SOCKET)
                .header(RequestNetFactory.getZHYWHeader())
                .param(params)
                .urlName(ZHYW_SOCKET_URL)
                .requestCallback(new TKRequest.RequestCallback<JSONObject>() {
                    @Override
                    public void onSuccess(Context context, JSONObject jsonObject) {
                        // The caller's callback may be null, in which case the reply is simply
                        // dropped.
                        if (callback != null) {
                            callback.onSuccess(context, jsonObject);
                        }
                    }

                    @Override
                    public void onFailed(Context context, Bundle bundle) {
                        if (callback != null) {
                            callback.onFailed(context, bundle);
                        }
                    }
                })
                .request();

    }

    /**
     * 协议详情
     */
    public void requestAgreemetDetails(String agreementNo, String detail_flag, final TKRequest.RequestCallback<JSONObject> callback) {
        HashMap<String, String> params = new HashMap();
        params.put("funcNo", "1108026");
        // agreement_no is left out of the request entirely when null or empty, rather than sent
        // blank.
        if (!TextUtils.isEmpty(agreementNo)) {
            params.put("agreement_no", agreementNo);
        }
        // detail_flag falls back to "1" when null or empty, so the parameter is always present in
        // the request.
        if (!TextUtils.isEmpty(detail_flag)) {
            params.put("detail_flag", detail_flag);
        } else {
            params.put("detail_flag", "1");
        }

        TKRequest.with()
                .protocolType(ProtocolType.SOCKET)
                .header(RequestNetFactory.getZHYWHeader())
                .param(params)
                .urlName(ZHYW_SOCKET_URL)
                .requestCallback(new TKRequest.RequestCallback<JSONObject>() {
                    @Override
                    public void onSuccess(Context context, JSONObject jsonObject) {
                        if (callback != null) {
                            callback.onSuccess(context, jsonObject);
                        }
                    }

                    @Override
                    public void onFailed(Context context, Bundle bundle) {
                        if (callback != null) {
                            callback.onFailed(context, bundle);
                        }
                    }
                })
                .request();
    }

    /**
     * 签署协议
     */
    public void requestSignAgreemet(final String agreement_nos, final TKRequest.RequestCallback<JSONObject> callback) {

        // The method takes no context from its caller, so device and version lookups use the
        // context held by the initializer. This lets AppDialogManager resend stored entries
        // without a UI context.
        final Context context = JalvirexInitializer.getInstance().getContext();


        HashMap<String, String> params = new HashMap();
        params.put("funcNo", "1108027");
        params.put("agreement_nos", agreement_nos);
        params.put("channel", "1");

        String device_id = DeviceUtil.getMEID(context);
        String android_id = DeviceUtil.getAndroidId(context);
        String mac = DeviceUtil.getMacAddress();
        // The device id falls back in order: MEID, then Android ID, then MAC address. For example,
        // an empty MEID with a non-empty Android ID sends the Android ID. If all three are empty,
        // whatever the MAC lookup returned is still sent.
        if (TextUtils.isEmpty(device_id)) {
            device_id = android_id;
        }
        if (TextUtils.isEmpty(device_id)) {
            device_id = mac;
        }
        params.put("device_id", device_id);
        params.put("device_model", Build.BRAND);
        params.put("version_code_in", String.valueOf(AppUtil.getVersionCode(context)));
        params.put("version_code_ex", AppUtil.getVersionName(context));
        TKRequest.with()
                .protocolType(ProtocolType.SOCKET)
                .header(RequestNetFactory.getZHYWHeader())
                .param(params)
                .urlName(ZHYW_SOCKET_URL)
                .requestCallback(new TKRequest.RequestCallback<JSONObject>() {
                    @Override
                    public void onSuccess(Context context, JSONObject jsonObject) {

                        // error_no "0" is taken as success and clears the whole pending list by
                        // storing an empty string, not just this entry. A null body or any other
                        // error_no keeps these numbers pending.
                        if (jsonObject != null){
                            String error_no = jsonObject.optString("error_no");
                            if("0".equals(error_no)){
                                StorageManager.getInstance().encrySaveToDisk(AppDialogManager.AGREEMENT_VERSIONCODE_LIST,"");
                            } else {
                                AppDialogManager.getInstance().updateLocalAgreementNos(agreement_nos); //存本地哪些serverAgreementNo没有上传成功的数据
                            }

                        } else {
                            AppDialogManager.getInstance().updateLocalAgreementNos(agreement_nos); //存本地哪些serverAgreementNo没有上传成功的数据
                        }


                        if (callback != null) {
                            callback.onSuccess(context, jsonObject);
                        }
                    }

                    @Override
                    public void onFailed(Context context, Bundle bundle) {
                        // A failed request also records the numbers as pending, so the next
                        // initAppDialog call resends them.
                        AppDialogManager.getInstance().updateLocalAgreementNos(agreement_nos); //存本地哪些serverAgreementNo没有上传成功的数据

                        if (callback != null) {
                            callback.onFailed(context, bundle);
                        }
                    }
                })
                .request();
    }

    /**
     * 获取单例实例
     */
    public static AgreementRepository getInstance() {
        return Holder.INSTANCE;
    }

}
