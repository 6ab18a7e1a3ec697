/*
 * Holds the content of one cell in the five-level order book: display text, text color and a share
 * value used to size the cell's background bar.
 */
package com.jalvirex.android.quotation.views.FifthGear;

/**
 * 五档盘口一格的内容：文字、颜色和（买卖量的）占比
 */
public class ItemData {

    private String content;
    private int textColor;
    private double percentage; // 占比，画背景条用

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public double getPercentage() {
        return percentage;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }
}
