/*
 * Builds a 38 dp header with a title and a hide button. setTitleText and setBlackSkinEnable work
 * on the views cached by buildView, so both must be called after it.
 */
package com.android.jalvirex.framework.keyboard2.header;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.jalvirex.framework.R;
import com.android.jalvirex.framework.util.ScreenUtil;

public class WarnKeyboardHeader extends BaseKeyHeader {

    private int headerHeight;
    /**
     * 标题
     */
    private TextView titleView;
    private ImageView hideBtn;

    private Context context;


    public WarnKeyboardHeader(Context context) {

        super(context);
        this.context = context;
    }

    @Override
    public View buildView(Context context) {

        View headerView = LayoutInflater.from(context).inflate(R.layout.tk_keyboard2_warn_set_header, null);
        // Stays 0 until buildView runs, so getHeight returns 0 before that.
        headerHeight = (int) ScreenUtil.dpToPx(context, 38);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));

        titleView = (TextView) headerView.findViewById(R.id.tv_header_title);

        hideBtn = (ImageView) headerView.findViewById(R.id.tk_keyboard_hide_btn);

        return headerView;
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    /**
     * True makes the title white and swaps the hide icon for its dark-skin drawable. False changes
     * nothing, so an earlier dark setting stays in place.
     */
    public void setBlackSkinEnable(boolean isBlackSkin) {
        if(isBlackSkin) {
            titleView.setTextColor(Color.WHITE);
            hideBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.tk_keyboard_black_skin_hide_icon));
        }
    }

    @Override
    public int getHeight() {
        return headerHeight;
    }

}
