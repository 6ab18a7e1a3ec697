package com.android.thinkive.viewlibrary.imageselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择网格：列出相册中的图片（按添加时间倒序），scene_mode 为 2 时第一格为拍照，为 0 时一打开就拍照。
 * 单选模式点一张即回调 onSingleImageSelected；多选模式点击切换选中，最多 max_select_count 张。
 */
public class MultiImageSelectorFragment extends Fragment {

    /** 选择结果回调，由所在的 Activity 实现 */
    public interface Callback {
        void onSingleImageSelected(String path);

        void onImageSelected(String path);

        void onImageUnselected(String path);

        void onCameraShot(File imageFile);
    }

    private static final int REQUEST_CAMERA = 100;
    private static final int COLUMNS = 3;

    private Callback mCallback;
    private final List<String> mImages = new ArrayList<>();
    private final ArrayList<String> mSelected = new ArrayList<>();
    private int mMaxCount;
    private int mMode;
    private int mSceneMode;
    private boolean mShowCamera;
    private File mCameraFile;
    private ImageAdapter mAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof Callback)) {
            throw new IllegalStateException("The Activity must implement MultiImageSelectorFragment.Callback");
        }
        mCallback = (Callback) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        mMaxCount = args.getInt(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 9);
        mMode = args.getInt(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_SINGLE);
        mSceneMode = args.getInt("scene_mode", 2);
        mShowCamera = mSceneMode == 2;
        ArrayList<String> defaults = args.getStringArrayList("default_result");
        if (mMode == MultiImageSelectorActivity.MODE_MULTI && defaults != null) {
            mSelected.addAll(defaults);
        }
        GridView grid = new GridView(getContext());
        grid.setNumColumns(COLUMNS);
        int spacing = (int) (2 * getResources().getDisplayMetrics().density);
        grid.setHorizontalSpacing(spacing);
        grid.setVerticalSpacing(spacing);
        grid.setBackgroundColor(Color.BLACK);
        mAdapter = new ImageAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mShowCamera && position == 0) {
                    openCamera();
                } else {
                    selectImage(mImages.get(mShowCamera ? position - 1 : position));
                }
            }
        });
        return grid;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mSceneMode == 0 && savedInstanceState == null) {
            openCamera();
        } else {
            loadImages();
        }
    }

    /** 在后台线程查询相册图片 */
    private void loadImages() {
        final Context context = getContext().getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> images = new ArrayList<>();
                Cursor cursor = null;
                try {
                    cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media.SIZE + ">0",
                            null, MediaStore.Images.Media.DATE_ADDED + " DESC");
                    while (cursor != null && cursor.moveToNext()) {
                        String path = cursor.getString(0);
                        if (path != null && new File(path).exists()) {
                            images.add(path);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mImages.clear();
                            mImages.addAll(images);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }).start();
    }

    private void selectImage(String path) {
        if (mMode == MultiImageSelectorActivity.MODE_SINGLE) {
            mCallback.onSingleImageSelected(path);
            return;
        }
        if (mSelected.contains(path)) {
            mSelected.remove(path);
            mCallback.onImageUnselected(path);
        } else if (mSelected.size() >= mMaxCount) {
            Toast.makeText(getContext(), "最多只能选择" + mMaxCount + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            mSelected.add(path);
            mCallback.onImageSelected(path);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getContext().getPackageManager()) == null) {
            Toast.makeText(getContext(), "没有可用的相机", Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = getContext().getExternalFilesDir("Pictures");
        if (dir == null) {
            dir = getContext().getFilesDir();
        }
        dir.mkdirs();
        mCameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".tk.fileprovider", mCameraFile);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(mCameraFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && mCameraFile != null && mCameraFile.exists()) {
            mCallback.onCameraShot(mCameraFile);
        } else if (mCameraFile != null && mCameraFile.exists()) {
            mCameraFile.delete();
        }
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mImages.size() + (mShowCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return mShowCamera ? (position == 0 ? null : mImages.get(position - 1)) : mImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                Context context = parent.getContext();
                int size = parent.getWidth() > 0 ? parent.getWidth() / COLUMNS : context.getResources().getDisplayMetrics().widthPixels / COLUMNS;
                cell = new FrameLayout(context);
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView label = new TextView(context);
                label.setGravity(Gravity.CENTER);
                label.setTextColor(Color.WHITE);
                cell.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView label = (TextView) cell.getChildAt(1);
            String path = (String) getItem(position);
            if (path == null) {
                image.setImageDrawable(null);
                image.setBackgroundColor(Color.DKGRAY);
                label.setText("拍照");
                label.setBackgroundColor(Color.TRANSPARENT);
            } else {
                Glide.with(MultiImageSelectorFragment.this).load(new File(path)).centerCrop().into(image);
                boolean selected = mSelected.contains(path);
                label.setText(selected ? String.valueOf(mSelected.indexOf(path) + 1) : "");
                label.setBackgroundColor(selected ? 0x88000000 : Color.TRANSPARENT);
            }
            return cell;
        }
    }
}
