/*
 * Caches lists of ListCacheBean rows in the SQLite table t_cache, where each list is keyed by a
 * pair of strings, _selecttype and _groupindex. updateList checks whether the pair already has
 * rows and then either overwrites them in place or inserts new ones. The query methods read a page
 * of a list back, either mapped to any class or as ListCacheBean objects. Each database method
 * gets a database from the shared helper and closes it in its finally block. Every instance method
 * is synchronized on the single instance, so these calls run one at a time.
 */
package com.jalvirex.android.aqf.db.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.aqf.bean.ListCacheBean;
import com.jalvirex.android.aqf.db.helper.ListCacheDBHelper;
import com.jalvirex.android.aqf.exceptions.DataBaseNullPointerException;
import com.jalvirex.android.aqf.exceptions.ParamterWrongException;
import com.jalvirex.android.aqf.utils.BeanUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ListCacheDBManager {
	/**
	 * The single shared instance, created lazily by getInstance.
	 */
	private static ListCacheDBManager listCacheDBManager = null;
	private ListCacheDBHelper dbhelper = null;

	/**
	 * Private, so getInstance is the only way to build a manager, and the helper is therefore
	 * fetched once.
	 */
	private ListCacheDBManager(Context context) {
		if (dbhelper == null) {
			dbhelper = ListCacheDBHelper.getInstance(context);
		}
	}

	/**
	 * The Context comes from JalvirexInitializer, which must be set up before the first call.
	 */
	public static ListCacheDBManager getInstance() {
		// Double-checked locking. The outer test skips the lock once the instance exists, and the
		// inner test stops two threads that both passed the outer test from each building a
		// manager.
		if (listCacheDBManager == null) {
			synchronized (ListCacheDBManager.class) {
				if (listCacheDBManager == null) {
					listCacheDBManager = new ListCacheDBManager(JalvirexInitializer.getInstance().getContext());
				}
			}
		}
		return listCacheDBManager;
	}

	/**
	 * 更新数据
	 * 
	 * @Title: updateList
	 * @param dataList
	 * @param selectType 数据项id
	 * @param groupPosition
	 *            缓存组索引
	 */
	public synchronized void updateList(List dataList, String selectType,String groupPosition) {
		try {
			// The check and the write run while this instance's monitor is held, because
			// synchronized is reentrant. No other synchronized method of this manager can change
			// the same pair in between.
			if (doesSelectTypeExist(selectType,groupPosition)) {
				update(dataList, selectType,groupPosition);
			} else {
				insert(dataList,selectType,groupPosition);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 判断该数据项是否存在
	 * 
	 * @Title: doesSelectTypeExist
	 * @param selectType 数据项id
	 * @param groupPosition
	 *            缓存组索引
	 * @return 是否存在
	 * @throws ParamterWrongException
	 * @throws DataBaseNullPointerException 
	 */
	public synchronized boolean doesSelectTypeExist(String selectType,
			String groupPosition) throws ParamterWrongException, DataBaseNullPointerException {
		// An empty key returns false, which sends updateList to insert. insert then returns on the
		// same empty key, so nothing is written.
		if (VerifyUtils.isEmptyStr(selectType)
				|| VerifyUtils.isEmptyStr(groupPosition)) {
			return false;
		}
		SQLiteDatabase db = dbhelper.getReadableDatabase();
		if (VerifyUtils.isNull(db)) {
			throw new DataBaseNullPointerException();
		}
		String sql = "select * from t_cache where _selecttype=? and _groupindex=? ";
		String[] param = { selectType, groupPosition };
		boolean bln = false;
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(sql, param);
			// Only the first row matters, because existence is the only question.
			if (cursor.moveToNext()) {
				bln = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			db.close();
		}
		return bln;
	}

	/**
	 * 新增数据
	 * 
	 * @Title: insert
	 * @param list 待入库数据
	 * @param selectType 数据项id
	 * @param groupPosition
	 *            缓存组索引
	 * @throws ParamterWrongException
	 * @throws DataBaseNullPointerException 
	 */
	public synchronized void insert(List<ListCacheBean> list,
			String selectType, String groupPosition) throws ParamterWrongException, DataBaseNullPointerException {

		if (VerifyUtils.isNull(list)
				|| VerifyUtils.isEmptyStr(selectType)
				|| VerifyUtils.isEmptyStr(groupPosition)) {
			return;
		}
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		if (VerifyUtils.isNull(db)) {
			throw new DataBaseNullPointerException();
		}
		// The rows go in under one transaction. If an exception skips setTransactionSuccessful,
		// endTransaction rolls back every insert made in this call.
		db.beginTransaction();
		try {
			for (int i = 0; i < list.size(); i++) {
				ListCacheBean lcb = list.get(i);
				ContentValues cv = new ContentValues();
				cv.put("_name", lcb.getName());
				cv.put("_code", lcb.getCode());
				cv.put("_market", lcb.getMarket());
				cv.put("_type", lcb.getType());
				cv.put("_cache1", lcb.getCacheCol1());
				cv.put("_cache2", lcb.getCacheCol2());
				cv.put("_cache3", lcb.getCacheCol3());
				cv.put("_cache4", lcb.getCacheCol4());
				cv.put("_updatedate", lcb.getUpdateDate());
				cv.put("_updatetime", lcb.getUpdateTime());
				// Every row is stamped with the method's key pair; any select type or group index
				// carried inside the bean is not used.
				cv.put("_selecttype", selectType);
				cv.put("_groupindex", groupPosition);

				db.insert("t_cache", null, cv);
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * 更新数据
	 * 
	 * @Title: update
	 * @param list
	 * @param selectType 数据项id
	 * @throws ParamterWrongException
	 * @throws DataBaseNullPointerException 
	 */
	public synchronized void update(List<ListCacheBean> list,
			String selectType, String groupPosition) throws ParamterWrongException, DataBaseNullPointerException {
		if (VerifyUtils.isNull(list)
				|| VerifyUtils.isEmptyStr(selectType)
				|| VerifyUtils.isEmptyStr(groupPosition)) {
			return;
		}
		SQLiteDatabase db = dbhelper.getReadableDatabase();
		if (VerifyUtils.isNull(db)) {
			throw new DataBaseNullPointerException();
		}
		String sql = "select * from t_cache where _selecttype=? and _groupindex=? ";
		String[] param = { selectType, groupPosition };
		db.beginTransaction();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(sql, param);
			// Stored rows are matched to list items purely by cursor order: the first row gets
			// list item 0, and so on. List items beyond the stored row count are inserted as new
			// rows. Stored rows beyond the list size are deleted.
			int index = 0;
			// Example: with 3 stored rows and a list of 5, rows 1 to 3 take items 0 to 2 and items
			// 3 and 4 are inserted below. With a list of 1, row 1 is updated and rows 2 and 3 are
			// deleted.
			while (cursor.moveToNext()) {
				if (index >= list.size()) {
					db.delete("t_cache", "_id=?", new String[] { String.valueOf(cursor.getInt(cursor.getColumnIndex("_id"))) });
					// index is not incremented here, so every remaining row also takes this delete
					// branch.
					continue;
				}
				ListCacheBean lcb = list.get(index);
				int id = cursor.getInt(cursor
						.getColumnIndex("_id"));
				ContentValues cv = new ContentValues();
				// _selecttype and _groupindex are left out, because the matched row already holds
				// the same pair.
				cv.put("_name", lcb.getName());
				cv.put("_code", lcb.getCode());
				cv.put("_market", lcb.getMarket());
				cv.put("_type", lcb.getType());
				cv.put("_cache1", lcb.getCacheCol1());
				cv.put("_cache2", lcb.getCacheCol2());
				cv.put("_cache3", lcb.getCacheCol3());
				cv.put("_cache4", lcb.getCacheCol4());
				cv.put("_updatedate", lcb.getUpdateDate());
				cv.put("_updatetime", lcb.getUpdateTime());

				String whereClause = "_id=?";
				String[] whereParam = { String.valueOf(id) };
				db.update("t_cache", cv, whereClause,
						whereParam);
				index++;
			}
			// This loop starts where the cursor loop stopped, so it inserts only the items that
			// had no stored row.
			for (; index < list.size(); index++) {
				ListCacheBean lcb = list.get(index);
				ContentValues cv = new ContentValues();
				cv.put("_name", lcb.getName());
				cv.put("_code", lcb.getCode());
				cv.put("_market", lcb.getMarket());
				cv.put("_type", lcb.getType());
				cv.put("_cache1", lcb.getCacheCol1());
				cv.put("_cache2", lcb.getCacheCol2());
				cv.put("_cache3", lcb.getCacheCol3());
				cv.put("_cache4", lcb.getCacheCol4());
				cv.put("_updatedate", lcb.getUpdateDate());
				cv.put("_updatetime", lcb.getUpdateTime());
				cv.put("_selecttype", selectType);
				cv.put("_groupindex", groupPosition);
				db.insert("t_cache", null, cv);
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * 删除数据
	 * 
	 * @Title: delete
	 * @param selectType 数据项id
	 * @param groupPosition
	 *            缓存组索引
	 * @throws ParamterWrongException
	 * @throws DataBaseNullPointerException 
	 */
	public synchronized void delete(String selectType, String groupPosition) throws ParamterWrongException, DataBaseNullPointerException {

		if (VerifyUtils.isEmptyStr(selectType)
				|| VerifyUtils.isEmptyStr(groupPosition)) {
			return;
		}
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		if (VerifyUtils.isNull(db)) {
			throw new DataBaseNullPointerException();
		}
		try {
			String whereClause = "_selecttype=? and _groupindex=?";
			String[] whereParam = { selectType, groupPosition };
			// Removes every row of the pair in one statement. Only SQLException is caught here;
			// any other runtime exception propagates after the database is closed.
			db.delete("t_cache", whereClause, whereParam);
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	/**
	 * @Title: query
	 * @param selectType 数据项id
	 * @param groupPosition
	 *            缓存组索引
	 * @return 查询结果
	 * @throws ParamterWrongException
	 * @throws DataBaseNullPointerException 
	 */
	public synchronized <T> ArrayList<T> query(String selectType,
			String groupPosition, String curPage, String rowOfPage, Map mapper, Class<T> clz) throws ParamterWrongException, DataBaseNullPointerException {
		if (VerifyUtils.isEmptyStr(selectType)
				|| VerifyUtils.isEmptyStr(groupPosition) ||  VerifyUtils.isNull(mapper) || VerifyUtils.isNull(clz)) {
			// Invalid arguments give null, while a pair with no rows gives an empty list.
			return null;
		}
		SQLiteDatabase db = dbhelper.getReadableDatabase();
		if (VerifyUtils.isNull(db)) {
			throw new DataBaseNullPointerException();
		}
		ArrayList<T> list = new ArrayList<T>();
		String limitOffset = "";
		try {
			// Example: curPage "3" and rowOfPage "10" give offset (3-1)*10 = 20, so the SQL ends
			// with "limit 20,10" and returns rows 21 to 30. A non-numeric or null value makes
			// parseInt throw, which selects offset 0 and 8 rows.
			limitOffset = String.valueOf((Integer.parseInt(curPage) -1) * Integer.parseInt(rowOfPage));
		} catch (NumberFormatException e) {
			limitOffset = "0";
			// 分页参数无效时使用默认每页条数
			rowOfPage = "8";
			e.printStackTrace();
		}
		// Both values joined into the SQL are integer strings: either they parsed above or they
		// are the fallback values.
		String sql = "select * from t_cache where _selecttype=? and _groupindex=? limit "+ limitOffset + "," + rowOfPage;
		String[] param = { selectType, groupPosition };
		Cursor cursor = null;

		db.beginTransaction();
		try {
			cursor = db.rawQuery(sql, param);
			while (cursor.moveToNext()) {
				// For each row, the cursor is on the current row, and mapper and clz are passed
				// through unchanged to BeanUtils.createBean.
				T bean = BeanUtils.createBean(mapper, clz, cursor);
				list.add(bean);
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			db.endTransaction();
			db.close();
		}
		// If an exception stops the loop, the beans mapped before it are still returned.
		return list;
	}
	/**
	 * H5 缓存查询数据
	 * @Title: query
	 * @param context
	 * @param selectType
	 * @param groupPosition
	 * @param curPage
	 * @param rowOfPage
	 * @return ArrayList<ListCacheBean>
	 */
    public synchronized ArrayList<ListCacheBean> query(Context context,String selectType, String groupPosition, String curPage, String rowOfPage) throws ParamterWrongException, DataBaseNullPointerException{
        if (VerifyUtils.isEmptyStr(selectType) || VerifyUtils.isEmptyStr(groupPosition)) {
            return null;
        }
        SQLiteDatabase db = dbhelper.getReadableDatabase();
        if (VerifyUtils.isNull(db)) {
			throw new DataBaseNullPointerException();
		}
        db.beginTransaction();
        ArrayList<ListCacheBean> list = new ArrayList<ListCacheBean>();;
        String sql = "";
        // Paging is turned off only when both values are exactly the empty string; the query then
        // returns every row of the pair. If only one is empty, or either is null, parseInt fails
        // below and the result falls back to offset 0 and 8 rows.
        if("".equals(curPage) && "".equals(rowOfPage)){
            sql = "select * from t_cache where _selecttype=? and _groupindex=? ";
        }else{
            String limitOffset = "";
            try {
                limitOffset = String.valueOf((Integer.parseInt(curPage) -1) * Integer.parseInt(rowOfPage));
            } catch (NumberFormatException e) {
                limitOffset = "0";
                // 分页参数无效时使用默认每页条数
                rowOfPage = "8";
                e.printStackTrace();
            }
            sql = "select * from t_cache where _selecttype=? and _groupindex=? limit "+ limitOffset + "," + rowOfPage;
        }
        
        String[] param = { selectType, groupPosition };
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, param);
            while (cursor.moveToNext()) {
                ListCacheBean bean = new ListCacheBean();
                bean.setName(cursor.getString(cursor.getColumnIndex("_name")));
                bean.setCode(cursor.getString(cursor.getColumnIndex("_code")));
                bean.setMarket(cursor.getString(cursor.getColumnIndex("_market")));
                // _type is read as an int, while every other column is read as a string.
                bean.setType(cursor.getInt(cursor.getColumnIndex("_type")));
                // Unlike the generic query, each bean also gets its key pair back from the stored
                // columns.
                bean.setSelectType(cursor.getString(cursor.getColumnIndex("_selecttype")));
                bean.setGroupIndex(cursor.getString(cursor.getColumnIndex("_groupindex")));
                bean.setCacheCol1(cursor.getString(cursor.getColumnIndex("_cache1")));
                bean.setCacheCol2(cursor.getString(cursor.getColumnIndex("_cache2")));
                bean.setCacheCol3(cursor.getString(cursor.getColumnIndex("_cache3")));
                bean.setCacheCol4(cursor.getString(cursor.getColumnIndex("_cache4")));
                bean.setUpdateDate(cursor.getString(cursor.getColumnIndex("_updatedate")));
                bean.setUpdateTime(cursor.getString(cursor.getColumnIndex("_updatetime")));
                list.add(bean);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.endTransaction();
            db.close();
        }
        // The list is empty, not null, when the pair has no rows or the read fails before the
        // first row.
        return list;
    }
}
