/*
 * Asks for a bank password in a dialog with a title and a cancel button, with the framework's own
 * keyboard attached to the input field. Confirming a non-blank entry passes the trimmed text to
 * the registered listener, if there is one, and then closes the dialog; a blank entry only shows a
 * toast. Every close hides the framework keyboard and empties the field, and every show moves the
 * window up by a fifth of the screen height.
 */
package com.jalvirex.android.trade_bz.dialog;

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
import com.jalvirex.android.trade_base.dialog.TradeBaseDialog;
import com.jalvirex.android.trade_base.util.TradeKeybordUtil;
import com.jalvirex.android.trade_bz.R;

/**
 * 银行密码输入dialog
 */

public class BankPasswordDialog extends TradeBaseDialog {

    private EditText mEdtPassword;
    private OnClickPasswordConfirm mListener;

    public BankPasswordDialog(Activity context){
        super(context);
        init(context);
    }

    private void init(Activity context){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bank_password, null);
        mEdtPassword = view.findViewById(R.id.edt_password);
        setContentLayout(view);
        setCancelVisibility(true);
        setTitleVisibility(true);
        setTitleText("请输入银行密码");


        TradeKeybordUtil.initKeyBoard(context, mEdtPassword, (short) 4);

    }

    @Override
    protected void clickConfirm() {
        // Trimming makes input of only spaces count as empty, and it also drops leading and
        // trailing spaces from a real password.
        String pwd = mEdtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(mContext, "请输入正确密码", Toast.LENGTH_SHORT).show();
        } else {
            if (mListener != null) {
                mListener.clickPasswordConfirm(pwd);
            }
            // The dialog closes even when no listener is set, in which case the entry is simply
            // discarded.
            dismiss();
        }
    }

    public void setOnClickPasswordConfirm(OnClickPasswordConfirm onClickPasswordConfirm) {
        mListener = onClickPasswordConfirm;
    }

    @Override
    public void dismiss() {
        KeyboardManager keyboardManager = KeyboardManager.getInstance();
        // KeyboardManager.getInstance may return null, so the keyboard is hidden only when a
        // manager exists.
        if (keyboardManager != null) {
            keyboardManager.dismiss();
        }
        // Clearing the field here means the next show starts empty, whichever path closed the
        // dialog.
        mEdtPassword.setText("");
        super.dismiss();
    }

    @Override
    public void show() {
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager windowManager = dialogWindow.getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            double height = display.getHeight();
            // A negative y moves the window up from its centred position; on a display 2000 pixels
            // tall, lp.y becomes -400.
            lp.y = (int) (-0.2 * height);
            dialogWindow.setAttributes(lp);
        }
        super.show();
    }

    public interface OnClickPasswordConfirm {
        void clickPasswordConfirm(String password);
    }

}
