/*
 * RecyclerView adapter that hands view-type choice, view creation and binding to an
 * ItemViewDelegateManager keyed by viewType. getItemViewType picks a delegate for each item, and
 * onCreateViewHolder looks that delegate up again by type. When binding, the manager matches the
 * item once more. The data list is held by reference, and subclasses can tune clicks per type with
 * isEnable and onViewHolderCreated.
 */
package com.jalvirex.android.recyclerviewlib;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.recyclerviewlib.base.ItemViewDelegate;
import com.jalvirex.android.recyclerviewlib.base.ItemViewDelegateManager;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 多种布局的 RecyclerView 适配器：每种布局由一个 ItemViewDelegate 负责。
 * setDataList 只替换数据，刷新由调用者 notify。
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    /** 被装饰者（Empty/Error/Loading）包装后，最外层的 Adapter：变更通知要经过它 */
    private RecyclerView.Adapter mTopParent;

    public RecyclerView.Adapter getTopParent() {
        return mTopParent;
    }

    public void setTopParent(RecyclerView.Adapter topParent) {
        mTopParent = topParent;
    }


    protected Context mContext;
    protected List<T> mDatas;
    /**
     * Registry of delegates by viewType, shared by type lookup, view creation and binding.
     */
    protected ItemViewDelegateManager<T> mItemViewDelegateManager = new ItemViewDelegateManager<>();
    protected OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public int getItemViewType(int position) {
        if (mItemViewDelegateManager.getItemViewDelegateCount() <= 0) {
            return super.getItemViewType(position);
        }
        // Asks the manager which delegate accepts the item at this position and returns that
        // delegate's viewType.
        return mItemViewDelegateManager.getItemViewType(mDatas.get(position), position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewDelegate<T> delegate = mItemViewDelegateManager.getItemViewDelegate(viewType);
        // 优先使用 delegate 给出的 View，为空时按布局 id 加载
        View itemView = delegate.getItemViewLayout();
        ViewHolder holder = itemView != null ? ViewHolder.createViewHolder(mContext, itemView)
                : ViewHolder.createViewHolder(mContext, parent, delegate.getItemViewLayoutId());
        // The whole row view becomes clickable only for enabled types.
        if (isEnable(viewType)) {
            setListener(holder);
        }
        // 子类可在此覆盖条目点击
        onViewHolderCreated(holder);
        return holder;
    }

    protected void onViewHolderCreated(ViewHolder holder) {
    }

    /** 该类型的条目是否响应条目点击，子类可按类型关闭 */
    protected boolean isEnable(int viewType) {
        return true;
    }

    private void setListener(final ViewHolder holder) {
        // The listener field and the adapter position are read at click time, so a listener set
        // later still works and the position reflects moves since binding.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition can return RecyclerView.NO_POSITION while the adapter has
                    // pending updates.
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding finds the delegate by matching the item again, not by the holder's view type.
        mItemViewDelegateManager.convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getDataList() {
        return mDatas;
    }

    public void setDataList(List<T> datas) {
        mDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> itemViewDelegate) {
        // Gets an auto-assigned viewType and returns this for chaining.
        mItemViewDelegateManager.addDelegate(itemViewDelegate);
        return this;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(int viewType, ItemViewDelegate<T> itemViewDelegate) {
        // Fails if another delegate already holds this viewType.
        mItemViewDelegateManager.addDelegate(viewType, itemViewDelegate);
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
