/*
 * A Switch that forwards its own checked-change events to one OnSwitchCheckedChangeListener. Both
 * constructors install the internal forwarder, so the custom listener works however the view is
 * created.
 */
package com.jalvirex.investdtzq.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * 开关：状态改变时通知 OnSwitchCheckedChangeListener
 */
public class ChangeView extends Switch {

    private OnSwitchCheckedChangeListener mListener;

    public ChangeView(Context context) {
        super(context);
        init();
    }

    public ChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Calling setOnCheckedChangeListener from outside replaces this forwarder, and the custom
        // listener then stops being called.
        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mListener != null) {
                    mListener.onSwitchCheckedChanged(ChangeView.this, isChecked);
                }
            }
        });
    }

    /**
     * Passing null turns forwarding off; the switch still toggles.
     */
    public void setSwitchOnCheckedChangeListener(OnSwitchCheckedChangeListener listener) {
        mListener = listener;
    }

    public interface OnSwitchCheckedChangeListener {
        void onSwitchCheckedChanged(ChangeView switchButton, boolean isChecked);
    }
}
