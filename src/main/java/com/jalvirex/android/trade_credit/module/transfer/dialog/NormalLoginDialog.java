/*
 * Asks for a password in a modal dialog with a custom keyboard and passes the typed password to an
 * OnEnsureListener on confirm. At construction it reads the "credit" trade configuration for the
 * transfer items of password_keyboard_type and password_length. It maps the first to a keyboard
 * type and the second to a maximum input length, with fallbacks when entries are missing or
 * unreadable. Callers chain setAccount and setListener, then call show, which opens the keyboard
 * after the dialog appears. dismiss wipes the password and account text and hides the keyboard, so
 * each showing starts empty and needs setAccount again.
 */
package com.jalvirex.android.trade_credit.module.transfer.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.ActionMode;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.config.TradeConfigurationEntry;
import com.jalvirex.android.trade_base.util.TradeKeybordUtil;

import java.util.Map;

public class NormalLoginDialog extends Dialog {

    /**
     * Vertical window offset restored into the layout params when the keyboard hides.
     */
    private int initWindowHeight = 0;
    private Activity mActivity;
    private OnEnsureListener mListener;
    private KeyboardManager mPasswordKeyboard;
    private TextView mTvAccount;
    private EditText mEtPassword;

    public NormalLoginDialog(Activity activity) {
        super(activity);
        mActivity = activity;
        initView();
    }

    private void initView() {
        final View rootView = LayoutInflater.from(mActivity).inflate(R.layout.tc_dialog_normal_login, null);
        WindowManager wm = (WindowManager)  getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // The same sizing as the quantity dialog: 80% of the screen width, so a 720-px-wide
        // display gives 576 px.
        this.setContentView(rootView, new ViewGroup.LayoutParams((int)(metrics.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Not cancelable by the back key or outside touches; only the two buttons close it.
        this.setCancelable(false);
        mTvAccount = rootView.findViewById(R.id.tv_account);
        mEtPassword = rootView.findViewById(R.id.et_password);
        TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
        TextView tvEnsure = rootView.findViewById(R.id.tv_ensure);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before dismiss, because dismiss clears the password field; reading
                // afterwards would hand the listener an empty string.
                String password = getPassword();
                if (!TextUtils.isEmpty(password)) {
                    dismiss();
                    if (mListener != null) {
                        mListener.onEnsure(password);
                    }
                } else {
                    // An empty password keeps the dialog open and only shows a toast.
                    Toast.makeText(mActivity, "密码不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Long-click off plus an action mode that refuses creation keeps copy and paste away from
        // the password field.
        mEtPassword.setLongClickable(false);
        mEtPassword.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });

        final Window window = this.getWindow();

        // Configuration entries for the "credit" file id; if this map is null, both try blocks
        // below throw and fall back to their defaults.
        Map<String, TradeConfigurationEntry> credit = TradeConfigManager.getInstance().getConfigurationsByXmlFileId("credit");
        String passwordTypeStr;
        // Any exception here, such as an existing entry without a "transfer" item, lands in the
        // catch and selects "1".
        try {
            TradeConfigurationEntry passwordKeyboardType = credit.get("password_keyboard_type");
            if (passwordKeyboardType != null) {
                TradeConfigurationEntry.ItemEntry transfer = passwordKeyboardType.getItem("transfer");
                // An empty configured value is treated the same as a missing entry.
                if (TextUtils.isEmpty(transfer.getValue())) {
                    passwordTypeStr = "1";
                } else {
                    passwordTypeStr = transfer.getValue();
                }
            } else {
                passwordTypeStr = "1";
            }
        } catch (Exception e) {
            e.printStackTrace();
            passwordTypeStr = "1";
        }
        // 将配置值映射为键盘类型
        short passwordType = 5;
        // Strings other than "0" to "3" keep the default 5, the same type that "1" gives; for
        // example, "2" selects 3.
        switch (passwordTypeStr) {
            case "0":
                passwordType = 4;
                break;
            case "1":
                passwordType = 5;
                break;
            case "2":
                passwordType = 3;
                break;
            case "3":
                passwordType = 7;
                break;
        }

        // The mapped type decides which custom keyboard is bound to the password field.
        mPasswordKeyboard = TradeKeybordUtil.initKeyBoard(mActivity, mEtPassword, passwordType);
        // The default maximum length, kept when password_length or its transfer item is missing,
        // or when the value does not parse as an integer, such as "abc".
        int length = 16;
        try {
            TradeConfigurationEntry passwordKeyboardType = credit.get("password_length");
            length = Integer.parseInt(passwordKeyboardType.getItem("transfer").getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A configured 0 skips the length filter entirely; otherwise setFilters replaces any
        // filters the layout set on the field.
        if (length != 0) {
            mEtPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        }
        // Masks the typed characters.
        mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mPasswordKeyboard.setKeyboardVisibleListener(new KeyboardManager.KeyboardVisibleListener() {
            @Override
            public void onShow(int softKeyboardHeight) {
                if (window != null) {
                    WindowManager windowManager = window.getWindowManager();
                    Display display = windowManager.getDefaultDisplay();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    if (initWindowHeight != 0) {
                        initWindowHeight = lp.y;
                    }
                    // Shifts the window up by a fifth of the display height: on a 2400-px-tall
                    // display, lp.y becomes -480.
                    lp.y = (int) (display.getHeight() * -0.2);
                    window.setAttributes(lp);
                }
            }

            @Override
            public void onDismiss(int softKeyboardHeight) {
                if (window != null) {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    // Puts the stored offset back as the vertical position once the keyboard
                    // hides.
                    lp.y = initWindowHeight;
                    window.setAttributes(lp);
                }
            }
        });
    }

    private String getPassword() {
        return mEtPassword.getText().toString();
    }

    public NormalLoginDialog setListener(OnEnsureListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Fills the account label; it has to be called again after each dismiss, which empties it.
     */
    public NormalLoginDialog setAccount(String account) {
        if (mTvAccount != null) {
            mTvAccount.setText(account);
        }
        return this;
    }

    @Override
    public void show() {
        // The dialog window is shown first, then the password keyboard is opened.
        super.show();
        if (mPasswordKeyboard != null) {
            mPasswordKeyboard.show();
        }
    }

    @Override
    public void dismiss() {
        // Clearing here means cancel, confirm and any other dismiss all discard the typed password
        // and the account label.
        if (mEtPassword != null) {
            mEtPassword.setText("");
        }
        if (mTvAccount != null) {
            mTvAccount.setText("");
        }
        // Hides the keyboard only while it is showing, before the dialog itself closes.
        if (mPasswordKeyboard != null && mPasswordKeyboard.isShowing()) {
            mPasswordKeyboard.dismiss();
        }
        super.dismiss();
    }

    /**
     * Receives the non-empty password; it is called after the fields have already been cleared.
     */
    public interface OnEnsureListener {
        void onEnsure(String password);
    }
}
