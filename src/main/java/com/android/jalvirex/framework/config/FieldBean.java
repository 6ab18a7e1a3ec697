/*
 * Describes one field by serial number, name, type and byte length; QuotationConfigBean files
 * these beans in maps under a serno passed separately. Description can be set but has no getter.
 */
package com.android.jalvirex.framework.config;

/**
 * 行情字段配置：序号、名称、类型与字节长度
 */
public class FieldBean {

    private String name;
    private String type;
    private String serno;
    private String description;
    /**
     * Zero until setLength is called.
     */
    private int length;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSerno() {
        return serno;
    }

    public void setSerno(String serno) {
        this.serno = serno;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
