package com.drateto.core.parser;

import android.text.TextUtils;

import com.drateto.core.bean.UpdownsItem;
import com.drateto.core.response.UpdownsResponse;

/**
 * 解析upDowns 的报文 //涨跌家数
 *
 */
public class UpdownsParser {

    // 按序号依次为上涨、持平、下跌家数
    private void setCount(UpdownsItem item, int index, String value) {
        switch (index) {
            case 0:
                item.upCount = value;
                break;
            case 1:
                item.sameCount = value;
                break;
            case 2:
                item.downCount = value;
                break;
            default:
                break;
        }
    }

    /**
     * Fields in order give the up, same and down counts as raw strings. Extra fields are ignored
     * and missing ones are left unset. Empty data leaves mUpdownsItem unassigned.
     */
    public UpdownsResponse parseUpdowns(String data) {
        UpdownsResponse response = new UpdownsResponse();
        if (!TextUtils.isEmpty(data)) {
            String[] updownsData = data.split(SeparatorConstants.FIELD_SEPARATOR);
            UpdownsItem updownsItem = new UpdownsItem();

            for (int i = 0; i < updownsData.length; i++) {
                setCount(updownsItem, i, updownsData[i]);
            }

            response.mUpdownsItem = updownsItem;
        }

        return response;
    }

}
