/*
 * Process-wide singleton that gives one entry point to a disk store and an in-memory store. It
 * offers plain and encrypted save, read and remove calls for each. Each call goes straight to the
 * matching store method, so the empty, null and failure handling is that of DatabaseStorage and
 * MemoryStorage.
 */
package com.android.thinkive.framework.storage;

import com.android.thinkive.framework.JalvirexInitializer;

public class StorageManager {

    /**
     * Database-backed store used by all the disk methods.
     */
    private DatabaseStorage mDataStorage;
    /**
     * In-memory store used by all the memory methods.
     */
    private MemoryStorage mMemoryStorage;

    /**
     * The instance is created when the class loads, so JalvirexInitializer must already have a
     * context by then.
     */
    private static final StorageManager sInstance = new StorageManager();

    private StorageManager() {
        mDataStorage = new DatabaseStorage(JalvirexInitializer.getInstance().getContext());
        mMemoryStorage = new MemoryStorage();
    }

    /**
     * The instance already exists when the class loads, so this always returns that same object
     * and never builds a new one.
     */
    public static synchronized StorageManager getInstance() {
        return sInstance;
    }

    public void encrySaveToDisk(String entryId, String data) {
        mDataStorage.saveEncryptData(entryId, data);
    }

    public String getDiskEncryData(String entryId) {
        return mDataStorage.getDecryptData(entryId);
    }

    /**
     * Returns the raw stored value, so an entry saved with encrySaveToDisk comes back as Base64
     * ciphertext.
     */
    public String getDiskData(String entryId) {
        return mDataStorage.loadData(entryId);
    }

    public void encrySaveToMemory(String entryId, String data) {
        mMemoryStorage.saveEncryptData(entryId, data);
    }

    public String getMemoryEncryData(String entryId) {
        return mMemoryStorage.getDecryptData(entryId);
    }

    public String getMemoryData(String entryId) {
        // An entry saved with encrySaveToMemory comes back as "encrypt_aes:"-prefixed ciphertext;
        // use getMemoryEncryData to get the plain text.
        return mMemoryStorage.loadData(entryId);
    }

    public void removeMemoryData(String entryId) {
        mMemoryStorage.removeData(entryId);
    }

    public void removeDiskData(String entryId) {
        mDataStorage.removeData(entryId);
    }

}
