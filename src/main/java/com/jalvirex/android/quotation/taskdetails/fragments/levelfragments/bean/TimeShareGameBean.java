/*
 * Holds one row of flow figures as text, each null until its setter runs. Values are stored as
 * given, so net inflow is not computed from inflow and outflow here and may differ from them.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.levelfragments.bean;

/**
 * 资金博弈：某类单子的名称、流入、流出和净流入
 */
public class TimeShareGameBean {

    private String nameType; // 单子类型（超大单、大单…）
    private String inFlow; // 流入
    private String outFlow; // 流出
    private String netInFlow; // 净流入

    public String getNameType() {
        return nameType;
    }

    public void setNameType(String nameType) {
        this.nameType = nameType;
    }

    public String getInFlow() {
        return inFlow;
    }

    public void setInFlow(String inFlow) {
        this.inFlow = inFlow;
    }

    public String getOutFlow() {
        return outFlow;
    }

    public void setOutFlow(String outFlow) {
        this.outFlow = outFlow;
    }

    public String getNetInFlow() {
        return netInFlow;
    }

    public void setNetInFlow(String netInFlow) {
        this.netInFlow = netInFlow;
    }
}
