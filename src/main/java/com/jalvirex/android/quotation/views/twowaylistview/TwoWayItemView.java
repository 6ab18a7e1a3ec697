/*
 * Shows one row of text cells that scroll sideways. The constructor wraps a horizontal
 * LinearLayout in a TwoWayScrollView and forwards this view's touch events to that scroll view.
 * Each fill method takes strings and colours, trims or grows the row's children from the end until
 * their count matches the data, inflates any new cells from layout resources chosen by the bold
 * flags, then writes text and colour into the cells by column. Given no strings, every fill except
 * the index overload instead shows the tk_hq_bars string in mTvSize cells. A scroll listener keeps
 * the last horizontal offset in mLastScroll, and most fills scroll back to it once the children
 * have changed.
 */
package com.jalvirex.android.quotation.views.twowaylistview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayItemBean;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;
import com.jalvirex.skin.widget.SkinningInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class TwoWayItemView extends InterceptScrollContainer implements SkinningInterface {

    /**
     * Count of cells from the last non-empty fill, returned by textViewSize. The placeholder paths
     * leave it unchanged, so it starts at 3 and keeps the previous count after an empty call.
     */
    private int dataSize = 3;
    private float textSize;
    /**
     * Cell width in pixels, taken from the itemWidth attribute or from setItemWidth. It is
     * truncated to int when layout params are built, so 120.7 becomes 120.
     */
    private float textSizeWidth;
    private float textSizeHeight;

    /**
     * Cells by column from the latest fill other than the index overload. Each data fill replaces
     * this array, so a cell fetched earlier may no longer be in the row after a refill that
     * shrinks it.
     */
    private TkAutoTextView[] mTextViews;
    /**
     * Filled only by the index overload of setTextViewsInt, which stores its two-line cell and its
     * plain cells here instead of in mTextViews.
     */
    private View[] mViews;
    private Context context;
    private TwoWayScrollView mHScrollView;
    private LinearLayout mTextViewRoot;
    private TwoWayHeadView mHeadView;
    /**
     * The four margin values are applied as padding of newly inflated cells, not as layout
     * margins.
     */
    private float rightMargin;
    private float leftMargin;
    private float topMargin;
    private float bottomMargin;
    private float height;
    private float width;
    /**
     * Column width overrides, used only by the setTextViewsInt overload with
     * isAutoFixTextViewSize. Values go straight into LinearLayout.LayoutParams, which take pixels,
     * and a value of zero or less falls back to textSizeWidth.
     */
    private HashMap<Integer, Integer> textDPWidths = new HashMap<>();
    /**
     * When true, every newly inflated cell uses a nobold layout and textBoldMap is not consulted.
     */
    private boolean isAllTextNorBold = false;
    /**
     * A key mapped to false selects a nobold layout for a new cell; a missing key or true keeps
     * the bold layout.
     */
    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, Boolean> textBoldMap = new HashMap<>();
    /**
     * Read only by setTextViewsInt(TwoWayItemBean, int). New cells then get centred gravity and
     * zero padding instead of the layout's own.
     */
    private boolean isCenter = false;

    /**
     * Without attributes, init skips the styled-attribute block, so item width and padding stay 0
     * until setItemWidth is called.
     */
    public TwoWayItemView(Context context) {
        this(context, null);
    }

    /**
     * Builds the scroll view and the row before installing the touch listener that forwards events
     * to the scroll view.
     */
    public TwoWayItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
        initLis();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initLis() {
        // Every touch on this container is also fed to the scroll view. Returning false leaves the
        // event unconsumed, so this view's own onTouchEvent still runs.
        setOnTouchListener((v, event) -> {
            mHScrollView.onTouchEvent(event);
            return false;
        });
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            // Any failure while reading attributes is printed and ignored, leaving the fields not
            // yet read at 0.
            try {
                TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TwoWayItemView);
                // getDimension converts the attribute to pixels; the fallbacks 18 and 50 are used
                // as raw pixel values when an attribute is absent.
                textSize = a.getDimension(R.styleable.TwoWayItemView_itemTextSize, 18);
                textSizeHeight = a.getDimension(R.styleable.TwoWayItemView_itemHeight, 50);
                textSizeWidth = a.getDimension(R.styleable.TwoWayItemView_itemWidth, 50);
                rightMargin = a.getDimension(R.styleable.TwoWayItemView_rightMargin, 0);
                leftMargin = a.getDimension(R.styleable.TwoWayItemView_leftMargin, 0);
                topMargin = a.getDimension(R.styleable.TwoWayItemView_topMargin, 0);
                bottomMargin = a.getDimension(R.styleable.TwoWayItemView_bottomMargin, 0);
                a.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mHScrollView = new TwoWayScrollView(context);
        // The scroll view fills this container and is centred vertically.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        mHScrollView.setHorizontalScrollBarEnabled(false);
        mTextViewRoot = new LinearLayout(context);
        mTextViewRoot.setOrientation(LinearLayout.HORIZONTAL);
        // The row is the scroll view's only child and holds one child per column, in column order.
        mHScrollView.addView(mTextViewRoot, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(mHScrollView, params);
        // Keeps the latest horizontal offset l so the fill methods can scrollTo it again after
        // children are added or removed.
        mHScrollView.addOnScrollChangedListener((l, t, oldl, oldt) -> mLastScroll = l);
    }


    /**
     * Adds one override to the current map, keyed the way the new-cell loop reads it.
     */
    public void setIndexTextDPWidth(int code, int dpWidth) {
        textDPWidths.put(code, dpWidth);
    }

    /**
     * Keeps the caller's map itself rather than a copy, so later edits by the caller affect cells
     * inflated afterwards.
     */
    public void setIndexTextDPWidth(HashMap<Integer, Integer> dpWidthmaps) {
        this.textDPWidths = dpWidthmaps;
    }

    /**
     * Only affects cells inflated by later fills; existing cells keep their layout.
     */
    public void setIndexTextIsBold(int index, boolean isBold) {
        textBoldMap.put(index, isBold);
    }

    public void setIndexTextIsBold(HashMap<Integer, Boolean> isBoldmaps) {
        this.textBoldMap = isBoldmaps;
    }

    /**
     * Overrides textBoldMap for cells inflated later.
     */
    public void setAllTextNorBold(boolean isAllTextNorBold) {
        this.isAllTextNorBold = isAllTextNorBold;
    }

    /**
     * Fills the row from parallel string and colour lists using the "more" cell layouts.
     * mColorList needs at least as many entries as mStrList, and mTvSize is used only when
     * mStrList is null or empty.
     */
    public void setMoreTextViewsInt(ArrayList<String> mStrList, ArrayList<Integer> mColorList, int mTvSize) {
        if (mStrList == null || mStrList.size() == 0) {
            // Empty data with the same cell count reuses each cell and resets its width, centring
            // and text; colours are left as they were.
            if (mTextViews != null && mTextViews.length == mTvSize) {
                for (int i = 0; i < mTextViews.length; i++) {
                    TkAutoTextView mTextView = mTextViews[i];
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) textSizeWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                    mTextView.setLayoutParams(params);
                    mTextView.setGravity(Gravity.CENTER);
                    mTextView.setText(context.getResources().getString(R.string.tk_hq_bars));
                    mTextViews[i] = mTextView;
                }
            } else if (mTextViews != null) {
                int tvLength = mTextViews.length;
                // copyOf truncates, or pads with nulls that the growth loop below fills.
                mTextViews = Arrays.copyOf(mTextViews, mTvSize);
                if (mTvSize < tvLength) {
                    // Removing from the end downward keeps the lower indices valid. With 5 cells
                    // and mTvSize 3, indices 4 and then 3 are removed.
                    for (int i = tvLength - 1; i >= mTvSize; i--) {
                        mTextViewRoot.removeViewAt(i);
                    }
                } else if (mTvSize > tvLength) {
                    for (int i = 0; i < mTvSize - tvLength; i++) {
                        // Cells added here get the LinearLayout's default params rather than
                        // textSizeWidth.
                        TkAutoTextView textView = new TkAutoTextView(context);
                        mTextViewRoot.addView(textView);
                        textView.setText(context.getResources().getString(R.string.tk_hq_bars));
                        mTextViews[tvLength + i] = textView;
                    }
                }
            } else {
                // With no array yet, the row is cleared and mTvSize centred cells are built.
                mTextViews = new TkAutoTextView[mTvSize];
                mTextViewRoot.removeAllViews();
                for (int i = 0; i < mTvSize; i++) {
                    TkAutoTextView mTextView = new TkAutoTextView(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) textSizeWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                    mTextView.setLayoutParams(params);
                    mTextView.setGravity(Gravity.CENTER);
                    mTextViewRoot.addView(mTextView);
                    mTextView.setText(context.getResources().getString(R.string.tk_hq_bars));
                    mTextViews[i] = mTextView;
                }
            }

        } else {
            mStrList = new ArrayList<>(mStrList);
            mColorList = new ArrayList<>(mColorList);
            // The string count decides the cell count. For example, 5 existing cells and 3 strings
            // remove indices 4 and 3, while 2 cells and 4 strings inflate 2 more.
            dataSize = mStrList.size();
            // A fresh array is filled by the loop below; slots stay null for skipped columns.
            mTextViews = new TkAutoTextView[dataSize];

            int childes = mTextViewRoot.getChildCount();
            if (dataSize < childes) {
                for (int i = childes - 1; i >= dataSize; i--) {
                    mTextViewRoot.removeViewAt(i);
                }

            } else if (dataSize > childes) {

                // The bold lookup uses the loop counter i, which restarts at 0 for the first added
                // cell. With 2 existing cells, keys 0 and 1 decide the layouts of columns 2 and 3.
                for (int i = 0; i < dataSize - childes; i++) {
                    TkAutoTextView mTextView = null;
                    if (isAllTextNorBold) {
                        mTextView = (TkAutoTextView) LayoutInflater.from(context).inflate(R.layout.fragment_list_more_item_auto_fix_text_view_nobold, this, false);
                    } else if (textBoldMap.containsKey(i) && !textBoldMap.get(i)) {
                        mTextView = (TkAutoTextView) LayoutInflater.from(context).inflate(R.layout.fragment_list_more_item_auto_fix_text_view_nobold, this, false);
                    } else {
                        mTextView = (TkAutoTextView) LayoutInflater.from(context).inflate(R.layout.fragment_list_more_item_auto_fix_text_view, this, false);
                    }
                    // New cells take textSizeWidth and full height, then get the margin values as
                    // padding.
                    mTextViewRoot.addView(mTextView, new LinearLayout.LayoutParams((int) textSizeWidth, LinearLayout.LayoutParams.MATCH_PARENT));
                    mTextView.setPadding((int) leftMargin, (int) topMargin, (int) rightMargin, (int) bottomMargin);
                }
            }

            for (int i = 0; i < dataSize; i++) {
                // getChildAt returns null past the last child; such a column is skipped and its
                // array slot stays null.
                TkAutoTextView mTextView = (TkAutoTextView) mTextViewRoot.getChildAt(i);
                if (mTextView == null) {
                    continue;
                }
                String string = mStrList.get(i);
                mTextView.setText(string);
                mTextView.setTextColor(mColorList.get(i));
                mTextViews[i] = mTextView;
            }
            // Restores the row's last scroll offset now that its width may have changed.
            mHScrollView.scrollTo(mLastScroll, 0);
        }
    }


    /**
     * Works like setMoreTextViewsInt but inflates the list-item layouts, choosing auto-fit or
     * fixed size by isAutoFixTextViewSize. It also right-aligns new cells and lets textDPWidths
     * change individual column widths.
     */
    public void setTextViewsInt(ArrayList<String> mStrList, ArrayList<Integer> mColorList, int mTvSize, boolean isAutoFixTextViewSize) {
        if (mStrList == null || mStrList.size() == 0) {
            // The empty-data paths match setMoreTextViewsInt; textDPWidths and the layout choice
            // do not apply to them.
            if (mTextViews != null && mTextViews.length == mTvSize) {
                for (int i = 0; i < mTextViews.length; i++) {
                    TkAutoTextView mTextView = mTextViews[i];
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) textSizeWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                    mTextView.setLayoutParams(params);
                    mTextView.setGravity(Gravity.CENTER);
                    mTextView.setText(context.getResources().getString(R.string.tk_hq_bars));
                    mTextViews[i] = mTextView;
                }
            } else if (mTextViews != null) {
                int tvLength = mTextViews.length;
                mTextViews = Arrays.copyOf(mTextViews, mTvSize);
                if (mTvSize < tvLength) {
                    for (int i = tvLength - 1; i >= mTvSize; i--) {
                        mTextViewRoot.removeViewAt(i);
                    }
                } else if (mTvSize > tvLength) {
                    for (int i = 0; i < mTvSize - tvLength; i++) {
                        TkAutoTextView textView = new TkAutoTextView(context);
                        mTextViewRoot.addView(textView);
                        textView.setText(context.getResources().getString(R.string.tk_hq_bars));
                        mTextViews[tvLength + i] = textView;
                    }
                }
            } else {
                mTextViews = new TkAutoTextView[mTvSize];
                mTextViewRoot.removeAllViews();
                for (int i = 0; i < mTvSize; i++) {
                    TkAutoTextView mTextView = new TkAutoTextView(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) textSizeWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                    mTextView.setLayoutParams(params);
                    mTextView.setGravity(Gravity.CENTER);
                    mTextViewRoot.addView(mTextView);
                    mTextView.setText(context.getResources().getString(R.string.tk_hq_bars));
                    mTextViews[i] = mTextView;
                }
            }

        } else {
            mStrList = new ArrayList<>(mStrList);
            mColorList = new ArrayList<>(mColorList);
            dataSize = mStrList.size();
            mTextViews = new TkAutoTextView[dataSize];

            int childes = mTextViewRoot.getChildCount();
            if (dataSize < childes) {
                for (int i = childes - 1; i >= dataSize; i--) {
                    mTextViewRoot.removeViewAt(i);
                }

            } else if (dataSize > childes) {

                // Four layouts are possible: nobold or bold, each in an auto-fit or fixed-size
                // form. isAllTextNorBold takes priority over textBoldMap.
                for (int i = 0; i < dataSize - childes; i++) {
                    TkAutoTextView mTextView = null;
                    if (isAllTextNorBold) {
                        if (isAutoFixTextViewSize) {
                            mTextView = (TkAutoTextView) LayoutInflater.from(context).inflate(R.layout.fragment_list_item_auto_fix_text_view_nobold, this, false);
                        } else {
                            mTextView = (TkAutoTextView) LayoutInflater.from(context).inflate(R.layout.fragment_list_item_no_auto_fix_text_view_nobold, this, false);
                        }
                    } else if (textBoldMap.containsKey(i) && !textBoldMap.get(i)) {
                        if (isAutoFixTextViewSize) {
                            mTextView = (TkAutoTextView) LayoutInflater.from(context).inflate(R.layout.fragment_list_item_auto_fix_text_view_nobold, this, false);
                        } else {
                            mTextView = (TkAutoTextView) LayoutInflater.from(context).inflate(R.layout.fragment_list_item_no_auto_fix_text_view_nobold, this, false);
                        }
                    } else {
                        if (isAutoFixTextViewSize) {
                            mTextView = (TkAutoTextView) LayoutInflater.from(context).inflate(R.layout.fragment_list_item_auto_fix_text_view, this, false);
                        } else {
                            mTextView = (TkAutoTextView) LayoutInflater.from(context).inflate(R.layout.fragment_list_item_no_auto_fix_text_view, this, false);
                        }
                    }
                    // Width example: textSizeWidth 120.7 gives 120. textDPWidths {0=200} makes the
                    // first added cell 200 wide, while {0=0} keeps 120. The key is again the loop
                    // counter i, not the column position.
                    int whidth = (int) textSizeWidth;
                    if (textDPWidths != null && textDPWidths.containsKey(i)) {
                        int indextextDPWidth = textDPWidths.get(i);
                        if (indextextDPWidth > 0) {
                            whidth = indextextDPWidth;
                        }
                    }
                    mTextViewRoot.addView(mTextView, new LinearLayout.LayoutParams(whidth, LinearLayout.LayoutParams.MATCH_PARENT));
                    // Only new cells are right-aligned; reused cells keep the gravity they already
                    // had.
                    mTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    mTextView.setPadding((int) leftMargin, (int) topMargin, (int) rightMargin, (int) bottomMargin);
                }
            }

            for (int i = 0; i < dataSize; i++) {
                TkAutoTextView mTextView = (TkAutoTextView) mTextViewRoot.getChildAt(i);
                if (mTextView == null) {
                    continue;
                }
                String string = mStrList.get(i);
                mTextView.setText(string);
                mTextView.setTextColor(mColorList.get(i));
                mTextViews[i] = mTextView;
            }
            // Puts the row back at the offset recorded by the scroll listener.
            mHScrollView.scrollTo(mLastScroll, 0);
        }
    }
    /**
     * Last horizontal offset reported by the scroll listener set up in init. Every fill that
     * restores the offset reads it.
     */
    private int mLastScroll = 0;

    /**
     * Variant keyed on quoteChange: a change of exactly 0 paints every cell with the skin's main
     * text colour; otherwise each cell takes its entry from mColorList.
     */
    public void setTextViewsInt(ArrayList<String> mStrList, ArrayList<Integer> mColorList, int mTvSize, double quoteChange) {
        if (mStrList == null || mStrList.size() == 0) {
            if (mTextViews != null && mTextViews.length == mTvSize) {
                for (int i = 0; i < mTextViews.length; i++) {
                    TkAutoTextView mTextView = mTextViews[i];
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) textSizeWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                    mTextView.setLayoutParams(params);
                    mTextView.setGravity(Gravity.CENTER);
                    mTextView.setText(context.getResources().getString(R.string.tk_hq_bars));
                    // Placeholder cells here are reset to the skin's main text colour, except
                    // those created in the resize branch below.
                    mTextView.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color));
                    mTextViews[i] = mTextView;
                }
            } else if (mTextViews != null) {
                int tvLength = mTextViews.length;
                mTextViews = Arrays.copyOf(mTextViews, mTvSize);
                if (mTvSize < tvLength) {
                    for (int i = tvLength - 1; i >= mTvSize; i--) {
                        mTextViewRoot.removeViewAt(i);
                    }
                } else if (mTvSize > tvLength) {
                    for (int i = 0; i < mTvSize - tvLength; i++) {
                        TkAutoTextView textView = new TkAutoTextView(context);
                        mTextViewRoot.addView(textView);
                        textView.setText(context.getResources().getString(R.string.tk_hq_bars));
                        mTextViews[tvLength + i] = textView;
                    }
                }
            } else {
                mTextViews = new TkAutoTextView[mTvSize];
                mTextViewRoot.removeAllViews();
                for (int i = 0; i < mTvSize; i++) {
                    TkAutoTextView mTextView = new TkAutoTextView(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) textSizeWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                    mTextView.setLayoutParams(params);
                    mTextView.setGravity(Gravity.CENTER);
                    mTextViewRoot.addView(mTextView);
                    mTextView.setText(context.getResources().getString(R.string.tk_hq_bars));
                    mTextView.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color));
                    mTextViews[i] = mTextView;
                }
            }

        } else {
            mStrList = new ArrayList<>(mStrList);
            mColorList = new ArrayList<>(mColorList);
            // Uses the shorter of the two lists so both get(i) calls stay in range; 4 strings and
            // 3 colours give 3 cells.
            if (mStrList.size() < mColorList.size()) {
                dataSize = mStrList.size();
            } else {
                dataSize = mColorList.size();
            }

            mTextViews = new TkAutoTextView[dataSize];

            int childes = mTextViewRoot.getChildCount();
            if (dataSize < childes) {
                for (int i = childes - 1; i >= dataSize; i--) {
                    mTextViewRoot.removeViewAt(i);
                }

            } else if (dataSize > childes) {

                for (int i = 0; i < dataSize - childes; i++) {
                    TkAutoTextView mTextView = null;
                    // If inflating the layout throws, a TkAutoTextView built in code takes its
                    // place and still gets the width, gravity and padding below.
                    try {
                    mTextView = (TkAutoTextView) LayoutInflater.from(context).inflate(R.layout.fragment_list_item_auto_fix_text_view, this, false);
                    }catch (Exception e){
                        mTextView = new TkAutoTextView(context);
                    }
                    mTextViewRoot.addView(mTextView, new LinearLayout.LayoutParams((int) textSizeWidth, LinearLayout.LayoutParams.MATCH_PARENT));
                    mTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    mTextView.setPadding((int) leftMargin, (int) topMargin, (int) rightMargin, (int) bottomMargin);
                }
            }

            for (int i = 0; i < dataSize; i++) {
                TkAutoTextView mTextView = (TkAutoTextView) mTextViewRoot.getChildAt(i);
                if (mTextView == null) {
                    continue;
                }
                String string = mStrList.get(i);
                mTextView.setText(string);
                // This is an exact comparison with 0, so 0.0 and -0.0 both take this branch, and
                // any nonzero value, however small, uses the list colours.
                if (quoteChange == 0) {
                    mTextView.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color));
                }else {
                    // A null entry would fail when unboxed to int, so it is skipped and the cell
                    // keeps its current colour.
                    if(mColorList.get(i) != null){
                        mTextView.setTextColor(mColorList.get(i));
                    }
                }
                mTextViews[i] = mTextView;
            }
            mHScrollView.scrollTo(mLastScroll, 0);
        }
    }

    /**
     * Fills a row in which the column at index is a two-line cell with main and sub text and the
     * others are plain cells. The views go into mViews, so getTextView does not return them, and
     * an empty list removes every child. Because children are reused across calls, the child at
     * index must already be the two-line layout and every other child a TkAutoTextView.
     */
    public void setTextViewsInt(ArrayList<String> mStrList, ArrayList<Integer> mColorList, int mTvSize,final int index) {

        dataSize = mStrList.size();
        mViews = new View[dataSize];
        int childes = mTextViewRoot.getChildCount();
        if (dataSize < childes) {
            for (int i = childes - 1; i >= dataSize; i--) {
                mTextViewRoot.removeViewAt(i);
            }

        } else if (dataSize > childes) {

            for (int i = 0; i < dataSize - childes; i++) {
                View mTextView = null;
                // index is compared with the real column position childes + i, while the bold
                // lookup below uses the loop counter i.
                if (index == childes + i) {
                    mTextView = LayoutInflater.from(context).inflate(R.layout.fragment_list_more_item_text_view, this, false);
                } else if (isAllTextNorBold) {
                        mTextView = LayoutInflater.from(context).inflate(R.layout.fragment_list_more_item_auto_fix_text_view_nobold, this, false);
                } else if (textBoldMap.containsKey(i) && !textBoldMap.get(i)) {
                        mTextView = LayoutInflater.from(context).inflate(R.layout.fragment_list_more_item_auto_fix_text_view_nobold, this, false);
                } else {
                        mTextView = LayoutInflater.from(context).inflate(R.layout.fragment_list_more_item_auto_fix_text_view, this, false);
                }
                // Width is textSizeWidth and height fills the row; no padding is applied here.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) textSizeWidth, LayoutParams.MATCH_PARENT);
                mTextView.setLayoutParams(params);
                mTextViewRoot.addView(mTextView);
            }
        }

        for (int i = 0; i < dataSize; i++) {
            View mTextView = mTextViewRoot.getChildAt(i);
            if (index == i) {
                // "main:sub" — the part after the colon goes into the secondary line
                String[] split = mStrList.get(i).split(":");
                TkAutoTextView mainTV = mTextView.findViewById(R.id.fragment_list_more_item_main_tv);
                TkAutoTextView subTV = mTextView.findViewById(R.id.fragment_list_more_item_sub_tv);
                mainTV.setText(split[0]);
                // split drops trailing empty strings. So "12.5:" yields one part and hides the sub
                // line, "12.5: " yields a blank second part that is also hidden, and "a:b:c" shows
                // only a and b.
                if (split.length > 1) {
                    if (TextUtils.isEmpty(split[1].trim())) {
                        subTV.setVisibility(View.GONE);
                    } else {
                        subTV.setVisibility(View.VISIBLE);
                        subTV.setText(split[1]);
                    }
                }else{
                    subTV.setVisibility(View.GONE);
                }

            } else {
                ((TkAutoTextView) mTextView).setTextColor(mColorList.get(i));
                    ((TkAutoTextView) mTextView).setText(mStrList.get(i));

            }
            // Both kinds of child are stored, so mViews[index] is the two-line container rather
            // than a text view.
            mViews[i] = mTextView;
        }

    }

    /**
     * Fills the row from a bean's strings and integer colours; a null bean leaves the row
     * untouched. Unlike the other list fills, this one does not scroll back to mLastScroll
     * afterwards.
     */
    public void setTextViewsInt(TwoWayItemBean mTwoWayItemBean, int mTvSize) {
        if (mTwoWayItemBean != null) {
            ArrayList<String> mStrList = mTwoWayItemBean.getItemDatas();
            ArrayList<Integer> mColorList = mTwoWayItemBean.getColorsInt();
            if (mStrList == null || mStrList.size() == 0) {
                if (mTextViews != null && mTextViews.length == mTvSize) {
                    for (int i = 0; i < mTextViews.length; i++) {
                        TkAutoTextView mTextView = mTextViews[i];
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) textSizeWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                        mTextView.setLayoutParams(params);
                        mTextView.setGravity(Gravity.CENTER);
                        mTextView.setText(context.getResources().getString(R.string.tk_hq_bars));
                        // Color.parseColor throws IllegalArgumentException if sPriceNorColor is
                        // not a colour string it accepts.
                        mTextView.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                        mTextViews[i] = mTextView;
                    }
                } else if (mTextViews != null) {
                    int tvLength = mTextViews.length;
                    mTextViews = Arrays.copyOf(mTextViews, mTvSize);
                    if (mTvSize < tvLength) {
                        for (int i = tvLength - 1; i >= mTvSize; i--) {
                            mTextViewRoot.removeViewAt(i);
                        }
                    } else if (mTvSize > tvLength) {
                        for (int i = 0; i < mTvSize - tvLength; i++) {
                            TkAutoTextView textView = new TkAutoTextView(context);
                            mTextViewRoot.addView(textView);
                            textView.setText(context.getResources().getString(R.string.tk_hq_bars));
                            mTextViews[tvLength + i] = textView;
                        }
                    }
                } else {
                    mTextViews = new TkAutoTextView[mTvSize];
                    mTextViewRoot.removeAllViews();
                    for (int i = 0; i < mTvSize; i++) {
                        TkAutoTextView mTextView = new TkAutoTextView(context);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) textSizeWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                        mTextView.setLayoutParams(params);
                        mTextView.setGravity(Gravity.CENTER);
                        mTextViewRoot.addView(mTextView);
                        mTextView.setText(context.getResources().getString(R.string.tk_hq_bars));
                        mTextView.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                        mTextViews[i] = mTextView;
                    }
                }

            } else {
                // Cells are not null-checked in the loop below: after trimming or growing, the row
                // holds exactly dataSize children, so getChildAt(i) finds one for each i.
                dataSize = mStrList.size();
                mTextViews = new TkAutoTextView[dataSize];
                int childes = mTextViewRoot.getChildCount();
                if (dataSize < childes) {
                    for (int i = childes - 1; i >= dataSize; i--) {
                        mTextViewRoot.removeViewAt(i);
                    }
                } else if (dataSize > childes) {
                    for (int i = 0; i < dataSize - childes; i++) {
                        TkAutoTextView mTextView;
                        if (isAllTextNorBold) {
                            mTextView = (TkAutoTextView) LayoutInflater.from(context).inflate(R.layout.fragment_list_more_item_auto_fix_text_view_nobold, this, false);
                        } else if (textBoldMap.containsKey(i) && !textBoldMap.get(i)) {
                            mTextView = (TkAutoTextView) LayoutInflater.from(context).inflate(R.layout.fragment_list_more_item_auto_fix_text_view_nobold, this, false);
                        } else {
                            mTextView = (TkAutoTextView) LayoutInflater.from(context).inflate(R.layout.fragment_list_more_item_auto_fix_text_view, this, false);
                        }
                        // With isCenter set, padding is cleared and the text centred; otherwise
                        // the inflated layout keeps its own gravity and padding.
                        if (isCenter) {
                            mTextView.setGravity(Gravity.CENTER);
                            mTextView.setPadding(0,0,0,0);
                        }
                        mTextViewRoot.addView(mTextView, new LinearLayout.LayoutParams((int) textSizeWidth, LinearLayout.LayoutParams.MATCH_PARENT));
                        // The fill loop overwrites this placeholder text and default colour right
                        // after.
                        mTextView.setText(context.getResources().getString(R.string.tk_hq_bars));
                        mTextView.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                    }
                }

                for (int i = 0; i < dataSize; i++) {
                    TkAutoTextView mTextView = (TkAutoTextView) mTextViewRoot.getChildAt(i);
                    String string = mStrList.get(i);
                    mTextView.setText(string);
                    mTextView.setTextColor(mColorList.get(i));
                    mTextViews[i] = mTextView;
                }
            }
        }

    }

    /**
     * Follows the same flow as the bean overload above, but colours arrive as strings parsed by
     * Color.parseColor. New cells use the auto-fit list-item layout, centred and padded, and the
     * scroll offset is restored at the end.
     */
    public void setTextViews(TwoWayItemBean mTwoWayItemBean, int mTvSize) {
        if (mTwoWayItemBean != null) {
            ArrayList<String> mStrList = mTwoWayItemBean.getItemDatas();
            ArrayList<String> mColorList = mTwoWayItemBean.getColors();
            if (mStrList == null || mStrList.size() == 0) {
                if (mTextViews != null && mTextViews.length == mTvSize) {
                    for (int i = 0; i < mTextViews.length; i++) {
                        TkAutoTextView mTextView = mTextViews[i];
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) textSizeWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                        mTextView.setLayoutParams(params);
                        mTextView.setGravity(Gravity.CENTER);
                        mTextView.setText(context.getResources().getString(R.string.tk_hq_bars));
                        mTextView.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                        mTextViews[i] = mTextView;
                    }
                } else if (mTextViews != null) {
                    int tvLength = mTextViews.length;
                    mTextViews = Arrays.copyOf(mTextViews, mTvSize);
                    if (mTvSize < tvLength) {
                        for (int i = tvLength - 1; i >= mTvSize; i--) {
                            mTextViewRoot.removeViewAt(i);
                        }
                    } else if (mTvSize > tvLength) {
                        for (int i = 0; i < mTvSize - tvLength; i++) {
                            TkAutoTextView textView = new TkAutoTextView(context);
                            mTextViewRoot.addView(textView);
                            textView.setText(context.getResources().getString(R.string.tk_hq_bars));
                            mTextViews[tvLength + i] = textView;
                        }
                    }
                } else {
                    mTextViews = new TkAutoTextView[mTvSize];
                    mTextViewRoot.removeAllViews();
                    for (int i = 0; i < mTvSize; i++) {
                        TkAutoTextView mTextView = new TkAutoTextView(context);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) textSizeWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                        mTextView.setLayoutParams(params);
                        mTextView.setGravity(Gravity.CENTER);
                        mTextViewRoot.addView(mTextView);
                        mTextView.setText(context.getResources().getString(R.string.tk_hq_bars));
                        mTextView.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                        mTextViews[i] = mTextView;
                    }
                }

            } else {
                dataSize = mStrList.size();
                mTextViews = new TkAutoTextView[dataSize];

                int childes = mTextViewRoot.getChildCount();
                if (dataSize < childes) {
                    for (int i = childes - 1; i >= dataSize; i--) {
                        mTextViewRoot.removeViewAt(i);
                    }

                } else if (dataSize > childes) {

                    for (int i = 0; i < dataSize - childes; i++) {
                        TkAutoTextView mTextView = null;
                        mTextView = (TkAutoTextView) LayoutInflater.from(context).inflate(R.layout.fragment_list_item_auto_fix_text_view, this, false);
                        mTextViewRoot.addView(mTextView, new LinearLayout.LayoutParams((int) textSizeWidth, LinearLayout.LayoutParams.MATCH_PARENT));
                        mTextView.setGravity(Gravity.CENTER);
                        mTextView.setPadding((int) leftMargin, (int) topMargin, (int) rightMargin, (int) bottomMargin);
                        mTextView.setText(context.getResources().getString(R.string.tk_hq_bars));
                        // New cells start with the default price colour, which is replaced per
                        // column below.
                        mTextView.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
                    }
                }

                for (int i = 0; i < dataSize; i++) {
                    TkAutoTextView mTextView = (TkAutoTextView) mTextViewRoot.getChildAt(i);
                    String string = mStrList.get(i);
                    mTextView.setText(string);
                    // Each colour string must be one Color.parseColor accepts, such as "#FF0000".
                    // A bad entry throws and stops the loop, leaving later columns with their old
                    // or placeholder content.
                    mTextView.setTextColor(Color.parseColor(mColorList.get(i)));
                    mTextViews[i] = mTextView;
                }
                mHScrollView.scrollTo(mLastScroll, 0);
            }
        }

    }

    /**
     * Returns dataSize, which the placeholder paths do not update.
     */
    public int textViewSize() {
        return dataSize;
    }

    /**
     * An index outside mTextViews is caught and printed, and null is returned. Before any fill
     * other than the index overload the array is null, so this also returns null, and a slot
     * skipped during a fill is null too.
     */
    public TkAutoTextView getTextView(int index) {
        TkAutoTextView tv = null;
        try {
            tv = mTextViews[index];
        } catch (Exception e) {
            e.printStackTrace();
        }

        return tv;
    }

    public TwoWayItemView getItemView() {
        return this;
    }

    /**
     * The scroll view created in init; its offset is what mLastScroll tracks.
     */
    public TwoWayScrollView getHScrollView() {
        return mHScrollView;
    }

    /**
     * Holds one cell per column, in column order.
     */
    public LinearLayout getTextViewRoot() {
        return mTextViewRoot;
    }

    /**
     * The SkinningInterface methods carry no behaviour here: getView returns null and both skin
     * hooks are empty.
     */
    @Override
    public View getView() {
        return null;
    }

    @Override
    public void setSkinning(Resources.Theme theme) {

    }

    @Override
    public void updateSkin() {

    }

    public TwoWayHeadView getHeadView() {
        return mHeadView;
    }

    /**
     * Stores the header and hands it to the scroll view, which exists from construction on.
     */
    public void setHeadView(TwoWayHeadView mHeadView) {
        this.mHeadView = mHeadView;
        mHScrollView.setHeadView(mHeadView);
    }

    /**
     * Read only when later cells are built, or when an empty fill with an unchanged count resets
     * widths; otherwise existing cells keep their current width.
     */
    public void setItemWidth(float itemWidth) {
        textSizeWidth = itemWidth;
    }

    /**
     * Takes effect only for cells inflated after this call.
     */
    public void setCenter(boolean isCenter) {
        this.isCenter = isCenter;
    }
}
