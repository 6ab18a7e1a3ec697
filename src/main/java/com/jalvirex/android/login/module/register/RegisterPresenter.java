/*
 * On submit, register validates the view's two password fields and shows the loading dialog only
 * if both checks pass.
 */
package com.jalvirex.android.login.module.register;

import com.jalvirex.android.login.mvp.BasePresenter;

public class RegisterPresenter extends BasePresenter<RegisterContract.IView> implements RegisterContract.IPresenter {

    @Override
    public void register() {
        if(checkLegal()){
            getView().showLoading();
        }
    }
    /**
     * Example: "abc12" fails the length check; "abc123" and "abc124" pass it but differ, so the
     * mismatch toast is shown.
     */
    private boolean checkLegal(){
        if(getView().getPassword().length() <6){
            getView().showToast("请输入6-16位的字母、数字组合");
            return false;
        }
        if(!getView().getPassword().equals(getView().getPasswordAgain())){
            getView().showToast("两次输入密码不一致，请确认后输入");
            return false;
        }
        return true;
    }

}
