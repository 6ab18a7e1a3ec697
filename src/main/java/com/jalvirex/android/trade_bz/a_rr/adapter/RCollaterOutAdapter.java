/*
 * Binds held-stock rows for the collateral-out list. Each row shows name, code, prices, profit and
 * loss, amounts and market value in one font style. It colours the price and profit fields by the
 * sign of float_yk, and a tap hands the row's bean to the owning fragment's requestLink.
 * onGetLinkData is a separate entry that shows an RCollaterOutDialog for a link bean, using the
 * service passed to the constructor.
 */
package com.jalvirex.android.trade_bz.a_rr.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.bean.RCollaterLinkBean;
import com.jalvirex.android.trade_bz.a_rr.bll.RCollaterOutServiceImpl;
import com.jalvirex.android.trade_bz.a_rr.fragment.RCollaterOutFragment;
import com.jalvirex.android.trade_bz.a_stock.adapter.AbsBaseAdapter;
import com.jalvirex.android.trade_bz.a_stock.bean.MyStoreStockBean;
import com.jalvirex.android.trade_bz.dialog.RCollaterOutDialog;
import com.jalvirex.android.trade_bz.others.tools.FontManager;
import com.jalvirex.android.trade_bz.utils.TradeConfigUtils;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

/**
 * <p>
 * 用途： 抵押品适配器
 * </p>
 */
public class RCollaterOutAdapter extends AbsBaseAdapter<MyStoreStockBean> {

    /**
     * Kept here for building the dialog in onGetLinkData and for obtaining the font manager.
     */
    private Context mSubContext;
    /**
     * Not used when binding rows; it is only handed to the dialog.
     */
    private RCollaterOutServiceImpl mServices;
    /**
     * Receives row taps through requestLink.
     */
    private RCollaterOutFragment mFragment;
    private FontManager mFontManager;

    /**
     * Every row inflates item_r_rollater_out, and the getComponentById calls below look views up
     * in that layout.
     */
    public RCollaterOutAdapter(Context context,
                               RCollaterOutServiceImpl services,
                               RCollaterOutFragment fragment) {
        super(context, R.layout.item_r_rollater_out);
        mSubContext = context;
        mServices = services;
        mFragment = fragment;
        mFontManager = FontManager.getInstance(mSubContext);
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, final MyStoreStockBean bean) {
        final TextView name = ((TextView) holder
                .getComponentById(R.id.tv_rollater_out_name));
        name.setText(bean.getStock_name());

        final TextView code = ((TextView) holder
                .getComponentById(R.id.tv_rollater_out_code));
        code.setText(bean.getStock_code());

        final TextView nowPrice = ((TextView) holder
                .getComponentById(R.id.tv_rollater_out_now_price));
        // The current price goes through formatDouble2, while profit, profit percent, cost price
        // and market value use formatDouble3.
        nowPrice.setText(TradeUtils.formatDouble2(bean.getLast_price()));

        final TextView yk = ((TextView) holder
                .getComponentById(R.id.tv_rollater_out_yk));
        yk.setText(TradeUtils.formatDouble3(bean.getFloat_yk()));

        final TextView ykPer = ((TextView) holder
                .getComponentById(R.id.tv_rollater_out_yk_per));
        // The percent sign is appended here, so float_yk_per is shown as a bare number followed by
        // "%".
        ykPer.setText(TradeUtils.formatDouble3(bean.getFloat_yk_per()) + "%");

        final TextView chenBenJia = ((TextView) holder
                .getComponentById(R.id.tv_rollater_out_ben));
        chenBenJia.setText(TradeUtils.formatDouble3(bean.getCost_price()));

        final TextView hold = ((TextView) holder
                .getComponentById(R.id.tv_rollater_out_hold));
        // Holding and the per-price view show cost_amount and enable_amount as raw strings, with
        // no number formatting.
        hold.setText(bean.getCost_amount());

        final TextView zheSuanLv = ((TextView) holder
                .getComponentById(R.id.tv_rollater_out_per_price));
        zheSuanLv.setText(bean.getEnable_amount());

        final TextView market = ((TextView) holder
                .getComponentById(R.id.tv_rollater_out_market));
        market.setText(TradeUtils.formatDouble3(bean.getMarket_value()));

        // 设置字体字型
        mFontManager.setTextFont(name, (short) 3);
        mFontManager.setTextFont(code, (short) 3);
        mFontManager.setTextFont(nowPrice, (short) 3);
        mFontManager.setTextFont(yk, (short) 3);
        mFontManager.setTextFont(ykPer, (short) 3);
        mFontManager.setTextFont(zheSuanLv, (short) 3);
        mFontManager.setTextFont(market, (short) 3);
        mFontManager.setTextFont(chenBenJia, (short) 3);
        mFontManager.setTextFont(hold, (short) 3);


        // Only three views are recoloured, all from float_yk. For example, "12.5" gives the up
        // colour, "-3" the down colour and "0" the grey colour. An empty or null value skips
        // colouring entirely. The colours are TradeConfigUtils strings parsed by Color.parseColor.
        String floatYk = bean.getFloat_yk();
        if (!(TextUtils.isEmpty(floatYk) || floatYk == null)) {
            // Float.parseFloat throws NumberFormatException for non-numeric text, so float_yk must
            // be numeric whenever it is non-empty.
            float num = Float.parseFloat(floatYk);
            if (num > 0) {

                nowPrice.setTextColor(Color.parseColor(TradeConfigUtils.sPriceUpColor));
                yk.setTextColor(Color.parseColor(TradeConfigUtils.sPriceUpColor));
                ykPer.setTextColor(Color.parseColor(TradeConfigUtils.sPriceUpColor));

            } else if (num < 0) {

                nowPrice.setTextColor(Color.parseColor(TradeConfigUtils.sPriceDownColor));
                yk.setTextColor(Color.parseColor(TradeConfigUtils.sPriceDownColor));
                ykPer.setTextColor(Color.parseColor(TradeConfigUtils.sPriceDownColor));
            } else if (num == 0) {

                // Together with the two branches above, this covers every parsed value except NaN,
                // which gets no colour.
                nowPrice.setTextColor(Color.parseColor(TradeConfigUtils.sGrayTextColor));
                yk.setTextColor(Color.parseColor(TradeConfigUtils.sGrayTextColor));
                ykPer.setTextColor(Color.parseColor(TradeConfigUtils.sGrayTextColor));
            }
        }


        // 注册条目点击事件
        LinearLayout lClick = (LinearLayout) holder
                .getComponentById(R.id.lin_lin_r);

        // Each bind sets a new listener that replaces any earlier one and captures this call's
        // bean, so a tap always reports the bean from the latest bind.
        lClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.requestLink(bean);
            }
        });

    }

    /**
     * 抵押品弹窗事件
     */
    public void onGetLinkData(RCollaterLinkBean bean) {
        // Each call builds a new dialog from the adapter's context and service, fills it with the
        // link bean and shows it immediately.
        RCollaterOutDialog dialog = new RCollaterOutDialog(mSubContext, mServices);
        dialog.setDataBean(bean);
        dialog.show();
    }

}
