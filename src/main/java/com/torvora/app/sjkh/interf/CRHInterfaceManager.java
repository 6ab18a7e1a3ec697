/*
 * Holds one UAListener set by setUAImp, and getUAImp returns null until then.
 */
package com.torvora.app.sjkh.interf;

public class CRHInterfaceManager {
    private UAListener mUAImp;


    public UAListener getUAImp() {
        return mUAImp;
    }

    public void setUAImp(UAListener UAImp) {
        this.mUAImp = UAImp;
    }


}
