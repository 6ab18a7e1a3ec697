/*
 * Shows a modal dialog for entering a transfer quantity, with the app's custom keyboard bound to
 * the input, and passes the typed string to an OnEnsureListener on confirm. The constructor builds
 * the whole view once. Callers then chain setTitle, setEnableAmount and setListener before calling
 * show. show opens the custom keyboard after the dialog appears, and a visibility listener on that
 * keyboard shifts the dialog window upward while the keyboard is visible. dismiss hides the
 * keyboard first, then closes the dialog.
 */
package com.jalvirex.android.trade_credit.module.transfer.dialog;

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
 * 编辑划转数量对话框
 *
 */

public class EditTransferNumDialog extends Dialog {

    /**
     * The Activity used for inflating, toasts and the keyboard; the constructor takes an Activity,
     * not just any Context.
     */
    private Activity mContext;
    /**
     * Vertical window offset written back into the layout params when the keyboard hides.
     */
    private int initWindowHeight = 0;

    private OnEnsureListener mListener;

    private TextView mTvTitle;
    private TextView mTvEnableAmount;
    private EditText mEtNum;
    private TextView mTvNumKey;

    private KeyboardManager mKeyboardManager;

    public EditTransferNumDialog(@NonNull Activity context) {
        super(context);
        mContext =  context;
        initView();
    }

    private void initView() {
        final View rootView = LayoutInflater.from(mContext).inflate(R.layout.tc_dialog_edit_transfer_num, null);
        WindowManager wm = (WindowManager)  getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Width is 80% of the screen width in pixels, truncated, so a 1080-px-wide display gives
        // 864 px; the height wraps the content.
        this.setContentView(rootView, new ViewGroup.LayoutParams((int)(metrics.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        // The back key and outside touches do not close the dialog; only the cancel and ensure
        // buttons call dismiss.
        this.setCancelable(false);
        mTvTitle = rootView.findViewById(R.id.tv_title);
        mTvEnableAmount = rootView.findViewById(R.id.tv_enable_amount);
        mEtNum = rootView.findViewById(R.id.et_num);
        mTvNumKey = rootView.findViewById(R.id.tv_num_key);
        TextView tvAllNum = rootView.findViewById(R.id.tv_all_num);
        TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
        TextView tvEnsure = rootView.findViewById(R.id.tv_ensure);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvAllNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the shown available amount into the input as is; if that label is empty,
                // the input is left unchanged.
                if (mTvEnableAmount != null && !TextUtils.isEmpty(mTvEnableAmount.getText().toString())) {
                    mEtNum.setText(mTvEnableAmount.getText().toString());
                }
            }
        });
        tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only check is non-empty; any other format or range rule rests on the
                // keyboard and the listener.
                String inputNum = getInputNum();
                if (!TextUtils.isEmpty(inputNum)) {
                    dismiss();
                    if (mListener != null) {
                        mListener.onEnsure(inputNum);
                    }
                } else {
                    // Empty input keeps the dialog open; the toast is the current heading text
                    // followed by the fixed suffix, or the suffix alone when no title was set.
                    Toast.makeText(mContext, getTitle() + "数量不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // With long-click off and onCreateActionMode returning false, the selection action mode
        // (copy, paste and similar) never starts, so text cannot be pasted into the field.
        mEtNum.setLongClickable(false);
        mEtNum.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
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
        // Binds the custom keyboard of type 3 to the input field; show and dismiss below open and
        // close it.
        mKeyboardManager= TradeKeybordUtil.initKeyBoard(mContext, mEtNum, (short) 3);
        mKeyboardManager.setKeyboardVisibleListener(new KeyboardManager.KeyboardVisibleListener() {
            @Override
            public void onShow(int softKeyboardHeight) {
                if (window != null) {
                    WindowManager windowManager = window.getWindowManager();
                    Display display = windowManager.getDefaultDisplay();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    if (initWindowHeight != 0) {
                        initWindowHeight = lp.y;
                    }
                    // Moves the window up by a fifth of the display height: on a 1920-px-tall
                    // display, lp.y becomes -384.
                    lp.y = (int) (display.getHeight() * -0.2);
                    window.setAttributes(lp);
                }
            }

            @Override
            public void onDismiss(int softKeyboardHeight) {
                if (window != null) {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    // Writes the stored offset back as the vertical position once the keyboard
                    // hides.
                    lp.y = initWindowHeight;
                    window.setAttributes(lp);
                }
            }
        });
    }

    private String getInputNum() {
        return mEtNum.getText().toString();
    }

    public EditTransferNumDialog setListener(OnEnsureListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Sets both the heading and the input label: title "A" makes the label read "A数量：". getTitle
     * later reads the heading back for the empty-input toast.
     */
    public EditTransferNumDialog setTitle(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
        if (mTvNumKey != null) {
            mTvNumKey.setText(String.format("%s数量：", title));
        }
        return this;
    }

    public EditTransferNumDialog setEnableAmount(String enableAmount) {
        if (mTvEnableAmount != null) {
            mTvEnableAmount.setText(enableAmount);
        }
        return this;
    }

    private String getTitle() {
        String result = "";
        if (mTvTitle != null) {
            result = mTvTitle.getText().toString();
        }
        return result;
    }

    @Override
    public void show() {
        // The dialog window is shown first, then the custom keyboard is opened for the input.
        super.show();
        if (mKeyboardManager != null) {
            mKeyboardManager.show();
        }
    }

    @Override
    public void dismiss() {
        // Hides the keyboard only while it is showing, then closes the dialog; the typed text is
        // not cleared and remains for the next show.
        if (mKeyboardManager != null && mKeyboardManager.isShowing()) {
            mKeyboardManager.dismiss();
        }
        super.dismiss();
    }

    /**
     * Receives the raw non-empty input string after the dialog has already been dismissed.
     */
    public interface OnEnsureListener {
        void onEnsure(String num);
    }
}
