/*
 * Draws the overlay from state the scan page sets: a quad outline, the tip text near the top and
 * one error text in red at the centre. The setters only store flags or corners; drawing happens on
 * the next invalidate, which setOrientation and drawViewfinder trigger. Colours, sizes and texts,
 * apart from two error messages, come from RecCardManager.
 */
package dalravex.cardrec;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Default overlay of the scan page: the card quad found in the preview, the tip text and, while a
 * check fails, its error text (blur, glare, too far, corner out of view, too slanted).
 */
public final class ViewfinderView extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private CaptureActivity activity;
	private double[] quad;
	private int orientation;
	private boolean light;
	private boolean reflective;
	private boolean focusError;
	private boolean tooFar;
	private boolean pointOut;
	private boolean angleWrong;

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setActivity(CaptureActivity activity) {
		this.activity = activity;
	}

	public void setOrientation(int orientation) {
		if (this.orientation != orientation) {
			this.orientation = orientation;
			// postInvalidate, unlike the invalidate in drawViewfinder, may be called off the UI
			// thread; it redraws only when the orientation changes.
			postInvalidate();
		}
	}

	public void drawViewfinder() {
		invalidate();
	}

	/** Corners as x,y pairs: top-left, top-right, bottom-left, bottom-right. */
	public void setQuad(double[] quad) {
		// Copied, so later changes to the caller's array do not move the drawn outline.
		this.quad = quad == null ? null : quad.clone();
	}

	public void setbLight(boolean light) {
		this.light = light;
	}

	public void setReflective(boolean reflective) {
		this.reflective = reflective;
	}

	public void setfocus(boolean focusError) {
		this.focusError = focusError;
	}

	public void takeClose() {
		tooFar = true;
	}

	public void isClose() {
		tooFar = false;
	}

	public void isOut() {
		pointOut = true;
	}

	public void notOut() {
		pointOut = false;
	}

	public void angleOk() {
		angleWrong = false;
	}

	public void angleError() {
		angleWrong = true;
	}

	/** The text of the first failing check, or null. */
	String getErrorText() {
		RecCardManager manager = RecCardManager.getInstance();
		if (focusError) {
			return "图像模糊，请对准焦点";
		} else if (reflective) {
			return "图像反光，请调整角度";
		} else if (tooFar) {
			return manager.getAreaErrorText();
		} else if (pointOut) {
			return manager.getPointErrorText();
		} else if (angleWrong) {
			return manager.getAngleErrorText();
		}
		return null;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		RecCardManager manager = RecCardManager.getInstance();
		int width = getWidth();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(6);
		paint.setColor(manager.getEditActFrameColor());
		// Zero top-left and bottom-right corners count as no card, so a quad left at zero draws
		// nothing.
		if (quad != null && quad.length >= 8 && !(quad[0] == 0 && quad[1] == 0 && quad[6] == 0 && quad[7] == 0)) {
			// Points go top-left, top-right, bottom-right, bottom-left (indices 0, 2, 6, 4), so
			// the outline runs round the edge instead of crossing itself.
			Path path = new Path();
			path.moveTo((float) quad[0], (float) quad[1]);
			path.lineTo((float) quad[2], (float) quad[3]);
			path.lineTo((float) quad[6], (float) quad[7]);
			path.lineTo((float) quad[4], (float) quad[5]);
			path.close();
			canvas.drawPath(path, paint);
		}
		paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.CENTER);
		if (manager.isShowTip()) {
			paint.setColor(manager.getTipTextColor());
			paint.setTextSize(manager.getTipTextSize());
			// The margin is the text baseline; the text is centred horizontally.
			canvas.drawText(manager.getTipText(), width / 2f, manager.getTipMarginTop(), paint);
		}
		String error = getErrorText();
		if (error != null) {
			paint.setColor(Color.RED);
			paint.setTextSize(manager.getErrorTextSize());
			canvas.drawText(error, width / 2f, getHeight() / 2f, paint);
		}
	}
}
