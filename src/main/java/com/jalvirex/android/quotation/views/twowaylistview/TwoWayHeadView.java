/*
 * A horizontally scrolling header row that turns a list of TwoWayHeadBean entries into fixed-width
 * column cells, shows sort arrows on sortable columns and reports each sort click to a
 * SortTextClickListener. setTextViews builds cells that cycle through three states (none, down,
 * up); setTwoChoiceTextViews builds cells that toggle between two (down, up). The chosen mode, the
 * bean list and the last-clicked column are kept in fields so that updateSkin can rebuild the row
 * the same way after a skin change. Scroll offsets from the listener registered in init decide
 * which edge arrow bitmaps onDraw paints. A non-empty build must come before any click handling or
 * reset method, because only that path allocates mSortingType.
 */
package com.jalvirex.android.quotation.views.twowaylistview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.trade_base.view.AutoFitTextView;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayHeadBean;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;
import com.jalvirex.skin.widget.SkinningInterface;
import com.jalvirex.skin.widget.helper.SkinCompatBackgroundHelper;
import com.jalvirex.skin.widget.helper.SkinCompatHelper;

import java.util.HashMap;
import java.util.List;

/**
 * The inherited scroll container holds a single horizontal LinearLayout, so scrolling moves all
 * header cells together while the arrow bitmaps are drawn over them.
 */
public class TwoWayHeadView extends TwoWayScrollView implements SkinningInterface {

    /**
     * Indexed by bean position, not by child position; a slot is null when its bean is not shown,
     * so the index lines up with valueBeans.
     */
    private TextView[] mTextViews;
    private LinearLayout mTextViewRoot;
    private Drawable changeDown;
    private Drawable changeUp;
    private Drawable changeDef;
    private Context context;
    /**
     * -1 means changeIcon has not selected any column yet, so there is no previous column to
     * clear.
     */
    private int beforeSelectIndex = -1;
    private int nowSelcetIndex;
    /**
     * Counter used only by changeIcon and getSortType; its value modulo 3 gives 0 for no arrow, 1
     * for down and 2 for up, so the starting value of 2 reads as up.
     */
    private int sortType = 2;

    private Paint mPaint = null;
    private Bitmap mLeftIcon;// 左侧图标
    private Bitmap mRightIcon;// 右侧图标

    private int textColor = 0xFF333333;
    private int textColorID;
    private float textSize = 15.0F;
    /**
     * Default cell width in pixels; it is also used for the scroll end point, the right arrow
     * position and getContentWidthPx.
     */
    private float textDPWidth;
    /**
     * Per-index width overrides in pixels; only values above zero are used, and only setTextViews
     * reads them.
     */
    private HashMap<Integer, Integer> textDPWidths = new HashMap<>();
    /**
     * Current sort state per column: SORT_* values in three-state mode, and 0 (down) or 1 (up) in
     * two-choice mode.
     */
    private int[] mSortingType;
    public static final int SORT_NORMAL = 0;
    public static final int SORT_DOWN = 1;
    public static final int SORT_UP = 2;
    /**
     * Index of the column whose arrow was set most recently; it starts at 0 even before any click.
     */
    private int lastClickCount = 0;
    private boolean isCenter = false;
    private boolean isRealRightMargin = false;
    //滑动边界精度
    private static final int spaceAccuracy = 5;
    /**
     * Number of columns visible at once; it sets both where the right arrow is drawn and how far
     * the row can scroll.
     */
    private int headSpecSize = 3;
    private boolean drawLeftIcon = false;
    private boolean drawRightIcon = true;
    /**
     * Latest raw scroll offset; the arrows are drawn in content coordinates, so adding it keeps
     * them fixed on screen.
     */
    private int marginLeft = 0;
    /**
     * Column and state of the last three-state click, reapplied by setTextViews so that a rebuild
     * keeps the arrow on that column.
     */
    private int clickPosition = -1;
    private int clickSortType = 0;
    /**
     * Tells updateSkin which build method to call again.
     */
    private boolean twoChoiceMode = false;
    private boolean twoChoiceCenter = false;

    private List<TwoWayHeadBean> valueBeans;
    private SortTextClickListener sortTextClickListener;
    /*clip on canvas */
    private Rect mContentRect = new Rect();

    public TwoWayHeadView(Context context) {
        this(context, null);
    }

    public TwoWayHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The background helper is created before init because init ends by calling updateSkin, which
     * applies it.
     */
    public TwoWayHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
        init(attrs);
    }

    public int getDataSize() {
        return dataSize;
    }

    /**
     * Column count: 5 placeholder cells until a bean list is given, then the list size, hidden
     * beans included.
     */
    private int dataSize;

    private void init(AttributeSet attrs) {

        // Default width of 100 dp, or 80 dp if the conversion throws; the headTextWidth attribute
        // can replace it below.
        try {
            //记录用户最初设置的默认值
            textDPWidth = ScreenUtils.dp2px(context, 100);
        } catch (Exception e) {
            //记录用户最初设置的默认值
            textDPWidth = ScreenUtils.dp2px(context, 80);
        }

        if (attrs != null) {
            try {
                TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TwoWayHeadView);
                //字体颜色
                textColorID = array.getResourceId(R.styleable.TwoWayHeadView_headTextColor, 0);
                //设置Item文字大小
                int defultTextSize = 14;
                // Both the 14 default and the result are in pixels, which is why cells later call
                // setTextSize with COMPLEX_UNIT_PX.
                textSize = array.getDimensionPixelSize(R.styleable.TwoWayHeadView_headTextSize, defultTextSize);

                //item固定长度
                textDPWidth = array.getDimension(R.styleable.TwoWayHeadView_headTextWidth, textDPWidth);
                // Without the attribute, three columns are treated as visible.
                headSpecSize = array.getInteger(R.styleable.TwoWayHeadView_headSpecSize, 3);

                array.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);//抗锯齿
        // 初始化图标
        mLeftIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.tk_hq_other_list_scroll_icon_left);
        mRightIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.tk_hq_other_list_scroll_icon_right);
        // Gives placeholder builds and the scroll end calculation a count before any data arrives.
        dataSize = 5;
        setFocusable(false);
        mTextViewRoot = new LinearLayout(context);
        mTextViewRoot.setOrientation(LinearLayout.HORIZONTAL);
        mTextViewRoot.setFocusable(false);
        // All header cells go into this single child, which is what the scroll view scrolls.
        addView(mTextViewRoot, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        changeUp = SkinCompatResources.getInstance().getDrawable(R.drawable.theme_blue_common_functionbar_arrow_up);
        changeDown = SkinCompatResources.getInstance().getDrawable(R.drawable.theme_blue_common_functionbar_arrow_down);
        changeDef = new ColorDrawable();
        // This call is required, without it nothing displays at all
        changeUp.setBounds(1, 1, (int) ScreenUtils.dp2px(context, 10), (int) ScreenUtils.dp2px(context, 15));
        changeDown.setBounds(1, 1, (int) ScreenUtils.dp2px(context, 10), (int) ScreenUtils.dp2px(context, 15));
        changeDef.setBounds(1, 1, (int) ScreenUtils.dp2px(context, 10), (int) ScreenUtils.dp2px(context, 15));

        // valueBeans is still null here, so only the background and text color are applied and no
        // cells are built.
        updateSkin();

        addOnScrollChangedListener((scrollX, t, oldl, oldt) -> scrollChangeArrowIcon(scrollX));
    }

    /**
     * Example with textDPWidth 300, dataSize 5 and headSpecSize 3: endX is 600, so scrollX 3
     * becomes 0 (right arrow only), 300 shows both arrows, and 598 leaves 2 (< 5), which gives the
     * left arrow only. A gap of exactly 5 matches no branch and keeps the previous flags.
     */
    public void scrollChangeArrowIcon(int scrollX) {
        // Stored before the clamp below so that onDraw places the icons at the true scroll offset.
        marginLeft = scrollX;
        // 边界
        if (scrollX < spaceAccuracy) {
            scrollX = 0;
        }

        // Width of the columns hidden past the visible ones; every column counts as textDPWidth
        // wide, whatever the per-index overrides are.
        int endX = (int) textDPWidth * (dataSize - headSpecSize);
        // 边界
        if (scrollX > 0 && endX - scrollX > spaceAccuracy) {
            drawLeftIcon = true;
            drawRightIcon = true;
        } else if (scrollX == 0) {
            drawLeftIcon = false;
            drawRightIcon = true;
        } else if (endX - scrollX < spaceAccuracy) {
            drawLeftIcon = true;
            drawRightIcon = false;
        }
        invalidate();
    }

    /**
     * Only clears the remembered click, so the next rebuild draws no arrow; the cells already
     * shown keep their current drawables.
     */
    public void setSortClickNormal() {
        clickPosition = -1;
        clickSortType = SORT_NORMAL;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Kept equal to the measured size of the view.
        mContentRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int clipRestoreCount = canvas.save();

        // Right arrow: 6 dp wide and 11 dp tall, centred vertically, with its right edge at the
        // end of the visible columns. With marginLeft 0, textDPWidth 300 and headSpecSize 3 it
        // ends at x 900.
        if (drawRightIcon) {
            // 绘制右侧图标
            canvas.drawBitmap(mRightIcon, null,
                    new RectF(marginLeft + (textDPWidth * headSpecSize) - ScreenUtil.dpToPx(context, 6),
                            (getHeight() / 2) - ScreenUtil.dpToPx(context, 5.5f),
                            marginLeft + (textDPWidth * headSpecSize) - ScreenUtil.dpToPx(context, 0),
                            (getHeight() / 2) + ScreenUtil.dpToPx(context, 5.5f)),
                    mPaint);

        }
        // Left arrow: 6 dp wide, at the left edge of the visible area.
        if (drawLeftIcon) {
            // 绘制左侧图标
            canvas.drawBitmap(mLeftIcon, null,
                    new RectF(marginLeft,
                            (getHeight() / 2) - ScreenUtil.dpToPx(context, 5.5f),
                            marginLeft + ScreenUtil.dpToPx(context, 6),
                            (getHeight() / 2) + ScreenUtil.dpToPx(context, 5.5f)),
                    mPaint);
        }

        canvas.clipRect(mContentRect);
        canvas.restoreToCount(clipRestoreCount);
    }

    /**
     * 设置某一项宽度
     *
     * @param index
     * @param textDPWidth
     */
    public void setIndexTextDPWidth(int index, int textDPWidth) {
        // Takes effect only on the next setTextViews call; setTwoChoiceTextViews ignores these
        // overrides.
        textDPWidths.put(index, textDPWidth);
    }

    public void setTextViews(List<TwoWayHeadBean> valueBeans) {
        // Empty or null input builds dataSize placeholder cells with no click handling; valueBeans
        // and mSortingType are left as they were.
        if (valueBeans == null || valueBeans.size() == 0) {
            mTextViews = new TextView[dataSize];
            mTextViewRoot.removeAllViews();
            for (int i = 0; i < dataSize; i++) {
                final TextView textView = new TextView(context);
                textView.setText(context.getResources().getString(R.string.tk_hq_bars));

                int whidth = (int) textDPWidth;
                if (textDPWidths.containsKey(i)) {
                    int indextextDPWidth = textDPWidths.get(i);
                    if (indextextDPWidth > 0) {
                        whidth = indextextDPWidth;
                    }
                }

                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(whidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParam.gravity = Gravity.CENTER;
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(textColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                mTextViewRoot.addView(textView, layoutParam);
                mTextViews[i] = textView;
            }
        } else {
            // Stored so that updateSkin and getHeadValueBean can use the list later.
            this.valueBeans = valueBeans;
            dataSize = valueBeans.size();
            mTextViewRoot.removeAllViews();
            mTextViews = new TextView[dataSize];
            // A fresh array of zeros, so after every rebuild each column starts from SORT_NORMAL
            // even when the remembered arrow is drawn again.
            mSortingType = new int[dataSize];
            twoChoiceMode = false;
            for (int i = 0; i < dataSize; i++) {
                // Beans not marked to be shown get no view and a null slot, but they still count
                // in dataSize.
                if (valueBeans.get(i).getNeedShow()) {
                    // Captured per iteration so that each listener knows its own column index.
                    final int count = i;

                    int whidth = (int) textDPWidth;
                    if (textDPWidths.containsKey(i)) {
                        int indextextDPWidth = textDPWidths.get(i);
                        if (indextextDPWidth > 0) {
                            whidth = indextextDPWidth;
                        }
                    }

                    LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(whidth, LinearLayout.LayoutParams.WRAP_CONTENT);

                    final RelativeLayout layout = new RelativeLayout(context);
                    RelativeLayout.LayoutParams textParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);

                    final TextView textView = new TextView(context);
                    textView.setText(valueBeans.get(i).getHeadName());
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(textColor);

                    // Right margin flag: right-aligned with no margin; otherwise, unless centred,
                    // right-aligned with a 5 dp right margin; centred cells get no margin.
                    if (isRealRightMargin) {
                        layout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    } else if (!isCenter) {
                        layout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        textParam.setMargins(0, 0, (int) ScreenUtils.dp2px(context, 5), 0);
                    } else {
                        layout.setGravity(Gravity.CENTER);
                    }
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    // Restores the arrow of the last clicked column from clickPosition and
                    // clickSortType; other sortable columns start with no arrow.
                    if (valueBeans.get(i).getCanSort()) {
                        if (clickPosition == count) {
                            switch (clickSortType) {
                                case SORT_NORMAL:
                                    textView.setCompoundDrawables(null, null, null, null);
                                    break;
                                case SORT_DOWN:
                                    textView.setCompoundDrawables(null, null, changeDown, null);
                                    break;
                                case SORT_UP:
                                    textView.setCompoundDrawables(null, null, changeUp, null);
                                    break;
                                default:
                                    textView.setCompoundDrawables(null, null, null, null);
                            }
                        } else {
                            textView.setCompoundDrawables(null, null, null, null);
                        }
                    }

                    layout.setOnClickListener(new MyOnClickListener(valueBeans.get(i).getCanSort()) {
                        @Override
                        public void onClick(View v) {
                            super.onClick(v);
                            // 300 ms debounce. currentSortTimeMillis is one field for the whole
                            // view, so a click on any column within 300 ms of the last accepted
                            // one is ignored.
                            if (System.currentTimeMillis() - currentSortTimeMillis < 300) {
                                return;
                            } else {
                                currentSortTimeMillis = System.currentTimeMillis();
                            }
                            if (canSort) {
                                clickPosition = count;

                                // Clears the arrow and state of the previously sorted column, so
                                // at most one column shows an arrow.
                                if (lastClickCount != count) {
                                    setLastClickNormal();
                                }
                                // 刷新界面
                                int sortType = (mSortingType[count] + 1) % 3;
                                switch (sortType) {
                                    case SORT_NORMAL:
                                        textView.setCompoundDrawables(null, null, null, null);
                                        break;
                                    case SORT_DOWN:
                                        textView.setCompoundDrawables(null, null, changeDown, null);
                                        break;
                                    case SORT_UP:
                                        textView.setCompoundDrawables(null, null, changeUp, null);
                                        break;
                                    default:
                                        textView.setCompoundDrawables(null, null, null, null);
                                }
                                // 设置回调
                                if (sortTextClickListener != null) {
                                    // The callback runs before the new state is stored, so
                                    // mSortingType still holds the old value for this column
                                    // during the callback.
                                    sortTextClickListener.sortOnClick(layout, count, valueBeans.get(count), sortType);
                                }
                                mSortingType[count] = sortType;
                                // Remembered so that a later rebuild redraws this arrow.
                                clickSortType = sortType;
                                lastClickCount = count;
                            }
                        }
                    });

                    layout.addView(textView, textParam);
                    mTextViewRoot.addView(layout, layoutParam);
                    mTextViews[i] = textView;
                } else {
                    mTextViews[i] = null;
                }
            }
        }
    }

    /**
     * 恢复初始值
     */
    public void setLastClickNormal() {
        // Skips out-of-range and hidden columns. mSortingType must already exist, which requires
        // an earlier non-empty build.
        if (lastClickCount < mTextViews.length && mTextViews[lastClickCount] != null) {
            mSortingType[lastClickCount] = SORT_NORMAL;
            mTextViews[lastClickCount].setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Placeholder path as in setTextViews, except that every cell takes the uniform textDPWidth.
     */
    public void setTwoChoiceTextViews(List<TwoWayHeadBean> valueBeans, boolean isCenter) {
        if (valueBeans == null || valueBeans.size() == 0) {
            mTextViews = new TextView[dataSize];
            mTextViewRoot.removeAllViews();
            for (int i = 0; i < dataSize; i++) {
                final TextView textView = new TextView(context);
                textView.setText(context.getResources().getString(R.string.tk_hq_bars));
                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams((int) textDPWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParam.gravity = Gravity.CENTER;
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(textColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                mTextViewRoot.addView(textView, layoutParam);
                mTextViews[i] = textView;
            }
        } else {
            this.valueBeans = valueBeans;
            dataSize = valueBeans.size();
            mTextViewRoot.removeAllViews();
            mTextViews = new TextView[dataSize];
            mSortingType = new int[dataSize];
            twoChoiceMode = true;
            // Stored so that updateSkin can rebuild with the same alignment.
            twoChoiceCenter = isCenter;
            for (int i = 0; i < dataSize; i++) {
                if (valueBeans.get(i).getNeedShow()) {
                    final int count = i;
                    LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams((int) textDPWidth, LinearLayout.LayoutParams.WRAP_CONTENT);

                    final RelativeLayout layout = new RelativeLayout(context);
                    RelativeLayout.LayoutParams textParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);

                    if (isCenter) {
                        layout.setGravity(Gravity.CENTER);
                    } else {
                        layout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        textParam.setMargins(0, 0, (int) ScreenUtils.dp2px(context, 5), 0);
                    }
                    final AutoFitTextView textView = new AutoFitTextView(context);
                    textView.setText(valueBeans.get(i).getHeadName());
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(textColor);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    // The bean's sort string sets the start state: "0" shows the down arrow with
                    // state 0, "1" shows the up arrow with state 1, and anything else shows no
                    // arrow with state 1, so the first click gives (1 + 1) % 2 = 0, which is down.
                    // If several beans carry an order, the last one becomes lastClickCount.
                    if (valueBeans.get(i).getCanSort()) {
                        /*
                          0: 降序desc
                         */
                        if ("0".equals(valueBeans.get(i).getSortType())) {
                            textView.setCompoundDrawables(null, null, changeDown, null);
                            mSortingType[count] = 0;
                            lastClickCount = count;
                        } else if ("1".equals(valueBeans.get(i).getSortType())) {
                            textView.setCompoundDrawables(null, null, changeUp, null);
                            mSortingType[count] = 1;
                            lastClickCount = count;
                        } else {
                            textView.setCompoundDrawables(null, null, null, null);
                            mSortingType[count] = 1;
                        }
                    }

                    layout.setOnClickListener(new MyOnClickListener(valueBeans.get(i).getCanSort()) {
                        @Override
                        public void onClick(View v) {
                            super.onClick(v);
                            // This mode has no debounce; every click toggles.
                            if (canSort) {
                                if (lastClickCount != count) {
                                    setTwoChoiceLastClickNormal();
                                }
                                // 刷新界面
                                int sortType = (mSortingType[count] + 1) % 2;
                                switch (sortType + 1) {
                                    case SORT_DOWN:
                                        textView.setCompoundDrawables(null, null, changeDown, null);
                                        break;
                                    case SORT_UP:
                                        textView.setCompoundDrawables(null, null, changeUp, null);
                                        break;
                                    default:
                                        textView.setCompoundDrawables(null, null, null, null);
                                }
                                // 设置回调
                                if (sortTextClickListener != null) {
                                    sortTextClickListener.sortOnClick(layout, count, valueBeans.get(count), sortType);
                                }
                                mSortingType[count] = sortType;
                                lastClickCount = count;
                            }
                        }
                    });

                    layout.addView(textView, textParam);
                    mTextViewRoot.addView(layout, layoutParam);
                    mTextViews[i] = textView;
                } else {
                    mTextViews[i] = null;
                }
            }
        }
    }

    /**
     * 恢复初始值
     */
    public void setTwoChoiceLastClickNormal() {
        // State 1 means the next click on this column computes (1 + 1) % 2 = 0, so it starts from
        // down.
        if (lastClickCount < mTextViews.length && mTextViews[lastClickCount] != null) {
            // 再次点击时先降序
            mSortingType[lastClickCount] = 1;
            mTextViews[lastClickCount].setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * A separate selection path that does not use the click listeners. Example: changeIcon(2) on a
     * new column shows down and returns 1; calling it again shows up and returns 2; a third call
     * gives 3 % 3 = 0 and the invisible placeholder. Choosing another column resets to down (1).
     */
    public int changeIcon(int index) {
        nowSelcetIndex = index;
        if (beforeSelectIndex != -1)
            mTextViews[beforeSelectIndex].setCompoundDrawables(null, null, changeDef, null);
        if (beforeSelectIndex == index) {
            sortType++;
            if (sortType % 3 == 0) {
                mTextViews[index].setCompoundDrawables(null, null, changeDef, null);
            } else if (sortType % 3 == 1) {
                mTextViews[index].setCompoundDrawables(null, null, changeDown, null);
            } else if (sortType % 3 == 2) {
                mTextViews[index].setCompoundDrawables(null, null, changeUp, null);
            }
        } else {
            mTextViews[index].setCompoundDrawables(null, null, changeDown, null);
            sortType = 1;
        }
        beforeSelectIndex = index;
        return sortType % 3;
    }

    public int getSortType() {
        // Same mapping as changeIcon's return value; before any changeIcon call it gives 2.
        return sortType % 3;
    }

    public int getTextViewSize() {
        return dataSize;
    }

    /**
     * Returns null for hidden columns and, after printing the stack trace, for an index outside
     * the array.
     */
    public TextView getTextView(int index) {
        TextView childtextview = null;
        try {
            childtextview = mTextViews[index];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return childtextview;
    }

    public TwoWayHeadBean getHeadValueBean(int index) {
        // The index is a bean position; this throws if no bean list has been set yet.
        return valueBeans.get(index);
    }

    public TwoWayScrollView getScrollView() {
        return this;
    }

    public LinearLayout getmTextViewRoot() {
        return mTextViewRoot;
    }

    public float getContentWidthPx() {
        // Uniform width times column count; it ignores per-index overrides and hidden columns.
        return textDPWidth * dataSize;
    }

    public int getHeadScrollX() {
        return getScrollX();
    }

    /*
     * 换肤
     */
    @Override
    public void updateSkin() {
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.applySkin();
        }
        // When no headTextColor was given, the ID is 0 and textColor keeps its default.
        if (SkinCompatHelper.checkResourceId(textColorID) != 0) {
            textColor = SkinCompatResources.getInstance().getColor(textColorID);
        }
        // The rebuild gives the new textColor to freshly created cells; the arrow drawables loaded
        // in init are reused unchanged.
        if (valueBeans != null) {
            // 需要重新初始化，也是为了样式切换
            if (twoChoiceMode) {
                setTwoChoiceTextViews(valueBeans, twoChoiceCenter);
            } else {
                setTextViews(valueBeans);
            }
        }
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.onSetBackgroundResource(resid);
        }
    }

    private SkinCompatBackgroundHelper mBackgroundTintHelper;

    @Override
    public View getView() {
        // Returns null rather than this view.
        return null;
    }

    @Override
    public void setSkinning(Resources.Theme mInflaterThemeCreate) {
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.setSkinning(this, mInflaterThemeCreate);
        }
    }

    /**
     * The sortType given to sortOnClick is a SORT_* value (0 to 2) in three-state mode, and 0 for
     * down or 1 for up in two-choice mode.
     */
    public interface SortTextClickListener {
        void sortOnClick(View view, int position, TwoWayHeadBean sortName, int sortType);
    }

    public void setSortTextClickListener(SortTextClickListener sortTextClickListener) {
        this.sortTextClickListener = sortTextClickListener;
    }

    public void setIsRealRightMargin(boolean isRealRightMargin) {
        this.isRealRightMargin = isRealRightMargin;
    }

    public void setIsCenter(boolean isCenter) {
        this.isCenter = isCenter;
    }

    /**
     * Changes the width of cells built afterwards, the scroll end point and the arrow position,
     * but not cells that already exist.
     */
    public void setItemWidth(float itemWidth) {
        textDPWidth = itemWidth;
    }

    /**
     * Only lasts until the next scroll change, which sets the flag again.
     */
    public void setDrawRightIcon(boolean drawRightIcon) {
        this.drawRightIcon = drawRightIcon;
    }

    /**
     * Carries each column's sortable flag into its anonymous subclass; the base onClick does
     * nothing, so the subclasses hold all click behaviour.
     */
    private class MyOnClickListener implements View.OnClickListener {
        protected boolean canSort;

        public MyOnClickListener(boolean canSort) {
            this.canSort = canSort;
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Time of the last accepted three-state sort click, shared by all columns for the debounce.
     */
    private long currentSortTimeMillis = 0;
}
