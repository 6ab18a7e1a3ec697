/*
 * Memberless abstract Parcelable base that message beans use to carry any kind of field payload.
 */
package com.jalvirex.android.aqf.bean.fieldBean;

import android.os.Parcelable;

public abstract class BaseFieldBean implements Parcelable {

}
