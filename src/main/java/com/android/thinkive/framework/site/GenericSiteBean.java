package com.android.thinkive.framework.site;

public class GenericSiteBean {
}
