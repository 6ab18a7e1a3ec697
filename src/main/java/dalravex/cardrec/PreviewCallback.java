/*
 * Gives one frame per request: setHandler arms it, and onPreviewFrame sends the frame with the
 * camera resolution as arg1 and arg2, then disarms it.
 */
package dalravex.cardrec;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;

/**
 * Hands one preview frame to the decode handler that asked for it, and keeps it as the last frame.
 */
final class PreviewCallback implements Camera.PreviewCallback {

	private final CameraConfigurationManager configManager;
	private Handler previewHandler;
	private int previewMessage;
	/**
	 * Volatile, so a frame stored in onPreviewFrame is seen by other threads calling getLastFrame.
	 */
	private volatile byte[] lastFrame;

	PreviewCallback(CameraConfigurationManager configManager) {
		this.configManager = configManager;
	}

	void setHandler(Handler previewHandler, int previewMessage) {
		this.previewHandler = previewHandler;
		this.previewMessage = previewMessage;
	}

	byte[] getLastFrame() {
		return lastFrame;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Point resolution = configManager.getCameraResolution();
		// Read once, so a concurrent setHandler(null) cannot empty it between the check and the
		// send.
		Handler handler = previewHandler;
		if (data != null && handler != null) {
			lastFrame = data;
			handler.obtainMessage(previewMessage, resolution.x, resolution.y, data).sendToTarget();
			previewHandler = null;
		}
	}
}
