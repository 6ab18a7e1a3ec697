/*
 * Holds optional overrides for one key. Text, text colour and background colour are each null
 * until set, and KeyboardManager applies only those that are not null.
 */
package com.android.jalvirex.framework.keyboard;

/**
 * 自定义按键的文字与颜色
 */
public class KeyButtonStyleBean {

    private String text;
    private Integer textColor;
    private Integer backgroundColor;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Integer getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public Integer getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
