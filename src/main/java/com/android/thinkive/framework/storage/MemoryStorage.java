/*
 * Keeps key/value strings in memory only, with an optional AES-plus-Base64 layer. Encrypted values
 * are stored with an "encrypt_aes:" prefix, so getDecryptData decrypts only values that carry it
 * and returns plain values as they are. Absent or empty values are read back as "".
 */
package com.android.thinkive.framework.storage;

import android.text.TextUtils;
import android.util.Base64;

import com.android.jalvirex.framework.util.AESUtil;
import com.android.jalvirex.framework.util.Constant;
import com.android.jalvirex.framework.util.Log;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 内存存储。
 */
public class MemoryStorage implements IStorage {

    /**
     * Static, so every MemoryStorage instance shares one process-wide map. ConcurrentHashMap
     * accepts no null values, which is why nulls are turned into "" before a put.
     */
    private static ConcurrentHashMap<String, String> dataCache = new ConcurrentHashMap<String, String>();

    @Override
    public String loadData(String entryId) {
        String result = dataCache.get(entryId);
        if (TextUtils.isEmpty(result)) {
            result = "";
        }
        return result;
    }

    @Override
    public void clear() {
        dataCache.clear();
    }

    @Override
    public void removeData(String entryId) {
        dataCache.remove(entryId);
    }

    @Override
    public String getDecryptData(String entryId) {
        String result = dataCache.get(entryId);
        if (TextUtils.isEmpty(result)) {
            result = "";
        } else if (result.startsWith("encrypt_aes:")) {
            // replace removes every occurrence of the prefix, but Base64 text never contains ':',
            // so only the leading marker is removed.
            result = result.replace("encrypt_aes:", "");
            try {
                byte[] encryptData = Base64.decode(result, Base64.DEFAULT);
                if (encryptData != null && encryptData.length > 0) {
                    byte[] resultData = AESUtil.decrypt(encryptData, Constant.AES_KEY.getBytes());
                    result = new String(resultData);
                }
            } catch (Exception e) {
                // On a failed decode or decrypt, the value is returned with its prefix already
                // removed.
                Log.w("MemoryStorage 尝试解密数据失败，直接返回源数据。");
            }
        }

        return result;
    }

    @Override
    public void saveEncryptData(String entryId, String data) {
        if (!TextUtils.isEmpty(entryId)) {
            // Empty data is stored as "" without encryption; an empty key makes the whole call do
            // nothing.
            if (TextUtils.isEmpty(data)) {
                dataCache.put(entryId, "");
            } else {
                try {
                    byte[] encryptData = AESUtil.encrypt(data.getBytes(), Constant.AES_KEY.getBytes());
                    String result = Base64.encodeToString(encryptData, Base64.DEFAULT);
                    result = "encrypt_aes:" + result;
                    dataCache.put(entryId, result);
                } catch (Exception e) {
                    // If encryption fails nothing is stored, so any earlier value under this key
                    // stays.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void saveData(String entryId, String data) {
        if (entryId == null || TextUtils.isEmpty(entryId)) {
            Log.w("error,save data key = null 0r key = empty");
            return;
        }
        if (data == null) {
            // A null value is stored as "", which loadData returns the same way as an absent key.
            data = "";
        }
        dataCache.put(entryId, data);
    }

}
