/*
 * Mutable carrier for one UI event. Only type is fixed at construction; actions and text stay null
 * and index and arg stay zero until their setters run.
 */
package com.garrador.observer;

/**
 * 界面事件参数：type 为事件码(6000-6020)，actions 为本次检测的动作序列，index 为当前动作下标，
 * text 为提示文字，arg 为进度值
 */
public class UiParams {

    private int type;
    private int[] actions;
    private int index;
    private String text;
    private float arg;

    public UiParams(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int[] getActions() {
        return actions;
    }

    /**
     * Stores the given array itself, so later changes to it show through getActions.
     */
    public void setActions(int[] actions) {
        this.actions = actions;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getArg() {
        return arg;
    }

    public void setArg(float arg) {
        this.arg = arg;
    }
}
