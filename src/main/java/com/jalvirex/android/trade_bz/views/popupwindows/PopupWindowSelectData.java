/*
 * Builds a dropdown menu of four text items from the popview_item layout and shows it at once
 * below parentView, shifted 220px left and 15px down. All four items share the caller's click
 * listener, so that listener tells them apart by the view that was clicked.
 */
package com.jalvirex.android.trade_bz.views.popupwindows;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.aqf.utils.ScreenUtils;

public class PopupWindowSelectData extends PopupWindow {
    private TextView tvText1,tvText2,tvText3,tvText4;
    private View customView;

    public PopupWindowSelectData(Activity context, View.OnClickListener itemsOnClick, View parentView) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 引入窗口配置文件
        customView = inflater.inflate(R.layout.popview_item, null);
        // 获取控件
        tvText1 = (TextView) customView.findViewById(R.id.tv_pop_text1);
        tvText2= (TextView) customView.findViewById(R.id.tv_pop_text2);
        tvText3= (TextView) customView.findViewById(R.id.tv_pop_text3);
        tvText4= (TextView) customView.findViewById(R.id.tv_pop_text4);
        tvText1.setOnClickListener(itemsOnClick);
        tvText2.setOnClickListener(itemsOnClick);
        tvText3.setOnClickListener(itemsOnClick);
        tvText4.setOnClickListener(itemsOnClick);
        setContentView(customView);
        // The width is 360 raw pixels while the height is 180dp converted to pixels, so only the
        // height scales with screen density.
        setWidth(360);
        setHeight((int) ScreenUtils.dp2px(context,180));
        setFocusable(true);
        // An alpha byte of 00 makes this background fully transparent. A focusable popup that has
        // a background set closes on outside touches and on back.
        ColorDrawable dw = new ColorDrawable(0x00090000);
//		设置弹出窗体的背景
        setBackgroundDrawable(dw);
        // The popup is shown from the constructor, so creating the object also displays it.
        showAsDropDown(parentView,-220,15);
    }
}
