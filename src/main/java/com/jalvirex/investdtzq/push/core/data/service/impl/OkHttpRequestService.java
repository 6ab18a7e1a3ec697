/*
 * HttpRequestService implementation whose only member is the channel name constant for Android.
 */
package com.jalvirex.investdtzq.push.core.data.service.impl;

import com.jalvirex.investdtzq.push.core.data.service.HttpRequestService;

/**
 * okHttp请求
 */
public class OkHttpRequestService implements HttpRequestService {

    public static final String CHANNEL_ANDROID = "android";
}
