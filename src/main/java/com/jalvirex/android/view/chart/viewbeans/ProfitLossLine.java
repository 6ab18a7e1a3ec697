/*
 * Draws a profit and loss payoff chart from one ProfitLossBean. It fills a green and a red region
 * that meet on the zero-rate line at half height, then strokes a yellow polyline through the
 * points at dLowPrice, dExpricePrice, dMiddlePrice and dHighPrice. When a current price inside the
 * price range is set, it adds a vertical marker with a rounded price label at the bottom. setData
 * must be called before draw, because draw reads the bean without a null check. draw builds both
 * paths and sets isMiddlePriceGreater, and drawBorder reads that flag, so the border is only
 * correct when drawn after the paths are built in the same frame.
 */
package com.jalvirex.android.view.chart.viewbeans;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.chart.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.text.DecimalFormat;

/**
 * 盈亏线条
 */
public class ProfitLossLine extends ViewContainer {

    /**
     * Source of every price and rate drawn; must be non-null whenever draw runs.
     */
    private ProfitLossBean data;
    private Paint linePaint;
    private Paint borderPaint;
    private Paint textPaint;
    private Paint rectPaint;

    /**
     * Price for the vertical marker. The default 0 fails the > 0 test in draw, so no marker
     * appears until setNdoPrice gives a positive value inside dLowPrice..dHighPrice.
     */
    private double ndoNowPrice;


    private static final int GREEN_POINT = 1;//下跌点
    private static final int RED_POINT = 2;//上涨点

    /**
     * 判断当价格最高值到中间值是涨还是跌
     */
    private boolean isMiddlePriceGreater = true;


    /**
     * Reused across frames and reset at the start of each draw. linePath1 is always filled green
     * and linePath2 red, whichever branch built them.
     */
    private Path linePath1;
    private Path linePath2;

    /**
     * Formats the marker label with four decimal places, e.g. 3.5 becomes 3.5000.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.0000");

    private int colorYellow = Color.parseColor("#ffdb32");
    private int colorGreen = Color.parseColor("#46a32d");
    private int colorRed = Color.parseColor("#de4c39");

    /**
     * Resolved to plain ints once, at construction, so these two colours stay as they were then.
     */
    private int colorNdo = SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_color_blue);
    private int colorNdoLine = SkinCompatResources.getInstance().getColor(R.color.tk_hq_profit_lineColor);

    public ProfitLossLine() {
        // linePaint fills rather than strokes, so each open path is drawn as a solid shape closed
        // back to its first point.
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(2);
        linePaint.setAntiAlias(true);

        // borderPaint is shared by the yellow border and the marker line; drawBorder sets its
        // colour and width again on every frame.
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3);
        borderPaint.setColor(colorYellow);
        borderPaint.setAntiAlias(true);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(24f);
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        // Centre alignment lets drawText at rectF.centerX centre the label horizontally in its
        // box.
        textPaint.setTextAlign(Paint.Align.CENTER);

        rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);
        rectPaint.setColor(colorNdo);

        linePath1 = new Path();
        linePath2 = new Path();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The y range is made symmetric about zero from whichever of dLowRate and dHighRate has
        // the larger magnitude: rLowRate is minus that magnitude and rHeightRate plus it. Example:
        // dLowRate -0.3 and dHighRate 0.5 give -0.5..0.5, so rate 0 maps to half height, 0.5 to
        // the top and -0.3 to 0.8 of the height. If both rates are 0 the range is empty and y
        // coordinates become NaN.
        double rLowRate;
        double rHeightRate;

        //代表 dLowRate 最小值 dHighRate 最大值
        if (Math.abs(data.dHighRate) > Math.abs(data.dLowRate)) {
            if (data.dHighRate > 0) {
                rLowRate = -data.dHighRate;
            } else {
                rLowRate = data.dHighRate;
            }
        } else {
            if (data.dLowRate > 0) {
                rLowRate = -data.dLowRate;
            } else {
                rLowRate = data.dLowRate;
            }
        }

        if (Math.abs(data.dHighRate) > Math.abs(data.dLowRate)) {
            if (data.dHighRate > 0) {
                rHeightRate = data.dHighRate;
            } else {
                rHeightRate = -data.dHighRate;
            }
        } else {
            if (data.dLowRate > 0) {
                rHeightRate = data.dLowRate;
            } else {
                rHeightRate = -data.dLowRate;
            }
        }

        // The price bounds are passed in swapped positions; together with the 1 - ... flip in
        // getXByValue, this puts dLowPrice at PADING_LEFT and dHighPrice at coordinateWidth.
        double rLowPrice = data.dHighPrice;
        double rHeightPrice = data.dLowPrice;

        // Without the reset, segments from earlier frames would pile up in the reused paths.
        linePath1.reset();
        linePath2.reset();

        // In this branch, green runs from the left edge at dLowRate down to the zero line, along
        // it to dMiddlePrice, then up to the dExpricePrice point. Red is the triangle from
        // dMiddlePrice to the right edge at dHighRate. The else branch mirrors this: green takes
        // the right side and red the left triangle.
        if (data.dMiddlePrice > data.dExpricePrice) {
            linePath1.moveTo(PADING_LEFT, getYByValue(data.dLowRate, rLowRate, rHeightRate));
            linePath1.lineTo(PADING_LEFT, coordinateHeight / 2f);
            linePath1.lineTo(getXByValue(data.dMiddlePrice, rLowPrice, rHeightPrice), coordinateHeight / 2f);
            linePath1.lineTo(getXByValue(data.dExpricePrice, rLowPrice, rHeightPrice), getYByValue(data.dExpriceRate, rLowRate, rHeightRate));

            linePath2.moveTo(getXByValue(data.dMiddlePrice, rLowPrice, rHeightPrice), coordinateHeight / 2f);
            linePath2.lineTo(coordinateWidth, getYByValue(data.dHighRate, rLowRate, rHeightRate));
            linePath2.lineTo(coordinateWidth, coordinateHeight / 2f);

            isMiddlePriceGreater = true;

        } else {
            linePath1.moveTo(getXByValue(data.dMiddlePrice, rLowPrice, rHeightPrice), coordinateHeight / 2f);
            linePath1.lineTo(getXByValue(data.dExpricePrice, rLowPrice, rHeightPrice), getYByValue(data.dExpriceRate, rLowRate, rHeightRate));
            linePath1.lineTo(coordinateWidth, getYByValue(data.dHighRate, rLowRate, rHeightRate));
            linePath1.lineTo(coordinateWidth, coordinateHeight / 2f);

            linePath2.moveTo(PADING_LEFT, coordinateHeight / 2f);
            linePath2.lineTo(PADING_LEFT, getYByValue(data.dLowRate, rLowRate, rHeightRate));
            linePath2.lineTo(getXByValue(data.dMiddlePrice, rLowPrice, rHeightPrice), coordinateHeight / 2f);

            isMiddlePriceGreater = false;
        }
        canvas.save();
        linePaint.setColor(colorGreen);
        canvas.drawPath(linePath1, linePaint);

        linePaint.setColor(colorRed);
        canvas.drawPath(linePath2, linePaint);

        canvas.restore();

        // Drawn after the fills so the yellow line sits on top; it depends on isMiddlePriceGreater
        // having just been set above.
        drawBorder(canvas, rLowRate, rHeightRate, rLowPrice, rHeightPrice);

        // The marker is drawn only for a positive price within dLowPrice..dHighPrice inclusive, so
        // its x stays on the chart.
        if (ndoNowPrice > 0 && ndoNowPrice >= data.dLowPrice && ndoNowPrice <= data.dHighPrice) {

            // Changes the shared borderPaint; drawBorder restores yellow and width 4 on the next
            // frame before using it.
            borderPaint.setColor(colorNdoLine);
            borderPaint.setStrokeWidth(2);
            float xByValue = getXByValue(ndoNowPrice, rLowPrice, rHeightPrice);
            canvas.drawLine(xByValue, 0, xByValue, coordinateHeight, borderPaint);

            String ndoNowPriceStr = keepPrecision(ndoNowPrice);

            float textSize = textPaint.measureText(ndoNowPriceStr);
            // The label box is the text width plus 30 px on each side, centred on the marker.
            // Example: 80 px of text at x 200 gives 130..270.
            float rectLeft = xByValue - textSize / 2 - 30;
            Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();

            float rectRight = textSize / 2 + xByValue + 30;

            // Near an edge the box is pinned to that edge and narrows to the text width plus 30 px
            // in total. Example: x 20, PADING_LEFT 10 and 80 px of text give -50, which is clamped
            // to 10..120.
            if (rectLeft < PADING_LEFT) {
                rectLeft = PADING_LEFT;
                rectRight = PADING_LEFT + textSize + 30;
            } else if (rectRight > coordinateWidth) {
                rectRight = coordinateWidth;
                rectLeft = coordinateWidth - textSize - 30;
            }

            // The box sits on the bottom edge and is one text line (font bottom minus top) plus 15
            // px tall.
            RectF rectF = new RectF(rectLeft, coordinateHeight - Math.abs(fm.bottom - fm.top) - 15, rectRight, coordinateHeight);
            canvas.drawRoundRect(rectF, 5F, 5F, rectPaint);

            // Places the baseline so the midpoint of the font's top and bottom lands on the box's
            // vertical centre.
            float baseline = (rectF.bottom + rectF.top - fm.bottom - fm.top) / 2;
            canvas.drawText(ndoNowPriceStr, rectF.centerX(), baseline, textPaint);

        }

    }

    /**
     * Uses the shared "0.0000" pattern, so the result always shows four decimals.
     */
    public String keepPrecision(double in) {
        return decimalFormat.format(in);
    }

    @Override
    public void onFlingAnimator(float startP, float endP, int duration) {

    }

    @Override
    public void onMoveInScreenRecove() {

    }

    /**
     * Strokes a yellow three-segment line from the left edge at dLowRate to the right edge at
     * dHighRate, with the middle point always on the zero line at half height. It visits
     * dExpricePrice then dMiddlePrice when isMiddlePriceGreater is true, and the reverse order
     * otherwise.
     */
    private void drawBorder(Canvas canvas, double rLowRate, double rHeightRate, double rLowPrice, double rHeightPrice) {

        borderPaint.setColor(colorYellow);
        borderPaint.setStrokeWidth(4);
        if (isMiddlePriceGreater) {
            canvas.drawLine(PADING_LEFT, getYByValue(data.dLowRate, rLowRate, rHeightRate),
                    getXByValue(data.dExpricePrice, rLowPrice, rHeightPrice),
                    getYByValue(data.dExpriceRate, rLowRate, rHeightRate),
                    borderPaint);

            canvas.drawLine(getXByValue(data.dExpricePrice, rLowPrice, rHeightPrice),
                    getYByValue(data.dExpriceRate, rLowRate, rHeightRate),
                    getXByValue(data.dMiddlePrice, rLowPrice, rHeightPrice),
                    coordinateHeight / 2f,
                    borderPaint);

            canvas.drawLine(getXByValue(data.dMiddlePrice, rLowPrice, rHeightPrice),
                    coordinateHeight / 2f,
                    coordinateWidth,
                    getYByValue(data.dHighRate, rLowRate, rHeightRate),
                    borderPaint);
        } else {

            canvas.drawLine(PADING_LEFT, getYByValue(data.dLowRate, rLowRate, rHeightRate),
                    getXByValue(data.dMiddlePrice, rLowPrice, rHeightPrice),
                    coordinateHeight / 2f,
                    borderPaint);

            canvas.drawLine(getXByValue(data.dMiddlePrice, rLowPrice, rHeightPrice),
                    coordinateHeight / 2f,
                    getXByValue(data.getdExpricePrice(), rLowPrice, rHeightPrice),
                    getYByValue(data.dExpriceRate, rLowRate, rHeightRate),
                    borderPaint);

            canvas.drawLine(getXByValue(data.dExpricePrice, rLowPrice, rHeightPrice),
                    getYByValue(data.dExpriceRate, rLowRate, rHeightRate),
                    coordinateWidth,
                    getYByValue(data.dHighRate, rLowRate, rHeightRate),
                    borderPaint);
        }
    }

    /**
     * 根据 x轴 最大值、最低值确定 X 点
     */
    private float getXByValue(double v, double lowPrice, double heightPrice) {
        // A linear map flipped by 1 - ...: v equal to lowPrice lands at coordinateWidth and v
        // equal to heightPrice at PADING_LEFT. Example: low 10, high 20, v 12, PADING_LEFT 0 and
        // width 500 give (1 - 0.2) * 500 = 400.
        return (float) ((1 - (v - lowPrice) / (heightPrice - lowPrice)) * (coordinateWidth - PADING_LEFT) + PADING_LEFT);
    }

    /**
     * 根据 Y轴 最大值、最低值确定 y 点
     */
    private float getYByValue(double v, double lowRate, double heightRate) {
        // v equal to lowRate maps to coordinateHeight (bottom) and heightRate to 0 (top); the
        // float cast applies to the fraction before it is scaled by the height.
        return (float) (1 - (v - lowRate) / (heightRate - lowRate)) * coordinateHeight;
    }

    private PointF getPointByData(float x, float y) {

        return new PointF();

    }


    /**
     * Keeps the reference, so later field changes on the same bean show on the next draw.
     */
    public void setData(ProfitLossBean data) {
        this.data = data;
    }

    public ProfitLossBean getData() {
        return data;
    }

    /**
     * Holds the eight values the chart reads, and implements Parcelable so it can be passed
     * through a Bundle or Intent.
     */
    public static class ProfitLossBean implements Parcelable{

        public static final Parcelable.Creator<ProfitLossBean> CREATOR = new Parcelable.Creator<ProfitLossBean>() {
            @Override
            public ProfitLossBean createFromParcel(Parcel source) {
                return new ProfitLossBean(source);
            }

            @Override
            public ProfitLossBean[] newArray(int size) {
                return new ProfitLossBean[size];
            }
        };
        /**
         * With dHighPrice, bounds the price axis and the marker's range test.
         */
        private double dLowPrice;
        private double dLowRate;

        /**
         * 操盘结束之前盈亏点      (绿色线的最高点)
         */
        private double dExpricePrice;
        /**
         * 操盘结束之前盈亏点 的 盈亏率
         */
        private double dExpriceRate;

        /**
         * 操盘结束之前盈亏点 与 操盘结束之后盈亏点 中间的点        （黄色线中间 交叉点经过现价）
         */
        private double dMiddlePrice;
        /**
         * 操盘结束之前盈亏点 与 操盘结束之后盈亏点 中间的点 的盈亏率
         */
        private double dMiddleRate;

        /**
         * 操盘结束之后盈亏点 (红色线的最高点)
         */
        private double dHighPrice;
        /**
         * 操盘结束之后盈亏点 的盈亏率
         */
        private double dHighRate;

        public ProfitLossBean(){

        }

        /**
         * Reads the eight doubles in exactly the order writeToParcel writes them; changing one
         * order without the other mixes up the fields.
         */
        protected ProfitLossBean(Parcel in) {
            this.dLowPrice = in.readDouble();
            this.dLowRate = in.readDouble();
            this.dExpricePrice = in.readDouble();
            this.dExpriceRate = in.readDouble();
            this.dMiddlePrice = in.readDouble();
            this.dMiddleRate = in.readDouble();
            this.dHighPrice = in.readDouble();
            this.dHighRate = in.readDouble();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.dLowPrice);
            dest.writeDouble(this.dLowRate);
            dest.writeDouble(this.dExpricePrice);
            dest.writeDouble(this.dExpriceRate);
            dest.writeDouble(this.dMiddlePrice);
            dest.writeDouble(this.dMiddleRate);
            dest.writeDouble(this.dHighPrice);
            dest.writeDouble(this.dHighRate);
        }

        public double getdLowPrice() {
            return dLowPrice;
        }

        public void setdLowPrice(double dLowPrice) {
            this.dLowPrice = dLowPrice;
        }

        public double getdLowRate() {
            return dLowRate;
        }

        public void setdLowRate(double dLowRate) {
            this.dLowRate = dLowRate;
        }

        public double getdExpricePrice() {
            return dExpricePrice;
        }

        public void setdExpricePrice(double dExpricePrice) {
            this.dExpricePrice = dExpricePrice;
        }

        public double getdExpriceRate() {
            return dExpriceRate;
        }

        public void setdExpriceRate(double dExpriceRate) {
            this.dExpriceRate = dExpriceRate;
        }

        public double getdMiddlePrice() {
            return dMiddlePrice;
        }

        public void setdMiddlePrice(double dMiddlePrice) {
            this.dMiddlePrice = dMiddlePrice;
        }

        public double getdMiddleRate() {
            return dMiddleRate;
        }

        public void setdMiddleRate(double dMiddleRate) {
            this.dMiddleRate = dMiddleRate;
        }

        public double getdHighPrice() {
            return dHighPrice;
        }

        public void setdHighPrice(double dHighPrice) {
            this.dHighPrice = dHighPrice;
        }

        public double getdHighRate() {
            return dHighRate;
        }

        public void setdHighRate(double dHighRate) {
            this.dHighRate = dHighRate;
        }
    }


    /**
     * Only stores the price; it takes effect on the next draw, and 0 or a negative value hides the
     * marker.
     */
    public void setNdoPrice(double ndoNowPrice){
        this.ndoNowPrice = ndoNowPrice;
    }
}
