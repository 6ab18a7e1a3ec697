/*
 * Gson adapter for responses whose results array holds objects rather than rows. Each object
 * becomes a StockCodeKLineBean: name, code and market are read as strings and count as an int. Its
 * array key holds rows, and each row is turned into an aClass instance and filled through
 * ObjectUtil.setDataToField with the whole fieldHashMap. The filled instance is offered to the
 * optional interceptor with field type 0 and appended to that bean's array. The top-level result
 * is a HighEfficiencyAnalysisObjectBean of these per-object beans, with errorInfo and errorNo read
 * as strings.
 */
package com.jalvirex.android.aqf.utils.reflect;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.jalvirex.android.aqf.bean.StockCodeKLineBean;
import com.jalvirex.android.aqf.bean.reflection.HighEfficiencyAnalysisObjectBean;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;

import java.io.IOException;
import java.util.LinkedHashMap;

/**
 * 高效率分析HighEfficiencyAnalysis  results->array
 */
public class HighEfficiencyAnalysisTypeAdapter2<T> extends TypeAdapter {
    private TypeAdapterInterceptor<T> typeAdapterInterceptor;
    private LinkedHashMap<Integer, String> fieldHashMap;
    private Class              aClass;

    public HighEfficiencyAnalysisTypeAdapter2(Class aClass, LinkedHashMap<Integer, String> _fieldHashMap) {
        this.aClass = aClass;
        this.fieldHashMap = _fieldHashMap;
    }


    @Override
    public void write(JsonWriter jsonWriter, Object o) throws IOException {

    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // Here results collects one StockCodeKLineBean per object in the response's results, not
        // one entry per row; the rows live in each bean's array list.
        HighEfficiencyAnalysisObjectBean<StockCodeKLineBean<T>> highEfficiencyAnalysisObjectBean = new HighEfficiencyAnalysisObjectBean<>();
        jsonReader.beginObject();
        while(jsonReader.hasNext()) {
            String tagName = jsonReader.nextName();
            switch(tagName){
                case "results":

                    jsonReader.beginArray();
                    while(jsonReader.hasNext()) {
                        StockCodeKLineBean<T> stockCodeKLineBean = new StockCodeKLineBean<>();
                        jsonReader.beginObject();
                        while(jsonReader.hasNext()) {
                            String k_tagName = jsonReader.nextName();
                            switch (k_tagName){
                                case "name": stockCodeKLineBean.setName(jsonReader.nextString());break;
                                case "code":stockCodeKLineBean.setCode(jsonReader.nextString());break;
                                case "market":stockCodeKLineBean.setMarket(jsonReader.nextString());break;
                                case "count":stockCodeKLineBean.setCount(jsonReader.nextInt());break;
                                case "array":
                                    jsonReader.beginArray();
                                    while (jsonReader.hasNext()) {
                                        jsonReader.beginArray();
                                        T tBean = null;
                                        try {
                                            // A failed instantiation prints the trace and leaves
                                            // tBean null, and that null is still passed on to
                                            // setDataToField and the interceptor.
                                            tBean = (T) ObjectUtil.newTclass(aClass);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Each call receives the whole map, so how many values it
                                        // consumes and which fields it sets is decided inside
                                        // ObjectUtil. This loop only repeats the call until the
                                        // row ends or a call returns false, and the following loop
                                        // skips whatever is left so that endArray can close the
                                        // row.
                                        while(jsonReader.hasNext()){
                                            boolean isOk = ObjectUtil.setDataToField(fieldHashMap, tBean, jsonReader, aClass);
                                            if (!isOk){
                                                break;
                                            }
                                        }
                                        while (jsonReader.hasNext()) {
                                            jsonReader.skipValue();
                                        }
                                        jsonReader.endArray();
                                        if (typeAdapterInterceptor!= null) tBean = typeAdapterInterceptor.intercept(0, tBean);
                                        stockCodeKLineBean.getArray().add(tBean);
                                    }
                                    jsonReader.endArray();break;
                            }
                        }
                        jsonReader.endObject();
                        // Added only after endObject, once all of the object's keys, including its
                        // rows, have been read.
                        highEfficiencyAnalysisObjectBean.getResults().add(stockCodeKLineBean);
                    }
                    jsonReader.endArray();
                    break;
                case "errorInfo":highEfficiencyAnalysisObjectBean.setErrorInfo(jsonReader.nextString());break;
                case "errorNo":highEfficiencyAnalysisObjectBean.setErrorNo(jsonReader.nextString());break;
                // The top-level count is consumed as an int and dropped; only each object's own
                // count is kept, on its StockCodeKLineBean.
                case "count":jsonReader.nextInt();break;
                default:jsonReader.skipValue();break;
            }
        }
        jsonReader.endObject();
        return highEfficiencyAnalysisObjectBean;
    }

    public HighEfficiencyAnalysisTypeAdapter2 addInterceptor(TypeAdapterInterceptor<T> _typeAdapterInterceptor){
        typeAdapterInterceptor = _typeAdapterInterceptor;
        return this;
    }


}
