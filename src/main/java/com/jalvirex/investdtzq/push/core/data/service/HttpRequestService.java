/*
 * Interface with no methods for HTTP request services; ServiceManager hands out an
 * OkHttpRequestService as one.
 */
package com.jalvirex.investdtzq.push.core.data.service;

public interface HttpRequestService {
}
