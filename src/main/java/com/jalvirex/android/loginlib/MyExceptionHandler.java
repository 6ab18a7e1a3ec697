/*
 * Records any uncaught exception in a crash log on external storage and then shuts the app down.
 * uncaughtException prints the trace and hands the rest to a new thread. That thread builds a
 * dated text block from getErrorInfo, writes it through FileUtil using the initializer's context,
 * and calls exit().
 */
package com.jalvirex.android.loginlib;

import android.content.Context;
import android.os.Looper;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.FileUtil;

import java.io.PrintWriter;
import java.io.StringBufferInputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Date;

/**
 * Uncaught-exception handler that appends the stack trace to myCrash.txt in the app's external
 * files directory and then exits the app through JalvirexInitializer.
 */
public class MyExceptionHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(final Thread t, final Throwable e) {
        e.printStackTrace();
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Gives the worker thread a Looper before the exit call; Looper.loop afterwards
                // keeps that thread running its message queue.
                Looper.prepare();
                StringBuffer sb = new StringBuffer();
                sb.append("\n\n\n");
                sb.append("==============================================");
                sb.append("Date：").append(new Date());
                sb.append(getErrorInfo(e));
                Context context = JalvirexInitializer.getInstance().getContext();
                StringBufferInputStream sbis = new StringBufferInputStream(sb.toString());
                FileUtil.writeFile(context.getExternalFilesDir(null) + "/myCrash.txt", sbis, true);
                JalvirexInitializer.getInstance().exit();
                Looper.loop();
            }
        }.start();
    }

    /**
     * Renders the full printStackTrace output, including any cause chain, into a String.
     */
    private String getErrorInfo(Throwable e) {
        Writer writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        e.printStackTrace(pw);
        pw.close();
        String error = writer.toString();
        return error;
    }
}
