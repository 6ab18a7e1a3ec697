/*
 * Shows why a face verification failed and offers a retry or an exit. The host supplies a Bundle
 * through createFragment. After ButterKnife binds the layout in onCreateView, onActivityCreated
 * runs initData. initData turns the "reason" code into a label through getReasonText and parses
 * "faceData" into the JSON that the retry button later hands back to the face login action. The
 * back and stop controls both finish the host activity.
 */
package com.jalvirex.android.login_face.facefailed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvirex.android.login.mvp.SSOBaseFragment;
import com.jalvirex.android.login_face.R;
import com.jalvirex.android.login_face.R2;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.action.IFaceLoginAction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 人脸识别验证失败界面
 * @fileName FaceFailedFragment.java
 */
public class FaceFailedFragment extends SSOBaseFragment {
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_failed_reason)
    TextView mTvFailedReason;
    @BindView(R2.id.btn_again)
    Button mBtnAgain;
    @BindView(R2.id.btn_stop)
    Button mBtnStop;

    Unbinder unbinder;
    /**
     * Parsed from the "faceData" argument. It stays null when that argument is absent or is not
     * valid JSON, and then the retry button does nothing.
     */
    private JSONObject mFaceDataJson;


    /**
     * Arguments are attached before the fragment is added, so initData can read "reason" and
     * "faceData" through getArguments.
     */
    public static FaceFailedFragment createFragment(Bundle extras) {
        FaceFailedFragment fragment = new FaceFailedFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_fragment_face_failed, container, false);
        // Kept so onDestroyView can release the bound views and their click listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData writes to mTvFailedReason, which is non-null here only because onCreateView has
        // already bound the views. The three later hooks are empty in this class.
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
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("move");
            String reason = arguments.getString("reason");
            String faceData = arguments.getString("faceData");
            if (faceData != null) {
                // A malformed string only prints the stack trace and leaves mFaceDataJson null.
                try {
                    mFaceDataJson = new JSONObject(faceData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            String reasonText = getReasonText(reason);
            // For reason "-1002" the line shows the prefix, then "-1002-", then the
            // no-face-detected text. A code outside the table yields empty text, so the line ends
            // in a dash.
            mTvFailedReason.setText(String.format("失败原因：%s-%s", reason, reasonText));
        }

    }

    /**
     * Maps a numeric failure code, held as a string, to its display text. It returns null for a
     * null code and an empty string for any code not listed, such as "-1004".
     */
    private String getReasonText(String reason) {
        String reasonText = null;
        if (reason != null) {
            switch (reason) {
                case "-1001":
                    reasonText = "引导检测超时，请重试";
                    break;
                case "-1002":
                    reasonText = "未检测到人脸";
                    break;
                case "-1003":
                    reasonText = "检测到多人脸，请重试";
                    break;
                case "-1005":
                    reasonText = "当前动作错误";
                    break;
                case "-1006":
                    reasonText = "动作检测超时";
                    break;
                case "-1007":
                    reasonText = "数据获取失败";
                    break;
                case "-1008":
                    reasonText = "3D检测失败";
                    break;
                case "-1009":
                    reasonText = "肤色检测失败";
                    break;
                case "-1010":
                    reasonText = "连续性检测失败";
                    break;
                case "-1011":
                    reasonText = "非常规操作";
                    break;
                case "-1012":
                    reasonText = "初始化错误";
                    break;
                case "-1013":
                    reasonText = "授权过期";
                    break;
                case "-1014":
                    reasonText = "相机打开失败";
                    break;
                case "-1015":
                    reasonText = "无SD卡权限";
                    break;
                default:
                    reasonText = "";
                    break;
            }
        }
        return reasonText;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and listeners. Running it a second time would throw,
        // because the binding refuses to clear twice.
        unbinder.unbind();
    }

    @OnClick(R2.id.iv_back)
    public void onMIvBackClicked() {
        mActivity.finish();
    }

    @OnClick(R2.id.btn_again)
    public void onMBtnAgainClicked() {
        // Retry restarts face login with the same data that led to this failure. It does so only
        // when TKLogin has a face login action registered and faceData was parsed.
        IFaceLoginAction faceLoginAction = TKLogin.getInstance().getFaceLoginAction();
        if (faceLoginAction != null && mFaceDataJson != null) {
            faceLoginAction.openFace(mFaceDataJson);
        }
    }

    @OnClick(R2.id.btn_stop)
    public void onMBtnStopClicked() {
        getActivity().finish();
    }
}
