package com.jalvirex.fxc.open.base.common;

/**
 * Callback handed to JalvirexVideoPlugin.call and kept for the video screen it starts.
 */
public interface IVideoCallback {
}
