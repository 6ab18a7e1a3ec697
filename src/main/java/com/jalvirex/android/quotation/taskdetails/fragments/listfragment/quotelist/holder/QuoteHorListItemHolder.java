/*
 * Shows a horizontally scrolling row of quote cells inside a list, each about a third of the
 * screen wide, followed by a trailing settings cell. showData copies the supplied items into two
 * lists. mDataList feeds the inner adapter and gets an extra empty bean at its end to fill the
 * settings slot, while mTrueDataList keeps only the real items for the details screen. The inner
 * adapter tags each bound cell with its position and routes clicks to this holder's onClick, which
 * opens the settings screen for the last position and the stock details screen otherwise. A scroll
 * listener shows the right-side image only while more content lies to the right.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.hssetting.HSListIndexSettingFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteHorItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListItemBean;
import com.jalvirex.android.quotation.views.BadgeImageView;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.quotation.views.adapter.BaseQuickAdapter;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.quotation.views.adapter.util.QuoteListDecoration;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Module :        行情列表
 * Summary :       横行滚动列表列表item
 */
public class QuoteHorListItemHolder extends BaseQuoteListHolder implements View.OnClickListener {
    /**
     * Top split line, toggled by hideHeadSplit and showHeadSplit.
     */
    private View mSplitLine;
    private RecyclerView mRecyclerView;
    /**
     * Passed to mAdapter at construction and changed only in place by showData; once filled, its
     * last element is the placeholder for the settings cell, and getItemViewType and onClick both
     * rely on that.
     */
    private ArrayList<QuoteListItemBean> mDataList;
    //保存没有设置的数据
    private ArrayList<QuoteListItemBean> mTrueDataList;
    /**
     * Right-side image whose visibility the scroll listener keeps in step with whether the row can
     * still scroll right.
     */
    private View mRightIcon;
    private HorListItemAdapter mAdapter;

    /**
     * Pixel width given to every cell, quote or settings, so three cells fit across the screen; on
     * a 1080-pixel-wide screen it is 360 minus the half-dp offset, truncated to int where used.
     */
    private float mItemWidth;

    /**
     * mItemWidth is set before any cell holder is created, since those holders read it. findView
     * must run before initObject and setListener, which both use the views it looks up.
     */
    public QuoteHorListItemHolder(@NonNull View itemView) {
        super(itemView, itemView.findViewById(R.id.module_grid_list_2_item_lin2));
        mItemWidth = ScreenUtils.getScreenWidth(itemView.getContext()) / 3f - ScreenUtils.dp2px(itemView.getContext(), 0.5f);
        findView(itemView);
        initObject();
        setListener();
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void hideHeadSplit() {
        mSplitLine.setVisibility(View.GONE);
    }

    public void showHeadSplit() {
        mSplitLine.setVisibility(View.VISIBLE);
    }

    private void setListener() {
        // Checked on every scroll: canScrollHorizontally(1) is true while content remains to the
        // right, so the image disappears once the row reaches its end.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mRecyclerView.canScrollHorizontally(1)) {
                    mRightIcon.setVisibility(View.VISIBLE);
                } else {
                    mRightIcon.setVisibility(View.GONE);
                }
            }
        });
    }

    @SuppressLint("InflateParams")
    private void findView(@NonNull View itemView) {
        mSplitLine = itemView.findViewById(R.id.module_expand_group_top_margin_line);
        mRecyclerView = itemView.findViewById(R.id.tk_hq_quoteList_hor_list_recycleView);
        mRightIcon = itemView.findViewById(R.id.tk_hq_quoteList_hor_list_img);
    }

    /**
     * Wires the adapter to mDataList and gives the RecyclerView a horizontal, non-reversed
     * LinearLayoutManager so the cells lay out left to right.
     */
    private void initObject() {
        mDataList = new ArrayList<>();
        mTrueDataList = new ArrayList<>();
        mAdapter = new HorListItemAdapter(R.layout.tk_hq_quote_list_hor_list_sub_item_layout, mDataList, mRecyclerView.getContext());
        LinearLayoutManager mManager = new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mManager);
        QuoteListDecoration decoration = new QuoteListDecoration(mRecyclerView.getContext());
        decoration.setNeedDrawHor(false);
        decoration.setNeedDrawVer(false);
        mRecyclerView.addItemDecoration(decoration);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Null or empty input leaves both lists untouched, so the row keeps its previous items, though
     * the adapter is still notified. With items A, B, C, mDataList becomes A, B, C, placeholder
     * (size 4) and mTrueDataList A, B, C.
     */
    public void showData(QuoteHorItemBean data) {
        if (data != null && data.getDataArray() != null && data.getDataArray().size() != 0) {
            mDataList.clear();
            mTrueDataList.clear();
            mDataList.addAll(data.getDataArray());
            // The empty bean only reserves the last position; getItemViewType turns that position
            // into the settings cell, so it is never drawn as a quote.
            mDataList.add(new QuoteListItemBean());
            mTrueDataList.addAll(data.getDataArray());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() == null){
            return;
        }
        if ((int) v.getTag() == mDataList.size() - 1) {
            Intent intent = new Intent(v.getContext(), OthersListShowInfoActivity.class);
            intent.putExtra("isShowTitle", false);
            intent.putExtra("fragmentPath", HSListIndexSettingFragment.class.getName());
            v.getContext().startActivity(intent);
        } else {
            Intent intent = new Intent(v.getContext(), StockDetailsFragmentsActivity.class);
            intent.putExtra("StockListIndex",v.getTag() == null ? 0 :(int)v.getTag());
            intent.putParcelableArrayListExtra("StockList", mTrueDataList == null ? new ArrayList<>() : mTrueDataList);
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK, so the flag lets this start work whatever context the view
            // holds.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);
        }
    }

    /**
     * Adapter over mDataList that adds a settings view type for the last position and binds every
     * other position through HorListItemHolder.
     */
    private class HorListItemAdapter extends BaseQuickAdapter<QuoteListItemBean, BaseViewHolder> {
        private static final int SETTING_TYPE = 1; //设置类型

        HorListItemAdapter(int layoutResId, @Nullable List<QuoteListItemBean> data, @Nullable Context mContext) {
            super(layoutResId, data, mContext);
        }

        @Override
        public int getItemViewType(int position) {
            // Compares against the outer mDataList size, so the last position becomes the settings
            // cell; all other positions keep the base adapter's type.
            if (position == mDataList.size() - 1) {
                return SETTING_TYPE;
            } else {
                return super.getItemViewType(position);
            }
        }

        @SuppressLint("InflateParams")
        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The settings cell bypasses createBaseViewHolder and the quote layout. Both holder
            // kinds inflate with a null parent, which is why each one sets its own
            // RecyclerView.LayoutParams.
            if (viewType == SETTING_TYPE) {
                return new HorListItemSettingHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hq_quote_list_setting_layout, null, false));
            } else {
                return super.onCreateViewHolder(parent, viewType);
            }
        }

        @Override
        protected HorListItemHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
            return new HorListItemHolder(LayoutInflater.from(mContext).inflate(layoutResId, null, false));
        }

        @Override
        protected void convert(BaseViewHolder helper, QuoteListItemBean item) {
            // A settings holder fails this check, so the placeholder bean is never rendered
            // through showData.
            if (helper instanceof HorListItemHolder) {
                ((HorListItemHolder) helper).showData(item);
            }
        }

        @Override
        public void convert(BaseViewHolder helper, QuoteListItemBean item, int position) {
            super.convert(helper, item, position);
            helper.itemView.setTag(position);
            helper.itemView.setOnClickListener(QuoteHorListItemHolder.this);
        }
    }

    /**
     * Settings cell sized like a quote cell, with a fixed 26-dp square icon, its badge hidden and
     * a fixed title.
     */
    private class HorListItemSettingHolder extends BaseViewHolder {
        private BadgeImageView mIcon;
        private TextView mTitle;

        HorListItemSettingHolder(View view) {
            super(view);
            Context context = view.getContext();
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams((int)mItemWidth,
                    RecyclerView.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(params);
            mIcon = view.findViewById(R.id.item_detail_pop_menu_image);
            int w = (int) ScreenUtils.dp2px(context, 26f);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(w, w);
            mIcon.setLayoutParams(params1);
            mIcon.isShowBadge(false);
            mTitle = view.findViewById(R.id.item_detail_pop_menu_title);
            mTitle.setText("设置");
        }
    }

    /**
     * Quote cell showing name, price, change value and change ratio for one QuoteListItemBean.
     */
    public class HorListItemHolder extends BaseViewHolder {
        private TkAutoTextView mNameTv;
        private TkAutoTextView mPriceTv;
        private TkAutoTextView mUpDownTv;
        private TkAutoTextView mRatioTv;

        public HorListItemHolder(View view) {
            super(view);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams((int)mItemWidth,
                    RecyclerView.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(params);
            mNameTv = view.findViewById(R.id.tk_hq_listPageGrid_item1_col1);
            mPriceTv = view.findViewById(R.id.tk_hq_listPageGrid_item1_col2);
            mUpDownTv = view.findViewById(R.id.tk_hq_listPageGrid_item1_col3_1);
            mRatioTv = view.findViewById(R.id.tk_hq_listPageGrid_item1_col3_2);
        }

        /**
         * The name is always set, but price and change fields are updated only when getCacheCol1
         * is not empty; otherwise they keep what a previous bind left. The sign of the change rate
         * picks the up, down or neutral colour for all three value views.
         */
        public void showData(QuoteListItemBean itemData) {
            mNameTv.setText(itemData.getName());
            double ratioF = itemData.getChangeRate();
            if (!VerifyUtils.isEmptyStr(itemData.getCacheCol1())) {
                mPriceTv.setText(NumberUtils.format(itemData.getCacheCol1(), itemData.getType()));
                if (ratioF > 0) {
                    mPriceTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
                    mUpDownTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
                    mRatioTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
                    mUpDownTv.setText("+" + NumberUtils.format(itemData.getChangeValue(), itemData.getType()));
                    // The rate is scaled to percent before formatting to two places; a rate of
                    // 0.0123 becomes 1.23 and shows as "+1.23%". Only the positive branch adds the
                    // "+".
                    mRatioTv.setText("+" + NumberUtils.format(ratioF * 100, 2, true) + "%");
                } else if (ratioF < 0) {
                    mPriceTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
                    mUpDownTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
                    mRatioTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
                    mUpDownTv.setText(NumberUtils.format(itemData.getChangeValue(), itemData.getType()));
                    mRatioTv.setText(NumberUtils.format(ratioF * 100, 2, true) + "%");
                } else {
                    mPriceTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                    mUpDownTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                    mRatioTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                    mUpDownTv.setText(NumberUtils.format(itemData.getChangeValue(), itemData.getType()));
                    mRatioTv.setText(NumberUtils.format(ratioF * 100, 2, true) + "%");
                }
            }
        }
    }
}
