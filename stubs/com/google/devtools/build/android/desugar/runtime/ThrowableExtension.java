// Small working replacement of the desugar runtime (com.google.devtools.build.android.desugar.runtime):
// the Throwable helper that desugared code calls.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {
    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
