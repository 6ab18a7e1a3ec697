package com.android.thinkive.framework.push.interfaces;

public interface IPushLifeCycle {
}
