/*
 * Holds string constants for talking to the push service API: a success return code and one
 * function number per request type. Both nested classes expose only public static final fields, so
 * callers read them directly without creating instances.
 */
package com.jalvirex.im.push.code.data;

public class APIHelper {

    public static class ErrorNo {

        /**
         * 返回码：成功。
         */
        public static final String SUCCESS_CODE = "0";

    }

    /**
     * Every value here is a String, so compare them with equals rather than == when matching a
     * code.
     */
    public static class FuncNo {
        public static final String USER_LOGIN = "1003630";
        public static final String VISITOR_LOGIN = "1003631";
        public static final String TOPS_LIST = "1003633";
        public static final String SUBSCRIBE_TOP = "1003634";
        public static final String SUBSCRIBED_LIST = "1003635";
        public static final String MESSAGE_LIST = "1003636";
        public static final String CONVERSATION_LIST = "1003638";
        public static final String UPDATE_CONVERSATION_TIME = "1003639";
        public static final String UPLOAD_DEVICE_INFO = "1003640";
        public static final String ALL_UNREAD_NUM = "1003642";
        public static final String CLEAN_CONVERSATION_MSG = "1003643";
        public static final String TOPS_LIST_WITHOUT_LOGIN = "1003644";
        public static final String MARK_MESSAGE_READ = "1003647";
    }
}
