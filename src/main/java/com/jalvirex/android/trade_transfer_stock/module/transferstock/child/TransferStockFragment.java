/*
 * One page of the transfer or resale screen: a position list under a header that holds the chosen
 * stock, an amount field and a submit button, driven by a TransferStockContract.IPresenter. The
 * page type comes from the arguments set in newFragment and controls the amount hints. Tapping a
 * position row shows its code and name and asks the presenter for linked data. Editing the amount
 * recomputes whether submit is enabled, and submit and the confirm dialog hand control back to the
 * presenter. Position queries refresh when the page becomes visible or resumes and pause when it
 * is hidden or paused.
 */
package com.jalvirex.android.trade_transfer_stock.module.transferstock.child;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_base.util.TradeKeybordUtil;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;
import com.jalvirex.android.trade_transfer_stock.dialog.EntrustConfirmDialog;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;

public class TransferStockFragment extends TradeQueryFragment<PositionBean, TransferStockContract.IPresenter> implements TransferStockContract.IView {
    /**
     * Arguments key that holds the page type; initArgument reads it back.
     */
    public static final String TRANSFER_STOCK_TYPE_KEY = "transfer_stock_type_key";

    private KeyboardManager mKeyboardManager;
    private int mType;
    private TextView mTvStockCode;
    private EditText mEdtEntrustAmount;
    private Button mBtnSubmit;
    /**
     * True when the trimmed amount text is non-empty; together with a selected stock it enables
     * submit.
     */
    private boolean mEntrustAmountLegal;
    private LoadingDialog mLoadingDialog;

    /**
     * Copies the caller's arguments into a new Bundle, so the two pages can add different title
     * and type values without touching the shared original. An unknown type gets no title but is
     * still stored.
     */
    public static TransferStockFragment newFragment(Bundle argument, int type) {
        TransferStockFragment transferStockFragment = new TransferStockFragment();

        Bundle result = new Bundle();
        if (argument != null) {
            result.putAll(argument);
        }
        switch (type) {
            case TransferStockContract.TYPE_TRANSFER: {
                result.putString("title", "转股");
                break;
            }
            case TransferStockContract.TYPE_RESALE: {
                result.putString("title", "回售");
                break;
            }
        }

        result.putInt(TRANSFER_STOCK_TYPE_KEY, type);

        transferStockFragment.setArguments(result);
        return transferStockFragment;
    }

    @Override
    protected void onCreateListView(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        super.onCreateListView(inflater, view, savedInstanceState);

        // The business header is inflated without a parent and added above the list by
        // addTradeHeadView.
        View contentView = inflater.inflate(R.layout.tts_fragment_transfer_stock_business, null, false);
        addTradeHeadView(contentView);
        mTvStockCode = (TextView) contentView.findViewById(R.id.tv_stock_code);
        mEdtEntrustAmount = (EditText) contentView.findViewById(R.id.edt_entrust_amount);
        mBtnSubmit = (Button) contentView.findViewById(R.id.btn_submit);

        // initArgument must come before resetMaxEntrustAmount below, because the hint text depends
        // on mType.
        initArgument();
        setViewListener();
        // 初始化键盘
        mKeyboardManager = TradeKeybordUtil.initKeyBoard(_mActivity, mEdtEntrustAmount, (short) 3);

        // Created here, so showLoading and closeLoading do nothing if called before the view is
        // built.
        mLoadingDialog = new LoadingDialog(_mActivity);

        setStockHint("请选择持仓中可转债代码");
        resetMaxEntrustAmount();
    }

    private void initArgument() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key and missing arguments both leave the page as TYPE_TRANSFER (0).
            mType = arguments.getInt(TRANSFER_STOCK_TYPE_KEY, TransferStockContract.TYPE_TRANSFER);
        }
    }

    private void setViewListener() {
        // 监听 输入内容的变化
        mEdtEntrustAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Order matters: syncButtonStatus reads the flag that checkEntrustAmountLegal has
                // just set. Setting the text through setEntrustAmount also runs this.
                checkEntrustAmountLegal();
                syncButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // 提交
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submission is left to the presenter; the custom keyboard is then hidden if one
                // was created.
                mPresenter.submit();
                if (mKeyboardManager != null) {
                    mKeyboardManager.dismiss();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A row tap shows the code and name joined by two spaces, so code "123" and name "Bond"
        // become "123  Bond", then queries linked data for that position. The button state is not
        // recomputed here; it changes only when the amount text changes.
        getAdapter().setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                PositionBean positionBean = getAdapter().getDataList().get(position);
                setStockCode(String.format("%s  %s", positionBean.getStock_code(), positionBean.getStock_name()));
                mPresenter.queryStockLinkage(positionBean.getStock_code(), positionBean.getExchange_type(), positionBean.getStock_name());
            }
        });
    }

    private void syncButtonStatus() {
        // Submit is enabled only when the presenter reports a selected stock and the amount is
        // non-empty. The presenter is asked on every text change.
        if (mPresenter.isSelectStock() && mEntrustAmountLegal) {
            mBtnSubmit.setEnabled(true);
        } else {
            mBtnSubmit.setEnabled(false);
        }
    }

    private void checkEntrustAmountLegal() {
        String entrustAmount = getEntrustAmount();
        // Only emptiness is checked: "   " trims to empty and is illegal, while "0" or "abc"
        // counts as legal.
        mEntrustAmountLegal = !TextUtils.isEmpty(entrustAmount);
    }

    @Override
    public String getEntrustAmount() {
        return mEdtEntrustAmount.getText().toString().trim();
    }

    @Override
    public void setStockCode(String stockInfo) {
        mTvStockCode.setText(stockInfo);
    }

    @Override
    public void setMaxEntrustAmount(String maxEntrustAmount) {
        // The hint is the type's prefix followed by the given maximum; any other type value leaves
        // the hint as it was.
        if (mType == TransferStockContract.TYPE_TRANSFER) {
            mEdtEntrustAmount.setHint(String.format("最大可转股%s", maxEntrustAmount));
        } else if (TransferStockContract.TYPE_RESALE == mType) {
            mEdtEntrustAmount.setHint("最大可回售--");
            mEdtEntrustAmount.setHint(String.format("最大可回售%s", maxEntrustAmount));
        }
    }

    @Override
    public void setStockHint(String hint) {
        mTvStockCode.setHint(hint);
    }

    @Override
    public void resetMaxEntrustAmount() {
        // Shows the "--" placeholder for the current type until a maximum is known.
        if (mType == TransferStockContract.TYPE_TRANSFER) {
            mEdtEntrustAmount.setHint("最大可转股--");
        } else if (TransferStockContract.TYPE_RESALE == mType) {
            mEdtEntrustAmount.setHint("最大可回售--");
        }
    }

    @Override
    public String getStockInfo() {
        // Returns the displayed text, which after a row tap is the code and name together, not the
        // code alone.
        return mTvStockCode.getText().toString();
    }

    @Override
    public void showToast(String errorInfo) {
        Toast.makeText(_mActivity, errorInfo, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showOrderDialog(EntrustConfirmDialog.EntrustConfirmData data) {
        EntrustConfirmDialog dialog = new EntrustConfirmDialog(_mActivity);
        dialog.setEntrustConfirmData(data);
        dialog.setOnConfirmClickListener(new EntrustConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onClickConfirm(EntrustConfirmDialog.EntrustConfirmData entrustConfirmData) {
                // order runs only if the view is still attached when the user confirms, since the
                // dialog can outlive the page.
                if (mPresenter.isViewAttached()) {
                    mPresenter.order();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void showLoading(String msg) {
        if (mLoadingDialog != null) {
            mLoadingDialog.show(msg);
        }
    }

    @Override
    public void closeLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void setEntrustAmount(String entrustAmount) {
        mEdtEntrustAmount.setText(entrustAmount);
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Becoming visible or resuming both trigger doRefresh, and hiding or pausing both pause
        // position queries. The null and attached checks skip calls made before the presenter is
        // set or after it detaches.
        if (mPresenter != null && mPresenter.isViewAttached()) {
            doRefresh();
        }
    }

    @Override
    protected void onFragmentUnVisible() {
        super.onFragmentUnVisible();
        if (mPresenter != null && mPresenter.isViewAttached()) {
            mPresenter.pauseQueryPosition();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null && mPresenter.isViewAttached()) {
            mPresenter.pauseQueryPosition();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null && mPresenter.isViewAttached()) {
            doRefresh();
        }
    }
}
