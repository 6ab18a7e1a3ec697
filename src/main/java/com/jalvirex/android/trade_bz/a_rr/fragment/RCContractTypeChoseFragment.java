/*
 * Lets the user pick the normal or special contract type. A tap on either option asks the hosting
 * RChooseContractTypeActivity to switch to page 1 or 2. The fragment keeps no state, and initData
 * and setListeners stay empty because findViews wires both clicks.
 */
package com.jalvirex.android.trade_bz.a_rr.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.activity.RChooseContractTypeActivity;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;

/**
 * 合约类型选择：普通合约或专项合约，选中后页面换成该类合约的列表
 */
public class RCContractTypeChoseFragment extends AbsBaseFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_r_contract_type_chose, container, false);
        // Only findViews runs here; that is enough because it also attaches the click listeners.
        findViews(view);
        return view;
    }

    @Override
    protected void findViews(View view) {
        view.findViewById(R.id.tv_contract_type_normal).setOnClickListener(this);
        view.findViewById(R.id.tv_contract_type_special).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListeners() {
    }

    @Override
    public void onClick(View v) {
        // When the fragment is hosted by any other activity, the tap is ignored. The normal option
        // maps to 1, and any other clicked view maps to 2.
        if (getActivity() instanceof RChooseContractTypeActivity) {
            ((RChooseContractTypeActivity) getActivity()).switchFragment(
                    v.getId() == R.id.tv_contract_type_normal ? 1 : 2);
        }
    }
}
