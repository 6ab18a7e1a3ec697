package com.android.thinkive.framework.push.utils;

public class MD5 {
}
