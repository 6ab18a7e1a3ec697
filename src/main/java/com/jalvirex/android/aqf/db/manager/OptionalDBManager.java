/*
 * Keeps a watch list of securities in the SQLite table t_optional and provides insert, import,
 * update, delete, count and query operations on it. Each instance method that touches the database
 * takes a handle from the helper, does its work inside one transaction, and closes the handle in a
 * finally block, so no handle outlives a call. The inserts first call query and queryMaxSortValue,
 * which open and close their own handles, and only then open the writable handle. New rows get a
 * sort value one above the current maximum, and the default listing sorts on that value in
 * descending order. The static methods at the end work on a handle passed in by the caller and
 * close that handle when they finish.
 */
package com.jalvirex.android.aqf.db.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.db.helper.OptionalShareDBHelper;
import com.jalvirex.android.aqf.exceptions.DataBaseNullPointerException;
import com.jalvirex.android.aqf.exceptions.ParamterWrongException;
import com.jalvirex.android.aqf.exceptions.RecordAlreadyExistException;
import com.jalvirex.android.aqf.utils.StringUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自选股的数据库管理类
 * 
 */
public class OptionalDBManager {
	/**
	 * Source of every SQLiteDatabase handle; methods ask it for one on each call and close it in
	 * their finally block, so no handle is kept in a field.
	 */
	private OptionalShareDBHelper mDBHelper = null;

	public OptionalDBManager(Context context) {
		if (mDBHelper == null) {
			mDBHelper = new OptionalShareDBHelper(context);
		}
	}

	/**
	 * 
	 * <p>
	 * 功能描述：用于添加自选，已存在或参数为空时返回false
	 * </p>
	 * 
	 * @throws ParamterWrongException
	 * @throws RecordAlreadyExistException
	 * @throws DataBaseNullPointerException
	 */
	public synchronized boolean insert(String stockName, String stockType, String stockMarket, String stockCode,
			int stockClick, String userId) throws ParamterWrongException, RecordAlreadyExistException,
			DataBaseNullPointerException {
		// 验证参数，非法则直接返回
		if (VerifyUtils.isEmptyStr(stockName) || VerifyUtils.isEmptyStr(stockMarket)
				|| VerifyUtils.isEmptyStr(stockCode)) {
			// An empty name, market or code returns false without touching the database; type and
			// userId may be empty.
			return false;
		}
		// query matches on market and code only, so the same code in the same market is refused
		// even under another name or user id.
		if (query(stockName, stockMarket, stockCode, userId) != null) {
			return false;
		}
		// 查询最大Sort值
		int maxSort = queryMaxSortValue(userId) + 1;
		boolean flag = true;

		// The duplicate check and maxSort are read before this handle opens, because both helpers
		// close the handle they used. Example: with a largest sort of 4 the new row is stored with
		// 5, which puts it first in the default descending listing.
		SQLiteDatabase db = mDBHelper.getWritableDatabase();
		if (VerifyUtils.isNull(db)) {
			DataBaseNullPointerException e = new DataBaseNullPointerException();
			throw e;
		}
		db.beginTransaction();
		try {
			ContentValues cv = new ContentValues();
			cv.put("_stock_name", stockName);
			cv.put("_stock_type", stockType);
			cv.put("_stock_market", stockMarket);
			cv.put("_stock_code", stockCode);
			cv.put("_stock_sort", maxSort);
			cv.put("_user_id", userId);
			cv.put("_stock_clicked_count", stockClick);

			db.insert("t_optional", null, cv);
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			// Only a thrown SQLException turns the result to false; setTransactionSuccessful is
			// then skipped, so endTransaction rolls the transaction back.
			flag = false;
			e.printStackTrace();
		} finally {
			// endTransaction commits only when setTransactionSuccessful ran; the close follows it
			// because the handle is not reused.
			db.endTransaction();
			db.close();
		}
		return flag;
	}

	/**
	 * 导入自选股列表
	 * 
	 * @param optionalList
	 * @param list
	 * @throws com.jalvirex.android.aqf.exceptions.ParamterWrongException
	 * @throws com.jalvirex.android.aqf.exceptions.RecordAlreadyExistException
	 * @throws com.jalvirex.android.aqf.exceptions.DataBaseNullPointerException
	 */
	public synchronized void insert(ArrayList<OptionalBean> optionalList, ArrayList<OptionalBean> list, String userId)
			throws ParamterWrongException, RecordAlreadyExistException, DataBaseNullPointerException {
		// 验证参数，非法则直接返回
		if (VerifyUtils.isNull(optionalList) || optionalList.size() == 0) {
			// A null or empty optionalList does nothing. Only element 0 is read below: its
			// getMarketCodeName holds the whole import as one comma-separated string.
			return;
		}
		// 查询最大Sort值
		int maxSort = queryMaxSortValue(userId) + 1;
		// Every row added by this call gets the same sort value, one above the current maximum, so
		// imported rows tie with each other in the default order.
		SQLiteDatabase db = mDBHelper.getWritableDatabase();
		if (VerifyUtils.isNull(db)) {
			DataBaseNullPointerException e = new DataBaseNullPointerException();
			throw e;
		}

		// One transaction covers all entries. Each entry has its own catch, so a failing entry is
		// skipped without undoing the ones already inserted.
		try {
			db.beginTransaction();
			if (optionalList.size() > 0) {
				OptionalBean optionalBean = optionalList.get(0);
				String sbCodes = optionalBean.getMarketCodeName();
				if (StringUtils.isNotEmptyAsString(sbCodes)) {
					// 自选股代码字符串已获取到,通过','分开
					String[] stockSplit = sbCodes.split(",");
					for (String string : stockSplit) {
						try {
							// 股票代码信息以|分开，格式[市场代码|股票代码|股票名称|点击量|证券类别]
							String[] stockInfo = string.split("\\|");
							// An entry needs five non-empty fields in the order
							// market|code|name|clicks|type. Example: 'A|001|X|3|1' stores market
							// A, code 001, name X, click count 3 and type 1, while 'A|001|X' is
							// skipped.
							if (stockInfo.length < 5 || null == stockInfo[0] || null == stockInfo[1]
									|| null == stockInfo[2] || null == stockInfo[3] || null == stockInfo[4]
									|| "".equals(stockInfo[0]) || "".equals(stockInfo[1]) || "".equals(stockInfo[2])
									|| "".equals(stockInfo[3]) || "".equals(stockInfo[4])) {
								continue;
							}

							// list holds the records that already exist; an entry is skipped when
							// any of them has the same code, whatever its market.
							boolean isHave = false;
							for (OptionalBean bean : list) {
								if (bean.getCode().equals(stockInfo[1])) {
									isHave = true;
									break;
								}
							}
							if (!isHave) {
								ContentValues cv = new ContentValues();
								cv.put("_stock_name", stockInfo[2]);
								cv.put("_stock_type", stockInfo[4]);
								cv.put("_stock_market", stockInfo[0]);
								cv.put("_stock_code", stockInfo[1]);
								cv.put("_stock_sort", maxSort);
								cv.put("_user_id", userId);
								// A click field that is not an integer makes Integer.valueOf throw
								// NumberFormatException, and the per-entry catch turns that into a
								// skipped entry.
								cv.put("_stock_clicked_count", Integer.valueOf(stockInfo[3]));

								db.insert("t_optional", null, cv);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
			// Reached even when some entries were skipped, so the valid ones are committed.
			db.setTransactionSuccessful();

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * 导入自选股列表
	 * 
	 * @throws com.jalvirex.android.aqf.exceptions.ParamterWrongException
	 * @throws com.jalvirex.android.aqf.exceptions.RecordAlreadyExistException
	 * @throws com.jalvirex.android.aqf.exceptions.DataBaseNullPointerException
	 */
	public synchronized void insert(ArrayList<OptionalBean> list, ArrayList<OptionalBean> aList, String userId,
			boolean flag) throws ParamterWrongException, RecordAlreadyExistException, DataBaseNullPointerException {
		// 验证参数，非法则直接返回
		if (VerifyUtils.isNull(list) || list.size() == 0 || flag) {
			// A true flag makes the call do nothing, as does a null or empty list.
			return;
		}
		// 查询最大Sort值
		int maxSort = queryMaxSortValue(userId) + 1;
		SQLiteDatabase db = mDBHelper.getWritableDatabase();
		if (VerifyUtils.isNull(db)) {
			DataBaseNullPointerException e = new DataBaseNullPointerException();
			throw e;
		}

		try {
			db.beginTransaction();
			if (list.size() > 0) {
				for (int i = 0; i < list.size(); i++) {
					boolean isHave = false;
					String[] option;
					try {
						// Each bean's getMarketCodeName must read 'market:code'; if the call or
						// the split throws, for example on a null value, that bean is skipped.
						option = list.get(i).getMarketCodeName().split("\\:");
					} catch (Exception e) {
						e.printStackTrace();
						continue;
					}
					// Example: 'B:002' gives market B and code 002, while 'B:' or '002' splits
					// into a single part and is skipped.
					if (option.length > 1 && !TextUtils.isEmpty(option[0]) && !TextUtils.isEmpty(option[1])) {

						for (OptionalBean bean : aList) {
							// 将股票代码组合，和aList中转换的code比较
							String marketCodeNow = bean.getMarket() + bean.getCode();
							// Duplicates are found by joining market and code, so a bean in aList
							// with market B and code 002 blocks 'B:002'.
							String marketCodeOld = option[0] + option[1];
							if (marketCodeNow.equals(marketCodeOld)) {
								isHave = true;
								break;
							}
						}

						if (!isHave) {
							// Name and type come from the bean itself, the click count starts at
							// 0, and all rows added by this call share one sort value.
							ContentValues cv = new ContentValues();
							cv.put("_stock_name", list.get(i).getName());
							cv.put("_stock_type", list.get(i).getType());
							cv.put("_stock_market", option[0]);
							cv.put("_stock_code", option[1]);
							cv.put("_stock_sort", maxSort);
							cv.put("_user_id", userId);
							cv.put("_stock_clicked_count", 0);

							db.insert("t_optional", null, cv);
						}
					}

				}
			}
			db.setTransactionSuccessful();

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * Rewrites _user_id on every row of the table, since the statement has no WHERE clause;
	 * execSQL binds the new value as a parameter.
	 */
	public synchronized void updateOptionalId(String userid) throws ParamterWrongException, DataBaseNullPointerException {
		SQLiteDatabase db = mDBHelper.getWritableDatabase();
		if (VerifyUtils.isNull(db)) {
			DataBaseNullPointerException e = new DataBaseNullPointerException();
			throw e;
		}
		db.beginTransaction();
		try {
			String sql = "update t_optional set _user_id = ?";
			db.execSQL(sql, new Object[] { userid });
			db.setTransactionSuccessful();

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * 
	 * <p>
	 * 功能描述：更新指定的自选股记录
	 * </p>
	 * 
	 * @param osb
	 * @throws ParamterWrongException
	 * @throws DataBaseNullPointerException
	 */
	public synchronized void updateData(OptionalBean osb) throws ParamterWrongException, DataBaseNullPointerException {
		// 验证参数，非法则直接返回
		if (VerifyUtils.isNull(osb) || VerifyUtils.isEmptyStr(osb.getCode()) || VerifyUtils.isEmptyStr(osb.getMarket())) {
			// A bean without code or market returns quietly instead of updating.
			return;
		}
		SQLiteDatabase db = mDBHelper.getWritableDatabase();
		if (VerifyUtils.isNull(db)) {
			throw new DataBaseNullPointerException();
		}
		db.beginTransaction();
		try {
			// Writes the quote fields, type and user id of every row with this code and market;
			// name, sort and click count keep their stored values.
			ContentValues cv = new ContentValues();
			cv.put("_stock_now", osb.getNow());
			cv.put("_stock_change_ratio", osb.getChangeRatio());
			cv.put("_stock_open", osb.getOpen());
			cv.put("_stock_change_value", osb.getChangeValue());
			cv.put("_stock_total_value", osb.getTotalValue());
			cv.put("_stock_suspend", osb.getIsSuspend());
			cv.put("_stock_type", osb.getType());
			cv.put("_user_id", osb.getUserId());

			String whereCause = "_stock_code=? and _stock_market=?";
			String[] whereParam = { osb.getCode(), osb.getMarket() };

			db.update("t_optional", cv, whereCause, whereParam);
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * 
	 * <p>
	 * 功能描述：更新自选股指定列表中的所有记录
	 * </p>
	 * 
	 * @param list
	 * @throws ParamterWrongException
	 * @throws DataBaseNullPointerException
	 */
	public synchronized void updateData(ArrayList<OptionalBean> list) throws ParamterWrongException,
			DataBaseNullPointerException {
		// 验证参数，非法则直接返回
		if (VerifyUtils.isNull(list) || list.size() == 0) {
			return;
		}
		SQLiteDatabase db = mDBHelper.getWritableDatabase();
		if (VerifyUtils.isNull(db)) {
			throw new DataBaseNullPointerException();
		}
		// All updates share one transaction. If any update throws, the catch skips
		// setTransactionSuccessful and endTransaction rolls back every update in the list.
		db.beginTransaction();
		try {

			for (OptionalBean bean : list) {
				ContentValues cv = new ContentValues();
				cv.put("_stock_name", bean.getName());
				cv.put("_stock_now", bean.getNow());
				cv.put("_stock_change_ratio", bean.getChangeRatio());
				cv.put("_stock_open", bean.getOpen());
				cv.put("_stock_change_value", bean.getChangeValue());
				cv.put("_stock_total_value", bean.getTotalValue());
				cv.put("_stock_suspend", bean.getIsSuspend());
				cv.put("_stock_type", bean.getType());
				// Unlike the single-bean update, this also writes the name, and it stores an empty
				// string in _user_id rather than the bean's user id.
				cv.put("_user_id", "");

				String whereCause = "_stock_code=? and _stock_market=?";
				String[] whereParam = { bean.getCode(), bean.getMarket() };

				db.update("t_optional", cv, whereCause, whereParam);
			}
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * 
	 * <p>
	 * 功能描述： 更新指定自选股code的排序值
	 * </p>
	 * 
	 * @throws ParamterWrongException
	 * @throws DataBaseNullPointerException
	 */
	public synchronized void updateSort(String code, String market, int sort, String userid)
			throws ParamterWrongException, DataBaseNullPointerException {
		// 验证参数，非法则直接返回
		if (VerifyUtils.isEmptyStr(code) || VerifyUtils.isEmptyStr(market)) {
			// Empty code or market returns without opening a handle.
			return;
		}
		SQLiteDatabase db = mDBHelper.getWritableDatabase();
		if (VerifyUtils.isNull(db)) {
			throw new DataBaseNullPointerException();
		}
		db.beginTransaction();
		try {
			// Sets the sort on rows with this market and code; userid plays no part. The default
			// listing sorts this column in descending order, so a larger value moves the stock up.
			ContentValues cv = new ContentValues();
			cv.put("_stock_sort", sort);

			String whereCause = "_stock_market=? and _stock_code=?";
			String[] whereParam = { market, code };
			db.update("t_optional", cv, whereCause, whereParam);
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * 删除指定自选股记录
	 * 
	 * @param name
	 * @param market
	 * @param code
	 * @param userid
	 * @throws ParamterWrongException
	 * @throws DataBaseNullPointerException
	 */
	public synchronized void delete(String name, String market, String code, String userid)
			throws ParamterWrongException, DataBaseNullPointerException {
		// 验证参数，非法则直接返回
		if (VerifyUtils.isEmptyStr(market) || VerifyUtils.isEmptyStr(code)) {
			// Market and code alone select the rows to delete; name and userid play no part, so
			// every row with that market and code is removed.
			return;
		}
		SQLiteDatabase db = mDBHelper.getReadableDatabase();
		if (VerifyUtils.isNull(db)) {
			throw new DataBaseNullPointerException();
		}
		db.beginTransaction();
		try {
			String whereCause = "_stock_market=? and _stock_code=?";
			String[] whereParam = { market, code };
			db.delete("t_optional", whereCause, whereParam);
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * 删除所有数据
	 */
	public synchronized void deleteAll() {
		// DataBaseNullPointerException is thrown here with no throws clause, so it must be an
		// unchecked exception, and callers are not forced to catch it.
		SQLiteDatabase db = mDBHelper.getReadableDatabase();
		if (VerifyUtils.isNull(db)) {
			throw new DataBaseNullPointerException();
		}
		db.beginTransaction();
		try {
			// A null where clause deletes every row of t_optional.
			db.delete("t_optional", null, null);
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * 删除指定用户所有自选股记录
	 * 
	 * @param userid
	 * @throws ParamterWrongException
	 * @throws DataBaseNullPointerException
	 */
	public synchronized void deleteByUserId(String userid) throws ParamterWrongException, DataBaseNullPointerException {
		// 验证参数，非法则直接返回
		if (VerifyUtils.isEmptyStr(userid)) {
			// An empty user id returns without deleting anything.
			return;
		}
		SQLiteDatabase db = mDBHelper.getReadableDatabase();
		if (VerifyUtils.isNull(db)) {
			throw new DataBaseNullPointerException();
		}
		db.beginTransaction();
		try {
			// Only rows whose stored _user_id equals the argument are removed.
			String whereCause = "_user_id=?";
			String[] whereParam = { userid };
			db.delete("t_optional", whereCause, whereParam);
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * 
	 * <p>
	 * 功能描述：查询指定市场和代码的自选股信息
	 * </p>
	 * 
	 * @param stockname
	 * @param market
	 * @param code
	 * @throws ParamterWrongException
	 * @throws DataBaseNullPointerException
	 */
	public synchronized OptionalBean query(String stockname, String market, String code, String userId)
			throws ParamterWrongException, DataBaseNullPointerException {
		// 验证参数，非法则直接返回
		if (VerifyUtils.isEmptyStr(stockname) || VerifyUtils.isEmptyStr(market) || VerifyUtils.isEmptyStr(code)) {
			// Returns null, not an exception, for empty name, market or code; insert treats null
			// as meaning no such record.
			return null;
		}
		OptionalBean osb = null;
		SQLiteDatabase db = mDBHelper.getReadableDatabase();
		if (VerifyUtils.isNull(db)) {
			throw new DataBaseNullPointerException();
		}
		Cursor c = null;
		db.beginTransaction();
		try {

			String whereCause = "_stock_market=? and _stock_code=?";
			String[] whereArr = { market, code };
			// Only the first matching row becomes a bean; stockname and userId are not part of the
			// WHERE clause.
			c = db.query("t_optional", null, whereCause, whereArr, null, null, null);
			if (c.moveToFirst()) {
				osb = makeBean(c);
			}
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
			db.endTransaction();
			db.close();
		}
		return osb;
	}

	/**
	 * 
	 * <p>
	 * 功能描述：查询自选股列表信息，可指定排序字段和排序方式
	 * </p>
	 * 
	 * @param userId
	 * @throws DataBaseNullPointerException
	 */
	public synchronized List<OptionalBean> query(String userId, String type, String sort) throws ParamterWrongException,
			DataBaseNullPointerException {
		// An empty column defaults to _stock_sort and an empty direction defaults to desc.
		if (VerifyUtils.isEmptyStr(type)) {
			type = "_stock_sort";
		}
		if (VerifyUtils.isEmptyStr(sort)) {
			// 排序
			sort = "desc";
		}

		List<OptionalBean> osbList = new ArrayList<OptionalBean>();
		SQLiteDatabase db = mDBHelper.getReadableDatabase();
		if (VerifyUtils.isNull(db)) {
			throw new DataBaseNullPointerException();
		}
		Cursor c = null;
		db.beginTransaction();
		try {
			// Column and direction are pasted into the SQL because a column name cannot be a bound
			// parameter, so callers must pass a real column name and asc or desc. There is no
			// WHERE clause, so rows for every user come back.
			String sql = "select * from t_optional   order by " + type + " " + sort;
			c = db.rawQuery(sql, new String[] {});
			while (c.moveToNext()) {
				osbList.add(makeBean(c));
			}
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
			db.endTransaction();
			db.close();
		}
		return osbList;
	}

	/**
	 * 
	 * <p>
	 * 功能描述：查询自选股列表信息，默认按sort值从大到小排列
	 * </p>
	 * 
	 * @param userid
	 * @throws DataBaseNullPointerException
	 */
	public synchronized List<OptionalBean> query(String userid) throws ParamterWrongException,
			DataBaseNullPointerException {
		// Empty strings select the defaults above. Example: rows with sorts 1, 2 and 3 come back
		// as 3, 2, 1, most recently added first.
		return query(userid, "", "");
	}

	/**
	 * 方法说明:查询点击量从大到小
	 * 
	 * @param userId
	 * @throws com.jalvirex.android.aqf.exceptions.ParamterWrongException
	 * @throws com.jalvirex.android.aqf.exceptions.DataBaseNullPointerException
	 */
	public synchronized List<OptionalBean> queryHot(String userId) throws ParamterWrongException,
			DataBaseNullPointerException {
		List<OptionalBean> osbList = new ArrayList<OptionalBean>();
		SQLiteDatabase db = mDBHelper.getReadableDatabase();
		if (VerifyUtils.isNull(db)) {
			throw new DataBaseNullPointerException();
		}
		Cursor c = null;
		db.beginTransaction();
		try {
			// Most clicked first; rows with equal counts come back in whatever order SQLite gives,
			// and userId is not used.
			String sql = "select * from t_optional   order by _stock_clicked_count DESC";
			c = db.rawQuery(sql, new String[] {});
			while (c.moveToNext()) {
				osbList.add(makeBean(c));
			}
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
			db.endTransaction();
			db.close();
		}
		return osbList;
	}

	/**
	 * 
	 * <p>
	 * 功能描述:点击量加1
	 * </p>
	 * 
	 * @param stockname
	 * @param market
	 * @param code
	 * @throws com.jalvirex.android.aqf.exceptions.ParamterWrongException
	 */
	public synchronized void insertClickCount(String stockname, String market, String code, String userid)
			throws ParamterWrongException {
		// 验证参数，非法则直接返回
		if (VerifyUtils.isEmptyStr(stockname) || VerifyUtils.isEmptyStr(market) || VerifyUtils.isEmptyStr(code)) {
			// The same check queryClickedClick makes, done first so that an empty argument returns
			// quietly instead of raising ParamterWrongException.
			return;
		}
		// The read and the write run in two transactions on two handles; holding this object's
		// lock across both keeps the other synchronized methods of this manager from changing the
		// count in between. Example: a stored count of 7 is written back as 8. If no row matches,
		// the count reads 0 and the update changes nothing.
		int count = queryClickedClick(stockname, market, code, userid);
		SQLiteDatabase db = mDBHelper.getWritableDatabase();
		if (VerifyUtils.isNull(db)) {
			DataBaseNullPointerException e = new DataBaseNullPointerException();
			throw e;
		}
		db.beginTransaction();
		try {
			// The new count is an int computed here, so it is concatenated into the SQL, while
			// code and market are bound.
			String sql = "update t_optional set _stock_clicked_count=" + (count + 1)
					+ " where _stock_code=? and _stock_market =? ";
			db.execSQL(sql, new String[] { code, market });
			db.setTransactionSuccessful();

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * 
	 * <p>
	 * 功能描述:查询点击量
	 * </p>
	 * 
	 * @param stockname
	 * @param market
	 * @param code
	 * @throws ParamterWrongException
	 *             <msg>参数非法,名称、市场或代码为空.</msg>
	 * @throws DataBaseNullPointerException
	 */
	public int queryClickedClick(String stockname, String market, String code, String userid)
			throws ParamterWrongException {
		int rCount = 0;
		// 验证参数，非法则抛出异常
		if (VerifyUtils.isEmptyStr(stockname) || VerifyUtils.isEmptyStr(market) || VerifyUtils.isEmptyStr(code)) {
			// Unlike the other methods, this one throws on empty arguments instead of returning a
			// default.
			ParamterWrongException e = new ParamterWrongException();
			throw e;
		}
		SQLiteDatabase db = mDBHelper.getReadableDatabase();
		if (VerifyUtils.isNull(db)) {
			throw new DataBaseNullPointerException();
		}
		Cursor c = null;
		db.beginTransaction();
		// 点击量
		String sql = " select  _stock_clicked_count from t_optional where _stock_code =? and _stock_market =?";
		try {
			c = db.rawQuery(sql, new String[] { code, market });
			// Returns the count of the first matching row, or 0 when no row matches.
			if (c.moveToFirst()) {
				rCount = c.getInt(0);
			}
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
			db.endTransaction();
			db.close();
		}
		return rCount;
	}

	/**
	 * 
	 * <p>
	 * 功能描述:返回自选股总数
	 * </p>
	 * 
	 * @throws DataBaseNullPointerException
	 */
	public synchronized int count() throws DataBaseNullPointerException {
		// Stays -1 when no count is read, for example when the query throws a SQLException that is
		// caught below.
		int rCount = -1;
		SQLiteDatabase db = mDBHelper.getReadableDatabase();
		if (VerifyUtils.isNull(db)) {
			throw new DataBaseNullPointerException();
		}
		Cursor c = null;
		db.beginTransaction();
		try {
			String sql = "select count(*) from t_optional";
			c = db.rawQuery(sql, null);
			if (c.moveToFirst()) {
				// count(*) comes back as a long and is narrowed to int.
				rCount = (int) c.getLong(0);
			}
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
			db.endTransaction();
			db.close();
		}
		return rCount;
	}

	/**
	 * 
	 * <p>
	 * 功能描述：得到当前最大的Sort值，为以后的自选股添加使用
	 * </p>
	 * 
	 * @throws DataBaseNullPointerException
	 */
	private synchronized int queryMaxSortValue(String userid) throws DataBaseNullPointerException {
		// Stays 0 when nothing is read. The maximum is taken over the whole table, so userid has
		// no effect and all users share one sort sequence.
		int maxSort = 0;
		SQLiteDatabase db = mDBHelper.getReadableDatabase();
		if (VerifyUtils.isNull(db)) {
			DataBaseNullPointerException e = new DataBaseNullPointerException();
			throw e;
		}
		Cursor c = null;
		db.beginTransaction();
		try {
			// Not synchronized with the later insert on another handle; callers hold this object's
			// lock across both, which keeps other synchronized methods of this manager from adding
			// rows in between.
			String sql = "select max(_stock_sort) from t_optional ";
			c = db.rawQuery(sql, new String[] {});
			if (c.moveToFirst()) {
				maxSort = (int) c.getLong(0);
			}
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
			db.endTransaction();
			db.close();
		}
		return maxSort;

	}

	/**
	 * 
	 * <p>
	 * 功能描述：将Cursor中的结果列转化为对象
	 * </p>
	 * 
	 * @param cursor
	 */
	private OptionalBean makeBean(Cursor cursor) {
		OptionalBean osb = null;
		try {
			// The bean is created before any column is read. If reading a column throws, the
			// fields set so far are kept and the bean is still returned, not null.
			osb = new OptionalBean();

			osb.setMarket(cursor.getString(cursor.getColumnIndex("_stock_market")));
			osb.setName(cursor.getString(cursor.getColumnIndex("_stock_name")));
			osb.setCode(cursor.getString(cursor.getColumnIndex("_stock_code")));
			osb.setNow(cursor.getFloat(cursor.getColumnIndex("_stock_now")));
			osb.setChangeRatio(cursor.getFloat(cursor.getColumnIndex("_stock_change_ratio")));
			osb.setSort(cursor.getInt(cursor.getColumnIndex("_stock_sort")));
			// The inserts store _stock_type from strings, but it is read back here as an int.
			osb.setType(cursor.getInt(cursor.getColumnIndex("_stock_type")));

			osb.setOpen(cursor.getFloat(cursor.getColumnIndex("_stock_open")));
			osb.setChangeValue(cursor.getFloat(cursor.getColumnIndex("_stock_change_value")));
			osb.setTotalValue(cursor.getFloat(cursor.getColumnIndex("_stock_total_value")));
			// The suspend flag is read as an int and turned into its decimal string, so 1 becomes
			// "1".
			osb.setIsSuspend(String.valueOf(cursor.getInt(cursor.getColumnIndex("_stock_suspend"))));
			osb.setClickedCount(cursor.getInt(cursor.getColumnIndex("_stock_clicked_count")));
			osb.setUserId(cursor.getString(cursor.getColumnIndex("_user_id")));
			osb.setFinancingState(cursor.getString(cursor.getColumnIndex("_is_rong")));

		} catch (Exception e) {
			e.printStackTrace();
		}
		return osb;

	}

	/**
	 * 
	 * <p>
	 * 功能描述：得到当前数据库中存在的自选股列表
	 * </p>
	 * 
	 * @param db
	 *            SQLiteDatabase
	 */
	public static List<OptionalBean> getOptionalBeans(SQLiteDatabase db) {
		// Reads every row through the caller's handle rather than the helper. Unlike makeBean it
		// never reads _is_rong, so a table without that column can still be read.
		List<OptionalBean> oldoptionalList = new ArrayList<OptionalBean>();
		Cursor c = null;
		db.beginTransaction();

		OptionalBean osb;
		try {
			String sql = "select * from t_optional ";
			c = db.rawQuery(sql, new String[] {});
			while (c.moveToNext()) {
				osb = new OptionalBean();
				osb.setMarket(c.getString(c.getColumnIndex("_stock_market")));
				osb.setName(c.getString(c.getColumnIndex("_stock_name")));
				osb.setCode(c.getString(c.getColumnIndex("_stock_code")));
				osb.setNow(c.getFloat(c.getColumnIndex("_stock_now")));
				osb.setChangeRatio(c.getFloat(c.getColumnIndex("_stock_change_ratio")));
				osb.setSort(c.getInt(c.getColumnIndex("_stock_sort")));
				osb.setType(c.getInt(c.getColumnIndex("_stock_type")));

				osb.setOpen(c.getFloat(c.getColumnIndex("_stock_open")));
				osb.setChangeValue(c.getFloat(c.getColumnIndex("_stock_change_value")));
				osb.setTotalValue(c.getFloat(c.getColumnIndex("_stock_total_value")));
				osb.setIsSuspend(String.valueOf(c.getInt(c.getColumnIndex("_stock_suspend"))));
				osb.setClickedCount(c.getInt(c.getColumnIndex("_stock_clicked_count")));
				osb.setUserId(c.getString(c.getColumnIndex("_user_id")));
				oldoptionalList.add(osb);
			}
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {

			if (c != null) {
				c.close();
			}
			db.endTransaction();
			// The caller's handle is closed here as well, so the caller cannot use it after this
			// returns.
			db.close();
		}
		return oldoptionalList;

	}

	public static void insertOptionBeans(SQLiteDatabase db, List<OptionalBean> optionalBeans) {
		// 更新自选股信息
		if (optionalBeans.size() > 0) {
			try {
				db.beginTransaction();
				for (OptionalBean optionalBean : optionalBeans) {
					// inserOptionalBean catches its own exceptions, so a bad bean is skipped and
					// the rest still commit.
					inserOptionalBean(db, optionalBean);

				}
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.endTransaction();
				db.close();
			}
		}
	}

	public static void inserOptionalBean(SQLiteDatabase db, OptionalBean optionalBean) {
		try {

			// Copies the bean's own sort, click count, user id and classification instead of
			// assigning them as insert does, so the stored order and counts come out as the beans
			// hold them.
			ContentValues cv = new ContentValues();
			cv.put("_stock_name", optionalBean.getName());
			cv.put("_stock_type", optionalBean.getType());

			cv.put("_stock_market", optionalBean.getMarket());
			cv.put("_stock_code", optionalBean.getCode());

			cv.put("_stock_now", optionalBean.getNow());
			cv.put("_stock_sort", optionalBean.getSort());

			cv.put("_stock_change_ratio", optionalBean.getChangeRatio());
			cv.put("_stock_open", optionalBean.getOpen());
			cv.put("_stock_change_value", optionalBean.getChangeValue());
			cv.put("_stock_total_value", optionalBean.getTotalValue());
			cv.put("_stock_suspend", optionalBean.getIsSuspend());
			cv.put("_stock_clicked_count", optionalBean.getClickedCount());
			cv.put("_user_id", optionalBean.getUserId());
			cv.put("_stock_classification", optionalBean.getClassification());

			db.insert("t_optional", null, cv);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
