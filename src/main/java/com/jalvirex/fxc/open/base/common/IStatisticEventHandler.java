package com.jalvirex.fxc.open.base.common;

import java.util.Map;

/**
 * Receives the statistic events of the account-opening screens (see TKStatisticEventHelper).
 */
public interface IStatisticEventHandler {

    void onEvent(StatisticEvent event, Map<String, ?> params);
}
