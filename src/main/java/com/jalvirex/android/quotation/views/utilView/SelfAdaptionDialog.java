/*
 * Builds a Dialog whose content is a layout inflated once at construction, with the title bar
 * removed when asked. It then lets callers place and size its window by gravity, width and height.
 * showDialog shows it only when it is not already visible. getView gives callers the inflated root
 * so they can find and wire child views.
 */
package com.jalvirex.android.quotation.views.utilView;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 自适应大小的dialog
 */
public class SelfAdaptionDialog extends Dialog{
    private View view;

    public SelfAdaptionDialog(Context context,int layoutId,boolean isShowTitle) {
        super(context);
        init(context,layoutId,isShowTitle);
    }

    public SelfAdaptionDialog(Context context, int themeResId,int layoutId,boolean isShowTitle) {
        super(context, themeResId);
        init(context,layoutId,isShowTitle);
    }

    /**
     * requestWindowFeature has to run before setContentView; Android rejects window feature
     * requests once content has been added.
     */
    private void init(Context context, int mLayoutId,boolean isShowTitle){
        view = LayoutInflater.from(context).inflate(mLayoutId, null);
        if(!isShowTitle){
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);//设置无标题
        }
        this.setContentView(view);
    }

    /**
     * setLayout takes pixel sizes or the LayoutParams MATCH_PARENT / WRAP_CONTENT constants for
     * width and height.
     */
    public void  setGravity(int gravity,int with,int height){
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(gravity);
            dialogWindow.setLayout(with,height);
        }
    }
    public void  setGravity(int gravity,int with){
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            // p is the window's own attribute object, so the width written into it is applied when
            // setGravity pushes the attributes. It must therefore be set before that call. Height
            // is left as it was.
            WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            p.width = with;
            dialogWindow.setGravity(gravity);
        }
    }
    public void  setGravity(int gravity){
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(gravity);
        }
    }


    /**
     * 展示dialog
     */
    public void showDialog(){
        // Skipping show while already showing avoids re-showing a visible dialog on repeated taps.
        if(!this.isShowing()){
            this.show();
        }
    }

    public View getView() {
        return view;
    }

    /**
     * Only replaces the stored reference; the dialog's displayed content stays the layout inflated
     * in init.
     */
    public void setView(View view) {
        this.view = view;
    }

}
