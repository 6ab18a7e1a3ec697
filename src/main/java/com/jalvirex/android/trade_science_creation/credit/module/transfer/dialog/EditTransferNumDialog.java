/*
 * Dialog for typing a transfer quantity, 80% of the screen wide and not cancelable. It shows a
 * title and an available amount, both set through chainable setters before show. "All" copies the
 * available amount into the input. Confirm closes the dialog and hands any non-empty text to
 * OnEnsureListener. A custom keyboard bound to the input opens with the dialog and closes on every
 * dismiss. While it is visible, the window is moved up and then put back at a stored offset.
 */
package com.jalvirex.android.trade_science_creation.credit.module.transfer.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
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
import com.jalvirex.android.trade_base.util.TradeKeybordUtil;

/**
 * 资券互转输入划转数量
 */
public class EditTransferNumDialog extends Dialog {

    private TextView mTvTitle;
    private TextView mTvEnableAmount;
    private EditText mEtNum;
    private TextView mTvNumKey;
    private OnEnsureListener mListener;
    private Activity mContext;
    private KeyboardManager mKeyboardManager;
    /**
     * Window y offset that onDismiss writes back when the keyboard hides; it starts at 0.
     */
    private int initWindowHeight = 0;

    public EditTransferNumDialog(@NonNull Activity context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.kc_dialog_edit_transfer_num, null);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Width is 80% of the screen, e.g. 1080 px wide gives 864 px.
        int width = (int) (outMetrics.widthPixels * 0.8);
        setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Back and outside touches do not close the dialog; only the cancel and confirm buttons
        // call dismiss.
        setCancelable(false);

        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvEnableAmount = (TextView) view.findViewById(R.id.tv_enable_amount);
        mEtNum = (EditText) view.findViewById(R.id.et_num);
        mTvNumKey = (TextView) view.findViewById(R.id.tv_num_key);
        TextView tvAllNum = (TextView) view.findViewById(R.id.tv_all_num);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvEnsure = (TextView) view.findViewById(R.id.tv_ensure);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvAllNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the shown available amount as is; an empty amount leaves the input
                // unchanged.
                if (mTvEnableAmount != null && !TextUtils.isEmpty(mTvEnableAmount.getText().toString())) {
                    mEtNum.setText(mTvEnableAmount.getText().toString());
                }
            }
        });

        tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputNum = getInputNum();
                // Only emptiness is checked, and the listener receives the raw text. dismiss runs
                // first, so the keyboard is already hidden when onEnsure is called.
                if (!TextUtils.isEmpty(inputNum)) {
                    dismiss();
                    if (mListener != null) {
                        mListener.onEnsure(inputNum);
                    }
                } else {
                    // The message starts with the current title text, e.g. title "划转" gives
                    // "划转数量不能为空".
                    Toast.makeText(mContext, getTitle() + "数量不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Turning off long-press and returning false from onCreateActionMode suppresses the
        // selection menu, so the field has no copy or paste.
        mEtNum.setLongClickable(false);
        mEtNum.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }
        });

        final Window window = getWindow();
        // Binds the custom keyboard, type 3, to the quantity field; show and dismiss below drive
        // it.
        mKeyboardManager = TradeKeybordUtil.initKeyBoard(mContext, mEtNum, (short) 3);
        mKeyboardManager.setKeyboardVisibleListener(new KeyboardManager.KeyboardVisibleListener() {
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
                    // The y set above moves the dialog up by 20% of the display height, e.g. a
                    // 2000 px display gives y = -400.
                    window.setAttributes(layoutParams);
                }
            }

            @Override
            public void onDismiss(int keyboardHeight) {
                if (null != window) {
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    // Puts the window back at the stored offset when the keyboard hides.
                    layoutParams.y = initWindowHeight;
                    window.setAttributes(layoutParams);
                }
            }
        });
    }

    /**
     * Returns the field text untrimmed, so a string of only spaces counts as non-empty.
     */
    private String getInputNum() {
        String num = mEtNum.getText().toString();
        return num;
    }


    public EditTransferNumDialog setListener(OnEnsureListener listener) {
        this.mListener = listener;
        return EditTransferNumDialog.this;
    }

    /**
     * Also fills the quantity label, e.g. "划出" becomes "划出数量：".
     */
    public EditTransferNumDialog setTitle(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
        if (mTvNumKey != null) {
            mTvNumKey.setText(String.format("%s数量：", title));
        }
        return EditTransferNumDialog.this;
    }


    public EditTransferNumDialog setEnableAmount(String num) {
        if (mTvEnableAmount != null) {
            mTvEnableAmount.setText(num);
        }
        return EditTransferNumDialog.this;
    }

    /**
     * Returns "" when there is no title view; used only in the empty-input toast.
     */
    private String getTitle() {
        String title = "";
        if (mTvTitle != null) {
            title = mTvTitle.getText().toString();
        }
        return title;
    }

    @Override
    public void show() {
        // The keyboard pops up as soon as the dialog appears, without a tap on the field.
        super.show();
        if (mKeyboardManager != null) {
            mKeyboardManager.show();
        }
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before the dialog is dismissed, and only if it is showing.
        if (mKeyboardManager != null && mKeyboardManager.isShowing()) {
            mKeyboardManager.dismiss();
        }
        super.dismiss();
    }

    /**
     * Called after the dialog has closed, with the non-empty raw quantity text.
     */
    public interface OnEnsureListener {
        void onEnsure(String num);
    }

}
