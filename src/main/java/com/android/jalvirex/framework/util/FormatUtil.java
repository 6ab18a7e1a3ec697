package com.android.jalvirex.framework.util;

import android.text.TextUtils;

import com.android.jalvirex.framework.speed.SocketSpeedThread;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 地址与数值格式化工具。
 * 地址配置形如 "ip:port" 或 "http://host:port/path"，多个地址以 "|" 分隔；
 * socket 地址可带第三段 "ip:port:flag"，flag 为 "0" 表示不参与首选站点选择。
 */
public class FormatUtil {

    /** 把以 "|" 分隔的地址串拆成列表，空值得到空列表 */
    public static ArrayList<String> getAddressList(String value) {
        ArrayList<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(value)) {
            for (String item : value.split("\\|")) {
                item = item.trim();
                if (item.length() > 0) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /** 协议名，如 http、https；没有协议头时为 http */
    public static String getUrlProtocol(String url) {
        int index = url == null ? -1 : url.indexOf("://");
        return index > 0 ? url.substring(0, index).toLowerCase() : "http";
    }

    /** 去掉协议头与路径后按 ":" 拆分，得到 {host, port, flag...} */
    public static String[] formatAddress(String url) {
        String address = url == null ? "" : url.trim();
        int index = address.indexOf("://");
        if (index >= 0) {
            address = address.substring(index + 3);
        }
        int slash = address.indexOf('/');
        if (slash >= 0) {
            address = address.substring(0, slash);
        }
        return address.split(":");
    }

    public static String formatUrlToHost(String url) {
        return formatAddress(url)[0];
    }

    /** 地址中的端口，未写端口时按协议取 443 或 80 */
    public static int formatUrlToPort(String url) {
        String[] parts = formatAddress(url);
        if (parts.length > 1) {
            try {
                return Integer.parseInt(parts[1].trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return "https".equals(getUrlProtocol(url)) ? 443 : 80;
    }

    /** 地址的第三段（是否参与首选站点选择的标志），没有时为空串 */
    public static String formatUrlToNoStationSelectFlag(String url) {
        String[] parts = formatAddress(url);
        return parts.length > 2 ? parts[2].trim() : "";
    }

    /**
     * 移除测速失败（耗时为 10000 或 9999 毫秒）的结果，返回其余地址以 "|" 连接的串
     */
    public static String getSpeedValidAddressAndRemoveInvalid(List<SocketSpeedThread.SocketSpeedResponse> responses) {
        StringBuilder sb = new StringBuilder();
        Iterator<SocketSpeedThread.SocketSpeedResponse> iterator = responses.iterator();
        while (iterator.hasNext()) {
            SocketSpeedThread.SocketSpeedResponse response = iterator.next();
            if (response.spentMillis == SocketSpeedThread.INVALID_URL_SPEED_MILLIS
                    || response.spentMillis == SocketSpeedThread.NETWORK_EXCEPTION_URL_SPEED_MILLIS) {
                iterator.remove();
            } else {
                if (sb.length() > 0) {
                    sb.append("|");
                }
                sb.append(response.urlAddress);
            }
        }
        return sb.toString();
    }

    /** 字节数格式化为 B/KB/MB/GB */
    public static String getAppSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /** 完成百分比，如 "42%"，总量为 0 时为 "0%" */
    public static String getPercent(long finished, long total) {
        if (total <= 0) {
            return "0%";
        }
        return (int) (finished * 100 / total) + "%";
    }
}
