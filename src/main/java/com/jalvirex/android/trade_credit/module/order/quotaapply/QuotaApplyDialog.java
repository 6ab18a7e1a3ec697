/*
 * A dialog with a title taken from its arguments and a list of label/value rows built from a
 * JSONObject, plus cancel and confirm buttons. updateData may be called before or after the view
 * exists: it always stores the object, and onCreateView replays the stored object once the views
 * are bound. Confirm runs the optional listener, then both buttons dismiss the dialog. onStart
 * makes the window background transparent and sizes the dialog to three quarters of the screen
 * width.
 */
package com.jalvirex.android.trade_credit.module.order.quotaapply;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.investdtzq.R;

import java.util.Iterator;

import org.json.JSONObject;

public class QuotaApplyDialog extends DialogFragment {
    /**
     * Argument key whose string initArgument puts into the title view.
     */
    public static final String EXTRA_TITLE = "title";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    Unbinder unbinder;

    private Context mContext;
    /**
     * Set in onCreateView once views are bound; updateData touches views only when this is true,
     * so data passed earlier waits in mAttribute.
     */
    private boolean mAfterCreateView;
    /**
     * Last object given to updateData, rendered on view creation; null means no rows are built.
     */
    private JSONObject mAttribute;
    private OnConfirmClickListener mConfirmClickListener;

    /**
     * Callback run when confirm is tapped, before the dialog dismisses itself.
     */
    public interface OnConfirmClickListener {
        void onClick();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Context kept from attach, used to build the row views and to convert dp to pixels.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.jalvirex.android.R.layout.tc_dialog_quota_apply_confirm, container, false);
        // Binding must come before initArgument and updateData, which both write to bound views.
        unbinder = ButterKnife.bind(this, view);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        initArgument();
        mAfterCreateView = true;
        // Renders data that arrived before the view existed; a null mAttribute leaves the content
        // list unchanged.
        updateData(mAttribute);
        return view;
    }

    /**
     * Without arguments the title keeps whatever text the layout gives it.
     */
    private void initArgument() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String title = bundle.getString(EXTRA_TITLE);
            mTvTitle.setText(title);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.tv_cancel)
    public void onMTvCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_confirm)
    public void onMTvConfirmClicked() {
        // The listener is optional; the dialog is dismissed either way.
        if (mConfirmClickListener != null) {
            mConfirmClickListener.onClick();
        }
        dismiss();
    }

    /**
     * Builds one horizontal row per key, in the order the JSONObject iterator yields them, after
     * clearing old rows so repeated calls do not stack up. For example {"limit": 5000} gives one
     * row with "limit" in grey on the left and "5000" right-aligned in black.
     */
    public void updateData(JSONObject jsonObject) {
        mAttribute = jsonObject;
        if (mAfterCreateView && mAttribute != null) {
            Iterator<String> keys = jsonObject.keys();
            mLlContent.removeAllViews();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = jsonObject.optString(key);
                LinearLayout item = new LinearLayout(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Adds a 10dp top gap above every row.
                layoutParams.setMargins(0, (int) ScreenUtil.dpToPx(mContext, 10), 0, 0);
                item.setLayoutParams(layoutParams);
                TextView textView = new TextView(mContext);
                textView.setTextColor(getResources().getColor(com.jalvirex.android.R.color.trade_text_999));
                textView.setTextSize(14);
                textView.setText(key);
                item.addView(textView);

                textView = new TextView(mContext);
                // Zero width with weight 1 lets the value take the rest of the row, so right
                // gravity pushes it to the far edge.
                layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.weight = 1;
                textView.setGravity(Gravity.RIGHT);
                textView.setLayoutParams(layoutParams);
                textView.setTextSize(14);
                textView.setTextColor(getResources().getColor(com.jalvirex.android.R.color.trade_black));
                textView.setText(value);
                item.addView(textView);

                mLlContent.addView(item);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        // Transparent window background lets the layout's own background shape show.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is set here because the dialog window exists by onStart; for example a
        // 1080px-wide screen gives an 810px dialog.
        lp.width = (int) (ScreenUtil.getScreenWidth(mContext) * 0.75);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Must be set before the confirm tap to take effect; passing null stops the callback.
     */
    public void setConfirmListener(OnConfirmClickListener confirmListener) {
        this.mConfirmClickListener = confirmListener;
    }
}
