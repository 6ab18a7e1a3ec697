/*
 * Keeps a history list of stock entries in the t_history table, matched by market and code, using
 * a helper owned by each instance. Each public method opens the database from the helper, works
 * inside a transaction and closes the database in finally, with SQLException caught and printed.
 * insert looks the entry up first and switches to updata when it exists; both write the same
 * column set, packing an optional long name into _stock_name as "long|short", which makeBean
 * splits again when rows are read back.
 */
package com.jalvirex.android.aqf.db.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.db.helper.OptionalShareDBHelper;
import com.jalvirex.android.aqf.exceptions.DataBaseNullPointerException;
import com.jalvirex.android.aqf.exceptions.ParamterWrongException;
import com.jalvirex.android.aqf.exceptions.RecordAlreadyExistException;
import com.jalvirex.android.aqf.utils.VerifyUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryDBManager {

	/**
	 * The constructor is public, so each instance has its own helper and its synchronized methods
	 * lock only that instance; callers holding different instances are not serialized against each
	 * other.
	 */
	private OptionalShareDBHelper helper;

	public HistoryDBManager(Context context) {		
		if (helper == null) {
			helper = new OptionalShareDBHelper(context);
		}
	}
	
	/**
	 * 更新
	 * @param historyBean
	 * @throws ParamterWrongException 
	 */
	public synchronized void updata(OptionalBean historyBean)
			throws ParamterWrongException,DataBaseNullPointerException {
		if (VerifyUtils.isNull(historyBean)) {
			return;
		}
			
		// A null bean above returns silently, while a null database is raised to the caller.
		SQLiteDatabase db = helper.getWritableDatabase();
		if (VerifyUtils.isNull(db)) {
			throw new DataBaseNullPointerException();
		}
		db.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			// With a long name, _stock_name stores it joined to the short name by a pipe: long
			// name "Alpha Holdings" and name "Alpha" give "Alpha Holdings|Alpha"; an empty or null
			// long name stores the short name alone.
			String longName = historyBean.getStockLongName();
			if (TextUtils.isEmpty(longName)) {
				values.put("_stock_name",
						historyBean.getName());
			} else {
				values.put("_stock_name", longName + "|"
						+ historyBean.getName());
			}
			values.put("_stock_market",
					historyBean.getMarket());
			values.put("_stock_code", historyBean.getCode());
			values.put("_stock_type", historyBean.getType());
			values.put("_is_rong",
					historyBean.getFinancingState());
            values.put("_gzfc",
                    historyBean.getGzfc());
            values.put("_transferType",
                    historyBean.getTransferType());

            values.put("_cxg",
					historyBean.getSecondOptional());
			values.put("_cdr_flag",
					historyBean.getCdrState());
			values.put("_sub_type",
					historyBean.getSubType());
			values.put("_is_suspend",
					historyBean.getIsSuspend());
			values.put("_old_name_flag",
					historyBean.getOldNameFlag());
			// The row is matched on market and code, and every column set above is
			// overwritten on the matched row.
			String[] whereArgs = new String[] {
					historyBean.getMarket(), historyBean.getCode() };
			String whereclause = "_stock_market=? and _stock_code=? ";
			db.update("t_history", values, whereclause,
					whereArgs);
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			ThrowableExtension.printStackTrace(e);
		} finally {
			db.endTransaction();
			// The database is closed after each call, so the next call opens it again through the
			// helper.
			db.close();
		}
	}

	/**
	 * 插入
	 * @param historyBean
	 * @throws ParamterWrongException
	 * @throws RecordAlreadyExistException
	 */
	public synchronized void insert(OptionalBean historyBean)
			throws ParamterWrongException, RecordAlreadyExistException,DataBaseNullPointerException {
		if (  VerifyUtils.isNull(historyBean)) {
			return;
		}
		
		// An existing row with this market and code turns the insert into an update, so writes
		// made only through this method keep one row per market and code pair.
		if (query(historyBean.getMarket(), historyBean.getCode()) != null) {
			updata(historyBean);
			return;
		}

		SQLiteDatabase db = helper.getWritableDatabase();
		if (VerifyUtils.isNull(db)) {
			throw new DataBaseNullPointerException();
		}
		db.beginTransaction();
		try {
			ContentValues values = new ContentValues();

			String longName = historyBean.getStockLongName();
			if (TextUtils.isEmpty(longName)) {
				values.put("_stock_name",
						historyBean.getName());
			} else {
				values.put("_stock_name", longName + "|"
						+ historyBean.getName());
			}
			values.put("_stock_market",
					historyBean.getMarket());
			values.put("_stock_code", historyBean.getCode());
			values.put("_stock_type", historyBean.getType());
			values.put("_is_rong",
					historyBean.getFinancingState());
            values.put("_gzfc",
                    historyBean.getGzfc());
            values.put("_transferType",
                    historyBean.getTransferType());
            // 二级自选
			values.put("_cxg",
					historyBean.getSecondOptional());
			values.put("_cdr_flag",
					historyBean.getCdrState());
			values.put("_sub_type",
					historyBean.getSubType());
			values.put("_is_suspend",
					historyBean.getIsSuspend());
			values.put("_old_name_flag",
					historyBean.getOldNameFlag());
			// values always holds the full column set, so the null nullColumnHack is never needed.
			db.insert("t_history", null, values);
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			ThrowableExtension.printStackTrace(e);
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	public synchronized void delete(String market, String code)
            throws ParamterWrongException,DataBaseNullPointerException {
		// An empty market or code returns without deleting and without error.
		if (VerifyUtils.isEmptyStr(market) || VerifyUtils.isEmptyStr(code)) {
			return;
		}

		SQLiteDatabase db = helper.getWritableDatabase();
		if (VerifyUtils.isNull(db)) {
			throw new DataBaseNullPointerException();
		}
		db.beginTransaction();
		try {
			String whereClause = "_stock_market=? and " + "_stock_code=?";
			String[] whereArgs = new String[] { market, code };
			db.delete("t_history", whereClause, whereArgs);
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			ThrowableExtension.printStackTrace(e);
		} finally {
			db.endTransaction();
			db.close();
		}
	}
	
	public synchronized void deleteAll() throws DataBaseNullPointerException{
		SQLiteDatabase db = helper.getWritableDatabase();
		if (VerifyUtils.isNull(db)) {
			throw new DataBaseNullPointerException();
		}
		db.beginTransaction();
		try {
			// Null selection and arguments remove every history row; the table itself stays.
			db.delete("t_history", null, null);
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			ThrowableExtension.printStackTrace(e);
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	public synchronized OptionalBean query(String market, String code)
			throws ParamterWrongException,DataBaseNullPointerException {
		// Returns null for empty arguments or when no row matches; only the first matching row
		// becomes a bean.
		if (VerifyUtils.isEmptyStr(market) || VerifyUtils.isEmptyStr(code)) {
			return null;
		}

		OptionalBean bean = null;

		SQLiteDatabase db = helper.getReadableDatabase();
		if (VerifyUtils.isNull(db)) {
			throw new DataBaseNullPointerException();
		}

		Cursor cursor = null;
		db.beginTransaction();
		try {
			String whereCause = "_stock_market=? and " + "_stock_code=?";
			String[] whereArr = new String[] { market, code };
			// The where text is fixed and market and code go in as bound arguments.
			cursor = db.rawQuery("select * from t_history"
					+ " where "+ whereCause, whereArr);

			if (cursor.moveToFirst()) {
				bean = makeBean(cursor);
			}

			db.setTransactionSuccessful();
		} catch (SQLException e) {
			ThrowableExtension.printStackTrace(e);
		} finally {
			if (null != cursor) {
				cursor.close();
			}
			db.endTransaction();
			db.close();
		}

		return bean;
	}
	
	/**
	 * 查询数据
	 *
	 * @return 查询的数据集合
	 */
	public synchronized List<OptionalBean> query() throws DataBaseNullPointerException{
		// Returns every row with no limit, newest first by _id; the list is empty rather than null
		// when the table is empty or the query fails.
		List<OptionalBean> resultlist = new ArrayList<OptionalBean>();

		SQLiteDatabase db = helper.getReadableDatabase();
		if (VerifyUtils.isNull(db)) {
			throw new DataBaseNullPointerException();
		}
		Cursor cursor = null;
		db.beginTransaction();
		try {
			// An empty argument array is passed because the SQL has no placeholders.
			cursor = db.rawQuery("select * from t_history"
					+ " order by _id DESC", new String[] {});
			while (cursor.moveToNext()) {
				resultlist.add(makeBean(cursor));
			}

			db.setTransactionSuccessful();
		} catch (SQLException e) {
			ThrowableExtension.printStackTrace(e);
		} finally {
			if (null != cursor) {
				cursor.close();
			}
			db.endTransaction();
			db.close();
		}

		return resultlist;
	}
	
	public synchronized int count() throws DataBaseNullPointerException{
		// -1 marks a count that could not be read, distinct from an empty table's 0.
		int count = -1;
		
		SQLiteDatabase db = helper.getReadableDatabase();
		if (VerifyUtils.isNull(db)) {
			throw new DataBaseNullPointerException();
		}
		Cursor cursor = null;
		db.beginTransaction();
		try {
			cursor = db.rawQuery("select count(*) from t_history", null);
			if (cursor.moveToFirst()) {
				// count(*) is read as a long and narrowed to int.
				count = (int) cursor.getLong(0);
			}
			
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			ThrowableExtension.printStackTrace(e);
		} finally {
			if (null != cursor) {
				cursor.close();
			}
			db.endTransaction();
			db.close();
		}
		
		return count;
	}

	private OptionalBean makeBean(Cursor cursor) {
		OptionalBean hb = new OptionalBean();
	    // Setters run in order, so an exception leaves only earlier fields set: a null
	    // _stock_name, for instance, throws at split and the bean keeps just its market.
	    try {
			hb.setMarket(cursor.getString(cursor
					.getColumnIndex("_stock_market")));

			// 名称可能以“全称|简称”的形式存储
			String name = cursor.getString(cursor
					.getColumnIndex("_stock_name"));
			// split takes a regex, so the pipe is escaped. "A|B" gives long name A and name B,
			// "A|B|C" also gives A and B and drops C, and text without a pipe becomes the name as
			// it is.
			String[] names = name.split("\\|");
			if (names.length >= 2) {
				hb.setStockLongName(names[0]);
				hb.setName(names[1]);
			} else {
				hb.setName(name);
			}
			
			hb.setCode(cursor.getString(cursor
					.getColumnIndex("_stock_code")));
			
			hb.setType(cursor.getInt(cursor.getColumnIndex("_stock_type")));
			
	        hb.setFinancingState(cursor.getString(cursor
	                .getColumnIndex("_is_rong")));
            hb.setGzfc(cursor.getString(cursor
                    .getColumnIndex("_gzfc")));
			hb.setSecondOptional(cursor.getString(cursor
					.getColumnIndex("_cxg")));

			hb.setCdrState(cursor.getString(cursor
					.getColumnIndex("_cdr_flag")));
			hb.setSubType(cursor.getString(cursor
					.getColumnIndex("_sub_type")));
			hb.setIsSuspend(cursor.getString(cursor
					.getColumnIndex("_is_suspend")));
			hb.setOldNameFlag(cursor.getString(cursor
					.getColumnIndex("_old_name_flag")));
            // _transferType is read last, so a failure on any earlier column leaves it unset.
            hb.setTransferType(cursor.getString(cursor
                    .getColumnIndex("_transferType")));
	    }catch (Exception e){
            // 读取失败时返回已填充的部分数据
        }


		return hb;
	}
}
