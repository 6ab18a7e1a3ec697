/*
 * Keeps one watch-list row in step with live quotes. JSON pushes enter through pushQuotationData,
 * which routes them by push type and by the instrument kind fixed in the constructor; QuoteItem
 * pushes enter through push. Each push is turned into field values on the computation scheduler,
 * written into the shared OptionalBean and passed to showOnUI on the UI scheduler. showOptionsView
 * binds the row's view holder and setHeadBeans supplies the column headers, and showOnUI draws no
 * cells until both are set. A changed price flashes the row background briefly. Pending pipelines
 * share one disposable, which cleanDisposable, onStop and setVisible(false) clear.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.util;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.push.interfaces.IPush;
import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.network.NetworkManager;
import com.drateto.core.response.QuoteResponse;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.aqf.utils.tkrxjave.LimitCompositeDisposable;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.adapter.OptionalListAdapter;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayItemView;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayHeadBean;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 异步更新
 * 1.  行情推送 获取内容
 * 2。 拼装成可以单独更新某一行的数据
 *
 */
public class AsynchronousOptionalUtil implements IPush, NetworkManager.IPush {

    private final String TAG = "AsynchronousOptionalUtil";

    /**
     * Column headers for the list. Every refresh pipeline passes them to
     * FieldDataUtil.makeListFieldData, and showOnUI redraws the row cells only while they are
     * non-null, so setHeadBeans has to be called before pushes can show up in the cells.
     */
    private List<TwoWayHeadBean> headBeans;

    /**
     * 自选股数据实体
     */
    private OptionalBean optionalBean;
    /**
     * listView里的ViewHolder
     */
    private OptionalListAdapter.OptionalViewHolder optionalViewHolder;

    /**
     * Only read by isVisible and only written by setVisible. Switching it to false is what cancels
     * pending updates, through onStop.
     */
    private boolean isVisible = true;
    /**
     * Holds the subscription of every refresh pipeline. Clearing it cancels pushes that are still
     * being computed or still waiting for the UI thread.
     */
    private LimitCompositeDisposable disposable;

    /**
     * 昨日收盘价
     */
    private double lastPrice = 0;

    //标识listView最开始显示的item数量, 如果字段改变了,则重新显示
    private int showItemSize = -1;

    /**
     * Instrument kind flags, worked out once from the type of the constructor's bean. They decide
     * which push types pushQuotationData accepts and which set of JSON key names a push is read
     * with. A bean swapped in later through showOptionsView does not change them.
     */
    private boolean isBK, isHK, isNDO;

    /**
     * Takes the bean whose row this instance keeps updated. Its last close is copied into
     * lastPrice, which serves as the fallback for JSON pushes that arrive while the bean's own
     * last close is 0.
     */
    public AsynchronousOptionalUtil(OptionalBean mOptionalBean) {
        super();
        disposable = new LimitCompositeDisposable();
        this.optionalBean = mOptionalBean;
        //昨收
        lastPrice = optionalBean.getLastClosePrice();

        isBK = StockTypeUtils.isBk(mOptionalBean.getType());
        isHK = StockTypeUtils.isHK(mOptionalBean.getType());
        isNDO = StockTypeUtils.isNDO(mOptionalBean.getType());
    }

    /**
     * 推送
     *
     * @param pushType pushType
     * @param datas    datas
     */
    @Override
    public void pushQuotationData(int pushType, @NonNull JSONObject datas) {
        // Each push type is applied only to the matching instrument kind, and every other
        // combination is dropped. The first branch accepts any instrument that is neither BK nor
        // HK, so an NDO instrument takes that push type too. Push types that are not listed reach
        // default and are ignored.
        switch (pushType) {
            //沪深
            case 10000:
                if (!isBK && !isHK) {
                    refreshSdPushDatas(datas);
                }
                break;
            //港股
            case 1001:
                if (isHK) {
                    refreshSdPushDatas(datas);
                }
                break;
            //期货
            case 20000:
                if (isNDO) {
                    refreshSdPushDatas(datas);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 清除disposable内所有
     */
    public void cleanDisposable() {
        // Cancels every pipeline still held, so a push queued before this call never reaches
        // showOnUI.
        disposable.clear();
    }

    /**
     * Shows a bean that the caller has already filled in. No price fields are derived here: the
     * bean only goes through makeListFieldData and then showOnUI, where it replaces the shared
     * bean.
     */
    public void refreshData(OptionalBean optionalBean) {
        refreshSdPushDatas(optionalBean);
    }

    /**
     * @param datas 0-现价 1-最高价 2-最低价 3-成交量 4-成交额 5-量比
     * @return 港股推送使用
     */
    private double[] makeOptionalHKArrayData(@NonNull JSONObject datas) {
        // optDouble yields NaN for a missing or non-numeric key, so an absent field is carried on
        // as NaN rather than raising an exception.
        double[] snArray = {
                datas.optDouble("nowPrice"), datas.optDouble("highPrice"), datas.optDouble("lowPrice"), datas.optDouble("volume"),
                datas.optDouble("turnover"), datas.optDouble("volumeRatio")
        };

        return snArray;
    }

    /**
     * @param datas 0-现价 1-最高价 2-最低价 3-成交量 4-成交额 5-量比
     * @return 深度推送使用
     */
    private double[] makeOptionalHSArrayData(@NonNull JSONObject datas) {

        // Uses the same six-slot layout with its own key names. The position of each key in the
        // array, not its name, decides which bean field the value ends up in.
        double[] snArray = {
                datas.optDouble("now"), datas.optDouble("high"), datas.optDouble("low"), datas.optDouble("volume"),
                datas.optDouble("amount"), datas.optDouble("lbprice")
        };

        return snArray;
    }

    /**
     * @param datas 0-现价 1-最高价 2-最低价 3-成交量 4-成交额 5-量比
     * @return 期货推送使用
     */
    private double[] makeOptionalNDOArrayData(@NonNull JSONObject datas) {
        // Futures pushes use their own key names but fill the same six slots, so
        // refreshSdPushDatas can read any of the three arrays by index.
        double[] snArray = {
                datas.optDouble("tradePrice"), datas.optDouble("heightPrice"), datas.optDouble("lowPrice"), datas.optDouble("tradeVolume"),
                datas.optDouble("totalValueTraded"), datas.optDouble("volRate")
        };

        return snArray;
    }

    /**
     * 展示自选股界面，刷新某一个自选股的状态
     *
     * @param optionalViewHolder
     * @param optionalBean
     */
    public void showOptionsView(@NonNull OptionalListAdapter.OptionalViewHolder optionalViewHolder, @NonNull OptionalBean optionalBean) {
        // Called when a row is bound. It makes this holder the target of later showOnUI calls and
        // replaces the shared bean, so a push pipeline that runs afterwards writes into this bean.
        this.optionalViewHolder = optionalViewHolder;
        this.optionalBean = optionalBean;

        //刷新动画
        double nowPrice = optionalBean.getNow();
        // A price of -1 means no earlier price is recorded. The row animates only when an earlier
        // price exists and differs from the new one. The stored price is then moved on.
        if (olderPrice != -1 && olderPrice != nowPrice) {
            // For example, an earlier price of 10.00 and a new price of 10.20 flash the rising
            // colour. On the first bind, while olderPrice is still -1, the code only stores 10.20.
            showItemAnimal(nowPrice, olderPrice, optionalViewHolder);
        }
        olderPrice = nowPrice;

        //listView对应每一行
        showItemViewData(optionalBean, optionalViewHolder.twoWayItemView);
        //股票名称和代码
        showOptionsInfo(optionalBean, optionalViewHolder);
        //标签
        showWhichIcon(optionalBean, optionalViewHolder);
    }

    /**
     * 更新itemView数据
     *
     * @param mOptionalBean
     * @param twoWayItemView
     */
    private void showItemViewData(OptionalBean mOptionalBean, TwoWayItemView twoWayItemView) {
        // With no item view nothing is drawn, but the name, code and tags are still set by the
        // caller.
        if (twoWayItemView != null) {

            int dataSize = mOptionalBean.getItemData().size();
            int colorSize = mOptionalBean.getColorsInt().size();
            // The first bean that is drawn fixes the column count for the life of this instance.
            // Later beans are drawn only when their data list and colour list both have exactly
            // that size. For example, if the first bean has 8 values, the count becomes 8; a later
            // bean with 9 values, or with 8 values and 7 colours, is skipped and the row keeps its
            // old text.
            if (showItemSize == -1) {
                showItemSize = dataSize;
            }

            if (dataSize == colorSize && colorSize == showItemSize) {
                twoWayItemView.setTextViewsInt(mOptionalBean.getItemData(), mOptionalBean.getColorsInt(), showItemSize, mOptionalBean.getChangeRatio());
            }
        }
    }

    /**
     * Shared by showOptionsView and showOnUI, so the price drawn by either one is what the next
     * call of the other compares against.
     */
    private double olderPrice = -1;
    /**
     * 展示价格变动动画
     *
     * @param mNowPrice
     * @param mOldPrice
     * @param mItemView
     */
    private void showItemAnimal(double mNowPrice, double mOldPrice, OptionalListAdapter.OptionalViewHolder mItemView) {


        // The colour depends on QuotationConfigUtils.sPriceChange. When it is true, a fall uses
        // the red drawable and a rise uses the green one; when it is false, the two swap. Equal
        // prices clear the background to transparent straight away.
        if (mNowPrice < mOldPrice) {

            if (QuotationConfigUtils.sPriceChange) {
                mItemView.mLinearLayoutStock.setBackgroundResource(R.drawable.theme_rect_red_optional_change);
            } else {
                mItemView.mLinearLayoutStock.setBackgroundResource(R.drawable.theme_rect_green_optional_change);
            }

            // The change drawable set above stays only until the animator clears it, about half a
            // second later.
            startChangeBgAnimator(mItemView.mLinearLayoutStock);

        } else if (mNowPrice > mOldPrice) {

            if (QuotationConfigUtils.sPriceChange) {
                mItemView.mLinearLayoutStock.setBackgroundResource(R.drawable.theme_rect_green_optional_change);
            } else {
                mItemView.mLinearLayoutStock.setBackgroundResource(R.drawable.theme_rect_red_optional_change);
            }

            startChangeBgAnimator(mItemView.mLinearLayoutStock);
        } else {
            ViewCompat.setBackground(mItemView.mLinearLayoutStock, new ColorDrawable(Color.TRANSPARENT));
        }

    }


    private void startChangeBgAnimator(final View view) {
        // The animator serves only as a 500 ms timer from 0 to 1. The listener does nothing on
        // intermediate frames and resets the background to transparent only on the frame where the
        // fraction reaches 1.0.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        valueAnimator.setDuration(500);
        valueAnimator.start();

        valueAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            // The check for exactly 1.0 makes the reset happen once, on the final frame.
            if (fraction == 1.0f && view != null) {
                ViewCompat.setBackground(view, new ColorDrawable(Color.TRANSPARENT));
            }
        });
    }

    /**
     * 显示股票名称和代码
     *
     * @param mOptionalBean
     * @param viewHolder
     */
    private void showOptionsInfo(OptionalBean mOptionalBean, OptionalListAdapter.OptionalViewHolder viewHolder) {
        // An empty name or code leaves whatever text the view already shows, while the literal
        // string "null" as a name is shown as "--".
        if (!TextUtils.isEmpty(mOptionalBean.getName())) {
            if ("null".equals(mOptionalBean.getName())) {
                viewHolder.mName.setText("--");
            } else {
                viewHolder.mName.setText(mOptionalBean.getName());
            }
        }

        if (!TextUtils.isEmpty(mOptionalBean.getCode())) {
            viewHolder.mCode.setText(mOptionalBean.getCode());
        }

    }

    /**
     * 根据需求显示对应的东西
     */
    private void showWhichIcon(OptionalBean mOptionalBean, OptionalListAdapter.OptionalViewHolder mItemView) {
        // Fills four tag views. Each switch below ends in a branch that hides its tag, so every
        // call sets the visibility of all four tags and a reused holder does not keep tags from an
        // earlier row. A null bean leaves all four untouched.
        if (mOptionalBean != null) {

            TextView mTag0Tv = mItemView.mTag0Tv;
            TextView mTag1Tv = mItemView.mTag1Tv;
            TextView mTag2Tv = mItemView.mTag2Tv;
            TextView mTag3Tv = mItemView.mTag3Tv;

            //融资状态
            String financingState = "" + mOptionalBean.getFinancingState();
            // Concatenating with "" gives a string whatever type the getter returns. The values 1,
            // 2 and 3 all show the same 融 tag, and any other value hides it.
            switch (financingState) {
                case "1": //两融标识
                case "2": //融资标识
                case "3": //融券标识
                    mTag0Tv.setText("融");
                    mTag0Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_rong_chuang_color));
                    ViewCompat.setBackground(mTag0Tv, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_rong_chuang_bg));
                    mTag0Tv.setVisibility(View.VISIBLE);
                    break;
                default:
                    mTag0Tv.setVisibility(View.GONE);
                    break;
            }

            //咨询标识、科创板标识、板块
            int type = mOptionalBean.getType();
            // The first group of types takes its tag from getGzfc. The other listed types each get
            // a fixed market label and colour pair, and any type that is not listed hides tag1.
            switch (type) {
                case 17:   //沪A
                case 31:   //债券
                case 32:   //基金
                case 33:   //沪市指数
                case 34:   //金银铜

                case 35:   //深A
                case 36:   //基金指数
                case 37:   //深市指数
                case 38:   //深债

                case 39:   //沪B个股
                case 40:   //沪B债
                case 41:   //沪B基金
                case 42:   //特殊类型
                    String guiTag = mOptionalBean.getGzfc();
                    // Because guiTag is a String, a null gzfc becomes "null" and falls to default.
                    // The default branch still resets the text, background and colour before it
                    // hides the tag.
                    switch ("" + guiTag) {
                        case "1": // 咨询的为绿色“基础”
                            mTag1Tv.setText("基础");
                            ViewCompat.setBackground(mTag1Tv, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_gz_bg));
                            mTag1Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_gz_color));
                            mTag1Tv.setVisibility(View.VISIBLE);
                            break;
                        case "2": // 咨询的为绿色“创新”
                            mTag1Tv.setText("创新");
                            ViewCompat.setBackground(mTag1Tv, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_gz_bg));
                            mTag1Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_gz_color));
                            mTag1Tv.setVisibility(View.VISIBLE);
                            break;
                        case "3": // 咨询的为绿色“精选”
                            mTag1Tv.setText("精选");
                            ViewCompat.setBackground(mTag1Tv, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_gz_bg));
                            mTag1Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_gz_color));
                            mTag1Tv.setVisibility(View.VISIBLE);
                            break;
                        default:
                            mTag1Tv.setText("");
                            ViewCompat.setBackground(mTag1Tv, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_gz_bg));
                            mTag1Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_gz_color));
                            mTag1Tv.setVisibility(View.GONE);
                            break;
                    }
                    break;
                case 18:      //创业板
                    mTag1Tv.setVisibility(View.VISIBLE);
                    mTag1Tv.setText("创");
                    mTag1Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_rong_chuang_color));
                    ViewCompat.setBackground(mTag1Tv, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_rong_chuang_bg));
                    break;
                case 71:      //板块
                    mTag1Tv.setVisibility(View.VISIBLE);
                    mTag1Tv.setText("板块");
                    mTag1Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_sk_market_color));
                    ViewCompat.setBackground(mTag1Tv, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_sk_bg));
                    break;
                case 98:       //深港通
                    mTag1Tv.setVisibility(View.VISIBLE);
                    mTag1Tv.setText("深港");
                    mTag1Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_sk_market_color));
                    ViewCompat.setBackground(mTag1Tv, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_sk_bg));
                    break;
                case 99:       //沪港通
                    mTag1Tv.setVisibility(View.VISIBLE);
                    mTag1Tv.setText("沪港");
                    mTag1Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_hk_market_color));
                    ViewCompat.setBackground(mTag1Tv, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_hk_bg));
                    break;
                case 100:  //港股
                case 101:  //红筹指数
                case 102:  //期权
                case 103:  //窝轮
                case 104:  //证券
                case 105:  //港股指数
                case 106:  //创业板个股
                    mTag1Tv.setVisibility(View.VISIBLE);
                    mTag1Tv.setText("HK");
                    mTag1Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_hk_market_color));
                    ViewCompat.setBackground(mTag1Tv, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_hk_bg));
                    break;
                default:
                    mTag1Tv.setVisibility(View.GONE);
                    break;
            }

            //CDR状态
            switch ("" + mOptionalBean.getCdrState()) {
                case "1":
                    mTag3Tv.setVisibility(View.VISIBLE);
                    // The string is read through the resources of the tag view itself, not through
                    // the application context used for tag2's transfer-type labels.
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

            //基金类型 / K类型
            switch (type) {
                case 17:   //沪A
                case 31:   //债券
                case 32:   //基金
                case 33:   //沪市指数
                case 34:   //金银铜

                case 35:   //深A
                case 36:   //基金指数
                case 37:   //深市指数
                case 38:   //深债

                case 39:   //沪B个股
                case 40:   //沪B债
                case 41:   //沪B基金
                case 42:   //特殊类型
                    String jYtag = mOptionalBean.getTransferType();
                    switch ("" + jYtag) {
                        case "M":     //证券
                            // These labels are read from the application context that
                            // JalvirexInitializer holds, so that context has to be set up before
                            // any row is bound.
                            mTag2Tv.setText(JalvirexInitializer.getInstance().getContext().getResources().getString(R.string.tk_hq_details_trade_status_zs));
                            ViewCompat.setBackground(mTag2Tv, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_zs_bg));
                            mTag2Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.jalvirex_hq_zs_icon_text_color));
                            mTag2Tv.setVisibility(View.VISIBLE);
                            break;
                        case "C":     //货币基金
                            mTag2Tv.setText(JalvirexInitializer.getInstance().getContext().getResources().getString(R.string.tk_hq_details_trade_status_jj));
                            ViewCompat.setBackground(mTag2Tv, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_jj_bg));
                            mTag2Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.jalvirex_hq_jj_icon_text_color));
                            mTag2Tv.setVisibility(View.VISIBLE);
                            break;
                        case "B":     //LOF、ETF基金
                            mTag2Tv.setText(JalvirexInitializer.getInstance().getContext().getResources().getString(R.string.tk_hq_details_trade_status_lxjj));
                            ViewCompat.setBackground(mTag2Tv, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_jj_bg));
                            mTag2Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.jalvirex_hq_jj_icon_text_color));
                            mTag2Tv.setVisibility(View.VISIBLE);
                            break;
                        default:
                            mTag2Tv.setVisibility(View.GONE);
                            break;
                    }
                    break;
                default:
                    //KC
                    if ("K".equals(mOptionalBean.getSubType())) {
                        mTag2Tv.setVisibility(View.VISIBLE);
                        mTag2Tv.setText(mItemView.mTag2Tv.getResources().getString(R.string.tk_hq_details_trade_status_kcb));
                        mTag2Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_kc_market_color));
                        mTag2Tv.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_kc_bg));
                    } else {
                        mTag2Tv.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * 市盈率
     *
     * @param mZbnb
     * @param mZgb
     * @param mNow
     * @param mJlr4
     * @return
     */
    private double makeSLV(double mZbnb, double mZgb, double mNow, double mJlr4) {
        // The result is zbnb × zgb × now ÷ (jlr4 × 1.2). For example, zbnb 1, zgb 1000, now 10 and
        // jlr4 500 give 10000 ÷ 600 ≈ 16.67. Both callers pass only a nonzero jlr4, so the divisor
        // is never zero there, and a price of 0 gives 0.
        double mGAll = mZbnb * mZgb;

        double result = (mGAll * mNow) / (mJlr4 * 1.2D);

        return result;
    }

    //-----------------LifeCycle-----------------------
    public boolean isVisible() {
        return isVisible;
    }

    /**
     * Passing true calls onResume and passing false calls onStop, which cancels pending pipelines.
     * Pushes that arrive afterwards still start new pipelines, because no refresh path checks
     * isVisible before subscribing.
     */
    public void setVisible(boolean visible) {
        isVisible = visible;
        if (isVisible) {
            onResume();
        } else {
            onStop();
        }
    }

    /**
     * Left empty, so becoming visible again does not replay pushes that were cancelled while the
     * row was hidden.
     */
    public void onResume() {

    }

    public void onStop(){
        cleanDisposable();
    }


    /**
     * Each pipeline reads the headers when it runs on the computation scheduler, so a list set
     * here applies to every push processed after this call.
     */
    public void setHeadBeans(List<TwoWayHeadBean> headBeans) {
        this.headBeans = headBeans;
    }

    @Override
    public void push(QuoteItem quoteItem, ArrayList<OrderQuantityItem> arrayList, ArrayList<OrderQuantityItem> arrayList1) {
        // A null quote item is ignored. The two order-quantity lists are not read; only the quote
        // fields feed the row.
        if (!ObjectUtil.isNUll(quoteItem)) {
            refreshSzyPushDatas(quoteItem);
        }
    }

    /**
     * Responses delivered through this callback leave the row unchanged.
     */
    @Override
    public void pushHttp(QuoteResponse quoteResponse) {

    }

    /**
     * 沪深  港股和期货的数据
     *
     * @param mOptionalBean
     */
    private void refreshSdPushDatas(OptionalBean mOptionalBean) {

        // Has the same shape as the JSON pipeline but skips the price derivation: the bean goes
        // through makeListFieldData on the computation scheduler and is shown on the UI scheduler.
        // Inside the lambda, optionalBean is the parameter, not the field.
        disposable.add(Observable.just(mOptionalBean)
                .observeOn(SchedulerProvider.getInstance().computation())
                .flatMap(new Function<OptionalBean, ObservableSource<OptionalBean>>() {
                    @Override
                    public ObservableSource<OptionalBean> apply(OptionalBean optionalBean) throws Exception {
                        FieldDataUtil.makeListFieldData(optionalBean,headBeans);
                        return Observable.just(optionalBean);
                    }
                })
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Consumer<OptionalBean>() {
                    @Override
                    public void accept(OptionalBean optionalBean) throws Exception {
                        showOnUI(optionalBean);
                    }
                }));
    }

    /**
     * 根据深度推送 更新自选股数据
     *
     * @param datas
     */
    private void refreshSdPushDatas(JSONObject datas) {

        // The flatMap step reads and changes the shared optionalBean field on the computation
        // scheduler, while showOptionsView and showOnUI assign that field on the UI thread. When
        // the field is null, a fresh bean is created so that a push arriving before any bind still
        // has a target.
        disposable.add(Observable.just(datas)
                .observeOn(SchedulerProvider.getInstance().computation())
                .flatMap(new Function<JSONObject, ObservableSource<OptionalBean>>() {
                    @Override
                    public ObservableSource<OptionalBean> apply(JSONObject jsonObject) throws Exception {
                        if (optionalBean == null) {
                            optionalBean = new OptionalBean();
                        }

                        //昨收价格如果为0，使用初始的昨收价格
                        double preClosePrice;
                        // For example, with the bean's last close at 0 and lastPrice at 9.80,
                        // preClosePrice becomes 9.80. Because it is written back into the bean
                        // below, later pushes find the nonzero value directly.
                        if (optionalBean.getLastClosePrice() == 0) {
                            preClosePrice = lastPrice;
                        } else {
                            preClosePrice = optionalBean.getLastClosePrice();
                        }

                        double[] tempData;
                        if (isNDO) {
                            tempData = makeOptionalNDOArrayData(jsonObject);
                        } else if (isHK) {
                            tempData = makeOptionalHKArrayData(jsonObject);
                        } else {
                            tempData = makeOptionalHSArrayData(jsonObject);
                        }

                        // The indexes follow the shared six-slot layout of the three
                        // make…ArrayData methods, whichever of them was used.
                        double now = tempData[0]; //现价
                        double high = tempData[1]; //最高
                        double low = tempData[2]; //最低
                        double volume = tempData[3]; //成交量
                        double volumeMount = tempData[4]; //成交额
                        double volRate = tempData[5]; //量比

                        //涨跌（现价-昨收）
                        double change = now - preClosePrice;
                        float pgr = 0.f;
                        float bvps = optionalBean.getBvps(); //每股净资产
                        double ltag = optionalBean.getLtag();//流通股本
                        double ltsz = ltag * now;//流通市值
                        double flux = 0;//振幅& 0.00
                        double amplitudeChange = 0;

                        // The ratios are computed only when the previous close is nonzero and
                        // otherwise stay 0. For example, with a close of 10.00, a price of 10.50,
                        // a high of 10.80 and a low of 9.90, change is 0.50, amplitudeChange is
                        // 0.05 and flux is 0.09, all kept as fractions rather than percentages.
                        if (preClosePrice != 0) {
                            flux = (high - low) / preClosePrice;
                            amplitudeChange = change / preClosePrice;
                        }

                        double turnoverRate = 0;
                        if (ltag != 0) {
                            // Turnover is kept as a percentage: a volume of 2000 on an ltag of
                            // 100000 gives 2.0. When ltag is 0 it stays 0.
                            turnoverRate = volume * 100 / ltag;  //换手率
                        }

                        double sjl = 0;
                        if (bvps != 0) {
                            // For example, a price of 10.50 with bvps 5.00 gives sjl 2.1. When
                            // bvps is 0, sjl stays 0.
                            sjl = (float) now / bvps;
                        }

                        //市盈率
                        double zgb = optionalBean.getZgb();
                        double jlr4 = optionalBean.getJlr4();
                        double zbnb = optionalBean.getQuarter();
                        // Whatever the price, pgr stays 0 when jlr4 is 0 and otherwise comes from
                        // makeSLV, whose divisor is then nonzero.
                        if (now == 0) {
                            if (jlr4 == 0) {
                                pgr = 0.0f;
                            } else {
                                pgr = (float) makeSLV(zbnb, zgb, now, jlr4);
                            }
                        } else {
                            if (jlr4 == 0) {
                                pgr = 0.0f;
                            } else {
                                pgr = (float) makeSLV(zbnb, zgb, now, jlr4);
                            }
                        }

                        // All derived values are narrowed to float. setChangeRate receives the
                        // absolute change and setChangeRatio the fraction. The last close is
                        // written back, so the fallback chosen above stays in the bean.
                        optionalBean.setNow((float) now);
                        optionalBean.setChangeRate((float) change);
                        optionalBean.setChangeRatio((float) amplitudeChange);
                        optionalBean.setHeightPrice((float) high);
                        optionalBean.setLowPrice((float) low);
                        optionalBean.setVolume((float) volume);
                        optionalBean.setTurnover((float) volumeMount);
                        optionalBean.setVolRate((float) volRate);
                        optionalBean.setFlux((float) flux);
                        optionalBean.setHsl((float) turnoverRate);
                        optionalBean.setSjl((float) sjl);
                        optionalBean.setPgr(pgr);
                        optionalBean.setLastClosePrice((float) preClosePrice);

                        // Runs after every setter, so the list cells are built from the values
                        // just updated.
                        FieldDataUtil.makeListFieldData(optionalBean,headBeans);
                        return Observable.just(optionalBean);
                    }
                })
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Consumer<OptionalBean>() {
                    @Override
                    public void accept(OptionalBean optionalBean) throws Exception {
                        showOnUI(optionalBean);
                    }
                }));

    }

    /**
     * 经过网络层加工之后的深圳 深证、创业板数据
     *
     * @param jsonObject
     */
    @SuppressLint("CheckResult")
    private void refreshSzyPushDatas(QuoteItem jsonObject) {

        disposable.add(Observable.just(jsonObject)
                .observeOn(SchedulerProvider.getInstance().computation())
                .flatMap(new Function<QuoteItem, ObservableSource<OptionalBean>>() {
                    @Override
                    public ObservableSource<OptionalBean> apply(QuoteItem quoteItem) throws Exception {

                        String[] qualChooseIdArr;
                        if (optionalBean == null) {
                            optionalBean = new OptionalBean();
                        }
                        // split takes a regular expression, hence the escaped dot. For example,
                        // "002176.SZ" yields the code "002176" and the market "SZ". An id that
                        // does not split into exactly two parts leaves the code and market as they
                        // were.
                        qualChooseIdArr = quoteItem.id.split("\\."); //ex: 002176.SZ
                        if (qualChooseIdArr.length == 2) {
                            optionalBean.setCode(qualChooseIdArr[0]);
                            optionalBean.setMarket(qualChooseIdArr[1].toUpperCase());
                        }
                        optionalBean.setName(quoteItem.name);
                        optionalBean.setLastClosePrice(NumberUtils.parseFloat(quoteItem.preClosePrice));
                        optionalBean.setNow(NumberUtils.parseFloat(quoteItem.lastPrice));
                        optionalBean.setChangeRate(NumberUtils.parseFloat(NumberUtils.determineSZChange(quoteItem.change)));
                        // The pushed percentage is divided by 100 and multiplied by the sign
                        // factor that NumberUtils.determineSZSign derives from upDownFlag. For
                        // example, "2.50" becomes 0.025 before the sign is applied, which matches
                        // the fraction form used by the JSON path.
                        optionalBean.setChangeRatio(NumberUtils.parseFloat(quoteItem.changeRate) / 100f * NumberUtils.determineSZSign(quoteItem.upDownFlag));
                        optionalBean.setOpen(NumberUtils.parseFloat(quoteItem.openPrice));
                        // Volume accumulates: each push adds its nowVolume to the bean's current
                        // volume, so 1200 stored plus 300 pushed gives 1500. A bean swapped in
                        // through showOptionsView restarts the running total from that bean's
                        // volume.
                        float nowVolume = NumberUtils.parseFloat(quoteItem.nowVolume);
                        float volumePr = optionalBean.getVolume();
                        optionalBean.setVolume(volumePr + nowVolume);
                        optionalBean.setTurnover(NumberUtils.parseFloat(quoteItem.amount));
                        optionalBean.setHeightPrice(NumberUtils.parseFloat(quoteItem.highPrice));
                        optionalBean.setLowPrice(NumberUtils.parseFloat(quoteItem.lowPrice));
                        // Amplitude and the wb ratio are also divided by 100 to become fractions,
                        // while the turnover rate, volume ratio and pe are stored as pushed.
                        optionalBean.setFlux(NumberUtils.parseFloat(quoteItem.amplitudeRate) / 100f);
                        optionalBean.setHsl(NumberUtils.parseFloat(quoteItem.turnoverRate));
                        optionalBean.setVolRate(NumberUtils.parseFloat(quoteItem.volumeRatio));
                        optionalBean.setWb(NumberUtils.parseFloat(quoteItem.orderRatio) / 100f);
                        optionalBean.setPgr(NumberUtils.parseFloat(quoteItem.pe));
                        // If the QuoteItem class loaded at runtime has no pb field, the resulting
                        // NoSuchFieldError is swallowed and sjl keeps its previous value, so the
                        // rest of the update still shows.
                        try {
                            optionalBean.setSjl(NumberUtils.parseFloat(quoteItem.pb));
                        } catch (NoSuchFieldError error) {

                        }

                        FieldDataUtil.makeListFieldData(optionalBean,headBeans);

                        return Observable.just(optionalBean);

                    }
                })
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Consumer<OptionalBean>() {
                    @Override
                    public void accept(OptionalBean optionalBean) throws Exception {
                        showOnUI(optionalBean);
                    }
                }));

    }

    /**
     * Runs on the UI scheduler and is synchronized on this instance. With no holder bound nothing
     * happens. Unlike showOptionsView, it does not touch the name, code or tags; it only drives
     * the price flash and redraws the cells.
     */
    private synchronized void showOnUI(OptionalBean bean){
        if (optionalViewHolder != null) {
            //刷新动画
            this.optionalBean = bean;
            double nowPrice = optionalBean.getNow();
            if (olderPrice != -1 && olderPrice != nowPrice) {
                showItemAnimal(nowPrice, olderPrice, optionalViewHolder);
            }
            olderPrice = nowPrice;
            // The cells are redrawn only when headers exist, because without them
            // makeListFieldData had no columns to build the row data from.
            if (headBeans != null) {
                showItemViewData(bean, optionalViewHolder.twoWayItemView);
            }
        }
    }
}
