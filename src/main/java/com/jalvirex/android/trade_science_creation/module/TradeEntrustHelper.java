/*
 * Connects the entrust view and presenter to the entrust service. It implements IEntrustProvider
 * and passes itself to the factory, so the service reaches the view and presenter through this
 * helper. It holds both through weak references, so it does not keep them alive. attach must run
 * before the getters, and detach drops both references while the created service is kept.
 */
package com.jalvirex.android.trade_science_creation.module;

import com.jalvirex.android.trade_science_creation.processor.IEntrustService;
import com.jalvirex.android.trade_science_creation.provider.IEntrustProvider;

import java.lang.ref.WeakReference;

public class TradeEntrustHelper implements IEntrustProvider{

    private IEntrustService mEntrustService;
    private WeakReference<ITradeEntrustView> mEntrustViewWeakReference;
    private WeakReference<ITradeEntrustPresenter> mEntrustPresenterWeakReference;

    /**
     * Built once, on the first call, with this helper as its provider. Later calls return the same
     * instance, even across detach and a new attach.
     */
    public IEntrustService getEntrustService() {
        if(mEntrustService == null){
            mEntrustService = EntrustFactory.getInstance().createEntrustProcessor(this);
        }
        return mEntrustService;
    }

    public void attach(ITradeEntrustView view, ITradeEntrustPresenter presenter) {
        mEntrustViewWeakReference = new WeakReference<>(view);
        mEntrustPresenterWeakReference = new WeakReference<>(presenter);
    }

    /**
     * Throws NullPointerException before attach or after detach, because the reference field is
     * null. It can return null once the view is garbage collected.
     */
    @Override
    public ITradeEntrustView getEntrustView() {
        return mEntrustViewWeakReference.get();
    }
    @Override
    public ITradeEntrustPresenter getEntrustPresenter() {
        return mEntrustPresenterWeakReference.get();
    }

    /**
     * Checks both the reference fields and their targets, so it is false before attach, after
     * detach, or once either object has been collected.
     */
    @Override
    public boolean isAttach(){
        return mEntrustViewWeakReference != null && mEntrustPresenterWeakReference != null
                && mEntrustViewWeakReference.get() != null && mEntrustPresenterWeakReference.get() != null;
    }


    /**
     * WeakReference 使用完一定要释放掉，否则产生内存泄露
     */
    public void detach() {
        if (mEntrustViewWeakReference != null){
            mEntrustViewWeakReference.clear();
            mEntrustViewWeakReference = null;
        }
        if (mEntrustPresenterWeakReference != null){
            mEntrustPresenterWeakReference.clear();
            mEntrustPresenterWeakReference = null;
        }
    }
}
