package com.android.jalvirex.framework.util;

import android.content.Context;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;

/**
 * 文件读写、复制、解压工具
 */
public class FileUtil {

    private static final String HOT_FIX_DEX_DIR = "tkhotfix";

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** 删除文件或整个目录 */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }

    public static byte[] readFileByteArray(String path) throws IOException {
        FileInputStream in = new FileInputStream(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copyStream(in, out);
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** 读取文件的文本内容（UTF-8），读取失败返回 null */
    public static String readFileString(String path) {
        try {
            return new String(readFileByteArray(path), "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public static void writeFileByteArray(String path, byte[] data) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }

    public static boolean writeFile(String path, InputStream in, boolean append) {
        return writeFile(new File(path), in, append);
    }

    /** 把输入流写入文件，append 为 true 时追加到末尾 */
    public static boolean writeFile(File file, InputStream in, boolean append) {
        OutputStream out = null;
        try {
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            out = new FileOutputStream(file, append);
            copyStream(in, out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                in.close();
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    public static void copyFile(String srcPath, String dstPath) throws IOException {
        File dst = new File(dstPath);
        if (dst.getParentFile() != null) {
            dst.getParentFile().mkdirs();
        }
        InputStream in = new FileInputStream(srcPath);
        OutputStream out = new FileOutputStream(dst);
        try {
            copyStream(in, out);
        } finally {
            in.close();
            out.close();
        }
    }

    /** 把 srcDir 目录（连同目录本身）复制到 dstParent 下 */
    public static void copyDirectoryToDirectory(File srcDir, File dstParent) throws IOException {
        copyDirectory(srcDir, new File(dstParent, srcDir.getName()));
    }

    private static void copyDirectory(File src, File dst) throws IOException {
        if (src.isDirectory()) {
            dst.mkdirs();
            File[] children = src.listFiles();
            if (children != null) {
                for (File child : children) {
                    copyDirectory(child, new File(dst, child.getName()));
                }
            }
        } else {
            copyFile(src.getAbsolutePath(), dst.getAbsolutePath());
        }
    }

    /** 解压无密码的 zip 文件到 dstDir */
    public static void upZipFile(File zipFile, String dstDir) throws IOException {
        java.util.zip.ZipFile zf = new java.util.zip.ZipFile(zipFile);
        try {
            String rootPath = new File(dstDir).getCanonicalPath();
            Enumeration<? extends ZipEntry> entries = zf.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(dstDir, entry.getName());
                if (!target.getCanonicalPath().startsWith(rootPath)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    writeFile(target, zf.getInputStream(entry), false);
                }
            }
        } finally {
            zf.close();
        }
    }

    /** 解压 zip 文件到 dstDir，password 为空时按无密码处理 */
    public static void unZip(File zipFile, String dstDir, String password) throws IOException, ZipException {
        ZipFile zip = new ZipFile(zipFile);
        if (zip.isEncrypted() && !TextUtils.isEmpty(password)) {
            zip.setPassword(password);
        }
        zip.extractAll(dstDir);
    }

    public static String getTkHotFixDexDir(Context context) {
        return context.getDir(HOT_FIX_DEX_DIR, Context.MODE_PRIVATE).getAbsolutePath();
    }

    /** 应用外部存储目录，不可用时使用内部 files 目录 */
    public static String getTkExternalFilesDir() {
        Context context = JalvirexInitializer.getInstance().getContext();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    public static void copyAssetFile(Context context, String assetName, String dstPath) {
        try {
            File dst = new File(dstPath);
            writeFile(dst, context.getAssets().open(assetName), false);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void copyAssetsFolder(Context context, String assetDir, String dstDir) throws IOException {
        String[] names = context.getAssets().list(assetDir);
        if (names == null || names.length == 0) {
            copyAssetFile(context, assetDir, dstDir);
            return;
        }
        new File(dstDir).mkdirs();
        for (String name : names) {
            copyAssetsFolder(context, assetDir + "/" + name, dstDir + File.separator + name);
        }
    }
}
