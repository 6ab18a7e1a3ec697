/*
 * Binds a topic bean to a SettingItemView row that always shows a toggle, and forwards user toggle
 * changes to an OnItemCheckedChangeListener together with a row position. The position is stored
 * during the position-aware refresh, so each callback reports the row this holder last displayed.
 */
package com.jalvirex.investdtzq.push.module.setting.holder;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.jalvirex.im.push.code.data.model.TKTopicBean;
import com.jalvirex.investdtzq.push.core.mvc.BaseViewHolder;
import com.jalvirex.investdtzq.push.view.SettingItemView;
import com.jalvirex.investdtzq.push.view.ToggleView;

public class TopicItemHolder extends BaseViewHolder<TKTopicBean> implements CompoundButton.OnCheckedChangeListener {

    /**
     * Row index from the last onRefreshView(data, position) call; it is reported with each toggle
     * change.
     */
    private int position;
    SettingItemView settingItemView;

    public interface OnItemCheckedChangeListener {
        void onCheckedChanged(int position, boolean isChecked);
    }

    private OnItemCheckedChangeListener checkedChangeListener;


    public TopicItemHolder(Context context) {
        super(context);
    }

    @Override
    protected View onCreateContentView() {
        settingItemView = new SettingItemView(mContext);
        return settingItemView;
    }

    @Override
    protected void onAssignViews(View contentView) {

    }

    @Override
    protected void onRefreshView(TKTopicBean data) {

    }


    @Override
    protected void onRefreshView(TKTopicBean data, int position) {
        this.position = position;
        settingItemView.setItemName(data.getName());
        settingItemView.setIsToggle(true);

        int state = data.getState();
        ToggleView toggleView = settingItemView.getItemToggle();
        // The listener is detached while the state from data is applied, so the programmatic
        // setChecked does not call back as if the user had switched it; it is reattached at the
        // end.
        toggleView.setOnCheckedChangeListener(null);
        // A state of 1 means checked; any other value, for example 0 or 2, shows the toggle off.
        if (1 == state) {
            toggleView.setChecked(true);
        } else {
            toggleView.setChecked(false);
        }
        toggleView.setOnCheckedChangeListener(this);
    }

    public void setOnItemCheckedChangeListener(OnItemCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // With no registered listener, user toggles are dropped.
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(position, isChecked);
        }
    }
}
