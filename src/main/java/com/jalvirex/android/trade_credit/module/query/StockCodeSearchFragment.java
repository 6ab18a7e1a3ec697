/*
 * Query list fragment with a stock-code input header above the results. newFragment creates the
 * fragment and calls setBuilder on it. onCreateListView inflates the header, adds it before the
 * superclass builds the list, and then wires the query button and the code keyboard. A tap starts
 * the presenter's query only when a presenter is attached and the trimmed code is empty or exactly
 * six characters. Otherwise a toast asks for a valid six-digit code. The presenter can read the
 * code through getStockCode.
 */
package com.jalvirex.android.trade_credit.module.query;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_base.util.TradeKeybordUtil;

public class StockCodeSearchFragment<T, P extends StockCodeSearchContract.IPresenter> extends TradeQueryFragment<T, P> implements StockCodeSearchContract.IView<T, P> {

    private EditText mEdtStockCode;
    private View mHeaderView;

    public static <T, P extends StockCodeSearchContract.IPresenter> StockCodeSearchFragment<T, P> newFragment() {
        StockCodeSearchFragment<T, P> fragment = new StockCodeSearchFragment<>();
        // setBuilder runs before the fragment is handed out, so it is prepared before any
        // lifecycle call.
        fragment.setBuilder();
        return fragment;
    }

    @Override
    protected void onCreateListView(LayoutInflater inflater, View listViewGroup, Bundle savedInstanceState) {
        mHeaderView = inflater.inflate(R.layout.tc_header_stock_code_search, null, false);
        addTradeView(mHeaderView);
        super.onCreateListView(inflater, listViewGroup, savedInstanceState);
        // Looked up only after the header is inflated; until then getStockCode returns "".
        mEdtStockCode = (EditText) mHeaderView.findViewById(R.id.edt_stock_code);
        TextView tvQuery = (TextView) mHeaderView.findViewById(R.id.tv_query);
        tvQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter!=null){
                    // For example, "" and "600519" pass and run the query, while "60051" shows the
                    // toast. Without a presenter, the tap does nothing.
                    if (getStockCode().length() == 6 || getStockCode().length() == 0){
                        ((StockCodeSearchContract.IPresenter)mPresenter).query();
                    } else {
                        Toast.makeText(_mActivity,"请输入有效的6位数证券代码", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Comes after mEdtStockCode is found, because the keyboard is attached to that field.
        TradeKeybordUtil.initKeyBoard(_mActivity, mEdtStockCode, (short) 2);
    }

    @Override
    public String getStockCode() {
        // Before onCreateListView finds the field it is null, so callers get "" instead of a
        // crash.
        return mEdtStockCode == null ? "" : mEdtStockCode.getText().toString().trim();
    }
}
