/*
 * Dialog fragment that reads the agreement list from its arguments, renders the first agreement's
 * configuration name and HTML description, and reports the user's choice. Links inside the HTML
 * open AgreementDetailsActivity for the agreement number taken from the link host. Accepting
 * stores the configuration version, sends a sign request and notifies the listener. Cancelling
 * dismisses the dialog and hands the list back to the listener so the flow can reopen it.
 */
package com.jalvirex.investdtzq.ui.agreement;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.thinkive.framework.WebViewManager;
import com.android.thinkive.framework.storage.StorageManager;
import com.android.thinkive.framework.view.MyWebView;
import com.android.jalvirex.framework.view.TkWebViewClient;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.utils.CommonUtils;

import java.util.ArrayList;

public class PrivacyAgreementDialog extends BaseDialogFragment implements View.OnClickListener {

    private View mRooView;
    private TextView mTvAgreementConfigName;
    private TextView mTvAgreementCancel;
    private TextView mTvAgreementYes;
    private LinearLayout mllAgreementContent;
    private MyWebView mAgreementWebView;
    private OnClickListener onClickListener;
    private ArrayList<AgreementBean> mAgreementBeans;
    /**
     * First entry of mAgreementBeans. Its name, description, version and numbers drive everything
     * this dialog shows and signs.
     */
    private AgreementBean agreementBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clears the window's default background so only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.mRooView = inflater.inflate(R.layout.fragment_dialog_privacy_agreement, null);
        // The order matters: views and the web view must exist before initData fills them and
        // before setListener attaches the click handlers and the web view client.
        initView(mRooView);
        initData();
        setListener();
        return mRooView;
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Expects the list under "agreementData", the key AppDialogAgent uses. Only the first
            // entry is displayed.
            mAgreementBeans = bundle.getParcelableArrayList("agreementData");
            agreementBean = mAgreementBeans.get(0);
        }
        mTvAgreementConfigName.setText(agreementBean.getAgreement_config_name());
        mAgreementWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // The description is loaded as HTML with no base URL, so tapped links reach
        // shouldOverrideUrlLoading below.
        mAgreementWebView.loadDataWithBaseURL(null, agreementBean.getAgreement_config_description(), "text/html; charset=UTF-8", "UTF-8", null);
    }

    /**
     * 初始化view
     *
     * @param view
     */
    private void initView(View view) {
        mTvAgreementConfigName = view.findViewById(R.id.tv_agreement_config_name);
        mTvAgreementCancel = view.findViewById(R.id.tv_agreement_cancel);
        mTvAgreementYes = view.findViewById(R.id.tv_agreement_yes);
        mllAgreementContent = view.findViewById(R.id.tv_agreement_content);//AgreementContent

        // The web view is created in code and added to the content container rather than declared
        // in the layout.
        mAgreementWebView = WebViewManager.getInstance().getNewWebView(getActivity());

        mAgreementWebView.setVerticalScrollBarEnabled(false);
        mAgreementWebView.getSettings().setUseWideViewPort(false);
        mllAgreementContent.addView(mAgreementWebView);




    }

    private void setListener() {
        mTvAgreementCancel.setOnClickListener(this);
        mTvAgreementYes.setOnClickListener(this);

        mAgreementWebView.setWebViewClient(new TkWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (TextUtils.isEmpty(url)){
                    return super.shouldOverrideUrlLoading(view, url);
                }
                // When a host is found and a description exists, the tap opens the details screen
                // instead of navigating.
                final String agreementNos = CommonUtils.getHost(url);
                String configDescription = agreementBean.getAgreement_config_description();
                if (!TextUtils.isEmpty(agreementNos) && !TextUtils.isEmpty(configDescription)) {

                    // 链接的host为小写，从原文中取出原始大小写的协议编号
                    String lowerCase = configDescription.toLowerCase();
                    // Finds the host in the lowercased description and cuts the same span from the
                    // original text. For example, host "abc01" in text containing "ABC01" yields
                    // "ABC01".
                    int i = lowerCase.indexOf(agreementNos);
                    String AgreementNoData = configDescription.substring(i, i + agreementNos.length());

                    Intent intent = new Intent(getActivity(), AgreementDetailsActivity.class);
                    intent.putExtra("agreementNo",AgreementNoData);
                    startActivity(intent);
                    // Returning true stops the web view from loading the URL itself.
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                return super.shouldInterceptRequest(webView, s);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

            }
        });

    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agreement_cancel:
                // Cancel dismisses first, then hands the list back so AppDialogAgent can show the
                // tip dialog and later reopen this dialog.
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onClickAgreementNo(mAgreementBeans);
                }
                break;
            case R.id.tv_agreement_yes:

                // The version is stored before signing, so the next initAppDialog comparison
                // matches even if signing fails. In that case the numbers stay in the pending list
                // and are resent later.
                StorageManager.getInstance().encrySaveToDisk(AppDialogManager.AGREEMENT_VERSIONCODE, agreementBean.getAgreement_config_version());

                AgreementRepository.getInstance().requestSignAgreemet(agreementBean.getAgreement_nos(), null);
                if (onClickListener != null) {
                    onClickListener.onClickAgreementYES();
                }
                dismiss();
                break;
        }
    }

    public interface OnClickListener {
        void onClickAgreementNo(ArrayList<AgreementBean> agreementBeans);

        void onClickAgreementYES();
    }
}
