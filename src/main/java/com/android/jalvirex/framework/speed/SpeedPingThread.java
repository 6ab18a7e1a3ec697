/*
 * Pings a list of addresses on a background thread and reports them to the listener as
 * SocketSpeedResponse objects sorted by time. Each ping result is parsed as milliseconds and
 * paired with the address at the same index.
 */
package com.android.jalvirex.framework.speed;

import com.android.jalvirex.framework.util.NetWorkUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * ping测速线程
 */
public class SpeedPingThread extends Thread {

    private ArrayList<String> urlAddress;
    private SpeedResponseListener listener;

    public SpeedPingThread(ArrayList<String> urlAddress, SpeedResponseListener listener) {
        this.urlAddress = urlAddress;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Results are matched to addresses by position, so this list has to follow the order of
        // urlAddress.
        List<String> responseList = NetWorkUtil.pingAddressList(urlAddress);
        List<SocketSpeedThread.SocketSpeedResponse> responses = new ArrayList<SocketSpeedThread.SocketSpeedResponse>();
        for (int i = 0; i < responseList.size(); i++) {
            SocketSpeedThread.SocketSpeedResponse speedResponse = new SocketSpeedThread.SocketSpeedResponse();
            speedResponse.urlAddress = urlAddress.get(i);
            // Each result must be a decimal number. Long.parseLong throws on anything else, which
            // ends the run without a callback.
            speedResponse.spentMillis = Long.parseLong(responseList.get(i));
            responses.add(speedResponse);
        }
        //排序
        Collections.sort(responses, new Comparator<SocketSpeedThread.SocketSpeedResponse>() {
            @Override
            public int compare(SocketSpeedThread.SocketSpeedResponse lhs, SocketSpeedThread.SocketSpeedResponse rhs) {
                // isJoinStationSelect is never set here, so it stays false for every entry and the
                // order comes from spentMillis alone, ascending: 40 ms sorts before 120 ms.
                int ret = (int) (lhs.spentMillis - rhs.spentMillis);
                if (lhs.isJoinStationSelect && !rhs.isJoinStationSelect) {
                    ret = -1;
                } else if (!lhs.isJoinStationSelect && rhs.isJoinStationSelect) {
                    ret = 1;
                }
                return ret;
            }
        });
        if (listener != null) {
            // Called on this ping thread, not on the main thread.
            listener.onResponseSpeedTime(responses);
        }
    }
}
