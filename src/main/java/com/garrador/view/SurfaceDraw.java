/*
 * Transparent SurfaceView drawn above the camera preview. Each drawSurfaceView call clears the
 * whole surface and outlines up to two rectangles with one shared stroke paint, whose colour is
 * set just before each draw.
 */
package com.garrador.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dravelin.THID.facedetectv1small.FaceDetect;

/**
 * 在预览上方的透明层画框：引导框为白色，识别到的人脸框为绿色
 */
public class SurfaceDraw extends SurfaceView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SurfaceDraw(Context context) {
        this(context, null);
    }

    public SurfaceDraw(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Z order on top places this surface above the preview; the transparent format lets the
        // preview show through undrawn pixels.
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSPARENT);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
    }

    /**
     * Either rectangle may be null to skip it. Its coordinates are used directly as surface
     * pixels.
     */
    public void drawSurfaceView(FaceDetect.THIDFaceRect guidRect, FaceDetect.THIDFaceRect faceRect) {
        SurfaceHolder holder = getHolder();
        Canvas canvas = holder.lockCanvas();
        // lockCanvas gives null while the surface is not ready, so the frame is skipped.
        if (canvas == null) {
            return;
        }
        try {
            // CLEAR wipes the previous frame's boxes; without it old rectangles would stay on
            // screen.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            if (guidRect != null) {
                mPaint.setColor(Color.WHITE);
                canvas.drawRect(guidRect.left, guidRect.top, guidRect.right, guidRect.bottom, mPaint);
            }
            if (faceRect != null) {
                mPaint.setColor(Color.GREEN);
                canvas.drawRect(faceRect.left, faceRect.top, faceRect.right, faceRect.bottom, mPaint);
            }
        } finally {
            // Posted in finally so the canvas is unlocked even if drawing throws.
            holder.unlockCanvasAndPost(canvas);
        }
    }
}
