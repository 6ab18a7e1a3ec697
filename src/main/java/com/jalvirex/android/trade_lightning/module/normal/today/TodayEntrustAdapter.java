/*
 * Renders each of the day's order records as one fixed-size row. A single delegate claims every
 * item, inflates the row layout with the shared list width and a 56dp height, and fills its text
 * fields straight from the bean's getters. Two steps go beyond copying text: the stock name's font
 * size shrinks as the name gets longer, and the buy/sell code from getEntrust_bs is parsed to
 * choose the direction badge's text, background shape and text colour. The context passed to the
 * constructor is captured by the delegate for inflation, dp conversion and colour lookup.
 */
package com.jalvirex.android.trade_lightning.module.normal.today;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.recyclerviewlib.base.ItemViewDelegate;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_lightning.data.bean.TodayEntrustBean;

/**
 * 当日委托列表适配器
 *
 */
public class TodayEntrustAdapter extends MultiItemTypeAdapter<TodayEntrustBean> {
    public TodayEntrustAdapter(final Context context) {
        super(context);
        // One delegate only; since isForViewType always returns true, every row uses this layout
        // and binding.
        addItemViewDelegate(new ItemViewDelegate<TodayEntrustBean>(){

            @Override
            public int getItemViewLayoutId() {
                // Returns 0 and supplies the view through getItemViewLayout instead, so the row
                // can be given explicit layout params.
                return 0;
            }
            @Override
            public View getItemViewLayout(){
                // Inflates with a null parent, so the layout's root params are not applied; the
                // params set below give every row the shared width from TodayEntrustContract and a
                // 56dp height.
                View inflate = LayoutInflater.from(context).inflate(
                        R.layout.trade_lightning_item_normal_today_entrust, null);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(TodayEntrustContract.TODAY_ENTRUST_LIST_WITH,
                        (int) ScreenUtil.dpToPx(context, 56));
                inflate.setLayoutParams(layoutParams);
                return inflate;
            }
            @Override
            public boolean isForViewType(TodayEntrustBean item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, TodayEntrustBean bean, int position) {
                String stockName = bean.getStock_name();
                holder.setText(R.id.tv_time, bean.getEntrust_time())
                        .setText(R.id.tv_stock_name, stockName)
                        .setText(R.id.tv_stock_code, bean.getStock_code())
                        .setText(R.id.tv_entrust_price, bean.getEntrust_price())
                        .setText(R.id.tv_average_price, bean.getBusiness_price())
                        .setText(R.id.tv_entrust_amount, bean.getEntrust_amount())
                        .setText(R.id.tv_business_amount, bean.getBusiness_amount())
                        .setText(R.id.tv_entrust_type, bean.getEntrust_name())
                        .setText(R.id.tv_entrust_status, bean.getEntrust_state_name())
                        .setText(R.id.tv_business_balance, bean.getBusiness_balance())
                        .setText(R.id.tv_entrust_no, bean.getEntrust_no());
                // Font size steps down with name length: 8 or more characters give 9, 7 give 10, 6
                // give 11, 5 give 12, and 4 or fewer keep 13. A 7-character name fails the first
                // test and gets 10. setTextSize with one argument takes scaled-pixel units. A null
                // name leaves the size as it was.
                if (stockName != null) {
                    int len = stockName.length();
                    int size = 13;
                    if (len >= 8) {
                        size = 9;
                    } else if (len >= 7) {
                        size = 10;
                    } else if (len >= 6) {
                        size = 11;
                    } else if (len >= 5) {
                        size = 12;
                    }
                    TextView tvStockName = holder.getView(R.id.tv_stock_name);
                    tvStockName.setTextSize(size);
                }
                TextView tvDirection = holder.getView(R.id.tv_direction);
                String entrustBsStr = bean.getEntrust_bs();
                // Stays -1 when the code is null or not a number, since parseInt throws
                // NumberFormatException for both; -1 matches no case and no range in the default
                // branch.
                int entrustBs = -1;
                try {
                    entrustBs = Integer.parseInt(entrustBsStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Defaults used when no branch matches: empty text, background resource 0 (which
                // removes the background) and colour 0.
                String value = "";
                int background = 0;
                int color = 0;
                switch (entrustBs) {
                    //买入
                    case 0:
                    case 4:
                    case 14:
                    case 62:
                    case 64:
                    case 66:
                    case 68:
                    case 70:
                        background = R.drawable.trade_lightning_shape_buy_oval;
                        color = R.color.trade_lightning_buy_color;
                        value = "买";
                        break;
                    //卖出
                    case 1:
                    case 5:
                    case 63:
                    case 65:
                    case 67:
                    case 69:
                    case 71:
                        background = R.drawable.trade_lightning_shape_sell_oval;
                        color = R.color.trade_lightning_sell_color;
                        value = "卖";
                        break;
                    //借券
                    case 39:
                        background = R.drawable.trade_lightning_shape_debit_oval;
                        color = R.color.trade_lightning_debit_color;
                        value = "借";
                        break;
                    //还券
                    case 53:
                        background = R.drawable.trade_lightning_shape_credit_oval;
                        color = R.color.trade_lightning_credit_color;
                        value = "贷";
                        break;
                    //担保品转入
                    case 48:
                        background = R.drawable.trade_lightning_shape_storage_oval;
                        color = R.color.trade_lightning_storage_color;
                        value = "押";
                        break;
                    //担保品转出
                    case 49:
                        background = R.drawable.trade_lightning_shape_export_oval;
                        color = R.color.trade_lightning_export_color;
                        value = "押";
                        break;
                    //出借
                    case 93:
                    case 94:
                    case 95:
                        background = R.drawable.trade_lightning_shape_rent_oval;
                        color = R.color.trade_lightning_rent_color;
                        value = "贷";
                        break;
                    // Ranges are checked only after the exact codes: 85 to 92 inclusive give the
                    // transfer badge, then 17 to 34 inclusive give the fund badge. A code in
                    // neither, such as 50, keeps the defaults. The break inside each if leaves the
                    // switch.
                    default:
                        //转托管
                        if (entrustBs >= 85 && entrustBs <= 92){
                            background = R.drawable.trade_lightning_shape_transfer_oval;
                            color = R.color.trade_lightning_transfer_color;
                            value = "转";
                            break;
                        }
                        //基金
                        if (entrustBs >=17 && entrustBs <=34){
                            background = R.drawable.trade_lightning_shape_fund_oval;
                            color = R.color.trade_lightning_fund_color;
                            value = "基";
                            break;
                        }
                }
                tvDirection.setBackgroundResource(background);
                tvDirection.setText(value);
                // Colour 0 means no branch matched, so the colour lookup with resource id 0 is
                // skipped and the text colour is not set.
                if (color!=0){
                    tvDirection.setTextColor(context.getResources().getColor(color));
                }
            }});
    }
}
