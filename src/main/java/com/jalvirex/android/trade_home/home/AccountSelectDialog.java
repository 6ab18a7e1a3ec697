/*
 * Dialog that lists the configured account types as radio buttons, with the current type
 * pre-checked. Choosing one passes that account's config bean to the listener and closes the
 * dialog. The whole view is built in the constructor, so the current type and the listener must be
 * supplied there.
 */
package com.jalvirex.android.trade_home.home;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.KeyboardShortcutGroup;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_login.config.LoginConfigManager;
import com.jalvirex.android.trade_login.config.TradeCommonConfigBean;

import java.util.ArrayList;
import java.util.List;

public class AccountSelectDialog extends Dialog {


    private Context mContext;

    private String mCurSelectAccountType;

    private OnChangeAccountTypeListener mListener;

    public AccountSelectDialog(Context context, String curSelectAccountType, OnChangeAccountTypeListener listener) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.mCurSelectAccountType = curSelectAccountType;
        this.mListener = listener;
        initViews();
    }

    /**
     * Empty body, so the dialog offers no keyboard shortcuts.
     */
    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
    }

    private void initViews() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_account_select, null);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        // The width is 70% of the display width in pixels; for example, a 1080 px screen gives a
        // 756 px dialog. The height wraps the content.
        setContentView(contentView, new ViewGroup.LayoutParams((int) (outMetrics.widthPixels * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT));

        final RadioGroup rg = (RadioGroup) contentView.findViewById(R.id.rg_dialog_account_select);
        // Buttons appear in the same order as the login config's account type list.
        ArrayList<TradeCommonConfigBean> accountTypeList = LoginConfigManager.getInstance().getAccountTypeList();
        for (final TradeCommonConfigBean bean : accountTypeList) {
            // Inflated with the group as parent but not attached, so the layout's params are
            // resolved. The button is added to the group explicitly at the end of the loop.
            RadioButton rb = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.radio_button_account_select, rg, false);
            rb.setText(bean.getName());
            // A null current type leaves every button unchecked.
            rb.setChecked(bean.getValue().equals(mCurSelectAccountType));
            // The listener is attached after setChecked, so the initial check neither notifies nor
            // dismisses.
            rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    if (checked) {
                        mListener.onChangeAccountType(bean);
                    }
                    // Dismisses on any state change of this button, checked or unchecked. For the
                    // newly checked button, the listener is called before the dismiss.
                    dismiss();
                }
            });
            rg.addView(rb);
        }
    }


    /**
     * Receives the config entry behind the button the user checked.
     */
    interface OnChangeAccountTypeListener {

        void onChangeAccountType(TradeCommonConfigBean bean);

    }

}
