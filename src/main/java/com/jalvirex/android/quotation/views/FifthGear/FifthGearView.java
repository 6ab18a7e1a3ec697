/*
 * A custom Android View that draws rows of quote data on a canvas: a text grid with an optional
 * title row, a divider line, highlighted rows, tags, up/down arrow icons and percentage bars. Rows
 * come from setRowData or addRowData, or from the showEmptyView placeholders. onDraw picks the row
 * count, derives row height and column width from the measured size, and hands off to
 * drawTitleData, drawColumnData or drawLowColumnData. The draw methods share the colors resolved
 * in updateSkin, the padding from onMeasure, and the scratch fields startX, startY and hasTitle.
 * onTouchEvent uses the rowsCount and hasTitle left by the last draw to map a tap to a row index.
 */
package com.jalvirex.android.quotation.views.FifthGear;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;
import com.jalvirex.skin.widget.SkinningInterface;
import com.jalvirex.skin.widget.helper.SkinCompatHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义五档View
 */

public class FifthGearView extends View implements SkinningInterface {
    /**
     * Values for drawType. onDraw pads the list with placeholder rows for MX and shows empty
     * placeholders for WD, and drawLowColumnData compares its type argument with the literals 0
     * and 1 to place column 1.
     */
    public static final int FIFTH_DRAW_TYPE_LOW_MX = 0;
    public static final int FIFTH_DRAW_TYPE_LOW_WD = 1;
    /**
     * Every draw method reads exactly this many cells from each row (and title strings from the
     * title), so each row must hold at least columnCount items.
     */
    private int columnCount = 3;//默认为3列
    /**
     * onDraw overwrites this on every draw that has data, so a value set by setRowsCount lasts
     * only until then; onTouchEvent reads whatever the last draw left here.
     */
    private int rowsCount = 20;//默认为20行
    /**
     * A non-negative value forces the drawn row count no matter how many rows the list holds.
     */
    private int rowsCountReal = -1;//为-1时按数据条数显示
    /**
     * Replaced by reference in setRowData, so later placeholder appends and clears act on the
     * caller's list.
     */
    private List<RowItemData> mRowDataList = new ArrayList<>(rowsCount);
    private TitleItemData mTitleData;//标题头
    private int mViewWidth;//整个View的宽度
    private int mViewHeight;//整个View的高度
    /**
     * Pixel sizes. initAttrs replaces both only when attributes are given; otherwise the raw
     * defaults of 18 and 22 px stay.
     */
    private int mTextSize = 18;//默认字体大小18
    private int mTitleTextSize = 22;//默认字体大小
    /**
     * onMeasure overwrites both paddings with the View's own padding, so values from
     * setPaddingLeft or setPaddingRight survive only until the next measure.
     */
    private int paddingLeft = 6;//默认的paddingLeft
    private int paddingRight = 0;//默认的paddingRight
    /**
     * The *ID fields hold attribute resource IDs, and the matching color fields hold the colors
     * that updateSkin resolves from them.
     */
    private int mTextColor;//默认字体颜色
    private int mLineColor;
    private int mItemBgColor;
    private int mItemBgColorID;
    private int mLineColorID;
    private int mTextColorID;
    private int mTitleTextColorID;
    private int mTitleTextColor;
    /**
     * Row index whose top edge gets a divider line; -1 draws no divider.
     */
    private int mShowDivLineIndex = -1;
    /**
     * Only read when onDraw builds empty placeholders, to pick sell or buy labels.
     */
    private boolean isSellView;//是否买卖分析界面
    /**
     * View bounds set in onMeasure; used as the redraw region in notifyDateSetChanged and for the
     * clip in onDraw.
     */
    private Rect rectF = new Rect();
    /**
     * Chooses the seven-unit layout of drawLowColumnData, but only when there is no title.
     */
    private boolean isDrawLow = false;
    private int drawType = FIFTH_DRAW_TYPE_LOW_WD;
    /**
     * Decoded in the constructor, recycled and nulled on detach, decoded again on attach.
     */
    private Bitmap mIconUp;
    private Bitmap mIconDown;
    /**
     * Only drawTitleData assigns this, and it sets true. Once set it stays true, and the row
     * drawing and the touch mapping shift every row down by one slot.
     */
    private boolean hasTitle; // 是否有标题
    private boolean isLevel2Show; // 是否为二级显示

    private GearViewOnItemClickListener<RowItemData> clickListener;
    /**
     * Y of the last ACTION_DOWN, read on ACTION_UP.
     */
    float yLower = 0f;

    private Paint mTextPaint;
    private Paint mTitlePaint;
    private Paint mDivLinePaint;
    private Paint mBgRectPaint;
    /**
     * Scratch coordinates reused by every draw method for the current text position.
     */
    private float startX = 0;//默认x坐标
    private float startY = 0;//默认y坐标

    /**
     * Sets the divider row; both showEmptyView overloads overwrite it.
     */
    public void showDivLineIndex(int pos) {
        mShowDivLineIndex = pos;
    }

    /**
     * Converts a dp value to px. onMeasure replaces it on the next measure.
     */
    public void setPaddingRight(int paddingRight) {
        this.paddingRight = dp2Px(paddingRight);
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = dp2Px(paddingLeft);
    }

    public FifthGearView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FifthGearView(Context context) {
        this(context, null, 0);
    }

    public FifthGearView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads sizes and color IDs first, so the later updateSkin call can resolve colors from
        // them.
        initAttrs(context, attrs);

        mIconUp = BitmapFactory.decodeResource(context.getResources(), R.drawable.tk_hq_detailed_five_up);
        mIconDown = BitmapFactory.decodeResource(context.getResources(), R.drawable.tk_hq_detailed_five_down);

        mTextPaint = new Paint();
        initPaint(mTextPaint);
        mTitlePaint = new Paint();
        initPaint(mTitlePaint);
        mDivLinePaint = new Paint();
        initPaint(mDivLinePaint);
        mBgRectPaint = new Paint();
        initPaint(mBgRectPaint);

        // Runs after the paints exist. initAttrs already resolved the colors once; this second
        // call repeats that and posts a redraw.
        updateSkin();
    }

    /**
     * 初始化自定义属性
     *
     * @param context 上下文对象
     * @param attrs   属性集合
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        // Without attributes the IDs stay 0, so updateSkin falls back to the default color
        // resources.
        if (attrs != null && context != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FifthGearView);
            // getDimension returns pixels, so the dp defaults here (9 for titles, 10 for values)
            // are converted for the screen density.
            mTitleTextSize = (int) ta.getDimension(R.styleable.FifthGearView_fifTitleTextSize, ScreenUtils.dp2px(context, 9));
            mTitleTextColorID = ta.getResourceId(R.styleable.FifthGearView_fifTitleTextColor, 0);
            //若有设置则取设置的值默认字体大小为10
            mTextSize = (int) ta.getDimension(R.styleable.FifthGearView_fifValueTextSize, ScreenUtils.dp2px(context, 10));
            mTextColorID = ta.getResourceId(R.styleable.FifthGearView_fifValueTextColor, 0);
            mLineColorID = ta.getResourceId(R.styleable.FifthGearView_fifLineColor, 0);
            mItemBgColorID = ta.getResourceId(R.styleable.FifthGearView_fifItemBgColor, 0);

            ta.recycle();//回收array使用完之后需要回收
        }
        updateSkin();
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a listener set, every event is consumed. Returning true for ACTION_DOWN is what
        // makes the matching ACTION_UP arrive here. Without a listener, the event goes to the
        // standard View handling.
        boolean isCallTouch = true;
        if (clickListener != null) {
            // Only press and release are handled. The row is taken from where the finger went
            // down, not where it lifted, and moves are ignored.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    //取到手指按下的时候的y坐标
                    yLower = event.getY();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    float pro = yLower / mViewHeight;
                    // Maps the press y to a row. For a 200px view with 10 rows, y = 45 gives
                    // 45/200 = 0.225, times 10 = 2.25, rounded up to 3, so index 2 is passed. A
                    // press at exactly y = 0, or on the title row, gives a negative index. The row
                    // count is whatever the last onDraw set, plus one for a title row, which is
                    // then subtracted.
                    int shownRows = hasTitle ? rowsCount + 1 : rowsCount;
                    int index = (int) Math.ceil(pro / ((float) 1 / (float) shownRows));
                    if (hasTitle) {
                        index--;
                    }
                    clickListener.onItemClick(this, index - 1, mRowDataList);
                    break;
                }
            }
            isCallTouch = true;
        } else {
            isCallTouch = super.onTouchEvent(event);
        }
        return isCallTouch;
    }

    /**
     * 填充基本的数据
     */
    private void initData() {
        mRowDataList = new ArrayList<>();
        for (int i = 0; i < rowsCount; i++) {
            //初始化RowItemData
            RowItemData rowItemData = new RowItemData();
            ArrayList<ItemData> dataList = new ArrayList<>();
            for (int j = 0; j < columnCount; j++) {
                //初始化分别添加ItemData对象
                ItemData data = new ItemData();
                data.setContent("--");
                data.setTextColor(mTextColor);
                dataList.add(data);
            }
            //添加到RowItemData集合中
            rowItemData.setItemDataList(dataList);
            rowItemData.setBitmap(null);
            mRowDataList.add(rowItemData);
        }
    }

    /**
     * 数据为空的时候显示
     *
     * @param rows
     * @param pos
     * @param mResColumns
     */
    public void showEmptyView(int rows, int pos, int mResColumns) {
        if (mRowDataList == null) {
            mRowDataList = new ArrayList<>();
        } else {
            mRowDataList.clear();
        }
        if (pos > 0) {
            mShowDivLineIndex = pos;
        } else {
            mShowDivLineIndex = rows / 2;
        }
        for (int i = 0; i < rows; i++) {
            RowItemData rowItemData = new RowItemData();
            ArrayList<ItemData> dataList = new ArrayList<>();
            for (int j = 0; j < mResColumns; j++) {
                ItemData itemData = new ItemData();
                itemData.setContent("--");
                itemData.setTextColor(mTextColor);
                dataList.add(itemData);
            }
            rowItemData.setItemDataList(dataList);
            rowItemData.setBitmap(null);
            mRowDataList.add(rowItemData);
        }
    }

    /**
     * 显示买卖档位的空数据
     *
     * @param isFiveView    是否为五档
     * @param isBottomStyle 是否底部样式
     * @param isSellView    是否卖盘
     */
    public void showEmptyView(boolean isFiveView, boolean isBottomStyle, boolean isSellView) {
        // Layout table: five-level bottom style gives 5 rows and no divider; five-level side style
        // gives 10 rows with the divider at 5; ten-level bottom gives 10 rows and no divider;
        // ten-level side gives 22 rows with the divider at 11. Bottom style uses 4 columns, side
        // style 3.
        int rows = isFiveView ? (isBottomStyle ? 5 : 10) : (isBottomStyle ? 10 : 22);
        int pos = isFiveView ? (isBottomStyle ? 0 : 5) : (isBottomStyle ? 0 : 11);
        int resColumns = isBottomStyle ? 4 : 3;
        if (mRowDataList == null) {
            mRowDataList = new ArrayList<>();
        } else {
            mRowDataList.clear();
        }
        if (pos > 0) {
            mShowDivLineIndex = pos;
        } else {
            mShowDivLineIndex = -1;
        }
        for (int i = 0; i < rows; i++) {
            RowItemData rowItemData = new RowItemData();
            ArrayList<ItemData> dataList = new ArrayList<>();
            for (int j = 0; j < resColumns; j++) {
                ItemData itemData = new ItemData();
                // Bottom style shows a single side, with labels numbered 1 to rows. For ten-level
                // views the last row becomes the highlighted total row instead.
                if (isBottomStyle && j == 0) {
                    if (i == rows - 1 && !isFiveView) {
                        itemData.setContent(isSellView ? "总卖" : "总买");
                        rowItemData.setNeedBgColor(true);
                    } else {
                        itemData.setContent((isSellView ? "卖" : "买") + String.valueOf(i + 1));
                    }
                    itemData.setTextColor(mTextColor);
                    dataList.add(itemData);
                } else if (!isBottomStyle && j == 0) {
                    if (i == 0 && !isFiveView) {
                        itemData.setContent("总卖");
                        rowItemData.setNeedBgColor(true);
                    } else if (i == rows - 1 && !isFiveView) {
                        itemData.setContent("总买");
                        rowItemData.setNeedBgColor(true);
                    } else {
                        if (i < rows / 2) {
                            itemData.setContent("卖" + String.valueOf(rows / 2 - i));
                        } else {
                            itemData.setContent("买" + String.valueOf(Math.abs(rows / 2 - i - 1)));
                        }
                    }
                    itemData.setTextColor(mTextColor);
                    dataList.add(itemData);
                } else {
                    itemData.setContent("--");
                    itemData.setTextColor(mTextColor);
                    dataList.add(itemData);
                }
            }
            rowItemData.setItemDataList(dataList);
            rowItemData.setBitmap(null);
            mRowDataList.add(rowItemData);
        }
    }

    /**
     * 初始化画笔,设置抗锯齿、颜色、填充样式、文字居中类型
     *
     * @param paint 画笔
     */
    private void initPaint(Paint paint) {
        // Center alignment means each draw method passes the text's horizontal center as x, so
        // left or right alignment is done by adding or subtracting half the measured width.
        paint.setAntiAlias(true); //抗锯齿
        paint.setColor(Color.BLACK); //设置颜色
        paint.setStyle(Paint.Style.FILL); //填充样式(空心矩形或者实心矩形)
        paint.setTextAlign(Paint.Align.CENTER); //文字居中
        // setFlags replaces the whole flag set, leaving only anti-aliasing.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void updateSkin() {
        SkinCompatResources mSkinCompatResources = SkinCompatResources.getInstance();
        if (SkinCompatHelper.checkResourceId(mTextColorID) != 0) {
            mTextColor = mSkinCompatResources.getColor(mTextColorID);
        } else {
            mTextColor = mSkinCompatResources.getColor(R.color.tk_hq_main_tv_color);
        }

        if (SkinCompatHelper.checkResourceId(mTitleTextColorID) != 0) {
            mTitleTextColor = mSkinCompatResources.getColor(mTitleTextColorID);
        } else {
            mTitleTextColor = mSkinCompatResources.getColor(R.color.tk_hq_main_tv_color);
        }

        if (SkinCompatHelper.checkResourceId(mLineColorID) != 0) {
            mLineColor = mSkinCompatResources.getColor(mLineColorID);
        } else {
            mLineColor = mSkinCompatResources.getColor(R.color.tk_hq_divide_line);
        }

        if (SkinCompatHelper.checkResourceId(mItemBgColorID) != 0) {
            mItemBgColor = mSkinCompatResources.getColor(mItemBgColorID);
        } else {
            mItemBgColor = mSkinCompatResources.getColor(R.color.tk_hq_no_color);
        }

        postInvalidate();
    }

    @Override
    public View getView() {
        return null;
    }

    /**
     * 刷新界面
     */
    public void notifyDateSetChanged() {
        postInvalidate(rectF.left, rectF.top, rectF.right, rectF.bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width and height are cached only here, so draws before the first measure divide a zero
        // size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        paddingRight = getPaddingRight();
        paddingLeft = getPaddingLeft();
        //获取整个视图测量之后的宽
        mViewWidth = getMeasuredWidth();
        //获取整个视图测量之后的高
        mViewHeight = getMeasuredHeight();

        rectF.set(0, 0, mViewWidth, mViewHeight);
    }

    /**
     * 标记时候使用买卖分析界面的五档和十档
     *
     * @param tag
     */
    public void setIsSellView(boolean tag) {
        isSellView = tag;
    }

    /**
     * 对于十档行情，标记为二级
     *
     * @param isLevel2Show
     */
    public void setIsLevel2Show(boolean isLevel2Show) {
        this.isLevel2Show = isLevel2Show;
    }

    /**
     * 设置标题头的数据
     *
     * @param titleItemData
     */
    public void setTitleData(TitleItemData titleItemData) {
        this.mTitleData = titleItemData;
    }

    /**
     * 设置一个集合做显示
     *
     * @param mRowDataList
     */
    public void setRowData(List<RowItemData> mRowDataList) {
        this.mRowDataList = mRowDataList;
    }

    /**
     * 单个RowData去填数据
     *
     * @param itemData
     */
    public void addRowData(RowItemData itemData) {
        mRowDataList.add(itemData);
    }

    public void addRowData(int index, RowItemData itemData) {
        mRowDataList.add(index, itemData);
    }

    /**
     * 清除数据
     */
    public void cleanData() {
        if (mRowDataList.size() > 0) {
            mRowDataList.clear();
        }
    }

    /**
     * 设置文字默认的大小
     *
     * @param textSize 文字大小
     */
    public void setTextSize(int textSize) {
        this.mTextSize = textSize;

    }


    /**
     * 设置标题文字的大小
     *
     * @param titleTextSize 文字大小
     */
    public void setTitleTextSize(int titleTextSize) {
        this.mTitleTextSize = titleTextSize;

    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The saved count lets the final restoreToCount drop any canvas state changed during
        // drawing.
        int count = canvas.save();

        // In MX mode a short list is padded with four-cell "--" rows up to 5, or 10 for level-2
        // views. For example, 3 rows become 5 by adding 2. The rows go into the list itself, so
        // the padding persists.
        if (drawType == FIFTH_DRAW_TYPE_LOW_MX && (mRowDataList != null)) {
            int maxCount = 5;
            if (isLevel2Show) {
                maxCount = 10;
            }
            if (mRowDataList.size() < maxCount) {
                int num = maxCount - mRowDataList.size();
                for (int i = 0; i < num; i++) {
                    RowItemData rowItemData = new RowItemData();
                    ArrayList<ItemData> dataList = new ArrayList<>();
                    for (int j = 0; j < 4; j++) {
                        ItemData data = new ItemData();
                        data.setContent("--");
                        dataList.add(data);
                    }
                    rowItemData.setItemDataList(dataList);
                    mRowDataList.add(rowItemData);
                }
            }
        }

        if (drawType == FIFTH_DRAW_TYPE_LOW_WD) {//为null的时候如何显示
            // In WD mode an empty list is filled with placeholders. QuotationConfigUtils.lowerPart
            // picks bottom style, and a non-level-2 view gets the five-level table.
            if (mRowDataList == null || mRowDataList.size() == 0) {
                showEmptyView(isLevel2Show ? false : true, QuotationConfigUtils.lowerPart, isSellView);
            }
        }
        if (mRowDataList != null || mTitleData != null) {

            if (mTitleData == null) {
                // rowsCountReal of -1 draws the whole list; otherwise exactly that many rows are
                // requested from the list.
                if (rowsCountReal == -1) {
                    rowsCount = mRowDataList.size();
                } else {
                    rowsCount = rowsCountReal;
                }
                if (rowsCount != 0) {
                    if (isDrawLow) {
                        // The seven-unit grid: a 700px wide view gives 100px units, and
                        // drawLowColumnData places its columns in multiples of that.
                        int itemHeight = mViewHeight / rowsCount;//每行占用的高度
                        int itemWidth = mViewWidth / 7;//每列占用的宽度
                        drawLowColumnData(itemHeight, itemWidth, rowsCount, drawType, canvas);
                    } else {
                        int itemHeight = mViewHeight / rowsCount;//每行占用的高度
                        int itemWidth = mViewWidth / columnCount;//每列占用的宽度
                        drawColumnData(itemHeight, itemWidth, rowsCount, canvas);
                    }
                }
            } else {
                if (mRowDataList != null) {
                    if (rowsCountReal == -1) {
                        rowsCount = mRowDataList.size();
                    } else {
                        rowsCount = rowsCountReal;
                    }
                    if (rowsCount != 0) {
                        // The title takes one row slot. Ten rows in a 220px view give 220 / 11 =
                        // 20px per slot, with the title in the first 20px.
                        int itemHeight = mViewHeight / (rowsCount + 1);//每行占用的高度
                        int itemWidth = mViewWidth / columnCount;//每列占用的宽度

                        drawTitleData(itemHeight, itemWidth, canvas);
                        drawColumnData(itemHeight, itemWidth, rowsCount, canvas);
                    }
                }
            }
        }
        canvas.clipRect(rectF);
        canvas.restoreToCount(count);
    }

    /**
     * 画标题的方法
     *
     * @param itemHeight
     * @param itemWidth
     * @param canvas
     */
    private void drawTitleData(int itemHeight, int itemWidth, Canvas canvas) {
        String content;
        for (int j = 0; j < columnCount; j++) {//根据列数循环
            content = mTitleData.getTitleDataList().get(j);//获取数据
            mTitlePaint.setTextSize(mTitleTextSize);
            mTitlePaint.setColor(mTitleTextColor);

            Paint.FontMetrics fontMetrics = mTitlePaint.getFontMetrics();
            float fontTotalHeight = (fontMetrics.descent - fontMetrics.ascent);
            float textWidth = mTitlePaint.measureText(content);
            // Converts a vertical center into a baseline. With ascent -16 and descent 4 the text
            // is 20 tall, offY is 6, and a 30px row gives a baseline at 15 + 6 = 21.
            float offY = fontTotalHeight / 2 - fontMetrics.descent;
            float newY = itemHeight / 2 + offY;
            float offX = itemWidth / 2;
            if (j == 0) {
                startY = newY; //根据基线找出指定行的y坐标
                startX = (itemWidth * j + offX); //根据基线找出指定列的x坐标
                canvas.drawText(content, startX, startY, mTitlePaint);
            } else if (j == 1) {
                startY = newY;
                startX = (itemWidth * j + offX);
                canvas.drawText(content, startX, startY, mTitlePaint);
            } else if (j == 2) {
                startY = newY;
                startX = (itemWidth * j + offX);
                canvas.drawText(content, startX, startY, mTitlePaint);
            }
        }
        //画一条下划线(第一个坐标代表X0,第2个代表Y0,第3个代表X1,第4个代表Y1)
        mDivLinePaint.setColor(mLineColor);
        mDivLinePaint.setStrokeWidth(dp2Px(0.5f));

        // The divider sits at the bottom of the title slot, where row 0 starts.
        canvas.drawLine(0, itemHeight, mViewWidth, itemHeight, mDivLinePaint);
        hasTitle = true;
    }

    /**
     * 根据参数，填充画布的数据, 需要判断内容的长度是否越界
     *
     * @param itemHeight 行高度
     * @param itemWidth  列宽度
     * @param rowCount   行数
     * @param canvas     画布
     */
    private void drawColumnData(int itemHeight, int itemWidth, int rowCount, Canvas canvas) {
        String content;
        int row = 0;
        // Any exception, such as a missing row or a row shorter than columnCount, ends drawing
        // silently. Rows already painted stay on screen.
        try {
            for (int i = 0; i < rowCount; i++) {
                RowItemData rowItemData = mRowDataList.get(i);//根据行数循环
                if (rowItemData.isNeedBgColor()) {
                    // The highlight spans three column widths and moves down one slot when a title
                    // is shown.
                    Rect r1 = new Rect(0, itemHeight * (hasTitle ? i + 1 : i), itemWidth * 3, itemHeight * (hasTitle ? i + 2 : i + 1));
                    mBgRectPaint.setColor(mItemBgColor);
                    canvas.drawRect(r1, mBgRectPaint);
                }
                for (int j = 0; j < columnCount; j++) {//根据列数循环
                    ItemData itemData = rowItemData.getItemDataList().get(j);//获取数据
                    // Only column 1 uses the item's own color; the others use the view text color.
                    if (j == 1) {
                        mTextPaint.setColor(itemData.getTextColor());//这只字体颜色
                    } else {
                        mTextPaint.setColor(mTextColor);//这只字体颜色
                    }

                    mTextPaint.setStrokeWidth(1); //设置画笔的宽度

                    content = itemData.getContent();//获取数据

                    //设置文字大小
                    mTextPaint.setTextSize(mTextSize);

                    Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
                    float textWidth = mTextPaint.measureText(content);
                    // Shrinks the size in 3px steps until the text fits within a third of the view
                    // width minus 4. A 300px view allows 96px. The font metrics were read before
                    // shrinking, so the vertical position still follows the full size.
                    int newTextSize = mTextSize;
                    while (textWidth > (mViewWidth / 3 - 4)) {
                        newTextSize = newTextSize - 3;
                        mTextPaint.setTextSize(newTextSize);
                        textWidth = mTextPaint.measureText(content);
                    }

                    float offXO = textWidth / 2;
                    float offY = (fontMetrics.descent - fontMetrics.ascent) / 2;
                    float newYO = itemHeight / 2f - fontMetrics.descent + offY; //Y减上去font的descent是baseline的位置，在加上(fontMetrics.descent - fontMetrics.ascent)/2是y的位置

                    if (hasTitle) {
                        row = i + 1;
                    } else {
                        row = i;
                    }
                    if (j == 0) {
                        startY = newYO + itemHeight * row;
                        // With centered text, x = paddingLeft + half width puts the left edge at
                        // paddingLeft; the extra 3dp is drawn on top of that.
                        startX = paddingLeft + offXO;
                        float padding = ScreenUtil.dpToPx(getContext(), 3);
                        canvas.drawText(content, startX + padding, startY, mTextPaint);
                    } else if (j == 1) {
                        startY = newYO + itemHeight * row;
                        startX = (itemWidth * j + (float) itemWidth / 2);
                        canvas.drawText(content, startX, startY, mTextPaint);
                    } else if (j == 2) {
                        String tagStr = rowItemData.getTagStr();
                        if (tagStr != null) {
                            // The tag is placed against the right edge. The content then moves
                            // left of it and uses the view's text color.
                            float tagWidth = mTextPaint.measureText(tagStr);
                            startX = (mViewWidth - tagWidth / 2 - paddingRight);
                            startY = newYO + itemHeight * row;
                            mTextPaint.setColor(rowItemData.getTagColor());//这只字体颜色
                            canvas.drawText(tagStr, startX, startY, mTextPaint);
                            // Moves the content left by half the tag width, half the content width
                            // and 5dp, so its right edge sits 5dp left of the tag's left edge.
                            startX -= tagWidth / 2 + offXO + dp2Px(5f);
                            mTextPaint.setColor(mTextColor);//这只字体颜色
                        } else {
                            // Right-aligns the content: its center is half its width in from the
                            // right padding.
                            startX = (mViewWidth - offXO - paddingRight);
                            startY = newYO + itemHeight * row;
                        }
                        canvas.drawText(content, startX, startY, mTextPaint);
                    }
                }

                // The divider is drawn at the top edge of row i after that row's text. With index
                // 5, no title and 20px rows, it lies at y = 100, between rows 4 and 5.
                if (mShowDivLineIndex == i) {
                    mDivLinePaint.setColor(mLineColor);
                    mDivLinePaint.setStrokeWidth(dp2Px(0.5f));
                    canvas.drawLine(0, itemHeight * row, mViewWidth, itemHeight * row, mDivLinePaint);
                }
            }
        } catch (Exception e) {
            // 数据不完整时停止绘制
        }
    }

    /**
     * 根据参数，填充画布的数据, 需要判断内容的长度是否越界
     *
     * @param itemHeight 行高度
     * @param itemWidth  列宽度
     * @param rowCount   行数
     * @param type       绘制类型 FIFTH_DRAW_TYPE_LOW_MX 或 FIFTH_DRAW_TYPE_LOW_WD
     * @param canvas     画布
     */
    private void drawLowColumnData(int itemHeight, int itemWidth, int rowCount, int type, Canvas canvas) {
        String content;
        int row = 0;
        for (int i = 0; i < rowCount; i++) {
            RowItemData rowItemData = mRowDataList.get(i);//根据行数循环
            if (rowItemData.isNeedBgColor()) {
                // The highlight covers the full width and is placed by i, without the title shift.
                Rect r1 = new Rect(0, itemHeight * i, mViewWidth, itemHeight * (i + 1));
                mBgRectPaint.setColor(mItemBgColor);
                canvas.drawRect(r1, mBgRectPaint);
            }
            for (int j = 0; j < columnCount; j++) {//根据列数循环
                ItemData itemData = rowItemData.getItemDataList().get(j);//获取数据

                // A "--" cell always uses the view text color, even in column 1.
                if ("--".equals(itemData.getContent())) {
                    mTextPaint.setColor(mTextColor);//字体颜色
                } else {
                    if (j == 1) {
                        mTextPaint.setColor(itemData.getTextColor());//字体颜色
                    } else {
                        mTextPaint.setColor(mTextColor);//字体颜色
                    }
                }

                mTextPaint.setStrokeWidth(1); //设置画笔的宽度

                content = itemData.getContent();//获取数据

                //设置文字大小
                mTextPaint.setTextSize(mTextSize);

                Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();

                float textWidth = 0;
                // Empty text skips measuring and keeps width 0. Other text shrinks in 2px steps to
                // fit two units minus 4; a 700px view allows 100 * 2 - 4 = 196px.
                if (!TextUtils.isEmpty(content)) {
                    textWidth = mTextPaint.measureText(content);

                    int newTextSize = mTextSize;
                    while (textWidth > (mViewWidth / 7 * 2 - 4)) { // 宽度改成7列，前两列合并，其余各占1列
                        newTextSize = newTextSize - 2;
                        mTextPaint.setTextSize(newTextSize);
                        textWidth = mTextPaint.measureText(content);
                    }
                }
                float offXO = textWidth / 2;
                float offY = (fontMetrics.descent - fontMetrics.ascent) / 2;
                float newYO = itemHeight / 2 - fontMetrics.descent + offY; //Y减上去font的descent是baseline的位置，在加上(fontMetrics.descent - fontMetrics.ascent)/2是y的位置

                if (hasTitle) {
                    row = i + 1;
                } else {
                    row = i;
                }
                if (j == 0) {
                    startY = newYO + itemHeight * row;
                    startX = paddingLeft + offXO;
                    canvas.drawText(content, startX, startY, mTextPaint);
                } else if (j == 1) {
                    startY = newYO + itemHeight * row;
                    // MX puts the value's center at 2 2/3 units; WD puts it at 1 2/3 units plus
                    // 20px. With 100px units that gives about 266.7 and 186.7.
                    if (type == 0) {
                        startX = (itemWidth * 2 + (float) itemWidth / 3 * 2);
                    } else if (type == 1) {
                        startX = ((float) itemWidth / 3 * 2 + itemWidth + 20);
                    }
                    canvas.drawText(content, startX, startY, mTextPaint);

                    // A failing lookup leaves 0, which draws no icon. 1 draws the up icon and -1
                    // the down icon.
                    int iconDeirection = 0;
                    try {
                        iconDeirection = mRowDataList.get(i).getIconDeirection();
                    } catch (Exception e) {

                    }
                    if (iconDeirection == 1) {
                        // Because the text is centered at startX, adding the full text width puts
                        // the icon half a text width past the text's right end, less 5px.
                        canvas.drawBitmap(mIconUp, startX + mTextPaint.measureText(content) - 5f, itemHeight * row + (newYO / 2) - 2f, mTextPaint);
                    } else if (iconDeirection == -1) {
                        canvas.drawBitmap(mIconDown, startX + mTextPaint.measureText(content) - 5f, itemHeight * row + (newYO / 2) - 2f, mTextPaint);
                    }
                } else if (j == 2) {
                    mTextPaint.setColor(itemData.getTextColor());//这只字体颜色
                    // Here startY is the row's top edge, not a text baseline.
                    startY = itemHeight * row;
                    startX = (itemWidth * 2 + (float) itemWidth / 3 * 2 + 20);
                    // The bar fills the middle fifth of the row: a 50px row has paddingTop 10, so
                    // the bar runs from 20 to 30 below the row top.
                    int paddingTop = itemHeight / 5;
                    // The bar is 2.2 units times the percentage. With 100px units, 0.5 gives
                    // 110px, while 0.005 gives 1.1px and is raised to 2. A zero or NaN percentage
                    // gives width 0 and no bar.
                    float width = (float) (2.2f * itemWidth * itemData.getPercentage());
                    if (!Double.isNaN(itemData.getPercentage()) && !Double.isNaN(width)) {
                        if (itemData.getPercentage() == 0) {
                            width = 0;
                        } else if (width > 2) { // 如果计算宽度小于2，直接设置宽度为2
                            width = width;
                        } else {
                            width = 2;
                        }
                    } else {
                        width = 0;
                    }
                    if (width > 0) {
                        // The float drawRoundRect overload needs API 21, so older devices get
                        // square corners.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            canvas.drawRoundRect(startX, startY + (2 * paddingTop), startX + width, startY + itemHeight - (2 * paddingTop), 5f, 5f, mTextPaint);
                        } else {
                            canvas.drawRect(startX, startY + (2 * paddingTop), startX + width, startY + itemHeight - (2 * paddingTop), mTextPaint);
                        }
                    }
                } else if (j == 3) {
                    String tagStr = mRowDataList.get(i).getTagStr();
                    if (!TextUtils.isEmpty(tagStr)) {
                        // With centered text, this x puts the tag's center one full tag width in
                        // from the right padding.
                        startX = (mViewWidth - mTextPaint.measureText(tagStr) - paddingRight);
                        startY = newYO + itemHeight * row;
                        mTextPaint.setColor(mRowDataList.get(i).getTagColor());
                        canvas.drawText(tagStr, startX, startY, mTextPaint);
                        // The content is then moved left by half its own width plus 5dp.
                        startX -= offXO + dp2Px(5f);
                        mTextPaint.setColor(mTextColor);//这只字体颜色
                    } else {
                        // A tag color of -1, which is also what a failed lookup leaves, falls back
                        // to the view text color.
                        int color = -1;
                        try {
                            color = mRowDataList.get(i).getTagColor();
                        } catch (Exception e) {

                        }
                        startX = (mViewWidth - offXO - paddingRight);
                        startY = newYO + itemHeight * row;
                        mTextPaint.setColor(color == -1 ? mTextColor : color);
                    }
                    canvas.drawText(content, startX, startY, mTextPaint);
                }
            }
            // Same divider rule as drawColumnData: a line at the top edge of row i.
            if (mShowDivLineIndex == i) {
                mDivLinePaint.setColor(mLineColor);
                mDivLinePaint.setStrokeWidth(dp2Px(0.5f));
                canvas.drawLine(0, itemHeight * row, mViewWidth, itemHeight * row, mDivLinePaint);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the icons freed in onDetachedFromWindow, so a view that is detached and
        // reattached can draw arrows again.
        if (mIconUp == null) {
            mIconUp = BitmapFactory.decodeResource(getResources(), R.drawable.tk_hq_detailed_five_up);
        }
        if (mIconDown == null) {
            mIconDown = BitmapFactory.decodeResource(getResources(), R.drawable.tk_hq_detailed_five_down);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Icons are freed on detach and set to null. They are decoded again on attach.
        if (mIconUp != null && !mIconUp.isRecycled()) {
            mIconUp.recycle();
            mIconUp = null;
        }

        if (mIconDown != null && !mIconDown.isRecycled()) {
            mIconDown.recycle();
            mIconDown = null;
        }
    }

    /**
     * The int cast drops the fractional part of the px value.
     */
    private int dp2Px(float dpValue) {
        return (int) ScreenUtil.dpToPx(getContext(), dpValue);
    }

    /**
     * pos is the row index in data; it can be negative for a press on the title row or at the very
     * top, and data is the view's live list.
     */
    public interface GearViewOnItemClickListener<T> {
        void onItemClick(View v, int pos, List<T> data);
    }

    public GearViewOnItemClickListener getItemClickListener() {
        return clickListener;
    }

    /**
     * Receives every tap from onTouchEvent once set. Passing null returns touch handling to the
     * standard View.
     */
    public void setItemClickListener(GearViewOnItemClickListener<RowItemData> clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 设置view的列
     *
     * @param columnCount
     */
    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    /**
     * 设置view的行
     *
     * @param rowsCount
     */
    public void setRowsCount(int rowsCount) {
        this.rowsCount = rowsCount;
    }

    /**
     * Ignored while a title is set, because the title layout always uses drawColumnData.
     */
    public void setDrawLow(boolean low) {
        isDrawLow = low;
    }

    public int getDrawType() {
        return drawType;
    }

    /**
     * Takes FIFTH_DRAW_TYPE_LOW_MX or FIFTH_DRAW_TYPE_LOW_WD. It also picks column 1's position in
     * the seven-unit layout.
     */
    public void setDrawType(int drawType) {
        this.drawType = drawType;
    }

    public int getDataSize() {
        return mRowDataList.size();
    }

    public int getRowsCountReal() {
        return rowsCountReal;
    }

    /**
     * Pass -1 to go back to drawing the whole list.
     */
    public void setRowsCountReal(int rowsCountReal) {
        this.rowsCountReal = rowsCountReal;
    }

    @Override
    public void setSkinning(Resources.Theme theme) {

    }


}
