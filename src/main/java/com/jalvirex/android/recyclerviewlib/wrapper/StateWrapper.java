/*
 * Base class for the placeholder wrappers. Each subclass says when its state holds and which view
 * type the placeholder uses. While the state holds and a placeholder view or layout id is set, the
 * adapter reports one row of that type, builds it from the view or by inflating the layout, and
 * binds nothing. Otherwise every call passes straight through to the wrapped adapter.
 * isShowState() is re-evaluated on each call, so the item count, view type and holder creation
 * agree only if the caller notifies after changing state.
 */
package com.jalvirex.android.recyclerviewlib.wrapper;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.recyclerviewlib.utils.WrapperUtils;

/**
 * 空数据、出错、加载中三种装饰者的共同部分：处于该状态且设置了占位 View（或布局）时，只显示一行占位，
 * 否则全部交给被装饰的 Adapter。状态改变后由调用者 notify。
 */
abstract class StateWrapper<T> extends MultiItemTypeAdapter<T> {

    /**
     * The wrapped adapter; it also receives attach callbacks in both states.
     */
    protected final MultiItemTypeAdapter<T> mInnerAdapter;
    /**
     * When both this and mStateLayoutId are set, this view takes precedence.
     */
    private View mStateView;
    /**
     * 0 means no layout has been set.
     */
    private int mStateLayoutId;

    StateWrapper(Context context, MultiItemTypeAdapter<T> innerAdapter) {
        super(context);
        mInnerAdapter = innerAdapter;
        // Registers this wrapper as the outermost adapter, and the override below passes that on
        // down the inner chain.
        setTopParent(this);
    }

    /** 被包装者（及其内层）的变更通知都交给最外层 */
    @Override
    public void setTopParent(RecyclerView.Adapter topParent) {
        super.setTopParent(topParent);
        mInnerAdapter.setTopParent(topParent);
    }

    /** 当前是否处于本装饰者的状态 */
    protected abstract boolean inState();

    /** 占位行的 viewType，不能与被装饰 Adapter 的相同 */
    protected abstract int stateViewType();

    void setStateView(View view) {
        mStateView = view;
    }

    void setStateLayout(int layoutId) {
        mStateLayoutId = layoutId;
    }

    boolean isShowState() {
        // Both conditions are needed: being in the state without any placeholder falls back to the
        // inner rows.
        return (mStateView != null || mStateLayoutId != 0) && inState();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isShowState()) {
            return mStateView != null ? ViewHolder.createViewHolder(mContext, mStateView)
                    : ViewHolder.createViewHolder(mContext, parent, mStateLayoutId);
        }
        // viewType is the inner adapter's own type, because getItemViewType passed it through
        // unchanged.
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The placeholder has no data, so nothing is bound for it.
        if (!isShowState()) {
            mInnerAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Exactly one placeholder row, whatever the inner count is, including zero.
        return isShowState() ? 1 : mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowState() ? stateViewType() : mInnerAdapter.getItemViewType(position);
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        // Forwarded in both states, so the inner adapter's own attach handling still runs.
        mInnerAdapter.onViewAttachedToWindow(holder);
        if (isShowState()) {
            WrapperUtils.setFullSpan(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        WrapperUtils.onAttachedToRecyclerView(mInnerAdapter, recyclerView, new WrapperUtils.SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup,
                                   int position) {
                // The placeholder takes the whole row; for example, with 3 spans it gets 3.
                // Otherwise the previous lookup decides, or 1 span when there was none.
                return isShowState() ? layoutManager.getSpanCount()
                        : (oldLookup != null ? oldLookup.getSpanSize(position) : 1);
            }
        });
    }
}
