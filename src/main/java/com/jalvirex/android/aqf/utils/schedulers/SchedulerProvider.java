package com.jalvirex.android.aqf.utils.schedulers;

public class SchedulerProvider {
}
