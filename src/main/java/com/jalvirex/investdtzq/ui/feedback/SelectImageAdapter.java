/*
 * Backs a grid of feedback images whose list ends with the sentinel string "add", which is drawn
 * as an add tile instead of an image. With tag 1, items are local file paths shown with a delete
 * badge that removes them from the shared list. With any other tag, paths go to Glide as given and
 * the items are read-only. Tapping the add tile asks for camera and storage permission, then opens
 * the multi-image picker limited to the slots left. The hosting activity gets the picks under its
 * REQUEST_IMAGE_SELECT code. Tapping an image opens the detail screen.
 */
package com.jalvirex.investdtzq.ui.feedback;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.viewlibrary.imageselector.MultiImageSelectorActivity;
import com.bumptech.glide.Glide;
import com.jalvirex.framework.support.grand.IPermissionCallback;
import com.jalvirex.framework.support.grand.TKPermission;
import com.jalvirex.investdtzq.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectImageAdapter extends BaseAdapter {

    /**
     * Limit on real images; the "add" sentinel takes one more list slot on top of this.
     */
    private static final int IMAGE_CAN_ADD_COUNT = 5;
    /**
     * Shared with the caller: setList keeps the given reference, and delete clicks and the host's
     * inserts change it in place.
     */
    private List<String> mList;
    private Activity mActivity;
    /**
     * 1 selects editable mode (local files, delete badge, detail type "0"); any other value is
     * read-only.
     */
    private int mTag;

    public SelectImageAdapter(Activity activity, int tag) {
        this.mActivity = activity;
        this.mTag = tag;
    }

    public List<String> getList() {
        return mList;
    }

    /**
     * Returns the adapter so a caller can chain notifyDataSetChanged, as the host's clearAll does.
     */
    public SelectImageAdapter setList(List<String> list) {
        mList = list;
        return this;
    }

    @Override
    public int getCount() {
        // The sentinel is counted too, so a list holding only "add" reports 1.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public String getItem(int position) {
        // Requires setList to have been called, since mList starts out unset.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_feedback_select_image, null);
        ImageView iv = view.findViewById(R.id.iv_show);
        String path = getItem(position);
        View img_edit  = view.findViewById(R.id.img_edit);
        // The sentinel is matched by value; it shows the add icon and hides the delete badge.
        if ("add".equals(path)) {
            iv.setImageResource(R.mipmap.ic_feedback_image_add);
            img_edit.setVisibility(View.GONE);
        } else {
            WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            int i = (int) (metrics.widthPixels * 0.25);
            if (mTag == 1) {
                img_edit.setVisibility(View.VISIBLE);
                // Editable paths are local files, so they are wrapped in a File for Glide.
                Glide.with(mActivity).load(new File(path)).placeholder(R.drawable.shortcut_loading_default)
                        .centerCrop().into(iv);
                //删除图片
                img_edit.setOnClickListener(v -> {
                    //更新选择
                    getList().remove(position);
                    // Rebinding after removal gives every remaining item a fresh position for its
                    // click handlers.
                    notifyDataSetChanged();
                });
            } else {
                img_edit.setVisibility(View.GONE);
                // Read-only paths are handed to Glide as raw strings.
                Glide.with(mActivity).load(path).placeholder(R.drawable.shortcut_loading_default)
                        .centerCrop().into(iv);
            }

        }
        //点图片进行查看
        iv.setOnClickListener(v -> {
            //选择图片
            if ("add".equals(path)) {
                // The size includes the sentinel, so this works out to 5 minus the real images:
                // with 2 images getCount is 3 and count is 3; with 5 images count is 0 and the
                // toast below stops the picker.
                int count = IMAGE_CAN_ADD_COUNT - getCount() + 1;
                if (count == 0) {
                    Toast.makeText(mActivity, "最多只能添加5张图片噢！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String[] permission = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
                // The permission request uses the framework's current activity, while the picker
                // is started from the adapter's activity so its result returns there.
                TKPermission.with(JalvirexInitializer.getInstance().getCurActivity())
                        // Permission you want to request.
                        .permissions(permission)
                        // Setting callback.
                        .callback(new IPermissionCallback() {
                            @Override
                            public void onGrant() {
                                // The picker gets the remaining slot count, mode 1 and an empty
                                // preselection, so earlier picks are not shown in it.
                                Intent intent = new Intent(mActivity, MultiImageSelectorActivity.class);
                                // 最大可选择图片数量
                                intent.putExtra("max_select_count", count);
                                // 选择模式
                                intent.putExtra("select_count_mode", 1);
                                // 默认已经选择的图片
                                intent.putStringArrayListExtra("default_list", new ArrayList<>());
                                // The result arrives in the host's onActivityResult, which filters
                                // on this request code.
                                mActivity.startActivityForResult(intent, WantFeedbackActivity.REQUEST_IMAGE_SELECT);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                Toast.makeText(JalvirexInitializer.getInstance().getCurActivity(), "请授予相机权限，否则上传图片功能无法正常！", Toast.LENGTH_SHORT).show();
                            }

                            @Override public void needShowRationale(List<String> permissions) {}
                        })
                        .request();

            } else if (mTag == 1) {
                // Type "0" marks an editable local file; the read-only branch below sends "1".
                Intent intent = new Intent(mActivity, PicDetailActivity.class);
                intent.putExtra("path", path);
                intent.putExtra("type", "0");
                mActivity.startActivity(intent);
            } else {
                Intent intent = new Intent(mActivity, PicDetailActivity.class);
                intent.putExtra("path", path);
                intent.putExtra("type", "1");
                mActivity.startActivity(intent);
            }
        });
        return view;
    }
}
