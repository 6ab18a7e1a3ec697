/*
 * Carries one indicator's settings as independent fields with plain getters and setters. Nothing
 * is checked, derived or sorted here, so the order value, the needAdd and needShow flags, the
 * storage key and the texts are read back exactly as whoever fills the bean stored them.
 */
package com.jalvirex.android.view.quotationchartviews.bean;

/**
 * 一个图表指标的配置（chart_index_cfg 中的一项）
 */
public class ChartIndexBean {

    private int index; // 排序
    private String cName; // 中文名
    private String eName; // 英文名
    private boolean needAdd;
    private boolean needShow; // 是否显示
    private String spKey; // 显示状态的存储键
    private String rule; // 指标规则
    private String introduction; // 指标说明

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * The accessor keeps the field's lowercase c after the prefix, giving getcName rather than
     * getCName; geteName follows the same pattern.
     */
    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public String geteName() {
        return eName;
    }

    public void seteName(String eName) {
        this.eName = eName;
    }

    public boolean isNeedAdd() {
        return needAdd;
    }

    public void setNeedAdd(boolean needAdd) {
        this.needAdd = needAdd;
    }

    public boolean isNeedShow() {
        return needShow;
    }

    public void setNeedShow(boolean needShow) {
        this.needShow = needShow;
    }

    public String getSpKey() {
        return spKey;
    }

    public void setSpKey(String spKey) {
        this.spKey = spKey;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
