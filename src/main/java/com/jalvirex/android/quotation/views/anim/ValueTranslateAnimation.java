package com.jalvirex.android.quotation.views.anim;

import android.view.animation.Animation;


public class ValueTranslateAnimation extends Animation {
}
