package com.jalvirex.android.aqf.utils.anim;

public class DropDownAnim {
}
