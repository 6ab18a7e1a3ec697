/*
 * Shows the measured response time of each address configured under one address-config name, and
 * lets the user pick which address is preferred. initData reads the config name and a title from
 * the intent extras. addTestSpeed asks SpeedHelper to test the addresses, turns each result into a
 * SocketSpeedBean with a display name taken from the config description, and posts the list to the
 * adapter on the UI thread. Tapping the station row shows or hides that list. Tapping a list entry
 * checks it, unchecks the others and writes its address back to ConfigManager as the priority
 * value.
 */
package com.jalvirex.investdtzq.ui.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.jalvirex.framework.config.AddressConfigBean;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.speed.SpeedHelper;
import com.jalvirex.invest_base.utils.ToastUtils;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.adapters.IpChooseAdapter;
import com.jalvirex.investdtzq.base.BasesActivity;
import com.jalvirex.investdtzq.beans.SocketSpeedBean;

import java.util.ArrayList;

public class AppIpChooseActivity extends BasesActivity {
    TextView mTvSpeed;
    ImageView mIvIpStationChoose;
    TextView mTvTitle;
    LinearLayout mLlIpStation;
    TextView mTvIpStationName;
    TextView mTvIpStationNameVal;
    TextView mBtnBack;
    ListView mLvIpSpeedShow;
    IpChooseAdapter mIpChooseAdapter;

    private Unbinder unbinder;
    /**
     * Config name from the intent extras; it is the key for every ConfigManager lookup, the speed
     * test and the priority write-back, and it stays null when no extras arrive.
     */
    private String   urlAddressName;
    /**
     * Extra keys under which callers pass the screen title and the config name.
     */
    public static final String Spee_Title       = "title";
    public static final String Spee_UrlName     = "urlAddressName";
    private             String mTitle;
    private ArrayList<String> roomSite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setContentViewLayoutRes() {
        return R.layout.activity_app_ip_choose;
    }

    @Override
    protected void initViews() {
        // Binding attaches the click handlers through AppIpChooseActivity_ViewBinding; the
        // returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        mTvSpeed = (TextView) getViewById(R.id.tv_speed);
        mIvIpStationChoose = (ImageView) getViewById(R.id.iv_ip_station_choose);
        mTvTitle = (TextView) getViewById(R.id.tv_title);
        mLlIpStation = (LinearLayout) getViewById(R.id.ll_ip_station_val);
        mTvIpStationName = (TextView) getViewById(R.id.tv_ip_station_name);
        mTvIpStationNameVal = (TextView) getViewById(R.id.tv_ip_station_name_val);
        mBtnBack = (TextView) getViewById(R.id.btn_back);
        mLvIpSpeedShow = (ListView) getViewById(R.id.lv_ip_speed_show);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs a fresh speed test every time the screen comes back to the foreground, so the list
        // and the preselected site are refreshed.
        onClickSpeed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTitle = bundle.getString(Spee_Title);
            urlAddressName = bundle.getString(Spee_UrlName);
        }
        // The lookup can return null for an unknown name, and roomSite then stays null.
        AddressConfigBean addressConfigBean = ConfigManager.getInstance().getAddressConfigBean(urlAddressName);
        if (addressConfigBean != null) {
            roomSite = addressConfigBean.getValue();
        }
        // The adapter starts empty; the speed-test callback fills it later.
        mIpChooseAdapter = new IpChooseAdapter(AppIpChooseActivity.this);

        mLvIpSpeedShow.setAdapter(mIpChooseAdapter);
        //添加测速
        addTestSpeed();
        initView();
    }

    /**
     * Tracks whether the speed list is expanded; it starts false, so the first tap on the station
     * row shows the list.
     */
    boolean show = false;

    protected void initView() {
        if (!TextUtils.isEmpty(mTitle)) {
            mTvIpStationName.setText(mTitle);
            mTvTitle.setText(mTitle);
        }
    }

    @OnClick(R.id.ll_ip_station_val)
    public void onClickShowIpSpeed() {
        if (!show) {
            mLvIpSpeedShow.setVisibility(View.VISIBLE);
            mIvIpStationChoose.setImageResource(R.drawable.down_arrow);
            show = true;
        } else {
            mLvIpSpeedShow.setVisibility(View.GONE);
            mIvIpStationChoose.setImageResource(R.drawable.home_warn_more);
            show = false;
        }

    }

    /**
     * Does nothing when no config name was passed. Adapter and label changes inside the callback
     * are posted with runOnUiThread, so they reach the views on the main thread whichever thread
     * delivers the results.
     */
    private void addTestSpeed() {
        if (!TextUtils.isEmpty(urlAddressName)) {
            Log.d("dt测速", "开始测速");
            final AddressConfigBean addressConfigBean = ConfigManager.getInstance().getAddressConfigBean(urlAddressName);
            SpeedHelper.startSpeedSocket(urlAddressName, ( results) -> {
                // The priority value is re-read from ConfigManager when the results arrive, and it
                // is only logged here.
                final String speedWebNow = ConfigManager.getInstance().getAddressConfigBean(urlAddressName).getPriorityValue();

                Log.d("dt测速", speedWebNow);

                final ArrayList<SocketSpeedBean> speedBeanList = new ArrayList<SocketSpeedBean>();
                if (results != null) {
                    for (int i = 0; i < results.size(); i++) {
                        SocketSpeedBean bean = new SocketSpeedBean();
                        bean.setSpentMillis(results.get(i).spentMillis);
                        bean.setUrlAddress(results.get(i).urlAddress);
                        // description holds "name_address" entries separated by "|"
                        String description = addressConfigBean.getDescription();
                        if (!TextUtils.isEmpty(description)) {
                            String[] ipDescription = description.split("\\|");
                            // Names are matched only when the split yields more than one entry. A
                            // single entry or an empty description falls back to "站点" plus the
                            // 1-based position, so the third result becomes 站点3. If no entry
                            // matches, the description is left unset.
                            if (ipDescription.length > 1) {
                                for (int j = 0; j < ipDescription.length; j++) {
                                    String descriptionData = ipDescription[j];
                                    if (!TextUtils.isEmpty(descriptionData)) {
                                        // The text after the first underscore is compared with the
                                        // result's address, and the text before it becomes the
                                        // display name.
                                        int index = descriptionData.indexOf("_");
                                        if (descriptionData.substring(index + 1, descriptionData.length()).equals(bean.getUrlAddress())) {
                                            bean.setDescription(ipDescription[j].substring(0, index));
                                        }
                                    }
                                }
                            } else {
                                bean.setDescription("站点" + (i + 1));
                            }
                        } else {
                            bean.setDescription("站点" + (i + 1));
                        }
                        // An entry is preselected only when its address equals the saved priority
                        // value and its time is not 10000; the header label then shows that
                        // entry's name.
                        if (addressConfigBean.getPriorityValue().equals(bean.getUrlAddress()) && bean.getSpentMillis() != 10000) {
                            bean.setChecked(true);
                            runOnUiThread(() -> {
                                setCurrentSite(bean);
                            });
                        } else {
                            bean.setChecked(false);
                        }

                        speedBeanList.add(bean);
                    }
                    // After the loop, the whole list replaces the adapter data in one UI-thread
                    // post.
                    runOnUiThread(() -> {
                        mIpChooseAdapter.setListData(speedBeanList);
                        mIpChooseAdapter.notifyDataSetChanged();
                    });
                }
            });

        }

    }

    private void setCurrentSite(SocketSpeedBean bean) {
        if (mTvIpStationNameVal != null) {
            mTvIpStationNameVal.setText(bean.getDescription());
        }
    }

    @OnClick(R.id.tv_speed)
    public void onClickSpeed() {
        addTestSpeed();
    }

    @OnClick(R.id.iv_ip_station_choose)
    public void onClickConnection() {
        onClickShowIpSpeed();
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }


    @Override
    public void setListeners() {
        mLvIpSpeedShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                SocketSpeedBean speedBean = mIpChooseAdapter.getItem(position);
                // A time of exactly 10000 marks the entry as not selectable. It is unchecked, a
                // toast is shown and the speed test runs again.
                if (speedBean.getSpentMillis() == 10000) {
                    ToastUtils.toast(AppIpChooseActivity.this, "响应延迟，当前站点不可选择");
                    speedBean.setChecked(false);
                    onClickSpeed();
                } else {
                    // Keeps the selection single: the tapped entry is checked and every other row
                    // is cleared.
                    if (!speedBean.getChecked()) {
                        speedBean.setChecked(true);
                        for (int i = 0; i < mIpChooseAdapter.getListData().size(); i++) {
                            if (i != position) {
                                mIpChooseAdapter.getListData().get(i).setChecked(false);
                            }
                        }
                    }
                    // The chosen address is saved as the priority value even when the entry was
                    // already checked. The header label and the list are then refreshed to match.
                    ConfigManager.getInstance().setSocketPriorityValue(urlAddressName,speedBean.getUrlAddress());
                    setCurrentSite(speedBean);
                    mIpChooseAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
