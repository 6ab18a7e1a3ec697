/*
 * Collects a bank password in a dialog built on TradeBaseDialog, with the password field bound to
 * the framework's custom keyboard. Confirm accepts only a trimmed six-character entry, passes it
 * to the registered listener and then dismisses. Dismiss hides the shared keyboard and clears the
 * field, so the dialog starts empty the next time it is shown. Show moves the window up by a fifth
 * of the display height before showing it.
 */
package com.jalvirex.android.trade_bank_transfer.module.transfer;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.dialog.TradeBaseDialog;
import com.jalvirex.android.trade_base.util.TradeKeybordUtil;

public class BankPasswordDialog extends TradeBaseDialog {

    private EditText mEdtPassword;

    private OnClickPasswordConfirm mListener;

    public BankPasswordDialog(Activity context) {
        super(context);
        init(context);
    }

    private void init(Activity context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tbt_bank_password, null);
        mEdtPassword = view.findViewById(R.id.edt_password);

        setContentLayout(view);
        setCancelVisibility(true);
        setTitleVisibility(true);
        setTitleText("请输入银行密码");

        // Keyboard type 4 is the same value TransferInFragment uses by default for its bank
        // password field.
        TradeKeybordUtil.initKeyBoard(context, mEdtPassword, (short) 4);
    }

    @Override
    protected void clickConfirm() {
        String password = mEdtPassword.getText().toString().trim();
        // An empty entry or any length other than 6 (for example "12345") shows a toast and leaves
        // the dialog open, so the listener only ever receives six characters.
        if (TextUtils.isEmpty(password) || password.length() != 6) {
            Toast.makeText(mContext, "请正确输入密码", Toast.LENGTH_SHORT).show();
        } else {
            // The listener is optional; the dialog still dismisses on a valid entry when none is
            // registered.
            if (mListener != null) {
                mListener.clickPasswordConfirm(password);
            }
            dismiss();
        }
    }

    public void setOnClickPasswordConfirm(OnClickPasswordConfirm onClickPasswordConfirm) {
        mListener = onClickPasswordConfirm;
    }

    @Override
    public void dismiss() {
        KeyboardManager keyboardManager = KeyboardManager.getInstance();
        if (keyboardManager != null) {
            keyboardManager.dismiss();
        }

        // Clearing the field here means the entered password does not stay in the view after the
        // dialog closes.
        mEdtPassword.setText("");
        super.dismiss();
    }

    @Override
    public void show() {
        Window window = getWindow();
        if (window != null) {
            WindowManager manager = window.getWindowManager();
            Display display = manager.getDefaultDisplay();
            WindowManager.LayoutParams params = window.getAttributes();
            // A negative y shifts the window upward from its gravity position; for a display
            // height of 1920 this gives y = -384.
            params.y = (int) (-0.2 * display.getHeight());
            window.setAttributes(params);
        }

        super.show();
    }

    /**
     * Receives the validated password; TransferInFragment implements it to run the password-based
     * balance query.
     */
    public interface OnClickPasswordConfirm {

        void clickPasswordConfirm(String bankPassword);
    }
}
