/*
 * Binds extension-center product rows. Each row always gets the product name, then one of two
 * layouts chosen by the bean's free flag: a free-trial label, or a block with the monthly price
 * and service type. The buy and invest descriptions come last.
 */
package com.jalvirex.investdtzq.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.beans.MallInfoBean;

/*
* 扩展中心适配器
* */
public class MallInfoAdapter extends CommonBaseAdapter<MallInfoBean> {

    public MallInfoAdapter(Context context) {
        super(context, R.layout.item_mall_info);
    }

    @Override
    protected void setViewContent(ViewHolder viewHolder, MallInfoBean bean) {

        String freeFlag = bean.getFreeflag();

        LinearLayout linearLayout = (LinearLayout) viewHolder.getViewByViewId(R.id.ll_nofree_mall_info);
        viewHolder.setText(R.id.tv_product_name, bean.getProduct_name());

        TextView tvMonthPrice = (TextView) viewHolder.getViewByViewId(R.id.tv_month_price);
        TextView tvServiceType = (TextView) viewHolder.getViewByViewId(R.id.tv_service_type);
        TextView tvFreeInfo = (TextView) viewHolder.getViewByViewId(R.id.tv_free_info);

        // Only a flag equal to "1" counts as free. Null, empty or any other value takes the paid
        // branch.
        if ("1".equalsIgnoreCase(freeFlag)) {
            // Each branch sets both the price block's and the free label's visibility, so a reused
            // row switches cleanly. In the free branch the price and service texts are left as
            // they were, but their block is hidden.
            linearLayout.setVisibility(View.GONE);

            tvFreeInfo.setVisibility(View.VISIBLE);
            tvFreeInfo.setText("免费体验");
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            tvFreeInfo.setVisibility(View.GONE);

            //需要付费的 会有 价格 和 服务方式

            tvMonthPrice.setText(bean.getSale_month_price());
            // The service type is shown after a fixed label. String concatenation turns a null
            // type into the text "null".
            tvServiceType.setText("服务方式：" + bean.getService_type());
        }
        String buyDescription = bean.getBuy_description();
        String investDescription = bean.getInvest_description();

        // An empty description clears the text view, so a reused row does not keep the text it
        // last showed.
        if (!TextUtils.isEmpty(buyDescription)) {
            viewHolder.setText(R.id.tv_buy_description, buyDescription);
        } else {
            viewHolder.setText(R.id.tv_buy_description, "");
        }

        if (!TextUtils.isEmpty(investDescription)) {
            viewHolder.setText(R.id.tv_invest_description, investDescription);
        } else {
            viewHolder.setText(R.id.tv_invest_description, "");
        }
    }


}
