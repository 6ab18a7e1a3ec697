/*
 * A subscription form for a fund code. Typing a six-character code triggers a link lookup. The
 * result lands in setLinkResult: a single match becomes mLinkBean at once, while several matches
 * open a popup whose choice re-queries with an exchange type. mLinkBean is the shared state that
 * feeds the displayed name and price and later the order fields. Submitting runs in this order:
 * validate the form, request a trade match, show a confirmation dialog, run recodeEntrust, then
 * submitOrder. create must supply the presenter before onCreateView, which attaches this view to
 * it.
 */
package com.jalvirex.android.trade_bz.a_fund.hlof.subscribe;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_fund.FundBuyDialog;
import com.jalvirex.android.trade_bz.a_fund.bean.FoundBean;
import com.jalvirex.android.trade_bz.a_fund.bean.LOFLinkBean;
import com.jalvirex.android.trade_bz.a_fund.etf.adpter.CodeTypeAdapter;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.interfaces.RequestCallBack;
import com.jalvirex.android.trade_bz.matchs.IMatchCallBack;
import com.jalvirex.android.trade_bz.matchs.MatchManager;
import com.jalvirex.android.trade_bz.others.tools.TradeTools;
import com.jalvirex.android.trade_bz.utils.ChooseDialog;
import com.jalvirex.invest_base.utils.ToastUtils;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;
import com.jalvirex.android.trade_bz.views.popupwindows.PopupWindowInListView;

import java.util.ArrayList;
import java.util.List;

public class HLOFSubscribeFragment extends AbsBaseFragment implements HLOFSubscribeContract.IView {

    private EditText etStockCode;
    private EditText etSubscribeCount;

    private TextView tvStockName;
    private TextView tvSubscribeMoney;
    private TextView tvCanUseMoney;
    private TextView tvSubmit;

    private PopupWindowInListView popupWindowInListView;
    private CodeTypeAdapter codeTypeAdapter;

    private KeyboardManager mCodeKeyBoardManager;

    /**
     * mLinkBean is set only when a lookup returns exactly one entry and is cleared by
     * clearAllText. submitBuy reads its price, name, account and exchange type, and refuses to
     * submit while it is null.
     */
    private LOFLinkBean mLinkBean;

    private HLOFSubscribeContract.IPresenter mPresenter;
    private Activity mActivity;
    private LoadingDialog mLoadingDialog;

    /**
     * A null presenter is rejected here because onCreateView calls attachView on it without a
     * check.
     */
    public static HLOFSubscribeFragment create(HLOFSubscribeContract.IPresenter presenter) {
        HLOFSubscribeFragment etfLofSubscribeFragment = new HLOFSubscribeFragment();
        if (presenter != null) {
            etfLofSubscribeFragment.setPresenter(presenter);
        } else {
            throw new IllegalArgumentException("沪市LOF认购Fragment的Presenter不能为空");
        }
        return etfLofSubscribeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	// The view must be attached before initData runs. initPage calls queryCanUseMoney, and the
    	// presenter calls getView() at the start of every request.
    	mPresenter.attachView(this);
        View view = inflater.inflate(R.layout.fragment_etf_lof_subscibe, null);
        findViews(view);
        initData();
        setListeners();
        return view;
    }

    @Override
    protected void findViews(View view) {
        this.tvStockName = view.findViewById(R.id.tv_stock_name);
        this.tvSubscribeMoney = view.findViewById(R.id.tv_subscribe_money);
        this.tvCanUseMoney = view.findViewById(R.id.tv_can_use_money);
        this.tvSubmit = view.findViewById(R.id.tv_submit);
        this.etStockCode = view.findViewById(R.id.et_stock_code);
        this.etSubscribeCount = view.findViewById(R.id.et_subscribe_count);
    }

    @Override
    protected void initData() {
        // mActivity is already set at this point, because onAttach runs before onCreateView.
        mCodeKeyBoardManager = TradeTools.initKeyBoard(mActivity, etStockCode, (short) 2);

        // initPage runs before setListeners, so its empty setText on the code field does not fire
        // the code watcher on first load.
        initPage();
        initPopWindow();

    }

    @Override
    protected void setListeners() {
        etStockCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a code of exactly six characters triggers a lookup. Deleting one digit, or
                // any other length, clears the name, price, count and mLinkBean, so a half-edited
                // code can never be submitted with an old selection.
                if (!TextUtils.isEmpty(s) && 6 == s.length()) {
                    mPresenter.queryLink(s.toString());
                } else {
                    clearAllText();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitBuy();
            }
        });
    }

    /**
     * initPage resets the form after a successful order and also on first load. Once listeners
     * exist, emptying the code field also fires the watcher, which calls clearAllText a second
     * time. It then refetches the available balance.
     */
    private void initPage() {
        clearAllText();
        etStockCode.setText("");
        tvCanUseMoney.setText("");
        mPresenter.queryCanUseMoney();
    }

    @Override
    public void setPresenter(HLOFSubscribeContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showToast(String errorInfo) {
        if (!TextUtils.isEmpty(errorInfo)) {
            // Server messages can contain <br/> tags, which are turned into line breaks before the
            // toast is shown.
            String showInfo = errorInfo.replaceAll("<br/>", "\n");
            Toast.makeText(mActivity, showInfo, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDialog(String errorInfo) {
        if (!TextUtils.isEmpty(errorInfo)) {
            String showInfo = errorInfo.replaceAll("<br/>", "\n");
            new ChooseDialog(mActivity).setCustomContent(showInfo).setNoCancel().show();
        }
    }

    @Override
    public void showLoadingDialog() {
        dismissCodeKeyBoard();
        // The dialog is created lazily and reused. The isShowing check keeps overlapping requests
        // from stacking dialogs, such as a balance query still running when a code lookup starts.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mActivity);
        }

        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show("");
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching means callbacks that arrive later fail the presenter's isViewAttached checks,
        // so they do not touch this destroyed view.
        dismissCodeKeyBoard();
        super.onDestroyView();
    	if(mPresenter != null) {
    		mPresenter.detachView();
    	}
        dismissLoadingDialog();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void setLinkResult(List<LOFLinkBean> linkResult) {
        // With exactly one entry it is selected directly. With several, mLinkBean is left as it
        // was (normally null, since the code change cleared it) and the entries go to the popup. A
        // null or empty list also leaves mLinkBean unchanged.
        if (linkResult != null && linkResult.size() > 0) {
            if (linkResult.size() == 1) {
                mLinkBean = linkResult.get(0);
            } else {
                List<FoundBean> foundBeanList = new ArrayList<FoundBean>();
                for (LOFLinkBean linkBean : linkResult) {
                    foundBeanList.add(linkBean);
                }
                codeTypeAdapter.setListData(foundBeanList);
                showPopWindow();
            }
        }

        // An empty value shows as "--" through setTextValue. A lookup that yields no single match
        // therefore shows dashes, not blanks.
        if (mLinkBean != null) {
            setTextValue(tvSubscribeMoney, mLinkBean.getPrice());
            setTextValue(tvStockName, mLinkBean.getStock_name());
        } else {
            setTextValue(tvSubscribeMoney, "");
            setTextValue(tvStockName, "");
        }
    }

    @Override
    public void setCanUseMoney(String canUseMoney) {
        setTextValue(tvCanUseMoney, canUseMoney);
    }

    @Override
    public void orderSuccess(String info) {
        // The presenter always passes a non-empty success message, so the normal path resets the
        // form only after the user confirms the dialog.
        if (TextUtils.isEmpty(info)) {
            initPage();
        } else {
            String showInfo = info.replaceAll("<br/>", "\n");
            new ChooseDialog(mActivity).setCustomContent(showInfo).setNoCancel().setEnsureListener(new ChooseDialog.OnEnsureListener() {
                @Override
                public void onEnsure() {
                    initPage();
                }
            }).show();
        }
    }

    /**
     * The code field is deliberately left alone. This method runs from inside the code watcher,
     * and changing that field here would fire the watcher again.
     */
    private void clearAllText() {
        tvSubscribeMoney.setText("");
        tvStockName.setText("");
        etSubscribeCount.setText("");
        mLinkBean = null;
    }

    /**
     * setTextValue shows null or empty values as "--" so no field is left blank, and it skips a
     * null TextView.
     */
    private void setTextValue(TextView tv, String value) {
        if (tv != null) {
            if (TextUtils.isEmpty(value)) {
                tv.setText("--");
            } else {
                tv.setText(value);
            }
        }
    }

    private void submitBuy() {
        final String product_code = etStockCode.getText().toString();
        final String entrust_amount = etSubscribeCount.getText().toString();
        // The checks run in order: a six-character code, then a count that is neither empty nor
        // exactly "0", then a selected link. Only the first failing check reports an error.
        if (TextUtils.isEmpty(product_code) || 6 != product_code.length()) {
            showError("请输入正确的股票代码");
        } else if(TextUtils.isEmpty(entrust_amount) || "0".equals(entrust_amount)) {
            showError("请输入正确的认购数量");
        } else if (mLinkBean != null){
            final MatchManager matchManager = new MatchManager(mActivity);
            // The trade match has to succeed before the confirmation dialog appears. The
            // instrBatchNo it returns is carried through to submitOrder.
            matchManager.reqTradeMatch("LFS", "9", "0", product_code, mLinkBean.getExchange_type(), new IMatchCallBack() {
                @Override
                public void matchSuccess(final String instrBatchNo) {
                    // The estimated amount is the count times the link price. For example, a count
                    // of "1000" at a price of "1.000" gives 1000.0, which is then formatted by
                    // formatDouble2 for the dialog.
                    double amount = TradeUtils.formatString(entrust_amount) * TradeUtils.formatString(mLinkBean.getPrice());
                    FundBuyDialog dialog = new FundBuyDialog(mActivity);
                    dialog.addList("基金名称", mLinkBean.getStock_name()).
                            addList("基金代码", product_code).
                            addList("认购金额", TradeUtils.formatDouble2(String.valueOf(amount))).
                            setLofInfoExtra(mLinkBean).
                            setListener(new FundBuyDialog.OnEnsureListener() {
                                @Override
                                public void onEnsure() {
                                    if (mPresenter != null) {
                                        // The order is sent only if recodeEntrust succeeds. If it
                                        // fails, a toast shows the error and no submit request is
                                        // made.
                                        mPresenter.recodeEntrust(product_code, new RequestCallBack() {
                                            @Override
                                            public void onSuccess() {
                                                mPresenter.submitOrder(instrBatchNo, product_code, entrust_amount,
                                                        mLinkBean.getStock_account(), mLinkBean.getExchange_type(), mLinkBean.getPrice());
                                            }

                                            @Override
                                            public void onFailed(String errorInfo) {
                                                ToastUtils.toast(getContext(), errorInfo);
                                            }
                                        });
                                    }

                                }
                            }).show();
                }

                @Override
                public void matchError() {

                }
            });
        } else {
            showError("联动失败，请重新选择！");
        }
    }

    /**
     * Exceptions from dismiss are caught and printed, so showing the loading dialog or tearing
     * down the view is not interrupted.
     */
    private void dismissCodeKeyBoard() {
        if (mCodeKeyBoardManager != null && mCodeKeyBoardManager.isShowing()) {
            try {
                mCodeKeyBoardManager.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initPopWindow() {
        // The popup is attached to the activity reported by JalvirexInitializer, not to mActivity.
        // A click takes the bean at that position and re-queries with its code and exchange type.
        // The new result comes back through setLinkResult, and the popup is then closed.
        TradeUtils.hideSystemKeyBoard(JalvirexInitializer.getInstance().getCurActivity());
        codeTypeAdapter = new CodeTypeAdapter(mActivity);
        popupWindowInListView = new PopupWindowInListView(JalvirexInitializer.getInstance().getCurActivity(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LOFLinkBean bean = (LOFLinkBean) codeTypeAdapter.getListData().get(position);
                mPresenter.queryLink(bean.getStock_code(), bean.getExchange_type());
                if (null != popupWindowInListView && popupWindowInListView.isShowing()) {
                    popupWindowInListView.dismiss();
                }
            }
        });

        popupWindowInListView.setListAdapter(codeTypeAdapter);
    }

    private void showPopWindow() {
        // This acts as a toggle. If the popup is already open, a new multi-entry result closes it
        // instead of refreshing it. Otherwise the popup is opened under the code field, with that
        // field's width and a height computed from the adapter contents.
        if (null != popupWindowInListView && popupWindowInListView.isShowing()) {
            popupWindowInListView.dismiss();
        } else {
            if (null == popupWindowInListView) {
                initPopWindow();
            }
            popupWindowInListView.showPopwindow(etStockCode, etStockCode.getWidth(), popupWindowInListView.getListViewHeight(codeTypeAdapter), 0, 0);
        }
    }
}
