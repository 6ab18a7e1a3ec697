/*
 * Moves focus to the first focusable text field or checkbox among its direct children when the
 * layout itself is touched, and reapplies its skinned background on skin changes. The target is
 * picked during drawing and kept for the view's lifetime. Touches on the layout then either focus
 * the field, place the cursor at its end and ask for the soft keyboard, or toggle the checkbox. A
 * SkinCompatBackgroundHelper records background resources so updateSkin can reapply them.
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
import android.widget.LinearLayout;

import com.jalvirex.skin.widget.SkinningInterface;
import com.jalvirex.skin.widget.helper.SkinCompatBackgroundHelper;

/**
 * 点击布局时自动将焦点切换到第一个可获焦的输入框或复选框
 */

public class FocusLinearLayout extends LinearLayout implements SkinningInterface{

    private SkinCompatBackgroundHelper mBackgroundTintHelper;

    /**
     * Set once on the first draw and never cleared; before any draw, touches get only the default
     * handling.
     */
    private View focusView;
    private EditText firstEdit;
    private CheckBox firstCheckBox;

    public FocusLinearLayout(Context context) {
        this(context, null);
    }

    public FocusLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs ,0);
    }

    public FocusLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Children are checked in draw order, so a field wins over a checkbox only if it is drawn
        // first; nested views are not checked, because drawChild sees direct children only.
        if (focusView == null && child instanceof EditText && child.isFocusable()) {
            firstEdit = (EditText) child;
            focusView = firstEdit;
        } else if (focusView == null && child instanceof CheckBox && child.isFocusable()) {
            firstCheckBox = (CheckBox) child;
            focusView = firstCheckBox;
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (focusView != null && focusView instanceof EditText) {
            focusView.requestFocus();
            // The cursor goes after the last character, e.g. index 5 for five characters of text.
            firstEdit.setSelection(firstEdit.getText() == null ? 0 : firstEdit.getText().length());
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // The keyboard request is skipped if the input method service is not available.
                imm.showSoftInput(focusView, 0);
            }
        } else if (focusView != null && focusView instanceof CheckBox
                && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            focusView.requestFocus();
            // Pressing anywhere in the layout toggles the checkbox, once per touch.
            firstCheckBox.setChecked(!firstCheckBox.isChecked());
        }
        // The input box block runs for every touch event delivered here, not only on a tap. super decides
        // whether the rest of the gesture arrives.
        return super.onTouchEvent(event);
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        super.setBackgroundResource(resId);

        // The null check covers calls made before the constructor assigns the helper.
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void updateSkin() {
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.applySkin();
        }
        invalidate();
    }

    @Override
    public void setSkinning(Resources.Theme theme) {

    }

    @Override
    public View getView() {
        return null;
    }
}
