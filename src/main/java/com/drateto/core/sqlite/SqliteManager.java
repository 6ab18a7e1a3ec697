/*
 * Wraps one DatabaseHelper in static methods that share a readable and a writable SQLiteDatabase.
 * Callers pair each openReadable or openWritable with the matching close. One counter tracks all
 * opens, and only the close that brings it to zero closes a connection. The write helpers run
 * their work in a transaction on writableDb, so openWritable must come first.
 */
package com.drateto.core.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.drateto.core.disklrucache.L;
import com.drateto.core.model.XmlModel;
import com.drateto.core.network.Network;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class SqliteManager {


	// shared open counter for the readable and writable connections
	private static AtomicInteger openCount = new AtomicInteger();

	private static DatabaseHelper helper;
	private static SQLiteDatabase readableDb;
	private static SQLiteDatabase writableDb;


	public synchronized static int countQuery(String query) {
		int iCount = 0;
		try {
			writableDb.beginTransaction();
			SQLiteStatement statement = writableDb.compileStatement(query);
			// Takes the first column of the first result row and narrows it to int; on
			// SQLException the result stays 0.
			iCount = (int) statement.simpleQueryForLong();
			writableDb.setTransactionSuccessful();
		} catch (SQLException e) {
			L.printStackTrace(e);
		} finally {
			if (writableDb != null)
				writableDb.endTransaction();
		}
		return iCount;
	}

	public synchronized static int deleteRows(String table, String whereClause, String[] whereArgs) {
		int iCount = 0;
		try {
			writableDb.beginTransaction();
			iCount = writableDb.delete(table, whereClause, whereArgs);
			writableDb.setTransactionSuccessful();
		} catch (SQLException e) {
			L.printStackTrace(e);
		} finally {
			if (writableDb != null)
				writableDb.endTransaction();
		}
		return iCount;
	}

	public synchronized static long replaceRows(String table, String nullColumnHack, ContentValues[] contentValues, ConcurrentHashMap<String, String> clientDownloadTime) {
		long updates = 0;
		try {
			writableDb.beginTransaction();
			for (int i = 0; i < contentValues.length; i++) {
				// replaceOrThrow returns the new row id, so updates ends as the id of the last
				// row, not as a count.
				updates = writableDb.replaceOrThrow(table, nullColumnHack, contentValues[i]);

			}
			// Rows commit only if the loop finishes; a failing row rolls back the whole batch, yet
			// the method still returns the last id set before the failure.
			writableDb.setTransactionSuccessful();
			// The download time is saved after the commit is marked, so if saving it throws, the
			// rows still commit.
			if(table.equals(CompanyTable.tableName)){
				XmlModel.getInstance().saveDownloadTime(clientDownloadTime);
			}
			
		} catch (Exception e) {
			L.d("DB e.printStackTrace():" + e);
			L.printStackTrace(e);
		} finally {
			if (writableDb != null) writableDb.endTransaction();
		}

		return updates;
	}

	public synchronized static void openReadable(Context context) {
		openCount.incrementAndGet();
		readableDb = getHelper().getReadableDatabase();
	}

	public synchronized static void openWritable() {
		openCount.incrementAndGet();
		writableDb = getHelper().getWritableDatabase();
	}

	public synchronized static int executeSql(String sql) {
		int count = 0;

		try {
			writableDb.beginTransaction();
            writableDb.execSQL(sql);
            writableDb.setTransactionSuccessful();
            } catch (SQLException e) {
			L.printStackTrace(e);
		} finally {
			if (writableDb != null) writableDb.endTransaction();
		}

		return count;
	}

	/**
	 * Exceptions propagate to the caller; ending without setTransactionSuccessful rolls the
	 * statement back.
	 */
	public static void execInTransaction(SQLiteDatabase database, String sql) {
		database.beginTransaction();
		try {
           database.execSQL(sql);
			database.setTransactionSuccessful();

		} finally {
			database.endTransaction();
		} 
	}

	public static DatabaseHelper getHelper() {
		if (helper == null) {
			synchronized (SqliteManager.class) {
				if (helper == null) {
					// Raising this version number makes DatabaseHelper.onUpgrade drop and rebuild
					// the tables.
					helper = new DatabaseHelper(Network.context, "acme.quote.sqlite.db", null,
							24);
				}
			}
		}
		return helper;
	}

	public static ArrayList<Hashtable<String, String>> queryRows(String table, String selection, String[] selectionArgs,
																 String groupBy, String having, String orderBy, String limit) {

		ArrayList<Hashtable<String, String>> listResult = null;

		Cursor cursor = null;

		try {
			if(readableDb == null){
				// Opening here increments the shared counter like any other open.
				openReadable(null);
			}
			cursor = readableDb.query(false, table, null, selection, selectionArgs, groupBy, having, orderBy, limit);

			if (cursor != null && cursor.getCount() != 0) {
				listResult = new ArrayList<>();
				if (!cursor.isFirst()) {
					cursor.moveToFirst();
				}
				for (int i = 0; i < cursor.getCount(); ++i) {
					Hashtable<String, String> result = new Hashtable<>(cursor.getColumnCount());
					for (int j = 0; j < cursor.getColumnCount(); ++j) {
						String name = cursor.getColumnName(j);
						String value = cursor.getString(j);
						// Hashtable rejects null values, so SQL NULL is stored as an empty string.
						if (value == null) {
							value = "";
						}
						result.put(name, value);
					}
					cursor.moveToNext();
					listResult.add(result);
				}
			}
		} catch (Exception e) {
			L.printStackTrace(e);
		} finally {
			if (cursor != null && !cursor.isClosed())
				cursor.close();
		}

		return listResult;
	}




	public static boolean shouldClose() {
		// Decrements on every call, so each close must run it exactly once.
		return openCount.decrementAndGet() == 0;
	}

	public synchronized static void closeWritable() {
		try {
			if (shouldClose() && writableDb != null && writableDb.isOpen()) {
				writableDb.close();
				// Both fields may point to the same database object; clearing readableDb keeps it
				// from holding a closed connection.
				if (readableDb == writableDb) readableDb = null;
				writableDb = null;
			}
		} catch (Exception e) {
			L.printStackTrace(e);
		}
	}

	public synchronized static void closeReadable() {
		try {
			if (shouldClose() && readableDb != null && readableDb.isOpen()) {
				readableDb.close();
				readableDb = null;
			}
		} catch (Exception e) {
			L.printStackTrace(e);
		}
	}


}
