package com.jalvirex.android.aqf.requests;

public class SzyCallBackEnqueueObservable {
}
