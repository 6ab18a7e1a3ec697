/*
 * Password dialog that shows an account and collects its password, which it passes to
 * OnEnsureListener when non-empty. It reads keyboard type and maximum length from the "credit"
 * configuration's "transfer" items, falling back to defaults on missing values or errors. Every
 * dismiss clears both the password and the account text, so setAccount must be called again before
 * each show. The custom keyboard opens with the dialog and moves the window up while it is
 * visible, as the quantity dialog does.
 */
package com.jalvirex.android.trade_science_creation.credit.module.transfer.dialog;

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

    private TextView mTvAccount;
    private EditText mEtPassword;
    private OnEnsureListener mListener;
    /**
     * Window y offset written back when the keyboard hides; it starts at 0.
     */
    private int initWindowHeight = 0;
    private KeyboardManager mPasswordKeyboard;
    /**
     * Used for inflating the layout, binding the keyboard and showing toasts.
     */
    private Activity mActivity;

    public NormalLoginDialog(Activity activity) {
        super(activity);
        mActivity = activity;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.kc_dialog_normal_login, null);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = (int) (outMetrics.widthPixels * 0.8);
        setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only the cancel and confirm buttons close the dialog.
        setCancelable(false);

        mTvAccount = (TextView) view.findViewById(R.id.tv_account);
        mEtPassword = (EditText) view.findViewById(R.id.et_password);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvEnsure = (TextView) view.findViewById(R.id.tv_ensure);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password must be read before dismiss, because dismiss clears the field.
                String password = getPassword();
                if (!TextUtils.isEmpty(password)) {
                    dismiss();
                    if (mListener != null) {
                        mListener.onEnsure(password);
                    }
                } else {
                    Toast.makeText(mActivity, "密码不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Long-press and selection menus are disabled, so the password cannot be copied or pasted.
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

        final Window window = getWindow();
        // 获取键盘类型
        Map<String, TradeConfigurationEntry> creditConfigurations = TradeConfigManager.getInstance().getConfigurationsByXmlFileId("credit");
        // Default "1" is kept when the entry is missing, its value is empty, or reading throws,
        // e.g. because the map is null.
        String passwordType = "1";
        try {
            TradeConfigurationEntry image_entry = creditConfigurations.get("password_keyboard_type");
            if (image_entry != null) {
                TradeConfigurationEntry.ItemEntry itemEntry = image_entry.getItem("transfer");
                if (TextUtils.isEmpty(itemEntry.getValue())) {
                    passwordType = "1";
                } else {
                    passwordType = itemEntry.getValue();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        short keyboardType;
        // "0"→4, "1"→5, "2"→3, "3"→7; any other value falls back to 5, the same type as the
        // default.
        switch (passwordType) {
            case "0":
                keyboardType = 4;
                break;
            case "1":
                keyboardType = 5;
                break;
            case "2":
                keyboardType = 3;
                break;
            case "3":
                keyboardType = 7;
                break;
            default:
                keyboardType = 5;
                break;
        }
        mPasswordKeyboard = TradeKeybordUtil.initKeyBoard(mActivity, mEtPassword, keyboardType);

        // 16 is kept when the entry is missing or its value is not a number; "6" would give 6.
        int passwordLength = 16;
        try {
            TradeConfigurationEntry confirmtypestr = creditConfigurations.get("password_length");
            passwordLength = Integer.parseInt(confirmtypestr.getItem("transfer").getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A configured 0 applies no length limit; otherwise the filter replaces any filters the
        // field already had.
        if (passwordLength != 0) {
            mEtPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(passwordLength)});
        }
        //设置密码框的输入类型
        mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

        mPasswordKeyboard.setKeyboardVisibleListener(new KeyboardManager.KeyboardVisibleListener() {
            @Override
            public void onShow(int keyboardHeight) {
                if (null != window) {
                    WindowManager manager = window.getWindowManager();
                    Display defaultDisplay = manager.getDefaultDisplay();
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    if (initWindowHeight != 0) {
                        initWindowHeight = layoutParams.y;
                    }
                    // 设置弹框移动位置
                    layoutParams.y = (int) (-0.20 * defaultDisplay.getHeight());
                    // The y set above is 20% of the display height upward, e.g. a 2000 px display
                    // gives -400.
                    window.setAttributes(layoutParams);
                }
            }

            @Override
            public void onDismiss(int keyboardHeight) {
                if (null != window) {
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    // Puts the window back at the stored offset once the keyboard hides.
                    layoutParams.y = initWindowHeight;
                    window.setAttributes(layoutParams);
                }
            }
        });
    }

    /**
     * Returns the current field text without trimming.
     */
    private String getPassword() {
        String password = mEtPassword.getText().toString();
        return password;
    }

    public NormalLoginDialog setListener(OnEnsureListener listener) {
        this.mListener = listener;
        return NormalLoginDialog.this;
    }

    /**
     * The account text is cleared on dismiss, so set it each time before show.
     */
    public NormalLoginDialog setAccount(String account) {
        if (mTvAccount != null) {
            mTvAccount.setText(account);
        }
        return NormalLoginDialog.this;
    }

    @Override
    public void show() {
        // The password keyboard opens right after the dialog appears.
        super.show();
        if (mPasswordKeyboard != null) {
            mPasswordKeyboard.show();
        }
    }

    @Override
    public void dismiss() {
        // The password and account are cleared on every close, whether by cancel or confirm.
        if (mEtPassword != null) {
            mEtPassword.setText("");
        }
        if (mTvAccount != null) {
            mTvAccount.setText("");
        }
        // The keyboard is hidden before the dialog closes, and only if it is showing.
        if (mPasswordKeyboard != null && mPasswordKeyboard.isShowing()) {
            mPasswordKeyboard.dismiss();
        }
        super.dismiss();
    }

    /**
     * Receives the non-empty password after the dialog has closed and cleared its fields.
     */
    public interface OnEnsureListener {
        void onEnsure(String password);
    }
}
