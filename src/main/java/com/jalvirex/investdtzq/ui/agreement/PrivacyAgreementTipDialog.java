/*
 * Dialog fragment whose single confirm button dismisses it. AppDialogAgent listens for that
 * dismissal to reopen the agreement dialog.
 */
package com.jalvirex.investdtzq.ui.agreement;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvirex.investdtzq.R;

public class PrivacyAgreementTipDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView mTvAgreementYes;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.fragment_dialog_privacy_agreement_tip,null);
        initView(view);
        setListener();
        return view;
    }

    private void initView(View view) {
        mTvAgreementYes = view.findViewById(R.id.tv_agreement_yes);
    }

    private void setListener() {
        mTvAgreementYes.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_agreement_yes) {
            // Dismissing is the only action here; what happens next is decided by the dismiss
            // listener that AppDialogAgent registers.
            dismiss();
        }
    }
}
