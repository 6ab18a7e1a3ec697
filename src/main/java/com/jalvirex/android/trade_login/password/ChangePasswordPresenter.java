/*
 * Validates the three passwords read from the view, then sends the selected type with the old and
 * new passwords through AccountRepository. On success it closes the page and logs out the current
 * account. It holds two pieces of state: the selected type, set to 1 by init and changed by user
 * selection, and the maximum length pushed in by the fragment. Network callbacks check that the
 * view is still attached before touching it.
 */
package com.jalvirex.android.trade_login.password;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.R;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.util.Log4Trade;
import com.jalvirex.android.trade_login.ITradeLoginAction;
import com.jalvirex.android.trade_login.TradeLogin;
import com.jalvirex.android.trade_login.data.source.business.AccountRepository;
import com.jalvirex.invest_base.mvp.BasePresenter;

import org.json.JSONObject;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordContract.IView> implements ChangePasswordContract.IPresenter {
    private int mPasswordType;
    /**
     * Upper bound for the new and confirm lengths; stays 6 until the fragment pushes the
     * configured value.
     */
    private int mPasswordMaxLength = 6;
    /**
     * Obtained once at construction and used only to read the password type labels.
     */
    private final Context mContext = JalvirexInitializer.getInstance().getContext();

    @Override
    public void selectPasswordType(int passwordType) {
        // Stored before the view update so that a later submit sends this type.
        mPasswordType = passwordType;
        String passwordTypeName = "";
        // Types 0 and 1 pick the second and first entries of the label array; any other type
        // leaves the name empty, which blanks both the label and the hint.
        switch (passwordType) {
            case 0:
                passwordTypeName = mContext.getResources().getStringArray(R.array.login_password_type)[1];
                break;

            case 1:
                passwordTypeName = mContext.getResources().getStringArray(R.array.login_password_type)[0];

                break;
        }
        getView().setPasswordType(passwordTypeName);
        getView().setOldPasswordHint(passwordTypeName);
    }

    @Override
    public void submitChangePassword() {
        // Each validation failure shows its own toast, so nothing else happens when the check
        // returns false.
        if (checkPassword()) {
            getView().showLoading("");
            AccountRepository accountRepository = new AccountRepository();
            // The type is sent as a decimal string, for example 1 becomes "1"; both passwords are
            // the trimmed values from the view.
            accountRepository.changePassword(mPasswordType + "", getView().getOldPassword(), getView().getNewPassword()).subscribe(
                    new TradeBaseDisposableSubscriber<BaseJsonbean>() {
                        @Override public void onFailed(NetResultErrorException e) {
                            // The view may have been detached in onDestroyView before the response
                            // arrives; UI calls are then skipped, but the error is still logged.
                            if (isViewAttached()) {
                                getView().hideLoading();
                                getView().showToast(e.getError_info());
                            }
                            Log4Trade.e("提交修改密码失败！原因：" + e.getError_info());
                        }

                        @Override public void onNext(BaseJsonbean baseJsonbean) {
                            if (isViewAttached()) {
                                getView().showToast("修改密码成功，请重新登录");
                                getView().hideLoading();
                                getView().finishPage();
                            }
                            // Logout runs whether or not the view is still attached.
                            logoutAccount();
                        }
                    });

        }
    }

    /**
     * 修改密码成功后，退出当前账户
     */
    private void logoutAccount(){
        // Does nothing when there is no login action. If no account info exists, logout is called
        // with an empty account; optString also returns an empty string when "acct_value" is
        // absent.
        String curAccountType = TradeLogin.getCurAccountType();
        ITradeLoginAction tradeLoginAction = TradeLogin.getTradeLoginAction();
        if(tradeLoginAction != null) {
            JSONObject accountInfo = tradeLoginAction.getAccountInfo(curAccountType);
            String account = "";
            if(accountInfo != null){
                account = accountInfo.optString("acct_value");
            }
            tradeLoginAction.logout(curAccountType,account);
        }
    }

    @Override
    public void init(Bundle bundle) {
        // Every screen starts with type 1, the first list entry; the bundle is not read.
        selectPasswordType(1);
    }

    @Override
    public void setPasswordMaxLength(int passwordLength) {
        mPasswordMaxLength = passwordLength;
    }

    /**
     * 检查密码
     */
    private boolean checkPassword(){
        // Checks run in order and stop at the first failure, which shows exactly one toast; the
        // result is true only when every check passes.
        boolean checkResult = false;
        String shouldTip;
        if(TextUtils.isEmpty(getView().getOldPassword())){
            shouldTip = "请输入原密码";
            getView().showToast(shouldTip);

        }else if(TextUtils.isEmpty(getView().getNewPassword())){
            shouldTip = "新密码不能为空";
            getView().showToast(shouldTip);

        }else if(TextUtils.isEmpty(getView().getConfirmPassword())){
            shouldTip = "确认密码不能为空";
            getView().showToast(shouldTip);

        }else if(getView().getNewPassword().length() < 6 || getView().getNewPassword().length() > mPasswordMaxLength){
            if (mPasswordMaxLength > 6) {
                shouldTip = String.format("新密码只允许输入6-%s位数字", mPasswordMaxLength);
            } else {
                shouldTip = "新密码只允许输入6位数字";
            }
            getView().showToast(shouldTip);

        }else if(getView().getConfirmPassword().length() < 6 || getView().getNewPassword().length() > mPasswordMaxLength){
            if (mPasswordMaxLength > 6) {
                shouldTip = String.format("确认密码只允许输入6-%s位数字", mPasswordMaxLength);
            } else {
                shouldTip = "确认密码只允许输入6位数字";
            }
            getView().showToast(shouldTip);

        }else if(!getView().getNewPassword().equals(getView().getConfirmPassword())){
            shouldTip = "新密码与确认密码请保持一致";
            getView().showToast(shouldTip);

        }else if(getView().getNewPassword().equals(getView().getOldPassword())){
            shouldTip = "原密码与新密码一致，请重新设置";
            getView().showToast(shouldTip);

        }else {
            checkResult = true;

        }

        return checkResult;
    }
}
