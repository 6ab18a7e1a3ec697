package com.torvora.app.sjkh.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Measures the round trip to a host with the system ping.
 */
public class PingUtil {
    private static final Pattern RTT = Pattern.compile("= [\\d.]+/([\\d.]+)/");

    /** Average round trip in ms of three pings, or -1 when the host does not answer. */
    public static int getAvgRTT(String host) {
        try {
            Process process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "3", "-w", "5", host});
            StringBuilder out = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    out.append(line).append('\n');
                }
            }
            process.waitFor();
            return parseAvgRTT(out.toString());
        } catch (Exception e) {
            return -1;
        }
    }

    /** From the summary line "rtt min/avg/max/mdev = 1.1/2.6/4.0/0.9 ms": 2 here; -1 without one. */
    static int parseAvgRTT(String output) {
        Matcher m = RTT.matcher(output);
        return m.find() ? (int) Double.parseDouble(m.group(1)) : -1;
    }
}
