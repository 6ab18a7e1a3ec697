/*
 * Draws one keyboard key as a custom view. It fills a rectangle with the normal or pressed
 * background color, rounded on API 21 and later when roundEnable is set. It then draws either the
 * label text or, when the label is empty, the icon centred and shrunk if it is too large. onLayout
 * caches the view size that text and icon placement read. drawableStateChanged pulls the text
 * color for the current state from a ColorStateList and redraws only when that color changes.
 */
package com.android.jalvirex.framework.keyboard2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.android.jalvirex.framework.util.ScreenUtil;

public  class Key extends View {

	/**
	 * 左对齐
	 */
	public static final int TEXT_ALIGN_LEFT = 0x01;

	/**
	 * 右对齐
	 */
	public static final int TEXT_ALIGN_RIGHT = 0x10;

	/**
	 * 顶部对齐
	 */
	public static final int TEXT_ALIGN_TOP = 0x10000;

	/**
	 * 底部对齐
	 */
	public static final int TEXT_ALIGN_BOTTOM = 0x100000;

	/**
	 * 垂直居中对齐
	 */
	public static final int TEXT_ALIGN_CENTER_VERTICAL = 0x100;
	/**
	 * 水平居中对齐
	 */
	public static final int TEXT_ALIGN_CENTER_HORIZONTAL = 0x1000;

	/**按键对应code**/
	public int codes=-10000;

	/**
	 * 按键文字
	 */
	public String keyLabel="";

	/**
	 * 按键背景色
	 */
	public int keyBackgroundColor;

	/**
	 * 点击背景色
	 */
	public int keyPressedBackgroundColor;

	/**
	 * 按键icon
	 */
	public Drawable keyIcon;

	/**
	 * Holds one horizontal and one vertical TEXT_ALIGN flag OR-ed together. setTextLocation only
	 * recognizes the nine combinations it lists; any other value leaves the text position from the
	 * previous draw, which is 0,0 before the first one.
	 */
	private int textAlign;

	/**
	 * 按键对应的键盘xml
	 */
	public int keyCurrentXmlId;

	/**
	 * One Paint serves both the background fill and the label, so onDraw sets its color before
	 * each use.
	 */
	private Paint paint;

	/**
	 * Held in pixels and passed unchanged to Paint.setTextSize on every label draw.
	 */
	private int textSize;

	/**
	 * Default text color, and also the fallback when mTextColorList has no entry for the current
	 * state.
	 */
	private int mCurrTextColor = -16579837;
	private ColorStateList mTextColorList;

	/**
	 * Cached in onLayout; text and icon placement read these values, so they stay zero until the
	 * first layout.
	 */
	private int viewWidth,viewHeight;

	public boolean roundEnable;

	/**
	 * Because the Paint is centre-aligned, this is the horizontal centre of the label; the other
	 * value is its baseline. Both are recomputed by setTextLocation before each label draw.
	 */
	private float textCenterX,textBaselineY;

	private Paint.FontMetrics fm;
	private Context context;
	public Key(Context context) {
		this(context,null);
	}
	public Key(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		// Default label size is 20dp converted to pixels.
		textSize=(int) ScreenUtil.dpToPx(context, 20);
		init();
	}

	private void init() {
		paint=new Paint();
		paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(mCurrTextColor);
		textAlign = TEXT_ALIGN_CENTER_VERTICAL | TEXT_ALIGN_CENTER_HORIZONTAL;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		viewWidth=getWidth();
		viewHeight=getHeight();
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		// Resolves the text color for the new pressed or enabled state.
		updateState();
	}
	private boolean oldClickEnable = true;
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		setClickEnable(oldClickEnable);
		KeyLayoutParams lp=(KeyLayoutParams) getLayoutParams();
		// The pressed color shows only while the key is both enabled and pressed; KeyContentView
		// sets the pressed state during touches.
		paint.setColor(isEnabled() && isPressed() ? keyPressedBackgroundColor : keyBackgroundColor);
		if(roundEnable){
			if (Build.VERSION.SDK_INT >= 21) {
				// Background bounds come from the layout params, not from the view's own width and
				// height.
				canvas.drawRoundRect(0,0,lp.width,lp.height, 10,10,paint);
			}else {
				canvas.drawRect(0,0,lp.width,lp.height, paint);
			}
		}else {
			canvas.drawRect(0,0,lp.width,lp.height, paint);
		}
		// A non-empty label takes precedence; the icon is drawn only when the label is null or
		// empty.
		if(!TextUtils.isEmpty(keyLabel)){
			setTextLocation();
			paint.setColor(mCurrTextColor);
			canvas.drawText(keyLabel,textCenterX, textBaselineY, paint);
		}else if(keyIcon != null){
			int keyIconWidth = keyIcon.getIntrinsicWidth();
			int keyIconHeight = keyIcon.getIntrinsicHeight();
			// An icon larger than three quarters of the key in either dimension is fitted to 55%
			// of the limiting side, keeping its aspect ratio. For example, a 200x100 key (ratio 2)
			// with a 180x60 icon (ratio 3): 180 > 150 and 3 > 2, so the icon becomes 110x36 and is
			// drawn at left 45, top 32.
			if (keyIconWidth > (viewWidth * 3 / 4)
					|| keyIconHeight > (viewHeight * 3 / 4)) {

				float fitScale = 0.55f;
				/**
				 * 图标比例
				 */
				float trimRatio = (float) keyIcon.getIntrinsicWidth()
						/ keyIcon.getIntrinsicHeight();
				/**
				 * 按键比例
				 */
				float keyRatio = (float) viewWidth / viewHeight;
				// An icon proportionally wider than the key is limited by the key's width;
				// otherwise it is limited by its height.
				if (trimRatio > keyRatio) {
					keyIconWidth = (int) (viewWidth * fitScale);
					keyIconHeight = (int) (keyIconWidth / trimRatio);
				} else {
					keyIconHeight = (int) (viewHeight * fitScale);
					keyIconWidth = (int) (keyIconHeight * trimRatio);
				}
			}
			/**
			 * icon居中绘制
			 */
			int picLeft = (viewWidth - keyIconWidth) / 2;
			int picTop = (viewHeight - keyIconHeight) / 2;
			// Translating lets setBounds start at the origin; the reverse translate keeps later
			// drawing on this canvas from being shifted.
			canvas.translate(picLeft, picTop);
			keyIcon.setBounds(0, 0, keyIconWidth, keyIconHeight);
			keyIcon.draw(canvas);
			canvas.translate(-picLeft, -picTop);
		}
	}
	private void updateState() {
		boolean autoInvalidate=false;

		int[] drawableState = getDrawableState();
		int textColor = mTextColorList.getColorForState(drawableState, mCurrTextColor);
		// Redraws only when the resolved color actually differs.
		if (textColor != mCurrTextColor) {
			mCurrTextColor = textColor;
			autoInvalidate = true;
		}
		if (autoInvalidate) {
			invalidate();
		}
	}
	/**
	 * 计算文字位置
	 */
	private void setTextLocation(){
		paint.setTextSize(textSize);
		fm = paint.getFontMetrics();
		float wordWidth = paint.measureText(keyLabel);
		// Centres the ascent-to-descent box on the middle of the view. For height 100, ascent -40
		// and descent 10, the baseline is 50 - 10 + 25 = 65, so the text spans 25 to 75.
		// viewHeight / 2 is integer division.
		float textCenterVerticalBaselineY = viewHeight / 2 - fm.descent + (fm.descent - fm.ascent) / 2;
		switch (textAlign) {
			case TEXT_ALIGN_LEFT | TEXT_ALIGN_TOP:
				// With a centre-aligned Paint, left alignment puts the text centre half its width
				// from the left edge.
				textCenterX = wordWidth/2f;
				// A baseline of -ascent puts the top of the tallest glyphs at y = 0.
				textBaselineY = -fm.ascent;
				break;
			case TEXT_ALIGN_RIGHT | TEXT_ALIGN_TOP:
				textCenterX = viewWidth - wordWidth/2f;
				textBaselineY = -fm.ascent;
				break;
			case TEXT_ALIGN_CENTER_HORIZONTAL | TEXT_ALIGN_TOP:
				textCenterX = viewWidth/ 2;
				textBaselineY = -fm.ascent;
				break;

			case TEXT_ALIGN_LEFT | TEXT_ALIGN_BOTTOM:
				textCenterX = wordWidth/2f;
				// Subtracting fm.bottom keeps the lowest descenders inside the view.
				textBaselineY = viewHeight - fm.bottom;
				break;
			case TEXT_ALIGN_RIGHT | TEXT_ALIGN_BOTTOM:
				textCenterX = viewWidth - wordWidth/2f;
				textBaselineY = viewHeight - fm.bottom;
				break;
			case TEXT_ALIGN_CENTER_HORIZONTAL | TEXT_ALIGN_BOTTOM:
				textCenterX = viewWidth/ 2;
				textBaselineY = viewHeight - fm.bottom;
				break;
			case TEXT_ALIGN_LEFT|TEXT_ALIGN_CENTER_VERTICAL:
				textCenterX = wordWidth/2f;
				textBaselineY = textCenterVerticalBaselineY;

				break;
			case TEXT_ALIGN_RIGHT | TEXT_ALIGN_CENTER_VERTICAL:
				textCenterX = viewWidth - wordWidth/2f;
				textBaselineY = textCenterVerticalBaselineY;
				break;
			case TEXT_ALIGN_CENTER_HORIZONTAL | TEXT_ALIGN_CENTER_VERTICAL:
				textCenterX = viewWidth/ 2f;
				textBaselineY =textCenterVerticalBaselineY;
				break;
		}
	}
	/**
	 * 设置属性 区分是否可点击;用于解决drawableStateChanged()调用
	 * @param isCanClick
	 */
	public void setClickEnable(boolean isCanClick) {
		oldClickEnable = isCanClick;
		// The stored flag is applied inverted: passing true makes the view not clickable.
		setClickable(!isCanClick);
	}

	/**
	 * 设置按键文字
	 * 
	 * @param text
	 */
	public void setText(String text) {
		keyLabel=text;
		invalidate();
	}
	public void setLabel(String label){
		keyLabel=label;
		invalidate();
	}
	/**
	 * 设置文字大小
	 * 
	 * @param textSizeSp
	 *            文字大小 单位SP
	 */
	public void setTextSize(int textSizeSp) {
		if (textSizeSp > 0) {
			// Sizes of zero or less are ignored but still trigger a redraw.
			textSize=textSizeSp;
		}
		invalidate();
	}
	/**
	 * 设置文字位置
	 * 
	 * @param textAlign
	 *            {@link #TEXT_ALIGN_BOTTOM}<br> {@link #TEXT_ALIGN_LEFT}<br>
	 *            {@link #TEXT_ALIGN_RIGHT}<br> {@link #TEXT_ALIGN_TOP}<br>
	 *            {@link #TEXT_ALIGN_CENTER_VERTICAL}<br>
	 *            {@link #TEXT_ALIGN_CENTER_HORIZONTAL}<br>
	 */
	public void setTextAlign(int textAlign) {
		this.textAlign = textAlign;
		invalidate();
	}
	/**
	 * 设置文字颜色
	 * 
	 * @param textColorList
	 */
	public void setTextColor(ColorStateList textColorList) {
		if (textColorList == null) {
			// A null list becomes a list with no states holding the current color, so updateState
			// keeps that color in every state.
			mTextColorList = new ColorStateList(new int[0][], new int[] { 
					mCurrTextColor });
		} else {
			mTextColorList = textColorList;
		}
		invalidate();
	}
	/**
	 * 设置文字颜色(RGB、ARGB)
	 * 
	 * @param textColor
	 */
	public void setTextColor(int textColor) {
		// Sets only the current color; the next state change replaces it with mTextColorList's
		// color for that state if they differ.
		mCurrTextColor = textColor;
		invalidate();
	}
	/**
	 * 设置按键icon
	 * 
	 * @param drawableResId
	 */
	public void setKeyIcon(int drawableResId) {
		// Resolved through the Context passed to the constructor.
		keyIcon = context.getResources().getDrawable(drawableResId);
		invalidate();
	}
	public void setTextBold(boolean textBold){
		paint.setFakeBoldText(textBold);
		invalidate();
	}
}
