/*
 * Gson adapter that turns a JSON object into a HighEfficiencyAnalysisObjectBean. It reads only the
 * results, errorInfo and errorNo keys and skips every other key. Each element of results must
 * itself be an array. For each one a fresh instance of aClass is created and the array's values
 * are consumed without being stored. The optional interceptor may then replace the instance, and
 * the outcome is appended to results. errorInfo and errorNo are read as strings.
 */
package com.jalvirex.android.aqf.utils.reflect;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.jalvirex.android.aqf.bean.reflection.HighEfficiencyAnalysisObjectBean;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 高效率分析HighEfficiencyAnalysis
 */
public class HighEfficiencyAnalysisListBeanAdapter<T> extends TypeAdapter {
    private TypeAdapterInterceptor<T> typeAdapterInterceptor;
    private ArrayList<T> arrayList = new ArrayList<>();
    private Class              aClass;

    public HighEfficiencyAnalysisListBeanAdapter(Class aClass) {
        this.aClass = aClass;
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
                            // If instantiation throws, the trace is printed and tBean stays null,
                            // so a null entry, or whatever the interceptor returns for null, is
                            // still added for that row.
                            tBean = (T) ObjectUtil.newTclass(aClass);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Every value in the row is discarded, so a bean carries only what
                        // newTclass gave it; the loop is still needed so that endArray finds the
                        // reader at the row's end.
                        while(jsonReader.hasNext()){
                            jsonReader.skipValue();
                        }
                        jsonReader.endArray();
                        if (typeAdapterInterceptor!= null) tBean = typeAdapterInterceptor.intercept(0, tBean);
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

    /**
     * Replaces any earlier interceptor and returns this so the call can be chained after the
     * constructor.
     */
    public HighEfficiencyAnalysisListBeanAdapter addInterceptor(TypeAdapterInterceptor<T> _typeAdapterInterceptor){
        typeAdapterInterceptor = _typeAdapterInterceptor;
        return this;
    }


}
