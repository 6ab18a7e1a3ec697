/*
 * Keeps a map from a flow number to the ICallBack registered under it, so a callback stored under
 * a key can later be looked up or removed by that key.
 */
package com.android.jalvirex.framework.js;

import java.util.HashMap;

public class H5CallBackManager {

    private HashMap<String, ICallBack> h5CallBackMap;

    public H5CallBackManager() {
        h5CallBackMap = new HashMap<String, ICallBack>();
    }

    public HashMap<String, ICallBack> getH5CallBackMap() {
        return h5CallBackMap;
    }

    public ICallBack getH5CallBackByFlowNo(String flowNo) {
        return h5CallBackMap.get(flowNo);
    }

    public void registerCallBack(String flowNo, ICallBack callBack) {
        // HashMap semantics apply: registering an existing flowNo replaces the old callback, and
        // lookups of an unknown flowNo return null.
        h5CallBackMap.put(flowNo, callBack);
    }

    public void removeCallback(String flowNo) {
        h5CallBackMap.remove(flowNo);
    }
}
