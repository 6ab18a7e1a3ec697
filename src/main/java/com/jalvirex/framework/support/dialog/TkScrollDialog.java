/*
 * Shows the normal dialog with its content inside a ScrollView whose height is a fixed fraction of
 * the screen. setContentText records whether the text is long, and convertView later uses that to
 * pick half or a third of the screen height. Because of this, the text must be set before the view
 * is built.
 */
package com.jalvirex.framework.support.dialog;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.jalvirex.framework.support.R;
import com.jalvirex.framework.support.util.TKDensityUtil;

/**
 * 类描述：自定义滚动条弹窗
 */
public class TkScrollDialog extends TkNormalDialog {

    /**
     * This is true when the last content text set was longer than 200 characters.
     */
    private boolean isSetMaxHeight;

    public static TkScrollDialog with() {
        Bundle args = new Bundle();
        args.putString("type", "type");
        TkScrollDialog dialog = new TkScrollDialog();
        dialog.setArguments(args);
        dialog.setMargin(37);
        dialog.setOutCancel(false);
        return dialog;
    }

    @Override
    public int onContentLayoutResId() {
        // Returns a fixed layout, so setContentLayoutResId has no effect here. With
        // TEXT_LEYOUT_CENTER the parent inflates the center layout instead.
        return R.layout.tk_framework_scroll_dialog_content;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        // The parent inflates the content first, which makes sv_ScrollView available to look up.
        super.convertView(holder, dialog);
        ScrollView scrollView = (ScrollView) holder.getView(R.id.sv_ScrollView);
        if (scrollView != null) {
            if (isSetMaxHeight) {
                // For example, a screen height of 1920 gives 960 here and 640 otherwise. Fresh
                // LayoutParams replace any layout rules defined in the XML.
                scrollView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,TKDensityUtil.getScreenHeight()/2));
            } else {
                scrollView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,TKDensityUtil.getScreenHeight()/3));
            }
        }
    }

    @Override
    public TkNormalDialog setContentText(String s) {
        // With 200 characters the result is false, and with 201 it is true. A null string throws a
        // NullPointerException here.
        isSetMaxHeight = s.length() > 200;

        return super.setContentText(s);
    }
}
