/*
 * Wires the trade button on the horizontal chart screen and handles the menu items picked there.
 * installMenu reads the menu list for the current stock and attaches a click handler that opens a
 * small popup of up to three trade buttons. Each popup button, and each row of the centered
 * chooser dialog, uses MenuOnClickListener, which routes into menuClick. menuClick either opens
 * the chooser dialog with a narrower list, calls an outside trade or feature handler, or packs the
 * stock into a JumpTradeBean, sets it as the activity result and finishes the activity through a
 * posted task. The popup and dialog are held in fields so that direct trade actions can close them
 * first.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.aqf.bean.JumpTradeBean;
import com.jalvirex.android.aqf.bean.MenuBean;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment.StockChartHorizontalFragment;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.utils.ToastUtils;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;
import com.jalvirex.android.quotation.utils.cache.DetailStateCache;
import com.jalvirex.android.quotation.utils.handler.MenuClickCallBackImpl;
import com.jalvirex.android.quotation.views.adapter.BaseQuickAdapter;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.quotation.views.menu.MenuCreateIUtil;
import com.jalvirex.android.quotation.views.utilView.SelfAdaptionDialog;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 功能菜单管理
 */
public class FuncMenuManager {
    /**
     * Root view that must contain R.id.fragment_chart_radio_trade; its context is also the one
     * this class uses.
     */
    private ViewGroup mMenuParent;
    /**
     * Source of stock market, code, name, type and trade status, read again on every click, so
     * beans carry the fragment's values at click time rather than at install time.
     */
    private StockChartHorizontalFragment fragment;
    //融资 popDialog
    private SelfAdaptionDialog mRongDialog = null;
    //交易菜单 popMenu
    private PopupWindow mTradePop = null;

    /**
     * Title view of the chooser dialog, found once when the dialog is first built and retitled on
     * every later show.
     */
    private TextView mRongDialogTitle;
    /**
     * Adapter of the chooser dialog's list; it is reused across shows, and setNewData replaces its
     * data each time.
     */
    private BaseQuickAdapter mRongQuickAdapter;

    /**
     * Taken from the parent view; menuClick casts it to Activity to set a result, so the parent
     * must be inflated with an Activity context.
     */
    private Context mContext;

    // 融资操作－0为融买，1为融卖，2为买入，3为卖出
    public static final int RONG_BUY = 0;
    public static final int RONG_SELL = 1;
    public static final int NORMAL_BUY = 2;
    public static final int NORMAL_SELL = 3;

    private int menuVisibility = View.GONE;
    /**
     * Optional extra callback run after menuClick has handled a tap; null means none.
     */
    private OnMenuClickListener onMenuClickListener;

    /**
     * Only stores references; nothing about the stock is looked up until installMenu or a click.
     */
    public FuncMenuManager(StockChartHorizontalFragment stockChartHorizontalFragment, ViewGroup mMenuParent) {
        this.fragment = stockChartHorizontalFragment;
        this.mMenuParent = mMenuParent;
        this.mContext = mMenuParent.getContext();
    }

    public void setOnMenuClickListener(OnMenuClickListener listener){
        this.onMenuClickListener = listener;
    }

    /**
     * Chooses the trade menu for the current stock, then either labels the trade button 下单 or 两融
     * and wires it to the popup, or hides the button when the list is empty, using INVISIBLE so it
     * keeps its place in the layout. Call it once the fragment can report its market, code and
     * type, and again if those change.
     */
    public void installMenu() {
        // Cache key is the market string followed by the code string; menuClick builds the same
        // key.
        String mStockID = fragment.getStockMarket() + fragment.getStockCode();
        // Normal trading applies if either the cache entry or the fragment reports it; this flag
        // picks both the button label and the menu set.
        boolean isNormalTrade = DetailStateCache.getInstance().isNormalTrade(mStockID) || fragment.isNormalTrade();
        ArrayList<MenuBean> menuBeans = MenuCreateIUtil.getMenuConfFunBeansNoSupShanBuySell(true, fragment.getTypeInt(), fragment.getStockCode(), isNormalTrade);
        View vTrade = mMenuParent.findViewById(R.id.fragment_chart_radio_trade);
        // A layout without the trade view fails loudly here rather than with a null dereference
        // later.
        if (vTrade == null) {throw new Resources.NotFoundException("资源 ID 未找到，请检查布局文件是否添加！");}
        if(menuBeans.size() > 0){
            vTrade.setVisibility( View.VISIBLE );
            // Only a TextView gets a label and a click handler; any other view type is made
            // visible but does nothing when tapped.
            if(vTrade instanceof TextView){
                TextView tvTrade = (TextView) vTrade;
                if (isNormalTrade) {
                    tvTrade.setText("下单");
                } else {
                    tvTrade.setText("两融");
                }
                tvTrade.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_line_rb_unselected_tv_color));
                tvTrade.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The handler captures the flag and list computed now, so a later change
                        // in trade mode only shows up after another installMenu call.
                        showTradePw(v, isNormalTrade, menuBeans);
                    }
                });
            }
        }else{
            vTrade.setVisibility( View.INVISIBLE );
        }
    }
    public int getMenuVisibility() {
        return menuVisibility;
    }
    public void setMenuVisibility(int menuVisibility) {
        this.menuVisibility = menuVisibility;
    }
    /**
     * 底部菜单栏点击处理
     * 创业板股票点击 menu_buy_stock / menu_sell_stock 时弹出普通下单与盘后交易的选择
     */
    public void menuClick(MenuBean menuBean, View v) {
        // Each branch does one of three things: opens the chooser dialog with a sub-list, hands
        // off to an outside handler and leaves the screen open, or sets result code 2 with a
        // JumpTradeBean under "jump_trade_bean". This flag lets every result-setting branch share
        // one finishing step after the switch.
        boolean isNeedFinish = false;
        // Same market-plus-code key as installMenu, used to read cached prices and the
        // normal-trade flag.
        String mStockID = fragment.getStockMarket() + fragment.getStockCode();
        String menuType = menuBean.getMenuEnum();
        switch (menuType) {
            case "menu_buy_stock":
            case "menu_buy_stock_hasicon":
                //创业板股票 -- 弹窗选择普通买入或盘后买入
                if (StockTypeUtils.isCYB(fragment.getStockType(), fragment.getSubType()) && "menu_buy_stock".equals(menuType)) {
                    ArrayList<MenuBean> showMenu = new ArrayList<>();
                    HashMap<String, MenuBean> menuItemList = QuotationConfigUtils.getMenuItemList();
                    showMenu.add(menuItemList.get("menu_buy_stock_hasicon"));
                    showMenu.add(menuItemList.get("menu_after_trade_buy"));
                    showFinancingPop(NORMAL_BUY, showMenu);
                }else{
                    // Both overlays are closed before leaving, so neither stays up over an
                    // activity that is about to finish.
                    closeRongDialog();
                    closeTradePwMenu();
                    JumpTradeBean jumpTradeBean = new JumpTradeBean();
                    // The bean's subType field carries the fragment's getKcbFlag value.
                    jumpTradeBean.setMarket(fragment.getStockMarket()).setStockCode(fragment.getStockCode()).setStockName(fragment.getStockName()).setType(fragment.getStockType()).setSubType(fragment.getKcbFlag()).setTradeStatus(fragment.getTradeStatus()).setMenuType(menuType);
                    ((Activity)mContext).setResult(2, new Intent().putExtra("jump_trade_bean",jumpTradeBean));
                    // Finishing is only marked here; the activity is closed after the switch by a
                    // posted task.
                    isNeedFinish = true;
                }
                break;
            case "menu_sell_stock":
            case "menu_sell_stock_hasicon":
                //创业板股票 -- 弹窗选择普通卖出或盘后卖出
                if (StockTypeUtils.isCYB(fragment.getStockType(), fragment.getSubType()) && "menu_sell_stock".equals(menuType)) {
                    ArrayList<MenuBean> showMenu = new ArrayList<>();
                    HashMap<String, MenuBean> menuItemList = QuotationConfigUtils.getMenuItemList();
                    showMenu.add(menuItemList.get("menu_sell_stock_hasicon"));
                    showMenu.add(menuItemList.get("menu_after_trade_sell"));
                    showFinancingPop(NORMAL_SELL, showMenu);
                }else{
                    closeRongDialog();
                    closeTradePwMenu();
                    JumpTradeBean jumpTradeBean = new JumpTradeBean();
                    jumpTradeBean.setMarket(fragment.getStockMarket()).setStockCode(fragment.getStockCode()).setStockName(fragment.getStockName()).setType(fragment.getStockType()).setSubType(fragment.getKcbFlag()).setTradeStatus(fragment.getTradeStatus()).setMenuType(menuType);
                    ((Activity)mContext).setResult(2, new Intent().putExtra("jump_trade_bean",jumpTradeBean));
                    isNeedFinish = true;
                }
                break;
            case "menu_shan_buy":// 展示闪电买入
                // Flash buy does not finish the activity; it passes live values from
                // DetailStateCache for the same key, namely current price, limit up and down, and
                // bid and ask, with empty strings in the other text slots.
                TransactionJumpHelper.getInstance().getExternalInteraction().shanBuy(fragment.getStockName(), fragment.getStockCode(), fragment.getStockMarket(), fragment.getStockType(), DetailStateCache.getInstance().getNowPrice(mStockID), "", DetailStateCache.getInstance().getLimitUp(mStockID), DetailStateCache.getInstance().getLimtDown(mStockID), DetailStateCache.getInstance().getBuy(mStockID), DetailStateCache.getInstance().getSell(mStockID), "", fragment.getKcbFlag(), fragment.getTradeStatus(), "");
                break;
            case "menu_shan_sell":// 展示闪电卖出
                TransactionJumpHelper.getInstance().getExternalInteraction().shanSell(fragment.getStockName(), fragment.getStockCode(), fragment.getStockMarket(), fragment.getStockType(), DetailStateCache.getInstance().getNowPrice(mStockID), "", DetailStateCache.getInstance().getLimitUp(mStockID), DetailStateCache.getInstance().getLimtDown(mStockID), DetailStateCache.getInstance().getBuy(mStockID), DetailStateCache.getInstance().getSell(mStockID), "", fragment.getKcbFlag(), fragment.getTradeStatus());
                break;
            case "menu_shan_cancel":// 展示闪电撤单
                // Only the stock type is passed to the flash cancel handler.
                TransactionJumpHelper.getInstance().getExternalInteraction().shanCancle(fragment.getStockType());
                break;
            case "menu_after_trade_sell":// 盘后卖出
                closeRongDialog();
                closeTradePwMenu();
                JumpTradeBean jumpTradeBeanAfterSell = new JumpTradeBean();
                // After-hours beans also carry the normal-trade flag, computed the same way as in
                // installMenu; most other trade beans built here leave it unset.
                jumpTradeBeanAfterSell.setMarket(fragment.getStockMarket()).setStockCode(fragment.getStockCode()).setStockName(fragment.getStockName()).setType(fragment.getStockType()).setSubType(fragment.getKcbFlag()).setTradeStatus(fragment.getTradeStatus()).setNormal(DetailStateCache.getInstance().isNormalTrade(mStockID) || fragment.isNormalTrade()).setMenuType(menuType);
                ((Activity)this.mContext).setResult(2, new Intent().putExtra("jump_trade_bean",jumpTradeBeanAfterSell));

                isNeedFinish = true;
                break;
            case "menu_after_trade_buy":// 盘后买入
                closeRongDialog();
                closeTradePwMenu();
                JumpTradeBean jumpTradeBeanAfterBuy = new JumpTradeBean();
                jumpTradeBeanAfterBuy.setMarket(fragment.getStockMarket()).setStockCode(fragment.getStockCode()).setStockName(fragment.getStockName()).setType(fragment.getStockType()).setSubType(fragment.getKcbFlag()).setTradeStatus(fragment.getTradeStatus()).setNormal(DetailStateCache.getInstance().isNormalTrade(mStockID) || fragment.isNormalTrade()).setMenuType(menuType);
                ((Activity)this.mContext).setResult(2, new Intent().putExtra("jump_trade_bean",jumpTradeBeanAfterBuy));
                isNeedFinish = true;
                break;
            case "menu_option_detail_set":// 打开明细设置
                MenuClickCallBackImpl.getInstance().openStockDetailsSet(menuBean, fragment.getStockMarket(), fragment.getStockCode(), fragment.getStockType());
                break;

            case "menu_stock_diagnosis":// 智能诊股
                MenuClickCallBackImpl.getInstance().openDiagnose(menuBean, fragment.getStockMarket(), fragment.getStockCode(), fragment.getStockName(), fragment.getStockType());
                break;
            case "menu_stock_smart_warn":// 智能盯盘
                MenuClickCallBackImpl.getInstance().openSmartWarn(menuBean, fragment.getStockMarket(), fragment.getStockCode(), fragment.getStockName(), fragment.getStockType());
                break;
            case "menu_ndo_order":
                // Shows a toast and still marks the activity to finish.
                ToastUtils.Toast(mContext.getApplicationContext(), "暂未支持该功能,敬请期待!");
                isNeedFinish = true;
                break;
            case "menu_financing_buy":    // 融买
                // Margin and collateral trades all share one shape: close both overlays, set the
                // result bean tagged with this enum, and finish.
                closeRongDialog();
                closeTradePwMenu();
                JumpTradeBean jumpTradeBeanRZ = new JumpTradeBean();
                jumpTradeBeanRZ.setMarket(fragment.getStockMarket()).setStockCode(fragment.getStockCode()).setStockName(fragment.getStockName()).setType(fragment.getStockType()).setSubType(fragment.getKcbFlag()).setTradeStatus(fragment.getTradeStatus()).setMenuType(menuType);
                ((Activity)this.mContext).setResult(2, new Intent().putExtra("jump_trade_bean",jumpTradeBeanRZ));
                isNeedFinish = true;
                break;
            case "menu_coupons_buy":    // 融券
                closeRongDialog();
                closeTradePwMenu();
                JumpTradeBean jumpTradeBeanRQ = new JumpTradeBean();
                jumpTradeBeanRQ.setMarket(fragment.getStockMarket()).setStockCode(fragment.getStockCode()).setStockName(fragment.getStockName()).setType(fragment.getStockType()).setSubType(fragment.getKcbFlag()).setTradeStatus(fragment.getTradeStatus()).setMenuType(menuType);
                ((Activity)this.mContext).setResult(2, new Intent().putExtra("jump_trade_bean",jumpTradeBeanRQ));
                isNeedFinish = true;
                break;
            case "menu_guarantee_buy":    // 担保品买入
                closeRongDialog();
                closeTradePwMenu();
                JumpTradeBean jumpTradeBeanDBPB = new JumpTradeBean();
                jumpTradeBeanDBPB.setMarket(fragment.getStockMarket()).setStockCode(fragment.getStockCode()).setStockName(fragment.getStockName()).setType(fragment.getStockType()).setSubType(fragment.getKcbFlag()).setTradeStatus(fragment.getTradeStatus()).setMenuType(menuType);
                ((Activity)this.mContext).setResult(2, new Intent().putExtra("jump_trade_bean",jumpTradeBeanDBPB));
                isNeedFinish = true;
                break;
            case "menu_guarantee_sell":    // 担保品卖出
                closeRongDialog();
                closeTradePwMenu();
                JumpTradeBean jumpTradeBeanDBPS = new JumpTradeBean();
                jumpTradeBeanDBPS.setMarket(fragment.getStockMarket()).setStockCode(fragment.getStockCode()).setStockName(fragment.getStockName()).setType(fragment.getStockType()).setSubType(fragment.getKcbFlag()).setTradeStatus(fragment.getTradeStatus()).setMenuType(menuType);
                ((Activity)this.mContext).setResult(2, new Intent().putExtra("jump_trade_bean",jumpTradeBeanDBPS));
                isNeedFinish = true;
                break;
            case "menu_securities_sell":    // 卖出现券
                closeRongDialog();
                closeTradePwMenu();
                JumpTradeBean jumpTradeBeanMCXQ = new JumpTradeBean();
                jumpTradeBeanMCXQ.setMarket(fragment.getStockMarket()).setStockCode(fragment.getStockCode()).setStockName(fragment.getStockName()).setType(fragment.getStockType()).setSubType(fragment.getKcbFlag()).setTradeStatus(fragment.getTradeStatus()).setMenuType(menuType);
                ((Activity)this.mContext).setResult(2, new Intent().putExtra("jump_trade_bean",jumpTradeBeanMCXQ));
                isNeedFinish = true;
                break;
            case "menu_coupon_payments_sell":    // 卖券还款
                closeRongDialog();
                closeTradePwMenu();
                JumpTradeBean jumpTradeBeanMquqhk = new JumpTradeBean();
                jumpTradeBeanMquqhk.setMarket(fragment.getStockMarket()).setStockCode(fragment.getStockCode()).setStockName(fragment.getStockName()).setType(fragment.getStockType()).setSubType(fragment.getKcbFlag()).setTradeStatus(fragment.getTradeStatus()).setMenuType(menuType);
                ((Activity)this.mContext).setResult(2, new Intent().putExtra("jump_trade_bean",jumpTradeBeanMquqhk));
                isNeedFinish = true;
                break;
            case "menu_cancel_trade":// 底部菜单中展示撤单按钮
                //撤单
                closeTradePwMenu();
                JumpTradeBean jumpTradeBeanRevoke = new JumpTradeBean();
                jumpTradeBeanRevoke.setMarket(fragment.getStockMarket()).setStockCode(fragment.getStockCode()).setStockName(fragment.getStockName()).setType(fragment.getStockType()).setSubType(fragment.getKcbFlag()).setTradeStatus(fragment.getTradeStatus()).setNormal(DetailStateCache.getInstance().isNormalTrade(mStockID) || fragment.isNormalTrade()).setMenuType(menuType);
                ((Activity)this.mContext).setResult(2, new Intent().putExtra("jump_trade_bean",jumpTradeBeanRevoke));
                isNeedFinish = true;
                break;
            case "menu_three_limit_buy":
                // Third-board orders go out through thirdBoardBuyEx or thirdBoardSellEx with a
                // fixed price-type string per enum, and then the activity finishes.
                TransactionJumpHelper.getInstance().getExternalInteraction().thirdBoardBuyEx(fragment.getStockMarket(),
                        fragment.getStockCode(), fragment.getStockName(), fragment.getStockType(), "limit_price_type");
                isNeedFinish = true;
                break;
            case "menu_three_pricing_buy":
                TransactionJumpHelper.getInstance().getExternalInteraction().thirdBoardBuyEx(fragment.getStockMarket(),
                        fragment.getStockCode(), fragment.getStockName(), fragment.getStockType(), "confirm_price_type");
                isNeedFinish = true;
                break;
            case "menu_three_confirmation_buy":
                TransactionJumpHelper.getInstance().getExternalInteraction().thirdBoardBuyEx(fragment.getStockMarket(),
                        fragment.getStockCode(), fragment.getStockName(), fragment.getStockType(), "deal_confirm_type");
                isNeedFinish = true;
                break;
            case "menu_three_limit_sell":
                TransactionJumpHelper.getInstance().getExternalInteraction().thirdBoardSellEx(fragment.getStockMarket(),
                        fragment.getStockCode(), fragment.getStockName(), fragment.getStockType(), "limit_price_type");
                isNeedFinish = true;
                break;
            case "menu_three_pricing_sell":
                TransactionJumpHelper.getInstance().getExternalInteraction().thirdBoardSellEx(fragment.getStockMarket(),
                        fragment.getStockCode(), fragment.getStockName(), fragment.getStockType(), "confirm_price_type");
                isNeedFinish = true;
                break;
            case "menu_three_confirmation_sell":
                TransactionJumpHelper.getInstance().getExternalInteraction().thirdBoardSellEx(fragment.getStockMarket(),
                        fragment.getStockCode(), fragment.getStockName(), fragment.getStockType(), "deal_confirm_type");
                isNeedFinish = true;
                break;
            case "menu_three_mutualConfirm_buy":
                TransactionJumpHelper.getInstance().getExternalInteraction().thirdBoardBuyEx(fragment.getStockMarket(),
                        fragment.getStockCode(), fragment.getStockName(), fragment.getStockType(), "eachother_confirm_type");
                isNeedFinish = true;
                break;

            case "menu_three_mutualConfirm_sell":
                TransactionJumpHelper.getInstance().getExternalInteraction().thirdBoardSellEx(fragment.getStockMarket(),
                        fragment.getStockCode(), fragment.getStockName(), fragment.getStockType(), "eachother_confirm_type");
                isNeedFinish = true;
                break;
            case "menu_stock_contrast":    // 加入对比
                MenuClickCallBackImpl.getInstance().openStockContrast(menuBean, fragment.getStockMarket(), fragment.getStockCode(), fragment.getStockName(), fragment.getStockType());
                break;
            case "menu_stock_warn":        // 错误提醒
                MenuClickCallBackImpl.getInstance().openWarn(menuBean, fragment.getStockMarket(), fragment.getStockCode(), fragment.getStockName(), fragment.getStockType());
                break;
            case "menu_buy_threeStock":    // 三板选择交易类型
                ArrayList<MenuBean> threeBuyMenu = new ArrayList<>();
                HashMap<String, MenuBean> menuItemList1 = QuotationConfigUtils.getMenuItemList();
                // Type code 39 gets the three-option list; any other type gets only the
                // limit-price item.
                if (fragment.getTypeInt() == 39) {
                    threeBuyMenu.add(menuItemList1.get("menu_three_pricing_buy"));
                    threeBuyMenu.add(menuItemList1.get("menu_three_confirmation_buy"));
                    threeBuyMenu.add(menuItemList1.get("menu_three_mutualConfirm_buy"));
                } else {
                    threeBuyMenu.add(menuItemList1.get("menu_three_limit_buy"));
                }
                showFinancingPop(NORMAL_BUY, threeBuyMenu);
                break;
            case "menu_sell_threeStock":    // 三板选择交易类型
                ArrayList<MenuBean> threeSellMenu = new ArrayList<>();
                HashMap<String, MenuBean> menuItemList3 = QuotationConfigUtils.getMenuItemList();
                if (fragment.getTypeInt() == 39) {
                    threeSellMenu.add(menuItemList3.get("menu_three_pricing_sell"));
                    threeSellMenu.add(menuItemList3.get("menu_three_confirmation_sell"));
                    threeSellMenu.add(menuItemList3.get("menu_three_mutualConfirm_sell"));
                } else {
                    threeSellMenu.add(menuItemList3.get("menu_three_limit_sell"));
                }
                showFinancingPop(NORMAL_SELL, threeSellMenu);
                break;
            // These enums and any unknown one do nothing here, though MenuOnClickListener still
            // calls onMenuClickListener afterwards. The default label sits mid-switch, which Java
            // allows; the two cases below it still match by label.
            case "menu_delete_optional":
            case "menu_add_optional":
            case "menu_stock_share":
            case "menu_edit_optional_class":
            default:
                break;
            case "menu_buy_financingStock":
                //展示融买列表选择
                ArrayList<MenuBean> rongBuyList = new ArrayList<>();
                HashMap<String, MenuBean> menuItemList = QuotationConfigUtils.getMenuItemList();
                rongBuyList.add(menuItemList.get("menu_guarantee_buy"));
                rongBuyList.add(menuItemList.get("menu_financing_buy"));
                // The after-hours entry is appended only for stocks isCYB accepts, giving a two-
                // or three-row list.
                if (StockTypeUtils.isCYB(fragment.getStockType(), fragment.getSubType())) {
                    rongBuyList.add(menuItemList.get("menu_after_trade_buy"));
                }
                showFinancingPop(RONG_BUY, rongBuyList);
                break;
            case "menu_sell_financingStock":
                //展示融卖列表
                //两融卖出 融资融券->担保品卖出
                ArrayList<MenuBean> rongSellList = new ArrayList<>();
                HashMap<String, MenuBean> menuItemList2 = QuotationConfigUtils.getMenuItemList();
                // Margin sell always offers collateral sell, plus after-hours sell when isCYB
                // accepts the stock.
                rongSellList.add(menuItemList2.get("menu_guarantee_sell"));
                if (StockTypeUtils.isCYB(fragment.getStockType(), fragment.getSubType())) {
                    rongSellList.add(menuItemList2.get("menu_after_trade_sell"));
                }
                showFinancingPop(RONG_SELL, rongSellList);
                break;
        }
        // Finishing runs as a task posted to the framework's handler rather than inline; the null
        // checks skip it if the fragment no longer has an activity by then.
        if (isNeedFinish) {
            JalvirexInitializer.getInstance().getHandler().post(() -> {
                if (fragment != null && fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                }
            });
        }
    }


    /**
     * 展示popupWindow dialog内展示 融买融卖
     *
     * @param type  0：融买  1：融卖  2：买入  3：卖出
     * @param menus pop展示的菜单数据
     */
    private void showFinancingPop(int type, ArrayList<MenuBean> menus) {
        // Nothing happens without a context or a list. The dialog is built once and cached; later
        // calls only retitle it and swap its data, which also stops rapid taps from stacking
        // several dialogs.
        if (mContext != null && menus != null) {
            if (mRongDialog == null) {//防止快速点击，创建多个弹窗
                mRongDialog = new SelfAdaptionDialog(mContext, R.style.tk_hq_dialog, R.layout.tk_hq_dialog_finance_trade_layout, true);
                final View view = mRongDialog.getView();
                // Centered, with a 180dp value passed to SelfAdaptionDialog.setGravity.
                mRongDialog.setGravity(Gravity.CENTER, (int) ScreenUtils.dp2px(mContext, 180f));
                mRongDialog.setCanceledOnTouchOutside(true);
                mRongDialogTitle = (TextView) view.findViewById(R.id.tk_hq_dialog_finance_trade_title);
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.tk_hq_dialog_finance_trade_list);
                mRongQuickAdapter = new BaseQuickAdapter<MenuBean, BaseViewHolder>(R.layout.tk_hq_dialog_finance_trade_item, mContext) {
                    @Override
                    protected void convert(BaseViewHolder helper, MenuBean item) {
                        TextView textView = helper.itemView.findViewById(R.id.tk_hq_dialog_finance_trade_item_content_tv);
                        textView.setText(item.getMenuTitle());
                        // Each row routes through MenuOnClickListener, so choosing a row comes
                        // back into menuClick with that item's enum.
                        textView.setOnClickListener(new MenuOnClickListener(item));
                    }
                };
                // Resizes the dialog from the row count whenever the adapter reports its data:
                // rows are 50dp, plus 40dp for the title. Over four rows the list shows 4.6 rows,
                // so the cut-off row hints at scrolling; under two rows it pads to two. E.g. 3
                // rows give 150+40=190dp, 6 rows 230+40=270dp, 1 row 100+40=140dp.
                mRongQuickAdapter.setDataSetCallBack(count -> {
                    float itemH = ScreenUtils.dp2px(mContext, 50);//单项高度
                    float listH = itemH * count;//实际内容高度
                    // The cast assumes the dialog's root view carries FrameLayout layout params.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                    if (count > 4) {//超四项，显示4.6项，展示不完全，可以滚动
                        listH = 4.6f * itemH;
                    } else if (count < 2) {//小于两项补全
                        listH = 2 * itemH;
                    }
                    layoutParams.height = (int) (listH + ScreenUtils.dp2px(mContext, 40));//含标题高度
                    view.setLayoutParams(layoutParams);
                });
                mRongQuickAdapter.bindToRecyclerView(recyclerView);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);//设置布局管理器
                manager.setAutoMeasureEnabled(true);
                recyclerView.setLayoutManager(manager);//为RecyclerView设置布局管理器
            }
            // Title and color follow the type: buy types use the theme color and sell types the
            // blue theme color; an unknown type keeps the previous title.
            if (mRongDialogTitle != null) {
                switch (type) {
                    case RONG_BUY:
                        mRongDialogTitle.setText("融买");
                        mRongDialogTitle.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_color));
                        break;
                    case RONG_SELL:
                        mRongDialogTitle.setText("融卖");
                        mRongDialogTitle.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_color_blue));
                        break;
                    case NORMAL_BUY:
                        mRongDialogTitle.setText("买入");
                        mRongDialogTitle.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_color));
                        break;
                    case NORMAL_SELL:
                        mRongDialogTitle.setText("卖出");
                        mRongDialogTitle.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_color_blue));
                        break;
                }
            }
            if (mRongQuickAdapter != null) {
                mRongQuickAdapter.setNewData(menus);
                mRongDialog.showDialog();
            }
        }
    }

    /**
     * 关闭融资tab2 pop Dialog
     */
    private void closeRongDialog() {
        // Delegates to DialogUtils; the field keeps its reference, so showFinancingPop reuses the
        // same dialog next time.
        DialogUtils.closeDialog(mRongDialog);
    }

    /**
     * 关闭交易tab2 pop bubble
     */
    private void closeTradePwMenu() {
        // Does nothing when the popup was never built or is already hidden.
        if (mTradePop != null && mTradePop.isShowing()) {
            mTradePop.dismiss();
        }
    }

    /**
     * 展示交易Tab2 pop bubble
     */
    private void showTradePw(View v, boolean isNormal, ArrayList<MenuBean> menuBeans) {
        // A new popup is built on every tap and replaces the field value; the show step runs only
        // when that window is not already showing.
        this.initTradePop(isNormal, menuBeans);

        if (mTradePop != null && !mTradePop.isShowing()) {
            mTradePop.update();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The x offset centers the popup under the anchor: with a 100-pixel-wide popup and
                // a 60-pixel anchor, (100-60)/2=20, so it shifts left by 20. The gravity overload
                // of showAsDropDown needs API 19, which is why the version is checked.
                mTradePop.showAsDropDown(v, -(mTradePop.getWidth() - v.getWidth()) / 2, 0, Gravity.CENTER);
            } else {
                mTradePop.showAsDropDown(v, -(mTradePop.getWidth() - v.getWidth()) / 2, 0);
            }
        }
    }

    /**
     * 初始化 交易Tab2 pop bubble
     *
     * @param isNormal 是否普通交易
     */
    private void initTradePop(boolean isNormal, ArrayList<MenuBean> menuBeans) {
        // Each call inflates a new layout and builds a new PopupWindow; a null list or context
        // leaves mTradePop unchanged.
        if (menuBeans != null && this.mContext != null) {
            //加载新弹窗
            View view = LayoutInflater.from(this.mContext).inflate(R.layout.fragment_hq_horizontal_trade_select_pop, null);
            //初始化 控件
            int[] idList = {R.id.fragment_hq_trade_menu_item1, R.id.fragment_hq_trade_menu_item2, R.id.fragment_hq_trade_menu_item3};
            // Divider k sits between items k and k+1, so hiding item i also hides divider i-1.
            int[] lineIds = {R.id.hpm_trade_line_1, R.id.hpm_trade_line_2};
            int i = 0;//支持三个按钮展示
            // The loop always walks the three slots; slots past the list are hidden, and items
            // beyond the third are never shown. E.g. two menus hide slot 3 and divider 2, one menu
            // hides slots 2 and 3 with both dividers, and an empty list hides slot 1 only.
            for (; i < idList.length; i++) {
                if ((i > (menuBeans.size()) - 1)) {//多余项目不显示，项目从0开始，所以-1
                    if ((i - 1) >= 0) {
                        view.findViewById(lineIds[i - 1]).setVisibility(View.GONE);//分割线不显示
                    }
                    ((TextView) view.findViewById(idList[i])).setVisibility(View.GONE);//文本框不显示
                    continue;
                }

                MenuBean menuBean = menuBeans.get(i);
                TextView buttonItem = view.findViewById(idList[i]);
                buttonItem.setVisibility(View.VISIBLE);
                int tvColor = 0;
                Drawable drawable = null;
                // Appending "" turns a null title into the string "null", so the switch below
                // never receives null; such a title falls to default instead of throwing.
                String cMenuTitle = menuBean.getMenuTitle() + "";
                buttonItem.setText(menuBean.getMenuTitle());//实际展示的文本
                // Icon and color are picked by the exact title including its inner space; any
                // unmatched title, "null" among them, takes the buy icon and theme color.
                switch (cMenuTitle) {
                    case "撤 单":
                        drawable = this.mContext.getResources().getDrawable(R.drawable.tk_hq_horizontal_cancle);
                        tvColor = SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color);
                        break;
                    case "卖 出":
                    case "融 卖":
                        drawable = this.mContext.getResources().getDrawable(R.drawable.tk_hq_horizontal_sell);
                        tvColor = SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_color_blue);
                        break;
                    case "买 入":
                    case "融 买":
                    default:
                        drawable = this.mContext.getResources().getDrawable(R.drawable.tk_hq_horizontal_buy);
                        tvColor = SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_color);
                        break;
                }
                // Bounds must be set because setCompoundDrawables draws nothing for a drawable
                // without them.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                buttonItem.setCompoundDrawables(drawable, null, null, null);
                buttonItem.setTextColor(tvColor);

                // Each button dispatches its own MenuBean through MenuOnClickListener.
                buttonItem.setOnClickListener(new MenuOnClickListener(menuBeans.get(i)));
            }
            /**
             * 设置弹窗高度
             * 10 + 40dp * n
             */
            int popHeight = menuBeans.size() * 40 + 10;
            //设置pop尺寸
            //计算高度，进行适配
            this.mTradePop = new PopupWindow(view, (int) ScreenUtil.dpToPx(this.mContext, 100), (int) ScreenUtil.dpToPx(this.mContext, popHeight));
            //这两句代码用于点击屏幕外区域，关闭弹窗
            this.mTradePop.setBackgroundDrawable(new ColorDrawable());
            // Focusable plus outside-touchable, with the background set above, lets a tap outside
            // dismiss the popup. The window is 100dp wide and 40dp per item plus 10dp tall, e.g.
            // three items give 130dp.
            this.mTradePop.setFocusable(true);
            this.mTradePop.setOutsideTouchable(true);
        }
    }


    /**
     * Shared click handler for popup buttons and dialog rows; it holds one item and resolves that
     * item's text color once, when it is created.
     */
    class MenuOnClickListener implements View.OnClickListener {
        private MenuBean menuBean;
        private int tvColor = 0;

        public MenuOnClickListener(MenuBean menuBean) {
            this.menuBean = menuBean;
            // A zero from getTextColorByName makes onClick keep the button's current text color.
            tvColor = MenuCreateIUtil.getTextColorByName(mContext, menuBean.getTextColor());
        }

        @Override
        public void onClick(View view) {
            // For a RadioButton it turns off the fragment's live radio state and unchecks the
            // button, so a menu tap does not leave a tab selected.
            if (view instanceof RadioButton) {
                fragment.changRadioButtonLive(false, null);
                RadioButton radioButton = (RadioButton) view;
                radioButton.setChecked(false);
                if (tvColor != 0) {
                    radioButton.setTextColor(tvColor);
                }
            }
            // The item is handled by menuClick before the outside listener runs.
            menuClick(menuBean, view);
            if(onMenuClickListener != null){
                onMenuClickListener.onClick(view);
            }
        }
    }
    /**
     * Outside hook told about each tap after menuClick has handled it; it gets only the tapped
     * view, not the MenuBean.
     */
    public interface OnMenuClickListener{
        void onClick(View view);
    }
}
