/*
 * Routes UI events from the buy screen to an IGzBuyView: register attaches this object as a text
 * watcher or click listener, text edits are forwarded as onTextChange, and onClick dispatches by
 * view id to the matching view callback. The view is held weakly through AbsController, so it may
 * be null when an event arrives.
 */
package com.jalvirex.android.trade_bz.gz.buy;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.add.ClickUtil;
import com.jalvirex.android.trade_bz.gz.AbsController;

/**
 * 逆回购点击事件控制类
 */

public class GzBuyController extends AbsController<IGzBuyView> implements TextWatcher,View.OnClickListener{

    public GzBuyController(IGzBuyView iGzBuyView) {
        super(iGzBuyView);
    }

    /**
     * 注册监听
     * @param id id
     * @param view view
     */
    @Override
    public void register(int id, View view) {
        if (view != null) {
            switch (id) {
                // Id 4972 gets the text watcher and its view must be an EditText or the cast
                // throws; id 7974913 gets the click listener and any other id is ignored.
                case 4972:
                    ((EditText) view).addTextChangedListener(this);
                    break;
                case 7974913:
                    view.setOnClickListener(this);
                default:
                    break;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every text change triggers onTextChange; the before and after callbacks do nothing.
        if(getView() != null){
            getView().onTextChange();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_price_add && getView() != null) {
            getView().onClickPriceAdd();
        } else if (id == R.id.iv_price_delete) {
            getView().onClickPriceDelete();
        } else if (id == R.id.iv_amount_add) {
            getView().onClickAmountAdd();
        } else if (id == R.id.iv_amount_delete) {
            getView().onClickAmountDelete();
        } else if (id == R.id.iv_about){
            getView().showAboutDialog();
        } else if(ClickUtil.isRightClick(id)) {
            if (getView() != null) {
                // ll_gz_in1 to ll_gz_in5 pass 10 to 14 and ll_gz_out1 to ll_gz_out5 pass 4 down to
                // 0, the same index ranges GzBuyPresenterImpl formats as prices in valueBuySale;
                // e.g. ll_gz_out5 passes 0.
                if (id == R.id.ll_gz_in1) {
                    getView().onClickWuDang(10);
                } else if (id == R.id.ll_gz_in2) {
                    getView().onClickWuDang(11);
                } else if (id == R.id.ll_gz_in3) {
                    getView().onClickWuDang(12);
                } else if (id == R.id.ll_gz_in4) {
                    getView().onClickWuDang(13);
                } else if (id == R.id.ll_gz_in5) {
                    getView().onClickWuDang(14);
                }
                // A separate if chain, so it is checked even after an ll_gz_in match; the ids
                // differ, so at most one callback fires.
                if (id == R.id.ll_gz_out1) {
                    getView().onClickWuDang(4);
                } else if (id == R.id.ll_gz_out2) {
                    getView().onClickWuDang(3);
                } else if (id == R.id.ll_gz_out3) {
                    getView().onClickWuDang(2);
                } else if (id == R.id.ll_gz_out4) {
                    getView().onClickWuDang(1);
                } else if (id == R.id.ll_gz_out5) {
                    getView().onClickWuDang(0);
                } else if (id == R.id.tv_sell) {
                    getView().onClickSell();
                } else if (id == R.id.iv_back){
                    getView().onClickBack();
                }else if (id == R.id.iv_refresh){
                    getView().onClickRefresh();
                }
            }
        }

    }


}
