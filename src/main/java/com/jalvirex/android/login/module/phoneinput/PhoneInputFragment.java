/*
 * Phone-number entry screen that starts several account flows. The caller passes a title, tip,
 * initial number, page type and no-modify flag in the arguments, and the hosting activity must
 * implement IPageNext. onCreateView attaches the presenter, binds the widgets, then runs
 * findViews, initData, initViews and setListeners in that order. Each text change recomputes the
 * clear-icon visibility and whether the next button is enabled. A next click hands the page type
 * to the presenter, which calls back into jumpNext, the prompt dialogs or the error line.
 */
package com.jalvirex.android.login.module.phoneinput;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.android.jalvirex.framework.keyboard.KeyboardTools;
import com.jalvirex.android.login.interfaces.IPageNext;
import com.jalvirex.android.login.module.loginexception.HintMessageDialog;
import com.jalvirex.android.login.module.register.RegisterActivity;
import com.jalvirex.android.login.mvp.SSOBaseFragment;
import com.jalvirex.android.login.tool.KeyBoardHelper;
import com.jalvirex.android.login.view.ErrorLine;
import com.jalvirex.android.login.view.LoginProgressDialog;
import com.jalvirex.android.loginlib.statistic.TKLoginStatisticParams;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticEvent;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticManager;
import com.jalvirex.investdtzq.R;

/**
 * 输入手机号页面
 */

public class PhoneInputFragment extends SSOBaseFragment implements PhoneInputContract.IView {

    /**
     * Must be injected with setPresenter before onCreateView, which attaches the view without a
     * null check.
     */
    private PhoneInputContract.IPresenter mPresenter;

    Unbinder unbinder;

    @BindView(R.layout.fragment_level_fund_subtion)
    TextView mTvTitle;

    @BindView(R.layout.dialog_kc_revocation)
    ImageView mIvPhoneClear;

    @BindView(R.layout.fragment_level_fund_subscribe)
    TextView mTvTip;

    @BindView(R.layout.activity_stockcontrast_list)
    EditText mEdtPhone;

    @BindView(R.layout.activity_dialog_main_funds_group_layout)
    Button mBtnNext;

    @BindView(R.layout.ali_feedback_error)
    ErrorLine mErrorLine;

    /**
     * Created in initViews. showLoading and closeLoading do nothing until then.
     */
    private LoginProgressDialog mLoadingDialog;

    private String mTitle;

    private String mPhoneNum;

    private String mPageTip;

    private String mPageType;

    /**
     * When true, the number field is disabled, the clear icon stays hidden and no custom keyboard
     * is set up.
     */
    private boolean mNoModifyPhone;

    /**
     * The hosting activity, cast in onAttach. jumpNext hands navigation to it.
     */
    IPageNext mIPageNext;

    /**
     * Set by checkPhoneLegal to whether the trimmed field is non-empty. The 11-character rule is
     * enforced only by the presenter.
     */
    private boolean mPhoneLegal;

    /**
     * Kept because initData passes the root view to the keyboard helper.
     */
    private View mView;

    private KeyboardManager mPhoneKeyboard;
    private KeyBoardHelper mKeyBoardHelper;

    /**
     * initData reads these argument keys: page_title, page_tip, phone_num, page_type and
     * page_no_modify_phone.
     */
    public static PhoneInputFragment newFragment(Bundle bundle) {
        PhoneInputFragment fragment = new PhoneInputFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the activity does not implement IPageNext, so only such
        // activities can host this fragment.
        mIPageNext = (IPageNext) activity;
    }

    @Override
    protected void findViews() {

    }

    @Override
    @Nullable
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mPresenter.attachView( this);
        mView = inflater.inflate( com.jalvirex.android.login.R.layout.login_fragment_phone_input, container, false);
        unbinder = ButterKnife.bind(this, mView);

        // Order matters here. initViews displays the title, tip and number that initData read.
        // setListeners runs last, so the preset number set in initViews is handled by its explicit
        // sync rather than by the watcher.
        findViews();
        initData();
        initViews();
        setListeners();

        return mView;
    }

    @Override
    protected void setListeners() {
        mEdtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count) {
                // All three steps run on every edit. The button state reads mPhoneLegal, so
                // checkPhoneLegal must come before updateLoginButtonStatus.
                syncClearStatus( s);
                checkPhoneLegal();
                updateLoginButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void checkPhoneLegal() {
        // Only non-emptiness after trimming counts here. For example, "138" enables the button,
        // and the presenter later rejects it for not having 11 characters.
        mPhoneLegal =  !TextUtils.isEmpty( getPhoneNum());
    }

    private void syncClearStatus(CharSequence s) {
        // The icon hides for empty text or a locked number, so the user can never wipe a locked
        // number.
        if ( TextUtils.isEmpty( s) || mNoModifyPhone) {
            mIvPhoneClear.setVisibility( View.GONE);
        } else {
            mIvPhoneClear.setVisibility( View.VISIBLE);
        }
    }

    private void updateLoginButtonStatus() {
        if (mPhoneLegal) {
            mBtnNext.setEnabled(true);
        } else {
            mBtnNext.setEnabled(false);
        }
    }

    @Override
    protected void initData() {
        // Assumes arguments were set, as newFragment does. Without them this dereference fails.
        Bundle bundle = getArguments();
        mTitle = bundle.getString("page_title");
        mPageTip = bundle.getString( "page_tip");
        // phone_num and page_type default to empty strings, so setPhoneNum and the presenter's
        // string comparisons never receive null. The title and tip have no default.
        mPhoneNum = bundle.getString( "phone_num", "");
        mPageType = bundle.getString( "page_type", "");
        mNoModifyPhone = bundle.getBoolean("page_no_modify_phone", false);

        // The custom keyboard and its helper exist only when the number is editable, which is why
        // onDestroyView checks mKeyBoardHelper for null.
        if ( !mNoModifyPhone) {
            mPhoneKeyboard = KeyboardTools.initKeyBoard(mActivity, mEdtPhone, (short) 7);
            mKeyBoardHelper = new KeyBoardHelper( mActivity);
            mKeyBoardHelper.onCreate( mView, mBtnNext, mPhoneKeyboard);
        }
    }

    @Override
    protected void initViews() {
        mLoadingDialog = new LoginProgressDialog();
        mTvTitle.setText( mTitle);
        mTvTip.setText( mPageTip);
        if ( mNoModifyPhone) {
            // Moving focus to the error line keeps the disabled field from holding focus.
            mErrorLine.requestFocus();
            mEdtPhone.setEnabled( false);
        }
        // Repeats the text watcher's three steps once for the preset number, because setListeners
        // has not run yet at this point.
        setPhoneNum( mPhoneNum);
        syncClearStatus( mPhoneNum);
        checkPhoneLegal();
        updateLoginButtonStatus();
    }

    @Override
    public void setPresenter(PhoneInputContract.IPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if ( mKeyBoardHelper != null ) {
            mKeyBoardHelper.onDestroy();
        }
        // After detaching, in-flight requests see isViewAttached() as false and skip their
        // callbacks.
        mPresenter.detachView();
        unbinder.unbind();
    }

    @OnClick(2131493030)
    public void onMIvCloseClicked() {
        mActivity.finish();
    }

    @OnClick(2131493046)
    public void onMIvPhoneClearClicked() {
        // Clearing the text fires the watcher, which hides this icon and disables the next button.
        mEdtPhone.setText("");
    }

    @OnClick(2131492915)
    public void onMBtnNextClicked() {
        // The statistics event below is recorded on every click, even when the presenter rejects
        // the number locally.
        mPresenter.next( mPageType);
        TkLoginStatisticManager.getTkLoginStatisticAgent().onEvent(TkLoginStatisticEvent.O_LOGIN_1058(),
                "2", TkLoginStatisticEvent.A_LOGIN_103(),
                TKLoginStatisticParams.addAttrs_103(
                        "忘记密码"+"-"+"获取短信验证码"));
    }

    @Override
    public String getPhoneNum() {
        return mEdtPhone.getText().toString().trim();
    }

    @Override
    public void setPhoneNum(String phoneNum) {
        this.mEdtPhone.setText( phoneNum);
        // Moves the cursor to the end. phoneNum must be non-null, which the empty-string default
        // in initData ensures for the initial call.
        mEdtPhone.setSelection( phoneNum.length());
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText( mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void jumpNext() {
        // Only the trimmed number is forwarded, under phone_num, with the fixed target
        // page_type_sms.
        Bundle bundle = new Bundle();
        bundle.putString("phone_num", getPhoneNum());
        mIPageNext.next( "page_type_sms", bundle);
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.show( getActivity().getSupportFragmentManager(), "phoneInput");
        }
    }

    @Override
    public void closeLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showLoginTip() {
        // Confirming returns result code 1 with the typed number under phone_num, then closes the
        // screen.
        HintMessageDialog dialog = new HintMessageDialog( mActivity);
        dialog.setContentText("您所输入的手机号已经注册，是否立即登录？");
        dialog.setConfirmText("立即登录");
        dialog.setTitleText("温馨提示");
        dialog.setOnConfirmListener(new HintMessageDialog.OnConfirmListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent();
                intent.putExtra( "phone_num", getPhoneNum());
                mActivity.setResult( 1, intent);
                mActivity.finish();
            }
        });
        dialog.show();
    }

    @Override
    public void showRegisterTip() {
        // Gives the same result as showLoginTip, code 1 with phone_num, so the caller cannot tell
        // the two prompts apart from the result alone.
        HintMessageDialog dialog = new HintMessageDialog( mActivity);
        dialog.setContentText("您所输入的手机号尚未注册，是否立即注册？");
        dialog.setConfirmText("立即注册");
        dialog.setTitleText("温馨提示");
        dialog.setOnConfirmListener(new HintMessageDialog.OnConfirmListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent();
                intent.putExtra( "phone_num", getPhoneNum());
                mActivity.setResult( 1, intent);
                mActivity.finish();
            }
        });
        dialog.show();
    }

    @Override
    public void showErrorInfo(String errorInfo) {
        mErrorLine.setErrorInfo( errorInfo);
    }

    @Override
    public void releaseError() {
        mErrorLine.release();
    }

    private void startRegister() {
        // Opens the register screen with the typed number as phone_num, without finishing this
        // one.
        Intent intent = new Intent(mActivity, RegisterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("phone_num", getPhoneNum());
        intent.putExtras( bundle);
        mActivity.startActivity(intent);
    }
}
