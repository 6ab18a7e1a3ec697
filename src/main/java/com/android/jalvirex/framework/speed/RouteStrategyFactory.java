/*
 * Maps a route-strategy setting to an IRoute, and every accepted value yields a new
 * StandardPattern.
 */
package com.android.jalvirex.framework.speed;

import android.text.TextUtils;
import com.android.thinkive.framework.speed.StandardPattern;

public class RouteStrategyFactory {

    public static IRoute createRouteStrategy(String routeStrategy) {
        // A null or empty setting counts as 0. Text that is not an integer makes parseInt throw
        // NumberFormatException to the caller.
        int inRouteStrategy = Integer.parseInt(TextUtils.isEmpty(routeStrategy) ? "0" : routeStrategy);
        IRoute routeStrategyModel = null;
        switch (inRouteStrategy) {
            case 0:
                routeStrategyModel = new StandardPattern();
                break;
            case 1:
                //1 也使用标准模式
                routeStrategyModel = new StandardPattern();
                break;
            default:
                routeStrategyModel = new StandardPattern();
                break;
        }
        return routeStrategyModel;
    }
}
