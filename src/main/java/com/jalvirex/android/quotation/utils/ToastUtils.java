/*
 * Shows text in a custom toast layout. The overloads without a duration build a fresh short toast
 * on every call. The overloads that take a duration reuse one static toast, changing only its text
 * after the first call, until release() cancels it and drops it.
 */
package com.jalvirex.android.quotation.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.android.tk_hq_quotation.R;

public class ToastUtils {

    private static Toast mToast;

    @SuppressLint("Range")
    public static void Toast(Context context, String msg) {
        makeToast(context, msg, Toast.LENGTH_SHORT).show();
    }
    
	@SuppressLint("Range")
	public static void Toast(int gravity, Context context, String msg) {
		// This local shadows the shared field, so this toast is never reused.
		Toast mToast = makeToast(context, msg, Toast.LENGTH_SHORT);
		mToast.setGravity(gravity, 0, 0);
		mToast.show();
	}

    public static void Toast(Context context, String msg, int duration) {
        if (mToast == null) {
            mToast = makeToast(context, msg, duration);
        } else {
            // Reusing the toast keeps the duration and gravity from the first call, and the new
            // duration is ignored until release().
            setText(msg);
        }
        mToast.show();
    }
    
	public static void Toast(int gravity, Context context, String msg, int duration) {
		if (mToast == null) {
			mToast = makeToast(context, msg, duration);
			mToast.setGravity(gravity, 0, 0);
		} else {
			setText(msg);
		}
		mToast.show();
	}

    public static void release() {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = null;
    }

    private static Toast makeToast(Context context, CharSequence text, int duration) {
        // Each toast inflates tk_hq_view_toast and writes the text into hq_view_toast_text, which
        // setText looks up again later.
        Toast result = new Toast(context);

        View v = LayoutInflater.from(context).inflate(R.layout.tk_hq_view_toast, null);
        TextView tv = (TextView) v.findViewById(R.id.hq_view_toast_text);
        tv.setText(text);

        result.setView(v);
        result.setDuration(duration);

        return result;
    }

    private static void setText(CharSequence text) {
        View v = mToast.getView();
        TextView tv = (TextView) v.findViewById(R.id.hq_view_toast_text);
        tv.setText(text);
    }

}
