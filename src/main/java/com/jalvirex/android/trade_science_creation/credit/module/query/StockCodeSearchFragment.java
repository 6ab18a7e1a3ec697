/*
 * Fragment that puts a stock-code input header above the inherited query list and passes the typed
 * code to its presenter. Activities get an instance from newFragment, set adapter, presenter and
 * title on it, then call create(). The query button checks the code's length and calls query(),
 * and the presenter reads the code back through getStockCode().
 */
package com.jalvirex.android.trade_science_creation.credit.module.query;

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
 *
 * 输入证券代码查询
 */
public class StockCodeSearchFragment<T,P extends StockCodeSearchContract.IPresenter> extends TradeQueryFragment<T,P> implements StockCodeSearchContract.IView<T,P> {

    /**
     * Inflated header that holds the code field and the query button; kept so both can be looked
     * up inside it.
     */
    private View mHeaderView;
    /**
     * Null until onCreateListView runs, which is why getStockCode guards it.
     */
    private EditText mEdtStockCode;

    /**
     * Calls setBuilder on the new instance before returning it; the activities here then chain
     * setTitle, setEmptyHintText, addHeader and create on the result.
     */
    public static <T,P extends StockCodeSearchContract.IPresenter> StockCodeSearchFragment<T,P> newFragment(){
        StockCodeSearchFragment<T,P> fragment = new StockCodeSearchFragment<>();
        fragment.setBuilder();
        return fragment;
    }

    @Override
    protected void onCreateListView(LayoutInflater inflater, View adapterView, Bundle savedInstanceState) {
        // Inflated without a parent, and added with addTradeView before super.onCreateListView
        // runs.
        mHeaderView = inflater.inflate(R.layout.kc_header_stock_code_search,null,false);
        addTradeView(mHeaderView);
        super.onCreateListView(inflater, adapterView, savedInstanceState);
        // Looked up in the header view rather than the fragment root, since both views live in the
        // inflated header.
        mEdtStockCode = (EditText)mHeaderView.findViewById(R.id.edt_stock_code);
        TextView tvQuery = (TextView)mHeaderView.findViewById(R.id.tv_query);

        tvQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before a presenter is set does nothing and shows no toast.
                if(mPresenter != null){
                    // 空代码表示查询全部，否则必须为6位代码
                    if(getStockCode().length() == 6 || getStockCode().length() == 0){
                        mPresenter.query();
                    }else{
                        // Example: "12345" has trimmed length 5 and lands here; "" and "123456" go
                        // to query() instead.
                        Toast.makeText(_mActivity, "请输入有效的6位数证券代码", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Runs after mEdtStockCode is assigned, so the keyboard helper receives the real field.
        TradeKeybordUtil.initKeyBoard(_mActivity,mEdtStockCode,(short) 2);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public String getStockCode() {
        // Gives "" before the header exists; otherwise the trimmed text, so " 123456 " becomes
        // "123456" and passes the length check.
        return mEdtStockCode == null ? "" : mEdtStockCode.getText().toString().trim();
    }


}
