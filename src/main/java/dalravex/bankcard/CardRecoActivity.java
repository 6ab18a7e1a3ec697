/*
 * Runs one card scan. onCreate sets the orientation and overlay, registers the page with
 * BankManager, starts a worker thread and arms the optional timeout. surfaceCreated opens the
 * camera and starts the preview. onPreviewFrame sends one frame at a time to the worker, which
 * posts recognised cards back to mHandler. Results, timeout, photo pick and Back then report
 * through BankManager: on the default page they set a status, call callBackData and close the
 * page; with a custom view they use its callbacks and the page stays open. mHandler is the single
 * main-thread entry for outside commands and worker results.
 */
package dalravex.bankcard;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.net.Uri;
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
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

/**
 * Bank card scan page started by BankManager.recognize. It shows the camera preview under the
 * custom view (or a scan frame and tip on the default page), hands preview frames one at a time
 * to the engine, and reports through BankManager. Messages from BankManager: 1002 stop, 1003
 * flash (obj: on), 1004 continue, 1005 pause, 1006 pick a photo.
 */
public class CardRecoActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final int MSG_STOP = 1002;
    private static final int MSG_FLASH = 1003;
    private static final int MSG_CONTINUE = 1004;
    private static final int MSG_PAUSE = 1005;
    private static final int MSG_PHOTO = 1006;
    /**
     * This screen's own messages; 1 and 2 stay clear of the command values 1002 to 1006.
     */
    private static final int MSG_TIMEOUT = 1;
    private static final int MSG_RESULT = 2;
    /**
     * Request code of the gallery pick, checked in onActivityResult.
     */
    private static final int PHOTO_ID = 0x1026;

    private BankManager manager;
    private FrameLayout mainLayout;
    private View customView;
    private Camera camera;
    /**
     * Makes repeated start or stop commands do nothing.
     */
    private boolean previewing;
    /**
     * Set by onPreviewFrame and cleared on the worker thread, hence volatile; while it is true,
     * new frames are dropped.
     */
    private volatile boolean busy;
    /**
     * Written by the worker and read by onTimeOut on the main thread; null until a frame has
     * decoded.
     */
    private volatile Bitmap lastFrame;
    /**
     * A single worker thread, so recognitions run one after another and off the UI thread.
     */
    private HandlerThread recoThread;
    private Handler recoHandler;

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_STOP:
                    stopPreview();
                    break;
                case MSG_FLASH:
                    // Only Boolean.TRUE turns the torch on; any other obj, null included, turns it
                    // off.
                    setTorch(Boolean.TRUE.equals(msg.obj));
                    break;
                case MSG_CONTINUE:
                    startPreview();
                    break;
                case MSG_PAUSE:
                    // The camera is stopped only when the manager asks for the stream to stop;
                    // otherwise frames keep coming and onPreviewFrame drops them while paused.
                    if (manager.isStopStream()) {
                        stopPreview();
                    }
                    break;
                case MSG_PHOTO:
                    openPhoto();
                    break;
                case MSG_TIMEOUT:
                    onTimeOut();
                    break;
                case MSG_RESULT:
                    onResult((EXBankCardInfo) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Lets code outside this class post the commands handled above onto the main thread.
     */
    Handler getmHandler() {
        return mHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manager = BankManager.getInstance();
        // Any other orientation setting leaves the requested orientation unchanged.
        if (manager.getSupportOrientation() == BankManager.supportOrientations.onlyLandscapeLeft) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (manager.getSupportOrientation() == BankManager.supportOrientations.onlyPortrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mainLayout = new FrameLayout(this);
        SurfaceView surfaceView = new SurfaceView(this);
        mainLayout.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (manager.isUseView() && manager.getView() != null) {
            customView = manager.getView();
            // A view can have only one parent, so a custom view still attached to an earlier scan
            // page is detached first.
            if (customView.getParent() != null) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            mainLayout.addView(customView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            addDefaultOverlay();
        }
        setContentView(mainLayout);
        manager.setActivity(this);
        surfaceView.getHolder().addCallback(this);
        recoThread = new HandlerThread("bankcard-reco");
        recoThread.start();
        recoHandler = new Handler(recoThread.getLooper());
        if (manager.isUseTimeOut()) {
            // The timeout counts from creation, not from camera start; a result or a photo pick
            // cancels it.
            mHandler.sendEmptyMessageDelayed(MSG_TIMEOUT, manager.getTimeOut());
        }
    }

    /** A card-shaped frame in the scan frame colour, with the tip text under it. */
    private void addDefaultOverlay() {
        int width = getResources().getDisplayMetrics().widthPixels;
        View frame = new View(this);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.TRANSPARENT);
        border.setStroke(4, manager.getScanFrameColor());
        frame.setBackground(border);
        // For example, a 1080-pixel-wide screen gives an 810 by 508 frame, the height being 54/86
        // of the width after integer division.
        int frameWidth = width * 3 / 4;
        mainLayout.addView(frame, new FrameLayout.LayoutParams(frameWidth, frameWidth * 54 / 86, Gravity.CENTER));
        TextView tip = new TextView(this);
        tip.setText(manager.getScanTipText());
        tip.setTextColor(manager.getScanTipColor());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        // 48 is in pixels, not dp, so the gap looks smaller on denser screens.
        lp.bottomMargin = 48;
        mainLayout.addView(tip, lp);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() returns null when there is no back camera; the call on the next line
            // then throws into the catch.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
        } catch (Exception e) {
            if (camera != null) {
                camera.release();
                camera = null;
            }
            // Status -1 reports that the camera could not be opened, and the page closes without a
            // preview.
            manager.setStatus(-1);
            manager.callBackData();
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
        // The camera is released whenever the surface goes away; surfaceCreated reopens it when
        // the surface comes back.
        releaseCamera();
    }

    private void startPreview() {
        if (camera != null && !previewing) {
            // The callback is set before the preview starts so the first frames reach
            // onPreviewFrame; stopPreview clears it so no frames arrive after a stop.
            camera.setPreviewCallback(this);
            camera.startPreview();
            previewing = true;
        }
    }

    private void stopPreview() {
        if (camera != null && previewing) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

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
        // An unsupported mode, or a null list for a camera without flash, leaves the parameters
        // unchanged.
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
        final Camera.Size size = camera.getParameters().getPreviewSize();
        // Set before posting, so later frames are dropped until the worker finishes this one.
        busy = true;
        recoHandler.post(new Runnable() {
            @Override
            public void run() {
                // Treats the buffer as NV21, the camera's default preview format, then compresses
                // it to JPEG at quality 90 and decodes that into a Bitmap for the engine.
                YuvImage yuv = new YuvImage(data, ImageFormat.NV21, size.width, size.height, null);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                yuv.compressToJpeg(new Rect(0, 0, size.width, size.height), 90, out);
                byte[] jpeg = out.toByteArray();
                Bitmap frame = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
                if (frame != null) {
                    lastFrame = frame;
                    // A new BankPhoto for each frame, so the native signature check runs on every
                    // frame.
                    EXBankCardInfo info = new BankPhoto(CardRecoActivity.this).photoRec(frame);
                    // Only recognised cards are posted; other frames are dropped without a
                    // callback.
                    if (info.strNumbers != null) {
                        mHandler.obtainMessage(MSG_RESULT, info).sendToTarget();
                    }
                }
                // Cleared after any result has been posted, which lets the next preview frame
                // through.
                busy = false;
            }
        });
    }

    private void onResult(EXBankCardInfo info) {
        // Results that arrive after finishing or during a pause are ignored, including frames
        // queued before the pause.
        if (isFinishing() || manager.isPause()) {
            return;
        }
        // Cancels the timeout so a late MSG_TIMEOUT cannot report after a result.
        mHandler.removeMessages(MSG_TIMEOUT);
        manager.setCardInfo(info);
        // With a custom view, preview stops and the page stays open for the host's view; otherwise
        // status 0 is reported and the page closes.
        if (manager.isUseView()) {
            stopPreview();
            manager.callBackDataCustom(true);
        } else {
            manager.setStatus(0);
            manager.callBackData();
            finish();
        }
    }

    /**
     * The last frame is handed over either to the manager's onTimeOut on the custom-view path, or
     * as an info with only bitmap set and status -2.
     */
    private void onTimeOut() {
        if (manager.isUseView()) {
            manager.onTimeOut(lastFrame);
        } else {
            EXBankCardInfo info = new EXBankCardInfo();
            info.bitmap = lastFrame;
            manager.setCardInfo(info);
            manager.setStatus(-2);
            manager.callBackData();
            finish();
        }
    }

    private void openPhoto() {
        // While the gallery is open, the timeout is cancelled and the preview stopped.
        mHandler.removeMessages(MSG_TIMEOUT);
        stopPreview();
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, PHOTO_ID);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PHOTO_ID) {
            return;
        }
        Bitmap photo = null;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            photo = loadPhoto(data.getData());
        }
        // A cancelled pick or an unreadable image resumes the preview without re-arming the
        // timeout.
        if (photo == null) {
            startPreview();
            return;
        }
        EXBankCardInfo info = new BankPhoto(this).photoRec(photo);
        if (info.strNumbers != null) {
            // Otherwise the info keeps the bitmap that photoRec returned from the engine.
            if (manager.isPhotoRecUseOriginalImg()) {
                info.bitmap = photo;
            }
            onResult(info);
        } else if (manager.isUseView()) {
            // With a custom view, a failed photo is reported as false and the page stays open;
            // otherwise status -1 closes it.
            manager.callBackDataCustom(false);
        } else {
            manager.setStatus(-1);
            manager.callBackData();
            finish();
        }
    }

    private Bitmap loadPhoto(Uri uri) {
        // Decodes at full size; any error or undecodable image gives null.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        // Status 1 is reported on the default page, and super then closes the page on both paths.
        if (manager.isUseView()) {
            manager.onBack();
        } else {
            manager.setStatus(1);
            manager.callBackData();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Pending messages, the timeout included, are removed first, so none runs against a
        // released camera or a detached manager.
        mHandler.removeCallbacksAndMessages(null);
        releaseCamera();
        if (recoThread != null) {
            // quit drops queued frames; a recognition already running finishes on the thread.
            recoThread.quit();
        }
        if (customView != null) {
            // Detaching the custom view lets the next scan page attach it again.
            mainLayout.removeView(customView);
        }
        // The manager stops pointing at this page.
        manager.setActivity(null);
        super.onDestroy();
    }
}
