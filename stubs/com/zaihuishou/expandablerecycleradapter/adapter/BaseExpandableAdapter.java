// Small working replacement of the expandablerecycleradapter library (com.zaihuishou.expandablerecycleradapter):
// a RecyclerView adapter whose group rows open and close their child rows.
package com.zaihuishou.expandablerecycleradapter.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示的行 = 数据源各项，已展开的组后面跟着它的子行。模型实现 {@link ExpandableListItem} 的行，点击即展开或收起。
 */
public abstract class BaseExpandableAdapter extends RecyclerView.Adapter<BaseExpandableAdapter.ItemViewHolder> {

    public interface ExpandCollapseListener {
        void onListItemExpanded(int position);

        void onListItemCollapsed(int position);
    }

    private final List<Object> mVisible = new ArrayList<>();
    private final List<Object> mTypes = new ArrayList<>();
    private ExpandCollapseListener mListener;

    public BaseExpandableAdapter(List data) {
        setVisible(data);
    }

    /** 某种行类型的视图 */
    @NonNull
    public abstract AbstractAdapterItem<Object> getItemView(Object type);

    /** 模型 t 的行类型 */
    public abstract Object getItemViewType(Object t);

    public void setExpandCollapseListener(ExpandCollapseListener listener) {
        mListener = listener;
    }

    /** 换成新的数据源并刷新 */
    public void updateData(List data) {
        setVisible(data);
        notifyDataSetChanged();
    }

    private void setVisible(List data) {
        mVisible.clear();
        if (data == null) {
            return;
        }
        for (Object item : data) {
            mVisible.add(item);
            if (item instanceof ExpandableListItem && ((ExpandableListItem) item).isExpanded()
                    && ((ExpandableListItem) item).getChildItemList() != null) {
                mVisible.addAll(((ExpandableListItem) item).getChildItemList());
            }
        }
    }

    @Override
    public int getItemCount() {
        return mVisible.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object type = getItemViewType(mVisible.get(position));
        int index = mTypes.indexOf(type);
        if (index < 0) {
            mTypes.add(type);
            index = mTypes.size() - 1;
        }
        return index;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AbstractAdapterItem<Object> item = getItemView(mTypes.get(viewType));
        View root = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutResId(), parent, false);
        item.onBindViews(root);
        item.onSetViews();
        return new ItemViewHolder(root, item);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, int position) {
        Object model = mVisible.get(position);
        holder.mItem.onUpdateViews(model, position);
        if (model instanceof ExpandableListItem) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        toggle(pos);
                    }
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    private void toggle(int position) {
        ExpandableListItem group = (ExpandableListItem) mVisible.get(position);
        List<?> children = group.getChildItemList() == null ? new ArrayList<>() : group.getChildItemList();
        if (group.isExpanded()) {
            for (int i = 0; i < children.size(); i++) {
                mVisible.remove(position + 1);
            }
            group.setExpanded(false);
            notifyItemRangeRemoved(position + 1, children.size());
            notifyItemChanged(position);
            if (mListener != null) {
                mListener.onListItemCollapsed(position);
            }
        } else {
            mVisible.addAll(position + 1, children);
            group.setExpanded(true);
            notifyItemRangeInserted(position + 1, children.size());
            notifyItemChanged(position);
            if (mListener != null) {
                mListener.onListItemExpanded(position);
            }
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final AbstractAdapterItem<Object> mItem;

        ItemViewHolder(View itemView, AbstractAdapterItem<Object> item) {
            super(itemView);
            mItem = item;
        }
    }
}
