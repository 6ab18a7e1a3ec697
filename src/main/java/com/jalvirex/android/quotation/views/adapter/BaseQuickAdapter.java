/*
 * A RecyclerView adapter built around the list mData. Each data row gets a holder inflated from a
 * layout, and subclasses fill it in convert. An optional footer container is counted as one extra
 * row after the data. The holder class is found reflectively from the subclass's generic type
 * argument. Click and long-click listeners are attached when a holder is created, and child clicks
 * are routed through BaseViewHolder. Expandable rows insert their sub-items into mData right after
 * themselves and remove them again on collapse. Most public positions include the header count,
 * which is 0 unless a subclass overrides getHeaderLayoutCount. Every data-changing method except
 * replaceDataNotNotify reports the new size to the DataSetCallBack.
 */
package com.jalvirex.android.quotation.views.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvirex.android.quotation.views.adapter.entity.IExpandable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView 的通用适配器：数据在 mData 中，每个条目用 mLayoutResId 的布局创建 ViewHolder，
 * 子类在 convert 中绑定数据。还提供条目点击、长按、子 View 点击，以及可展开条目（IExpandable）
 * 的展开与收起。
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;
    private RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private DataSetCallBack mDataSetCallBack;
    /** 列表末尾的脚布局（addFooterView 时创建），作为最后一个条目显示 */
    private LinearLayout mFooterLayout;
    private boolean mLoadMoreEnable = false;
    public static final int FOOTER_VIEW = 0x00000333;

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data, @Nullable Context context) {
        // A null list is replaced by an empty ArrayList so mData is never null. A non-null list is
        // kept by reference, not copied.
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mContext = context;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
        // With no context, the inflater is created from the parent's context in onCreateViewHolder
        // instead.
        if (context != null) {
            mLayoutInflater = LayoutInflater.from(context);
        }
    }

    public BaseQuickAdapter(@Nullable List<T> data, @Nullable Context context) {
        this(0, data, context);
    }

    public BaseQuickAdapter(int layoutResId, @Nullable Context context) {
        this(layoutResId, null, context);
    }

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        this(layoutResId, data, null);
    }

    /**
     * 绑定条目数据
     */
    protected abstract void convert(K helper, T item);

    /**
     * 设置适配器并记住 RecyclerView
     */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Keeps the first RecyclerView seen, so a view passed earlier to bindToRecyclerView is not
        // overwritten.
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
    }

    public int getHeaderLayoutCount() {
        return 0;
    }

    public int getFooterLayoutCount() {
        // Counts as one row only when the footer container exists and holds at least one child.
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    /**
     * 在列表末尾加一个脚 View（多个时竖直排列）
     */
    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A View can have only one parent, so the footer is detached from any previous parent
        // before being added.
        if (footer.getParent() instanceof ViewGroup) {
            ((ViewGroup) footer.getParent()).removeView(footer);
        }
        mFooterLayout.addView(footer);
        // Only the first footer adds a row. For example, with 5 data rows, getItemCount becomes 6
        // and row 5 is inserted; later footers just stack inside the same container.
        if (mFooterLayout.getChildCount() == 1) {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /** 是否有数据；没有数据时为 true */
    public boolean isNoData() {
        return mData.isEmpty();
    }

    public boolean isDataEmpty() {
        return mData.isEmpty();
    }

    /**
     * 本适配器不带上拉加载更多的条目，这里只记下开关
     */
    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
    }

    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    public void setNewData(@Nullable List<T> data) {
        // Adopts the caller's list as the adapter's own storage, so later changes by either side
        // are shared.
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
        onDataSetChanged();
    }

    /**
     * 用新数据替换列表内容（列表对象不变）
     */
    public void replaceData(Collection<? extends T> data) {
        // When the argument is mData itself, clearing it first would also empty the source, so the
        // copy step is skipped.
        if (data != mData) {
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
        }
        notifyDataSetChanged();
        onDataSetChanged();
    }

    /**
     * 替换数据但不刷新界面（由调用者稍后刷新）
     */
    public void replaceDataNotNotify(Collection<? extends T> data) {
        if (data != mData) {
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
        }
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        // The new rows start at the old size. For example, 3 rows plus 2 new ones gives a size of
        // 5, so the insert is notified at 3 with a count of 2.
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        onDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        // position is a data index, and the header count turns it into the adapter position.
        notifyItemRemoved(position + getHeaderLayoutCount());
        onDataSetChanged();
    }

    private void onDataSetChanged() {
        if (mDataSetCallBack != null) {
            mDataSetCallBack.onDataSetChanged(mData.size());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the end of the data, while a footer exists, is the footer row.
        if (getFooterLayoutCount() > 0 && position >= getHeaderLayoutCount() + mData.size()) {
            return FOOTER_VIEW;
        }
        return getDefItemViewType(position);
    }

    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context and inflater fall back to the parent's when the constructor received no
        // context.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(mContext);
        }
        if (viewType == FOOTER_VIEW) {
            // The single footer container is reused for each footer holder, so it is detached from
            // its previous parent first.
            if (mFooterLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) mFooterLayout.getParent()).removeView(mFooterLayout);
            }
            // The footer holder gets no adapter reference and no click listeners.
            return createBaseViewHolder(mFooterLayout);
        }
        K holder = onCreateDefViewHolder(parent, viewType);
        holder.setAdapter(this);
        bindViewClickListener(holder);
        return holder;
    }

    /**
     * Listeners are attached only when they already exist at holder creation, so a listener set
     * later does not reach holders that were already created.
     */
    private void bindViewClickListener(final BaseViewHolder holder) {
        View view = holder.itemView;
        if (mOnItemClickListener != null) {
            view.setOnClickListener(v -> {
                // The position is read at click time rather than captured, so it stays correct
                // after rows move. NO_POSITION means the holder has been removed but not yet laid
                // out.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    setOnItemClick(v, position - getHeaderLayoutCount());
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            view.setOnLongClickListener(v -> {
                int position = holder.getAdapterPosition();
                return position != RecyclerView.NO_POSITION
                        && setOnItemLongClick(v, position - getHeaderLayoutCount());
            });
        }
    }

    /**
     * 条目被点击（设置了条目点击监听时），position 为数据中的位置
     */
    public void setOnItemClick(View v, int position) {
        mOnItemClickListener.onItemClick(this, v, position);
    }

    /**
     * 条目被长按（设置了条目长按监听时），返回是否已处理
     */
    public boolean setOnItemLongClick(View v, int position) {
        return mOnItemLongClickListener.onItemLongClick(this, v, position);
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(getItemView(layoutResId, parent));
    }

    /**
     * 用子类声明的 ViewHolder 类型（K）以 (View) 构造方法创建；非静态内部类以本适配器为外部实例
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // Holders of exactly BaseViewHolder, or holders whose type cannot be resolved, are created
        // directly.
        Class<?> holderClass = getHolderClass(getClass());
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            try {
                Constructor<?> constructor;
                // A non-static inner class constructor takes its enclosing instance as a hidden
                // first argument, and this adapter is passed in that slot.
                if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                    constructor = holderClass.getDeclaredConstructor(holderClass.getDeclaringClass(), View.class);
                    constructor.setAccessible(true);
                    return (K) constructor.newInstance(this, view);
                }
                constructor = holderClass.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(view);
            } catch (ReflectiveOperationException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return (K) new BaseViewHolder(view);
    }

    private static Class<?> getHolderClass(Class<?> clazz) {
        // Walks from the runtime class up to BaseQuickAdapter, checking each generic superclass.
        // For example, for MyAdapter extends BaseQuickAdapter<Foo, MyHolder>, it skips Foo and
        // returns MyHolder. A type variable is not a Class, so it is skipped.
        for (Class<?> c = clazz; c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        return null;
    }

    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Passing parent with attachToRoot false gives the view the parent's layout params without
        // adding it, because RecyclerView adds the view itself.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == FOOTER_VIEW) {
            return;
        }
        // Converts the adapter position to a data index before both the item lookup and the
        // three-argument convert.
        convert(holder, getItem(position - getHeaderLayoutCount()), position - getHeaderLayoutCount());
    }

    /**
     * 绑定条目数据，position 为数据中的位置
     */
    public void convert(K helper, T item, int position) {
        // Subclasses that need the row position override this method; the default drops the
        // position.
        convert(helper, item);
    }

    /**
     * 取得某条目里的子 View（条目不可见时为 null）
     */
    @Nullable
    public View getViewByPosition(int position, int viewId) {
        if (mRecyclerView == null) {
            return null;
        }
        // Looks up by layout position, and the holder is null when that row is not currently laid
        // out.
        BaseViewHolder holder = (BaseViewHolder) mRecyclerView.findViewHolderForLayoutPosition(position);
        return holder == null ? null : holder.getView(viewId);
    }

    // ---------------------------------------------------------------- 可展开条目

    public boolean isExpandable(T item) {
        return item instanceof IExpandable;
    }

    @Nullable
    protected IExpandable getExpandableItem(int position) {
        T item = getItem(position);
        return isExpandable(item) ? (IExpandable) item : null;
    }

    protected boolean hasSubItems(IExpandable item) {
        if (item == null) {
            return false;
        }
        List list = item.getSubItems();
        // True only when the sub-item list is non-null and not empty.
        return list != null && list.size() > 0;
    }

    /**
     * 展开 position（含头部数）处的条目，返回插入的子条目数
     */
    @SuppressWarnings("unchecked")
    public int expand(int position, boolean animate, boolean shouldNotify) {
        position -= getHeaderLayoutCount();
        IExpandable expandable = getExpandableItem(position);
        if (expandable == null) {
            return 0;
        }
        // An item with no sub-items is still marked expanded and refreshed, and it reports 0
        // inserted rows.
        if (!hasSubItems(expandable)) {
            expandable.setExpanded(true);
            notifyItemChanged(position);
            return 0;
        }
        int subItemCount = 0;
        // Sub-items are inserted right after the parent only when it is not already expanded, so
        // repeating the call inserts nothing. For example, a parent at 2 with 3 sub-items fills
        // data positions 3 to 5.
        if (!expandable.isExpanded()) {
            List<T> list = expandable.getSubItems();
            mData.addAll(position + 1, list);
            subItemCount += list.size();
            expandable.setExpanded(true);
        }
        if (shouldNotify) {
            // The animated path refreshes the parent row and inserts the range that follows it.
            // The other path redraws everything.
            if (animate) {
                notifyItemChanged(position + getHeaderLayoutCount());
                notifyItemRangeInserted(position + getHeaderLayoutCount() + 1, subItemCount);
            } else {
                notifyDataSetChanged();
            }
        }
        return subItemCount;
    }

    public int expand(int position) {
        return expand(position, true, true);
    }

    /**
     * 展开条目及其下层所有可展开的条目
     */
    public int expandAll(int position, boolean animate, boolean notify) {
        position -= getHeaderLayoutCount();
        // The row that followed the parent before expanding marks where its newly inserted
        // descendants end.
        T endItem = position + 1 < mData.size() ? getItem(position + 1) : null;
        IExpandable expandable = getExpandableItem(position);
        if (expandable == null) {
            return 0;
        }
        int count = expand(position + getHeaderLayoutCount(), false, false);
        // Nested items are expanded inside this loop, and their children are inserted right after
        // them, so the loop also visits deeper levels. The comparison is by identity. When the
        // parent was last, endItem is null and the loop runs to the end of the data.
        for (int i = position + 1; i < mData.size(); i++) {
            T item = getItem(i);
            if (item == endItem) {
                break;
            }
            if (isExpandable(item)) {
                count += expand(i + getHeaderLayoutCount(), false, false);
            }
        }
        if (notify) {
            if (animate) {
                // The parent row itself is not refreshed here, and only the inserted range is
                // announced.
                notifyItemRangeInserted(position + getHeaderLayoutCount() + 1, count);
            } else {
                notifyDataSetChanged();
            }
        }
        return count;
    }

    /**
     * 展开全部可展开的条目（从后往前，位置不受插入影响）
     */
    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) {
            expandAll(i + getHeaderLayoutCount(), false, false);
        }
        notifyDataSetChanged();
    }

    /**
     * 收起 position（含头部数）处的条目，返回移除的子条目数
     */
    public int collapse(int position, boolean animate, boolean notify) {
        position -= getHeaderLayoutCount();
        IExpandable expandable = getExpandableItem(position);
        if (expandable == null) {
            return 0;
        }
        // Counts and removes all descendants before the parent is marked collapsed, because
        // recursiveCollapse returns 0 for an item that is not expanded.
        int subItemCount = recursiveCollapse(position);
        expandable.setExpanded(false);
        if (notify) {
            if (animate) {
                notifyItemChanged(position + getHeaderLayoutCount());
                notifyItemRangeRemoved(position + getHeaderLayoutCount() + 1, subItemCount);
            } else {
                notifyDataSetChanged();
            }
        }
        return subItemCount;
    }

    public int collapse(int position) {
        return collapse(position, true, true);
    }

    private int recursiveCollapse(int position) {
        IExpandable expandable = getExpandableItem(position);
        // Items that are not expandable, not expanded, or have no sub-items contribute nothing.
        if (expandable == null || !expandable.isExpanded() || !hasSubItems(expandable)) {
            return 0;
        }
        int count = 0;
        List subItems = expandable.getSubItems();
        // Sub-items are handled last first, and each item's own descendants sit after it, so
        // removing them never shifts the position pos of the sub-item still to be removed. For
        // example, sub-items A (expanded, 2 children) and B give a count of 4: B, then A's two
        // children, then A.
        for (int i = subItems.size() - 1; i >= 0; i--) {
            Object sub = subItems.get(i);
            // indexOf matches by equals and takes the first match. Sub-items not currently in the
            // data are skipped.
            int pos = mData.indexOf(sub);
            if (pos < 0) {
                continue;
            }
            if (sub instanceof IExpandable) {
                count += recursiveCollapse(pos);
                ((IExpandable) sub).setExpanded(false);
            }
            mData.remove(pos);
            count++;
        }
        return count;
    }

    // ---------------------------------------------------------------- 监听

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    @Nullable
    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    /**
     * 数据集变化（setNewData、replaceData 等）后回调条目数
     */
    public void setDataSetCallBack(DataSetCallBack dataSetCallBack) {
        mDataSetCallBack = dataSetCallBack;
    }

    public interface OnItemClickListener {
        /**
         * position is the data index, with the header count already subtracted.
         */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        /**
         * The return value becomes the long-click result, so true consumes the press.
         */
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface DataSetCallBack {
        /**
         * Receives the data size after the change, and the footer row is not included.
         */
        void onDataSetChanged(int count);
    }
}
