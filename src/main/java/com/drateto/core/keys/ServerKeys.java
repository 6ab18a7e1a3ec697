package com.drateto.core.keys;

/**
 * @description Server setting keys list
 */
public interface ServerKeys {

    /**
     * Primary server config keys
     */
    String[] serverCodes = {"9900", "9800"};
}
