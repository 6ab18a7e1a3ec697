/*
 * Lets the user choose which server address each quotation socket uses: two choices for the
 * "HQ_PUSH_SOCKET" bean, three for "HQ_URL_SOCKET" and two each for "HQ_HK_URL_SOCKET" and
 * "HQ_WI_URL_SOCKET". initData reads one integer tag per socket from preferences and passes it to
 * the matching change method. That method checks one radio button, unchecks its siblings and
 * writes a fixed host:port string as the priority value of the socket's AddressConfigBean from
 * ConfigManager. Clicks on every row layout and radio button are handled by
 * AddressSettingController, which is built in initObject and receives this fragment.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.setting;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.android.jalvirex.framework.config.AddressConfigBean;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.setting.controller.AddressSettingController;
import com.jalvirex.android.tk_hq_quotation.R;

public class AddressSettingFragment extends BaseTkHqFragment implements BackPressInterface{
    private RadioButton szPushCouldRb;
    private RadioButton szPushTestRb;

    private RadioButton szCouldRb;
    private RadioButton szTestRb;
    private RadioButton inTestRb;

    private RadioButton hkCouldRb;
    private RadioButton hkTestRb;

    private RadioButton globalCouldRb;
    private RadioButton globalTestRb;

    /**
     * Built in initObject. setListeners skips all registration while this is null, so initObject
     * must run before setListeners or no row responds to taps.
     */
    private AddressSettingController mAddressController;

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_address_setting_layout;
    }

    @Override
    public void initObject() {
        // The null check keeps one controller if initObject runs again, so earlier registrations
        // still point at the same instance.
        if (null == mAddressController){
            mAddressController = new AddressSettingController(this);
        }
    }

    @Override
    protected void findViews() {
        // These must be assigned before initData runs, because every change method dereferences
        // the buttons without a null check.
        szPushCouldRb = (RadioButton) findViewById(R.id.fragment_address_setting_layout_sz_push_could_rb) ;
        szPushTestRb = (RadioButton) findViewById(R.id.fragment_address_setting_layout_sz_push_test_rb) ;

        szCouldRb = (RadioButton) findViewById(R.id.fragment_address_setting_layout_sz_could_rb) ;
        szTestRb = (RadioButton) findViewById(R.id.fragment_address_setting_layout_sz_test_rb) ;
        inTestRb = (RadioButton) findViewById(R.id.fragment_address_setting_layout_in_test_rb) ;

        hkCouldRb = (RadioButton) findViewById(R.id.fragment_address_setting_layout_hk_could_rb) ;
        hkTestRb = (RadioButton) findViewById(R.id.fragment_address_setting_layout_hk_test_rb) ;

        globalCouldRb = (RadioButton) findViewById(R.id.fragment_address_setting_layout_global_could_rb) ;
        globalTestRb = (RadioButton) findViewById(R.id.fragment_address_setting_layout_global_test_rb) ;
    }

    @Override
    protected void setListeners() {
        // Each option is registered twice, once as its row LinearLayout and once as its
        // RadioButton, both under code 7974913, so a tap anywhere on the row reaches the
        // controller.
        if (null != mAddressController){
            mAddressController.register(7974913, (LinearLayout) findViewById(R.id.fragment_address_setting_layout_sz_push_could_lt));
            mAddressController.register(7974913, szPushCouldRb);
            mAddressController.register(7974913, (LinearLayout) findViewById(R.id.fragment_address_setting_layout_sz_push_test_lt));
            mAddressController.register(7974913, szPushTestRb);

            mAddressController.register(7974913, (LinearLayout) findViewById(R.id.fragment_address_setting_layout_sz_could_lt));
            mAddressController.register(7974913, szCouldRb);
            mAddressController.register(7974913, (LinearLayout) findViewById(R.id.fragment_address_setting_layout_in_test_lt));
            mAddressController.register(7974913, inTestRb);
            mAddressController.register(7974913, (LinearLayout) findViewById(R.id.fragment_address_setting_layout_sz_test_lt));
            mAddressController.register(7974913, szTestRb);

            mAddressController.register(7974913, (LinearLayout) findViewById(R.id.fragment_address_setting_layout_hk_could_lt));
            mAddressController.register(7974913, hkCouldRb);
            mAddressController.register(7974913, (LinearLayout) findViewById(R.id.fragment_address_setting_layout_hk_test_lt));
            mAddressController.register(7974913, hkTestRb);

            mAddressController.register(7974913, (LinearLayout) findViewById(R.id.fragment_address_setting_layout_global_could_lt));
            mAddressController.register(7974913, globalCouldRb);
            mAddressController.register(7974913, (LinearLayout) findViewById(R.id.fragment_address_setting_layout_global_test_lt));
            mAddressController.register(7974913, globalTestRb);
        }
    }

    @Override
    protected void initData() {
        // Every read defaults to 0, so when nothing is stored each socket gets its tag-0 address
        // and the first button of its group. This fragment only reads these keys and never writes
        // them.
        changePushCheck(PreferencesUtil.getInt(getContext(), "TK_HQ_SZ_PUSH_ADDRESS", 0));

        changeSZCheck(PreferencesUtil.getInt(getContext(), "TK_HQ_SZ_ADDRESS", 0));
        changeHKCheck(PreferencesUtil.getInt(getContext(), "TK_HQ_HK_ADDRESS", 0));
        changeGlobalCheck(PreferencesUtil.getInt(getContext(), "TK_HQ_GLOBAL_ADDRESS", 0));

    }

    @Override
    protected void initViews() {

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

    /**
     * 改变推送地址选中状态
     * @param addressTag
     */
    public void changePushCheck(int addressTag){
        // Any tag other than 0, such as 1 or 5, selects the second option, so the push socket has
        // exactly two outcomes. Each call changes both the buttons and the shared config bean.
        AddressConfigBean addressConfigBean = ConfigManager.getInstance().getAddressConfigBean("HQ_PUSH_SOCKET");
        if (addressTag == 0) {
            szPushCouldRb.setChecked(true);
            szPushTestRb.setChecked(false);

            addressConfigBean.setPriorityValue("203.0.113.10:10003");
        } else {
            szPushTestRb.setChecked(true);
            szPushCouldRb.setChecked(false);

            addressConfigBean.setPriorityValue("203.0.113.20:10003");
        }
    }

    /**
     * 改变深圳地址选中状态
     * @param addressTag
     */
    public void changeSZCheck(int addressTag) {
        // Only tags 0, 1 and 2 match a branch. Any other value, such as 3, changes neither the
        // buttons nor the bean's priority value, although the bean is still fetched.
        AddressConfigBean addressConfigBean = ConfigManager.getInstance().getAddressConfigBean("HQ_URL_SOCKET");
        if (addressTag == 0) {
            szCouldRb.setChecked(true);
            inTestRb.setChecked(false);
            szTestRb.setChecked(false);

            addressConfigBean.setPriorityValue("203.0.113.10:10000");
        } else if (addressTag == 1){
            szCouldRb.setChecked(false);
            inTestRb.setChecked(false);
            szTestRb.setChecked(true);

            addressConfigBean.setPriorityValue("203.0.113.20:20000");
        } else if (addressTag == 2) {
            szCouldRb.setChecked(false);
            szTestRb.setChecked(false);
            inTestRb.setChecked(true);

            addressConfigBean.setPriorityValue("192.168.1.244:10000");
        }
    }

    /**
     * 改变香港地址选中状态
     * @param addressTag
     */
    public void changeHKCheck(int addressTag) {
        // Tag 0 selects the first button and its address, and every other tag selects the second.
        AddressConfigBean addressConfigBean = ConfigManager.getInstance().getAddressConfigBean("HQ_HK_URL_SOCKET");
        if (addressTag == 0) {
            hkCouldRb.setChecked(true);
            hkTestRb.setChecked(false);

            addressConfigBean.setPriorityValue("203.0.113.30:10000");
        } else {
            hkCouldRb.setChecked(false);
            hkTestRb.setChecked(true);

            addressConfigBean.setPriorityValue("203.0.113.20:40000");
        }
    }

    /**
     * 改变海外地址选中状态
     * @param addressTag
     */
    public void changeGlobalCheck(int addressTag) {
        // Works like changeHKCheck but writes to the "HQ_WI_URL_SOCKET" bean. For the same tag
        // both methods write the same host:port string.
        AddressConfigBean addressConfigBean = ConfigManager.getInstance().getAddressConfigBean("HQ_WI_URL_SOCKET");
        if (addressTag == 0) {
            globalCouldRb.setChecked(true);
            globalTestRb.setChecked(false);

            addressConfigBean.setPriorityValue("203.0.113.30:10000");
        } else {
            globalCouldRb.setChecked(false);
            globalTestRb.setChecked(true);

            addressConfigBean.setPriorityValue("203.0.113.20:40000");
        }
    }

    /**
     * Returns true on every back press and leaves the selections and config untouched.
     */
    @Override
    public boolean onBackPressed(Activity activity) {

        return true;
    }
}
