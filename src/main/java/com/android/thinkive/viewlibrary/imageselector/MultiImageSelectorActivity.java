/*
 * Hosts the image grid fragment and returns the chosen images to its caller. onCreate reads the
 * selection limits and the crop, size and upload parameters from the launching Intent, and passes
 * the mode, count, scene mode and preselection to the fragment in a Bundle. In single mode, a pick
 * or camera shot either goes to CropActivity for a result, or is scaled or cropped here and
 * returned at once. In multi mode, the fragment's select and unselect callbacks keep resultList
 * and the submit label in step. Submit scales and saves every selection on a background thread,
 * and mHandler then returns the saved paths on the main thread. Every result carries serverAddr,
 * fileName and paramExt back.
 */
package com.android.thinkive.viewlibrary.imageselector;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.jalvirex.framework.util.Log;
import com.android.thinkive.viewlibrary.R;
import com.android.thinkive.viewlibrary.imageselector.view.CropImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * 多图选择
 */
public class MultiImageSelectorActivity extends VlbBaseFragmentActivity
        implements MultiImageSelectorFragment.Callback {

    /**
     * 最大图片选择次数，int类型
     */
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    /**
     * 图片选择模式，int类型
     */
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    /**
     * 默认选择的数据集
     */
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    /**
     * 单选
     */
    public static final int MODE_SINGLE = 0;
    /**
     * 多选
     */
    public static final int MODE_MULTI = 1;

    /**
     * 返回选取的图片数据
     */
    public static final String EXTRA_RESULT = "select_result";

    /**
     * Source paths picked in multi mode, in pick order and without duplicates. The background save
     * thread reads it.
     */
    private ArrayList<String> resultList = new ArrayList<>();

    private Button mSubmitButton;
    /**
     * Maximum count shown in the submit label as "完成(n/max)". It is only displayed; nothing here
     * stops more picks.
     */
    private int mDefaultCount = 9;

    /**
     * 图片选择的模式  默认是单选
     */
    private int selectMode = 0;

    /**
     * 请求的服务器路径
     */
    private String serverAddr = "";

    /**
     * 传入的文件名
     */
    private String fileName = "";
    /**
     * 扩展参数，前端透传参数
     */
    private String paramExt = "";

    /**
     * 压缩比例
     */
    private int compress;

    /**
     * 图片裁剪高度像素
     */
    private int height = 0;

    /**
     * 裁剪图片宽度像素
     */
    private int width = 0;
    /**
     * 是否裁剪
     */
    private boolean isCrop = true;

    private Bitmap mBitmap;

    /**
     * Request code for CropActivity, matched in onActivityResult.
     */
    public static final int RESULT_CROP = 4097;

    /**
     * When no interactive crop is wanted, true selects getCropBitmapPath over paramBitmap.
     */
    private boolean is50273;
    /**
     * 入口状态
     */
    private int mSceneMode;
    /**
     * Camera shots are sent to CropActivity with 720 for both height and width, instead of the
     * width and height extras.
     */
    private int shot_size = 720;
    /**
     * Set while the save thread runs so that further submit taps are ignored; mHandler clears it.
     */
    private boolean isZip = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: the base class fills statusColor, statusStyle and titleColor from the
        // Intent, and the title bar setup below reads them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tk_vlb_activity_default);

        //更改标题栏的颜色
        findViewById(R.id.rl_title_root).setBackgroundColor(Color.parseColor(statusColor));
        ImageView btn_back_image = (ImageView) findViewById(R.id.btn_back_image);
        // Only statusStyle "0" selects the first back icon; any other value gets the second.
        if ("0".equals(statusStyle)) {
            btn_back_image.setBackgroundResource(R.drawable.tk_vl_btn_back_icon);
        } else {
            btn_back_image.setBackgroundResource(R.drawable.tk_vl_btn_w_back);
        }
        //更改title 颜色
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        // titleColor is not validated by the base class, so it must be a string Color.parseColor
        // accepts.
        btn_back.setTextColor(Color.parseColor(titleColor));
        // If reading an extra throws, the fields not yet read keep their initial values.
        try {
            Intent intent = getIntent();
            // Get intent
            mDefaultCount = intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
            selectMode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_SINGLE);
            // Defaults to 2; only the value 0 is tested, in the cancel branch of onActivityResult.
            mSceneMode = intent.getIntExtra("scene_mode", 2);
            // Get default image list
            if (selectMode == MODE_MULTI && intent.hasExtra(EXTRA_DEFAULT_SELECTED_LIST)) {
                // A preselection is taken only in multi mode. It replaces the empty list, so the
                // submit label starts at its size.
                resultList = intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
            }
            // A missing string extra gives null here, and that null is put back into the result
            // unchanged.
            serverAddr = getIntent().getStringExtra("serverAddr");
            fileName = getIntent().getStringExtra("fileName");
            paramExt = getIntent().getStringExtra("paramExt");
            isCrop = getIntent().getBooleanExtra("crop", true);
            // Defaults: quality 100 for saveBitmap, and 0 for both sizes passed to getSmallBitmap.
            compress = getIntent().getIntExtra("compress", 100);
            height = getIntent().getIntExtra("height", 0);
            width = getIntent().getIntExtra("width", 0);
            is50273 = getIntent().getBooleanExtra("is50273", false);
        } catch (Exception e) {
            e.getMessage();
        }

        // The fragment reads the preselection under "default_result", not under
        // EXTRA_DEFAULT_SELECTED_LIST.
        Bundle bundle = new Bundle();
        bundle.putInt(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, mDefaultCount);
        bundle.putInt(MultiImageSelectorActivity.EXTRA_SELECT_MODE, selectMode);
        bundle.putInt("scene_mode", mSceneMode);
        bundle.putStringArrayList("default_result", resultList);
        // The fragment fills R.id.image_grid and reports picks back through the Callback methods
        // below.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.image_grid, Fragment.instantiate(this, MultiImageSelectorFragment.class.getName(), bundle))
                .commit();

        // 返回按钮
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back returns RESULT_CANCELED with no data Intent.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        // 完成按钮
        mSubmitButton = (Button) findViewById(R.id.commit);
        // Single mode hides submit, and INVISIBLE keeps its layout space; picks finish through
        // onSingleImageSelected instead.
        if (selectMode == MODE_SINGLE) {
            mSubmitButton.setVisibility(View.INVISIBLE);
        } else {
            // For example, 2 preselected paths with a maximum of 9 give "完成(2/9)" and an enabled
            // button.
            if (resultList != null && resultList.size() > 0) {
                mSubmitButton.setText("完成" + "(" + resultList.size() + "/" + mDefaultCount + ")");
                mSubmitButton.setEnabled(true);
            } else {
                mSubmitButton.setText("完成");
                mSubmitButton.setEnabled(false);
            }
        }
        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list does nothing. isZip is set before the thread starts, so taps
                // during saving are dropped.
                if (resultList != null && resultList.size() > 0 && !isZip) {
                    isZip = true;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ArrayList<String> pathlist = new ArrayList<>();
                            for (int i = 0; i < resultList.size(); i++) {
                                // The name keeps its leading separator: "/DCIM/a.jpg" gives
                                // "/a.jpg", saved as filesDir + "/a.jpg". A later source with the
                                // same file name gets an index prefix so each target is distinct.
                                // A path with no separator gives substring(-1), which throws.
                                String imgname = resultList.get(i).substring(resultList.get(i).lastIndexOf(File.separator));
                                Log.d("imgname" + imgname);
                                String imgPath = getApplicationContext().getFilesDir().getAbsolutePath() + imgname;
                                // For example, if a third source at i = 2 is also named a.jpg and
                                // files/a.jpg is taken, its target becomes files/2_a.jpg. If that
                                // is taken too, the loop yields files/2_2_a.jpg.
                                while (pathlist.contains(imgPath)) {
                                    imgPath = getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + i + "_" + new File(imgPath).getName();
                                }
                                Log.d("imgPath" + imgPath);
                                pathlist.add(imgPath);
                                // Each image is scaled by width and height and written at the
                                // compress quality, so pathlist ends in the same order as
                                // resultList.
                                Bitmap bitmap = CropActivity.getSmallBitmap(resultList.get(i), width, height);
                                CropActivity.saveBitmap(bitmap, imgPath, compress);

                            }
                            // The paths go to mHandler so that setResult and finish run on the
                            // main thread.
                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("paths", pathlist);
                            msg.setData(bundle);
                            mHandler.sendMessage(msg);
                        }
                    }).start();
                }
            }
        });
    }

    /**
     * 压缩图片并保存到应用目录
     *
     * @param path 源图片路径
     * @return 保存后的图片路径
     */
    private String paramBitmap(String path) {
        // Same naming as the submit loop, but with no collision check: a source with the same file
        // name writes to the same target.
        String imgname = path.substring(path.lastIndexOf(File.separator));
        Log.d("imgname" + imgname);
        String imgPath = getApplicationContext().getFilesDir().getAbsolutePath() + imgname;
        Log.d("imgPath" + imgPath);
        Bitmap bitmap = CropActivity.getSmallBitmap(path, width, height);
        CropActivity.saveBitmap(bitmap, imgPath, compress);
        return imgPath;
    }

    /**
     * 裁剪图片并保存
     *
     * @param srcPath 源图片路径
     * @return 保存后的图片路径
     */
    private String getCropBitmapPath(String srcPath) {
        // The view is never shown; it is used only to produce a cropped bitmap from the scaled
        // image, with a free ratio.
        CropImageView mCropView = new CropImageView(this);
        mCropView.setCropMode(CropImageView.CropMode.RATIO_FREE);

        Bitmap bitmap = CropActivity.getSmallBitmap(srcPath, width, height);
        mCropView.setImageBitmap(bitmap);
        Bitmap bitmap1 = mCropView.getCroppedBitmap();
        // For example, fileName "front" gives filesDir/front.jpg. A null fileName concatenates as
        // "null.jpg".
        String imgPath = getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + fileName + ".jpg";

        CropActivity.saveBitmap(bitmap1, imgPath, compress);
        return imgPath;
    }

    /**
     * 单选图片回调
     * 单选模式
     *
     * @param path 图片路径
     */
    @Override
    public void onSingleImageSelected(String path) {
        // With crop on, CropActivity gets the colours, file name, source path under EXTRA_RESULT
        // and the sizes. Its result arrives in onActivityResult under RESULT_CROP.
        if (isCrop) {
            Intent intent = new Intent(MultiImageSelectorActivity.this, CropActivity.class);
            intent.putExtra("statusColor", statusColor);
            intent.putExtra("statusStyle", statusStyle);
            intent.putExtra("titleColor", titleColor);
            intent.putExtra("filename", fileName);
            intent.putExtra(EXTRA_RESULT, path);
            intent.putExtra("compress", compress);
            intent.putExtra("height", height);
            intent.putExtra("width", width);
            startActivityForResult(intent, RESULT_CROP);
        } else {
            // Without crop, the image is processed synchronously on the main thread and returned
            // at once, with the saved path under both EXTRA_RESULT and "path".
            Intent data = new Intent();
            String imgPath;
            if (is50273) {
                imgPath = getCropBitmapPath(path);
            } else {
                imgPath = paramBitmap(path);
            }
            data.putExtra(EXTRA_RESULT, imgPath);
            data.putExtra("path", imgPath);
            data.putExtra("serverAddr", serverAddr);
            data.putExtra("fileName", fileName);
            data.putExtra("paramExt", paramExt);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * 选择图片时回调
     *
     * @param path 图片路径
     */
    @Override
    public void onImageSelected(String path) {
        // A repeated path is ignored, but the label is refreshed either way. For example, a third
        // pick with a maximum of 9 shows "完成(3/9)".
        if (!resultList.contains(path)) {
            resultList.add(path);
        }
        if (resultList.size() > 0) {
            mSubmitButton.setText("完成" + "(" + resultList.size() + "/" + mDefaultCount + ")");
            if (!mSubmitButton.isEnabled()) {
                mSubmitButton.setEnabled(true);
            }
        }
    }

    /**
     * 不选择图片时回调
     *
     * @param path 图片路径
     */
    @Override
    public void onImageUnselected(String path) {
        // Both branches set the same label. Once the list is empty, the label reverts to "完成" and
        // the button is disabled, so submit cannot start with nothing.
        if (resultList.contains(path)) {
            resultList.remove(path);
            mSubmitButton.setText("完成" + "(" + resultList.size() + "/" + mDefaultCount + ")");
        } else {
            mSubmitButton.setText("完成" + "(" + resultList.size() + "/" + mDefaultCount + ")");
        }
        if (resultList.size() == 0) {
            mSubmitButton.setText("完成");
            mSubmitButton.setEnabled(false);
        }
    }

    /**
     * 拍照回调
     *
     * @param imageFile 拍照得到的图片文件
     */
    @Override
    public void onCameraShot(File imageFile) {
        // A null file is ignored and the activity stays open.
        if (imageFile != null) {
            if (isCrop) {
                Intent intent = new Intent(MultiImageSelectorActivity.this, CropActivity.class);
                intent.putExtra("statusColor", statusColor);
                intent.putExtra("statusStyle", statusStyle);
                intent.putExtra("titleColor", titleColor);
                intent.putExtra("filename", fileName);
                intent.putExtra(EXTRA_RESULT, imageFile.getAbsolutePath());
                intent.putExtra("paramExt", paramExt);
                intent.putExtra("compress", compress);
                // Unlike gallery picks, a camera shot is sent at 720x720 and also carries
                // paramExt.
                intent.putExtra("height", shot_size);
                intent.putExtra("width", shot_size);
                startActivityForResult(intent, RESULT_CROP);
            } else {
                Intent data = new Intent();
                String imgPath;
                if (is50273) {
                    imgPath = getCropBitmapPath(imageFile.getAbsolutePath());
                } else {
                    imgPath = paramBitmap(imageFile.getAbsolutePath());
                }
                data.putExtra(EXTRA_RESULT, imgPath);
                data.putExtra("path", imgPath);
                data.putExtra("serverAddr", serverAddr);
                data.putExtra("fileName", fileName);
                data.putExtra("paramExt", paramExt);
                setResult(RESULT_OK, data);
                finish();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CropActivity result finishes here. Its "path" is wrapped in a
        // one-element list under EXTRA_RESULT, the same key multi mode uses, and the other extras
        // CropActivity set stay in data.
        if (resultCode == RESULT_OK) {//成功
            if (requestCode == RESULT_CROP) {
                String path = data.getStringExtra("path");
                ArrayList<String> paths = new ArrayList<>();
                paths.add(path);
                data.putStringArrayListExtra(EXTRA_RESULT, paths);
                data.putExtra("serverAddr", serverAddr);
                data.putExtra("fileName", fileName);
                data.putExtra("paramExt", paramExt);
                data.putExtra("multi", false);
                data.putExtra("compress", compress);
                data.putExtra("height", height);
                data.putExtra("width", width);
                setResult(RESULT_OK, data);
                finish();

            }
        } else if (resultCode == RESULT_CANCELED) {//取消
            // A cancelled crop closes this activity only when scene_mode is 0; otherwise the grid
            // stays open for another pick.
            if (mSceneMode == 0) {
                finish();
            }

        }
    }

    /**
     * Created during construction on the main thread, so it binds to the main Looper and
     * handleMessage runs there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isZip = false;
            ArrayList<String> pathlist = msg.getData().getStringArrayList("paths");
            Intent data = new Intent();
            data.putExtra("serverAddr", serverAddr);
            data.putExtra("fileName", fileName);
            data.putExtra("paramExt", paramExt);
            // The saved copies, in the same order as resultList, replace the source paths in the
            // result.
            data.putStringArrayListExtra(EXTRA_RESULT, pathlist);
            setResult(RESULT_OK, data);
            finish();
        }
    };
}
