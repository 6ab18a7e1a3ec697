/*
 * A query list fragment whose header holds a stock code field and a query button. onCreateListView
 * inflates the header, adds it above the list and sets up the trade keyboard on the field. Tapping
 * query calls setAutoRefresh only when a presenter is set and the trimmed code is either empty or
 * exactly five characters long. getStockCode hands that trimmed text to callers.
 */
package com.jalvirex.android.hksc.module.order.select;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_base.util.TradeKeybordUtil;

/**
 * 功能描述: 代码搜索fragment
 */
public class HKSCStockSearchFragment<T, P extends HKSCStockSearchContract.IPrenseter> extends TradeQueryFragment<T, P> implements HKSCStockSearchContract.IView<T, P> {

    private View mHeaderView;
    private EditText mEdtStockCode;

    public static <T, P extends HKSCStockSearchContract.IPrenseter> HKSCStockSearchFragment<T, P> newFragment() {
        HKSCStockSearchFragment<T, P> fragment = new HKSCStockSearchFragment<>();

        return fragment;
    }

    @Override
    protected void onCreateListView(LayoutInflater inflater, View mView, Bundle savedInstanceState) {
        super.onCreateListView(inflater, mView, savedInstanceState);
        mHeaderView = inflater.inflate(R.layout.hksc_header_stock_code_search, null, false);
        addTradeView(mHeaderView);
        mEdtStockCode = mHeaderView.findViewById(R.id.edt_stock_code);
        TextView tvQuery = mHeaderView.findViewById(R.id.tv_query);
        tvQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mPresenter != null) {
                    // Empty input is accepted as well: "" and " 00700 " (trimmed to five
                    // characters) both run the query, while "0070" shows the toast.
                    if (getStockCode().length() == 5 || getStockCode().length() == 0) {
                        setAutoRefresh();
                    } else {
                        Toast.makeText(_mActivity, "请输入有效的5位数证券代码", Toast.LENGTH_SHORT).show();
                    }

                }


            }
        });
        TradeKeybordUtil.initKeyBoard(_mActivity, mEdtStockCode, (short) 2);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public String getStockCode() {
        // The field is null until onCreateListView runs, so "" is returned then instead of
        // throwing.
        return mEdtStockCode == null ? "" : mEdtStockCode.getText().toString().trim();
    }
}
