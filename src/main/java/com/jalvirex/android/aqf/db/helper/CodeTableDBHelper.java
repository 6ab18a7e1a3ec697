/*
 * Keeps a prebuilt code-table SQLite file in the app's files directory and opens it on demand.
 * getDBInstance checks the file named by mDbName, using a built-in default name when none is
 * given. When the file is missing or under 100000 bytes, it deletes every gpcx*.db file in that
 * directory and copies the same-named file from assets/db before opening it. The opened database
 * is cached in mDb and reused while it stays open, and both public getters return that same
 * instance.
 */
package com.jalvirex.android.aqf.db.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 证券代码表管理类
 */
@SuppressLint("NewApi")
public class CodeTableDBHelper {

    private Context mContext;
    private String mFilesPath;
    private String mDbName;
    /**
     * Resolved on first access and then kept, so the path is fixed from then on.
     */
    private File mDbFile = null;
    /**
     * Cached handle shared by getWritableDatabase and getReadableDatabase.
     */
    private SQLiteDatabase mDb = null;

    /**
     * Only records the files directory path; no file work happens until a getter is called.
     */
    public CodeTableDBHelper(Context context, String codeTableName) {
        this.mContext = context;
        this.mFilesPath = mContext.getFilesDir().getAbsolutePath();
        this.mDbName = codeTableName;
    }

    /**
     * Synchronized so that concurrent callers cannot run the copy or open the database at the same
     * time.
     */
    private synchronized SQLiteDatabase getDBInstance() {
        // An empty or null table name falls back to the bundled default file.
        if ("".equals(mDbName) || mDbName == null) {
            mDbName = "gpcx20151029.db";
        }
        if (mDbFile == null) {
            mDbFile = new File(mFilesPath, mDbName);
        }
        // A file under 100000 bytes is handled like a missing one: every matching gpcx*.db file is
        // removed, this one included if its name matches, and a fresh copy is made from assets.
        if (!mDbFile.exists() || mDbFile.length() < 100000L) {
            deleteHistoryDbFiles();
            copyDBToSystemDocumentFromAsset();
        }

        if (mDb == null || !mDb.isOpen()) {

            mDb = SQLiteDatabase.openOrCreateDatabase(mDbFile, null);

            try {
                // If the integrity check fails, the file is opened again read-write, creating it
                // if needed, and that new handle replaces mDb.
                if (!mDb.isDatabaseIntegrityOk()) {
                    mDb = SQLiteDatabase.openDatabase(mDbFile.getPath(), null,
                            SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY);
                }
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        return mDb;
    }

    private void deleteHistoryDbFiles() {
        // Matches any file whose name contains gpcx and ends in .db, so earlier code-table files
        // are removed along with the current one.
        List<String> listpath = searchFile(mFilesPath, "gpcx", ".db");
        for (final String path : listpath) {
            deleteFile(path);
        }
    }

    /**
     * 拷贝代码表文件
     */
    private void copyDBToSystemDocumentFromAsset() {
        // Open failures for either stream are only logged, and the copy loop runs only when the
        // asset stream opened.
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(mDbFile);
        } catch (FileNotFoundException e1) {
            ThrowableExtension.printStackTrace(e1);
        }
        InputStream input = null;
        try {
            input = mContext.getAssets()
                    .open("db" + File.separator + mDbName);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }

        if (input != null) {
            try {
                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                byte[] buffer = new byte[1024];
                while (true) {
                    int len = input.read(buffer);
                    if (len == -1) {
                        break;
                    }
                    output.write(buffer, 0, len);
                }

            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
            }
        }
    }

    /**
     * 删除单个文件
     *
     * @param filepath String 文件的完整路径
     * @return boolean 文件存在并执行删除时返回true, 否则返回false
     */
    public boolean deleteFile(String filepath) {
        // Returns true once delete is called on an existing regular file; the result of delete
        // itself is ignored.
        File file = new File(filepath);
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.isFile() && file.exists()) {
            file.delete();
            return true;
        }
        return false;
    }

    /**
     * 搜索目录dirPath下,名称包含fuzzyName，后缀是filenameExtension的文件。
     *
     * @param dirPath           String 目录的完整路径
     * @param fuzzyName         String 文件名称中包含的字符串
     * @param filenameExtension String 文件的扩展名称，如：".jpg"
     * @return List(String) 文件的完整路径List, 如果匹配文件失败，则返回空的List
     */
    public List<String> searchFile(String dirPath, final String fuzzyName,
                                   final String filenameExtension) {
        List<String> list = new ArrayList<>();
        // An empty path gives an empty list, and so does a missing directory, because listFiles
        // then returns null.
        if (!"".equals(dirPath)) {
            if (!dirPath.endsWith(File.separator)) {
                dirPath = dirPath + File.separator;
            }
            File dir = new File(dirPath);

            // A name must both end with the extension and contain the fuzzy text, matched
            // case-sensitively.
            FileFilter filter = file -> file.getName().endsWith(filenameExtension) && file.getName().contains(fuzzyName);

            File[] fileArray = dir.listFiles(filter);
            if (fileArray != null) {
                for (File file : fileArray) {
                    list.add(file.getAbsolutePath());
                }
            }
        }
        return list;
    }


    /**
     * 获取代码表的SqliteDatabase对象
     */
    public SQLiteDatabase getWritableDatabase() {
        return getDBInstance();
    }

    /**
     * 获取代码表的SqliteDatabase对象
     */
    public SQLiteDatabase getReadableDatabase() {
        return getDBInstance();
    }
}
