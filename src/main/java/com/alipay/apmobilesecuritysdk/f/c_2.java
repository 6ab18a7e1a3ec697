package com.alipay.apmobilesecuritysdk.f;

final class c_2 implements Runnable {
    final b a;

    c_2(b queue) {
        this.a = queue;
    }

    @Override
    public final void run() {
        try {
            android.os.Process.setThreadPriority(0);
            while (true) {
                if (a.c.isEmpty()) {
                    break;
                }
                // Tasks run in insertion order; null entries are removed without running.
                Runnable runnable = a.c.get(0);
                a.c.remove(0);
                if (runnable != null) {
                    runnable.run();
                }
            }
        } catch (Exception e) {
            // a failing task stops the worker; the remaining tasks wait for the next one
            return;
        } finally {
            // Clearing the field lets the next a(Runnable) call start a new worker after this one
            // ends.
            this.a.b = null;
        }
    }
}
