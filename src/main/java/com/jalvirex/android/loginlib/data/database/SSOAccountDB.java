/*
 * Defines the cached-account table and migrates it, at schema version 3. A new file gets the full
 * table from onCreate; an older one is brought forward by onUpgrade one version step at a time,
 * each step adding one column.
 */
package com.jalvirex.android.loginlib.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SSOAccountDB extends SQLiteOpenHelper
{

    /**
     * Raising this triggers onUpgrade; moving to 4 needs a new case 3 there.
     */
    private static final int version = 3;
    public static final String SSO_ACCOUNT_DB = "sso_account.db";

    public SSOAccountDB(Context context)
    {
        super(context, SSO_ACCOUNT_DB, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // LONG is not a SQLite type name, so by its affinity rules loginTime gets numeric affinity
        // and stores the milliseconds as integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + SSOACCOUNTTABLE.TABLE_NAME + " (" +
                SSOACCOUNTTABLE._ID +" INTEGER PRIMARY KEY AUTOINCREMENT, "+
                SSOACCOUNTTABLE.USER_TYPE + " TEXT, " +
                SSOACCOUNTTABLE.ACCT_VALUE + " TEXT, " +
                SSOACCOUNTTABLE.ACCT_TYPE + " TEXT, " +
                SSOACCOUNTTABLE.LOGIN_TIME + " LONG, "+
                SSOACCOUNTTABLE.CLIENT_NAME+" TEXT, "+
                SSOACCOUNTTABLE.FEATURE_INFO+" TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // apply each version step in turn
        for (int i = oldVersion; i < newVersion; i++) {
            // Case i moves version i to i+1: a version-1 file runs case 1 then case 2, a version-2
            // file only case 2.
            switch (i){
                case 1:
                    db.execSQL("ALTER TABLE "+SSOACCOUNTTABLE.TABLE_NAME+" ADD COLUMN "+SSOACCOUNTTABLE.CLIENT_NAME+" TEXT");
                    break;
                case 2:
                    db.execSQL("ALTER TABLE "+SSOACCOUNTTABLE.TABLE_NAME+" ADD COLUMN "+SSOACCOUNTTABLE.FEATURE_INFO+" TEXT");
                    break;
                default:
                    break;
            }
        }
    }

    public class SSOACCOUNTTABLE
    {
        public static final String TABLE_NAME = "TB_SSO_ACCOUNT";
        public static final String _ID = "_id";
        public static final String USER_TYPE="userType";
        public static final String ACCT_TYPE="acctType";
        public static final String LOGIN_TIME="loginTime";
        public static final String ACCT_VALUE="acctValue";
        public static final String CLIENT_NAME="clientName";
        public static final String FEATURE_INFO="featureInfo";
    }

}
