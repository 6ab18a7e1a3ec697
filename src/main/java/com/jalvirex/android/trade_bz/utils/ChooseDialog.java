/*
 * Shows a modal confirm dialog with cancel and confirm buttons. Both constructors apply the IOS
 * dialog style and run init, which builds the view, sizes it to 80% of the screen width and wires
 * the buttons. The public setters return this, so callers chain them after construction. Cancel
 * only dismisses; confirm dismisses and then calls the listener if one is set.
 */
package com.jalvirex.android.trade_bz.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.request.BaseRequest;

/**
 * 二选一弹框
 *
 */
public class ChooseDialog extends Dialog {

    /**
     * May stay null when the one-argument constructor is used; confirm then only closes the
     * dialog.
     */
    private OnEnsureListener mListener;

    private TextView tvTitle; //标题没有时不传！！！
    private TextView tvMessage;
    private TextView tvCancel;
    private TextView tvEnsure;
    /**
     * A second cancel view; setNoCancel hides it together with tvCancel.
     */
    private TextView tvNoCancel;

    public ChooseDialog(Context context,OnEnsureListener listener) {
        super(context,R.style.IOSDialogStyle);
        mListener = listener;
        init();
    }

    public ChooseDialog(Context context) {
        super(context, R.style.IOSDialogStyle);
        init();
    }

    public ChooseDialog setEnsureListener(OnEnsureListener onEnsureListener){
        mListener = onEnsureListener;
        return this;
    }

    /**
     * requestWindowFeature must come before the content is set, and setListener needs the views
     * that createView fills in, so this order is required.
     */
    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps do not close the dialog; only the buttons do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        createView();
        setListener();
    }

    /**
     * After this call only the confirm button remains visible, so confirm becomes the only way out
     * of the dialog.
     */
    public ChooseDialog setNoCancel(){
        tvNoCancel.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        return this;
    }

    /**
     * 创建View
     */
    private void createView() {
        // The layout is inflated with BaseRequest's static context, not the dialog's own context,
        // and with no parent, so its root layout params are dropped; lp below supplies them.
        View view = LayoutInflater.from(BaseRequest.mContext).inflate(R.layout.dialog_choose_custom, null);
        initView(view);
        /**设置宽度**/
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // For example, a 1080-px-wide screen gives 864 px; the int cast below truncates any
        // fraction.
        double width = displayMetrics.widthPixels * 0.8;

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams((int)width,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view,lp);
    }

    private void initView(View view) {
        tvTitle = (TextView) view.findViewById(R.id.tv_choose_dialog_title);
        tvNoCancel = (TextView)view.findViewById(R.id.tv_choose_no_cancel);
        tvMessage = (TextView) view.findViewById(R.id.tv_choose_dialog_message);

        tvCancel = (TextView) view.findViewById(R.id.tv_choose_dialog_cancel);
        tvEnsure = (TextView) view.findViewById(R.id.tv_choose_dialog_ensure);

        // Lets a long message scroll inside its TextView rather than growing the dialog.
        tvMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public ChooseDialog setCustomTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public ChooseDialog setCustomContent(String content) {
        tvMessage.setText(content);
        return this;
    }

    /** 设置监听 */
    private void setListener() {
        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //确认
        tvEnsure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismiss runs before the callback, so the listener can open another dialog
                // without this one still showing.
                dismiss();
                if (mListener!= null) {
                    mListener.onEnsure();
                }
            }
        });
    }
    /**
     * Hides the title view completely, for dialogs that have no title.
     */
    public ChooseDialog setNoTiltle(){
        tvTitle.setVisibility(View.GONE);
        return this;
    }

    //设置确认按钮文本
    public ChooseDialog setEnsureButtonText(String text) {
        tvEnsure.setText(text);
        return this;
    }

    /** 确认监听器 */
    public interface OnEnsureListener {
        /** 确认的回调方法 */
        void onEnsure();
    }
}
