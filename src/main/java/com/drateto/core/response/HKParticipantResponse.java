/*
 * Holds the seat-number-to-name Hashtable built by HkParticipantParser.
 */
package com.drateto.core.response;

import java.util.Hashtable;

/**
 * 港股经纪席位号到名称
 */
public class HKParticipantResponse extends Response {
    public Hashtable<String, String> HkParticipantItems;
}
