/*
 * Main collateral transfer page. A radio group switches between transfer out and transfer in, and
 * the chosen direction is shown by placing an RCollaterOutFragment in the child container.
 * Transfer out shows the list at once. Transfer in shows it only when the shared normal-account
 * login flag is set; otherwise it removes the list and shows the login panel. The login button
 * validates input, disables itself and hands the account and password to RTransMainServiceImpl.
 * loginSuccess then re-enables the button, and onClickAfterLogin shows the transfer-in list.
 */
package com.jalvirex.android.trade_bz.a_rr.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.bll.RTransMainServiceImpl;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.others.tools.TradeLoginManager;

/**
 * 担保品划转主页：上方“划入 / 划出”两个页签，下方是 {@link RCollaterOutFragment}。
 * 划入（普通账户 → 信用账户）要先在本页登录普通资金账户（300100，见 {@link RTransMainServiceImpl}），
 * 登录成功后 {@link TradeLoginManager#sIsNormalLogin_in_credit} 置 true。
 */
public class RCollaterFragment extends AbsBaseFragment implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup mRgDirection;
    private View mLoginPanel;
    private EditText mEdtAccount;
    private EditText mEdtPassword;
    private View mBtnLogin;
    private RTransMainServiceImpl mService;
    private RTransferViewController mController;
    /** 当前页签；RadioGroup.check() 会连续回调两次，同一页签不重复处理 */
    private int mCheckedId = View.NO_ID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_r_collater, container, false);
        findViews(view);
        initData();
        setListeners();
        // On a fresh start, transfer out is selected; this goes through onCheckedChanged and shows
        // the outgoing list.
        if (savedInstanceState == null) {
            mRgDirection.check(R.id.rb_collater_out);
        }
        return view;
    }

    @Override
    protected void findViews(View view) {
        mRgDirection = (RadioGroup) view.findViewById(R.id.rg_collater_direction);
        mLoginPanel = view.findViewById(R.id.ll_rr_normal_login);
        mEdtAccount = (EditText) view.findViewById(R.id.edt_rr_normal_account);
        mEdtPassword = (EditText) view.findViewById(R.id.edt_rr_normal_password);
        mBtnLogin = view.findViewById(R.id.tv_rr_trans_to_credit);
    }

    @Override
    protected void initData() {
        mService = new RTransMainServiceImpl(this);
        mController = new RTransferViewController(this);
    }

    @Override
    protected void setListeners() {
        mRgDirection.setOnCheckedChangeListener(this);
        mController.register(R.id.tv_rr_trans_to_credit, mBtnLogin);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Example: if transfer in is reported twice in a row, the branch runs once, so the list is
        // not replaced a second time.
        if (checkedId == mCheckedId) {
            return;
        }
        mCheckedId = checkedId;
        if (checkedId == R.id.rb_collater_in) {
            // The flag is static and shared, so a login already recorded there skips the panel.
            if (TradeLoginManager.sIsNormalLogin_in_credit) {
                showList(true);
            } else {
                mLoginPanel.setVisibility(View.VISIBLE);
                // Removing the list keeps a transfer-out list from staying visible next to the
                // login panel.
                removeList();
            }
        } else if (checkedId == R.id.rb_collater_out) {
            showList(false);
        }
    }

    /** 登录按钮（tv_rr_trans_to_credit） */
    public void onClickView(View v) {
        if (v.getId() != R.id.tv_rr_trans_to_credit) {
            return;
        }
        String account = mEdtAccount.getText().toString().trim();
        String password = mEdtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            showError("请输入普通资金账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showError("请输入交易密码");
            return;
        }
        // 请求返回前禁用按钮，loginSuccess() 恢复
        mBtnLogin.setEnabled(false);
        // The clicked id travels with the request so onClickAfterLogin can tell which action to
        // resume.
        mService.requestNormalLogin(account, password, v.getId());
    }

    /** 登录请求结束（成功或失败）：恢复按钮 */
    public void loginSuccess() {
        if (mBtnLogin != null) {
            mBtnLogin.setEnabled(true);
        }
    }

    /** 登录成功后继续原来的点击：显示划入列表 */
    public void onClickAfterLogin(int clickId) {
        if (!isAdded()) {
            return;
        }
        // The list is shown only if the user is still on the transfer-in tab; a tab switch during
        // the login request leaves the page as it is. The password field is cleared because it is
        // no longer needed.
        if (clickId == R.id.tv_rr_trans_to_credit && mRgDirection.getCheckedRadioButtonId() == R.id.rb_collater_in) {
            mEdtPassword.setText("");
            showList(true);
        }
    }

    private void showList(boolean transferIn) {
        mLoginPanel.setVisibility(View.GONE);
        // replace swaps out any list already in the container, and a new fragment is built each
        // time, so it loads its holdings again. State loss is allowed, so the switch is still
        // committed even when it runs after the page's state has been saved.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_collater_container, RCollaterOutFragment.newInstance(transferIn))
                .commitAllowingStateLoss();
    }

    private void removeList() {
        android.support.v4.app.FragmentManager fm = getChildFragmentManager();
        // Pending transactions run first, so a list committed just before is found and removed
        // rather than left in place.
        fm.executePendingTransactions();
        android.support.v4.app.Fragment f = fm.findFragmentById(R.id.fl_collater_container);
        if (f != null) {
            fm.beginTransaction().remove(f).commitAllowingStateLoss();
        }
    }
}
