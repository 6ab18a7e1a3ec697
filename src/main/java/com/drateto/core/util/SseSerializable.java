/*
 * Marker type that extends Serializable and declares nothing of its own.
 */
package com.drateto.core.util;

import java.io.Serializable;

public interface SseSerializable extends Serializable {
}
