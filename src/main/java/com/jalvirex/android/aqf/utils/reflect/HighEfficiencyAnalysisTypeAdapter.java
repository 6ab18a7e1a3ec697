/*
 * Gson adapter that reads a JSON object into a HighEfficiencyAnalysisObjectBean whose results hold
 * one aClass instance per row. Each row is a JSON array whose values are written by position into
 * the fields named by fieldHashMap's values, taken in the map's insertion order. The writing goes
 * through ObjectUtil.setDataToField, which reads the value off the reader itself. After a row, the
 * optional interceptor, always given field type 0, may replace the bean before it is added.
 * errorInfo and errorNo are read as strings and other keys are skipped.
 */
package com.jalvirex.android.aqf.utils.reflect;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.jalvirex.android.aqf.bean.reflection.HighEfficiencyAnalysisObjectBean;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 高效率分析HighEfficiencyAnalysis
 */
public class HighEfficiencyAnalysisTypeAdapter<T> extends TypeAdapter {
    private TypeAdapterInterceptor<T> typeAdapterInterceptor;
    /**
     * Only the values (field names) are used, and the map's iteration order decides which column
     * each one fills. For example, entries 0→"name" and 1→"price" with a row ["x", 1.2] set name
     * from "x" and price from 1.2.
     */
    private LinkedHashMap<Integer, String> fieldHashMap;
    private Class              aClass;

    public HighEfficiencyAnalysisTypeAdapter(Class aClass, LinkedHashMap<Integer, String> _fieldHashMap) {
        this.aClass = aClass;
        this.fieldHashMap = _fieldHashMap;
    }


    @Override
    public void write(JsonWriter jsonWriter, Object o) throws IOException {

    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        HighEfficiencyAnalysisObjectBean<T> highEfficiencyAnalysisObjectBean = new HighEfficiencyAnalysisObjectBean<>();
        jsonReader.beginObject();
        while(jsonReader.hasNext()) {
            String tagName = jsonReader.nextName();
            switch(tagName){
                case "results":
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        jsonReader.beginArray();
                        T tBean = null;
                        try {
                            tBean = (T) ObjectUtil.newTclass(aClass);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A fresh iterator per row restarts the positional mapping. Values past the
                        // map's entries, or after a value that could not be set, are skipped
                        // before endArray.
                        Iterator<Map.Entry<Integer, String>> entries = fieldHashMap.entrySet().iterator();
                        // When the bean could not be created, the else branch never advances
                        // entries, so this loop keeps skipping values until the row runs out.
                        while(jsonReader.hasNext() && entries.hasNext()){
                            if (tBean != null){
                                boolean isOk = ObjectUtil.setDataToField(entries.next().getValue(), tBean, jsonReader, aClass);
                                if (!isOk){
                                    break;
                                }
                            } else {
                                jsonReader.skipValue();
                            }
                        }
                        while (jsonReader.hasNext()) {
                            jsonReader.skipValue();
                        }
                        jsonReader.endArray();
                        if (typeAdapterInterceptor!= null) tBean = typeAdapterInterceptor.intercept(0, tBean);
                        // Null beans from a failed instantiation are still added, which keeps one
                        // result per row.
                        highEfficiencyAnalysisObjectBean.getResults().add(tBean);
                    }
                    jsonReader.endArray();
                    break;
                case "errorInfo":highEfficiencyAnalysisObjectBean.setErrorInfo(jsonReader.nextString());break;
                case "errorNo":highEfficiencyAnalysisObjectBean.setErrorNo(jsonReader.nextString());break;
                default:jsonReader.skipValue();break;
                }
            }
        jsonReader.endObject();
        return highEfficiencyAnalysisObjectBean;
    }

    public HighEfficiencyAnalysisTypeAdapter addInterceptor(TypeAdapterInterceptor<T> _typeAdapterInterceptor){
        typeAdapterInterceptor = _typeAdapterInterceptor;
        return this;
    }


}
