/*
 * Supplies the user agent by returning the given value unchanged.
 */
package com.torvora.app.ajkh.flavors;

import com.torvora.app.sjkh.interf.UAListener;

public class UAImp implements UAListener {

    @Override
    public String getUserAgent(String env) {
        return env;
    }
}
