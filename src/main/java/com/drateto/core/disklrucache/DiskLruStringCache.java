/*
 * Stores string values on disk under string keys through a DiskLruCache opened in the app's cache
 * directory. Every constructor funnels into the four-argument one, which picks the directory,
 * records the buffer size and opens the cache; if any step fails, diskCache stays null. putString
 * writes the value's UTF-8 bytes through an editor and commits them, and getString streams the
 * stored bytes back into a string. The other helpers report keys, size, folder and presence, and
 * remove entries, all on the same cache.
 */
package com.drateto.core.disklrucache;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * {@link DiskLruCache} wrapper with string-value provide the necessary
 * details.
 */
public class DiskLruStringCache implements StringCache {

    /**
     * The default DiskLruCache's buffer size
     */
    private static int  bufferSize = 8 * 1024 * 1024;

    /**
     * The maximum number of bytes the cache may hold
     */
    private static final long MAX_CACHE_SIZE = 8 * 1024 * 1024;

    /**
     * Current app version
     */
    private int appVersion = 1;

    /**
     * The {@link DiskLruCache} accessor
     */
    private DiskLruCache diskCache;

    /**
     * Basic constructor
     *
     * @param context
     *            Application context
     */
    public DiskLruStringCache(Context context) {
        // Uses the current value of the shared static bufferSize, which an earlier instance's
        // constructor may already have changed.
        this(context, "StringCache", bufferSize);
    }

    /**
     * Basic constructor
     *
     * @param context
     *            Application context
     * @param bufferSize
     *            The buffer size read from a file at one time
     */
    public DiskLruStringCache(Context context, int bufferSize) {
        this(context, "StringCache", bufferSize);
    }

    /**
     * Basic constructor
     *
     * @param context
     *            Application context
     * @param cacheName
     *            Custom cache name
     */
    public DiskLruStringCache(Context context, String cacheName) {
        this(context, cacheName, bufferSize);
    }

    /**
     * Basic constructor
     *
     * @param context
     *            Application context
     * @param cacheName
     *            Custom cache name
     * @param bufferSize
     *            The buffer size read from a file at one time
     */
    public DiskLruStringCache(Context context, String cacheName, int bufferSize) {
        appVersion = LRUCacheHelper.getAppVersion(context);
        try {
            File diskCacheDir = getDiskCacheDir(context, cacheName);
            // bufferSize is static, so this sets the read and write buffer for every instance, not
            // only this one.
            this.bufferSize = bufferSize;
            // A value count of 1 gives each key a single value, which is why reads and writes use
            // index 0; any exception here is logged and leaves diskCache null.
            diskCache = DiskLruCache.open(diskCacheDir, appVersion, 1, MAX_CACHE_SIZE);
        } catch (Exception e) {
        	L.printStackTrace(e);
        }
    }

    private boolean writeString(String value, DiskLruCache.Editor editor) throws IOException {
        OutputStream out = null;
        try {
            // The stream is closed in finally, before the caller goes on to commit or abort the
            // edit.
            out = new BufferedOutputStream(editor.newOutputStream(0), bufferSize);
            out.write(value.getBytes("UTF-8"));
            return true;
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    public void clearCache() {
        try {
            // An exception from a null diskCache, or from delete itself, is logged rather than
            // thrown.
            diskCache.delete();
        } catch (Exception e) {
        	L.printStackTrace(e);
        }
    }

    public boolean containsKey(String key) {
        boolean contained = false;
        DiskLruCache.Snapshot snapshot = null;
        try {
            // Presence is judged only by get returning a snapshot, which is closed in finally;
            // with a null diskCache the exception is caught and false is returned.
            snapshot = diskCache.get(key);
            contained = snapshot != null;
        } catch (Exception e) {
        	L.printStackTrace(e);
        } finally {
            if (snapshot != null) {
                snapshot.close();
            }
        }
        return contained;
    }

    /**
     * @return The accessor of {@link DiskLruCache}
     */
    public DiskLruCache diskLruCache() {
        return diskCache;
    }

    /**
     * Get cache folder
     */
    public File getCacheFolder(){
        return this.diskCache == null ? null:this.diskCache.getDirectoryFile();
    }

    public File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath;

        // The external cache is used when storage is mounted or built in; otherwise the app's
        // internal cache directory is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        // With the default name this gives the chosen cache path followed by /StringCache.
        return new File(cachePath + File.separator + uniqueName);
    }

    /**
     * Get all key of the cache
     * @return key List
     */
    public List<String> getKeys(){
        L.d(""+ diskCache);
        return this.diskCache == null? null:this.diskCache.getAllKeys();
    }

    /**
     * Get cache file size
     */
    public long getSize(){
        return this.diskCache == null? 0:this.diskCache.size();
    }

    @Override
    public String getString(String key) {
        String result = null;

        DiskLruCache.Snapshot snapshot = null;
        try {
            // The snapshot is closed in finally, even after the early null return for a missing
            // key.
            snapshot = diskCache.get(key);
            if (snapshot == null) {
                return null;
            }
            InputStream in = snapshot.getInputStream(0);
            if (in != null) {
                BufferedInputStream buffIn = new BufferedInputStream(in, bufferSize);
                byte[] bytes = new byte[bufferSize];
                StringBuffer out = new StringBuffer();
                int size;
                // Reads in chunks of up to bufferSize bytes, turns each chunk into a string on its
                // own and appends it; with the default 8 MiB buffer, a 10-byte value takes a
                // single read.
                while ((size = buffIn.read(bytes)) != -1) {
                    out.append(new String(bytes, 0, size));
                }
                result = out.toString();
            }
        } catch (Exception e) {
        	L.printStackTrace(e);
        } finally {
            if (snapshot != null) {
                snapshot.close();
            }
        }
        return result;
    }

    @Override
    public void putString(String key, String value) {
        DiskLruCache.Editor editor = null;

        try {
            if (diskCache != null) {
                // If diskCache is null or edit gives no editor, the method returns without writing
                // or logging anything.
                editor = diskCache.edit(key);
            }
            if (editor == null) {
                return;
            }
            // A failed write throws out of writeString into the catch below, which aborts the
            // editor so the entry is not committed half-written.
            if (writeString(value, editor)) {
                diskCache.flush();
                editor.commit();
            } else {
                editor.abort();
            }
        } catch (Exception e) {
        	L.printStackTrace(e);
            try {
                if (editor != null) {
                    editor.abort();
                }
            } catch (Exception ignored) {
            	L.printStackTrace(ignored);
            }
        }
    }

    public void reMoveKey(String key){
        try {
            // containsKey opens and closes a snapshot first, so remove is only called for keys
            // that currently exist.
            if(containsKey(key)){
                diskCache.remove(key);
            }
        }catch (Exception ignored) {
        	L.printStackTrace(ignored);
        }
    }
}
