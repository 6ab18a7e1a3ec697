/*
 * The code is created in the constructor and again in refresh, which also redraws. onDraw only
 * paints the current code and picks new colours, offsets and lines each time, so a redraw changes
 * the look but never the code.
 */
package com.jalvirex.android.login.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Desc: 图形验证码控件：随机生成4位字母数字验证码并绘制，点击后刷新
 */
public class VerifyCode extends View {

    /**
     * The alphabet has 55 characters; the digits 0 and 1 and the letters I, O, i, l and o are left
     * out.
     */
    private static final char[] CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz".toCharArray();
    private static final int CODE_LENGTH = 4;
    private static final int LINE_COUNT = 3;

    private final Random mRandom = new Random();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mCode;

    public VerifyCode(Context context) {
        this(context, null);
    }

    public VerifyCode(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCode(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCode = createCode();
        // A listener set later with setOnClickListener replaces this one, and taps then no longer
        // refresh the code.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    /**
     * 重新生成验证码并重绘
     */
    public void refresh() {
        mCode = createCode();
        invalidate();
    }

    public String getCode() {
        return mCode;
    }

    /**
     * 输入的验证码与当前显示的验证码比较，忽略大小写
     */
    public boolean isEqualsIgnoreCase(String code) {
        // mCode is never null after construction, and a null argument gives false.
        return mCode.equalsIgnoreCase(code);
    }

    private String createCode() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            builder.append(CHARS[mRandom.nextInt(CHARS.length)]);
        }
        return builder.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawColor(Color.rgb(0xEE, 0xEE, 0xEE));
        // Dividing by CODE_LENGTH + 1 leaves spare room: for width 200 each slot is 40, and the
        // characters start at x = 20, 60, 100 and 140.
        float charWidth = (float) width / (CODE_LENGTH + 1);
        mPaint.setTextSize(height * 0.6f);
        mPaint.setFakeBoldText(true);
        for (int i = 0; i < CODE_LENGTH; i++) {
            mPaint.setColor(randomDarkColor());
            float x = charWidth * (i + 0.5f);
            // The baseline sits at 70% of the height plus a random drop below height / 6. Math.max
            // keeps the bound at least 1, since nextInt(0) throws when the view has no size yet.
            float y = height * 0.7f + mRandom.nextInt(Math.max(1, height / 6));
            canvas.drawText(String.valueOf(mCode.charAt(i)), x, y, mPaint);
        }
        mPaint.setStrokeWidth(2);
        for (int i = 0; i < LINE_COUNT; i++) {
            mPaint.setColor(randomDarkColor());
            canvas.drawLine(mRandom.nextInt(Math.max(1, width)), mRandom.nextInt(Math.max(1, height)),
                    mRandom.nextInt(Math.max(1, width)), mRandom.nextInt(Math.max(1, height)), mPaint);
        }
    }

    private int randomDarkColor() {
        // Each channel is below 150, which keeps the strokes dark against the 0xEE grey
        // background.
        return Color.rgb(mRandom.nextInt(150), mRandom.nextInt(150), mRandom.nextInt(150));
    }
}
