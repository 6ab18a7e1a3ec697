/*
 * Contract for a view that receives its presenter and can show toasts, message dialogs and a
 * loading dialog.
 */
package com.jalvirex.android.trade_bz.base;

/**
 * Description：业务v层操作基类
 */
public interface IBaseView<P> {

    void setPresenter(P presenter);

    void showToast(String content);

    void showDialog(String content);

    void showLoadingDialog();

    void dismissLoadingDialog();


}
