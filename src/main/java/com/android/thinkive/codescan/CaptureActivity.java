/*
 * Shows a full-screen camera preview and reads barcodes or QR codes from its frames until one
 * decodes, then returns the text to the caller. surfaceCreated opens the camera and registers this
 * activity for preview frames. onPreviewFrame hands one frame at a time to a background thread
 * that runs decode. A successful result is posted back to the main thread, where onDecoded sets
 * the result and finishes. mDecoding keeps decodes to one at a time, and mFinished makes sure the
 * activity finishes only once.
 */
package com.android.thinkive.codescan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫码：相机预览，逐帧识别条码/二维码，识别成功后以 RESULT_OK 返回，结果文字在 extra "result"。
 */
@SuppressWarnings("deprecation")
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Key under which onDecoded puts the decoded text in the result Intent.
     */
    public static final String EXTRA_RESULT = "result";

    /**
     * Null until surfaceCreated opens the camera, and null again after releaseCamera.
     */
    private Camera mCamera;
    /**
     * Shared by every decode call; mDecoding keeps those calls one at a time.
     */
    private final MultiFormatReader mReader = new MultiFormatReader();
    /**
     * Lets the decode thread hand a result back to the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because the main thread sets it and the decode thread clears it; while it is true,
     * incoming frames are dropped.
     */
    private volatile boolean mDecoding;
    /**
     * Read and written only on the main thread, in onPreviewFrame and onDecoded.
     */
    private boolean mFinished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Decoding uses UTF-8 for text and the slower TRY_HARDER search, which suits a few frames
        // per second on a worker thread.
        Map<DecodeHintType, Object> hints = new HashMap<>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        mReader.setHints(hints);

        FrameLayout root = new FrameLayout(this);
        SurfaceView preview = new SurfaceView(this);
        root.addView(preview);
        TextView tip = new TextView(this);
        tip.setText("将二维码放入框内，即可自动扫描");
        tip.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Converts 48 dp to pixels, so at density 2.0 the margin is 96 px.
        lp.bottomMargin = (int) (48 * getResources().getDisplayMetrics().density);
        root.addView(tip, lp);
        setContentView(root);
        // The camera is opened only once the surface exists, in surfaceCreated.
        preview.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera = Camera.open();
            if (mCamera == null) {
                throw new RuntimeException("no camera");
            }
            Camera.Parameters parameters = mCamera.getParameters();
            // Continuous focus is set only where the device lists it; otherwise the camera's
            // default focus mode stays.
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            // Rotates only what is shown on screen for portrait use; the frame bytes handed to
            // onPreviewFrame keep the sensor's orientation.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            // The callback is set after startPreview, and releaseCamera clears it before stopping,
            // so frames arrive only while the preview runs.
            mCamera.setPreviewCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            // Leaves the activity open with an empty preview; it still finishes only on a decoded
            // result or when the user leaves.
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // Skips a frame while a decode is running or after a result, so at most one decode thread
        // exists at a time.
        if (mDecoding || mFinished || data == null) {
            return;
        }
        // The preview size is read for each frame, so the decoder always gets the size of the data
        // it receives.
        Camera.Size size = camera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        mDecoding = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String text = decode(data, width, height);
                // Cleared before posting, so a later frame can start a new decode before onDecoded
                // runs; the mFinished check in onDecoded stops a second result from finishing
                // again.
                mDecoding = false;
                if (text != null) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onDecoded(text);
                        }
                    });
                }
            }
        }).start();
    }

    /** 识别一帧 NV21 预览数据，识别不出时为 null */
    String decode(byte[] data, int width, int height) {
        try {
            // Uses the full frame with no crop; the first width*height bytes of NV21 are the
            // luminance plane that PlanarYUVLuminanceSource reads.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            Result result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (Exception e) {
            return null;
        } finally {
            // Resets the shared reader after every attempt, success or failure, so no state
            // carries over to the next frame.
            mReader.reset();
        }
    }

    private void onDecoded(String text) {
        // Guards against a second successful decode posted before finish takes effect.
        if (mFinished) {
            return;
        }
        mFinished = true;
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT, text);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases early only when leaving for good; otherwise surfaceDestroyed releases the
        // camera when the surface goes away.
        if (isFinishing()) {
            releaseCamera();
        }
    }

    private void releaseCamera() {
        // The null check makes repeated calls, from both onPause and surfaceDestroyed, do nothing
        // the second time.
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
