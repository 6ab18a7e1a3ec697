/*
 * Shows prompts about missing trading permissions and, when the user confirms, starts the flow
 * that opens the permission. showBuyOrSellCDRDialog picks a message from the permission code, and
 * its confirm button calls openPermission. openPermission either sends a module message for the
 * two GEM codes or builds a CDRCard for the CDR permission handler. The new-stock path works the
 * same way, but it builds a type 2 card from the bean's account list and reports success to an
 * onOpenPermissionListener. Callers reach one shared instance through getInstance, so they all
 * share tradeMessageDialog.
 */
package com.jalvirex.android.trade_bz.a_stock;

import android.app.Activity;

import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.jalvirex.android.trade_base.dialog.TradeBaseDialog;
import com.jalvirex.android.trade_base.dialog.TradeMessageDialog;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.NewStockBean;
import com.jalvirex.android.trade_bz.a_stock.bean.StockLinkageBean;
import com.jalvirex.android.trade_cdr.CDRCard;
import com.jalvirex.android.trade_cdr.CDRPermissionCallback;
import com.jalvirex.android.trade_cdr.TradeCDRPermissionHelper;

import java.util.HashMap;

public class CDRDialogManager {
    /**
     * Holds the latest buy/sell prompt so that a second call while it is still showing does not
     * stack another dialog.
     */
    private TradeMessageDialog tradeMessageDialog;

    // 权限
    public static final int PERMISSION_GEM = 4; //创业板股票
    public static final int PERMISSION_GEM_REG = 5; //创业板注册制股票
    // 交易权限常量
    public static int PERMISSION_CDR = 0;
    public static int PERMISSION_INNOVATE = 1;

    // 存托或创新定义的股票类型 CDR , 深市和上市
    public static final int STOCK_TYPE_CDR_SZ = 8;  //存托凭证(深市)
    public static final int STOCK_TYPE_CDR_SH = 9;  //存托凭证(沪市)
    public static final int STOCK_TYPE_INNOVATE_SZ = 10;  //创新企业(深市)
    public static final int STOCK_TYPE_INNOVATE_SH = 11;  //创新企业(沪市)

    /**
     * Only the four known permission codes show a dialog; any other code returns before anything
     * is built. The permission and bean are captured so the confirm button can hand them to
     * openPermission unchanged.
     */
    public void showBuyOrSellCDRDialog(final int permission, final Activity activity, final StockLinkageBean stockLinkageBean) {
        int dialogContent = 0;
        if (PERMISSION_CDR == permission) {
            dialogContent = R.string.tn_entrust_cdr_permission_tip_content;
        } else if (PERMISSION_INNOVATE == permission) {
            dialogContent = R.string.tn_entrust_innovate_permission_tip_content;
        } else if (PERMISSION_GEM == permission) {
            dialogContent = R.string.tn_entrust_technology_innovation_gem_permission_tip_content;
        } else if (PERMISSION_GEM_REG == permission) {
            dialogContent = R.string.tn_entrust_technology_innovation_gem_reg_permission_tip_content;
        } else {
            return;
        }

        // A new dialog is built only when none exists or the last one has closed. Repeated calls
        // while it is open are ignored and keep the first dialog's message.
        if (tradeMessageDialog == null || !tradeMessageDialog.isShowing()) {
            tradeMessageDialog = new TradeMessageDialog(activity);
            tradeMessageDialog.setContentText(dialogContent);
            tradeMessageDialog.setTitleText("温馨提示");
            tradeMessageDialog.setConfirmText("开通权限");
            tradeMessageDialog.setCancelVisibility(true);
            tradeMessageDialog.setTitleVisibility(true);
            tradeMessageDialog.setTitleColor(activity.getResources().getColor(R.color.trade_black));
            tradeMessageDialog.setConfirmColor(activity.getResources().getColor(R.color.trade_theme_color));
            tradeMessageDialog.setOnClickListener(new TradeBaseDialog.OnClickListener() {
                @Override
                public void onClickCancel(TradeBaseDialog dialog) {
                }

                @Override
                public void onClickConfirm(TradeBaseDialog dialog) {
                    openPermission(permission, stockLinkageBean);
                }
            });
            tradeMessageDialog.show();
        }
    }


    /**
     * On the CDR and innovate path stockLinkageBean must be non-null, because its stock account
     * and exchange type are read; the GEM path never touches it.
     */
    public void openPermission(int permission, StockLinkageBean stockLinkageBean) {
        // Both GEM codes open through tradeDispatcher's event "9", as the GEM entrust dialog does.
        // CDR maps to type 0 and innovate to type 1; any other code is sent with type -1.
        if (permission == PERMISSION_GEM || permission == PERMISSION_GEM_REG) {
            ModuleMessage message = new ModuleMessage();
            message.setFromModule("trade");
            message.setToModule("tradeDispatcher");
            message.setParam("{\"event\":\"9\"}");
            message.setAction(4);
            message.setMsgNo("123");
            ModuleManager.getInstance().sendModuleMessage(message);
            return;
        }
        // Example: PERMISSION_INNOVATE (1) gives type 1, while an unmatched code such as 7 keeps
        // -1 and is still sent.
        int type = -1;
        if (permission == PERMISSION_CDR) {
            type = 0;
        } else if (permission == PERMISSION_INNOVATE) {
            type = 1;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("stock_account", stockLinkageBean.getStock_account());
        params.put("exchange_type", stockLinkageBean.getExchange_type());
        CDRCard cdrCard = new CDRCard();
        cdrCard.setAccountType("A");
        cdrCard.setType(type);
        cdrCard.setParams(params);
        // No callback is passed, so this method gives its caller no result from the handler.
        TradeCDRPermissionHelper.getInstance().getTradeCDRPermissionHandler().openPermission(cdrCard, null);
    }


    //<editor-fold desc="新股申购无交易权限提示弹框">
    public void showOpenPermissionNewStockDialog(final Activity activity, final NewStockBean newStockBeans, final onOpenPermissionListener permissionListener) {
        // Unlike the buy/sell prompt, every call builds and shows a fresh dialog with a fixed
        // message, so two quick calls stack two dialogs.
        String dialogContent = "新股申购列表中存托凭证、创新企业股票无交易权限。如需申购,请开通对应交易权限";
        TradeMessageDialog dialog = new TradeMessageDialog(activity);
        dialog.setContentText(dialogContent);
        dialog.setTitleText("温馨提示");
        dialog.setConfirmText("开通权限");
        dialog.setCancelVisibility(true);
        dialog.setTitleVisibility(true);
        dialog.setTitleColor(activity.getResources().getColor(R.color.trade_black));
        dialog.setConfirmColor(activity.getResources().getColor(R.color.trade_theme_color));
        dialog.setOnClickListener(new TradeBaseDialog.OnClickListener() {
            @Override
            public void onClickCancel(TradeBaseDialog dialog) {
            }

            @Override
            public void onClickConfirm(TradeBaseDialog dialog) {
                openPermissionNewStock(newStockBeans,permissionListener);
            }
        });
        dialog.show();
    }

    /**
     * 新股申购开通权限
     * @param stockLinkageBean
     * @param permissionListener
     */
    private void openPermissionNewStock(NewStockBean stockLinkageBean, final onOpenPermissionListener permissionListener) {
        // Only accounts_list is read from the bean and sent, with card type 2, so the bean must be
        // non-null.
        HashMap<String, String> params = new HashMap<>();
        params.put("accounts_list",stockLinkageBean.getAccounts_list());
        CDRCard cdrCard = new CDRCard();
        cdrCard.setAccountType("A");
        cdrCard.setType(2);
        cdrCard.setParams(params);
        // On next, onSuccess runs only if a listener was given. The handler's cancel is ignored,
        // so onCancel is never called from this class.
        TradeCDRPermissionHelper.getInstance().getTradeCDRPermissionHandler().openPermission(cdrCard, new CDRPermissionCallback() {
            @Override
            public void next(CDRCard card) {
                if (permissionListener != null) {
                    permissionListener.onSuccess();
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 授权回调
     */
    public interface onOpenPermissionListener {
        public void onSuccess();

        public void onCancel();
    }
    //</editor-fold>

    /**
     * 单例
     */
    public static CDRDialogManager getInstance() {
        // Holder is loaded on the first call, so JVM class initialisation creates the instance
        // lazily and only once.
        return CDRDialogManager.Holder.INSTANCE;
    }

    private static class Holder {
        private static final CDRDialogManager INSTANCE = new CDRDialogManager();
    }
}
