/*
 * Shows a loading dialog that the back key and outside touches cannot close, with a transparent
 * background and no dimming. onCreateView picks a layout by progressBarType when the progress bar
 * is visible, and a generic layout otherwise. It then wires an optional close icon, spinning
 * animations for type 1 or the progress bar's visibility for the others, and the loading text.
 * Setters only store values, so they must be called before the view is created. One show path uses
 * FragmentManager and runs pending transactions at once; another commits a given transaction
 * allowing state loss, and dismiss picks the matching dismiss call.
 */
package com.jalvirex.framework.support.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvirex.framework.support.R;

public class TkLoadProgressDialog extends DialogFragment {
    public static final int PROGRESS_BAR_TYPE_0 = 0;

    public static final int PROGRESS_BAR_TYPE_1 = 1;

    public static final int PROGRESS_BAR_TYPE_2 = 2;

    /**
     * Only View.VISIBLE selects a typed layout; any other value falls back to the generic loading
     * layout.
     */
    private int progressBarVisibility = View.VISIBLE;

    private int progressBarType = PROGRESS_BAR_TYPE_0;

    private int closeBtnVisibility = View.GONE;

    private String loadingText = "加载中...";

    private ProgressBar mProgressBar;

    private TextView mTextView;

    private ImageView mCloseIcon;

    private View.OnClickListener clickCloseBtnListener;

    /**
     * Set only by the transaction-based show and never cleared, so later dismissals also allow
     * state loss.
     */
    private boolean mShowWithTransaction;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window features have to be requested before the dialog's content is set, which
        // DialogFragment does after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes the back key's down event so it does nothing; other keys and the up
                // event pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return true;
                }
                return false;
            }
        });
        View view = null;
        // For example, type 2 with a visible bar inflates the third layout, while an unknown type
        // or a hidden bar leaves view null and falls back below.
        if (progressBarVisibility == View.VISIBLE) {
            if (progressBarType == PROGRESS_BAR_TYPE_0) {
                view = inflater.inflate(R.layout.tk_framework_support_load_dialog_loading1, null);
            } else if (progressBarType == PROGRESS_BAR_TYPE_1) {
                view = inflater.inflate(R.layout.tk_framework_support_load_dialog_loading2, null);
            } else if (progressBarType == PROGRESS_BAR_TYPE_2) {
                view = inflater.inflate(R.layout.tk_framework_support_load_dialog_loading3, null);
            }
        }

        if (view == null) {
            view = inflater.inflate(R.layout.tk_framework_support_load_dialog_loading, null);
        }
        if (view != null) {
            mCloseIcon = view.findViewById(R.id.iv_close_icon);
            if (mCloseIcon != null) {
                if (closeBtnVisibility == View.VISIBLE) {
                    mCloseIcon.setVisibility(View.VISIBLE);
                    // Without a listener the icon is shown but tapping it does nothing.
                    if (clickCloseBtnListener != null) {
                        mCloseIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dismisses before calling the listener, so the listener runs
                                // after the close is requested.
                                dismiss();
                                clickCloseBtnListener.onClick(v);
                            }
                        });
                    }
                } else {
                    mCloseIcon.setVisibility(View.GONE);
                }
            }
            if (PROGRESS_BAR_TYPE_1 == progressBarType) {
                View loading_view1 = view.findViewById(R.id.loading_view1);
                if (loading_view1 != null) {
                    // Spins the view a full turn around its own centre at a constant speed; a
                    // repeat count of -1 equals Animation.INFINITE.
                    RotateAnimation rotate1 = new RotateAnimation(0, 360,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    LinearInterpolator lin = new LinearInterpolator();
                    rotate1.setInterpolator(lin);
                    rotate1.setDuration(15000);//设置动画持续周期
                    rotate1.setRepeatCount(-1);//设置重复次数
                    loading_view1.setAnimation(rotate1);
                }
                View loading_view2 = view.findViewById(R.id.loading_view2);
                if (loading_view2 != null) {
                    RotateAnimation rotate1 = new RotateAnimation(0, 360,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    LinearInterpolator lin = new LinearInterpolator();
                    rotate1.setInterpolator(lin);
                    // The second view turns once every 500 ms, against 15000 ms for the first, so
                    // the two spin at different speeds.
                    rotate1.setDuration(500);//设置动画持续周期
                    rotate1.setRepeatCount(-1);//设置重复次数
                    loading_view2.setAnimation(rotate1);
                }
            } else {
                // In the generic layout this applies a non-visible setting, hiding the bar if that
                // layout has one.
                mProgressBar = view.findViewById(R.id.loading_ProgressBar);
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(progressBarVisibility);
                }
            }
            mTextView = view.findViewById(R.id.loading_text);
            if (mTextView != null) {
                mTextView.setText(loadingText);
            }
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Runs on every start, so the dim amount is reset to 0 each time the dialog comes
                // back to the foreground.
                WindowManager.LayoutParams lp = window.getAttributes();
                //调节灰色背景透明度[0-1]
                lp.dimAmount = 0.0f;
                window.setAttributes(lp);
            }
        }
    }

    public TkLoadProgressDialog setOnClickCloseBtnListener(View.OnClickListener clickCloseBtnListener) {
        this.clickCloseBtnListener = clickCloseBtnListener;
        return this;
    }

    public TkLoadProgressDialog setCloseBtnVisibility(int closeBtnVisibility) {
        this.closeBtnVisibility = closeBtnVisibility;
        return this;
    }

    public TkLoadProgressDialog setProgressBarVisibility(int progressBarVisibility) {
        this.progressBarVisibility = progressBarVisibility;
        return this;
    }

    public TkLoadProgressDialog setProgressBarType(int progressBarType) {
        this.progressBarType = progressBarType;
        return this;
    }

    public TkLoadProgressDialog setLoadingText(String loadingText) {
        this.loadingText = loadingText;
        return this;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // executePendingTransactions makes the fragment added at once, so a second call right
            // after this one sees isAdded and is ignored.
            if (!isAdded()) {
                super.show(manager, tag);
                manager.executePendingTransactions();
            }
        } catch (Exception e) {
            // Exceptions from showing are printed and swallowed, so a failed show does not reach
            // the caller.
            e.printStackTrace();
        }
    }

    public void show(String tag, FragmentTransaction transaction) {
        if (!isAdded()) {
            mShowWithTransaction = true;
            // commitAllowingStateLoss lets the add go through even after the host has saved its
            // state.
            transaction.add(this, tag).commitAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        try {
            // Uses the state-loss-tolerant dismiss when the dialog was shown through a
            // transaction, matching how it was added.
            if (mShowWithTransaction) {
                dismissAllowingStateLoss();
            } else {
                super.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
