/*
 * Unchecked exception whose fixed message says to call attachView on the presenter before
 * requesting data.
 */
package com.jalvirex.investdtzq.push.core.mvp;

public class MVPViewNotAttachedException extends RuntimeException {
    public MVPViewNotAttachedException() {
        super("Call Presenter.attachView(MVPView) before requesting data to the Presenter");
    }
}
