/*
 * Keeps weak references to an entrust view and presenter and hands them out through
 * IEntrustProvider, so the entrust service it creates can reach both without keeping them alive.
 * attach must come before the getters, and isAttach tells whether both are still reachable. The
 * service comes from EntrustFactory with this helper as its provider and is cached for reuse.
 */
package com.jalvirex.android.trade_entrust.base;

import com.jalvirex.android.trade_entrust.base.factory.EntrustFactory;
import com.jalvirex.android.trade_entrust.base.processor.IEntrustService;
import com.jalvirex.android.trade_entrust.base.provider.IEntrustProvider;

import java.lang.ref.WeakReference;

public class TradeEntrustHelper implements IEntrustProvider {

    private WeakReference<ITradeEntrustView> mEntrustViewWeakReference;

    private WeakReference<ITradeEntrustPresenter> mEntrustPresenterWeakReference;

    private IEntrustService mEntrustService;

    /**
     * Created on the first call and reused after that; detach does not reset it, so a later attach
     * gives the same service new targets.
     */
    public IEntrustService getEntrustService() {
        if (mEntrustService==null){
            mEntrustService=EntrustFactory.getInstance().createEntrustProcessor(this);
        }
        return mEntrustService;
    }

    public void attach(ITradeEntrustView viewImp, ITradeEntrustPresenter presenterImp) {
        mEntrustViewWeakReference =new WeakReference<>(viewImp);
        mEntrustPresenterWeakReference=new WeakReference<>(presenterImp);
    }

    public void detach(){
        if (mEntrustViewWeakReference!=null){
            mEntrustViewWeakReference.clear();
            mEntrustViewWeakReference =null;
        }

        if (mEntrustPresenterWeakReference!=null){
            mEntrustPresenterWeakReference.clear();
            mEntrustPresenterWeakReference =null;
        }
    }

    @Override
    public ITradeEntrustView getEntrustView() {
        // Throws NullPointerException before attach or after detach, because the reference field
        // itself is null then; returns null if the view has been garbage collected.
        return mEntrustViewWeakReference.get();
    }

    @Override
    public ITradeEntrustPresenter getEntrustPresenter() {
        return mEntrustPresenterWeakReference.get();
    }

    @Override
    public boolean isAttach(){
        // True only when both references were set and neither target has been collected; check
        // this before calling either getter.
        return mEntrustViewWeakReference!=null&&mEntrustPresenterWeakReference!=null&&
                mEntrustViewWeakReference.get()!=null&&mEntrustPresenterWeakReference.get()!=null;
    }
}
