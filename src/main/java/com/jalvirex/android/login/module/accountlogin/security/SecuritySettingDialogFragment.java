/*
 * A bottom dialog that lets the user choose whether to remember the account and how long to stay
 * online. initView reads the current values from TKLoginSettingManager, marks the matching rows as
 * defaults and hands two groups to SecuritySettingAdapter. Confirm maps the adapter's selected
 * positions back to the rows' values and saves them. Cancel dismisses without saving.
 */
package com.jalvirex.android.login.module.accountlogin.security;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvirex.android.loginlib.TKLoginSettingManager;
import com.jalvirex.framework.support.dialog.BaseNiceDialog;
import com.jalvirex.framework.support.dialog.ViewHolder;
import com.jalvirex.investdtzq.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description: <安全设置弹窗><br>
 */

public class SecuritySettingDialogFragment extends BaseNiceDialog {

    @BindView(R.id.recy)
    RecyclerView mRecy;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    Unbinder unbinder;
    private SecuritySettingAdapter mAdapter;
    /**
     * Timeout durations in milliseconds: 15 min is 900000, 30 min is 1800000 and 60 min is
     * 3600000; MINUTE_120 is 7200000 and MINUTE_180 is 10800000.
     */
    public static final long MINUTE_15 = 15 * 60 * 1000L;
    public static final long MINUTE_30 = 30 * 60 * 1000L;
    public static final long MINUTE_60 = 60 * 60 * 1000L;
    public static final long MINUTE_120 = 2 * 60 * 60 * 1000L;
    public static final long MINUTE_180 = 3 * 60 * 60 * 1000L;

    /**
     * Row values and group names; the group names are the keys the adapter's selection map is read
     * with on confirm.
     */
    public static final String VALUE_REMEMBER = "remember"; // 记住账号
    public static final String VALUE_UN_REMEMBER = "unRemember"; // 不记住账号
    public static final String GROUP_NAME_SAVE_SETTING = "saveSetting"; // 登录保存设置
    public static final String GROUP_NAME_TIMEOUT_SETTING = "timeoutSetting"; // 保持在线时长设置

    public SecuritySettingDialogFragment() {
        setOutCancel(true);
        setShowBottom(true);
        setAnimStyle(com.jalvirex.android.login.R.style.login_security_setting_anim);
    }


    @Override
    public int intLayoutId() {
        return com.jalvirex.android.login.R.layout.login_dialog_fragment_security_setting;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        unbinder = ButterKnife.bind(this, holder.getConvertView());
        initView();
    }

    /**
     * Builds the rows from saved settings, so each opening of the dialog starts from the stored
     * choices.
     */
    private void initView() {

        long timeout = TKLoginSettingManager.getInstance().getTimeout();
        boolean rememberAccount = TKLoginSettingManager.getInstance().isRememberAccount();

        mAdapter = new SecuritySettingAdapter(getContext());

        List<SecurityGroupBean> dataList = new ArrayList<>();
        List<SecurityItemBean> groupItem1 = new ArrayList<>();
        List<SecurityItemBean> groupItem2 = new ArrayList<>();
        // Exactly one remember row is default, since the two flags are opposites.
        groupItem1.add(new SecurityItemBean("记住账号",VALUE_REMEMBER, rememberAccount));
        groupItem1.add(new SecurityItemBean("不记住账号", VALUE_UN_REMEMBER, !rememberAccount));
        // A timeout row is default only on an exact match; a stored timeout such as 7200000 marks
        // no row, and the timeout group then has no selection entry.
        groupItem2.add(new SecurityItemBean("15分钟", String.valueOf(MINUTE_15), MINUTE_15 == timeout));
        groupItem2.add(new SecurityItemBean("30分钟", String.valueOf(MINUTE_30), MINUTE_30 == timeout));
        groupItem2.add(new SecurityItemBean("60分钟", String.valueOf(MINUTE_60), MINUTE_60 == timeout));
        dataList.add(new SecurityGroupBean("登录保存设置", GROUP_NAME_SAVE_SETTING, groupItem1));
        dataList.add(new SecurityGroupBean("保持在线时长设置", GROUP_NAME_TIMEOUT_SETTING, groupItem2));

        mAdapter.setSecurityData(dataList);

        mRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecy.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.tv_cancel)
    public void onMTvCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_confirm)
    public void onMTvConfirmClicked() {
        // The selected indexes are positions in this flat list, headers included, so they index
        // dataList directly.
        List<SecurityItemBean> dataList = mAdapter.getDataList();
        Map<String, Integer> selectIndexes = mAdapter.getSelectIndexes();
        Integer saveIndex = selectIndexes.get(GROUP_NAME_SAVE_SETTING);
        if (saveIndex != null) {
            // Any selected row other than the do not remember row saves remember as true.
            if (VALUE_UN_REMEMBER.equals(dataList.get(saveIndex).getValue())) {
                TKLoginSettingManager.getInstance().saveRememberSetting(false);
            } else {
                TKLoginSettingManager.getInstance().saveRememberSetting(true);
            }
        }

        Integer timeoutIndex = selectIndexes.get(GROUP_NAME_TIMEOUT_SETTING);
        // With no timeout selection (no default row and clicks ignored), the stored timeout is
        // left unchanged.
        if (timeoutIndex != null) {
            SecurityItemBean securityItemBean = dataList.get(timeoutIndex);
            String value = securityItemBean.getValue();
            if (!TextUtils.isEmpty(value)) {
                // The value is the millisecond count as a string, for example "1800000" for 30
                // minutes.
                long timeOut = Long.parseLong(value);
                TKLoginSettingManager.getInstance().saveTimeoutSetting(timeOut);
            }
        }

        dismiss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (!isAdded()) {
            super.show(manager, tag);
            manager.executePendingTransactions();
        }
    }
}
