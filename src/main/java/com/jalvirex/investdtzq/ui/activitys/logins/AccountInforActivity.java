/*
 * Account information screen: it shows the active phone number, a cached avatar and a label saying
 * whether a login password can be set or changed. Clicks on the back arrow, password row, logout
 * button and avatar row are handed to an AccountInforController through registerListener. When an
 * avatar-picking screen returns a path under request code 1110, the image is uploaded with
 * Request902204; on success the avatar is shown and message 100002 tells the "mine" module about
 * the new image. onResume closes the screen once phone-number login is lost and refreshes the
 * password label.
 */
package com.jalvirex.investdtzq.ui.activitys.logins;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.loginlib.TKLoginManager;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.BasesActivity;
import com.jalvirex.investdtzq.controllers.AccountInforController;
import com.jalvirex.investdtzq.requests.Request902204;
import com.jalvirex.investdtzq.requests.RequestCallBack;
import com.jalvirex.investdtzq.requests.uums.AcctType;
import com.jalvirex.investdtzq.requests.uums.LoginUtil;
import com.jalvirex.investdtzq.sso.SsoLoginUtils;
import com.jalvirex.investdtzq.utils.BitmapCacheUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 名称：账户信息主页
 */
public class AccountInforActivity extends BasesActivity {

    private TextView tvPhoneNumber;
    private ImageView ivHeadView;
    private LinearLayout llChangeHeanView,llChangePassword;
    private Button btnLogout;
    private ImageView ivBack;
    private AccountInforController mController;
    private TextView mTvphoneState;                      //登录密码状态
    /**
     * onActivityResult compares against this code; it matches only if the screen that picks the
     * image is started with the same value.
     */
    public final int GOTO_UPLOAD_IMAGE = 1110;           //上传头像请求码

    @Override
    protected int setContentViewLayoutRes() {
        return R.layout.activity_account_infor;
    }

    @Override
    protected void initViews() {
        ivBack = (ImageView) findViewById(R.id.back);
        TextView textView = getViewById(R.id.title);
        textView.setText("账户信息");
        tvPhoneNumber = (TextView) findViewById(R.id.tv_activity_account_infor_phone_numeber);
        ivHeadView = (ImageView) findViewById(R.id.iv_activity_account_infor_head_image_view);
        llChangeHeanView = (LinearLayout) findViewById(R.id.ll_activity_account_infor_change_head_view);
        llChangePassword = (LinearLayout) findViewById(R.id.ll_activity_account_infor_change_password);
        btnLogout = (Button) findViewById(R.id.btn_activity_account_infor_logout);
        mTvphoneState = (TextView) findViewById(R.id.tv_phone_state);
    }

    @Override
    protected void setListeners() {
        // registerListener receives mController as it stands when this runs, and that field is
        // only assigned in initData. Each of the four views is registered under the same code.
        registerListener(7974913, ivBack, mController);
        registerListener(7974913, llChangePassword, mController);// 修改密码监听
        registerListener(7974913, btnLogout, mController);
        registerListener(7974913, llChangeHeanView, mController);
    }

    @Override
    protected void initData() {
        //设置用户名与账户显示状态
        tvPhoneNumber.setText(SsoLoginUtils.getActivePhone());
        mController = new AccountInforController(this);
        //加载该用户设置图片
        Bitmap bitmap = BitmapCacheUtil.getBitmap(this, "IMAGE_HEAD_NAME_KEY");
        if (bitmap != null) {
            ivHeadView.setImageBitmap(bitmap);
        }
        initAccount();
    }

    /**
     * 判断手机号码是否设置密码
     */
    private void initAccount() {
        if (mTvphoneState != null) {
            // A true flag selects the "set login password" label and a false one the "modify"
            // label; the null check on the view guards layouts that lack it.
            boolean setPwd = TKLoginManager.getInstance().getCornerstoneInfo().isCan_set_pwd();
            if (setPwd) {
                mTvphoneState.setText("设置登录密码");
            } else {
                mTvphoneState.setText("修改登录密码");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GOTO_UPLOAD_IMAGE:
                Log.d("upload_image");
                if (resultCode == RESULT_OK) {
                    // data is read only when the result is RESULT_OK, so a cancelled pick does
                    // nothing.
                    String path = data.getStringExtra("path");
                    upLoadImage(path);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 未登录则关闭页面
        if (!LoginUtil.getLoginState(AcctType.PHONE_NUM)) {
            this.finish();
        }
        // The label is read again so that it reflects any password change made on another screen.
        initAccount();

    }

    private void upLoadImage(String path) {
        // The dialog is closed in both callbacks, so a failed upload shows the error toast and
        // never leaves the dialog open.
        showDialog("");
        new Request902204().request(path, new RequestCallBack<Bitmap>() {
            @Override
            public void onSuccess(Bitmap objects) {
                ivHeadView.setImageBitmap(objects);
                // The local path that was uploaded is broadcast, not the bitmap returned by the
                // request.
                sendMessage100002(path);
                closeDialog();
            }

            @Override
            public void onError(String text) {
                showToast(text);
                closeDialog();
            }
        });
    }

    /**
     * 通知主页面修改图片
     */
    private void sendMessage100002(String image_URL) {
        JSONObject param = new JSONObject();
        try {
            param.put("targetModule", "mine");
            // putOpt adds nothing when the value is null, so a null path sends the message with
            // only targetModule.
            param.putOpt("image_url", image_URL);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppMessage appMessage = new AppMessage(100002, param);
        MessageManager messageManager = MessageManager.getInstance(this);
        // The message goes out through MessageManager, which passes it on to whatever module
        // handles code 100002; the "mine" target is named in the payload.
        messageManager.sendMessage(appMessage);
    }
}
