/*
 * Mutable entry that combines server fields with display text. The server fields have only
 * getters, the display fields come from the constructor, and selected can be toggled.
 */
package com.jalvirex.android.trade_stock_transfer.data.bean;

/**
 * 股转适当性类别：服务端（310726）返回已开通类别（is_open、appropriatenes_type），
 * 页面用 title、desc、selected 列出四类合格投资者并标出已开通的类别。
 */
public class Appropriateness {

    /**
     * is_open and appropriatenes_type have no setter or constructor argument, so they stay null
     * unless reflection, such as a parser, fills them.
     */
    private String is_open;    // 1为已开通
    private String appropriatenes_type;    // 适当性类别代码
    private String title;
    private String desc;
    private boolean selected;

    public Appropriateness(String title, String desc, boolean selected) {
        this.title = title;
        this.desc = desc;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * selected is the only field that can change after construction.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getIs_open() {
        return is_open;
    }

    public String getAppropriatenes_type() {
        return appropriatenes_type;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
