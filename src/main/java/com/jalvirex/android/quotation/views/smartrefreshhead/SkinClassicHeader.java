package com.jalvirex.android.quotation.views.smartrefreshhead;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;


public class SkinClassicHeader extends ClassicsHeader {
}
