/*
 * Stores and reads cached login accounts in the table defined by SSOAccountDB, keyed by the triple
 * of user type, account type and account value. One lazily built instance holds the open helper,
 * and every instance method is synchronized on it, opens a database, runs one query or write and
 * closes the database in finally. Errors inside that work are caught and printed rather than
 * thrown, so a failed write is silent and a read returns what it had gathered. Every read sorts by
 * login time, newest first, and returns at most ten rows.
 */
package com.jalvirex.android.loginlib.data.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SSOAccountDAO
{

    /**
     * The helper owns the schema; each call asks it for a database and closes that database before
     * returning, so no connection is held between calls.
     */
    private final SSOAccountDB mDb;

    /**
     * The holder class builds the instance on the first getInstance call. By then
     * JalvirexInitializer must already hold a context.
     */
    private static class SSOAccountDAOHolder
    {
        /**
         * Class initialisation runs this once even under concurrent first calls; if the
         * constructor throws, that call gets ExceptionInInitializerError and later ones
         * NoClassDefFoundError.
         */
        private final static SSOAccountDAO INSTANCE = new SSOAccountDAO();
    }

    private SSOAccountDAO()
    {
        // Constructing the helper opens no file; the database is created or upgraded on the first
        // get*Database call.
        mDb = new SSOAccountDB(JalvirexInitializer.getInstance().getContext());
    }

    /**
     * Upserts one account: a lookup on the three key values decides between update and insert, and
     * a null bean does nothing. getWritableDatabase runs outside the try, so a failure to open
     * propagates to the caller.
     */
    public synchronized void insertAndUpdateData(AccountCacheBean pAccountCacheBean)
    {
        if(pAccountCacheBean!=null){
            SQLiteDatabase db = mDb.getWritableDatabase();
            String userType = pAccountCacheBean.getUserType();
            String acctType = pAccountCacheBean.getAcctType();
            String acctValue = pAccountCacheBean.getAcctValue();
            // The bean's own login time is ignored; stamping the clock here makes the saved
            // account the newest in every read.
            long loginTime = System.currentTimeMillis();
            String clientName = pAccountCacheBean.getClientName();
            String featureInfo = pAccountCacheBean.getFeature_info();

            Cursor cursor=null;
            try
            {
                String[] arg=new String[]{userType, acctType,acctValue};
                // This cursor only tests whether a matching row exists, so the column choice does
                // not change what gets written.
                String[] columns = featureInfo != null ?
                        new String[]{SSOAccountDB.SSOACCOUNTTABLE.USER_TYPE, SSOAccountDB.SSOACCOUNTTABLE.ACCT_TYPE,SSOAccountDB.SSOACCOUNTTABLE.ACCT_VALUE,SSOAccountDB.SSOACCOUNTTABLE.LOGIN_TIME,SSOAccountDB.SSOACCOUNTTABLE.CLIENT_NAME,SSOAccountDB.SSOACCOUNTTABLE.FEATURE_INFO} :  new String[]{SSOAccountDB.SSOACCOUNTTABLE.USER_TYPE, SSOAccountDB.SSOACCOUNTTABLE.ACCT_TYPE,SSOAccountDB.SSOACCOUNTTABLE.ACCT_VALUE,SSOAccountDB.SSOACCOUNTTABLE.LOGIN_TIME,SSOAccountDB.SSOACCOUNTTABLE.CLIENT_NAME};
                cursor = db.query(SSOAccountDB.SSOACCOUNTTABLE.TABLE_NAME, columns, SSOAccountDB.SSOACCOUNTTABLE.USER_TYPE+"=? and "+SSOAccountDB.SSOACCOUNTTABLE.ACCT_TYPE+"=? and "+SSOAccountDB.SSOACCOUNTTABLE.ACCT_VALUE+"=?", arg, null, null, null);
                ContentValues contentValues = new ContentValues();
                contentValues.put(SSOAccountDB.SSOACCOUNTTABLE.USER_TYPE, userType);
                contentValues.put(SSOAccountDB.SSOACCOUNTTABLE.ACCT_TYPE, acctType);
                contentValues.put(SSOAccountDB.SSOACCOUNTTABLE.ACCT_VALUE, acctValue);
                contentValues.put(SSOAccountDB.SSOACCOUNTTABLE.LOGIN_TIME, loginTime);
                contentValues.put(SSOAccountDB.SSOACCOUNTTABLE.CLIENT_NAME, clientName);
                // A null featureInfo is left out, so an update keeps the stored value and an
                // insert leaves it NULL; clientName is always put, so a null name clears the
                // stored one.
                if (featureInfo != null) {
                    contentValues.put(SSOAccountDB.SSOACCOUNTTABLE.FEATURE_INFO, featureInfo);
                }
                // Any existing match means update; its WHERE clause hits every row with the same
                // triple, so duplicates, if present, are all refreshed together.
                if (cursor != null && cursor.moveToNext())
                {
                    db.update(SSOAccountDB.SSOACCOUNTTABLE.TABLE_NAME, contentValues, SSOAccountDB.SSOACCOUNTTABLE.USER_TYPE+"=? and "+SSOAccountDB.SSOACCOUNTTABLE.ACCT_TYPE+"=? and "+SSOAccountDB.SSOACCOUNTTABLE.ACCT_VALUE+"=?", new String[]{userType, acctType,acctValue});
                } else
                {
                    db.insert(SSOAccountDB.SSOACCOUNTTABLE.TABLE_NAME, null, contentValues);
                }
                Log.d("loginAccount插入>>>，userType=" + userType + ",acctType=" + acctType+ ",acctValue=" + acctValue);
            } catch (Exception e)
            {
                // Only the stack trace is printed; the caller learns nothing, and the finally
                // block still closes cursor and database.
                e.printStackTrace();
            } finally
            {
                if(cursor!=null){
                    cursor.close();
                }
                // Closed on every path; the next call reopens through the helper.
                db.close();
            }
        }
    }

    /**
     * Deletes every row matching the bean's three key values; other fields are ignored, a null
     * bean does nothing, and no match is not an error.
     */
    public synchronized void deleteData(AccountCacheBean accountCacheBean)
    {
        if(accountCacheBean!=null){
            SQLiteDatabase db = mDb.getWritableDatabase();
            String userType = accountCacheBean.getUserType();
            String acctType = accountCacheBean.getAcctType();
            String acctValue = accountCacheBean.getAcctValue();
            try
            {
                String[] arg=new String[]{userType, acctType,acctValue};
                db.delete(SSOAccountDB.SSOACCOUNTTABLE.TABLE_NAME, SSOAccountDB.SSOACCOUNTTABLE.USER_TYPE+"=? and "+SSOAccountDB.SSOACCOUNTTABLE.ACCT_TYPE+"=? and "+SSOAccountDB.SSOACCOUNTTABLE.ACCT_VALUE+"=?",arg);
            } catch (Exception e)
            {
                e.printStackTrace();
            } finally
            {
                db.close();
            }
        }
    }

    /**
     * Returns a new list, empty when nothing matches or the query fails, of accounts with this
     * user type and account type, newest login first.
     */
    public synchronized List<AccountCacheBean> queryData(String userType,String acctType)
    {
        List<AccountCacheBean> dataList=new ArrayList<>();
        // Opened outside the try, so a failure to open reaches the caller instead of yielding an
        // empty list.
        SQLiteDatabase db = mDb.getReadableDatabase();
        Cursor cursor = null;
        try
        {
            String[] arg=new String[]{userType, acctType};
            String[] columns = new String[]{SSOAccountDB.SSOACCOUNTTABLE.USER_TYPE, SSOAccountDB.SSOACCOUNTTABLE.ACCT_TYPE, SSOAccountDB.SSOACCOUNTTABLE.ACCT_VALUE, SSOAccountDB.SSOACCOUNTTABLE.LOGIN_TIME, SSOAccountDB.SSOACCOUNTTABLE.CLIENT_NAME,SSOAccountDB.SSOACCOUNTTABLE.FEATURE_INFO};
            // The limit "0,10" is offset 0, count 10: with 12 matching rows only the 10 most
            // recent come back.
            cursor = db.query(SSOAccountDB.SSOACCOUNTTABLE.TABLE_NAME, columns, SSOAccountDB.SSOACCOUNTTABLE.USER_TYPE+"=? and "+SSOAccountDB.SSOACCOUNTTABLE.ACCT_TYPE+"=?", arg, null, null, SSOAccountDB.SSOACCOUNTTABLE.LOGIN_TIME+" DESC","0,10");//10
            // Cursor indexes 0 to 5 follow the columns array above, not the table's column order,
            // so the two must change together.
            while (cursor.moveToNext()){
                String mUserType=cursor.getString(0);
                String mAcctType=cursor.getString(1);
                String mAcctValue=cursor.getString(2);
                // The login time is read as a long, matching the currentTimeMillis value stored on
                // save.
                long mLoginTime=cursor.getLong(3);
                String mClientName=cursor.getString(4);
                String mFeature_info=cursor.getString(5);
                AccountCacheBean accountCacheBean=new AccountCacheBean();
                accountCacheBean.setUserType(mUserType);
                accountCacheBean.setAcctType(mAcctType);
                accountCacheBean.setAcctValue(mAcctValue);
                accountCacheBean.setLoginTime(mLoginTime);
                accountCacheBean.setClientName(mClientName);
                accountCacheBean.setFeature_info(mFeature_info);
                dataList.add(accountCacheBean);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        } finally
        {
            if(cursor!=null){
                cursor.close();
            }
            db.close();
        }

        return dataList;
    }

    /**
     * Filters by user type alone, so accounts of every account type share the ten slots; otherwise
     * it reads rows exactly as the two-argument version.
     */
    public synchronized List<AccountCacheBean> queryData(String userType)
    {
        List<AccountCacheBean> dataList=new ArrayList<>();
        SQLiteDatabase db = mDb.getReadableDatabase();
        Cursor cursor = null;
        try
        {
            String[] arg = new String[]{userType};
            String[] columns = new String[]{SSOAccountDB.SSOACCOUNTTABLE.USER_TYPE, SSOAccountDB.SSOACCOUNTTABLE.ACCT_TYPE, SSOAccountDB.SSOACCOUNTTABLE.ACCT_VALUE, SSOAccountDB.SSOACCOUNTTABLE.LOGIN_TIME, SSOAccountDB.SSOACCOUNTTABLE.CLIENT_NAME,SSOAccountDB.SSOACCOUNTTABLE.FEATURE_INFO};
            cursor = db.query(SSOAccountDB.SSOACCOUNTTABLE.TABLE_NAME, columns, SSOAccountDB.SSOACCOUNTTABLE.USER_TYPE+"=? ", arg, null, null, SSOAccountDB.SSOACCOUNTTABLE.LOGIN_TIME+" DESC","0,10");//10
            while (cursor.moveToNext()){
                String mUserType=cursor.getString(0);
                String mAcctType=cursor.getString(1);
                String mAcctValue=cursor.getString(2);
                long mLoginTime=cursor.getLong(3);
                String mClientName=cursor.getString(4);
                String mFeature_info=cursor.getString(5);
                AccountCacheBean accountCacheBean=new AccountCacheBean();
                accountCacheBean.setUserType(mUserType);
                accountCacheBean.setAcctType(mAcctType);
                accountCacheBean.setAcctValue(mAcctValue);
                accountCacheBean.setLoginTime(mLoginTime);
                accountCacheBean.setClientName(mClientName);
                accountCacheBean.setFeature_info(mFeature_info);
                dataList.add(accountCacheBean);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        } finally
        {
            if(cursor!=null){
                cursor.close();
            }
            db.close();
        }

        return dataList;
    }

    /**
     * Returns the account for this triple, or null when none matches or the query fails.
     */
    public synchronized AccountCacheBean queryData(String userType,String acctType,String acctValue)
    {
        // Stays null unless a row is read in full, since the bean is built only after all six
        // cells are fetched.
        AccountCacheBean accountCacheBean=null;
        SQLiteDatabase db = mDb.getReadableDatabase();
        Cursor cursor = null;
        try
        {
            String[] arg=new String[]{userType, acctType,acctValue};
            String[] columns = new String[]{SSOAccountDB.SSOACCOUNTTABLE.USER_TYPE, SSOAccountDB.SSOACCOUNTTABLE.ACCT_TYPE, SSOAccountDB.SSOACCOUNTTABLE.ACCT_VALUE, SSOAccountDB.SSOACCOUNTTABLE.LOGIN_TIME, SSOAccountDB.SSOACCOUNTTABLE.CLIENT_NAME,SSOAccountDB.SSOACCOUNTTABLE.FEATURE_INFO};
            // With duplicates of the triple, the DESC order makes the row read below the most
            // recently saved one.
            cursor = db.query(SSOAccountDB.SSOACCOUNTTABLE.TABLE_NAME, columns, SSOAccountDB.SSOACCOUNTTABLE.USER_TYPE+"=? and "+SSOAccountDB.SSOACCOUNTTABLE.ACCT_TYPE+"=? and "+SSOAccountDB.SSOACCOUNTTABLE.ACCT_VALUE+"=? ", arg, null, null, SSOAccountDB.SSOACCOUNTTABLE.LOGIN_TIME+" DESC","0,10");//10
            if (cursor.moveToNext()){
                String mUserType=cursor.getString(0);
                String mAcctType=cursor.getString(1);
                String mAcctValue=cursor.getString(2);
                long mLoginTime=cursor.getLong(3);
                String mClientName=cursor.getString(4);
                String mFeature_info=cursor.getString(5);
                accountCacheBean=new AccountCacheBean();
                accountCacheBean.setUserType(mUserType);
                accountCacheBean.setAcctType(mAcctType);
                accountCacheBean.setAcctValue(mAcctValue);
                accountCacheBean.setLoginTime(mLoginTime);
                accountCacheBean.setClientName(mClientName);
                accountCacheBean.setFeature_info(mFeature_info);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        } finally
        {
            if(cursor!=null){
                cursor.close();
            }
            db.close();
        }

        return accountCacheBean;
    }

    /**
     * Returns the ten most recent rows of the whole table, not every row; with 3 rows stored, all
     * 3 come back.
     */
    public synchronized List<AccountCacheBean> queryAllData()
    {
        List<AccountCacheBean> dataList=new ArrayList<>();
        SQLiteDatabase db = mDb.getReadableDatabase();
        Cursor cursor = null;
        try
        {
            String[] columns = new String[]{SSOAccountDB.SSOACCOUNTTABLE.USER_TYPE, SSOAccountDB.SSOACCOUNTTABLE.ACCT_TYPE, SSOAccountDB.SSOACCOUNTTABLE.ACCT_VALUE, SSOAccountDB.SSOACCOUNTTABLE.LOGIN_TIME, SSOAccountDB.SSOACCOUNTTABLE.CLIENT_NAME,SSOAccountDB.SSOACCOUNTTABLE.FEATURE_INFO};
            cursor = db.query(SSOAccountDB.SSOACCOUNTTABLE.TABLE_NAME, columns, null, null, null, null, SSOAccountDB.SSOACCOUNTTABLE.LOGIN_TIME+" DESC","0,10");//10
            while (cursor.moveToNext()){
                String mUserType=cursor.getString(0);
                String mAcctType=cursor.getString(1);
                String mAcctValue=cursor.getString(2);
                long mLoginTime=cursor.getLong(3);
                String mClientName=cursor.getString(4);
                String mFeature_info=cursor.getString(5);
                AccountCacheBean accountCacheBean=new AccountCacheBean();
                accountCacheBean.setUserType(mUserType);
                accountCacheBean.setAcctType(mAcctType);
                accountCacheBean.setAcctValue(mAcctValue);
                accountCacheBean.setLoginTime(mLoginTime);
                accountCacheBean.setClientName(mClientName);
                accountCacheBean.setFeature_info(mFeature_info);
                dataList.add(accountCacheBean);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        } finally
        {
            if(cursor!=null){
                cursor.close();
            }
            db.close();
        }

        return dataList;
    }

    /**
     * Needs no lock, since the JVM serialises initialisation of the holder class.
     */
    public static SSOAccountDAO getInstance()
    {
        return SSOAccountDAOHolder.INSTANCE;
    }

}
