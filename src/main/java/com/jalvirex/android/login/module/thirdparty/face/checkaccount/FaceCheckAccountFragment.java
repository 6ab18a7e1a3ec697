/*
 * Renders the account-check form and turns user taps into presenter calls. The arguments from
 * createFragment carry an account type, a requested acct type, a prefilled value and a face-login
 * type. initData passes the first three to the presenter, which fills this view back through the
 * IView setters. Two option pickers let the user switch the account type or choose from the
 * presenter's account list. The next button forwards the four values to FaceCheckPasswordActivity
 * and finishes the host. setPresenter must run before onCreateView, which attaches the presenter;
 * onDestroyView detaches it.
 */
package com.jalvirex.android.login.module.thirdparty.face.checkaccount;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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

import com.android.jalvirex.framework.keyboard.KeyboardTools;
import com.bigkoo.pickerview.OptionsPickerView;
import com.jalvirex.android.login.R;
import com.jalvirex.android.login.R2;
import com.jalvirex.android.login.module.thirdparty.face.checkpassword.FaceCheckPasswordActivity;
import com.jalvirex.android.login.mvp.SSOBaseFragment;
import com.jalvirex.android.login.view.ErrorLine;
import com.jalvirex.android.loginlib.option.PageOptions;

import java.util.ArrayList;
import java.util.List;

public class FaceCheckAccountFragment extends SSOBaseFragment implements FaceCheckAccountContract.IView  {

    /**
     * Kept from the arguments only so it can be forwarded unchanged to the next screen.
     */
    private String mAccountType;

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.iv_more_account)
    ImageView mIvMoreAccount;
    @BindView(R2.id.iv_clear)
    ImageView mIvClear;
    @BindView(R2.id.el_account)
    ErrorLine mElAccount;
    @BindView(R2.id.btn_next)
    Button mBtnNext;
    @BindView(R2.id.edt_account)
    EditText mEdtAccount;
    @BindView(R2.id.iv_more_acct_type)
    ImageView mIvMoreAcctType;
    @BindView(R2.id.tv_acct_type)
    TextView mTvAcctType;
    /**
     * Comes from ButterKnife.bind in onCreateView and is released in onDestroyView, after which
     * the bound view fields are null.
     */
    Unbinder unbinder;

    /**
     * Read with getInt, so it is 0 when the argument is absent; it is only passed on to the
     * password screen.
     */
    private int mFaceLoginType;

    /**
     * Both pickers are built once in initViews; their rows are supplied each time one is opened,
     * not at build time.
     */
    private OptionsPickerView mAcctTypePicker;
    private OptionsPickerView mAccountPicker;

    private FaceCheckAccountContract.IPresenter mPresenter;

    /**
     * The extras become the fragment arguments, so they survive fragment re-creation and are read
     * back in initData.
     */
    public static FaceCheckAccountFragment createFragment(Bundle extras) {
        FaceCheckAccountFragment fragment = new FaceCheckAccountFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Attaching before inflating means the presenter calls made later in initData reach this
        // view; mPresenter must already be set, or this dereferences null.
        mPresenter.attachView(this);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.login_fragment_face_select_account, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after the views are bound, so the setters the presenter calls during initData have
        // views to act on.
        initData();
        findViews();
        initViews();
        setListeners();
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Without arguments the presenter is never initialized, so its lists stay null and both
        // picker-opening handlers do nothing.
        if (bundle != null) {
            mAccountType = bundle.getString("account_type");
            String acctType = bundle.getString("acct_type");
            String acctValue = bundle.getString("acct_value");
            mFaceLoginType = bundle.getInt("face_login_type");

            mPresenter.initAccountTypeInfo(mAccountType, acctType, acctValue);
        }

        KeyboardTools.initKeyBoard(mActivity, mEdtAccount, (short) 7);
    }

    @Override
    protected void initViews() {
        //账户类型pikcerView
        mAcctTypePicker = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Ignores a selection that arrives after onDestroyView has detached the view.
                if (mPresenter.isViewAttached()) {
                    List<PageOptions.AcctTypeOption.AcctTypeInfo> curAccountTypeList = mPresenter.getSupportAcctTypes();
                    if (curAccountTypeList != null) {
                        // options1 is a row index into the same list that onMClAcctTypeClicked
                        // used to build the rows, in the same order. Example: with rows [A, B],
                        // choosing the second row gives options1 = 1 and selects B, which reloads
                        // the accounts and the input.
                        mPresenter.updateAcctTypeData(curAccountTypeList.get(options1));
                    }
                }
            }
        }).setSubmitText("确认")
                .setTitleText("账号类型")
                .setSubmitColor(mActivity.getResources().getColor(R.color.login_theme_color))
                .setCancelColor(mActivity.getResources().getColor(R.color.login_text_999))
                .setContentTextSize(20)
                .setLineSpacingMultiplier(2.0f)
                .build();

        //账号pickerView
        mAccountPicker = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (mPresenter.isViewAttached()) {
                    try {
                        // If the list is null or shorter than the picked index, the catch absorbs
                        // the exception and the field stays unchanged.
                        String account = mPresenter.getAccountList().get(options1);
                        setAccount(account);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }).setSubmitText("确认")
                .setTitleText("账号")
                .setSubmitColor(mActivity.getResources().getColor(R.color.login_theme_color))
                .setCancelColor(mActivity.getResources().getColor(R.color.login_text_999))
                .setContentTextSize(20)
                .setLineSpacingMultiplier(2.0f)
                .build();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(FaceCheckAccountContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @OnClick(R2.id.iv_back)
    public void onMIvBackClicked() {
        // Finishes the whole host activity, not just this fragment.
        mActivity.finish();
    }

    @OnClick(R2.id.cl_acct_type)
    public void onMClAcctTypeClicked() {
        List<PageOptions.AcctTypeOption.AcctTypeInfo> accountTypeList = mPresenter.getSupportAcctTypes();
        // The picker opens only with at least two types; with zero or one there is nothing to
        // switch to.
        if (accountTypeList != null && accountTypeList.size() > 1) {
            ArrayList<String> data = new ArrayList<>();
            for (PageOptions.AcctTypeOption.AcctTypeInfo acctTypeInfo:accountTypeList) {
                data.add(acctTypeInfo.getDescription());
            }
            mAcctTypePicker.setPicker(data);

            // The current info was taken from this same list by the presenter, so it is normally
            // found; -1 leaves the picker on its default row.
            int index = accountTypeList.indexOf(mPresenter.getCurAcctTypeInfo());
            if (index >= 0) {
                mAcctTypePicker.setSelectOptions(index);
            }
            mAcctTypePicker.show();
        }
    }

    @OnClick(R2.id.iv_more_account)
    public void onMIvMoreAccountClicked() {
        List<String> historyAccountList = mPresenter.getAccountList();
        // Unlike the type picker, a single account is enough to open this one.
        if (historyAccountList != null && historyAccountList.size() > 0) {
            mAccountPicker.setPicker(historyAccountList);
            // Preselects the row equal to the trimmed field text; typed text that is not in the
            // list leaves the default row.
            int i = historyAccountList.indexOf(getAccount());
            if (i >= 0) {
                mAccountPicker.setSelectOptions(i);
            }
            mAccountPicker.show();
        }
    }

    @OnClick(R2.id.iv_clear)
    public void onMIvClearClicked() {
        // Guards the call after unbind has set the field to null.
        if (mEdtAccount != null) {
            mEdtAccount.setText("");
        }
    }

    @OnClick(R2.id.btn_next)
    public void onMBtnNextClicked() {
        // getAccount trims the text, so whitespace-only input counts as empty and only the toast
        // is shown.
        if (TextUtils.isEmpty(getAccount())) {
            Toast.makeText(mActivity, "请输入需开通人脸登录的账户", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(mActivity, FaceCheckPasswordActivity.class);
            Bundle bundle = new Bundle();
            // These are the same keys initData reads. acct_type comes from the current selection
            // rather than the original argument, and acct_value comes from the trimmed field.
            bundle.putString("account_type", mAccountType);
            bundle.putString("acct_type", mPresenter.getCurAcctTypeInfo().getAcctType());
            bundle.putString("acct_value", getAccount());
            bundle.putInt("face_login_type", mFaceLoginType);
            intent.putExtras(bundle);
            mActivity.startActivity(intent);
            // Finishing the host removes this step from the back stack, so going back from the
            // password screen does not return here.
            mActivity.finish();
        }
    }

    @Override
    public void setAcctTypeMoreVisible(boolean visible) {
        if (visible) {
            mIvMoreAcctType.setVisibility(View.VISIBLE);
        } else {
            mIvMoreAcctType.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAcctTypeName(String description) {
        mTvAcctType.setText(description);
    }

    @Override
    public void setAcctTypeHint(String description) {
        // Prefixes a fixed "please enter" phrase to the type description used as the label.
        mEdtAccount.setHint("请输入" + description);
    }

    @Override
    public void setAccount(String acctValue) {
        mEdtAccount.setText(acctValue);

        if (!TextUtils.isEmpty(acctValue)) {
            // Moves the cursor to the end of the filled text; this is skipped for null or empty
            // values, where calling length would throw or do nothing useful.
            mEdtAccount.setSelection(acctValue.length());
        }
    }

    @Override
    public void setAccountMoreVisible(boolean visible) {
        if (visible) {
            mIvMoreAccount.setVisibility(View.VISIBLE);
        } else {
            mIvMoreAccount.setVisibility(View.GONE);
        }
    }

    @Override
    public String getAccount() {
        // Trimmed so surrounding spaces neither pass the empty check nor get forwarded to the next
        // screen.
        return mEdtAccount.getText().toString().trim();
    }
}
