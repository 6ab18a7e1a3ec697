/*
 * Fills each row of item_new_one_key_sub from a NewStockBean for subscribing to new issues. It
 * shows the subscribe code, the name, the online maximum, the formatted issue price and the
 * entered quantity. The online maximum decides whether the row can be selected and edited, and the
 * bean's check flag is written back when it cannot. The input button opens a
 * NewStockInputNumDialog that is handed the same bean.
 */
package com.jalvirex.android.trade_bz.a_stock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.NewStockBean;
import com.jalvirex.android.trade_bz.dialog.NewStockInputNumDialog;
import com.jalvirex.android.trade_bz.others.tools.FontManager;

import java.text.SimpleDateFormat;

public class NewOneKeySubAdapter extends AbsBaseAdapter<NewStockBean> {
    private Context mContext;
    private FontManager mFontManager;

    public NewOneKeySubAdapter(Context context) {
        super(context, R.layout.item_new_one_key_sub);
        mContext = context;
        mFontManager = FontManager.getInstance(mContext);
        df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, final NewStockBean bean) {
        // 申购代码
        TextView tvCode = (TextView) holder.getComponentById(R.id.tv_total_stock_code);
        tvCode.setText(bean.getSubscribe_code());
        TextView tvMarkKc = (TextView) holder.getComponentById(R.id.tv_mark_kc);
        String stockType = bean.getStock_type();
        // Only stock types "15" and "16" show the tv_mark_kc label; any other value, null
        // included, hides it.
        if ("15".equals(stockType) || "16".equals(stockType)) {
            tvMarkKc.setVisibility(View.VISIBLE);
        } else {
            tvMarkKc.setVisibility(View.GONE);
        }
        //证券名称
        TextView tvName = (TextView) holder.getComponentById(R.id.tv_total_stock_name);
        tvName.setText(bean.getStock_name());
        // 查询最大限额
        TextView tvMax = (TextView) holder.getComponentById(R.id.tv_one_key_sub_max);
        tvMax.setText(bean.getApplymax_online());

        // 发行价格
        TextView tvPrice = (TextView) holder.getComponentById(R.id.tv_one_key_sub_price);
        // The issue price is inserted into the one_key_dialog_price format string, so the
        // placeholder in that resource must match the value's type.
        tvPrice.setText(String.format(mContext.getResources().getString(R.string.one_key_dialog_price), bean.getIssue_price()));

        //输入的申购数量
        TextView tvNum = (TextView) holder.getComponentById(R.id.tv_one_key_sub_num);
        tvNum.setText(bean.getInput_num());

        // 勾选
        final CheckBox checkBox = (CheckBox) holder.getComponentById(R.id.rb_one_key_sub);
        // 数字输入
        ImageView tvInPut = (ImageView) holder.getComponentById(R.id.tv_click_input_num);

        // A row is selectable only when applymax_online is non-empty and not "0". For example, "0"
        // or "" hides the checkbox with INVISIBLE, which keeps its space, and removes the input
        // button with GONE.
        if (!TextUtils.isEmpty(bean.getApplymax_online()) && !"0".equalsIgnoreCase(bean.getApplymax_online())) {
            checkBox.setVisibility(View.VISIBLE);
            tvInPut.setVisibility(View.VISIBLE);
            checkBox.setChecked(bean.isCheck());
        } else {
            checkBox.setVisibility(View.INVISIBLE);
            tvInPut.setVisibility(View.GONE);
            // Clearing the flag on the bean keeps a row that cannot be subscribed from staying
            // selected after a rebind.
            bean.setCheck(false);
        }

        // A new listener is set on each bind, so it always captures the bean currently shown in
        // this row.
        tvInPut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewStockInputNumDialog dialog = new NewStockInputNumDialog(mContext);
                dialog.setMaxNum(bean);
                dialog.show();
            }
        });
    }

    SimpleDateFormat df;


}
