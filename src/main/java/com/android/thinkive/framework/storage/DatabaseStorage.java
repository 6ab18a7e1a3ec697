/*
 * Stores key/value strings in a database-backed map through a ThinkiveDatabase singleton, with an
 * optional AES-plus-Base64 layer. Encrypted and plain entries share one key space, and nothing
 * marks which is which, so callers must read each entry the way they wrote it.
 */
package com.android.thinkive.framework.storage;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.android.thinkive.framework.db.ThinkiveDatabase;
import com.android.jalvirex.framework.util.AESUtil;
import com.android.jalvirex.framework.util.Constant;
import com.android.jalvirex.framework.util.Log;

/**
 * 数据库存储。
 */
public class DatabaseStorage implements IStorage {

    private ThinkiveDatabase mJalvirexDatabase;

    public DatabaseStorage(Context context) {
        mJalvirexDatabase = ThinkiveDatabase.getInstance(context);
    }

    @Override
    public void saveEncryptData(String entryId, String data) {
        // Encryption runs only when both key and data are non-empty; otherwise, or if it throws,
        // data is left unchanged and is stored as plain text.
        if (!TextUtils.isEmpty(entryId) && !TextUtils.isEmpty(data)) {
            try {
                byte[] encryptData = AESUtil.encrypt(data.getBytes(), Constant.AES_KEY.getBytes());
                data = Base64.encodeToString(encryptData, Base64.DEFAULT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mJalvirexDatabase.insertMapData(entryId, data);
    }


    @Override
    public String getDecryptData(String entryId) {
        // Encrypted values carry no marker here, so decryption is tried on whatever is stored.
        String data = mJalvirexDatabase.getMapData(entryId);
        try {
            byte[] encryptData = Base64.decode(data, Base64.DEFAULT);
            // An empty decode result means there is nothing to decrypt, and the stored string is
            // returned unchanged.
            if (encryptData != null && encryptData.length > 0) {
                byte[] resultData = AESUtil.decrypt(encryptData, Constant.AES_KEY.getBytes());
                // The String constructor and getBytes in saveEncryptData both use the platform
                // default charset, so text survives the round trip.
                data = new String(resultData);
            }
        } catch (Exception e) {
            // Any decode or decrypt failure, such as a plain value stored through saveData, falls
            // back to returning the raw stored string.
            Log.w("DatabaseStorage 尝试解密数据失败，直接返回源数据。");
        }

        return data;
    }

    @Override
    public String loadData(String entryId) {
        // Returns the stored form as is: Base64 ciphertext for entries written by saveEncryptData.
        return mJalvirexDatabase.getMapData(entryId);
    }

    @Override
    public void removeData(String entryId) {
        mJalvirexDatabase.deleteMapData(entryId);
    }

    @Override
    public void saveData(String entryId, String data) {
        mJalvirexDatabase.insertMapData(entryId, data);
    }

    @Override
    public void clear() {
        mJalvirexDatabase.deleteAllMapData();
    }
}
