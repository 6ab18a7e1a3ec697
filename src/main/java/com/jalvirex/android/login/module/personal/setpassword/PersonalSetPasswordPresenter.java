/*
 * Presenter for the set-password contract, inheriting view attachment from BasePresenter. submit
 * is the single entry point the fragment calls on confirm.
 */
package com.jalvirex.android.login.module.personal.setpassword;

import com.jalvirex.android.login.mvp.BasePresenter;

public class PersonalSetPasswordPresenter extends BasePresenter<PersonalSetPasswordContract.IView> implements PersonalSetPasswordContract.IPresenter {

    @Override
    public void submit() {
        //认证态的设置密码


    }
}
