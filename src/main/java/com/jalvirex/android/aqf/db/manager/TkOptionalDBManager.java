/*
 * Stores and reads watch-list and holding records in the SQLite tables t_optional and t_position
 * through an OptionalShareDBHelper, and turns rows into OptionalBean objects. Each instance method
 * that touches the database gets a handle from the helper, does its work inside a transaction, and
 * closes the handle in its finally block, so no handle lasts beyond a call. Because of this,
 * helpers such as querySort can run before a write fetches its own handle. Rows are identified by
 * the pair of market and code. List order comes from the integer _stock_sort column, which is read
 * highest first by default. The static methods at the end work on a handle that the caller passes
 * in.
 */
package com.jalvirex.android.aqf.db.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.db.helper.OptionalShareDBHelper;
import com.jalvirex.android.aqf.exceptions.DataBaseNullPointerException;
import com.jalvirex.android.aqf.exceptions.ParamterWrongException;
import com.jalvirex.android.aqf.exceptions.RecordAlreadyExistException;
import com.jalvirex.android.aqf.utils.VerifyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自选股、持仓股数据库操作类
 */
public class TkOptionalDBManager {

    /**
     * The helper is created once in the constructor and shared by every instance method. Each
     * method asks it for a fresh handle and closes that handle before returning.
     */
    private OptionalShareDBHelper mDBHelper = null;

    /**
     * Only builds the helper from the given Context. The database is opened later, on demand, by
     * each method call.
     */
    public TkOptionalDBManager(Context context) {
        if (null == mDBHelper) {
            mDBHelper = new OptionalShareDBHelper(context);
        }
    }

    /**
     * 新增自选股或者持仓股
     *
     * @param tabName 表名: t_optional t_position
     * @param name    添加的name
     * @param type    添加的type
     * @param market  添加的market
     * @param code    添加的code
     * @return
     * @description 如果已经有了添加的数据, 不会重复添加
     */
    public synchronized boolean insert(String tabName, String name, String type, String market, String code)
            throws ParamterWrongException, RecordAlreadyExistException, DataBaseNullPointerException {
        // Returns false without touching the database when the table, market or code is empty, or
        // when a row with the same market and code already exists. The name and type may be empty.
        boolean isSuccess = false;
        if (VerifyUtils.isEmptyStr(tabName) || VerifyUtils.isEmptyStr(market) || VerifyUtils.isEmptyStr(code)) {
            return isSuccess;
        } else {
            // 检测查询数据库中是否有数据
            List<OptionalBean> tabList = querySort(tabName, "", "");
            // The existing rows are read first, and the writable handle is fetched afterwards,
            // because querySort closes the handle it opened. Duplicates are found by exact,
            // case-sensitive equality on both market and code.
            for (OptionalBean bean : tabList) {
                if (market.equals(bean.getMarket()) && code.equals(bean.getCode())) {
                    return isSuccess;
                }
            }
            // 意味着是第一次添加
            int sort = (tabList.isEmpty() ? 0 : tabList.get(0).getSort()) + 1;
            // querySort orders rows by _stock_sort descending, so element 0 holds the highest sort
            // and the new row goes one above it. For example, existing sorts 5, 3 and 1 give 6,
            // and an empty table gives 1, which puts the new row first in a descending read.
            SQLiteDatabase db = mDBHelper.getWritableDatabase();
            if (VerifyUtils.isNull(db)) {
                throw new DataBaseNullPointerException();
            }
            // If an SQLException is thrown before setTransactionSuccessful, endTransaction rolls
            // the insert back and the method returns false.
            db.beginTransaction();
            try {
                ContentValues values = new ContentValues();
                values.put("_stock_name", name);
                values.put("_stock_type", type);
                values.put("_stock_market", market);
                values.put("_stock_code", code);
                values.put("_stock_sort", sort); // 置顶
                db.insert(tabName, null, values);
                db.setTransactionSuccessful();
                // db.insert reports a failed row by returning -1 rather than throwing. That value
                // is not checked here, so true means the statement ran without an SQLException.
                isSuccess = true;
            } catch (SQLException e) {
                isSuccess = false;
                e.printStackTrace();
            } finally {
                // endTransaction must run before close. It commits only when
                // setTransactionSuccessful was reached, and otherwise rolls back.
                db.endTransaction();
                db.close();
            }

        }
        return isSuccess;
    }

    /**
     * 添加自选股
     *
     * @param dbTabName   t_optional
     * @param insertBeans 通过证券名,证券代码,证券类型添加
     * @return
     */
    public synchronized boolean insert(String dbTabName, List<OptionalBean> insertBeans) {
        // Bulk add. It returns false only for an empty table name or an SQLException. Beans with
        // an empty market or code, and beans whose market plus code already exist in the table,
        // are skipped without changing the result.
        boolean isSuccess = false;
        if (VerifyUtils.isEmptyStr(dbTabName)) {
            return isSuccess;
        } else {
            List<OptionalBean> locationList = querySort(dbTabName, "", "");// 从数据库中查询到表的数据
            // The starting sort is one above the maximum in t_optional, whatever table dbTabName
            // names. New rows therefore rank above every existing t_optional row.
            int sort = queryMaxSortValue() + 1;// 如果是新插入的话,从顶端插入
            SQLiteDatabase db = mDBHelper.getWritableDatabase();
            if (VerifyUtils.isNull(db)) {
                throw new DataBaseNullPointerException();
            }
            db.beginTransaction();
            try {
                // Worked example: with a maximum sort of 4, new beans A, B and C get 5, 6 and 7. A
                // descending read then lists C, B, A ahead of the older rows.
                for (int i = 0; i < insertBeans.size(); i++) {
                    boolean isHave = false;// 判断是否有重复数据
                    String market = insertBeans.get(i).getMarket();
                    String code = insertBeans.get(i).getCode();
                    if (TextUtils.isEmpty(market) || TextUtils.isEmpty(code)) {
                        continue;
                    }
                    for (OptionalBean bean : locationList) {
                        // Matching concatenates market and code on both sides and compares against
                        // the table's rows as they were read before this call.
                        String mMakerCodeOld = bean.getMarket() + bean.getCode();
                        String mMakerCodeNow = market + code;
                        if (mMakerCodeOld.equals(mMakerCodeNow)) {
                            isHave = true;
                            break;
                        }
                    }
                    if (!isHave) {
                        ContentValues values = new ContentValues();
                        if (!VerifyUtils.isEmptyStr(insertBeans.get(i).getName())) {// 保证名称不为空
                            values.put("_stock_name", insertBeans.get(i).getName());
                        }
                        values.put("_stock_type", insertBeans.get(i).getType());
                        values.put("_stock_market", market);
                        values.put("_stock_code", code);
                        values.put("_stock_sort", sort); // 置顶
                        // Rows added here always start with a click count of zero.
                        values.put("_stock_clicked_count", 0);

                        long recordId = db.insert(dbTabName, null, values);
                        // Only a successful insert uses up a sort value, so a row the database
                        // rejects leaves no gap in the numbering.
                        if (recordId != -1) {
                            sort++;// 保证插入4，3，2，1
                        }
                    }
                }
                db.setTransactionSuccessful();
                // One transaction covers the whole batch, so an SQLException on any bean rolls
                // back every row inserted by this call.
                isSuccess = true;
            } catch (SQLException e) {
                isSuccess = false;
                e.printStackTrace();
            } finally {
                db.endTransaction();
                db.close();
            }
        }
        return isSuccess;
    }

    /**
     * Rebuilds the local list as the server's entries followed by any local-only entries, then
     * renumbers the sort. It returns false for an empty table name or an SQLException, and true
     * with no changes for a null or empty server list.
     */
    public synchronized boolean insertByServer(String dbTabName, List<OptionalBean> serverList) {
        boolean isSuccess = false;
        if (VerifyUtils.isEmptyStr(dbTabName)) {
            return isSuccess;
        } else {
            List<OptionalBean> dbList = querySort(dbTabName, "", "");
            // The local rows have already been read at this point, so that read happens even when
            // the server list is empty and nothing is written.
            if (VerifyUtils.isNull(serverList) || serverList.size() == 0) {
                return true;// 服务端自选股为空时不做同步
            }
            // Numbering restarts at 1 because the table is emptied before the rebuild.
            int sort = 1;// 如果是新插入的话,从顶端插入
            SQLiteDatabase db = mDBHelper.getWritableDatabase();
            if (VerifyUtils.isNull(db)) {
                throw new DataBaseNullPointerException();
            }
            try {
                db.beginTransaction();
                ArrayList<OptionalBean> temp = new ArrayList<>();
                // Each server bean carries market and code as one "market:code" string. The string
                // is split and the two parts are written back into the same bean, so the caller's
                // objects are modified. Example: "AB:123" sets market AB and code 123. An entry
                // with no colon throws inside the inner try and is left out of temp.
                for (OptionalBean b : serverList) {
                    try {
                        String mMarkerCodeNow = b.getMarketCodeName();
                        String netMarket = mMarkerCodeNow.split(":")[0];
                        String netCode = mMarkerCodeNow.split(":")[1];
                        b.setMarket(netMarket);
                        b.setCode(netCode);
                        temp.add(b);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Each local row is rebuilt as "market:code" and compared case-insensitively with
                // the server strings. Rows with no match are appended after the server entries, in
                // their local descending order.
                for (int i = 0; i < dbList.size(); i++) {
                    //本地自选股对比服务端自选股，看本地自选股中是否有服务器端没有的自选股
                    String oldMarketCode = dbList.get(i).getMarket() + ":" + dbList.get(i).getCode();
                    boolean isHave = false;
                    // Scanning from the end does not change the outcome, because the loop stops at
                    // the first match.
                    for (int k = serverList.size() - 1; k >= 0; k--) {
                        String mMarkerCodeNow = serverList.get(k).getMarketCodeName();
                        if (oldMarketCode.equalsIgnoreCase(mMarkerCodeNow)) {
                            //如果有，那么不添加，跳出循环进行下一项判断
                            isHave = true;
                            break;
                        }
                    }
                    if (!isHave) {
                        //如果没有，那么说明此自选股在服务端没有，取出来添加进临时列表中
                        temp.add(dbList.get(i));
                    }
                }
                // The delete always empties t_optional, and the inserts below go into dbTabName.
                // Both happen in the same transaction, so an SQLException during the rebuild also
                // restores the deleted rows.
                db.execSQL("DELETE FROM t_optional ");//本地数据库自选股全都删除
                // Worked example: server entries A and B plus local-only C give temp A, B, C.
                // Reversed, that is C, B, A, which are inserted with sorts 1, 2 and 3, so a
                // descending read returns A, B, C.
                Collections.reverse(temp);//倒序,第一个自选股是排第一个的
                for (OptionalBean optionalBean : temp) {
                    ContentValues values = new ContentValues();
                    if (!VerifyUtils.isEmptyStr(optionalBean.getName())) {// 保证名称不为空
                        values.put("_stock_name", optionalBean.getName());
                    }
                    values.put("_stock_type", optionalBean.getType());
                    values.put("_stock_market", optionalBean.getMarket());
                    values.put("_stock_code", optionalBean.getCode());
                    values.put("_stock_sort", sort);
                    // _user_id is blanked on every rebuilt row, whatever the bean holds.
                    values.put("_user_id", "");
                    values.put("_stock_clicked_count", optionalBean.getClickedCount());
                    values.put("_stock_now", optionalBean.getNow());
                    values.put("_stock_open", optionalBean.getOpen());
                    values.put("_stock_change_value", optionalBean.getChangeValue());
                    values.put("_stock_change_ratio", optionalBean.getChangeRatio());
                    values.put("_stock_total_value", optionalBean.getTotalValue());
                    values.put("_stock_suspend", optionalBean.getIsSuspend());
                    values.put("_stock_volume", optionalBean.getVolume());
                    values.put("_stock_turnover", optionalBean.getTurnover());
                    values.put("_early_type", optionalBean.getIsSetWarn());
                    values.put("_transferType", optionalBean.getTransferType());
                    long recordId = db.insert(dbTabName, null, values);
                    if (recordId != -1) {
                        sort++;// 保证插入4，3，2，1
                    }
                }
                db.setTransactionSuccessful();
                // Rows the database rejects with -1 do not count as a failure here. Only an
                // SQLException makes the method return false.
                isSuccess = true;
            } catch (SQLException e) {
                isSuccess = false;
                e.printStackTrace();
            } finally {
                db.endTransaction();
                db.close();
            }
        }
        return isSuccess;
    }

    /**
     * 自选股迁移绑定  = 需要将之前userId 释放出来
     *
     * @param userId
     */
    public synchronized void updateOptionalId(String userId)
            throws ParamterWrongException, DataBaseNullPointerException {

        // Writes the given userId into _user_id on every row of t_optional, since there is no
        // WHERE clause. An SQLException is printed and swallowed, so the caller gets no signal
        // that it failed.
        SQLiteDatabase db = mDBHelper.getWritableDatabase();
        if (VerifyUtils.isNull(db)) {
            throw new DataBaseNullPointerException();
        }
        db.beginTransaction();
        try {
            db.execSQL("update t_optional set _user_id = ?", new Object[]{userId});
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }


    /**
     * 更新自选股信息
     *
     * @param osb 注意字段不要乱传,如果乱传参数,会覆盖
     */
    public synchronized void updateData(OptionalBean osb)
            throws ParamterWrongException, DataBaseNullPointerException {
        // Does nothing for a null bean or an empty code or market.
        if (VerifyUtils.isNull(osb) || VerifyUtils.isEmptyStr(osb.getCode()) || VerifyUtils.isEmptyStr(osb.getMarket())) {
            return;
        }
        SQLiteDatabase db = mDBHelper.getWritableDatabase();
        if (VerifyUtils.isNull(db)) {
            throw new DataBaseNullPointerException();
        }
        db.beginTransaction();
        try {
            // Every column listed below is overwritten from the bean, including _stock_type and
            // _user_id, so the caller must fill them all in. Name, sort, click count and warning
            // flag are not touched.
            ContentValues values = new ContentValues();
            values.put("_stock_now", osb.getNow());
            values.put("_stock_change_ratio", osb.getChangeRatio());
            values.put("_stock_open", osb.getOpen());
            values.put("_stock_change_value", osb.getChangeValue());
            values.put("_stock_total_value", osb.getTotalValue());
            values.put("_stock_suspend", osb.getIsSuspend());
            values.put("_stock_type", osb.getType());
            values.put("_user_id", osb.getUserId());

            values.put("_is_rong", osb.getFinancingState());
            values.put("_gzfc", osb.getGzfc());
            values.put("_transferType", osb.getTransferType());

            values.put("_stock_volume", osb.getVolume());

            values.put("_stock_turnover", osb.getTurnover());
            // Matches on code and market in t_optional. If no row matches, nothing changes and no
            // error is raised.
            String whereCause = "_stock_code=? and _stock_market=?";
            String[] whereParam = new String[]{osb.getCode(), osb.getMarket()};
            db.update("t_optional", values, whereCause, whereParam);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public synchronized void updateData(String tabName, ArrayList<OptionalBean> osbs)
            throws ParamterWrongException, DataBaseNullPointerException {
        // Returns for a null table name or a null or empty list.
        if (VerifyUtils.isNull(tabName) || VerifyUtils.isNull(osbs) || osbs.size() == 0) {
            return;
        }
        SQLiteDatabase db = mDBHelper.getWritableDatabase();
        if (VerifyUtils.isNull(db)) {
            throw new DataBaseNullPointerException();
        }
        db.beginTransaction();
        try {
            // All beans are updated in one transaction, so an SQLException on any of them rolls
            // back the whole batch.
            for (OptionalBean optionalBean : osbs) {
                ContentValues values = new ContentValues();
                if (!TextUtils.isEmpty(optionalBean.getName())) {
                    values.put("_stock_name", optionalBean.getName());
                }
                values.put("_stock_now", optionalBean.getNow());
                values.put("_stock_change_ratio", optionalBean.getChangeRatio());
                values.put("_stock_open", optionalBean.getOpen());
                values.put("_stock_change_value", optionalBean.getChangeValue());
                values.put("_stock_total_value", optionalBean.getTotalValue());
                values.put("_stock_suspend", optionalBean.getIsSuspend());
                values.put("_stock_type", optionalBean.getType());
                // Unlike the single-bean overload, this one always clears _user_id.
                values.put("_user_id", "");

                values.put("_is_rong", optionalBean.getFinancingState());
                values.put("_gzfc", optionalBean.getGzfc());
                values.put("_transferType", optionalBean.getTransferType());

                values.put("_stock_volume", optionalBean.getVolume());

                values.put("_stock_turnover", optionalBean.getTurnover());
                String whereCause = "_stock_code=? and _stock_market=?";
                String[] whereParam = new String[]{optionalBean.getCode(), optionalBean.getMarket()};
                // Each bean is matched on its own code and market. Beans with no matching row are
                // passed over without error.
                db.update(tabName, values, whereCause, whereParam);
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
     * 更新自选股信息
     *
     * @param tabName   表名:(自选股t_optional/持仓股:t_position)
     * @param osb       数据model
     * @param colNames  列名 (colNames[i]与colValue[i]目前是一对一的关系)
     * @param colValues 值
     */
    public synchronized void updateData(String tabName, OptionalBean osb, @NonNull String
            [] colNames, @NonNull String[] colValues)
            throws ParamterWrongException, DataBaseNullPointerException {
        // Returns without writing when the two arrays differ in length or are empty, or when the
        // table name or bean is null.
        if (colNames.length != colValues.length || colNames.length == 0 || VerifyUtils.isNull(tabName) ||
                VerifyUtils.isNull(osb)) {
            return;
        }
        SQLiteDatabase db = mDBHelper.getWritableDatabase();
        if (VerifyUtils.isNull(db)) {
            throw new DataBaseNullPointerException();
        }
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            if (!TextUtils.isEmpty(osb.getName())) {// 名称为空时不更新名称
                values.put("_stock_name", osb.getName());
            }
            // Pairs are applied in index order after the name. A later duplicate column name
            // therefore wins, and listing _stock_name overrides the bean's name. Values are stored
            // as strings. Example: colNames {"_early_type"} with colValues {"1"} updates only the
            // name, if present, and _early_type.
            for (int i = 0; i < colNames.length; i++) {
                values.put(colNames[i], colValues[i]);
            }

            String whereCause = "_stock_code=? and _stock_market=?";
            String[] whereParam = new String[]{osb.getCode(), osb.getMarket()};
            // The bean supplies only the name and the match keys of code and market. Its other
            // fields are ignored.
            db.update(tabName, values, whereCause, whereParam);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * 更新排序
     *
     * @param code   需要更新的code
     * @param market 需要更新的market
     * @param sort   更新到排序的位置
     */
    public synchronized void updateSort(String code, String market, int sort)
            throws ParamterWrongException, DataBaseNullPointerException {
        // Sets the sort of one t_optional row directly. Nothing here shifts other rows, so the
        // caller must choose a value that fits the existing order.
        if (VerifyUtils.isEmptyStr(code) || VerifyUtils.isEmptyStr(market)) {
            return;
        }
        SQLiteDatabase db = mDBHelper.getWritableDatabase();
        if (VerifyUtils.isNull(db)) {
            throw new DataBaseNullPointerException();
        }
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("_stock_sort", sort);
            String whereCause = "_stock_market=? and _stock_code=?";
            String[] whereParam = new String[]{market, code};
            db.update("t_optional", values, whereCause, whereParam);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public synchronized void updateSort(ArrayList<OptionalBean> osbs)
            throws ParamterWrongException, DataBaseNullPointerException {
        if (VerifyUtils.isEmptyList(osbs)) {
            return;
        }
        SQLiteDatabase db = mDBHelper.getWritableDatabase();
        if (VerifyUtils.isNull(db)) {
            throw new DataBaseNullPointerException();
        }
        // Numbers the list from size-1 down to 0, so a descending read reproduces the list order.
        // For example, three beans get 2, 1 and 0.
        int sort = osbs.size();
        db.beginTransaction();
        try {
            for (OptionalBean optionalBean : osbs) {
                String market = optionalBean.getMarket();
                String code = optionalBean.getCode();
                ContentValues values = new ContentValues();
                // Pre-decrement is used, so the first bean gets size-1 and the last gets 0.
                values.put("_stock_sort", --sort);
                String whereCause = "_stock_market=? and _stock_code=?";
                String[] whereParam = new String[]{market, code};
                db.update("t_optional", values, whereCause, whereParam);
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public synchronized void updateSort(String tabName, ArrayList<OptionalBean> osbs)
            throws ParamterWrongException, DataBaseNullPointerException {

        // Returns for an empty list or an empty table name.
        if (VerifyUtils.isEmptyList(osbs)) {
            return;
        }
        if (TextUtils.isEmpty(tabName)) {
            return;
        }
        SQLiteDatabase db = mDBHelper.getWritableDatabase();
        if (VerifyUtils.isNull(db)) {
            throw new DataBaseNullPointerException();
        }
        // Uses the same numbering as the t_optional overload, applied to the named table. For
        // example, four beans get 3, 2, 1 and 0.
        int sort = osbs.size();
        db.beginTransaction();
        try {
            for (OptionalBean optionalBean : osbs) {
                String market = optionalBean.getMarket();
                String code = optionalBean.getCode();
                ContentValues values = new ContentValues();
                values.put("_stock_sort", --sort);
                String whereCause = "_stock_market=? and _stock_code=?";
                String[] whereParam = new String[]{market, code};
                db.update(tabName, values, whereCause, whereParam);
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
     * 更新预警状态
     *
     * @param code    需要更新的code
     * @param market  需要更新的market
     * @param isEarly 更新预警状态
     */
    public synchronized void updateWarn(String code, String market, int isEarly)
            throws ParamterWrongException, DataBaseNullPointerException {
        // Stores isEarly unchanged in _early_type of the matching t_optional row. No range check
        // is made on the value.
        if (VerifyUtils.isEmptyStr(code) || VerifyUtils.isEmptyStr(market)) {
            return;
        }
        SQLiteDatabase db = mDBHelper.getWritableDatabase();
        if (VerifyUtils.isNull(db)) {
            throw new DataBaseNullPointerException();
        }
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("_early_type", isEarly);
            String whereCause = "_stock_market=? and _stock_code=?";
            String[] whereParam = new String[]{market, code};
            db.update("t_optional", values, whereCause, whereParam);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public synchronized void updateWarn(ArrayList<OptionalBean> osbs)
            throws ParamterWrongException, DataBaseNullPointerException {
        if (VerifyUtils.isEmptyList(osbs)) {
            return;
        }
        SQLiteDatabase db = mDBHelper.getWritableDatabase();
        if (VerifyUtils.isNull(db)) {
            throw new DataBaseNullPointerException();
        }
        db.beginTransaction();
        try {
            // Each bean's getIsSetWarn value is written to its own row. Everything runs in one
            // transaction, so an SQLException undoes the whole batch.
            for (OptionalBean optionalBean : osbs) {
                String market = optionalBean.getMarket();
                String code = optionalBean.getCode();
                ContentValues values = new ContentValues();
                values.put("_early_type", optionalBean.getIsSetWarn());
                String whereCause = "_stock_market=? and _stock_code=?";
                String[] whereParam = new String[]{market, code};
                db.update("t_optional", values, whereCause, whereParam);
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
     * 删除一条数据
     *
     * @param market 删除的market
     * @param code   删除的code
     */
    public synchronized void delete(String market, String code)
            throws ParamterWrongException, DataBaseNullPointerException {
        // Removes the matching t_optional row. An empty market or code returns without deleting,
        // and no match deletes nothing.
        if (VerifyUtils.isEmptyStr(market) || VerifyUtils.isEmptyStr(code)) {
            return;
        }
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        if (VerifyUtils.isNull(db)) {
            throw new DataBaseNullPointerException();
        }

        db.beginTransaction();
        try {
            String whereCause = "_stock_market=? and _stock_code=?";
            String[] whereParam = new String[]{market, code};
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
     * 多只删除
     */
    public synchronized void deleteArray(ArrayList<OptionalBean> osbs) {

        // Always targets t_optional. Every bean's market and code pair is deleted in one
        // transaction, so an SQLException undoes all the deletions.
        String tab = "t_optional";
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        if (VerifyUtils.isNull(db)) {
            throw new DataBaseNullPointerException();
        }

        db.beginTransaction();
        try {
            for (OptionalBean optionalBean : osbs) {
                String whereCause = "_stock_market=? and _stock_code=?";
                String[] whereParam = new String[]{optionalBean.getMarket(), optionalBean.getCode()};
                db.delete(tab, whereCause, whereParam);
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
     * 全部删除
     */
    public synchronized void deleteAll(OptionalType type) {

        String tab;
        // CC clears t_position. Any other value, including null, clears t_optional.
        if (type == OptionalType.CC) {
            tab = "t_position";
        } else {
            tab = "t_optional";
        }
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        if (VerifyUtils.isNull(db)) {
            throw new DataBaseNullPointerException();
        }

        db.beginTransaction();
        try {
            // A null where clause with no arguments deletes every row of the chosen table.
            db.delete(tab, null, null);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * 查询 如果有那么返回单个bean，没有那么返回null
     *
     * @param market 需要查询的市场
     * @param code   需要查询的code
     * @return null或者单个bean
     */
    public synchronized OptionalBean query(String market, String code)
            throws ParamterWrongException, DataBaseNullPointerException {
        OptionalBean osb = null;
        // Returns null without opening the database when market or code is empty, and null when no
        // row matches. If several rows match, only the first is mapped.
        if (VerifyUtils.isEmptyStr(market) || VerifyUtils.isEmptyStr(code)) {
            return osb;
        }
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        if (VerifyUtils.isNull(db)) {
            throw new DataBaseNullPointerException();
        }

        Cursor cursor = null;
        db.beginTransaction();
        try {
            String whereCause = "_stock_market=?" + " and _stock_code=?";
            String[] whereArr = new String[]{market, code};
            cursor = db.query("t_optional", null, whereCause, whereArr, null, null, null);
            if (cursor.moveToFirst()) {
                osb = makeBean(cursor);
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.endTransaction();
            db.close();
        }
        return osb;
    }

    /**
     * 查询所有自选股/持仓股
     *
     * @param type   自选股,持仓股(OptionalType.CC)
     * @param sortBy 根据sortBy排序
     * @param order  正序asc,或者倒序desc
     */
    public synchronized ArrayList<OptionalBean> querySort(OptionalType type, String
            sortBy, String order) throws ParamterWrongException, DataBaseNullPointerException {

        // A null type returns null. Every other path returns a list, which is empty when nothing
        // matches or an SQLException occurs before any row is read.
        ArrayList<OptionalBean> osbList = null;
        if (type == null) {
            return osbList;
        }
        // sortBy and order are spliced into the SQL text, so they must be a column name and asc or
        // desc. Empty values fall back to _stock_sort desc, which puts the highest sort first.
        if (VerifyUtils.isEmptyStr(sortBy)) {
            sortBy = "_stock_sort";
        }
        if (VerifyUtils.isEmptyStr(order)) {
            order = "desc";
        }

        Cursor cursor = null;
        osbList = new ArrayList<OptionalBean>();

        // ALL reads every t_optional row through the two-argument overload. CC reads t_position.
        // Any other type filters t_optional by a fixed list of _stock_type values.
        if (type == OptionalType.ALL) {
            osbList = querySort(sortBy, order);
        } else if (type == OptionalType.CC) {
            SQLiteDatabase db = mDBHelper.getWritableDatabase();
            if (VerifyUtils.isNull(db)) {
                throw new DataBaseNullPointerException();
            }
            db.beginTransaction();
            try {
                cursor = db.rawQuery("select * from t_position order by " +
                        sortBy + " " + order, new String[]{});

                // Rows are added as they are read, so an SQLException part-way through returns the
                // rows read before it.
                while (cursor.moveToNext()) {
                    OptionalBean osb = makeBean(cursor);
                    osbList.add(osb);
                }
                db.setTransactionSuccessful();
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                db.endTransaction();
                db.close();
            }
        } else {
            // 默认值
            String condition;
            // HK selects one fixed set of type codes. Every other type that reaches this branch,
            // HS included, selects the second set, which is also used by count.
            if (type == OptionalType.HK) {
                condition = "_stock_type in ( 98,99,100,101,102,103,104,105,106 ) ";
            } else {
                condition = "_stock_type in ( 0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,18,19,20,21,22,23,24,25,26,27,30,64,65,66 ) ";
            }
            SQLiteDatabase db = mDBHelper.getWritableDatabase();
            if (VerifyUtils.isNull(db)) {
                throw new DataBaseNullPointerException();
            }
            db.beginTransaction();
            try {
                cursor = db.rawQuery("select * from t_optional where " + condition + " order by " +
                        sortBy + " " + order, null);
                while (cursor.moveToNext()) {
                    OptionalBean osb = makeBean(cursor);
                    osbList.add(osb);
                }
                db.setTransactionSuccessful();
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                db.endTransaction();
                db.close();
            }
        }
        return osbList;
    }

    /**
     * 查询所有自选股
     */
    public synchronized ArrayList<OptionalBean> querySort(String sortBy, String order)
            throws ParamterWrongException, DataBaseNullPointerException {

        // Reads every t_optional row, ordered by the given column and direction, with the same
        // defaults and splicing rules as the typed overload.
        if (VerifyUtils.isEmptyStr(sortBy)) {
            sortBy = "_stock_sort";
        }
        if (VerifyUtils.isEmptyStr(order)) {
            order = "desc";
        }

        ArrayList<OptionalBean> osbList = new ArrayList<OptionalBean>();
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        if (VerifyUtils.isNull(db)) {
            throw new DataBaseNullPointerException();
        }
        Cursor cursor = null;
        db.beginTransaction();
        try {
            cursor = db.rawQuery("select * from t_optional order by " + sortBy + " " + order, new
                    String[]{});
            while (cursor.moveToNext()) {
                OptionalBean osb = makeBean(cursor);
                osbList.add(osb);
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.endTransaction();
            db.close();
        }

        return osbList;
    }

    /**
     * 根据表名查询表中的数据
     *
     * @param tabOne
     * @return
     */
    public synchronized ArrayList<OptionalBean> querySort(String tabOne, String sortBy, String order)
            throws ParamterWrongException, DataBaseNullPointerException {
        // Returns null for an empty table name. Both insert methods and insertByServer check the
        // name before calling, so they always get a list back.
        if (TextUtils.isEmpty(tabOne)) {
            return null;
        }


        if (VerifyUtils.isEmptyStr(sortBy)) {
            sortBy = "_stock_sort";
        }
        if (VerifyUtils.isEmptyStr(order)) {
            order = "desc";
        }
        ArrayList<OptionalBean> osbList = new ArrayList<OptionalBean>();
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        if (VerifyUtils.isNull(db)) {
            throw new DataBaseNullPointerException();
        }
        Cursor cursor = null;
        db.beginTransaction();
        try {
            // The table name is placed into the SQL text as given, so it must name an existing
            // table. This is how the insert methods read whichever table they were given.
            cursor = db.rawQuery("select * from "+tabOne+" order by " + sortBy + " " + order, new
                    String[]{});
            while (cursor.moveToNext()) {
                OptionalBean osb = makeBean(cursor);
                osbList.add(osb);
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.endTransaction();
            db.close();
        }

        return osbList;
    }

    /**
     * 点击数增加
     */
    public synchronized void insertClickCount(String market, String code)
            throws ParamterWrongException {
        // Increments in two steps: it reads the current count, then writes count+1 through a
        // separate handle. For example, a stored 4 becomes 5. When no row matches, the read gives
        // 0 and the update changes nothing.
        if (VerifyUtils.isEmptyStr(market) || VerifyUtils.isEmptyStr(code)) {
            return;
        }
        // 执行自增
        int clickedCount = queryClickedClick(market, code);
        // The read has already finished and closed its handle before this writable handle is
        // taken.
        SQLiteDatabase db = mDBHelper.getWritableDatabase();
        if (VerifyUtils.isNull(db)) {
            throw new DataBaseNullPointerException();
        }

        db.beginTransaction();
        try {

            // The new count is a number built here, so only code and market need binding.
            db.execSQL("update t_optional set _stock_clicked_count=" + (clickedCount + 1)
                            + " where _stock_code=? and _stock_market =? ",
                    new String[]{code, market});
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * 查询点击排行的次数
     *
     * @return 点击排行的次数
     */
    private synchronized int queryClickedClick(String market, String code)
            throws ParamterWrongException {
        // Returns 0 for an empty market or code, for no matching row, or on an SQLException.
        // Otherwise it returns the count from the first matching row.
        int count = 0;
        if (VerifyUtils.isEmptyStr(market) || VerifyUtils.isEmptyStr(code)) {
            return count;
        }
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        if (VerifyUtils.isNull(db)) {
            throw new DataBaseNullPointerException();
        }

        Cursor cursor = null;
        db.beginTransaction();
        try {
            String sql = "select _stock_clicked_count from t_optional" + " where _stock_code" +
                    " =? and _stock_market =? ";
            cursor = db.rawQuery(sql, new String[]{code, market});
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.endTransaction();
            db.close();
        }
        return count;
    }

    /**
     * 查询数据个数
     *
     * @return 数据个数
     */
    public synchronized int count(OptionalType type)
            throws DataBaseNullPointerException {
        // CC counts t_position, and every other type counts t_optional. ALL and CC count all rows,
        // while HK and HS use the same _stock_type lists as querySort. Any other type, including
        // null, leaves the cursor null and returns 0.
        String tab;
        if (OptionalType.CC == type) {
            tab = "t_position";
        } else {
            tab = "t_optional";
        }
        int count = 0;
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        if (VerifyUtils.isNull(db)) {
            throw new DataBaseNullPointerException();
        }
        Cursor cursor = null;
        db.beginTransaction();
        try {

            if (type == OptionalType.ALL || type == OptionalType.CC) {
                String condition = "";
                String[] selectionArgs = null;
                cursor = db.rawQuery("select count(*) from " + tab + condition, selectionArgs);
            } else if (type == OptionalType.HK) {
                // 过滤条件  *条件比较复杂时替换

                String condition = "_stock_type in ( 98,99,100,101,102,103,104,105,106 ) ";
                cursor = db.rawQuery("select count(*) from " + tab + " where " + condition, null);
            } else if (type == OptionalType.HS) {
                // 过滤条件 *条件比较复杂时替换
                String condition = "_stock_type in ( 0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,18,19,20,21,22,23,24,25,26,27,30,64,65,66 ) ";
                cursor = db.rawQuery("select count(*) from " + tab + " where " + condition, null);
            }
            if (cursor != null && cursor.moveToFirst()) {
                // count(*) always yields one row. Its value is read as a long and narrowed to int.
                count = (int) cursor.getLong(0);
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.endTransaction();
            db.close();
        }
        return count;
    }

    /**
     * 获取最大sort值(如果无数据，sort为0)
     */
    private synchronized int queryMaxSortValue() throws DataBaseNullPointerException {

        // Used by the bulk insert to start numbering above every existing t_optional row. The SQL
        // max() aggregate always returns exactly one row, so moveToFirst succeeds even on an empty
        // table.
        int max = 0;

        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        if (VerifyUtils.isNull(db)) {
            throw new DataBaseNullPointerException();
        }

        Cursor cursor = null;
        db.beginTransaction();
        try {
            cursor = db.rawQuery("select max(_stock_sort) from t_optional",
                    new String[]{});
            if (cursor.moveToFirst()) {
                max = (int) cursor.getLong(0);
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.endTransaction();
            db.close();
        }
        return max;
    }

    /**
     * 查询数据库数据转换为实体类
     */
    private synchronized OptionalBean makeBean(Cursor cursor) {
        // Maps the cursor's current row, so callers must position the cursor first. Columns are
        // found by name. If any lookup or read throws, the exception is printed and the bean comes
        // back holding only the fields set before the failure.
        OptionalBean osb = null;
        try {
            osb = new OptionalBean();
            osb.setMarket(cursor.getString(cursor
                    .getColumnIndex("_stock_market")));
            osb.setName(cursor.getString(cursor.getColumnIndex("_stock_name")));
            osb.setCode(cursor.getString(cursor.getColumnIndex("_stock_code")));
            osb.setNow(cursor.getFloat(cursor.getColumnIndex("_stock_now")));
            osb.setChangeRatio(cursor.getFloat(cursor
                    .getColumnIndex("_stock_change_ratio")));
            osb.setSort(cursor.getInt(cursor.getColumnIndex("_stock_sort")));
            osb.setType(cursor.getInt(cursor.getColumnIndex("_stock_type")));
            osb.setOpen(cursor.getFloat(cursor.getColumnIndex("_stock_open")));
            osb.setChangeValue(cursor.getFloat(cursor
                    .getColumnIndex("_stock_change_value")));
            osb.setTotalValue(cursor.getFloat(cursor
                    .getColumnIndex("_stock_total_value")));
            // The suspend flag is read as an integer and stored in the bean as its decimal string.
            osb.setIsSuspend(String.valueOf(cursor.getInt(cursor
                    .getColumnIndex("_stock_suspend"))));

            osb.setClickedCount(cursor.getInt(cursor
                    .getColumnIndex("_stock_clicked_count")));

            osb.setUserId(cursor.getString(cursor.getColumnIndex("_user_id")));
            osb.setFinancingState(cursor.getString(cursor.getColumnIndex("_is_rong")));
            osb.setGzfc(cursor.getString(cursor.getColumnIndex("_gzfc")));

            osb.setVolume(cursor.getFloat(cursor.getColumnIndex("_stock_volume")));
            osb.setTurnover(cursor.getFloat(cursor.getColumnIndex("_stock_turnover")));
            osb.setIsSetWarn(cursor.getInt(cursor.getColumnIndex("_early_type")));
            osb.setTransferType(cursor.getString(cursor.getColumnIndex("_transferType")));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return osb;
    }

    // ---------------------------------主程序支持-----------------------------------------
    public static synchronized List<OptionalBean> getOptionalBeans(SQLiteDatabase db) {
        // Static, so it locks on the class rather than on an instance and does not exclude the
        // instance methods. It reads every t_optional row through the caller's handle and closes
        // that handle at the end, so the handle cannot be reused. Unlike makeBean, it does not
        // read _is_rong, _gzfc or _transferType.
        List<OptionalBean> osbList = new ArrayList<>();
        Cursor cursor = null;
        db.beginTransaction();
        try {
            cursor = db.rawQuery("select * from t_optional", new
                    String[]{});
            while (cursor.moveToNext()) {
                OptionalBean osb = new OptionalBean();
                osb.setMarket(cursor.getString(cursor
                        .getColumnIndex("_stock_market")));
                osb.setName(cursor.getString(cursor
                        .getColumnIndex("_stock_name")));
                osb.setCode(cursor.getString(cursor.getColumnIndex("_stock_code")));
                osb.setNow(cursor.getFloat(cursor.getColumnIndex("_stock_now")));
                osb.setChangeRatio(cursor.getFloat(cursor.getColumnIndex("_stock_change_ratio")));
                osb.setSort(cursor.getInt(cursor.getColumnIndex("_stock_sort")));
                osb.setType(cursor.getInt(cursor.getColumnIndex("_stock_type")));
                osb.setOpen(cursor.getFloat(cursor.getColumnIndex("_stock_open")));
                osb.setChangeValue(cursor.getFloat(cursor.getColumnIndex("_stock_change_value")));
                osb.setTotalValue(cursor.getFloat(cursor.getColumnIndex("_stock_total_value")));
                osb.setIsSuspend(String.valueOf(cursor.getInt
                        (cursor.getColumnIndex("_stock_suspend"))));
                osb.setClickedCount(cursor.getInt
                        (cursor.getColumnIndex("_stock_clicked_count")));
                osb.setUserId(cursor.getString(cursor.getColumnIndex("_user_id")));
                osb.setVolume(cursor.getFloat(cursor.getColumnIndex("_stock_volume")));
                osb.setTurnover(cursor.getFloat(cursor.getColumnIndex("_stock_turnover")));
                osb.setIsSetWarn(cursor.getInt(cursor.getColumnIndex("_early_type")));
                osbList.add(osb);
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return osbList;
    }

    // 主程序使用
    public static synchronized void insertOptionBeans(SQLiteDatabase db, List<OptionalBean> osbList) {
        // An empty list returns at once and leaves the caller's handle open. Otherwise all beans
        // go in one transaction and the handle is closed at the end. Exceptions from each row are
        // caught inside insertOptionalBean, so one failing bean does not stop the rest.
        if (osbList.size() > 0) {
            try {
                db.beginTransaction();
                for (OptionalBean optionalBean : osbList) {
                    insertOptionalBean(db, optionalBean);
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

    /**
     * 插入一条自选股数据
     *
     * @param db
     * @param optionalBean
     */
    public static synchronized void insertOptionalBean(SQLiteDatabase db, OptionalBean optionalBean) {

        // Writes one bean as given, including its own sort and _user_id, into t_optional. It
        // neither opens a transaction nor closes the handle, so it runs inside any transaction the
        // caller has open on that handle. Errors are printed and swallowed.
        try {
            ContentValues values = new ContentValues();
            values.put("_stock_name", optionalBean.getName());
            values.put("_stock_type", optionalBean.getType());
            values.put("_stock_market", optionalBean.getMarket());
            values.put("_stock_code", optionalBean.getCode());
            values.put("_stock_now", optionalBean.getNow());
            values.put("_stock_sort", optionalBean.getSort());
            values.put("_stock_change_ratio", optionalBean.getChangeRatio());
            values.put("_stock_open", optionalBean.getOpen());
            values.put("_stock_change_value", optionalBean.getChangeValue());
            values.put("_stock_total_value", optionalBean.getTotalValue());
            values.put("_stock_suspend", optionalBean.getIsSuspend());
            values.put("_stock_clicked_count", optionalBean.getClickedCount());
            values.put("_user_id", optionalBean.getUserId());
            // This is the only method in this class that writes _stock_classification. None of the
            // readers here map that column back.
            values.put("_stock_classification", optionalBean.getClassification());

            values.put("_is_rong", optionalBean.getFinancingState());

            values.put("_stock_volume", optionalBean.getVolume());
            values.put("_stock_turnover", optionalBean.getTurnover());
            values.put("_early_type", optionalBean.getIsSetWarn());
            db.insert("t_optional", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询数据转换为实体类
     *
     * @param code   证券代码
     * @param market 市场
     * @return
     */
    public synchronized Map<String, Object> superQuery(String code, String market) {

        // Throws ParamterWrongException when both code and market are empty. Otherwise it filters
        // on whichever are given, and on both when both are present.
        if (VerifyUtils.isEmptyStr(code) && VerifyUtils.isEmptyStr(market)) {
            throw new ParamterWrongException();
        }
        Map<String, Object> map = new HashMap<String, Object>();
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        if (VerifyUtils.isNull(db)) {
            throw new DataBaseNullPointerException();
        }

        String querSQL;
        String[] params;
        // Example: code "123" with an empty market selects every t_optional row with that code in
        // any market, and only the first is read.
        if (!VerifyUtils.isEmptyStr(code) && !VerifyUtils.isEmptyStr(market)) {
            querSQL = "select * from t_optional where _stock_code =? and _stock_market" +
                    " =? ";
            params = new String[]{code, market};
        } else if (!VerifyUtils.isEmptyStr(code)) {
            querSQL = "select * from t_optional where _stock_code =? ";
            params = new String[]{code};
        } else if (!VerifyUtils.isEmptyStr(market)) {
            querSQL = "select * from t_optional where _stock_market =? ";
            params = new String[]{market};
        } else {
            throw new ParamterWrongException();
        }

        Cursor cursor = null;
        db.beginTransaction();
        try {
            cursor = db.rawQuery(querSQL, params);
            // Only the first matching row is used, and with no match the returned map is empty.
            // Keys are column names, with values boxed as String, Integer or Double.
            if (cursor.moveToFirst()) {
                map.put("_stock_name", cursor.getString(cursor.getColumnIndex
                        ("_stock_name")));
                map.put("_stock_type", cursor.getInt(cursor.getColumnIndex("_stock_type")));
                // The change ratio is read here as a double, while makeBean reads the same column
                // as a float.
                map.put("_stock_change_ratio", cursor.getDouble(cursor.getColumnIndex("_stock_change_ratio")));
                map.put("_stock_suspend", cursor.getInt(cursor.getColumnIndex("_stock_suspend")));
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.endTransaction();
            db.close();
        }
        return map;
    }
}
