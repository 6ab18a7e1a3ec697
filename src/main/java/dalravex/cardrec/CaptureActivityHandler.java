/*
 * The loop keeps a State: PREVIEW while a frame is out for decoding, SUCCESS after a result, PAUSE
 * after pausePreview and DONE after quitSynchronously. Results and failures arrive as messages
 * whose ids are looked up by resource name. Each failure asks for the next one-shot frame unless
 * the loop is paused or done.
 */
package dalravex.cardrec;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import dalravex.exocrengine.CardInfo;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.CountDownLatch;

/**
 * Drives the scan loop of CaptureActivity on the main thread: asks the camera for one frame at a
 * time, lets a DecodeHandler on its own looper thread recognise it, and on each answer either
 * hands the result to the activity or asks for the next frame.
 */
final class CaptureActivityHandler extends Handler {

	private enum State {
		PREVIEW, SUCCESS, PAUSE, DONE
	}

	private final CaptureActivity activity;
	private final DecodeThread decodeThread;
	private State state;
	private final int decodeId = ViewUtil.getResourseIdByName("id", "dalravex_msg_decode");
	private final int succeededId = ViewUtil.getResourseIdByName("id", "dalravex_msg_decode_succeeded");
	private final int failedId = ViewUtil.getResourseIdByName("id", "dalravex_msg_decode_failed");
	private final int quitId = ViewUtil.getResourseIdByName("id", "dalravex_msg_quit");
	private final int autoFocusId = ViewUtil.getResourseIdByName("id", "dalravex_msg_autofocus");

	CaptureActivityHandler(CaptureActivity activity) {
		this.activity = activity;
		decodeThread = new DecodeThread(activity);
		decodeThread.start();
		// Starting in SUCCESS lets restartPreviewAndDecode pass its state check and request the
		// first frame.
		state = State.SUCCESS;
		CameraManager.get().startPreview();
		restartPreviewAndDecode();
	}

	@Override
	public void handleMessage(Message message) {
		// This message comes from the camera's focus callback about 1.5 s after each focus; asking
		// again only in PREVIEW ends the focus cycle once a result arrives or the loop pauses.
		if (message.what == autoFocusId) {
			if (state == State.PREVIEW) {
				CameraManager.get().requestAutoFocus(this, autoFocusId);
			}
		} else if (message.what == succeededId) {
			// SUCCESS is set first, so later focus messages stop re-focusing and no further frame
			// is requested.
			state = State.SUCCESS;
			if (message.obj instanceof CardInfo) {
				activity.nativehandleDecode((CardInfo) message.obj);
			} else if (message.obj instanceof Bitmap) {
				activity.takePhotoDecode((Bitmap) message.obj);
			}
		} else if (message.what == failedId) {
			// A failure arriving after pause or quit is dropped, so no frame is asked of a stopped
			// preview.
			if (state != State.PAUSE && state != State.DONE) {
				state = State.PREVIEW;
				CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), decodeId);
			}
		}
	}

	private void restartPreviewAndDecode() {
		if (state == State.SUCCESS || state == State.PAUSE) {
			state = State.PREVIEW;
			CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), decodeId);
			CameraManager.get().requestAutoFocus(this, autoFocusId);
			activity.drawViewfinder();
		}
	}

	void restartAutoFocus() {
		if (state == State.PAUSE) {
			restartPreviewAndDecode();
		} else {
			CameraManager.get().requestAutoFocus(this, autoFocusId);
		}
	}

	void pausePreview() {
		state = State.PAUSE;
		CameraManager.get().stopPreview();
	}

	void takePicture() {
		PictureCallback pictureCallback = new PictureCallback();
		pictureCallback.SetActivity(activity);
		CameraManager.get().takePicture(activity.getShutterCallback(), pictureCallback);
	}

	/** The last preview frame as a bitmap, or null before the first frame. */
	Bitmap getLastData() {
		byte[] frame = CameraManager.get().getLastFrame();
		Point size = CameraManager.get().getCCM().getCameraResolution();
		if (frame == null || size.x <= 0 || size.y <= 0) {
			return null;
		}
		try {
			// The whole NV21 frame of the preview size, for example 1280x720, goes to JPEG at
			// quality 90 and is decoded back; any failure gives null.
			YuvImage yuv = new YuvImage(frame, ImageFormat.NV21, size.x, size.y, null);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			yuv.compressToJpeg(new Rect(0, 0, size.x, size.y), 90, out);
			byte[] jpeg = out.toByteArray();
			return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
		} catch (Exception e) {
			return null;
		}
	}

	void quitSynchronously() {
		// DONE comes first, so a failure handled later asks for no new frame.
		state = State.DONE;
		CameraManager.get().stopPreview();
		Message.obtain(decodeThread.getHandler(), quitId).sendToTarget();
		try {
			// Waits at most 500 ms for the decode thread and goes on if interrupted.
			decodeThread.join(500L);
		} catch (InterruptedException e) {
			// continue
		}
		// Results still queued are removed, so the activity gets none after quitting.
		removeMessages(succeededId);
		removeMessages(failedId);
	}

	/** Looper thread on which the DecodeHandler is built and runs. */
	private static final class DecodeThread extends Thread {
		private final CaptureActivity activity;
		/**
		 * getHandler waits on this latch until run has built the handler, because the constructor
		 * needs it right after start.
		 */
		private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
		private Handler handler;

		DecodeThread(CaptureActivity activity) {
			this.activity = activity;
		}

		Handler getHandler() {
			try {
				handlerInitLatch.await();
			} catch (InterruptedException e) {
				// continue
			}
			return handler;
		}

		@Override
		public void run() {
			Looper.prepare();
			// Built after Looper.prepare, so it is bound to this thread's looper and decoding runs
			// off the main thread.
			handler = new DecodeHandler(activity);
			handlerInitLatch.countDown();
			Looper.loop();
		}
	}
}
