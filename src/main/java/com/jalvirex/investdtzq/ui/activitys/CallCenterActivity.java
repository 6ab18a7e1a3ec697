/*
 * Customer-service screen with a back button, a phone row and a common-questions link. Tapping the
 * phone row opens a confirm dialog, and confirming requests CALL_PHONE with code 9. The system's
 * answer arrives in onRequestPermissionsResult and is handed to MPermissions. The proxy class
 * sends code 9 to the grant method, which places the call, or to the denied method, which shows a
 * toast. The common-questions link opens CommonMatterActivity.
 */
package com.jalvirex.investdtzq.ui.activitys;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvirex.invest_base.utils.ToastUtils;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.BasesActivity;
import com.jalvirex.investdtzq.utils.DialogUtil;
import com.jalvirex.investdtzq.views.ChoseDialog;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

public class CallCenterActivity extends BasesActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private RelativeLayout mCallCenterPhoneNumberRl;
    private RelativeLayout mCallCenterMailRl;
    private TextView mCallCenterCommonQuestionTv;
    /**
     * The service number is used both in the dialog text and in the tel: URI of the call intent.
     */
    final String  phone = "4000-000000";
    @Override
    protected int setContentViewLayoutRes() {
        return R.layout.activity_call_center;
    }

    @Override
    protected void initViews() {
        mIvBack =  (ImageView) findViewById(R.id.back);
        TextView mTitleTv = (TextView) getViewById(R.id.title);
        mTitleTv.setText("联系客服");
        mCallCenterPhoneNumberRl = (RelativeLayout) findViewById(R.id.call_center_phone_num_rl);
        mCallCenterMailRl = (RelativeLayout) findViewById(R.id.call_center_mail_rl);
        mCallCenterCommonQuestionTv = (TextView) findViewById(R.id.call_center_commom_question_tv);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void setListeners() {
        mIvBack.setOnClickListener(this);
        mCallCenterPhoneNumberRl.setOnClickListener(this);
        mCallCenterMailRl.setOnClickListener(this);
        mCallCenterCommonQuestionTv.setOnClickListener(this);
    }

    /**
     * Shared by both annotations below and matched by case 9 in the proxy class; changing it here
     * alone would stop results from reaching these methods.
     */
    private static final int PERMISSION_REQUEST_CALL_PHONE = 9;

    @PermissionDenied(PERMISSION_REQUEST_CALL_PHONE)
    public void requestPermissionAutoLoginFailed() {
        ToastUtils.toast(this, "授予访问电话权限后才能正常拨打客服电话！");
    }

    @PermissionGrant(PERMISSION_REQUEST_CALL_PHONE)
    public void requestPermissionAutoLoginSuccess() {
        // ACTION_CALL dials at once and needs CALL_PHONE, so the permission is checked again
        // before starting the intent to avoid a SecurityException.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        if ( ActivityCompat.checkSelfPermission(CallCenterActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // MPermissions gets the result first so that code 9 reaches the annotated methods.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.call_center_phone_num_rl:
                // The permission is requested only after the user confirms in the dialog; cancel
                // does nothing.
                DialogUtil.showChoseDialog(this, "立即拨打客服电话：" + phone, new ChoseDialog.OnClickListener() {
                    @Override
                    public void ensure() {
                        final String[] permission = {Manifest.permission.CALL_PHONE};
                        MPermissions.requestPermissions(CallCenterActivity.this, PERMISSION_REQUEST_CALL_PHONE, permission);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.call_center_commom_question_tv:
                startActivity(new Intent(this, CommonMatterActivity.class));
                break;
        }

    }

}
