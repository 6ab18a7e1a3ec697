/*
 * Shows a list of titled menu items in a dialog anchored to the bottom of the screen. with()
 * builds an instance that is bottom-positioned and can be cancelled by an outside touch. setMenus
 * and setOnMenuClickListener must be called before the view is created, because convertView reads
 * the list only when it builds the rows. Tapping a row dismisses the dialog and then reports the
 * chosen item.
 */
package com.android.thinkive.viewlibrary.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.android.thinkive.viewlibrary.R;
import com.jalvirex.framework.support.dialog.ViewHolder;

import java.util.ArrayList;

/**
 * 从底部弹出菜单
 */

public class VlbBottomMenu extends BaseNiceDialog<VlbBottomMenu> {
    private String type;
    private ArrayList<VlbMenuBean> menuArrayList;
    private OnMenuClickListener mOnMenuClickListener;

    /**
     * Puts a type argument in the arguments bundle, which onCreate reads back.
     */
    public static VlbBottomMenu with() {
        Bundle args = new Bundle();
        args.putString("type", "type");
        VlbBottomMenu dialog = new VlbBottomMenu();
        dialog.setArguments(args);
        dialog.setOutCancel(true);
        dialog.setShowBottom(true);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 得到参数
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString("type");
        }
    }

    @Override
    public int intLayoutId() {
        return R.layout.tk_vlb_multi_image_dialog_bottom_menu_layout;
    }

    @Override
    public void convertView(ViewHolder holder, VlbBottomMenu dialog) {
        // Each menu item adds a 0.5 dp grey divider followed by an inflated text row. Three items
        // therefore append six children after whatever the layout already holds.
        LinearLayout parentLl = (LinearLayout) holder.getView(R.id.ll_parent);
        if (menuArrayList != null) {
            for (int i = 0; i < menuArrayList.size(); i++) {
                View divider = new View(getContext());
                divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ScreenUtil.dpToPx(getContext(), 0.5f)));
                divider.setBackgroundColor(0xFF999999);
                TextView menuItemTv = (TextView) mInflater.inflate(R.layout.tk_vlb_menu_item_textview, null);
                VlbMenuBean bottomMenu = menuArrayList.get(i);
                menuItemTv.setText(bottomMenu.getTitle());
                parentLl.addView(divider);
                parentLl.addView(menuItemTv);
                menuItemTv.setOnClickListener(new MyOnClickListener(bottomMenu));
            }
        }
    }

    /**
     * The list is kept by reference and is not written to the saved-state bundle.
     */
    public VlbBottomMenu setMenus(ArrayList<VlbMenuBean> menuBeans) {
        menuArrayList = menuBeans;
        return this;
    }

    public VlbBottomMenu setOnMenuClickListener(OnMenuClickListener listener) {
        mOnMenuClickListener = listener;
        return this;
    }

    private class MyOnClickListener implements View.OnClickListener {
        private VlbMenuBean bottomMenu;

        public MyOnClickListener(VlbMenuBean bottomMenu) {
            this.bottomMenu = bottomMenu;
        }

        @Override
        public void onClick(View v) {
            // Dismisses before calling the listener, so the listener runs while the dialog is
            // already closing.
            dismiss();
            if (mOnMenuClickListener != null) {
                mOnMenuClickListener.onClick(v, bottomMenu);
            }
        }
    }

    public interface OnMenuClickListener {
        void onClick(View view, VlbMenuBean bottomMenu);
    }
}
