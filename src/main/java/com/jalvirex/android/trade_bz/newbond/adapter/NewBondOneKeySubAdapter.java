/*
 * Binds each NewStockBean to a one-key subscription row showing code, name, online maximum, issue
 * price and entered quantity, with a checkbox and an input button. The bean's check flag holds the
 * selection, and the checkbox shows it. Rows with no online maximum hide both controls and clear
 * the flag. The input button opens a NewStockInputNumDialog for that row's bean.
 */
package com.jalvirex.android.trade_bz.newbond.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.adapter.AbsBaseAdapter;
import com.jalvirex.android.trade_bz.a_stock.bean.NewStockBean;
import com.jalvirex.android.trade_bz.dialog.NewStockInputNumDialog;
import com.jalvirex.android.trade_bz.others.tools.FontManager;

import java.text.SimpleDateFormat;

/*
*新债一键申购adapter
* */
public class NewBondOneKeySubAdapter extends AbsBaseAdapter<NewStockBean> {

    SimpleDateFormat df;
    private Context mContext;
    private FontManager mFontManager;

    public NewBondOneKeySubAdapter(Context context) {
        super(context, R.layout.item_new_bond_one_key_sub);
        mContext = context;
        mFontManager = FontManager.getInstance(mContext);
        df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, final NewStockBean object) {

        TextView tvCode = (TextView) holder.getComponentById(R.id.tv_total_stock_code);
        tvCode.setText(object.getSubscribe_code());
        TextView tvMarkKc = (TextView) holder.getComponentById(R.id.tv_mark_kc);
        String stockType = object.getStock_type();
        // Both branches set visibility because list rows are reused, so a marker left visible by
        // an earlier item must be hidden again.
        if ("15".equals(stockType) || "16".equals(stockType)) {
            tvMarkKc.setVisibility(View.VISIBLE);
        } else {
            tvMarkKc.setVisibility(View.GONE);
        }
        TextView tvName = (TextView) holder.getComponentById(R.id.tv_total_stock_name);
        tvName.setText(object.getStock_name());
        TextView tvMax = (TextView) holder.getComponentById(R.id.tv_one_key_sub_max);
        tvMax.setText(object.getApplymax_online());
        TextView tvPrice = (TextView) holder.getComponentById(R.id.tv_one_key_sub_price);
        tvPrice.setText(String.format(mContext.getResources().getString(R.string.one_key_dialog_price), object.getIssue_price()));
        TextView tvNum = (TextView) holder.getComponentById(R.id.tv_one_key_sub_num);
        tvNum.setText(object.getInput_num());
        final CheckBox checkBox = (CheckBox) holder.getComponentById(R.id.rb_one_key_sub);
        final ImageView tvInPut = (ImageView) holder.getComponentById(R.id.tv_click_input_num);
        // An empty maximum or exactly "0" hides the controls and clears the bean's check flag, so
        // such a row never stays selected; "00" or "0.00" would not match and keeps the controls.
        // INVISIBLE keeps the checkbox's space so the row does not shift, while GONE removes the
        // button.
        if (TextUtils.isEmpty(object.getApplymax_online()) || "0".equalsIgnoreCase(object.getApplymax_online())) {
            checkBox.setVisibility(View.INVISIBLE);
            tvInPut.setVisibility(View.GONE);
            object.setCheck(false);
        } else {
            checkBox.setVisibility(View.VISIBLE);
            tvInPut.setVisibility(View.VISIBLE);
            checkBox.setChecked(object.isCheck());
        }
        // A new listener is set on every bind so it captures this row's bean, not the bean of the
        // item the reused view showed before; the dialog receives the bean through setMaxNum
        // before it is shown.
        tvInPut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewStockInputNumDialog dialog = new NewStockInputNumDialog(mContext);
                dialog.setMaxNum(object);
                dialog.show();
            }
        });
    }
}
