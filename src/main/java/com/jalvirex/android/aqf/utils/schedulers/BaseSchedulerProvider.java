package com.jalvirex.android.aqf.utils.schedulers;

public interface BaseSchedulerProvider {
}
