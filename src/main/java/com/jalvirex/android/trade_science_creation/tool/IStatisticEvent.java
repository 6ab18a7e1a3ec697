/*
 * Declares callbacks for reporting page visits, their end, and events carrying one label pair or a
 * map of pairs.
 */
package com.jalvirex.android.trade_science_creation.tool;

import java.util.HashMap;

/**
 * 自定义统计接口
 */
public interface IStatisticEvent {

    public void visitPage(String moduleId);

    public void visitPageFinish();

    public void put(String moduleId, String eventId, String labelK, String labelV);

    public void putAll(String moduleId, String eventId, HashMap<String, String> map);
}
