/*
 * Builds ShareSDK shares, either through the OnekeyShare dialog or directly on one platform, from
 * a title, text, link and image. The image comes from a Base64 string, a drawable id or a
 * screenshot. For Base64 and id images, initImagePath writes the image to a file and stores its
 * path in the static TEST_IMAGE, which the share methods read right after. A failed write leaves
 * TEST_IMAGE null, so the share goes out without an image. The two showShareDilog-style dialogs
 * replace an empty title or text with a fixed word and refuse an empty link with a toast.
 */
package com.jalvirex.ShareManager.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.themes.classic.ClassicTheme;
import cn.sharesdk.onekeyshare.themes.classic.EditPage;
import cn.sharesdk.onekeyshare.themes.classic.land.EditPageLand;
import cn.sharesdk.onekeyshare.themes.classic.port.EditPagePort;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jalvirex.ShareManager.interfaces.ShareCallback;
import com.jalvirex.onekeysharesdk.R;

import java.io.File;
import java.io.FileOutputStream;

public class ShareAppUtil {
    /**
     * Path of the last image written by initImagePath, or null after a failed write; shared by all
     * calls, and each initImagePath call replaces it before its caller reads it.
     */
    public static String TEST_IMAGE;

    /**
     * Appended after the package-named folder, giving <root>/<package>/picShare.jpg.
     */
    private static final String FILE_NAME = "/picShare.jpg";

    public static void showShareDialog(final Activity activity, final String title,
            final String content, final String downurl, final String iconBase64,
            final ShareCallback shareCallback) {

        final OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // The Base64 decode and file write run on this new thread, and the OnekeyShare setup and
        // show follow on the same thread after the write.
        Thread t = new Thread(new Runnable() {

            public void run() {
               

                // Must run before setImagePath below, which reads the TEST_IMAGE this call sets.
                initImagePath(activity, iconBase64);

                oks.setTitle(title);
                oks.setTitleUrl(downurl);
                oks.setText(content);
                oks.setImagePath(TEST_IMAGE);
                oks.setUrl(downurl);
                oks.setSiteUrl(downurl);
                oks.setCallback(shareCallback);
                oks.show(activity);

            }
        });
        t.start();

    }
    /**
     * The image comes from a drawable id via FileUtils, which itself falls back to the launcher
     * icon; an empty link shows a toast and opens no dialog.
     */
    public static void showShareDilog(Activity activity, String title,
            String content, String downurl, int icon, ShareCallback shareCallback) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        if (TextUtils.isEmpty(title)) {
            title = "分享";
        }
        if (TextUtils.isEmpty(content)) {
            content = "分享";
        }
        if (TextUtils.isEmpty(downurl)) {
            Toast.makeText(activity, "下载链接为空，不能分享", Toast.LENGTH_SHORT).show();
        } else {
            // 0 means no icon was given, which is the value ShareAcvity reads when the extra is
            // absent.
            if (icon == 0) {
                icon = R.drawable.ic_launcher;
            }
            oks.setTitle(title);
            oks.setTitleUrl(downurl);
            oks.setText(content);
            oks.setImagePath(FileUtils.getImageIDPath(activity, icon));
            oks.setUrl(downurl);
            oks.setSiteUrl(downurl);
            oks.setCallback(shareCallback);
            oks.show(activity);
        }
    }
    /**
     * Preselects one platform from a code string: "1" Sina Weibo, "2" Tencent Weibo, "6" QZone,
     * "22" WeChat, "23" WeChat Moments, "24" QQ. Any other code, including null, keeps Sina Weibo.
     */
    public static void showShareDilogByEditer(Activity activity, String shareType, String title,
            String content, String link, String iconBase64,  final ShareCallback shareCallback) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        // Non-silent mode, so OnekeyShare shows its edit page for the chosen platform instead of
        // sharing at once.
        oks.setSilent(false);

        String plat = SinaWeibo.NAME;
        if ("1".equals(shareType)) {
            plat = SinaWeibo.NAME;
        } else if ("2".equals(shareType)) {
            plat = TencentWeibo.NAME;
        } else if ("6".equals(shareType)) {
            plat = QZone.NAME;
        } else if ("22".equals(shareType)) {
            plat = Wechat.NAME;
        } else if ("23".equals(shareType)) {
            plat = WechatMoments.NAME;
        } else if ("24".equals(shareType)) {
            plat = QQ.NAME;
        }

        oks.setPlatform(plat);
        if (TextUtils.isEmpty(title)) {
            title = "分享";
        }
        if (TextUtils.isEmpty(content)) {
            content = "分享";
        }
        if (TextUtils.isEmpty(link)) {
            Toast.makeText(activity, "下载链接为空，不能分享", Toast.LENGTH_SHORT).show();
        } else {
            // The image file is written only after the link check passes.
            initImagePath(activity, iconBase64);

            oks.setTitle(title);
            oks.setTitleUrl(link);
            oks.setText(content);
            oks.setImagePath(TEST_IMAGE);
            oks.setUrl(link);
            oks.setSiteUrl(link);
            oks.setCallback(shareCallback);
            oks.show(activity);
        }

    }

    public static void showShareDilog(Activity activity, String title,
            String content, String downurl, int icon) {
        showShareDilog(activity, title, content, downurl, icon, null);
    }
    /**
     * 单平台独立分享control
     */
    public static void singleShare(final Activity activity, String shareType, String title,
            String content, String link, String iconBase64, PlatformActionListener mPlatformListener) {
        // The image is written before the platform lookup, so it is saved even when the code
        // matches no platform.
        initImagePath(activity, iconBase64);
        Platform plat = null;
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setTitleUrl(link);
        sp.setText(content);
        sp.setUrl(link);
        sp.setSiteUrl(link);
        sp.setShareType(4);
        sp.setImagePath(TEST_IMAGE);

        if ("1".equals(shareType)) {
            plat = ShareSDK.getPlatform(SinaWeibo.NAME);
        } else if ("2".equals(shareType)) {
            plat = ShareSDK.getPlatform(TencentWeibo.NAME);
        } else if ("6".equals(shareType)) {
            plat = ShareSDK.getPlatform(QZone.NAME);
        } else if ("22".equals(shareType)) {
            plat = ShareSDK.getPlatform(Wechat.NAME);
        } else if ("23".equals(shareType)) {
            plat = ShareSDK.getPlatform(WechatMoments.NAME);
        } else if ("24".equals(shareType)) {
            plat = ShareSDK.getPlatform(QQ.NAME);
        }
        if (plat != null) {
            plat.setPlatformActionListener(mPlatformListener);
            plat.share(sp);
        }
    }

    /**
     * Orientation 1 is Configuration.ORIENTATION_PORTRAIT, so portrait gets the port layout and
     * every other value gets the landscape one.
     */
    private static void showEditPage(Context context, Platform plat,
            Platform.ShareParams sp) {
        EditPage editPage = null;
        if (context.getResources().getConfiguration().orientation == 1) {
            editPage = new EditPagePort(new ClassicTheme());
        } else {
            editPage = new EditPageLand(new ClassicTheme());
        }
        editPage.setPlatform(plat);
        editPage.setShareParams(sp);
        editPage.show(context, null);
    }

    /**
     * 初始化图片本地路径
     *
     * @param activity
     * @param iconBase64
     */
    public static void initImagePath(Activity activity, String iconBase64) {
        // Any failure is caught and sets TEST_IMAGE to null. That covers file creation, bad
        // Base64, and undecodable bytes, where decodeByteArray returns null and compress then
        // throws.
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    && Environment.getExternalStorageDirectory().exists()) {
                // Example: "/storage" + "/" + "com.pkg" + "/picShare.jpg". The package-named
                // directory is created below when it does not exist yet.
                TEST_IMAGE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                        + activity.getPackageName() + FILE_NAME;
            } else {
                // Without mounted external storage the file goes under the app's private files
                // dir, e.g. <filesDir>/<package>/picShare.jpg.
                TEST_IMAGE = activity.getApplication().getFilesDir().getAbsolutePath() + "/"
                        + activity.getPackageName() + FILE_NAME;
            }
            File file = new File(TEST_IMAGE);
            file.getParentFile().mkdirs();
            file.createNewFile();

            Bitmap pic = base64ToBitmap(iconBase64);
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG keeps no transparency, so transparent icon areas are flattened.
            pic.compress(Bitmap.CompressFormat.JPEG, 92, fos);
            fos.flush();
            fos.close();

        } catch (Throwable t) {
            t.printStackTrace();
            TEST_IMAGE = null;
        }
    }

    /**
     * An invalid Base64 string makes decode throw, and bytes that are not an image make
     * decodeByteArray return null; initImagePath's catch handles both.
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Same flow as the Base64 version but decodes a drawable id, falling back to the launcher
     * icon. It creates no folders, so the package folder must already exist or createNewFile
     * throws and TEST_IMAGE becomes null.
     */
    private static void initImagePath(Activity activity, int resid) {
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    && Environment.getExternalStorageDirectory().exists()) {
                TEST_IMAGE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                        + activity.getPackageName() + FILE_NAME;
            } else {
                TEST_IMAGE = activity.getApplication().getFilesDir().getAbsolutePath() + "/"
                        + activity.getPackageName() + FILE_NAME;
            }
            File file = new File(TEST_IMAGE);
            file.createNewFile();

            Bitmap pic = null;
            try {
                pic = BitmapFactory.decodeResource(activity.getResources(),
                        resid);
            } catch (Exception ex) {
                pic = BitmapFactory.decodeResource(activity.getResources(),
                        R.drawable.ic_launcher);
            }

            if (pic == null) {
                pic = BitmapFactory.decodeResource(activity.getResources(),
                        R.drawable.ic_launcher);
            }

            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting and gives the largest file.
            pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

        } catch (Throwable t) {
            t.printStackTrace();
            TEST_IMAGE = null;
        }
    }

    /**
     * 把整个屏幕截屏分享
     * @param activity
     */
    public static void showShare(Activity activity, ShareCallback shareCallback) {
        OnekeyShare oks = new OnekeyShare();
        // 微信、QQ、QQ空间、微博关闭sso授权
        oks.disableSSOWhenAuthorize();
        // An empty path from FileUtils means the screenshot could not be saved; it is passed on
        // unchanged.
        oks.setImagePath(FileUtils.getShareImagePath(activity));
        oks.setCallback(shareCallback);
        // 启动分享GUI
        oks.show(activity);
    }
}
