/*
 * Displays the enrolled face photo and the progress of turning on face login, acting as the view
 * half of FaceOpenContract. The activity must call setPresenter before the view is created, since
 * onCreateView attaches this fragment to the presenter. onActivityCreated then reads the
 * arguments, forwards them to the presenter, shows the photo in a bordered circle and starts
 * verify. The presenter drives the screen back through updateStatus, showLoading, closeLoading and
 * showToast. The buttons either retry, reopen face capture through the TKLogin face login action,
 * or finish the activity.
 */
package com.jalvirex.android.login_face.faceopen;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.login.mvp.SSOBaseFragment;
import com.jalvirex.android.login.view.LoginProgressDialog;
import com.jalvirex.android.login_face.R;
import com.jalvirex.android.login_face.R2;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.action.IFaceLoginAction;

/**
 * @description: 人脸识别开通界面
 * @fileName FaceOpenFragment.java
 */
public class FaceOpenFragment extends SSOBaseFragment implements FaceOpenContract.IView {


    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.iv_pic)
    ImageView mIvPic;
    @BindView(R2.id.tv_main_hint)
    TextView mTvMainHint;
    @BindView(R2.id.tv_secondary_hint)
    TextView mTvSecondaryHint;
    @BindView(R2.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R2.id.btn_again)
    Button mBtnAgain;
    @BindView(R2.id.tv_login_now)
    TextView mTvLoginNow;
    @BindView(R2.id.btn_reentry)
    Button mBtnReEntry;
    Unbinder unbinder;

    /**
     * Must be set before onCreateView, which calls it directly, as do initData and the click
     * handlers.
     */
    private FaceOpenContract.IPresenter mPresenter;
    /**
     * Created in initData; until then showLoading and closeLoading do nothing.
     */
    private LoginProgressDialog mProgressDialog;


    public static FaceOpenFragment createFragment(Bundle extras) {
        FaceOpenFragment fragment = new FaceOpenFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Attached before inflating so the presenter has a view to call back into once initData
        // triggers verify.
        mPresenter.attachView(this);
        View view = inflater.inflate(R.layout.login_fragment_face_open_and_update, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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
        // Created even when there are no arguments, so the loading calls stay usable.
        mProgressDialog = new LoginProgressDialog();
        Bundle arguments = getArguments();
        if (arguments != null) {
            byte[] picData = arguments.getByteArray("pic_data");
            // Bundle.getInt returns 0 for a missing key, while getString and getByteArray return
            // null.
            int businessType = arguments.getInt("business_type");
            String idNo = arguments.getString("id_no");
            String clientName = arguments.getString("client_name");
            String accountType = arguments.getString("account_type");
            String acctType = arguments.getString("acct_type");
            String acctValue = arguments.getString("acct_value");
            int faceLoginType = arguments.getInt("face_login_type");
            String password = arguments.getString("password");
            mPresenter.initData(businessType, idNo, clientName, picData, accountType, acctType, acctValue, faceLoginType, password);

            // Without picture bytes the image and the entry-success hint are skipped, but verify
            // still runs.
            if (picData != null) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(picData, 0, picData.length);
                // The border is 3 dp, converted to pixels by ScreenUtil, drawn in the theme
                // colour.
                Drawable drawable = createRoundImageWithBorder(bitmap, (int) ScreenUtil.dpToPx(mActivity, 3.0F), getResources().getColor(R.color.login_theme_color));
                mIvPic.setImageDrawable(drawable);
                updateStatus(FaceOpenContract.OPEN_STATUS_ENTRY_SUCCESS);
            }
            // Starts verification right away. With no arguments at all, neither the presenter's
            // initData nor verify is called.
            mPresenter.verify();
        }


    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detach the presenter first, then release the bound views and listeners.
        mPresenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(FaceOpenContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @OnClick(R2.id.iv_back)
    public void onMIvBackClicked() {
        mActivity.finish();
    }

    @OnClick(R2.id.btn_confirm)
    public void onMBtnConfirmClicked() {
        // Confirm is shown only after a successful opening and just closes the screen.
        mActivity.finish();

    }

    @OnClick(R2.id.btn_again)
    public void onMBtnAgainClicked() {
        // Retry is shown only after OPEN_STATUS_OPEN_FAILED. It repeats verify with the data the
        // presenter already holds.
        mPresenter.verify();
    }

    @OnClick(R2.id.tv_login_now)
    public void onMTvLoginNowClicked() {
        // Hands the presenter's face login data to the registered face login action. The screen
        // finishes afterwards even when no action is registered.
        IFaceLoginAction faceLoginAction = TKLogin.getInstance().getFaceLoginAction();
        if (faceLoginAction != null) {
            faceLoginAction.openFace(mPresenter.getFaceLoginData());
        }
        mActivity.finish();
    }

    @OnClick(R2.id.btn_reentry)
    public void onMBtnReEntryClicked() {
        // Re-entry is shown only after a matching failure. It reopens face capture with the
        // presenter's entry data and leaves this screen open.
        IFaceLoginAction faceLoginAction = TKLogin.getInstance().getFaceLoginAction();
        if (faceLoginAction != null) {
            faceLoginAction.openFace(mPresenter.getEntryData());
        }
    }


    /**
     * 创建带边框的圆形头像
     */
    private Drawable createRoundImageWithBorder(Bitmap bitmap, int borderWidth, int borderColor) {
        // Example: a 200 by 150 picture with a 6 px border gives a 206 px square canvas. x is 6
        // and y is 56, so the picture is drawn at (3, 28), centred. Integer division shifts an odd
        // margin one pixel left or up.
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // The canvas is a square sized by the longer side plus one border width, so the shorter
        // side leaves transparent margins.
        int bitmapSquareWidth = Math.max(bitmapWidth, bitmapHeight);
        int newBitmapSquareWidth = bitmapSquareWidth + borderWidth;

        Bitmap roundedBitmap = Bitmap.createBitmap(newBitmapSquareWidth, newBitmapSquareWidth, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundedBitmap);
        int x = borderWidth + bitmapSquareWidth - bitmapWidth;
        int y = borderWidth + bitmapSquareWidth - bitmapHeight;
        canvas.drawBitmap(bitmap, x / 2, y / 2, null);
        Paint borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        // The ring is centred on the canvas with a radius of half its width. The stroke is centred
        // on that radius, so only its inner half falls inside the bitmap.
        canvas.drawCircle(canvas.getWidth() / 2, canvas.getWidth() / 2, newBitmapSquareWidth / 2, borderPaint);
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), roundedBitmap);
        roundedBitmapDrawable.setGravity(Gravity.CENTER);
        // Circular clipping of the square bitmap trims the photo's corners, so only the disc
        // inside the ring shows.
        roundedBitmapDrawable.setCircular(true);

        return roundedBitmapDrawable;
    }

    @Override
    public void updateStatus(int status) {
        // No error text is passed, so OPEN_STATUS_OPEN_FAILED falls back to its default secondary
        // hint.
        updateStatus(status, null);
    }

    @Override
    public void showLoading(String info) {
        if (mProgressDialog != null) {
            mProgressDialog.setMessage(info);
            // The dialog is shown in whichever activity JalvirexInitializer reports as current. If
            // that is not a FragmentActivity, only the message is set and nothing appears.
            Activity curActivity = JalvirexInitializer.getInstance().getCurActivity();
            if (curActivity instanceof FragmentActivity) {
                FragmentManager fm = ((FragmentActivity) curActivity).getSupportFragmentManager();
                mProgressDialog.show(fm, "FaceOpen");
            }
        }
    }

    @Override
    public void closeLoading() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void updateStatus(int status, String errorInfo) {
        // Each status sets both hints and the visibility of all four buttons. A status outside 0
        // to 4 leaves the hints null and hides all four.
        String mainHint = null;
        String secondaryHint = null;
        boolean isConfirmShow = false;
        boolean isAgainShow = false;
        boolean isLoginNowShow = false;
        boolean isReEntryShow = false;
        switch (status) {
            case FaceOpenContract.OPEN_STATUS_ENTRY_SUCCESS:
                mainHint = "录入成功";
                secondaryHint = "人脸数据已成功录入";
                isConfirmShow = false;
                isAgainShow = false;
                isLoginNowShow = false;
                isReEntryShow = false;
                break;
            case FaceOpenContract.OPEN_STATUS_OPENING:
                mainHint = "正在开通";
                secondaryHint = "人脸数据正在上传";
                isConfirmShow = false;
                isAgainShow = false;
                isLoginNowShow = false;
                isReEntryShow = false;
                break;
            case FaceOpenContract.OPEN_STATUS_OPEN_SUCCESS:
                mainHint = "开通成功";
                secondaryHint = "您现在可以使用人脸进行登录";
                // Success is the only state with two actions: confirm to close, and login-now to
                // try face login straight away.
                isConfirmShow = true;
                isAgainShow = false;
                isLoginNowShow = true;
                isReEntryShow = false;
                break;
            case FaceOpenContract.OPEN_STATUS_OPEN_FAILED:
                mainHint = "开通失败";
                // The presenter's error text replaces the default when one is given.
                if (errorInfo == null) {
                    secondaryHint = "人脸数据传输失败";
                } else {
                    secondaryHint = errorInfo;
                }
                isConfirmShow = false;
                isAgainShow = true;
                isLoginNowShow = false;
                isReEntryShow = false;
                break;
            case FaceOpenContract.OPEN_STATUS_MATCHING_FAILED:
                mainHint = "开通失败";
                secondaryHint = "人脸匹配失败，请重新录入";
                isConfirmShow = false;
                isAgainShow = false;
                isLoginNowShow = false;
                isReEntryShow = true;
                break;
        }
        mTvMainHint.setText(mainHint);
        mTvSecondaryHint.setText(secondaryHint);
        // Hidden buttons use GONE so they take no layout space.
        mBtnConfirm.setVisibility(isConfirmShow ? View.VISIBLE : View.GONE);
        mBtnAgain.setVisibility(isAgainShow ? View.VISIBLE : View.GONE);
        mTvLoginNow.setVisibility(isLoginNowShow ? View.VISIBLE : View.GONE);
        mBtnReEntry.setVisibility(isReEntryShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showToast(String error) {
        Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
    }
}
