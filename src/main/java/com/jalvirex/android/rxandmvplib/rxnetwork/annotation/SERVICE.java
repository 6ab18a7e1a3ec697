package com.jalvirex.android.rxandmvplib.rxnetwork.annotation;

import com.android.jalvirex.framework.network.socket.QuotationPacketType;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接口方法的请求描述：功能号、地址名、协议类型、缓存与超时。NetWorkBuilder 读取它生成 RequestBean。
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SERVICE {

    /** 网络连接类型 */
    enum NETTYPE {
        HTTP, SOCKET
    }

    /** 地址名（配置中的 url 名）；为空时用 NetWorkBuilder 的 urlName */
    String urlname() default "";

    NETTYPE type() default NETTYPE.HTTP;

    /** socket 请求的行情包类型 */
    QuotationPacketType packetType() default QuotationPacketType.A_Quotation;

    /** 功能号，作为参数 funcNo 发送 */
    String funcNo() default "";

    /** 功能号，作为参数 funcno 发送 */
    String funcno() default "";

    /** 业务代码，作为参数 bizcode 发送 */
    String bizcode() default "";

    boolean shouldCache() default false;

    boolean ignoreRepeatReq() default false;

    long cacheTimeout() default 0;

    /** 超时（毫秒），只用于 socket 请求 */
    long timeout() default 10 * 1000;
}
