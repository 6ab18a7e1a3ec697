/*
 * Adapts a RecyclerView to a RecyclerGeneralContainer that owns the item count, view-holder
 * creation, binding and item clicks, so screens subclass the container instead of the adapter.
 * Each full bind delegates to bindView and installs a click listener on the holder's root view.
 * Payload binds go to the container's onBindViewHolder instead. setItems and setData forward to
 * the container and throw when none was supplied.
 */
package com.jalvirex.android.quotation.views.twowaylistview;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class RecyclerListAdapter<T> extends RecyclerView.Adapter<RecyclerListAdapter.RecyclerGeneralHolder> {

    private RecyclerGeneralContainer container;

    public RecyclerListAdapter(RecyclerGeneralContainer container) {
        this.container = container;
    }

    public RecyclerListAdapter(RecyclerView adapterView, RecyclerGeneralContainer container) {
        this.container = container;
        // The RecyclerView goes to the container at once; the base setRecycleView does nothing, so
        // only overriding containers use it.
        container.setRecycleView(adapterView);
    }

    @Override
    @NonNull
    public RecyclerGeneralHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no container, getItemCount returns 0, so normal layout never reaches this path.
        return null == container ? null : container.newHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerGeneralHolder holder, @SuppressLint("RecyclerView") int position) {

        if (container != null) {
            container.bindView(holder, position);
            // The listener is replaced on each full bind and reads the holder's current position on click.
            holder.getRootView().setOnClickListener(v -> {
                int current = holder.getAdapterPosition();
                // NO_POSITION is skipped; it occurs when the holder was removed or after
                // notifyDataSetChanged before the next layout.
                if (current != RecyclerView.NO_POSITION) {
                    container.onItemClickListener(holder.getRootView(), current);
                }
            });

        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerGeneralHolder holder, int position, @NonNull List<Object> payloads) {
        // Non-empty payloads go only to the container's partial bind, so the click listener from
        // the last full bind stays in place.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (container != null) {
                container.onBindViewHolder(holder, position, payloads);
            }
        }
    }

    @Override
    public int getItemCount() {
        return container == null ? 0 : container.getCount();
    }

    public static class RecyclerGeneralHolder extends RecyclerView.ViewHolder {

        public View rootView;

        public RecyclerGeneralHolder(View inflate) {
            super(inflate);
            rootView = inflate;
            // initViews runs inside the superclass constructor: rootView is already set, but
            // fields declared in a subclass are not yet initialized when an override runs.
            initViews();
        }

        public void initViews() {

        }

        public View getRootView() {
            return rootView;
        }

    }


    public abstract static class RecyclerGeneralContainer<T> {
        /**
         * The second argument receives the viewType passed to onCreateViewHolder.
         */
        public abstract RecyclerGeneralHolder newHolder(ViewGroup context, int parent);

        /**
         * 必须实现
         */
        public abstract int getCount();

        /**
         * 绑定数据
         *
         * @param holder
         * @param position
         */
        public abstract void bindView(RecyclerGeneralHolder holder, int position);

        /**
         * 条目点击事件
         *
         * @param rootView
         * @param position
         */
        public abstract void onItemClickListener(View rootView, int position);

        /**
         * The base setItems, setData and setRecycleView are empty, so the adapter's methods of the
         * same names only have an effect when a subclass overrides them.
         */
        public void setItems(RecyclerView.Adapter adapter, List<T> items) {

        }

        public void setData(List<T> items) {

        }

        public void setRecycleView(RecyclerView adapterView) {

        }

        /**
         * 如果需要单独某个子项刷新，请调用 notifyItemChanged
         * payloads 为需要单独更新子项标记数据
         */
        public void onBindViewHolder(RecyclerGeneralHolder holder, int position, List<Object> payloads) {

        }

    }

    public void setItems(List<T> items) {
        checkContainer();

        container.setItems(this, items);
    }

    public void setData(List<T> items) {
        checkContainer();
        container.setData(items);
    }

    public RecyclerGeneralContainer getContainer(){
        return container;
    }


    private void checkContainer() {
        if (container == null) {
            throw new NullPointerException(" RecyclerGeneralContainer 不能为空！ ");
        }
    }

    public interface RecyclerGeneralClickListener {

        void onItemClickListener(RecyclerView parent , RecyclerView.Adapter adapter,View view, int position);
    }
}
