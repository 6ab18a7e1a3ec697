/*
 * Shows one ListAdapter as pages of up to eight items, each page a four-column GridView.
 * setAdapter registers an observer on the list adapter and installs an internal pager adapter.
 * That adapter builds one grid per page; each grid's adapter maps page positions to list positions
 * and takes item views from the list adapter. Clicks and long presses reach the menu listener as
 * list positions. When onMenuDrag allows it, a long press starts a drag that carries the source
 * position, and dropping it on another item calls onMenuChange and then onSaveMenu.
 */
package com.jalvirex.investdtzq.ui.menu;

import android.content.ClipData;
import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * 分页的菜单宫格：每页 COLUMNS x ROWS 个菜单，左右翻页；点击、长按交给 OnMenuListener，
 * 长按且 onMenuDrag 允许时可把菜单拖到另一个菜单的位置（onMenuChange 后 onSaveMenu）
 */
public class DragGridViewPager extends ViewPager {

    public static final int COLUMNS = 4;
    public static final int ROWS = 2;
    /**
     * Items per page; 20 items split into pages of 8, 8 and 4.
     */
    public static final int PAGE_SIZE = COLUMNS * ROWS;

    private ListAdapter mAdapter;
    private OnMenuListener mMenuListener;
    private final MenuPagerAdapter mPagerAdapter = new MenuPagerAdapter();

    /**
     * On a list change the page count is refreshed, every live grid reloads its items, and the
     * pager measures again because its height depends on the rows shown.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mPagerAdapter.notifyDataSetChanged();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof GridView) {
                    ((BaseAdapter) ((GridView) child).getAdapter()).notifyDataSetChanged();
                }
            }
            requestLayout();
        }
    };

    public DragGridViewPager(Context context) {
        super(context);
    }

    public DragGridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Moves the observer from the old list adapter to the new one and reinstalls the pager
     * adapter; with null there are zero pages.
     */
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        // This setAdapter only overloads the pager's own, so super is needed to install the
        // internal adapter.
        super.setAdapter(mPagerAdapter);
    }

    /**
     * 页数，至少 1 页
     */
    public int getPageCount() {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        // Ceiling division: 0 items give 1 page, 8 give 1, and 9 give 2.
        return Math.max(1, (count + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    public void setOnMenuListener(OnMenuListener listener) {
        mMenuListener = listener;
    }

    /**
     * Adds rather than replaces, so earlier listeners keep receiving events.
     */
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the first pass makes the pages; then the pager is as high as its highest page's GridView with all
        // its rows (AT_MOST: a GridView measured UNSPECIFIED has the height of one row)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An exact height from the parent is kept; otherwise the height is worked out from the
        // pages.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            return;
        }
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // MEASURED_SIZE_MASK is the largest size a spec can hold, so each grid reports its own
            // full height.
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, MeasureSpec.AT_MOST));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // Second pass: the tallest page plus vertical padding becomes one exact height shared by
        // all pages.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));
    }

    /**
     * 菜单操作的回调
     */
    public interface OnMenuListener {
        void onMenuClick(Adapter adapter, int position);

        void onMenuClickUp();

        void onMenuClickDown();

        boolean onMenuLongClick(Adapter adapter, int position);

        boolean onMenuDrag(Adapter adapter, int position);

        void onMenuChange(Adapter adapter, int oldPosition, int newPosition);

        void onSaveMenu(Adapter adapter);
    }

    /**
     * 翻页回调
     */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    private class MenuPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mAdapter == null ? 0 : getPageCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes notifyDataSetChanged destroy all pages and
            // rebuild them from current data.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int page) {
            GridView grid = new GridView(getContext());
            grid.setNumColumns(COLUMNS);
            grid.setVerticalScrollBarEnabled(false);
            final PageAdapter pageAdapter = new PageAdapter(page);
            grid.setAdapter(pageAdapter);
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (mMenuListener != null) {
                        mMenuListener.onMenuClick(mAdapter, pageAdapter.toAbsolute(position));
                    }
                }
            });
            grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    if (mMenuListener == null) {
                        return false;
                    }
                    int absolute = pageAdapter.toAbsolute(position);
                    boolean handled = mMenuListener.onMenuLongClick(mAdapter, absolute);
                    // onMenuLongClick always runs first. If onMenuDrag then returns true, the drag
                    // starts and the press counts as handled even when onMenuLongClick returned
                    // false. The local state is the list position, for example 10 for grid
                    // position 2 on page 1.
                    if (mMenuListener.onMenuDrag(mAdapter, absolute)) {
                        view.startDrag(ClipData.newPlainText("menu", String.valueOf(absolute)),
                                new View.DragShadowBuilder(view), absolute, 0);
                        return true;
                    }
                    return handled;
                }
            });
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 一页中的菜单，位置换算为整个列表中的位置
     */
    private class PageAdapter extends BaseAdapter {
        private final int page;

        PageAdapter(int page) {
            this.page = page;
        }

        int toAbsolute(int position) {
            return page * PAGE_SIZE + position;
        }

        @Override
        public int getCount() {
            // Counts the items from this page's start, clamped to 0 to 8; 19 items give 8, 8 and 3
            // on pages 0, 1 and 2.
            int count = mAdapter == null ? 0 : mAdapter.getCount() - page * PAGE_SIZE;
            return Math.max(0, Math.min(PAGE_SIZE, count));
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(toAbsolute(position));
        }

        @Override
        public long getItemId(int position) {
            return toAbsolute(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final int absolute = toAbsolute(position);
            // convertView is not used, so the list adapter builds a new view each time and each
            // view gets a drop listener for its own position.
            View view = mAdapter.getView(absolute, null, parent);
            view.setOnDragListener(new OnDragListener() {
                @Override
                public boolean onDrag(View v, DragEvent event) {
                    // Only drops whose local state is an Integer, as the long-press drag sets it,
                    // are handled.
                    if (event.getAction() == DragEvent.ACTION_DROP && mMenuListener != null
                            && event.getLocalState() instanceof Integer) {
                        int from = (Integer) event.getLocalState();
                        // Dropping an item on itself neither moves nor saves anything.
                        if (from != absolute) {
                            mMenuListener.onMenuChange(mAdapter, from, absolute);
                            mMenuListener.onSaveMenu(mAdapter);
                        }
                    }
                    // Returning true, notably for the drag-started event, is what lets this view
                    // receive the later drop.
                    return true;
                }
            });
            return view;
        }
    }
}
