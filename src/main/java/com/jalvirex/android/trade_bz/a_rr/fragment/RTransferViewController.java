/*
 * Routes taps on the transfer-to-credit view to RCollaterFragment: register attaches this
 * controller as listener for that one view id, and onClick passes the tapped view to the
 * fragment's onClickView.
 */
package com.jalvirex.android.trade_bz.a_rr.fragment;

import android.view.View;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.invest_base.compatible.AbsBaseController;

class RTransferViewController extends AbsBaseController implements View.OnClickListener {
    private RCollaterFragment mFragment;

    public RTransferViewController(RCollaterFragment fragment) {
        mFragment = fragment;
    }


    @Override
    public void register(int id, View view) {
        // Any other id falls through the switch, so its view gets no listener from this
        // controller.
        switch (id) {
            case R.id.tv_rr_trans_to_credit:
                view.setOnClickListener(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        mFragment.onClickView(v);
    }
}
