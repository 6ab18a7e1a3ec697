/*
 * Connects the stock-details screen's views and menus to actions. register() attaches this object
 * as the scroll, pull-to-refresh, click or swipe listener, chosen by an integer code. menuClick()
 * turns a menu key string into trade jumps, page openings, or popup show and hide calls on the
 * fragment view, then clears the item's badge and passes evenMap to the event helper. The
 * watchlist flow chains an add or delete call, a group-selection dialog and a new-group dialog.
 * Their RxJava subscriptions all go into one CompositeDisposable, which release() clears. Scroll
 * offsets drive a two-state header toggle that switches at 5dp and 60dp.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.detailsfragments.controller;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.thinkive.framework.compatible.ListenerControllerAdapter;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvirex.android.aqf.actions.GlobalLoginSuccess;
import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.aqf.bean.MenuBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.utils.HQMenuPFUtil;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.fragments.detailsfragments.StockDetailsFragmentTaskContract;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.CustomizeModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.OptionalModuleImpl;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.utils.ToastUtils;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;
import com.jalvirex.android.quotation.utils.handler.MenuClickCallBackImpl;
import com.jalvirex.android.quotation.views.BadgeImageView;
import com.jalvirex.android.quotation.views.adapter.BaseQuickAdapter;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.quotation.views.swipeback.SwipeBackLinearLayout;
import com.jalvirex.android.quotation.views.utilView.SelfAdaptionDialog;
import com.jalvirex.android.tk_hq_quotation.R;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 股票详情Fragment控制层
 */
public class StockDetailsFragmentController extends ListenerControllerAdapter implements View.OnClickListener, OnRefreshListener, SwipeBackLinearLayout.OnSwipeListener, NestedScrollView.OnScrollChangeListener {

    /**
     * 添加自选
     */
    public static final int ADD_OPTIONAL = 101;
    /**
     * 删除
     */
    public static final int DEL_OPERATE = 102;
    /**
     * 滚动
     */
    public static final int ON_SCROLL_CHANGE = 103;
    /**
     * 下拉刷新
     */
    public static final int ON_PULL_TO_REFRESH = 999,ON_SWIPE_BACK = 1000;
    /**
     * Context used to build the dialogs and to convert dp thresholds to pixels in onScrollChange.
     */
    private Context mContext;
    /**
     * Holds the delete-confirm or toast dialog that is showing now; each close path sets it back
     * to null.
     */
    private SelfAdaptionDialog dialog = null;
    /**
     * mSelectDialog is non-null only while the group-selection dialog is open; the new-group
     * dialog's confirm callback checks this before reloading group data.
     */
    private Dialog mAddDialog = null, mSelectDialog = null;
    private StockDetailsFragmentTaskContract.FragmentView mFragmentView;
    /**
     * Adapter of the group-selection list, handed over by the last callback of
     * showCustomizeSelectDialog; it stays null until that dialog has been built once, and the
     * select-confirm and new-group handlers read it.
     */
    private BaseQuickAdapter<CustomizeBean, BaseViewHolder> quickAdapter;
    /**
     * Every subscription is added here so release() can stop pending work; clear() disposes the
     * current ones but leaves the container usable for later additions.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Event payload shared across clicks; a case that records event data clears it first, while
     * the other cases leave the previous click's contents in place for callEventHelper.
     */
    private Map<String, String> evenMap = new HashMap<>();
    private OptionalModuleImpl optionalModule;
    private CustomizeModuleImpl customizeModule;
    /**
     * The flags start in the "near top" state, so a first scroll callback at the top fires
     * nothing; exactly one of the two flags is true at any time.
     */
    private boolean  isFirstMove = true;
    private boolean  isSecondMove = false;
    /**
     * Pixel values of 5dp and 60dp, with -1 meaning not yet computed; they are filled lazily on
     * the first scroll callback.
     */
    private int scrollFive = -1;
    private int scrollSixty = -1;
    /**
     * Keeps the view contract for all later calls and takes the shared watchlist and group module
     * singletons.
     */
    public StockDetailsFragmentController(Context context, StockDetailsFragmentTaskContract.FragmentView fragmentView) {
        this.mContext = context;
        this.mFragmentView = fragmentView;
        optionalModule = OptionalModuleImpl.getInstance();
        customizeModule = CustomizeModuleImpl.getInstance();
    }

    /**
     * 释放资源
     */
    public void release() {
        // Disposes pending watchlist requests so their callbacks no longer reach a fragment that
        // is going away.
        disposables.clear();
        ToastUtils.release();
    }

    /**
     * The what code selects which listener to attach, and the view must be of the matching class
     * or the cast throws ClassCastException; unknown codes are ignored.
     */
    @Override
    public void register(int what, View view) {
        switch (what) {
            case ON_SCROLL_CHANGE:
                NestedScrollView container = (NestedScrollView) view;
                container.setOnScrollChangeListener(this);
                break;
            case ON_PULL_TO_REFRESH:
                SmartRefreshLayout smartRefresh = (SmartRefreshLayout) view;
                smartRefresh.setOnRefreshListener(this);
                break;
            // This code attaches a plain click listener; onClick then tells the views apart by
            // their id.
            case 7974913:
                view.setOnClickListener(this);
                break;
            case ON_SWIPE_BACK:
                SwipeBackLinearLayout swipeBack = (SwipeBackLinearLayout)view;
                swipeBack.setOnSwipeListener(this);
                break;
            default:
                break;
        }
    }

    /**
     * 菜单按钮点击事件
     */
    @SuppressLint("CheckResult")
    public void menuClick(MenuBean menuBean, View menuView) {
        // The switch on a String throws NullPointerException if the menu bean has no enum key, so
        // every bean reaching here must carry one.
        String menuPF = menuBean.getMenuEnum();
        switch (menuPF) {
            // Both buy keys fall through to the same code. Only the plain key on a board matched
            // by isCYB opens the chooser popup; for example, "menu_buy_stock_hasicon" on the same
            // stock jumps straight to the trade page.
            case "menu_buy_stock":
                //创业板
            case "menu_buy_stock_hasicon":
                if (StockTypeUtils.isCYB(mFragmentView.getStockType(), mFragmentView.getSubType()) && "menu_buy_stock".equals(menuPF)) {
                    mFragmentView.showNormalBuy(menuView);
                } else {
                    // Direct buy: opens the external trade page with the current stock's fields,
                    // records the stock and trade kind for the event, and hides the chooser in
                    // case it was open.
                    TransactionJumpHelper.getInstance().getExternalInteraction().buyStockEx(mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType(), mFragmentView.getKcbFlag(), mFragmentView.getTradeStatus());
                    evenMap.clear();
                    evenMap.put("i_stock_info", mFragmentView.getStockMarket() + mFragmentView.getStockCode());
                    evenMap.put("i_trade_type", "买入");
                    mFragmentView.hideNormalBuy();
                }
                // The index-chart popup is hidden on both paths so it does not stay over the new
                // screen or popup.
                mFragmentView.hideIndexChartPop();
                break;
            // Mirrors the buy branch: the plain sell key on a matching board shows the chooser,
            // and any other combination jumps straight to the sell page.
            case "menu_sell_stock":
            case "menu_sell_stock_hasicon":
                //创业板
                if (StockTypeUtils.isCYB(mFragmentView.getStockType(), mFragmentView.getSubType()) && "menu_sell_stock".equals(menuPF)) {
                    mFragmentView.showNormalSell(menuView);
                } else {
                    TransactionJumpHelper.getInstance().getExternalInteraction().sellStockEx(mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType(), mFragmentView.getKcbFlag(), mFragmentView.getTradeStatus());
                    evenMap.clear();
                    evenMap.put("i_stock_info", mFragmentView.getStockMarket() + mFragmentView.getStockCode());
                    evenMap.put("i_trade_type", "卖出");
                    mFragmentView.hideNormalSell();
                }
                mFragmentView.hideIndexChartPop();
                break;
            //闪电
            case "menu_shan_buy": {
                // Quick buy passes the live quote fields (price, limits, bid and ask) along with
                // the stock identity; two arguments are passed as empty strings.
                TransactionJumpHelper.getInstance().getExternalInteraction().shanBuy(mFragmentView.getStockName(), mFragmentView.getStockCode(), mFragmentView.getStockMarket(), mFragmentView.getStockType(), mFragmentView.getNowPrice(), "", mFragmentView.getLimitUp(), mFragmentView.getLimtDown(), mFragmentView.getBuy(), mFragmentView.getSell(), "", mFragmentView.getKcbFlag(), mFragmentView.getTradeStatus(), mFragmentView.getChaVentureFlag());
                mFragmentView.hideIndexChartPop();
                break;
            }
            case "menu_shan_sell":
                // Quick sell takes the same arguments as quick buy except the final flag argument.
                TransactionJumpHelper.getInstance().getExternalInteraction().shanSell(mFragmentView.getStockName(), mFragmentView.getStockCode(), mFragmentView.getStockMarket(), mFragmentView.getStockType(), mFragmentView.getNowPrice(), "", mFragmentView.getLimitUp(), mFragmentView.getLimtDown(), mFragmentView.getBuy(), mFragmentView.getSell(), "", mFragmentView.getKcbFlag(), mFragmentView.getTradeStatus());
                mFragmentView.hideIndexChartPop();
                break;
            case "menu_shan_cancel":
                TransactionJumpHelper.getInstance().getExternalInteraction().shanCancle(mFragmentView.getStockType());
                mFragmentView.hideIndexChartPop();
                break;
                //设置
            case "menu_option_detail_set":
                MenuClickCallBackImpl.getInstance().openStockDetailsSet(menuBean, mFragmentView.getStockCode(), mFragmentView.getStockMarket(), mFragmentView.getStockType());
                mFragmentView.hideMoreOperate();
                break;
            //增加/删除自选
            case "menu_delete_optional":
            case "menu_add_optional":
                if (mFragmentView != null) {
                    if (mFragmentView.isHaveAddOptional()) {
                        showDelDialog();
                    } else {
                        showEditDialog();
                    }
                }
                break;
            // The margin and third-board entries only open their sub-menus; the actual trade jump
            // happens when one of their child keys is clicked later.
            case "menu_buy_financingStock":
                mFragmentView.showRongBuy(menuView);
                break;
            case "menu_sell_financingStock":
                mFragmentView.showRongSell(menuView);
                break;
            //三板
            case "menu_buy_threeStock":
                mFragmentView.showThirdBuy(menuView);
                break;
            case "menu_sell_threeStock":
                mFragmentView.showThirdSell(menuView);
                break;

            //创业板盘后
            case "menu_after_trade_buy":
                // The trading mode picks both the last argument passed to the jump ("8" in normal
                // mode, "9" otherwise) and which sub-menu popup is closed.
                if (mFragmentView.isNormalTrade()) {
                    TransactionJumpHelper.getInstance().getExternalInteraction().cybAfterBuyStockEx(mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType(), mFragmentView.getKcbFlag(), mFragmentView.getTradeStatus(), "8");
                    mFragmentView.hideNormalBuy();
                } else {
                    TransactionJumpHelper.getInstance().getExternalInteraction().cybAfterBuyStockEx(mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType(), mFragmentView.getKcbFlag(), mFragmentView.getTradeStatus(), "9");
                    mFragmentView.hideRongBuy();
                }
                mFragmentView.hideMoreOperate();
                break;
            //创业板盘后
            case "menu_after_trade_sell":
                // Same mode-based choice as the after-hours buy, applied to the sell jump and the
                // sell popups.
                if (mFragmentView.isNormalTrade()) {
                    TransactionJumpHelper.getInstance().getExternalInteraction().cybAfterSellStockEx(mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType(), mFragmentView.getKcbFlag(), mFragmentView.getTradeStatus(), "8");
                    mFragmentView.hideNormalSell();
                } else {
                    TransactionJumpHelper.getInstance().getExternalInteraction().cybAfterSellStockEx(mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType(), mFragmentView.getKcbFlag(), mFragmentView.getTradeStatus(), "9");
                    mFragmentView.hideRongSell();
                }
                mFragmentView.hideMoreOperate();
                break;
            case "menu_ndo_order":
                // This key shows a "not yet supported" toast and performs no other action.
                ToastUtils.Toast(mFragmentView.getFragmentActivity(), "暂未支持该功能,敬请期待!");
                break;

            case "menu_cancel_trade":
                // The cancel-order page used depends on the mode: the normal cancel page in normal
                // mode, the margin cancel page otherwise.
                if (mFragmentView.isNormalTrade()) {
                    TransactionJumpHelper.getInstance().getExternalInteraction().cancelStockEx(mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType());
                } else {
                    TransactionJumpHelper.getInstance().getExternalInteraction().rongCancelStockEx(mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType());
                }
                break;
                //正常价格两融切换
            case "menu_change_to_normal":
            case "menu_change_to_financing":
                // Both keys simply flip the current mode and swap the button set to match, so
                // either key works as a toggle.
                if (mFragmentView.isNormalTrade()) {
                    mFragmentView.setNormalTrade(false);
                    mFragmentView.changeBuyToSmt();
                } else {
                    mFragmentView.setNormalTrade(true);
                    mFragmentView.changeSmtToBuy();
                }
                mFragmentView.hideMoreOperate();

                evenMap.clear();
                // The event records the mode after the flip; for example, leaving normal mode
                // records "两融".
                if (mFragmentView.isNormalTrade()) {
                    evenMap.put("i_lr_type", "普通");
                } else {
                    evenMap.put("i_lr_type", "两融");
                }
                break;
            case "menu_stock_contrast"://对比个股
                MenuClickCallBackImpl.getInstance().openStockContrast(menuBean, mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType());
                mFragmentView.hideMoreOperate();

                evenMap.clear();
                // These two entries record only the menu bean's event object id, not stock info.
                evenMap.put("i_obj_id", menuBean.getEvenObjectID());
                break;
            case "menu_edit_optional_class": //编辑自选分组
                showSelectDialog();
                mFragmentView.hideMoreOperate();

                evenMap.clear();
                evenMap.put("i_obj_id", menuBean.getEvenObjectID());
                break;
            case "menu_stock_warn":
                MenuClickCallBackImpl.getInstance().openWarn(menuBean, mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType());
                mFragmentView.hideMoreOperate();

                evenMap.clear();
                evenMap.put("i_stock_info", mFragmentView.getStockMarket() + mFragmentView.getStockCode());
                break;
            case "menu_stock_smart_warn": //智能预警
                MenuClickCallBackImpl.getInstance().openSmartWarn(menuBean, mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType());
                mFragmentView.hideMoreOperate();

                evenMap.clear();
                evenMap.put("i_stock_info", mFragmentView.getStockMarket() + mFragmentView.getStockCode());
                break;
            case "menu_stock_share":
                mFragmentView.hideMoreOperate();
                // The more-operate popup is hidden before the share popup opens, so the two are
                // never shown together.
                mFragmentView.showSharePop();
                evenMap.clear();
                evenMap.put("i_stock_info", mFragmentView.getStockMarket() + mFragmentView.getStockCode());
                break;
            case "menu_guarantee_buy"://担保买入
                // The three margin buys call the same jump method and differ only in the type
                // string; only guarantee buy also hides the more-operate popup.
                TransactionJumpHelper.getInstance().getExternalInteraction().financingBuyEx(mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType(), "guarantee_type", mFragmentView.getKcbFlag(), mFragmentView.getTradeStatus());
                mFragmentView.hideRongBuy();
                mFragmentView.hideMoreOperate();

                evenMap.clear();
                evenMap.put("i_stock_info", mFragmentView.getStockMarket() + mFragmentView.getStockCode());
                evenMap.put("i_trade_type", "担保买入");
                break;
            case "menu_financing_buy"://融资买入
                TransactionJumpHelper.getInstance().getExternalInteraction().financingBuyEx(mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType(), "finance_type", mFragmentView.getKcbFlag(), mFragmentView.getTradeStatus());
                mFragmentView.hideRongBuy();

                evenMap.clear();
                evenMap.put("i_stock_info", mFragmentView.getStockMarket() + mFragmentView.getStockCode());
                evenMap.put("i_trade_type", "融资买入");
                break;

            case "menu_coupons_buy"://买券还券
                TransactionJumpHelper.getInstance().getExternalInteraction().financingBuyEx(mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType(), "ticket_type", mFragmentView.getKcbFlag(), mFragmentView.getTradeStatus());
                mFragmentView.hideRongBuy();

                evenMap.clear();
                evenMap.put("i_stock_info", mFragmentView.getStockMarket() + mFragmentView.getStockCode());
                evenMap.put("i_trade_type", "买券还券");
                break;

            case "menu_guarantee_sell"://担保卖出
                // The three margin sells mirror the buys with financingSellEx, pairing the same
                // type strings with sell trade kinds, and each hides only the sell popup.
                TransactionJumpHelper.getInstance().getExternalInteraction().financingSellEx(mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType(), "guarantee_type", mFragmentView.getKcbFlag(), mFragmentView.getTradeStatus());
                mFragmentView.hideRongSell();

                evenMap.clear();
                evenMap.put("i_stock_info", mFragmentView.getStockMarket() + mFragmentView.getStockCode());
                evenMap.put("i_trade_type", "担保卖出");
                break;

            case "menu_securities_sell"://融券卖出
                TransactionJumpHelper.getInstance().getExternalInteraction().financingSellEx(mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType(), "finance_type", mFragmentView.getKcbFlag(), mFragmentView.getTradeStatus());
                mFragmentView.hideRongSell();

                evenMap.clear();
                evenMap.put("i_stock_info", mFragmentView.getStockMarket() + mFragmentView.getStockCode());
                evenMap.put("i_trade_type", "融券卖出");
                break;

            case "menu_coupon_payments_sell"://卖券还款
                TransactionJumpHelper.getInstance().getExternalInteraction().financingSellEx(mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType(), "ticket_type", mFragmentView.getKcbFlag(), mFragmentView.getTradeStatus());
                mFragmentView.hideRongSell();

                evenMap.clear();
                evenMap.put("i_stock_info", mFragmentView.getStockMarket() + mFragmentView.getStockCode());
                evenMap.put("i_trade_type", "卖券还款");
                break;
            case "menu_stock_diagnosis": //个股诊断
                // Research-page entries hand the bean and stock identity to the menu callback
                // helper and close the more-operate popup; none of them write event data.
                MenuClickCallBackImpl.getInstance().openDiagnose(menuBean, mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType());
                mFragmentView.hideMoreOperate();
                break;
            case "menu_stock_CMFB":
                MenuClickCallBackImpl.getInstance().openCMFB(menuBean, mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType());
                mFragmentView.hideMoreOperate();
                break;
            case "menu_stock_ZNZG": //智能诊股
                MenuClickCallBackImpl.getInstance().openZNZG(menuBean, mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType());
                mFragmentView.hideMoreOperate();
                break;

            case "menu_stock_LSHK":
                MenuClickCallBackImpl.getInstance().openLSHK(menuBean, mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType());
                mFragmentView.hideMoreOperate();
                break;

            case "menu_stock_XSKX":
                MenuClickCallBackImpl.getInstance().openXSKX(menuBean, mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType());
                mFragmentView.hideMoreOperate();
                break;

            case "menu_stock_RZZJ":
                MenuClickCallBackImpl.getInstance().openRZZJ(menuBean, mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType());
                mFragmentView.hideMoreOperate();
                break;

            //三板
            //限价委托买入协议交易(协议转让)
            case "menu_three_limit_buy":
                // Each of the eight third-board entries picks the buy or sell method plus a type
                // string, then closes every popup that could hold it: more-operate, third-board
                // buy and third-board sell.
                TransactionJumpHelper.getInstance().getExternalInteraction().thirdBoardBuyEx(mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType(), "limit_price_type");
                mFragmentView.hideMoreOperate();
                mFragmentView.hideThirdBuy();
                mFragmentView.hideThirdSell();
                break;
            //定价买入协议交易（竞价）
            case "menu_three_pricing_buy":
                TransactionJumpHelper.getInstance().getExternalInteraction().thirdBoardBuyEx(mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType(), "confirm_price_type");
                mFragmentView.hideMoreOperate();
                mFragmentView.hideThirdBuy();
                mFragmentView.hideThirdSell();
                break;
            //成交确认委托买入协议交易
            case "menu_three_confirmation_buy":
                TransactionJumpHelper.getInstance().getExternalInteraction().thirdBoardBuyEx(mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType(), "deal_confirm_type");
                mFragmentView.hideMoreOperate();
                mFragmentView.hideThirdBuy();
                mFragmentView.hideThirdSell();
                break;
            //相互买入委托确认
            case "menu_three_mutualConfirm_buy":
                TransactionJumpHelper.getInstance().getExternalInteraction().thirdBoardBuyEx(mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType(), "eachother_confirm_type");
                mFragmentView.hideMoreOperate();
                mFragmentView.hideThirdBuy();
                mFragmentView.hideThirdSell();
                break;
            //限价委托卖出协议交易(协议转让)
            case "menu_three_limit_sell":
                TransactionJumpHelper.getInstance().getExternalInteraction().thirdBoardSellEx(mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType(), "limit_price_type");
                mFragmentView.hideMoreOperate();
                mFragmentView.hideThirdBuy();
                mFragmentView.hideThirdSell();
                break;
            //定价卖出协议交易（竞价）
            case "menu_three_pricing_sell":
                TransactionJumpHelper.getInstance().getExternalInteraction().thirdBoardSellEx(mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType(), "confirm_price_type");
                mFragmentView.hideMoreOperate();
                mFragmentView.hideThirdBuy();
                mFragmentView.hideThirdSell();
                break;
            //成交确认委托卖出协议交易
            case "menu_three_confirmation_sell":
                TransactionJumpHelper.getInstance().getExternalInteraction().thirdBoardSellEx(mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType(), "deal_confirm_type");
                mFragmentView.hideMoreOperate();
                mFragmentView.hideThirdBuy();
                mFragmentView.hideThirdSell();
                break;
            //相互卖出委托确认
            case "menu_three_mutualConfirm_sell":
                TransactionJumpHelper.getInstance().getExternalInteraction().thirdBoardSellEx(mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType(), "eachother_confirm_type");
                mFragmentView.hideMoreOperate();
                mFragmentView.hideThirdBuy();
                mFragmentView.hideThirdSell();
                break;
            case "menu_more":
                // The index-chart popup is hidden first so the more-operate popup does not open on
                // top of it.
                mFragmentView.hideIndexChartPop();
                mFragmentView.showMoreOperate(menuView);
                break;
            default:
                break;
        }

        try {
            // The menu view's tag is expected to hold the badge view. If the tag is missing or of
            // another type, or menuView is null, the exception path stores false for this key
            // instead.
            BadgeImageView hdView = (BadgeImageView) menuView.getTag();
            hdView.hideBadge(menuPF);
        } catch (Exception e) {
            HQMenuPFUtil.putBoolean(getContext(),menuPF,false);
        }
        // Runs after every key, including unknown ones, so the event helper always gets the bean
        // along with whatever evenMap now holds.
        MenuClickCallBackImpl.getInstance().callEventHelper(menuBean, evenMap, mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType());
    }


    @Override
    public void onClick(View view) {
        // Back finishes the host activity, the bottom-bar item opens the index chart, and the
        // three tags, title and subtitle all open the tip dialog; other ids do nothing.
        int vId = view.getId();
        if (vId == R.id.tkhq_quntation_detial_wrap_back) {
            if (mFragmentView != null) {
                mFragmentView.getFragmentActivity().finish();
            }
        } else if (vId == R.id.tkhq_quntation_detial_wrap_bottombar_showIndexChart_ll) {
            mFragmentView.showIndexChart(view);
        } else if (vId == R.id.tkhq_rl_title_detail_wrap_tag0
                || vId == R.id.tkhq_rl_title_detail_wrap_tag1
                || vId == R.id.tkhq_rl_title_detail_wrap_tag2
                || vId == R.id.tkhq_quntation_detial_wrap_title
                || vId == R.id.tkhq_quntation_detial_wrap_sub_title) {
            mFragmentView.showTipIndexDialog();
        }
    }

    /**
     * 删除对话框
     */
    private void showDelDialog() {
        // The stock is removed only after the user confirms. On success the icon switches to
        // not-added, and on failure it is set back to added.
        dialog = DialogUtils.showChooseDialog(mFragmentView.getFragmentActivity(), "确认删除'" + mFragmentView.getStockName() + "'", confirmView -> {
            disposables.add(optionalModule.deleteOptional(OptionalType.ALL, mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockType(), "我的自选", true)
                    .subscribeOn(SchedulerProvider.getInstance().io())
                    .observeOn(SchedulerProvider.getInstance().ui())
                    .subscribe(responseBean -> {
                        if (mFragmentView != null) {
                            mFragmentView.changeOptionalState(false);
                        }
                        ToastUtils.Toast(mFragmentView.getFragmentActivity(), "已从“我的自选” 移除");
                    }, throwable -> {
                        if (mFragmentView != null) {
                            mFragmentView.changeOptionalState(true);
                        }
                        ToastUtils.Toast(mFragmentView.getFragmentActivity(), "从“我的自选” 移除失败");
                    }));
            // The dialog is closed as soon as the request is subscribed, without waiting for the
            // result; the toast reports the outcome later.
            closeDialog(dialog);
            dialog = null;
        }, cancelView -> {
            closeDialog(dialog);
            dialog = null;
        });
    }

    /**
     * 编辑对话框
     */
    private void showEditDialog() {
        //如果没有添加到自选，添加到自选
        disposables.add(optionalModule.addOptional(OptionalType.ALL, mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType(), "我的自选", true)
                .firstElement()
                .toFlowable()
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(stringResponseBean -> {
                    // Adding happens at once, with no confirmation. firstElement keeps only the
                    // first response, so later emissions are dropped. On success the icon becomes
                    // added and a toast dialog opens, whose second callback leads to group
                    // selection; the error callback is empty, so a failure leaves the icon and
                    // dialogs unchanged.
                    if (mFragmentView != null) {
                        mFragmentView.changeOptionalState(true);
                    }
                    // The toast dialog is stored in the shared dialog field so its close callback
                    // can reach it; this replaces any reference still held there.
                    dialog = DialogUtils.showToastDialog(mContext, null, () -> {
                        closeDialog(dialog);
                        dialog = null;
                    }, selectView -> showSelectDialog());
                }, throwable -> {

                }));
    }


    /**
     * 显示分组选择dialog
     */
    private void showSelectDialog() {
        // The dialog gets the stock with its type converted to an int, and the last callback
        // stores the list adapter in quickAdapter. Confirm reads that adapter, so the field must
        // be set before the user can press confirm.
        mSelectDialog = DialogUtils.showCustomizeSelectDialog(mContext, new OptionalBean(mFragmentView.getStockName(), mFragmentView.getStockMarket(), mFragmentView.getStockCode(), StockTypeUtils.type2int(mFragmentView.getStockType())), confirmView -> {
            // On confirm, each group row is compared with the stock: checked rows insert the stock
            // into that group, and unchecked rows delete it from that group.
            List<CustomizeBean> beanList = quickAdapter.getData();
            StringBuilder czBuilder = new StringBuilder();
            for (CustomizeBean bean : beanList) {
                // The name is copied into a local so each row's async callback compares against
                // its own group.
                final String groupName = bean.getCustomizeName();

                //此处需要单独处理自选数据和分组信息
                if (bean.isChecked()) {
                    //1.1选中，则添加自选
                    disposables.add(optionalModule.optionalDbInsert(OptionalType.ALL, bean.getCustomizeName(), mFragmentView.getStockMarket(),
                            mFragmentView.getStockCode(), mFragmentView.getStockName(), mFragmentView.getStockType())
                            .subscribeOn(SchedulerProvider.getInstance().io())
                            .observeOn(SchedulerProvider.getInstance().ui())
                            .subscribe(aBoolean -> {
                                //如果是“我的自选”，改变自选图标
                                if ("我的自选".equals(groupName)) {
                                    // For the default group the icon is set to added whether the
                                    // insert succeeds or fails.
                                    mFragmentView.changeOptionalState(true);
                                }
                            }, throwable -> {
                                if ("我的自选".equals(groupName)) {
                                    mFragmentView.changeOptionalState(true);
                                }
                            }));

                    //1.2设置同步数据
                    if (czBuilder.length() == 0) {
                        // Builds one sync string for all checked groups, mapping the default group
                        // name to "Main". For example, with "我的自选" and "A" checked, market M, code
                        // C and type T, the result is "Main@M:C-T$$A@M:C-T".
                        String name = "我的自选".equals(groupName) ? "Main" : groupName;
                        czBuilder.append(name).append("@");
                    } else {
                        String name = "我的自选".equals(groupName) ? "Main" : groupName;
                        czBuilder.append("$$").append(name).append("@");
                    }
                    czBuilder.append(mFragmentView.getStockMarket()).append(":").append(mFragmentView.getStockCode()).append("-").append(mFragmentView.getStockType());
                } else {
                    //2。非选中进行删除操作
                    disposables.add(optionalModule.deleteOptional(OptionalType.ALL, mFragmentView.getStockMarket(), mFragmentView.getStockCode(), mFragmentView.getStockType(), groupName, true).take(1)
                            .subscribeOn(SchedulerProvider.getInstance().io())
                            .observeOn(SchedulerProvider.getInstance().ui())
                            .subscribe(stringResponseBean -> {
                                // The icon clears only for the default group and only when the
                                // response error code is "0". If the delete errors for any group,
                                // the icon is cleared as well.
                                if ("我的自选".equals(groupName) && "0".equals(stringResponseBean.getErrorCode())) {
                                    mFragmentView.changeOptionalState(false);
                                }
                            }, throwable -> mFragmentView.changeOptionalState(false)));
                }
            }

            //同步数据操作
            if (czBuilder.length() > 0) {
                // The sync request is sent only when at least one group was checked, as one call
                // carrying the whole built string; its result callbacks are empty.
                disposables.add(optionalModule.optionalSynAdd(czBuilder.toString()).take(1)
                        .subscribeOn(SchedulerProvider.getInstance().io())
                        .observeOn(SchedulerProvider.getInstance().ui())
                        .subscribe(response -> {

                        }, throwable -> {

                        }));
            }
            // The dialog closes right after all requests are issued; inserts, deletes and the sync
            // finish in the background.
            closeDialog(mSelectDialog);
            mSelectDialog = null;
        }, cancelView -> {
            closeDialog(mSelectDialog);
            mSelectDialog = null;
        }, addView -> showAddCustomizeDialog(), (adapter, dialog) -> quickAdapter = adapter);
    }


    /**
     * add customize dialog
     */

    private void showAddCustomizeDialog() {
        // Creating a group needs a login phone. Without one, the login page opens, and a one-shot
        // callback releases itself, sets the login flag and calls this method again, so the dialog
        // opens after login.
        if (TextUtils.isEmpty(TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone())) {
            TransactionJumpHelper.getInstance().getExternalInteraction().toLogin(new String[]{"tk_hq_create_group_key"}, new String[]{"tk_hq_create_group"});
            GlobalLoginSuccess.getInstance().setLoginSuccessCallBack(() -> {
                GlobalLoginSuccess.getInstance().releaseLoginSuccessCallBack();
                GlobalLoginSuccess.getInstance().setLoginPhone(true);

                showAddCustomizeDialog();
            });
        } else {
            // The first callback handles the entered name, and the last one handles confirm or
            // close. The dialog stays open until the name is accepted or the request fails.
            mAddDialog = DialogUtils.showCustomizeDialog(mContext, mContext.getResources().getString(R.string.tk_hq_optional_customize_setting_new_group), null,
                    (errorView, hintView, objects) -> {
                        // The name is looked up first. An empty customize name in the result means
                        // no such group exists, so the new group is inserted with the current time
                        // as a string; otherwise an empty list is emitted instead.
                        String inputStr = String.valueOf(objects[0]);
                        //查询分组名，不存在则新增分组，已存在则提示重名
                        disposables.add(customizeModule.queryCustomizeByName(inputStr).take(1)
                                .concatMap(customizeBean -> TextUtils.isEmpty(customizeBean.getCustomizeName()) ? customizeModule.insert(new CustomizeBean(inputStr, OptionalType.OTHER.getValue(), System.currentTimeMillis() + ""), true) : Flowable.<List<CustomizeBean>>just(new ArrayList<>()))
                                .observeOn(SchedulerProvider.getInstance().ui())
                                .subscribe(customizeBeans -> {
                                    // An empty list is taken as a duplicate name: the hint is
                                    // hidden and the repeat-name error shown, with the dialog left
                                    // open. An empty list from insert is shown the same way.
                                    if (customizeBeans.isEmpty()) {
                                        hintView.setVisibility(View.GONE);
                                        errorView.setVisibility(View.VISIBLE);
                                        ((TextView) errorView).setText(R.string.tk_hq_optional_customize_setting_name_repeat);
                                    } else {
                                        /* 编辑的状态得以保存并创建我的自选分组*/
                                        if (quickAdapter != null) {
                                            // Keeps the user's unsaved ticks. The old rows are
                                            // indexed by name, and each row of the new list is
                                            // checked if it was absent before or was checked. For
                                            // example, old rows {我的自选 ticked, A unticked} with new
                                            // list [我的自选, A, B] give ticked, unticked, ticked.
                                            HashMap<String, CustomizeBean> customizeBeanHashMap = new HashMap<>(quickAdapter.getData().size());
                                            for (CustomizeBean customizeBean : quickAdapter.getData()) {
                                                customizeBeanHashMap.put(customizeBean.getCustomizeName(), customizeBean);
                                            }
                                            // The default group is prepended so it stays the first
                                            // row; its checked flag is then overwritten by the
                                            // merge loop like every other row.
                                            customizeBeans.add(0, new CustomizeBean("我的自选", OptionalType.ALL.getValue(), System.currentTimeMillis() + "", true));
                                            for (CustomizeBean customizeBean : customizeBeans) {
                                                CustomizeBean b = customizeBeanHashMap.get(customizeBean.getCustomizeName());
                                                customizeBean.setChecked(b == null || b.isChecked());
                                            }
                                            quickAdapter.replaceData(customizeBeans);
                                        }

                                        closeDialog(mAddDialog);
                                        mAddDialog = null;
                                    }
                                }, throwable -> {
                                    closeDialog(mAddDialog);
                                    mAddDialog = null;
                                }));
                    }, confirmView -> {
                        // The login flag is set only by the login callback above. If it is set and
                        // the selection dialog is still open, the group list is reloaded, and the
                        // flag is reset so the reload happens once.
                        if (GlobalLoginSuccess.getInstance().isLoginPhone() && mSelectDialog != null) {
                            GlobalLoginSuccess.getInstance().setLoginPhone(false);

                            DialogUtils.setGroupData(new OptionalBean(mFragmentView.getStockName(), mFragmentView.getStockMarket(), mFragmentView.getStockCode(), StockTypeUtils.type2int(mFragmentView.getStockType())), quickAdapter);
                        }
                        closeDialog(mAddDialog);
                        mAddDialog = null;
                    });
        }

    }

    /**
     * Inserts the default group at index 0 of the given list itself, so the caller's list is
     * changed, and returns that same list.
     */
    private List<CustomizeBean> createOptionalGroup(List<CustomizeBean> customizeBeans) {
        customizeBeans.add(0, new CustomizeBean("我的自选", OptionalType.ALL.getValue(), "", true));
        return customizeBeans;
    }

    /**
     * Swipe events reach this listener but trigger no action.
     */
    @Override
    public void onSwip() {

    }

    /**
     * 滚动监听
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Thresholds are computed on the first callback, when mContext is sure to be usable, and
        // reused after that.
        if (scrollFive == -1) {
            scrollFive = (int) ScreenUtil.dpToPx(mContext, 5.0F);
        }
        if (scrollSixty == -1) {
            scrollSixty = (int) ScreenUtil.dpToPx(mContext, 60.0F);
        }
        // Hysteresis between 5dp and 60dp. At density 2 these are 10px and 120px: scrolling from 0
        // to 200 fires true once, offsets between 11 and 119 fire nothing, and coming back to 8
        // fires false once. The flags stop repeated calls while the offset stays past a threshold.
        if (scrollY <= scrollFive) {
            if (!isFirstMove) {
                mFragmentView.onScrollChanged(false);
                isFirstMove = true;
                isSecondMove = false;
            }
        }
        if (scrollY >= scrollSixty) {
            if (!isSecondMove) {
                mFragmentView.onScrollChanged(true);
                isFirstMove = false;
                isSecondMove = true;
            }
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (mFragmentView != null) {
            // Passes true to the view's refresh; the view decides what to reload and when to end
            // the refresh animation.
            mFragmentView.refresh(true);
        }

    }

    /**
     * close dialog
     *
     * @param dialog the dialog to close
     */
    private void closeDialog(Dialog dialog) {
        // The view must be a Fragment, or the cast throws. Dialogs are closed only while the
        // fragment is attached, so async callbacks that arrive after it is detached do not touch
        // them.
        if (mFragmentView != null && ((Fragment) mFragmentView).isAdded()) {
            DialogUtils.closeDialog(dialog);
        }
    }
}
