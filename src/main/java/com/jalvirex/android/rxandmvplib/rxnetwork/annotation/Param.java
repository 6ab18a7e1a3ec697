package com.jalvirex.android.rxandmvplib.rxnetwork.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 单个请求参数：value 为参数名，实参 String.valueOf 后为参数值；encoded 为 true 时值按 UTF-8 做 URL 编码。
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface Param {
    String value();

    boolean encoded() default false;
}
