/*
 * Shows a bottom-anchored menu whose rows are built from a list of BottomMenu entries, each as a
 * thin divider followed by an inflated TextView holding the entry's title. with() returns an
 * instance set to show at the bottom and to cancel on an outside touch. setMenus and
 * setOnMenuClickListener must be called before the view is created, because convertView reads the
 * list only then. A tap on a row dismisses the dialog and then reports the tapped view and its
 * entry to the listener.
 */
package com.jalvirex.framework.support.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.framework.support.R;
import com.jalvirex.framework.support.model.BottomMenu;
import com.jalvirex.framework.support.util.TKDensityUtil;

import java.util.ArrayList;

public class TkBottomMenu extends BaseNiceDialog<TkBottomMenu> {

    /**
     * Held only in a field and not saved to the Bundle, so a recreated dialog builds no rows.
     */
    private ArrayList<BottomMenu> menuArrayList;

    public static TkBottomMenu with(){
        Bundle bundle = new Bundle();
        bundle.putString("type", "type");
        TkBottomMenu tkBottomMenu = new TkBottomMenu();
        tkBottomMenu.setArguments(bundle);
        tkBottomMenu.setOutCancel(true);
        tkBottomMenu.setShowBottom(true);
        return tkBottomMenu;
    }

    private String type;

    private OnMenuClickListener mOnMenuClickListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
        }
    }

    @Override
    public int intLayoutId() {
        return R.layout.tk_framework_support_dialog_bottom_menu_layout;
    }

    @Override
    public void convertView(ViewHolder holder, TkBottomMenu dialog) {

        LinearLayout parent = holder.getView(R.id.ll_parent);
        if (menuArrayList != null) {
            // Each entry adds two children to parent, so n entries add 2n views; a null list adds
            // none.
            for (int i = 0; i < menuArrayList.size(); i++) {
                View view = new View(getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TKDensityUtil.dp2px(0.5f)));
                view.setBackgroundColor(0xffECECEC);
                // The row is inflated with a null root, so the LinearLayout gives it default
                // layout parameters when it is added.
                TextView textView = (TextView) this.mInflater.inflate(R.layout.tk_framework_support_menu_item_textview, null);
                final BottomMenu bottomMenu = menuArrayList.get(i);
                textView.setText(bottomMenu.getTitle());
                parent.addView(view);
                parent.addView(textView);
                textView.setOnClickListener(new MyOnClickListener(bottomMenu));
            }
        }
    }

    /**
     * Holds its own BottomMenu, so each row reports the entry it was built from.
     */
    private class MyOnClickListener implements View.OnClickListener {

        private BottomMenu bottomMenu;

        public MyOnClickListener(BottomMenu bottomMenu) {
            this.bottomMenu = bottomMenu;
        }

        @Override
        public void onClick(View v) {
            // Dismisses first, so the listener runs after the dialog has been asked to close; with
            // no listener, a tap only closes the menu.
            dismiss();
            if (mOnMenuClickListener != null) {
                mOnMenuClickListener.onClick(v, bottomMenu);
            }
        }
    }

    public interface OnMenuClickListener {
        void onClick(View view, BottomMenu bottomMenu);
    }


    public TkBottomMenu setMenus(ArrayList<BottomMenu> menus) {
        this.menuArrayList = menus;
        return this;
    }

    public TkBottomMenu setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.mOnMenuClickListener = onMenuClickListener;
        return this;
    }

}
