/*
 * Shows a watch list of securities in a RecyclerView: each row is keyed by a market-plus-code
 * string held in datas, and its content is read from the shared OptionMemoryCacheMgr under that
 * key at bind time. One footer row always follows the entries and can host an external view. Every
 * row's horizontal scroll view is registered by weak reference when its holder is created, and the
 * header's scroll listener pushes its offset to all of them, so the columns move together. Clicks
 * publish the whole list to DetailStateCache and open a detail screen, long clicks open popup
 * menus, and the delete dialog removes an entry remotely and then from the cache, the key list and
 * the presenter. setRecyclerView must be called before notifyFooterChanged or a long click,
 * because both read the stored RecyclerView.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.adapter;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.utils.DisposableUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.TkOptionalListFragmentPresenter;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.bean.OptionMemoryCache;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.cache.OptionMemoryCacheMgr;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.cache.TkHqWarnCache;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.OptionalModuleImpl;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.utils.cache.DetailStateCache;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.quotation.views.twowaylistview.InterceptScrollContainer;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayHeadView;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayItemView;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayListTouchListener;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayScrollView;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 自选adapter
 */
public class NewOptionListAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows, start the detail activity and build dialogs and popups, so it must
     * stay valid for as long as the adapter is attached.
     */
    private Context mContext;
    //左右滑动类
    private TwoWayListTouch twoWayListTouch;
    //headView
    private TwoWayHeadView itemHeadView;
    //items的ScrollView弱引用集合
    private CopyOnWriteArrayList<WeakReference<TwoWayScrollView>> scrollReferenceList = new CopyOnWriteArrayList<>();

    //item宽，因为布局固定，不用每个都去测量，测量一次即可得到item的宽，作为参数，传入即可计算headitem宽
    private float twoWayItemWidth;
    /**
     * Ordered row keys in market-plus-code form. Entry i is drawn at adapter position i, and the
     * footer sits at position datas.size(). It is replaced as a whole by setDatas and shrunk in
     * place by delete.
     */
    private ArrayList<String> datas = new ArrayList<>();

    private String customizeName = "我的自选";
    /**
     * Decides whether footView is placed inside the footer row on its next bind.
     * notifyFooterChanged writes it, and it is also handed to the popup builders.
     */
    private boolean isNeedShowFooter;
    /**
     * Set through setRecyclerView. notifyFooterChanged reads its layout manager and the popups use
     * it as an anchor, so both fail while it is still null.
     */
    private RecyclerView mRecyclerView;
    /**
     * Which watch list is shown. The CC value switches long clicks to the holdings popup, and the
     * value is passed on to deleteOptional.
     */
    private OptionalType mShowingType;
    private TkOptionalListFragmentPresenter mPresenter;

    /**
     * Non-null while a long-click popup is open, which blocks opening a second one. Its dismiss
     * listener sets it back to null.
     */
    private PopupWindow popupWindow;
    /**
     * External view supplied by addFooterView. It is moved into whichever footer holder is bound,
     * because a view can have only one parent.
     */
    private View footView;

    /**
     * The header owns the horizontal position. Its scroll listener writes the offset into every
     * live row, and the touch helper forwards row touches back to the header, which keeps the loop
     * one-directional.
     */
    public NewOptionListAdapter(Context context, TwoWayHeadView itemHeadView) {
        mContext = context;
        this.itemHeadView = itemHeadView;
        this.twoWayListTouch = new TwoWayListTouch(this.itemHeadView);
        this.itemHeadView.addOnScrollChangedListener(new TwoWayScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Iterating a CopyOnWriteArrayList walks a snapshot, so removing a cleared
                // reference inside the loop cannot throw ConcurrentModificationException. The
                // removal takes effect from the next scroll event on.
                for (WeakReference<TwoWayScrollView> reference : scrollReferenceList) {
                    TwoWayScrollView mScrollViewArg = reference.get();
                    if (mScrollViewArg != null) {
                        //保存横向滑动距离，为了新加载时，直接滑到之前滑动的位置
                        mScrollViewArg.setScrolledX(l);
                        //与headerView同步滑动
                        mScrollViewArg.smoothScrollTo(l, t);
                    } else {
                        //说明弱引用已经被回收，移除这条数据
                        scrollReferenceList.remove(reference);
                    }
                }
            }
        });
        //计算headItem的宽，根据手机像素密度，将项目原始的宽度转成dp,在将其转为当前手机的px进行计算
        twoWayItemWidth = ScreenUtils.dp2pxTwoTextWidth(mContext, 115, 3);
    }

    /**
     * Stores the bean in the shared cache under the same market-plus-code key format used in
     * datas, for example market "SZ" and code "000001" give "SZ000001". It does not notify the
     * adapter, so the row shows the new values only when it is next bound.
     */
    public void updateItemData(OptionMemoryCache optionalBean) {
        String marketCode = optionalBean.optionalBean.getMarket() + optionalBean.optionalBean.getCode();
        OptionMemoryCacheMgr.getInstance().addCache(marketCode, optionalBean);
    }

    /**
     * clone gives the adapter its own list, so later changes to the caller's list do not reach it.
     * The Strings are immutable, so a shallow copy is enough. No notify call is made here, so the
     * caller must refresh the view.
     */
    public synchronized void setDatas(ArrayList<String> datas) {
        this.datas = (ArrayList<String>) datas.clone();
    }

    /**
     * Returns the live internal list, not a copy, so a caller that changes it changes what the
     * adapter shows.
     */
    public ArrayList<String> getDatas() {
        return datas;
    }

    /**
     * Returns -1 when the key is absent. With duplicate keys, indexOf returns the first match.
     */
    public int getPosition(String marketCode) {
        return datas.indexOf(marketCode);
    }

    public void setNeedShowFooter(boolean needShowFooter) {
        this.isNeedShowFooter = needShowFooter;
    }

    public boolean isNeedShowFooter() {
        return isNeedShowFooter;
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer row, so an empty list still reports one item.
        return datas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 99 marks the footer row, and every other position is type 0. For example, with
        // three keys, positions 0 to 2 are rows and position 3 is the footer.
        return position == datas.size() ? 99 : 0;
    }

    /**
     * Only stores the view. It is attached the next time the footer row is bound with
     * isNeedShowFooter true.
     */
    public void addFooterView(View footerView) {
        footView = footerView;
    }

    /**
     * Detaches the footer view from its current parent but keeps the reference, so a later footer
     * bind can attach it again.
     */
    public void removeFooterView() {
        if (footView != null) {
            ViewGroup footParent = (ViewGroup) footView.getParent();
            if (footParent != null) {
                footParent.removeView(footView);
            }
        }
    }

    /**
     * Shows the footer only when the list is longer than the screen. It then rebinds the last
     * position and reports the new flag to the listener.
     */
    public void notifyFooterChanged() {
        // Throws a ClassCastException for any layout manager that is not a LinearLayoutManager,
        // and a NullPointerException before setRecyclerView has been called.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getRecyclerView()
                .getLayoutManager();
        int itemCount = linearLayoutManager.getItemCount();
        int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisible = linearLayoutManager.findLastVisibleItemPosition();
        // This count includes the footer row, so a value of 3 or less means at most two entries.
        // The footer is then always hidden, whatever is visible.
        if (itemCount <= 3) {
            setNeedShowFooter(false);
            notifyItemChanged(getItemCount() - 1);
            if (mOnFooterChanagedListener != null) {
                mOnFooterChanagedListener.onChanaged(isNeedShowFooter());
            }
            return;
        }
        // Both positions are -1 while no rows are laid out yet. The method returns without
        // notifying, and the old flag stays in place.
        if (firstVisible < 0 || lastVisible < 0)
            return;
        // Example: with 20 items and positions 0 to 9 visible, 10 < 20, so the footer is shown.
        // With 5 items and positions 0 to 4 visible, 5 is not below 5, so it is hidden.
        if ((lastVisible - firstVisible + 1) < itemCount) {
            if (!isNeedShowFooter()) {
                setNeedShowFooter(true);
            }
        } else {
            if (isNeedShowFooter()) {
                setNeedShowFooter(false);
            }
        }
        // Rebinding the last position makes onBindViewHolder attach or strip footView according to
        // the new flag.
        notifyItemChanged(getItemCount() - 1);
        if (mOnFooterChanagedListener != null) {
            mOnFooterChanagedListener.onChanaged(isNeedShowFooter());
        }
    }

    /**
     * Optional. When set, it receives the flag after every footer evaluation, including the early
     * return for short lists.
     */
    private OnFooterChanagedListener mOnFooterChanagedListener;

    public interface OnFooterChanagedListener {
        void onChanaged(boolean isNeedShowfooter);
    }

    public void setOnFooterChanagedListener(OnFooterChanagedListener
                                                    onFooterChanagedListener) {
        mOnFooterChanagedListener = onFooterChanagedListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        BaseViewHolder viewHolder = null;
        if (i == 99) {
            View footer = LayoutInflater.from(mContext).inflate(R.layout.hq_item_optional_foot_layout,
                    viewGroup,
                    false);
            viewHolder = new OptionFootHolder(footer);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.hq_item_optional_layout, viewGroup, false);
            viewHolder = new OptionItemHolder(view);
        }
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // A view can have only one parent, so footView is first pulled out of any earlier footer
        // holder. Otherwise addView would throw IllegalStateException.
        if (viewHolder instanceof OptionFootHolder) {
            OptionFootHolder myHolder = (OptionFootHolder) viewHolder;
            if (footView != null) {
                ViewGroup footParent = (ViewGroup) footView.getParent();
                if (footParent != null) {
                    footParent.removeView(footView);
                }
                // Clears the container first, so a hidden footer leaves it empty even if it held
                // views before.
                myHolder.mFootRoot.removeAllViews();
                if (isNeedShowFooter()) {
                    myHolder.mFootRoot.addView(footView);
                }
            }
        } else if (viewHolder instanceof OptionItemHolder) {
            // Guards against a row-type holder being bound at the footer index.
            if (position < datas.size()) {
                OptionItemHolder myHolder = (OptionItemHolder) viewHolder;
                String key = datas.get(position);
                OptionMemoryCache optionCache = OptionMemoryCacheMgr.getInstance().getCache(key);
                updateItemView(myHolder, optionCache.optionalBean);
                
                // The flash runs after the content update, and showItemAnimal clears the cached
                // flag, so each price change flashes once.
                showItemAnimal(myHolder, optionCache);
                
                // The listener captures the position at bind time and passes it to itemClick,
                // which also uses it as the index into the list sent to the detail screen.
                myHolder.itemView.setOnClickListener(v -> {
                    itemClick(position);
                });
            }
        }
    }

    /**
     * Fills name and code first, then the tag labels, then the scrolling value columns. Each step
     * does nothing when the bean is null.
     */
    public void updateItemView(final OptionItemHolder myHolder, OptionalBean mOptionalBean) {
        showOptionsInfo(myHolder, mOptionalBean);
        showWhichIcon(myHolder, mOptionalBean);
        showItemViewData(myHolder, mOptionalBean);
    }

    /**
     * A negative zdFlag picks the red drawable and a positive one the green drawable when
     * sPriceChange is false, and sPriceChange true swaps the two. A zero flag resets the
     * background, so a recycled row keeps no old flash.
     */
    public void showItemAnimal(final OptionItemHolder itemHolder, OptionMemoryCache optionalBean) {
        int zdFlag = optionalBean.zdFlag;
        if (QuotationConfigUtils.isShowZdTips) {
            if (zdFlag < 0) {
                if (QuotationConfigUtils.sPriceChange) {
                    ViewCompat.setBackground(itemHolder.itemView,
                            SkinCompatResources.getInstance().getDrawable(R.drawable
                                    .theme_rect_red_optional_change));
                } else {
                    ViewCompat.setBackground(itemHolder.itemView,
                            SkinCompatResources.getInstance().getDrawable(R.drawable
                                    .theme_rect_green_optional_change));
                }
                startChangeBgAnimator(itemHolder.itemView);

            } else if (zdFlag > 0) {
                if (QuotationConfigUtils.sPriceChange) {
                    ViewCompat.setBackground(itemHolder.itemView,
                            SkinCompatResources.getInstance().getDrawable(R.drawable
                                    .theme_rect_green_optional_change));
                } else {
                    ViewCompat.setBackground(itemHolder.itemView,
                            SkinCompatResources.getInstance().getDrawable(R.drawable
                                    .theme_rect_red_optional_change));
                }
                startChangeBgAnimator(itemHolder.itemView);
            } else {
                ViewCompat.setBackground(itemHolder.itemView, new
                        ColorDrawable(Color.TRANSPARENT));
            }
        }
        // The flag is reset even when isShowZdTips is off. The flag lives in the shared cache
        // object, so a rebind without fresh data does not flash the row again.
        optionalBean.zdFlag = 0;

    }

    /**
     * A 0-to-1 animator over 500 ms that draws nothing itself. Only its final frame acts,
     * restoring a transparent background once the flash drawable has been visible for that time.
     */
    private void startChangeBgAnimator(View view) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(500);
        animator.start();
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // For ofFloat(0f, 1f), the final frame reports exactly 1f, so the equality test fires
            // only at the end.
            if (value == 1 && view != null) {
                ViewCompat.setBackground(view, new ColorDrawable(Color.TRANSPARENT));
            }
        });
    }

    /**
     * Returns early when the row has no column view or the bean is null, leaving whatever the row
     * showed before.
     */
    public void showItemViewData(final OptionItemHolder viewHolder, OptionalBean mOptionalBean) {
        if (viewHolder.twoWayItemView == null) {
            return;
        }
        if (mOptionalBean == null) {
            return;
        }
        // Uses the width measured once in the constructor instead of measuring each row.
        viewHolder.twoWayItemView.setItemWidth(twoWayItemWidth);
        int datasSize = mOptionalBean.getItemData().size();
        int colorssSize = mOptionalBean.getColorsInt().size();
        // Takes the smaller of the two sizes, so values and colors always pair up. For example, 6
        // values and 5 colors draw 5 columns.
        int itemCount = datasSize < colorssSize ? datasSize : colorssSize;
        viewHolder.twoWayItemView.setTextViewsInt(mOptionalBean.getItemData(),
                mOptionalBean.getColorsInt(), itemCount, mOptionalBean.getChangeRatio());
    }

    @SuppressLint("SetTextI18n")
    public void showOptionsInfo(final OptionItemHolder viewHolder, OptionalBean mOptionalBean) {
        if (mOptionalBean != null) {
            String name = mOptionalBean.getName();
            if (!TextUtils.isEmpty(mOptionalBean.getStockLongName())) {
                name = mOptionalBean.getStockLongName();
            }
            if (!TextUtils.isEmpty(name)) {
                // The literal "null" is what string concatenation produces from a null reference,
                // so it is treated like an empty name.
                if ("null".equals(name)) {
                    viewHolder.mName.setText("");
                } else {
                    viewHolder.mName.setText(name);
                }
            } else {
                viewHolder.mName.setText("");
            }
            if (!TextUtils.isEmpty(mOptionalBean.getCode())) {
                // Type 71 shows the market prefix before the code, and all other types show the
                // code alone. When the code is empty, mCode is not touched.
                if (mOptionalBean.getType() == 71) {//板块指数显示市场加代码
                    viewHolder.mCode.setText((mOptionalBean.getMarket() + mOptionalBean.getCode()));
                } else {
                    viewHolder.mCode.setText((mOptionalBean.getCode()));
                }

            }
        }
    }

    /**
     * Resets all five tag views to GONE first, then runs separate passes over financing state,
     * type, gz or sub-type status, transfer type, CDR state and the warn cache. A later pass can
     * overwrite tag1 or tag2 set by an earlier one, so their order decides what is shown.
     */
    public void showWhichIcon(final OptionItemHolder mItemView, OptionalBean mOptionalBean) {
        if (mOptionalBean != null) {
            TextView mTag0Tv = mItemView.mTag0Tv;
            TextView mTag1Tv = mItemView.mTag1Tv;
            TextView mTag2Tv = mItemView.mTag2Tv;
            TextView mTag3Tv = mItemView.mTag3Tv;
            TextView mTagWarnTv = mItemView.mTagWarnTv;
            mTag0Tv.setVisibility(View.GONE);
            mTag1Tv.setVisibility(View.GONE);
            mTag2Tv.setVisibility(View.GONE);
            mTag3Tv.setVisibility(View.GONE);
            mTagWarnTv.setVisibility(View.GONE);

            String financingState = mOptionalBean.getFinancingState();
            // Appending "" turns a null state into the text "null". A switch on a null String
            // throws NullPointerException, so the text "null" goes to default instead.
            String financingStateString = financingState + "";
            switch (financingStateString) {
                case "1":
                case "2":
                case "3":
                    // 变成融资融券
                    mTag0Tv.setText("融");
                    mTag0Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_rong_chuang_color));
                    ViewCompat.setBackground(mTag0Tv, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_rong_chuang_bg));
                    mTag0Tv.setVisibility(View.VISIBLE);
                    break;
                default:
                    mTag0Tv.setVisibility(View.GONE);
                    break;
            }
            // Picks the market label for tag1. Types not listed here leave tag1 hidden from the
            // reset, and default hides only tag2.
            int type = mOptionalBean.getType();
            switch (type) {
                case 18: {
                    // 变成创业
                    mTag1Tv.setVisibility(View.VISIBLE);
                    mTag1Tv.setText("创");
                    mTag1Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_rong_chuang_color));
                    ViewCompat.setBackground(mTag1Tv, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_rong_chuang_bg));
                    break;
                }
                case 100:
                case 101:
                case 102:
                case 103:
                case 104:
                case 105:
                case 106: {
                    //变成港股
                    mTag1Tv.setVisibility(View.VISIBLE);
                    mTag1Tv.setText("HK");
                    mTag1Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_hk_market_color));
                    ViewCompat.setBackground(mTag1Tv, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_hk_bg));
                    break;
                }
                case 71: { //变为板块指数
                    mTag1Tv.setVisibility(View.VISIBLE);
                    mTag1Tv.setText("板块");
                    mTag1Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_sk_market_color));
                    ViewCompat.setBackground(mTag1Tv, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_sk_bg));

                    break;
                }
                case 99: {
                    //变成沪港
                    mTag1Tv.setVisibility(View.VISIBLE);
                    mTag1Tv.setText("沪港");
                    mTag1Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_hk_market_color));
                    ViewCompat.setBackground(mTag1Tv, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_hk_bg));
                    break;
                }
                case 98: { //变成深港
                    mTag1Tv.setVisibility(View.VISIBLE);
                    mTag1Tv.setText("深港");
                    mTag1Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_sk_market_color));
                    ViewCompat.setBackground(mTag1Tv, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_sk_bg));
                    break;
                }
                default: {
                    mTag2Tv.setVisibility(View.GONE);
                    break;
                }
            }

            // For types 17 and 31 to 42, tag2 comes from the gzfc code. For all other types, it
            // comes from the sub-type.
            int gzType = mOptionalBean.getType();
            switch (gzType) {
                case 17:
                case 31:
                case 32:
                case 33:
                case 34:
                case 35:
                case 36:
                case 37:
                case 38:
                case 39:
                case 40:
                case 41:
                case 42:
                    String gzfcStr = mOptionalBean.getGzfc();
                    // Same null-to-"null" conversion, so the nested switch never gets a null
                    // value.
                    String gzfString = gzfcStr + "";
                    switch (gzfString) {
                        case "1": {
                            mTag2Tv.setText(JalvirexInitializer.getInstance().getContext().getResources().getString(R.string.tk_hq_details_trade_status_jc));
                            ViewCompat.setBackground(mTag2Tv, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_gz_bg));
                            mTag2Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_gz_color));
                            mTag2Tv.setVisibility(View.VISIBLE);
                            break;
                        }
                        case "2": {
                            mTag2Tv.setText(JalvirexInitializer.getInstance().getContext().getResources().getString(R.string.tk_hq_details_trade_status_cx));
                            ViewCompat.setBackground(mTag2Tv, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_gz_bg));
                            mTag2Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_gz_color));
                            mTag2Tv.setVisibility(View.VISIBLE);
                            break;
                        }
                        case "3": {
                            mTag2Tv.setText(JalvirexInitializer.getInstance().getContext().getResources().getString(R.string.tk_hq_details_trade_status_jx));
                            ViewCompat.setBackground(mTag2Tv, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_gz_bg));
                            mTag2Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_gz_color));
                            mTag2Tv.setVisibility(View.VISIBLE);
                            break;
                        }
                        default: {
                            mTag2Tv.setText("");
                            ViewCompat.setBackground(mTag2Tv, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_gz_bg));
                            mTag2Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_gz_color));
                            mTag2Tv.setVisibility(View.GONE);
                            break;
                        }
                    }
                    break;
                default:
                    // Sub-type "K" shows the kcb label. Sub-type "C" puts the 创 label on tag2 only
                    // when the type is not 18, because type 18 already shows that label on tag1.
                    if (("K").equals(mOptionalBean.getSubType())) {
                        //变成科创
                        mTag2Tv.setVisibility(View.VISIBLE);
                        mTag2Tv.setText(mItemView.mTag2Tv.getResources().getString(R.string.tk_hq_details_trade_status_kcb));
                        mTag2Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_kc_market_color));
                        mTag2Tv.setBackground(SkinCompatResources.getInstance()
                                .getDrawable(R.drawable.stock_optional_list_tag_kc_bg));
                    } else if (("C").equals(mOptionalBean.getSubType()) && 18 != mOptionalBean.getType()) {
                        //变成创业
                        mTag2Tv.setVisibility(View.VISIBLE);
                        mTag2Tv.setText("创");
                        mTag2Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_rong_chuang_color));
                        ViewCompat.setBackground(mTag2Tv, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_rong_chuang_bg));
                    } else {
                        mTag2Tv.setVisibility(View.GONE);
                    }
                    break;
            }
            int transferType = mOptionalBean.getType();
            // Runs after the market pass and, only for types 17 and 31 to 42, replaces tag1 with a
            // transfer-type label. Other types keep the tag1 set earlier.
            switch (transferType) {
                case 17:
                case 31:
                case 32:
                case 33:
                case 34:
                case 35:
                case 36:
                case 37:
                case 38:
                case 39:
                case 40:
                case 41:
                case 42:
                    String transferTypeString = mOptionalBean.getTransferType();
                    // Null-to-"null" conversion again, so a missing transfer type reaches default
                    // and hides tag1.
                    String transString = transferTypeString + "";
                    switch (transString) {
                        case "M": {
                            mTag1Tv.setText(JalvirexInitializer.getInstance().getContext().getResources().getString(R.string.tk_hq_details_trade_status_zs));
                            ViewCompat.setBackground(mTag1Tv, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_zs_bg));
                            mTag1Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.jalvirex_hq_zs_icon_text_color));
                            mTag1Tv.setVisibility(View.VISIBLE);
                            break;
                        }
                        case "C": {
                            mTag1Tv.setText(JalvirexInitializer.getInstance().getContext().getResources().getString(R.string.tk_hq_details_trade_status_jj));
                            ViewCompat.setBackground(mTag1Tv, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_jj_bg));
                            mTag1Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.jalvirex_hq_jj_icon_text_color));
                            mTag1Tv.setVisibility(View.VISIBLE);
                            break;
                        }
                        case "B": {
                            mTag1Tv.setText(JalvirexInitializer.getInstance().getContext().getResources().getString(R.string.tk_hq_details_trade_status_lxjj));
                            ViewCompat.setBackground(mTag1Tv, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_jj_bg));
                            mTag1Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.jalvirex_hq_jj_icon_text_color));
                            mTag1Tv.setVisibility(View.VISIBLE);
                            break;
                        }
                        default:
                            mTag1Tv.setVisibility(View.GONE);
                            break;
                    }
                    break;
                default:
                    break;
            }
            String cdrState = mOptionalBean.getCdrState();
            // Tag3 shows one of three CDR-state labels for "1", "2" or "3", and a null state
            // becomes "null" and hides it.
            String cdrStateString = cdrState + "";
            switch (cdrStateString) {
                case "1":
                    mTag3Tv.setVisibility(View.VISIBLE);
                    mTag3Tv.setText(mItemView.mTag3Tv.getResources().getString(R.string.tk_hq_details_trade_status_cq));
                    mTag3Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_sk_market_color));
                    mTag3Tv.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_sk_bg));
                    break;
                case "2":
                    mTag3Tv.setVisibility(View.VISIBLE);
                    mTag3Tv.setText(mItemView.mTag3Tv.getResources().getString(R.string.tk_hq_details_trade_status_cdr));
                    mTag3Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_hk_market_color));
                    mTag3Tv.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_hk_bg));
                    break;
                case "3":
                    mTag3Tv.setVisibility(View.VISIBLE);
                    mTag3Tv.setText(mItemView.mTag3Tv.getResources().getString(R.string.tk_hq_details_trade_status_hlt));
                    mTag3Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_sk_market_color));
                    mTag3Tv.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_sk_bg));
                    break;
                default:
                    mTag3Tv.setVisibility(View.GONE);
                    break;
            }

            // The warn cache uses the same market-plus-code key as datas. The icon shows only for
            // the exact value "1".
            String warnKey = mOptionalBean.getMarket() + mOptionalBean.getCode();
            String warnValue = TkHqWarnCache.getInstance().getWarnFlag(warnKey);
            if ("1".equals(warnValue)) {
                mItemView.mTagWarnTv.setVisibility(View.VISIBLE);
            } else {
                mItemView.mTagWarnTv.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Called when the displayed list changes. mShowingType is read by long click and delete, and
     * both fields are only stored here.
     */
    public void setShowingType(OptionalType showingType, String customizeName) {
        mShowingType = showingType;
        this.customizeName = customizeName;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    /**
     * Static, so the click throttle is shared by every adapter instance. A click in one list also
     * blocks clicks in another list for the same interval.
     */
    private static long mLastClickTimeMills;
    private static final long MAX_FAST_DOUBLE_CLICK_INTERVAL_MILLS = 800;

    /**
     * Records the current time on every call, even a rejected one, so each tap restarts the 800 ms
     * window. For example, taps at 0, 500 and 1000 ms: the first opens, and the second and third
     * are rejected because each is 500 ms after the one before. A negative gap from a clock change
     * counts as not fast.
     */
    private static boolean isFastDoubleClick() {
        // The lock is on the class because the timestamp is a static field.
        synchronized (NewOptionListAdapter.class) {
            long curtime = System.currentTimeMillis();
            long temp = curtime - mLastClickTimeMills;

            mLastClickTimeMills = curtime;
            return 0 <= temp && temp < MAX_FAST_DOUBLE_CLICK_INTERVAL_MILLS;
        }
    }

    /**
     * Builds the full bean list in datas order and stores it in DetailStateCache, then passes
     * position as StockListIndex. That index points into the list just stored, because both follow
     * the same order.
     */
    private void itemClick(int position) {
        if (!isFastDoubleClick()) {
            ArrayList<BasicStockBean> mData = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                OptionMemoryCache optionCache = OptionMemoryCacheMgr.getInstance().getCache(datas.get(i));
                mData.add(optionCache.optionalBean);
            }
            DetailStateCache.getInstance().putDetailListDatas(mData);
            //item的点击事件
            Intent intent = new Intent(mContext, StockDetailsFragmentsActivity.class);
            intent.putExtra("StockListIndex", position);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity
            // context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * Builds the bean list in datas order for the popup builders. Nothing happens while a popup is
     * already open.
     */
    private void itemLongClick(View v, int position) {
        ArrayList<OptionalBean> mData = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            OptionMemoryCache optionCache = OptionMemoryCacheMgr.getInstance().getCache(datas.get(i));
            mData.add(optionCache.optionalBean);
        }
        if (popupWindow == null) {
            // Lists other than CC always get the standard popup. The holdings list gets a popup
            // only for eligible securities. For example, an HK type while IS_NEED_HK_TRADE is
            // "false" opens nothing, and popupWindow stays null.
            if (mShowingType != OptionalType.CC) {
                popupWindow = DialogUtils.showOptionalPOP((ViewGroup) v, getRecyclerView(), mContext, isNeedShowFooter, position, mData, this, mShowingType);
            } else {
                OptionMemoryCache optionCache = OptionMemoryCacheMgr.getInstance().getCache(datas.get(position));
                if (optionCache != null) {
                    OptionalBean optionBean = optionCache.optionalBean;
                    //港股、港股通按配置决定是否可交易；指数、板块及类型39不弹出持仓菜单
                    if ((!StockTypeUtils.isHK(optionBean.getType())
                            || !"false".equals(QuotationConfigUtils.getConfigValue("IS_NEED_HK_TRADE")))
                            && !StockTypeUtils.isIndex(optionBean.getType()) && !StockTypeUtils.isBk(optionBean.getType())
                            && 39 != optionBean.getType() && (!StockTypeUtils.isGGT(optionBean.getType())
                            || !"false".equals(QuotationConfigUtils.getConfigValue("IS_NEED_GGT_TRADE")))) {
                        popupWindow = DialogUtils.showCCPOP((ViewGroup) v, getRecyclerView(), mContext, isNeedShowFooter, position, mData, this);
                    }
                }
            }
            // Needed because the holdings branch can skip creating a popup.
            if (popupWindow != null) {
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Clearing the field on dismiss lets the next long click open a popup
                        // again.
                        popupWindow = null;
                    }
                });
            }
        }

    }

    /**
     * Forwards every touch on a row's scroll area to the header view. The header scrolls and its
     * listener then moves every registered row, so the header is the only scroll source.
     */
    private class TwoWayListTouch implements
            TwoWayListTouchListener {

        private TwoWayHeadView itemHeadView;

        TwoWayListTouch(TwoWayHeadView itemHeadView) {
            this.itemHeadView = itemHeadView;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            itemHeadView.onTouchEvent(motionEvent);
            // Returning false leaves the event unconsumed, so the row's own scroll and click
            // handling still runs.
            return false;
        }

        @Override
        public void onItemTouch(View view, int position, MotionEvent motionEvent) {
        }

        @Override
        public void onClick(View v, int position) {
            itemClick(position);
        }

        @Override
        public void onLongClick(View v, int position) {
            itemLongClick(v, position);
        }
    }


    /**
     * Holds the views of one stock row. Creating it registers its scroll view with the adapter and
     * ties it to the header.
     */
    public class OptionItemHolder extends BaseViewHolder {
        public View mLinearLayoutStock;
        public View convertView;

        public TwoWayItemView twoWayItemView;
        public TkAutoTextView mName;
        public TextView mCode;
        // 0 融资融券标识
        public TextView mTag0Tv;
        // 1 区分市场
        public TextView mTag1Tv;
        // 2 国债、科创或创业标识
        public TextView mTag2Tv;
        // 3 CDR状态标识
        public TextView mTag3Tv;
        //个股预警
        TextView mTagWarnTv;

        public OptionItemHolder(View itemView) {
            super(itemView);
            mLinearLayoutStock = itemView.findViewById(R.id.activity_optional_item_stock_ll);
            twoWayItemView = (TwoWayItemView) itemView.findViewById(R.id.hq_fragment_optional_item_head_view);
            mName = (TkAutoTextView) itemView.findViewById(R.id.hq_fragment_optional_item_name);
            mCode = (TextView) itemView.findViewById(R.id.hq_fragment_optional_item_code);
            mTag0Tv = (TextView) itemView.findViewById(R.id.hq_fragment_optional_item_tag0);
            mTag1Tv = (TextView) itemView.findViewById(R.id.hq_fragment_optional_item_tag1);
            mTag2Tv = (TextView) itemView.findViewById(R.id.hq_fragment_optional_item_tag2);
            mTag3Tv = (TextView) itemView.findViewById(R.id.hq_fragment_optional_item_tag3);
            mTagWarnTv = (TextView) itemView.findViewById(R.id.hq_fragment_optional_item_warn_tag);
            // Must run after the lookups above, because initView uses twoWayItemView.
            initView();
        }

        /**
         * Runs once per created holder and not on rebind, so scrollReferenceList grows with
         * created holders only. Entries are dropped only after their scroll view is
         * garbage-collected.
         */
        private void initView() {
            //将当前ItemView的HScrollView弱引用保存起来，用于同步滑动
            scrollReferenceList.add(new WeakReference<TwoWayScrollView>(twoWayItemView.getHScrollView()));
            //绑定headView，让headView和itemView滑动到同一个位置
            twoWayItemView.getHScrollView().setHeadView(itemHeadView);
            //绑定listview的左右滑动，滑动ItemView也要同步HeadView
            twoWayItemView.setOnTouchListener(twoWayListTouch, itemView, new InterceptScrollContainer.ItemClickHelper(this) {
                @Override
                public int getViewHolderPosition() {
                    // Returns the adapter position at click time rather than at bind time.
                    // RecyclerView reports NO_POSITION (-1) while the holder is being removed.
                    return getAdapterPosition();
                }
            });

        }

    }

    public class OptionFootHolder extends BaseViewHolder {
        public ViewGroup mFootRoot;

        public OptionFootHolder(View itemView) {
            super(itemView);
            // The container that onBindViewHolder clears and fills with footView.
            mFootRoot = (ViewGroup) itemView.findViewById(R.id.activity_optional_foot_root);
        }
    }

    /**
     * Does nothing while a delete dialog already exists. Confirm and cancel both dismiss it and
     * clear mDeleteDialog, so the next call builds a new one.
     */
    public void showDeleteOptionalDialog(String mTitle, final int
            position) {
        if (mDeleteDialog == null) {
            mDeleteDialog = DialogUtils.showChooseDialog(mContext, mTitle, v -> {
                // The position captured when the dialog was created is resolved to a key only when
                // confirm is pressed.
                OptionMemoryCache optionCache = OptionMemoryCacheMgr.getInstance().getCache(datas.get(position));
                if (optionCache != null) {
                    OptionalBean delOptional = optionCache.optionalBean;
                    // The one-element array lets the callbacks reach the Disposable that this same
                    // statement assigns.
                    Disposable[] disposable = new Disposable[1];
                    // The remote delete runs on the computation scheduler, and its callbacks run
                    // on the UI thread, where the list and adapter are changed.
                    disposable[0] = OptionalModuleImpl.getInstance().deleteOptional(mShowingType, delOptional, true)
                            .subscribeOn(SchedulerProvider.getInstance().computation())
                            .observeOn(SchedulerProvider.getInstance().ui())
                            .subscribe(stringResponseBean -> {
                                        // Success and error both run delete, so the row leaves the
                                        // local list whatever the server answers.
                                        delete(position, delOptional);
                                        DisposableUtils.disposableClear(disposable[0]);
                                    },
                                    throwable -> {
                                        delete(position, delOptional);
                                        DisposableUtils.disposableClear(disposable[0]);
                                    });
                    // The dialog closes right after subscribing, before any result arrives.
                    if (mDeleteDialog.isShowing()) {
                        mDeleteDialog.dismiss();
                        mDeleteDialog.cancel();
                        mDeleteDialog = null;
                    }
                }
            }, v -> {
                // Cancel only closes the dialog. Clearing the field lets a later call build a new
                // one.
                if (mDeleteDialog.isShowing()) {
                    mDeleteDialog.dismiss();
                    mDeleteDialog.cancel();
                    mDeleteDialog = null;
                }
            });
        }
    }

    /**
     * Non-null while a delete dialog exists. It is the only guard against opening a second one.
     */
    private Dialog mDeleteDialog = null;

    /**
     * Optional. When it is null, delete still removes the row but does not pass the key to the
     * presenter.
     */
    public void setPresenter(TkOptionalListFragmentPresenter presenter) {
        mPresenter = presenter;
    }

    private void delete(int position, OptionalBean delOptional) {
        // The row is looked up by its market-plus-code key, because the list may have changed
        // since the position was captured.
        String marketCode = delOptional.getMarket() + delOptional.getCode();
        int index = datas.indexOf(marketCode);
        // Only a key still present is removed, so a second delete for the same key leaves the list
        // and cache alone. The presenter is still called.
        if (index >= 0) {
            OptionMemoryCacheMgr.getInstance().removeCache(marketCode);
            datas.remove(index);
        }
        // The presenter key appends the customize name to market and code, unlike the cache key.
        String mOptionCode = delOptional.getMarket() + delOptional.getCode() + delOptional.getCustomizeName();
        if (mPresenter != null)
            mPresenter.deleteMarketCode(mOptionCode);
        // A full refresh is used because the removed index can differ from the position passed in.
        notifyDataSetChanged();
    }
}
