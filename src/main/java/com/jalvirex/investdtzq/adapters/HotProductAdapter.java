/*
 * Binds hot-selling product rows and handles their clicks. The adapter registers itself as the
 * item click listener of the ListView it is given. setViewContent fills in the name, the joined
 * buy and invest descriptions, the risk label and the flash-sale line, then branches on
 * product_sub_type. "0" is a fund showing a yield, "3" is a monthly-priced product showing HTML
 * price text, and any other value is a wealth product showing a rate or a range. onItemClick uses
 * the same split to choose the JumpToMallUtil destination.
 */
package com.jalvirex.investdtzq.adapters;

import android.graphics.Color;
import android.support.annotation.Dimension;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.BasesActivity;
import com.jalvirex.investdtzq.beans.ProductBean;
import com.jalvirex.investdtzq.utils.CollectMallUtil;
import com.jalvirex.investdtzq.utils.DateUtil;
import com.jalvirex.investdtzq.utils.JumpToMallUtil;

/**
 * 产品热销Adapter
 */
public class HotProductAdapter extends CommonBaseAdapter<ProductBean> implements AdapterView.OnItemClickListener {
    private BasesActivity mActivity;

    public HotProductAdapter(BasesActivity activity, ListView listView) {
        super(activity, R.layout.item_hot_product);
        mActivity = activity;
        // Any item click listener already set on the ListView is replaced, so the adapter must be
        // built with the ListView it fills.
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void setViewContent(ViewHolder holder, ProductBean mBean) {
        holder.setText(R.id.tv_product_name, mBean.getProduct_name());
        TextView tvBuy = (TextView) holder.getViewByViewId(R.id.tv_buy_description);
        TextView hotProductRushToPurchaseTimeTv = (TextView)holder.getViewByViewId(R.id.item_hot_product_rush_to_purchase_time_tv);

        String productSubType = mBean.getProduct_sub_type();
        // For example, buy "A" and invest "B" give "A B". Only invest gives "B", and neither gives
        // "".
        String development = "";
        //如果购买描述不为空,则拼接购买描述
        if (!TextUtils.isEmpty(mBean.getBuy_description())) {
            development += mBean.getBuy_description();
        }
        //如果风险适应性不为空,则显示设置的说明
        if (!TextUtils.isEmpty(mBean.getInvest_description())) {
            if (!TextUtils.isEmpty(development)) {
                development = development + " " + mBean.getInvest_description();
            } else {
                development = mBean.getInvest_description();
            }
        }
        // tv_invest_description is always set, even when development is empty.
        holder.setText(R.id.tv_invest_description, development);

        String mRiskLevel = mBean.getRisk_level();
        String mRiskLevelDes = null;
        //根据后台的风险等级,显示风险含义
        switch (mRiskLevel) {
            case "0":
                mRiskLevelDes = "R0默认等级";
                break;
            case "1":
                mRiskLevelDes = "R1低风险";
                break;
            case "2":
                mRiskLevelDes = "R2中低风险";
                break;
            case "3":
                mRiskLevelDes = "R3中等风险";
                break;
            case "4":
                mRiskLevelDes = "R4中高风险";
                break;
            case "5":
                mRiskLevelDes = "R5高风险";
                break;
            default:
                break;
        }
        tvBuy.setText(mRiskLevelDes);

        /**
         * 产品热销---限时抢购时间
         */
        if (TextUtils.isEmpty(mBean.getBuy_start_time()) || TextUtils.isEmpty(mBean.getBuy_end_time())) {
            hotProductRushToPurchaseTimeTv.setVisibility(View.GONE);
        } else {
            hotProductRushToPurchaseTimeTv.setVisibility(View.VISIBLE);
            String buyTimeDes = "";

            // Times are compared as the longs returned by DateUtil.string2Long, using the server's
            // now_time. For a start of 10:00 and an end of 12:00: now 11:00 shows the on-sale
            // text, 13:00 shows the ended text, and 09:00 shows the formatted start time.
            if (DateUtil.string2Long(mBean.getNow_time()) >= DateUtil.string2Long(mBean.getBuy_start_time())) {
                if (DateUtil.string2Long(mBean.getNow_time()) <= DateUtil.string2Long(mBean.getBuy_end_time())) {
                    buyTimeDes = "产品热销中，欢迎抢购";
                } else {
                    buyTimeDes = "限时抢购已经结束";
                }
            } else {
                //string2Date格式中MM表示月,mm表示分钟
                buyTimeDes = DateUtil.string2Date(mBean.getBuy_start_time(), "MM月dd日 HH:mm") + "开始抢购";
            }
            hotProductRushToPurchaseTimeTv.setText(buyTimeDes);
        }

        String fina_belongs = mBean.getFina_belongs();
        TextView tvUp = (TextView) holder.getViewByViewId(R.id.tv_up);
        TextView tv_yieldrate1y = (TextView) holder.getViewByViewId(R.id.tv_yieldrate1y);
        TextView tv_yieldrate1y_low = (TextView) holder.getViewByViewId(R.id.tv_yieldrate1y_low);
        TextView tvTypeName = (TextView) holder.getViewByViewId(R.id.tv_type_name);
        //产品类型--基金
        if ("0".equals(productSubType)) {
            // In the fund branch, fund_type "2" shows the 7-day yield with the 7-day label. Every
            // other fund type shows the one-year change.
            tvUp.setVisibility(View.VISIBLE);
            tvTypeName.setVisibility(View.VISIBLE);
            if("2".equalsIgnoreCase(mBean.getFund_type())) {
                tvTypeName.setText("7日年化收益率");
                tv_yieldrate1y.setText(CollectMallUtil.getRoundUp100(mBean.getYieldrate7d(),4));
            } else {
                tvTypeName.setText("近一年涨跌幅");
                tv_yieldrate1y.setText(CollectMallUtil.getToPercent(mBean.getYieldrate1y(), 4));
            }
            // The color follows a minus sign in yieldrate1y in both cases, including when the
            // 7-day rate is shown.
            if(mBean.getYieldrate1y()!=null&&mBean.getYieldrate1y().contains("-")){
                tvUp.setTextColor(mActivity.getResources().getColor(R.color.hot_product_down_text_color));
                tv_yieldrate1y.setTextColor(mActivity.getResources().getColor(R.color.hot_product_down_text_color));
            }else{
                tvUp.setTextColor(mActivity.getResources().getColor(R.color.hot_product_up_text_color));
                tv_yieldrate1y.setTextColor(mActivity.getResources().getColor(R.color.hot_product_up_text_color));
            }
            tv_yieldrate1y_low.setVisibility(View.GONE);

        }
        //产品类型--按月计价的产品
        else if ("3".equals(productSubType)) {
            // Monthly products show a price instead of a rate, so the arrow and the lower bound
            // are hidden and the text is resized to black 14sp.
            tvUp.setVisibility(View.GONE);
            tv_yieldrate1y_low.setVisibility(View.GONE);
            tv_yieldrate1y.setTextSize(Dimension.SP,14);
            tv_yieldrate1y.setTextColor(Color.BLACK);
            tvBuy.setTextSize(Dimension.SP,12);
            String noviceFlag = mBean.getNovice_flag();
            // For a novice product, the main line shows the novice price ("0.00" when empty). The
            // label line shows the discounted price when present, otherwise the regular month
            // price.
            if("1".equals(noviceFlag)){
                tvTypeName.setVisibility(View.VISIBLE);
                tvTypeName.setTextSize(Dimension.SP,12);
                tv_yieldrate1y.setText(Html.fromHtml("新手"+getHtmlString(TextUtils.isEmpty(mBean.getNovice_sale_month_price())?"0.00":mBean.getNovice_sale_month_price())));
                String saleMonthPrice = mBean.getSale_month_price();
                if(TextUtils.isEmpty(saleMonthPrice)){
                    tvTypeName.setText(Html.fromHtml(getHtmlString(mBean.getMonth_price())));
                }else {
                    tvTypeName.setText(Html.fromHtml("折扣"+getHtmlString(mBean.getSale_month_price())));
                }
            }else {
                // INVISIBLE keeps the label's space. A product with freeflag "1" always shows
                // month_price. Otherwise the discounted price is used when present.
                tvTypeName.setVisibility(View.INVISIBLE);
                String freeFlag = mBean.getFreeflag();
                if("1".equals(freeFlag)){
                    tv_yieldrate1y.setText(Html.fromHtml(getHtmlString(mBean.getMonth_price())));
                }else{
                    String saleMonthPrice = mBean.getSale_month_price();
                    if(TextUtils.isEmpty(saleMonthPrice)){
                        tv_yieldrate1y.setText(Html.fromHtml(getHtmlString(mBean.getMonth_price())));
                    }else {
                        tv_yieldrate1y.setText(Html.fromHtml("折扣"+getHtmlString(mBean.getSale_month_price())));
                    }
                }
            }


        }//产品类型--理财
        else {
            // Any sub-type other than "0" and "3", null included, is treated as a wealth product.
            tvUp.setVisibility(View.VISIBLE);
            tvTypeName.setVisibility(View.VISIBLE);
            if("1".equalsIgnoreCase(fina_belongs)){
                tvTypeName.setText("业绩比较基准");
            }else{
                tvTypeName.setText("预期年化收益率");
            }

            // The arrow, the rate and the lower bound are colored by whether incomeunit contains a
            // minus sign.
            if (mBean.getIncomeunit() != null && mBean.getIncomeunit().contains("-")) {
                tvUp.setTextColor(mActivity.getResources().getColor(R.color.hot_product_down_text_color));
                tv_yieldrate1y.setTextColor(mActivity.getResources().getColor(R.color.hot_product_down_text_color));
                tv_yieldrate1y_low.setTextColor(mActivity.getResources().getColor(R.color.hot_product_down_text_color));
            } else {
                tvUp.setTextColor(mActivity.getResources().getColor(R.color.hot_product_up_text_color));
                tv_yieldrate1y.setTextColor(mActivity.getResources().getColor(R.color.hot_product_up_text_color));
                tv_yieldrate1y_low.setTextColor(mActivity.getResources().getColor(R.color.hot_product_up_text_color));
            }
            // A non-empty incomeunit2 adds a lower bound with "~", so the row reads as a range
            // such as "low~" followed by the high rate.
            if((mBean.getIncomeunit2() != null) && (!mBean.getIncomeunit2().equals("")) ){
                tv_yieldrate1y_low.setVisibility(View.VISIBLE);
                tv_yieldrate1y_low.setText(CollectMallUtil.getRoundUp100(mBean.getIncomeunit2(),2) + "~");
            }else{
                tv_yieldrate1y_low.setVisibility(View.GONE);
            }
            tv_yieldrate1y.setText(CollectMallUtil.getRoundUp100(mBean.getIncomeunit(),2));
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProductBean bean = getItem(position);
        String type = bean.getProduct_sub_type();
        //跳转到基金的详情
        if ("0".equals(type)) {
            JumpToMallUtil.toFund(mActivity,bean.getProduct_id());
        }
        //跳转到开通页
        else if ("3".equals(type)){
            JumpToMallUtil.toMallInfo(mActivity,bean.getFreeflag(),bean.getProduct_id());
        }
        //跳转到理财的详情
        else {
            JumpToMallUtil.toMatters(mActivity,bean.getFina_belongs(),bean.getProduct_id());
        }
    }

    /**
     * Wraps the price in red, twice-enlarged font and adds 元/月 after it. For example, "9.90"
     * renders as a large red 9.90 followed by 元/月. A null price becomes the text "null" through
     * concatenation.
     */
    private static String getHtmlString(String string){
        String str = "<font color='#FF5456'><big><big>"+string+"</big></big></font>元/月";
        return str;
    }
}
