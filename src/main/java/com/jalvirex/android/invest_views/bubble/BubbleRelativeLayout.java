/*
 * A RelativeLayout that paints its own background as a white rounded rectangle with a triangular
 * leg pointing out of one side, and pads its children so they sit inside the bubble body. The
 * constructors run init, which copies styled attributes into the static configuration fields,
 * prepares the paints and builds the leg prototype path once. On the first onDraw the leg matrix
 * is computed from the orientation and offset, which also rewrites the padding on the leg side,
 * and is then cached. Each draw rebuilds the outline from the padded rectangle plus the
 * transformed leg. The configuration fields are static, so values read or changed by one instance
 * are seen by every instance.
 */
package com.jalvirex.android.invest_views.bubble;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalvirex.android.invest_views.R;

public class BubbleRelativeLayout extends RelativeLayout {

    //--------------------------------------- 参数配置 ----------------------------------------
    //Bubble 占位时的Padding
    public static float PADDING_LEFT = 10.0F;
    public static float PADDING_TOP = 10.0F;
    public static float PADDING_RIGHT = 10.0F;
    public static float PADDING_BOTTOM = 10.0F;

    //箭头占位的范围
    public static int PADDING_ARROW_X = 25;
    public static int PADDING_ARROW_Y = 20;

    //三角底边的一半
    public static int LEG_HALF_BASE = 40;

    //边框线宽
    public static float STROKE_WIDTH = 2f;

    //圆角半径
    public static float CORNER_RADIUS = 8f;

    //气泡阴影颜色
    public static int SHADOW_COLOR = Color.argb(100, 0, 0, 0);

    //气泡三角离左右上下的最小距离
    public static float MIN_LEG_DISTANCE = LEG_HALF_BASE + 10;

    //--------------------------------------- end 参数配置 -------------------------------------

    private Paint mFillPaint = null;

    private final Path mPath = new Path();
    /**
     * Leg shape in local coordinates: the tip sits at the origin and the base is the vertical
     * segment at x = PADDING_ARROW_X from -PADDING_ARROW_Y to +PADDING_ARROW_Y, so the tip points
     * toward negative x.
     */
    private final Path mBubbleLegPrototype = new Path();
    private final Paint mPaint = new Paint(Paint.DITHER_FLAG);
    /**
     * Assigned only in onDraw while still null, so calls to setBubbleParams or size changes after
     * the first draw do not move the leg.
     */
    private Matrix mMatrixBubble;

    /**
     * Used as a pixel position along the leg's edge and clamped in renderBubbleLegMatrix, so this
     * default of 0.75 becomes MIN_LEG_DISTANCE (50) when drawn.
     */
    private float mBubbleLegOffset = 0.75f;
    private BubbleLegOrientation mBubbleOrientation = BubbleLegOrientation.LEFT;

    public BubbleRelativeLayout(Context context) {
        this(context, null);
    }

    public BubbleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(lp);
        // ViewGroups skip onDraw by default; without this the bubble background would never be
        // painted.
        setWillNotDraw(false);

        TypedArray styledAttrs = null;
        if (attrs != null) {
            styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.bubble);
            try {
                // One dimension sets all four paddings, defaulting to 10 px; the side that carries
                // the leg is replaced later in renderBubbleLegMatrix.
                float bubblePadding = styledAttrs.getDimensionPixelSize(R.styleable.bubble_bubblePadding, 10);
                PADDING_BOTTOM = PADDING_RIGHT = PADDING_TOP = PADDING_LEFT = bubblePadding;
                SHADOW_COLOR = styledAttrs.getInt(R.styleable.bubble_bubbleShadowColor, SHADOW_COLOR);
                // MIN_LEG_DISTANCE was fixed at class initialization as 40 + 10 = 50, so a new
                // LEG_HALF_BASE here does not change it.
                LEG_HALF_BASE = styledAttrs.getDimensionPixelSize(R.styleable.bubble_bubbleHalfBaseOfLeg, LEG_HALF_BASE);
                STROKE_WIDTH = styledAttrs.getFloat(R.styleable.bubble_bubbleStrokeWidth, STROKE_WIDTH);
                CORNER_RADIUS = styledAttrs.getFloat(R.styleable.bubble_bubbleCornerRadius, CORNER_RADIUS);
            } finally {
                if (styledAttrs != null) {
                    styledAttrs.recycle();
                }
            }
        }

        // Fill style with a CornerPathEffect rounds every corner of the combined path, including
        // the leg's tip and base corners.
        mPaint.setColor(SHADOW_COLOR);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeCap(Paint.Cap.BUTT);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(STROKE_WIDTH);
        mPaint.setStrokeJoin(Paint.Join.MITER);
        mPaint.setPathEffect(new CornerPathEffect(CORNER_RADIUS));
        // Paint shadow layers on shapes are drawn by software rendering, so the view is switched
        // to a software layer on API levels that support layer types.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, mPaint);
        }

        // Copied before setShadowLayer below, so the fill paint keeps style, anti-aliasing and the
        // corner effect but carries no shadow layer; its white-to-white gradient fills the bubble
        // uniformly white.
        mFillPaint = new Paint(mPaint);
        mFillPaint.setColor(Color.WHITE);
        mFillPaint.setShader(new LinearGradient(100, 0, 100, 200, Color.WHITE, Color.WHITE, Shader.TileMode.CLAMP));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, mFillPaint);
        }

        mPaint.setShadowLayer(2f, 2f, 5f, SHADOW_COLOR);

        renderBubbleLegPrototype();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 添加三角
     */
    private void renderBubbleLegPrototype() {
        mBubbleLegPrototype.moveTo(0, 0);
        mBubbleLegPrototype.lineTo(PADDING_ARROW_X, -PADDING_ARROW_Y);
        mBubbleLegPrototype.lineTo(PADDING_ARROW_X, PADDING_ARROW_Y);
        mBubbleLegPrototype.close();
    }

    /**
     * 配置三角位置以及方向.
     */
    public void setBubbleParams(BubbleLegOrientation orientation, float offset) {
        mBubbleLegOffset = offset;
        mBubbleOrientation = orientation;
    }

    /**
     * 根据 offset 重新 translate 和 rotate 三角图形.
     *
     * @param width  气泡的宽
     * @param height 气泡的高
     * @return 气泡三角的Matrix
     */
    private Matrix renderBubbleLegMatrix(float width, float height) {
        float dX = 0;
        // Leg position along a vertical edge, clamped to [50, height - 50]; for height 300, offset
        // 120 stays 120, offset 0.75 becomes 50 and offset 280 becomes 250.
        float dY = Math.max(mBubbleLegOffset, MIN_LEG_DISTANCE);
        dY = Math.min(dY, height - MIN_LEG_DISTANCE);

        Matrix matrix = new Matrix();
        // LEFT leaves the prototype unrotated with its tip on x = 0; NONE falls to default and
        // also places an unrotated leg on the left edge, but keeps the left padding unchanged.
        switch (mBubbleOrientation) {
            case LEFT:
                // Padding on the leg side equals the leg depth so the rectangle starts where the
                // leg's base ends; being static, this also changes the padding of other instances.
                PADDING_LEFT = PADDING_ARROW_X;
                break;
            case RIGHT:
                PADDING_RIGHT = PADDING_ARROW_X;
                dX = width;
                // Rotating by 180 turns the tip toward positive x; after translating by width the
                // tip lands on the right edge and the base at width - 25.
                matrix.postRotate(180);
                break;

            case TOP:
                PADDING_TOP = PADDING_ARROW_Y;
                dX = Math.max(mBubbleLegOffset, MIN_LEG_DISTANCE);
                dX = Math.min(dX, width - MIN_LEG_DISTANCE);
                dY = 0;
                // A 90 degree rotation maps the base to y = 25 below a tip at y = 0; dX is clamped
                // to [50, width - 50] like dY above.
                matrix.postRotate(90);
                break;

            case BOTTOM:
                PADDING_BOTTOM = PADDING_ARROW_Y;
                dX = Math.max(mBubbleLegOffset, MIN_LEG_DISTANCE);
                dX = Math.min(dX, width - MIN_LEG_DISTANCE);
                dY = height;
                // 270 degrees puts the base 25 px above a tip that the translation places on the
                // bottom edge.
                matrix.postRotate(270);
                break;
            default:
                break;
        }

        // Applied through setPadding so RelativeLayout lays children out inside the bubble body,
        // with fractional values truncated to int.
        setPadding((int) PADDING_LEFT, (int) PADDING_TOP, (int) PADDING_RIGHT, (int) PADDING_BOTTOM);
        // Translating after rotating keeps the rotation about the tip at the origin, so only the
        // tip's final position depends on dX and dY.
        matrix.postTranslate(dX, dY);

        return matrix;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        float width = canvas.getWidth();
        float height = canvas.getHeight();

        if (mMatrixBubble == null) {
            mMatrixBubble = renderBubbleLegMatrix(width, height);
        }
        mPath.rewind();

        // The leg-side padding equals the leg depth, so the leg's base meets this rectangle's
        // edge.
        mPath.addRoundRect(new RectF(PADDING_LEFT, PADDING_TOP, width - PADDING_RIGHT, height - PADDING_BOTTOM), CORNER_RADIUS, CORNER_RADIUS, Path.Direction.CW);
        mPath.addPath(mBubbleLegPrototype, mMatrixBubble);

        // Shrinks the drawing about the centre by STROKE_WIDTH pixels per axis; for width 400 and
        // stroke 2 the factor is 398/400, leaving 1 px at each edge.
        canvas.scale((width - STROKE_WIDTH) / width, (height - STROKE_WIDTH) / height, width / 2.0f, height / 2.0f);
        //绘制背景
        canvas.drawPath(mPath, mFillPaint);
    }

    public enum BubbleLegOrientation {
        TOP, LEFT, RIGHT, BOTTOM, NONE
    }
}
