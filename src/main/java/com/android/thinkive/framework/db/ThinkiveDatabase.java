/*
 * Keeps framework key-value strings in a single SQLite table through a process-wide helper. Every
 * read and write method is synchronized on the instance, so calls from different threads run one
 * after another.
 */
package com.android.thinkive.framework.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 框架数据库：map 表保存持久化的键值数据
 */
public class ThinkiveDatabase extends SQLiteOpenHelper {

    private static final String DB_NAME = "jalvirex_framework.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE_MAP = "map";
    private static final String COLUMN_KEY = "map_key";
    private static final String COLUMN_VALUE = "map_value";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built helper to
     * other threads.
     */
    private static volatile ThinkiveDatabase sInstance;

    public static ThinkiveDatabase getInstance(Context context) {
        if (sInstance == null) {
            synchronized (ThinkiveDatabase.class) {
                if (sInstance == null) {
                    // Holds the application context so that the singleton never keeps a caller's
                    // activity alive.
                    sInstance = new ThinkiveDatabase(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    private ThinkiveDatabase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // map_key is the primary key, so each key has at most one row, which insertMapData relies
        // on for replacement.
        db.execSQL("CREATE TABLE " + TABLE_MAP + " (" + COLUMN_KEY + " TEXT PRIMARY KEY, " + COLUMN_VALUE + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** 保存键值，同名键被替换 */
    public synchronized void insertMapData(String key, String value) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_KEY, key);
        values.put(COLUMN_VALUE, value);
        // On a primary-key clash, REPLACE deletes the old row and inserts the new one, so putting
        // "a" twice leaves one row with the second value.
        getWritableDatabase().insertWithOnConflict(TABLE_MAP, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** 读取键对应的值，不存在时返回 null */
    public synchronized String getMapData(String key) {
        // The key is bound as a selection argument instead of being concatenated into the SQL.
        Cursor cursor = getReadableDatabase().query(TABLE_MAP, new String[]{COLUMN_VALUE},
                COLUMN_KEY + " = ?", new String[]{key}, null, null, null);
        try {
            // moveToFirst is false when no row matches, which yields null. A stored SQL NULL value
            // also comes back as null.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            // The cursor is closed in finally, so it is released even if getString throws.
            cursor.close();
        }
    }

    public synchronized void deleteMapData(String key) {
        getWritableDatabase().delete(TABLE_MAP, COLUMN_KEY + " = ?", new String[]{key});
    }

    public synchronized void deleteAllMapData() {
        // A null where clause deletes every row but keeps the table.
        getWritableDatabase().delete(TABLE_MAP, null, null);
    }
}
