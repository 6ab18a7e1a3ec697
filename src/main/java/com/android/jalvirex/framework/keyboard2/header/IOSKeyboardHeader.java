/*
 * Builds a 38 dp header that shows a title and, optionally, an icon. The icon is chosen by a
 * drawable name from KeyboardManager's configuration and resolved at build time. setTitleText
 * needs the title view cached by buildView, so it must be called after buildView.
 */
package com.android.jalvirex.framework.keyboard2.header;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.jalvirex.framework.R;
import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.android.jalvirex.framework.util.ResourceUtil;
import com.android.jalvirex.framework.util.ScreenUtil;

public class IOSKeyboardHeader extends BaseKeyHeader {

    private int headerHeight;
    private ImageView imageIcon;
    /**
     * 标题
     */
    private TextView titleView;

    private Context context;

    public IOSKeyboardHeader(Context context) {

        super(context);
        this.context = context;
    }

    @Override
    public View buildView(Context context) {

        View headerView = LayoutInflater.from(context).inflate(R.layout.tk_keyboard2_ios_type_header, null);
        headerHeight = (int) ScreenUtil.dpToPx(context, 38);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));

        imageIcon = (ImageView) headerView.findViewById(R.id.tk_keyboard_log_icon);

        // The configured value is a drawable resource name that ResourceUtil resolves to an id. A
        // null or empty name hides the icon with GONE, so it takes up no space in the layout.
        String keyboardIconResStr = KeyboardManager.getConfig_iOSKeyboardIcon();
        if (!TextUtils.isEmpty(keyboardIconResStr)) {
            imageIcon.setVisibility(View.VISIBLE);
            imageIcon.setImageResource(ResourceUtil.getResourceID(context,"drawable",keyboardIconResStr));
            // CENTER_INSIDE scales the icon down only when it is larger than the view and never
            // enlarges it.
            imageIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            imageIcon.setVisibility(View.GONE);
        }

        titleView = (TextView) headerView.findViewById(R.id.tv_header_title);

        return headerView;
    }

    /**
     * Throws a NullPointerException if called before buildView, because titleView is still null.
     */
    public void setTitleText(String title) {
        titleView.setText(title);
    }

    @Override
    public int getHeight() {
        return headerHeight;
    }

}
