/*
 * Holds SkinUpdate observers, without nulls or duplicates, and calls each in registration order on
 * notifyUpdateSkin. Notification takes a snapshot under the lock and calls observers outside it.
 * An observer may therefore register or unregister during a callback; that change takes effect on
 * the next notification.
 */
package com.jalvirex.skin.observe;

import java.util.ArrayList;
import java.util.List;

/**
 * 换肤被观察者：皮肤切换后依次通知已注册的 SkinUpdate。
 */
public class SkinObservable {

    private final List<SkinUpdate> observers = new ArrayList<>();

    public synchronized void registerObserver(SkinUpdate observer) {
        // contains uses equals, so an observer that is equal to one already held is not added
        // twice.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void unregisterObserver(SkinUpdate observer) {
        observers.remove(observer);
    }

    public void notifyUpdateSkin() {
        SkinUpdate[] copy;
        synchronized (this) {
            copy = observers.toArray(new SkinUpdate[0]);
        }
        for (SkinUpdate observer : copy) {
            observer.updateSkin();
        }
    }
}
