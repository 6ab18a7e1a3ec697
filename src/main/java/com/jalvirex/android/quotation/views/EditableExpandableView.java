/*
 * Builds a grid of cells inflated from a layout resource and splits it into a head part that
 * always shows and a content part that can be collapsed and expanded with an animation. Attributes
 * read in init fix the cell layout, column count, item count, the row where the collapsible part
 * starts, and whether the arrow and a closed start are used. initSubView then builds the rows, the
 * optional dividers and the arrow, and keeps lookups of each cell's title and value views by cell
 * index. onMeasure hides the content part on the first pass when the view starts closed, and
 * expandable() toggles it afterwards.
 */
package com.jalvirex.android.quotation.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.aqf.utils.anim.DropDownAnim;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.ArrayList;
import java.util.List;

/**
 * 可展开表格控件，默认按照2行3列的形式进行展示
 */
public class EditableExpandableView extends LinearLayout {

    /**
     * Layout resource inflated for each cell; -1 means unset, and initSubView falls back to the
     * default item layout.
     */
    private int id_2 = -1;
    /**
     * Used only as the row count in the default itemCount read from attributes.
     */
    private int rows = 2;
    private int columns = 3;
    private int itemCount = 0;
    /**
     * 1-based row number from which rows go into the collapsible content part.
     */
    private int expandRows = 3;
    private boolean isShowArrow = false;
    /**
     * False asks for a collapsed start; onMeasure applies it once and then resets this to true.
     */
    private boolean isOpen = true;

    private List<View> childViews = new ArrayList<>();
    /**
     * Cell counts after which a divider is drawn; an entry equal to columns times a row number
     * puts a line under that row.
     */
    private ArrayList<Integer> linesIndex = null;

    private LinearLayout mHeadLayout = null;
    private LinearLayout mContentLayout = null;
    private View arrowView = null;
    private ImageView mArrowIcon = null;

    private Context context;
    private LayoutInflater layoutInflater;
    private Animation animationDown;
    private Animation animationUp;

    /**
     * Current state toggled by expandable(); true means the content is showing.
     */
    private boolean isExpand = true;
    /**
     * Natural height of the content part, used for the animations; -1 until onMeasure or
     * expandable() records it.
     */
    private int mContentViewHeight = -1;

    private ExpandableListener expandableListener;
    private ExpandableItemClickListener itemClickListener;
    /**
     * Both lookups are keyed by the cell's index in childViews, not by row and column.
     */
    private final SparseArray<TkAutoTextView> HEAD_VIEW_CATCH = new SparseArray<>();
    private final SparseArray<TkAutoTextView> VALUE_VIEW_CATCH = new SparseArray<>();

    public EditableExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
        // The grid is built here, before any item listener can be set, so cells only become
        // clickable after setItemClickListener followed by reInitView.
        initSubView(context);
    }

    public EditableExpandableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        initSubView(context);
    }

    private void init(Context mContext, AttributeSet attrs) {
        context = mContext;
        layoutInflater = LayoutInflater.from(mContext);
        setOrientation(LinearLayout.VERTICAL);
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.EditableExpandableView);
        if (typedArray != null) {
            id_2 = typedArray.getResourceId(R.styleable.EditableExpandableView_id, -1);
            rows = typedArray.getInteger(R.styleable.EditableExpandableView_rows, 2);
            columns = typedArray.getInteger(R.styleable.EditableExpandableView_columns, 3);
            // itemCount defaults to rows times columns, so the default attributes give six cells.
            itemCount = typedArray.getInteger(R.styleable.EditableExpandableView_itemCount, rows * columns);
            expandRows = typedArray.getInteger(R.styleable.EditableExpandableView_expandRows, 3);
            isShowArrow = typedArray.getBoolean(R.styleable.EditableExpandableView_isShowArrow, false);
            isOpen = typedArray.getBoolean(R.styleable.EditableExpandableView_isOpen, true);
            typedArray.recycle();
        }

        // 初始化子项显示布局
        mHeadLayout = new LinearLayout(mContext);
        mHeadLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mHeadLayout.setOrientation(LinearLayout.VERTICAL);

        mContentLayout = new LinearLayout(mContext);
        mContentLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mContentLayout.setOrientation(LinearLayout.VERTICAL);
    }

    private void initSubView(final Context mContext) {
        // 清空所有子项
        if (getChildCount() > 0) removeAllViews();
        if (mHeadLayout.getChildCount() > 0) mHeadLayout.removeAllViews();
        if (mContentLayout.getChildCount() > 0) mContentLayout.removeAllViews();
        if (childViews.size() > 0) childViews.clear();
        if (HEAD_VIEW_CATCH.size() > 0) HEAD_VIEW_CATCH.clear();
        if (VALUE_VIEW_CATCH.size() > 0) VALUE_VIEW_CATCH.clear();

        if (id_2 == -1) {
            id_2 = R.layout.hq_editer_expand_item;
        }

        // Rows needed to hold itemCount cells: itemCount 10 with 3 columns gives ceil(3.33) = 4
        // rows, so 12 cells are inflated because the last row is always filled.
        double cp = Math.ceil(itemCount * 1.0f / columns);
        int lineLeftRightMargin = (int) ScreenUtils.dp2px(mContext, 10f);
        for (int i = 1; i <= cp; i++) {
            LinearLayout mRowsLayout = new LinearLayout(mContext);
            mRowsLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mRowsLayout.setOrientation(LinearLayout.HORIZONTAL);
            for (int j = 0; j < columns; j++) {
                // Inflating with this as parent but without attaching gives the cell LinearLayout
                // params, which the cast relies on; weight 1 shares the row width evenly.
                View childView = layoutInflater.inflate(id_2, this, false);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) childView.getLayoutParams();
                params.weight = 1;
                childView.setLayoutParams(params);
                mRowsLayout.addView(childView);
                childViews.add(childView);
                if (itemClickListener != null) {
                    final int finalI = i;
                    final int finalJ = j;
                    // Position is the row-major index and matches the childViews index: row 2,
                    // column 1 with 3 columns gives 3 * 1 + 1 = 4.
                    childView.setOnClickListener(v -> itemClickListener.onItemClick(columns * (finalI - 1) + finalJ, childView));
                }
                HEAD_VIEW_CATCH.put(childViews.size() - 1, childView.findViewById(R.id.hq_editer_expand_item_title));
                VALUE_VIEW_CATCH.put(childViews.size() - 1, childView.findViewById(R.id.hq_editer_expand_item_value));
            }
            // With the default expandRows of 3, rows 1 and 2 stay in the head and rows 3 onward go
            // to the collapsible content.
            if (i >= expandRows) {
                mContentLayout.addView(mRowsLayout);
                // columns * i is the number of cells through row i, so with 3 columns an entry of
                // 6 draws a line after row 2. Side margins are 10dp, top and bottom 10 raw pixels.
                if (linesIndex != null && linesIndex.contains(columns * i)) {
                    View view = new View(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    params.setMargins(lineLeftRightMargin, 10, lineLeftRightMargin, 10);
                    view.setLayoutParams(params);
                    view.setBackgroundColor(0x66DEDEDE);
                    mContentLayout.addView(view);
                }
            } else {
                mHeadLayout.addView(mRowsLayout);
                if (linesIndex != null && linesIndex.contains(columns * i)) {
                    View view = new View(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    params.setMargins(lineLeftRightMargin, 10, lineLeftRightMargin, 10);
                    view.setLayoutParams(params);
                    // Head dividers take the skin-aware color, while content dividers use a fixed
                    // translucent grey.
                    view.setBackground(SkinCompatResources.getInstance().getDrawable(R.color.tk_hq_divide_line));
                    mHeadLayout.addView(view);
                }
            }
        }

        // 初始化展开提示View
        if (isShowArrow) {
            arrowView = inflate(mContext, R.layout.hq_editer_expand_arrow, null);
            mArrowIcon = arrowView.findViewById(R.id.fragment_edit_expand_arrow_img);
        }

        // The arrow starts pointing down when closed and up when open, matching the swaps
        // expandable() makes later.
        if (!isOpen) {
            if (mArrowIcon != null)
                mArrowIcon.setImageResource(R.drawable.theme_blue_down_arrow);
        } else {
            if (mArrowIcon != null)
                mArrowIcon.setImageResource(R.drawable.theme_blue_up_arrow);
        }

        // 添加各子布局并设置点击展开事件
        addView(mHeadLayout, 0);
        addView(mContentLayout, 1);
        if (arrowView != null) {
            addView(arrowView, 2);
        }

        // Taps on head, content or arrow are only forwarded to expandableListener; nothing
        // collapses unless that listener calls expandable().
        mContentLayout.setOnClickListener(v -> {
            if (expandableListener != null) {
                expandableListener.expand(v);
            }
        });
        mHeadLayout.setOnClickListener(v -> {
            if (expandableListener != null) {
                expandableListener.expand(v);
            }
        });

        if (arrowView != null) {
            arrowView.setOnClickListener(v -> {
                if (expandableListener != null) {
                    expandableListener.expand(v);
                }
            });
        }
    }

    /**
     * Returns null for an index that was never filled, or when the cell layout has no title view.
     */
    public TkAutoTextView getHeadCatchView(int position) {
        return HEAD_VIEW_CATCH.get(position);
    }

    public TkAutoTextView getValueCatchView(int position) {
        return VALUE_VIEW_CATCH.get(position);
    }

    /**
     * Rebuilds the grid from the current fields; call it after using the setters, setLinesIndex or
     * setItemClickListener.
     */
    public void reInitView() {
        initSubView(context);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // With no item listener this view takes every touch, so cells never see taps; with one,
        // default interception lets each cell's click handler run.
        return itemClickListener == null || super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A spec of 0 is UNSPECIFIED, so both parts report their full natural height regardless of
        // the parent.
        mContentLayout.measure(widthMeasureSpec, 0);
        mHeadLayout.measure(widthMeasureSpec, 0);
        // A closed start is applied once: the natural height is saved for the expand animation,
        // the content is squashed to 0, and isOpen is flipped so later passes skip this.
        if (!isOpen) {
            isOpen = true;
            isExpand = false;
            ViewGroup.LayoutParams params = mContentLayout.getLayoutParams();
            mContentViewHeight = mContentLayout.getMeasuredHeight();
            params.height = 0;
            mContentLayout.setLayoutParams(params);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public boolean expandable() {
        clearAnimation();
        // If onMeasure never recorded a height, because the view started open, the current
        // laid-out height of the content is used.
        if (mContentViewHeight == -1) {
            mContentViewHeight = mContentLayout.getHeight();
        }
        if (!isExpand) {
            isExpand = true;
            if (mArrowIcon != null)
                mArrowIcon.setImageResource(R.drawable.theme_blue_up_arrow);
            // Each animation is built once and cached, so it keeps the height known at first use
            // even if the cells change later.
            if (animationDown == null) {
                animationDown = new DropDownAnim(mContentLayout, mContentViewHeight, true);
                animationDown.setDuration(500);
            }
            startAnimation(animationDown);
        } else {
            isExpand = false;
            if (mArrowIcon != null)
                mArrowIcon.setImageResource(R.drawable.theme_blue_down_arrow);
            if (animationUp == null) {
                animationUp = new DropDownAnim(mContentLayout, mContentViewHeight, false);
                animationUp.setDuration(500);
            }
            startAnimation(animationUp);
        }
        // Returns the new state: true after expanding, false after collapsing.
        return isExpand;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    public void setExpandableListener(ExpandableListener expandableListener) {
        this.expandableListener = expandableListener;
    }

    public void setItemClickListener(ExpandableItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        // With an item listener, ancestors may intercept again; without one, they are asked not
        // to.
        if (itemClickListener != null)
            requestDisallowInterceptTouchEvent(false);
        else
            requestDisallowInterceptTouchEvent(true);
    }

    public List<View> getChildViews() {
        return childViews;
    }

    public int getRows() {
        return rows;
    }

    /**
     * rows, columns, itemCount, expandRows and showArrow only take effect at the next reInitView.
     */
    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getColumns() {
        return columns;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getExpandRows() {
        return expandRows;
    }

    public void setExpandRows(int expandRows) {
        this.expandRows = expandRows;
    }

    public boolean isShowArrow() {
        return isShowArrow;
    }

    public void setShowArrow(boolean showArrow) {
        isShowArrow = showArrow;
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Setting false makes the next measure pass collapse the content again.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setLinesIndex(ArrayList<Integer> linesIndex) {
        this.linesIndex = linesIndex;
    }

    public interface ExpandableListener {
        void expand(View v);
    }

    public interface ExpandableItemClickListener {
        void onItemClick(int position, View view);
    }
}
