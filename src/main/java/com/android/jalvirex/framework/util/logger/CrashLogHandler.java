/*
 * Installs itself as the process-wide uncaught exception handler and keeps the previous handler so
 * it can pass crashes on to it. On a crash it gathers the thread name, app version, framework
 * version and a few Build fields into a shared ordered map. It joins those with the stack traces
 * into one report, keeps the report in a field and tries to write it to a "crash" folder under the
 * app's external files directory. When Log.isDebug is set, the report opens in CrashLogActivity; a
 * main-thread crash then goes on to the previous handler, while a background-thread crash does
 * not. init must run before any crash so the context is set.
 */
package com.android.jalvirex.framework.util.logger;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class CrashLogHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashHandler";

    private Thread.UncaughtExceptionHandler mDefaultHandler;// 系统默认的UncaughtException处理类
    private static CrashLogHandler instance;            // CrashHandler实例
    private Context mContext;                        // 程序的Context对象
    /**
     * Insertion order is kept, so the report lists entries in the order they were first added;
     * later crashes overwrite the same keys instead of adding lines.
     */
    private LinkedHashMap<String, String> infos = new LinkedHashMap<>();    // 用来存储设备信息和异常信息
    /**
     * The pattern contains spaces and colons, and these end up in the crash file names.
     */
    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 用于格式化日期,作为日志文件名的一部分

    /**
     * The report text built by saveCrashInfo2File and read by uncaughtException for the activity
     * intent; it always holds the most recent crash.
     */
    private String errorInfoResult;

    /**
     * 获取CrashHandler实例 ,单例模式
     */
    public static CrashLogHandler getInstance() {
        // Double-checked creation: the lock is taken only while no instance exists yet.
        if (instance == null) {
            synchronized (CrashLogHandler.class) {
                if (instance == null) {
                    instance = new CrashLogHandler();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        mContext = context;
        // Stores whatever handler was installed before, possibly null, so crashes can still be
        // passed on to it.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 当UncaughtException发生时会转入该重写的方法来处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException returns false only for a null throwable, so this first branch runs only
        // in that case; any real exception is collected and saved before the branches below.
        if (!handleException(ex) && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else if (Log.isDebug) {
            if (isMainThread()) {
                Intent intent = new Intent(mContext, CrashLogActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because mContext is any Context and need not be
                // an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("IS_NEW_THREAD", false);
                intent.putExtra("CRASH_INFO", errorInfoResult);
                mContext.startActivity(intent);
                // After the report screen is requested, the main-thread crash still goes to the
                // previous handler, so normal crash handling continues.
                if (mDefaultHandler != null) {
                    mDefaultHandler.uncaughtException(thread, ex);
                }
            } else {
                // Background-thread crash: the trace goes to logcat and the report screen opens
                // with IS_NEW_THREAD true. The previous handler is not called, so the process
                // keeps running.
                Writer writer = new StringWriter();
                PrintWriter pw = new PrintWriter(writer);
                ex.printStackTrace(pw);
                Throwable cause = ex.getCause();
                // 循环着把所有的异常信息写入writer中
                while (cause != null) {
                    cause.printStackTrace(pw);
                    cause = cause.getCause();
                }
                pw.close();// 记得关闭
                String result = writer.toString();
                android.util.Log.e("=======子线程崩溃了===", result);
                //拦截子线程崩溃
                Intent intent = new Intent(mContext, CrashLogActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("IS_NEW_THREAD", true);
                intent.putExtra("CRASH_INFO", errorInfoResult);
                mContext.startActivity(intent);
            }
        } else {
            // With debug off nothing is shown, but handleException has already collected and saved
            // the report.
            if (mDefaultHandler != null) {
                mDefaultHandler.uncaughtException(thread, ex);
            }
        }
    }

    /**
     * 自定义错误处理,收集错误信息 发送错误报告等操作均在此完成.
     *
     * @return true:如果处理了该异常信息;否则返回false.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        // Device info is gathered first because saveCrashInfo2File reads infos to build the
        // report.
        collectDeviceInfo(mContext);
        saveCrashInfo2File(ex);
        return true;
    }

    /**
     * 收集设备参数信息
     */
    public void collectDeviceInfo(Context ctx) {
        // The thread name is that of the crashing thread, since uncaughtException runs on it.
        try {
            //添加线程名字
            infos.put("ThreadName", Thread.currentThread().getName());
            PackageManager pm = ctx.getPackageManager();//获得包管理器
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);//得到该应用的信息，即主Activity
            if (pi != null) {
                // A null versionName is stored as the text "null".
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                infos.put("versionName", versionName);
                infos.put("versionCode", versionCode);
                //增加当前使用框架版本信息
                String frameArchivesBaseName = JalvirexInitializer.getInstance().getArchivesBaseName();
                String frameArchivesVername = JalvirexInitializer.getInstance().getVersion();
                infos.put("frameworkVersion", frameArchivesBaseName + "-" + frameArchivesVername);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package skips only the version fields; the Build fields below are still
            // collected.
            android.util.Log.e(TAG, "an error occurs when collect package info", e);
        }
        // Reads all Build fields by reflection but keeps only ID, USER and FINGERPRINT. Each field
        // has its own try, so one failure does not drop the others.
        Field[] fields = Build.class.getDeclaredFields();//反射机制
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                String fieldName = field.getName();
                if (!TextUtils.isEmpty(fieldName)
                        && (fieldName.equals("ID")
                        || fieldName.equals("USER")
                        || fieldName.equals("FINGERPRINT"))) {
                    // These are static fields, so they are read with a null instance.
                    infos.put(field.getName(), field.get(null).toString());
                    android.util.Log.d(TAG, field.getName() + " : " + field.get(null));
                }
            } catch (Exception e) {
                android.util.Log.e(TAG, "an error occurs when collect crash info", e);
            }
        }
    }

    /**
     * 保存错误信息到文件中
     */
    private String saveCrashInfo2File(Throwable ex) {
        // Each infos entry becomes a "key=value" line ending in CRLF, and the stack traces follow.
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : infos.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\r\n");
        }

        Writer writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        ex.printStackTrace(pw);
        // Each cause in the chain is printed after the top-level trace.
        Throwable cause = ex.getCause();
        // 循环着把所有的异常信息写入writer中
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        pw.close();// 记得关闭
        String result = writer.toString();
        // The report is stored before any file write, so the activity still gets it when storage
        // is unmounted or the write fails.
        sb.append(result);
        // 保存文件
        errorInfoResult = sb.toString();

        long timetamp = System.currentTimeMillis();
        String time = formatter.format(new Date());
        // The name is "crash-", the formatted time, "-", the epoch millis and ".text"; the millis
        // keep two crashes in the same second apart.
        String fileName = "crash-" + time + "-" + timetamp + ".text";
        // The file is written only when external storage is mounted; otherwise the method returns
        // null.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            FileOutputStream fos = null;
            try {
                String path = mContext.getExternalFilesDir(null).getPath() + File.separator + "crash";
                File dir = new File(path);
                android.util.Log.i(TAG, dir.toString());
                // mkdir creates only the final "crash" folder.
                if (!dir.exists()) {
                    dir.mkdir();
                }
                fos = new FileOutputStream(new File(dir, fileName));
                fos.write(sb.toString().getBytes());
                // Returns the file name on success; the finally block closes the stream on every
                // path.
                return fileName;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    private boolean isMainThread() {
        // True only when called on the thread that owns the main Looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
