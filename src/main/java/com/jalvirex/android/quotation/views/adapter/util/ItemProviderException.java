/*
 * Unchecked exception that extends NullPointerException, so existing catches of that type also
 * catch it, and carries only a message.
 */
package com.jalvirex.android.quotation.views.adapter.util;

public class ItemProviderException extends NullPointerException {
    public ItemProviderException(String message) {
        super(message);
    }
}
