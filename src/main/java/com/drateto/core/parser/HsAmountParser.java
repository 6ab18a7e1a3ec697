/*
 * Decodes a separator-delimited quota response into one HSAmountItem. Each field is Base93-decoded
 * by setQuota and stored by its position: initial and remaining quota for sh, then for sz.
 */
package com.drateto.core.parser;

import android.text.TextUtils;

import com.drateto.core.bean.HSAmountItem;
import com.drateto.core.response.HSAmountResponse;
import com.drateto.util.Base93;

public class HsAmountParser {

    /**
     * Empty data skips decoding and is stored as is. Any type outside 0 to 3 matches no case, so
     * extra fields are dropped.
     */
    private void setQuota(HSAmountItem item, int type, String data) {
        if (!TextUtils.isEmpty(data)) {
            data = Base93.getDecodeNumber(data);
        }

        switch (type) {
            case 0:
                item.shInitialQuota = data;
                break;
            case 1:
                item.shRemainQuota = data;
                break;
            case 2:
                item.szInitialQuota = data;
                break;
            case 3:
                item.szRemainQuota = data;
                break;
        }
    }

    public HSAmountResponse parseAmount(String param) {
        HSAmountResponse res = new HSAmountResponse();
        if (!TextUtils.isEmpty(param)) {
            // String.split drops trailing empty strings, so missing trailing quotas leave those
            // item fields unset rather than empty.
            String[] f = param.split(SeparatorConstants.FIELD_SEPARATOR);
            HSAmountItem item = new HSAmountItem();

            for (int i = 0; i < f.length; i++) {
                setQuota(item, i, f[i]);
            }

            // Only set for non-empty input; otherwise mHSAmountItem keeps its default.
            res.mHSAmountItem = item;
        }
        return res;
    }
}
