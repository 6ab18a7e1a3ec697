/*
 * Shows a bitmap scaled to fit and centered, with a crop frame on top that can be dragged as a
 * whole or resized from its four corners, and returns the matching part of the original bitmap.
 * resetFrame rebuilds the displayed image rectangle and the frame whenever the bitmap, the view
 * size or the ratio mode changes. The touch handlers then move or resize the frame while keeping
 * it inside that rectangle. onDraw, onTouchEvent and getCroppedBitmap all share mImageRect and
 * mFrame in view coordinates, and an empty mImageRect makes drawing and touch do nothing.
 */
package com.android.thinkive.viewlibrary.imageselector.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 图片裁剪控件：图片按比例居中显示，上面一个可拖动、可从四角缩放的裁剪框，框外变暗。
 * getCroppedBitmap() 取出框内的原图部分；控件尚未布局时裁剪框为整张图（CUSTOM 比例时取居中的最大框）。
 */
public class CropImageView extends ImageView {

    /** RATIO_FREE 任意比例，CUSTOM 按 setCustomRatio 的宽高比 */
    public enum CropMode {
        RATIO_FREE, CUSTOM
    }

    /**
     * Smallest frame width and height that resizeFrame accepts, in raw pixels rather than dp.
     */
    private static final float MIN_FRAME = 48f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mBitmap;
    private CropMode mCropMode = CropMode.RATIO_FREE;
    private float mRatioX = 1;
    private float mRatioY = 1;
    /** 图片在控件中的显示区域，未布局时为空 */
    private final RectF mImageRect = new RectF();
    /** 裁剪框（控件坐标） */
    private final RectF mFrame = new RectF();
    /**
     * Last pointer position, updated on every move so each ACTION_MOVE applies only the step since
     * the previous event.
     */
    private float mLastX;
    private float mLastY;
    /** 0 无，1 移动，2-5 左上、右上、左下、右下角 */
    private int mTouchArea;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setCropMode(CropMode mode) {
        mCropMode = mode;
        // Switching mode discards the user's frame and starts again from the largest frame that
        // fits the new mode.
        resetFrame();
    }

    public void setCustomRatio(int ratioX, int ratioY) {
        // Non-positive values are ignored, leaving mode and ratio as they were; a valid ratio
        // always switches to CUSTOM mode.
        if (ratioX > 0 && ratioY > 0) {
            mRatioX = ratioX;
            mRatioY = ratioY;
            mCropMode = CropMode.CUSTOM;
            resetFrame();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        mBitmap = bm;
        resetFrame();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetFrame();
    }

    private void resetFrame() {
        // Cleared first so that without a bitmap, or before layout, the rect stays empty; this
        // disables drawing and touch and makes getCroppedBitmap work in bitmap coordinates
        // instead.
        mImageRect.setEmpty();
        if (mBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Example: a 1080×1920 view and a 2000×1000 bitmap give scale min(0.54, 1.92) = 0.54, so
        // the image shows as 1080×540 at (0, 690, 1080, 1230).
        float scale = Math.min((float) getWidth() / mBitmap.getWidth(), (float) getHeight() / mBitmap.getHeight());
        float w = mBitmap.getWidth() * scale;
        float h = mBitmap.getHeight() * scale;
        mImageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        mFrame.set(fitRatio(mImageRect));
        invalidate();
    }

    /** 区域内居中、符合比例的最大矩形 */
    private RectF fitRatio(RectF area) {
        if (mCropMode != CropMode.CUSTOM) {
            return new RectF(area);
        }
        // Tries full width first and falls back to full height when the ratio would make the frame
        // too tall; a 1080×540 area at 4:3 gives h = 810 > 540, so h = 540, w = 720, centered at
        // (180, 690, 900, 1230).
        float w = area.width();
        float h = w * mRatioY / mRatioX;
        if (h > area.height()) {
            h = area.height();
            w = h * mRatioX / mRatioY;
        }
        return new RectF(area.centerX() - w / 2, area.centerY() - h / 2, area.centerX() + w / 2, area.centerY() + h / 2);
    }

    /** 裁剪框内的原图部分 */
    public Bitmap getCroppedBitmap() {
        if (mBitmap == null) {
            return null;
        }
        Rect src;
        // Before layout there is no frame, so the crop is computed directly in bitmap pixels: the
        // whole bitmap, or its largest centered region of the custom ratio.
        if (mImageRect.isEmpty()) {
            RectF full = fitRatio(new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight()));
            src = new Rect(Math.round(full.left), Math.round(full.top), Math.round(full.right), Math.round(full.bottom));
        } else {
            // One factor serves both axes because the image is scaled uniformly; in the example
            // above it is 2000/1080, so frame (180, 690, 900, 1230) maps to source (333, 0, 1667,
            // 1000).
            float scale = mBitmap.getWidth() / mImageRect.width();
            src = new Rect(Math.round((mFrame.left - mImageRect.left) * scale), Math.round((mFrame.top - mImageRect.top) * scale),
                    Math.round((mFrame.right - mImageRect.left) * scale), Math.round((mFrame.bottom - mImageRect.top) * scale));
        }
        // intersect clips the source to the bitmap bounds against rounding overshoot; if nothing
        // is left, the original bitmap itself is returned rather than a new one.
        if (!src.intersect(0, 0, mBitmap.getWidth(), mBitmap.getHeight()) || src.width() <= 0 || src.height() <= 0) {
            return mBitmap;
        }
        return Bitmap.createBitmap(mBitmap, src.left, src.top, src.width(), src.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mImageRect.isEmpty()) {
            return;
        }
        // The four strips tile the image area around the frame without overlapping, so the dimming
        // is even and the frame interior stays clear: full-width bands above and below, then side
        // bands only between frame top and bottom.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x99000000);
        canvas.drawRect(mImageRect.left, mImageRect.top, mImageRect.right, mFrame.top, mPaint);
        canvas.drawRect(mImageRect.left, mFrame.bottom, mImageRect.right, mImageRect.bottom, mPaint);
        canvas.drawRect(mImageRect.left, mFrame.top, mFrame.left, mFrame.bottom, mPaint);
        canvas.drawRect(mFrame.right, mFrame.top, mImageRect.right, mFrame.bottom, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        // Stroke width is 2 dp.
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(mFrame, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a laid-out image there is no frame to drag, so touches pass on.
        if (mImageRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchArea = touchArea(x, y);
                mLastX = x;
                mLastY = y;
                // Returning false for a touch outside the frame and its corner zones means the
                // view receives no further events of that gesture.
                return mTouchArea != 0;
            case MotionEvent.ACTION_MOVE:
                float dx = x - mLastX;
                float dy = y - mLastY;
                mLastX = x;
                mLastY = y;
                if (mTouchArea == 1) {
                    moveFrame(dx, dy);
                } else if (mTouchArea > 1) {
                    resizeFrame(dx, dy);
                }
                invalidate();
                return true;
            // Up, cancel and any other action end the drag.
            default:
                mTouchArea = 0;
                return true;
        }
    }

    private int touchArea(float x, float y) {
        // Corners are tested before the interior and in a fixed order, so a frame smaller than two
        // slops still resolves to one corner, top-left first. A point within 24 dp of a corner
        // counts as that corner even when it is just outside the frame.
        float slop = 24 * getResources().getDisplayMetrics().density;
        boolean left = Math.abs(x - mFrame.left) < slop;
        boolean right = Math.abs(x - mFrame.right) < slop;
        boolean top = Math.abs(y - mFrame.top) < slop;
        boolean bottom = Math.abs(y - mFrame.bottom) < slop;
        if (left && top) return 2;
        if (right && top) return 3;
        if (left && bottom) return 4;
        if (right && bottom) return 5;
        return mFrame.contains(x, y) ? 1 : 0;
    }

    private void moveFrame(float dx, float dy) {
        // Clamps the step so the frame cannot leave the image: with frame.left 10, image.left 0
        // and dx −30, dx becomes max(−10, …) = −10 and the frame stops flush at the edge.
        dx = Math.max(mImageRect.left - mFrame.left, Math.min(dx, mImageRect.right - mFrame.right));
        dy = Math.max(mImageRect.top - mFrame.top, Math.min(dy, mImageRect.bottom - mFrame.bottom));
        mFrame.offset(dx, dy);
    }

    private void resizeFrame(float dx, float dy) {
        // Works on a copy so a step that breaks a limit can be dropped whole, leaving the frame
        // unchanged rather than partly moved.
        RectF f = new RectF(mFrame);
        boolean left = mTouchArea == 2 || mTouchArea == 4;
        boolean top = mTouchArea == 2 || mTouchArea == 3;
        if (mCropMode == CropMode.CUSTOM) {
            // 以水平方向的变化为准，保持宽高比
            float dw = left ? -dx : dx;
            float dh = dw * mRatioY / mRatioX;
            dx = left ? -dw : dw;
            dy = top ? -dh : dh;
        }
        if (left) f.left += dx; else f.right += dx;
        if (top) f.top += dy; else f.bottom += dy;
        // Both the minimum size and containment in the image must hold; otherwise this move step
        // is ignored.
        if (f.width() >= MIN_FRAME && f.height() >= MIN_FRAME && mImageRect.contains(f)) {
            mFrame.set(f);
        }
    }
}
