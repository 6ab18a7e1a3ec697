package com.android.jalvirex.framework.network;

public class NetWorkService {
}
