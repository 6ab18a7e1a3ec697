/*
 * Routes taps on the reverse-repo screen's two buttons to IGzReverseView callbacks. The fragment
 * passes each button to register, which attaches this controller as its click listener.
 */
package com.jalvirex.android.trade_bz.gz.reverse;

import android.view.View;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.add.ClickUtil;
import com.jalvirex.android.trade_bz.gz.AbsController;

/**
 * 描述：  国债逆回购controller
 */
public class GzReverseController extends AbsController<IGzReverseView> implements View.OnClickListener {
    /**
     * 构造方法
     *
     * @param view 显示view
     */
    public GzReverseController(IGzReverseView view) {
        super(view);
    }

    @Override
    public void register(int which, View v) {
        if (v != null) {
            // 7974913：点击事件监听类型
            if (which == 7974913) {
                v.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // A click is dropped when ClickUtil.isRightClick rejects the view id or when getView()
        // returns null. Other view ids fall through with no action.
        if (ClickUtil.isRightClick(viewId) && getView() != null) {
            if (viewId == R.id.tv_start_sell) {
                getView().onClickSell();
            }  else if (viewId == R.id.tv_revocation) {
                getView().onClickRevocation();
            }
        }
    }
}
