/*
 * Message dialog whose content is a single centred TextView inside the base dialog frame. Text set
 * before the view exists is kept in mContentText and applied when getDialogContentView builds the
 * view.
 */
package com.jalvirex.android.login.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.login.R;

public class MessageDialogFragment extends BaseDialogFragment {


    /**
     * Evaluated at class load from the framework context, so JalvirexInitializer must have a
     * context before this class is first used. 25 dp at density 2.0 is 50 px.
     */
    private static final int CONTENT_PADDING = (int) ScreenUtil.dpToPx(
            JalvirexInitializer.getInstance().getContext(), 25);
    private String mContentText;
    private TextView mTextView;


    @Override
    protected View getDialogContentView(LayoutInflater inflater, ViewGroup container) {
        mTextView = new TextView(inflater.getContext());
        // The text is 14 sp, grey and centred, padded left and right, full width, with 5 dp of
        // extra line spacing.
        mTextView.setTextSize(14);
        mTextView.setTextColor(getResources().getColor(R.color.login_text_666));
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setPadding(CONTENT_PADDING, 0, CONTENT_PADDING, 0);
        mTextView.setLineSpacing(ScreenUtil.dpToPx(mContext,5), 1f);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        mTextView.setLayoutParams(lp);
        // Applies any text that was set before the view existed.
        setContentText(mContentText);

        return mTextView;
    }

    public void setContentText(String contentText) {
        // Before the view is built, the text is only stored.
        if (mTextView != null) {
            mTextView.setText(contentText);
        }
        mContentText = contentText;
    }
}
