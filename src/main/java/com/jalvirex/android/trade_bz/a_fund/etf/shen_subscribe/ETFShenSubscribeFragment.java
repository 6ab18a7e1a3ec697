/*
 * Drives a fund subscription form: the user types a six-digit code, the presenter looks up the
 * linked fund, and the view shows its name and net value. On submit, the code and count are
 * checked, a trade-match request runs, and a confirmation shows count times net value before the
 * presenter places the order. mLinkBean holds the currently bound fund, and submitting refuses
 * while it is null. The presenter must be set through create before onCreateView, and onAttach
 * must store the activity before initData uses it; onDestroyView detaches the view again.
 */
package com.jalvirex.android.trade_bz.a_fund.etf.shen_subscribe;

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
import com.jalvirex.android.trade_bz.a_fund.bean.ETFLinkBean;
import com.jalvirex.android.trade_bz.a_fund.bean.FoundBean;
import com.jalvirex.android.trade_bz.a_fund.etf.adpter.CodeTypeAdapter;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.matchs.IMatchCallBack;
import com.jalvirex.android.trade_bz.matchs.MatchManager;
import com.jalvirex.android.trade_bz.others.tools.TradeTools;
import com.jalvirex.android.trade_bz.utils.ChooseDialog;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;
import com.jalvirex.android.trade_bz.views.popupwindows.PopupWindowInListView;

import java.util.ArrayList;
import java.util.List;

public class ETFShenSubscribeFragment extends AbsBaseFragment implements
        IETFShenSubscribeContract.IView {

    /**
     * Set only through create or setPresenter; onCreateView dereferences it at once, so a fragment
     * built with the no-arg constructor fails there.
     */
    private IETFShenSubscribeContract.IPresenter mPresenter;
    private EditText etSubscribeCount;
    private TextView tvStockName;
    private TextView tvSubscribeMoney;
    private TextView tvCanUseMoney;
    private TextView tvSubmit;
    /**
     * Fund the form is bound to. Null means no usable link, and submitBuy then refuses the order;
     * clearAllText resets it whenever the code changes away from a full six digits.
     */
    private ETFLinkBean mLinkBean;
    private LoadingDialog mLoadingDialog;
    private EditText etStockCode;
    private KeyboardManager mCodeKeyBoardManager;
    private CodeTypeAdapter codeTypeAdapter;
    private PopupWindowInListView popupWindowInListView;
    /**
     * Stored in onAttach; toasts, dialogs, the keyboard and the adapter all take it, so they rely
     * on onAttach having run before onCreateView.
     */
    private Activity mActivity;

    public static ETFShenSubscribeFragment create(IETFShenSubscribeContract.IPresenter presenter) {
        ETFShenSubscribeFragment fragment = new ETFShenSubscribeFragment();
        // The presenter is checked before it is bound, so a null presenter throws here instead of
        // producing a fragment that would crash in onCreateView.
        if (presenter == null) {
            throw new IllegalArgumentException("ETF深市认购Fragment的Presenter不能为空");
        }
        fragment.setPresenter(presenter);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Attached before initData because initPage calls queryCanUseMoney, whose callbacks call
        // back into this view.
        mPresenter.attachView(this);
        View view = inflater.inflate(R.layout.fragment_etf_lof_subscibe, null);
        findViews(view);
        // Must follow findViews, since initPage clears and fills the views just looked up.
        initData();
        setListeners();
        return view;
    }

    @Override
    protected void findViews(View view) {
        tvStockName = (TextView) view.findViewById(R.id.tv_stock_name);
        tvSubscribeMoney = (TextView) view.findViewById(R.id.tv_subscribe_money);
        tvCanUseMoney = (TextView) view.findViewById(R.id.tv_can_use_money);
        tvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        etStockCode = (EditText) view.findViewById(R.id.et_stock_code);
        etSubscribeCount = (EditText) view.findViewById(R.id.et_subscribe_count);
    }

    @Override
    protected void initData() {
        mCodeKeyBoardManager =
                TradeTools.initKeyBoard(mActivity, etStockCode, (short) 2);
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
                //当输入6位后去查询
                if (!TextUtils.isEmpty(s) && s.length() == 6) {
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
                //提交认购
                submitBuy();
            }
        });
    }

    /**
     * 初始化界面
     */

    private void initPage() {
        clearAllText();
        // Clearing the code fires the text watcher with empty text, which runs clearAllText a
        // second time; the result is the same.
        etStockCode.setText("");
        tvCanUseMoney.setText("");
        mPresenter.queryCanUseMoney();
    }

    @Override
    public void setPresenter(IETFShenSubscribeContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showToast(String info) {
        if (!TextUtils.isEmpty(info)) {
            // Messages may carry <br/> as line breaks; they become newlines because toasts show
            // plain text.
            String showInfo = info.replaceAll("<br/>", "\n");
            Toast.makeText(mActivity, showInfo, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDialog(String info) {
        if (!TextUtils.isEmpty(info)) {
            String showInfo = info.replaceAll("<br/>", "\n");
            new ChooseDialog(mActivity)
                    .setCustomContent(showInfo)
                    .setNoCancel()
                    .show();
        }
    }

    @Override
    public void showLoadingDialog() {
        // Created lazily once and reused; the isShowing guard keeps overlapping requests from
        // showing it twice.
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
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Dismissed after detaching so the dialog does not outlive the view; responses arriving
        // later are dropped by the presenter's attachment check.
        dismissLoadingDialog();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void setLinkResult(List<ETFLinkBean> list) {
        //只有一条时直接绑定，多条时弹出窗口选择
        if (list != null && list.size() > 0) {
            if (list.size() == 1) {
                mLinkBean = list.get(0);
            } else {
                // Copied into a new list because the adapter takes FoundBean elements, and each
                // ETFLinkBean is added as one.
                List<FoundBean> foundBeanList = new ArrayList<>();
                for (ETFLinkBean bean : list) {
                    foundBeanList.add(bean);
                }
                codeTypeAdapter.setListData(foundBeanList);
                showPopWindow();
            }
        }
        if (mLinkBean != null) {
            setTextValue(tvSubscribeMoney, mLinkBean.getNav());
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
        // Empty info resets the page at once; otherwise the reset waits until the user confirms
        // the dialog. The presenter always passes a non-empty message, so the dialog path is the
        // one taken.
        if (TextUtils.isEmpty(info)) {
            initPage();
        } else {
            String showInfo = info.replaceAll("<br/>", "\n");
            new ChooseDialog(mActivity)
                    .setCustomContent(showInfo)
                    .setNoCancel()
                    .setEnsureListener(new ChooseDialog.OnEnsureListener() {
                        @Override
                        public void onEnsure() {
                            initPage();

                        }
                    })
                    .show();
        }

    }

    //---------------------------------私有方法-----------------------------------


    private void clearAllText() {
        tvSubscribeMoney.setText("");
        tvStockName.setText("");
        etSubscribeCount.setText("");
        mLinkBean = null;
    }

    /**
     * A null or empty value shows "--", whereas clearAllText writes empty strings, so a failed
     * link looks different from a cleared form.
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
        String stockCode = etStockCode.getText().toString();
        final String entrustAmount = etSubscribeCount.getText().toString();
        // Example: code "51030" (five characters) is rejected here. The count check rejects only
        // empty and exactly "0", so "00" passes.
        if (TextUtils.isEmpty(stockCode) || stockCode.length() != 6) {
            showError("请输入正确的股票代码");
            return;
        }
        if (TextUtils.isEmpty(entrustAmount) || "0".equals(entrustAmount)) {
            showError("请输入正确的认购数量");
            return;
        }
        if (mLinkBean != null) {
            final String finalStockCode = stockCode;
            // Captured in a final local so the callback uses the fund seen at click time, even if
            // editing the code clears mLinkBean before the match returns.
            final ETFLinkBean linkBean = mLinkBean;

            // The fixed arguments are passed as they stand; on success the returned batch number
            // is carried through to submitOrder.
            new MatchManager(mActivity).reqTradeMatch("N", "8", "0", stockCode, mLinkBean.getExchange_type(),
                    new IMatchCallBack() {
                        @Override
                        public void matchSuccess(final String instrBatchNo) {
                            // Display only. Example: count "1000" and net value "1.025" give
                            // 1025.0, which formatDouble2 formats for the dialog. The order itself
                            // sends count and net value separately.
                            double num = TradeUtils.formatString(entrustAmount) * TradeUtils.formatString(linkBean.getNav());
                            String balance = String.valueOf(num);
                            new FundBuyDialog(mActivity)
                                    .addList("基金名称", linkBean.getStock_name())
                                    .addList("基金代码", finalStockCode)
                                    .addList("认购金额", TradeUtils.formatDouble2(balance))
                                    .setListener(new FundBuyDialog.OnEnsureListener() {
                                        @Override
                                        public void onEnsure() {
                                            if (mPresenter != null) {
                                                mPresenter.submitOrder(instrBatchNo, finalStockCode, entrustAmount,
                                                        linkBean.getStock_account(), linkBean.getExchange_type(), linkBean.getNav());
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
     * 隐藏输入法
     */

    private void dismissCodeKeyBoard() {
        if (mCodeKeyBoardManager != null) {
            try {
                mCodeKeyBoardManager.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initPopWindow() {
        // Keyboard hiding and the popup's owner use the framework's current activity rather than
        // mActivity.
        TradeUtils.hideSystemKeyBoard(JalvirexInitializer.getInstance().getCurActivity());
        codeTypeAdapter = new CodeTypeAdapter(mActivity);
        popupWindowInListView = new PopupWindowInListView(
                JalvirexInitializer.getInstance().getCurActivity()
                , new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter list that setLinkResult filled. The chosen
                // entry's code and market are queried again, so binding happens when that result
                // returns through setLinkResult.
                ETFLinkBean etfLinkBean = (ETFLinkBean) codeTypeAdapter.getListData().get(position);
                mPresenter.queryLink(etfLinkBean.getStock_code(), etfLinkBean.getExchange_type());
                if (popupWindowInListView != null && popupWindowInListView.isShowing()) {
                    popupWindowInListView.dismiss();
                }
            }
        });
        popupWindowInListView.setListAdapter(codeTypeAdapter);
    }

    private void showPopWindow() {
        // Works as a toggle: if the popup is already open, this call only closes it, so a second
        // multi-row result arriving while it is open closes the list instead of refreshing it.
        if (popupWindowInListView != null && popupWindowInListView.isShowing()) {
            popupWindowInListView.dismiss();
        } else {
            if (popupWindowInListView == null) {
                initPopWindow();
            }
            // Anchored to the code field with the same width and a height computed from the
            // adapter's rows.
            popupWindowInListView.showPopwindow(etStockCode, etStockCode.getWidth(),
                    popupWindowInListView.getListViewHeight(codeTypeAdapter), 0, 0);
        }
    }
}
