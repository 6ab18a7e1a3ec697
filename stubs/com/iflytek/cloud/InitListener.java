// Plain stand-in for the iFlytek speech recognition service (com.iflytek.cloud): the service is not
// rebuilt, so the recognizer dialog only says so and reports an error.
package com.iflytek.cloud;

/** 引擎初始化结果，code 为 0 表示成功 */
public interface InitListener {
    void onInit(int code);
}
