/*
 * Runtime field annotation that names the JSON key a bean field is filled from, so it can be read
 * by reflection while responses are parsed.
 */
package com.jalvirex.android.trade_bz.others;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注bean字段对应的应答json键，JsonParseUtils按它填充字段
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonKey {
    String value();
}
