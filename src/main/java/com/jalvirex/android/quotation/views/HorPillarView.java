/*
 * A horizontal bar whose filled width is the data value's share of the max value, drawn with
 * rounded ends on the sides chosen by attributes and optionally over a full-width rounded
 * background track. Colors come from resource ids resolved through the skin resources in
 * updateSkin, so a skin change recolors both the bar and the track, while setPillarColor sets a
 * bar color directly. onLayout records the size that onDraw uses, and the bar is never drawn
 * narrower than the minimum width.
 */
package com.jalvirex.android.quotation.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;
import com.jalvirex.skin.widget.SkinningInterface;
import com.jalvirex.skin.widget.helper.SkinCompatBackgroundHelper;
import com.jalvirex.skin.widget.helper.SkinCompatHelper;

/**
 * 水平柱状图
 */

public class HorPillarView extends View implements SkinningInterface
{
	/**
	 * Resolved from printColorResID in updateSkin or set directly by setPillarColor; stays 0 if
	 * neither supplies a color.
	 */
	private int paintColor;
	private int printColorResID;
	private double mDataValue=0;
	private double mMaxValue=0;
	private RectF rectF;
	private Paint paint;

	/**
	 * This view's measured width and height, taken in onLayout and read by onDraw.
	 */
	private int screenW;
	private int screenH;

	// 左右两边是否需要圆角
	private boolean isNeedLeftRound;
	private boolean isNeedRightRound;

	// 最少要显示的宽度
	private float miniWidth;

	private boolean isNeedDefBg = false;
	private int defBgColorResID;
	private int defBgColor = 0;

	private SkinCompatBackgroundHelper mBackgroundTintHelper;

	public HorPillarView(Context context)
	{
		this(context,null);
	}

	public HorPillarView(Context context, @Nullable AttributeSet attrs)
	{
		this(context, attrs,0);
	}

	public HorPillarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
		mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);

		init(attrs);
	}

	private void init(@Nullable AttributeSet attrs)
	{
		if (attrs != null)
		{
			TypedArray mTypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HorPillarView);
			// Both ends default to rounded, and the minimum width defaults to 2 px when the
			// attribute is absent.
			isNeedLeftRound = mTypedArray.getBoolean(R.styleable.HorPillarView_horPillarLeftRound, true);
			isNeedRightRound = mTypedArray.getBoolean(R.styleable.HorPillarView_horPillarRightRound, true);
			printColorResID = mTypedArray.getResourceId(R.styleable.HorPillarView_horPillarColor, 0);
			miniWidth = mTypedArray.getDimension(R.styleable.HorPillarView_horPillarMiniWidth, 2.0f);

			isNeedDefBg = mTypedArray.getBoolean(R.styleable.HorPillarView_horPillarIsNeedDefBg, false);
			defBgColorResID = mTypedArray.getResourceId(R.styleable.HorPillarView_horPillarDefBgColor, 0);

			mTypedArray.recycle();

			// Resolves the color ids just read; paint does not exist yet, so the resolved
			// paintColor is applied when paint is created below.
			updateSkin();
		}

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(paintColor);
		rectF = new RectF();
	}

	public void setDataValue(double maxLength, double dataValue){
		// Redraws only when either value actually changes.
		if (mMaxValue != maxLength || mDataValue != dataValue)
		{
			mMaxValue = maxLength;
			mDataValue = dataValue;
			invalidate();
		}
	}

	public void setPillarColor(int color){
		if (paintColor != color){
			paintColor = color;
			paint.setColor(paintColor);
			invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
		screenW = getMeasuredWidth();
		screenH = getMeasuredHeight();

	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		// 按数据比例计算的宽度
		float dataW = 0;

		if (mDataValue != 0 || mMaxValue != 0)
		{
			// For a 300 px wide view with value 25 and max 100, dataW is 75 px; with both values
			// zero dataW stays 0 and is then raised to miniWidth.
			dataW = (float) (screenW * (mDataValue / mMaxValue));
		}

		// 实际绘制的宽度，不小于最小宽度
		float drawW = dataW;
		if (drawW < miniWidth)
		{
			drawW = miniWidth;
		}

		float outR;
		// The corner radius is half the height, or half the drawn width when the bar is narrower
		// than the height, so a short bar stays a pill; e.g. height 20 with width 6 gives radius
		// 3, width 75 gives radius 10.
		if (drawW < screenH / 2f)
		{
			outR = drawW / 2f;
		}
		else
		{
			outR = screenH / 2f;
		}

		// Only these three cases draw anything; with both rounding flags false nothing is painted.
		if (isNeedLeftRound && isNeedRightRound)
		{
			if (isNeedDefBg)
			{
				rectF.set(0, 0, screenW, screenH);
				paint.setColor(defBgColor);
				canvas.drawRoundRect(rectF, screenH / 2, screenH / 2, paint);
			}
			paint.setColor(paintColor);
			rectF.set(0, 0, drawW, screenH);

			canvas.drawRoundRect(rectF, outR, outR, paint);
		}
		else if (isNeedRightRound)
		{
			if (isNeedDefBg)
			{
				rectF.set(0, 0, screenW, screenH);
				paint.setColor(defBgColor);
				canvas.drawRoundRect(rectF, screenH / 2, screenH / 2, paint);

				// Overpaints a half-height-wide strip at the track's left end in the track color,
				// so only its right end stays round.
				rectF.set(0, 0, screenH / 2, screenH);
				canvas.drawRect(rectF, paint);
			}

			paint.setColor(paintColor);
			rectF.set(0, 0, drawW, screenH);
			canvas.drawRoundRect(rectF, outR, outR, paint);

			// Paints the bar's left radius-wide strip square so only its right end is rounded.
			rectF.set(0, 0, outR, screenH);
			canvas.drawRect(rectF, paint);
		}
		else if (isNeedLeftRound)
		{
			if (isNeedDefBg)
			{
				rectF.set(0, 0, screenW, screenH);
				paint.setColor(defBgColor);
				canvas.drawRoundRect(rectF, screenH / 2, screenH / 2, paint);

				rectF.set(dataW - screenH / 2, 0, dataW, screenH);
				canvas.drawRect(rectF, paint);
			}

			paint.setColor(paintColor);
			rectF.set(0, 0, drawW, screenH);
			canvas.drawRoundRect(rectF, outR, outR, paint);

			// Fills the radius-wide strip ending at dataW with a plain rectangle so the bar's
			// right end is square.
			rectF.set(dataW - outR, 0, dataW, screenH);
			canvas.drawRect(rectF, paint);
		}
	}

	@Override
	public void updateSkin()
	{
		if (mBackgroundTintHelper != null)
		{
			mBackgroundTintHelper.applySkin();
		}

		SkinCompatResources mInstance = SkinCompatResources.getInstance();
		// Each color is looked up through the skin resources only when checkResourceId returns
		// nonzero for its id; otherwise the previous value stays. onDraw sets the paint from these
		// fields on every draw, so invalidating is enough to show new colors.
		if (SkinCompatHelper.checkResourceId(printColorResID) != 0)
		{
			this.paintColor = mInstance.getColor(printColorResID);
		}

		if (SkinCompatHelper.checkResourceId(defBgColorResID) != 0)
		{
			this.defBgColor = mInstance.getColor(defBgColorResID);
		}

		invalidate();
	}

	/**
	 * A new track color id is resolved at once and the view redrawn.
	 */
	public void setDefBgColorResID(int defBgColorResID)
	{
		this.defBgColorResID = defBgColorResID;

		updateSkin();
	}

	@Override
	public View getView()
	{
		return this;
	}

	@Override
	public void setSkinning(Resources.Theme useEmptyDynamic)
	{

	}
}
