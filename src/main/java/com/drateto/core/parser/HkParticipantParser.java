package com.drateto.core.parser;

import android.text.TextUtils;

import com.drateto.core.disklrucache.L;
import com.drateto.core.response.HKParticipantResponse;

import java.util.Hashtable;

public class HkParticipantParser {
    private final static String[] defaultKeys = new String[] { "id", "corporation" };

    /**
     * Returns a response whose HkParticipantItems stays unset when param is empty. Any failure is
     * logged, and the entries gathered so far are kept.
     */
    public static HKParticipantResponse parseHkParticipants(String param) {
        HKParticipantResponse res = new HKParticipantResponse();
        try {
            if (!TextUtils.isEmpty(param)) {
                res.HkParticipantItems = new Hashtable<String, String>();

                String[] records = param.split(SeparatorConstants.RECORD_SEPARATOR);
                String[] f = null;
                String[] keys = null;

                int k = 0;
                int recordLength = records.length;
                for (k = 0; k < recordLength; k++) {
                    // 切fields
                    f = records[k].split(SeparatorConstants.FIELD_SEPARATOR);
                    // 確認fields數量
                    if (f == null || f.length == 0) {
                        continue;
                    }

                    // fields的key要再攔
                    keys = f[0].split("_");
                    // 確認f[0]才有值
                    if (keys == null || keys.length == 0) {
                        continue;
                    }

                    for (String key : keys) {
                        try {
                            // The test is on the number of fields. With a value field, each id
                            // maps to f[1]. Without one, each id maps to "".
                            if (f.length > 1) {
                                res.HkParticipantItems.put(key, f[1]);
                            } else {
                                // Hashtable rejects null values, so an id without a value gets "". A repeated
                                // id overwrites the earlier entry.
                                res.HkParticipantItems.put(key, "");
                            }
                        } catch (Exception e) {
                            L.printStackTrace(e);
                        }
                    }
                }
            }
        } catch (Exception e) {
            L.printStackTrace(e);
        }
        return res;
    }
}
