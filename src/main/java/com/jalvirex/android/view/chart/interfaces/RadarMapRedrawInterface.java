package com.jalvirex.android.view.chart.interfaces;

/**
 * @Des 每增加一个图形 在画布重绘时需一些依赖操作 统一规范 例如:定义定时器
 */
public interface RadarMapRedrawInterface {

    /**
     * View回收时需清理 重绘循环 例如:定时器
     */
    void reDraw();

    /**
     * 定时重绘
     * @param runnable 子线程的实例
     * @param delayTime 定时时间
     */
    boolean rePostDelayed(final Runnable runnable, long delayTime);

    /**
     * View重绘的定时器
     * @param delayTime 定时时间
     */
    void rePostInvalidateDelayed(final long delayTime);
}
