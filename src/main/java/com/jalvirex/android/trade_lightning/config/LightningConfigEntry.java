package com.jalvirex.android.trade_lightning.config;

/**
 * 闪电下单配置实体。LightningConfigurationHelper 按本类声明的字段名在 "lightning" 配置文件中找同名分类，
 * 再按分类中的配置项名填写字段类型中的同名字段；页面配置目前都经 getConfigValue 直接读取，故此处未声明字段。
 */
public class LightningConfigEntry {
}
