package com.torvora.app.sjkh.common;

import android.content.Context;

import com.torvora.app.sjkh.core.CRHAppCore;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The account-opening log (crh_log.txt in the app's files), kept for the log upload the page asks
 * for.
 */
public class WriteLogFile {
    static final String FILE_NAME = "crh_log.txt";

    /** Appends a time-stamped line; does nothing before CRHModule.init. */
    public static synchronized void witeLog(String msg) {
        Context context = CRHAppCore.get();
        if (context == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), FILE_NAME), true)) {
            writer.write(time + " " + msg + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void saveBranchInfo(String branchNo, String brokerCode) {
        witeLog("branchNo=" + branchNo + ", brokerCode=" + brokerCode);
    }
}
