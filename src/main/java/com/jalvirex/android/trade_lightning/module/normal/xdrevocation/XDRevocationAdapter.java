/*
 * Binds NormalRevocationBean rows into a RecyclerView through one item delegate that accepts every
 * item. Each row is inflated in code at the shared list width from XDRevocationContract and is
 * 56dp high. It is filled with the entrust fields, and its stock name gets a font size that
 * shrinks as the name grows. It also gets a one-character badge whose background, text and color
 * are picked from the numeric entrust_bs code.
 */
package com.jalvirex.android.trade_lightning.module.normal.xdrevocation;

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
import com.jalvirex.android.trade_lightning.data.bean.NormalRevocationBean;

public class XDRevocationAdapter extends MultiItemTypeAdapter<NormalRevocationBean> {

    public XDRevocationAdapter(Context context) {
        super(context);

        addItemViewDelegate(new ItemViewDelegate<NormalRevocationBean>() {
            @Override
            public View getItemViewLayout() {
                // The row is inflated without a parent and then given explicit params:
                // REVOCATION_LIST_WITH wide, which is about a third wider than the screen, and
                // 56dp high, converted to pixels.
                View layout = LayoutInflater.from(context).inflate(R.layout.trade_lightning_item_normal_xd_revocation, null);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(XDRevocationContract.REVOCATION_LIST_WITH,
                        (int) ScreenUtil.dpToPx(context, 56));
                layout.setLayoutParams(layoutParams);
                return layout;
            }

            @Override
            public int getItemViewLayoutId() {
                return 0;
            }

            @Override
            public boolean isForViewType(NormalRevocationBean item, int position) {
                // This always returns true, so this single delegate handles every position
                // whatever the item holds.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, NormalRevocationBean normalRevocationBean, int position) {
                String stockName = normalRevocationBean.getStock_name();
                // Every field is written on each bind, so a recycled row never shows values left
                // from another entry.
                holder.setText(R.id.tv_time, normalRevocationBean.getEntrust_time())
                        .setText(R.id.tv_stock_name, stockName)
                        .setText(R.id.tv_stock_code, normalRevocationBean.getStock_code())
                        .setText(R.id.tv_entrust_price, normalRevocationBean.getEntrust_price())
                        .setText(R.id.tv_average_price, normalRevocationBean.getBusiness_price())
                        .setText(R.id.tv_entrust_amount, normalRevocationBean.getEntrust_amount())
                        .setText(R.id.tv_business_amount, normalRevocationBean.getBusiness_amount())
                        .setText(R.id.tv_entrust_type, normalRevocationBean.getEntrust_name())
                        .setText(R.id.tv_entrust_status, normalRevocationBean.getEntrust_state_name())
                        .setText(R.id.tv_entrust_no, normalRevocationBean.getEntrust_no())
                        .setText(R.id.tv_date, normalRevocationBean.getEntrust_date());

                // Longer names get smaller text: up to 4 characters keeps 13sp, 5 gives 12, 6
                // gives 11, 7 gives 10, and 8 or more gives 9. For example, a 6-character name
                // fails the 8 and 7 checks, takes the length >= 6 branch and is drawn at 11sp. A
                // null name leaves the size as it was.
                if (stockName != null) {
                    int textSize = 13;
                    int length = stockName.length();
                    if (length >= 8) {
                        textSize = 9;
                    } else if (length >= 7) {
                        textSize = 10;
                    } else if (length >= 6) {
                        textSize = 11;
                    } else if (length >= 5) {
                        textSize = 12;
                    }
                    TextView view = holder.getView(R.id.tv_stock_name);
                    view.setTextSize(textSize);
                }

                TextView textView = holder.getView(R.id.tv_direction);

                // A missing or non-numeric entrust_bs makes parseInt throw, so the value stays -1.
                // That matches no case and neither range in the default branch.
                int buySellType = -1;
                try {
                    buySellType = Integer.parseInt(normalRevocationBean.getEntrust_bs());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // 根据委托类别设置方向标识
                int colorId = 0, backgroundId = 0;
                String title = "";
                // Each listed code sets a drawable, a badge title and a text color together. Codes
                // 48 and 49 share a title but differ in drawable and color, and so do 53 and 93 to
                // 95.
                switch (buySellType) {
                    case 0:
                    case 4:
                    case 14:
                    case 62:
                    case 64:
                    case 66:
                    case 68:
                    case 70:
                        backgroundId = R.drawable.trade_lightning_shape_buy_oval;
                        title = "买";
                        colorId = R.color.trade_lightning_buy_color;
                        break;
                    case 1:
                    case 5:
                    case 63:
                    case 65:
                    case 67:
                    case 69:
                    case 71:
                        backgroundId = R.drawable.trade_lightning_shape_sell_oval;
                        title = "卖";
                        colorId = R.color.trade_lightning_sell_color;
                        break;
                    case 39:
                        backgroundId = R.drawable.trade_lightning_shape_debit_oval;
                        title = "借";
                        colorId = R.color.trade_lightning_debit_color;
                        break;
                    case 48:
                        backgroundId = R.drawable.trade_lightning_shape_storage_oval;
                        title = "押";
                        colorId = R.color.trade_lightning_storage_color;
                        break;
                    case 49:
                        backgroundId = R.drawable.trade_lightning_shape_export_oval;
                        title = "押";
                        colorId = R.color.trade_lightning_export_color;
                        break;
                    case 53:
                        backgroundId = R.drawable.trade_lightning_shape_credit_oval;
                        title = "贷";
                        colorId = R.color.trade_lightning_credit_color;
                        break;
                    case 93:
                    case 94:
                    case 95:
                        backgroundId = R.drawable.trade_lightning_shape_rent_oval;
                        title = "贷";
                        colorId = R.color.trade_lightning_rent_color;
                        break;
                    default:
                        // The ranges are tested only after no exact case has matched. 85 to 92 get
                        // the transfer badge and 17 to 34 the fund badge; for example, 20 misses
                        // the first range and lands in the second.
                        if (buySellType >= 85 && buySellType <= 92) {
                            backgroundId = R.drawable.trade_lightning_shape_transfer_oval;
                            title = "转";
                            colorId = R.color.trade_lightning_transfer_color;
                        } else if (buySellType >= 17 && buySellType <= 34) {
                            backgroundId = R.drawable.trade_lightning_shape_fund_oval;
                            title = "基";
                            colorId = R.color.trade_lightning_fund_color;
                        }
                        break;
                }

                // When nothing matched, backgroundId is 0, which removes the background, and the
                // title is empty, so the badge is blanked. The text color changes only when a
                // color was chosen.
                textView.setBackgroundResource(backgroundId);
                textView.setText(title);
                if (0 != colorId) {
                    textView.setTextColor(context.getResources().getColor(colorId));
                }
            }
        });
    }
}
