/*
 * Hosts the contract extension screen: passes the launch extras to a ContractExtensionNewFragment
 * and gives it a new ContractExtensionNewPresenter, but only when it creates that fragment itself.
 */
package com.jalvirex.android.trade_credit.module.order.contractextension;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;

/**
 * 合约展期容器
 */
@Route(path = "/trade_credit/order/extension")
public class ContractExtensionActivity extends TradeBaseActivity {

    /**
     * Public key constant for a contract extension data list in an intent or bundle.
     */
    public static final String CONTRACT_EXTENSION_DATA_LIST = "contract_extension_data_list";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // A fragment returned by findFragment is reused as is, without a new presenter.
        ContractExtensionNewFragment fragment = (ContractExtensionNewFragment) findFragment();
        if (fragment == null){
            fragment = ContractExtensionNewFragment.newFragment(bundle);
            fragment.setPresenter(new ContractExtensionNewPresenter());
        }
        putFragment(fragment);
    }
}
