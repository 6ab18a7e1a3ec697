/*
 * Bottom popup that shows a buy, sell or cancel for confirmation and submits it through
 * ConfirmPresenter. setEntrustInfo must run before show and before any submit: it creates and
 * attaches the presenter, hands it the ConfirmData, and fills the stock line, account line,
 * optional tip and a two-column attribute grid. A submit tap disables the button and calls the
 * presenter, which answers through showLoading, unableBtn, showMessage or showErrorMessage. Each
 * closing path calls dismiss, which notifies the dismiss listener, then release, which unbinds
 * views, closes loading and detaches the presenter.
 */
package com.jalvirex.android.trade_lightning.module.normal.confirm;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.jalvirex.android.R;
import com.jalvirex.android.R2;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.config.TradeConfigurationEntry;
import com.jalvirex.android.trade_base.dialog.TradeBaseDialog;
import com.jalvirex.android.trade_base.dialog.TradeMessageDialog;
import com.jalvirex.android.trade_lightning.LightningTrade;
import com.jalvirex.android.trade_lightning.module.normal.PageType;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;

public class ConfirmPop extends PopupWindow implements ConfirmContract.IView {

    private final Activity mActivity;
    @BindView(R2.id.iv_close)
    ImageView mIvClose;
    @BindView(R2.id.tv_stock_name)
    TextView mTvStockName;
    @BindView(R2.id.tv_account_info)
    TextView mTvAccountInfo;
    @BindView(R2.id.tv_tip)
    TextView mTvTip;
    @BindView(R2.id.recy_argument)
    RecyclerView mRecyArgument;
    @BindView(R2.id.ll_tip)
    LinearLayout mLlTip;
    @BindView(R2.id.btn_submit)
    Button mBtnSubmit;
    private final Unbinder mUnbinder;
    /**
     * Set by the owner; called from dismiss every time the popup is closed through it.
     */
    private OnConfirmDismissListener mDismissListener;
    private ConfirmData mConfirmData;
    private final ConfirmAttributeAdapter mAdapter;
    /**
     * Chosen from the page type in initView and reapplied by releaseBtnStatus after unableBtn has
     * replaced the button's label and background.
     */
    private int mSubmitBackgroundRes;
    /**
     * Null until setEntrustInfo runs, so submit and release depend on that call having happened.
     */
    private ConfirmContract.IPresenter mPresenter;
    private String mSubmitText;
    /**
     * Created in initData, so it is null before setEntrustInfo; showLoading and closeLoading check
     * for that.
     */
    private LoadingDialog mLoadingDialog;

    public ConfirmPop(Activity activity) {
        // The popup takes no focus, ignores outside touches and has no background of its own; it
        // spans the full width and wraps its content's height.
        setOutsideTouchable(false);
        setFocusable(false);
        setBackgroundDrawable(null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.trade_lightning_pop_anim);
        mActivity = activity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.trade_lightning_pop_confirm, null, false);
        // Binding fills the @BindView fields and wires the click handlers; mUnbinder is kept so
        // release can clear them.
        mUnbinder = ButterKnife.bind(this, contentView);
        setContentView(contentView);
        // The adapter is only attached to the RecyclerView in initView, once there is data to
        // show.
        mAdapter = new ConfirmAttributeAdapter(activity);
    }

    public void setEntrustInfo(ConfirmData confirmData) {
        mConfirmData = confirmData;
        // initData runs first so the presenter holds the data before the view is filled; calling
        // this again builds a new presenter and loading dialog.
        initData();
        initView();
    }

    private void initData() {
        ConfirmPresenter presenter = new ConfirmPresenter();
        setPresenter(presenter);
        mPresenter.attachView(this);
        mPresenter.setCurEntrustInfo(mConfirmData);
        mLoadingDialog = new LoadingDialog(mActivity);
    }

    private void initView() {
        PageType pageType = mConfirmData.getPageType();
        // With a null page type neither value is set: mSubmitText stays null and
        // mSubmitBackgroundRes stays 0, so setBackgroundResource(0) below clears the button
        // background. Both cancel types share the buy background.
        if (pageType != null) {
            switch (pageType) {
                case PAGE_BUY:
                    mSubmitBackgroundRes = R.drawable.trade_lightning_shape_buy_submit_enable_bg;
                    mSubmitText = "确认买入";
                    break;
                case PAGE_REVOCATION:
                case PAGE_TODAY_ENTRUST:
                    mSubmitBackgroundRes = R.drawable.trade_lightning_shape_buy_submit_enable_bg;
                    mSubmitText = "确认撤单";
                    break;
                case PAGE_SELL:
                    mSubmitBackgroundRes = R.drawable.trade_lightning_shape_sell_submit_enable_bg;
                    mSubmitText = "确认卖出";
                    break;
            }
        }
        // Name and code are joined by two spaces, e.g. "ABC" and "600000" give "ABC  600000".
        mTvStockName.setText(String.format("%s  %s", mConfirmData.getStock_name(), mConfirmData.getStock_code()));
        setAccount(mConfirmData.getAccount(), mConfirmData.getClient_name());
        mBtnSubmit.setBackgroundResource(mSubmitBackgroundRes);
        mBtnSubmit.setText(mSubmitText);
        // The tip row appears only for a non-empty tip; a null or empty tip hides it with GONE.
        if (!TextUtils.isEmpty(mConfirmData.getTip())) {
            mLlTip.setVisibility(View.VISIBLE);
            mTvTip.setText(mConfirmData.getTip());
        } else {
            mLlTip.setVisibility(View.GONE);
        }
        mAdapter.setDataList(mConfirmData.getAttributes());
        // Two columns, so attributes fill row by row, two per row.
        mRecyArgument.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mRecyArgument.setAdapter(mAdapter);
    }

    public void show() {
        // Anchored to the bottom of the activity's decor view with no offset.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R2.id.iv_close)
    public void onMIvCloseClicked() {
        dismiss();
        release();
    }

    @OnClick(R2.id.btn_submit)
    public synchronized void onMBtnSubmitClicked() {
        // The button is disabled before the request starts so a second tap cannot send another;
        // only releaseBtnStatus enables it again. synchronized serializes calls on this popup.
        mBtnSubmit.setEnabled(false);
        mPresenter.submit();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mDismissListener != null) {
            mDismissListener.dismiss();
        }
    }

    public void release() {
        // A second unbind throws IllegalStateException from the binding class; catching it lets
        // closeLoading and detachView still run when release is called twice.
        try {
            mUnbinder.unbind();
        } catch (Exception e) {
            e.printStackTrace();
        }
        closeLoading();
        mPresenter.detachView();
    }

    public void setAccount(String account, String name) {
        // Nothing is written when account is null; a null name with a set account prints as
        // "null". For name "N" and account "A1" the text is "N  (A1)".
        if (account != null){
            mTvAccountInfo.setText(String.format("%s  (%s)", name, account));
        }
    }

    /**
     * Same as tapping the close icon; it returns true on every call.
     */
    public boolean closeConfirmPop() {
        dismiss();
        release();
        return true;
    }

    @Override
    public void setPresenter(ConfirmContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading(String title) {
        if (mLoadingDialog != null){
            mLoadingDialog.show(title);
        }
    }

    @Override
    public void closeLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()){
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        TradeMessageDialog dialog = new TradeMessageDialog(mActivity);
        dialog.setCancelVisibility(true);
        dialog.setCancelText("确认");
        dialog.setConfirmText("查看");
        dialog.setCancelColor(mActivity.getResources().getColor(R.color.trade_black));
        dialog.setCancelable(false);
        dialog.setContentText(message);
        dialog.setConfirmColor(mActivity.getResources().getColor(R.color.trade_black));
        dialog.setOnClickListener(new TradeBaseDialog.OnClickListener() {
            @Override
            public void onClickCancel(TradeBaseDialog dialog) {
                // The cancel button, labelled "确认" above, just closes the popup.
                ConfirmPop.this.dismiss();
                ConfirmPop.this.release();
            }

            @Override
            public void onClickConfirm(TradeBaseDialog dialog) {
                // The "entrustWatch" item under the "page" entry of the "lightning" configuration
                // decides where "查看" leads.
                TradeConfigurationEntry configurationsEntry =
                        TradeConfigManager.getInstance().getConfigurationsByXmlFileId("lightning").get("page");
                String value = configurationsEntry.getItem("entrustWatch").getValue();
                // "0" sends message "108" with action 4 to the "tradeDispatcher" module; "1" opens
                // the today-entrust popup through a "/trade_lightning/" path; any other value only
                // closes the popup.
                if ("0".equals(value)){
                    ModuleMessage moduleMessage = new ModuleMessage();
                    moduleMessage.setToModule("tradeDispatcher");
                    moduleMessage.setMsgNo("108");
                    moduleMessage.setAction(4);
                    ModuleManager.getInstance().sendModuleMessage(moduleMessage);
                }else if ("1".equals(value)){
                    // 跳转当日委托弹框
                    LightningTrade.getInstance().showLightning(Uri.parse("/trade_lightning/query/todayentrust"), null);
                }
                ConfirmPop.this.dismiss();
                ConfirmPop.this.release();
            }
        });
        dialog.show();
    }

    @Override
    public void showErrorMessage(String message) {
        TradeMessageDialog dialog = new TradeMessageDialog(mActivity);
        dialog.setCancelVisibility(false);
        dialog.setCancelable(false);
        dialog.setContentText(message);
        dialog.setConfirmColor(mActivity.getResources().getColor(R.color.trade_black));
        dialog.setOnClickListener(new TradeBaseDialog.OnClickListener() {
            @Override
            public void onClickCancel(TradeBaseDialog dialog) {
                ConfirmPop.this.releaseBtnStatus();
            }

            @Override
            public void onClickConfirm(TradeBaseDialog dialog) {
                // The button is enabled again before the popup closes and its views are unbound.
                ConfirmPop.this.releaseBtnStatus();
                ConfirmPop.this.dismiss();
                ConfirmPop.this.release();
            }
        });
        dialog.show();
    }

    @Override
    public void releaseBtnStatus() {
        mBtnSubmit.setEnabled(true);
        if (mSubmitText != null) {
            mBtnSubmit.setText(mSubmitText);
            mBtnSubmit.setBackgroundResource(mSubmitBackgroundRes);
        } else {
            mBtnSubmit.setText("确认买入");
        }
    }

    @Override
    public void unableBtn() {
        // Only label and background change here; the click handler has already disabled the
        // button.
        mBtnSubmit.setText("正在提交委托");
        // Activity.getDrawable needs API 21, so older devices use the Resources lookup and
        // setBackgroundDrawable instead.
        if (Build.VERSION.SDK_INT < 21){
            mBtnSubmit.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.trade_lightning_shape_buy_submit_unable_bg));
        }else {
            mBtnSubmit.setBackground(mActivity.getDrawable(R.drawable.trade_lightning_shape_buy_submit_unable_bg));
        }
    }

    public interface OnConfirmDismissListener {

        void dismiss();
    }

    /**
     * One listener at a time; a later call replaces the earlier one and null removes it.
     */
    public void setOnConfirmDismissListener(OnConfirmDismissListener listener) {
        mDismissListener = listener;
    }

}
