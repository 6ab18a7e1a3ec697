/*
 * Handles uncaught exceptions: it prints the stack trace, then on a new thread builds a report
 * with a separator, the current date and the full stack trace. It appends that report to
 * tradeCrash.txt in the app's external files directory and calls the initializer's exit.
 * TKTrade.init installs it only in debug mode.
 */
package com.jalvirex.android.trade_gate;

import android.content.Context;
import android.os.Looper;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.FileUtil;

import java.io.PrintWriter;
import java.io.StringBufferInputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Date;

public class TradeExceptionHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread t, final Throwable e) {

        e.printStackTrace();

        new Thread() {

            @Override
            public void run() {
                super.run();

                // prepare lets this worker thread run a message loop; the loop call at the end
                // blocks and keeps the thread alive after exit is called.
                Looper.prepare();

                StringBuffer sb = new StringBuffer();

                // 将崩溃时间与堆栈信息追加写入崩溃日志文件
                sb.append("\n\n\n");
                sb.append("==============================================");
                sb.append("Date：").append(new Date());

                sb.append(getErrorInfo(e));

                Context context = JalvirexInitializer.getInstance().getContext();

                // FileUtil takes an InputStream, so the report string is wrapped in one before
                // writing.
                StringBufferInputStream sbis = new StringBufferInputStream(sb.toString());

                FileUtil.writeFile(context.getExternalFilesDir(null) + "/" + "tradeCrash.txt", sbis, true);

                JalvirexInitializer.getInstance().exit();
                Looper.loop();
            }

        }.start();
    }

    /**
     * 获取错误信息
     */
    private String getErrorInfo(Throwable throwable) {
        // Prints the throwable, including its cause chain, into a StringWriter so the whole trace
        // comes back as one string.
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        printWriter.close();

        return writer.toString();
    }
}
