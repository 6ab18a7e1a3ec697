/*
 * Binds a draggable list of customize entries, each row showing the name plus delete, rename and
 * drag handles. Listeners are attached once per holder when it is created, and all three forward
 * to one optional callback set through setAdapterCallBack, which decides what deleting, renaming
 * or dragging does.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.quotation.views.adapter.BaseItemDraggableAdapter;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.tk_hq_quotation.R;

public class CustomizeListAdapter extends BaseItemDraggableAdapter<CustomizeBean, CustomizeListAdapter.CustomizeViewHolder> {
    /**
     * Optional; while null, delete and rename taps do nothing and drag touches are consumed.
     */
    private CustomizeListAdapterCallBack adapterCallBack;

    public CustomizeListAdapter(int layoutResId, @Nullable Context mContext) {
        super(layoutResId, mContext);
    }

    @Override
    protected void convert(CustomizeViewHolder helper, CustomizeBean item) {
        helper.mNameTv.setText(item.getCustomizeName());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected CustomizeViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        final CustomizeViewHolder viewHolder = new CustomizeViewHolder(getItemView(layoutResId, parent));
        // The bean is looked up at tap time through getLayoutPosition, so a holder reused for
        // another row or moved by dragging reports its current item, not the one it was created
        // for.
        viewHolder.mDelImg.setOnClickListener(v -> {
            if (adapterCallBack != null) {
                adapterCallBack.onDelClick(v, mData.get(viewHolder.getLayoutPosition()));
            }
        });
        viewHolder.mRenamedImg.setOnClickListener(v -> {
            if (adapterCallBack != null) {
                adapterCallBack.onReNameClick(v, mData.get(viewHolder.getLayoutPosition()));
            }
        });
        // Returns the callback's verdict on whether the touch is consumed; without a callback it
        // returns true, so nothing else reacts to the touch.
        viewHolder.mDragImg.setOnTouchListener((v, event) -> {
            if (adapterCallBack != null) {
                return adapterCallBack.onDragTouch(viewHolder);
            }
            return true;
        });
        return viewHolder;
    }

    static class CustomizeViewHolder extends BaseViewHolder {
        private ImageView mDelImg;
        private TextView mNameTv;
        private ImageView mRenamedImg;
        private ImageView mDragImg;

         CustomizeViewHolder(View view) {
            super(view);
            mDelImg = itemView.findViewById(R.id.fragment_customize_list_item_del);
            mNameTv = itemView.findViewById(R.id.fragment_customize_list_item_name);
            mRenamedImg = itemView.findViewById(R.id.fragment_customize_list_item_renamed);
            mDragImg = itemView.findViewById(R.id.fragment_customize_list_item_drag);
        }
    }

    public void setAdapterCallBack(CustomizeListAdapterCallBack adapterCallBack) {
        this.adapterCallBack = adapterCallBack;
    }

    public interface CustomizeListAdapterCallBack {

        void onDelClick(View view, CustomizeBean bean);

        void onReNameClick(View view, CustomizeBean bean);

        /**
         * Receives the holder so the implementer can start a drag on that row; the returned value
         * becomes the touch listener's result.
         */
        boolean onDragTouch(BaseViewHolder viewHolder);
    }
}
