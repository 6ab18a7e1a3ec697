/*
 * Groups API constants; ErrorNo holds the string error number that means success.
 */
package com.jalvirex.investdtzq.push.core.data;

public class APIHelper {

    public static class ErrorNo{
        public static final String SUCCESS_CODE = "0";
    }

    public static class FuncNo{

    }
}
