package com.garrador.observer;

/**
 * 界面观察者：活体检测过程中的每个界面事件以 UiParams 送达
 */
public interface Observer {
    void update(UiParams params);
}
