/*
 * Binds home shortcut-menu cells with a name and an image. The image address is the feedback
 * upload host followed by the bean's image path. At most one cell shows a delete icon:
 * setShowDelete picks the position, and a tap on the icon passes that cell's position to the
 * registered OnDeleteListener.
 */
package com.jalvirex.investdtzq.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.beans.MenuBean;
import com.jalvirex.investdtzq.utils.AppUrlUtils;
import com.jalvirex.investdtzq.utils.SplitUrlUtil;

/**
 * 首页快捷菜单适配器
 */

public class MenuHomeAdapter extends CommonBaseAdapter<MenuBean> {

    /**
     * Equals the starting value of mShowPosition, which no row position matches.
     */
    public static final int NO_ITEM_CAN_DELETE = -1;
    private Context mContext;

    private boolean mShowDelete = false;
    private int mShowPosition = -1;

    public MenuHomeAdapter(Context context) {
        super(context, R.layout.item_menu);
        mContext = context;
    }

    @Override
    protected void setViewContent(final ViewHolder viewHolder, MenuBean bean) {

        viewHolder.setText(R.id.tv_item_menu_name, bean.getImage_name())
                .setImageUrl(R.id.iv_item_menu_menu, SplitUrlUtil.formatUrlToIp(AppUrlUtils.getFeedbackUploadUrl()) + bean.getImage_url());

        ImageView ivDelete = (ImageView) viewHolder.getViewByViewId(R.id.iv_item_menu_delete);

        // The icon shows only when delete mode is on, the item's read-only flag is not "1", and
        // this cell is the chosen one. For example, setShowDelete(true, 2) shows it on cell 2 only
        // if that item is editable.
        if (mShowDelete && !"1".equalsIgnoreCase(bean.getIs_readonly()) && viewHolder.getPosition() == mShowPosition) {
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.GONE);
        }
        // The position is read when the click happens. getViewHolder updates it on reuse, so a
        // recycled cell reports its current position.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDelete(viewHolder.getPosition());
                }
            }
        });

    }

    /**
     * Returns this so calls can be chained. The change is seen only when cells are bound again.
     */
    public MenuHomeAdapter setShowDelete(boolean isShowDelete, int position) {
        mShowDelete = isShowDelete;
        mShowPosition = position;
        return this;
    }

    public int getShowPosition() {
        return mShowPosition;
    }


    private OnDeleteListener mListener;

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.mListener = listener;
    }


}
