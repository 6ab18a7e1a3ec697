/*
 * Turns a horizontally scrolling RecyclerView into whole-width pages. onScrolled keeps a running
 * total of the horizontal offset and, while the user drags, of the drag distance. When a drag
 * ends, onTouchEvent picks the page to settle on, smooth-scrolls there, and notifies the
 * PageChangeListener and the PageIndicatorView. setAdapter derives the page count that the release
 * logic clamps to and builds the indicator's dots, so the indicator must be set first. Layout
 * animation parameters are also filled for grid and linear layout managers.
 */
package com.jalvirex.android.quotation.views;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.GridLayoutAnimationController;
import android.view.animation.LayoutAnimationController;

import com.jalvirex.skin.widget.SkinningInterface;
import com.jalvirex.skin.widget.helper.SkinCompatBackgroundHelper;

/**
 * 页签 RecyclerView
 */
public class PagerRecyclerView extends RecyclerView implements SkinningInterface {
    private SkinCompatBackgroundHelper mBackgroundTintHelper;
    private PageIndicatorView mIndicatorView;
    private PageChangeListener mPageChangeListener;
    private int mAllPage = 0;
    private int scrollState;
    /**
     * In pixels: a release closer than this to the start of the page the drag began on snaps back
     * to that page.
     */
    private final int MINI_DISTANCE = 30;    //这个距离定义了滚动多少距离时翻页
    /**
     * The sign gives the direction: positive when content moved toward later pages, negative
     * toward earlier ones.
     */
    private float slideDistance = 0;        //用来累计用户滑动的距离
    /**
     * Assumes the list starts at offset 0; every onScrolled dx is added, settling scrolls
     * included.
     */
    private float scrollX = 0;            //从左至右的总距离
    /**
     * One-based page number.
     */
    private int currentPage = 1;


    public PagerRecyclerView(Context context) {
        this(context, null);
    }

    /**
     * 带加载时皮肤切换
     *
     * @param context
     * @param attrs
     */
    public PagerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 带加载时皮肤切换
     * @param context
     * @param attrs
     * @param defStyle
     */
    public PagerRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
        this.mBackgroundTintHelper.loadFromAttributes(attrs, defStyle);
    }

    /**
     * 设置翻页指示器
     * @param mIndicatorView
     */
    public void setIndicatorView(PageIndicatorView mIndicatorView) {
        this.mIndicatorView = mIndicatorView;
    }

    /**
     * 设置适配器（默认3列一行）
     * @param adapter
     */
    @Override
    public void setAdapter(Adapter adapter) {
        // Pages are counted from the adapter's items; no adapter yields a single page.
        setAdapter(adapter, 3, 1, adapter == null ? 0 : adapter.getItemCount());
    }

    /**
     * 设置适配器
     * @param adapter 适配器
     * @param column  列
     * @param row     行
     */
    public void setAdapter(Adapter adapter, int column, int row,int count) {
        super.setAdapter(adapter);
        double temp = 1.0;
        // Multiplying by 1.0 makes the division floating point so ceil rounds up: 7 items at 3
        // columns by 1 row give ceil(2.33) = 3 pages.
        mAllPage = (int) Math.ceil(count / ((column * row) * temp));
        if(mAllPage ==0 ){
            mAllPage = 1;
        }
        if (mIndicatorView != null) {
            mIndicatorView.initIndicator(mAllPage);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        scrollState = state;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (slideDistance != 0) {
                    // Clears the local drag state so the settling scroll started below is not
                    // added to slideDistance.
                    scrollState = SCROLL_STATE_IDLE;
                    if (slideDistance < 0) {
                        // With width 1000, a 300 px drag back from page 3 leaves scrollX 1700:
                        // ceil(1.7) = 2, and 2000 - 1700 = 300 is not under 30, so page 2 is kept.
                        // A 20 px drag leaves 1980; 20 < 30, so page 3 is restored.
                        currentPage = (int) Math.ceil(scrollX / getWidth());
                        if (currentPage * getWidth() - scrollX < MINI_DISTANCE) {
                            currentPage++;
                        }
                    } else {
                        // With width 1000, a 300 px drag from page 1 leaves scrollX 300: ceil(0.3)
                        // + 1 = 2, and 300 - 0 = 300 is not under 30, so page 2 is chosen; a
                        // result past the last page is clamped to mAllPage.
                        currentPage = (int) Math.ceil(scrollX / getWidth()) + 1;
                        if(currentPage <= mAllPage){
                            if (scrollX - (currentPage - 2) * getWidth() < MINI_DISTANCE) {
                                currentPage--;
                            }
                        }else{
                            currentPage = mAllPage;
                        }
                    }
                    // Scrolls by the gap between the chosen page's start and the current offset,
                    // e.g. 1000 - 300 = 700.
                    smoothScrollBy((int) ((currentPage - 1) * getWidth() - scrollX), 0);
                    if (mPageChangeListener != null) {
                        mPageChangeListener.changePage(currentPage);
                    }
                    if (mIndicatorView != null) {
                        // Indicator dots are zero-based, hence the minus one.
                        mIndicatorView.setSelectedPage(currentPage -1);
                    }
                    //重置距离信息
                    slideDistance = 0;
                    // Consuming the release keeps RecyclerView from running its own fling on top
                    // of the snap.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        scrollX += dx;
        if (scrollState == SCROLL_STATE_DRAGGING) {
            slideDistance += dx;
        }
        super.onScrolled(dx, dy);
    }

    /**
     * 设置翻页监听
     * @param pageChangeListener
     */
    public void setPageChangeListener(PageChangeListener pageChangeListener) {
        mPageChangeListener = pageChangeListener;
    }

    @Override
    public void updateSkin() {
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void setSkinning(Resources.Theme themeDefinition) {

    }
    /**
     * 页面切换结果
     */
    public interface PageChangeListener {
        void changePage(int pageIndex);
    }

    @Override
    protected void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params, int index, int count) {
        LayoutManager manager = getLayoutManager();
        // Fills the grid parameters that GridLayoutAnimationController reads, counting positions
        // back from the last child so that the last child lands in the last row and column.
        if (getAdapter() != null && manager instanceof GridLayoutManager) {
            GridLayoutAnimationController.AnimationParameters animationParameters = (GridLayoutAnimationController.AnimationParameters)
                    params.layoutAnimationParameters;
            if (animationParameters == null) {
                animationParameters = new GridLayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = animationParameters;
            }

            animationParameters.count = count;
            animationParameters.index = index;
            final int columns = ((GridLayoutManager) manager).getSpanCount();
            animationParameters.columnsCount = columns;
            // Integer division, so a partly filled last row is not counted.
            animationParameters.rowsCount = count / columns;

            final int invertedIndex = count - 1 - index;
            // E.g. count 6 and 3 columns give 2 rows; index 4 has invertedIndex 1, so column 3 - 1
            // - 1 = 1 and row 2 - 1 - 0 = 1.
            animationParameters.column = columns - 1 - (invertedIndex % columns);
            animationParameters.row = animationParameters.rowsCount - 1 - invertedIndex / columns;
        } else if (getAdapter() != null && manager instanceof LinearLayoutManager) {
            // A plain LayoutAnimationController needs only index and count.
            LayoutAnimationController.AnimationParameters animationParameters = params.layoutAnimationParameters;
            if (animationParameters == null) {
                AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                animation.setDuration(1000);
                animationParameters = new LayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = animationParameters;
            }
            animationParameters.count = count;
            animationParameters.index = index;
        } else {
            // Other managers, or no adapter, get ViewGroup's default parameters.
            super.attachLayoutAnimationParameters(child, params, index, count);
        }
    }
}
