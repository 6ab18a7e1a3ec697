package com.jalvirex.android.aqf.utils.concurrent;

public class HqExecutorUtil {
}
