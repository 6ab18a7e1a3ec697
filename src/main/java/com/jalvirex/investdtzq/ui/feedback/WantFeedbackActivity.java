/*
 * Collects feedback text, phone and name, plus up to five images, and submits them through
 * IFeedbackService. The commit button is enabled only while content and phone are both non-empty,
 * and this is rechecked on every edit of those two fields. Cancel and commit go through a
 * confirmation dialog. On commit, the adapter's list minus the "add" sentinel becomes the file
 * paths. With images, the chain fetches an upload token, uploads the files with Request902204,
 * joins the returned upload ids with "|" and then submits; without images it submits directly. The
 * reply is handled on the main thread, where success resets the form and closes the screen.
 */
package com.jalvirex.investdtzq.ui.feedback;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.AppUtil;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.rxandmvplib.rxnetwork.subscriber.MyDisposableSubscriber;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.BasesActivity;
import com.jalvirex.investdtzq.requests.Request902204;
import com.jalvirex.investdtzq.sso.SsoLoginUtils;
import com.jalvirex.investdtzq.utils.ClickCheckUtils;
import com.jalvirex.investdtzq.utils.DialogUtil;
import com.jalvirex.investdtzq.views.ChoseDialog;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.reactivestreams.Publisher;

/**
 * 我要反馈
 */

public class WantFeedbackActivity extends BasesActivity implements View.OnClickListener, TextWatcher {

    /**
     * Shared with SelectImageAdapter, which starts the picker with it; onActivityResult filters on
     * it.
     */
    public static final int REQUEST_IMAGE_SELECT = 1001;
    private TextView tvCancel;
    private TextView tvCommit;
    private EditText etContent;
    private EditText etPhone;
    private EditText etName;
    private GridView gvSpitPic;

    private SelectImageAdapter mAdapter;
    private IFeedbackService mServices;
    private LoadingDialog mLoadingDialog;

    @Override
    protected int setContentViewLayoutRes() {
        return R.layout.activity_want_feedback;
    }

    @Override
    protected void initViews() {
        tvCancel = findViewById(R.id.tv_cancel);
        tvCommit = findViewById(R.id.tv_commit);
        etContent = findViewById(R.id.et_spit_content);
        gvSpitPic = findViewById(R.id.gv_spit_pic);
        etPhone = findViewById(R.id.et_phone);
        etName = findViewById(R.id.et_name);
    }

    @Override
    protected void initData() {
        // Starts disabled; onTextChanged is the only place that turns it back on.
        tvCommit.setEnabled(false);
        mServices = new NetWorkBuilder().create(IFeedbackService.class);

        // Tag 1 puts the adapter in editable local-file mode with delete badges.
        gvSpitPic.setAdapter(mAdapter = new SelectImageAdapter(this, 1));

        mLoadingDialog = new LoadingDialog(this);

    }

    @Override
    protected void setListeners() {
        etContent.addTextChangedListener(this);
        etPhone.addTextChangedListener(this);
        tvCommit.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        //清空所有操作
        clearAll();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(ClickCheckUtils.isRightClick(id)){
            if (id == R.id.tv_cancel) {
                // The phone field is not checked here, since clearAll prefills it with the active
                // phone.
                if (getContent().length() <= 0 && getName().length() <= 0) {
                    finish();
                } else { //用户有输入过，才弹框提示
                    showChooseDialog("cancelSpit");
                }

            } else if (id == R.id.tv_commit) {
                showChooseDialog("commitSpit");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Both watched fields share this callback, so the current text is read from the views
        // rather than from s.
        String content = getContent();
        String name = getName();
        String phone = getPhone();

        //内容和手机号均不为空时才可提交
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(phone)) {
            tvCommit.setEnabled(true);
            // Opaque white marks the enabled state; the translucent colour below marks disabled.
            tvCommit.setTextColor(Color.parseColor("#FFFFFFFF"));
        } else {
            tvCommit.setEnabled(false);
            tvCommit.setTextColor(Color.parseColor("#4CFFFFFF"));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Returns "" while the view is unset, so callers never see null; getPhone and getName follow
     * the same rule.
     */
    private String getContent() {
        String content = "";
        if (etContent != null) {
            content = etContent.getText().toString();
        }
        return content;
    }

    private String getPhone() {
        String phone = "";
        if (etPhone != null) {
            phone = etPhone.getText().toString();
        }
        return phone;
    }

    private String getName() {
        String name = "";
        if (etName != null) {
            name = etName.getText().toString();
        }
        return name;
    }

    /**
     * Resets the phone to the active SSO phone, empties the content and leaves only the sentinel
     * in the grid; the name field is left as it is.
     */
    private void clearAll() {
        etPhone.setText(SsoLoginUtils.getActivePhone());
        etContent.setText("");
        //重置选中的图片
        List<String> list = new ArrayList<>();
        list.add("add");
        mAdapter.setList(list).notifyDataSetChanged();
    }

    /**
     * Inserts the picks at currCount - 1, just before the sentinel, so "add" stays last: [a, add]
     * plus picks [b, c] becomes [a, b, c, add].
     */
    private void setImageSelect(ArrayList<String> list) {
        if (list != null) {
            int currCount = mAdapter.getCount();
            mAdapter.getList().addAll(currCount - 1, list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful picker result is used; a cancelled pick leaves the grid unchanged.
        if (requestCode == REQUEST_IMAGE_SELECT && resultCode == RESULT_OK) { //获取选择的图片
            ArrayList<String> path = data.getStringArrayListExtra("select_result");
            setImageSelect(path);
        }
    }

    private void showChooseDialog(final String tag) {
        String msg = "";
        // Tags are compared case-insensitively; any other tag gets an empty message.
        if ("cancelSpit".equalsIgnoreCase(tag)) {
            msg = "确认退出反馈？";
        } else if ("commitSpit".equalsIgnoreCase(tag)) {
            msg = "确认提交反馈？";
        }

        DialogUtil.showChoseDialog(WantFeedbackActivity.this, "温馨提示", msg,
                new ChoseDialog.OnClickListener() {
                    @Override
                    public void ensure() {
                        if ("cancelSpit".equalsIgnoreCase(tag)) {
                            finish();
                        } else if ("commitSpit".equalsIgnoreCase(tag)) {
                            // Works on a copy so removing the sentinel does not change the grid;
                            // remove(Object) drops the first "add" entry only.
                            List<String> pathList = new ArrayList<>();
                            pathList.addAll(mAdapter.getList());
                            pathList.remove("add");
                            int size = pathList.size();
                            String[] pathArray = pathList.toArray(new String[size]);
                            commit(pathArray);
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    private void commit(String... filePaths) {

        // The dialog opened here is dismissed in onFailed or onNext.
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
        // The package name and version code are sent with every submission, with or without
        // images.
        PackageInfo packageInfo = AppUtil.getPackageInfo(JalvirexInitializer.getInstance().getContext());
        String soft_no = packageInfo.packageName;
        String version_code = String.valueOf(AppUtil.getVersionCode(JalvirexInitializer.getInstance().getContext()));
        Flowable<BaseJsonbean> f;

        //判断是否有文件路径传入，有则进行图片上传，将返回结果添加到参数里
        if (filePaths != null && filePaths.length > 0) {
            //1. 获取传递文件的token
            f = mServices.getFileToken("msgType=1&companyId=JALVIREX&systemId=FILE", "1", "png_upload")
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<JSONObject, Publisher<JSONObject>>() {
                        // The token is read from the first entry of the reply's "results" array.
                        @Override public Publisher<JSONObject> apply(JSONObject jsonObject) throws Exception {
                            JSONArray results = jsonObject.optJSONArray("results");
                            JSONObject result = results.optJSONObject(0);
                            String token = result.optString("token");

                            //2. 上传图片，并获取上传的图片编号
                            Request902204 request902204 = new Request902204();
                            // The upload reply's "results" is expected to carry one upload_id per
                            // image.
                            return request902204.request(token, filePaths);
                        }
                    })
                    .flatMap(new Function<JSONObject, Publisher<BaseJsonbean>>() {
                        @Override public Publisher<BaseJsonbean> apply(JSONObject jsonObject) throws Exception {
                            JSONArray results = jsonObject.optJSONArray("results");
                            StringBuilder imageSb = new StringBuilder();
                            // Each upload_id is followed by "|", so the string always ends with
                            // one separator.
                            for (int i = 0; i < results.length(); i++) {
                                JSONObject image = results.optJSONObject(i);
                                String upload_id = image.optString("upload_id");

                                imageSb.append(upload_id).append("|");
                            }
                            String image_id = imageSb.toString();
                            // Drops that trailing separator: ids "11" and "12" give "11|12|" and
                            // then "11|12".
                            image_id = image_id.substring(0, image_id.length() - 1);

                            // An empty id string is turned into an error, so the chain fails
                            // instead of submitting without images.
                            if (TextUtils.isEmpty(image_id)) {
                                throw new Exception("上传图片失败");
                            }

                            //3.提交反馈,带图片反馈
                            return mServices.commit("msgType=1&companyId=JALVIREX&systemId=ZHYW",
                                    SsoLoginUtils.getClientId(), getContent(), image_id,
                                    getPhone(), getName(), soft_no, "1", version_code);
                        }
                    });
        } else {
            //4.提交反馈，不带图片反馈
            f = mServices.commit("msgType=1&companyId=JALVIREX&systemId=ZHYW",
                    SsoLoginUtils.getClientId(), getContent(), "",
                    getPhone(), getName(), soft_no, "1", version_code)
                    .subscribeOn(Schedulers.io());
        }
        // Both branches switch to the main thread here, so the toasts, dialog and finish run on
        // the UI thread.
        f.observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableSubscriber<BaseJsonbean>() {

                    // Failure shows a retry toast and keeps the form filled so the user can submit
                    // again.
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        ThrowableExtension.printStackTrace(e);
                        Toast.makeText(WantFeedbackActivity.this, "您的反馈提交失败，请重新提交", Toast.LENGTH_SHORT).show();
                        if (mLoadingDialog != null) {
                            mLoadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(BaseJsonbean baseJsonbean) {
                        // Only error_no 0 counts as success; clearAll runs before finish, so the
                        // form is reset even though the screen closes.
                        if (baseJsonbean != null && baseJsonbean.getError_no()==0) {
                            clearAll();
                            Toast.makeText(WantFeedbackActivity.this, "提交成功，感谢您的反馈!", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(WantFeedbackActivity.this, "！", Toast.LENGTH_SHORT).show();
                        }

                        // The loading dialog is dismissed on both the success and the
                        // rejected-reply paths.
                        if (mLoadingDialog != null) {
                            mLoadingDialog.dismiss();
                        }
                    }
                });
    }
}
