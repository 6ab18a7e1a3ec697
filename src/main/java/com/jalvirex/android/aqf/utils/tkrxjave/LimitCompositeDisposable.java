/*
 * Collects subscriptions so they can be cancelled together. add, size and clear are synchronized
 * on this object, and the disposed flag is volatile so dispose and isDisposed can read it without
 * the lock.
 */
package com.jalvirex.android.aqf.utils.tkrxjave;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 一组订阅。add 时先移除已结束的订阅，所以 size 只计仍在进行的；clear 取消并清空，之后还能再加；
 * dispose 之后再加入的订阅立即被取消。
 */
public class LimitCompositeDisposable implements Disposable {
    private final List<Disposable> disposables = new ArrayList<Disposable>();
    private volatile boolean disposed;

    public synchronized boolean add(Disposable disposable) {
        if (disposable == null) {
            return false;
        }
        // Once disposed, the collection refuses new entries, disposes each one at once and returns
        // false.
        if (disposed) {
            disposable.dispose();
            return false;
        }
        // Finished entries are pruned on every add: add A, let A complete, add B, and size is 1.
        Iterator<Disposable> it = disposables.iterator();
        while (it.hasNext()) {
            if (it.next().isDisposed()) {
                it.remove();
            }
        }
        disposables.add(disposable);
        return true;
    }

    public synchronized int size() {
        return disposables.size();
    }

    public synchronized void clear() {
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
        // Only the list is emptied and the flag is left alone, so add keeps working after clear.
        disposables.clear();
    }

    @Override
    public void dispose() {
        // The flag is set before clear, so an add that runs after this point disposes its argument
        // instead of keeping it.
        disposed = true;
        clear();
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
