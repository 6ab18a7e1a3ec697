/*
 * Chooses the camera preview size whose aspect best matches the screen's, and records both sizes.
 * setDesiredCameraParameters turns the screen to landscape, asks findBestPreviewSize for a size,
 * applies it, then stores what the camera really uses for getCameraResolution.
 */
package dalravex.cardrec;

import android.graphics.Point;
import android.hardware.Camera;

import java.util.List;

/**
 * Picks the camera preview size: among the supported sizes, the one whose aspect is closest to the
 * screen's (landscape), preferring the larger on a tie.
 */
final class CameraConfigurationManager {

	private Point screenResolution = new Point(0, 0);
	private Point cameraResolution = new Point(0, 0);

	Point getScreenResolution() {
		return screenResolution;
	}

	Point getCameraResolution() {
		return cameraResolution;
	}

	void setDesiredCameraParameters(Camera camera, Point screen) {
		// Long side first, so a 1080x2340 portrait screen becomes 2340x1080.
		screenResolution = new Point(Math.max(screen.x, screen.y), Math.min(screen.x, screen.y));
		Camera.Parameters parameters = camera.getParameters();
		Camera.Size best = findBestPreviewSize(parameters.getSupportedPreviewSizes(), screenResolution);
		if (best != null) {
			parameters.setPreviewSize(best.width, best.height);
			camera.setParameters(parameters);
		}
		// Read back even when no size was chosen, so cameraResolution is the camera's real preview
		// size.
		Camera.Size size = camera.getParameters().getPreviewSize();
		if (size != null) {
			cameraResolution = new Point(size.width, size.height);
		}
	}

	static Camera.Size findBestPreviewSize(List<Camera.Size> sizes, Point screen) {
		if (sizes == null || screen.y == 0) {
			return null;
		}
		double screenAspect = (double) screen.x / screen.y;
		Camera.Size best = null;
		double bestDiff = Double.MAX_VALUE;
		for (Camera.Size size : sizes) {
			int w = Math.max(size.width, size.height);
			int h = Math.min(size.width, size.height);
			double diff = Math.abs((double) w / h - screenAspect);
			// With a 1920x1080 screen (aspect 1.78), 1280x720 scores 0 and 640x480 scores 0.44;
			// scores within 1e-6 tie and the larger size wins, so 1920x1080 beats 1280x720.
			if (diff < bestDiff - 1e-6 || (Math.abs(diff - bestDiff) <= 1e-6 && size.width * size.height > best.width * best.height)) {
				best = size;
				bestDiff = diff;
			}
		}
		return best;
	}
}
