package com.jalvirex.android.aqf.utils;

import java.util.Map;

public class MapDataUtils {

    /**
     * 根据指标ID从字典获取数据
     * 
     * @param fieldID 指标ID
     * @param dataMap 数据字典
     * @return 字段ID对应的数据，如果为空则设置为defaultString
     */
    public static String getDataFromMapByField(int fieldID, Map dataMap, String defaultString) {
        // Keys are the field id as text, so 12 looks up "12". String.valueOf turns a missing value
        // into "null", hence that check. A null map throws here, unlike the two-argument form.
        String result = String.valueOf(dataMap.get(fieldID + ""));
        if (null == result || "null".equals(result) || "".equals(result))
            result = defaultString;

        return result;
    }


    /**
     * 根据指标ID从字典获取数据 不定义缺省值 统一由 String result = "0"统一替换这里的缺省值，全部设置为0
     *
     * @param fieldID 指标ID
     * @param dataMap 数据字典
     * @return 字段ID对应的数据，如果为空则为"0"
     */
    public static String getDataFromMapByField(int fieldID, Map dataMap) {
        String result;

        if (dataMap == null) {
            result = "0";
        } else {
            result = String.valueOf(dataMap.get(fieldID + ""));

            if (null == result || "null".equals(result) || "".equals(result))
                result = "0";
        }
        return result;
    }



    /**
     * 根据指标ID从字典获取数据并转为float，缺省值为0
     *
     * @param fieldID 指标ID
     * @param dataMap 数据字典
     * @return 字段ID对应的数据的float值
     */
    public static float getFloatDataFromMapByField(int fieldID, Map dataMap) {


        // Missing, null or empty values become "0" before parsing.
        return NumberUtils.parseFloat(getDataFromMapByField(fieldID, dataMap));
    }


}
