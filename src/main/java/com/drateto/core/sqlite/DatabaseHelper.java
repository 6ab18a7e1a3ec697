/*
 * Creates and upgrades the local quote database. onCreate builds the company and HkCodes tables.
 * onUpgrade drops both tables, clears the stored download time and rebuilds them, so an upgrade
 * discards all cached rows.
 */
package com.drateto.core.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.drateto.core.model.XmlModel;

public class DatabaseHelper extends SQLiteOpenHelper {

	private String databaseName;
	private int databaseVersion;
	
	public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
		this.databaseName = name;
		this.databaseVersion = version;
	}

	@Override
    public synchronized void close() {
        super.close();
	}

	@Override
	public synchronized SQLiteDatabase getReadableDatabase() {
		return super.getReadableDatabase();
	}

	@Override
	public synchronized SQLiteDatabase getWritableDatabase() {
		return super.getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// execInTransaction lets exceptions propagate, so a failing statement aborts table
		// creation.
		SqliteManager.execInTransaction(db, CompanyTable.getCreateTableSql());
		SqliteManager.execInTransaction(db, new HkCodesTable().createTableSql());

	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		SqliteManager.execInTransaction(db, "DROP TABLE IF EXISTS Company");
		SqliteManager.execInTransaction(db, "DROP TABLE IF EXISTS HkCodes");

		//清空服务器时间
		XmlModel.getInstance().clearDownloadTime();
		onCreate(db);
		
	}

}
