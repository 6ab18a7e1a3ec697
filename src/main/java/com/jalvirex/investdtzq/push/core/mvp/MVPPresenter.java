package com.jalvirex.investdtzq.push.core.mvp;

/**
 * Presenters must get attachView before they serve requests and detachView once the view goes
 * away.
 */
public interface MVPPresenter<V extends MVPView> {

    /**
     * Called when a view is created, and it is ready to recieve request from presenter
     */
    void attachView(V view);

    void detachView();
}
