/*
 * Holds one replaceable map of string key-value parameters, which reads as null until
 * setPublicParams stores a map.
 */
package com.jalvirex.android.hksc.config;

import java.util.HashMap;

public class HKSCOptions {
    private HashMap<String, String> publicParams;

    public HashMap<String, String> getPublicParams() {
        return publicParams;
    }

    public void setPublicParams(HashMap<String, String> publicParams) {
        this.publicParams = publicParams;
    }
}
