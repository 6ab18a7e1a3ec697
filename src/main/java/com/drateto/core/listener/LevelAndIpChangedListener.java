/*
 * Adds a region-change callback next to the level callback, with the event given as a text value.
 */
package com.drateto.core.listener;

import com.drateto.core.network.NetworkManager;

/**
 * 行情级别变化之外，还接收站点所在地区变化("china"/"other")。
 */
public interface LevelAndIpChangedListener extends NetworkManager.IInfoLevelListener {
    void ipChanged(String event);
}
