/*
 * Creates and versions the ListCache.db file with its single t_cache table through
 * SQLiteOpenHelper, and hands out one shared helper from getInstance.
 */
package com.jalvirex.android.aqf.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 列表缓存数据库
 */

public class ListCacheDBHelper  extends SQLiteOpenHelper{

	private static final String DATA_BASE_NAME = "ListCache.db";
	/**
	 * Raising this number makes onUpgrade drop t_cache and rebuild it, which discards all cached
	 * rows.
	 */
	private static final int DBVERSION = 1;

	private ListCacheDBHelper(Context context) {
		super(context, DATA_BASE_NAME, null, DBVERSION);
	}

	/**
	 * 创建数据库表名：t_cache(_name,_code,_market,_type,_cache1,_cache2,_cache3,_cache4,_selecttype,_groupindex,_updatedate,_updatetime)
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table t_cache(" +
				"_id integer primary key autoincrement," +
				"_name Text," +
				"_code Text," +
				"_market Text," +
				"_type Text," +
				"_cache1 Text," +
				"_cache2 Text," +
				"_cache3 Text," +
				"_cache4 Text," +
				"_selecttype Text," +
				"_groupindex Text," +
				"_updatedate Text," +
				"_updatetime Text " +
				") ");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		//升级时删除旧表并重建
		db.execSQL("drop table if exists t_cache");
		onCreate(db);
	}

	private static ListCacheDBHelper dbHelper = null;

	/**
	 * The helper is built from the first context passed in; later calls ignore their context
	 * argument.
	 */
	public synchronized static ListCacheDBHelper getInstance(Context context) {
		if (dbHelper == null) {
			dbHelper = new ListCacheDBHelper(context);
		}
		return dbHelper;
	}
}
