package com.alipay.apmobilesecuritysdk.f;

import java.util.LinkedList;

/**
 * Runs queued tasks one after another on a single background thread.
 */
public final class b {
    private static b a = new b();
    Thread b;
    LinkedList<Runnable> c;

    public b() {
        b = null;
        c = new LinkedList<>();
    }

    public static b a() {
        return a;
    }

    public final synchronized void a(Runnable task) {
        c.add(task);
        // A worker starts only when none is running; a running worker also picks up tasks queued
        // later.
        if (b == null) {
            b = new Thread(new c_2(this));
            b.start();
        }
    }
}
