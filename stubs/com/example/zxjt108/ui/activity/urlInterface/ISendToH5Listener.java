// Plain stand-in for the video-witness SDK (com.example.zxjt108): the video service is not rebuilt, so
// opening it only says it is not available.
package com.example.zxjt108.ui.activity.urlInterface;

/** 见证结果交回 H5 */
public interface ISendToH5Listener {
    void returnDate(String result);
}
