/*
 * Turns feedback entries into list rows, each showing the name, time, content, avatar, replies and
 * attached images. Rows from the signed-in client show the cached head bitmap, and other rows show
 * the default drawable. All replies are joined into one TextView, each with a colored prefix.
 * Image ids stored as a '|' separated string are turned into download URLs once a file token
 * request returns, and the URLs fill a grid inside the row.
 */
package com.jalvirex.investdtzq.ui.feedback;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.rxandmvplib.rxnetwork.subscriber.MyDisposableSubscriber;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.adapters.CommonBaseAdapter;
import com.jalvirex.investdtzq.adapters.ViewHolder;
import com.jalvirex.investdtzq.sso.SsoLoginUtils;
import com.jalvirex.investdtzq.utils.AppUrlUtils;
import com.jalvirex.investdtzq.utils.BitmapCacheUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MineFeedbackTypeAdapter extends CommonBaseAdapter<FeedbackJsonBean.MineFeedback>{

    /**
     * Kept for the bitmap cache lookup and for building each row's image grid adapter.
     */
    private final Activity mActivity;

    public MineFeedbackTypeAdapter(Activity activity) {
        super(activity, R.layout.item_mine_feedback_type);
        mActivity = activity;
    }

    @Override
    protected void setNoMessage(boolean noMessage) {
    }

    @Override
    protected void setViewContent(ViewHolder viewHolder, FeedbackJsonBean.MineFeedback mineFeedback) {
        // The check ignores case, like the client-id filter in MineFeedbackActivity.
        if(SsoLoginUtils.getClientId().equalsIgnoreCase(mineFeedback.getClient_id())){
            // The cached bitmap is read on every bind of the user's own row; login_head is passed
            // as the fallback drawable.
            Bitmap bitmap = BitmapCacheUtil.getBitmap(mActivity, "IMAGE_HEAD_NAME_KEY");
            // 添加用户信息及个人中心头像
            viewHolder.setText(R.id.tv_account_name, mineFeedback.getClient_name())
                    .setImageUrl(R.id.iv_head,bitmap, R.drawable.login_head)
                    .setText(R.id.tv_time, mineFeedback.getFeedback_time())
                    .setText(R.id.tv_spit_content, mineFeedback.getFeedback_content());
        }else{
            // Other users' rows pass an empty image source, leaving only the default head
            // drawable.
            viewHolder.setText(R.id.tv_account_name, mineFeedback.getClient_name())
                    .setImageUrl(R.id.iv_head,"", R.drawable.login_head)
                    .setText(R.id.tv_time, mineFeedback.getFeedback_time())
                    .setText(R.id.tv_spit_content, mineFeedback.getFeedback_content());
        }

        TextView view = (TextView) viewHolder.getViewByViewId(R.id.tv_comment);
        // getReplyList must be non-null here; MineFeedbackActivity sets it on every entry before
        // handing lists to this adapter.
        if(mineFeedback.getReplyList().isEmpty()){
            view.setVisibility(View.GONE);
        }else {
           view.setVisibility(View.VISIBLE);
            setTVColor(mineFeedback.getReplyList(), view);
        }

        GridView gvSpitPic = (GridView) viewHolder.getViewByViewId(R.id.gv_spit_pic);
        String teaseImages = mineFeedback.getFeedback_imgs();
        if (TextUtils.isEmpty(teaseImages)) {
            gvSpitPic.setVisibility(View.GONE);
        } else {
            gvSpitPic.setVisibility(View.VISIBLE);
            // The pipe is escaped because split takes a regex. For example, "id1|id2" gives
            // ["id1", "id2"].
            String[] images = teaseImages.split("\\|");
            ArrayList<String> imageIdList = new ArrayList<>();
            Collections.addAll(imageIdList, images);
            // Each bind of a row with images sends its own token request.
            loadPic(gvSpitPic, imageIdList);
        }
    }
    private void setTVColor(List<String> replyList, TextView view){
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for(String s : replyList){
            // Each reply gets its own prefix.
            SpannableString redSpannable = new SpannableString("客服回复：");
            // The color span covers only the prefix, so the reply text keeps the view's default
            // color.
            redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8C1B")), 0, redSpannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(redSpannable).append(new SpannableString(s + "\n"));
        }
        // Drops the trailing newline. For example, two replies build "P r1\nP r2\n" and show "P
        // r1\nP r2". The caller passes only non-empty lists, so the length is at least 1.
        view.setText(builder.subSequence(0, builder.length() - 1));
    }

    private void loadPic(GridView gvSpitPic, final List<String> imageIdList) {
        // The base download address; the token and image id are appended to it below.
        final String mAddress = AppUrlUtils.getFeedbackDownloadUrl();
        final SelectImageAdapter adapter = new SelectImageAdapter(mActivity, 2);

        // The adapter is attached before the token arrives, so the grid starts empty and fills in
        // when onNext runs.
        gvSpitPic.setAdapter(adapter);

        // 需要获取文件的token，再提交上去获取文件
        new NetWorkBuilder().create(IFeedbackService.class)
                .getFileToken("msgType=1&companyId=JALVIREX&systemId=FILE", "2", "png_upload")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableSubscriber<JSONObject>() {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // The token comes from the first element of "results"; if it is missing,
                        // the URLs are still built with an empty token.
                        JSONArray resultArray = jsonObject.optJSONArray("results");
                        String token = "";
                        if (resultArray != null) {
                            JSONObject tokenObject = resultArray.optJSONObject(0);
                            if (tokenObject != null) {
                                token = tokenObject.optString("token");
                            }
                        }
                        List<String> res = new ArrayList<>();
                        for (String s : imageIdList) {
                            StringBuilder address = new StringBuilder();
                            // Each URL is the base address followed by "token=T&upload_ids=ID".
                            // For example, token T and id 42 give base + "token=T&upload_ids=42".
                            address.append(mAddress).append("token=").append(token).append("&").append("upload_ids=").append(s);
                            res.add(address.toString());
                        }
                        adapter.setList(res).notifyDataSetChanged();
                    }

                    // On failure the grid stays empty for that bind.
                    @Override
                    public void onFailed(NetResultErrorException e) {

                    }


                });

    }

}
