/*
 * Keeps a local SQLite database of five stock-related tables and rebuilds them whenever the schema
 * version rises. Callers share one helper through getInstance. The framework runs onCreate on a
 * new file and onUpgrade when the stored version is below DBVERSION. On upgrade, the
 * optional-stock and custom-group rows are read into beans, all tables are dropped and recreated
 * from the CREATE strings, and the beans are written back in their own transactions. The history
 * helpers repeat the same read, drop, create and insert sequence for the history table alone.
 */
package com.jalvirex.android.aqf.db.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建OptionalShareDBHelper类时继承SQLiteOpenHelper类，调用父类的构造方法，定义表的结构，列及其字段类型的信息，
 * 使用公共方法提公共接口供外部调用。
 */
public class OptionalShareDBHelper extends SQLiteOpenHelper {

    /**
     * The shared instance, created lazily by getInstance; the constructor is also public, so other
     * instances can still be made directly.
     */
    private static OptionalShareDBHelper dbHelper = null;// 单例实例

    private final static String DATA_BASE_NAME = "OptionalShare.db";// 数据库名称

    /**
     * Raising this number makes the next open of an older file call onUpgrade, which rebuilds
     * every table; for example, a device holding version 14 gets onUpgrade(db, 14, 15).
     */
    private final static int DBVERSION = 15;// 数据库版本

    /**
     * These table names are public so other code can query the tables; dropTable and the read
     * helpers also build their SQL from them.
     */
    public final static String HISTORY_TAB = "t_history";// 历史表名称
    public final static String OPTIONAL_TAB = "t_optional";// 自选股表名称
    public final static String POSITION_TAB = "t_position"; //仓位表名称
    public final static String CONTRAST_TAB = "t_contrast"; //对比表名称
    public final static String CUSTOMIZE_TAB = "t_customize"; //自定义分组表名称
    /**
     * t_optional and t_position have identical column lists. _id autoincrements, so restored rows
     * receive new ids rather than their old ones.
     */
    private final static String CREATE_OPTIONAL_DB = "create table  IF NOT EXISTS t_optional(" //自选股表创建语句
            + "	_id integer " + "primary key " + "autoincrement," + "_stock_name Text," + "_stock_market Text,"
            + "_stock_code Text," + "_stock_now REAL," + "_stock_change_ratio REAL," + "_stock_sort integer,"
            + "_stock_type Text," + "_stock_open REAL," + "_stock_change_value REAL," + "_user_id Text,"
            + "_stock_total_value REAL," + "_stock_suspend integer," + "_stock_clicked_count integer,"
            + "_is_rong Text," + "_gzfc Text," + "_stock_volume Text," + "_stock_turnover Text," + "_early_type integer," + "_transferType Text,"
            + "_yesterday_price REAL," + "_height_price REAL," + "_low_price REAL," 
            + "_flux REAL," + "_vol_rate REAL," + "_hsl REAL," + "_wb REAL," + "_pgr REAL," + "_sjl REAL,"
            + "_customize_name Text,"
            + "_cxg Text,"+"_cdr_flag Text,"+"_sub_type Text" + ")";
    
    private final static String CREATE_POSITION_DB = "create table  IF NOT EXISTS t_position(" //仓位表创建语句
    + "_id integer " + "primary key " + "autoincrement," + "_stock_name Text," + "_stock_market Text,"
    + "_stock_code Text," + "_stock_now REAL," + "_stock_change_ratio REAL," + "_stock_sort integer,"
    + "_stock_type Text," + "_stock_open REAL," + "_stock_change_value REAL," + "_user_id Text,"
    + "_stock_total_value REAL," + "_stock_suspend integer," + "_stock_clicked_count integer,"
    + "_is_rong Text," + "_gzfc Text," + "_stock_volume Text," + "_stock_turnover Text," + "_early_type integer," + "_transferType Text,"
    + "_yesterday_price REAL," + "_height_price REAL," + "_low_price REAL," 
    + "_flux REAL," + "_vol_rate REAL," + "_hsl REAL," + "_wb REAL," + "_pgr REAL," + "_sjl REAL,"
    + "_customize_name Text,"
    + "_cxg Text,"+"_cdr_flag Text,"+"_sub_type Text" + ")";
    
    /**
     * The history table holds only identity and flag columns, with no price fields.
     */
    private final static String CREATE_HISTORY_DB = "create table  IF NOT EXISTS  t_history(" //历史表创建语句
            + "_id integer " + "primary key " + "autoincrement," + "_stock_name Text," + "_stock_market Text,"
            + "_stock_code Text," + "_stock_type Text,"+ "_is_rong Text," + "_gzfc Text," + "_transferType Text," + "_cxg Text,"
            + "_cdr_flag Text," + "_sub_type Text," + "_is_suspend Text," + "_old_name_flag Text" +  ")";
    
    /**
     * Custom groups are a separate table; optional-stock rows point to a group only by the
     * _customize_name text.
     */
    private final static String CREATE_CUSTOMIZE_DB = "create table  IF NOT EXISTS  t_customize(" //自定义分组表创建语句
            + "_id integer " + "primary key " + "autoincrement," + "_customize_name Text,"
           + "_customize_sort integer," + "_customize_group integer," + "_customize_create_date Text," + "_customize_index Text" +  ")";
    
    /**
     * The contrast table stores only name, market, code and type.
     */
    private final static String CREATE_CONTRAST_DB = "create table  IF NOT EXISTS t_contrast(" //股票对比表创建语句
            + "_id integer " + "primary key " + "autoincrement," + "_stock_name Text," + "_stock_market Text,"
            + "_stock_code Text," + "_stock_type Text"+")";
  
    /**
     * Synchronized, so concurrent first calls create a single instance; the context passed on any
     * later call is ignored.
     */
    public static synchronized OptionalShareDBHelper getInstance(Context context)// 使用同步来保证线程安全
    {
        if (dbHelper == null) {
            dbHelper = new OptionalShareDBHelper(context);
        }
        return dbHelper;
    }

    public OptionalShareDBHelper(Context context) {
        super(context, DATA_BASE_NAME, null, DBVERSION);
    }

    /**
     * Runs for a new file and is also called from reSaveOptionalData after the drop; IF NOT EXISTS
     * lets it run even if some tables survived.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_HISTORY_DB);
        db.execSQL(CREATE_OPTIONAL_DB);
        db.execSQL(CREATE_CONTRAST_DB);
        db.execSQL(CREATE_POSITION_DB);
        db.execSQL(CREATE_CUSTOMIZE_DB);
    }

    /**
     * oldVersion and newVersion are not examined, so an upgrade from any older version takes the
     * same full rebuild.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 重建表并恢复数据
        reSaveOptionalData(db);
    }

    /**
     * 重新保存自选股数据
     * @param db
     */
    private void reSaveOptionalData(SQLiteDatabase db){
        try {
            // Both lists are read before any drop, because the rows are gone once dropTable runs.
            // Only the optional and custom tables are preserved, so the history, position and
            // contrast tables come back empty.
            List<OptionalBean> optionalBeans = new ArrayList<OptionalBean>(getOptionalBeans(db));
            List<CustomizeBean> customizeBeans = new ArrayList<CustomizeBean>(getCustomizeBeans(db));
            dropTable(db);
            onCreate(db);
            // Only the columns that insertOptionalBean writes are restored; prices and other
            // fields stay null until other code fills them.
            insertOptionBeans(db, optionalBeans);
            insertCustomizeBeans(db, customizeBeans);
        } catch (Exception e) {
            try {
                dropTable(db);
                onCreate(db);
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // Set in finally, so the flag is cleared on every failed upgrade even if the
                // recovery itself throws; the success path never writes it.
                QuotationConfigUtils.sDBUpdateSuccess = false;
            }
        }
    }

    /**
     * 删除表
     * @param db
     */
    private void dropTable(SQLiteDatabase db){
        // "if exists" keeps each drop from failing when a table is missing from the file.
        db.execSQL("drop table if exists " + OPTIONAL_TAB);
        db.execSQL("drop table if exists " + POSITION_TAB);
        db.execSQL("drop table if exists " + CONTRAST_TAB);
        db.execSQL("drop table if exists " + HISTORY_TAB);
        db.execSQL("drop table if exists " + CUSTOMIZE_TAB);
    }


    /**
     * 获取自选股列表数据
     * @param db
     * @return
     */
    private List<OptionalBean> getOptionalBeans(SQLiteDatabase db){
        List<OptionalBean> osbList = new ArrayList<>();
        Cursor cursor = null;
        // SQLiteOpenHelper already runs onUpgrade inside a transaction, so this transaction nests
        // within it.
        db.beginTransaction();
        try {
            // If the table or a column is missing, the exception is printed and the rows gathered
            // so far are returned.
            cursor = db.rawQuery("select * from " + OPTIONAL_TAB, new String[]{});
            while (cursor.moveToNext()) {
                OptionalBean osb = new OptionalBean();
                osb.setMarket(cursor.getString(cursor.getColumnIndex("_stock_market")));
                osb.setName(cursor.getString(cursor.getColumnIndex("_stock_name")));
                osb.setCode(cursor.getString(cursor.getColumnIndex("_stock_code")));
                osb.setSort(cursor.getInt(cursor.getColumnIndex("_stock_sort")));
                // _stock_type is declared Text but read with getInt; SQLite converts the stored
                // text to a number, and non-numeric text yields 0.
                osb.setType(cursor.getInt(cursor.getColumnIndex("_stock_type")));
                // getColumnIndex returns -1 for a missing column, and index 0 is _id in the shown
                // schema, so a value greater than 0 means the column exists.
                if (cursor.getColumnIndex("_customize_name") > 0) {
                    //自定义tag
                    osb.setCustomizeName(cursor.getString(cursor.getColumnIndex("_customize_name")));
                }
                osbList.add(osb);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed before endTransaction in every path; it is still null if
            // rawQuery itself threw.
            if(cursor != null){
                cursor.close();
            }
            db.endTransaction();
        }
        return osbList;
    }

    /**
     * 获取股票自定义分组数据
     * @param db
     * @return
     */
    private List<CustomizeBean> getCustomizeBeans(SQLiteDatabase db){
        List<CustomizeBean> customizeBeans = new ArrayList<>();
        Cursor cursor = null;
        db.beginTransaction();
        try {
            cursor = db.rawQuery("select * from " + CUSTOMIZE_TAB, new String[]{});
            while (cursor.moveToNext()) {
                CustomizeBean customizeBean = new CustomizeBean();
                // Every column is read by name, so the order of columns in the CREATE string does
                // not matter here.
                customizeBean.setCustomizeName(cursor.getString(cursor.getColumnIndex("_customize_name")));
                customizeBean.setCustomizeSort(cursor.getInt(cursor.getColumnIndex("_customize_sort")));
                customizeBean.setCustomizeGroupId(cursor.getInt(cursor.getColumnIndex("_customize_group")));
                customizeBean.setCustomizeCreateDate(cursor.getString(cursor.getColumnIndex("_customize_create_date")));
                customizeBean.setCustomizeIndex(cursor.getString(cursor.getColumnIndex("_customize_index")));
                customizeBeans.add(customizeBean);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(cursor != null){
                cursor.close();
            }
            db.endTransaction();
        }
        return customizeBeans;
    }

    /**
     * 插入自选股列表数据
     * @param db
     * @param osbList
     */
    private void insertOptionBeans(SQLiteDatabase db, List<OptionalBean> osbList) {
        // An empty list skips the transaction entirely.
        if (osbList.size() > 0) {
            try {
                db.beginTransaction();
                for (OptionalBean optionalBean : osbList) {
                    // Each single insert swallows its own error, so one bad row is skipped while
                    // the rest still commit.
                    insertOptionalBean(db, optionalBean);
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * 插入股票自定义分组数据
     * @param db
     * @param osbList
     */
    private void insertCustomizeBeans(SQLiteDatabase db, List<CustomizeBean> osbList) {
        if (osbList.size() > 0) {
            try {
                db.beginTransaction();
                for (CustomizeBean customizeBean : osbList) {
                    insertCustomizeBean(db, customizeBean);
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * 插入单个自选股数据
     * @param db
     * @param optionalBean
     */
    private void insertOptionalBean(SQLiteDatabase db, OptionalBean optionalBean){
        try{
            ContentValues values = new ContentValues();
            values.put("_stock_market", optionalBean.getMarket());
            values.put("_stock_name", optionalBean.getName());
            values.put("_stock_code", optionalBean.getCode());
            values.put("_stock_sort", optionalBean.getSort());
            // getType returns an int; the column has TEXT affinity, so SQLite stores it as text,
            // and getInt converts it back on the next read.
            values.put("_stock_type", optionalBean.getType());
            values.put("_customize_name", optionalBean.getCustomizeName());
            // insert reports failure through a -1 return value rather than an exception; the
            // returned row id is ignored here.
            db.insert(OPTIONAL_TAB, null, values);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 插入单个股票自定义分组数据
     *
     * @param db
     * @param customizeBean
     */
    private void insertCustomizeBean(SQLiteDatabase db, CustomizeBean customizeBean){
        try{
            ContentValues values = new ContentValues();
            values.put("_customize_name", customizeBean.getCustomizeName());
            // The group id and sort order go into integer columns, matching the getInt reads in
            // getCustomizeBeans.
            values.put("_customize_group", customizeBean.getCustomizeGroupId());
            values.put("_customize_sort", customizeBean.getCustomizeSort());
            values.put("_customize_create_date", customizeBean.getCustomizeCreateDate());
            values.put("_customize_index", customizeBean.getCustomizeIndex());
            db.insert(CUSTOMIZE_TAB, null, values);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 重新保存历史股票数据
     * @param db
     */
    private void reSaveHistoryData(SQLiteDatabase db){
        // Follows the same read, drop, create and insert sequence as reSaveOptionalData, but only
        // for the history table; the other tables are untouched.
        try {
            List<OptionalBean> osbList = new ArrayList<OptionalBean>();
            osbList.addAll(getHistoryBeans(db));
            db.execSQL("drop table if exists " + HISTORY_TAB);
            db.execSQL(CREATE_HISTORY_DB);
            insertHistoryBeans(db, osbList);
        } catch (Exception e) {
            // On failure, the history table is recreated empty and its rows are lost; unlike the
            // optional path, no flag is set.
            db.execSQL("drop table if exists " + HISTORY_TAB);//先将历史表清理
            db.execSQL(CREATE_HISTORY_DB);
        }
    }

    /**
     * 获取搜索历史列表数据
     * @param db
     * @return
     */
    private List<OptionalBean> getHistoryBeans(SQLiteDatabase db){
        List<OptionalBean> osbList = new ArrayList<>();
        Cursor cursor = null;
        db.beginTransaction();
        try {
            cursor = db.rawQuery("select * from " + HISTORY_TAB, new String[]{});
            while (cursor.moveToNext()) {
                OptionalBean osb = new OptionalBean();
                osb.setMarket(cursor.getString(cursor.getColumnIndex("_stock_market")));
                osb.setName(cursor.getString(cursor.getColumnIndex("_stock_name")));
                osb.setCode(cursor.getString(cursor.getColumnIndex("_stock_code")));
                // Only four columns are read, so flag columns such as _is_rong and _cxg are not
                // carried across a rebuild.
                osb.setType(cursor.getInt(cursor.getColumnIndex("_stock_type")));
                osbList.add(osb);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(cursor != null){
                cursor.close();
            }
            db.endTransaction();
        }
        return osbList;
    }

    /**
     * 插入搜索历史列表数据
     * @param db
     * @param osbList
     */
    private void insertHistoryBeans(SQLiteDatabase db, List<OptionalBean> osbList) {
        // As with the optional rows, an empty list skips the transaction, and a single failing row
        // does not stop the others.
        if (osbList.size() > 0) {
            try {
                db.beginTransaction();
                for (OptionalBean historyBean : osbList) {
                    insertHistoryBean(db, historyBean);
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * 插入单个搜索历史数据
     * @param db
     * @param historyBean
     */
    private void insertHistoryBean(SQLiteDatabase db, OptionalBean historyBean){
        try{
            ContentValues values = new ContentValues();
            values.put("_stock_market", historyBean.getMarket());
            values.put("_stock_name", historyBean.getName());
            values.put("_stock_code", historyBean.getCode());
            // The int type is stored into the Text _stock_type column and converted back by getInt
            // when it is read.
            values.put("_stock_type", historyBean.getType());
            db.insert(HISTORY_TAB, null, values);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
