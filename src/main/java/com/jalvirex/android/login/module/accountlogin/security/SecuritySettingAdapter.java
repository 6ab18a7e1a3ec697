/*
 * Shows security setting groups as one flat list: setSecurityData turns each group into a header
 * row (type 1) followed by its selectable rows (type 0). It records each group's selected position
 * and last row position in maps keyed by group name. Clicking a row moves that group's selection,
 * logs a statistics event and redraws the old and new rows. SecuritySettingDialogFragment reads
 * getSelectIndexes against getDataList to save the choices.
 */
package com.jalvirex.android.login.module.accountlogin.security;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.login.R;
import com.jalvirex.android.loginlib.statistic.TKLoginStatisticParams;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticEvent;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticManager;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.recyclerviewlib.base.ItemViewDelegate;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: <安全设置适配器><br>
 */
public class SecuritySettingAdapter extends MultiItemTypeAdapter<SecurityItemBean> {
    /**
     * Group name to the adapter position of the row selected in that group; filled from isDefault
     * in setSecurityData and updated on each click.
     */
    private Map<String, Integer> mSelectIndexes = new HashMap<>();
    /**
     * Group name to the adapter position of the group's final row, whose divider line is hidden.
     */
    private Map<String, Integer> mLastIndexOfGroup = new HashMap<>();
    public SecuritySettingAdapter(Context context) {
        super(context);
        // Header delegate: matches type 1 rows and shows only their description.
        addItemViewDelegate(new ItemViewDelegate<SecurityItemBean>() {

            @Override
            public View getItemViewLayout() {
                return null;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.login_item_security_setting_group_header;
            }

            @Override
            public boolean isForViewType(SecurityItemBean item, int position) {
                // 1: group header
                return item.getType() == 1;
            }

            @Override
            public void convert(ViewHolder holder, SecurityItemBean item, int position) {
                holder.setText(R.id.tv_description, item.getDescription());
            }
        });
        // Item delegate: matches type 0 rows, disables the text of the selected row and hides the
        // divider under the group's last row.
        addItemViewDelegate(new ItemViewDelegate<SecurityItemBean>() {

            @Override
            public View getItemViewLayout() {
                return null;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.login_item_security_setting_item;
            }

            @Override
            public boolean isForViewType(SecurityItemBean item, int position) {
                // 0: selectable item
                return item.getType() == 0;
            }

            @Override
            public void convert(ViewHolder holder, final SecurityItemBean item, final int position) {
                holder.setText(R.id.tv_item, item.getDescription());
                TextView mTvItem = holder.getView(R.id.tv_item);
                View mViewLine = holder.getView(R.id.view_line);
                // The selected row is drawn with its text disabled; if the group has no recorded
                // selection, the enabled state is left as it is.
                Integer selectIndex = mSelectIndexes.get(item.getGroupName());
                if (selectIndex != null) {
                    if (selectIndex == position) {
                        mTvItem.setEnabled(false);
                    } else {
                        mTvItem.setEnabled(true);
                    }
                }
                // For example, with the security dialog's data the first group ends at position 2
                // and the second at position 6, so only those rows lose their line.
                Integer lastItemIndex = mLastIndexOfGroup.get(item.getGroupName());
                if (lastItemIndex!= null) {
                    if (lastItemIndex == position) {
                        mViewLine.setVisibility(View.GONE);
                    } else {
                        mViewLine.setVisibility(View.VISIBLE);
                    }
                }

                // A click only moves the selection in groups that already have an entry; otherwise
                // it just redraws this row.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Integer selectIndex = mSelectIndexes.get(item.getGroupName());
                        if (selectIndex != null) {
                            int index = selectIndex;
                            // The old position is copied into index before the map is overwritten,
                            // so both the old and new rows can be refreshed.
                            mSelectIndexes.put(item.getGroupName(), position);
                            // Positions 1 and 2 are the remember and do not remember rows in the
                            // dialog's layout (position 0 is the first header), so any other
                            // position is logged as a timeout choice with its group name.
                            if (position == 1){
                                TkLoginStatisticManager.getTkLoginStatisticAgent().onEvent(TkLoginStatisticEvent.O_LOGIN_1049(), "2", TkLoginStatisticEvent.A_LOGIN_103(),
                                        TKLoginStatisticParams.addAttrs_103("记住账号开"));
                            }else if (position == 2){
                                TkLoginStatisticManager.getTkLoginStatisticAgent().onEvent(TkLoginStatisticEvent.O_LOGIN_1050(), "2", TkLoginStatisticEvent.A_LOGIN_103(),
                                        TKLoginStatisticParams.addAttrs_103("记住账号关"));
                            }else {
                                TkLoginStatisticManager.getTkLoginStatisticAgent().onEvent(TkLoginStatisticEvent.O_LOGIN_1051(), "2", TkLoginStatisticEvent.A_LOGIN_104(),
                                        TKLoginStatisticParams.addAttrs_104("在线保持时长设置",item.getGroupName()));
                            }
                            // Redrawing the previous row re-enables its text; position is then
                            // redrawn as the new disabled, selected row.
                            notifyItemChanged(index);
                        }
                        notifyItemChanged(position);
                    }
                });
            }
        });
    }

    /**
     * Builds the flat list and both maps in one pass; a null list changes nothing. Map entries are
     * overwritten by group name, not cleared first.
     */
    public void setSecurityData(List<SecurityGroupBean> data) {
        if (data != null) {
            List<SecurityItemBean> dataList = new ArrayList<>();
            for (SecurityGroupBean group : data) {
                // Header rows get a null value and type 1, so the header delegate draws them and
                // they carry no group name.
                dataList.add(new SecurityItemBean(group.getDescription(), null, 1));
                if (group.getResults() != null){
                    List<SecurityItemBean> groupResults = group.getResults();
                    for (int i=0;i<groupResults.size();i++) {
                        SecurityItemBean item = groupResults.get(i);
                        dataList.add(item);
                        item.setGroupName(group.getGroupName());
                        if (item.isDefault()) {
                            // indexOf gives the row's position in the flat list built so far. With
                            // the dialog's data, the remember row lands at 1 if it is default, and
                            // the 30 minute row at 5.
                            mSelectIndexes.put(group.getGroupName(), dataList.indexOf(item));
                        }
                        // 在每一组最后一个item位置下记录位置
                        if (i == groupResults.size()-1) {
                            // The last item of each group is recorded even when it is not the
                            // default.
                            mLastIndexOfGroup.put(group.getGroupName(), dataList.indexOf(item));
                        }
                    }
                }
            }
            setDataList(dataList);
        }
    }

    /**
     * Returns false for every view type, whatever the base adapter does with it; row clicks are
     * handled by the listener set in convert.
     */
    @Override
    protected boolean isEnable(int viewType) {
        return false;
    }

    public Map<String, Integer> getSelectIndexes() {
        return mSelectIndexes;
    }
}
