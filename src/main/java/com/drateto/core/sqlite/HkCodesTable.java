/*
 * Stores and reads type/code pairs in the HkCodes table through the shared SqliteManager
 * connections. Each operation opens the connection it needs, runs one query or transaction and
 * closes it again. Writes lock on the class so that saves and clears do not interleave.
 */
package com.drateto.core.sqlite;

import android.content.ContentValues;

import com.drateto.core.disklrucache.L;
import com.drateto.core.network.Network;
import com.drateto.core.sqlite.table.HkCodes;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class HkCodesTable {

    private final String TAG = HkCodesTable.class.getSimpleName();

    String tableName = "HkCodes";

    public HkCodesTable(){
        // Makes sure the shared helper exists before any query opens the database.
        SqliteManager.getHelper();
    }

    public String createTableSql(){
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS "+tableName+" (");
        // Without a primary key or unique constraint, a replace never finds a conflicting row, so
        // saving the same pair twice stores it twice.
        sb.append("type TEXT");
        sb.append(" , code TEXT");
        sb.append(");");
        return sb.toString();
    }


    /**
     * 查询
     * @param code
     * @return
     */
    public List<HkCodes> queryByCode(String code){
        List<HkCodes> list = new ArrayList<HkCodes>();
        try{
            SqliteManager.openReadable(Network.context);
            // queryRows returns null when no row matches, which leaves the list empty.
            ArrayList<Hashtable<String, String>> queryRows = SqliteManager.queryRows(tableName,
                    " code = ? ", new String[]{code}, null, null, null, null);
            SqliteManager.closeReadable();

            if (queryRows != null) {
                for (int i = 0; i < queryRows.size(); i++) {
                    Hashtable<String, String> table = queryRows.get(i);
                    HkCodes hkCodes = new HkCodes();
                    hkCodes.setCode(table.get("code"));
                    hkCodes.setType(table.get("type"));
                    list.add(hkCodes);

                }
            }
        }catch (Exception e ){
            L.printStackTrace(e);
            L.d("HkCodes error:" + e);
            // A failed query returns null, unlike a query with no match, which returns an empty
            // list, so callers must tell the two apart.
            list = null;
        }

        return list;
    }

    /**
     * 写入表
     * @param codesList
     * @return
     */
    public boolean saveCodes(List<HkCodes> codesList) {

        // Null or empty input writes nothing and returns false.
        if (codesList == null || codesList.isEmpty()) {
            return false;
        }

        synchronized (HkCodesTable.class) {
            ContentValues[] contentValues = new ContentValues[codesList.size()];
            long updates = 0;

            try {
                L.e(TAG, "CompanyTable:saveHkCodes: [111111]=");
                for (int i = 0; i < contentValues.length; i++) {
                    HkCodes hkCodes = codesList.get(i);
                    contentValues[i] = new ContentValues();
                    contentValues[i].put("type", hkCodes.getType());
                    contentValues[i].put("code", hkCodes.getCode());
                }
                SqliteManager.openWritable();
                // replaceRows returns the row id of the last replaced row, so a positive value
                // only shows that the final row was written.
                updates = SqliteManager.replaceRows(tableName, null, contentValues, null);
                SqliteManager.closeWritable();
            } catch (Exception e) {
                L.printStackTrace(e);
            } finally {
                L.e(TAG, "CompanyTable:saveHkCodes: [222222]=");
            }

            return updates > 0L;
        }
    }

    /**
     * 清空数据
     * @return
     */
    public boolean clearTable() {
        synchronized (HkCodesTable.class) {
            SqliteManager.openWritable();
            long delete = SqliteManager.deleteRows(tableName, null, null);
            SqliteManager.closeWritable();
            // True only when at least one row was removed; an already empty table returns false.
            return delete > 0L;
        }
    }

}
