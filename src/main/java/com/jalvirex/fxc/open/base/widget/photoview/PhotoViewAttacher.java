/*
 * Maps a picture onto an ImageView through two matrices. baseMatrix fits the picture into the view
 * like FIT_CENTER. suppMatrix holds the user's zoom, pan and rotation on top of that. apply
 * combines them into drawMatrix, hands it to the view and reports the resulting bounds. Touches go
 * to both a scale detector, which clamps the zoom between 1x and 3x, and a gesture detector, which
 * handles panning, taps and flings.
 */
package com.jalvirex.fxc.open.base.widget.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes an ImageView zoom with two fingers (1x to 3x) and pan, and reports taps on the picture
 * (as fractions of its width and height), taps outside it, flings and matrix changes.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    public interface OnMatrixChangedListener {
        void onMatrixChanged(RectF rect);
    }

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }

    public interface OnSingleFlingListener {
        boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
    }

    private static final float MAX_SCALE = 3f;

    private ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnMatrixChangedListener matrixChangeListener;
    private OnPhotoTapListener photoTapListener;
    private OnSingleFlingListener singleFlingListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        // The back reference lets PhotoView.setRotationBy rotate through suppMatrix instead of
        // turning the whole view.
        if (imageView instanceof PhotoView) {
            ((PhotoView) imageView).attacher = this;
        }
        // MATRIX scale type is needed for setImageMatrix to take effect.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // The target zoom is clamped, and the step is rescaled so it lands exactly on the
                // target. For example, at scale 2.5 a factor of 1.5 would give 3.75, which is
                // clamped to 3, so the applied factor becomes 1.2.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (getScale() > 1f) {
                    // Panning works only when zoomed in. The scroll distances are measured from
                    // the previous event to the current one, so they are negated to move the
                    // picture along with the finger.
                    suppMatrix.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (photoTapListener != null) {
                    RectF rect = getDisplayRect();
                    if (rect != null && rect.contains(e.getX(), e.getY())) {
                        // The tap point is reported as a fraction of the picture's size; for
                        // example, a tap at x 300 on a picture spanning 100 to 500 gives 0.5.
                        photoTapListener.onPhotoTap(PhotoViewAttacher.this.imageView,
                                (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                    } else {
                        photoTapListener.onOutsidePhotoTap();
                    }
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // Flings are passed on only when the picture is not zoomed in.
                return singleFlingListener != null && getScale() <= 1f && singleFlingListener.onFling(e1, e2, vx, vy);
            }
        });
        // This can run before layout, while the view width is 0, which leaves baseMatrix as
        // identity; onTouch fits the picture again later.
        updateBaseMatrix();
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        matrixChangeListener = listener;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public void setOnSingleFlingListener(OnSingleFlingListener listener) {
        singleFlingListener = listener;
    }

    void setRotationBy(float degrees) {
        suppMatrix.postRotate(degrees, imageView.getWidth() / 2f, imageView.getHeight() / 2f);
        apply();
    }

    /** Detaches from the ImageView. */
    public void cleanup() {
        if (imageView != null) {
            // The back reference is cleared only if it still points here, so a newer attacher on
            // the same view keeps working.
            if (imageView instanceof PhotoView && ((PhotoView) imageView).attacher == this) {
                ((PhotoView) imageView).attacher = null;
            }
            imageView.setOnTouchListener(null);
            imageView = null;
        }
        matrixChangeListener = null;
        photoTapListener = null;
        singleFlingListener = null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (imageView == null || imageView.getDrawable() == null) {
            return false;
        }
        // Two identity matrices mean the picture was never fitted, usually because the constructor
        // ran before layout, so the fit is done now that the view has a size.
        if (suppMatrix.isIdentity() && baseMatrix.isIdentity()) {
            updateBaseMatrix();
        }
        boolean handled = scaleDetector.onTouchEvent(event);
        // The compound OR always evaluates the right side, so the gesture detector sees every
        // event, even those the scale detector used.
        handled |= gestureDetector.onTouchEvent(event);
        return handled;
    }

    float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // The zoom is read as the length of the x axis, which stays correct under rotation. For
        // example, scale 2 rotated 90 degrees gives a scale term of 0 and a skew term of 2, so
        // hypot returns 2.
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** The picture's bounds on the view, or null without a picture. */
    RectF getDisplayRect() {
        Drawable d = imageView == null ? null : imageView.getDrawable();
        if (d == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.set(baseMatrix);
        // The base fit is applied first and the user's changes after it, in view coordinates. This
        // fills drawMatrix, which apply then passes to the view.
        drawMatrix.postConcat(suppMatrix);
        drawMatrix.mapRect(rect);
        return rect;
    }

    /** Fits the picture to the view, centred, like FIT_CENTER. */
    private void updateBaseMatrix() {
        Drawable d = imageView.getDrawable();
        baseMatrix.reset();
        // The fit needs a laid-out view and a picture with a known width; otherwise baseMatrix
        // stays identity. For example, a 200x100 picture in a 400x400 view scales by 2 to 400x200
        // and is placed 100 px from the top.
        if (d != null && imageView.getWidth() > 0 && d.getIntrinsicWidth() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, imageView.getWidth(), imageView.getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private void apply() {
        // This has to run before setImageMatrix, because getDisplayRect is what refreshes
        // drawMatrix.
        RectF rect = getDisplayRect();
        imageView.setImageMatrix(drawMatrix);
        if (matrixChangeListener != null && rect != null) {
            matrixChangeListener.onMatrixChanged(rect);
        }
    }
}
