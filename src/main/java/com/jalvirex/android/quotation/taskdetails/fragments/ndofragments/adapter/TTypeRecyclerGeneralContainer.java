/*
 * Fills the rows of a two-way scrolling quote table from a list of NDOTTypeBean, writing nine
 * formatted text cells per row and coloring them by sign. The isLeft flag given at construction
 * picks which holder subclass newHolder builds, and the two subclasses bind the same nine cells to
 * the layout's tv1 to tv9 ids in opposite order, so a left and a right table mirror each other.
 * setData, setEqualNdoPriPositon and setNdoBean only store state; bindView and onItemClickListener
 * read it later, so callers must set it before the list refreshes or is clicked. A click opens
 * StockDetailsFragmentsActivity with the whole list, the row index and the Ndo market, code and
 * type.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.bean.NDOTTypeBean;
import com.jalvirex.android.quotation.views.twowaylistview.RecyclerListAdapter;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TTypeRecyclerGeneralContainer extends RecyclerListAdapter.RecyclerGeneralContainer<NDOTTypeBean> {

    /**
     * Held by reference, not copied, and shared by getCount, bindView and the click handler, so
     * changes to the caller's list show up on the next bind.
     */
    private List<NDOTTypeBean> data;
    /**
     * Always overwritten by the constructor; it is read only in newHolder, so it cannot change
     * which side already created holders use.
     */
    private boolean isLeft = true;

    /**
     * Pixel width applied to every cell on each bind, truncated to int there, so 120.7 becomes
     * 120.
     */
    private final float itemWidth;
    //与Ndo价格相等的条目所在集合位置
    private int equalNdoPriPositon = -1;

    /**
     * May stay null; the click handler then sends empty strings for all three Ndo extras.
     */
    private BasicStockBean mNdoBean;

    public TTypeRecyclerGeneralContainer(boolean isLeft, float itemWidth) {
        this.isLeft = isLeft;
        this.itemWidth = itemWidth;
    }

    @Override
    public void setData(List<NDOTTypeBean> data) {
        this.data = data;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindView(RecyclerListAdapter.RecyclerGeneralHolder holder, int position) {
        // When ObjectUtil.isEmpty reports the list empty, nothing is written and a recycled holder
        // keeps whatever it showed before.
        if (!ObjectUtil.isEmpty(data)) {
            NDOTTypeBean bean = data.get(position);
            // Kept as a fraction: it is multiplied by 100 for display, and its sign alone picks
            // the color of the ZF, ZD and XJ cells below.
            float zf = bean.getUpDownPercentage();
            RecyclerGeneralHolder generalHolder = (RecyclerGeneralHolder) holder;
            generalHolder.getZSGGL().setText(NumberUtils.format(bean.getRealLeverage(), 2, true));
            generalHolder.getGGL().setText(NumberUtils.format(bean.getLeverage(), 2, true));
            //溢价率
            //格式化保留4位小数点
            String yjlStr = NumberUtils.format(bean.getPremiumRate() * 100, 4, true);
            //“-0.0000”统一显示为0.0000
            if ("-0.0000".equals(yjlStr)) {
                yjlStr = "0.0000";
            }

            generalHolder.getYJL().setText(yjlStr + "%");
            generalHolder.getCC().setText(NumberUtils.format(bean.getGap(), 0, true));
            // Position and trade volume go through formatToChineseCount rather than fixed
            // decimals.
            generalHolder.getCCZ().setText(NumberUtils.formatToChineseCount(bean.getPosition()));
            generalHolder.getZS().setText(NumberUtils.formatToChineseCount(bean.getTradeVolume()));
            generalHolder.getZF().setText(NumberUtils.format(zf * 100, 2, true) + "%");
            // Change amount and latest price take their decimals from the bean's type, unlike the
            // fixed-precision cells above.
            generalHolder.getZD().setText(NumberUtils.format(bean.getUpDownAmount(), bean.getType()));
            generalHolder.getXJ().setText(NumberUtils.format(bean.getLatestPrice(), bean.getType()));


            // Widths are reassigned on every bind because holders are reused; all nine cells get
            // the same width so the columns of both tables line up.
            generalHolder.getZSGGL().getLayoutParams().width = (int) itemWidth;
            generalHolder.getGGL().getLayoutParams().width = (int) itemWidth;
            generalHolder.getYJL().getLayoutParams().width = (int) itemWidth;
            generalHolder.getCC().getLayoutParams().width = (int) itemWidth;
            generalHolder.getCCZ().getLayoutParams().width = (int) itemWidth;
            generalHolder.getZS().getLayoutParams().width = (int) itemWidth;
            generalHolder.getZF().getLayoutParams().width = (int) itemWidth;
            generalHolder.getZD().getLayoutParams().width = (int) itemWidth;
            generalHolder.getXJ().getLayoutParams().width = (int) itemWidth;

            // Zero, including a percentage that is exactly 0, falls to the neutral color, and ZD
            // and XJ follow the percentage's sign even if their own values differ.
            if (zf > 0) {
                generalHolder.mZF.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
                generalHolder.mZD.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
                generalHolder.mXJ.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
            } else if (zf < 0) {
                generalHolder.mZF.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
                generalHolder.mZD.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
                generalHolder.mXJ.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
            } else {
                generalHolder.mZF.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
                generalHolder.mZD.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
                generalHolder.mXJ.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
            }

            // The default of -1 matches no row. Each branch sets the top line's visibility, the
            // bottom line's color and the row background, so a reused holder never keeps a
            // highlight from an earlier row.
            if (equalNdoPriPositon == position) {
                generalHolder.mLl.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_layout_background));
                generalHolder.mEqualTopLine.setVisibility(View.VISIBLE);
                generalHolder.mEqualBottomLine.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_ndo_t_equal_pri_line_bg));
            } else {
                generalHolder.mEqualTopLine.setVisibility(View.GONE);
                generalHolder.mEqualBottomLine.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_divide_line));

                // Outside the equal-price row, the sign of the real virtual value picks one of two
                // fixed colors, and zero gets the theme background.
                if (bean.getRealVirtualValue() > 0) {
                    generalHolder.mLl.setBackgroundColor(Color.parseColor("#19DE4B39"));
                } else if (bean.getRealVirtualValue() < 0) {
                    generalHolder.mLl.setBackgroundColor(Color.parseColor("#1946A32D"));
                } else {
                    generalHolder.mLl.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_layout_background));
                }
            }
        }
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so bindView is not asked for any position.
        return data == null ? 0 : data.size();
    }

    @Override
    public RecyclerListAdapter.RecyclerGeneralHolder newHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because the recycler attaches the view
        // itself.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_ndo_t_type_offer_list_layout_item, parent, false);
        return isLeft ? new LeftRecyclerGeneralHolder(convertView) : new RightRecyclerGeneralHolder(convertView);
    }

    @Override
    public void onItemClickListener(View view, int position) {
        // The whole list and the tapped index are sent, so the details screen receives the entire
        // list along with the tapped row's position.
        Intent intent = new Intent(view.getContext(), StockDetailsFragmentsActivity.class);
        intent.putExtra("StockListIndex", position);

        // The cast requires the stored list to actually be an ArrayList.
        intent.putParcelableArrayListExtra("StockList", (ArrayList) data);
        //传递Ndo的市场、代码、类型
        intent.putExtra("NdoMarket", mNdoBean == null ? "" : mNdoBean.getMarket());
        intent.putExtra("NdoCode", mNdoBean == null ? "" : mNdoBean.getCode());
        // The type is cast to Serializable so the Serializable overload of putExtra is used; with
        // no Ndo bean an empty string is sent instead.
        intent.putExtra("NdoType", mNdoBean == null ? "" : (Serializable) mNdoBean.getType());

        // FLAG_ACTIVITY_NEW_TASK lets startActivity run even when the view's context is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
    }

    /**
     * Binds the cells in ascending id order: ZSGGL at tv1 through XJ at tv9, with YJL placed after
     * ZS at tv6.
     */
    private class LeftRecyclerGeneralHolder extends RecyclerGeneralHolder {
        public LeftRecyclerGeneralHolder(View itemView) {
            super(itemView);

            this.mZSGGL = (TextView) rootView.findViewById(R.id.fragment_ndo_t_type_offer_list_item_tv1);
            this.mGGL = (TextView) rootView.findViewById(R.id.fragment_ndo_t_type_offer_list_item_tv2);
            this.mCC = (TextView) rootView.findViewById(R.id.fragment_ndo_t_type_offer_list_item_tv3);
            this.mCCZ = (TextView) rootView.findViewById(R.id.fragment_ndo_t_type_offer_list_item_tv4);
            this.mZS = (TextView) rootView.findViewById(R.id.fragment_ndo_t_type_offer_list_item_tv5);

            this.mYJL = (TextView) rootView.findViewById(R.id.fragment_ndo_t_type_offer_list_item_tv6);
            this.mZF = (TextView) rootView.findViewById(R.id.fragment_ndo_t_type_offer_list_item_tv7);
            this.mZD = (TextView) rootView.findViewById(R.id.fragment_ndo_t_type_offer_list_item_tv8);
            this.mXJ = (TextView) rootView.findViewById(R.id.fragment_ndo_t_type_offer_list_item_tv9);

            mLl = (LinearLayout) rootView.findViewById(R.id.fragment_ndo_t_type_offer_list_item_ll);

            mEqualTopLine = rootView.findViewById(R.id.fragment_ndo_t_type_offer_list_item_top_line);
            mEqualBottomLine = rootView.findViewById(R.id.fragment_ndo_t_type_offer_list_item_bottom_line);
        }
    }

    /**
     * Mirrors the left holder: XJ at tv1 through ZSGGL at tv9; ZS stays at tv5, the middle column,
     * on both sides.
     */
    private class RightRecyclerGeneralHolder extends RecyclerGeneralHolder {
        public RightRecyclerGeneralHolder(View itemView) {
            super(itemView);

            this.mZSGGL = (TextView) rootView.findViewById(R.id.fragment_ndo_t_type_offer_list_item_tv9);
            this.mGGL = (TextView) rootView.findViewById(R.id.fragment_ndo_t_type_offer_list_item_tv8);
            this.mCC = (TextView) rootView.findViewById(R.id.fragment_ndo_t_type_offer_list_item_tv7);
            this.mCCZ = (TextView) rootView.findViewById(R.id.fragment_ndo_t_type_offer_list_item_tv6);
            this.mZS = (TextView) rootView.findViewById(R.id.fragment_ndo_t_type_offer_list_item_tv5);

            this.mYJL = (TextView) rootView.findViewById(R.id.fragment_ndo_t_type_offer_list_item_tv4);
            this.mZF = (TextView) rootView.findViewById(R.id.fragment_ndo_t_type_offer_list_item_tv3);
            this.mZD = (TextView) rootView.findViewById(R.id.fragment_ndo_t_type_offer_list_item_tv2);
            this.mXJ = (TextView) rootView.findViewById(R.id.fragment_ndo_t_type_offer_list_item_tv1);

            mLl = (LinearLayout) rootView.findViewById(R.id.fragment_ndo_t_type_offer_list_item_ll);
            mEqualTopLine = rootView.findViewById(R.id.fragment_ndo_t_type_offer_list_item_top_line);
            mEqualBottomLine = rootView.findViewById(R.id.fragment_ndo_t_type_offer_list_item_bottom_line);
        }
    }

    /**
     * Subclass constructors must fill every field here; bindView reads them through the getters
     * and also directly for colors and background.
     */
    private abstract class RecyclerGeneralHolder extends RecyclerListAdapter.RecyclerGeneralHolder {

        protected TextView mZSGGL;
        protected TextView mGGL;
        protected TextView mCC;
        protected TextView mCCZ;
        protected TextView mZS;
        protected TextView mYJL;
        protected TextView mZF;
        protected TextView mZD;
        protected TextView mXJ;

        protected View mEqualTopLine;
        protected View mEqualBottomLine;

        protected LinearLayout mLl;

        public RecyclerGeneralHolder(View itemView) {
            super(itemView);
        }

        public TextView getZSGGL() {
            return mZSGGL;
        }

        public TextView getGGL() {
            return mGGL;
        }

        public TextView getYJL() {
            return mYJL;
        }

        public TextView getCC() {
            return mCC;
        }

        public TextView getCCZ() {
            return mCCZ;
        }

        public TextView getZS() {
            return mZS;
        }

        public TextView getZF() {
            return mZF;
        }

        public TextView getZD() {
            return mZD;
        }

        public TextView getXJ() {
            return mXJ;
        }
    }

    /**
     * Pass -1 to clear the highlight; nothing is redrawn until the list rebinds its rows.
     */
    public void setEqualNdoPriPositon(int equalNdoPriPositon) {
        this.equalNdoPriPositon = equalNdoPriPositon;
    }

    /**
     * Read only when a row is clicked, so it can be set or replaced at any time before then.
     */
    public void setNdoBean(BasicStockBean bean) {
        this.mNdoBean = bean;
    }
}
