/*
 * Shows a risk agreement loaded from GemQueryRepository; the user can confirm only after ticking a
 * check box. BaseNiceDialog builds the view from intLayoutId and passes it to convertView, which
 * keeps the check box and both text views. onResume relies on those views already being set: it
 * requests the agreement and fills them when the request succeeds. Confirm closes the dialog and
 * calls the registered OnClickListener when the box is ticked, and otherwise shows a toast; the
 * close icon only closes the dialog.
 */
package com.jalvirex.android.trade_gem.dialog;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_gem.data.bean.ProtocolResultBean;
import com.jalvirex.android.trade_gem.data.source.GemQueryRepository;
import com.jalvirex.framework.support.dialog.BaseNiceDialog;
import com.jalvirex.framework.support.dialog.ViewHolder;
import com.jalvirex.invest_base.utils.ToastUtils;

/**
 * 风险协议弹窗，文本提示，需要勾选同意后才能确认
 */
public class GemRiskDialog extends BaseNiceDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private TextView mRiskContent;
    private TextView mRiskTips;
    private OnClickListener onClickListener;

    public GemRiskDialog() {
        // Not cancelable, so the back key and outside touches do not close it; it closes only
        // through confirm or the close icon.
        setCancelable(false);
        setMargin(35);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request runs on every resume, so the text is loaded again each time the dialog comes
        // back.
        requestData();
    }

    /**
     *  请求协议文本数据
     */
    private void requestData() {
        GemQueryRepository.getInstance()
                .queryRiskProtocol("3")
                .subscribe(new TradeBaseDisposableSubscriber<ProtocolResultBean>() {
                    @Override
                    public void onNext(ProtocolResultBean protocolResultBean) {
                        // On a null result the text views keep their layout text; the title goes
                        // to the tips view and the body to the content view.
                        if (protocolResultBean != null) {
                            mRiskContent.setText(protocolResultBean.getText_content());
                            mRiskTips.setText(protocolResultBean.getTitle());
                        }
                    }

                    @Override
                    public void onFailed(NetResultErrorException e) {

                    }
                });
    }

    @Override
    public int intLayoutId() {
        return R.layout.gem_risk_dialog;
    }

    /**
     * Set in convertView; onClick checks only this box's checked state before allowing confirm.
     */
    private AppCompatCheckBox compatCheckBox;

    @Override
    public void convertView(ViewHolder viewHolder, BaseNiceDialog baseNiceDialog) {
        compatCheckBox = viewHolder.getView(R.id.gem_checkbox);
        mRiskContent = viewHolder.getView(R.id.tv_risk_content);
        mRiskTips = viewHolder.getView(R.id.tv_risk_tips);
        viewHolder.getView(R.id.tv_confirm).setOnClickListener(this);
        viewHolder.getView(R.id.iv_close).setOnClickListener(this);
        compatCheckBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            if (compatCheckBox.isChecked()) {
                // Closed before the callback; the listener is optional, so a ticked confirm with
                // no listener just closes the dialog.
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onConfirm();
                }
            } else {
                ToastUtils.toast(getContext(), "您还未勾选同意上述协议");
            }
        } else if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    public interface OnClickListener {
        void onConfirm();
    }

    /**
     * Takes this dialog's own OnClickListener, not View.OnClickListener, and it is called only
     * after a ticked confirm.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
