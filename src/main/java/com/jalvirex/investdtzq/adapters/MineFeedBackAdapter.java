/*
 * Binds feedback rows. Each row shows the logged-in phone account formatted for display, the
 * feedback time and content, a head image, and the support reply when there is one, with its label
 * colored. The head bitmap is read once in the constructor, so all rows share it and a later
 * change to the cached image is not picked up.
 */
package com.jalvirex.investdtzq.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.beans.FeedBackInfoBean;
import com.jalvirex.investdtzq.requests.uums.AcctType;
import com.jalvirex.investdtzq.requests.uums.LoginUtil;
import com.jalvirex.investdtzq.utils.BitmapCacheUtil;
import com.jalvirex.investdtzq.utils.NumberUtil;

/**
 * 意见反馈
 */

public class MineFeedBackAdapter extends CommonBaseAdapter<FeedBackInfoBean> {

    private final Bitmap mBitmap;
    private final Context mContext;

    public MineFeedBackAdapter(Context context) {
        super(context, R.layout.item_mine_feed_back);
        mContext = context;
        mBitmap = BitmapCacheUtil.getBitmap(mContext, "IMAGE_HEAD_NAME_KEY");
    }

    @Override
    protected void setViewContent(ViewHolder viewHolder, FeedBackInfoBean bean) {
        // The account name comes from the login state, not from the bean, so every row shows the
        // same name.
        viewHolder.setText(R.id.tv_account_name, NumberUtil.getPhoneNumShow(LoginUtil.getAcctValue(AcctType.PHONE_NUM)))
                .setText(R.id.tv_time, bean.getFeedback_time())
                .setText(R.id.tv_content, bean.getFeedback_content());

        TextView tvComment = (TextView) viewHolder.getViewByViewId(R.id.tv_comment);
        ImageView ivHead = (ImageView) viewHolder.getViewByViewId(R.id.iv_head);
        if (mBitmap != null) {
            ivHead.setImageBitmap(mBitmap);
        } else {
            // With no cached head image, the default login head drawable is used.
            ivHead.setImageResource(R.drawable.login_head);
        }

        ivHead.setDrawingCacheEnabled(true);
        String comment = bean.getCommnet();
        // An empty or null reply hides the comment view. Visibility is set in both branches
        // because rows are reused.
        if (TextUtils.isEmpty(bean.getCommnet())) {
            tvComment.setVisibility(View.GONE);
        } else {
            tvComment.setVisibility(View.VISIBLE);
            setTVColor("客服回复：" + comment, tvComment);
        }
    }

    private static void setTVColor(String str, TextView textView) {
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        // The span covers characters 0 to 5, which is exactly the five-character reply label added
        // in front, so only the label is colored. The label also makes sure the text is long
        // enough for that range.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8C1B")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(style);
    }
}
