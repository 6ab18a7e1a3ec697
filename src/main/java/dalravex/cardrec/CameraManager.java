package dalravex.cardrec;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * Owns the back camera for the scan page: opens it on a surface, chooses the preview size closest
 * to the screen, and hands single preview frames and auto-focus results to a handler.
 */
final class CameraManager {

	private static CameraManager cameraManager;

	private final Context context;
	private final CameraConfigurationManager configManager;
	private final PreviewCallback previewCallback;
	private Camera camera;
	private boolean previewing;
	private Handler autoFocusHandler;
	private int autoFocusMessage;

	private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
		@Override
		public void onAutoFocus(boolean success, Camera camera) {
			if (autoFocusHandler != null) {
				// Focus is asked again a little later, so the picture stays sharp while the card moves.
				autoFocusHandler.sendMessageDelayed(autoFocusHandler.obtainMessage(autoFocusMessage, success), 1500L);
				autoFocusHandler = null;
			}
		}
	};

	static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager(context.getApplicationContext());
		}
	}

	static CameraManager get() {
		return cameraManager;
	}

	private CameraManager(Context context) {
		this.context = context;
		this.configManager = new CameraConfigurationManager();
		this.previewCallback = new PreviewCallback(configManager);
	}

	CameraConfigurationManager getCCM() {
		return configManager;
	}

	Camera getCamera() {
		return camera;
	}

	/** The screen size the preview is matched to. */
	Point getResolution() {
		return configManager.getScreenResolution();
	}

	void openDriver(SurfaceHolder holder) throws IOException {
		if (camera == null) {
			camera = Camera.open();
			if (camera == null) {
				throw new IOException("no camera");
			}
			camera.setPreviewDisplay(holder);
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			configManager.setDesiredCameraParameters(camera, new Point(dm.widthPixels, dm.heightPixels));
		}
	}

	void closeDriver() {
		if (camera != null) {
			stopPreview();
			camera.release();
			camera = null;
		}
	}

	void startPreview() {
		if (camera != null && !previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	void stopPreview() {
		if (camera != null && previewing) {
			camera.setPreviewCallback(null);
			camera.stopPreview();
			previewCallback.setHandler(null, 0);
			autoFocusHandler = null;
			previewing = false;
		}
	}

	/** The next preview frame goes to handler as message what (arg1 width, arg2 height, obj the NV21 bytes). */
	void requestPreviewFrame(Handler handler, int what) {
		if (camera != null && previewing) {
			previewCallback.setHandler(handler, what);
			camera.setOneShotPreviewCallback(previewCallback);
		}
	}

	/** The last frame handed on, or null before the first one. */
	byte[] getLastFrame() {
		return previewCallback.getLastFrame();
	}

	void requestAutoFocus(Handler handler, int what) {
		if (camera != null && previewing) {
			autoFocusHandler = handler;
			autoFocusMessage = what;
			try {
				camera.autoFocus(autoFocusCallback);
			} catch (RuntimeException e) {
				autoFocusHandler = null;
			}
		}
	}

	void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback jpeg) {
		if (camera != null && previewing) {
			camera.takePicture(shutter, null, jpeg);
			previewing = false;
		}
	}

	void enableFlashlight() {
		setTorch(Camera.Parameters.FLASH_MODE_TORCH);
	}

	void disableFlashlight() {
		setTorch(Camera.Parameters.FLASH_MODE_OFF);
	}

	private void setTorch(String mode) {
		if (camera != null) {
			Camera.Parameters parameters = camera.getParameters();
			List<String> modes = parameters.getSupportedFlashModes();
			if (modes != null && modes.contains(mode)) {
				parameters.setFlashMode(mode);
				camera.setParameters(parameters);
			}
		}
	}

	/** Turns the preview to match the display, as the platform documents for setDisplayOrientation. */
	void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
		if (camera == null) {
			return;
		}
		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(cameraId, info);
		int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
		int degrees = 0;
		switch (rotation) {
			case Surface.ROTATION_90: degrees = 90; break;
			case Surface.ROTATION_180: degrees = 180; break;
			case Surface.ROTATION_270: degrees = 270; break;
			default: break;
		}
		int result;
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			result = (360 - (info.orientation + degrees) % 360) % 360;
		} else {
			result = (info.orientation - degrees + 360) % 360;
		}
		camera.setDisplayOrientation(result);
	}
}
