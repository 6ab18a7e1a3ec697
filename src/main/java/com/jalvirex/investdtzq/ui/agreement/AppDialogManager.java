/*
 * Runs the startup privacy flow in order: fetch the agreement configuration, resend any signatures
 * stored as pending, show the agreement dialog when the server version differs from the locally
 * accepted one, then fetch notices. Pending agreement numbers are stored on disk as a JSON string
 * list under AGREEMENT_VERSIONCODE_LIST. AgreementRepository appends to that list when signing
 * fails and clears it when signing succeeds. The caller's callback fires once the agreement step
 * ends: on acceptance, on a matching version, or when the configuration is missing or the request
 * failed.
 */
package com.jalvirex.investdtzq.ui.agreement;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.android.thinkive.framework.storage.StorageManager;
import com.android.jalvirex.framework.util.JsonParseUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvirex.invest_base.tools.network.TKRequest;
import com.jalvirex.investdtzq.notices.NoticeManager;
import com.jalvirex.investdtzq.utils.GsonParsingUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AppDialogManager {

    /**
     * Storage key for the accepted configuration version. PrivacyAgreementDialog writes it on
     * accept, and initAppDialog compares against it.
     */
    public static final String AGREEMENT_VERSIONCODE = "agreement_versioncode";

    /**
     * Storage key for the JSON list of agreement numbers whose signing has not yet succeeded.
     */
    public static final String AGREEMENT_VERSIONCODE_LIST = "agreement_versioncode_list";

    /**
     * 先处理隐私协议弹框，再请求通知接口
     *
     * @param fragment
     * @param noticeType
     */
    public void requestDialog(final Fragment fragment, final String noticeType, final AgreementCallback callback) {
        requestPrivacyAgreement(fragment, new AgreementCallback() {
            @Override
            public void onAgreementCallback() {
                // Notices are requested only after the caller's callback, which itself waits for
                // acceptance when a dialog is shown.
                if (callback != null) {
                    callback.onAgreementCallback();
                }
                NoticeManager.getInstance().getNotice(fragment.getActivity(), noticeType);
            }
        });
    }

    /**
     * 请求隐私协议配置
     *
     * @param fragment
     */
    private void requestPrivacyAgreement(final Fragment fragment, final AgreementCallback callback) {
        AgreementRepository.getInstance().requestAgreemetConfig(new TKRequest.RequestCallback<JSONObject>() {
            @Override
            public void onSuccess(Context context, JSONObject jsonObject) {
                // error_no defaults to "-1" so a null reply takes the else branch, and jsonObject
                // is read only when it is non-null.
                String error_no = "-1";
                if (jsonObject != null) {
                    error_no = jsonObject.optString("error_no");
                }
                if ("0".equals(error_no)) {
                    String results = jsonObject.optString("results");

                    ArrayList<AgreementBean> agreementBeans = (ArrayList<AgreementBean>) JsonParseUtil.paseJsonToList(results, AgreementBean.class);
                    initAppDialog(fragment, agreementBeans, callback);

                } else {
                    // A missing or unsuccessful configuration shows no dialog. initAppDialog still
                    // runs, so pending signatures are resent and the callback still fires.
                    initAppDialog(fragment, null, callback);
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                initAppDialog(fragment, null, callback);
            }
        });
    }

    /**
     * 启动dialog
     *
     * @param fragment
     * @param agreement
     * @param callback
     */
    private void initAppDialog(final Fragment fragment, ArrayList<AgreementBean> agreement, final AgreementCallback callback) {

        String localAgreementVersionCode = StorageManager.getInstance().getDiskEncryData(AGREEMENT_VERSIONCODE);
        // Stored pending signatures are resent on every call, whatever the configuration result
        // was.
        updateServerAgreementNos();
        if (agreement != null && (agreement instanceof List) && agreement.size() > 0) {

            ArrayList<AgreementBean> agreementBeans = agreement;

            // Only the first bean decides the version check, but the whole list is still handed to
            // the dialog.
            AgreementBean agreementBean = agreementBeans.get(0);

            String serverAgreementVersionCode = agreementBean.getAgreement_config_version();

            // A version that was never stored does not match, so the first run always shows the
            // dialog. For example, stored "2" against server "3" shows the dialog, while "3"
            // against "3" goes straight to the callback.
            if (!serverAgreementVersionCode.equals(localAgreementVersionCode)) {  //需要升级
                AppDialogAgent.getInstance().onShowAgreementDialog(fragment, agreementBeans, new AppDialogAgent.OnDialogDismissListener() {
                    @Override
                    public void onDialogDismiss() {
                        if (callback != null) {
                            callback.onAgreementCallback();
                        }
                    }
                });
            } else {
                if (callback != null) {
                    callback.onAgreementCallback();
                }
            }
        } else {
            if (callback != null) {
                callback.onAgreementCallback();
            }
        }
    }

    /**
     * 更新本地serverAgreementNos
     *
     * @param agreement_nos 平台签署版本号
     */
    public void updateLocalAgreementNos(String agreement_nos) {
        // Reads the stored JSON list, appends this entry and writes the list back. An empty store
        // starts a new list, and duplicates are kept, so ["A"] plus "A" becomes ["A","A"].
        String localAgreementNos = StorageManager.getInstance().getDiskEncryData(AGREEMENT_VERSIONCODE_LIST);
        List<String> localAgreementNosList = new ArrayList<>();
        if (!TextUtils.isEmpty(localAgreementNos)) {
            Gson gson = new Gson();
            localAgreementNosList = gson.fromJson(localAgreementNos, new TypeToken<List<String>>() {
            }.getType());
        }
        localAgreementNosList.add(agreement_nos);

        StorageManager.getInstance().encrySaveToDisk(AGREEMENT_VERSIONCODE_LIST, GsonParsingUtils.setGsonString(localAgreementNosList));

    }

    /**
     * 重新上传本地保存的未签署成功的serverAgreementNos
     */
    public void updateServerAgreementNos() {
        String localAgreementNos = StorageManager.getInstance().getDiskEncryData(AGREEMENT_VERSIONCODE_LIST);
        List<String> localAgreementNosList = new ArrayList<>();
        if (!TextUtils.isEmpty(localAgreementNos)) {
            Gson gson = new Gson();
            localAgreementNosList = gson.fromJson(localAgreementNos, new TypeToken<List<String>>() {
            }.getType());
        }

        // Each stored entry is sent as its own sign request with no callback. The stored list is
        // not changed here; only the replies handled in AgreementRepository change it.
        if (localAgreementNosList.size() > 0) {
            for (int i = 0; i < localAgreementNosList.size(); i++) {
                AgreementRepository.getInstance().requestSignAgreemet(localAgreementNosList.get(i), null);
            }
        }


    }


    /**
     * 单例实例
     * 使用内部静态类实现单例模式
     */
    private static class Holder {
        private final static AppDialogManager INSTANCE = new AppDialogManager();
    }

    /**
     * 获取单例实例
     */
    public static AppDialogManager getInstance() {
        return AppDialogManager.Holder.INSTANCE;
    }

    public interface AgreementCallback {
        void onAgreementCallback();
    }

}
