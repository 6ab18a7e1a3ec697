/*
 * Feeds a two-level list into RecyclerView rows. Group header rows show a stock's name, code,
 * price and change ratio, or else a custom title. Strategy rows each carry a swipe-open menu with
 * delete and trade actions. expandAll opens a group and then walks the newly inserted rows,
 * opening any that are expandable as well. Swipe state lives on each row's bean, so rebinding
 * restores it, and openedView makes sure only one menu is open at a time. The row-click listener
 * is attached only when a row holder is created, so setOnItemClickListener must be called before
 * rows are inflated. The trade and delete listeners are read on every bind.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.bean.SmartWatchListItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.bean.SmartWatchListItemHeadBean;
import com.jalvirex.android.quotation.views.adapter.BaseMultiItemQuickAdapter;
import com.jalvirex.android.quotation.views.adapter.BaseQuickAdapter;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.quotation.views.adapter.entity.IExpandable;
import com.jalvirex.android.quotation.views.adapter.entity.MultiItemEntity;
import com.jalvirex.android.quotation.views.side.SlideLayout;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.List;

public class SmartWatchListAdapter<T extends MultiItemEntity,K extends BaseViewHolder>  extends BaseMultiItemQuickAdapter<T,K> implements SlideLayout.SlideStateChangeListener{

    /**
     * View-type ids registered with their layouts in the constructor and matched in
     * onCreateDefViewHolder and convert.
     */
    public final static int  SMART_WATCH_LIST_DATA_TYPE_HEAD = 0;
    public final static int  SMART_WATCH_LIST_DATA_TYPE_DATA = 1;

    /**
     * The slide layout whose menu is currently open, or null; it is the only state shared across
     * rows.
     */
    private SlideLayout openedView;
    /**
     * Chooses how the trade button behaves in convert: 0 and 2 hide it, 1 shows it for buy/sell
     * rows.
     */
    private int serverType;

    public BaseQuickAdapter.OnItemClickListener itemClickListener;

    public View.OnClickListener tradClickListener;

    public View.OnClickListener deleteClickListener;

    public SmartWatchAdapterInterface itemStateCallBack;

    public SmartWatchListAdapter(int serverType, List<T> data, Context adapterContext) {
        super(data,adapterContext);
        this.serverType = serverType;
        addItemType(SMART_WATCH_LIST_DATA_TYPE_HEAD, R.layout.hq_view_smartwatch_expand_list_title);
        addItemType(SMART_WATCH_LIST_DATA_TYPE_DATA, R.layout.hq_item_smartwatch_myself_layout);
    }

    @Override
    public int expandAll(int position, boolean animate, boolean shouldNotify) {
        // Converts the adapter position into a data index; the calls to expand add the header
        // count back because they take adapter positions.
        position = position - getHeaderLayoutCount();
        T endItem = null;
        // The row that follows the group before it expands marks where the group's subtree ends;
        // it stays null for the last row, so the walk then runs to the end of the list.
        if (position + 1 < mData.size()){
           endItem  = getItem(position + 1);
        }
        IExpandable expandable = getExpandableItem(position);
        if (expandable == null) {
            return 0;
        }
        // A group with no children is only flagged as expanded and redrawn, and the method reports
        // 0 inserted rows.
        if(!hasSubItems(expandable)){
            expandable.setExpanded(true);
            notifyItemChanged(position);
            return 0;
        }
        if (expandable instanceof SmartWatchListItemHeadBean){
            // A header the user has never toggled is redrawn but stays collapsed, so groups begin
            // closed until someone opens them.
            if (!((SmartWatchListItemHeadBean)expandable).isExpandByUser()){
                //用户没有过展开和收起的操作
                notifyItemChanged(position);
                return  0;
            }
        }
        // Notification is deferred (false, false) so that a single notification can cover every
        // level inserted below.
        int subItemCount = expand(getHeaderLayoutCount() + position, false, false);
        // The loop runs over rows inserted by the earlier expansions, since mData grows as it
        // goes. For example, if a group opens to two expandable children A and B, each with one
        // child, the walk visits A, opens it, visits A's child, then does the same for B, and
        // finishes with a count of 4.
        for (int i = position + 1; i < mData.size();) {
            T preItem = getItem(i);
            if (preItem == endItem){
                break;
            }
            if (isExpandable(preItem)){
                subItemCount += expand(getHeaderLayoutCount() + i, false, false);
            }
            i++;
        }

        // With shouldNotify false, the caller must notify the adapter itself; an animated refresh
        // inserts subItemCount rows just below the group row.
        if (shouldNotify) {
            if (animate) {
                notifyItemRangeInserted(getHeaderLayoutCount() + position + 1, subItemCount);
            } else {
                notifyDataSetChanged();
            }
        }
        return subItemCount;


    }
    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        switch (viewType){
            case SMART_WATCH_LIST_DATA_TYPE_HEAD:
                viewHolder = new GroupHolder(mLayoutInflater
                        .inflate(R.layout.hq_view_smartwatch_expand_list_title, parent, false));
                break;
            case SMART_WATCH_LIST_DATA_TYPE_DATA:
                ItemHolder itemViewHolder = new ItemHolder(mLayoutInflater
                        .inflate(R.layout.hq_item_smartwatch_myself_layout, parent, false));
                viewHolder = itemViewHolder;
                // The listener is captured when the holder is created, so a listener set later
                // does not reach rows already inflated.
                if (itemClickListener != null) {
                    // The layout position minus the header count gives the data index that the
                    // listener receives.
                    itemViewHolder.contentView.setOnClickListener(v -> itemClickListener.onItemClick(SmartWatchListAdapter.this, itemViewHolder.itemView,
                            itemViewHolder.getLayoutPosition() - getHeaderLayoutCount()));
                }
                break;
            default:
                viewHolder = super.onCreateDefViewHolder(parent, viewType);
                break;
        }
        return (K) viewHolder;
    }

    @Override
    protected void convert(K helper, T t) {
        switch (helper.getItemViewType()){
            case SMART_WATCH_LIST_DATA_TYPE_HEAD:
                SmartWatchListItemHeadBean expandTitleBean = (SmartWatchListItemHeadBean)t;
                GroupHolder groupHolder = (GroupHolder) helper;
                String titleStr = expandTitleBean.getStockName();
                String codeStr = expandTitleBean.getStockCode();
                String name = expandTitleBean.getNow();
                String ratio = expandTitleBean.getRatio();

                // An empty name or code leaves the view's existing text as it is.
                if (!TextUtils.isEmpty(titleStr)){
                    groupHolder.mExpandStockName.setText(titleStr);
                }

                if (!TextUtils.isEmpty(codeStr)){
                    groupHolder.mExpandStockCode .setText(codeStr);
                }

                // A custom title takes the place of the price and ratio views, which are hidden.
                if (!VerifyUtils.isEmptyStr(expandTitleBean.getCustomerString())){
                    groupHolder.mExpandCustomerTitle.setVisibility(View.VISIBLE);
                    groupHolder.mExpandCustomerTitle.setText(expandTitleBean.getCustomerString());
                    groupHolder.mExpandStockPrice.setVisibility(View.GONE);
                    groupHolder.mExpandStockRatio.setVisibility(View.GONE);
                }else {
                    groupHolder.mExpandCustomerTitle.setVisibility(View.GONE);
                    groupHolder.mExpandStockPrice.setVisibility(View.VISIBLE);
                    groupHolder.mExpandStockRatio.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(name)){
                        // The price is formatted according to the stock type taken from the bean.
                        groupHolder.mExpandStockPrice.setText(NumberUtils.format(name,StockTypeUtils.type2int(expandTitleBean.getStockType())));
                    }
                    if (!TextUtils.isEmpty(ratio)){
                        // The ratio is a fraction scaled by 100. With "0.0123", the text is "+"
                        // followed by the formatted 1.23 and then "%", and both price and ratio
                        // take the up colour. A negative value gets its minus sign from formatting
                        // and takes the down colour, and zero takes the neutral colour.
                        float ratioNum = NumberUtils.parseFloat(ratio);
                        if (ratioNum>0){
                            groupHolder.mExpandStockRatio.setText("+"+NumberUtils.format(ratioNum*100,2,true)+"%");
                            groupHolder.mExpandStockRatio.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
                            groupHolder.mExpandStockPrice.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
                        }else if (ratioNum<0){
                            groupHolder.mExpandStockRatio.setText(NumberUtils.format(ratioNum*100,2,true)+"%");
                            groupHolder.mExpandStockRatio.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
                            groupHolder.mExpandStockPrice.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
                        }else {
                            groupHolder.mExpandStockRatio.setText(NumberUtils.format(ratioNum*100,2,true)+"%");
                            groupHolder.mExpandStockRatio.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                            groupHolder.mExpandStockPrice.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                        }
                    }
                }

                if (!expandTitleBean.isShowGroupHeadLine()){
                    groupHolder.mExpantopMarginLine.setVisibility(View.GONE);
                }else {
                    groupHolder.mExpantopMarginLine.setVisibility(View.VISIBLE);
                }

                break;
            case SMART_WATCH_LIST_DATA_TYPE_DATA:
                ItemHolder itemHolder = (ItemHolder) helper;
                SmartWatchListItemBean itemBean = (SmartWatchListItemBean) t;
                // Holders are recycled, so the menu's open state is restored from the bean on
                // every bind, without animation.
                if (((SmartWatchListItemBean) t).isMenuOpen()) {
                    itemHolder.slideView.smoothOpenSlide(false,false);
                } else {
                    itemHolder.slideView.smoothCloseSlide(false,false);
                }
                // slidStateChange reads this tag back, so it must be the row's
                // SmartWatchListItemBean.
                itemHolder.slideView.setTag(t);
                itemHolder.slideView.setStateChangeListener(this);
                //删除需要是个策略bean
                if (deleteClickListener != null) {
                    itemHolder.mDeleteTv.setTag(t);
                    itemHolder.mDeleteTv.setOnClickListener(deleteClickListener);
                }

                itemHolder.mStrategyTipTv.setText(itemBean.getStrategyDes());

                // An empty strategy type marks an index reminder: the trade button is hidden and
                // only the fixed label is shown.
                if (VerifyUtils.isEmptyStr(itemBean.getStrategyType())){
                    //就是指数
                    itemHolder.mTradeTv.setVisibility(View.GONE);
                    itemHolder.mStrategyTypeTv.setVisibility(View.VISIBLE);
                    itemHolder.mStrategyTypeTv.setText("指数提醒");
                    itemHolder.mStrategyTypeTv.setTextColor(Color.parseColor("#ffc935"));
                    itemHolder.mStrategyTypeTv.setBackgroundResource(R.drawable.smart_watch_index_one_text_nosolid_bg_shap);
                }else {
                    itemHolder.mTradeTv.setVisibility(View.VISIBLE);
                    itemHolder.mStrategyTypeTv.setVisibility(View.VISIBLE);
                    // "0" gets the buy text, colours and backgrounds; any other non-empty type
                    // gets the sell ones.
                    itemHolder.mTradeTv.setText("0".equals(itemBean.getStrategyType())?"买入":"卖出");
                    itemHolder.mTradeTv.setTextColor("0".equals(itemBean.getStrategyType())? SkinCompatResources.getInstance().getColor(R.color.optional_info_top_theme_red):Color.parseColor("#2277CC"));
                    itemHolder.mTradeTv.setBackgroundResource("0".equals(itemBean.getStrategyType())? R.drawable.smart_watch_buy_one_text_bg_shap:R.drawable.smart_watch_sell_one_text_bg_shap);
                    itemHolder.mTradeTv.setTag(itemBean);
                    //买入策略 ，卖出策略
                    itemHolder.mStrategyTypeTv.setText("0".equals(itemBean.getStrategyType())?"买入策略":"卖出策略");
                    itemHolder.mStrategyTypeTv.setTextColor("0".equals(itemBean.getStrategyType())?SkinCompatResources.getInstance().getColor(R.color.optional_info_top_theme_red):Color.parseColor("#2277CC"));
                    itemHolder.mStrategyTypeTv.setBackgroundResource("0".equals(itemBean.getStrategyType())? R.drawable.smart_watch_buy_one_text_nosolid_bg_shap:R.drawable.smart_watch_sell_one_text_nosolid_bg_shap);
                }

                    // This applies after the strategy branch and can override its trade-button
                    // visibility. For any serverType other than 0, 1 or 2, the visibility set
                    // above stays as it is.
                    switch (serverType){
                        case 0://统一服务
                            //不显示交易按钮
                            itemHolder.mTradeTv.setVisibility(View.GONE);
                            break;
                        case 1:
                            if (VerifyUtils.isEmptyStr(itemBean.getStrategyType())){
                                itemHolder.mTradeTv.setVisibility(View.GONE);
                            }else {
                                itemHolder.mTradeTv.setVisibility(View.VISIBLE);
                            }
                            // The trade listener is attached only in mode 1, with the bean as its
                            // tag so the handler can find the row's data.
                            if (tradClickListener != null) {
                                itemHolder.mTradeTv.setTag(t);
                                itemHolder.mTradeTv.setOnClickListener(tradClickListener);
                            }
                            break;
                        case 2:
                            itemHolder.mTradeTv.setVisibility(View.GONE);
                            break;
                    }
                itemHolder.mTimeTv.setText(itemBean.getEffect_end());
                break;
        }
    }

    @Override
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setTradClickListener(View.OnClickListener tradClickListener) {
        this.tradClickListener = tradClickListener;
    }

    public void setDeleteClickListener(View.OnClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    public void setItemStateCallBack(SmartWatchAdapterInterface itemStateCallBack) {
        this.itemStateCallBack = itemStateCallBack;
    }

    /**
     * Closes the menu recorded in openedView with animation; it does nothing when no menu is open.
     */
    public void closeSlideItem(){//外部触发关闭侧滑
        if (openedView != null){
            openedView.smoothCloseSlide(true,true);
        }
    }

    @Override
    public void slidStateChange(SlideLayout view, boolean open) {
        // Before the new state is recorded, any other menu that is still open is closed, so at
        // most one menu stays open at a time.
        if (openedView != null && openedView.isOpened()){//拦截多开
            openedView.smoothCloseSlide(true);
            openedView = null;
        }
        SmartWatchListItemBean tagBean = (SmartWatchListItemBean) view.getTag();
        // The state is written to the bean so that convert restores it when the row is rebound.
        tagBean.setMenuOpen(open);
        // openedView is kept only while a menu is open; a close clears it.
        openedView = open?view:null;
        if (itemStateCallBack !=null){
            itemStateCallBack.slidStateChangeCallBack(open,tagBean);
        }
    }

    /**
     * Lets the host react to row events; slidStateChangeCallBack receives each menu open or close
     * together with that row's bean.
     */
    public interface SmartWatchAdapterInterface{
        void headExpandCallBack(boolean noAnimate, SmartWatchListItemHeadBean bean);
        void slidStateChangeCallBack(boolean open, SmartWatchListItemBean itemBean);
    }

    /**
     * Looks up the strategy row's views once at inflation, for convert and the click listeners to
     * use.
     */
    private static class ItemHolder extends BaseViewHolder {
        public SlideLayout slideView;
        public View contentView;
        public TextView mStrategyTipTv;
        public TextView mTradeTv;
        public TextView mTimeTv;
        public TextView mDeleteTv;
        public TextView mStateTv;
        public TextView mStrategyTypeTv;

        public ItemHolder(View view) {
            super(view);
            slideView = (SlideLayout) view.findViewById(R.id.hq_item_smartWatch_myself_item_slideView);
            contentView = view.findViewById(R.id.hq_item_smartWatch_myself_item_contentCl);
            mStrategyTypeTv = (TextView) view.findViewById(R.id.hq_item_smartWatch_myself_item_strategyType_tv);
            mStrategyTipTv = (TextView) view.findViewById(R.id.hq_item_smartWatch_myself_item_strategyTip_tv);
            mTradeTv = (TextView) view.findViewById(R.id.hq_item_smartWatch_myself_item_trade_tv);
            mTimeTv = (TextView) view.findViewById(R.id.hq_item_smartWatch_myself_item_endTime);
            mDeleteTv = (TextView) view.findViewById(R.id.hq_item_smartWatch_myself_item_deleteTv);
        }
    }

    /**
     * Looks up the group header's views once at inflation so convert can fill them and switch
     * their visibility.
     */
    private static class GroupHolder extends BaseViewHolder {

        //组顶部的分隔线
        public View mExpantopMarginLine;
        //横向的bar条目 作为组的收起和拓展对象
        public View mExpandContentView;
        //拓展图标
        public View mExpandLl;
        //组的股票名称
        public TextView mExpandStockName;
        public TextView mExpandStockCode;
        //组的自定义标题
        public TextView mExpandCustomerTitle;
        //组的价格
        public TextView mExpandStockPrice;
        //组的涨幅
        public TextView mExpandStockRatio;

        public GroupHolder(View view) {
            super(view);
            mExpantopMarginLine = view.findViewById(R.id.module_expand_group_top_margin_line);
            mExpandContentView = view.findViewById(R.id.module_expand_list_title_layout);
            mExpandLl = view.findViewById(R.id.view_expand_list_title_expand);
            mExpandStockName = (TextView) view.findViewById(R.id.view_expand_list_title_title);
            mExpandStockCode = (TextView) view.findViewById(R.id.view_expand_list_title_code);
            mExpandCustomerTitle = (TextView) view.findViewById(R.id.view_expand_list_title_customerTv);
            mExpandStockPrice = (TextView) view.findViewById(R.id.view_expand_list_title_price);
            mExpandStockRatio = (TextView) view.findViewById(R.id.view_expand_list_title_ratio);
        }
    }

}
