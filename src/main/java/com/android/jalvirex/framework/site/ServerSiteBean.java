package com.android.jalvirex.framework.site;

public class ServerSiteBean {
}
