/*
 * A size-bounded disk cache with no journal. open checks the version file and wipes the directory
 * on a mismatch, then load rebuilds the key table from the file names, oldest file first. Reads go
 * through get and a Snapshot that the caller must close. Writes go through edit and an Editor:
 * temporary files are written first, and completeEdit renames them into place and updates the
 * size. After each commit, trimToSize evicts least-recently-used keys until the total fits. The
 * public methods that touch entries or size are synchronized on the instance.
 */
package com.drateto.core.disklrucache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 容量有限的磁盘缓存。每个键有 valueCount 个值，值 i 存在目录下的 "键.i" 文件中(键经 URL 编码)；
 * 写入先落到 ".tmp" 文件，commit 时改名生效。总大小超过 maxSize 时删除最久未用的键。
 * 目录下的 "version" 文件记录 appVersion 与 valueCount，不一致时整个目录被清空。
 */
public final class DiskLruCache {
    private static final String VERSION_FILE = "version";
    private static final String TMP = ".tmp";

    private final File directory;
    private final int valueCount;
    private final long maxSize;
    /**
     * Sum in bytes of every length stored in entries. It must be kept in step on each add, remove
     * or trim.
     */
    private long size;
    /** 访问顺序的键到各值长度，最久未用的在前 */
    private final LinkedHashMap<String, long[]> entries = new LinkedHashMap<String, long[]>(0, 0.75f, true);

    private DiskLruCache(File directory, int valueCount, long maxSize) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    /**
     * Rejects a zero or negative size or value count. The version text looks like "3,2" for
     * appVersion 3 and valueCount 2, and any difference from the stored text wipes the whole
     * directory.
     */
    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        if (maxSize <= 0 || valueCount <= 0) {
            throw new IllegalArgumentException("maxSize <= 0 or valueCount <= 0");
        }
        DiskLruCache cache = new DiskLruCache(directory, valueCount, maxSize);
        String version = appVersion + "," + valueCount;
        File versionFile = new File(directory, VERSION_FILE);
        // A missing or unreadable version file reads as null, which never matches, so a first open
        // also clears the directory.
        if (!version.equals(readText(versionFile))) {
            deleteContents(directory);
        }
        // Runs after any wipe, so the directory exists before the version file is written into it.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        writeText(versionFile, version);
        cache.load();
        return cache;
    }

    /**
     * Rebuilds the entries from file names alone. Sorting by modification time and re-getting each
     * key in the access-ordered map puts every key at the position of its newest file, so the
     * oldest keys are evicted first.
     */
    private void load() {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (File file : files) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            // Leftover temporary files come from edits that never completed, so they are deleted
            // rather than loaded.
            if (name.endsWith(TMP)) {
                file.delete();
                continue;
            }
            // dot <= 0 skips names with no dot, or with the dot as the first character, because
            // such names have no key part.
            if (VERSION_FILE.equals(name) || dot <= 0) {
                continue;
            }
            int index;
            try {
                // The suffix after the last dot is the value index; "abc.1" gives index 1, and a
                // non-numeric suffix is ignored.
                index = Integer.parseInt(name.substring(dot + 1));
            } catch (NumberFormatException e) {
                continue;
            }
            if (index < 0 || index >= valueCount) {
                continue;
            }
            String key = decode(name.substring(0, dot));
            long[] lengths = entries.get(key);
            if (lengths == null) {
                lengths = new long[valueCount];
                entries.put(key, lengths);
            }
            // A key missing some of its value files keeps length 0 for those indices. get then
            // fails to open them and returns null.
            lengths[index] = file.length();
            size += file.length();
        }
    }

    /**
     * The key is URL-encoded, so "a b" with index 0 becomes "a+b.0", which stays a valid file
     * name.
     */
    private File valueFile(String key, int index) {
        return new File(directory, encode(key) + "." + index);
    }

    /**
     * Opens one stream per index. If any file cannot be opened, the streams already opened are
     * closed and null is returned, so the caller gets either all values or none.
     */
    public synchronized Snapshot get(String key) throws IOException {
        if (!entries.containsKey(key)) {
            return null;
        }
        InputStream[] ins = new InputStream[valueCount];
        try {
            for (int i = 0; i < valueCount; i++) {
                ins[i] = new FileInputStream(valueFile(key, i));
            }
        } catch (IOException e) {
            for (InputStream in : ins) {
                closeQuietly(in);
            }
            return null;
        }
        return new Snapshot(ins);
    }

    /**
     * Only builds a writer bound to the key. Nothing changes on disk or in the table until commit
     * or abort.
     */
    public synchronized Editor edit(String key) {
        return new Editor(key);
    }

    /**
     * Subtracts each stored length from size as the file is deleted. Returns false when the key is
     * unknown.
     */
    public synchronized boolean remove(String key) {
        long[] lengths = entries.remove(key);
        if (lengths == null) {
            return false;
        }
        for (int i = 0; i < valueCount; i++) {
            valueFile(key, i).delete();
            size -= lengths[i];
        }
        return true;
    }

    /**
     * A copy in least-recent-first order, so changes to the cache while the caller iterates do not
     * affect it.
     */
    public synchronized List<String> getAllKeys() {
        return new ArrayList<String>(entries.keySet());
    }

    public File getDirectoryFile() {
        return directory;
    }

    public synchronized long size() {
        return size;
    }

    /**
     * There is no journal, so flushing only enforces the size limit.
     */
    public synchronized void flush() {
        trimToSize();
    }

    /**
     * 删除整个缓存目录。
     */
    public synchronized void delete() throws IOException {
        entries.clear();
        size = 0;
        deleteContents(directory);
        directory.delete();
    }

    /**
     * Evicts from the eldest end until size is within maxSize or the table is empty. For example,
     * with maxSize 100 and A(60) older than B(50), size 110 drops A and leaves 50.
     */
    private void trimToSize() {
        Iterator<Map.Entry<String, long[]>> it = entries.entrySet().iterator();
        while (size > maxSize && it.hasNext()) {
            Map.Entry<String, long[]> eldest = it.next();
            it.remove();
            for (int i = 0; i < valueCount; i++) {
                valueFile(eldest.getKey(), i).delete();
                size -= eldest.getValue()[i];
            }
        }
    }

    /**
     * Temporary names must match those in Editor.newOutputStream. A commit succeeds only if every
     * index has a temporary file; with valueCount 2 and only ".0.tmp" written, it behaves as an
     * abort, and the partial write is deleted.
     */
    private synchronized void completeEdit(String key, boolean success) {
        File[] tmps = new File[valueCount];
        for (int i = 0; i < valueCount; i++) {
            tmps[i] = new File(directory, encode(key) + "." + i + TMP);
        }
        if (success) {
            for (File tmp : tmps) {
                if (!tmp.exists()) {
                    success = false;
                }
            }
        }
        if (!success) {
            for (File tmp : tmps) {
                tmp.delete();
            }
            return;
        }
        // The old lengths are subtracted before the new ones are added, so replacing a key does
        // not count its size twice.
        long[] old = entries.get(key);
        long[] lengths = new long[valueCount];
        for (int i = 0; i < valueCount; i++) {
            File clean = valueFile(key, i);
            if (old != null) {
                size -= old[i];
            }
            // Clears the target first so that the rename can take over its name.
            clean.delete();
            tmps[i].renameTo(clean);
            // The length is read after the rename, so size reflects what actually landed on disk.
            lengths[i] = clean.length();
            size += lengths[i];
        }
        // put moves the key to the most-recent end. If this entry alone exceeds maxSize, trimming
        // still evicts it once the older keys are gone.
        entries.put(key, lengths);
        trimToSize();
    }

    /**
     * 一次读到的各值，用完须 close。
     */
    public final class Snapshot {
        private final InputStream[] ins;

        private Snapshot(InputStream[] ins) {
            this.ins = ins;
        }

        public InputStream getInputStream(int index) {
            return ins[index];
        }

        public void close() {
            for (InputStream in : ins) {
                closeQuietly(in);
            }
        }
    }

    /**
     * 对一个键的写入；每个值写完后 commit 生效，abort 放弃。
     */
    public final class Editor {
        private final String key;

        private Editor(String key) {
            this.key = key;
        }

        public OutputStream newOutputStream(int index) throws IOException {
            return new FileOutputStream(new File(directory, encode(key) + "." + index + TMP));
        }

        public void commit() {
            completeEdit(key, true);
        }

        public void abort() {
            completeEdit(key, false);
        }
    }

    /**
     * UTF-8 is always supported, so the fallback to the raw key only covers the checked exception.
     */
    private static String encode(String key) {
        try {
            return URLEncoder.encode(key, "UTF-8");
        } catch (IOException e) {
            return key;
        }
    }

    /**
     * Malformed percent sequences in a foreign file name make the decoder throw, and the raw name
     * is used instead.
     */
    private static String decode(String name) {
        try {
            return URLDecoder.decode(name, "UTF-8");
        } catch (Exception e) {
            return name;
        }
    }

    /**
     * Reads the file in a single read call. Returns null when the file is missing or reading
     * fails.
     */
    private static String readText(File file) {
        if (!file.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] buffer = new byte[(int) file.length()];
            int read = in.read(buffer);
            return new String(buffer, 0, Math.max(read, 0), "UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Overwrites any existing file completely.
     */
    private static void writeText(File file, String text) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(text.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    /**
     * Deletes recursively but leaves dir itself in place. A missing or unlistable directory is a
     * no-op.
     */
    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
