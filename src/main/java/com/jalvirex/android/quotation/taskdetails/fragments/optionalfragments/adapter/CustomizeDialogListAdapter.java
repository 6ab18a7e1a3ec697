/*
 * Shows a checklist of customize entries, one name and checkbox row per bean, and keeps each row's
 * checked state in a map keyed by the entry name. setNewData seeds the map from the beans, convert
 * reads it on every bind and copies it back into the bean, and the click listener flips the map
 * entry and rebinds all rows. So the map, not the checkbox widget, holds the state.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.quotation.views.adapter.BaseQuickAdapter;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.HashMap;
import java.util.List;

public class CustomizeDialogListAdapter extends BaseQuickAdapter<CustomizeBean, CustomizeDialogListAdapter.DialogViewHolder> {

    /**
     * Keyed by name, so two beans with the same name share one checked state; entries are never
     * removed, so names from earlier data sets stay in the map.
     */
    @SuppressLint("UseSparseArrays")
    private HashMap<String, Boolean> booleanHashMap = new HashMap<>();

    public CustomizeDialogListAdapter(int layoutResId, @Nullable Context mContext) {
        super(layoutResId, mContext);
        setOnItemClickListener(new DialogOnItemClickListener());
    }

    @Override
    protected void convert(DialogViewHolder helper, CustomizeBean item) {
        helper.nameTv.setText(item.getCustomizeName());
        boolean isChecked;
        // A name with no entry counts as unchecked; this null check also keeps the unboxing below
        // from failing.
        if (booleanHashMap.get(item.getCustomizeName()) == null) {
            isChecked = false;
        } else {
            isChecked = booleanHashMap.get(item.getCustomizeName());
        }
        helper.checkBox.setChecked(isChecked);
        // Writes the state back into the bean so callers reading isChecked see what the row shows,
        // and picks the theme colour for checked names.
        if (isChecked) {
            item.setChecked(true);
            helper.nameTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_color));
        } else {
            item.setChecked(false);
            helper.nameTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color));
        }
    }

    @Override
    public void setNewData(@Nullable List<CustomizeBean> data) {
        super.setNewData(data);
        // super.setNewData has already run, so a null list still reaches the base class; only the
        // map seeding is skipped.
        if (data == null) {
            return;
        }
        for (CustomizeBean customizeBean : data) {
            booleanHashMap.put(customizeBean.getCustomizeName(), customizeBean.isChecked());
        }
    }

    @Override
    protected DialogViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return new DialogViewHolder(getItemView(layoutResId, parent));
    }

    private HashMap<String, Boolean> getBooleanHashMap() {
        return booleanHashMap;
    }

    static class DialogViewHolder extends BaseViewHolder {
        private TextView nameTv;
        private CheckBox checkBox;

        DialogViewHolder(View view) {
            super(view);
            nameTv = itemView.findViewById(R.id.activity_dialog_optional_group_item_name);
            checkBox = itemView.findViewById(R.id.activity_dialog_optional_group_item_box);
        }
    }

    static class DialogOnItemClickListener implements OnItemClickListener {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            CustomizeBean customizeBean = (CustomizeBean) adapter.getData().get(position);
            HashMap<String, Boolean> booleanHashMap = ((CustomizeDialogListAdapter) adapter).getBooleanHashMap();
            // Toggles by name: true becomes false, while a missing or false entry becomes true;
            // notifyDataSetChanged then rebinds every row so convert repaints checkbox and colour.
            if (booleanHashMap.get(customizeBean.getCustomizeName()) != null
                    && booleanHashMap.get(customizeBean.getCustomizeName())) {
                booleanHashMap.put(customizeBean.getCustomizeName(), false);
                customizeBean.setChecked(false);
            } else {
                booleanHashMap.put(customizeBean.getCustomizeName(), true);
                customizeBean.setChecked(true);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
