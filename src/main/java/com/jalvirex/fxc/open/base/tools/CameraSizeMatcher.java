/*
 * Chooses a camera preview size and a picture size whose aspect ratio is closest to the screen's.
 * Both methods copy the camera's supported sizes and sort them largest-first by pixel count. They
 * return at once on a size equal to the screen, and drop sizes whose width/height ratio, swapped
 * if needed, differs from the screen's by more than 0.15. Otherwise they return the largest
 * remaining size, or the camera's current size when none is left. Screen dimensions come from
 * App.getApp.
 */
package com.jalvirex.fxc.open.base.tools;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 设置全面屏照相尺寸为近似全面屏
 */
public class CameraSizeMatcher {
    private static final String TAG = "CameraSizeMatcher";

    /**
     * Used only to reach App.getApp for the screen dimensions.
     */
    private Context mContext;

    /**
     * Both methods compare cameraType only against BEHIND_CAMERA. Any other value gets the
     * front-camera orientation rule.
     */
    public static int FRONT_CAMERA = Camera.CameraInfo.CAMERA_FACING_FRONT;
    public static int BEHIND_CAMERA = Camera.CameraInfo.CAMERA_FACING_BACK;

    /**
     * Tolerance for aspect ratio while matching preview resolution.
     */
    private static final double MAX_ASPECT_DISTORTION = 0.15;
    /**
     * The minimum number of pixels the preview size must be.
     */
    private static final int MIN_PREVIEW_PIXELS = 480 * 320; // normal screen

    public CameraSizeMatcher(Context context){
        this.mContext = context;
    }

    /**
     * Returns the camera's current preview size when it lists no supported sizes or when every
     * candidate is filtered out.
     */
    public Size findBestPreviewResolution(Camera cameraInst, final int cameraType) {
        Camera.Parameters cameraParameters = cameraInst.getParameters();
        Size defaultPreviewResolution = cameraParameters.getPreviewSize();
        List<Size> rawSupportedSizes = cameraParameters.getSupportedPreviewSizes();
        if (rawSupportedSizes == null) {
            return defaultPreviewResolution;
        }
        // Sort by size, descending
        List<Size> supportedPreviewResolutions = new ArrayList<Size>(rawSupportedSizes);
        // Sorts by pixel count, largest first, so get(0) after filtering is the highest-resolution
        // acceptable size. Sizes of equal area keep their original order because Collections.sort
        // is stable.
        Collections.sort(supportedPreviewResolutions, new Comparator<Size>() {
            @Override
            public int compare(Size a, Size b) {
                int aPixels = a.height * a.width;
                int bPixels = b.height * b.width;
                if (bPixels < aPixels) {
                    return -1;
                }
                if (bPixels > aPixels) {
                    return 1;
                }
                return 0;
            }
        });
        StringBuilder previewResolutionSb = new StringBuilder();
        for (Size supportedPreviewResolution : supportedPreviewResolutions) {
            previewResolutionSb.append(supportedPreviewResolution.width).append('x')
                    .append(supportedPreviewResolution.height).append(' ');
        }
        Log.v(TAG, "Supported preview resolutions: " + previewResolutionSb);

        int screenWith = App.getApp(mContext).getScreenWidth();
        int screenHeight = App.getApp(mContext).getScreenHeight();
        MyLogger.e("asos","findBestPreviewResolution screen:width = " + screenWith + "height = " + screenHeight);

        // This is the width/height ratio in the current orientation. For example, a 1080x2340
        // portrait screen gives about 0.4615.
        double screenAspectRatio = (double) App.getApp(mContext).getScreenWidth() /App.getApp(mContext).getScreenHeight();
        // Remove sizes that are unsuitable
        Iterator<Size> it = supportedPreviewResolutions.iterator();
        while (it.hasNext()) {
            Size supportedPreviewResolution = it.next();
            int realWidth = supportedPreviewResolution.width;
            int realHeight = supportedPreviewResolution.height;

            // This exact match runs before the pixel and ratio filters, so a size equal to the
            // screen is returned untested.
            if(realWidth == screenWith && realHeight == screenHeight){
                defaultPreviewResolution = supportedPreviewResolution;
                return defaultPreviewResolution;
            }

            // Sizes under 153,600 pixels are discarded. For example, 320x240 (76,800) is dropped,
            // while 640x480 (307,200) passes.
            if (realWidth * realHeight < MIN_PREVIEW_PIXELS) {
                it.remove();
                continue;
            }

            // For the back camera a size whose orientation differs from the screen's counts as
            // portrait, and for the front camera a wider-than-tall one does. Portrait candidates
            // are swapped before the ratio is compared.
            boolean isCandidatePortrait = cameraType == BEHIND_CAMERA ? (realWidth > realHeight) != (screenWith > screenHeight) : realWidth > realHeight;
            // Example with the back camera and a 1080x2340 portrait screen: 1920x1080 is wider
            // than tall while the screen is not, so it is swapped to 1080x1920.
            int maybeFlippedWidth = isCandidatePortrait ? realHeight : realWidth;
            int maybeFlippedHeight = isCandidatePortrait ? realWidth : realHeight;
            // In that example, 1080/1920 = 0.5625, about 0.10 from 0.4615, so the size is kept. By
            // contrast, 1280x960 flips to 0.75, about 0.29 away, and is removed.
            double aspectRatio = (double) maybeFlippedWidth / (double) maybeFlippedHeight;
            double distortion = Math.abs(aspectRatio - screenAspectRatio);
            if (distortion > MAX_ASPECT_DISTORTION) {
                it.remove();
                continue;
            }

            // A second exact match, on the swapped dimensions. For example, 2340x1080 from the
            // back camera flips to 1080x2340 and is returned at once.
            if(maybeFlippedWidth == App.getApp(mContext).getScreenWidth() && maybeFlippedHeight == App.getApp(mContext).getScreenHeight()){
                defaultPreviewResolution = supportedPreviewResolution;
                return defaultPreviewResolution;
            }
        }

        // The list is still sorted, so get(0) is the largest size that passed both filters.
        if (!supportedPreviewResolutions.isEmpty()) {
            defaultPreviewResolution = supportedPreviewResolutions.get(0);
        }

        return defaultPreviewResolution;
    }

    /**
     * Makes the same choice as the preview method, without the minimum-pixel filter and without
     * the swapped-dimension exact match.
     */
    public Size findBestPictureResolution(Camera cameraInst, final int cameraType) {
        Camera.Parameters cameraParameters = cameraInst.getParameters();
        List<Size> supportedPicResolutions = cameraParameters.getSupportedPictureSizes();
        Size defaultPictureResolution = cameraParameters.getPictureSize();
        Log.d(TAG, "default picture resolution " + defaultPictureResolution.width + "x"
                + defaultPictureResolution.height);

        // 排序
        List<Size> sortedSupportedPicResolutions = new ArrayList<Size>(supportedPicResolutions);
        Collections.sort(sortedSupportedPicResolutions, new Comparator<Size>() {
            @Override
            public int compare(Size a, Size b) {
                int aPixels = a.height * a.width;
                int bPixels = b.height * b.width;
                if (bPixels < aPixels) {
                    return -1;
                }
                if (bPixels > aPixels) {
                    return 1;
                }
                return 0;
            }
        });

        int screenWith = App.getApp(mContext).getScreenWidth();
        int screenHeight = App.getApp(mContext).getScreenHeight();
        MyLogger.e("findBestPictureResolution screen:width = " + screenWith + "height = " + screenHeight);
        double screenAspectRatio = (double) App.getApp(mContext).getScreenWidth() / App.getApp(mContext).getScreenHeight();
        // 剔除不符合要求的尺寸
        Iterator<Size> it = sortedSupportedPicResolutions.iterator();
        while (it.hasNext()) {
            Size supportedPreviewResolution = it.next();
            int realWidth = supportedPreviewResolution.width;
            int realHeight = supportedPreviewResolution.height;

            // 如果有宽高完满足全面屏，则直接返回该预览分辨率
            if(realWidth == screenWith && realHeight == screenHeight) {
                return supportedPreviewResolution;
            }

            boolean isCandidatePortrait = cameraType == BEHIND_CAMERA ? (realWidth > realHeight) != (screenWith > screenHeight) : realWidth > realHeight;
            int maybeFlippedWidth = isCandidatePortrait ? realHeight : realWidth;
            int maybeFlippedHeight = isCandidatePortrait ? realWidth : realHeight;
            double aspectRatio = (double) maybeFlippedWidth / (double) maybeFlippedHeight;
            double distortion = Math.abs(aspectRatio - screenAspectRatio);
            if (distortion > MAX_ASPECT_DISTORTION) {
                it.remove();
                continue;
            }
        }

        // If the ratio filter empties the list, the camera's current picture size is the result.
        if (!sortedSupportedPicResolutions.isEmpty()) {
            defaultPictureResolution = sortedSupportedPicResolutions.get(0);
        }

        return defaultPictureResolution;
    }
}
