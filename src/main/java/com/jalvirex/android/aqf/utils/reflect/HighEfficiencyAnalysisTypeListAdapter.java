/*
 * Gson adapter that reads the results rows into listSize parallel lists of a
 * HighEfficiencyAnalysisListObjectBean. Within each row, beans are produced one after another by
 * ObjectUtil.setDataToField, which here creates the aClass instance itself from fieldHashMap and
 * the reader. The beans are dealt in turn to list 0, 1, up to listSize-1 before wrapping round.
 * Each bean may be replaced by the optional interceptor, which is given field type 0. errorInfo
 * and errorNo are read as strings and other keys are skipped.
 */
package com.jalvirex.android.aqf.utils.reflect;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.jalvirex.android.aqf.bean.reflection.HighEfficiencyAnalysisListObjectBean;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 高效率分析HighEfficiencyAnalysis
 */
public class HighEfficiencyAnalysisTypeListAdapter<T> extends TypeAdapter {
    private TypeAdapterInterceptor<T> typeAdapterInterceptor;
    private LinkedHashMap<Integer, String> fieldHashMap;
    private Class              aClass;
    private int                listSize                  = 1;

    public HighEfficiencyAnalysisTypeListAdapter(Class aClass, LinkedHashMap<Integer, String> _fieldHashMap, int _listSize) {
        this.aClass = aClass;
        this.fieldHashMap = _fieldHashMap;
        this.listSize = _listSize;
    }


    @Override
    public void write(JsonWriter jsonWriter, Object o) throws IOException {

    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // Sizes under 1 are raised to 1 and written back to the field, so at least one list exists
        // and the for loop below always reads something.
        if (listSize < 1) listSize = 1;
        HighEfficiencyAnalysisListObjectBean<T> highEfficiencyAnalysisObjectBean = new HighEfficiencyAnalysisListObjectBean<>(listSize);
        jsonReader.beginObject();
        while(jsonReader.hasNext()) {
            String tagName = jsonReader.nextName();
            switch(tagName){
                case "results":
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        jsonReader.beginArray();
                        while(jsonReader.hasNext()){
                            // hasNext is checked only between rounds, so a row must supply beans
                            // in whole multiples of listSize. With listSize 2 and four beans
                            // b0..b3, list 0 gets b0 and b2, and list 1 gets b1 and b3.
                            for(int p = 0; p < listSize; p++) {
                                T tBean = (T) ObjectUtil.setDataToField(fieldHashMap, jsonReader, aClass);
                                // The getResults().get(p) call below needs results to hold at
                                // least listSize ArrayList elements.
                                if (typeAdapterInterceptor!= null) tBean = typeAdapterInterceptor.intercept(0, tBean);
                                ((ArrayList) highEfficiencyAnalysisObjectBean.getResults().get(p)).add(tBean);
                            }

                        }
                        jsonReader.endArray();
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

    public HighEfficiencyAnalysisTypeListAdapter addInterceptor(TypeAdapterInterceptor<T> _typeAdapterInterceptor){
        typeAdapterInterceptor = _typeAdapterInterceptor;
        return this;
    }


}
