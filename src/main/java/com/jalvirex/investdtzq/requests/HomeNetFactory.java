/*
 * Builds a new header map on each call with fixed companyId and systemId entries.
 */
package com.jalvirex.investdtzq.requests;

import java.util.HashMap;

public class HomeNetFactory {

    public static HashMap<String, String> getZHYWHeader() {
        HashMap<String, String> headParams = new HashMap<>();
        headParams.put("companyId", "JALVIREX");
        headParams.put("systemId", "ZHYW");
        return headParams;
    }
}
