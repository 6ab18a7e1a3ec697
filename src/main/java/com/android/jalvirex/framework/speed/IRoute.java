/*
 * Route strategy: addOptions returns an IRoute so setup calls can chain, and route takes an
 * address config and a listener for the speed results.
 */
package com.android.jalvirex.framework.speed;

import com.android.jalvirex.framework.config.AddressConfigBean;

/**
 * 站点路由策略：测速后选择服务地址
 */
public interface IRoute {
    IRoute addOptions(SpeedOptions options);

    void route(AddressConfigBean addressConfigBean, SpeedResponseListener listener);
}
