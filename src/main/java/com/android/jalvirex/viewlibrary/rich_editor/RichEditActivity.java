/*
 * Hosts a rich-text editor screen whose toolbar buttons are switched on or off by a
 * comma-separated list of numeric codes passed in the launching intent. Each edit reported by the
 * editor is mirrored into a preview text view and stored as the current HTML. Inserting an image
 * first requests the camera permission, then offers a bottom menu whose album and camera choices
 * open the image selector under one request code. The chosen file comes back in onActivityResult,
 * is re-encoded as JPEG Base64 and inserted as a data URI. Pressing back asks whether to send the
 * stored HTML, tagged with the flow number from the intent, before the activity closes.
 */
package com.android.jalvirex.viewlibrary.rich_editor;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.viewlibrary.R;
import com.android.thinkive.viewlibrary.dialog.VlbBottomMenu;
import com.android.thinkive.viewlibrary.dialog.VlbMenuBean;
import com.android.thinkive.viewlibrary.grand.IViewLibPermissionCallback;
import com.android.thinkive.viewlibrary.grand.TKViewLibPermission;
import com.android.thinkive.viewlibrary.imageselector.MultiImageSelectorActivity;
import com.android.jalvirex.viewlibrary.message.handler.Message50279;
import com.tencent.smtt.sdk.WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RichEditActivity extends AppCompatActivity {
    /**
     * Lists every code from 1 through 31, so a launch without a usable list shows every toolbar
     * button handled in initViews and also the preview.
     */
    private static final String DEFAULT_FUNCTION_LIST = "1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31";
    /**
     * Intent extra key whose string value holds the comma-separated function codes read by
     * initViews.
     */
    private static final String BUNDLE_KEY_FUNC_LIST = "tools";
    /**
     * Request code 4098 shared by the album and camera choices, so onActivityResult treats both
     * results the same way.
     */
    public static final int UPLOAD_IMAGE = 0x1002;
    private RichEditor mEditor;
    private TextView mPreview;
    /**
     * Latest HTML reported by the editor's text-change listener; it stays null until the first
     * change arrives, and onBackPressed sends it as it stands.
     */
    private String mHtmlContent;
    /**
     * Flow number sent back with the HTML; it stays 1000 unless the intent extras carry an int
     * under "flowNo".
     */
    private int mFlowNo = 1000;
    public static final int UPLOAD_IMAGE_SUCCESS = 1012;
    public static final int UPLOAD_IMAGE_FAILED = 1013;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tk_vlb_activity_rich_editor);

        mEditor = (RichEditor) findViewById(R.id.editor);
        // Fixed editor styling applied before any content exists: height 200, font size 22, red
        // text and 10 padding on every side.
        mEditor.setEditorHeight(200);
        mEditor.setEditorFontSize(22);
        mEditor.setEditorFontColor(Color.RED);
        mEditor.setPadding(10, 10, 10, 10);
        mEditor.setPlaceholder("Insert text here...");

        mPreview = (TextView) findViewById(R.id.preview);
        // Each change delivers the full current HTML string, not a delta, so the preview and
        // mHtmlContent are simply overwritten every time.
        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // The preview shows the raw HTML string as plain text, tags included, rather than
                // rendering it.
                mPreview.setText(text);
                mHtmlContent = text;
                Log.d("RichEditActivity，实际html：" + text);
            }
        });
        // The guard limits the static debugging call to API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        //初始化按钮布局
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the image selector, so the editor
        // regains focus before an inserted image shows up.
        mEditor.focusEditor();
    }

    /**
     * 初始化按钮布局
     */
    private void initViews() {
        // With no extras at all, the default list and the default flow number of 1000 stay in
        // effect.
        Bundle bundle = getIntent().getExtras();
        String funcListStr = DEFAULT_FUNCTION_LIST;
        if (bundle != null) {
            // The key may be present but hold an empty value; the isEmpty check below treats that
            // the same as a missing key.
            funcListStr = bundle.getString(BUNDLE_KEY_FUNC_LIST, DEFAULT_FUNCTION_LIST);
            if (TextUtils.isEmpty(funcListStr)) {
                funcListStr = DEFAULT_FUNCTION_LIST;
            }
            mFlowNo = bundle.getInt("flowNo", 1000);
        }
        ArrayList<Integer> funcList = new ArrayList<>();
        // Codes are parsed one by one, and any token that fails is skipped while the rest still
        // count. For example "1, 2,x" yields only [1], because " 2" has a leading space and "x" is
        // not a number.
        String[] funcListArray = funcListStr.split(",");
        for (String funcItem : funcListArray) {
            try {
                funcList.add(Integer.parseInt(funcItem));
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }
        }
        // Each button below follows the same pattern: it is made visible and given a click action
        // only when its code is in funcList, and otherwise it is set to GONE so it takes no layout
        // space. Duplicate codes in the list have no extra effect because only contains is used.
        ImageButton ibBold = findViewById(R.id.action_bold);
        if (funcList.contains(1)) {//粗体
            ibBold.setVisibility(View.VISIBLE);
            ibBold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditor.setBold();
                }
            });
        } else {
            ibBold.setVisibility(View.GONE);
        }
        ImageButton ibItalic = findViewById(R.id.action_italic);
        if (funcList.contains(2)) {//斜体
            ibItalic.setVisibility(View.VISIBLE);
            ibItalic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditor.setItalic();
                }
            });
        } else {
            ibItalic.setVisibility(View.GONE);
        }
        ImageButton ivStrikeThrough = findViewById(R.id.action_strike_through);
        if (funcList.contains(3)) {//删除线
            ivStrikeThrough.setVisibility(View.VISIBLE);
            ivStrikeThrough.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditor.setStrikeThrough();
                }
            });
        } else {
            ivStrikeThrough.setVisibility(View.GONE);
        }
        ImageButton ibUnderLine = findViewById(R.id.action_underline);
        if (funcList.contains(4)) {//下划线
            ibUnderLine.setVisibility(View.VISIBLE);
            // Looks the underline button up again by id, which returns the same view held in
            // ibUnderLine.
            findViewById(R.id.action_underline).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditor.setUnderline();
                }
            });
        } else {
            ibUnderLine.setVisibility(View.GONE);
        }
        ImageButton ibUndo = findViewById(R.id.action_undo);
        // Codes 5 and 6 are skipped here; undo and redo use 7 and 8.
        if (funcList.contains(7)) {//撤销
            ibUndo.setVisibility(View.VISIBLE);
            ibUndo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditor.undo();
                }
            });
        } else {
            ibUndo.setVisibility(View.GONE);
        }
        ImageButton ivRedo = findViewById(R.id.action_redo);
        if (funcList.contains(8)) {//恢复
            ivRedo.setVisibility(View.VISIBLE);
            ivRedo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditor.redo();
                }
            });
        } else {
            ivRedo.setVisibility(View.GONE);
        }
        ImageButton ibAlignLeft = findViewById(R.id.action_align_left);
        if (funcList.contains(9)) {//左对齐
            ibAlignLeft.setVisibility(View.VISIBLE);
            ibAlignLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditor.setAlignLeft();
                }
            });
        } else {
            ibAlignLeft.setVisibility(View.GONE);
        }
        ImageButton ibAlignCenter = findViewById(R.id.action_align_center);
        if (funcList.contains(10)) {//居中对齐
            ibAlignCenter.setVisibility(View.VISIBLE);
            ibAlignCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditor.setAlignCenter();
                }
            });
        } else {
            ibAlignCenter.setVisibility(View.GONE);
        }
        ImageButton ibAlignRight = findViewById(R.id.action_align_right);
        if (funcList.contains(11)) {//右对齐
            ibAlignRight.setVisibility(View.VISIBLE);
            ibAlignRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditor.setAlignRight();
                }
            });
        } else {
            ibAlignRight.setVisibility(View.GONE);
        }
        // Bullet and numbered lists use codes 14 and 15, and the indent buttons below use 17 and
        // 18.
        ImageButton ibInsertBullets = findViewById(R.id.action_insert_bullets);
        if (funcList.contains(14)) {//项目列表
            ibInsertBullets.setVisibility(View.VISIBLE);
            ibInsertBullets.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditor.setBullets();
                }
            });
        } else {
            ibInsertBullets.setVisibility(View.GONE);
        }
        ImageButton ibInsertNum = findViewById(R.id.action_insert_numbers);
        if (funcList.contains(15)) {//数字列表
            ibInsertNum.setVisibility(View.VISIBLE);
            ibInsertNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditor.setNumbers();
                }
            });
        } else {
            ibInsertNum.setVisibility(View.GONE);
        }
        ImageButton ibIndent = findViewById(R.id.action_indent);
        if (funcList.contains(17)) {//缩进
            ibIndent.setVisibility(View.VISIBLE);
            ibIndent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditor.setIndent();
                }
            });
        } else {
            ibIndent.setVisibility(View.GONE);
        }
        ImageButton ibRightIndent = findViewById(R.id.action_outdent);
        if (funcList.contains(18)) {//减少缩进
            ibRightIndent.setVisibility(View.VISIBLE);
            ibRightIndent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditor.setOutdent();
                }
            });
        } else {
            ibRightIndent.setVisibility(View.GONE);
        }
        ImageButton ibInsertImage = findViewById(R.id.action_insert_image);
        if (funcList.contains(19)) {//插入图像
            ibInsertImage.setVisibility(View.VISIBLE);
            ibInsertImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //检查相机权限
                    TKViewLibPermission.with(RichEditActivity.this)
                            .callback(new IViewLibPermissionCallback() {
                                @Override
                                public void onGrant() {
                                    // Passes a fixed 200 by 200 size; the strings are parsed to
                                    // ints inside startImageSelectActivity.
                                    startImageSelectActivity("200", "200");
                                }

                                @Override
                                public void onDenied(List<String> permissions) {
                                    Toast.makeText(RichEditActivity.this, R.string.view_lib_permission_camera, Toast
                                            .LENGTH_SHORT)
                                            .show();
                                }

                                @Override
                                public void needShowRationale(List<String> permissions) {
                                    Toast.makeText(RichEditActivity.this, R.string.view_lib_permission_camera, Toast
                                            .LENGTH_SHORT)
                                            .show();
                                }
                            }).permissions(new String[]{Manifest.permission.CAMERA}).request();
                }
            });
        } else {
            ibInsertImage.setVisibility(View.GONE);
        }
        ImageButton ibInsertLink = findViewById(R.id.action_insert_link);
        if (funcList.contains(22)) {//插入超链接
            ibInsertLink.setVisibility(View.VISIBLE);
            ibInsertLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inserts a fixed address with an empty title on every click; no input is
                    // asked from the user.
                    mEditor.insertLink("https://www.baidu.com", "");
                }
            });
        } else {
            ibInsertLink.setVisibility(View.GONE);
        }
        ImageButton ibH1 = findViewById(R.id.action_heading1);
        // The six heading buttons map codes 23 to 28 onto heading levels 1 to 6, so the level is
        // the code minus 22.
        if (funcList.contains(23)) {//1级标题
            ibH1.setVisibility(View.VISIBLE);
            ibH1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditor.setHeading(1);
                }
            });
        } else {
            ibH1.setVisibility(View.GONE);
        }
        ImageButton ibH2 = findViewById(R.id.action_heading2);
        if (funcList.contains(24)) {//2级标题
            ibH2.setVisibility(View.VISIBLE);
            ibH2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditor.setHeading(2);
                }
            });
        } else {
            ibH2.setVisibility(View.GONE);
        }
        ImageButton ibH3 = findViewById(R.id.action_heading3);
        if (funcList.contains(25)) {//3级标题
            ibH3.setVisibility(View.VISIBLE);
            ibH3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditor.setHeading(3);
                }
            });
        } else {
            ibH3.setVisibility(View.GONE);
        }
        ImageButton ibH4 = findViewById(R.id.action_heading4);
        if (funcList.contains(26)) {//4级标题
            ibH4.setVisibility(View.VISIBLE);
            ibH4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditor.setHeading(4);
                }
            });
        } else {
            ibH4.setVisibility(View.GONE);
        }
        ImageButton ibH5 = findViewById(R.id.action_heading5);
        if (funcList.contains(27)) {//5级标题
            ibH5.setVisibility(View.VISIBLE);
            ibH5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditor.setHeading(5);
                }
            });
        } else {
            ibH5.setVisibility(View.GONE);
        }
        ImageButton ibH6 = findViewById(R.id.action_heading6);
        if (funcList.contains(28)) {//6级标题
            ibH6.setVisibility(View.VISIBLE);
            ibH6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditor.setHeading(6);
                }
            });
        } else {
            ibH6.setVisibility(View.GONE);
        }
        // Code 31 toggles the preview text view and its tip label together, so the two are always
        // shown or hidden as a pair.
        if (funcList.contains(31)) {//H5内容预览
            mPreview.setVisibility(View.VISIBLE);
            findViewById(R.id.preview_tip).setVisibility(View.VISIBLE);
        } else {
            mPreview.setVisibility(View.GONE);
            findViewById(R.id.preview_tip).setVisibility(View.GONE);
        }
    }

    /**
     * 重写系统返回键
     */
    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it shows a dialog instead. The positive button
        // sends the content and then finishes, while the negative button finishes without sending
        // anything.
        new AlertDialog.Builder(RichEditActivity.this)
                .setTitle(R.string.rich_editor_system_note)
                .setMessage(R.string.rich_editor_system_note_content)
                .setPositiveButton(R.string.rich_editor_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The callback runs before finish so that the flow number and the last
                        // stored HTML are delivered while the activity still exists. If no edit
                        // was ever reported, mHtmlContent is null at this point.
                        Message50279.callBackH5(mFlowNo, mHtmlContent);
                        finish();
                    }
                })
                .setNegativeButton(R.string.rich_editor_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the image request is handled; other request codes fall through with nothing beyond
        // the super call.
        switch (requestCode) {
            case UPLOAD_IMAGE://插入图片
                if (resultCode == RESULT_OK) {
                    // Reads the selected file's path and display name from the result intent
                    // filled in by the image selector.
                    String path = data.getStringExtra("path");
                    String fileName = data.getStringExtra("fileName");
                    // Takes the text after the last dot as the image subtype, so "/a/b/pic.png"
                    // gives "png". A path with no dot makes lastIndexOf return -1, and
                    // substring(0) then yields the whole path.
                    String suffix = path.substring(path.lastIndexOf(".") + 1);
                    // decodeFile returns null when the file cannot be decoded, and bitmapToBase64
                    // then returns null as well.
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    //把文件转为base64格式
                    String imgBase64 = bitmapToBase64(bitmap);
                    // Leaves the switch without touching the editor when no encoding was produced,
                    // whether from an undecodable file or from an out-of-memory failure.
                    if (imgBase64 == null) {
                        break;
                    }
                    // Any space in the encoded text is replaced with the literal text "%2b" before
                    // the string is embedded.
                    imgBase64 = imgBase64.replaceAll(" ", "%2b");
                    //以data URI形式插入图片
                    mEditor.insertImage("data:image/" + suffix + ";base64," + imgBase64, fileName);
                    Log.d("RichEditActivity，设置的base64：data:image/" + suffix + ";base64," + imgBase64);
                }
                break;
        }
    }

    /**
     * Returns the bitmap as single-line Base64 of its JPEG encoding, or null when the bitmap is
     * null or encoding runs out of memory.
     */
    private String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // Re-encodes the image as JPEG at maximum quality, whatever the source file format
                // was.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                byte[] bitmapBytes = baos.toByteArray();
                // NO_WRAP keeps the output on one line, so no line breaks end up inside the data
                // URI.
                result = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);
            }
        } catch (OutOfMemoryError e) {
            // Catches OutOfMemoryError around the compression and encoding, so result stays null
            // and the caller skips the insert.
            e.printStackTrace();
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        } finally {
            // Closes the in-memory stream whether or not encoding succeeded; baos stays null when
            // the bitmap was null, so nothing is closed in that case.
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 打开图片选择器
     *
     * @param width  宽度
     * @param height 高度
     */
    private void startImageSelectActivity(final String width, final String height) {
        // The album entry ("selected") is added before the camera entry, so the album appears
        // first in the menu and cancel comes last.
        ArrayList<VlbMenuBean> menuArrayList = new ArrayList<>();
        VlbMenuBean menu1 = new VlbMenuBean();
        menu1.setTitle("拍照");
        menu1.setTag("camera");
        VlbMenuBean menu = new VlbMenuBean();
        menu.setTitle("从相册中选取");
        menu.setTag("selected");
        menuArrayList.add(menu);
        menuArrayList.add(menu1);

        VlbMenuBean menu2 = new VlbMenuBean();
        menu2.setTitle("取消");
        menu2.setTag("cancel");
        menuArrayList.add(menu2);

        VlbBottomMenu.with()
                .setMenus(menuArrayList)
                .setOnMenuClickListener(new VlbBottomMenu.OnMenuClickListener() {
                    @Override
                    public void onClick(View view, VlbMenuBean vlbMenuBean) {
                        // Only the "selected" and "camera" tags start the selector. The "cancel"
                        // tag matches neither branch, so choosing it starts nothing.
                        if ("selected".equals(vlbMenuBean.getTag())) {
                            // An empty width or height becomes 0, while a non-numeric one would
                            // make parseInt throw inside the click handler. The caller shown
                            // passes "200", which gives 200.
                            int widthInt = TextUtils.isEmpty(width) ? 0 : Integer.parseInt(width);
                            int heightInt = TextUtils.isEmpty(height) ? 0 : Integer.parseInt(height);
                            Intent intent = new Intent(RichEditActivity.this,
                                    MultiImageSelectorActivity.class);
                            // The album branch passes scene_mode 1 and the camera branch passes 0;
                            // the two branches also differ in the title color they send.
                            intent.putExtra("scene_mode", 1);
                            // The file name is a prefix, a literal plus sign and the current time
                            // in milliseconds, so a time of 12345 gives "tk_viewLib_+12345".
                            intent.putExtra("fileName", "tk_viewLib_" + "+" + System
                                    .currentTimeMillis());
                            intent.putExtra("width", widthInt);
                            intent.putExtra("height", heightInt);
                            intent.putExtra("statusColor", "#ff000000");
                            intent.putExtra("statusStyle", "1");
                            intent.putExtra("titleColor", "#ffff0000");
                            // The result comes back to onActivityResult under UPLOAD_IMAGE, where
                            // it is encoded and inserted into the editor.
                            startActivityForResult(intent, UPLOAD_IMAGE);
                        } else if ("camera".equals(vlbMenuBean.getTag())) {
                            int widthInt = TextUtils.isEmpty(width) ? 0 : Integer.parseInt(width);
                            int heightInt = TextUtils.isEmpty(height) ? 0 : Integer.parseInt(height);
                            Intent intent = new Intent(RichEditActivity.this,
                                    MultiImageSelectorActivity.class);
                            intent.putExtra("scene_mode", 0);
                            intent.putExtra("statusColor", "#ff000000");
                            intent.putExtra("statusStyle", "1");
                            intent.putExtra("titleColor", "#ffff00ff");
                            intent.putExtra("fileName", "tk_viewLib_" + "+" + System
                                    .currentTimeMillis());
                            intent.putExtra("width", widthInt);
                            intent.putExtra("height", heightInt);
                            // The camera branch uses the same request code, so its result takes
                            // the same decode-and-insert path as an album pick.
                            startActivityForResult(intent, UPLOAD_IMAGE);

                        }
                    }
                }).show(getSupportFragmentManager());
    }
}
