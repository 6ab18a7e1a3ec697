/*
 * Runs a one-shot HTTP server on a loopback socket in a background thread and asks DownloadManager
 * to fetch a file from it into the app's files directory. It then pumps the main looper until the
 * listener reports finished or failed, or until ten seconds pass. Finally it checks the order of
 * events, the record kept for the URL, the save path built from the URL, and the bytes written to
 * disk.
 */
package com.android.thinkive.framework.download;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A file download from a server on this machine: progress and finish arrive on the main thread,
 * and the finished record is found again by its address.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    @Test
    public void finishedDownloadIsSavedAndRemembered() throws Exception {
        // Port 0 lets the system pick a free port. A backlog of 1 is enough because only one
        // connection is served.
        final ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        new Thread(() -> {
            // Serves a single request. It reads up to 4 KB without parsing, replies with an
            // 11-byte body that matches Content-Length, and the try-with-resources then closes the
            // connection.
            try (Socket socket = server.accept()) {
                byte[] buffer = new byte[4096];
                socket.getInputStream().read(buffer);
                OutputStream out = socket.getOutputStream();
                out.write("HTTP/1.1 200 OK\r\nContent-Length: 11\r\nConnection: close\r\n\r\nhello world".getBytes());
                out.flush();
            } catch (Exception e) {
                // closed
            }
        }).start();
        String url = "http://127.0.0.1:" + server.getLocalPort() + "/docs/report.pdf";
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pdf");
        final StringBuilder events = new StringBuilder();
        DownloadManager manager = DownloadManager.getInstance(RuntimeEnvironment.getApplication());
        // Only started, failed, canceled and finished are recorded. The expected
        // "started,finished" therefore also shows that no failure or cancel was reported.
        manager.startDownloadTask(url, dir.getPath(), new DownloadListener() {
            public void onDownloadStarted(DownloadItemBean itemBean) { events.append("started,"); }
            public void onProgressUpdate(DownloadItemBean itemBean) { }
            public void onDownloadFailed(DownloadItemBean itemBean, String errorInfo) { events.append("failed,"); }
            public void onDownloadPaused(DownloadItemBean itemBean) { }
            public void onDownloadResumed(DownloadItemBean itemBean) { }
            public void onDownloadCanceled(DownloadItemBean itemBean) { events.append("canceled,"); }
            public void onDownLoadFinished(DownloadItemBean itemBean) { events.append("finished"); }
        });
        // The loop ends early on finished or failed. Each pass idles the main looper so posted
        // listener calls run, then sleeps 20 ms to give the download thread time.
        long end = System.currentTimeMillis() + 10000;
        while (!events.toString().endsWith("finished") && !events.toString().contains("failed") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Closed before the assertions, so a failing check does not leave the server socket open.
        server.close();
        assertEquals("started,finished", events.toString());
        DownloadItemBean item = manager.getDownloadItemInfo(url);
        assertEquals(DownloadStatus.STATUS_FINISHED, item.getStatus());
        // The file name is the last segment of the URL path, report.pdf, placed in the given
        // directory.
        assertEquals(new File(dir, "report.pdf").getPath(), item.getSavePath());
        assertEquals("hello world", new String(Files.readAllBytes(new File(item.getSavePath()).toPath())));
    }
}
