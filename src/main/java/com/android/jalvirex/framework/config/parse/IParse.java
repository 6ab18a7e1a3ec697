package com.android.jalvirex.framework.config.parse;

/**
 * 配置文件解析器
 */
public interface IParse {

    /**
     * @param resName 配置资源名（res/xml 下的文件名），部分解析器使用固定的资源名而忽略此参数
     */
    void parseXml(String resName);

    void release();
}
