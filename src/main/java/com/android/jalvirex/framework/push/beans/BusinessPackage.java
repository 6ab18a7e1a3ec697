package com.android.jalvirex.framework.push.beans;

public class BusinessPackage {
}
