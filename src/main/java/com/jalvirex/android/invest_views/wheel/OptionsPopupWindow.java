/*
 * A bottom popup holding a single WheelPicker, with cancel and submit buttons. Both buttons share
 * this class as their click listener and are told apart by the string tags set in the constructor.
 * Submit reports the wheel's current position and the item at that position to the registered
 * listener, then closes the popup. setPicker replaces the wheel's list of entries.
 */
package com.jalvirex.android.invest_views.wheel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.aigestudio.wheelpicker.WheelPicker;
import com.jalvirex.android.invest_views.R;

import java.util.List;

public class OptionsPopupWindow extends PopupWindow implements View.OnClickListener {

	private static final String TAG_SUBMIT = "submit";
	private static final String TAG_CANCEL = "cancel";


	private final WheelPicker mWheelPicker;

	private OnOptionsSelectListener optionsSelectListener;

	public OptionsPopupWindow(Context context) {
		super(context);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setOutsideTouchable(true);
		setBackgroundDrawable(null);
		setFocusable(true);
		// The popup spans the full width and wraps its content height. It can take focus and is
		// outside-touchable.
		setAnimationStyle(R.style.OptionPopAnim);
		LayoutInflater mLayoutInflater = LayoutInflater.from(context);
		View rootView = mLayoutInflater.inflate(R.layout.pop_wheel_picker, null);
		View btnCancel = rootView.findViewById(R.id.btnCancel);
		View btnSubmit = rootView.findViewById(R.id.btnSubmit);
		mWheelPicker = (WheelPicker) rootView.findViewById(R.id.wheelPicker);
		// These tags are the only thing onClick uses to tell the two buttons apart.
		btnCancel.setTag(TAG_CANCEL);
		btnSubmit.setTag(TAG_SUBMIT);
		btnCancel.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
		setContentView(rootView);
	}

	/**
	 * @param optionsItems 条目列表
	 */
	public void setPicker(List<String> optionsItems) {
		if (mWheelPicker != null) {
			mWheelPicker.setData(optionsItems);
		}
	}

	@Override
	public void onClick(View v) {
		// The cast works because both clickable views had String tags set in the constructor.
		String tag = (String) v.getTag();
		if (tag.equals(TAG_CANCEL)) {
			dismiss();
		} else if (tag.equals(TAG_SUBMIT)) {
			if (optionsSelectListener != null) {
				// The position and the element read back through getData() at that position are
				// delivered together. Without a listener the popup just closes.
				optionsSelectListener.onOptionsSelect(mWheelPicker.getCurrentItemPosition(), mWheelPicker.getData().get(mWheelPicker.getCurrentItemPosition()));
			}
			dismiss();
		}
	}

	public void setSelectedItemPosition(int position) {
		mWheelPicker.setSelectedItemPosition(position);
	}

	/**
	 * 选项确认选择的监听
	 */
	public interface OnOptionsSelectListener {
		void onOptionsSelect(int options1, Object item);
	}

	public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
		this.optionsSelectListener = optionsSelectListener;
	}

	/**
	 * 获取选中的下标
	 */
	public int getCurSelected() {
		return mWheelPicker.getCurrentItemPosition();
	}
}
