package com.android.jalvirex.framework.push;

public class ReceiveDataThread {
}
