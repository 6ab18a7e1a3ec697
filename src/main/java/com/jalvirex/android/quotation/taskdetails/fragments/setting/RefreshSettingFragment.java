/*
 * Lets the user set the price refresh interval separately for mobile networks (six choices) and
 * Wi-Fi (three choices). refViews reads both intervals from preferences, clears each group and
 * checks the matching button. When isFirst is false it also copies one interval into
 * QuotationConfigUtils.sPriceRefreshInterval and restarts the periodic refresh run by
 * RxRefreshMangerHelper. It does this only if the device is on the network type the changed
 * setting belongs to. Taps on buttons and rows go to RefreshSettingController, which is created in
 * initObject with this fragment.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.setting;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.jalvirex.framework.network.NetWorkState;
import com.android.jalvirex.framework.util.NetWorkUtil;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.aqf.utils.tkrxjave.RxRefreshMangerHelper;
import com.jalvirex.android.quotation.HqWidgetMsgSender;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.setting.controller.RefreshSettingController;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

public class RefreshSettingFragment extends BaseTkHqFragment implements BackPressInterface {
    private RadioGroup netRg;
    private RadioButton netNoRb;
    private RadioButton net3sRb;
    private RadioButton net5sRb;
    private RadioButton net15sRb;
    private RadioButton net30sRb;
    private RadioButton net60sRb;
    /**
     * Filled by findViews in button order; unCheckNetAllRb walks this list to clear the mobile
     * group.
     */
    private ArrayList<RadioButton> netButtons = new ArrayList<>();

    private RadioGroup wifiRg;
    private RadioButton wifiNoRb;
    private RadioButton wifi3sRb;
    private RadioButton wifi5sRb;
    private ArrayList<RadioButton> wifiButtons = new ArrayList<>();

    private RefreshSettingController controller;

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_refresh_setting_layout;
    }

    @Override
    public void initObject() {
        // A new controller is created on every call, replacing any earlier one.
        controller = new RefreshSettingController(this);
    }

    @Override
    protected void findViews() {
        netRg = (RadioGroup) findViewById(R.id.netsetting_refresh_rg);
        netNoRb = (RadioButton) findViewById(R.id.rb_net_no);
        net3sRb = (RadioButton) findViewById(R.id.rb_net_3s);
        net5sRb = (RadioButton) findViewById(R.id.rb_net_5s);
        net15sRb = (RadioButton) findViewById(R.id.rb_net_15s);
        net30sRb = (RadioButton) findViewById(R.id.rb_net_30s);
        net60sRb = (RadioButton) findViewById(R.id.rb_net_60s);
        netButtons.add(netNoRb);
        netButtons.add(net3sRb);
        netButtons.add(net5sRb);
        netButtons.add(net15sRb);
        netButtons.add(net30sRb);
        netButtons.add(net60sRb);

        wifiRg = (RadioGroup) findViewById(R.id.wifisetting_refresh_rg);
        wifiNoRb = (RadioButton) findViewById(R.id.rb_wifi_no);
        wifi3sRb = (RadioButton) findViewById(R.id.rb_wifi_3s);
        wifi5sRb = (RadioButton) findViewById(R.id.rb_wifi_5s);
        wifiButtons.add(wifiNoRb);
        wifiButtons.add(wifi3sRb);
        wifiButtons.add(wifi5sRb);
    }

    @Override
    protected void setListeners() {
        // Each button is registered together with its row layout under code 7974913, so a tap on
        // either reaches the controller.
        if (controller != null){
            controller.register(7974913, netNoRb);
            controller.register(7974913, (LinearLayout) findViewById(R.id.rb_net_no_ll));

            controller.register(7974913, net3sRb);
            controller.register(7974913, (LinearLayout) findViewById(R.id.rb_net_3s_ll));

            controller.register(7974913, net5sRb);
            controller.register(7974913, (LinearLayout) findViewById(R.id.rb_net_5s_ll));

            controller.register(7974913, net15sRb);
            controller.register(7974913, (LinearLayout) findViewById(R.id.rb_net_15s_ll));

            controller.register(7974913, net30sRb);
            controller.register(7974913, (LinearLayout) findViewById(R.id.rb_net_30s_ll));

            controller.register(7974913, net60sRb);
            controller.register(7974913, (LinearLayout) findViewById(R.id.rb_net_60s_ll));

            controller.register(7974913, wifiNoRb);
            controller.register(7974913, (LinearLayout) findViewById(R.id.rb_wifi_no_ll));

            controller.register(7974913, wifi3sRb);
            controller.register(7974913, (LinearLayout) findViewById(R.id.rb_wifi_3s_ll));

            controller.register(7974913, wifi5sRb);
            controller.register(7974913, (LinearLayout) findViewById(R.id.rb_wifi_5s_ll));
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        // With isFirst true, refViews only matches the buttons to the stored values. The type
        // argument is ignored on this path and the refresh is not restarted.
        refViews(true, 0);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
    }

    public void unCheckNetAllRb() {
        for (RadioButton radioButton : netButtons) {
            radioButton.setChecked(false);
        }
    }

    public void unCheckWifiAllRb() {
        for (RadioButton radioButton : wifiButtons) {
            radioButton.setChecked(false);
        }
    }

    /**
     * A type of 1 means the Wi-Fi setting changed; any other value is treated as the mobile
     * setting.
     */
    public void refViews(boolean isFirst, int type) {
        // Times are in milliseconds, with 3000 as the default. Both -1 and 5000 check the 5s
        // button and 600000 checks the "no" button. A value with no case, such as 10000, leaves
        // the whole mobile group unchecked.
        int netTime = PreferencesUtil.getInt(getContext(), "KEY_NET_REF_TIME", 3000);
        unCheckNetAllRb();
        switch (netTime) {
            case -1:
                net5sRb.setChecked(true);
                break;
            case 3000:
                net3sRb.setChecked(true);
                break;
            case 5000:
                net5sRb.setChecked(true);
                break;
            case 15000:
                net15sRb.setChecked(true);
                break;
            case 30000:
                net30sRb.setChecked(true);
                break;
            case 60000:
                net60sRb.setChecked(true);
                break;
            case 600000:
                netNoRb.setChecked(true);
                break;
        }
        // The Wi-Fi group uses the same mapping but has cases only for -1, 3000, 5000 and 600000.
        // A stored 15000, for example, leaves every Wi-Fi button unchecked.
        int wifiTime = PreferencesUtil.getInt(getContext(), "KEY_WIFI_REF_TIME", 3000);
        unCheckWifiAllRb();
        switch (wifiTime) {
            case -1:
                wifi5sRb.setChecked(true);
                break;
            case 3000:
                wifi3sRb.setChecked(true);
                break;
            case 5000:
                wifi5sRb.setChecked(true);
                break;
            case 600000:
                wifiNoRb.setChecked(true);
                break;
        }
        if (!isFirst) {
            boolean isRefresh = false;
            NetWorkState state = NetWorkUtil.getNetWorkStatus(getContext());
            // Example: after a Wi-Fi change (type 1) on a 4G connection the state is not
            // NET_WORK_WIFI, so isRefresh stays false. Neither the global interval nor the running
            // refresh is changed.
            if (type == 1) {
                if (state == NetWorkState.NET_WORK_WIFI) {
                    QuotationConfigUtils.sPriceRefreshInterval = wifiTime;
                    isRefresh = true;
                }
            } else {
                // Only 2G, 3G and 4G count as mobile here; any other NetWorkState leaves isRefresh
                // false.
                if (state == NetWorkState.NET_WORK_2G ||
                        state == NetWorkState.NET_WORK_3G ||
                        state == NetWorkState.NET_WORK_4G) {
                    // The stored value is copied as it is, so -1 or 600000 also become the period
                    // given to the refresh helper.
                    QuotationConfigUtils.sPriceRefreshInterval = netTime;
                    isRefresh = true;
                }
            }
            if (isRefresh) {
                // Stop and restart run under this fragment's monitor, so callers that also
                // synchronize on this instance cannot interleave them. The restart has no initial
                // delay and uses sPriceRefreshInterval as its period on the computation scheduler.
                synchronized (this) {
                    RxRefreshMangerHelper.getInstance().stop();
                    RxRefreshMangerHelper.getInstance().setDelay(0L).setPeriod(QuotationConfigUtils.sPriceRefreshInterval).setObserveOnScheduler(SchedulerProvider.getInstance().computation()).start();
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // After the base onStop, sends the widget message with argument 3 every time the fragment
        // stops.
        HqWidgetMsgSender.send_w008(3);
    }
    
    @Override
    public boolean onBackPressed(Activity activity) {

        return true;
    }
}
