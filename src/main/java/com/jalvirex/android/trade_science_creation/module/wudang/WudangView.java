/*
 * Custom View that draws a column of rows, each with a title on the left, a price coloured against
 * a reference value, and a right-aligned amount, with an optional divider line. Callers replace
 * the rows with setDataList and set the reference with setContrastData, then call
 * notifyDateSetChanged, because none of the setters redraws by itself. onLayout caches the size
 * that onDraw and onTouchEvent share to split the height into equal rows. A touch down maps its y
 * position to a row and passes that row to the registered listener, and release puts back the ten
 * empty placeholder rows.
 */
package com.jalvirex.android.trade_science_creation.module.wudang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_base.util.Log4Trade;

import java.util.ArrayList;
import java.util.List;

/**
 * 五档行情类
 *
 */

public class WudangView extends View {
    private Context mContext;
    private Paint mAmountPaint;
    private Paint mTitlePaint;
    private Paint mDivLinePaint;
    private Paint mPricePaint;
    private Paint mRectPaint;

    private float mTextSize;
    private int mHintTextColor;
    /**
     * Cached in onLayout; onDraw and onTouchEvent read these instead of querying the view size
     * again.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Row index whose top edge gets the divider; 5 places it between the fifth row and the sixth,
     * and any value above 0 also reserves 1dp of height in onDraw.
     */
    private int mDivLineIndex = 5;
    private int mUpColor = Color.parseColor("#de4c39");
    private int mDownColor = Color.parseColor("#46a32d");

    /**
     * Reference price for colouring; it stays 0 until setContrastData is called.
     */
    private double mContrastData;
    private List<WudangData> mDataList;
    private WudangClickListener mListener;
    /**
     * Set on every touch down, even when the computed row is out of range; the range is only
     * checked before the listener call.
     */
    private int mSelectIndex = -1;

    public WudangView(Context context) {
        this(context, null);
    }

    public WudangView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        // initData must run first, since the paint setup below reads mTextSize.
        initData();
        mAmountPaint = new Paint();
        mTitlePaint = new Paint();
        mDivLinePaint = new Paint();
        mPricePaint = new Paint();
        mRectPaint = new Paint();

        initAmountPaint(mAmountPaint);
        initTitlePaint(mTitlePaint);
        initDivLinePaint(mDivLinePaint);
        initPricePaint(mPricePaint);
        initRectPaint(mRectPaint);
    }

    private void initData() {
        mTextSize = dp2px(12);
        mHintTextColor = Color.parseColor("#999999");
        createEmptyData();
    }

    /**
     * Placeholder rows with null price and amount, so onDraw shows "--" before real data arrives.
     * For i from 0 to 4 the sell label number is 5 - i (i = 1 gives 4); for i from 5 to 9 the buy
     * label number is i - 4 (i = 7 gives 3).
     */
    private void createEmptyData() {
        ArrayList<WudangData> dataList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            WudangData data;
            if (i < 5) {
                data = new WudangData("卖" + (5 - i), null, null);
            } else {
                data = new WudangData("买" + (i - 4), null, null);
            }
            dataList.add(data);
        }
        mDataList = dataList;
    }

    private void initDivLinePaint(Paint divLinePaint) {
        divLinePaint.setAntiAlias(true);
        divLinePaint.setColor(Color.parseColor("#f1f1f1"));
    }

    private void initTitlePaint(Paint titlePaint) {
        titlePaint.setAntiAlias(true);
        titlePaint.setColor(Color.BLACK);
        titlePaint.setTextSize(mTextSize);
    }

    private void initAmountPaint(Paint contentPaint) {
        contentPaint.setAntiAlias(true);
        contentPaint.setColor(Color.BLACK);
        contentPaint.setTextSize(mTextSize);
        // Right alignment makes the x passed to drawText the right edge of the amount text.
        contentPaint.setTextAlign(Paint.Align.RIGHT);
    }

    private void initPricePaint(Paint pricePaint) {
        pricePaint.setAntiAlias(true);
        pricePaint.setColor(Color.BLACK);
        pricePaint.setTextSize(mTextSize);
    }

    private void initRectPaint(Paint rectPaint) {
        rectPaint.setColor(Color.parseColor("#666666"));
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(dp2px(1));
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        mWidth = getWidth();
        mHeight = getHeight();
        super.onLayout(changed, left, top, right, bottom);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log4Trade.d("wudang_start");
        if (mDataList != null && mDataList.size() > 0) {
            final float titleStartDrawX = getPaddingLeft() + dp2px(1);
            // The price column starts 12dp past the measured width of the first row's title only.
            final float priceStartDrawX = mTitlePaint.measureText(mDataList.get(0).getTitle()) + dp2px(12);
            final float amountStartDrawX = mWidth - getPaddingRight() - dp2px(1);
            int totleHeight = mHeight;
            // Takes 1dp off the total so there is room for the divider line.
            if (mDivLineIndex > 0) {
                totleHeight -= dp2px(1);
            }
            // Integer division drops the remainder; a height of 303px with 1dp = 3px gives 300 /
            // 10 = 30px per row.
            final int singleHeight = totleHeight / mDataList.size();
            // Approximate centred baseline: for 60px rows and 24px text, 30 + 12 = 42px below each
            // row's top.
            final int textStartDrawY = (int) (singleHeight / 2 + mTextSize / 2);

            for (int i = 0; i < mDataList.size(); i++) {
                WudangData data = mDataList.get(i);
                //draw title
                canvas.drawText(data.getTitle(), titleStartDrawX, singleHeight * i + textStartDrawY, mTitlePaint);

                //draw price
                int priceColor = mHintTextColor;
                double stockPrice = computePrice(data.getPrice());
                // A price of 0 (empty or unparsable) or one equal to the reference stays grey;
                // with a reference of 10.00, "10.05" takes mUpColor and "9.98" takes mDownColor.
                if (stockPrice == 0 || stockPrice == mContrastData) {
                    priceColor = mHintTextColor;
                } else if (stockPrice > mContrastData) {
                    priceColor = mUpColor;
                } else if (stockPrice < mContrastData) {
                    priceColor = mDownColor;
                }
                String priceText = data.getPrice();
                // Only null, empty or exactly "0" become "--"; a value such as "0.00" is still
                // drawn as text, though computePrice makes it grey.
                if (data.getPrice() == null || "".equals(data.getPrice()) || "0".equals(priceText)) {
                    priceText = "--";
                }
                mPricePaint.setColor(priceColor);
                canvas.drawText(priceText, priceStartDrawX, singleHeight * i + textStartDrawY, mPricePaint);

                //draw amount
                String amountText = data.getAmount();
                // An empty amount is drawn as "--" in the hint colour, and any other amount in
                // black.
                if (TextUtils.isEmpty(amountText)) {
                    amountText = "--";
                    mAmountPaint.setColor(mHintTextColor);
                } else {
                    mAmountPaint.setColor(Color.BLACK);
                }
                canvas.drawText(amountText, amountStartDrawX, singleHeight * i + textStartDrawY, mAmountPaint);

                //draw div line
                if (mDivLineIndex == i) {
                    // The line sits 1dp below the top of row i, spanning from the title start to
                    // the amount's right edge.
                    float divLineY = singleHeight * i + dp2px(1);
                    canvas.drawLine(titleStartDrawX, divLineY, amountStartDrawX, divLineY, mDivLinePaint);
                }
            }
        }
        Log4Trade.d("wudang_finish");
    }

    /**
     * Returns 0 for null or empty text and for any text whose parse throws; the exception is
     * printed and not rethrown.
     */
    private double computePrice(String price) {
        double stockPrice = 0;
        if (!TextUtils.isEmpty(price)) {
            try {
                stockPrice = DataFormatUtil.formatStringToDouble(price);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return stockPrice;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consume = false;
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                float y = event.getY();
                // Integer row height from the full view height: 300px and 10 rows give 30px, so y
                // = 95 selects row 3.
                mSelectIndex = (int) (y / (mHeight / mDataList.size()));
                //check listener and index range
                if (mListener != null && mSelectIndex >= 0 && mSelectIndex < mDataList.size()) {
                    mListener.onClickWudang(mDataList.get(mSelectIndex), mSelectIndex);
                }
                // Consuming the down event lets this view receive the rest of the gesture, which
                // then goes to the default handling.
                consume = true;
                break;
            default:
                consume = super.onTouchEvent(event);
                break;
        }

        return consume;
    }

    public void setOnWudangClickListener(WudangClickListener listener) {
        this.mListener = listener;
    }

    /**
     * The list reference is stored as given and shown on the next redraw; a null or empty list
     * makes onDraw draw nothing.
     */
    public void setDataList(List<WudangData> dataList) {
        this.mDataList = dataList;
    }

    /**
     * Only invalidates; onDraw reads whatever list and reference value are current at that time.
     */
    public void notifyDateSetChanged() {
        invalidate();
    }

    public void setContrastData(double contrastData) {
        this.mContrastData = contrastData;
    }

    public void setDivLineIndex(int index) {
        mDivLineIndex = index;
    }

    /**
     * Restores the ten placeholder rows and redraws; the listener, reference value and divider
     * index are kept.
     */
    public void release() {
        createEmptyData();
        invalidate();
    }

    private float dp2px(float dp) {
        return ScreenUtil.dpToPx(mContext, dp);
    }

    /**
     * Mutable row holder; price and amount may be null and are drawn as "--" in that case.
     */
    public static class WudangData {
        private String title;
        private String price;
        private String amount;

        public WudangData(String title, String price, String amount) {
            this.title = title;
            this.price = price;
            this.amount = amount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }

    public interface WudangClickListener {
        /**
         * Called on touch down with the tapped row and its index in the current list.
         */
        void onClickWudang(WudangData data, int position);
    }
}
