/*
 * Checks the entered current password with the login repository. On success it opens the
 * password-change screen, passing that password along, and closes the confirmation screen; on
 * failure it shows the error through showErrorInfo.
 */
package com.jalvirex.android.login.module.personal.modifypwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.login.mvp.BasePresenter;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.data.net.SSODisposableSubscriber;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;

import org.json.JSONObject;

public class ConfirmOldPsdPresenter extends BasePresenter<ConfirmOldPsdContract.IView> implements
        ConfirmOldPsdContract.IPresenter {
    @Override
    public void confirmOldPsd() {
        // getView is used here without a check, so call this only while the view is attached.
        TKLogin.getInstance().getRepository().checkPassword(getView().getPsd()).subscribe(new SSODisposableSubscriber<JSONObject>() {
            @Override
            public void onFailed(NetResultErrorException e) {
                if (isViewAttached()) {
                    getView().showErrorInfo(e.getError_info());
                }
            }

            @Override
            public void onNext(JSONObject jsonObject) {
                if (isViewAttached()) {
                    Context context = JalvirexInitializer.getInstance().getContext();
                    Intent intent = new Intent(context, ModifyPasswordActivity.class);
                    Bundle bundle = new Bundle();
                    // ModifyPasswordActivity reads this key back; getPsd is read again at reply
                    // time.
                    bundle.putString("page_old_password", getView().getPsd());
                    intent.putExtras(bundle);
                    // The context comes from the initializer rather than the view, and this flag
                    // lets startActivity succeed when that context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    getView().finish();
                }
            }
        });
    }
}
