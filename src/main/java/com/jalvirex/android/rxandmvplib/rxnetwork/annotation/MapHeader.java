package com.jalvirex.android.rxandmvplib.rxnetwork.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 多个请求头拼成的字符串 "k1=v1&amp;k2=v2"；encoded 为 true 时值按 UTF-8 做 URL 编码。
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface MapHeader {
    boolean encoded() default false;
}
