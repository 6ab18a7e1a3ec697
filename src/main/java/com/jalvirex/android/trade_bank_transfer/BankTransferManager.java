/*
 * Singleton for the deposit and withdrawal screens. It holds the account type currently selected
 * there and maps the configured bank card view type to a string resource id.
 */
package com.jalvirex.android.trade_bank_transfer;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.config.TradeConfigManager;

/*
 *存取查询管理界面配置
 */
public class BankTransferManager {

    /**
     * Plain field with no synchronisation; it is null until setCurAccountType is called.
     */
    private String mCurAccountType;

    private BankTransferManager(){}

    public static BankTransferManager getInstance(){
        return Holder.INSTANCE;
    }

    public String getCurAccountType() {
        return mCurAccountType;
    }

    public void setCurAccountType(String curAccountType) {
        mCurAccountType = curAccountType;
    }

    /**
     * Reads the view type from TradeConfigManager on every call, so configuration changes take
     * effect without caching.
     */
    public int getBankCardView(){

        int viewType = TradeConfigManager.getInstance().getItemConfig().getTransferBankCardViewType();
        int resId = 0;

        // 按配置的银行卡视图类型选择展示的文案
        switch (viewType){
            case 0:
                resId = R.string.tbt_transfer_bank_info;
                break;
            case 1:
                resId = R.string.tbt_transfer_bank_info_no_fund_account;
                break;
            case 2:
                resId = R.string.tbt_transfer_bank_info_no_main_flag;
                break;
        }

        return resId;
    }

    private static class Holder{
        private static final BankTransferManager INSTANCE = new BankTransferManager();
    }
}
