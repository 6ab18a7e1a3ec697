/*
 * Provides a lazily created singleton that caches bitmaps as PNG files under the app's files
 * directory. Files are keyed by the last path segment of a URL, optionally preceded by a cache
 * name. getImage reads the paths that saveBmpToSd writes, and deletes a cached file that no longer
 * decodes. Building the instance trims a "jalvirex" folder on external storage when its matching
 * files pass 8 MB or free space drops below 8 MB. saveBitmap separately writes a JPEG under a
 * random UUID name and returns its path.
 */
package com.jalvirex.investdtzq.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.StatFs;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.UUID;

public class ImageCacheManager {
    /**
     * Folder appended to the internal files path by saveBitmap when external storage is not
     * mounted.
     */
    private static final String IN_PATH = "/dskqxt/pic/";
    /**
     * Absolute folder used by saveBitmap when external storage is mounted.
     */
    private static final String SD_PATH = "/sdcard/dskqxt/pic/";
    private static ImageCacheManager sInstance = null;
    /**
     * Holds the last target file chosen by setPackageCache; it is instance state shared by every
     * caller of the singleton.
     */
    private File mFile;

    private final String TAG = "ImageCacheManager";

    /**
     * Runs once, on the first getInstance, trimming "<external storage>/jalvirex".
     */
    private ImageCacheManager() {
        removeCache(getDirectory());
    }

    /**
     * Synchronized so that concurrent first calls build only one instance, and run removeCache
     * only once.
     */
    public static synchronized ImageCacheManager getInstance() {
        if (sInstance == null) {
            sInstance = new ImageCacheManager();
        }
        return sInstance;
    }

    /**
     * Returns null on a cache miss or when the cached file cannot be decoded.
     */
    public Bitmap getImage(Context mContext, String url) {
        return getPackageCache(mContext, url);
    }

    public Bitmap getImage(Context mContext, String chcherName, String url) {
        return getPackageCache(mContext, chcherName, url);
    }

    @Nullable
    private Bitmap getSDCache(String url) {
        String path = getDirectory() + "/" + convertUrlToFileName(url);
        android.util.Log.i("ImageFileCache", path);
        File file = new File(path);
        if (file.exists()) {
            final Bitmap bmp = BitmapFactory.decodeFile(path);
            // A file that exists but does not decode is deleted, so the next lookup misses cleanly
            // instead of failing again.
            if (bmp == null) {
                file.delete();
            } else {
                updateFileTime(path);
                return bmp;
            }
        }
        return null;
    }

    @Nullable
    private Bitmap getPackageCache(Context mContext, String url) {
        java.io.File filesDir = mContext.getFilesDir();
        // getFilesDir() has no trailing separator, so "/data/.../files" plus "home/" plus "/a.png"
        // gives "/data/.../fileshome//a.png", the same path setPackageCache writes for an empty
        // cache name.
        final String path = filesDir + "home/" + convertUrlToFileName(url);
        File file = new File(path);
        if (file.exists()) {
            final Bitmap bmp = BitmapFactory.decodeFile(path);
            if (bmp == null) {
                file.delete();
            } else {
                updateFileTime(path);
                return bmp;
            }
        }
        return null;
    }

    @Nullable
    private Bitmap getPackageCache(Context mContext, String chcherName, String url) {
        java.io.File filesDir = mContext.getFilesDir();
        // For a non-empty name such as "news" this gives ".../filesnewshome//a.png", matching the
        // non-empty branch of setPackageCache.
        final String path = filesDir + chcherName + "home/" + convertUrlToFileName(url);
        File file = new File(path);
        if (file.exists()) {
            final Bitmap bmp = BitmapFactory.decodeFile(path);
            if (bmp == null) {
                file.delete();
            } else {
                updateFileTime(path);
                return bmp;
            }
        }
        return null;
    }

    public void saveBmpToSd(Context mContext, Bitmap bm, String url) {
        // A null bitmap is logged and ignored, so no empty or broken file is created.
        if (bm == null) {
            android.util.Log.w(TAG, " trying to save null bitmap");
            return;
        }
        setPackageCache(mContext, bm, url);

    }

    public void saveBmpToSd(Context mContext, String chcher, Bitmap bm, String url) {
        if (bm == null) {
            android.util.Log.w(TAG, " trying to save null bitmap");
            return;
        }
        setPackageCache(mContext, chcher, bm, url);
    }

    /**
     * Bytes per megabyte; the size constants below are in megabytes and are multiplied by this.
     */
    private final long MB = 1024 * 1024;
    /**
     * removeCache trims the cache when freeSpaceOnSd reports fewer megabytes than this.
     */
    private final long FREE_SD_SPACE_NEEDED_TO_CACHE = 8;// default 8MB
    /**
     * Only files whose names contain this text count toward the cache size and are eligible for
     * deletion in removeCache.
     */
    private final String WHOLESALE_CONV = "jalvirex_cache";
    /**
     * Cache size limit in megabytes for the matching files in the external folder.
     */
    private final long CACHE_SIZE = 8;

    /**
     * Writes the PNG into the external "jalvirex" folder, the same place getSDCache reads from.
     */
    private void setSDCache(Bitmap bm, String url) {
        String filename = convertUrlToFileName(url);
        String dir = getDirectory();
        File file = new File(dir + "/" + filename);
        try {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(file);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] photoBytes = baos.toByteArray();
            fos.write(photoBytes);
            fos.flush();
            fos.close();
            android.util.Log.i(TAG, "Image saved tosd");
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        }
    }

    /**
     * An empty or null cache name falls back to the plain "home/" folder, so the two-argument save
     * and lookup share a path.
     */
    private void setPackageCache(Context mContext, String chcherName, Bitmap bm, String url) {
        String filename = convertUrlToFileName(url);
        java.io.File filesDir = mContext.getFilesDir();
        if (!TextUtils.isEmpty(chcherName)) {
            mFile = new java.io.File(filesDir + chcherName + "home/" + filename);
        } else {
            mFile = new java.io.File(filesDir + "home/" + filename);
        }
        try {
            if (!mFile.getParentFile().exists()) {
                mFile.getParentFile().mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(mFile);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The quality value has no effect on PNG, which is lossless, so the full bitmap is
            // stored.
            bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] photoBytes = baos.toByteArray();
            fos.write(photoBytes);
            fos.flush();
            fos.close();
            android.util.Log.i(TAG, "Image saved tosd");
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        }
    }

    /**
     * Passing null selects the plain "home/" path that getImage(Context, String) reads.
     */
    private void setPackageCache(Context mContext, Bitmap bm, String url) {
        setPackageCache(mContext, null, bm, url);
    }

    public void removeBmpFromSD(Context mContext, String url) {
        java.io.File filesDir = mContext.getFilesDir();
        // Builds the same path as getPackageCache(Context, String), so it removes what
        // saveBmpToSd(Context, Bitmap, String) stored.
        String path = filesDir + "home/" + convertUrlToFileName(url);
        File file = new File(path);
        if (!file.getParentFile().exists()) {
            file.mkdirs();
        }
        if (!file.delete()) {
        }
    }

    private String convertUrlToFileName(String url) {

        int fileNameStartPos = url.lastIndexOf('/');
        if (fileNameStartPos < 0)
            fileNameStartPos = 0;
        return url.substring(fileNameStartPos);
    }

    private String getDirectory() {
        return Environment.getExternalStorageDirectory() + "/jalvirex";
    }

    /**
     * Returns whole megabytes free, or 0 when not mounted; e.g. 3000 free blocks of 4096 bytes is
     * 12,288,000 bytes, about 11.7 MB, truncated to 11.
     */
    private int freeSpaceOnSd() {
        int SDCARD_LEFT_SPACE;

        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            SDCARD_LEFT_SPACE = 0;
        } else {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory()
                    .getPath());
            double sdFreeMB = ((double) stat.getAvailableBlocks() * (double) stat
                    .getBlockSize()) / MB;
            SDCARD_LEFT_SPACE = (int) sdFreeMB;
        }
        return SDCARD_LEFT_SPACE;

    }

    /**
     * Stamps the current time as last-modified on getDirectory() joined with the given name;
     * FileLastModifSort uses this time to put older files first.
     */
    private void updateFileTime(String fileName) {
        File file = new File(getDirectory(), fileName);
        long newModifiedTime = System.currentTimeMillis();
        file.setLastModified(newModifiedTime);
    }

    private void removeCache(String dirPath) {
        try {
            File dir = new File(dirPath);
            File[] files = dir.listFiles();
            if (files == null) {
                return;
            }

            // Only names containing WHOLESALE_CONV are summed, so other files in the folder never
            // push the size over the limit.
            int dirSize = 0;
            for (int i = 0; i < files.length; i++) {
                if (files[i].getName().contains(WHOLESALE_CONV)) {
                    dirSize += files[i].length();
                }
            }

            if (dirSize > CACHE_SIZE * MB
                    || FREE_SD_SPACE_NEEDED_TO_CACHE > freeSpaceOnSd()) {
                // Targets about 40% of all files plus one, e.g. 10 files gives (int)(4.0 + 1) = 5,
                // counting non-matching files too.
                int removeFactor = (int) ((0.4 * files.length) + 1);
                // After sorting the oldest files come first, so the loop below deletes the least
                // recently touched entries.
                Arrays.sort(files, new FileLastModifSort());
                android.util.Log.i(TAG, "Clear some expiredcache files ");
                for (int i = 0; i < removeFactor; i++) {
                    if (files[i].getName().contains(WHOLESALE_CONV)) {
                        files[i].delete();
                    }
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Orders files by ascending last-modified time; equal times compare as 0.
     */
    class FileLastModifSort implements Comparator<File> {
        @Override
        public int compare(File arg0, File arg1) {
            if (arg0.lastModified() > arg1.lastModified()) {
                return 1;
            } else if (arg0.lastModified() == arg1.lastModified()) {
                return 0;
            } else {
                return -1;
            }
        }
    }

    /**
     * A random UUID gives each saveBitmap call a new file, so earlier saves are not overwritten.
     */
    private static String generateFileName() {
        return UUID.randomUUID().toString();
    }

    /**
     * Returns the absolute path of the written JPEG, or null if creating or writing the file
     * throws IOException.
     */
    public String saveBitmap(Context mContext, Bitmap mBitmap) {
        String savePath;
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            savePath = SD_PATH;
        } else {
            savePath = mContext.getApplicationContext().getFilesDir()
                    .getAbsolutePath()
                    + IN_PATH;
        }
        File filePic;
        try {
            filePic = new File(savePath + generateFileName() + ".jpg");
            // A fresh UUID name normally does not exist yet, so the parent folders are created and
            // an empty file is made before writing.
            if (!filePic.exists()) {
                filePic.getParentFile().mkdirs();
                filePic.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(filePic);
            // The JPEG is compressed straight into the file stream, without the byte buffer the
            // PNG writers use.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            return null;
        }
        return filePic.getAbsolutePath();

    }
}
