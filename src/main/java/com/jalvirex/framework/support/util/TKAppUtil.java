/*
 * Reads the thread count of the current process from its /proc status file, and can report that
 * count over and over from a background thread. getCurrentThreadCount does the read and parse, and
 * checkCurrentThreadCount calls it every 300 ms, printing the result to standard output and to the
 * Android log.
 */
package com.jalvirex.framework.support.util;

import android.text.TextUtils;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class TKAppUtil {

	/**
	 * 查看当前APP运行中的线程数
	 */
	public static void checkCurrentThreadCount() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				// There is no exit condition, so the started thread keeps polling until the
				// process ends.
				while (true){
					System.out.println("APP运行线程个数："+ TKAppUtil.getCurrentThreadCount());
					Log.d("APP运行线程个数::",getCurrentThreadCount());
					try {
						Thread.sleep(300);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}).start();

	}

	/**
	 * 获取当前APP内线程个数
	 */
	public static String getCurrentThreadCount() {
		RandomAccessFile RamFile = null;
		String ThreadCount = "0";
		try {
			StringBuilder sb = new StringBuilder();
			RamFile = new RandomAccessFile("/proc/" + android.os.Process.myPid() + "/status", "r");
			String line;
			while ((line = RamFile.readLine()) != null) {
				// Lines are joined with "_" so they can be split apart again after
				// TKStringUtils.replaceBlank has processed the whole text.
				sb.append(line).append("_");
			}
			String threadInfo = TKStringUtils.replaceBlank(sb.toString());

			if (!TextUtils.isEmpty(threadInfo)) {
				String[] threadInfos = threadInfo.split("_");
				for(int i = 0; i < threadInfos.length; i++) {
					String headViewTopTitle = threadInfos[i];
					if(headViewTopTitle.contains("Threads:")){
						String[] threads = headViewTopTitle.split(":");
						if(threads.length > 1) {
							// Takes the text after the colon on the "Threads:" line. The result
							// stays "0" if no such line is found or the read fails, and becomes
							// "-1" if the processed text is empty.
							ThreadCount = threads[1];
							break;
						}
					}
				}
			} else {
				// 状态文件为空
				ThreadCount = "-1";
			}
		} catch (FileNotFoundException e) {
			// 读取失败时返回默认值
		} catch (IOException e) {
			// 读取失败时返回默认值
		} finally {
			if (RamFile != null) {
				try {
					RamFile.close();
				} catch (IOException e) {
				}
			}
		}
		return ThreadCount;
	}
}
