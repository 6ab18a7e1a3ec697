/*
 * Stores and reads stock entries in the t_contrast table through one shared instance that wraps an
 * OptionalShareDBHelper. Every public method is synchronized on that instance, opens the database
 * from the helper, runs its statement inside a transaction and closes the database in a finally
 * block, so no connection is held between calls. Writes go through insert, which first looks the
 * entry up by type and code and passes to updata when one is found; reads turn each row into an
 * OptionalBean through makeBean. SQLException is caught and printed rather than passed on, so
 * among database errors only a null database reaches the caller, as DataBaseNullPointerException.
 */
package com.jalvirex.android.aqf.db.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.db.helper.OptionalShareDBHelper;
import com.jalvirex.android.aqf.exceptions.DataBaseNullPointerException;
import com.jalvirex.android.aqf.exceptions.ParamterWrongException;
import com.jalvirex.android.aqf.exceptions.RecordAlreadyExistException;
import com.jalvirex.android.aqf.utils.VerifyUtils;

import java.util.ArrayList;
import java.util.List;

public class ContrastDBManager {

    /**
     * Created on first use; the Context given on the first getInstance call is the only one ever
     * used to build the helper.
     */
    private static ContrastDBManager mThis;

    private OptionalShareDBHelper helper;

    /**
     * A new instance starts with a null helper, so the check passes and one helper is built per
     * instance.
     */
    private ContrastDBManager(Context context) {
        if (helper == null) {
            helper = new OptionalShareDBHelper(context);
        }
    }

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test under the class lock keeps two threads that both saw null from each building one.
     * Later calls return the existing instance and ignore their context argument.
     */
    public static ContrastDBManager getInstance(Context context) {
        if (mThis == null) {
            synchronized (ContrastDBManager.class) {
                if (mThis == null) {
                    mThis = new ContrastDBManager(context);
                }
            }
        }
        return mThis;
    }

    /**
     * 更新
     *
     * @param historyBean
     * @throws ParamterWrongException
     */
    public synchronized void updata(OptionalBean historyBean)
            throws ParamterWrongException, DataBaseNullPointerException {
        if (VerifyUtils.isNull(historyBean)) {
            return;
        }

        // A null database is reported by exception, while a null bean above is ignored silently.
        SQLiteDatabase db = helper.getWritableDatabase();
        if (VerifyUtils.isNull(db)) {
            throw new DataBaseNullPointerException();
        }
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("_stock_name", historyBean.getName());
            values.put("_stock_market",
                    historyBean.getMarket());
            values.put("_stock_code", historyBean.getCode());
            values.put("_stock_type", historyBean.getType());

            // The row is found by name, market and code; since those same three values are also
            // written into values, only _stock_type actually changes on a matched row. If no row
            // matches, update affects nothing and no error is raised.
            String[] whereArgs = new String[]{historyBean.getName(),
                    historyBean.getMarket(), historyBean.getCode()};
            String whereclause = "_stock_name=? and _stock_market=? and _stock_code=? ";
            db.update("t_contrast", values,
                    whereclause, whereArgs);
            // Reached only when no SQLException was thrown; endTransaction in finally then
            // commits, otherwise it rolls back.
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            db.endTransaction();
            // Closing here means every call opens the database again through the helper.
            db.close();
        }
    }

    /**
     * 插入
     *
     * @param historyBean
     * @throws ParamterWrongException
     * @throws RecordAlreadyExistException
     */
    public synchronized void insert(OptionalBean historyBean)
            throws ParamterWrongException, RecordAlreadyExistException, DataBaseNullPointerException {
        if (VerifyUtils.isNull(historyBean)) {
            return;
        }

        // Existence is checked by type and code, with the int type turned into text: a bean of
        // type 1 and code "X1" queries with "1" and "X1". query opens and closes the database
        // itself, so it finishes before this method opens its own.
        if (query(String.valueOf(historyBean.getType()), historyBean.getCode()) != null) {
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
            values.put("_stock_name", historyBean.getName());
            values.put("_stock_market",
                    historyBean.getMarket());
            values.put("_stock_code", historyBean.getCode());
            values.put("_stock_type", historyBean.getType());
            // values always carries four keys, so the null nullColumnHack is never needed.
            db.insert("t_contrast", null, values);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Follows the same lookup, then update-or-insert path, and writes the same four columns as
     * insert(OptionalBean).
     */
    public synchronized void insert(OptionalBean historyBean, int size)
            throws ParamterWrongException, RecordAlreadyExistException, DataBaseNullPointerException {
        if (VerifyUtils.isNull(historyBean)) {
            return;
        }

        if (query(String.valueOf(historyBean.getType()), historyBean.getCode()) != null) {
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
            values.put("_stock_name", historyBean.getName());
            values.put("_stock_market",
                    historyBean.getMarket());
            values.put("_stock_code", historyBean.getCode());
            values.put("_stock_type", historyBean.getType());
            db.insert("t_contrast", null, values);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public synchronized void delete(String name, String mType, String code)
            throws ParamterWrongException, DataBaseNullPointerException {
        // All three arguments must be non-empty, otherwise nothing is deleted and no error is
        // raised. Rows are matched on name, type and code, with the type given as text.
        if (VerifyUtils.isEmptyStr(name) || VerifyUtils.isEmptyStr(mType)
                || VerifyUtils.isEmptyStr(code)) {
            return;
        }

        SQLiteDatabase db = helper.getWritableDatabase();
        if (VerifyUtils.isNull(db)) {
            throw new DataBaseNullPointerException();
        }
        db.beginTransaction();
        try {
            String whereClause = "_stock_name=? and " + "_stock_type=? and "
                    + "_stock_code=?";
            String[] whereArgs = new String[]{name, mType, code};
            db.delete("t_contrast", whereClause,
                    whereArgs);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public synchronized void deleteAll() throws DataBaseNullPointerException {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (VerifyUtils.isNull(db)) {
            throw new DataBaseNullPointerException();
        }
        db.beginTransaction();
        try {
            // Null selection and arguments delete every row of t_contrast; the table itself stays.
            db.delete("t_contrast", null, null);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public synchronized OptionalBean query(String mType, String code)
            throws ParamterWrongException, DataBaseNullPointerException {
        // Returns null for empty arguments or no match; when several rows share the type and code,
        // only the first row the cursor yields becomes a bean.
        if (VerifyUtils.isEmptyStr(mType) || VerifyUtils.isEmptyStr(code)) {
            return null;
        }

        OptionalBean bean = null;

        SQLiteDatabase db = helper.getReadableDatabase();
        if (VerifyUtils.isNull(db)) {
            throw new DataBaseNullPointerException();
        }
        Cursor cursor = null;
        // Reads also run inside a transaction, so the cursor is closed before endTransaction and
        // close in the finally block.
        db.beginTransaction();
        try {
            String whereCause = "_stock_type=? and " + "_stock_code=?";
            String[] whereArr = new String[]{mType, code};
            cursor = db.query("t_contrast", null,
                    whereCause, whereArr, null, null, null);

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
     * @param limit 查询数据量
     * @return 查询的数据集合
     */
    public synchronized List<OptionalBean> query(int limit) throws DataBaseNullPointerException {
        // Rows come back newest first by _id. The list is never null: it is empty for an empty
        // table and holds whatever rows were read before an SQLException.
        List<OptionalBean> resultlist = new ArrayList<OptionalBean>();

        SQLiteDatabase db = helper.getReadableDatabase();
        if (VerifyUtils.isNull(db)) {
            throw new DataBaseNullPointerException();
        }
        Cursor cursor = null;
        db.beginTransaction();
        try {
            // A limit of 0 means no limit; any other value becomes the LIMIT text, e.g. 5 gives
            // "5" and at most the five highest _id rows.
            if (limit == 0) {
                cursor = db.query("t_contrast", null, null,
                        null, null, null, "_id DESC");
            } else {
                cursor = db.query("t_contrast", null, null,
                        null, null, null, "_id DESC", "" + limit);
            }
            // moveToNext from the position before the first row visits every row once.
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

    public synchronized int count() throws DataBaseNullPointerException {
        // Stays -1 when the count cannot be read, as after an SQLException, so -1 tells failure
        // apart from an empty table's 0.
        int count = -1;

        SQLiteDatabase db = helper.getReadableDatabase();
        if (VerifyUtils.isNull(db)) {
            throw new DataBaseNullPointerException();
        }
        Cursor cursor = null;
        db.beginTransaction();
        try {
            cursor = db.rawQuery("select count(*) from t_contrast", null);
            if (cursor.moveToFirst()) {
                // count(*) comes back as a long and is narrowed to int.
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

    /**
     * Reads the four columns by name through getColumnIndex, so their order in the table does not
     * matter.
     */
    private OptionalBean makeBean(Cursor cursor) {
        OptionalBean hb = new OptionalBean();

        hb.setMarket(cursor.getString(cursor
                .getColumnIndex("_stock_market")));
        hb.setName(cursor.getString(cursor
                .getColumnIndex("_stock_name")));
        hb.setCode(cursor.getString(cursor
                .getColumnIndex("_stock_code")));
        hb.setType(cursor.getInt(cursor.getColumnIndex("_stock_type")));

        return hb;
    }
}
