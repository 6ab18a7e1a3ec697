/*
 * Scales a fixed face-guide rectangle to the device's screen width and passes it, together with
 * the latest detected face rectangle, to a SurfaceDraw view. The rectangle is defined in a
 * coordinate space 480 units wide. The constructor reads the display width and derives xRatio from
 * it. It measures the navigation bar only when the device has neither a permanent menu key nor a
 * back key, and that bar height then raises the rectangle's bottom edge. setSurfaceDraw must be
 * called before drawRectRange or drawGuidRange(true).
 */
package com.dravelin.facelivedetection.debug;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.dravelin.THID.facedetectv1small.FaceDetect;
import com.dravelin.facelivedetection.api.GarraDorHelper;
import com.garrador.view.SurfaceDraw;

/**
 * 绘制框的范围
 *
 */
public class DrawRectRange {


    private static final String TAG = DrawRectRange.class.getSimpleName();
    private int widthPixels;
    /**
     * Screen width divided by 480; for example, a 1080 px wide screen gives 2.25, and every scaled
     * coordinate is multiplied by this value.
     */
    private float xRatio;
    /**
     * Stays 0 when no navigation bar is detected, which leaves both rectangle bottoms at their
     * base values.
     */
    private int navigationBarHeight;//底部导航栏高度
    /**
     * Guide rectangle in screen pixels, built once by initRect and drawn by drawRectRange.
     */
    private FaceDetect.THIDFaceRect mRect;
    private FaceDetect.THIDFaceRect mGuidRect;
    private SurfaceDraw mSurfaceDraw;

    public void setSurfaceDraw(SurfaceDraw surfaceDraw) {
        this.mSurfaceDraw = surfaceDraw;
    }

    /**
     * Base guide rectangle in 480-wide units; initRect and getFaceRectShowSize scale it by xRatio,
     * while getGuidRect uses it unscaled.
     */
    public static final int RECT_LEFT = 51;
    public static final int RECT_TOP = 85;
    public static final int RECT_RIGHT = 424;
    public static final int RECT_BOTTOM = 493;

    private DrawRectRange mInstance;

    public static boolean isDrawRect;

    public DrawRectRange(Context context) {
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metric);
        widthPixels = metric.widthPixels;
        xRatio = widthPixels / 480f;
        Log.d(TAG, "widthPixels = " + widthPixels + " , xRatio = " + xRatio);
        initRect(context);
    }

    public FaceDetect.THIDFaceRect getGuidRect() {

        // Built lazily on the first call and cached, so later calls return the same object.
        if (mGuidRect == null) {
            mGuidRect = new FaceDetect.THIDFaceRect();
            mGuidRect.left = RECT_LEFT;
            mGuidRect.top = RECT_TOP;
            mGuidRect.right = RECT_RIGHT;
            // The integer part is computed first and then divided as a float: with a 126 px bar,
            // 126*4/7 is 72, and 72/2.25 gives 32, so bottom becomes 461 in 480-wide units.
            int distance = (int) (navigationBarHeight * 4 / 7 / xRatio);
            Log.d(TAG, "getGuidRect,bottom = " + distance);
            mGuidRect.bottom = RECT_BOTTOM - distance;
        }
        return mGuidRect;
    }

    public FaceDetect.THIDFaceRect getFaceRectShowSize(int left, int top, int right, int bottom) {
        FaceDetect.THIDFaceRect rect = new FaceDetect.THIDFaceRect();
        // Each coordinate is truncated toward zero after scaling; for example, 51 * 2.25 = 114.75
        // becomes 114.
        rect.left = (int) (left * xRatio);
        rect.right = (int) (right * xRatio);
        rect.top = (int) (top * xRatio);
        rect.bottom = (int) (bottom * xRatio);
        return rect;

    }


    private void initRect(Context context) {
        boolean hasNavigationBar = checkDeviceHasNavigationBar(context);
        Log.d(TAG, "initRect() , hasNavigationBar = " + hasNavigationBar);
        if (hasNavigationBar) {
            navigationBarHeight = getNavigationBarHeight(context);
        }
        Log.d(TAG, "navigationBarHeight = " + navigationBarHeight);
        mRect = new FaceDetect.THIDFaceRect();
        mRect.left = (int) (RECT_LEFT * xRatio);
        mRect.top = (int) (RECT_TOP * xRatio);
        mRect.right = (int) (RECT_RIGHT * xRatio);
        // The bottom is scaled and then raised by four sevenths of the bar height: 493*2.25
        // truncates to 1109, and a 126 px bar subtracts 72, giving 1037.
        mRect.bottom = (int) (RECT_BOTTOM * xRatio) - navigationBarHeight * 4 / 7;
    }


    public static int getNavigationBarHeight(Context mContext) {
        Resources resources = mContext.getResources();
        // Looks up the platform's own navigation_bar_height dimension by name in the "android"
        // package.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        Log.d(TAG, "getNavigationBarHeight , height = " + height);
        return height;
    }

    /**
     * 检查设备是否存在navigationBar（无实体菜单键和返回键时视为存在）
     */
    @SuppressLint("NewApi")
    public static boolean checkDeviceHasNavigationBar(Context activity) {
        boolean hasMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // A bar is assumed only when both hardware keys are absent.
        return !hasMenuKey && !hasBackKey;
    }

    public void drawGuidRange(boolean isDraw) {
        if (isDraw) {
            drawRectRange();
        }
    }


    /**
     * 画实时识别到的人脸位置框
     *
     */
    public void drawRectRange() {
        // Only the first rectangle of the helper's array is drawn, so the array must hold at least
        // one entry.
        FaceDetect.THIDFaceRect[] pFaceRects = GarraDorHelper.getRect();
        FaceDetect.THIDFaceRect rect = pFaceRects[0];
        // Makes the overlay visible each time, before the guide and face rectangles are drawn.
        mSurfaceDraw.setVisibility(View.VISIBLE);
        mSurfaceDraw.drawSurfaceView(mRect, rect);
    }


}
