/*
 * Stores objects as JSON strings in the framework's DatabaseStorage and reads them back, using one
 * shared Jackson ObjectMapper for both directions. getCache and getCacheList load the string for a
 * key and convert it to a class or a generic type, and saveCache serializes and writes. Reads
 * return null when nothing is stored under the key or the JSON cannot be parsed.
 */
package com.jalvirex.android.rxandmvplib.cache;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.storage.DatabaseStorage;

import java.io.IOException;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;

public class CaCheUtil {
    private static ObjectMapper mapper = new ObjectMapper();

    static {
        // Unknown JSON fields are ignored, so stored data with extra properties still loads.
        mapper.disable(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES);
        // A lone value is accepted where a list is expected, and it is read as a one-element list.
        mapper.configure(DeserializationConfig.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
    }
    public static <T extends Object> T getCache(String cacheKey, Class<T> beanclass){
        String cache = getCacheData(cacheKey);
        T result = null;
        if(cache != null){
            try {
                result = mapper.readValue(cache, beanclass);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
    /**
     * A TypeReference lets generic targets such as List<Foo> keep their element type, which a
     * plain Class cannot carry.
     */
    public static <T extends Object> T getCacheList(String cacheKey, TypeReference<T> valueTypeRef){
        String cache = getCacheData(cacheKey);
        T result = null;
        if(cache != null){
            try {
                result = (T) mapper.readValue(cache, valueTypeRef);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
    private static String getCacheData(String cacheKey) {
        // A new storage object is built from the JalvirexInitializer context on every read and
        // write.
        DatabaseStorage dbStorage = new DatabaseStorage(JalvirexInitializer.getInstance().getContext());
        return dbStorage.loadData(cacheKey);
    }

    public static boolean saveCache(String key, Object object) {
        DatabaseStorage dbStorage = new DatabaseStorage(JalvirexInitializer.getInstance().getContext());
        // Returns false only when serialization fails. The storage write itself is not checked, so
        // true means the string was handed to DatabaseStorage.
        String value = "";
        try {
            value = mapper.writeValueAsString(object);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        dbStorage.saveData(key,value);
        return true;
    }

}
