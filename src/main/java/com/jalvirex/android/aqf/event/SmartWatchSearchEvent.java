package com.jalvirex.android.aqf.event;

public class SmartWatchSearchEvent {
}
