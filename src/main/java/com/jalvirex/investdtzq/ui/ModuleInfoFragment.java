/*
 * Displays connection details for one configured address name: the protocol and a masked site IP.
 * When no address entry exists for that name, it shows the push SDK's protocol, masked server
 * host, user id and SDK version instead. The lookup and address resolution run on a new background
 * thread, and the results are posted to the initializer's handler to fill the label/value rows.
 * findViews must bind the views before initData starts that thread.
 */
package com.jalvirex.investdtzq.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.config.AddressConfigBean;
import com.android.jalvirex.framework.config.ConfigManager;
import com.jalvirex.im.push.TKConfigManager;
import com.jalvirex.im.push.TKPush;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.BaseFragment;
import com.jalvirex.investdtzq.push.core.utils.NetUtils;

public class ModuleInfoFragment extends BaseFragment {

    private TextView app_function_agreement;

    private TextView mApp_module_info_name;
    private TextView mApp_function_site_ip;

    private TextView mAppFunctionSiteIpValue;
    private TextView mTvAppFunctionUserNumberName;
    private TextView mTvAppFunctionUserNumberValue;
    private TextView mTvAppFunctionSdkVersionName;
    private TextView mTvAppFunctionSdkVersionValue;
    /**
     * Container toggled per branch: hidden for address-config results, and shown for push SDK
     * results, which also fill the user-number and SDK-version rows.
     */
    private LinearLayout mLlShow;

    /**
     * Address config name read from the URL_NAME argument. It stays null if the fragment was
     * created without arguments.
     */
    private String urlName;

    /**
     * Stores the name under URL_NAME in the arguments bundle, so it survives fragment recreation.
     */
    public static ModuleInfoFragment newInstance(String urlName) {
        ModuleInfoFragment fragment = new ModuleInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("URL_NAME", urlName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_moduleinfo, null);
        findViews(rootView);
        // initData is called here, after findViews, because its posted runnables write to the
        // bound TextViews.
        initData();
        return rootView;
    }

    @Override
    protected void findViews(View view) {
        app_function_agreement = (TextView) view.findViewById(R.id.app_function_agreement);
        mApp_module_info_name = (TextView) view.findViewById(R.id.app_module_info_name);
        mApp_function_site_ip = (TextView) view.findViewById(R.id.app_function_site_ip);
        mAppFunctionSiteIpValue = (TextView) view.findViewById(R.id.app_function_site_ip_value);

        mTvAppFunctionUserNumberName = (TextView) view.findViewById(R.id.tv_app_function_user_number_name);
        mTvAppFunctionUserNumberValue = (TextView) view.findViewById(R.id.tv_app_function_user_number_value);
        mTvAppFunctionSdkVersionName = (TextView) view.findViewById(R.id.tv_app_function_sdk_version_name);
        mTvAppFunctionSdkVersionValue = (TextView) view.findViewById(R.id.tv_app_function_sdk_version_value);

        mLlShow = (LinearLayout) view.findViewById(R.id.ll_show);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            urlName = bundle.getString("URL_NAME");
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Both the config lookup and NetUtils.getInetAddress run here, off the UI thread;
                // only the posted runnables touch views.
                AddressConfigBean addressConfigBean = ConfigManager.getInstance(getActivity()).getAddressConfigBean(urlName);
                if (addressConfigBean != null) {
                    // The priority value is the URL used both for the protocol label and for the
                    // address lookup.
                    final String url = addressConfigBean.getPriorityValue();
                    final String inetAddress = NetUtils.getInetAddress(url);
                    JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            mLlShow.setVisibility(View.GONE);
                            setOneDomainInfo("协议", getUrlType(url));
                            if (!TextUtils.isEmpty(inetAddress)) {
                                String ip = null;
                                try {
                                    ip = inetAddress.substring(inetAddress.indexOf("."), inetAddress.length());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ip = inetAddress.substring(4, inetAddress.length());
                                }
                                setTwoDomainInfo("站点IP", "****" + ip);
                            }
                        }
                    });
                } else {
                    JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            mLlShow.setVisibility(View.VISIBLE);
                            // Used when the name has no address entry: the data comes from the
                            // push SDK's config manager instead.
                            TKConfigManager configManager = TKPush.getInstance().getConfigManager();
                            String serverHost = configManager.getServerHost();
                            setOneDomainInfo("协议", configManager.getNetworkProtocol());
                            // Same masking as the address branch but without a catch, so a server
                            // host of a.b.c is shown as ****.b.c.
                            setTwoDomainInfo("站点ip", "****" + serverHost.substring(serverHost.indexOf("."), serverHost.length()));
                            setThirdDomainInfo("用户编号", configManager.getCurrentUserId());
                            String sdkVersion = TKConfigManager.getInstance().getSDKVersion();
                            setFourthDomainInfo("SDK版本号", sdkVersion);
                        }
                    });
                }
            }
        }).start();
    }

    private String getUrlType(String url) {
        String reust = "";
        if (url.contains("https")) {
            reust = "https";
        } else if (url.contains("http")) {
            reust = "http";
        } else if (!url.contains("http")) {
            reust = "tcp";
        }
        return reust;
    }

    /**
     * Each setter fills one label/value row. The third and fourth rows are set only in the push
     * SDK branch.
     */
    private void setOneDomainInfo(String name, String value) {
        app_function_agreement.setText(name);
        mApp_module_info_name.setText(value);
    }

    private void setTwoDomainInfo(String name, String value) {
        mApp_function_site_ip.setText(name);
        mAppFunctionSiteIpValue.setText(value);
    }

    private void setThirdDomainInfo(String name, String value) {
        mTvAppFunctionUserNumberName.setText(name);
        mTvAppFunctionUserNumberValue.setText(value);
    }

    private void setFourthDomainInfo(String name, String value) {
        mTvAppFunctionSdkVersionName.setText(name);
        mTvAppFunctionSdkVersionValue.setText(value);
    }
}
