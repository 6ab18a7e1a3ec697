/*
 * Runs an ID card scan screen. The surface callback opens the camera and starts the preview, and
 * each preview frame is either dropped or posted to a background thread. That thread converts the
 * frame to a Bitmap and asks the native engine for a card, and any card found returns to the main
 * thread as a result message. onResult checks the side and either reports a wrong side or ends the
 * scan; a delayed timeout, the photo picker and the back key end it in other ways. The volatile
 * busy flag, set on the camera callback and cleared on the worker, keeps at most one frame in
 * recognition.
 */
package dalravex.idcard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import dalravex.exocrengine.DALRAVEXEngine;
import dalravex.exocrengine.EXIDCardResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * ID card scan page started by IDCardManager.recognizeWithSide. It shows the camera preview under
 * the custom view (or a plain tip on the default page), hands preview frames one at a time to the
 * engine, and reports the outcome through IDCardManager. Messages from IDCardManager: 1002 stop,
 * 1004 continue, 1005 pause (obj: stop the preview), 1006 pick a photo, 1007 flash (obj: on).
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Package-visible codes that IDCardManager sends through getmHandler. MSG_TIMEOUT and
     * MSG_RESULT below are private to this page and use values outside that range.
     */
    static final int MSG_STOP = 1002;
    static final int MSG_CONTINUE = 1004;
    static final int MSG_PAUSE = 1005;
    static final int MSG_PHOTO = 1006;
    static final int MSG_FLASH = 1007;
    private static final int MSG_TIMEOUT = 1;
    private static final int MSG_RESULT = 2;
    private static final int PHOTO_ID = 0x1025;

    private IDCardManager manager;
    private FrameLayout mainLayout;
    private View customView;
    private Camera camera;
    /**
     * Records whether a preview callback is installed, so startPreview and stopPreview can each be
     * called repeatedly without starting or stopping the camera twice.
     */
    private boolean previewing;
    /**
     * Volatile because it is set on the preview callback's thread and cleared on recoThread; true
     * means a frame is being recognised.
     */
    private volatile boolean busy;
    private HandlerThread recoThread;
    private Handler recoHandler;

    /**
     * Bound to the main looper, so every message runs its camera, view and IDCardManager calls on
     * the UI thread, whichever thread sent it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_STOP:
                    finish();
                    break;
                case MSG_CONTINUE:
                    startPreview();
                    break;
                case MSG_PAUSE:
                    if (Boolean.TRUE.equals(msg.obj)) {
                        stopPreview();
                    }
                    break;
                case MSG_PHOTO:
                    openPhoto();
                    break;
                case MSG_FLASH:
                    setTorch(Boolean.TRUE.equals(msg.obj));
                    break;
                case MSG_TIMEOUT:
                    onTimeOut();
                    break;
                case MSG_RESULT:
                    onResult((EXIDCardResult) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    Handler getmHandler() {
        return mHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manager = IDCardManager.getInstance();
        // FLAG_SECURE keeps the window, and so the card shown in the preview, out of screenshots
        // and non-secure displays.
        if (manager.isScreenFlagSecure()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        mainLayout = new FrameLayout(this);
        SurfaceView surfaceView = new SurfaceView(this);
        mainLayout.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (manager.isCustom()) {
            customView = manager.getView();
            // A custom page without a view cannot be shown, so the activity closes before any
            // content, thread or camera is set up.
            if (customView == null) {
                finish();
                return;
            }
            // a view kept by the manager may still hang in the layout of an earlier scan page
            if (customView.getParent() != null) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            mainLayout.addView(customView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            TextView tip = new TextView(this);
            tip.setText(manager.isFront() ? manager.getTipFrontRightText() : manager.getTipBackRightText());
            tip.setTextColor(manager.getTipRightColor());
            tip.setTextSize(manager.getTipTextSize() / 2f);
            tip.setBackgroundColor(Color.argb(128, 0, 0, 0));
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            mainLayout.addView(tip, lp);
        }
        setContentView(mainLayout);
        // Registers this activity with the manager; onDestroy clears it only if no later scan page
        // has replaced it.
        manager.setmContext(this);
        surfaceView.getHolder().addCallback(this);
        // Recognition runs on its own looper thread so the native call never blocks the UI thread;
        // onDestroy quits it.
        recoThread = new HandlerThread("idcard-reco");
        recoThread.start();
        recoHandler = new Handler(recoThread.getLooper());
        if (manager.isUseTimeOut()) {
            // Fires once. onResult and openPhoto remove it, and onDestroy clears every pending
            // message.
            mHandler.sendEmptyMessageDelayed(MSG_TIMEOUT, manager.getTimeOut());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(90);
        } catch (Exception e) {
            if (camera != null) {
                camera.release();
                camera = null;
            }
            manager.setStatus(IDCardManager.IDCallBack.CARD_CODE_FAIL);
            manager.onCardDectected();
            finish();
            return;
        }
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void startPreview() {
        if (camera != null && !previewing) {
            camera.setPreviewCallback(this);
            camera.startPreview();
            previewing = true;
        }
    }

    private void stopPreview() {
        if (camera != null && previewing) {
            // The callback is removed before the preview stops, so frames stop reaching
            // onPreviewFrame once paused.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * Called from both surfaceDestroyed and onDestroy; the second call finds camera null and does
     * nothing.
     */
    private void releaseCamera() {
        stopPreview();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    private void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        List<String> modes = parameters.getSupportedFlashModes();
        // getSupportedFlashModes returns null on a camera without flash. In that case, as with an
        // unsupported mode, the parameters are left unchanged.
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /** One frame at a time goes to the engine; frames that arrive meanwhile or while paused are dropped. */
    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (busy || manager.isPause() || data == null) {
            return;
        }
        // The size is read here on the callback thread, so the worker never touches the camera,
        // which may already be released when it runs.
        final Camera.Size size = camera.getParameters().getPreviewSize();
        busy = true;
        recoHandler.post(new Runnable() {
            @Override
            public void run() {
                EXIDCardResult result = recognize(toBitmap(data, size.width, size.height));
                if (result != null) {
                    mHandler.obtainMessage(MSG_RESULT, result).sendToTarget();
                }
                // Cleared even when no card was found, so the next frame to arrive is taken;
                // frames that came in meanwhile are already dropped.
                busy = false;
            }
        });
    }

    static Bitmap toBitmap(byte[] nv21, int width, int height) {
        YuvImage yuv = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The whole frame is compressed at JPEG quality 90 and decoded back, which turns the NV21
        // preview bytes into a Bitmap for recognize.
        yuv.compressToJpeg(new Rect(0, 0, width, height), 90, out);
        byte[] jpeg = out.toByteArray();
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    /** The engine's result for the frame, or null when it found no card. */
    private EXIDCardResult recognize(Bitmap frame) {
        if (frame == null) {
            return null;
        }
        // The engine writes its result text into this buffer and returns the card bitmap, or null
        // when it found no card.
        byte[] result = new byte[8000];
        Bitmap card = DALRAVEXEngine.nativeRecoIDCardV3StillImage(frame, 0, 1, result, result.length, new int[16]);
        if (card == null) {
            return null;
        }
        int len = 0;
        // The text ends at the first zero byte: with non-zero bytes at 0 to 119 and a zero at 120,
        // len is 120. A buffer with no zero keeps all 8000 bytes.
        while (len < result.length && result[len] != 0) {
            len++;
        }
        try {
            EXIDCardResult idResult = EXIDCardResult.decode(new String(result, 0, len, "gbk"));
            // The returned card bitmap replaces the kernel image that decode took from CardInfo,
            // and it is also the image rtFace is cropped from.
            idResult.setBitmap(card, card);
            return idResult;
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /** A card of the wrong side is reported and scanning goes on; the right side ends the scan. */
    private void onResult(EXIDCardResult result) {
        // A result posted before a stop or pause can still arrive here, so it is dropped once the
        // page is finishing or the manager is paused.
        if (isFinishing() || manager.isPause()) {
            return;
        }
        // Scanning the back (isFront false) expects type 2. A type 1 result is reported as the
        // wrong side, and with busy already cleared, scanning carries on with the next frame.
        int side = manager.isFront() ? 1 : 2;
        if (result.type != side) {
            manager.onRecoErrorWithWrongSide();
            return;
        }
        mHandler.removeMessages(MSG_TIMEOUT);
        manager.setStatus(IDCardManager.IDCallBack.CARD_CODE_SUCCESS);
        manager.setResult(result);
        // A custom page stays open with the preview stopped, leaving IDCardManager to choose the
        // next step: MSG_CONTINUE restarts the preview and MSG_STOP closes the page.
        if (manager.isCustom()) {
            stopPreview();
            manager.onCardDectectedCustom(true);
        } else {
            manager.onCardDectected();
            finish();
        }
    }

    private void onTimeOut() {
        // On a custom page the timeout only informs the manager and the preview keeps running; the
        // default page reports CARD_CODE_TIMEOUT and closes.
        if (manager.isCustom()) {
            manager.onTimeOut();
        } else {
            manager.setStatus(IDCardManager.IDCallBack.CARD_CODE_TIMEOUT);
            manager.onCardDectected();
            finish();
        }
    }

    private void openPhoto() {
        // The timeout is cancelled for good: coming back from the picker restarts the preview but
        // does not re-arm it.
        mHandler.removeMessages(MSG_TIMEOUT);
        stopPreview();
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, PHOTO_ID);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PHOTO_ID) {
            if (resultCode == RESULT_OK && data != null) {
                // IDPhoto handles the picked image, and the preview stays stopped.
                new IDPhoto(this).photoRec(data);
            } else {
                startPreview();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The status is set before either callback, so the listener sees CARD_CODE_CANCEL; super
        // then finishes the activity.
        manager.setStatus(IDCardManager.IDCallBack.CARD_CODE_CANCEL);
        if (manager.isCustom()) {
            manager.onBack();
        } else {
            manager.onCardDectected();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending timeout or result so a destroyed page handles none of them.
        mHandler.removeCallbacksAndMessages(null);
        releaseCamera();
        if (recoThread != null) {
            recoThread.quit();
        }
        if (customView != null) {
            // Detaches the manager's view so the next scan page can add it to its own layout.
            mainLayout.removeView(customView);
        }
        if (manager.getActivity() == this) {
            manager.setmContext(null);
        }
        super.onDestroy();
    }
}
