/*
 * Chooses `MenuBean` entries from the keyed menu map in `QuotationConfigUtils`, based on
 * stock-type checks in `StockTypeUtils`, string config flags and caller booleans. It turns them
 * either into a horizontal bottom bar of weighted item views or into paged pop-up grids shown in a
 * `PagerRecyclerView`. For the "more" pop-up, `haveMoreMenu` builds the item list into the static
 * `mMoreMenuItems` and `mAllMenus` fields, and `createMorePopView` then reads, pads and reorders
 * that shared list, so the list-building call must come first. Grid lists are padded with
 * null-menu placeholders to whole rows and reordered column by column for a horizontal grid layout
 * manager. Every item click is forwarded to a caller-supplied `MenuClickCallBack`.
 */
package com.jalvirex.android.quotation.views.menu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jalvirex.android.aqf.bean.MenuBean;
import com.jalvirex.android.aqf.utils.HQMenuPFUtil;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.quotation.views.BadgeImageView;
import com.jalvirex.android.quotation.views.PageIndicatorView;
import com.jalvirex.android.quotation.views.PagerRecyclerView;
import com.jalvirex.android.quotation.views.adapter.manager.WrapHeightGridLayoutManager;
import com.jalvirex.android.quotation.views.twowaylistview.RecyclerListAdapter;
import com.jalvirex.android.quotation.views.utils.UnDoubleClickListener;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.ArrayList;
import java.util.HashMap;

public class MenuCreateIUtil {
    /**
     * Size of one page of the "more" pop-up grid: 2 rows by 4 columns gives 8 slots per page.
     */
    private static final int MORE_MENU_ROW_NUM = 2;
    private static final int MORE_MENU_COL_NUM = 4;
    private static final String TAG = "MenuCreateIUtil";
    /**
     * While false, a "more" list of at most 4 entries shrinks to a single row instead of being
     * padded out to a full 2x4 page.
     */
    private static final boolean isNeedAutoFill = false;
    /**
     * Shared list that `haveMoreMenu` replaces on every call. `createMorePopView` then appends
     * padding to it and reads it, so its contents are only valid right after a `haveMoreMenu`
     * call.
     */
    private static ArrayList<MenuBean> mMoreMenuItems;
    /**
     * Assigned by `haveMoreMenu` and later used by `createMorePopView` to fetch the "menu_null"
     * placeholder. The other methods use a local map of the same name that shadows this field.
     */
    private static HashMap<String, MenuBean> mAllMenus;

    /**
     * Same trade-menu selection, but with the short-sale menus ("menu_shan_*") turned off, so
     * shortable stocks with `supportRZRQ` set fall back to the plain buy/sell/cancel entries.
     */
    public static ArrayList<MenuBean> getMenuConfFunBeansNoSupShanBuySell(boolean isTradeing, int stkCode,
                                                                          String stockCode, boolean supportRZRQ) {
        return getMenuConfFunBeans(false, isTradeing, stkCode, stockCode, supportRZRQ);
    }

    /**
     * Default entry point; allows the short-sale menus when the config permits them.
     */
    public static ArrayList<MenuBean> getMenuConfFunBeans(boolean isTradeing, int stkCode,
                                                          String stockCode, boolean supportRZRQ) {
        return getMenuConfFunBeans(true, isTradeing, stkCode, stockCode, supportRZRQ);
    }

    /**
     * Returns the trade-related entries (usually buy, sell, cancel in that order) for one
     * instrument. The if/else chain is tested top to bottom and the first matching type wins, so a
     * code that satisfies several `StockTypeUtils` checks gets only the earliest branch. Each
     * entry is a lookup by key into the config's menu map.
     */
    public static ArrayList<MenuBean> getMenuConfFunBeans(boolean isSupportShanBuySell, boolean isTradeing, int stkCode, String stockCode, boolean supportRZRQ) {
        ArrayList<MenuBean> menuBeans = new ArrayList<>();
        HashMap<String, MenuBean> mAllMenus = QuotationConfigUtils.getMenuItemList();
        // These three flags must equal the exact lowercase string "true" (case-sensitive
        // `equals`). The third-board flag further down is compared with `equalsIgnoreCase`
        // instead.
        String IS_NEED_GGT_TRADE = QuotationConfigUtils.getConfigValue("IS_NEED_GGT_TRADE");
        String IS_NEED_HK_TRADE = QuotationConfigUtils.getConfigValue("IS_NEED_HK_TRADE");
        String IS_NEED_NDO_TRADE = QuotationConfigUtils.getConfigValue("IS_NEED_NDO_TRADE");
        // Indexes, sectors and type code 39 return an empty list, so the bottom bar for them holds
        // only the optional and more entries.
        if (StockTypeUtils.isIndex(stkCode) || StockTypeUtils.isBk(stkCode) || stkCode == 39) {
            // indexes, sectors and type 39 get no trade menus
        } else if (StockTypeUtils.isGGT(stkCode)) {
            // Trade entries appear here only when the feature flag is on and `isTradeing` is true;
            // otherwise the list stays empty.
            if ("true".equals(IS_NEED_GGT_TRADE) && isTradeing) {
                menuBeans.add(mAllMenus.get("menu_buy_stock"));
                menuBeans.add(mAllMenus.get("menu_sell_stock"));
                menuBeans.add(mAllMenus.get("menu_cancel_trade"));
            }
        } else if (StockTypeUtils.isHK(stkCode)) {
            if ("true".equals(IS_NEED_HK_TRADE) && isTradeing) {
                menuBeans.add(mAllMenus.get("menu_buy_stock"));
                menuBeans.add(mAllMenus.get("menu_sell_stock"));
                menuBeans.add(mAllMenus.get("menu_cancel_trade"));
            }
        } else if (StockTypeUtils.isNDO(stkCode)) {
            if ("true".equals(IS_NEED_NDO_TRADE) && isTradeing) {
                menuBeans.add(mAllMenus.get("menu_ndo_order"));
                menuBeans.add(mAllMenus.get("menu_cancel_trade"));
            }
        } else if (StockTypeUtils.isQH(stkCode)) {
            menuBeans.add(mAllMenus.get("menu_un_buy_stock"));
            menuBeans.add(mAllMenus.get("menu_un_sell_stock"));
            menuBeans.add(mAllMenus.get("menu_un_cancel_trade"));
        } else if (StockTypeUtils.isThreeBoard(stkCode)) {
            // The "un" keys are chosen when not trading and the plain keys when trading.
            // `IS_NEED_NEW_THIRD_TRADE` (case-insensitive "true") switches each triple to its
            // "threeStock" variant, except for the cancel entry.
            if (!isTradeing) {
                String isNewThird = QuotationConfigUtils.getConfigValue("IS_NEED_NEW_THIRD_TRADE");
                if ("true".equalsIgnoreCase(isNewThird)) {
                    menuBeans.add(mAllMenus.get("menu_un_buy_threeStock"));
                    menuBeans.add(mAllMenus.get("menu_un_sell_threeStock"));
                    menuBeans.add(mAllMenus.get("menu_un_cancel_trade"));
                } else {
                    menuBeans.add(mAllMenus.get("menu_un_buy_stock"));
                    menuBeans.add(mAllMenus.get("menu_un_sell_stock"));
                    menuBeans.add(mAllMenus.get("menu_un_cancel_trade"));
                }
            } else {
                String isNewThird = QuotationConfigUtils.getConfigValue("IS_NEED_NEW_THIRD_TRADE");
                if ("true".equalsIgnoreCase(isNewThird)) {
                    menuBeans.add(mAllMenus.get("menu_buy_threeStock"));
                    menuBeans.add(mAllMenus.get("menu_sell_threeStock"));
                    menuBeans.add(mAllMenus.get("menu_cancel_trade"));
                } else {
                    menuBeans.add(mAllMenus.get("menu_buy_stock"));
                    menuBeans.add(mAllMenus.get("menu_sell_stock"));
                    menuBeans.add(mAllMenus.get("menu_cancel_trade"));
                }
            }
        } else if (StockTypeUtils.isGZNHG(stkCode, stockCode)) {
            if (isTradeing) {
                menuBeans.add(mAllMenus.get("menu_sell_stock"));
                menuBeans.add(mAllMenus.get("menu_cancel_trade"));
            }
        } else if (StockTypeUtils.isShan(stkCode)) {
            if (supportRZRQ) {
                // Short-sale menus need the global `isShowSSTips` switch and the caller's
                // `isSupportShanBuySell` together. If either is false, the plain buy/sell/cancel
                // triple is used. Both paths add nothing when `isTradeing` is false.
                if (QuotationConfigUtils.isShowSSTips && isSupportShanBuySell) {
                    if (isTradeing) {
                        menuBeans.add(mAllMenus.get("menu_shan_buy"));
                        menuBeans.add(mAllMenus.get("menu_shan_sell"));
                        menuBeans.add(mAllMenus.get("menu_shan_cancel"));
                    }
                } else {
                    if (isTradeing) {
                        menuBeans.add(mAllMenus.get("menu_buy_stock"));
                        menuBeans.add(mAllMenus.get("menu_sell_stock"));
                        menuBeans.add(mAllMenus.get("menu_cancel_trade"));
                    }
                }

            } else {
                if (!isTradeing) {
                    menuBeans.add(mAllMenus.get("menu_un_buy_financingStock"));
                    menuBeans.add(mAllMenus.get("menu_un_sell_financingStock"));
                    menuBeans.add(mAllMenus.get("menu_un_cancel_trade"));
                } else {
                    menuBeans.add(mAllMenus.get("menu_buy_financingStock"));
                    menuBeans.add(mAllMenus.get("menu_sell_financingStock"));
                    menuBeans.add(mAllMenus.get("menu_cancel_trade"));
                }
            }
        } else {
            if (supportRZRQ) {
                if (!isTradeing) {
                    menuBeans.add(mAllMenus.get("menu_un_buy_stock"));
                    menuBeans.add(mAllMenus.get("menu_un_sell_stock"));
                    menuBeans.add(mAllMenus.get("menu_un_cancel_trade"));
                } else {
                    menuBeans.add(mAllMenus.get("menu_buy_stock"));
                    menuBeans.add(mAllMenus.get("menu_sell_stock"));
                    menuBeans.add(mAllMenus.get("menu_cancel_trade"));
                }
            } else {
                if (!isTradeing) {
                    menuBeans.add(mAllMenus.get("menu_un_buy_financingStock"));
                    menuBeans.add(mAllMenus.get("menu_un_sell_financingStock"));
                    menuBeans.add(mAllMenus.get("menu_un_cancel_trade"));
                } else {
                    menuBeans.add(mAllMenus.get("menu_buy_financingStock"));
                    menuBeans.add(mAllMenus.get("menu_sell_financingStock"));
                    menuBeans.add(mAllMenus.get("menu_cancel_trade"));
                }
            }
        }
        return menuBeans;
    }

    /**
     * Builds the bottom bar as a 50dp-high horizontal `LinearLayout`: the trade entries from
     * `getMenuConfFunBeans`, then the optional toggle, then "menu_more". Each entry becomes one
     * inflated item view. The `context` must be able to inflate `item_detail_bottom_menu_layout`
     * and resolve the app's drawable and colour names.
     */
    public static View getBottomMenu(@NonNull Context context,
                                     boolean isTradeing, int stkCode, String stockCode, boolean supportRZRQ,
                                     boolean isAddedOptional, boolean canChangeToSMT, boolean isKCB, MenuClickCallBack menuClickCallBack) {

        HashMap<String, MenuBean> mAllMenus = QuotationConfigUtils.getMenuItemList();
        ArrayList<MenuBean> menuBeans = getMenuConfFunBeans(isTradeing, stkCode, stockCode, supportRZRQ);
        // These types get a fixed "menu_un_add_optional" entry; all others toggle between add and
        // delete based on `isAddedOptional`.
        if (StockTypeUtils.isQH(stkCode)) {
            menuBeans.add(mAllMenus.get("menu_un_add_optional"));
        } else {
            menuBeans.add(mAllMenus.get(isAddedOptional ? "menu_delete_optional" : "menu_add_optional"));
        }
        // `haveMoreMenu` always appends "menu_option_detail_set", so the returned list has at
        // least one element and "menu_more" is added every time. The call also overwrites the
        // static `mMoreMenuItems` and `mAllMenus` fields.
        if (haveMoreMenu(isKCB, stkCode, canChangeToSMT, supportRZRQ).size() > 0) {
            menuBeans.add(mAllMenus.get("menu_more"));
        }

        LinearLayout rootLl = new LinearLayout(context);
        rootLl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ScreenUtils.dp2px(context, 50)));
        rootLl.setOrientation(LinearLayout.HORIZONTAL);

        LayoutInflater inflater = LayoutInflater.from(context);
        int itemViewID = R.layout.item_detail_bottom_menu_layout;
        int titleTvID = R.id.item_detail_bottom_menu_title;
        int imgID = R.id.item_detail_bottom_menu_image;
        LinearLayout.LayoutParams tempParam;
        // Item order in the bar follows list order: trade entries, then the optional toggle, then
        // more.
        for (MenuBean bean : menuBeans) {
            if (bean.getMenuEnum().equalsIgnoreCase("menu_delete_optional") || bean.getMenuEnum().equalsIgnoreCase("menu_add_optional")
                    || bean.getMenuEnum().equalsIgnoreCase("menu_un_add_optional")) {
                // All items start at `WRAP_CONTENT` width, and the leftover width is split by
                // weight. With three trade items, the optional toggle and more, total weight is
                // 4×1.0+1.2 = 5.2, so the optional item gets 1.2/5.2 (about 23%) of the spare
                // width.
                tempParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                tempParam.weight = 1.2F;
            } else {
                tempParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                tempParam.weight = 1.0F;
            }

            // The view is inflated without a parent, so it carries no layout params from the XML;
            // the `LinearLayout` params set on the next line are what the row uses.
            View rootView = inflater.inflate(itemViewID, null);
            rootView.setLayoutParams(tempParam);
            String menuEnum = bean.getMenuEnum();
            // A "menu_null" placeholder is made `INVISIBLE` rather than `GONE`, so it still takes
            // its weighted slot and keeps the other items in place. It gets no title, image or
            // click listener.
            if (menuEnum.equalsIgnoreCase("menu_null")) {
                rootView.setVisibility(View.INVISIBLE);
            } else {
                BadgeImageView itemImage = (BadgeImageView) rootView.findViewById(imgID);
                TextView itemTitle = (TextView) rootView.findViewById(titleTvID);
                itemTitle.setText(bean.getMenuTitle());
                // A result of 0 means the colour name was empty or not found, and the layout's own
                // text colour is kept.
                int textColor = getTextColorByName(context, bean.getTextColor());
                if (textColor != 0) {
                    itemTitle.setTextColor(textColor);
                }
                // The more entry's image gets magnification 3 and a height fixed at 20dp,
                // overriding the layout value.
                if ("menu_more".equals(bean.getMenuEnum())) {
                    itemImage.setMagnification(3);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemImage.getLayoutParams();
                    layoutParams.height = (int) ScreenUtils.dp2px(context, 20);
                }
                // The badge shows only if the bean asks for a point and the per-menu preference
                // stored under `menuEnum` is still true; it defaults to true when the preference
                // was never written.
                itemImage.isShowBadge(bean.isNeedShowPoint() && HQMenuPFUtil.getBoolean(context, menuEnum, true));
                Drawable ad = getDrawableByName(context, bean.getMenuImage());
                itemImage.setImageDrawable(ad);
                // Each item gets its own listener bound to its bean, so the callback receives the
                // exact entry that was tapped.
                MenuClickLightenerOnly meLs = new MenuClickLightenerOnly(bean, menuClickCallBack);
                rootView.setOnClickListener(meLs);
                // The view's tag holds its `BadgeImageView`, so code that gets only the clicked
                // view can reach the badge, for example to hide it.
                rootView.setTag(itemImage);
            }
            rootLl.addView(rootView);
        }
        return rootLl;
    }

    /**
     * Builds the "more" pop-up entries for one instrument into a fresh static `mMoreMenuItems` and
     * returns that same list. Branches are tested in order with the first match winning, and
     * "menu_option_detail_set" is appended last in every case.
     */
    private static ArrayList<MenuBean> haveMoreMenu(boolean isKCB, int stkCode, boolean canChangeToSMT, boolean supportRZRQ) {
        MenuCreateIUtil.mMoreMenuItems = new ArrayList<>();
        mAllMenus = QuotationConfigUtils.getMenuItemList();
        String IS_SHARE = QuotationConfigUtils.getConfigValue("IS_SHARE");
        String IS_CONTRAST = QuotationConfigUtils.getConfigValue("IS_CONTRAST");
        String IS_WARN = QuotationConfigUtils.getConfigValue("IS_WARN");
        // Where a warning entry is offered, `USE_SMART_WARN` (case-insensitive) picks the smart
        // variant; `IS_WARN` itself must be exactly "true".
        boolean useSmartWran = "true".equalsIgnoreCase(QuotationConfigUtils.getConfigValue("USE_SMART_WARN"));
        String IS_SMT = QuotationConfigUtils.getConfigValue("IS_SMT");
        String IS_DIAGNOSE = QuotationConfigUtils.getConfigValue("IS_NEED_DIAGNOSE");
        boolean isNeedZNZX = "true".equalsIgnoreCase(QuotationConfigUtils.getConfigValue("NEED_DETAIL_ZNZX"));
        // Indexes are checked before HK and third-board, so an index code never reaches those
        // branches. Inside, an index that is also HK or third-board is simply denied the warning
        // entry.
        if (StockTypeUtils.isIndex(stkCode)) {
            if (!StockTypeUtils.isHK(stkCode) && !StockTypeUtils.isThird(stkCode)) {
                if ("true".equals(IS_WARN)) {
                    mMoreMenuItems.add(useSmartWran ? mAllMenus.get("menu_stock_smart_warn") : mAllMenus.get("menu_stock_warn"));
                }
            }
            mMoreMenuItems.add(mAllMenus.get("menu_edit_optional_class"));
            if ("true".equals(IS_SHARE)) {
                mMoreMenuItems.add(mAllMenus.get("menu_stock_share"));
            }
        } else if (StockTypeUtils.isGGT(stkCode)) {
            if ("true".equals(IS_WARN)) {
                mMoreMenuItems.add(useSmartWran ? mAllMenus.get("menu_stock_smart_warn") : mAllMenus.get("menu_stock_warn"));
            }
            mMoreMenuItems.add(mAllMenus.get("menu_edit_optional_class"));
            if ("true".equals(IS_SHARE)) {
                mMoreMenuItems.add(mAllMenus.get("menu_stock_share"));
            }
            if ("true".equals(IS_CONTRAST)) {
                mMoreMenuItems.add(mAllMenus.get("menu_stock_contrast"));
            }
        } else if (StockTypeUtils.isHK(stkCode)) {
            mMoreMenuItems.add(mAllMenus.get("menu_edit_optional_class"));
            if ("true".equals(IS_SHARE)) {
                mMoreMenuItems.add(mAllMenus.get("menu_stock_share"));
            }
            if ("true".equals(IS_CONTRAST)) {
                mMoreMenuItems.add(mAllMenus.get("menu_stock_contrast"));
            }
        } else if (StockTypeUtils.isNDO(stkCode)) {
            // The shared share bean is cloned before it is retitled, so the entry in the config
            // map keeps its original title for other instruments. If cloning throws,
            // `tempMenuBean` stays null and the unmodified shared bean is used.
            if ("true".equals(IS_SHARE)) {
                MenuBean menuBean = mAllMenus.get("menu_stock_share");
                MenuBean tempMenuBean = null;
                try {
                    tempMenuBean = (MenuBean) menuBean.clone();
                    tempMenuBean.setMenuTitle("合约分享");
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                mMoreMenuItems.add(tempMenuBean == null ? menuBean : tempMenuBean);
            }
            mMoreMenuItems.add(mAllMenus.get("menu_edit_optional_class"));
        } else if (StockTypeUtils.isQH(stkCode)) {
            if ("true".equals(IS_SHARE)) {
                mMoreMenuItems.add(mAllMenus.get("menu_stock_share"));
            }
        } else if (StockTypeUtils.isfound(stkCode)) {
            if ("true".equals(IS_WARN)) {
                mMoreMenuItems.add(useSmartWran ? mAllMenus.get("menu_stock_smart_warn") : mAllMenus.get("menu_stock_warn"));
            }
            // The switch entry appears only when the caller allows the switch and `IS_SMT` is on.
            // `supportRZRQ` true offers switching to financing, false offers switching to normal.
            if (canChangeToSMT && "true".equals(IS_SMT)) {
                if (supportRZRQ) {
                    mMoreMenuItems.add(mAllMenus.get("menu_change_to_financing"));
                } else {
                    mMoreMenuItems.add(mAllMenus.get("menu_change_to_normal"));
                }
            }
            mMoreMenuItems.add(mAllMenus.get("menu_edit_optional_class"));
            if ("true".equals(IS_SHARE)) {
                mMoreMenuItems.add(mAllMenus.get("menu_stock_share"));
            }
        } else if (StockTypeUtils.isbond(stkCode)) {
            if ("true".equals(IS_WARN)) {
                mMoreMenuItems.add(useSmartWran ? mAllMenus.get("menu_stock_smart_warn") : mAllMenus.get("menu_stock_warn"));
            }
            if (canChangeToSMT && "true".equals(IS_SMT)) {
                if (supportRZRQ) {
                    mMoreMenuItems.add(mAllMenus.get("menu_change_to_financing"));
                } else {
                    mMoreMenuItems.add(mAllMenus.get("menu_change_to_normal"));
                }
            }
            mMoreMenuItems.add(mAllMenus.get("menu_edit_optional_class"));
            if ("true".equals(IS_SHARE)) {
                mMoreMenuItems.add(mAllMenus.get("menu_stock_share"));
            }
        } else if (StockTypeUtils.isThird(stkCode)) {
            if (canChangeToSMT && "true".equals(IS_SMT)) {
                if (supportRZRQ) {
                    mMoreMenuItems.add(mAllMenus.get("menu_change_to_financing"));
                } else {
                    mMoreMenuItems.add(mAllMenus.get("menu_change_to_normal"));
                }
            }
            mMoreMenuItems.add(mAllMenus.get("menu_edit_optional_class"));
            if ("true".equals(IS_SHARE)) {
                mMoreMenuItems.add(mAllMenus.get("menu_stock_share"));
            }
            if ("true".equals(IS_CONTRAST)) {
                mMoreMenuItems.add(mAllMenus.get("menu_stock_contrast"));
            }
            // These research entries need both an A-share code and `NEED_DETAIL_ZNZX` enabled.
            // "menu_stock_RZZJ" is added only when `canChangeToSMT` is also true.
            if (StockTypeUtils.isA(stkCode) && isNeedZNZX) {
                mMoreMenuItems.add(mAllMenus.get("menu_stock_ZNZG"));
                mMoreMenuItems.add(mAllMenus.get("menu_stock_XSKX"));
                mMoreMenuItems.add(mAllMenus.get("menu_stock_LSHK"));
                if (canChangeToSMT) {
                    mMoreMenuItems.add(mAllMenus.get("menu_stock_RZZJ"));
                }
            }
            if ("true".equals(IS_DIAGNOSE)) {
                mMoreMenuItems.add(mAllMenus.get("menu_stock_diagnosis"));
            }
        } else if (StockTypeUtils.isBk(stkCode)) {
            mMoreMenuItems.add(mAllMenus.get("menu_edit_optional_class"));
            if ("true".equals(IS_SHARE)) {
                mMoreMenuItems.add(mAllMenus.get("menu_stock_share"));
            }
        } else {
            if ("true".equals(IS_WARN)) {
                mMoreMenuItems.add(useSmartWran ? mAllMenus.get("menu_stock_smart_warn") : mAllMenus.get("menu_stock_warn"));
            }
            if (canChangeToSMT && "true".equals(IS_SMT)) {
                if (supportRZRQ) {
                    mMoreMenuItems.add(mAllMenus.get("menu_change_to_financing"));
                } else {
                    mMoreMenuItems.add(mAllMenus.get("menu_change_to_normal"));
                }
            }
            mMoreMenuItems.add(mAllMenus.get("menu_edit_optional_class"));
            if ("true".equals(IS_SHARE)) {
                mMoreMenuItems.add(mAllMenus.get("menu_stock_share"));
            }
            if ("true".equals(IS_CONTRAST) && !isKCB) {
                mMoreMenuItems.add(mAllMenus.get("menu_stock_contrast"));
            }
            if (StockTypeUtils.isA(stkCode) && isNeedZNZX) {
                mMoreMenuItems.add(mAllMenus.get("menu_stock_ZNZG"));
                mMoreMenuItems.add(mAllMenus.get("menu_stock_XSKX"));
                mMoreMenuItems.add(mAllMenus.get("menu_stock_LSHK"));
                if (canChangeToSMT) {
                    mMoreMenuItems.add(mAllMenus.get("menu_stock_RZZJ"));
                }
            }
            if ("true".equals(IS_DIAGNOSE)) {
                mMoreMenuItems.add(mAllMenus.get("menu_stock_diagnosis"));
            }
        }
        // Always last, which also guarantees the returned list is never empty.
        mMoreMenuItems.add(mAllMenus.get("menu_option_detail_set"));
        return MenuCreateIUtil.mMoreMenuItems;
    }

    /**
     * Fills a `PagerRecyclerView` with the "more" entries as pages of up to 2 rows by 4 columns.
     * The `recyclerView` must actually be a `PagerRecyclerView`, or the casts below throw. Its
     * root view should contain the `more_operate_pop_indicator` view.
     */
    public static void createMorePopView(@NonNull RecyclerView recyclerView, int stkCode,
                                         boolean isKCB, boolean canChangeToSMT, boolean supportRZRQ, boolean isAddedOptional, MenuClickCallBack menuClickCallBack) {
        int columnCount = MORE_MENU_COL_NUM;
        int rowCount = MORE_MENU_ROW_NUM;
        int itemViewID = R.layout.item_detail_pop_menu_layout;
        int titleTvID = R.id.item_detail_pop_menu_title;
        int imgID = R.id.item_detail_pop_menu_image;
        Context context = recyclerView.getContext();
        // Called for its side effect: it refills the static `mMoreMenuItems` and `mAllMenus` that
        // the rest of this method uses.
        haveMoreMenu(isKCB, stkCode, canChangeToSMT, supportRZRQ);
        // Pages of 8 slots. With 10 entries, `page` = ceil(10/8) = 2 and 16−10 = 6 placeholders
        // are needed; with 6 entries, `page` = 1 and 2 placeholders fill the 2x4 page.
        int page = (int) Math.ceil(mMoreMenuItems.size() / (columnCount * rowCount * 1.0));
        int needNullItemSize = columnCount * rowCount * page - mMoreMenuItems.size();
        // Short lists collapse to one row. With 3 entries, `rowCount` = ceil(3/4) = 1 and 4−3 = 1
        // placeholder, giving one row of four. `page` stays 1 because at least one entry always
        // exists.
        if (!isNeedAutoFill && mMoreMenuItems.size() <= MORE_MENU_COL_NUM) {
            rowCount = (int) Math.ceil(mMoreMenuItems.size() * 1.0 / MORE_MENU_COL_NUM);
            needNullItemSize = rowCount * MORE_MENU_COL_NUM - mMoreMenuItems.size();
        }
        // Padding makes the list an exact multiple of `rowCount`×4, which the `get(k)` calls below
        // rely on to fill every slot of every page.
        if (needNullItemSize > 0) {
            for (int i = 0; i < needNullItemSize; i++) {
                mMoreMenuItems.add(mAllMenus.get("menu_null"));
            }
        }
        ArrayList<MenuBean> tempItems = new ArrayList<>();
        // Each page slice is reordered from row-major to column-major order, because the
        // horizontal grid manager places consecutive items down a column first.
        for (int i = 0; i < page; i++) {
            int start = (i) * rowCount * MORE_MENU_COL_NUM;
            int end = (i + 1) * rowCount * MORE_MENU_COL_NUM;
            ArrayList<MenuBean> nowPageList = new ArrayList<>();
            if (end > mMoreMenuItems.size()) {
                end = mMoreMenuItems.size();
            }
            for (int j = start; j < end; j++) {
                nowPageList.add(mMoreMenuItems.get(j));
            }
            ArrayList<MenuBean> listTemp = new ArrayList<>();
            // `add(a, bean)` inserts and shifts rather than overwriting. For 2 rows, row 0 gives
            // [b0,b1,b2,b3]; row 1 inserts b4 at 1, b5 at 3, b6 at 5 and b7 at 7, giving
            // [b0,b4,b1,b5,b2,b6,b3,b7] (column pairs). With 1 row, `a` = `n` and the order is
            // unchanged.
            for (int j = 0, k = 0; j < rowCount; j++) {
                for (int n = 0; n < columnCount; n++, k++) {
                    MenuBean bean = nowPageList.get(k);
                    int a = (j + 1) * (n + 1) - 1;
                    listTemp.add(a, bean);
                }
            }
            tempItems.addAll(listTemp);
        }
        // The container gets the reordered list, the item layout IDs and the column count; taps
        // are forwarded to `menuClickCallBack`.
        DetailPopRecycleContainer container = new DetailPopRecycleContainer(context, tempItems, itemViewID, imgID, titleTvID, MORE_MENU_COL_NUM);
        container.setMenuClickCallBack(menuClickCallBack);
        RecyclerListAdapter listAdapter = new RecyclerListAdapter(container);
        recyclerView.setNestedScrollingEnabled(false);
        // The page indicator is looked up from the recycler's root view, so it must live in the
        // same view hierarchy. The pager is told the column count, row count and total item count,
        // which it can use to split pages.
        PageIndicatorView indicatorView = (PageIndicatorView) recyclerView.getRootView().findViewById(R.id.more_operate_pop_indicator);
        ((PagerRecyclerView) recyclerView).setIndicatorView(indicatorView);
        ((PagerRecyclerView) recyclerView).setAdapter(listAdapter, MORE_MENU_COL_NUM, rowCount, tempItems.size());

        // The span count equals `rowCount`, so with horizontal orientation each span is a row and
        // items fill columns, matching the reordering above.
        WrapHeightGridLayoutManager gridLayoutManager = new WrapHeightGridLayoutManager(context, rowCount);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Single-row buy pop-up of exactly four slots: the buy entry, an after-hours buy entry for CYB
     * codes (else a placeholder), then two placeholders. The fixed count of four matches
     * `columnCount`, so no paging or reordering is needed.
     */
    public static void createNormalBuyPopView(@NonNull RecyclerView recyclerView, @LayoutRes int itemViewID, @IdRes int titleTvID, @IdRes int imgID,
                                              int stockCode, String stockType, MenuClickCallBack menuClickCallBack) {
        int columnCount = 4;
        int rowCount = 1;
        Context context = recyclerView.getContext();
        ArrayList<MenuBean> tempItems = new ArrayList<>();
        HashMap<String, MenuBean> mAllMenus = QuotationConfigUtils.getMenuItemList();
        tempItems.add(mAllMenus.get("menu_buy_stock_hasicon"));
        if (StockTypeUtils.isCYB(stockCode, stockType)) {
            tempItems.add(mAllMenus.get("menu_after_trade_buy"));
        } else {
            tempItems.add(mAllMenus.get("menu_null"));
        }
        // Placeholders keep the row at exactly four cells, so the real entries stay left-aligned
        // at a fixed cell width.
        tempItems.add(mAllMenus.get("menu_null"));
        tempItems.add(mAllMenus.get("menu_null"));
        DetailPopRecycleContainer container = new DetailPopRecycleContainer(context, tempItems, itemViewID, imgID, titleTvID, columnCount);
        container.setMenuClickCallBack(menuClickCallBack);
        RecyclerListAdapter listAdapter = new RecyclerListAdapter(container);
        recyclerView.setNestedScrollingEnabled(false);
        PageIndicatorView indicatorView = (PageIndicatorView) recyclerView.getRootView().findViewById(R.id.more_operate_pop_indicator);
        ((PagerRecyclerView) recyclerView).setIndicatorView(indicatorView);
        ((PagerRecyclerView) recyclerView).setAdapter(listAdapter, columnCount, rowCount, tempItems.size());

        WrapHeightGridLayoutManager gridLayoutManager = new WrapHeightGridLayoutManager(context, rowCount);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Sell counterpart of the normal buy pop-up: the sell entry, an after-hours sell entry for CYB
     * codes (else a placeholder), then two placeholders.
     */
    public static void createNormalSellPopView(@NonNull RecyclerView recyclerView, @LayoutRes int itemViewID, @IdRes int titleTvID, @IdRes int imgID,
                                               int stockCode, String stockType, MenuClickCallBack menuClickCallBack) {
        int columnCount = 4;
        int rowCount = 1;
        Context context = recyclerView.getContext();
        ArrayList<MenuBean> tempItems = new ArrayList<>();
        HashMap<String, MenuBean> mAllMenus = QuotationConfigUtils.getMenuItemList();
        tempItems.add(mAllMenus.get("menu_sell_stock_hasicon"));
        if (StockTypeUtils.isCYB(stockCode, stockType)) {
            tempItems.add(mAllMenus.get("menu_after_trade_sell"));
        } else {
            tempItems.add(mAllMenus.get("menu_null"));
        }
        tempItems.add(mAllMenus.get("menu_null"));
        tempItems.add(mAllMenus.get("menu_null"));
        DetailPopRecycleContainer container = new DetailPopRecycleContainer(context, tempItems, itemViewID, imgID, titleTvID, columnCount);
        container.setMenuClickCallBack(menuClickCallBack);
        RecyclerListAdapter listAdapter = new RecyclerListAdapter(container);
        recyclerView.setNestedScrollingEnabled(false);
        PageIndicatorView indicatorView = (PageIndicatorView) recyclerView.getRootView().findViewById(R.id.more_operate_pop_indicator);
        ((PagerRecyclerView) recyclerView).setIndicatorView(indicatorView);
        ((PagerRecyclerView) recyclerView).setAdapter(listAdapter, columnCount, rowCount, tempItems.size());

        WrapHeightGridLayoutManager gridLayoutManager = new WrapHeightGridLayoutManager(context, rowCount);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Margin-trading buy pop-up: guarantee buy and financing buy, then an after-hours buy for CYB
     * codes or a placeholder, then one placeholder, for four slots in total.
     */
    public static void createRongBuyPopView(@NonNull RecyclerView recyclerView, @LayoutRes int itemViewID, @IdRes int titleTvID, @IdRes int imgID,
                                            int stockCode, String stockType, MenuClickCallBack menuClickCallBack) {
        int columnCount = 4;
        int rowCount = 1;
        Context context = recyclerView.getContext();
        ArrayList<MenuBean> tempItems = new ArrayList<>();
        HashMap<String, MenuBean> mAllMenus = QuotationConfigUtils.getMenuItemList();
        tempItems.add(mAllMenus.get("menu_guarantee_buy"));
        tempItems.add(mAllMenus.get("menu_financing_buy"));
        if (StockTypeUtils.isCYB(stockCode, stockType)) {
            tempItems.add(mAllMenus.get("menu_after_trade_buy"));
        } else {
            tempItems.add(mAllMenus.get("menu_null"));
        }
        tempItems.add(mAllMenus.get("menu_null"));
        DetailPopRecycleContainer container = new DetailPopRecycleContainer(context, tempItems, itemViewID, imgID, titleTvID, columnCount);
        container.setMenuClickCallBack(menuClickCallBack);
        RecyclerListAdapter listAdapter = new RecyclerListAdapter(container);
        recyclerView.setNestedScrollingEnabled(false);
        PageIndicatorView indicatorView = (PageIndicatorView) recyclerView.getRootView().findViewById(R.id.more_operate_pop_indicator);
        ((PagerRecyclerView) recyclerView).setIndicatorView(indicatorView);
        ((PagerRecyclerView) recyclerView).setAdapter(listAdapter, columnCount, rowCount, tempItems.size());

        WrapHeightGridLayoutManager gridLayoutManager = new WrapHeightGridLayoutManager(context, rowCount);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Margin-trading sell pop-up: guarantee sell, an after-hours sell for CYB codes or a
     * placeholder, then two placeholders.
     */
    public static void createRongSellPopView(@NonNull RecyclerView recyclerView, @LayoutRes int itemViewID, @IdRes int titleTvID, @IdRes int imgID,
                                             int stockCode, String stockType, MenuClickCallBack menuClickCallBack) {
        int columnCount = 4;
        int rowCount = 1;
        Context context = recyclerView.getContext();
        ArrayList<MenuBean> tempItems = new ArrayList<>();
        HashMap<String, MenuBean> mAllMenus = QuotationConfigUtils.getMenuItemList();
        tempItems.add(mAllMenus.get("menu_guarantee_sell"));
        if (StockTypeUtils.isCYB(stockCode, stockType)) {
            tempItems.add(mAllMenus.get("menu_after_trade_sell"));
        } else {
            tempItems.add(mAllMenus.get("menu_null"));
        }
        tempItems.add(mAllMenus.get("menu_null"));
        tempItems.add(mAllMenus.get("menu_null"));
        DetailPopRecycleContainer container = new DetailPopRecycleContainer(context, tempItems, itemViewID, imgID, titleTvID, columnCount);
        container.setMenuClickCallBack(menuClickCallBack);
        RecyclerListAdapter listAdapter = new RecyclerListAdapter(container);
        recyclerView.setNestedScrollingEnabled(false);
        PageIndicatorView indicatorView = (PageIndicatorView) recyclerView.getRootView().findViewById(R.id.more_operate_pop_indicator);
        ((PagerRecyclerView) recyclerView).setIndicatorView(indicatorView);
        ((PagerRecyclerView) recyclerView).setAdapter(listAdapter, columnCount, rowCount, tempItems.size());

        WrapHeightGridLayoutManager gridLayoutManager = new WrapHeightGridLayoutManager(context, rowCount);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Third-board buy pop-up of four slots. The instrument-type argument comes first here, unlike
     * the other pop-up builders.
     */
    public static void createThirdBuyPopView(int stockCode,
                                             @NonNull RecyclerView recyclerView, @LayoutRes int itemViewID, @IdRes int titleTvID, @IdRes int imgID, MenuClickCallBack methodHandler) {
        int columnCount = 4;
        int rowCount = 1;
        Context context = recyclerView.getContext();
        ArrayList<MenuBean> tempItems = new ArrayList<>();
        HashMap<String, MenuBean> mAllMenus = QuotationConfigUtils.getMenuItemList();
        // Type code 39 gets three distinct buy entries plus one placeholder; every other code gets
        // a single limit-buy entry and three placeholders.
        if (stockCode == 39) {
            tempItems.add(mAllMenus.get("menu_three_pricing_buy"));
            tempItems.add(mAllMenus.get("menu_three_confirmation_buy"));
            tempItems.add(mAllMenus.get("menu_three_mutualConfirm_buy"));
            tempItems.add(mAllMenus.get("menu_null"));
        } else {
            tempItems.add(mAllMenus.get("menu_three_limit_buy"));
            tempItems.add(mAllMenus.get("menu_null"));
            tempItems.add(mAllMenus.get("menu_null"));
            tempItems.add(mAllMenus.get("menu_null"));
        }
        DetailPopRecycleContainer container = new DetailPopRecycleContainer(context, tempItems, itemViewID, imgID, titleTvID, columnCount);
        container.setMenuClickCallBack(methodHandler);
        RecyclerListAdapter listAdapter = new RecyclerListAdapter(container);
        recyclerView.setNestedScrollingEnabled(false);
        PageIndicatorView indicatorView = (PageIndicatorView) recyclerView.getRootView().findViewById(R.id.more_operate_pop_indicator);
        ((PagerRecyclerView) recyclerView).setIndicatorView(indicatorView);
        ((PagerRecyclerView) recyclerView).setAdapter(listAdapter, columnCount, rowCount, tempItems.size());

        WrapHeightGridLayoutManager gridLayoutManager = new WrapHeightGridLayoutManager(context, rowCount);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Sell counterpart of `createThirdBuyPopView`, with the same type-39 split and four-slot
     * padding.
     */
    public static void createThirdSellPopView(int stockCode,
                                              @NonNull RecyclerView recyclerView, @LayoutRes int itemViewID, @IdRes int titleTvID, @IdRes int imgID, MenuClickCallBack methodHandler) {
        int columnCount = 4;
        int rowCount = 1;
        Context context = recyclerView.getContext();
        ArrayList<MenuBean> tempItems = new ArrayList<>();
        HashMap<String, MenuBean> mAllMenus = QuotationConfigUtils.getMenuItemList();
        if (stockCode == 39) {
            tempItems.add(mAllMenus.get("menu_three_pricing_sell"));
            tempItems.add(mAllMenus.get("menu_three_confirmation_sell"));
            tempItems.add(mAllMenus.get("menu_three_mutualConfirm_sell"));
            tempItems.add(mAllMenus.get("menu_null"));
        } else {
            tempItems.add(mAllMenus.get("menu_three_limit_sell"));
            tempItems.add(mAllMenus.get("menu_null"));
            tempItems.add(mAllMenus.get("menu_null"));
            tempItems.add(mAllMenus.get("menu_null"));
        }
        DetailPopRecycleContainer container = new DetailPopRecycleContainer(context, tempItems, itemViewID, imgID, titleTvID, columnCount);
        container.setMenuClickCallBack(methodHandler);
        RecyclerListAdapter listAdapter = new RecyclerListAdapter(container);
        recyclerView.setNestedScrollingEnabled(false);
        PageIndicatorView indicatorView = (PageIndicatorView) recyclerView.getRootView().findViewById(R.id.more_operate_pop_indicator);
        ((PagerRecyclerView) recyclerView).setIndicatorView(indicatorView);
        ((PagerRecyclerView) recyclerView).setAdapter(listAdapter, columnCount, rowCount, tempItems.size());

        WrapHeightGridLayoutManager gridLayoutManager = new WrapHeightGridLayoutManager(context, rowCount);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Builds the share pop-up from the platforms registered with ShareSDK, paged and reordered the
     * same way as the "more" pop-up, with up to 2 rows of 4.
     */
    public static void createSharePopView(@NonNull RecyclerView recyclerView, @LayoutRes int itemViewID, @IdRes int titleTvID, @IdRes int imgID, MenuClickCallBack methodHandler) {
        int columnCount = 4;
        int rowCount = 2;
        Context context = recyclerView.getContext();
        ArrayList<MenuBean> tempItems = new ArrayList<>();
        HashMap<String, MenuBean> mAllMenus = QuotationConfigUtils.getMenuItemList();
        // Entries follow the order returned by `getPlatformList`. Platforms that are not one of
        // the five listed classes are skipped.
        Platform[] p = ShareSDK.getPlatformList();
        for (Platform pf : p) {
            if (pf instanceof QQ) {
                tempItems.add(mAllMenus.get("shareMenuQQ"));
            } else if (pf instanceof QZone) {
                tempItems.add(mAllMenus.get("shareMenuQZone"));
            } else if (pf instanceof Wechat) {
                tempItems.add(mAllMenus.get("shareMenuWeChat"));
            } else if (pf instanceof WechatMoments) {
                tempItems.add(mAllMenus.get("shareMenuWeZone"));
            } else if (pf instanceof SinaWeibo) {
                tempItems.add(mAllMenus.get("shareMenuWeiBo"));
            }
        }
        // Same page and padding arithmetic as `createMorePopView`: 5 platforms give `page` 1 and 3
        // placeholders; 3 platforms shrink to one row with 1 placeholder.
        int page = (int) Math.ceil(tempItems.size() / (columnCount * rowCount * 1.0));
        int needNullItemSize = columnCount * rowCount * page - tempItems.size();
        // The short-list shrink is applied unconditionally here, without the `isNeedAutoFill`
        // check.
        if (tempItems.size() <= MORE_MENU_COL_NUM) {
            rowCount = (int) Math.ceil(tempItems.size() * 1.0 / MORE_MENU_COL_NUM);
            needNullItemSize = rowCount * MORE_MENU_COL_NUM - tempItems.size();
        }
        if (needNullItemSize > 0) {
            for (int i = 0; i < needNullItemSize; i++) {
                // Placeholders here are new beans from `MenuBean.newNullMune()` rather than the
                // shared "menu_null" entry from the config map.
                tempItems.add(MenuBean.newNullMune());
            }
        }
        ArrayList<MenuBean> tempItems1 = new ArrayList<>();
        // Per-page column-major reordering, identical to the "more" pop-up; see the trace there
        // for 2 rows.
        for (int i = 0; i < page; i++) {

            int start = (i) * rowCount * MORE_MENU_COL_NUM;
            int end = (i + 1) * rowCount * MORE_MENU_COL_NUM;
            ArrayList<MenuBean> nowPageList = new ArrayList<>();
            if (end > tempItems.size()) {
                end = tempItems.size();
            }
            for (int j = start; j < end; j++) {
                nowPageList.add(tempItems.get(j));
            }
            ArrayList<MenuBean> listTemp = new ArrayList<>();
            for (int j = 0, k = 0; j < rowCount; j++) {
                for (int n = 0; n < columnCount; n++, k++) {
                    MenuBean bean = nowPageList.get(k);
                    int a = (j + 1) * (n + 1) - 1;
                    listTemp.add(a, bean);
                }
            }
            tempItems1.addAll(listTemp);
        }
        DetailPopRecycleContainer container = new DetailPopRecycleContainer(context, tempItems1, itemViewID, imgID, titleTvID, MORE_MENU_COL_NUM);
        container.setMenuClickCallBack(methodHandler);
        RecyclerListAdapter listAdapter = new RecyclerListAdapter(container);
        recyclerView.setNestedScrollingEnabled(false);
        PageIndicatorView indicatorView = (PageIndicatorView) recyclerView.getRootView().findViewById(R.id.more_operate_pop_indicator);
        ((PagerRecyclerView) recyclerView).setIndicatorView(indicatorView);
        ((PagerRecyclerView) recyclerView).setAdapter(listAdapter, MORE_MENU_COL_NUM, rowCount, tempItems1.size());

        WrapHeightGridLayoutManager gridLayoutManager = new WrapHeightGridLayoutManager(context, rowCount);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * General form of the pad-and-reorder steps, with the column count, row count and auto-fill
     * switch as parameters. It returns the column-major list for all pages. Like the inline
     * versions, it relies on the padding so that each page slice has exactly
     * `rowCount`×`columnCount` items.
     */
    private static ArrayList<MenuBean> changList(boolean isNeedAutoFill, int columnCount, int rowCount, ArrayList<MenuBean> moreMenu) {
        // `tempMoreMenus` is the same list object as `moreMenu`, so the padding placeholders are
        // appended to the caller's list as well.
        ArrayList<MenuBean> tempMoreMenus = moreMenu;
        int page = (int) Math.ceil(tempMoreMenus.size() / (columnCount * rowCount * 1.0));
        int needNullItemSize = columnCount * rowCount * page - tempMoreMenus.size();
        // When auto-fill is off and all items fit in one row's width, `rowCount` drops to
        // ceil(size/`columnCount`). Only the rows actually needed are padded.
        if (!isNeedAutoFill && tempMoreMenus.size() <= columnCount) {
            rowCount = (int) Math.ceil(tempMoreMenus.size() * 1.0 / columnCount);
            needNullItemSize = rowCount * columnCount - tempMoreMenus.size();
        }
        if (needNullItemSize > 0) {
            for (int i = 0; i < needNullItemSize; i++) {
                tempMoreMenus.add(MenuBean.newNullMune());
            }
        }
        ArrayList<MenuBean> tempItems = new ArrayList<>();
        for (int i = 0; i < page; i++) {

            int start = (i) * rowCount * columnCount;
            int end = (i + 1) * rowCount * columnCount;
            ArrayList<MenuBean> nowPageList = new ArrayList<>();
            if (end > tempMoreMenus.size()) {
                end = tempMoreMenus.size();
            }
            for (int j = start; j < end; j++) {
                nowPageList.add(tempMoreMenus.get(j));
            }
            ArrayList<MenuBean> listTemp = new ArrayList<>();
            for (int j = 0, k = 0; j < rowCount; j++) {
                for (int n = 0; n < columnCount; n++, k++) {
                    MenuBean bean = nowPageList.get(k);
                    int a = (j + 1) * (n + 1) - 1;
                    listTemp.add(a, bean);
                }
            }
            tempItems.addAll(listTemp);
        }
        return tempItems;
    }

    /**
     * Resolves a drawable resource by its name in the app's own package and loads it through
     * `SkinCompatResources`. Returns null for an empty name or a name with no matching resource.
     */
    private static Drawable getDrawableByName(Context context, String name) {
        Drawable drawable = null;

        if (!VerifyUtils.isEmptyStr(name)) {
            Resources resources = context.getResources();
            // `getIdentifier` returns 0 when no resource of that name and type exists, which is
            // why 0 is checked before loading.
            int id = resources.getIdentifier(name, "drawable", context.getPackageName());
            if (id != 0) {
                drawable = SkinCompatResources.getInstance().getDrawable(id);
            }
        }
        return drawable;
    }


    /**
     * Same name lookup as `getDrawableByName`, but for colour resources. Returns 0 when the name
     * is empty or unknown, so callers treat 0 as "leave the colour unchanged"; a resolved colour
     * whose value is 0 cannot be told apart from that case.
     */
    public static int getTextColorByName(Context context, String name) {
        int color = 0;
        if (!VerifyUtils.isEmptyStr(name)) {
            Resources resources = context.getResources();
            int id = resources.getIdentifier(name, "color", context.getPackageName());
            if (id != 0) {
                color = SkinCompatResources.getInstance().getColor(id);
            }
        }
        return color;
    }

    /**
     * Click listener for bottom-bar items, built on `UnDoubleClickListener`. It keeps the item's
     * bean and the caller's callback, and its `onDoubleClick` override forwards the bean together
     * with the clicked view.
     */
    private static class MenuClickLightenerOnly extends UnDoubleClickListener {
        private MenuBean mBean;
        private MenuClickCallBack callBack;

        MenuClickLightenerOnly(MenuBean bean, MenuClickCallBack menuClickCallBack) {
            this.mBean = bean;
            this.callBack = menuClickCallBack;
        }

        /**
         * A null callback is tolerated: the click is then ignored.
         */
        @Override
        public void onDoubleClick(View view) {
            if (callBack != null) {
                callBack.onMenuClick(mBean, view);
            }
        }
    }

    /**
     * Receives the tapped `MenuBean` and the view that was tapped. The view is the item root,
     * whose tag in the bottom bar holds the item's `BadgeImageView`.
     */
    public interface MenuClickCallBack {
        void onMenuClick(MenuBean bean, View view);
    }
}
