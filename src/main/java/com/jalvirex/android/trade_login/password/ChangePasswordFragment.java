/*
 * Implements the view side of the change-password screen. It inflates and binds the layout, then
 * reads the "login" configuration to choose keyboard types and length limits for the old field and
 * for the new and confirm fields. It forwards clicks on the type selector, the three visibility
 * toggles and submit to the presenter. It shows presenter feedback through a toast, a message
 * dialog and a loading dialog. setPresenter must be called before the view is created, because
 * createRabbetFragmentView attaches to the presenter at once and initData then asks it for the
 * initial type label.
 */
package com.jalvirex.android.trade_login.password;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.jalvirex.android.R;
import com.jalvirex.android.R2;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.config.TradeConfigurationEntry;
import com.jalvirex.android.trade_base.dialog.TradeMessageDialog;
import com.jalvirex.android.trade_base.util.TradeKeybordUtil;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;

import java.util.Map;

/**
 * 密码修改界面
 */

public class ChangePasswordFragment extends TradeBaseFragment implements ChangePasswordContract.IView {
    /**
     * Keys passed to switchEyeStatus to pick which input and eye icon to toggle; any other value
     * does nothing.
     */
    private static final int EYE_TYPE_OLD = 0;
    private static final int EYE_TYPE_NEW = 1;
    private static final int EYE_TYPE_CONFIRM = 2;

    @BindView(R2.id.tv_password_type) TextView  mTvPasswordType;
    @BindView(R2.id.edt_old_password) EditText  mEdtOldPassword;
    @BindView(R2.id.edt_new_password) EditText  mEdtNewPassword;
    @BindView(R2.id.edt_confirm_password) EditText  mEdtConfirmPassword;
    @BindView(R2.id.iv_eye_old) ImageView       mIvEyeOld;
    @BindView(R2.id.iv_eye_new) ImageView       mIvEyeNew;
    @BindView(R2.id.iv_eye_confirm) ImageView   mIvEyeConfirm;
    /**
     * Visibility flags for the three inputs; false means masked, which matches the masking applied
     * in initViews.
     */
    private boolean mIsShowOld;
    private boolean mIsShowNew;
    private boolean mIsShowConfirm;
    private ChangePasswordContract.IPresenter mPresenter;
    /**
     * Kept across view re-creation, so a later createRabbetFragmentView reuses the inflated layout
     * instead of inflating it again.
     */
    private View mView;
    /**
     * Holds the ButterKnife binding so that onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    /**
     * 弹出消息提示框
     */
    private TradeMessageDialog mMessageDialog;

    private LoadingDialog mLoadingDialog;

    /**
     * Arguments set here reach the presenter through getArguments in initData; the two wrappers
     * add the title bar and the status bar handling.
     */
    public static ChangePasswordFragment newFragment(Bundle argument){
        ChangePasswordFragment changePasswordFragment = new ChangePasswordFragment();
        changePasswordFragment.setArguments(argument);
        changePasswordFragment.addWrapper(new TitleFragmentWrapper(changePasswordFragment, "修改密码"));
        changePasswordFragment.addWrapper(new TradeStatusBarWrapper(changePasswordFragment));
        return changePasswordFragment;
    }

    @Override protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Attaching first matters: initData below calls mPresenter.init, which pushes the default
        // password type into this view, and a null presenter would throw here.
        mPresenter.attachView(this);
        if (mView == null) {
            // Inflated with a null parent, so the layout is not attached to the container at this
            // point.
            mView = inflater.inflate(R.layout.fragment_login_change_password, null);

        }
        // Binding runs on every call, so the fields point at mView whether it was just inflated or
        // reused.
        unbinder = ButterKnife.bind(this, mView);
        initData();
        findViews(mView);
        initViews();
        setListeners();
        return mView;
    }

    @Override
    protected void initData() {
        mPresenter.init(getArguments());
        mMessageDialog = new TradeMessageDialog(_mActivity);
        mLoadingDialog = new LoadingDialog(_mActivity);
    }

    @Override protected void setListeners() {

    }

    @Override protected void findViews(View view) {

    }

    /**
     * Sets up the three inputs from the "login" configuration. The old field gets its own keyboard
     * type; the new and confirm fields share one. Length limits are applied, then all three fields
     * are masked.
     */
    @Override protected void initViews() {
        TradeConfigurationEntry entry = null;
        TradeConfigurationEntry.ItemEntry itemEntry ;
        Map<String, TradeConfigurationEntry> loginConfig = TradeConfigManager.getInstance().getConfigurationsByXmlFileId("login");
        // Defaults used when "password_keyboard_type" is missing or unreadable: "1" for the old
        // field and "0" for the new fields.
        String oldPasswordType = "1";
        String newPasswordType = "0";
        try {
            entry = loginConfig.get("password_keyboard_type");
            if (entry != null) {
                itemEntry = entry.getItem("old");
                // An empty configured value falls back to the default; a null item throws and is
                // caught below, keeping whatever was already read.
                oldPasswordType = TextUtils.isEmpty(itemEntry.getValue()) ? "1" : itemEntry.getValue();
                itemEntry = entry.getItem("new");
                newPasswordType = TextUtils.isEmpty(itemEntry.getValue()) ? "0" : itemEntry.getValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 配置的密码类型映射到键盘类型
        short oldKeyboardType = 5;
        // Values outside "0" to "3" keep the default of 5, which equals the "1" mapping; for
        // example, a configured "2" gives keyboard type 3.
        switch (oldPasswordType) {
            case "0":
                oldKeyboardType = 4;
                break;
            case "1":
                oldKeyboardType = 5;
                break;
            case "2":
                oldKeyboardType = 3;
                break;
            case "3":
                oldKeyboardType = 7;
                break;

        }
        TradeKeybordUtil.initKeyBoard(_mActivity,mEdtOldPassword,oldKeyboardType);
        // The default of 4 matches the "0" mapping, so an unrecognised value behaves like "0".
        short newKeyboardType = 4;
        switch (newPasswordType) {
            case "0":
                newKeyboardType = 4;
                break;
            case "1":
                newKeyboardType = 5;
                break;
            case "2":
                newKeyboardType = 3;
                break;
            case "3":
                newKeyboardType = 7;
                break;
        }
        TradeKeybordUtil.initKeyBoard(_mActivity,mEdtNewPassword,newKeyboardType);
        // The confirm field uses the same keyboard type as the new field.
        TradeKeybordUtil.initKeyBoard(_mActivity,mEdtConfirmPassword,newKeyboardType);
        int oldPasswordLength = 16;
        int newPasswordLength = 6;
        try {
             // A missing entry or item, or a non-numeric value, throws here. Values parsed before
             // the failure are kept: a valid old length with an invalid new one keeps the parsed
             // old length and a new length of 6.
             entry = loginConfig.get("password_length");
             oldPasswordLength = Integer.parseInt(entry.getItem("old").getValue());
             newPasswordLength = Integer.parseInt(entry.getItem("new").getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The presenter uses this value as the upper bound in its length checks and in their
        // messages.
        mPresenter.setPasswordMaxLength(newPasswordLength);


        // A configured length of 0 means no length filter is installed on that field.
        if (oldPasswordLength != 0) {
            mEdtOldPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(oldPasswordLength)});
        }

        if (newPasswordLength != 0) {
            mEdtNewPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(newPasswordLength)});
            mEdtConfirmPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(newPasswordLength)});
        }


        // All three fields start masked, matching the false visibility flags.
        mEdtOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mEdtNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mEdtConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public void setPresenter(ChangePasswordContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        KeyboardManager keyboardManager = KeyboardManager.getInstance();
        // Hides the custom keyboard if the manager exists, so it does not stay open after the view
        // is gone.
        if(keyboardManager != null) {
            keyboardManager.dismiss();
        }
        // After detaching, the presenter's network callbacks skip their view updates.
        mPresenter.detachView();
        unbinder.unbind();
    }

    @OnClick({R2.id.tv_password_type, R2.id.iv_eye_old, R2.id.iv_eye_new, R2.id.iv_eye_confirm, R2.id.btn_submit})
    public void onViewClicked(View view) {
        // Only dispatches here; the submit button's validation and request happen in the
        // presenter.
        int i = view.getId();
        if (i == R.id.tv_password_type) {
            showPasswordTypeDialog();

        } else if (i == R.id.iv_eye_old) {
            switchEyeStatus(EYE_TYPE_OLD);

        } else if (i == R.id.iv_eye_new) {
            switchEyeStatus(EYE_TYPE_NEW);

        } else if (i == R.id.iv_eye_confirm) {
            switchEyeStatus(EYE_TYPE_CONFIRM);

        } else if (i == R.id.btn_submit) {
            mPresenter.submitChangePassword();

        }
    }
    /**
     * 切换密码可见状态
     */
    private void switchEyeStatus(int eyeType){
        // An unknown eyeType leaves these null, so the guard below turns the call into a no-op.
        EditText editText = null;
        ImageView imageView = null;
        boolean isShow = false;
        switch (eyeType) {
            case EYE_TYPE_OLD:
                editText = mEdtOldPassword;
                imageView = mIvEyeOld;
                // The flag is flipped first and then copied into isShow; for example, a masked
                // field becomes visible on the first tap.
                mIsShowOld = !mIsShowOld;
                isShow = mIsShowOld;
                break;

            case EYE_TYPE_NEW:
                editText = mEdtNewPassword;
                imageView = mIvEyeNew;
                mIsShowNew = !mIsShowNew;
                isShow = mIsShowNew;
                break;

            case EYE_TYPE_CONFIRM:
                editText = mEdtConfirmPassword;
                imageView = mIvEyeConfirm;
                mIsShowConfirm = !mIsShowConfirm;
                isShow = mIsShowConfirm;
                break;
        }

        if (editText != null && imageView != null) {
            if (isShow) {
                editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                // After the transformation method is swapped, the caret is placed after the last
                // character.
                editText.setSelection(editText.getText().length());
                imageView.setImageResource(R.mipmap.input_pwd_show);
            } else {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                editText.setSelection(editText.getText().length());
                imageView.setImageResource(R.mipmap.input_pwd_hide);

            }
        }
    }

    /**
     * 显示密码类型选择的dialog
     */
    private void showPasswordTypeDialog(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(_mActivity);
        // List index 0 maps to password type 1 and index 1 to type 0; the presenter's
        // selectPasswordType reverses this mapping, so the label shown is the entry that was
        // tapped.
        dialog.setItems(R.array.login_password_type, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 列表下标转换为密码类型
                int passwordType = -1;
                if (0 == which) {
                    passwordType = 1;
                } else if (1 == which) {
                    passwordType = 0;
                }
                // Any other index is ignored, so extra entries in the array would do nothing.
                if (passwordType != -1) {
                    mPresenter.selectPasswordType(passwordType);
                }


            }
        });
        dialog.show();
    }

    @Override
    public String getOldPassword() {
        // All three getters trim, so leading or trailing spaces never reach validation or
        // submission.
        return mEdtOldPassword.getText().toString().trim();
    }

    @Override
    public String getNewPassword() {
        return mEdtNewPassword.getText().toString().trim();
    }

    @Override
    public String getConfirmPassword() {
        return mEdtConfirmPassword.getText().toString().trim();
    }

    @Override
    public void finishPage() {
        _mActivity.finish();
    }

    @Override
    public void showTipMessage(String message) {
        // Reuses the single dialog created in initData and replaces its text on each call.
        mMessageDialog.setContentText(message);
        mMessageDialog.show();
    }

    @Override
    public void setPasswordType(String passwordTypeName) {
        mTvPasswordType.setText(passwordTypeName);
    }

    @Override
    public void showLoading(String msg){
        // The isShowing checks keep repeated calls from showing or dismissing the dialog twice.
        if (!mLoadingDialog.isShowing()){
            mLoadingDialog.show(msg);
        }
    }

    @Override
    public void hideLoading(){
        if(mLoadingDialog.isShowing()){
            mLoadingDialog.dismiss();
        }
    }

    @Override public void showToast(String message) {
        Toast.makeText(_mActivity,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setOldPasswordHint(String passwordTypeName) {
        // The hint is a fixed prompt followed by the type name that selectPasswordType passes in.
        mEdtOldPassword.setHint(String.format("请输入原%s", passwordTypeName));

    }
}
