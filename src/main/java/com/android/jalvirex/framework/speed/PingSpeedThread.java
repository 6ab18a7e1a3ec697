/*
 * Probes an address by running the system ping command once against its host. Success is reported
 * only when the command prints output and exits with status 0. Every other outcome, including I/O
 * errors and interruption, reports failure.
 */
package com.android.jalvirex.framework.speed;

import android.text.TextUtils;

import com.android.jalvirex.framework.util.FormatUtil;
import com.android.jalvirex.framework.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

class PingSpeedThread extends BaseSpeedThread {

    /**
     * -c 1 sends a single echo request, and -w 2 stops ping after 2 seconds whatever happens,
     * which bounds each probe.
     */
    private static final String PING_COMMAND = "ping -c 1 -w 2 ";

    PingSpeedThread(String address, IOnHttpSpeedThreadResponse response, IOnHttpSpeedThreadFailedResponse failedResponse) {
        super(address, response, failedResponse);
    }

    @Override
    public void run() {
        super.run();

        String serverAddr = FormatUtil.formatUrlToHost(mAddress);
        InputStream inputStream = null;
        BufferedReader in = null;
        try {
            Log.d("start ping serverAddr  = " + serverAddr);
            // Runtime.exec splits the command on whitespace, so the doubled space before the host
            // adds no empty argument.
            Process process = Runtime.getRuntime().exec(PING_COMMAND + " " + serverAddr);
            inputStream = process.getInputStream();
            in = new BufferedReader(new InputStreamReader(inputStream));
            StringBuffer result = new StringBuffer();
            String tempLine = "";
            // Output is read to the end before waitFor so the process cannot block on a full
            // output pipe while this thread waits for it to exit.
            while ((tempLine = in.readLine()) != null) {
                result.append(tempLine);
            }
            int exitStatus = process.waitFor();
            synchronized (this) {
                Log.i("ping response  = " + result);
                // Success means ping printed output and exited with status 0, which ping only
                // does when a reply was received.
                if (exitStatus != 0 || TextUtils.isEmpty(result)) {
                    onSpeedFailed();
                } else {
                    onSpeedSuccess();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            onSpeedFailed();
        } catch (InterruptedException e) {
            // Restoring the interrupt flag keeps the interruption visible after the catch, and the
            // probe counts as failed.
            Thread.currentThread().interrupt();
            onSpeedFailed();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
