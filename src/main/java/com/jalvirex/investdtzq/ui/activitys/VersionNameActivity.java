/*
 * Shows the installed version name and checks for a newer version when the version row is tapped.
 * All wiring happens in initViews; initData and setListeners are empty. The check runs through
 * UpgradeManager with a callback that closes the progress dialog on both success and failure.
 */
package com.jalvirex.investdtzq.ui.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.jalvirex.framework.util.AppUtil;
import com.jalvirex.framework.support.upgrade.VersionBaseInfo;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.BasesActivity;
import com.jalvirex.investdtzq.upgrade.UpgradeManager;
import com.jalvirex.investdtzq.utils.DialogUtil;
import com.jalvirex.investdtzq.views.ChoseDialog;

/**
 * 名称：版本号显示与检查更新页面
 */
public class VersionNameActivity extends BasesActivity {

    @Override
    protected int setContentViewLayoutRes() {
        return R.layout.activity_version_name;
    }

    @Override
    protected void initViews() {
        TextView tvName = getViewById(R.id.tv_activity_version_name);
        ImageView ivBack = getViewById(R.id.back);
        TextView textView = getViewById(R.id.title);
        textView.setText("版本");
        LinearLayout llCheckVersion = getViewById(R.id.ll_activity_setting_main_version_name);
        tvName.setText(AppUtil.getVersionName(this));
        //升级检测
        llCheckVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog opened here is closed in both callbacks, so it never stays
                // on screen after the request ends.
                showDialog("");
                //升级检测
                UpgradeManager.getInstance().requestForNewVersions(VersionNameActivity.this,
                        new UpgradeManager.UpdateListener() {
                            @Override
                            public void callbackSuccess(boolean flag, VersionBaseInfo info) {
                                // A null info means no newer version was found, so an
                                // informational dialog with an empty confirm handler is shown;
                                // with a non-null info, this callback only closes the progress
                                // dialog.
                                if (info == null) {
                                    DialogUtil.showNoCancelChoseDialog(VersionNameActivity.this, "已是最新版本", new ChoseDialog.OnNoCancelListener() {
                                        @Override
                                        public void ensure() {

                                        }
                                    });
                                }
                                closeDialog();
                            }

                            @Override
                            public void callbackFailed(String result) {
                                // On failure the result text is not shown; only the progress
                                // dialog is closed.
                                closeDialog();
                            }
                        });
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title-bar back arrow takes the same path as the hardware back key.
                VersionNameActivity.this.onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {

    }
}
