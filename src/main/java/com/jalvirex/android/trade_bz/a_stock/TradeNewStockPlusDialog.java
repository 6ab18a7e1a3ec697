/*
 * Dialog that shows three text parts joined with line breaks and is closed by its confirm text or
 * its close icon. setInfo only stores the text. onCreate then inflates the layout, finds the
 * views, sets the listeners and copies the stored text into the content view.
 */
package com.jalvirex.android.trade_bz.a_stock;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;

public class TradeNewStockPlusDialog extends Dialog implements View.OnClickListener {
    private Context            mContext;
    private TextView            mTvContext, mTvConfirm;


    private String            mInfo;
    private ImageView        mImageClose;

    public TradeNewStockPlusDialog( @NonNull Context context){
        this(context,R.style.trade_dialog);
    }

    public TradeNewStockPlusDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;


    }
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.new_stock_plus_dialog,null);
        setContentView(view);
        findViews(view);


        setClickListeners();


        // onCreate runs once per dialog instance, so setInfo must be called before the first show;
        // later calls do not change the visible text.
        initView();
        Window dialogWindow = this.getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        dialogWindow.setAttributes(lp);
    }




    public void setInfo(String title, String context,String tail){
        // Example: setInfo("A", "B", "C") stores "A\r\nB\r\nC".
        mInfo = title + "\r\n" + context + "\r\n" + tail;
    }

    private void findViews(View view){
        mTvConfirm = view.findViewById(R.id.tv_confirm);
        mTvContext = view.findViewById(R.id.tv_content);
        mImageClose = view.findViewById(R.id.iv_close);


    }
    private void setClickListeners(){
        // Both controls only dismiss the dialog; the class's own onClick is not registered on any
        // view.
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mImageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    private void initView(){
        mTvContext.setText(mInfo);

    }
    @Override
    public void onClick(View v) {

    }
    @Override
    public void show() {
        super.show();
    }
    public int dip2px(Context context, float dpValue) {
    final float scale = context.getResources().getDisplayMetrics().density;
    // Adding 0.5 before the cast rounds to the nearest pixel for positive values: 3dp at density
    // 1.5 gives 4.5 + 0.5 = 5.0, which is 5, and 10dp at density 2.0 gives 20.5, which truncates
    // to 20.
    return (int) (dpValue * scale + 0.5f);
}

    }
