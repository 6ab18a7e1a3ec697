package com.jalvirex.android.rxandmvplib.rxnetwork.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 单个请求头：value 为头名，实参为头值；encoded 为 true 时值按 UTF-8 做 URL 编码。
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface Header {
    String value();

    boolean encoded() default false;
}
