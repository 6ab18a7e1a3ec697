/*
 * Non-cancelable dialog that shows a loading layout with a message, which can be set before or
 * after its views exist.
 */
package com.jalvirex.invest_base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.jalvirex.invest_base.R;

/**
 * LoadingDialog
 */
public class LoadingDialog extends Dialog {
	
	/**
	 * Holds the message until onCreate, which runs on the first show and copies it into the text
	 * view.
	 */
	private CharSequence text;
    private TextView mTv;
    private Context mContext;

	public LoadingDialog(Context context) {
        super(context, R.style.tk_dialog);
        mContext = context;

    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.dialog_loading);
    	mTv = (TextView) findViewById(R.id.tv);
    	mTv.setText(text);
        // Back presses and outside taps do not close it, so the caller must dismiss it.
        this.setCancelable(false);

    }
    
    public void show(CharSequence text) {
    	this.text = text;
    	// mTv is null before the first onCreate; the stored text covers that case.
    	if(mTv != null){
    		mTv.setText(text);
    	}
    	this.show();
    }


    public void show(int resId) {
        // Resolved with the context passed to the constructor.
        show(mContext.getString(resId));
    }
}
