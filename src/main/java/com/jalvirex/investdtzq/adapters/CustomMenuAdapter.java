/*
 * Binds the rows of the customizable menu. Each row shows a name and a server-hosted icon, plus a
 * button whose text and style depend on whether the entry is a default item. A click on the button
 * passes the row's bean to the listener set through setOnAddOrDeleteListener. The adapter itself
 * does not change the bean or the list.
 */
package com.jalvirex.investdtzq.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.beans.MenuBean;
import com.jalvirex.investdtzq.utils.AppUrlUtils;
import com.jalvirex.investdtzq.utils.SplitUrlUtil;

/**
 * 用于“我的”界面“自定义菜单”
 */
public class CustomMenuAdapter extends CommonBaseAdapter<MenuBean>{

    private Context mContext;
    private OnAddOrDeleteListener mListener;

    public CustomMenuAdapter(Context context) {
        super(context, R.layout.item_custom_menu);
        mContext=context;
    }

    @Override
    protected void setViewContent(ViewHolder holder, final MenuBean mBean) {
        // The icon URL is the result of formatUrlToIp on the feedback upload URL, followed by the
        // bean's image_url.
        holder.setText(R.id.tv_item_custom_menu_name,mBean.getImage_name())
              .setImageUrl(R.id.iv_item_custom_menu_icon,SplitUrlUtil.formatUrlToIp(AppUrlUtils.getFeedbackUploadUrl())+mBean.getImage_url());
        TextView tv= (TextView)holder.getViewByViewId(R.id.tv_item_custom_menu_add_or_delete);
        /**
         * 是否是默认添加项，0--不是，1--是
         * 根据此字段的返回值更改“添加/取消”的文本显示
         */
        if ("1".equalsIgnoreCase(mBean.getIs_default())){
            tv.setText("取消");
            tv.setTextColor(mContext.getResources().getColor(R.color.custom_menu_delete_color));
            tv.setBackgroundResource(R.drawable.shape_custom_menu_item_delete);
        }else if ("0".equalsIgnoreCase(mBean.getIs_default())){
            tv.setText("添加");
            tv.setTextColor(mContext.getResources().getColor(R.color.title_background_color));
            tv.setBackgroundResource(R.drawable.shape_custom_menu_item_add);
        }
        // A new listener is made on every bind so that it holds this row's current bean. Clicks
        // are ignored while no listener is set.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    mListener.onClickAfter(mBean);
                }
            }
        });
    }

    /**
     * 按钮监听接口
     */
    public interface OnAddOrDeleteListener{
        void onClickAfter(MenuBean mBean);
    }

    /**
     * 按钮监听CallBack
     * @param listener OnAddOrDeleteListener实例
     */
    public void setOnAddOrDeleteListener(OnAddOrDeleteListener listener){
        mListener=listener;
    }
}
