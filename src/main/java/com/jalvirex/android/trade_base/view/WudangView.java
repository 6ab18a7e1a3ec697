/*
 * Displays a ten-row quote panel of five buy and five sell levels, each with a price and a volume,
 * and reports the price of a tapped row. init inflates the layout once, caches the twenty
 * TextViews and registers this view as the click listener on the ten row containers. setData
 * writes the bean's volumes through DataFormatUtil.formatTenThousand and its prices as given, and
 * colours each price against the bean's yesterday value. It also keeps the bean so onClick can
 * look up the tapped row's price. release redraws from a fresh bean and drops the reference, which
 * stops click callbacks until setData is called again.
 */
package com.jalvirex.android.trade_base.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.util.DataFormatUtil;

public class WudangView extends LinearLayout implements View.OnClickListener{

    /**
     * Volume and price cells for the five buy and five sell levels; init fills them and only
     * setData writes to them.
     */
    private TextView mTvAmountBuy1, mTvAmountBuy2, mTvAmountBuy3,
                     mTvAmountBuy4, mTvAmountBuy5, mTvAmountSell1,
                     mTvAmountSell2, mTvAmountSell3, mTvAmountSell4,
                     mTvAmountSell5, mTvPriceSell5, mTvPriceSell4,
                     mTvPriceSell3, mTvPriceSell2, mTvPriceSell1,
                     mTvPriceBuy5, mTvPriceBuy4, mTvPriceBuy3,
                     mTvPriceBuy2, mTvPriceBuy1;

    /**
     * The last bean passed to setData. onClick reads prices from it and does nothing while it is
     * null, which is the case before the first setData and after release.
     */
    private WudangBean mData;

    /**
     * Receives the price string of the tapped row, exactly as the bean holds it for that level.
     */
    public interface OnItemClickListener {
        public void onItemClick(String price);
    }

    private OnItemClickListener mItemClickListener;

    public WudangView(Context context) {
        super(context);
        init(context);
    }

    public WudangView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated with a null parent, so layout_ attributes on its root are
        // ignored, and addView below applies this LinearLayout's default parameters.
        View v = LayoutInflater.from(context).inflate(R.layout.view_tb_wudang_data, null);

        mTvPriceSell5 = v.findViewById(R.id.tv_price_sell_5);
        mTvPriceSell4 = v.findViewById(R.id.tv_price_sell_4);
        mTvPriceSell3 = v.findViewById(R.id.tv_price_sell_3);
        mTvPriceSell2 = v.findViewById(R.id.tv_price_sell_2);
        mTvPriceSell1 = v.findViewById(R.id.tv_price_sell_1);
        mTvPriceBuy1 = v.findViewById(R.id.tv_price_buy_1);
        mTvPriceBuy2 = v.findViewById(R.id.tv_price_buy_2);
        mTvPriceBuy3 = v.findViewById(R.id.tv_price_buy_3);
        mTvPriceBuy4 = v.findViewById(R.id.tv_price_buy_4);
        mTvPriceBuy5 = v.findViewById(R.id.tv_price_buy_5);

        mTvAmountSell5 = v.findViewById(R.id.tv_amount_sell_5);
        mTvAmountSell4 = v.findViewById(R.id.tv_amount_sell_4);
        mTvAmountSell3 = v.findViewById(R.id.tv_amount_sell_3);
        mTvAmountSell2 = v.findViewById(R.id.tv_amount_sell_2);
        mTvAmountSell1 = v.findViewById(R.id.tv_amount_sell_1);
        mTvAmountBuy1 = v.findViewById(R.id.tv_amount_buy_1);
        mTvAmountBuy2 = v.findViewById(R.id.tv_amount_buy_2);
        mTvAmountBuy3 = v.findViewById(R.id.tv_amount_buy_3);
        mTvAmountBuy4 = v.findViewById(R.id.tv_amount_buy_4);
        mTvAmountBuy5 = v.findViewById(R.id.tv_amount_buy_5);

        // Only the row containers get the listener, so a tap anywhere in a row reports that row's
        // price; onClick must handle every id registered here.
        v.findViewById(R.id.ll_sell_5).setOnClickListener(this);
        v.findViewById(R.id.ll_sell_4).setOnClickListener(this);
        v.findViewById(R.id.ll_sell_3).setOnClickListener(this);
        v.findViewById(R.id.ll_sell_2).setOnClickListener(this);
        v.findViewById(R.id.ll_sell_1).setOnClickListener(this);
        v.findViewById(R.id.ll_buy_1).setOnClickListener(this);
        v.findViewById(R.id.ll_buy_2).setOnClickListener(this);
        v.findViewById(R.id.ll_buy_3).setOnClickListener(this);
        v.findViewById(R.id.ll_buy_4).setOnClickListener(this);
        v.findViewById(R.id.ll_buy_5).setOnClickListener(this);

        addView(v);
    }

    /**
     * data must not be null, since every getter is called on it. The bean is stored first so that
     * clicks resolve against it as soon as the texts are set.
     */
    public void setData(WudangBean data) {
        this.mData = data;

        mTvAmountBuy1.setText(DataFormatUtil.formatTenThousand(data.getBuyvol1()));
        mTvAmountBuy2.setText(DataFormatUtil.formatTenThousand(data.getBuyvol2()));
        mTvAmountBuy3.setText(DataFormatUtil.formatTenThousand(data.getBuyvol3()));
        mTvAmountBuy4.setText(DataFormatUtil.formatTenThousand(data.getBuyvol4()));
        mTvAmountBuy5.setText(DataFormatUtil.formatTenThousand(data.getBuyvol5()));

        mTvAmountSell1.setText(DataFormatUtil.formatTenThousand(data.getSellvol1()));
        mTvAmountSell2.setText(DataFormatUtil.formatTenThousand(data.getSellvol2()));
        mTvAmountSell3.setText(DataFormatUtil.formatTenThousand(data.getSellvol3()));
        mTvAmountSell4.setText(DataFormatUtil.formatTenThousand(data.getSellvol4()));
        mTvAmountSell5.setText(DataFormatUtil.formatTenThousand(data.getSellvol5()));

        // Prices are shown unformatted, exactly as the bean's strings.
        mTvPriceBuy1.setText(data.getBuyprice1());
        mTvPriceBuy2.setText(data.getBuyprice2());
        mTvPriceBuy3.setText(data.getBuyprice3());
        mTvPriceBuy4.setText(data.getBuyprice4());
        mTvPriceBuy5.setText(data.getBuyprice5());

        mTvPriceSell1.setText(data.getSellprice1());
        mTvPriceSell2.setText(data.getSellprice2());
        mTvPriceSell3.setText(data.getSellprice3());
        mTvPriceSell4.setText(data.getSellprice4());
        mTvPriceSell5.setText(data.getSellprice5());

        // Every price is coloured against the same yesterday value; for example, 10.50 against
        // 10.00 gives trade_up_red and 9.80 gives trade_down_green.
        mTvPriceBuy1.setTextColor(getWudangPriceColor(data.getBuyprice1(), data.getYesterday()));
        mTvPriceBuy2.setTextColor(getWudangPriceColor(data.getBuyprice2(), data.getYesterday()));
        mTvPriceBuy3.setTextColor(getWudangPriceColor(data.getBuyprice3(), data.getYesterday()));
        mTvPriceBuy4.setTextColor(getWudangPriceColor(data.getBuyprice4(), data.getYesterday()));
        mTvPriceBuy5.setTextColor(getWudangPriceColor(data.getBuyprice5(), data.getYesterday()));

        mTvPriceSell1.setTextColor(getWudangPriceColor(data.getSellprice1(), data.getYesterday()));
        mTvPriceSell2.setTextColor(getWudangPriceColor(data.getSellprice2(), data.getYesterday()));
        mTvPriceSell3.setTextColor(getWudangPriceColor(data.getSellprice3(), data.getYesterday()));
        mTvPriceSell4.setTextColor(getWudangPriceColor(data.getSellprice4(), data.getYesterday()));
        mTvPriceSell5.setTextColor(getWudangPriceColor(data.getSellprice5(), data.getYesterday()));
    }

    /**
     * Returns a resolved colour int, not a resource id. trade_text_999 is kept when either string
     * is empty, when the two prices are equal, or when parsing fails.
     */
    private int getWudangPriceColor(String priceStr, String yestodayPriceStr) {
        int priceColor = R.color.trade_text_999;
        try {
            if (!TextUtils.isEmpty(priceStr) && !TextUtils.isEmpty(yestodayPriceStr)) {
                double price = Double.parseDouble(priceStr);
                double yestodayPrice = Double.parseDouble(yestodayPriceStr);
                if (price > yestodayPrice) {
                    priceColor = R.color.trade_up_red;
                } else if (price < yestodayPrice) {
                    priceColor = R.color.trade_down_green;
                }
            }
        } catch (Exception e) {
            // A parse failure is only printed, and the neutral colour chosen above is returned.
            e.printStackTrace();
        }

        return getColor(priceColor);
    }

    @Override
    public void onClick(View v) {
        if (mData != null) {
            // Stays empty only for an id that is not in the chain below; every container
            // registered in init matches one branch.
            String price = "";
            int id = v.getId();
            if (id == R.id.ll_buy_1) {
                price = mData.getBuyprice1();
            } else if (id == R.id.ll_buy_2) {
                price = mData.getBuyprice2();
            } else if (id == R.id.ll_buy_3) {
                price = mData.getBuyprice3();
            } else if (id == R.id.ll_buy_4) {
                price = mData.getBuyprice4();
            } else if (id == R.id.ll_buy_5) {
                price = mData.getBuyprice5();
            } else if (id == R.id.ll_sell_1) {
                price = mData.getSellprice1();
            } else if (id == R.id.ll_sell_2) {
                price = mData.getSellprice2();
            } else if (id == R.id.ll_sell_3) {
                price = mData.getSellprice3();
            } else if (id == R.id.ll_sell_4) {
                price = mData.getSellprice4();
            } else if (id == R.id.ll_sell_5) {
                price = mData.getSellprice5();
            }

            // The listener is optional; without one, taps are dropped.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(price);
            }
        }
    }

    /**
     * setData must run before mData is cleared, because setData stores its argument and would
     * otherwise leave a live bean behind.
     */
    public void release() {
        setData(new WudangBean());
        mData = null;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Resolves the colour through the context held by JalvirexInitializer, not through this view's
     * own context, so that initializer must hold a context before any price is coloured.
     */
    private int getColor(int id) {
        return ContextCompat.getColor(JalvirexInitializer.getInstance().getContext(), id);
    }
}
