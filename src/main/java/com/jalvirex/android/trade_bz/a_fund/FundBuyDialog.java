/*
 * Builds a confirmation dialog for a fund purchase with a title, rows of name and value pairs,
 * optional agreement text with a link, and cancel and ensure buttons. The constructor inflates the
 * layout and wires both buttons, so the chained setters can be called right after construction and
 * before show(). show() sizes the content to 80% of the screen width and attaches it. When a link
 * bean with a non-empty URL is set, ensure goes ahead only once the checkbox is ticked, and the
 * page that the link opens can tick or clear that checkbox. The caller hears of confirmation
 * through OnEnsureListener, which runs after the dialog is dismissed.
 */
package com.jalvirex.android.trade_bz.a_fund;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.trade_aps.Postcard;
import com.jalvirex.android.trade_aps.TradeApsCallback;
import com.jalvirex.android.trade_aps.TradeApsHelper;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_fund.bean.LOFLinkBean;
import com.jalvirex.invest_base.utils.ToastUtils;

import java.util.HashMap;

public class FundBuyDialog extends Dialog
{
    /**
     * Used to build the rows added by addList; the root layout is inflated from a different
     * context.
     */
    private final Context mContext;
    private View mRootView;
    private LinearLayout mLlContent;
    private TextView mTvTitle;
    private TextView mTvEnsure;
    private TextView mTvCancel;
    private LinearLayout mExtraLayout;
    private TextView tvSummary;
    private CheckBox mCheckBox;
    private OnEnsureListener mListener;
    /**
     * Stays null until setLofInfoExtra runs; the ensure handler reads it to decide whether the
     * checkbox must be ticked.
     */
    private LOFLinkBean myLinkBean;

    public FundBuyDialog(Context context)
    {
        super(context, R.style.dialog_notice);
        this.mContext = context;
        init();
    }

    private void init()
    {
        // The title feature must be requested before any content is attached, and content is only
        // attached later in show().
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Neither the back key nor a tap outside closes the dialog, so only the two buttons can
        // close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        createView();
    }

    private void createView()
    {
        // Inflated with no parent, so the root's layout size is set by show() instead of the XML.
        mRootView = LayoutInflater.from(JalvirexInitializer.getInstance().getContext()).inflate(R.layout.dialog_fund_buy, null);
        mLlContent = (LinearLayout) mRootView.findViewById(R.id.ll_content);
        mTvTitle = (TextView) mRootView.findViewById(R.id.tv_title);
        mTvEnsure = (TextView) mRootView.findViewById(R.id.tv_ensure);
        mTvCancel = (TextView) mRootView.findViewById(R.id.tv_cancel);
        mExtraLayout = (LinearLayout) mRootView.findViewById(R.id.ll_extra);
        tvSummary = (TextView) mRootView.findViewById(R.id.tv_summary);
        mCheckBox = (CheckBox) mRootView.findViewById(R.id.checkbox);

        mTvCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });

        mTvEnsure.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // If no listener is set, ensure does nothing and the dialog stays open.
                if (mListener != null)
                {
                    // If there is no link bean or its URL is empty, no agreement was shown, so
                    // ensure goes ahead without checking the checkbox.
                    if (myLinkBean == null || TextUtils.isEmpty(myLinkBean.getLof_url()))
                    {
                        // The dialog is dismissed before the listener runs, so the listener may
                        // safely show another dialog.
                        dismiss();
                        mListener.onEnsure();
                    }
                    else
                    {
                        if (mCheckBox.isChecked())
                        {
                            dismiss();
                            mListener.onEnsure();
                        }
                        else
                        {
                            // Leaves the dialog open and asks the user to read and confirm the
                            // agreement.
                            ToastUtils.toast(getContext(), "请您阅读并确认相关协议");
                        }
                    }
                }
            }
        });
    }

    /**
     * Each setter returns this so calls can be chained; the views already exist, so setters work
     * at any time after construction.
     */
    public FundBuyDialog setTitle(String str)
    {
        mTvTitle.setText(str);
        return this;
    }

    /**
     * Each call appends one more row in call order, and repeated names give repeated rows.
     */
    public FundBuyDialog addList(String name, String value)
    {
        mLlContent.addView(createListLinearLayout(name, value));
        return this;
    }

    public FundBuyDialog setListener(OnEnsureListener listener)
    {
        this.mListener = listener;
        return this;
    }

    /**
     * The bean must be non-null because its URL is read at once, and it is stored even when the
     * URL is empty, so ensure then skips the checkbox check.
     */
    public FundBuyDialog setLofInfoExtra(final LOFLinkBean bean)
    {
        myLinkBean = bean;
        if (TextUtils.isEmpty(bean.getLof_url()))
        {
            return this;
        }

        mExtraLayout.setVisibility(View.VISIBLE);
        String part1 = "尊敬的投资者，在交易前请确认您已知悉并确认本基金的";
        // part1 is 25 characters and the title is 10, so part2 ends at 35 and the styled range is
        // 25 to 35, which is exactly the title; the full stop after it stays plain.
        String part2 = String.format(part1 + "%s", "《基金产品资料概要》");
        String part3 = String.format(part2 + "%s", "。");

        SpannableString span = new SpannableString(part3);
        span.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.trade_blue)),
                part1.length(), part2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The clickable span covers the same range as the colour span, so only the title text
        // reacts to taps.
        span.setSpan(new ClickableSpan()
        {
            @Override
            public void onClick(View view)
            {
                // 跳转到详情界面
                Postcard postcard = new Postcard();
                HashMap<String, String> params = new HashMap<>();
                // The page to open is passed under the "url" key of the postcard parameters.
                params.put("url", bean.getLof_url());
                postcard.setParams(params);
                postcard.setType(13);
                TradeApsHelper.getInstance().getTradeApsHandler().doTradeAps(postcard, new TradeApsCallback() {
                    @Override
                    public void submit(Postcard postcard) {}

                    @Override
                    public void cancel()
                    {
                        // Returning through cancel clears the agreement, so ensure is refused
                        // again.
                        mCheckBox.setChecked(false);
                    }

                    @Override
                    public void next(Postcard postcard)
                    {
                        // Going on through next ticks the agreement for the user; submit leaves
                        // the checkbox as it is.
                        mCheckBox.setChecked(true);
                    }
                });
            }

            @Override
            public void updateDrawState(TextPaint ds)
            {
                // Stops ClickableSpan from drawing its default underline, so only the colour marks
                // the link.
                ds.setUnderlineText(false);
            }
        }, part1.length(), part2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan gets no taps, and the transparent highlight
        // hides the tap highlight colour.
        tvSummary.setMovementMethod(LinkMovementMethod.getInstance());
        tvSummary.setHighlightColor(Color.TRANSPARENT);
        tvSummary.setText(span);
        return this;
    }

    @Override
    public void show()
    {
        // The width is worked out again on each show: a 1080-pixel-wide display gives 864 pixels.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        Display defaultDisplay = wm.getDefaultDisplay();
        defaultDisplay.getMetrics(outMetrics);
        double mWidth = outMetrics.widthPixels * 0.8;
        // Content is attached here, not in the constructor, so the computed width applies and the
        // height follows the content.
        setContentView(mRootView, new ViewGroup.LayoutParams((int) mWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        super.show();
    }

    /**
     * Makes one row that splits the width evenly, with the name aligned right and the value
     * aligned left, so the two columns meet at the centre.
     */
    private LinearLayout createListLinearLayout(String name, String value)
    {
        LinearLayout linearLayout = new LinearLayout(mContext);
        // The same dimension pads the row on all sides and sets the gap between name and value.
        int ll_padding = (int) mContext.getResources().getDimension(R.dimen.fund_dialog_ll_padding);
        linearLayout.setPadding(ll_padding, ll_padding, ll_padding, ll_padding);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tvName = new TextView(mContext);
        TextView tvValue = new TextView(mContext);

        tvName.setTextColor(mContext.getResources().getColor(R.color.trade_color9));
        tvValue.setTextColor(mContext.getResources().getColor(R.color.trade_color4));
        tvName.setText(name);
        tvValue.setText(value);

        // Both children share this object; width 0 with weight 1 gives each exactly half of the
        // row.
        LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        childParams.weight = 1;
        tvName.setLayoutParams(childParams);
        tvName.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // The padding on the inner sides of both views leaves a gap of twice ll_padding at the
        // centre.
        tvName.setPadding(0, 0, ll_padding, 0);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        tvValue.setLayoutParams(childParams);
        tvValue.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tvValue.setPadding(ll_padding, 0, 0, 0);
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        linearLayout.addView(tvName);
        linearLayout.addView(tvValue);
        return linearLayout;
    }

    /**
     * Called once per accepted ensure tap, after the dialog has been dismissed.
     */
    public interface OnEnsureListener
    {
        void onEnsure();
    }
}
