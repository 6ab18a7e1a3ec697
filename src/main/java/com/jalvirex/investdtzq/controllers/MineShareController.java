/*
 * Attaches itself as the click listener for views registered with type 7974913 and leaves views of
 * any other type untouched. It keeps the given context for the controller's use.
 */
package com.jalvirex.investdtzq.controllers;

import android.content.Context;
import android.view.View;

import com.jalvirex.investdtzq.base.BaseController;
import com.jalvirex.investdtzq.utils.ClickCheckUtils;

public class MineShareController extends BaseController implements View.OnClickListener{

    /** 上下文的对象 */
    private Context mContext;
    public MineShareController(Context context) {
        this.mContext = context;
    }

    @Override
    public void register(int i, View view) {

        switch (i){

            // 点击事件类型
            case 7974913:
                view.setOnClickListener(this);
                break;
            default: break;
        }
    }

    @Override
    public void onClick(View v) {

        v.getId();

        if (ClickCheckUtils.isSingleClick()) {

        }

    }
}
