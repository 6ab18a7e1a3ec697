package com.jalvirex.android.quotation.views.side;

import android.widget.FrameLayout;


public class SlideLayout extends FrameLayout {
}
