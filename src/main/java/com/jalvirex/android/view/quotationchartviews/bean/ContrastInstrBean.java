/*
 * Carries one legend entry of a stock comparison as six independent fields with plain getters and
 * setters; nothing is validated or derived, so the color int and the ready-made change text are
 * shown as the caller stored them.
 */
package com.jalvirex.android.view.quotationchartviews.bean;

/**
 * 股票对比图例：一只股票的名称、代码、市场、类型、线的颜色和当前涨跌幅
 */
public class ContrastInstrBean {

    private String name;
    private String code;
    private String market;
    /**
     * type and color are plain ints that read as 0 until set.
     */
    private int type;
    private int color; // 线的颜色
    private String value; // 当前涨跌幅文字

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
