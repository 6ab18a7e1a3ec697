/*
 * Defines the two sides of the login screen. IView hands back the entered account, password, code
 * and remember choice, and lets the presenter update labels, hints, toasts and loading state or
 * close the screen. IPresenter receives the user's type choices and the submit action, and
 * supplies the types offered for selection.
 */
package com.jalvirex.android.trade_login.login;

import com.jalvirex.android.trade_login.config.InputTypeBean;
import com.jalvirex.android.trade_login.config.TradeCommonConfigBean;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

public interface TradeLoginContract {

	interface IView extends IBaseView<IPresenter> {

        String getAccount();

        String getPassword();

        String getVerify();

        boolean isRememberAccount();

        void setAccount(String account);

        void setCurInputTypeText(String inputTypeText);

        void setCurAccountTypeText(String accountTypeText);

        void setRememberAccount(boolean rememberAccount);

        void finish();

        void setAccountHint(String inputTypeDes);

        void showToast(String text);

        void hideLoading();

        void showLoading(String string);
    }

	interface IPresenter extends IBasePresenter<IView> {

        void updateInputType(InputTypeBean inputTypeBean);

        void setCurAccountType(String type);

        void submit();

        List<InputTypeBean> getSupportInputType();

        List<TradeCommonConfigBean> getSupportAccountType();
    }
}
