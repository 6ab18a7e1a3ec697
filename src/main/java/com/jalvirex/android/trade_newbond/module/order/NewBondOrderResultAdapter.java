/*
 * Renders the purchase result list with three row kinds chosen by each bean's tag: a result row
 * per submitted bond, a fixed entrust layout, and a closing confirm row. Each delegate matches
 * only beans carrying its own tag, so a bean with any other tag has no matching delegate.
 * NewBondOrderResultFragment builds the list with one entrust row first and one confirm row last,
 * around the results.
 */
package com.jalvirex.android.trade_newbond.module.order;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.recyclerviewlib.base.ItemViewDelegate;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_newbond.data.bean.NewBondBuyBean;

public class NewBondOrderResultAdapter extends MultiItemTypeAdapter<NewBondBuyBean> {

    /**
     * Tag values compared against NewBondBuyBean.getTag(); each is also the key its delegate is
     * registered under.
     */
    public static final int ORDER_RESULT_TAG = 1;
    public static final int ORDER_ENTRUST_TAG = 2;
    public static final int ORDER_ENSURE_TAG = 3;

    public NewBondOrderResultAdapter(final Context context) {
        super(context);

        addItemViewDelegate(ORDER_RESULT_TAG, new ItemViewDelegate<NewBondBuyBean>() {
            @Override
            public View getItemViewLayout() {
                return null;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.tnb_item_order_recycle;
            }

            @Override
            public boolean isForViewType(NewBondBuyBean item, int position) {
                return ORDER_RESULT_TAG == item.getTag();
            }

            @Override
            public void convert(ViewHolder holder, NewBondBuyBean bean, int position) {
                convertItem(holder, bean, position);
            }
        });

        addItemViewDelegate(ORDER_ENTRUST_TAG, new ItemViewDelegate<NewBondBuyBean>() {
            @Override
            public View getItemViewLayout() {
                return null;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.tnb_item_order_result_entrust;
            }

            @Override
            public boolean isForViewType(NewBondBuyBean item, int position) {
                return ORDER_ENTRUST_TAG == item.getTag();
            }

            // The entrust row binds no data; it is shown exactly as its layout is inflated.
            @Override
            public void convert(ViewHolder holder, NewBondBuyBean bean, int position) {

            }
        });

        addItemViewDelegate(ORDER_ENSURE_TAG, new ItemViewDelegate<NewBondBuyBean>() {
            @Override
            public View getItemViewLayout() {
                return null;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.tnb_item_order_resut_ensure;
            }

            @Override
            public boolean isForViewType(NewBondBuyBean item, int position) {
                return ORDER_ENSURE_TAG == item.getTag();
            }

            @Override
            public void convert(ViewHolder holder, NewBondBuyBean bean, int position) {
                TextView tvEnsure = (TextView) holder.getView(R.id.tv_ensure);
                // Tapping confirm closes the screen by finishing the host Activity; with any other
                // kind of context the tap does nothing.
                tvEnsure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(context instanceof Activity) {
                            ((Activity)context).finish();
                        }
                    }
                });
            }
        });
    }

    /**
     * Sets the name and the entrust amount with a share suffix, then picks the state from the
     * error number. Only "0" counts as success and hides the failure text. Any other value, null
     * included, shows the failure icon, the failure color and the error info from the bean.
     */
    private void convertItem(ViewHolder holder, NewBondBuyBean bean, int position) {
        holder.setText(R.id.tv_stock_name, bean.getStock_name())
                .setText(R.id.tv_entrust_amount, bean.getEntrust_amount() + "股");
        ImageView ivState = (ImageView) holder.getView(R.id.iv_entrust_state);
        TextView tvState = (TextView) holder.getView(R.id.tv_entrust_state);
        TextView tvFailedInfo = (TextView) holder.getView(R.id.tv_fail_info);

        String errorNo = bean.getError_no();
        // Icon, text, color and failure visibility are all set in both branches because recycled
        // holders would otherwise keep the previous row's state.
        if ("0".equals(errorNo)) {
            ivState.setImageResource(R.mipmap.subscribe_success);
            tvState.setText(R.string.offering_order_result_success);
            tvFailedInfo.setVisibility(View.GONE);
            tvState.setTextColor(Color.parseColor("#2277cc"));
        } else {
            ivState.setImageResource(R.mipmap.subscribe_failed);
            tvState.setTextColor(Color.parseColor("#de4c39"));
            tvState.setText(R.string.offering_order_result_failed);
            tvFailedInfo.setText(bean.getError_info());
            tvFailedInfo.setVisibility(View.VISIBLE);
        }
    }
}
