/*
 * A RelativeLayout that remembers the first focusable EditText or CheckBox it draws and hands
 * focus to that child when the layout itself receives a touch event, while a skin background
 * helper keeps its background in step with skin changes. The target is picked in drawChild, so
 * touches do nothing extra until the layout has drawn at least once, and once chosen the target is
 * never replaced. For an EditText the touch moves the cursor to the end and asks the input method
 * to show the keyboard; for a CheckBox it flips the checked state.
 */
package com.jalvirex.android.quotation.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.jalvirex.skin.widget.SkinningInterface;
import com.jalvirex.skin.widget.helper.SkinCompatBackgroundHelper;

/**
 * 点击时将焦点交给第一个可获取焦点的 EditText 或 CheckBox，支持换肤
 */
public class FocusRelativeLayout extends RelativeLayout implements SkinningInterface
{
	/**
	 * Set once, by drawChild, to the first matching child; firstEdit or firstCheckBox holds the
	 * same object under its concrete type.
	 */
	private View focusView;
	private EditText firstEdit;
	private CheckBox firstCheckBox;

	private SkinCompatBackgroundHelper mBackgroundTintHelper;

	public FocusRelativeLayout(Context context)
	{
		this(context, null);
	}

	public FocusRelativeLayout(Context context, @Nullable AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public FocusRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		// The helper is null until this line runs, which is why setBackgroundResource and
		// updateSkin check it before use.
		mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
		mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime)
	{
		// Only children drawn while focusView is still null are checked, so the first focusable
		// EditText or CheckBox in drawing order wins; a child that is not focusable at that draw
		// is passed over.
		if (focusView == null && child instanceof EditText && child.isFocusable())
		{
			firstEdit = (EditText) child;
			focusView = firstEdit;
		}
		else if (focusView == null && child instanceof CheckBox && child.isFocusable())
		{
			firstCheckBox = (CheckBox) child;
			focusView = firstCheckBox;
		}
		return super.drawChild(canvas, child, drawingTime);
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouchEvent(MotionEvent event)
	{
		if (focusView != null && focusView instanceof EditText)
		{
			focusView.requestFocus();
			// Puts the cursor after the last character, e.g. at 5 for the text "12.50"; a null
			// text gives position 0.
			firstEdit.setSelection(firstEdit.getText() == null ? 0 : firstEdit.getText().length());

			InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null)
			{
				imm.showSoftInput(focusView, 0);
			}
		}
		else if (focusView != null && focusView instanceof CheckBox)
		{
			focusView.requestFocus();
			// Inverts the current checked state on this touch event.
			firstCheckBox.setChecked(!firstCheckBox.isChecked());
		}
		// The event still reaches RelativeLayout, so the layout's own click and touch handling
		// stay in place.
		return super.onTouchEvent(event);
	}

	@Override
	public void setBackgroundResource(@DrawableRes int resId)
	{
		super.setBackgroundResource(resId);

		if (mBackgroundTintHelper != null)
		{
			mBackgroundTintHelper.onSetBackgroundResource(resId);
		}
	}

	@Override
	public void updateSkin()
	{
		if (mBackgroundTintHelper != null)
		{
			mBackgroundTintHelper.applySkin();
		}
		invalidate();
	}

	@Nullable
	@Override
	public View getView()
	{
		return null;
	}

	@Override
	public void setSkinning(Resources.Theme useEmptyDynamic)
	{

	}
}
