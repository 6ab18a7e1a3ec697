/*
 * Custom View that draws a ten-row order book: a title on the left, a price coloured against a
 * contrast value, an amount aligned right, and a divider line at one row. Callers pass rows with
 * setDataList and then call notifyDateSetChanged to redraw; before any data is set, or after
 * release, placeholder rows show "--". The size taken in onLayout sets the row height in onDraw
 * and the row hit test in onTouchEvent, which reports the touched row to a WudangClickListener.
 */
package com.jalvirex.android.trade_quotation.module.wudang;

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
import com.jalvirex.android.trade_base.util.Log4Trade;

import java.util.ArrayList;
import java.util.List;

/**
 * 买卖五档View
 */

public class WudangView extends View{


    /**
     * Kept for dp2px. It is assigned before init runs because initData already converts dp values.
     */
    private Context mContext;

    //控件宽,高
    private int mWidth;
    /**
     * mWidth and mHeight are refreshed on every onLayout and stay 0 before the first layout, which
     * onDraw and onTouchEvent both rely on.
     */
    private int mHeight;


    //字体大小
    private float mTextSize;
    //对比值
    private double mContrastData;


    //灰色文字颜色
    private int mHintTextColor;
    //分割线位置
    private int mDivLineIndex = 5;

    //红色 > 对比值
    private int mUpColor = Color.parseColor("#de4c39");
    //绿色 < 对比值
    private int mDownColor = Color.parseColor("#46a32d");

    private Paint mRectPaint;

    //标题画笔
    private Paint mTitlePaint;
    //价格画笔
    private Paint mPricePaint;
    //数量画笔
    private Paint mAmountPaint;
    //分割线画笔
    private Paint mDivLinePaint;

    public WudangView(Context context) {
        this(context, null);
    }

    /**
     * The single-argument constructor delegates here.
     */
    public WudangView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // init runs initData first, because the paints it then sets up read mTextSize.
        init();
    }
    /**
     * Row index from the last touch; -1 when the list is empty.
     */
    private int mSelectIndex = -1;

    private void init() {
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
     * i = 0..4 gives 卖5..卖1 and i = 5..9 gives 买1..买5, each with null price and amount, which
     * onDraw shows as grey "--".
     */
    private void createEmptyData() {
        List<WudangData> datas = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            WudangData wudangData;
            if (i < 5) {
                wudangData = new WudangData("卖" + (5 - i), null, null);
            } else {
                wudangData = new WudangData("买" + (i - 4), null, null);
            }
            datas.add(wudangData);
        }
        mDataList = datas;
    }

    private void initDivLinePaint(Paint paint) {
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#f1f1f1"));
    }

    private void initTitlePaint(Paint paint) {
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setTextSize(mTextSize);
    }

    private void initAmountPaint(Paint paint) {
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setTextSize(mTextSize);
        // Right alignment makes amountX the right edge of the amount text.
        paint.setTextAlign(Paint.Align.RIGHT);
    }

    private void initPricePaint(Paint paint) {
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setTextSize(mTextSize);
    }

    private void initRectPaint(Paint paint) {
        paint.setColor(Color.parseColor("#666666"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp2px(1));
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
        //void drawText (String text, float x, float y, Paint paint) 文本起始位置(x,y),文本基线y轴方向位置
        if (mDataList != null && mDataList.size() > 0) {
            //标题x
            float leftX = getPaddingLeft() + dp2px(1);
            //价格x
            float priceX = mTitlePaint.measureText(mDataList.get(0).getTitle()) + dp2px(12);

            //成交额x
            float amountX = mWidth - getPaddingRight() - dp2px(1);
            //item视图高度
            int itemHeight = mHeight;
            // 1dp is reserved for the divider when the index is above 0, then the height is split
            // by integer division. Example: height 300px with 1dp = 2px and 10 rows gives (300 −
            // 2) / 10 = 29. With 24px text the baseline is 29/2 + 12 = 26, so row 3 is drawn at 26
            // + 87 = 113.
            if (mDivLineIndex > 0) {
                itemHeight -= dp2px(1);
            }
            itemHeight /= mDataList.size();
            //文本基线y轴方向位置
            int baseLineY = (int) (itemHeight / 2 + mTextSize / 2);

            //遍历绘制
            for (int i = 0; i < mDataList.size(); i++) {
                WudangData wudangData = mDataList.get(i);

                //标题
                canvas.drawText(wudangData.getTitle(), leftX, baseLineY + itemHeight * (i), mTitlePaint);

                //价格
                int color = mHintTextColor;
                // A value of 0 (empty, unparseable, "--" or a real zero) stays grey. Prices above
                // mContrastData are red and prices below it are green; an equal price stays grey.
                // With a contrast of 10.00, "10.05" is red and "9.98" is green.
                double value = computePrice(wudangData.getPrice());
                if (value == 0) {
                    color = mHintTextColor;
                } else if (value > mContrastData){
                    color = mUpColor;
                } else if (value < mContrastData) {
                    color = mDownColor;
                }

                // A null or empty price is shown as "--"; any other text is drawn exactly as
                // given.
                String price = String.valueOf(wudangData.getPrice());
                if (wudangData.getPrice() == null || "".equals(wudangData.getPrice())) {
                    price = "--";
                }
                mPricePaint.setColor(color);
                canvas.drawText(price, priceX, baseLineY + itemHeight * i, mPricePaint);
                String amount = wudangData.getAmount();

                // A missing amount is drawn as grey "--"; a present one is drawn in black.
                if (TextUtils.isEmpty(amount)) {
                    amount = "--";
                    mAmountPaint.setColor(mHintTextColor);
                } else {
                    mAmountPaint.setColor(Color.BLACK);
                }
                //成交额
                canvas.drawText(amount, amountX, baseLineY + itemHeight * i, mAmountPaint);
                //分割线
                if (mDivLineIndex == i) {
                    // The line sits 1dp below the top of row mDivLineIndex; with the default of 5
                    // it falls between 卖1 (row 4) and 买1 (row 5).
                    float lineY = itemHeight * i + dp2px(1);
                    canvas.drawLine(leftX, lineY, amountX, lineY, mDivLinePaint);
                }
            }
        }
        Log4Trade.d("wudang_finish");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isConsume = false;
        // DOWN and MOVE invalidate and then fall through into the UP case, so the listener can be
        // called on every down, move and up event with the row under the finger.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                invalidate();
            case MotionEvent.ACTION_UP: {
                float y = event.getY();
                // Row = y / (mHeight / size) using integer division: height 300 and 10 rows give
                // 30px rows, so y = 95 selects row 3, which is 卖2 in the default order.
                // Out-of-range rows skip the listener, but the event is still consumed.
                mSelectIndex = mDataList.isEmpty() ? -1 : (int) (y / (mHeight / mDataList.size()));
                if (mListener != null && mSelectIndex >= 0 && mSelectIndex < mDataList.size()) {
                    mListener.onClickWudang(mDataList.get(mSelectIndex), mSelectIndex);
                }
                isConsume = true;
                break;
            }
            default:
                // Every other action goes to View's default handling.
                isConsume = super.onTouchEvent(event);
                break;
        }
        return isConsume;
    }

    /**
     * Empty or unparseable text yields 0, which onDraw treats as having no price when choosing a
     * colour.
     */
    private double computePrice(String price) {
        double value = 0;
        if (!TextUtils.isEmpty(price)) {
            try {
                value = Double.parseDouble(price);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }


    /**
     * View绘图数据
     */
    public static class WudangData {
        private String title;
        private String price;
        private String amount;

        public WudangData(String title, String price, String amount){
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

    /**
     * The rows being drawn; they are replaced by setDataList or by createEmptyData.
     */
    private List<WudangData> mDataList;

    //外部设置数据
    public void setDataList(List<WudangData> dataList) {
        // Stores the list without redrawing, so notifyDateSetChanged must follow for the change to
        // appear.
        this.mDataList = dataList;
    }

    public void notifyDateSetChanged() {
        invalidate();
    }

    public void setContrastData(double contrastData) {
        // Read on the next onDraw; it is 0 until this is called.
        mContrastData = contrastData;
    }

    private WudangClickListener mListener;
    public void setOnWudangClickListener(WudangClickListener listener) {
        mListener = listener;
    }

    public void setDivLineIndex(int index) {
        // An index of 0 still draws a line at the top edge but reserves no extra 1dp; a negative
        // index, or one at or past the row count, draws no line.
        mDivLineIndex = index;
    }

    public void release() {
        // Restores the ten placeholder rows and redraws.
        createEmptyData();
        invalidate();
    }

    public interface WudangClickListener {
        /**
         * position is the row index, from 0 (卖5) to 9 (买5) in the default order.
         */
        void onClickWudang(WudangData wudangData, int position);
    }

    private float dp2px(float value) {
        // Converts using the context stored in the constructor.
        return ScreenUtil.dpToPx(mContext, value);
    }
}
