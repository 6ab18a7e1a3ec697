/*
 * A modal notice dialog with a title, a scrollable body and cancel and confirm buttons. The
 * constructor inflates the layout, sizes it to the screen and wires the buttons. Callers then
 * chain setTvCancelGone and setData before calling show. Each button first calls the listener that
 * setData stored, then dismisses the dialog, so the listener can open the next dialog before this
 * one closes.
 */
package com.jalvirex.investdtzq.notices;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalvirex.investdtzq.R;

/**
 * 公告弹框
 */

public class NoticeDialog extends Dialog {

    private Context mContext;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvEnsure;
    private TextView tvCancel;

    private OnDismissListener mListener;

    public NoticeDialog(Context context) {

        super(context, R.style.IOSAlertDialogStyle);
        mContext = context;
        // Android requires the no-title feature to be requested before any content view is set,
        // which is why this runs before createView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With back press and outside touches both disabled, a button press is the only way to
        // close the dialog, so the listener always gets a callback.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        createView();
        setListener();
    }

    private void createView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_notice, null);
        initView(inflate);
        WindowManager wm = (WindowManager) this.getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // The dialog width is 80% of the screen width; for example, a 1080-pixel-wide screen gives
        // 864.
        double v = displayMetrics.widthPixels * 0.8;
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // The body is capped at 0.6 of the screen height (1.8/3); for example, 1920 gives 1152.
        // Longer text scrolls inside the view instead of stretching the dialog.
        tvContent.setMaxHeight((int)(displayMetrics.heightPixels * 1.8/3));

        // 让textview可以滚动
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        // The width comes from the screen calculation, and the height wraps the content up to the
        // body cap.
        setContentView(inflate,new ViewGroup.LayoutParams((int) v, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    private void initView(View contentView) {
        tvTitle = contentView.findViewById(R.id.tv_dialog_notice_title);
        tvContent = contentView.findViewById(R.id.tv_dialog_notice_content);
        tvCancel = contentView.findViewById(R.id.tv_dialog_notice_cancel);
        tvEnsure = contentView.findViewById(R.id.tv_dialog_notice_ensure);
    }

    /**
     * The listener field is read at click time, not here, so a listener set later through setData
     * is still the one called.
     */
    private void setListener() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onCancel();
                }
                dismiss();
            }
        });
        tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onEnsure();
                }
                dismiss();
            }
        });
    }

    public interface OnDismissListener {
        void onCancel(); //取消

        void onEnsure(); //确认
    }

    /**
     * 设置取消按钮不显示
     */
    public NoticeDialog setTvCancelGone() {
        // A hidden cancel button leaves confirm as the only way out, so only onEnsure can fire.
        tvCancel.setVisibility(View.GONE);
        return this;
    }


    /**
     * 更新数据
     */
    public NoticeDialog setData(NoticeBean bean, OnDismissListener listener) {
        // The bean must not be null. A null listener is allowed: the buttons then just dismiss.
        mListener = listener;
        tvContent.setText(bean.getContent());
        tvTitle.setText(bean.getTitle());

        return this;
    }
}
