/*
 * A rounded horizontal strip split into three colored segments in proportion to up, flat and down
 * counts, drawn left to right over a rounded background. setData turns the counts into fractions
 * of the total, onLayout supplies the size and a radius of half the height, and onDraw paints each
 * nonzero segment as a rounded rectangle before squaring off the joints between neighbouring
 * segments. The up and down colors are read from QuotationConfigUtils on every draw, the flat
 * color is fixed, and the background color follows the skin through updateSkin.
 */
package com.jalvirex.android.quotation.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;
import com.jalvirex.skin.widget.SkinningInterface;
import com.jalvirex.skin.widget.helper.SkinCompatBackgroundHelper;
import com.jalvirex.skin.widget.helper.SkinCompatHelper;

/**
 * 显示三种颜色的水平图形
 */

public class HorThreeColorView extends View implements SkinningInterface
{
	// 绘制的图形的宽长
	private float mWidth;
	private float mHeight;
	// 圆角半径
	private float mRadius;
	private RectF rectF;
	private Paint mPaint;

	// 三部分百分比
	private float firstPercent;
	private float secondPercent;
	private float thirdPercent;

	// 平(第二部分)部分的显示颜色
	private int flatColor;

	private int defBgColorResID;
	private int defBgColor = 0;

	private SkinCompatBackgroundHelper mBackgroundTintHelper;

	public HorThreeColorView(Context context)
	{
		this(context,null);
	}

	public HorThreeColorView(Context context, @Nullable AttributeSet attrs)
	{
		this(context, attrs,0);
	}

	public HorThreeColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
		mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);

		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs)
	{
		if (attrs != null)
		{
			TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.HorThreeColorView);
			defBgColorResID = mTypedArray.getResourceId(R.styleable.HorThreeColorView_horThreeDefBgColor, 0);
			mTypedArray.recycle();
			updateSkin();
		}

		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setStyle(Paint.Style.FILL);

		rectF = new RectF();

		// Fixed for the life of the view; skin changes do not affect it.
		this.flatColor = Color.parseColor("#cccccc");
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
		this.mWidth = getMeasuredWidth();
		this.mHeight = getMeasuredHeight();
		// Half the height gives fully round ends, e.g. 12 for a 24 px tall view.
		this.mRadius = mHeight / 2;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		rectF.set(0, 0, mWidth, mHeight);
		mPaint.setColor(defBgColor);
		canvas.drawRoundRect(rectF, this.mRadius, this.mRadius, mPaint);

		float startX = 0;
		float endX = 0;

		if (this.firstPercent != 0)
		{
			startX = 0;
			// For a 200 px wide view with counts 50, 30 and 20 out of 100, the segments span 0 to
			// 100, 100 to 160 and 160 to 200.
			endX = this.firstPercent * this.mWidth;

			mPaint.setColor(QuotationConfigUtils.sPriceUpColorInt);
			rectF.set(startX, 0, endX, mHeight);
			canvas.drawRoundRect(rectF, this.mRadius, this.mRadius, mPaint);
		}

		if (this.secondPercent != 0)
		{
			startX = endX;
			endX += this.secondPercent * this.mWidth;

			mPaint.setColor(this.flatColor);
			rectF.set(startX, 0, endX, mHeight);
			canvas.drawRoundRect(rectF, this.mRadius, this.mRadius, mPaint);
		}

		if (this.thirdPercent != 0)
		{
			startX = endX;

			mPaint.setColor(QuotationConfigUtils.sPriceDownColorInt);
			// The down segment always extends to the right edge, whatever its fraction.
			rectF.set(startX, 0, this.mWidth, mHeight);
			canvas.drawRoundRect(rectF, this.mRadius, this.mRadius, mPaint);
		}

		// 补齐断层(放在最顶层)
		if (this.firstPercent != 0 && (this.secondPercent != 0 || this.thirdPercent != 0))
		{
			// Each rounded segment leaves curved notches where it meets its neighbour; these
			// rectangles repaint a radius-wide strip on each side of every inner boundary in the
			// owning segment's color, so inner joints are straight while the outer ends stay
			// round. Here the strip ends at the up segment's right edge.
			startX = this.firstPercent * this.mWidth;
			mPaint.setColor(QuotationConfigUtils.sPriceUpColorInt);
			rectF.set(startX - this.mRadius, 0, startX, mHeight);
			canvas.drawRect(rectF, mPaint);
		}

		if (this.secondPercent != 0)
		{
			startX = this.firstPercent * this.mWidth;

			// The flat segment's left edge is squared only when an up segment sits before it; with
			// no up segment that end stays round.
			if(this.firstPercent != 0)
			{
				mPaint.setColor(this.flatColor);
				rectF.set(startX, 0, startX + this.mRadius, mHeight);
				canvas.drawRect(rectF, mPaint);
			}

			if (this.thirdPercent != 0)
			{
				startX += this.secondPercent * this.mWidth;
				mPaint.setColor(this.flatColor);
				rectF.set(startX - this.mRadius, 0, startX, mHeight);
				canvas.drawRect(rectF, mPaint);
			}
		}

		if (this.thirdPercent != 0 && (this.firstPercent != 0 || this.secondPercent != 0))
		{
			// Where the down segment starts, e.g. 160 px in the 50, 30, 20 example; its strip
			// extends one radius to the right.
			startX = this.firstPercent * this.mWidth + this.secondPercent * this.mWidth;
			mPaint.setColor(QuotationConfigUtils.sPriceDownColorInt);
			rectF.set(startX, 0, startX + this.mRadius, mHeight);
			canvas.drawRect(rectF, mPaint);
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

		if (SkinCompatHelper.checkResourceId(defBgColorResID) != 0)
		{
			// Resolved through the skin resources only when checkResourceId returns nonzero for
			// the id; otherwise the background keeps its previous color.
			this.defBgColor = mInstance.getColor(defBgColorResID);
		}

		invalidate();
	}

	/**
	 * 设置绘制数据,并重绘
	 */
	public void setData(int total, int up, int flat, int down)
	{
		// A total of 0 is ignored: the previous fractions stay and no redraw is requested. Total
		// 100 with up 50, flat 30 and down 20 gives 0.5, 0.3 and 0.2.
		if (total != 0)
		{
			this.firstPercent = up/(float)total;
			this.secondPercent = flat/(float)total;
			this.thirdPercent = down/(float)total;
			invalidate();
		}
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
