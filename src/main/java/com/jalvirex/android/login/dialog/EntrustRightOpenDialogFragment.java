/*
 * Dialog that asks the user to tick an agreement checkbox before confirming. convertView binds the
 * views with ButterKnife and then fills in the text, so setData must be called before the view is
 * built. Confirm requires the box to be ticked, the protocol link sends a module message to the
 * sso module, and the confirm text colour follows the checkbox state.
 */
package com.jalvirex.android.login.dialog;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.jalvirex.android.login.R;
import com.jalvirex.framework.support.dialog.BaseNiceDialog;
import com.jalvirex.framework.support.dialog.ViewHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class EntrustRightOpenDialogFragment extends BaseNiceDialog implements CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.cb_check_box)
    CheckBox mCheckBox;
    @BindView(R.id.tv_dialog_confirm_content)
    TextView mContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    private String content;
    private String url;
    private OnDialogClickListener onDialogClickListener;
    /**
     * Set in convertView and released in onDestroyView.
     */
    Unbinder unbinder;

    public EntrustRightOpenDialogFragment() {
        // Back presses and outside taps do not close the dialog, and setMargin receives 35 as is.
        setCancelable(false);
        setMargin(35);
    }

    @Override
    public int intLayoutId() {
        return R.layout.entrust_open_dialog_fragment;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        unbinder = ButterKnife.bind(this, holder.getConvertView());
        initView();
    }

    public void setData(String content, String protocolUrl) {
        this.content = content;
        this.url = protocolUrl;
    }

    private void initView() {
        mCheckBox.setOnCheckedChangeListener(this);
        mContent.setText(content);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.tv_cancel)
    public void onMTvCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_confirm)
    public void onMTvConfirmClicked() {
        // When unchecked, a toast is shown. When checked, the dialog is dismissed and then the
        // listener is called, but only if one is set; otherwise the tap does nothing.
        if (mCheckBox.isChecked()) {
            if (onDialogClickListener != null) {
                dismiss();
                onDialogClickListener.onConfirmClick();
            }
        } else {
            Toast.makeText(getContext(), "请先勾选委托协议", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.tv_entrust_protocol)
    public void onEntrustProtocolClicked() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Sent as message 950 with action 4 to the sso module; the JSON only names the target
            // page.
            jsonObject.put("toPage", "openPhoneEntrustRights");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleMessage moduleMessage = new ModuleMessage();
        moduleMessage.setMsgNo("950");
        moduleMessage.setParam(jsonObject.toString());
        moduleMessage.setToModule("sso");
        moduleMessage.setAction(4);

        ModuleManager.getInstance().sendModuleMessage(moduleMessage);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The confirm text uses the confirm colour while the box is checked and the grey colour
        // when it is unchecked.
        mTvConfirm.setTextColor(getContext().getResources().getColor(isChecked ? R.color.login_confirm_text_color : R.color.login_text_ccc));
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public interface OnDialogClickListener {
        void onConfirmClick();
    }
}
