/*
 * Fills each row of item_a_history_trade from a HistoryTradeBean. The date, time, name, money,
 * price, amount, status name and direction are copied as text. The direction text is also matched
 * against the buy and sell string resources to style a tag view. autoMatchTextSize maps a string's
 * length to a font size in steps.
 */
package com.jalvirex.android.trade_bz.a_stock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.HistoryTradeBean;
import com.jalvirex.android.trade_bz.others.tools.FontManager;

/**
 * 历史成交
 */
public class HistoryTradeAdapter extends AbsBaseAdapter<HistoryTradeBean>
{
	private Context mContext;
	private FontManager mFontManager;

	public HistoryTradeAdapter(Context context)
	{
		super(context, R.layout.item_a_history_trade);
		mContext = context;
		mFontManager = FontManager.getInstance(mContext);
	}

	@Override
	protected void onFillComponentData(ViewHolder holder, HistoryTradeBean bean)
	{
		// 交易日期
		TextView tvDate = (TextView) holder.getComponentById(R.id.tv_history_trade_date);
		tvDate.setText(bean.getBusiness_date());

		// 交易时间
		TextView tvTime = (TextView) holder.getComponentById(R.id.tv_history_trade_time);
		tvTime.setText(bean.getBusiness_time());

		// 证券名称
		TextView tvName = (TextView) holder.getComponentById(R.id.tv_history_trade_name);
		tvName.setText(bean.getStock_name());

		// 成交金额
		TextView tvMoney = (TextView) holder.getComponentById(R.id.tv_history_trade_money);
		tvMoney.setText(bean.getBusiness_balance());

		// 成交价格
		TextView tvPrice = (TextView) holder.getComponentById(R.id.tv_history_trade_pric);
		tvPrice.setText(bean.getBusiness_price());

		// 成交数量
		TextView tvCount = (TextView) holder.getComponentById(R.id.tv_history_trade_count);
		tvCount.setText(bean.getBusiness_amount());

		// 成交状态
		TextView entrustStatus = (TextView) holder.getComponentById(R.id.tv_history_trade_bs);
		// The status view shows real_status_name as given, with no icon or color chosen from a
		// code.
		entrustStatus.setText(bean.getReal_status_name());

		// 交易方向
		TextView entrustBs = (TextView) holder.getComponentById(R.id.tv_entrust_bs);
		entrustBs.setText(bean.getEntrust_name());

		// 购买 卖出 标签
		TextView ivIcon = (TextView) holder.getComponentById(R.id.tv_icon);
		String text = bean.getEntrust_name();

		// An empty or null entrust_name skips the whole tag block, so the tag keeps its earlier
		// visibility and look.
		if(!TextUtils.isEmpty(text)){
			// Buy is checked first, so a name that contains both the buy and sell strings is
			// tagged as a buy. A name with neither hides the tag.
			if (text.contains(mContext.getResources().getString(R.string.history_buy)))
			{
				ivIcon.setBackgroundResource(R.drawable.icon_buy);
				ivIcon.setVisibility(View.VISIBLE);
				ivIcon.setText(R.string.buy);

			} else if (text.contains(mContext.getResources().getString(R.string.history_sale)))
			{
				ivIcon.setBackgroundResource(R.drawable.icon_sell);
				ivIcon.setVisibility(View.VISIBLE);
				ivIcon.setText(R.string.sell);


			}else{
				ivIcon.setVisibility(View.GONE);
			}
		}

	}







    /**
     * 根据字符串长度返回匹配的字体大小
     *
     * @param str 要显示的文字
     * @return 字体大小
     */
    private float autoMatchTextSize(String str) {
        // Length 5 or less gives 13. Lengths 6, 7, 8, 9 and 10 give 12, 11, 10, 9 and 8, and
        // anything past 10 gives 7. For example, a 9-character string gets 9.
        int textSIze = 13;
        int strLength = str.length();
        if (strLength == 6) {
            textSIze = 12;
        } else if (strLength == 7) {
            textSIze = 11;
        } else if (strLength == 8) {
            textSIze = 10;
        } else if (strLength == 9) {
            textSIze = 9;
        } else if (strLength == 10) {
            textSIze = 8;
        } else if (strLength > 10) {
            textSIze = 7;
        }
        return textSIze;
    }

}
