/*
 * Gson adapter that reads the results rows into a HighEfficiencyAnalysisObjectBean, naming each
 * column's target field through configuration rather than a fixed map. For column i of a row,
 * fieldStr[i] is turned into a string and passed with socketType and fieldType to
 * FieldBeanFactory. The factory picks a configuration section and field group and asks
 * ConfigManager for the FieldBean. That bean's name is then the field ObjectUtil.setDataToField
 * fills on the aClass instance. Each finished bean goes through the optional interceptor, which
 * receives the adapter's fieldType, before being added; errorInfo and errorNo are read as strings
 * and other keys are skipped.
 */
package com.jalvirex.android.aqf.utils.reflect;

import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.config.FieldBean;
import com.android.thinkive.framework.network.socket.SocketType;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.jalvirex.android.aqf.bean.reflection.HighEfficiencyAnalysisObjectBean;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;

import java.io.IOException;

/**
 * 高效率分析HighEfficiencyAnalysis
 */
public class HighEfficiencyCustomizeTypeAdapter<T> extends TypeAdapter {
    /**
     * Codes passed as fieldType, selecting the field group that FieldBeanFactory looks up: 0 uses
     * "field", 1 "sfield", 2 "hfield", 3 "kfield" and 4 "bfield". Code 5 uses "field" but always
     * from the HQ_OP_URL_SOCKET section, and any other value behaves like 0.
     */
    public final static int FIELD_TYPE_STOCK_A = 0;
    public final static int FIELD_TYPE_STOCK_B = 4;
    public final static int FIELD_TYPE_STOCK_H = 2;
    public final static int FIELD_TYPE_STOCK_K = 3;
    public final static int FIELD_TYPE_STOCK_S = 1;
    public final static int FIELD_TYPE_STOCK_NDO_A = 5;
    private TypeAdapterInterceptor<T> typeAdapterInterceptor;
    private Class              aClass;
    private SocketType socketType;
    /**
     * Column codes in row order: the value at index i of every row is mapped through fieldStr[i].
     */
    private int[] fieldStr;
    /**
     * Stays FIELD_TYPE_STOCK_A unless the four-argument constructor is used.
     */
    private int fieldType = FIELD_TYPE_STOCK_A;

    /**
     * socketType must not be null, because createFieldBean switches on it for every column read
     * and a switch on a null enum throws NullPointerException.
     */
    public HighEfficiencyCustomizeTypeAdapter(Class<T> aClass, int[] _fieldStr, SocketType _socketType) {
        this.aClass = aClass;
        this.fieldStr = _fieldStr;
        this.socketType = _socketType;
    }

    public HighEfficiencyCustomizeTypeAdapter(Class<T> aClass, int[] _fieldStr, SocketType _socketType, int fieldType) {
        this.aClass = aClass;
        this.fieldStr = _fieldStr;
        this.socketType = _socketType;
        this.fieldType = fieldType;
    }


    @Override
    public void write(JsonWriter jsonWriter, Object o) {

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
                        // Row values are matched to fieldStr by index, and reading stops at the
                        // end of the row or of fieldStr, whichever comes first. For example,
                        // fieldStr {1, 2} with a row [a, b, c] leaves c unread, and it is then
                        // skipped before endArray.
                        for(int i = 0; jsonReader.hasNext() && fieldStr.length > i; i ++){
                            // The lookup is repeated for each column of each row. The int code
                            // becomes its decimal text, so a fieldStr[i] of 3 is looked up as "3".
                            FieldBean fieldBean = FieldBeanFactory.getInstance().createFieldBean(socketType, this.fieldType, fieldStr[i] + "");
                            // With no bean, i still advances but nothing is read, so the loop ends
                            // when fieldStr runs out and the skip loop below consumes the whole
                            // row.
                            if (tBean != null){
                                boolean isOk = ObjectUtil.setDataToField(fieldBean.getName(), tBean, jsonReader, aClass);
                                if (!isOk){
                                    break;
                                }
                            }
                        }
                        while (jsonReader.hasNext()) {
                            jsonReader.skipValue();
                        }
                        jsonReader.endArray();
                        // The interceptor learns which field group produced the bean through
                        // this.fieldType.
                        if (typeAdapterInterceptor!= null) tBean = typeAdapterInterceptor.intercept(this.fieldType, tBean);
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

    public HighEfficiencyCustomizeTypeAdapter addInterceptor(TypeAdapterInterceptor<T> _typeAdapterInterceptor){
        typeAdapterInterceptor = _typeAdapterInterceptor;
        return this;
    }

    /**
     * Eagerly created single instance with a private constructor; it holds no state, so
     * getInstance always returns the same object.
     */
    public static class FieldBeanFactory{
        private static FieldBeanFactory factory = new FieldBeanFactory();

        private FieldBeanFactory(){

        }
        public static FieldBeanFactory getInstance(){
            return factory;
        }
        /**
         * Chooses a ConfigManager section from socketType and a field group from fType, then
         * returns getFieldsBean(section, group, field) unchanged. For example, fType
         * FIELD_TYPE_STOCK_K with SocketType.HK and field "5" looks up ("HQ_HK_URL_SOCKET",
         * "kfield", "5").
         */
        public FieldBean createFieldBean(SocketType socketType, int fType, String field){
            FieldBean fieldsBean = null;
            switch (fType){
                case FIELD_TYPE_STOCK_A:
                    // Only the plain field group, here and in the default branch, gives INDEX its
                    // own section; any socket type without a case falls back to HQ_URL_SOCKET.
                    switch (socketType){
                        case A:
                            fieldsBean = ConfigManager.getInstance().getFieldsBean("HQ_URL_SOCKET", "field", field);break;
                        case HK:
                            fieldsBean = ConfigManager.getInstance().getFieldsBean("HQ_HK_URL_SOCKET", "field", field);break;
                        case BF:
                            fieldsBean = ConfigManager.getInstance().getFieldsBean("HQ_OP_URL_SOCKET", "field", field);break;
                        case INDEX:
                            fieldsBean = ConfigManager.getInstance().getFieldsBean("HQ_WI_URL_SOCKET", "field", field);break;
                        default: fieldsBean = ConfigManager.getInstance().getFieldsBean("HQ_URL_SOCKET", "field", field);break;
                    }
                    break;
                // The S, H and K groups list no INDEX case, so INDEX reads these groups from
                // HQ_URL_SOCKET.
                case FIELD_TYPE_STOCK_S:
                    switch (socketType){
                        case A:
                            fieldsBean = ConfigManager.getInstance().getFieldsBean("HQ_URL_SOCKET", "sfield", field);break;
                        case HK:
                            fieldsBean = ConfigManager.getInstance().getFieldsBean("HQ_HK_URL_SOCKET", "sfield", field);break;
                        case BF:
                            fieldsBean = ConfigManager.getInstance().getFieldsBean("HQ_OP_URL_SOCKET", "sfield", field);break;
                        default: fieldsBean = ConfigManager.getInstance().getFieldsBean("HQ_URL_SOCKET", "sfield", field);break;
                    }
                    break;
                case FIELD_TYPE_STOCK_H:
                    switch (socketType){
                        case A:
                            fieldsBean = ConfigManager.getInstance().getFieldsBean("HQ_URL_SOCKET", "hfield", field);break;
                        case HK:
                            fieldsBean = ConfigManager.getInstance().getFieldsBean("HQ_HK_URL_SOCKET", "hfield", field);break;
                        case BF:
                            fieldsBean = ConfigManager.getInstance().getFieldsBean("HQ_OP_URL_SOCKET", "hfield", field);break;
                        default: fieldsBean = ConfigManager.getInstance().getFieldsBean("HQ_URL_SOCKET", "hfield", field);break;
                    }
                    break;
                case FIELD_TYPE_STOCK_K:
                    switch (socketType){
                        case A:
                            fieldsBean = ConfigManager.getInstance().getFieldsBean("HQ_URL_SOCKET", "kfield", field);break;
                        case HK:
                            fieldsBean = ConfigManager.getInstance().getFieldsBean("HQ_HK_URL_SOCKET", "kfield", field);break;
                        case BF:
                            fieldsBean = ConfigManager.getInstance().getFieldsBean("HQ_OP_URL_SOCKET", "kfield", field);break;
                        default: fieldsBean = ConfigManager.getInstance().getFieldsBean("HQ_URL_SOCKET", "kfield", field);break;
                    }
                    break;
                // Every socket type reads the B group from HQ_OP_URL_SOCKET; the A and HK cases
                // give the same lookup as default.
                case FIELD_TYPE_STOCK_B:
                    switch (socketType){
                        case A:
                            fieldsBean = ConfigManager.getInstance().getFieldsBean("HQ_OP_URL_SOCKET", "bfield", field);break;
                        case HK:
                        default: fieldsBean = ConfigManager.getInstance().getFieldsBean("HQ_OP_URL_SOCKET", "bfield", field);break;
                    }
                    break;
                // Same as the B group but with the plain field group: all socket types use
                // HQ_OP_URL_SOCKET.
                case FIELD_TYPE_STOCK_NDO_A:
                    switch (socketType){
                        case A:
                            fieldsBean = ConfigManager.getInstance().getFieldsBean("HQ_OP_URL_SOCKET", "field", field);break;
                        case HK:
                        default: fieldsBean = ConfigManager.getInstance().getFieldsBean("HQ_OP_URL_SOCKET", "field", field);break;
                    }
                    break;
                // Mirrors FIELD_TYPE_STOCK_A, so an unrecognised fType is looked up as plain
                // fields.
                default:
                    switch (socketType){
                        case A:
                            fieldsBean = ConfigManager.getInstance().getFieldsBean("HQ_URL_SOCKET", "field", field);break;
                        case HK:
                            fieldsBean = ConfigManager.getInstance().getFieldsBean("HQ_HK_URL_SOCKET", "field", field);break;
                        case BF:
                            fieldsBean = ConfigManager.getInstance().getFieldsBean("HQ_OP_URL_SOCKET", "field", field);break;
                        case INDEX:
                            fieldsBean = ConfigManager.getInstance().getFieldsBean("HQ_WI_URL_SOCKET", "field", field);break;
                        default: fieldsBean = ConfigManager.getInstance().getFieldsBean("HQ_URL_SOCKET", "field", field);break;
                    }
                    break;
            }
            return fieldsBean;
        }

    }


}
