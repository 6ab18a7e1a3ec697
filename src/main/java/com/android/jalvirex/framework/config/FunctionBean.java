/*
 * Maps one function between its JSON number and its byte number and carries the field layouts on
 * both sides. Inputs map JSON names to byte fields, outsets describe the header fields of a result
 * set, and outPuts and towOutPuts map byte fields back to JSON names. QuotationConfigBean stores
 * each bean under its jsonFuncNo. Every list field stays null until its setter runs, and the
 * nested beans are plain holders, several of whose fields are write-only.
 */
package com.android.jalvirex.framework.config;

import java.util.ArrayList;

/**
 * 行情功能配置：json 功能号与字节功能号的对应、入参与出参的字节布局
 */
public class FunctionBean {

    private String byteFuncNo;
    private String jsonFuncNo;
    /**
     * Kept as text exactly as set; no parsing to a number happens here.
     */
    private String repeatRowNum;
    /**
     * Zero until setMode is called.
     */
    private int mode;
    /**
     * Read through isStockIndex and written through setIsStockIndex; false until set.
     */
    private boolean isStockIndex;
    /**
     * Null until setInputs runs, so readers must check for null before iterating.
     */
    private ArrayList<InputBean> inputs;
    /**
     * Null until setOutsets runs.
     */
    private ArrayList<OutSetBean> outsets;
    /**
     * Null until setOutPuts runs; the getter returns the stored list itself.
     */
    private ArrayList<OutPutBean> outPuts;
    /**
     * A second output list kept apart from outPuts; null until setTowOutPuts runs.
     */
    private ArrayList<OutPutBean> towOutPuts;

    public String getByteFuncNo() {
        return byteFuncNo;
    }

    public void setByteFuncNo(String byteFuncNo) {
        this.byteFuncNo = byteFuncNo;
    }

    public String getJsonFuncNo() {
        return jsonFuncNo;
    }

    public void setJsonFuncNo(String jsonFuncNo) {
        this.jsonFuncNo = jsonFuncNo;
    }

    public String getRepeatRowNum() {
        return repeatRowNum;
    }

    public void setRepeatRowNum(String repeatRowNum) {
        this.repeatRowNum = repeatRowNum;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isStockIndex() {
        return isStockIndex;
    }

    public void setIsStockIndex(boolean isStockIndex) {
        this.isStockIndex = isStockIndex;
    }

    public ArrayList<InputBean> getInputs() {
        return inputs;
    }

    public void setInputs(ArrayList<InputBean> inputs) {
        this.inputs = inputs;
    }

    public ArrayList<OutSetBean> getOutsets() {
        return outsets;
    }

    public void setOutsets(ArrayList<OutSetBean> outsets) {
        this.outsets = outsets;
    }

    public ArrayList<OutPutBean> getOutPuts() {
        return outPuts;
    }

    public void setOutPuts(ArrayList<OutPutBean> outPuts) {
        this.outPuts = outPuts;
    }

    public ArrayList<OutPutBean> getTowOutPuts() {
        return towOutPuts;
    }

    public void setTowOutPuts(ArrayList<OutPutBean> towOutPuts) {
        this.towOutPuts = towOutPuts;
    }

    /** 入参：json 名称对应的字节字段 */
    public static class InputBean {
        /**
         * Can only be set; no getter exposes it.
         */
        private String byteName;
        private String jsonName;
        /**
         * Null until set; the getter returns it without substituting any fallback.
         */
        private String defaultValue;
        /**
         * Field width; zero until set.
         */
        private int length;
        private String type;
        private String description;

        public void setByteName(String byteName) {
            this.byteName = byteName;
        }

        public String getJsonName() {
            return jsonName;
        }

        public void setJsonName(String jsonName) {
            this.jsonName = jsonName;
        }

        public String getDefaultValue() {
            return defaultValue;
        }

        public void setDefaultValue(String defaultValue) {
            this.defaultValue = defaultValue;
        }

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /** 出参集合的头部字段 */
    public static class OutSetBean {
        private String name;
        /**
         * Width of this header field; zero until set.
         */
        private int length;
        private String type;
        private String description;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /** 出参：字节字段对应的 json 名称 */
    public static class OutPutBean {
        private String jsonName;
        private String byteName;
        private String type;
        private int length;
        private String description;
        /**
         * False unless setUnsign(true) is called.
         */
        private boolean unsign;

        public String getJsonName() {
            return jsonName;
        }

        public void setJsonName(String jsonName) {
            this.jsonName = jsonName;
        }

        public void setByteName(String byteName) {
            this.byteName = byteName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public boolean isUnsign() {
            return unsign;
        }

        public void setUnsign(boolean unsign) {
            this.unsign = unsign;
        }
    }
}
