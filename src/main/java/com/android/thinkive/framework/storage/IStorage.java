package com.android.thinkive.framework.storage;

/**
 * 键值存储
 */
public interface IStorage {

    void saveData(String entryId, String data);

    String loadData(String entryId);

    /** 加密后保存 */
    void saveEncryptData(String entryId, String data);

    /** 读取并解密 */
    String getDecryptData(String entryId);

    void removeData(String entryId);

    void clear();
}
