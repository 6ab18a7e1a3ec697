package com.drateto.core.listener;

import com.drateto.core.util.SseSerializable;

/**
 * 所有 tcp 推送回调的共同类型，由 NetworkManager.addIPush 按种类登记。
 */
public interface BaseTcpIPush extends SseSerializable {
}
