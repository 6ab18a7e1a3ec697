/*
 * Stores user-defined groups in the t_customize table through a SqlBrite wrapper around
 * OptionalShareDBHelper, with query results delivered on the provider's io scheduler. Reads are
 * live Flowables that emit again whenever t_customize changes, and getCustomizeBean turns each row
 * into a CustomizeBean. Writes run at once inside a transaction and return a single true or false.
 * Groups are matched by _customize_name, so the name acts as the row key for deletes and updates.
 * Both insert methods first take one snapshot of queryMaxSort and query, then append new rows
 * after the largest existing sort value.
 */
package com.jalvirex.android.aqf.db.data.source;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.thinkive.framework.JalvirexInitializer;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.squareup.sqlbrite2.BriteDatabase;
import com.squareup.sqlbrite2.SqlBrite;
import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.aqf.db.data.CustomizeCatchDataSource;
import com.jalvirex.android.aqf.db.helper.OptionalShareDBHelper;
import com.jalvirex.android.aqf.utils.DLOG;
import com.jalvirex.android.aqf.utils.schedulers.BaseSchedulerProvider;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义数据库访问类
 */
public class CustomizeCatchDataLocalSource implements CustomizeCatchDataSource<CustomizeBean> {

    /**
     * Built once when the class loads, so JalvirexInitializer must already hold a context before
     * anything first touches this class.
     */
    private static CustomizeCatchDataLocalSource localSource =
            new CustomizeCatchDataLocalSource(JalvirexInitializer.getInstance().getContext(), SchedulerProvider.getInstance());
    /**
     * SqlBrite wrapper used for every read and write, so writes made through it reach the live
     * queries on t_customize.
     */
    @NonNull
    private BriteDatabase mDatabaseHelper;
    /**
     * Shared row mapper for query and queryCustomizeByName, bound to getCustomizeBean in the
     * constructor.
     */
    @NonNull
    private Function<Cursor, CustomizeBean> mTaskMapperFunction;

    /**
     * Wires the SqlBrite wrapper to the shared OptionalShareDBHelper; query results from it are
     * delivered on schedulerProvider.io().
     */
    private CustomizeCatchDataLocalSource(@NonNull Context context,
                                          @NonNull BaseSchedulerProvider schedulerProvider) {
        OptionalShareDBHelper dbHelper = OptionalShareDBHelper.getInstance(context);
        SqlBrite sqlBrite = new SqlBrite.Builder().build();
        mDatabaseHelper = sqlBrite.wrapDatabaseHelper(dbHelper, schedulerProvider.io());
        // SQL logging is switched on only when DLOG.DEBUG is set.
        mDatabaseHelper.setLoggingEnabled(DLOG.DEBUG);
        mTaskMapperFunction = this::getCustomizeBean;
    }

    /**
     * Every caller shares the instance built when the class loads.
     */
    public static CustomizeCatchDataLocalSource getInstance() {
        return localSource;
    }

    /**
     * Emits the whole table ordered by _customize_sort, lowest first, and emits again after every
     * change to t_customize; a caller that wants one snapshot has to limit it, as both insert
     * methods do with take(1).
     */
    @Override
    public synchronized Flowable<List<CustomizeBean>> query() {
        String sql = "select * from  t_customize order by _customize_sort  ASC  ";
        return mDatabaseHelper.createQuery("t_customize", sql)
                .mapToList(mTaskMapperFunction).toFlowable(BackpressureStrategy.BUFFER);
    }

    /**
     * Through mapToOneOrDefault, a name with no row yields a fresh, empty CustomizeBean rather
     * than no emission.
     */
    @Override
    public synchronized Flowable<CustomizeBean> queryCustomizeByName(@Nullable String customizeName) {
        String sql = "select * from  t_customize  where _customize_name =? ";
        return mDatabaseHelper.createQuery("t_customize", sql, customizeName)
                .mapToOneOrDefault(mTaskMapperFunction, new CustomizeBean())
                .toFlowable(BackpressureStrategy.BUFFER);
    }

    /**
     * The delete commits only if markSuccessful is reached; an exception leaves rows at 0.
     */
    @Override
    public synchronized Flowable<Boolean> deleteByName(@NonNull String customizeName) {
        BriteDatabase.Transaction transaction = mDatabaseHelper.newTransaction();
        int rows = 0;
        try {
            rows = mDatabaseHelper.delete("t_customize",
                    "_customize_name =? ", customizeName);
            transaction.markSuccessful();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            transaction.end();
        }
        // False covers both a failed delete and a name that matched no row.
        return rows > 0 ? Flowable.just(true) : Flowable.just(false);
    }


    /**
     * Emits one Boolean: true only when a row was actually written, and false for a reserved name,
     * an existing name or a failed insert.
     */
    @SuppressLint("CheckResult")
    @Override
    public synchronized Flowable<Boolean> insert(@NonNull CustomizeBean customizeBean) {
        // Both queries are live and re-emit whenever t_customize changes, so each is limited with
        // take(1) and the combiner runs only once, as in the list insert.
        return Flowable.zip(queryMaxSort().take(1), this.query().take(1),
                (sort, customizeBeans) -> {
                    boolean inserted = false;
                    // Example: if the largest stored sort is 4, the new group gets sort 5.
                    Integer newSort = sort + 1;//求出最大排序值+1供最新排序
                    boolean isHave = false;
                    String customName = customizeBean.getCustomizeName();
                    //避免数据库再出现我的持仓、沪深、港股、我的自选
                    if (!"我的持仓".equals(customName) && !"沪深".equals(customName) &&
                            !"港股".equals(customName) && !"我的自选".equals(customName)) {
                        // Names are compared exactly; the loop stops at the first match, so isHave
                        // ends true only when the name is already stored.
                        for (CustomizeBean bean : customizeBeans) {
                            isHave = bean.getCustomizeName().equals(customName);
                            if (isHave) {
                                break;
                            }
                        }
                        if (!isHave) {
                            // Stays -1 if insert reports failure or if an exception is caught, and
                            // -1 is what decides the false result below.
                            long id = -1;
                            BriteDatabase.Transaction transaction =
                                    mDatabaseHelper.newTransaction();
                            try {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("_customize_index"
                                        , customizeBean.getCustomizeIndex());
                                contentValues.put("_customize_create_date"
                                        , customizeBean.getCustomizeCreateDate());
                                contentValues.put("_customize_sort", newSort);
                                contentValues.put("_customize_group",
                                        customizeBean.getCustomizeGroupId());
                                contentValues.put("_customize_name", customizeBean.getCustomizeName());
                                id = mDatabaseHelper.insert("t_customize", contentValues);
                                transaction.markSuccessful();
                            } catch (Exception e) {
                                ThrowableExtension.printStackTrace(e);
                            } finally {
                                transaction.end();
                            }
                            if (id != -1) {
                                inserted = true;
                                return inserted;
                            }
                            return inserted;
                        }
                        return false;
                    }
                    return false;
                });
    }

    /**
     * Reads one max-sort snapshot, then, nested inside it, one list snapshot, and hands both to
     * customizeGroup; the result is one Boolean from that call.
     */
    @Override
    public synchronized Flowable<Boolean> insert(@NonNull List<CustomizeBean> serverList) {
        return queryMaxSort().take(1).
                flatMap(sort -> this.query().take(1).
                        flatMap(customizeBeans -> {
                            boolean isInsertSuccess = customizeGroup(sort, customizeBeans, serverList);
                            return Flowable.just(isInsertSuccess);
                        }));
    }

    /**
     * 将服务器分组中本地不存在的分组插入数据库，过滤重复的分组
     */
    private boolean customizeGroup(int sort, List<CustomizeBean> customizeBeans, List<CustomizeBean> list) {
        // Each server group is checked only against the rows already stored, and the ones with an
        // unseen name are collected for insertion.
        List<CustomizeBean> beanArrayList = new ArrayList<>();
        if (list.size() > 0) {
            for (CustomizeBean bean : list) {
                boolean isHave = false;
                String csName = bean.getCustomizeName();
                for (CustomizeBean cusBean : customizeBeans) {
                    String name = cusBean.getCustomizeName();
                    if (csName.equals(name)) {
                        isHave = true;
                        break;
                    }
                }
                if (!isHave) {
                    beanArrayList.add(bean);
                }
            }
        }
        // Stays true unless an exception is thrown, so an empty server list or one with only known
        // names gives true with nothing written.
        boolean isInsertSuccess = true;
        // Kept null until newTransaction returns, so the finally ends only a transaction that was
        // opened.
        BriteDatabase.Transaction transaction = null;
        try {
            transaction = mDatabaseHelper.newTransaction();
            // Sort values continue from the stored maximum and advance only after a successful
            // insert: with a max of 4 and three new groups, they get 5, 6 and 7.
            int index = sort + 1;
            for (CustomizeBean customizeBean : beanArrayList) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("_customize_index", customizeBean.getCustomizeIndex());
                contentValues.put("_customize_create_date", customizeBean.getCustomizeCreateDate());
                contentValues.put("_customize_sort", index);
                contentValues.put("_customize_group", customizeBean.getCustomizeGroupId());
                contentValues.put("_customize_name", customizeBean.getCustomizeName());
                long id = mDatabaseHelper.insert("t_customize", contentValues);
                if (id != -1) {
                    index++;
                }
            }
            // All new rows commit together; an exception before this line rolls the batch back and
            // the method returns false, with the finally still ending the transaction.
            transaction.markSuccessful();
        } catch (Exception e) {
            return false;
        } finally {
            if (transaction != null) {
                transaction.end();
            }
        }
        return isInsertSuccess;
    }


    /**
     * Changes only _customize_index of the row whose name equals name; other columns keep their
     * values.
     */
    @Override
    public Flowable<Boolean> updated(@NonNull String index, @NonNull String name) {
        ContentValues contentValues = new ContentValues();
        int isSuccess = 0;
        BriteDatabase.Transaction transaction = mDatabaseHelper.newTransaction();
        try {
            contentValues.put("_customize_index", index);
            isSuccess = mDatabaseHelper.update("t_customize", contentValues,
                    "_customize_name =? ", name);
            transaction.markSuccessful();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            transaction.end();
        }
        // True when at least one row matched the name.
        return isSuccess > 0 ? Flowable.just(true) : Flowable.just(false);
    }

    /**
     * The row is found by its current name from getCustomizeName and given the name from
     * getNewCustomizeName, so for a rename both must be set on the bean; sort, group and index are
     * overwritten too.
     */
    @Override
    public synchronized Flowable<Boolean> updated(@NonNull CustomizeBean customizeBean) {
        ContentValues contentValues = new ContentValues();
        int isSuccess = 0;
        BriteDatabase.Transaction transaction = mDatabaseHelper.newTransaction();
        try {
            contentValues.put("_customize_sort", customizeBean.getCustomizeSort());
            contentValues.put("_customize_group", customizeBean.getCustomizeGroupId());
            contentValues.put("_customize_name", customizeBean.getNewCustomizeName());
            contentValues.put("_customize_index", customizeBean.getCustomizeIndex());
            isSuccess = mDatabaseHelper.update("t_customize", contentValues,
                    "_customize_name =? ", customizeBean.getCustomizeName());
            transaction.markSuccessful();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            transaction.end();
        }
        return isSuccess > 0 ? Flowable.just(true) : Flowable.just(false);
    }

    /**
     * Applies the same per-row update as the single-bean overload to every element, inside one
     * transaction.
     */
    @Override
    public synchronized Flowable<Boolean> updated(@NonNull List<CustomizeBean> list) {
        ContentValues contentValues = new ContentValues();
        // Stays true unless an exception aborts the batch; a bean whose name matches no row is not
        // counted, so it still gives true.
        boolean isSuccess = true;
        BriteDatabase.Transaction transaction = mDatabaseHelper.newTransaction();
        try {
            for (CustomizeBean customizeBean : list) {
                // Needed because one ContentValues is reused for every row.
                contentValues.clear();
                contentValues.put("_customize_sort", customizeBean.getCustomizeSort());
                contentValues.put("_customize_group", customizeBean.getCustomizeGroupId());
                contentValues.put("_customize_name", customizeBean.getNewCustomizeName());
                contentValues.put("_customize_index", customizeBean.getCustomizeIndex());
                mDatabaseHelper.update("t_customize", contentValues,
                        "_customize_name =?", customizeBean.getCustomizeName());
            }
            transaction.markSuccessful();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            isSuccess = false;
        } finally {
            transaction.end();
        }
        // On an exception nothing from the batch is committed, since markSuccessful was never
        // reached.
        return Flowable.just(isSuccess);
    }

    /**
     * Emits the largest _id as text, or an empty string when the table has no rows and max returns
     * NULL; like the other queries it emits again on every table change.
     */
    @Override
    public synchronized Flowable<String> queryMaxCustomizeID() {
        String maxCustomizeId = "select max(_id) from t_customize";
        return mDatabaseHelper.createQuery("t_customize", maxCustomizeId).mapToOne(cursor -> {
            String value = "";
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                value = cursor.getString(0);
            }
            return value;
        }).toFlowable(BackpressureStrategy.BUFFER);
    }

    /**
     * Emits the largest _customize_sort; the value stays 0 if moveToFirst fails, and unlike
     * queryMaxCustomizeID a NULL max is read straight through getInt.
     */
    @Override
    public synchronized Flowable<Integer> queryMaxSort() {
        String maxOrderStr = "select max(_customize_sort) from t_customize";
        return mDatabaseHelper.createQuery("t_customize", maxOrderStr)
                .mapToOne(cursor -> {
                    int num = 0;
                    if (cursor.moveToFirst()) {
                        num = cursor.getInt(0);
                    }
                    return num;
                })
                .toFlowable(BackpressureStrategy.BUFFER);
    }


    /**
     * A null where clause deletes every row; this runs outside a transaction, and false means no
     * row was deleted.
     */
    @Override
    public synchronized Flowable<Boolean> deleteAll() {
        int successCount = mDatabaseHelper.delete("t_customize", null);
       return successCount>0?Flowable.just(true):Flowable.just(false);
    }

    /**
     * Columns are looked up by name with getColumnIndex, so their order in select * does not
     * matter; _id is not copied into the bean.
     */
    private CustomizeBean getCustomizeBean(@NonNull Cursor cursor) {
        CustomizeBean customizeBean = new CustomizeBean();
        customizeBean.setCustomizeName(cursor.getString(cursor.getColumnIndex("_customize_name")));
        customizeBean.setCustomizeSort(cursor.getInt(cursor.getColumnIndex("_customize_sort")));
        customizeBean.setCustomizeGroupId(cursor.getInt(cursor.getColumnIndex("_customize_group")));
        customizeBean.setCustomizeCreateDate(cursor.getString(cursor.getColumnIndex("_customize_create_date")));
        customizeBean.setCustomizeIndex(cursor.getString(cursor.getColumnIndex("_customize_index")));
        return customizeBean;
    }
}
